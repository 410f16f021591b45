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
		return 0xA9;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgCiSp";
	}

public TgCiSp(int value, int ellipsID, int point, double startAngle, double lengthAngle) {

	// Three ints and two angle doubles; TgElSp uses the same CommandIIIRR layout with id 0xAB.
	super(value, ellipsID, point, startAngle, lengthAngle);
}
}
