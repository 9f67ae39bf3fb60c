/*
 * Reads and writes int, string and boolean entries in an item stack's compound tag. Any error
 * thrown during a read becomes a fixed fallback value, and any error during a write becomes a
 * fresh compound.
 */
package taldatro.utilidades;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class nbtMercenaria {

    public static int getInttag(ItemStack its, String tag) {
		NBTTagCompound exi  = new NBTTagCompound();
		// 9999 is returned when anything in the read throws, for example when the compound is
		// null. A missing key is left to func_74762_e to handle.
		int ex=9999;
		try {
			exi= its.func_77978_p();
			ex = exi.func_74762_e(tag);
		}
		catch (Throwable e){
			return 9999;
		}
		return ex;		
    }

    public static void setInttag(ItemStack its, String tag, int value) {
		NBTTagCompound nsInt;
		try {
			nsInt = its.func_77978_p();
			nsInt.func_74768_a(tag, value);
			// The same compound is set back onto the stack after the write.
			its.func_77982_d(nsInt);
		}
		catch (Throwable e){
			// If the write threw, a new compound holding only this one entry replaces whatever the
			// stack had.
			nsInt = new NBTTagCompound();
			nsInt.func_74768_a(tag, value);
			its.func_77982_d(nsInt);
		}	
    }
	
    public static String getStrtag(ItemStack its, String tag) {
		NBTTagCompound exi  = new NBTTagCompound();
		// The fallback is the text "null", not a null reference, so callers must compare against
		// that string.
		String ex="null";
		try {
			exi= its.func_77978_p();
			ex = exi.func_74779_i(tag);
		}
		catch (Throwable e){
			return "null";
		}
		return ex;		
    }

    public static void setStrtag(ItemStack its, String tag, String value) {
		NBTTagCompound nsInt;
		try {
			nsInt = its.func_77978_p();
			nsInt.func_74778_a(tag, value);
			its.func_77982_d(nsInt);
		}
		catch (Throwable e) {
			nsInt = new NBTTagCompound();
			nsInt.func_74778_a(tag, value);
			its.func_77982_d(nsInt);
		}
    }	
	
    public static Boolean getBooleantag(ItemStack its, String tag) {
		NBTTagCompound exi  = new NBTTagCompound();
		// false is both the fallback and a possible stored value, so the two cases cannot be told
		// apart.
		boolean ex=false;
		try {
			exi= its.func_77978_p();
			ex = exi.func_74767_n(tag);
		}
		catch (Throwable e){
			return false;
		}
		return ex;		
    }

    public static void setBooleantag(ItemStack its, String tag, boolean value) {
		NBTTagCompound nsInt;
		try {
			nsInt = its.func_77978_p();
			nsInt.func_74757_a(tag, value);
			its.func_77982_d(nsInt);
		}
		catch (Throwable e){
			nsInt = new NBTTagCompound();
			nsInt.func_74757_a(tag, value);
			its.func_77982_d(nsInt);
		}
    }	
	
}
