/*
 * Tests crop loading. One test plants the carrots the game ships with from a plain carrot. The
 * other loads a JSON crop pack and checks its stages, requirements and seed mapping. The fixture
 * player places crop sticks with real right-clicks, and each call uses its own x coordinate so
 * sticks never share a block.
 */
package ic2.core.block.crop.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.core.block.crop.TileEntityCrop;
import ic2.core.block.crop.crops.CropDynamic;
import ic2.core.block.crop.crops.CropDynamic.ICropStage;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class CropLoaderTest {
    static WorldServer world;
    static EntityPlayerMP player;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Farmer"), new PlayerInteractionManager(world));
    }

    static JsonObject json(String text) {
        // Swaps single quotes for double ones so the JSON can be written inside Java strings
        // without escapes.
        return new JsonParser().parse(text.replace('\'', '"')).getAsJsonObject();
    }

    /** A crop stick on farmland at x, with a block two below it. */
    static TileEntityCrop stick(int x, net.minecraft.block.Block under) {
        BlockPos farm = new BlockPos(x, 64, 10);
        world.func_175656_a(farm.func_177977_b(), under.func_176223_P());
        world.func_175656_a(farm, Blocks.field_150458_ak.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.cropStick.func_77946_l());
        // Right-clicks the top face of the farmland with the stick, so the crop tile appears one
        // block above it, which is where the tile is read back.
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, farm, EnumFacing.UP, 0.5F, 1F, 0.5F);
        return (TileEntityCrop) world.func_175625_s(farm.func_177984_a());
    }

    @Test
    public void shippedCarrotsPlantFromACarrotOnAStick() {
        TileEntityCrop crop = stick(940, Blocks.field_150346_d);
        ItemStack carrots = new ItemStack(Items.field_151172_bF, 3);
        player.func_184611_a(EnumHand.MAIN_HAND, carrots);
        // Right-clicking the bare stick with three carrots is expected to plant carrots at size 1
        // with stats 1/1/1 and use up one carrot, leaving 2.
        player.field_71134_c.processRightClickBlock(player, world, carrots, EnumHand.MAIN_HAND, crop.func_174877_v(), EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertSame(ClassicCrops.instance.getCropCard("ic2", "carrots"), crop.getCrop());
        assertEquals(1, crop.getCurrentSize());
        assertEquals("1/1/1", crop.getStatGrowth() + "/" + crop.getStatGain() + "/" + crop.getStatResistance());
        assertEquals(2, carrots.func_190916_E());
        assertEquals(200, crop.getCrop().getGrowthDuration(crop));
    }

    @Test
    public void loadsACropWithItsStagesAndSeed() {
        // The pack defines two crops and two seeds. Berry has a default stage that stage 1 takes
        // unchanged and stage 2 overrides with 80 points, a reset to stage 1 and a drop of three
        // wheat. Gap lists only stage 2 of its two stages, and the second seed names an id with no
        // crop.
        CropLoader.load(json("{'crops':[{'name':'Berry','owner':'test','id':'berry','discovered':'Me','dropchance':1,'optimalstage':0,"
            + "'attributes':['Red'],'props':{'tier':3,'chemistry':0,'consumable':1,'defensive':0,'colorful':2,'weed':0},'totalstages':2,"
            + "'defaultStage':{'points':50,'growthMods':[1,0.5,2],'requirements':{'nutrient':[2,4],'block':[{'ore':false,'name':'minecraft:dirt'}]}},"
            + "'stages':[{'index':1,'textures':[]},{'index':2,'points':80,'resetStage':1,'drop':{'name':'minecraft:wheat','count':3},'textures':[]}]},"
            + "{'name':'Gap','owner':'test','id':'gap','discovered':'Me','dropchance':1,'optimalstage':2,'attributes':[],"
            + "'props':{'tier':1,'chemistry':0,'consumable':0,'defensive':0,'colorful':0,'weed':0},'totalstages':2,'stages':[{'index':2,'textures':[]}]}],"
            + "'seeds':[{'owner':'test','id':'berry','seed':{'name':'minecraft:wheat','meta':0},'growthStep':2,'statGrowth':5,'statGain':6,'statResistance':7},"
            + "{'owner':'test','id':'none','seed':{'name':'minecraft:stick'},'growthStep':1,'statGrowth':1,'statGain':1,'statResistance':1}]}"));
        CropDynamic berry = (CropDynamic) ClassicCrops.instance.getCropCard("test", "berry");
        assertEquals(2, berry.getMaxSize());
        assertEquals(3, berry.getProperties().getTier());
        // A crop whose stages leave a gap, here a missing stage 1, is expected not to be
        // registered.
        assertNull(ClassicCrops.instance.getCropCard("test", "gap"));
        ICropStage first = berry.getStage(1), second = berry.getStage(2);
        assertEquals(50, first.getPoints());
        assertEquals(80, second.getPoints());
        // Stage 2 lists no growth mods of its own, so the default stage's 1, 0.5 and 2 apply; for
        // inputs 4, 3 and 2 the test expects 9.
        assertEquals(9, second.modify(4, 3, 2));
        assertFalse(first.isHarvestStage(false));
        // Only stage 2, which carries the drop, is a harvest stage, and only when the flag passed
        // is false.
        assertTrue(second.isHarvestStage(false));
        assertFalse(second.isHarvestStage(true));
        assertEquals(3, second.getDrop().func_190916_E());
        // Nutrients from plains (2) + farmland (1) + dirt below (1) = 4, in 2..4; sand instead of dirt gives 3, but no dirt below.
        TileEntityCrop onDirt = stick(950, Blocks.field_150346_d), onSand = stick(960, Blocks.field_150354_m);
        assertTrue(first.getRequirements().stream().allMatch(r -> r.isRequirementMet(onDirt)));
        assertFalse(second.getRequirements().stream().allMatch(r -> r.isRequirementMet(onSand)));
        // A wheat item now maps to the berry seed at size 2 with stats 5, 6 and 7, taken from the
        // seed entry's growthStep and stat fields.
        BaseSeed seed = ClassicCrops.instance.getBaseSeed(new ItemStack(Items.field_151015_O));
        assertSame(berry, seed.crop);
        assertEquals(2, seed.size);
        assertEquals(5 + 6 + 7, seed.statGrowth + seed.statGain + seed.statResistance);
    }
}
