/*
 * Receives the outcome of a smart trim run. onFail logs the failure with the elapsed time, shows a
 * toast, dismisses the loading dialog if it is showing, and restores and refreshes the editor.
 * onProgress forwards progress to the dialog only while it is showing. onSuccess completes the
 * dialog, logs the result, shows a once-per-user toast and, when a single result range spans from
 * 0 to near the track end, shows another toast. It then loads the ranges into the timeline and
 * candidateRanges, and starts playback if the player is idle and the lifecycle owner is resumed.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/** Handles failure, progress and result of the smart trim run. */
public final class SmartTrimResultCallback implements CanvasSizeCallback {

    public final SmartTrimFragment fragment;

    public SmartTrimResultCallback(SmartTrimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(int errorCode, String message) {
        boolean success = false;
        // Elapsed time is measured from fragment.startTime; failures log status 1 with the error
        // code, while onSuccess logs status 0 with a null code.
        EditorLogger.logResult(message, System.currentTimeMillis() - this.fragment.startTime, 1, errorCode);
        HostActivity activity = this.fragment.requireActivity();
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.message(this.fragment.getString(2131850166));
        builder.isTuxToast(true);
        ToastHelper10.show(activity, 5012, builder);
        Dialog dialog = this.fragment.loadingDialog;
        // Despite its name, success only records that the dialog is showing, and the dismissal
        // happens only in that case.
        if (dialog != null && dialog.isShowing()) {
            success = true;
        }
        if (success) {
            LoadingDialog4 loadingDialog = this.fragment.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogUtils.dismissSafely(loadingDialog);
            }
        }
        this.fragment.restoreEditorState();
        this.fragment.refreshState();
    }

