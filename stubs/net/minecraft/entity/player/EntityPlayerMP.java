// Stand-in for the game's net.minecraft.entity.player.EntityPlayerMP (host): a player on the server, with its
// statistics, advancements, recipe book, window ids for the containers it opens, and the container listener part
// (nothing is sent to a client here).
package net.minecraft.entity.player;

import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.RecipeBookServer;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.NonNullList;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c;
    /**
     * Starts as a new record here; the game's player gets its stats record from the server's
     * player list.
     */
    private final StatisticsManagerServer statsFile = new StatisticsManagerServer();
    private final RecipeBookServer recipeBook = new RecipeBookServer();
    private PlayerAdvancements advancements;
    private int currentWindowId;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        interactionManager.field_73090_b = this;
        this.field_71134_c = interactionManager;
        this.field_71133_b = server;
    }

    public StatisticsManagerServer func_147099_x() {
        return statsFile;
    }

    /** The player's advancements, loaded on first use. */
    public PlayerAdvancements func_192039_O() {
        // The game's player takes its advancements from the server's player list when built; here
        // a bare record is made on first call.
        if (advancements == null) advancements = new PlayerAdvancements();
        return advancements;
    }

    @Override
    public void func_71064_a(StatBase stat, int amount) {
        statsFile.func_150871_b(this, stat, amount);
    }

    @Override
    public void func_192021_a(List<IRecipe> recipes) {
        recipeBook.func_193835_a(recipes, this);
    }

    public int func_71117_bO() {
        currentWindowId = currentWindowId % 100 + 1;
        return currentWindowId;
    }

    @Override
    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71070_bA.func_75142_b();
    }

    @Override
    public void func_71110_a(Container container, NonNullList<ItemStack> items) {
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
    }
}
