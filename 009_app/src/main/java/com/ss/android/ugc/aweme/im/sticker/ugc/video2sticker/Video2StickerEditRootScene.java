/*
 * Hosts the video-to-sticker editing screen as a scene. On view creation it decodes a
 * VideoPublishEditModel from the activity intent's extras, copies the first preview segment's size
 * and duration into the video-to-sticker data, and derives an initial trim window from the cover
 * timestamp. It then builds a command dispatcher, sizes a view to the status bar height, posts two
 * start-up tasks, registers services and components, and reads panels from the DI container. The
 * ready callback's view is attached under a parent view and its ready live data is observed.
 * Activity results and back presses go through ordered listener lists, stopping at the first
 * listener that consumes the event.
 */
package com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker;

import app.ui.ActivityHelper;
import app.ui.ActivityResolver;
import app.ui.ActivityResultListener;
import app.ui.AlsTracker;
import app.ui.BackPressListener2;
import app.ui.BackPressable;
import app.ui.BaseMediaScene;
import app.ui.CommandDispatcher2;
import app.ui.CommandDispatcherFactory;
import app.ui.ComponentImplF;
import app.ui.ConfigFlagsSetter;
import app.ui.ControlPanel2;
import app.ui.DiContainer;
import app.ui.DisplaySizeProvider;
import app.ui.DisplaySizeProviderImpl;
import app.ui.DraftConverter;
import app.ui.EditRootViewProvider;
import app.ui.InitViewTask;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils2;
import app.ui.MaterialSelectHost;
import app.ui.OverlayPanel;
import app.ui.OverlayPanelKey;
import app.ui.ReadyCallback3;
import app.ui.ScreenUtils3;
import app.ui.SceneInflateObserver;
import app.ui.StickerEducationTask;
import app.ui.TextStickerPanel4;
import app.ui.Video2StickerComponentRegistrar;
import app.ui.Video2StickerResultHandler;
import app.ui.Video2StickerServiceRegistrar;
import app.ui.Video2StickerTopBarComponent;
import app.ui.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.als.FeatureAlsLogicContainer;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.video2sticker.OriginVideoInfo;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoTimeTrimData;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;

import java.util.ArrayList;
import java.util.List;

public final class Video2StickerEditRootScene extends BaseMediaScene implements BackPressable, MaterialSelectHost
{
    public final List<ActivityResultListener> activityResultListeners;
    /**
     * Asked in list order on back; addBackPressListenerFirst inserts at index 0.
     */
    public final List<BackPressListener2> keyListeners;
    public final LazyValue postView;
    /**
     * Looked up in onViewCreated, where its view is attached and its ready live data is observed.
     */
    public ReadyCallback3 readyCallback;

    public ControlPanel2 controlPanel;

    public OverlayPanel overlayPanel;

    public TextStickerPanel4 textStickerPanel;

    public CommandDispatcher2 commandDispatcher;

    public VideoPublishEditModel editModel;

    public Video2StickerEditRootScene() {
        super();

        activityResultListeners = new ArrayList<>();
        keyListeners = new ArrayList<>();
        postView = LazyFactory.lazy(new EditRootViewProvider(this));
    }

