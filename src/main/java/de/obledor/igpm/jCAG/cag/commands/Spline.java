package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * defines a spline through a list of support points
 * 
 * @see Command#DefSpl
 * 
 */
public class Spline extends CommandIA2I {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_DEFSPL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		// The name is DefSpl, not the class name.
		return Constants.CMD_NAME_DEFSPL;
	}
	
	public Spline(int i1, List<int[]> a2i1) {
		super(i1, a2i1);
		
	}
	

	@Override
	public String toString()
	{
		// Only i1 is handed to super.toString; the points list is not among the objects passed.
		Object[] objects = {i1};		
		return super.toString(objects);
	}
}
