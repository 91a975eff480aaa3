/*
 * Sprays construction foam into the open space around a clicked block. The use handler picks a
 * start position, either the clicked block or the one beside the clicked face. It then grows a
 * breadth-first region through neighbours that FoamEvent.Check accepts, limited to directions
 * pointing away from the player, until a budget of getSprayMass positions is spent. Each collected
 * position then gets a FoamEvent.Place before foam is set. The cost is charged to the first foam
 * provider found in armour, baubles, hotbar or offhand, or else to the sprayer's own durability,
 * which the ICustomDamageItem methods expose as stack damage.
 */
package ic2.core.item.tool;

import ic2.api.classic.event.FoamEvent;
import ic2.api.classic.item.IFoamProvider;
import ic2.api.item.ICustomDamageItem;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.obj.plugins.IBaublesPlugin;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class ItemToolSprayer extends ItemIC2 implements ICustomDamageItem, ICustomItemCameraTransform {

    public ItemToolSprayer() {
        super();
        // 1602 is the sprayer's foam capacity; getFoamAmount reads the foam left as this maximum
        // minus the current damage.
        this.func_77656_e(1602);
        this.func_77625_d(1);
        this.setTranslationKey(Ic2ItemLang.cfSprayer);
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 16;
    }

    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }
    
    @Override
    public ResourceLocation getCustomTransform(int meta) {
        // Borrows the vanilla handheld model transform so the sprayer is held like a tool.
        return new ResourceLocation("minecraft:models/item/handheld");
    }
    
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {

        // Lists two creative entries: one at the item's maximum damage, which getFoamAmount reads
        // as empty, and one at damage 0, which is full.
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, this.func_77612_l()));
        items.add(new ItemStack(this, 1, 0));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return ActionResult.newResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        // While the platform reports rendering, the world is left untouched and PASS is returned.
        if (IC2.platform.isRendering()) {
            return EnumActionResult.PASS;
        }

        boolean recheck = false;
        IBlockState state = worldIn.func_180495_p(pos);
        FoamEvent.Check checkEvent = new FoamEvent.Check(worldIn, pos);
        MinecraftForge.EVENT_BUS.post(checkEvent);

        // The start moves one block out along the clicked face when the clicked block is not
        // replaceable and no Check listener allows it; clicking the east face of a solid wall
        // starts the foam in the block east of it.
        if (!state.func_177230_c().func_176200_f(worldIn, pos)
                && (checkEvent.isCanceled() || (!checkEvent.hasCustomTarget()
                && !Ic2States.constructionFoam.func_177230_c().func_176196_c(worldIn, pos)))) {
            recheck = true;
            pos = pos.func_177972_a(facing);
            state = worldIn.func_180495_p(pos);
        }

        // The shifted position gets its own Check event, and checkEvent is replaced so the later
        // cancel test and FoamResult come from the actual start position.
        if (recheck) {
            checkEvent = new FoamEvent.Check(worldIn, pos);
            MinecraftForge.EVENT_BUS.post(checkEvent);

            if (!state.func_177230_c().func_176200_f(worldIn, pos)
                    && (checkEvent.isCanceled() || (!checkEvent.hasCustomTarget()
                    && !Ic2States.constructionFoam.func_177230_c().func_176196_c(worldIn, pos)))) {
                return EnumActionResult.FAIL;
            }
        }
        ItemStack stack = player.func_184586_b(hand);
        int foamCount = this.getSprayMass(stack);
        if (foamCount <= 0) {
            return EnumActionResult.FAIL;
        }
        // A provider must be able to supply the whole budget (13 by default), even if fewer blocks
        // end up foamed.
        ItemStack provider = getFoamProvider(player, foamCount);

        // Without a provider the sprayer pays from its own durability and needs the full budget
        // left; at damage 1595 of 1602 only 7 remain, which is less than 13, so the use fails.
        if (provider.func_190926_b() && this.getFoamAmount(stack) < foamCount) {
            return EnumActionResult.FAIL;
        }

        if (checkEvent.isCanceled()) {
            return EnumActionResult.FAIL;
        }
        // This result from the start position sets which neighbours may join, unless it is Any.
        FoamEvent.FoamResult result = checkEvent.getFoamResult();
        LinkedList<BlockPos> check = new LinkedList<>();
        // The LinkedHashSet keeps discovery order for placement, and its add doubles as the
        // duplicate test during the spread.
        Set<BlockPos> place = new LinkedHashSet<>();
        place.add(pos);
        // The start position uses one unit of the budget, so a budget of 13 allows at most 12 more
        // positions.
        --foamCount;

        RotationList rotations = this.calculateDirectionsFromPlayer(player);
        // The last argument is true when the result is not Any, so a specific result spreads in
        // all six directions and ignores where the player looks.
        addAdjacentSpaceOnList(pos, check, place, rotations, result != FoamEvent.FoamResult.Any);

        while (check.size() > 0 && foamCount > 0) {
            BlockPos posCheck = check.remove();
            checkEvent = new FoamEvent.Check(worldIn, posCheck);
            MinecraftForge.EVENT_BUS.post(checkEvent);

            // place.add is tested last, so a position only counts against the budget once it
            // passes every other test, and a position queued twice is taken once.
            if (!checkEvent.isCanceled() && (result == FoamEvent.FoamResult.Any || result == checkEvent.getFoamResult())
                    && (checkEvent.hasCustomTarget() || Ic2States.constructionFoam.func_177230_c().func_176196_c(worldIn, posCheck))
                    && place.add(posCheck)) {

                // Custom targets spread in every direction; plain foam targets keep the
                // player-based directions.
                addAdjacentSpaceOnList(posCheck, check, place, rotations, checkEvent.hasCustomTarget());
                --foamCount;
            }
        }

        for (BlockPos placePos : place) {
            FoamEvent.Place foamPlace = new FoamEvent.Place(worldIn, placePos);
            MinecraftForge.EVENT_BUS.post(foamPlace);

            // Foam is set unless a listener cancels the Place event without also making a place
            // request.
            if (!foamPlace.isCanceled() || foamPlace.hasFoamPlaceRequest()) {
                worldIn.func_175656_a(placePos, Ic2States.constructionFoam);
            }
        }

        // The charge is the number of collected positions, including any whose Place event stopped
        // placement.
        if (place.size() > 0) {
            if (!provider.func_190926_b()) {
                (((IFoamProvider) provider.func_77973_b())).useFoam(player, provider, place.size());
            } else {
                this.useFoam(stack, player, place.size());
            }
            this.onFoam(stack, player, place.size());

            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    /**
     * Queues each neighbour of pos, in random direction order, that is not already collected; a
     * neighbour can be queued more than once, and the loop filters repeats through place.add.
     */
    public void addAdjacentSpaceOnList(BlockPos pos, List<BlockPos> list, Set<BlockPos> alreadyDone, RotationList rotations, boolean ignoreDirections) {

        if (ignoreDirections) {
            rotations = RotationList.ALL;
        }

        for (EnumFacing facing : rotations.getRandomIterator()) {
            BlockPos other = pos.func_177972_a(facing);
            if (alreadyDone.contains(other)) {
                continue;
            }
            list.add(other);
        }
    }

    /**
     * Searches armour slots 0 to 3, then the baubles plugin, then hotbar slots 0 to 8, then the
     * offhand, and returns the first stack whose IFoamProvider accepts the amount, or the empty
     * stack if none does.
     */
    public static ItemStack getFoamProvider(EntityPlayer player, int amount) {
        ItemStack result = ItemStack.field_190927_a;

        for (int i = 0; i < 4; i++) {
            ItemStack stack = player.field_71071_by.field_70460_b.get(i);

            if ((stack.func_77973_b() instanceof IFoamProvider)) {
                IFoamProvider provider = (IFoamProvider) stack.func_77973_b();

                if (provider.canProvideFoam(player, stack, amount, IFoamProvider.ProviderSlot.Armor)) {
                    result = stack;
                    break;
                }
            }
        }

        if (result.func_190926_b()) {
            // Baubles are consulted only when the plugin loader returns a plugin.
            IBaublesPlugin plugin = IC2.loader.getPlugin("baubles", IBaublesPlugin.class);

            if (plugin != null) {
                result = plugin.getFoamProvider(player, amount);
            }
        }

        if (result.func_190926_b()) {
            for (int i = 0; i < 9; i++) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);

                if ((stack.func_77973_b() instanceof IFoamProvider)) {
                    IFoamProvider provider = (IFoamProvider) stack.func_77973_b();

                    if (provider.canProvideFoam(player, stack, amount, IFoamProvider.ProviderSlot.Hotbar)) {
                        result = stack;
                        break;
                    }
                }
            }

            if (result.func_190926_b()) {
                ItemStack stack = player.func_184592_cb();

                if ((stack.func_77973_b() instanceof IFoamProvider)) {
                    IFoamProvider provider = (IFoamProvider) stack.func_77973_b();

                    if (provider.canProvideFoam(player, stack, amount, IFoamProvider.ProviderSlot.OffHand)) {
                        result = stack;
                    }
                }
            }
        }

        return result;
    }

    public int getFoamAmount(ItemStack stack) {
        // For example, a maximum of 1602 and a damage of 1000 leave 602 blocks of foam.
        return stack.func_77958_k() - stack.func_77952_i();
    }

    /**
     * Each foamed block costs one durability, so a full sprayer foams 1602 blocks.
     */
    public void useFoam(ItemStack stack, EntityPlayer player, int amount) {
        stack.func_77972_a(amount, player);
    }

    public void onFoam(ItemStack stack, EntityPlayer player, int foamAmount) {
        // Adds the number of foamed positions to the player's foamSprayed stat.
        IC2.achievements.issueStat(player, "foamSprayed", foamAmount);
    }

    public int getSprayMass(ItemStack stack) {
        // The fixed spray budget for each use, counting the start position.
        return 13;
    }

    /**
     * Yaw sectors overlap by 30 degrees, so near a boundary two horizontal directions are removed
     * at once.
     */
    public RotationList calculateDirectionsFromPlayer(EntityPlayer player) {
        Set<EnumFacing> dirs = EnumSet.allOf(EnumFacing.class);
        // Normalises yaw into 0 to 360 degrees; a yaw of -90 gives (-90 + 360) % 360 = 270.
        float yaw = (player.field_70177_z % 360.0F + 360.0F) % 360.0F;
        // Pitch is only reduced modulo 360 and keeps its sign, so negative means looking up.
        float pitch = player.field_70125_A % 360.0F;

        // Horizontal directions are removed only when the view is within 65 degrees of level;
        // looking steeply up or down keeps all four.
        if ((pitch >= -65.0F) && (pitch <= 65.0F)) {
            // Yaw 0 faces south, so each removed facing points back toward the player. At yaw 45
            // both this sector and the east sector match, so NORTH and EAST are removed, while yaw
            // 90 removes only EAST.
            if (((yaw >= 300.0F) && (yaw <= 360.0F)) || ((yaw >= 0.0F) && (yaw <= 60.0F))) {
                dirs.remove(EnumFacing.NORTH);
            }

            if ((yaw >= 30.0F) && (yaw <= 150.0F)) {
                dirs.remove(EnumFacing.EAST);
            }

            if ((yaw >= 120.0F) && (yaw <= 240.0F)) {
                dirs.remove(EnumFacing.SOUTH);
            }

            if ((yaw >= 210.0F) && (yaw <= 330.0F)) {
                dirs.remove(EnumFacing.WEST);
            }
        }

        // Pitch -50 (looking up) removes DOWN, pitch 50 removes UP, and between -40 and 40 both
        // vertical directions stay.
        if (pitch <= -40.0F) {
            dirs.remove(EnumFacing.DOWN);
        }
        if (pitch >= 40.0F) {
            dirs.remove(EnumFacing.UP);
        }
        return RotationList.ofFacings(dirs);
    }

    @Override
    public int getCustomDamage(ItemStack stack) {
        return stack.func_77952_i();
    }

    @Override
    public int getMaxCustomDamage(ItemStack stack) {
        return stack.func_77958_k();
    }

    @Override
    public void setCustomDamage(ItemStack stack, int damage) {
        stack.func_77964_b(damage);
    }

    @Override
    public boolean applyCustomDamage(ItemStack stack, int damage, EntityLivingBase src) {
        if (src == null) {
            // With no entity, the damage goes through the random-driven call with no player and
            // its result is passed back; with an entity the damage is applied and true is
            // returned.
            return stack.func_96631_a(damage, field_77697_d, null);
        }
        stack.func_77972_a(damage, src);
        return true;
    }

    public boolean isDamaged(ItemStack stack) {
        // Always reporting damage keeps the durability bar visible, even on a full sprayer.
        return true;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }
}
