// Stand-in for Minecraft 1.8.9's Minecraft: the game's one instance and what is on screen.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    // 界面的缩放后大小
    public int displayWidth = 427;
    public int displayHeight = 240;
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public Entity field_147125_j;

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    // The stand-in has no game loop, so the task runs at once.
    public void func_152344_a(Runnable task)
    {
        task.run();
    }

    public NetHandlerPlayClient func_147114_u()
    {
        return field_71439_g.connection;
    }

    public void func_147108_a(GuiScreen screen)
    {
        field_71462_r = screen;
        if (screen != null)
        {
            screen.func_146280_a(this, displayWidth, displayHeight);
        }
    }
}
