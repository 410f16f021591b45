/*
 * DefPonL command with ID CMD_DEFPONL (4) and name "DefPonL", holding one int and two doubles.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefPonL extends CommandIRR {

	public DefPonL(int i1, double r1, double r2) {
		super(i1, r1, r2);		
	}
	
	/**
	 * Copies i1, r1 and r2 out of any CommandIRR, such as a DefPoi, so the same values are
	 * re-tagged with ID 4.
	 */
	public DefPonL(CommandIRR cmd) {
		super(cmd.getI1(), cmd.getR1(), cmd.getR2());		
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFPONL;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFPONL;
	}
}
