/*
 * Singleton property reference for ProductLoader's rechargeEvent; get casts the receiver to
 * ProductLoader and returns its field directly.
 */
package app.ui;

public final class RechargeEventStateProperty extends PropertyReference {
    public static final RechargeEventStateProperty INSTANCE = new RechargeEventStateProperty();

    public RechargeEventStateProperty() {
        super(ProductLoader.class, "rechargeEvent", "getRechargeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProductLoader) obj).rechargeEvent;
    }
}
