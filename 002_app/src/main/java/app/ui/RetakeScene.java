/*
 * Drives the retake screen as a Scene. After inflating the layout, onActivityCreated looks up the
 * timeline, progress label, RetakeView, trim panel and buttons, and subscribes to value holders in
 * the shared RetakeViewState. onResume reuses the RetakeView found there, so onActivityCreated
 * must run first. updateProgress turns a millisecond position into a throttled mm:ss label.
 * onGoNext stops recording, reports events and hands the video context to the commerce sticker
 * service.
 */
package app.ui;

import adapters.ListenerAdapter;
import adapters.ValueObserverAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.FeatureFlags;
import app.listeners.ClickDispatcher;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.commerce.tools.sticker.service.ICommerceToolsStickerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import online.lihon.tiktok.R;

import viewcompat.ViewAccessibilityHelper;

public final class RetakeScene extends Scene {

    public TextView progressText;
    /**
     * Position of the last label refresh, compared with new positions to throttle updates; starts
     * at zero.
     */
    public long lastProgressMs;
    public ImageView backButton;
    public final RetakeViewState viewState;
    public TimelineView timeline;
    public View nextButton;
    public final DiContainer objectContainer;
    public RetakeView retakeView;

    public View trimPanel;

    /**
     * Computed once in the constructor by converting 40 dp to pixels with the app context.
     */
    public final int cornerRadiusPx;

    public RetakeScene(RetakeViewState viewState, DiContainer objectContainer) {
        this.viewState = viewState;
        this.objectContainer = objectContainer;
        cornerRadiusPx = DensityUtils.dpToPx(40.0D, ServiceLocator.appContext);
    }

    @Override
    public final void onResume() {
        super.onResume();
        RetakeView rv = retakeView;
        // A pendingState of -1 means nothing is queued; otherwise it becomes the current state,
        // and the sentinel is restored so it applies once.
        if (rv.pendingState != -1) {
            rv.currentState = rv.pendingState;
            rv.pendingState = -1;
            rv.invalidate();
        }
        rv.setHasBeenMoveScaled(false);
        // The view's record control is stopped before the state adjustment below and started again
        // afterwards, so the adjustment happens while it is stopped.
        rv.recordControl.stop();
        // Record states 3 and 2 are both moved to state 4 on resume; any other state is kept.
        if (rv.recordState == 3 || rv.recordState == 2) {
            rv.setState(4);
        }
        rv.recordControl.start();
        rv.lastResumeTime = System.currentTimeMillis();
        rv.invalidate();
    }

    public final void onGoNext() {
        // In retake mode only, reports the current number of video segments with the trim event.
        if (viewState.getShortVideoContext().cameraComponentModel.isRetakeMode) {
            int segmentCount = viewState.getShortVideoContext().getVideoSegments().size();
            VideoTrimReporter.instance.getClass();
            EventParams params = VideoTrimReporter.newParams();
            params.addInt(segmentCount, "videoSegment");
            EventTracker.track("back_to_video_trim", params.data);
        }
        
        RecordControlApi recordControl = viewState.recordControl;
        if (recordControl == null) {
            recordControl = null;
        }
        recordControl.getRecordApi().stop();
        
        recordControl = viewState.recordControl;
        if (recordControl == null) {
            recordControl = null;
        }
        recordControl.reportEvent("ftc click go next");
        
        // When the memory log flag is on, sends the scene, shoot way, creation id and entry
        // source; the four PSS values are sent as zero.
        if (FeatureFlags.isMemoryLogEnabled()) {
            EventParams params = new EventParams();
            params.addString("scene", "go_edit");
            params.addString("shoot_way", viewState.getShortVideoContext().shootWay);
            params.addString("creation_id", viewState.getShortVideoContext().getCreationId());
            params.addString("enter_from", viewState.getShortVideoContext().enterFrom);
            MemoryMonitor.instance.getClass();
            params.addLong(0L, "dalvikPss");
            params.addLong(0L, "nativePss");
            params.addLong(0L, "otherPss");
            params.addLong(0L, "totalPss");
            EventTracker.track("av_memory_log", params.data);
        }
        
        // Looked up from the service manager on each go-next, then given the short video context.
        ICommerceToolsStickerService stickerService = ServiceManager.get()
                .getService(ICommerceToolsStickerService.class);
        stickerService.handleRetakeStickers(viewState.getShortVideoContext());
    }

