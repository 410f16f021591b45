package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cag.CagParserService;
import de.obledor.igpm.jCAG.cag.DtaContainer;
import de.obledor.igpm.jCAG.cag.DtaParserService;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cfg.CfgAblaufElement;
import de.obledor.igpm.jCAG.cfg.CfgData;
import de.obledor.igpm.jCAG.cfg.CfgDemo;
import de.obledor.igpm.jCAG.cfg.CfgParseService;
import de.obledor.igpm.jCAG.cfg.CfgParseServiceException;
import de.obledor.igpm.jCAG.cfg.DisplayInfoService;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Diese Klasse bildet das Hauptfenster des Programms, dort wird das dessen Aussehen bestimmt.
 * 
 * 
 */
class JCAGFrame extends JFrame {
	private static Preferences PREFS = Preferences.userRoot().node("/de/rwth-aachen/igpm/jCAG");
	private static final String KEY_CAGDIR = "CagDir";

	private MenuService menuService = new MenuService();
	private CagParserService cagParserService = new CagParserService();
	private DtaParserService dtaParserService = new DtaParserService();
	private CfgParseService cfgParserService = new CfgParseService();
	private DisplayInfoService displayInfoService = new DisplayInfoService();
	private DemoTreeService demoTreeService = new DemoTreeService();

	private CAGPanel cagPanel = new CAGPanel();
	private JTextField info = new JTextField();
	private JMenuBar menuBar = new JMenuBar();

	private CfgData cfgData;
	private int elementPosition;

	private CagManipulation manipulationThread;
	
	private JCAGSettings settings;

	private LayerFrame layerFrame = new LayerFrame(this);
	private FpsFrame fpsFrame = new FpsFrame(this, 20);

	private boolean autoModus = false;

	/***
	 * Erzeugt ein neues JCAG Hauptfenster.
	 * 
	 * @param cfgFile
	 */
	public JCAGFrame(File cfgFile) {
		JCAGSettingsService settingsService = new JCAGSettingsService();
		try {
			// The file is looked up relative to the working directory; on failure the frame is
			// disposed before it is ever shown and settings stays null.
			settings = settingsService.loadSettings("jcag.ini");
		} catch (Exception e) {
			showErrorMessage("Die Setting-Datei konnte nicht geladen werden:\n" + e.getMessage());
			
			dispose();
			return;
		}
		
		MavenProperties mavenProperties = new MavenProperties("de.rwth-aachen.igpm", "jCAG");
		setTitle("jCAG " + mavenProperties.getVersionNumber() + " - " + mavenProperties.getVersionTimestamp());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(900, 700);

		menuService.buildMenu(this, menuBar);
		setJMenuBar(menuBar);

		setLayout(new BorderLayout());

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setOneTouchExpandable(true);
		splitPane.add(new JScrollPane(demoTreeService.buildDemoTree(this)));
		cagPanel.addMouseListener(new CAGMouseListiner(this));
		cagPanel.addKeyListener(new CAGKeyListiner(this));
		splitPane.add(cagPanel);
		add(splitPane, BorderLayout.CENTER);
		info.setEditable(false);
		add(info, BorderLayout.SOUTH);

		// With a CFG file the window is maximized and the demo tree pane is collapsed.
		if ( cfgFile != null ) {
			updateMenu(cfgFile.getAbsoluteFile().getParentFile());
			setCfgData(cfgFile);
			setExtendedState(JFrame.MAXIMIZED_BOTH);
			splitPane.setDividerLocation(0.0);
		}

		setVisible(true);
		setLocationRelativeTo(null);

	}
	
	public void updateMenu(File quickMenuDir) {
		menuService.buildMenu(this, getJMenuBar(), quickMenuDir);
		validate();
	}

	/***
	 * Startet die JCAG-Anwendung.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Versuchen Nimbus als LookAndFeel zu setzen
		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception e) {
			// Nimbus konnte nicht gesetzt werden; es wird nichts geändert.
		}

		File cfgFile = null;
		// Only exactly one argument is taken as the CFG file; any other count starts without one.
		if ( args.length == 1 )
			cfgFile = new File(args[0]);

		new JCAGFrame(cfgFile);
	}

	/***
	 * Zeichnet die Liste der gegebenen Befehle.
	 * 
	 * @param cmds
	 * @param dtaContainer
	 * @param layer
	 * @param drawAll
	 */
	public void drawCmds(List<Command> cmds, DtaContainer dtaContainer, int layer, boolean drawAll) {
		cagPanel.setLayer(layer);
		cagPanel.setInitValues(dtaContainer);
		cagPanel.setCmds(cmds);
		if ( drawAll )
			cagPanel.drawAll();

		layerFrame.setLayer(layer);

		// Integer division of milliseconds: a delay of 500 shows 2 fps, 300 shows 3; the delay
		// must not be 0.
		fpsFrame.setFps(1000 / settings.getDelay());
		
		cagPanel.requestFocus();
	}

