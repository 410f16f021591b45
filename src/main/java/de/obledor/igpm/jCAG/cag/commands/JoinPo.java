package de.obledor.igpm.jCAG.cag.commands;

/**
 * Join two parts: close the parts with one point_id (start) and second
 * point_id(end).
 * 
 * @see Command#JoinPo
 */
public class JoinPo extends CommandIIIIIIIR {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		// Only the id and name separate this command from others that share CommandIIIIIIIR's
		// layout.
		return Constants.CMD_JOINPO;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_JOINPO;
	}

	/**
	 * Constructs an JoinPo command.
	 */
	public JoinPo(int i1, int i2,
	      int i3, int i4, int i5,
	      int i6, int i7,
	      double r1) {
		super(i1, i2, i3, i4,
		      i5, i6, i7,
		      r1);
	}
}
