/*
 * Checks tickHandlerArmas's event work on a client-side load: which entities get
 * ExtendedPropertiesMercenary, what killed mobs drop, and how the two tick counters advance. kill
 * spawns mobs and kills each one with a player-caused hit. It counts only the entity items added
 * to the world's entity list after that point, then removes them, so each call starts from the
 * same list size. The drop tests are statistical and assert ranges wide enough for thousands of
 * kills.
 */
package taldatro.core;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.ExtendedPropertiesMercenary;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.tickHandlerArmas;

/** tickHandlerArmas on both buses: entity construction, death drops, server and render ticks. */
public class EventsTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    /** Kills n mobs of the class, hit by the player; counts the items they drop, by item. */
    static Map<Item, Integer> kill(int n, Class<? extends EntityLivingBase> kind) throws Exception {
        List<Entity> all = Start.world.field_72996_f;
        // Entities added after this index are the ones produced by these kills.
        int from = all.size();
        for (int i = 0; i < n; i++) {
            EntityLivingBase mob = kind.getConstructor(net.minecraft.world.World.class).newInstance(Start.world);
            mob.func_70012_b(2, 64, 2, 0, 0);
            // A hit of 1000 with the player as its damage source kills each mob at once.
            mob.func_70097_a(DamageSource.func_76365_a(Start.player), 1000F);
        }
        Map<Item, Integer> drops = new HashMap<Item, Integer>();
        for (Entity e : all.subList(from, all.size())) {
            if (!(e instanceof EntityItem)) continue;
            ItemStack s = ((EntityItem) e).func_92059_d();
            Integer c = drops.get(s.func_77973_b());
            // Stack sizes are summed per item, so a stack of two counts as two.
            drops.put(s.func_77973_b(), (c == null ? 0 : c) + s.field_77994_a);
        }
        // Clears everything added since from, drops and any mob still listed, so the list does not
        // keep growing across the 22400 kills these tests make.
        all.subList(from, all.size()).clear();
        return drops;
    }

    static int count(Map<Item, Integer> m, Item i) {
        // An item that never dropped counts as zero.
        return m.containsKey(i) ? m.get(i) : 0;
    }

    @Test
    public void livingEntitiesGetTheExtendedPropertiesAndItemsDoNot() {
        EntityZombie z = Start.spawn(new EntityZombie(Start.world), 3, 64, 3);
        assertTrue(z.getExtendedProperties("ExtendedPropertiesMercenary") instanceof ExtendedPropertiesMercenary);
        assertTrue(Start.player.getExtendedProperties("ExtendedPropertiesMercenary") instanceof ExtendedPropertiesMercenary);
        // Items are entities too, but not living ones, so they get no properties.
        EntityItem item = Start.spawn(new EntityItem(Start.world, 3, 64, 3, new ItemStack(Items.field_151042_j)), 3, 64, 3);
        assertNull(item.getExtendedProperties("ExtendedPropertiesMercenary"));
    }

    @Test
    public void zombiesDropHerbSeedsAtTheirRates() throws Exception {
        // The bounds below are rates over 20000 kills: green must fall between 12 and 80, that is
        // 0.06% to 0.4% per zombie.
        Map<Item, Integer> d = kill(20000, EntityZombie.class);
        int green = count(d, TaldaTroItems.hierbaVerdeSemilla), red = count(d, TaldaTroItems.hierbaRojaSemilla),
                blue = count(d, TaldaTroItems.hierbaAzulSemilla), yellow = count(d, TaldaTroItems.hierbaAmarillaSemilla);
        assertTrue("green " + green, green >= 12 && green <= 80);
        assertTrue("red " + red, red >= 3 && red <= 45);
        assertTrue("blue " + blue, blue >= 3 && blue <= 45);
        // Yellow has only an upper bound, so a run with no yellow seeds still passes.
        assertTrue("yellow " + yellow, yellow <= 12);
    }

    @Test
    public void onlyZombiesDropSeedsAndOcelotsDropRabbit() throws Exception {
        Map<Item, Integer> ocelots = kill(400, EntityOcelot.class);
        // Between 110 and 210 of 400 kills, roughly 27% to 52% per ocelot.
        assertTrue(count(ocelots, Items.field_179558_bo) >= 110 && count(ocelots, Items.field_179558_bo) <= 210);
        assertEquals(0, count(ocelots, TaldaTroItems.hierbaVerdeSemilla));
        // 2000 chickens give no green seeds, so the seed drop is limited to zombies.
        assertEquals(0, count(kill(2000, EntityChicken.class), TaldaTroItems.hierbaVerdeSemilla));
    }

    @Test
    public void serverTicksAndClientFramesMoveTheCounters() {
        int server = tickHandlerArmas.getServerTick(), render = tickHandlerArmas.getRenderTick();
        Start.tick(3);
        // Three ticks raise the server counter by six, two per tick.
        assertEquals(server + 6, tickHandlerArmas.getServerTick());
        Start.frame();
        Start.frame();
        // Two frames raise the render counter by four, two per frame.
        assertEquals(render + 4, tickHandlerArmas.getRenderTick());
    }
}
