package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgLiCi - Constructs the tangent of circle where the line defines two
 * intersection points
 * 
 * @see Command#TgLiCi
 * 
 */
public class TgLiCi extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA4;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgLiCi";
	}

	public TgLiCi(int value, int centre,boolean newParts,boolean recreate) {

		// Same CommandIIBB layout as TgPoCi; the two booleans follow the two ids.
		super(value,centre,newParts,recreate);
	}

}
