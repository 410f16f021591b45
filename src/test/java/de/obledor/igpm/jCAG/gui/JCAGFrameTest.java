/*
 * Drives the whole program from its main method through Swing. workingDirectory writes jcag.ini
 * and demo folders with cag and cfg files into the working directory. Each test then starts a
 * frame, reaches its components by walking the component tree, and acts through menu clicks, key
 * and mouse events sent to the panel, tree selection and child windows. Actions run on the event
 * thread through edt. Results are read from the info line, from painted pictures and from the
 * test.dat file that Write data writes. closeWindows stops the timers of each main window and
 * disposes every frame.
 */
package de.obledor.igpm.jCAG.gui;

import static de.obledor.igpm.jCAG.CagFiles.cmd;
import static de.obledor.igpm.jCAG.CagFiles.writeCag;
import static de.obledor.igpm.jCAG.CagFiles.writeDta;
import static de.obledor.igpm.jCAG.gui.CAGPanelTest.paint;
import static de.obledor.igpm.jCAG.gui.CAGPanelTest.readData;
import static de.obledor.igpm.jCAG.gui.CAGPanelTest.white;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program as its main method does, in the working directory that the build gives the
 * tests, and uses it through its menus, keys, mouse, demo tree and windows.
 */
class JCAGFrameTest {

	/**
	 * A path relative to the working directory, pointing at the cfg file that workingDirectory
	 * writes.
	 */
	static final String DEMO = "Demos/grp/demo1.cfg";

	@TempDir
	File dir;

	/**
	 * On the 400 x 300 picture this scale gives 20 pixels a unit with y counted from the bottom,
	 * so (x, y) lands on pixel (20x, 300 - 20y); for example, (4, 3.4) lands on (80, 232).
	 */
	static byte[] sheet() {
		return cmd(0xC7, 0.0, 20.0, 0.0, 15.0);
	}

	/**
	 * Each pos call defines the next point, so the points of a file are numbered 1, 2 and so on in
	 * the order they are written.
	 */
	static byte[] pos(double x, double y) {
		return cmd(0x01, x, y);
	}

	/** JoinPo from point p1 to p2, solid, width 3. */
	static byte[] join(int p1, int p2, int colour, int layer) {
		// The layer argument decides which Layer checkbox hides the line, as
		// opensACagFileAndShowsLayersCommandsAndData checks.
		return cmd(0xD3, 1, p1, p2, 0, colour, 3, layer, 0.2);
	}

	static byte[] infor2(double dy, String text) {
		// Placed between JoinPo commands, each such command is a point where drawing waits for the
		// next step.
		return cmd(0xB8, 1, 0, 0, 1, 1, 0, 0.0, dy, 0.5, text);
	}

	/**
	 * A demo group has six lines: file, subtitle, a display line with x 2, y 14 and the subtitle
	 * as text, the kind line, and the A and B mod lines.
	 */
	static String demo(String file, String subtitle, String kind, String modA, String modB) {
		return file + "\n" + subtitle + "\n2 14 0 1 1 1 " + subtitle + "\n" + kind + "\n" + modA + "\n" + modB + "\n";
	}

