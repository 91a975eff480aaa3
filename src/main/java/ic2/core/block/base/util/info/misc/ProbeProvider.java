/*
 * Feeds a tile's info lines to The One Probe. apply registers this object as a provider, and then
 * each probe of a block walks its IInfoTile's components in order. Components that are also probe
 * components add their own info when the current mode allows it. Other components become plain
 * text lines if canShow allows them.
 */
package ic2.core.block.base.util.info.misc;

import com.google.common.base.Function;

import ic2.api.classic.tile.IInfoTile;
import ic2.core.IC2;
import ic2.core.platform.player.PlayerHandler;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Registered through The One Probe's "getTheOneProbe" message: shows the info lines of the IInfoTile
 * the player looks at, probe components in the modes they allow.
 */
public class ProbeProvider implements Function<ITheOneProbe, Void>, IProbeInfoProvider {
    @Override
    public Void apply(ITheOneProbe probe) {
        probe.registerProvider(this);
        // Void admits no value other than null.
        return null;
    }

    @Override
    public String getID() {
        return IC2.MODID + ":info";
    }

    @Override
    public void addProbeInfo(ProbeMode mode, IProbeInfo info, EntityPlayer player, World world, IBlockState state, IProbeHitData data) {
        TileEntity tile = world.func_175625_s(data.getPos());
        // Blocks without an IInfoTile get no extra lines.
        if (!(tile instanceof IInfoTile)) return;
        for (IInfoTile.InfoComponent component : ((IInfoTile) tile).getComponents()) {
            if (component instanceof IProbeComponent) {
                // Probe components never go through canShow. isModeValid alone decides, using the
                // player's handler, and the hit side is passed on.
                if (((IProbeComponent) component).isModeValid(mode, PlayerHandler.getHandlerForPlayer(player))) ((IProbeComponent) component).applyInfo(info, player, data.getSideHit());
            } else if (component.canShow(player)) {
                info.text(component.getDisplayText(player));
            }
        }
    }
}
