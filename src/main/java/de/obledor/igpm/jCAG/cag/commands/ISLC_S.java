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
		return 0x80;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISLC_S";
	}

/**
 * Same layout as ISLE_S; repetitionSaveAll is the fourth int and newParts the closing boolean.
 */
public ISLC_S(int valueSave, int centre, int line, int repetitionSaveAll, boolean newParts )
{

	super(valueSave, centre, line, repetitionSaveAll,newParts);
}
}
