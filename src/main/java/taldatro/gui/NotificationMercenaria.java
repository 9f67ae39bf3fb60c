package taldatro.gui;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class NotificationMercenaria extends GuiScreen
{
	//-::::::::::::::::::-- gui posicion situacion --::::::::::::::::::-
	private static Minecraft mc;//instancia del cliente, usada para acceder a las texturas y fuentes.
	private static int posX = 0;//esto define la posicion del icono en el eje X de la GUI.
	private static int posY = 0;//esto define la posicion del icono en el eje Y de la GUI.

	private int mulY= -1;
	private int displayWidth= 0;
	private int displayHeight= 0;

	//desplazamiento configurable de la gui.
	public static int ppx= 0;//esto define el desplazamiento en x de la gui.
	public static int ppy= 0;//esto define el desplazamiento en y de la gui.
	private static int guiTick= 0; 
	private int guiscale= 0;
	public static int x= 30;//esto establece el tamaño de la gui.
	private static float xf=x;//esto establece el tamaño de la gui como float.
	private float balas=0;
	private int tipoBalas=0;

	//---------------------------
	//tiempos
	//tiempo del sistema.
	private static long systemTime = 0;

	//este variable limitar el numero de setesimas se segundo para actualizar graficas.
	private static int graficaltick = 0;


	//con este conteo se ajustan las animaciones de botones
	private static int conteo =0;
	private static int conteo100 =0;
	private static int conteo200=0;
	private static int vlmunicion =0;
	private static boolean permitirVlmunicion = true;
	private static int lconteo =0;
	private static int rconteo =0;
	private static int mensage00 =0;

	//estas variables controlan la duracion equivalente a un segundo o 2, una ves se realiza la accion estas variables seevitan que se vuleva a realizar la accion en un rango de tiempo especificado, en osas palabras se previene el "flood".
	private static boolean permitirLdisparo2s = true;//esta variable previene spam clicks.
	private int permitirLdisparo2sConteo =0;//esta vairable cuenta los cuadros hasta volver a permitir la accion.

	private static boolean permitirSonido = true;//esta variable evita repetir sonidos seguidos.


	private static boolean permitirMensaje = true;//esta variable evita repetir mensajes seguidos.

	//--------------------
	//estas variables definen las paths de las guis dentro de las carpetas.
	private String icono0= "modmercenario:textures/items/gui/transparencia.png";
	private String icono1="modmercenario:textures/items/gui/transparencia.png";
	private String icono2= "modmercenario:textures/items/gui/transparencia.png";
	private String icono3= "modmercenario:textures/items/gui/transparencia.png";
	private String icono4= "modmercenario:textures/items/gui/transparencia.png";
	private String icono5= "modmercenario:textures/items/gui/transparencia.png";

	//---------------------------
	//Se definen variables del item.
	boolean transparencia= true;
	private int metadata= 0;
	private int municion= 0;
	private int municionmaxima= 0;
	private int municiondisponible= 0;
	private int tipomunicion= 0;
	private int tipomunicionDisplay= 0;
	private int tipocargador= 0;
	private int tipocargadormax= 0;
	private int tipodisparo= 0;
	private int tipodisparomax= 0;
	private boolean habilitado= false;
	private boolean recargando= false;
	private boolean descargar= false;
	private boolean descargando= false;
	private boolean remplazando= false;
	private boolean reload= false;
	private boolean cargar= false;
	private boolean shoot= false;
	private boolean unload= false;
	private float strength= 0;
	private boolean enable= false;
	private static int texturajson=0;
	private static int accion=0;

	//----------------------
	private String text0 =""; 


	//configuraciones-------------------------
	private static Configuration configFile;

	//--------------------------
	public NotificationMercenaria(Minecraft mc)
	{

		// mc is static, so each new instance replaces the client reference used by the static
		// helpers below.
		this.mc = mc;
		configFile = Mercenary.getConfigFile();
		// Without a config file, the field defaults stay: offset 0,0 and size 30.
		if (configFile != null)
		{
			Property cfg_guiX= configFile.get("Gui", "Gui pos X", 0,"posicion x de la gui");
			Property cfg_guiY= configFile.get("Gui", "Gui pos Y", 0,"posicion y de la gui");
			Property cfg_guiSize= configFile.get("Gui", "Gui Size", 30,"Tama\u00f1o de la gui");

			ppx= cfg_guiX.getInt(0);
			ppy= cfg_guiY.getInt(0);
			x= cfg_guiSize.getInt(30);
		}
	}

	@SubscribeEvent(priority= EventPriority.NORMAL)
	public void onRender(RenderGameOverlayEvent event) 
	{

		// Only the non-cancelable ALL pass goes through, so the body runs once per overlay frame
		// and not once for each HUD element.
		if (event.isCancelable() || event.type != RenderGameOverlayEvent.ElementType.ALL) 
		{
			return;
		}

		//contadores que limitan la frecuencia de actualizacion de las graficas y acciones.
		conteo++;
		// conteo counts overlay frames. Every 30 frames one new message is allowed again through
		// getPermitirMensaje.
		if(conteo%30==0){
			permitirMensaje=true;//permite genera una accion nueva o mensage
		}		

		// Work gated to every 4th frame. Sound, the lmunicion counter and the button tallies all
		// share this window.
		if(conteo%4==0){
			//esta variable de conte000 sirve pra contar que tanto tiempo lleva la gráfica del item abierta.
			conteo100++;
			graficaltick ++;
			permitirSonido=true;//permitira volver a reproducir un sonido
			permitirVlmunicion = true;


			//aki se llama el raton y se sabe que boton esta precionado, para aser calculos posteriores.
			if (Mouse.isButtonDown(0) & Minecraft.func_71410_x().field_71462_r == null){
				lconteo +=4;
			}else{
				lconteo =0;
			}
			// The same tally for the right button.
			if (Mouse.isButtonDown(1) & Minecraft.func_71410_x().field_71462_r == null){
				rconteo +=4;
			}else{
				rconteo =0;
			}
		}

		if(!permitirLdisparo2s){
			permitirLdisparo2sConteo++;

			// After permitirLdisparo2s is consumed, it comes back once the counter passes 10,
			// which is 11 frames later.
			if(permitirLdisparo2sConteo > 10){
				permitirLdisparo2sConteo = 0;
				permitirLdisparo2s = true;
			}

		}



		// Icons, text and layout are rebuilt only every 20th frame while the GUI is on. The frames
		// in between redraw whatever the last rebuild left in the fields.
		if(conteo%20==0 & Mercenary.getGuiOn()){
			int modo=0;
			//se reinicia el conteo para que no crezca sin limite.
			if(conteo>20000){
				conteo = 0;
			}

			//cuenta regresiva de la vista previa de la gui.
			if(guiTick>0){
				guiTick--;
			}

			// conteo100 is wrapped the same way. External add/set calls can push it past 20000
			// until the next refresh.
			if(conteo100>20000){
				conteo100 = 0;
			}


			// The refresh assumes a client player exists whenever the GUI is on.
			EntityPlayer playerIn = mc.field_71439_g;
			int hand = playerIn.field_71071_by.field_70461_c;//esta cosa obtiene el slot de la mano encima del actionbar.
			ItemStack stack0 = playerIn.field_71071_by.func_70448_g();


			//se inicializa constantes para los iconos
			icono0= "modmercenario:textures/items/gui/transparencia.png";
			icono1= "modmercenario:textures/items/gui/transparencia.png";
			icono2= "modmercenario:textures/items/gui/transparencia.png";
			icono3= "modmercenario:textures/items/gui/transparencia.png";
			icono4= "modmercenario:textures/items/gui/transparencia.png";
			icono5= "modmercenario:textures/items/gui/transparencia.png";

			text0 ="";

			tipomunicionDisplay= 0;

			if (stack0 != null) {
				Item item0 = stack0.func_77973_b();//el item que se tiene en la mano.

				// This local shadows the transparencia field. Every transparencia=false inside
				// this block changes only the local, and the field is never written here.
				boolean transparencia= true;

				NBTTagCompound etiquetas = stack0.func_77978_p();//esto obtiene las etiquetas de nbt del item.
				// Without NBT the stack's tag fields are not read at all. municion, tipomunicion
				// and the rest keep the values of the last held stack that had tags.
				if (etiquetas != null) {
					metadata = stack0.func_77960_j();

					//se obtienen las etiquetas desde el item.
					municion = getInttag(stack0, "municion");
					municionmaxima = getInttag(stack0, "municionmaxima");
					municiondisponible = getInttag(stack0, "municiondisponible");
					tipomunicion = getInttag(stack0, "tipomunicion");
					tipocargador = getInttag(stack0, "tipocargador");
					tipocargadormax = getInttag(stack0, "tipocargadormax");
					tipodisparo = getInttag(stack0, "tipodisparo");
					tipodisparomax = getInttag(stack0, "tipodisparomax");
					reload = getBooleantag(stack0, "reload");
					cargar = getBooleantag(stack0, "cargar");
					shoot = getBooleantag(stack0, "shoot");
					unload = getBooleantag(stack0, "unload");
					strength = getFloattag(stack0, "strength");
					enable = getBooleantag(stack0, "enable");
					habilitado = getBooleantag(stack0, "habilitado");
					recargando= getBooleantag(stack0, "recargando");
					descargar= getBooleantag(stack0, "descargar");
					descargando= getBooleantag(stack0, "descargando");
					remplazando= getBooleantag(stack0, "remplazando");	
					int lmunicion= getInttag(stack0, "lmunicion");
					int ltipomunicion = getInttag(stack0, "ltipomunicion");

					//modo 1 cuando la etiqueta unload esta activa.
					if(this.unload){
						modo =1;
					}
					//modo 2 cuando no tiene cargador.
					if(tipocargador <= 0){
						modo =2;
					}


					// Shared rifle layout: icono5 shows the primary ammo letter and icono0 the
					// weapon. An Inv icon plus cleared overlays mark reload, unload or replace.
					// icono1 shows the fire mode.
					if(item0.equals(TaldaTroItems.fusilSCARH)| item0.equals(TaldaTroItems.fusilSCARHB)|  item0.equals(TaldaTroItems.fusilSCARHG)){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";

							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/fusilscar/scarh_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/fusilscar/scarh_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono3= "modmercenario:textures/items/gui/botones.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 20; 
							break;
						case 2: 
							this.tipomunicionDisplay = 21;
							break;
						case 3: 
							this.tipomunicionDisplay = 22; 
							break;
						}

					}

					// Only the G variant shows secondary ammo in icono4: a G icon while lmunicion
					// > 0, a d icon once it is empty. ltipomunicion 0 leaves icono4 as it was.
					if(item0 == TaldaTroItems.fusilSCARHG){
						if(!(lmunicion <=0)){
							switch(ltipomunicion){
							case 0:

								break;
							case 1: 
								this.icono4 = "modmercenario:textures/items/gui/GA.png";
								break;
							case 2:
								this.icono4 = "modmercenario:textures/items/gui/GR.png";
								break;
							case 3: 
								this.icono4 = "modmercenario:textures/items/gui/GO.png";
								break;
							}
						}
					}

					//icono de la municion secundaria desactivado cuando ya no queda.
					if(item0 == TaldaTroItems.fusilSCARHG &  lmunicion <=0){
						switch(ltipomunicion){
						case 0:

							break;
						case 1: 
							this.icono4 = "modmercenario:textures/items/gui/dA.png";
							break;
						case 2:
							this.icono4 = "modmercenario:textures/items/gui/dR.png";
							break;
						case 3: 
							this.icono4 = "modmercenario:textures/items/gui/dO.png";
							break;
						}
					}



					if(item0 == TaldaTroItems.fusil47AK |item0 == TaldaTroItems.fusil47AKB|  item0 == TaldaTroItems.fusil47AKG){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/fusil200ak/fusil47ak_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/fusil200ak/fusil47ak_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono3= "modmercenario:textures/items/gui/botones.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 20; 
							break;
						case 2: 
							this.tipomunicionDisplay = 21;
							break;
						case 3: 
							this.tipomunicionDisplay = 22; 
							break;

						}

					}

					if(item0 == TaldaTroItems.fusil47AKG){
						if(!(lmunicion <=0)){
							switch(ltipomunicion){
							case 0:

								break;
							case 1: 
								this.icono4 = "modmercenario:textures/items/gui/GA.png";
								break;
							case 2:
								this.icono4 = "modmercenario:textures/items/gui/GR.png";
								break;
							case 3: 
								this.icono4 = "modmercenario:textures/items/gui/GO.png";
								break;
							}
						}
					}

					//icono de la municion secundaria desactivado cuando ya no queda.
					if(item0 == TaldaTroItems.fusil47AKG &  lmunicion <=0){
						switch(ltipomunicion){
						case 0:

							break;
						case 1: 
							this.icono4 = "modmercenario:textures/items/gui/dA.png";
							break;
						case 2:
							this.icono4 = "modmercenario:textures/items/gui/dR.png";
							break;
						case 3: 
							this.icono4 = "modmercenario:textures/items/gui/dO.png";
							break;
						}
					}



					// Magazine items pick icono0 by tipocargador from 1 to 3; other values leave
					// the transparent default. The Inv variant is shown while unloading.
					if(item0 == TaldaTroItems.cargador76239){

						switch(tipomunicion){
						case 0:

							this.icono5="modmercenario:textures/items/gui/transparencia.png";//ponemos una transparencia.
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						switch(tipocargador){
						case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador76239/cargador76239_CC_icono.png";break;
						case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargador76239/cargador76239_CL_icono.png"; break;
						// Case 3 points into the cargador76239 folder with a different file
						// prefix; the path is used as written.
						case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador76239/cargador55645_CG_icono.png"; break;
						}

						if(this.descargar |  this.descargando){
							switch(tipocargador){
							case 1:this.icono0= "modmercenario:textures/items/armasdefuego/cargador76239/cargador76239_CC_iconoInv.png"; break;
							case 2:this.icono0 = "modmercenario:textures/items/armasdefuego/cargador76239/cargador76239_CL_iconoInv.png";break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador76239/cargador76239_CG_iconoInv.png"; break;
							}
						}		
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 20; 
							break;
						case 2: 
							this.tipomunicionDisplay = 21;
							break;
						case 3: 
							this.tipomunicionDisplay = 22; 
							break;
						}

						this.text0=municion + " / "+ municionmaxima;//se estableceel valor de la texto de municio principal.
						transparencia=false;
						switch(tipomunicion){
						case 1: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}

						//esto es el fondo del icono.
						this.icono3= "modmercenario:textures/items/gui/botones.png";

					}

					//----------//----------//----------//----------//----------//----------//----------//-------fusil200ak----------//----------//----------//----------//----------//----------//----------//

					if(item0 == TaldaTroItems.fusil200AK |item0 == TaldaTroItems.fusil200AKB|  item0 == TaldaTroItems.fusil200AKG){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/fusil200ak/fusil200ak_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/fusil200ak/fusil200ak_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono3= "modmercenario:textures/items/gui/botones.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 14; 
							break;
						case 2: 
							this.tipomunicionDisplay = 15;
							break;
						case 3: 
							this.tipomunicionDisplay = 16; 
							break;

						}

					}

					if(item0 == TaldaTroItems.fusil200AKG){
						if(!(lmunicion <=0)){
							switch(ltipomunicion){
							case 0:

								break;
							case 1: 
								this.icono4 = "modmercenario:textures/items/gui/GA.png";
								break;
							case 2:
								this.icono4 = "modmercenario:textures/items/gui/GR.png";
								break;
							case 3: 
								this.icono4 = "modmercenario:textures/items/gui/GO.png";
								break;
							}
						}
					}

					//icono de la municion secundaria desactivado cuando ya no queda.
					if(item0 == TaldaTroItems.fusil200AKG &  lmunicion <=0){
						switch(ltipomunicion){
						case 0:

							break;
						case 1: 
							this.icono4 = "modmercenario:textures/items/gui/dA.png";
							break;
						case 2:
							this.icono4 = "modmercenario:textures/items/gui/dR.png";
							break;
						case 3: 
							this.icono4 = "modmercenario:textures/items/gui/dO.png";
							break;
						}
					}

					//----------//----------//----------//----------//----------//----------//----------//-------fusilM4A1----------//----------//----------//----------//----------//----------//----------//

					if(item0 == TaldaTroItems.fusilM4A1 |item0 == TaldaTroItems.fusilM4A1B|  item0 == TaldaTroItems.fusilM4A1G){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/fusilm4a1/fusilm4a1_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/fusilm4a1/fusilm4a1_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono3= "modmercenario:textures/items/gui/botones.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 14; 
							break;
						case 2: 
							this.tipomunicionDisplay = 15;
							break;
						case 3: 
							this.tipomunicionDisplay = 16; 
							break;

						}

					}

					if(item0 == TaldaTroItems.fusilM4A1G){
						if(!(lmunicion <=0)){
							switch(ltipomunicion){
							case 0:

								break;
							case 1: 
								this.icono4 = "modmercenario:textures/items/gui/GA.png";
								break;
							case 2:
								this.icono4 = "modmercenario:textures/items/gui/GR.png";
								break;
							case 3: 
								this.icono4 = "modmercenario:textures/items/gui/GO.png";
								break;
							}
						}
					}

					//icono de la municion secundaria desactivado cuando ya no queda.
					if(item0 == TaldaTroItems.fusilM4A1G &  lmunicion <=0){
						switch(ltipomunicion){
						case 0:

							break;
						case 1: 
							this.icono4 = "modmercenario:textures/items/gui/dA.png";
							break;
						case 2:
							this.icono4 = "modmercenario:textures/items/gui/dR.png";
							break;
						case 3: 
							this.icono4 = "modmercenario:textures/items/gui/dO.png";
							break;
						}
					}

					//----------//----------//----------//----------//----------//----------//----------//-------cargador5728----------//----------//----------//----------//----------//----------//----------//


					if(item0 == TaldaTroItems.cargador5728){

						switch(tipomunicion){
						case 0:

							this.icono5="modmercenario:textures/items/gui/transparencia.png";//ponemos una transparencia.
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						switch(tipocargador){
						case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador5728/cargador5728_CC_icono.png";break;
						case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargador5728/cargador5728_CL_icono.png"; break;
						case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador5728/cargador5728_CG_icono.png"; break;
						}

						if(this.descargar |  this.descargando){
							switch(tipocargador){
							case 1:this.icono0= "modmercenario:textures/items/armasdefuego/cargador5728/cargador5728_CC_iconoInv.png"; break;
							case 2:this.icono0 = "modmercenario:textures/items/armasdefuego/cargador5728/cargador5728_CL_iconoInv.png";break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador5728/cargador5728_CG_iconoInv.png"; break;
							}
						}		
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 5; 
							break;
						case 2: 
							this.tipomunicionDisplay = 6;
							break;
						case 3: 
							this.tipomunicionDisplay = 7; 
							break;
						}

						this.text0=municion + " / "+ municionmaxima;//se estableceel valor de la texto de municio principal.
						transparencia=false;
						switch(tipomunicion){
						case 1: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}

						//esto es el fondo del icono.
						this.icono3= "modmercenario:textures/items/gui/botones.png";

					}


					//----------//----------//----------//pistola nf----------//----------//----------//----------//----------//----------//----------//
					if(item0 == TaldaTroItems.pistola57NF){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/pistola75nf/75NF_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/pistola75nf/75NF_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono1= "modmercenario:textures/items/gui/manualO.png";
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 5; 
							break;
						case 2: 
							this.tipomunicionDisplay = 6;
							break;
						case 3: 
							this.tipomunicionDisplay = 7; 
							break;
						}

					}

					//----------//----------//----------//pistola 90PNF----------//----------//----------//----------//----------//----------//----------//
					if(item0 == TaldaTroItems.subfusil90PNF){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/subfusil90pnf/90PNF_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/subfusil90pnf/90PNF_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono1= "modmercenario:textures/items/gui/manualO.png";
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 5; 
							break;
						case 2: 
							this.tipomunicionDisplay = 6;
							break;
						case 3: 
							this.tipomunicionDisplay = 7; 
							break;
						}


					}

					//----------//----------//----------//pistola 57AR----------//----------//----------//----------//----------//----------//----------//
					if(item0 == TaldaTroItems.subfusil57ar){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/subfusil75ar/75ar_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/subfusil75ar/75ar_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono1= "modmercenario:textures/items/gui/manualO.png";
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 5; 
							break;
						case 2: 
							this.tipomunicionDisplay = 6;
							break;
						case 3: 
							this.tipomunicionDisplay = 7; 
							break;
						}


					}


					if(item0 == TaldaTroItems.cargadorFM9X){


						switch(tipomunicion){
						case 0:

							this.icono5="modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/H.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						switch(tipocargador){
						case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorfm9x/mf9x_CC_icono.png";break;
						case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorfm9x/mf9x_CL_icono.png"; break;
						case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorfm9x/mf9x_CG_icono.png"; break;
						}

						if(this.descargar | this.descargando){
							switch(tipocargador){
							case 1:this.icono0= "modmercenario:textures/items/armasdefuego/cargadorfm9x/mf9x_CC_iconoInv.png"; break;
							case 2:this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorfm9x/mf9x_CL_iconoInv.png";break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorfm9x/mf9x_CG_iconoInv.png"; break;
							}
						}		
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}

						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}
						this.icono3= "modmercenario:textures/items/gui/botones.png";

					}

					if(item0 == TaldaTroItems.pistolaFM92){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/H.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/92_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/92_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono1= "modmercenario:textures/items/gui/manualO.png";
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}

					}

					if(item0 == TaldaTroItems.pistolaFM93R){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/H.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/93r_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/93r_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}

					}


					if(item0 == TaldaTroItems.subfusilMP5T5){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/H.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/mp5t5_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/mp5t5_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}

					}

					if(item0 == TaldaTroItems.subfusilAresFMG){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/H.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/ares_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/ares_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}

					}

					if(item0 == TaldaTroItems.pistolaMauserC92){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/H.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/mauser_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/mauser_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}


						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}

					}

					if(item0 == TaldaTroItems.cargador45acp){

						switch(tipomunicion){
						case 0:

							this.icono5="modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						switch(tipocargador){
						case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador45acp/cargador45acp_CC_icono.png";break;
						case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargador45acp/cargador45acp_CL_icono.png"; break;
						case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador45acp/cargador45acp_CG_icono.png"; break;
						}

						if(this.descargar | this.descargando){
							switch(tipocargador){
							case 1:this.icono0= "modmercenario:textures/items/armasdefuego/cargador45acp/cargador45acp_CC_iconoInv.png"; break;
							case 2:this.icono0 = "modmercenario:textures/items/armasdefuego/cargador45acp/cargador45acp_CL_iconoInv.png";break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador45acp/cargador45acp_CG_iconoInv.png"; break;
							}
						}		
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 8; 
							break;
						case 2: 
							this.tipomunicionDisplay = 9;
							break;
						case 3: 
							this.tipomunicionDisplay = 10; 
							break;
						}

						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}

						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}

					if(item0 == TaldaTroItems.pistola1911colt){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/1911colt_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/1911colt_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono1= "modmercenario:textures/items/gui/manualO.png"; 
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 8; 
							break;
						case 2: 
							this.tipomunicionDisplay = 9;
							break;
						case 3: 
							this.tipomunicionDisplay = 10; 
							break;
						}

					}

					if(item0 == TaldaTroItems.pistolaDesertEagle){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/deserteagle_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/deserteagle_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono1= "modmercenario:textures/items/gui/manualO.png";
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 8;
							break;
						case 2: 
							this.tipomunicionDisplay = 9;
							break;
						case 3: 
							this.tipomunicionDisplay = 10;
							break;
						}

					}

					if(item0 == TaldaTroItems.pistolaSocom | item0 == TaldaTroItems.pistolaSocomS){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/socom_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/socom_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 8;
							break;
						case 2: 
							this.tipomunicionDisplay = 9;
							break;
						case 3: 
							this.tipomunicionDisplay = 10;
							break;
						}
					}

					//----------//----------//----------//----------//----------//----------//----------//-------arcos y vallestas----------//----------//----------//----------//----------//----------//----------//

					//aqui es donde se comprueva si tiene un arco o vallesta equipada y es donde se establecen las imagenes.
					if(item0 == TaldaTroItems.arcoMercenarioDeMadera | item0 == TaldaTroItems.arcoMercenario 
							|item0 == TaldaTroItems.vallestaMercenaria | item0 == TaldaTroItems.vallestaMercenariaDeMadera){

						//se carga la textura del icono segun la flecha.
						switch(tipomunicion){
						// For bows, tipomunicion is an arrow kind from 1 to 5, and the text is the
						// available count instead of loaded/max.
						case 1:
							this.icono0= "modmercenario:textures/items/arcos/flechas/flechaV_icono.png";
							break;
						case 2:
							this.icono0= "modmercenario:textures/items/arcos/flechas/flechaMercenariaA_icono.png";
							break;

						case 3: 
							this.icono0= "modmercenario:textures/items/arcos/flechas/flechaMercenariaR_icono.png";
							break;
						case 4: 
							this.icono0= "modmercenario:textures/items/arcos/flechas/flechaMercenariaO_icono.png";
							break;
						case 5: 
							this.icono0= "modmercenario:textures/items/arcos/flechas/flechaMercenariaE_icono.png";
							break;
						}
						//se estableceel valor de la texto de municio principal.
						this.text0=""+municiondisponible;
						transparencia=false;
						this.tipomunicionDisplay = 0;
						this.icono3= "modmercenario:textures/items/gui/botonesDivRes.png";
						//muestra el icono de headshot mientras dure el contador.
						if(mensage00>0){
							this.icono4= "modmercenario:textures/items/gui/headS.png";
							mensage00--;
						}
					}



					if(item0 == TaldaTroItems.revolverMagnum ){

						// Revolver icon by modo: 1 (unload) shows the Inv icon, while 0 and 2 show
						// the normal one.
						switch(modo){
						case 0:
							this.icono0= "modmercenario:textures/items/armasdefuego/revolvermagnum/magnum_icono.png";
							break;
						case 1:
							this.icono0= "modmercenario:textures/items/armasdefuego/revolvermagnum/magnum_iconoInv.png";
							break;
						case 2:
							this.icono0= "modmercenario:textures/items/armasdefuego/revolvermagnum/magnum_icono.png";
							break;
						}


						this.text0=municion+ " / "+municionmaxima;
						transparencia=false;

						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 8; 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.tipomunicionDisplay = 9;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.tipomunicionDisplay = 10; 
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}



						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
					}

					//----------//----------//----------//----------//----------//----------//----------//-------cargador redclub----------//----------//----------//----------//----------//----------//----------//

					if(item0 == TaldaTroItems.cargadorRedClub){

						// The RedClub magazine always shows the O calibre, whatever tipomunicion
						// from 1 to 3 holds.
						switch(tipomunicion){
						case 0:

							this.icono5="modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";//siempre es calibre O
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/O.png";//siempre es calibre O
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";//siempre es calibre O
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						switch(tipocargador){
						case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorredclub/cargadorredclub_icono.png";break;
						case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorredclub/cargadorredclub_icono.png"; break;
						case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorredclub/cargadorredclub_icono.png"; break;
						}

						if(this.descargar | this.descargando){
							switch(tipocargador){
							case 1:this.icono0= "modmercenario:textures/items/armasdefuego/cargadorredclub/cargadorredclub_iconoInv.png"; break;
							case 2:this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorredclub/cargadorredclub_iconoInv.png";break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargadorredclub/cargadorredclub_iconoInv.png"; break;
							}
						}		
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 10; 
							this.icono1 = "modmercenario:textures/items/gui/redclub_ARO_O.png";
							break;
						case 2: 
							this.tipomunicionDisplay = 10;
							this.icono1 = "modmercenario:textures/items/gui/redclub_ARO_O.png";
							break;
						case 3: 
							this.tipomunicionDisplay = 10; 
							this.icono1 = "modmercenario:textures/items/gui/redclub_ARO_O.png";
							break;
						}

						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;

						//esto es el fondo del icono.
						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}
					//------------------------------------------------pistola redclub------------------------------------------//

					if(item0 == TaldaTroItems.pistolaRedClub){

						switch(tipomunicion){
						case 0: 
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}



						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/redclub_icono.png";
						if(this.recargando | this.descargando | this.remplazando){
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/redclub_iconoInv.png";
							//se remueven los iconos de la municion primaria
							this.icono4 = "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}


						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/redclub_R.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/redclub_A.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/redclub_Z.png";
							break;
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0=municion + "/"+ municionmaxima;
						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 10; 
							break;
						case 2: 
							this.tipomunicionDisplay = 10;
							break;
						case 3: 
							this.tipomunicionDisplay = 10; 
							break;
						}

						///----------------------modos de arma------------------------------//
						switch(modo){
						case 0:
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/redclub_icono.png";
							break;
						case 1:
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/redclub_iconoInv.png";
							break;
						case 2:
							this.icono0= "modmercenario:textures/items/armasdefuego/armas45cal/redclub_icono.png";
							break;
						}




					}

					//---------------------------------------------------subfusil ares FMG--------------------------------------//


					if(item0 == TaldaTroItems.subfusilAresFMG){

						this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/ares_icono.png";
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 2; 
							break;
						case 2: 
							this.tipomunicionDisplay = 3;
							break;
						case 3: 
							this.tipomunicionDisplay = 4; 
							break;
						}


						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}

					if(item0 == TaldaTroItems.escopetaSPAS12){

						this.icono0= "modmercenario:textures/items/armasdefuego/escopetaspas12/spas12_icono.png";

						//se estableceel valor de la texto de municio principal.
						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 11; 
							break;
						case 2: 
							this.tipomunicionDisplay = 12;
							break;
						case 3: 
							this.tipomunicionDisplay = 13; 
							break;
						}
						switch(tipomunicion){
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/cartuchosRojo.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/cartuchosVerde.png";
							break;
						case 3: 
							this.icono1 = "modmercenario:textures/items/gui/cartuchosAzul.png";
							break;
						}


						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}

					//winchester 1200
					if(item0 == TaldaTroItems.escopetaWinchester1200){

						this.icono0= "modmercenario:textures/items/armasdefuego/escopetawinchester1200/winchester1200_icono.png";
						this.icono1 = "modmercenario:textures/items/gui/manual.png";//defecto.
						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1: 
							this.tipomunicionDisplay = 11; 
							break;
						case 2: 
							this.tipomunicionDisplay = 12;
							break;
						case 3: 
							this.tipomunicionDisplay = 13; 
							break;
						}
						switch(tipomunicion){
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/cartuchosRojo.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/cartuchosVerde.png";
							break;
						case 3: 
							this.icono1 = "modmercenario:textures/items/gui/cartuchosAzul.png";
							break;
						}


						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}


					//------------------------lanzagranadas 79M------------------//
					if(item0 == TaldaTroItems.lanzagranadas79M){

						this.icono0= "modmercenario:textures/items/armasdefuego/lanzagrandas79m/M79_icono.png";

						// The grenade launcher shows its loaded round in icono4 and switches to
						// the empty (d) icon at zero or below.
						if(!(municion <=0)){
							switch(tipomunicion){
							case 0:
								this.icono4= "modmercenario:textures/items/gui/transparencia.png";
								break;
							case 1: 
								this.icono4 = "modmercenario:textures/items/gui/GA.png";
								break;
							case 2:
								this.icono4 = "modmercenario:textures/items/gui/GR.png";
								break;
							case 3: 
								this.icono4 = "modmercenario:textures/items/gui/GO.png";
								break;
							}
						}
						else{
							switch(tipomunicion){
							case 0:
								this.icono4= "modmercenario:textures/items/gui/transparencia.png";
								break;
							case 1: 
								this.icono4 = "modmercenario:textures/items/gui/dA.png";
								break;
							case 2:
								this.icono4 = "modmercenario:textures/items/gui/dR.png";
								break;
							case 3: 
								this.icono4 = "modmercenario:textures/items/gui/dO.png";
								break;
							}

						}


						//se estableceel valor de la texto de municio principal.
						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						if(tipomunicion == 1){
							this.tipomunicionDisplay = 17;
							this.icono1 = "modmercenario:textures/items/gui/granadas_A.png";
						}
						if(tipomunicion == 2){
							this.tipomunicionDisplay = 18;
							this.icono1 = "modmercenario:textures/items/gui/granadas_R.png";
						}
						if(tipomunicion == 3){
							this.tipomunicionDisplay = 19;
							this.icono1 = "modmercenario:textures/items/gui/granadas_O.png";
						}



						this.icono3= "modmercenario:textures/items/gui/botones.png";

					}

					//=========================Mark lance=========================//

					if(item0 == TaldaTroItems.fusilMarkLancer){

						//obtenga si el cargado extraible no a sido extraido
						boolean extraer = util.getBooleantag(stack0, "extraer");
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						switch(tipomunicion){
						case 0:
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/fusilmarklancer/mark1_icono.png";

						//se recarga o exstrae el  cara gador secundario.
						if(extraer){
							this.icono4= "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}

						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";

						//obtenga la accion de la recarga para guardar la municion restante lmunicion.
						int accion = util.getInttag(stack0, "accion");
						//si la accion es igual a recarga y terminando la recarga entonces calcule las municion al restante.
						if(accion == 5){
							// On the closing reload action (accion 5), the shown reserve is
							// reduced by the shots counted in vlmunicion. Example: lmunicion 40
							// and vlmunicion 3 show R 37.
							lmunicion = lmunicion - getLmunicion();
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0="B "+ municion + "/"+ municionmaxima +"  R "+lmunicion+"/"+" 5K";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 14; 
							break;
						case 2: 
							this.tipomunicionDisplay = 15;
							break;
						case 3: 
							this.tipomunicionDisplay = 16; 
							break;

						}
					}





					//=========================Mark 2 lance=========================//

					if(item0 == TaldaTroItems.fusilMark2Lancer){

						//obtenga si el cargado extraible no a sido extraido
						boolean extraer = util.getBooleantag(stack0, "extraer");
						switch(tipodisparo){
						case 0:
							this.icono1 = "modmercenario:textures/items/gui/manual.png";
							break;
						case 1:
							this.icono1 = "modmercenario:textures/items/gui/semiAuto.png";
							break;
						case 2: 
							this.icono1 = "modmercenario:textures/items/gui/auto.png";
							break;
						}

						switch(tipomunicion){
						case 0:
							this.icono5= "modmercenario:textures/items/gui/transparencia.png";
							break;
						case 1: 
							this.icono5 = "modmercenario:textures/items/gui/A.png";
							break;
						case 2:
							this.icono5 = "modmercenario:textures/items/gui/R.png";
							break;
						case 3: 
							this.icono5 = "modmercenario:textures/items/gui/O.png";
							break;
						}

						//se carga la textura del icono por defecto el cual esta para el arma.
						this.icono0= "modmercenario:textures/items/armasdefuego/fusilmark2lancer/mark2_icono.png";

						//se recarga o exstrae el  cara gador secundario.
						if(extraer){
							this.icono4= "modmercenario:textures/items/gui/transparencia.png";
							this.icono5 = "modmercenario:textures/items/gui/transparencia.png";
						}

						this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";




						//obtenga la accion de la recarga para guardar la municion restante lmunicion.
						int accion = util.getInttag(stack0, "accion");
						//si la accion es igual a recarga y terminando la recarga entonces calcule las municion al restante.
						if(accion == 5){
							lmunicion = lmunicion - getLmunicion();
						}

						//se desactiva la transparencia
						transparencia=false;
						//se estableceel valor de la texto de municio principal.
						this.text0="B "+ municion + "/"+ municionmaxima +"  R "+lmunicion+"/"+" 5K";
						switch(tipomunicion){

						//se establecen las variables.
						case 1: 
							this.tipomunicionDisplay = 14; 
							break;
						case 2: 
							this.tipomunicionDisplay = 15;
							break;
						case 3: 
							this.tipomunicionDisplay = 16; 
							break;

						}
					}


					//================================================ cargador 55645 ============================// 

					if(item0 == TaldaTroItems.cargador55645){



						switch(modo){
						case 1:
							switch(tipocargador){
							case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CC_iconoInv.png"; break;
							case 2: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CL_iconoInv.png"; break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CG_iconoInv.png"; break;
							}

							break;
						default:

							//se carga la textura del icono por defecto el cual esta para el arma.
							switch(tipocargador){
							case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CC_icono.png";break;
							case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CL_icono.png"; break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CG_icono.png"; break;
							}
							break;
						}



						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1:
							this.tipomunicionDisplay = 14;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.tipomunicionDisplay = 15;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.tipomunicionDisplay = 16;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}

						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}

					// cargador55645 is matched twice with identical bodies, so the second pass
					// rewrites the same values.
					if(item0 == TaldaTroItems.cargador55645){



						switch(modo){
						case 1:
							switch(tipocargador){
							case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CC_iconoInv.png"; break;
							case 2: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CL_iconoInv.png"; break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CG_iconoInv.png"; break;
							}

							break;
						default:

							//se carga la textura del icono por defecto el cual esta para el arma.
							switch(tipocargador){
							case 1: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CC_icono.png";break;
							case 2:  this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CL_icono.png"; break;
							case 3: this.icono0 = "modmercenario:textures/items/armasdefuego/cargador55645/cargador55645_CG_icono.png"; break;
							}
							break;
						}



						this.text0=municion + " / "+ municionmaxima;
						transparencia=false;
						switch(tipomunicion){
						case 1:
							this.tipomunicionDisplay = 14;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_A.png";
							break;
						case 2: 
							this.tipomunicionDisplay = 15;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_R.png";
							break;
						case 3: 
							this.tipomunicionDisplay = 16;
							this.icono1 = "modmercenario:textures/items/gui/botones_ARO_O.png";
							break;
						}

						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}


					// The drill uses tipodisparo as a mode from 1 to 6; any other value shows the
					// base drill icon.
					if(item0 == TaldaTroItems.taladroMercenario ){

						switch(tipodisparo){

						case 1:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/modo1.png";
							break;
						case 2:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/modo2.png";
							break;
						case 3:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/modo3.png";
							break;
						case 4:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/modo4.png";
							break;
						case 5:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/modo5.png";
							break;
						case 6:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/modo6.png";
							break;
						default:
							this.icono0= "modmercenario:textures/items/herramientas/taladro/taladro00cam02.png";
							break;
						}




						this.text0=municion+ " / "+municionmaxima;
						transparencia=false;

						this.tipomunicionDisplay = 1;
						this.icono3= "modmercenario:textures/items/gui/botones.png";
					}



					if(item0 == TaldaTroItems.sierraMercenaria){

						switch(tipodisparo){

						default:
							this.icono0= "modmercenario:textures/items/herramientas/sierra/sierramercenaria0.png";

							//se estableceel valor de la texto de municio principal.
							this.text0=municion + " / "+ 256;
							transparencia=false;
							this.tipomunicionDisplay = 1;
							this.icono3= "modmercenario:textures/items/gui/botones.png";
							break;
						}




					}

					//muestra el icono de mantener click derecho para recargar o descargar.
					if(this.unload | this.reload){
						this.icono1 = "modmercenario:textures/items/gui/holdRigthClick.png";
					}


				}


			}


			//vista previa de la gui mientras se ajusta su posicion o tamaño.
			if(guiTick>0){
				transparencia=false;
				this.icono5 = "modmercenario:textures/items/gui/H.png";
				this.icono0= "modmercenario:textures/items/armasdefuego/armas9mm/92_icono.png";
				this.text0="00/00";
				this.icono1= "modmercenario:textures/items/gui/manualO.png";
				this.icono3= "modmercenario:textures/items/gui/botonesAsterisco.png";
				this.tipomunicionDisplay = 2;
			}


			displayWidth = mc.field_71443_c;
			displayHeight = mc.field_71440_d;


			//**************guiscale******************
			guiscale = mc.field_71474_y.field_74335_Z;

			// Base position comes from the video-settings GUI scale, 0 to 3. For any other value
			// posX/posY are not reset, and the += below adds ppx/ppy again on every refresh.
			// Example for scale 1 with a 480-pixel display: posY = (int)(480*0.92) = 441, plus
			// ppy.
			switch (guiscale) 
			{
			case 0: //auto
				posX = 10;
				posY = 200;

				break;
			case 1: //normal
				posX = 10;
				posY = (int)(displayHeight * 0.92F);

				break;
			case 2: //media
				posX = 10;
				posY = (int)(displayHeight * 0.45F);

				break;

			case 3://grande.
				posX = 10;
				posY = (int)(displayHeight * 0.3F);

				break;

			}
			posX += ppx;
			posY += ppy;

			// Maps tipomunicionDisplay to the bar texture. Each weapon block above must set a code
			// that has a case here; an unlisted code keeps the previous icono2.
			switch(tipomunicionDisplay){
			case 0: this.icono2= "modmercenario:textures/items/gui/transparencia.png";break;
			case 1: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraRedStone.png"; break;
			case 2: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala9mmA.png"; break;
			case 3: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala9mmR.png"; break;
			case 4: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala9mmO.png"; break;
			case 5: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala5728mm_acero.png";break;
			case 6: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala5728mm_redstone.png";break;
			case 7: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala5728mm_obsidiana.png";break;
			case 8: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBalacal45acp_acero.png";break;
			case 9: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBalacal45acp_redstone.png";break;
			case 10: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBalacal45acp_obsidiana.png";break;
			case 11: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barra12Grojo.png";break;
			case 12: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barra12Gverde.png";break;
			case 13: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barra12Gazul.png";break;
			case 14: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala55645mm_acero.png";break;
			case 15: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala55645mm_restone.png";break;
			case 16: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala55645mm_obsidiana.png";break;

			case 17:
				this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraGranada_A.png";
				break;
			case 18:
				this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraGranada_R.png";
				break;
			case 19:
				this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraGranada_O.png";
				break;
			case 20: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala76239mm_acero.png";break;
			case 21: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala76239mm_redstone.png";break;
			case 22: this.icono2= "modmercenario:textures/items/armasdefuego/balas/barraBala76239mm_obsidiana.png";break;
			}

			// balas is the magazine size treated as a full bar. Codes that are not listed use 32.
			switch(tipomunicionDisplay){
			case 1: balas = 256f;break;

			case 8: balas = 16f;break;
			case 9: balas = 16f;break;
			case 10: balas = 16f;break;

			case 11: balas = 16f;break;
			case 12: balas = 16f;break;
			case 13: balas = 16f;break;

			case 17: balas = 16f;break;
			case 18: balas = 16f;break;
			case 19: balas = 16f;break;

			default: balas = 32f;break;
			}




			// xf is refreshed from x only on the 20-frame refresh, so setX takes visual effect on
			// the next refresh.
			xf = x + 0.0F;



		}

		//--------------------------
		//esto es para mostrar el icono
		//----------------------------------

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Disables one GL capability before drawing the flat icons.
		GL11.glDisable(2896);

		// Clamped before the bar width is computed, so a negative count draws an empty bar instead
		// of a negative width.
		if(municion<0){
			municion=0;
		}


		if(Mercenary.getGuiOn()){

			// The main icon is an x-by-x square drawn 5 pixels left of posX. icono4 and icono5
			// overlay its top and bottom halves, drawn later.
			mc.field_71446_o.func_110577_a(new ResourceLocation(this.icono0));//Set the texture 
			//dibuja el rectangulo con la textura escalada al tamaño de la gui.
			func_146110_a(posX-5,posY,0.0F,0.0F,x,x,xf,xf);

			mc.field_71446_o.func_110577_a(new ResourceLocation(this.icono1));//Set the texture 
			//esto es para ubicar los manuales en eje y
			func_146110_a(posX+x,posY,0.0F,0.0F,(int)(x*1.5),x/3,xf*1.5f,xf/3.f);

			mc.field_71446_o.func_110577_a(new ResourceLocation(this.icono2));//Set the texture 

			//barra de municion, proporcional a la municion restante.
			func_146110_a(posX+x,posY+x/3,0.0F,0.0F,(int)(x*1.0/this.balas*this.municion),x/3,xf*1.f,xf/3.f);



			mc.field_71446_o.func_110577_a(new ResourceLocation(this.icono3));//Set the texture 
			//esto es para ubicar los manuales en eje y
			func_146110_a(posX+x,posY+x/3*2,0.0F,0.0F,(int)(x*1.5),x/3,xf*1.5f,xf/3.f);




			mc.field_71446_o.func_110577_a(new ResourceLocation(this.icono4));//Set the texture 
			func_146110_a(posX-5,posY,0.0F,0.0F,x,x/2,xf,xf/2.f);

			mc.field_71446_o.func_110577_a(new ResourceLocation(this.icono5));//Set the texture 
			func_146110_a(posX-5,posY+x/2,0.0F,0.0F,x,x/2,xf,xf/2.f);


			// Text sits directly under the square icon, at posY + x.
			mc.field_71466_p.func_175063_a(this.text0, posX, posY+x, 0xFFCCCCCC);
		}
	}

	//con este metodo se pida regresar el valoe logico
	//permitirMensaje y sedefine permitirMensaje en false 
	//con ello llaqasela funcion se sabe slo no se ha mandado un nesage.
	//luego debe proximamente establecerse en true.
	public static boolean getPermitirMensaje(){
		// Consume-once flag: the first caller in each 30-frame window gets true and later callers
		// get false.
		boolean p= permitirMensaje;
		permitirMensaje = false;
		return p;
	}

	//con esto se obtiene un valor de click izquierdo, y se establece el numero a cero, con est se evita que la variable aumente demaciado.
	public static int getlconteoAndSetToZero(){
		// Returns the held-frame tally and clears it, so the next read counts only from now.
		int l = lconteo;
		lconteo = 0;
		return l;
	}

	//--------Grafica del jugador--------------//
	public static int getlconteo(){

		return lconteo;
	}

	public static int getrconteo(){

		return rconteo;
	}

	public static int getconteo100(){
		return conteo100;

	}

	public static void setconteo100(int c){
		conteo100 = c;
	}

	public static void setconteo100Zero(){
		conteo100 = 0;
	}

	public static void addconteo100(int c){
		conteo100 += c;
	}



	public static int getconteo200(){
		// Each call advances the counter, and the value rises by one every third call.
		conteo200++;
		return conteo200/3;
	}



	public static void setconteo200(int c){
		conteo200 = c;
	}

	public static void setconteo200Zero(){
		conteo200 = 0;
	}

	//---------------para controlar sonido ------------------//
	public static boolean permitirSonido(){
		// Consume-once: at most one true per 4-frame window.
		boolean p= permitirSonido;
		permitirSonido = false;
		return p;
	}

	public static boolean permitirLdisparo2s(){
		// Consume-once; the render loop restores it 11 frames after it is taken.
		boolean s2 = permitirLdisparo2s;
		permitirLdisparo2s =false;
		return s2;
	}

	//obtiene el valor del conteo de la municion
	public static int getLmunicion(){
		return vlmunicion;
	}

	//establece un valor de la variable
	public static void setLmunicion(int c){
		vlmunicion = c;
	}

	//suamele +1 a la varieble
	public static void addLmunicion(){
		// Counts at most one shot per 4-frame window, however often it is called.
		if(permitirVlmunicion){
			vlmunicion ++;
			permitirVlmunicion = false;
		}
	}

	public static void setHeadshoot(int t){
		mensage00= t;
	}

	public static int getTexturajson(){
		return texturajson;
	}

	public static void setTexturajson(int t){
		texturajson= t;
	}

	public static int getAccion(){
		return accion;
	}

	public static void setAccion(int t){
		accion = t;
	}



	//graficartick
	public static int getGraficaltick(){
		return graficaltick;
	}




	//metodos de set y get, para ajustar la posicioon de la gui:
	//--------------------------px----------------------//
	public static void setPpx(int px){

		ppx = px;

	}

	public static int getPpx(){
		//activa la vista previa de la gui por unos ciclos.
		guiTick = 2;
		return ppx;
	}

	//--------------------------py----------------------//
	public static void setPpy(int py){

		ppy = py;

	}



	public static int getPpy(){
		//activa la vista previa de la gui por unos ciclos.
		guiTick = 2;
		return ppy;
	}

	//------------------------x---------------------------------//
	public static void setX(int p){
		x = p;
	}

	public static int getX(){
		//activa la vista previa de la gui por unos ciclos.
		guiTick = 2;
		return x;
	}

	//-------xf float-------------//
	public static float getXf(){
		return xf;
	}


	//------------posX auxiliares----//

	public static int getPosX(){
		return posX;
	}

	public static int getPosY(){
		return posY;
	}



	//metodos utiles.
	public static void lineaRoja(Vec3 vectorA, Vec3 vectorB)
	{

		GL11.glPushMatrix();
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
		EntityPlayer playerIn = mc.field_71439_g;
		Vec3 pos0 = playerIn.func_174791_d();//posicion del jugador
		// Moves the origin to minus the player position, so vectorA and vectorB are given in world
		// coordinates. Push/pop restore the matrix and the enable bits afterwards.
		GL11.glTranslated(-pos0.field_72450_a, -pos0.field_72448_b, -pos0.field_72449_c);
		GlStateManager.func_179114_b(0, 0.0f, 0.0f, 0.0f);
		GlStateManager.func_179114_b(0, 0.0f, 0.0f, 0.0f);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f(1.0F, 0.0F , 0.0F);
		GL11.glBegin(GL11.GL_LINE_STRIP);

		GL11.glVertex3d(vectorA.field_72450_a, vectorA.field_72448_b, vectorA.field_72449_c);
		GL11.glVertex3d(vectorB.field_72450_a, vectorB.field_72448_b, vectorB.field_72449_c);
		GL11.glEnd();
		GL11.glPopAttrib();
		GL11.glPopMatrix();

	}

	//-----------------Mira roja---------------------//
	public static void miraRoja(Vec3 vectorA, Vec3 vectorB, EntityLivingBase entidad)
	{

		GL11.glPushMatrix();
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
		EntityPlayer playerIn = mc.field_71439_g;
		Vec3 pos0 = entidad.func_174791_d();//posicion de la entidad
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_TEXTURE_2D);

		MovingObjectPosition mov = Minecraft.func_71410_x().field_71476_x;

		//la linea sale un poco por debajo de los ojos de la entidad.
		pos0 = new Vec3(pos0.field_72450_a, pos0.field_72448_b +entidad.func_70047_e()-0.20000000298023224D, pos0.field_72449_c);

		Vec3 pos1 = mov.field_72307_f;


		GL11.glColor3f(1.0F, 0.0F , 0.0F);
		GL11.glBegin(GL11.GL_LINE_STRIP);

		GL11.glVertex3d(pos0.field_72450_a, pos0.field_72448_b, pos0.field_72449_c);
		GL11.glVertex3d(pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c);
		GL11.glEnd();
		GL11.glPopAttrib();
		GL11.glPopMatrix();

	}



	//----AUXILIARES para set y get de datos en las etiquetas del objeto -----//
	//.................................................//

	//array de datos enteros

	/**
	 * este metodo de etiquetas deriva nuevas etiquetas de enteros para arrasy de enteros.
	 */
	public static int [] getIntArraytag(ItemStack item, String tag){

		// Five-slot default used only for the no-tag result.
		int [] array = new int[5];


		NBTTagCompound etiquetas= item.func_77978_p();

		// A stack with no NBT gets an empty compound attached. The 9999 in slot 0 marks that the
		// tags did not exist yet.
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);

			array[0]= 9999;//el valor 9999 en el primer elemento indica que las etiquetas aun no existian.
			return array;
		}

		// With tags present, the stored array replaces the five-slot default, so its length is
		// whatever was saved.
		array = etiquetas.func_74759_k(tag);
		
		
		return array;
	}

	/**
	 * se establece un etiqueda tipo array de enteros a un item.
	 */
	public static void setIntArraytag(ItemStack item, String tag, int value[]){
		
		NBTTagCompound etiquetas= item.func_77978_p();

		// Creates the compound when missing and always writes it back onto the stack.
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
		}
		
		etiquetas.func_74783_a(tag, value);		
		item.func_77982_d(etiquetas);
	}


	/**
	 * se obtienen etiquetas para un objeto tipo float
	 */
	public static float getFloattag(ItemStack item, String tag){
		NBTTagCompound etiquetas= item.func_77978_p();

		// With no NBT this attaches an empty compound and returns 999.9 as a no-tags marker. A
		// missing key in an existing compound reads as 0.
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);

			return 999.9F;

		}

		float ex = etiquetas.func_74760_g(tag);
		return ex;

	}

	/**
	 * se establece una etiqueta para un tipo floar
	 */
	public static void setFloattag(ItemStack item, String tag, float value){
		NBTTagCompound etiquetas= item.func_77978_p();

		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
		}
		
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	}


	/**
	 * Se obtieene valore enetero del tipo entero
	 */
	public static int getInttag(ItemStack item, String tag){
		NBTTagCompound etiquetas= item.func_77978_p();

		// With no NBT this attaches an empty compound and returns 9999. A missing key in an
		// existing compound reads as 0, so callers cannot tell it from a stored 0.
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 9999;

		}
		int ex = etiquetas.func_74762_e(tag);

		return ex;

	}

	/**
	 * etiqueta y establece una etiqueta a un objeto para tipo entero
	 */
	public static void setInttag(ItemStack item, String tag, int value){
		NBTTagCompound etiquetas= item.func_77978_p();

		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	}





	//	este es para obtener valores booleanos.
	public static Boolean getBooleantag(ItemStack item, String tag){

		NBTTagCompound etiquetas= item.func_77978_p();

		// With no NBT this attaches an empty compound and returns false, the same as a missing or
		// false key.
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
		boolean ex = etiquetas.func_74767_n(tag);
		return ex; 


	}

	public static void setBooleantag(ItemStack item, String tag,boolean value){
		NBTTagCompound etiquetas= item.func_77978_p();

		if(etiquetas == null){
			etiquetas = new NBTTagCompound();

		}
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	}

}
