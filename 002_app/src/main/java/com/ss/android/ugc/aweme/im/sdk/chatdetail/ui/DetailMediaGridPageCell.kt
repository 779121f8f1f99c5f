/*
 * A pager cell for one media tab, whose content is a DetailMediaGridPageCellAssem. It reads the
 * shared MediaGridViewModel at ActivityScope to report analytics when its page gains or loses
 * selection. Leaving a page logs an exit event with chat type and empty state, then reports
 * exposure with the item count and a not-yet-loaded flag. Entering a page reports an action.
 * Performance analytics come from a lazy holder when featureFlag is negative; otherwise they come
 * from a field filled on the first successful lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.ui

import app.ui.ActivityScope
import app.ui.AnalyticsParams
import app.ui.ChatType
import app.ui.FeatureFlags9
import app.ui.MediaEmptyState
import app.ui.MediaGridCellItem
import app.ui.MediaGridItem
import app.ui.MediaGridState
import app.ui.MediaTabType
import app.ui.PreviewCellContract
import app.ui.assemViewModel
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util.IIMMediaGridPerformanceAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMMediaGridAnalytics

class DetailMediaGridPageCell : AssemPowerCell<MediaGridItem>(), PreviewCellContract {

    var performanceAnalytics: IIMMediaGridPerformanceAnalytics? = null

    /**
     * Read once, when the cell is constructed, so a flag change affects only new cells.
     */
    val featureFlag: Int = FeatureFlags9.mode

    val mediaGridVM: MediaGridViewModel by assemViewModel<MediaGridViewModel>(ActivityScope)

    // Used instead of the cached field when the flag is negative
    val performanceAnalyticsLazy: Lazy<IIMMediaGridPerformanceAnalytics?>? =
        if (featureFlag < 0) lazy { pluggableSpiForReal(IIMMediaGridPerformanceAnalytics::class.java) } else null

    override fun createReusedAssem(): ReusedUISlotAssem<*> = DetailMediaGridPageCellAssem()

    override fun onPageUnselected() {
        // With no item or no tab type, neither event is reported.
        val mediaGridItem = item ?: return
        val mediaGridState = mediaGridItem.tabType ?: return
        // Any tab other than SHARED_VIDEOS is reported as PRIVATE_MEDIA.
        val state = if (mediaGridState == MediaGridState.SHARED_VIDEOS) {
            MediaTabType.SHARED_VIDEO
        } else {
            MediaTabType.PRIVATE_MEDIA
        }
        val analytics = pluggableSpiForReal(IIMMediaGridAnalytics::class.java)
        if (analytics != null) {
            val chatType = if (mediaGridVM.isGroupChat()) ChatType.GROUP else ChatType.PRIVATE
            val emptyState = if (mediaGridVM.isTabEmpty(mediaGridState)) {
                MediaEmptyState.EMPTY
            } else {
                MediaEmptyState.NOT_EMPTY
            }
            val conversationId = mediaGridVM.conversationId
            val contact = mediaGridVM.getChatContact()
            analytics.logEvent(
                "ttsocial_chat_setting_media_module_exit",
                analytics.buildParams(conversationId, contact?.uid, chatType, state, emptyState),
                AnalyticsParams.defaultExtras()
            )
        }
        // The exit event above is logged even with a null conversation id, but exposure is skipped
        // without one.
        val conversationId = mediaGridVM.conversationId ?: return
        // Only MediaGridCellItem entries are counted; for example, three cell items among other
        // row kinds report 3.
        val res = mediaGridVM.getMediaItems(mediaGridState).count { it is MediaGridCellItem }
        val analyticsService = if (featureFlag < 0) {
            // The !! holds because performanceAnalyticsLazy is built exactly when featureFlag is
            // negative.
            performanceAnalyticsLazy!!.value
        } else {
            // If the lookup returns null, the field stays null and the next call looks it up
            // again.
            performanceAnalytics
                ?: pluggableSpiForReal(IIMMediaGridPerformanceAnalytics::class.java).also {
                    performanceAnalytics = it
                }
        }
        // The last argument is true when the load recorder has no completed load for this
        // conversation and tab.
        analyticsService?.reportPageExpose(
            conversationId,
            mediaGridState,
            mediaGridVM.isGroupChat(),
            res,
            !mediaGridVM.getLoadRecorder().isLoaded(mediaGridVM.conversationId, mediaGridState)
        )
    }

    override fun onPageSelected(position: Int) {
        val mediaGridItem = item ?: return
        val mediaGridState = mediaGridItem.tabType ?: return
        // The position argument is unused; the report needs the item's tab type and a conversation
        // id.
        val conversationId = mediaGridVM.conversationId ?: return
        val analyticsService = if (featureFlag < 0) {
            performanceAnalyticsLazy!!.value
        } else {
            performanceAnalytics
                ?: pluggableSpiForReal(IIMMediaGridPerformanceAnalytics::class.java).also {
                    performanceAnalytics = it
                }
        }
        analyticsService?.reportAction(conversationId, mediaGridState)
    }
}
