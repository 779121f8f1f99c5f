/*
 * Helpers around an AITheaterModel: they build the list of people mentioned in a theater work,
 * check whether theater or remix generation is ready, record a creation result, and carry a
 * theater model from a source creative to a target one. getMentionItems does the core merge. It
 * takes the cameos from the consumption model, converted by cameoToMentionItem and swapped for
 * user edits from mentionMap, and adds the mentions from the creation inputs that no cameo already
 * covers. Entries are matched by getMentionKey, and shouldUseConsumption picks the branch.
 * getIconUrls and hasSelfMention build on that list. inheritOrigin relies on buildInheritedModel
 * and then stamps the origin fields.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSessionModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
import com.ss.android.ugc.aweme.feed.model.CameoInfo
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel
import com.ss.android.ugc.aweme.theater.model.AITheaterExtraModel
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.model.AITheaterSessionModel

/**
 * Mention 与校验工具。
 */
object AiTheaterMentionHelper {
    
    /**
     * 获取 Mention 过滤用的唯一 Key。
     * 优先使用 UID，其次 CameoId。
     * 如果两者都为空，则返回 null（此类数据无法可靠过滤，视为无 Key）。
     */
    @JvmStatic
    fun getMentionKey(item: MentionDataItem): String? {
        // An empty uid counts as missing, so uid "" with cameoId "c1" gives "c1".
        val uid = item.uid
        if (!uid.isNullOrEmpty()) return uid
        val cameoId = item.cameoId
        if (!cameoId.isNullOrEmpty()) return cameoId
        return null
    }

    /**
     * 获取 Mention 列表。
     * 按作品消费模式处理时直接返回创作输入中的 Mention；
     * 否则以作品中的 Cameo 为准（优先使用用户修改），并补充创作输入中未覆盖的 Mention。
     */
    @JvmStatic
    fun getMentionItems(model: AITheaterModel): List<MentionDataItem> {
        // Takes the userItem of each input block in order and skips blocks without one; duplicates
        // are kept at this stage.
        val creationInputs = model.creationModel.generationModel.inputBlocks
        val creationMentions = ArrayList<MentionDataItem>()
        for (block in creationInputs) {
            block.userItem?.let { creationMentions.add(it) }
        }

        // In consumption mode the cameo infos are ignored and the creation inputs are returned
        // unchanged.
        if (shouldUseConsumption(model)) {
            return creationMentions.toList()
        }

        // A null consumption model or null cameoInfos gives an empty list, and null entries are
        // dropped.
        val cameoListConverted = model.consumptionModel?.cameoInfos?.mapNotNull { cameoInfo ->
            cameoInfo?.let { cameoToMentionItem(it) }
        } ?: emptyList()

        val customMap = model.creationModel.generationModel.mentionMap
        // With no cameos the creation mentions are returned and mentionMap is never consulted.
        if (cameoListConverted.isEmpty()) {
            return creationMentions.toList()
        }

        // The converted cameo item is the lookup key, so an edit applies only when a mentionMap
        // key matches that item.
        val finalConsumptionItems = cameoListConverted.map { item ->
            customMap?.get(item) ?: item  // 优先使用用户修改，fallback 到原始
        }
        
        val cameoIdSet = finalConsumptionItems.mapNotNull { getMentionKey(it) }.toSet()
        
        // Keys of the unedited originals in mentionMap, so a creation mention whose cameo the user
        // replaced is not added back.
        val customMapCameoIdSet = customMap?.keys?.mapNotNull { getMentionKey(it) }?.toSet() ?: emptySet()
        
        // Example: cameo keys {A, B}, creation mentions A and C, and C not among the mentionMap
        // keys gives [C]; a mention with no key is always kept.
        val missedAuthor = creationMentions.filter { userItem ->
            val key = getMentionKey(userItem)
            key == null || (!cameoIdSet.contains(key) && !customMapCameoIdSet.contains(key))
        }

        // Cameo-based items come first, followed by the creation mentions that were not covered.
        return (finalConsumptionItems + missedAuthor).toList()
    }

    /**
     * 获取所有 Mention 用户的头像 URL 列表（去重，按 uid）。
     */
    @JvmStatic
    fun getIconUrls(model: AITheaterModel): List<String>? {
        // Returns null, not an empty list, when neither mentions nor consumption are enabled for
        // the generation model.
        if (!GenerationModelChecks.isMentionEnabled(model.creationModel.generationModel) &&
            !GenerationModelChecks.isConsumptionEnabled(model.creationModel.generationModel)
        ) {
            return null
        }
        
        val mentionItems = getMentionItems(model)
        return mentionItems?.let { items ->
            val uids = HashSet<String?>()
            // HashSet.add returns false for a repeat, so only the first item per uid survives;
            // among items with a null uid only the first is kept. A missing icon becomes "".
            items.filter { uids.add(it.uid) }
                .map { it.iconUrl ?: "" }
        }
    }

