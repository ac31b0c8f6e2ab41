// Stand-in for Minecraft 1.8.9's EntityPlayerMP.
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
    /**
     * The game's constructor also takes the server, a profile and an interaction manager.
     */
    public EntityPlayerMP(World world, String name)
    {
        super(world, name);
    }

    public WorldServer func_71121_q()
    {
        return (WorldServer) field_70170_p;
    }
}
