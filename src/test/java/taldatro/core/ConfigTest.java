/*
 * Checks the mod's config file across two loads that share one run directory. load first starts
 * the game in a class loader with no parent, so that copy of Start and Mercenary has statics
 * separate from this class's own, and the file is written fresh with its defaults. It calls two
 * setters on that copy, records the file after each step, and switches the creeper flag off by
 * editing the text. Only then does it load the game normally, so the tests see a second load that
 * read the edited file.
 */
package taldatro.core;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.entidades.hostiles.zombieMercenario;

/** The config file across loads: a first load in a fresh class loader, then the class's own load. */
public class ConfigTest {
    /**
     * The file path, and the file's text as it stood after the first load and after the two
     * setters.
     */
    static File cfg;
    static String firstLoad, afterSetters;

    @BeforeClass
    public static void load() throws Exception {
        File run = Files.createTempDirectory("run").toFile();
        cfg = new File(run, "config/modmercenario.cfg");
        // This must run before the normal load, because it is the load that creates the file with
        // its defaults.
        Class<?> merc = loadInFreshJvmState(run);
        firstLoad = read();
        // setX(40) must write the Gui Size key and setPpy(-3) must write Gui pos Y, as
        // guiSettersSaveAtOnce checks.
        merc.getMethod("setX", int.class).invoke(null, 40);
        merc.getMethod("setPpy", int.class).invoke(null, -3);
        afterSetters = read();
        // The replace needs the exact key line as written; if the text differs, nothing changes
        // and the creeper spawn test fails.
        Files.write(cfg.toPath(), afterSetters.replace("B:\"ak47 whith Creeper\"=true", "B:\"ak47 whith Creeper\"=false").getBytes("UTF-8"));
        Start.load(Side.SERVER, run);
    }

    /** A game started anew: the stand-in and the mod in a class loader of their own; returns its Mercenary. */
    static Class<?> loadInFreshJvmState(File run) throws Exception {
        List<URL> urls = new ArrayList<URL>();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(e).toURI().toURL());
        // With a null parent, classes come only from the class path URLs (apart from system
        // classes), so every static field in the mod starts fresh.
        ClassLoader cl = new URLClassLoader(urls.toArray(new URL[urls.size()]), null);
        Class<?> side = cl.loadClass(Side.class.getName());
        // Side crosses the loader boundary by reflection, taking SERVER from the new loader's own
        // Side class; File is a system class, so both loaders share it.
        cl.loadClass(Start.class.getName()).getMethod("load", side, File.class).invoke(null, side.getField("SERVER").get(null), run);
        return cl.loadClass(Mercenary.class.getName());
    }

    static String read() throws Exception {
        return new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
    }

    @Test
    public void firstLoadWritesTheTwelveKeysWithDefaults() {
        int keys = 0;
        // A key line, once trimmed, starts with B: or I: and holds an equals sign.
        for (String l : firstLoad.split("\n")) if (l.trim().matches("[BI]:.*=.*")) keys++;
        assertEquals(12, keys);
        for (String kv : new String[] {"B:\"autoreload Activated\"=true", "B:Exclamaciones=false", "B:\"ak47 whith Creeper\"=true",
                "B:\"Zombies variados\"=true", "B:\"enhanced Zombies\"=true", "B:\"Villager Zombie can use fire guns\"=false",
                "B:\"return Change\"=true", "B:\"Niños Rata\"=true", "B:\"Gui Enable\"=true", "I:\"Gui Size\"=30",
                "I:\"Gui pos X\"=0", "I:\"Gui pos Y\"=0"})
            assertTrue(kv, firstLoad.contains(kv));
    }

    @Test
    public void guiSettersSaveAtOnce() {
        assertTrue(afterSetters.contains("I:\"Gui Size\"=40"));
        assertTrue(afterSetters.contains("I:\"Gui pos Y\"=-3"));
    }

    @Test
    public void aSetterAfterANewLoadKeepsTheOtherSavedValues() throws Exception {
        // The values set through the first copy come back through the file, since this class's
        // Mercenary only read them from it.
        assertEquals(40, Mercenary.getX());
        assertEquals(-3, Mercenary.getPpy());
        // Saving one key must rewrite the file without losing the two keys saved earlier.
        Mercenary.setPpx(7);
        String now = read();
        assertTrue(now.contains("I:\"Gui Size\"=40"));
        assertTrue(now.contains("I:\"Gui pos X\"=7"));
        assertTrue(now.contains("I:\"Gui pos Y\"=-3"));
    }

    @Test
    public void creeperFlagOffLeavesCreepersOutOfTheSpawnLists() {
        boolean zombies = false;
        for (BiomeGenBase b : BiomeGenBase.func_150565_n()) {
            if (b == null) continue;
            for (EntityRegistry.SpawnEntry e : EntityRegistry.getSpawns(b)) {
                assertNotSame(akCreeper.class, e.entityClass);
                assertNotSame(akCreeperDesert.class, e.entityClass);
                // Zombies must still be in the lists, so that an empty spawn table cannot pass
                // this test by itself.
                zombies |= e.entityClass == zombieMercenario.class;
            }
        }
        assertTrue(zombies);
    }
}