    @JvmStatic
    fun getEnterFrom(model: CreativeModel): String? {
        // Yields null unless the theater is ready when checked with no output previews.
        if (!isTheaterReady(model, emptyList())) return null
        val theaterModel = model.aigcBusinessModel.aiTheaterModel
        val contextModel = theaterModel?.contextModel
        return contextModel?.aigcEntranceInfo?.enterFrom
    }

    @JvmStatic
    fun getTraceId(model: CreativeModel): String {
        val theaterModel = model.aigcBusinessModel.aiTheaterModel
        // When the session or its traceId is absent, the value comes from
        // TaskReporter.newTraceId().
        return theaterModel?.creationModel?.sessionModel?.traceId ?: TaskReporter.newTraceId()
    }
    
    @JvmStatic
    fun isGenerationValid(model: AITheaterModel?): Boolean {
        // A null model anywhere along the chain gives false.
        return model?.creationModel?.generationModel?.let {
            GenerationModelChecks.isReady(it)
        } ?: false
    }

    @JvmStatic
    fun hasSelfMention(model: AITheaterModel): Boolean {
        val mentionItems = getMentionItems(model)
        if (mentionItems.isNullOrEmpty()) return false
        // 存在非本人的 Mention 时返回 true
        return mentionItems.any { it.relationType != "MySelf" }
    }
    
    /**
     * 统一判断是否为作品消费模式。
     * 未指定场景时以是否存在 PlayId 为准。
     */
    @JvmStatic
    fun shouldUseConsumption(model: AITheaterModel): Boolean {
        // True only for a playId that is non-null and non-empty.
        val hasPlayId = !model.consumptionModel?.playId.isNullOrEmpty()
        
        // The when has no else and is used as a value, so its branches must cover every case;
        // adding a GenerationMode value means adding a branch here.
        return when (model.creationModel.generationModel.inputListener) {
            null -> if (hasPlayId) true else false
            
            GenerationMode.NewCreation -> false
            
            GenerationMode.Modified -> hasPlayId
            
            GenerationMode.EditMode,
            GenerationMode.StyleMode,
            GenerationMode.AddCameoFromGenerating,
            GenerationMode.AddCameoFromIdle -> true
        }
    }
    
    /**
     * 记录创作结果到 AITheaterModel。
     */
    @JvmStatic
    fun recordCreationResult(model: AITheaterModel) {
        // 直接从 status 推导 success
        val theaterModel = model.creationModel.generationModel
        // Any status other than SUCCESS_APPLY counts as a failure.
        val success = theaterModel.status == UsageStatus.SUCCESS_APPLY
        
        val theaterContextModel = model.contextModel
        // An error code string is filled in only on failure, and genType starts as UNKNOWN.
        val creationResultInfo = AIGCCreationResultInfo(
            success,
            if (success) null else theaterModel.errorCode.toString(),
            theaterModel.durationMs,
            theaterModel.serverTaskId,
            GenType.UNKNOWN.value
        )
        
        if (success) {
            creationResultInfo.genType = GenType.SYNCHRONOUS.value 
        }
        
        // Replaces any result info recorded earlier on the context model.
        theaterContextModel.aigcCreationResultInfo = creationResultInfo
    }

    /**
     * 将 CameoInfo 转换为 MentionDataItem。
     * 处理用户信息、头像和 CameoId 的空安全。
     */
    @JvmStatic
    fun cameoToMentionItem(info: CameoInfo): MentionDataItem {
        // Without userBaseInfo the nickname, uid, icon and secUid all stay null.
        val userBaseInfo = info.userBaseInfo
        val nickname = userBaseInfo?.nickname
        val uid = userBaseInfo?.userId
        
        // 安全获取头像 URL
        val iconUrl = userBaseInfo?.avatar?.imageThumb?.urlList?.firstOrNull()

        val secUid = userBaseInfo?.uniqId
        val cameoId = info.cameoAssetInfo?.cameoId
        val followers = info.followers
        
        // 判断是否为本人
        val isMe = MentionServiceProvider.getService().isSelf(userBaseInfo?.userId)
        // hasSelfMention compares against this "MySelf" value.
        val relationType = if (isMe) "MySelf" else "Friend"

        // Every converted cameo gets the same constant values for the remaining positional
        // arguments.
        return MentionDataItem(
            iconUrl,
            nickname,
            uid,
            secUid,
            followers,
            cameoId,
            relationType,
            1,
            false,
            null,
            null,
            null,
            false
        )
    }

