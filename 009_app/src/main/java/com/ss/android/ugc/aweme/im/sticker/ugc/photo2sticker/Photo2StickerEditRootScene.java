/*
 * Hosts the photo-to-sticker editing screen as a scene. On view creation it gets a
 * VideoPublishEditModel, either from the hosting IMCustomStickerCreationActivity's shared view
 * model or by decoding the activity intent's extras, then copies video size and duration into the
 * model's video-to-sticker data and, for live photos, caps the trim range. It then builds a
 * command dispatcher, registers services and components under one scene name, and pulls the slot
 * and panel objects out of the DI container into public fields. Activity results and back presses
 * go to ordered listener lists that other code adds to and removes from, and the first listener
 * that consumes an event ends the walk.
 */
package com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker;

import app.ui.ActivityHelper;
import app.ui.ActivityResolver;
import app.ui.ActivityResultListener;
import app.ui.AlsTracker;
import app.ui.BackController;
import app.ui.BackPressListener2;
import app.ui.BackPressable;
import app.ui.BaseMediaScene;
import app.ui.CommandDispatcher2;
import app.ui.CommandDispatcherFactory;
import app.ui.ComponentApiQ;
import app.ui.ComponentImplF;
import app.ui.ConfigFlagSetter;
import app.ui.DiContainer;
import app.ui.DisplaySizeProvider;
import app.ui.DisplaySizeProviderImpl;
import app.ui.DraftConverter;
import app.ui.FeatureFlags95;
import app.ui.HeaderSlotApi;
import app.ui.ImageLoadTarget;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils2;
import app.ui.MaterialSelectHost;
import app.ui.NavigationSceneFinder;
import app.ui.Photo2StickerBottomBarPanel;
import app.ui.Photo2StickerCutoutScene;
import app.ui.Photo2StickerEditViewLookup;
import app.ui.Photo2StickerResultHandler;
import app.ui.Photo2StickerSource;
import app.ui.PhotoEditSlot0;
import app.ui.PhotoEditSlot4;
import app.ui.SceneRegistrationAction;
import app.ui.Showable;
import app.ui.SlotApiN;
import app.ui.SlotApiO;
import app.ui.SlotApiR;
import app.ui.SlotRegistrar;
import app.ui.StickerMarker;
import app.ui.TextStickerPanel4;
import app.ui.VideoPreviewController;
import app.ui.ViewPostRunnable;
import app.ui.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.als.FeatureAlsLogicContainer;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.creative.model.video2sticker.OriginVideoInfo;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoTimeTrimData;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.ui.IMCustomStickerCreationActivity;

import java.util.ArrayList;
import java.util.List;

