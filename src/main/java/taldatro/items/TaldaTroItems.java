/*
 * Builds the mod's shared game objects and publishes each one in a public static field that the
 * rest of the program reads by name. The single method, init, fills those fields in a fixed order:
 * food and seeds, then armor pieces, then materials, weapon parts, bows, firearms with their
 * magazines and target blocks, ammunition, tools, explosives, the four families of
 * combined-material tools, and finally a door. Armor pieces are the only objects built with
 * arguments; each is constructed through ItemModArmor and handed straight to Forge's
 * GameRegistry.registerItem under its own name. Every other object comes from a no-argument
 * constructor and is only stored in its field here. Until init has run, every field is null, so
 * any code that reads these fields depends on init having been called first.
 */
package taldatro.items;

import taldatro.armaduras.ItemModArmor;
import taldatro.blocks.multitextura.blancoAldeano00;
import taldatro.blocks.multitextura.blancoAldeano01;
import taldatro.blocks.multitextura.blancoNinoRata00;
import taldatro.blocks.multitextura.blancoNinoRata01;
import taldatro.blocks.multitextura.blancoPuerta;
import taldatro.blocks.multitextura.blancoRandom;
import taldatro.blocks.multitextura.blancoReja01;
import taldatro.blocks.multitextura.blancoZombye;
import taldatro.blocks.multitextura.blancoZombye00;
import taldatro.blocks.multitextura.blancoZombye01;
import taldatro.blocks.multitextura.reja00;
import taldatro.blocks.multitextura.reja01;
import taldatro.items.alimentos.hierba;
import taldatro.items.alimentos.papa;
import taldatro.items.alimentos.papa_cocida;
import taldatro.items.alimentos.yuca;
import taldatro.items.alimentos.yuca_cocida;
import taldatro.items.arcos.arcoMercenario;
import taldatro.items.arcos.arcoMercenarioDeMadera;
import taldatro.items.arcos.arcoMercenarioDeMadera_Dummy;
import taldatro.items.arcos.arcoMercenario_Dummy;
import taldatro.items.arcos.flechaMercenariaAcero;
import taldatro.items.arcos.flechaMercenariaExplosiva;
import taldatro.items.arcos.flechaMercenariaObsidiana;
import taldatro.items.arcos.flechaMercenariaRedstone;
import taldatro.items.arcos.vallestaMercenaria;
import taldatro.items.arcos.vallestaMercenariaDeMadera;
import taldatro.items.arcos.vallestaMercenariaDeMadera_Dummy;
import taldatro.items.arcos.vallestaMercenaria_Dummy;
import taldatro.items.armasdefuego.balas.bala45acp_obsidiana;
import taldatro.items.armasdefuego.balas.bala45acp_redstone;
import taldatro.items.armasdefuego.balas.bala45acp_standar;
import taldatro.items.armasdefuego.balas.bala55645mm_Obsidiana;
import taldatro.items.armasdefuego.balas.bala55645mm_Redstone;
import taldatro.items.armasdefuego.balas.bala55645mm_Standar;
import taldatro.items.armasdefuego.balas.bala5728mm_obsidiana;
import taldatro.items.armasdefuego.balas.bala5728mm_redstone;
import taldatro.items.armasdefuego.balas.bala5728mm_standar;
import taldatro.items.armasdefuego.balas.bala76239mm_Obsidiana;
import taldatro.items.armasdefuego.balas.bala76239mm_Redstone;
import taldatro.items.armasdefuego.balas.bala76239mm_Standar;
import taldatro.items.armasdefuego.balas.bala9mm_obsidiana;
import taldatro.items.armasdefuego.balas.bala9mm_redstone;
import taldatro.items.armasdefuego.balas.bala9mm_standar;
import taldatro.items.armasdefuego.balas.balaRedClub;
import taldatro.items.armasdefuego.balas.cartucho12G_antiEnder;
import taldatro.items.armasdefuego.balas.cartucho12G_standar;
import taldatro.items.armasdefuego.balas.cartucho12G_venomous;
import taldatro.items.armasdefuego.cargador45acp.cargador45acp;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.items.armasdefuego.cargador5728.cargador5728;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.items.armasdefuego.cargadorredclub.cargadorRedClub;
import taldatro.items.armasdefuego.escopetaspas12.escopetaSPAS12;
import taldatro.items.armasdefuego.escopetaspas12.escopetaSPAS12_Dummy;
import taldatro.items.armasdefuego.escopetawinchester1200.escopetaWinchester1200;
import taldatro.items.armasdefuego.escopetawinchester1200.escopetaWinchester1200_Dummy;
import taldatro.items.armasdefuego.fusil200ak.fusil200AK;
import taldatro.items.armasdefuego.fusil200ak.fusil200AK_Dummy;
import taldatro.items.armasdefuego.fusil200akb.fusil200AKB;
import taldatro.items.armasdefuego.fusil200akb.fusil200AKB_Dummy;
import taldatro.items.armasdefuego.fusil200akg.fusil200AKG;
import taldatro.items.armasdefuego.fusil200akg.fusil200AKG_Dummy;
import taldatro.items.armasdefuego.fusil47ak.fusil47AK;
import taldatro.items.armasdefuego.fusil47ak.fusil47AK_Dummy;
import taldatro.items.armasdefuego.fusil47akb.fusil47AKB;
import taldatro.items.armasdefuego.fusil47akb.fusil47AKB_Dummy;
import taldatro.items.armasdefuego.fusil47akg.fusil47AKG;
import taldatro.items.armasdefuego.fusil47akg.fusil47AKG_Dummy;
import taldatro.items.armasdefuego.fusilm4a1.fusilM4A1;
import taldatro.items.armasdefuego.fusilm4a1.fusilM4A1_Dummy;
import taldatro.items.armasdefuego.fusilm4a1b.fusilM4A1B;
import taldatro.items.armasdefuego.fusilm4a1b.fusilM4A1B_Dummy;
import taldatro.items.armasdefuego.fusilm4a1g.fusilM4A1G;
import taldatro.items.armasdefuego.fusilm4a1g.fusilM4A1G_Dummy;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMark2Lancer;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMark2Lancer_Dummy;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMark2Lancer_Dummy01;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer_Dummy;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer_Dummy01;
import taldatro.items.armasdefuego.fusilscarh.fusilSCARH;
import taldatro.items.armasdefuego.fusilscarh.fusilSCARH_Dummy;
import taldatro.items.armasdefuego.fusilscarhb.fusilSCARHB;
import taldatro.items.armasdefuego.fusilscarhb.fusilSCARHB_Dummy;
import taldatro.items.armasdefuego.fusilscarhg.fusilSCARHG;
import taldatro.items.armasdefuego.fusilscarhg.fusilSCARHG_Dummy;
import taldatro.items.armasdefuego.granadas.granadaMercenaria_Obsidiana;
import taldatro.items.armasdefuego.granadas.granadaMercenaria_Redstone;
import taldatro.items.armasdefuego.granadas.granadaMercenaria_Standar;
import taldatro.items.armasdefuego.lanzagranadas79m.lanzagranadas79M;
import taldatro.items.armasdefuego.lanzagranadas79m.lanzagranadas79M_Dummy;
import taldatro.items.armasdefuego.partes.FN40GL;
import taldatro.items.armasdefuego.partes.GP25;
import taldatro.items.armasdefuego.partes.M203;
import taldatro.items.armasdefuego.partes.barrelAssembly;
import taldatro.items.armasdefuego.partes.barrelAssemblyHierro;
import taldatro.items.armasdefuego.partes.canonAceroCorto;
import taldatro.items.armasdefuego.partes.canonAceroLargo;
import taldatro.items.armasdefuego.partes.canonAceroMediano;
import taldatro.items.armasdefuego.partes.canonCarbonoCorto;
import taldatro.items.armasdefuego.partes.canonCarbonoLargo;
import taldatro.items.armasdefuego.partes.canonCarbonoMediano;
import taldatro.items.armasdefuego.partes.canonHierroCorto;
import taldatro.items.armasdefuego.partes.canonHierroLargo;
import taldatro.items.armasdefuego.partes.canonHierroMediano;
import taldatro.items.armasdefuego.partes.canonMaderaCorto;
import taldatro.items.armasdefuego.partes.canonMaderaLargo;
import taldatro.items.armasdefuego.partes.canonMaderaMediano;
import taldatro.items.armasdefuego.partes.culataAcero;
import taldatro.items.armasdefuego.partes.culataCarbon;
import taldatro.items.armasdefuego.partes.culataHierro;
import taldatro.items.armasdefuego.partes.culataMadera;
import taldatro.items.armasdefuego.partes.mangoAcero;
import taldatro.items.armasdefuego.partes.mangoCarbono;
import taldatro.items.armasdefuego.partes.mangoHierro;
import taldatro.items.armasdefuego.partes.mangoMadera;
import taldatro.items.armasdefuego.partes.movingParts;
import taldatro.items.armasdefuego.pistola1911colt.pistola1911colt;
import taldatro.items.armasdefuego.pistola1911colt.pistola1911colt_Dummy;
import taldatro.items.armasdefuego.pistola75nf.pistola57NF;
import taldatro.items.armasdefuego.pistola75nf.pistola57NF_Dummy;
import taldatro.items.armasdefuego.pistoladeserteagle.pistolaDesertEagle;
import taldatro.items.armasdefuego.pistoladeserteagle.pistolaDesertEagle_Dummy;
import taldatro.items.armasdefuego.pistolamauserc92.pistolaMauserC92;
import taldatro.items.armasdefuego.pistolamauserc92.pistolaMauserC92_Dummy;
import taldatro.items.armasdefuego.pistolamf92.pistolaFM92;
import taldatro.items.armasdefuego.pistolamf92.pistolaFM92_Dummy;
import taldatro.items.armasdefuego.pistolamf93r.pistolaFM93R;
import taldatro.items.armasdefuego.pistolamf93r.pistolaFM93R_Dummy;
import taldatro.items.armasdefuego.pistolaredclub.pistolaRedClub;
import taldatro.items.armasdefuego.pistolaredclub.pistolaRedClub_Dummy;
import taldatro.items.armasdefuego.pistolasocom.pistolaSocom;
import taldatro.items.armasdefuego.pistolasocom.pistolaSocom_Dummy;
import taldatro.items.armasdefuego.pistolasocomS.pistolaSocomS;
import taldatro.items.armasdefuego.pistolasocomS.pistolaSocomS_Dummy;
import taldatro.items.armasdefuego.revolvermagnum.revolverMagnum;
import taldatro.items.armasdefuego.revolvermagnum.revolverMagnum_Dummy;
import taldatro.items.armasdefuego.subfusil75ar.subfusil57ar;
import taldatro.items.armasdefuego.subfusil75ar.subfusil57ar_Dummy;
import taldatro.items.armasdefuego.subfusil90pnf.subfusil90PNF;
import taldatro.items.armasdefuego.subfusil90pnf.subfusil90PNF_Dummy;
import taldatro.items.armasdefuego.subfusilaresfmg.subfusilAresFMG;
import taldatro.items.armasdefuego.subfusilaresfmg.subfusilAresFMG_Dummy;
import taldatro.items.armasdefuego.subfusilmp5t5.subfusilMP5T5;
import taldatro.items.armasdefuego.subfusilmp5t5.subfusilMP5T5_Dummy;
import taldatro.items.espadas.camaEl;
import taldatro.items.espadas.cuchilloTactico;
import taldatro.items.espadas.cuchillomercenario;
import taldatro.items.espadas.espadaB_acero_diamante;
import taldatro.items.espadas.espadaB_carbono_diamante;
import taldatro.items.espadas.espadaB_hierro_diamante;
import taldatro.items.espadas.espadaB_madera_diamante;
import taldatro.items.espadas.espada_acero_acero;
import taldatro.items.espadas.espada_acero_carbono;
import taldatro.items.espadas.espada_acero_diamante;
import taldatro.items.espadas.espada_acero_esmeralda;
import taldatro.items.espadas.espada_acero_hierro;
import taldatro.items.espadas.espada_acero_madera;
import taldatro.items.espadas.espada_acero_nokia;
import taldatro.items.espadas.espada_acero_obsidiana;
import taldatro.items.espadas.espada_acero_oro;
import taldatro.items.espadas.espada_acero_piedra;
import taldatro.items.espadas.espada_acero_redstone;
import taldatro.items.espadas.espada_carbono_acero;
import taldatro.items.espadas.espada_carbono_carbono;
import taldatro.items.espadas.espada_carbono_diamante;
import taldatro.items.espadas.espada_carbono_esmeralda;
import taldatro.items.espadas.espada_carbono_hierro;
import taldatro.items.espadas.espada_carbono_madera;
import taldatro.items.espadas.espada_carbono_nokia;
import taldatro.items.espadas.espada_carbono_obsidiana;
import taldatro.items.espadas.espada_carbono_oro;
import taldatro.items.espadas.espada_carbono_piedra;
import taldatro.items.espadas.espada_carbono_redstone;
import taldatro.items.espadas.espada_hierro_acero;
import taldatro.items.espadas.espada_hierro_carbono;
import taldatro.items.espadas.espada_hierro_diamante;
import taldatro.items.espadas.espada_hierro_esmeralda;
import taldatro.items.espadas.espada_hierro_hierro;
import taldatro.items.espadas.espada_hierro_madera;
import taldatro.items.espadas.espada_hierro_nokia;
import taldatro.items.espadas.espada_hierro_obsidiana;
import taldatro.items.espadas.espada_hierro_oro;
import taldatro.items.espadas.espada_hierro_piedra;
import taldatro.items.espadas.espada_hierro_redstone;
import taldatro.items.espadas.espada_madera_acero;
import taldatro.items.espadas.espada_madera_carbono;
import taldatro.items.espadas.espada_madera_diamante;
import taldatro.items.espadas.espada_madera_esmeralda;
import taldatro.items.espadas.espada_madera_hierro;
import taldatro.items.espadas.espada_madera_madera;
import taldatro.items.espadas.espada_madera_nokia;
import taldatro.items.espadas.espada_madera_obsidiana;
import taldatro.items.espadas.espada_madera_oro;
import taldatro.items.espadas.espada_madera_piedra;
import taldatro.items.espadas.espada_madera_redstone;
import taldatro.items.espadas.patadecabra;
import taldatro.items.explosivos.c4;
import taldatro.items.explosivos.dinamita;
import taldatro.items.hachas.hacha_acero_acero;
import taldatro.items.hachas.hacha_acero_carbono;
import taldatro.items.hachas.hacha_acero_diamante;
import taldatro.items.hachas.hacha_acero_esmeralda;
import taldatro.items.hachas.hacha_acero_hierro;
import taldatro.items.hachas.hacha_acero_madera;
import taldatro.items.hachas.hacha_acero_nokia;
import taldatro.items.hachas.hacha_acero_obsidiana;
import taldatro.items.hachas.hacha_acero_oro;
import taldatro.items.hachas.hacha_acero_piedra;
import taldatro.items.hachas.hacha_acero_redstone;
import taldatro.items.hachas.hacha_carbono_acero;
import taldatro.items.hachas.hacha_carbono_carbono;
import taldatro.items.hachas.hacha_carbono_diamante;
import taldatro.items.hachas.hacha_carbono_esmeralda;
import taldatro.items.hachas.hacha_carbono_hierro;
import taldatro.items.hachas.hacha_carbono_madera;
import taldatro.items.hachas.hacha_carbono_nokia;
import taldatro.items.hachas.hacha_carbono_obsidiana;
import taldatro.items.hachas.hacha_carbono_oro;
import taldatro.items.hachas.hacha_carbono_piedra;
import taldatro.items.hachas.hacha_carbono_redstone;
import taldatro.items.hachas.hacha_hierro_acero;
import taldatro.items.hachas.hacha_hierro_carbono;
import taldatro.items.hachas.hacha_hierro_diamante;
import taldatro.items.hachas.hacha_hierro_esmeralda;
import taldatro.items.hachas.hacha_hierro_hierro;
import taldatro.items.hachas.hacha_hierro_madera;
import taldatro.items.hachas.hacha_hierro_nokia;
import taldatro.items.hachas.hacha_hierro_obsidiana;
import taldatro.items.hachas.hacha_hierro_oro;
import taldatro.items.hachas.hacha_hierro_piedra;
import taldatro.items.hachas.hacha_hierro_redstone;
import taldatro.items.hachas.hacha_madera_acero;
import taldatro.items.hachas.hacha_madera_carbono;
import taldatro.items.hachas.hacha_madera_diamante;
import taldatro.items.hachas.hacha_madera_esmeralda;
import taldatro.items.hachas.hacha_madera_hierro;
import taldatro.items.hachas.hacha_madera_madera;
import taldatro.items.hachas.hacha_madera_nokia;
import taldatro.items.hachas.hacha_madera_obsidiana;
import taldatro.items.hachas.hacha_madera_oro;
import taldatro.items.hachas.hacha_madera_piedra;
import taldatro.items.hachas.hacha_madera_redstone;
import taldatro.items.herramientas.baculo;
import taldatro.items.herramientas.extintorMercenario;
import taldatro.items.herramientas.radioMercenario00;
import taldatro.items.herramientas.sierraMercenaria;
import taldatro.items.herramientas.taladroMercenario;
import taldatro.items.herramientas.taladroPerforador;
import taldatro.items.herramientas.tijeraslargasMercenarias;
import taldatro.items.hierbas.hierbaAmarillaPlanta;
import taldatro.items.hierbas.hierbaAmarillaSemilla;
import taldatro.items.hierbas.hierbaAzulPlanta;
import taldatro.items.hierbas.hierbaAzulSemilla;
import taldatro.items.hierbas.hierbaRojaPlanta;
import taldatro.items.hierbas.hierbaRojaSemilla;
import taldatro.items.hierbas.hierbaVerdePlanta;
import taldatro.items.hierbas.hierbaVerdeSemilla;
import taldatro.items.hoe.hoe_acero_acero;
import taldatro.items.hoe.hoe_acero_carbono;
import taldatro.items.hoe.hoe_acero_diamante;
import taldatro.items.hoe.hoe_acero_esmeralda;
import taldatro.items.hoe.hoe_acero_hierro;
import taldatro.items.hoe.hoe_acero_madera;
import taldatro.items.hoe.hoe_acero_nokia;
import taldatro.items.hoe.hoe_acero_obsidiana;
import taldatro.items.hoe.hoe_acero_oro;
import taldatro.items.hoe.hoe_acero_piedra;
import taldatro.items.hoe.hoe_acero_redstone;
import taldatro.items.hoe.hoe_carbono_acero;
import taldatro.items.hoe.hoe_carbono_carbono;
import taldatro.items.hoe.hoe_carbono_diamante;
import taldatro.items.hoe.hoe_carbono_esmeralda;
import taldatro.items.hoe.hoe_carbono_hierro;
import taldatro.items.hoe.hoe_carbono_madera;
import taldatro.items.hoe.hoe_carbono_nokia;
import taldatro.items.hoe.hoe_carbono_obsidiana;
import taldatro.items.hoe.hoe_carbono_oro;
import taldatro.items.hoe.hoe_carbono_piedra;
import taldatro.items.hoe.hoe_carbono_redstone;
import taldatro.items.hoe.hoe_hierro_acero;
import taldatro.items.hoe.hoe_hierro_carbono;
import taldatro.items.hoe.hoe_hierro_diamante;
import taldatro.items.hoe.hoe_hierro_esmeralda;
import taldatro.items.hoe.hoe_hierro_hierro;
import taldatro.items.hoe.hoe_hierro_madera;
import taldatro.items.hoe.hoe_hierro_nokia;
import taldatro.items.hoe.hoe_hierro_obsidiana;
import taldatro.items.hoe.hoe_hierro_oro;
import taldatro.items.hoe.hoe_hierro_piedra;
import taldatro.items.hoe.hoe_hierro_redstone;
import taldatro.items.hoe.hoe_madera_acero;
import taldatro.items.hoe.hoe_madera_carbono;
import taldatro.items.hoe.hoe_madera_diamante;
import taldatro.items.hoe.hoe_madera_esmeralda;
import taldatro.items.hoe.hoe_madera_hierro;
import taldatro.items.hoe.hoe_madera_madera;
import taldatro.items.hoe.hoe_madera_nokia;
import taldatro.items.hoe.hoe_madera_obsidiana;
import taldatro.items.hoe.hoe_madera_oro;
import taldatro.items.hoe.hoe_madera_piedra;
import taldatro.items.hoe.hoe_madera_redstone;
import taldatro.items.maletines.maletin00;
import taldatro.items.maletines.maletin01;
import taldatro.items.materiales.aceroMercenario;
import taldatro.items.materiales.barradeAcero;
import taldatro.items.materiales.barradeHierro;
import taldatro.items.materiales.carbonoMercenario;
import taldatro.items.materiales.charcoalCompreso;
import taldatro.items.materiales.coalCompreso;
import taldatro.items.materiales.cuerdamercenaria;
import taldatro.items.materiales.esmeraldaGrande;
import taldatro.items.materiales.esmeraldaMediana;
import taldatro.items.materiales.hierroAlrojo;
import taldatro.items.materiales.inertebarradeCarbon;
import taldatro.items.materiales.nokiaMercenaria;
import taldatro.items.materiales.obsidianaCompresa;
import taldatro.items.materiales.obsidianaMercenaria;
import taldatro.items.materiales.redstoneCompresa;
import taldatro.items.materiales.redstoneMercenaria;
import taldatro.items.materiales.vacio;
import taldatro.items.palas.pala_acero_acero;
import taldatro.items.palas.pala_acero_carbono;
import taldatro.items.palas.pala_acero_diamante;
import taldatro.items.palas.pala_acero_esmeralda;
import taldatro.items.palas.pala_acero_hierro;
import taldatro.items.palas.pala_acero_madera;
import taldatro.items.palas.pala_acero_nokia;
import taldatro.items.palas.pala_acero_obsidiana;
import taldatro.items.palas.pala_acero_oro;
import taldatro.items.palas.pala_acero_piedra;
import taldatro.items.palas.pala_acero_redstone;
import taldatro.items.palas.pala_carbono_acero;
import taldatro.items.palas.pala_carbono_carbono;
import taldatro.items.palas.pala_carbono_diamante;
import taldatro.items.palas.pala_carbono_esmeralda;
import taldatro.items.palas.pala_carbono_hierro;
import taldatro.items.palas.pala_carbono_madera;
import taldatro.items.palas.pala_carbono_nokia;
import taldatro.items.palas.pala_carbono_obsidiana;
import taldatro.items.palas.pala_carbono_oro;
import taldatro.items.palas.pala_carbono_piedra;
import taldatro.items.palas.pala_carbono_redstone;
import taldatro.items.palas.pala_hierro_acero;
import taldatro.items.palas.pala_hierro_carbono;
import taldatro.items.palas.pala_hierro_diamante;
import taldatro.items.palas.pala_hierro_esmeralda;
import taldatro.items.palas.pala_hierro_hierro;
import taldatro.items.palas.pala_hierro_madera;
import taldatro.items.palas.pala_hierro_nokia;
import taldatro.items.palas.pala_hierro_obsidiana;
import taldatro.items.palas.pala_hierro_oro;
import taldatro.items.palas.pala_hierro_piedra;
import taldatro.items.palas.pala_hierro_redstone;
import taldatro.items.palas.pala_madera_acero;
import taldatro.items.palas.pala_madera_carbono;
import taldatro.items.palas.pala_madera_diamante;
import taldatro.items.palas.pala_madera_esmeralda;
import taldatro.items.palas.pala_madera_hierro;
import taldatro.items.palas.pala_madera_madera;
import taldatro.items.palas.pala_madera_nokia;
import taldatro.items.palas.pala_madera_obsidiana;
import taldatro.items.palas.pala_madera_oro;
import taldatro.items.palas.pala_madera_piedra;
import taldatro.items.palas.pala_madera_redstone;
import taldatro.items.picas.pica_acero_acero;
import taldatro.items.picas.pica_acero_carbono;
import taldatro.items.picas.pica_acero_diamante;
import taldatro.items.picas.pica_acero_esmeralda;
import taldatro.items.picas.pica_acero_hierro;
import taldatro.items.picas.pica_acero_madera;
import taldatro.items.picas.pica_acero_nokia;
import taldatro.items.picas.pica_acero_obsidiana;
import taldatro.items.picas.pica_acero_oro;
import taldatro.items.picas.pica_acero_piedra;
import taldatro.items.picas.pica_acero_redstone;
import taldatro.items.picas.pica_carbono_acero;
import taldatro.items.picas.pica_carbono_carbono;
import taldatro.items.picas.pica_carbono_diamante;
import taldatro.items.picas.pica_carbono_esmeralda;
import taldatro.items.picas.pica_carbono_hierro;
import taldatro.items.picas.pica_carbono_madera;
import taldatro.items.picas.pica_carbono_nokia;
import taldatro.items.picas.pica_carbono_obsidiana;
import taldatro.items.picas.pica_carbono_oro;
import taldatro.items.picas.pica_carbono_piedra;
import taldatro.items.picas.pica_carbono_redstone;
import taldatro.items.picas.pica_hierro_acero;
import taldatro.items.picas.pica_hierro_carbono;
import taldatro.items.picas.pica_hierro_diamante;
import taldatro.items.picas.pica_hierro_esmeralda;
import taldatro.items.picas.pica_hierro_hierro;
import taldatro.items.picas.pica_hierro_madera;
import taldatro.items.picas.pica_hierro_nokia;
import taldatro.items.picas.pica_hierro_obsidiana;
import taldatro.items.picas.pica_hierro_oro;
import taldatro.items.picas.pica_hierro_piedra;
import taldatro.items.picas.pica_hierro_redstone;
import taldatro.items.picas.pica_madera_acero;
import taldatro.items.picas.pica_madera_carbono;
import taldatro.items.picas.pica_madera_diamante;
import taldatro.items.picas.pica_madera_esmeralda;
import taldatro.items.picas.pica_madera_hierro;
import taldatro.items.picas.pica_madera_madera;
import taldatro.items.picas.pica_madera_nokia;
import taldatro.items.picas.pica_madera_obsidiana;
import taldatro.items.picas.pica_madera_oro;
import taldatro.items.picas.pica_madera_piedra;
import taldatro.items.picas.pica_madera_redstone;
import taldatro.items.prueba.idDeBlockes;
import taldatro.items.prueba.prueba;
import taldatro.items.puertas.puertaMercenaria3x3;
import taldatro.items.redstone.suspensionderedstone;
import taldatro.items.redstone.suspensionderedstoneActivada;
import taldatro.materialesMercenarios;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Carries no instance state, because every field and the one method are static. The class
 * therefore acts as a global table of references that init writes and other code reads. The fields
 * are public and not final, so Java lets any class overwrite them. Readers see whatever value
 * init, or any later write, stored last.
 */
