/*
 * Immutable entrance state. ECUpdateAdapter forwards all three fields for BC updates but only the
 * two flags for BO updates.
 */
package app.ui;

/**
 * Carries EC entrance update state.
 */
public final class ECUpdateInfo {

    public final boolean bcEnabled;
    public final boolean secondaryEnabled;
    public final int level;

    public ECUpdateInfo(boolean bcEnabled, boolean secondaryEnabled, int level) {
        this.bcEnabled = bcEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.level = level;
    }
}
