// Stand-in for the game's net.minecraft.command.ICommandSender (host): something that can be told messages and is in a
// world (entities are).
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    World func_130014_f_();

    boolean func_70003_b(int permissionLevel, String commandName);

    default ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    default void func_145747_a(ITextComponent component) {
    }

    default MinecraftServer func_184102_h() {
        return func_130014_f_() == null ? null : func_130014_f_().func_73046_m();
    }
}
