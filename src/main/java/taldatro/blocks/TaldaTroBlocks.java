/*
 * Holds one shared Block object per mod block in public static fields, and init fills them by
 * calling each block's no-argument constructor. Other code reaches a block by reading these
 * fields, so init must run before any of them is read; until then the fields it assigns hold null.
 * The fields are neither final nor guarded, so each call to init replaces every object it assigns
 * with a new one.
 */
package taldatro.blocks;

import taldatro.blocks.multitextura.barrilExplosivo;
import taldatro.blocks.multitextura.maletin00_blocke;
import taldatro.blocks.multitextura.maletin01_blocke;
import taldatro.blocks.multitextura.puertas.aireNoSolido00;
import taldatro.blocks.multitextura.puertas.aireSolido00;
import taldatro.blocks.multitextura.puertas.puerta3x3t00;
import taldatro.blocks.multitextura.puertas.puerta3x3t01;
import taldatro.blocks.multitextura.puertas.puerta3x3t02;
import taldatro.blocks.multitextura.puertas.puerta3x3t03;
import taldatro.blocks.multitextura.puertas.puerta3x3t04;
import taldatro.blocks.multitextura.puertas.puerta3x3t05;
import taldatro.blocks.multitextura.puertas.puerta3x3t06;
import taldatro.blocks.multitextura.puertas.puerta3x3t07;
import taldatro.blocks.multitextura.puertas.verticalTrapdoorM00;
import taldatro.blocks.multitextura.slab.slabAbedul00;
import taldatro.blocks.multitextura.slab.slabAcacia00;
import taldatro.blocks.multitextura.slab.slabJungla00;
import taldatro.blocks.multitextura.slab.slabPicea00;
import taldatro.blocks.multitextura.slab.slabRoble00;
import taldatro.blocks.multitextura.slab.slabRobleOscuro00;
import taldatro.blocks.multitextura.subfusilAresFMG_blocke;
import taldatro.blocks.plantas.hierbaAmarilla_blocke;
import taldatro.blocks.plantas.hierbaAzul_blocke;
import taldatro.blocks.plantas.hierbaRoja_blocke;
import taldatro.blocks.plantas.hierbaVerde_blocke;
import taldatro.blocks.plantas.yuca_blocke;
import taldatro.blocks.unitextura.acero;
import taldatro.blocks.unitextura.charcoal;
import taldatro.blocks.unitextura.copiarExtructura;
import taldatro.blocks.unitextura.cuarzoBlanco;
import taldatro.blocks.unitextura.cuarzoBlancoColumna;
import taldatro.blocks.unitextura.cuarzoNegro;
import taldatro.blocks.unitextura.cuarzoNegroColumna;
import taldatro.blocks.unitextura.esmeraldaGrandeBlocke;
import taldatro.blocks.unitextura.limpiarCirculo;

import net.minecraft.block.Block;

/**
 * Has only static members, so it is used as a holder read from elsewhere and never needs an
 * instance.
 */
public final class TaldaTroBlocks {

    //blocke
    public static Block girable;
    /**
     * The fields from here to aireNoSolido00 receive their objects in the first group of
     * statements in init; reading one before init runs gives null.
     */
    public static Block subfusilAresFMG_blocke;
    public static Block maletin00_blocke;
    public static Block maletin01_blocke;
    public static Block barrilExplosivo;    
    public static Block puerta3x3t00;
    public static Block puerta3x3t01;    
    public static Block puerta3x3t02;
    public static Block puerta3x3t03;
    public static Block puerta3x3t04;
    public static Block puerta3x3t05;
    public static Block puerta3x3t06;
    public static Block puerta3x3t07;
    public static Block verticalTrapdoorM00;
    public static Block aireSolido00;
    public static Block aireNoSolido00;
    
    /**
     * These single-texture blocks are filled by the second group in init.
     */
    public static Block charcoal;
    public static Block acero;
    public static Block esmeraldaGrandeBlocke;
    public static Block cuarzoBlanco;
    public static Block cuarzoNegro;
    public static Block cuarzoBlancoColumna;
    public static Block cuarzoNegroColumna;
    
    /**
     * These slab fields are filled by the third group in init.
     */
    public static Block slabRoble00;
    public static Block slabAbedul00;    
    public static Block slabAcacia00;
    public static Block slabJungla00;
    public static Block slabPicea00;
    public static Block slabRobleOscuro00;
    public static Block listarBlockes;
    public static Block prealdea;
    
    
    /**
     * copiarExtructura, limpiarCirculo and the hierba and yuca fields below get their objects in
     * the last group of init.
     */
    public static Block copiarExtructura;
    public static Block limpiarCirculo;
    public static Block pegarExtructura;
    public static Block limpiarHaciaAbajoExtructura;
    public static Block limpiarHaciaArribaExtructura;
    public static Block limpiarAldeapisodePasto;
    public static Block probarExtructura;
    public static Block hierbaAmarilla_blocke;
    public static Block hierbaAzul_blocke;
    public static Block hierbaVerde_blocke;
    public static Block hierbaRoja_blocke;
    public static Block yuca_blocke;
    public static Block modBlockTileEntity;


    /**
     * Assigns each field a new object, in the same order as the declarations. Every assignment
     * overwrites the field's previous value, so code that kept an object from an earlier call
     * keeps the old one while the field points to the new one. Callers must run this before they
     * read any of these fields.
     */
    public static void init() {
        subfusilAresFMG_blocke = new subfusilAresFMG_blocke();
        maletin00_blocke = new maletin00_blocke();
        maletin01_blocke = new maletin01_blocke();
        barrilExplosivo = new barrilExplosivo();
        puerta3x3t00 = new puerta3x3t00();
        puerta3x3t01 = new puerta3x3t01();
        puerta3x3t02 = new puerta3x3t02();
        puerta3x3t03 = new puerta3x3t03();
        puerta3x3t04 = new puerta3x3t04();
        puerta3x3t05 = new puerta3x3t05();
        puerta3x3t06 = new puerta3x3t06();
        puerta3x3t07 = new puerta3x3t07();
        verticalTrapdoorM00 = new verticalTrapdoorM00();
        aireSolido00 = new aireSolido00();
        aireNoSolido00 = new aireNoSolido00();
        
        charcoal = new charcoal();
        acero = new acero();
        esmeraldaGrandeBlocke = new esmeraldaGrandeBlocke();
        cuarzoBlanco = new cuarzoBlanco();
        cuarzoNegro = new cuarzoNegro();
        cuarzoBlancoColumna = new cuarzoBlancoColumna();
        cuarzoNegroColumna = new cuarzoNegroColumna();
        
        slabRoble00 = new slabRoble00();
        slabAbedul00 = new slabAbedul00();
        slabAcacia00 = new slabAcacia00();
        slabJungla00 = new slabJungla00();
        slabPicea00 = new slabPicea00();
        slabRobleOscuro00 = new slabRobleOscuro00();
        
        copiarExtructura = new copiarExtructura();
        limpiarCirculo = new limpiarCirculo();
        hierbaAmarilla_blocke = new hierbaAmarilla_blocke();
        hierbaAzul_blocke = new hierbaAzul_blocke();
        hierbaVerde_blocke = new hierbaVerde_blocke();
        hierbaRoja_blocke = new hierbaRoja_blocke();
        yuca_blocke = new yuca_blocke();
    }
}
