/*
 * Converts between an int layer mask and per-layer flags, where bit i (value 2^i) stands for entry
 * i; e.g. the flags true, false, true give 1 + 4 = 5.
 */
package de.obledor.igpm.jCAG.gui;

public class LayerService {

    public boolean[] splitLayer(int layer) {
        // Only the low 16 bits are read; higher bits are ignored.
        boolean[] result = new boolean[16];
        int layerToCheck = 1;
        for (int i = 0; i < result.length; i++) {
            result[i] = ((layer & layerToCheck) != 0);
            layerToCheck *= 2;
        }
        return result;
    }

    public int calcLayer(boolean[] aktiveLayer) {
        int layer = 0;
        int layerToCheck = 1;
        for (int i = 0; i < aktiveLayer.length; i++) {
            if (aktiveLayer[i]){
                layer += layerToCheck;
            }
            layerToCheck *= 2;
        }
        return layer;
    }
}
