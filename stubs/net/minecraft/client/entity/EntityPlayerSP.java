// Stand-in for Minecraft 1.8.9's EntityPlayerSP.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
    public final NetHandlerPlayClient connection;

    public EntityPlayerSP(World world, String name, NetHandlerPlayClient connection)
    {
        super(world, name);
        this.connection = connection;
    }

    /**
     * Unlike the game's method, sends no close-window packet.
     */
    public void func_71053_j()
    {
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
