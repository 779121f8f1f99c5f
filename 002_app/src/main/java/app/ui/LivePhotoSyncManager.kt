/*
 * Broadcasts a live photo's state from one listener to every other registered listener. Listeners
 * are held through weak references, so registering a listener never keeps it alive. Stale
 * references are pruned only in register, not while syncing. syncLivePhotoState ignores null and
 * non-live-photo sources and skips the sender itself, then logs how many listeners it notified.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.lang.ref.WeakReference

class LivePhotoSyncManager {
    
    val registeredListeners = mutableSetOf<WeakReference<LivePhotoListener>>()
    
    fun register(listener: LivePhotoListener) {
        cleanupStaleReferences()
        
        // Identity (===) on the referents blocks double registration; each call wraps the listener
        // in a new WeakReference, which the set alone would not deduplicate.
        val exists = registeredListeners.any { it.get() === listener }
        if (!exists) {
            registeredListeners.add(WeakReference(listener))
            Logger.info(LivePhotoLogTags.TAG, "livephoto", "[LivePhotoSync] register: ${listener.javaClass.simpleName}, " +
                "totalCount=${registeredListeners.size}")
        }
    }
    
    
    fun syncLivePhotoState(
        source: TikTokMediaModel?,
        sender: LivePhotoListener?
    ) {
        // Nothing is logged or sent for a null source or one that is not a live photo.
        if (source == null || !source.isLivePhoto) return
        
        val sourceInfo = source.livePhotoInfo
        Logger.info(LivePhotoLogTags.TAG, "livephoto", "[LivePhotoSync] onLivePhotoStateChanged: mediaId=${(source as MediaModel).id}, " +
            "mode=${sourceInfo?.livePhotoPreviewMode}, hasUserClicked=${sourceInfo?.hasUserClickedIcon}, " +
            "source=${sender?.javaClass?.simpleName ?: "null"}, targetCount=${registeredListeners.size}")
        
        var notifiedCount = 0
        registeredListeners.forEach { ref ->
            val listener = ref.get()
            // Cleared references and the sender are skipped. For example, three live listeners
            // where one is the sender give notifiedCount 2, while the logged targetCount still
            // counts every stored reference, including cleared ones.
            if (listener != null && listener !== sender) {
                listener.onLivePhotoSynced(source)
                notifiedCount++
            }
        }
        
        Logger.info(LivePhotoLogTags.TAG, "livephoto", "[LivePhotoSync] synced to $notifiedCount targets")
    }
    
    
    private fun cleanupStaleReferences() {
        val originalCount = registeredListeners.size
        // Drops references whose listener has already been garbage collected.
        registeredListeners.removeAll { it.get() == null }
        
        if (originalCount != registeredListeners.size) {
            Logger.info(LivePhotoLogTags.TAG, "livephoto", "[LivePhotoSync] cleanupStaleReferences: removed ${originalCount - registeredListeners.size} stale refs")
        }
    }
}
