/*
 * Style-selection panel that callers drive through generateEffect, which stores their dismiss,
 * confirm and action callbacks plus a style name, shows the panel, applies a visibility flag to
 * its state and starts loading the model list for the style currently selected in the style
 * repository. Its two repositories come from the DI container given to the constructor, through
 * property delegates that the getters read using entries of the static propertyRefs array. The
 * callbacks stay set until clearCallbacks nulls them or another generateEffect call replaces them.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.als.ui.UIPanelComponent;
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AIEffectStylePanelComponent extends UIPanelComponent<EffectGenerator, AIStyleController, EffectPanelState, EffectEditorState> implements EffectGenerator, DiContainerOwner {

    public static final PanelHelper helper;
    public static final int MAX_ITEMS = 8;
    /**
     * Index 0 backs getAiEffectLokiApi and index 1 backs getStyleSelectApi; both are filled in the
     * static block.
     */
    public static final DelegateProperty<Object>[] propertyRefs;

    public final LazyValue viewModelLazy;
    public final DiContainer diContainer;

    public final PropertyDelegate aiEffectLokiApi;

    public final PropertyDelegate styleSelectApi;
    public final NavigationConfig panelConfig;
    public final Function0<EffectEditorState> panelFactory;
    public final Function0<EffectPanelState> stateFactory;

    /**
     * Holds the effectId last passed to generateEffect; null before the first call.
     */
    public String styleName;

    public Function0<Unit> onDismiss = null;

    public Function2<? super String, ? super Effect, Unit> onConfirm = null;

    public TriFunction<? super String, ? super Effect, ? super CoroutineContinuation<? super Unit>, ? extends Object> onAction = null;

    public Function0<EffectEditorState> getPanelFactory() {
        return this.panelFactory;
    }

    public NavigationConfig getPanelConfig() {
        return this.panelConfig;
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public AIEffectStylePanelComponent(SceneHost sceneHost, DiContainer diContainer) {
        super(sceneHost);
        this.diContainer = diContainer;
        this.viewModelLazy = ViewModelLazyFactory.create(this, AIEffectPreviewViewModel.class);
        // Both delegates are created here, but a repository value is only read through getValue
        // when its getter runs.
        this.aiEffectLokiApi = DiProvider.inject(getDiContainer(), PresetResourceRepository.class, null);
        this.styleSelectApi = DiProvider.inject(getDiContainer(), EffectRepository.class, null);
        this.stateFactory = new DefaultIconStateProvider();
        this.panelFactory = new CreatePanelCallbacksFactory(this);
        // The navigation config is built once with enabled set to true and never rebuilt.
        SafSceneConfigBuilder configBuilder = new SafSceneConfigBuilder();
        configBuilder.enabled = true;
        this.panelConfig = configBuilder.build();
    }

    /**
     * Resolves the preview view model through viewModelLazy on first access.
     */
    private final AIEffectPreviewViewModel getViewModel() {
        return (AIEffectPreviewViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public Function0<EffectPanelState> getStateFactory() {
        return this.stateFactory;
    }

    public final EffectRepository getStyleSelectApi() {
        return (EffectRepository) this.styleSelectApi.getValue(this, propertyRefs[1]);
    }

    @Override
    public void generateEffect(boolean visible, String effectId, Function0<Unit> onDismiss, TriFunction<? super String, ? super Effect, ? super CoroutineContinuation<? super Unit>, ? extends Object> onAction, Function2<? super String, ? super Effect, Unit> onConfirm) {
        // The callbacks are saved before show, so they are in place when the panel becomes
        // visible; a later call overwrites them.
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onAction = onAction;
        this.styleName = effectId;
        show();
        updateState(new VisibilityStateMapper(visible));
        // The list is fetched for the style selected in the repository at this moment, not for
        // effectId.
        fetchModelList(EffectUtils.styleNameOf(getStyleSelectApi().getSelectedStyle()));
    }

    /**
     * Drops the references to the three callbacks; generateEffect sets them again.
     */
    public final void clearCallbacks() {
        this.onDismiss = null;
        this.onConfirm = null;
        this.onAction = null;
    }

    public final PresetResourceRepository getAiEffectLokiApi() {
        return (PresetResourceRepository) this.aiEffectLokiApi.getValue(this, propertyRefs[0]);
    }

    /**
     * styleName appears only in the log line; the launched coroutine receives the component itself
     * and no style argument.
     */
    public final void fetchModelList(String styleName) {
        AppLog.info("AIEffectStyleSelectPanelComponent", "fetchModelList: styleName " + styleName);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FetchModelListCoroutine(this, null), 3);
    }

    static {
        DelegateProperty[] properties = new DelegateProperty[2];
        // The signature strings are matched reflectively against the getters above.
        properties[0] = new PropertyReferenceEntry(AIEffectStylePanelComponent.class, "aiEffectLokiApi",
                "getAiEffectLokiApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/preset/AIEffectLokiApi;",
                0);
        properties[1] = new PropertyReferenceEntry(AIEffectStylePanelComponent.class, "styleSelectApi",
                "getStyleSelectApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/style/AIEffectStyleSelectApi;",
                0);
        // propertyRefs must be assigned before either getter runs, since both index into it.
        propertyRefs = properties;
        helper = new PanelHelper();
    }
}
