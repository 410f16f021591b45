package de.obledor.igpm.jCAG.cag.commands;

/**
 * Numeric IDs and display names for the CAG commands. Each command class returns one ID from
 * getCmdID and one name from getCmdName.
 */
public class Constants {
	/**
	 * Private constructor because this class only holds constants and is never instantiated.
	 */
	private Constants() {
	}
	
	/**
	 * Values are not declared in ascending order and some repeat. Check the whole list before
	 * picking a new ID, or two commands will share a number.
	 */
	public static final int CMD_END = 0;
	public static final int CMD_DEFPOS = 1;
	public static final int CMD_DEFPOI = 2;
	public static final int CMD_DEFPOR = 3;
	public static final int CMD_DEFPONL = 4;
	public static final int CMD_DEFPOC = 5;
	public static final int CMD_DEFPONE= 6;
	public static final int CMD_DEFPONS= 7;
	public static final int CMD_DEFPONBS=9;
	public static final int CMD_DEFLIN =11;						//  Defines a line through two points 
	public static final int CMD_DEFLIA =12;						//  Defines a line with angle and length
	public static final int CMD_DEFLAS =13;
	public static final int CMD_DEFCIR =21;						//  Defines a circle through three points
	public static final int CMD_DEFCIV =22;
	public static final int CMD_DEFCPO =24;
	public static final int CMD_CICIIV =25;
	public static final int CMD_DEFELL =31;
	public static final int CMD_DEFELQ =32;
	public static final int CMD_DEFEL5 =33;
	public static final int CMD_DEFSPL =41;
	public static final int CMD_DFBSPF =44;
	public static final int CMD_DFBSPR =45;
	public static final int CMD_DFBSP6 =46;
	public static final int CMD_BSPMERGE2=48;					//  Merge two spline curves
	public static final int CMD_BSPMERGE =49;					//  Merge two spline curves (simple version)
	public static final int CMD_DEFRSP =51;
	public static final int CMD_CI2RSP =52;
	public static final int CMD_ROTATE =60;
	public static final int CMD_TRANSF =65;
	public static final int CMD_SMCIRCBSP =71;
	
	public static final int CMD_AXOBDY =87;
	public static final int CMD_DEFAXO =88;
	public static final int CMD_AXOABB =89;
	
	public static final int CMD_MIDPOI =101;
	public static final int CMD_ORTHOP =102;
	/**
	 * 112 is declared between 102 and 103, so declaration order does not follow the numbers.
	 */
	public static final int CMD_ORTHOBSP =112;
	public static final int CMD_PARAPO =103;
	/**
	 * 114 is declared before 104, which is another out-of-order entry.
	 */
	public static final int CMD_DDST_S =114;
	public static final int CMD_DODIST =104;
	public static final int CMD_PARPPD =105;
	public static final int CMD_DODSTV =106;
	public static final int CMD_DODFAC =107;
	public static final int CMD_DEVIDE =108;
	public static final int CMD_NPARTS =109;
	public static final int CMD_POLYGO =110;
	public static final int CMD_ELAXIS =111;	 				// CMD: Draw ellipsoid axis
	
	/**
	 * The IS* intersection IDs use 121 to 159 and the TG* tangent IDs below use 161 to 174.
	 */
	public static final int CMD_ISLILI =121;	 				// CMD: Intersection of (segments of) lines
	public static final int CMD_ISLICI =122;	 				// CMD: Intersection of a line and a circle
	public static final int CMD_ISLIEL =123;	 				// CMD: Intersection of a line and a ellipse
	public static final int CMD_ISLISP =124;	 				// CMD: Intersection of a line and a spline
  	public static final int CMD_ISLC_A =126;	 				// CMD: Intersection of a (segments of a) line and a circle
	public static final int CMD_ISLE_A =127;	 				// CMD: Intersection of a (segments of a) line and a ellipse
	public static final int CMD_ISLC_S =128;	 				// CMD: Intersection of a (segments of a) line and a circle
	public static final int CMD_ISLE_S =129;	 				// CMD: Intersection of a (segments of a) line and a ellipse
  	public static final int CMD_ISCICI =131;	 				// CMD: Intersection of a circle and a circle
	public static final int CMD_ISCIEL =132;	 				// CMD: Intersection of a circle and a ellipse
	public static final int CMD_ISCISP =133;	 				// CMD: Intersection of a circle and a spline
	public static final int CMD_ISCC_A =138;	 				// CMD: Intersection of a (segments of a) circle and a circle
	public static final int CMD_ISCC_S =139;	 				// CMD: Intersection of a (segments of a) circle and a circle
	public static final int CMD_ISELEL =141;	 				// CMD: Intersection of a ellipse and a ellipse
	public static final int CMD_ISELSP =142;	 				// CMD: Intersection of a ellipse and a spline
	public static final int CMD_ISELRE =145;	 				// CMD: Intersection of a ellipse and a rectangle
	public static final int CMD_ISSPSP =151;	 				// CMD: Intersection of a spline and a spline
	public static final int CMD_ISCIBS =158;	 				// CMD: Intersection of a circle and a B-spline
	public static final int CMD_ISLIBS =159;	 				// CMD: Intersection of a line and a B-spline

