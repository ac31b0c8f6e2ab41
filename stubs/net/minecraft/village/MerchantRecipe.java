// Stand-in for Minecraft 1.8.9's MerchantRecipe: one trade, as text.
package net.minecraft.village;

public class MerchantRecipe
{
    private final String trade;

    public MerchantRecipe(String trade)
    {
        this.trade = trade;
    }

    @Override
    public String toString()
    {
        return trade;
    }
}
