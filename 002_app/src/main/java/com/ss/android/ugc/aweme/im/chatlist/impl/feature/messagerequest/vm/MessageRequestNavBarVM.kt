/*
 * Works out which right-hand tags the message request nav bar shows, using the UI state, the list
 * state and the privacy settings. Those settings come either from a synchronized lazy or from a
 * field cached on first use, depending on the sign of featureFlag. The first time the risky tag
 * appears, a one-time exposure event is sent. The result is written to NavBarState.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature
import app.ui.AllPageTabs
import common.AnalyticsHub
import app.ui.CopyLinkContext
import common.FeatureFlags
import app.ui.IMServiceProvider
import app.ui.ListMode
import app.ui.MessageRequestListStateV2
import app.ui.MessageRequestType
import common.NavBarState
import app.ui.NavBarUiState
import common.SettingsManager
import common.TabTypeUtils

class MessageRequestNavBarVM : AssemViewModel<NavBarState>() {

    /**
     * Created only when the flag is negative; otherwise it stays null and the cached field below
     * is used.
     */
    private val privacySettingsLazy: kotlin.Lazy<@JvmSuppressWildcards PrivacySettingsFeature>? =
        if (FeatureFlags.featureFlag >= 0) {
            null
        } else {
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMServiceProvider.get().imPrivacySettings }
        }

    private var privacySettings: PrivacySettingsFeature? = null

    /**
     * Read once at construction and used by refreshRightTags to choose how the settings are
     * obtained.
     */
    private val featureFlag: Int = FeatureFlags.featureFlag

    override fun defaultState(): NavBarState {
        return NavBarState()
    }

    /**
     * Guards the exposure event so it fires at most once per view model instance.
     */
    private var riskyEventSent = false

    /**
     * Multi-select mode always gives only the cancel tag. Otherwise, outside ALL_RISKY, the All
     * tab gives edit, and other tabs may give risky and option. For example, with 3 unread,
     * shouldShowRisky true and a non-empty list, other tabs give risky then option. ALL_RISKY
     * gives edit, or nothing when the list is empty.
     */
    fun refreshRightTags(uiState: NavBarUiState, listState: MessageRequestListStateV2) {
        val useAllTab = uiState.requestType == MessageRequestType.ALL_RISKY
        // A negative flag resolves the privacy settings through the lazy, otherwise they are cached on first use
        val privacySettingsFeature = if (featureFlag < 0) {
            privacySettingsLazy!!.value
        } else {
            privacySettings ?: IMServiceProvider.get().imPrivacySettings.also {
                privacySettings = it
            }
        }
        val isFromPrivacySettings = privacySettingsFeature.shouldShowRisky(true)
        // allTabType keeps the selected tab type only when it matches AllPageTabs and is null
        // otherwise.
        val isAllTab = TabTypeUtils.isSameTab(listState.selectedPage?.tabType, AllPageTabs)
        val allTabType = if (isAllTab) {
            listState.selectedPage?.tabType
        } else {
            null
        }
        val pageMode = listState.listMode
        val list = listState.items
        val isEmptyState = list.isNullOrEmpty()
        val rightTags = if (pageMode == ListMode.MULTI_SELECT) {
            listOf("tag_right_cancel")
        } else {
            // Falls back to 0 with no refresh controller, which hides the risky tag.
            val unreadCount = uiState.refreshController?.getUnreadCount() ?: 0
            if (!useAllTab) {
                buildList {
                    if (isAllTab) {
                        add("tag_right_edit")
                    } else {
                        // 过滤的折叠消息
                        if (unreadCount > 0 && isFromPrivacySettings) {
                            add("tag_right_risky")
                        }
                        // 更多功能
                        if (!isEmptyState ||
                            SettingsManager.getInstance().getIntValue(
                                31744, 0, "im_message_request_on_device_prioritization", false
                            ) != 1 ||
                            !CopyLinkContext.isEnabled
                        ) {
                            add("tag_right_option")
                        }
                    }
                }
            } else if (isEmptyState) {
                emptyList()
            } else {
                listOf("tag_right_edit")
            }
        }

        // 监听屏显就上报曝光事件
        if (riskyEventSent.not() && rightTags.contains("tag_right_risky")) {
            // The count is read again from the refresh controller for the event payload.
            val riskyCount = uiState.refreshController?.getUnreadCount() ?: 0
            AnalyticsHub.getTrackingService().sendEvent(
                "show_filtered_message_entrance",
                mapOf(
                    "enter_from" to "non_filtered_message_request",
                    "num" to riskyCount.toString()
                )
            )
            riskyEventSent = true
        }
        // requestType is narrowed to ALL_RISKY or MULTI_TAB, and the other fields are overwritten
        // on each refresh.
        setState {
            copy(
                allTabType = allTabType,
                requestType = if (useAllTab) MessageRequestType.ALL_RISKY else MessageRequestType.MULTI_TAB,
                pageMode = pageMode,
                rightTags = rightTags,
                fromPrivacySettings = isFromPrivacySettings,
                pageTabType = listState.selectedPage?.tabType,
            )
        }
    }
}
