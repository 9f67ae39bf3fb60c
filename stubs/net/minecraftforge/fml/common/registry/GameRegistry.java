// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Keeps every registered item, block, tile entity, recipe, smelting entry and world generator. */
public class GameRegistry {
    public static final int WILDCARD = Short.MAX_VALUE;
    /** The mod id names are registered under; the host sets it from @Mod before preInit. */
    public static String activeModId = "minecraft";

    private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    private static final Map<Item, String> itemNames = new LinkedHashMap<Item, String>();
    private static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    private static final Map<Block, String> blockNames = new LinkedHashMap<Block, String>();
    private static final Map<Block, ItemBlock> itemBlocks = new LinkedHashMap<Block, ItemBlock>();
    private static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
    private static final List<Recipe> recipes = new ArrayList<Recipe>();
    private static final List<Smelting> smelting = new ArrayList<Smelting>();
    private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    private static final Map<IWorldGenerator, Integer> worldGeneratorWeights = new LinkedHashMap<IWorldGenerator, Integer>();

    public static Item registerItem(Item item, String name) { return registerItem(item, name, activeModId); }

    public static Item registerItem(Item item, String name, String modId) {
        String full = modId + ":" + name;
        Item.register(item, full);
        items.put(full, item);
        itemNames.put(item, full);
        return item;
    }

