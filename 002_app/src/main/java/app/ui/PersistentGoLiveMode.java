/*
 * Singleton persistent mode with no state; getMode returns PERSISTENT and execute is empty.
 */
package app.ui;

public final class PersistentGoLiveMode implements SkylightMode {
    public static final PersistentGoLiveMode instance = new PersistentGoLiveMode();
    public static final SkylightModeType mode = SkylightModeType.PERSISTENT;

    @Override
    public final void execute() {
    }

    // SkylightMode
    @Override
    public final SkylightModeType getMode() {
        return mode;
    }
}
