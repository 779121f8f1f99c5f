/*
 * Bottom-bar scene that shows a trim timeline for turning a video into a sticker. onViewCreated
 * wires two lazily found views to click listeners, configures the timeline view and binds it to
 * the activity-scoped VideoEditViewModel and CutMultiVideoViewModel. It then restores the saved
 * trim start by scrolling the frame strip and moving the left slider. Finally it observes the
 * scene state's visibility, cursor and selected-time properties and a series of VideoEditViewModel
 * LiveData streams, each handled by a listener object that holds this scene. The sticker model
 * comes either from a lazy provider or from the view model, depending on a flag read once per
 * instance.
 */
package app.ui;

import app.common.OffsetRunnable;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.vesdk.VEEditor;

public final class VideoTrimScene extends BaseFragment2<Video2StickerBottomBarViewState, Video2StickerBottomBarActions> {
    /**
     * Cache for the model fetched from the view model's provider when mode is not negative; it is
     * filled on the first getStickerModel call that gets a non-null result.
     */
    public Video2StickerModel stickerModel;
    /**
     * Assigned in onViewCreated, so it is null before that call and every observer registration
     * there depends on it.
     */
    public VideoEditViewModel videoEditViewModel;
    /**
     * Read once at construction from FeatureFlags52; a negative value selects the stickerModelLazy
     * path in getStickerModel, and any other value selects the view-model provider path.
     */
    public final int mode = FeatureFlags52.value;
    /**
     * These four views are resolved lazily on first getValue, so they must not be read before the
     * view hierarchy exists.
     */
    public final LazyValue leftHandleView = LazyFactory.lazy(new ControlsViewProvider(this));
    public final LazyValue rightHandleView = LazyFactory.lazy(new ContentViewProvider4(this));
    public final LazyValue frameStripView = LazyFactory.lazy(new TitleViewProvider(this));
    public final LazyValue timelineView = LazyFactory.lazy(new TimelineViewProvider(this));
    /**
     * Created only when mode is negative and null otherwise; getStickerModel reads it only under
     * the same condition.
     */
    public final LazyValue stickerModelLazy = this.mode < 0 ? LazyFactory.lazy(new StickerModelProvider(this)) : null;
    public CutMultiVideoViewModel cutViewModel = null;
    public final PlaybackRequest2 trimData = new PlaybackRequest2(0L, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing, null);

    // Exclude the left and right edges of the view from system gestures
    public static final void updateGestureExclusion(View view) {
        // setSystemGestureExclusionRects exists only from API 29, so older devices skip the
        // exclusion entirely.
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        // Strip width is 200 dp converted to pixels; both rectangles span the view's full height,
        // one from x=0 to the view's left plus that width, the other ending at its right edge.
        int displayPx = DimenUtils.toDisplayPx(DpConverter.dpToPx(200));
        view.setSystemGestureExclusionRects(ListUtils.listOf(new Rect(0, 0, view.getLeft() + displayPx, view.getHeight()), new Rect(view.getRight() - displayPx, 0, view.getRight(), view.getHeight())));
    }

    public final Video2StickerModel getStickerModel() {
        // With a negative mode the lazy value serves as both source and cache.
        if (this.mode < 0) {
            return (Video2StickerModel) this.stickerModelLazy.getValue();
        }
        // Otherwise the view model's provider is invoked until it returns non-null; a null result
        // is not cached, so the next call asks again.
        Video2StickerModel video2StickerModel = this.stickerModel;
        if (video2StickerModel == null) {
            video2StickerModel = (Video2StickerModel) ((Video2StickerBottomBarActions) getViewModel()).video2StickerModelProvider.invoke();
            this.stickerModel = video2StickerModel;
        }
        return video2StickerModel;
    }

