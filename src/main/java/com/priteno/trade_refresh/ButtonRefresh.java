/*
 * A fixed 20 by 20 client-side button labelled ↻, whose BUTTON_ID is the value
 * HookHandler.onActionPerformed compares a clicked button's id against to recognise a refresh
 * click.
 */
package com.priteno.trade_refresh;

import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 交易刷新按钮
 */
@SideOnly(Side.CLIENT)
public class ButtonRefresh extends GuiButton
{
    // 按钮ID常量，与原版按钮ID区分开
    public static final int BUTTON_ID = 345;

    /**
     * @param xPos X坐标
     * @param yPos Y坐标
     */
    public ButtonRefresh(int xPos, int yPos) 
    {
        // 按钮大小为20x20像素，标准Minecraft按钮大小
        super(BUTTON_ID, xPos, yPos, 20, 20, "↻");
        this.field_146125_m = true; // 启用按钮显示
    }
}
