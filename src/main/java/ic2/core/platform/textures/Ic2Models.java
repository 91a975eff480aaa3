/*
 * Builds and registers baked models for every registered item and block that implements the
 * texturing interfaces, during Forge's model bake event. loadModels resets the shared queues and
 * caches, loads the three default transform maps, and then walks blocks before items. Each model
 * is put into the event's registry under a variant location, and the variant-to-location maps are
 * kept in static maps. The nested mesh definitions and state mapper read those maps later to pick
 * a model for a stack or state. ModelReloader then runs init and late-load on the models queued
 * during the bake.
 */
package ic2.core.platform.textures;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableMap;

import ic2.core.IC2;
import ic2.core.block.render.model.BlockCopyModel;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.models.BasicBlockModel;
import ic2.core.platform.textures.models.BasicItemModel;
import ic2.core.platform.textures.models.LayeredBlockModel;
import ic2.core.platform.textures.models.LayeredItemModel;
import ic2.core.platform.textures.models.TileModel;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.platform.textures.obj.IColorEffectedTexture;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.platform.textures.obj.ICustomModeledBlock;
import ic2.core.platform.textures.obj.ICustomModeledItem;
import ic2.core.platform.textures.obj.ILateModel;
import ic2.core.platform.textures.obj.ILayeredBlockModel;
import ic2.core.platform.textures.obj.ILayeredItemModel;
import ic2.core.platform.textures.obj.IStaticTexturedItem;
import ic2.core.platform.textures.obj.ITexturedBlock;
import ic2.core.platform.textures.obj.ITexturedItem;
import ic2.core.platform.textures.obj.ITileEntityModeledBlock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.BlockPart;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.model.ModelRotation;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.model.Variant;
import net.minecraft.client.renderer.block.statemap.DefaultStateMapper;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.PerspectiveMapWrapper;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.io.IOUtils;

@SideOnly(Side.CLIENT)
public class Ic2Models {

    /**
     * Per item, maps metadata to the location its model was registered under; ClassicDefinition
     * reads it. Entries are added by handleItems and never cleared here.
     */
    static Map<Item, Map<Integer, ModelResourceLocation>> itemLocations = new HashMap<>();
    /**
     * Per block, maps each state to its model location; handleBlocks fills it, and
     * ClassicStateMapper and ClassicStateMesher read it.
     */
    static Map<Block, Map<IBlockState, ModelResourceLocation>> blockMap = new HashMap<Block, Map<IBlockState, ModelResourceLocation>>();
    static IStateMapper blockMapper = new ClassicStateMapper();
    static ItemMeshDefinition itemBlockMesher = new ClassicStateMesher();
    static ItemMeshDefinition itemMesher = new ClassicDefinition();
    /**
     * Caches transform maps by json location so each file is parsed once per bake; loadModels
     * clears it at the start of each bake.
     */
    static Map<ResourceLocation, ImmutableMap<TransformType, TRSRTransformation>> cache = new HashMap<>();

    static ImmutableMap<TransformType, TRSRTransformation> itemTransforms;
    static ImmutableMap<TransformType, TRSRTransformation> toolTransforms;
    static ImmutableMap<TransformType, TRSRTransformation> blockTransforms;
    static FaceBakery bake = new FaceBakery();
    /**
     * Models queued during a bake for ModelReloader; LinkedHashSet keeps the registration order
     * and drops duplicate entries.
     */
    static Set<BaseModel> modelsToInit = new LinkedHashSet<>();
    static Set<ILateModel> modelsToPostInit = new LinkedHashSet<>();

    /**
     * Returns the sprite unchanged, or for null a fallback sprite taken from the client's texture
     * map, so callers never pass a null sprite on.
     */
    public static TextureAtlasSprite getIconSafe(TextureAtlasSprite sprite) {
        if (sprite == null) {
            return Minecraft.func_71410_x().func_147117_R().func_174944_f();
        }
        return sprite;
    }

    public static ImmutableMap<TransformType, TRSRTransformation> getItemTransforms() {
        return itemTransforms;
    }

