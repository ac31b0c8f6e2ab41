/*
 * Runs the mod inside a launched game. Launch reads the coremod from target/classes, registers its
 * transformer and starts Main, which opens a trading screen for a level-one villager. Each check
 * class is then loaded through that same LaunchClassLoader and called, so it works on the game's
 * Minecraft singleton and open screen. One check clicks the refresh button and ticks the server;
 * the other hands a page button straight to the hook.
 */
package com.priteno.trade_refresh;

import static com.priteno.trade_refresh.TradesRefreshPacketTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.WorldServer;

import org.junit.Test;

/**
 * 通过 Launch 加载 target/classes 并启动游戏（点击落空），再在同一个类加载器里运行检查
 */
public class LaunchTest
{
    /**
     * The check is loaded by name through Launch.classLoader because a class the test loaded
     * itself would link to the test loader's own copies of the game classes, with a separate
     * Minecraft singleton and no transformed screen.
     */
    private static void runInGame(Class<? extends Callable<?>> check) throws Exception
    {
        // Arguments are the mod path, career level 1 and a click at (0, 0), which misses every
        // button because the panel starts at x 125, so the launch itself changes no trades.
        Launch.main(new String[] {"target/classes", "1", "0", "0"});
        ((Callable<?>) Launch.classLoader.loadClass(check.getName()).newInstance()).call();
    }

    @Test
    public void refreshButtonRerollsTheTrades() throws Exception
    {
        runInGame(ClickRefresh.class);
    }

    @Test
    public void otherButtonsSendNothing() throws Exception
    {
        runInGame(ClickOther.class);
    }

    public static class ClickRefresh implements Callable<Void>
    {
        @Override
        public Void call() throws Exception
        {
            Minecraft mc = Minecraft.func_71410_x();
            GuiMerchant screen = (GuiMerchant) mc.field_71462_r;
            Object villager = mc.field_147125_j;
            Object before = get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST);
            List<GuiButton> buttons = screen.field_146292_n;
            // The refresh button is expected last in the list, after the two page buttons the
            // screen adds itself.
            GuiButton button = buttons.get(buttons.size() - 1);
            assertTrue(button instanceof ButtonRefresh);
            assertEquals(345, button.field_146127_k);
            assertEquals("↻", button.field_146126_j);
            // The screen is 427 by 240 and the panel 176 by 166, so the panel's corner is at (125,
            // 37) and the button at (278, 40).
            assertEquals((427 - 176) / 2 + 153, button.field_146128_h);
            assertEquals((240 - 166) / 2 + 3, button.field_146129_i);

            // Clicking the button's own top-left corner counts as a hit, since the hit test
            // includes the left and top edges.
            screen.func_73864_a(button.field_146128_h, button.field_146129_i, 0);
            ((WorldServer) mc.field_71439_g.field_70170_p).func_72835_b();

            assertEquals(1, get(villager, ObfNames.ENTITY_VILLAGER_CAREER_LEVEL));
            Object after = get(villager, ObfNames.ENTITY_VILLAGER_BUYING_LIST);
            assertNotSame(before, after);
            // The screen's list and the villager's are compared by their text, not by identity.
            assertEquals(after.toString(), screen.func_147035_g().func_70934_b(null).toString());
            // A single level-up sound shows the refresh succeeded exactly once.
            assertEquals(Arrays.asList("random.levelup"), mc.field_71439_g.field_70170_p.sounds);
            return null;
        }
    }

    public static class ClickOther implements Callable<Void>
    {
        @Override
        public Void call() throws Exception
        {
            Minecraft mc = Minecraft.func_71410_x();
            GuiMerchant screen = (GuiMerchant) mc.field_71462_r;
            Object before = get(mc.field_147125_j, ObfNames.ENTITY_VILLAGER_BUYING_LIST);

            // A button with id 1 and the next-page text goes straight to the hook, skipping the
            // screen's hit test.
            HookHandler.onActionPerformed(new GuiButton(1, 0, 0, 12, 19, ">"), screen.func_147035_g());

            // The same list object and an empty sound list show that no refresh was sent or
            // handled.
            assertSame(before, get(mc.field_147125_j, ObfNames.ENTITY_VILLAGER_BUYING_LIST));
            assertTrue(mc.field_71439_g.field_70170_p.sounds.isEmpty());
            return null;
        }
    }
}
