/*
 * Property reference for BulletinRequestState.requestStatus with one shared instance. get returns
 * the field after casting its argument to the state.
 */
package app.ui;

public final class BulletinRequestStatusProperty extends PropertyReference {
    public static final BulletinRequestStatusProperty INSTANCE = new BulletinRequestStatusProperty();

    public BulletinRequestStatusProperty() {
        super(BulletinRequestState.class, "requestStatus", "getRequestStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinRequestState) obj).requestStatus;
    }
}
