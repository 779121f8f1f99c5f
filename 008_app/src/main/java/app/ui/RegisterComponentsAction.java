/*
 * Registers four components for an AIEffectReeditPreviewScene with the registry held by a
 * ComponentRegistryScope: two API components, the image creator and prompt enhance, and two slot
 * UI components, reedit loading and prompt input. Each registration is logged first. Each one also
 * hands the registry a factory that builds its component from a DiContainer, notes the uptime
 * before construction and passes that time to afterInit$als_release. The factories are given to
 * the registry and are not run here. The LoadMode passed with each one, immediate or lazy, is what
 * separates eager registrations from deferred ones.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterComponentsAction extends LambdaBase implements Function1<ComponentRegistry3, Unit> {
    public final AIEffectReeditPreviewScene host;

    public RegisterComponentsAction(AIEffectReeditPreviewScene aIEffectReeditPreviewScene) {
        super(1);
        this.host = aIEffectReeditPreviewScene;
    }

    @Override
    public final Unit invoke(ComponentRegistry3 componentRegistry) {
        // The cast expects a ComponentRegistryScope. Any other ComponentRegistry3 makes it throw
        // ClassCastException before anything is registered.
        ComponentRegistryScope scope = (ComponentRegistryScope) componentRegistry;
        LoadMode immediate = LoadMode.IMMEDIATE;
        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(AiEffectImageCreatorComponent.class.getName()).append(" api ")
                .append(AlbumApi.class.getName())));
        // registration holder created per component; the factory does not use it
        new ComponentRegistration();
        scope.registry.register(scope.context, immediate, null, AlbumApi.class, AiEffectImageCreatorComponent.class,
                new Function1<DiContainer, AiEffectImageCreatorComponent>() {
                    @Override
                    public AiEffectImageCreatorComponent invoke(DiContainer it) {
                        // The start time is taken before the constructor runs, so the time passed
                        // to afterInit$als_release covers construction.
                        long startTime = SystemClock.uptimeMillis();
                        AiEffectImageCreatorComponent instance = new AiEffectImageCreatorComponent(it);
                        // Only the two API factories call registerCompInstance before afterInit.
                        // The slot factories below leave that step out.
                        ComponentRegistryScope.registerCompInstance(instance);
                        instance.afterInit$als_release(startTime);
                        return instance;
                    }
                });
        // The same lazy value is used again for the loading slot below, just as immediate is used
        // again for the prompt input slot.
        LoadMode lazy = LoadMode.LAZY;
        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(PromptEnhanceComponent.class.getName()).append(" api ")
                .append(PromptEnhanceApi.class.getName())));
        new ComponentRegistration();
        scope.registry.register(scope.context, lazy, null, PromptEnhanceApi.class, PromptEnhanceComponent.class,
                new Function1<DiContainer, PromptEnhanceComponent>() {
                    @Override
                    public PromptEnhanceComponent invoke(DiContainer it) {
                        long startTime = SystemClock.uptimeMillis();
                        PromptEnhanceComponent instance = new PromptEnhanceComponent(it);
                        ComponentRegistryScope.registerCompInstance(instance);
                        instance.afterInit$als_release(startTime);
                        return instance;
                    }
                });
        VisibilityState hide = VisibilityState.HIDE;
        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(AIEffectReeditLoadingComponent.class.getName())
                .append(" api ").append(ReeditLoadingApi.class.getName())));
        new ComponentRegistration();
        // The loading slot is lazy and starts hidden, while the prompt input slot is immediate and
        // starts shown. Each slot registration also passes a host type and a fixed numeric id,
        // which the API registrations do not take.
        scope.registry.registerSlot(scope.context, lazy, null, ReeditLoadingApi.class, AIEffectReeditLoadingComponent.class, VisibilityPanel.class, 1678115412, hide,
                new Function1<DiContainer, AIEffectReeditLoadingComponent>() {
                    @Override
                    public AIEffectReeditLoadingComponent invoke(DiContainer diContainer) {
                        long startTime = SystemClock.uptimeMillis();
                        // Unlike the API components, the slot components are built from the scene
                        // itself. The loading component also takes the scene's reedit prompt
                        // fragment, read when the factory runs.
                        AIEffectReeditLoadingComponent instance = new AIEffectReeditLoadingComponent(host, host.reeditPromptFragment, diContainer);
                        instance.afterInit$als_release(startTime);
                        return instance;
                    }
                });
        VisibilityState show = VisibilityState.SHOW;
        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(PromptInputComponent.class.getName())
                .append(" api ").append(PromptInputApi.class.getName())));
        new ComponentRegistration();
        scope.registry.registerSlot(scope.context, immediate, null, PromptInputApi.class, PromptInputComponent.class, PromptInputUiApi.class, 1678115413, show,
                new Function1<DiContainer, PromptInputComponent>() {
                    @Override
                    public PromptInputComponent invoke(DiContainer diContainer) {
                        long startTime = SystemClock.uptimeMillis();
                        PromptInputComponent instance = new PromptInputComponent(host, true, diContainer);
                        instance.afterInit$als_release(startTime);
                        return instance;
                    }
                });
        return Unit.INSTANCE;
    }
}
