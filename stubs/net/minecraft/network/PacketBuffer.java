// Stand-in for Minecraft 1.8.9's PacketBuffer: writes a tag as its entries, each a length and UTF-8 bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer
{
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf)
    {
        this.buf = buf;
    }

    public void func_150786_a(NBTTagCompound tag)
    {
        // Minecraft writes a zero byte for null and binary NBT otherwise; this stub writes an int
        // count, -1 for null.
        buf.writeInt(tag == null ? -1 : tag.size());
        if (tag != null)
        {
            for (Map.Entry<String, String> entry : tag.entrySet())
            {
                writeString(entry.getKey());
                writeString(entry.getValue());
            }
        }
    }

    public NBTTagCompound func_150793_b() throws IOException
    {
        int size = buf.readInt();
        if (size < 0)
        {
            return null;
        }
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < size; i++)
        {
            tag.put(readString(), readString());
        }
        return tag;
    }

    private void writeString(String text)
    {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    private String readString()
    {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
