/*
 * Shows a window of 16 layer checkboxes that edits an int bit mask, converting through
 * LayerService in both directions. setLayer loads a mask into the boxes. Every checkbox click
 * immediately rebuilds the mask with getLayer and passes it to the owning JCAGFrame, so there is
 * no separate apply step. The Ok button only hides the window, and closing it also just hides it,
 * so it can be shown again with its boxes unchanged.
 */
package de.obledor.igpm.jCAG.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class LayerFrame extends JFrame implements ActionListener {

    private LayerService layerService;
    private JCAGSettings settings;
    /**
     * One box per layer; index i stands for layer i+1 and for bit i of the mask.
     */
    private JCheckBox[] layers;
    private JCAGFrame jcagFrame;

    LayerFrame(JCAGFrame jcagFrame) {
        super("Layer");
        layerService = new LayerService();
        layers = new JCheckBox[16];
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        this.jcagFrame = jcagFrame;
        this.setLayout(new BorderLayout());
        JCheckBox jcLayer;
        JPanel layerPannel = new JPanel(new GridLayout(16, 1));
        for (int i = 0; i < layers.length; i++) {
            int layerNr = i + 1;
            jcLayer = new JCheckBox("Layer " + layerNr);
            jcLayer.addActionListener(this);
            // All boxes share one action command, so actionPerformed does not need to know which
            // box changed and rebuilds the whole mask instead.
            jcLayer.setActionCommand("layer");
            layerPannel.add(jcLayer);
            layers[i] = jcLayer;
        }
        this.add(layerPannel, BorderLayout.CENTER);

        JPanel buttonPannel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JButton jb_OK = new JButton("Ok");
        jb_OK.setActionCommand("ok");
        jb_OK.addActionListener(this);
        buttonPannel.add(jb_OK);
        this.add(buttonPannel, BorderLayout.SOUTH);

        pack();
    }

    public void setLayer(int layer) {
        boolean[] aktiveLayer = layerService.splitLayer(layer);
        for (int i = 0; i < layers.length; i++) {
            // splitLayer always returns 16 entries, matching the array size set in the
            // constructor.
            layers[i].setSelected(aktiveLayer[i]);
        }
    }

    public int getLayer() {
        boolean[] aktiveLayer = new boolean[layers.length];
        for (int i = 0; i < layers.length; i++) {
            aktiveLayer[i] = layers[i].isSelected();
        }
        return layerService.calcLayer(aktiveLayer);
    }

    /**
     * listen to the ActionEvent from the checkboxes and Ok-Button
     *
     * @param e the ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        if (cmd.equalsIgnoreCase("layer")) {
            jcagFrame.setLayer(getLayer());
        } else if (cmd.equalsIgnoreCase("ok")) {
            this.setVisible(false);
        }
    }
}
