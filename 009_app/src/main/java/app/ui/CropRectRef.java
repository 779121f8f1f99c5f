/*
 * Singleton property reference that reads the cropRect field of an EditState; EditSceneHost passes
 * it to observe to react to crop rectangle changes.
 */
package app.ui;

public final class CropRectRef extends PropertyReference {
    public static final CropRectRef INSTANCE = new CropRectRef();

    public final Object get(Object obj) {
        return ((EditState) obj).cropRect;
    }

    public CropRectRef() {
        super(EditState.class, "cropRect", "getCropRect()Landroid/graphics/Rect;", 0);
    }
}
