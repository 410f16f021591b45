package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgElEl - Constructs the tangent of circle where the circle defines two
 * intersection points
 * 
 * @see Command#tgElEl
 * 
 */
public class TgElEl extends CommandIIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xAA;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgElEl";
	}

public TgElEl(int value, int ellipsID, int point, int repetitions, double startAngle, double lengthAngle) {

	// Same layout as TgCiEl; the angles stay last, with startAngle before lengthAngle.
	super(value, ellipsID, point, repetitions, startAngle, lengthAngle);
}
}
