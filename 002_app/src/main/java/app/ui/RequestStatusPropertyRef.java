/*
 * Exposes the requestStatus field of BulletinRequestState as a shared property reference; get
 * casts its receiver and reads the field directly, so a receiver of another type throws
 * ClassCastException.
 */
package app.ui;

import X._02qU;

public final class RequestStatusPropertyRef extends _02qU {

    public static final RequestStatusPropertyRef INSTANCE = new RequestStatusPropertyRef();

    public RequestStatusPropertyRef() {
        super(BulletinRequestState.class, "requestStatus", "getRequestStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinRequestState) receiver).requestStatus;
    }
}