	/***
	 * Zeigt die Liste der gelesenen Befehle.
	 */
	public void showCmds() {
		List<Command> cmds = cagPanel.getCmds();

		new CmdWindow(this, cmds);
	}

	/***
	 * Schreibt die aktuellen Zeichnung in eine CAG-Datei.
	 */
	public void writeData() {
		cagPanel.writeData();
	}

	/***
	 * Öffnet eine neue CAG-Datei.
	 */
	public void openCAG() {
		// Starts in the directory of the last opened CAG file, stored in the user preferences, or
		// the working directory.
		String latestDir = PREFS.get(KEY_CAGDIR, ".");
		JFileChooser chooser = new JFileChooser(latestDir);
		FileFilter filter = new FileNameExtensionFilter("CAG-Datei", "cag");
		chooser.setFileFilter(filter);
		int rueckgabeWert = chooser.showOpenDialog(this);
		if ( rueckgabeWert == JFileChooser.APPROVE_OPTION ) {
			File cagFile = chooser.getSelectedFile();
			PREFS.put(KEY_CAGDIR, cagFile.getParentFile().getAbsolutePath());

			// A layer of -1 is passed when the file is opened directly rather than from a CFG
			// file.
			loadAndDrawCagFile(cagFile, -1);
		}
	}

	/***
	 * Zeigt den Layer-Frame.
	 */
	public void showLayerFrame() {
		layerFrame.setLayer(cagPanel.getLayer());
		layerFrame.setVisible(true);
	}

	/***
	 * Setzt den gegebenen Layer.
	 * 
	 * @param layer
	 */
	public void setLayer(int layer) {
		cagPanel.setLayer(layer);
	}

	/***
	 * Setzt die gegebene CFG-Datei.
	 * 
	 * @param cfgFile
	 */
	public void setCfgData(File cfgFile) {
		try {
			CfgData cfgData = cfgParserService.readCfgFile(cfgFile);
			setCfgData(cfgData);
		} catch (CfgParseServiceException e) {
			showErrorMessage("Beim Laden der CFG-Datei ist ein Fehler aufgetretten:\n" + e.getMessage());
		}
	}

	/***
	 * Zeigt den gegebenen Fehler.
	 * 
	 * @param msg
	 */
	private void showErrorMessage(String msg) {
		JOptionPane.showMessageDialog(this, msg, getTitle(), JOptionPane.ERROR_MESSAGE);
	}

	/***
	 * Setzt die gegebene CFG-Datei.
	 * 
	 * @param cfgData
	 */
	private void setCfgData(CfgData cfgData) {
		this.cfgData = cfgData;

		abortMoving();

		autoModus = false;
		// -1 makes the first showNextElement display element 0.
		elementPosition = -1;

		info.setText(cfgData.getHead().getInitfile());

		File cagFile = new File(cfgData.getHead().getPath(), cfgData.getHead().getInitfile());
		loadAndDrawCagFile(cagFile, cfgData.getHead().getLayer());
	}

	/***
	 * Lädt und zeigt die gegebene CAG-Datei > es wird erwartet, dass die zugehörige Dta-Datei im gleichen
	 * Verzeichnis liegt.
	 * 
	 * @param cagFile
	 * @param layer
	 */
	private void loadAndDrawCagFile(File cagFile, int layer) {
		List<Command> cmds = cagParserService.readCagFile(cagFile);

		// DTA Datei lesen
		String path = cagFile.getAbsolutePath();
		// Replaces everything after the last dot with .dta, e.g. demo.cag becomes demo.dta; the
		// path must contain a dot.
		path = path.substring(0, path.lastIndexOf('.')) + ".dta";
		
		DtaContainer dtaContainer = null;
		// A missing or unreadable DTA file leaves the container null, which is passed on to the
		// panel.
		try {
			dtaContainer = dtaParserService.readDtaFile(new File(path));
		} catch ( Exception e ) {
			// Wenn es einen Fehler gab, ist das egal und es wird kein Dta-Container gesetzt!
		}
		
		drawCmds(cmds, dtaContainer, layer, true);
		// Es kann sein, dass der Layer angepasst wurde!
		layerFrame.setLayer(layer);
	}

	/***
	 * Setzt eine unvollständige Zeichnung fort; liefert true, wenn noch gezeichnet wurde.
	 */
	private boolean continueDraw() {
		// A step first finishes an incomplete drawing; only a finished drawing lets next or
		// previous move to another element.
		if ( !cagPanel.isDrawFinished() ) {
			cagPanel.continueDraw();
			return true;
		}
		return false;
	}

