/*
 * Card variant that adds a way to end its own display and a static helper that sets any view's
 * start margin. dismissUnlessPinned follows the controller's current animation down to its rank
 * type id and asks the controller's policy whether that type stays on screen. If the type is not
 * pinned, the card is dismissed and the controller is told to show its delayed animation.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class CompletionCard extends AnimationConfig5 {
	/**
	 * Pixel values for 3, 5, 4 and 6 dp, computed once when the class loads; the int cast drops
	 * any fraction.
	 */
	public static final int completionMarginDpThree = (int) ResourceUtils.dpToPx(3.0f);
	public static final int completionMarginDpFive = (int) ResourceUtils.dpToPx(5.0f);
	public static final int completionMarginDpFour = (int) ResourceUtils.dpToPx(4.0f);
	public static final int completionMarginDpSix = (int) ResourceUtils.dpToPx(6.0f);

	// Dismisses the card and shows the next queued animation, unless the policy keeps the current rank type.
	public final void dismissUnlessPinned() {
		// The holder is cleared before the pin check, so it ends up null even when the card stays
		// visible.
		this.controller.animationHolder = null;
		RankPolicy policy = this.controller.policy;
        // Stays 0 when the current animation, its data or its rank type is null, so in that case
        // the policy is asked about type 0.
        int rankType = 0;
        RankInfo2 current = this.controller.currentAnimation;
        if (current != null) {
            RankDataHolder data = current.data;
            if (data != null) {
                RankTypeV2 rankTypeObj = data.rankType;
                if (rankTypeObj != null) {
                    Integer typeVal = rankTypeObj.type;
                    rankType = typeVal;
                }
            }
        }
        if (policy.isPinned(rankType)) {
            return;
        }
        dismiss();
        this.controller.displayDelayedAnimation();
	}

	public CompletionCard(CardView cardView, RankEntranceController2 controller) {
		super(cardView, controller);
	}

	// Applies the start margin only when it differs from the current one.
	public static final void setMarginStart(int marginPx, View view) {
		ViewGroup.MarginLayoutParams marginLayoutParams;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Null layout params also fail the instanceof test, so views without margin params fall
		// through to a no-op.
		if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
			marginLayoutParams = null;
		} else {
			marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
		}
		if (marginLayoutParams != null) {
			if (marginLayoutParams.getMarginStart() != marginPx) {
				marginLayoutParams.setMarginStart(marginPx);
				ViewExtensions.setLayoutParams(view, marginLayoutParams);
			}
		}
	}
}
