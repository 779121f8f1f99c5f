/*
 * Handles the record button's gestures for camera capture: it checks whether recording may start,
 * reacts to press start, single and long presses, touch moves and press end, and finishes
 * recording when it ends. pressStartTime is set in onRecordingStarted and read in onRecordEnd, so
 * V2V mode can treat recordings under one second differently; firstGesture limits the touch-start
 * stat to one report. Press end either hands control to the component host's close action or
 * starts a click-countdown recording. Record end finishes directly or through
 * finishRecordingWithToast, which also hides the button, countdown and hint.
 */
package app.ui;

import Y.ACListenerS147S0100000_20_I1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoUtils;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi;

import kotlin.jvm.functions.Function1;

import panel.core.StickerApiComponent;

public final class LongPressRecordController implements RecorderController {
    public final RecordControlApi recordControl;
    public final Scene scene;
    public final HostActivity viewModelLoader;
    public final RecordModeController modeController;
    public final StickerApiComponent stickerApi;
    /**
     * Wall-clock millis from onRecordingStarted. It stays 0 until then, so an end before any start
     * measures as a long recording.
     */
    public long pressStartTime;
    public final ShortVideoContext shortVideoContext;
    public final View.OnClickListener clickListener;
    public final RecordButtonView recordButton;
    public final ShortVideoComponentApi componentHost;
    public final CameraApiComponent touchHandler;
    /**
     * Starts true and is cleared only in onTouchMoved, never reset, so the touch-start stat fires
     * at most once per instance.
     */
    public boolean firstGesture;

    public LongPressRecordController(RecordModeController modeController2, RecordControlApi recordControl2, Scene scene2, HostActivity scene, StickerApiComponent stickerApiComponent, ShortVideoContext shortVideoContext2, ACListenerS147S0100000_20_I1 onClickListener, RecordButtonView recordButtonView, ShortVideoComponentApi shortVideoComponentHost, CameraApiComponent cameraComponent) {
        this.modeController = modeController2;
        this.recordControl = recordControl2;
        this.scene = scene2;
        this.viewModelLoader = scene;
        this.stickerApi = stickerApiComponent;
        this.shortVideoContext = shortVideoContext2;
        this.clickListener = onClickListener;
        this.recordButton = recordButtonView;
        this.componentHost = shortVideoComponentHost;
        this.touchHandler = cameraComponent;
        this.firstGesture = true;
    }

    @Override
    public final boolean canStartRecording() {
        // With no scene context, recording is refused outright; otherwise TouchGuard decides,
        // using the camera component.
        Context sceneContext = this.scene.getSceneContext();
        if (sceneContext == null) {
            return false;
        }
        return TouchGuard.isAllowed(this.touchHandler, sceneContext);
    }

    @Override
    public final void onRecordingReset() {
        this.recordButton.setCurrentScaleMode(0);
        this.touchHandler.resetTouchState();
        // The end-of-record stat is sent only while the recording LiveData holds true; a null
        // value there would throw on unboxing.
        if (((Boolean) this.recordControl.isRecording().getValue()).booleanValue()) {
            LongPressStats.reportRecordEnd(this.shortVideoContext);
        }
    }

