/*
 * Resolves item stacks and block states from a string name, optionally refined by a variant, so
 * callers can ask for content without holding direct references to it. Four hash maps hold the
 * data: bare names map to a stack or a state, and name/variant pairs, wrapped in a
 * ResourceLocation, map to a stack or a state. init fills the maps from a fixed table drawn from
 * Ic2Items and Ic2States, with placeholder values for names that have no real counterpart, and the
 * public put methods let other code add or replace entries. getItemStack and getBlockState store a
 * placeholder under any name they miss, so they grow the maps and the key lists, while getItem and
 * getBlock only read. Every put replaces an existing value, so init overwrites placeholders cached
 * by earlier lookups, and later registrations overwrite init's.
 */
package ic2.core.platform.registry;

import com.google.common.base.Strings;

import ic2.api.classic.item.IClassicItemAPI;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Bare-name entries and variant entries live in separate maps. Registering "dust" alone therefore
 * makes no "dust" variant resolvable, and registering a variant does not create the bare name. A
 * caller who passes a non-empty variant is never sent back to the bare-name entry, and the reverse
 * is also true.
 */
public class ItemAPI implements IClassicItemAPI {
    /**
     * Created when the class loads, with all four maps empty. Until init or a public put method
     * runs, lookups on this instance can only find the placeholders that the lookups themselves
     * cached.
     */
    public static ItemAPI instance = new ItemAPI();
    /**
     * Bare name to item stack. Written by the two-argument putItem, by the three-argument
     * putBlock, by putList's base entry, and by getItemStack misses that have no variant. Read by
     * getItemStack, getItem and getItemKeys.
     */
    Map<String, ItemStack> items = new HashMap();
    /**
     * Name/variant location to item stack. Written by the variant form of putItem, by putStack,
     * putState, putList and the private putBlock, by both modular helpers, and by getItemStack
     * misses that carry a variant. getStackKeys lists these keys.
     */
    Map<ResourceLocation, ItemStack> stacks = new HashMap();
    /**
     * Bare name to block state. Written only by the three-argument putBlock and by getBlockState
     * misses that have no variant. Read by getBlockState, getBlock and getBlockKeys.
     */
    Map<String, IBlockState> blocks = new HashMap();
    /**
     * Name/variant location to block state. Written by the private putBlock, by putModularBlock
     * through it, by putState, and by getBlockState misses. The variant form of putItem never
     * writes here, so getBlockState for an item-only pair such as ("boat", "rubber") misses.
     */
    Map<ResourceLocation, IBlockState> states = new HashMap();

    /**
     * The constructor is public, so other instances can exist beside the static one. Their maps
     * are independent of it and start empty until init or the put methods fill them.
     */
    public ItemAPI() {
    }

    /**
     * Returns the stored state object as it is, with no func_77946_l-style step like the one the
     * stack getters apply. On a miss, the placeholder from getAir is written under the key. The
     * key then shows up in getBlockKeys or getStateKeys, and a bare-name miss also becomes visible
     * to getBlock.
     */
    public IBlockState getBlockState(String name, String variant) {
        // A null variant and an empty variant both select the bare-name map. Any other text, even
        // a single space, is treated as a variant and goes through a ResourceLocation key.
        if (Strings.isNullOrEmpty(variant)) {
            // Example: getBlockState("cable", null) finds the bare "cable" entry that init set to
            // Ic2States.copperCable.
            IBlockState state = this.blocks.get(name);
            // HashMap.get returns null both for an absent key and for a key mapped to null. If
            // getAir returns null, that null is stored, and every later call takes this branch
            // again and repeats the store.
            if (state == null) {
                state = this.getAir();
                // This write makes the lookup mutate shared state. Looking up a misspelled name
                // leaves a permanent extra key unless a later putBlock overwrites it.
                this.blocks.put(name, state);
            }

            return state;
        } else {
            // Builds the same key that putBlock and putState build. The name must equal their
            // first argument and the variant their second, so ("cable", "type:gold") finds
            // Ic2States.goldCable.
            ResourceLocation location = new ResourceLocation(name, variant);
            IBlockState state = this.states.get(location);
            // Example miss: ("boat", "rubber") was registered only as an item, so this branch runs
            // and the placeholder state is stored under that location.
            if (state == null) {
                state = this.getAir();
                this.states.put(location, state);
            }

            return state;
        }
    }

    /**
     * Every return passes the stored stack through func_77946_l, in both branches and even for a
     * placeholder just cached, so the map's own entry is never returned directly. Misses follow
     * the same cache-on-miss rule as getBlockState.
     */
    public ItemStack getItemStack(String name, String variant) {
        // Uses the same variant test as getBlockState: null or empty selects the bare-name map,
        // and anything else selects the location map.
        if (Strings.isNullOrEmpty(variant)) {
            // The name is looked up as given, the way the keys are stored.
            ItemStack stack = this.items.get(name);
            // The placeholder is computed at the moment of the miss. If Ic2Items.noUse is still
            // null then, field_190927_a is stored and stays under this name even after noUse is
            // set, until a put replaces it.
            if (stack == null) {
                stack = this.getNoUse();
                this.items.put(name, stack);
            }

            // Example: getItemStack("cell", "") returns func_77946_l of the bare "cell" entry,
            // which init set from Ic2Items.emptyCell.
            return stack.func_77946_l();
        } else {
            // Matches keys written by putItem with a variant, putStack, putBlock and putState with
            // the same name and variant. ("painter", "red") resolves to the stack registered from
            // Ic2Items.redPainter.
            ResourceLocation location = new ResourceLocation(name, variant);
            ItemStack stack = this.stacks.get(location);
            // The bare entry is not consulted here. ("dust", "unknown") misses and caches a
            // placeholder even though "dust" alone is registered.
            if (stack == null) {
                stack = this.getNoUse();
                this.stacks.put(location, stack);
            }

            return stack.func_77946_l();
        }
    }

    /**
     * Read-only counterpart of getBlockState that takes no variant. A miss stores nothing, so
     * repeated misses leave the blocks map and getBlockKeys unchanged.
     */
    public Block getBlock(String name) {
        IBlockState state = this.blocks.get(name);
        // A hit yields func_177230_c of the stored state. A miss calls getAir again and yields
        // func_177230_c of that result, so a miss reflects Ic2States.noUse as it stands at call
        // time.
        return state != null ? state.func_177230_c() : this.getAir().func_177230_c();
    }

    /**
     * Read-only and limited to bare names. A name that init registers only as a variant, such as
     * "rubber" under "crafting", is not found here and gets the placeholder's item instead.
     */
    public Item getItem(String name) {
        ItemStack stack = this.items.get(name);
        // On a miss, func_77973_b is taken from a fresh getNoUse result. That result is
        // field_190927_a whenever Ic2Items.noUse is null at call time.
        return stack != null ? stack.func_77973_b() : this.getNoUse().func_77973_b();
    }

