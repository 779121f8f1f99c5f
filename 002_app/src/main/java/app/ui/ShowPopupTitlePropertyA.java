/*
 * Exposes OrderSubmitState.showPopupTitle as a singleton property reference; get casts the
 * receiver and returns the String field, which may be null.
 */
package app.ui;

/** Kotlin property reference holder for showPopupTitle. */
public final class ShowPopupTitlePropertyA extends StatePropertyRef {
    public static final ShowPopupTitlePropertyA INSTANCE = new ShowPopupTitlePropertyA();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showPopupTitle;
    }

    /**
     * The descriptor declares that the getter for this property returns java.lang.String.
     */
    public ShowPopupTitlePropertyA() {
        super(OrderSubmitState.class, "showPopupTitle", "getShowPopupTitle()Ljava/lang/String;", 0);
    }
}
