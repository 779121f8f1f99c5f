/*
 * Handles a new share count for the share panel. It first writes the count into a cached room
 * response, so that cached data stays current. It then updates the panel's share-count text and
 * its count views and records the value in the panel's fields. The panel's countHidden and
 * compactCount flags and the overlay-text setting decide which parts run. A null or non-positive
 * count falls back to a default string or hides the overlay text.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.widget.FrameLayout;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt;
import com.bytedance.android.livesdk.livesetting.performance.LiveQuickReturnOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareCountUpdater implements Function1 {
    public final SharePanel owner;

    public ShareCountUpdater(SharePanel sharePanel) {
        this.owner = sharePanel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        Room room;
        SharePanel sharePanel = this.owner;
        Integer num2 = (Integer) obj;
        // The cached response is changed only when the quick-return setting is on and the panel
        // has a room. The room id is used as the cache key.
        if (LiveQuickReturnOptSetting.isEnabled() && (room = sharePanel.getRoom()) != null) {
            BaseResponse response = RoomResponseCache.get(room.getId(), false);
            // Each link from the response to its stats and the count is checked for null before
            // the write, so a missing piece skips the update and does not throw.
            if (!(response == null || response.data == null || ((Room) response.data).getStats() == null || num2 == null)) {
                ((Room) response.data).getStats().setShareCount(num2.intValue());
            }
        }
        // This text update runs only when the count is hidden or overlay text is enabled. It also
        // needs the text view to exist.
        if ((sharePanel.countHidden || LiveToolbarUIConfigOpt.INSTANCE.overlayTextOnTheShare()) && sharePanel.shareCountText != null) {
            // For a count of null, 0 or below, the text shows the default string and lastCount
            // becomes the sentinel -1. A positive count is stored as it is.
            if (num2 == null || num2.intValue() <= 0) {
                sharePanel.shareCountText.setText(ResourceUtils.getString(2131844229));
                sharePanel.lastCount = -1;
            } else {
                // The formatted number is used only in compact mode; otherwise the same default
                // string is shown even for a positive count.
                if (!sharePanel.compactCount) {
                    str = ResourceUtils.getString(2131844229);
                } else {
                    str = ScoreFormatter.format(num2.intValue());
                }
                sharePanel.shareCountText.setText(str);
                sharePanel.lastCount = num2;
            }
            Map<String, Object> map = TrackingParams.DEFAULTS;
        }
        if (!sharePanel.countHidden) {
            ShareCountView shareCountView = sharePanel.primaryCountView;
            if (shareCountView != null) {
                shareCountView.setCount(num2);
            }
            ShareCountView shareCountView2 = sharePanel.secondaryCountView;
            if (shareCountView2 != null) {
                shareCountView2.setCount(num2);
            }
            // A null count leaves the previous shareCount value in place, while both count views
            // still receive the null.
            if (num2 != null) {
                sharePanel.shareCount = num2.intValue();
            }
            // This block dereferences shareCountText without a null check, so it assumes the text
            // view exists whenever overlay text is on.
            if (LiveToolbarUIConfigOpt.INSTANCE.overlayTextOnTheShare()) {
                String str2;
                if (num2 != null && num2.intValue() > 0) {
                    if (sharePanel.compactCount) {
                        str2 = ScoreFormatter.format(num2.intValue());
                    } else {
                        str2 = ResourceUtils.getString(2131844229);
                    }
                    // Strings of three or more characters get one gravity and shorter strings get
                    // another, so the text is placed by its length.
                    if (str2.length() >= 3) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sharePanel.shareCountText.getLayoutParams();
                        layoutParams.gravity = 81;
                        ViewGuard.check(sharePanel.shareCountText);
                        sharePanel.shareCountText.setLayoutParams(layoutParams);
                    } else {
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) sharePanel.shareCountText.getLayoutParams();
                        layoutParams2.gravity = 85;
                        ViewGuard.check(sharePanel.shareCountText);
                        sharePanel.shareCountText.setLayoutParams(layoutParams2);
                    }
                    // Horizontal padding follows the length: one character gets 3dp on each side,
                    // two characters get 4dp, and three or more get 2dp.
                    if (str2.length() == 1) {
                        sharePanel.shareCountText.setPadding((int) ResourceUtils.dp2px(3.0f), 0, (int) ResourceUtils.dp2px(3.0f), 0);
                    } else if (str2.length() == 2) {
                        sharePanel.shareCountText.setPadding((int) ResourceUtils.dp2px(4.0f), 0, (int) ResourceUtils.dp2px(4.0f), 0);
                    } else {
                        sharePanel.shareCountText.setPadding((int) ResourceUtils.dp2px(2.0f), 0, (int) ResourceUtils.dp2px(2.0f), 0);
                    }
                    sharePanel.shareCountText.setText(str2);
                    AnimatorSet animatorSet = sharePanel.countAnimator;
                    // The text is shown only when no count animation is running, so an animation
                    // in progress is not interrupted.
                    if (animatorSet == null || !animatorSet.isRunning()) {
                        ViewVisibilityUtils.show(sharePanel.shareCountText);
                    }
                } else {
                    // A null or non-positive count hides the overlay text.
                    ViewVisibilityUtils.hide(sharePanel.shareCountText);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
