/*
 * Checks whether an AI extend can start from a timeline slot, then opens the AIGC panel for it.
 * launchAddSubTrack is the entry point: for reverse requests it first checks that enough time is
 * left, and shows a toast and stops if not. It then reads the slot's resource file path. Photo
 * slots go straight to launchAiExtend, which builds the generation parameters and panel context
 * and opens AigcPanelFragment. Other slots hand the work to an AiExtendLaunchTask coroutine on the
 * host's lifecycle scope.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCBusinessType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import timeline.SlotLogic;

public final class AiExtendLauncher {
    /**
     * Builds an AI_EXTEND generation request bound to the slot's UUID and opens the AIGC panel
     * with it; the panel context records the reverse flag, the via tag, the duration and SLOT as
     * the entry source.
     */
    public static void launchAiExtend(
            SceneHost host,
            EditorHost3 editor,
            VideoPublishEditModel model,
            String prompt,
            String via,
            NLETrackSlot slot,
            boolean reverse,
            ToolKey root,
            long duration
    ) {
        // The maximum extend length stays 0 unless reverse is set; only then is it measured from
        // the current NLE model around the slot.
        int extendMax = 0;
        if (reverse) {
            extendMax = SlotSpaceCalculator.getMaxExtendDuration(ActionDispatcher7.getNleModel(editor), slot);
        }
        AIGCGenerationParam params = new AIGCGenerationParam(
                null, null, prompt, null, false, false, null, null,
                null, null, 0, 0, null, null, slot.getUUID(),
                false, false, extendMax, false, null, null, null,
                null, null, null, false, false, false, null, null, 0, 0,
                AIGCBusinessType.AI_EXTEND, null, null, -147461, 6, null
        );
        AigcPanelContext ctx = new AigcPanelContext(
                editor, model, null, params, null, root,
                false, false, false, reverse, AigcFeature.AI_EXTEND, via, duration,
                AigcEntrySource.SLOT, 468
        );
        EditorProFeatureLauncher.open(host, editor, AigcPanelFragment.class, ctx, 16);
    }

    /**
     * Root tool key is always EditToolbarTab.DEFAULT here; the reverse flag is what turns on the
     * space checks before any panel opens.
     */
    public static void launchAddSubTrack(
            SceneHost host,
            Activity activity,
            EditorHost3 editor,
            VideoPublishEditModel model,
            NLETrackSlot slot,
            boolean reverse,
            long duration
    ) {
        ToolKey root = EditToolbarTab.DEFAULT;
        if (reverse) {
            // The remaining-time check below runs only when the subtrack-over-main switch is off;
            // the switch defaults to true, so the check is skipped by default.
            boolean ff = ((Boolean) ConfigFetcher.get(
                    AbTestKey.ENABLE_SUBTRACK_OVER_MAIN, Boolean.TRUE)).booleanValue();
            if (!ff) {
                SlotLogic logic = SlotLogic.INSTANCE;
                logic.getClass();
                long total = SlotUtils.getTotalDuration(ActionDispatcher7.getNleModel(editor));
                NLETimeSpaceNode selected = editor.getSelectedSlot();
                // With no selected slot the end time counts as 0, so the whole timeline length
                // becomes the remaining time.
                long cur = selected != null ? selected.getEndTime() : 0L;
                // Example: total 5,000,000 and selected end 4,950,000 give (50,000) / 1000 = 50;
                // with the default threshold of 100 that is too short, so the toast shows and the
                // method returns.
                long remainSec = (total - cur) / 1000L;
                long threshold = ((Number) ConfigFetcher.get(
                        AbTestKey.VIDEO_CLIP_MIN_DURATION, 100L)).longValue();
                if (remainSec < threshold) {
                    CreativeToastBuilder t = new CreativeToastBuilder();
                    t.messageRes(2131827900);
                    ToastHelper10.show(activity, 1060, t);
                    return;
                }
            }
            // A null result means no space figure is available and the launch goes ahead; a
            // non-null value under 100000 stops it with the same toast as above.
            Long len = SlotSpaceCalculator.getSpaceAfter(
                    ActionDispatcher7.getNleModel(editor), slot);
            if (len != null && len < 100000L) {
                CreativeToastBuilder t = new CreativeToastBuilder();
                t.messageRes(2131827900);
                ToastHelper10.show(activity, 1060, t);
                return;
            }
        }
        // The path stays an empty string unless the slot has a main segment, that segment has a
        // resource, and the resource reports a non-null file.
        String path = "";
        NLESegment seg = slot.getMainSegment();
        if (seg != null) {
            NLEResourceNode res = seg.getResource();
            if (res != null) {
                String file = res.getResourceFile();
                if (file != null) {
                    path = file;
                }
            }
        }
        if (SlotUtils.isPhotoSlot(slot)) {
            // For photo slots the resource path goes in the prompt position of launchAiExtend, and
            // via is null.
            launchAiExtend(host, editor, model, path, null, slot, reverse, root, duration);
        } else {
            // Non-photo slots need a publish model; without one the method returns silently and
            // shows no toast.
            if (model == null) {
                return;
            }
            // Running on the host's lifecycle scope ties the task to the host, so it is cancelled
            // when that lifecycle is destroyed.
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(host),
                    null, null,
                    new AiExtendLaunchTask(slot, model, host, editor,
                            path, reverse, root, duration, null),
                    3);
        }
    }
}