    @Override
    public final void onRecordingStarted() {
        this.pressStartTime = System.currentTimeMillis();
        PerfTracker.mark(PerfStage.LIGHTENING);
        // The shared flag is cleared before tracking, so only the first start sends record_start
        // and later starts skip it.
        if (AnalyticsReporter.firstStartPending) {
            AnalyticsReporter.firstStartPending = false;
            AnalyticsReporter.trackEvent("record_start");
        }
        this.recordControl.resetRecordState(null);
        ProgressHolder holder = this.modeController.current;
        // Mode UI is adjusted only when a holder is current; with none, only timing, perf marking
        // and the state reset happen.
        if (holder != null) {
            ImageView view = holder.progress.gestureHint;
            if (view == null) {
                view = null;
            }
            // 8 is View.GONE, so this hides the gesture hint.
            ViewUtils.setVisibility(8, view);
            // Under the AIGC redesign, AIGC effects use a long-press threshold of 10 and other
            // effects 600; without the redesign the threshold is left as it was.
            if (holder.progress.shortVideoContext.creativeModel.aigcMetadataModel.isAIGCEffectRedesignEnabled) {
                if (holder.progress.shortVideoContext.creativeModel.aigcMetadataModel.isAigcEffect) {
                    RecordButtonView button = holder.progress.recordButton;
                    (button == null ? null : button).setMinDurationForLongPressConsideration(10);
                } else {
                    RecordButtonView button2 = holder.progress.recordButton;
                    (button2 == null ? null : button2).setMinDurationForLongPressConsideration(600);
                }
            }
            RecordButtonView button3 = holder.progress.recordButton;
            RecordButtonView recordButtonView = button3 == null ? null : button3;
            // Touch on the button is disabled during long-press recording for AIGC effects, or
            // when a countdown effect is attached.
            recordButtonView.setDisableTouchWhenLongPressRecording(holder.progress.shortVideoContext.creativeModel.aigcMetadataModel.isAigcEffect || holder.progress.shortVideoContext.creativeModel.aigcOfflineModel.isAttachCountdownEffect);
            if (ShortVideoUtils.shouldHideTitle(holder.progress.shortVideoContext)) {
                DMRecordTitleApi titleView = (DMRecordTitleApi) holder.progress.viewModels.getTitleLiveData().getValue();
                if (titleView != null) {
                    titleView.setTitleEnabled(false);
                }
            }
            // The effect is paused only if both the sticker component and its effect component are
            // present.
            SlideApi stickerComponent = (SlideApi) holder.progress.viewModels.getStickerLiveData().getValue();
            if (stickerComponent != null) {
                EffectComponentApi effectComponent = stickerComponent.getEffectComponent();
                if (effectComponent != null) {
                    effectComponent.pauseEffect();
                }
            }
        }
    }

    @Override
    public final void requestCountDown(CountDownType type) {
        // Looks up the context view model for this scene and skips the countdown entirely while
        // recording is locked.
        ShortVideoContextViewModel currentContext = SceneViewModels.getOrCreate(this.scene, this.viewModelLoader, null, 4).get(ShortVideoContextViewModel.class);
        if (!currentContext.isRecordLocked()) {
            this.recordControl.startCountDownTimer(new CountDownConfig(type), false);
        }
    }

    @Override
    public final void onPressStart() {
        PerfTracker.mark(PerfStage.LIGHTENING);
        // A press start is treated as a click on the record button through the injected listener.
        this.clickListener.onClick(this.recordButton);
    }

    @Override
    public final void onLongPress() {
        // Both press handlers tag the AIGC generation trigger in AIGC mode: a long press with
        // LONG_PRESS_TO_RECORD, a single press with CLICK_TO_RECORD.
        if (AigcModeUtils.isAigcMode(this.stickerApi)) {
            this.shortVideoContext.creativeModel.aigcMetadataModel.generationTriggerType = GenerationTriggerType.LONG_PRESS_TO_RECORD.getType();
        }
        // In V2V mode a long press ends the recording at once, with v2v_long_press params that
        // show a toast.
        if (RecordModeController.isV2V(this.stickerApi)) {
            StickerSaveParams stickerAction = new StickerSaveParams("v2v_long_press");
            stickerAction.showToast = true;
            this.recordControl.finishRecording(stickerAction);
        }
    }

    @Override
    public final void onSinglePress() {
        if (AigcModeUtils.isAigcMode(this.stickerApi)) {
            this.shortVideoContext.creativeModel.aigcMetadataModel.generationTriggerType = GenerationTriggerType.CLICK_TO_RECORD.getType();
        }
    }

    @Override
    public final void onPressEnd(boolean finished) {
        // The tip toast is shown before the branch below, so it appears whether or not recording
        // starts.
        if (ShortVideoUtils.shouldShowTip(this.shortVideoContext)) {
            Context context = this.recordButton.getContext();
            new ToastHelper(context).show(0);
        }
        // A host that exists, can submit and has a close action takes over: it receives a
        // RecordTapEvent and no recording is started here.
        if (this.componentHost != null && this.componentHost.canSubmit() && this.componentHost.getCloseAction() != null) {
            Function1 closeAction = this.componentHost.getCloseAction();
            StickerApiComponent stickerApiComponent = this.stickerApi;
            RecordControlApi recordControlApi = this.recordControl;
            ShortVideoContext shortVideoContext2 = this.shortVideoContext;
            closeAction.invoke(new RecordTapEvent(stickerApiComponent, recordControlApi, shortVideoContext2));
            return;
        }
        // Otherwise stickers are marked inactive and a CLICK countdown recording starts, passing
        // whether the current effect is AIGC.
        this.stickerApi.updateStickerState(false, "");
        PerfTracker.mark(PerfStage.LIGHTENING);
        this.recordControl.startRecording(new CountDownConfig(CountDownType.CLICK), this.shortVideoContext.creativeModel.aigcMetadataModel.isAigcEffect);
    }

