/*
 * Loads the mod on the client side and checks what one client frame draws for armed hostile mobs.
 * The first test spawns six mobs far apart and runs two ticks. It then empties the ItemRenderer
 * and TextureManager record lists and calls Start.frame once. Each mob must then appear in a draw
 * record with its own held stack, and its skin texture must be among the bound textures. The
 * second test waits until a nearby akCreeper aims, draws one frame, and reads an arm rotation from
 * the model both creepers share.
 */
package taldatro.hostiles;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.entidades.hostiles.creeperModelAK;
import taldatro.entidades.hostiles.zombiaMercenaria;
import taldatro.entidades.hostiles.zombiaMercenariaE;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.entidades.hostiles.zombieMercenarioE;

/** A client frame draws each hostile mob with its skin's texture and its held weapon. */
public class RenderizadoTest {
    @BeforeClass
    public static void load() throws Exception {
        // Client side is needed because Start.load only sets up the display and Minecraft's player
        // and world there, and Start.frame draws through the registered renderers.
        Mobs.cargar(Side.CLIENT, false);
    }

    @Test
    public void cadaMobSeDibujaConSuArma() {
        Mobs.empezar(0);
        // The order of this list is the order of the texturas array below, index for index.
        List<EntityLivingBase> mobs = Arrays.<EntityLivingBase>asList(new zombieMercenario(Start.world), new zombiaMercenaria(Start.world),
                new zombieMercenarioE(Start.world), new zombiaMercenariaE(Start.world), new akCreeper(Start.world), new akCreeperDesert(Start.world));
        // The i-th mob stands at x = 100 * i, z 300, so the desert creeper (i = 5) is at x 500,
        // far from the player at 0.5, 64, 0.5.
        for (int i = 0; i < mobs.size(); i++) Start.spawn(mobs.get(i), 100 * i, 64, 300);
        // Two world ticks run each mob's update before anything is drawn.
        Start.tick(2);
        // Both record lists are emptied so that only this frame's draws and texture bindings are
        // checked.
        ItemRenderer.drawn.clear();
        TextureManager.bound.clear();
        Start.frame();
        // The two E variants share the texture bases of the plain zombie and zombia.
        String[] texturas = {"aldeanos/zombie0", "aldeanos/zombia0", "aldeanos/zombie0", "aldeanos/zombia0", "hostiles/akCreeper0", "hostiles/akCreeperDesert0"};
        for (int i = 0; i < mobs.size(); i++) {
            EntityLivingBase mob = mobs.get(i);
            assertNotNull(mob.func_70694_bm());
            boolean dibujada = false;
            // A record matches only when its first element is this mob and its second is the very
            // stack it holds, compared by identity rather than equality.
            for (Object[] d : ItemRenderer.drawn) dibujada |= d[0] == mob && d[1] == mob.func_70694_bm();
            assertTrue(mob + " " + mob.func_70694_bm(), dibujada);
            // The skin index is bits 4 to 7 of getLrs: 0x25 gives (0x25 >> 4) & 0xF = 2. Any mob
            // that is not an akCreeper is cast to zombieMercenario, so the three other zombie
            // classes must be of that type or this throws ClassCastException.
            int piel = ((mob instanceof akCreeper ? ((akCreeper) mob).getLrs() : ((zombieMercenario) mob).getLrs()) >> 4) & 0xF;
            // For a zombia with skin 2 this builds
            // "modmercenario:textures/entity/mobs/aldeanos/zombia02.png".
            String textura = "modmercenario:textures/entity/mobs/" + texturas[i] + piel + ".png";
            boolean enlazada = false;
            // Bound locations are compared by their toString form.
            for (ResourceLocation r : TextureManager.bound) enlazada |= r.toString().equals(textura);
            assertTrue(textura + " in " + TextureManager.bound, enlazada);
        }
    }

    /** Two armed creepers drawn in one frame through the one model: the second, which aims at no one, holds its rifle low, not raised like the first. */
    @Test
    public void cadaCreeperSeDibujaConSuPropiaPose() {
        Mobs.empezar(0);
        // This creeper stands 10 blocks from the player along z; the other, at 300.5, 300.5, is
        // far away.
        akCreeper apunta = Start.spawn(new akCreeper(Start.world), 0.5D, 64, 10.5D);
        akCreeper quieto = Start.spawn(new akCreeper(Start.world), 300.5D, 64, 300.5D);
        // Up to 20 single ticks, stopping as soon as the near creeper aims.
        for (int i = 0; i < 20 && !apunta.getAimedBow(); i++) Start.tick(1);
        assertTrue(apunta.getAimedBow());
        assertFalse(quieto.getAimedBow());
        assertEquals(1, quieto.getHeldItemRight());
        Start.frame();
        // The renderer is looked up by the exact class akCreeper. Both creepers are drawn through
        // this one model, so after the frame its arm field holds whatever the last render set.
        creeperModelAK modelo = (creeperModelAK) ((RendererLivingEntity) RenderingRegistry.getEntityRenderers().get(akCreeper.class)).func_177087_b();
        // The expected angle is -PI/10, about -0.314.
        assertEquals(-(float) Math.PI / 10F, modelo.field_178723_h.field_78795_f, 0.001F);
    }
}
