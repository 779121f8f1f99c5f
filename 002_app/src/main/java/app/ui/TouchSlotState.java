/*
 * Mutable state for one short-touch host: a list of models that starts empty and an active flag
 * that starts true.
 */
package app.ui;

import java.util.ArrayList;

public final class TouchSlotState {
    public final ShortTouchViewHost host;
    public final ArrayList<ShortTouchModel> models;
    public boolean active = true;

    public TouchSlotState(ShortTouchViewHost host) {
        this.host = host;
        this.models = new ArrayList<>();
    }

}
