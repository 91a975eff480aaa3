/*
 * Defines a chargeable mining laser item with eight firing modes, stored as an int under the
 * "Mode" NBT key and cycled with the mode-switch key. Using the item draws energy for the current
 * mode and builds an EntityMiningLaser, or a tracking variant that locks onto a target. It then
 * posts a LaserShootEvent and spawns the entity only if no listener cancels it. After spawning, it
 * sends the mode number as a network item event, which the receiving side turns back into a firing
 * sound. Horizontal mode fires only when used on a block. A nested dispenser behaviour fires the
 * laser from a dispenser through a fake player.
 */
package ic2.core.item.tool.electric;

import ic2.api.classic.audio.PositionSpec;
import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.item.IMiningDrill;
import ic2.api.event.LaserEvent;
import ic2.api.item.ElectricItem;
import ic2.api.network.INetworkItemEventListener;
import ic2.api.tile.IEnergyStorage;
import ic2.core.IC2;
import ic2.core.entity.misc.EntityMiningLaser;
import ic2.core.entity.misc.EntityTrackingMiningLaser;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockDispenser;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Besides acting as a hand tool, the item reports drill stats through IMiningDrill and registers
 * its dispenser behaviour when loaded through IBootable.
 */
public class ItemElectricMiningLaser extends ItemIC2 implements INetworkItemEventListener, IDamagelessElectricItem, IMiningDrill, ICustomItemCameraTransform, IBootable {
    public ItemElectricMiningLaser() {
        super();
        this.setTranslationKey(Ic2ItemLang.miningLaser);
        this.func_77625_d(1);
    }

    /**
     * Energy cost per shot, indexed by mode 0 to 7. Horizontal mode (3) is 0 here because the
     * block-use path charges a fixed 3000 itself.
     */
    public static final int[] modeCost = {1250, 100, 5000, 0, 2500, 10000, 5000, 10000};

    @Override
    public void onLoad() {
        // Adds TurretDispenserHandler to the dispenser behaviour registry so dispensers holding
        // this item fire it instead of ejecting it.
        BlockDispenser.field_149943_a.func_82595_a(this, new TurretDispenserHandler());
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }

    @Override
    public ResourceLocation getCustomTransform(int meta) {
        return new ResourceLocation("minecraft:models/item/handheld");
    }

