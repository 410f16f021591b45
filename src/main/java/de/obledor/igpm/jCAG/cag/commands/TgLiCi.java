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
		return Constants.CMD_TGLICI;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGLICI;
	}

	public TgLiCi(int i1, int i2,boolean b1,boolean b2) {

		super(i1,i2,b1,b2);
	}

}
