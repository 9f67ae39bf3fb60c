/*
 * Shows the mercenary inventory over a background picked by pocket count and side, and lets the
 * player move and resize a HUD while the screen is open. The constructor reads the pocket count
 * from the chest slot of the inventory. It also registers the screen with that inventory, which
 * can later change guiN or Allye through the setters. Each background pass binds a texture from
 * those two fields and draws a preview of the HUD at NotificationMercenaria's position. The
 * buttons change offsets and size held as static state in both NotificationMercenaria and
 * Mercenary.
 */
package taldatro.gui.guis;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.gui.NotificationMercenaria;
import taldatro.gui.containers.ContainerMenuMercenario02;
import taldatro.items.armasdefuego.inventario.inventarioArmasyEntidades;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class guiMenuMercenario02 extends GuiContainer
{
	private IInventory playerInv;
	private inventarioArmasyEntidades te;

	private int guiN = 0;
	/**
	 * When Allye is true, textures come from gui/, otherwise from gui/roja/. botones starts true
	 * and enables both the adjustment buttons and the HUD preview.
	 */
	private boolean Allye, botones= true;


	public guiMenuMercenario02(IInventory playerInv, inventarioArmasyEntidades te, ContainerMenuMercenario02 C02, boolean Allye)
	{
		super(C02);
		this.playerInv = playerInv;
		this.te = te;
		this.Allye = Allye;
		// Handing this screen to the inventory lets code holding it call setGuiN or setAllye; the
		// next background pass reads the new values.
		this.te.setGui(this);
		this.field_146999_f = 176;
		this.field_147000_g = 166;

		// Slot 3 is read once here; an empty slot leaves guiN at 0, which the background switch
		// maps to 0.png.
		ItemStack chestIS = this.te.func_70301_a(3);
		if (chestIS != null)
		{
			int sn = armasDisparables.tieneBolsillos(chestIS);
			guiN = sn;
		}
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		final int imgW = 90;
		final int centerX = this.field_146294_l / 2;
		final int centerY = this.field_146295_m / 2;
		
		// buttonList is filled only here, so setBotones changes which buttons exist only if it
		// runs before initialisation; later calls only toggle the preview.
		if(botones){	
			// Buttons hang off centerX + 90. Ids 1, 3 and 2 form a column at +113 (y -27, -9, +9),
			// ids 4 and 5 flank id 3 at +96 and +130, and ids 6 and 7 sit below at y + 48. With a
			// 400-wide screen, the column is at x = 313.
			this.field_146292_n.add(new GuiButton(1, ((centerX + imgW) + 23), (centerY - 27), 18, 18, "-"));
			this.field_146292_n.add(new GuiButton(2, ((centerX + imgW) + 23), (centerY + 9), 18, 18, "+"));
			this.field_146292_n.add(new GuiButton(3, ((centerX + imgW) + 23), (centerY - 9), 18, 18, "0"));
			this.field_146292_n.add(new GuiButton(4, ((centerX + imgW) + 6), (centerY - 9), 18, 18, "-"));
			this.field_146292_n.add(new GuiButton(5, ((centerX + imgW) + 40), (centerY - 9), 18, 18, "+"));
			this.field_146292_n.add(new GuiButton(6, ((centerX + imgW) + 15), (centerY + 48), 18, 18, "-"));
			this.field_146292_n.add(new GuiButton(7, ((centerX + imgW) + 32), (centerY + 48), 18, 18, "+"));
		}
	}

	
	/**
	 * Each case reads the current value from NotificationMercenaria, shifts it and writes the
	 * result to both NotificationMercenaria and Mercenary. Ids 1/2 move the vertical offset by 10,
	 * ids 4/5 the horizontal offset by 10, ids 6/7 change size by 1, and id 3 resets both offsets
	 * to 0 and size to 30. Values are not clamped.
	 */
	@Override
	protected void func_146284_a(GuiButton guibutton)// botones para mover y escalar el HUD
	{
		switch (guibutton.field_146127_k)
		{

			case 1:
				// Mercenary gets the value derived from NotificationMercenaria, not from its own
				// state, so one press brings the two back into agreement.
				int dy = NotificationMercenaria.getPpy();
				NotificationMercenaria.setPpy(dy - 10);
				Mercenary.setPpy((dy - 10));
				break;
			case 2:
				dy = NotificationMercenaria.getPpy();
				NotificationMercenaria.setPpy(dy + 10);
				Mercenary.setPpy((dy + 10));
				break;
			case 3:
				NotificationMercenaria.setPpx(0);
				NotificationMercenaria.setPpy(0);
				NotificationMercenaria.setX(30);
				Mercenary.setPpx(0);
				Mercenary.setPpy(0);
				Mercenary.setX(30);
				break;
			case 4:
				int dx = NotificationMercenaria.getPpx();
				NotificationMercenaria.setPpx(dx - 10);
				Mercenary.setPpx(dx - 10);
				break;
			case 5:
				dx = NotificationMercenaria.getPpx();
				NotificationMercenaria.setPpx(dx + 10);
				Mercenary.setPpx(dx + 10);
				break;
			case 6:
				int sx = NotificationMercenaria.getX();
				NotificationMercenaria.setX(sx - 1);
				Mercenary.setX(sx - 1);
				break;
			case 7:
				sx = NotificationMercenaria.getX();
				NotificationMercenaria.setX(sx + 1);
				Mercenary.setX(sx + 1);
				break;
		}
	}
	
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		//background
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		// Allye and !Allye are exclusive, so exactly one texture is bound. Example: guiN 9 with
		// Allye false binds roja/9.png, while a guiN of 8 falls to the default 0.png.
		if(Allye){
			switch (guiN){ // evaluamos el valor de guiN para determinar background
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
			switch (guiN){ // evaluamos el valor de guiN para determinar background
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
		// Draws whichever background texture the switch bound, so it must come after the switch.
		func_73729_b(this.field_147003_i, this.field_147009_r,
		                      0, 0,
		                      this.field_146999_f, this.field_147000_g);
		if(botones){ // los botones son los objetos que nos permiten interactuar con la pantalla del HUB
			
			// The preview is drawn at NotificationMercenaria's current position and size, so
			// button presses show up on the next frame.
			final int posX = NotificationMercenaria.getPosX();
			final int posY = NotificationMercenaria.getPosY();
			final int x = NotificationMercenaria.getX(); // size of HUB
			final float xf = NotificationMercenaria.getXf();
			
			String icono5 = "modmercenario:textures/items/gui/H.png";
			String icono0 = "modmercenario:textures/items/armasdefuego/armas9mm/92_icono.png";
			String text0 = "00/00";

			String icono1 = "modmercenario:textures/items/gui/manualO.png";
			String icono3 = "modmercenario:textures/items/gui/botonesAsterisco.png";
			String icono2 = "modmercenario:textures/items/armasdefuego/balas/barraBala9mmA.png";

			
			
			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono0));
			// Passing xf as the texture size scales the whole image into the square; with x = 30
			// the icon covers posX - 5 to posX + 25.
			this.func_146110_a(posX - 5, posY, 0.0F, 0.0F, x, x, xf, xf); // Icon

			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono1));
			// With x = 30, each right strip is 45 wide and 10 tall; integer division puts the
			// second strip at posY + 20.
			this.func_146110_a(posX + x, posY, 0.0F, 0.0F, (int)(x * 1.5), x / 3, xf * 1.5F, xf / 3); // right corner

			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono3));
			this.func_146110_a(posX + x, (posY + (x / 3)*2), 0.0F, 0.0F, (int)(x * 1.5), x / 3, xf * 1.5F, xf / 3); // right corner

			this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(icono5));
			// With x = 30, this 30x15 image starts at posY + 15, overlapping the lower half of the
			// icon.
			this.func_146110_a(posX - 5, posY + (x / 2), 0.0F, 0.0F, x, x / 2, xf, xf / 2);

			// Fixed text sits just below the icon at posY + x.
			this.field_146297_k.field_71466_p.func_175063_a(text0, posX, (posY + x), -3355444);
		}
	}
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
		this.field_146289_q.func_78276_b(s, 88 - this.field_146289_q.func_78256_a(s) / 2, 6, 0x404040);

		//nombre inventario
		this.field_146289_q.func_78276_b(this.playerInv.func_145748_c_().func_150260_c(), 8, 72, 0x404040);
	}
	
	/**
	 * Also read by the background pass, so clearing it hides the preview immediately even if the
	 * buttons were already added.
	 */
	public void setBotones(boolean b){
		botones = b;
	}

}
