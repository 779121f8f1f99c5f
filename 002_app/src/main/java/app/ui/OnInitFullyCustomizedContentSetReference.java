/*
 * Singleton property reference to DialogEvents.onInitFullyCustomizedContentSet. Its name and
 * getter signature are passed to PropertyRef, and get reads the field directly.
 */
package app.ui;

public final class OnInitFullyCustomizedContentSetReference extends PropertyRef {
    public static final OnInitFullyCustomizedContentSetReference INSTANCE = new OnInitFullyCustomizedContentSetReference();

    public OnInitFullyCustomizedContentSetReference() {
        super(DialogEvents.class, "onInitFullyCustomizedContentSet",
                "getOnInitFullyCustomizedContentSet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a DialogEvents.
        return ((DialogEvents) obj).onInitFullyCustomizedContentSet;
    }
}