    @Override
    public int getTextureEntry(int meta) {
        return 38;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        // Reads the stored mode; a stack with no "Mode" tag reads as 0, so it shows the mining
        // mode.
        tooltip.add(Ic2InfoLang.laserMode.getLocalizedFormatted(getLaserMode(StackUtil.getNbtData(stack).func_74762_e("Mode"))));
        List<String> ctrlList = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlList.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlList.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2), Ic2InfoLang.miningLaserModes));
    }

    /**
     * Maps a mode index to its display text. Any value outside 0 to 7 falls through to the null
     * key rather than failing.
     */
    public LocaleComp getLaserMode(int mode) {
        switch (mode) {
            case 0:
                return Ic2InfoLang.laserModeMining;
            case 1:
                return Ic2InfoLang.laserModeLowFocus;
            case 2:
                return Ic2InfoLang.laserModeLongRange;
            case 3:
                return Ic2InfoLang.laserModeHorizontal;
            case 4:
                return Ic2InfoLang.laserModeSuperHeat;
            case 5:
                return Ic2InfoLang.laserModeScatter;
            case 6:
                return Ic2InfoLang.laserModeExplosive;
            case 7:
                return Ic2InfoLang.laserModeTracking;
            default:
                return Ic2Lang.nullKey;
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // Each branch returns the same held stack, so the stack's NBT and charge are changed in
        // place.
        ItemStack stack = playerIn.func_184586_b(handIn);
        // The client returns SUCCESS at once, so mode changes, energy use and entity spawning
        // happen only on the server.
        if (IC2.platform.isRendering()) {
            return new ActionResult(EnumActionResult.SUCCESS, stack);
        } else {
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
            int mode = nbt.func_74762_e("Mode");
            if (IC2.keyboard.isModeSwitchKeyDown(playerIn)) {
                // Cycles through all eight modes and wraps around; for example 7 becomes (7 + 1) %
                // 8 = 0.
                mode = (mode + 1) % 8;
                nbt.func_74768_a("Mode", mode);
                IC2.platform.messagePlayer(playerIn, Ic2InfoLang.laserMode, getLaserMode(mode));
                return new ActionResult(EnumActionResult.SUCCESS, stack);
            } else {
                // Horizontal (3) is skipped here and falls through to PASS, since it fires only
                // when aimed at a block. Tracking (7) needs a target, so it has its own branch.
                if (mode != 3 && mode != 7) {
                    if (ElectricItem.manager.use(stack, modeCost[mode], playerIn)) {
                        // Scatter pays the 10000 cost once for the whole volley of 25 beams.
                        if (mode == 5) {
                            boolean didShoot = false;
                            // A 5 by 5 fan: yaw and pitch are each offset by -40, -20, 0, 20 and
                            // 40 degrees from the player's aim. Each beam gets its own event and
                            // can be cancelled on its own.
                            for (int x = -2; x <= 2; x++) {
                                for (int y = -2; y <= 2; y++) {
                                    EntityMiningLaser laser = getMiningLaser(mode, worldIn, playerIn, playerIn.field_70177_z + 20 * x, playerIn.field_70125_A + 20 * y);
                                    LaserEvent.LaserShootEvent event = new LaserEvent.LaserShootEvent(worldIn, laser, playerIn, laser.range, laser.power, laser.blockBreaks, laser.explosive, laser.smelt, stack);
                                    MinecraftForge.EVENT_BUS.post(event);
                                    if (!event.isCanceled()) {
                                        worldIn.func_72838_d(laser);
                                        didShoot = true;
                                    }
                                }
                            }
                            // The sound event is sent even if every beam was cancelled. The result
                            // is FAIL only when none of the 25 beams spawned.
                            IC2.network.get().initiateItemEvent(playerIn, stack, mode, true);
                            return new ActionResult(didShoot ? EnumActionResult.SUCCESS : EnumActionResult.FAIL, stack);
                        }

                        // For the remaining modes getMiningLaser builds a non-null laser, so the
                        // null check only matters for modes it does not handle.
                        EntityMiningLaser laser = getMiningLaser(mode, worldIn, playerIn, 0, 0);
                        if (laser != null) {
                            LaserEvent.LaserShootEvent event = new LaserEvent.LaserShootEvent(worldIn, laser, playerIn, laser.range, laser.power, laser.blockBreaks, laser.explosive, laser.smelt, stack);
                            MinecraftForge.EVENT_BUS.post(event);

                            if (event.isCanceled()) {
                                return new ActionResult(EnumActionResult.FAIL, stack);
                            }

                            worldIn.func_72838_d(laser);
                            IC2.network.get().initiateItemEvent(playerIn, stack, mode, true);
                            return new ActionResult(EnumActionResult.SUCCESS, stack);
                        }
                    }

                } else if (mode == 7) {
                    // Looks for an entity up to 60 blocks along the player's aim. A miss or a
                    // block hit falls to the "needs target" message.
                    RayTraceResult result = this.rayTraceEntities(worldIn, playerIn, false, 60.0D);
                    if (result != null && result.field_72313_a == RayTraceResult.Type.ENTITY) {
                        // Energy is drawn only after the target passes the type check, because the
                        // use call sits last in the condition. It is still drawn even if the event
                        // is later cancelled or canHitPlayer rejects the hit.
                        if ((result.field_72308_g instanceof EntityLivingBase || (Object) result.field_72308_g instanceof MultiPartEntityPart || (Object) result.field_72308_g instanceof EntityEnderCrystal) && ElectricItem.manager.use(stack, modeCost[mode], playerIn)) {
                            // The tracking laser follows the traced entity; its other arguments
                            // are fixed here and do not come from getMiningLaser.
                            EntityMiningLaser laser = new EntityTrackingMiningLaser(worldIn, playerIn, 4.0F, 64.0F, 5, result.field_72308_g);

                            LaserEvent.LaserShootEvent event = new LaserEvent.LaserShootEvent(worldIn, laser, playerIn, laser.range, laser.power, laser.blockBreaks, laser.explosive, laser.smelt, stack);
                            MinecraftForge.EVENT_BUS.post(event);

                            if (event.isCanceled() || !laser.canHitPlayer(result)) {
                                return new ActionResult(EnumActionResult.FAIL, stack);
                            }

                            worldIn.func_72838_d(laser);
                            IC2.network.get().initiateItemEvent(playerIn, stack, mode, true);
                        }
                    } else {
                        IC2.platform.messagePlayer(playerIn, Ic2InfoLang.laserNeedsTarget);
                    }

                    // Tracking mode returns SUCCESS even when no beam was fired, for example with
                    // too little charge or an unsuitable target.
                    return new ActionResult(EnumActionResult.SUCCESS, stack);
                }

                return new ActionResult(EnumActionResult.PASS, stack);
            }
        }
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        int mode = StackUtil.getNbtData(stack).func_74762_e("Mode");
        // Only horizontal mode is handled when the item is used on a block. Holding the
        // mode-switch key passes, so the click goes to the air-use path and changes the mode
        // there.
        if (IC2.keyboard.isModeSwitchKeyDown(player) || mode != 3) {
            return EnumActionResult.PASS;
        } else if (Math.abs(player.field_70163_u + player.func_70047_e() - 0.1D - (pos.func_177956_o() + 0.5D)) < 1.5D) {
            // The charge check comes before the client check, so both sides pass when the charge
            // is too low. Only the server goes on to draw energy.
            if (!ElectricItem.manager.canUse(stack, 3000.0D)) {
                return EnumActionResult.PASS;
            } else if (IC2.platform.isRendering()) {
                return EnumActionResult.PASS;
            } else if (ElectricItem.manager.use(stack, 3000.D, player)) {
                // Fires along the player's yaw with pitch fixed at 0, starting at the height of
                // the clicked block's centre, so the beam stays horizontal.
                EntityMiningLaser laser = new EntityMiningLaser(worldIn, player, 1.5F, 5.0F, Integer.MAX_VALUE, false, player.field_70177_z, 0.0D, pos.func_177956_o() + 0.5F);
                if (laser != null) {
                    LaserEvent.LaserShootEvent event = new LaserEvent.LaserShootEvent(worldIn, laser, player, laser.range, laser.power, laser.blockBreaks, laser.explosive, laser.smelt, stack);
                    MinecraftForge.EVENT_BUS.post(event);

                    if (event.isCanceled()) {
                        return EnumActionResult.FAIL;
                    }

                    worldIn.func_72838_d(laser);
                    IC2.network.get().initiateItemEvent(player, stack, 3, true);
                    return EnumActionResult.SUCCESS;
                }
                return EnumActionResult.PASS;
            } else {
                return EnumActionResult.PASS;
            }
        } else {
            IC2.platform.messagePlayer(player, Ic2InfoLang.laserWrongAim);
            return EnumActionResult.FAIL;
        }
    }

    /**
     * Builds the laser for modes 0, 1, 2, 4, 5 and 6; the modes differ only in the constructor
     * arguments. Yaw and pitch are used only by scatter (5). Modes 3, 7 and anything else give
     * null, so callers must check for it.
     */
    public EntityMiningLaser getMiningLaser(int mode, World world, EntityPlayer player, double yaw, double pitch) {
        switch (mode) {
            case 0:
                return new EntityMiningLaser(world, player, 2.0F, 5.0F, Integer.MAX_VALUE, false);
            case 1:
                return new EntityMiningLaser(world, player, 1.1F, 5.0F, 1, false);
            case 2:
                return new EntityMiningLaser(world, player, 2.0F, 32.0F, Integer.MAX_VALUE, false);
            case 3:
                return null;
            case 4:
                return new EntityMiningLaser(world, player, 2.0F, 8.0F, Integer.MAX_VALUE, false, true);
            case 5:
                return new EntityMiningLaser(world, player, 2.0F, 12.0F, Integer.MAX_VALUE, false, yaw, pitch);
            case 6:
                return new EntityMiningLaser(world, player, 2.0F, 12.0F, Integer.MAX_VALUE, true);
            default:
                return null;
        }
    }

    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, int event) {
        // The event number is the mode sent by initiateItemEvent. Values outside 0 to 7 play
        // nothing.
        if (event >= 0 && event < 8) {
            IC2.audioManager.playOnce(player, PositionSpec.Hand, getMiningLaserSound(event), true, IC2.audioManager.getDefaultVolume());
        }
    }

    /**
     * Modes 0, 3 and 4 share the basic sound, and tracking (7) reuses the long-range sound.
     */
    public ResourceLocation getMiningLaserSound(int sound) {
        switch (sound) {
            case 1:
                return Ic2Sounds.miningLaserLowFocus;
            case 2:
                return Ic2Sounds.miningLaserLongRange;
            case 3:
                return Ic2Sounds.miningLaser;
            case 4:
                return Ic2Sounds.miningLaser;
            case 5:
                return Ic2Sounds.miningLaserScatter;
            case 6:
                return Ic2Sounds.miningLaserExplosive;
            case 7:
                return Ic2Sounds.miningLaserLongRange;
            // 0 and other
            default:
                return Ic2Sounds.miningLaser;
        }
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 200000.0D;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 2;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 120;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        // Fills the creative tab with two copies of the item, one fully discharged and one fully
        // charged. The calls use maximum amounts, so the result does not depend on the capacity.
        ItemStack empty = new ItemStack(this, 1, 0);
        ItemStack full = new ItemStack(this, 1, 0);
        ElectricItem.manager.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        items.add(empty);
        items.add(full);
    }

    @Override
    public boolean isBasicDrill(ItemStack drill) {
        return false;
    }

    @Override
    public int getExtraSpeed(ItemStack drill) {
        return 100;
    }

    @Override
    public int getExtraEnergyCost(ItemStack drill) {
        return 80;
    }

    @Override
    public void useDrill(ItemStack drill) {
        // When used as a drill, each use discharges 250 at tier 2, matching the 250 that canMine
        // requires.
        ElectricItem.manager.discharge(drill, 250.0D, 2, true, false, false);
    }

    @Override
    public boolean canMine(ItemStack drill) {
        return ElectricItem.manager.canUse(drill, 250.0D);
    }

    @Override
    public boolean canMineBlock(ItemStack drill, IBlockState state, IBlockAccess access, BlockPos pos) {
        return true;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows the spent fraction of the charge. For example, 50000 of 200000 gives 1 -
        // 0.25 = 0.75.
        return 1.0D - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    public boolean showDurabilityBar(ItemStack stack) {
        // A missing flag reads as false, so the bar shows unless the stack explicitly sets
        // "HideDurability".
        return !StackUtil.getNbtData(stack).func_74767_n("HideDurability");
    }

    public static class TurretDispenserHandler extends BehaviorDefaultDispenseItem {
        protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
            int mode = StackUtil.getNbtData(stack).func_74762_e("Mode");
            // Dispensers never fire horizontal or scatter mode; the stack is returned unchanged so
            // it stays in the dispenser.
            if (mode == 3 || mode == 5) {
                return stack;
            } else if (!ElectricItem.manager.canUse(stack, modeCost[mode])) {
                return stack;
            } else {
                // The fake player is placed one block below the dispenser, then one block along
                // the facing direction.
                BlockPos basePos = source.func_180699_d().func_177977_b();
                EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
                BlockPos offset = basePos.func_177972_a(facing);
                FakePlayer fake = FakePlayerFactory.getMinecraft((WorldServer) source.func_82618_k());
                // applyToPlayer also zeroes the rotation, so yaw and pitch must be set after it.
                this.applyToPlayer(fake, offset);
                fake.field_70177_z = facing.func_185119_l();
                // Faces level for horizontal directions. It looks straight up (-90) for UP and
                // down (90) for DOWN.
                fake.field_70125_A = facing.func_176740_k().func_176722_c() ? 0.0F : facing.func_176743_c() == EnumFacing.AxisDirection.NEGATIVE ? 90 : -90;
                boolean didShoot = false;
                if (mode == 7) {
                    // A 1x1x1 box at basePos pushed 21 blocks along the facing, then grown 21
                    // blocks on every side, giving a 43-block cube ahead of the dispenser. One
                    // hostile mob in it is picked at random.
                    List<EntityMob> mobs = source.func_82618_k().func_72872_a(EntityMob.class, (new AxisAlignedBB(basePos.func_177967_a(facing, 21))).func_186662_g(21.0D));
                    if (mobs.size() > 0) {
                        EntityMiningLaser laser = new EntityTrackingMiningLaser(source.func_82618_k(), fake, 4.0F, 64.0F, 5, mobs.get(source.func_82618_k().field_73012_v.nextInt(mobs.size())));
                        // The thrower is cleared so the spawned laser is not tied to the shared
                        // fake player.
                        laser.clearThrower();
                        source.func_82618_k().func_72838_d(laser);
                        didShoot = true;
                    }

                } else {
                    // No LaserShootEvent is posted on this path, so dispenser shots cannot be
                    // cancelled by listeners.
                    EntityMiningLaser laser = ((ItemElectricMiningLaser) stack.func_77973_b()).getMiningLaser(mode, source.func_82618_k(), fake, 0.0D, 0.0D);
                    if (laser != null) {
                        laser.clearThrower();
                        source.func_82618_k().func_72838_d(laser);
                        didShoot = true;
                    }
                }
                // Moves the shared fake player back to the fixed BlockPos constant and clears its
                // rotation, so the next user does not inherit this dispenser's position.
                this.applyToPlayer(fake, BlockPos.field_177992_a);
                if (didShoot) {
                    ElectricItem.manager.use(stack, modeCost[mode], (EntityLivingBase) null);
                    // Tops up the item from an energy storage in the block directly behind the
                    // dispenser.
                    this.tryRecharge(source.func_82618_k(), source.func_180699_d().func_177972_a(facing.func_176734_d()), stack);
                }
                return stack;
            }
        }

        /**
         * Copies the block coordinates exactly and zeroes yaw and pitch; callers set any rotation
         * afterwards.
         */
        public void applyToPlayer(EntityPlayer player, BlockPos pos) {
            player.field_70165_t = pos.func_177958_n();
            player.field_70163_u = pos.func_177956_o();
            player.field_70161_v = pos.func_177952_p();
            player.field_70177_z = 0.0F;
            player.field_70125_A = 0.0F;
        }

        /**
         * Does nothing unless the target is loaded and holds an IEnergyStorage with a positive
         * stored amount.
         */
        public void tryRecharge(World world, BlockPos target, ItemStack stack) {
            if (world.func_175667_e(target)) {
                TileEntity tile = world.func_175625_s(target);
                if (tile instanceof IEnergyStorage) {
                    IEnergyStorage storage = (IEnergyStorage) tile;
                    int provided = storage.getStored();
                    if (provided > 0) {
                        // charge returns the amount the item accepted, which is subtracted from
                        // the storage. For example, 1000 stored with 400 accepted leaves 600. The
                        // transfer limit is ignored here.
                        provided -= ElectricItem.manager.charge(stack, provided, Integer.MAX_VALUE, true, false);
                        storage.setStored(provided);
                    }
                }
            }
        }

        /**
         * Overridden with an empty body, so this base-class hook does nothing when the laser is
         * dispensed.
         */
        protected void func_82485_a(IBlockSource source) {
        }
    }
}
