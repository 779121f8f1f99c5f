/*
 * Drives the AI effect preview component. The constructor pulls a model-selection API and a
 * model-panel API from the DI container and sets up a lazy preview view model. onCreate then
 * starts two lifecycle-scoped collectors: one on the selected-model flow and one on the view
 * model's preview state flow, both given Lifecycle.State.STARTED. The component serves as its own
 * API object, so getApiComponent and asApiComponent both return this. reportChangeModelClick first
 * updates the model panel and then logs an analytics event tagged with the view model's aigc type.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import be.BaseComponent;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AIEffectPreviewComponent extends BaseComponent<AIEffectPreviewApi, AIEffectPreviewState, AIEffectEvent, PresetEditorHandlers> implements AIEffectPreviewApi, DiContainerOwner {
    /**
     * Property references for the two delegated getters. Index 0 is modelSelectApi and index 1 is
     * modelSelectPanelApi, and each getter passes its matching entry to its delegate's getValue.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final CompanionHelper Companion;
    public static final int $stable;
    public final DiContainer diContainer;
    public final PropertyDelegate modelSelectApiDelegate;
    public final PropertyDelegate modelSelectPanelApiDelegate;
    /**
     * Built in the constructor through ViewModelLocator; getPreviewViewModel reads the actual view
     * model from it through getValue.
     */
    public final LazyValue previewViewModelLazy;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(AIEffectPreviewComponent.class, "modelSelectApi", "getModelSelectApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/model/AIEffectModelSelectApi;", 0);
        properties[1] = new PropertyReference1Impl(AIEffectPreviewComponent.class, "modelSelectPanelApi", "getModelSelectPanelApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/model/AIEffectModelSelectPanelApi;", 0);
        delegatedProperties = properties;
        Companion = new CompanionHelper();
        $stable = 8;
    }

    private final ModelSelectApi getModelSelectApi() {
        return (ModelSelectApi) this.modelSelectApiDelegate.getValue(this, delegatedProperties[0]);
    }

    private final ModelSelectPanelApi getModelSelectPanelApi() {
        return (ModelSelectPanelApi) this.modelSelectPanelApiDelegate.getValue(this, delegatedProperties[1]);
    }

    private final AIEffectPreviewViewModel getPreviewViewModel() {
        return (AIEffectPreviewViewModel) this.previewViewModelLazy.getValue();
    }

    /**
     * asApiComponent returns this and has no other effect, so both methods hand back the same
     * component object.
     */
    public ApiComponent getApiComponent() {
        asApiComponent();
        return this;
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each collector receives this component twice, Lifecycle.State.STARTED and a flow. The
        // first gets the DI-provided select API's model flow; the second reads previewStateFlow,
        // which also goes through the lazy view model lookup.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ModelFlowCollector(this, Lifecycle.State.STARTED, getModelSelectApi().getModelFlow(), null, this), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PreviewStateCollector(this, Lifecycle.State.STARTED, (Flow) getPreviewViewModel().previewStateFlow, null, this), 3);
    }

    public AIEffectPreviewComponent(SceneHost sceneHost, DiContainer diContainer) {
        super(sceneHost);
        this.diContainer = diContainer;
        // The delegates read diContainer through getDiContainer, so the field must be assigned on
        // the line above first; moving these lines earlier would pass null to DiProvider.provide.
        this.modelSelectApiDelegate = DiProvider.provide(getDiContainer(), ModelSelectApi.class, null);
        this.modelSelectPanelApiDelegate = DiProvider.provide(getDiContainer(), ModelSelectPanelApi.class, null);
        this.previewViewModelLazy = ViewModelLocator.lazyViewModel(this, AIEffectPreviewViewModel.class);
    }

    public Function0<PresetEditorHandlers> createViewModelFactory() {
        return new CreateEditorHandlers(this);
    }

    /**
     * The panel is updated with false and three nulls before any tracking happens. The event map
     * then holds a single aigc_type entry. If AnalyticsHolder has no tracker, the event is
     * dropped, but the panel update has already taken effect.
     */
    public final void reportChangeModelClick() {
        getModelSelectPanelApi().updatePanel(false, null, null, null);
        String aigcType = getPreviewViewModel().aigcType;
        Map mapOf = MapUtils.mapOf(new Pair("aigc_type", aigcType));
        EventTracker tracker = AnalyticsHolder.getTracker();
        if (tracker != null) {
            tracker.track("change_model_button_click", mapOf);
        }
    }

    @Override
    public void setVisible(boolean z) {
        // true calls show and false calls hide; nothing else is done with the flag.
        if (z) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public Function0<AIEffectEvent> createDefaultState() {
        return new CreateDefaultDraftState();
    }

    public AIEffectPreviewApi asApiComponent() {
        return this;
    }
}
