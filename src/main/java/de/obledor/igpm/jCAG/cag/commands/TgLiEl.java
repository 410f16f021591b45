package de.obledor.igpm.jCAG.cag.commands;

/**
 * TgLiEl - Constructs the tangent of circle where the line defines two
 * intersection points
 * 
 * @see Command#TgLiEl
 * 
 */
public class TgLiEl extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0xA5;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TgLiEl";
	}

public TgLiEl(int value, int ellipsID,boolean newParts,boolean recreateEllipse) {

	// recreateEllipse fills the second boolean slot, the one TgLiCi calls recreate.
	super(value,ellipsID,newParts,recreateEllipse);
}
}
