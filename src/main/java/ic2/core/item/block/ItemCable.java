/*
 * One item stands for every cable kind. Each damage value is a WireRegistry meta that encodes a
 * wire type together with an insulation level. onLoad publishes the named stacks, while the name,
 * tooltip, creative list and texture each look up the CableContainer for the meta. Placement works
 * like a block item: it picks the target position, checks that the player may edit there and that
 * the block may go there, sets the copper cable block with only the wire type as its meta, and
 * then writes the insulation onto the tile. After that it may dye the cable from an off-hand
 * painter, plays the placement sound and uses up one item.
 */
package ic2.core.item.block;

import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.core.IC2;
import ic2.core.block.wiring.BlockCable;
import ic2.core.block.wiring.cables.CableContainer;
import ic2.core.block.wiring.cables.IWireInformation;
import ic2.core.block.wiring.cables.WireRegistry;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.tool.ItemToolPainter;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Formatters;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.IMetaSoundBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCable extends ItemIC2 implements IBootable {

    /**
     * All meta decoding in this class goes through this static registry reference.
     */
    public static WireRegistry registry = WireRegistry.instance;
    /**
     * Cached cable block; it stays null until getBlock first resolves it.
     */
    private Block block = null;

    public ItemCable() {
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.copperCable);
    }

    @Override
    public void onLoad() {
        // The first argument is the wire type and the second is the insulation level. For example,
        // (2, 3) gives the triple-insulated iron stack.
        Ic2Items.copperCable = getStackFromType(0, 0);
        Ic2Items.insulatedCopperCable = getStackFromType(0, 1);
        Ic2Items.goldCable = getStackFromType(1, 0);
        Ic2Items.insulatedGoldCable = getStackFromType(1, 1);
        Ic2Items.doubleInsulatedGoldCable = getStackFromType(1, 2);
        Ic2Items.ironCable = getStackFromType(2, 0);
        Ic2Items.insulatedIronCable = getStackFromType(2, 1);
        Ic2Items.doubleInsulatedIronCable = getStackFromType(2, 2);
        Ic2Items.tribbleInsulatedIronCable = getStackFromType(2, 3);
        Ic2Items.glassFiberCable = getStackFromType(3, 0);
        Ic2Items.tinCable = getStackFromType(4, 0);
        Ic2Items.detectorCable = getStackFromType(5, 0);
        Ic2Items.splitterCable = getStackFromType(6, 0);
        Ic2Items.bronzeCable = getStackFromType(7, 0);
        Ic2Items.insulatedBronzeCable = getStackFromType(7, 1);
        Ic2Items.doubleInsulatedBronzeCable = getStackFromType(7, 2);
        Ic2Items.plasmaCable = getStackFromType(8, 0);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        PlayerHandler handler = PlayerHandler.getClientPlayerHandler();
        if (handler.hasEUReader()) {
            CableContainer container = BlockCable.registry.getContainerFromMeta(stack.func_77960_j());
            IWireInformation info = container.getInfo();
            // Shows one less than the breakdown energy, truncated to an int. For example, a
            // breakdown value of 33.0 is shown as 32.
            tooltip.add(Ic2InfoLang.euReaderCableLimit.getLocalizedFormatted((int) (info.getConductorBreakdownEnergy(container.getInsulation()) - 1)));
            tooltip.add(Ic2InfoLang.euReaderCableLoss.getLocalizedFormatted(Ic2Formatters.enetFormat.format(info.getConductorLoss(container.getInsulation()))));
        }
    }

    public ItemStack getStackFromType(int type, int insulation) {
        return new ItemStack(this, 1, registry.getMetaFromType(type, insulation));
    }

    @Override
    public int func_77647_b(int damage) {
        // Returns only the wire type, not the full meta. The placed block state therefore never
        // carries insulation, which is why the tile receives it after placement.
        return registry.getTypeFromMeta(damage);
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        CableContainer cont = registry.getContainerFromMeta(stack.func_77960_j());
        return cont.getInfo().getName(cont.getInsulation());
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState iblockstate = worldIn.func_180495_p(pos);
        Block block = iblockstate.func_177230_c();

        // A replaceable block, such as tall grass, is placed into directly; otherwise the cable
        // goes on the side that was clicked.
        if (!block.func_176200_f(worldIn, pos)) {
            pos = pos.func_177972_a(facing);
        }

        ItemStack stack = player.func_184586_b(hand);
        // The stack must not be empty, the player must be allowed to edit at that face, and the
        // world must accept the cable block there, with collision checks left on.
        if (!stack.func_190926_b() && player.func_175151_a(pos, facing, stack) && worldIn.func_190527_a(getBlock(), pos, false, facing, null)) {
            int i = this.func_77647_b(stack.func_77960_j());
            IBlockState iblockstate1 = getBlock().getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, i, player, hand);
            if (placeBlockAt(stack, player, worldIn, pos, facing, hitX, hitY, hitZ, iblockstate1)) {
                TileEntity tile = worldIn.func_175625_s(pos);
                if (tile instanceof TileEntityCable) {
                    TileEntityCable cable = (TileEntityCable) tile;
                    // Insulation comes from the full stack meta, because the block state only
                    // received the type.
                    cable.setInsulation(registry.getInsulationFromMeta(stack.func_77960_j()));
                    // The dye step applies only when placing from the main hand. Any off-hand item
                    // matching the first painter's item counts, and its damage value picks the dye
                    // colour. The painter loses durability only if changeColor reports a change.
                    if (hand == EnumHand.MAIN_HAND) {
                        ItemStack offHand = player.func_184586_b(EnumHand.OFF_HAND);
                        if (offHand != null && offHand.func_77973_b() == Ic2Items.painters[0].func_77973_b()) {
                            EnumDyeColor color = EnumDyeColor.func_176766_a(offHand.func_77960_j());
                            if(cable.changeColor(IEnergyConductorColored.WireColor.fromColor(color), null)){
                                ItemToolPainter.damagePainter(offHand, player, EnumHand.OFF_HAND);
                            }
                        }
                    }
                }
                // The sound plays only where rendering happens. Its volume is (v + 1) / 2 of the
                // sound type's volume, so 1.0 stays at 1.0, and its pitch is 80 percent of the
                // sound type's pitch.
                if (IC2.platform.isRendering()) {
                    SoundType soundtype = getSound(iblockstate1);
                    worldIn.func_184133_a(player, pos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                }
                // Always uses one item, creative mode included. If placeBlockAt fails, the click
                // still reports SUCCESS but no item is used.
                stack.func_190918_g(1);
            }
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    /**
     * Flag 3 both updates neighbours and sends the change to clients. The block's placement hook
     * runs only if the position really holds the cable block afterwards, and false is returned if
     * the block was not set or was replaced.
     */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 3)) {
            return false;
        } else {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() == getBlock()) {
                getBlock().func_180633_a(world, pos, state, player, stack);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A block that supplies its own sound for each state wins, unless it returns null. In that
     * case the cable block's default sound type is used.
     */
    public SoundType getSound(IBlockState state) {
        if (state.func_177230_c() instanceof IMetaSoundBlock) {
            SoundType type = ((IMetaSoundBlock) state.func_177230_c()).getSoundFromState(state);
            if (type != null) {
                return type;
            }
        }
        return getBlock().func_185467_w();
    }

    /**
     * Resolved on first use rather than in the constructor, and read from the copper cable state.
     */
    protected Block getBlock() {
        if (this.block == null) {
            this.block = Ic2States.copperCable.func_177230_c();
        }
        return this.block;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        // Metas whose wire info reports a custom item at that insulation are left off the creative
        // tab.
        for (int i = 0; i < this.registry.getMaxMeta(); i++) {
            CableContainer cont = this.registry.getContainerFromMeta(i);
            if (!cont.getInfo().hasCustomItem(cont.getInsulation())) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public List<Integer> getValidVariants() {
        List<Integer> list = new ArrayList<>();
        // Lists every meta from 0 to getMaxMeta() - 1, including those hidden from the creative
        // tab.
        for(int i = 0; i < registry.getMaxMeta(); i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    public int getTextureEntry(int meta) {
        return 0;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        CableContainer cont = this.registry.getContainerFromMeta(meta);
        // The wire info picks both the texture sheet and the icon index within it for the given
        // insulation level.
        return Ic2Icons.getTextures(cont.getInfo().getItemTextureSheet(cont.getInsulation()))[cont.getInfo().getItemIcon(cont.getInsulation())];
    }
}
