// Stand-in for Forge's net.minecraftforge.fml.common.registry.ForgeRegistries (host): the game's registries. The block,
// item and recipe registries keep the game's own registries (Block.REGISTRY, Item.REGISTRY, CraftingManager.REGISTRY) in
// step; the vanilla blocks are registered as soon as the block registry exists.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.field_149771_c);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.field_150901_e);
    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>(CraftingManager.field_193380_a);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = new ForgeRegistry<>();

    static {
        Block.func_149671_p();
    }
}
