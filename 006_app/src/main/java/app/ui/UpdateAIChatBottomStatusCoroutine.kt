/*
 * Fetches the AI chat profile entry summary and posts a zero-delay task that redraws the profile
 * bottom status view. An empty summary goes to EmptyStatusResultHandler. Otherwise the summary is
 * turned into success, failed and generating counts for UpdateAIChatBottomStatusTask. Both
 * handlers get the same requestVersion, contentRef and hasDisplayedContent callback, so either one
 * can act on the shared content slot.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.Ref

internal suspend fun updateAIChatBottomStatusCoroutine(
    factory: AIChatProfileViewHolderFactory,
    requestVersion: Int,
    root: ViewGroup,
    contentRef: Ref.ObjectRef<ViewGroup>,
    hasDisplayedContent: (AiRemixState, Int) -> Unit,
    spinnerView: TuxSpinner,
    iconView: TuxIconView,
    badgeText: CountBadgeView,
    readyGenerateBtn: TuxTextView,
    context: Context
) {
    AIChatProfileViewHolderFactory.log("[ReadDot] updateAIChatProfileBottomStatusView: fetching getProfileEntrySummary, requestVersion=$requestVersion")
    // The service lookup is cast to a nullable type, so a missing service yields a null summary
    // and takes the empty path below.
    val aiRemixService = pluggableSpi(
        IAIRemixService::class.java
    ) as IAIRemixService?
    val aiChatSummary =
        aiRemixService?.getChatAggregator()?.getProfileEntrySummary()
    AIChatProfileViewHolderFactory.log("[ReadDot] updateAIChatProfileBottomStatusView: summary=$aiChatSummary, requestVersion=$requestVersion")
    // The summary counts as empty when it is absent, its status is DEFAULT, or it has no unread
    // tasks, so a zero or negative unreadTaskCount never reaches the count logic.
    if (aiChatSummary == null || aiChatSummary.status == DraftStatus2.DEFAULT || aiChatSummary.unreadTaskCount <= 0) {
        AIChatProfileViewHolderFactory.log("[ReadDot] aiChatSummary isEmpty, requestVersion=$requestVersion, summary=$aiChatSummary")
        // Neither path touches the views directly in this coroutine; each hands the work to
        // DelayedExecutor with a zero delay.
        DelayedExecutor.postDelayed(
            0L, EmptyStatusResultHandler(
                factory = factory,
                root = root,
                requestVersion = requestVersion,
                contentRef = contentRef,
                hasDisplayedContent = hasDisplayedContent
            )
        )
        return
    }

    // At most one count is nonzero, and it equals unreadTaskCount. For example, status FAILED with
    // 2 unread gives success 0, failed 2 and generating 0. Any other non-DEFAULT status gives all
    // three as zero.
    val successCount = when (aiChatSummary.status) {
        DraftStatus2.FINISHED_UNREAD -> aiChatSummary.unreadTaskCount
        else -> 0
    }
    val failedCount = if (aiChatSummary.status == DraftStatus2.FAILED) {
        aiChatSummary.unreadTaskCount
    } else 0
    val generatingCount = if (aiChatSummary.status == DraftStatus2.GENERATING) {
        aiChatSummary.unreadTaskCount
    } else 0
    AIChatProfileViewHolderFactory.log("updateAIChatProfileBottomStatusView: summaryStatus=${aiChatSummary.status}, successCount=$successCount, failedCount=$failedCount, generatingCount=$generatingCount, unreadTaskCount=${aiChatSummary.unreadTaskCount}, totalConversationCount=${aiChatSummary.totalConversationCount}, videoMessageCount=${aiChatSummary.videoMessageCount}, coverUrls=${aiChatSummary.coverUrls}, features=${aiChatSummary.features}, requestVersion=$requestVersion")

    // The task gets every view plus the three counts, and it also receives requestVersion, so it
    // can tell which request produced these values.
    DelayedExecutor.postDelayed(
        0L, UpdateAIChatBottomStatusTask(
            factory = factory,
            root = root,
            requestVersion = requestVersion,
            contentRef = contentRef,
            successCount = successCount,
            spinnerView = spinnerView,
            iconView = iconView,
            badgeText = badgeText,
            readyGenerateBtn = readyGenerateBtn,
            context = context,
            failedCount = failedCount,
            generatingCount = generatingCount,
            hasDisplayedContent = hasDisplayedContent
        )
    )
}
