package taldatro.blocks.plantas;

import taldatro.items.TaldaTroItems;

/**
 * The potted herb that hierbaAzulSemilla puts in place of a flower pot; it grows like the yuca
 * crop and, grown, drops hierbaAzulPlanta.
 */
public class hierbaAzul_blocke extends yuca_blocke {

	public hierbaAzul_blocke() {
		// This name is also the registry name, so it must stay unique.
		super("hierbaAzul_blocke", TaldaTroItems.hierbaAzulSemilla, TaldaTroItems.hierbaAzulPlanta);
	}
}
