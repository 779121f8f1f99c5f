/*
 * Drives the commerce tag scene on the recording screen for commerce face stickers. The
 * constructor pulls dependencies from a DI container; some are fetched at once, and others are
 * delegates resolved through the PROPERTIES references when their getters run. onCreate registers
 * observers on the bottom-visibility state, the recording state and the sticker live data.
 * onEffectChanged and refreshCommerceState both end in refresh, which adds, shows, hides or
 * removes the scene tagged "RecordCommerceTagScene" in the container. onResume dispatches an
 * enter-record event while the optional componentization config is enabled.
 */
package app.ui;

import Y.SwitchObserver;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel;
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerCommerceBean;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

import panel.core.StickerApiComponent;

import editentry.EditEntryDispatcher;

public final class RecordCommerceComponent extends BaseComponent implements SceneTaskResult, DiContainerOwner {
    /**
     * Keys passed to the delegates' getValue: index 0 is the speed panel, 1 the activity and 2 the
     * componentization config.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public static final int PROPERTY_COUNT = 8;
    /**
     * Resolved through DiProvider.inject and read only via getActivity.
     */
    public final AvailabilityDelegate activityProvider$delegate;
    /**
     * Optional injection, so getComponentizationConfig can return null; both callers check for
     * that.
     */
    public final AvailabilityDelegate componentizationConfigProvider$delegate;
    public final SceneHost container;
    public final AvailabilityDelegate componentApi$delegate;
    public final ShortVideoComponentApi recordComponent$delegate;
    public final DiContainer diContainer;
    /**
     * refresh shows the tag only while this is true, and it starts false.
     */
    public boolean isCommerceReady;
    /**
     * Same object as this; getApiComponent and getSelf return it.
     */
    public final SceneTaskResult self;
    public final ShortVideoContext shortVideoContext;
    /**
     * Starts true; setShowBottomFlag writes it, and refresh requires true before showing the tag.
     */
    public final MutableLiveState<Boolean> showBottomFlag = new MutableLiveState<>(true);
    /**
     * Supplies the current face sticker and the sticker live data observed in onCreate.
     */
    public final StickerApiComponent commerceApi$delegate;

