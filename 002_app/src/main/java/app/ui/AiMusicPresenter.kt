/*
 * Handles row events for the AI music tab by passing them to the panel host and the list
 * controller. A click looks up the row's MusicModel in the host's real data and checks whether the
 * adapter already holds it. If it does, the click reports and refreshes the list. If not, it
 * resolves an IMusicService, checks the music file on disk and updates the item through the host
 * config. Remove, confirm, trim and the allowed check go to MusicListController, while selection,
 * playback, stats and duration go through the host, its panel and its service container.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel

/**
 * AI音乐标签页的音乐列表项回调
 * 用于UI和音乐数据之间的交互
 */
class AiMusicPresenter(
    val host: MusicPanelHost,
    val controller: MusicListController
) : MusicItemListener {
    /**
     * The controller checks the scene against its blocked ids and then the config's visibility.
     */
    override fun isAllowed(): Boolean = controller.isAllowed()

    override fun onItemClick(position: Int, view: View) {
        // A negative position, a missing real data list or no model at the position ends the click
        // with no effect.
        if (position < 0) return
        val list = host.mRealData() ?: return
        val music = ListUtils.safeGet(position, list) ?: return
        // With no adapter, the row counts as unselected and takes the else branch.
        val selected = host.adapter?.containsModel(music) ?: false
        if (selected) {
            // When tracking is off, a click on a selected row does nothing at all, not even the
            // unselection below.
            if (!host.panel().trackingEnabled.invoke()) return
            // With the duration feature on, each merged item is unselected only when the clicked
            // music is not selectable. With it off, every merged item is unselected.
            if (MusicDurationFeature.isEnabled()) {
                music.mergedMusicList.forEach { item ->
                    if (!MusicSelectionUtils.isSelectable(music)) {
                        MusicPanelHost.unselect(item)
                    }
                }
            } else {
                music.mergedMusicList.forEach { item ->
                    MusicPanelHost.unselect(item)
                }
            }
            // Reports the click under the AI tab string, then refreshes the adapter list with this
            // music.
            host.panel().statsReporter.reportClick(music, MusicTab.TAB_AI.getStringValue(), position, null)
            host.config?.refreshList(host.adapter, false, true, music, true)
        } else {
            if (MusicDurationFeature.isEnabled()) {
                music.mergedMusicList.forEach { item ->
                    if (!MusicSelectionUtils.isSelectable(music)) {
                        MusicPanelHost.unselect(item)
                    }
                }
            } else {
                music.mergedMusicList.forEach { item ->
                    MusicPanelHost.unselect(item)
                }
            }
            // The flag is reset only while NonRecommendedTabFlag is enabled; otherwise the model
            // keeps its value.
            if (NonRecommendedTabFlag.isEnabled()) {
                music.isMusicSelectedFromNonRecommendedTab = false
            }
            // 按服务模式取音乐服务：模式为负时用延迟创建的实例，否则缓存插件实例
            val service: IMusicService? = if (host.serviceMode < 0) {
                host.lazyMusicService.value
            } else {
                // A service found by the plugin lookup is written back to host.service, so later
                // clicks reuse it.
                host.service ?: pluggableSpi(IMusicService::class.java).also { host.service = it }
            }
            // The ready flag is whether the service's file path for this music exists; with no
            // service, null is passed.
            val tabSelected = FileHelper.exists(service?.musicFilePath(music))
            // When the file is absent, the row at this position is removed from the adapter before
            // the item is updated.
            if (!tabSelected) {
                host.adapter?.removeAt(position)
            }
            // The download listener, if there is one, receives the same ready flag.
            host.serviceContainer.value.musicDownloadListener()?.onMusicReady(tabSelected)
            // Marks the item for the AI tab with true here, where toggleSmartExtend passes false
            // in the same slot.
            host.config?.updateItem(position, music, MusicTab.TAB_AI, true, null, false, null, null)
            // smart_extend_show is reported only when the music has a non-empty smart extend list,
            // and it carries the current expanded state.
            if (!music.smartExtendMusicList.isNullOrEmpty()) {
                host.panel().statsReporter.report(music, MusicTab.TAB_AI.getStringValue(), "smart_extend_show", music.isSmartExtended)
            }
        }
    }

    override fun onItemSelected(musicModel: MusicModel, selected: Boolean) {
        host.setSelected(musicModel, selected)
    }

    override fun onItemPlay(musicModel: MusicModel, position: Int) {
        // Plays when either the panel or the host config reports the AI tab as current. If neither
        // does, the call is ignored.
        if (host.panel().currentTab != MusicTab.TAB_AI) {
            if (host.config?.currentTab() == MusicTab.TAB_AI) {
                host.config?.playItem(musicModel, MusicTab.TAB_AI, position, null, null, null, null)
            }
        } else {
            host.config?.playItem(musicModel, MusicTab.TAB_AI, position, null, null, null, null)
        }
    }

    /**
     * Long press and exposure are ignored on this tab.
     */
    override fun onItemLongPress(position: Int) {
    }

    override fun onItemExpose(position: Int, view: View?) {
    }

    override fun onRemoveClick(position: Int, view: View) {
        controller.remove(position)
    }

    override fun onConfirmClick(position: Int, view: View) {
        controller.confirm(position)
    }

    override fun onTrimClick(position: Int, view: View) {
        if (position < 0) return
        // Any non-negative position clears the whole context config; the position is not used
        // beyond this check.
        controller.context.config.clear()
    }

    override fun isConfigEnabled(): Boolean = controller.context.config.isConfigEnabled()

    override fun isAiAvailable(): Boolean = host.panel().config.isAvailable()

    /**
     * Duration comes from the service container, while the hot tab reads the model's own field.
     */
    override fun getDuration(musicModel: MusicModel): Int = host.serviceContainer.value.durationOf(musicModel)

    override fun toggleSmartExtend(position: Int) {
        if (position < 0) return
        val list = host.mRealData() ?: return
        val music = ListUtils.safeGet(position, list) ?: return
        // Flips the expanded flag, removes the row at the position and updates the item again with
        // the new state.
        music.isSmartExtended = !music.isSmartExtended
        host.adapter?.removeAt(position)
        host.config?.updateItem(position, music, MusicTab.TAB_AI, false, null, false, null, null)
        // Both events are reported against the config's selected model, not the toggled music, and
        // only when a selected model exists. The flag sent is the new value: a row that was false
        // reports true.
        host.config?.selectedModel()?.let { model ->
            host.panel().statsReporter.report(model, MusicTab.TAB_AI.getStringValue(), "smart_extend_click", music.isSmartExtended)
            host.panel().statsReporter.report(model, MusicTab.TAB_AI.getStringValue(), "smart_extend_show", music.isSmartExtended)
        }
    }

    /**
     * Video and aweme callbacks have no behaviour on this tab.
     */
    override fun onVideoMusicItemPlay(model: VideoMusicModel, position: Int) {
    }

    override fun onVideoMusicItemExpose(model: VideoMusicModel) {
    }

    override fun onVideoMusicItemClick(model: VideoMusicModel, position: Int) {
    }

    override fun onAwemeItemClick(position: Int, aweme: Aweme?) {
    }
}
