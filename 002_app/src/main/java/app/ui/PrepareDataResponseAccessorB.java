/*
 * Second property reference to prepareDataResponse on OrderSubmitState2, with the same name and
 * descriptor; get returns the Async field as stored.
 */
package app.ui;

public final class PrepareDataResponseAccessorB extends StatePropertyReference {

    public static final PrepareDataResponseAccessorB INSTANCE = new PrepareDataResponseAccessorB();

    public PrepareDataResponseAccessorB() {
        super(OrderSubmitState2.class, "prepareDataResponse", "getPrepareDataResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an OrderSubmitState2, or the cast throws ClassCastException.
        return ((OrderSubmitState2) receiver).prepareDataResponse;
    }
}
