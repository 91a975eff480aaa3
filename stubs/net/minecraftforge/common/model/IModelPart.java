// Stand-in for Forge's net.minecraftforge.common.model.IModelPart (host): a part of a model a model state can transform.
package net.minecraftforge.common.model;

public interface IModelPart {
}
