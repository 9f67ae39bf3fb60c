/*
 * Paints the screen for ContainerMenuMercenario01 on the fixed-size panel set in the constructor.
 * The background comes from inventariomercenario01.png. The foreground holds the
 * inventarioArmasyEntidades title, centred, and the player inventory name, left-aligned at y = 72.
 */
package taldatro.gui.guis;

import taldatro.gui.containers.ContainerMenuMercenario01;
import taldatro.items.armasdefuego.inventario.inventarioArmasyEntidades;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

public class guiMenuMercenario01 extends GuiContainer
{
	private IInventory playerInv;
	private inventarioArmasyEntidades te;


	public guiMenuMercenario01(IInventory playerInv, inventarioArmasyEntidades te)
	{
		// The container is made from both inventories before the fields are stored; the screen
		// keeps its own references only to read their names.
		super(new ContainerMenuMercenario01(playerInv, te));
		this.playerInv = playerInv;
		this.te = te;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
		
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		//background
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("modmercenario:textures/gui/inventariomercenario01.png"));

		// The panel's top-left screen corner receives the texture region that starts at texture
		// coordinate 0,0.
		func_73729_b(this.field_147003_i, this.field_147009_r,
		                      0, 0,
		                      this.field_146999_f, this.field_147000_g);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		//titulo del goi
		String s = this.te.func_145748_c_().func_150260_c();
		// 88 is half the panel width, so subtracting half the string width centres it: a 60-pixel
		// name starts at x = 58.
		this.field_146289_q.func_78276_b(s, 88 - this.field_146289_q.func_78256_a(s) / 2, 6, 0x404040);

		//nombre inventario
		this.field_146289_q.func_78276_b(this.playerInv.func_145748_c_().func_150260_c(), 8, 72, 0x404040);
	}


	
	

}
