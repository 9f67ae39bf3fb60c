/*
 * Armour item whose texture path is built from a stored texture name, and whose func_77659_a
 * handler opens GUI 4 for stacks with pockets. The constructor passes material and type to
 * ItemArmor and keeps the texture name that getArmorTexture later reads.
 */
package taldatro.armaduras;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.items.TaldaTroItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemModArmor extends ItemArmor {
    public String textureName;

    public ItemModArmor(String unlocalizedName, ItemArmor.ArmorMaterial material, String textureName, int type) {

        super(material, 0, type);

        this.textureName = textureName;
        this.func_77655_b(unlocalizedName);
    }

    /**
     * Picks layer file 2 when field_77881_a is 2 and layer 1 otherwise; for textureName "carbono"
     * and value 2 the result is "modmercenario:textures/armor/carbono_2.png".
     */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return "modmercenario:textures/armor/" + this.textureName + "_" + (this.field_77881_a == 2 ? "2" : "1") + ".png";
    }

   public ItemStack func_77659_a(ItemStack armadura, World worldIn, EntityPlayer playerIn) {
        // Armour with pockets opens its inventory GUI on the server side
        if (!worldIn.field_72995_K && armasDisparables.tieneBolsillos(armadura) > 0) {
            playerIn.openGui(Mercenary.instance, 4, worldIn, 0, 0, 0);
        }

        // The same stack is returned on every path, so the handler never consumes or replaces it.
        return armadura;
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {

      if (itemStack.func_77973_b().equals(TaldaTroItems.chalecoDeCarbono)) {

      }

    }

}