public final class Photo2StickerEditRootScene extends BaseMediaScene implements BackPressable,
        MaterialSelectHost, StickerMarker
{
    /**
     * Set only in onViewCreated, and only when the model carries video-to-sticker data; while it
     * is null, createEditCommand throws IllegalArgumentException.
     */
    public VideoPublishEditModel editModel;
    public HeaderSlotApi headerSlotApi;
    public SlotApiO slotApiO;
    public VideoPreviewController videoPreviewController;
    public TextStickerPanel4 textStickerPanel;
    public ComponentApiQ componentApiQ;
    public SlotApiR slotApiR;
    public Showable showable;
    public SlotApiN slotApiN;
    public CommandDispatcher2 commandDispatcher;

    /**
     * Source chosen at construction; in onViewCreated only LIVE_PHOTO changes behaviour, and only
     * while FeatureFlags95 is enabled.
     */
    public final Photo2StickerSource mode;
    public final List<ActivityResultListener> activityResultListeners;
    /**
     * Order matters: onBackPressed asks listeners from index 0 upward, and
     * addBackPressListenerFirst puts a listener at the front.
     */
    public final List<BackPressListener2> backPressListeners;

    /**
     * Lazy, so the edit view is looked up only on the first getValue, which onViewCreated triggers
     * when it posts ViewPostRunnable.
     */
    public final LazyValue lazyEditView;

    public Photo2StickerEditRootScene(Photo2StickerSource mode) {
        super();

        this.mode = mode;

        activityResultListeners = new ArrayList<>();
        backPressListeners = new ArrayList<>();

        lazyEditView = LazyFactory.lazy(new Photo2StickerEditViewLookup(this));
    }

    @Override
    public void removeBackPressListener(BackPressListener2 listener) {
        backPressListeners.remove(listener);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    @Override
    public void navigateBack() {
        // With more than one scene in the navigation scene's list, LLLLLLLLLL is called on it;
        // with one scene, or no navigation scene found, the whole activity is finished instead.
        NavigationScene nav = NavigationSceneFinder.find(this);
        if (nav != null && nav.getSceneList().size() > 1) nav.LLLLLLLLLL();
        else requireActivity().finish();
    }

    public DisplaySizeProvider createEditCommand() {
        VideoPublishEditModel model = editModel;
        if (model == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return new DisplaySizeProviderImpl(model);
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
        // Each listener gets a KEYCODE_BACK with a null event, and the first that returns true
        // ends the handling.
        for (BackPressListener2 listener : backPressListeners) {
            if (listener.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                return true;
            }
        }
        // Back is reported as handled on every path: when no listener consumes it, the scene
        // navigates back itself and still returns true.
        navigateBack();
        return true;
    }


    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils.inflate(inflater, 2080702621,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prefer the edit model the hosting creation activity already holds; other hosts, or a
        // null model there, fall back to decoding the intent extras.
        Activity hostActivity = mActivity;
        VideoPublishEditModel editModel = null;
        if (hostActivity instanceof IMCustomStickerCreationActivity) {
            editModel = ((IMCustomStickerCreationActivity) hostActivity).getSharedViewModel().editModel;
        }
        if (editModel == null) {
            Intent intent = requireActivity().getIntent();
            new DraftConverter("");
            Bundle extras = null;
            try {
                extras = intent.getExtras();
            } catch (Exception e) {
                // extras that cannot be read are treated as absent
            }
            editModel = DraftConverter.toEditModel(extras, null);
        }
        Video2StickerModel video2StickerModel =
                editModel.creativeModel.video2StickerModel;
        if (video2StickerModel != null) {
            // Only the first preview segment is used; an empty video list leaves the origin width,
            // height and duration unchanged.
            EditVideoSegment videoFirst =
                    (EditVideoSegment) ListUtils2.firstOrNull(
                            editModel.getPreviewInfo().getVideoList());
            if (videoFirst != null) {
                OriginVideoInfo originInfo = video2StickerModel.originVideoInfo;
                originInfo.width = videoFirst.getVideoFileInfo().getWidth();
                originInfo.height = videoFirst.getVideoFileInfo().getHeight();
                originInfo.duration = videoFirst.getVideoFileInfo().getDuration();
            }
            // With the flag on, live photos are trimmed from 0 to at most 5000 ms: an 8000 ms clip
            // gets endTime 5000, and a 3200 ms clip gets 3200.
            if (FeatureFlags95.isEnabled() && mode == Photo2StickerSource.LIVE_PHOTO) {
                long durationLimit = Math.min(video2StickerModel.originVideoInfo.duration, 5000L);
                VideoTimeTrimData videoTimeTrimData = video2StickerModel.videoTimeTrimData;
                videoTimeTrimData.startTime = 0L;
                videoTimeTrimData.endTime = durationLimit;
            }
            this.editModel = editModel;
        }


        ViewGroup container = (ViewGroup) requireViewById(2131374647);
        commandDispatcher = CommandDispatcherFactory.create(
                requireSceneContext(),
                container,
                0,
                12);


        // getValue here performs the first lazy lookup of the edit view, and ViewPostRunnable is
        // queued on that view rather than run during onViewCreated.
        HandlerHook.viewPost((View) lazyEditView.getValue(), new ViewPostRunnable(this));


        // Added before the registration calls below, so this handler sits first in the result list
        // and sees results ahead of listeners added later.
        addActivityResultListener(new Photo2StickerResultHandler(this));

        AlsTracker.configure(this, new ConfigFlagSetter());

        // Services and components are registered under the name Video2StickerEditRootScene, the
        // same name the video scene uses.
        ActivityResolver.registerServices(this, "Video2StickerEditRootScene",
                false,
                new SceneRegistrationAction(this), 2);
        ActivityHelper.registerComponents(this, "Video2StickerEditRootScene",
                new SlotRegistrar(this));

        // The DI container comes from the scene's ALS logic container, and a missing one aborts
        // view creation with an IllegalArgumentException.
        DiContainer diContainer = ((FeatureAlsLogicContainer) ActivityHelper.getLogicContainer(this)).LLJL;
        if (diContainer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }


        // Each lookup pairs a key class with the type the field stores; for example, the
        // PhotoEditSlot4 key is read as the VideoPreviewController.
        headerSlotApi = (HeaderSlotApi) diContainer.get(ImageLoadTarget.class, null);
        diContainer.get(BackController.class, null);
        videoPreviewController = (VideoPreviewController) diContainer.get(PhotoEditSlot4.class, null);
        textStickerPanel = (TextStickerPanel4) diContainer.get(ComponentImplF.class, null);
        componentApiQ = (ComponentApiQ) diContainer.get(ComponentApiQ.class, null);
        slotApiR = (SlotApiR) diContainer.get(Photo2StickerCutoutScene.class, null);
        slotApiO = (SlotApiO) diContainer.get(SlotApiO.class, null);
        showable = (Showable) diContainer.get(PhotoEditSlot0.class, null);
        slotApiN = (SlotApiN) diContainer.get(Photo2StickerBottomBarPanel.class, null);
    }

    @Override
    public void addBackPressListener(BackPressListener2 listener) {
        backPressListeners.add(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility goes to a FrameLayout found by id inside this scene's view, not to the scene
        // root.
        View dropdown = requireViewById(2131387546);
        ViewUtils.setVisibility(visibility, (FrameLayout) dropdown);
    }

    @Override
    public void addBackPressListenerFirst(BackPressListener2 listener) {
        // Inserting at index 0 makes this listener the first one asked on back, ahead of every
        // listener added earlier.
        ListProtector.add(backPressListeners, 0, listener);
    }
}
