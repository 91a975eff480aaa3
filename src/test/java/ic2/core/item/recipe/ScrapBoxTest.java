package ic2.core.item.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.core.IC2;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class ScrapBoxTest {
    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    @Test
    public void dropsComeByWeight() {
        IClassicScrapBoxManager drops = ClassicRecipes.scrapboxDrops;
        drops.addDrop(new ItemStack(Items.field_151045_i), 1);
        drops.addDrop(new ItemStack(Items.field_151042_j), 3);
        drops.addDrop(ItemStack.field_190927_a, 5);
        drops.addDrop(new ItemStack(Items.field_151043_k), 0);
        assertEquals(2, drops.getEntries().size());
        assertEquals(Arrays.asList(0.25F, 0.75F), new ArrayList<>(drops.getDrops().values()));
        IC2.random = new Random(1);
        ItemStack boxes = new ItemStack(Items.field_151043_k, 64);
        int diamonds = 0;
        for (int i = 0; i < 64; i++) {
            if (drops.getDrop(boxes, true).func_77973_b() == Items.field_151045_i) diamonds++;
        }
        assertTrue(boxes.func_190926_b());
        assertTrue("diamonds " + diamonds, diamonds > 8 && diamonds < 24);
        for (IClassicScrapBoxManager.IDrop drop : drops.getEntries()) drops.removeDrop(drop);
    }
}
