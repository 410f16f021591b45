package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLC_S - Saves intersection of line and circle
 * 
 * @see Command#ISLC_S
 * 
 */
public class ISLC_S extends CommandIIIIB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISLC_S;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISLC_S;
	}

public ISLC_S(int i1, int i2, int i3, int i4, boolean b1 )
{

	super(i1, i2, i3, i4,b1);
}
}
