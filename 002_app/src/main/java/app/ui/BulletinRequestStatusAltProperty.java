/*
 * Shared property reference to BulletinRequestState.requestStatus. get casts its argument to that
 * state type and returns the field.
 */
package app.ui;

public final class BulletinRequestStatusAltProperty extends PropertyReference {
    public static final BulletinRequestStatusAltProperty INSTANCE = new BulletinRequestStatusAltProperty();

    public BulletinRequestStatusAltProperty() {
        super(BulletinRequestState.class, "requestStatus", "getRequestStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinRequestState) obj).requestStatus;
    }
}