    /**
     * Registers the fixed table in source order. Each put replaces any value already under the
     * same key, so where a key repeats, the later line decides the result. The method reads
     * Ic2Items and Ic2States when it runs, so those must be assigned first, because every put
     * calls func_77946_l on the given stack and a null there throws NullPointerException. Running
     * init again rewrites the same entries, and names that lookups cached stay in the maps.
     */
    public void init() {
        // The pattern repeats throughout: a two-argument call sets what the bare name resolves to,
        // and three-argument calls add variants. Here the bare "boat" and ("boat", "rubber") both
        // give the rubber boat.
        this.putItem("boat", Ic2Items.boatRubber);
        this.putItem("boat", "rubber", Ic2Items.boatRubber);
        this.putItem("boat", "broken_rubber", Ic2Items.boatRubberBroken);
        this.putItem("boat", "carbon", Ic2Items.boatCarbon);
        this.putItem("boat", "electric", Ic2Items.boatElectric);
        // putList writes the bare key and each listed variant with one placeholder stack. For
        // "crushed" that is one bare entry plus seven variant entries.
        this.putList("crushed", Arrays.asList("copper", "gold", "iron", "lead", "silver", "tin", "uranium"), this.getNoUse());
        this.putList("purified", Arrays.asList("copper", "gold", "iron", "lead", "silver", "tin", "uranium"), this.getNoUse());
        // The bare "dust" resolves to the same Ic2Items.ironDust stack as the "iron" variant
        // further down.
        this.putItem("dust", Ic2Items.ironDust);
        this.putItem("dust", "bronze", Ic2Items.bronzeDust);
        this.putItem("dust", "clay", Ic2Items.clayDust);
        this.putItem("dust", "coal", Ic2Items.coalDust);
        this.putItem("dust", "coal_fuel", Ic2Items.hydratedCoalDust);
        this.putItem("dust", "copper", Ic2Items.copperDust);
        this.putItem("dust", "gold", Ic2Items.goldDust);
        this.putItem("dust", "iron", Ic2Items.ironDust);
        this.putItem("dust", "small_iron", Ic2Items.ironDust);
        this.putItem("dust", "obsidian", Ic2Items.obsidianDust);
        this.putItem("dust", "silver", Ic2Items.silverDust);
        this.putItem("dust", "tin", Ic2Items.tinDust);
        // Variants with no real item are still registered, mapped to getNoUse(). Lookups of these
        // names therefore hit instead of caching, and the names appear in getStackKeys. The
        // placeholder is the one in effect when init runs.
        this.putItem("dust", "silicon_dioxide", this.getNoUse());
        this.putItem("dust", "stone", this.getNoUse());
        this.putItem("dust", "sulfur", this.getNoUse());
        this.putItem("dust", "lapis", this.getNoUse());
        this.putItem("dust", "lead", this.getNoUse());
        this.putItem("dust", "lithium", this.getNoUse());
        this.putItem("dust", "diamond", this.getNoUse());
        this.putItem("dust", "small_bronze", this.getNoUse());
        this.putItem("dust", "small_copper", this.getNoUse());
        this.putItem("dust", "small_gold", this.getNoUse());
        this.putItem("dust", "small_lapis", this.getNoUse());
        this.putItem("dust", "small_lead", this.getNoUse());
        this.putItem("dust", "small_lithium", this.getNoUse());
        this.putItem("dust", "small_obsidian", this.getNoUse());
        this.putItem("dust", "small_silver", this.getNoUse());
        this.putItem("dust", "small_sulfur", this.getNoUse());
        this.putItem("dust", "small_tin", this.getNoUse());
        // The bare "ingot" and the "refinedIron" variant resolve to the same refined iron ingot
        // stack.
        this.putItem("ingot", Ic2Items.refinedIronIngot);
        this.putItem("ingot", "refinedIron", Ic2Items.refinedIronIngot);
        this.putItem("ingot", "alloy", Ic2Items.mixedMetalIngot);
        this.putItem("ingot", "bronze", Ic2Items.bronzeIngot);
        this.putItem("ingot", "copper", Ic2Items.copperIngot);
        this.putItem("ingot", "silver", Ic2Items.silverIngot);
        this.putItem("ingot", "tin", Ic2Items.tinIngot);
        this.putItem("ingot", "steel", this.getNoUse());
        this.putItem("ingot", "lead", this.getNoUse());
        // Writes the bare "plate" as a placeholder plus 17 placeholder variants, nine plain and
        // eight dense. "dense_copper" is absent from the list and gets a real stack on the next
        // line.
        this.putList("plate", Arrays.asList("bronze", "copper", "gold", "iron", "lapis", "lead", "obsidian", "steel", "tin", "dense_bronze", "dense_gold", "dense_iron", "dense_lapis", "dense_lead", "dense_obsidian", "dense_steel", "dense_tin"), this.getNoUse());
        this.putItem("plate", "dense_copper", Ic2Items.denseCopperPlate);
        // Eight entries: the bare "casing" and seven variants, all holding the placeholder.
        this.putList("casing", Arrays.asList("bronze", "copper", "gold", "iron", "lead", "steel", "tin"), this.getNoUse());
        // The bare "nuclear" resolves to the single uranium rod, while the variants that follow
        // cover ingots, drops and rods.
        this.putItem("nuclear", Ic2Items.reactorUraniumRodSingle);
        this.putItem("nuclear", "uranium", Ic2Items.uraniumIngot);
        this.putItem("nuclear", "uranium_235", Ic2Items.uraniumDrop);
        this.putItem("nuclear", "uranium_238", Ic2Items.uraniumDrop);
        this.putItem("nuclear", "depleted_uranium", Ic2Items.reactorNearDepletedUraniumRod);
        // The dual and quad depleted entries are built by StackUtil.copyWithSize with 2 and 4 from
        // the same rod stack used for "depleted_uranium". Those counts are the only difference the
        // code shows between the three entries.
        this.putItem("nuclear", "depleted_dual_uranium", StackUtil.copyWithSize(Ic2Items.reactorNearDepletedUraniumRod, 2));
        this.putItem("nuclear", "depleted_quad_uranium", StackUtil.copyWithSize(Ic2Items.reactorNearDepletedUraniumRod, 4));
        this.putItem("nuclear", "isotopic_cell_uranium", Ic2Items.reactorUraniumIsotopicRod);
        this.putItem("nuclear", "enriched_cell_uranium", Ic2Items.reactorReEnrichedUraniumRod);
        this.putItem("nuclear", "redstoneUranium", Ic2Items.redstoneUraniumIngot);
        this.putItem("nuclear", "depleted_redstoneUranium", Ic2Items.reactorNearDepletedRedstoneUraniumRod);
        this.putItem("nuclear", "isotopic_cell_redstoneUranium", Ic2Items.reactorRedstoneUraniumIsotopicRod);
        this.putItem("nuclear", "enriched_cell_redstoneUranium", Ic2Items.reactorReEnrichedRedstoneUraniumRod);
        this.putItem("nuclear", "blazeUranium", Ic2Items.blazeUraniumIngot);
        this.putItem("nuclear", "depleted_blazeUranium", Ic2Items.reactorNearDepletedBlazeUraniumRod);
        this.putItem("nuclear", "isotopic_cell_blazeUranium", Ic2Items.reactorBlazeUraniumIsotopicRod);
        this.putItem("nuclear", "enriched_cell_blazeUranium", Ic2Items.reactorReEnrichedBlazeUraniumRod);
        this.putItem("nuclear", "enderUranium", Ic2Items.enderPearlUraniumIngot);
        this.putItem("nuclear", "depleted_enderUranium", Ic2Items.reactorNearDepletedEnderPearlUraniumRod);
        this.putItem("nuclear", "isotopic_cell_enderUranium", Ic2Items.reactorEnderPearlUraniumIsotopicRod);
        this.putItem("nuclear", "enriched_cell_enderUranium", Ic2Items.reactorReEnrichedEnderPearlUraniumRod);
        this.putItem("nuclear", "netherStarUranium", Ic2Items.netherStarUraniumIngot);
        this.putItem("nuclear", "depleted_netherStarUranium", Ic2Items.reactorNearDepletedNetherStarUraniumRod);
        this.putItem("nuclear", "isotopic_cell_netherStarUranium", Ic2Items.reactorNetherStarUraniumIsotopicRod);
        this.putItem("nuclear", "enriched_cell_netherStarUranium", Ic2Items.reactorReEnrichedNetherStarUraniumRod);
        this.putItem("nuclear", "charcoalUranium", Ic2Items.charcoalUraniumIngot);
        this.putItem("nuclear", "depleted_charcoalUranium", Ic2Items.reactorNearDepletedCharcoalUraniumRod);
        this.putItem("nuclear", "isotopic_cell_charcoalUranium", Ic2Items.reactorCharcoalUraniumIsotopicRod);
        this.putItem("nuclear", "enriched_cell_charcoalUranium", Ic2Items.reactorReEnrichedCharcoalUraniumRod);
        // From here to the end of the nuclear block, the variants exist only as placeholders.
        this.putItem("nuclear", "plutonium", this.getNoUse());
        this.putItem("nuclear", "mox", this.getNoUse());
        this.putItem("nuclear", "small_uranium_235", this.getNoUse());
        this.putItem("nuclear", "small_uranium_238", this.getNoUse());
        this.putItem("nuclear", "small_plutonium", this.getNoUse());
        this.putItem("nuclear", "uranium_pellet", this.getNoUse());
        this.putItem("nuclear", "mox_pellet", this.getNoUse());
        this.putItem("nuclear", "rtg_pellet", this.getNoUse());
        this.putItem("nuclear", "depleted_mox", this.getNoUse());
        this.putItem("nuclear", "depleted_dual_mox", this.getNoUse());
        this.putItem("nuclear", "depleted_quad_mox", this.getNoUse());
        // The bare "misc_resource" and its "iridium_ore" variant resolve to the same iridium ore
        // stack.
        this.putItem("misc_resource", Ic2Items.iridiumOre);
        this.putItem("misc_resource", "iridium_ore", Ic2Items.iridiumOre);
        this.putItem("misc_resource", "matter", Ic2Items.uuMatter);
        this.putItem("misc_resource", "resin", Ic2Items.stickyResin);
        this.putItem("misc_resource", "ashes", this.getNoUse());
        this.putItem("misc_resource", "slag", this.getNoUse());
        this.putItem("misc_resource", "iridium_shard", this.getNoUse());
        // Four entries: the bare "block_cutting_blade" plus three variants, all set to the
        // placeholder.
        this.putList("block_cutting_blade", Arrays.asList("iron", "steel", "diamond"), this.getNoUse());
        // The bare "crafting" and its "rubber" variant both resolve to Ic2Items.rubber.
        this.putItem("crafting", Ic2Items.rubber);
        this.putItem("crafting", "rubber", Ic2Items.rubber);
        this.putItem("crafting", "circuit", Ic2Items.electricCircuit);
        this.putItem("crafting", "advanced_circuit", Ic2Items.advancedCircuit);
        this.putItem("crafting", "alloy", Ic2Items.advancedAlloy);
        this.putItem("crafting", "iridium", Ic2Items.iridiumPlate);
        this.putItem("crafting", "coil", this.getNoUse());
        this.putItem("crafting", "electric_motor", this.getNoUse());
        this.putItem("crafting", "heat_conductor", this.getNoUse());
        this.putItem("crafting", "copper_boiler", this.getNoUse());
        this.putItem("crafting", "fuel_rod", this.getNoUse());
        this.putItem("crafting", "tin_can", Ic2Items.tinCan);
        this.putItem("crafting", "fuel_can", Ic2Items.fuelCan);
        this.putItem("crafting", "fuel_can_full", Ic2Items.fullFuelCan);
        this.putItem("crafting", "small_power_unit", this.getNoUse());
        this.putItem("crafting", "power_unit", this.getNoUse());
        this.putItem("crafting", "carbon_fibre", Ic2Items.carbonFiber);
        this.putItem("crafting", "carbon_mesh", Ic2Items.carbonMesh);
        this.putItem("crafting", "carbon_plate", Ic2Items.carbonPlate);
        this.putItem("crafting", "coal_ball", Ic2Items.coalBall);
        this.putItem("crafting", "coal_block", Ic2Items.compressedCoalBall);
        this.putItem("crafting", "coal_chunk", Ic2Items.coalChunk);
        this.putItem("crafting", "industrial_diamond", Ic2Items.industrialDiamond);
        this.putItem("crafting", "plant_ball", Ic2Items.plantBall);
        this.putItem("crafting", "plant_ball_compressed", Ic2Items.compressedPlantBall);
        this.putItem("crafting", "bio_chaff", this.getNoUse());
        this.putItem("crafting", "compressed_hydrated_coal", Ic2Items.hydratedCoalClump);
        this.putItem("crafting", "scrap", Ic2Items.scrap);
        this.putItem("crafting", "scrap_box", Ic2Items.scrapBox);
        this.putItem("crafting", "scrap_metal", Ic2Items.scrapMetal);
        this.putItem("crafting", "cf_powder", this.getNoUse());
        this.putItem("crafting", "pellet", Ic2Items.constructionFoamPellet);
        this.putItem("crafting", "raw_crystal_memory", this.getNoUse());
        this.putItem("crafting", "iron_shaft", this.getNoUse());
        this.putItem("crafting", "wood_rotor_blade", this.getNoUse());
        this.putItem("crafting", "iron_rotor_blade", this.getNoUse());
        this.putItem("crafting", "steel_rotor_blade", this.getNoUse());
        this.putItem("crafting", "carbon_rotor_blade", this.getNoUse());
        this.putItem("crafting", "steam_turbine_blade", this.getNoUse());
        this.putItem("crafting", "steam_turbine", this.getNoUse());
        this.putItem("crafting", "scrap_metal_chunk", Ic2Items.scrapMetalChunk);
        this.putItem("crafting", "scrap_metal_blade", Ic2Items.scrapMetalBlade);
        this.putItem("crafting", "obsidian_blade_raw", Ic2Items.rawObsidianBlade);
        this.putItem("crafting", "obsidian_blade", Ic2Items.obsidianBlade);
        // Only the bare name is registered, with a placeholder. Any variant lookup under
        // "crystal_memory" misses and caches.
        this.putItem("crystal_memory", this.getNoUse());
        this.putItem("upgrade_kit", Ic2Items.mfsuUpgradeKid);
        this.putItem("upgrade_kit", "mfsu", Ic2Items.mfsuUpgradeKid);
        // The bare "crop_res" and its "coffee_beans" variant both resolve to the coffee beans
        // stack.
        this.putItem("crop_res", Ic2Items.coffeeBeans);
        this.putItem("crop_res", "coffee_beans", Ic2Items.coffeeBeans);
        this.putItem("crop_res", "coffee_powder", Ic2Items.coffeePowder);
        this.putItem("crop_res", "fertilizer", Ic2Items.fertilizer);
        this.putItem("crop_res", "fertilizer_overgrowth", Ic2Items.overgrowthFertilizer);
        this.putItem("crop_res", "grin_powder", Ic2Items.grinPowder);
        this.putItem("crop_res", "hops", Ic2Items.hops);
        this.putItem("crop_res", "tea", Ic2Items.teaLeaf);
        this.putItem("crop_res", "cropSeed", Ic2Items.cropSeed);
        this.putItem("crop_res", "weed", this.getNoUse());
        // From here on, many names get only a bare entry. A getItemStack call that adds a variant
        // to one of them finds nothing and caches a placeholder.
        this.putItem("terra_wart", Ic2Items.terraWart);
        this.putItem("flour", Ic2Items.flour);
        this.putItem("re_battery", Ic2Items.battery);
        this.putItem("advanced_re_battery", this.getNoUse());
        this.putItem("energy_crystal", Ic2Items.energyCrystal);
        this.putItem("lapotron_crystal", Ic2Items.lapotronCrystal);
        this.putItem("single_use_battery", Ic2Items.suBattery);
        // Registered with the same Ic2Items.battery stack as "re_battery", so the two names yield
        // equal results.
        this.putItem("charging_re_battery", Ic2Items.battery);
        this.putItem("advanced_charging_re_battery", this.getNoUse());
        this.putItem("charging_energy_crystal", this.getNoUse());
        this.putItem("charging_lapotron_crystal", this.getNoUse());
        // The reactor component names in this run each map to one stack with no variants.
        this.putItem("heat_storage", Ic2Items.reactorCoolantCellSimple);
        this.putItem("tri_heat_storage", Ic2Items.reactorCoolantCellTriple);
        this.putItem("hex_heat_storage", Ic2Items.reactorCoolantCellSix);
        this.putItem("plating", Ic2Items.reactorPlating);
        this.putItem("heat_plating", Ic2Items.reactorPlatingHeat);
        this.putItem("containment_plating", Ic2Items.reactorPlatingExplosive);
        this.putItem("heat_pack", Ic2Items.reactorHeatPack);
        this.putItem("heat_exchanger", Ic2Items.reactorHeatSwitch);
        this.putItem("reactor_heat_exchanger", Ic2Items.reactorHeatSwitchCore);
        this.putItem("component_heat_exchanger", Ic2Items.reactorHeatSwitchGold);
        this.putItem("advanced_heat_exchanger", Ic2Items.reactorHeatSwitchDiamond);
        this.putItem("component_heat_vent", Ic2Items.reactorVentSpread);
        this.putItem("heat_vent", Ic2Items.reactorVent);
        this.putItem("reactor_heat_vent", Ic2Items.reactorVentCore);
        this.putItem("overclocked_heat_vent", Ic2Items.reactorVentGold);
        this.putItem("advanced_heat_vent", Ic2Items.reactorVentDiamond);
        this.putItem("steam_vent", Ic2Items.reactorSteamVent);
        this.putItem("reactor_steam_vent", Ic2Items.reactorSteamVentCore);
        this.putItem("overclocked_steam_vent", Ic2Items.reactorSteamVentGold);
        this.putItem("advanced_steam_vent", Ic2Items.reactorSteamVentDiamond);
        this.putItem("electric_vent", Ic2Items.reactorElectricVent);
        this.putItem("reactor_electric_vent", Ic2Items.reactorElectricVentCore);
        this.putItem("overclocked_electric_vent", Ic2Items.reactorElectricVentGold);
        this.putItem("advanced_electric_vent", Ic2Items.reactorElectricVentDiamond);
        this.putItem("neutron_reflector", Ic2Items.reactorReflector);
        this.putItem("thick_neutron_reflector", Ic2Items.reactorReflectorThick);
        this.putItem("iridium_neutron_reflector", Ic2Items.reactorReflectorIridium);
        this.putItem("rsh_condensator", Ic2Items.reactorCondensator);
        this.putItem("lzh_condensator", Ic2Items.reactorCondensatorLap);
        // Fuel rods are registered as single, dual and quad triplets per fuel, each triplet under
        // three distinct bare names.
        this.putItem("redstoneUranium_fuel_rod", Ic2Items.reactorRedstoneUraniumRodSingle);
        this.putItem("dual_redstoneUranium_fuel_rod", Ic2Items.reactorRedstoneUraniumRodDual);
        this.putItem("quad_redstoneUranium_fuel_rod", Ic2Items.reactorRedstoneUraniumRodQuad);
        this.putItem("blazeUranium_fuel_rod", Ic2Items.reactorBlazeUraniumRodSingle);
        this.putItem("dual_blazeUranium_fuel_rod", Ic2Items.reactorBlazeUraniumRodDual);
        this.putItem("quad_blazeUranium_fuel_rod", Ic2Items.reactorBlazeUraniumRodQuad);
        this.putItem("enderUranium_fuel_rod", Ic2Items.reactorEnderPearlUraniumRodSingle);
        this.putItem("dual_enderUranium_fuel_rod", Ic2Items.reactorEnderPearlUraniumRodDual);
        this.putItem("quad_enderUranium_fuel_rod", Ic2Items.reactorEnderPearlUraniumRodQuad);
        this.putItem("netherStarUranium_fuel_rod", Ic2Items.reactorNetherStarUraniumRodSingle);
        this.putItem("dual_netherStarUranium_fuel_rod", Ic2Items.reactorNetherStarUraniumRodDual);
        this.putItem("quad_netherStarUranium_fuel_rod", Ic2Items.reactorNetherStarUraniumRodQuad);
        this.putItem("charcoalUranium_fuel_rod", Ic2Items.reactorCharcoalUraniumRodSingle);
        this.putItem("dual_charcoalUranium_fuel_rod", Ic2Items.reactorCharcoalUraniumRodDual);
        this.putItem("quad_charcoalUranium_fuel_rod", Ic2Items.reactorCharcoalUraniumRodQuad);
        // The mox and lithium rod names are placeholders.
        this.putItem("mox_fuel_rod", this.getNoUse());
        this.putItem("dual_mox_fuel_rod", this.getNoUse());
        this.putItem("quad_mox_fuel_rod", this.getNoUse());
        this.putItem("lithium_fuel_rod", this.getNoUse());
        // The bare "tfbp" and its "blank" variant resolve to the same Ic2Items.tfbp stack.
        this.putItem("tfbp", Ic2Items.tfbp);
        this.putItem("tfbp", "blank", Ic2Items.tfbp);
        this.putItem("tfbp", "chilling", Ic2Items.tfbpChilling);
        this.putItem("tfbp", "cultivation", Ic2Items.tfbpCultivation);
        this.putItem("tfbp", "desertification", Ic2Items.tfbpDesertification);
        this.putItem("tfbp", "flatification", Ic2Items.tfbpFlatificator);
        this.putItem("tfbp", "irrigation", Ic2Items.tfbpIrrigation);
        this.putItem("tfbp", "mushroom", Ic2Items.tfbpMushroom);
        this.putItem("tfbp", "biome_blank", Ic2Items.tfbpBiome);
        this.putItem("tfbp", "biome_chilling", Ic2Items.tfbpBiomeChilling);
        this.putItem("tfbp", "biome_cultivation", Ic2Items.tfbpBiomeCultivation);
        this.putItem("tfbp", "biome_desertification", Ic2Items.tfbpBiomeDesertification);
        this.putItem("tfbp", "biome_undergrowth", Ic2Items.tfbpBiomeUndergrowth);
        this.putItem("tfbp", "biome_irrigation", Ic2Items.tfbpBiomeIrrigation);
        this.putItem("tfbp", "biome_mushroom", Ic2Items.tfbpBiomeMushroom);
        // The bronze tool names are bare entries only.
        this.putItem("bronze_axe", Ic2Items.bronzeAxe);
        this.putItem("bronze_hoe", Ic2Items.bronzeHoe);
        this.putItem("bronze_pickaxe", Ic2Items.bronzePickaxe);
        this.putItem("bronze_shovel", Ic2Items.bronzeShovel);
        this.putItem("bronze_sword", Ic2Items.bronzeSword);
        this.putItem("containment_box", this.getNoUse());
        this.putItem("cutter", Ic2Items.cutter);
        this.putItem("debug_item", Ic2Items.debugItem);
        this.putItem("foam_sprayer", Ic2Items.cfSprayer);
        this.putItem("foam_sprayer_electric", Ic2Items.electricCfSprayer);
        this.putItem("forge_hammer", this.getNoUse());
        this.putItem("frequency_transmitter", Ic2Items.frequencyTransmitter);
        this.putItem("meter", Ic2Items.euReader);
        this.putItem("tool_box", Ic2Items.toolBox);
        this.putItem("carbon_box", Ic2Items.carbonBox);
        this.putItem("iridium_box", Ic2Items.iridiumBox);
        this.putItem("treetap", Ic2Items.treeTap);
        this.putItem("wrench", Ic2Items.wrench);
        this.putItem("booze_mug", Ic2Items.mugBooze);
        // The bare "mug" and its "empty" variant both give the empty mug.
        this.putItem("mug", Ic2Items.emptyMug);
        this.putItem("mug", "empty", Ic2Items.emptyMug);
        this.putItem("mug", "cold_coffee", Ic2Items.coldCoffee);
        this.putItem("mug", "dark_coffee", Ic2Items.darkCoffee);
        this.putItem("mug", "coffee", Ic2Items.coffee);
        this.putItem("mug", "cold_tea", Ic2Items.coldTea);
        this.putItem("mug", "dark_tea", Ic2Items.blackTea);
        this.putItem("mug", "tea", Ic2Items.tea);
        this.putItem("mug", "ice_tea", Ic2Items.iceTea);
        this.putItem("cropnalyzer", Ic2Items.cropAnalyzer);
        this.putItem("weeding_trowel", this.getNoUse());
        // The scanner names are all bare entries, each pointing at its own stack.
        this.putItem("scanner", Ic2Items.scanner);
        this.putItem("advanced_scanner", Ic2Items.advScanner);
        this.putItem("ranged_scanner", Ic2Items.rangedODScanner);
        this.putItem("advanced_ranged_scanner", Ic2Items.rangedOVScanner);
        this.putItem("bigRanged_scanner", Ic2Items.bigRangedODScanner);
        this.putItem("advanced_bigRanged_scanner", Ic2Items.bigRangedOVScanner);
        this.putItem("low_oreValue_scanner", Ic2Items.lowOVDScanner);
        this.putItem("med_oreValue_scanner", Ic2Items.medOVDScanner);
        this.putItem("big_oreValue_scanner", Ic2Items.bigOVDScanner);
        this.putItem("setted_oreValue_scanner", Ic2Items.settedOVDScanner);
        this.putItem("quarry_scanner", Ic2Items.quarryScanner);
        this.putItem("chainsaw", Ic2Items.chainSaw);
        this.putItem("drill", Ic2Items.electricDrill);
        this.putItem("diamond_drill", Ic2Items.diamondDrill);
        this.putItem("electric_hoe", Ic2Items.electricHoe);
        this.putItem("electric_treetap", Ic2Items.electricTreeTap);
        this.putItem("electric_wrench", Ic2Items.electricWrench);
        this.putItem("iridium_drill", this.getNoUse());
        this.putItem("mining_laser", Ic2Items.miningLaser);
        this.putItem("nano_saber", Ic2Items.nanoSaber);
        this.putItem("obscurator", Ic2Items.obscurator);
        this.putItem("wind_meter", this.getNoUse());
        // The bare "painter" gives the plain painter, and the sixteen colour names follow as
        // variants.
        this.putItem("painter", Ic2Items.painter);
        this.putItem("painter", "black", Ic2Items.blackPainter);
        this.putItem("painter", "blue", Ic2Items.bluePainter);
        this.putItem("painter", "brown", Ic2Items.brownPainter);
        this.putItem("painter", "cyan", Ic2Items.cyanPainter);
        this.putItem("painter", "gray", Ic2Items.darkGreyPainter);
        this.putItem("painter", "green", Ic2Items.greenPainter);
        this.putItem("painter", "light_blue", Ic2Items.cloudPainter);
        this.putItem("painter", "light_gray", Ic2Items.lightGreyPainter);
        this.putItem("painter", "lime", Ic2Items.limePainter);
        this.putItem("painter", "magenta", Ic2Items.magentaPainter);
        this.putItem("painter", "orange", Ic2Items.orangePainter);
        this.putItem("painter", "pink", Ic2Items.pinkPainter);
        this.putItem("painter", "purple", Ic2Items.purplePainter);
        this.putItem("painter", "red", Ic2Items.redPainter);
        this.putItem("painter", "white", Ic2Items.whitePainter);
        this.putItem("painter", "yellow", Ic2Items.yellowPainter);
        // The bare "cell" and its "empty" variant both give the empty cell.
        this.putItem("cell", Ic2Items.emptyCell);
        this.putItem("cell", "empty", Ic2Items.emptyCell);
        this.putItem("cell", "water", Ic2Items.waterCell);
        this.putItem("cell", "lava", Ic2Items.lavaCell);
        this.putItem("cell", "air", Ic2Items.airCell);
        this.putItem("cell", "coal_fuel", Ic2Items.coalFuelCell);
        this.putItem("cell", "hydrated_coal_fuel", Ic2Items.hydratedCoalCell);
        this.putItem("cell", "bio", Ic2Items.bioCell);
        this.putItem("cell", "bio_fuel", Ic2Items.bioFuelCell);
        this.putItem("cell", "electrolyzed", Ic2Items.electrolyzedWaterCell);
        this.putItem("cell", "hydration", Ic2Items.hydrationCell);
        // Nineteen entries in total: the bare "fluid_cell" plus eighteen variants, all holding the
        // placeholder.
        this.putList("fluid_cell", Arrays.asList("ic2air", "ic2biogas", "ic2biomass", "ic2construction_foam", "ic2coolant", "ic2distilled_water", "ic2heavy_water", "ic2hot_coolant", "ic2hot_water", "ic2hydrogen", "ic2oxygen", "ic2pahoehoe_lava", "ic2steam", "ic2superheated_steam", "ic2uu_matter", "ic2weed_ex", "lava", "water"), this.getNoUse());
        // The bare "upgrade" resolves to the overclocker, the same stack as its "overclocker"
        // variant.
        this.putItem("upgrade", Ic2Items.overClockerUpgrade);
        this.putItem("upgrade", "overclocker", Ic2Items.overClockerUpgrade);
        this.putItem("upgrade", "transformer", Ic2Items.transformerUpgrade);
        this.putItem("upgrade", "energy_storage", Ic2Items.energyStorageUpgrade);
        this.putItem("upgrade", "redstone_inverter", Ic2Items.redstoneIUpgrade);
        this.putItem("upgrade", "ejector", this.getNoUse());
        this.putItem("upgrade", "pulling", this.getNoUse());
        this.putItem("upgrade", "fluid_ejector", this.getNoUse());
        this.putItem("upgrade", "energy_multiplier", Ic2Items.energyMultiplierUpgrade);
        this.putItem("upgrade", "redstone_sensitivty", Ic2Items.redstoneSUpgrade);
        this.putItem("upgrade", "import_basic", Ic2Items.importBasicUpgrade);
        this.putItem("upgrade", "import", Ic2Items.importUpgrade);
        this.putItem("upgrade", "export_basic", Ic2Items.exportBasicUpgrade);
        this.putItem("upgrade", "export", Ic2Items.exportUpgrade);
        this.putItem("upgrade", "muffler", Ic2Items.mufflerUpgrade);
        this.putItem("upgrade", "mute", Ic2Items.muteUpgrade);
        this.putItem("upgrade", "exp", Ic2Items.expCollectorUpgrade);
        this.putItem("upgrade", "efficency", Ic2Items.efficencyUpgrade);
        this.putItem("upgrade", "loudness", Ic2Items.loudnessUpgrade);
        this.putItem("upgrade", "creative", Ic2Items.creativeUpgrade);
        this.putItem("upgrade", "export_RoundRobin", Ic2Items.roundRobinExport);
        this.putItem("upgrade", "slowdown", Ic2Items.slowdownUpgrade);
        this.putItem("upgrade", "filtered_import_basic", Ic2Items.filteredImportBasicUpgrade);
        this.putItem("upgrade", "filtered_import", Ic2Items.filteredImportUpgrade);
        this.putItem("upgrade", "filtered_export_basic", Ic2Items.filteredExportBasicUpgrade);
        this.putItem("upgrade", "filtered_export", Ic2Items.filteredExportUpgrade);
        this.putItem("upgrade", "fluid_import_basic", Ic2Items.basicFluidImportUpgrade);
        this.putItem("upgrade", "fluid_import", Ic2Items.fluidImportUpgrade);
        this.putItem("upgrade", "fluid_filtered_import_basic", Ic2Items.filteredBasicFluidImportUpgrade);
        this.putItem("upgrade", "fluid_filtered_import", Ic2Items.filteredFluidImportUpgrade);
        this.putItem("upgrade", "fluid_export_basic", Ic2Items.basicFluidExportUpgrade);
        this.putItem("upgrade", "fluid_export", Ic2Items.fluidExportUpgrade);
        this.putItem("upgrade", "fluid_filtered_export_basic", Ic2Items.filteredBasicFluidExportUpgrade);
        this.putItem("upgrade", "fluid_filtered_export", Ic2Items.filteredFluidExportUpgrade);
        this.putItem("upgrade", "reactor_track", Ic2Items.reactorTrackUpgrade);
        this.putItem("upgrade", "cobble_gen", Ic2Items.cobbleGenUpgrade);
        this.putItem("upgrade", "crafting", Ic2Items.craftingUpgrade);
        this.putItem("upgrade", "quantum_overclocker", Ic2Items.quantumOverclockerUpgrade);
        this.putItem("upgrade", "sawblade_efficient", Ic2Items.efficientSawBladeUpgrade);
        this.putItem("upgrade", "sawblade_durable", Ic2Items.durabileSawBladeUpgrade);
        this.putItem("upgrade", "creative", Ic2Items.creativeUpgrade);
        // The bare "padupgrade" resolves to the same stack as its "kid_crystal" variant.
        this.putItem("padupgrade", Ic2Items.crystalUpgradeKid);
        this.putItem("padupgrade", "kid_crystal", Ic2Items.crystalUpgradeKid);
        this.putItem("padupgrade", "kid_lapotronic", Ic2Items.lapotronicUpgradeKid);
        this.putItem("padupgrade", "kid_fission", Ic2Items.fissionUpgradeKid);
        this.putItem("padupgrade", "damage", Ic2Items.padUpgradeDamage);
        this.putItem("padupgrade", "drain", Ic2Items.padUpgradeDrain);
        this.putItem("padupgrade", "proximity", Ic2Items.padUpgradeProximity);
        this.putItem("padupgrade", "wide", Ic2Items.padUpgradeWideBand);
        this.putItem("padupgrade", "armor", Ic2Items.padUpgradeArmorPriorty);
        this.putItem("padupgrade", "field_basic", Ic2Items.padUpgradeBasicFieldUpgrade);
        this.putItem("padupgrade", "field_normal", Ic2Items.padUpgradeFieldUpgrade);
        this.putItem("padupgrade", "field_advanced", Ic2Items.padUpgradeAdvFieldUpgrade);
        // The bare "invUpgrade" resolves to the same stack as its "automation" variant.
        this.putItem("invUpgrade", Ic2Items.automationUpgrade);
        this.putItem("invUpgrade", "automation", Ic2Items.automationUpgrade);
        this.putItem("invUpgrade", "sideAccess", Ic2Items.sideAccessUpgrade);
        this.putItem("invUpgrade", "rotation", Ic2Items.rotationDissablerUpgrade);
        this.putItem("invUpgrade", "slotType", Ic2Items.slotTypeModifierUpgrade);
        this.putItem("invUpgrade", "slotAccess", Ic2Items.slotAccessModifierUpgrade);
        this.putItem("invUpgrade", "slotSideAccess", Ic2Items.slotSideUpgrade);
        // The armour and pack names below are bare entries.
        this.putItem("energy_pack", Ic2Items.batPack);
        this.putItem("lappack", Ic2Items.lapPack);
        this.putItem("advanced_batpack", this.getNoUse());
        this.putItem("alloy_chestplate", Ic2Items.compositeChest);
        this.putItem("alloy_boots", Ic2Items.compositeBoots);
        this.putItem("alloy_leggings", Ic2Items.compositeLeggings);
        this.putItem("alloy_helmet", Ic2Items.compositeHelmet);
        this.putItem("bronze_chestplate", Ic2Items.bronzeChest);
        this.putItem("bronze_boots", Ic2Items.bronzeBoots);
        this.putItem("bronze_leggings", Ic2Items.bronzeLeggings);
        this.putItem("bronze_helmet", Ic2Items.bronzeHelmet);
        this.putItem("hazmat_chestplate", Ic2Items.hazmatChest);
        this.putItem("rubber_boots", Ic2Items.hazmatBoots);
        this.putItem("hazmat_leggings", Ic2Items.hazmatLeggings);
        this.putItem("hazmat_helmet", Ic2Items.hazmatHelmet);
        this.putItem("cf_pack", Ic2Items.cfPack);
        this.putItem("jetpack", Ic2Items.jetpack);
        this.putItem("jetpack_electric", Ic2Items.electricJetpack);
        this.putItem("jetpack_nuclear", Ic2Items.nuclearJetpack);
        this.putItem("jetpack_compact_electric", Ic2Items.compactedElectricJetpack);
        this.putItem("jetpack_compact_nuclear", Ic2Items.compactedNuclearJetpack);
        this.putItem("nano_chestplate", Ic2Items.nanoChest);
        this.putItem("nano_boots", Ic2Items.nanoBoots);
        this.putItem("nano_leggings", Ic2Items.nanoLeggings);
        this.putItem("nano_helmet", Ic2Items.nanoHelmet);
        this.putItem("quantum_chestplate", Ic2Items.quantumChest);
        this.putItem("quantum_boots", Ic2Items.quantumBoots);
        this.putItem("quantum_leggings", Ic2Items.quantumLeggings);
        this.putItem("quantum_helmet", Ic2Items.quantumHelmet);
        this.putItem("quantum_jetpack", Ic2Items.quantumJetplate);
        this.putItem("nightvision_goggles", Ic2Items.nightVisionGoggles);
        this.putItem("solar_helmet", Ic2Items.solarHelmet);
        this.putItem("adv_solar_helmet", Ic2Items.advSolarHelmet);
        this.putItem("static_boots", Ic2Items.staticBoots);
        this.putItem("filled_tin_can", Ic2Items.filledTinCan);
        this.putItem("rotor_wood", this.getNoUse());
        this.putItem("rotor_iron", this.getNoUse());
        this.putItem("rotor_carbon", this.getNoUse());
        this.putItem("rotor_steel", this.getNoUse());
        // The bare "coin" and its "normal" variant give the same stack.
        this.putItem("coin", Ic2Items.industrialCoin);
        this.putItem("coin", "normal", Ic2Items.industrialCoin);
        // From here, putBlock writes a state and a stack under the same key, so getBlockState and
        // getItemStack agree for each name or name/variant pair. The bare "te" gives
        // Ic2States.machine and Ic2Items.machine.
        this.putBlock("te", Ic2States.machine, Ic2Items.machine);
        this.putBlock("te", "itnt", Ic2States.industrialTNT, Ic2Items.industrialTNT);
        this.putBlock("te", "nuke", Ic2States.nuke, Ic2Items.nuke);
        this.putBlock("te", "generator", Ic2States.generator, Ic2Items.generator);
        this.putBlock("te", "geo_generator", Ic2States.geothermalGenerator, Ic2Items.geothermalGenerator);
        // Placeholder pairs from getAir and getNoUse fill both variant maps. Such names therefore
        // hit in both getters and appear in getStackKeys and getStateKeys.
        this.putBlock("te", "kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "rt_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "semifluid_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "solar_generator", Ic2States.solarPanel, Ic2Items.solarPanel);
        this.putBlock("te", "solar_generator_lv", Ic2States.lvSolarPanel, Ic2Items.lvSolarPanel);
        this.putBlock("te", "solar_generator_mv", Ic2States.mvSolarPanel, Ic2Items.mvSolarPanel);
        this.putBlock("te", "solar_generator_hv", Ic2States.hvSolarPanel, Ic2Items.hvSolarPanel);
        this.putBlock("te", "water_generator", Ic2States.waterMill, Ic2Items.waterMill);
        this.putBlock("te", "water_generator_lv", Ic2States.lvWaterMill, Ic2Items.lvWaterMill);
        this.putBlock("te", "water_generator_mv", Ic2States.mvWaterMill, Ic2Items.mvWaterMill);
        this.putBlock("te", "water_generator_hv", Ic2States.hvWaterMill, Ic2Items.hvWaterMill);
        this.putBlock("te", "basic_steam_turbine", Ic2States.basicTurbine, Ic2Items.basicTurbine);
        this.putBlock("te", "electric_heat_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "fluid_heat_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "rt_heat_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "solid_heat_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "electric_kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "manual_kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "steam_kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "stirling_kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "water_kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "wind_kinetic_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "nuclear_reactor", Ic2States.nuclearReactor, Ic2Items.nuclearReactor);
        this.putBlock("te", "steam_reactor", Ic2States.steamReactor, Ic2Items.steamReactor);
        this.putBlock("te", "reactor_access_hatch", this.getAir(), this.getNoUse());
        this.putBlock("te", "reactor_chamber", Ic2States.reactorChamber, Ic2Items.reactorChamber);
        this.putBlock("te", "steam_reactor_chamber", Ic2States.steamReactorChamber, Ic2Items.steamReactorChamber);
        this.putBlock("te", "reactor_fluid_port", this.getAir(), this.getNoUse());
        this.putBlock("te", "reactor_redstone_port", this.getAir(), this.getNoUse());
        this.putBlock("te", "condenser", this.getAir(), this.getNoUse());
        this.putBlock("te", "fluid_bottler", this.getAir(), this.getNoUse());
        this.putBlock("te", "fluid_distributor", this.getAir(), this.getNoUse());
        this.putBlock("te", "fluid_regulator", this.getAir(), this.getNoUse());
        this.putBlock("te", "liquid_heat_exchanger", this.getAir(), this.getNoUse());
        this.putBlock("te", "pump", Ic2States.pump, Ic2Items.pump);
        this.putBlock("te", "solar_distiller", this.getAir(), this.getNoUse());
        this.putBlock("te", "steam_generator", this.getAir(), this.getNoUse());
        this.putBlock("te", "item_buffer", this.getAir(), this.getNoUse());
        this.putBlock("te", "luminator_flat", Ic2States.luminator, Ic2Items.luminator);
        this.putBlock("te", "luminator_multipart", Ic2States.luminatorMultipart, Ic2Items.luminatorMultipart);
        this.putBlock("te", "magnetizer", Ic2States.magnetizer, Ic2Items.magnetizer);
        this.putBlock("te", "teleporter", Ic2States.teleporter, Ic2Items.teleporter);
        this.putBlock("te", "terraformer", Ic2States.terraformer, Ic2Items.terraformer);
        this.putBlock("te", "tesla_coil", Ic2States.teslaCoil, Ic2Items.teslaCoil);
        this.putBlock("te", "canner", Ic2States.canner, Ic2Items.canner);
        this.putBlock("te", "compressor", Ic2States.compressor, Ic2Items.compressor);
        this.putBlock("te", "electric_furnace", Ic2States.electroFurnace, Ic2Items.electroFurnace);
        this.putBlock("te", "extractor", Ic2States.extractor, Ic2Items.extractor);
        this.putBlock("te", "iron_furnace", Ic2States.ironFurnace, Ic2Items.ironFurnace);
        this.putBlock("te", "macerator", Ic2States.macerator, Ic2Items.macerator);
        this.putBlock("te", "recycler", Ic2States.recycler, Ic2Items.recycler);
        this.putBlock("te", "solid_canner", this.getAir(), this.getNoUse());
        this.putBlock("te", "blast_furnace", this.getAir(), this.getNoUse());
        this.putBlock("te", "block_cutter", this.getAir(), this.getNoUse());
        this.putBlock("te", "centrifuge", this.getAir(), this.getNoUse());
        this.putBlock("te", "fermenter", this.getAir(), this.getNoUse());
        this.putBlock("te", "induction_furnace", Ic2States.inductionFurnace, Ic2Items.inductionFurnace);
        this.putBlock("te", "metal_former", this.getAir(), this.getNoUse());
        this.putBlock("te", "ore_washing_plant", this.getAir(), this.getNoUse());
        this.putBlock("te", "advanced_miner", this.getAir(), this.getNoUse());
        this.putBlock("te", "crop_harvester", Ic2States.cropHarvester, Ic2Items.cropHarvester);
        this.putBlock("te", "cropmatron", Ic2States.cropmatron, Ic2Items.cropmatron);
        this.putBlock("te", "miner", Ic2States.miner, Ic2Items.miner);
        this.putBlock("te", "matter_generator", Ic2States.massfabricator, Ic2Items.massfabricator);
        this.putBlock("te", "pattern_storage", this.getAir(), this.getNoUse());
        this.putBlock("te", "replicator", this.getAir(), this.getNoUse());
        this.putBlock("te", "scanner", this.getAir(), this.getNoUse());
        this.putBlock("te", "trade_o_mat", Ic2States.tradeOMat, Ic2Items.tradeOMat);
        this.putBlock("te", "fluid_o_mat", Ic2States.fluidOMat, Ic2Items.fluidOMat);
        this.putBlock("te", "energy_o_mat", Ic2States.energyOMat, Ic2Items.energyOMat);
        this.putBlock("te", "personal_chest", Ic2States.personalSafe, Ic2Items.personalSafe);
        this.putBlock("te", "personal_tank", Ic2States.personalTank, Ic2Items.personalTank);
        this.putBlock("te", "personal_energystorage", Ic2States.personalEnergyStorage, Ic2Items.personalEnergyStorage);
        // The personal_* entries share one state but carry different stacks. getBlockState cannot
        // tell them apart, while getItemStack can.
        this.putBlock("te", "personal_batbox", Ic2States.personalEnergyStorage, Ic2Items.personalEnergyStorageBatBox);
        this.putBlock("te", "personal_mfe", Ic2States.personalEnergyStorage, Ic2Items.personalEnergyStorageMFE);
        this.putBlock("te", "personal_mfsu", Ic2States.personalEnergyStorage, Ic2Items.personalEnergyStorageMFSU);
        this.putBlock("te", "chargepad_batbox", this.getAir(), this.getNoUse());
        this.putBlock("te", "chargepad_cesu", this.getAir(), this.getNoUse());
        this.putBlock("te", "chargepad_mfe", this.getAir(), this.getNoUse());
        this.putBlock("te", "chargepad_mfsu", this.getAir(), this.getNoUse());
        this.putBlock("te", "chargepad_mfsu", this.getAir(), this.getNoUse());
        this.putBlock("te", "batbox", Ic2States.batBox, Ic2Items.batBox);
        this.putBlock("te", "cesu", this.getAir(), this.getNoUse());
        this.putBlock("te", "mfe", Ic2States.mfe, Ic2Items.mfe);
        this.putBlock("te", "mfsu", Ic2States.mfsu, Ic2Items.mfsu);
        this.putBlock("te", "batteryStation", Ic2States.batteryStation, Ic2Items.batteryStation);
        this.putBlock("te", "creativeStorage", Ic2States.creativeEnergyStorage, Ic2Items.creativeEnergyStorage);
        this.putBlock("te", "electrolyzer", Ic2States.electrolyzer, Ic2Items.electrolyzer);
        this.putBlock("te", "lv_transformer", Ic2States.transformerLV, Ic2Items.transformerLV);
        this.putBlock("te", "mv_transformer", Ic2States.transformerMV, Ic2Items.transformerMV);
        this.putBlock("te", "hv_transformer", Ic2States.transformerHV, Ic2Items.transformerHV);
        this.putBlock("te", "ev_transformer", Ic2States.transformerEV, Ic2Items.transformerEV);
        this.putBlock("te", "adjustable_transformer", Ic2States.adjustableTransformer, Ic2Items.adjustableTransformer);
        this.putBlock("te", "sound_beacon", Ic2States.soundBeacon, Ic2Items.soundBeacon);
        this.putBlock("te", "crop_scanner", Ic2States.cropAnaylzer, Ic2Items.cropAnalyzerBlock);
        this.putBlock("te", "tank", this.getAir(), this.getNoUse());
        this.putBlock("te", "chunk_loader", this.getAir(), this.getNoUse());
        this.putBlock("te", "macerator_rotary", Ic2States.rotaryMacerator, Ic2Items.rotaryMacerator);
        this.putBlock("te", "extractor_centrifugal", Ic2States.centrifugalExtractor, Ic2Items.centrifugalExtractor);
        this.putBlock("te", "compressor_singularity", Ic2States.singularityCompressor, Ic2Items.singularityCompressor);
        this.putBlock("te", "canner_vacuum", Ic2States.vacuumCanner, Ic2Items.vacuumCanner);
        this.putBlock("te", "recycler_compacting", Ic2States.compactingRecycler, Ic2Items.compactingRecycler);
        this.putBlock("te", "electrolyzer_charged", Ic2States.chargedElectrolyzer, Ic2Items.chargedElectrolyzer);
        this.putBlock("te", "ore_scanner", Ic2States.oreScannerBlock, Ic2Items.oreScannerBlock);
        this.putBlock("te", "reactor_planner", Ic2States.reactorPlanner, Ic2Items.reactorPlanner);
        this.putBlock("te", "uranium_enricher", Ic2States.uraniumEnricher, Ic2Items.uraniumEnricher);
        this.putBlock("te", "enchanter_electric", Ic2States.electricEnchanter, Ic2Items.electricEnchanter);
        this.putBlock("te", "chargepad_lv", Ic2States.chargePadLV, Ic2Items.chargePadLV);
        this.putBlock("te", "chargepad_mv", Ic2States.chargePadMV, Ic2Items.chargePadMV);
        this.putBlock("te", "chargepad_hv", Ic2States.chargePadHV, Ic2Items.chargePadHV);
        this.putBlock("te", "chargepad_nuclear", Ic2States.chargePadNuclear, Ic2Items.chargePadNuclear);
        // The bare "cable" gives the copper cable state and stack.
        this.putBlock("cable", Ic2States.copperCable, Ic2Items.copperCable);
        // The variant text itself contains a colon. getStackKeys and getStateKeys therefore print
        // keys such as "cable:type:tin", with two colons.
        this.putBlock("cable", "type:tin", Ic2States.tinCable, Ic2Items.tinCable);
        this.putBlock("cable", "type:copper", Ic2States.copperCable, Ic2Items.copperCable);
        this.putBlock("cable", "type:gold", Ic2States.goldCable, Ic2Items.goldCable);
        this.putBlock("cable", "type:iron", Ic2States.ironCable, Ic2Items.ironCable);
        this.putBlock("cable", "type:glass", Ic2States.glassFiberCable, Ic2Items.glassFiberCable);
        this.putBlock("cable", "type:splitter", Ic2States.splitterCable, Ic2Items.splitterCable);
        this.putBlock("cable", "type:detector", Ic2States.detectorCable, Ic2Items.detectorCable);
        this.putBlock("cable", "type:bronze", Ic2States.bronzeCable, Ic2Items.bronzeCable);
        this.putBlock("cable", "type:plasma", Ic2States.plasmaCable, Ic2Items.plasmaCable);
        // putModularBlock writes every ordered pair of the array joined by a comma, including each
        // element paired with itself. For this call, the four variants are "type:tin,type:tin",
        // "type:tin,insulation:0", "insulation:0,type:tin" and "insulation:0,insulation:0".
        this.putModularBlock("cable", new String[]{"type:tin", "insulation:0"}, Ic2States.tinCable, Ic2Items.tinCable);
        this.putModularBlock("cable", new String[]{"type:tin", "insulation:1"}, Ic2States.tinCable, Ic2Items.tinCable);
        // Self-paired keys recur across calls. "insulation:0,insulation:0" is rewritten by every
        // insulation:0 call, so the bronze call's values stand. "type:copper,type:copper" ends
        // with the insulated copper stack from the next call. Reordering these lines changes those
        // results.
        this.putModularBlock("cable", new String[]{"type:copper", "insulation:0"}, Ic2States.copperCable, Ic2Items.copperCable);
        // The mixed pairs carry the insulation level. "type:copper,insulation:1" and
        // "insulation:1,type:copper" both give the insulated copper stack, while the state stays
        // Ic2States.copperCable.
        this.putModularBlock("cable", new String[]{"type:copper", "insulation:1"}, Ic2States.copperCable, Ic2Items.insulatedCopperCable);
        this.putModularBlock("cable", new String[]{"type:gold", "insulation:0"}, Ic2States.goldCable, Ic2Items.goldCable);
        this.putModularBlock("cable", new String[]{"type:gold", "insulation:1"}, Ic2States.goldCable, Ic2Items.insulatedGoldCable);
        this.putModularBlock("cable", new String[]{"type:gold", "insulation:2"}, Ic2States.goldCable, Ic2Items.doubleInsulatedGoldCable);
        this.putModularBlock("cable", new String[]{"type:iron", "insulation:0"}, Ic2States.ironCable, Ic2Items.ironCable);
        this.putModularBlock("cable", new String[]{"type:iron", "insulation:1"}, Ic2States.ironCable, Ic2Items.insulatedIronCable);
        this.putModularBlock("cable", new String[]{"type:iron", "insulation:2"}, Ic2States.ironCable, Ic2Items.doubleInsulatedIronCable);
        // Iron is the only type registered with "insulation:3". Its self pair
        // "insulation:3,insulation:3" is written only here.
        this.putModularBlock("cable", new String[]{"type:iron", "insulation:3"}, Ic2States.ironCable, Ic2Items.tribbleInsulatedIronCable);
        this.putModularBlock("cable", new String[]{"type:glass", "insulation:0"}, Ic2States.glassFiberCable, Ic2Items.glassFiberCable);
        this.putModularBlock("cable", new String[]{"type:splitter", "insulation:0"}, Ic2States.splitterCable, Ic2Items.splitterCable);
        this.putModularBlock("cable", new String[]{"type:detector", "insulation:0"}, Ic2States.detectorCable, Ic2Items.detectorCable);
        this.putModularBlock("cable", new String[]{"type:bronze", "insulation:0"}, Ic2States.bronzeCable, Ic2Items.bronzeCable);
        this.putModularBlock("cable", new String[]{"type:bronze", "insulation:1"}, Ic2States.bronzeCable, Ic2Items.insulatedBronzeCable);
        this.putModularBlock("cable", new String[]{"type:bronze", "insulation:2"}, Ic2States.bronzeCable, Ic2Items.doubleInsulatedBronzeCable);
        // The bare "dynamite" and its "normal" variant share the same state and stack, and
        // "remote" changes only the stack.
        this.putBlock("dynamite", Ic2States.dynamite, Ic2Items.dynamite);
        this.putBlock("dynamite", "normal", Ic2States.dynamite, Ic2Items.dynamite);
        this.putBlock("dynamite", "remote", Ic2States.dynamite, Ic2Items.dynamiteRemote);
        // The bare "resource" resolves to copper ore, the same pair as its "copper_ore" variant.
        this.putBlock("resource", Ic2States.copperOre, Ic2Items.copperOre);
        this.putBlock("resource", "basalt", this.getAir(), this.getNoUse());
        this.putBlock("resource", "copper_ore", Ic2States.copperOre, Ic2Items.copperOre);
        this.putBlock("resource", "lead_ore", this.getAir(), this.getNoUse());
        this.putBlock("resource", "tin_ore", Ic2States.tinOre, Ic2Items.tinOre);
        this.putBlock("resource", "uranium_ore", Ic2States.uraniumOre, Ic2Items.uraniumOre);
        this.putBlock("resource", "silver_ore", Ic2States.silverOre, Ic2Items.silverOre);
        this.putBlock("resource", "bronze_block", Ic2States.bronzeBlock, Ic2Items.bronzeBlock);
        this.putBlock("resource", "copper_block", Ic2States.copperBlock, Ic2Items.copperBlock);
        this.putBlock("resource", "lead_block", this.getAir(), this.getNoUse());
        this.putBlock("resource", "steel_block", this.getAir(), this.getNoUse());
        this.putBlock("resource", "tin_block", Ic2States.tinBlock, Ic2Items.tinBlock);
        this.putBlock("resource", "silver_block", Ic2States.silverBlock, Ic2Items.silverBlock);
        this.putBlock("resource", "uranium_block", Ic2States.uraniumBlock, Ic2Items.uraniumBlock);
        this.putBlock("resource", "reinforced_stone", Ic2States.reinforcedStone, Ic2Items.reinforcedStone);
        // This variant uses the same state and stack as the bare "te" entry.
        this.putBlock("resource", "machine", Ic2States.machine, Ic2Items.machine);
        this.putBlock("resource", "advanced_machine", Ic2States.advMachine, Ic2Items.advMachine);
        this.putBlock("resource", "reactor_vessel", this.getAir(), this.getNoUse());
        // These block names are registered bare only, so lookups with a variant miss.
        this.putBlock("leaves", Ic2States.rubberLeaves, Ic2Items.rubberLeaves);
        this.putBlock("rubber_wood", Ic2States.rubberWood, Ic2Items.rubberWood);
        this.putBlock("sapling", Ic2States.rubberSapling, Ic2Items.rubberSapling);
        this.putBlock("crop", Ic2States.cropStick, Ic2Items.cropStick);
        this.putBlock("barrel", Ic2States.barrel, Ic2Items.barrel);
        // The reinforced scaffold variants resolve to the same state and stack as the plain ones.
        this.putBlock("scaffold", Ic2States.woodenScaffold, Ic2Items.woodenScaffold);
        this.putBlock("scaffold", "wood", Ic2States.woodenScaffold, Ic2Items.woodenScaffold);
        this.putBlock("scaffold", "reinforced_wood", Ic2States.woodenScaffold, Ic2Items.woodenScaffold);
        this.putBlock("scaffold", "iron", Ic2States.ironScaffold, Ic2Items.ironScaffold);
        this.putBlock("scaffold", "reinforced_iron", Ic2States.ironScaffold, Ic2Items.ironScaffold);
        this.putBlock("foam", Ic2States.constructionFoam, Ic2Items.constructionFoam);
        this.putBlock("foam", "normal", Ic2States.constructionFoam, Ic2Items.constructionFoam);
        this.putBlock("foam", "reinforced", this.getAir(), this.getNoUse());
        this.putBlock("fence", Ic2States.ironFence, Ic2Items.ironFence);
        this.putBlock("sheet", Ic2States.rubberSheet, Ic2Items.rubberSheet);
        this.putBlock("sheet", "rubber", Ic2States.rubberSheet, Ic2Items.rubberSheet);
        this.putBlock("sheet", "resin", Ic2States.resinSheet, Ic2Items.stickyResin);
        this.putBlock("glass", Ic2States.reinforcedGlass, Ic2Items.reinforcedGlass);
        this.putBlock("glass", "reinforced", Ic2States.reinforcedGlass, Ic2Items.reinforcedGlass);
        // The bare "wall" gives the foam state and stack. The coloured variants each have their
        // own state but share the constructionFoamWall stack, so the stack alone does not
        // distinguish the colour.
        this.putBlock("wall", Ic2States.constructionFoam, Ic2Items.constructionFoam);
        this.putBlock("wall", "black", Ic2States.cfWallBlack, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "blue", Ic2States.cfWallBlue, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "brown", Ic2States.cfWallBrown, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "cyan", Ic2States.cfWallCyan, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "gray", Ic2States.cfWallGray, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "green", Ic2States.cfWallGreen, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "light_blue", Ic2States.cfWallLightBlue, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "light_gray", Ic2States.cfWallSilver, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "lime", Ic2States.cfWallLime, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "magenta", Ic2States.cfWallMagenta, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "orange", Ic2States.cfWallOrange, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "pink", Ic2States.cfWallPink, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "purple", Ic2States.cfWallPurple, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "red", Ic2States.cfWallRed, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "white", Ic2States.cfWallWhite, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "yellow", Ic2States.cfWallYellow, Ic2Items.constructionFoamWall);
        this.putBlock("wall", "textured", Ic2States.texturedWall, Ic2Items.constructionFoamWall);
        // Bare keys are plain Strings compared exactly, so this name must be looked up as
        // "mining_Pipe" with that capital letter.
        this.putBlock("mining_Pipe", Ic2States.miningPipe, Ic2Items.miningPipe);
        this.putBlock("mining_Pipe", "pipe", Ic2States.miningPipe, Ic2Items.miningPipe);
        this.putBlock("mining_Pipe", "tip", Ic2States.miningPipeTip, Ic2Items.miningPipeTip);
        this.putBlock("reinforced_door", Ic2States.reinforcedDoor, Ic2Items.reinforcedDoor);
    }

    /**
     * Read afresh on each call, so the result depends on when it is called. When Ic2Items.noUse is
     * null it returns field_190927_a; otherwise it returns func_77946_l of noUse.
     */
    private ItemStack getNoUse() {
        return Ic2Items.noUse == null ? ItemStack.field_190927_a : Ic2Items.noUse.func_77946_l();
    }

    /**
     * Returns Ic2States.noUse as it stands at call time, with no further step. It is null if that
     * field is not yet assigned.
     */
    private IBlockState getAir() {
        return Ic2States.noUse;
    }

    /**
     * Writes only the stack map and leaves states untouched, so getBlockState for the same pair
     * misses. Its body matches putStack, but it can only be called from within this class.
     */
    private void putItem(String key, String value, ItemStack stack) {
        // The stack is passed through func_77946_l when it is stored, so it must be non-null or
        // the call throws NullPointerException.
        this.stacks.put(new ResourceLocation(key, value), stack.func_77946_l());
    }

    /**
     * Writes value.length squared entries, one for every ordered pair including self pairs, all
     * with the same stack. Three strings give nine variants, and an empty array writes nothing.
     */
    private void putModularItem(String key, String[] value, ItemStack stack) {
        for (int x = 0; x < value.length; ++x) {
            for (int y = 0; y < value.length; ++y) {
                // The pair is joined with a comma and no spaces, so a lookup must use exactly
                // "a,b".
                this.putItem(key, value[x] + "," + value[y], stack);
            }
        }

    }

    /**
     * Replaces any existing bare entry, including a placeholder cached by getItemStack. The blocks
     * map is untouched, so getBlock and getBlockState do not see the name.
     */
    public void putItem(String key, ItemStack stack) {
        this.items.put(key, stack.func_77946_l());
    }

    /**
     * Writes the bare entry plus one variant entry per list element. A repeated element rewrites
     * the same key, and an empty list writes only the bare entry.
     */
    private void putList(String key, List<String> list, ItemStack stack) {
        // The bare entry is written first, even though it uses the same stack as every variant.
        this.putItem(key, stack);
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            // Each element is stored under a location built from key and element, through the
            // private putItem.
            this.putItem(key, value, stack);
        }

    }

