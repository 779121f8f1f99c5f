/*
 * Picks and shows the delete sheet for a post, then logs that the panel appeared. The combined
 * delete-and-reedit sheet is built only when all of these hold: a posted draft exists for the
 * post's aid, reedit is not blocked, and the feed service is either absent or reports reedit
 * support. Otherwise it falls back to an action sheet with a single delete item. Either sheet is
 * shown through the activity's fragment manager, an event is posted on the bus, and
 * "delete_panel_show" is logged with fields describing the post and which sheet was used.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.aikit.api.common.FeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.share.improve.action.delete.DeleteReeditSheetContentFragment
import java.util.Collections
import online.lihon.tiktok.R

suspend fun showDeleteReeditBottomSheet(
    currentAweme: Aweme,
    isLastPost: Boolean,
    context: Context,
    showPanelCallback: Callback<ActionResult>,
    enterFrom: String,
    logPrefix: String,
    pageType: String,
    showReeditBottomSheetCallback: () -> Unit,
    onSheetDismiss: () -> Unit
) {
    // Records whether the combined sheet was chosen; it becomes the has_delete_and_reedit log
    // value, 1 or 0.
    var flagCutEdit = false
    val service: IExternalService = ServiceManager.get().getService(IExternalService::class.java)
    // The draft found by the post's aid decides the branch, and a null draft goes straight to the
    // delete-only sheet.
    val draft = service.draftService().queryPostedDraftByAwemeId(currentAweme.aid)

    // Stays null unless the combined sheet is built, which is how the fallback block below knows
    // it must run.
    var sheet: BaseSheet? = null

    // Reedit is offered together with delete only when a posted draft exists
    if (draft != null && !AwemeFilter4.isReeditBlocked(currentAweme)) {

        val feedService: FeedService? = CameoEntryRegistry.getFeedService()
        // A missing feed service does not block reedit; only a service that reports no support
        // does.
        if (feedService == null || feedService.supportsReedit(currentAweme)) {
            val fragment = DeleteReeditSheetContentFragment()
            fragment.isLastPost = isLastPost
            flagCutEdit = true
            // When reedit is unsupported for this post, onReeditClick stays unset while the delete
            // action is still attached, so the combined sheet can carry delete alone.
            if (!CoverVisibilityHelper.isReeditUnsupported(currentAweme)) {
                fragment.onReeditClick = ReeditClickAction(
                    showPanelCallback,
                    currentAweme,
                    isLastPost,
                    context,
                    service,
                    draft,
                    enterFrom,
                    logPrefix,
                    pageType,
                    showReeditBottomSheetCallback
                )
            }
            fragment.onDeleteClick = DeleteClickAction(
                fragment,
                context,
                enterFrom,
                service,
                draft,
                showPanelCallback,
                currentAweme,
                isLastPost,
                logPrefix,
                pageType,
                showReeditBottomSheetCallback
            )
            val builder = SheetBuilder(false)
            builder.sheet.contentFragment = fragment
            // Resolved from a theme attribute against the given context, so the result depends on
            // that context's theme and may be null.
            val backgroundColor: Int? = AttrResolver.resolveColor(R.attr.sheetBackgroundColor, context)
            val reeditSheet = builder.sheet
            reeditSheet.backgroundColor = backgroundColor
            // Cancel and dismiss listeners are set on the sheet itself, and onSheetDismiss reaches
            // the caller through the dismiss listener.
            reeditSheet.cancelListener = ReeditSheetCancelListener
            reeditSheet.dismissListener = ReeditSheetDismissListener(
                currentAweme,
                enterFrom,
                logPrefix,
                pageType,
                onSheetDismiss
            )
            sheet = reeditSheet
        }
    }

    // 最后一种情况：仅展示删除panel
    // Last Case: show a delete menu only

    if (sheet == null) {
        flagCutEdit = false
        val actionSheetBuilder = ActionSheetBuilder()
        // Only the last post's delete sheet gets a title, and the setting chooses which of the two
        // title strings is used.
        if (isLastPost) {
            actionSheetBuilder.setTitle(if (DeleteSheetTitleSetting.isEnabled()) 2131831026 else 2131831028)
        }
        val deleteItem: SheetActionItem = TextActionItem()
        deleteItem.setText(2131831027)
        deleteItem.type = 1
        deleteItem.setOnClick(
            DeleteOnlyClickAction(
                context,
                enterFrom,
                service,
                showPanelCallback,
                currentAweme,
                isLastPost,
                logPrefix,
                pageType,
                showReeditBottomSheetCallback,
                onSheetDismiss
            )
        )
        // The fallback sheet holds exactly one action, the delete item built above.
        actionSheetBuilder.setActions(Collections.singletonList(deleteItem))
        val deleteSheet = actionSheetBuilder.sheet
        deleteSheet.cancelListener = DeleteSheetCancelListener
        deleteSheet.dismissListener = DeleteSheetDismissListener(
            currentAweme,
            enterFrom,
            logPrefix,
            pageType,
            onSheetDismiss
        )
        // Listeners are set on the builder's sheet first, and the finished sheet is taken from
        // build().
        sheet = actionSheetBuilder.build()
    }

    // If no activity can be resolved from the context, or it has no fragment manager, nothing is
    // shown and nothing is posted or logged.
    ActivityResolver.fromContext(context)?.let { activity ->
        val fragmentManager: FragmentManager? = activity.supportFragmentManager
        if (fragmentManager != null) {
            sheet
                .show(fragmentManager, "delete_reedit_sheet")
            // Posted only after show has been called, so the bus event follows the sheet being
            // shown.
            EventBus4.post(
                EventPayload2(
                    true,
                    false,
                    6
                )
            )
            val isStory = AwemeUtils.isStory(currentAweme)
            // is_story and story_type come from the same check, so a story logs is_story 1 with
            // story_type "story" and a regular post logs 0 with "post".
            val str = if (isStory) "story" else "post"
            EventParams3().apply {
                putEncoded(
                    "group_id",
                    currentAweme.aid
                )
                putEncoded(
                    "enter_from",
                    enterFrom
                )
                putInt(
                    if (isStory) 1 else 0,
                    "is_story"
                )
                putEncoded(
                    "story_type",
                    str
                )
                // 1 when the post's createTime falls within the last 24 hours, else 0.
                putInt(
                    if (PostTimeUtils.isWithin24Hours(currentAweme.createTime)) 1 else 0,
                    "is_post_in_24h"
                )
                putInt(
                    if (flagCutEdit) 1 else 0,
                    "has_delete_and_reedit"
                )
                EventLogger2.logEvent("delete_panel_show", values)
            }
        }
    }
}
