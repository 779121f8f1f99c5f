/*
 * Singleton property reference over EditState.editRect, with the same owner, name and descriptor
 * as EditRectRef; EditSceneHost observes editRect through this one.
 */
package app.ui;

public final class EditRectStateRef extends PropertyReference {
    public static final EditRectStateRef INSTANCE = new EditRectStateRef();

    public final Object get(Object obj) {
        return ((EditState) obj).editRect;
    }

    public EditRectStateRef() {
        super(EditState.class, "editRect", "getEditRect()Lkotlin/Pair;", 0);
    }
}
