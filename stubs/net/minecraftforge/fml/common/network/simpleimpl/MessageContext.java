// Stand-in for Forge 1.8.9's MessageContext.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
    /**
     * Forge also stores the side here.
     */
    public final Object netHandler;

    public MessageContext(Object netHandler)
    {
        this.netHandler = netHandler;
    }

    public NetHandlerPlayServer getServerHandler()
    {
        return (NetHandlerPlayServer) netHandler;
    }
}
