package de.obledor.igpm.jCAG.cag.commands;

/**
 * Command 13, taking two ints and a real; its name text is uppercase.
 */
public class DefLas extends CommandIIR{

	public DefLas(int i1, int i2, double r1) {
		super(i1, i2, r1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFLAS;
	}

	@Override
	public String getCmdName() {
		//TODO CMD_NAME_DEFLAS should rather be called DefLas here
		return Constants.CMD_NAME_DEFLAS;
	}
}