    /**
     * The public way to add or replace a single variant stack. Like the private putItem, it leaves
     * the state map alone.
     */
    public void putStack(String name, String variant, ItemStack object) {
        this.stacks.put(new ResourceLocation(name, variant), object.func_77946_l());
    }

    /**
     * Uses the same all-ordered-pairs expansion as putModularItem but routes each pair through
     * putBlock, so every pair gets both a stack and a state.
     */
    private void putModularBlock(String key, String[] value, IBlockState state, ItemStack stack) {
        for (int x = 0; x < value.length; ++x) {
            for (int y = 0; y < value.length; ++y) {
                String data = value[x] + "," + value[y];
                this.putBlock(key, data, state, stack);
            }
        }

    }

    /**
     * Writes one location into both variant maps, keeping getItemStack and getBlockState in step
     * for that pair. The state is stored as given, and the stack after func_77946_l.
     */
    private void putBlock(String key, String value, IBlockState state, ItemStack stack) {
        ResourceLocation location = new ResourceLocation(key, value);
        this.stacks.put(location, stack.func_77946_l());
        this.states.put(location, state);
    }

    /**
     * Writes both bare-name maps under one key, so getItem, getBlock and both getters without a
     * variant all hit for this name. The method is public, so outside code can replace an entry
     * registered by init.
     */
    public void putBlock(String key, IBlockState state, ItemStack stack) {
        this.items.put(key, stack.func_77946_l());
        this.blocks.put(key, state);
    }

