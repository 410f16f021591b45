package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgPoSp - Constructs the tangent through the point being near to a spline.
 * 
 * @see Command#TgPoSp
 * 
 */
public class TgPoSp extends CommandIIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA3;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgPoSp";
	}

public TgPoSp(int value, int spline,  int point, double startAngle) {

	// spline is the second int and point the third; startAngle is the only double.
	super(value, spline, point, startAngle);
}
}
