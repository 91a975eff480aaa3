// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityInject (host): marks a static field that is set to
// the capability of the given type once that type is registered (see CapabilityManager.injectCapabilities).
package net.minecraftforge.common.capabilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CapabilityInject {
    Class<?> value();
}
