/*
 * Registers a Forge mod's content and keeps its user options in static fields. FML calls preInit,
 * init and postInit in that order. preInit loads the configuration into the option fields, opens a
 * network channel, and registers the GUI handler, the event handlers, items, blocks, recipes and
 * entities. init then reads those option fields to choose which mobs get natural spawns, and
 * registers tile entities, ore dictionary names, a world generator and chest loot. The static
 * getters expose the options to the rest of the mod, and setX, setPpx and setPpy store a value and
 * save it through setConfigValues.
 */
package taldatro;

import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.aldeanos.aldeanaMercenaria;
import taldatro.entidades.aldeanos.aldeanoMercader;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.aldeanos.aldeanoNinoRata;
import taldatro.entidades.explosivas.agujero_entity;
import taldatro.entidades.explosivas.c4_entity;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.entidades.hostiles.zombiaMercenaria;
import taldatro.entidades.hostiles.zombiaMercenariaE;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.entidades.hostiles.zombieMercenarioE;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.guiHandlers;
import taldatro.items.TaldaTroItems;
import taldatro.items.arcos.flechaMercenariaAcero_entity;
import taldatro.items.arcos.flechaMercenariaExplosiva_entity;
import taldatro.items.arcos.flechaMercenariaObsidiana_entity;
import taldatro.items.arcos.flechaMercenariaRedstone_entity;
import taldatro.items.arcos.flechaMercenariaVainilla_entity;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.balas.balaRedClub_entity;
import taldatro.items.armasdefuego.balas.perdigon_entity;
import taldatro.items.armasdefuego.granadas.fragmento_entity;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
import taldatro.items.armasdefuego.tickHandlerArmas;
import taldatro.mundo.TutorialWorldGenerator;
import taldatro.tileentity.ModTileEntity;
import taldatro.tileentity.simpleTileEntity;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The mod class FML loads. The version range "[1.8]" accepts exactly 1.8. The four static
 * CreativeTabs below are built when the class loads, before any of the event handlers run.
 */
@Mod(modid = Mercenary.MODID, version = Mercenary.VERSION, acceptedMinecraftVersions = "[1.8]")
public class Mercenary {
	public static final String	MODID = "modmercenario";
    public static final String	VERSION = "1.8";

    /**
     * Stays null until preInit creates the channel, so nothing may send messages before that.
     */
    public static SimpleNetworkWrapper			network;
    /**
     * These initial values only act as defaults written into a config file that lacks the key.
     * After preInit each field holds the value read from the file.
     */
    private static boolean	autoreload=true,
    						exclamacion=false,
    						AkCreeper=true,
    						zombieR=true,
    						zombie=true ,
    						zombieCanShoot =false,
    						cambio=true,
    						niñoRata=true,
    						guiOn=true;
    /**
     * GUI size and X and Y position offsets, per the config descriptions below, with defaults 30,
     * 0 and 0.
     */
    private static int x=30,
    				   ppx=0,
    				   ppy=0;

    /**
     * Not stored in the config file. setCasa00 keeps the caller's array itself, so getCasa00
     * returns that same array.
     */
    private static int[] casa00=new int[]{0};
    /**
     * Null until preInit assigns it, so getConfigFile and every saving setter depend on preInit
     * having run.
     */
    private static Configuration configFile;
    private static Configuration emptyConfigFile;

    @SidedProxy(clientSide = "taldatro.ClientProxy", serverSide = "taldatro.CommonProxy")
    public static CommonProxy proxy;

