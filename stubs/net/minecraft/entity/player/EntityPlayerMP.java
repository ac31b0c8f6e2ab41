// Stand-in for Minecraft 1.8.9's EntityPlayerMP.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public EntityPlayerMP(World world, String name)
    {
        super(world, name);
    }
}
