/*
 * Singleton property reference that returns displayOriginalSoundVolume from the
 * OriginalSoundModel2 given to get. The getter signature passed to the base class declares the
 * value as an int.
 */
package app.ui;

public final class OriginalSoundVolumeProperty extends PropertyReference {
    public static final OriginalSoundVolumeProperty INSTANCE = new OriginalSoundVolumeProperty();

    public OriginalSoundVolumeProperty() {
        super(OriginalSoundModel2.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OriginalSoundModel2) obj).displayOriginalSoundVolume;
    }
}
