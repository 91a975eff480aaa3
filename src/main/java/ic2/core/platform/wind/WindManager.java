package ic2.core.platform.wind;

import ic2.api.classic.wind.IWindHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Gives each world its own wind. */
public class WindManager {
    private final Map<World, IWindHandler> handlers = new HashMap<>();

    public IWindHandler getHanlderFromWorld(World world) {
        IWindHandler handler = this.handlers.get(world);
        if (handler == null) {
            handler = new WindHandler(world);
            this.handlers.put(world, handler);
        }
        return handler;
    }

    /**
     * A wind with a speed, a compass heading and a slight tilt that drift at random once a minute
     * of world time. It grows with height, reaching its speed at y 128 and twice that at y 256.
     */
    static class WindHandler implements IWindHandler {
        static final double MAX_WIND = 30.0D;
        static final int CHANGE_TICKS = 1200;

        final World world;
        long nextChange = Long.MIN_VALUE;
        double speed;
        double heading;
        double tilt;

        WindHandler(World world) {
            this.world = world;
        }

        void update() {
            long time = this.world.func_82737_E();
            if (time < this.nextChange) return;
            Random rand = this.world.field_73012_v;
            if (this.nextChange == Long.MIN_VALUE) {
                this.speed = rand.nextDouble() * MAX_WIND;
                this.heading = rand.nextDouble() * 360.0D;
            } else {
                this.speed = Math.max(0.0D, Math.min(MAX_WIND, this.speed + (rand.nextDouble() - 0.5D) * 10.0D));
                this.heading = (this.heading + (rand.nextDouble() - 0.5D) * 60.0D + 360.0D) % 360.0D;
            }
            this.tilt = 75.0D + rand.nextDouble() * 30.0D;
            this.nextChange = time + CHANGE_TICKS;
        }

        /**
         * The wind's part along the rotor axis: the rotor faces the horizontal facing's yaw (south
         * 0, west 90, north 180, east 270) at the given angle from straight up.
         */
        @Override
        public double getWindStrenght(BlockPos pos, int facing, float angle) {
            this.update();
            double height = Math.min(2.0D, Math.max(0, pos.func_177956_o()) / 128.0D);
            double tilt = Math.toRadians(this.tilt);
            double rotor = Math.toRadians(angle);
            double along = Math.sin(tilt) * Math.sin(rotor) * Math.cos(Math.toRadians(this.heading - facing * 90.0D)) + Math.cos(tilt) * Math.cos(rotor);
            return this.speed * height * along;
        }

        @Override
        public double getMaxWind() {
            return MAX_WIND;
        }
    }
}
