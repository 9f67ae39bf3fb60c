/*
 * Loads the mod on the server side and checks what it registered: the common proxy, every non-null
 * item and block field, 27 entity registrations, the server handler on channel canalM00, two tile
 * entities and no key bindings. A spawned zombie then shows that the entity construction hook also
 * runs on the server.
 */
package taldatro.core;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.Item;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.CommonProxy;
import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.ExtendedPropertiesMercenary;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.items.TaldaTroItems;

/** The mod loads through the start on the server side, with the common proxy. */
public class ServerLoadTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    @Test
    public void serverLoadRegistersTheCommonPartsOnly() throws Exception {
        assertSame(CommonProxy.class, Mercenary.proxy.getClass());
        // Walks the public fields by reflection; a non-null Item field without a registered name
        // fails with that field's name.
        for (Field f : TaldaTroItems.class.getFields())
            if (Item.class.isAssignableFrom(f.getType()) && f.get(null) != null)
                assertNotNull(f.getName(), GameRegistry.getItemName((Item) f.get(null)));
        // Each non-null block field must map to an item through Item.func_150898_a.
        for (Field f : TaldaTroBlocks.class.getFields())
            if (Block.class.isAssignableFrom(f.getType()) && f.get(null) != null)
                assertNotNull(f.getName(), Item.func_150898_a((Block) f.get(null)));
        assertEquals(27, EntityRegistry.getRegistrations().size());
        // Discriminator 0 on the server side of canalM00 must be the server message handler.
        assertTrue(NetworkRegistry.INSTANCE.getChannels().get("canalM00").getHandler(Side.SERVER, 0) instanceof mensajeMercenarioalServidor.Handler0);
        assertEquals(2, GameRegistry.getTileEntities().size());
        // Key bindings belong to the client, so a server load registers none.
        assertTrue(ClientRegistry.getKeyBindings().isEmpty());
        EntityZombie z = Start.spawn(new EntityZombie(Start.world), 2, 64, 2);
        assertTrue(z.getExtendedProperties("ExtendedPropertiesMercenary") instanceof ExtendedPropertiesMercenary);
    }
}