    /**
     * 处理剧场模型的继承：基于来源模型构建新的 Session，并标记 originCreativeId 与 originCreativeVersion。
     */
    @JvmStatic
    fun inheritOrigin(targetCreativeModel: CreativeModel, sourceCreativeModel: CreativeModel?) {
        // Does nothing when either the source or its theater model is null, leaving the target
        // untouched.
        val sourceModel = sourceCreativeModel ?: return
        val sourceTheaterModel = sourceModel.aigcBusinessModel.aiTheaterModel ?: return
        
        val targetBusinessModel = targetCreativeModel.aigcBusinessModel
        
        // 构建继承 Model (重置 session，保留 generation 和 consumption)
        val inheritedModel = buildInheritedModel(
            sourceTheaterModel,
            targetCreativeModel.creativeInfo,
            true // 保留 consumption
        )
        
        // 标记来源
        inheritedModel.extraModel.originCreativeId = sourceModel.creativeInfo.creationId
        // Must be set after buildInheritedModel, which resets the extra model except for
        // socialParams.
        inheritedModel.extraModel.originCreativeVersion = sourceModel.creativeInfo.version
        
        // Replaces the target's whole theater model.
        targetBusinessModel.aiTheaterModel = inheritedModel
    }

    @JvmStatic
    fun isRemixReady(model: CreativeModel, outputPreviewList: List<String>): Boolean {
        // Readiness fails at once when there is no remix model or its generation model is not
        // ready.
        val remixModel = model.aigcBusinessModel.aiRemixModel ?: return false
        if (!GenerationModelChecks.isReady(remixModel.creationModel.generationModel)) return false
        
        val inputPreviews = CreativeInputProvider.getInputs(model)
        // Input previews come first and output previews after them; building a new ArrayList
        // leaves the provider's list unchanged.
        val combinePreviews = ArrayList(inputPreviews)
        combinePreviews.addAll(outputPreviewList)
        
        // With no previews at all, the result depends only on generation readiness.
        return if (combinePreviews.isEmpty()) {
            GenerationModelChecks.isReady(remixModel.creationModel.generationModel)
        } else {
            CreationModelChecker.isReadyFor(remixModel.creationModel, combinePreviews)
        }
    }

    @JvmStatic
    fun isTheaterReady(model: CreativeModel, outputPreviewList: List<String>): Boolean {
        val theaterModel = model.aigcBusinessModel.aiTheaterModel ?: return false
        // Same flow as isRemixReady, but it checks the theater model through isGenerationValid.
        if (!isGenerationValid(theaterModel)) return false
        
        val inputPreviews = CreativeInputProvider.getInputs(model)
        val combinePreviews = ArrayList(inputPreviews)
        combinePreviews.addAll(outputPreviewList)
        
        return if (combinePreviews.isEmpty()) {
            isGenerationValid(theaterModel)
        } else {
            CreationModelChecker.isReadyFor(theaterModel.creationModel, combinePreviews)
        }
    }

    /**
     * 基于来源 model 与目标 CreativeInfo 构建新的 AITheaterModel，Session 重新生成。
     */
    @JvmStatic
    fun buildInheritedModel(
        sourceModel: AITheaterModel,
        targetCreativeInfo: CreativeInfo,
        hasInputBlocks: Boolean
    ): AITheaterModel {
        // The source generation model is reused as is in the new creation model.
        val genModel = sourceModel.creationModel.generationModel
        
        // Only the session source is kept; the session id is new, and creationId and version come
        // from the target.
        val source = sourceModel.creationModel.sessionModel.source
        val newSessionModel = AITheaterSessionModel(
            AIGCSessionModel.getSessionId(),
            targetCreativeInfo.creationId,
            targetCreativeInfo.version,
            source
        )
        val newCreationModel = AITheaterCreationModel(newSessionModel, genModel)
        // Passing false drops the consumption model.
        val consumptionModel = if (hasInputBlocks) sourceModel.consumptionModel else null
        
        // Only socialParams carries over; the other extra fields are reset to fixed defaults.
        val oldSocialParams = sourceModel.extraModel.socialParams
        val newExtraModel = AITheaterExtraModel(
            oldSocialParams,
            false,
            false,
            null,
            null,
            null,
            false,
            null,
            null
        )
        
        // The arguments are creation, consumption, extra and context in that order; the source
        // context model is kept.
        return sourceModel.copy(newCreationModel, consumptionModel, newExtraModel, sourceModel.contextModel)
    }
}
