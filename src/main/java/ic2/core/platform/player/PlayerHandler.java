package ic2.core.platform.player;

import ic2.api.classic.item.ICropAnalyzer;
import ic2.api.classic.item.IEUReader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * What the mod tracks per player: the mod's keys the player holds and whether a screen is open.
 * The client sends its key state to the server; in this host the host sets it.
 */
public class PlayerHandler {
    private static final Map<EntityPlayer, PlayerHandler> handlers = new HashMap<>();
    private static final PlayerHandler noPlayer = new PlayerHandler(null);

    private final EntityPlayer player;
    public boolean altKeyDown;
    public boolean boostKeyDown;
    public boolean modeSwitchKeyDown;
    public boolean sideinventoryKeyDown;
    public boolean hudModeKeyDown;
    public boolean toggleKeyDown;
    public boolean jumpKeyDown;
    public boolean forwardKeyDown;
    public boolean screenOpen;

    private PlayerHandler(EntityPlayer player) {
        this.player = player;
    }

    public static PlayerHandler getHandlerForPlayer(EntityPlayer player) {
        PlayerHandler handler = handlers.get(player);
        if (handler == null) {
            handlers.keySet().removeIf(p -> p.field_70128_L);
            handler = new PlayerHandler(player);
            handlers.put(player, handler);
        }
        return handler;
    }

    /** The handler of the client's own player; with no client player, one that holds no keys. */
    public static PlayerHandler getClientPlayerHandler() {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        return player == null ? noPlayer : getHandlerForPlayer(player);
    }

    /** True while the player wears an EU reader. */
    public boolean hasEUReader() {
        if (this.player == null) return false;
        for (ItemStack stack : this.player.func_184193_aE()) {
            if (stack.func_77973_b() instanceof IEUReader && ((IEUReader) stack.func_77973_b()).isEUReader(stack)) return true;
        }
        return false;
    }

    /** True while the player wears or holds a crop analyzer. */
    public boolean hasCropanalyzer() {
        if (this.player == null) return false;
        for (ItemStack stack : this.player.func_184193_aE()) {
            if (isCropAnalyzer(stack)) return true;
        }
        return isCropAnalyzer(this.player.func_184614_ca()) || isCropAnalyzer(this.player.func_184592_cb());
    }

    private static boolean isCropAnalyzer(ItemStack stack) {
        return stack.func_77973_b() instanceof ICropAnalyzer && ((ICropAnalyzer) stack.func_77973_b()).isCropAnalyzer(stack);
    }
}
