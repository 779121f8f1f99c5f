/*
 * Uploads a workflow step's local images, videos and audio, then returns the same item list with
 * each uploaded entry's value replaced by the uri the uploader reports. The execute method splits
 * the input items by type, starts image uploads and audio/video uploads as two concurrent async
 * jobs on a private IO scope, and awaits both. It then rebuilds one output item per input item, in
 * input order. Each upload helper fetches an auth config from a Retrofit service built on the
 * upload host, sets up an uploader, and suspends until a listener that holds the continuation ends
 * the call. Failures surface as exceptions built from DownloadErrors.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import com.ss.bduploader.BDVideoUploader
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.IntRef

/**
 * Declares which artifact classes this node reads and which one it produces.
 */
@InputArtifacts(artifacts = [UploadInputArtifact::class, UploadExtraInputArtifact::class])
@OutputArtifacts(artifacts = [UploadOutputArtifact::class])
class WorkflowUploadNode : WorkflowNode<NodeRuntime<AIGCWorkflowUploadConfig>, AIGCWorkflowUploadConfig, WorkflowInputs, WorkflowOutput> {
    override val nodeType: String
        get() = "upload"
    override val nodeName = "AIGCWorkflowUploadNode"

    private val uploadCallbacks = UploadCallbackFactory

    private val serializer = UploadSerializer

    /**
     * Jobs started here run on the IO dispatcher under a supervisor job, so a failure in one
     * upload job does not cancel the other job in this scope. Because the scope is separate from
     * the caller's, these jobs are not children of the coroutine running execute.
     */
    private val scope = CoroutineScopeFactory.create(Dispatchers.IO + SupervisorJobFactory.create())

    override val artifactLoader: ArtifactLoader<WorkflowInputs>
        get() = uploadCallbacks

    override val nodeSerializer: NodeSerializer<WorkflowOutput>
        get() = serializer

    /**
     * Ignores all its arguments and always returns null.
     */
    override fun resolveOutput(
        runtime: NodeRuntime<AIGCWorkflowUploadConfig>,
        output: Any?,
        resourceList: Map<*, *>?,
        config: UploadRequestOptions?
    ): Any? {
        return null
    }

