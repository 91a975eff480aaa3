/*
 * Copies how one face of a block looks and paints that look onto other blocks, paid for in EU.
 * Sneak-use on the client checks the target block's model, reads a tint colour for each quad and
 * sends the result as an ObscuratorFieldData item event. onNetworkEvent writes the block, model
 * and render state strings, side, colours, a zeroed rotation array and layer 0 into the stack's
 * NBT, spending copyCost outside creative mode. Plain use on the server reads that NBT back and
 * posts a RetextureEventClassic for one face, or for all six with Alt, spending drawCost for each
 * applied face. Mode-switch use in the air selects a layer or rotates it; the rotation and colour
 * arrays both hold one entry per copied quad.
 */
package ic2.core.item.tool.electric;

import ic2.api.classic.event.RetextureEventClassic;
import ic2.api.classic.item.IElectricTool;
import ic2.api.classic.network.ICustomNetworkItemEventListener;
import ic2.api.classic.network.INetworkFieldData;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.base.BasicElectricItem;
import ic2.core.item.render.model.ObscuratorModel;
import ic2.core.network.fieldEvents.item.ObscuratorFieldData;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.platform.textures.obj.ICustomModeledItem;
import ic2.core.platform.textures.obj.IStaticTexturedItem;
import ic2.core.util.helpers.ToolHelper;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricToolObscurator extends BasicElectricItem implements IStaticTexturedItem, IAdvancedTexturedItem, ICustomModeledItem,
ICustomNetworkItemEventListener, IElectricTool, ICustomItemCameraTransform {

    /**
     * At 100000 charge a full tool holds ten copies at 10000 each, or 66 single-face draws at 1500
     * each, if nothing else drains it.
     */
    public ItemElectricToolObscurator() {
        setTranslationKey(Ic2ItemLang.obscurator);
        this.maxCharge = 100000;
        this.tier = 2;
        this.transferLimit = 250;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        // Sprite 81 of the "i1" sheet, the same index getModelFromItem passes to ObscuratorModel.
        return 81;
    }

    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }

    @Override
    public ResourceLocation getCustomTransform(int meta) {
        return new ResourceLocation("minecraft:models/item/handheld");
    }

    /**
     * Slot 0 holds the plain model location and slot 1 the textured one.
     * createResourceLocationForStack fills a slot and getResourceLocationForStack reads it, so a
     * slot stays null until it has been created for that meta.
     */
    public ModelResourceLocation[] locations = new ModelResourceLocation[]{null, null};

    @Override
    @SideOnly(value = Side.CLIENT)
    public ModelResourceLocation createResourceLocationForStack(ItemStack stack) {
        // Meta 0 keeps the unlocalized name and any other meta appends "textured". The substring
        // below drops everything up to the first dot, so "x.tool" becomes "tool", and the result
        // is prefixed with the registry domain.
        String name = this.func_77667_c(stack) + (stack.func_77960_j() == 0 ? "" : "textured");
        ModelResourceLocation location = new ModelResourceLocation(getRegistryName().func_110624_b() + name.substring(name.indexOf(".") + 1),
        "inventory");
        // The meta indexes a two-slot array, so only metas 0 and 1 fit.
        return locations[stack.func_77960_j()] = location;
    }

    @Override
    @SideOnly(value = Side.CLIENT)
    public ModelResourceLocation getResourceLocationForStack(ItemStack stack) {
        // Picks the model from whether a block has been copied into the NBT, not from the stack's
        // meta.
        return hasBlock(stack) ? locations[1] : locations[0];
    }

    @Override
    public List<ItemStack> getValidItemTypes() {
        return Arrays.asList(new ItemStack(this, 1, 1));
    }

    @Override
    @SideOnly(value = Side.CLIENT)
    public BaseModel getModelFromItem(ItemStack item) {
        return new ObscuratorModel(Ic2Icons.getTextures("i1")[81], this);
    }

    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip,
    Map<ToolTipType, List<String>> sortedTooltip) {
        // super fills sortedTooltip first; the Ctrl list read here is expected to exist already.
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        List<String> ctrlTip = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlTip.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2), Ic2InfoLang.rotateLayer));
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2) + " & " + IC2.keyboard.getKeyName(9), Ic2InfoLang.setLayer));
        ctrlTip.add("");
        ctrlTip.add(Ic2Lang.onBlockClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2InfoLang.putTexture.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(0), Ic2InfoLang.putTextureAll));
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(9), Ic2InfoLang.takeTexture));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // field_72995_K is the remote flag, so this branch runs only on the server and only while
        // the mode-switch key is held.
        if (!worldIn.field_72995_K && IC2.keyboard.isModeSwitchKeyDown(playerIn)) {
            ItemStack stack = playerIn.func_184586_b(handIn);

            if (playerIn.func_70093_af()) {
                byte[] array = this.getRotations(stack);

                // Sneaking steps the selected layer and wraps it at the rotation count. With 3
                // rotations, layer 2 goes to 3, which is at least 3, so it becomes 0. With no
                // rotations it always lands on 0.
                IC2.platform.messagePlayer(playerIn, Ic2InfoLang.layerSwitched, this.increaseLayer(stack, array.length));
            } else {
                byte[] rotations = this.getRotations(stack);
                int layer = this.getLayer(stack);

                // Clamps a stale layer index back into the rotation array; with nothing copied
                // there is nothing to rotate.
                if (rotations.length == 0) return ActionResult.newResult(EnumActionResult.PASS, stack);
                if (layer >= rotations.length) {
                    layer = rotations.length - 1;
                    this.setLayer(stack, layer);
                }

                // Rotations cycle from 0 to 3: 3 becomes 4, which resets to 0.
                byte rotation = (byte) (rotations[layer] + 1);
                if (rotation >= 4) {
                    rotation = 0;
                }

                rotations[layer] = rotation;
                // Writes the array back so the new rotation is stored in the stack's NBT.
                this.setRotations(stack, rotations);
                IC2.platform.messagePlayer(playerIn, Ic2InfoLang.layerRotated,
                layer,
                RetextureEventClassic.Rotation.getRotation(rotation).getRotation());
            }
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }
        // Without the mode-switch key, or on the client, the normal item behaviour applies.
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        // PASS here leaves mode-switch clicks to func_77659_a instead of copying or painting.
        if (IC2.keyboard.isModeSwitchKeyDown(player)) {
            return EnumActionResult.PASS;
        }
        
        ItemStack stack = player.func_184586_b(hand);

        // Copying happens client side because it needs the client's baked models and block
        // colours. The checks run cheapest first: charge, air, render type, state identity, then
        // model shape.
        if (IC2.platform.isRendering() && player.func_70093_af()) {
            // This only tests the charge; the actual copyCost is taken in onNetworkEvent.
            if (!ElectricItem.manager.canUse(stack, copyCost)) {
                return EnumActionResult.FAIL;
            }
            if (world.func_175623_d(pos)) {
                return EnumActionResult.PASS;
            }

            IBlockState state = world.func_180495_p(pos);

            // Only blocks drawn from baked models have quads that can be copied.
            if (state.func_185901_i() != EnumBlockRenderType.MODEL) {
                return EnumActionResult.FAIL;
            }

            IBlockState actualState = state.func_185899_b(world, pos);

            // isStateValid compares blocks only, so this rejects an actual state that belongs to a
            // different block, while any property values are accepted.
            if (!isStateValid(actualState, state)) {
                return EnumActionResult.FAIL;
            }
            IBlockState extendetState = actualState.func_177230_c().getExtendedState(actualState, world, pos);

            if (!isStateValid(extendetState, state)) {
                return EnumActionResult.FAIL;
            }

            if (!validateModel(actualState, extendetState, side)) {
                return EnumActionResult.FAIL;
            }

            // Gives one colour per quad; its length later sets how many rotation entries the stack
            // gets.
            int[] colors = this.getColorMultiplier(actualState, extendetState, side, world, pos);

            // Packages the captured states and colours as a custom item event; onNetworkEvent
            // receives it and stores it on the stack.
            IC2.network.get().initiateCustomClientItemEvent(stack, new ObscuratorFieldData(hand, side, actualState, extendetState, colors));
            return EnumActionResult.SUCCESS;
        }
        if (IC2.platform.isSimulating() && !player.func_70093_af()) {
            // Nothing has been copied yet, so there is nothing to paint.
            if (!hasBlock(stack)) {
                return EnumActionResult.PASS;
            }

            // Alt paints all six faces of the clicked block. The result stays FAIL unless at least
            // one face applies, and the loop stops early once charge drops below drawCost. For
            // example, with 4000 EU two applied faces use 3000, leaving 1000, so it returns
            // SUCCESS after the second face.
            if (IC2.keyboard.isAltKeyDown(player)) {
                EnumActionResult result = EnumActionResult.FAIL;
                for (EnumFacing sides : EnumFacing.field_82609_l) {
                    if (!ElectricItem.manager.canUse(stack, drawCost)) {
                        return result;
                    }
                    Block texBlock = getBlock(stack);
                    // getSide(stack) is the face the texture was copied from, while sides is the
                    // face being painted.
                    RetextureEventClassic event = new RetextureEventClassic(world, pos, sides, player, getSide(stack), ToolHelper.stringToBlockState(texBlock, getModelState(stack)), ToolHelper.stringToBlockState(texBlock, getRenderState(stack)), this.getColors(stack), RetextureEventClassic.Rotation.convert(this.getRotations(stack)));

                    MinecraftForge.EVENT_BUS.post(event);

                    // A listener on the event bus decides whether the texture was applied; energy
                    // is only spent when it was.
                    if (event.isApplied()) {
                        IC2.achievements.issueStat(player, "texturesStolen");
                        if (!player.field_71075_bZ.field_75098_d) {
                            ElectricItem.manager.use(stack, drawCost, player);
                        }
                        result = EnumActionResult.SUCCESS;
                    }
                }
                return result;
            } else {
                // Single-face painting targets only the clicked side and fails outright when
                // charge is below drawCost.
                if (!ElectricItem.manager.canUse(stack, drawCost)) {
                    return EnumActionResult.FAIL;
                }
                Block texBlock = getBlock(stack);
                RetextureEventClassic event = new RetextureEventClassic(world, pos, side, player, getSide(stack), ToolHelper.stringToBlockState(texBlock, getModelState(stack)), ToolHelper.stringToBlockState(texBlock, getRenderState(stack)), this.getColors(stack), RetextureEventClassic.Rotation.convert(this.getRotations(stack)));

                MinecraftForge.EVENT_BUS.post(event);

                if (event.isApplied()) {
                    IC2.achievements.issueStat(player, "texturesStolen");
                    if (!player.field_71075_bZ.field_75098_d) {
                        ElectricItem.manager.use(stack, drawCost, player);
                    }
                    return EnumActionResult.SUCCESS;
                } else {
                    return EnumActionResult.FAIL;
                }
            }
        }

        return EnumActionResult.PASS;
    }

    /**
     * Only the blocks are compared; differing property values still count as valid.
     */
    private boolean isStateValid(IBlockState key, IBlockState value) {
        if (key.func_177230_c() != value.func_177230_c()) {
            return false;
        }
        return true;
    }

    @SideOnly(value = Side.CLIENT)
    public int[] getColorMultiplier(IBlockState modelState, IBlockState renderState, EnumFacing dir, World world, BlockPos pos) {
        List<BakedQuad> quads = Minecraft.func_71410_x().func_175602_ab().func_184389_a(modelState).func_188616_a(renderState, dir, 0L);
        int[] colorMultipliers = new int[quads.size()];

        BlockColors color = Minecraft.func_71410_x().func_184125_al();
        for (int i = 0; i < quads.size(); i++) {
            BakedQuad quad = quads.get(i);
            if (!quad.func_178212_b()) {
                colorMultipliers[i] = -1;
            } else {
                colorMultipliers[i] = color.func_186724_a(renderState, world, pos, quad.func_178211_c());
            }
        }
        return colorMultipliers;
    }

    @SideOnly(value = Side.CLIENT)
    private boolean validateModel(IBlockState modelState, IBlockState renderState, EnumFacing dir) {
        BlockRendererDispatcher patcher = Minecraft.func_71410_x().func_175602_ab();
        IBakedModel model = patcher.func_175023_a().func_178125_b(modelState);

        if (model == patcher.func_175023_a().func_178126_b().func_174951_a()) {
            return false;
        }
        if (model.func_188618_c()) {
            return false;
        }
        List<BakedQuad> quads = model.func_188616_a(renderState, dir, 0L);
        if (quads.isEmpty() || quads.size() > 10) {
            return false;
        }
        return true;
    }

    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data) {
        // Other event types sent to this item are ignored.
        if (!(data instanceof ObscuratorFieldData)) {
            return;
        }

        ObscuratorFieldData adding = (ObscuratorFieldData) data;
        if (!adding.isValid()) {
            return;
        }

        // Re-reads the stack from the recorded hand and requires it to match the event's stack.
        // This keeps the data from being written onto a different item if the player's hands
        // changed in between.
        ItemStack targetStack = player.func_184586_b(adding.getHand());
        if (!StackUtil.isStackEqual(stack, targetStack)) {
            return;
        }

        if (!hasBlock(targetStack)) {
            setBlock(targetStack, adding.getBlock());
            setModelState(targetStack, ToolHelper.blockStateToString(adding.getModelState()));
            setRenderState(targetStack, ToolHelper.blockStateToString(adding.getRenderState()));
            setSide(targetStack, adding.getSide());
            this.setColors(targetStack, adding.getColorMultiplier());
            // Rotations start at 0 with one entry per quad, and the layer resets so its index fits
            // the new array.
            this.setRotations(targetStack, new byte[adding.getColorMultiplier().length]);
            this.resetLayer(targetStack);
            if (!player.field_71075_bZ.field_75098_d) {
                ElectricItem.manager.use(targetStack, copyCost, player);
            }
        } else {
            // Recopying an identical face changes nothing and costs no energy.
            if (equals(targetStack, adding)) {
                return;
            }
            setBlock(targetStack, adding.getBlock());
            setModelState(targetStack, ToolHelper.blockStateToString(adding.getModelState()));
            setRenderState(targetStack, ToolHelper.blockStateToString(adding.getRenderState()));
            setSide(targetStack, adding.getSide());
            this.setColors(targetStack, adding.getColorMultiplier());
            this.setRotations(targetStack, new byte[adding.getColorMultiplier().length]);
            this.resetLayer(targetStack);
            if (!player.field_71075_bZ.field_75098_d) {
                ElectricItem.manager.use(targetStack, copyCost, player);
            }
        }
    }

    /**
     * Rotations and layer are not compared, so a stack that differs only in those still counts as
     * equal.
     */
    private boolean equals(ItemStack stack, ObscuratorFieldData data) {
        if (data.getBlock() != getBlock(stack)) {
            return false;
        }
        if (data.getSide() != getSide(stack)) {
            return false;
        }
        if (!Arrays.equals(data.getColorMultiplier(), getColors(stack))) {
            return false;
        }
        if (!ToolHelper.blockStateToString(data.getModelState()).equals(getModelState(stack))) {
            return false;
        }
        if (!ToolHelper.blockStateToString(data.getRenderState()).equals(getRenderState(stack))) {
            return false;
        }

        return true;
    }

    public boolean hasBlock(ItemStack stack) {
        // A stored "Block" key marks the stack as loaded. Without it the other getters fall back
        // to NBT defaults: empty strings, an empty array, and side byte 0.
        return StackUtil.getNbtData(stack).func_74764_b("Block");
    }

    public String getModelState(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74779_i("model");
    }

    public String getRenderState(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74779_i("render");
    }

    public EnumFacing getSide(ItemStack stack) {
        return EnumFacing.func_82600_a(StackUtil.getNbtData(stack).func_74771_c("Side"));
    }

    public Block getBlock(ItemStack stack) {
        // Looks up the registry name written by setBlock.
        return Block.field_149771_c.func_82594_a(new ResourceLocation(StackUtil.getNbtData(stack).func_74779_i("Block")));
    }

    public int[] getColors(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74759_k("Colors");
    }

    public byte[] getRotations(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74770_j("Rotations");
    }

    private void setModelState(ItemStack stack, String model) {
        StackUtil.getOrCreateNbtData(stack).func_74778_a("model", model);
    }

    private void setRenderState(ItemStack stack, String render) {
        StackUtil.getOrCreateNbtData(stack).func_74778_a("render", render);
    }

    private void setSide(ItemStack stack, EnumFacing side) {
        // The ordinal is stored as a byte and turned back into a facing by getSide.
        StackUtil.getOrCreateNbtData(stack).func_74774_a("Side", (byte) side.ordinal());
    }

    private void setBlock(ItemStack stack, Block block) {
        StackUtil.getOrCreateNbtData(stack).func_74778_a("Block", block.getRegistryName().toString());
    }

    private void setColors(ItemStack stack, int[] array) {
        StackUtil.getOrCreateNbtData(stack).func_74783_a("Colors", array);
    }

    private void setRotations(ItemStack stack, byte[] array) {
        StackUtil.getOrCreateNbtData(stack).func_74773_a("Rotations", array);
    }

    public int increaseLayer(ItemStack stack, int limit) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        // Reads the stored byte, which is 0 when absent, so the first press on a fresh stack gives
        // layer 1 before the wrap check.
        byte layer = (byte) (nbt.func_74771_c("Layer") + 1);

        if (layer >= limit) {
            layer = 0;
        }
        nbt.func_74774_a("Layer", layer);
        return layer;
    }

    public void resetLayer(ItemStack stack) {
        StackUtil.getOrCreateNbtData(stack).func_74774_a("Layer", (byte) 0);
    }

    public void setLayer(ItemStack stack, int layer) {
        // Stored as a byte, so values must stay within 0..127 to read back unchanged.
        StackUtil.getOrCreateNbtData(stack).func_74774_a("Layer", (byte) layer);
    }

    public int getLayer(ItemStack stack) {
        // Reads the byte stored under "Layer"; it is 0 when absent.
        return StackUtil.getNbtData(stack).func_74762_e("Layer");
    }

    /**
     * copyCost is spent per copy in onNetworkEvent, and drawCost per applied face in
     * onItemUseFirst.
     */
    public static final int copyCost = 10000;
    public static final int drawCost = 1500;

    @Override
    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.BREAKABLE;
    }

    @Override
    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        return false;
    }

    @Override
    public boolean isExcluded(ItemStack item, Enchantment ench) {
        if (ench == Enchantments.field_185296_A) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        // Reporting the item as always damaged keeps the charge bar drawn.
        return true;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows spent charge; for example, a tool at a quarter of its maximum charge gives
        // 0.75.
        return 1.0D - (ElectricItem.manager.getCharge(stack) / getMaxCharge(stack));
    }
}
