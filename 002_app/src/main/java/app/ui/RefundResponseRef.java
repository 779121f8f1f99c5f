/*
 * Singleton property reference that reads refundResponse from a PurchaseStatus2; get casts its
 * argument, so only that type may be passed.
 */
package app.ui;

public final class RefundResponseRef extends PropertyReference {

    public static final RefundResponseRef INSTANCE = new RefundResponseRef();

    public RefundResponseRef() {
        super(PurchaseStatus2.class, "refundResponse", "getRefundResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((PurchaseStatus2) res).refundResponse;
    }
}
