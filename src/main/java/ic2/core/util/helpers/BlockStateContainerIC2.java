package ic2.core.util.helpers;

import java.util.Collection;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** The state container of the mod's blocks, whose extended states carry extra data for models. */
public class BlockStateContainerIC2 extends BlockStateContainer {

    public BlockStateContainerIC2(Block block, IProperty<?>... properties) {
        super(block, properties);
    }

    /**
     * A block state with a piece of data attached, such as what a model must draw in it. The models
     * here draw nothing, so the data is not kept.
     */
    public static class IC2BlockState implements IBlockState {
        private final IBlockState state;

        public IC2BlockState(IBlockState state, Object data) {
            this.state = state;
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return this.state.func_177227_a();
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            return this.state.func_177229_b(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            return this.state.func_177226_a(property, value);
        }

        @Override
        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            return this.state.func_177231_a(property);
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return this.state.func_177228_b();
        }

        @Override
        public Block func_177230_c() {
            return this.state.func_177230_c();
        }
    }
}
