/*
 * Checks the item model locations bound in the client's ItemModelMesher, and the variant names
 * registered for the same items with ModelBakery. inv builds each expected location in the
 * modmercenario namespace with the inventory variant. The tests cover the mapping from metadata to
 * model for the door item and for several guns and their dummy items, metadata left with no
 * binding, and that each bound name is also a registered variant.
 */
package taldatro.core;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;

/** The model bindings TaldaTroTexturas.init() makes on the client load. */
public class ModelsTest {
    /**
     * Taken once after the client load and shared by every test.
     */
    static ItemModelMesher mesher;

    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
        mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
    }

    static ModelResourceLocation inv(String path) {
        return new ModelResourceLocation("modmercenario:" + path, "inventory");
    }

    @Test
    public void doorMetadataAndGunWithItsDummyGetTheirModels() {
        String[] doors = {"Roble", "Picea", "Abedul", "Jungla", "Acacia", "RobleOscuro", "Hierro"};
        // Metadata 0 to 6 follow the order of the door name array.
        for (int m = 0; m < 7; m++) assertEquals(inv("puertas/puerta" + doors[m] + "3x3"), mesher.getLocation(TaldaTroItems.puertaMercenaria3x3, m));
        // Metadata 7 breaks the door name pattern and uses rejaHierro3x3.
        assertEquals(inv("puertas/rejaHierro3x3"), mesher.getLocation(TaldaTroItems.puertaMercenaria3x3, 7));
        // Eight variants, one for each bound metadata from 0 to 7.
        assertEquals(8, ModelBakery.getVariantNames(TaldaTroItems.puertaMercenaria3x3).size());
        String nf = "pistola75nf/pistola75NF_";
        // The gun itself binds the plain SC, CC and CL names, while its dummy binds the CC_A04 and
        // _disparo forms under the same folder.
        assertEquals(inv(nf + "SC"), mesher.getLocation(TaldaTroItems.pistola57NF, 0));
        assertEquals(inv(nf + "CC"), mesher.getLocation(TaldaTroItems.pistola57NF, 5));
        assertEquals(inv(nf + "CL"), mesher.getLocation(TaldaTroItems.pistola57NF, 6));
        assertEquals(inv(nf + "CC_A04"), mesher.getLocation(TaldaTroItems.pistola57NF_Dummy, 1));
        assertEquals(inv(nf + "CL_disparo"), mesher.getLocation(TaldaTroItems.pistola57NF_Dummy, 3));
        assertEquals(inv(nf + "SC_disparo"), mesher.getLocation(TaldaTroItems.pistola57NF_Dummy, 11));
        assertEquals(17, ModelBakery.getVariantNames(TaldaTroItems.pistola57NF).size());
    }

    @Test
    public void anEmptyGroupNameLeavesItsNumbersUnbound() {
        // These numbers get no location at all: 11 to 15 on the gun, and 4, 7, 10, 14 and 15 on
        // the dummy.
        for (int m = 11; m <= 15; m++) assertNull(mesher.getLocation(TaldaTroItems.pistola57NF, m));
        for (int m : new int[] {4, 7, 10, 14, 15}) assertNull(mesher.getLocation(TaldaTroItems.pistola57NF_Dummy, m));
    }

    @Test
    public void eachGunBindsItsOwnDummyAndOnlyNamesItLoads() {
        String ares = "subfusilaresfmg/subfusilAresFMG_";
        // The Ares and SCAR dummies each bind names from their own folder, not the pistol's.
        assertEquals(inv(ares + "SC"), mesher.getLocation(TaldaTroItems.subfusilAresFMG_Dummy, 0));
        assertEquals(inv(ares + "CG_disparo"), mesher.getLocation(TaldaTroItems.subfusilAresFMG_Dummy, 4));
        assertEquals(inv("fusilscarg/fusilSCARHG_SC"), mesher.getLocation(TaldaTroItems.fusilSCARHG_Dummy, 0));
        for (int m = 0; m <= 10; m++) {
            // Strips the variant suffix so the location compares with the plain names that
            // ModelBakery holds.
            String name = mesher.getLocation(TaldaTroItems.fusilM4A1B, m).toString().replace("#inventory", "");
            assertTrue(name, ModelBakery.getVariantNames(TaldaTroItems.fusilM4A1B).contains(name));
        }
    }
}
