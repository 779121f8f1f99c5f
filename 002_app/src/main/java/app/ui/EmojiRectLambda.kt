/*
 * Builds a suspend block that picks where a mic-seat emoji sits inside the layout container. It
 * returns the position together with a flag telling whether the position came from a special
 * per-slot setting. The parsed setting model is cached on the player's position helper. A special
 * entry keyed by layout type and spot id is tried first, then the common settings by size
 * threshold. If neither matches, the block yields null, and trace begin and end bracket every
 * exit.
 */
package app.ui

import X._02oW
import X._04QZ
import android.graphics.Rect
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.plugin.micemoji.MultiGuestEmojiPositionModel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicBugFixLayoutContainerSizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.VideoRoomEmojiPositionSettingSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.VoiceRoomEmojiPositionSettingSettings
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope

/**
 * 计算表情在布局容器中的位置；second 表示是否命中 specialSetting。
 */
internal fun emojiRectLambda(
    player: MultiGuestMicSeatEmojiPlayer,
    layoutContainerRect: Rect?
): suspend CoroutineScope.() -> Pair<MultiGuestEmojiPositionModel, Boolean>? = result@{
    TraceLogger.begin("MultiGuestMicSeatEmojiPlayer@e495.getEmojiRectInLayoutContainer\$result\$1")
    val positionHelper = player.emojiPositionHelper
    val interactId = player.interactId
    val rect = layoutContainerRect
    var settingModel = positionHelper.settingModel
    // Voice or video room settings are parsed only while the helper holds no model, and the result
    // is written back even when null.
    if (settingModel == null) {
        settingModel = if (MultiGuestRoomUtils.isVoiceRoom()) {
            EmojiPositionHelper.parseSettingModel(VoiceRoomEmojiPositionSettingSettings.INSTANCE.getValue())
        } else {
            EmojiPositionHelper.parseSettingModel(VideoRoomEmojiPositionSettingSettings.INSTANCE.getValue())
        }
    }
    positionHelper.settingModel = settingModel

    val panelLayoutType = LinkMicManager.getInstance().getDataSource().getPanelLayoutType()
    val linkerInfo = LinkMicManager.getInstance().getDataSource().getLinkUser(interactId)
    val spotId = linkerInfo?.getSpotId() ?: 0L
    // The key joins layout type and spot id with a dot, so layout 3 and spot 2 give "3.2". A
    // missing link user falls back to spot 0.
    val localKey = "$panelLayoutType.$spotId"
    // Audio special settings apply in voice rooms or when the link type for this id is 2.
    // Otherwise video settings are used.
    val useAudioSetting = MultiGuestRoomUtils.isVoiceRoom() || positionHelper.getLinkType(interactId) == 2

    var pair: Pair<MultiGuestEmojiPositionModel, Boolean>? = null

    val specialSetting = if (useAudioSetting) {
        positionHelper.settingModel?.specialSetting?.audioSetting
    } else {
        positionHelper.settingModel?.specialSetting?.videoSetting
    }
    if (specialSetting != null) {
        // Only the entry whose key equals localKey is used. The loop returns on it, so at most one
        // entry applies.
        for ((key, value) in specialSetting) {
            if (key != localKey) {
                continue
            }
            // Full-screen scaling applies only outside voice rooms and when the link type is not
            // 2. Other matches fall through to plain dp offsets below.
            if (value.isFullScreen == 1 && !MultiGuestRoomUtils.isVoiceRoom() &&
                positionHelper.getLinkType(interactId) != 2
            ) {
                // 全屏适配：按 844dp 高度等比换算 top
                val setting = LinkMicBugFixLayoutContainerSizeSetting.INSTANCE
                // ratio is the configured top as a fraction of the 844dp reference. Unless the
                // size setting is on and the layout is immersive, the status bar height is taken
                // off both parts and off the screen height. Example: in immersive mode, top 422dp
                // on a 2000px screen gives ratio 0.5 and top 1000px.
                val ratio = (if (setting.isEnable() && LayoutContainerHelper.isImmersive()) {
                    UIUtils.dp2px(value.top.toFloat()).toInt()
                } else {
                    UIUtils.dp2px(value.top.toFloat()).toInt() - UIUtils.getStatusBarHeight()
                }).toFloat() / (if (setting.isEnable() && LayoutContainerHelper.isImmersive()) {
                    UIUtils.dp2px(844.0f).toInt()
                } else {
                    UIUtils.dp2px(844.0f).toInt() - UIUtils.getStatusBarHeight()
                })
                val top = (if (setting.isEnable() && LayoutContainerHelper.isImmersive()) {
                    UIUtils.getScreenHeight()
                } else {
                    UIUtils.getScreenHeight() - UIUtils.getStatusBarHeight()
                }) * ratio
                // Size and start are plain dp-to-px conversions; only top is scaled.
                val emojiSize = UIUtils.dp2px(value.emojiSize.toFloat()).toInt()
                val start = UIUtils.dp2px(value.start.toFloat()).toInt()
                pair = Pair(MultiGuestEmojiPositionModel(emojiSize, start, top.toInt(), 0), true)
                TraceLogger.end("MultiGuestMicSeatEmojiPlayer@e495.getEmojiRectInLayoutContainer\$result\$1")
                return@result pair
            }
            val top = UIUtils.dp2px(value.top.toFloat()).toInt()
            val emojiSize = UIUtils.dp2px(value.emojiSize.toFloat()).toInt()
            val start = UIUtils.dp2px(value.start.toFloat()).toInt()
            pair = Pair(MultiGuestEmojiPositionModel(emojiSize, start, top, 0), true)
            TraceLogger.end("MultiGuestMicSeatEmojiPlayer@e495.getEmojiRectInLayoutContainer\$result\$1")
            return@result pair
        }
    }

    val commonSetting = positionHelper.settingModel?.commonSetting
    if (commonSetting != null) {
        // The common settings are iterated as a TreeMap, so entries are visited in that map's key
        // order and the first threshold that fits wins.
        val sorted = _02oW.LJFF(_04QZ.LJ(), commonSetting) as TreeMap<Int, MultiGuestEmojiPositionModel>
        for ((key, value) in sorted) {
            // 第一个宽高均大于 key 的配置
            val width = UIUtils.px2dp((rect?.width() ?: 0).toFloat()).toInt()
            val height = UIUtils.px2dp((rect?.height() ?: 0).toFloat()).toInt()
            if (width > key && height > key) {
                val top = UIUtils.dp2px(value.top.toFloat()).toInt()
                val emojiSize = UIUtils.dp2px(value.emojiSize.toFloat()).toInt()
                val start = UIUtils.dp2px(value.start.toFloat()).toInt()
                // false marks the result as coming from the common setting rather than a special
                // entry.
                pair = Pair(MultiGuestEmojiPositionModel(emojiSize, start, top, 0), false)
                break
            }
        }
    }

    TraceLogger.end("MultiGuestMicSeatEmojiPlayer@e495.getEmojiRectInLayoutContainer\$result\$1")
    pair
}
