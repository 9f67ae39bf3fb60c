package taldatro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * Client-side model bindings for weapons. Each call pairs an item and a number from 0 to 15 with a
 * model location in the "inventory" variant. The number layout below must match whatever number
 * the item uses when it is rendered.
 */
public final class TaldaTroTexturas
{

    /**
     * SC is the base model and is always bound. CC, CL and CG must not be null, since equals is
     * called on them. An empty string leaves that group's numbers without a binding.
     */
    static void registroEspecialdeArmas(String SC, String CC, String CL, String CG, Item arma, Item dummy)
    {
        boolean bc = true, bl = true, bg = true;
        if (CC.equals("")) bc = false;
        if (CL.equals("")) bl = false;
        if (CG.equals("")) bg = false;
        // Layout for arma: 0 is SC, 1-5 are CC, 6-10 are CL, and 11-15 are CG. Each group repeats
        // the same model across its five numbers.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 0,
                new ModelResourceLocation(SC, "inventory"));//ARMA;
        if (bc)//Caracterizador C
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 1,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 2,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 3,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 4,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 5,
                    new ModelResourceLocation(CC, "inventory"));
        }
        if (bl)//Caracterizador L
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 6,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 7,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 8,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 9,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 10,
                    new ModelResourceLocation(CL, "inventory"));
        }
        if (bg)//Caracterizador G
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 11,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 12,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 13,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 14,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 15,
                    new ModelResourceLocation(CG, "inventory"));
        }
        //==========Fake Weapons===========
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 0,
                new ModelResourceLocation(SC, "inventory"));//REUSO;
        // Only C also gets number 1 ("_A04"). With L or G empty, numbers 1, 3, 4 and so on stay
        // unbound, and 15 is never bound here.
        if (bc)//Caracterizador C
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 1,
                    new ModelResourceLocation(CC + "_A04", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 2,
                    new ModelResourceLocation(CC + "_disparo", "inventory"));//Arma disparado
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 5,
                    new ModelResourceLocation(CC, "inventory"));//REUSO;
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 8,
                    new ModelResourceLocation(CC + "_A00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 12,
                    new ModelResourceLocation(CC + "_disparo01", "inventory"));//Arma disparado.
        }
        if (bl)//Caracterizador L
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 3,
                    new ModelResourceLocation(CL + "_disparo", "inventory"));//Arma disparado
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 6,
                    new ModelResourceLocation(CL, "inventory"));//REUSO;
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 9,
                    new ModelResourceLocation(CL + "_A00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 13,
                    new ModelResourceLocation(CL + "_disparo01", "inventory"));//Arma disparado.
        }
        if (bg)//Caracterizador G
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 4,
                    new ModelResourceLocation(CG + "_disparo", "inventory"));//Arma disparado
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 7,
                    new ModelResourceLocation(CG, "inventory"));//REUSO;
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 10,
                    new ModelResourceLocation(CG + "_A00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 14,
                    new ModelResourceLocation(CG + "_disparo01", "inventory"));//Arma disparado.

        }
        // Bound after the groups and regardless of them, so 0 and 11 always have a model even when
        // CC, CL and CG are all empty.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 11,
                new ModelResourceLocation(SC + "_disparo", "inventory"));//Arma disparado

    }

    /**
     * Only dummy is bound here, with "_L" suffixes. Number = 3*k + g, where g is 1 for C, 2 for L
     * and 3 for G, and k indexes the suffix list "_Ldisparo", "_Ldisparo01", "_LA00", "_LA02",
     * "_LA04". For example, CL + "_LA02" is 3*3 + 2 = 11.
     */
    static void registroEspecialdeArmasLadoIzquierdo(String SC, String CC, String CL, String CG, Item arma, Item dummy)
    {
        boolean bc = true, bl = true, bg = true;
        if (CC.equals("")) bc = false;
        if (CL.equals("")) bl = false;
        if (CG.equals("")) bg = false;
        // Uses the same numbers as the dummy in registroEspecialdeArmas. Binding both with one
        // dummy item makes the two sets overlap on numbers 0-15.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 0,
                new ModelResourceLocation(SC, "inventory"));//REUSO;
        if (bc)
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 1,
                    new ModelResourceLocation(CC + "_Ldisparo", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 4,
                    new ModelResourceLocation(CC + "_Ldisparo01", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 7,
                    new ModelResourceLocation(CC + "_LA00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 10,
                    new ModelResourceLocation(CC + "_LA02", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 13,
                    new ModelResourceLocation(CC + "_LA04", "inventory"));
        }
        if (bl)
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 2,
                    new ModelResourceLocation(CL + "_Ldisparo", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 5,
                    new ModelResourceLocation(CL + "_Ldisparo01", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 8,
                    new ModelResourceLocation(CL + "_LA00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 11,
                    new ModelResourceLocation(CL + "_LA02", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 14,
                    new ModelResourceLocation(CL + "_LA04", "inventory"));
        }
        if (bg)
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 3,
                    new ModelResourceLocation(CG + "_Ldisparo", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 6,
                    new ModelResourceLocation(CG + "_Ldisparo01", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 9,
                    new ModelResourceLocation(CG + "_LA00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 12,
                    new ModelResourceLocation(CG + "_LA02", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 15,
                    new ModelResourceLocation(CG + "_LA04", "inventory"));
        }

    }

}
