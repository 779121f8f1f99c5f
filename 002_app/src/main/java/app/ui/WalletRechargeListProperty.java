/*
 * Shared reflective reference to ProductLoader's walletRechargeListUI property; get reads the
 * field straight from a receiver, which must be a ProductLoader or the cast throws.
 */
package app.ui;

public final class WalletRechargeListProperty extends PropertyReference {
    public static final WalletRechargeListProperty INSTANCE = new WalletRechargeListProperty();

    public WalletRechargeListProperty() {
        super(ProductLoader.class, "walletRechargeListUI", "getWalletRechargeListUI()Lcom/bytedance/android/live/walletclean/presentation/model/WalletRechargeListUI;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProductLoader) obj).walletRechargeListUI;
    }
}
