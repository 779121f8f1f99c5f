/*
 * Handles a click on the bottom generate button: it reports an entrance-click event, then either
 * runs a fallback action or opens a flow through the chat manager, sized by the first AI
 * template's image count. Each early exit invokes the same action with null and returns
 * EmptyResult. That fallback runs when any of these is missing: info, a positive image count, an
 * enabled first template, a current lifecycle owner, or its activity. On success, the action is
 * wrapped in a callback and passed to either a task dialog or a direct open, chosen by a feature
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAICustomInfo
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class AiTemplateClickHandler(
    @JvmField val aweme: Aweme?,
    @JvmField val info: TakoAICustomInfo?
) : ItemClickCallback<VideoItemParams, Any?, Any?, Any?>,
    ItemHandler {

    override fun invoke(p1: VideoItemParams, p2: Any?, p3: Any?): Any? {
        // 埋点
        EventReporter39.mobTikbotEntranceClick(
            "homepage_hot_tikbot",
            "bottom_button_generate",
            aweme?.aid.orEmpty(),
            aweme?.awemeType.toString(),
            null,
            aweme?.logPbBean?.imprId ?: info?.imprId.orEmpty(),
            null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null
        )

        val action = AwS398S0200000_33_I1(this, p1, 184)
        // Only a first template whose imgCnt is above zero counts; for example, imgCnt 0 or null
        // yields null here, and the guard below takes the fallback.
        val defaultImgCnt =
            info?.aiTemplates?.let { ListUtils3.first(it) }?.imgCnt?.takeIf { it > 0 }
        if (info == null || defaultImgCnt == null) {
            action.invoke(null)
            return EmptyResult(null)
        }

        // 未找到有效模板，回退默认行为
        val latestTemplate = info.aiTemplates?.let { ListUtils3.first(it) } ?: kotlin.run {
            action.invoke(null)
            return EmptyResult(null)
        }
        // A first template that is present but disabled also falls back instead of opening the
        // flow.
        if (latestTemplate.isDisabled()) {
            action.invoke(null)
            return EmptyResult(null)
        }

        val lifecycleOwner = ActivityTracker.current()
        val activity = lifecycleOwner?.getContext()?.let { ContextUtils.findActivity(it) }
        if (lifecycleOwner == null || activity == null) {
            action.invoke(null)
            return EmptyResult(null)
        }

        // The guard above already required this first template's imgCnt to be positive.
        val imgCnt = info.aiTemplates?.let {
            ListUtils3.first(it)
        }?.imgCnt ?: 1

        // Wraps the same fallback action, so whichever launcher runs below receives it as its
        // callback.
        val callback = AwS567S0100000_33_I1(action, 681)
        if (FeatureFlags82.isEnabled()) {
            TaskDialogLauncher.show(
                ChatManagerHolder.instance,
                activity,
                callback,
                imgCnt,
                false,
                null,
                null,
                false,
                120
            )
        } else {
            ChatManagerHolder.instance.openDirect(imgCnt, activity, callback)
        }
        return EmptyResult(null)
    }
}
