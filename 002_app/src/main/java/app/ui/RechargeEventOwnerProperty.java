/*
 * Singleton property reference for WalletBottomFixedBodyState's rechargeEvent; get casts the
 * receiver to that state type and returns its field, throwing ClassCastException for other
 * receivers.
 */
package app.ui;

public final class RechargeEventOwnerProperty extends PropertyReference {
    public static final RechargeEventOwnerProperty INSTANCE = new RechargeEventOwnerProperty();

    public RechargeEventOwnerProperty() {
        super(WalletBottomFixedBodyState.class, "rechargeEvent", "getRechargeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((WalletBottomFixedBodyState) obj).rechargeEvent;
    }
}
