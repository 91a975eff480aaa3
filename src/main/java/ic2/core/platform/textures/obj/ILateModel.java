package ic2.core.platform.textures.obj;

/** A model that is built only after every other model has been initialised. */
public interface ILateModel {
    void onLaterLoad();
}
