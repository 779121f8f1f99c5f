/*
 * Opens a result preview for a chat message, either through a suspending call that reports whether
 * it succeeded or as a fire-and-forget launch from a fragment. Both entry points follow the same
 * path: take a snapshot of the message, match a registration through a Strategy, build the
 * tracking context and picture-safety state, resolve the preview entity on the IO dispatcher, then
 * hand everything to runPreview. The entry point owns the bitmap until it calls runPreview. After
 * that, runPreview releases the bitmap whenever the preview is not shown.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.sheet.sheet.TuxSheet

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AiCanvasResultPreviewLauncher {
    private const val TAG = "AiCanvasResultPreviewLauncher"

    /**
     * Tries to open the result preview for [bag] from [activity].
     *
     * @param bitmap The bitmap to preview. It is released on every path where it is not handed off
     *   to the preview.
     * @return whether the preview was launched; false lets the caller fall back to the original viewer.
     */
    suspend fun tryLaunch(
        activity: FragmentActivity,
        sceneRef: ChatCanvasSceneRef,
        bag: ChatMessage,
        source: ComposerConfig,
        rect: Rect?,
        bitmap: Bitmap?
    ): Boolean {
        // Tracks whether bitmap ownership has been handed off; otherwise the bitmap is
        // released before returning.
        var bitmapHandedOff = false
        return try {
            // Returns before any work when the canvas gate is closed, and the finally block still
            // releases the bitmap.
            if (!AiCanvasGate.isCanvasAvailable("tryLaunchResultPreview")) return false

            // The snapshot job runs on the main thread, and Main.immediate skips a redispatch when
            // the caller is already on it.
            val snapshot = withContext<CanvasSnapshotResult>(Dispatchers.Main.immediate) {
                CanvasResultSnapshotJob(bag).invoke()
            }
            val resolvedBag = snapshot.bag
            // Unlike launch, which takes a Strategy from its caller, this path builds one from the
            // current gate config. A bag that does not resolve to a RegistryMatch has no
            // registration, so the method returns false.
            val strategy = Strategy.create(CanvasGateConfig.isEnabled())
            val registration = (strategy.resolve(resolvedBag) as? RegistryMatch)?.registration
                ?: return false
            val trackingConversationId = resolveConversationId(sceneRef, resolvedBag)
            val context = CanvasResultPreviewPictureViewContextFactory.createContext(trackingConversationId)
            val pictureViewSafety = withContext<PictureViewSafety>(Dispatchers.Main.immediate) {
                freezePictureSafety(snapshot.bag)
            }
            // Entity resolution runs on IO. A null result is logged and reported as false, so the
            // caller can use the original viewer.
            val resolved = withContext<Resolved?>(Dispatchers.IO) {
                PreviewEntityResolver.resolve(resolvedBag)
            }
                ?: run {
                    logResolveFailure(resolvedBag)
                    return false
                }

            // The flag is set before runPreview runs. If runPreview throws, it has already
            // released the bitmap, and the finally block skips a second release. runPreview's
            // Boolean becomes the return value of tryLaunch.
            withContext<Boolean>(Dispatchers.Main.immediate) {
                // runPreview owns the bitmap from here on and releases it when the preview is not shown.
                bitmapHandedOff = true
                runPreview(
                    fragmentManager = activity.supportFragmentManager,
                    lifecycleCoroutineScope = activity.lifecycleScope,
                    sceneRef = sceneRef,
                    snapshot = snapshot,
                    source = source,
                    rect = rect,
                    bitmap = bitmap,
                    listener = null,
                    resolved = resolved,
                    context = context,
                    pictureViewSafety = pictureViewSafety,
                    registration = registration,
                    options = null,
                    strategy = strategy,
                    enterFrom = PreviewEnterSource.FROM_AI_REC
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally. Every other failure is
            // logged by class name only and turned into false.
            if (e is CancellationException) throw e
            AiCanvasLogger.log(
                TAG,
                "tryLaunch failed; fallback to original viewer: ${e::class.java.simpleName}"
            )
            false
        } finally {
            if (!bitmapHandedOff) ImageHandleRelease.release(bitmap)
        }
    }

    /**
     * Opens the result preview for [bag] from [fragment].
     *
     * @param bitmap The bitmap to preview. It is released on every path where it is not handed off
     *   to the preview.
     */
    fun launch(
        fragment: Fragment,
        sceneRef: CanvasSceneRef,
        bag: ChatMessage,
        source: ComposerConfig,
        rect: Rect?,
        bitmap: Bitmap?,
        listener: ResultPreviewListener?,
        options: ResultPreviewOptions?,
        strategy: Strategy
    ) {
        // With the gate closed nothing will take the bitmap, so it is released right away.
        if (!AiCanvasGate.isCanvasAvailable("launchResultPreview")) {
            ImageHandleRelease.release(bitmap)
            return
        }
        val host = CanvasHostResolver.resolve(fragment)
        // Picks the fragment manager in this order: the parent manager of a sheet that encloses
        // the resolved host, then of a sheet that encloses this fragment, then the activity's
        // manager, then the fragment's own parent manager if the fragment is added. If none of
        // these applies, the bitmap is released and nothing is launched.
        val fm = (host as? Fragment)?.parentFragment
            ?.takeIf { it is TuxSheet }
            ?.let { (it as TuxSheet).parentFragmentManager }
            ?: fragment.parentFragment
                ?.takeIf { it is TuxSheet }
                ?.let { (it as TuxSheet).parentFragmentManager }
            ?: fragment.activity?.supportFragmentManager
            ?: if (fragment.isAdded) fragment.parentFragmentManager else run {
                ImageHandleRelease.release(bitmap)
                return
            }
        // Set once bitmap ownership has been handed off to the preview.
        var bitmapHandedOff = false

        // The image config from source wins. Otherwise the host's config is used, and it is copied
        // into source before runPreview.
        val sheetContextConfig = source.imageConfig ?: CanvasHostResolver.resolve(fragment)
            ?.imageConfig
        // The work runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        val job = fragment.lifecycleScope.launch {
            val snapshot = CanvasResultSnapshotJob(bag).invoke()
            val resolvedBag = snapshot.bag
            // An early return here or below ends the job before the handoff, so invokeOnCompletion
            // releases the bitmap.
            val registration = (strategy.resolve(resolvedBag) as? RegistryMatch)?.registration
                ?: return@launch
            val trackingConversationId = resolveConversationId(sceneRef, resolvedBag)
            val context = CanvasResultPreviewPictureViewContextFactory.createContext(trackingConversationId)
            val pictureViewSafety = freezePictureSafety(resolvedBag)
            val resolved = withContext(Dispatchers.IO) {
                PreviewEntityResolver.resolve(resolvedBag)
            }
                ?: run {
                    logResolveFailure(resolvedBag)
                    return@launch
                }

            // runPreview owns the bitmap from here on and releases it when the preview is not shown.
            bitmapHandedOff = true
            runPreview(
                fragmentManager = fm,
                lifecycleCoroutineScope = fragment.lifecycleScope,
                sceneRef = sceneRef,
                snapshot = snapshot,
                source = source.copy(imageConfig = sheetContextConfig),
                rect = rect,
                bitmap = bitmap,
                listener = listener,
                resolved = resolved,
                context = context,
                pictureViewSafety = pictureViewSafety,
                registration = registration,
                options = options,
                strategy = strategy,
                enterFrom = PreviewEnterSource.FROM_AI_REC
            )
        }
        // Runs after normal completion, an early return, cancellation or failure, and releases the
        // bitmap only when runPreview never received it.
        job.invokeOnCompletion {
            if (!bitmapHandedOff) {
                ImageHandleRelease.release(bitmap)
            }
        }
    }

    /**
     * Takes the conversation id from the scene. If that throws, it falls back to the message's own
     * conversation id, or to an empty string when that id is null or reading it also throws.
     */
    fun resolveConversationId(sceneRef: CanvasSceneRef, bag: ChatMessage): String =
        runCatching {
            CanvasSceneIdResolver.conversationIdOf(sceneRef.sceneRef)
        }.getOrElse { error ->
            AiCanvasLogger.log(
                TAG,
                "resolve tracking conversation failed: ${error::class.java.simpleName}"
            )
            runCatching { bag.conversationId.orEmpty() }.getOrDefault("")
        }

    fun runPreview(
        fragmentManager: FragmentManager,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        sceneRef: CanvasSceneRef,
        snapshot: CanvasSnapshotResult,
        source: ComposerConfig,
        rect: Rect?,
        bitmap: Bitmap?,
        listener: ResultPreviewListener?,
        resolved: Resolved,
        context: CanvasResultPreviewPictureViewContext,
        pictureViewSafety: PictureViewSafety,
        registration: Registration,
        options: ResultPreviewOptions?,
        strategy: Strategy,
        enterFrom: PreviewEnterSource
    ): Boolean {
        val bag = snapshot.bag
        // Wrapped in a lambda so both branches below share the same invoker call, which returns
        // whether the preview took the bitmap.
        val invokeImageView = {
            PreviewInvoker(
                fragmentManager = fragmentManager,
                sceneProvider = sceneRef,
                snapshot = snapshot,
                source = source,
                rect = rect,
                bitmap = bitmap,
                listener = listener,
                resolved = resolved,
                pictureViewContext = context,
                pictureViewSafety = pictureViewSafety,
                registration = registration,
                options = options,
                strategy = strategy,
                enterSource = enterFrom
            ).launchImageView()
        }

        return try {
            // Messages with msgType 1802 wait on AlgoImagePreviewGate before showing. The wait
            // runs in a separate coroutine, so this branch returns true at once. The bitmap is
            // released later, either on cancel or when the invoker declines it.
            if (bag.msgType == 1802) {
                val conversationId = CanvasSceneIdResolver.conversationIdOf(sceneRef.sceneRef)
                val onCancel = { ImageHandleRelease.release(bitmap) }
                val onReady: suspend () -> Unit = {
                    if (!invokeImageView()) ImageHandleRelease.release(bitmap)
                }
                lifecycleCoroutineScope.launch {
                    AlgoImagePreviewGate.await(fragmentManager, conversationId, onReady, onCancel)
                }
                true
            } else {
                // Other messages open immediately. A false result means the invoker did not take
                // the bitmap, so it is released here.
                val handed = invokeImageView()
                if (!handed) ImageHandleRelease.release(bitmap)
                handed
            }
        } catch (e: Throwable) {
            // Releases the bitmap on a synchronous failure before rethrowing. Failures inside the
            // launched wait coroutine do not reach this catch.
            ImageHandleRelease.release(bitmap)
            throw e
        }
    }

    /**
     * Both entry points call this when entity resolution returns null. It logs only msgType and
     * scene.
     */
    fun logResolveFailure(bag: ChatMessage) {
        AiCanvasLogger.log(
            TAG,
            "resolve failed msgType=${bag.msgType} scene=${bag.scene}"
        )
    }

    /**
     * Any failure while freezing is logged and replaced by a PictureViewSafety with both flags
     * false, so the launch continues instead of aborting here.
     */
    fun freezePictureSafety(bag: ChatMessage): PictureViewSafety = runCatching {
        PreviewPictureFreezer.freeze(bag)
    }.getOrElse { error ->
        AiCanvasLogger.log(
            TAG,
            "freeze picture safety failed: ${error::class.java.simpleName}"
        )
        PictureViewSafety(false, false)
    }

}