	@BeforeAll
	static void workingDirectory() throws IOException {
		// A delay of 100 ms is what movesThePointAtTheSpeedOfTheFpsSlider reads back before it
		// changes the FPS.
		Files.writeString(Path.of("jcag.ini"), "timerDelay=100\n");
		File grp = new File("Demos/grp");
		File auto = new File("Demos/auto");
		grp.mkdirs();
		auto.mkdirs();
		// Both folders get init1.cag and move.cag, because the cfg files in each folder refer to
		// the cag files next to them.
		for (File folder : new File[] {grp, auto}) {
			writeCag(new File(folder, "init1.cag"), sheet(), pos(2, 2), pos(18, 13), join(1, 2, 1, 0));
			// The 0x02 command defines point 1 at (4,6), as DefPoi(0, 4, 6) does in CAGPanelTest;
			// point 1 is the one that moves, joined to (16,6).
			writeCag(new File(folder, "move.cag"), sheet(), cmd(0x02, 0, 4.0, 6.0), pos(16, 6), join(1, 2, 1, 0));
		}
		writeCag(new File(grp, "init2.cag"), sheet(), pos(2, 13), pos(18, 2), join(1, 2, 2, 0));
		// Three sides of a triangle with two Infor2 stops between them, so the drawing takes three
		// steps.
		writeCag(new File(grp, "step.cag"), sheet(), pos(2, 2), pos(10, 2), pos(10, 10), join(1, 2, 1, 0),
				infor2(-1, "eins"), join(2, 3, 1, 0), infor2(-1.5, "zwei"), join(3, 1, 1, 0));
		// Its sequence 1 0, 1 1 and 2 0 shows step.cag, move.cag and init1.cag, which the info
		// line reports as "1 - 0 Schritte", "1 - 1 Punkt" and "2 - 0 Ruhe"; the % comment is cut
		// off the title.
		Files.writeString(new File(grp, "demo1.cfg").toPath(), "Demo Eins % Titel\n.\ninit1.cag\n2.0 -1\n1 0\n1 1\n2 0\n0\n"
				+ demo("step.cag", "Schritte", "0 70 1", "0 0 0", "0 0 0")
				+ demo("move.cag", "Punkt", "1 1", "2 12 1", "2 10 0.5")
				+ demo("init1.cag", "Ruhe", "1 98 1", "0 0 0", "0 0 0"));
		// A single demo whose init drawing is the line from (2,13) to (18,2), which makes the
		// switch to this file visible in the picture.
		Files.writeString(new File(grp, "demo2.cfg").toPath(), "Demo Zwei\n.\ninit2.cag\n2.0 -1\n1 0\n0\n"
				+ demo("init2.cag", "Nur eins", "0 10 1", "0 0 0", "0 0 0"));
		// Two elements, the still init1.cag and the moving move.cag, which
		// runsTheElementsInAutoModeUntilAIsPressed steps through.
		Files.writeString(new File(auto, "auto.cfg").toPath(), "Auto\n.\ninit1.cag\n2.0\n1 0\n1 1\n0\n"
				+ demo("init1.cag", "Ruhe", "1 98 10", "0 0 0", "0 0 0")
				+ demo("move.cag", "Punkt", "1 1", "2 12 2.5", "2 10 2"));
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Timers are stopped before the frames are disposed; once disposed, a frame is no longer
		// showing, so start in the next test finds only the frame it opened itself.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof JCAGFrame) {
				((JCAGFrame) frame).stopAutoModus();
				((JCAGFrame) frame).stopMoving();
			}
			edt(frame::dispose);
		}
	}

	/**
	 * Main must have made its window showing by the time it returns, or the AssertionError is
	 * thrown.
	 */
	static JCAGFrame start(String... args) {
		JCAGFrame.main(args);
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof JCAGFrame && frame.isShowing()) {
				return (JCAGFrame) frame;
			}
		}
		throw new AssertionError("no main window");
	}

	/**
	 * A depth-first search that does not include the root itself; a JMenu keeps its items in its
	 * popup, so they are reached through getMenuComponents rather than getComponents.
	 */
	static <T> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	/**
	 * Takes the first match in depth-first order and throws IndexOutOfBoundsException if there is
	 * none.
	 */
	static <T> T find(Container root, Class<T> type) {
		return all(root, type).get(0);
	}

	/**
	 * Must be called from outside the event thread, because invokeAndWait throws when it is called
	 * on that thread.
	 */
	static void edt(Runnable run) throws Exception {
		SwingUtilities.invokeAndWait(run);
		// Lets the repaint that the action asked for run as well.
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * Polls up to 200 times, 50 ms apart (about 10 s), then fails with the given message.
	 */
	static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
		boolean ok = done.getAsBoolean();
		for (int i = 0; i < 200 && !ok; i++) {
			Thread.sleep(50);
			ok = done.getAsBoolean();
		}
		assertTrue(ok, what);
	}

	/**
	 * Matches the exact menu text and returns null when no menu has it, which makes the callers
	 * fail.
	 */
	static JMenu menu(JCAGFrame frame, String text) {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			if (frame.getJMenuBar().getMenu(i).getText().equals(text)) {
				return frame.getJMenuBar().getMenu(i);
			}
		}
		return null;
	}

	static List<String> items(JMenu menu) {
		List<String> items = new ArrayList<>();
		for (JMenuItem item : all(menu, JMenuItem.class)) {
			items.add(item.getText());
		}
		return items;
	}

	/**
	 * Clicks the first item with that exact text anywhere under the menu, including nested menus.
	 */
	static void choose(JCAGFrame frame, String menu, String item) throws Exception {
		for (JMenuItem menuItem : all(menu(frame, menu), JMenuItem.class)) {
			if (menuItem.getText().equals(item)) {
				edt(menuItem::doClick);
				return;
			}
		}
		throw new AssertionError(item);
	}

	/**
	 * The info line is the first JTextField found in the content pane.
	 */
	static String info(JCAGFrame frame) {
		return find(frame.getContentPane(), JTextField.class).getText();
	}

	static CAGPanel panel(JCAGFrame frame) {
		return find(frame.getContentPane(), CAGPanel.class);
	}

	/**
	 * Paints on the event thread into the 400 x 300 image that CAGPanelTest.paint makes; the
	 * AtomicReference carries the image out of the lambda.
	 */
	static BufferedImage picture(JCAGFrame frame) throws Exception {
		AtomicReference<BufferedImage> img = new AtomicReference<>();
		edt(() -> img.set(paint(panel(frame))));
		return img.get();
	}

	/**
	 * Sends KEY_RELEASED straight to the panel, so the key handling is reached without the panel
	 * having focus.
	 */
	static void key(JCAGFrame frame, int code, int modifiers) throws Exception {
		CAGPanel panel = panel(frame);
		edt(() -> panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, modifiers, code,
				KeyEvent.CHAR_UNDEFINED)));
	}

	/**
	 * A MOUSE_RELEASED event at (10,10); the tests vary only the button mask.
	 */
	static void click(JCAGFrame frame, int button) throws Exception {
		CAGPanel panel = panel(frame);
		edt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, button, 10, 10, 1, false)));
	}

	/**
	 * Write data overwrites test.dat in the working directory; in the DEMO file the first point is
	 * the moving point of move.cag.
	 */
	static double[] point(JCAGFrame frame) throws Exception {
		choose(frame, "File", "Write data");
		return readData(Path.of("test.dat")).get("Punkte").get(0);
	}

	@Test
	void startsWithMenuDemoTreePanelAndInfoLine() {
		// Started without arguments, the program builds its tree from the Demos folder that
		// workingDirectory wrote.
		JCAGFrame frame = start();
		assertEquals(1, frame.getJMenuBar().getMenuCount());
		assertEquals(List.of("Open CAG", "Layer", "FPS", "Show Commands", "Write data", "Exit"),
				items(menu(frame, "File")));
		JTree tree = find(frame.getContentPane(), JTree.class);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		assertEquals("Demos", root.toString());
		List<String> demos = new ArrayList<>();
		for (int i = 0; i < root.getChildCount(); i++) {
			for (int j = 0; j < root.getChildAt(i).getChildCount(); j++) {
				demos.add(root.getChildAt(i) + "/" + root.getChildAt(i).getChildAt(j));
			}
		}
		// The order of folders and titles is not asserted, so the list is sorted first.
		demos.sort(null);
		assertEquals(List.of("auto/Auto", "grp/Demo Eins", "grp/Demo Zwei"), demos);
		assertTrue(panel(frame).isShowing());
		// The info line stays empty until a demo is loaded.
		assertEquals("", info(frame));
	}

	@Test
	void startsWithACfgFileAndPicksAnotherFromItsFolder() throws Exception {
		JCAGFrame frame = start(DEMO);
		waitFor(() -> panel(frame).isDrawFinished(), "initial drawing");
		// After the initial drawing, the info line names the init file of the cfg file.
		assertEquals("init1.cag", info(frame));
		// init1.cag: a line from (2,2) to (18,13); init2.cag one from (2,13) to (18,2).
		assertFalse(white(picture(frame), 80, 232));
		assertTrue(white(picture(frame), 80, 68));
		// This menu lists the titles of the cfg files in the folder of the loaded file.
		List<String> titles = items(menu(frame, ">grp<"));
		titles.sort(null);
		assertEquals(List.of("Demo Eins", "Demo Zwei"), titles);
		choose(frame, ">grp<", "Demo Zwei");
		assertEquals("init2.cag", info(frame));
		assertTrue(white(picture(frame), 80, 232));
		assertFalse(white(picture(frame), 80, 68));
	}

	@Test
	void loadsTheDemoSelectedInTheTree() throws Exception {
		JCAGFrame frame = start();
		JTree tree = find(frame.getContentPane(), JTree.class);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		// The order of the folder nodes is not fixed, so the auto folder is picked by its name.
		DefaultMutableTreeNode auto = (DefaultMutableTreeNode) root.getChildAt(root.getChildAt(0).toString().equals("auto") ? 0 : 1);
		// Selecting a cfg node loads it, which shows its init file and adds a menu for its folder.
		edt(() -> tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) auto.getChildAt(0)).getPath())));
		assertEquals("init1.cag", info(frame));
		assertEquals(List.of("Auto"), items(menu(frame, ">auto<")));
	}

	@Test
	void opensACagFileAndShowsLayersCommandsAndData() throws Exception {
		// Points 1 to 6 carry three JoinPo lines on layers 0, 2 and 1. Points 7 to 9 and 10 to 12
		// carry the ellipse and the spline. The last command turns point 8, (18,5), by 90 degrees
		// about point 7.
		File cag = writeCag(new File(dir, "open.cag"), sheet(), pos(2, 2), pos(10, 2), pos(2, 6), pos(10, 6), pos(2, 10),
				pos(10, 10), join(1, 2, 1, 0), join(3, 4, 2, 2), join(5, 6, 4, 1), pos(15, 5), pos(18, 5), pos(15, 7),
				cmd(0x1F, 7, 8, 9), cmd(0x0B, 1, 2), cmd(0x16, 7, 1.0), cmd(0xEE, 1, 1, 2, 3, 1, 0, 0.2, 0.0, false,
						new int[][] {{1, 2}, {1, 4}}),
				pos(12, 11), pos(14, 13), pos(16, 11), cmd(0x29, 3, new int[][] {{0, 0}, {10, 0}, {11, 0}, {12, 0}, {0, 0}}),
				cmd(0xF1, 1, 1, 0, 0, 0, 0, 0, 4, 3, 0, 0.2, 0.0, 0.0), cmd(0xDD, 1, 1, 0, 0, 0, 2, 2, 0, 0.2),
				cmd(0x3C, 7, 1, 1, 90.0, false, false, new int[][] {{1, 8}}));
		// The DTA file holds the ellipse of an earlier run, turned by pi, which the ambiguous
		// rotation 0 keeps.
		writeDta(new File(dir, "open.dta"), null, null, null, new double[][] {{14, 15, 5, 3, 2, Math.PI}});
		JCAGFrame frame = start();
		// The first File item, Open CAG, is clicked without waiting; the chooser is then looked
		// for among the showing windows.
		SwingUtilities.invokeLater(() -> all(menu(frame, "File"), JMenuItem.class).get(0).doClick());
		AtomicReference<JFileChooser> chooser = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !all(w, JFileChooser.class).isEmpty()) {
					chooser.set(find(w, JFileChooser.class));
				}
			}
			return chooser.get() != null;
		}, "file chooser");
		edt(() -> {
			chooser.get().setSelectedFile(cag);
			chooser.get().approveSelection();
		});
		// The file holds 24 commands, and the count shows that it has been read.
		waitFor(() -> panel(frame).getCmds().size() == 24, "opened file");

		BufferedImage img = picture(frame);
		// Rows 260, 180 and 100 are y = 2, 6 and 10 at x = 6, one on each JoinPo line.
		assertFalse(white(img, 120, 260));
		assertFalse(white(img, 120, 180));
		assertFalse(white(img, 120, 100));
		// The spline through (12,11), (14,13), (16,11), the circle about (15,5) r 1 and the
		// polyline of lines 1 and 2.
		assertFalse(white(img, 280, 40));
		assertFalse(white(img, 320, 200));
		assertFalse(white(img, 200, 220));

		choose(frame, "File", "Show Commands");
		Frame commands = null;
		for (Frame f : Frame.getFrames()) {
			commands = f instanceof CmdWindow && f.isShowing() ? f : commands;
		}
		// The command window shows one line for each command, as "n: Name(args);" with n counted
		// from 1.
		String[] lines = find(commands, JTextArea.class).getText().split("\n");
		assertEquals(24, lines.length);
		assertEquals("1: SScale(0.0, 20.0, 0.0, 15.0);", lines[0]);
		assertEquals("14: DefEll(7, 8, 9);", lines[13]);
		assertEquals("17: PolyL2(1, 1, 2, 3, 1, 0, 0.2, 0.0, false, [[1, 2], [1, 4]]);", lines[16]);
		assertEquals("24: Rotate(7, 1, 1, 90.0, false, false, [[1, 8]]);", lines[23]);

		// Deleting the file first makes sure that the read sees the output of this Write data.
		Files.deleteIfExists(Path.of("test.dat"));
		choose(frame, "File", "Write data");
		double[][] points = readData(Path.of("test.dat")).get("Punkte").toArray(new double[0][]);
		assertArrayEquals(new double[] {2, 2}, points[0]);
		// points[8] is the 9th point, (15,7); points[12] is the point that the Rotate added.
		assertArrayEquals(new double[] {15, 7}, points[8]);
		// (18,5) turned by 90 degrees about (15,5).
		assertArrayEquals(new double[] {15, 8}, points[12], 1e-6);
		assertArrayEquals(new double[] {15, 5, 3, 2, Math.PI}, readData(Path.of("test.dat")).get("Elipsen").get(0), 1e-6);

		// Layers: all 16 are checked for the opened file; unchecking layer 2 leaves layer 1 only.
		choose(frame, "File", "Layer");
		LayerFrame layers = null;
		for (Frame f : Frame.getFrames()) {
			layers = f instanceof LayerFrame && f.isShowing() ? (LayerFrame) f : layers;
		}
		// The second checkbox is the one for layer 2.
		JCheckBox layer2 = all(layers, JCheckBox.class).get(1);
		assertTrue(layer2.isSelected());
		edt(layer2::doClick);
		// The lines at y = 2 and y = 6 are gone, and the layer 1 line at y = 10 stays.
		img = picture(frame);
		assertTrue(white(img, 120, 260));
		assertTrue(white(img, 120, 180));
		assertFalse(white(img, 120, 100));
	}

	@Test
	void stepsThroughTheElementsAndTheirDrawingSteps() throws Exception {
		JCAGFrame frame = start(DEMO);
		waitFor(() -> panel(frame).isDrawFinished(), "initial drawing");
		// The first element is step.cag, which stops at its first Infor2: (120,260) lies on the
		// first side and (200,180), that is (10,6), on the second.
		key(frame, KeyEvent.VK_RIGHT, 0);
		assertEquals("Ablaufelement 1 von 3 | 1 - 0 Schritte", info(frame));
		BufferedImage img = picture(frame);
		assertFalse(white(img, 120, 260));
		assertTrue(white(img, 200, 180));
		// Inside an unfinished element, a right arrow draws the next step rather than moving to
		// the next element.
		key(frame, KeyEvent.VK_RIGHT, 0);
		assertFalse(white(picture(frame), 200, 180));
		assertTrue(white(picture(frame), 120, 180));
		// A left click also goes on to the next step; (120,180), that is (6,6), lies on the
		// closing side from (10,10) to (2,2).
		click(frame, InputEvent.BUTTON1_MASK);
		assertFalse(white(picture(frame), 120, 180));
		assertTrue(panel(frame).isDrawFinished());
		assertEquals("Ablaufelement 1 von 3 | 1 - 0 Schritte", info(frame));

		// Once the steps are drawn, the right arrow goes through the elements and wraps from 3
		// back to 1.
		String[] forward = {"2 von 3 | 1 - 1 Punkt", "3 von 3 | 2 - 0 Ruhe", "1 von 3 | 1 - 0 Schritte"};
		for (String element : forward) {
			key(frame, KeyEvent.VK_RIGHT, 0);
			assertEquals("Ablaufelement " + element, info(frame));
		}
		// Back from the first element, once its steps are drawn, wraps to the last.
		key(frame, KeyEvent.VK_LEFT, 0);
		key(frame, KeyEvent.VK_LEFT, 0);
		assertEquals("Ablaufelement 1 von 3 | 1 - 0 Schritte", info(frame));
		key(frame, KeyEvent.VK_LEFT, 0);
		assertEquals("Ablaufelement 3 von 3 | 2 - 0 Ruhe", info(frame));
		// Each further left press moves one element back, here from 3 to 2.
		key(frame, KeyEvent.VK_LEFT, 0);
		assertEquals("Ablaufelement 2 von 3 | 1 - 1 Punkt", info(frame));
	}

	@Test
	void movesThePointAtTheSpeedOfTheFpsSlider() throws Exception {
		JCAGFrame frame = start(DEMO);
		waitFor(() -> panel(frame).isDrawFinished(), "initial drawing");
		key(frame, KeyEvent.VK_RIGHT, 0);
		// Two clicks finish the two stops of step.cag, and the third moves on to element 2,
		// move.cag.
		click(frame, InputEvent.BUTTON1_MASK);
		click(frame, InputEvent.BUTTON1_MASK);
		click(frame, InputEvent.BUTTON1_MASK);
		assertEquals("Ablaufelement 2 von 3 | 1 - 1 Punkt", info(frame));
		// timerDelay=100 gives 10 fps; the slider sets 50, that is 20 ms a step.
		assertEquals(100, frame.getCurrentDelay());
		choose(frame, "File", "FPS");
		JSlider slider = null;
		for (Frame f : Frame.getFrames()) {
			slider = f instanceof FpsFrame && f.isShowing() ? find(f, JSlider.class) : slider;
		}
		JSlider fps = slider;
		// 1000 / 50 gives the 20 ms asserted next.
		edt(() -> fps.setValue(50));
		assertEquals(20, frame.getCurrentDelay());

		double[] start = point(frame);
		List<double[]> seen = new ArrayList<>();
		// Reads the point every 50 ms, at most 100 times, until it differs from where it started.
		for (int i = 0; i < 100 && (seen.isEmpty() || Arrays.equals(seen.get(seen.size() - 1), start)); i++) {
			Thread.sleep(50);
			seen.add(point(frame));
		}
		assertFalse(Arrays.equals(seen.get(seen.size() - 1), start), Arrays.toString(start) + " " + Arrays.deepToString(seen.toArray()));
		double[] p = point(frame);
		// The point stays inside x 2 to 12 and y 2 to 10, the ranges given by the A and B mod
		// lines of the move.cag group.
		assertTrue(p[0] >= 2 && p[0] <= 12 && p[1] >= 2 && p[1] <= 10);
		// Space holds the movement; after 100 ms any step already under way has ended, so two
		// reads 200 ms apart must agree.
		key(frame, KeyEvent.VK_SPACE, 0);
		Thread.sleep(100);
		double[] stopped = point(frame);
		Thread.sleep(200);
		assertArrayEquals(stopped, point(frame));
		// The right mouse button sets the movement going again.
		click(frame, InputEvent.BUTTON3_MASK);
		Thread.sleep(200);
		assertFalse(Arrays.equals(stopped, point(frame)));
	}

	@Test
	void runsTheElementsInAutoModeUntilAIsPressed() throws Exception {
		JCAGFrame frame = start("Demos/auto/auto.cfg");
		waitFor(() -> panel(frame).isDrawFinished(), "initial drawing");
		// With auto mode off, plain A leaves it off.
		key(frame, KeyEvent.VK_A, 0);
		assertFalse(frame.isAutoModus());
		// Ctrl+A shows the first element, which stands for 1 s while the window still answers; A
		// in that time keeps it.
		long start = System.nanoTime();
		key(frame, KeyEvent.VK_A, InputEvent.CTRL_MASK);
		// Ctrl+A must return within 0.5 s even though the element stands for 1 s.
		assertTrue(System.nanoTime() - start < 500_000_000L, "window blocked while the element stands");
		assertTrue(info(frame).startsWith("Ablaufelement 1 von 2"));
		key(frame, KeyEvent.VK_A, 0);
		// 1.3 s is longer than the 1 s standing time, so the element would have changed had A not
		// held it.
		Thread.sleep(1300);
		assertTrue(info(frame).startsWith("Ablaufelement 1 von 2"));
		// Ctrl+A again hands on to the moving element; after it has come back twice, the first one
		// follows again.
		key(frame, KeyEvent.VK_A, InputEvent.CTRL_MASK);
		// Each wait allows about 10 s for the auto mode to reach the next element.
		waitFor(() -> info(frame).startsWith("Ablaufelement 2 von 2"), "second element");
		waitFor(() -> info(frame).startsWith("Ablaufelement 1 von 2"), "first element again");
		waitFor(() -> info(frame).startsWith("Ablaufelement 2 von 2"), "second element again");
		// Its movement has started.
		Thread.sleep(150);
		key(frame, KeyEvent.VK_A, 0);
		assertFalse(frame.isAutoModus());
		// A step that has begun still ends.
		Thread.sleep(300);
		String info = info(frame);
		double[] p = point(frame);
		Thread.sleep(500);
		// Over 500 ms neither the info line nor the point changes, so both the auto mode and the
		// movement have stopped.
		assertEquals(info, info(frame));
		assertArrayEquals(p, point(frame));
		// The movement is only held: space lets it go on.
		key(frame, KeyEvent.VK_SPACE, 0);
		Thread.sleep(300);
		assertFalse(Arrays.equals(p, point(frame)));
	}
}
