/*
 * Defines one block that covers the personal, owner-bound machines: trade, fluid and energy
 * vending, a personal chest, tank and energy storage, and iridium stone. Each variant is picked by
 * a meta value, and createNewTileEntity maps that value to its tile entity. The energy storage
 * (meta 5) also carries a subMeta of 0 to 2. That tier is read from the item stack when the block
 * is placed, and read back from the tile when the state is resolved for the world. When the block
 * is placed, the owner is stored on any IOwnerBlock tile, and saved tier, fluid, inventory or lock
 * data is copied from the stack's NBT into the new tile.
 */
package ic2.core.block.personal;

import ic2.core.IC2;
import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.personal.base.misc.IOwnerBlock;
import ic2.core.block.personal.tile.TileEntityEnergyOMat;
import ic2.core.block.personal.tile.TileEntityFluidOMat;
import ic2.core.block.personal.tile.TileEntityIridiumStone;
import ic2.core.block.personal.tile.TileEntityPersonalChest;
import ic2.core.block.personal.tile.TileEntityPersonalEnergyStorage;
import ic2.core.block.personal.tile.TileEntityPersonalTank;
import ic2.core.block.personal.tile.TileEntityTradeOMat;
import ic2.core.item.block.ItemBlockPersonal;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2People;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.obj.ITileEntityModeledBlock;
import ic2.core.util.helpers.BlockStateContainerIC2;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.IItemContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockPersonal extends BlockMultiID implements ITileEntityModeledBlock, IBootable {
    /**
     * Tier index used only by the energy storage variant (meta 5), range 0 to 2. It picks the
     * texture column and the preset capacity; other variants keep 0.
     */
    public static PropertyInteger subMeta = PropertyInteger.func_177719_a("submeta", 0, 2);
    
    public BlockPersonal() {
        super(Material.field_151573_f);
        func_149722_s();
        func_149752_b(6000000.0F);
        func_149672_a(SoundType.field_185852_e);
        setTranslationKey(Ic2BlockLang.personalBlock);
        // The pickaxe level 3 rule is set only for the state built from value 8, which onLoad
        // registers as the iridium stone.
        setHarvestLevel("pickaxe", 3, func_176203_a(8));
    }
    
    @Override
    public void onLoad() {
        // Publishes one shared state and item stack per variant. Values 6 and 7 get states here,
        // but they are not in getValidMetas and have no tile entity.
        Ic2States.tradeOMat = func_176203_a(0);
        Ic2States.fluidOMat = func_176203_a(1);
        Ic2States.energyOMat = func_176203_a(2);
        Ic2States.personalSafe = func_176203_a(3);
        Ic2States.personalTank = func_176203_a(4);
        Ic2States.personalEnergyStorage = func_176203_a(5);
        Ic2States.localMarket = func_176203_a(6);
        Ic2States.globalMarket = func_176203_a(7);
        Ic2States.iridiumStone = func_176203_a(8);
        Ic2Items.tradeOMat = new ItemStack(this, 1, 0);
        Ic2Items.fluidOMat = new ItemStack(this, 1, 1);
        Ic2Items.energyOMat = new ItemStack(this, 1, 2);
        Ic2Items.personalSafe = new ItemStack(this, 1, 3);
        Ic2Items.personalTank = new ItemStack(this, 1, 4);
        Ic2Items.personalEnergyStorage = new ItemStack(this, 1, 5);
        // Three energy storage presets built from the same base stack, with capacity and tier set
        // on each: 30000 at tier 1, 600000 at tier 2, 10000000 at tier 3.
        Ic2Items.personalEnergyStorageBatBox = ItemBlockPersonal.setMaxEnergy(Ic2Items.personalEnergyStorage.func_77946_l(), 30000, 1);
        Ic2Items.personalEnergyStorageMFE = ItemBlockPersonal.setMaxEnergy(Ic2Items.personalEnergyStorage.func_77946_l(), 600000, 2);
        Ic2Items.personalEnergyStorageMFSU = ItemBlockPersonal.setMaxEnergy(Ic2Items.personalEnergyStorage.func_77946_l(), 10000000, 3);
        Ic2Items.iridiumStone = new ItemStack(this, 1, 8);
    }
    
    @Override
    protected BlockStateContainer func_180661_e() {
        // Four properties make up the state: variant meta, facing, active flag and subMeta.
        return new BlockStateContainerIC2(this, new IProperty[] { (IProperty)getMetadataProperty(), (IProperty)allFacings, (IProperty)active, (IProperty)subMeta });
    }
    
    @Override
	public List<IBlockState> getValidStates() {
    	final List<IBlockState> states = new ArrayList<>(this.func_176194_O().func_177619_a());
    	for(int i = 0;i < states.size();i++) {
    		if(func_176201_c(states.get(i)) == 3) {
    			// Drops every state whose meta is 3, the chest that is drawn through the tile
    			// model path (see getTileStates). The i-- steps the index back so the element
    			// shifted into slot i is still checked.
    			states.remove(i--);
    		}
    	}
		
		return states;
    }
    
    @Override
    public IBlockState getDefaultBlockState() {
		// The default state starts at tier 0, so every variant other than meta 5 keeps subMeta
		// fixed at 0.
		return super.getDefaultBlockState().func_177226_a(subMeta, 0);
    }

    @Override
    public IBlockState getStateFromStack(final ItemStack stack) {
    	final IBlockState state = super.getStateFromStack(stack);
		
		if(func_176201_c(state) == 5) {
			// Only the energy storage reads its tier from the stack. For example, a stack whose
			// type is 2 yields the state with subMeta 2.
			return state.func_177226_a(subMeta, ItemBlockPersonal.getType(stack));
		}
		
		return state;
    }
    
    @Override
	public List<IBlockState> getValidStateList() {
    	final IBlockState def = func_176223_P();
    	final List<IBlockState> states = new ArrayList<>();
    	
    	// Six variants times six facings give 36 states with subMeta 0. Meta 5 is left out here
    	// because it needs every tier.
    	for(int i: Arrays.asList(new Integer[] {0, 1, 2, 3, 4, 8})) {
    		for(final EnumFacing side : EnumFacing.field_82609_l) {
    			states.add(def.func_177226_a(this.getMetadataProperty(), i).func_177226_a(allFacings, side));
    		}
    	}
    	
    	// Three tiers times six facings add 18 states for meta 5, so the list holds 54 states in
    	// total.
    	for(int i = 0;i < 3;i++) {
    		for(final EnumFacing side : EnumFacing.field_82609_l) {
    			states.add(def.func_177226_a(this.getMetadataProperty(), 5).func_177226_a(allFacings, side).func_177226_a(subMeta, i));
    		}
    	}
    	
    	return states;
    }
    
    @Override
    public TileEntityBlock createNewTileEntity(final World worldIn, final int meta) {
        switch (meta) {
            case 0: {
                return new TileEntityTradeOMat();
            }
            case 1: {
                return new TileEntityFluidOMat();
            }
            case 2: {
                return new TileEntityEnergyOMat();
            }
            case 3: {
                return new TileEntityPersonalChest();
            }
            case 4: {
                return new TileEntityPersonalTank();
            }
            case 5: {
                return new TileEntityPersonalEnergyStorage();
            }
            case 8: {
                return new TileEntityIridiumStone();
            }
            // Any value not listed, including 6 and 7, gets no tile entity.
            default: {
                return null;
            }
        }
    }
    
    @Override
    @Deprecated
    public float func_180647_a(final IBlockState state, final EntityPlayer player, final World worldIn, final BlockPos pos) {
        final int meta = this.func_176201_c(state);
        // A player the iridium stone grants access to can mine it. Their dig speed is divided by
        // 2400, so a speed of 8 gives about 0.0033 per call. Any other player, or any other
        // variant, gets the parent's value.
        if (meta == 8) {
            final TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof IOwnerBlock && ((IOwnerBlock)tile).canAccess(player.func_110124_au())) {
                return player.getDigSpeed(state, pos) / 80.0F / 30.0F;
            }
        }
        return super.func_180647_a(state, player, worldIn, pos);
    }
    
    @Override
    public float getExplosionResistance(final World world, final BlockPos pos, final Entity exploder, final Explosion explosion) {
        final int meta = this.func_176201_c(world.func_180495_p(pos));
        if (meta == 8) {
            // The iridium stone uses a fixed resistance of 150 in place of the one set in the
            // constructor.
            return 150.0f;
        }
        return super.getExplosionResistance(world, pos, exploder, explosion);
    }
    
    @Override
    public List<Integer> getValidMetas() {
        return Arrays.asList(new Integer[] { 0, 1, 2, 3, 4, 5, 8 });
    }
    

    @Deprecated
	@Override
    public int func_149717_k(final IBlockState state) {
    	final int meta = this.func_176201_c(state);
    	
        // The chest variant reports 0 here and false in the next method, unlike the rest, which
        // fall through to the parent.
        if (meta == 3) {
            return 0;
        }
        return super.func_149717_k(state);
    }
    
    @Override
    @Deprecated
    public boolean func_149662_c(final IBlockState state) {
    	final int meta = this.func_176201_c(state);
    	
        if (meta == 3) {
            return false;
        }
        return super.func_149662_c(state);
    }
    
    @Override
    @Deprecated
    public boolean func_149730_j(final IBlockState state) {
    	this.func_176201_c(state);
        return super.func_149730_j(state);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite[] getIconSheet(final int meta) {
        // The energy storage draws from its own sheet "bpersonalE" of 3 columns, indexed by
        // subMeta through getIconMeta. Every other variant shares "bpersonal".
        if (meta == 5) {
            return Ic2Icons.getTextures("bpersonalE");
        }
        return Ic2Icons.getTextures("bpersonal");
    }
    
    @Override
    public int getMaxSheetSize(final int meta) {
        if (meta == 5) {
            return 3;
        }
        return super.getMaxSheetSize(meta);
    }
    
    @Override
    public int getIconMeta(final IBlockState state) {
        if (this.func_176201_c(state) == 5) {
            return (int)state.func_177229_b(BlockPersonal.subMeta);
        }
        return super.getIconMeta(state);
    }
    
    @Override
    public int func_180651_a(final IBlockState state) {
    	// The drop meta equals the variant, so subMeta is not kept here. Energy storage tier data
    	// travels through the stack's NBT instead.
    	return this.func_176201_c(state);
	}
    
    @Override
    public void func_180633_a(final World worldIn,final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack ) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        final TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof IOwnerBlock) {
            // A placer that is not a player, such as a dispenser or mob, leaves the owner as a
            // fixed fallback UUID from Ic2People. A player becomes the owner and is given the
            // "playersDisliked" stat.
            UUID owner = Ic2People.speigerOffline;
            if (placer instanceof EntityPlayer) {
                final EntityPlayer player = (EntityPlayer)placer;
                owner = player.func_110124_au();
                IC2.achievements.issueStat(player, "playersDisliked");
            }
            ((IOwnerBlock)tile).setOwner(owner);
        }
        if (tile instanceof TileEntityPersonalEnergyStorage) {
            // Tier and capacity come from the stack, which lets a placed BatBox, MFE or MFSU
            // preset keep its limits.
            final int maxTier = ItemBlockPersonal.getTier(stack);
            final int maxEnergy = ItemBlockPersonal.getMaxEnergy(stack);
            ((TileEntityPersonalEnergyStorage)tile).setType(maxTier, maxEnergy);
        }
        if (tile instanceof TileEntityPersonalTank) {
            final TileEntityPersonalTank tank = (TileEntityPersonalTank)tile;
            if (stack.func_77942_o()) {
                final NBTTagCompound nbt = StackUtil.getNbtData(stack);
                if (nbt.func_74764_b("Fluid")) {
                    tank.tank.setFluid(FluidStack.loadFluidStackFromNBT(nbt.func_74775_l("Fluid")));
                }
                // The flag is set whenever the key exists, whatever value it holds, and is never
                // cleared here.
                if (nbt.func_74764_b("Allow")) {
                    tank.allowView = true;
                }
                if (nbt.func_74764_b("Value")) {
                    // The stored int is handed to loadFromState. The chest branch below does the
                    // same, after it restores its inventory from "ItemsStored".
                    final int value = nbt.func_74762_e("Value");
                    tank.loadFromState(value);
                }
            }
        }
        if (tile instanceof TileEntityPersonalChest) {
            final TileEntityPersonalChest chest = (TileEntityPersonalChest)tile;
            if (stack.func_77942_o()) {
                final NBTTagCompound nbt = StackUtil.getNbtData(stack);
                if (nbt.func_74764_b("ItemsStored")) {
                    chest.inv.readFromNBT(nbt.func_74775_l("ItemsStored"));
                }
                if (nbt.func_74764_b("Allow")) {
                    chest.allowView = true;
                }
                if (nbt.func_74764_b("Value")) {
                    final int value = nbt.func_74762_e("Value");
                    chest.loadFromState(value);
                }
            }
        }
    }
    
	@Override
	public List<IBlockState> getTileStates() {
		List<IBlockState> states = new ArrayList<>();
		for(final EnumFacing side: EnumFacing.field_82609_l) {
			// These six chest states, one per facing, are the ones removed in getValidStates.
			// getClassFromState ties them to the chest tile class for model rendering.
			states.add(func_176223_P().func_177226_a(allFacings, side).func_177226_a(this.getMetadataProperty(), 3));
		}
		
		return states;
	}
	
	@Override
	public Class<? extends TileEntity> getClassFromState(final IBlockState state) {
		final int meta = this.func_176201_c(state);
		if (meta == 3) {
			return TileEntityPersonalChest.class;
		}
		return null;
	}
    
    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getParticalTexture(final IBlockState state) {
    	final int meta = this.func_176201_c(state);
    	
        if (meta == 3) {
            // Only the chest gets a break particle sprite, the fourth entry of the shared sheet.
            // Other variants get null.
            return Ic2Icons.getTextures("bpersonal")[3];
        }
        return null;
    }
    
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        state = super.func_176221_a(state, worldIn, pos);
        if (this.func_176201_c(state) == 5) {
            final TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof TileEntityPersonalEnergyStorage) {
                // The tier comes from the live tile's storage, not from saved block data. This
                // keeps the rendered tier in step with what was placed. If the tile is missing or
                // of another type, the subMeta from the parent call is kept.
                state = state.func_177226_a(BlockPersonal.subMeta, ((TileEntityPersonalEnergyStorage)tile).storage.getType());
            }
        }
        return state;
    }
    
    @Override
    public List<ItemStack> getWrenchDrops(final World world, final BlockPos pos, final IBlockState state, final TileEntity te, final EntityPlayer player, final int fortune) {
        final List<ItemStack> items = new ArrayList<ItemStack>();
        final int meta = this.func_176201_c(state);
        // Metas 3, 4 and 5 (chest, tank, energy storage) add no plain block stack here. Metas 0,
        // 1, 2 and 8 add a stack of their own meta. Any item container then adds its own drops.
        if (meta < 3 || meta > 5) {
            items.add(new ItemStack(this, 1, meta));
        }
        if (te instanceof IItemContainer) {
            items.addAll(((IItemContainer)te).getDrops());
        }
        return items;
    }
    
    @Override
    public void func_149666_a(final CreativeTabs itemIn, final NonNullList<ItemStack> items) {
        for (final Integer meta : this.getValidMetas()) {
            // Meta 5 appears in the creative tab as three presets instead of one bare stack, so
            // each tier can be taken directly.
            if (meta == 5) {
                items.add(Ic2Items.personalEnergyStorageBatBox.func_77946_l());
                items.add(Ic2Items.personalEnergyStorageMFE.func_77946_l());
                items.add(Ic2Items.personalEnergyStorageMFSU.func_77946_l());
            }
            else {
                items.add(new ItemStack(this, 1, (int)meta));
            }
        }
    }
    
    @Override
    public ItemStack getPickBlock(final IBlockState state, final RayTraceResult target, final World world, final BlockPos pos, final EntityPlayer player) {
        final ItemStack result = super.getPickBlock(state, target, world, pos, player);
        final TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityPersonalEnergyStorage) {
            // Picking an energy storage returns the stack the storage builds itself, in place of
            // the generic one computed above.
            return ((TileEntityPersonalEnergyStorage)tile).storage.getDrop();
        }
        return result;
    }
    
	@Override
	public boolean needsRedstoneUpdates(int meta) {
		return false;
	}
	
	public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, final Entity entity) {
		// No entity may destroy any variant of this block.
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int i) {
		// Delegates to the meta switch, so both creation entry points yield the same tile for a
		// given value.
		return createNewTileEntity(world, i);
	}
}
