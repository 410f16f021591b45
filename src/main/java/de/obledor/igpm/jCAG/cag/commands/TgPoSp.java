package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgPoSp - Constructs the tangent through the point being near to a spline.
 * 
 * @see Command#TgPoSp
 * 
 */
public class TgPoSp extends CommandIIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TGPOSP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGPOSP;
	}

public TgPoSp(int i1, int i2,  int i3, double r1) {

	super(i1, i2, i3, r1);
}
}
