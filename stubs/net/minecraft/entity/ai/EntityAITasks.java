// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Task list by priority; each tick stops tasks that cannot continue, starts those that can run, updates the running ones. */
public class EntityAITasks {
    public final List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();
    private final List<EntityAITaskEntry> executing = new ArrayList<EntityAITaskEntry>();

    public EntityAITasks() { }

    public void func_75776_a(int priority, EntityAIBase task) { field_75782_a.add(new EntityAITaskEntry(priority, task)); }

    public void func_85156_a(EntityAIBase task) {
        Iterator<EntityAITaskEntry> it = field_75782_a.iterator();
        while (it.hasNext()) {
            EntityAITaskEntry e = it.next();
            if (e.field_75733_a == task) {
                if (executing.contains(e)) { e.field_75733_a.func_75251_c(); executing.remove(e); }
                it.remove();
            }
        }
    }

    /**
     * Minecraft does this full start and stop pass only every third tick; this stub does it every
     * tick.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry e : new ArrayList<EntityAITaskEntry>(field_75782_a)) {
            boolean running = executing.contains(e);
            if (running) {
                if (canUse(e) && e.field_75733_a.func_75253_b()) continue;
                e.field_75733_a.func_75251_c();
                executing.remove(e);
            } else if (canUse(e) && e.field_75733_a.func_75250_a()) {
                e.field_75733_a.func_75249_e();
                executing.add(e);
            }
        }
        for (EntityAITaskEntry e : new ArrayList<EntityAITaskEntry>(executing)) e.field_75733_a.func_75246_d();
    }

    public boolean isExecuting(EntityAIBase task) {
        for (EntityAITaskEntry e : executing) if (e.field_75733_a == task) return true;
        return false;
    }

    private boolean canUse(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : new ArrayList<EntityAITaskEntry>(executing)) {
            if (other == entry) continue;
            boolean compatible = (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) == 0;
            if (entry.field_75731_b >= other.field_75731_b) {
                if (!compatible) return false;
            } else if (!compatible) {
                // Minecraft refuses here for any running task that is not interruptible,
                // compatible or not, and never stops it inside this check; this stub stops it
                // here.
                if (!other.field_75733_a.func_75252_g()) return false;
                other.field_75733_a.func_75251_c();
                executing.remove(other);
            }
        }
        return true;
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
