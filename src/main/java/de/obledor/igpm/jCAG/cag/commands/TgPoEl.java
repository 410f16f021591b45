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
		return Constants.CMD_TGPOEL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGPOEL;
	}

	public TgPoEl(int i1, int i2,boolean b1,boolean b2) {

		super(i1,i2, b1, b2);
	}
}
