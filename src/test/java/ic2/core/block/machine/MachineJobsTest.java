/*
 * Tests of each machine's job: what it makes from a given input and in how many ticks, all in the
 * world that boot starts once. A typical test places a machine at a fresh spot, puts a battery in
 * slot 0 and input in slot 1, ticks a set count, and checks slot 2. Several tests check one tick
 * before the finish and then the finishing tick, which pins the cycle length exactly. Small stubs
 * defined here stand in for a foam container, an electrolyzer power source, a fluid scanner, a
 * fluid tank and a terraforming blueprint. Some tests reload a machine midway to show that its
 * saved data carries the job on.
 */
package ic2.core.block.machine;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import ic2.api.classic.event.ScrapBoxEvent;
import ic2.api.classic.item.IFluidScannerItem;
import ic2.api.classic.item.IFoamProvider;
import ic2.api.classic.tile.IElectrolyzerProvider;
import ic2.api.crops.ICropSeed;
import ic2.api.item.ICustomDamageItem;
import ic2.api.item.ITerraformingBP;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.base.util.output.MultiSlotOutput;
import ic2.core.block.crop.Ic2Crops;
import ic2.core.block.machine.high.TileEntityTerraformer;
import ic2.core.block.machine.low.TileEntityCropAnalyzer;
import ic2.core.block.machine.low.TileEntityElectricWoodGasser;
import ic2.core.block.machine.low.TileEntityElectrolyzer;
import ic2.core.block.machine.low.TileEntityExtractor;
import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.TileEntityRareEarthExtractor;
import ic2.core.block.machine.low.TileEntityRecycler;
import ic2.core.block.machine.low.TileEntityWoodGasser;
import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.block.machine.med.TileEntityCentrifugalExtractor;
import ic2.core.block.machine.med.TileEntityRangedPump;
import ic2.core.block.machine.med.TileEntityRotaryMacerator;
import ic2.core.block.machine.med.TileEntitySingularityCompressor;
import ic2.core.block.machine.med.TileEntityVacuumCanner;
import ic2.core.block.machine.recipes.managers.RecipeManager;
import ic2.core.block.misc.BlockMiningPipe;
import ic2.core.fluid.IC2Tank;
import ic2.core.item.crop.ItemCropSeed;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachineJobsTest {
    /**
     * Used to clear slots, hands and cursors throughout.
     */
    static final ItemStack EMPTY = ItemStack.field_190927_a;

    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    @Test
    public void maceratorGrindsIronOreInItsCycle() throws Exception {
        TileEntityMacerator macerator = place(spot(), Ic2Items.macerator);
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(1, vanilla("iron_ore", 1));
        // 399 ticks leave slot 2 empty and the 400th finishes. One iron ore therefore takes 400
        // ticks, gives two iron dust, and empties slot 1.
        tick(399);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        tick(1);
        assertTrue(has(macerator.getStackInSlot(2), Ic2Items.ironDust, 2) && macerator.getStackInSlot(1).func_190926_b());
        // Dust waiting for room in a full output slot is saved with the machine.
        macerator.setStackInSlot(2, vanilla("cobblestone", 64));
        // Slot 2 is full with 64 cobblestone, so the two queued dust cannot leave. One tick runs
        // with the slot still full, then the machine is reloaded; clearing slot 2 and ticking once
        // must deliver both dust.
        macerator.outputs.add(new MultiSlotOutput(StackUtil.copyWithSize(Ic2Items.ironDust, 2), new int[] {2}));
        tick(1);
        macerator = reload(macerator);
        macerator.setStackInSlot(2, EMPTY);
        tick(1);
        assertTrue(has(macerator.getStackInSlot(2), Ic2Items.ironDust, 2));
    }

    @Test
    public void extractorAndIronFurnaceFinishTheirCycles() {
        TileEntityExtractor extractor = place(spot(), Ic2Items.extractor);
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.stickyResin, 3));
        TileEntityIronFurnace furnace = place(spot(), Ic2Items.ironFurnace);
        furnace.setStackInSlot(0, vanilla("iron_ore", 1));
        furnace.setStackInSlot(1, new ItemStack(Items.field_151044_h));
        // Both machines share the same ticks. At 160 the furnace's slot 2 must hold one
        // Items.field_151042_j while it still reports active. The extractor needs 240 more, 400 in
        // all, to turn three resin into three rubber.
        tick(160);
        assertTrue(has(furnace.getStackInSlot(2), new ItemStack(Items.field_151042_j), 1) && furnace.getActive());
        tick(240);
        assertTrue(has(extractor.getStackInSlot(2), Ic2Items.rubber, 3));
    }

    @Test
    public void extractorUnpacksAScrapBoxIntoOneDrop() {
        List<ScrapBoxEvent> events = new ArrayList<>();
        // Collects every ScrapBoxEvent posted while it is registered. It is unregistered right
        // after the 400 ticks so that later tests cannot add to the list.
        Object listener = new Object() {
            @SubscribeEvent
            public void opened(ScrapBoxEvent event) {
                events.add(event);
            }
        };
        MinecraftForge.EVENT_BUS.register(listener);
        TileEntityExtractor extractor = place(spot(), Ic2Items.extractor);
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, Ic2Items.scrapBox.func_77946_l());
        tick(400);
        MinecraftForge.EVENT_BUS.unregister(listener);
        // The one scrap box must be used up, slot 2 must hold a stack of exactly one, and exactly
        // one event must have been posted, carrying the box.
        assertTrue(extractor.getStackInSlot(1).func_190926_b() && extractor.getStackInSlot(2).func_190916_E() == 1);
        assertTrue(events.size() == 1 && StackUtil.isStackEqual(events.get(0).box, Ic2Items.scrapBox));
    }

    @Test
    public void bioFuelCellsTakenFromAnExtractorCountAsCleanEnergy() {
        BlockPos pos = spot();
        TileEntityExtractor extractor = place(pos, Ic2Items.extractor);
        // Two bio fuel cells go straight into the output slot, with no battery or input, so the
        // only thing tested is taking them out.
        extractor.setStackInSlot(2, StackUtil.copyWithSize(Ic2Items.bioFuelCell, 2));
        // A new player with a random UUID is made here instead of the shared fake player, so the
        // stat read below comes from this test's pickup alone.
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
        player.field_71134_c.processRightClickBlock(player, world, EMPTY, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        // A PICKUP on container slot 2 takes both cells, and ic2:cleanEnergy must then read 2, one
        // per cell.
        player.field_71070_bA.func_184996_a(2, 0, ClickType.PICKUP, player);
        assertEquals(2, player.func_147099_x().func_77444_a(StatList.func_151177_a("ic2:cleanEnergy")));
    }

    @Test
    public void rareEarthExtractorPoolsObsidian() {
        TileEntityRareEarthExtractor extractor = place(spot(), Ic2Items.rareEarthExtractor);
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, vanilla("obsidian", 10));
        // Ten obsidian give one rare earth dust on tick 350, not 349, and slot 1 ends empty, so
        // all ten are consumed for that single dust.
        tick(349);
        assertTrue(extractor.getStackInSlot(2).func_190926_b());
        tick(1);
        assertTrue(has(extractor.getStackInSlot(2), Ic2Items.rareEarthDust, 1) && extractor.getStackInSlot(1).func_190926_b());
    }

    @Test
    public void recyclerPacksScrapGivesScrapByChanceAndRefusesItsBlacklist() {
        TileEntityRecycler recycler = place(spot(), Ic2Items.recycler);
        recycler.setStackInSlot(0, battery());
        recycler.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.scrap, 9));
        // Nine scrap must become one scrap box within 68 ticks.
        tick(68);
        assertTrue(has(recycler.getStackInSlot(2), Ic2Items.scrapBox, 1));
        recycler.setStackInSlot(2, EMPTY);
        recycler.setStackInSlot(1, vanilla("cobblestone", 64));
        // 64 cobblestone at 45 ticks each is 2880 ticks. All input must be consumed while fewer
        // than 20 items come out, so most recycles yield nothing.
        tick(64 * 45);
        assertTrue(recycler.getStackInSlot(1).func_190926_b() && recycler.getStackInSlot(2).func_190916_E() < 20);
        // Blacklisting dirt makes it invalid while sand stays valid. The two Items entries checked
        // next are refused even though this test never blacklists them.
        TileEntityRecycler.addBlackList(vanilla("dirt", 1));
        assertTrue(recycler.isValidInput(vanilla("sand", 1)) && !recycler.isValidInput(vanilla("dirt", 1)));
        assertFalse(recycler.isValidInput(new ItemStack(Items.field_151055_y)) || recycler.isValidInput(new ItemStack(Items.field_151126_ay)));
    }

    @Test
    public void cannerFillsTinCansWithBeef() {
        TileEntityVacuumCanner canner = place(spot(), Ic2Items.vacuumCanner);
        canner.setStackInSlot(0, battery());
        // Six cans and one food item run for 600 ticks and must give four filled cans in slot 5,
        // leaving two empty cans in slot 1. One food item fills four cans.
        canner.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.tinCan, 6));
        canner.setStackInSlot(2, new ItemStack(Items.field_151083_be));
        tick(600);
        assertTrue(has(canner.getStackInSlot(5), Ic2Items.filledTinCan, 4) && has(canner.getStackInSlot(1), Ic2Items.tinCan, 2));
    }

    @Test
    public void cannerFuelsRepairsAndFillsByItsContainerAndIdlesInactive() {
        TileEntityVacuumCanner canner = place(spot(), Ic2Items.vacuumCanner);
        // An empty canner must still report inactive after two ticks.
        tick(2);
        assertFalse(canner.getActive());
        // A cannerFuel recipe is loaded from JSON at run time, before any of that item goes in. It
        // gives one minecraft:redstone an adaptive value of 10.
        RecipeManager.loadRecipes(new JsonParser().parse("{recipes:[{recipeType:cannerFuel,fuelType:adaptive,adaptive:10,input:{item:'minecraft:redstone',meta:0,amount:1}}]}").getAsJsonObject());
        ICustomDamageItem sprayer = (ICustomDamageItem) Ic2Items.cfSprayer.func_77973_b();
        // 40000 is injected from the top at packet size 128 instead of using a battery, which
        // leaves slot 0 free.
        canner.injectEnergy(EnumFacing.UP, 40000, 128);
        canner.setStackInSlot(1, Ic2Items.fuelCan.func_77946_l());
        canner.setStackInSlot(2, new ItemStack(Items.field_151137_ax, 10));
        tick(800);
        // After 800 ticks the fuel can must sit in slot 5 with func_77960_j equal to 1.
        assertEquals(1, canner.getStackInSlot(5).func_77960_j());
        ItemStack damaged = Ic2Items.cfSprayer.func_77946_l();
        // A sprayer at custom damage 100 plus one foam pellet must come out of 300 ticks at damage
        // 0 in slot 5, with slot 1 empty.
        sprayer.setCustomDamage(damaged, 100);
        canner.setStackInSlot(5, EMPTY);
        canner.setStackInSlot(1, damaged);
        canner.setStackInSlot(2, Ic2Items.constructionFoamPellet.func_77946_l());
        tick(300);
        assertTrue(sprayer.getCustomDamage(canner.getStackInSlot(5)) == 0 && canner.getStackInSlot(1).func_190926_b());
        canner.setStackInSlot(5, EMPTY);
        // An empty cell and a bio ball must give one bio cell in 300 ticks. The same canner, with
        // nothing changed but its inputs, picks a third kind of job.
        canner.setStackInSlot(1, Ic2Items.emptyCell.func_77946_l());
        canner.setStackInSlot(2, Ic2Items.bioBall.func_77946_l());
        tick(300);
        assertTrue(has(canner.getStackInSlot(5), Ic2Items.bioCell, 1));
    }

    /** A foam container holding 30, its damage the foam it holds. */
    static class FoamTank extends Item implements IFoamProvider {
        /**
         * Always false, so this stub never hands foam out; only the filling path is exercised.
         */
        public boolean canProvideFoam(EntityPlayer player, ItemStack stack, int amount, ProviderSlot slot) {
            return false;
        }

        public void useFoam(EntityPlayer player, ItemStack stack, int amount) {
        }

        /**
         * Stores foam as damage, adding the amount with no cap; staying within getFreeRoom is left
         * to the caller.
         */
        public void fillFoam(ItemStack stack, int amount) {
            stack.func_77964_b(stack.func_77952_i() + amount);
        }

        /**
         * Room left is 30 minus the damage, so a tank at 26 has 4 left and one at 30 has none.
         */
        public int getFreeRoom(ItemStack stack) {
            return 30 - stack.func_77952_i();
        }
    }

    @Test
    public void cannerFoamModeFillsFromAPelletAndMovesTheContainerOut() {
        TileEntityVacuumCanner canner = place(spot(), Ic2Items.vacuumCanner);
        canner.setStackInSlot(0, battery());
        canner.setStackInSlot(1, new ItemStack(new FoamTank()));
        canner.setStackInSlot(2, StackUtil.copyWithSize(Ic2Items.constructionFoamPellet, 2));
        tick(400);
        assertEquals(26, canner.getStackInSlot(5).func_77952_i());
        assertTrue(canner.getStackInSlot(1).func_190926_b() && canner.getStackInSlot(2).func_190916_E() == 1);
    }

    /** Opens the worktable's GUI with an empty hand and sets the grid cells to the stack. */
    static ContainerIndustrialWorktable openWorktable(BlockPos pos, EntityPlayer player, ItemStack pattern, int... cells) {
        player.func_184611_a(EnumHand.MAIN_HAND, EMPTY);
        player().field_71134_c.processRightClickBlock(player, world, EMPTY, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        ContainerIndustrialWorktable container = (ContainerIndustrialWorktable) player.field_71070_bA;
        player.field_71071_by.func_70437_b(pattern);
        for (int cell : cells) {
            container.func_184996_a(27 + cell, 0, ClickType.PICKUP, player);
        }
        player.field_71071_by.func_70437_b(EMPTY);
        return container;
    }

    @Test
    public void worktableCraftsFromStorageAndRecursivelyWithASavedRecipe() {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        EntityPlayer player = player();
        table.setStackInSlot(0, vanilla("planks", 4));
        // Cells 0, 1, 3 and 4 make a 2x2 square in the three-wide grid. Taking slot 36 must craft
        // one crafting table from the four planks in storage slot 0, leaving that slot empty.
        ContainerIndustrialWorktable container = openWorktable(pos, player, vanilla("planks", 1), 0, 1, 3, 4);
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(has(player.field_71071_by.func_70445_o(), vanilla("crafting_table", 1), 1) && table.getStackInSlot(0).func_190926_b());
        player.field_71071_by.func_70437_b(EMPTY);
        // After event 1, a single log pattern in cell 0 and then event 0, a PICKUP on container
        // slot 39 must store one plank as entry 0 of recipeList.
        table.onNetworkEvent(player, 1, 0);
        container = openWorktable(pos, player, vanilla("log", 1), 0);
        table.onNetworkEvent(player, 0, 0);
        container.func_184996_a(39, 0, ClickType.PICKUP, player);
        assertTrue(StackUtil.isStackEqual(table.recipeList.getStackInSlot(0), vanilla("planks", 1)));
        // The planks pattern is set again, but storage holds only a log, in slot 5. The first take
        // must give nothing. After event 3 with value 1, the same take must craft the table, using
        // the saved log recipe to make planks on the way.
        container = openWorktable(pos, player, vanilla("planks", 1), 0, 1, 3, 4);
        table.setStackInSlot(5, vanilla("log", 1));
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
        table.onNetworkEvent(player, 3, 1);
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(has(player.field_71071_by.func_70445_o(), vanilla("crafting_table", 1), 1));
        player.field_71071_by.func_70437_b(EMPTY);
        // One log gives four planks and the table uses four, so all 27 storage slots must be empty
        // afterwards.
        for (int i = 0; i < 27; i++) {
            assertTrue(table.getStackInSlot(i).func_190926_b());
        }
    }

    @Test
    public void worktableTakesJeiDataAndKeepsRecipesOnMemorySticks() {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        ContainerIndustrialWorktable container = openWorktable(pos, player(), EMPTY);
        // The JEI data is an NBT list named RecipeData whose entries are stack tags with a SlotID.
        // One log at SlotID 0 must make four planks appear in craftingInventory slot 9.
        NBTTagCompound cell = vanilla("log", 1).func_77955_b(new NBTTagCompound());
        cell.func_74768_a("SlotID", 0);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(cell);
        NBTTagCompound data = new NBTTagCompound();
        data.func_74782_a("RecipeData", list);
        table.onJEIData(data);
        assertTrue(has(table.craftingInventory.getStackInSlot(9), vanilla("planks", 1), 4));
        ItemStack stick = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ic2", "memory_stick")));
        // saveRecipe(9) must fail while container slot 37 has no memory stick and succeed once one
        // is there. recipeList slot 9 must show the saved recipe only while the stick sits in slot
        // 37.
        assertFalse(table.saveRecipe(9));
        container.func_75139_a(37).func_75215_d(stick);
        assertTrue(table.saveRecipe(9));
        container.func_75139_a(37).func_75215_d(EMPTY);
        assertTrue(table.recipeList.getStackInSlot(9).func_190926_b());
        container.func_75139_a(37).func_75215_d(stick);
        assertTrue(has(table.recipeList.getStackInSlot(9), vanilla("planks", 1), 4));
    }

    @Test
    public void worktableRestocksAndRefillsFromItsNeighbourAlsoAfterAReload() throws Exception {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable store = place(pos.func_177972_a(EnumFacing.EAST), Ic2Items.industrialWorktable);
        store.setStackInSlot(0, vanilla("planks", 64));
        store.setStackInSlot(1, vanilla("planks", 64));
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        EntityPlayer player = player();
        table.setStackInSlot(0, vanilla("planks", 4));
        ContainerIndustrialWorktable container = openWorktable(pos, player, vanilla("planks", 1), 0, 1, 3, 4);
        // After event 3 with value 0, one craft must leave storage slot 0 at 64 and the east
        // worktable's slot 0 empty. The table used its own four planks and then took all 64 from
        // its neighbour.
        table.onNetworkEvent(player, 3, 0);
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(table.getStackInSlot(0).func_190916_E() == 64 && store.getStackInSlot(0).func_190926_b());
        player.field_71071_by.func_70437_b(EMPTY);
        // After event 5, slot 0 is set to one plank and the table is reloaded. Event 6 must then
        // bring it up to 64 by taking 63 from the store's slot 1, which keeps 1.
        table.onNetworkEvent(player, 5, 0);
        table.setStackInSlot(0, vanilla("planks", 1));
        table = reload(table);
        table.onNetworkEvent(player, 6, 0);
        assertTrue(table.getStackInSlot(0).func_190916_E() == 64 && store.getStackInSlot(1).func_190916_E() == 1);
    }

    @Test
    public void worktableStorageSlotsAllFollowASlotTypeUpgrade() {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        EntityPlayerMP player = player();
        ItemStack upgrade = Ic2Items.slotTypeModifierUpgrade.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, upgrade);
        player.func_70095_a(true);
        // A sneaking right click with the upgrade must write a Data list into the stack's NBT. The
        // test then sets the first entry's Sides byte to a single bit, shifted by UP's
        // func_176745_a value.
        player.field_71134_c.processRightClickBlock(player, world, upgrade, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        StackUtil.getNbtData(upgrade).func_150295_c("Data", 10).func_150305_b(0).func_74774_a("Sides", (byte) (1 << EnumFacing.UP.func_176745_a()));
        table.getHandler().getUpgradeSlots().setStackInSlot(0, upgrade);
        // Placing the upgrade in upgrade slot 0 and calling onSlotChange puts it into effect. Dirt
        // inserted from UP into slot 26, the last of the 27 storage slots, must go in whole, and
        // NORTH must expose no item handler.
        table.getHandler().onSlotChange();
        assertTrue(table.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(26, vanilla("dirt", 1), false).func_190926_b());
        assertTrue(has(table.getStackInSlot(26), vanilla("dirt", 1), 1) && !table.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH));
    }

    /**
     * Stub power source with a buffer of 100000, a rate of 1000 and tier 2. stored starts full,
     * moves with drawPower and addPower, and the test also reads and sets it directly.
     */
    static class Provider extends TileEntity implements IElectrolyzerProvider {
        int stored = 100000;

        public int getStoredEnergy() {
            return this.stored;
        }

        public int getMaxEnergyStorage() {
            return 100000;
        }

        public int getProcessRate() {
            return 1000;
        }

        /**
         * Neither this nor addPower checks bounds, so stored moves by whatever amounts the
         * electrolyzer passes.
         */
        public void drawPower(int amount) {
            this.stored -= amount;
        }

        public void addPower(int amount) {
            this.stored += amount;
        }

        public int getTier() {
            return 2;
        }
    }

    @Test
    public void electrolyzerChargesAndDischargesItsProvider() {
        BlockPos pos = spot();
        TileEntityElectrolyzer electrolyzer = place(pos, Ic2Items.electrolyzer);
        Provider provider = new Provider();
        // The provider is set as the tile one step east before the water cell goes in, so it is in
        // place from the first tick.
        world.func_175690_a(pos.func_177972_a(EnumFacing.EAST), provider);
        electrolyzer.setStackInSlot(0, Ic2Items.waterCell.func_77946_l());
        tick(40);
        // After 40 ticks one water cell has become an electrolyzed cell, and stored has gone from
        // 100000 to 80000, a draw of 20000.
        assertTrue(has(electrolyzer.getStackInSlot(1), Ic2Items.electrolyzedWaterCell, 1) && provider.stored == 80000);
        provider.stored = 0;
        tick(40);
        // With stored reset to 0, 40 more ticks must turn the cell back into a water cell and
        // return 16000 to the provider, less than the 20000 drawn.
        assertTrue(has(electrolyzer.getStackInSlot(0), Ic2Items.waterCell, 1) && provider.stored == 16000);
    }

    @Test
    public void advancedMachinesSpeedUp() {
        TileEntityRotaryMacerator macerator = place(spot(), Ic2Items.rotaryMacerator);
        TileEntityCentrifugalExtractor extractor = place(spot(), Ic2Items.centrifugalExtractor);
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(1, vanilla("iron_ore", 2));
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, vanilla("gravel", 1));
        // At 480 ticks the rotary macerator has made nothing yet. By 580, two ores must give two
        // iron dust with speed over 500. The extractor must turn one gravel into two
        // Items.field_151145_ak in the same span.
        tick(480);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        tick(100);
        assertTrue(has(macerator.getStackInSlot(2), Ic2Items.ironDust, 2) && macerator.speed > 500);
        assertTrue(has(extractor.getStackInSlot(2), new ItemStack(Items.field_151145_ak), 2));
    }

    @Test
    public void singularityCompressorMakesSnowFromAPumpsWater() {
        BlockPos pos = spot();
        BlockPos pumpPos = pos.func_177972_a(EnumFacing.EAST);
        TileEntitySingularityCompressor compressor = place(pos, Ic2Items.singularityCompressor);
        // The type witness lets setStackInSlot be called on the returned tile without a variable
        // to hold it.
        Machines.<TileEntityMachine>place(pumpPos, Ic2Items.pump).setStackInSlot(0, battery());
        // The block set below the pump must be gone by the end, taken by the pump.
        world.func_175656_a(pumpPos.func_177977_b(), Blocks.field_150355_j.func_176223_P());
        tick(40);
        // Inserting one dirt from the top into slot 0 must hand back that one item, so it is
        // refused.
        assertEquals(1, compressor.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, vanilla("dirt", 1), false).func_190916_E());
        compressor.setStackInSlot(0, battery());
        tick(600);
        // After 600 powered ticks, slot 2 must hold one Items.field_151126_ay and the block below
        // the pump must pass func_175623_d.
        assertTrue(has(compressor.getStackInSlot(2), new ItemStack(Items.field_151126_ay), 1) && world.func_175623_d(pumpPos.func_177977_b()));
    }

    @Test
    public void singularityCompressorCompressesByACompressorRecipe() {
        TileEntitySingularityCompressor compressor = place(spot(), Ic2Items.singularityCompressor);
        compressor.setStackInSlot(0, battery());
        compressor.setStackInSlot(1, Ic2Items.uraniumDrop.func_77946_l());
        tick(600);
        // One uranium drop must become one uranium ingot within 600 ticks through a compressor
        // recipe, leaving slot 1 empty.
        assertTrue(has(compressor.getStackInSlot(2), Ic2Items.uraniumIngot, 1) && compressor.getStackInSlot(1).func_190926_b());
    }

    @Test
    public void woodGassersMakeCharcoalAndGasAndFillCells() throws Exception {
        TileEntityWoodGasser gasser = place(spot(), Ic2Items.woodGasser);
        // The plain gasser gets one fuel item in slot 0 and the electric one a battery; both get
        // one log.
        gasser.setStackInSlot(0, new ItemStack(Items.field_151044_h));
        gasser.setStackInSlot(1, vanilla("log", 1));
        TileEntityElectricWoodGasser electric = place(spot(), Ic2Items.electricWoodGasser);
        electric.setStackInSlot(0, battery());
        electric.setStackInSlot(1, vanilla("log", 1));
        tick(80);
        // The plain gasser is reloaded at 80 of its 160 ticks. At 160 it must still be active with
        // 1000 gas and one output of meta 1, so the job survived the reload.
        gasser = reload(gasser);
        tick(80);
        assertTrue(gasser.getActive() && gasser.gasTank.getFluidAmount() == 1000);
        assertTrue(has(gasser.getStackInSlot(2), new ItemStack(Items.field_151044_h, 1, 1), 1));
        gasser.setStackInSlot(2, EMPTY);
        // An empty cell in slot 3 must take all 1000 gas within 10 ticks, becoming one wood gas
        // cell in slot 2.
        gasser.setStackInSlot(3, Ic2Items.emptyCell.func_77946_l());
        tick(10);
        assertTrue(has(gasser.getStackInSlot(2), Ic2Items.woodGasCell, 1) && gasser.gasTank.getFluidAmount() == 0);
        // The electric gasser ran the same 170 ticks and must hold 810 gas and the same meta-1
        // output.
        assertTrue(has(electric.getStackInSlot(2), new ItemStack(Items.field_151044_h, 1, 1), 1) && electric.gasTank.getFluidAmount() == 810);
    }

    @Test
    public void cropAnalyzerScansASeedToLevelFour() {
        TileEntityCropAnalyzer analyzer = place(spot(), Ic2Items.cropAnalyzerBlock);
        analyzer.setStackInSlot(0, battery());
        // A seed of the first crop that Ic2Crops iterates, built with the arguments 1, 1, 1 and 0.
        analyzer.setStackInSlot(1, ItemCropSeed.generateItemStack(Ic2Crops.instance.getCrops().iterator().next(), 1, 1, 1, 0));
        // Tick 999 leaves slot 2 empty with the analyzer active. Tick 1000 moves the seed out,
        // scanned to level 4.
        tick(999);
        assertTrue(analyzer.getStackInSlot(2).func_190926_b() && analyzer.getActive());
        tick(1);
        ItemStack seed = analyzer.getStackInSlot(2);
        assertEquals(4, ((ICropSeed) seed.func_77973_b()).getScannedFromStack(seed));
    }

    /**
     * Stub scanner that starts at fluid layer 3 and accepts every fluid.
     */
    static class Scanner extends Item implements IFluidScannerItem {
        public int startScanningFluidLayer(ItemStack stack) {
            return 3;
        }

        public boolean isValidFluid(ItemStack stack, FluidStack fluid) {
            return true;
        }
    }

    /**
     * Stub neighbour holding a 10000 tank. getCapability returns the tank for whatever capability
     * is asked, so callers must check hasCapability first, which reports only the fluid handler.
     */
    static class Tank extends TileEntity {
        final IC2Tank tank = new IC2Tank(10000);

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(this.tank);
        }
    }

    @Test
    public void rangedPumpLaysPipeFindsWaterFillsTanksAndPullsPipeBack() throws Exception {
        BlockPos pos = spot();
        Tank tank = new Tank();
        world.func_175690_a(pos.func_177972_a(EnumFacing.EAST), tank);
        TileEntityRangedPump pump = place(pos, new ItemStack(Ic2States.rangedPump.func_177230_c(), 1, 13));
        // The pump's own space below stays empty, a fluid block sits two below, and another block
        // sits three below.
        world.func_175698_g(pos.func_177977_b());
        world.func_175656_a(pos.func_177979_c(2), Blocks.field_150355_j.func_176223_P());
        world.func_175656_a(pos.func_177979_c(3), Blocks.field_150348_b.func_176223_P());
        pump.setStackInSlot(0, battery());
        pump.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.miningPipe, 10));
        pump.setStackInSlot(2, new ItemStack(new Scanner()));
        tick(1);
        // After one tick the pump is reloaded, and its saved data must already hold TargetKey. The
        // scanner is then put back in slot 2 before the run goes on.
        pump = reload(pump);
        assertTrue(pump.func_189515_b(new NBTTagCompound()).func_74764_b("TargetKey"));
        pump.setStackInSlot(2, new ItemStack(new Scanner()));
        tick(199);
        // By tick 200 the east tank must hold 1000 of water. Pipe must run at depth 1 with its tip
        // at depth 2, using 2 of the 10 pipes.
        assertTrue(tank.tank.getFluid().getFluid() == FluidRegistry.WATER && tank.tank.getFluidAmount() == 1000);
        assertTrue(BlockMiningPipe.isMiningPipeTip(world.func_180495_p(pos.func_177979_c(2))) && BlockMiningPipe.isMiningPipe(world.func_180495_p(pos.func_177977_b())));
        assertEquals(8, pump.getStackInSlot(1).func_190916_E());
        // Once the scanner is taken out, 160 ticks must clear both pipe positions so that each
        // passes func_175623_d.
        pump.setStackInSlot(2, EMPTY);
        tick(160);
        assertTrue(world.func_175623_d(pos.func_177977_b()) && world.func_175623_d(pos.func_177979_c(2)));
    }

    /**
     * Stub blueprint costing 100 per use with a range of 50. terraform records every position it
     * is called with and returns false only on the first call, so exactly one miss comes first.
     */
    static class Blueprint extends Item implements ITerraformingBP {
        final List<BlockPos> tried = new ArrayList<>();

        public double getConsume(ItemStack stack) {
            return 100;
        }

        public int getRange(ItemStack stack) {
            return 50;
        }

        public boolean canInsert(ItemStack stack, EntityPlayer player, World world, BlockPos pos) {
            return true;
        }

        public boolean terraform(ItemStack stack, World world, BlockPos pos) {
            this.tried.add(pos);
            return this.tried.size() > 1;
        }
    }

    /**
     * The larger absolute difference of the two coordinates read by func_177958_n and
     * func_177952_p. For differences of 3 and -7 it gives 7.
     */
    static int distance(BlockPos a, BlockPos b) {
        return Math.max(Math.abs(a.func_177958_n() - b.func_177958_n()), Math.abs(a.func_177952_p() - b.func_177952_p()));
    }

    @Test
    public void terraformerWidensAfterMissesAndWalksFromItsLastChange() {
        BlockPos pos = spot();
        TileEntityTerraformer terraformer = place(pos, Ic2Items.terraformer);
        Blueprint blueprint = new Blueprint();
        terraformer.injectEnergy(EnumFacing.UP, 1000, 512);
        terraformer.setStackInSlot(0, new ItemStack(blueprint));
        tick(3);
        // Three tries run, the first missing, and 800 of the 1000 injected remain: 100 for each of
        // the two tries that succeeded.
        assertEquals(800, terraformer.energy);
        // The first try lies within 10 of the terraformer and the second, after the miss, within
        // 20. The third lies within 5 of the second, with func_177956_o equal to 64.
        assertTrue(distance(blueprint.tried.get(0), pos) <= 10 && distance(blueprint.tried.get(1), pos) <= 20);
        assertTrue(distance(blueprint.tried.get(2), blueprint.tried.get(1)) <= 5 && blueprint.tried.get(2).func_177956_o() == 64);
    }
}
