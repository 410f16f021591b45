/*
 * DoDFac command with ID CMD_DODFAC (107) and name "DoDFac", holding five ints and one boolean.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DoDFac extends CommandIIIIIB {
	public DoDFac(int i1, int i2, int i3, int i4, int i5, boolean b1) {
		super(i1, i2, i3, i4, i5, b1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DODFAC;
	}
	
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DODFAC;
	}
}
