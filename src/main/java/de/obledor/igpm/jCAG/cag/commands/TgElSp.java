package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgElSp - Constructs the tangent of circle where the ellipse defines two
 * intersection points
 * 
 * @see Command#tgElSp
 * 
 */
public class TgElSp extends CommandIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TGELSP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGELSP;
	}

	public TgElSp(int i1, int i2, int i3, double r1, double r2) {

		super(i1, i2, i3, r1, r2);
	}

}
