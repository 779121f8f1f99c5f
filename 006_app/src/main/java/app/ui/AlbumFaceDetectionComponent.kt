/*
 * Acts as a media-chain interceptor that stops the next step when selected media contains faces
 * and shows a dialog instead. In onCreate it joins the ChooseMediaController chain and registers
 * with the scene's visibility listener, and onDestroy unregisters it from that listener. intercept
 * uses FaceSignal and the face-detection API to choose between passing the request on and
 * intercepting it. onActivityResult later handles results flagged for auto-send and dispatches
 * them with the entry source taken from pendingInput.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.ArrayList

class AlbumFaceDetectionComponent(
    override val diContainer: DiContainer,
    private val proceedOnOuterFace: Boolean
) : BaseComponent<ApiComponent>(),
    ApiComponent, DiContainerOwner, ChainInterceptor, ActivityResultListener {

    private var lifecycleListener: SceneVisibilityListener? = null
    /**
     * Read in onActivityResult to choose the entry source, then cleared there and in onDestroy so
     * that a stale request is not reused.
     */
    var pendingInput: MediaChainRequest? = null
    private val lookupMode: Int = LazyInitSwitch.mode

    override val apiComponent: ApiComponent = this

    private val albumNextStepApi: ChooseMediaController by DiProvider.provide(diContainer, ChooseMediaController::class.java, null)
    private val faceDetectionApi: AiLivePhotoApi by DiProvider.provide(diContainer, AiLivePhotoApi::class.java, null)
    private val resultDispatchApi: AlbumComponentHost by DiProvider.provide(diContainer, AlbumComponentHost::class.java, null)
    val activity: HostActivity by DiProvider.provide(diContainer, HostActivity::class.java, null)
    val rootScene: EditorLauncher by DiProvider.provide(diContainer, EditorLauncher::class.java, null)

    // A negative lookup mode resolves the listener through a lazy holder instead of the cached field.
    private val lazyListenerHolder: Lazy<SceneVisibilityListener?>? =
        if (lookupMode < 0) lazy { rootScene as? SceneVisibilityListener } else null

    override val priority = PRIORITY

    override fun onCreate() {
        super.onCreate()
        albumNextStepApi.addInterceptor(this)
        getLifecycleListener()?.register(this)
    }

    override fun onDestroy() {
        getLifecycleListener()?.unregister(this)
        pendingInput = null
        super.onDestroy()
    }

    override suspend fun intercept(
        request: MediaChainRequest,
        next: Chain
    ): ChainResult {
        // When the component is built with proceedOnOuterFace and the outer-face signal is set,
        // face detection is skipped for every item.
        val isOuterFace = FaceSignal.detect(activity)
        if (proceedOnOuterFace && isOuterFace) {
            return next.proceed(request)
        }

        val faceItems = ArrayList<MediaModel>()
        // Each item is checked. For three items where only the second has a face, faceItems holds
        // one item and the chain is stopped.
        for (item in request.items) {
            if (faceDetectionApi.hasFace(item)) {
                faceItems.add(item)
            }
        }

        if (faceItems.isNotEmpty()) {
            if (isOuterFace) {
                FaceSignal.reportEvent("ttcrt_album_use_aiself_reminder_show")
            } else {
                FaceSignal.reportEventWithParams("edit_profile_entrance_show", null)
            }
            // The dialog callback receives the original request and the outer-face flag, and
            // intercept returns at once without waiting for the user's choice.
            FaceInterceptDialog.show(
                activity,
                isOuterFace,
                FaceInterceptCallback(this, request, isOuterFace))
            // Returning without calling next.proceed stops all later interceptors for this
            // request.
            return InterceptedResult("face_intercepted")
        }
        return next.proceed(request)
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ): Boolean {
        // Returns true only when the auto-send flag is set. A null intent or a missing flag
        // returns false.
        data?.let {
            val shouldAutoSend = it.getBooleanExtra("ai_remix_face_intercept_auto_send_on_close", false)
            if (shouldAutoSend) {
                // Without a pending request, the source defaults to NEXT_BTN. The payload carries
                // no media and the whole result intent.
                val src = pendingInput?.entrySource ?: AlbumEntrySource.NEXT_BTN
                resultDispatchApi.dispatch(AlbumResultPayload(emptyList(), src, it))
                pendingInput = null
                return true
            }
        }
        return false
    }

    private fun getLifecycleListener(): SceneVisibilityListener? {
        // lazyListenerHolder is non-null exactly when lookupMode is negative, which matches this
        // check. Otherwise the cast result is cached in lifecycleListener, but a failed cast gives
        // null and is tried again on each call.
        if (lookupMode < 0) {
            return lazyListenerHolder!!.value
        }
        var listener = lifecycleListener
        if (listener == null) {
            listener = rootScene as? SceneVisibilityListener
            lifecycleListener = listener
        }
        return listener
    }

    companion object {
        private const val PRIORITY = 100
    }
}