	public static final int CMD_TGPOCI =161;	 				// CMD: Tangent from a point to a circle
	public static final int CMD_TGPOEL =162;	 				// CMD: Tangent from a point to a ellipse
	public static final int CMD_TGPOSP =163;
	public static final int CMD_TGLICI =164;
	public static final int CMD_TGLIEL =165;
	public static final int CMD_TGLISP =166;
	public static final int CMD_TGCICI =167;
	public static final int CMD_TGCIEL =168;
	public static final int CMD_TGCISP =169;
	public static final int CMD_TGELEL =170;
	public static final int CMD_TGELSP =171;
	public static final int CMD_TGSPSP =172;
	public static final int CMD_TGLIBS =173;
	public static final int CMD_TGPOBS =174;
	
	public static final int CMD_INFOR2 =184;
	public static final int CMD_INFORM =185;
	public static final int CMD_PERSPE =190;
	public static final int CMD_SSCALE =199;
	
	public static final int CMD_MARKPO =201;
	public static final int CMD_JOINPO =211;
	public static final int CMD_DRAWSG =212;
	public static final int CMD_DRWMHO =217;
	public static final int CMD_DRAWHO =218;
	public static final int CMD_DRAWH0 =219;
	public static final int CMD_DRAWCI =221;
	public static final int CMD_DRWCPO =225;
	public static final int CMD_DRAWEL =231;
	public static final int CMD_POLYL2 =238;
	public static final int CMD_POLYLI =239;
	public static final int CMD_DRAWSP =241;
	/**
	 * Same value, 241, as CMD_DRAWSP, so an ID of 241 alone cannot tell these two apart. DrwSpl
	 * returns CMD_DRAWSP.
	 */
	public static final int CMD_DRWSPL =241;
	
	/**
	 * 251 comes before the COVER IDs, which then count down from 249 to 247.
	 */
	public static final int CMD_SCRIPT =251;
	public static final int CMD_COVER = 249;
	/**
	 * CMD_COVER2 and CMD_COQUAD are both 248. A lookup by ID cannot distinguish them.
	 */
	public static final int CMD_COVER2 = 248;
	public static final int CMD_COQUAD = 248;
	public static final int CMD_COVER3 = 247;
	
	public static final int CMD_LDCHRS =254;
	
