package ic2.core.util.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class StackUtilTest {

    @Test
    public void comparisonsLeaveOutWhatEachFormIgnores() {
        Item item = new Item().func_77627_a(true);
        ItemStack one = new ItemStack(item, 1, 2);
        ItemStack tagged = new ItemStack(item, 3, 2);
        StackUtil.getOrCreateNbtData(tagged).func_74757_a("Mode", true);
        assertTrue(StackUtil.isStackEqual(one, tagged));
        assertFalse(StackUtil.isStackEqual(one, new ItemStack(item, 1, 3)));
        assertFalse(StackUtil.isStackEqual(one, tagged, false, false));
        assertTrue(StackUtil.isStackEqual(one, new ItemStack(item, 1, 3), false, true));
        assertTrue(StackUtil.isStackEqual(one, tagged, true, false, false, true));
        assertFalse(StackUtil.isStackEqual(tagged, one, true, false, false, true));
        ItemStack anyMeta = StackUtil.copyWithWildCard(one);
        assertTrue(StackUtil.isStackEqual(anyMeta, new ItemStack(item, 1, 9), true, false, true, true));
        assertFalse(StackUtil.isStackEqual(anyMeta, new ItemStack(item, 1, 9), true, false, true, false));
        assertTrue(StackUtil.isStackEqual(ItemStack.field_190927_a, new ItemStack(item, 0)));
    }

    @Test
    public void tagReadsNeverAttachATagAndOreTagsHonourTheWildcard() {
        ItemStack stack = new ItemStack(new Item());
        StackUtil.getNbtData(stack).func_74757_a("Lost", true);
        assertNull(stack.func_77978_p());
        StackUtil.getOrCreateNbtData(stack).func_74757_a("Kept", true);
        assertTrue(StackUtil.getNbtData(stack).func_74767_n("Kept"));

        Item log = new Item().func_77627_a(true);
        OreDictionary.registerOre("logTest", new ItemStack(log, 1, OreDictionary.WILDCARD_VALUE));
        assertTrue(StackUtil.hasOreTag("logTest", new ItemStack(log, 1, 3)));
        assertFalse(StackUtil.hasOreTag("logTest", stack));
        assertFalse(StackUtil.hasOreTag("logUnknown", new ItemStack(log, 1, 3)));
    }
}
