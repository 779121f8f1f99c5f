/*
 * Suspendable block that opens the result preview from a result card. It captures everything
 * ResultPreviewDispatcher.launch needs and checks the fragment manager's state. If the state
 * allows it, the block records the launch in a shared flag and hands over to the dispatcher. If
 * the manager is saved or destroyed, it does nothing, returns Unit, and leaves the flag unchanged.
 * create copies every captured value into a new instance bound to the given continuation.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableTask;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher$launchFromResultCard$launchJob$1$1", f = "AiCanvasResultPreviewLauncher.kt", l = {}, m = "invokeSuspend")
public final class LaunchFromResultCardContinuation extends SuspendBlock implements Function2 {
    public final FragmentManager fragmentManager;
    // Shared holder written by this block, so code holding the same holder can tell whether the
    // launch was started.
    public final BooleanHolder launched;
    public final Fragment fragment;
    public final SceneRefProvider launchCallbacks;
    public final CanvasSnapshotResult request;
    public final ComposerConfig settings;
    // Image target placed into the copy of settings that the dispatcher receives.
    public final ImageConfig3 target;
    public final Rect bounds;
    public final Bitmap bitmap;
    public final PreviewHost2 host;
    public final Resolved resolvedItem;
    public final CanvasResultPreviewPictureViewContext displayState;
    public final PictureViewSafety safety;
    public final Registration registration;
    public final MessageSource3 messageSource;
    public final CanvasResultPreviewRegistry registry;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultPreviewLauncher@b14f.launchFromResultCard$launchJob$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        // Resuming with a failed result rethrows here, so no launch is attempted.
        ResultUtils.throwOnFailure(obj);
        FragmentManager fragmentManager = this.fragmentManager;
        // A fragment transaction is only safe while the manager is neither saved nor destroyed
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            // Set before launch is called, so the flag is already true even if launch throws.
            this.launched.element = true;
            ResultPreviewDispatcher resultPreviewDispatcher = ResultPreviewDispatcher.INSTANCE;
            FragmentManager fragmentManager2 = this.fragmentManager;
            // The launch gets the fragment's lifecycle scope, so coroutine work started with it is
            // cancelled when that fragment's lifecycle is destroyed.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
            SceneRefProvider sceneRefProvider = this.launchCallbacks;
            CanvasSnapshotResult canvasSnapshotResult = this.request;
            ComposerConfig composerConfig = this.settings;
            // The dispatcher receives this copy carrying this.target, not the captured settings
            // object itself.
            ComposerConfig copy$default = ComposerConfig.copy$default(composerConfig, null, false, false, false, false, null, null, null, null, this.target, 258047);
            Rect rect = this.bounds;
            Bitmap bitmap = this.bitmap;
            Registration registration = this.registration;
            resultPreviewDispatcher.getClass();
            // Opens the preview on the creation page, passing the captured registry, registration,
            // resolved item and safety state through unchanged.
            ResultPreviewDispatcher.launch(fragmentManager2, lifecycleScope, sceneRefProvider, canvasSnapshotResult, copy$default, rect, bitmap, this.host, this.resolvedItem, this.displayState, this.safety, registration, this.messageSource, this.registry, PreviewPage.LUI_CREATION_PAGE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.launchFromResultCard$launchJob$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumableTask) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LaunchFromResultCardContinuation(FragmentManager fragmentManager, BooleanHolder launched, Fragment fragment,
            SceneRefProvider launchCallbacks, CanvasSnapshotResult request, ComposerConfig settings, ImageConfig3 target,
            Rect bounds, Bitmap bitmap, PreviewHost2 host, Resolved resolvedItem,
            CanvasResultPreviewPictureViewContext displayState, PictureViewSafety safety, Registration registration,
            MessageSource3 messageSource, CanvasResultPreviewRegistry registry,
            ResumeHandle<? super LaunchFromResultCardContinuation> continuation) {
        super(2, (ResumeHandle) continuation);
        this.fragmentManager = fragmentManager;
        this.launched = launched;
        this.fragment = fragment;
        this.launchCallbacks = launchCallbacks;
        this.request = request;
        this.settings = settings;
        this.target = target;
        this.bounds = bounds;
        this.bitmap = bitmap;
        this.host = host;
        this.resolvedItem = resolvedItem;
        this.displayState = displayState;
        this.safety = safety;
        this.registration = registration;
        this.messageSource = messageSource;
        this.registry = registry;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new LaunchFromResultCardContinuation(this.fragmentManager, this.launched,
                this.fragment, this.launchCallbacks, this.request, this.settings, this.target, this.bounds, this.bitmap,
                this.host, this.resolvedItem, this.displayState, this.safety, this.registration, this.messageSource,
                this.registry, (ResumeHandle) continuation);
    }
}
