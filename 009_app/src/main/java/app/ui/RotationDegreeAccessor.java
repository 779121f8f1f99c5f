/*
 * Accessor shared through INSTANCE that returns EditorState.rotationDegree, a float per the F in
 * its descriptor.
 */
package app.ui;

public final class RotationDegreeAccessor extends PropertyReference {
    public static final RotationDegreeAccessor INSTANCE = new RotationDegreeAccessor();

    public final Object get(Object obj) {
        return ((EditorState) obj).rotationDegree;
    }

    public RotationDegreeAccessor() {
        super(EditorState.class, "rotationDegree", "getRotationDegree()F", 0);
    }
}
