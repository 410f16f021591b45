/*
 * Checked exception that records an unrecognised numeric command ID and builds its message from
 * that ID on each call.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class UnknowCommandException extends Exception {

	public UnknowCommandException(int cmdID) {
		super();
		this.cmdID = cmdID;
	}

	int cmdID;

	@Override
	public String getMessage() {
		// For cmdID 42 the message reads "Unknown Command 42.".
		StringBuilder msg = new StringBuilder();
		msg.append("Unknown Command ");
		msg.append(cmdID);
		msg.append(".");
		return msg.toString();
	}

}
