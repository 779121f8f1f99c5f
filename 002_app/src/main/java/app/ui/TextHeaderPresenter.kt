/*
 * Connects the text header card to the creation service, the data channel and the dialogs. On
 * construction it subscribes to header selection changes, and each change makes refreshHeader
 * publish a one-item list through onItemsChanged. The view holder then calls back in for edit,
 * create and remove actions. Edit and remove go through CreationEntryProvider, and edits are
 * logged through the companion's logEvent.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.TextHeaderLayoutAvailableChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.TextHeaderSelectChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.Collections
import online.lihon.tiktok.R

class TextHeaderPresenter(
    val host: DesignPanelHost,
    onItemsChanged: TextHeaderListener,
    onLayoutAvailable: TextHeaderClickAction,
) : TextHeaderCallback {

    /**
     * The listener is cast unchecked to a plain function type. A listener that does not match this
     * type fails only when it is invoked, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val onItemsChanged: (List<ItemHandler>) -> Unit = onItemsChanged as (List<ItemHandler>) -> Unit
    val onLayoutAvailable: (Boolean) -> Unit = onLayoutAvailable

    init {
        val dataChannel: DataChannel? = host.dataChannel
        val owner: LifecycleOwner? = host.lifecycleOwner()
        // Subscriptions are made only when the host supplies both a data channel and a lifecycle
        // owner. Without either one, the header never refreshes on selection changes.
        if (dataChannel != null && owner != null) {
            dataChannel.u53(
                owner,
                TextHeaderSelectChangeEvent::class.java
            ) { 
                refreshHeader()

            }
            dataChannel.u53(
                owner,
                TextHeaderLayoutAvailableChangeEvent::class.java
            ) {
            }
        }
    }

    /**
     * Always publishes exactly one item. When there is no creation service or no current header,
     * the item's info is null, and the view holder shows it as the placeholder.
     */
    fun refreshHeader() {
        val textHeader = CreationEntryProvider.get()?.currentTextHeader()
        val textHeaderInfo = if (textHeader != null) {
            TextHeaderInfo(true, textHeader)
        } else {
            null
        }
        onItemsChanged(Collections.singletonList(ItemHandler(textHeaderInfo)))
    }

    /**
     * When the lazy-load setting is on, the "header" widget is loaded before the panel opens. A
     * missing manager or service makes the matching step a no-op.
     */
    fun openCreatePanel() {
        if (PlayWidgetLazyLoadEnableSetting.enable()) {
            RoomPlayManagers.getManager(host.dataChannel)?.LIZLLL?.lazyLoad("header")
        }
        CreationEntryProvider.get()?.openPanel(
            ListType.ONLY_TEXT_HEADER_AND_CREATE_TYPE,
            NoticeBoardType.DESIGN_PANEL
        )
    }

    override fun onItemClick(textHeader: TextHeaderInfo) {
    }

    /**
     * The editor is opened before the EDIT event is logged, so logging happens even if the editor
     * does not open.
     */
    override fun onEditClick(textHeader: TextHeaderInfo) {
        openEditor(textHeader)
        logEvent(EventType.EDIT, textHeader)
    }

    /**
     * The panel source is set before either branch, so both the edit path and the list fallback
     * report the design panel. An existing header is edited directly. A null header or a missing
     * service falls through to opening the full list.
     */
    fun openEditor(textHeader: TextHeaderInfo?) {
        EventLogger.panelSource = NoticeBoardType.DESIGN_PANEL
        if (textHeader != null) {
            val service = CreationEntryProvider.get()
            if (service != null) {
                service.editTextHeader(
                    textHeader.textHeader,
                    ListType.ALL_LIST_TYPE,
                    false)
                return
            }
        }
        CreationEntryProvider.get()?.openList(
            1,
            host.context,
            ListType.ALL_LIST_TYPE,
            false,
        )
    }

    /**
     * Nothing is shown when the host has no context. A missing status title is passed to the
     * formatted message as null.
     */
    override fun showConfirmDialog(textHeader: TextHeaderInfo) {
        val context = host.context ?: return
        val name = textHeader.textHeader.status?.title
        val dialog = AlertDialogBuilder(context).apply {
            setMessageText(ResourceUtils.formatString(R.string.d1h, name))
            setNegativeButton(R.string.d7r, CancelClickListener)
            // Only the positive button removes the header, and the dialog cannot be dismissed by
            // cancelling.
            setPositiveButton(R.string.d76) { dialog, which ->
                removeCurrentTextHeader(presenter = this@TextHeaderPresenter, textHeader = textHeader)
            }
            cancelable = false
        }.create()
        CallProxy.show(dialog)
    }

    /**
     * Works like showConfirmDialog but uses fixed title and message resources and the
     * RemoveClickListener for the negative button.
     */
    override fun showRemoveDialog(textHeader: TextHeaderInfo) {
        val context = host.context ?: return
        val dialog = AlertDialogBuilder(context).apply {
            setTitleRes(R.string.d83)
            setMessageRes(R.string.d1s)
            setNegativeButton(R.string.d7r, RemoveClickListener)

            setPositiveButton(R.string.d86) {
                dialog,
                which,
                -> removeCurrentTextHeader(presenter = this@TextHeaderPresenter, textHeader = textHeader)
            }
            cancelable = false
        }.create()
        CallProxy.show(dialog)
    }

    companion object {
        /**
         * Every event is tagged with the header's id and the fixed "personal", design-page and
         * "header" values.
         */
        @JvmStatic
        fun logEvent(eventType: EventType, textHeader: TextHeaderInfo) {
            EventLogger.logHeaderEvent(
                eventType,
                textHeader.textHeader.headerId,
                "personal",
                ClickSource.DESIGN_PAGE,
                "header"
            )
        }
    }

}
