/*
 * Base class for plain items that supplies a tooltip hook sorting extra lines behind Ctrl, Shift
 * and Alt, a texture lookup picking a sheet and index per meta value, and LocaleComp-based naming
 * kept in step with the vanilla translation key. Two static helpers cast rays from a living
 * entity's eye position, one against blocks along its facing angles and one against nearby
 * collidable entities. The entity helper returns the nearest hit or null.
 */
package ic2.core.item.base;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.obj.IStaticTexturedItem;
import ic2.core.util.obj.ToolTipType;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemIC2 extends Item implements IStaticTexturedItem {
    
    public LocaleComp name;
    
    public ItemIC2() {
        this.name = Ic2Lang.nullKey;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // The base class lines go in first, so index 1 below lands right after the first line.
        // Each group inserted there pushes earlier ones down, leaving Ctrl above Shift above Alt.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        Map<ToolTipType, List<String>> dataMap = new EnumMap<>(ToolTipType.class);
        dataMap.put(ToolTipType.Ctrl, new LinkedList());
        dataMap.put(ToolTipType.Shift, new LinkedList());
        dataMap.put(ToolTipType.Alt, new LinkedList());
        this.onSortedItemToolTip(stack, Minecraft.func_71410_x().field_71439_g, flagIn.func_194127_a(), tooltip, dataMap);
        for (ToolTipType type : new ToolTipType[] {ToolTipType.Alt, ToolTipType.Shift, ToolTipType.Ctrl}) {
            List<String> text = dataMap.get(type);
            if (text.size() > 0) {
                // A held key shows the group plus a blank separator; otherwise only the group's
                // hint from getTypeInfo is inserted.
                if (type.isKeyDown()) {
                    text.add("");
                    tooltip.addAll(1, text);
                    continue;
                }
                tooltip.add(1, type.getTypeInfo());
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer entityPlayer, boolean advItemTooltips, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {}
    
    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getTexture(int meta) {
        // getTextureEntry must give an index inside the array for the sheet from getSheet, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        return Ic2Icons.getTextures(this.getSheet(meta))[this.getTextureEntry(meta)];
    }
    
    public String getSheet(int damage) {
        return "i1";
    }
    
    public abstract int getTextureEntry(int meta);
    
    public LocaleComp getLangComponent() {
        return this.name;
    }
    
    public LocaleComp getLangComponent(ItemStack stack) {
        return this.getLangComponent();
    }
    
    /**
     * Calls super.func_77655_b directly so this class's own override does not swap the stored
     * component for a new LocaleItemComp; the override instead prefixes a plain key, so "foo"
     * yields "item.foo".
     */
    public Item setTranslationKey(LocaleComp comp) {
        this.name = comp;
        return super.func_77655_b(comp.getUnlocalized());
    }
    
    @Override
    public Item func_77655_b(String comp) {
        this.name = new LangComponentHolder.LocaleItemComp("item." + comp);
        return super.func_77655_b(comp);
    }
    
    @Override
    public String func_77658_a() {
        return this.getLangComponent().getUnlocalized();
    }

    @Override
    public String func_77667_c(ItemStack itemstack) {
        return this.getLangComponent(itemstack).getUnlocalized();
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        return this.getLangComponent(stack).getLocalized();
    }

    @Override
    public String func_77653_i(ItemStack itemstack) {
        return this.getLangComponent(itemstack).getLocalized();
    }

    public static RayTraceResult rayTrace(World world, EntityLivingBase living, boolean useLiquids, double distance) {
        // Starts at eye height above the entity's position; multiplying the two angle fields by
        // 0.017453292F, which is pi/180, turns degrees into radians.
        float f = living.field_70125_A;
        float f1 = living.field_70177_z;
        double d0 = living.field_70165_t;
        double d1 = living.field_70163_u + (double)living.func_70047_e();
        double d2 = living.field_70161_v;
        Vec3d vec3 = new Vec3d(d0, d1, d2);
        float f2 = MathHelper.func_76134_b(-f1 * 0.017453292F - (float)Math.PI);
        float f3 = MathHelper.func_76126_a(-f1 * 0.017453292F - (float)Math.PI);
        float f4 = -MathHelper.func_76134_b(-f * 0.017453292F);
        float f5 = MathHelper.func_76126_a(-f * 0.017453292F);
        // f4 scales the two horizontal components f6 and f7, and f5 gives the vertical one; all
        // three are multiplied by distance to reach the end point.
        float f6 = f3 * f4;
        float f7 = f2 * f4;
        Vec3d vec31 = vec3.func_72441_c(f6 * distance, f5 * distance, f7 * distance);
        // The liquids flag is passed along with its negation as the next argument.
        return world.func_147447_a(vec3, vec31, useLiquids, !useLiquids, false);
    }
    
    /**
     * The boolean argument is ignored; only the distance is passed on.
     */
    public static RayTraceResult rayTraceEntities(World world, EntityLivingBase living, boolean par3, double par4) {
        return ItemIC2.rayTraceEntities(world, living,  par4);
    }
    
    public static RayTraceResult rayTraceEntities(World world, EntityLivingBase livingBase, double maxDistane) {
        Vec3d vec3 = new Vec3d(livingBase.field_70165_t, livingBase.field_70163_u + (double)livingBase.func_70047_e(), livingBase.field_70161_v);
        // The end point lies maxDistane along vec31 from the eye. Candidates come from the
        // entity's own box stretched along that offset and grown by f1 on every side.
        Vec3d vec31 = livingBase.func_70040_Z();
        Vec3d vec32 = vec3.func_72441_c(vec31.field_72450_a * maxDistane, vec31.field_72448_b * maxDistane, vec31.field_72449_c * maxDistane);
        Entity pointedEntity = null;
        Vec3d vec33 = null;
        float f1 = 1.0F;
        List<Entity> list = world.func_175674_a(livingBase, livingBase.func_174813_aQ().func_72321_a(vec31.field_72450_a * maxDistane, vec31.field_72448_b * maxDistane, vec31.field_72449_c * maxDistane).func_186662_g((double)f1), 
        Predicates.and(EntitySelectors.field_180132_d, new Predicate<Entity>() {
            public boolean apply(@Nullable Entity entity) {
                // Keeps only entities whose func_70067_L() is true and that are living entities,
                // multipart pieces or ender crystals, on top of the EntitySelectors filter.
                return entity != null && entity.func_70067_L() && (entity instanceof EntityLivingBase || entity instanceof MultiPartEntityPart || entity instanceof EntityEnderCrystal);
            }
        }));
        // d2 holds the distance of the best hit so far; 0 marks an entity whose grown box already
        // contains the eye.
        double d2 = maxDistane;
        for (int i = 0; i < list.size(); ++i) {
            Entity entity1 = list.get(i);
            AxisAlignedBB axisalignedbb = entity1.func_174813_aQ().func_186662_g((double)entity1.func_70111_Y());
            RayTraceResult movingobjectposition = axisalignedbb.func_72327_a(vec3, vec32);
            // An entity surrounding the eye is taken at distance 0, using the eye itself as hit
            // point when the ray has no intercept.
            if (axisalignedbb.func_72318_a(vec3)) {
                if (d2 >= 0.0D) {
                    pointedEntity = entity1;
                    vec33 = movingobjectposition == null ? vec3 : movingobjectposition.field_72307_f;
                    d2 = 0.0D;
                }
                continue;
            }
            if (movingobjectposition == null) continue;
            double d3 = vec3.func_72438_d(movingobjectposition.field_72307_f);
            // Passes when the hit is nearer than d2 or d2 is 0. With maxDistane 5, a hit at 3 sets
            // d2 to 3, a later hit at 4 is skipped, and one at 2 replaces it.
            if (!(d3 < d2) && d2 != 0.0D) continue;
            // When both share the same func_184208_bv() and canRiderInteract() is false, that
            // entity is taken only while d2 is 0, and d2 is not updated.
            if (entity1.func_184208_bv() == livingBase.func_184208_bv() && !livingBase.canRiderInteract()) {
                if (d2 != 0.0D) continue;
                pointedEntity = entity1;
                vec33 = movingobjectposition.field_72307_f;
                continue;
            }
            pointedEntity = entity1;
            vec33 = movingobjectposition.field_72307_f;
            d2 = d3;
        }
        if (pointedEntity != null) {
            return new RayTraceResult(pointedEntity, vec33);
        }
        return null;
    }
}
