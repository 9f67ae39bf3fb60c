// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

/** Hunger: food level and saturation. */
public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;

    public void func_75122_a(int food, float saturationModifier) {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + food * saturationModifier * 2.0F, (float) this.foodLevel);
    }

    public int func_75116_a() { return foodLevel; }
    public float func_75115_e() { return foodSaturationLevel; }
    public boolean func_75121_c() { return foodLevel < 20; }
    public void func_75114_a(int level) { this.foodLevel = level; }
}
