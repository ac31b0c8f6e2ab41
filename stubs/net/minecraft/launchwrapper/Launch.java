// Stand-in for launchwrapper's Launch: loads the mod's coremod as Forge does, then runs the game through the loader.
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Launch
{
    public static LaunchClassLoader classLoader;

    /**
     * The game's launcher finds coremods through tweakers and the mods folder; here the first
     * argument is the mod and is also passed on to Main.
     */
    public static void main(String[] args) throws Exception
    {
        List<URL> sources = new ArrayList<>();
        sources.add(new File(args[0]).toURI().toURL());
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            sources.add(new File(path).toURI().toURL());
        }
        classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));

        // 模组自己的 jar 排在最前, 所以先找到它的清单
        URL manifest = classLoader.findResource("META-INF/MANIFEST.MF");
        String pluginName = new Manifest(manifest.openStream()).getMainAttributes().getValue("FMLCorePlugin");
        IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) classLoader.loadClass(pluginName).newInstance();
        IFMLLoadingPlugin.TransformerExclusions exclusions = plugin.getClass().getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
        for (String exclusion : exclusions != null ? exclusions.value() : new String[0])
        {
            classLoader.addTransformerExclusion(exclusion);
        }
        for (String transformer : plugin.getASMTransformerClass())
        {
            classLoader.registerTransformer(transformer);
        }
        classLoader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
