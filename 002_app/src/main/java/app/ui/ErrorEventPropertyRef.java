/*
 * Reflective property reference to ShoppingState's errorEvent field; get casts its argument to
 * ShoppingState, so any other type throws ClassCastException.
 */
package app.ui;

public final class ErrorEventPropertyRef extends PropertyReference {
    public static final ErrorEventPropertyRef INSTANCE = new ErrorEventPropertyRef();

    public ErrorEventPropertyRef() {
        super(ShoppingState.class, "errorEvent", "getErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ShoppingState) obj).errorEvent;
    }
}
