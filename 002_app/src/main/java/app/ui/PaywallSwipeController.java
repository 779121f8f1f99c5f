/*
 * Turns gestures reported by PaywallGestureListener into selections on the paywall fragment.
 * Horizontal scroll direction picks product 1 or 2 through the view model, and a tap's x position
 * picks card 1 or 2 through the fragment, with the sides swapped in right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.impl.revenue.enigma.paywall.EnigmaPaywallFragment;
import com.bytedance.android.livesdk.impl.revenue.enigma.paywall.PaywallViewModel;

public final class PaywallSwipeController implements PaywallSwipeListener {

    public final EnigmaPaywallFragment receiver;
    public final float screenWidth;

    public PaywallSwipeController(EnigmaPaywallFragment owner, float width) {
        this.receiver = owner;
        this.screenWidth = width;
    }

    @Override
    public void onScrollDirection(float progress) {
        // The gesture listener sends only 1 or 0, so 1 selects product 2 and 0 selects product 1.
        // A null view model makes it a no-op.
        if (progress > 0.5f) {
            PaywallViewModel vm = receiver.viewModel;
            if (vm != null) {
                vm.selectProduct(2);
            } else return;
        } else {
            PaywallViewModel vm2 = receiver.viewModel;
            if (vm2 != null) vm2.selectProduct(1);
        }
    }

    @Override
    public void onTap(float x) {
        boolean rtl = false;
        Context ctx = receiver.getContext();
        if (ctx != null && RtlUtils.isRtl(ctx)) rtl = true;

        // Example with screen width 1080 and card width 600: x 300 is below 480 and selects card
        // 1, x 700 is above 600 and selects card 2, and x 500 selects nothing. With no card view,
        // the width counts as 0, so any x between 0 and the screen width selects card 1.
        if (!rtl) {
            View card = receiver.cardView;
            float boundary = screenWidth - (card != null ? card.getWidth() : 0);
            if (x > 0.0f && x < boundary) {
                receiver.selectCard(1);
                return;
            }
            View card2 = receiver.cardView;
            float leftEdge = card2 != null ? card2.getWidth() : 0;
            if (x > leftEdge && x <= screenWidth) {
                receiver.selectCard(2);
            }
        } else {
            View card = receiver.cardView;
            float boundary = screenWidth - (card != null ? card.getWidth() : 0);
            if (x > 0.0f && x < boundary) {
                receiver.selectCard(2);
                return;
            }
            View card2 = receiver.cardView;
            float leftEdge = card2 != null ? card2.getWidth() : 0;
            if (x > leftEdge && x <= screenWidth) {
                receiver.selectCard(1);
            }
        }
    }
}
