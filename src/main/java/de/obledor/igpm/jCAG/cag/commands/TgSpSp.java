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
		return Constants.CMD_TGSPSP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGSPSP;
	}

public TgSpSp(int i1, int i2, int i3, int i4, double r1, double r2) {

	super(i1, i2, i3, i4,  r1, r2);
}
}
