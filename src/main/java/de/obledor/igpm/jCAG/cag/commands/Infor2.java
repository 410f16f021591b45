package de.obledor.igpm.jCAG.cag.commands;

/**
 * 
 * Inform the CAD User Interface by a message.
 * 
 * 
 * @see Command#Inform
 */
public class Infor2 extends CommandIIIIIIRRRS {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		// Sits just below Inform at 0xB9; both inform the user interface, but this one also
		// carries numeric values besides the text.
		return Constants.CMD_INFOR2;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_INFOR2;
	}

	/**
	 * Constructs an Infor2 command
	 */
	public Infor2(int i1, int i2, int i3,
	      int i4, int i5, int i6,
	      double r1, double r2, double r3,
	      String s) {
		super(i1, i2, i3, i4, i5,
		      i6, r1, r2, r3, s);
	}
}
