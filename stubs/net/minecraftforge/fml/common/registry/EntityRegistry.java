// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.Mod;

/** Mod entities by id and name, and the spawn entries added per biome. */
public class EntityRegistry {
    public static class Registration {
        public final Class<? extends Entity> entityClass;
        public final String name, modId;
        public final int id, trackingRange, updateFrequency;
        public final boolean sendsVelocityUpdates, hasEgg;
        public final int eggPrimary, eggSecondary;

        Registration(Class<? extends Entity> c, String name, String modId, int id, int range, int freq, boolean vel, boolean egg, int p, int s) {
            entityClass = c; this.name = name; this.modId = modId; this.id = id; trackingRange = range; updateFrequency = freq;
            sendsVelocityUpdates = vel; hasEgg = egg; eggPrimary = p; eggSecondary = s;
        }
    }

    public static class SpawnEntry {
        public final Class<? extends EntityLiving> entityClass;
        public final int weight, minGroupCount, maxGroupCount;
        public final EnumCreatureType type;

        SpawnEntry(Class<? extends EntityLiving> c, int weight, int min, int max, EnumCreatureType type) {
            entityClass = c; this.weight = weight; minGroupCount = min; maxGroupCount = max; this.type = type;
        }
    }

    private static final List<Registration> registrations = new ArrayList<Registration>();
    private static final Map<BiomeGenBase, List<SpawnEntry>> spawns = new LinkedHashMap<BiomeGenBase, List<SpawnEntry>>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        add(new Registration(entityClass, entityName, modIdOf(mod), id, trackingRange, updateFrequency, sendsVelocityUpdates, false, 0, 0));
    }

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary) {
        add(new Registration(entityClass, entityName, modIdOf(mod), id, trackingRange, updateFrequency, sendsVelocityUpdates, true, eggPrimary, eggSecondary));
    }

    private static void add(Registration r) {
        for (Registration o : registrations) {
            if (o.modId.equals(r.modId) && o.id == r.id) throw new IllegalArgumentException("Entity id " + r.id + " of " + r.modId + " used twice (" + o.name + ", " + r.name + ")");
            // A class registered twice throws here, where Forge logs an error and skips the second
            // registration.
            if (o.entityClass == r.entityClass) throw new IllegalArgumentException("Entity class " + r.entityClass.getName() + " registered twice");
        }
        registrations.add(r);
    }

    private static String modIdOf(Object mod) {
        if (mod == null) return GameRegistry.activeModId;
        Mod m = mod.getClass().getAnnotation(Mod.class);
        return m == null ? GameRegistry.activeModId : m.modid();
    }

    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes) {
        for (BiomeGenBase b : biomes) {
            // Spawn entries live in this registry's own map, not in the biome's spawn lists as in
            // Forge; an existing entry for the same class and type is removed and re-added at the
            // end, where Forge updates it in place.
            List<SpawnEntry> l = spawns.get(b);
            if (l == null) spawns.put(b, l = new ArrayList<SpawnEntry>());
            for (int i = l.size() - 1; i >= 0; i--)
                if (l.get(i).entityClass == entityClass && l.get(i).type == typeOfCreature) l.remove(i);
            l.add(new SpawnEntry(entityClass, weightedProb, min, max, typeOfCreature));
        }
    }

    public static void removeSpawn(Class<? extends EntityLiving> entityClass, EnumCreatureType typeOfCreature, BiomeGenBase... biomes) {
        for (BiomeGenBase b : biomes) {
            List<SpawnEntry> l = spawns.get(b);
            if (l == null) continue;
            for (int i = l.size() - 1; i >= 0; i--)
                if (l.get(i).entityClass == entityClass && l.get(i).type == typeOfCreature) l.remove(i);
        }
    }

    public static List<SpawnEntry> getSpawns(BiomeGenBase biome) {
        List<SpawnEntry> l = spawns.get(biome);
        return l == null ? Collections.<SpawnEntry>emptyList() : Collections.unmodifiableList(l);
    }

    public static List<SpawnEntry> getSpawns(BiomeGenBase biome, EnumCreatureType type) {
        List<SpawnEntry> r = new ArrayList<SpawnEntry>();
        for (SpawnEntry e : getSpawns(biome)) if (e.type == type) r.add(e);
        return r;
    }

    public static List<Registration> getRegistrations() { return Collections.unmodifiableList(registrations); }

    public static Registration lookup(Class<? extends Entity> c) {
        for (Registration r : registrations) if (r.entityClass == c) return r;
        return null;
    }

    public static Registration lookup(String name) {
        for (Registration r : registrations) if (r.name.equals(name) || (r.modId + "." + r.name).equals(name)) return r;
        return null;
    }

    /** Builds a registered entity by name through its (World) constructor, as the game does when loading or spawning one. */
    public static Entity createEntityByName(String name, World world) {
        Registration r = lookup(name);
        if (r == null) return null;
        try {
            Constructor<? extends Entity> c = r.entityClass.getConstructor(World.class);
            return c.newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build entity " + name, e);
        }
    }
}
