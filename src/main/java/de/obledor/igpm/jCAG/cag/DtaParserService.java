/*
 * Reads a binary file fully into memory and decodes it into a DtaContainer. A header of five
 * signed 16-bit counts is followed by fixed-size records, consumed through one running offset in
 * section order: Punkt, Gerade, Kreis, then Elipse. Each field is cut with the inherited subArray
 * and converted with toInt, toReal or toWord. Each list is stored in the container before the next
 * section starts, and on an I/O error the partly filled container is still returned.
 */
package de.obledor.igpm.jCAG.cag;

import de.obledor.igpm.jCAG.gui.Elipse;
import de.obledor.igpm.jCAG.gui.Gerade;
import de.obledor.igpm.jCAG.gui.Kreis;
import de.obledor.igpm.jCAG.gui.Punkt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DtaParserService extends ByteParserService {
	private static final Logger logger = Logger.getLogger(DtaParserService.class);

	/**
	 * Lies eine DTA-Datei ein
	 * 
	 * @param file
	 */
	public DtaContainer readDtaFile(File file) {
		// Lists whose section was not reached before an IOException stay null in the returned
		// container.
		logger.debug("Read DTA-File: " + file);
		DtaContainer dtaContainer = new DtaContainer();

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			logger.debug("Dateigröße (Byte) " + file.length());
			// The whole file is buffered at once, with its length cast to int for the array size.
			int fileSize = (int) file.length();
			byte[] data = new byte[fileSize];
			fis.read(data, 0, fileSize);

			// verwerte die Kopfdaten, d.h. Anzahl der verschiedenen Objekte
			int anzPkt = toInt(subArray(data, 0, SHORTINT_SIZE));
			// The header counts sit at offsets 0, 2, 4, 6 and 8. The fifth count, anzSp, is only
			// logged, and no records are parsed for it.
			int anzGd = toInt(subArray(data, SHORTINT_SIZE, SHORTINT_SIZE));
			int anzKr = toInt(subArray(data, 2 * SHORTINT_SIZE, SHORTINT_SIZE));
			int anzEl = toInt(subArray(data, 3 * SHORTINT_SIZE, SHORTINT_SIZE));
			int anzSp = toInt(subArray(data, 4 * SHORTINT_SIZE, SHORTINT_SIZE));
			logger.debug("Anzahl Punkte: " + anzPkt);
			logger.debug("Anzahl Geraden: " + anzGd);
			logger.debug("Anzahl Kreise: " + anzKr);
			logger.debug("Anzahl Elipsen: " + anzEl);
			logger.debug("Anzahl Splines: " + anzSp);

			// Records begin right after the 10-byte header.
			int offset = 5 * SHORTINT_SIZE;
			int cmd;
			// Basisobjekte
			double x, y;
			// Geraden
			double a, b, c;
			int clip;
			// Kreise
			double radius;
			// Ellipsen
			double r, s, dreh;

			// Objekte-Listen
			List<Punkt> punkte = new ArrayList<Punkt>();
			List<Gerade> geraden = new ArrayList<Gerade>();
			List<Kreis> kreise = new ArrayList<Kreis>();
			List<Elipse> ellipsen = new ArrayList<Elipse>();

			// fuege alle Punkte der Liste hinzu
			for (int i = 0; i < anzPkt; i++) {
				// A Punkt record is 20 bytes: a 2-byte command, two 8-byte doubles for x and y,
				// and a trailing 2-byte word.
				cmd = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;

				x = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				y = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				// The trailing word is read only to step past it, and its value is discarded; the
				// same holds in every section.
				toWord(subArray(data, offset, WORD_SIZE));
				offset += WORD_SIZE;

				Punkt p = new Punkt(x, y);
				p.setCommand(cmd);
				logger.debug("Punkt " + (i + 1) + ": " + p);
				punkte.add(p);
			}
			dtaContainer.setPunkte(punkte);

			// fuege alle Geraden der Liste hinzu
			for (int i = 0; i < anzGd; i++) {
				// A Gerade record is 62 bytes: command (2), a, b and c (24), clip (2), two
				// endpoints as four doubles (32), and the trailing word (2).
				cmd = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;

				a = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				b = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				c = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				clip = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;

				double x1 = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double y1 = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double x2 = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double y2 = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				toWord(subArray(data, offset, WORD_SIZE));
				offset += WORD_SIZE;

				Gerade g = new Gerade();
				g.setCommand(cmd);
				g.setA(a);
				g.setB(b);
				g.setC(c);
				g.setClip(clip);
				g.setP1(new Punkt(x1, y1));
				g.setP2(new Punkt(x2, y2));
				logger.debug("Gerade " + (i + 1) + ": " + g);
				geraden.add(g);
			}
			dtaContainer.setGeraden(geraden);

			// fuege alle Kreise der Liste hinzu
			for (int i = 0; i < anzKr; i++) {
				// A Kreis record is 28 bytes: command, centre x and y, radius, and the trailing
				// word. For example, with one Punkt and one Kreis, the Kreis starts at offset 10 +
				// 20 = 30 and the file is 58 bytes long.
				cmd = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;

				x = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				y = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				radius = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				toWord(subArray(data, offset, WORD_SIZE));
				offset += WORD_SIZE;

				Kreis k = new Kreis(new Punkt(x, y), radius);
				k.setCommand(cmd);
				logger.debug("Kreis " + (i + 1) + ": " + k);
				kreise.add(k);
			}
			dtaContainer.setKreise(kreise);

			// fuege alle Ellipsen der Liste hinzu
			for (int i = 0; i < anzEl; i++) {
				// An Elipse record is 44 bytes: command (2), five doubles for the centre, r, s and
				// dreh (40), and the trailing word (2).
				cmd = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;

				x = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				y = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				r = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				s = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				dreh = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;

				toWord(subArray(data, offset, WORD_SIZE));
				offset += WORD_SIZE;

				Elipse e = new Elipse(new Punkt(x, y), r, s, dreh);
				e.setCommand(cmd);
				logger.debug("Ellipse " + (i + 1) + ": " + e);
				ellipsen.add(e);
			}
			dtaContainer.setEllipsen(ellipsen);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			// The stream is closed in finally so it is released on every path, and a failure while
			// closing is ignored.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}

		// The container is returned even after a caught error, so callers have to cope with null
		// lists.
		return dtaContainer;
	}

}
