/*
 * Defines a bow item that keeps all of its weapon state in NBT tags, which intialize writes and
 * util reads and writes. When a use ends it replaces itself in the player's slot with the weapon
 * armasDisparables.demeLaPistola returns for "tipoDePistola", and the new stack keeps the same tag
 * compound. func_77626_a reports 1000, and every tick count below is 1000 minus the remaining
 * count. onUsingTick fires one arrow through disparo on tick 3, and func_77615_a spends that arrow
 * and performs the swap. Loading and unloading run as a state machine in the "accion" tag: request
 * flags such as "extraer", which onEntitySwing raises, become sacarMunicion calls inside
 * func_77663_a, and "stapp" resets the state. getModel plays the matching frames from counters in
 * NotificationMercenaria and sends "stapp" to the server through Mercenary.network when an
 * animation ends.
 */
package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.tickHandlerArmas;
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
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Extends ItemBow but reports EnumAction.NONE and a 1000-tick use duration, so all timing is
 * counted by this class's own methods rather than by the bow draw.
 */
public class arcoMercenarioDeMadera_Dummy extends ItemBow {

  /**
   * Registration happens inside the constructor, so building an instance also registers it with
   * GameRegistry under the plain name, while func_77655_b receives the name with "modmercenario_"
   * in front.
   */
  public arcoMercenarioDeMadera_Dummy() {
    String name = "arcoMercenarioDeMadera_Dummy";
    this.func_77655_b( "modmercenario_" + name);
    GameRegistry.registerItem(this, name);
    this.func_77637_a(Mercenary.herramientas);

    func_77627_a(true);

    field_77777_bU = 1;
    func_77656_e(0);
  }
  /**
   * Returns the same fixed string for every stack, without the _Dummy suffix used at registration,
   * so neither metadata nor tags change the result.
   */
  @Override
  public String func_77667_c(ItemStack stack)
  {
    return "arcoMercenarioDeMadera";
  }

