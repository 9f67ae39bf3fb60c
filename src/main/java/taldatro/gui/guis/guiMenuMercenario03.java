/*
 * Paints the screen for ContainerMenuMercenario03, choosing its background from a pocket count and
 * a side flag. The constructor reads getBolsillos() from the inventarioArmas, uses it as the
 * starting guiN and registers the screen with that inventory. Later setGuiN or setAllye calls
 * change the texture on the next frame. The foreground shows only the inventory title.
 */
package taldatro.gui.guis;

import taldatro.gui.containers.ContainerMenuMercenario03;
import taldatro.items.armasdefuego.inventario.inventarioArmas;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

public class guiMenuMercenario03 extends GuiContainer
{
	private IInventory playerInv;
	private inventarioArmas te;

	/**
	 * guiN selects the background. bolsillos keeps the count read at construction and is not
	 * changed by setGuiN.
	 */
	private int guiN = 0, bolsillos = 0;
	private boolean Allye;


	private int i = 0;


	public guiMenuMercenario03(IInventory playerInv, inventarioArmas te, ContainerMenuMercenario03 C03, boolean Allye)
	{
		super(C03);
		this.playerInv = playerInv;
		this.te = te;
		this.Allye = Allye;
		// Registering the screen lets the inventory switch its background while it is open through
		// setGuiN and setAllye.
		this.te.setGui(this);
		this.field_146999_f = 176;
		this.field_147000_g = 166;
		
		bolsillos = te.getBolsillos();
		// guiN copies the constructor-time count. A value outside 6, 7, 9, 12, 17 and 23, such as
		// 0, shows the 0.png background.
		guiN = bolsillos;
		
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		//background
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		// The two ifs cover true and false, so exactly one texture is bound. Example: guiN 17 with
		// Allye true binds gui/17.png, with Allye false roja/17.png.
		if(Allye){
			switch (guiN) //evaluamos el valor de guiN para determinar el fondo correspondiente
			{
				case 6:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/6.png"));
					break;
				case 7:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/7.png"));
					break;
				case 9:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/9.png"));
					break;
				case 12:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/12.png"));
					break;
				case 17:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/17.png"));
					break;
				case 23:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/23.png"));
					break;
				default:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/0.png"));
					break;
			}
		}
		if(!Allye){
			switch (guiN) //evaluamos el valor de guiN para determinar el fondo correspondiente
			{
				case 6:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/6.png"));
					break;
				case 7:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/7.png"));
					break;
				case 9:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/9.png"));
					break;
				case 12:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/12.png"));
					break;
				case 17:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/17.png"));
					break;
				case 23:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/23.png"));
					break;
				default:
					this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/roja/0.png"));
					break;
			}
		}

		// Must follow the switch, since it paints whichever texture was bound last.
		func_73729_b(this.field_147003_i, this.field_147009_r,
		                      0, 0,
		                      this.field_146999_f, this.field_147000_g);
	}
	
	
	/**
	 * Takes effect on the next background pass; any int is accepted, with unmatched values falling
	 * to 0.png.
	 */
	public void setGuiN(int n){
		guiN = n;
	}
	
	public int getGuiN(){
		return guiN;
	}
	
	public void setAllye(boolean n){
		Allye = n;
	}
	
	public boolean getAllye(){
		return Allye;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		//titulo del goi
		String s = this.te.func_145748_c_().func_150260_c();
		// Unlike the other screens, this one draws no player inventory name; the title is centred
		// on x = 88, half the 176 width.
		this.field_146289_q.func_78276_b(s, 88 - this.field_146289_q.func_78256_a(s) / 2, 6, 0x404040);
	}
	


}
