package de.obledor.igpm.jCAG.cag.commands;

/**
 * the command representing the zero byte at the end of a Message
 * 
 * 
 * @see Command#End
 * 
 */
public class End extends Command{

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		// Zero is the byte that ends a Message; every other id here is nonzero.
		return Constants.CMD_END;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_END;
	}

}
