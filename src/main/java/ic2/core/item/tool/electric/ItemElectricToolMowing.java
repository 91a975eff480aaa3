/*
 * Defines a mowing tool with two metadata states, 0 for off and 1 for on, toggled by right-click
 * on the simulating side. While it is on and held, each inventory tick on the server drains 1
 * energy unit, and a failed drain switches it back off. Every fifth tick of the world counter it
 * ray-traces from the player. An entity hit takes 1 damage; a block hit clears shearable blocks,
 * double plants and bushes in the 3x3x3 cube around it, and their drops go into the player's
 * inventory. Energy limits are fixed constants, and repair and book enchanting are refused.
 */
package ic2.core.item.tool.electric;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.item.IElectricTool;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricToolMowing extends ItemIC2 implements IDamagelessElectricItem, IElectricTool, IAdvancedTexturedItem, ICustomItemCameraTransform {
    /**
     * Indexed by metadata 0 or 1. createResourceLocationForStack fills a slot, and
     * getResourceLocationForStack only reads it, so the getter returns null for a meta whose
     * create call has not run yet.
     */
    ModelResourceLocation[] textures = new ModelResourceLocation[2];

    public ItemElectricToolMowing() {
        this.func_77625_d(1);
        this.setTranslationKey(Ic2ItemLang.mowingTool);
        this.setNoRepair();
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // Flips meta 0 and 1 with super.setDamage, and the message reflects the new state: a stack
        // that was at 0 reports enabled. The client does nothing but still returns SUCCESS.
        if (IC2.platform.isSimulating()) {
            int meta = stack.func_77960_j();
            super.setDamage(stack, meta == 0 ? 1 : 0);
            IC2.platform.messagePlayer(playerIn, meta == 0 ? Ic2InfoLang.enabledMowing : Ic2InfoLang.disabledMowing);
        }

        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @SideOnly(Side.CLIENT)
    public ModelResourceLocation createResourceLocationForStack(ItemStack stack) {
        int meta = stack.func_77960_j();
        String name = stack.func_77977_a();
        ResourceLocation resource = Item.field_150901_e.func_177774_c(stack.func_77973_b());
        // The path is the registry namespace, joined with no separator to the translation key
        // after its first '.', then the meta. For example, a key of the form a.b with meta 1 gives
        // the namespace followed by "b1".
        this.textures[meta] = new ModelResourceLocation(resource.func_110624_b() + name.substring(name.indexOf(".") + 1) + meta, "inventory");
        return this.textures[meta];
    }

    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getResourceLocationForStack(ItemStack stack) {
        return this.textures[stack.func_77960_j()];
    }

    public List<Integer> getValidVariants() {
        return Arrays.asList(0, 1);
    }

    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    public double getMaxCharge(ItemStack stack) {
        // The charge limit, tier and transfer rate are fixed and do not depend on the stack.
        return 10000.0D;
    }

    public int getTier(ItemStack stack) {
        return 1;
    }

    public double getTransferLimit(ItemStack stack) {
        return 100.0D;
    }

    public int getTextureEntry(int meta) {
        // Off uses texture entry 46 and on uses 47.
        return 46 + meta;
    }

    public boolean hasCustomTransform(int meta) {
        return true;
    }

    public ResourceLocation getCustomTransform(int meta) {
        // Every meta is rendered with the vanilla handheld transform.
        return new ResourceLocation("minecraft:models/item/handheld");
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    public boolean isRepairable() {
        return false;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        // Shows the fraction used. For example, 2500 of 10000 charge gives 1 - 0.25 = 0.75.
        return 1.0D - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.DIGGER;
    }

    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        return false;
    }

    public boolean isExcluded(ItemStack item, Enchantment ench) {
        // Only field_185296_A is excluded; the DIGGER category above decides the rest.
        if (ench == Enchantments.field_185296_A) {
            return true;
        } else {
            return false;
        }
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            ItemStack empty = new ItemStack(this, 1, 0);
            ItemStack full = new ItemStack(this, 1, 0);
            // Adds two meta-0 (off) stacks, one drained and one filled. Integer.MAX_VALUE is
            // passed as both amount and tier so neither limit caps the transfer.
            ElectricItem.manager.discharge(empty, 2.147483647E9D, 2147483647, true, false, false);
            ElectricItem.manager.charge(full, 2.147483647E9D, 2147483647, true, false);
            items.add(empty);
            items.add(full);
        }
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs only when the tool is on, the holder is a player, and the world's field_72995_K
        // flag is false.
        if (stack.func_77960_j() != 0 && entityIn instanceof EntityPlayer && !worldIn.field_72995_K) {
            EntityPlayer player = (EntityPlayer)entityIn;
            // When it is not selected in the main hand, it still runs if the offhand holds this
            // stack.
            if (!isSelected) {
                ItemStack type = player.func_184592_cb();
                // The comparison is by identity, so only this exact stack object in the off hand
                // counts.
                if (type == null || type != stack) {
                    return;
                }
            }

            // Each qualifying tick costs 1 unit. When use fails, meta is set back to 0, and the
            // first check above then stops later ticks.
            if (!ElectricItem.manager.use(stack, 1.0D, player)) {
                super.setDamage(stack, 0);
            } else {
                // The drain runs every tick, but scanning only happens when the world counter is
                // divisible by 5.
                if (worldIn.func_82737_E() % 5L == 0L) {
                    RayTraceResult result = this.func_77621_a(worldIn, player, false);
                    // The block trace comes first, then an entity trace with a reach of 5.0. If
                    // both miss, nothing happens this tick.
                    if (result == null || result.field_72313_a == RayTraceResult.Type.MISS) {
                        result = this.rayTraceEntities(worldIn, player, false, 5.0D);
                        if (result == null || result.field_72313_a == RayTraceResult.Type.MISS) {
                            return;
                        }
                    }

                    if (result.field_72313_a != RayTraceResult.Type.ENTITY) {
                        if (result.field_72313_a == RayTraceResult.Type.BLOCK) {
                            BlockPos pos = result.func_178782_a();
                            // Silk touch (field_185306_r) forces fortune to 0; otherwise fortune
                            // is the stack's field_185308_t level.
                            boolean silk = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0;
                            int fortune = silk ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
                            List<ItemStack> list = new LinkedList();

                            // Visits all 27 positions centred on the hit block and gathers every
                            // drop before handing them to the player in one call.
                            for(int x = -1; x <= 1; ++x) {
                                for(int y = -1; y <= 1; ++y) {
                                    for(int z = -1; z <= 1; ++z) {
                                        BlockPos target = pos.func_177982_a(x, y, z);
                                        IBlockState state = worldIn.func_180495_p(target);
                                        list.addAll(this.getDrops(stack, state, worldIn, target.func_185334_h(), silk, fortune));
                                    }
                                }
                            }

                            this.addItemsToPlayer(list, player.field_71071_by);
                        }
                    } else {
                        // The entity takes 1.0 damage from this source and gives no drops.
                        result.field_72308_g.func_70097_a(DamageSource.field_76377_j, 1.0F);
                    }
                }

            }
        }
    }

    /**
     * Shearable blocks are checked first: with silk, the drops come from onSheared, otherwise from
     * the block's normal drops. The block is then removed and the list returned at once. A block
     * that refuses shearing falls through to the plant checks below.
     */
    public List<ItemStack> getDrops(ItemStack stack, IBlockState state, World world, BlockPos pos, boolean silk, int fortune) {
        List<ItemStack> list = new LinkedList();
        Block block = state.func_177230_c();
        if (block instanceof IShearable) {
            IShearable shear = (IShearable)block;
            if (shear.isShearable(stack, world, pos)) {
                if (silk) {
                    List<ItemStack> drops = shear.onSheared(stack, world, pos, fortune);
                    if (drops != null && drops.size() > 0) {
                        list.addAll(drops);
                    }
                } else {
                    List<ItemStack> drops = block.getDrops(world, pos, state, fortune);
                    if (drops != null && drops.size() > 0) {
                        list.addAll(drops);
                    }
                }

                world.func_175698_g(pos);
                return list;
            }
        }

        // This test must come before the BlockBush branch, because BlockCrops extends BlockBush in
        // vanilla.
        if (block instanceof BlockCrops) {
            // crops are left untouched
            ;
        } else if (block instanceof BlockDoublePlant) {
            BlockDoublePlant.EnumBlockHalf half = state.func_177229_b(BlockDoublePlant.field_176492_b);
            // A hit on the upper half moves to the block below and returns nothing if that block
            // is not a double plant. Drops come from the lower state; the lower half is then set
            // to Blocks.field_150350_a's default state with flag 2, and the block above is
            // removed.
            if (half == BlockDoublePlant.EnumBlockHalf.UPPER) {
                pos = pos.func_177977_b();
                state = world.func_180495_p(pos);
                block = state.func_177230_c();
                if (!(block instanceof BlockDoublePlant)) {
                    return list;
                }
            }

            List<ItemStack> drops = block.getDrops(world, pos, state, fortune);
            if (drops != null && drops.size() > 0) {
                list.addAll(drops);
            }

            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            world.func_175698_g(pos.func_177984_a());
        } else if (block instanceof BlockBush) {
            // Any other bush gives its normal drops at the current fortune and is removed.
            List<ItemStack> drops = block.getDrops(world, pos, state, fortune);
            if (drops != null && drops.size() > 0) {
                list.addAll(drops);
            }

            world.func_175698_g(pos);
        }

        return list;
    }

    public void addItemsToPlayer(List<ItemStack> list, InventoryPlayer player) {
        // A null or empty list is ignored. Each stack the inventory's func_70441_a refuses is
        // passed to the owning player's func_71019_a with true.
        if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ItemStack stack = (ItemStack)iterator.next();
                if (!player.func_70441_a(stack)) {
                    player.field_70458_d.func_71019_a(stack, true);
                }
            }

        }
    }
}
