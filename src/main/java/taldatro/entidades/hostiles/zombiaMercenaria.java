/*
 * Sets up a zombieMercenario variant that adds swimming, player-attack, restriction, wandering and
 * looking AI tasks. It also sets the entity size, starts the combat task under a world check and
 * marks the entity female.
 */
package taldatro.entidades.hostiles;

import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

public class zombiaMercenaria extends zombieMercenario
{

    public zombiaMercenaria(World worldIn)
    {
        super(worldIn);
        ((PathNavigateGround)this.func_70661_as()).func_179688_b(true);
        // Lower numbers take precedence in the task list, so swimming at 0 is ahead of attacking
        // at 2 and idle looking at 8.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(2, this.field_175455_a);
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

        this.func_175456_n();
        this.func_70105_a(0.6F, 1.95F);
        // setCombatTask runs only with a non-null world whose field_72995_K is false, and it runs
        // before female becomes true.
        if(worldIn != null){
        	if(!worldIn.field_72995_K){
            	this.setCombatTask();
            }
        }
        this.female = true;
    }

}
