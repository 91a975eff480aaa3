/*
 * Unpacks scrap boxes: each run draws one drop from the scrap box drop registry and posts a
 * ScrapBoxEvent so listeners may change the result. For display, getAllOutputs builds a list of
 * every registered drop once, caches it in a static field shared by all instances, and reshuffles
 * it in place on each call.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.classic.event.ScrapBoxEvent;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.registry.Ic2Items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.common.MinecraftForge;

public class UnpackageRecipe extends MachineOutput {

    static List<ItemStack> possibleList = null;

    public UnpackageRecipe() {
        super(null, new ArrayList<>());
    }

    public List<ItemStack> generateItems() {
        List<ItemStack> list = new ArrayList<>();
        for (IClassicScrapBoxManager.IDrop drop : ClassicRecipes.scrapboxDrops.getEntries()) {
            list.add(drop.getDrop().func_77946_l());
        }
        return list;
    }

    @Override
    public List<ItemStack> getRecipeOutput(Random rand, NBTTagCompound subData) {
        List<ItemStack> list = new ArrayList<>();
        list.add(ClassicRecipes.scrapboxDrops.getDrop(Ic2Items.scrapBox.func_77946_l(), false));
        // The event carries the mutable result list, so handlers can add, remove or replace drops
        // before it is returned.
        MinecraftForge.EVENT_BUS.post(new ScrapBoxEvent(Ic2Items.scrapBox.func_77946_l(), list));
        return list;
    }

    @Override
    public void onJEIInfo(BiConsumer<String, Vec3i> consumer) {
        consumer.accept(Ic2InfoLang.randomDrop.getLocalized(), this.belowOutput);
    }

    @Override
    public MachineOutput copy() {
        return new UnpackageRecipe();
    }

    @Override
    public boolean canOverride() {
        return false;
    }

    @Override
    public List<ItemStack> getAllOutputs() {
        if (possibleList == null) {
            // Built only on the first call; drops registered afterwards never appear in the cached
            // list.
            possibleList = this.generateItems();
        }
        // The shuffle reorders the shared list itself, and the same list object is returned to
        // every caller.
        Collections.shuffle(possibleList);
        return possibleList;
    }

}
