/*
 * Singleton property reference that returns the displayMusicVolume value of the
 * OriginalSoundModel2 passed to get; the argument must be of that type.
 */
package app.ui;

public final class MusicVolumeProperty extends PropertyReference {
    public static final MusicVolumeProperty INSTANCE = new MusicVolumeProperty();

    public MusicVolumeProperty() {
        super(OriginalSoundModel2.class, "displayMusicVolume", "getDisplayMusicVolume()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OriginalSoundModel2) obj).displayMusicVolume;
    }
}