    override suspend fun execute(runtime: NodeRuntime<AIGCWorkflowUploadConfig>, inputs: WorkflowInputs): WorkflowOutput {
        // type 2: image, 3: video, 4: audio; remote resources are passed through without upload
        val resourceList = inputs.items
        val imageList = resourceList.filter {
            it.type == 2 && !it.isRemoteResource
        }.map {
            it.value
        }
        val videoList = resourceList.filter {
            it.type == 3 && !it.isRemoteResource
        }.map {
            it.value
        }
        // Reads a settings flag that defaults to true. When it is off, local audio items are never
        // uploaded and keep their original value in the output.
        val isAudioArchUploadEnabled = SettingsManager.instance().getBoolean(31744, "arch_support_audio_upload_enabled", true, true)
        val audioList = if (isAudioArchUploadEnabled) {
            resourceList.filter {
                it.type == 4 && !it.isRemoteResource
            }.map {
                it.value
            }
        } else {
            emptyList()
        }

        // Audio is merged into the video list, so it goes through the same video uploader and its
        // results are looked up in videoMap.
        val archVideoList = ListUtils.mergeLists(videoList, audioList)
        runtime.log("resourceList: $resourceList")
        // With nothing local to upload, the items are copied straight through: a null type becomes
        // 2 and no original file name is set.
        if (imageList.isNullOrEmpty() && archVideoList.isNullOrEmpty()) {
            runtime.log("resourceUri null")
            val inputList = resourceList.map { item ->
                UploadedFileItem(item.type ?: 2, item.value, item.extra, null)
            }
            return WorkflowOutput(inputList)
        }

        try {
            val progressCounter = if (runtime.config?.enableProgressReport == true) {
                // Counts the upload groups that will run, so the total is 0, 1 or 2. With both
                // images and videos present it is 2.
                val totalProgress = (if (imageList?.isNotEmpty() == true) { 1 } else 0) + (if (archVideoList?.isNotEmpty() == true) { 1 } else 0)
                ProgressCounter(totalProgress) { progress -> runtime.reportProgress(progress) }
            } else null
            // The video callback passes this to tick. It is 1 when an image upload also runs, and
            // 0 otherwise.
            val imageOffset = if (!imageList.isNullOrEmpty()) 1 else 0
            val imageDefer: Deferred<Any?>? = if (!imageList.isNullOrEmpty()) {
                scope.async {
                    uploadAvatarImages(runtime, imageList) {
                        progressCounter?.tick()
                        progressCounter?.flush(true)
                    }
                }
            } else null
            val videoDefer = if(!archVideoList.isNullOrEmpty()) {
                scope.async {
                    uploadArchVideos(runtime, archVideoList) {
                        progressCounter?.tick(imageOffset)
                        progressCounter?.flush(true)
                    }
                }
            } else null

            // Both jobs were started before either await, so they run concurrently. The image
            // result is awaited first, and each result is cast to a map from the input value to
            // the uploaded uri.
            val imageMap = imageDefer?.await() as Map<String, String>?
            val videoMap = videoDefer?.await() as Map<String, String>?

            val finalResourceList = mutableListOf<UploadedFileItem>()
            // Keeps one output per input, in input order. Example: a local video whose value is v1
            // and that videoMap maps to t1 comes out as t1. If the map has no entry for v1, it
            // comes out unchanged as v1.
            resourceList.forEach { item ->
                val resourceUri = if (item.isRemoteResource) {
                    item.value
                } else {
                    when (item.type) {
                        3 -> videoMap?.get(item.value) ?: item.value
                        4 -> {
                            if (isAudioArchUploadEnabled) {
                                videoMap?.get(item.value) ?: item.value
                            } else {
                                item.value
                            }
                        }
                        2 -> imageMap?.get(item.value) ?: item.value
                        else -> item.value
                    }
                }
                val type = item.type
                // An original file name is looked up only for local images. It stays null if the
                // content uri does not resolve.
                val originName = if (type == 2 && !item.isRemoteResource) {
                    ContentUriResolver.resolve(AppContextProvider.get(), UriProtector.parse(item.value))?.let { uri -> FileNameResolver.resolve(uri, null) }
                } else null

                val repacked = UploadedFileItem(type ?: 2, resourceUri, item.extra, originName)
                finalResourceList.add(repacked)
            }
            return WorkflowOutput(finalResourceList)
        } catch (e: IOException) {
            runtime.log("catch IO error=$e")
            // The error source depends on whether the IO failure is an HttpStatusException.
            throw DownloadErrors.UPLOAD_IO_FAILURE.toException(e, errorSource = if (e is HttpStatusException) ErrorSource.CLIENT_SDK_TTNET.value else ErrorSource.CLIENT_NATIVE.value)
        } catch (e: ClassCastException) {
            runtime.log("catch cast error=$e")
            throw DownloadErrors.UPLOAD_UNKNOWN_FAILURE.toException(e, errorSource = ErrorSource.CLIENT_SDK_TTNET.value)
        }
    }

    private suspend fun uploadAvatarImages(runtime: NodeRuntime<AIGCWorkflowUploadConfig>, imageUriList: List<String>, callback: ((input: Any?) -> Unit)?): Any? {
        // Returns an empty map without touching the network when given no uris.
        if (imageUriList.isNullOrEmpty()) return MapUtils.empty()
        val imageLocalPathList = imageUriList.map { imageUri ->
            val context = AppContextProvider.get()
            val uriProtector = UriProtector.parse(imageUri)
            ContentUriResolver.resolve(context, uriProtector)
        }
        runtime.log("imageLocalPathList: $imageLocalPathList")
        // Yields null when the SPI or its upload host is missing. In that case the check below
        // throws.
        val uploadService = pluggableSpi(AVApi::class.java)?.uploadHost?.let {
            ServiceLocator.get().networkService.createRetrofit(it, true, UploaderRetrofitService::class.java)
        }
        // This throws when the debug flag is on and the user is not logged in, or when no upload
        // service could be built.
        if (DebugFlag.isEnabled() && !ServiceLocator.get().accountService.isLogin() || uploadService == null) {
            runtime.log("upload config null")
            throw DownloadErrors.UPLOAD_INVALID_HOST.toException(errorSource = ErrorSource.CLIENT_BUSINESS.value)
        }
        // Requests credentials for the avatar purpose. A missing avatar config section throws the
        // same invalid-host error.
        val uploadConfig = uploadService.fetchAuthKeyConfig(mapOf("purpose" to "aigc_avatar"))?.aigcAvatarAuthConfig
        if (uploadConfig == null) {
            runtime.log("upload config null")
            throw DownloadErrors.UPLOAD_INVALID_HOST.toException(errorSource = ErrorSource.CLIENT_BUSINESS.value)
        }
        runtime.log("uploadConfig=$uploadConfig, next upload image")
        // The continuation is handed to the listener, so this call stays suspended until the
        // listener resumes or cancels it. The value it resumes with is what execute casts to a
        // map.
        return suspendCancellableCoroutine { cont ->
            val avatarUploader = AvatarUploaderAdapter(uploadConfig)
            val localTosUriList = mutableMapOf<String, String>()
            // The count and the array both come from the same resolved path list, so they always
            // match.
            avatarUploader.setFilePaths(imageLocalPathList.size, imageLocalPathList.toTypedArray())
            // index of the file being uploaded, shared with the listener
            val index = IntRef()
            // The listener also receives the uploader, the map to fill and the original uri list,
            // so it can record results against the original uris.
            avatarUploader.setListener(AvatarUploadListener(runtime, index, imageLocalPathList, localTosUriList, cont, avatarUploader, callback, imageUriList))
            avatarUploader.start()
        }
    }

