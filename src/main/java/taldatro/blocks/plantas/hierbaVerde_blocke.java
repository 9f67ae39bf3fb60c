package taldatro.blocks.plantas;

import taldatro.items.TaldaTroItems;

/**
 * The potted herb that hierbaVerdeSemilla puts in place of a flower pot; it grows like the yuca
 * crop and, grown, drops hierbaVerdePlanta.
 */
public class hierbaVerde_blocke extends yuca_blocke {

	public hierbaVerde_blocke() {
		// This name is also the registry name, so it must stay unique.
		super("hierbaVerde_blocke", TaldaTroItems.hierbaVerdeSemilla, TaldaTroItems.hierbaVerdePlanta);
	}
}
