/*
 * Singleton property reference that reads the musicSoundTitle string of an OriginalSoundModel2.
 * get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class MusicSoundTitleProperty extends PropertyReference {
    public static final MusicSoundTitleProperty INSTANCE = new MusicSoundTitleProperty();

    public MusicSoundTitleProperty() {
        super(OriginalSoundModel2.class, "musicSoundTitle", "getMusicSoundTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OriginalSoundModel2) obj).musicSoundTitle;
    }
}
