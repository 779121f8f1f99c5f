/*
 * Property reference to the currentTextAlignment pair of RichTextEditState, where get reads the
 * field directly and the single INSTANCE is shared.
 */
package app.ui;

public final class TextAlignmentProperty extends StatePropertyReference {
    public static final TextAlignmentProperty INSTANCE = new TextAlignmentProperty();

    public TextAlignmentProperty() {
        super(RichTextEditState.class, "currentTextAlignment", "getCurrentTextAlignment()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextEditState) obj).currentTextAlignment;
    }
}
