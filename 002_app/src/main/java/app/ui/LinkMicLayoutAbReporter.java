/*
 * Reports a fixed set of A/B labels to the current link session, and only when the current user is
 * the anchor. The session is fetched again for each label, so a missing session skips that one
 * label without stopping the rest. Labels go out in a fixed order: rc, only when CornerSettings is
 * enabled, then as, then esc, then one lp label or a reset. The two helper reports always run
 * last.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestPatchNameSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class LinkMicLayoutAbReporter {
    public static void reportLayoutAbLabels() {
        if (!LinkCoreModelKt.currentUserIsAnchor()) {
            return;
        }
        if (CornerSettings.isEnabled()) {
            LinkSession linkSession = PrivacyCert.getSessionHolder().getLinkSession();
            if (linkSession != null) {
                Pair<String, Integer> tag = new Pair<>("rc", 1);
                Map map = MapUtils2.toMap(new Pair[]{tag});
                linkSession.reportAbLabels(map, true);
            }
        }
        // Passing false means non-owners fall through to the remote setting instead of being
        // forced to 1.
        int avatarSizeOpt = AvatarSizeOptHelper.isAvatarSizeOptEnabled(false) ? 1 : 0;
        LinkSession avatarSession = PrivacyCert.getSessionHolder().getLinkSession();
        if (avatarSession != null) {
            Pair<String, Integer> tag = new Pair<>("as", avatarSizeOpt);
            Map map = MapUtils2.toMap(new Pair[]{tag});
            avatarSession.reportAbLabels(map, true);
        }
        // Passing true makes the blurred-avatar check read LiveAbLabelSetting instead of
        // SettingsStore4.
        int blurredAvatar = BlurredAvatarTemplateHelper.isBlurredAvatarTemplateEnabled(true) ? 1 : 0;
        LinkSession blurredSession = PrivacyCert.getSessionHolder().getLinkSession();
        if (blurredSession != null) {
            Pair<String, Integer> tag = new Pair<>("esc", blurredAvatar);
            Map map = MapUtils2.toMap(new Pair[]{tag});
            blurredSession.reportAbLabels(map, true);
        }
        // v2 takes precedence over v1. When both are enabled, only the patch-name label is
        // reported and the "corner" label is not.
        if (CornerOptV2Helper.isCornerOptV2Enabled()) {
            Map<String, String> tags = new LinkedHashMap<>();
            tags.put("p", LinkMicMultiGuestPatchNameSetting.INSTANCE.getValue());
            LinkSession linkSession = PrivacyCert.getSessionHolder().getLinkSession();
            if (linkSession != null) {
                linkSession.reportAbLabel("lp", tags, true);
            }
        } else if (LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt") == 1) {
            Map<String, String> tags = new LinkedHashMap<>();
            tags.put("p", "corner");
            LinkSession linkSession = PrivacyCert.getSessionHolder().getLinkSession();
            if (linkSession != null) {
                linkSession.reportAbLabel("lp", tags, true);
            }
        } else {
            // Neither corner option is on, so no lp label is sent and the reset runs instead.
            LinkMicLayoutResetHelper.reset();
        }

        RtcRatioHelper.report();
        AbLabelHelper.reportLabels();
    }
}
