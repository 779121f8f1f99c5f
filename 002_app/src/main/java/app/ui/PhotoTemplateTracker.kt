/*
 * Builds analytics parameters for photo template events from the edit model and template assets,
 * and sends a performance event. addAppliedTemplateParams, addBaseParams and addTemplateParams
 * fill an EventParams owned by the caller. reportPerformance makes its own instance, fills it
 * through addTemplateParams and reports it as photo_template_performance. assetTypeName turns
 * numeric asset types into lowercase enum names for both the applied-template lists and the
 * per-template parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

object PhotoTemplateTracker {

    @JvmStatic
    fun addAppliedTemplateParams(editModel: VideoPublishEditModel, eventParams: EventParams) {
        // When this setting reads false, no applied-template keys are added at all.
        if (!SettingsManager.getInstance()
                .getBooleanValue(31744, "tt_photo_template_enable_show_entrance", true, false)
        ) {
            return
        }
        val templates = PhotoTemplateEditUtils.getAppliedTemplates(editModel)
        // Deduplicates by asset id and keeps the first template for each id; all templates without
        // an asset share the empty key, so only one of them survives. For ids A, B, A the list
        // becomes A, B.
        val uniqueAssets = templates.map { it.first }.distinctBy { it.asset?.asset_id ?: "" }
        // Checks every applied template, including duplicates dropped above.
        val edited = templates.any { it.second }
        eventParams.putInt(if (uniqueAssets.isNotEmpty()) 1 else 0, "is_with_photo_template")
        // Comma-joined ids with an empty string for a missing asset; no templates gives an empty
        // string.
        eventParams.putString(
            "photo_template_id_list",
            uniqueAssets.joinToString(",") { it.asset?.asset_id ?: "" }
        )
        // Categories follow the same order as the id list, so position i in both lists refers to
        // one template.
        eventParams.putString(
            "photo_template_category_list",
            uniqueAssets.joinToString(",") { template -> template.asset?.let { assetTypeName(it.asset_type) } ?: "" }
        )
        eventParams.putInt(if (edited) 1 else 0, "is_photo_template_edited")
    }

    @JvmStatic
    fun addBaseParams(editModel: VideoPublishEditModel, eventParams: EventParams) {
        eventParams.putString("creation_id", editModel.creationId)
        eventParams.putString("shoot_way", editModel.mShootWay)
        eventParams.putString("enter_from", "video_edit_page")
        eventParams.putString("content_source", ContentSourceUtils.getContentSource(editModel))
        eventParams.putString("content_type", ContentSourceUtils.getContentType(editModel))
        eventParams.putString("shoot_tab_name", ContentSourceUtils.getShootTabName(editModel))
        eventParams.putString("shoot_enter_from", ContentSourceUtils.getShootEnterFrom(editModel, false))
        eventParams.putInt(0, "is_photo_editor")
        // For an image album the count is the size of the image list, or 1 when the album data or
        // list is null, so an empty list gives 0.
        val picCnt = if (ContentSourceUtils.isImageAlbum(editModel)) {
            editModel.imageAlbumData?.imageList?.size ?: 1
        } else {
            1
        }
        eventParams.putInt(picCnt, "pic_cnt")
    }

    @JvmStatic
    fun addTemplateParams(eventParams: EventParams, asset: PhotoTemplateAsset?, category: CategoryInfo?) {
        // A missing category or asset reports the literal None.
        val tab = category?.category_key ?: "None"
        eventParams.putString("template_tab", tab)
        val id = asset?.asset?.asset_id ?: "None"
        eventParams.putString("photo_template_id", id)
        // A present asset with an unknown type yields an empty string, not None, because
        // assetTypeName returns an empty string.
        val type = asset?.asset?.let { assetTypeName(it.asset_type) } ?: "None"
        eventParams.putString("photo_template_category", type)
    }

    @JvmStatic
    fun reportPerformance(
        editModel: VideoPublishEditModel,
        status: ResultStatus,
        errorCode: Int,
        errorMsg: String,
        duration: Long,
        asset: PhotoTemplateAsset?,
        category: CategoryInfo?,
        useCache: Boolean
    ) {
        // Starts from fresh params and never calls addBaseParams, so creation_id and the other
        // base keys are absent from this event.
        val eventParams = EventParams()
        eventParams.putInt(status.value, "status")
        eventParams.putInt(errorCode, "error_code")
        eventParams.putString("error_msg", errorMsg)
        eventParams.putLong(duration, "duration")
        eventParams.putInt(if (useCache) 1 else 0, "use_cache")
        addTemplateParams(eventParams, asset, category)
        val picCnt = if (ContentSourceUtils.isImageAlbum(editModel)) {
            editModel.imageAlbumData?.imageList?.size ?: 1
        } else {
            1
        }
        eventParams.putInt(picCnt, "pic_cnt")
        EventReporter.report("photo_template_performance", eventParams.map)
    }

    @JvmStatic
    fun assetTypeName(assetType: Int): String {
        // Scans every enum entry and uses the first whose value matches; an entry named FOO_BAR
        // would yield foo_bar, and no match gives an empty string.
        return AssetType.values().find { it.value == assetType }?.name?.lowercase() ?: ""
    }

}
