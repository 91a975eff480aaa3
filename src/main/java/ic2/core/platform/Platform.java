package ic2.core.platform;

import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;

import java.lang.reflect.Constructor;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * The side-dependent services the mod asks of the game.
 */
public class Platform {
    /** The GUI the client side opened last. */
    public GuiScreen currentGui;

    public void log(String message) {
        System.out.println("[ic2] " + message);
    }

    /** Shows an error without stopping the game. */
    public void displayError(String error) {
        System.err.println("[ic2] ERROR: " + error);
    }

    /** True on the server side, where the game's state is changed. */
    public boolean isSimulating() {
        return FMLCommonHandler.instance().getEffectiveSide().isServer();
    }

    /** True on the client side, where the game is drawn. */
    public boolean isRendering() {
        return !this.isSimulating();
    }

    public MinecraftServer getServer() {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    public void messagePlayer(EntityPlayer player, LocaleComp comp, Object... args) {
        player.func_145747_a(comp.createComponent(args));
    }

    public void messagePlayer(EntityPlayer player, TextFormatting color, LocaleComp comp, Object... args) {
        player.func_145747_a(new TextComponentString(color + comp.getLocalizedFormatted(args)));
    }

    /**
     * Opens the GUI for the player: the container becomes the player's open container, and on the
     * client side the GUI class is built around it. False when there is no GUI to open.
     */
    public boolean launchGui(EntityPlayer player, IHasGui inventory, EnumHand hand) {
        if (!inventory.hasGui(player)) return false;
        ContainerIC2 container = inventory.getGuiContainer(player);
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            container.field_75152_c = playerMP.func_71117_bO();
            container.func_75132_a(playerMP);
        }
        player.field_71070_bA = container;
        if (this.isRendering()) {
            this.currentGui = this.createGui(inventory.getGuiClass(player), container);
        }
        return true;
    }

    /** Builds the GUI with its constructor that takes the container. */
    private GuiScreen createGui(Class<? extends GuiScreen> guiClass, ContainerIC2 container) {
        for (Constructor<?> constructor : guiClass.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(container)) {
                try {
                    return (GuiScreen) constructor.newInstance(container);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not build " + guiClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(guiClass.getName() + " has no constructor taking " + container.getClass().getName());
    }

    /** The host keeps no count of a player's ticks in the air, so there is nothing to reset. */
    public void resetPlayerInAirTime(EntityPlayer player) {
    }

    public void removePotion(EntityPlayer player, Potion potion) {
        player.func_184589_d(potion);
    }

    public void reloadLang() {
        Ic2Lang.getInstance().reload();
    }
}
