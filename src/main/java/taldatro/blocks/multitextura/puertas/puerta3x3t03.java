package taldatro.blocks.multitextura.puertas;

import java.util.Random;

import taldatro.blocks.TaldaTroBlocks;
import taldatro.items.TaldaTroItems;
import taldatro.tileentity.simpleTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class puerta3x3t03
  extends BlockDoor
{
  public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
  public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
  public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
  public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
  public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);
  
  public puerta3x3t03()
  {
    super(Material.field_151575_d);
    
    String name = "puerta3x3t03";
    func_149663_c("modmercenario_" + name);
    GameRegistry.registerBlock(this, name);
    
    func_149711_c(6.0F);
    func_149752_b(2.0F);
    
    func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(false)).func_177226_a(POWERED, Boolean.valueOf(false)).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT).func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));
  }
  
  /**
   * True for either of the two mod air blocks that fill the frame around the centre.
   */
  static boolean isValidBlockAirSolido(World worldIn, BlockPos pos)
  {
    IBlockState blkst = worldIn.func_180495_p(pos);
    Block blk = blkst.func_177230_c();
    if (blk == TaldaTroBlocks.aireSolido00) {
      return true;
    }
    if (blk == TaldaTroBlocks.aireNoSolido00) {
      return true;
    }
    return false;
  }
  
  /**
   * Cells a frame may occupy or overwrite: any of the eight 3x3 door variants, the two frame air
   * blocks, or the five vanilla blocks listed.
   */
  static boolean isValidBlock(IBlockState blkst)
  {
    Block blk = blkst.func_177230_c();
    if (blk == TaldaTroBlocks.puerta3x3t00) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t01) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t02) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t03) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t04) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t05) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t06) {
      return true;
    }
    if (blk == TaldaTroBlocks.puerta3x3t07) {
      return true;
    }
    if (blk == TaldaTroBlocks.aireSolido00) {
      return true;
    }
    if (blk == TaldaTroBlocks.aireNoSolido00) {
      return true;
    }
    if (blk == Blocks.field_150350_a) {
      return true;
    }
    if (blk == Blocks.field_150355_j) {
      return true;
    }
    if (blk == Blocks.field_150358_i) {
      return true;
    }
    if (blk == Blocks.field_150353_l) {
      return true;
    }
    if (blk == Blocks.field_150356_k) {
      return true;
    }
    return false;
  }
  
  public TileEntity createNewTileEntity(World world, int meta)
  {
    return new simpleTileEntity();
  }
  
  public boolean hasTileEntity(int metadata)
  {
    return false;
  }
  
  /**
   * Breaking this block never yields a drop from here. The item comes only from removerPuerta.
   */
  public Item func_180660_a(IBlockState state, Random rand, int fortune)
  {
    return null;
  }
  
  /**
   * An explosion removes the whole frame and spawns one door item at the centre.
   */
  public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
  {
    removerPuerta(worldIn, pos, worldIn.func_180495_p(pos), true);
  }
  
  public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion)
  {
    func_180652_a(worldIn, pos, explosion);
    worldIn.func_175698_g(pos);
  }
  
  /**
   * Breaking the centre also clears the frame and drops one door item.
   */
  public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
  {
    removerPuerta(worldIn, pos, state, true);
  }
  
  public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state, boolean drop)
  {
    // Entry 0 is the centre itself, so the loop starts at 1. The centre block is left for the
    // caller to replace or remove.
    BlockPos[] lista = getBlocks(worldIn, centro, state);
    int listal = lista.length;
    BlockPos dpos = centro;
    IBlockState dbst = state;
    for (int dx = 1; dx < listal; dx++)
    {
      dpos = lista[dx];
      dbst = worldIn.func_180495_p(dpos);
      // Only door pieces, the two air blocks and air or fluids are cleared. Any other block that
      // now sits in the frame stays in place.
      if (isValidBlock(dbst)) {
        worldIn.func_175698_g(dpos);
      }
    }
    // The item is spawned only on the server and only when drop is true. Opening and closing pass
    // false, so rebuilding the frame never spawns an item.
    if ((!worldIn.field_72995_K) & drop) {
      // Item metadata 3 marks this variant within puertaMercenaria3x3.
      worldIn.func_72838_d(new EntityItem(worldIn, centro.func_177958_n(), centro.func_177956_o(), centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 3)));
    }
  }
  
  /**
   * Returns the nine cells of the 3x3 frame, always with the centre at index 0. Indices 1 and 2
   * are the side neighbours, 3 to 5 the row above and 6 to 8 the row below.
   */
  public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst)
  {
    BlockPos[] lista = new BlockPos[9];
    // Stays -1 when the centre is not a recognised block, which selects the default layout.
    int centroFacing = -1;
    if (isValidBlock(centroBst))
    {
      EnumFacing centroEnum = (EnumFacing)centroBst.func_177229_b(FACING);
      centroFacing = getFacingIfValidBlock(centroBst);
    }
    BlockPos izquier = centro;
    BlockPos derecha = centro;
    BlockPos dpos = centro;
    // Horizontal facing indices are 2 north, 3 south, 4 west and 5 east. A door facing north or
    // south spans east to west, and one facing west or east spans north to south.
    switch (centroFacing)
    {
    case 2: 
    case 3: 
      lista[0] = centro;
      lista[1] = centro.func_177974_f();
      lista[2] = centro.func_177976_e();
      lista[3] = centro.func_177984_a();
      lista[4] = centro.func_177974_f().func_177984_a();
      lista[5] = centro.func_177976_e().func_177984_a();
      lista[6] = centro.func_177977_b();
      lista[7] = centro.func_177974_f().func_177977_b();
      lista[8] = centro.func_177976_e().func_177977_b();
      break;
    
    case 4: 
    case 5: 
      lista[0] = centro;
      lista[1] = centro.func_177978_c();
      lista[2] = centro.func_177968_d();
      lista[3] = centro.func_177984_a();
      lista[4] = centro.func_177978_c().func_177984_a();
      lista[5] = centro.func_177968_d().func_177984_a();
      lista[6] = centro.func_177977_b();
      lista[7] = centro.func_177978_c().func_177977_b();
      lista[8] = centro.func_177968_d().func_177977_b();
      break;
    
    // When the facing is unknown or vertical, the frame lies flat in the horizontal plane around
    // the centre.
    default: 
      lista[0] = centro;
      lista[1] = centro.func_177974_f();
      lista[2] = centro.func_177976_e();
      lista[3] = centro.func_177978_c();
      lista[4] = centro.func_177974_f().func_177978_c();
      lista[5] = centro.func_177976_e().func_177978_c();
      lista[6] = centro.func_177968_d();
      lista[7] = centro.func_177974_f().func_177968_d();
      lista[8] = centro.func_177976_e().func_177968_d();
    }
    return lista;
  }
  
  /**
   * True only when all nine cells hold a door piece, one of the air blocks, air or a fluid. One
   * blocking cell is enough to make the result false.
   */
  public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state)
  {
    boolean colocable = true;
    BlockPos[] lista = getBlocks(worldIn, centro, state);
    int listal = lista.length;
    BlockPos dpos = centro;
    IBlockState dbst = state;
    for (int dx = 0; dx < listal; dx++)
    {
      dpos = lista[dx];
      dbst = worldIn.func_180495_p(dpos);
      if (!isValidBlock(dbst)) {
        colocable = false;
      }
    }
    return colocable;
  }
  
  /**
   * The tile entity at this position is removed after the parent's cleanup.
   */
  public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
  {
    super.func_180663_b(worldIn, pos, state);
    worldIn.func_175713_t(pos);
  }
  
  public boolean func_149662_c()
  {
    return false;
  }
  
  public boolean func_149686_d()
  {
    return false;
  }
  
  @SideOnly(Side.CLIENT)
  public EnumWorldBlockLayer func_180664_k()
  {
    return EnumWorldBlockLayer.CUTOUT;
  }
  
  public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
  {
    return true;
  }
  
  /**
   * Returns {left, right} for the side neighbours, seen from the given facing. For example, facing
   * 2 gives {east, west} and facing 3 gives {west, east}. Any other value returns a one-element
   * array holding only the centre, and callers check length > 1 to reject it.
   */
  public static BlockPos[] getIzqYDer(int facing, BlockPos centro)
  {
    BlockPos izquier = centro;
    BlockPos derecha = centro;
    BlockPos[] lr = { centro };
    switch (facing)
    {
    case 2: 
      BlockPos[] slr = { centro.func_177974_f(), centro.func_177976_e() };
      
      lr = slr;
      break;
    
    case 3: 
      BlockPos[] nlr = { centro.func_177976_e(), centro.func_177974_f() };
      
      lr = nlr;
      break;
    
    case 4: 
      BlockPos[] elr = { centro.func_177978_c(), centro.func_177968_d() };
      
      lr = elr;
      break;
    
    case 5: 
      BlockPos[] olr = { centro.func_177968_d(), centro.func_177978_c() };
      
      lr = olr;
    }
    return lr;
  }
  
  /**
   * Treated as closed only when both side neighbours are solid-air blocks whose facing equals the
   * centre's. Opening gives the sides opposing facings, so an open door never passes this test.
   */
  public boolean estaCerrada(World worldIn, BlockPos centro)
  {
    boolean cerrada = false;
    
    IBlockState centroBst = worldIn.func_180495_p(centro);
    int centroFacing = getFacingIfValidBlock(centroBst);
    if (centroFacing > -1)
    {
      BlockPos[] id = getIzqYDer(centroFacing, centro);
      if (id.length > 1)
      {
        BlockPos izquier = id[0];
        BlockPos derecha = id[1];
        
        IBlockState izquierBst = worldIn.func_180495_p(izquier);
        IBlockState derechaBst = worldIn.func_180495_p(derecha);
        if ((izquierBst.func_177230_c() == TaldaTroBlocks.aireSolido00) & (derechaBst.func_177230_c() == TaldaTroBlocks.aireSolido00))
        {
          int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));
          int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
          // Both conditions must hold. Equal side facings that differ from the centre still count
          // as open.
          if ((izqF == derF) & (izqF == centroFacing)) {
            cerrada = true;
          }
        }
      }
    }
    return cerrada;
  }
  
  /**
   * Returns -1 for blocks outside isValidBlock. Otherwise it returns the FACING index, 0 to 5.
   */
  public static int getFacingIfValidBlock(IBlockState Bst)
  {
    int facing = -1;
    if (isValidBlock(Bst))
    {
      EnumFacing enumF = (EnumFacing)Bst.func_177229_b(FACING);
      if (enumF != null) {
        facing = enumF.func_176745_a();
      }
    }
    return facing;
  }
  
  /**
   * Only the server decides the toggle. Returning true on both sides consumes the click.
   */
  public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    if (!worldIn.field_72995_K)
    {
      boolean cerrada = estaCerrada(worldIn, pos);
      // The argument true means close here, so an open door closes and a closed one opens.
      func_176512_a(worldIn, pos, !cerrada);
    }
    return true;
  }
  
  /**
   * Here openh is true to close and false to open, the reverse of what the name suggests.
   */
  public void func_176512_a(World worldIn, BlockPos pos, boolean openh)
  {
    boolean energizada = estaEnergizada(worldIn, pos);
    
    IBlockState state = worldIn.func_180495_p(pos);
    EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
    int facing = enumfacing.func_176745_a();
    boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
    boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
    
    int centroFacing = getFacingIfValidBlock(state);
    if (centroFacing > -1)
    {
      BlockPos[] id = getIzqYDer(centroFacing, pos);
      if (id.length > 1)
      {
        BlockPos izquier = id[0];
        BlockPos derecha = id[1];
        
        // Marks the column from one block below to one block above the centre for re-render.
        worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a());
        // Plays one of two sound events, chosen by the OPEN value read before the change.
        worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);
        // When powered the door is forced closed; otherwise openh selects close or open
        if (energizada)
        {
          boolean cerrada = estaCerrada(worldIn, pos);
          if (!cerrada) {
            cerrar(worldIn, izquier, pos, derecha);
          }
        }
        else if (openh)
        {
          cerrar(worldIn, izquier, pos, derecha);
        }
        else
        {
          abrir(worldIn, izquier, pos, derecha);
        }
      }
    }
  }
  
  /**
   * Rebuilds the frame in its open state. The centre keeps its block with OPEN set. The cells
   * above and below it become non-solid air facing the door direction. The side columns become
   * solid air turned toward opposite sides, which estaCerrada then reads as open.
   */
  public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha)
  {
    IBlockState centroBst = worldIn.func_180495_p(centro);
    int cFacing = getFacingIfValidBlock(centroBst);
    
    // Clears the eight surrounding cells first, so every frame cell is written fresh from the
    // centre's state.
    removerPuerta(worldIn, centro, centroBst, false);
    
    IBlockState nstate = centroBst.func_177226_a(OPEN, Boolean.valueOf(true));
    worldIn.func_175656_a(centro, nstate);
    
    switch (cFacing)
    {
    case 2: 
    {
      Blocks.field_150350_a.func_176223_P();
      IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));
      
      worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
      worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
      
      worldIn.func_175656_a(derecha, airesolidoE);
      worldIn.func_175656_a(izquier, airesolidoW);
      
      worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
      worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
      worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
      worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
      break;
    }
    
    case 3: 
    {
      Blocks.field_150350_a.func_176223_P();
      IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));
      
      worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
      worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
      
      // For facing 3 the left and right positions are swapped, so the west and east states swap
      // too. The outer corners end up the same as for facing 2.
      worldIn.func_175656_a(derecha, airesolidoW);
      worldIn.func_175656_a(izquier, airesolidoE);
      
      worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
      worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
      worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
      worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
      break;
    }
    
    case 4: 
    {
      Blocks.field_150350_a.func_176223_P();
      IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));
      
      worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
      worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
      
      worldIn.func_175656_a(derecha, airesolidoN);
      worldIn.func_175656_a(izquier, airesolidoS);
      
      worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
      worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
      worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
      worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
      break;
    }
    
    case 5: 
    {
      Blocks.field_150350_a.func_176223_P();
      IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));
      
      IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));
      
      worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
      worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
      
      worldIn.func_175656_a(derecha, airesolidoS);
      worldIn.func_175656_a(izquier, airesolidoN);
      
      worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
      worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
      worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
      worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
    }
    }
  }
  
  /**
   * Rebuilds the frame closed. All eight surrounding cells become solid air with the centre's
   * facing and OPEN unset, which is exactly what estaCerrada checks for.
   */
  public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha)
  {
    IBlockState centroBst = worldIn.func_180495_p(centro);
    EnumFacing centroEnum = (EnumFacing)centroBst.func_177229_b(FACING);
    // If the centre is not a recognised door piece this is -1, no case matches, and only the
    // centre is rewritten after the clear.
    int cFacing = getFacingIfValidBlock(centroBst);
    
    removerPuerta(worldIn, centro, centroBst, false);
    
    IBlockState nstate = centroBst.func_177226_a(OPEN, Boolean.valueOf(false));
    worldIn.func_175656_a(centro, nstate);
    
    switch (cFacing)
    {
    case 2: 
    {
      IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
      
      worldIn.func_175656_a(izquier, airesolido);
      worldIn.func_175656_a(derecha, airesolido);
      
      worldIn.func_175656_a(centro.func_177984_a(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
      
      worldIn.func_175656_a(centro.func_177977_b(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
      break;
    }
    
    case 3: 
    {
      IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
      
      worldIn.func_175656_a(izquier, airesolido);
      worldIn.func_175656_a(derecha, airesolido);
      
      worldIn.func_175656_a(centro.func_177984_a(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
      
      worldIn.func_175656_a(centro.func_177977_b(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
      break;
    }
    
    case 4: 
    {
      IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
      
      worldIn.func_175656_a(izquier, airesolido);
      worldIn.func_175656_a(derecha, airesolido);
      
      worldIn.func_175656_a(centro.func_177984_a(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
      
      worldIn.func_175656_a(centro.func_177977_b(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
      break;
    }
    
    case 5: 
    {
      IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
      
      worldIn.func_175656_a(izquier, airesolido);
      worldIn.func_175656_a(derecha, airesolido);
      
      worldIn.func_175656_a(centro.func_177984_a(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
      worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
      
      worldIn.func_175656_a(centro.func_177977_b(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
      worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
    }
    }
  }
  
  /**
   * Powered when redstone reaches the cells one or two blocks above or below the centre. A
   * solid-air neighbour above, below or on a horizontal side whose POWERED flag is set also
   * counts.
   */
  public boolean estaEnergizada(World worldIn, BlockPos pos)
  {
    boolean energizada = false;
    IBlockState state = worldIn.func_180495_p(pos);
    boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
    if (worldIn.func_175640_z(pos.func_177981_b(1))) {
      energizada = true;
    }
    // Each later test runs only while nothing has been found. The non-short-circuit & still
    // evaluates the world query.
    if ((!energizada) & worldIn.func_175640_z(pos.func_177979_c(1))) {
      energizada = true;
    }
    if ((!energizada) & worldIn.func_175640_z(pos.func_177981_b(2))) {
      energizada = true;
    }
    if ((!energizada) & worldIn.func_175640_z(pos.func_177979_c(2))) {
      energizada = true;
    }
    // POWERED is read only after the block is confirmed to be one of the air blocks that carry the
    // property.
    if ((!energizada) & isValidBlockAirSolido(worldIn, pos.func_177984_a()))
    {
      IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
      boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
      if (poweredb == true) {
        energizada = true;
      }
    }
    if ((!energizada) & isValidBlockAirSolido(worldIn, pos.func_177977_b()))
    {
      IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
      boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
      if (poweredb == true) {
        energizada = true;
      }
    }
    if ((!energizada) & isValidBlockAirSolido(worldIn, pos.func_177974_f()))
    {
      IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
      boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
      if (poweredb == true) {
        energizada = true;
      }
    }
    if ((!energizada) & isValidBlockAirSolido(worldIn, pos.func_177976_e()))
    {
      IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
      boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
      if (poweredb == true) {
        energizada = true;
      }
    }
    if ((!energizada) & isValidBlockAirSolido(worldIn, pos.func_177978_c()))
    {
      IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
      boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
      if (poweredb == true) {
        energizada = true;
      }
    }
    if ((!energizada) & isValidBlockAirSolido(worldIn, pos.func_177968_d()))
    {
      IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
      boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
      if (poweredb == true) {
        energizada = true;
      }
    }
    return energizada;
  }
  
  /**
   * Makes the centre follow its frame. If the centre is open while any checked solid-air cell is
   * closed, the frame is closed. If it is closed while any of them is open, the frame is opened.
   */
  public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
  {
    if (!worldIn.field_72995_K)
    {
      boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
      boolean energizada = estaEnergizada(worldIn, pos);
      boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
      BlockPos[] lista = getBlocks(worldIn, pos, state);
      boolean estado = open;
      int abi = 0;
      int cer = 0;
      int ene = 0;
      for (int l = 1; l < lista.length - 1; l++)
      {
        BlockPos bpos = lista[l];
        if (isValidBlockAirSolido(worldIn, bpos))
        {
          IBlockState stateb = worldIn.func_180495_p(bpos);
          boolean openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
          boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
          if (openb == true) {
            abi++;
          } else {
            cer++;
          }
          if (poweredb == true) {
            ene++;
          }
        }
      }
      // Both ifs can run in one update. After the first rebuild the local open and the counts are
      // stale.
      if ((open & (cer > 0))) {
        func_176512_a(worldIn, pos, true);
      }
      if (((!open) & (abi > 0))) {
        func_176512_a(worldIn, pos, false);
      }
    }
  }
  
  /**
   * When the block is added, the surrounding cells are set to plain air, and then the frame is
   * built closed through func_176512_a with true.
   */
  public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
  {
    BlockPos[] lista = getBlocks(worldIn, centro, state);
    BlockPos dpos = centro;
    IBlockState aire = Blocks.field_150350_a.func_176223_P();
    for (int l = 1; l < lista.length - 1; l++)
    {
      dpos = lista[l];
      worldIn.func_175656_a(dpos, aire);
    }
    func_176512_a(worldIn, centro, true);
  }
  
  public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}
  
  /**
   * Placement sets only FACING, taken from getFacingFromEntity. All other properties keep their
   * defaults.
   */
  public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
  {
    return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
  }
  
  /**
   * An open door gets an empty box. Otherwise it gets a 0.3-thick slab between 0.1 and 0.4, or 0.6
   * and 0.9, along the facing axis. For example, NORTH spans z 0.6 to 0.9.
   */
  public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
  {
    IBlockState state = worldIn.func_180495_p(pos);
    float f = 0.25F;
    EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
    boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
    if (open) {
      func_149676_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      enumfacing = null;
    }
    if (enumfacing != null) {
      switch (enumfacing)
      {
      case DOWN: 
        func_149676_a(0.0F, 0.6F, 0.0F, 1.0F, 0.9F, 1.0F);
        break;
      
      case UP: 
        func_149676_a(0.0F, 0.1F, 0.0F, 1.0F, 0.4F, 1.0F);
        break;
      
      case NORTH: 
        func_149676_a(0.0F, 0.0F, 0.6F, 1.0F, 1.0F, 0.9F);
        break;
      
      case SOUTH: 
        func_149676_a(0.0F, 0.0F, 0.1F, 1.0F, 1.0F, 0.4F);
        break;
      
      case WEST: 
        func_149676_a(0.6F, 0.0F, 0.0F, 0.9F, 1.0F, 1.0F);
        break;
      
      case EAST: 
        func_149676_a(0.1F, 0.0F, 0.0F, 0.4F, 1.0F, 1.0F);
      }
    }
  }
  
  /**
   * Collision uses a 0.4-thick slab on the side away from the facing direction. For example, NORTH
   * gives z+0.6 to z+1. Null when open, so nothing collides.
   */
  public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
  {
    EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
    int facing = 0;
    
    double x = pos.func_177958_n();
    double y = pos.func_177956_o();
    double z = pos.func_177952_p();
    double xi = x + 1.0D;
    double yi = y + 1.0D;
    double zi = z + 1.0D;
    AxisAlignedBB bb = new AxisAlignedBB(x, y, z, xi, yi, zi);
    if (enumfacing != null)
    {
      facing = enumfacing.func_176745_a();
      switch (enumfacing)
      {
      case DOWN: 
        bb = new AxisAlignedBB(x, y + 0.6D, z, xi, yi, zi);
        break;
      
      case UP: 
        bb = new AxisAlignedBB(x, y, z, xi, yi - 0.6D, zi);
        break;
      
      case NORTH: 
        bb = new AxisAlignedBB(x, y, z + 0.6D, xi, yi, zi);
        break;
      
      case SOUTH: 
        bb = new AxisAlignedBB(x, y, z, xi, yi, zi - 0.6D);
        break;
      
      case WEST: 
        bb = new AxisAlignedBB(x + 0.6D, y, z, xi, yi, zi);
        break;
      
      case EAST: 
        bb = new AxisAlignedBB(x, y, z, xi - 0.6D, yi, zi);
      }
    }
    boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
    if (open) {
      return null;
    }
    return bb;
  }
  
  public void func_149683_g()
  {
    func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
  }
  
  /**
   * The result is always the opposite of the placer's horizontal facing, so the door faces back
   * toward the player.
   */
  public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
  {
    if ((MathHelper.func_76135_e((float)entityIn.field_70165_t - clickedBlock.func_177958_n()) < 2.0F) && (MathHelper.func_76135_e((float)entityIn.field_70161_v - clickedBlock.func_177952_p()) < 2.0F))
    {
      double d = entityIn.field_70163_u + entityIn.func_70047_e();
    }
    return entityIn.func_174811_aO().func_176734_d();
  }
  
  @SideOnly(Side.CLIENT)
  public IBlockState func_176217_b(IBlockState state)
  {
    return func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
  }
  
  /**
   * Property order has no bearing on metadata, which func_176201_c encodes by hand.
   */
  protected BlockState func_180661_e()
  {
    return new BlockState(this, new IProperty[] { FACING, OPEN, POWERED, HINGE, HALF });
  }
  
  // Metadata: horizontal facing index minus 2, +4 when open, +8 for the lower half
  public int func_176201_c(IBlockState state)
  {
    boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
    boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
    byte b0 = 0;
    int i = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;
    if (open) {
      i += 4;
    }
    if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER) {
      i += 8;
    }
    if (i < 0) {
      i = 0;
    }
    return i;
  }
  
  /**
   * Decodes func_176201_c's layout: 8 or more is the lower half, then 4 or more is open, and the
   * rest maps 0 north, 1 south, 2 west, 3 east. HINGE and POWERED are always reset.
   */
  public IBlockState func_176203_a(int meta)
  {
    IBlockState estado = func_176223_P();
    
    int i = meta;
    if (i > 7)
    {
      i -= 8;
      estado = estado.func_177226_a(HALF, BlockDoor.EnumDoorHalf.LOWER);
    }
    if (i > 3)
    {
      i -= 4;
      estado = estado.func_177226_a(OPEN, Boolean.valueOf(true));
    }
    switch (i)
    {
    case 1: 
      estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
      break;
    
    case 2: 
      estado = estado.func_177226_a(FACING, EnumFacing.WEST);
      break;
    
    case 3: 
      estado = estado.func_177226_a(FACING, EnumFacing.EAST);
      break;
    
    default: 
      estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
    }
    estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
    estado = estado.func_177226_a(POWERED, Boolean.valueOf(false));
    return estado;
  }
}