    public static ImmutableMap<TransformType, TRSRTransformation> getToolTransforms() {
        return toolTransforms;
    }

    public static ImmutableMap<TransformType, TRSRTransformation> getBlockTransforms() {
        return blockTransforms;
    }

    public static FaceBakery getBakery() {
        return bake;
    }

    /**
     * Late models go only into the post-init queue, so ModelReloader calls onLaterLoad on them but
     * never init.
     */
    static void addModel(BaseModel model) {
        if (model instanceof ILateModel) {
            modelsToPostInit.add((ILateModel) model);
        } else {
            modelsToInit.add(model);
        }
    }

    /**
     * Replaces the queues rather than clearing them, so models from an earlier bake are dropped.
     * The transform maps are loaded after the cache is cleared, so they come from current json,
     * and before handleItems, which passes itemTransforms to the item models.
     */
    static void loadModels(ModelBakeEvent event) {
        cache.clear();
        modelsToInit = new LinkedHashSet<>();
        modelsToPostInit = new LinkedHashSet<>();
        BlockCopyModel.cleanup();
        Ic2Models.toolTransforms = Ic2Models.getMap(new ResourceLocation("minecraft:models/item/handheld"));
        Ic2Models.itemTransforms = Ic2Models.getMap(new ResourceLocation("minecraft:models/item/generated"));
        Ic2Models.blockTransforms = Ic2Models.getMap(new ResourceLocation("minecraft:models/block/block"));
        handleBlocks(event);
        handleItems(event);
    }


    /**
     * For each registered item, collects models from up to three interfaces in order: fixed
     * metadata variants, stack variants, then custom models. A metadata value produced by more
     * than one source keeps the location of the last one, but keeps its first position in the
     * LinkedHashMap.
     */
    static void handleItems(ModelBakeEvent event) {
        IRegistry<ModelResourceLocation, IBakedModel> registry = event.getModelRegistry();
        BaseModel model;
        for (Item item : Item.field_150901_e) {

            Map<Integer, ModelResourceLocation> map = new LinkedHashMap<>();

            // Null when the item gives no custom camera transforms; getTransforms then falls back
            // to the default item transforms.
            ICustomItemCameraTransform transform = item instanceof ICustomItemCameraTransform ? (ICustomItemCameraTransform) item : null;

            if (item instanceof IStaticTexturedItem) {
                IStaticTexturedItem textured = (IStaticTexturedItem) item;
                for (Integer meta : textured.getValidVariants()) {
                    ItemStack stack = new ItemStack(item, 1, meta);
                    // Layered models need the item cast to ILayeredItemModel; isLayeredModel has
                    // already checked that the cast is valid.
                    model = isLayeredModel(stack) ? new LayeredItemModel(getTransforms(transform, meta, itemTransforms), stack, (ILayeredItemModel) stack.func_77973_b(), textured.getTexture(meta))
                            : new BasicItemModel(getTransforms(transform, meta, itemTransforms), textured.getTexture(meta), item instanceof IColorEffectedTexture);
                    Ic2Models.addModel(model);
                    ModelResourceLocation resource = getItemInventoryResourceLocation(stack);
                    // Each variant location is registered with the item and its model is put into
                    // the bake registry, so the location resolves to this model.
                    ModelBakery.registerItemVariants(item, resource);
                    registry.func_82595_a(resource, model);
                    map.put(meta, resource);
                }
            }

            if (item instanceof ITexturedItem) {
                ITexturedItem textured = (ITexturedItem) item;
                for (ItemStack stack : textured.getValidItemVariants()) {
                    model = isLayeredModel(stack) ? new LayeredItemModel(getTransforms(transform, stack.func_77960_j(), itemTransforms), stack, (ILayeredItemModel) stack.func_77973_b(), textured.getTexture(stack))
                            : new BasicItemModel(getTransforms(transform, stack.func_77960_j(), itemTransforms), textured.getTexture(stack), item instanceof IColorEffectedTexture);
                    Ic2Models.addModel(model);
                    ModelResourceLocation resource = getItemInventoryResourceLocation(stack);
                    ModelBakery.registerItemVariants(item, resource);
                    registry.func_82595_a(resource, model);
                    map.put(stack.func_77960_j(), resource);
                }
            }

            if (item instanceof ICustomModeledItem) {
                ICustomModeledItem custom = (ICustomModeledItem) item;
                for (ItemStack stack : custom.getValidItemTypes()) {
                    model = custom.getModelFromItem(stack);
                    Ic2Models.addModel(model);
                    ModelResourceLocation resource = getItemInventoryResourceLocation(stack);
                    ModelBakery.registerItemVariants(item, resource);
                    registry.func_82595_a(resource, model);
                    map.put(stack.func_77960_j(), resource);
                }
            }

            // Items that produced no variants keep vanilla handling. Otherwise the custom mesh is
            // installed and the first variant's model is also stored under the item's plain
            // inventory location, as a default for lookups made without metadata.
            if (map.size() > 0) {
                ModelLoader.setCustomMeshDefinition(item, Ic2Models.itemMesher);
                Ic2Models.itemLocations.put(item, map);
                registry.func_82595_a(getItemInventoryResourceLocation(item), registry.func_82594_a(map.values().iterator().next()));
            }
        }
    }

