/*
 * Handles row events for the hot music tab, reading rows from the controller's adapter and writing
 * through the controller's selection manager and the auto-pick presenter. A click on a row the
 * adapter does not hold resolves an IMusicService, checks the music file on disk and updates the
 * item with the auto-pick selected id. A click on a row it already holds reports and refreshes,
 * but only while tracking is on. Remove, confirm, trim and the allowed check go to
 * MusicListController, while selection and AI availability go to the auto-pick presenter's panel.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.component.music.MusicService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel

/**
 * 热门音乐标签页的音乐列表项回调
 * 用于UI和音乐数据之间的交互
 */
class HotMusicPresenter(
    val controller: MusicListController,
    val autoPickPresenter: AutoPickPresenter
) : MusicItemListener {
    override fun isAllowed(): Boolean = controller.isAllowed()

    override fun onItemClick(position: Int, view: View) {
        // The auto-pick selected id is captured before any work and later passed to updateItem.
        val selectedId = autoPickPresenter.selectedId
        // No adapter, no adapter data or no model at the position ends the click. Unlike the AI
        // tab, there is no explicit negative-position check.
        val data = controller.selectionCallback?.data ?: return
        val music = ListUtils.safeGet(position, data) ?: return
        // Only an explicit true counts as held, so a null result is treated as not selected.
        val notSelected = controller.selectionCallback?.containsModel(music) != true
        if (notSelected) {
            // 按服务模式取音乐服务：模式为负时用延迟创建的实例，否则缓存插件实例，取不到时用默认实现
            val service: IMusicService? = if (controller.serviceMode < 0) {
                controller.lazyService?.value
            } else {
                // When the plugin lookup yields null, a new MusicService is built instead, and
                // either one is stored in controller.service for later clicks.
                controller.service
                    ?: (pluggableSpi(IMusicService::class.java) ?: MusicService()).also { controller.service = it }
            }
            // The ready flag is whether the music file exists at the service's path; a missing
            // file removes the row at the position.
            val tabSelected = FileHelper.exists(service!!.musicFilePath(music))
            if (!tabSelected) {
                controller.selectionCallback?.removeAt(position)
            }
            controller.serviceContainer.musicDownloadListener()?.onMusicReady(tabSelected)
            // Updates the item under the controller's own tab with the captured selected id.
            controller.selectionManager.updateItem(position, music, controller.tab, true, selectedId, false, null, null)
        } else {
            // On a row already held, the click is reported under the controller's tab and the list
            // is refreshed with no music argument, only when tracking is on.
            if (controller.context.trackingEnabled.invoke()) {
                controller.context.statsReporter.reportClick(music, controller.tab.getStringValue(), position, null)
                controller.selectionManager.refreshList(controller.selectionCallback, false, true, null, true)
            }
        }
    }

    override fun onItemSelected(musicModel: MusicModel, selected: Boolean) {
        // Selection state is stored in the auto-pick presenter's panel config.
        autoPickPresenter.panel().config.setSelected(musicModel, selected)
    }

    override fun onItemPlay(musicModel: MusicModel, position: Int) {
        // Playback always uses TAB_HOT, whatever controller.tab is, and passes the current
        // selected id.
        autoPickPresenter.selectionManager().playItem(musicModel, MusicTab.TAB_HOT, position, null, null, autoPickPresenter.selectedId, null)
    }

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
        // Any non-negative position clears the whole context config.
        controller.context.config.clear()
    }

    override fun isConfigEnabled(): Boolean = controller.context.config.isConfigEnabled()

    override fun isAiAvailable(): Boolean = autoPickPresenter.panel().config.isAvailable()

    /**
     * Duration is read straight from the model rather than from a service.
     */
    override fun getDuration(musicModel: MusicModel): Int = musicModel.presenterDuration

    /**
     * Smart extend and the remaining callbacks do nothing on this tab.
     */
    override fun toggleSmartExtend(position: Int) {
    }

    override fun onVideoMusicItemPlay(model: VideoMusicModel, position: Int) {
    }

    override fun onVideoMusicItemExpose(model: VideoMusicModel) {
    }

    override fun onVideoMusicItemClick(model: VideoMusicModel, position: Int) {
    }

    override fun onAwemeItemClick(position: Int, aweme: Aweme?) {
    }
}
