/*
 * Shows a loading state while an AI effect is regenerated from a new prompt. On creation it
 * launches a lifecycle-bound job that watches the preview view model's state flow from the STARTED
 * state onward. regenerateEffect shows the component and launches a ReGenerateEffect coroutine
 * that pushes the new prompt into that same view model. getPreviewViewModel reads the view model
 * through viewModelLazy, so it is looked up on first use rather than in the constructor. The
 * component serves as its own API object: getApiComponent and asApi both return this instance.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import be.BaseComponent;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;

import kotlin.jvm.functions.Function0;

public final class AIEffectReeditLoadingComponent extends BaseComponent<ReeditLoadingApi, ReeditLoadingModel, BoolFlagHolder2, EmptyMarkerC4> implements ReeditLoadingApi, DiContainerOwner {
    public static final int $stable = 8;
    public final ReeditLoadingConfig config;
    public final DiContainer diContainer;
    public final LazyValue viewModelLazy;

    public ApiComponent getApiComponent() {
        asApi();
        return this;
    }

    @Override
    public Function0<BoolFlagHolder2> createStateFactory() {
        return new FlagStateFactory();
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * The cast relies on the lazy value having been created for AIEffectPreviewViewModel.class in
     * the constructor.
     */
    public final AIEffectPreviewViewModel getPreviewViewModel() {
        return (AIEffectPreviewViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ReeditLoadingLifecycleJob(this, Lifecycle.State.STARTED, (StateStream) getPreviewViewModel().stateFlow, null, this), 3);
    }

    public Function0<EmptyMarkerC4> createLoadingFactory() {
        return new DefaultStateFactory4();
    }

    @Override
    public void regenerateEffect(String prompt, String extraInfo) {
        // show() runs before the coroutine is launched, so the loading UI is visible before any
        // regeneration work is queued.
        show();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ReGenerateEffect(this, prompt, extraInfo, null), 3);
    }

    public AIEffectReeditLoadingComponent(ParentScene parentScene, ReeditLoadingConfig reeditLoadingConfig, DiContainer diContainer2) {
        super(parentScene);
        this.config = reeditLoadingConfig;
        this.diContainer = diContainer2;
        this.viewModelLazy = ViewModelLocator.lazyViewModel(this, AIEffectPreviewViewModel.class);
    }

    public ReeditLoadingApi asApi() {
        return this;
    }
}
