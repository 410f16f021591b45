package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cag.commands.Command;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Diese Klasse stellt ein Fenster dar, in das die Befehle zur Konstruktion von freien geometrischen Objekten
 * geschrieben werden
 */
public class CmdWindow extends JFrame {

    /** Die Instanz des MenüService */
    private MenuService menuService = new MenuService();

    /** Das CAGPanel der grafischen Oberflaeche */
    private CAGPanel cagPanel = new CAGPanel();

    /**
     * Shows the commands numbered from 1, in list order, in a read-only text area.
     */
    public CmdWindow(JCAGFrame parent, List<Command> cmds) {
        this.setTitle("Commands");
        // Closing disposes only this window and leaves the application running.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(600,300);
        this.setLayout(new BorderLayout());

        JTextArea cmdText = new JTextArea();
        cmdText.setEditable(false);
        int i = 0;
        for (Command cmd : cmds) {
            i++;
            cmdText.append(Integer.toString(i));
            cmdText.append(": ");
            cmdText.append(cmd.toString());
            cmdText.append("\n");
        }
        this.add(new JScrollPane(cmdText), BorderLayout.CENTER);

        this.setVisible(true);
        // Centers over parent; with a null parent, Swing centers it on the screen.
        this.setLocationRelativeTo(parent);
    }
}