    public final void updateProgress(long timeMs) {
        long delta = timeMs - lastProgressMs;
        // Refresh at most once per second, except when the end has been reached
        if (1L <= delta && delta < 1000L && timeMs < viewState.getShortVideoContext().getDurationMs()) {
            return;
        }
        lastProgressMs = timeMs;
        // Example: 125000 ms gives 125 seconds, split into 5 seconds and 2 minutes and shown as
        // 02:05; minutes are not capped, so 6000 seconds shows 100:00.
        int totalSeconds = (int) (timeMs / 1000L);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds - seconds) / 60;
        String progressTextValue = StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                        .append(ViewUtils.format("%02d", new Object[]{minutes}))
                        .append(':')
                        .append(ViewUtils.format("%02d", new Object[]{seconds}))
        );
        TextView view = progressText;
        if (view == null) {
            view = null;
        }
        view.setText(progressTextValue);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Views can be looked up by id here because onCreateView has already inflated the layout.
        timeline = (TimelineView) requireViewById(R.id.t90);
        progressText = (TextView) requireViewById(R.id.tv_progress);
        
        ValueHolder<Boolean> readyHolder = viewState.readyLiveData;
        if (readyHolder != null) {
            // Each holder is observed with this scene as owner and an adapter carrying this scene
            // and a distinct integer; the ready holder has a null check, while the next eight are
            // observed without one.
            readyHolder.observe(this, new ValueObserverAdapter(this, 40));
        }
        
        (viewState.timeSpeedListLiveData == null ? null : viewState.timeSpeedListLiveData)
                .observe(this, new ValueObserverAdapter(this, 41));
        (viewState.timeSpeedSelectedLiveData == null ? null : viewState.timeSpeedSelectedLiveData)
                .observe(this, new ValueObserverAdapter(this, 42));
        (viewState.durationLiveData == null ? null : viewState.durationLiveData)
                .observe(this, new ValueObserverAdapter(this, 43));
        (viewState.retakeContextLiveData == null ? null : viewState.retakeContextLiveData)
                .observe(this, new ValueObserverAdapter(this, 44));
        (viewState.timeSpeedListEventLiveData == null ? null : viewState.timeSpeedListEventLiveData)
                .observe(this, new ValueObserverAdapter(this, 45));
        (viewState.timeSpeedSelectedEventLiveData == null ? null : viewState.timeSpeedSelectedEventLiveData)
                .observe(this, new ValueObserverAdapter(this, 46));
        (viewState.stateLiveData == null ? null : viewState.stateLiveData)
                .observe(this, new ValueObserverAdapter(this, 47));
        (viewState.enabledLiveData == null ? null : viewState.enabledLiveData)
                .observe(this, new ValueObserverAdapter(this, 48));
        
        // The view receives the DI container before its accessibility delegate and activity are
        // set.
        retakeView = (RetakeView) requireViewById(R.id.ttp);
        (retakeView == null ? null : retakeView).setObjectContainer(objectContainer);
        
        RetakeView rv = retakeView;
        ViewAccessibilityHelper.setAccessibilityDelegate(
                rv == null ? null : rv,
                new ButtonAccessibilityDelegate(2)
        );
        
        // In photo MV mode, both paints, when present, take the view's primary and secondary
        // colours.
        if (viewState.getShortVideoContext().isPhotoMvMode) {
            RetakeView rv2 = retakeView;
            if (rv2 == null) {
                rv2 = null;
            }
            if (rv2.progressPaint != null && rv2.secondaryPaint != null) {
                rv2.progressPaint.setColor(rv2.primaryColor);
                rv2.secondaryPaint.setColor(rv2.secondaryColor);
            }
        }
        
        trimPanel = requireViewById(R.id.pz7);
        
        RetakeView rv3 = retakeView;
        (rv3 == null ? null : rv3).setActivity(mActivity);
        
        // Built with the host activity, editor info, record control, retake view and a listener
        // adapter carrying this scene.
        new RetakeBinder(
                (HostActivity) mActivity,
                viewState.editorInfo == null ? null : viewState.editorInfo,
                viewState.recordControl == null ? null : viewState.recordControl,
                retakeView == null ? null : retakeView,
                new ListenerAdapter(this, 30)
        );
        
        // The visible, gesture detector and dialog holders are each observed only when present.
        if (viewState.visibleLiveData != null) {
            viewState.visibleLiveData.observe(this, new ValueObserverAdapter(this, 37));
        }
        
        if (viewState.gestureDetectorLiveData != null) {
            viewState.gestureDetectorLiveData.observe(this, new ValueObserverAdapter(this, 38));
        }
        
        if (viewState.dialogLiveData != null) {
            viewState.dialogLiveData.observe(this, new ValueObserverAdapter(this, 39));
        }
        
        nextButton = requireViewById(R.id.m2g);
        backButton = (ImageView) requireViewById(R.id.cz5);
        
        View nextBtn = nextButton;
        View nextBtnView = nextBtn == null ? null : nextBtn;
        // The next button gets a listener adapter and the back button a click dispatcher, each
        // holding this scene.
        ViewUtils.bindClickListener(new ListenerAdapter(this, 31), nextBtnView);
        
        ImageView backBtn = backButton;
        ViewUtils.bindDispatcher(
                backBtn != null ? backBtn : null,
                new ClickDispatcher(this, 7)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated layout is not attached to the container here.
        return ViewUtils.inflate(inflater, R.layout.cek, container, false);
    }
}