    @Mod.Instance(value = "modmercenario")
    public static Mercenary instance;  

    
    /**
     * Syncs the static option fields with the config file and saves it. Only exclamacion, x, ppx
     * and ppy are pushed from the fields into the file, and only when actualizar is true. Every
     * boolean option and the three ints x, ppx and ppy are then read back from the file into
     * their fields, so a setter after a new load keeps the other saved values. Each get() passes
     * the current field as the default, so a missing key is created with that value. configFile
     * must already be loaded (preInit does this); before that, any setter that calls this method
     * fails on a null configFile.
     */
    public static void setConfigValues(boolean actualizar){   	
    	Property cfg_AutoReload= configFile.get("Guns","autoreload Activated", autoreload,   	
    			"Autorecarga de Magazines,\nSolo funciona si hay otro cargador \ncompatible Disponible en el inventario");
    	
    	Property cfg_Exclamacion=configFile.get("mobs","Exclamaciones", exclamacion ,
    			"Signo de exclamacion cunado te ve uno de mis mobs");

    	
    	Property cfg_AkCreeper=configFile.get("mobs","ak47 whith Creeper",AkCreeper,
    			"Quieres creeper's con ak47's vagando por hay");
    	
    	Property cfg_zombie=configFile.get("mobs","Zombies variados",zombie,
    			"habran mas Zombies diferentes en el juego");
    	
    	Property cfg_zombieR=configFile.get("mobs","enhanced Zombies",zombieR,
    			"uno de cada 20 sera un Zombie mejorado");
    	Property cfg_zombieCanShoot=configFile.get("mobs","Villager Zombie can use fire guns",zombieCanShoot,
    			"Los zombies Aldeanos con armas o arcos Pueden usarlos");
    	
    	Property cfg_cambio=configFile.get("Villagers","return Change",cambio,
    			"Merchants try to give you change from buying in the higther posible denomination of emerald ");
    	Property cfg_niñoRata=configFile.get("Villagers","Niños Rata",niñoRata,
    			"There shall be whith change the existence of the infamous niño Rata");
    	
    	Property cfg_guiOn=configFile.get("Gui","Gui Enable",guiOn,
    			"puedes Deshabilitar la gui si es que te da problemas");
    	Property cfg_guiSize=configFile.get("Gui","Gui Size",x,
    			"Tamaño de la gui");
    	Property cfg_guiX=configFile.get("Gui","Gui pos X",ppx,
    			"corrige la posicion de la gui");
    	Property cfg_guiY=configFile.get("Gui","Gui pos Y",ppy,
    			"");
    	
    	// The write-back must come before the reads below. Otherwise the reads would restore the
    	// old exclamacion, x, ppx and ppy from the file and undo their setters.
    	if(actualizar){
    		cfg_Exclamacion.set(exclamacion);
    		cfg_guiSize.set(x);
    		cfg_guiX.set(ppx);
    		cfg_guiY.set(ppy);
    	}
    	
    	AkCreeper=cfg_AkCreeper.getBoolean();
    	guiOn=cfg_guiOn.getBoolean();
    	autoreload=cfg_AutoReload.getBoolean();
    	zombieR=cfg_zombieR.getBoolean();
    	zombie=cfg_zombie.getBoolean();
    	zombieCanShoot=cfg_zombieCanShoot.getBoolean();
    	cambio=cfg_cambio.getBoolean();
    	niñoRata=cfg_niñoRata.getBoolean();
    	exclamacion=cfg_Exclamacion.getBoolean();
    	x=cfg_guiSize.getInt();
    	ppx=cfg_guiX.getInt();
    	ppy=cfg_guiY.getInt();
    	configFile.save();
    }

    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
    	    	
    	// Uses the per-mod config file path that FML suggests, and loads it before any option is
    	// read.
    	configFile= new Configuration(event.getSuggestedConfigurationFile());    	
    	configFile.load();
    	// false means nothing is written to the file first: every field takes the saved value, or
    	// creates the key with the field default.
    	setConfigValues(false);
    	// One message type on discriminator 0. Side.SERVER makes the handler run where the message
    	// is received, so clients send it and the server handles it.
    	network = NetworkRegistry.INSTANCE.newSimpleChannel("canalM00");
    	network.registerMessage(mensajeMercenarioalServidor.Handler0.class, mensajeMercenarioalServidor.class, 0, Side.SERVER);
    	    	
