/*
 * Bundles two record-screen setup actions behind a no-argument callback whose five generic fields
 * are cast by variant. Variant 0 starts AIGC generation at most once per shared BooleanRef, either
 * submitting a still-image request directly or launching a slot-based task. Variant 1 pulls a
 * lifecycle owner from a dependency container and wires observers from the state holder, bottom
 * tab, bottom panel, effect panel and record mode to scene handlers. Under FeatureFlags91, the
 * bottom panel, effect panel and record mode wait for their components through the event bus;
 * otherwise each is looked up directly and wired only if present. Every observer is bound to the
 * same lifecycle owner.
 */
package kotlin.jvm.internal;

import app.ui.AigcPanelPresenter3;
import core.AigcSlotGenerationTask;
import core.ApiComponent;
import core.BooleanRef;
import app.ui.BottomPanel2;
import app.ui.BottomTabApi;
import app.ui.BottomTabSource;
import core.ComponentLoadConfig;
import core.CoroutineLauncher;
import core.DiContainer;
import core.EffectPanelApi;
import core.EventBus2;
import app.ui.FeatureFlags91;
import core.LambdaBase;
import core.LazyComponentConfig;
import core.RecordModeApi;
import app.ui.RecordPageApi;
import core.RecordSceneHandle;
import core.RecordStateHolder;
import app.ui.ResourceProvider;

import callbacks.ComponentEventObserver;
import callbacks.RecordStateObserver;
import callbacks.SceneEventObserver;
import callbacks.SingleTargetObserver;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

import record.RecordScene;

