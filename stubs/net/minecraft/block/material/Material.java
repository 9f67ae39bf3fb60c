// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material("air", false, false, false);
    public static final Material field_151577_b = new Material("grass", true, true, false);
    public static final Material field_151578_c = new Material("ground", true, true, false);
    public static final Material field_151575_d = new Material("wood", true, true, false);
    public static final Material field_151576_e = new Material("rock", true, true, false);
    public static final Material field_151573_f = new Material("iron", true, true, false);
    public static final Material field_151574_g = new Material("anvil", true, true, false);
    public static final Material field_151586_h = new Material("water", false, false, true);
    public static final Material field_151587_i = new Material("lava", false, false, true);
    public static final Material field_151584_j = new Material("leaves", true, true, false);
    public static final Material field_151585_k = new Material("plants", false, false, false);
    public static final Material field_151582_l = new Material("vine", false, false, false);
    public static final Material field_151595_p = new Material("sand", true, true, false);
    public static final Material field_151594_q = new Material("circuits", false, false, false);
    public static final Material field_151592_s = new Material("glass", true, true, false);
    public static final Material field_151590_u = new Material("tnt", true, true, false);
    public static final Material field_151589_v = new Material("coral", true, true, false);
    public static final Material field_151588_w = new Material("ice", true, true, false);
    public static final Material field_151597_y = new Material("snow", false, false, false);
    public static final Material field_151596_z = new Material("craftedSnow", true, true, false);
    public static final Material field_151570_A = new Material("cactus", true, true, false);
    public static final Material field_151571_B = new Material("clay", true, true, false);
    public static final Material field_151572_C = new Material("gourd", true, true, false);
    public static final Material field_151567_E = new Material("portal", false, false, false);
    /**
     * Web here is not solid but blocks movement, the reverse of Minecraft, where web counts as
     * solid and its blocksMovement returns false.
     */
    public static final Material field_151569_G = new Material("web", false, true, false);
    public static final Material field_151581_o = new Material("fire", false, false, false);
    public static final Material field_175972_I = new Material("barrier", true, true, false);
    /** Cloth, for wool (needed by the stand-in itself). */
    public static final Material field_151580_n = new Material("cloth", true, true, false);

    private final String name;
    private final boolean solid, blocksMovement, liquid;

    private Material(String name, boolean solid, boolean blocksMovement, boolean liquid) {
        this.name = name;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.liquid = liquid;
    }

    /**
     * Minecraft's Material does not override toString; here it gives the material's name, such as
     * "rock".
     */
    public String toString() { return name; }

    // --- needed by the stand-in itself
    public boolean isSolid() { return solid; }

    public boolean blocksMovement() { return blocksMovement; }

    public boolean isLiquid() { return liquid; }

    /** Forge's isToolNotRequired: rock, iron, anvil, web and snow drop only for the right tool. */
    public boolean isToolNotRequired() {
        return this != field_151576_e && this != field_151573_f && this != field_151574_g && this != field_151569_G && this != field_151597_y && this != field_151596_z;
    }
}
