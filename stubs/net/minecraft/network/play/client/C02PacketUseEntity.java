// Stand-in for Minecraft 1.8.9's C02PacketUseEntity.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet
{
    public final int entityId;
    public final Action action;

    public C02PacketUseEntity(Entity entity, Action action)
    {
        this.entityId = entity.func_145782_y();
        this.action = action;
    }

    @Override
    public String toString()
    {
        return "C02PacketUseEntity " + action + " " + entityId;
    }

    public enum Action
    {
        /**
         * Minecraft also has ATTACK and INTERACT_AT.
         */
        INTERACT
    }
}
