package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgLiEl - Constructs the tangent of circle where the line defines two
 * intersection points
 * 
 * @see Command#TgLiEl
 * 
 */
public class TgLiEl extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TGLIEL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGLIEL;
	}

public TgLiEl(int i1, int i2,boolean b1,boolean b2) {

	super(i1,i2,b1,b2);
}
}
