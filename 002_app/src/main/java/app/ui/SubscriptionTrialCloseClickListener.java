/*
 * A click listener that closes the subscription trial live card. It dismisses the card with true
 * and then reports MANUALLY_CLOSE through onClose, in that order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

public final class SubscriptionTrialCloseClickListener implements View.OnClickListener {
    public final SubscriptionTrialLiveCardWidget widget;

    public SubscriptionTrialCloseClickListener(SubscriptionTrialLiveCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        SubscriptionTrialLiveCardWidget card = widget;
        CloseReason reason = CloseReason.MANUALLY_CLOSE;
        card.dismiss(true);
        card.onClose(reason, false);
    }
}