  /**
   * Returns true; func_77615_a tests it to decide whether to swap the stack for the weapon chosen
   * by "tipoDePistola".
   */
  boolean esUnDummy(){
    return true;
  }
  // the dummy is not listed in the creative tab
  @Override
  @SideOnly(Side.CLIENT)
  public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
  }

  /**
   * Returns the same stack instance it was given, after the steps below.
   */
  public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

    // Every later method reads tags that only intialize creates. The "inicializado" check keeps
    // intialize from running again, which would reset ammo, accion and the serial number.
    boolean inicializado = util.getBooleantag(pistola, "inicializado");
    if (!inicializado){
      intialize(pistola);
    }

    // Hands the player and stack to util.fantasmaRigthClick, then passes the stack and the 1000
    // from func_77626_a to func_71008_a.
    util.fantasmaRigthClick(playerIn, pistola);
    playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

    return pistola;

  }

  /**
   * Uses the same lazy initialization as func_77659_a and returns false in every case.
   */
  public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
    World worldIn = shootingEntity.func_130014_f_();
    boolean inicializado = util.getBooleantag(pistola, "inicializado");
    if (!inicializado){
      intialize(pistola);
    }
    // When func_70093_af() is true, only the "extraer" request flag is set here. func_77663_a
    // turns it into an unload on its next selected update.
    if (shootingEntity.func_70093_af()) {
      util.setBooleantag(pistola, "extraer", true);
    }
    // util.fantasmaLeftClick runs on every swing, whether or not the flag was set.
    util.fantasmaLeftClick(shootingEntity, pistola);
    return false;
  }

  /**
   * Model path prefix; getModel appends suffixes such as _N00 or _A02 to it.
   */
  static String base = "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono";
  static String soundUnload =  "modmercenario:click";
  static String soundReload =  "modmercenario:click";
  static String soundLReload =  "modmercenario:suspencionderedstoneActivada";
  /**
   * soundLUnload holds the same string as soundLReload.
   */
  static String soundLUnload = soundLReload;
  static String soundDisparo00 = "random.bow";
  static String soundDisparo01 =  "modmercenario:fusilM4A1_vacia";
  static String soundLDisparo00 =  "modmercenario:sierra_encendida";
  static String soundLDisparo01 =  "modmercenario:sierra_cortando";

  /**
   * Length in ticks of one load or unload animation. It is copied into the "limite" and "ciclos"
   * tags when an action starts, and doubled to 40 for the accion 10 wait set in func_77663_a.
   */
  static int limite = 20;
  /**
   * Static accessors give other classes the model prefix and sound names. getTextura and disparo
   * read sounds through them, while disparoIzq reads soundLDisparo00 directly.
   */
  public static String getBaseName(){
    return base;
  }
  public static String getSoundUnload(){
    return soundUnload;
  }
  public static String getSoundReload(){
    return soundReload;
  }
  public static String getSoundLUnload(){
    return soundLUnload;
  }
  public static String getSoundLReload(){
    return soundLReload;
  }
  public static String getSoundDisparo00(){
    return soundDisparo00;
  }
  public static String getSoundDisparo01(){
    return soundDisparo01;
  }
  public static String getSoundLDisparo00(){
    return soundLDisparo00;
  }
  public static String getSoundLDisparo01(){
    return soundLDisparo01;
  }
  /*
  tipo 1 = madera
  tipo 2 = acero
  tipo 3 = redstone
  tipo 4 = obdisiana
  tipo 5 = explosiva
  tipo 6 = con cuerda
   */

  public static Item[] getMunicionesAdmitidas(){
    // Index tipomunicion-1 gives the item for each type listed above, so tipomunicion must stay
    // between 1 and 6 wherever it indexes this array. Items.field_151032_g sits at both index 0
    // and index 5, so a slot holding it matches types 1 and 6. A new array is built on every call.
    Item[] municionesAdmitidas ={
            Items.field_151032_g,
            TaldaTroItems.flechaMercenariaAcero,
            TaldaTroItems.flechaMercenariaRedstone,
            TaldaTroItems.flechaMercenariaObsidiana,
            TaldaTroItems.flechaMercenariaExplosiva,
            Items.field_151032_g};
    return municionesAdmitidas;
  }
  public static  int[] getTiposDeCargadorAdmitidos(){
     // Only magazine type 0 is listed.
     int[] tiposDeCargadorAdmitidos ={0};
    return tiposDeCargadorAdmitidos;
  }

  /**
   * Returns null for any tc.
   */
  public static Item getCargadorAdmitido(int tc){
    return null;
  }
  static int[] getResourcesArraySacar(int a){
    // The argument is ignored. The 22 entries map animation tick to frame: ticks 0-5 give 3, 6-11
    // give 2, 12-17 give 1 and 18-21 give 0, so an unload plays the load frames backwards.
    // getTextura clamps later ticks to the last entry.
    int[] array = {
            3, 3, 3, 3, 3, 3,
            2, 2, 2, 2, 2, 2,
    1, 1, 1,  1, 1, 1,
    0, 0, 0,  0,};
    return array;
  }
  static int[] getResourcesArrayMeter(int a){
    // x moves the frames into the ammo type's decade of getModel's table. The 23 entries give 0
    // for ticks 0-1, 1+x for ticks 2-7, 2+x for ticks 8-16 and 3+x for ticks 17-22. With a = 2 the
    // frames are 21, 22 and 23, which getModel maps to _A01 through _A03.
    int x = a*10;
    int[] array = {
            0, 0, 
            1+x, 1+x, 1+x, 1+x, 1+x, 1+x,
            2+x, 2+x, 2+x, 2+x, 2+x, 2+x,  2+x, 2+x, 2+x,
            3+x, 3+x, 3+x, 3+x, 3+x, 3+x,};
    return array;
  }

  /**
   * Maps an action and an animation tick to a frame number for getModel, playing a sound on one
   * set tick. tick indexes the frame arrays, and accionTick only feeds ciclosAtc in the accion 3
   * branch. Any accion other than 2, 3 and 10 yields frame 0.
   */
  static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {
    int tipocargador = util.getInttag(pistola, "tipocargador");
    int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
    int municionmaxima = util.getInttag(pistola, "municionmaxima");
    int tipomunicion = util.getInttag(pistola, "tipomunicion");
    int municion = util.getInttag(pistola, "municion");

    if (accion == 3){
      // ciclos must be nonzero, because limite / ciclos and accionTick / ciclos both divide by it.
      int limite = util.getInttag(pistola, "limite");
      int ciclos = util.getInttag(pistola, "ciclos");
      int ciclosMax = limite / ciclos;
      int ciclosAtc = accionTick / ciclos;
      int[] resources = getResourcesArrayMeter(tipomunicion);
      // The reload sound plays only on the tick equal to the "limite" tag, and only when
      // NotificationMercenaria.permitirSonido() allows it.
      if (tick == limite){
        if (NotificationMercenaria.permitirSonido()) {
          shootingEntity.func_85030_a(getSoundReload(), 0.6f, 0.6f);
        }
      }
      int resourcesSize = resources.length;
      // Ticks past the end of the array keep the final frame. For example, tick 30 on the 23-entry
      // array returns index 22.
      if (tick < resourcesSize) {
        return resources[tick];
      } else {
        return resources[resourcesSize - 1];
      }
    }
    if (accion == 2){
      // The unload sound plays once, on tick 1, at volume and pitch 1, subject to the same
      // permitirSonido() check.
      if (tick == 1){
        if (NotificationMercenaria.permitirSonido()) {
          shootingEntity.func_85030_a(getSoundUnload(), 1, 1);
        }
      }
      int[] resources = getResourcesArraySacar(0);
      int resourcesSize = resources.length;
      if (tick < resourcesSize) {
        return resources[tick];
      } else {
        return resources[resourcesSize - 1];
      }
    }
    // accion 10 is the wait state. While ammo remains it shows the loaded frame of the current
    // type, 3 + tipomunicion*10 (33 for type 3); with no ammo it shows frame 0.
    if (accion == 10){
      if (municion > 0){
        return 3+ (tipomunicion*10);
      }
      else{

          return 0;

      }

    }
    return 0;
  }

  /**
   * Acts only for the selected stack and only when worldIn.field_72995_K is false. Request flags
   * are honoured only while accion is 0, and an unload is tried before a reload. When the unload
   * succeeds the local accion becomes 2, which skips the reload branch in the same call. A failed
   * move of ammo leads to the accion 10 wait instead.
   */
  public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
    if (isSelected & !worldIn.field_72995_K) {
      boolean enable = util.getBooleantag(pistola, "enable");
      int accion = util.getInttag(pistola, "accion");
      int tipocargador = 0;
      int tipodisparo = 0;
      int municion = 0;
      int municionmaxima = 0;
      boolean stapp = util.getBooleantag(pistola, "stapp");
      if (accion == 0) {
        tipocargador = util.getInttag(pistola, "tipocargador");
        tipodisparo = util.getInttag(pistola, "tipodisparo");
        municion = util.getInttag(pistola, "municion");
        municionmaxima = util.getInttag(pistola, "municionmaxima");
        int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
        boolean extraer = util.getBooleantag(pistola, "extraer");
        boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
        boolean perderTiempo = false;
        // An unload needs ammo in the bow. With municion 0 there is nothing to move, so stapp is
        // set and the flags are cleared further down in this same call.
        if ((accion == 0 & extraer)) {
          if (municion > 0) {
            // sacarMunicion with 2 puts the loaded arrows back into the ghost inventory and writes
            // accion 2 itself when it succeeds. A false result means there was no room for every
            // arrow.
            boolean hayMunicion = sacarMunicion(playerIn, pistola, 2);
            if (hayMunicion) {
              accion = 2;
            } else {
              perderTiempo = true;
            }
          }
          else {
            stapp = true;
          }
        }
        // sacarMunicion with 3 loads only when municion is below 1. A bow that still holds ammo
        // therefore gets false here and falls through to the wait.
        if ((accion == 0 & reemplazar)) {
          boolean hayMunicion = sacarMunicion(playerIn, pistola, 3);
          if (hayMunicion) {
            accion = 3;
          } else {
            perderTiempo = true;
          }
        }
        // Both limite and ciclos become limite*2, which is 40 ticks, so getModel counts one
        // 40-tick cycle before it sends stapp.
        if ((accion == 0 & perderTiempo)) {
          accion = 10;
          util.setInttag(pistola, "accion", accion);
          util.setInttag(pistola, "limite", limite * 2);
          util.setInttag(pistola, "ciclos", (limite * 2));
        }
      }
      // The switch has only a default branch, so once stapp is true any accion is reset to 0 and
      // the stapp, extraer and reemplazar tags are all cleared.
      if (stapp) {
        switch (accion) {
          default: {
            util.setInttag(pistola, "accion", 0);
            util.setBooleantag(pistola, "stapp", false);
            util.setBooleantag(pistola, "extraer", false);
            util.setBooleantag(pistola, "reemplazar", false);
          }
        }
      }
    }
  }

  /*
  accion = 0 = nada
  2 = sacar proyectiles
  3 = meter municion
  10 = perder tiempo
   */
  public static boolean hayMunicion(Entity playerIn, ItemStack pistola00, int accion) {
    // Checks the ghost inventory for admitted arrows without moving any. The first slot holding
    // the current type ends the scan and returns true with no tag changes. Otherwise, the first
    // slot holding any admitted type switches "tipomunicion" to that type and writes accion,
    // ciclos and limite. Example: tipomunicion 2, with type 1 in slot 0 and type 4 in slot 3,
    // switches to type 1.
    boolean funciono = false;
    int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    int  espacioVacioU = -1;
    int espacioVacioP = -1;
    int municionLista = -1;
    int tipomunicionLista = -1;
    Item [] municionesAdmitidas = getMunicionesAdmitidas();

    if (playerIn instanceof EntityLivingBase){
      EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
      // Only living entities are scanned. For any other entity the method returns false and writes
      // no tags.
      ItemStack chestItem =  shootingEntity.func_71124_b(3);
      int inventarioSize = 0;
      // The scan works on the array that util.leerInventarioFromNBT returns for the entity, not on
      // the player's own inventory object.
      ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
      int ghostInventorySize = ghostInventory.length;
      // For players, the last four entries of that array are left out of the scan.
      if (playerIn instanceof EntityPlayer) {
        ghostInventorySize -= 4;
      }
      int startFrom = 0;
      // When chestItem, the stack from func_71124_b(3), reports pockets through
      // armasDisparables.tieneBolsillos, the first six entries are skipped and the scan starts at
      // index 6.
      if (chestItem != null){
        inventarioSize = armasDisparables.tieneBolsillos(chestItem);
        if (inventarioSize > 0){
          startFrom = 6;
        }
      }
      boolean breakTheLoop = false;

      for (int i = startFrom; i < ghostInventorySize; i++) {
        ItemStack ghostItemStack = ghostInventory[i];
        Item ghostItem = null;
        // espacioVacioP ends as the first empty slot and espacioVacioU as the last empty slot
        // scanned.
        if (ghostItemStack == null){
          if (espacioVacioP < 0){
            espacioVacioP = i;
          }
          espacioVacioU = i;
        }else {
          ghostItem = ghostItemStack.func_77973_b();
          // Reads the current type's item at tipomunicion-1, which expects tipomunicion between 1
          // and 6.
          Item mpc = municionesAdmitidas[tipomunicion-1];
          if (mpc != null) {
            if (ghostItem ==mpc){
              funciono = true;
              breakTheLoop = true;
              if (municionLista < 0){
                municionLista = i;
                tipomunicionLista = tipomunicion;
              }
            }
          }
          if (!funciono) {
            // Runs only while no current-type match has been found. It records the first admitted
            // arrow of any type, taking the lowest matching index, so Items.field_151032_g counts
            // as type 1 here rather than type 6.
            for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
              mpc = municionesAdmitidas[pc];
              if (mpc != null) {
                if (ghostItem == mpc) {
                  if (municionLista < 0) {
                    municionLista = i;
                    tipomunicionLista = pc + 1;
                  }
                }
              }
            }
          }
        }
        // Setting i to the size ends the for loop after this pass.
        if (breakTheLoop){
          i = ghostInventorySize;
        }
      }
      // The type switch happens only when the current type was missing and some other admitted
      // type was seen. When nothing matched, "municiondisponible" is set to 0 below.
      if (((!funciono)&(municionLista > -1))){
        util.setInttag(pistola00, "tipomunicion", tipomunicionLista);
        util.setInttag(pistola00, "accion", accion);
        util.setInttag(pistola00, "ciclos", (limite));
        util.setInttag(pistola00, "limite", limite);
        funciono = true;
      }
      if (!funciono){
        util.setInttag(pistola00, "municiondisponible", 0);
      }
    }
    return funciono;
  }

  public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
    // Moves arrows between the bow's "municion" tag and the entity's ghost inventory. accion 2
    // unloads when municion is above 0, and accion 3 loads when municion is below 1; any other
    // combination returns false without changes. On success it writes accion, sets ciclos and
    // limite to 20 and "tipocargador" to 0, and stores the edited array through
    // util.escribirInventarioToNBT.
    boolean funciono = false;
    int tipocargador = util.getInttag(pistola00, "tipocargador");
    if (playerIn instanceof EntityLivingBase){
      EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
      ItemStack chestItem =  shootingEntity.func_71124_b(3);
      int inventarioSize = 0;
      ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
      int ghostInventorySize = ghostInventory.length;
      if (playerIn instanceof EntityPlayer) {
        ghostInventorySize -= 4;
      }
      int startFrom = 0;
      if (chestItem != null){
        inventarioSize = armasDisparables.tieneBolsillos(chestItem);
        if (inventarioSize > 0){
          startFrom = 6;
        }
      }
      int  espacioVacioU = -1;
      int espacioVacioP = -1;
      int municionLista = -1;
      Item [] municionesAdmitidas = getMunicionesAdmitidas();
      // One list of slot indices per ammo type, indexed like municionesAdmitidas. A slot is added
      // to every list whose item matches it, so a stack of Items.field_151032_g lands in both the
      // type 1 and the type 6 lists.
      ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
      ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
      ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
      ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
      ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
      ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();

      boolean breakTheLoop = false;

      for (int i = startFrom; i < ghostInventorySize; i++) {
        ItemStack ghostItemStack = ghostInventory[i];
        Item ghostItem = null;
        if (ghostItemStack == null){
          if (espacioVacioP < 0){
            espacioVacioP = i;
          }
          espacioVacioU = i;
        }else {
          ghostItem = ghostItemStack.func_77973_b();

          for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
            Item mpc = municionesAdmitidas[pc];
            if (mpc != null) {
              if (ghostItem == mpc) {
                  switch (pc) {
                    case 0: {
                      municionListaT1.add(i);
                      break;
                    }
                    case 1: {
                      municionListaT2.add(i);
                      break;
                    }
                    case 2: {
                      municionListaT3.add(i);
                      break;
                    }
                    case 3: {
                      municionListaT4.add(i);
                      break;
                    }
                    case 4: {
                      municionListaT5.add(i);
                      break;
                    }
                    case 5: {
                      municionListaT6.add(i);
                      break;
                    }
                    default: {
                      break;
                    }
                  }
                  if (municionLista < 0) {
                    municionLista = i;
                  }
              }
            }
          }
        }
        if (breakTheLoop){
          i = ghostInventorySize;
        }
      }
      // Per-type arrow totals, counted before any transfer. These are the values later stored as
      // "municiondisponible", so after an unload the tag reports the count that was in the
      // inventory before the arrows came back.
      int stackSize1 = 0;
      int stackSize2 = 0;
      int stackSize3 = 0;
      int stackSize4 = 0;
      int stackSize5 = 0;
      int stackSize6 = 0;
      for (int m =0; m < municionListaT1.size(); m++) {
        stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
      }
      for (int m =0; m < municionListaT2.size(); m++) {
        stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
      }
      for (int m =0; m < municionListaT3.size(); m++) {
        stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
      }
      for (int m =0; m < municionListaT4.size(); m++) {
        stackSize4 += ghostInventory[municionListaT4.get(m)].field_77994_a;
      }
      for (int m =0; m < municionListaT5.size(); m++) {
        stackSize5 += ghostInventory[municionListaT5.get(m)].field_77994_a;
      }
      for (int m =0; m < municionListaT6.size(); m++) {
        stackSize6 += ghostInventory[municionListaT6.get(m)].field_77994_a;
      }
      int municion = util.getInttag(pistola00, "municion");
      int municionmaxima = util.getInttag(pistola00, "municionmaxima");
      int tipomunicion = util.getInttag(pistola00, "tipomunicion");
      int stackSizeX = 0;
      int municionX = municion;
      ItemStack municionStackX = null;
      boolean hayUnCambio = false;

      // Unload. Existing stacks of the current type are first topped up to 64, and any remainder
      // between 1 and 64 goes into the last empty slot as a new stack. Example: 10 arrows and a
      // stack of 60 give a stack of 64 and leave 6 for the empty slot. If arrows still remain
      // after that, hayUnCambio is cleared, so neither the tags nor the inventory are written.
      if (((accion == 2)&(municion > 0 ))){
        // Cases 1 to 6 repeat the same steps on their own slot list and total. A tipomunicion
        // outside 1-6 leaves hayUnCambio false, so nothing is written.
        switch (tipomunicion){
          case 1:{
            if (stackSize1 > 0){
              for (int m =0; m < municionListaT1.size(); m++) {
                municionStackX = (ghostInventory[municionListaT1.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if ((municionX > 0)&(stackSizeX < 64)
                  ) {
                    stackSizeX = stackSizeX + municionX;
                    if (stackSizeX > 64){
                      municionX = (stackSizeX - 64);
                      municionStackX.field_77994_a = 64;
                      ghostInventory[municionListaT1.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                    else{
                      municionX = 0;
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT1.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                  }
                }
              }
            }
            // The bound of 65 keeps the new stack within one full stack of 64.
            if (((municionX > 0)&(municionX < 65))
            ) {
              if (espacioVacioU > -1) {
                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
                municionX = 0;
                hayUnCambio = true;
              }
            }
            // Arrows that found no room make the whole unload count as failed.
            if (municionX > 0) {
              hayUnCambio = false;
            }
            break;
          }
          case 2:{
            if (stackSize2 > 0){
              for (int m =0; m < municionListaT2.size(); m++) {
                municionStackX = (ghostInventory[municionListaT2.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if ((municionX > 0)&(stackSizeX < 64)
                          ) {
                    stackSizeX = stackSizeX + municionX;
                    if (stackSizeX > 64){
                      municionX = (stackSizeX - 64);
                      municionStackX.field_77994_a = 64;
                      ghostInventory[municionListaT2.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                    else{
                      municionX = 0;
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT2.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                  }
                }
              }
            }
            if (((municionX > 0)&(municionX < 65))
                    ) {
              if (espacioVacioU > -1) {
                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
                municionX = 0;
                hayUnCambio = true;
              }
            }
            if (municionX > 0) {
              hayUnCambio = false;
            }
            break;
          }
          case 3:{
            if (stackSize3 > 0){
              for (int m =0; m < municionListaT3.size(); m++) {
                municionStackX = (ghostInventory[municionListaT3.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if ((municionX > 0)&(stackSizeX < 64)
                          ) {
                    stackSizeX = stackSizeX + municionX;
                    if (stackSizeX > 64){
                      municionX = (stackSizeX - 64);
                      municionStackX.field_77994_a = 64;
                      ghostInventory[municionListaT3.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                    else{
                      municionX = 0;
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT3.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                  }
                }
              }
            }
            if (((municionX > 0)&(municionX < 65))
                    ) {
              if (espacioVacioU > -1) {
                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
                municionX = 0;
                hayUnCambio = true;
              }
            }
            if (municionX > 0) {
              hayUnCambio = false;
            }
            break;
          }
          case 4:{
            if (stackSize4 > 0){
              for (int m =0; m < municionListaT4.size(); m++) {
                municionStackX = (ghostInventory[municionListaT4.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if ((municionX > 0)&(stackSizeX < 64)
                          ) {
                    stackSizeX = stackSizeX + municionX;
                    if (stackSizeX > 64){
                      municionX = (stackSizeX - 64);
                      municionStackX.field_77994_a = 64;
                      ghostInventory[municionListaT4.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                    else{
                      municionX = 0;
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT4.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                  }
                }
              }
            }
            if (((municionX > 0)&(municionX < 65))
                    ) {
              if (espacioVacioU > -1) {
                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
                municionX = 0;
                hayUnCambio = true;
              }
            }
            if (municionX > 0) {
              hayUnCambio = false;
            }
            break;
          }
          case 5:{
            if (stackSize5 > 0){
              for (int m =0; m < municionListaT5.size(); m++) {
                municionStackX = (ghostInventory[municionListaT5.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if ((municionX > 0)&(stackSizeX < 64)
                          ) {
                    stackSizeX = stackSizeX + municionX;
                    if (stackSizeX > 64){
                      municionX = (stackSizeX - 64);
                      municionStackX.field_77994_a = 64;
                      ghostInventory[municionListaT5.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                    else{
                      municionX = 0;
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT5.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                  }
                }
              }
            }
            if (((municionX > 0)&(municionX < 65))
                    ) {
              if (espacioVacioU > -1) {
                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
                municionX = 0;
                hayUnCambio = true;
              }
            }
            if (municionX > 0) {
              hayUnCambio = false;
            }
            break;
          }
          case 6:{
            if (stackSize6 > 0){
              for (int m =0; m < municionListaT6.size(); m++) {
                municionStackX = (ghostInventory[municionListaT6.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if ((municionX > 0)&(stackSizeX < 64)
                          ) {
                    stackSizeX = stackSizeX + municionX;
                    if (stackSizeX > 64){
                      municionX = (stackSizeX - 64);
                      municionStackX.field_77994_a = 64;
                      ghostInventory[municionListaT6.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                    else{
                      municionX = 0;
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT6.get(m)] = municionStackX;
                      hayUnCambio = true;
                    }
                  }
                }
              }
            }
            if (((municionX > 0)&(municionX < 65))
                    ) {
              if (espacioVacioU > -1) {
                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
                municionX = 0;
                hayUnCambio = true;
              }
            }
            if (municionX > 0) {
              hayUnCambio = false;
            }
            break;
          }
          default:{
            break;
          }
        }
        // "municion" becomes 0 because every arrow was placed, and accion 2 starts the unload
        // frames in getModel.
        if (hayUnCambio) {
          int m = 0;
          switch (tipomunicion){
            case 1:{m=stackSize1;break;}
            case 2:{m=stackSize2;break;}
            case 3:{m=stackSize3;break;}
            case 4:{m=stackSize4;break;}
            case 5:{m=stackSize5;break;}
            case 6:{m=stackSize6;break;}
            default:{ break;}
          }
          util.setInttag(pistola00, "municiondisponible", m);
          util.setInttag(pistola00, "tipocargador", 0);
          util.setInttag(pistola00, "municion", 0);
          util.setInttag(pistola00, "accion", 2);
          util.setInttag(pistola00, "ciclos", (limite));
          util.setInttag(pistola00, "limite", limite);
          funciono = true;
          util.escribirInventarioToNBT(shootingEntity, ghostInventory);
        }
      }
      // Load, which runs only with an empty bow. If the current type has no arrows, the first type
      // from 1 to 6 that has any is chosen and stored in "tipomunicion". When no type has arrows
      // the old type is stored again, nothing moves, and "municiondisponible" becomes 0.
      if (((accion == 3)&(municion < 1))){
        int municionDisponible = 0;
        switch (tipomunicion){
          case 1:{municionDisponible=stackSize1;break;}
          case 2:{municionDisponible=stackSize2;break;}
          case 3:{municionDisponible=stackSize3;break;}
          case 4:{municionDisponible=stackSize4;break;}
          case 5:{municionDisponible=stackSize5;break;}
          case 6:{municionDisponible=stackSize6;break;}
          default:{ break;}
        }
        if (municionDisponible < 1){
          if (stackSize1 > 0){
            municionDisponible = stackSize1;
            tipomunicion = 1;
          }
          else if (stackSize2 > 0){
            municionDisponible = stackSize2;
            tipomunicion = 2;
          }
          else if (stackSize3 > 0){
            municionDisponible = stackSize3;
            tipomunicion = 3;
          }
          else if (stackSize4 > 0){
            municionDisponible = stackSize4;
            tipomunicion = 4;
          }
          else if (stackSize5 > 0){
            municionDisponible = stackSize5;
            tipomunicion = 5;
          }
          else if (stackSize6 > 0){
            municionDisponible = stackSize6;
            tipomunicion = 6;
          }
          util.setInttag(pistola00, "tipomunicion", tipomunicion);
        }
        // Takes arrows from the chosen type's slots in list order until municion reaches
        // municionmaxima. With the default maximum of 1 and a first stack of 16, municion becomes
        // 1 and the stack drops to 15. A stack of exactly 1 also brings municion to 1, and its
        // slot is set to null. Later slots fail the municion < municionmaxima check and are left
        // untouched.
        if (municionDisponible > 0){
          switch (tipomunicion){
            case 1:{
              for (int m =0; m < municionListaT1.size(); m++) {
                municionStackX = (ghostInventory[municionListaT1.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if (municion < municionmaxima
                          ) {
                    municion = municion + stackSizeX;
                    if (municion > municionmaxima) {
                      municion = municionmaxima;
                      stackSizeX = stackSizeX - municionmaxima;
                    } else {
                      stackSizeX = 0;
                    }
                    if (stackSizeX < 1){
                      ghostInventory[municionListaT1.get(m)] = null;
                    }else {
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT1.get(m)] = municionStackX;
                    }

                    hayUnCambio = true;
                  }
                }
              }
              break;
            }
            case 2:{
              for (int m =0; m < municionListaT2.size(); m++) {
                municionStackX = (ghostInventory[municionListaT2.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if (municion < municionmaxima
                          ) {
                    municion = municion + stackSizeX;
                    if (municion > municionmaxima) {
                      municion = municionmaxima;
                      stackSizeX = stackSizeX - municionmaxima;
                    } else {
                      stackSizeX = 0;
                    }
                    if (stackSizeX < 1){
                      ghostInventory[municionListaT2.get(m)] = null;
                    }else {
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT2.get(m)] = municionStackX;
                    }
                    hayUnCambio = true;
                  }
                }
              }
              break;
            }
            case 3:{
              for (int m =0; m < municionListaT3.size(); m++) {
                municionStackX = (ghostInventory[municionListaT3.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if (municion < municionmaxima
                          ) {
                    municion = municion + stackSizeX;
                    if (municion > municionmaxima) {
                      municion = municionmaxima;
                      stackSizeX = stackSizeX - municionmaxima;
                    } else {
                      stackSizeX = 0;
                    }
                    if (stackSizeX < 1){
                      ghostInventory[municionListaT3.get(m)] = null;
                    }else {
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT3.get(m)] = municionStackX;
                    }
                    hayUnCambio = true;
                  }
                }
              }
              break;
            }
            case 4:{
              for (int m =0; m < municionListaT4.size(); m++) {
                municionStackX = (ghostInventory[municionListaT4.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if (municion < municionmaxima
                          ) {
                    municion = municion + stackSizeX;
                    if (municion > municionmaxima) {
                      municion = municionmaxima;
                      stackSizeX = stackSizeX - municionmaxima;
                    } else {
                      stackSizeX = 0;
                    }
                    if (stackSizeX < 1){
                      ghostInventory[municionListaT4.get(m)] = null;
                    }else {
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT4.get(m)] = municionStackX;
                    }
                    hayUnCambio = true;
                  }
                }
              }
              break;
            }
            case 5:{
              for (int m =0; m < municionListaT5.size(); m++) {
                municionStackX = (ghostInventory[municionListaT5.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if (municion < municionmaxima
                          ) {
                    municion = municion + stackSizeX;
                    if (municion > municionmaxima) {
                      municion = municionmaxima;
                      stackSizeX = stackSizeX - municionmaxima;
                    } else {
                      stackSizeX = 0;
                    }
                    if (stackSizeX < 1){
                      ghostInventory[municionListaT5.get(m)] = null;
                    }else {
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT5.get(m)] = municionStackX;
                    }
                    hayUnCambio = true;
                  }
                }
              }
              break;
            }
            case 6:{
              for (int m =0; m < municionListaT6.size(); m++) {
                municionStackX = (ghostInventory[municionListaT6.get(m)]);
                if (municionStackX != null) {
                  stackSizeX = municionStackX.field_77994_a;
                  if (municion < municionmaxima
                          ) {
                    municion = municion + stackSizeX;
                    if (municion > municionmaxima) {
                      municion = municionmaxima;
                      stackSizeX = stackSizeX - municionmaxima;
                    } else {
                      stackSizeX = 0;
                    }
                    if (stackSizeX < 1){
                      ghostInventory[municionListaT6.get(m)] = null;
                    }else {
                      municionStackX.field_77994_a = stackSizeX;
                      ghostInventory[municionListaT6.get(m)] = municionStackX;
                    }
                    hayUnCambio = true;
                  }
                }
              }
              break;
            }
            default:{ break;}
          }
        }
        // On success, the loaded count goes into "municion" and accion becomes 3, which getModel
        // plays as the reload frames. The edited array is then written back to the entity.
        if (hayUnCambio) {
          int m = 0;
          switch (tipomunicion){
            case 1:{m=stackSize1;break;}
            case 2:{m=stackSize2;break;}
            case 3:{m=stackSize3;break;}
            case 4:{m=stackSize4;break;}
            case 5:{m=stackSize5;break;}
            case 6:{m=stackSize6;break;}
            default:{ break;}
          }
          util.setInttag(pistola00, "municiondisponible", m);
          util.setInttag(pistola00, "tipocargador", 0);
          util.setInttag(pistola00, "municion", municion);
          util.setInttag(pistola00, "accion", 3);
          util.setInttag(pistola00, "ciclos", (limite));
          util.setInttag(pistola00, "limite", limite);
          funciono = true;
          util.escribirInventarioToNBT(shootingEntity, ghostInventory);
        }
        else {
          util.setInttag(pistola00, "municiondisponible", 0);
        }
      }

    }

    return funciono;
  }
  /**
   * Chooses the model every time it is asked, using the stack's tags. It shows a brief loaded
   * frame right after firing, reload frames timed by NotificationMercenaria.getconteo100() for
   * accion 3, and getTextura frames timed by getconteo200() for other actions. A frame number
   * missing from the final switch keeps the vallestamercenaria model created first.
   */
  @Override
  @SideOnly(Side.CLIENT)
  public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
    ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
    // A tick above 999, as when useRemaining is 0, is treated as tick 0.
    int tick = 1000 - useRemaining;
    if (tick > 999){
      tick = 0;
    }
    int texturajson = 0;
    boolean enable = true;
    int tipocargador = util.getInttag(pistola, "tipocargador");
    int tipodisparo = util.getInttag(pistola, "tipodisparo");
    int municion = util.getInttag(pistola, "municion");
    int tipomunicion = util.getInttag(pistola, "tipomunicion");
    int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
    int accion = util.getInttag(pistola, "accion");
    texturajson=0;
    // While the bow is loaded and idle, the first four ticks of use show frame 3 +
    // tipomunicion*10, for example 13 (model _V03) for type 1. Later ticks show frame 0.
    if (((municion > 0)&(accion < 1)))
    {
      switch (tipodisparo) {
        case 0: {
          if (tick < 4){
            texturajson = 3+ (tipomunicion*10);
          }else {
            texturajson = 0;
          }
          break;
        }
        default: {
          break;
        }
      }
    }
    // Reload frames. The shared counter is reset to 0 once it passes 30. Ticks 1-6 give frame 1,
    // ticks 7-12 frame 2, and ticks 13-19 and 21-30 frame 3. Tick 20 keeps frame 0 from the step
    // above, because accion 3 fails that step's accion < 1 test.
    if (accion == 3){
      int tick2 = NotificationMercenaria.getconteo100();
      tick = tick2;
      if (tick > 30) {
        NotificationMercenaria.setconteo100Zero();
        tick = 0;
      }

      switch (tick) {
        case 0: {
          texturajson = 0;
          break;
        }
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6: {
          texturajson = 1;
          break;
        }
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12: {
          texturajson = 2;
          break;
        }
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19: {
          texturajson = 3;
          break;
        }
        case 20: {
          // Tick 20 is where the reload ends, so "stapp" is sent to the server instead of choosing
          // a frame.
          Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
          break;
        }
        default: {
          texturajson = 3;
        }
      }
    }
    // Other actions, such as 2 and 10, take their frame from getTextura. conteo200 is reset to 0
    // when it is negative or past limite+10. conteo101 is its position within one ciclos-long
    // cycle, except that a count equal to ciclos keeps ciclos instead of wrapping to 0. With
    // limite and ciclos at 20, a count of 25 gives conteo101 5, and a count of 20 gives 20.
    if (((accion > 0)&(accion != 3))){
      int limite = util.getInttag(pistola, "limite");
      int ciclos = util.getInttag(pistola, "ciclos");
      int conteo200 = NotificationMercenaria.getconteo200();
      if ((conteo200 <0) ){
        NotificationMercenaria.setconteo200Zero();
        conteo200 = 0;
      }
      if (conteo200 > (limite+10)){
        NotificationMercenaria.setconteo200Zero();
        conteo200 = 0;
      }
      int conteo101 = conteo200 % ciclos;
      if (conteo200 == ciclos){
        conteo101 = conteo200;
      }
      texturajson = getTextura(accion, conteo101, conteo200, pistola, playerIn);

      // stapp is sent on the tick where conteo200 equals limite, for example 40 during the wait
      // that func_77663_a sets up.
      if (conteo200 == limite){
        Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
      }
    }
    // Tens in the frame number pick the ammo type and units pick the animation step. 0 and each
    // multiple of 10 up to 60 give _N00, and 1-3 give _N01 to _N03. 11-13, 21-23, 31-33, 41-43,
    // 51-53 and 61-63 give the V, A, R, O, E and C series; for example, 42 gives base+"_O02".
    switch (texturajson) {
      case 0:
      case 10:
      case 20:
      case 30:
      case 40:
      case 50:
      case 60:  {
        modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");
        break;
      }
      case 1:  {
        modelresourcelocation = new ModelResourceLocation(base+"_N01", "inventory");
        break;
      }
      case 2:  {
        modelresourcelocation = new ModelResourceLocation(base+"_N02", "inventory");
        break;
      }
      case 3:  {
        modelresourcelocation = new ModelResourceLocation(base+"_N03", "inventory");
        break;
      }
      case 11:  {
        modelresourcelocation = new ModelResourceLocation(base+"_V01", "inventory");
        break;
      }
      case 12:  {
        modelresourcelocation = new ModelResourceLocation(base+"_V02", "inventory");
        break;
      }
      case 13:  {
        modelresourcelocation = new ModelResourceLocation(base+"_V03", "inventory");
        break;
      }
      case 21:  {
        modelresourcelocation = new ModelResourceLocation(base+"_A01", "inventory");
        break;
      }
      case 22:  {
        modelresourcelocation = new ModelResourceLocation(base+"_A02", "inventory");
        break;
      }
      case 23:  {
        modelresourcelocation = new ModelResourceLocation(base+"_A03", "inventory");
        break;
      }
      case 31:  {
        modelresourcelocation = new ModelResourceLocation(base+"_R01", "inventory");
        break;
      }
      case 32:  {
        modelresourcelocation = new ModelResourceLocation(base+"_R02", "inventory");
        break;
      }
      case 33:  {
        modelresourcelocation = new ModelResourceLocation(base+"_R03", "inventory");
        break;
      }
      case 41:  {
        modelresourcelocation = new ModelResourceLocation(base+"_O01", "inventory");
        break;
      }
      case 42:  {
        modelresourcelocation = new ModelResourceLocation(base+"_O02", "inventory");
        break;
      }
      case 43:  {
        modelresourcelocation = new ModelResourceLocation(base+"_O03", "inventory");
        break;
      }
      case 51:  {
        modelresourcelocation = new ModelResourceLocation(base+"_E01", "inventory");
        break;
      }
      case 52:  {
        modelresourcelocation = new ModelResourceLocation(base+"_E02", "inventory");
        break;
      }
      case 53:  {
        modelresourcelocation = new ModelResourceLocation(base+"_E03", "inventory");
        break;
      }
      case 61:  {
        modelresourcelocation = new ModelResourceLocation(base+"_C01", "inventory");
        break;
      }
      case 62:  {
        modelresourcelocation = new ModelResourceLocation(base+"_C02", "inventory");
        break;
      }
      case 63:  {
        modelresourcelocation = new ModelResourceLocation(base+"_C03", "inventory");
        break;
      }
      default:
      {
        break;
      }
    }
    return modelresourcelocation;
  }

  /**
   * When worldIn.field_72995_K is false, builds one arrow for the current "tipomunicion" and hands
   * it to the world. The first switch sets base damage per type and enchantment levels adjust it.
   * The second switch picks the arrow entity class, and each class receives damageM, damageI, the
   * affected-entity count and the stack's "ignorar" array.
   */
  public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn) {
    if (!worldIn.field_72995_K) {
      int tipomunicion = util.getInttag(escopeta, "tipomunicion");
      int[] ignorar = util.getIntArraytag(escopeta, "ignorar");



      int spell0 = 0;
      int spell1 = 0;
      int spell2 = 0;
      int spell3 = 0;
      int spell4 = 0;
      int spell5 = 0;
      int R = 0;
      int knockback = 0;
      float velocidad = 0;
      boolean modo = false;
      boolean flame = false;
      boolean poison = false;
      boolean headShoot = false;
      int cantDeEntidadesAfectadas = 1;
      float damageM = 0;
      float damageI = 0;
      float damageE = 0;
      float precision = 8;
      // Type 5 hits up to 3 entities with 20.5 base damage. A type outside 1 to 6 gets 0 damage
      // and 0 affected entities, and the second switch then creates no arrow.
      switch (tipomunicion) {
        case 1: {//madera
          damageM = 7;
          damageI = 0;
          cantDeEntidadesAfectadas = 1;
          break;
        }
        case 2: {//acero
          damageM = 8;
          damageI = 0;
          cantDeEntidadesAfectadas = 1;
          break;
        }
        case 3: {//redstone
          damageM = 9;
          damageI = 0;
          cantDeEntidadesAfectadas = 1;
          break;
        }
        case 4: {//obsidiana
          damageM = 10.5f;
          damageI = 0;
          cantDeEntidadesAfectadas = 1;
          break;
        }
        case 5: {//explosiva
          damageM = 20.5f;
          damageI = 0;
          cantDeEntidadesAfectadas = 3;
          break;
        }
        case 6: {// Cuerda
          damageM = 7;
          damageI = 0;
          cantDeEntidadesAfectadas = 1;
          break;
        }
        default: {
          damageM = 0;
          damageI = 0;
          cantDeEntidadesAfectadas = 0;
        }
      }
      velocidad = 4f;
      if (!worldIn.field_72995_K) {
        spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);//power
        spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);//impacto
        spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);//fuego
        spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);//suerte
        spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);//empuje
        spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);//fuego eterno
        R = (int) ((Math.random() * 20)) + spell3;
        // Each level of spell0 adds 0.5, plus a flat 0.5; for example, level 3 adds 2.
        if (spell0 > 0) {
          damageM = damageM + ((spell0 * 0.5f) + 0.5f);
        }
        if ((spell1 > 0) | (spell4 > 0)) {
          knockback = spell1 + spell4;
        }
        if ((spell2 > 0) | (spell5 > 0)) {
          flame = true;
        }

      }
      // R is drawn again here as 0-19 plus spell4, replacing the earlier value. Only R above 19
      // doubles the damage, so with spell4 at 0 it never doubles, and with spell4 at 1 it doubles
      // in one draw out of 20.
      R = (int) ((Math.random() * 20)) + spell4;
      // Every shot gets a flat +2 before the cap. Example: type 5 with spell0 at 2 gives 20.5 +
      // 1.5 + 2 = 24, and a doubled 48 is capped at 26.1.
      damageM = damageM + 2;
      if (R > 19) {
        damageM = damageM * 2;
      }
      if (damageM > 26.1F) {
        damageM = 26.1F;
      }
        /*
1 = madera
2 = acero
3 = redstone
4 = obsidiana
5 = explosiva
6 = cuerda de enredar
 */


      switch (tipomunicion) {
        case 1: {
          // The spell0 bonus set on the entity here is replaced by the later setDamage(damageM)
          // call, whose value already includes that bonus.
          flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, velocidad, true);
          if (spell0 > 0) {
            entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
          }
          if (spell1 > 0) {
            entityarrow.setKnockbackStrength(spell1);
          }
          if (spell2 > 0) {
            entityarrow.setIsOnFire(true);
          }
          entityarrow.setDamage(damageM);
          entityarrow.setDamageI(damageI);
          entityarrow.setCantDamage(cantDeEntidadesAfectadas);
          entityarrow.setIgnorar(ignorar);
          worldIn.func_72838_d(entityarrow);
          break;
        }
        case 2: {
          flechaMercenariaAcero_entity entityarrow = new flechaMercenariaAcero_entity(worldIn, shooter, velocidad, true);
          if (spell0 > 0) {
            entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
          }
          if (spell1 > 0) {
            entityarrow.setKnockbackStrength(spell1);
          }
          if (spell2 > 0) {
            entityarrow.setIsOnFire(true);
          }
          entityarrow.setDamage(damageM);
          entityarrow.setDamageI(damageI);
          entityarrow.setCantDamage(cantDeEntidadesAfectadas);
          entityarrow.setIgnorar(ignorar);
          worldIn.func_72838_d(entityarrow);
          break;
        }
        case 3: {
          flechaMercenariaRedstone_entity entityarrow = new flechaMercenariaRedstone_entity(worldIn, shooter, velocidad, true);
          if (spell0 > 0) {
            entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
          }
          if (spell1 > 0) {
            entityarrow.setKnockbackStrength(spell1);
          }
          if (spell2 > 0) {
            entityarrow.setIsOnFire(true);
          }
          entityarrow.setDamage(damageM);
          entityarrow.setDamageI(damageI);
          entityarrow.setCantDamage(cantDeEntidadesAfectadas);
          entityarrow.setIgnorar(ignorar);
          worldIn.func_72838_d(entityarrow);
          break;
        }
        case 4: {
          flechaMercenariaObsidiana_entity entityarrow = new flechaMercenariaObsidiana_entity(worldIn, shooter, velocidad, true);
          if (spell0 > 0) {
            entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
          }
          if (spell1 > 0) {
            entityarrow.setKnockbackStrength(spell1);
          }
          if (spell2 > 0) {
            entityarrow.setIsOnFire(true);
          }
          entityarrow.setDamage(damageM);
          entityarrow.setDamageI(damageI);
          entityarrow.setCantDamage(cantDeEntidadesAfectadas);
          entityarrow.setIgnorar(ignorar);
          worldIn.func_72838_d(entityarrow);
          break;
        }
        case 5: {
          flechaMercenariaExplosiva_entity entityarrow = new flechaMercenariaExplosiva_entity(worldIn, shooter, velocidad, true);
          if (spell0 > 0) {
            entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
          }
          if (spell1 > 0) {
            entityarrow.setKnockbackStrength(spell1);
          }
          if (spell2 > 0) {
            entityarrow.setIsOnFire(true);
          }
          entityarrow.setDamage(damageM);
          entityarrow.setDamageI(damageI);
          entityarrow.setCantDamage(cantDeEntidadesAfectadas);
          entityarrow.setIgnorar(ignorar);
          worldIn.func_72838_d(entityarrow);
          break;
        }
        case 6: {
          // Type 6 uses the same entity class as type 1, with type 6's values.
          flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, velocidad, true);
          if (spell0 > 0) {
            entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
          }
          if (spell1 > 0) {
            entityarrow.setKnockbackStrength(spell1);
          }
          if (spell2 > 0) {
            entityarrow.setIsOnFire(true);
          }
          entityarrow.setDamage(damageM);
          entityarrow.setDamageI(damageI);
          entityarrow.setCantDamage(cantDeEntidadesAfectadas);
          entityarrow.setIgnorar(ignorar);
          worldIn.func_72838_d(entityarrow);
          break;
        }
        default: {
          break;
        }
      }
    } 
    // Sits outside the field_72995_K check, so the shot sound plays on both sides and for any
    // type. With nextFloat() between 0 and 1, the pitch 1 / (r*0.4 + 1.2) + 0.5 lies between about
    // 1.13 and 1.33.
    worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0f, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
  }

  /**
   * Deals a small repeated hit to the first entity that util.getAquienLeEstoyApuntando returns for
   * the arguments 2 and 3, and returns whether such a hit happened. Each call deals 0.25 through
   * func_70097_a, using a source from DamageSource.func_76358_a, then sets health through
   * func_70606_j to the func_110143_aJ value minus another 0.25. A target whose health was under
   * 20.1 also gets func_70110_aj called and field_70159_w, field_70181_x and field_70179_y set to
   * 0.
   */
  public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
    boolean cortando = false;
    boolean scortando = util.getBooleantag(pistola, "cortando");
    float targethealt = 0;
    float targetMaxhealt = 0;
    ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
    EntityLivingBase target = null;
    if(entidades.size() > 0) {
      if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
        cortando = true;
        target = (EntityLivingBase) entidades.get(0);
        targethealt = target.func_110143_aJ();
        targetMaxhealt = target.func_110138_aP();
        float damageM = 0.25f, damageI = 0.25f;
        DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
        target.func_70097_a(damagesourceX, damageM);
        target.func_70606_j(target.func_110143_aJ() - damageI);
        target.field_70172_ad = 0;
        if (targethealt < 20.1){

          target.func_70110_aj();
          target.field_70159_w = 0.0;
          target.field_70181_x = 0.0;
          target.field_70179_y = 0.0;
        }
      }
    }

    // Sound and state updates happen only on render ticks divisible by 5. The "cortando" tag
    // changes only when the hit state differs from it. Each change writes a one-entry
    // "resourcesArray": 12 + tipocargador*20 when a hit starts and 11 + tipocargador*20 when it
    // stops, for example 52 and 51 for tipocargador 2.
    if (tickHandlerArmas.getRenderTick() % 5 == 0) {
      if (cortando){
        worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8f, 0.8f);
        if (!scortando){
          int tipocargador = util.getInttag(pistola, "tipocargador");
          int[] array = {12+ (tipocargador*20)};
          util.setIntArraytag(pistola, "resourcesArray", array);
          util.setBooleantag(pistola, "cortando", true);
        }
      }
      else {
        worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4f, 0.4f);
        if (scortando){
          int tipocargador = util.getInttag(pistola, "tipocargador");
          int[] array = {11+ (tipocargador*20)};
          util.setIntArraytag(pistola, "resourcesArray", array);
          util.setBooleantag(pistola, "cortando", false);
        }
      }
    }
    return cortando;
  }

  /**
   * Fires once per use: with ammo, accion below 1 and tipodisparo 0, disparo runs on tick 3, where
   * tick is 1000 minus count.
   */
  public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
    World worldIn = playerIn.func_130014_f_();

    int tick = 1000 - count;
    int ciclo = 8;

    int municion = util.getInttag(pistola, "municion");
    int tipodisparo = util.getInttag(pistola, "tipodisparo");
    boolean enable = util.getBooleantag(pistola, "enable");
    int accion = util.getInttag(pistola, "accion");
    if (accion>2){
      enable = false;
    }
    if (((municion > 0)&(accion < 1)))
    {
      switch (tipodisparo) {
        case 0: {
          if (tick == 3) {
            disparo(pistola, playerIn, worldIn);
          }
          break;
        }
        default: {
          break;
        }
      }
    }
    else {
      // Without ammo, or while an action runs, playerIn.func_71034_by() is called on each use tick
      // instead of firing.
      playerIn.func_71034_by();
    }
  }

  /**
   * Receives the remaining count when a use ends and does nothing while worldIn.field_72995_K is
   * true. util.fantasmaRigthClick runs before the "enable" check, so it runs even for a disabled
   * stack.
   */
  public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
    int tick = 1000 - timeLeft;
    int ciclo = 8;
    if (!worldIn.field_72995_K) {
      int municion = util.getInttag(pistola, "municion");
      int tipocargador = util.getInttag(pistola, "tipocargador");
      int tipodisparo = util.getInttag(pistola, "tipodisparo");

      util.fantasmaRigthClick(playerIn, pistola);

      boolean enable = util.getBooleantag(pistola, "enable");

      if (!enable) {
        return;
      }
      // the dummy swaps itself for the real weapon, keeping its NBT
      if (esUnDummy() & playerIn instanceof EntityPlayer) {
        // tick > 3 matches onUsingTick, which fires on tick 3, so only a use that reached the shot
        // spends an arrow. An accion of 2 or more leaves the count unchanged.
        if ((municion > 0) & (tipodisparo == 0) & (tick > 3) & (util.getInttag(pistola, "accion") < 2)) util.setInttag(pistola, "municion", municion - 1);
        NBTTagCompound p00Compound = pistola.func_77978_p();
        int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
        int metadata = util.getInttag(pistola, "metadata");
        ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
        pistola01.func_77982_d(p00Compound);
        // The replacement stack is written into the slot whose index field_70461_c holds, carrying
        // the tag compound and the "metadata" value that intialize stored.
        int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
        ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
        return;
      }

      // Steps from here apply only when the swap above does not return. An accion above 1 blocks
      // firing, an arrow is spent when the use passed tick 3, and any shot or empty bow raises
      // "reemplazar" so that func_77663_a reloads on its next selected update.
      int accion = util.getInttag(pistola, "accion");
      if (accion > 1) {
        enable = false;
      }
      boolean fap = false;
      if (enable) {
        if (municion > 0) {

          switch (tipodisparo) {
            case 0: {//municion
              if (tick > 3) {
                municion--;
                fap = true;
              }
              break;
            }
            default: {
              break;
            }
          }
          if (municion < 0) {
            municion = 0;
          }
          util.setInttag(pistola, "municion", municion);
          // After a shot the accion tag is forced back to 0.
          util.setInttag(pistola, "accion", 0);
        } else {
          fap = true;
        }
        if (fap) {
          util.setBooleantag(pistola, "reemplazar", true);
          util.setInttag(pistola, "ciclos", limite);
          util.setInttag(pistola, "limite", limite);
        }
      }
      // With municion at most 1 and an enchantment level above 0 read from
      // Enchantment.field_77342_w, the bow is refilled to "municionmaxima" without using inventory
      // arrows.
      if (((municion <= 1) &(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)))
      {
        int municionmaxima = util.getInttag(pistola, "municionmaxima");
        municion = municionmaxima;
        util.setInttag(pistola, "municion", municionmaxima);
      }
      // A stack that was disabled here by an accion above 1 is re-enabled for the next use.
      if (!enable) {
        util.setBooleantag(pistola, "enable", true);
      }
    }
  }
  /**
   * When func_146028_b finds TaldaTroItems.suspensionderedstoneActivada, this passes it to
   * func_146026_a, adds one Items.field_151069_bo and sets "lmunicion" to 256, then returns true.
   * It returns false without changes otherwise.
   */
  public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola){
    Item suspension = TaldaTroItems.suspensionderedstoneActivada;
    if (playerIn.field_71071_by.func_146028_b(suspension)) {
      playerIn.field_71071_by.func_146026_a(suspension);
      playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
      util.setInttag(pistola, "lmunicion", 256);

      return true;
    }
    return false;
  }

  /**
   * Sets "enable" when worldIn.field_72995_K is false, and returns the same stack it was given.
   */
  public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
    if (!worldIn.field_72995_K) {
      util.setBooleantag(pistola, "enable", true);
    }
    return pistola;
  }

  @Override
  public int func_77626_a(ItemStack pistola) {
    // This 1000 is the base that getModel, onUsingTick and func_77615_a subtract the remaining
    // count from.
    return 1000;
  }

  @Override
  public EnumAction func_77661_b(ItemStack pistola) {
    return EnumAction.NONE;
  }

  @Override
  public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
    // Rewrites every default tag, including a new serial number and zero ammo.
    intialize(pistola);
  }

  /**
   * Writes the full default tag set. Metadata 1-5, 6-10 and 11-15 choose capacity and magazine
   * tier 4/1, 8/2 and 12/3, and the position inside each group picks the ammo type. Positions
   * 5/10/15 pick type 1 or 2 at random. The primary maximum is always 1, and "tipoDePistola" 19
   * chooses the weapon the dummy turns into.
   */
  public static void intialize(ItemStack pistola){

    // Metadata 0, or any value above 15, gives 0 for both mm and tc.
    int mm = 0;
    int tc = 0;
    switch (pistola.func_77960_j()) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5: {
        mm = 4;
        tc = 1;
        break;
      }
      case 6:
      case 7:
      case 8:
      case 9:
      case 10: {
        mm = 8;
        tc = 2;
        break;
      }
      case 11:
      case 12:
      case 13:
      case 14:
      case 15: {
        mm = 12;
        tc = 3;
        break;
      }
      default: {
        mm = 0;
        tc = 0;
        break;
      }
    }
    int m = 0;
    int tm = 0;
    // Example: metadata 8 gives mm 8, tc 2 and tm 2. Metadata outside 1 to 15 leaves tm at 0.
    switch (pistola.func_77960_j()) {
      case 1:
      case 6:
      case 11: {
        m = 0;
        tm = 1;
        break;
      }
      case 2:
      case 7:
      case 12: {
        m = mm;
        tm = 1;
        break;
      }
      case 3:
      case 8:
      case 13: {
        m = mm;
        tm = 2;
        break;
      }
      case 4:
      case 9:
      case 14: {
        m = mm;
        tm = 3;
        break;
      }
      case 5:
      case 10:
      case 15: {
        // Math.random() gives m from 0 to mm-1 and tm of 1 or 2, drawn anew each time intialize
        // runs.
        m = (int) (Math.random() * mm);
        tm = (int) (Math.random() * 2) + 1;
        break;
      }
      default: {
        m = 0;
        break;
      }
    }
    util.setInttag(pistola, "municiondisponible", 0);
    util.setInttag(pistola, "municion", 0);
    util.setInttag(pistola, "municionmaxima", 1);
    util.setInttag(pistola, "tipomunicion", tm);
    util.setInttag(pistola, "tipomunicionmin", 1);
    util.setInttag(pistola, "tipomunicionmax", 6);
    util.setInttag(pistola, "tipocargador", tc);
    util.setInttag(pistola, "tipocargadormin", 0);
    util.setInttag(pistola, "tipocargadormax", 3);
    util.setInttag(pistola, "tipocargadorAntes", 0);
    util.setInttag(pistola, "tipodisparo", 0);
    util.setInttag(pistola, "tipodisparomin", 0);
    util.setInttag(pistola, "tipodisparomax", 0);
    util.setInttag(pistola, "lmuniciondisponible", 0);
    util.setInttag(pistola, "lmunicion", 0);
    // The l-prefixed tags form a second ammo set: its maximum is mm from the metadata group, its
    // type matches tm, and its fire mode is 2. lrecargar sets its "lmunicion" to 256.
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
    // A new serial from util.getSerialAlHazar is drawn on every call.
    util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
    // func_77615_a reads this value back to give the replacement weapon the same metadata.
    util.setInttag(pistola, "metadata", pistola.func_77960_j());
    util.setInttag(pistola, "accion", 0);
    // 20 matches the static limite that is used when actions start.
    util.setInttag(pistola, "limite", 20);
    util.setInttag(pistola, "ciclos", 20);
    util.setBooleantag(pistola, "enable", true);
    util.setBooleantag(pistola, "stapp", false);
    util.setBooleantag(pistola, "extraer", false);
    util.setBooleantag(pistola, "reemplazar", false);
    util.setBooleantag(pistola, "inicializado", true);
    util.setBooleantag(pistola, "autoRefill", false);
    util.setBooleantag(pistola, "cortando", false);
    // resourcesArray and cortando hold the state that disparoIzq updates.
    int[] array = {0};
    util.setIntArraytag(pistola, "resourcesArray", array);
    // ignorar is passed unchanged to every arrow that disparo creates.
    int[] i = {-2};
    util.setIntArraytag(pistola, "ignorar", i);
    util.setInttag(pistola, "tipoDePistola", 19);
  }
  /**
   * Return the enchantability factor of the item, most of the time is based on material.
   */
  public int func_77619_b()
  {
    return 1;
  }


  /**
   * Adds four tooltip lines in order: the "municion" count, the arrow type named for
   * "tipomunicion" (with a fallback text outside 1 to 6), the unload key hint, and the raw
   * "accion" value.
   */
  @Override
  @SideOnly(Side.CLIENT)
  public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean advanced) {

    int municion = util.getInttag(arco, "municion");
    String lore = "municion=" + municion;
    String lore0 = "";
    String lore1 = "Press Asterix[*]key to unload";


    switch (util.getInttag(arco, "tipomunicion")) {
      case 1: {
        lore0 = "flechas=punta de madera";
        break;
      }
      case 2: {
        lore0 = "flechas=punta de Acero";
        break;
      }
      case 3: {
        lore0 = "flechas=punta de Redstone";
        break;
      }
      case 4: {
        lore0 = "flechas=punta de Obsidiana";
        break;
      }
      case 5: {
        lore0 = "flechas=punta Explosiva";
        break;
      }
      case 6: {
        lore0 = "flechas=flechas con Cuerda";
        break;
      }
      default: {
        lore0 = "flechas=No hay flechas";
      }
    }
    if (lore != "") {
      list.add(lore);
      list.add(lore0);
      list.add(lore1);
      list.add("accion=" + util.getInttag(arco, "accion"));
    }
  }

}
