/*
 * Singleton accessor that reads the showPopupTitle String from an OrderSubmitState receiver, after
 * a cast that fails for other types.
 */
package app.ui;

/** Kotlin property reference holder for showPopupTitle. */
public final class ShowPopupTitlePropertyB extends StatePropertyRef {
    public static final ShowPopupTitlePropertyB INSTANCE = new ShowPopupTitlePropertyB();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showPopupTitle;
    }

    /**
     * Same owner class, name and String-returning descriptor as the other showPopupTitle
     * references.
     */
    public ShowPopupTitlePropertyB() {
        super(OrderSubmitState.class, "showPopupTitle", "getShowPopupTitle()Ljava/lang/String;", 0);
    }
}
