/*
 * Registration block that declares two components with a registrar: the EditPreviewApi
 * implementation and a TimelineListener slot component tied to CropPlayScene. Each registration
 * stores only a factory lambda. ApiRegistrationLambda and SlotRegistrationLambda build the real
 * instances later, when they are handed a DiContainer. Both registrations use immediate load mode
 * and first log a line naming their classes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterComponentsLambda extends Lambda implements Function1<ComponentRegistrationScope, Unit> {
    public final VideoPublishEditModel model;
    public final VideoTrimRootScene scene;

    public RegisterComponentsLambda(VideoPublishEditModel model, VideoTrimRootScene scene) {
        super(1);
        this.model = model;
        this.scene = scene;
    }

    @Override
    public final Unit invoke(ComponentRegistrationScope registrationScope) {
        // The scope passed in must be a ComponentRegistrar, and any other implementation throws
        // ClassCastException here.
        ComponentRegistrar registrar = (ComponentRegistrar) registrationScope;
        // The API is registered before the slot component. Both go to the same registrar's
        // delegate under its scope.
        registerApiComponent(registrar, model);
        registerSlotUIComponent(registrar, scene);
        return Unit.INSTANCE;
    }

    private static void registerApiComponent(ComponentRegistrar registrar, VideoPublishEditModel model) {
        LoadMode loadMode = LoadMode.IMMEDIATE;
        AssemLogger.log(StringBuilderUtils.build(StringBuilderUtils.create().append("register component ")
                .append(EditPreviewApiImpl.class.getName()).append(" api ").append(EditPreviewApi.class.getName())));
        ComponentBinder binder = new ComponentBinder();
        ComponentRegistry componentRegistry = registrar.delegate;
        Class componentClass = EditPreviewApiImpl.class;
        // The factory captures the registrar and the edit model, and it receives a fresh binder
        // for this registration.
        Function1 factory = new ApiRegistrationLambda(binder, registrar, model);
        Class apiClass = EditPreviewApi.class;
        Object tag = null;
        // Arguments go in this order: scope, load mode, a null tag, the API interface, the
        // implementing class and the factory.
        componentRegistry.register(registrar.scope, loadMode, tag, apiClass, componentClass, factory);
    }

    private static void registerSlotUIComponent(ComponentRegistrar registrar, VideoTrimRootScene scene) {
        LoadMode loadMode = LoadMode.IMMEDIATE;
        VisibilityState visibilityState = VisibilityState.SHOW;
        AssemLogger.log(StringBuilderUtils.build(StringBuilderUtils.create().append("register slotUIComponent ")
                .append(Video2StickerGestureComponent.class.getName()).append(" api ")
                .append(TimelineListener.class.getName())));
        ComponentBinder binder = new ComponentBinder();
        ComponentRegistry componentRegistry = registrar.delegate;
        Class componentClass = Video2StickerGestureComponent.class;
        // The slot factory captures the trim root scene instead of the edit model.
        Function1 factory = new SlotRegistrationLambda(binder, registrar, scene);
        Class scopeClass = CropPlayScene.class;
        Object tag = null;
        Class interfaceClass = TimelineListener.class;
        // Registered under TimelineListener with CropPlayScene as the scope class, the number
        // 2080637345, and SHOW as the visibility state. The tag is null, as in the API
        // registration.
        componentRegistry.registerSlot(registrar.scope, loadMode, tag, interfaceClass, componentClass, scopeClass, 2080637345, visibilityState, factory);
    }
}