    /**
     * Every use of the timeline in this scene goes through this cast of the lazily resolved view.
     */
    public final TrimPlayerHolder getTimelineView() {
        return (TrimPlayerHolder) this.timelineView.getValue();
    }

    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils.inflate(layoutInflater, 2080702628, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewUtils.bindClickListener(new VideoCropFirstClickListener(this), (View) this.leftHandleView.getValue());
        ViewUtils.bindClickListener(new VideoCropSecondClickListener(this), (View) this.rightHandleView.getValue());
        // The selection length bounds of 100 and 2500 and rough frame extraction are set before
        // bind and before the saved start is restored.
        getTimelineView().setMinVideoLength(100L);
        getTimelineView().setMaxVideoLength(2500L);
        getTimelineView().featureEnabledCache = false;
        getTimelineView().setExtractFramesInRoughMode(true);
        // ViewModelProviders.of on the host activity returns activity-scoped instances, shared
        // with other fragments of that activity rather than owned by this scene.
        Object obj = ViewModelProviders.of((HostActivity) this.mActivity).get(VideoEditViewModel.class);
        this.videoEditViewModel = (VideoEditViewModel) obj;
        this.cutViewModel = (CutMultiVideoViewModel) ViewModelProviders.of((HostActivity) this.mActivity).get(CutMultiVideoViewModel.class);
        VideoEditView videoEditView = getTimelineView();
        CutMultiVideoViewModel cutMultiVideoViewModel = this.cutViewModel;
        // Binds the timeline to this scene, a view-model helper, the cut view model and the time
        // text from the actions; the restore below reads timelineConfig only after this call.
        videoEditView.bind(this, ViewModelProviderHelper2.create$default(this, null, null, 6), cutMultiVideoViewModel != null ? cutMultiVideoViewModel : null, (String) ((Video2StickerBottomBarActions) getViewModel()).timeTextProvider.invoke());
        getTimelineView().setOnSelectMinTime(new LeftSeekDispatcher(this));
        VideoEditView videoEditView2 = getTimelineView();
        // The saved start time is truncated to int and then split between a frame-strip scroll and
        // a left-slider offset.
        int startTime = (int) getStickerModel().videoTimeTrimData.startTime;
        getStickerModel();
        TimelineConfig timelineConfig = videoEditView2.timelineConfig;
        long totalDuration = timelineConfig.totalDuration;
        long scrollTime = startTime;
        long selectDuration = timelineConfig.selectDuration;
        long sliderTime;
        // Scroll the frames at most up to the last full selection; the rest moves the left slider
        if (totalDuration - scrollTime < selectDuration) {
            // Example: with total 10000, selection 2500 and start 9000, only 1000 remain, so the
            // frames scroll to 7500 and the slider takes the other 1500; with start 3000, 7000
            // remain, so the frames scroll 3000 and the slider stays at 0.
            long maxScrollTime = totalDuration - selectDuration;
            sliderTime = scrollTime - maxScrollTime;
            scrollTime = maxScrollTime;
        } else {
            sliderTime = 0L;
        }
        if (scrollTime != 0L) {
            // Time becomes pixels by dividing by msPerPixel, so 7500 ms at 10 ms per pixel gives
            // 750; in right-to-left layout the sign flips so the frames move the other way.
            int offset = (int) (scrollTime * 1.0F / timelineConfig.msPerPixel);
            if (LayoutDirectionUtils.isRtl(videoEditView2.layoutContext)) {
                offset = -offset;
            }
            // The offset is applied to the layout manager, the recycler is reset to position 0,
            // and an OffsetRunnable with the same offset is posted to the recycler's queue to run
            // after the current pass.
            videoEditView2.frameLayoutManager.scrollWithOffset(videoEditView2.scrollPosition, offset);
            ((RecyclerView) videoEditView2.frameRecyclerView).scrollToPosition(0);
            HandlerHook.viewPost(videoEditView2.frameRecyclerView, new OffsetRunnable(offset, videoEditView2, 18));
        }
        if (sliderTime != 0L) {
            // Slider x counts from startPadding: 1500 ms at 10 ms per pixel places it 150 px after
            // the padding.
            float startX = sliderTime * 1.0F / videoEditView2.timelineConfig.msPerPixel + videoEditView2.startPadding;
            videoEditView2.leftSlider.setStartX(startX);
            // Moving the left slider requires recomputing the selection from both sliders' integer
            // x positions and placing the pointer container at the slider plus
            // SliderMetrics.pointerOffset.
            videoEditView2.updateSelection((int) videoEditView2.leftSlider.getStartX(), (int) videoEditView2.rightSlider.getStartX());
            videoEditView2.setCurPointerContainerStartX(videoEditView2.leftSlider.getStartX() + SliderMetrics.pointerOffset);
        }
        videoEditView2.refresh();
        View timeline = getTimelineView();
        // updateGestureExclusion reads the view's edges and height, which are valid only after
        // layout, so without a finished layout the update waits for a layout-change callback.
        if (timeline.isLaidOut() && !timeline.isLayoutRequested()) {
            updateGestureExclusion(timeline);
        } else {
            timeline.addOnLayoutChangeListener(new GestureExclusionLayoutListener(this));
        }
        // The property observers use STARTED, and SeekOnDragHandler is handed to the actions
        // through registerDragHandler.
        observeProperty(getModelHolder(), SelectVideoTimeGetter.instance, Lifecycle.State.STARTED, new SelectVideoTimeUpdater(this));
        ((Video2StickerBottomBarActions) getViewModel()).registerDragHandler.invoke(new SeekOnDragHandler(this));
        observeProperty(getModelHolder(), VisibleGetterSecond.instance, Lifecycle.State.STARTED, new SceneRootVisibilityToggle(this));
        observeProperty(getModelHolder(), CursorVisibleGetter.instance, Lifecycle.State.STARTED, new ContentVisibilityToggle(this));
        // Each LiveData below is observed with this scene as lifecycle owner, so updates arrive
        // only while it is at least STARTED and the observers are removed when it is destroyed.
        VideoEditViewModel videoEditViewModel = this.videoEditViewModel;
        if (videoEditViewModel == null) {
            videoEditViewModel = null;
        }
        ((LiveData) videoEditViewModel.selectedTimeLiveData).observe(this, new SelectedTimeObserver(this));
        VideoEditViewModel videoEditViewModel2 = this.videoEditViewModel;
        if (videoEditViewModel2 == null) {
            videoEditViewModel2 = null;
        }
        ((LiveData) videoEditViewModel2.playingStateLiveData).observe(this, new PlayingStateObserver2(this));
        VideoEditViewModel videoEditViewModel3 = this.videoEditViewModel;
        if (videoEditViewModel3 == null) {
            videoEditViewModel3 = null;
        }
        ((LiveData) videoEditViewModel3.longSeekStateLiveData).observe(this, new LongSeekObserver(this));
        VideoEditViewModel videoEditViewModel4 = this.videoEditViewModel;
        if (videoEditViewModel4 == null) {
            videoEditViewModel4 = null;
        }
        ((LiveData) videoEditViewModel4.leftSeekLiveData).observe(this, new LeftSeekTimeObserver(this));
        VideoEditViewModel videoEditViewModel5 = this.videoEditViewModel;
        if (videoEditViewModel5 == null) {
            videoEditViewModel5 = null;
        }
        ((LiveData) videoEditViewModel5.rightToEndFullScreenLiveData).observe(this, new RightSeekTimeObserver(this));
        VideoEditViewModel videoEditViewModel6 = this.videoEditViewModel;
        if (videoEditViewModel6 == null) {
            videoEditViewModel6 = null;
        }
        ((LiveData) videoEditViewModel6.leftSeekSyncTimeLiveData).observe(this, new LeftSeekSyncObserver(this));
        VideoEditViewModel videoEditViewModel7 = this.videoEditViewModel;
        if (videoEditViewModel7 == null) {
            videoEditViewModel7 = null;
        }
        ((LiveData) videoEditViewModel7.selectVideoTimeLiveData).observe(this, new SeekRightObserver(this));
        VideoEditViewModel videoEditViewModel8 = this.videoEditViewModel;
        if (videoEditViewModel8 == null) {
            videoEditViewModel8 = null;
        }
        ((LiveData) videoEditViewModel8.playingPositionLiveData).observe(this, new PlayingPositionObserver(this));
        VideoEditViewModel videoEditViewModel9 = this.videoEditViewModel;
        if (videoEditViewModel9 == null) {
            videoEditViewModel9 = null;
        }
        ((LiveData) videoEditViewModel9.resumePlayBoundaryLiveData).observe(this, new PlayBoundaryObserver(this));
        VideoEditViewModel videoEditViewModel10 = this.videoEditViewModel;
        if (videoEditViewModel10 == null) {
            videoEditViewModel10 = null;
        }
        ((LiveData) videoEditViewModel10.leftHandleLiveData).observe(this, new LeftSeekObserver2(this));
        VideoEditViewModel videoEditViewModel11 = this.videoEditViewModel;
        if (videoEditViewModel11 == null) {
            videoEditViewModel11 = null;
        }
        ((LiveData) videoEditViewModel11.leftHandleUpSetTimeline).observe(this, new LeftSeekUpdateObserver(this));
    }
}
