package taldatro.armas;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.utilidades.util;

/** A mob with a gun and a target fires through its ghost, shows the dummy frames, reloads from its vest. */
public class MercenarioTest {
    private akCreeper creeper;
    private EntityVillager blanco;
    /** Every item class the creeper held while it fought. */
    private final Set<Item> enLaMano = new HashSet<Item>();

    @BeforeClass
    public static void load() throws Exception { Juego.cargar(Side.CLIENT); }

    /** An AK creeper, equipped on its first tick (rifle and vest), 8 blocks from a sturdy villager it targets. */
    @Before
    public void clear() {
        Juego.limpiar();
        creeper = Start.spawn(new akCreeper(Start.world), 0.5, 64, 8.5);
        Start.tick(1);
        blanco = Start.spawn(new EntityVillager(Start.world), 0.5, 64, 0.5);
        blanco.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000);
        blanco.func_70606_j(1000);
        enLaMano.clear();
    }

    @After
    public void quitar() {
        creeper.func_70106_y();
        blanco.func_70106_y();
        for (Entity e : Start.world.field_72996_f) if (e instanceof fantasmaMercenario) e.func_70106_y();
        Start.tick(1);
    }

    /** The creeper fights its target for n ticks (with client frames); then the target is gone and it settles. */
    private ItemStack combatir(int n) {
        creeper.func_70624_b(blanco);
        for (int i = 0; i < n; i++) {
            Start.tick(1);
            Start.frame();
            if (creeper.func_70694_bm() != null) enLaMano.add(creeper.func_70694_bm().func_77973_b());
        }
        creeper.func_70624_b(null);
        Start.tick(60);
        return creeper.func_70694_bm();
    }

    @Test
    public void unMobArmadoDisparaPorSuFantasmaYRecargaDeSuChaleco() {
        ItemStack ak = creeper.func_70694_bm();
        assertEquals(TaldaTroItems.fusil47AK, ak.func_77973_b());
        int serie = Juego.tag(ak, "numerodeserie");
        ak.func_77978_p().func_74768_a("municion", 2);
        ItemStack al = combatir(150);
        assertEquals(1, Juego.spawned(fantasmaMercenario.class));
        assertTrue(Juego.spawned(bala76239mm_entity.class) >= 3);
        assertTrue(enLaMano.contains(TaldaTroItems.fusil47AK_Dummy));
        assertEquals(TaldaTroItems.fusil47AK, al.func_77973_b());
        assertEquals(serie, Juego.tag(al, "numerodeserie"));
        assertTrue(Juego.tag(al, "municion") > 2);
        ItemStack cargadorDelChaleco = null;
        for (ItemStack s : util.readFromNBTitem(creeper.func_71124_b(3)))
            if (s != null && s.func_77973_b() == TaldaTroItems.cargador76239) cargadorDelChaleco = s;
        assertEquals(0, Juego.tag(cargadorDelChaleco, "municion"));
        assertTrue(Juego.sonidos("modmercenario:fusilSCAR-H_disparo") >= 3);
    }

    @Test
    public void cadaArmaDisparaSuMunicionYVuelveALaMano() {
        Object[][] armas = {
            {TaldaTroItems.fusil47AKG, bala76239mm_entity.class}, {TaldaTroItems.fusilSCARHG, bala76239mm_entity.class},
            {TaldaTroItems.pistolaFM93R, bala9mm_entity.class}, {TaldaTroItems.subfusilAresFMG, bala9mm_entity.class},
            {TaldaTroItems.fusil200AK, bala55645mm_entity.class}, {TaldaTroItems.fusil200AKB, bala55645mm_entity.class}};
        for (Object[] a : armas) {
            Item arma = (Item) a[0];
            ItemStack g = new ItemStack(arma, 1, 2);
            arma.func_77622_d(g, Start.world, Start.player);
            creeper.func_70062_b(0, g);
            net.minecraft.world.World.spawned.clear();
            ItemStack al = combatir(40);
            String n = arma.getClass().getSimpleName();
            assertTrue(n, Juego.spawned((Class<? extends Entity>) a[1]) > 0);
            assertEquals(n, Juego.spawned(Entity.class), Juego.spawned((Class<? extends Entity>) a[1]) + Juego.spawned(fantasmaMercenario.class));
            assertEquals(n, arma, al.func_77973_b());
            assertEquals(n, Juego.tag(g, "numerodeserie"), Juego.tag(al, "numerodeserie"));
        }
    }

    /** Hurt below a quarter of its life, it eats the bread it carries (the last healing item found) and heals a quarter. */
    @Test
    public void unMobMalHeridoComeUnPanYSeCuraUnCuartoDeSuVida() {
        NBTTagCompound slot = new NBTTagCompound();
        slot.func_74774_a("Slot", (byte) 0);
        new ItemStack(Items.field_151025_P, 2).func_77955_b(slot);
        NBTTagList inventario = new NBTTagList();
        inventario.func_74742_a(slot);
        creeper.getEntityData().func_74782_a("Inventory", inventario);
        float max = creeper.func_110138_aP();
        creeper.func_70606_j(max / 5);
        combatir(100);
        // a quarter of its life for the bread, and the half point its ghost gives back on its first tick
        assertEquals(max / 5 + max / 4 + 0.5F, Start.health(creeper), 1e-3);
    }
}
