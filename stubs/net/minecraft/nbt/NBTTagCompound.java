// Stand-in for Minecraft 1.8.9's NBTTagCompound: plain named text entries, in order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class NBTTagCompound extends LinkedHashMap<String, String>
{
}
