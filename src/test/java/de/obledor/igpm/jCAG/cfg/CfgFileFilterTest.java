/*
 * Checks that CfgFileFilter accepts any directory, whatever its name, and files whose name ends in
 * .cfg in any letter case, while it rejects other endings and names that merely contain cfg.
 */
package de.obledor.igpm.jCAG.cfg;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CfgFileFilterTest {

	@Test
	void acceptsFoldersAndCfgNamesInAnyCase(@TempDir File dir) {
		CfgFileFilter filter = new CfgFileFilter();
		// The folder name ends in .txt, so only its being a directory can make the filter accept
		// it.
		File folder = new File(dir, "demos.txt");
		assertTrue(folder.mkdir());

		assertTrue(filter.accept(folder));
		for (String name : new String[] {"a.cfg", "B.CFG", "c.Cfg"}) {
			assertTrue(filter.accept(new File(dir, name)), name);
		}
		for (String name : new String[] {"a.cag", "a.cfg.bak", "cfg", "a_cfg"}) {
			assertFalse(filter.accept(new File(dir, name)), name);
		}
	}
}
