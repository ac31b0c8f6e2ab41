// Stand-in for Forge 1.8.9's SimpleNetworkWrapper: both sides play in this one process.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<?>> messages = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side)
    {
        discriminators.put(message, discriminator);
        messages.put(discriminator, message);
        try
        {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, (IMessageHandler<IMessage, IMessage>) handler.newInstance());
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    // The server handles the message on its network thread.
    public void sendToServer(IMessage message)
    {
        NetHandlerPlayClient connection = Minecraft.func_71410_x().func_147114_u();
        // Unlike Forge, which sends asynchronously, this stub delivers on a new thread and blocks
        // until it and any reply finish.
        Thread network = new Thread(() ->
        {
            IMessage reply = deliver(message, Side.SERVER, connection.server);
            if (reply != null)
            {
                deliver(reply, Side.CLIENT, connection);
            }
        });
        network.start();
        try
        {
            network.join();
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }

    // The one client here is the player's.
    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        // The player argument is ignored; Forge sends on that player's own connection.
        deliver(message, Side.CLIENT, Minecraft.func_71410_x().func_147114_u());
    }

    private IMessage deliver(IMessage message, Side side, Object netHandler)
    {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        int discriminator = buf.readByte();
        try
        {
            IMessage received = (IMessage) messages.get(discriminator).newInstance();
            received.fromBytes(buf);
            return handlers.get(side).get(discriminator).onMessage(received, new MessageContext(netHandler));
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }
}
