package de.obledor.igpm.jCAG.cfg;

import de.obledor.igpm.jCAG.gui.DisplayInfo;

/**
 * Dieser Service parst den in den CFG-Files uebergebenen {@link String} in eine
 * Bildschirmdarstellungsinformation eines Textbausteines: {@link DisplayInfo}
 * 
 */
public class DisplayInfoService {

	/**
	 * 
	 * Parst den &uuml;bergebenen {@link String} in eine
	 * Bildschirmdarstellungsinformation eines Textbausteines: {@link DisplayInfo}.
	 * 
	 * @param displayInfoString
	 *            Bildschirmdarstellungsinformation eines Textbausteines als
	 *            {@link String} als Input f&uuml;r {@link DisplayInfo}.
	 * 
	 * @return {@link DisplayInfo}.
	 */
	public DisplayInfo parseDisplayInfo(String displayInfoString) {
		// Seven fields: the first six end at single spaces, and the seventh is the rest of the
		// string, spaces included. Example: "10 20 0 1.5 2 1 Hello World" gives x 10, y 20, angle
		// 0, size 1.5, color 2, font 1, text "Hello World".
		String[] elements = new String[7];

		int pos1 = 0;
		int pos2;

		for (int i = 0; i < elements.length; i++) {
			if (i == elements.length - 1) {
				elements[i] = displayInfoString.substring(pos1);
				break;
			}

			pos2 = displayInfoString.indexOf(' ', pos1);
			if (pos2 < 0) {
				// Fewer than six spaces means the string cannot be split into seven fields.
				return null;
			}
			elements[i] = displayInfoString.substring(pos1, pos2);

			pos1 = pos2 + 1;
		}

		// Two adjacent spaces produce an empty field. This and other non-numeric fields throw
		// NumberFormatException here instead of returning null.
		double x = Double.parseDouble(elements[0]);
		double y = Double.parseDouble(elements[1]);
		double angle = Double.parseDouble(elements[2]);
		double size = Double.parseDouble(elements[3]);
		int colorIndex = Integer.parseInt(elements[4]);
		int fontIndex = Integer.parseInt(elements[5]);
		String string = elements[6];

		return new DisplayInfo(x, y, angle, size, colorIndex, fontIndex, string);
	}

}
