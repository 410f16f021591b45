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
		return 0x83;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISCiCi";
	}

	/**
	 * Same argument shape as ISLiCi, ISLiEl, TgLiCi, TgLiEl, TgPoCi and TgPoEl; only id and name
	 * differ.
	 */
	public ISCiCi(int valueID,int centre,boolean newParts,boolean recreate ) {
		super(valueID,centre,  newParts, recreate);
		
	}
}