    public static Block registerBlock(Block block, String name) { return registerBlock(block, ItemBlock.class, name); }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String full = activeModId + ":" + name;
        if (blocks.containsKey(full)) throw new IllegalArgumentException("Block name " + full + " already registered");
        blocks.put(full, block);
        blockNames.put(block, full);
        Block.register(-1, full, block);
        if (itemClass != null) {
            ItemBlock ib;
            try {
                ib = itemClass.getConstructor(Block.class).newInstance(block);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot make " + itemClass.getName() + " for block " + full, e);
            }
            itemBlocks.put(block, ib);
            registerItem(ib, name, activeModId);
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        if (tileEntities.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id " + id);
        tileEntities.put(id, tileEntityClass);
        TileEntity.addMapping(tileEntityClass, id);
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        // Registering the same generator twice runs it twice per chunk here; Forge keeps
        // generators in a set, so it runs once.
        worldGenerators.add(generator);
        worldGeneratorWeights.put(generator, modGenerationWeight);
    }

    /** Runs every registered world generator for one chunk, lightest weight first. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
        List<IWorldGenerator> sorted = new ArrayList<IWorldGenerator>(worldGenerators);
        Collections.sort(sorted, new Comparator<IWorldGenerator>() {
            public int compare(IWorldGenerator a, IWorldGenerator b) { return worldGeneratorWeights.get(a).compareTo(worldGeneratorWeights.get(b)); }
        });
        for (IWorldGenerator g : sorted) {
            // Seeds from the chunk coordinates only, so every world gets the same sequence for a
            // given chunk, whereas Forge also mixes in the world seed; as in Forge, each generator
            // starts from a fresh generator with the same seed.
            Random r = new Random((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
            g.generate(r, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    public static void addRecipe(ItemStack output, Object... params) { addShapedRecipe(output, params); }

    public static Recipe addShapedRecipe(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        if (params[i] instanceof String[]) {
            for (String s : (String[]) params[i++]) rows.add(s);
        } else {
            while (params[i] instanceof String) rows.add((String) params[i++]);
        }
        Map<Character, ItemStack> keys = new LinkedHashMap<Character, ItemStack>();
        for (; i < params.length; i += 2) keys.put((Character) params[i], toStack(params[i + 1], true));
        int w = 0;
        for (String r : rows) w = Math.max(w, r.length());
        ItemStack[] in = new ItemStack[w * rows.size()];
        for (int y = 0; y < rows.size(); y++)
            for (int x = 0; x < rows.get(y).length(); x++) {
                char c = rows.get(y).charAt(x);
                // An unkeyed character other than a space throws here, where vanilla Minecraft
                // leaves that slot empty.
                if (c != ' ' && !keys.containsKey(c)) throw new IllegalArgumentException("Recipe for " + output + " has no key '" + c + "'");
                in[y * w + x] = c == ' ' ? null : keys.get(c);
            }
        Recipe r = new Recipe(output, true, w, rows.size(), in);
        recipes.add(r);
        return r;
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        List<ItemStack> in = new ArrayList<ItemStack>();
        for (Object o : params) in.add(toStack(o, false));
        recipes.add(new Recipe(output, false, 0, 0, in.toArray(new ItemStack[in.size()])));
    }

    public static void addSmelting(Item input, ItemStack output, float xp) { addSmelting(new ItemStack(input, 1, WILDCARD), output, xp); }

    public static void addSmelting(Block input, ItemStack output, float xp) { addSmelting(new ItemStack(input, 1, WILDCARD), output, xp); }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) { smelting.add(new Smelting(input, output, xp)); }

    private static ItemStack toStack(Object o, boolean shaped) {
        if (o instanceof ItemStack) return ((ItemStack) o).func_77946_l();
        if (o instanceof Item) return new ItemStack((Item) o, 1, 0);
        // Blocks get the wildcard metadata in shapeless recipes too, since the shaped flag is
        // ignored; vanilla shapeless recipes give a block metadata zero.
        if (o instanceof Block) return new ItemStack((Block) o, 1, WILDCARD);
        throw new IllegalArgumentException("Invalid recipe ingredient " + o);
    }

    static boolean matches(ItemStack want, ItemStack have) {
        if (want == null || have == null) return want == have;
        return want.func_77973_b() == have.func_77973_b() && (want.func_77960_j() == WILDCARD || want.func_77960_j() == have.func_77960_j());
    }

    /** A crafting recipe; grids are row-major 3x3 (or 2x2) arrays with null for empty slots. */
    public static class Recipe {
        public final ItemStack output;
        public final boolean shaped;
        public final int width, height;
        public final ItemStack[] inputs;

        Recipe(ItemStack output, boolean shaped, int width, int height, ItemStack[] inputs) {
            this.output = output; this.shaped = shaped; this.width = width; this.height = height; this.inputs = inputs;
        }

        public boolean matches(ItemStack[] grid, int gridWidth) {
            int gridHeight = grid.length / gridWidth;
            if (!shaped) {
                List<ItemStack> need = new ArrayList<ItemStack>(java.util.Arrays.asList(inputs));
                for (ItemStack s : grid) {
                    if (s == null) continue;
                    boolean found = false;
                    for (int k = 0; k < need.size(); k++) if (GameRegistry.matches(need.get(k), s)) { need.remove(k); found = true; break; }
                    if (!found) return false;
                }
                return need.isEmpty();
            }
            for (int ox = 0; ox <= gridWidth - width; ox++)
                for (int oy = 0; oy <= gridHeight - height; oy++)
                    for (int m = 0; m < 2; m++)
                        if (matchAt(grid, gridWidth, gridHeight, ox, oy, m == 1)) return true;
            return false;
        }

        private boolean matchAt(ItemStack[] grid, int gw, int gh, int ox, int oy, boolean mirror) {
            for (int x = 0; x < gw; x++)
                for (int y = 0; y < gh; y++) {
                    int rx = x - ox, ry = y - oy;
                    ItemStack want = null;
                    if (rx >= 0 && ry >= 0 && rx < width && ry < height) want = inputs[ry * width + (mirror ? width - rx - 1 : rx)];
                    if (!GameRegistry.matches(want, grid[y * gw + x])) return false;
                }
            return true;
        }
    }

    public static class Smelting {
        public final ItemStack input, output;
        public final float experience;

        Smelting(ItemStack input, ItemStack output, float experience) { this.input = input; this.output = output; this.experience = experience; }
    }

    public static Item findItem(String modId, String name) { return items.get(modId + ":" + name); }

    public static Block findBlock(String modId, String name) { return blocks.get(modId + ":" + name); }

    public static String getItemName(Item item) { return itemNames.get(item); }

    public static String getBlockName(Block block) { return blockNames.get(block); }

    public static ItemBlock getItemBlock(Block block) { return itemBlocks.get(block); }

    public static Block getBlockOf(Item item) {
        for (Map.Entry<Block, ItemBlock> e : itemBlocks.entrySet()) if (e.getValue() == item) return e.getKey();
        return null;
    }

    public static Map<String, Item> getItems() { return Collections.unmodifiableMap(items); }

    public static Map<String, Block> getBlocks() { return Collections.unmodifiableMap(blocks); }

    public static Map<String, Class<? extends TileEntity>> getTileEntities() { return Collections.unmodifiableMap(tileEntities); }

    public static String getTileEntityName(Class<?> c) {
        for (Map.Entry<String, Class<? extends TileEntity>> e : tileEntities.entrySet()) if (e.getValue() == c) return e.getKey();
        return null;
    }

    public static List<Recipe> getRecipes() { return Collections.unmodifiableList(recipes); }

    public static List<Smelting> getSmelting() { return Collections.unmodifiableList(smelting); }

    public static List<IWorldGenerator> getWorldGenerators() { return Collections.unmodifiableList(worldGenerators); }

    /** The recipe output for a crafting grid (row-major, gridWidth wide), or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid, int gridWidth) {
        for (Recipe r : recipes) if (r.matches(grid, gridWidth)) return r.output.func_77946_l();
        return null;
    }

    public static ItemStack getSmeltingResult(ItemStack input) {
        for (Smelting s : smelting) if (matches(s.input, input)) return s.output.func_77946_l();
        return null;
    }
}