    static {
        KProperty[] properties = new KProperty[3];
        Class<RecordCommerceComponent> owner = RecordCommerceComponent.class;
        properties[0] = new PropertyReference(owner, "speedApiComponent", "getSpeedApiComponent()Lcom/ss/android/ugc/gamora/recorder/speed/SpeedApiComponent;", 0);
        properties[1] = new PropertyReference(owner, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        properties[2] = new PropertyReference(owner, "componentizationConfig", "getComponentizationConfig()Lcom/ss/android/ugc/aweme/shortvideo/ui/RecordContainerComponentizationConfig;", 0);
        PROPERTIES = properties;
    }

    /**
     * Host activity from its delegate, used as the dispatch target in dispatchEnterRecord.
     */
    private final HostActivity getActivity() {
        return (HostActivity) this.activityProvider$delegate.getValue(this, PROPERTIES[1]);
    }

    /**
     * Speed panel component from its delegate; refreshCommerceState hides it when a commerce
     * sticker is active.
     */
    private final BottomPanel2 getSpeedApiComponent() {
        return (BottomPanel2) this.componentApi$delegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * diContainer must be assigned before the lines below, because each of them reads it through
     * getDiContainer.
     */
    public RecordCommerceComponent(SceneHost sceneHost, DiContainer diContainer) {
        this.container = sceneHost;
        this.diContainer = diContainer;
        this.self = this;
        // get returns the dependency now, while inject returns a delegate that the matching getter
        // resolves via getValue.
        this.recordComponent$delegate = getDiContainer().get(ShortVideoComponentApi.class, null);
        this.componentApi$delegate = DiProvider.inject(getDiContainer(), BottomPanel2.class, null);
        this.commerceApi$delegate = getDiContainer().get(StickerApiComponent.class, null);
        this.shortVideoContext = getDiContainer().get(ShortVideoContext.class, null);
        this.activityProvider$delegate = DiProvider.inject(getDiContainer(), HostActivity.class, null);
        // injectOptional tolerates an absent config, in which case the getter yields null.
        this.componentizationConfigProvider$delegate = DiProvider.injectOptional(getDiContainer(), FlagHolder7.class, null);
    }

    private final FlagHolder7 getComponentizationConfig() {
        return (FlagHolder7) this.componentizationConfigProvider$delegate.getValue(this, PROPERTIES[2]);
    }

    /**
     * Writes the live state observed in onCreate; refresh reads it as the third condition for
     * showing the tag.
     */
    @Override
    public void setShowBottomFlag(boolean visible) {
        this.showBottomFlag.setValue(Boolean.valueOf(visible));
    }

    /**
     * The effect argument is ignored: any effect change just re-evaluates the commerce state.
     */
    public final void onEffectChanged(Effect effect) {
        refreshCommerceState();
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.self;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public SceneTaskResult getSelf() {
        return this.self;
    }

    public final SceneHost getContainer() {
        return this.container;
    }

    /**
     * Hides the speed panel when the current sticker is a commerce sticker, then refreshes the
     * tag. This method never makes the panel visible again.
     */
    @Override
    public void refreshCommerceState() {
        FaceStickerBean currentSticker = this.commerceApi$delegate.getCurrentSticker();
        if (currentSticker != null && CommerceStickerChecker.isCommerceSticker(currentSticker)) {
            getSpeedApiComponent().setVisible(false);
        }
        refresh();
    }

    /**
     * Builds an ENTER_RECORD event from the shooting context and dispatches it for the current
     * session, targeting the host activity.
     */
    private final void dispatchEnterRecord() {
        ArrayList stickerIds = new ArrayList();
        // Ids parsed from the preset effect id come first, and any reuse-flow sticker ids are
        // appended after them in their own order.
        stickerIds.addAll(EffectTagChecker.parseIds(this.shortVideoContext.presetEffectId));
        List<String> reuseIds = this.shortVideoContext.creativeModel.recordEffectModel.effectReuseFlowStickerIds;
        if (reuseIds != null) {
            stickerIds.addAll(reuseIds);
        }
        // The mission id falls back to an empty string when there is no mission or its id is null.
        // For example, no mission gives "", and a mission with id "m1" gives "m1".
        String resolvedMissionId = "";
        Mission mission = this.shortVideoContext.creativeModel.commerceModel.getMission();
        String missionId = mission != null ? mission.getMissionId() : resolvedMissionId;
        if (missionId != null) {
            resolvedMissionId = missionId;
        }
        AVChallenge recordChallenge = this.shortVideoContext.creativeModel.commerceModel.getRecordChallenge();
        EnterRecordParam enterRecordParam = new EnterRecordParam(stickerIds, resolvedMissionId, recordChallenge);
        // The event carries a single-element list that wraps the one EnterRecordParam.
        EditEntryDispatcher.INSTANCE.dispatch(this.shortVideoContext.getSessionId(), new EditEntryEvent<>(EditEntryType.ENTER_RECORD, this.shortVideoContext, Collections.singletonList(enterRecordParam)), getActivity());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With the tag flag off, the scene is added here up front; with it on, refresh adds it
        // when a commerce sticker first needs it.
        if (!((Boolean) CommerceTagFlag.VALUE.getValue())) {
            FragmentTransactionHelper.addScene(this.container, R.id.tzs, new CommerceTagScene(this.recordComponent$delegate.getSceneArgs()), "RecordCommerceTagScene");
        }
        // Four observers are registered with this component as the owner argument: bottom
        // visibility, recording state, the sticker and the sticker state.
        this.showBottomFlag.observe(this, new SwitchObserver(this, 294));
        this.recordComponent$delegate.getStateLiveData().observe(this, new SwitchObserver(this, 295));
        this.commerceApi$delegate.getStickerLiveData().observe(this, new SwitchObserver(this, 296));
        this.commerceApi$delegate.getStickerStateLiveData().observe(this, new SwitchObserver(this, 297));
        FlagHolder7 componentizationConfig = getComponentizationConfig();
        // Only a present, enabled config clears the global flag; a null config leaves it
        // untouched.
        if (componentizationConfig != null && componentizationConfig.enabled) {
            ComponentizationFlags.enabled = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.container.findSceneByTag("RecordCommerceTagScene") != null) {
            FaceStickerBean.NONE.getStickerId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FlagHolder7 componentizationConfig = getComponentizationConfig();
        // Runs on every resume, so the enter-record event can be dispatched more than once over
        // the component's life.
        if (componentizationConfig != null && componentizationConfig.enabled) {
            dispatchEnterRecord();
        }
    }

    /**
     * Shows the tag only when commerce is ready, the current sticker is a commerce sticker and the
     * bottom flag is true; if any condition fails, the tagged scene is removed.
     */
    public final void refresh() {
        boolean isCommerceSticker;
        FaceStickerBean currentSticker = this.commerceApi$delegate.getCurrentSticker();
        // A null sticker counts as non-commerce.
        if (currentSticker != null) {
            isCommerceSticker = CommerceStickerChecker.isCommerceSticker(currentSticker);
        } else {
            isCommerceSticker = false;
        }
        if (this.isCommerceReady && isCommerceSticker && this.showBottomFlag.getValue().booleanValue()) {
            // With the flag on, the scene is created here on first need; the tag lookup keeps a
            // second copy from being added.
            if (((Boolean) CommerceTagFlag.VALUE.getValue()).booleanValue() && this.container.findSceneByTag("RecordCommerceTagScene") == null) {
                FragmentTransactionHelper.addScene(this.container, R.id.tzs, new CommerceTagScene(this.recordComponent$delegate.getSceneArgs()), "RecordCommerceTagScene");
            }
            // Looked up again because it may come from onCreate or from the line above; if it is
            // still missing, the method returns without binding anything.
            CommerceTagScene commerceTagScene = (CommerceTagScene) this.container.findSceneByTag("RecordCommerceTagScene");
            if (commerceTagScene != null) {
                ShortVideoContext shortVideoContext = this.shortVideoContext;
                // The sticker is read again and re-checked below, so a sticker that changed since
                // the first read hides the scene.
                FaceStickerBean faceStickerBean = this.commerceApi$delegate.getCurrentSticker();
                String shootWay = this.shortVideoContext.shootWay;
                CommerceStickerPayload commerceStickerPayload = new CommerceStickerPayload(faceStickerBean, shootWay);
                // A missing or non-commerce sticker hides the scene through its parent rather than
                // removing it, and skips the binding.
                if (faceStickerBean == null || !CommerceStickerChecker.isCommerceSticker(faceStickerBean)) {
                    ((SceneHost) commerceTagScene.mParentScene).hide(commerceTagScene);
                    return;
                }
                ((SceneHost) commerceTagScene.mParentScene).show(commerceTagScene);
                FaceStickerCommerceBean faceStickerCommerceBean = faceStickerBean.getFaceStickerCommerceBean();
                CommerceToolsModel commerceToolsModel = shortVideoContext.creativeModel.commerceModel;
                // firstShow stays true until the model records that the bottom button was shown;
                // it gates both the analytics event and the flag update below.
                boolean firstShow = !commerceToolsModel.isShowedCommerceTransformBottomButton();
                if (firstShow) {
                    List<EventObserver> observers = EventLogger.observers;
                    EventParams eventParams = new EventParams();
                    eventParams.putValue(faceStickerBean.getStickerId(), "prop_id");
                    eventParams.put("shoot_way", shootWay);
                    eventParams.put("carrier_type", "video_shoot_page");
                    // Logs show_transform_link with the sticker id, the shoot way and a fixed
                    // video_shoot_page carrier type.
                    EventLogger.log("show_transform_link", eventParams.params);
                }
                faceStickerBean.getStickerId();
                TextView textView = commerceTagScene.buyTextView;
                if (textView == null) {
                    textView = null;
                }
                // The buy text comes from the sticker's commerce bean.
                textView.setText(faceStickerCommerceBean.commerceStickerBuyText);
                LinearLayout linearLayout = commerceTagScene.buyLayout;
                if (linearLayout == null) {
                    linearLayout = null;
                }
                // The click listener receives the model, the sticker, the payload, the scene and
                // the commerce bean.
                ViewUtils.setOnClick(linearLayout, new CommerceClickListener(commerceToolsModel, faceStickerBean, commerceStickerPayload, commerceTagScene, faceStickerCommerceBean));
                // Both shown flags are set after binding, so the event fires once per commerce
                // model: the first refresh logs it, and later refreshes find the flag set and skip
                // it.
                if (firstShow) {
                    CommerceToolsModel commerceModel = this.shortVideoContext.creativeModel.commerceModel;
                    commerceModel.setShowedCommerceTransformButton(true);
                    commerceModel.setShowedCommerceTransformBottomButton(true);
                }
            }
            return;
        }
        // Reached whenever a showing condition fails, for example after setShowBottomFlag(false).
        FragmentTransactionHelper.removeScene(this.container, "RecordCommerceTagScene");
    }
}
