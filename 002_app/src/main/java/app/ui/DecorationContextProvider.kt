/*
 * Holds at most one displayed notice and its close callback, forwards each shown notice to
 * showNoticeAction and resolves the lifecycle owner on every request.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.datachannel.DataChannel

class DecorationContextProvider(
    override val context: Context,
    override val dataChannel: DataChannel,
    private val lifecycleOwnerProvider: () -> LifecycleOwner?,
) : ContextProvider4 {
    var showNoticeAction: ((DecorationPanelNotice) -> Unit)? = null
    private var currentNotice: DecorationPanelNotice? = null
    private var onCloseCallback: (() -> Unit)? = null
    var onDetach: DetachCallback? = null

    override fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwnerProvider()
    }

    /**
     * State is cleared before the old callback runs, so a callback that calls show or clear finds
     * nothing pending.
     */
    override fun clear() {
        val oldCallback = onCloseCallback
        currentNotice = null
        onCloseCallback = null
        oldCallback?.invoke()
        onDetach?.invoke()
    }

    override fun show(
        notice: DecorationPanelNotice,
        onClose: () -> Unit,
    ) {
        // Only a different id runs the old close callback; because every DecorationPanelNotice has
        // the same id, repeated shows just replace it.
        if (currentNotice?.id != notice.id) {
            val oldCallback = onCloseCallback
            onCloseCallback = null
            oldCallback?.invoke()
        }

        currentNotice = notice
        onCloseCallback = onClose
        showNoticeAction?.invoke(notice)
    }
}
