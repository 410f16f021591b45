package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgLiSp - Constructs the tangent of circle where the line defines two
 * intersection points
 * 
 * @see Command#TgLiSp
 * 
 */
public class TgLiSp extends CommandIIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TGLISP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGLISP;
	}

public TgLiSp(int i1, int i2, int i3, double r1) {

	super(i1, i2, i3, r1);
}
}
