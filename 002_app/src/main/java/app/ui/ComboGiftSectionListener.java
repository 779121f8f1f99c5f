/*
 * Reacts to gift tray lifecycle callbacks by showing and hiding the section holder's avatar image,
 * badge, count and right tag. Visibility depends on the holder's flow and source, on whether the
 * gift type is multi-host small, and on whether GiftManager has a frequency limit option for the
 * flow's gift id. Wherever that option is checked and present, count and badge are hidden. On
 * combo updates the listener also refreshes the flow and narrows the holder's max-width text view
 * when the estimated tray width reaches the screen width.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;

public final class ComboGiftSectionListener implements GiftTrayListener {
    public final ComboGiftSectionHolder holder;

    public ComboGiftSectionListener(ComboGiftSectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEnter() {
        // no-op
    }

    @Override
    public final void onPrepare() {
        // Multi-host small trays override the hide and keep the avatar shown, but they still lose
        // badge and count.
        if (ComboGiftChecks.shouldHideAvatar(this.holder.flow, this.holder.source)) {
            ViewUtils4.setInvisible(this.holder.avatarImage);
            ViewUtils4.hide(this.holder.badgeView);
            ViewUtils4.hide(this.holder.countView);
            if (ComboGiftType.Companion.isMultiHostSmall(this.holder.giftType)) {
                ViewUtils4.show(this.holder.avatarImage);
            }
        }
        // A frequency limit option hides count and badge whatever the check above decided; a null
        // flow passes a null gift id.
        if (GiftManager.Companion.getInstance().getFreqLimitOption(this.holder.flow != null ? Long.valueOf(this.holder.flow.giftId) : null) != null) {
            ViewUtils4.hide(this.holder.countView);
            ViewUtils4.hide(this.holder.badgeView);
        }
        // When policy allows the tag, it is only made invisible here so that onShowRightTag can
        // show it later. Otherwise it is hidden.
        if (this.holder.rightTag != null) {
            if (!ComboGiftPolicy.shouldHideRightTag(this.holder.flow)) {
                ViewUtils4.setInvisible(this.holder.rightTag);
                return;
            }
            ViewUtils4.hide(this.holder.rightTag);
        }
    }

    @Override
    public final void onComboUpdate(boolean animate, ComboGiftMessageInfo comboGiftMessageInfo) {
        if (comboGiftMessageInfo != null) {
            // Only combo counts above 1 call updateFlow again, with true, for the current flow.
            if (comboGiftMessageInfo.comboCount > 1 && this.holder.flow != null) {
                this.holder.updateFlow(this.holder.flow, true);
            }
            ComboGiftSectionHost comboGiftSectionHost = this.holder.host;
            if (comboGiftSectionHost != null) {
                ComboGiftTextPanel comboGiftTextPanel = comboGiftSectionHost.getTextPanel();
                // i holds the avatar width and stays 0 when any panel or view along the chain is
                // missing.
                int i = 0;
                if (comboGiftTextPanel != null) {
                    TextView comboTextView = comboGiftTextPanel.getComboTextView();
                    if (comboTextView != null) {
                        Paint paint = comboTextView.getPaint();
                        if (paint != null) {
                            // Measures the formatted combo string with the combo text view's own
                            // paint; a zero width skips the whole width check.
                            float measureText = paint.measureText(ResourceUtils.getString(2131842345, Long.valueOf(comboGiftMessageInfo.comboCount)));
                            if (measureText != 0.0f) {
                                ComboGiftSectionHost comboGiftSectionHost2 = this.holder.host;
                                ComboGiftAvatarPanel comboGiftAvatarPanel = comboGiftSectionHost2 != null ? comboGiftSectionHost2.getAvatarPanel() : null;
                                if (comboGiftAvatarPanel != null) {
                                    View avatarView = comboGiftAvatarPanel.getAvatarView();
                                    if (avatarView != null) {
                                        i = avatarView.getMeasuredWidth();
                                    }
                                }
                                // Estimated tray width = avatar width + 24dp + 36dp + combo text
                                // width, with each dp value truncated to whole pixels.
                                float f = i + ((int) ResourceUtils.dp2Px(24.0f)) + ((int) ResourceUtils.dp2Px(36.0f)) + measureText;
                                CrossScreenLogger.warn("LiveGiftTrayComboGiftSection", "gift tray width over screen giftTrayViewWidth = " + f);
                                // When the estimate is not below the screen width, max width
                                // becomes 86dp minus the overflow. E.g. at density 2, 86dp is
                                // 172px, and an estimate 30px over the screen gives 142px.
                                if (!(f < ResourceUtils.getScreenWidth())) {
                                    CrossScreenLogger.warn("LiveGiftTrayComboGiftSection", "gift tray width over screen giftTrayViewWidth = " + f);
                                    TextView textView = this.holder.maxWidthView;
                                    if (textView != null) {
                                        textView.setMaxWidth(((int) ResourceUtils.dp2Px(86.0f)) - ((int) (f - ResourceUtils.getScreenWidth())));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Shown on every non-null combo update, whatever the width result.
            ViewUtils4.show(this.holder.avatarImage);
        }
    }

    @Override
    public final void onShowRightTag(boolean showAvatar) {
        // The tag appears only when it exists and policy allows it; inside that branch, count and
        // badge follow the frequency limit option.
        if (!ComboGiftPolicy.shouldHideRightTag(this.holder.flow) && this.holder.rightTag != null) {
            ViewUtils4.show(this.holder.rightTag);
            if (GiftManager.Companion.getInstance().getFreqLimitOption(this.holder.flow != null ? Long.valueOf(this.holder.flow.giftId) : null) == null) {
                ViewUtils4.show(this.holder.countView);
                ViewUtils4.show(this.holder.badgeView);
            } else {
                ViewUtils4.hide(this.holder.countView);
                ViewUtils4.hide(this.holder.badgeView);
            }
        }
        // Separately from the tag, multi-host small trays show the avatar when the caller asks for
        // it.
        if (showAvatar && ComboGiftType.Companion.isMultiHostSmall(this.holder.giftType)) {
            ViewUtils4.show(this.holder.avatarImage);
        }
    }

    @Override
    public final void onEntryAnimationEnd(boolean hasRightTag, boolean firstGift, boolean suppressAvatar) {
        // Without a right tag view nothing runs, not even refresh.
        if (this.holder.rightTag == null) {
            return;
        }
        if (hasRightTag) {
            // Multi-host small shows badge, count and avatar at once, then hides count and badge
            // again if a frequency limit option exists.
            if (ComboGiftType.Companion.isMultiHostSmall(this.holder.giftType)) {
                CrossScreenLogger.info("LiveGiftTrayComboGiftSection", "entryAnimationEnd shouldDisableRightTagAnimation");
                ViewUtils4.show(this.holder.badgeView);
                ViewUtils4.show(this.holder.countView);
                ViewUtils4.show(this.holder.avatarImage);
                if (GiftManager.Companion.getInstance().getFreqLimitOption(this.holder.flow != null ? Long.valueOf(this.holder.flow.giftId) : null) != null) {
                    ViewUtils4.hide(this.holder.countView);
                    ViewUtils4.hide(this.holder.badgeView);
                }
            } else {
                CrossScreenLogger.info("LiveGiftTrayComboGiftSection", "entryAnimationEnd showRightTagInMediumTrayWithAnimation firstGift");
                // Other tray types show the avatar only for the first gift when it is not
                // suppressed; badge and count are left unchanged.
                boolean showAvatar = !suppressAvatar && firstGift;
                if (showAvatar) {
                    ViewUtils4.show(this.holder.avatarImage);
                }
            }
        } else {
            // Both branches end with holder.refresh(); this one only logs a warning first.
            CrossScreenLogger.warn("LiveGiftTrayComboGiftSection", "entryAnimationEnd no right tag");
            this.holder.refresh();
            return;
        }
        this.holder.refresh();
    }
}
