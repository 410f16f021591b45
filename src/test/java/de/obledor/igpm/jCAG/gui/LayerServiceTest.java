/*
 * Tests that LayerService maps a 16-bit layer mask to a 16-entry boolean array, bit i to entry i,
 * and back.
 */
package de.obledor.igpm.jCAG.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LayerServiceTest {

	@Test
	void mapsBitIToEntryIAndBack() {
		LayerService service = new LayerService();
		boolean[] layers = new boolean[16];
		layers[0] = true;
		layers[2] = true;
		assertArrayEquals(layers, service.splitLayer(5));
		// Bits above 15 are ignored.
		assertArrayEquals(layers, service.splitLayer(5 | 1 << 16 | 1 << 20));
		layers[15] = true;
		// Entries 0, 2 and 15 give 1 + 4 + 0x8000.
		assertEquals(0x8005, service.calcLayer(layers));

		for (int layer : new int[] {0, 1, 0x8000, 0x1234, 0xFFFF}) {
			assertEquals(layer, service.calcLayer(service.splitLayer(layer)));
		}
		// -1 sets all 32 bits, and only the low 16 survive.
		assertEquals(0xFFFF, service.calcLayer(service.splitLayer(-1)));
	}
}
