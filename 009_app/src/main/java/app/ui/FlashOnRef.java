/*
 * Singleton property reference reading the boolean flashOn field of a SceneState.
 */
package app.ui;

public final class FlashOnRef extends PropertyReference {
    public static final FlashOnRef INSTANCE = new FlashOnRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).flashOn;
    }

    public FlashOnRef() {
        super(SceneState.class, "flashOn", "getFlashOn()Z", 0);
    }
}
