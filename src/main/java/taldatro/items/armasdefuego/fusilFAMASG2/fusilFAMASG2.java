/*
 * Implements a magazine-fed rifle item whose state (rounds, magazine kind, ammunition kind, fire
 * mode and the reload, unload and enable flags) lives in the stack's NBT tags, reached through the
 * static tag helpers. While use is held, tick counts up from 0 as 1000 minus the remaining count.
 * onUsingTick fires disparo on the ticks the fire mode allows, and getModel picks a model frame
 * from the same tick and tags. Releasing runs func_77615_a on the server, which deducts rounds
 * fired, swaps magazines with the inventory and arms a reload once the gun is empty. A sneaking
 * swing toggles unload, so a swap is staged by one action and performed by the next hold and
 * release.
 */
package taldatro.items.armasdefuego.fusilFAMASG2;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.utilidades.chat;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Metadata encodes the starting load: groups 1-5, 6-10 and 11-15 are magazine kinds 1, 2 and 3
 * with 30, 60 and 128 rounds, and the position inside a group picks the rounds and ammunition
 * type, as intialize decodes it.
 */
public class fusilFAMASG2 extends Item {

    /**
     * Construction itself registers this instance with GameRegistry under fusilFAMASG2, while
     * func_77655_b receives the same name with the modmercenario_ prefix.
     */
    public fusilFAMASG2() {
        String name = "fusilFAMASG2";
        this.func_77655_b("modmercenario" + "_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
    }

    /**
     * Picks the model from two values: the magazine kind, which selects a family of model paths,
     * and texturajson, a frame index where 1 is the shot frame, 2 to 6 are the A00 to A04 magazine
     * frames and anything else is the plain model. For burst and automatic the shot frame falls on
     * the same ticks onUsingTick fires; semiautomatic fires at tick 0 and shows the frame on ticks
     * 1 and 2.
     */
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_SC", "inventory");
        int tick = 1000 - useRemaining;
        // A useRemaining of 0 or less gives a tick of 1000 or more, which is treated as tick 0, so
        // the frame chosen is the one for the start of a hold.
        if (tick > 999) {
            tick = 0;
        }
        // Load animations are clamped to this tick, the same ciclo at which onUsingTick plays the
        // reload sound.
        int ciclo = 8;
        int texturajson = 0;

        //revision del disparo
        getBooleantag(pistola, "shoot");

        boolean reload = getBooleantag(pistola, "reload");
        boolean unload = getBooleantag(pistola, "unload");
        getBooleantag(pistola, "enable");
        int tipocargador = getInttag(pistola, "tipocargador");
        int tipodisparo = getInttag(pistola, "tipodisparo");
        int municion = getInttag(pistola, "municion");

        // Firing, unload and swap frames apply only while a magazine is fitted.
        if (tipocargador > 0) {
            if ((!unload & !reload & municion > 0)) {

                // Fire modes 0, 1 and 2 follow the labels; any other value leaves frame 0.
                switch (tipodisparo) {
                    case 0:// semiautomatico
                        switch (tick) {
                            case 1:
                                texturajson = 1;
                                break;
                            case 2:
                                texturajson = 1;
                                break;
                            default:
                                texturajson = 0;
                                break;
                        }
                        break;
                    case 1:// rafaga
                        // Burst shows the shot frame on ticks 1, 3 and 5 while tick < municion *
                        // 2; with municion 2 only ticks 1 and 3 show it, since 5 is not below 4.
                        if (tick < municion * 2) {
                            switch (tick) {
                                case 1:
                                    texturajson = 1;
                                    break;
                                case 3:
                                    texturajson = 1;
                                    break;
                                case 5:
                                    texturajson = 1;
                                    break;
                                default:
                                    texturajson = 0;
                                    break;
                            }
                        }
                        break;
                    case 2:// auto
                        // Automatic shows the shot frame on even ticks from 2 while tick <
                        // municion * 2; with municion 3 that is ticks 2 and 4. The break inside
                        // the if leaves the switch exactly as the outer break would.
                        if (tick < municion * 2) {
                            if ((tick != 0 & tick % 2 == 0)) {
                                texturajson = 1;
                                break;
                            } else {
                                texturajson = 0;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // Unload only: frames 2 to 6 play on ticks 1 to 5, then the magazine-out frame 6 holds
            // for the rest of the hold.
            if ((unload & !reload)) {
                switch (tick) {
                    case 0:
                        texturajson = 0;
                        break;
                    case 1:
                        texturajson = 2;

                        break;
                    case 2:
                        texturajson = 3;

                        break;
                    case 3:
                        texturajson = 4;

                        break;
                    case 4:
                        texturajson = 5;

                        break;
                    case 5:
                        texturajson = 6;

                        break;
                    case 6:
                        texturajson = 6;

                        break;
                    case 7:
                        texturajson = 6;

                        break;
                    case 8:
                        texturajson = 6;

                        break;
                    default:
                        texturajson = 6;
                        break;
                }
            }
            // Swap with a fitted magazine: frames 2 to 6 take the old magazine out over ticks 1 to
            // 5, frame 6 holds through tick 12, then frames 5 down to 2 run over ticks 13 to 16;
            // past 16 the default case leaves frame 0.
            if ((unload & reload)) {
                // From tick 9 the family switches to tipocargadorcambio, the kind of the incoming
                // magazine that func_77615_a stored when it armed the reload, so the frames
                // running back in show the new magazine.
                if (tick > 8) {
                    tipocargador = getInttag(pistola, "tipocargadorcambio");
                }
                switch (tick) {
                    case 1:
                        texturajson = 2;

                        break;
                    case 2:
                        texturajson = 3;

                        break;
                    case 3:
                        texturajson = 4;

                        break;
                    case 4:
                        texturajson = 5;

                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        texturajson = 6;

                        break;
                    case 13:
                        texturajson = 5;
                        break;
                    case 14:
                        texturajson = 4;
                        break;
                    case 15:
                        texturajson = 3;
                        break;
                    case 16:
                        texturajson = 2;
                        break;

                    default:
                        break;
                }

            }
        }
        // No magazine fitted: only a reload changes the frame. The family comes from
        // tipocargadorcambio at once and tick is clamped to ciclo, so frames run 6 down to 2 over
        // ticks 1 to 5 and stay at 2; tick 40, for example, becomes 8 and lands in the default
        // case, frame 2.
        if (tipocargador == 0) {
            if (reload & !unload) {
                if (tick > ciclo) {
                    tick = ciclo;
                }
                tipocargador = getInttag(pistola, "tipocargadorcambio");
                switch (tick) {
                    case 0:
                        texturajson = 0;
                        break;
                    case 1:
                        texturajson = 6;

                        break;
                    case 2:
                        texturajson = 5;
                        break;
                    case 3:
                        texturajson = 4;

                        break;
                    case 4:
                        texturajson = 3;

                        break;
                    case 5:
                        texturajson = 2;

                        break;
                    default:
                        texturajson = 2;

                        break;
                }
            }
        }

        // Kinds 1, 2 and 3 use the CC, CL and CG paths, with frames 6 to 8 all mapped to A04. Any
        // other kind, 0 included, uses a default family where frames 2 to 5 map to CC paths and
        // frame 0 or frames 6 and up give the SC model.
        switch (tipocargador) {
            case 1:// standar clip
                switch (texturajson) {
                    case 1:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_disparo", "inventory");
                        break;
                    case 2:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A00", "inventory");
                        break;
                    case 3:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A01", "inventory");
                        break;
                    case 4:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A02", "inventory");
                        break;
                    case 5:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A03", "inventory");
                        break;
                    case 6:
                    case 7:
                    case 8:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A04", "inventory");
                        break;
                    default:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC", "inventory");
                        break;
                }
                break;
            case 2:// large clip
                switch (texturajson) {
                    case 1:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_disparo", "inventory");
                        break;
                    case 2:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A00", "inventory");
                        break;
                    case 3:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A01", "inventory");
                        break;
                    case 4:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A02", "inventory");
                        break;
                    case 5:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A03", "inventory");
                        break;
                    case 6:
                    case 7:
                    case 8:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A04", "inventory");
                        break;
                    default:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL", "inventory");
                        break;
                }
                break;
            case 3:// rotatory clip
                switch (texturajson) {
                    case 1:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_disparo", "inventory");
                        break;
                    case 2:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A00", "inventory");
                        break;
                    case 3:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A01", "inventory");
                        break;
                    case 4:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A02", "inventory");
                        break;
                    case 5:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A03", "inventory");
                        break;
                    case 6:
                    case 7:
                    case 8:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A04", "inventory");
                        break;
                    default:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG", "inventory");
                        break;
                }
                break;

            default:
                switch (texturajson) {
                    case 1:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_disparo", "inventory");
                        break;
                    case 2:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC", "inventory");
                        break;
                    case 3:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A01", "inventory");
                        break;
                    case 4:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A02", "inventory");
                        break;
                    case 5:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A02", "inventory");
                        break;
                    case 6:
                    case 7:
                    case 8:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_SC", "inventory");
                        break;
                    default:
                        modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_SC", "inventory");
                        break;
                }
                break;
        }

        return modelresourcelocation;

    }

    /**
     * Returns the same key for every stack, whatever its metadata or tags.
     */
    public String func_77667_c(ItemStack stack) {

        return ("fusil_AK200_bayonetta");

    }

    /**
     * Only metadata 1 and 6 are listed; by intialize's tables these are an empty standard magazine
     * gun (30 maximum, 0 rounds) and an empty large one (60 maximum, 0 rounds), both with
     * ammunition type 1.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
        subItems.add(new ItemStack(itemIn, 1, 1));
        //esto habilitara el metadato 1 para que aparezcan en el creative
        subItems.add(new ItemStack(itemIn, 1, 6));
        //esto habilitara el metadato 6 para que aparezcan en el creative
    }

    /**
     * Passes the stack and the 1000 from func_77626_a to the player's func_71008_a; every tick
     * calculation in this class subtracts the remaining count from that same 1000.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

        return pistola;
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack pistola) {
        EntityPlayer player;
        // The cast applies only when a player swings this item; any other living entity leaves
        // player null.
        player = entityLiving instanceof EntityPlayer ? (EntityPlayer) entityLiving : null;
        World worldIn = entityLiving.func_130014_f_();
        // Acts only when field_72995_K is false, the same check on which func_77615_a returns
        // early, and the entity's func_70093_af is true. Each qualifying swing flips unload, so
        // two swings cancel out; the flag takes effect on the next hold and release.
        if (!worldIn.field_72995_K & entityLiving.func_70093_af()) {
            boolean unload = getBooleantag(pistola, "unload");
            if (unload) {
                setBooleantag(pistola, "unload", false);
            } else {
                setBooleantag(pistola, "unload", true);
            }
        }
        // Returns false in every case, including after a toggle.
        return false;
    }

    /**
     * Deals a flat 5.0 through a source built by DamageSource.func_76365_a unless the attacker's
     * func_70093_af is true. The attacker is cast to EntityPlayer, so a non-player attacker
     * reaching this branch throws ClassCastException.
     */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if (!attacker.func_70093_af()) {
            DamageSource damagesourceX = DamageSource.func_76365_a((EntityPlayer) attacker);
            target.func_70097_a(damagesourceX, 5.0F);
        }
        return false;
    }

    /**
     * Spawns one bullet for the player, configured from the gun's tipomunicion tag and its
     * enchantments, and plays a sound. It only reads the stack; rounds are deducted later by
     * func_77615_a from the release tick.
     */
    public static void disparo(ItemStack pistola, EntityPlayer playerIn, World worldIn) {
        bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10.0f);
        int spell1 = 0;
        EnchantmentHelper.func_77509_b(playerIn);
        spell1 = EnchantmentHelper.func_77517_e(playerIn);
        // The random part is 0 to 19, so R exceeds 19 only when the player bonus spell1 is at
        // least 1; with spell1 = 2, R runs from 2 to 21 and random parts 18 and 19 give a
        // critical.
        int R = (int) (Math.random() * 20.00D) + spell1;

        int tipomunicion = getInttag(pistola, "tipomunicion");
        Item bala = TaldaTroItems.bala55645mm_Standar;
        int cantDeEntidadesAfectadas = 1;
        float damageM = 0.0F;
        float damageI = 0.0F;
        float precision = 10.0F;

        // Ammunition table: type 1 deals 4.5, type 2 deals 5.0, type 3 deals 5.0 with 0.5 on
        // damageI and affects 2 entities; type 0 and any other value set zero damage and zero
        // entities.
        switch (tipomunicion) {
            case 0:
                damageM = 0;
                damageI = 0.0F;
                cantDeEntidadesAfectadas = 0;
                break;
            case 1:
                damageM = 4.50f;
                damageI = 0F;
                cantDeEntidadesAfectadas = 1;
                break;
            case 2:
                damageM = 5.00f;
                damageI = 0F;
                cantDeEntidadesAfectadas = 1;
                break;
            case 3:
                damageM = 5.00f;
                damageI = .50F;
                cantDeEntidadesAfectadas = 2;
                break;
            default:
                damageM = 0;
                damageI = 0.0F;
                cantDeEntidadesAfectadas = 0;
                break;
        }

        bala55645.setPrecision(precision);
        bala55645.setDamage(damageM);
        bala55645.setDamageI(damageI);
        bala55645.setCantDamage(cantDeEntidadesAfectadas);

        // Doubling happens before the enchantment bonus is added: type 2 (5.0), critical, with
        // level 2 on field_77345_t gives 5.0 * 2 + 2 * 0.5 + 0.5 = 11.5.
        if (R > 19) {
            bala55645.setIsCritical(true);
            bala55645.setDamage(bala55645.getDamage() * 2.00f);
        }

        int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
        if (spell > 0) {
            bala55645.setDamage(bala55645.getDamage() + (spell * 0.5f) + 0.5F);
        }
        // The level read for field_77344_u becomes the knockback strength as is.
        spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
        if (spell > 0) {
            bala55645.setKnockbackStrength(spell);
        }
        // Any level of field_77343_v leads to func_70015_d(100) on the bullet; the level itself is
        // not used.
        spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola);
        if (spell > 0) {
            bala55645.func_70015_d(100);
        }
        // Type 0 plays the empty sound and spawns nothing; every other type plays the shot sound
        // and spawns the bullet, including an unknown type whose damage was set to zero.
        if (tipomunicion == 0) {
            
            worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_vacia", 0.3f, 0.3F);
        } else {
            worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_disparo", 0.3f, 0.3F);
            worldIn.func_72838_d(bala55645);

        }

    }

    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;
        boolean unload = getBooleantag(pistola, "unload");
        boolean reload = getBooleantag(pistola, "reload");
        int municion = getInttag(pistola, "municion");
        int tipodisparo = getInttag(pistola, "tipodisparo");

        // With no reload or unload staged the gun fires; with no rounds left it calls
        // func_71034_by on the player instead.
        if ((!unload & !reload)) {
            if (municion > 0) {
                switch (tipodisparo) {
                    case 0:// semiautomatico
                        // Semiautomatic fires once, on tick 0, however long use is held.
                        if (tick == 0) {
                            disparo(pistola, playerIn, worldIn);
                            
                        }
                        break;
                    case 1:// rafaga
                        // Burst fires on ticks 1, 3 and 5, each only while tick < municion * 2;
                        // with municion 1 only tick 1 fires, since 3 is not below 2.
                        if (tick < municion * 2) {
                            switch (tick) {
                                case 1:
                                    disparo(pistola, playerIn, worldIn);
                                    break;
                                case 3:
                                    disparo(pistola, playerIn, worldIn);
                                    break;
                                case 5:
                                    disparo(pistola, playerIn, worldIn);
                                    break;
                                default:
                                    break;
                            }

                        }
                        break;
                    case 2:// auto
                        // Automatic fires on every even tick from 2 while tick < municion * 2, one
                        // shot per two ticks: municion 30 fires on ticks 2 to 58, 29 shots in all.
                        if ((tick != 0 & tick % 2 == 0 & tick < municion * 2)) {
                            if (tick % 2 == 0) {
                                disparo(pistola, playerIn, worldIn);
                                
                            }
                        }

                        break;
                    default:
                        break;
                }
            } else {
                playerIn.func_71034_by();

            }
        }
        // Sounds are keyed to ciclo: the reload sound plays at tick 8 when loading an empty gun,
        // the unload sound at tick 0 for unload only, and a swap plays both, at ticks 0 and 8.
        if (reload & !unload & tick == ciclo) {
            worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_reload", 1.0f, 1.0F);
            
        }
        if ((unload & !reload) & tick == 0) {
            worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_unload", 1.0f, 1.0F);
            
        }
        if (reload & unload) {
            if (tick == 0) {
                worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_unload", 1.0f, 1.0F);
                
            }
            if (tick == ciclo) {
                worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_reload", 1.0f, 1.0F);
                
            }

        }

    }

    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int tick = 1000 - timeLeft;
        int ciclo = 8;
        if (worldIn.field_72995_K) {

            return;
        } else {

            int vacio;
            int slotcargador;
            int slotcargador0;

            boolean unload = getBooleantag(pistola, "unload");
            boolean reload = getBooleantag(pistola, "reload");
            boolean enable = getBooleantag(pistola, "enable");
            int municion = getInttag(pistola, "municion");
            int tipocargador = getInttag(pistola, "tipocargador");
            int tipodisparo = getInttag(pistola, "tipodisparo");

            //revision del sistema de municion
            if (unload | reload) {
                // Searches run once up front: vacio is the last empty slot lastEmptySlot reports,
                // slotcargador the first loaded magazine (or, with no magazine fitted, possibly an
                // empty one) and slotcargador0 the first loaded magazine.
                vacio = lastEmptySlot(playerIn);
                slotcargador = firstSlotWhithLoadedBulletClip(playerIn, pistola);
                slotcargador0 = firstSlotWhithBulletClip(playerIn, pistola);

                // Unload only: the fitted magazine's rounds and ammunition type go into a fresh
                // magazine stack whose metadata 1, 6 or 11 matches the kind, so intializeCargador
                // gives it the right maximum of 30, 60 or 128 before municion and tipomunicion
                // overwrite its defaults.
                if ((getBooleantag(pistola, "enable") && unload & !reload)) {
                    int municionmaxima = getInttag(pistola, "municionmaxima");
                    int tipomunicion = getInttag(pistola, "tipomunicion");
                    int tipomunicionMax = getInttag(pistola, "tipomunicionmax");
                    ItemStack cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 1);
                    switch (tipocargador) {
                        case 1:
                            cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 1);
                            break;
                        case 2:
                            cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 6);
                            break;
                        case 3:
                            cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 11);
                            break;
                        default:
                            break;

                    }
                    boolean mensaje = false;
                    String lore0 = "";
                    // Needs both an empty slot and a fitted magazine; without space the player is
                    // told and the gun keeps its magazine, but the flags below are cleared either
                    // way, so the unload has to be staged again.
                    if (vacio > -1 & tipocargador > 0) {
                        intializeCargador(cargador, playerIn);
                        setInttag(cargador, "tipomunicion", tipomunicion);
                        setInttag(cargador, "municion", municion);
                        // intialize rewrites every gun tag from metadata, fire mode 2 included, so
                        // the two writes after it are what leave the gun with 0 rounds and no
                        // magazine whatever its metadata would load.
                        intialize(pistola, playerIn);
                        setInttag(pistola, "municion", 0);
                        setInttag(pistola, "tipocargador", 0);
                        
                        
                        playerIn.field_71071_by.func_70299_a(vacio, cargador);

                    } else if (tipocargador > 0) {
                        chat.chatm(playerIn, "There is not space to unload this gun make some space then try again");
                    }
                    // Clearing the flags and enable here also blocks the deduction later in this
                    // release.
                    setBooleantag(pistola, "unload", false);
                    if (slotcargador > -1) {
                        setBooleantag(pistola, "reload", false);
                    } else {
                        setBooleantag(pistola, "reload", false);
                    }

                    setBooleantag(pistola, "enable", false);
                }
                // Load into an empty gun: needs magazine kind 0, a hold past tick 2 and some
                // magazine found. The magazine's four values are copied onto the gun, then its
                // slot is overwritten with a vacio placeholder, which the call on
                // TaldaTroItems.vacio removes the same way lastEmptySlot removes its placeholders.
                if (getBooleantag(pistola, "enable") && reload & !unload & tipocargador == 0 & tick > 2 & (slotcargador > -1 | slotcargador0 > -1)) {
                    if (slotcargador == -1) {
                        // slotcargador0 is used only when the first search returned -1.
                        slotcargador = slotcargador0;
                    }
                    // At least one search found a magazine, so this slot is valid.
                    ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
                    int cmunicion = getInttag(cargador, "municion");
                    int cmunicionmaxima = getInttag(cargador, "municionmaxima");
                    int ctipomunicion = getInttag(cargador, "tipomunicion");
                    int ctipocargador = getInttag(cargador, "tipocargador");
                    setInttag(pistola, "municion", cmunicion);
                    setInttag(pistola, "municionmaxima", cmunicionmaxima);
                    setInttag(pistola, "tipomunicion", ctipomunicion);
                    setInttag(pistola, "tipocargador", ctipocargador);
                    setBooleantag(pistola, "shoot", false);
                    setBooleantag(pistola, "unload", false);
                    setBooleantag(pistola, "reload", false);
                    setBooleantag(pistola, "enable", false);
                    ItemStack errase = new ItemStack(TaldaTroItems.vacio, 1, 0);

                    playerIn.field_71071_by.func_70299_a(slotcargador, errase);
                    
                    playerIn.field_71071_by.func_146026_a(TaldaTroItems.vacio);

                }
                // Swap: needs a hold of at least tick 8 and a magazine slot. The gun takes the
                // magazine's values, and the slot receives a magazine of the gun's old kind
                // (metadata 1, 6 or 11) holding the gun's old rounds, maximum, ammunition and
                // kind. For an old kind outside 1 to 3, the stack read from the slot is itself
                // reinitialised and overwritten.
                if (getBooleantag(pistola, "enable") && unload & reload & tick >= 8 & slotcargador > -1) {
                    ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
                    int pmunicion = getInttag(pistola, "municion");
                    int pmunicionmaxima = getInttag(pistola, "municionmaxima");
                    int ptipomunicion = getInttag(pistola, "tipomunicion");
                    int ptipocargador = getInttag(pistola, "tipocargador");
                    int cmunicion = getInttag(cargador, "municion");
                    int cmunicionmaxima = getInttag(cargador, "municionmaxima");
                    int ctipomunicion = getInttag(cargador, "tipomunicion");
                    int ctipocargador = getInttag(cargador, "tipocargador");
                    setInttag(pistola, "municion", cmunicion);
                    setInttag(pistola, "municionmaxima", cmunicionmaxima);
                    setInttag(pistola, "tipomunicion", ctipomunicion);
                    setInttag(pistola, "tipocargador", ctipocargador);
                    setBooleantag(pistola, "reload", false);
                    setBooleantag(pistola, "shoot", false);
                    setBooleantag(pistola, "unload", false);
                    setBooleantag(pistola, "enable", true);
                    switch (ptipocargador) {
                        case 1:
                            cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 1);
                            break;
                        case 2:
                            cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 6);
                            break;

                        case 3:
                            cargador = new ItemStack(TaldaTroItems.cargador55645, 1, 11);
                            break;
                        default:
                            break;

                    }
                    intializeCargador(cargador, playerIn);
                    setInttag(cargador, "municion", pmunicion);
                    setInttag(cargador, "municionmaxima", pmunicionmaxima);
                    setInttag(cargador, "tipomunicion", ptipomunicion);
                    setInttag(cargador, "tipocargador", ptipocargador);
                    playerIn.field_71071_by.func_70299_a(slotcargador, cargador);
                    
                     // enable ends false, so this release deducts nothing after the swap.
                     setBooleantag(pistola, "unload", false);
                    setBooleantag(pistola, "reload", false);
                    setBooleantag(pistola, "enable", false);
                   
                }
            }
            // Read again because each staged action above leaves enable false, which makes a
            // release that performed one skip deduction and the reload arming; the locals municion
            // and the flags still hold the values read before.
            enable = getBooleantag(pistola, "enable");
            if (enable) {
                // Deduction by fire mode from the release tick: semiautomatic takes 1; burst takes
                // tick / 2 below tick 6 and 3 from there, so release at tick 4 takes 2; automatic
                // takes tick / 2, so release at tick 21 takes 10. A negative result is clamped to
                // 0.
                if ((!reload & !unload) & tipocargador > 0 & municion > 0) {
                    switch (tipodisparo) {
                        case 0:// semiautomatico
                            municion = municion - 1;
                            break;
                        case 1:// rafaga
                            if (tick < 6) {
                                municion = municion - (tick / 2);
                            } else {
                                municion = municion - 3;
                            }

                            break;
                        case 2:// auto
                            municion = municion - (tick / 2);
                            break;
                        default:
                            break;
                    }
                    if (municion < 0) {
                        municion = 0;
                    }

                    setInttag(pistola, "municion", municion);

                    setBooleantag(pistola, "enable", false);
                }


                // An empty gun arms a reload for the next hold: the first magazine found sets
                // tipocargadorcambio, read by getModel, and reload, plus unload when a magazine is
                // still fitted, so the next release performs a swap.
                if ((!unload & !reload) & municion == 0) {
                    vacio = lastEmptySlot(playerIn);
                    slotcargador = firstSlotWhithLoadedBulletClip(playerIn, pistola);
                    slotcargador0 = firstSlotWhithBulletClip(playerIn, pistola);

                    if (tipocargador == 0 & slotcargador > -1) {
                        ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
                        int x = getInttag(cargador, "tipocargador");
                        setInttag(pistola, "tipocargadorcambio", x);
                        setBooleantag(pistola, "reload", true);
                        setBooleantag(pistola, "unload", false);

                    }
                    if (tipocargador > 0 & slotcargador > -1) {
                        ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
                        int x = getInttag(cargador, "tipocargador");
                        setInttag(pistola, "tipocargadorcambio", x);
                        setBooleantag(pistola, "reload", true);
                        setBooleantag(pistola, "unload", true);

                    }
                }

            }
            // Set on every server release, so the next release can settle again.
            setBooleantag(pistola, "enable", true);

        }
    }

    /**
     * Returns the first slot from 0 holding a cargador55645 stack whose magazine kind is 1 to 3
     * and whose rounds are above 0, or -1. The scan stops at the first match or after slot size -
     * 4; with size 40, slots 0 to 36 are checked. A magazine without tags reads kind 9999 and is
     * skipped.
     */
    public int firstSlotWhithBulletClip(EntityPlayer playerIn, ItemStack pistola) {
        Item item = null;

        ItemStack itemstack = null;
        Item clip1 = TaldaTroItems.cargador55645;
        Item clip2 = TaldaTroItems.cargador55645;
        Item clip3 = TaldaTroItems.cargador55645;

        ItemStack usable = new ItemStack(clip1, 1, 1);
        usable = new ItemStack(clip2, 1, 5);
        usable = new ItemStack(clip3, 1, 11);
        ArrayList<Integer> lista = new ArrayList<Integer>();
        lista.clear();
        int size = playerIn.field_71071_by.func_70302_i_();
        int slot = 0;
        boolean habilitado = true;
        while (habilitado) {
            itemstack = playerIn.field_71071_by.func_70301_a(slot);
            if (itemstack != null) {
                item = itemstack.func_77973_b();
                int tipocargador = getInttag(itemstack, "tipocargador");
                if ((item.equals(clip1) | item.equals(clip2) | item.equals(clip3)) && (tipocargador > 0 & tipocargador < 4)) {
                    int munn = getInttag(itemstack, "municion");
                    if (munn > 0) {
                        habilitado = false;
                        lista.add(slot);

                    }

                }
            }
            if (slot >= size - 4) {
                habilitado = false;
            }
            if (habilitado) {
                slot = slot + 1;
            }

        }
        int llista = lista.size();
        if (llista > 0) {

            return lista.get(0);
        } else {
            return -1;
        }
    }

    /**
     * Same scan, but each matching magazine with 0 or fewer rounds is remembered in slot1. When no
     * loaded one is found and the gun has no magazine fitted, the last empty magazine passed is
     * returned so it can still be loaded: empty magazines in slots 2 and 5 and no loaded one give
     * 5.
     */
    public int firstSlotWhithLoadedBulletClip(EntityPlayer playerIn, ItemStack pistola) {
        Item item = null;
        int itemMeta = 0;
        ItemStack itemstack = null;
        Item clip1 = TaldaTroItems.cargador55645;
        Item clip2 = TaldaTroItems.cargador55645;
        Item clip3 = TaldaTroItems.cargador55645;

        ItemStack usable = new ItemStack(clip1, 1, 1);
        usable = new ItemStack(clip2, 1, 5);
        usable = new ItemStack(clip3, 1, 11);
        ArrayList<Integer> lista = new ArrayList<Integer>();
        lista.clear();
        int size = playerIn.field_71071_by.func_70302_i_();
        int slot = 0;
        int slot1 = -1;
        boolean habilitado = true;
        while (habilitado) {
            itemstack = playerIn.field_71071_by.func_70301_a(slot);
            if (itemstack != null) {
                item = itemstack.func_77973_b();
                int tipocargador = getInttag(itemstack, "tipocargador");
                if ((item.equals(clip1) | item.equals(clip2) | item.equals(clip3)) && (tipocargador > 0 & tipocargador < 4)) {
                    int munn = getInttag(itemstack, "municion");
                    if (munn > 0) {
                        habilitado = false;
                        lista.add(slot);

                    } else {
                        slot1 = slot;
                    }

                }
            }
            if (slot >= size - 4) {
                habilitado = false;
            }
            if (habilitado) {
                slot = slot + 1;
            }

        }
        int llista = lista.size();
        if (llista > 0) {

            return lista.get(0);
        } else if (getInttag(pistola, "tipocargador") == 0) {
            return slot1;

        } else {
            return -1;
        }

    }

    /**
     * Records each index func_70447_i reports in vacio0, hands a vacio placeholder to func_70441_a
     * and asks again until -1 comes back, then removes placeholders while func_146028_b reports
     * one. If slot 5 is reported, then 9 after 5 is filled, then -1, the result is 9; with no
     * empty slot it is -1.
     */
    public int lastEmptySlot(EntityPlayer playerIn) {

        int vacio = playerIn.field_71071_by.func_70447_i();
        int slotsvacios = 0;
        int vacio0 = -1;
        ItemStack empty;
        while (vacio > -1) {
            if (vacio > -1) {
                vacio0 = vacio;
            }
            slotsvacios = slotsvacios + 1;
            empty = new ItemStack(TaldaTroItems.vacio, 1, 0);
            playerIn.field_71071_by.func_70441_a(empty);
            vacio = playerIn.field_71071_by.func_70447_i();

        }
        vacio = vacio0;

        while (playerIn.field_71071_by.func_146028_b(TaldaTroItems.vacio)) {
            playerIn.field_71071_by.func_146026_a(TaldaTroItems.vacio);

        }

        return vacio;

    }

    /**
     * On the server this runs the release logic with timeLeft 0, which is tick 1000, so burst
     * deducts 3 and automatic deducts 500, clamped to 0; the flags are then reset and enable set
     * true.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (worldIn.field_72995_K) {
            return pistola;
        } else {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            setBooleantag(pistola, "shoot", false);
            setBooleantag(pistola, "enable", true);
            setBooleantag(pistola, "reload", false);
            setBooleantag(pistola, "unload", false);
            
            return pistola;
        }
    }

    /**
     * Fixed at 1000; the tick arithmetic in getModel, onUsingTick and func_77615_a subtracts from
     * this same value.
     */
    public int func_77626_a(ItemStack pistola) {

        return 1000;

    }

    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;

    }

    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        intialize(pistola, playerIn);
    }

    /**
     * The first switch picks maximum rounds and magazine kind by group of five metadata values,
     * the second picks rounds and ammunition type by position in the group. Metadata 8 gives a
     * large magazine, kind 2, with 60 of 60 rounds of type 2; metadata 0 or above 15 gives no
     * magazine, 0 rounds and type 0.
     */
    public static void intialize(ItemStack pistola, EntityPlayer playerIn) {
        int mm = 0;
        int tc = 0;// tipocargador
        switch (pistola.func_77960_j()) {
            case 0:
                mm = 0;
                tc = 0;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 30;
                tc = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 60;
                tc = 2;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 128;
                tc = 3;
                break;

        }
        int m = 0;//municion
        int tm = 0;//tipomunicion
        switch (pistola.func_77960_j()) {
            default:
                m = 0;
                break;
            case 1:
            case 6:
            case 11:
                m = 0;
                tm = 1;
                break;
            case 2:
            case 7:
            case 12:
                m = mm;
                tm = 1;

                break;
            case 3:
            case 8:
            case 13:
                m = mm;
                tm = 2;
                break;
            case 4:
            case 9:
            case 14:
                m = mm;
                tm = 3;
                break;
            case 5:
            case 10:
            case 15:
                // The last value of each group loads a random 0 to mm - 1 rounds of type 1 or 2;
                // type 3 never comes from this case.
                m = (int) (Math.random() * (mm));
                tm = (int) (Math.random() * (2)) + 1;
                break;
        }

        // The min and max tags hold the ranges 1 to 3 for ammunition type, 0 to 3 for magazine
        // kind and 0 to 2 for fire mode.
        setInttag(pistola, "texturajson", 0);
        setInttag(pistola, "municion", m);
        setInttag(pistola, "municionmaxima", mm);
        setInttag(pistola, "municiondisponible", 0);
        setInttag(pistola, "ciclosMaximos", 0);
        setInttag(pistola, "tipomunicion", tm);
        setInttag(pistola, "tipomunicionmin", 1);
        setInttag(pistola, "tipomunicionmax", 3);
        setInttag(pistola, "tipocargador", tc);
        setInttag(pistola, "tipocargadormin", 0);
        setInttag(pistola, "tipocargadormax", 3);
        setInttag(pistola, "tipocargadorcambio", 0);
        setInttag(pistola, "tipodisparo", 2);
        setInttag(pistola, "tipodisparomin", 0);
        setInttag(pistola, "tipodisparomax", 2);
        setInttag(pistola, "numerodeserie", -1);

        setBooleantag(pistola, "reload", false);
        setBooleantag(pistola, "shoot", false);
        setBooleantag(pistola, "unload", false);
        setFloattag(pistola, "strength", 0.000F);
        setBooleantag(pistola, "enable", true);
        setBooleantag(pistola, "inicializado", true);

    }

    /**
     * Uses the same metadata tables as intialize on a magazine stack, writes fewer tags (no fire
     * mode or tipocargadorcambio) and leaves enable false. The unload and swap paths call it for
     * the maximum and defaults, then overwrite rounds and ammunition type.
     */
    public static void intializeCargador(ItemStack cargador, EntityPlayer playerIn) {
        int mm = 0;
        int tc = 0;
        switch (cargador.func_77960_j()) {
            case 0:
                mm = 0;
                tc = 0;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 30;
                tc = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 60;
                tc = 2;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 128;
                tc = 3;
                break;

        }
        int m = 0;
        int tm = 0;
        switch (cargador.func_77960_j()) {
            default:
                m = 0;
                break;
            case 1:
            case 6:
            case 11:
                m = 0;
                tm = 1;
                break;
            case 2:
            case 7:
            case 12:
                m = mm;
                tm = 1;

                break;
            case 3:
            case 8:
            case 13:
                m = mm;
                tm = 2;
                break;
            case 4:
            case 9:
            case 14:
                m = mm;
                tm = 3;
                break;
            case 5:
            case 10:
            case 15:
                m = (int) (Math.random() * (mm));
                tm = (int) (Math.random() * (2)) + 1;
                break;
        }

        setInttag(cargador, "texturajson", 0);
        setInttag(cargador, "municion", m);
        setInttag(cargador, "municionmaxima", mm);
        setInttag(cargador, "municiondisponible", 0);
        setInttag(cargador, "ciclosMaximos", 0);
        setInttag(cargador, "tipomunicion", tm);
        setInttag(cargador, "tipomunicionmin", 1);
        setInttag(cargador, "tipomunicionmax", 3);
        setInttag(cargador, "tipocargador", tc);

        setBooleantag(cargador, "reload", false);
        setBooleantag(cargador, "shoot", false);
        setBooleantag(cargador, "unload", false);
        setFloattag(cargador, "strength", 0.000F);
        setBooleantag(cargador, "enable", false);
        setBooleantag(cargador, "inicializado", true);
    }

    /**
     * On a stack without a tag compound it attaches an empty one and returns 999.9F; otherwise it
     * returns the compound's value for tag.
     */
    public static float getFloattag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        float ex = 0;
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            ex = 999.9F;

            return ex;
        }
        ex = etiquetas.func_74760_g(tag);
        return ex;
    }

    /**
     * A stack without a compound gets a new one, so each setter also works on a fresh stack.
     */
    public static void setFloattag(ItemStack item, String tag, float value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }

        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    /**
     * Returns 9999 for a stack that had no compound, after attaching an empty one, so only the
     * first read on a fresh stack sees 9999; the tooltip treats a round count above 9998 as that
     * case and calls intialize.
     */
    public static int getInttag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        int ex = 0;
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            ex = 9999;
            return ex;
        }
        ex = etiquetas.func_74762_e(tag);
        return ex;
    }

    public static void setInttag(ItemStack item, String tag, int value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74768_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    /**
     * Returns false for a stack without a compound, after attaching an empty one; the boxed result
     * is unboxed by callers that store it in a boolean.
     */
    public static Boolean getBooleantag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        boolean ex = false;
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }
        ex = etiquetas.func_74767_n(tag);
        return ex;
    }

    public static void setBooleantag(ItemStack item, String tag, boolean value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    public int func_77619_b() {
        return 1;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
        String lore;
        int municion = getInttag(pistola, "municion");

        if (municion > 9998 || municion < 0) {
            intialize(pistola, playerIn);
        }
        lore = "municion=" + municion;
        String lore0 = "Only for Magazines whith 5.56 x 45mm NATO munition";
        String lore1 = "press asterix (*), release and then Hold RigthClick to Unload Clips";
        String lore2 = "";
        int tipomunicion = getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
            case 1:
                lore2 = " Standar 55645mm munition";
                break;
            case 2:
                lore2 = "RedStone 55645mm munition";
                break;
            case 3:
                lore2 = "Obsidian 55645mm munition";
                break;
            default:
                break;
        }

        // An unknown magazine kind keeps the default 5.56 x 45mm line set above.
        switch (getInttag(pistola, "tipocargador")) {
            case 0:
                lore0 = "there is no bullet Clip in this gun";
                break;

            case 1:
                lore0 = "Standar Clip";

                break;

            case 2:
                lore0 = "large Clip";
                break;
            case 3:
                lore0 = "rotatory Clip";
                break;
            default:
                break;

        }

        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
    }

}
