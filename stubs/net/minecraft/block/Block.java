// Stand-in for the game's net.minecraft.block.Block (host): a kind of block with its states, physical traits, names and
// drops, and every hook the world and the player's interaction routines call, with the game's default behaviour; plus
// Forge's additions (tile entities, drops list, harvest tools and levels, placement state, redstone connection...).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("air"));
    protected static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final AxisAlignedBB field_185506_k = null;
    protected static Random RANDOM = new Random();

    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    protected ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();
    private IBlockState defaultState;
    private boolean fullBlock;
    private int lightOpacity;
    private int lightValue;
    private boolean useNeighborBrightness;
    private float hardness;
    private float resistance;
    private SoundType soundType = SoundType.field_185851_d;
    private String unlocalizedName;
    private CreativeTabs creativeTab;
    private final Map<IBlockState, String> harvestTools = new HashMap<>();
    private final Map<IBlockState, Integer> harvestLevels = new HashMap<>();

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.fullBlock = func_176223_P().func_185914_p();
        this.lightOpacity = fullBlock ? 255 : 0;
    }

    // ---- registry, names, tab

    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    /** The block registered under the name (the vanilla blocks registered first), or null when there is none. */
    public static Block func_149684_b(String name) {
        func_149671_p();
        ResourceLocation key = new ResourceLocation(name);
        // Unlike the game's, a name missing from the registry gives null even when it is a number,
        // as no numeric block id is tried.
        return field_149771_c.func_148741_d(key) ? field_149771_c.func_82594_a(key) : null;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public String func_149732_F() {
        return I18n.func_74838_a(func_149739_a() + ".name");
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return creativeTab;
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    // ---- states

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer func_176194_O() {
        return field_176227_L;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    protected void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** A block with properties must say how they are kept in metadata; one without has only meta 0. */
    public int func_176201_c(IBlockState state) {
        if (state.func_177227_a().isEmpty()) return 0;
        throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    @Deprecated
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    // ---- traits

    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    protected Block func_149672_a(SoundType sound) {
        this.soundType = sound;
        return this;
    }

    @Deprecated
    public SoundType func_185467_w() {
        return soundType;
    }

    protected Block func_149711_c(float hardness) {
        this.hardness = hardness;
        if (resistance < hardness * 5.0F) resistance = hardness * 5.0F;
        return this;
    }

    protected Block func_149722_s() {
        func_149711_c(-1.0F);
        return this;
    }

    protected Block func_149752_b(float resistance) {
        this.resistance = resistance * 3.0F;
        return this;
    }

    protected Block func_149715_a(float value) {
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    protected Block func_149713_g(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return hardness;
    }

    public float func_149638_a(Entity exploder) {
        return resistance / 5.0F;
    }

    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        return func_149638_a(exploder);
    }

    public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos) {
        return ForgeHooks.blockStrength(state, player, world, pos);
    }

    public boolean func_149730_j(IBlockState state) {
        return fullBlock;
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public boolean func_149637_q(IBlockState state) {
        return state.func_185904_a().func_76230_c() && state.func_185917_h();
    }

    public boolean func_149721_r(IBlockState state) {
        return state.func_185904_a().func_76218_k() && state.func_185917_h() && !state.func_185897_m();
    }

    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185915_l();
    }

    public boolean func_185481_k(IBlockState state) {
        return state.func_185904_a().func_76218_k() && state.func_185917_h();
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return (side == EnumFacing.UP && state.func_185896_q()) || isNormalCube(state, world, pos);
    }

    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing side) {
        return BlockFaceShape.SOLID;
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151579_a;
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    public boolean func_149710_n(IBlockState state) {
        return useNeighborBrightness;
    }

    public int func_149717_k(IBlockState state) {
        return lightOpacity;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185891_c();
    }

    public int func_149750_m(IBlockState state) {
        return lightValue;
    }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185906_d();
    }

    public boolean func_189872_a(IBlockState state, Entity entity) {
        return true;
    }

    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) {
        return false;
    }

    /**
     * Every entity may destroy every block here, while Forge's version stops the ender dragon from
     * breaking blocks such as bedrock and obsidian, and the wither from breaking blocks such as
     * bedrock.
     */
    public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) {
        return true;
    }

    // ---- shape and ray tracing

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185505_j;
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185900_c(world, pos);
    }

    public boolean func_149703_v() {
        return true;
    }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return func_149703_v();
    }

    /** Where the segment meets this block's box at the position, or null. */
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        AxisAlignedBB box = state.func_185900_c(world, pos);
        if (box == null) return null;
        Vec3d localStart = start.func_72441_c(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
        Vec3d localEnd = end.func_72441_c(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
        RayTraceResult hit = box.func_72327_a(localStart, localEnd);
        if (hit == null) return null;
        return new RayTraceResult(hit.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), hit.field_178784_b, pos);
    }

    // ---- rendering (nothing is drawn by this host)

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        return func_180664_k() == layer;
    }

    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
    }

    // ---- redstone and comparators

    public boolean func_149744_f(IBlockState state) {
        return false;
    }

    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.func_185897_m() && side != null;
    }

    public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.func_185915_l();
    }

    public boolean func_149740_M(IBlockState state) {
        return false;
    }

    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return 0;
    }

    // ---- world events

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state) && !(this instanceof BlockContainer)) world.func_175713_t(pos);
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
        return func_176196_c(world, pos);
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
    }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        world.func_175698_g(pos);
        func_180652_a(world, pos, explosion);
    }

    public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color) {
        IBlockState state = world.func_180495_p(pos);
        for (IProperty<?> property : state.func_177227_a()) {
            if (property.func_177701_a().equals("color") && property.func_177699_b() == EnumDyeColor.class) {
                @SuppressWarnings("unchecked")
                IProperty<EnumDyeColor> colorProperty = (IProperty<EnumDyeColor>) property;
                if (state.func_177229_b(colorProperty) != color && colorProperty.func_177700_c().contains(color)) {
                    world.func_175656_a(pos, state.func_177226_a(colorProperty, color));
                    return true;
                }
            }
        }
        return false;
    }

    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    // ---- tile entities (Forge)

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        if (this instanceof ITileEntityProvider) return ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state));
        return null;
    }

    // ---- breaking, harvesting and drops

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    public void func_176206_d(World world, BlockPos pos, IBlockState state) {
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return ForgeHooks.canHarvestBlock(this, player, world, pos);
    }

    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        return func_176223_P().func_185917_h() && !hasTileEntity(state);
    }

    protected ItemStack func_180643_i(IBlockState state) {
        Item item = Item.func_150898_a(this);
        int meta = item.func_77614_k() ? func_176201_c(state) : 0;
        return new ItemStack(item, 1, meta);
    }

    /** After the player broke the block: drops it whole under silk touch, else drops its items with the tool's fortune. */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack) {
        // Unlike the game's, this adds no block-mined statistic or hunger exhaustion to the player
        // and fires no Forge harvest event over the silk-touch drop.
        if (canSilkHarvest(world, pos, state, player) && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0) {
            ItemStack drop = func_180643_i(state);
            if (!drop.func_190926_b()) func_180635_a(world, pos, drop);
        } else {
            harvesters.set(player);
            func_176226_b(world, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
            harvesters.set(null);
        }
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return func_149679_a(fortune, random);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int count = quantityDropped(state, fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item == null) continue;
            ItemStack drop = new ItemStack(item, 1, func_180651_a(state));
            if (!drop.func_190926_b()) drops.add(drop);
        }
    }

    @Deprecated
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        return drops;
    }

    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        func_180653_a(world, pos, state, 1.0F, fortune);
    }

    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // Unlike Forge's, this drops even while block snapshots are restored and fires no
        // harvest-drops event, so nothing can change the list or the chance before the rolls.
        if (world.field_72995_K) return;
        List<ItemStack> drops = new ArrayList<>(getDrops(world, pos, state, fortune));
        for (ItemStack drop : drops) {
            if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
        }
    }

    /** Drops the stack as an item entity near the middle of the block. */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Unlike the game's, this ignores the doTileDrops game rule and Forge's drop capturing, so
        // a non-empty stack is always spawned outside the client.
        if (world.field_72995_K || stack.func_190926_b()) return;
        double x = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double y = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double z = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
        EntityItem item = new EntityItem(world, pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z, stack);
        item.func_174869_p();
        world.func_72838_d(item);
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return func_185473_a(world, pos, state);
    }

    // ---- harvest tools (Forge)

    public void setHarvestLevel(String toolClass, int level) {
        for (IBlockState state : func_176194_O().func_177619_a()) setHarvestLevel(toolClass, level, state);
    }

    /**
     * Forge keeps tool and level per metadata value, so every state with the same meta shares
     * them; this stub keys them by the exact state.
     */
    public void setHarvestLevel(String toolClass, int level, IBlockState state) {
        harvestTools.put(state, toolClass);
        harvestLevels.put(state, level);
    }

    public String getHarvestTool(IBlockState state) {
        return harvestTools.get(state);
    }

    public int getHarvestLevel(IBlockState state) {
        Integer level = harvestLevels.get(state);
        return level == null ? -1 : level;
    }

    /**
     * Forge also answers false for the pickaxe on redstone ore, lit redstone ore and obsidian;
     * this stub makes no such exception.
     */
    public boolean isToolEffective(String type, IBlockState state) {
        return type != null && type.equals(getHarvestTool(state));
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }

    // ---- the vanilla blocks

    private static boolean vanillaRegistered;

    /** Makes the vanilla blocks the mod names and registers them under their "minecraft:" names; runs once. */
    public static void func_149671_p() {
        if (vanillaRegistered) return;
        vanillaRegistered = true;
        // Only part of the vanilla blocks are made, and many, such as tnt, logs, planks, ores and
        // the crafting table, are plain blocks with none of the game's own class behaviour.
        register("air", new BlockAir());
        // Only pickaxe levels are set here; Forge also gives the shovel to blocks such as dirt,
        // grass, sand, gravel and clay and the axe to logs and planks, so those report no harvest
        // tool in this stub.
        register("stone", new BlockStone().func_149711_c(1.5F).func_149752_b(10.0F)).setHarvestLevel("pickaxe", 0);
        register("grass", new BlockGrass().func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c));
        register("dirt", new BlockDirt().func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b));
        register("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F)).setHarvestLevel("pickaxe", 0);
        register("water", new BlockStaticLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3));
        register("lava", new BlockStaticLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F));
        register("sand", new BlockSand().func_149711_c(0.5F).func_149672_a(SoundType.field_185855_h));
        register("gravel", new Block(Material.field_151595_p).func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
        register("glass", new BlockGlass(Material.field_151592_s).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f));
        register("sandstone", new Block(Material.field_151576_e).func_149711_c(0.8F)).setHarvestLevel("pickaxe", 0);
        register("dispenser", new BlockDispenser().func_149711_c(3.5F)).setHarvestLevel("pickaxe", 0);
        register("wool", new BlockColored(Material.field_151580_n).func_149711_c(0.8F).func_149672_a(SoundType.field_185854_g));
        register("yellow_flower", new BlockYellowFlower().func_149672_a(SoundType.field_185850_c));
        register("red_flower", new BlockRedFlower().func_149672_a(SoundType.field_185850_c));
        register("tnt", new Block(Material.field_151590_u).func_149672_a(SoundType.field_185850_c));
        register("obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F)).setHarvestLevel("pickaxe", 3);
        register("fire", new BlockFire().func_149715_a(1.0F));
        register("farmland", new BlockFarmland().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
        register("redstone_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F)).setHarvestLevel("pickaxe", 2);
        register("ice", new Block(Material.field_151588_w).func_149711_c(0.5F).func_149713_g(3).func_149672_a(SoundType.field_185853_f));
        register("clay", new Block(Material.field_151571_B).func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
        register("netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F)).setHarvestLevel("pickaxe", 0);
        register("soul_sand", new Block(Material.field_151595_p).func_149711_c(0.5F).func_149672_a(SoundType.field_185855_h));
        register("glowstone", new Block(Material.field_151592_s).func_149711_c(0.3F).func_149715_a(1.0F).func_149672_a(SoundType.field_185853_f));
        register("cake", new Block(Material.field_151568_F).func_149711_c(0.5F).func_149672_a(SoundType.field_185854_g));
        register("mycelium", new BlockMycelium().func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c));
        register("cauldron", new BlockCauldron().func_149711_c(2.0F)).setHarvestLevel("pickaxe", 0);
        register("dragon_egg", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(15.0F).func_149715_a(0.125F));
        register("redstone_block", new BlockCompressedPowered(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e)).setHarvestLevel("pickaxe", 0);
        register("stained_glass", new BlockStainedGlass(Material.field_151592_s).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f));
        register("hay_block", new Block(Material.field_151577_b).func_149711_c(0.5F).func_149672_a(SoundType.field_185850_c));
        register("double_plant", new BlockDoublePlant().func_149672_a(SoundType.field_185850_c));
        register("red_sandstone", new Block(Material.field_151576_e).func_149711_c(0.8F)).setHarvestLevel("pickaxe", 0);
        register("log", new Block(Material.field_151575_d).func_149711_c(2.0F));
        register("log2", new Block(Material.field_151575_d).func_149711_c(2.0F));
        register("planks", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149752_b(5.0F));
        register("crafting_table", new Block(Material.field_151575_d).func_149711_c(2.5F));
        register("iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F)).setHarvestLevel("pickaxe", 1);
        register("gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F)).setHarvestLevel("pickaxe", 2);
        register("coal_block", new Block(Material.field_151576_e).func_149711_c(5.0F).func_149752_b(10.0F)).setHarvestLevel("pickaxe", 0);
        register("grass_path", new Block(Material.field_151578_c).func_149711_c(0.65F).func_149672_a(SoundType.field_185850_c));
    }

    private static Block register(String name, Block block) {
        // The unlocalized name is set to the registry name, so some translation keys differ from
        // the game's, which names cobblestone "stonebrick", for example.
        block.func_149663_c(name).setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
