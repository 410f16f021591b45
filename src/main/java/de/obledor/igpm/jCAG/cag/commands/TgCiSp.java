package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgCiSp - Constructs the tangent of circle where the circle defines two
 * intersection points
 * 
 * @see Command#tgCiSp
 * 
 */
public class TgCiSp extends CommandIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TGCISP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGCISP;
	}

public TgCiSp(int i1, int i2, int i3, double r1, double r2) {

	super(i1, i2, i3, r1, r2);
}
}
