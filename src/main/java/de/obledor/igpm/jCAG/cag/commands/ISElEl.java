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
		return Constants.CMD_ISELEL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISELEL;
	}
	
	/**
	 * Built exactly like ISCiEl; only the id 0x8D and the name tell them apart.
	 */
	public ISElEl(int i1,int i2,double r1, double r2) {
		super(i1, i2, r1, r2);
		
	}

}
