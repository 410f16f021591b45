/*
 * Checks CagParserService.readCagFile against files built with CagFiles.writeCag and cmd. Each
 * test writes command blocks as little-endian bytes: an int16 id and then the fields in order. It
 * then checks either the decoded getters of the returned commands or their toString text. The
 * three tests cover decoding of each field type, the handling of unknown and 0x00 ids, and the
 * spline cut and tangent commands.
 */
package de.obledor.igpm.jCAG.cag;

import static de.obledor.igpm.jCAG.CagFiles.cmd;
import static de.obledor.igpm.jCAG.CagFiles.writeCag;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.Cover;
import de.obledor.igpm.jCAG.cag.commands.DefElQ;
import de.obledor.igpm.jCAG.cag.commands.Infor2;
import de.obledor.igpm.jCAG.cag.commands.Spline;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CagParserServiceTest {

	@TempDir
	File dir;

	@Test
	void decodesLittleEndianFieldsOfEachType() {
		// The values cover the int16 edge cases: -32768 is the lowest int16, and 300 needs both
		// bytes. The leading 3 of the 0xB9 block's neighbour 0x29 equals the number of pairs
		// written after it.
		File cag = writeCag(new File(dir, "fields.cag"),
				cmd(0x20, -2, 300, 7, -32768, true),
				cmd(0xF9, 5, 1.5, -2.25, false, true, new int[][] {{1, -1}, {300, 4}}),
				cmd(0x29, 3, new int[][] {{-5, 6}, {7, 8}, {9, 10}}),
				cmd(0xB9, "Hallo Welt"),
				cmd(0xB8, 1, 2, 3, 4, 5, -6, 0.5, 1e-3, 2.5, "Äbc x"),
				cmd(0xB8, 1, 2, 3, 4, 11, 0, 0.5, 1e-3, 2.5, "a\u00DB\u00DE"));
		List<Command> cmds = new CagParserService().readCagFile(cag);

		// All six blocks must come back as commands in file order, so the casts below match the
		// ids written above.
		assertEquals(6, cmds.size());
		DefElQ q = (DefElQ) cmds.get(0);
		assertArrayEquals(new int[] {-2, 300, 7, -32768}, new int[] {q.getI1(), q.getI2(), q.getI3(), q.getI4()});
		assertTrue(q.isB1());
		Cover c = (Cover) cmds.get(1);
		assertEquals(5, c.getI1());
		assertEquals(1.5, c.getR1());
		assertEquals(-2.25, c.getR2());
		assertFalse(c.isB1());
		assertTrue(c.isB2());
		// The List of int[] is compared through toArray, which gives an Object array of int[] that
		// assertArrayEquals compares element by element.
		assertArrayEquals(new int[][] {{1, -1}, {300, 4}}, c.getA2i1().toArray());
		Spline s = (Spline) cmds.get(2);
		assertEquals(3, s.getI1());
		assertArrayEquals(new int[][] {{-5, 6}, {7, 8}, {9, 10}}, s.getA2i1().toArray());
		assertEquals("Inform(Hallo Welt);", cmds.get(3).toString());
		Infor2 info = (Infor2) cmds.get(4);
		assertEquals(-6, info.getI6());
		assertEquals(1e-3, info.getR2());
		assertEquals(2.5, info.getR3());
		// Ä is a single ISO-8859-1 byte, and with 5 as the fifth int it is read back unchanged.
		assertEquals("Äbc x", info.getS());
		// Font 11 maps the symbol bytes: a to alpha, 0xDB to the left-right double arrow.
		assertEquals("\u03B1\u21D4\u21D2", ((Infor2) cmds.get(5)).getS());
	}

	@Test
	void skipsUnknownIdAndLeavesOutEnd() {
		// The 0x07 block and both 0x00 blocks must leave no command behind. A 0x00 in the middle
		// also does not stop reading, since DefLin(3, 4) after it is still returned.
		File cag = writeCag(new File(dir, "skip.cag"),
				cmd(0x0B, 1, 2),
				cmd(0x00),
				cmd(0x07, 9, 4.0, "xyz"),
				cmd(0x0B, 3, 4),
				cmd(0x00));
		List<Command> cmds = new CagParserService().readCagFile(cag);

		// Only the two DefLin blocks remain, which shows the parser resumes at the block after the
		// one with id 0x07.
		assertEquals(2, cmds.size());
		assertEquals("DefLin(1, 2);", cmds.get(0).toString());
		assertEquals("DefLin(3, 4);", cmds.get(1).toString());
	}

	@Test
	void readsTheSplineCutAndTangentCommands() {
		// Nine ids, each with a field shape of three or four int16 values followed by one or two
		// doubles.
		File cag = writeCag(new File(dir, "spline.cag"),
				cmd(0x7C, 1, 2, 3, 0.5),
				cmd(0x85, 1, 2, 3, 0.5, 1.5),
				cmd(0x8E, 1, 2, 3, 0.5, 1.5),
				cmd(0x97, 1, 2, 3, 4, 0.5, 1.5),
				cmd(0xA3, 1, 2, 3, 0.5),
				cmd(0xA6, 1, 2, 3, 0.5),
				cmd(0xA9, 1, 2, 3, 0.5, 1.5),
				cmd(0xAB, 1, 2, 3, 0.5, 1.5),
				cmd(0xAC, 1, 2, 3, 4, 0.5, 1.5));
		List<String> cmds = new CagParserService().readCagFile(cag).stream().map(Object::toString).toList();

		// Comparing the toString text checks in one step that each id gets its command name and
		// its field order.
		assertEquals(List.of("ISLiSp(1, 2, 3, 0.5);", "ISCiSp(1, 2, 3, 0.5, 1.5);", "ISElSp(1, 2, 3, 0.5, 1.5);",
				"ISSpSp(1, 2, 3, 4, 0.5, 1.5);", "TgPoSp(1, 2, 3, 0.5);", "TgLiSp(1, 2, 3, 0.5);",
				"TgCiSp(1, 2, 3, 0.5, 1.5);", "TgElSp(1, 2, 3, 0.5, 1.5);", "TgSpSp(1, 2, 3, 4, 0.5, 1.5);"), cmds);
	}
}