    	// instance is injected by @Mod.Instance before this event fires, so it is non-null here.
    	NetworkRegistry.INSTANCE.registerGuiHandler(instance, new guiHandlers());
    	
    	// Its TickEvent and PlayerLoggedInEvent handlers are posted on the FML bus, the entity
    	// events on MinecraftForge.EVENT_BUS, so it goes on both.
    	tickHandlerArmas ticks = new tickHandlerArmas();
    	MinecraftForge.EVENT_BUS.register(ticks);
    	FMLCommonHandler.instance().bus().register(ticks);
    	
        // init reads TaldaTroItems fields for ore dictionary names and chest loot, so the items
        // must be created here in preInit, which FML runs first.
        TaldaTroItems.init();
        TaldaTroBlocks.init();
        TaldaTroRecipes.init();
        proxy.preInit();
        // Entity ids only need to be unique within this mod. The list skips 16, 19 to 22 and 26,
        // so a new entity can take one of those or an id above 33.
        registroSimple(fantasmaMercenario.class, "fantasmaMercenario", 1);               
        registroSimpleBala(perdigon_entity.class, "perdigon_entity", 2);
        registroSimpleExplosivos(agujero_entity.class, "agujero_entity", 3);
        registroSimpleExplosivos(c4_entity.class, "c4_entity", 4);
        registroSimpleBala(bala9mm_entity.class, "bala9mm_entity", 5);
        registroSimpleBala(bala5728mm_entity.class, "bala5728mm_entity", 6);
        registroSimpleBala(bala45acp_entity.class, "bala45acp_entity", 7);
        registroSimpleBala(balaRedClub_entity.class, "balaRedClub_entity", 8); 
        registroSimpleBala(bala55645mm_entity.class, "bala55645mm_entity", 9); 
        registroSimpleBala(bala76239mm_entity.class, "bala76239mm_entity", 10);
        registroSimpleBala(flechaMercenariaVainilla_entity.class, "flechaMercenariaVainilla_entity", 11);
        registroSimpleBala(flechaMercenariaAcero_entity.class, "flechaMercenariaAcero_entity", 12);
        registroSimpleBala(flechaMercenariaRedstone_entity.class, "flechaMercenariaRedstone_entity", 13);
        registroSimpleBala(flechaMercenariaObsidiana_entity.class, "flechaMercenariaObsidiana_entity", 14);
        registroSimpleBala(flechaMercenariaExplosiva_entity.class, "flechaMercenariaExplosiva_entity", 15);
        registroSimpleBala(granadaMercenariaExplosiva_entity.class, "granadaMercenariaExplosiva_entity", 17);
        registroSimpleBala(fragmento_entity.class, "fragmento_entity", 18);
        registroSimple(aldeanoMercenario.class, "aldeanoMercenario", 23);
        registroSimple(aldeanaMercenaria.class, "aldeanaMercenaria", 24);
        registroSimple(aldeanoNinoRata.class, "aldeanoNiñoRata", 25);
        registroSimple(aldeanoMercader.class, "aldeanoMercader", 27);
        registroSimple(zombieMercenario.class, "zombieMercenario", 28);
        registroSimple(zombiaMercenaria.class, "zombiaMercenaria", 29);
        registroSimple(zombieMercenarioE.class, "zombieMercenarioE", 30);
        registroSimple(zombiaMercenariaE.class, "zombiaMercenariaE", 31);
        registroSimple(akCreeper.class, "akCreeper", 32);
        registroSimple(akCreeperDesert.class, "akCreeperDesert", 33);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
        proxy.registerTileEntities();
        // Every non-null entry of the array from func_150565_n. It is both the source for the two
        // name filters below and the spawn list for the zombies and aldeanoNinoRata.
        BiomeGenBase[] allBiomes = FluentIterable.from(Arrays.asList(BiomeGenBase.func_150565_n()))
        		  .filter(Predicates.notNull()).toArray(BiomeGenBase.class);
        ArrayList<BiomeGenBase> lista=new ArrayList<BiomeGenBase>();
        BiomeGenBase btemp=null;
        String bname="";
        int cant=0;
        for(int b=0;b<allBiomes.length;b++){
        	btemp=allBiomes[b];
        	bname=btemp.field_76791_y;
        	// The match is a case-insensitive substring test on bname, so any bname whose
        	// lowercase form holds "deser" goes into desiertos. If none match, desiertos is empty
        	// and akCreeperDesert gets no natural spawns.
        	if(bname.toLowerCase().contains("deser")){
        		lista.add(btemp);
        		cant++;
        	}
        }
        BiomeGenBase[] desiertos=lista.toArray(new BiomeGenBase[lista.size()]);
        lista=new ArrayList<BiomeGenBase>();
        btemp=null;
        bname="";
        cant=0;
        for(int b=0;b<allBiomes.length;b++){
        	btemp=allBiomes[b];
        	bname=btemp.field_76791_y;
        	// The else-if adds a biome once even when bname contains both "fores" and "jungle";
        	// for example "Forest" lowercases to "forest" and matches the first test.
        	if(bname.toLowerCase().contains("fores")){
        		lista.add(btemp);
        		cant++;
        	}else if(bname.toLowerCase().contains("jungle")){
        		lista.add(btemp);
        		cant++;
        	}
        }
        BiomeGenBase[] boju=lista.toArray(new BiomeGenBase[lista.size()]);
        
