/*
 * A container screen that draws a 256 by 194 background, five labels with costs coloured against a
 * sixth value, and an icon overlay, and turns button clicks into string messages sent to the
 * server through Mercenary.network. The constructor links it to te and seeds guiN from slot 3.
 * func_73866_w_ adds up to ten buttons, and func_146284_a maps each button ID to a message prefix
 * followed by the entity's numeric id from te.getEntity(). botones gates both the buttons and the
 * overlay. Labels and costs are read again from te's getLeyenda and getValor arrays on every
 * foreground draw.
 */
package taldatro.gui.guis;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.gui.containers.ContainerMenuMercenario04;
import taldatro.items.armasdefuego.inventario.inventarioArmasMercader;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class guiMenuMercenario04 extends GuiContainer {
	
	private IInventory playerInv;
	private inventarioArmasMercader te; 
	/**
	 * Holds the result of armasDisparables.tieneBolsillos for the stack in te's slot 3, or stays 0
	 * when that slot is null; setGuiN can replace it later.
	 */
	private int guiN = 0;
	private boolean Allye;
	/**
	 * Read in two places: func_73866_w_ adds buttons only while it is true, and func_146976_a
	 * draws the overlay only while it is true.
	 */
	private boolean botones = true;
	
    public guiMenuMercenario04(IInventory playerInv, inventarioArmasMercader te, ContainerMenuMercenario04 c04, boolean Allye) {
        super(c04);
        this.playerInv = playerInv;
        this.te = te;
        this.Allye = Allye;
        // Hands this screen to te before the slot lookup below.
        this.te.setGui(this);
        
        // func_146976_a draws exactly this width and height from the texture's top-left corner, so
        // the texture's used area must match these sizes.
        field_146999_f = 256;
        field_147000_g = 194;
        
        // Slot index 3 is read once here; if it is empty, guiN keeps its default of 0.
        ItemStack chestIS = this.te.func_70301_a(3);
		if(chestIS != null){
			int sn = armasDisparables.tieneBolsillos(chestIS);
			guiN = sn;
		}
    }
    
    @SuppressWarnings("unchecked")
    public void func_73866_w_(){
    	super.func_73866_w_();
    	  int centerX = this.field_146294_l / 2;
          int centerY = this.field_146295_m / 2;
          
        if(botones){
        	// The up arrow ends at centerY - 91, 2 px above the first numbered button at centerY -
        	// 89. Numbered buttons are 16 px tall and placed 18 px apart, down to centerY - 17,
        	// which ends at centerY - 1 just above the down arrow at centerY.
        	this.field_146292_n.add(new GuiButton(1, centerX - 120, centerY - 101, 34, 10, "  /\\  "));
        	this.field_146292_n.add(new GuiButton(2, centerX - 120, centerY - 89, 16, 16, "1"));
        	this.field_146292_n.add(new GuiButton(3, centerX - 120, centerY - 71, 16, 16, "2"));
        	this.field_146292_n.add(new GuiButton(4, centerX - 120, centerY - 53, 16, 16, "3"));
        	this.field_146292_n.add(new GuiButton(5, centerX - 120, centerY - 35, 16, 16, "4"));
        	this.field_146292_n.add(new GuiButton(6, centerX - 120,centerY - 17, 16, 16, "5"));
        	this.field_146292_n.add(new GuiButton(7, centerX - 120,centerY, 34, 10, "  \\/  "));
        	
        	// The three tab buttons are each 34 px wide and placed 34 px apart, so they touch
        	// without gaps.
        	this.field_146292_n.add(new GuiButton(8, centerX - 80, centerY - 101, 34, 10, "armas"));
        	this.field_146292_n.add(new GuiButton(9, centerX - 46, centerY - 101, 34, 10, "balas"));
            this.field_146292_n.add(new GuiButton(10, centerX - 12, centerY - 101, 34, 10, "Misc")); 
        }

    }
    
	/**
	 * Each prefix is six characters long, so the entity id always begins at index 6; for example,
	 * button 3 with entity id 42 sends "BUY_0142". An ID outside 1 to 10 sends nothing.
	 */
	protected void func_146284_a(GuiButton guibutton){
		switch (guibutton.field_146127_k){
		case 1: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("UPapp_" + te.getEntity().func_145782_y()));
			break;       
		case 2: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BUY_00" + te.getEntity().func_145782_y())); 
			break;
		case 3: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BUY_01" + te.getEntity().func_145782_y()));
			break;
		case 4: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BUY_02" + te.getEntity().func_145782_y()));
			break;
		case 5: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BUY_03" + te.getEntity().func_145782_y()));
			break;
		case 6: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BUY_04" + te.getEntity().func_145782_y()));
			break;
		case 7: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("DWapp_" + te.getEntity().func_145782_y()));
			break;
		case 8: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BOT_00" + te.getEntity().func_145782_y()));
			break;
		case 9: 
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BOT_01" + te.getEntity().func_145782_y()));
			break;
		case 10:
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("BOT_02" + te.getEntity().func_145782_y()));
			break;
		}		
	}


    
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the colour to opaque white so that the background is not tinted by colour state
        // left over from earlier drawing.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/mercader00.png"));
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
       
        
        if(botones){
            // Overlay positions and sizes come from NotificationMercenaria. x is the pixel size,
            // and xf is the float version passed as the texture size, so each full image is scaled
            // into its rectangle.
            int posX = NotificationMercenaria.getPosX();
            int posY = NotificationMercenaria.getPosY();
            int x = NotificationMercenaria.getX();
            float xf = NotificationMercenaria.getXf();
            
            String icono5 = "modmercenario:textures/items/gui/H.png";
            String icono0 = "modmercenario:textures/items/armasdefuego/armas9mm/92_icono.png";
            String text0 = "00/00";
            String icono1 = "modmercenario:textures/items/gui/manualO.png";
            String icono3 = "modmercenario:textures/items/gui/botonesAsterisco.png";
            String icono2 = "modmercenario:textures/items/armasdefuego/balas/barraBala9mmA.png";
            

			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono0)); 
			// With x = 30, this icon is 30 by 30 at (posX - 5, posY). The next two are 45 by 10 at
			// (posX + 30, posY) and (posX + 30, posY + 20). The last icon is 30 by 15 at (posX -
			// 5, posY + 15), and the text sits at (posX, posY + 30).
			func_146110_a((posX - 5), (posY), 0F, 0F, x, x, xf, xf); 
			

			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono1)); 
			func_146110_a((posX + x), (posY), 0F, 0F, (int)(x * 1.5), (x / 3), (xf * 1.5f), (xf / 3)); 
			
			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono3)); 
			// Integer division truncates before the multiply: with x = 32, 32 / 3 is 10, so the
			// offset is 20 rather than 21.
			func_146110_a((posX + x), (posY + (x / 3 *2)), 0F, 0F, (int)(x * 1.5), (x / 3), (xf * 1.5f), (xf / 3)); 
			
			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono5)); 
			func_146110_a((posX - 5), (posY + (x / 2)), 0F, 0F, x, (x / 2), xf, (xf / 2)); 

			this.field_146297_k.field_71466_p.func_175063_a(text0, (float)(posX), (float)(posY + x), 0xFFCCCCCC);

        }
    }
    
    
    public void setGuiN(int n) {
    	guiN = n;
    }
    
    public int getGuiN(){
    	return guiN;
    }
    
    public void setAllye(boolean n) {
    	Allye = n;
    }
    
    public boolean getAllye(){
    	return Allye;
    }

