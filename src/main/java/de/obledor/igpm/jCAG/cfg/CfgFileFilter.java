package de.obledor.igpm.jCAG.cfg;

import java.io.File;
import java.io.FileFilter;

/**
 * Dieser Filter laesst Verzeichnisse und cfg-Dateien durch.
 * 
 */
public class CfgFileFilter implements FileFilter {

	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".cfg");
	}
}