    /**
     * Runs before handleItems. A block may implement several interfaces, and each adds its states
     * to the same map. A state given by more than one interface ends up with the last
     * registration.
     */
    static void handleBlocks(ModelBakeEvent event) {
        IRegistry<ModelResourceLocation, IBakedModel> registry = event.getModelRegistry();
        BaseModel model;
        for (Block block : Block.field_149771_c) {
            Map<IBlockState, ModelResourceLocation> map = new LinkedHashMap<>();
            if (block instanceof ITexturedBlock) {
                ITexturedBlock textured = (ITexturedBlock) block;
                // The layered check is made only for blocks that are also ITexturedBlock; a
                // layered block without it gets no model from this branch.
                if (block instanceof ILayeredBlockModel) {
                    ILayeredBlockModel layer = (ILayeredBlockModel) block;
                    for (IBlockState state : textured.getValidStates()) {
                        // isLayered is checked per state, so one block can mix layered and basic
                        // models across its states.
                        model = layer.isLayered(state) ? new LayeredBlockModel(layer, state)
                                : new BasicBlockModel(textured, state);

                        Ic2Models.addModel(model);
                        ModelResourceLocation resourceLocation = getModelResourceLocation(state);
                        registry.func_82595_a(resourceLocation, model);
                        map.put(state, resourceLocation);
                    }
                } else {
                    for (IBlockState state : textured.getValidStates()) {
                        model = new BasicBlockModel(textured, state);
                        Ic2Models.addModel(model);
                        ModelResourceLocation resourceLocation = getModelResourceLocation(state);
                        registry.func_82595_a(resourceLocation, model);
                        map.put(state, resourceLocation);
                    }
                }

            }
            if (block instanceof ICustomModeledBlock) {
                ICustomModeledBlock custom = (ICustomModeledBlock) block;
                for (IBlockState state : custom.getValidModelStates()) {
                    model = custom.getModelFromState(state);
                    Ic2Models.addModel(model);
                    ModelResourceLocation resourceLocation = getModelResourceLocation(state);
                    registry.func_82595_a(resourceLocation, model);
                    map.put(state, resourceLocation);
                }
            }
            if (block instanceof ITileEntityModeledBlock) {
                ITileEntityModeledBlock tile = (ITileEntityModeledBlock) block;
                for (IBlockState state : tile.getTileStates()) {
                    // Tile-rendered states get a model built from the particle texture alone. A
                    // stack renderer is also registered for the block's item and the metadata of
                    // that state, so inventory rendering uses the given tile class.
                    model = new TileModel(tile.getParticalTexture(state));
                    Ic2Models.addModel(model);
                    ModelResourceLocation resourceLocation = getModelResourceLocation(state);
                    registry.func_82595_a(resourceLocation, model);
                    map.put(state, resourceLocation);
                    ForgeHooksClient.registerTESRItemStack(Item.func_150898_a(block), block.func_176201_c(state), tile.getClassFromState(state));
                }
            }
            // The custom state mapper and mesh are installed only when at least one state was
            // registered. The block's inventory location reuses the model of its first state in
            // insertion order.
            if (map.size() > 0) {
                blockMap.put(block, map);
                ModelLoader.setCustomStateMapper(block, blockMapper);
                ModelLoader.setCustomMeshDefinition(Item.func_150898_a(block), itemBlockMesher);
                registry.func_82595_a(getBlockInventoryResourceLocation(block), registry.func_82594_a(map.values().iterator().next()));
            }
        }
    }