public final class TaldaTroItems 
{
	
//****************     Materiales Mercenarios***************** 
	 
	public static Item carbonoMercenario;
	/**
	 * The material fields use the base Item type, so code holding one of them sees only Item's
	 * API. Calling anything specific to the concrete class, such as the class that init
	 * instantiates for this field, needs a cast. The order of these declarations has no effect at
	 * runtime. Only the assignments in init give the fields their values, and init sets them in a
	 * different order from the one listed here.
	 */
	public static Item inertebarradeCarbon;
	public static Item hierroAlrojo;
	public static Item nokiaMercenaria;
	public static Item obsidianaMercenaria;
	public static Item coalCompreso;
	public static Item charcoalCompreso;
	public static Item redstoneCompresa;
	public static Item obsidianaCompresa;
	/**
	 * Like the other material fields, this stays null until init reaches the material block, which
	 * runs after food, seeds and all 22 armor registrations. Code that reads aceroMercenario from
	 * a constructor that init calls earlier would get null.
	 */
	public static Item aceroMercenario;
	public static Item barradeAcero;
	public static Item barradeHierro;
	public static Item redstoneMercenaria;
	public static Item vacio;
	public static Item cuerdamercenaria;
	/**
	 * The two emerald sizes are separate fields and separate objects. init creates them one after
	 * the other as its last two material assignments, medium before large.
	 */
	public static Item esmeraldaMediana;
	public static Item esmeraldaGrande;

//*************     Partes de Armas  *****************************
	
	
	public static Item canonAceroCorto;
	/**
	 * Twelve barrel fields follow a grid of four materials (Acero, Carbono, Hierro, Madera) by
	 * three lengths (Corto, Largo, Mediano), so 4 × 3 = 12. The stock and grip fields below each
	 * have one entry per material: four culata and four mango fields.
	 */
	public static Item canonAceroLargo;
	public static Item canonAceroMediano;
	public static Item canonCarbonoCorto;
	public static Item canonCarbonoLargo;
	public static Item canonCarbonoMediano;
	public static Item canonHierroCorto;
	public static Item canonHierroLargo;
	public static Item canonHierroMediano;
	public static Item canonMaderaCorto;
	public static Item canonMaderaLargo;
	public static Item canonMaderaMediano;
	public static Item culataAcero;
	/**
	 * The stock for the carbon material is named culataCarbon, while the matching grip field is
	 * mangoCarbono. Any code that builds field names from a material string has to allow for the
	 * two spellings.
	 */
	public static Item culataCarbon;
	public static Item culataHierro;
	public static Item culataMadera;
	public static Item mangoAcero;
	public static Item mangoCarbono;
	public static Item mangoHierro;
	public static Item mangoMadera;
	/**
	 * Two barrel assembly fields and one movingParts field sit apart from the material grid. Each
	 * gets its own no-argument constructor in init, right after the four grip fields.
	 */
	public static Item barrelAssembly;
	public static Item barrelAssemblyHierro;  
	public static Item movingParts;
	/**
	 * These three field names match their class names exactly, including the capitals. In init the
	 * same token therefore appears on both sides of each assignment, one as the static field and
	 * one as the type after new.
	 */
	public static Item M203;
	public static Item GP25;
	public static Item FN40GL;
	

//*****************      Ballestas y arcos   **********************
	
