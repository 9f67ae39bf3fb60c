/*
 * Client-side proxy that extends CommonProxy and fills in its lifecycle hooks with work that needs
 * a running game client. registerRenderers binds the villager and hostile mob classes to their
 * renderers. init loads textures through TaldaTroTexturas and then binds the projectile, hook and
 * explosive classes. preInit wires keyboard input, and postInit attaches a notification handler.
 * Every renderer is built from the value func_175598_ae returns on the client instance, and that
 * value is fetched again in each call rather than kept in a field. getClientPlayer and esLocal
 * replace base versions that give null and false.
 */
package taldatro;

import taldatro.entidades.aldeanos.aldeanaMercenaria;
import taldatro.entidades.aldeanos.aldeanaMercenaria_render;
import taldatro.entidades.aldeanos.aldeanoMercader;
import taldatro.entidades.aldeanos.aldeanoMercader_render;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.aldeanos.aldeanoMercenario_render;
import taldatro.entidades.aldeanos.aldeanoNinoRata;
import taldatro.entidades.aldeanos.aldeanoNinoRata_render;
import taldatro.entidades.explosivas.agujero_entity;
import taldatro.entidades.explosivas.agujero_render;
import taldatro.entidades.explosivas.c4_entity;
import taldatro.entidades.explosivas.c4_render;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.entidades.hostiles.akCreeperDesert_render;
import taldatro.entidades.hostiles.akCreeper_render;
import taldatro.entidades.hostiles.zombiaMercenaria;
import taldatro.entidades.hostiles.zombiaMercenariaE;
import taldatro.entidades.hostiles.zombiaMercenaria_render;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.entidades.hostiles.zombieMercenarioE;
import taldatro.entidades.hostiles.zombieMercenario_render;
import taldatro.eventos.KeyBindings;
import taldatro.eventos.KeyInputHandler;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.arcos.flechaMercenariaAcero_entity;
import taldatro.items.arcos.flechaMercenariaAcero_render;
import taldatro.items.arcos.flechaMercenariaExplosiva_entity;
import taldatro.items.arcos.flechaMercenariaExplosiva_render;
import taldatro.items.arcos.flechaMercenariaObsidiana_entity;
import taldatro.items.arcos.flechaMercenariaObsidiana_render;
import taldatro.items.arcos.flechaMercenariaRedstone_entity;
import taldatro.items.arcos.flechaMercenariaRedstone_render;
import taldatro.items.arcos.flechaMercenariaVainilla_entity;
import taldatro.items.arcos.flechaMercenariaVainilla_render;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
import taldatro.items.armasdefuego.balas.bala45acp_render;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.balas.bala55645mm_render;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.balas.bala5728mm_render;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.balas.bala76239mm_render;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.balas.bala9mm_render;
import taldatro.items.armasdefuego.balas.balaRedClub_entity;
import taldatro.items.armasdefuego.balas.balaRedClub_render;
import taldatro.items.armasdefuego.balas.perdigon_entity;
import taldatro.items.armasdefuego.balas.perdigon_render;
import taldatro.items.armasdefuego.granadas.fragmento_entity;
import taldatro.items.armasdefuego.granadas.fragmento_render;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_render;
import taldatro.items.ganchos.ganchomercenario.ganchoMercenario_entity;
import taldatro.items.ganchos.ganchomercenario.ganchoMercenario_render;
import taldatro.items.herramientas.proyectilSierra_entity;
import taldatro.items.herramientas.proyectilSierra_render;
import taldatro.items.prueba.proyectilPapa_entity;
import taldatro.items.prueba.renderPapa;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ClientProxy extends CommonProxy
{		

	/**
	 * Returns a field read from the client instance instead of the null that CommonProxy gives.
	 * Callers holding a CommonProxy reference therefore get a player object only when this
	 * subclass is the one in use.
	 */
	public EntityPlayer getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	
	/**
	 * Because it is static, this hides CommonProxy.esLocal rather than overriding it. The call is
	 * resolved by the class named in the source, so ClientProxy.esLocal() is true and
	 * CommonProxy.esLocal() is false, whichever proxy object exists at run time.
	 */
	public static boolean esLocal()
	{
		return true;
	}


	public void registerRenderers()
	{				
		// Each line maps one entity class to a newly built renderer, and each of these
		// constructors takes only the manager. Adding a mob means adding its own line here with a
		// matching renderer class.
		RenderingRegistry.registerEntityRenderingHandler(aldeanoMercenario.class, new aldeanoMercenario_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(aldeanaMercenaria.class, new aldeanaMercenaria_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(aldeanoNinoRata.class, new aldeanoNinoRata_render(Minecraft.func_71410_x().func_175598_ae()));	
		RenderingRegistry.registerEntityRenderingHandler(aldeanoMercader.class, new aldeanoMercader_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(akCreeper.class, new akCreeper_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(akCreeperDesert.class, new akCreeperDesert_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(zombieMercenario.class, new zombieMercenario_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(zombiaMercenaria.class, new zombiaMercenaria_render(Minecraft.func_71410_x().func_175598_ae()));
		// The E variants reuse the zombieMercenario_render and zombiaMercenaria_render classes, so
		// they are drawn by the same renderer code as the plain variants. Each registration still
		// gets its own renderer object.
		RenderingRegistry.registerEntityRenderingHandler(zombieMercenarioE.class, new zombieMercenario_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(zombiaMercenariaE.class, new zombiaMercenaria_render(Minecraft.func_71410_x().func_175598_ae()));
	}	
	



	/**
	 * Key input is set up in two steps. First the handler is placed on the bus returned by
	 * FMLCommonHandler.instance().bus(), then KeyBindings.init sets up the bindings themselves.
	 */
	public void preInit()
	{
		FMLCommonHandler.instance().bus().register(
				new KeyInputHandler());
		KeyBindings.init();
	}
	
	public void init()
	{
		// Textures are loaded before any renderer in this method is created.
		TaldaTroTexturas.init();
		// Besides the manager, the potato renderer takes TaldaTroItems.papa and a second
		// object from the client instance. The item field is read at this moment, so items must be
		// created before this method runs.
		RenderingRegistry.registerEntityRenderingHandler(proyectilPapa_entity.class, new renderPapa(Minecraft.func_71410_x().func_175598_ae(),TaldaTroItems.papa,Minecraft.func_71410_x().func_175599_af()));
		// Each of the five arrow entity classes has its own renderer class, and all of them are
		// built from the manager alone.
		RenderingRegistry.registerEntityRenderingHandler(flechaMercenariaVainilla_entity.class, new flechaMercenariaVainilla_render(Minecraft.func_71410_x().func_175598_ae()));	
		RenderingRegistry.registerEntityRenderingHandler(flechaMercenariaAcero_entity.class, new flechaMercenariaAcero_render(Minecraft.func_71410_x().func_175598_ae()));	
		RenderingRegistry.registerEntityRenderingHandler(flechaMercenariaRedstone_entity.class, new flechaMercenariaRedstone_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(flechaMercenariaObsidiana_entity.class, new flechaMercenariaObsidiana_render(Minecraft.func_71410_x().func_175598_ae()));	
		RenderingRegistry.registerEntityRenderingHandler(flechaMercenariaExplosiva_entity.class, new flechaMercenariaExplosiva_render(Minecraft.func_71410_x().func_175598_ae()));
		// Bullet, pellet, grenade and fragment renderers follow the same pattern, with one
		// renderer class per entity class and no item or extra argument.
		RenderingRegistry.registerEntityRenderingHandler(bala5728mm_entity.class, new bala5728mm_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(bala55645mm_entity.class, new bala55645mm_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(bala76239mm_entity.class, new bala76239mm_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(bala9mm_entity.class, new bala9mm_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(perdigon_entity.class, new perdigon_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(granadaMercenariaExplosiva_entity.class, new granadaMercenariaExplosiva_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(fragmento_entity.class, new fragmento_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(bala45acp_entity.class, new bala45acp_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(balaRedClub_entity.class, new balaRedClub_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(proyectilSierra_entity.class, new proyectilSierra_render(Minecraft.func_71410_x().func_175598_ae()));
		
		// The hook entity is registered separately, in the same way as the projectiles.
		RenderingRegistry.registerEntityRenderingHandler(ganchoMercenario_entity.class, new ganchoMercenario_render(Minecraft.func_71410_x().func_175598_ae()));
		
		// agujero_entity and c4_entity are bound last, each to its own renderer built from the
		// manager.
		RenderingRegistry.registerEntityRenderingHandler(agujero_entity.class, new agujero_render(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(c4_entity.class, new c4_render(Minecraft.func_71410_x().func_175598_ae()));
		
	}


	/**
	 * preInit uses the FML bus, but the notification handler here goes on
	 * MinecraftForge.EVENT_BUS, so it receives events posted to that bus. It is handed the client
	 * instance when it is constructed.
	 */
	public void postInit()
	{
		
		MinecraftForge.EVENT_BUS.register(new NotificationMercenaria(Minecraft.func_71410_x()));
		
	}
}
