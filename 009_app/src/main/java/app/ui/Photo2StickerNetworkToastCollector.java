/*
 * A one-shot coroutine block that shows a toast on the activity of the captured SceneView and
 * returns Unit. create() rebuilds it with the same component, and invoke() runs it immediately.
 * The message comes from a string resource set on a CreativeToastBuilder, and ToastHelper3
 * displays it. Nothing in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent$isNetworkStable$2", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerNetworkToastCollector extends SuspendBlock implements Function2<TaskScope, CoroutineContinuation<? super Unit>, Object> {
    public final SceneView $component;

    // Only the SceneView is captured; its activity is looked up when the block runs, not when the
    // block is built.
    public Photo2StickerNetworkToastCollector(SceneView sceneView, CoroutineContinuation<? super Photo2StickerNetworkToastCollector> continuation) {
        super(2, continuation);
        this.$component = sceneView;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new Photo2StickerNetworkToastCollector(this.$component, (CoroutineContinuation<? super Photo2StickerNetworkToastCollector>) continuation);
    }

    @Override
    public final Object invoke(TaskScope coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((Photo2StickerNetworkToastCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.isNetworkStable$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // A new builder is made on each run, and the message resource is the only setting applied.
        CreativeToastBuilder builder = new CreativeToastBuilder();
        // toast message string resource
        builder.messageRes(2131839078);
        // The activity is read from $component at the moment of display, and the builder is passed
        // to the helper along with a fixed int argument.
        ToastHelper3.show(this.$component.getActivity(), 1034, builder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerTopBarComponent@8f03.isNetworkStable$2");
        return unit;
    }
}
