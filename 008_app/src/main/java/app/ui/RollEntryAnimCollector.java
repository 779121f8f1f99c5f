/*
 * Shows or hides the camera roll entry by running the fragment's enter or exit animator on each
 * boolean emission. Both animators are cancelled first, so a new emission interrupts whichever
 * animation is still running instead of letting the two overlap. Showing also tracks a
 * show_face_fusion_camera_roll_entry event with five fields when a reporter is registered; hiding
 * reports nothing.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import kotlin.Pair;
import kotlin.Unit;

public final class RollEntryAnimCollector<T> implements FlowCollector<T> {
    public final GanPanelFragment fragment;
    public final CoroutineScope scope;

    public RollEntryAnimCollector(CoroutineScope scope, GanPanelFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        boolean visible = (Boolean) value;
        GanPanelFragment panel = this.fragment;
        // Either animator may be null, in which case that cancel or start is skipped.
        Animator enterAnimator = panel.enterAnimator;
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }

        Animator exitAnimator = panel.exitAnimator;
        if (exitAnimator != null) {
            exitAnimator.cancel();
        }

        if (visible) {
            Animator animator = panel.enterAnimator;
            if (animator != null) {
                animator.start();
            }

            AnalyticsReporter reporter = AnalyticsRegistry.getReporter();
            if (reporter != null) {
                // Same fields as the guide bubble click events, without button_name.
                Pair[] pairs = new Pair[5];
                pairs[0] = new Pair("is_ame_data", "1");
                String ameEnterFrom = this.fragment.getViewModel().actionBarScene;
                pairs[1] = new Pair("ame_enter_from", ameEnterFrom);
                pairs[2] = new Pair("add_method", "self_try");
                String enterFrom = this.fragment.getViewModel().enterFrom;
                pairs[3] = new Pair("enter_from", enterFrom);
                String published = String.valueOf(this.fragment.getViewModel().anchorsScene);
                pairs[4] = new Pair("user_status_ame_published", published);
                reporter.track("show_face_fusion_camera_roll_entry", MapUtils.mapOf(pairs));
            }
        } else {
            Animator animator = panel.exitAnimator;
            if (animator != null) {
                animator.start();
            }
        }

        return Unit.INSTANCE;
    }
}
