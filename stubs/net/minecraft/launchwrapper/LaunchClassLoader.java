// Stand-in for launchwrapper's LaunchClassLoader: loads the game's classes itself and passes them through the transformers.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.commons.RemappingClassAdapter;
import org.objectweb.asm.commons.SimpleRemapper;

public class LaunchClassLoader extends URLClassLoader
{
    private static final String[] PARENT_PACKAGES = {"java.", "javax.", "sun.", "jdk.", "org.junit.", "junit.", "org.hamcrest.",
        "org.objectweb.asm.", "io.netty.", "net.minecraft.launchwrapper.", "net.minecraftforge.fml.relauncher."};
    private static final String GUI = "net/minecraft/client/gui/";
    // The game's run-time names of what the transformers look for: {deobfuscated, obfuscated}.
    private static final String[][] NAMES = {
        {"GuiMerchant.func_73866_w_()V", "GuiMerchant.b()V"},
        {"GuiMerchant.func_146284_a(L" + GUI + "GuiButton;)V", "GuiMerchant.a(Lavs;)V"},
        {"GuiMerchant.field_146292_n", "GuiMerchant.n"},
        {"GuiMerchant.field_146294_l", "GuiMerchant.l"},
        {"GuiMerchant.field_146295_m", "GuiMerchant.m"},
        {"inventory/GuiContainer.field_146999_f", "inventory/GuiContainer.f"},
        {"inventory/GuiContainer.field_147000_g", "inventory/GuiContainer.g"}};

    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final List<String> transformerExceptions = new ArrayList<>();
    private final Remapper obfuscator = remapper(0, 1);
    private final Remapper deobfuscator = remapper(1, 0);

    public LaunchClassLoader(URL[] sources)
    {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String transformerClassName) throws ReflectiveOperationException
    {
        transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
    }

    public void addTransformerExclusion(String toExclude)
    {
        transformerExceptions.add(toExclude);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        for (String prefix : PARENT_PACKAGES)
        {
            if (name.startsWith(prefix))
            {
                return super.loadClass(name, resolve);
            }
        }
        Class<?> loaded = findLoadedClass(name);
        return loaded != null ? loaded : findClass(name);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException
    {
        URL resource = findResource(name.replace('.', '/') + ".class");
        if (resource == null)
        {
            throw new ClassNotFoundException(name);
        }
        try
        {
            byte[] bytes = new ClassReader(resource.openStream()).b;
            if (transformerExceptions.stream().noneMatch(name::startsWith))
            {
                // The game's loader renames no members itself; here GuiMerchant's listed members
                // and GuiButton are mapped to run-time names for the transformers and back
                // afterwards.
                bytes = remap(bytes, obfuscator);
                for (IClassTransformer transformer : transformers)
                {
                    bytes = transformer.transform(name, name, bytes);
                }
                bytes = remap(bytes, deobfuscator);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
        catch (IOException e)
        {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static Remapper remapper(int from, int to)
    {
        Map<String, String> mapping = new HashMap<>();
        for (String[] names : NAMES)
        {
            String target = names[to];
            mapping.put(GUI + names[from], target.substring(target.indexOf('.') + 1).split("\\(")[0]);
        }
        String[] button = {GUI + "GuiButton", "avs"};
        mapping.put(button[from], button[to]);
        return new SimpleRemapper(mapping);
    }

    private static byte[] remap(byte[] bytes, Remapper remapper)
    {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(bytes).accept(new RemappingClassAdapter(writer, remapper), ClassReader.EXPAND_FRAMES);
        return writer.toByteArray();
    }
}
