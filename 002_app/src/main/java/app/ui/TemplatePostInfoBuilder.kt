/*
 * Assembles the template-related publish metadata for an edited video from its
 * VideoPublishEditModel and the creative model inside it. Template type, id and dispatch type come
 * from existing consume data when a template is present, and otherwise from resolver helpers.
 * Several later steps add more detail: source id, anchor and follow-up fields, used-function
 * lists, auto-cut group, tag and media counts, and a music-change flag. The lyric-sticker pass
 * runs last because it reads the template type chosen earlier and may fill template type, id and
 * dispatch type only where they are still blank. A settings flag is then recorded and, for videos
 * with lyric stickers, the result is logged as JSON.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.template.TemplatePostInfo
import template.TemplateFunctions

object TemplatePostInfoBuilder {

    /**
     * Returns null only for a null model. Otherwise it always returns an object, with fields left
     * at their constructor values wherever no step below assigns them.
     */
    fun buildTemplatePostInfo(model: VideoPublishEditModel?): TemplatePostInfo? {
        
        if (model == null) return null
        
        val creativeModel = model.creativeModel
        val templateConsumeData = creativeModel.templateConsumeData
        
        // All fields start from constructor values and are filled step by step, so later steps can
        // test whether an earlier one already set a field.
        val postInfo = TemplatePostInfo(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, false, null, null, null, null, null, null
        )
        
        // Consume data, when present, takes priority over the resolvers. takeIf turns empty
        // strings into null, so blank ids are stored as null rather than as "".
        if (templateConsumeData.hasTemplate()) {
            postInfo.templateType = templateConsumeData.templateType.takeIf { StringUtils.isNotEmpty(it) }
            postInfo.templateId = templateConsumeData.templateId.takeIf { StringUtils.isNotEmpty(it) }
            postInfo.dispatchType = templateConsumeData.dispatchType
        } else {
            val templateType = AutoPickHelper.resolveTemplateType(model, null, false)
            postInfo.templateType = templateType.takeIf { StringUtils.isNotEmpty(it) }
            
            val templateId = AutoPickHelper.resolveTemplateId(model, false)
            postInfo.templateId = templateId.takeIf { StringUtils.isNotEmpty(it) }
            
            val dispatchType = DispatchTypeResolver.resolve(model)
            postInfo.dispatchType = dispatchType?.value
        }
        
        // Source id is copied only for cut-same videos that have misc info. Otherwise it keeps its
        // initial value.
        if (AutoPickHelper.isCutSameVideoTemplate(model) || model.isCutSameVideoType) {
            val miscInfo = model.uploadMiscInfoStruct
            if (miscInfo != null) {
                postInfo.sourceId = miscInfo.sourceId
            }
        }
        
        val templateAnchorData = creativeModel.templateAnchorData
        postInfo.followedTemplateDispatchType = templateAnchorData.followedTemplateDispatchType
        val followUpModel = creativeModel.followUpPublishTrackerModel
        postInfo.followedMainAnchorType = followUpModel.followedMainAnchorType
        // The comparison with true makes a null result count as false.
        val isPugcTemplate = UgcTemplateChecker.isPUgcTemplate(model) == true
        val isPUgcTemplateFromAnchor = creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor
        postInfo.useOriginalPugcTemplate = FlagUtil.boolToFlag(isPugcTemplate && isPUgcTemplateFromAnchor)
        postInfo.useEditorProTemplate = FlagUtil.boolToFlag(creativeModel.ugcTemplateData.isFromEPTemplateAnchor)
        
        // The filtered function list is stored only when one of these four publish-as-template
        // flags is set. The full list below is collected for every model and stored as null when
        // empty.
        if (creativeModel.pugcTemplateData.canPostTemplate ||
            creativeModel.ugcTemplateData.enablePublishAsTemplate ||
            creativeModel.ugcTemplateData.isUgcTemplateFromAnchor ||
            creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor) {
            val templateFunctions = TemplateFunctions.collectUsedFunctions(model)
            postInfo.templateUsedFunctions = templateFunctions
        }
        
        val allFunctions = TemplateFunctions.collectAllUsedFunctions(model)
        postInfo.allTemplateUsedFunctions = allFunctions.takeIf { StringUtils.isNotEmpty(it) }
        
        if (StringUtils.isNotEmpty(creativeModel.autoCutModel.curTemplateGroupId)) {
            postInfo.autocutTemplateGroupId = creativeModel.autoCutModel.curTemplateGroupId
        }
        if (StringUtils.isNotEmpty(creativeModel.autoCutModel.curTemplateTag)) {
            postInfo.autocutTemplateTag = creativeModel.autoCutModel.curTemplateTag
        }
        
        val nleModel = model.nleModel
        // Resource counts are taken only when the gate is on, an NLE model exists and the resolved
        // template type is non-empty. The pair is read as videos first, images second.
        if (FeatureGate.isEnabled() && nleModel != null) {
            val templateType = AutoPickHelper.resolveTemplateType(model, nleModel, true)
            if (templateType.length > 0) {
                val counts = EditReportHelper.countResourceFiles(nleModel)
                val videoCount = counts.first
                val imageCount = counts.second
                postInfo.autocutOriginPicCnt = imageCount
                postInfo.autocutOriginVideoCnt = videoCount
            }
        }
        
        val musicChanged = AutoCutCheck.isMusicChanged(model)
        if (musicChanged) {
            val originalMusic = extractAVMusic(creativeModel.musicBuzModel)
            val originalMusicId = originalMusic?.musicId
            val changedMusicId = AutoCutCheck.changedMusicId(model)
            // A leading minus sign on the original id is treated as the same music. For example, a
            // changed id of 123 against an original of "-123" gives false. When no change is
            // detected, the field is not assigned at all.
            val hasChangeMusic = changedMusicId != originalMusicId && "-$changedMusicId" != originalMusicId
            postInfo.hasChangeMusic = hasChangeMusic
        }
        
        val stickerModel = creativeModel.stickerModel
        val lyricStickers = stickerModel.lyricStickerModels
        
        // Only the first sticker that passes every check fills the asset fields, because each path
        // that fills them ends in break.
        if (!lyricStickers.isNullOrEmpty()) {
            for (sticker in lyricStickers) {
                val lyricStyleUrs = sticker.lyricStyleUrs
                
                val styleUrl = EditorConfigHolder.parseLyricStyleUrl(lyricStyleUrs)
                val panelKey = styleUrl?.first
                val resourceId = styleUrl?.second
                
                val lyricStyleEffectId = sticker.lyricStyleEffectId
                
                if (!panelKey.isNullOrEmpty()) {
                if (!resourceId.isNullOrEmpty()) {
                // Lyric data is applied only when no template type is set yet, or when the type is
                // already the lyrics-rule type, so another template's type is never overwritten.
                if (!lyricStyleEffectId.isNullOrEmpty() &&
                    (!StringUtils.isNotEmpty(postInfo.templateType) ||
                        postInfo.templateType == TemplateTypeMapper.map(TemplateType.LYRICS_RULE_TEMPLATE))) {
                    val isEditorProEnabled = ProSchemeUtils.isEditorProEnabled(creativeModel.editorProSchemeModel)
                    val hasLyricTemplateSource = AutoPickHelper.hasLyricTemplateSource(model)
                    val lyricEffectAnchorRemoved = stickerModel.lyricEffectAnchorRemoved
                    // A removed lyric anchor only counts when nothing else keeps the lyric template
                    if (!isEditorProEnabled && !hasLyricTemplateSource && lyricEffectAnchorRemoved) {
                        continue
                    }
                    
                    postInfo.assetType = 62
                    
                    // Music ids from every flattened model are joined with commas, and empty ids
                    // are dropped. For example, ids "5", "" and "7" give "5,7". When no ids
                    // remain, the field is null.
                    postInfo.templateMusicId = creativeModel.musicBuzModel?.let { musicBuzModel ->
                        val musicModels = MusicBuzChecker.flattenModels(musicBuzModel)
                        musicModels
                            .mapNotNull { extractAVMusic(it)?.musicId }
                            .filter { StringUtils.isNotEmpty(it) }
                            .joinToString(",")
                            .takeIf { it.isNotEmpty() }
                    }
                    
                    // An effect id that cannot be parsed becomes 0 rather than failing the build.
                    postInfo.assetId = LongParser.parseLong(lyricStyleEffectId) ?: 0L
                    
                    postInfo.assetPanelKey = panelKey
                    postInfo.resourceId = LongParser.parseLong(resourceId) ?: 0L
                    
                    if (postInfo.templateType.isNullOrBlank()) {
                        postInfo.templateType = TemplateTypeMapper.map(TemplateType.LYRICS_RULE_TEMPLATE)
                    }
                    
                    if (postInfo.templateId.isNullOrBlank()) {
                        // When no template id exists, the lyric style's resource id is used as the
                        // template id.
                        postInfo.templateId = resourceId
                    }
                    
                    val editorProSchemeModel = creativeModel.editorProSchemeModel
                    
                    if (isEditorProEnabled && editorProSchemeModel != null) {
                        val anchorData = editorProSchemeModel.anchorData
                        val dispatchTypeFromAnchor = anchorData?.lyricAnchor?.templateDispatchType
                        
                        if (!dispatchTypeFromAnchor.isNullOrBlank()) {
                            // Breaking here skips the lyric_create default below, since a
                            // non-blank dispatch type is already set.
                            postInfo.dispatchType = DispatchType(dispatchTypeFromAnchor).normalize().value
                            break
                        }
                    }
                    
                    // The default applies only when neither consume data, the resolver nor the
                    // anchor supplied a dispatch type.
                    if (postInfo.dispatchType.isNullOrBlank()) {
                        postInfo.dispatchType = "lyric_create"
                    }
                    
                    break
                }
                }
                }
            }
        }
        
        // This flag is recorded for every non-null model, whether or not any template data was
        // found.
        SettingsManager.getInstance().recordFlag(31744, "check_template_post_info", true, true)
        
        val hasLyricStickers = ListUtils.hasLyricStickers(creativeModel.stickerModel)
        if (hasLyricStickers) {
            AutoCutLogger.log(LogTag.TAG, "Publish", GsonProtectorUtils.toJson(GsonHolder.getInstance().gson, postInfo))
        }
        
        return postInfo
    }
}
