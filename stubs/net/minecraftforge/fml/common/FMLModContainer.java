// Stand-in for Forge's net.minecraftforge.fml.common.FMLModContainer (host): the container of a mod object, named by its
// @Mod annotation.
package net.minecraftforge.fml.common;

public class FMLModContainer implements ModContainer {
    private final Object mod;
    private final Mod annotation;

    public FMLModContainer(Object mod) {
        this.mod = mod;
        this.annotation = mod.getClass().getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException(mod.getClass() + " is not a @Mod class");
    }

    @Override
    public String getModId() {
        return annotation.modid();
    }

    @Override
    public String getName() {
        return annotation.modid();
    }

    @Override
    public String getVersion() {
        return annotation.version();
    }

    @Override
    public Object getMod() {
        return mod;
    }
}
