/*
 * Defines an electric hoe that runs on stored energy, not wear: breaking blocks and tilling each
 * cost operationEnergyCost (50) units through ElectricItem.manager. Tilling in func_180614_a runs
 * in a fixed order: a permission check on the neighbouring position, then a Forge UseHoeEvent,
 * then an energy check, then the block conversion. World writes and energy use happen only when
 * IC2.platform.isSimulating() is true, while the tilling sound plays on both sides. The class also
 * tells crop code, through IDropController, that it changes crop drops.
 */
package ic2.core.item.tool.electric;

import com.google.common.collect.Multimap;

import ic2.api.classic.crops.IDropController;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.base.ItemElectricTool;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.obj.IStaticTexturedItem;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricToolHoe extends ItemElectricTool implements IStaticTexturedItem, IDropController {
    public ItemElectricToolHoe() {
        // The parent gets 0, -3.0F and the IRON material, and the energy settings below go into
        // fields inherited from ItemElectricTool: 10000 capacity, 100 per transfer, tier 1.
        super(0, -3.0F, ToolMaterial.IRON);
        this.setTranslationKey(Ic2ItemLang.hoeElectric);
        this.maxCharge = 10000;
        this.transferLimit = 100;
        this.tier = 1;
        this.field_77864_a = 16.0F;
        this.operationEnergyCost = 50;
    }

    public boolean canHarvestBlock(IBlockState block, ItemStack stack) {
        // Harvest rules are taken from Ic2Items.bronzeHoe's func_150998_b, so this tool harvests
        // exactly what that item accepts.
        return Ic2Items.bronzeHoe.func_150998_b(block);
    }

    /**
     * Returns true and draws no energy.
     */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return true;
    }

    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase entityLiving) {
        // Energy is charged only when the state's func_185887_b value is nonzero, so a block
        // reporting 0.0 is broken for free. Players pay through use(), which gets the entity;
        // other living entities are discharged the same amount at this tool's tier. Both paths
        // return true.
        if ((double) blockIn.func_185887_b(worldIn, pos) != 0.0D) {
            if (entityLiving instanceof EntityPlayer) {
                ElectricItem.manager.use(stack, this.operationEnergyCost, entityLiving);
            } else {
                ElectricItem.manager.discharge(stack, this.operationEnergyCost, this.tier, true, false, false);
            }
        }

        return true;
    }

    public boolean func_150897_b(IBlockState blockIn) {
        Material mat = blockIn.func_185904_a();
        // True only for the two listed Material constants; every other material gives false.
        return mat == Material.field_151577_b || mat == Material.field_151572_C;
    }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // Only the main hand gets the two extra modifiers: one with amount 0.0, and one whose
            // amount is IRON's func_78000_c() minus 4.0. Both use operation 0, which is additive.
            // Other slots get the parent's map unchanged.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 0.0D, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", (double) (ToolMaterial.IRON.func_78000_c() - 4.0F), 0));
        }

        return multimap;
    }

    public List<Integer> getValidVariants() {
        // Only metadata 0 exists, matching the single texture below.
        return Arrays.asList(0);
    }

    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        // Uses entry 37 of the "i1" texture sheet for every meta.
        return Ic2Icons.getTextures("i1")[37];
    }

    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.BREAKABLE;
    }

    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        // Enchantment field_185308_t is always allowed here; every other enchantment falls back to
        // the parent's rule.
        if (ench == Enchantments.field_185308_t) {
            return true;
        } else {
            return super.isSpecialSupported(item, ench);
        }
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // If the player may not edit the position next to pos on the clicked side, the result is
        // FAIL and the event below is never posted.
        if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
            return EnumActionResult.FAIL;
        } else {
            UseHoeEvent event = new UseHoeEvent(player, stack, worldIn, pos);
            // A cancelled event or a DENY result ends with PASS and costs nothing. ALLOW means a
            // handler did the work, so this method only charges energy and reports SUCCESS,
            // without touching the block.
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return EnumActionResult.PASS;
            } else if (event.getResult() == Event.Result.DENY) {
                return EnumActionResult.PASS;
            } else if (event.getResult() == Event.Result.ALLOW) {
                if (IC2.platform.isSimulating()) {
                    ElectricItem.manager.use(stack, this.operationEnergyCost, player);
                }

                return EnumActionResult.SUCCESS;
            } else if (!ElectricItem.manager.canUse(stack, this.operationEnergyCost)) {
                return EnumActionResult.PASS;
            } else {
                IBlockState iblockstate = worldIn.func_180495_p(pos);
                Block block = iblockstate.func_177230_c();
                // Tilling needs a click on any face but the bottom, and the block above pos must
                // pass func_175623_d; otherwise the result is PASS.
                if (facing != EnumFacing.DOWN && worldIn.func_175623_d(pos.func_177984_a())) {
                    boolean didHoeBlock = false;
                    // Either of these two block types becomes the default state of
                    // Blocks.field_150458_ak. The sound is given the player and plays on both
                    // sides.
                    if (block == Blocks.field_150349_c || block == Blocks.field_185774_da) {
                        if (IC2.platform.isSimulating()) {
                            worldIn.func_175656_a(pos, Blocks.field_150458_ak.func_176223_P());
                        }

                        worldIn.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
                        didHoeBlock = true;
                    }

                    if (block == Blocks.field_150346_d) {
                        // For this block type, the DIRT variant converts like the case above, and
                        // COARSE_DIRT only turns into the plain DIRT variant. Any other variant
                        // leaves didHoeBlock false and returns PASS.
                        switch (iblockstate.func_177229_b(BlockDirt.field_176386_a)) {
                            case DIRT:
                                if (IC2.platform.isSimulating()) {
                                    worldIn.func_175656_a(pos, Blocks.field_150458_ak.func_176223_P());
                                }

                                worldIn.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
                                didHoeBlock = true;
                                break;
                            case COARSE_DIRT:
                                if (IC2.platform.isSimulating()) {
                                    worldIn.func_175656_a(pos, Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.DIRT));
                                }

                                worldIn.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
                                didHoeBlock = true;
                        }
                    }

                    // Energy is charged only after a block was actually converted.
                    if (didHoeBlock) {
                        if (IC2.platform.isSimulating()) {
                            ElectricItem.manager.use(stack, this.operationEnergyCost, player);
                        }

                        return EnumActionResult.SUCCESS;
                    } else {
                        return EnumActionResult.PASS;
                    }
                } else {
                    return EnumActionResult.PASS;
                }
            }
        }
    }

    @Override
    public boolean isChangingCropDrops(ItemStack stack) {
        // Always true, so crop code asking through IDropController treats this tool as changing
        // drops.
        return true;
    }
}
