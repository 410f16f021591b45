/*
 * Reads a properties file as ISO-8859-1 and turns its timerDelay entry into a JCAGSettings object.
 */
package de.obledor.igpm.jCAG.gui;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class JCAGSettingsService {

	public JCAGSettings loadSettings(String filename) throws IOException {
		FileInputStream fis;
		
		fis = new FileInputStream(filename);
		InputStreamReader isr = new InputStreamReader(fis, "ISO-8859-1");
		
		Properties properties = new Properties();
		try {
			properties.load(isr);
		} finally {
			// Sits in finally so the file is closed before a load exception propagates.
			fis.close();
		}
		
		return parseSettings(properties);
	}

	private JCAGSettings parseSettings(Properties properties) {
		JCAGSettings settings = new JCAGSettings();
		
		// A missing timerDelay falls back to 500; a non-numeric value throws
		// NumberFormatException.
		settings.setDelay(Integer.parseInt(properties.getProperty("timerDelay", "500")));
		
		return settings;
	}
}
