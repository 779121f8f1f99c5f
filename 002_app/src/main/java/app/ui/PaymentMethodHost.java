/*
 * Contract for a component that holds the payment selection state and accepts a refreshed list of
 * payment methods together with the selected one.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import java.util.concurrent.CopyOnWriteArrayList;

public interface PaymentMethodHost extends CheckoutComponent, ChunkSourceProvider {
    PaymentSelectionState2 getPaymentState();

    Boolean getPaymentMethodFlag();

    Boolean getPaymentStateFlag();

    /**
     * Takes a CopyOnWriteArrayList, whose iterators work on a snapshot while the list changes.
     */
    void updatePaymentMethods(PaymentMethod selectedMethod, boolean isCreditCard,
                              CopyOnWriteArrayList<PaymentMethod> allMethods,
                              Boolean sameDayFlag);
}