	public static Item suspensionderedstoneActivada;
	/**
	 * The redstone suspension pair is declared among the bows but imported from the redstone
	 * package. init creates the activated variant first and the plain one second, as two distinct
	 * Item objects.
	 */
	public static Item suspensionderedstone;
	public static Item arcoMercenario;
	public static Item arcoMercenarioDeMadera;
	public static Item vallestaMercenaria;
	public static Item vallestaMercenariaDeMadera;
	/**
	 * Each of the four bows and crossbows has its own _Dummy field, held as an independent Item.
	 * In the bow block of init, each dummy is created immediately after its main weapon rather
	 * than in a separate batch.
	 */
	public static Item arcoMercenario_Dummy;
	public static Item arcoMercenarioDeMadera_Dummy;
	public static Item vallestaMercenaria_Dummy;
	public static Item vallestaMercenariaDeMadera_Dummy;
	
	/**
	 * Four arrow fields, one per variant (Acero, Redstone, Obsidiana, Explosiva). init creates
	 * them after all eight bow and dummy objects exist.
	 */
	public static Item flechaMercenariaAcero;
	public static Item flechaMercenariaRedstone;
	public static Item flechaMercenariaObsidiana;
	public static Item flechaMercenariaExplosiva;
	
	
	
// **************     Armas de Fuego    ******************************
	
	
	public static Item pistolaFM92;                     
	/**
	 * The first firearm block pairs five weapons with five _Dummy fields. Unlike the bows, init
	 * builds all five main weapons first and then all five dummies, in a slightly different order
	 * from these declarations.
	 */
	public static Item pistolaFM93R;
	public static Item subfusilAresFMG;
	public static Item subfusilMP5T5;
	public static Item pistolaFM92_Dummy;                              
	public static Item pistolaFM93R_Dummy;                               
	public static Item subfusilMP5T5_Dummy;                               
	public static Item subfusilAresFMG_Dummy;                          
	/**
	 * The Mauser pair is declared after the other dummies, but init still builds it within the
	 * same two batches: the weapon with the main guns and the dummy with the other dummies.
	 */
	public static Item pistolaMauserC92;
	public static Item pistolaMauserC92_Dummy;
	
	//Blancos
	
	public static Block blancoRandom;
	/**
	 * These targets and grates use the Block type, not Item, even though they live in the item
	 * holder. init builds them in the middle of the firearm section, between the Mauser dummy and
	 * cargadorFM9X, so they are null for any constructor called earlier in init.
	 */
	public static Block blancoZombye;
	public static Block blancoPuerta;
	public static Block blancoReja01;
	public static Block blancoZombye00;
	public static Block blancoZombye01;
	public static Block blancoAldeano00;
	public static Block blancoAldeano01;
	public static Block blancoNinoRata00;
	public static Block blancoNinoRata01;
	/**
	 * The two reja blocks are declared and constructed separately from blancoReja01. All three are
	 * plain no-argument constructions with nothing else done to them here.
	 */
	public static Block reja00;
	public static Block reja01;
	
	/**
	 * This is the first of six magazine fields. The others are cargador5728, cargadorRedClub,
	 * cargador45acp, cargador55645 and cargador76239, each declared beside the weapons listed near
	 * it.
	 */
	public static Item cargadorFM9X;      //cargadores
	
