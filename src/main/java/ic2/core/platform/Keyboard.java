package ic2.core.platform;

import ic2.core.platform.player.PlayerHandler;

import net.minecraft.entity.player.EntityPlayer;

/**
 * The mod's keys. Which keys each player holds is kept in the player's PlayerHandler, where the
 * host sets it.
 */
public class Keyboard {
    private static final String[] keyNames = {"Alt", "Boost", "Mode Switch", "Side Inventory", "Hud Mode", "Toggle", "Jump", "Forward", "Screen", "Sneak"};

    /** The name of a key by number: 0 alt, 1 boost, 2 mode switch, 3 side inventory, 4 hud mode, 5 toggle, 6 jump, 9 sneak. */
    public String getKeyName(int key) {
        return key >= 0 && key < keyNames.length ? keyNames[key] : "Unknown";
    }

    public boolean isAltKeyDown(EntityPlayer player) {
        return PlayerHandler.getHandlerForPlayer(player).altKeyDown;
    }

    public boolean isModeSwitchKeyDown(EntityPlayer player) {
        return PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown;
    }

    public boolean isSideinventoryKeyDown(EntityPlayer player) {
        return PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown;
    }

    public boolean isHudModeKeyDown(EntityPlayer player) {
        return PlayerHandler.getHandlerForPlayer(player).hudModeKeyDown;
    }

    public boolean isForwardKeyDown(EntityPlayer player) {
        return PlayerHandler.getHandlerForPlayer(player).forwardKeyDown;
    }
}
