// Stand-in for the game's net.minecraft.client.model.ModelBase (host): a model made of ModelRenderer parts.
package net.minecraft.client.model;

public abstract class ModelBase {
}