	/**
	 * Three weapon fields with their three dummies. init builds the three weapons first, then the
	 * three dummies, then cargador5728.
	 */
	public static Item subfusil90PNF;         //subfusiles
	public static Item pistola57NF;
	public static Item subfusil57ar;
	public static Item subfusil90PNF_Dummy;
	public static Item pistola57NF_Dummy;
	public static Item subfusil57ar_Dummy;
	public static Item maid_P90;
	
	public static Item cargador5728;   //cargadores
	
	/**
	 * Six handguns, each declared directly beside its _Dummy. init keeps that pairing and builds
	 * each weapon immediately followed by its dummy.
	 */
	public static Item pistola1911colt;
	public static Item pistola1911colt_Dummy;
	public static Item pistolaDesertEagle;
	public static Item pistolaDesertEagle_Dummy;
	public static Item revolverMagnum;
	public static Item revolverMagnum_Dummy;
	public static Item pistolaSocom;
	public static Item pistolaSocom_Dummy;
	public static Item pistolaSocomS;
	public static Item pistolaSocomS_Dummy;
	public static Item pistolaRedClub;
	public static Item pistolaRedClub_Dummy;
	/**
	 * Both magazines here are constructed in init only after all six handgun pairs, with
	 * cargador45acp first and cargadorRedClub second.
	 */
	public static Item cargadorRedClub;
	public static Item cargador45acp;   
	
	/**
	 * Two shotguns, each with one dummy. In init each weapon is built right before its own dummy.
	 */
	public static Item escopetaSPAS12;
	public static Item escopetaSPAS12_Dummy;
	public static Item escopetaWinchester1200;       //escopetas
	public static Item escopetaWinchester1200_Dummy;        
	
	/**
	 * The base, B and G versions of this rifle each have a dummy, which makes six fields. The same
	 * six-field layout repeats for fusil200AK, fusil47AK and fusilSCARH, giving 4 × 6 = 24 rifle
	 * fields. In init each group builds its three main versions first and then its three dummies.
	 */
	public static Item fusilM4A1;
	public static Item fusilM4A1B;
	public static Item fusilM4A1G;
	public static Item fusilM4A1_Dummy;
	public static Item fusilM4A1B_Dummy;
	public static Item fusilM4A1G_Dummy;
	
	/**
	 * Two six-field groups sit together here, 200AK and 47AK. Each keeps the pattern of three
	 * versions followed by three dummies.
	 */
	public static Item fusil200AK;
	public static Item fusil200AKB;
	public static Item fusil200AKG;
	public static Item fusil200AK_Dummy;
	public static Item fusil200AKB_Dummy;
	public static Item fusil200AKG_Dummy;
	public static Item fusil47AK;
	public static Item fusil47AKB;
	public static Item fusil47AKG;
	public static Item fusil47AK_Dummy;
	public static Item fusil47AKB_Dummy;
	public static Item fusil47AKG_Dummy;

	/**
	 * The SCARH group is the last of the four six-field rifle groups. Its objects are created
	 * after the 47AK group and before the cargador55645 and cargador76239 magazines.
	 */
	public static Item fusilSCARH;
	public static Item fusilSCARHB;
	public static Item fusilSCARHG;
	public static Item fusilSCARH_Dummy;
	public static Item fusilSCARHB_Dummy;
	public static Item fusilSCARHG_Dummy;
	
	public static Item cargador55645;
	public static Item cargador76239;
	/**
	 * Unlike every other firearm here, each Lancer rifle has two dummy fields, _Dummy and
	 * _Dummy01. That makes six fields for two weapons, and init builds each weapon followed by
	 * both of its dummies.
	 */
	public static Item fusilMark2Lancer;
	public static Item fusilMark2Lancer_Dummy;
	public static Item fusilMark2Lancer_Dummy01;
	public static Item fusilMarkLancer;
	public static Item fusilMarkLancer_Dummy;
	public static Item fusilMarkLancer_Dummy01;
	

	
	
	/**
	 * One launcher and its dummy. These are the last firearm objects init creates before it moves
	 * on to ammunition.
	 */
	public static Item lanzagranadas79M;        //lanzagranadas
	public static Item lanzagranadas79M_Dummy;
	
//***************** Balas  *************************************
	
	public static Item bala9mm_standar;
	/**
	 * Most ammunition comes in triplets named standar, redstone and obsidiana, with the
	 * capitalisation varying by calibre: lower case for 9mm, 5728 and 45acp, capitals for 55645
	 * and 76239. A reader that picks these fields by suffix must match the exact case.
	 */
	public static Item bala9mm_redstone;
	public static Item bala9mm_obsidiana;
	
	public static Item bala5728mm_standar;
	public static Item bala5728mm_redstone;
	public static Item bala5728mm_obsidiana;
	
	/**
	 * The 12G shells break the triplet pattern with standar, antiEnder and venomous suffixes.
	 */
	public static Item cartucho12G_standar;
	public static Item cartucho12G_antiEnder;
	public static Item cartucho12G_venomous;
	
	public static Item bala45acp_standar;
	public static Item bala45acp_redstone;
	public static Item bala45acp_obsidiana;
	
	/**
	 * This is the only ammunition with a single field and no variants. Counting it, the ammunition
	 * section holds 6 × 3 + 1 + 3 grenades = 22 fields.
	 */
	public static Item balaRedClub;
	
	public static Item bala55645mm_Standar;
	public static Item bala55645mm_Redstone;
	public static Item bala55645mm_Obsidiana;
	
	public static Item bala76239mm_Standar;
	public static Item bala76239mm_Redstone;
	public static Item bala76239mm_Obsidiana;
	
	/**
	 * The grenades are declared and built with the ammunition, using the same three variant
	 * suffixes with a capital first letter. They are separate from the dinamita and c4 fields
	 * further down.
	 */
	public static Item granadaMercenaria_Standar;
	public static Item granadaMercenaria_Redstone;
	public static Item granadaMercenaria_Obsidiana;
	
	
//**************   Alimentos  **********************************
	
	public static Item papa;
	/**
	 * The cooked and raw potato fields are assigned in init inside the block under the tools
	 * heading, not beside yuca and the other food at the start of the method.
	 */
	public static Item papa_cocida;

//********************   Herramientas    ***********************
	
	public static Item extintorMercenario;
	/**
	 * Six tool fields plus baculo below. In init they are constructed in this declaration order,
	 * with baculo set apart by a blank line.
	 */
	public static Item tijeraslargasMercenarias;
	public static Item taladroMercenario;
	public static Item taladroPerforador;
	public static Item sierraMercenaria;
	public static Item radioMercenario00;
	public static Item baculo;	

//**********************  Explosivos //granadas  *****************
	
	public static Item dinamita;
	/**
	 * This group mixes explosives with prueba, idDeBlockes and the two maletin fields. All of them
	 * are plain no-argument constructions placed one after another in init.
	 */
	public static Item c4;
	public static Item prueba;
	public static Item idDeBlockes;
	public static Item maletin00;
	public static Item maletin01;
	
//*********************  azadones  ****************************
	
	public static Item hoe_acero_acero;
	/**
	 * The hoe fields form a grid of 4 first materials (acero, hierro, carbono, madera) by 11
	 * second materials (acero, carbono, diamante, esmeralda, hierro, madera, nokia, obsidiana,
	 * oro, piedra, redstone), so 4 × 11 = 44 fields. The palas, picas and hachas sections repeat
	 * the same 44-name grid. The espadas section also contains it, along with extra entries.
	 */
	public static Item hoe_acero_carbono;
	public static Item hoe_acero_diamante;
	public static Item hoe_acero_esmeralda;
	public static Item hoe_acero_hierro;
	public static Item hoe_acero_madera;
	public static Item hoe_acero_nokia;
	public static Item hoe_acero_obsidiana;
	public static Item hoe_acero_oro;
	public static Item hoe_acero_piedra;
	public static Item hoe_acero_redstone;
	public static Item hoe_hierro_acero;
	public static Item hoe_hierro_carbono;
	public static Item hoe_hierro_diamante;
	public static Item hoe_hierro_esmeralda;
	public static Item hoe_hierro_hierro;
	public static Item hoe_hierro_madera;
	public static Item hoe_hierro_nokia;
	public static Item hoe_hierro_obsidiana;
	public static Item hoe_hierro_oro;
	public static Item hoe_hierro_piedra;
	public static Item hoe_hierro_redstone;
	public static Item hoe_carbono_acero;
	public static Item hoe_carbono_carbono;
	public static Item hoe_carbono_diamante;
	public static Item hoe_carbono_esmeralda;
	public static Item hoe_carbono_hierro;
	public static Item hoe_carbono_madera;
	public static Item hoe_carbono_nokia;
	public static Item hoe_carbono_obsidiana;
	public static Item hoe_carbono_oro;
	public static Item hoe_carbono_piedra;
	public static Item hoe_carbono_redstone;
	public static Item hoe_madera_acero;
	public static Item hoe_madera_carbono;
	public static Item hoe_madera_diamante;
	public static Item hoe_madera_esmeralda;
	public static Item hoe_madera_hierro;
	public static Item hoe_madera_madera;
	public static Item hoe_madera_nokia;
	public static Item hoe_madera_obsidiana;
	public static Item hoe_madera_oro;
	public static Item hoe_madera_piedra;
	public static Item hoe_madera_redstone;
	
//*********************  espadas **************************
	
	public static Item camaEl;
	/**
	 * The first four sword fields stand outside the material grid. After them come the 44 grid
	 * names and four espadaB variants, all with diamante as the second material, for 4 + 44 + 4 =
	 * 52 sword fields.
	 */
	public static Item patadecabra;
	public static Item cuchillomercenario;
	public static Item cuchilloTactico;
	public static Item espada_acero_acero;
	public static Item espada_acero_carbono;
	public static Item espada_acero_diamante;
	public static Item espada_acero_esmeralda;
	public static Item espada_acero_hierro;
	public static Item espada_acero_madera;
	public static Item espada_acero_nokia;
	public static Item espada_acero_obsidiana;
	public static Item espada_acero_oro;
	public static Item espada_acero_piedra;
	public static Item espada_acero_redstone;
	
	/**
	 * Only the acero espadaB variant is declared inside its row. The hierro one ends the hierro
	 * row, and the carbono and madera ones are declared before the carbono row. In init they are
	 * built together after espada_hierro_redstone, except for espadaB_acero_diamante, which
	 * follows the acero row.
	 */
	public static Item espadaB_acero_diamante;
	
	public static Item espada_hierro_acero;
	public static Item espada_hierro_carbono;
	public static Item espada_hierro_diamante;
	public static Item espada_hierro_esmeralda;
	public static Item espada_hierro_hierro;
	public static Item espada_hierro_madera;
	public static Item espada_hierro_nokia;
	public static Item espada_hierro_obsidiana;
	public static Item espada_hierro_oro;
	public static Item espada_hierro_piedra;
	public static Item espada_hierro_redstone;
	public static Item espadaB_hierro_diamante;
	
