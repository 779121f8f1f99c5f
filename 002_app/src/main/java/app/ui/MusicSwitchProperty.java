/*
 * Shared property reference whose get casts its argument to OriginalSoundModel2 and returns that
 * model's musicSwitchStatus value as an Object.
 */
package app.ui;

public final class MusicSwitchProperty extends PropertyReference {
    public static final MusicSwitchProperty INSTANCE = new MusicSwitchProperty();

    public MusicSwitchProperty() {
        super(OriginalSoundModel2.class, "musicSwitchStatus", "getMusicSwitchStatus()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OriginalSoundModel2) obj).musicSwitchStatus;
    }
}
