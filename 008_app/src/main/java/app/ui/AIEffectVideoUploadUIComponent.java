/*
 * Connects video-upload state to the preset editing UI. The constructor wires a required upload
 * API and an optional advanced-settings panel from the DI container. onCreate launches a
 * lifecycle-scoped observer and, only when the panel is bound, registers a boolean-result callback
 * on it. The api field points back at this, so asApiComponent and getApiComponent both return the
 * component itself. The default state and the handlers come from the factories returned by
 * createDefaultState and createViewModelFactory.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import be.BaseComponent;

import kotlin.jvm.functions.Function0;

public final class AIEffectVideoUploadUIComponent extends BaseComponent<EffectPageComponent, AIEffectVideoUploadState, PresetModeState, PresetSubHandlers> implements EffectPageComponent, DiContainerOwner {
    public static final KProperty<Object>[] delegatedProperties;
    public static final int $stable;
    public final DiContainer diContainer;
    public final EffectPageComponent api;
    public final PropertyDelegate uploadApiDelegate;
    public final PropertyDelegate settingsPanelApiDelegate;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(AIEffectVideoUploadUIComponent.class, "uploadApi", "getUploadApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/preset/AIEffectVideoUploadApi;", 0);
        properties[1] = new PropertyReference1Impl(AIEffectVideoUploadUIComponent.class, "settingsPanelApi", "getSettingsPanelApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/settings/AIEffectSettingsPanelApi;", 0);
        delegatedProperties = properties;
        $stable = 8;
    }

    public final AIEffectVideoUploadApi getUploadApi() {
        return (AIEffectVideoUploadApi) this.uploadApiDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * May return null because its delegate comes from provideNullable, so callers must check the
     * result, as onCreate does.
     */
    public final AdvancedSettingView getSettingsPanelApi() {
        return (AdvancedSettingView) this.settingsPanelApiDelegate.getValue(this, delegatedProperties[1]);
    }

    public Function0<PresetSubHandlers> createViewModelFactory() {
        return new CreateSubHandlers(this);
    }

    public EffectPageComponent asApiComponent() {
        return this.api;
    }

    public ApiComponent getApiComponent() {
        return this.api;
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The observer runs in the lifecycle scope, so it is cancelled when this component's
        // lifecycle is destroyed; it receives this component and a null continuation.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new VideoUploadUIObserver(this, (Continuation<? super VideoUploadUIObserver>) null), 3);
        AdvancedSettingView settingsPanelApi = getSettingsPanelApi();
        // When the container provides no AdvancedSettingView, the callback registration is skipped
        // and onCreate ends after starting the observer.
        if (settingsPanelApi != null) {
            settingsPanelApi.setOnBooleanResult(new OnBooleanResult(this));
        }
    }

    public AIEffectVideoUploadUIComponent(SceneHost sceneHost, DiContainer diContainer) {
        super(sceneHost);
        this.diContainer = diContainer;
        this.api = this;
        // Both delegates read diContainer through getDiContainer, so it must be set first. The
        // upload API uses provide while the settings panel uses provideNullable, which is why only
        // getSettingsPanelApi can yield null.
        this.uploadApiDelegate = DiProvider.provide(getDiContainer(), AIEffectVideoUploadApi.class, null);
        this.settingsPanelApiDelegate = DiProvider.provideNullable(getDiContainer(), AdvancedSettingView.class, null);
    }

    @Override
    public Function0<PresetModeState> createDefaultState() {
        return new CreateDefaultModeState();
    }
}
