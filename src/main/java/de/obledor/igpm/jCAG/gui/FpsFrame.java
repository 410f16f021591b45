/*
 * Shows a small window with a frames-per-second slider and a read-only text area that describes
 * the current demo and how the speed is scaled. Moving the slider clamps its value, sends it to
 * the main frame through setFps and then rebuilds the text. The text is built from the main
 * frame's delays, its configuration data and its element position. Optional original X and Y
 * values, set from outside, are shown next to the same values multiplied by the delay factor.
 */
package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cfg.CfgAblaufElement;
import de.obledor.igpm.jCAG.cfg.CfgData;
import de.obledor.igpm.jCAG.cfg.CfgDemo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FpsFrame extends JFrame implements ChangeListener,ActionListener {

    private JSlider jsFps;
    private JCAGFrame jcagFrame;
    private JTextArea jtaInfo;
    /**
     * A null X or Y value means its lines are left out of the info text.
     */
    private Double xValue = null;
    private Double yValue = null;
    /**
     * Erzeugt ein Fenster für die aktuelle Geschwindigkeit.
     *
     * @param jcagFrame
     *            Hauptfenster von JCAG.
     * @param fps
     *            Aktuelle Geschwindigkeit.
     */
    FpsFrame(JCAGFrame jcagFrame, int fps) {
        super("FPS");
        // Closing only hides the window, as the Ok button does, so the same instance and its state
        // can be shown again.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        this.jcagFrame = jcagFrame;
        setLayout(new BorderLayout());
        setBounds(5, 5, 10, 10);
        // The slider runs from 0 to 150, so 0 can be chosen, but getFps turns it into 1.
        jsFps = new JSlider(0,150,fps);
        jsFps.setMajorTickSpacing(10);
        jsFps.setMinorTickSpacing(1);
        jsFps.setPaintTicks(true);
        jsFps.setPaintLabels(true);
        jsFps.addChangeListener(this);
        add(jsFps,BorderLayout.NORTH);
        jtaInfo = new JTextArea();
        jtaInfo.setEditable(false);
        jtaInfo.setFont(new Font("Consolas",Font.PLAIN,14));
        add(jtaInfo, BorderLayout.CENTER);
        // Must come after jcagFrame, jsFps and jtaInfo are set, because setInfoText reads the
        // first two and writes the third.
        setInfoText(null);
        JPanel buttonPannel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JButton jb_OK=new JButton("Ok");
        jb_OK.setActionCommand("ok");
        jb_OK.addActionListener(this);
        buttonPannel.add(jb_OK);
        add(buttonPannel,BorderLayout.SOUTH);
        // Replaces the 10x10 size from setBounds and keeps the position at (5,5).
        setSize(650,300);
    }

    /**
     * Setzt die Geschwindigkeit.
     *
     * @param fps
     *            Geschwindigkeit.
     */
    public void setFps(int fps) {
        // When the value changes, JSlider fires a ChangeEvent, so stateChanged also updates the
        // main frame and the text.
        jsFps.setValue(fps);
    }

    /**
     * Liefert die aktuelle Geschwindigkeit zurück, mindestes 1.
     *
     * @return Aktuelle Geschwindigkeit.
     */
    public int getFps() {
        int fps = jsFps.getValue();
        // For example, a slider at 0 returns 1, so callers never receive zero.
        if(fps < 1) {
            fps = 1;
        }
        return fps;
    }

    /**
     * Setzt den Infotext.
     * @param text
     */
    public void setInfoText(String text) {
        // The factor is defaultDelay / currentDelay and stays 0 when the current delay is 0. For
        // example, 40 / 20 gives 2.0, so an X value of 3.0 is shown as 6.0.
        double factor = 0;
        if(jcagFrame.getCurrentDelay() != 0) {
            factor = (double)jcagFrame.getDefaultDelay() / (double)jcagFrame.getCurrentDelay();
        }
        StringBuilder infoText = new StringBuilder();
        CfgData cfgData = jcagFrame.getCfgData();
        // With no configuration loaded, only the separator, FPS and factor lines are written.
        if(cfgData != null) {
            infoText.append(cfgData.getCfgFile().getAbsolutePath());
            infoText.append('\n');
            CfgAblaufElement cfgAblaufElement = cfgData.getCfgAblaufElement(jcagFrame.getElementPosition());
            CfgDemo demo = cfgData.getDemo(cfgAblaufElement.getMain(), cfgAblaufElement.getSub());
            // The demo file name is resolved against the path given in the configuration head.
            File cagFile = new File(cfgData.getHead().getPath(),demo.getFilename());
            infoText.append(cagFile.getAbsolutePath());
            infoText.append('\n');
            infoText.append(cfgAblaufElement.getMain()+" - "+cfgAblaufElement.getSub()+" "+demo.getSubtitle());
            infoText.append('\n');
        }
        infoText.append("-----------------------");
        infoText.append('\n');
        infoText.append("FPS: ");
        // Shows the raw slider value, which can be 0 even though getFps reports 1.
        infoText.append(jsFps.getValue());
        infoText.append('\n');
        infoText.append("Faktor: ");
        infoText.append(factor);
        infoText.append('\n');
        if(xValue != null) {
            infoText.append("Original X Wert: ");
            infoText.append(xValue);
            infoText.append('\n');
            infoText.append("Aktueller X Wert: ");
            infoText.append(xValue*factor);
            infoText.append('\n');
        }
        if(yValue != null) {
            infoText.append("Original Y Wert: ");
            infoText.append(yValue);
            infoText.append('\n');
            infoText.append("Aktueller Y Wert: ");
            infoText.append(yValue*factor);
            infoText.append('\n');
        }
        jtaInfo.setText(infoText.toString());
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
     * )
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if(cmd.equalsIgnoreCase("ok")) {
            setVisible(false);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent
     * )
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // Sends the clamped value to the main frame before the text is rebuilt.
        jcagFrame.setFps(getFps());
        setInfoText(null);
    }

    public Double getxValue() {
        return xValue;
    }

    /**
     * Does not refresh the text; the value shows up on the next setInfoText call.
     */
    public void setxValue(Double xValue) {
        this.xValue = xValue;
    }

    public Double getyValue() {
        return yValue;
    }

    public void setyValue(Double yValue) {
        this.yValue = yValue;
    }
}
