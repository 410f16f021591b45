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
		return Constants.CMD_TGPOCI;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGPOCI;
	}

	public TgPoCi(int i1, int i2,boolean b1,boolean b2) {

		super(i1,i2,b1,b2);
	}

}
