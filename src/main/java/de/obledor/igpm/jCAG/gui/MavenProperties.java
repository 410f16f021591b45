package de.obledor.igpm.jCAG.gui;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Date;

import org.apache.log4j.Logger;

public class MavenProperties {
	private static final Logger				logger							= Logger
																					.getLogger(MavenProperties.class);

	private static final String				PATH_PREFIX					= "/META-INF/maven/";
	private static final String				PATH_POSTFIX					= "/pom.properties";
	final String							 	propertiesPath;

	// defaults, used if pom.properties can't be read
	private String						 		versionTimestamp 			= new Date().toString();
	private String						 		versionNumber 				= "DEV";
	
	public MavenProperties(String groupID, String artifactID) {
		// For example, groupID g and artifactID a give /META-INF/maven/g/a/pom.properties.
		propertiesPath = PATH_PREFIX + groupID + "/" + artifactID +PATH_POSTFIX;	
		try{
			// Any failure, including a missing resource, keeps the defaults. If the timestamp was
			// already read, it stays and the version remains DEV.
			InputStream resourceStream = getResourceAsStream(propertiesPath);
			LineNumberReader reader = new LineNumberReader(new InputStreamReader(resourceStream));
			reader.readLine(); // ignoring 1st line
			// The second line holds the timestamp after a one-character comment marker, which
			// substring(1) drops.
			versionTimestamp = reader.readLine().substring(1);
			String line;
			while (null != (line = reader.readLine())) {
				// Splits key and value at '=' with surrounding blanks. The first version entry
				// wins, and a bare "version" line with no value ends reading through the catch.
				String[] parts = line.split("[ \t]*=[ \t]*");
				if ("version".equals(parts[0])) {
					versionNumber = parts[1];
					break;
				}
			}
			reader.close();
		} catch(Exception e) {
			logger.debug("can't load pom.properites => version information will be unavailable");
		}
	}

	/**
	 * @param propertiesPath the path to fetch the resourceAsStream.
	 * 	overwrite this to be able to using 'unit tests'.
	 */
	protected InputStream getResourceAsStream(String propertiesPath) {
		return getClass().getResourceAsStream(propertiesPath);
	}

	/**
	* read timestamp from pom.properites.
	*
	*/
	public String getVersionTimestamp() {
		return versionTimestamp;
	}

	/**
	* read version number from pom.properites.
	*
	*/
	public String getVersionNumber() {
		return versionNumber;
	}
}
