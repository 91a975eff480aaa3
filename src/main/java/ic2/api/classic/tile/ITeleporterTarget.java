package ic2.api.classic.tile;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** A teleporter: a tile things are sent to, which may itself point at another teleporter. */
public interface ITeleporterTarget {
    BlockPos getPosition();

    World getWorldObj();

    EnumFacing getTeleporterFacing();

    void setTarget(TeleporterTarget target);

    /** Whether this teleporter points at the given one. */
    boolean hasTarget(TeleporterTarget target);

    enum TeleportType {
        Entity
    }

    /** Where a teleporter stands: its position and dimension. */
    class TeleporterTarget {
        private final BlockPos pos;
        private final int dim;

        public TeleporterTarget(BlockPos pos, int dim) {
            this.pos = pos;
            this.dim = dim;
        }

        public TeleporterTarget(ITeleporterTarget target) {
            this(target.getPosition(), target.getWorldObj().field_73011_w.getDimension());
        }

        public BlockPos getPos() {
            return this.pos;
        }

        public int getDimID() {
            return this.dim;
        }

        /** The tile there, or null when its world is not running or the place is not loaded. */
        public TileEntity getTile() {
            World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(this.dim);
            return world == null || !world.func_175667_e(this.pos) ? null : world.func_175625_s(this.pos);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof TeleporterTarget && ((TeleporterTarget) obj).pos.equals(this.pos) && ((TeleporterTarget) obj).dim == this.dim;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.pos, this.dim);
        }
    }

    /** Names players or other mods give to teleporters. */
    class TeleporterNameRegistry {
        private static final Map<TeleporterTarget, String> names = new HashMap<>();

        public static String getName(TeleporterTarget target) {
            return names.get(target);
        }
    }
}
