// Stand-in for Minecraft 1.8.9's IMerchant.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;

/**
 * The game's interface also declares recipe-use and display-name methods.
 */
public interface IMerchant
{
    void func_70932_a_(EntityPlayer customer);

    EntityPlayer func_70931_l_();

    MerchantRecipeList func_70934_b(EntityPlayer player);

    void func_70930_a(MerchantRecipeList recipes);
}