	public static Item espadaB_carbono_diamante;
	public static Item espadaB_madera_diamante; 
	public static Item espada_carbono_acero;
	public static Item espada_carbono_carbono;
	public static Item espada_carbono_diamante;
	public static Item espada_carbono_esmeralda;
	public static Item espada_carbono_hierro;
	public static Item espada_carbono_madera;
	public static Item espada_carbono_nokia;
	public static Item espada_carbono_obsidiana;
	public static Item espada_carbono_oro;
	public static Item espada_carbono_piedra;
	public static Item espada_carbono_redstone;
	public static Item espada_madera_acero;
	public static Item espada_madera_carbono;
	public static Item espada_madera_diamante;
	public static Item espada_madera_esmeralda;
	public static Item espada_madera_hierro;
	public static Item espada_madera_madera;
	public static Item espada_madera_nokia;
	public static Item espada_madera_obsidiana;
	public static Item espada_madera_oro;
	public static Item espada_madera_piedra;
	public static Item espada_madera_redstone;
	
//***************   palas  *****************************************
	
	public static Item pala_acero_acero;
	/**
	 * This grid has the same 44 shovel names as the hoes, in the same first-material order: acero,
	 * hierro, carbono, madera.
	 */
	public static Item pala_acero_carbono;
	public static Item pala_acero_diamante;
	public static Item pala_acero_esmeralda;
	public static Item pala_acero_hierro;
	public static Item pala_acero_madera;
	public static Item pala_acero_nokia;
	public static Item pala_acero_obsidiana;
	public static Item pala_acero_oro;
	public static Item pala_acero_piedra;
	public static Item pala_acero_redstone;
	public static Item pala_hierro_acero;
	public static Item pala_hierro_carbono;
	public static Item pala_hierro_diamante;
	public static Item pala_hierro_esmeralda;
	public static Item pala_hierro_hierro;
	public static Item pala_hierro_madera;
	public static Item pala_hierro_nokia;
	public static Item pala_hierro_obsidiana;
	public static Item pala_hierro_oro;
	public static Item pala_hierro_piedra;
	public static Item pala_hierro_redstone;
	public static Item pala_carbono_acero;
	public static Item pala_carbono_carbono;
	public static Item pala_carbono_diamante;
	public static Item pala_carbono_esmeralda;
	public static Item pala_carbono_hierro;
	public static Item pala_carbono_madera;
	public static Item pala_carbono_nokia;
	public static Item pala_carbono_obsidiana;
	public static Item pala_carbono_oro;
	public static Item pala_carbono_piedra;
	public static Item pala_carbono_redstone;
	public static Item pala_madera_acero;
	public static Item pala_madera_carbono;
	public static Item pala_madera_diamante;
	public static Item pala_madera_esmeralda;
	public static Item pala_madera_hierro;
	public static Item pala_madera_madera;
	public static Item pala_madera_nokia;
	public static Item pala_madera_obsidiana;
	public static Item pala_madera_oro;
	public static Item pala_madera_piedra;
	public static Item pala_madera_redstone;
	
// ***********************     picos *************************************
	
	public static Item pica_acero_acero;
	/**
	 * The pickaxe grid repeats the 44-name layout. Across the five families that use it (hoe,
	 * espada, pala, pica, hacha), init creates 5 × 44 = 220 grid objects.
	 */
	public static Item pica_acero_carbono;
	public static Item pica_acero_diamante;
	public static Item pica_acero_esmeralda;
	public static Item pica_acero_hierro;
	public static Item pica_acero_madera;
	public static Item pica_acero_nokia;
	public static Item pica_acero_obsidiana;
	public static Item pica_acero_oro;
	public static Item pica_acero_piedra;
	public static Item pica_acero_redstone;
	public static Item pica_hierro_acero;
	public static Item pica_hierro_carbono;
	public static Item pica_hierro_diamante;
	public static Item pica_hierro_esmeralda;
	public static Item pica_hierro_hierro;
	public static Item pica_hierro_madera;
	public static Item pica_hierro_nokia;
	public static Item pica_hierro_obsidiana;
	public static Item pica_hierro_oro;
	public static Item pica_hierro_piedra;
	public static Item pica_hierro_redstone;
	public static Item pica_carbono_acero;
	public static Item pica_carbono_carbono;
	public static Item pica_carbono_diamante;
	public static Item pica_carbono_esmeralda;
	public static Item pica_carbono_hierro;
	public static Item pica_carbono_madera;
	public static Item pica_carbono_nokia;
	public static Item pica_carbono_obsidiana;
	public static Item pica_carbono_oro;
	public static Item pica_carbono_piedra;
	public static Item pica_carbono_redstone; 
	public static Item pica_madera_acero; 
	public static Item pica_madera_carbono;
	public static Item pica_madera_diamante;
	public static Item pica_madera_esmeralda;
	public static Item pica_madera_hierro;
	public static Item pica_madera_madera;
	public static Item pica_madera_nokia;
	public static Item pica_madera_obsidiana;
	public static Item pica_madera_oro;
	public static Item pica_madera_piedra;
	public static Item pica_madera_redstone;

// ******************     hachas     *********************************
	
	public static Item hacha_acero_acero;
	/**
	 * The axe grid is the last 44-name block, and init builds it just before the door.
	 */
	public static Item hacha_acero_carbono;
	public static Item hacha_acero_diamante;
	public static Item hacha_acero_esmeralda;
	public static Item hacha_acero_hierro;
	public static Item hacha_acero_madera;
	public static Item hacha_acero_nokia;
	public static Item hacha_acero_obsidiana;
	public static Item hacha_acero_oro;
	public static Item hacha_acero_piedra;
	public static Item hacha_acero_redstone;
	public static Item hacha_hierro_acero;
	public static Item hacha_hierro_carbono;
	public static Item hacha_hierro_diamante;
	public static Item hacha_hierro_esmeralda;
	public static Item hacha_hierro_hierro;
	public static Item hacha_hierro_madera;
	public static Item hacha_hierro_nokia;
	public static Item hacha_hierro_obsidiana;
	public static Item hacha_hierro_oro;
	public static Item hacha_hierro_piedra;
	public static Item hacha_hierro_redstone;
	public static Item hacha_carbono_acero;
	public static Item hacha_carbono_carbono;
	public static Item hacha_carbono_diamante;
	public static Item hacha_carbono_esmeralda;
	public static Item hacha_carbono_hierro;
	public static Item hacha_carbono_madera;
	public static Item hacha_carbono_nokia;
	public static Item hacha_carbono_obsidiana;
	public static Item hacha_carbono_oro;
	public static Item hacha_carbono_piedra;
	public static Item hacha_carbono_redstone;
	public static Item hacha_madera_acero;
	public static Item hacha_madera_carbono;
	public static Item hacha_madera_diamante;
	public static Item hacha_madera_esmeralda;
	public static Item hacha_madera_hierro;
	public static Item hacha_madera_madera;
	public static Item hacha_madera_nokia;
	public static Item hacha_madera_obsidiana;
	public static Item hacha_madera_oro;
	public static Item hacha_madera_piedra;
	public static Item hacha_madera_redstone;

// *******************      Armadura      *****************************
	
	public static Item chalecoDeLanaAzul;
	/**
	 * Unlike almost every other field, each armor field is assigned inside the argument list of
	 * GameRegistry.registerItem. The field already holds the new object by the time Forge receives
	 * it. The 14 pieces here plus the 8 in the mercenary armor group below make 22 registered
	 * items.
	 */
	public static Item pantalonDeLanaAzul;
	public static Item botasDeLana;
	public static Item chalecoDeLanaRoja;
	public static Item pantalonDeLanaRoja;
	public static Item chalecoDeLanaNegra;
	public static Item pantalonDeLanaNegra;
	public static Item chalecoDeCarbono;
	public static Item pantalonDeCarbono;
	public static Item botasDeCarbono;
	public static Item chalecoDeAcero;
	public static Item pantalonDeAcero;
	public static Item botasDeAcero;
	/**
	 * The helmet is declared last in this group but registered first within the steel set in init.
	 * Declaration order does not affect registration order.
	 */
	public static Item cascoDeAcero;

//*****************       subproductos/refinados  *************************

	public static Item yuca;
	/**
	 * The yuca pair and hierba are the first objects init creates. Nothing else in this class
	 * depends on them having been created earlier.
	 */
	public static Item yuca_cocida;
	public static Item hierba;

//******************     semillas   *************************************

	public static Item hierbaAmarillaSemilla;
	/**
	 * Each colour has a Semilla and a Planta field. In init each pair is created seed first,
	 * colour by colour, in the same order as declared.
	 */
	public static Item hierbaAmarillaPlanta;
	public static Item hierbaAzulSemilla;
	public static Item hierbaAzulPlanta;
	public static Item hierbaVerdeSemilla;
	public static Item hierbaVerdePlanta;
	public static Item hierbaRojaSemilla;
	public static Item hierbaRojaPlanta;
 
//**************     armaduras mercenarias   *****************************
	
	public static Item chalecoTacticoS;
	/**
	 * These eight pieces go through the same ItemModArmor and registerItem path as the basic
	 * armor. However, they combine materials and texture groups freely, for example a lana
	 * material with a bolso texture.
	 */
	public static Item chalecoTacticoG;
	public static Item chalecoCarcaj;
	public static Item chalecoBackpack00;
	public static Item chalecoBackpack01;
	public static Item chalecoBackpack02;
	public static Item pantalonDeMercader00;
	public static Item bandanaRoja;				

//*****************   puertas   ************************************

	public static Item puertaMercenaria3x3;
	
