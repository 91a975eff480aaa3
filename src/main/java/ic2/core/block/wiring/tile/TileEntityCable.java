/*
 * Models a placed energy cable: its type, insulation level, wire colour, foam state, per-face
 * texture copies, energy-net connections and mining-pipe anchors, all saved to NBT and synced to
 * clients as network fields. Changes that affect how the energy net sees the cable (colour,
 * insulation, anchors) follow the same pattern: post an unload event, change the state, post a
 * load event and push the changed field. onBlockUpdate rebuilds the connection set from the
 * neighbours with canInteractWith, and acceptsEnergyFrom and emitsEnergyTo answer from that set.
 * Wet foam hardens through a world tick callback that keeps retrying until a light-based roll
 * succeeds.
 */
package ic2.core.block.wiring.tile;

import ic2.api.classic.energy.tile.IAnchorConductor;
import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.api.classic.energy.tile.IInsulationModifieableConductor;
import ic2.api.classic.event.RetextureEventClassic;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.util.IWorldTickCallback;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IColoredEnergyTile;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergyTile;
import ic2.api.energy.tile.IMetaDelegate;
import ic2.api.network.INetworkTileEntityEventListener;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.base.util.info.CableColorInfo;
import ic2.core.block.base.util.info.CableLossInfo;
import ic2.core.block.base.util.info.CableMaxEnergyInfo;
import ic2.core.block.base.util.texture.ICopyEntry;
import ic2.core.block.base.util.texture.TextureCopyStorage;
import ic2.core.block.wiring.BlockCable;
import ic2.core.block.wiring.cables.CableContainer;
import ic2.core.block.wiring.cables.IWireInformation;
import ic2.core.block.wiring.cables.WireRegistry;
import ic2.core.energy.EnergyNetLocal;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IItemContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class TileEntityCable extends TileEntityBlock implements IEnergyConductorColored, IInsulationModifieableConductor, INetworkTileEntityEventListener, IColoredEnergyTile, IItemContainer, IAnchorConductor { 

	/**
	 * Index into the wire registry; every loss, breakdown, thickness and drop lookup goes through
	 * this type together with the insulation level.
	 */
	@NetworkField(index = 3, compression = NetworkField.BitLevel.Bit8, override = true)
	public int cableType;
	@NetworkField(index = 4)
	public WireColor cableColor;
	/**
	 * Foam state as used below: 0 means no foam, 1 means wet foam that is still hardening, and
	 * greater than 1 means hardened foam whose faces take colours and textures through storage.
	 */
	@NetworkField(index = 5)
	public byte foamed;
	/**
	 * Six entries, one per face, indexed by EnumFacing index; painted colours and copied block
	 * textures for hardened foam are kept here.
	 */
	@NetworkField(index = 6)
	public TextureCopyStorage storage;
	@NetworkField(index = 7, compression = NetworkField.BitLevel.Bit8)
	public int insulation;
	/**
	 * Tracks whether a load event is currently posted, so unload events are only sent for a tile
	 * the energy net has taken.
	 */
	protected boolean addedToEnergyNet;
	@NetworkField(index = 8)
	public RotationList connection = RotationList.EMPTY;
	@NetworkField(index = 9)
	public RotationList anchors = RotationList.EMPTY;
	
	public static WireRegistry registry = WireRegistry.instance;

	/**
	 * The three constructors set the same defaults and differ only in where cableType and
	 * insulation come from; the names passed to addNetworkFields must match the field names that
	 * onNetworkUpdate checks.
	 */
	public TileEntityCable() {
		this.cableType = 0;
		this.cableColor = WireColor.Blank;
		this.foamed = 0;
		this.storage = new TextureCopyStorage(6);
		this.insulation = 0;
		this.addNetworkFields("cableType", "cableColor", "foamed", "connection", "anchors", "insulation", "storage");
		this.addInfos(new CableLossInfo(this), new CableMaxEnergyInfo(this), new CableColorInfo(this));
	}
	
	public TileEntityCable(int type) {
		this.cableType = type;
		this.cableColor = WireColor.Blank;
		this.foamed = 0;
		this.storage = new TextureCopyStorage(6);
		this.insulation = 0;
		this.addNetworkFields("cableType", "cableColor", "foamed", "connection", "anchors", "insulation", "storage");
		this.addInfos(new CableLossInfo(this), new CableMaxEnergyInfo(this), new CableColorInfo(this));
	}
	
	public TileEntityCable(CableContainer container) {
		this.cableType = container.getType();
		this.cableColor = WireColor.Blank;
		this.foamed = 0;
		this.storage = new TextureCopyStorage(6);
		this.insulation = container.getInsulation();
		this.addNetworkFields("cableType", "cableColor", "foamed", "connection", "anchors", "insulation", "storage");
		this.addInfos(new CableLossInfo(this), new CableMaxEnergyInfo(this), new CableColorInfo(this));
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		this.cableType = nbt.func_74762_e("CableType");
		// The colour is saved as an enum ordinal, so reordering WireColor would change the colour
		// of saved cables.
		this.cableColor = WireColor.values()[nbt.func_74762_e("WireColor")];
		byte newFoamed = nbt.func_74771_c("Foaming");
		this.insulation = nbt.func_74762_e("Insulation");
		this.connection = RotationList.ofNumber(nbt.func_74771_c("Connection"));
		this.anchors = RotationList.ofNumber(nbt.func_74771_c("Anchors"));
		// Wet foam starts hardening again in onLoaded, once the tile is in its world.
		this.foamed = newFoamed;
		this.storage.readFromNBT(nbt.func_74775_l("Storage"));
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		nbt.func_74768_a("CableType", this.cableType);
		nbt.func_74768_a("WireColor", this.cableColor.ordinal());
		nbt.func_74774_a("Foaming", this.foamed);
		nbt.func_74768_a("Insulation", this.insulation);
		nbt.func_74774_a("Connection", (byte)this.connection.getCode());
		nbt.func_74774_a("Anchors", (byte)this.anchors.getCode());
		// Storage goes under its own compound tag, which readFromNBT reads back under the same
		// "Storage" key.
		this.storage.writeToNBT(getTag(nbt, "Storage"));
		return nbt;
	}
	
	/**
	 * Packs both face sets into one vector: x is the connection code, y the anchor code, and z
	 * both combined, e.g. connection 3 and anchors 4 give z = 3 << 6 | 4 = 196.
	 */
	public Vec3i getConnections() {
		return new Vec3i(connection.getCode(), anchors.getCode(), connection.getCode() << 6 | anchors.getCode());
	}

	@Override
	public boolean addAnchor(EnumFacing side) {
		if (this.anchors.contains(side)) {
			return false;
		}
		if (this.isRendering()) {
			return true;
		}

		// The tile is taken out of the energy net and put back so the new anchor, which
		// canInteractWith and neighbouring cables treat as a blocked face, is seen.
		if (this.addedToEnergyNet) {
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
		}
		this.addedToEnergyNet = false;
		this.anchors = anchors.add(side);
		
		this.getNetwork().updateTileEntityField(this, "anchors");
		MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
		this.addedToEnergyNet = true;
		return true;
	}

	@Override
	public boolean removeAnchor(EnumFacing side) {
		if (this.anchors.notContains(side)) {
			return false;
		}
		if (this.addedToEnergyNet) {
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
		}
		this.addedToEnergyNet = false;
		this.anchors = anchors.remove(side);
		
		this.getNetwork().updateTileEntityField(this, "anchors");
		MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
		this.addedToEnergyNet = true;
		return true;
	}
	
	@Override
	public boolean hasAnchor(EnumFacing side) {
		return anchors.contains(side);
	}
	
	@Override
	public void onLoaded() {
		super.onLoaded();
		// Only the simulating side registers with the energy net; addedToEnergyNet stops a second
		// load event if onLoaded runs again.
		if (!this.addedToEnergyNet && this.isSimulating()) {
			MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
			this.addedToEnergyNet = true;
		}
		// Foam read as wet from NBT is reset to 0 first because changeFoam returns early when the
		// value is unchanged; the call then re-registers the hardening callback and passes
		// duringLoad so no field updates are pushed yet.
		if (this.foamed == 1 && this.isSimulating()) {
			this.foamed = 0;
			this.changeFoam((byte)1, true);
		}
	}
	
	@Override
	public void onUnloaded() {
		// The unload event is posted before super.onUnloaded so the energy net drops the tile
		// while it still belongs to its world.
		if (this.addedToEnergyNet && this.isSimulating()) {
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			this.addedToEnergyNet = false;
		}
		super.onUnloaded();
	}
	
	@Override
	public void onNetworkUpdate(String field) {
		
		// Each listed field changes how the cable looks, so the client asks the world to refresh
		// the range from the cable's position to itself.
		if (field.equals("storage") || field.equals("anchors") || field.equals("insulation") || field.equals("cableType") || field.equals("cableColor") || field.equals("foamed") || field.equals("connection")) {
		      this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
		}
		
		super.onNetworkUpdate(field);
		
	}
	
	@Override
	public void onNetworkEvent(int event) {
		switch (event) {
		// Event 0 is sent by removeConductor: a sound with a pitch jittered by the difference of
		// two random floats (within ±0.8 of 2.6), plus eight large smoke particles at random x and
		// z inside the block, 1.2 above its base.
		case 0:
			this.field_145850_b.func_184133_a((EntityPlayer)null, this.func_174877_v(), SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F, 2.6F + (this.field_145850_b.field_73012_v.nextFloat() - this.field_145850_b.field_73012_v.nextFloat()) * 0.8F);
			for (int l = 0; l < 8; l++) this.field_145850_b.func_175688_a(EnumParticleTypes.SMOKE_LARGE, this.func_174877_v().func_177958_n() + Math.random(), this.func_174877_v().func_177956_o() + 1.2D, this.func_174877_v().func_177952_p() + Math.random(), 0, 0, 0, new int[0]);
			break;
		default:  
			IC2.platform.displayError("An unknown event type was received over multiplayer.\nThis could happen due to corrupted data or a bug.\n\n(Technical information: event ID " + event + ", tile entity below)\nT: " + this + " (" + this.func_174877_v() + ")");
		}
	}
	
	public boolean changeColor(WireColor newColor, EnumFacing side) {
		// Without foam the call is refused when the colour is unchanged or when the type cannot be
		// coloured without insulation and either has no insulation applied or supports no
		// insulation types.
		if (this.foamed == 0 && (!registry.getInfoFromType(cableType).canColorWithoutInsulation() && this.insulation <= 0 || !registry.getInfoFromType(cableType).canColorWithoutInsulation() && registry.getInfoFromType(cableType).getMaxInsulationTypes() <= 0 || this.cableColor == newColor)) return false;
		// Wet foam takes no colour. For hardened foam, a null side means every face; the call is
		// refused when no face can take the colour, or when the given face already has it.
		if (this.foamed == 1 || this.foamed > 1 && (side == null ? !storage.canApply(newColor) : storage.getColor(side) == newColor)) return false;
		// Client calls only check and return true; the state changes here on the simulating side
		// and reaches clients through the field updates.
		if (this.isSimulating()) {
			// Bare cable colour affects which neighbours connect, so it goes through the unload
			// and load cycle; hardened foam only repaints storage and needs no energy-net refresh.
			if (this.foamed == 0) {
				if (this.addedToEnergyNet) {
				MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
				}
				this.addedToEnergyNet = false;
				this.cableColor = newColor;
				MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
				this.addedToEnergyNet = true;
				this.getNetwork().updateTileEntityField(this, "cableColor");
			} else if (this.foamed == 2) {
				if (side == null) storage.setAll(newColor);
				else storage.set(side.func_176745_a(), newColor);
				this.getNetwork().updateTileEntityField(this, "storage");
			}
		}
        return true;
	};
	
	/**
	 * Outside entry point that skips the call when the level is already equal; changeInsulation
	 * repeats the same check itself.
	 */
	public void setInsulation(int insulation) {
		if (this.insulation != insulation) this.changeInsulation(insulation);
	}
	
	/**
	 * Every insulation change goes through here, so the energy net is given the tile again with
	 * the loss and breakdown values of the new level.
	 */
	public void changeInsulation(int newLevel) {
		if (this.insulation == newLevel) return;
		if (this.addedToEnergyNet) {
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
		}
		this.addedToEnergyNet = false;
		this.insulation = newLevel;
        // Runs after insulation has been set, so the container is looked up for level 0; types
        // that cannot stay coloured bare lose their colour, which is pushed before the insulation
        // field.
        if (newLevel == 0 && !registry.getContainerFromType(cableType, insulation).getInfo().canColorWithoutInsulation()) {
                this.cableColor = WireColor.Blank;
                this.getNetwork().updateTileEntityField(this, "cableColor");
        }
		MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
        this.addedToEnergyNet = true;
        this.getNetwork().updateTileEntityField(this, "insulation");
	}
	
	/**
	 * Public form always pushes field updates; only onLoaded uses the duringLoad form.
	 */
	public boolean changeFoam(byte foamed) {
		return this.changeFoam(foamed, false);
	};
	
	/**
	 * The duringLoad flag holds back network field updates while a loaded state is restored. Foam state
	 * changes only on the simulating side, yet the method returns true whenever the value differs.
	 */
	private boolean changeFoam(byte newFoam, boolean duringLoad) {
		if (this.foamed == newFoam) {
			return false;
		}
		if (this.isSimulating()) {
			// Wet foam repaints every face Silver before the hardening callback is registered.
			this.foamed = newFoam;
			if (newFoam == 1) {
				storage.setAll(WireColor.Silver);
				if (!duringLoad) this.getNetwork().updateTileEntityField(this, "storage");
				
				// Wet foam hardens over time; brighter light makes it harden sooner
				IC2.callbacks.addCallback(this.field_145850_b, new IWorldTickCallback() {

					@Override
					public ActionResult<Integer> tickCallback(World world) {
						// The callback stops with FAIL once the tile is invalid or the foam is no
						// longer wet, for example after it was removed or already hardened.
						if (!TileEntityCable.this.func_145837_r() && TileEntityCable.this.foamed == 1) {
							// Light level times 6 is compared with a roll from 0 to 999: at light
							// 15, 90 >= roll holds for 91 of 1000 rolls; at light 0 only a roll of
							// 0 passes; a failed roll returns PASS with 500, the same value used
							// when registering.
							if (TileEntityCable.this.field_145850_b.func_175671_l(TileEntityCable.this.func_174877_v()) * 6 >= TileEntityCable.this.field_145850_b.field_73012_v.nextInt(1000)) {
								TileEntityCable.this.changeFoam((byte)2);
								return ActionResult.newResult(EnumActionResult.SUCCESS, 0);
							} else return ActionResult.newResult(EnumActionResult.PASS, 500);
						} else return ActionResult.newResult(EnumActionResult.FAIL, 0);
					}
					
				}, 500);
				
			} else if (this.foamed == 0) {
			}
			if (!duringLoad) this.getNetwork().updateTileEntityField(this, "foamed");
		}
        return true;
	}

	/**
	 * The four energy values below are looked up from the wire info for this type at the current
	 * insulation level.
	 */
	@Override
	public double getConductionLoss() {
		return registry.getInfoFromType(this.cableType).getConductorLoss(this.insulation);
	}

	@Override
	public double getInsulationEnergyAbsorption() {
		return registry.getInfoFromType(this.cableType).getInsulationEnergyAbsorption(this.insulation);
	}

	@Override
	public double getInsulationBreakdownEnergy() {
		return registry.getInfoFromType(this.cableType).getInsulationBreakdownEnergy(this.insulation);
	}

	@Override
	public double getConductorBreakdownEnergy() {
		return registry.getInfoFromType(this.cableType).getConductorBreakdownEnergy(this.insulation);
	}

	@Override
	public void removeInsulation() {
		// The wire info decides what level remains after stripping; the change is applied only
		// when it differs.
		int newInsulation = registry.getInfoFromType(this.cableType).removeAllInsulation(this.insulation);
		if (newInsulation != this.insulation) this.changeInsulation(newInsulation);
	}
	
	@Override
	public void removeConductor() {
		// The burn roll happens before the block is removed, so it uses the global EnergyNetLocal
		// switch and chance regardless of the cable's state.
		boolean burn = EnergyNetLocal.burn && this.field_145850_b.field_73012_v.nextFloat() < EnergyNetLocal.chance;
		this.field_145850_b.func_175698_g(this.func_174877_v());
		// Sends event 0 so clients play the sound and smoke shown in onNetworkEvent.
		this.getNetwork().initiateTileEntityEvent(this, 0, true);
		if (burn) {
			this.field_145850_b.func_175656_a(this.func_174877_v(), Blocks.field_150480_ab.func_176223_P());
		}
	}

	@Override
	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) {
		return connection.contains(side);
	}

	@Override
	public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
		return connection.contains(side);
	}

	@Override
	public WireColor getConductorColor() {
		return this.cableColor;
	}

	/**
	 * The side is ignored; every face reports the cable's own colour.
	 */
	@Override
	public EnumDyeColor getColor(EnumFacing side) {
		return this.cableColor.toColor();
	}

	/**
	 * Branch order matters: TileEntityCable also implements IAnchorConductor and
	 * IEnergyConductorColored, so it must be caught first, and the multipart luminator is tested
	 * before the general anchor and coloured conductor checks; side.func_176734_d() is the
	 * neighbour's face pointing back at this cable.
	 */
	public boolean canInteractWith(IEnergyTile tile, EnumFacing side) {
		if (this.anchors.contains(side)) {
			return false;
		}
		
		if (tile instanceof TileEntityCable) {
			return this.canInteractWithCable((TileEntityCable)tile, side.func_176734_d());
		} else if (tile instanceof TileEntityMultipartLuminator) {
			return !((TileEntityMultipartLuminator)tile).hasSide(side.func_176734_d().func_176745_a()) && this.canInteractWithAPICable((IEnergyConductorColored)tile);
		} else if ((tile instanceof IAnchorConductor && ((IAnchorConductor)tile).hasAnchor(side.func_176734_d()))) {
			return false;
		} else if (tile instanceof IEnergyConductorColored) {
			return this.canInteractWithAPICable((IEnergyConductorColored)tile);
		} else if (tile instanceof TileEntityLuminator) {
			return ((TileEntityLuminator)tile).acceptsEnergyFrom(this, side.func_176734_d());
		} else if (tile instanceof IEnergyAcceptor && ! (tile instanceof IEnergyEmitter)) {
			return ((IEnergyAcceptor)tile).acceptsEnergyFrom(this, side.func_176734_d());
		} else if (tile instanceof IEnergyEmitter && ! (tile instanceof IEnergyAcceptor)) {
			return ((IEnergyEmitter)tile).emitsEnergyTo(this, side.func_176734_d());
		} else if (tile instanceof IEnergyAcceptor && tile instanceof IEnergyEmitter) {
			return ((IEnergyEmitter)tile).emitsEnergyTo(this, side.func_176734_d()) || ((IEnergyAcceptor)tile).acceptsEnergyFrom(this, side.func_176734_d());
		} else return tile instanceof IMetaDelegate || tile instanceof INetworkTileEntityEventListener;
	}

	@Override
	public void onBlockUpdate(Block block) {
		super.onBlockUpdate(block);
		// Connections are computed only on the simulating side and reach clients through the
		// "connection" field.
		if (this.isRendering()) return;
		RotationList newList = RotationList.EMPTY;
		for (EnumFacing dir : EnumFacing.field_82609_l) {
			IEnergyTile tile = EnergyNet.instance.getSubTile(this.func_145831_w(), this.func_174877_v().func_177972_a(dir));
			// A sub tile that is neither acceptor nor emitter is replaced by the position's main
			// tile before testing.
			if (tile == null || !(tile instanceof IEnergyAcceptor) && !(tile instanceof IEnergyEmitter)) {
				tile = EnergyNet.instance.getTile(this.func_145831_w(), this.func_174877_v().func_177972_a(dir));
			}
			if (tile != null && this.canInteractWith(tile, dir)) {
				newList = newList.add(dir);
			}
		}
		// Comparing codes avoids pushing a field update when the set of connected faces is
		// unchanged.
		if (this.connection.getCode() != newList.getCode()) {
			this.connection = newList;
			this.getNetwork().updateTileEntityField(this, "connection");
		}
	}
	
	public boolean canConnect(EnumFacing facing) {
		// Counts anchored faces as well as energy connections, unlike acceptsEnergyFrom and
		// emitsEnergyTo.
		return connection.contains(facing) || anchors.contains(facing);
	}
	
	public boolean canInteractWithAPICable(IEnergyConductorColored cable) {
		// Blank matches every colour; two non-blank colours connect only when equal.
		return this.cableColor == WireColor.Blank || cable.getConductorColor() == WireColor.Blank || this.cableColor == cable.getConductorColor();
	}
	
	public boolean canInteractWithCable(TileEntityCable cable, EnumFacing side) {
		// The side passed in is the neighbour's own face, so a neighbour anchored on that face
		// blocks the link regardless of colour.
		if (cable.hasAnchor(side)) {
			return false;
		}
		return	this.cableColor == WireColor.Blank || cable.cableColor == WireColor.Blank ? true :
				this.cableColor == cable.cableColor;
	}

	@Override
	public double getWrenchDropRate() {
		return 0D;
	}

	@Override
	public boolean canSetFacing(EntityPlayer player, EnumFacing facing) {
		return false;
	}
	
	@Override
	public boolean canRemoveBlock(EntityPlayer player) {
        return false;
	}
	
	public TextureCopyStorage getStorage() {
		return this.storage;
	}
	
	/**
	 * A face that only carries a paint colour is always overwritten; otherwise the call is refused
	 * when model state, render state and side all match, even if color or rot differ.
	 */
	public boolean add(EnumFacing targetSide, IBlockState model, IBlockState render, int[] color, RetextureEventClassic.Rotation[] rot, EnumFacing facing) {
		if (this.storage.isColored(targetSide.func_176745_a())) {
			this.storage.set(targetSide.func_176745_a(), model, render, color, rot, facing);
			this.getNetwork().updateTileEntityField(this, "storage");
			return true;
		}
		ICopyEntry entry = this.storage.getEntry(targetSide.func_176745_a());
		if (entry.getModelState() == model && entry.getRenderState() == render && entry.getSide() == facing) return false;
		this.storage.set(targetSide.func_176745_a(), model, render, color, rot, facing);
		this.getNetwork().updateTileEntityField(this, "storage");
		return true;
	}

	@Override
	public boolean tryAddInsulation() {
		IWireInformation info = registry.getInfoFromType(this.cableType);
		int newLevel = info.addInsulation(this.insulation);
		if (newLevel != this.insulation) {
			this.changeInsulation(newLevel);
			return true;
		}
		return false;
	}

	@Override
	public boolean tryRemoveInsulation() {
		IWireInformation info = registry.getInfoFromType(this.cableType);
		int newLevel = info.removeInsulation(this.insulation);
		if (newLevel != this.insulation) {
			this.changeInsulation(newLevel);
			return true;
		}
		return false;
	}

	public int getAsItemMeta() {
		return registry.getMetaFromType(this.cableType, this.insulation);
	}
	
	@Override
	public List<ItemStack> getDrops() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		list.add(registry.getContainerFromType(this.cableType, this.insulation).getDrop());
		for (int i = 0; i < 6; i++) {
			if (anchors.contains(EnumFacing.func_82600_a(i))) list.add(Ic2Items.miningPipe.func_77946_l());
		}
		return list;
	}
	
	@Override
	public boolean hasSpecialAction(EntityPlayer player, EnumFacing facing, Vec3d hit) {
		// The click helper picks the face from the hit point, using the conductor thickness in
		// pixels divided by 16 as a block fraction.
		EnumFacing side = new BlockCable.ClickHelper(hit, (float)(registry.getInfoFromType(cableType).getConductorThickness(this.insulation) / 16.0)).getFacing(facing);
		return side != null && this.anchors.contains(side);
	}
	
	@Override
	public EnumActionResult doSpecialAction(EntityPlayer player, EnumFacing facing, Vec3d hit) {
		EnumFacing side = new BlockCable.ClickHelper(hit, (float)(registry.getInfoFromType(cableType).getConductorThickness(this.insulation) / 16.0)).getFacing(facing);
		// The rendering side returns PASS before touching anchors.
		if (this.isRendering()) return EnumActionResult.PASS;
		if (side != null && this.removeAnchor(side)) {
			ItemStack pipe = Ic2Items.miningPipe.func_77946_l();
			// The pipe goes to the player's inventory, and is dropped from the player when it does
			// not fit.
			if (!player.field_71071_by.func_70441_a(pipe)) {
				player.func_71019_a(pipe, true);
			}
			return EnumActionResult.SUCCESS;
		} else return super.doSpecialAction(player, facing, hit);
	}
	
}
