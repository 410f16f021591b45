package de.obledor.igpm.jCAG.gui;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.CommandIA2I;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIA2I;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIIRR;
import de.obledor.igpm.jCAG.cag.commands.CommandIIR;
import de.obledor.igpm.jCAG.cag.commands.Cover;
import de.obledor.igpm.jCAG.cag.commands.DefCiv;
import de.obledor.igpm.jCAG.cag.commands.DefLia;
import de.obledor.igpm.jCAG.cag.commands.DefPoR;
import de.obledor.igpm.jCAG.cag.commands.DefPoc;
import de.obledor.igpm.jCAG.cag.commands.DefPoi;
import de.obledor.igpm.jCAG.cag.commands.DefPonE;
import de.obledor.igpm.jCAG.cag.commands.Devide;
import de.obledor.igpm.jCAG.cag.commands.DoDstV;
import de.obledor.igpm.jCAG.cag.commands.ISCC_A;
import de.obledor.igpm.jCAG.cag.commands.OrthOp;
import de.obledor.igpm.jCAG.cag.commands.TgCiCi;
import de.obledor.igpm.jCAG.cag.commands.TgLiCi;
import de.obledor.igpm.jCAG.cag.commands.TgLiEl;
import de.obledor.igpm.jCAG.cag.commands.TgPoCi;
import de.obledor.igpm.jCAG.cag.commands.TgPoEl;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class CAGPanel extends JPanel  { 

    private List <Command> cmds;
    private List <Punkt> punkte = new ArrayList<Punkt> ();
    private List <Kreis> kreise = new ArrayList<Kreis> ();
    private List <Elipse> elipsen = new ArrayList<Elipse> ();
    /**
     * Each inner list is one spline made of consecutive Hermite segments.
     */
    private List <List<HermSpline>> splines = new ArrayList<List<HermSpline>> ();

    private boolean  smartMode = false;
    private double  minX = 0., minY = 0., maxX = 0., maxY = 0., zoom = 1.;	
    private int anzHitsX = 0, anzHitsY = 0;
    private DisplayInfo  displayInfo = null;

    /**
     * Schraffiert eine Figur, deren Rand aus den Objekten des Befehls zusammengesetzt wird.
     * @param g2 Graphics2D, Zeichenoberflaeche 
     * @param cover interne Darstellung einer Cover Figur 
     */
    private void cover (Graphics2D g2, Cover cover) {
  		List <int[]> a2i = cover.getA2i1 ();
    	List <Punkt> objPunkte = new ArrayList <Punkt> ();
    	List <Integer> grenzen  = new ArrayList<Integer> ();
    	int now = 0, num = 5;

    	for (int k = 1; k <= cover.getI1 (); k++ ) {
    		int j = k-1;
    	    // Each int[] entry holds two boundary indices, so j selects entry j/2 and slot j&1;
    	    // for example k=3 gives j=2, entry 1, slot 0.
    	    int ig = (a2i.get(j/2))[j & 1];
    	    now = fillInObj (now, num, ig+4, a2i, objPunkte); // Eckpunkte der Randkurve ergaenzen
    	    // One entry per boundary piece, the index just below the returned position, so
    	    // schraffur can split objPoints back into pieces.
    	    grenzen.add (now-1); 
    	    num = ig+5;
    	}
    	
        schraffur (g2, objPunkte, grenzen, cover.getR1(), cover.getR2(), cover.isB1(), cover.isB2());
    }
    
    private void cover2 (Graphics2D g2, CommandIIIA2I cmd) {

    	int layer = cmd.getI3();
      	List <int[]> a2i = cmd.getA2i1 ();
    	List <Punkt> objPunkte = new ArrayList <Punkt> ();

      
    	// Stamping happens only when the layer is visible; otherwise nothing is drawn.
    	if (checkLayer (layer)) { // Nur wenn Layer sichtbar sind wird gestanzt
        	int now = 0, num = 5;

        	for (int k = 1; k <= cmd.getI1 (); k++ ) {
        		int j = k-1;
        	    int ig = (a2i.get(j/2))[j & 1];
        	    now = fillInObj (now, num, ig+4, a2i, objPunkte); // Eckpunkte der Randkurve ergaenzen
        	    num = ig+5;
        	}

        	rPolygon (g2, objPunkte, cmd.getI2());    		
    	} 
    }

    private void defSpl (CommandIA2I cmd) {
      	int num = cmd.getI1();
      	List <int []> a2i = cmd.getA2i1();
      	List <Punkt>  objPoints = new ArrayList <Punkt> ();
      	List <Punkt> objTangents = new ArrayList <Punkt> ();

      	Punkt zero = new Punkt();
      	objTangents.add(0,zero.clone());
      	int numP0 = a2i.get(0)[0];
      	int numT1 = a2i.get(1)[1];
      	// Index 0 is a helper point before the first spline point; if none is given, the first
      	// point is repeated, which hermSpline detects.
      	if (numP0 > 0) {
      		objPoints.add(0,getPunkt(numP0));
      	} else {
      		objPoints.add(0,getPunkt(a2i.get(1)[0]));
      	}
      	for (int i = 1; i <= num; i++) {
      		objPoints.add (getPunkt(a2i.get(i)[0]));
      		int numT = a2i.get(i)[1];
      		// 0 means "approximate later", a negative value takes the direction (b, -a) of line
      		// -numT, and a positive value takes the vector from the spline point to point numT.
      		if (numT == 0)                   { objTangents.add(zero.clone ());
      		} else if ( numT < 0) { Gerade tG = getGerade(-numT);
      		    					Punkt tP = new Punkt (tG.getB(), -tG.getA());
      		    					objTangents.add (tP);
      		} else                           { Punkt tP = getPunkt(numT).clone();
      		                          				   tP.sub(getPunkt(a2i.get(i)[0]));
      		                          				   objTangents.add(tP);
      		}
      	}
      	// After the loop the list holds num entries, so this appends the trailing helper point;
      	// without one the last spline point is repeated.
      	num++;
      	numP0 = a2i.get(num)[0];
      	if (numP0 > 0) {
      		objPoints.add(num,getPunkt(a2i.get(num)[0]));
      	} else {
      		objPoints.add (num,getPunkt(a2i.get(num-1)[0]));
      	}
      	objTangents.add (num, zero.clone());

      	// fehlende Tangente erzeugen
      	double epsLoc = 1e-10;
      	// num is reset to the count of real spline points, matching the index layout hermSpline
      	// expects.
      	num--;
      	hermSpline (num, objPoints, objTangents);
    }

    /**
     * Expects objPoints indexed 0..num+1, where 0 and num+1 are the outer helper points and 1..num
     * are the spline points; at least points 0..3 must exist. Tangent entries with norm below
     * 1e-10 count as missing and are approximated.
     */
    private void hermSpline (int num, List <Punkt> objPoints, List <Punkt> objTangents) {

    	// fehlende Tangente am ersten Startpunkt erzeugen
    	Punkt deriv0, deriv1;
    	double epsLoc = 1e-10;
       	List <HermSpline> spline = new ArrayList <HermSpline> ();

    	if (PunktUtils.norm(objTangents.get(1)) < epsLoc) {
    		// If the helper point coincides with point 1 (the duplicated case in defSpl), a
    		// centred estimate is impossible, so a one-sided estimate from points 1..3 is used
    		// instead.
    		if (PunktUtils.distanceP(objPoints.get(0), objPoints.get(1)) > epsLoc) {
    			deriv0 = HermSpline.approxDeriv(objPoints.get(0),objPoints.get(1),objPoints.get(2),0);
    		} else {
    			deriv0 = HermSpline.approxDeriv(objPoints.get(1),objPoints.get(2),objPoints.get(3),-1);
    		}
    	} else {
    		deriv0 = objTangents.get(1);
    	}
    	// Every tangent is flipped if it points against its chord, so a tangent given by a line or
    	// point may have either sign.
    	if (PunktUtils.scalProd(deriv0,PunktUtils.sub(objPoints.get(2),objPoints.get(1))) < 0.){ // falsche Richtung der Tangente
      		deriv0 = new Punkt (-deriv0.getX(),-deriv0.getY());
      	} 

    	if (PunktUtils.norm(objTangents.get(2)) < epsLoc) {
      		deriv1 = HermSpline.approxDeriv(objPoints.get(1),objPoints.get(2),objPoints.get(3),0);
      	} else { deriv1 = objTangents.get(2);
      	}         

      	if (PunktUtils.scalProd(deriv1,PunktUtils.sub(objPoints.get(3),objPoints.get(2))) < 0.){ // falsche Richtung der Tangente
      		deriv1 = new Punkt (-deriv1.getX(),-deriv1.getY());
      	} 

      	spline.add (new HermSpline (objPoints.get(1),deriv0,objPoints.get(2),deriv1));
        
    	for (int i = 3; i < num; i++) {
    		// The outgoing tangent of one segment becomes the incoming tangent of the next, so
    		// neighbouring Hermite segments meet with the same derivative.
    		deriv0 = deriv1;
    		if (PunktUtils.norm(objTangents.get(i)) < epsLoc) {
    			deriv1 = HermSpline.approxDeriv(objPoints.get(i-1),objPoints.get(i),objPoints.get(i+1),0);
    		} else { deriv1 = objTangents.get(i);
      		}
    		if (PunktUtils.scalProd(deriv1,PunktUtils.sub(objPoints.get(i+1),objPoints.get(i))) < 0.){ // falsche Richtung der Tangente
    			deriv1 = new Punkt (-deriv1.getX(),-deriv1.getY());
    		} 
    		spline.add (new HermSpline
    				(objPoints.get(i-1),deriv0,objPoints.get(i),deriv1));
    	}
      	// fehlende Tangente am letzten Punkt erzeugen
    	deriv0 = deriv1;
    	if (PunktUtils.norm(objTangents.get(num)) < epsLoc) {
    		// Mirrors the start: with a duplicated end point, the estimate falls back to the three
    		// points before it.
    		if (PunktUtils.distanceP(objPoints.get(num), objPoints.get(num+1)) > epsLoc) {
    			deriv1 = HermSpline.approxDeriv(objPoints.get(num-1),objPoints.get(num),objPoints.get(num+1),0);
    		} else {
    			deriv1 = HermSpline.approxDeriv(objPoints.get(num - 2),objPoints.get(num -1),objPoints.get(num),1);
    		}
    	} else {
    		deriv1 = objTangents.get(num);
    	}
    	if (PunktUtils.scalProd(deriv1,PunktUtils.sub(objPoints.get(num),objPoints.get(num-1))) < 0.){ // falsche Richtung der Tangente
    		deriv1 = new Punkt (-deriv1.getX(),-deriv1.getY());
    	} 
    	spline.add (new HermSpline (objPoints.get(num-1),deriv0,objPoints.get(num),deriv1));
    	splines.add (spline);
    }
    
    /**
     * projeziert einen Punkt auf eine Gerade
     * @param orthOp interne Repraesentation des Befehls OrthOp.
     */
    private void orthOp (OrthOp orthOp) {
    	Punkt p = getPunkt (orthOp.getI1());
    	Gerade g = getGerade (orthOp.getI2());
        Gerade lot = GeradeUtils.lot (p, g);
        Punkt sP = GeradeUtils.sGerGer (g, lot);
        GeradeUtils.checkPoiOnLin(sP, g);
        addPunkt (sP);
        addGerade (lot);
    }
    
    private void isCC_A ( ISCC_A iscc_a) {
    	isGKE3 (2, iscc_a);
    }
    
    /**
     * Manipuliert das Objekt, das mit dem uebergebenen Punkt erzeugt wurde.
     */
    public void manipulierePunkt (int pNr, double vonX, double bisX, double vonY, double bisY ) throws Exception {	
    	Punkt p = getPunkt (pNr);
    	// Command numbers are 1-based; the panel recomputes from that command onward.
    	Command cmd = cmds.get(p.getCommand()-1);
    	switch (cmd.getCmdID()) {
    		case  2: {DefPoi defPoi = (DefPoi) cmd;
	    				  defPoi.setR1(stepX (vonX, bisX, defPoi.getR1()));
	    			      defPoi.setR2(stepY (vonY, bisY, defPoi.getR2()));
	    			      break;
    				 }
    		case  3: {DefPoR defPoR = (DefPoR) cmd;
	    				  defPoR.setR1(stepX (vonX, bisX, defPoR.getR1()));
	    			      defPoR.setR2(stepY (vonY, bisY, defPoR.getR2()));
	    			      break;
    				 }
       		case  5: {DefPoc defPoc = (DefPoc) cmd;
	    				  defPoc.setR1(stepX (vonX, bisX, defPoc.getR1()));
	    				  // Only one parameter varies here, so the Y direction is marked as
	    				  // finished.
	    				  anzHitsY = 2;
	    			      break;
    				 }
       		case  6: {DefPonE defPonE = (DefPonE) cmd;
	    				  defPonE.setR1(stepX (vonX, bisX, defPonE.getR1()));
	    				  anzHitsY = 2;
	    			      break;
    				 }
       		case  106: {DoDstV doDstV = (DoDstV) cmd;
       		    		// Turns off the smart swap in doDstR while R1 is stepped, because that
       		    		// swap would negate R1 and break the stepping.
       		    		doDstV.setWithSmartCheck (false);
       		    		doDstV.setR1(stepX (vonX, bisX, doDstV.getR1()));
       		    		anzHitsY = 2;
       		    		break;
       		           }
       		case  108: {Devide devide = (Devide) cmd;
			    		double r1 = devide.getR1 (), r2 = devide.getR2();
			    		// The two parts are scaled to sum to 1 before stepping; for example r1=1,
			    		// r2=3 gives 0.25 and 0.75, and after the step r2 is 1-r1.
			    		double h = r1+r2; r1 /= h; r2 /= h;
			    		r1 = stepX (vonX, bisX, r1);
			    		devide.setR1(r1);
			    		devide.setR2 (1.-r1);
			    		anzHitsY = 2;
			    		break;
       		          }
    		default: throw new Exception ("No manipulation defined for CMD: " + cmd);
    	}
    	verarbeiteCmds (p.getCommand()-1);
    	repaint ();
    }  

    /**
     * Moves x by the step and bounces at the bounds, clamping and counting a hit. With bounds
     * 0..1, step 0.4 and x=0.8, the next value 1.2 is clamped to 1 and the step becomes -0.4. A
     * zero step sets the count to 2 at once, the same as two hits.
     */
    private double stepX (double vonX, double bisX, double x) {
    	
    	if (schrittX == 0.) {anzHitsX = 2; return x; }
    	x += schrittX;
    	if (vonX >= x) { schrittX *= -1; x=vonX; anzHitsX++;
    	} else if (bisX <= x) { schrittX *= -1; x=bisX; anzHitsX++; }
    	return x;
    }
    
    private double stepY (double vonY, double bisY, double y) {
    	
    	if (schrittY == 0.) { anzHitsY = 2; return y; }
    	y += schrittY;
    	if       (vonY >= y) { schrittY *= -1; y=vonY; anzHitsY++;
    	} else if(bisY <= y) { schrittY *= -1; y=bisY; anzHitsY++; }
    	return y;
    }
    
    public void manipuliereGerade (int gNr, double vonX, double bisX, double vonY, double bisY) {	
    	Gerade g = getGerade (gNr);
    	Command cmd = cmds.get(g.getCommand()-1);
    	switch (cmd.getCmdID()) {
    		case  12: {DefLia defLia = (DefLia) cmd;
	    				  defLia.setR1(stepX (vonX, bisX, defLia.getR1()));
	    				  anzHitsY = 2;
	    			      break;
    				 }
    		// Unlike the point and circle cases, an unknown command is not an error; the objects
    		// are still recomputed.
    		default : break;
    	}
    	verarbeiteCmds (g.getCommand()-1);
    	repaint ();
    }
    
    public void manipuliereKreis (int kNr, double vonX, double bisX, double vonY, double bisY) throws Exception {	
    	Kreis k = getKreis (kNr);
    	Command cmd = cmds.get(k.getCommand()-1);
    	switch (cmd.getCmdID()) {
    		case  22: {DefCiv defCiv = (DefCiv) cmd;	
    				   defCiv.setR1(stepX (vonX, bisX, defCiv.getR1()));
    				   anzHitsY = 2;
    				   verarbeiteCmds (k.getCommand()-1);
    				   repaint ();
    				   return;}
    		default: throw new Exception ("No manipulation defined for CMD: " + cmd);
    	}	
    }
    
    private double schrittX = 0., schrittY = 0.;

    public void setSchritt (double x, double y) {schrittX = x; schrittY = y;}
    
    
  	public void setDiplayInfo (DisplayInfo displayInfo) {this.displayInfo = displayInfo;}

  	private void drawDisplayInfo (Graphics2D g2) {
  		if (displayInfo != null) {
  			// The size is truncated to int; zoom 30 gives 15 points, and zoom below 2 gives 0.
  			g2.setFont(new Font("Times New Roman",Font.PLAIN,(int)(.5*zoom)));
  			line2Type(g2, displayInfo.getColorIndex(), displayInfo.getFontIndex());
  			drawString (g2, displayInfo.getString(), displayInfo.getX(), displayInfo.getY());
  		}
  	}
  	
  	/**
  	 * Traegt den Abstand |r1| vom Punkt i2 auf der Parallelen zur Geraden i1 ab.
  	 * Das Vorzeichen von r1 waehlt den Schnittpunkt; im smartMode kann er getauscht werden.
  	 */
  	private void doDstR (CommandIIR cmdIIR) {
  		Punkt p = getPunkt (cmdIIR.getI2()).clone();
  		double radius = Math.abs ( cmdIIR.getR1());
  		Kreis k = new Kreis (p, radius);
  		Gerade g = getGerade (cmdIIR.getI1()).clone();
  		// Moves the parallel so it passes through p; its crossings with the circle around p lie at
  		// distance |r1| on either side.
  		g.setC (-(g.getA()*p.getX() + g.getB()*p.getY()));
  		List <Punkt> schnittpunkte = GeradeUtils.sGerKr (g, k, minX, maxX, minY, maxY);
  		if (schnittpunkte.isEmpty()) return;
  		Punkt p1 = schnittpunkte.get(0);
  		Punkt p2 = schnittpunkte.get(1);

  		if (cmdIIR.getR1() < 0.) {
  			p2 = p1.swapPoi(p2);
  		} 
  		boolean doSmartCeck = true;
  		if (cmdIIR instanceof DoDstV) {
  			doSmartCeck  = ((DoDstV) cmdIIR).isWithSmartCheck();
  		}
  		if (doSmartCeck && smartMode && smartCheck (p1,p2)) {  // Smartcheck, falscher Schnittpunkt 
  			p2 = p1.swapPoi(p2);
  			// Negating R1 stores the swapped choice in the command, so the next recomputation
  			// picks the same point without a further swap.
  			cmdIIR.setR1(-cmdIIR.getR1());
  		}
  		addPunkt (p1);
  		Gerade lot = GeradeUtils.lot (p1, g);
  		p2 = lot.getP2();
  		if (PunktUtils.distanceP (p1, p2) < 1e-06) {
  			GeradeUtils.checkPoiOnLin (p2, g);
  		}
  	} 
  	
  	/**
  	 * Erzeugung einer Tangente anhand der Schnittpunkte der Senkrechten
  	 * auf die Gerade von dem Kreismittelpunkt unter smartMode und Beruecksichtigung des
  	 * bool B1.
  	 */
  	private void tgLiCi (TgLiCi tgLiCi) {
  		Kreis k = getKreis (tgLiCi.getI2());
  		Gerade g = getGerade (tgLiCi.getI1());
  		// The perpendicular through the centre meets the circle at the two touch points of
  		// tangents parallel to g.
  		Gerade g1 = GeradeUtils.lot (k.getCentre(), g);
  		List <Punkt> punkte = GeradeUtils.sGerKr (g1, k, minX, maxX, minY, maxY);
  		Punkt p1 =  punkte.get(0), p2 = punkte.get(1);

  		if (tgLiCi.isB1()) {
  			p2 = p1.swapPoi(p2);
  		}
  		if (smartMode && smartCheck (p1,p2)) {  // Smartcheck, falscher Schnittpunkt
  			p2 = p1.swapPoi(p2);
  			// The flipped B1 is written back so the choice persists on later recomputations.
  			tgLiCi.setB1 (!tgLiCi.isB1());
  		}
  		g1 = g.clone();
  		g1.setC (-(g1.getA()*p1.getX() + g1.getB()*p1.getY()));
  		g1.setKenn(0); g1.setClip(1); g1.setP1 (p1);
  		addPunkt (p1);
  		addGerade(g1);
  	}
  	/**
  	 * Tangente an Elipse parallel zur Geraden.
  	 */
  	private void tgLiEl (TgLiEl tgLiEl) {
  		Elipse e = getElipse (tgLiEl.getI2());
  		Gerade g = getGerade (tgLiEl.getI1());
  		List<Punkt> punkte = ElipseUtils.linTan (g, e, minX, maxX, minY, maxY);
  		Punkt p1 = punkte.get(0), p2 = punkte.get(1);
  		if (tgLiEl.isB1()) {
  			p2 = p1.swapPoi(p2);
  		} 
  		if (smartMode && smartCheck (p1,p2)) {
  			p2 = p1.swapPoi(p2);
  			tgLiEl.setB1 (!tgLiEl.isB1());
  		}
  		Gerade g1 = g.clone();
   		g1.setC (-(g1.getA()*p1.getX() + g1.getB()*p1.getY()));
  		g1.setKenn(0); g1.setClip(1); g1.setP1 (p1);
  		addPunkt (p1);
  		addGerade(g1);
  	}
  	/**
  	 * Tangente an Elipse durch einen Punkt.
  	 */
  	private void tgPoEl (TgPoEl tgPoEl) {
  		Elipse e = getElipse (tgPoEl.getI2());
  		Punkt p = getPunkt (tgPoEl.getI1());
  		List<Punkt> punkte = ElipseUtils.poiTan (p, e);
  		Punkt p1 = punkte.get(0), p2 = punkte.get(1);
  		if (tgPoEl.isB1()) {
  			p2 = p1.swapPoi(p2);
  		} 
  		if (smartMode && smartCheck (p1,p2)) {
  			p2 = p1.swapPoi(p2);
  			tgPoEl.setB1 (!tgPoEl.isB1());
  		}
  		// If the line cannot be built, neither the touch point nor the line is added.
  		try {
  		Gerade g1 = GeradeUtils.makeGd1P (p1, p);
  		    g1.setKenn(0); g1.setClip(2); 
  		    g1.setP1 (p);  g1.setP2 (p1);
  		addPunkt (p1);
  		addGerade(g1);
  		} catch (Exception exc) {exc.printStackTrace ();}
  	}
  	/** create tangent to circle by one point and the circle
  	 */
  	private void tgPoCi (TgPoCi tgPoCi ) {
  		Kreis k = getKreis (tgPoCi.getI2());
  		Punkt p = getPunkt (tgPoCi.getI1());

  		List<Punkt> punkte = KreisUtils.poiTan (p, k);
  		Punkt p1 = punkte.get(0), p2 = punkte.get(1);

  		if (tgPoCi.isB1()) {
  			p2 = p1.swapPoi(p2);
  		} 
  		if (smartMode && smartCheck (p1,p2)) {
  			p2 = p1.swapPoi(p2);
  			tgPoCi.setB1 (!tgPoCi.isB1());
  		}
  		try {
  			Gerade g1 = GeradeUtils.makeGd1P (p1, p);
  			g1.setKenn(0); g1.setClip(2); 
  			g1.setP1 (p);  g1.setP2 (p1);
  			addPunkt (p1);
  			addGerade(g1);
  		} catch (Exception exc) {exc.printStackTrace ();}
  	}
  	


  	/** Gerade durch zwei Punkte auf zwei Kreisen
  	 */
  	private void  tgCiCi (TgCiCi tgCiCi) {
  		Kreis k1 = getKreis (tgCiCi.getI1()),
  			  k2 = getKreis (tgCiCi.getI2());
  		Gerade g = null;

  		double result []  =TangentUtils.tangentKrKr (k1, k2, tgCiCi.getR1(), tgCiCi.getR2() );
  		if (result != null) {

  			// The found parameters are written back, so the command keeps the solution that was
  			// found.
  			tgCiCi.setR1(result[0]);
  			tgCiCi.setR2(result[1]);
  			Punkt
  			p1 = KreisUtils.pointFromK (result[0], k1),
  			p2 = KreisUtils.pointFromK (result[1], k2);
  			addPunkt(p1);
  			addPunkt(p2);
  			// The two touch points are already added even if building the line fails.
  			try {
  				g = GeradeUtils.makeGd1P (p1, p2);
  				addGerade(g);
  			} catch (Exception e) { 
  				e.printStackTrace ();
  			}
  		}
  	}
    	
  	/** Tangente an 2 Objekte (Kreis, Elipse, Spline)
  	 */
  	private int objObjTangente (int obj1, int obj2, CommandIIIIRR cmd) throws Exception { 

  		int result = 0;
  		int cmdH = 0;
  		switch (obj1) { 
  		// Command number from the object types, for example circle-circle (3,3) gives 167 and
  		// ellipse-circle (4,3) gives 169.
  		case 3: ; cmdH = 164 + obj2; break;
  		case 4: ; cmdH = 166 + obj2; break;
  		case 5: ; cmdH = 172; break;
  		default :       break;
  		}

  		// Objekttypen 3 (Kreis), 4 (Elipse) und 5 (Spline) werden gezaehlt
  		int [] objAnz = new int [6];
  		for (int i = 0; i < objAnz.length; i++) objAnz[i] = 0;

  		// Object types must lie in 0..5; two of the same type need two such objects to exist.
  		objAnz[obj1]++; objAnz[obj2]++;
  		boolean acc =
  				kreise.size() < objAnz [3] ||
  				elipsen.size()< objAnz [4] ||
  				(objAnz [5] > 0 && splines.size() == 0);
  		if (acc) {
  			throw new Exception ("Error in CMD " + cmdH);
  		}
  		Punkt p = new Punkt ();
  		p.setCommand(cmdH);

  		while (acc || acc) {
  		}
  		return result;
  	}
}