	public static final int CMD_COLTYP =255;
	
	
	/**
	 * Names returned by getCmdName. Not every ID has a name, and the name text does not always
	 * match the constant's suffix.
	 */
	public static final String CMD_NAME_DEFPOI="DefPoi";
	public static final String CMD_NAME_DEFLIA="DefLia";	
	public static final String CMD_NAME_DODSTV="DoDstV";	
	public static final String CMD_NAME_SSCALE="SScale";	
	public static final String CMD_NAME_DRAWHO="DrawHo";	 
	public static final String CMD_NAME_DRAWCI="DrawCi";	
	public static final String CMD_NAME_JOINPO="JoinPo";
	public static final String CMD_NAME_MARKPO="MarkPo";
	public static final String CMD_NAME_DEFPOS="DefPos";
	public static final String CMD_NAME_DEFPOR="DefPoR";
	public static final String CMD_NAME_DEVIDE="Devide";
	public static final String CMD_NAME_DEFLIN="DefLin";
	public static final String CMD_NAME_SCRIPT="Script";
	public static final String CMD_NAME_INFOR2="Infor2";
	public static final String CMD_NAME_ISCICI="ISCiCi";
	public static final String CMD_NAME_ISCIEL="ISCiEl";
	public static final String CMD_NAME_ISLICI="ISLiCi";
	public static final String CMD_NAME_ISLILI="ISLiLi";
	public static final String CMD_NAME_INFORM="Inform";
	public static final String CMD_NAME_AXOBDY="AxoBdy";
	/**
	 * This constant is named DEFAXO but its text is "AxoDef", with the parts swapped.
	 */
	public static final String CMD_NAME_DEFAXO="AxoDef";
	public static final String CMD_NAME_AXOABB="AxoAbb";
	public static final String CMD_NAME_PARAPO="ParaPo";
	public static final String CMD_NAME_DEFCIR="DefCir";
	public static final String CMD_NAME_NPARTS="NParts";
	public static final String CMD_NAME_DEFCIV="DefCiv";
	public static final String CMD_NAME_DEFPOC="DefPoC";
	public static final String CMD_NAME_DEFPONE="DefPonE";
	public static final String CMD_NAME_DRWMHO="DrwMHo";
	public static final String CMD_NAME_POLYLI="PolyLi";
	public static final String CMD_NAME_POLYL2="PolyL2";
	public static final String CMD_NAME_DEFELL="DefEll";
	public static final String CMD_NAME_TRANSF="TransF";
	public static final String CMD_NAME_COQUAD="CoQuad";
	public static final String CMD_NAME_DRAWEL="DrawEl";
	public static final String CMD_NAME_MIDPOI="MidPoi";
	public static final String CMD_NAME_DODIST="DoDist";
	public static final String CMD_NAME_COVER="Cover";
	public static final String CMD_NAME_COVER3="Cover3";
	public static final String CMD_NAME_ORTHOP="OrthOp";
	public static final String CMD_NAME_ISLC_S="ISLC_S";
	public static final String CMD_NAME_ISLE_S="ISLE_S";
	public static final String CMD_NAME_ISCC_A="ISCC_A";
	public static final String CMD_NAME_ISCC_S="ISCC_S";
	public static final String CMD_NAME_DEFLAS="DEFLAS";
	public static final String CMD_NAME_TGLICI="TgLiCi";
	public static final String CMD_NAME_TGLIEL="TgLiEl";
	public static final String CMD_NAME_TGPOEL="TgPoEl";
	public static final String CMD_NAME_TGPOCI="TgPoCi";
	public static final String CMD_NAME_TGCICI="TgCiCi";
	public static final String CMD_NAME_TGCIEL="TgCiEl";
	public static final String CMD_NAME_TGPOSP="TgPoSp";
	public static final String CMD_NAME_TGLISP="TgLiSp";
	public static final String CMD_NAME_TGCISP="TgCiSp";
	public static final String CMD_NAME_TGELSP="TgElSp";
	public static final String CMD_NAME_TGSPSP="TgSpSp";
	public static final String CMD_NAME_DEFPONL="DefPonL";
	public static final String CMD_NAME_PARPPD="ParPPD";
	public static final String CMD_NAME_DEFEL5="DefEl5";
	public static final String CMD_NAME_DEFSPL="DefSpl";
	public static final String CMD_NAME_DEFELQ="DefElQ";
	public static final String CMD_NAME_ROTATE="Rotate";
	public static final String CMD_NAME_DRAWH0="DrawH0";
	public static final String CMD_NAME_TGELEL="TgElEl";
	public static final String CMD_NAME_DODFAC="DoDFac";
	public static final String CMD_NAME_ISELEL="ISElEl";
	public static final String CMD_NAME_ISLIEL="ISLiEl";
	public static final String CMD_NAME_ISLISP="ISLiSp";
	public static final String CMD_NAME_ISCISP="ISCiSp";
	public static final String CMD_NAME_ISELSP="ISElSp";
	public static final String CMD_NAME_ISSPSP="ISSpSp";
	public static final String CMD_NAME_ELAXIS="ElAxis";
	public static final String CMD_NAME_DRWSPL="DrwSpl";
	/**
	 * Name that pairs with CMD_END, whose ID is 0.
	 */
	public static final String CMD_NAME_END="End";			
}
