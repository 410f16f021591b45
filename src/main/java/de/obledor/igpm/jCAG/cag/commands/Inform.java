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
		return 0xB9;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "Inform";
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
