package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISElEl - Interuption of ellipse and ellipse
 * 
 * @see Command#ISElEl
 * 
 */
public class ISElEl extends CommandIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x8D;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISElEl";
	}
	
	/**
	 * Built exactly like ISCiEl; only the id 0x8D and the name tell them apart.
	 */
	public ISElEl(int valueID,int centre,double valueXWish, double valueYWish) {
		super(valueID, centre, valueXWish, valueYWish);
		
	}

}
