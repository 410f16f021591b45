package de.obledor.igpm.jCAG.cag.commands;

/**
 * Inform the CAD User Interface by a message.
 * 
 * @see Command#Inform
 */
public class Inform extends CommandS {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		return Constants.CMD_INFORM;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_INFORM;
	}

	/**
	 * Constructs an Inform command
	 * 
	 * @param message
	 *            The message to send to the CAD User Interface
	 */
	public Inform(String message) {
		// The message is the only payload and goes straight to CommandS; it is not checked here
		// for null or empty.
		super(message);
	}

}