    /**
     * True only when the stack's item implements ILayeredItemModel and also reports the stack as
     * layered.
     */
    private static boolean isLayeredModel(ItemStack stack) {
        return stack.func_77973_b() instanceof ILayeredItemModel && ((ILayeredItemModel) stack.func_77973_b()).isLayered(stack);
    }

    /**
     * Per-metadata override: the item's custom transforms are used only when it reports one for
     * this meta; otherwise the given default map comes back unchanged.
     */
    public static ImmutableMap<TransformType, TRSRTransformation> getTransforms(ICustomItemCameraTransform transform, int meta, ImmutableMap<TransformType, TRSRTransformation> defaultValue) {
        if (transform != null && transform.hasCustomTransform(meta)) {
            return getMap(transform.getCustomTransform(meta));
        }

        return defaultValue;
    }

    private static ImmutableMap<TransformType, TRSRTransformation> getMapSpecail(IModelState defaultState) {
        return PerspectiveMapWrapper.getTransforms(defaultState);
    }

    /**
     * Builds a full map with one entry for every transform type. Types named in the json keep
     * their values, and any type the json omits is filled from the generated item model, shifted
     * from block centre to corner. Example: a file that defines only the GUI transform still
     * yields a map with every other type. A failed read gives the fallback transforms described
     * under getTransformFromJson.
     */
    public static ImmutableMap<TransformType, TRSRTransformation> getMap(ResourceLocation location) {
        ImmutableMap<TransformType, TRSRTransformation> result = cache.get(location);
        if (result == null) {
            Map<TransformType, TRSRTransformation> map = new EnumMap<>(TransformType.class);
            map.putAll(PerspectiveMapWrapper.getTransforms(getTransformFromJson(location)));
            // Missing perspectives fall back to the generated item model's transforms
            ItemCameraTransforms trans = getTransformFromJson(new ResourceLocation("minecraft:models/item/generated"));
            for (TransformType type : TransformType.values()) {
                map.putIfAbsent(type, TRSRTransformation.blockCenterToCorner(new TRSRTransformation(trans.func_181688_b(type))));
            }
            result = ImmutableMap.copyOf(map);
            cache.put(location, result);
        }


        return result;

    }

    /**
     * Converts custom transforms without caching and without filling missing types, unlike the
     * location overload.
     */
    private static ImmutableMap<TransformType, TRSRTransformation> getMap(ItemCameraTransforms transforms) {
        return PerspectiveMapWrapper.getTransforms(transforms);
    }

    /**
     * Parses the json as a model and takes its camera transforms. On any failure it reports an
     * error, prints the trace and returns a fixed fallback constant, so bake continues rather than
     * throwing.
     */
    private static ItemCameraTransforms getTransformFromJson(ResourceLocation location) {
        // try-with-resources closes the reader opened by getReaderForResource on both success and
        // failure.
        try (Reader reader = getReaderForResource(location)) {
            return ModelBlock.func_178307_a(reader).func_181682_g();
        } catch (Exception e) {
            IC2.platform.displayError("Error during loading Transformations");
            e.printStackTrace();
            return ItemCameraTransforms.field_178357_a;
        }
    }

    /**
     * The location is the block's registry name plus the variant string the default state mapper
     * builds from the state's properties, so it matches the names vanilla would use.
     */
    public static ModelResourceLocation getModelResourceLocation(IBlockState state) {
        return new ModelResourceLocation(Block.field_149771_c.func_177774_c(state.func_177230_c()), (new DefaultStateMapper()).func_178131_a(state.func_177228_b()));
    }

