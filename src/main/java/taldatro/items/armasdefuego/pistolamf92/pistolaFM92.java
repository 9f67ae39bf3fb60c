/*
 * Implements a 9mm pistol item that keeps all of its state in named tags on its own ItemStack,
 * read and written through util: magazine type, ammo kind and count, an action code "accion", and
 * request flags such as "extraer", "reemplazar", "stapp" and "enable". Swing and release handlers
 * only set flags. The server-side update in func_77663_a turns those flags into magazine moves
 * through ponerUnCargador or sacarElCargador, which edit an inventory array from
 * util.leerInventarioFromNBT and write it back. On the client, getModel turns the use tick and
 * action into a numeric texture code (magazine type times 20 plus a frame offset) and picks a
 * model from it. Shots are fired in onUsingTick through disparo, and ammo is only subtracted
 * afterwards in func_77615_a.
 */
package taldatro.items.armasdefuego.pistolamf92;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.utilidades.util;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * func_77626_a fixes the use duration at 1000, and getModel, onUsingTick and func_77615_a all
 * compute a tick as 1000 minus the remaining count, so the first tick of a use is 0.
 */
public class pistolaFM92 extends ItemBow {
   public pistolaFM92() {
      String name = "pistolaFM92_9mm";
      // The translation key is built from the same name that is registered, so changing the name
      // changes both together.
      this.func_77655_b("modmercenario_" + name);
      GameRegistry.registerItem(this, name);
      this.func_77637_a(Mercenary.herramientas);
      this.func_77627_a(true);
      this.field_77777_bU = 1;
      this.func_77656_e(0);
   }

   /**
    * Prefix of every model location chosen in getModel; suffixes such as "_SC", "_CC_A02" or
    * "_CG_LA04" are appended to it.
    */
   public static String base = "modmercenario:pistolamf92/pistolaFM92";
   static String soundUnload = "modmercenario:pistola75NF_unload";
   static String soundReload = "modmercenario:pistola75NF_reload";
   static String soundLReload = "modmercenario:suspencionderedstoneActivada";
   /**
    * Shares the exact string of soundLReload.
    */
   static String soundLUnload = soundLReload;
   static String soundDisparo00 = "modmercenario:pistolaFM92_disparo";
   static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

   static String soundLDisparo00 = "modmercenario:sierra_encendida";
   static String soundLDisparo01 = "modmercenario:sierra_cortando";

   public static String getBaseName() {
      return base;
   }


   public static String getSoundUnload() {
      return soundUnload;
   }

   public static String getSoundReload() {
      return soundReload;
   }

   public static String getSoundLReload() {
      return soundLReload;
   }

   public static String getSoundLUnload() {
      return soundLUnload;
   }

   public static String getSoundDisparo00() {
      return soundDisparo00;
   }

   public static String getSoundDisparo01() {
      return soundDisparo01;
   }

   public static String getSoundLDisparo00() {
      return soundLDisparo00;
   }

   public static String getSoundLDisparo01() {
      return soundLDisparo01;
   }

   /**
    * A new array is built on each call. The index order matters: ponerUnCargador maps index 0, 1
    * and 2 to ammo kinds 1, 2 and 3 (index plus one).
    */
   public static Item[] getMunicionesAdmitidas() {
      Item[] municionesAdmitidas = { TaldaTroItems.bala9mm_standar, TaldaTroItems.bala9mm_redstone,
            TaldaTroItems.bala9mm_obsidiana };
      return municionesAdmitidas;
   }

   /**
    * Magazine types 1 to 3 are accepted; a "tipocargador" of 0 on the pistol means it holds no
    * magazine.
    */
   public static int[] getTiposDeCargadorAdmitidos() {
      int[] tiposDeCargadorAdmitidos = { 1, 2, 3 };
      return tiposDeCargadorAdmitidos;
   }

   /**
    * The argument is ignored; every call returns the same magazine item.
    */
   public static Item getCargadorAdmitido(int tc) {
      return TaldaTroItems.cargadorFM9X;
   }

