package ic2.core.platform.textures.obj;

/** Marks an item whose sprite is tinted by its colour handler. */
public interface IColorEffectedTexture {
}
