// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private NBTTagCompound customTileData;

    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
        if (compound.func_150297_b("ForgeData", 10)) customTileData = compound.func_74775_l("ForgeData");
    }

    public void func_145841_b(NBTTagCompound compound) {
        String id = classToName.get(getClass());
        if (id == null) throw new RuntimeException("No id registered for tile entity class " + getClass().getName());
        compound.func_74778_a("id", id);
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) compound.func_74782_a("ForgeData", customTileData);
    }

    /**
     * Empty here; the game marks the chunk holding the block as changed so it gets saved.
     */
    public void func_70296_d() {
    }

    public boolean func_145842_c(int id, int type) { return false; }

    public NBTTagCompound getTileData() {
        if (customTileData == null) customTileData = new NBTTagCompound();
        return customTileData;
    }

    // --- needed by the stand-in itself
    public static void addMapping(Class<? extends TileEntity> cl, String id) {
        if (nameToClass.containsKey(id)) throw new IllegalArgumentException("Duplicate id: " + id);
        nameToClass.put(id, cl);
        classToName.put(cl, id);
    }

    public static TileEntity createAndLoad(NBTTagCompound compound) {
        Class<? extends TileEntity> cl = nameToClass.get(compound.func_74779_i("id"));
        // Unknown ids give null silently here; the game also logs a warning.
        if (cl == null) return null;
        try {
            TileEntity te = cl.newInstance();
            te.func_145839_a(compound);
            return te;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public World getWorld() { return field_145850_b; }

    public void setWorldObj(World worldIn) { this.field_145850_b = worldIn; }

    public void setPos(BlockPos posIn) { this.field_174879_c = posIn; }
}
