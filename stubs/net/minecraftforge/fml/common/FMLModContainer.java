// Stand-in for Forge's net.minecraftforge.fml.common.FMLModContainer (host): the container of a mod object, named by its
// @Mod annotation.
package net.minecraftforge.fml.common;

public class FMLModContainer implements ModContainer {
    private final Mod annotation;

    public FMLModContainer(Object mod) {
        this.annotation = mod.getClass().getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException(mod.getClass() + " is not a @Mod class");
    }

    @Override
    public String getModId() {
        return annotation.modid();
    }
}
