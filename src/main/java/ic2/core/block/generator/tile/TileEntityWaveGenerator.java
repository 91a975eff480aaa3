/*
 * Builds stored energy from a strength value that drifts toward a target, and the target comes
 * from counting matching blocks in an unbroken line in front of the generator. gainEnergy
 * recomputes the target through updateProduction whenever func_82737_E() is a multiple of 256. It
 * then moves waveStrenght 0.01 toward that target and adds energy scaled by the config factor.
 * Both values are saved to NBT, so the ramp carries on after a reload.
 */
package ic2.core.block.generator.tile;

import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityGeneratorBase;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.util.math.Box2D;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class TileEntityWaveGenerator extends TileEntityGeneratorBase {
    public float waveStrenght = 0.0F;
    public float targetStrengh = 0.0F;
    /**
     * The config value is a percentage, so 100 gives 1.0 and 150 gives 1.5.
     */
    double modifer = (double) IC2.config.getInt("energyGeneratorWave") / 100.0D;

    public TileEntityWaveGenerator() {
        super(0);
        this.maxStorage = 8000;
        this.production = 100;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return null;
    }

    @Override
    public ResourceLocation getTexture() {
        return null;
    }

    @Override
    public Box2D getEnergyBox() {
        return null;
    }

    @Override
    public boolean gainEnergy() {
        if (this.field_145850_b.func_82737_E() % 256L == 0L) {
            updateProduction();
        }
        // The strength moves by at most 0.01 per call, and the min/max stops it from overshooting
        // the target, so a rise from 0 to 0.5 takes 50 calls.
        if (this.waveStrenght != this.targetStrengh) {
            if (this.waveStrenght > this.targetStrengh) {
                this.waveStrenght = Math.max(this.waveStrenght - 0.01F, this.targetStrengh);
            } else if (this.waveStrenght < this.targetStrengh) {
                this.waveStrenght = Math.min(this.waveStrenght + 0.01F, this.targetStrengh);
            }
        }

        if (this.storage < this.maxStorage) {
            // Only whole units are added: with waveStrenght 0.5 and modifer 1.0 this adds 15,
            // while a strength below 1/30 at modifer 1.0 adds nothing.
            this.storage = Math.min(this.maxStorage, this.storage + (int) (30.0D * this.waveStrenght * modifer));
        }

        // Activity depends on strength alone, so this stays true even while storage is full.
        return this.waveStrenght > 0.0F;
    }

    public void updateProduction() {
        BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos(this.field_174879_c);
        currentPos.func_189536_c(this.getFacing());
        double distance = 0.0D;

        // Count loaded water blocks in front of the generator, up to 50
        for (int i = 50; i > 0; --i) {
            // Scanning stops at the first position where func_175667_e fails or a different block
            // sits, so only an unbroken run from the front counts.
            if (!this.field_145850_b.func_175667_e(currentPos)) {
                break;
            }
            IBlockState currentState = this.field_145850_b.func_180495_p(currentPos);
            if (currentState.func_177230_c() != Blocks.field_150355_j) {
                break;
            }
            ++distance;
            currentPos.func_189536_c(this.getFacing());
        }

        if (this.field_145850_b.func_72896_J()) {
            distance *= 1.2D;
        }

        if (this.field_145850_b.func_72911_I()) {
            distance *= 4.0D;
        }

        // Two calls in three scale the count by a random factor from 0.1 up to, but not including,
        // 1.1; the third call leaves the count as it is.
        if (this.random.nextInt(3) != 0) {
            distance *= 0.1D + this.random.nextDouble();
        }

        if (distance < 0.0D) {
            distance = 0.0D;
        }
        // A full run of 50 gives a target of 1.0, and with both multipliers applied it reaches 50
        // × 1.2 × 4 / 50 = 4.8.
        this.targetStrengh = (float) (distance / 50.0D);
    }

    @Override
    public boolean gainFuel() {
        return false;
    }

    @Override
    public boolean hasGui(EntityPlayer entityPlayer) {
        return false;
    }

    @Override
    public int getOutput() {
        // This uses the same formula as the amount gainEnergy adds, so it reads 15 at strength 0.5
        // and modifer 1.0.
        return (int) ((float) 30 * this.waveStrenght * modifer);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74776_a("Wave", this.waveStrenght);
        nbt.func_74776_a("Target", this.targetStrengh);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.waveStrenght = nbt.func_74760_g("Wave");
        this.targetStrengh = nbt.func_74760_g("Target");
    }
}
