/*
 * Builds the entry requests that open a task-launched chat from either the feed banner or a
 * related word, and computes how long the user stayed on a referenced video. Both builders take
 * the same path: they gather prompt, template and tracking fields into a TakoTemplateHolder and
 * pass it to TakoTaskLauncher.launch together with a callback object that holds the values needed
 * once chat container data arrives. They then wrap the returned task data with common params
 * tagged "after_feed". buildRequest reads from the banner context and BannerInfoProvider, while
 * buildRelatedRequest reads from TakoRelatedWordExtPassInfo and the passed text.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.detail.related.TakoRelatedWordExtPassInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoChatContainerData
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCommonParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskEntryRequest
import kotlin.jvm.internal.AwS6S2400000_33_I1

object RelatedWordRequests {

    @JvmStatic
    fun computeEnterDurationSeconds(msgContext: BannerContext, longRefAwemeEnterTimeMs: Long?): Long? {
        val eventType = BannerContextFeedExt.findFeedParam(msgContext)?.eventType
        // A null enter time is sent as 0 rather than skipping the computation.
        val enterDuration = TakoEnterManager.computeEnterDuration(longRefAwemeEnterTimeMs ?: 0L, eventType)
        return enterDuration?.let {
            val awemeId = msgContext.aweme?.aid
            // The start time is moved to start plus duration even when the duration is not valid,
            // so the next call measures from the end of this span.
            TakoEnterManager.updateEnterStartTime(it.start + it.durationMs, awemeId)
            if (it.valid) it.durationMs / 1000 else null
        }
    }

    @JvmStatic
    fun buildRequest(
        msgContext: BannerContext,
        scene: String,
        from: String,
        challenges: List<String>,
        longRefAwemeEnterTimeMs: Long?,
        isOpenChatWindowOutside: ScreenMode,
        callback: (TakoChatContainerData) -> Unit,
    ): TakoTaskEntryRequest {
        val bannerInfo = BannerInfoProvider.get(msgContext)
        // answerMsg and query are not put into the params; they only travel inside the launch
        // callback.
        val answerMsg = bannerInfo?.aiTemplates?.let { ListUtils.firstItem(it) }?.answerMsg
        val query = msgContext.aweme?.commentSuggestWordList?.suggestWords
            ?.let { ListUtils.firstItem(it) }?.words
            ?.let { ListUtils.firstItem(it) }?.word
        // With feedbarType "ai_play" the prompt comes from the first AI template and falls back to
        // ""; any other type uses the banner query, which may stay null.
        val takoPrompt = if (BannerInfoProvider.get(msgContext)?.feedbarType == "ai_play") {
            BannerInfoProvider.get(msgContext)?.aiTemplates?.let { ListUtils.firstItem(it) }?.takoPrompt ?: ""
        } else {
            BannerInfoProvider.get(msgContext)?.query
        }
        val params = TakoTemplateHolder(
            takoPrompt = takoPrompt,
            challenges = challenges,
            aitemplate = bannerInfo?.aiTemplates?.let { ListUtils.firstItem(it) },
            samePlayBackBar = BannerInfoProvider.get(msgContext)?.feedbarType == "ai_play",
            source = bannerInfo?.let { TakoEntranceHelper.bannerToMap(it) },
            wordQuery = BannerInfoProvider.get(msgContext)?.query,
            preContentType = msgContext.aweme?.awemeType?.toString(),
            traceId = BannerInfoProvider.get(msgContext)?.traceInfo?.extraFlag,
            qrecJsonInfo = bannerInfo?.qrecJsonInfo,
            taskModeInput = bannerInfo?.taskModeEnum,
            takoTaskMode = bannerInfo?.taskModeParams,
            isOpenChatWindowOutside = isOpenChatWindowOutside,
        )
        val taskData = TakoTaskLauncher.launch(
            from = scene,
            convTypeOrId = from,
            params = params,
            callback = AwS6S2400000_33_I1(callback, params, answerMsg, msgContext, longRefAwemeEnterTimeMs, query, 2),
        )
        // An empty aid becomes null, so the common params never carry a blank id.
        val awemeId = msgContext.aweme?.aid?.takeIf { it.isNotEmpty() }
        val eventData = taskData.behaviorData
        return TakoTaskEntryRequest(
            TakoTaskCommonParams(scene, from, "after_feed", null, awemeId, eventData?.chatMobParams, null, false),
            TakoTaskRequestHolder(taskData),
        )
    }

    @JvmStatic
    fun buildRelatedRequest(
        takoRelatedWordExtPassInfo: TakoRelatedWordExtPassInfo,
        scene: String,
        from: String,
        longRefAwemeEnterInfo: Aweme?,
        aweme: String?,
        text: String?,
        needTaskBuild: List<String>,
        isNewVersion: String?,
        isOpenChatWindowOutside: ScreenMode,
    ): TakoTaskEntryRequest {
        // The callback receives this value as its query, while the text argument supplies both
        // wordQuery and, when LJFF() is false, the prompt.
        val query = takoRelatedWordExtPassInfo.LIZJ()
        val params = TakoTemplateHolder(
            takoPrompt = if (takoRelatedWordExtPassInfo.LJFF()) takoRelatedWordExtPassInfo.LIZ() else text,
            challenges = needTaskBuild,
            aitemplate = takoRelatedWordExtPassInfo.aiTemplates?.let { ListUtils.firstItem(it) },
            samePlayBackBar = takoRelatedWordExtPassInfo.LJFF(),
            source = TakoEntranceHelper.extPassToMap(takoRelatedWordExtPassInfo),
            wordQuery = text,
            preContentType = longRefAwemeEnterInfo?.awemeType?.toString(),
            traceId = isNewVersion,
            qrecJsonInfo = takoRelatedWordExtPassInfo.qrecJsonInfo,
            taskModeInput = takoRelatedWordExtPassInfo.taskModeEnum,
            takoTaskMode = takoRelatedWordExtPassInfo.taskModeParams,
            isOpenChatWindowOutside = isOpenChatWindowOutside,
        )
        val taskData = TakoTaskLauncher.launch(
            from = scene,
            convTypeOrId = from,
            params = params,
            callback = TakoRelatedCallback(query, params, longRefAwemeEnterInfo, aweme, text),
        )
        // The aweme id comes from the referenced Aweme, not from the aweme string argument, which
        // only reaches the callback.
        val awemeId = longRefAwemeEnterInfo?.aid?.takeIf { it.isNotEmpty() }
        val eventData = taskData.behaviorData
        return TakoTaskEntryRequest(
            TakoTaskCommonParams(scene, from, "after_feed", null, awemeId, eventData?.chatMobParams, null, false),
            TakoTaskRequestHolder(taskData),
        )
    }
}
