// Stand-in for TheOneProbe itself (other mod, host side): hands itself to the mods' "getTheOneProbe" functions (its IMC
// handler), keeps the providers they register and, for a player looking at a block, collects what each adds.
// Registered with the loader, it is the mod "theoneprobe" other mods see as present.
package mcjty.theoneprobe.host;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLInterModComms;

public class TheOneProbe implements ITheOneProbe, ModContainer {
    public final List<IProbeInfoProvider> providers = new ArrayList<IProbeInfoProvider>();

    @Override
    public String getModId() {
        return "theoneprobe";
    }

    @Override
    public void registerProvider(IProbeInfoProvider provider) {
        providers.add(provider);
    }

    public void receive(List<FMLInterModComms.IMCMessage> messages) {
        for (FMLInterModComms.IMCMessage message : messages) {
            if (message.key.equalsIgnoreCase("getTheOneProbe")) {
                Optional<Function<ITheOneProbe, Void>> value = message.getFunctionValue(ITheOneProbe.class, Void.class);
                if (value.isPresent()) value.get().apply(this);
            }
        }
    }

    /** What the probe shows the player looking at the block at pos from the side. */
    public ProbeInfo probe(ProbeMode mode, EntityPlayer player, World world, final BlockPos pos, final EnumFacing side) {
        ProbeInfo info = new ProbeInfo();
        IProbeHitData data = new IProbeHitData() {
            @Override
            public BlockPos getPos() {
                return pos;
            }

            @Override
            public EnumFacing getSideHit() {
                return side;
            }
        };
        for (IProbeInfoProvider provider : providers) {
            provider.addProbeInfo(mode, info, player, world, world.func_180495_p(pos), data);
        }
        return info;
    }
}
