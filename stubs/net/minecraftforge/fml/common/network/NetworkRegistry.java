// Stand-in for Forge 1.8.9's NetworkRegistry.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
    INSTANCE;

    public SimpleNetworkWrapper newSimpleChannel(String name)
    {
        // Ignores the name Forge registers a channel under.
        return new SimpleNetworkWrapper();
    }
}
