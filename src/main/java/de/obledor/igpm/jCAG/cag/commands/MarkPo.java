package de.obledor.igpm.jCAG.cag.commands;

/**
 * marks the start and end point of the part whose end or start point is the
 * nearest point to the position which is specified in the real world co-
 * ordinates. This marking can be used in several following commands.
 * 
 * @see Command#MarkPo
 */
public class MarkPo extends CommandIIIII {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		return Constants.CMD_MARKPO;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_MARKPO;
	}

	/**
	 * Constructs an MarkPo command.
	 */
	public MarkPo( int i1, int i2,
	      int i3, int i4,int i5 ) {
		super(i1, i2, i3, i4,i5);
	}
}
