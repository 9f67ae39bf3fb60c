/*
 * Base proxy that supplies side-neutral defaults, mostly null, false or empty bodies, which
 * ClientProxy overrides; only isSinglePlayer and postInit act here.
 */
package taldatro;

import taldatro.entidades.hostiles.akCreeper;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class CommonProxy
{

	public EntityPlayer getClientPlayer() {
		return null;
	}


	/**
	 * Static, so ClientProxy's version hides this one rather than overriding it.
	 */
	public static boolean esLocal()
	{
		return false;
	}

	
	public boolean isSinglePlayer()
	{
		return MinecraftServer.func_71276_C().func_71264_H();
	}

	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) 
	{

		return null;
	}


	public void registerRenderers() 
	{
	}


	public void registerTileEntities() 
	{
		
	}

	

	public void preInit() {
		
	}

	public void init() {
		
	}

	public void postInit() {
		// Arguments are weight 100, group size 1 to 99, type CREATURE, and an empty biome array.
		EntityRegistry.addSpawn(akCreeper.class, 100, 1, 99, EnumCreatureType.CREATURE, new BiomeGenBase[]{});//SPAWN
	}

	


}
