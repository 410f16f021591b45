/*
 * Checks DtaParserService.readDtaFile on a file made by CagFiles.writeDta with one section each of
 * points, lines, circles and ellipses. Every record's fields are read back through the getters and
 * compared, together with the section sizes, as one double array per section.
 */
package de.obledor.igpm.jCAG.cag;

import static de.obledor.igpm.jCAG.CagFiles.writeDta;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import de.obledor.igpm.jCAG.gui.Elipse;
import de.obledor.igpm.jCAG.gui.Gerade;
import de.obledor.igpm.jCAG.gui.Kreis;
import de.obledor.igpm.jCAG.gui.Punkt;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DtaParserServiceTest {

	@Test
	void readsEachRecordTypeWithItsCommand(@TempDir File dir) {
		// Each row starts with its command as int16, and the line row also stores its fifth value,
		// the clip 2, as int16. Command 300 needs two bytes, and -4 checks the sign.
		File dta = writeDta(new File(dir, "a.dta"),
				new double[][] {{3, 1.5, -2}, {-4, 0, 1e3}},
				new double[][] {{7, 1, -1, 0.5, 2, 0, 1, 3, 4}},
				new double[][] {{9, 2, 3, 1.25}},
				new double[][] {{300, 1, 2, 3, 4, 0.5}});
		DtaContainer dtaData = new DtaParserService().readDtaFile(dta);

		Punkt p0 = dtaData.getPunkte().get(0);
		Punkt p1 = dtaData.getPunkte().get(1);
		// The expected array starts with the list size 2, then command, x and y of each point. The
		// int getters widen to double for the comparison.
		assertArrayEquals(new double[] {2, 3, 1.5, -2, -4, 0, 1e3},
				new double[] {dtaData.getPunkte().size(), p0.getCommand(), p0.getX(), p0.getY(), p1.getCommand(), p1.getX(), p1.getY()});
		Gerade g = dtaData.getGeraden().get(0);
		// Expected order: size, command, the three doubles a, b, c, the clip, then the two end
		// points.
		assertArrayEquals(new double[] {1, 7, 1, -1, 0.5, 2, 0, 1, 3, 4},
				new double[] {dtaData.getGeraden().size(), g.getCommand(), g.getA(), g.getB(), g.getC(), g.getClip(),
						g.getP1().getX(), g.getP1().getY(), g.getP2().getX(), g.getP2().getY()});
		Kreis k = dtaData.getKreise().get(0);
		assertArrayEquals(new double[] {1, 9, 2, 3, 1.25},
				new double[] {dtaData.getKreise().size(), k.getCommand(), k.getCentre().getX(), k.getCentre().getY(), k.getRadius()});
		Elipse e = dtaData.getEllipsen().get(0);
		assertArrayEquals(new double[] {1, 300, 1, 2, 3, 4, 0.5},
				new double[] {dtaData.getEllipsen().size(), e.getCommand(), e.getCentre().getX(), e.getCentre().getY(),
						e.getA(), e.getB(), e.getDreh()});
	}
}
