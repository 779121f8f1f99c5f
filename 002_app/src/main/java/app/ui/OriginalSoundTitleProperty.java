/*
 * Shared property reference whose get returns the originalSoundTitle string of the given
 * OriginalSoundModel2. The constructor passes the owning class, the property name and the getter
 * signature to PropertyReference.
 */
package app.ui;

public final class OriginalSoundTitleProperty extends PropertyReference {
    public static final OriginalSoundTitleProperty INSTANCE = new OriginalSoundTitleProperty();

    public OriginalSoundTitleProperty() {
        super(OriginalSoundModel2.class, "originalSoundTitle", "getOriginalSoundTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OriginalSoundModel2) obj).originalSoundTitle;
    }
}
