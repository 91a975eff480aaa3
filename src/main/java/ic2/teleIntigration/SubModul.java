/*
 * IC2 plugin that, during post-init, looks up other mods' classes by name and adds them to the
 * teleporter registry. Inventory classes are registered as inventories and fluid classes as tanks.
 * A lookup that fails is caught and skipped, so a missing mod does not stop loading. canLoad
 * accepts every side.
 */
package ic2.teleIntigration;

import ic2.api.classic.addon.IC2Plugin;
import ic2.api.classic.addon.PluginBase;
import ic2.api.classic.recipe.ClassicRecipes;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

@IC2Plugin(id="telecompat", name="Teleporter Compat", version="1.0")
public class SubModul extends PluginBase{

	/**
	 * Each name that resolves is passed to registerInventory.
	 */
	public static String[] inventoryIds = new String[]{
			"com.jaquadro.minecraft.storagedrawers.api.storage.IDrawerGroup",
											"cpw.mods.ironchest.TileEntityIronChest",
	};

	/**
	 * Each name that resolves is passed to registerTank instead.
	 */
	public static String[] fluidIds = new String[]{
			"mods.railcraft.common.blocks.machine.beta.TileTankIronGauge",
			"com.rwtema.extrautils2.tile.TileDrum"
	};
	
	@Override
	public boolean canLoad(Side side) {
		return true;
	}
	
	@Override
	public void postInit(FMLPostInitializationEvent postinit)
	{
		 for(int i = 0; i < inventoryIds.length; i++){
			 String id = inventoryIds[i];
			 try{
				 // Throws when the mod is not installed. The empty catch skips the entry, and it
				 // also hides any exception from the register call.
				 Class<?> clz = Class.forName(id);
				 if(clz != null){
					 ClassicRecipes.teleRegistry.registerInventory(clz);
				 }
			 }catch(Exception e){
				
			 }
		 }
		 // Same lookup-and-skip pattern as the inventory loop, but for fluid holders.
		 for(int i = 0; i < fluidIds.length; i++){
			 String id = fluidIds[i];
			 try{
				 Class<?> clz = Class.forName(id);
				 if(clz != null){
					 ClassicRecipes.teleRegistry.registerTank(clz);
				 }
			 }catch(Exception e){
				
			 }
		 }
	}

	
}
