/*
 * Checks the mod's bows and crossbow end to end: arrows taken from the inventory or from a vest,
 * the entities fired, hits on mobs and walls, explosions, poison, and ignore lists for allies. The
 * tests share the Jugador helpers and the static World.spawned and World.explosions lists. Each
 * test passes its own number to empezar and builds near that x, keeping areas 20 blocks apart.
 * Some tests fire arrow entities built directly rather than from a bow.
 */
package taldatro.herramientas;

import static org.junit.Assert.*;
import static taldatro.herramientas.Jugador.*;

import java.nio.file.Files;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;
import taldatro.items.arcos.flechaMercenariaAcero_entity;
import taldatro.items.arcos.flechaMercenariaExplosiva_entity;
import taldatro.items.arcos.flechaMercenariaObsidiana_entity;
import taldatro.items.arcos.flechaMercenariaRedstone_entity;
import taldatro.items.arcos.flechaMercenariaVainilla_entity;

/** Bows and crossbows, played on the client side (the crossbow's reload ends through the client's frames). */
public class ArcosTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    /** First right click nocks (the draw stops at once), the next draw and release shoots. */
    private static void tensarYSoltar(ItemStack arco, int tension) {
        Start.hold(arco);
        // Cleared so that hay and ultimo afterwards see only the entities from this shot.
        World.spawned.clear();
        usar(3);
        assertFalse(hay(flechaMercenariaVainilla_entity.class));
        usar(tension);
    }

    @Test
    public void elArcoDisparaUnaFlechaDeAceroQueHiereAlMobYSeClavaEnElMuro() {
        empezar(0);
        poner(5, new ItemStack(TaldaTroItems.flechaMercenariaAcero, 10));
        EntityZombie zombie = Start.spawn(new EntityZombie(Start.world), 0.5, 64, 6.5);
        tensarYSoltar(new ItemStack(TaldaTroItems.arcoMercenario, 1, 1), 20);
        // One draw and release spends one of the ten arrows placed in slot 5.
        assertEquals(9, cuantos(TaldaTroItems.flechaMercenariaAcero));
        assertTrue(hay(flechaMercenariaAcero_entity.class));
        correr(5);
        // At or below 10 after five ticks, so the arrow took at least half of a zombie's 20
        // health.
        assertTrue(Start.health(zombie) <= 10.0F);
        zombie.func_70106_y();

        // A stone wall from x -1 to 1 and y 62 to 68 at z 10, in the path of the next shot.
        muro(-1, 1, 62, 68, 10, Blocks.field_150348_b.func_176223_P());
        tensarYSoltar(Start.player.func_70694_bm(), 20);
        flechaMercenariaAcero_entity flecha = ultimo(flechaMercenariaAcero_entity.class);
        correr(10);
        assertFalse(flecha.field_70128_L);
        // The arrow must stay alive and stop with z within 0.5 of 9.5, just short of the wall's
        // face at z 10. It must then not move at all over the next five ticks.
        assertEquals(9.5, flecha.field_70161_v, 0.5);
        double z = flecha.field_70161_v;
        correr(5);
        assertEquals(z, flecha.field_70161_v, 1e-9);
        // Two shots spent: 10, then 9, then 8.
        assertEquals(8, cuantos(TaldaTroItems.flechaMercenariaAcero));
    }

    @Test
    public void laFlechaExplosivaEstallaAlDarEnElMuro() {
        empezar(20);
        muro(19, 21, 62, 68, 8, Blocks.field_150348_b.func_176223_P());
        poner(7, new ItemStack(TaldaTroItems.flechaMercenariaExplosiva, 2));
        tensarYSoltar(new ItemStack(TaldaTroItems.arcoMercenario, 1, 1), 20);
        assertTrue(hay(flechaMercenariaExplosiva_entity.class));
        correr(10);
        // Exactly one explosion, within a block of the wall at z 8, with one of the two arrows
        // left.
        assertEquals(1, World.explosions.size());
        Explosion e = World.explosions.get(0);
        assertEquals(8, e.z, 1.0);
        assertEquals(1, cuantos(TaldaTroItems.flechaMercenariaExplosiva));
    }

    @Test
    public void laFlechaSaleDeLosBolsillosDelChalecoYSuVelocidadSigueLaTension() {
        empezar(40);
        ItemStack chaleco = new ItemStack(TaldaTroItems.chalecoCarcaj);
        NBTTagList bolsillos = new NBTTagList();
        NBTTagCompound slot = new NBTTagCompound();
        slot.func_74774_a("Slot", (byte) 6);
        new ItemStack(TaldaTroItems.flechaMercenariaObsidiana, 4).func_77955_b(slot);
        bolsillos.func_74742_a(slot);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Items", bolsillos);
        chaleco.func_77982_d(tag);
        // The vest holds four obsidian arrows under slot 6 of its own Items list. The bows below
        // take their shots from there.
        Start.player.field_71071_by.field_70460_b[2] = chaleco;

        tensarYSoltar(new ItemStack(TaldaTroItems.arcoMercenarioDeMadera, 1, 1), 20);
        double llena = velocidad(ultimo(flechaMercenariaObsidiana_entity.class));
        tensarYSoltar(Start.player.func_70694_bm(), 10);
        // A 20-tick draw must give twice the speed of a 10-tick draw, within 0.01.
        assertEquals(2.0, llena / velocidad(ultimo(flechaMercenariaObsidiana_entity.class)), 0.01);
        // Reads the vest's first stored entry back (10 is the NBT compound tag type). Four arrows
        // minus two shots leaves 2.
        ItemStack quedan = ItemStack.func_77949_a(Start.player.field_71071_by.field_70460_b[2].func_77978_p().func_150295_c("Items", 10).func_150305_b(0));
        assertEquals(2, quedan.field_77994_a);
    }

    private static double velocidad(net.minecraft.entity.Entity f) {
        // The square root of the sum of the squares of the three fields, so the direction of
        // flight does not change the result.
        return Math.sqrt(f.field_70159_w * f.field_70159_w + f.field_70181_x * f.field_70181_x + f.field_70179_y * f.field_70179_y);
    }

    @Test
    public void sinFlechasElArcoNoDispara() {
        empezar(60);
        Start.hold(new ItemStack(TaldaTroItems.arcoMercenario, 1, 1));
        // With no arrows anywhere, neither the nock nor the draw may spawn an arrow.
        usar(3);
        usar(20);
        assertFalse(hay(flechaMercenariaVainilla_entity.class));
        assertFalse(Start.player.func_71039_bw());
    }

    @Test
    public void laBallestaDisparaEnElTicTresRecargaYSeDescarga() {
        empezar(80);
        poner(5, new ItemStack(Items.field_151032_g, 10));
        EntityZombie zombie = Start.spawn(new EntityZombie(Start.world), 80.5, 64, 6.5);
        Start.hold(new ItemStack(TaldaTroItems.vallestaMercenaria, 1, 1));
        usar(3);
        // The first use and 60 ticks load the crossbow, taking one of the ten arrows.
        correr(60);
        assertEquals(9, cuantos(Items.field_151032_g));

        Start.rightClick();
        // The arrow must not appear within three ticks of the click, but must appear by the
        // fourth.
        correr(3);
        assertFalse(hay(flechaMercenariaVainilla_entity.class));
        correr(1);
        assertTrue(hay(flechaMercenariaVainilla_entity.class));
        Start.release();
        correr(5);
        assertTrue(Start.health(zombie) < 20.0F);
        correr(60);
        // By now one more arrow has been taken, 9 to 8, for the next load.
        assertEquals(8, cuantos(Items.field_151032_g));

        Start.player.func_70095_a(true);
        Start.swing();
        correr(60);
        // Sneaking and swinging unloads the crossbow: the loaded arrow comes back, 8 to 9. A later
        // use without sneaking then fires nothing.
        assertEquals(9, cuantos(Items.field_151032_g));
        World.spawned.clear();
        Start.player.func_70095_a(false);
        usar(5);
        assertFalse(hay(flechaMercenariaVainilla_entity.class));
    }

    @Test
    public void losArcosDeMetadataCeroTambienDisparan() {
        empezar(120);
        poner(5, new ItemStack(Items.field_151032_g, 10));
        tensarYSoltar(new ItemStack(TaldaTroItems.arcoMercenario, 1, 0), 20);
        assertTrue(hay(flechaMercenariaVainilla_entity.class));
        tensarYSoltar(new ItemStack(TaldaTroItems.arcoMercenarioDeMadera, 1, 0), 20);
        assertTrue(hay(flechaMercenariaVainilla_entity.class));
        // Each bow with meta 0 fires one arrow, 10 to 8. Each hay check sees only its own shot
        // because tensarYSoltar clears the list.
        assertEquals(8, cuantos(Items.field_151032_g));
    }

    @Test
    public void laBallestaDeUnMercenarioGastaLaFlechaQueDispara() {
        empezar(140);
        poner(5, new ItemStack(Items.field_151032_g, 10));
        Start.hold(new ItemStack(TaldaTroItems.vallestaMercenaria, 1, 1));
        usar(3);
        correr(60);
        ItemStack dummy = new ItemStack(TaldaTroItems.vallestaMercenaria_Dummy, 1, 1);
        dummy.func_77982_d(Start.player.func_70694_bm().func_77978_p());   // loaded, as a mercenary's dummy shares its weapon's tags
        Start.hold(dummy);
        World.spawned.clear();
        usar(5);
        assertTrue(hay(flechaMercenariaVainilla_entity.class));
        // Firing turns the held dummy back into the real crossbow. The second use fires nothing
        // because the copied load was spent.
        assertSame(TaldaTroItems.vallestaMercenaria, Start.player.func_70694_bm().func_77973_b());
        World.spawned.clear();
        usar(5);   // the shot was spent: nothing left to fire before a reload
        assertFalse(hay(flechaMercenariaVainilla_entity.class));
    }

    @Test
    public void elArcoDeMaderaDeUnMercenarioVuelveASerElArcoDeMadera() {
        empezar(100);
        Start.hold(new ItemStack(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 1, 1));
        usar(5);
        assertSame(TaldaTroItems.arcoMercenarioDeMadera, Start.player.func_70694_bm().func_77973_b());
    }

    /** A sturdy villager at (x+0.5, 64, z), in the player's line of fire. */
    private static EntityVillager aldeano(int x, double z) {
        EntityVillager v = Start.spawn(new EntityVillager(Start.world), x + 0.5, 64, z);
        // Both values of 1000 make a reading of exactly 1000 mean untouched, which envenena and
        // pasaDeLargo rely on.
        v.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000);
        v.func_70606_j(1000);
        return v;
    }

    /** The arrow is fired at the villager; once it hurts, its poison takes one more point within 30 ticks. */
    private static void envenena(Entity flecha, EntityVillager v) {
        Start.world.func_72838_d(flecha);
        // Ticks one at a time, at most ten, until the first hit shows. The cap ends the loop if
        // the arrow never lands, and the assert below then fails.
        for (int i = 0; i < 10 && Start.health(v) == 1000; i++) correr(1);
        float herido = Start.health(v);
        assertTrue(herido < 1000);
        correr(30);
        // Thirty more ticks must take exactly one point, for example from 993 to 992 if the hit
        // took 7.
        assertEquals(herido - 1, Start.health(v), 1e-4);
        v.func_70106_y();
    }

    @Test
    public void lasFlechasVenenosasEnvenenanDeVerdad() {
        empezar(160);
        // Each arrow kind is built with the player as shooter and speed 1.0F, then given damage 7
        // and the venom flag.
        flechaMercenariaObsidiana_entity obsidiana = new flechaMercenariaObsidiana_entity(Start.world, Start.player, 1.0F, false);
        obsidiana.setDamage(7);
        obsidiana.setIsVenomus(true);
        envenena(obsidiana, aldeano(160, 6.5));
        flechaMercenariaVainilla_entity vainilla = new flechaMercenariaVainilla_entity(Start.world, Start.player, 1.0F, false);
        vainilla.setDamage(7);
        vainilla.setIsVenomus(true);
        envenena(vainilla, aldeano(160, 6.5));
    }

    /** The arrow flies past the ally on its ignore list, reached after its fifth tick in the air, and hits the mob behind. */
    private static void pasaDeLargo(Entity flecha, EntityVillager aliado, EntityVillager blanco) {
        Start.world.func_72838_d(flecha);
        correr(15);
        // After 15 ticks the ally must read exactly 1000 and the target less.
        assertEquals(1000, Start.health(aliado), 0);
        assertTrue(Start.health(blanco) < 1000);
        aliado.func_70106_y();
        blanco.func_70106_y();
    }

    @Test
    public void lasFlechasDeUnMercenarioPasanDeLargoASusAliadosTambienLejos() {
        empezar(180);
        EntityVillager aliado = aldeano(180, 20.5);
        flechaMercenariaRedstone_entity redstone = new flechaMercenariaRedstone_entity(Start.world, Start.player, 2.0F, false);
        redstone.setDamage(7);
        // The ignore list is -2 followed by the ally's entity id. Every arrow kind below gets the
        // same setup, with the ally 4 blocks in front of the target.
        redstone.setIgnorar(new int[] {-2, aliado.func_145782_y()});
        pasaDeLargo(redstone, aliado, aldeano(180, 24.5));
        aliado = aldeano(180, 20.5);
        flechaMercenariaObsidiana_entity obsidiana = new flechaMercenariaObsidiana_entity(Start.world, Start.player, 2.0F, false);
        obsidiana.setDamage(7);
        obsidiana.setIgnorar(new int[] {-2, aliado.func_145782_y()});
        pasaDeLargo(obsidiana, aliado, aldeano(180, 24.5));
        aliado = aldeano(180, 20.5);
        flechaMercenariaVainilla_entity vainilla = new flechaMercenariaVainilla_entity(Start.world, Start.player, 2.0F, false);
        vainilla.setDamage(7);
        vainilla.setIgnorar(new int[] {-2, aliado.func_145782_y()});
        pasaDeLargo(vainilla, aliado, aldeano(180, 24.5));
        aliado = aldeano(180, 20.5);
        flechaMercenariaExplosiva_entity explosiva = new flechaMercenariaExplosiva_entity(Start.world, Start.player, 2.0F, false);
        explosiva.setIgnorar(new int[] {-2, aliado.func_145782_y()});
        EntityVillager blanco = aldeano(180, 24.5);
        // Cleared so the count sees only this arrow's blast. The explosive arrow gets no setDamage
        // and is judged by where it explodes.
        World.explosions.clear();
        Start.world.func_72838_d(explosiva);
        correr(15);
        assertEquals(1, World.explosions.size());
        assertEquals(24.5, World.explosions.get(0).z, 1.0);   // on the mob behind, which the hit then pushes away
        aliado.func_70106_y();
        blanco.func_70106_y();
    }
}
