/*
 * Links dynamite blocks to a held remote and detonates them on demand. Clicking a dynamite block
 * of type 2 records its dimension and position in the stack's PosList and switches the block to
 * type 3. Clicking a type-3 block removes the matching entry and sets the block back to type 2.
 * Each list change sets the stack's damage value to the list length, which the tooltip shows and
 * which gates the air right-click. That right-click plays a sound and detonates the loaded,
 * still-linked entries in the player's current dimension, while a Used flag set by block clicks
 * swallows the first right-click after one.
 */
package ic2.core.item.tool;

import ic2.api.classic.audio.PositionSpec;
import ic2.core.IC2;
import ic2.core.block.misc.BlockExplosive;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemDynamiteRemote extends ItemIC2 implements ICustomItemCameraTransform {

    /**
     * A stack size of one gives each remote its own PosList and link count.
     */
    public ItemDynamiteRemote() {
        this.setTranslationKey(Ic2ItemLang.dynamiteRemote);
        this.setNoRepair();
        this.func_77625_d(1);
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }

    @Override
    public ResourceLocation getCustomTransform(int meta) {
        return new ResourceLocation("minecraft:models/item/handheld");
    }

    @Override
    public int getTextureEntry(int meta) {
        return 20;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        // Damage holds the link count, so an unlinked remote shows no line.
        if (stack.func_77952_i() > 0)
            tooltip.add(Ic2InfoLang.remoteDynamiteLinks.getLocalizedFormatted(stack.func_77952_i()));
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        // Block changes and NBT edits happen only on the logical server; the client just passes.
        if (!IC2.platform.isSimulating()) return EnumActionResult.PASS;

        ItemStack stack = player.func_184586_b(hand);
        IBlockState state = world.func_180495_p(pos);

        if (state.func_177230_c() == Ic2States.dynamite.func_177230_c()) {
            int type = state.func_177229_b(BlockExplosive.types);
            // Types 0 and 1 cannot be linked. Type 2 is linked by the branch below and becomes 3,
            // and type 3 is unlinked and becomes 2.
            if (type > 1) {
                // Set before either branch, so even a failed unlink makes the next air right-click
                // only clear the flag.
                StackUtil.getOrCreateNbtData(stack).func_74757_a("Used", true);
                if (type > 2) {
                    // Fails when this remote's list has no entry for the block's dimension and
                    // position; the block then keeps type 3.
                    boolean remove = removeIndex(stack, world, pos);
                    if (remove) {
                        world.func_175656_a(pos, state.func_177226_a(BlockExplosive.types, 2));
                        // Pushes the open container's changes so the client sees the new damage
                        // value.
                        player.field_71070_bA.func_75142_b();
                        return EnumActionResult.SUCCESS;
                    } 
                    IC2.platform.messagePlayer(player, Ic2InfoLang.remoteDynamiteLinkFailed);
                    return EnumActionResult.FAIL;
                } 
                addPos(stack, world, pos);
                world.func_175656_a(pos, state.func_177226_a(BlockExplosive.types, 3));
                player.field_71070_bA.func_75142_b();
                return EnumActionResult.SUCCESS;
            } 
        }
        // Any other block, and dynamite of type 0 or 1, still reports SUCCESS on the server
        // without changing anything.
        return EnumActionResult.SUCCESS;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // Damage 0 means no links, so there is nothing to send and no sound plays.
        if (stack.func_77952_i() != 0 && IC2.platform.isSimulating()) {
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
            // A click on dynamite sets "Used". The first right-click after that only clears the
            // flag, so the block click that linked or unlinked does not also detonate.
            if (nbt.func_74767_n("Used")) {
                nbt.func_74757_a("Used", false);
                return new ActionResult(EnumActionResult.PASS, stack);
            } 

            IC2.audioManager.playOnce(playerIn, PositionSpec.Hand, Ic2Sounds.dynamiteSend, true, IC2.audioManager.getDefaultVolume());
            this.launchRemotes(stack, worldIn);

            playerIn.field_71070_bA.func_75142_b();
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        } 

        return new ActionResult(EnumActionResult.PASS, stack);
    }

    /**
     * Appends an int array {dimension, x, y, z}. Tag type 11 selects int-array entries, and an
     * absent key yields an empty list. No duplicate check is done here; the click handler only
     * adds a type-2 block, which it then turns into type 3. For example, a third link sets damage
     * to 3.
     */
    public void addPos(ItemStack stack, World world, BlockPos pos) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        NBTTagList list = nbt.func_150295_c("PosList", 11);
        list.func_74742_a(new NBTTagIntArray(new int[]{world.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()}));
        nbt.func_74782_a("PosList", list);
        stack.func_77964_b(list.func_74745_c());
        nbt.func_74757_a("Used", true);
    }

    /**
     * Scans linearly and compares all four ints. Only the first match is removed, and the damage
     * value is updated to the new length. It returns false when no entry matches this dimension
     * and position.
     */
    public boolean removeIndex(ItemStack stack, World world, BlockPos pos) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        NBTTagList list = nbt.func_150295_c("PosList", 11);
        int id = world.field_73011_w.getDimension();
        int[] array;
        for (int i = 0; i < list.func_74745_c(); i++) {
            array = list.func_150306_c(i);
            if (array[0] == id && array[1] == pos.func_177958_n() && array[2] == pos.func_177956_o() && array[3] == pos.func_177952_p()) {
                list.func_74744_a(i);
                nbt.func_74782_a("PosList", list);
                stack.func_77964_b(list.func_74745_c());
                return true;
            } 
        } 
        return false;
    }

    public void launchRemotes(ItemStack stack, World world) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        NBTTagList list = nbt.func_150295_c("PosList", 11);
        int[] array;
        int dimID = world.field_73011_w.getDimension(); 
        for (int i = 0; i < list.func_74745_c(); i++) {
            array = list.func_150306_c(i);
            if (array[0] == dimID) {
                BlockPos pos = new BlockPos(array[1], array[2], array[3]);
                // Unloaded positions are skipped without being removed, so they stay linked for a
                // later send.
                if (!world.func_175667_e(pos)) {
                    continue;
                } 
                IBlockState state = world.func_180495_p(pos);
                if (state.func_177230_c() == Ic2States.dynamite.func_177230_c() && state.func_177229_b(BlockExplosive.types) == 3) {
                    // Builds an explosion of size 1 with both flags false, only to pass it to the
                    // block's destroyed-by-explosion handler. The block is then set to air.
                    Explosion fakeExplosion = new Explosion(world, null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0F, false, false);
                    state.func_177230_c().func_180652_a(world, pos, fakeExplosion);
                    world.func_175698_g(pos);
                } 
                // Every loaded entry in this dimension is dropped, whether it fired or not, so a
                // block that is no longer type-3 dynamite just loses its link. The i-- keeps the
                // index on the element shifted into this slot. Example: [A dim 0, B dim -1, C dim
                // 0] used in dimension 0, all loaded, removes A and C and leaves [B] with damage
                // 1.
                list.func_74744_a(i--);
            } 
        } 
        // The list is written back and damage is set to the remaining count, which covers entries
        // from other dimensions and unloaded ones.
        nbt.func_74782_a("PosList", list);
        stack.func_77964_b(list.func_74745_c());
    }
}
