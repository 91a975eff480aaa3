package ic2.core.item.render.model;

import ic2.core.item.tool.electric.ItemElectricToolObscurator;
import ic2.core.platform.textures.models.QuadModel;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** The obscurator's model: the tool's sprite. The art of the copied block it shows is missing. */
public class ObscuratorModel extends QuadModel {
    final TextureAtlasSprite sprite;

    public ObscuratorModel(TextureAtlasSprite sprite, ItemElectricToolObscurator item) {
        this.sprite = sprite;
    }

    @Override
    public void init() {
        this.clear();
        this.addItemFaces(this.sprite, -1);
        this.particle = this.sprite;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }
}
