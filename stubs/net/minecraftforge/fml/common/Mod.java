// Stand-in for Forge 1.8.9's Mod.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Forge's Mod also declares name and more.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    String modid();

    String version() default "";

    String acceptedMinecraftVersions() default "";

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler
    {
    }
}
