// Stand-in for Minecraft 1.8.9's MerchantRecipeList.
package net.minecraft.village;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipeList extends ArrayList<MerchantRecipe>
{
    public MerchantRecipeList()
    {
    }

    public MerchantRecipeList(NBTTagCompound tag)
    {
        for (String trade : tag.values())
        {
            add(new MerchantRecipe(trade));
        }
    }

    public NBTTagCompound func_77202_a()
    {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < size(); i++)
        {
            // Minecraft writes one Recipes list of tags, not text entries.
            tag.put("Recipe" + i, get(i).toString());
        }
        return tag;
    }
}
