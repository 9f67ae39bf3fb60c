// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.util.EnumParticleTypes;

/** The server's world: particles it spawns are sent to the players (here, counted). */
public abstract class WorldServer extends World {
    private final Thread serverThread = Thread.currentThread();
    private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ConcurrentLinkedQueue<ListenableFutureTask<Object>>();

    protected WorldServer() {
        super(false);
    }

    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {
        particles += count;
    }

    /** addScheduledTask: on the server's thread the task runs now; from another thread it waits for the server's next tick. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        if (Thread.currentThread() == serverThread) {
            task.run();
            return Futures.immediateFuture(null);
        }
        ListenableFutureTask<Object> t = ListenableFutureTask.create(task, null);
        scheduledTasks.add(t);
        return t;
    }

    // --- needed by the stand-in itself
    /** The server tick runs the tasks scheduled from other threads, in order. */
    public void runScheduledTasks() {
        for (ListenableFutureTask<Object> t; (t = scheduledTasks.poll()) != null;) {
            t.run();
            Futures.getUnchecked(t);
        }
    }
}
