/*
 * Two checks for whether the apply guide or the guest invite guide may show. Each check needs its
 * setting's enable flag on and the shared FeatureFlags guide switch not disabled.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuestInviteGuideSetting;

public final class GuideEnableChecker {
    public static final int GUIDE_NONE = 0;

    public static boolean isApplyGuideEnabled() {
        // The && short-circuits, so FeatureFlags is consulted only when the setting is enabled.
        return ApplyGuideSetting.INSTANCE.getEnable() && !FeatureFlags.isGuideDisabled();
    }

    public static boolean isInviteGuideEnabled() {
        return GuestInviteGuideSetting.INSTANCE.getEnable() && !FeatureFlags.isGuideDisabled();
    }
}
