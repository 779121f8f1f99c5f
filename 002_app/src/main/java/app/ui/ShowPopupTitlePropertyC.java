/*
 * Reads showPopupTitle through a property reference; any object that is not an OrderSubmitState
 * makes the cast in get throw.
 */
package app.ui;

/** Kotlin property reference holder for showPopupTitle. */
public final class ShowPopupTitlePropertyC extends StatePropertyRef {
    public static final ShowPopupTitlePropertyC INSTANCE = new ShowPopupTitlePropertyC();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showPopupTitle;
    }

    /**
     * Hands StatePropertyRef the owner, the name, a descriptor returning String, and 0.
     */
    public ShowPopupTitlePropertyC() {
        super(OrderSubmitState.class, "showPopupTitle", "getShowPopupTitle()Ljava/lang/String;", 0);
    }
}
