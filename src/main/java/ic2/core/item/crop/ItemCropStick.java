/*
 * An item that places the crop-stick block and estimates three growth readings for the spot where
 * the player stands. Nutrients and humidity are each a biome bonus, plus the farmland directly
 * below, plus up to three soil blocks further down. Air quality adds a height bonus, the open
 * space in the 3x3 layer around the position, and whether the sky is visible. Placement follows
 * the usual block-item sequence: choose the target position, check edit and placement rights, set
 * the state, run the placed hook, play a sound and shrink the stack.
 */
package ic2.core.item.crop;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.classic.crops.ICropSoil;
import ic2.api.classic.crops.IFarmland;
import ic2.core.IC2;
import ic2.core.block.crop.TileEntityCrop;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.IMetaSoundBlock;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCropStick extends ItemIC2 implements IBootable
{
    /**
     * Shared zero-valued farmland, returned by getFarmland when the block below is not registered
     * as farmland, so callers never get null.
     */
    public static final IFarmland defaultLand = new ItemCropStick.NullFarmland();

    public ItemCropStick()
    {
        this.setTranslationKey(Ic2ItemLang.cropStick);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        // The three readings are added only when advanced tooltips are on and shift is held; they
        // are computed at the client player's current position, not at any block.
        if (flagIn.func_194127_a() && GuiScreen.func_146271_m())
        {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            BlockPos pos = player.func_180425_c();
            World world = player.func_130014_f_();
            tooltip.add(Ic2InfoLang.cropNutrientPoints.getLocalizedFormatted(new Object[] {Byte.valueOf(this.getNutriens(world, pos)), TextFormatting.DARK_GREEN}));
            tooltip.add(Ic2InfoLang.cropHumidityPoints.getLocalizedFormatted(new Object[] {Byte.valueOf(this.getHumidity(world, pos)), TextFormatting.GREEN}));
            tooltip.add(Ic2InfoLang.cropAirPoints.getLocalizedFormatted(new Object[] {Byte.valueOf(this.getAirQuality(world, pos)), TextFormatting.BLUE}));
        }
    }

    /**
     * Example: biome bonus 2, farmland 3, then soils two and three blocks down give 1 each, and
     * the block four down is not soil; the result is 2+3+1+1 = 7. The int sum is narrowed to byte
     * on return.
     */
    public byte getNutriens(World world, BlockPos pos)
    {
        int value = ClassicCrops.instance.getNutrientBiomeBonus(world.func_180494_b(pos));
        value += this.getFarmland(world, pos).getNutrients(world, pos.func_177977_b());

        // Checks offsets 2 to 4 below pos; offset 1 is the farmland, which is already counted. The
        // loop stops at the first non-soil block, so soil under a gap adds nothing.
        for (int i = 2; i < 5; ++i)
        {
            BlockPos target = pos.func_177979_c(i);
            ICropSoil soil = ClassicCrops.instance.getSoil(world.func_180495_p(target));

            if (soil == null)
            {
                break;
            }

            value += soil.getNutrientEffect(world, target);
        }

        return (byte)value;
    }

    /**
     * Looks up the block directly below pos and substitutes defaultLand when ClassicCrops has no
     * farmland for it.
     */
    public IFarmland getFarmland(World world, BlockPos pos)
    {
        IFarmland land = ClassicCrops.instance.getFarmland(world.func_180495_p(pos.func_177977_b()));

        if (land == null)
        {
            land = defaultLand;
        }

        return land;
    }

    /**
     * Same layering as getNutriens, but uses the humidity bonus and humidity effects.
     */
    public byte getHumidity(World world, BlockPos pos)
    {
        int value = ClassicCrops.instance.getHumidityBiomeBonus(world.func_180494_b(pos));
        value += this.getFarmland(world, pos).getHumidity(world, pos.func_177977_b());

        for (int i = 2; i < 5; ++i)
        {
            BlockPos target = pos.func_177979_c(i);
            ICropSoil soil = ClassicCrops.instance.getSoil(world.func_180495_p(target));

            if (soil == null)
            {
                break;
            }

            value += soil.getHumidityEffect(world, target);
        }

        return (byte)value;
    }

    public byte getAirQuality(World world, BlockPos pos)
    {
        int value = 0;
        // height bonus above y=64, clamped to 0..4
        int height = (pos.func_177956_o() - 64) / 15;

        if (height > 4)
        {
            height = 4;
        }

        if (height < 0)
        {
            height = 0;
        }

        value += height;
        // Nine cells, including the centre itself. Each solid block or crop tile removes one cell,
        // and both loops exit once fresh reaches 0.
        int fresh = 9;

        // each solid block or crop in the 3x3 around (and at) the position reduces fresh air
        for (int x = pos.func_177958_n() - 1; x <= pos.func_177958_n() + 1 && fresh > 0; ++x)
        {
            for (int z = pos.func_177952_p() - 1; z <= pos.func_177952_p() + 1 && fresh > 0; ++z)
            {
                BlockPos target = new BlockPos(x, pos.func_177956_o(), z);

                if (world.func_175677_d(target, false) || world.func_175625_s(target) instanceof TileEntityCrop)
                {
                    --fresh;
                }
            }
        }

        // Example: three solid neighbours leave fresh = 6, which adds 3. At y=94 with open sky
        // above, the total is 2 + 3 + 2 = 7.
        value += fresh / 2;

        if (world.func_175710_j(pos.func_177984_a()))
        {
            value += 2;
        }

        return (byte)value;
    }

    /**
     * Boot hook that publishes this item's stack into the shared Ic2Items registry.
     */
    public void onLoad()
    {
        Ic2Items.cropStick = new ItemStack(this);
    }

    /**
     * Only metadata 0 exists. getTexture and getTextureEntry ignore meta to match this.
     */
    public List<Integer> getValidVariants()
    {
        return Arrays.asList(new Integer[] {Integer.valueOf(0)});
    }

    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta)
    {
        return Ic2Icons.getTextures("bc")[0];
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (this.func_194125_a(tab))
        {
            items.add(new ItemStack(this));
        }
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        IBlockState iblockstate = worldIn.func_180495_p(pos);
        Block block = iblockstate.func_177230_c();

        // A replaceable clicked block is overwritten in place; otherwise the stick goes into the
        // neighbour on the clicked face.
        if (!block.func_176200_f(worldIn, pos))
        {
            pos = pos.func_177972_a(facing);
        }

        ItemStack stack = player.func_184586_b(hand);

        // The stack must be non-empty, the player must be allowed to edit the spot, and the world
        // must accept the crop-stick block there, otherwise FAIL.
        if (!stack.func_190926_b() && player.func_175151_a(pos, facing, stack) && worldIn.func_190527_a(this.getBlock(), pos, false, facing, (Entity)null))
        {
            int i = this.func_77647_b(stack.func_77960_j());
            IBlockState iblockstate1 = this.getBlock().getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, i, player, hand);

            if (this.placeBlockAt(stack, player, worldIn, pos, facing, hitX, hitY, hitZ, iblockstate1))
            {
                // The sound plays only when the platform reports rendering. Volume is raised
                // halfway toward full and pitch is scaled by 0.8.
                if (IC2.platform.isRendering())
                {
                    SoundType soundtype = this.getSound(iblockstate1);
                    worldIn.func_184133_a(player, pos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                }

                stack.func_190918_g(1);
            }

            // SUCCESS is returned even when placeBlockAt fails, but the stack is then not shrunk.
            return EnumActionResult.SUCCESS;
        }

        return EnumActionResult.FAIL;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
    {
        // Flag 3 triggers neighbour updates and sends the change to clients.
        if (!world.func_180501_a(pos, newState, 3))
        {
            return false;
        }
        else
        {
            // The state is read back because the stored block can differ from newState. The placed
            // hook runs only if the crop stick actually landed.
            IBlockState state = world.func_180495_p(pos);

            if (state.func_177230_c() == this.getBlock())
            {
                this.getBlock().func_180633_a(world, pos, state, player, stack);
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * A per-state sound from an IMetaSoundBlock is used when it is non-null; otherwise the
     * crop-stick block's default sound is used.
     */
    public SoundType getSound(IBlockState state)
    {
        if (state.func_177230_c() instanceof IMetaSoundBlock)
        {
            SoundType type = ((IMetaSoundBlock)state.func_177230_c()).getSoundFromState(state);

            if (type != null)
            {
                return type;
            }
        }

        return this.getBlock().func_185467_w();
    }

    public Block getBlock()
    {
        return Ic2States.cropStick.func_177230_c();
    }

    public int getTextureEntry(int meta)
    {
        return 0;
    }

    /**
     * Reports zero for every humidity and nutrient query, so a missing farmland adds nothing to
     * the readings.
     */
    public static class NullFarmland implements IFarmland
    {
        public int getHumidity(World world, BlockPos pos)
        {
            return 0;
        }

        public int getNutrients(World world, BlockPos pos)
        {
            return 0;
        }

        public int getHumidity(IBlockState state)
        {
            return 0;
        }

        public int getNutrients(IBlockState state)
        {
            return 0;
        }
    }
}
