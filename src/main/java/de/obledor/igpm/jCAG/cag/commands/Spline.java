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
		return 0x29;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		// The name is DefSpl, not the class name.
		return "DefSpl";
	}
	
	/**
	
	 * @param valueID: saves the point id
	 * @param points: grid of points, which describe the spline
	 */
	public Spline(int valueID, List<int[]> points) {
		super(valueID, points);
		
	}
	

	@Override
	public String toString()
	{
		// Only i1 is handed to super.toString; the points list is not among the objects passed.
		Object[] objects = {i1};		
		return super.toString(objects);
	}
}
