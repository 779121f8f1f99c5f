/*
 * Holds six instance lifecycle booleans (attached, detached, layout, ready, running, shown),
 * copied from the constructor.
 */
package app.ui;

public final class StateFlags {

    public final boolean myInstanceAttached;
    public final boolean myInstanceDetached;
    public final boolean myInstanceLayout;
    public final boolean myInstanceReady;
    public final boolean myInstanceRunning;
    public final boolean myInstanceShown;

    public StateFlags(boolean instanceAttached, boolean instanceDetached,
                      boolean instanceLayout, boolean instanceReady,
                      boolean instanceRunning, boolean instanceShown) {
        // Every field is final, so a changed state needs a new StateFlags object.
        this.myInstanceAttached = instanceAttached;
        this.myInstanceDetached = instanceDetached;
        this.myInstanceLayout = instanceLayout;
        this.myInstanceReady = instanceReady;
        this.myInstanceRunning = instanceRunning;
        this.myInstanceShown = instanceShown;
    }
}
