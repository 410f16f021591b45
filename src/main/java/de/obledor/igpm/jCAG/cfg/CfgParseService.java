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
 * Mit diesem Service wird es m&ouml;glich eine cfg-Datei zu parsen und
 * alle Informationen in eine Datenstruktur {@link CfgData} zu verarbeiten.
 * 
 */
public class CfgParseService {

	/**
	 * Logger mit dem Namen dieser Klasse.
	 */
	private static final Logger logger = Logger.getLogger(CfgParseService.class);

	/**
	 * Diese Methode uebernimmt das Verarbeiten der cfg-Datei und das Suchen von
	 * weiteren referenzierten cfg-Dateien und bindet sie im {@link CfgData} mit ein.
	 * Mit onlyHead wird nur der Header gelesen und dann wird das Parsen der Datei
	 * abgebrochen.
	 * 
	 * @param file
	 *            cfg-Datei, die gelesen werden soll.
	 * @param onlyHead
	 *            wenn <code>true</code>, dann wird nur der Header geparsed.
	 * @return {@link CfgData} mit allen Informationen der cfg-Datei.
	 * @throws CfgParseServiceException
	 *             Bei Problemen beim Lesen oder Parsen der cfg-DAtei.
	 */
	private CfgData readCfgFile(final File file, boolean onlyHead)
			throws CfgParseServiceException {
		// File layout: header lines, then Ablaufelement lines ending with a line "0", then demos
		// in groups of six lines. A SUB group whose fourth line has 999 as its second token names
		// another cfg file, and that file's demos are appended.
		logger.debug("Read CFG-File: " + file);
		System.out.println("Read CFG-File: " + file);

		CfgData cfgData = new CfgData(file);

		BufferedReader reader = null;
		boolean headFinished = false;
		boolean ablaufElementeFinished = false;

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

				if (!headFinished && lineBuffer.size() == 4) {
					
				}

				// Der Head wird geparsed.
				if (!headFinished && lineBuffer.size() == 5) {
					// The header is the first five non-empty lines, but parseHead reads only the
					// first four.
					CfgHead head = parseHead(lineBuffer);
					cfgData.setHead(head);
					logger.debug("Head parsing finished.");
					// Leaves the loop, so the path default at the end of this method is applied as
					// for a full read.
					if (onlyHead) {
						reader.close();
						break;
					}
					
					// The line that completed the header is not skipped. The checks below see it
					// with headFinished set, so it is parsed as an Ablaufelement, or ends that
					// section if it is "0".
					headFinished = true;
					lineBuffer.clear();
				}

				// Ablaufelemente werden ermittelt.
				if (headFinished && !ablaufElementeFinished && !line.trim().equals("0")) {
					// Every line before "0" must be two integers separated by a space. Otherwise
					// parsing throws.
					CfgAblaufElement ablaufElement = parseAblaufElement(line);
					cfgData.addAblaufElement(ablaufElement);
					logger.debug("Add Ablaufelement: " + ablaufElement);
				}

				// Ablaufelemente finished
				if (headFinished && !ablaufElementeFinished && line.trim().equals("0")) {
					logger.debug("Ablaufelement parsing finished.");
					// The buffer was cleared after the header, so the line that completed the
					// header is not counted here.
					logger.debug((lineBuffer.size() - 1) + " Ablaufelement were found.");
					ablaufElementeFinished = true;
					lineBuffer.clear();
				}

				// Demos werden ermittelt bzw. das Suchen nach weiteren cfg-Dateien.
				if (headFinished && ablaufElementeFinished && lineBuffer.size() == 6) {
					if (!lineBuffer.get(1).trim().equalsIgnoreCase("SUB")) {
						CfgDemo demo = parseCfgDemo(lineBuffer);
						cfgData.addDemo(demo);
						logger.debug("Add DemoElement: " + demo);
					} else {
						// Wenn mit SUB-Demo ein weitere cfg-Datei folgt,
						// dann wird das Parsen hier fortgesetzt.
						List<String> elements = splitToElements(lineBuffer.get(3));
						// The fourth line needs at least two tokens. SUB groups without 999 are
						// dropped.
						if (elements.size() < 2) {
							throw new CfgParseServiceException(lineBuffer.get(3)
									+ " ObjNum/Layer ModKind has less than 2 elements.");
						}
						if (elements.get(1).equalsIgnoreCase("999")) {
							// The whole first line is the file name, resolved against this file's
							// directory. Only the included file's demos are kept; its head and
							// Ablaufelemente are discarded.
							CfgData tempCfgData = readCfgFile(new File(file
									.getParent(), lineBuffer.get(0)));
							cfgData.addDemos(tempCfgData.getDemos());
						}
					}
					lineBuffer.clear();
				}

			}

