package de.obledor.igpm.jCAG.cfg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Groups lines exactly like CfgParseService, so a change to the file layout has to be made in both
 * classes.
 */
public class CfgUpdateService {

	/**
	 * Logger mit dem Namen dieser Klasse.
	 */
	private static final Logger logger = Logger.getLogger(CfgUpdateService.class);



	/**
	 * Liest die cfg-Datei und prueft die ModA/ModB-Zeilen der Demos.
	 */
	private void updateCfgFile(final File file, int iMain, int iSub, double xValue, double yValue) throws CfgParseServiceException {
		// Only reads the file. It throws on the first demo whose ModA or ModB line has the wrong
		// token count.
		logger.debug("Read CFG-File: " + file);

		
		BufferedReader reader = null;
		boolean headFinished = false;
		boolean ablaufElementeFinished = false;
		List<File> subCfgFiles = new ArrayList<File>();

		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
					"ISO-8859-1"));
			String line;
			List<String> lineBuffer = new ArrayList<String>();
			while ((line = reader.readLine()) != null) {
				// Wenn Kommentar folgt, dann wird der Rest der Zeile
				// nicht in Betracht gezogen.
				int pos = line.indexOf('%');
				if (pos >= 0) {
					line = line.substring(0, pos).trim();
				}

				// Leerzeilen werden ignoriert.
				if (line.length() <= 0) {
					continue;
				}
				lineBuffer.add(line);


				// Head ist vollstaendig gelesen.
				if (!headFinished && lineBuffer.size() == 5) {
					headFinished = true;
					lineBuffer.clear();
				}

				// Ende der Ablaufelemente.
				if (headFinished && !ablaufElementeFinished && line.trim().equals("0")) {
					ablaufElementeFinished = true;
					lineBuffer.clear();
				}

				// Demos werden geprueft.
				if (headFinished && ablaufElementeFinished && lineBuffer.size() == 6) {
					if (!lineBuffer.get(1).trim().equalsIgnoreCase("SUB")) {
						String propertie;

						// ModA
						propertie = lineBuffer.get(4);
						List<String> elements = splitToElements(propertie);
						// Same token rules as parseCfgDemo: ModA needs at least three tokens, ModB
						// exactly three.
						if (elements.size() < 3) {
							throw new CfgParseServiceException(propertie
									+ " ModA has more or less than 3 elements.");
						}
						
						// ModB
						propertie = lineBuffer.get(5);
						elements = splitToElements(propertie);
						if (elements.size() != 3) {
							throw new CfgParseServiceException(propertie
									+ " ModB has more or less than 3 elements.");
						}
					} else {
						// The fourth line needs at least two tokens.
						List<String> elements = splitToElements(lineBuffer.get(3));
						if (elements.size() < 2) {
							throw new CfgParseServiceException(lineBuffer.get(3)
									+ " ObjNum/Layer ModKind has less than 2 elements.");
						}
						if (elements.get(1).equalsIgnoreCase("999")) {
						}
					}
					lineBuffer.clear();
				}

			}

			// Handles a final four-line reference group, as in CfgParseService.
			if (lineBuffer.size() == 4) {
				List<String> elements = splitToElements(lineBuffer.get(3));
				if (elements.size() < 2) {
					throw new CfgParseServiceException(lineBuffer.get(3)
							+ " ObjNum/Layer ModKind has less than 2 elements.");
				}
				if (elements.get(1).equalsIgnoreCase("999")) {
				}
			}
		} catch (FileNotFoundException e) {
			throw new CfgParseServiceException(e.getMessage(), e);
		} catch (IOException e) {
			throw new CfgParseServiceException("Unexpected error on prsing cfg-file "
					+ file.getAbsolutePath() + " :" + e.getMessage(), e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e2) {
					// ignore
				}
			}
		}
	}

	/**
	 * Zerlegt die Property der CFG-Datei in einzelne {@link String}, die als Liste
	 * &uuml;bergeben werden.
	 * 
	 * @param string
	 *            Property, welches in einzelne Elemente geparst werden soll.
	 * @return Liste der Elemente in einem {@link String}
	 */
	private List<String> splitToElements(String string) {
		List<String> elements = new ArrayList<String>();
		// Runs of spaces collapse; tabs are not separators.
		String[] split = string.trim().split(" ");

		for (String elementStr : split) {
			if (!elementStr.isEmpty()) {
				elements.add(elementStr);
			}
		}

		return elements;
	}

	/**
	 * Verwandelt einen {@link String} in {@link Double}.
	 * 
	 * @param stringValue
	 *            {@link String} mit der Zahl.
	 * @return Zahl als {@link Double}.
	 */
	private double parseStringToDouble(String stringValue) {
		return Double.parseDouble(stringValue);
	}

}
