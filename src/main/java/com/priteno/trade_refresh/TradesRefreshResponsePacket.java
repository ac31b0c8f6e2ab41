/*
 * Carries the server's answer to a refresh request back to the client and applies it there. A
 * failed answer carries no trade list and makes the handler play the mob.villager.no sound. A
 * successful answer carries the regenerated list, which the handler installs into the merchant of
 * the open merchant screen. If the new list is shorter than the one shown, the screen is closed
 * and the villager is interacted with again before the list is set.
 */
package com.priteno.trade_refresh;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TradesRefreshResponsePacket implements IMessage
{
    private boolean success;
    private MerchantRecipeList trades;
    
    public TradesRefreshResponsePacket() 
    {
    }
    
    public TradesRefreshResponsePacket(boolean success, MerchantRecipeList trades)
    {
        this.success = success;
        // A list passed along with success set to false is dropped, so failed answers never carry
        // trades.
        this.trades = null;
        if(success)
        {
            this.trades = trades;
        }
    }
    
    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The success flag is read first; when it is false, fromBytes returns without reading any
        // trade data.
        this.success = buf.readBoolean();
        if(!this.success)
        {
            return;
        }
        PacketBuffer packetBuffer = new PacketBuffer(buf);
        try 
        {
            this.trades = new MerchantRecipeList(packetBuffer.func_150793_b());
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
            // If decoding fails, trades is left null even though success is true.
            this.trades = null;
        }
    }
    
    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeBoolean(this.success);
        PacketBuffer packetBuffer = new PacketBuffer(buf);
        // A null trades value is written as null through the same PacketBuffer call, after the
        // success flag.
        packetBuffer.func_150786_a(this.trades == null ? null : this.trades.func_77202_a());
    }
    
    public static class Handler implements IMessageHandler<TradesRefreshResponsePacket, IMessage>
    {
        @Override
        public IMessage onMessage(TradesRefreshResponsePacket message, MessageContext ctx) 
        {
            // 网络线程不能直接操作GUI，因此交给Minecraft的主线程执行
            Minecraft.func_71410_x().func_152344_a(() -> 
            {
                // 刷新失败时播放村民拒绝的声音
                if(!message.success)
                {
                    Minecraft.func_71410_x().field_71439_g.func_85030_a("mob.villager.no", 0.8F, 1.0F);
                    return;
                }
            
                // 获取当前GUI
                GuiScreen currentScreen = Minecraft.func_71410_x().field_71462_r;
                // If the player has already left the merchant screen, a successful answer changes
                // nothing and plays no sound.
                if(!(currentScreen instanceof GuiMerchant))
                {
                    return;
                }
                
                GuiMerchant guiMerchant = (GuiMerchant) currentScreen;
                // For example, if 5 trades are shown and 3 arrive, the screen is closed and the
                // villager is interacted with again; if 6 arrive, the list is simply replaced.
                int currentTradesSize = guiMerchant.func_147035_g().func_70934_b(null).size();
                if(message.trades.size() < currentTradesSize)
                {
                    // 新的交易列表比当前的短时，关闭当前界面
                    Minecraft.func_71410_x().field_71439_g.func_71053_j();
                    
                    //获取之前交互的实体
                    Entity pointedEntity = Minecraft.func_71410_x().field_147125_j;
                    
                    // The repeat interaction is sent only when the pointed entity is a villager.
                    // The new list is set on the old screen's merchant whether or not it is sent.
                    if(pointedEntity instanceof EntityVillager)
                    {
                        // 重新与村民交互，重新打开交易界面
                        guiMerchant.field_146297_k.func_147114_u().func_147297_a(new C02PacketUseEntity(pointedEntity, C02PacketUseEntity.Action.INTERACT));
                    }
                }
                
                // 更新交易记录
                guiMerchant.func_147035_g().func_70930_a(message.trades);
                // The func_85030_a call with random.levelup at volume 0.3 comes only after the
                // list has been set, so it marks a success that was applied.
                Minecraft.func_71410_x().field_71439_g.func_85030_a("random.levelup", 0.3F, 1.0F);
            });
            return null;
        }
    }
}
