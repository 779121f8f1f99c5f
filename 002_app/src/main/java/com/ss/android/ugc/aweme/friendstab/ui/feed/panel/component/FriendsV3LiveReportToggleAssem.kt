/*
 * Hides and restores a feed card in response to live report events, and registers itself in its
 * fragment scope as FriendsV3LiveReportToggleAbility. A caller must first call toggleLiveReport
 * with a position and an item id; until the id is non-empty, every event is ignored. Event bus
 * registration happens in onCreate and is undone in onDestroy, and isListening guards both so
 * neither runs twice. reportMode chooses between a lazily built feed list ability lookup and a
 * lookup cached on first use.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.text.TextUtils
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AnalyticsService
import app.ui.AssemFragmentUtils
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemVMHolders
import app.ui.AssemVMScope
import app.ui.BattleStateListener
import app.ui.EventBus5
import app.ui.FeatureFlags52
import app.ui.FeedItem14
import app.ui.JsEvent
import app.ui.ReportViewModelConfig
import app.ui.UnsafeLazyFactory
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel

/**
 * 根据直播举报事件隐藏、恢复列表中对应的卡片，举报成功后上报。
 */
class FriendsV3LiveReportToggleAssem : AssemHost(), FriendsV3LiveReportToggleAbility, BattleStateListener {

    val reportMode = FeatureFlags52.MODE

    private val listViewModel: FriendsV3FeedListViewModel by run {
        val viewModelClass = FriendsV3FeedListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.getOwner(this, viewModelClass),
            AssemVMScope.INSTANCE,
            AssemVMHolders.DEFAULT,
            { viewModelClass.java.name },
            ReportViewModelConfig.INSTANCE,
            null,
            true
        )
    }

    var feedListAbility: FriendsV3FeedListAbility? = null
    val feedListAbilityLazy = if (reportMode < 0) {
        UnsafeLazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * These hold the target for the next events. No event resets them, so later events apply to
     * the same position and id.
     */
    var reportItemId = ""
    var reportItemPosition = -1
    /**
     * Holds the card removed by the last hide, so that unhide can insert it again.
     */
    var hiddenItem: FeedItem14? = null
    var isListening = false

    override fun onCreate() {
        if (!isListening) {
            EventBus5.register("ttlive_report_preview", this)
            EventBus5.register("ttlive_report_success", this)
            isListening = true
        }
    }

    override fun onDestroy() {
        if (isListening) {
            EventBus5.unregister("ttlive_report_preview", this)
            EventBus5.unregister("ttlive_report_success", this)
            isListening = false
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AssemFragmentUtils.getFragment(this)?.let {
            AbilityLocator.register(
                AbilityScopes.fromFragment(it, null),
                this,
                FriendsV3LiveReportToggleAbility::class.java,
                null,
                null
            )
        }
    }

    /**
     * Only stores the target; the list does not change until a preview event arrives.
     */
    override fun toggleLiveReport(position: Int, itemId: String) {
        reportItemId = itemId
        reportItemPosition = position
    }

    override fun onReportEvent(event: JsEvent) {
        if (reportItemId.isEmpty()) return
        when (event.name) {
            "ttlive_report_preview" -> {
                val eventName = event.params?.getString("source")
                val action = event.params?.getString("action")
                // Only events whose source param equals anchor take effect. Missing params give
                // null, which fails the check.
                if (TextUtils.equals(eventName, "anchor")) {
                    when {
                        // Example: after toggleLiveReport(3, id), hide saves the card at index 3
                        // and removes it. Unhide then puts that card back at index 3 and asks the
                        // feed list ability to move to position 3.
                        TextUtils.equals(action, "hide") -> {
                            hiddenItem = listViewModel.listGetAt(reportItemPosition) as FeedItem14?
                            listViewModel.listRemoveItemAt(reportItemPosition)
                        }
                        TextUtils.equals(action, "unhide") -> {
                            // If no hide was seen, nothing is inserted, but the feed is still
                            // moved to the stored position.
                            hiddenItem?.let { listViewModel.listAddItemAt(reportItemPosition, it) }
                            val ability = if (reportMode < 0) {
                                feedListAbilityLazy?.value as FriendsV3FeedListAbility?
                            } else {
                                feedListAbility
                                    ?: AbilityLocator.find(
                                        AbilityLocator.scopeOf(this),
                                        FriendsV3FeedListAbility::class.java,
                                        null
                                    ).also { feedListAbility = it }
                            }
                            ability?.updateFeedPosition(reportItemPosition)
                        }
                    }
                }
            }
            "ttlive_report_success" -> {
                val eventName = event.params?.getString("source")
                val action = event.params?.getString("action")
                // Reports to analytics only for a success with source anchor and action remove,
                // using the stored id. The list is not changed here.
                if (TextUtils.equals(eventName, "anchor") && TextUtils.equals(action, "remove")) {
                    AnalyticsService.INSTANCE.onLiveReported(reportItemId)
                }
            }
        }
    }
}
