/*
 * Turns a DSL block into an AlbumResult: the block is applied to a fresh AlbumConfigDslImpl, and
 * its settings are flattened into a Bundle of string keys. The config objects are also stored
 * whole as serializables, while selection counts, video duration limits, media tab flags, tracking
 * strings and UI switches are derived into primitive entries. The result carries the business
 * name, the configured DSL and the filled bundle.
 */
package com.ss.android.ugc.aweme.shortvideo.album.service

import android.os.Bundle
import app.ui.AlbumConfigDslImpl
import app.ui.AlbumResult
import app.ui.AlbumSelectionMode
import app.ui.AlbumThemeStyle
import app.ui.BottomActionBarTypes
import app.ui.BottomBarTypes
import app.ui.MediaTabFlags
import app.ui.SaaSingleTopFlag
import app.ui.ViewUtils

/** 相册组件服务实现 */
class CreationAlbumServiceImpl : CreationAlbumService {
    override fun buildAlbumResult(businessName: String, block: AlbumConfigDslImpl.() -> Unit): AlbumResult {
        val dsl = AlbumConfigDslImpl().apply(block)
        val bundle = Bundle()

        // determine bottom action bar type string; if configureSelection was used, force the default type
        val bottomKeyType = if (dsl.configureSelection) {
            BottomActionBarTypes.DEFAULT
        } else {
            dsl.uiConfig.bottomActionBarType
        }
        ViewUtils.putString("_album_bottom_action_bar_type", bottomKeyType.key, bundle)

        // 统一入包：传递配置实例供后续分发
        ViewUtils.putSerializable(bundle, "_album_event_tracking_config", dsl.eventConfig)
        ViewUtils.putSerializable(bundle, "_album_bottom_action_bar_config", dsl.uiConfig.bottomActionBarConfig)
        ViewUtils.putSerializable(bundle, "_album_media_config", dsl.mediaConfig)
        ViewUtils.putSerializable(bundle, "_album_selection_config", dsl.selectionConfig)
        ViewUtils.putSerializable(bundle, "_album_ui_config", dsl.uiConfig)
        // Entries with an empty key or a blank value are dropped, and the map is written only when
        // the paths are non-null, so a null map leaves the key absent.
        dsl.selectionConfig.selectedMediaPreviewPaths?.let { paths ->
            val safePaths = LinkedHashMap<String, String>().apply {
                paths.forEach { (key, value) ->
                    if (key.isNotEmpty() && !value.isBlank()) {
                        put(key, value)
                    }
                }
            }
            ViewUtils.putHashMap(
                bundle,
                "_album_selected_media_preview_paths",
                HashMap(safePaths),
            )
        }

        // 1. 选择模式与约束
        val isSingleMode = dsl.selectionConfig.modeConfig?.mode != AlbumSelectionMode.MULTIPLE
        bundle.putBoolean("Key_enable_single_select_mode", isSingleMode)

        if (isSingleMode) {
            bundle.putInt("key_photo_select_min_count", 1)
            bundle.putInt("key_photo_select_max_count", 1)
            bundle.putInt("key_video_select_min_count", 1)
            bundle.putInt("key_video_select_max_count", 1)
        } else {
            // Multiple mode needs its multiple settings; without them the build fails with
            // IllegalArgumentException.
            val multiple = dsl.selectionConfig.modeConfig?.multiple
              ?: throw IllegalArgumentException("Required value was null.")

            // A negative or null per-type minimum falls back to minCount, and a valid one is
            // raised to at least minCount: minPhotoCount 0 with minCount 1 gives 1, while
            // minPhotoCount 3 gives 3.
            bundle.putInt("key_photo_select_min_count", multiple.minPhotoCount?.takeIf { it >= 0 }?.coerceAtLeast(multiple.minCount) ?: multiple.minCount)
            bundle.putInt("key_photo_select_max_count", AlbumConfigDslImpl.clampMaxCount(multiple,multiple.maxPhotoCount))
            bundle.putInt("key_video_select_min_count", multiple.minVideoCount?.takeIf { it >= 0 }?.coerceAtLeast(multiple.minCount) ?: multiple.minCount)
            bundle.putInt("key_video_select_max_count", AlbumConfigDslImpl.clampMaxCount(multiple,multiple.maxVideoCount))
        }

        // 2. 视频约束 (单位：毫秒)
        bundle.putInt("key_max_selectable_video_duration", dsl.selectionConfig.videoMaxSeconds?.let { if (it > 0f) (it * 1000).toInt() else -1 } ?: -1)
        bundle.putInt("key_min_selectable_video_duration", (dsl.selectionConfig.videoMinSeconds ?: 0f).let { (it * 1000).toInt() })

        // 3. 媒体配置
        val flags = dsl.mediaConfig.supportMediaTab.fold(0) { acc, type -> acc or MediaTabFlags.flagOf(type) }
        bundle.putInt("key_support_flag", flags)
        bundle.putBoolean("show_private_album", dsl.mediaConfig.enableSystemAlbum)

        // 4. 事件追踪
        ViewUtils.putString("creation_id", dsl.eventConfig.creationId,bundle)
        ViewUtils.putString("shoot_way", dsl.eventConfig.shootWay,bundle)
        ViewUtils.putString("enter_from", dsl.eventConfig.enterFrom,bundle)
        ViewUtils.putString("enter_method", dsl.eventConfig.enterMethod,bundle)

        // 5. UI 配置
        bundle.putInt("key_set_column_count", dsl.uiConfig.mediaListColumns ?: 4)
        bundle.putBoolean("album_dark_mode", dsl.uiConfig.themeStyle == AlbumThemeStyle.Dark)
        // Only an explicit false hides the close button; null keeps it.
        bundle.putBoolean("key_hide_header_close_button", dsl.uiConfig.enableCloseButton == false)
        // Peek height is 75 only when page sheet is explicitly true; null or false gives 100.
        bundle.putInt("key_set_peek_height", if(dsl.uiConfig.enablePageSheet == true) 75 else 100)



        // UI specific configuration based on the selected bottom action bar type
        if (bottomKeyType is BottomBarTypes) {
            ViewUtils.putString("key_mv_hint_text", dsl.uiConfig.bottomActionBarConfig?.hintText, bundle)
        }

        // 6. 场景与窗口配置
        bundle.putInt("key_choose_scene", 66)
        bundle.putBoolean("creative_saa_window_translucent", true)
        bundle.putBoolean("key_set_dim_overlay_config", true)
        // The stored value is the inverse of the lazy flag, and the cast throws if the flag's
        // value is not a Boolean.
        bundle.putBoolean("start_saa_with_single_top", !(SaaSingleTopFlag.lazyFlag.value as Boolean))

        return AlbumResult(businessName, dsl, bundle)
    }
}
