/*
 * Handles the guide bubble's close and try buttons by tracking a face_fusion_guide_bubble_click
 * event with six fields. Four fields come from the panel's view model, and only button_name
 * differs between the two buttons. Try also resets the host's current progress to 0 before
 * reporting. Tracking is skipped when no reporter is registered, but the progress reset still
 * happens.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import kotlin.Pair;

public final class GanGuideBubbleListener implements GuideBubbleListener {
    public final GanPanelFragment fragment;

    public GanGuideBubbleListener(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCloseClicked() {
        AnalyticsReporter reporter = AnalyticsRegistry.getReporter();
        if (reporter != null) {
            Pair[] pairs = new Pair[6];
            // Fixed fields tag the event as ame data with add method self_try.
            pairs[0] = new Pair("is_ame_data", "1");
            String ameEnterFrom = this.fragment.getViewModel().actionBarScene;
            pairs[1] = new Pair("ame_enter_from", ameEnterFrom);
            pairs[2] = new Pair("add_method", "self_try");
            String enterFrom = this.fragment.getViewModel().enterFrom;
            pairs[3] = new Pair("enter_from", enterFrom);
            // The scene is turned into text with String.valueOf because every field value is a
            // string.
            String published = String.valueOf(this.fragment.getViewModel().anchorsScene);
            pairs[4] = new Pair("user_status_ame_published", published);
            pairs[5] = new Pair("button_name", "close");
            reporter.track("face_fusion_guide_bubble_click", MapUtils.mapOf(pairs));
        }
    }

    @Override
    public final void onTryClicked() {
        FaceFusionComponents host = this.fragment.panelHost;
        // The reset comes first and does not depend on a reporter being registered; the second
        // argument passes true.
        host.currentProgress.setProgress(0, true);
        AnalyticsReporter reporter = AnalyticsRegistry.getReporter();
        if (reporter != null) {
            Pair[] pairs = new Pair[6];
            pairs[0] = new Pair("is_ame_data", "1");
            String ameEnterFrom = this.fragment.getViewModel().actionBarScene;
            pairs[1] = new Pair("ame_enter_from", ameEnterFrom);
            pairs[2] = new Pair("add_method", "self_try");
            String enterFrom = this.fragment.getViewModel().enterFrom;
            pairs[3] = new Pair("enter_from", enterFrom);
            String published = String.valueOf(this.fragment.getViewModel().anchorsScene);
            pairs[4] = new Pair("user_status_ame_published", published);
            pairs[5] = new Pair("button_name", "try");
            reporter.track("face_fusion_guide_bubble_click", MapUtils.mapOf(pairs));
        }
    }
}
