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
		return 0x84;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISCiEl";
	}
	
	/**
	 * Shares CommandIIRR with ISElEl; the two differ only in id, 0x84 versus 0x8D.
	 */
	public ISCiEl(int valueID,int centre,double valueXWish,double valueYWish ) {
		super(valueID,centre,valueXWish,valueYWish);
		
	}
}
