package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgPoCi - Constructs the tangent through the point being near to a circle
 * 
 * @see Command#TgPoCi
 * 
 */
public class TgPoCi extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA1;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgPoCi";
	}

	public TgPoCi(int value, int centre,boolean newParts,boolean recreate) {

		// Ids 0xA1 to 0xA3 are the point tangents to circle, ellipse and spline.
		super(value,centre,newParts,recreate);
	}

}
