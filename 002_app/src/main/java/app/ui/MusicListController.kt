/*
 * Holds the per-tab state shared by the music presenters: the adapter they read rows from, a
 * cached IMusicService, and the service mode that decides how that service is obtained. It also
 * decides whether the list may act in the current scene. Remove and confirm for a row are carried
 * out through the selection manager and the panel context.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * 音乐列表控制器类，管理音乐列表项的移除和确认
 */
class MusicListController(
    val context: MusicPanelContext,
    val tab: MusicTab,
    val selectionManager: MusicSelectionManager,
    val serviceContainer: MusicServiceContainer
) {
    /**
     * Stays null until a presenter stores the result of its first non-lazy lookup.
     */
    var service: IMusicService? = null
    /**
     * The adapter whose data rows are read; remove, and the hot presenter's clicks, end early
     * while it is null.
     */
    var selectionCallback: MusicAdapter? = null
    /**
     * Read once at construction. A negative mode makes presenters use lazyService, and any other
     * mode uses the cached service.
     */
    val serviceMode: Int = ServiceConfig.MODE
    /**
     * Built only for a negative mode, so it is null for every other mode.
     */
    val lazyService = if (serviceMode < 0) LazyFactory.create { pluggableSpi(IMusicService::class.java) } else null

    fun isAllowed(): Boolean {
        // The blocked-id lookup uses the normalised scene key; a null blocked set blocks nothing.
        val sceneKey = SceneUtils.normalize(serviceContainer.serviceInfo().currentScene())
        if (context.blockedIds?.contains(sceneKey) == true) {
            return false
        }
        return context.config.isVisible()
    }

    fun remove(position: Int) {
        if (position < 0) return
        val data = selectionCallback?.data ?: return
        // The entry is cast to MusicModel, and a null entry ends the call.
        val music = ListProtector.get(data, position) as MusicModel? ?: return
        selectionManager.removeItem(selectionCallback, music, null)
    }

    fun confirm(position: Int) {
        if (position < 0) return
        // Emits the pending event first, then clears this tab's config and reports the confirm
        // with the selected model.
        selectionManager.pendingEvent.emit(Unit)
        context.config.clearTab(tab.getStringValue())
        context.statsReporter.reportConfirm(selectionManager.selectedModel(), tab.getStringValue(), null)
    }
}
