package ic2.api.classic.tile;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

/** A tile that shows info lines (wrench, progress, energy...) for the info overlay and probes. */
public interface IInfoTile {
    List<InfoComponent> getComponents();

    interface InfoComponent {
        String getDisplayText(EntityPlayer player);

        boolean canShow(EntityPlayer player);

        InfoType getType();
    }

    enum InfoType {
        Normal,
        Crop
    }
}
