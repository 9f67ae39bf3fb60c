package taldatro.blocks.plantas;

import taldatro.items.TaldaTroItems;

/**
 * The potted herb that hierbaAmarillaSemilla puts in place of a flower pot; it grows like the yuca
 * crop and, grown, drops hierbaAmarillaPlanta.
 */
public class hierbaAmarilla_blocke extends yuca_blocke {

	public hierbaAmarilla_blocke() {
		// This name is also the registry name, so it must stay unique.
		super("hierbaAmarilla_blocke", TaldaTroItems.hierbaAmarillaSemilla, TaldaTroItems.hierbaAmarillaPlanta);
	}
}
