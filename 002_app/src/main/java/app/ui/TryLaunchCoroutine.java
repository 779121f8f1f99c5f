/*
 * Coroutine body that opens the result preview from a host activity once its fragment manager can
 * accept a transaction. The constructor captures the activity, a shared launched flag and the
 * preview inputs; create copies them into a fresh instance, and invoke runs that instance with
 * Unit. If the manager has saved its state or is destroyed, the body logs a warning and returns
 * false without touching the flag. Otherwise it sets launched to true and returns launchPreview's
 * result, using the activity's lifecycle scope and the chat page as entry. The body contains no
 * suspension point.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher$tryLaunch$2", f = "AiCanvasResultPreviewLauncher.kt", l = {}, m = "invokeSuspend")
public final class TryLaunchCoroutine extends SuspendLambda implements Function2 {

    public TryLaunchCoroutine(HostActivity hostActivity, BooleanRef booleanRef, SceneRefProvider sceneRefProvider,
                        CanvasSnapshotResult canvasSnapshotResult, ComposerConfig composerConfig,
                        Rect rect, Bitmap bitmap, Resolved resolved,
                        CanvasResultPreviewPictureViewContext canvasResultPreviewPictureViewContext,
                        PictureViewSafety pictureViewSafety, Registration registration,
                        CanvasResultPreviewRegistry canvasResultPreviewRegistry, Continuation<? super TryLaunchCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope argument and the continuation.
        super(2, (Continuation) continuation);
        this.activity = hostActivity;
        this.launched = booleanRef;
        this.sceneRef = sceneRefProvider;
        this.chatSession = canvasSnapshotResult;
        this.imageSource = composerConfig;
        this.imageBounds = rect;
        this.snapshot = bitmap;
        this.messageRef = resolved;
        this.viewContext = canvasResultPreviewPictureViewContext;
        this.safety = pictureViewSafety;
        this.previewConfig = registration;
        this.previewSource = canvasResultPreviewRegistry;
    }

    public final HostActivity activity;

    public final BooleanRef launched;

    public final SceneRefProvider sceneRef;

    public final CanvasSnapshotResult chatSession;

    public final ComposerConfig imageSource;

    public final Rect imageBounds;

    public final Bitmap snapshot;

    public final Resolved messageRef;

    public final CanvasResultPreviewPictureViewContext viewContext;

    public final PictureViewSafety safety;

    public final Registration previewConfig;

    public final CanvasResultPreviewRegistry previewSource;

    // Each call builds a new instance from the same captured values, so one set of inputs can run
    // more than once; obj, the scope, is not stored.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TryLaunchCoroutine(activity, launched, sceneRef, chatSession, imageSource,
                imageBounds, snapshot, messageRef, viewContext, safety, previewConfig, previewSource,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AiCanvasResultPreviewLauncher@b14f.tryLaunch$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resumption with a failure rethrows here, before any fragment work is done.
        ResultUtils.throwOnFailure(result);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // A fragment transaction committed after state is saved throws IllegalStateException, so
        // this check returns false instead.
        if (supportFragmentManager.isStateSaved() || supportFragmentManager.isDestroyed()) {
            CanvasLogger.INSTANCE.getClass();
            CanvasLogger.warn("AiCanvasResultPreviewLauncher", "fragment manager not ready");
            Boolean obj = false;
            TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.tryLaunch$2");
            return obj;
        }
        // Set before launchPreview runs, so the caller sees true even when launchPreview itself
        // returns false.
        launched.element = true;
        AiCanvasResultPreviewLauncher aiCanvasResultPreviewLauncher = AiCanvasResultPreviewLauncher.INSTANCE;
        // Work launched in the activity's lifecycle scope is cancelled when the activity is
        // destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        SceneRefProvider sceneRefProvider = sceneRef;
        CanvasSnapshotResult canvasSnapshotResult = chatSession;
        ComposerConfig composerConfig = imageSource;
        Rect rect = imageBounds;
        Bitmap bitmap = snapshot;
        Resolved resolved = messageRef;
        CanvasResultPreviewPictureViewContext canvasResultPreviewPictureViewContext = viewContext;
        PictureViewSafety pictureViewSafety = safety;
        Registration registration = previewConfig;
        CanvasResultPreviewRegistry canvasResultPreviewRegistry = previewSource;
        // The entry page is always CHAT on this path.
        PreviewPage previewPage = PreviewPage.CHAT;
        aiCanvasResultPreviewLauncher.getClass();
        // The two null arguments leave optional inputs of launchPreview empty, and its Boolean
        // result is returned unchanged.
        Boolean launchResult = AiCanvasResultPreviewLauncher.launchPreview(supportFragmentManager,
                lifecycleScope, sceneRefProvider, canvasSnapshotResult, composerConfig, rect, bitmap,
                null, resolved, canvasResultPreviewPictureViewContext, pictureViewSafety, registration,
                null, canvasResultPreviewRegistry, previewPage);
        // Ends the trace section begun above; the early false return ends it too.
        TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.tryLaunch$2");
        return launchResult;
    }
}
