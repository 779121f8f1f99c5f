/*
 * Defers a PaymentFieldState.applyLayoutAt call for one TextView and index until the view it is
 * attached to next lays out, then runs it once.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final PaymentFieldState owner;
    public final TextView textView;
    public final int index;

    public OneShotLayoutListener(PaymentFieldState paymentFieldState, TextView textView, int i) {
        this.owner = paymentFieldState;
        this.textView = textView;
        this.index = i;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Unregistering first keeps later layout passes from calling applyLayoutAt again.
        view.removeOnLayoutChangeListener(this);
        this.owner.applyLayoutAt(this.index, this.textView);
    }
}
