/*
 * Carries one entity id from client to server; on the server it tries to reroll the trades of the
 * villager with that id. The handler first moves onto the world's main thread. It then checks that
 * the entity is a villager that is trading with the sending player. Next it uses reflection to
 * lower a career level of exactly 1 to 0, put an empty trade list in place and call the
 * regeneration method. A career level other than 1 gets a failed response, every other rejection
 * or reflection error gets no reply, and success sends back the regenerated list.
 */
package com.priteno.trade_refresh;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * 客户端发送请求和服务端收到请求后调用的处理类
 */
public class TradesRefreshPacket implements IMessage 
{
    /**
     * Id of the target entity in the player's world, sent over the wire as a 4-byte int.
     */
    private int entityId;

    /**
     * The no-argument constructor lets the network wrapper create an empty instance, which
     * fromBytes then fills.
     */
    public TradesRefreshPacket() 
    {
    }
    
    public TradesRefreshPacket(int entityId) 
    {
        this.entityId = entityId;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Reads exactly the single int that toBytes writes, so both sides agree on a 4-byte
        // payload.
        entityId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) 
    {
        buf.writeInt(entityId);
    }
    
    /**
     * 服务端收到请求后调用
     * 从已知的交互的实体ID，获取世界实体
     * 然后刷新交易
     */
    public static class Handler implements IMessageHandler<TradesRefreshPacket, IMessage>
    {
        @Override
        public IMessage onMessage(TradesRefreshPacket message, MessageContext ctx)
        {
            //获取player，世界，世界实体
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // 网络线程不能直接操作世界，因此交给服务端主线程执行，结果再发回客户端
            if (!player.func_71121_q().func_152345_ab())
            {
                // When the current thread fails the func_152345_ab check, the whole handler is
                // queued again through func_152344_a. In that second call the check passes, so the
                // world work runs there, and any reply is sent with sendTo because this first call
                // can only return null.
                player.func_71121_q().func_152344_a(() -> 
                {
                    IMessage reply = onMessage(message, ctx);
                    if (reply != null)
                    {
                        NetworkHandler.INSTANCE.sendTo(reply, player);
                    }
                });
                // Returning null here means the wrapper sends nothing; the queued task is the only
                // one that replies.
                return null;
            }
            World world = player.field_70170_p;
            // An id with no entity behind it yields null, which fails the instanceof check below
            // and ends with no reply.
            Entity entity = world.func_73045_a(message.entityId);
            
            //检查一下实体，然后get
            if (!(entity instanceof EntityVillager)) 
            {
                // Rejected requests send no packet back, so the client plays no sound at all, not
                // even the failure sound.
                return null;
            }
            
            //get
            EntityVillager villager = (EntityVillager)entity;
            
            //检查村民是否正在交易
            if (!villager.func_70940_q()) // villager.isTrading()?
            {
                // A villager for which func_70940_q is false is left unchanged and gets no reply.
                return null;
            }
            
            //检查正在交易的玩家是否是发送请求的玩家
            if (!player.func_70005_c_().equals(villager.func_70931_l_().func_70005_c_()))
            {
                // Players are matched by comparing their func_70005_c_ values, not by object
                // identity. Only the player returned by func_70931_l_ may refresh.
                return null;
            }
            
            // 重置交易：
            // 1. careerLevel 为1时减为0，否则不刷新
            // 2. 清空 buyingList
            // 3. 调用 populateBuyingList 重新生成交易

            try {
                // 获取careerLevel字段并检查值
                Field careerField = EntityVillager.class.getDeclaredField(ObfNames.ENTITY_VILLAGER_CAREER_LEVEL);
                careerField.setAccessible(true);
                // The reflective read returns a boxed value that the cast unboxes. For example,
                // level 1 is stored back as 0 and the refresh goes on, while level 2 returns a
                // failed response with nothing changed.
                int level = (int)careerField.get(villager);
            
                // 如果等级不为1，直接返回失败，不执行操作
                if (level != 1) 
                    return new TradesRefreshResponsePacket(false, null);
            
                // 否则将等级减1
                careerField.setInt(villager, level - 1);
            } catch (NoSuchFieldException | IllegalAccessException e) 
            {
                // Reflection errors on this field are logged to standard error and answered with
                // no reply.
                System.err.println("[Trade Refresh]无法访问字段 " + ObfNames.ENTITY_VILLAGER_CAREER_LEVEL + " (careerLevel): " + e.getMessage());
                return null;
            }

            try {
                // 清空当前交易列表
                Field buyingListField = EntityVillager.class.getDeclaredField(ObfNames.ENTITY_VILLAGER_BUYING_LIST);
                buyingListField.setAccessible(true);
                // The field is pointed at a new empty list; this step does not change the previous
                // list object itself.
                buyingListField.set(villager, new MerchantRecipeList());
            } 
            catch (NoSuchFieldException | IllegalAccessException e) 
            {
                System.err.println("[Trade Refresh]无法访问字段 " + ObfNames.ENTITY_VILLAGER_BUYING_LIST + " (buyingList): " + e.getMessage());
                return null;
            }
            try {
                // 重新生成交易
                Method populate = EntityVillager.class.getDeclaredMethod(ObfNames.ENTITY_VILLAGER_POPULATE);
                populate.setAccessible(true);
                // The method is called with no arguments. Any exception thrown inside it arrives
                // wrapped in an InvocationTargetException and is caught below.
                populate.invoke(villager);
            } 
            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) 
            {
                System.err.println("[Trade Refresh]无法调用 " + ObfNames.ENTITY_VILLAGER_POPULATE + " (populateBuyingList): " + e.getMessage());
                return null;
            }
            // Reached only after all three reflective steps succeed. The list sent back is what
            // the villager reports for this player after regeneration.
            // 获取交易列表，返回数据包
            return new TradesRefreshResponsePacket(true, villager.func_70934_b(player));
        }
    }
}
