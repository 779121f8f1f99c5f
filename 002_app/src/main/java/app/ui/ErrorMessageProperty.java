/*
 * Reads the errorMsg field from a FlagsCopier receiver through a singleton property reference; any
 * other receiver type fails the cast.
 */
package app.ui;

/** Kotlin property reference holder for errorMsg. */
public final class ErrorMessageProperty extends StatePropertyRef {
    public static final ErrorMessageProperty INSTANCE = new ErrorMessageProperty();

    @Override
    public final Object get(Object receiver) {
        return ((FlagsCopier) receiver).errorMsg;
    }

    /**
     * Registers FlagsCopier as owner, and a getter descriptor whose return type is String.
     */
    public ErrorMessageProperty() {
        super(FlagsCopier.class, "errorMsg", "getErrorMsg()Ljava/lang/String;", 0);
    }
}