    @Override
    public void onProgress(int progress) {
        Dialog dialog = this.fragment.loadingDialog;
        // Progress reported while the dialog is absent or hidden is dropped.
        if (dialog != null && dialog.isShowing()) {
            LoadingDialog4 loadingDialog = this.fragment.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.setProgress(progress, false);
            }
        }
    }

    @Override
    public void onSuccess(List<Pair<Long, Long>> list) {
        NLETrack track;
        boolean playing;
        LifecycleOwner owner;
        Pair<Long, Long> pair2;
        Dialog dialog = this.fragment.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            LoadingDialog4 loadingDialog = this.fragment.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.setProgress(100.0f, false);
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - this.fragment.startTime;
        EditorLogger.logResult("", currentTimeMillis, 0, null);
        SmartTrimFragment smartTrimFragment = this.fragment;
        if (smartTrimFragment.editorHost != null) {
            VideoPublishEditModel editModel = smartTrimFragment.getEditModel();
            if (editModel != null) {
                EditorLogger.logComplete(currentTimeMillis, editModel, smartTrimFragment.editorHost);
            }
        }
        SmartTrimFragment smartTrimFragment2 = this.fragment;
        // The flag key is the fixed prefix followed by the current user ID. When toastRepo is null
        // the check passes and nothing is stored, so the toast then shows on every success.
        String currentUserID = ServiceLocator5.get().getAccountService().getCurrentUserID();
        Keva keva = smartTrimFragment2.toastRepo;
        // The completion toast is shown once per user.
        if (!(keva != null && keva.getBoolean(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("ep_smart_trim_complete_toast_show_")
                        .append(currentUserID)), false))) {
            HostActivity activity = this.fragment.requireActivity();
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(this.fragment.getString(2131850162));
            builder.isTuxToast(true);
            ToastHelper10.show(activity, 5012, builder);
            SmartTrimFragment smartTrimFragment3 = this.fragment;
            String currentUserID2 = ServiceLocator5.get().getAccountService().getCurrentUserID();
            Keva keva2 = smartTrimFragment3.toastRepo;
            if (keva2 != null) {
                keva2.storeBoolean(
                        StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                        .append("ep_smart_trim_complete_toast_show_")
                                        .append(currentUserID2)
                        ),
                        true
                );
            }
        }
        EditorHost3 editorHost = this.fragment.editorHost;
        // With no host or no track, endTime is 0. Otherwise, for a max end of 12500, endSeconds is
        // 12 and the window runs from 9 to 12.
        long endTime = (editorHost == null || (track = editorHost.getCurrentTrack()) == null) ? 0L : track.getMaxEnd();
        long endSeconds = endTime / 1000;
        long windowStart = endSeconds - 3;
        // The extra toast applies only to exactly one range starting at 0, and only when
        // TimeRange2 reports that range's end inside the window.
        if (list.size() == 1 && (pair2 = (Pair<Long, Long>) ListUtils3.firstOrNull(list)) != null && pair2.getFirst() == 0) {
            TimeRange2 range = new TimeRange2(windowStart, endSeconds);
            Pair<Long, Long> pair = (Pair<Long, Long>) ListUtils3.firstOrNull(list);
            if (pair != null) {
                Long second = pair.getSecond();
                if (second != null && range.contains(second)) {
                    HostActivity activity2 = this.fragment.requireActivity();
                    CreativeToastBuilder builder = new CreativeToastBuilder();
                    builder.message(this.fragment.getString(2131850160));
                    builder.isTuxToast(true);
                    ToastHelper10.show(activity2, 5012, builder);
                }
            }
        }
        // The timeline gets a fresh list holding the results, not the caller's list.
        ArrayList<Pair<Long, Long>> candidates = new ArrayList<>();
        candidates.addAll(list);
        TimelineView timelineView = fragment.timelineView;
        if (timelineView != null) {
            timelineView.setCandidates(candidates);
        }
        TimelineView timelineView2 = this.fragment.timelineView;
        ArrayList<TrimClip> clips;
        if (timelineView2 != null) {
            // candidateRanges is rebuilt from the timeline's clips, not directly from the results.
            // With no timeline the clip list is empty, so candidateRanges ends up cleared.
            clips = timelineView2.getCandidates();
        } else {
            clips = new ArrayList<>();
        }
        this.fragment.candidateRanges.clear();
        SmartTrimFragment smartTrimFragment4 = this.fragment;
        Iterator<TrimClip> it = clips.iterator();
        while (it.hasNext()) {
            TrimClip clip = it.next();
            smartTrimFragment4.candidateRanges.addAll(clip.ranges);
        }
        ((SmartTrimViewModel) this.fragment.getViewModel()).applySlotsLinkage(clips, this.fragment.slotsLinked);
        EditorHost3 editorHost2 = this.fragment.editorHost;
        if (editorHost2 != null) {
            Player2 player = editorHost2.getPlayer();
            if (player != null && player.isPlaying()) {
                playing = true;
            } else {
                playing = false;
            }
            // A playing player is left alone; only a host with a player that is not playing goes
            // on to the autoplay check.
            if (playing) {
                return;
            }
        }
        SmartTrimFragment smartTrimFragment5 = this.fragment;
        // A negative ownerMode uses the lazily created owner; otherwise the cached field is filled
        // from LifecycleOwnerProvider on first use and reused after that.
        if (smartTrimFragment5.ownerMode < 0) {
            owner = (LifecycleOwner) smartTrimFragment5.lifecycleOwnerLazy.getValue();
        } else {
            owner = ((smartTrimFragment5.lifecycleOwner == null) ? (smartTrimFragment5.lifecycleOwner = LifecycleOwnerProvider.get()) : smartTrimFragment5.lifecycleOwner);
        }
        // Playback starts only when the owner is RESUMED, so a result arriving in the background
        // does not start playback.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            EditorHost3 editorHost3 = this.fragment.editorHost;
            if (editorHost3 == null) {
                return;
            }
            Player2 player2 = editorHost3.getPlayer();
            if (player2 != null) {
                player2.play(false);
            }
        }
    }
}
