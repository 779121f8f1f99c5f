/*
 * Shows a drawer feed for the category held in feedInfo, using BaseDrawerFeedLiveFragment with
 * default player, data-flow and adapter factories. When the view model is set up, the category
 * decides an enter-from label and a refresh page name, and pull-to-refresh sends a refresh action
 * carrying that page name. For the "foru" category only, a main-thread handler is registered with
 * FeedDataHelper after the view is created and again on every tab change. That handler passes list
 * responses back to FeedDataHelper for the category, and a configuration change rebinds every
 * adapter row.
 */
package com.bytedance.android.livesdk.feed.drawerfeed.basic

import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import app.ui.EmptyPlayerCallback
import common.FeedAdapterProvider
import common.FeedDataFlow
import app.ui.FeedDataHelper
import app.ui.FeedTrackInfo
import common.PlayerCallback
import common.TraceLogger

class DefaultDrawerFeedFragment(
    playerCallback: PlayerCallback = EmptyPlayerCallback(),
    feedInfo: FeedTrackInfo = FeedTrackInfo(0),
    dataFunction: (FeedTrackInfo) -> FeedDataFlow = DefaultFeedDataFlowFunction(),
    adapterFunction: (FeedTrackInfo) -> FeedAdapterProvider = DefaultFeedAdapterProviderFunction()
) : BaseDrawerFeedLiveFragment<TabFeedViewModel>(playerCallback, feedInfo, dataFunction, adapterFunction) {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWE3OiQ7HELIOSLD01LSAoZy0yOywvZws2LiQ5JTsXOiQ7LD0VLSAoDz0yLygpJzs="
    }

    // Forwards feed responses delivered on the main thread to the feed data helper.
    @JvmField
    val uiHandler = object : BPEAHandler(Looper.getMainLooper()) {
        // Only messages whose what is 54 are acted on. The payload is unwrapped through
        // HandlerHook and forwarded only when it is a BaseListResponse, so any other payload is
        // dropped without notice. A null category is sent as "". The trace section is closed at
        // the end because there is no early return.
        override fun handleMessage(message: Message) {
            TraceLogger.beginSection("DefaultDrawerFeedFragment@2e27.uiHandler\$1")
            if (message.what == 54) {
                val response = HandlerHook.getMessageObj(message.obj)
                if (response is BaseListResponse<*>) {
                    FeedDataHelper.handleFeedResponse(feedInfo.category.orEmpty(), response)
                }
            }
            TraceLogger.endSection("DefaultDrawerFeedFragment@2e27.uiHandler\$1")
        }
    }

    /**
     * Both labels make the same three-way choice. A null or empty category gets the drawer
     * default, a non-empty tab name mapped by FeedDataHelper is used as is, and otherwise the
     * label is built from the category. For example, an unmapped "news" gives
     * "enter_auto_vertical_news" and "vertical_news_refresh", while "fashion" gives the taxonomy
     * labels.
     */
    override fun initViewModel(): TabFeedViewModel {
        val model = super.initViewModel()
        val enterFromTab: String = if (feedInfo.category.isNullOrEmpty()) {
            "drawer_enter_from_room"
        } else {
            when (val tabName = FeedDataHelper.mapTabName(feedInfo.category.orEmpty())) {
                "" -> {
                    // no mapped name: derive it from the category
                    when {
                        "outdoor" == feedInfo.category || "fashion" == feedInfo.category || "mix_talent" == feedInfo.category -> {
                            "alrelin_taxonomy_drawer_enter_feed"
                        }
                        feedInfo.category == "foru" -> {
                            "drawer_enter_from_room"
                        }
                        else -> {
                            "enter_auto_vertical_" + feedInfo.category
                        }
                    }
                }
                else -> tabName
            }
        }
        // The label is set through the viewModel property with null-safe calls, so nothing is
        // recorded if the view model or its pageHelper is null.
        viewModel?.pageHelper?.setEnterFrom(enterFromTab)

        // The page name is worked out once here and captured by the refresh listener below, so
        // each later pull sends this same value.
        val pageName = run {
            if (feedInfo.category.isNullOrEmpty()) {
                "drawer_refresh"
            } else {
                when (val tabName = FeedDataHelper.mapTabName(feedInfo.category.orEmpty())) {
                    "" -> {
                        // no mapped name: derive it from the category
                        when (feedInfo.category) {
                            "outdoor", "fashion", "mix_talent" -> {
                                "alrelin_taxonomy_drawer_feed_refresh"
                            }
                            "foru" -> {
                                "drawer_refresh"
                            }
                            else -> {
                                "vertical_${feedInfo.category}_refresh"
                            }
                        }
                    }
                    else -> tabName
                }

            }
        }
        // The listener is attached only if refreshLayout already exists at this point. Each pull
        // then sends a RefreshAction with the captured page name.
        refreshLayout?.setOnRefreshListener {
            viewModel?.onAction(Action.RefreshAction(pageName))
        }
        return model
    }

    override fun isForuFeed(): Boolean = feedInfo.category == "foru"

    override fun onPageShow() {
        super.onPageShow()
        FeedDataHelper.trackPage(feedInfo.category.orEmpty())
    }

    override fun onTabChanged(tabId: String?) {
        super.onTabChanged(tabId)
        // The handler is bound again after each tab change, as well as in onViewCreated.
        bindUiHandler()
    }

    /**
     * bindHandler is called only for the "foru" category, so no other category ever binds
     * uiHandler.
     */
    fun bindUiHandler() {
        if ("foru" == feedInfo.category) {
            FeedDataHelper.bindHandler(feedInfo.category.orEmpty(), uiHandler)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The range from 0 over the full item count asks every row to rebind for the new
        // configuration. Nothing happens when adapter is null.
        adapter?.notifyItemRangeChanged(0, adapter!!.getItemCount())
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        bindUiHandler()
    }
}
