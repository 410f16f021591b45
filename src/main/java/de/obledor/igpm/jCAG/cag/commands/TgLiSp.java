package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgLiSp - Constructs the tangent of circle where the line defines two
 * intersection points
 * 
 * @see Command#TgLiSp
 * 
 */
public class TgLiSp extends CommandIIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA6;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgLiSp";
	}

public TgLiSp(int value, int ellipsID, int point, double startAngle) {

	// Three ints then startAngle; unlike TgCiSp, there is no length angle.
	super(value, ellipsID, point, startAngle);
}
}