    /**
     * Public counterpart of the private variant putBlock, with the same effect on both variant
     * maps.
     */
    public void putState(String name, String variant, IBlockState state, ItemStack stack) {
        ResourceLocation location = new ResourceLocation(name, variant);
        this.stacks.put(location, stack.func_77946_l());
        this.states.put(location, state);
    }

    /**
     * Returns a new list, so changing it does not change the map. Its order follows HashMap
     * iteration, which is unspecified, and it includes names cached by earlier getItemStack
     * misses.
     */
    public List<String> getItemKeys() {
        return new ArrayList(this.items.keySet());
    }

    /**
     * Each variant stack key is rendered with ResourceLocation.toString, which joins the two parts
     * with a colon, for example "painter:red". Cached misses are included.
     */
    public List<String> getStackKeys() {
        List<String> keys = new ArrayList();
        Iterator iterator = this.stacks.keySet().iterator();

        while (iterator.hasNext()) {
            ResourceLocation location = (ResourceLocation) iterator.next();
            keys.add(location.toString());
        }

        return keys;
    }

    /**
     * Returns a fresh list of bare block-state names, including names cached by earlier
     * getBlockState misses. Its order is unspecified.
     */
    public List<String> getBlockKeys() {
        return new ArrayList(this.blocks.keySet());
    }

    /**
     * Returns variant state keys in the same colon-joined form as getStackKeys. The two lists can
     * differ, because the variant form of putItem and the item-side caching add stack keys only.
     */
    public List<String> getStateKeys() {
        List<String> keys = new ArrayList();
        Iterator iterator = this.states.keySet().iterator();

        while (iterator.hasNext()) {
            ResourceLocation location = (ResourceLocation) iterator.next();
            keys.add(location.toString());
        }

        return keys;
    }
}
