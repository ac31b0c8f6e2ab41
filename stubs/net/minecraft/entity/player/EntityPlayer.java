// Stand-in for Minecraft 1.8.9's EntityPlayer.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPlayer extends Entity
{
    /**
     * The game's constructor takes a GameProfile, not a name.
     */
    public EntityPlayer(World world, String name)
    {
        super(world, name);
    }
}