        for(int d=0;d<boju.length;d++){
        }       
        // The addSpawn arguments are weight, minimum group and maximum group. Each creeper type
        // spawns in groups of 1 to 5, at weight 100, only in the biomes its filter picked.
        if(AkCreeper){
        	EntityRegistry.addSpawn(akCreeperDesert.class, 100, 1, 5, EnumCreatureType.MONSTER,desiertos);
        	EntityRegistry.addSpawn(akCreeper.class, 100, 1, 5, EnumCreatureType.MONSTER,boju);
        }
        if(zombie){
        	EntityRegistry.addSpawn(zombieMercenario.class, 100, 4, 4, EnumCreatureType.MONSTER,allBiomes);
        	EntityRegistry.addSpawn(zombiaMercenaria.class, 100, 4, 4, EnumCreatureType.MONSTER,allBiomes);
        }
        // Weight 20 against the plain zombies' 100 in the same biomes. With both options on, each
        // enhanced type is picked a fifth as often as its plain counterpart, always in groups of
        // exactly 4.
        if(zombieR){
        	EntityRegistry.addSpawn(zombieMercenarioE.class, 20, 4, 4, EnumCreatureType.MONSTER,allBiomes);
        	EntityRegistry.addSpawn(zombiaMercenariaE.class, 20, 4, 4, EnumCreatureType.MONSTER,allBiomes);
        }
        // Registered as CREATURE rather than MONSTER, so it joins the passive spawn pool in groups
        // of 3 to 9 at weight 40.
        if(niñoRata){
        	EntityRegistry.addSpawn(aldeanoNinoRata.class, 40, 3, 9, EnumCreatureType.CREATURE,allBiomes);
        }
    
        GameRegistry.registerTileEntity(ModTileEntity.class, "tile_entity_Mercenaria");
        GameRegistry.registerTileEntity(simpleTileEntity.class, "tile_entity_SimpleYMercenaria");
        proxy.registerRenderers();
              
       
        // Shared ore dictionary names let recipes that ask for these names accept the mod's items
        // as well.
        OreDictionary.registerOre("ingotSteel", new ItemStack(TaldaTroItems.aceroMercenario));  
        OreDictionary.registerOre("ingotRedstone", new ItemStack(TaldaTroItems.redstoneMercenaria));
        OreDictionary.registerOre("ingotObsidian", new ItemStack(TaldaTroItems.obsidianaMercenaria));
        OreDictionary.registerOre("ingotBedrock", new ItemStack(TaldaTroItems.nokiaMercenaria));
        OreDictionary.registerOre("ingotCoal", new ItemStack(TaldaTroItems.carbonoMercenario));
        OreDictionary.registerOre("barCoal", new ItemStack(TaldaTroItems.inertebarradeCarbon));
        OreDictionary.registerOre("barSteel", new ItemStack(TaldaTroItems.barradeAcero));
        OreDictionary.registerOre("barIron", new ItemStack(TaldaTroItems.barradeHierro));
        
