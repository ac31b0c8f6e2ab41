package com.priteno.trade_refresh;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.NpcMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 钩子处理器类
 * 这个类的方法将被字节码转换器动态插入到GuiMerchant类中
 * 用来在Guimerchant中原有的方法中调用时可以使用自定义的方法。
 */
@SideOnly(Side.CLIENT)
public class HookHandler
{    
    /**
     * 处理按钮点击事件
     * @param button 被点击的按钮
     * @param merchant 当前交易的商人对象
     */
    public static void onActionPerformed(GuiButton button, IMerchant merchant)
    {
        // 检查是否是刷新按钮
        if (button.field_146127_k == ButtonRefresh.BUTTON_ID)
        {
            // 确保是村民商人，理论上一定是，但还是检查下
            if(merchant instanceof NpcMerchant)
            {
                // The villager id comes from the Minecraft instance, not from merchant. If that
                // entity is not an EntityVillager, no packet is sent.
                Entity pointedEntity = Minecraft.func_71410_x().field_147125_j;
                if(pointedEntity instanceof EntityVillager)
                {
                    NetworkHandler.INSTANCE.sendToServer(new TradesRefreshPacket(pointedEntity.func_145782_y()));
                }
            }
        }
    }
    
    /**
     * 处理GUI初始化事件
     * @param buttonList 按钮列表
     * @param refresh 刷新按钮
     * @param width 窗口宽度
     * @param height 窗口高度
     * @param xSize 容器宽度
     * @param ySize 容器高度
     */
    public static void initGui(List<GuiButton> buttonList, GuiButton refresh, int width, int height, int xSize, int ySize)
    {
        // 计算按钮位置（相对于容器左上角）
        int x = (width - xSize) / 2 + 120 + 27 + 6;
        // Example: width 400 and xSize 200 give x = 100 + 153 = 253. Height 300 and ySize 200 give
        // y = 50 + 3 = 53. Integer division drops the half pixel when the difference is odd.
        int y = (height - ySize) / 2 + 24 - 1 - 20;
        
        // 创建刷新按钮
        // The button only appears once it is in this list. Its clicks then reach onActionPerformed
        // through the injected actionPerformed hook.
        buttonList.add(new ButtonRefresh(x, y));
    }
}
