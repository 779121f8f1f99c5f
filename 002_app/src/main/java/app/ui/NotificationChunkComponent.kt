/*
 * Sets up a notification list panel on creation. It registers the header, template and load-more
 * cell types, builds a controller around the view model, and registers that controller under its
 * class. It then observes the adapter's change events and the view model's notice data, both
 * scoped to the host.
 */
package app.ui

import app.callbacks.NoticeObserver
import app.callbacks.ObserverCallback
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM
import com.ss.android.ugc.aweme.notification.module.cell.HeaderCell
import com.ss.android.ugc.aweme.notification.module.cell.LoadMoreCell
import com.ss.android.ugc.aweme.notification.module.cell.TemplateCell
import kotlin.jvm.internal.AwS543S0100000_40_I1

class NotificationChunkComponent(
    @JvmField val host: ChunkHost,
) : BaseFeedPanel() {

    @JvmField
    val listAdapterHolder: LazyValue<ChunkListAdapter> = LazyCompat.create(AwS543S0100000_40_I1(this, 1852))
    @JvmField
    val viewModelHolder: LazyValue<NotificationChunkVM> = LazyCompat.create(AwS543S0100000_40_I1(this, 1853))

    fun getListAdapter(): ChunkListAdapter {
        return listAdapterHolder.getValue()
    }

    override fun onCreate() {
        registerCells(HeaderCell::class.java, TemplateCell::class.java, LoadMoreCell::class.java)
        val controller = NotificationChunkController(this, viewModelHolder.getValue())
        // The controller is registered under NotificationChunkController's class, so it can be
        // looked up by that type.
        getRegistry().register(controller, NotificationChunkController::class.java)
        getListAdapter().changeEvents().observe(host, ObserverCallback(this, 3), true)
        viewModelHolder.getValue().getNoticeLiveData()
            .observe(host, NoticeObserver(this, 14))
    }

}
