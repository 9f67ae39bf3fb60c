/*
 * Holds six lists about blocks: positions, state strings, names, block types, numeric ids and
 * metadata, each starting empty. Only the state list is filled by converting input. The setters
 * swap the other lists in whole, and nothing here keeps the lengths of the lists in step.
 */
package taldatro.items.prueba;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;

public class blockes {

	private ArrayList<BlockPos>blklist;
	private ArrayList<String>stalist;
	private ArrayList<String>namelist;
	private ArrayList<Block>blktype;
	private ArrayList<Integer>blkid;
	private ArrayList<Integer>metadata;
	
	
		public blockes() {
			this.blklist=new ArrayList<BlockPos>();
			this.stalist=new ArrayList<String>();
			this.namelist=new ArrayList<String>();
			this.blktype=new ArrayList<Block>();
			this.blkid=new ArrayList<Integer>();
			this.metadata=new ArrayList<Integer>();
		}

		/**
		 * Clears the old contents, then stores each state's string form with [, ] and = replaced
		 * by #corA#, #corB# and #igua#. Example: minecraft:stone[variant=granite] becomes
		 * minecraft:stone#corA#variant#igua#granite#corB#. An empty input leaves the list empty.
		 */
		public void setListOfStates(ArrayList<IBlockState> listOfStates) {
			int longlistOfStates=listOfStates.size();
			String str0="";
			this.stalist.clear();
			for(int lst=0;lst<longlistOfStates;lst++){
				str0=listOfStates.get(lst)+"";
				str0=str0.replace("[","#corA#");
				str0=str0.replace("]","#corB#");
				str0=str0.replace("=","#igua#");
				this.stalist.add(str0);
			}
		}

		/**
		 * Returns the internal list itself, as every getter here does, so changes the caller makes
		 * reach this object.
		 */
		public ArrayList<String> getListOfStates() {
			return this.stalist;
		}
		
		/**
		 * These setters keep the caller's list itself, so later changes by the caller show up here.
		 */
		public void setListOfBlocks(ArrayList<BlockPos> listblocks) {
			this.blklist=listblocks;
		}

		public ArrayList<BlockPos> getListOfBlocks() {
			return this.blklist;
		}

		public void setListOfNames(ArrayList<String> listN) {
			this.namelist=listN;
		}
		
		public ArrayList<String> getListOfNames() {
			return this.namelist;
		}
		
		public void setListOfTypes(ArrayList<Block> blks) {
			this.blktype=blks;
		}

		public ArrayList<Block> getListOfTypes() {
			return this.blktype;
		}
		
		public void setListOfIds(ArrayList<Integer> blki) {
			this.blkid=blki;
		}

		public ArrayList<Integer> getListOfIds() {
			return this.blkid;
		}
		
		public void setListOfMetadata(ArrayList<Integer> blkm) {
			this.metadata=blkm;
		}

		public ArrayList<Integer> getListOfMetadata() {
			return this.metadata;
		}
		
}
