/*
 * Produces energy from wind strength, scaled by how many matching blocks surround the generator,
 * and has one chargeable item slot. Every 128 calls, gainEnergy reads the world's wind handler and
 * recomputes subProduction. Every 1024 calls it also recounts airBlocks through updateAirBlocks,
 * which onLoaded runs as well. Between recomputes, each call adds subProduction × 4 to the
 * fractional subStorage and moves the whole part into storage. subProduction is a network field,
 * and the GUI gauges getFuelLevel and getOverheatLevel are derived from it.
 */
package ic2.core.block.generator.tile;

import com.google.common.math.DoubleMath;

import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.wind.IWindHandler;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityGeneratorBase;
import ic2.core.block.generator.container.ContainerWindMill;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2GuiComp;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.helpers.AabbUtil;
import ic2.core.util.math.Box2D;

import java.math.RoundingMode;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityWindGenerator extends TileEntityGeneratorBase {
    /**
     * One shared filter instance with no fields serves every generator.
     */
    public static AabbUtil.IBlockFilter airFilter = new AirFilter();
    public int airBlocks;
    public int ticker;
    @NetworkField(
            index = 7
    )
    public double subProduction;
    /**
     * Holds the fractional energy left over between calls; only whole units move into storage.
     */
    public double subStorage;
    public double configModifier;

    public TileEntityWindGenerator() {
        super(1);
        this.configModifier = (double) IC2.config.getInt("energyGeneratorWind") / 100.0D;
        // Both limits scale with the config percentage and round up: at 150 production is 24 and
        // maxStorage is 48, and at 33 production is 6, because 16 × 0.33 = 5.28.
        this.production = DoubleMath.roundToInt(16.0D * this.configModifier, RoundingMode.UP);
        this.maxStorage = DoubleMath.roundToInt(32.0D * this.configModifier, RoundingMode.UP);
        // A random start offsets the 128-call schedule, so generators built at the same time
        // recompute on different calls.
        this.ticker = this.random.nextInt(128);
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        // Slot 0 is open from every side for insertion and extraction, is the default slot for
        // vertical sides, and accepts only items that pass CommonFilters.ChargeEU.
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotsForSide(RotationList.VERTICAL, 0);
        handler.registerInputFilter(CommonFilters.ChargeEU, 0);
        handler.registerSlotType(SlotType.Charge, 0);
    }

    @Override
    public boolean delayActiveUpdate() {
        return true;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerWindMill(player.field_71071_by, this);
    }

    @Override
    public boolean gainFuel() {
        return false;
    }

    @Override
    public boolean needsFuel() {
        return false;
    }

    @Override
    public Box2D getEnergyBox() {
        return Ic2GuiComp.nullBox;
    }

    @Override
    public ResourceLocation getTexture() {
        return Ic2Resources.windMill;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.windMill;
    }

    @Override
    public ResourceLocation getOperationSoundFile() {
        return Ic2Sounds.windmillLoop;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Without this call, airBlocks would stay 0, and so would subProduction, until ticker next
        // reaches a multiple of 1024.
        this.updateAirBlocks();
    }

    public int getFuelLevel() {
        // Maps subProduction from 0 to 4 onto a 0 to 14 gauge and clamps the result, so 2.0 gives
        // 7 and anything above 4 gives 14.
        int result = (int) (this.subProduction / 4.0D * 14.0D);
        if (result > 14) {
            return 14;
        } else {
            return result < 0 ? 0 : result;
        }
    }

    public int getOverheatLevel() {
        if (this.subProduction < 4.0D) {
            return 0;
        } else {
            // The overheat gauge starts at 4 and would reach 14 at 8. Values of 8 and above are
            // forced to 14.
            return this.subProduction >= 8.0D ? 14 : (int) ((this.subProduction - 4.0D) / 4.0D * 14.0D);
        }
    }

    @Override
    public boolean gainEnergy() {
        ++this.ticker;
        if (this.ticker % 128 == 0) {
            if (this.ticker % 1024 == 0) {
                this.updateAirBlocks();
            }

            EnumFacing facing = this.getFacing();
            float offsetY = 90.0F;
            // Vertical facings read the wind as NORTH, with offsetY 0 for the negative direction
            // and 180 for the positive one; horizontal facings keep their own index and offsetY
            // 90.
            if (facing.func_176740_k() == EnumFacing.Axis.Y) {
                offsetY = facing.func_176743_c() == EnumFacing.AxisDirection.NEGATIVE ? 0.0F : 180.0F;
                facing = EnumFacing.NORTH;
            }

            IWindHandler handler = IC2.windManager.getHanlderFromWorld(this.func_145831_w());
            // Example: wind at half of getMaxWind gives 1.875, and with 525 air blocks and a
            // modifier of 1.0 it stays 1.875, so each later call adds 7.5 to subStorage.
            this.subProduction = Math.abs(
                    handler.getWindStrenght(this.func_174877_v(), facing.func_176736_b(), offsetY) / handler.getMaxWind()) * 3.75D;
            this.subProduction *= (double) this.airBlocks / 525.0D;
            this.subProduction *= this.configModifier;
            // The weather multipliers apply only when field_73011_w.func_191066_m() is true, and
            // func_72911_I takes precedence, giving 1.8 instead of 1.2.
            if (this.field_145850_b.field_73011_w.func_191066_m()) {
                if (this.field_145850_b.func_72911_I()) {
                    this.subProduction *= 1.8D;
                } else if (this.field_145850_b.func_72896_J()) {
                    this.subProduction *= 1.2D;
                }
            }

            if (this.subProduction < 0.0D) {
                this.subProduction = 0.0D;
                this.getNetwork().updateTileGuiField(this, "subProduction");
                return false;
            }
            this.getNetwork().updateTileGuiField(this, "subProduction");
        }

        // No energy is added until a recompute yields a positive rate.
        if (this.subProduction == 0.0D) {
            return false;
        }
        this.subStorage = this.subStorage + this.subProduction * 4.0D;
        if (this.subStorage >= 1.0D) {
            // production becomes the whole part moved on this call: at 7.5 per call it alternates
            // between 8 and 7 as the 0.5 remainder builds up and is spent.
            this.production = (int) this.subStorage;
            this.storage += this.production;
            this.subStorage -= (double) this.production;
            // Energy above maxStorage is dropped, even though that part of subStorage has already
            // been used up.
            if (this.storage > this.maxStorage) {
                this.storage = this.maxStorage;
            }

            return true;
        } else {
            return false;
        }
    }

    // Counts the air blocks in the area around the windmill
    public void updateAirBlocks() {
        // The box spans offsets -4 to 4 on x and z and -2 to 4 on y around the tile, and blocks in
        // it are matched with airFilter.
        this.airBlocks = AabbUtil.getBlockCount(
                this.func_145831_w(), this.func_174877_v(), (new AabbUtil.BoundingBox(-4, -2, -4, 4, 4, 4)).applyOffset(this.func_174877_v()),
                airFilter, true, false, RotationList.ALL
        );
    }

    /**
     * Matches Blocks.field_150350_a when given a block state, defers to func_175623_d when given a
     * world position, and returns false from forceChunkLoad.
     */
    public static class AirFilter implements AabbUtil.IBlockFilter {
        @Override
        public boolean isValidBlock(IBlockState blockName) {
            return blockName.func_177230_c() == Blocks.field_150350_a;
        }

        @Override
        public boolean isValidBlock(World world, BlockPos pos) {
            return world.func_175623_d(pos);
        }

        @Override
        public boolean forceChunkLoad() {
            return false;
        }
    }
}
