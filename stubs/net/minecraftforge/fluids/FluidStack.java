// Stand-in for Forge's net.minecraftforge.fluids.FluidStack (host): an amount (mB) of a fluid with an optional tag;
// equal fluids are the same fluid with equal tags.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Holds the Fluid itself rather than Forge's registry delegate; the NBT keys, tag copying,
 * equality and hash are the same as Forge's.
 */
public class FluidStack {
    private final Fluid fluid;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        // Forge also throws for a fluid that is not registered in FluidRegistry; here only a null
        // fluid is refused.
        if (fluid == null) throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound tag) {
        this(fluid, amount);
        if (tag != null) this.tag = tag.func_74737_b();
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.getFluid(), amount, stack.tag);
    }

    /** The stack saved in the tag, or null if its fluid is unknown. */
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null || !nbt.func_74764_b("FluidName")) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        if (fluid == null) return null;
        FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
        if (nbt.func_74764_b("Tag")) stack.tag = nbt.func_74775_l("Tag");
        return stack;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", fluid.getName());
        nbt.func_74768_a("Amount", amount);
        if (tag != null) nbt.func_74782_a("Tag", tag);
        return nbt;
    }

    public final Fluid getFluid() {
        return fluid;
    }

    public String getLocalizedName() {
        return fluid.getLocalizedName(this);
    }

    public String getUnlocalizedName() {
        return fluid.getUnlocalizedName(this);
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount, tag);
    }

    public boolean isFluidEqual(FluidStack other) {
        return other != null && fluid == other.getFluid() && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    public boolean containsFluid(FluidStack other) {
        return isFluidEqual(other) && amount >= other.amount;
    }

    @Override
    public final int hashCode() {
        int code = 1;
        code = 31 * code + fluid.hashCode();
        code = 31 * code + amount;
        if (tag != null) code = 31 * code + tag.hashCode();
        return code;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FluidStack && isFluidEqual((FluidStack) obj);
    }

    @Override
    public String toString() {
        return amount + "mB " + fluid.getName();
    }
}
