/*
 * Exposes the activeParagraphIndex field of ParagraphSelectionState as a property reference whose
 * get boxes the int; the shared INSTANCE avoids a new object per use.
 */
package app.ui;

public final class ActiveParagraphIndexReference extends PropertyReferenceBase {
    public static final ActiveParagraphIndexReference INSTANCE = new ActiveParagraphIndexReference();

    public ActiveParagraphIndexReference() {
        super(ParagraphSelectionState.class, "activeParagraphIndex", "getActiveParagraphIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ParagraphSelectionState) obj).activeParagraphIndex);
    }
}
