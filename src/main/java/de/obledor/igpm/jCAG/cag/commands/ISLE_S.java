package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLE_S - Saves intersection of line and ellipse
 * 
 * @see Command#ISLE_S
 */
public class ISLE_S extends CommandIIIIB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISLE_S;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISLE_S;
	}

/**
 * Same argument order as ISLC_S at 0x80; only this id, 0x81, differs.
 */
public ISLE_S(int i1, int i2, int i3, int i4, boolean b1 )
{

	super(i1, i2, i3, i4, b1);
}
}
