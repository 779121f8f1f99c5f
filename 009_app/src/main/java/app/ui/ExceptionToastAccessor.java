/*
 * Shared accessor that returns the exceptionToast event of a RecordState5 and registers the
 * matching owner class, property name and getter descriptor with PropertyReference.
 */
package app.ui;

public final class ExceptionToastAccessor extends PropertyReference {
    public static final ExceptionToastAccessor INSTANCE = new ExceptionToastAccessor();

    public final Object get(Object obj) {
        return ((RecordState5) obj).exceptionToast;
    }

    public ExceptionToastAccessor() {
        super(RecordState5.class, "exceptionToast", "getExceptionToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
