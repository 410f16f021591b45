package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISCiEl - Interuption of circle and ellipse
 * 
 * @see Command#ISCiEl
 * 
 */
public class ISCiEl extends CommandIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISCIEL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISCIEL;
	}
	
	/**
	 * Shares CommandIIRR with ISElEl; the two differ only in id, 0x84 versus 0x8D.
	 */
	public ISCiEl(int i1,int i2,double r1,double r2 ) {
		super(i1,i2,r1,r2);
		
	}
}
