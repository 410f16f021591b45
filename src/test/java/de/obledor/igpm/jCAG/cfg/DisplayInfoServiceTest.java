/*
 * Checks that DisplayInfoService splits a display line into six numbers followed by a text that
 * keeps its inner and trailing spaces.
 */
package de.obledor.igpm.jCAG.cfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obledor.igpm.jCAG.gui.DisplayInfo;

import java.util.List;

import org.junit.jupiter.api.Test;

class DisplayInfoServiceTest {

	@Test
	void splitsSevenFieldsAndKeepsSpacesInText() {
		DisplayInfoService service = new DisplayInfoService();
		// The fields are x, y, angle, a fourth value that is not read back here, colour index 2
		// and font index 3.
		DisplayInfo info = service.parseDisplayInfo("10 -20.5 45 1.5 2 3 Hello  big World ");

		assertEquals(List.of(10.0, -20.5, 45.0, 2.0, 3.0),
				List.of(info.getX(), info.getY(), info.getAngle(), (double) info.getColorIndex(), (double) info.getFontIndex()));
		assertEquals("Hello  big World ", info.getString());
		// Six numbers followed by a space give an empty text; without that space there is no
		// seventh field, and the result is null.
		assertEquals("", service.parseDisplayInfo("1 2 3 4 5 6 ").getString());
		assertNull(service.parseDisplayInfo("1 2 3 4 5 6"));
	}
}