    @Override
    public void removeBackPressListener(BackPressListener2 listener) {
        keyListeners.remove(listener);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    /**
     * editModel is passed on as it stands, so a call before onViewCreated hands over null.
     */
    public DisplaySizeProvider createEditCommand() {
        return new DisplaySizeProviderImpl(editModel);
    }

    public void onStickerItemSelected(StickerItemModel stickerItemModel) {
    }

    public void removeActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // stop at the first listener that consumes the result
        for (ActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Unlike the photo scene, this returns false when no listener consumes back, leaving the
        // decision to the caller.
        for (BackPressListener2 listener : keyListeners) {
            if (listener.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                return true;
            }
        }
        return false;
    }

    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return (ViewGroup) ViewUtils.inflate(inflater, 2080702627,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Here the edit model always comes from the intent extras; there is no shared view model
        // lookup.
        Intent intent = requireActivity().getIntent();
        new DraftConverter("");
        Bundle extras = null;
        try {
            extras = intent.getExtras();
        } catch (Exception e) {
            // extras that cannot be read are treated as absent
        }
        editModel = DraftConverter.toEditModel(extras, null);


        Video2StickerModel video2StickerModel =
                editModel.creativeModel.video2StickerModel;
        if (video2StickerModel != null) {
            OriginVideoInfo originInfo = video2StickerModel.originVideoInfo;
            EditVideoSegment videoFirst =
                    (EditVideoSegment) ListUtils2.first(editModel.getPreviewInfo().getVideoList());
            originInfo.width = videoFirst.getVideoFileInfo().getWidth();
            originInfo.height = videoFirst.getVideoFileInfo().getHeight();
            originInfo.duration = videoFirst.getVideoFileInfo().getDuration();

            OriginVideoInfo videoInfo = video2StickerModel.originVideoInfo;
            // The trim window starts at the cover timestamp and spans 2500 ms when that much video
            // remains after it; a cover within 100 ms of the end restarts the window at 0.
            final long MIN_TRIM_OFFSET = 100L;
            final long MIN_TRIM_DURATION = 2500L;
            long coverOffset = videoInfo.coverTsp;
            if (videoInfo.duration - coverOffset < MIN_TRIM_OFFSET) coverOffset = 0L;
            long videoDuration2 = videoInfo.duration - coverOffset;
            // Examples: duration 10000 with cover 3000 gives 3000 to 5500; duration 4000 with
            // cover 3000 gives 3000 to 4000; duration 3050 with cover 3000 leaves 50 ms, so the
            // offset becomes 0 and the window is 0 to 2500; duration 2000 with cover 0 gives 0 to
            // 2000.
            long endTsp = videoDuration2 >= MIN_TRIM_DURATION? (coverOffset + MIN_TRIM_DURATION): videoInfo.duration;
            VideoTimeTrimData videoTimeTrimData = video2StickerModel.videoTimeTrimData;
            videoTimeTrimData.startTime = coverOffset;
            videoTimeTrimData.endTime = endTsp;
        }


        ViewGroup container = (ViewGroup) requireViewById(2131374647);
        commandDispatcher = CommandDispatcherFactory.create(
                requireSceneContext(),
                container,
                0,
                12);


        // The view found by id keeps its layout params object, and only its height is changed, to
        // the status bar height.
        View handlers = requireViewById(2131393583);
        ViewGroup.LayoutParams lp = handlers.getLayoutParams();
        lp.height = ScreenUtils3.getStatusBarHeight(requireSceneContext());


        // Both tasks go to the same root view in this order, StickerEducationTask first and then
        // InitViewTask, and getValue here performs the first lazy lookup of that view.
        HandlerHook.viewPost((View) postView.getValue(), new StickerEducationTask(this));
        HandlerHook.viewPost((View) postView.getValue(), new InitViewTask(this));


        addActivityResultListener(new Video2StickerResultHandler(this));

        AlsTracker.configure(this, new ConfigFlagsSetter());

        // Same scene name as the photo scene, but with this scene's own service and component
        // registrars.
        ActivityResolver.registerServices(this, "Video2StickerEditRootScene",
                false,
                new Video2StickerServiceRegistrar(this), 2);
        ActivityHelper.registerComponents(this, "Video2StickerEditRootScene",
                new Video2StickerComponentRegistrar(this));

        // A missing DI container aborts view creation with an IllegalArgumentException.
        DiContainer lookup = ((FeatureAlsLogicContainer) ActivityHelper.getLogicContainer(this)).LLJL;
        if (lookup == null) {
            throw new IllegalArgumentException("Required value was null.");
        }


        // readyCallback is dereferenced right below, so this lookup must yield a non-null object.
        readyCallback = (ReadyCallback3) lookup.get(ReadyCallback3.class, null);
        lookup.get(Video2StickerTopBarComponent.class, null);
        controlPanel = (ControlPanel2) lookup.get(ControlPanel2.class, null);
        overlayPanel = (OverlayPanel) lookup.get(OverlayPanelKey.class, null);
        textStickerPanel = (TextStickerPanel4) lookup.get(ComponentImplF.class, null);


        ViewGroup parent3 = (ViewGroup) requireViewById(2131387546);
        // The ready callback's view is added under the parent found by id.
        parent3.addView(readyCallback.getView());

        // Observed with this scene as the lifecycle owner, so SceneInflateObserver follows this
        // scene's lifecycle.
        readyCallback.getReadyLiveData().observe(this, new SceneInflateObserver<>(this));
    }

    @Override
    public void addBackPressListener(BackPressListener2 listener) {
        keyListeners.add(listener);
    }

    @Override
    public void addBackPressListenerFirst(BackPressListener2 listener) {
        // Puts the listener ahead of all earlier ones in back handling.
        ListProtector.add(keyListeners, 0, listener);
    }
}
