package ic2.core.platform;

import ic2.api.classic.util.IWorldTickCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Runs callbacks on later ticks of their world, counted at the end of each world tick. A
 * callback added with delay n runs on the n-th tick from now (the next tick for n up to 1); one
 * that returns PASS runs again after the ticks its result carries.
 */
public class CallbackManager {
    private final Map<World, List<Entry>> callbacks = new HashMap<>();

    public void addCallback(World world, IWorldTickCallback callback) {
        this.addCallback(world, callback, 0);
    }

    public void addCallback(World world, IWorldTickCallback callback, int delay) {
        List<Entry> list = this.callbacks.get(world);
        if (list == null) {
            list = new ArrayList<>();
            this.callbacks.put(world, list);
        }
        list.add(new Entry(callback, delay));
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        List<Entry> list = this.callbacks.get(event.world);
        if (list == null) return;
        // Callbacks added while these run join the list and wait for the next tick.
        for (Entry entry : new ArrayList<>(list)) {
            if (--entry.ticksLeft > 0) continue;
            ActionResult<Integer> result = entry.callback.tickCallback(event.world);
            if (result.func_188397_a() == EnumActionResult.PASS) {
                entry.ticksLeft = result.func_188398_b();
            } else {
                list.remove(entry);
            }
        }
    }

    static class Entry {
        final IWorldTickCallback callback;
        int ticksLeft;

        Entry(IWorldTickCallback callback, int ticksLeft) {
            this.callback = callback;
            this.ticksLeft = ticksLeft;
        }
    }
}
