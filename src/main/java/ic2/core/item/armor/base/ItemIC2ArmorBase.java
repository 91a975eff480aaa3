/*
 * Base for armor items that adds key-gated tooltip sections, takes its icon from a shared texture
 * array by index, builds worn-armor texture paths from a prefix, accepts one repair stack, and
 * routes every name lookup through a LocaleComp. The component starts as Ic2Lang.nullKey and is
 * replaced by func_77655_b or setTranslationKey, which the name getters then read back. Subclasses
 * supply the texture prefix, the repair stack and, through onSortedItemToolTip, the lines for each
 * tooltip bucket.
 */
package ic2.core.item.armor.base;

import com.google.common.base.Strings;

import ic2.core.IC2;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.obj.IStaticTexturedItem;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemIC2ArmorBase extends ItemArmor implements IStaticTexturedItem {

    public LocaleComp name;
    /**
     * Picks which sprite getTexture(int) returns from the "i2" texture array; the meta argument is
     * ignored.
     */
    int index;

    public ItemIC2ArmorBase(ArmorMaterial materialIn, int index, EntityEquipmentSlot equipmentSlotIn) {
        super(materialIn, -1, equipmentSlotIn);
        this.index = index;
        this.func_77637_a(IC2.tabIC2);
        name = Ic2Lang.nullKey;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
        super.func_77624_a(stack, world, tooltip, advanced);
        Map<ToolTipType, List<String>> dataMap = new EnumMap<>(ToolTipType.class);
        dataMap.put(ToolTipType.Ctrl, new LinkedList<>());
        dataMap.put(ToolTipType.Shift, new LinkedList<>());
        dataMap.put(ToolTipType.Alt, new LinkedList<>());
        // Subclasses fill the three buckets here and may also append to tooltip directly.
        this.onSortedItemToolTip(stack, Minecraft.func_71410_x().field_71439_g, advanced.func_194127_a(), tooltip, dataMap);
        // Each bucket is inserted at index 1, so later ones end up above earlier ones: with all
        // three keys up the result is [first line, Ctrl hint, Shift hint, Alt hint]. Inserting at
        // index 1 needs the tooltip to already hold at least one line.
        ToolTipType[] values = new ToolTipType[]{ToolTipType.Alt, ToolTipType.Shift, ToolTipType.Ctrl};
        for (ToolTipType type : values) {
            List<String> text = dataMap.get(type);
            // An empty bucket adds nothing, not even its hint line.
            if (text.size() > 0) {
                if (type.isKeyDown()) {
                    // A trailing blank line separates the revealed section from the lines below
                    // it.
                    text.add("");
                    tooltip.addAll(1, text);
                } else {
                    // While the key is up, only the bucket's hint line is shown, not its collected
                    // text.
                    tooltip.add(1, type.getTypeInfo());
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(
            ItemStack stack,
            EntityPlayer player,
            boolean debugTooltip,
            List<String> tooltip,
            Map<ToolTipType, List<String>> sortedTooltip) {}

    @Override
    public List<Integer> getValidVariants() {
        // Only variant 0 exists.
        return Arrays.asList(0);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
	public TextureAtlasSprite getTexture(int meta) {
        return Ic2Icons.getTextures("i2")[index];
    }

    public abstract String getTexture();

    public abstract ItemStack getRepairItem();

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        // Example: prefix "foo" on LEGS with type "overlay" gives "foo_2_overlay.png"; any other
        // slot with a null or empty type gives "foo_1.png".
        String name = getTexture() + "_";
        boolean overlay = !Strings.isNullOrEmpty(type);
        if (slot == EntityEquipmentSlot.LEGS) {
            if (overlay) {
                return name + "2_" + type + ".png";
            }
            return name + "2.png";
        }
        if (overlay) {
            return name + "1_" + type + ".png";
        }
        return name + "1.png";
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack repairItem = getRepairItem();
        // With no repair stack, nothing can repair this armor.
        if (repairItem == null) {
            return false;
        }
        return StackUtil.isStackEqual(repairItem, repair);
    }

    public boolean hasOverlay(ItemStack stack) {
        return false;
    }

    public LocaleComp getLangComponent() {
        return name;
    }

    public LocaleComp getLangComponent(ItemStack stack) {
        return getLangComponent();
    }

    /**
     * Calls the superclass directly so the override below does not replace the component with an
     * "item."-prefixed copy.
     */
    public Item setTranslationKey(LocaleComp component) {
        name = component;
        return super.func_77655_b(component.getUnlocalized());
    }

    @Override
    public Item func_77655_b(String unlocalizedName) {
        // A plain string key is wrapped with an "item." prefix, so "foo" becomes the component for
        // "item.foo".
        name = new LangComponentHolder.LocaleItemComp("item." + unlocalizedName);
        return super.func_77655_b(unlocalizedName);
    }

    /**
     * Keys and display names come from the component, not from the superclass's stored string.
     */
    @Override
    public String func_77658_a() {
        return getLangComponent().getUnlocalized();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return getLangComponent(stack).getUnlocalized();
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        return getLangComponent(stack).getLocalized();
    }

    /**
     * Same localized text as func_77657_g.
     */
    @Override
    public String func_77653_i(ItemStack stack) {
        return getLangComponent(stack).getLocalized();
    }
}
