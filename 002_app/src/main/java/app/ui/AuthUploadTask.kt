/*
 * Obtains an upload auth key for the publish flow and hands it to the dispatcher. execute pulls
 * the request, the edit model container and an optional upload controller from the input results,
 * then starts the perf tracker. It then asks either the private-media auth provider or the IM
 * upload service, depending on the upload scene. Both services get the same success lambda, which
 * delivers the key with LogScope.OUTER, and use fail as their error handler.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publish.IMMediaUploadAuthProvider

class AuthUploadTask : PublishTask2() {

    lateinit var callback: PublishDispatcher
    lateinit var publishRequest: PublishRequest2
    lateinit var editModelContainer: EditModelContainer
    var uploader: UploadController? = null

    val lazyInitMode = FeatureFlags.STREAM_STATE_REFACTOR

    /**
     * When lazyInitMode is negative the tracker comes from LazyFactory; otherwise the state getter
     * memoizes it in editExitApi. Either way it reads the lateinit editModelContainer, so state
     * must not be touched before execute assigns that field.
     */
    val stateLazy = if (lazyInitMode < 0) {
        LazyFactory.create {
            UploadPerfTracker(editModelContainer.editModel.creationId, UploadPhase.AUTH)
        }
    } else {
        null
    }

    var editExitApi: UploadPerfTracker? = null
    val state: UploadPerfTracker
        get() = if (lazyInitMode < 0) {
            stateLazy!!.value
        } else {
            editExitApi ?: UploadPerfTracker(editModelContainer.editModel.creationId, UploadPhase.AUTH)
                .also {
                    editExitApi = it
                }
        }

    override fun getType(): TaskType2 {
        return TaskType2.AUTH_KEY
    }

    override fun execute(input: PrefabSublistResult, callback: PublishDispatcher) {
        this.callback = callback
        publishRequest = input.results.firstOrNull { it is PublishRequest2 } as PublishRequest2
        editModelContainer = input.results.firstOrNull { it is EditModelContainer } as EditModelContainer
        uploader = input.results.firstOrNull { it == null || it is UploadController } as? UploadController
        state.onStart()

        val scene = editModelContainer.editModel.uploadScene

        if (scene == StickerScene.PRIVATE_MEDIA.scene) {
            val authProvider: IMMediaUploadAuthProvider? = IMMediaUploadAuthProviderHolder.serviceLazy.value
            if (authProvider == null) {
                fail(RequestException("private media auth provider unavailable"))
            } else {
                authProvider.requestAuth(
                    { authKey -> callback.deliver(authKey, LogScope.OUTER) },
                    ::fail,
                    false
                )
            }
        } else {
            ImServiceHolder.instance.uploadService().requestUpload(
                scene,
                { authKey -> callback.deliver(authKey, LogScope.OUTER) },
                ::fail,
                false
            )
        }
    }

    /**
     * Ends the perf tracker, cancels the upload controller if one was found, and fails the
     * dispatcher with code 30001; a missing private-media provider ends here too.
     */
    fun fail(ex: Exception) {
        state.onEnd()
        uploader?.cancelUpload()
        callback.fail(30001, ex)
    }

}
