/*
 * Writes a main cfg file and two cfg files that it includes into a temporary folder, parses them
 * with CfgParseService and checks the head, the sequence elements and the flat demo list. The
 * demos of an included file are spliced into the main list at the place where its group stands.
 * getDemo then numbers the demos by their main and sub index, so every expected index here depends
 * on the order of the groups in writeCfgs.
 */
package de.obledor.igpm.jCAG.cfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CfgParseServiceTest {

	/**
	 * The second head line is not what getPath returns: the test expects the folder of the file
	 * instead.
	 */
	private static final String HEAD = "Title\nunused/path\nstart.cag\n2.1 3\n";
	/**
	 * Begins with the newline that ends the subtitle line, followed by the display-info line that
	 * each demo shares.
	 */
	private static final String DEMO = "\n10 20 0 1.5 2 1 Hello World\n";

	@TempDir
	File dir;

	/** main.cfg: demos a (mainSub 1), b, sub.cfg's s1 (0), c (1), then sub2.cfg's s2 as the last 4-line group. */
	private File writeCfgs() throws IOException {
		// Each included file has its own sequence list, ended by 0, and then one demo group.
		write("sub.cfg", HEAD + "1 0\n0\ns1.cag\nS1" + DEMO + "1 1 0\n0 0 0\n0 0 0\n");
		write("sub2.cfg", HEAD + "1 0\n0\ns2.cag\nS2" + DEMO + "2 1\n0 0 0\n0 0 0\n");
		// The whole-line, trailing and indented % comments and the blank line all have to be
		// skipped for the head and the sequence to come out as asserted below.
		return write("main.cfg", "% comment line\nMain title  % trailing comment\n\nunused/path\nstart.cag\n"
				+ "   % indented comment\n2.1 3\n1 0\n1  1\n2 0\n0\n"
				+ "a.cag more info\nFirst part" + DEMO + "5 1 1\n0 1 0.1\n4 5 6\n\n"
				+ "b.cag\nSecond" + DEMO + "6 2\n1 2 3\n4 5 6\n"
				+ "sub.cfg\nSUB\nx\n0 999\n1 1 1\n1 1 1\n"
				+ "c.cag\nThird" + DEMO + "7 1 1\n0 1 0.1\n0 0 0\n"
				+ "sub2.cfg\nSUB\nx\n0 999\n");
	}

	private File write(String name, String text) throws IOException {
		File file = new File(dir, name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	@Test
	void readsHeadSequenceAndDemosWithIncludedFiles() throws Exception {
		File main = writeCfgs();
		CfgData cfg = new CfgParseService().readCfgFile(main);

		CfgHead head = cfg.getHead();
		// The path is the folder of the main file, not the unused/path line of the head.
		assertEquals(List.of("Main title", "start.cag", "2.1", "3", dir.getPath()),
				List.of(head.getMaintitle(), head.getInitfile(), head.getVersion(), "" + head.getLayer(), head.getPath()));
		// Reading only the head gives the same title and the same folder path.
		CfgHead onlyHead = new CfgParseService().readCfgHead(main);
		assertEquals("Main title", onlyHead.getMaintitle());
		assertEquals(dir.getPath(), onlyHead.getPath());
		// The double space of "1  1" is gone and the terminating 0 is not an element.
		assertEquals("[1 0, 1 1, 2 0]", cfg.getAblaufElemente().toString());

		// The includes add s1 after b and s2 at the end, in the order the groups appear in the
		// main file.
		assertEquals(List.of("a.cag", "b.cag", "s1.cag", "c.cag", "s2.cag"),
				cfg.getDemos().stream().map(CfgDemo::getFilename).toList());
		CfgDemo a = cfg.getDemos().get(0);
		assertEquals(List.of("First part", "10 20 0 1.5 2 1 Hello World", "1"),
				List.of(a.getSubtitle(), a.getDisplayInfo(), a.getMainSub()));
		assertEquals(List.of(5.0, 1.0, 0.0, 1.0, 0.1, 4.0, 5.0, 6.0), List.of((double) a.getObjNumLayer(),
				(double) a.getModKind(), a.getModA1(), a.getModA2(), a.getModA3(), a.getModB1(), a.getModB2(), a.getModB3()));
	}

	@Test
	void numbersDemosByMainAndSub() throws Exception {
		CfgData cfg = new CfgParseService().readCfgFile(writeCfgs());

		// Main 1 holds a, b and s1 as subs 0 to 2, and main 2 holds c and s2; an index past either
		// end gives null.
		assertEquals("a.cag", cfg.getDemo(1, 0).getFilename());
		assertEquals("b.cag", cfg.getDemo(1, 1).getFilename());
		assertEquals("s1.cag", cfg.getDemo(1, 2).getFilename());
		assertEquals("c.cag", cfg.getDemo(2, 0).getFilename());
		assertEquals("s2.cag", cfg.getDemo(2, 1).getFilename());
		assertNull(cfg.getDemo(1, 3));
		assertNull(cfg.getDemo(3, 0));
		// Elements are counted from 0, so index 1 is "1 1"; index 3 is past the three elements and
		// throws instead of giving null.
		assertEquals("1 1", cfg.getCfgAblaufElement(1).toString());
		assertThrows(IndexOutOfBoundsException.class, () -> cfg.getCfgAblaufElement(3));
	}
}
