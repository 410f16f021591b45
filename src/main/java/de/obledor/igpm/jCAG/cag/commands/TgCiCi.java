package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgCiCi - Constructs the tangent of circle where the circle defines two
 * intersection points
 * 
 * @see Command#TgCiCi
 * 
 */
public class TgCiCi extends CommandIIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA7;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgCiCi";
	}

	public TgCiCi(int value, int centre, int tangent, int repetitionSaveAll,
	      double startAngle, double lengthAngle) {

		// Four ints then two angles as doubles; TgCiEl, TgElEl and TgSpSp share this CommandIIIIRR
		// layout.
		super(value, centre, tangent, repetitionSaveAll, startAngle, lengthAngle);
	}
}
