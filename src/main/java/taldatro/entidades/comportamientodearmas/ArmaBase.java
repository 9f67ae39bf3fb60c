/*
 * Holds the shared setup for weapon behaviours: world, shooter, ghost companion, owner UUID as a
 * string, and the entity IDs of the shooter and ghost. All of it is stored in private fields when
 * the object is built. atacar is empty here, and subclasses such as ArcoBase supply the per-tick
 * attack. Because the fields are private, a subclass keeps its own copies of any of them it needs.
 */
package taldatro.entidades.comportamientodearmas;

import java.util.ArrayList;

import taldatro.entidades.fantasmaMercenario;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ArmaBase 
{
	private boolean eselhumano = false;//sujeto se está usando como un humano

    private boolean esMercenario = false;
    private int texturajson = 0;
    private int accion = 0;
    private String OwnerUUID= "";
    private String ShootUUID= "";
    private World worldIn;
    private EntityLivingBase shootingEntity ;
    private Entity targetEntity;
    private float distancia = 0;
    private fantasmaMercenario fantasma;
    private ArrayList<ItemStack> array = new ArrayList<ItemStack>();
    private int numerodDeDisparo=0;
	private int tipoDePistola = 0;
	private int[] ignorar;
	
	/**
	 * Reads entity IDs from both the shooter and the ghost, so neither may be null.
	 */
	public ArmaBase(World worldIn, EntityLivingBase shootingEntity, fantasmaMercenario fantasma) 
	{
		this.worldIn = worldIn;
		this.shootingEntity=shootingEntity;
		this.fantasma = fantasma;
		this.OwnerUUID = fantasma.getOwnerUUID() +"";
		this.ignorar=new int[] {shootingEntity.func_145782_y(), fantasma.func_145782_y()};
	}

	
	/**
	 * Does nothing in the base class. ArcoBase overrides it and treats an accionTick below 1 as
	 * the start of a sequence.
	 */
	public void atacar(World worldIn, EntityLivingBase shootingEntity, ItemStack pistola00, int accionTick, fantasmaMercenario fantasma) 
	{
	}
	
}
