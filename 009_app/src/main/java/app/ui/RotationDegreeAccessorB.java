/*
 * Shared accessor that reads rotationDegree from an EditorState passed as Object, registering a
 * float getter signature.
 */
package app.ui;

public final class RotationDegreeAccessorB extends PropertyReference {
    public static final RotationDegreeAccessorB INSTANCE = new RotationDegreeAccessorB();

    public final Object get(Object obj) {
        return ((EditorState) obj).rotationDegree;
    }

    public RotationDegreeAccessorB() {
        super(EditorState.class, "rotationDegree", "getRotationDegree()F", 0);
    }
}
