package app.ui;

/**
 * Property reference for RichTextEditState.currentTextStyleIconAction, a Function0 by its
 * descriptor string.
 */
public final class TextStyleIconActionProperty extends StatePropertyReference {
    public static final TextStyleIconActionProperty INSTANCE = new TextStyleIconActionProperty();

    public TextStyleIconActionProperty() {
        super(RichTextEditState.class, "currentTextStyleIconAction", "getCurrentTextStyleIconAction()Lkotlin/jvm/functions/Function0;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextEditState) obj).currentTextStyleIconAction;
    }
}
