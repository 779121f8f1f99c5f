/*
 * At animation start, readies the owner's marquee text view to show the count. It gets full text
 * alpha, the count number as its text, X and Y scale at controller.exitScale, view alpha at
 * controller.marginPx, and text visibility value 0. Each step re-reads marqueeTextView and skips
 * itself when that view is null, so a missing view leaves the callback doing nothing.
 */
package app.ui;

import android.animation.Animator;
import android.widget.TextView;

public final class NumberStartAnimListener extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor2 owner;
    public final CountInfo countInfo;

    @Override
    public final void onAnimationStart(Animator animator) {
        TextView view = owner.marqueeTextView;
        if (view != null) {
            ViewUtils.setTextAlpha(1.0f, view);
        }
        TextView view2 = owner.marqueeTextView;
        if (view2 != null) {
            // The number is turned into text with String.valueOf and shown with no further
            // formatting.
            view2.setText(String.valueOf(countInfo.number));
        }
        AnimationConfig5 config = owner;
        TextView view3 = config.marqueeTextView;
        if (view3 != null) {
            ViewUtils.setScaleX(config.controller.exitScale, view3);
        }
        AnimationConfig5 config1 = owner;
        TextView view4 = config1.marqueeTextView;
        if (view4 != null) {
            ViewUtils.setScaleY(config1.controller.exitScale, view4);
        }
        AnimationConfig5 config2 = owner;
        TextView view5 = config2.marqueeTextView;
        if (view5 != null) {
            ViewUtils.setAlpha(config2.controller.marginPx, view5);
        }
        TextView view6 = owner.marqueeTextView;
        if (view6 != null) {
            ViewUtils.setTextVisibility(0, view6);
        }
    }

    public NumberStartAnimListener(RankEntranceProcessor2 processor, CountInfo countInfo) {
        owner = processor;
        this.countInfo = countInfo;
    }
}
