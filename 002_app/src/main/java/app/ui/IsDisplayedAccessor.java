/*
 * A property reference to BoardState's isDisplayed event field, shared through INSTANCE; get casts
 * the receiver to BoardState and returns the field as stored.
 */
package app.ui;

public final class IsDisplayedAccessor extends PropertyReference {
    public static final IsDisplayedAccessor INSTANCE = new IsDisplayedAccessor();

    public IsDisplayedAccessor() {
        super(BoardState.class, "isDisplayed", "isDisplayed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BoardState)receiver).isDisplayed;
    }
}
