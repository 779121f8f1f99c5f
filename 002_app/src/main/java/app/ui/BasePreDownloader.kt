/*
 * Base for gift-effect pre-downloaders: subclasses supply a tag, gift handling and downloadNext,
 * while this class holds the bound data channel, listener and lifecycle owner plus two busy flags.
 * bind swaps those collaborators and clears both flags. downloadOrWait sends downloadNext through
 * runIfNotCancelled, so it is queued on an active task runner or else run inline.
 */
package app.ui

import runnables.DownloadCheckRunnable
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel

abstract class BasePreDownloader : PreDownloader {

    @Volatile var taskRunner: GiftTaskDispatcher? = null
    @Volatile var isDownloadInFlight = false
    var isDownloading = false

    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * One shared instance, so a pending post of it can be cancelled by reference through
     * mainHandler.removeCallbacks before it is posted again.
     */
    val checkRunnable = DownloadCheckRunnable(this, 135)

    var dataChannel: DataChannel? = null
    var listener: PreDownloadListener? = null
    var lifecycleOwner: LifecycleOwner? = null

    abstract fun getTag(): String
    abstract fun handleGift(item: FlowRequest)
    abstract fun downloadNext()

    /**
     * No listener yields 0, so a hash taken while unbound still matches after rebinding to no
     * listener.
     */
    fun getListenerHash(): Int = listener?.hashCode() ?: 0

    open fun bind(
        channel: DataChannel?,
        manager: GiftEffectPreDownloadManager2?,
        owner: LifecycleOwner?
    ) {
        dataChannel = channel
        listener = manager
        lifecycleOwner = owner
        // Both flags are cleared so a rebind starts idle even if they were set under the previous
        // binding.
        isDownloading = false
        isDownloadInFlight = false
    }

    // Hands the action to the task runner while it is active; otherwise runs it at once.
    fun runIfNotCancelled(action: () -> Unit) {
        val runner = taskRunner
        if (runner == null || runner.isStopped()) {
            action()
        } else {
            runner.postTask(getTag(), action)
        }
    }

    fun logInfo(message: String) {
        AppLogger3.info(getTag(), message)
    }

    // True when isDownloading is set, or when the channel, its room or the listener hash no longer match.
    fun shouldDownload(listenerHash: Int): Boolean {
        if (isDownloading) {
            return true
        }
        val dataChannel = dataChannel
        // For example, a hash captured as 5 with the listener since rebound to one hashing 9 gives
        // 5 != 9, so the result is true.
        return dataChannel == null ||
                dataChannel.get(RoomChannel::class.java) == null ||
                listenerHash != getListenerHash()
    }

    fun downloadOrWait() {
        runIfNotCancelled(::downloadNext)
    }

    companion object {
        @JvmStatic
        fun logWithTag(downloader: BasePreDownloader, s: String) {
            val tag = downloader.getTag()
            AppLogger3.log("downloader_$tag", s, null)
        }
    }
}
