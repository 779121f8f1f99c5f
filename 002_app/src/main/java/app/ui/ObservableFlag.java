/*
 * Holds a boolean flag with start coordinates and a list of listeners. The listeners are told each
 * time the flag actually changes value.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservableFlag {
    public boolean enabled;
    public final List<Function2<Boolean, ObservableFlag, Unit>> listeners;
    public int startX;
    public int startY;

    public ObservableFlag() {
        this(0, 0, 31);
    }

    // Bits set in mask select the default value for the matching argument
    public ObservableFlag(int startX, int startY, int mask) {
        int finalMask = mask;
        int resolvedStartX = startX;
        int resolvedStartY = startY;
        // Bit 1 zeroes x, bit 2 zeroes y and bit 16 creates the listener list; without bit 16 the
        // list is null. Example: mask 28 keeps x and y and creates the list, while mask 31 gives
        // (0, 0) with a list.
        ArrayList listenersValue = null;
        if ((finalMask & 16) != 0) {
            listenersValue = new ArrayList();
        }
        if (((finalMask & 1) != 0 ? true : false) != false) {
            resolvedStartX = 0;
        }
        if (((finalMask & 2) != 0 ? true : false) != false) {
            resolvedStartY = 0;
        }
        this.startX = resolvedStartX;
        this.startY = resolvedStartY;
        // Every flag starts disabled, whatever the mask.
        this.enabled = false;
        this.listeners = listenersValue;
    }

    public final void setEnabled(boolean value) {
        // Setting the current value again is ignored, so listeners hear only real changes.
        if (value == this.enabled) {
            return;
        }
        this.enabled = value;
        // Listeners run in list order after the field is updated, and each receives the new value
        // and this flag.
        for (Function2 listener : this.listeners) {
            listener.invoke(Boolean.valueOf(value), this);
        }
    }
}
