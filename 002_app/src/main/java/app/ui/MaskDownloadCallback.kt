/*
 * Relays download progress, failure and success for one mask item into
 * SlotComponent.updateMaskItems, keyed by the item's type. On success it also updates the keyframe
 * button, based on whether a keyframe node exists at nodeId. It then applies the mask if the item
 * is still the host's last chosen one.
 */
package app.ui

class MaskDownloadCallback(
    private val host: SlotComponent,
    private val nodeId: Long,
    private val item: MaskItemData
) : ProgressListener {

    /**
     * Each progress tick reports START status with the given progress, and passes the other
     * arguments as null.
     */
    override fun onProgress(progress: Int) {
        SlotComponent.updateMaskItems(
            host = host,
            type = item.type,
            isSelect = null,
            downloadStatus = DownloadStatus.START,
            downloadProgress = progress,
            maskResPath = null,
            effectSdkExtra = null
        )
    }

    /**
     * Failure reports FAILED status with no progress value.
     */
    override fun onFailure() {
        SlotComponent.updateMaskItems(
            host = host,
            type = item.type,
            isSelect = null,
            downloadStatus = DownloadStatus.FAILED,
            downloadProgress = null,
            maskResPath = null,
            effectSdkExtra = null
        )
    }

    override fun onSuccess(maskResPath: String?, effectSdkExtra: String?) {
        // The keyframe button is always enabled, and is marked as having a keyframe only when
        // findNodeAt finds a node for nodeId.
        val isExistKeyframe = host.getKeyFrameApi2().findNodeAt(nodeId) != null
        val isSelect = host.lastMaskId == item.type
        host.getConsoleApi2().setKeyframeButtonState(true, isExistKeyframe)
        SlotComponent.updateMaskItems(
            host = host,
            type = item.type,
            isSelect = isSelect,
            downloadStatus = DownloadStatus.SUCCESS,
            downloadProgress = null,
            maskResPath = maskResPath,
            effectSdkExtra = effectSdkExtra
        )
        // If another mask was chosen during the download, lastMaskId no longer equals this type
        // and nothing is applied.
        if (host.lastMaskId == item.type) {
            host.applyMask(item.type)
        }
    }
}
