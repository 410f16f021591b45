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
		return 0xAB;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgElSp";
	}

	public TgElSp(int value, int ellipsID, int point, double startAngle, double lengthAngle) {

		// Same layout as TgCiSp at 0xA9; only the id and name tell them apart.
		super(value, ellipsID, point, startAngle, lengthAngle);
	}

}
