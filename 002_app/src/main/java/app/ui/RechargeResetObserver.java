/*
 * An Observer that marks the wallet's recharge service inactive when the observed integer becomes
 * zero; null and non-zero values are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class RechargeResetObserver<T> implements Observer {

    public static final RechargeResetObserver INSTANCE = new RechargeResetObserver();

    @Override
    public final void onChanged(Object value) {
        Integer it = (Integer) value;
        // The null check comes before unboxing, so a null emission cannot throw here.
        if (it != null && it.intValue() == 0) {
            ServiceLocator19.getWalletService().getRechargeService().setRechargeActive(false);
        }
    }
}
