/*
 * When the expand animation ends, locks the number text view and container into their final
 * layout, then either schedules the next pending step or plays a marquee of the current text. The
 * margin and padding match what ExpandAnimUpdateListener reaches at fraction 1, while the width is
 * handed to setLayoutSize as -2 instead of a pixel value. Pending work is found in
 * controller.pendingAnimationsByType by the rank type of controller.currentAnimation.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import android.animation.Animator;
import android.widget.TextView;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class ExpandAnimEndListener extends AnimatorCallbackAdapter {
    public final CompletionCard owner;

    public ExpandAnimEndListener(CompletionCard card) {
        super();
        this.owner = card;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationConfig5.setLayoutSize(owner.numberTextView, -2);
        CompletionCard.setMarginStart(CompletionCard.completionMarginDpThree, owner.numberTextView);
        AnimationConfig5 config = this.owner;
        int marginStart = CompletionCard.completionMarginDpFour;
        int marginEnd = CompletionCard.completionMarginDpSix;
        config.containerView.setPaddingRelative(marginStart, config.containerView.getPaddingTop(), marginEnd, config.containerView.getPaddingBottom());
        RankEntranceController2 controller = owner.controller;
        RankInfo2 info = controller.currentAnimation;
        // type stays null when any of currentAnimation, rankData or rankType is null; the lookup
        // then uses a null key, which LinkedHashMap accepts.
        Integer type = null;
        if (info != null) {
            RankDataHolder rankData = info.rankData;
            if (rankData != null) {
                RankTypeV2 rankType = rankData.rankType;
                if (rankType != null) {
                    type = rankType.type;
                }
            }
        }
        TreeMap map = (TreeMap) ((LinkedHashMap) controller.pendingAnimationsByType).get(type);
        if (map != null) {
            Map.Entry entry = map.firstEntry();
            // A non-null first entry in the type's TreeMap means more work is queued: an
            // IndexedRunnable for this card with argument 67 is posted on the card view after 800
            // ms, and the marquee below is skipped.
            if (entry != null && entry.getValue() != null) {
                AnimationConfig5 config1 = this.owner;
                HandlerHook.viewPostDelay(config1.cardView, new IndexedRunnable(config1, 67), 800L);
                return;
            }
        }
        // Nothing queued: the current number text replays in RESET mode, and the end callback asks
        // the card to dismiss itself unless pinned.
        AnimationConfig5 config1 = this.owner;
        DisplayMode2 resetMode = DisplayMode2.RESET;
        TextView textView = config1.numberTextView;
        config1.playAnimation(resetMode, config1.numberTextView, textView.getText().toString(), -1L, new ExpandMarqueeEndCallback(this.owner), true);
    }
}
