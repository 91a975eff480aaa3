// Stand-in for the game's net.minecraft.block.material.Material (host): the kinds of block matter and the physical
// traits the world and blocks ask about.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material().nonSolid().replaceable().noLight();
    public static final Material field_151577_b = new Material();
    public static final Material field_151578_c = new Material();
    public static final Material field_151576_e = new Material().toolRequired();
    public static final Material field_151573_f = new Material().toolRequired();
    public static final Material field_151586_h = new Material().nonSolid().replaceable().noLight();
    public static final Material field_151587_i = new Material().nonSolid().replaceable().noLight();
    public static final Material field_151585_k = new Material().nonSolid().noLight();
    public static final Material field_151575_d = new Material();
    public static final Material field_151580_n = new Material();
    public static final Material field_151581_o = new Material().nonSolid().replaceable().noLight();
    public static final Material field_151595_p = new Material();
    public static final Material field_151592_s = new Material().noLight();
    public static final Material field_151590_u = new Material();
    public static final Material field_151588_w = new Material().noLight();
    public static final Material field_151571_B = new Material();
    public static final Material field_151572_C = new Material();
    public static final Material field_151568_F = new Material();

    private boolean solid = true;
    private boolean replaceable;
    private boolean toolNotRequired = true;
    private boolean blocksLight = true;

    private Material nonSolid() {
        solid = false;
        return this;
    }

    private Material replaceable() {
        replaceable = true;
        return this;
    }

    private Material toolRequired() {
        toolNotRequired = false;
        return this;
    }

    private Material noLight() {
        blocksLight = false;
        return this;
    }

    public boolean func_76230_c() {
        return solid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public boolean func_76218_k() {
        return blocksLight && solid;
    }

    public boolean func_76229_l() {
        return toolNotRequired;
    }
}
