// Stand-in for Minecraft 1.8.9's NpcMerchant: the client's copy of a merchant.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;

public class NpcMerchant implements IMerchant
{
    private EntityPlayer customer;
    private MerchantRecipeList recipes;

    public NpcMerchant(EntityPlayer customer)
    {
        this.customer = customer;
    }

    /**
     * The game's NpcMerchant ignores this call; here it replaces the customer.
     */
    @Override
    public void func_70932_a_(EntityPlayer customer)
    {
        this.customer = customer;
    }

    @Override
    public EntityPlayer func_70931_l_()
    {
        return customer;
    }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player)
    {
        return recipes;
    }

    @Override
    public void func_70930_a(MerchantRecipeList recipes)
    {
        this.recipes = recipes;
    }
}
