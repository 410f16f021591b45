/*
 * Checked exception the cfg services throw when a cfg file cannot be read or parsed.
 */
package de.obledor.igpm.jCAG.cfg;

public class CfgParseServiceException extends Exception {

    public CfgParseServiceException(String msg) {
        super(msg);
    }

    /**
     * Keeps the underlying exception as cause, as when I/O errors are wrapped during reading.
     */
    public CfgParseServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
