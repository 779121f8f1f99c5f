/*
 * Passes downloader events on to an optional DownloadCallback9, running onOK first on every error,
 * cancel and success but not on progress. On cancel it also reports the resource's URLs, format
 * and error message through AnchorUtils4.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import kotlin.jvm.functions.Function0

class ResourceDownloadCallback(
    val onOK: Function0<Unit>,
    val callback: DownloadCallback9?,
    val resource: ArticleLinkState,
    val model: AssetsModel?,
) : DownloadCallback8 {

    override fun onError(error: DownloadError) {
        onOK.invoke()
        callback?.onFailed(error)
    }

    override fun onCancel(resourceId: Long) {
        onOK.invoke()
        // notifyCancel stores the cancel reason under "error_msg"; when that entry is missing, the
        // default text is used.
        val errorMsg = (resource.extras?.get("error_msg") ?: "cancel by downloader")
        callback?.onCancelled(resourceId, errorMsg)

        // Gives an empty string when there is no model or no URL list.
        val urlList = model?.resourceModel?.urlList?.toTypedArray()?.contentToString() ?: ""
        val taskId = resource.taskId
        val mediaFormat = model?.getResourceFormat(resource.md5) ?: "unknown"
        val vc1Model = model?.resourceByteVC1Model

        val fallbackUrl = vc1Model?.uri
        val resourceFormat: String
        val usedMediaFormat: Int
        // With a model and a ByteVC1 uri, the domain is that uri and the source type is the
        // model's resourceType. A model without a uri gives an empty domain with the resourceType.
        // No model gives an empty domain and -1.
        if (model == null || fallbackUrl == null) {
            if (model == null) {
                resourceFormat = ""
                usedMediaFormat = -1
            } else {
                resourceFormat = ""
                usedMediaFormat = model.resourceType
            }
        } else {
            resourceFormat = fallbackUrl
            usedMediaFormat = model.resourceType
        }

        AnchorUtils4.report(
            nativeMethodId = resourceId,
            nativeRequestId = taskId,
            priority = 0L,
            fileSize = 0L,
            mediaFormat = mediaFormat,
            mediaDomain = resourceFormat,
            mediaUrls = urlList,
            mediaType = -1,
            errorMsg = errorMsg,
            mediaSourceType = usedMediaFormat,
            resourceId = resource.md5,
            mediaSize = model?.size ?: 0L,
            tags = resource.extras ?: mutableMapOf(),
            taskType = resource.type,
        )
    }

    override fun onProgress(progress: Int) {
        callback?.onProgress(progress)
    }

    override fun onSuccess(resourceId: Long, path: String) {
        onOK.invoke()
        callback?.onDone(resourceId, path)
    }
}