@Override
protected void func_146979_b(int mouseX, int mouseY){
    int centerX = this.field_146294_l / 2;
    int centerY = this.field_146295_m / 2;
		String s = this.te.func_145748_c_().func_150260_c();
		// leyenda needs at least five entries and valor at least six; shorter arrays throw
		// ArrayIndexOutOfBoundsException on every frame.
		String[] leyenda = te.getLeyenda();
		int[] valor = te.getValor();
		String s00 = leyenda[0];
		String s01 = leyenda[1];
		String s02 = leyenda[2];
		String s03 = leyenda[3];
		String s04 = leyenda[4];
		int v0 = valor[0];
		int v1 = valor[1];
		int v2 = valor[2];
		int v3 = valor[3];
		int v4 = valor[4];
		int v5 = valor[5];
		// Costs are shown as "costo=" followed by the integer, while v5 is shown as the bare
		// number.
		String v00 = "costo="+v0;
		String v01 = "costo="+v1;
		String v02 = "costo="+v2;
		String v03 = "costo="+v3;
		String v04 = "costo="+v4;
		String v05 = ""+v5;
		
		// green when affordable with v5, red otherwise
		int vc00 = v0 <= v5? 0x54D800: 0xD41243;
		// The comparison is inclusive, so a cost of 50 against a v5 of 50 takes the first colour.
		int vc01 = v1 <= v5? 0x54D800: 0xD41243;
		int vc02 = v2 <= v5? 0x54D800: 0xD41243;
		int vc03 = v3 <= v5? 0x54D800: 0xD41243;
		int vc04 = v4 <= v5? 0x54D800: 0xD41243;
		
		// Each label and cost pair takes 18 px of height: the labels sit at y 8, 26, 44, 62 and
		// 80, each with its cost 8 px below.
		this.field_146289_q.func_175065_a(s00, 45, 8, 16250871,false);
		this.field_146289_q.func_175065_a(v00, 45, 16, vc00,false);
		this.field_146289_q.func_175065_a(s01, 45, 26, 16250871,false);
		this.field_146289_q.func_175065_a(v01, 45, 34, vc01,false);
		this.field_146289_q.func_175065_a(s02, 45, 44, 16250871,false);
		this.field_146289_q.func_175065_a(v02, 45, 52, vc02,false);
		this.field_146289_q.func_175065_a(s03, 45, 62, 16250871,false);
		this.field_146289_q.func_175065_a(v03, 45, 70, vc03,false);
		this.field_146289_q.func_175065_a(s04, 45, 80, 16250871,false);
		this.field_146289_q.func_175065_a(v04, 45, 88, vc04,false);
		
		this.field_146289_q.func_175065_a(v05, 180, 176, 5560320,false);
		
		// s is drawn at x = -10, slightly left of the screen's own left edge.
		this.field_146289_q.func_78276_b(s, -10, 0, 4210752);
		this.field_146289_q.func_78276_b(this.playerInv.func_145748_c_().func_150260_c(), 45, 100, 4210752);
}

	/**
	 * The overlay follows this flag on the next frame, but the button list follows it only the
	 * next time func_73866_w_ runs.
	 */
	public void setBotones(boolean b) {
		botones = b;
	}
}
