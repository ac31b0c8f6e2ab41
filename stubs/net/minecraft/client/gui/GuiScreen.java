// Stand-in for Minecraft 1.8.9's GuiScreen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen
{
    public List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;
    public Minecraft field_146297_k;

    public void func_146280_a(Minecraft mc, int width, int height)
    {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_()
    {
    }

    protected void func_146284_a(GuiButton button)
    {
    }

    /**
     * Ignores which mouse button was pressed and plays no click sound; the game acts only on
     * button 0.
     */
    public void func_73864_a(int x, int y, int mouseButton)
    {
        for (GuiButton button : field_146292_n)
        {
            if (button.field_146125_m && x >= button.field_146128_h && y >= button.field_146129_i
                && x < button.field_146128_h + button.field_146120_f && y < button.field_146129_i + button.field_146121_g)
            {
                func_146284_a(button);
                return;
            }
        }
    }
}
