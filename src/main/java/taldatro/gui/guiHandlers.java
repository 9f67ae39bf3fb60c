/*
 * Forge GUI handler mapping IDs 1 to 5 to a server-side container and a matching client-side
 * screen, each over a newly built inventory. IDs 1-3 use inventarioArmasyEntidades with
 * ContainerMenuMercenario02, ID 4 the player's own inventarioArmas with ContainerMenuMercenario03,
 * and ID 5 a merchant's inventarioArmasMercader with ContainerMenuMercenario04. Each side rebuilds
 * its inventory independently from the player's aim or the passed x. The result goes into instance
 * fields that every call overwrites. Any ID outside 1-5 returns null.
 */
package taldatro.gui;

import java.util.ArrayList;

import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.gui.containers.ContainerMenuMercenario02;
import taldatro.gui.containers.ContainerMenuMercenario03;
import taldatro.gui.containers.ContainerMenuMercenario04;
import taldatro.gui.guis.guiMenuMercenario02;
import taldatro.gui.guis.guiMenuMercenario03;
import taldatro.gui.guis.guiMenuMercenario04;
import taldatro.items.armasdefuego.inventario.inventarioArmas;
import taldatro.items.armasdefuego.inventario.inventarioArmasMercader;
import taldatro.items.armasdefuego.inventario.inventarioArmasyEntidades;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class guiHandlers implements IGuiHandler {
	public static final int MOD_TILE_ENTITY_GUI = 0;
	public static final int GUIMERCENARIA00 = 1;
	public static final int GUIMERCENARIA01 = 2;
	public static final int GUIMERCENARIA02 = 3;
	public static final int GUIMERCENARIA03 = 4;
	public static final int GUIMERCENARIA04 = 5;
	private inventarioArmas invArmour = null;
	private inventarioArmasyEntidades invArmour2 = null;
	private inventarioArmas invArmour3 = null;
	private inventarioArmasMercader invArmour4 = null;
	private boolean isEntityAllie = true;

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// ID 1 targets the entity found by the aim search with the allie flag true; ID 2 uses the
		// same target with the flag false. ID 3 always uses the player itself. On the server, only
		// a non-client world links the inventory to its container through setContainer.
		if (ID == GUIMERCENARIA00) {
			invArmour2 = getInventarioMercenarioyEntidades(player,true);
			invArmour2.setIsEntityAllie(true);
			ContainerMenuMercenario02 C02 = null;
			C02 = new ContainerMenuMercenario02(player.field_71071_by, invArmour2);
			if (!world.field_72995_K) {
				invArmour2.setContainer(C02);
			}
			return C02;
		}
		if (ID == GUIMERCENARIA01) {
			invArmour2 = getInventarioMercenarioyEntidades(player,true);
			invArmour2.setIsEntityAllie(false);
			ContainerMenuMercenario02 C02 = null;
			C02 = new ContainerMenuMercenario02(player.field_71071_by, invArmour2);
			if (!world.field_72995_K) {
				invArmour2.setContainer(C02);
			}
			return C02;
		}
		if (ID == GUIMERCENARIA02) {
			invArmour2 = getInventarioMercenarioyEntidades(player,false);
			invArmour2.setIsEntityAllie(true);
			ContainerMenuMercenario02 C02 = null;
			C02 = new ContainerMenuMercenario02(player.field_71071_by, invArmour2);
			if (!world.field_72995_K) {
				invArmour2.setContainer(C02);
			}
			return C02;
		}
		if (ID == GUIMERCENARIA03) {
			invArmour3 = new inventarioArmas(world, player);
			invArmour3.setIsEntityAllie(true);
			ContainerMenuMercenario03 C03 = null;
			C03 = new ContainerMenuMercenario03(player.field_71071_by, invArmour3);
			if (!world.field_72995_K) {
				invArmour3.setContainer(C03);
			}
			return C03;
		}
		if (ID == GUIMERCENARIA04) {
			// For ID 5, x carries an entity id, not a coordinate. If no merchant inventory is
			// found, or the world is a client world, C04 stays null and null is returned.
			invArmour4 = getInventarioMercader(player, true,x);
			ContainerMenuMercenario04 C04 = null;
			if (!world.field_72995_K & invArmour4 != null) {
				invArmour4.setIsEntityAllie(false);
				C04 = new ContainerMenuMercenario04(player.field_71071_by, invArmour4);
				invArmour4.setContainer(C04);
			}	
			return C04;
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Each client branch builds its screen only when world.field_72995_K is true. Otherwise it
		// falls past the remaining ID checks and returns null.
		if (ID == GUIMERCENARIA00) {
			invArmour2 = getInventarioMercenarioyEntidades(player,true);
			invArmour2.setIsEntityAllie(true);
			if (world.field_72995_K) {
				ContainerMenuMercenario02 C02 = null;
				C02 = new ContainerMenuMercenario02(player.field_71071_by, invArmour2);
				invArmour2.setContainer(C02);
				guiMenuMercenario02 g02 = new guiMenuMercenario02(player.field_71071_by, invArmour2, C02, true);
				// The ID 1 and ID 2 screens both get setBotones(false). They differ only in the
				// allie flag and the boolean passed to guiMenuMercenario02; the ID 3 screen skips
				// setBotones.
				g02.setBotones(false);
				return g02;
			}
		}
		if (ID == GUIMERCENARIA01) {
			invArmour2 = getInventarioMercenarioyEntidades(player,true);
			invArmour2.setIsEntityAllie(false);
			if (world.field_72995_K) {
				ContainerMenuMercenario02 C02 = null;
				C02 = new ContainerMenuMercenario02(player.field_71071_by, invArmour2);
				invArmour2.setContainer(C02);
				guiMenuMercenario02 g02 = new guiMenuMercenario02(player.field_71071_by, invArmour2, C02, false);
				g02.setBotones(false);
				return g02;
			}
		}
		if (ID == GUIMERCENARIA02) {
			invArmour2 = getInventarioMercenarioyEntidades(player,false);
			invArmour2.setIsEntityAllie(true);
			if (world.field_72995_K) {
				ContainerMenuMercenario02 C02 = null;
				C02 = new ContainerMenuMercenario02(player.field_71071_by, invArmour2);
				invArmour2.setContainer(C02);
				return new guiMenuMercenario02(player.field_71071_by, invArmour2, C02,true);
			}
		}
		if (ID == GUIMERCENARIA03) {
			invArmour3 = new inventarioArmas(world, player);
			invArmour3.setIsEntityAllie(true);
			if (world.field_72995_K) {
				ContainerMenuMercenario03 C03 = null;
				C03 = new ContainerMenuMercenario03(player.field_71071_by, invArmour3);
				invArmour3.setContainer(C03);
				return new guiMenuMercenario03(player.field_71071_by, invArmour3, C03,true);
			}
		}
		if (ID == GUIMERCENARIA04) {
			invArmour4 = getInventarioMercader(player, true,x);
			if (world.field_72995_K &  invArmour4!=null) {
				ContainerMenuMercenario04 C04 = null;
				invArmour4.setIsEntityAllie(false);
				C04 = new ContainerMenuMercenario04(player.field_71071_by, invArmour4);
				invArmour4.setContainer(C04);
				guiMenuMercenario04 g04 = new guiMenuMercenario04(player.field_71071_by, invArmour4, C04,false);
				return g04;
			}
			
		}
		return null;
	}

	/**
	 * Takes the first entity in the list from util.getAquienLeEstoyApuntando(world, player, 5, 3)
	 * and passes it with the player to inventarioArmasyEntidades. If the list is empty or buscar
	 * is false, the player fills both entity arguments.
	 */
	private inventarioArmasyEntidades getInventarioMercenarioyEntidades(EntityLivingBase playerIn, boolean buscar) {
		inventarioArmasyEntidades invArmadura;
		EntityLivingBase entidad2 = null;
		World worldIn = playerIn.field_70170_p;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, playerIn, 5, 3);
		int entidadesSize = entidades.size();
		if (entidadesSize > 0 & buscar) {
			entidad2 = (EntityLivingBase) entidades.get(0);
			invArmadura = new inventarioArmasyEntidades(worldIn, entidad2, playerIn);
		} else {
			invArmadura = new inventarioArmasyEntidades(worldIn, playerIn, playerIn);
		}
		invArmadura.setCustomName("Entity Armour");
		return invArmadura;
	}

	/**
	 * Resolves the merchant in two steps. When id is above 0 and func_73045_a returns an
	 * aldeanoMercenario for it, that entity is used. Otherwise, for example with id 0 or an id
	 * naming a different entity, the aim search with arguments 3 and 1 is used instead.
	 */
	private inventarioArmasMercader getInventarioMercader(EntityLivingBase playerIn, boolean buscar,int id) {
		inventarioArmasMercader invArmadura;
		EntityLivingBase entidad2 = null;
		World worldIn = playerIn.field_70170_p;
		Entity entidad;
		if (id > 0){
			 entidad =worldIn.func_73045_a(id);
			 if (entidad instanceof aldeanoMercenario){
					entidad2 = (EntityLivingBase) entidad;
					invArmadura = new inventarioArmasMercader(worldIn, entidad2, playerIn);
					invArmadura.setCustomName("Merchant goods");
					return invArmadura;
				
			 }
		}
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, playerIn, 3, 1);
		int entidadesSize = entidades.size();
		// Unlike the id path, this fallback takes the first entity found without checking for
		// aldeanoMercenario. It returns null when the list is empty or buscar is false.
		if (entidadesSize > 0 & buscar) {
			entidad2 = (EntityLivingBase) entidades.get(0);
			invArmadura = new inventarioArmasMercader(worldIn, entidad2, playerIn);
			invArmadura.setCustomName("Merchant goods");
		}else{
			return null;
		}
		
		return invArmadura;
	}
}
