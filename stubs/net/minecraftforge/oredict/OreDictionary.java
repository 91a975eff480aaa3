// Stand-in for Forge's net.minecraftforge.oredict.OreDictionary (host).
package net.minecraftforge.oredict;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
}
