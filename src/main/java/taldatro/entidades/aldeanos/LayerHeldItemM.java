/*
 * Draws the item a living entity holds, in third person, moved and scaled to fit a
 * zombieMercenario of size 1 to 10. func_177141_a pushes a matrix, places the model's right arm
 * through brazo and picks hand offsets from the size that leerTamaño reads. It then applies extra
 * transforms for some block items, renders the stack and pops the matrix. The size and the three
 * offsets are fields, so a draw whose size falls outside 1 to 10 keeps the offsets set by the
 * previous draw.
 */
package taldatro.entidades.aldeanos;

import taldatro.entidades.hostiles.zombieMercenario;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LayerHeldItemM extends LayerHeldItem {

    protected final RendererLivingEntity field_177206_a;
    private static final String __OBFID = "CL_00002416";
    /**
     * Held between calls, so an entity whose size leerTamaño does not read reuses the size and
     * offsets left by the last one drawn with this layer.
     */
    private int tamaño = 0;
    /**
     * These hand offsets are applied after brazo. They start at zero, so until an entity of size 1
     * to 10 is drawn, an unlisted size adds no offset.
     */
    private float rx = 0;
    private float ry = 0;
    private float rz = 0;

    public LayerHeldItemM(RendererLivingEntity rendererIn)
    {
        super(rendererIn);
        this.field_177206_a = rendererIn;
    }

    public void func_177141_a(EntityLivingBase entidadM, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        ItemStack itemstack = entidadM.func_70694_bm();
        // The size is read before the null check, so it is updated even for entities holding
        // nothing.
        tamaño = leerTamaño(entidadM);

        if (itemstack != null)
        {
            GlStateManager.func_179094_E();
            float f7;

            // When the model's field_78091_s flag is set, the item is raised by 0.625 and tilted
            // -20 degrees about X before the arm transform.
            if (this.field_177206_a.func_177087_b().field_78091_s)
            {
                f7 = 0.5F;
                GlStateManager.func_179109_b(0.0F, 0.625F, 0.0F);
                GlStateManager.func_179114_b(-20.0F, -1.0F, 0.0F, 0.0F);
            }

            brazo(0.0625F);

            // Hand offset (and scale) per zombie size
            switch (tamaño) {
                case 1:
                    rx = 0.0625F;
                    ry = 0.2F; // altura brazo
                    rz = 0.375F; //+longitud brazo
                    break;

                case 2:
                    rx = 0.0625F;
                    ry = 0.2F;
                    rz = 0.312F;
                    break;

                case 3:
                    rx = 0.0321F; //en ancho
                    ry = 0.375F; // En alto
                    rz = 0.25F;

                    break;
                case 4:
                    rx = 0.016F; // en ancho
                    ry = 0.375F; // en alto
                    rz = 0.0625F; //longitud
                    break;
                case 5:
                    rx = -0.0625F; // en ancho
                    ry = 0.4375F; // en alto
                    rz = 0.0625F; //longitud
                    break;
                case 6:
                    rx = -0.0937F; // en ancho
                    ry = 0.4375F; // en alto
                    rz = -0.125F;
                    break;
                case 7:
                    rx = -0.125F;
                    ry = 0.4375F;
                    rz = -0.25F;
                    // Scaling comes before the translate below, so the offsets are in scaled
                    // units. Size 7 moves (-0.125, 0.4375, -0.25) × 1.25 = (-0.156, 0.547,
                    // -0.3125).
                    GlStateManager.func_179139_a(1.25D, 1.25D, 1.25D); //agrandar
                    break;
                case 8:
                    rx = -0.125F;
                    ry = 0.375F;
                    rz = -0.375F;
                    GlStateManager.func_179139_a(1.5D, 1.5D, 1.5D); //agrandar
                    break;
                case 9:
                    rx = -0.25F;
                    ry = 0.375F;
                    rz = -0.625F;
                    GlStateManager.func_179139_a(2.00D, 2.00D, 2.00D); //agrandar
                    break;
                case 10:
                    rx = -0.375F; // en ancho
                    ry = 0.25F; // en alto
                    rz = -0.8F; //longitud
                    // At a scale of 3.5, the size 10 offset (-0.375, 0.25, -0.8) becomes (-1.3125,
                    // 0.875, -2.8) in unscaled units.
                    GlStateManager.func_179139_a(3.50D, 3.50D, 3.50D); //agrandar
                    break;
            }

            GlStateManager.func_179109_b(rx, ry, rz);


            EntityPlayer entityplayer;

            // A player whose field_71104_cf is set is drawn holding a zero-count stack of
            // Items.field_151112_aM instead of the real stack.
            if (entidadM instanceof EntityPlayer && (entityplayer = (EntityPlayer)entidadM).field_71104_cf != null)
            {
                itemstack = new ItemStack(Items.field_151112_aM, 0);
            }

            Item item = itemstack.func_77973_b();
            Minecraft minecraft = Minecraft.func_71410_x();

            // Only block items whose block returns 2 from func_149645_b get this extra lift, tilt
            // and turn, plus a mirrored 0.375 scale that is negative on X and Y.
            if (item instanceof ItemBlock && Block.func_149634_a(item).func_149645_b() == 2)
            {
                GlStateManager.func_179109_b(0.0F, 0.1875F, -0.3125F);
                GlStateManager.func_179114_b(20.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.func_179114_b(45.0F, 0.0F, 1.0F, 0.0F);
                f7 = 0.375F;
                GlStateManager.func_179152_a(-f7, -f7, f7);
            }

            minecraft.func_175597_ag().func_178099_a(entidadM, itemstack, ItemCameraTransforms.TransformType.THIRD_PERSON);
            // Pops the matrix pushed above, undoing every translate, rotate and scale so none of
            // them leaks into later layers.
            GlStateManager.func_179121_F();
        }
    }

    protected int leerTamaño(EntityLivingBase entidadM)
    {
        // Sizes come only from zombieMercenario; for any other entity type this returns the
        // current field unchanged.
        return entidadM instanceof zombieMercenario ? ((zombieMercenario) entidadM).getTamaño() : tamaño;
    }

    /** Places the right arm of the renderer's model, ModelBipedMan here, for the held item. */
    protected void brazo(float scale)
    {
        ((ModelBipedMan)this.field_177206_a.func_177087_b()).func_178718_a(scale);
    }

    public boolean func_177142_b()
    {
        return true;
    }
}
