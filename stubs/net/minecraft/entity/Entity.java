// Stand-in for Minecraft 1.8.9's Entity.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.world.World;

public class Entity
{
    public final World field_70170_p;
    protected final Random rand = new Random();
    private final String name;
    public int entityId;

    public Entity(World world, String name)
    {
        this.field_70170_p = world;
        this.name = name;
    }

    public int func_145782_y()
    {
        return entityId;
    }

    public String func_70005_c_()
    {
        return name;
    }

    /**
     * Records only the sound name; volume and pitch are ignored.
     */
    public void func_85030_a(String sound, float volume, float pitch)
    {
        field_70170_p.sounds.add(sound);
    }
}
