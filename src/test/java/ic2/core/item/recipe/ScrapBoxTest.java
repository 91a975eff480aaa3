/*
 * Checks that opening scrap boxes drops items in proportion to their weights. The test empties the
 * global scrapbox drop table and adds its own weights. It then opens 64 boxes through a server
 * player with a seeded random, counts the dropped items by kind, and finally puts the original
 * entries back.
 */
package ic2.core.item.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.core.IC2;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

public class ScrapBoxTest {
    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    @Test
    public void usingScrapBoxesDropsItemsByWeight() {
        IClassicScrapBoxManager drops = ClassicRecipes.scrapboxDrops;
        List<IClassicScrapBoxManager.IDrop> start = drops.getEntries();
        // Starting from an empty table keeps the weight sums below exact.
        for (IClassicScrapBoxManager.IDrop drop : start) drops.removeDrop(drop);
        drops.addDrop(new ItemStack(Items.field_151045_i), 1);
        drops.addDrop(new ItemStack(Items.field_151042_j), 3);
        drops.addDrop(ItemStack.field_190927_a, 5);
        drops.addDrop(new ItemStack(Items.field_151043_k), 0);
        // The empty stack and the zero-weight entry are not stored, so only diamond and iron
        // remain.
        assertEquals(2, drops.getEntries().size());
        // Each weight becomes a share of the total: 1 / (1 + 3) = 0.25 and 3 / 4 = 0.75.
        assertEquals(Arrays.asList(0.25F, 0.75F), new ArrayList<>(drops.getDrops().values()));

        WorldServer world = HostExample.world;
        PlayerInteractionManager manager = new PlayerInteractionManager(world);
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Opener"), manager);
        ItemStack boxes = StackUtil.copyWithSize(Ic2Items.scrapBox, 64);
        player.func_184611_a(EnumHand.MAIN_HAND, boxes);
        // A fixed seed makes the rolls repeat from run to run.
        IC2.random = new Random(1);
        // Clearing the loaded entities means only this test's drops are counted.
        world.field_72996_f.clear();
        for (int i = 0; i < 64; i++) manager.processRightClick(player, world, boxes, EnumHand.MAIN_HAND);
        assertTrue(boxes.func_190926_b());
        int diamonds = 0, iron = 0;
        for (Entity entity : world.field_72996_f) {
            if (!(entity instanceof EntityItem)) continue;
            ItemStack drop = ((EntityItem) entity).func_92059_d();
            if (drop.func_77973_b() == Items.field_151045_i) diamonds++;
            if (drop.func_77973_b() == Items.field_151042_j) iron++;
        }
        // Every box gave exactly one item, and all 64 of them are diamond or iron.
        assertEquals(64, diamonds + iron);
        // The expected number of diamonds is 64 × 0.25 = 16; accepting 9 to 23 leaves room for
        // chance.
        assertTrue("diamonds " + diamonds, diamonds > 8 && diamonds < 24);
        for (IClassicScrapBoxManager.IDrop drop : drops.getEntries()) drops.removeDrop(drop);
        // Restores the saved entries with their raw weights.
        for (IClassicScrapBoxManager.IDrop drop : start) drops.addDrop(drop.getDrop(), drop.getRawChance());
    }
}
