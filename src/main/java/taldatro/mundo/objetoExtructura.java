/*
 * Holds a structure's block positions, ids and metadata as three lists in static fields, so every
 * instance reads the same lists. The static setters replace those lists for all readers. They keep
 * the passed list objects themselves rather than copies. confirmar prints the position list to
 * standard output.
 */
package taldatro.mundo;

import java.util.ArrayList;

import net.minecraft.util.BlockPos;

public class objetoExtructura {
   
    private static ArrayList<BlockPos> blklist = new ArrayList<BlockPos>();
    private static ArrayList<Integer> blkid = new ArrayList<>();
    private static ArrayList<Integer> metadata= new ArrayList<>();

    public static void setListOfBlocks(ArrayList<BlockPos> listblocks){
        blklist = listblocks;
    }
    public ArrayList<BlockPos> getListOfBlocks(){
        return this.blklist;
    }

    public static void setListOfIds(ArrayList<Integer> blki){
        blkid = blki;
    }
    public ArrayList<Integer> getListOfIds(){
        return this.blkid;
    }
    public static void setListOfMetadata(ArrayList<Integer> blkm){
        metadata = blkm;
    }
    public ArrayList<Integer> getListOfMetadata(){
        return this.metadata;
    }
    public void confirmar(){
        System.out.println("blklist="+blklist);
    }
    
}
