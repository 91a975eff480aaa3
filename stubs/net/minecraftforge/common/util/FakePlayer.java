// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer (host): a server player with no client, used by
// machines to act in the world; it takes no damage, ignores messages and stats, and does not tick.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile name) {
        super(FMLCommonHandler.instance().getMinecraftServerInstance(), world, name, new PlayerInteractionManager(world));
    }

    @Override
    public void func_145747_a(ITextComponent component) {
    }

    @Override
    public void func_71064_a(StatBase stat, int amount) {
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        return true;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
    }

    @Override
    public void func_70071_h_() {
    }
}
