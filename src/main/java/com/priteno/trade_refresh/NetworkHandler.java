/*
 * Holds the mod's one network channel, named by the mod id, and registers the two message types on
 * it: the refresh request, handled on the server, and its response, handled on the client.
 */
package com.priteno.trade_refresh;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler 
{
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(TradeRefresh.MODID);
    
    /**
     * Discriminators are handed out in call order, 0 for the request and 1 for the response. Both
     * ends must register in this same order so the ids agree.
     */
    private static int packetId = 0;
    
    public static void registerPackets()
    {
        INSTANCE.registerMessage(TradesRefreshPacket.Handler.class, TradesRefreshPacket.class, packetId++, Side.SERVER);
        INSTANCE.registerMessage(TradesRefreshResponsePacket.Handler.class, TradesRefreshResponsePacket.class, packetId++, Side.CLIENT);
    }
}