        // The second argument is the generator's ordering weight, which decides when it runs
        // relative to other registered world generators.
        GameRegistry.registerWorldGenerator(new TutorialWorldGenerator(),0);
        
        // The arguments are stack, minimum count, maximum count and weight. Here one maletin00
        // with damage value 3, at weight 15 among the other bonusChest entries.
        ChestGenHooks.getInfo("bonusChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.maletin00,1,3), 1, 1, 15));
        ChestGenHooks.getInfo("bonusChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala9mm_standar), 1, 16, 30));
        ChestGenHooks.getInfo("bonusChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.cartucho12G_standar), 1, 4, 30));
        // Each steel roll gives 1 to 5 ingots at weight 50, the heaviest entry added to
        // villageBlacksmith.
        ChestGenHooks.getInfo("villageBlacksmith").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.aceroMercenario),1, 5,50));
        ChestGenHooks.getInfo("villageBlacksmith").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala9mm_standar), 1, 16, 30));
        ChestGenHooks.getInfo("villageBlacksmith").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.cartucho12G_standar), 1, 4, 30));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala9mm_standar), 1, 16, 30));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala45acp_standar), 1, 16, 30));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala5728mm_standar), 1, 16, 30));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala55645mm_Standar), 1, 16, 30));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.bala76239mm_Standar), 1, 16, 30));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.cartucho12G_standar), 1, 4, 30));
        // The emerald items use weight 10 against 30 for the ammunition, so in dungeon chests each
        // is three times rarer than any single ammunition entry.
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.esmeraldaMediana), 1, 2,  10));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(TaldaTroItems.esmeraldaGrande), 1, 2,  10));  
        
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit();
    }
    /**
     * Registers an entity with a spawn egg, tracked within 64 blocks, updated every 4 ticks and
     * sending velocity. The egg colours come from a Random seeded with name.hashCode(), so the
     * same name yields the same two colours on every launch.
     */
    public static void registroSimple(Class entityClass, String name, int entityID){
		long seed=name.hashCode();
		Random rand =new Random(seed);
		int primaryColor=rand.nextInt()*16777215;
		int secondaryColor=rand.nextInt()*16777215;
		EntityRegistry.registerModEntity(entityClass, name, entityID, instance, 64, 4, true,primaryColor,secondaryColor);
	}

    /**
     * Projectiles are tracked within 64 blocks, but with an update interval of 20000 ticks and no
     * velocity updates. After spawning, their motion is therefore left to each side's own
     * simulation.
     */
    public static void registroSimpleBala(Class entityClass, String name, int entityID){
   	EntityRegistry.registerModEntity(entityClass, name, entityID, instance, 64, 20000, false);
   }
    /**
     * Same as registroSimpleBala, but with an update interval of 40000 ticks.
     */
    public static void registroSimpleExplosivos(Class entityClass, String name, int entityID){
    	EntityRegistry.registerModEntity(entityClass, name, entityID, instance, 64, 40000, false);
    }

    /**
     * func_78016_d runs only on the client, because SideOnly strips it from a dedicated server. It
     * reads TaldaTroItems lazily, so building the tab at class load does not need the items to
     * exist yet.
     */
    public static CreativeTabs herramientas = new CreativeTabs("Herraminetas armas y\n armaduras mercenarias"){
		    	@SideOnly(Side.CLIENT)
		        public Item func_78016_d(){
		            return TaldaTroItems.aceroMercenario;
		        }	
    };
    public static CreativeTabs materiales=new CreativeTabs("materiales mercenarios"){
		@SideOnly(Side.CLIENT)
	    public Item func_78016_d(){
	        return TaldaTroItems.nokiaMercenaria;
	    }	
    };
    /**
     * The icon here comes from a block, which is passed through Item.func_150898_a rather than
     * referenced as an item field.
     */
    public static CreativeTabs blockes=new CreativeTabs("blockes mercenarios"){
		@SideOnly(Side.CLIENT)
	    public Item func_78016_d(){
	        return Item.func_150898_a(TaldaTroBlocks.charcoal) ;
	    }	
    };
    public static CreativeTabs alimentos=new CreativeTabs("alimentos mercenarios"){
		@SideOnly(Side.CLIENT)
	    public Item func_78016_d(){
	        return TaldaTroItems.yuca;
	    }	
    };
	/**
	 * @return devuelve el boolean cambio, que si es true los Aldeanos de TaldaTro 
	 * entragan el cambio en esmeraldas
	 */
	public static boolean getCambio() {
		return cambio;
	}
	/**
	 * @return esta variable define que si es o no existente el niño rata
	 */
	public static boolean getNiñoRata(){
		return niñoRata;
	}
	/**
	 * @return variable que si es true hara que el cargador se recargue
	 *  automaticamente si hay otro cargador compatible en el inventario
	 */
	public static boolean getAutoreload() {
		return autoreload;
	}

	/**
	 * @return devuelve el estado de este boolean el cual define si habrá o no gui
	 */
	public static boolean getGuiOn(){
		return guiOn;
	}
	/**
	 * @return esta variable define si los Mobs de TaldaTro muestran una exclamacion al verte
	 */
	public static boolean getExclamacion() {
		return exclamacion;
	}
	/**
	 * define si los Mobs de TaldaTro muestran o no una exclamacion
	 */
	public static void setExclamacion(boolean e){
		// Only changes the field and does not save it. The value reaches the file the next time
		// setConfigValues(true) runs, for example through setX.
		exclamacion=e;
	}
	/**
	 * @return si es true habran Zombies variados
	 */
	public static boolean getZombie(){
		return zombie;
	}
	/**
	 * @return si es true habran Zombies mejorados
	 */
	public static boolean getZombieR(){
		return zombieR;
	}/**
	 * @return si es true los zombies Aldeanos pueden usar armas de fuego y arcos
	 */
	public static boolean getZombieCanShoot() {
		return zombieCanShoot;
	}
	/**
	 * Returns null if called before preInit.
	 */
	public static Configuration getConfigFile(){
		return configFile;
	}
	/**
	 * Replaces the shared static config object, so the next setConfigValues call reads from and
	 * saves to c instead.
	 */
	public void setConfigFile(Configuration c) {
		configFile = c;		
	}
	/**
	 * @param p corrige la posicion en el eje x de la gui
	 * 
	 */
	public static void setPpx(int p){
		// Sets the field first, so the write-back in setConfigValues(true) stores the new value.
		// The following reads then reload every other option from the file.
		ppx=p;
		setConfigValues(true);
	}
	public static int getPpx(){
		return ppx;
	}
	/**
	 * @param p corrige la posicion en el eje y de la gui
	 * 
	 */
	public static void setPpy(int p){
		// Same order as setPpy's counterpart for X: assign, then save.
		ppy=p;
		setConfigValues(true);
	}
	public static int getPpy(){
		return ppy;
	}
	public static int getX() {
		return x;
	}
	public static void setX(int p){
		// Example: setX(40) stores 40, writes 40 under "Gui Size", reads it back as 40 and saves
		// the file.
		x=p;
		setConfigValues(true);
	}
	public static int[] getCasa00() {
		return casa00;
	}
	public static void setCasa00(int[] p) {
		// casa00 is not part of the config, so the call below saves only exclamacion, x, ppx and
		// ppy and refreshes the other options from the file.
		casa00 = p;
		setConfigValues(true);
	}
}
