/*
 * Collects fields from a mix-editing material, its asset, the template parameters and the video
 * edit model, and passes them to the effect and auto-cut reporters as click, show, list and
 * template-click events. Each report method first returns early when the material info, asset or
 * parameters it needs are null, then gathers its fields and makes one reporter call.
 * lastAutoCutTime is shared state: reportAutoCutShow writes it and reportTemplateClick reads it to
 * get a play duration. The resolve and count helpers are shared by the report methods, and the
 * suspend entry point moves template reporting onto the IO dispatcher.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.convertAssetToEffect
import com.ss.android.ugc.effectmanager.effect.model.toAssetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MixEditingTemplateResolver {

    const val DEFAULT_COUNT = 0

    @JvmField
    var lastAutoCutTime: Long = 0

    /**
     * Reports a click on a material, but only for EFFECT_TYPE materials that have materialInfo;
     * every other material returns without reporting anything.
     */
    fun reportMaterialClick(editingContext: MixEditingContext) {
        val info = editingContext.materialInfo ?: return
        if (info.materialType != MixEditingMaterialType.EFFECT_TYPE) return

        val asset = info.asset
        // The conversion runs only when the asset is non-null, so effect is null whenever asset
        // is.
        val effect = asset?.convertAssetToEffect { info }
        // An EffectModel is built from the converted effect only when both the asset and the
        // effect exist; otherwise an empty EffectModel is reported, and selectFrom is set on
        // either one.
        val effectModel = if (asset != null && effect != null) {
            EffectModelFactory.create(editingContext.index, effect, "", "edit_page_mix_material")
        } else {
            EffectModel()
        }.apply {
            selectFrom = "edit_page_mix_material"
        }

        val businessExtra = asset?.business_extra
        // The asset id is only reported for effects taken from the "default" panel
        val effectType = if (asset != null) {
            // The experiment gate decides which field names the panel: panel_key when enabled,
            // origin_panel otherwise. A null value becomes "" and so never matches "default".
            val panelKey = if (ExperimentGate.isEnabled()) {
                asset.business_extra.panel_key ?: ""
            } else {
                asset.business_extra.origin_panel ?: ""
            }
            if (panelKey == "default") asset.asset_id ?: "" else ""
        } else {
            ""
        }

        // fromValue is the material index minus one, so index 1 is sent as 0. The call also fixes
        // the module name to "click_icon" and sends no item.
        EffectEventHelper.reportEffectClick(
            editModel = editingContext.editModel,
            effectModel = effectModel,
            item = null,
            reportParam = MixEditingReportParams(
                isPgc = businessExtra?.is_pgc ?: false,
                effectId = asset?.resource_id ?: "",
                songId = businessExtra?.music_id ?: "",
                recommendSongId = if (ExperimentGate.isEnabled()) {
                    // With the gate on, the first non-blank entry of the comma-separated list is
                    // used, trimmed: " , 123, 456" gives "123". A null or all-blank list gives "".
                    businessExtra?.meta_song_id_list?.split(",")
                        ?.firstOrNull { it.trim().isNotEmpty() }?.trim() ?: ""
                } else {
                    // With the gate off, the single meta_song_id field is read instead of the
                    // list.
                    businessExtra?.meta_song_id ?: ""
                },
                panelKey = "edit_page_mix_material",
                effectType = effectType,
                isRecEffect = true
            ),
            fromValue = editingContext.index - 1,
            isAfterRecord = false,
            isVesdk = false,
            moduleName = "click_icon",
            stickerType = "",
            isPropAB = false
        )
    }

    /**
     * Reports a show of an auto-cut template for the current material and then stamps
     * lastAutoCutTime. It returns without reporting or stamping when the material info or its
     * asset is null; vesdkCount is sent as the reporter's pageTab argument.
     */
    fun reportAutoCutShow(editingContext: MixEditingContext, vesdkCount: Int) {
        val info = editingContext.materialInfo ?: return
        val asset = info.asset ?: return
        val paramModel = TemplateMobParamsHelper.buildParams(asset, info)

        val index = editingContext.index
        val editModel = editingContext.editModel

        // Only the second and third elements of computeCountTriple are used here, as photoCount
        // and videoCount. The first element, their sum, is dropped.
        val (_, photoCount, videoCount) = computeCountTriple(editModel)
        val originVideoCount = editModel.creativeModel.initialModel.highLightVideoParametersModel.albumFragmentIds.size
        val autocutClickFrom = paramModel.autocutClickFrom
        val autocutType = paramModel.autocutTemplateType
        val autocutId = paramModel.autocutTemplateId
        val autocutGroupId = paramModel.autocutTemplateGroupId
        val autocutTag = paramModel.templateTag
        val creationId = editModel.creationId
        val creativeId = editModel.mShootWay
        val enterFromParam = editModel.origin
        val musicId = paramModel.musicId
        val categoryName = AutoCutCategoryUtils.categoryName(editModel)
        val resourceId = paramModel.templateResourceId
        // True only when nowsShootModel exists and its type is 0. A missing model gives false.
        val isImageEditor = editModel.creativeModel.nowsShootModel?.type == 0
        val requestId = editModel.creativeModel.mixEditingModel.requestId
        val commonMobModel = editModel.creativeModel.commonMobModel
        val mobParams = AutoCutMobParams(
            originVideoCount = commonMobModel.originVideoCount,
            originPhotoCount = commonMobModel.originPhotoCount
        )
        val musicId2 = editModel.musicId
        val assetFrom = paramModel.assetFrom
        val isPhotoSlide = editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage
        val isDraft = editModel.creativeModel.draftInfoModel.isDraft
        val branchId = AutoCutBranchHelper.branchId(editModel)
        // False when no theme data is found in the auto-cut model. Otherwise the result comes from
        // the feature bits and code that the theme carries.
        val isVesdk = AutoCutListHelper.findThemeData(editModel.creativeModel.autoCutModel)
            ?.let { FeatureFlags13.isFeatureOn(it.featureBits, it.featureCode) } ?: false
        val itemOrder = info.sortOrder
        val itemHighlight = info.isHighlighted
        val sceneType = paramModel.sceneType
        val policy = AutoCutEditPolicy.resolveEditPolicy(editModel)

        // Resolved once here and passed on, using the same lookup order that reportAutoCutEntry
        // and reportTemplateClick use.
        val effectChainType = resolveMaeEffectChainType(editModel, info)

        AutoCutReporter.reportAutoCutClick(
            autocutClickFrom = autocutClickFrom,
            pageTab = vesdkCount,
            autocutType = autocutType,
            autocutId = autocutId,
            autocutGroupId = autocutGroupId,
            autocutTag = autocutTag,
            isManualEnd = false,
            creationId = creationId,
            creativeId = creativeId,
            pageName = "video_edit_page",
            enterFromParam = enterFromParam,
            musicId = musicId,
            index = index,
            photoCount = photoCount,
            videoCount = videoCount,
            originVideoCount = originVideoCount,
            categoryName = categoryName,
            resourceId = resourceId,
            isImageEditor = isImageEditor,
            requestId = requestId,
            mobParams = mobParams,
            musicId2 = musicId2,
            assetFrom = assetFrom,
            isPhotoSlide = isPhotoSlide,
            isDraft = isDraft,
            changeScene = { editModel },
            branchId = branchId,
            isVesdk = isVesdk,
            itemOrder = itemOrder,
            itemHighlight = itemHighlight,
            sceneType = sceneType,
            editPageType = policy,
            effectChainType = effectChainType,
            categoryTab = null,
            categoryTabName = null
        )
        // Stamped only after the reporter call returns, so reportTemplateClick measures its play
        // duration from the end of the latest show report.
        lastAutoCutTime = System.currentTimeMillis()
    }

    /**
     * Reports the auto-cut list for template-like materials with an asset. The context is used
     * only to convert edit-model media when the auto-cut model holds no media.
     */
    fun reportAutoCutEntry(context: Context, editingContext: MixEditingContext) {
        val info = editingContext.materialInfo ?: return
        // Only template-like materials report the auto-cut list
        when (info.materialType) {
            MixEditingMaterialType.AI_TEMPLATE,
            MixEditingMaterialType.CC_TEMPLATE,
            MixEditingMaterialType.AIGT,
            MixEditingMaterialType.SGT,
            MixEditingMaterialType.PUGC_TEMPLATE,
            MixEditingMaterialType.UGC_TEMPLATE,
            MixEditingMaterialType.EFFECT_TYPE,
            MixEditingMaterialType.SOUND_SYNC,
            MixEditingMaterialType.AI_ALIVE_TEMPLATE,
            MixEditingMaterialType.AUTO_PICK_TEMPLATE,
            MixEditingMaterialType.LYRICS_RULE_TEMPLATE -> Unit
            else -> return
        }
        val asset = info.asset ?: return
        val paramModel = TemplateMobParamsHelper.buildParams(asset, info)

        val index = editingContext.index
        val editModel = editingContext.editModel

        // When all three auto-cut lists are empty, getAutoCutMediaList returns null, and each
        // entry of mediaModelList is converted instead. If that list is also empty, an empty list
        // is reported.
        val nowsshootList = getAutoCutMediaList(editModel) ?: run {
            editModel.mediaModelList.map { model ->
                AutoCutMediaModel.Companion.convert(context, model)
            }
        }

        val creativeId = editModel.mShootWay
        val creationId = editModel.creationId
        val pageTitle = asset.title
        val enterFromParam = editModel.origin
        val autocutClickFrom = paramModel.autocutClickFrom
        val musicId = paramModel.musicId
        val autocutType = paramModel.autocutTemplateType
        val autocutId = paramModel.autocutTemplateId
        val autocutGroupId = paramModel.autocutTemplateGroupId
        val autocutTag = paramModel.templateTag
        val categoryName = AutoCutCategoryUtils.categoryName(editModel)
        val resourceId = paramModel.templateResourceId
        val musicId2 = editModel.musicId
        val assetFrom = paramModel.assetFrom
        val isVesdk = AutoCutListHelper.findThemeData(editModel.creativeModel.autoCutModel)
            ?.let { FeatureFlags13.isFeatureOn(it.featureBits, it.featureCode) } ?: false
        val itemOrder = info.sortOrder
        val itemHighlight = info.isHighlighted
        val sceneType = paramModel.sceneType
        val policy = AutoCutEditPolicy.resolveEditPolicy(editModel)
        val effectChainType = resolveMaeEffectChainType(editModel, info)

        AutoCutReporter.reportAutoCutList(
            nowsshootList = nowsshootList,
            pageName = "video_edit_page",
            creativeId = creativeId,
            creationId = creationId,
            pageTitle = pageTitle,
            index = index,
            changeScene = "",
            enterFromParam = enterFromParam,
            musicId = musicId,
            autocutClickFrom = autocutClickFrom,
            autocutType = autocutType,
            autocutId = autocutId,
            searchId = "",
            searchWord = null,
            autocutGroupId = autocutGroupId,
            autocutTag = autocutTag,
            categoryName = categoryName,
            resourceId = resourceId,
            isClose = null,
            isClickSearch = null,
            isEditCollection = true,
            editCollectionModel = editModel,
            musicId2 = musicId2,
            assetFrom = assetFrom,
            extras = { editModel },
            isVesdk = isVesdk,
            itemOrder = itemOrder,
            itemHighlight = itemHighlight,
            sceneType = sceneType,
            editPageType = policy,
            effectChainType = effectChainType
        )
    }

    /**
     * Unlike the show and entry reports, this method takes its template parameters from the caller
     * rather than building them from the asset, and it returns early when either the material info
     * or paramModel is null.
     */
    fun reportTemplateClick(
        editingContext: MixEditingContext,
        assetTitle: String?,
        paramModel: TemplateMobParams?,
        clickType: Int
    ) {
        if (editingContext.materialInfo == null) return
        if (paramModel == null) return
        val index = editingContext.index
        val editModel = editingContext.editModel

        val (_, photoCount, videoCount) = computeCountTriple(editModel)
        // Time since the last reportAutoCutShow. If that method has not run, lastAutoCutTime is 0
        // and this equals the current epoch time in milliseconds.
        val playDuration = (System.currentTimeMillis() - lastAutoCutTime)
        val autocutClickFrom = paramModel.autocutClickFrom
        val autocutType = paramModel.autocutTemplateType
        // When the template type has no name, a fallback derived from the edit model is used
        // instead.
        val autocutTypeName = TemplateMobParamsHelper.templateTypeName(autocutType)
            ?: CaptionModelUtil.fallbackName(editModel, null, true)
        val caption = CaptionModelUtil.captionFlag(editModel, true)
        val autocutId = paramModel.autocutTemplateId
        val autocutGroupId = paramModel.autocutTemplateGroupId
        val autocutTag = paramModel.templateTag
        val creationId = editModel.creationId
        val creativeId = editModel.mShootWay
        val enterFrom = editModel.enterFrom
        val enterFromParam = editModel.origin
        val musicId = paramModel.musicId
        val categoryName = AutoCutCategoryUtils.categoryName(editModel)
        val resourceId = paramModel.templateResourceId
        val requestId = editModel.creativeModel.mixEditingModel.requestId
        val commonMobModel = editModel.creativeModel.commonMobModel
        val mobParams = AutoCutMobParams(
            originVideoCount = commonMobModel.originVideoCount,
            originPhotoCount = commonMobModel.originPhotoCount
        )
        val assetFrom = paramModel.assetFrom
        val isDraft = editModel.creativeModel.draftInfoModel.isDraft
        val isVesdk = AutoCutListHelper.findThemeData(editModel.creativeModel.autoCutModel)
            ?.let { FeatureFlags13.isFeatureOn(it.featureBits, it.featureCode) } ?: false
        // These non-null assertions depend on the materialInfo check at the top of the method.
        val itemOrder = editingContext.materialInfo!!.sortOrder
        val itemHighlight = editingContext.materialInfo!!.isHighlighted
        val sceneType = paramModel.sceneType
        val policy = AutoCutEditPolicy.resolveEditPolicy(editModel)
        val effectChainType = resolveMaeEffectChainType(editModel, editingContext.materialInfo!!)

        AutoCutReporter.reportTemplateClickEvent(
            autocutClickFrom = autocutClickFrom,
            clickType = clickType,
            autocutType = autocutTypeName,
            videoCaption = caption,
            autocutTemplateType = autocutType,
            autocutId = autocutId,
            autocutGroupId = autocutGroupId,
            autocutTag = autocutTag,
            creationId = creationId,
            creativeId = creativeId,
            enterFrom = enterFrom,
            enterFromParam = enterFromParam,
            musicId = musicId,
            index = index,
            photoCount = photoCount,
            videoCount = videoCount,
            categoryName = categoryName,
            playDuration = playDuration,
            resourceId = resourceId,
            clickTab = null,
            tabName = null,
            requestId = requestId,
            mobParams = mobParams,
            musicId2 = assetTitle,
            assetFrom = assetFrom,
            isPhotoSlide = false,
            isDraft = isDraft,
            changeScene = { editModel },
            isVesdk = isVesdk,
            itemOrder = itemOrder,
            itemHighlight = itemHighlight,
            sceneType = sceneType,
            editPageType = policy,
            effectChainType = effectChainType
        )
    }

    /**
     * Returns null when the asset's type code is not recognized by toAssetType. Otherwise the
     * category mapper decides the result, which may itself be null.
     */
    fun toAssetPanelInfo(asset: Asset): AutoCutTemplateType? =
        toAssetType(asset.asset_type)?.let { TemplateCategoryMapper.fromAssetType(it) }

    // Looks up the effect chain type: task draft, then chat draft, then theme data, then AI chat context
    fun resolveMaeEffectChainType(
        editModel: VideoPublishEditModel,
        info: MixMaterialInfo
    ): String? {
        // Template infos are matched by this task key first, so a task-specific chain type wins
        // over a generic one.
        val taskKey = info.taskKey()
        val templateInfos = editModel.creativeModel.autoPickModel.templateInfos
        // The first template info with a matching task id and a non-blank chain type wins, and
        // later steps are skipped.
        templateInfos.firstOrNull {
            it.taskId == taskKey && !it.maeEffectChainType.isNullOrBlank()
        }?.maeEffectChainType?.let { return it }

        // Falls back to any template info whose source is "chat" and has a non-blank chain type,
        // regardless of its task id.
        templateInfos.firstOrNull {
            it.source == "chat" && !it.maeEffectChainType.isNullOrBlank()
        }?.let { return it.maeEffectChainType }

        // Any non-null theme value ends the search, including a blank one, unlike the other three
        // steps, which require non-blank text.
        AutoCutListHelper.findThemeData(editModel.creativeModel.autoCutModel)
            ?.effectChainType()
            ?.let { return it }

        // The last source is the conversation context, and its value is used only when it is
        // non-blank.
        editModel.creativeModel.aiChatEditorConversationContext?.maeEffectChainType
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        // Null when no source yields a value. It is passed to the reporters as is.
        return null
    }

    /**
     * Returns the first non-empty list among mediaList, oriMediaList and insertMediaList, or null
     * when all three are empty.
     */
    fun getAutoCutMediaList(editModel: VideoPublishEditModel): List<AutoCutMediaModel>? =
        editModel.creativeModel.autoCutModel.run {
            // For example, an empty mediaList and a two-item oriMediaList give oriMediaList, and
            // insertMediaList is never consulted.
            mediaList.ifEmpty { oriMediaList }.ifEmpty { insertMediaList }.takeIf { it.isNotEmpty() }
        }

    /**
     * Swaps the pair into the order the callers destructure. For a pair of (3, 2), the result is
     * (5, 2, 3): the total, then the pair's second element, then its first.
     */
    fun computeCountTriple(editModel: VideoPublishEditModel): Triple<Int, Int, Int> =
        computeMediaCountPair(editModel, null).let { (extra, mediaCount) ->
            Triple(extra + mediaCount, mediaCount, extra)
        }

    /**
     * Picks media counts from the first source that has any: preset counts, then the edit model's
     * media size, then the auto-cut media list.
     */
    fun computeMediaCountPair(
        editModel: VideoPublishEditModel,
        presetCounts: Pair<Int, Int>?
    ): Pair<Int, Int> {
        // Preset counts are returned unchanged, even (0, 0). computeCountTriple always passes null
        // here.
        if (presetCounts != null) return presetCounts
        val mediaSize = CaptionModelUtil.mediaSize(editModel)
        // The result is accepted if either count is positive. For example, (0, 4) is returned as
        // is, while (0, 0) falls through to the auto-cut list.
        if (mediaSize.first > 0 || mediaSize.second > 0) return mediaSize
        // Falls back to counting the auto-cut media list when the edit model reports no media
        return getAutoCutMediaList(editModel)
            ?.let { AutoCutReporter.countMedia(it) }
            ?.let { Pair(it.third, it.second) }
            ?: mediaSize
    }

    /**
     * Suspends the caller until the template event has been reported. Any exception thrown by the
     * reporting propagates to the caller.
     */
    suspend fun submitTemplateSuspend(
        editingContext: MixEditingContext,
        assetTitle: String,
        extraParams: Map<String, Any>,
        paramModel: TemplateMobParams
    ) {
        // Runs the reporting on the IO dispatcher so that it does not block the caller's thread,
        // and resumes on the caller's dispatcher when it is done.
        withContext(Dispatchers.IO) {
            TemplateMobParamsHelper.reportTemplateEvent(paramModel, editingContext, assetTitle, extraParams)
        }
    }
}
