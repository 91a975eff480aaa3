/*
 * Gives one fluid filter upgrade variant its name and picture, and nothing here does any
 * filtering. Each instance is built with a locale entry and an index into the i0 texture sheet.
 * Every instance reports the ImportExport upgrade type.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.textures.Ic2Icons;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A fluid filter upgrade (import or export, plain or basic): its name and sprite on the "i0" sheet. */
public class FluidFilteredUpgrade extends BaseFluidFilteredUpgrade {
    final LocaleComp name;
    final int sprite;

    public FluidFilteredUpgrade(LocaleComp name, int sprite) {
        this.name = name;
        this.sprite = sprite;
    }

    @Override
    public IMachineUpgradeItem.UpgradeType getType() {
        return IMachineUpgradeItem.UpgradeType.ImportExport;
    }

    @Override
    public LocaleComp getName() {
        return this.name;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture() {
        // sprite indexes the array returned for the i0 sheet; textures exist only on the client.
        return Ic2Icons.getTextures("i0")[this.sprite];
    }
}
