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
		return 0x81;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISLE_S";
	}

/**
 * Same argument order as ISLC_S at 0x80; only this id, 0x81, differs.
 */
public ISLE_S(int valueSave, int centre, int line, int repetitionSaveAll, boolean newParts )
{

	super(valueSave, centre, line, repetitionSaveAll, newParts);
}
}
