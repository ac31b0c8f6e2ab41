/*
 * Declares the mod, limited to Minecraft 1.8.9. During pre-initialization it registers the network
 * messages, so the channel knows both packet types before any refresh request is sent.
 */
package com.priteno.trade_refresh;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Minecraft 1.8.9 Forge 模组 - 添加刷新交易按钮
 */
@Mod(modid = TradeRefresh.MODID, version = TradeRefresh.VERSION, acceptedMinecraftVersions = "[1.8.9]")
public class TradeRefresh 
{
    public static final String MODID = "trade_refresh";
    public static final String VERSION = "1.0";
    
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) 
    {
        NetworkHandler.registerPackets();
    }
}
