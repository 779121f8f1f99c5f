/*
 * Serves the extended_gift_message scene with layout goc and runs a per-holder gift animation
 * after binding. The delegate keeps the last started holder animator so that starting a new one
 * ends the previous one first, which keeps successive gift rows from animating together.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import online.lihon.tiktok.R;

public final class GiftMessageDelegate extends BaseItemDelegate {

    /**
     * Shared across all holders this delegate binds; holds the most recently started animator, or
     * null before any start.
     */
    public ValueAnimator animator;

    @Override
    public final String getSceneName() {
        return "extended_gift_message";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new ExtendedMessageViewHolder(
                view,
                createLabelHolder(view)
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.goc;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item, List list) {
        ExtendedMessageViewHolder holder = (ExtendedMessageViewHolder) viewHolder;
        ChatTagTypeC giftMessage = (ChatTagTypeC) item;
        super.onBind(holder, giftMessage, list);
        if (holder.shouldAnimate(giftMessage)) {
            ValueAnimator holderAnimator = holder.animator;
            // The old animator is ended only when a replacement exists. Example: holder A's
            // animator runs; holder B binds and should animate, so A's is ended, B's starts and
            // the field now points at B's; if B's animator were null, A's keeps running and the
            // field is unchanged.
            if (animator != null && holderAnimator != null) {
                animator.end();
            }
            if (holderAnimator != null) {
                // If the field already refers to this same animator, it is ended and then
                // restarted from the beginning.
                holderAnimator.start();
                animator = holderAnimator;
            }
        }
    }

    @Override
    public final void onBind(PublicScreenViewHolder viewHolder, ExtendedMessage message, List list) {
        ExtendedMessageViewHolder holder = (ExtendedMessageViewHolder) viewHolder;
        ChatTagTypeC giftMessage = (ChatTagTypeC) message;
        super.onBind(holder, giftMessage, list);
        if (holder.shouldAnimate(giftMessage)) {
            ValueAnimator holderAnimator = holder.animator;
            if (animator != null && holderAnimator != null) {
                animator.end();
            }
            if (holderAnimator != null) {
                holderAnimator.start();
                animator = holderAnimator;
            }
        }
    }
}
