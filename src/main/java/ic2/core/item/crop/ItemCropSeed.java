/*
 * Crop seed item whose identity and stats live only in NBT: "CropID" names a crop card, "Growth",
 * "Gain" and "Resistance" hold stats, "Scan" counts analysis passes and "Visible" is a flag. The
 * scan count decides the stack limit, whether stats appear in the tooltip, the display name, and
 * together with "Visible", which model and display item are shown. On the client a model location
 * is made for each crop card and cached, and lookups fall back to the entry stored under the null
 * key. Using a seed on a crop tile builds a seed from these values, tries to plant it and removes
 * one item on success.
 */
package ic2.core.item.crop;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.crops.Crops;
import ic2.api.crops.ICropSeed;
import ic2.core.IC2;
import ic2.core.block.crop.Ic2Crops;
import ic2.core.block.crop.TileEntityCrop;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.render.model.CropSeedModel;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.platform.textures.obj.ICustomModeledItem;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCropSeed extends ItemIC2 implements ICropSeed, IAdvancedTexturedItem, ICustomModeledItem {

    /**
     * Client-side cache of model locations for each crop card, filled by
     * createResourceLocationForStack; the entry under the null key belongs to stacks without a
     * card and serves as the fallback in getResourceLocationForStack.
     */
    Map<CropCard, ModelResourceLocation> cards = new HashMap<>();

    public ItemCropSeed() {
        super();
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.cropSeed);
        this.func_77625_d(1);
    }

    /**
     * One stack for each key of ClassicCrops' display items, each carrying only a CropID, with no
     * stats or scan count.
     */
    @Override
    public List<ItemStack> getValidItemTypes() {
        List<ItemStack> list = new ArrayList<>();
        for (ResourceLocation entry : ClassicCrops.instance.getDisplayItems().keySet()) {
            ItemStack result = new ItemStack(this);
            StackUtil.getOrCreateNbtData(result).func_74778_a("CropID", entry.toString());
            list.add(result);
        }
        return list;
    }

    @Override
    @SideOnly(value = Side.CLIENT)
    public BaseModel getModelFromItem(ItemStack item) {
        return new CropSeedModel(ClassicCrops.instance.getDisplayItems().get(new ResourceLocation(StackUtil.getNbtData(item).func_74779_i("CropID"))));
    }

    /**
     * Builds the location and records it under the stack's card, or under null when the stack has
     * no card, which is how the fallback entry gets into the cache.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation createResourceLocationForStack(ItemStack stack) {
        ModelResourceLocation model = createResource(stack);
        cards.put(getCard(stack), model);
        return model;
    }

    /**
     * When GuiScreen.func_146271_m() is true the crop's own model needs a Scan above 0; otherwise
     * it needs the Visible flag. If the gate fails or no model is cached for the card, the entry
     * under null is returned, which is itself null until a card-less stack has been registered.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation getResourceLocationForStack(ItemStack stack) {
        if (GuiScreen.func_146271_m()) {
            if (this.getScannedFromStack(stack) > 0) {
                ModelResourceLocation model = cards.get(getCard(stack));
                if (model != null) {
                    return model;
                }
            }
        } else if (shouldBeVisible(stack)) {
            ModelResourceLocation model = cards.get(getCard(stack));
            if (model != null) {
                return model;
            }

        }
        return cards.get(null);
    }

    /**
     * The path is the registry name's func_110624_b() followed by the part of func_77977_a() after
     * its first dot, plus the card's "owner:id" when there is one; for a name "a.b" with owner "x"
     * and id "y" the suffix is "bx:y". With no dot, indexOf gives -1 and the whole name is used.
     */
    @SideOnly(Side.CLIENT)
    private ModelResourceLocation createResource(ItemStack stack) {
        String name = stack.func_77977_a();
        ResourceLocation resource = Item.field_150901_e.func_177774_c(this);
        CropCard card = getCard(stack);
        if (card != null) {
            ResourceLocation cropID = new ResourceLocation(card.getOwner(), card.getId());
            return new ModelResourceLocation(
                resource.func_110624_b() + name.substring(name.indexOf(".") + 1) + cropID.toString(),
                "inventory"
            );
        }
        return new ModelResourceLocation(resource.func_110624_b() + name.substring(name.indexOf(".") + 1), "inventory");
    }

    /**
     * Returns null for a null stack or one where func_77942_o() is false, so, unlike
     * getCropFromStack, it never adds NBT to the stack before the lookup.
     */
    private CropCard getCard(ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) {
            return null;
        }
        return ClassicCrops.instance
            .getCropCard(new ResourceLocation(StackUtil.getOrCreateNbtData(stack).func_74779_i("CropID")));
    }

    /**
     * Seeds scanned at least four times stack to 64 and all others to 1; Scan 3 gives 1, Scan 4
     * gives 64.
     */
    @Override
    public int getItemStackLimit(ItemStack stack) {
        return this.getScannedFromStack(stack) >= 4 ? 64 : 1;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(new Integer[]{0});
    }

    @Override
    public int getTextureEntry(int meta) {
        return 87;
    }

    @Override
    public String getSheet(int meta) {
        return "i0";
    }

    @Override
    public int getMetadata(ItemStack stack) {
        return 0;
    }

    @Override
    public boolean func_77645_m() {
        return true;
    }

    @Override
    public boolean isRepairable() {
        return false;
    }

    /**
     * Stats appear only from Scan 4 on, matching the stack limit rule; the cropButton hint is
     * added when func_146271_m() is false and the seed is not Visible, the same case in which
     * getResourceLocationForStack falls back to the shared model.
     */
    @SideOnly(value = Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        if (this.getScannedFromStack(stack) >= 4) {
            tooltip.add(TextFormatting.DARK_GREEN + Ic2GuiLang.cropGrowth.getLocalized() + TextFormatting.RESET + this.getGrowthFromStack(stack));
            tooltip.add(TextFormatting.GOLD + Ic2GuiLang.cropGain.getLocalized() + TextFormatting.RESET + this.getGainFromStack(stack));
            tooltip.add(TextFormatting.DARK_AQUA + Ic2GuiLang.cropResistance.getLocalized() + TextFormatting.RESET + this.getResistanceFromStack(stack));
        }
        if (!GuiScreen.func_146271_m() && !shouldBeVisible(stack)) {
            tooltip.add(Ic2InfoLang.cropButton.getLocalized());
        }
    }

    /**
     * PASS when the block is not a crop tile and FAIL when tryPlantSeed refuses; on success one
     * item is removed unless the player's field_75098_d capability is set, and the rendering side
     * reports PASS while the other reports SUCCESS.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (!(tile instanceof TileEntityCrop)) {
            return EnumActionResult.PASS;
        }
        ItemStack stack = player.func_184586_b(hand);
        TileEntityCrop crop = (TileEntityCrop) tile;
        if (crop.tryPlantSeed(this.getSeedFromStack(stack), this.getScannedFromStack(stack))) {
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
            return IC2.platform.isRendering() ? EnumActionResult.PASS : EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    /**
     * Adds a stack for each registered crop except weed, with stats 1/1/1 and Scan 4, so every
     * entry shows its stats and stacks to 64.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        for (CropCard card : Crops.instance.getCrops()) {
            if (card == (Crops.weed)) {
                continue;
            }
            items.add(generateItemStack(card, 1, 1, 1, 4));
        }
    }

    /**
     * CropID is written as the card's owner:id, the same form that getCard and getCropFromStack
     * parse back into a ResourceLocation.
     */
    public static ItemStack generateItemStack(CropCard card, int growth, int gain, int resistance, int scan) {
        ItemStack stack = new ItemStack(Ic2Items.cropSeed.func_77973_b());
        NBTTagCompound data = StackUtil.getOrCreateNbtData(stack);
        data.func_74778_a("CropID", new ResourceLocation(card.getOwner(), card.getId()).toString());
        data.func_74768_a("Growth", growth);
        data.func_74768_a("Gain", gain);
        data.func_74768_a("Resistance", resistance);
        data.func_74768_a("Scan", scan);
        return stack;
    }

    /**
     * Packs the crop and three stats from NBT into a BaseSeed for planting; the two positions
     * filled with 1 do not come from the stack, and the scan count is passed to tryPlantSeed
     * separately.
     */
    private BaseSeed getSeedFromStack(ItemStack stack) {
        return new BaseSeed(
            getCropFromStack(stack),
            1,
            getGrowthFromStack(stack),
            getGainFromStack(stack),
            getResistanceFromStack(stack),
            1
        );
    }

    /**
     * Goes through getOrCreateNbtData, so reading the crop adds a tag to a stack that had none.
     */
    @Override
    public CropCard getCropFromStack(ItemStack itemStack) {
        return ClassicCrops.instance
            .getCropCard(new ResourceLocation(StackUtil.getOrCreateNbtData(itemStack).func_74779_i("CropID")));
    }

    @Override
    public void setCropFromStack(ItemStack itemStack, CropCard crop) {
        StackUtil
            .getOrCreateNbtData(itemStack)
            .func_74778_a("CropID", new ResourceLocation(crop.getOwner(), crop.getId()).toString());
    }

    /**
     * Stat getters read through getNbtData while the setters use getOrCreateNbtData, so only
     * writes create a tag.
     */
    @Override
    public int getGrowthFromStack(ItemStack itemStack) {
        return StackUtil.getNbtData(itemStack).func_74762_e("Growth");
    }

    @Override
    public void setGrowthFromStack(ItemStack itemStack, int value) {
        StackUtil.getOrCreateNbtData(itemStack).func_74768_a("Growth", value);
    }

    @Override
    public int getGainFromStack(ItemStack itemStack) {
        return StackUtil.getNbtData(itemStack).func_74762_e("Gain");
    }

    @Override
    public void setGainFromStack(ItemStack itemStack, int value) {
        StackUtil.getOrCreateNbtData(itemStack).func_74768_a("Gain", value);
    }

    @Override
    public int getResistanceFromStack(ItemStack itemStack) {
        return StackUtil.getNbtData(itemStack).func_74762_e("Resistance");
    }

    @Override
    public void setResistanceFromStack(ItemStack itemStack, int value) {
        StackUtil.getOrCreateNbtData(itemStack).func_74768_a("Resistance", value);
    }

    @Override
    public int getScannedFromStack(ItemStack itemStack) {
        return StackUtil.getNbtData(itemStack).func_74762_e("Scan");
    }

    @Override
    public void setScannedFromStack(ItemStack itemStack, int value) {
        StackUtil.getOrCreateNbtData(itemStack).func_74768_a("Scan", value);
    }

    /**
     * Read-modify-write of the stored count; starting from 0, the fourth call reaches the
     * threshold of 4 that unlocks stats and stacking.
     */
    @Override
    public void incrementScannedFromStack(ItemStack itemStack) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(itemStack);
        nbt.func_74768_a("Scan", nbt.func_74762_e("Scan") + 1);
    }

    /**
     * "Visible" can only be set to true here; no method in this class clears it.
     */
    public static boolean shouldBeVisible(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74767_n("Visible");
    }

    public static void setVisible(ItemStack stack) {
        StackUtil.getOrCreateNbtData(stack).func_74757_a("Visible", true);
    }

    /**
     * A negative Scan gives the invalid name and 0 the unknown name before the crop is looked at;
     * from 1 up, a known card gives cropSeedItem and an unknown one the inherited component. Scan
     * 2 with a known card yields cropSeedItem.
     */
    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        CropCard id = getCropFromStack(stack);
        int scan = getScannedFromStack(stack);
        if (scan < 0) {
            return Ic2ItemLang.cropSeedInvalid;
        }
        if (scan == 0) {
            return Ic2ItemLang.cropSeedUnknown;
        }
        if (id != null) {
            return Ic2ItemLang.cropSeedItem;
        }
        return super.getLangComponent(stack);
    }

    /**
     * The chosen component is formatted with the crop name Ic2Crops gives for this stack.
     */
    @Override
    public String func_77653_i(ItemStack stack) {
        return this.getLangComponent(stack).getLocalizedFormatted(Ic2Crops.instance.getCropName(stack));
    }

    /**
     * Two gates apply: func_146271_m() or Visible must hold, and for a seed either Scan of 4 or
     * more or Visible must hold; then the card must resolve. Anything else, including non-seed
     * items, yields the empty stack, so with func_146271_m() true, no Visible flag and Scan 3 the
     * result is still empty.
     */
    @SideOnly(Side.CLIENT)
    public static ItemStack getDisplayItem(ItemStack base) {
        if (!GuiScreen.func_146271_m() && !shouldBeVisible(base)) {
            return ItemStack.field_190927_a;
        }
        if (base.func_77973_b() instanceof ItemCropSeed) {
            ItemCropSeed item = (ItemCropSeed) base.func_77973_b();
            if (!(item.getScannedFromStack(base) >= 4) && !shouldBeVisible(base)) {
                return ItemStack.field_190927_a;
            }
            CropCard crop = item.getCard(base);
            if (crop == null) {
                return ItemStack.field_190927_a;
            }
            return ClassicCrops.instance.getDisplayItem(crop);
        }
        return ItemStack.field_190927_a;
    }

}