	/***
	 * Zeigt das Ablaufelement an der gegebenen Position.
	 * 
	 * @param pos
	 */
	private void showElement(int pos) {
		boolean main = false;

		if ( cfgData == null )
			return;

		CfgAblaufElement cfgAblaufElement = null;
		try {
			cfgAblaufElement = cfgData.getCfgAblaufElement(pos);
		} catch ( IndexOutOfBoundsException e ) {
			return;
		}

		CfgDemo demo = cfgData.getDemo(cfgAblaufElement.getMain(), cfgAblaufElement.getSub());

		int standZeit = 0;

		// The previous movement is ended before a new thread may be created, so after ModKind 99
		// or a missing demo no thread exists and startStopMoving does nothing.
		abortMoving();

		if ( demo != null ) {
			// Position is shown 1-based.
			info.setText("Ablaufelement " + (pos + 1) + " von " + cfgData.getAnzahlAblaufelemente() + " | " + cfgAblaufElement.getMain() + " - " + cfgAblaufElement.getSub() + " " + demo.getSubtitle());

			File cagFile = new File(cfgData.getHead().getPath(), demo.getFilename());
			System.out.println("ModKind: " + demo.getModKind());
			if ( demo.getModKind() != 99 ) {
				List<Command> cmds = cagParserService.readCagFile(cagFile);

				// DTA lesen
				String path = cagFile.getAbsolutePath();
				path = path.substring(0, path.lastIndexOf('.')) + ".dta";
				// Unlike loadAndDrawCagFile, a failure reading the DTA file is not caught here.
				DtaContainer dtaContainer = dtaParserService.readDtaFile(new File(path));

				// ModKind 70 draws step by step; the remaining steps are drawn by continueDraw on
				// each next or previous call.
				boolean drawAll = (demo.getModKind() != 70);

				// With MainSub "0" the layer comes from the main demo of this element instead of
				// this demo.
				if ( demo.getMainSub().compareTo("0") != 0 ) {
					int layer = cagPanel.getLayer();
					if ( demo.getModKind() == 98 ) {
						layer = demo.getObjNumLayer();
						// Maps a negative signed 16-bit layer to its unsigned value, e.g. -1
						// becomes 65535.
						if ( layer < 0 )
							layer += 65536;
						// Only elements with ModKind 98 and a non-"0" MainSub set main, and only
						// those advance on their own in auto mode.
						main = true;
					}
					// MainSub must be numeric here, otherwise parseInt throws.
					standZeit = Integer.parseInt(demo.getMainSub());
					drawCmds(cmds, dtaContainer, layer, drawAll);
				} else {
					// The main demo with sub 0 must exist for this element, since its ModKind is
					// read without a null check.
					CfgDemo mainDemo = cfgData.getDemo(cfgAblaufElement.getMain(), 0);
					int layer = cagPanel.getLayer();
					if ( mainDemo.getModKind() == 98 ) {
						layer = mainDemo.getObjNumLayer();
						if ( layer < 0 )
							layer += 65536;
					}
					drawCmds(cmds, dtaContainer, layer, drawAll);
				}

				DisplayInfo displayInfo = displayInfoService.parseDisplayInfo(demo.getDisplayInfo());
				cagPanel.setDisplayInfo(displayInfo);
				cagPanel.setSchritt(demo.getModA3(), demo.getModB3());
				fpsFrame.setxValue(demo.getModA3());
				fpsFrame.setyValue(demo.getModB3());
				fpsFrame.setInfoText(info.getText());
				// The thread delay is derived from the current fps, e.g. 20 fps gives 50 ms.
				manipulationThread = new CagManipulation(this, demo.getObjNumLayer(), demo.getModKind(), demo.getModA1(), demo.getModA2(), demo.getModB1(), demo.getModB2(), 1000 / fpsFrame.getFps());
			} else {
				System.out.println("Do it all");
			}
		}

		cagPanel.repaint();
		startStopMoving();

		if ( autoModus && main ) {
			repaint();
			// After standZeit tenths of a second (30 gives 3 s) a timer shows the next element on
			// the event thread. Meanwhile the window stays free, and A ends the auto mode.
			Timer standZeitTimer = new Timer(standZeit * 100, e -> {
				if ( autoModus )
					showNextElement();
			});
			standZeitTimer.setRepeats(false);
			standZeitTimer.start();
		}

	}

	/**
	 * Wraps forwards: at or past the last index it resets to -1, so the following increment shows
	 * element 0.
	 */
	public void wrapForward() {
		if ( elementPosition >= cfgData.getAnzahlAblaufelemente() - 1 )
			elementPosition = -1;
	}

