/*
 * Kotlin property reference that reads the musicDetail field from a MusicDetailState.
 */
package app.ui;

public final class MusicDetailProperty extends PropertyReferenceBase {
    public static final MusicDetailProperty INSTANCE = new MusicDetailProperty();

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }

    public MusicDetailProperty() {
        // The owner class, the property name and its JVM getter signature are passed for
        // reflection-style property access.
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