public class AwS70S0500000_36_I1
extends LambdaBase
implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * For variant 0 the five fields hold flag, media, presenter, param and slot; for variant 1
     * they hold resource provider, container, scene, context and state holder.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public static final Object startAigcGeneration(final AwS70S0500000_36_I1 action) {
        // Runs only once per flag.
        if (!((BooleanRef) action.first).element) {
            ((BooleanRef) action.first).element = true;
            final String path = ((MediaModel) action.second).getSourcePath();
            // Still images whose path passes the b0.LJJJJIZL check go straight to submitGeneration
            // with a copy of param carrying that path; everything else takes the slot task below.
            if (((MediaModel) action.second).isStillImage() && !b0.LJJJJIZL(path)) {
                ((AigcPanelPresenter3) action.third).submitGeneration(AIGCGenerationParam.copyWith((AIGCGenerationParam) action.fourth, null, null, path, null, null, null, false, 0, false, null, null, null, null, -5, 7));
            } else {
                // The slot task runs in the presenter's lifecycle scope, so it is cancelled when
                // that lifecycle ends.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((AigcPanelPresenter3) action.third), null, null, new AigcSlotGenerationTask((AigcPanelPresenter3) action.third, (NLETrackSlot) action.fifth, (AIGCGenerationParam) action.fourth, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
    
    public static final Object bindRecordObservers(final AwS70S0500000_36_I1 action){
        final ResourceProvider resourceProvider = (ResourceProvider) action.first;
        final DiContainer diContainer = (DiContainer) action.second;
        // The scene given to the constructor is cast to RecordSceneHandle here, so it must
        // implement that type.
        final RecordSceneHandle sceneHandle = (RecordSceneHandle) action.third;
        final ShortVideoContext shortVideoContext = (ShortVideoContext) action.fourth;
        final RecordStateHolder stateHolder = (RecordStateHolder) action.fifth;
        // One lifecycle owner bounds every observer registered below, and the SafeHandler built on
        // it is shared by the bottom-panel callback and the effect-panel observers.
        final LifecycleOwner lifecycleOwner = diContainer.get(LifecycleOwner.class, null);
        final SafeHandler safeHandler = new SafeHandler(lifecycleOwner);
        stateHolder.getReadyEvent().observe(lifecycleOwner, new SceneEventObserver(stateHolder, resourceProvider, sceneHandle, 18));
        // panelCallback is built even when BottomPanel2 is absent, but it is only used inside the
        // has() branch.
        final AwS50S0500000_36_I1 panelCallback = new AwS50S0500000_36_I1(lifecycleOwner, safeHandler, sceneHandle, resourceProvider, stateHolder, 3);
        if (diContainer.has(BottomPanel2.class)) {
            // Order of choice: the feature flag waits on the event bus. Otherwise, with component
            // loading and lazy config on, it also waits on the bus. Without lazy config it waits
            // through RecordPageApi if found, else runs at once. With component loading off it
            // runs at once.
            if (FeatureFlags91.isEnabled()) {
                diContainer.get(EventBus2.class, null).whenComponentReady(BottomPanel2.class, new AwS570S0100000_36_I1(panelCallback, 991));
            } else if (ComponentLoadConfig.isEnabled()) {
                if (LazyComponentConfig.isEnabled()) {
                    diContainer.get(EventBus2.class, null).whenComponentReady(BottomPanel2.class, new AwS570S0100000_36_I1(panelCallback, 992));
                } else {
                    final RecordPageApi recordPageApi = (RecordPageApi) diContainer.find(null, RecordPageApi.class);
                    if (recordPageApi != null) {
                        recordPageApi.whenComponentReady(BottomPanel2.class, panelCallback);
                    } else {
                        panelCallback.invoke(diContainer.get(BottomPanel2.class, null));
                    }
                }
            } else {
                panelCallback.invoke(diContainer.get(BottomPanel2.class, null));
            }
        }
        if (FeatureFlags91.isEnabled()) {
            // With the flag off, effect-panel observers attach only if the API is already in the
            // container; if it is absent, no effect-panel events are observed.
            diContainer.get(EventBus2.class, null).whenComponentReady(EffectPanelApi.class, new AwS115S0400000_36_I1(lifecycleOwner, safeHandler, sceneHandle, resourceProvider, 6));
        } else {
            final ApiComponent apiComponent = (ApiComponent) diContainer.find(null, EffectPanelApi.class);
            if (apiComponent != null) {
                final EffectPanelApi effectPanelApi = (EffectPanelApi) apiComponent;
                effectPanelApi.getPanelShownEvent().observe(lifecycleOwner, new SceneEventObserver(safeHandler, sceneHandle, resourceProvider, 19));
                effectPanelApi.getPanelStateEvent().observe(lifecycleOwner, new ComponentEventObserver(resourceProvider, sceneHandle, effectPanelApi, lifecycleOwner, 9));
            }
        }
        // These state-holder and bottom-tab observers are registered without conditions, and the
        // bottom tab API is fetched with get() rather than the optional find().
        stateHolder.getContextChangeEvent().observe(lifecycleOwner, new RecordStateObserver(resourceProvider, shortVideoContext, sceneHandle, 7));
        ((BottomTabSource) diContainer.get(BottomTabApi.class, null)).getBottomTabIndexChangeEvent().observe(lifecycleOwner, new SceneEventObserver(sceneHandle, resourceProvider, shortVideoContext, 15));
        stateHolder.getVisibilityEvent().observe(lifecycleOwner, new SingleTargetObserver(sceneHandle, 538));
        stateHolder.getResetEvent().observe(lifecycleOwner, new SceneEventObserver(stateHolder, resourceProvider, sceneHandle, 16));
        stateHolder.getContextUpdateEvent().observe(lifecycleOwner, new ComponentEventObserver(shortVideoContext, stateHolder, resourceProvider, sceneHandle, 6));
        // Record mode follows the effect-panel pattern: a bus callback under the flag, else mode
        // changes are observed only when the API is found.
        if (FeatureFlags91.isEnabled()) {
            final EventBus2 eventBus2 = diContainer.get(EventBus2.class, null);
            final AwS115S0400000_36_I1 modeCallback = new AwS115S0400000_36_I1(lifecycleOwner, resourceProvider, sceneHandle, diContainer, 7);
            eventBus2.whenComponentReady(RecordModeApi.class, modeCallback);
        } else {
            final ApiComponent apiComponent2 = (ApiComponent) diContainer.find(null, RecordModeApi.class);
            if (apiComponent2 != null) {
                ((RecordModeApi) apiComponent2).getModeChangeEvent().observe(lifecycleOwner, new SceneEventObserver(resourceProvider, sceneHandle, diContainer, 17));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the first invoke() on any instance holding this same BooleanRef starts generation,
     * because it sets the flag before doing any work.
     */
    public AwS70S0500000_36_I1(BooleanRef flag, MediaModel media, AigcPanelPresenter3 presenter, AIGCGenerationParam param, NLETrackSlot slot, int variant) {
        super(0);
        this.variant = variant;
        this.first = flag;
        this.second = media;
        this.third = presenter;
        this.fourth = param;
        this.fifth = slot;
    }

    public AwS70S0500000_36_I1(ResourceProvider resourceProvider, DiContainer diContainer, RecordScene scene, ShortVideoContext shortVideoContext, RecordStateHolder stateHolder, int variant) {
        super(0);
        this.variant = variant;
        this.first = resourceProvider;
        this.second = diContainer;
        this.third = scene;
        this.fourth = shortVideoContext;
        this.fifth = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return AwS70S0500000_36_I1.startAigcGeneration(this);
            }
            case 1: {
                return AwS70S0500000_36_I1.bindRecordObservers(this);
            }
            default: {
                return null;
            }
        }
    }
}
