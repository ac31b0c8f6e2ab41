/*
 * Drives the server-side TradesRefreshPacket handler directly, with a stub server world and one
 * player whose network handler forms the message context. The tests cover an accepted refresh at
 * career level one, a refusal at level two, dropped requests when the sender is not the target
 * villager's customer, and a call made from a thread other than the server's.
 */
package com.priteno.trade_refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.junit.Test;

public class TradesRefreshPacketTest
{
    private final WorldServer world = new WorldServer();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "Player");

    // 读取私有字段
    static Object get(Object target, String name) throws Exception
    {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private EntityVillager villager(int careerLevel, EntityPlayerMP customer)
    {
        // The constructor levels the villager up careerLevel times, drawing two trades per level,
        // so level 2 starts with four trades.
        EntityVillager villager = new EntityVillager(world, careerLevel);
        world.func_72838_d(villager);
        // Passing null gives a villager with no customer.
        villager.func_70932_a_(customer);
        return villager;
    }

    private IMessage refresh(int entityId)
    {
        // The handler runs on the calling thread with a context for player's server connection;
        // its return value is the reply, or null for none.
        return new TradesRefreshPacket.Handler().onMessage(new TradesRefreshPacket(entityId), new MessageContext(new NetHandlerPlayServer(player)));
    }

    @Test
    public void levelOneVillagerGetsNewTrades() throws Exception
    {
        EntityVillager villager = villager(1, player);
        Object before = get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST);

        IMessage reply = refresh(villager.func_145782_y());

        // The career level stays at 1 while the trade list becomes a new object, and the reply
        // carries that very list.
        assertEquals(1, get(villager, ObfNames.ENTITY_VILLAGER_CAREER_LEVEL));
        assertNotSame(before, get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST));
        assertEquals(true, get(reply, "success"));
        assertSame(get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST), get(reply, "trades"));
    }

    @Test
    public void higherLevelVillagerIsRefused() throws Exception
    {
        EntityVillager villager = villager(2, player);
        Object before = get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST);
        // The text is captured first so the last check also catches changes made inside the same
        // list object.
        String trades = before.toString();

        IMessage reply = refresh(villager.func_145782_y());

        // A refusal still answers, with success false and no trades.
        assertEquals(false, get(reply, "success"));
        assertNull(get(reply, "trades"));
        assertEquals(2, get(villager, ObfNames.ENTITY_VILLAGER_CAREER_LEVEL));
        assertSame(before, get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST));
        assertEquals(trades, before.toString());
    }

    @Test
    public void noReplyUnlessTheSenderTradesWithAVillager() throws Exception
    {
        // The player is in the world too, so its id resolves to an entity that is not a villager.
        world.func_72838_d(player);
        assertNull(refresh(player.func_145782_y()));
        EntityVillager idle = villager(1, null);
        assertNull(refresh(idle.func_145782_y()));
        EntityVillager busy = villager(1, new EntityPlayerMP(world, "Other"));
        assertNull(refresh(busy.func_145782_y()));
        // The dropped requests left both villagers at level 1.
        assertEquals(1, get(idle, ObfNames.ENTITY_VILLAGER_CAREER_LEVEL));
        assertEquals(1, get(busy, ObfNames.ENTITY_VILLAGER_CAREER_LEVEL));
    }

    @Test
    public void networkThreadLeavesTheVillagerToTheServerThread() throws Exception
    {
        EntityVillager villager = villager(1, player);
        Object before = get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST);
        // The slot starts non-null so that assertNull proves the handler itself returned null.
        IMessage[] reply = {new TradesRefreshResponsePacket()};
        Thread network = new Thread(() -> reply[0] = refresh(villager.func_145782_y()));
        network.start();
        // join makes the thread's write to reply visible here before the assertions read it.
        network.join();

        // Off the server thread the handler answers nothing and leaves the villager untouched.
        assertNull(reply[0]);
        assertEquals(1, get(villager, ObfNames.ENTITY_VILLAGER_CAREER_LEVEL));
        assertSame(before, get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST));
    }
}
