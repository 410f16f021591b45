package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLiLi - Interuption of line and line
 * 
 * @see Command#ISLiLi
 * 
 */
public class ISLiLi extends CommandII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		// Lowest of the line interruption ids, directly below ISLiCi at 0x7A.
		return 0x79;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISLiLi";
	}

	public ISLiLi(int valueID,int line) {
		super(valueID,line);
	}

}
