/*
 * Defines a villager-style mercenary that, in its constructor, sets up a path setting and fills
 * two AI lists. The task list gets swimming, melee, trading, door handling, mating, golem
 * following, looking and wandering. The target list gets retaliation and hunting of hostile mobs
 * and pig zombies. It also gets an eight-slot inventory, profession 0, male sex and size 1. On the
 * server only, it then runs setCombatTask. Its player-interaction handler returns false in every
 * case.
 */
package taldatro.entidades.aldeanos;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIFollowGolem;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookAtTradePlayer;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAIRestrictOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITradePlayer;
import net.minecraft.entity.ai.EntityAIVillagerInteract;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

public class aldeanoNinoRata extends aldeanoMercenario
{	
    
    public aldeanoNinoRata(World worldIn)
    {
        super(worldIn);
        ((PathNavigateGround)this.func_70661_as()).func_179688_b(true);
        // A smaller number is a higher priority, so swimming and general melee at 1 beat the
        // mob-only melee at 2. Trading (3) and wandering (10) only run when nothing stronger needs
        // the same controls.
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, 1.0D, true));
        field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityMob.class, 1.0D, false));
        // These target tasks sit in a separate list from the movement tasks above. They pick who
        // to attack: whatever hurt this entity, the nearest hostile mob, or the nearest pig
        // zombie.
        field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityMob.class, true));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPigZombie.class, true));
        field_70714_bg.func_75776_a(3, new EntityAITradePlayer(this));
        field_70714_bg.func_75776_a(3, new EntityAILookAtTradePlayer(this));
        field_70714_bg.func_75776_a(4, new EntityAIMoveIndoors(this));
        field_70714_bg.func_75776_a(5, new EntityAIRestrictOpenDoor(this));
        field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
        field_70714_bg.func_75776_a(7, new EntityAIMoveTowardsRestriction(this, 0.6D));
        field_70714_bg.func_75776_a(8, new EntityAIVillagerMate(this));
        field_70714_bg.func_75776_a(9, new EntityAIFollowGolem(this));
        field_70714_bg.func_75776_a(10, new EntityAIWatchClosest2(this, EntityPlayer.class, 3.0F, 1.0F));
        field_70714_bg.func_75776_a(10, new EntityAIVillagerInteract(this));
        field_70714_bg.func_75776_a(10, new EntityAIWander(this, 0.6D));
        field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityLiving.class, 8.0F));
        this.func_98053_h(true);
        // Gives the entity eight item slots under the name "Items"; the false argument means the
        // name is not custom.
        this.field_175560_bz = new InventoryBasic("Items", false, 8);
		this.func_70938_b(0);
		female=false;
		tamaño=1;
		// setCombatTask runs only on a real server-side world. A null world or the client side
		// skips it.
		if (worldIn!=null && !worldIn.field_72995_K)
		{
			this.setCombatTask();
		}

    }


	/**
	 * Both side branches are empty and the result is false either way, so a right-click from a
	 * player is not handled here.
	 */
	@Override
	public boolean func_70085_c(EntityPlayer player) 
	{
		player.field_71071_by.func_70448_g();
		if (this.field_70170_p.field_72995_K)
		{
        }
		else
		{

		}
		return false;
    }



}
