/*
 * Drives a fuel-powered jetpack: each armor tick reads mode flags and timers from the stack's NBT,
 * reacts to the wearer's key state from PlayerHandler, and applies thrust, hover limits or a
 * stored rocket burst to a target entity. Subclasses supply fuel, power, thrust, ceiling and cost
 * through the abstract getters and spend fuel through useEnergy. onArmorTick is the entry point;
 * it calls useJetpack, chargeRocketMode and releaseRocket. On the server it also counts down
 * ToggleTimer, RocketDelay and FuelUseTime and saves the tick's use mode as LastUseMode. On the
 * client, updateSound reads that saved mode to start or stop each wearer's sound, and the
 * inventory tick drops it once the item leaves the armor slot.
 */
package ic2.core.item.armor.base;

import ic2.api.classic.audio.PositionSpec;
import ic2.core.IC2;
import ic2.core.audio.AudioSource;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemArmorJetpackBase extends ItemIC2AdvArmorBase {
    /** On the client, the use mode each wearer's jetpack sound plays. */
    Map<EntityPlayer, JetpackUseMode> soundModes = new HashMap<EntityPlayer, JetpackUseMode>();

    public ItemArmorJetpackBase(int index, EntityEquipmentSlot equipmentSlotIn) {
        super(index, equipmentSlotIn);
    }

    public abstract boolean canDoRocketMode(ItemStack stack);

    public abstract boolean canDoAdvHoverMode(ItemStack stack);

    public abstract boolean isElectricJetpack(ItemStack stack);

    public abstract float getPower(ItemStack stack);

    public abstract float getThruster(ItemStack stack, HoverMode hoverMode);

    public abstract float getDropPercentage(ItemStack stack);

    public abstract int getMaxHeight(ItemStack stack, int worldHeight);

    public abstract int getFuel(ItemStack stack);

    public abstract int getMaxFuel(ItemStack stack);

    public abstract int getMaxRocketCharge(ItemStack stack);

    public abstract int getFuelCost(ItemStack stack, HoverMode hoverMode);

    public abstract void useEnergy(EntityPlayer player, ItemStack toUse, int amount);

    /**
     * Only subclasses that return true here can be switched off with the toggle key; both the
     * tooltip and onArmorTick check it.
     */
    public boolean canDisable(ItemStack stack) {
        return false;
    }

    /**
     * Any mode other than Full, in practice Dropped, picks the empty-tank sound; the source sits
     * on the player's back at default volume.
     */
    public AudioSource createAudioSource(ItemStack stack, EntityPlayer player, JetpackUseMode mode) {
        ResourceLocation type;
        if (mode == JetpackUseMode.Full) {
            type = Ic2Sounds.jetpack;
        } else {
            type = Ic2Sounds.jetpackEmpty;
        }
        return IC2.audioManager.createSource(player, PositionSpec.Backpack, type, true, false, IC2.audioManager.getDefaultVolume());
    }

    @Override
    public ItemStack getRepairItem() {
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        // The Ctrl list must already exist in the sorted map, or the adds below fail.
        List<String> ctrlTip = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(6), Ic2InfoLang.jetpackJumpToFly));
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2), Ic2InfoLang.jetpackModeSwitch));
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(0), Ic2InfoLang.jetpackQuickToggle));
        if (canDisable(stack)) {
            ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(5), Ic2InfoLang.jetpackToggle));
        }
        if (canDoRocketMode(stack)) {
            ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2) + " & " + IC2.keyboard.getKeyName(1), Ic2InfoLang.jetpackToggleRocket));
            ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(1), Ic2InfoLang.jetpackChargeRocket));
            ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(0), Ic2InfoLang.jetpackReleaseRocket));
        }
        // Hand-held-inventory subclasses also get the open-inventory hint.
        if (this instanceof IHandHeldInventory) {
            ctrlTip.add("");
            ctrlTip.add(Ic2Lang.onItemRightClick.getLocalized());
            ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(3), Ic2Lang.openTheItemInventory));
        }

        NBTTagCompound data = StackUtil.getNbtData(stack);

        if (data.func_74767_n("RocketMode")) {
            int usedEnergy = data.func_74762_e("UsedEnergy");
            // Charge as a truncated whole percent of the rocket maximum: 250 stored of 1000 gives
            // 25%.
            int result = (int) (((double) usedEnergy / (double) this.getMaxRocketCharge(stack)) * 100);
            tooltip.add(Ic2InfoLang.rocketCharge.getLocalizedFormatted(result + "%"));
            tooltip.add("");
        }
    }

    /**
     * Applies one tick of thrust to effectedEntity and returns the sound mode: None when fuel is
     * zero, Dropped when fuel is at or below the drop fraction, otherwise Full on a tick that pays
     * fuel or is about to. Fuel is drawn through useEnergy only when FuelUseTime is zero.
     */
    public JetpackUseMode useJetpack(ItemStack stack, EntityPlayer player, PlayerHandler handler, HoverMode hoverMode, Entity effectedEntity) {
        int fuel = getFuel(stack);
        if (fuel == 0) return JetpackUseMode.None;

        JetpackUseMode jetpackMode = JetpackUseMode.None;

        boolean electric = this.isElectricJetpack(stack);
        float power = this.getPower(stack);

        float dropPercentage = this.getDropPercentage(stack);
        // Below the drop fraction, power scales with the remaining fuel: fuel 10 of 100 with a 0.2
        // drop gives 10/(100*0.2) = 0.5 of full power.
        if (((double) fuel / (double) this.getMaxFuel(stack)) <= (double) dropPercentage) {
            power = (float) ((double) power * (fuel / ((double) this.getMaxFuel(stack) * (double) dropPercentage)));
            jetpackMode = JetpackUseMode.Dropped;
        }
        // Forward movement is added only when power times thruster is positive; it uses power
        // after the fuel reduction but before the height fade.
        if (handler.forwardKeyDown) {
            float retruster = this.getThruster(stack, hoverMode);
            float forwardpower = power * retruster * 2.0F;
            if (forwardpower > 0.0F)
                effectedEntity.func_191958_b(0, 0, 0.4F * forwardpower, (float) 0.02);
        }
        int maxFlightHeight = this.getMaxHeight(stack, player.field_70170_p.func_72800_K());
        double y = effectedEntity.field_70163_u;
        // Thrust fades out over the last 25 blocks below the flight ceiling
        if (y > maxFlightHeight - 25) {
            if (y > maxFlightHeight) y = maxFlightHeight;

            // Example: ceiling 256 and y 246 leave (256-246)/25 = 0.4 of the power; at or above
            // the ceiling y is clamped, so power becomes zero, never negative.
            power *= (float) ((maxFlightHeight - y) / 25);
        }
        double prevmotion = effectedEntity.field_70181_x;
        // Lift adds a fifth of power to vertical motion, capped at 0.6 in float precision.
        effectedEntity.field_70181_x = Math.min(effectedEntity.field_70181_x + power * 0.2F, 0.6000000238418579D);
        if (hoverMode != HoverMode.None) {
            // Hover caps upward motion. Sneaking while holding jump keeps -0.2 for Basic or 0 for
            // Adv. Otherwise Basic and sneaking sink at -0.2, and an electric jetpack with jump
            // held may climb at 0.1 for Basic or 0.3 for Adv.
            float maxHoverY = hoverMode == HoverMode.Basic ? -0.2F : 0.0F;
            if (!player.func_70093_af() || !handler.jumpKeyDown) {
                maxHoverY = hoverMode == HoverMode.Basic ? -0.2F : player.func_70093_af() ? -0.2F : 0.0F;
                if (electric && handler.jumpKeyDown) {
                    maxHoverY = hoverMode == HoverMode.Basic ? 0.1F : (hoverMode == HoverMode.Adv ? 0.3F : 0.6F);
                }
            }
            if (effectedEntity.field_70181_x > maxHoverY) {
                effectedEntity.field_70181_x = maxHoverY;
                // The cap never sets motion below its value before this tick's lift, so hover only
                // removes added lift and cannot push the entity down.
                if (prevmotion > effectedEntity.field_70181_x) {
                    effectedEntity.field_70181_x = prevmotion;
                }
            }
        }
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        // FuelUseTime is a countdown shared with onArmorTick, which lowers it on the server; while
        // it is above zero, no fuel is drawn.
        byte time = nbt.func_74771_c("FuelUseTime");
        if (time == 0) {
            this.useEnergy(player, stack, this.getFuelCost(stack, hoverMode));
            if (jetpackMode != JetpackUseMode.Dropped) {
                jetpackMode = JetpackUseMode.Full;
            }
            // Basic hover without jump pays once and then waits five ticks, so gliding costs less
            // than active flight.
            if (hoverMode == HoverMode.Basic && !handler.jumpKeyDown) {
                time = 5;
                nbt.func_74774_a("FuelUseTime", time);
            }
        } else if (time <= 1 && jetpackMode != JetpackUseMode.Dropped) {
            jetpackMode = JetpackUseMode.Full;
        }
        // Clears the entity's fall tracking and the player's in-air time after thrust.
        effectedEntity.field_70143_R = 0.0F;
        effectedEntity.field_70140_Q = 0.0F;
        IC2.platform.resetPlayerInAirTime(player);
        return jetpackMode;
    }

    /**
     * Runs on both sides each tick. NBT writes and player messages happen only where isSimulating
     * is true; the client mainly updates sound and reads state.
     */
    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        boolean disabled = nbt.func_74767_n("disabled");
        byte jetpackTicker = nbt.func_74771_c("JetpackTicker");
        byte toggleTimer = nbt.func_74771_c("ToggleTimer");
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        Entity entity = player.func_184208_bv();

        boolean server = IC2.platform.isSimulating();
        if (!server) updateSound(player, stack);
        // A disabled jetpack only waits for the toggle key; JetpackTicker is a ten-tick debounce,
        // so one press does not switch it on and straight back off.
        if (disabled) {
            if (server) {
                if (jetpackTicker > 0) {
                    --jetpackTicker;
                    nbt.func_74774_a("JetpackTicker", jetpackTicker);
                } else if (handler.toggleKeyDown && !handler.screenOpen) {
                    nbt.func_74774_a("JetpackTicker", (byte) 10);
                    nbt.func_74757_a("disabled", false);
                    IC2.platform.messagePlayer(player, Ic2InfoLang.jetpackOn);
                }
            }
            return;
        } else {
            // On the client a toggle press changes nothing here and the tick continues.
            if (this.canDisable(stack) && handler.toggleKeyDown && !handler.screenOpen && jetpackTicker <= 0) {
                if (server) {
                    jetpackTicker = 10;
                    nbt.func_74757_a("disabled", true);
                    nbt.func_74774_a("JetpackTicker", (byte) 10);
                    IC2.platform.messagePlayer(player, Ic2InfoLang.jetpackOff);
                    // Storing None makes updateSound stop the wearer's sound on the client.
                    nbt.func_74774_a("LastUseMode", (byte) JetpackUseMode.None.ordinal());
                    return;
                }
            } else if (jetpackTicker > 0) {
                --jetpackTicker;
                nbt.func_74774_a("JetpackTicker", jetpackTicker);
            }
        }

        // Stored as an ordinal byte; an absent tag reads 0, which is None.
        HoverMode hoverMode = HoverMode.values()[nbt.func_74771_c("HoverMode")];
        boolean rocketMode = nbt.func_74767_n("RocketMode");
        short rocketDelay = nbt.func_74765_d("RocketDelay");
        boolean jetpackUsed = false;
        JetpackUseMode useMode = JetpackUseMode.None;

        // A stack that can no longer do rocket mode leaves it here.
        if (rocketMode && !this.canDoRocketMode(stack)) {
            rocketMode = false;
            nbt.func_74757_a("RocketMode", rocketMode);
        }

        // Jump plus mode switch, without alt, cycles hover mode. The local value changes on both
        // sides, but only the server saves it. Turning hover on forces rocket mode off and
        // discards the stored charge.
        if (handler.jumpKeyDown && handler.modeSwitchKeyDown && !handler.altKeyDown && toggleTimer == 0) {
            toggleTimer = 10;
            hoverMode = hoverMode.getNext(this.canDoAdvHoverMode(stack));
            if (server) {
                nbt.func_74774_a("HoverMode", (byte) hoverMode.ordinal());
                if (hoverMode != HoverMode.Basic && hoverMode != HoverMode.Adv) {
                    IC2.platform.messagePlayer(player, Ic2InfoLang.hoverModeOff);
                } else {
                    IC2.platform.messagePlayer(player, hoverMode == HoverMode.Basic ? Ic2InfoLang.hoverModeOn : Ic2InfoLang.hoverModeAdvOn);

                    if (rocketMode) {
                        rocketMode = false;
                        nbt.func_74757_a("RocketMode", rocketMode);
                        IC2.platform.messagePlayer(player, Ic2InfoLang.rocketModeOffForced);
                        this.validateRocketCharge(nbt);
                    }
                }
            }
        }

        // Mode switch plus boost toggles rocket mode: entering it forces hover off, and leaving it
        // discards the stored charge.
        if (handler.modeSwitchKeyDown && handler.boostKeyDown && this.canDoRocketMode(stack) && toggleTimer == 0) {
            toggleTimer = 10;
            rocketMode = !rocketMode;
            if (IC2.platform.isSimulating()) {
                nbt.func_74757_a("RocketMode", rocketMode);

                if (rocketMode) {
                    IC2.platform.messagePlayer(player, Ic2InfoLang.rocketModeOn);

                    if (hoverMode != HoverMode.None) {
                        hoverMode = HoverMode.None;
                        nbt.func_74774_a("HoverMode", (byte) hoverMode.ordinal());
                        IC2.platform.messagePlayer(player, Ic2InfoLang.hoverModeOffForced);
                    }
                } else {
                    IC2.platform.messagePlayer(player, Ic2InfoLang.rocketModeOff);
                    this.validateRocketCharge(nbt);
                }
            }
        }
        
        // In rocket mode, holding boost charges instead of flying; reporting Full keeps the sound
        // running while charging.
        if (rocketMode && handler.boostKeyDown && rocketDelay == 0) {
            jetpackUsed = this.chargeRocketMode(player, stack);
            useMode = JetpackUseMode.Full;
        }

        // Alt fires the stored charge. RocketMode is cleared in NBT but the local flag stays true,
        // so the jump branch below is skipped this tick. The returned delay blocks charging,
        // firing and jumping until it counts down.
        if (handler.altKeyDown && rocketMode && rocketDelay <= 0) {
            rocketDelay = this.releaseRocket(player, stack, entity);
            nbt.func_74757_a("RocketMode", false);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 4.0F,
                    (1.0F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            if (server && rocketDelay > 0)
                IC2.achievements.issueStat(player, "rocketModesUsed");
        } else if (handler.altKeyDown && rocketDelay <= 0 && !handler.modeSwitchKeyDown) {
            // Quick toggle: flips hover mode for this tick only, not saved
            if (hoverMode == HoverMode.None)
                hoverMode = HoverMode.Basic;
            else
                hoverMode = HoverMode.None;
            // On the server this is saved as 9 below, which holds off the other mode toggles for
            // the next ticks.
            toggleTimer = 10;
        }

        // Thrust runs when jump is held outside rocket mode with no delay, in Adv hover whenever
        // the entity's ground flag is false, or in Basic hover once it falls faster than 0.1 per
        // tick.
        if (handler.jumpKeyDown && !rocketMode && rocketDelay == 0 || hoverMode != HoverMode.None && (hoverMode == HoverMode.Adv && !entity.field_70122_E || hoverMode == HoverMode.Basic && entity.field_70181_x < -0.1)) {
            useMode = this.useJetpack(stack, player, handler, hoverMode, entity);
            jetpackUsed = useMode != JetpackUseMode.None;
        }
        // Timers count down only on the server, one step per tick; the saved LastUseMode drives
        // the client sound.
        if (server) {
            if (toggleTimer > 0) {
                --toggleTimer;
                nbt.func_74774_a("ToggleTimer", toggleTimer);
            }
            if (rocketDelay > 0) {
                --rocketDelay;
                nbt.func_74777_a("RocketDelay", rocketDelay);
            }
            // Read fresh because useJetpack may have just set it to 5.
            byte time = nbt.func_74771_c("FuelUseTime");
            if (time > 0) {
                --time;
                nbt.func_74774_a("FuelUseTime", time);
            }
            if (jetpackUsed) {
                IC2.achievements.issueStat(player, "jetpacktimeflown");
            }
            nbt.func_74774_a("LastUseMode", (byte) useMode.ordinal());
        }
    }

    /**
     * On the client, plays the use mode of the last server tick: a new looping source when the mode changes, none while
     * the jetpack is unused.
     */
    public void updateSound(EntityPlayer player, ItemStack stack) {
        JetpackUseMode mode = JetpackUseMode.values()[getJetpackUse(stack)];
        // put returns the previous mode, so an unchanged mode keeps the current sound; a player's
        // first call always rebuilds.
        if (mode == soundModes.put(player, mode)) return;
        IC2.audioManager.removeSources(player);
        if (mode == JetpackUseMode.None) return;
        createAudioSource(stack, player, mode).play();
    }

    /** On the client, a jetpack in the inventory that its wearer took off stops the wearer's sound. */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // The cast holds because soundModes only gains players through updateSound.
        if (!IC2.platform.isSimulating() && soundModes.containsKey(entity) && ((EntityPlayer) entity).func_184582_a(this.field_77881_a).func_77973_b() != this) {
            soundModes.remove(entity);
            IC2.audioManager.removeSources(entity);
        }
    }

    /**
     * Turns UsedEnergy into upward motion and returns the cooldown in ticks. Example: charge 1000
     * with fuel cost 4 gives 250/50 = 5 charges; power 0.7 yields 3.5/4 = 0.875 speed and a delay
     * of 8. Under 50 fuel-cost units gives zero charges, speed and delay but still spends 50.
     */
    public short releaseRocket(EntityPlayer player, ItemStack stack, Entity effectedEntity) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);

        int charge = nbt.func_74762_e("UsedEnergy");
        if (charge <= 0) return 0;

        nbt.func_74768_a("UsedEnergy", 0);
        this.useEnergy(player, stack, 50);

        int charges = charge / this.getFuelCost(stack, HoverMode.None);
        charges /= 50;
        float speed = this.getPower(stack) * charges;
        speed /= 4.0F;

        // The added boost is capped at 10.
        effectedEntity.field_70181_x += Math.min((double) speed, 10.0D);
        effectedEntity.field_70143_R = 0.0F;
        effectedEntity.field_70140_Q = 0.0F;
        IC2.platform.resetPlayerInAirTime(player);
        return (short) (speed * 10.0F);
    }

    /**
     * Moves up to five fuel-cost units from fuel into UsedEnergy per call, limited by remaining
     * fuel. It returns false and charges nothing when fuel is empty or the charge is already above
     * the rocket maximum.
     */
    public boolean chargeRocketMode(EntityPlayer player, ItemStack stack) {
        if (this.getFuel(stack) == 0) return false;

        NBTTagCompound nbtData = StackUtil.getOrCreateNbtData(stack);
        int chargedEnergy = nbtData.func_74762_e("UsedEnergy");
        if (chargedEnergy > this.getMaxRocketCharge(stack)) return false;

        int fuelCost = this.getFuelCost(stack, HoverMode.None) * 5;
        int used = Math.min(fuelCost, this.getFuel(stack));
        this.useEnergy(player, stack, used);
        chargedEnergy += used;
        nbtData.func_74768_a("UsedEnergy", chargedEnergy);
        return true;
    }

    /**
     * Discards any stored charge without refunding it.
     */
    public void validateRocketCharge(NBTTagCompound nbt) {
        if (nbt.func_74764_b("UsedEnergy")) {
            nbt.func_82580_o("UsedEnergy");
        }
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    /**
     * Always reporting damaged keeps the fuel bar shown even when fuel is full.
     */
    public boolean isDamaged(ItemStack stack) {
        return true;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows the used share of fuel: 25 of 100 left gives 0.75.
        return 1.0D - (double) this.getFuel(stack) / this.getMaxFuel(stack);
    }

    public int getJetpackUse(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74762_e("LastUseMode");
    }

    /**
     * Lets another item stand in for a jetpack by returning the ItemArmorJetpackBase to use.
     */
    public interface IIndirectJetpack {

        ItemArmorJetpackBase getJetpack();
    }

    /**
     * Ordinals are saved as LastUseMode and read back through values(), so the order must stay
     * fixed.
     */
    public enum JetpackUseMode {
        Full,
        Dropped,
        None
    }

    /**
     * Saved by ordinal under HoverMode, so the order must stay fixed.
     */
    public enum HoverMode {
        None,
        Basic,
        Adv;

        /**
         * Cycles None, Basic, Adv and back to None; without Adv support, Basic returns to None.
         */
        public HoverMode getNext(boolean canAdv) {
            if (this == HoverMode.None)
                return HoverMode.Basic;
            else if (this == HoverMode.Basic) {
                return canAdv ? HoverMode.Adv : HoverMode.None;
            }
            return HoverMode.None;
        }
    }
}