			// A reference may be the last group with only four lines. Here the second line is not
			// checked for "SUB".
			if (lineBuffer.size() == 4) {
				List<String> elements = splitToElements(lineBuffer.get(3));
				if (elements.size() < 2) {
					throw new CfgParseServiceException(lineBuffer.get(3)
							+ " ObjNum/Layer ModKind has less than 2 elements.");
				}
				if (elements.get(1).equalsIgnoreCase("999")) {
					CfgData tempCfgData = readCfgFile(new File(file.getParent(), lineBuffer
							.get(0)));
					cfgData.addDemos(tempCfgData.getDemos());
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

		// Der Pfad des Heads wird auf das Verzeichnis der cfg-Datei gesetzt,
		// falls er noch nicht gesetzt ist.
		if (cfgData.getHead().getPath() == null) {
			cfgData.getHead().setPath(file.getParent());
		}
		return cfgData;
	}
	
	/**
	 * Diese Methode uebernimmt das Verarbeiten der cfg-Datei und das Suchen von
	 * weiteren referenzierten cfg-Dateien und bindet sie im {@link CfgData} mit ein.
	 * 
	 * @param file
	 *            cfg-Datei, die gelesen werden soll.
	 * @return {@link CfgData} mit allen Informationen der cfg-Datei.
	 * @throws CfgParseServiceException
	 *             Bei Problemen beim Lesen oder Parsen der cfg-DAtei.
	 */
	public CfgData readCfgFile(final File file)
			throws CfgParseServiceException {
		return readCfgFile(file, false);
	}
	
	/**
	 * Diese Methode liest nur den Header der cfg-Datei.
	 * 
	 * @param file
	 *            cfg-Datei, die gelesen werden soll.
	 * @return {@link CfgHead} mit den Informationen des Headers der cfg-Datei.
	 * @throws CfgParseServiceException
	 *             Bei Problemen beim Lesen oder Parsen der cfg-DAtei.
	 */
	public CfgHead readCfgHead(final File file)
			throws CfgParseServiceException {
		CfgData cfgData = readCfgFile(file, true);
		return cfgData.getHead();
	}

	/**
	 * Diese Methode uebernimmt die finale Verarbeitung des Head in der cfg-Datei.
	 * 
	 * @param properties
	 *            Liste der Zeilen, die fuer das Head Properties/Eigenschaften
	 *            enthalten.
	 * @return {@link CfgHead} mit den gelesenen Eigenschaften.
	 * @throws CfgParseServiceException
	 *             Bei Problemen beim Parsen.
	 */
	private CfgHead parseHead(List<String> properties) throws CfgParseServiceException {
		CfgHead head = new CfgHead();
		String propertie;

		// Maintitle
		propertie = properties.get(0);
		head.setMaintitle(propertie.trim());
		logger.debug("Maintitle: " + head.getMaintitle());

		// Path
		propertie = properties.get(1);

		// The path line is only logged; the head's path comes from the file location in
		// readCfgFile.
		logger.debug("Path: " + propertie);

		// Initfile
		propertie = properties.get(2);
		head.setInitfile(propertie);
		logger.debug("Initfile: " + head.getInitfile());

		// Version und Layer
		propertie = properties.get(3);
		String version;
		String layer = null;

		// Text before the first space is the version and the trimmed rest is the layer. Example:
		// "2.1 3" gives version "2.1" and layer "3".
		int pos = propertie.indexOf(' ');
		if (pos < 0) {
			version = propertie;
		} else {
			version = propertie.substring(0, pos);
			layer = propertie.substring(pos + 1).trim();
		}

		head.setVersion(version);
		logger.debug("Version: " + head.getVersion());

		if (layer != null && !layer.isEmpty()) {
			head.setLayer(layer);
			logger.debug("Layer: " + head.getLayer());
		}

		return head;
	}

	/**
	 * Diese Methode uebernimmt die finale Verarbeitung des Elements in dem
	 * Ablaufsteuerungsteil der cfg-Datei.
	 * 
	 * @param propertie
	 *            Zeile, die fuer das Ablaufelement Properties/Eigenschaften
	 *            enthaelt.
	 * @return {@link CfgAblaufElement} mit den gelesenen Eigenschaften.
	 * @throws CfgParseServiceException
	 *             Bei Problemen beim Parsen.
	 */
	private CfgAblaufElement parseAblaufElement(String propertie)
			throws CfgParseServiceException {
		int main = 0;
		int sub = 0;

		String workStr = propertie.trim();

		// Example: "3  2" gives main 3, sub 2, because the sub text is trimmed. Non-integers throw
		// NumberFormatException, which is not wrapped.
		int pos = workStr.indexOf(' ');
		if (pos < 0) {
			throw new CfgParseServiceException("Invalid AblaufElement: <" + propertie
					+ ">");
		} else {
			String mainStr = workStr.substring(0, pos);
			String subStr = workStr.substring(pos + 1).trim();

			main = Integer.parseInt(mainStr);
			sub = Integer.parseInt(subStr);
		}

		return new CfgAblaufElement(main, sub);
	}

	/**
	 * Diese Methode uebernimmt die finale Verarbeitung eines Elements in dem
	 * Demosteil der cfg-Datei.
	 * 
	 * @param properties
	 *            Liste der Zeilen, die fuer das Demo Properties/Eigenschaften
	 *            enthalten.
	 * @return {@link CfgDemo} mit den gelesenen Eigenschaften.
	 * @throws CfgParseServiceException
	 *             Bei Problemen beim Parsen.
	 */
	private CfgDemo parseCfgDemo(List<String> properties) throws CfgParseServiceException {
		CfgDemo cfgDemo = new CfgDemo();
		String propertie;

		// FileName
		propertie = properties.get(0);
		propertie = propertie.trim();

		// Only the name before the first blank is kept. Example: "demo.dat xyz" gives "demo.dat".
		int firstBlank = propertie.indexOf(' ');
		if (firstBlank > 0) {
			// Hinter dem Namen finden sich weitere Informationen.
			propertie = propertie.substring(0, firstBlank);
		}

		cfgDemo.setFilename(propertie);
		logger.debug("Filename: " + cfgDemo.getFilename());

		// Subtitle
		propertie = properties.get(1);
		cfgDemo.setSubtitle(propertie.trim());
		logger.debug("Subtitle: " + cfgDemo.getSubtitle());

		// DisplayInfo
		propertie = properties.get(2);
		cfgDemo.setDisplayInfo(propertie.trim());
		logger.debug("DisplayInfo: " + cfgDemo.getDisplayInfo());

		// ObjNum/LayerNum ModKind Main Sub
		propertie = properties.get(3);
		List<String> elements = splitToElements(propertie);
		// At least two tokens are required. Tokens after the third are ignored.
		if (elements.size() < 2) {
			throw new CfgParseServiceException(propertie
					+ " ObjNum/Layer ModKind [Main/Sub] has more than 3 or "
					+ "less than 2 elements.");
		}

		cfgDemo.setObjNumLayer(elements.get(0));
		logger.debug("ObjNum/Layer: " + cfgDemo.getObjNumLayer());

		cfgDemo.setModKind(Integer.parseInt(elements.get(1)));
		logger.debug("ModKind: " + cfgDemo.getModKind());

		if (elements.size() > 2) {
			cfgDemo.setMainSub(elements.get(2));
		} else {
			// A missing third token makes this demo a sub entry ("0").
			cfgDemo.setMainSub("0");
		}
		logger.debug("Main/Sub: " + cfgDemo.getMainSub());

		// ModA
		propertie = properties.get(4);
		elements = splitToElements(propertie);
		// ModA needs at least three tokens, and extra tokens are ignored. ModB below must have
		// exactly three.
		if (elements.size() < 3) {
			throw new CfgParseServiceException(propertie
					+ " ModA has more or less than 3 elements.");
		}

		cfgDemo.setModA1(parseStringToDouble(elements.get(0)));
		logger.debug("ModA1: " + cfgDemo.getModA1());

		cfgDemo.setModA2(parseStringToDouble(elements.get(1)));
		logger.debug("ModA2: " + cfgDemo.getModA2());

		cfgDemo.setModA3(parseStringToDouble(elements.get(2)));
		logger.debug("ModA3: " + cfgDemo.getModA3());

		// ModB
		propertie = properties.get(5);
		elements = splitToElements(propertie);
		if (elements.size() != 3) {
			throw new CfgParseServiceException(propertie
					+ " ModB has more or less than 3 elements.");
		}

		cfgDemo.setModB1(parseStringToDouble(elements.get(0)));
		logger.debug("ModB1: " + cfgDemo.getModB1());

		cfgDemo.setModB2(parseStringToDouble(elements.get(1)));
		logger.debug("ModB2: " + cfgDemo.getModB2());

		cfgDemo.setModB3(parseStringToDouble(elements.get(2)));
		logger.debug("ModB3: " + cfgDemo.getModB3());

		return cfgDemo;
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
		// Splits only on single spaces and drops empty pieces, so runs of spaces collapse.
		// Example: " 1  2 " gives ["1","2"]. Tabs are not separators.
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
		// Accepts Java double syntax such as "1e-3" and throws NumberFormatException otherwise.
		return Double.parseDouble(stringValue);
	}

}
