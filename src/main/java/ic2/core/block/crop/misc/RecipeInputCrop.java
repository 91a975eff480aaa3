/*
 * Matches seed bag items by crop type against a reference seed's gain, growth, resistance and
 * stack size, for use as a recipe input. With `more` set, every compared value must be at least
 * the reference; otherwise, each must be at most the reference. The constructors chain down to the
 * last one, filling in a size of 1 and `more` = true when not given. `getInputs` builds two
 * example seed stacks for display: one with the reference stats and one at the far end of the
 * allowed range.
 */
package ic2.core.block.crop.misc;

import ic2.api.classic.crops.ClassicBaseSeed;
import ic2.api.classic.recipe.ICustomRecipeInput;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.crops.ICropSeed;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeInputCrop implements ICustomRecipeInput {

    public ClassicBaseSeed seed;
    /**
     * True means the subject's stats and count are lower bounds to meet; false means they are
     * upper bounds.
     */
    boolean more;

    public RecipeInputCrop(CropCard crop){
        this(crop,1);
    }

    public RecipeInputCrop(CropCard crop,boolean more){
        this(crop,1,more);
    }

    public RecipeInputCrop(CropCard crop,int size){
        this(crop,size,true);
    }

    public RecipeInputCrop(CropCard crop,int size,boolean more){
        // The stats given to ClassicBaseSeed are 0, so with "more" the stats accept any seed and
        // only the crop and the stack size limit the match.
        this(new ClassicBaseSeed(crop,0,0,0,0,size),more);
    }

    public RecipeInputCrop(BaseSeed seed){
        this(new ClassicBaseSeed(seed));
    }

    public RecipeInputCrop(BaseSeed seed,boolean more){
        this(new ClassicBaseSeed(seed),more);
    }

    public RecipeInputCrop(ClassicBaseSeed seed){
        this(seed,true);
    }

    public RecipeInputCrop(ClassicBaseSeed seed,boolean more){
        this.seed = seed;
        this.more = more;
    }

    @Override
    public boolean matches(ItemStack subject) {
        // The subject must carry the same crop; then gain, growth, resistance and count are compared.
        if(subject == null || !(subject.func_77973_b() instanceof ICropSeed))return false;
        ICropSeed crop = (ICropSeed) subject.func_77973_b();
        // The crop is compared by identity, so the subject must carry the very same card object as
        // the reference.
        if(crop.getCropFromStack(subject) != seed.crop)return false;
        int gain = crop.getGainFromStack(subject);
        int growth = crop.getGrowthFromStack(subject);
        int resi = crop.getResistanceFromStack(subject);
        // For example, with a reference gain of 5 and `more` false, a seed with gain 3 passes this
        // stat and one with gain 7 fails. With `more` true, it is the other way round.
        if(more){
            if(seed.statGain <= gain && seed.statGrowth <= growth && seed.statResistance <= resi && seed.stackSize <= subject.func_190916_E())return true;
        }else{
            if(seed.statGain >= gain && seed.statGrowth >= growth && seed.statResistance >= resi && seed.stackSize >= subject.func_190916_E())return true;   
        }
        return false;
    }

    @Override
    public int getAmount() {
        return seed.stackSize;
    }

    @Override
    public List<ItemStack> getInputs() {
        // Both example stacks are marked with scan level 4, so their stats show when displayed.
        ItemStack crop = StackUtil.copyWithSize(Ic2Items.cropSeed, getAmount());
        ICropSeed item = (ICropSeed) crop.func_77973_b();
        item.setCropFromStack(crop, seed.crop);
        item.setGainFromStack(crop, seed.statGain);
        item.setGrowthFromStack(crop, seed.statGrowth);
        item.setResistanceFromStack(crop, seed.statResistance);
        item.setScannedFromStack(crop, 4);
        List<ItemStack> list = new ArrayList<>();
        list.add(crop);
        // The second example shows the other end of the range: stats of 32 when larger values are
        // accepted, and 0 when smaller ones are.
        if(more){
            crop = StackUtil.copyWithSize(Ic2Items.cropSeed, getAmount());
            item = (ICropSeed) crop.func_77973_b();
            item.setCropFromStack(crop, seed.crop);
            item.setGainFromStack(crop, 32);
            item.setGrowthFromStack(crop, 32);
            item.setResistanceFromStack(crop, 32);
            item.setScannedFromStack(crop, 4);
            list.add(crop);
        }else {
            crop = StackUtil.copyWithSize(Ic2Items.cropSeed, getAmount());
            item = (ICropSeed) crop.func_77973_b();
            item.setCropFromStack(crop, seed.crop);
            item.setGainFromStack(crop, 0);
            item.setGrowthFromStack(crop, 0);
            item.setResistanceFromStack(crop, 0);
            item.setScannedFromStack(crop, 4);
            list.add(crop);
        }
        return list;
    }

    /**
     * Reports the input as special, because matching reads seed data from the stack rather than
     * only the item type; ore-dictionary lookup is not used.
     */
    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public boolean isOreDict() {
        return false;
    }

    @Override
    public String getOreDictEntry() {
        return null;
    }

}
