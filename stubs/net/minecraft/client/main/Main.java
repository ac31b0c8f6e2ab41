// Stand-in for Minecraft 1.8.9's Main: starts the mod as FML does, then plays one trade in single player.
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.NpcMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Main
{
    // args: 模组的 jar 或类目录, 村民职业等级, 点击的 x y
    public static void main(String[] args) throws Exception
    {
        // The game's Main parses named options and starts the client; this one takes the mod path,
        // a villager career level and a click position, all positional.
        Path mod = Paths.get(args[0]);
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod, (ClassLoader) null).getPath("/");
        try (Stream<Path> files = Files.walk(root))
        {
            for (Iterator<Path> it = files.filter(file -> file.toString().endsWith(".class")).iterator(); it.hasNext();)
            {
                String name = root.relativize(it.next()).toString().replace(".class", "").replace('/', '.');
                Class<?> modClass = Class.forName(name, false, Main.class.getClassLoader());
                if (modClass.isAnnotationPresent(Mod.class))
                {
                    Object instance = modClass.newInstance();
                    for (Method handler : modClass.getMethods())
                    {
                        if (handler.isAnnotationPresent(Mod.EventHandler.class))
                        {
                            // Every @EventHandler method gets a pre-init event, whereas FML only
                            // fires an event to handlers declared for that event type.
                            handler.invoke(instance, new FMLPreInitializationEvent());
                        }
                    }
                }
            }
        }

        WorldServer world = new WorldServer();
        EntityPlayerMP serverPlayer = new EntityPlayerMP(world, "Player");
        NetHandlerPlayClient connection = new NetHandlerPlayClient(new NetHandlerPlayServer(serverPlayer));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = new EntityPlayerSP(world, "Player", connection);
        EntityVillager villager = new EntityVillager(world, Integer.parseInt(args[1]));
        world.func_72838_d(serverPlayer);
        world.func_72838_d(mc.field_71439_g);
        world.func_72838_d(villager);
        villager.func_70932_a_(serverPlayer);
        mc.field_147125_j = villager;
        NpcMerchant merchant = new NpcMerchant(mc.field_71439_g);
        merchant.func_70930_a(new MerchantRecipeList(villager.func_70934_b(serverPlayer).func_77202_a()));
        GuiMerchant screen = new GuiMerchant(merchant);
        mc.func_147108_a(screen);

        System.out.println("buttons: " + screen.field_146292_n);
        System.out.println("trades: " + merchant.func_70934_b(mc.field_71439_g));
        screen.func_73864_a(Integer.parseInt(args[2]), Integer.parseInt(args[3]), 0);
        // 服务端的下一次 tick
        world.func_72835_b();
        System.out.println("villager's trades after: " + villager.func_70934_b(serverPlayer));
        System.out.println("screen's trades after: " + screen.func_147035_g().func_70934_b(mc.field_71439_g));
        System.out.println("sounds: " + world.sounds);
        System.out.println("packets: " + connection.sent);
    }
}
