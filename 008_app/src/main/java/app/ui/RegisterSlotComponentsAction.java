/*
 * Registers one slot UI component, AIEffectVideoUploadUIComponent, under VideoUploadUiApi for an
 * AIEffectReeditPageFragment. It is loaded immediately, shown, and placed in EffectPageComponent
 * with a fixed numeric id. The registration is logged before the call. The factory builds the
 * component from the fragment and a DiContainer, then passes afterInit$als_release the uptime
 * taken before construction.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterSlotComponentsAction extends LambdaBase implements Function1<ComponentRegistry3, Unit> {
    public final AIEffectReeditPageFragment host;

    public RegisterSlotComponentsAction(AIEffectReeditPageFragment aIEffectReeditPageFragment) {
        super(1);
        this.host = aIEffectReeditPageFragment;
    }

    @Override
    public final Unit invoke(ComponentRegistry3 componentRegistry) {
        // A registry that is not a ComponentRegistryScope fails this cast with ClassCastException.
        ComponentRegistryScope scope = (ComponentRegistryScope) componentRegistry;
        VisibilityState show = VisibilityState.SHOW;
        LoadMode immediate = LoadMode.IMMEDIATE;
        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(AIEffectVideoUploadUIComponent.class.getName())
                .append(" api ").append(VideoUploadUiApi.class.getName())));
        // registration holder created per component; the factory does not use it
        new ComponentRegistration();
        scope.registry.registerSlot(scope.context, immediate, null, VideoUploadUiApi.class, AIEffectVideoUploadUIComponent.class, EffectPageComponent.class, 1678115495, show,
                new Function1<DiContainer, AIEffectVideoUploadUIComponent>() {
                    @Override
                    public AIEffectVideoUploadUIComponent invoke(DiContainer diContainer) {
                        long startTime = SystemClock.uptimeMillis();
                        AIEffectVideoUploadUIComponent instance = new AIEffectVideoUploadUIComponent(host, diContainer);
                        // No registerCompInstance call is made here, which matches the slot
                        // factories registered for the preview scene.
                        instance.afterInit$als_release(startTime);
                        return instance;
                    }
                });
        return Unit.INSTANCE;
    }
}
