/*
 * Checks the client-side handling of TradesRefreshResponsePacket against a trading screen opened
 * on the shared Minecraft singleton, plus one round trip of the packet through a Netty buffer.
 * Before each test the screen shows trades a and b for a level-one villager and the player's
 * connection records what it sends. The tests then feed replies straight to the handler and
 * inspect the merchant's list, the world's sounds, the open screen and the sent packets.
 */
package com.priteno.trade_refresh;

import static com.priteno.trade_refresh.TradesRefreshPacketTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.NpcMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class TradesRefreshResponsePacketTest
{
    /**
     * JUnit builds a new instance for each test, so each test starts with its own world and an
     * empty sound list.
     */
    private final World world = new World();
    /**
     * The singleton outlives each test; openTradingScreen resets its player, target entity and
     * screen every time.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    private final NetHandlerPlayClient connection = new NetHandlerPlayClient(null);
    private final NpcMerchant merchant = new NpcMerchant(null);
    private final EntityVillager villager = new EntityVillager(world, 1);

    @Before
    public void openTradingScreen()
    {
        world.func_72838_d(villager);
        mc.field_71439_g = new EntityPlayerSP(world, "Player", connection);
        mc.field_147125_j = villager;
        merchant.func_70930_a(trades("a", "b"));
        mc.func_147108_a(new GuiMerchant(merchant));
    }

    private static MerchantRecipeList trades(String... trades)
    {
        MerchantRecipeList list = new MerchantRecipeList();
        for (String trade : trades)
        {
            list.add(new MerchantRecipe(trade));
        }
        return list;
    }

    private void receive(TradesRefreshResponsePacket message)
    {
        new TradesRefreshResponsePacket.Handler().onMessage(message, null);
    }

    @Test
    public void tradesSurviveTheWire() throws Exception
    {
        ByteBuf buf = Unpooled.buffer();
        new TradesRefreshResponsePacket(true, trades("x", "y")).toBytes(buf);
        TradesRefreshResponsePacket read = new TradesRefreshResponsePacket();
        // fromBytes reads from the same buffer toBytes wrote, starting at its reader index 0.
        read.fromBytes(buf);

        assertEquals(true, get(read, "success"));
        assertEquals("[x, y]", get(read, "trades").toString());
    }

    @Test
    public void successShowsTheNewTrades()
    {
        MerchantRecipeList newTrades = trades("c", "d");
        receive(new TradesRefreshResponsePacket(true, newTrades));

        // Two trades replace two, so the list object is set on the merchant and the screen stays
        // open.
        assertSame(newTrades, merchant.func_70934_b(null));
        assertEquals(Arrays.asList("random.levelup"), world.sounds);
        assertTrue(mc.field_71462_r instanceof GuiMerchant);
    }

    @Test
    public void fewerTradesReopenTheScreen()
    {
        // One trade against the two on show: the screen closes and an INTERACT packet for the
        // villager goes out to open it again.
        receive(new TradesRefreshResponsePacket(true, trades("c")));

        assertNull(mc.field_71462_r);
        C02PacketUseEntity packet = (C02PacketUseEntity) connection.sent.get(0);
        assertEquals(villager.func_145782_y(), packet.entityId);
        assertSame(C02PacketUseEntity.Action.INTERACT, packet.action);
        assertEquals("[c]", merchant.func_70934_b(null).toString());
    }

    @Test
    public void failurePlaysTheRefusal()
    {
        receive(new TradesRefreshResponsePacket(false, trades("c", "d")));

        // A refusal plays the villager's refusal sound and leaves a and b on show, whatever trades
        // the reply carries.
        assertEquals(Arrays.asList("mob.villager.no"), world.sounds);
        assertEquals("[a, b]", merchant.func_70934_b(null).toString());
    }

    @Test
    public void nothingChangesWithoutTheTradingScreen()
    {
        // With no screen open the reply is ignored, so neither the trades nor the sounds change.
        mc.func_147108_a(null);
        receive(new TradesRefreshResponsePacket(true, trades("c", "d")));

        assertEquals("[a, b]", merchant.func_70934_b(null).toString());
        assertEquals(Collections.emptyList(), world.sounds);
    }
}