    public static ModelResourceLocation getBlockInventoryResourceLocation(Block block) {
        return new ModelResourceLocation(Block.field_149771_c.func_177774_c(block), "inventory");
    }

    /**
     * Items with advanced texturing build their own location. Otherwise the registry name's first
     * part is joined directly, with no separator, to the stack name after its first dot. For
     * example, a first part "abc" with name "item.drill" gives "abcdrill". A name without a dot
     * gives -1 from indexOf, so substring(0) keeps the whole name.
     */
    public static ModelResourceLocation getItemInventoryResourceLocation(ItemStack item) {
        if (item.func_77973_b() instanceof IAdvancedTexturedItem)
            return ((IAdvancedTexturedItem) item.func_77973_b()).createResourceLocationForStack(item);
        String name = item.func_77977_a();
        ResourceLocation resource = Item.field_150901_e.func_177774_c(item.func_77973_b());
        return new ModelResourceLocation(resource.func_110624_b() + name.substring(name.indexOf(".") + 1), "inventory");
    }

    public static ModelResourceLocation getItemInventoryResourceLocation(Item item) {
        return new ModelResourceLocation(Item.field_150901_e.func_177774_c(item), "inventory");
    }

    private static Reader getReaderForResource(ResourceLocation location) throws IOException {
        // Callers pass paths without an extension, so ".json" is added here. The resource is read
        // from the client's resource manager as UTF-8 text.
        ResourceLocation file = new ResourceLocation(location.func_110624_b(), location.func_110623_a() + ".json");
        IResource iresource = Minecraft.func_71410_x().func_110442_L().func_110536_a(file);
        return new BufferedReader(new InputStreamReader(iresource.func_110527_b(), Charsets.UTF_8));
    }

    /**
     * Bakes a vanilla-style model from a variant's json: one quad per face of each element, with
     * the particle texture set on the builder. Returns null when the json can't be read or when it
     * has no elements.
     */
    public static IBakedModel loadMinecraftModelVariant(Variant model) {
        ModelBlock block = getModelBlock(model);
        if (block != null) {
            TextureMap map = Minecraft.func_71410_x().func_147117_R();
            TextureAtlasSprite particleSprite = map.func_110572_b(new ResourceLocation(block.func_178308_c("particle")).toString());
            SimpleBakedModel.Builder builder = (new SimpleBakedModel.Builder(block, block.func_187967_g())).func_177646_a(particleSprite);
            ModelRotation modelRotationIn = model.func_188048_b();
            if (block.func_178298_a().isEmpty()) {
                return null;
            }
            for (BlockPart blockpart : block.func_178298_a()) {
                for (EnumFacing enumfacing : blockpart.field_178240_c.keySet()) {
                    BlockPartFace blockpartface = blockpart.field_178240_c.get(enumfacing);
                    // Face texture names are resolved through the model's texture variables and
                    // then fetched from the texture atlas.
                    TextureAtlasSprite sprite = map.func_110572_b(new ResourceLocation(block.func_178308_c(blockpartface.field_178242_d)).toString());

                    // Faces with a cull side, when the rotation matrix is integer-valued, are
                    // added under that side after rotating it. Any other face goes through the
                    // general path, so it is never culled by a side.
                    if (blockpartface.field_178244_b != null && TRSRTransformation.isInteger(modelRotationIn.getMatrix())) {
                        builder.func_177650_a(modelRotationIn.rotate(blockpartface.field_178244_b), bake.func_178414_a(blockpart.field_178241_a, blockpart.field_178239_b, blockpartface, sprite, enumfacing, modelRotationIn, blockpart.field_178237_d, model.func_188049_c(), blockpart.field_178238_e));
                    } else {
                        builder.func_177648_a(bake.func_178414_a(blockpart.field_178241_a, blockpart.field_178239_b, blockpartface, sprite, enumfacing, modelRotationIn, blockpart.field_178237_d, model.func_188049_c(), blockpart.field_178238_e));
                    }
                }
            }
            return builder.func_177645_b();
        }
        return null;
    }

