/*
 * Runs a worker thread that repeatedly asks the JCAGFrame to manipulate an object, chosen by
 * modKind, with the stored coordinate ranges, and sleeps delay milliseconds between steps.
 * startStop starts the thread on its first call and afterwards toggles the pause flag, which run
 * checks under the object's monitor and which restart clears with notify. In auto mode, once the
 * frame reports more than one hit, the loop wraps the frame forward, interrupts itself and shows
 * the next element on a separate thread.
 */
package de.obledor.igpm.jCAG.gui;

public class CagManipulation extends Thread {

    private JCAGFrame      jcagFrame      = null;

    private int            objNr          = 0;
    private int            modKind        = 0;
    private double         vonX           = 0.0;
    private double         bisX           = 0.0;
    private double         vonY           = 0.0;
    private double         bisY           = 0.0;

    /**
     * Pause between steps in milliseconds; the constructor overwrites this default with verz.
     */
    private int            delay          = 500;

    private boolean        pause          = false;

    CagManipulation(JCAGFrame jcagFrame, int objNr, int modKind, double vonX, double bisX,
                    double vonY, double bisY, int verz) {
        this.jcagFrame = jcagFrame;
        this.objNr = objNr;
        this.modKind = modKind;
        this.vonX = vonX;
        this.bisX = bisX;
        this.vonY = vonY;
        this.bisY = bisY;
        this.delay = verz;
    }

    @Override
    public void run() {

        this.jcagFrame.resetManipulation();
        while (!isInterrupted()) {

            synchronized (this) {
                // Loops on the flag, so a wakeup without restart goes back to waiting; an
                // interrupt during wait is swallowed, so only restart ends a pause.
                while (pause) {
                    try {
                        this.wait();
                    } catch (InterruptedException ex) {}
                }
            }
            
            try {
                // The pairs 1/2, 11/12 and 21/22 select point, line and circle; 60 to 62 select
                // the axonometric view; any other value does nothing but still sleeps.
                switch (this.modKind) {

                case 1:
                case 2: {
                    this.jcagFrame.manipulierePunkt(objNr, vonX, bisX, vonY, bisY);
                    break;
                }
                case 11:
                case 12: {
                    this.jcagFrame.manipuliereGerade(objNr, vonX, bisX, vonY, bisY);
                    break;
                }
                case 21:
                case 22: {
                    this.jcagFrame.manipuliereKreis(objNr, vonX, bisX, vonY, bisY);
                    break;
                }
                case 60:
                case 61:
                case 62: {
                    // Only kind 60 with a nonzero objNr switches the layer before the view is
                    // manipulated.
                    if (modKind == 60 && this.objNr != 0) {
                        this.jcagFrame.setLayer(objNr);
                    }
                    this.jcagFrame.manipuliereAxo(vonX, bisX, vonY, bisY);
                    break;
                }
                }

            } catch (Exception ex) {
                // A failing step is printed and the loop carries on with the next step.
                ex.printStackTrace();
            }

            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // sleep clears the interrupt flag when it throws, so interrupting again is what
                // lets the while condition end the loop.
                this.interrupt();
            }
            
            if (this.jcagFrame.isAutoModus() && this.jcagFrame.getAnzHits() > 1) {    // Debug
                System.out.println("Ein Mal durch!");
                jcagFrame.wrapForward();    // Achtung, 1. auf den 1.!
                // Interrupting ends this loop after the current pass; the next element is shown
                // from a new thread rather than from this one.
                this.interrupt();
                startNextElement();
            }
        }
    }

    /**
     * Immer warten und dann erst wieder weitermachen!
     */
    public synchronized void pause() {
        pause = true;
    }

    /**
     * Setzt die Ausfuehrung nach einer Pause fort.
     */
    public synchronized void restart() {
        pause = false;
        notify();
    }

    /**
     * Startet das Ding, wenn es nicht läuft.
     * Schiebt das Ding an, wenn es pausiert.
     * Haelt das Ding an, wenn es sich bewegt.
     */
    public void startStop() {
        // Thread.start may be called only once per instance, so start is reached only while the
        // thread has not yet run.
        if (this.isAlive()) {
            if (pause) {
                restart();
            } else {
                pause();
            }
        } else {
            start();
        }
    }

    public void stopRun() {
        // Only a running, unpaused thread is paused; in any other state nothing happens.
        if (this.isAlive() && !pause) {
            pause();
        }
    }

    private void startNextElement() {
        new Thread(new Runnable() {
            public void run() {
                jcagFrame.showNextElement();
            }
        }).start();
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return this.delay;
    }
}
