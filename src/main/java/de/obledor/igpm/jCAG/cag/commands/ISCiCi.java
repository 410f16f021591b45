package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISCiCi Interruption of circle and circle
 * 
 * 
 * @see Command#ISCiCi
 * 
 */
public class ISCiCi extends CommandIIBB {
	

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISCICI;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISCICI;
	}

	/**
	 * Same argument shape as ISLiCi, ISLiEl, TgLiCi, TgLiEl, TgPoCi and TgPoEl; only id and name
	 * differ.
	 */
	public ISCiCi(int i1,int i2,boolean b1,boolean b2 ) {
		super(i1,i2,  b1, b2);
		
	}
}
