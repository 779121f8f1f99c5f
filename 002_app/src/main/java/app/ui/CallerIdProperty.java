/*
 * Singleton property reference to SharerState.callerId; get casts its argument to SharerState, so
 * any other type throws ClassCastException.
 */
package app.ui;

public final class CallerIdProperty extends PropertyReference {
    public static final CallerIdProperty INSTANCE = new CallerIdProperty();

    public CallerIdProperty() {
        super(SharerState.class, "callerId", "getCallerId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SharerState) obj).callerId;
    }
}