	/**
	 * Wraps backwards: at position 0 or below it jumps to the element count, so the following
	 * decrement shows the last element (count 5 gives index 4).
	 */
	public void wrapBackward() {
		if ( elementPosition <= 0 )
			elementPosition = cfgData.getAnzahlAblaufelemente();
	}

	/***
	 * Zeigt das nächste Ablaufelement an.
	 */
	public void showNextElement() {
		if ( continueDraw() )
			return;

		wrapForward();
		showElement(++elementPosition);
	}

	/***
	 * Zeigt das vorherige Ablaufelement an.
	 */
	public void showPreElement() {
		if ( continueDraw() )
			return;

		wrapBackward();
		showElement(--elementPosition);
	}

	/***
	 * Startet oder stoppt die Bewegung der Objekte.
	 */
	public void startStopMoving() {
		if ( manipulationThread != null )
			manipulationThread.startStop();
	}

	public void stopMoving() {
		if ( manipulationThread != null )
			manipulationThread.stopRun();
	}

	/***
	 * Gibt die aktuelle Bewegung frei.
	 */
	private void abortMoving() {
		// Resets the running thread, interrupts it and spins until it has ended, so no two
		// manipulation threads act on the panel at once.
		if ( manipulationThread != null ) {
			manipulationThread.restart();
			manipulationThread.interrupt();
			while ( manipulationThread.isAlive() ) {
			}
			manipulationThread = null;
		}
	}

	/***
	 * Manipuliert den Punkt mit der gegebenen Nummer auf die gegebenen Werte.
	 * 
	 * @param pNr
	 * @param vonX
	 * @param bisX
	 * @param vonY
	 * @param bisY
	 * @throws Exception
	 */
	public void manipulierePunkt(int pNr, double vonX, double bisX, double vonY, double bisY) throws Exception {
		cagPanel.manipulierePunkt(pNr, vonX, bisX, vonY, bisY);
	}

	/***
	 * Setzt alle Manipulationen zurück.
	 */
	public void resetManipulation() {
		cagPanel.resetManipulation();
	}

	public int getAnzHits() {
		return cagPanel.getAnzHits();
	}

	/***
	 * Manipuliert die Gerade mit der gegebenen Nummer auf die gegebenen Werte.
	 * 
	 * @param gNr
	 * @param vonX
	 * @param bisX
	 * @param vonY
	 * @param bisY
	 */
	public void manipuliereGerade(int gNr, double vonX, double bisX, double vonY, double bisY) {
		cagPanel.manipuliereGerade(gNr, vonX, bisX, vonY, bisY);
	}

	/***
	 * -Manipuliert den Kreis mit der gegebenen Nummer auf die gegebenen Werte.
	 * 
	 * @param kNr
	 * @param vonX
	 * @param bisX
	 * @param vonY
	 * @param bisY
	 * @throws Exception
	 */
	public void manipuliereKreis(int kNr, double vonX, double bisX, double vonY, double bisY) throws Exception {
		cagPanel.manipuliereKreis(kNr, vonX, bisX, vonY, bisY);
	}

	/***
	 * Manipuliert die Achsen auf die gegebenen Werte im Ursprung.
	 * 
	 * @param vonX
	 * @param bisX
	 * @param vonY
	 * @param bisY
	 * @throws Exception
	 */
	public void manipuliereAxo(double vonX, double bisX, double vonY, double bisY) throws Exception {
		cagPanel.mod2Axo(vonX, bisX, vonY, bisY);
	}

	public void startAutoModus() {
		autoModus = true;
		showNextElement();
	}

	public void stopAutoModus() {
		autoModus = false;
	}

	public void showFpsFrame() {
		// The running thread's delay takes precedence over the configured one.
		if ( manipulationThread != null )
			fpsFrame.setFps(1000 / manipulationThread.getDelay());
		else
			fpsFrame.setFps(1000 / settings.getDelay());
		
		fpsFrame.setVisible(true);
	}

	public void setFps(int fps) {
		// Ignored while no manipulation thread exists; fps must not be 0.
		if ( manipulationThread != null )
			manipulationThread.setDelay(1000 / fps);
	}

	public boolean isAutoModus() {
		return autoModus;
	}
	
	public int getDefaultDelay() {
		// Returns 0 when the settings file could not be loaded.
		if (settings != null)
			return settings.getDelay();
		else
			return 0;
	}
	
	public int getCurrentDelay() {
		if ( manipulationThread != null )
			return manipulationThread.getDelay();
		else
			return getDefaultDelay();
	}
	
	public CfgData getCfgData() {
		return cfgData;
	}
	
	public int getElementPosition() {
		return elementPosition;
	}

}
