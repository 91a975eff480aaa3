/*
 * Wraps an inner electric block tile that does the energy work, while this tile adds ownership.
 * The inner tile is not placed in the world by itself. onLoaded gives it this tile's world and
 * position before loading it, and onUnloaded unloads it before this tile. Its storage is saved
 * under Storage. Its drop is a personal storage stack carrying its capacity and tier. The GUI
 * shows one energy component and is allowed only for the owner.
 */
package ic2.core.block.personal.tile;

import ic2.core.block.base.tile.TileEntityElectricBlock;
import ic2.core.block.personal.base.TileEntityPersonalBlock;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.gui.components.special.EnergyStorageComp;
import ic2.core.item.block.ItemBlockPersonal;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IItemContainer;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The personal EU storage: an EU storage of the tier and capacity its stack named, at this block's
 * place in the energy net, whose GUI only the owner opens.
 */
public class TileEntityPersonalEnergyStorage extends TileEntityPersonalBlock implements IHasGui, IItemContainer {
    public final TileEntityElectricBlock storage = new TileEntityElectricBlock() {
        @Override
        public ItemStack getDrop() {
            // Built on a copy of the registry stack so the shared stack is not tagged with this
            // block's capacity and tier.
            return ItemBlockPersonal.setMaxEnergy(Ic2Items.personalEnergyStorage.func_77946_l(), this.maxEnergy, this.tier);
        }
    };

    public void setType(int tier, int maxEnergy) {
        this.storage.setType(tier, maxEnergy);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // World and position are set before storage.onLoaded runs so that the inner tile loads at
        // this block's place.
        this.storage.func_145834_a(this.field_145850_b);
        this.storage.func_174878_a(this.field_174879_c);
        this.storage.onLoaded();
    }

    @Override
    public void onUnloaded() {
        // This is the reverse of onLoaded: the inner storage is unloaded first, while this tile is
        // still loaded.
        this.storage.onUnloaded();
        super.onUnloaded();
    }

    @Override
    public List<ItemStack> getDrops() {
        // Unlike the safe and the tank, this does not go through the base getDrop, so the view
        // flag and state do not travel with the dropped stack.
        return Collections.singletonList(this.storage.getDrop());
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        // The container is built fresh for each opening, with only the energy component added
        // below.
        ContainerComponent<TileEntityPersonalEnergyStorage> container = new ContainerComponent<TileEntityPersonalEnergyStorage>(this) {
            @Override
            public int guiInventorySize() {
                return 0;
            }

            @Override
            public LocaleComp getGuiName() {
                return Ic2BlockLang.personalEnergyStorage;
            }
        };
        container.addComponent(new EnergyStorageComp(this.storage));
        return container;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // Ownership is checked both when the GUI is opened and while the container is in use, so
        // only the owner can open or keep using it.
        return this.canAccess(player.func_110124_au());
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return this.canAccess(player.func_110124_au());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A missing Storage key reads as an empty compound.
        this.storage.readStorage(nbt.func_74775_l("Storage"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74782_a("Storage", this.storage.writeStorage(new NBTTagCompound()));
        return nbt;
    }
}
