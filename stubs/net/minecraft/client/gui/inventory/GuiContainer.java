// Stand-in for Minecraft 1.8.9's GuiContainer.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiContainer extends GuiScreen
{
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
}
