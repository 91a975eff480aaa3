/*
 * Shared filter instances for slots, each answering from the stack's item type or from a recipe or
 * registry lookup. Some build on others: NotDischargeEU asks DischargeEU and
 * NotIronFurnaceFuelWithLava inverts IronFurnaceFuelWithLava, so changing a base filter changes
 * its partner too. DyeFilters is filled once by the static block with one ore dictionary filter
 * per dye colour.
 */
package ic2.core.inventory.filters;

import ic2.api.classic.item.IFluidScannerItem;
import ic2.api.classic.item.IFoamProvider;
import ic2.api.classic.item.IFuelableItem;
import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.crops.ICropSeed;
import ic2.api.info.Info;
import ic2.api.item.ElectricItem;
import ic2.api.item.ICustomDamageItem;
import ic2.api.item.IElectricItem;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

/** The filters the machines' slots share. */
public class CommonFilters {
    public static final IFilter Anything = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return true;
        }
    };
    public static final IFilter Nothing = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return false;
        }
    };
    public static final IFilter ChargeEU = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // Any electric item, charged or not.
            return stack.func_77973_b() instanceof IElectricItem;
        }
    };
    public static final IFilter DischargeEU = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // Only electric items that report they can give energy.
            return stack.func_77973_b() instanceof IElectricItem && ((IElectricItem) stack.func_77973_b()).canProvideEnergy(stack);
        }
    };
    /** Lets a discharge slot give up what has no charge left to give. */
    public static final IFilter NotDischargeEU = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // A full giving battery fails and stays in the slot; the same battery at charge 0, or
            // any item that cannot give energy, passes.
            return !DischargeEU.matches(stack) || ElectricItem.manager.getCharge(stack) <= 0;
        }
    };
    public static final IFilter Upgrades = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return stack.func_77973_b() instanceof IMachineUpgradeItem;
        }
    };
    public static final IFilter SeedFilter = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return stack.func_77973_b() instanceof ICropSeed;
        }
    };
    public static final IFilter IronFurnaceFuelWithLava = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // Anything with a positive fuel value from Info.itemInfo, asked with true.
            return Info.itemInfo.getFuelValue(stack, true) > 0;
        }
    };
    /**
     * Declared after IronFurnaceFuelWithLava so that field is already set when this one is built;
     * moved above it, this would wrap null.
     */
    public static final IFilter NotIronFurnaceFuelWithLava = new InvertedFilter(IronFurnaceFuelWithLava);
    public static final IFilter FurnaceInputFilter = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // Smeltable means the furnace result is not empty.
            return !FurnaceRecipes.func_77602_a().func_151395_a(stack).func_190926_b();
        }
    };
    public static final IFilter ElectrolyzerInput = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // The same lookup serves both electrolyzer filters, asked with true here and false
            // below; a null result means no match.
            return ClassicRecipes.electrolyzer.getOutput(stack, true) != null;
        }
    };
    public static final IFilter ElectrolyzerOutput = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return ClassicRecipes.electrolyzer.getOutput(stack, false) != null;
        }
    };
    public static final IFilter rareEarth = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return ClassicRecipes.earthExtractor.getEarthValue(stack) > 0;
        }
    };
    public static final IFilter Scanners = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            return stack.func_77973_b() instanceof IFluidScannerItem;
        }
    };
    public static final IFilter NoneNullBlock = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // Items without a block form map to air here and are refused.
            return Block.func_149634_a(stack.func_77973_b()) != Blocks.field_150350_a;
        }
    };
    public static final IFilter CannerInput = new IFilter() {
        @Override
        public boolean matches(ItemStack stack) {
            // Checks stop at the first true: the tin can, items taking fuel or foam, items with
            // custom damage, then stacks the canning machine lists as a container.
            return StackUtil.isStackEqual(stack, Ic2Items.tinCan) || stack.func_77973_b() instanceof IFuelableItem || stack.func_77973_b() instanceof IFoamProvider || stack.func_77973_b() instanceof ICustomDamageItem || ClassicRecipes.canningMachine.hasCanningContainer(stack);
        }
    };
    /** By dye damage value. */
    public static final IFilter[] DyeFilters = new IFilter[16];

    static {
        for (EnumDyeColor color : EnumDyeColor.values()) {
            String name = color == EnumDyeColor.SILVER ? "lightGray" : color.func_176762_d();
            // Each colour's ore name is dye plus its name with the first letter upper-cased, so a
            // colour named red gives dyeRed; SILVER uses lightGray, giving dyeLightGray.
            DyeFilters[color.func_176767_b()] = new OreFilter("dye" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        }
    }
}
