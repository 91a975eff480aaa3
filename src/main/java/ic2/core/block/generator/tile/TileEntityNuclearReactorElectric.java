/*
 * Links only to reactor chambers that are not steam chambers. Each cycle runs its grid components
 * in two passes. While the tile is loaded on the simulating side, it is registered once on the
 * energy net as a source. Its offer is the gathered output times a config factor, and its source
 * tier is the lowest tier whose power covers that offer.
 */
package ic2.core.block.generator.tile;

import ic2.api.classic.reactor.IReactorProduct;
import ic2.api.classic.reactor.ISteamReactorChamber;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.reactor.IBaseReactorComponent;
import ic2.api.reactor.IReactorChamber;
import ic2.api.reactor.IReactorComponent;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityNuclearReactorBase;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;

/**
 * The nuclear reactor: its parts work once a second and it sends the output they gathered, times
 * energyGeneratorNuclear, as EU every tick until then.
 */
public class TileEntityNuclearReactorElectric extends TileEntityNuclearReactorBase implements IEnergySource {
    /**
     * Makes sure the load and unload events are each posted only once, in pairs.
     */
    boolean addedToEnet;

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.nuclearReactor;
    }

    @Override
    public int getTickRate() {
        return 20;
    }

    @Override
    public boolean isValidChamber(TileEntity tile) {
        // Steam chambers belong to the steam reactor, so they are turned away even though they are
        // reactor chambers.
        return tile instanceof IReactorChamber && !(tile instanceof ISteamReactorChamber);
    }

    @Override
    public void processChambers() {
        // Walks the whole grid twice; each component is called once with true on the first pass
        // and once with false on the second.
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < this.size; x++) {
                    ItemStack stack = this.getMatrixItem(x, y);
                    // Empty cells and items that are not reactor components are skipped.
                    if (stack.func_77973_b() instanceof IReactorComponent) {
                        ((IReactorComponent) stack.func_77973_b()).processChamber(stack, this, x, y, pass == 0);
                    }
                }
            }
        }
    }

    @Override
    public boolean isUsefullItem(ItemStack stack, boolean insert) {
        Item item = stack.func_77973_b();
        // && binds tighter than ||, so when taking items out, any IReactorComponent counts, and an
        // IReactorProduct counts only if it calls the stack a product.
        if (insert) return item instanceof IBaseReactorComponent && ((IBaseReactorComponent) item).canBePlacedIn(stack, this);
        return item instanceof IReactorComponent || item instanceof IReactorProduct && ((IReactorProduct) item).isProduct(stack);
    }

    @Override
    public void issueAchievement(EntityPlayer player) {
        IC2.achievements.issueStat(player, "nuclearReactorsExploded");
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Registering only on the simulating side and only once stops a second load from adding
        // the tile twice.
        if (this.isSimulating() && !this.addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            this.addedToEnet = true;
        }
    }

    @Override
    public void onUnloaded() {
        // The unload event is posted before the base class unloads.
        if (this.addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            this.addedToEnet = false;
        }
        super.onUnloaded();
    }

    @Override
    public double getOfferedEnergy() {
        // With output 10 and a config factor of 5, the offer is 50; the cast drops any fraction of
        // the product.
        return (int) (this.output * IC2.config.getInt("energyGeneratorNuclear"));
    }

    /** The EU flows as it is made; what the net does not take is lost. */
    @Override
    public void drawEnergy(double amount) {
    }

    @Override
    public int getSourceTier() {
        // Starts at tier 1 and climbs until the net's power for that tier reaches the offer; if
        // tier 1's power is below 50 and tier 2's is at least 50, the result is 2.
        int tier = 1;
        while (EnergyNet.instance.getPowerFromTier(tier) < this.getOfferedEnergy()) tier++;
        return tier;
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
        // Sends to every acceptor on every side.
        return true;
    }
}
