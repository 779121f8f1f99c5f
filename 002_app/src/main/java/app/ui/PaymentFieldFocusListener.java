/*
 * Keeps a PaymentFieldState in step with its field's focus and clears errors on focus gain; on
 * focus loss it verifies the value and, when currentPaymentId is null or empty, refreshes the icon
 * list from the provider.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PaymentFieldFocusListener implements View.OnFocusChangeListener {
    public final PaymentFieldState owner;

    public PaymentFieldFocusListener(PaymentFieldState paymentFieldState) {
        this.owner = paymentFieldState;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.owner.editView.setFocused(z);
        this.owner.setTextHasFocus(z);
        // Runs after setTextHasFocus, so the callback already sees the new focus flag.
        this.owner.getOnFocusChange().invoke(Boolean.valueOf(z));
        if (z) {
            this.owner.setErrorMessage(null);
            this.owner.getOnErrorClear().invoke();
            return;
        }
        String str = (String) this.owner.getOnVerify().invoke(this.owner.getValue());
        if (str != null) {
            this.owner.setErrorMessage(str);
        }
        // Reached whether or not verification failed. Example: currentPaymentId "" resets the
        // icons to the provider's list, while "abc" keeps the current icons.
        String currentPaymentId = this.owner.getCurrentPaymentId();
        if (currentPaymentId == null || currentPaymentId.length() == 0) {
            PaymentFieldState paymentFieldState = this.owner;
            Function0<List<String>> iconsProvider = paymentFieldState.getIconsProvider();
            List<String> invoke = iconsProvider != null ? (List) iconsProvider.invoke() : null;
            if (invoke == null) {
                // A missing provider or a null list falls back to EmptyList.INSTANCE, so setIcons
                // gets an empty list instead of null.
                invoke = EmptyList.INSTANCE;
            }
            paymentFieldState.setIcons(invoke);
        }
    }
}
