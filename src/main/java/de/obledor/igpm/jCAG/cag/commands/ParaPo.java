package de.obledor.igpm.jCAG.cag.commands;

/**
 * ParaPo - Parallel approach
 * 
 * @see Command#ParaPo
 * 
 */
public class ParaPo extends CommandII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_PARAPO;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_PARAPO;
	}
public ParaPo(int i1, int i2) {

	super(i1,i2);
}
}