	/**
	 * Must run before anything reads these fields, and nothing here guards against a second call.
	 * Running it again would build fresh instances, overwrite every assigned field and repeat the
	 * 22 registerItem calls under the same names. Within the method, a constructor that reads
	 * another field of this class only sees a value if that field was assigned on an earlier line.
	 * For example, firearms are built before every bala field, so a firearm constructor would find
	 * the ammunition fields still null.
	 */
	public static void init()
	{
		//comida
		
		yuca = new yuca();
		// Field and class share the name yuca. In the statement 'yuca = new yuca()', Java reads
		// the name before = as the static field, because a simple name that could be a variable or
		// a type resolves to the variable. The name after new can only be a type. The same rule
		// lets every other same-named field and class pair in this method compile.
		yuca_cocida = new yuca_cocida();
		hierba = new hierba();
		
		//semilla
		
		hierbaAmarillaSemilla = new  hierbaAmarillaSemilla();
		// The seed and plant objects are built in alternating order, so each plant exists only
		// after its own seed. A seed constructor that reads the matching plant field would still
		// see null.
		hierbaAmarillaPlanta = new hierbaAmarillaPlanta();
		hierbaAzulSemilla = new  hierbaAzulSemilla();
		hierbaAzulPlanta = new hierbaAzulPlanta();
		hierbaVerdeSemilla = new  hierbaVerdeSemilla();
		hierbaVerdePlanta = new hierbaVerdePlanta();
		hierbaRojaSemilla = new  hierbaRojaSemilla();
		hierbaRojaPlanta = new hierbaRojaPlanta();
		
		//armadura azul de lana
		
		GameRegistry.registerItem(chalecoDeLanaAzul = new ItemModArmor("chalecoDeLanaAzul", materialesMercenarios.lana(), "ArmaduraLanaAzul", 1), "chalecoDeLanaAzul");
		GameRegistry.registerItem(pantalonDeLanaAzul = new ItemModArmor("pantalonDeLanaAzul", materialesMercenarios.lana(), "ArmaduraLanaAzul", 2), "pantalonDeLanaAzul");
		// The boots share the texture group ArmaduraLanaAzul with the blue pieces, but their name
		// has no colour. The red and black wool sets below have no boots entry.
		GameRegistry.registerItem(botasDeLana = new ItemModArmor("botasDeLana", materialesMercenarios.lana(), "ArmaduraLanaAzul", 3), "botasDeLana");
		
		
		//armadura roja de lana
		
		GameRegistry.registerItem(chalecoDeLanaRoja= new ItemModArmor("chalecoDeLanaRoja", materialesMercenarios.lana(), "ArmaduraLanaRoja", 1), "chalecoDeLanaRoja");
		GameRegistry.registerItem(pantalonDeLanaRoja = new ItemModArmor("pantalonDeLanaRoja", materialesMercenarios.lana(), "ArmaduraLanaRoja", 2), "pantalonDeLanaRoja");
		
		//armadura negra de lana
		
		GameRegistry.registerItem(chalecoDeLanaNegra = new ItemModArmor("chalecoDeLanaNegra", materialesMercenarios.carbonlana(), "ArmaduraLanaNegra", 1), "chalecoDeLanaNegra");
		GameRegistry.registerItem(pantalonDeLanaNegra = new ItemModArmor("pantalonDeLanaNegra", materialesMercenarios.carbonlana(), "ArmaduraLanaNegra", 2), "pantalonDeLanaNegra");
		
		//armadura de carbono
		
		GameRegistry.registerItem(chalecoDeCarbono = new ItemModArmor("chalecoDeCarbono", materialesMercenarios.carbono(), "AmaduraDeCarbono", 1), "chalecoDeCarbono");
		GameRegistry.registerItem(pantalonDeCarbono = new ItemModArmor("pantalonDeCarbono", materialesMercenarios.carbono(), "AmaduraDeCarbono", 2), "pantalonDeCarbono");
		GameRegistry.registerItem(botasDeCarbono = new ItemModArmor("botasDeCarbono", materialesMercenarios.carbono(), "AmaduraDeCarbono", 3), "botasDeCarbono");   
		
		// armadura de acero
		
		GameRegistry.registerItem(cascoDeAcero = new ItemModArmor("cascoDeAcero", materialesMercenarios.acero(), "AmaduraDeAcero", 0), "cascoDeAcero");
		GameRegistry.registerItem(chalecoDeAcero = new ItemModArmor("chalecoDeAcero", materialesMercenarios.acero(), "AmaduraDeAcero", 1), "chalecoDeAcero");
		GameRegistry.registerItem(pantalonDeAcero = new ItemModArmor("pantalonDeAcero", materialesMercenarios.acero(), "AmaduraDeAcero", 2), "pantalonDeAcero");
		GameRegistry.registerItem(botasDeAcero = new ItemModArmor("botasDeAcero", materialesMercenarios.acero(), "AmaduraDeAcero", 3), "botasDeAcero");     
		
		
		
		
		
		//armaduras porpuestas
		
		
		GameRegistry.registerItem(chalecoTacticoS = new ItemModArmor("chalecoTacticoS", materialesMercenarios.carbono(), "ArmaduraLanaGris0", 1), "chalecoTacticoS");
		GameRegistry.registerItem(chalecoTacticoG = new ItemModArmor("chalecoTacticoG", materialesMercenarios.acero(), "ArmaduraLanaGris1", 1), "chalecoTacticoG");
		
		// The vest with slot 1 and the bandana with slot 0 both pass the texture group carcaj00,
		// even though they are built with different materials (lana and acero).
		GameRegistry.registerItem(chalecoCarcaj = new ItemModArmor("chalecoCarcaj", materialesMercenarios.lana(), "carcaj00", 1), "chalecoCarcaj");
		GameRegistry.registerItem(bandanaRoja = new ItemModArmor("bandanaRoja", materialesMercenarios.acero(), "carcaj00", 0), "bandanaRoja");
		
		// Three backpack vests, each with its own bolso texture group. The first two use lana and
		// the third uses carbono, and all three take slot 1.
		GameRegistry.registerItem(chalecoBackpack00 = new ItemModArmor("chalecoBackpack00", materialesMercenarios.lana(), "bolso00", 1), "chalecoBackpack00");
		GameRegistry.registerItem(chalecoBackpack01 = new ItemModArmor("chalecoBackpack01", materialesMercenarios.lana(), "bolso01", 1), "chalecoBackpack01");
		GameRegistry.registerItem(chalecoBackpack02 = new ItemModArmor("chalecoBackpack02", materialesMercenarios.carbono(), "bolso02", 1), "chalecoBackpack02");
		
		// This trouser piece reuses the ArmaduraLanaNegra texture group of pantalonDeLanaNegra,
		// with slot 2 as well, but pairs it with the carbono material instead of carbonlana.
		GameRegistry.registerItem(pantalonDeMercader00 = new ItemModArmor("pantalonDeMercader00",materialesMercenarios.carbono(), "ArmaduraLanaNegra", 2), "pantalonDeMercader00");
		

		
		//materiales mercenarios
		
		aceroMercenario = new aceroMercenario();              //ingotes acero
		
		// From here on, each line only constructs an object and stores it in its field. No
		// registerItem call appears for any of them in this method, unlike the armor above.
		barradeAcero = new barradeAcero();
		 
		barradeHierro = new barradeHierro();

		inertebarradeCarbon =  new inertebarradeCarbon();
		
		hierroAlrojo = new hierroAlrojo();
		
		coalCompreso = new coalCompreso();
		
		charcoalCompreso = new charcoalCompreso();
		
		redstoneCompresa = new redstoneCompresa();
		
		obsidianaCompresa = new obsidianaCompresa();
		
		// obsidianaMercenaria and obsidianaCompresa are built on consecutive lines as two separate
		// objects, each from its own class.
		obsidianaMercenaria = new obsidianaMercenaria();
		
		nokiaMercenaria =  new nokiaMercenaria();
		
		// The carbon gem object is created after the compressed coal and charcoal objects. A
		// constructor that reads carbonoMercenario would only see it after this line has run.
		carbonoMercenario = new carbonoMercenario();     //gemas de carbono
	
		redstoneMercenaria = new redstoneMercenaria();        //gemas
	
		// The constructor call has a space before its parentheses. That is still a normal
		// no-argument construction, the same as the lines around it.
		vacio = new vacio ();
		
		cuerdamercenaria = new cuerdamercenaria();
		
		esmeraldaMediana = new esmeraldaMediana();	
		esmeraldaGrande = new esmeraldaGrande();
		
//********************    Partes de Armas  ******************************
		//cannon
		canonAceroCorto = new canonAceroCorto();
		// The barrels are built material by material, with the three lengths in the order Corto,
		// Largo, Mediano. This is the same order as the field declarations.
		canonAceroLargo = new canonAceroLargo();
		canonAceroMediano = new canonAceroMediano();

		canonCarbonoCorto = new canonCarbonoCorto();
		canonCarbonoLargo = new canonCarbonoLargo();
		canonCarbonoMediano = new canonCarbonoMediano();

		canonHierroCorto = new canonHierroCorto();
		canonHierroLargo = new canonHierroLargo();
		canonHierroMediano = new canonHierroMediano();

		canonMaderaCorto = new canonMaderaCorto();
		canonMaderaLargo = new canonMaderaLargo();
		canonMaderaMediano = new canonMaderaMediano();

		culataAcero = new culataAcero();
		culataCarbon = new culataCarbon();
		// Here the stocks are built in the order acero, carbon, madera, hierro, while the fields
		// are declared with hierro before madera. The order makes no difference unless one
		// constructor reads another part field.
		culataMadera = new culataMadera();
		culataHierro = new culataHierro();

		mangoAcero = new mangoAcero();
		mangoCarbono = new mangoCarbono();
		mangoHierro = new mangoHierro();
		mangoMadera = new mangoMadera();
		barrelAssembly = new barrelAssembly();
		barrelAssemblyHierro = new barrelAssemblyHierro();
		movingParts = new movingParts();
		// The three attachment objects are the last weapon parts built. They exist before any
		// firearm constructor runs further down in this method.
		M203 = new M203();
		GP25 = new GP25();
		FN40GL = new FN40GL();
		
//************    Ballestas y Arcos  **********************************************
		
		suspensionderedstoneActivada = new suspensionderedstoneActivada();
		suspensionderedstone = new suspensionderedstone();
		
		// Each weapon is immediately followed by its dummy. The four arrows come after all eight,
		// so a bow constructor reading an arrow field would see null.
		arcoMercenario = new arcoMercenario();
		arcoMercenario_Dummy = new arcoMercenario_Dummy();
		arcoMercenarioDeMadera = new arcoMercenarioDeMadera();
		arcoMercenarioDeMadera_Dummy = new  arcoMercenarioDeMadera_Dummy();
		vallestaMercenaria = new vallestaMercenaria();
		vallestaMercenaria_Dummy = new vallestaMercenaria_Dummy();
		vallestaMercenariaDeMadera = new vallestaMercenariaDeMadera();
		vallestaMercenariaDeMadera_Dummy = new vallestaMercenariaDeMadera_Dummy();
		
		flechaMercenariaAcero = new flechaMercenariaAcero();
		flechaMercenariaRedstone = new flechaMercenariaRedstone();
		flechaMercenariaObsidiana = new flechaMercenariaObsidiana();
		flechaMercenariaExplosiva = new flechaMercenariaExplosiva();
		//******  armas de fuego   pistolas  *********************************************************************
		
		pistolaFM92 = new pistolaFM92();                          
		// The first firearms are built before cargadorFM9X and all ammunition. Any reference from
		// these constructors to those fields would find null at this point.
		pistolaFM93R =  new pistolaFM93R();
		subfusilAresFMG = new subfusilAresFMG();
		subfusilMP5T5 = new subfusilMP5T5();
		pistolaMauserC92 = new pistolaMauserC92();
		
		// The dummies follow all five main weapons as a separate batch, including the Mauser dummy
		// even though the Mauser pair was declared later.
		pistolaFM92_Dummy = new pistolaFM92_Dummy();                        
		pistolaFM93R_Dummy = new pistolaFM93R_Dummy();
		subfusilMP5T5_Dummy = new subfusilMP5T5_Dummy();
		subfusilAresFMG_Dummy = new subfusilAresFMG_Dummy();
		pistolaMauserC92_Dummy = new pistolaMauserC92_Dummy();
		
		//Blancos
		
		blancoRandom = new blancoRandom();
		// The twelve target and grate blocks are created mid-way through the firearms. The lines
		// from blancoZombye00 onward are indented with spaces instead of tabs, which has no effect
		// on the code.
		blancoZombye = new blancoZombye();
		blancoPuerta = new blancoPuerta();
		blancoReja01 = new blancoReja01();
        blancoZombye00 = new blancoZombye00();
        blancoZombye01 = new blancoZombye01();
        blancoAldeano00 = new blancoAldeano00();
        blancoAldeano01 = new blancoAldeano01();
        blancoNinoRata00 = new blancoNinoRata00();
        blancoNinoRata01 = new blancoNinoRata01();
        reja00 = new reja00();
        reja01 = new reja01();
		
		// The first magazine is built after the weapons and blocks listed above and before the
		// 90PNF group.
		cargadorFM9X = new cargadorFM9X();
		
		
		subfusil90PNF = new subfusil90PNF();
		pistola57NF = new pistola57NF();
		subfusil57ar = new subfusil57ar();
		
		subfusil90PNF_Dummy = new subfusil90PNF_Dummy();
		pistola57NF_Dummy = new pistola57NF_Dummy();
		subfusil57ar_Dummy = new subfusil57ar_Dummy();
		
		// This magazine is built once the three weapons of the 90PNF group and their dummies
		// already exist.
		cargador5728 = new cargador5728();
		
		
		pistola1911colt = new pistola1911colt();
		pistola1911colt_Dummy = new pistola1911colt_Dummy();
		// The handgun pairs alternate weapon and dummy. Their two magazines are built only after
		// all six pairs.
		pistolaDesertEagle = new pistolaDesertEagle();
		pistolaDesertEagle_Dummy = new pistolaDesertEagle_Dummy();
		revolverMagnum = new revolverMagnum();
		revolverMagnum_Dummy = new revolverMagnum_Dummy();
		pistolaSocom = new pistolaSocom();
		pistolaSocom_Dummy = new pistolaSocom_Dummy();
		pistolaSocomS = new pistolaSocomS();
		pistolaSocomS_Dummy = new pistolaSocomS_Dummy();
		pistolaRedClub = new pistolaRedClub();
		pistolaRedClub_Dummy = new pistolaRedClub_Dummy();
		
		
		cargador45acp = new cargador45acp();
		cargadorRedClub = new cargadorRedClub();
		
		// Each shotgun is built just before its dummy. The 12G shells come later, in the
		// ammunition block.
		escopetaSPAS12 = new escopetaSPAS12();
		escopetaSPAS12_Dummy = new escopetaSPAS12_Dummy();
		
		escopetaWinchester1200 = new  escopetaWinchester1200();
		escopetaWinchester1200_Dummy = new escopetaWinchester1200_Dummy();
		
		// The base, B and G versions are built first, then their dummies in the same order. The
		// fusil200AK, fusil47AK and fusilSCARH groups below repeat this pattern.
		fusilM4A1 = new fusilM4A1();
		fusilM4A1B = new fusilM4A1B();
		fusilM4A1G = new fusilM4A1G(); 
		fusilM4A1_Dummy = new fusilM4A1_Dummy();
		fusilM4A1B_Dummy = new fusilM4A1B_Dummy(); 
		fusilM4A1G_Dummy = new fusilM4A1G_Dummy();
		
		fusil200AK = new fusil200AK();
		fusil200AKB = new fusil200AKB();
		fusil200AKG = new fusil200AKG(); 
		fusil200AK_Dummy = new fusil200AK_Dummy();
		fusil200AKB_Dummy = new fusil200AKB_Dummy(); 
		fusil200AKG_Dummy = new fusil200AKG_Dummy();
		fusil47AK = new fusil47AK();
		fusil47AKB = new fusil47AKB();
		fusil47AKG = new fusil47AKG(); 
		fusil47AK_Dummy = new fusil47AK_Dummy();
		fusil47AKB_Dummy = new fusil47AKB_Dummy(); 
		fusil47AKG_Dummy = new fusil47AKG_Dummy();
		
		fusilSCARH = new fusilSCARH();
		fusilSCARHB = new fusilSCARHB();
		fusilSCARHG = new fusilSCARHG();
		fusilSCARH_Dummy = new fusilSCARH_Dummy();
		fusilSCARHB_Dummy = new fusilSCARHB_Dummy();
		fusilSCARHG_Dummy = new fusilSCARHG_Dummy();
		
		// These two magazines are built after all four rifle groups and before the Lancer rifles,
		// so they already exist when the Lancer constructors run.
		cargador55645 = new cargador55645();
		cargador76239 = new cargador76239();
		// Each Lancer gets two dummy objects, built directly after the weapon in the order _Dummy
		// then _Dummy01.
		fusilMark2Lancer = new fusilMark2Lancer();
		fusilMark2Lancer_Dummy = new fusilMark2Lancer_Dummy();
		fusilMark2Lancer_Dummy01 = new fusilMark2Lancer_Dummy01();
		
		fusilMarkLancer = new fusilMarkLancer();
		fusilMarkLancer_Dummy = new fusilMarkLancer_Dummy();
		fusilMarkLancer_Dummy01 = new fusilMarkLancer_Dummy01();   
		
		// The launcher pair closes the firearm block. The grenades it may relate to are created a
		// few lines later, in the ammunition block.
		lanzagranadas79M = new lanzagranadas79M();
		lanzagranadas79M_Dummy = new lanzagranadas79M_Dummy();
		
		//balas
		
		bala9mm_standar = new bala9mm_standar();
		// The ammunition triplets are built in the same order as they are declared, standard
		// variant first in each calibre. Every firearm and magazine object already exists when
		// these lines run.
		bala9mm_redstone = new bala9mm_redstone();
		bala9mm_obsidiana = new bala9mm_obsidiana();
		
		bala5728mm_standar = new bala5728mm_standar();
		bala5728mm_redstone = new bala5728mm_redstone();
		bala5728mm_obsidiana = new bala5728mm_obsidiana();
		
		cartucho12G_standar = new cartucho12G_standar();
		// The shell variants are built in the order standar, antiEnder, venomous, matching their
		// declarations.
		cartucho12G_antiEnder = new cartucho12G_antiEnder();
		cartucho12G_venomous = new cartucho12G_venomous();
		
		bala45acp_standar = new bala45acp_standar();
		bala45acp_redstone = new bala45acp_redstone();
		bala45acp_obsidiana = new bala45acp_obsidiana();
		 
		// The single RedClub round is built after its pistol and magazine, which were created
		// earlier in the handgun block.
		balaRedClub = new balaRedClub();
		
		bala55645mm_Standar = new bala55645mm_Standar();
		bala55645mm_Redstone = new bala55645mm_Redstone();
		bala55645mm_Obsidiana = new bala55645mm_Obsidiana();
		
		bala76239mm_Standar = new bala76239mm_Standar();
		bala76239mm_Redstone = new bala76239mm_Redstone();
		bala76239mm_Obsidiana = new bala76239mm_Obsidiana();
		
		granadaMercenaria_Standar = new granadaMercenaria_Standar();
		// The three grenades are the last ammunition objects built. They come just before the
		// potato pair, which starts the tools block.
		granadaMercenaria_Redstone = new granadaMercenaria_Redstone();
		granadaMercenaria_Obsidiana = new granadaMercenaria_Obsidiana();
		
//************************ Herramientas ***************************************************
		
		papa = new papa();
		// The potato objects are built here, after all ammunition, although the food section at
		// the top of init builds only yuca, yuca_cocida and hierba.
		papa_cocida = new papa_cocida();
		
		// The six tool objects are constructed in their declaration order.
		extintorMercenario = new extintorMercenario();
		tijeraslargasMercenarias = new tijeraslargasMercenarias();
		taladroMercenario = new taladroMercenario();
		taladroPerforador = new taladroPerforador();
		sierraMercenaria = new sierraMercenaria();
		radioMercenario00 = new radioMercenario00();
		
		// baculo is built alone after the six tools, still before the explosives.
		baculo = new baculo();
		
		//granadas  //explosivos
		
		dinamita = new dinamita();
		// The c4 object is built right after dinamita. Both exist before prueba and the remaining
		// items in this block.
		c4 = new c4();
		
		// These four objects are built back to back with no other steps, after every weapon and
		// ammunition object.
		prueba = new prueba();
		idDeBlockes = new idDeBlockes();
		maletin00 = new maletin00();
		maletin01 = new maletin01();
		
///***************   espadas y herramientas con combinaciones *****************************************
		
		
		
	//azadones
		hoe_acero_acero = new hoe_acero_acero();	
		// The hoes are built row by row through the 4 × 11 grid, starting with the acero row. A
		// blank line separates the hierro row from the carbono row, with no change in behaviour.
		hoe_acero_carbono = new hoe_acero_carbono();
		hoe_acero_diamante =  new hoe_acero_diamante();
		hoe_acero_esmeralda = new hoe_acero_esmeralda();
		hoe_acero_hierro = new hoe_acero_hierro();
		hoe_acero_madera = new hoe_acero_madera();
		hoe_acero_nokia = new hoe_acero_nokia();
		hoe_acero_obsidiana = new hoe_acero_obsidiana();
		hoe_acero_oro = new hoe_acero_oro();
		hoe_acero_piedra = new hoe_acero_piedra();
		hoe_acero_redstone = new hoe_acero_redstone();
		hoe_hierro_acero = new hoe_hierro_acero();
		hoe_hierro_carbono = new hoe_hierro_carbono();
		hoe_hierro_diamante = new  hoe_hierro_diamante();
		hoe_hierro_esmeralda = new hoe_hierro_esmeralda();
		hoe_hierro_hierro =  new hoe_hierro_hierro();
		hoe_hierro_madera = new hoe_hierro_madera();
		hoe_hierro_nokia = new hoe_hierro_nokia();
		hoe_hierro_obsidiana = new hoe_hierro_obsidiana();
		hoe_hierro_oro = new hoe_hierro_oro();
		hoe_hierro_piedra = new hoe_hierro_piedra();
		hoe_hierro_redstone = new hoe_hierro_redstone();
		
		hoe_carbono_acero = new hoe_carbono_acero();
		hoe_carbono_carbono = new hoe_carbono_carbono();
		hoe_carbono_diamante = new hoe_carbono_diamante();
		hoe_carbono_esmeralda = new hoe_carbono_esmeralda();
		hoe_carbono_hierro = new hoe_carbono_hierro();
		hoe_carbono_madera = new hoe_carbono_madera();
		hoe_carbono_nokia = new hoe_carbono_nokia();
		hoe_carbono_obsidiana = new hoe_carbono_obsidiana();
		hoe_carbono_oro = new hoe_carbono_oro();
		hoe_carbono_piedra = new hoe_carbono_piedra();
		hoe_carbono_redstone = new hoe_carbono_redstone();
		hoe_madera_acero = new hoe_madera_acero();
		hoe_madera_carbono = new hoe_madera_carbono();
		hoe_madera_diamante = new hoe_madera_diamante();
		hoe_madera_esmeralda = new hoe_madera_esmeralda();
		hoe_madera_hierro = new hoe_madera_hierro();
		hoe_madera_madera = new hoe_madera_madera();
		hoe_madera_nokia = new hoe_madera_nokia();
		hoe_madera_obsidiana = new hoe_madera_obsidiana();
		hoe_madera_oro = new hoe_madera_oro();
		hoe_madera_piedra = new hoe_madera_piedra();
		hoe_madera_redstone = new hoe_madera_redstone();




 //espadas
		camaEl = new camaEl();
		// The four non-grid blades come first, followed by the acero row. In init,
		// espadaB_acero_diamante follows that row directly, before the hierro row.
		patadecabra = new patadecabra();
		cuchillomercenario = new cuchillomercenario();
		cuchilloTactico = new cuchilloTactico();
		espada_acero_acero = new espada_acero_acero();
		espada_acero_carbono = new espada_acero_carbono();
		espada_acero_diamante = new espada_acero_diamante (); 
		espada_acero_esmeralda = new espada_acero_esmeralda();
		espada_acero_hierro = new espada_acero_hierro();
		espada_acero_madera = new espada_acero_madera();
		espada_acero_nokia = new espada_acero_nokia();
		espada_acero_obsidiana = new espada_acero_obsidiana();
		espada_acero_oro = new espada_acero_oro();
		espada_acero_piedra = new espada_acero_piedra();
		espada_acero_redstone = new espada_acero_redstone();
		espadaB_acero_diamante = new espadaB_acero_diamante();
		espada_hierro_acero = new espada_hierro_acero();
		espada_hierro_carbono = new espada_hierro_carbono();
		espada_hierro_diamante = new espada_hierro_diamante();
		espada_hierro_esmeralda = new espada_hierro_esmeralda();
		espada_hierro_hierro = new espada_hierro_hierro();
		espada_hierro_madera = new espada_hierro_madera();
		espada_hierro_nokia = new espada_hierro_nokia();
		espada_hierro_obsidiana = new espada_hierro_obsidiana();
		espada_hierro_oro = new espada_hierro_oro();
		espada_hierro_piedra = new espada_hierro_piedra();
		espada_hierro_redstone = new espada_hierro_redstone ();
		// These three espadaB objects are built together, right after the hierro row and before
		// the carbono row. That completes the four diamante variants.
		espadaB_hierro_diamante = new espadaB_hierro_diamante();
		espadaB_carbono_diamante = new espadaB_carbono_diamante();
		espadaB_madera_diamante = new espadaB_madera_diamante ();
		espada_carbono_acero = new espada_carbono_acero(); 
		espada_carbono_carbono = new espada_carbono_carbono();
		espada_carbono_diamante = new espada_carbono_diamante();
		espada_carbono_esmeralda = new espada_carbono_esmeralda();
		espada_carbono_hierro = new espada_carbono_hierro();
		espada_carbono_madera = new espada_carbono_madera();
		espada_carbono_nokia = new espada_carbono_nokia();
		espada_carbono_obsidiana = new espada_carbono_obsidiana();
		espada_carbono_oro = new espada_carbono_oro();
		espada_carbono_piedra = new espada_carbono_piedra();
		espada_carbono_redstone = new espada_carbono_redstone();
		espada_madera_acero = new espada_madera_acero();
		espada_madera_carbono = new espada_madera_carbono();
		espada_madera_diamante = new espada_madera_diamante();
		espada_madera_esmeralda = new espada_madera_esmeralda();
		espada_madera_hierro = new espada_madera_hierro();
		espada_madera_madera = new espada_madera_madera();
		espada_madera_nokia = new espada_madera_nokia();
		espada_madera_obsidiana = new espada_madera_obsidiana();
		espada_madera_oro = new espada_madera_oro();
		espada_madera_piedra = new espada_madera_piedra();
		espada_madera_redstone = new espada_madera_redstone();

//palas

		pala_acero_acero = new pala_acero_acero();
		// The shovels are built through the same 44-name grid in row order acero, hierro, carbono,
		// madera. There are no extra entries.
		pala_acero_carbono = new pala_acero_carbono();
		pala_acero_diamante = new pala_acero_diamante();
		pala_acero_esmeralda = new pala_acero_esmeralda();
		pala_acero_hierro = new pala_acero_hierro();
		pala_acero_madera = new pala_acero_madera();
		pala_acero_nokia = new pala_acero_nokia();
		pala_acero_obsidiana = new pala_acero_obsidiana();
		pala_acero_oro = new pala_acero_oro();
		pala_acero_piedra = new pala_acero_piedra();
		pala_acero_redstone = new pala_acero_redstone();
		pala_hierro_acero = new pala_hierro_acero();
		pala_hierro_carbono = new pala_hierro_carbono();
		pala_hierro_diamante = new pala_hierro_diamante();
		pala_hierro_esmeralda = new pala_hierro_esmeralda();
		pala_hierro_hierro = new pala_hierro_hierro();
		pala_hierro_madera = new pala_hierro_madera();
		pala_hierro_nokia = new pala_hierro_nokia();
		pala_hierro_obsidiana = new pala_hierro_obsidiana();
		pala_hierro_oro = new pala_hierro_oro();
		pala_hierro_piedra = new pala_hierro_piedra();
		pala_hierro_redstone = new pala_hierro_redstone();		
		pala_carbono_acero = new pala_carbono_acero();
		pala_carbono_carbono = new pala_carbono_carbono();
		pala_carbono_diamante = new pala_carbono_diamante();
		pala_carbono_esmeralda = new pala_carbono_esmeralda();
		pala_carbono_hierro = new pala_carbono_hierro();
		pala_carbono_madera = new pala_carbono_madera();
		pala_carbono_nokia = new pala_carbono_nokia();
		pala_carbono_obsidiana= new pala_carbono_obsidiana();
		pala_carbono_oro = new pala_carbono_oro();
		pala_carbono_piedra = new pala_carbono_piedra();
		pala_carbono_redstone = new pala_carbono_redstone();
		pala_madera_acero = new pala_madera_acero();
		pala_madera_carbono = new pala_madera_carbono();
		pala_madera_diamante = new pala_madera_diamante();
		pala_madera_esmeralda = new pala_madera_esmeralda();
		pala_madera_hierro = new pala_madera_hierro();
		pala_madera_madera = new pala_madera_madera();
		pala_madera_nokia = new pala_madera_nokia();
		pala_madera_obsidiana = new pala_madera_obsidiana();
		pala_madera_oro = new pala_madera_oro();
		pala_madera_piedra = new pala_madera_piedra();
		pala_madera_redstone = new pala_madera_redstone();
		
//picos
		
		pica_acero_acero = new pica_acero_acero();
		// The pickaxes follow the same 44-name grid and row order as the shovels.
		pica_acero_carbono = new pica_acero_carbono();
		pica_acero_diamante =new pica_acero_diamante();
		pica_acero_esmeralda =new pica_acero_esmeralda();
		pica_acero_hierro = new pica_acero_hierro();
		pica_acero_madera = new pica_acero_madera();
		pica_acero_nokia = new pica_acero_nokia();
		pica_acero_obsidiana = new pica_acero_obsidiana();
		pica_acero_oro = new pica_acero_oro();
		pica_acero_piedra = new pica_acero_piedra();
		pica_acero_redstone = new pica_acero_redstone();
		pica_hierro_acero = new pica_hierro_acero();
		pica_hierro_carbono = new pica_hierro_carbono();
		pica_hierro_diamante =new pica_hierro_diamante();
		pica_hierro_esmeralda =new pica_hierro_esmeralda();
		pica_hierro_hierro = new pica_hierro_hierro();
		pica_hierro_madera = new pica_hierro_madera();
		pica_hierro_nokia = new pica_hierro_nokia();
		pica_hierro_obsidiana = new pica_hierro_obsidiana();
		pica_hierro_oro = new pica_hierro_oro();
		pica_hierro_piedra = new pica_hierro_piedra();
		pica_hierro_redstone = new pica_hierro_redstone();
		pica_carbono_acero = new pica_carbono_acero();
		pica_carbono_carbono = new pica_carbono_carbono();
		pica_carbono_diamante = new pica_carbono_diamante();
		pica_carbono_esmeralda = new pica_carbono_esmeralda();
		pica_carbono_hierro = new pica_carbono_hierro();
		pica_carbono_madera = new pica_carbono_madera();
		pica_carbono_nokia = new pica_carbono_nokia();
		pica_carbono_obsidiana= new pica_carbono_obsidiana();
		pica_carbono_oro = new pica_carbono_oro();
		pica_carbono_piedra = new pica_carbono_piedra();
		pica_carbono_redstone = new pica_carbono_redstone();
		pica_madera_acero = new pica_madera_acero();
		pica_madera_carbono = new  pica_madera_carbono();
		pica_madera_diamante = new pica_madera_diamante(); 
		pica_madera_esmeralda = new pica_madera_esmeralda();
		pica_madera_hierro = new pica_madera_hierro();
		pica_madera_madera = new pica_madera_madera();
		pica_madera_nokia = new pica_madera_nokia();
		pica_madera_obsidiana = new pica_madera_obsidiana();
		pica_madera_oro = new pica_madera_oro();
		pica_madera_piedra = new pica_madera_piedra();
		pica_madera_redstone = new pica_madera_redstone();
//hachas
				
		
		hacha_acero_acero = new hacha_acero_acero();
		// The axes complete the fifth and last 44-object grid, for 220 grid tools in all across
		// the five families.
		hacha_acero_carbono = new hacha_acero_carbono();
		hacha_acero_diamante = new hacha_acero_diamante();
		hacha_acero_esmeralda  = new hacha_acero_esmeralda();
		hacha_acero_hierro = new hacha_acero_hierro(); 
		hacha_acero_madera = new hacha_acero_madera();
		hacha_acero_nokia = new hacha_acero_nokia();
		hacha_acero_obsidiana= new hacha_acero_obsidiana();
		hacha_acero_oro = new hacha_acero_oro();
		hacha_acero_piedra =  new hacha_acero_piedra();
		hacha_acero_redstone = new  hacha_acero_redstone();
		hacha_hierro_acero = new hacha_hierro_acero();
		hacha_hierro_carbono = new hacha_hierro_carbono();
		hacha_hierro_diamante = new hacha_hierro_diamante();
		hacha_hierro_esmeralda  = new hacha_hierro_esmeralda();
		hacha_hierro_hierro = new hacha_hierro_hierro(); 
		hacha_hierro_madera = new hacha_hierro_madera();
		hacha_hierro_nokia = new hacha_hierro_nokia();
		hacha_hierro_obsidiana= new hacha_hierro_obsidiana();
		hacha_hierro_oro = new hacha_hierro_oro();
		hacha_hierro_piedra =  new hacha_hierro_piedra();
		hacha_hierro_redstone = new  hacha_hierro_redstone();
		hacha_carbono_acero = new hacha_carbono_acero();
		hacha_carbono_carbono = new hacha_carbono_carbono();
		hacha_carbono_diamante = new hacha_carbono_diamante();
		hacha_carbono_esmeralda  = new hacha_carbono_esmeralda();
		hacha_carbono_hierro = new hacha_carbono_hierro(); 
		hacha_carbono_madera = new hacha_carbono_madera();
		hacha_carbono_nokia = new hacha_carbono_nokia();
		hacha_carbono_obsidiana= new hacha_carbono_obsidiana();
		hacha_carbono_oro = new hacha_carbono_oro();
		hacha_carbono_piedra =  new hacha_carbono_piedra();
		hacha_carbono_redstone = new  hacha_carbono_redstone();
		hacha_madera_acero = new hacha_madera_acero();
		hacha_madera_carbono = new hacha_madera_carbono();
		hacha_madera_diamante = new hacha_madera_diamante();
		hacha_madera_esmeralda  = new hacha_madera_esmeralda();
		hacha_madera_hierro = new hacha_madera_hierro(); 
		hacha_madera_madera = new hacha_madera_madera();
		hacha_madera_nokia = new hacha_madera_nokia();
		hacha_madera_obsidiana= new hacha_madera_obsidiana();
		hacha_madera_oro = new hacha_madera_oro();
		hacha_madera_piedra =  new hacha_madera_piedra();
		hacha_madera_redstone = new  hacha_madera_redstone();
		
		// The door is the last object init creates. Any constructor that runs earlier in this
		// method and reads puertaMercenaria3x3 would see null.
		puertaMercenaria3x3 = new puertaMercenaria3x3();
	}//fin de items
}
