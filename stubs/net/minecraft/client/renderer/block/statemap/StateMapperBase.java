// Stand-in for the game's net.minecraft.client.renderer.block.statemap.StateMapperBase (host): maps every valid state of
// a block to a model location; the variant is "name=value,..." over the state's properties, or "normal" without any.
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper {
    protected Map<IBlockState, ModelResourceLocation> field_178133_b = new LinkedHashMap<>();

    public String func_178131_a(Map<IProperty<?>, Comparable<?>> values) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(entry.getKey().func_177701_a()).append("=").append(valueName(entry.getKey(), entry.getValue()));
        }
        return builder.length() == 0 ? "normal" : builder.toString();
    }

    @SuppressWarnings("unchecked")
    private <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
        return property.func_177702_a((T) value);
    }

    @Override
    public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block) {
        for (IBlockState state : block.func_176194_O().func_177619_a()) {
            field_178133_b.put(state, func_178132_a(state));
        }
        return field_178133_b;
    }

    protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
