/*
 * Implements a panel where the user configures an AI effect frame. bindCallback opens the panel
 * and starts the style-list fetch, and the click handlers turn back, generate and preset clicks
 * into actions or state updates sent through the UIPanelComponent base. The collaborators come
 * from the DI container given to the constructor: the two APIs are resolved through property
 * delegates, and the preview view model is looked up lazily. The shared state is resultCallback,
 * which holds the latest caller callback, and fetchJob, which keeps more than one style-list fetch
 * from running at once.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.als.ui.UIPanelComponent;
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AIEffectFrameConfigPageComponent extends UIPanelComponent<AIEffectFrameConfigPage, PresetViewModel, FrameConfigState, FrameConfigHolder> implements AIEffectFrameConfigPage, DiContainerOwner {
    // Property references backing the two delegated API getters.
    public static final DelegatedProperty<Object>[] styleSelectPanelDelegates;
    public static final FrameConfigCompanion Companion;
    public static final int DEFAULT_FRAME_INDEX = 8;
    /**
     * Set by bindCallback; each call replaces whatever callback was stored before.
     */
    public Function1<? super AIEffectState, Unit> resultCallback;
    /**
     * Becomes non-null once fetchStyleList launches its coroutine, and acts as the guard against a
     * second launch.
     */
    public Job fetchJob;
    public final SceneHost scene;
    public final DiContainer diContainer;
    public final PresetViewModel stateHolder;
    public final LazyValue previewViewModel;
    public final PropertyDelegate styleSelectPanelApi;
    public final PropertyDelegate aiEffectLokiApi;

    static {
        // Slot 0 must stay the styleSelectPanelApi reference and slot 1 the aiEffectLokiApi
        // reference, because the two getters read these slots by position.
        DelegatedProperty[] properties = new DelegatedProperty[2];
        properties[0] = new PropertyReference(AIEffectFrameConfigPageComponent.class, "styleSelectPanelApi",
                "getStyleSelectPanelApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/style/AIEffectStyleSelectPanelApi;",
                0);
        properties[1] = new PropertyReference(AIEffectFrameConfigPageComponent.class, "aiEffectLokiApi",
                "getAiEffectLokiApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/preset/AIEffectLokiApi;",
                0);
        styleSelectPanelDelegates = properties;
        Companion = new FrameConfigCompanion();
    }

    /**
     * diContainer must be assigned before the two DiProvider.provide calls, because they reach it
     * through getDiContainer(), which reads the field; reversing the order would pass null.
     */
    public AIEffectFrameConfigPageComponent(SceneHost sceneHost, DiContainer diContainer) {

        super(sceneHost);
        this.scene = sceneHost;
        this.diContainer = diContainer;
        this.stateHolder = new PresetViewModel();
        // Nothing is resolved here; the view model is found only when getPreviewViewModel first
        // calls getValue.
        this.previewViewModel = ViewModelLocator.lazy(this, AIEffectPreviewViewModel.class);
        this.styleSelectPanelApi = DiProvider.provide(this.getDiContainer(), AIEffectStyleSelectPanelApi.class, null);
        this.aiEffectLokiApi = DiProvider.provide(this.getDiContainer(), AIEffectLokiApi.class, null);
    }
    
    public final AIEffectPreviewViewModel getPreviewViewModel() {
        return (AIEffectPreviewViewModel)this.previewViewModel.getValue();
    }
    
    public final AIEffectStyleSelectPanelApi getStyleSelectPanelApi() {
        return (AIEffectStyleSelectPanelApi)this.styleSelectPanelApi.getValue(this, styleSelectPanelDelegates[0]);
    }
    
    public final AIEffectLokiApi getAiEffectLokiApi() {
        return (AIEffectLokiApi)this.aiEffectLokiApi.getValue(this, styleSelectPanelDelegates[1]);
    }
    
    /**
     * Stores the callback, shows the panel and starts the style fetch, then copies any existing
     * text from the preview state into this panel; a null state or null text sends no update.
     */
    @Override
    public void bindCallback(Function1<? super AIEffectState, Unit> function1) {

        this.resultCallback = function1;
        this.show();
        this.fetchStyleList();
        final AIEffectState state = this.getPreviewViewModel().effectState;
        if(state != null) {
            final String text = state.text;
            if(text != null) {
                this.sendUpdate(new SetStringStateUpdate(text));
            }
        }
    }
    
    public NavigationConfig createPanelConfig() {

        SafSceneConfigBuilder safSceneConfigBuilder = new SafSceneConfigBuilder();
        SceneHost sceneHost = this.scene;
        // Ties this component and its scene into the panel's lifecycle.
        safSceneConfigBuilder.lifecycleHook = new SceneLifecycleHook(this, sceneHost);
        return safSceneConfigBuilder.build();
    }
    
    public final void onPanelShown() {
        this.sendAction(new FetchEffectsAction(this));
    }
    
    public Function0<PresetViewModel> createPresenterFactory() {
        return new PresetViewModelProvider(this);
    }
    
    @Override
    public Function0<FrameConfigState> createStateFactory() {
        return new FrameConfigStateFactory();
    }
    
    public Function0<FrameConfigHolder> createViewModelFactory() {
        return new FrameConfigHolderFactory(this);
    }
    
    /**
     * The commit action is sent before the panel is hidden.
     */
    public final void dismissWithAction() {
        this.sendAction(new AIGCPropertyCommitter(this));
        this.hide();
    }
    
    /**
     * No job is kept here, so unlike fetchStyleList, repeated calls each launch a new coroutine in
     * the lifecycle scope.
     */
    public final void fetchStyleDetail(final String s) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FetchPresetResourceCoroutine(this, s, null), 3);
    }
    
    private final void fetchStyleList() {
        LogUtils.info("AIEffectFrameConfigPageComponent",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchStyleList, has fetchJob: ").append(this.fetchJob != null)));
        // While fetchJob is set, a call only logs and returns; otherwise the preview state is
        // cleared before the new job is launched and stored.
        if(this.fetchJob != null) {
            return;
        }
        this.sendUpdate(new ClearPreviewStateUpdate());
        this.fetchJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FetchStyleListCoroutine(this, null), 3);
        LogUtils.info("AIEffectFrameConfigPageComponent",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchStyleList, fetchJob ").append(this.fetchJob)));
    }
    
    public final void onBackClick() {
        this.sendAction(new ValidateInputAction(this));
    }
    
    public final void onGenerateClick() {
        this.sendAction(new GenerateClickHandler(this));
        this.hide();
    }
    
    /**
     * A preset with an empty hint is logged as a parse failure and ignored; otherwise the effect
     * and its hint go to EffectSelectionHandler.
     */
    public final void onPresetItemClick(final Effect effect) {
        LogUtils.info("AIEffectFrameConfigPageComponent",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPresetItemClick ").append(effect)));
        final String hint = effect.getHint();
        if(hint.length() == 0) {
            LogUtils.warn("AIEffectFrameConfigPageComponent",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPresetItemClick prompt parse failed, ").append(effect)));
            return;
        }
        this.sendAction(new EffectSelectionHandler(this, effect, hint));
    }
    
    /**
     * true sends PromptLoadingStateUpdate and false sends ClearTagsStateUpdate; the early return
     * keeps the two exclusive.
     */
    public final void setSubmitEnabled(final boolean b) {
        if(b) {
            this.sendUpdate(new PromptLoadingStateUpdate());
            return;
        }
        this.sendUpdate(new ClearTagsStateUpdate());
    }
    
    public final void showDestructiveDialog(final Function0<Unit> function0) {

        // Both the strings and the dialog need the scene's Context; when it is null nothing is
        // shown and function0 never reaches a listener.
        final Context sceneContext = ((Scene) scene).getSceneContext();
        if(sceneContext != null) {
            DialogHelper.show(DialogDispatcher.getInstance(), sceneContext, sceneContext.getString(2131820889), sceneContext.getString(2131820888), sceneContext.getString(2131820890), sceneContext.getString(2131820887), new DestructiveDialogListener(function0), null, null, DialogType.DESTRUCTIVE, null, 3008);
        }
    }
    
    /**
     * Follows the same pattern as showDestructiveDialog, but uses a common dialog type and wraps
     * the callback in DiscardDialogListener.
     */
    public final void showDiscardDialog(final Function0<Unit> function0) {

        final Context sceneContext = ((Scene) scene).getSceneContext();
        if(sceneContext != null) {
            DialogHelper.show(DialogDispatcher.getInstance(), sceneContext, sceneContext.getString(2131820880), sceneContext.getString(2131820879), sceneContext.getString(2131820828), sceneContext.getString(2131820834), new DiscardDialogListener(function0), null, null, DialogType.COMMON_DIALOG, null, 3008);
        }
    }
    
    public final void showMessage(final String s) {
        this.sendUpdate(new SetPromptOrEmptyUpdate(s));
    }
    
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
    
    public ApiComponent getApiComponent() {
        this.getComponent();
        return this;
    }
    
    public AIEffectFrameConfigPage getComponent() {
        return this;
    }
}
