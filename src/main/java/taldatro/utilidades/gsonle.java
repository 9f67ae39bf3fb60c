/*
 * Saves a list of integers to a file as a JSON array using Gson, and reads such a file back into a
 * list.
 */
package taldatro.utilidades;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import taldatro.mundo.objetoExtructura;

public class gsonle {

	public static void escribir (String jsonFileName, ArrayList<Integer> number) {

        Gson gson = new Gson();
        // The file is replaced, not appended to. I/O errors are printed and swallowed, so the
        // caller gets no sign that the write failed.
        String json=gson.toJson(number);

        try {
            FileWriter writer = new FileWriter(jsonFileName);
            writer.write(json);
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        }		
	}
	
	public static ArrayList<Integer> leer(String jsonFileName) {

        Gson gson = new Gson();
        // If the file cannot be opened, the IOException is printed and this empty list is
        // returned.
        ArrayList<Integer> number = new ArrayList<Integer>();
		
		
        try {
            BufferedReader br = new BufferedReader(new FileReader(jsonFileName));

             // The file holds a single JSON array, read once from the reader.
            // The element type is given so that Gson builds Integer elements.
            number = gson.fromJson(br, new TypeToken<ArrayList<Integer>>(){}.getType());

        } catch (IOException e) {
            e.printStackTrace();
        }
		
		
		return number;
	}
	
}
