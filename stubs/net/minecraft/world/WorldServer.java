// Stand-in for Minecraft 1.8.9's WorldServer: tasks scheduled from other threads wait for the server thread's next tick.
package net.minecraft.world;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WorldServer extends World
{
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public boolean func_152345_ab()
    {
        return Thread.currentThread() == serverThread;
    }

    public void func_152344_a(Runnable task)
    {
        tasks.add(task);
    }

    public void func_72835_b()
    {
        for (Runnable task; (task = tasks.poll()) != null;)
        {
            task.run();
        }
    }
}
