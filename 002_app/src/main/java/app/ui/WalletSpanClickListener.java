/*
 * Clickable text span that reports its voucher to the holder's listener when tapped; the listener
 * is read from the holder at click time, and the tapped view is ignored.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

public final class WalletSpanClickListener extends ClickableSpan {
    public final PaymentHintViewHolder holder;
    public final KycVoucherItemData voucher;

    @Override
    public final void onClick(View view) {
        this.holder.listener.onVoucherClicked(this.voucher);
    }

    public WalletSpanClickListener(PaymentHintViewHolder holder, KycVoucherItemData voucher) {
        this.holder = holder;
        this.voucher = voucher;
    }
}
