/*
 * Single shared instance reporting the PERSISTENT mode type, with an execute that does nothing.
 */
package app.ui;

public final class PersistentStoryMode implements SkylightMode {
    public static final PersistentStoryMode instance = new PersistentStoryMode();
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
