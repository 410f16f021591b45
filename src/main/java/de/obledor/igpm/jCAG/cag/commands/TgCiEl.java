package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgCiEl - Constructs the tangent of circle where the circle defines two
 * intersection points
 * 
 * @see Command#tgCiEl
 * 
 */
public class TgCiEl extends CommandIIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA8;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgCiEl";
	}

public TgCiEl(int value, int ellipsID, int point, int repetitions, double startAngle, double lengthAngle) {

	// ellipsID fills the second int slot and repetitions the fourth, the positions TgCiCi uses for
	// centre and repetitionSaveAll.
	super(value, ellipsID, point, repetitions, startAngle, lengthAngle);
}
}
