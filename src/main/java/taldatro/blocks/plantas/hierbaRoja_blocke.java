package taldatro.blocks.plantas;

import taldatro.items.TaldaTroItems;

/**
 * The potted herb that hierbaRojaSemilla puts in place of a flower pot; it grows like the yuca
 * crop and, grown, drops hierbaRojaPlanta.
 */
public class hierbaRoja_blocke extends yuca_blocke {

	public hierbaRoja_blocke() {
		// This name is also the registry name, so it must stay unique.
		super("hierbaRoja_blocke", TaldaTroItems.hierbaRojaSemilla, TaldaTroItems.hierbaRojaPlanta);
	}
}
