/*
 * Defines one scaffold class for both kinds, chosen by the iron flag fixed at construction.
 * Material, hardness, name, speed cap, strengths, upgrade item and textures all branch on that
 * flag. onLoad writes this instance's state and stack into the registry slot for its kind, so each
 * of the two instances fills its own slot. The values are handed to the base class through the
 * overridden getters.
 */
package ic2.core.block.misc;

import ic2.core.IC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The wooden scaffold (strength 2, reinforced to 5 with two sticks) and the iron one (strength 5,
 * reinforced to 12 with an iron fence).
 */
public class BlockScaffold extends BlockScaffoldBase {
    final boolean iron;

    public BlockScaffold(boolean iron) {
        super(iron ? Material.field_151573_f : Material.field_151575_d);
        this.iron = iron;
        this.func_149711_c(iron ? 0.8F : 0.5F);
        this.func_149647_a(IC2.tabIC2);
    }

    @Override
    public void onLoad() {
        if (this.iron) {
            Ic2States.ironScaffold = this.func_176223_P();
            Ic2Items.ironScaffold = new ItemStack(this);
        } else {
            Ic2States.woodenScaffold = this.func_176223_P();
            Ic2Items.woodenScaffold = new ItemStack(this);
        }
    }

    @Override
    public LocaleComp getName() {
        return this.iron ? Ic2BlockLang.scaffoldReinforced : Ic2BlockLang.scaffoldWood;
    }

    @Override
    public double getMaxSpeed() {
        return this.iron ? 0.25 : 0.2;
    }

    @Override
    public int getReinforcedStrength() {
        return this.iron ? 12 : 5;
    }

    @Override
    public int getStandartStrength() {
        return this.iron ? 5 : 2;
    }

    /**
     * Needs Ic2Items.ironFence already set by the fence pole's onLoad. The fence stack is copied
     * so a caller that shrinks or edits the result leaves the shared registry stack alone. The
     * wooden case builds a fresh stack of two sticks on each call.
     */
    @Override
    public ItemStack getUpgradeItem() {
        return this.iron ? Ic2Items.ironFence.func_77946_l() : new ItemStack(Items.field_151055_y, 2);
    }

    @Override
    public boolean isSameScaffold(ItemStack stack) {
        return stack.func_77973_b() == Item.func_150898_a(this);
    }

    @SideOnly(Side.CLIENT)
    TextureAtlasSprite sprite(int index) {
        return Ic2Icons.getTextures("bscaffold")[(this.iron ? 3 : 0) + index];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getSideTexture() {
        return this.sprite(0);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTopTexture() {
        return this.sprite(1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getUpgradedSideTexture() {
        return this.sprite(2);
    }
}
