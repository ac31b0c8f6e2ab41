// Stand-in for Minecraft 1.8.9's NetHandlerPlayClient: keeps the packets it sends.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient
{
    public final NetHandlerPlayServer server;
    public final List<Packet> sent = new ArrayList<>();

    public NetHandlerPlayClient(NetHandlerPlayServer server)
    {
        this.server = server;
    }

    /**
     * Only records the packet; nothing reaches the server.
     */
    public void func_147297_a(Packet packet)
    {
        sent.add(packet);
    }
}
