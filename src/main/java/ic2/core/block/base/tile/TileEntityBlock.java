/*
 * Serves as the common base for block tile entities: it keeps a facing, an active flag and an
 * optional custom name, and syncs them through the side-specific NetworkManager picked when the
 * tile is built. Subclass constructors extend the lists of network fields, GUI fields and info
 * components, which the network and info code read back via the getters. Setters compare against
 * the last sent value and push only changes, while onNetworkUpdate on the receiving side resets
 * those baselines. Load work is deferred on the server to a world tick callback, and the loaded
 * flag keeps watcher removal paired with its registration. Redstone power is read lazily, only
 * after onBlockUpdate flags it.
 */
package ic2.core.block.base.tile;

import com.google.common.base.Strings;

import ic2.api.classic.network.INetworkGuiDataProvider;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.IInfoTile;
import ic2.api.classic.util.IWorldTickCallback;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkUpdateListener;
import ic2.core.IC2;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.IHasComparator;
import ic2.core.block.base.util.info.WrenchInfo;
import ic2.core.network.NetworkManager;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Capabilities;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.helpers.ChunkUpdater;
import ic2.core.util.obj.IWrenchableTile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.StringUtils;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IWorldNameable;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityBlock extends TileEntity implements INetworkDataProvider, IHasComparator, IInfoTile, INetworkGuiDataProvider, INetworkUpdateListener, IWorldNameable, IWrenchableTile {

    /**
     * One static generator shared by every instance of this class and its subclasses.
     */
    public static Random random = new Random();
    /**
     * The index values 0, 1 and 2 on these annotated fields must stay distinct.
     */
    @NetworkField(index = 0)
    public boolean isActive;
    /**
     * Last value sent or received for isActive, used by setActive and isActiveChanged to detect a
     * change.
     */
    private boolean prevActive;
    @NetworkField(index = 1, compression = NetworkField.BitLevel.Bit8)
    public int facing = 0;
    private int prevFacing = 0;
    /**
     * Set by onLoaded and cleared by onUnloaded, so onUnloaded runs at most once per load from
     * either invalidation or chunk unload.
     */
    private boolean loaded = false;
    @NetworkField(index = 2, compression = NetworkField.BitLevel.Bit16)
    public String customName;
    public boolean redstone;
    /**
     * This initializer runs before any subclass constructor body or field initializer, so an
     * override of needsInitialRedstoneUpdate must not depend on subclass fields.
     */
    public boolean needsRedstoneUpdate = this.needsInitialRedstoneUpdate();

    /**
     * Fixed at construction from the platform, so isSimulating and isRendering never change for
     * this instance.
     */
    private final boolean isServer;
    private final NetworkManager network;

    private List<String> networkFields = new ArrayList<>();
    private List<String> guiFields = new ArrayList<>();
    private List<InfoComponent> infos = new ArrayList<>();

    public ComparatorManager comparatorManager = new ComparatorManager(this);

    /**
     * Subclasses register their own fields, comparators and infos by calling the add methods from
     * their constructors, after this one has added the base entries.
     */
    public TileEntityBlock() {
        this.isServer = IC2.platform.isSimulating();
        this.network = IC2.network.get(this.isServer);

        this.addNetworkFields("facing", "isActive");
        this.addGuiFields("customName");
        // Calls an overridable hook from the constructor, so overrides run before the subclass's
        // own fields are set.
        this.addComparators(this.comparatorManager);
        this.addInfos(new WrenchInfo(this));
    }

    protected void addInfos(InfoComponent... infoArray) {
        this.infos.addAll(Arrays.asList(infoArray));
    }

    protected void addComparators(ComparatorManager manager) {
    }

    protected void addNetworkFields(String... fields) {
        this.networkFields.addAll(Arrays.asList(fields));
    }

    protected void addGuiFields(String... fields) {
        this.guiFields.addAll(Arrays.asList(fields));
    }

    @Override
    public ComparatorManager getManager() {
        return this.comparatorManager;
    }

    /**
     * Sends an update only when the value differs from the last one, so setting true on every tick
     * costs a single packet on the first change.
     */
    public void setActive(boolean active) {
        this.isActive = active;
        if (active != this.prevActive) {
            this.getNetwork().updateTileEntityField(this, "isActive");
        }
        this.prevActive = active;
    }

    /**
     * Updates the baseline too, so no packet is sent now and isActiveChanged reports false.
     */
    public void setActiveWithoutNotify(boolean active) {
        this.isActive = active;
        this.prevActive = active;
    }

    public boolean getActive() {
        return this.isActive;
    }

    /**
     * True only when the public isActive field was written directly, since every setter here and
     * onNetworkUpdate realign prevActive.
     */
    public boolean isActiveChanged() {
        return this.isActive != this.prevActive;
    }

    /**
     * Always notifies, even when the name is unchanged, and through the GUI channel rather than
     * the tile channel.
     */
    public void setCustomName(String name) {
        this.customName = name;
        this.getNetwork().updateTileGuiField(this, "customName");
    }

    @Override
    public void setFacing(EnumFacing face) {
        // A null face is ignored and leaves both the facing and its baseline untouched.
        if (face == null) {
            return;
        }
        this.facing = face.func_176745_a();
        if (this.facing != this.prevFacing) {
            this.getNetwork().updateTileEntityField(this, "facing");
        }
        this.prevFacing = this.facing;
    }

    /**
     * Used by NBT loading so that reading saved data triggers no network traffic.
     */
    public void setFacingWithoutNotify(EnumFacing face) {
        if (face == null) {
            return;
        }
        this.facing = face.func_176745_a();
        this.prevFacing = face.func_176745_a();
    }

    @Override
    public EnumFacing getFacing() {
        return EnumFacing.func_82600_a(this.facing);
    }

    /**
     * Returns the live list, so later additions are visible to the network code.
     */
    @Override
    public List<String> getNetworkedFields() {
        return this.networkFields;
    }

    @Override
    public List<String> getGuiFields() {
        return this.guiFields;
    }

    @Override
    public List<InfoComponent> getComponents() {
        return this.infos;
    }

    @Override
    public void onNetworkUpdate(String field) {
        // Either field arriving resets both baselines, so no later setter resends a value that has
        // just been received.
        if (field.equals("isActive") || field.equals("facing")) {
            this.prevActive = this.isActive;
            this.prevFacing = this.facing;
            // Passes this tile's position as both arguments of the world call, so it covers only
            // this block.
            this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onGuiFieldSynced(String field) {
    }

    public boolean needsPostLoadTick() {
        return false;
    }

    /**
     * Only the server side registers a chunk watcher, and onUnloaded removes it under the same
     * check.
     */
    public void onLoaded() {
        if (this.isSimulating()) {
            ChunkUpdater.addWatcher(this.func_145831_w(), this.func_174877_v());
        }
        this.loaded = true;
    }

    public void onUnloaded() {
        this.loaded = false;
        if (this.isSimulating()) {
            ChunkUpdater.removeWatcher(this.func_145831_w(), this.func_174877_v());
        }
    }

    @Override
    public void func_145843_s() {
        if (this.loaded) {
            this.onUnloaded();
        }
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        if (this.loaded) {
            this.onUnloaded();
        }
        super.onChunkUnload();
    }

    public void onLoad() {
        // Tiles that report canUpdate false take themselves out of this world list.
        if (!this.canUpdate()) {
            this.field_145850_b.field_175730_i.remove(this);
        }
        if (!loaded) {
            // On the server, onLoaded waits for a world tick callback, while the client runs it at
            // once.
            if (this.isSimulating()) {
                IC2.callbacks.addCallback(this.field_145850_b, new IWorldTickCallback() {

                    @Override
                    public ActionResult<Integer> tickCallback(World world) {
                        TileEntityBlock.this.onLoaded();
                        return ActionResult.newResult(EnumActionResult.SUCCESS, 0);
                    }
                });
            } else {
                this.onLoaded();
            }
        }
    }

    public boolean canUpdate() {
        return false;
    }

    public void updateComparators() {
        this.comparatorManager.update();
    }

    public boolean canRenderBreaking() {
        return false;
    }

    @Override
    public boolean canSetFacing(EntityPlayer player, EnumFacing facing) {
        return false;
    }

    /**
     * Defaults to the same answer as canRemoveBlock unless a subclass overrides it.
     */
    public boolean canRemoveBlockProbe(EntityPlayer player) {
        return this.canRemoveBlock(player);
    }

    @Override
    public boolean canRemoveBlock(EntityPlayer player) {
        return false;
    }

    @Override
    public double getWrenchDropRate() {
        return 1.0;
    }

    @Override
    public boolean hasSpecialAction(EntityPlayer player, EnumFacing facing, Vec3d hit) {
        return false;
    }

    @Override
    public EnumActionResult doSpecialAction(EntityPlayer player, EnumFacing facing, Vec3d hit) {
        return EnumActionResult.PASS;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // The comparator data is read first, then the facing without notifying, because this runs
        // while loading rather than during play.
        this.comparatorManager.readFromNBT(nbt.func_74775_l("ComparatorManager"));
        this.setFacingWithoutNotify(EnumFacing.func_82600_a(nbt.func_74771_c("Facing")));
        this.customName = nbt.func_74779_i("CustomName");
        // The save path writes an empty string when no name is set, and this check restores null
        // for that case.
        if (StringUtils.func_151246_b(this.customName)) {
            this.customName = null;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        this.comparatorManager.writeToNBT(this.getTag(nbt, "ComparatorManager"));
        nbt.func_74774_a("Facing", (byte) this.facing);
        // func_145818_k_ is false for a null or empty name, so the tag always gets a string and
        // never a null.
        nbt.func_74778_a("CustomName", this.func_145818_k_() ? this.customName : "");
        return nbt;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound nbt = super.func_189517_E_();
        // Adds the network manager's initial data to the vanilla update tag, and handleUpdateTag
        // hands the same tag back to the manager on the receiving side.
        this.getNetwork().sendInitialData(this, nbt);
        return nbt;
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        this.getNetwork().handleInitialChange(this, tag);
    }

    @Override
    public String func_70005_c_() {
        return this.customName;
    }

    public LocaleComp getBlockName() {
        return Ic2Lang.nullKey;
    }

    @Override
    public boolean func_145818_k_() {
        return !Strings.isNullOrEmpty(this.customName);
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.customName);
    }

    public void onBlockBreak() {
    }

    public boolean isRedstonePowered() {
        return this.redstone;
    }

    public NBTTagCompound getTag(NBTTagCompound nbt, String tag) {
        // Adds an empty compound under the key only when it is missing, so data already stored
        // there is kept.
        if (!nbt.func_74764_b(tag)) {
            nbt.func_74782_a(tag, new NBTTagCompound());
        }
        return nbt.func_74775_l(tag);
    }

    /**
     * Reads power only when flagged, so redstone stays stale between an onBlockUpdate call and the
     * next call here.
     */
    public void handleRedstone() {
        if (this.needsRedstoneUpdate) {
            this.redstone = this.field_145850_b.func_175640_z(this.func_174877_v());
            this.needsRedstoneUpdate = false;
        }
    }

    public void onBlockUpdate(Block block) {
        this.needsRedstoneUpdate = true;
    }

    public boolean needsInitialRedstoneUpdate() {
        return false;
    }

    public NetworkManager getNetwork() {
        return this.network;
    }

    public boolean isSimulating() {
        return this.isServer;
    }

    public boolean isRendering() {
        return !this.isServer;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Only the sink limiter capability is passed to the parent, and every other capability
        // reports false here unless a subclass overrides this.
        if (capability == Ic2Capabilities.SinkLimiterCapability) {
            return super.hasCapability(capability, facing);
        }
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // Mirrors hasCapability: any capability other than the sink limiter returns null.
        if (capability == Ic2Capabilities.SinkLimiterCapability) {
            return super.getCapability(capability, facing);
        }
        return null;
    }
}
