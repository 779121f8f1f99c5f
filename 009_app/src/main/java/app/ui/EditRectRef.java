/*
 * Singleton property reference that reads the editRect Pair from an EditState.
 */
package app.ui;

public final class EditRectRef extends PropertyReference {
    public static final EditRectRef INSTANCE = new EditRectRef();

    /**
     * Passing anything other than an EditState makes the cast throw ClassCastException.
     */
    public final Object get(Object obj) {
        return ((EditState) obj).editRect;
    }

    public EditRectRef() {
        super(EditState.class, "editRect", "getEditRect()Lkotlin/Pair;", 0);
    }
}