    @Override
    public final void onTouchMoved(float x, float y) {
        // The flag is cleared even when no current context is found, and then the stat is never
        // reported; moves with negative x leave the flag set.
        if (this.firstGesture && x >= 0.0f) {
            ShortVideoContext shortVideoContext2 = SceneViewModels.getForScene(this.scene).get(ShortVideoContextViewModel.class).currentContext;
            if (shortVideoContext2 != null) {
                LongPressStats.reportTouchStart(1, shortVideoContext2.getSessionId(), shortVideoContext2.shootWay, "press_record_button");
            }
            this.firstGesture = false;
        }
        // Every move, first or not, reaches the camera component.
        this.touchHandler.onTouchMove(x, y);
    }

    @Override
    public final void onRecordEnd(boolean z) {
        StickerSaveParams stickerAction = new StickerSaveParams("record end");
        stickerAction.showToast = true;
        // Example for V2V: recording started at 10000 ms and ended at 10600 ms, and 600 < 1000, so
        // the short-press-skip params are used.
        if (RecordModeController.isV2V(this.stickerApi)) {
            if (System.currentTimeMillis() - this.pressStartTime < 1000) {
                StickerSaveParams stickerAction2 = new StickerSaveParams("v2v_short_press_skip");
                stickerAction2.showToast = true;
                // With no confirmation requirement, or when z is true, the recording finishes
                // directly; otherwise it goes through finishRecordingWithToast.
                if (!ShortVideoUtils.requiresConfirm(this.shortVideoContext) || z) {
                    this.recordControl.finishRecording(stickerAction2);
                } else {
                    finishRecordingWithToast(stickerAction2);
                }
            } else {
                // A V2V recording of 1000 ms or longer finishes directly, even when confirmation
                // would be required.
                this.recordControl.finishRecording(stickerAction);
            }
        } else if (!ShortVideoUtils.requiresConfirm(this.shortVideoContext) || z) {
            this.recordControl.finishRecording(stickerAction);
        } else {
            finishRecordingWithToast(stickerAction);
        }
    }

    public final void finishRecordingWithToast(StickerSaveParams stickerAction) {
        // The record flow is stopped first, and resultCode 5 is set on the params just before
        // finishRecording.
        this.recordControl.getRecordFlow().stopRecording();
        if (FeatureGate.isEnabled()) {
            CameraMediaType type = CameraMediaType.CAMERA_VIDEO;
            EditEventTracker.trackEntry(EditEntry.EDIT, type);
        }
        stickerAction.resultCode = 5;
        this.recordControl.finishRecording(stickerAction);
        View buttonView = this.recordButton;
        // The old visibility is read before hiding, so the animator can move from it to GONE.
        int visibility = buttonView.getVisibility();
        buttonView.setVisibility(8);
        VisibilityAnimator.animateVisibility(visibility, 8, buttonView);
        ProgressHolder holder = this.modeController.current;
        // With a current holder, the countdown and hint are hidden and recordingLocked is cleared.
        // V2V mode is switched off when both optimization flags are on, and the 600 long-press
        // threshold is restored under the redesign.
        if (holder != null) {
            View countdownView = holder.progress.countdownView;
            if (countdownView == null) {
                countdownView = null;
            }
            int countdownVisibility = countdownView.getVisibility();
            countdownView.setVisibility(8);
            VisibilityAnimator.animateVisibility(countdownVisibility, 8, countdownView);
            TextView textView = holder.progress.hintText;
            ViewUtils.setTextVisibility(8, textView == null ? null : textView);
            holder.progress.recordingLocked = false;
            AIGCPhotoGenerationOptimization optimization = AIGCPhotoGenerationOptimization.INSTANCE;
            if (optimization.isEnabled() && optimization.isV2VariantEnabled()) {
                holder.progress.applyV2Mode(false);
            }
            if (holder.progress.shortVideoContext.creativeModel.aigcMetadataModel.isAIGCEffectRedesignEnabled) {
                RecordButtonView button = holder.progress.recordButton;
                (button != null ? button : null).setMinDurationForLongPressConsideration(600);
            }
        }
    }
}