    private suspend fun uploadArchVideos(runtime: NodeRuntime<AIGCWorkflowUploadConfig>, videoUriList: List<String>, callback: ((input: Any?) -> Unit)?): Any? {
        // Same empty guard as the image path.
        if (videoUriList.isNullOrEmpty()) return MapUtils.empty()
        val uploadService = pluggableSpi(AVApi::class.java)?.uploadHost?.let {
            ServiceLocator.get().networkService.createRetrofit(it, true, UploaderRetrofitService::class.java)
        }
        // The same login, debug and service checks as the image path are folded into one null
        // config, so they all end in a single invalid-host error. Unlike the image path, local
        // paths are resolved only after the config check passes.
        val uploadConfig = if (DebugFlag.isEnabled() && !ServiceLocator.get().accountService.isLogin() || uploadService == null) {
            null
        } else {
            uploadService.fetchAuthKeyConfig(mapOf("purpose" to "aigc_arch_vod"))?.AIGCArchVodAuthConfig
        }
        if (uploadConfig == null) {
            runtime.log("video upload config null")
            throw DownloadErrors.UPLOAD_INVALID_HOST.toException(errorSource = ErrorSource.CLIENT_BUSINESS.value)
        }
        val videoLocalPathList = videoUriList.map { videoUri ->
            val context = AppContextProvider.get()
            val uriProtector = UriProtector.parse(videoUri)
            ContentUriResolver.resolve(context, uriProtector)
        }
        runtime.log("uploadConfig=$uploadConfig, next upload video")

        return suspendCancellableCoroutine { cont ->
            val uploader = try {
                val videoUploader = BDVideoUploader()
                // Credentials come from authorizationV2. If it is null, each of these setters
                // receives null.
                videoUploader.setTopAccessKey(uploadConfig.authorizationV2?.accessKeyId)
                videoUploader.setTopSecretKey(uploadConfig.authorizationV2?.secretAccessKey)
                videoUploader.setTopSessionToken(uploadConfig.authorizationV2?.sessionToken)
                videoUploader.setSpaceName(uploadConfig.authorizationV2?.spaceName)
                videoUploader.setBusinessTag("aigc_workflow")
                videoUploader.setUploadDomain(uploadConfig.fileHostName)
                videoUploader.setRWTimeout(uploadConfig.rwTimeout)
                videoUploader.setSocketNum(uploadConfig.socketNumber)
                videoUploader.setMaxFailTime(uploadConfig.maxFailTime)
                videoUploader.setFileRetryCount(uploadConfig.fileRetryCount)
                // The same network type value is registered under two different keys.
                videoUploader.setNetworkType(403, NetworkTypeProvider.get())
                videoUploader.setNetworkType(404, NetworkTypeProvider.get())
                videoUploader
            } catch (e: CancellationException) {
                UploadFailureHandler.handle(e, cont)
                return@suspendCancellableCoroutine
            } catch (e: Exception) {
                UploadFailureHandler.handle(e, cont)
                return@suspendCancellableCoroutine
            }

            val localTosUriList = mutableMapOf<String, String>()
            uploader.setFilePath(videoLocalPathList.size, videoLocalPathList.toTypedArray())
            // index of the file being uploaded, shared with the listener
            val index = IntRef()
            // The listener shares the index ref and the path list with this block, and it fills
            // localTosUriList as files finish.
            uploader.setListener(VideoUploadListener(index, videoLocalPathList, runtime, localTosUriList, uploader, cont, callback, videoUriList))
            uploader.start()
        }
    }
}
