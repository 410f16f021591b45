package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgElEl - Constructs the tangent of circle where the circle defines two
 * intersection points
 * 
 * @see Command#tgElEl
 * 
 */
public class TgElEl extends CommandIIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TGELEL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TGELEL;
	}

public TgElEl(int i1, int i2, int i3, int i4, double r1, double r2) {

	super(i1, i2, i3, i4, r1, r2);
}
}