   /**
    * Used to turn the pistol's current magazine tags back into a magazine stack when that magazine
    * is ejected or swapped out.
    */
   public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
      return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
   }

   /**
    * The same key is returned for every stack, whatever its damage value.
    */
   public String func_77667_c(ItemStack stack) {
      return "pistolaFM92";
   }

   /**
    * Because this returns false, the branch in func_77615_a that rebuilds the held stack is never
    * taken for this item.
    */
   boolean esUnDummy() {
      return false;
   }

   /**
    * Offers a single variant with damage 1. In intialize, damage 1 means a type 1 magazine with
    * capacity 16, holding 0 rounds of ammo kind 1.
    */
   @SideOnly(Side.CLIENT)
   public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
      int damage = 1;
      ItemStack itemStack = new ItemStack(itemIn, 1, damage);
      subItems.add(itemStack);
   }

   public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

      // Stacks that were never set up get their full tag set here, before util.fantasmaRigthClick
      // or the use start reads them.
      boolean inicializado = util.getBooleantag(pistola, "inicializado");
      if (!inicializado) {
         this.intialize(pistola);
      }
      util.fantasmaRigthClick(playerIn, pistola);

      // Starts a use lasting func_77626_a, i.e. 1000 ticks; onUsingTick fires during it and
      // func_77615_a settles ammo when it ends.
      playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
      return pistola;
   }

   public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
      // The returned world is not used.
      shootingEntity.func_130014_f_();
      boolean inicializado = util.getBooleantag(pistola, "inicializado");
      if (!inicializado) {
         this.intialize(pistola);
      }
      // Only sets a request flag. The actual eject or insert happens in the next server update of
      // func_77663_a, and only while "accion" is 0.
      if (shootingEntity.func_70093_af()) {
         util.setBooleantag(pistola, "extraer", true);
      }

      util.fantasmaLeftClick(shootingEntity, pistola);

      // Returns false from this hook in every case.
      return false;
   }

   /**
    * Frames for the removal half of a magazine animation. getTextura indexes this array with ticks
    * 0 to 9 and uses the values as texture codes for getModel. Type t gives 20*t plus 3 to 7; any
    * other type gives the bare 3 to 7. Example: type 2, tick 3 gives 44, which getModel maps to
    * "_CL_A01".
    */
   static int[] getResourcesArraySacar(int tipo) {
      int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };
      switch (tipo) {
      case 1:
         array = new int[] { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
         break;
      case 2:
         array = new int[] { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
         break;
      case 3:
         array = new int[] { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };
         break;
      }
      return array;
   }

   /**
    * Frames for the insert half, running from 7 back down to 3 plus 20 times the type. getTextura
    * indexes this array with tick minus 10, and clamps any index past the end to the last entry.
    */
   static int[] getResourcesArrayMeter(int a) {
      int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
      switch (a) {
      case 1:
         array = new int[] { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };
         break;
      case 2:
         array = new int[] { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };
         break;
      case 3:
         array = new int[] { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };
         break;
      }
      return array;
   }

   /**
    * Codes 13 to 17 plus 20 times the type, each held for four entries. getModel maps them to the
    * "_LA00" to "_LA04" models of each magazine group, e.g. 53 gives "_CL_LA00".
    */
   static int[] getRedstoneArray(int tipo) {
      int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
      switch (tipo) {
      case 1:
         array = new int[] { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };
         break;
      case 2:
         array = new int[] { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };
         break;
      case 3:
         array = new int[] { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };
         break;
      }
      return array;
   }

   /**
    * Turns an action and an animation tick into a texture code. For actions 2, 3 and 4, ticks 0 to
    * 9 show the old magazine ("tipocargadorAntes") leaving and later ticks show the new one
    * ("tipocargador") going in. Example: action 4, old type 1, new type 3, tick 12 reads index 2
    * of the type 3 insert array, giving 67, which is "_CG_A04".
    */
   static int getTextura(int accion, int tick, ItemStack pistola) {
      int tipocargador = util.getInttag(pistola, "tipocargador");
      int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
      if (accion == 2 | accion == 3 | accion == 4) {
         if (tick < 10) {
            int[] resources = getResourcesArraySacar(tipocargadorAntes);
            int resourcesSize = resources.length;
            // Ticks beyond the array length stay on its last frame instead of indexing out of
            // range.
            if (tick < resourcesSize) {
               return resources[tick];
            } else {
               return resources[resourcesSize - 1];
            }

         } else if (tick > 9) {
            int[] resources = getResourcesArrayMeter(tipocargador);
            int resourcesSize = resources.length;
            if (tick - 10 < resourcesSize) {
               return resources[tick - 10];
            } else {
               return resources[resourcesSize - 1];
            }
         }

      }
      // Actions 5 and 10 show only the still model of the current magazine group, for example 40
      // for type 2.
      if (accion == 5) {
         return (tipocargador) * 20;
      }
      if (accion == 10) {
         return (tipocargador) * 20;
      }

      return 0;
   }

   /**
    * Runs for this stack each tick, but only acts on the server and only while the stack is
    * selected. It starts new magazine actions only from the idle state (accion 0). A separate
    * stapp branch later in this method ends any action.
    */
   public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

      if (isSelected & !worldIn.field_72995_K) {

         boolean enable = util.getBooleantag(pistola, "enable");

         int accion = util.getInttag(pistola, "accion");

         int tipocargador = 0;
         int tipodisparo = 0;
         int municion = 0;
         boolean stapp = util.getBooleantag(pistola, "stapp");

         boolean extraer;
         boolean reemplazar;
         // Only an idle pistol may start an eject, insert or replacement, so a request made during
         // an animation waits until "accion" returns to 0.
         if (accion == 0) {
            tipocargador = util.getInttag(pistola, "tipocargador");
            tipodisparo = util.getInttag(pistola, "tipodisparo");
            municion = util.getInttag(pistola, "municion");
            @SuppressWarnings("unused")
            int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

            extraer = util.getBooleantag(pistola, "extraer");
            reemplazar = util.getBooleantag(pistola, "reemplazar");

            boolean perderTiempo = false;

            // With no magazine, an eject request becomes an insert (action 3, exchange allowed);
            // with a magazine, it ejects to a free slot (action 2). Both checks use tipocargador
            // as read before ponerUnCargador ran, so a successful insert does not also eject in
            // the same tick.
            if ((accion == 0) & extraer) {
               if (tipocargador == 0) {
                  boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                  @SuppressWarnings("unused")
                  int tca = util.getInttag(pistola, "tipocargador");

                  if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                     accion = 3;
                  } else {
                     perderTiempo = true;
                  }
               }
               if (tipocargador != 0) {
                  // Captured before sacarElCargador resets "tipocargador" to 0, so the unload
                  // sound still knows a magazine was present.
                  int tca = util.getInttag(pistola, "tipocargador");

                  if (sacarElCargador(playerIn, pistola, 2)) {
                     accion = 2;
                     if (tca > 0) {
                        worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
                     }
                  } else {
                     perderTiempo = true;
                  }
               }

            }

            // Set by func_77615_a when the pistol runs dry. It is skipped if an eject or insert
            // already changed accion this tick, and it does not allow an empty magazine to replace
            // one that is already inside.
            if (accion == 0 & reemplazar) {
               int tca = util.getInttag(pistola, "tipocargador");
               boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
               if ((ponerUnCargador(playerIn, pistola, autoRefill, false, 4))) {
                  if (tca > 0) {
                     worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);

                  }
                  accion = 4;

               } else {
                  perderTiempo = true;
               }
            }

            // A failed attempt still enters a 20-count action (10). getModel then shows the still
            // model until its counter reaches "limite" and it sends "stapp". ponerUnCargador and
            // sacarElCargador store "accion" themselves on success, so only this failure path
            // writes it here.
            if (accion == 0 & perderTiempo) {
               accion = 10;
               util.setInttag(pistola, "accion", accion);
               @SuppressWarnings("unused")
               int tca = util.getInttag(pistola, "tipocargador");
               util.setInttag(pistola, "limite", 20);
               util.setInttag(pistola, "ciclos", 20);
            }
         }

         // Ends whatever action is running. For the insert actions 3 and 4 (case 3 falls through
         // to 4), the reload sound plays if a magazine is now in place. Then the pistol returns to
         // idle and both request flags are cleared so they do not fire again.
         if (stapp) {
            switch (accion) {
            case 3:;
            case 4:
               tipocargador = util.getInttag(pistola, "tipocargador");
               if (tipocargador > 0) {
                  worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
               }
               break;
            }
            util.setBooleantag(pistola, "stapp", false);
            util.setInttag(pistola, "accion", 0);
            util.setBooleantag(pistola, "extraer", false);
            util.setBooleantag(pistola, "reemplazar", false);
         }
      }
   }

   /**
    * Puts a magazine from the entity's inventory array into the pistol. A loaded FM9X magazine of
    * an accepted type is preferred. Failing that, an empty one is taken, and with autoRefill it is
    * first filled from loose ammo stacks. The pistol's old magazine, or null when it had none,
    * goes into the slot that was taken. The chosen magazine's tags are copied into the pistol,
    * "accion" is set to the given value, and the array is written back. Returns true only when a
    * magazine was taken.
    */
   public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill,
         boolean intercambiar, int accion) {


      // With autoRefill on, empty magazines always stay candidates, because they can be filled
      // before insertion.
      if (autoRefill) {
         intercambiar = true;
      }
      boolean funciono = false;
      // Saved into "tipocargadorAntes" on success, so getTextura can show the old magazine
      // leaving.
      int tca = util.getInttag(pistola00, "tipocargador");

      if (playerIn instanceof EntityLivingBase) {
         EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

         // Changed in place; nothing reaches the entity unless the final write-back runs.
         ItemStack[] ghostInventory = util.leerInventarioFromNBT((EntityLivingBase) shootingEntity);
         int ghostInventorySize = ghostInventory.length;
         int cargadorVacio = -1;
         int cargadorListo = -1;
         int municionLista = -1;

         Item[] municionesAdmitidas = getMunicionesAdmitidas();
         int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
         Item cargador = getCargadorAdmitido(0);

         ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
         ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
         ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
         boolean breakTheLoop = false;

         for (int i = 0; i < ghostInventorySize; i++) {
            ItemStack ghostItemStack = ghostInventory[i];
            Item ghostItem = null;

            if (ghostItemStack != null) {
               ghostItem = ghostItemStack.func_77973_b();

               if (ghostItem == cargador) {
                  // At most one accepted type can equal the magazine's tag, so each magazine is
                  // counted once, as either loaded or empty.
                  for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                     int tipocargador = util.getInttag(ghostItemStack, "tipocargador");

                     if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                        int municion = util.getInttag(ghostItemStack, "municion");
                        if (municion > 0) {
                           // Only the first loaded magazine is kept. The scan stops early after
                           // finding one only when autoRefill is off, since with autoRefill the
                           // ammo slot lists must cover the whole array.
                           if (cargadorListo < 0) {
                              cargadorListo = i;
                              breakTheLoop = true;
                           }
                        } else {
                           if (cargadorVacio < 0) {
                              cargadorVacio = i;
                           }
                        }
                     }
                  }
               }

               if (autoRefill) {
                  for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                     Item mpc = municionesAdmitidas[pc];

                     if (mpc != null) {
                        if (ghostItem == mpc) {
                           // Sorts ammo slots by kind; municionLista keeps the first ammo slot of
                           // any kind as a fallback.
                           switch (pc) {
                           case 0:
                              municionListaT1.add(i);
                              break;
                           case 1:
                              municionListaT2.add(i);
                              break;
                           case 2:
                              municionListaT3.add(i);
                              break;
                           }
                           if (municionLista < 0) {
                              municionLista = i;
                           }
                        }
                     }
                  }

               }

            }
            if (breakTheLoop) {
               if (!autoRefill) {
                  // Setting i to the size ends the loop after its increment.
                  i = ghostInventorySize;
               }
            }
         }

         int stackSize1 = 0;
         int stackSize2 = 0;
         int stackSize3 = 0;

         // Totals per ammo kind; below they are only tested for being above zero, to see whether a
         // kind is available.
         if (autoRefill) {

            for (int m = 0; m < municionListaT1.size(); m++) {
               stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT2.size(); m++) {
               stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT3.size(); m++) {
               stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
            }

         }

         ItemStack cargadordeReemplazo = null;
         ItemStack cargadorenelArma = null;

         int tipocargador = util.getInttag(pistola00, "tipocargador");

         if (tipocargador > 0) {
            int tipomunicion = util.getInttag(pistola00, "tipomunicion");
            int municion = util.getInttag(pistola00, "municion");
            // Left null when the pistol has no magazine, so the slot that was taken becomes empty.
            cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
         }

         cargadordeReemplazo = null;

         // Without exchange, an empty magazine cannot replace one already in the pistol.
         if (!intercambiar && tipocargador > 0) {
            cargadorVacio = -1;
         }
         if (cargadorListo < 0 & autoRefill) {

            if (cargadorVacio > -1) {
               if (municionLista > -1) {
                  cargadordeReemplazo = ghostInventory[cargadorVacio];
                  int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                  int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                  int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");

                  // Rounds still missing. Example: capacity 16, 0 loaded, stacks of 10 and 8 of
                  // the chosen kind. The first stack gives all 10 (6 still needed), the second
                  // gives 6, and the magazine ends at 16 with 2 rounds left in the second stack.
                  int municionNecesaria = cmunicionmaxima - cmunicion;
                  int municionDisponible = 0;

                  ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
                  int tipomunicionAU = 0;
                  // Prefers the ammo kind the empty magazine last held. If none of that kind is
                  // left, the kind of the first ammo stack found is used instead (its index plus
                  // one).
                  switch (ctipomunicion) {
                  case 1:
                     if (stackSize1 > 0) {
                        tipomunicionAU = 1;
                     }
                     break;
                  case 2:
                     if (stackSize2 > 0) {
                        tipomunicionAU = 2;
                     }
                     break;
                  case 3:
                     if (stackSize3 > 0) {
                        tipomunicionAU = 3;
                     }
                     break;
                  }
                  if (tipomunicionAU == 0) {
                     ItemStack municionStack = ghostInventory[municionLista];
                     if (municionStack != null) {
                        Item municionItem = municionStack.func_77973_b();
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                           Item mpc = municionesAdmitidas[pc];
                           if (mpc != null) {

                              if (mpc == municionItem) {
                                 tipomunicionAU = pc + 1;
                              }
                           }
                        }
                     }

                  }

                  switch (tipomunicionAU) {
                  case 1:
                     municionAUsar = municionListaT1;
                     break;
                  case 2:
                     municionAUsar = municionListaT2;
                     break;
                  case 3:
                     municionAUsar = municionListaT3;
                     break;
                  }


                  ItemStack stackT = null;
                  int stackTSize = 0;
                  int municionAUsarSize = municionAUsar.size();
                  for (int mu = 0; mu < municionAUsarSize; mu++) {
                     stackT = ghostInventory[municionAUsar.get(mu)];
                     stackTSize = stackT.field_77994_a;
                     if (stackTSize >= municionNecesaria) {
                        ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                        municionDisponible += municionNecesaria;
                        municionNecesaria = 0;
                     } else {
                        ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                        municionDisponible += stackTSize;
                        municionNecesaria -= stackTSize;
                     }
                     // Setting mu to the size stops taking from further stacks once the magazine
                     // is full.
                     if (municionNecesaria < 1) {
                        mu = municionAUsarSize;
                     }
                  }
                  // The magazine is relabelled with the kind actually loaded, which may differ
                  // from the kind it held before.
                  util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                  int municionAcargar = (cmunicion + municionDisponible);

                  // Keeps the load within "municionmaxima" even if more rounds were counted.
                  if (municionAcargar > cmunicionmaxima) {
                     municionAcargar = cmunicionmaxima;
                  }
                  util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                  ghostInventory[cargadorVacio] = cargadordeReemplazo;
                  // The refilled magazine is now treated as loaded and goes through the normal
                  // swap below.
                  cargadorListo = cargadorVacio;

               } else {
                  // No ammo anywhere: if the pistol already holds a magazine, nothing is swapped
                  // in, and the call fails.
                  if (tipocargador > 0) {
                     cargadorVacio = -1;
                  }
               }
            }
         }

         // A loaded magazine wins over an empty one. In both cases the taken slot receives the
         // pistol's previous magazine.
         if (cargadorListo > -1) {

            cargadordeReemplazo = ghostInventory[cargadorListo];
            ghostInventory[cargadorListo] = cargadorenelArma;

         } else if (cargadorVacio > -1) {
            cargadordeReemplazo = ghostInventory[cargadorVacio];
            ghostInventory[cargadorVacio] = cargadorenelArma;
         }


         if (cargadordeReemplazo != null) {
            // All four magazine values are copied into the pistol, and the magazine stack itself
            // leaves the array.
            int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
            util.setInttag(pistola00, "tipocargador", rtipocargador);
            int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
            util.setInttag(pistola00, "tipomunicion", rtipomunicion);
            int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
            util.setInttag(pistola00, "municion", rmunicion);
            int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
            util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
            util.setInttag(pistola00, "accion", accion);
            util.setInttag(pistola00, "tipocargadorAntes", tca);
            util.setInttag(pistola00, "limite", 20);
            util.setInttag(pistola00, "ciclos", 20);

            funciono = true;
            // The inventory is written back only on success; on failure the array changes are
            // dropped.
            util.escribirInventarioToNBT((EntityLivingBase) shootingEntity, ghostInventory);
         }
      }
      return funciono;
   }

   /**
    * Ejects the pistol's magazine into an empty slot and leaves the pistol with type 0, 0 rounds
    * and capacity 0. The scan covers the array from startFrom to its end, minus the last four
    * entries when the entity is an EntityPlayer. It picks the highest-index empty slot in that
    * range. With no empty slot nothing changes and false is returned, and func_77663_a then enters
    * action 10.
    */
   private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
      boolean funciono = false;

      int tca = util.getInttag(pistola00, "tipocargador");

      if (playerIn instanceof EntityLivingBase) {
         EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
         // If this stack is non-null, armasDisparables.tieneBolsillos decides whether the scan
         // starts at index 6 instead of 0.
         ItemStack chestItem = ((EntityLivingBase) shootingEntity).func_71124_b(3);

         int inventarioSize = 0;
         ItemStack[] ghostInventory = util.leerInventarioFromNBT((EntityLivingBase) shootingEntity);
         int ghostInventorySize = ghostInventory.length;
         // For players the last four entries of the array are never chosen.
         if (playerIn instanceof EntityPlayer) {
            ghostInventorySize -= 4;
         }

         int startFrom = 0;
         if (chestItem != null) {
            inventarioSize = armasDisparables.tieneBolsillos(chestItem);
            if (inventarioSize > 0) {
               startFrom = 6;
            }
         }

         int espacioVacioU = -1;
         int espacioVacioP = -1;
         boolean breakTheLoop = false;

         for (int i = startFrom; i < ghostInventorySize; i++) {
            ItemStack ghostItemStack = ghostInventory[i];
            Item ghostItem = null;

            if (ghostItemStack == null) {
               if (espacioVacioP < 0) {
                  espacioVacioP = i;
               }
               espacioVacioU = i;
            }
            if (breakTheLoop) {
               i = ghostInventorySize;
            }
         }
         ItemStack cargadordeReemplazo = null;
         ItemStack cargadorenelArma = null;
         if (espacioVacioU > -1) {
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            // "tipomunicion" is read into the new stack but not reset on the pistol, so the ammo
            // kind tag stays as it was.
            int tipomunicion = util.getInttag(pistola00, "tipomunicion");
            int municion = util.getInttag(pistola00, "municion");
            cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            util.setInttag(pistola00, "tipocargador", 0);
            util.setInttag(pistola00, "municion", 0);
            util.setInttag(pistola00, "municionmaxima", 0);
            ghostInventory[espacioVacioU] = cargadorenelArma;
            util.setInttag(pistola00, "accion", accion);
            util.setInttag(pistola00, "tipocargadorAntes", tca);
            util.setInttag(pistola00, "limite", 20);
            util.setInttag(pistola00, "ciclos", 20);

            funciono = true;
            util.escribirInventarioToNBT((EntityLivingBase) shootingEntity, ghostInventory);

         }
      }
      return funciono;
   }

   /**
    * Looks for the first suspensionderedstoneActivada stack in the same range sacarElCargador
    * scans, and replaces it with the new botellaVacia stack. It then sets "lmunicion" to 5000 and
    * starts action 7 with a 20-count limit. Returns false and changes nothing when no such stack
    * is found.
    */
   public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
      boolean funciono = false;
      if (playerIn instanceof EntityLivingBase) {
         EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
         ItemStack chestItem = ((EntityLivingBase) shootingEntity).func_71124_b(
               3);
         int inventarioSize = 0;
         ItemStack[] ghostInventory = util.leerInventarioFromNBT((EntityLivingBase) shootingEntity);
         int ghostInventorySize = ghostInventory.length;
         if (playerIn instanceof EntityPlayer) {
            ghostInventorySize -= 4;
         }
         int startFrom = 0;
         if (chestItem != null) {
            inventarioSize = armasDisparables.tieneBolsillos(chestItem);
            if (inventarioSize > 0) {
               startFrom = 6;
            }
         }

         int suspencioRedS = -1;
         boolean breakTheLoop = false;
         for (int i = startFrom; i < ghostInventorySize; i++) {
            ItemStack ghostItemStack = ghostInventory[i];
            Item ghostItem = null;

            if (ghostItemStack != null) {
               ghostItem = ghostItemStack.func_77973_b();

               if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
                  suspencioRedS = i;
                  breakTheLoop = true;
               }
            }
            if (breakTheLoop) {
               i = ghostInventorySize;
            }
         }

         ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
         ItemStack cargadorenelArma = null;
         if (suspencioRedS > -1) {
            util.setInttag(pistola00, "lmunicion", 5000);
            util.setInttag(pistola00, "accion", 7);
            util.setInttag(pistola00, "limite", 20);
            util.setInttag(pistola00, "ciclos", 20);
            ghostInventory[(suspencioRedS)] = botellaVacia;
            funciono = true;
            util.escribirInventarioToNBT((EntityLivingBase) shootingEntity, ghostInventory);
         }
      }

      return funciono;
   }

   /**
    * Picks the model for the held pistol from its tags and the use tick. When idle with ammo, it
    * adds 1 to the group base to show firing frames on ticks that follow onUsingTick's firing
    * ticks. When accion is above 1, it takes the frame from getTextura using a counter shared
    * through NotificationMercenaria. With accion exactly 1, only the group base (magazine type
    * times 20) is used.
    */
   @SideOnly(Side.CLIENT)
   public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn,
         int useRemaining) {
      // Kept only when the texture code matches no case below, for example 28 or 50.
      ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
            "modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
      // Example: useRemaining 997 gives tick 3. A useRemaining of 0 or less gives a tick of 1000
      // or more, which is reset to 0.
      int tick = 1000 - useRemaining;

      if (tick > 999) {
         tick = 0;
      }


      int texturajson = 0;

      boolean enable = true;

      int tipocargador = util.getInttag(pistola, "tipocargador");
      int tipodisparo = util.getInttag(pistola, "tipodisparo");
      int municion = util.getInttag(pistola, "municion");
      int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
      int accion = util.getInttag(pistola, "accion");


      texturajson = tipocargador * 20;

      if (accion < 1 & municion > 0) {

         switch (tipodisparo) {
         case 0:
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
         case 1:
            // Burst mode, matching onUsingTick: flash on ticks 1, 3 and 5 while the tick is below
            // twice the ammo. Example: with 2 rounds, only ticks 1 and 3 flash.
            if (tick < municion * 2) {
               switch (tick) {
               case 1:
               case 3:
               case 5:
                  texturajson = 1;
                  break;
               default:
                  texturajson = 0;

               }
            } else {
               texturajson = 0;
            }

            break;
         case 2:
            // Repeat mode: flash on every even nonzero tick up to twice the ammo, so 3 rounds
            // flash on ticks 2, 4 and 6.
            if (tick < municion * 2 + 1) {

               if (tick != 0 & tick % 2 == 0) {
                  texturajson = 1;

               } else {
                  texturajson = 0;
               }
            } else {
               texturajson = 0;
            }
            break;

         }

         texturajson = texturajson + tipocargador * 20;
      }
      // Uses "limite" and "ciclos" as set by ponerUnCargador, sacarElCargador or func_77663_a,
      // usually 20 each.
      if (accion > 1) {
         int limite = util.getInttag(pistola, "limite");
         int ciclos = util.getInttag(pistola, "ciclos");


         int conteo100 = NotificationMercenaria.getconteo100();

         // A negative shared counter is reset to zero before use.
         if (conteo100 < 0) {
            NotificationMercenaria.setconteo100Zero();
            conteo100 = 0;
         }
         // In action 5, releasing mouse button 0 sends the count collected by
         // NotificationMercenaria to the server as "lmuni_" plus that count. While the button is
         // held, the animation counter is pinned to 0.
         if (accion == 5) {
            if (!(Mouse.isButtonDown(0))) {
               int uso = NotificationMercenaria.getlconteoAndSetToZero();
               if (uso > 0) {
                  Mercenary.network.sendToServer(new mensajeMercenarioalServidor(
                        "lmuni_" + uso));
               }
            } else {
               conteo100 = 0;
            }
         }
         // Past limite+1 the counter wraps to 0, so a stalled action restarts its animation
         // instead of growing without bound.
         if (conteo100 > limite + 1) {

            NotificationMercenaria.setconteo100Zero();
            conteo100 = 0;
         }
         // The frame tick wraps at ciclos, except that exactly ciclos keeps its value, so the last
         // frame shows instead of frame 0. Example with 20/20: counter 15 gives tick 15 (insert
         // index 5), and counter 20 gives tick 20, which is clamped to the last insert frame.
         int conteo101 = conteo100 % ciclos;
         if (conteo100 == ciclos) {
            conteo101 = ciclos;
         }

         texturajson = 0;
         texturajson = getTextura(accion, conteo101, pistola);

         // Reaching the limit sends "stapp" to the server once for that count.
         if (conteo100 == limite) {
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

         }
      }

      // Codes are grouped by tens. 20s mean "_CC", 40s "_CL", 60s "_CG" and the 0 to 19 range
      // "_SC". Within a group, offset 0 is the still model, 1 and 2 are firing frames, 3 to 7 are
      // "_A00" to "_A04", 11 and 12 are "_Ldisparo" frames, and 13 to 17 are "_LA00" to "_LA04".
      // In the "_SC" range, codes 0 to 2 all map to "_SC" and 3 to 7 all map to "_SC_A00".
      switch (texturajson) {
      case 0:
      case 1:
      case 2:
         modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
         break;
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
         break;
      case 8:
      case 9:
      case 10:
      case 18:
      case 19:
         modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
         break;
      case 11:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo",
               "inventory");
         break;
      case 12:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01",
               "inventory");
         break;
      case 13:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00",
               "inventory");
         break;
      case 14:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01",
               "inventory");
         break;
      case 15:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02",
               "inventory");
         break;
      case 16:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03",
               "inventory");
         break;
      case 17:
         modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04",
               "inventory");
         break;
      case 40:

         modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
         break;
      case 41:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo",
               "inventory");
         break;
      case 42:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01",
               "inventory");
         break;
      case 43:
         modelresourcelocation = new ModelResourceLocation(base + "_CL_A00",
               "inventory");
         break;
      case 44:
         modelresourcelocation = new ModelResourceLocation(base + "_CL_A01",
               "inventory");
         break;
      case 45:
         modelresourcelocation = new ModelResourceLocation(base + "_CL_A02",
               "inventory");
         break;
      case 46:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_A03",
               "inventory");
         break;
      case 47:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_A04",
               "inventory");
         break;

      case 51:
         modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo",
               "inventory");
         break;
      case 52:
         modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01",
               "inventory");
         break;
      case 53:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00",
               "inventory");
         break;
      case 54:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01",
               "inventory");
         break;
      case 55:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02",
               "inventory");
         break;
      case 56:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03",
               "inventory");
         break;

      case 57:

         modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04",
               "inventory");
         break;

      case 20:
         modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
         break;
      case 21:
         modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo",
               "inventory");
         break;
      case 22:
         modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01",
               "inventory");
         break;
      case 23:
         modelresourcelocation = new ModelResourceLocation(base + "_CC_A00",
               "inventory");
         break;
      case 24:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_A01",
               "inventory");
         break;
      case 25:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_A02",
               "inventory");
         break;
      case 26:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_A03",
               "inventory");
         break;
      case 27:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_A04",
               "inventory");
         break;

      case 31:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo",
               "inventory");
         break;

      case 32:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01",
               "inventory");
         break;

      case 33:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00",
               "inventory");

         break;
      case 34:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01",
               "inventory");
         break;

      case 35:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02",
               "inventory");
         break;

      case 36:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03",
               "inventory");
         break;

      case 37:

         modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04",
               "inventory");
         break;

      case 60:
         modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
         break;
      case 61:
         modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo",
               "inventory");
         break;
      case 62:
         modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01",
               "inventory");
         break;
      case 63:
         modelresourcelocation = new ModelResourceLocation(base + "_CG_A00",
               "inventory");
         break;
      case 64:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_A01",
               "inventory");
         break;
      case 65:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_A02",
               "inventory");
         break;
      case 66:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_A03",
               "inventory");
         break;
      case 67:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_A04",
               "inventory");

         break;

      case 71:
         modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo",
               "inventory");
         break;

      case 72:
         modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01",
               "inventory");
         break;

      case 73:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00",
               "inventory");
         break;
      case 74:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01",
               "inventory");
         break;

      case 75:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02",
               "inventory");
         break;

      case 76:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03",
               "inventory");
         break;

      case 77:

         modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04",
               "inventory");
         break;

      }
      return modelresourcelocation;
   }

   /**
    * Fires one shot on the server only. It builds a bala9mm_entity whose precision comes from the
    * firing mode, whose damage comes from the ammo kind, and which gets crit, bonus, knockback and
    * fire from enchantment levels on the entity and the pistol. With ammo kind 0 it only plays the
    * empty sound and no bullet is spawned.
    */
   public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {

      if (!worldIn.field_72995_K) {

         // The return value is discarded.
         EnchantmentHelper.func_77509_b(playerIn);

         int spell1 = EnchantmentHelper.func_77517_e(playerIn);
         // A random 0 to 19 plus an enchantment level. A crit needs R above 19, so with level 0
         // there is never a crit, and with level 3 a crit happens when the random part is 17 to
         // 19, i.e. 3 times in 20.
         int R = (int) (Math.random() * 20) + spell1;

         int cantDeEntidadesAfectadas = 1;
         float damageM = 0f;
         float damageI = 0f;

         float precision = 10;

         int tipomunicion = util.getInttag(pistola, "tipomunicion");
         int tipodisparo = util.getInttag(pistola, "tipodisparo");
         int[] ignorar = util.getIntArraytag(pistola, "ignorar");

         // Replaces the default 10 with 1, 2 or 3 for modes 0, 1 and 2. Any other mode keeps 10.
         switch (tipodisparo) {
         case 0:
            precision = 1f;
            break;
         case 1:
            precision = 2f;
            break;
         case 2:
            precision = 3f;
            break;
         }

         bala9mm_entity bala9 = new bala9mm_entity(worldIn, (EntityLivingBase) playerIn, 10f,
               precision);

         switch (tipomunicion) {
         case 1:
            damageM = 2.55f;
            damageI = 0f;
            cantDeEntidadesAfectadas = 1;
            break;
         case 2:
            damageM = 3f;
            damageI = 0f;
            cantDeEntidadesAfectadas = 1;
            break;
         case 3:
            damageM = 3.5f;
            damageI = 0f;
            cantDeEntidadesAfectadas = 1;
            break;
         default:
            damageM = 0f;
            damageI = 0f;

            // Unknown or empty ammo kinds get zero damage and zero affected entities.
            cantDeEntidadesAfectadas = 0;
            break;
         }

         bala9.setPrecision(precision);
         bala9.setDamage(damageM);
         bala9.setDamageI(damageI);
         bala9.setCantDamage(cantDeEntidadesAfectadas);
         bala9.setIgnorar(ignorar);

         if (R > 19) {
            bala9.setIsCritical(true);
            // The crit doubles damage before the flat bonus below is added. Example: kind 3 crit
            // with bonus level 2 gives 3.5 × 2 + 0.5 × 2 + 0.5 = 8.5.
            bala9.setDamage(bala9.getDamage() * 2);
         }

         int imoverkey1 = Enchantment.field_77345_t.field_77352_x;
         int spell = EnchantmentHelper.func_77506_a(imoverkey1, pistola);
         if (spell > 0) {
            bala9.setDamage(bala9.getDamage() + (0.5f) * spell + 0.5f);
         }

         int kk = Enchantment.field_77344_u.field_77352_x;
         spell = EnchantmentHelper.func_77506_a(kk, pistola);
         if (spell > 0) {
            bala9.setKnockbackStrength(spell);
         }

         // A positive level here overwrites the knockback set just above.
         kk = Enchantment.field_180313_o.field_77352_x;
         spell = EnchantmentHelper.func_77506_a(kk, pistola);
         if (spell > 0) {
            bala9.setKnockbackStrength(spell);
         }

         // Fire is only set for ammo kind 2, and either of two enchantments is enough.
         if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
            bala9.setIsOnFire(true);
         }

         if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
            bala9.setIsOnFire(true);
         }

         if (tipomunicion == 0) {
            worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3f);
         } else {
            worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3f);
            worldIn.func_72838_d(bala9);
         }

      }

   }

   /**
    * Hits the first entity returned by util.getAquienLeEstoyApuntando with parameters 3 and 3, but
    * only when both it and the shooter are EntityLivingBase. Because & binds tighter than &&, the
    * list is indexed only when it is non-empty. Returns whether a target was hit.
    */
   public static boolean disparoIzq(World worldIn, Entity shootingEntity,
         ItemStack pistola) {

      boolean cortando = false;
      ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,
            3, 3);
      EntityLivingBase target = null;

      if (entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
         cortando = true;
         target = (EntityLivingBase) entidades.get(0);

         // Resets the target's field_70172_ad and zeroes two motion fields before the damage is
         // applied.
         target.field_70172_ad = 0;
         target.field_70159_w = 0.0D;
         target.field_70179_y = 0.0D;

         DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
         float damageM = 1f / 4;
         float damageI = 1f / 4;


         target.func_70097_a(damagesourceX, damageM);
         // In addition to func_70097_a, a second quarter point is taken by passing the current
         // func_110143_aJ() minus damageI to func_70606_j.
         target.func_70606_j(target.func_110143_aJ() - damageI);


      }

      return cortando;
   }

   /**
    * Fires during the use according to the tick and the firing mode; it does not subtract ammo,
    * which func_77615_a settles when the use ends. Mode 0 fires once at tick 0. Mode 1 fires on
    * ticks 1, 3 and 5 while the tick is below twice the ammo, so 2 rounds give two shots. Mode 2
    * fires on every even nonzero tick up to twice the ammo, one shot per round.
    */
   public void onUsingTick (ItemStack pistola, EntityPlayer playerIn,
         int count) {
      World worldIn = playerIn.func_130014_f_();

      int tick = 1000 - count;

      int ciclo = 8;

      int municion = util.getInttag(pistola, "municion");
      int tipodisparo = util.getInttag(pistola, "tipodisparo");
      boolean enable = util.getBooleantag(pistola, "enable");
      int accion = util.getInttag(pistola, "accion");

      // Actions above 2 block firing; disparo itself only acts on the server side.
      if (accion > 2) {
         enable = false;
      }

      if (municion > 0 & enable) {

      switch (tipodisparo) {
      case 0:
         if (tick == 0) {
            disparo(pistola, playerIn, worldIn);
         }
         break;
      case 1:

         if (tick < municion * 2) {

            switch (tick) {

            case 1:
            case 3:
            case 5:
               disparo(pistola, playerIn, worldIn);
               break;
            default:
               break;
            }
         }
         break;
      case 2:

         if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {

            if (tick % 2 == 0) {
               disparo(pistola, playerIn, worldIn);

            }
         }
            break;
      }

      } else {
         // With no ammo or firing blocked, playerIn.func_71034_by() is called instead of firing.
         playerIn.func_71034_by();

      }
   }

   /**
    * Settles a finished use on the server only. It subtracts the rounds fired, refills or toggles
    * autoRefill from enchantments and Mercenary.getAutoreload(), and sets "reemplazar" when empty.
    * The reload itself then happens in func_77663_a. A stack whose "enable" is false returns at
    * once.
    */
   public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn,
         int timeLeft) {

      int tick = 1000 - timeLeft;
      int ciclo = 8;
      if (!worldIn.field_72995_K) {
         int municion = util.getInttag(pistola, "municion");
         int tipocargador = util.getInttag(pistola, "tipocargador");
         int tipodisparo = util.getInttag(pistola, "tipodisparo");
         boolean enable = util.getBooleantag(pistola, "enable");
         if (!enable) {

            return;
         }
         // Dummy stacks are swapped in the selected hotbar slot for a new stack of
         // armasDisparables.demeLaPistola("tipoDePistola"), carrying the same tag compound and the
         // stored metadata.
         if (esUnDummy())
         {
            if (playerIn instanceof EntityPlayer) {
               NBTTagCompound p00Compound = pistola.func_77978_p();
               int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
               int metadata = util.getInttag(pistola, "metadata");
               ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
               pistola01.func_77982_d(p00Compound);
               int slot = playerIn.field_71071_by.field_70461_c;
               playerIn.field_71071_by.func_70299_a(slot, pistola01);
               return;
            }
         }

         int accion = util.getInttag(pistola, "accion");
         // Any action above idle or 1 stops ammo from being subtracted.
         if (accion > 1) {
            enable = false;

         }
         if (enable & municion > 0) {

            switch (tipodisparo) {
            case 0:
               municion--;
               break;
            case 1:
               // Matches the burst shots on ticks 1, 3 and 5. Example: tick 4 means shots at 1 and
               // 3, and 4/2 subtracts 2. From tick 6 on, all three shots have fired and 3 is
               // subtracted.
               if (tick < 6) {
                  municion = municion - tick / 2;
               } else {
                  municion = municion - 3;
               }

               break;
            case 2:
               // Matches the repeat shots on even ticks. Example: tick 7 means shots at 2, 4 and
               // 6, and 7/2 subtracts 3.
               municion = municion - tick / 2;
               break;
            }
            // Stops the count at zero when the tick would remove more rounds than were loaded.
            if (municion < 0) {
               municion = 0;

            }
            util.setInttag(pistola, "municion", municion);
            util.setBooleantag(pistola, "enable", false);

         }

         // With this enchantment, a pistol at 1 round or fewer is topped up to "municionmaxima"
         // without any magazine change.
         if ((municion <= 1) & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
            int municionmaxima = util.getInttag(pistola, "municionmaxima");
            municion = municionmaxima;
            util.setInttag(pistola, "municion", municionmaxima);

         }

         // At 1 round or fewer, autoRefill is switched on when the enchantment or
         // Mercenary.getAutoreload() allows it. It is switched off when it was on and neither
         // holds. Both tests use the value read before any change.
         if (municion <= 1

         ) {
            boolean autoRefill = util.getBooleantag(pistola, "autoRefill");

            if (!autoRefill) {

               if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {

                  util.setBooleantag(pistola, "autoRefill", true);

               }

               if (Mercenary.getAutoreload()) {
                  util.setBooleantag(pistola, "autoRefill", true);
               }

            }
            if (autoRefill & !Mercenary.getAutoreload() & EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
               util.setBooleantag(pistola, "autoRefill", false);
            }
         }

         // Only a truly empty pistol requests a magazine replacement.
         if (municion < 1

         ) {
            util.setBooleantag(pistola, "reemplazar", true);
         }

         // "enable" is set back to true at the end of every call that gets this far.
         util.setBooleantag(pistola, "enable", true);
      }

   }

   public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
      if (!worldIn.field_72995_K) {
         // Runs the release logic with timeLeft 0, i.e. tick 1000. Mode 1 then subtracts 3, and
         // mode 2 would subtract 500, which is clamped to 0.
         this.func_77615_a(pistola, worldIn, playerIn, 0);
         util.setBooleantag(pistola, "enable", true);
      }
      return pistola;
   }

   public int func_77626_a(ItemStack pistola) {
      // Base value for every tick computation in this class (1000 minus the remaining count).
      return 1000;
   }

   public EnumAction func_77661_b(ItemStack pistola) {
      // Returns NONE as the use action for every stack.
      return EnumAction.NONE;

   }

   public void func_77622_d (ItemStack pistola, World worldIn, EntityPlayer playerIn) {
      // Runs intialize unconditionally here, which resets every tag, including a new serial
      // number.
      intialize(pistola);
   }

   /**
    * Sets every tag from the damage value. Damage 1 to 5 gives capacity 16 and magazine type 1, 6
    * to 10 gives 32 and type 2, and 11 to 15 gives 64 and type 3. Within each group of five, the
    * first is empty with kind 1, the next three are full with kinds 1, 2 and 3, and the fifth is
    * random. Example: damage 9 gives capacity 32, type 2, 32 rounds, kind 3.
    */
   public static void intialize(ItemStack pistola) {
      int mm = 0;
      int tc = 0;
      switch (pistola.func_77960_j()) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
         mm = 16;
         tc = 1;

         break;
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
         mm = 32;
         tc = 2;
         break;
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:

         mm = 64;
         tc = 3;
         break;

      // Damage 0 or above 15 gives no magazine, no capacity, and ammo kind 0.
      default:
         mm = 0;
         tc = 0;
         break;
      }

      int tm = 0;
      int m = 0;

      switch (pistola.func_77960_j()) {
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
         // Random count from 0 to one below capacity. The random kind is only ever 1 or 2.
         m = (int) (Math.random() * (mm));
         tm = (int) (Math.random() * 2) + 1;

         break;
      default:
         m = 0;
         break;

      }
      util.setInttag(pistola, "municiondisponible", 0);
      util.setInttag(pistola, "municion", m);
      util.setInttag(pistola, "municionmaxima", mm);
      util.setInttag(pistola, "tipomunicion", tm);
      util.setInttag(pistola, "tipomunicionmin", 1);
      util.setInttag(pistola, "tipomunicionmax", 3);

      util.setInttag(pistola, "tipocargador", tc);
      util.setInttag(pistola, "tipocargadormin", 0);
      util.setInttag(pistola, "tipocargadormax", 3);
      util.setInttag(pistola, "tipocargadorAntes", 0);

      util.setInttag(pistola, "tipodisparo", 0);
      util.setInttag(pistola, "tipodisparomin", 0);
      util.setInttag(pistola, "tipodisparomax", 0);

      // A parallel set of tags with an "l" prefix. It starts with 0 rounds and firing mode 2;
      // cargarSuspencionDeRedstone later sets "lmunicion" to 5000.
      util.setInttag(pistola, "lmuniciondisponible", 0);
      util.setInttag(pistola, "lmunicion", 0);
      util.setInttag(pistola, "lmunicionmaxima", mm);
      util.setInttag(pistola, "ltipomunicion", tm);
      util.setInttag(pistola, "ltipomunicionmin", 1);
      util.setInttag(pistola, "ltipomunicionmax", 3);

      util.setInttag(pistola, "ltipocargador", tc);
      util.setInttag(pistola, "ltipocargadormin", 0);
      util.setInttag(pistola, "ltipocargadormax", 3);
      util.setInttag(pistola, "ltipocargadorcambio", 0);

      util.setInttag(pistola, "ltipodisparo", 2);
      util.setInttag(pistola, "ltipodisparomin", 0);
      util.setInttag(pistola, "ltipodisparomax", 2);


      // The serial is what shouldCauseReequipAnimation compares.
      util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
      util.setInttag(pistola, "metadata", pistola.func_77960_j());
      util.setInttag(pistola, "accion", 0);
      util.setInttag(pistola, "limite", 20);
      util.setInttag(pistola, "ciclos", 20);
      util.setBooleantag(pistola, "enable", true);
      util.setBooleantag(pistola, "stapp", false);
      util.setBooleantag(pistola, "extraer", false);
      util.setBooleantag(pistola, "reemplazar", false);
      // Marks the stack so that right-click and swing do not run this again.
      util.setBooleantag(pistola, "inicializado", true);
      util.setBooleantag(pistola, "autoRefill", false);
      util.setBooleantag(pistola, "cortando", false);

      int[] array = { 0 };
      util.setIntArraytag(pistola, "resourcesArray", array);
      int[] ignorar = { -2 };

      util.setIntArraytag(pistola, "ignorar", ignorar);
      // Lets the dummy branch in func_77615_a rebuild this kind of pistol through
      // armasDisparables.demeLaPistola.
      util.setInttag(pistola, "tipoDePistola", 7);
   }

   public int func_77619_b() {
      return 1;
   }

   /**
    * Stacks with equal serials do not replay the re-equip animation, so the constant tag changes
    * during reloads and firing leave the held pistol steady.
    */
   public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack,
         boolean slotChanged) {
      int oldStackSN = util.getInttag(oldStack, "numerodeserie");
      int newStackSN = util.getInttag(newStack, "numerodeserie");
      if (oldStackSN == newStackSN) {
         return false;
      }

      return true;

   }

   /**
    * Adds five tooltip lines in this order: the round count, a description of the magazine type, a
    * fixed eject hint, the ammo kind, and the number of entries in the "Inventory" list. Unknown
    * magazine types or ammo kinds leave their line empty.
    */
   @SideOnly(Side.CLIENT)
   public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
      int municion = util.getInttag(pistola, "municion");
      String lore = "municion=" + municion;

      String lore0 = "";
      String lore1 = "press asterix (*) to take out the clip";
      String lore2 = "";
      String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
      String lore4 = "0";
      int tipomunicion = util.getInttag(pistola, "tipomunicion");
      switch (tipomunicion) {
      case 1:
         lore2 = " Standar 9mm parabellum munition";
         break;
      case 2:
         lore2 = "RedStone 9mm parabellum munition";
         break;
      case 3:
         lore2 = "Obsidian 9mm parabellum munition";
         break;
      }

      switch (util.getInttag(pistola, "tipocargador")) {
      case 0:
         lore0 = ("there is no bullet Clip in this gun");
         break;
      case 1:
         lore0 = ("Standar Clip");
         break;
      case 2:
         lore0 = ("large Clip");
         break;
      case 3:
         lore0 = ("rotatory Clip");
         break;
      }

      NBTTagCompound tagCompund = pistola.func_77978_p();
      if (tagCompund != null) {
         // Reads the "Inventory" list of compound tags (type 10). Without a tag compound, lore4
         // keeps its initial "0".
         NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
         lore4 = "subItems=" + nbttaglist.func_74745_c();
      }

      list.add(lore);
      list.add(lore0);
      list.add(lore1);
      list.add(lore2);
      list.add(lore4);

   }

}
