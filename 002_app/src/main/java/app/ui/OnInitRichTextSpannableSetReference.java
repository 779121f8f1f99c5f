/*
 * Singleton property reference to DialogEvents.onInitRichTextSpannableSet. Its name and getter
 * signature go to PropertyRef, and get reads the field directly.
 */
package app.ui;

public final class OnInitRichTextSpannableSetReference extends PropertyRef {
    public static final OnInitRichTextSpannableSetReference INSTANCE = new OnInitRichTextSpannableSetReference();

    public OnInitRichTextSpannableSetReference() {
        super(DialogEvents.class, "onInitRichTextSpannableSet",
                "getOnInitRichTextSpannableSet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a DialogEvents.
        return ((DialogEvents) obj).onInitRichTextSpannableSet;
    }
}
