/*
 * Provides an abstract iron block that carries a tile entity, is not drawn by the standard block
 * renderer, removes its tile entity when broken and forwards block events to it. Concrete
 * subclasses have to supply the tile entity that ITileEntityProvider asks for. writeToNBT stamps a
 * fixed set of default keys onto whatever compound it is given.
 */
package taldatro.blocks.multitextura;

import taldatro.Mercenary;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntityAresFMG extends Block implements ITileEntityProvider {

  protected TileEntityAresFMG() {
        super(Material.field_151573_f);
        // Marks the block as one that carries a tile entity.
        this.field_149758_A = true;
        String name = "TileEntityAresFMG";
        this.func_149663_c("modmercenario_"+name);
        GameRegistry.registerBlock(this, name);
        this.func_149647_a(Mercenary.herramientas);
    }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public int func_149645_b() {
        // -1 keeps the standard block renderer from drawing this block.
        return -1;
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        super.func_180663_b(worldIn, pos, state);
        // The tile entity is removed after the parent break logic, so none is left behind at the
        // position.
        worldIn.func_175713_t(pos);
    }

    @Override
    public boolean func_180648_a(World worldIn, BlockPos pos, IBlockState state, int eventID, int eventParam) {
        super.func_180648_a(worldIn, pos, state, eventID, eventParam);
        TileEntity tileentity = worldIn.func_175625_s(pos);
        // The parent's result is ignored; the answer is whatever the tile entity returns for the
        // event, or false when there is none.
        return tileentity == null ? false : tileentity.func_145842_c(eventID, eventParam);
    }

    /***
     * NBT propio del bloque armero;
     * 
     * @param parentNBTTagCompound 
     */
    public void writeToNBT(NBTTagCompound parentNBTTagCompound) {
        
    //TILE ENTITY. FISICA                                                                                        
        parentNBTTagCompound.func_74757_a("inicializado", false);//inicializacion completada
        // From here on each key is reset to false, 0 or 0.0 on every call, overwriting any value
        // the compound held under that name.
        parentNBTTagCompound.func_74757_a("reload", false);//accion recargando
        parentNBTTagCompound.func_74757_a("shoot", false);//accion disparando
        parentNBTTagCompound.func_74757_a("unload", false);//accion vaciando
        parentNBTTagCompound.func_74757_a("enable", false);
        parentNBTTagCompound.func_74768_a("texturajson", 0);
        parentNBTTagCompound.func_74768_a("municion", 0);
        parentNBTTagCompound.func_74768_a("municionmaxima", 0);
        parentNBTTagCompound.func_74768_a("municiondisponible", 0);
        parentNBTTagCompound.func_74768_a("ciclosMaximos", 0);
        parentNBTTagCompound.func_74768_a("tipomunicion", 0);
        parentNBTTagCompound.func_74768_a("tipomunicionmax", 0);
        parentNBTTagCompound.func_74768_a("tipocargador", 0);
        parentNBTTagCompound.func_74768_a("tipocargadormax", 0);
        parentNBTTagCompound.func_74768_a("tipocargadormax", 0);
        parentNBTTagCompound.func_74768_a("tipocargadorcambio", 0);
        parentNBTTagCompound.func_74768_a("tipodisparomin", 0);
        parentNBTTagCompound.func_74768_a("tipodisparo", 0);
        parentNBTTagCompound.func_74768_a("tipodisparomax", 0);
        parentNBTTagCompound.func_74776_a("strength", 0.0F);
    }

}
