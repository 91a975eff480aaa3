package ic2.core.item.misc;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.core.IC2;
import ic2.core.item.base.ItemPlain;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Each use opens one scrap box (none in creative) and drops an item drawn by the scrap box drop weights. */
public class ItemScrapbox extends ItemPlain {
    public ItemScrapbox() {
        super(Ic2ItemLang.scrapBox, 0);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (IC2.platform.isSimulating()) {
            player.func_71019_a(ClassicRecipes.scrapboxDrops.getDrop(stack, !player.field_71075_bZ.field_75098_d), false);
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
}
