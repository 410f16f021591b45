/*
 * DefCir command with ID CMD_DEFCIR (21) and name "DefCir"; its three ints are passed unchanged to
 * the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefCir extends CommandIII{

	public DefCir(int i1, int i2, int i3) {
		super(i1, i2, i3);
	}
	@Override
	public int getCmdID() {
		return Constants.CMD_DEFCIR;
	}
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFCIR;
	}
}
