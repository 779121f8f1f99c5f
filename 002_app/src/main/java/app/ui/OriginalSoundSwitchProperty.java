/*
 * Singleton property reference for reading originalSoundSwitchStatus from an OriginalSoundModel2.
 * get casts its argument, so an argument of the wrong type fails with ClassCastException.
 */
package app.ui;

public final class OriginalSoundSwitchProperty extends PropertyReference {
    public static final OriginalSoundSwitchProperty INSTANCE = new OriginalSoundSwitchProperty();

    public OriginalSoundSwitchProperty() {
        super(OriginalSoundModel2.class, "originalSoundSwitchStatus", "getOriginalSoundSwitchStatus()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OriginalSoundModel2) obj).originalSoundSwitchStatus;
    }
}
