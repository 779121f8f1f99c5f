/*
 * Base RecyclerView holder for effect items. It keeps the last bound data, position and download
 * status, sets up click and accessibility handling once, and leaves visual binding of the data to
 * subclasses. The binder then receives the status and progress.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import kotlin.jvm.internal.AwS615S0100000_20_I1
import u4.AppConfig

abstract class BaseEffectViewHolder<DATA>(
    view: View,
    val binder: ConversationTask2,
    callback: AwS615S0100000_20_I1,
) : RecyclerView.ViewHolder(view) {
    val callback: ItemEventCallback<DATA, Int, DownloadState3, Unit>
    var data: DATA? = null
    var itemPosition = 0

    var downloadStatus: DownloadState3 = DownloadState3.NOT_DOWNLOAD

    init {
        // Unchecked cast; callers must pass a callback that accepts this DATA type.
        this.callback = callback as ItemEventCallback<DATA, Int, DownloadState3, Unit>
        ViewUtils.bindClickListener(ActionClickListener(this, 17), view)
        AppConfig.applyAccessibilityDelegate(
            this.itemView,
            ButtonAccessibilityDelegate(12),
        )
    }

    /**
     * Fields are stored before bindData runs, so the subclass and later click handling see the
     * current item. Status is applied last, and progress may be null.
     */
    fun bind(position: Int, downloadStatus: DownloadState3, progress: Int?, data: DATA) {
        this.data = data
        this.downloadStatus = downloadStatus
        this.itemPosition = position
        bindData(data)
        ItemStatusBinder.applyStatus(binder, downloadStatus, progress)
    }

    abstract fun bindData(data: DATA)
}
