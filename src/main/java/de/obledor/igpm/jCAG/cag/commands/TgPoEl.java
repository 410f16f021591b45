package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgPoEl - Constructs the tangent through the point being near to a ellipse
 * 
 * @see Command#TgPoEl
 * 
 */
public class TgPoEl extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA2;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgPoEl";
	}

	public TgPoEl(int value, int centre,boolean newParts,boolean recreate) {

		// Same layout and argument order as TgPoCi; only the id 0xA2 and the name differ.
		super(value,centre, newParts, recreate);
	}
}
