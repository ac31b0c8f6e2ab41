// Stand-in for Minecraft 1.8.9's GuiMerchant: the trading screen, with its two page buttons.
package net.minecraft.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.IMerchant;

public class GuiMerchant extends GuiContainer
{
    private final IMerchant field_147037_w;

    public GuiMerchant(IMerchant merchant)
    {
        field_147037_w = merchant;
    }

    @Override
    public void func_73866_w_()
    {
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        field_146292_n.add(new GuiButton(1, x + 147, y + 23, 12, 19, ">"));
        field_146292_n.add(new GuiButton(2, x + 17, y + 23, 12, 19, "<"));
    }

    /**
     * Page buttons do nothing here, unlike the game, which turns the trade page.
     */
    @Override
    protected void func_146284_a(GuiButton button)
    {
        super.func_146284_a(button);
    }

    public IMerchant func_147035_g()
    {
        return field_147037_w;
    }
}