    /**
     * Reads the json under "models/" plus the variant's path and names the result after the
     * variant's location. Any failure prints the trace and returns null.
     */
    public static ModelBlock getModelBlock(Variant model) {
        InputStream stream = null;
        Reader reader = null;
        try {
            ResourceLocation location = new ResourceLocation(model.func_188046_a().func_110624_b(), "models/" + model.func_188046_a().func_110623_a() + ".json");
            stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b();
            reader = new InputStreamReader(stream, Charsets.UTF_8);
            ModelBlock block = ModelBlock.func_178307_a(reader);
            block.field_178317_b = model.func_188046_a().toString();
            stream.close();
            reader.close();
            return block;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The quiet closes run on every path, so the streams are released even when parsing
            // throws.
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(stream);
        }
        return null;
    }

    /**
     * Resolves an item stack to a location by its metadata, from the map handleItems built.
     */
    public static class ClassicDefinition implements ItemMeshDefinition {

        @Override
        public ModelResourceLocation func_178113_a(ItemStack stack) {
            Item item = stack.func_77973_b();
            if (item instanceof IAdvancedTexturedItem) {
                return ((IAdvancedTexturedItem) item).getResourceLocationForStack(stack);
            }
            Map<Integer, ModelResourceLocation> baseMap = itemLocations.get(item);
            // No map, or an empty one, returns null, so the stack gets no location from this
            // definition.
            if (baseMap == null || baseMap.isEmpty()) {
                return null;
            }
            // The stack's metadata is used only when func_77981_g returns true; otherwise key 0 is
            // looked up. A meta with no entry returns null.
            int meta = stack.func_77981_g() ? stack.func_77960_j() : 0;
            return baseMap.get(meta);

        }

    }


    /**
     * Resolves an item-block stack by turning it back into a block state through the block's own
     * interface, then looking that state up in blockMap.
     */
    public static class ClassicStateMesher implements ItemMeshDefinition {
        @Override
        public ModelResourceLocation func_178113_a(ItemStack stack) {
            Block block = Block.func_149634_a(stack.func_77973_b());
            Map<IBlockState, ModelResourceLocation> storage = blockMap.get(block);
            if (storage == null) {
                return null;
            }
            // Checks run in a fixed order, so a block implementing several interfaces is always
            // resolved through ITexturedBlock first.
            if (block instanceof ITexturedBlock) {
                return storage.get(((ITexturedBlock) block).getStateFromStack(stack));
            }
            if (block instanceof ICustomModeledBlock) {
                return storage.get(((ICustomModeledBlock) block).getStateFromStack(stack));
            }
            if (block instanceof ITileEntityModeledBlock) {
                return storage.get(((ITileEntityModeledBlock) block).getStateFromStack(stack));
            }
            return null;
        }
    }

    /**
     * Hands the shared blockMap entry to the model loader instead of building locations from block
     * properties.
     */
    public static class ClassicStateMapper implements IStateMapper {

        @Override
        public Map<IBlockState, ModelResourceLocation> func_178130_a(Block blockIn) {
            Map<IBlockState, ModelResourceLocation> states = blockMap.get(blockIn);
            // A block with no entry gets an empty map, which is stored so later calls return the
            // same instance.
            if (states == null) {
                states = new HashMap<IBlockState, ModelResourceLocation>();
                blockMap.put(blockIn, states);
            }
            return states;
        }
    }

    /**
     * Runs on resource reload. It inits the queued models first and then runs late load, so late
     * models run after every normal model has been set up.
     */
    public static class ModelReloader implements IResourceManagerReloadListener {

        @Override
        public void func_110549_a(IResourceManager resourceManager) {
            // Reads the queue at call time; a later bake replaces both sets through loadModels.
            Set<BaseModel> models = modelsToInit;
            for (BaseModel model : models) {
                model.init();
            }
            Set<ILateModel> lateModels = modelsToPostInit;
            for (ILateModel model : lateModels) {
                model.onLaterLoad();
            }
        }

    }

}
