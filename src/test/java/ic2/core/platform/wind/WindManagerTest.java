package ic2.core.platform.wind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.HostExample;
import ic2.api.classic.wind.IWindHandler;
import ic2.core.IC2;
import net.minecraft.util.math.BlockPos;

public class WindManagerTest {

    @Test
    public void windPushesAlongTheRotorAndGrowsWithHeight() throws Exception {
        HostExample.boot();
        IWindHandler wind = IC2.windManager.getHanlderFromWorld(HostExample.world);
        BlockPos low = new BlockPos(0, 128, 0);
        double north = wind.getWindStrenght(low, 2, 90.0F);
        assertEquals(-north, wind.getWindStrenght(low, 0, 90.0F), 1e-9);
        assertEquals(2 * north, wind.getWindStrenght(new BlockPos(0, 256, 0), 2, 90.0F), 1e-9);
        assertTrue(Math.abs(north) <= wind.getMaxWind());
        assertEquals(-wind.getWindStrenght(low, 2, 0.0F), wind.getWindStrenght(low, 2, 180.0F), 1e-9);
    }
}
