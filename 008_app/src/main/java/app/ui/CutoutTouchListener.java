/*
 * Handles press-and-release on a cutout preview. ACTION_DOWN marks the fragment as pressed and
 * launches a CutoutTouchTrigger coroutine in its lifecycle scope, keeping the job. ACTION_UP
 * clears the flag, calls LIZ(null) on that job, logs a preview-click event when result holds a
 * value, and launches CutoutTouchTriggerSecond. The trigger is handed this listener, so it can
 * reach job and result.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment;
import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput;

import java.util.Map;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public final class CutoutTouchListener implements View.OnTouchListener {
    /**
     * Stays null until something sets it, and while it is null ACTION_UP sends no analytics event.
     */
    public Boolean result;
    public CoroutineJob job;
    public final AMEImageCutoutBottomFragment fragment;

    public CutoutTouchListener(AMEImageCutoutBottomFragment aMEImageCutoutBottomFragment) {
        this.fragment = aMEImageCutoutBottomFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves, cancels and every other action pass
        // through untouched.
        if (action != 0) {
            if (action == 1) {
                this.fragment.previewPressed = false;
                JobSupport jobSupport = this.job;
                if (jobSupport != null) {
                    jobSupport.LIZ(null);
                }
                Boolean bool = this.result;
                if (bool != null) {
                    AMEImageCutoutBottomFragment aMEImageCutoutBottomFragment = this.fragment;
                    boolean booleanValue = bool.booleanValue();
                    AMEImageCutoutInput input = aMEImageCutoutBottomFragment.cutoutInput;
                    if (input != null) {
                        // Missing enterFrom, ameEnterFrom or bottomTabFrom values are sent as
                        // empty strings, and success is "1" or "0" taken from result.
                        Pair<String, String>[] pairArr = new Pair[5];
                        pairArr[0] = new Pair("is_ame_data", "1");
                        String enterFrom = input.enterFrom;
                        String str = enterFrom == null ? "" : enterFrom;
                        pairArr[1] = new Pair("enter_from", str);
                        pairArr[2] = new Pair("success", booleanValue ? "1" : "0");
                        String ameEnterFrom = input.ameEnterFrom;
                        String str2 = ameEnterFrom == null ? "" : ameEnterFrom;
                        pairArr[3] = new Pair("ame_enter_from", str2);
                        String selectedTab = input.bottomTabFrom;
                        String str3 = selectedTab != null ? selectedTab : "";
                        pairArr[4] = new Pair("bottomtab_from", str3);
                        Map<String, String> mappedParams = MapUtils2.mapOf(pairArr);
                        // No event is sent when no tracker is registered or when the fragment has
                        // no cutoutInput.
                        EventTracker36 eventTracker = AnalyticsHolder4.get();
                        if (eventTracker != null) {
                            eventTracker.track("add_asset_image_edit_preview_click", mappedParams);
                        }
                    }
                }
                // Launched on every ACTION_UP, whether or not a first job existed or a result was
                // recorded.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new CutoutTouchTriggerSecond(this.fragment, null), 3);
            }
        } else {
            AMEImageCutoutBottomFragment aMEImageCutoutBottomFragment2 = this.fragment;
            aMEImageCutoutBottomFragment2.previewPressed = true;
            this.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(aMEImageCutoutBottomFragment2), null, null, new CutoutTouchTrigger(this, this.fragment, null), 3);
        }
        // Returning true consumes each event, so the view's own touch handling never runs.
        return true;
    }
}
