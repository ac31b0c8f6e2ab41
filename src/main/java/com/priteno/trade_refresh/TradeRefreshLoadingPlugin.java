/*
 * Registers GuiMerchantTransformer as the one class transformer and supplies no mod container,
 * setup class or access transformer; injectData drops the launch data it is given.
 */
package com.priteno.trade_refresh;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * 核心模组入口：向Forge注册GuiMerchantTransformer
 * 本模组的类不经过转换器，否则转换器自己的内部类也会被改写
 */
@IFMLLoadingPlugin.TransformerExclusions("com.priteno.trade_refresh.")
public class TradeRefreshLoadingPlugin implements IFMLLoadingPlugin
{
    @Override
    public String[] getASMTransformerClass()
    {
        // The launcher creates the transformer from this name through its no-argument constructor.
        return new String[] {GuiMerchantTransformer.class.getName()};
    }

    @Override
    public String getModContainerClass()
    {
        return null;
    }

    @Override
    public String getSetupClass()
    {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data)
    {
    }

    @Override
    public String getAccessTransformerClass()
    {
        return null;
    }
}
