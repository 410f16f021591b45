package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgSpSp - Constructs the tangents between two splines
 * 
 * @see Command#TgSpSp
 * 
 */
public class TgSpSp extends CommandIIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xAC;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgSpSp";
	}

public TgSpSp(int value, int ellipsID1, int ellipsID2, int point, double startAngle, double lengthAngle) {

	// Both curve ids come before point, so the two curves fill the second and third int slots.
	super(value, ellipsID1, ellipsID2, point,  startAngle, lengthAngle);
}
}
