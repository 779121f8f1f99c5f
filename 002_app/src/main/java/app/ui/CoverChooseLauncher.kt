/*
 * Runs when a permission result arrives, ignoring the arguments, and builds media-choose
 * parameters for picking exactly one photo from the current edit model. It flattens those
 * parameters and the model's shooting context into a Bundle and navigates to the album page
 * through EditRouter. It then logs the enter-upload-cover event and opens the cover editor with
 * the video-post-page source and the change-cover action. Nothing is cached between calls, so each
 * result rebuilds everything from the model as it is at that moment.
 */
package app.ui

import android.os.Bundle

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import java.util.EnumSet

/**
 * 封面选择启动器。
 * 配置封面选择参数（媒体类型、数量、限制等）、构建Bundle传递给相册页面、
 * 埋点上报（进入上传封面页事件）。
 */
class CoverChooseLauncher(
    /** 宿主，用于页面跳转 */
    val activity: HostActivity,
    /** 当前编辑数据模型 */
    val model: VideoPublishEditModel
) : PermissionResultCallback {

    override fun onRequestPermissionsResult(requestCode: PermissionRequest3, permissions: Array<String>, grantResults: IntArray) {
        val mediaTypes = EnumSet.of(MediaType.PHOTO)
        val params = MediaChooseParams(ChooseSource(), mediaTypes).apply {
            chooseScene = 43
            minCount = 1
            maxCount = 1
            creativeInfo = model.creativeInfo
            enableSelectedMediasContainer = false
            statusBarTheme = 1
            selectedMediasHandler = SelectedMediasHandler.IMPORT_THEN_BACK
        }
        // mediaTypes holds only PHOTO, so this branch is taken, and with maxCount set to 1 the
        // flag gains bit 1 rather than bit 2.
        if (mediaTypes.any { it.mimeTypeName == MediaType.PHOTO.mimeTypeName }) {
            params.supportFlag =
                (if (params.maxCount == 1) params.supportFlag or 1 else params.supportFlag or 2)
        }
        // Bit 4 is added only if the params' selected types include video, which this setup does
        // not request.
        if (params.selectedTypes.any { it.mimeTypeName == MediaType.VIDEO.mimeTypeName }) {
            params.supportFlag = params.supportFlag or 4
        }
        val bundle = Bundle().apply {
            putInt("key_choose_scene", params.chooseScene)
            // The photo count limits are written only when photo is among the selected types.
            if (params.selectedTypes.any { it.mimeTypeName == MediaType.PHOTO.mimeTypeName }) {
                putInt("key_photo_select_min_count", params.minCount)
                putInt("key_photo_select_max_count", params.maxCount)
            }
            putInt("key_support_flag", params.supportFlag)
            ViewUtils.putString("key_mv_hint_text", params.hintText, this)
            ViewUtils.putImageData(this, "selected_image_data", params.selectedImageData)
            params.creativeInfo?.let { CreativeInfoIntents.writeCreativeInfoToBundle(this, it) }
            // Wall-clock milliseconds at the moment the bundle is built.
            putLong("invoke_uploadpage_time", System.currentTimeMillis())
            putBoolean("key_enable_selected_medias_container_ui", params.enableSelectedMediasContainer)
            ViewUtils.putString("key_selected_medias_handler", params.selectedMediasHandler?.name, this)
            putInt("key_status_bar_theme", params.statusBarTheme)
            ViewUtils.putString("shoot_way", model.mShootWay, this)
            ViewUtils.putString("creation_id", model.creationId, this)
            ViewUtils.putString("content_source", EditModelUtils.getContentSource(model), this)
            ViewUtils.putString("content_type", EditModelUtils.getContentType(model), this)
            ViewUtils.putString("enter_from", "video_post_page", this)
            putBoolean("is_from_choose_cover", true)
            ViewUtils.putString("shoot_enter_from", EditModelUtils.getShootEnterFrom(model, false), this)
            ViewUtils.putString("shoot_enter_method", model.shootEnterMethod, this)
        }
        EditRouter.get().navigate(activity, bundle, 10006, 10006)
        // The same params object is handed to reportEditEnter with creation_id only, and the
        // remaining keys are put on it afterwards, just before the upload-cover event is logged.
        val eventParams = EventParams3().apply {
            put("creation_id", model.creationId)
        }
        EditReportHelper.reportEditEnter(model, eventParams, "edit_cover_page")
        eventParams.put("enter_from", "edit_cover_page")
        eventParams.put("shoot_way", model.mShootWay)
        eventParams.put("content_type", EditModelUtils.getContentType(model))
        // An empty string is sent when avetParameter or its contentSource is null.
        eventParams.put("content_source", model.avetParameter?.contentSource ?: "")
        EventTracker2.logEvent("enter_upload_cover_page", eventParams.params)
        CoverEditRouter.open(CoverEditRouter.createParams(model).apply {
            source = EnterFrom.VIDEO_POST_PAGE.value
            action = CoverAction.CHANGE_COVER.value
        })
    }
}
