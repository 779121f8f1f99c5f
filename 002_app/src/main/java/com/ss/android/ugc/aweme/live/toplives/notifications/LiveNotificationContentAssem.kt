/*
 * Shows a list screen of live notifications backed by LiveNotificationListViewModel, which is
 * resolved lazily through the assem view-model factory. A default status model is built on demand
 * and pushed into a status view at most once, until hiding the view resets that guard. After the
 * view is created, the assem subscribes to view-model state and async events and to FollowEvent on
 * an event bus. It keeps the bus subscription until onDestroy disposes it. Each FollowEvent
 * updates the follow buttons of visible rows and reports follow actions for visible rows and for
 * cached list items.
 */
package com.ss.android.ugc.aweme.live.toplives.notifications

import Y.ActionConsumer9
import adapters.KClassFactoryLambda
import app.ui.AssemVMFactory
import app.ui.ClickTracker13
import app.ui.Disposable3
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.ErrorConsumer7
import shared.EventBus7
import app.ui.FeatureFlags52
import app.ui.FollowEvent
import shared.ListConfig
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.ReportHelper5
import shared.StatusModel
import shared.StatusView
import app.ui.SubscribeHelper
import app.ui.ViewVisibility2
import app.ui.VmDefaultFactory
import app.ui.VmEventSubscriber
import app.ui.VmStateSubscriber
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.toplives.notifications.vm.LiveNotificationListViewModel
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R
import webcast.api.feed.NoticeUserStruct

class LiveNotificationContentAssem : UIListContentAssem<LiveNotificationListViewModel>() {
    /**
     * Cache for the default status, used only when mode is not negative; it is filled on the first
     * showDefaultStatus call that gets a non-null result.
     */
    var statusModel: StatusModel? = null
    /**
     * Guards showDefaultStatus so that the status is set and "show" is tracked only once; only
     * setStatusVisible(false) clears it.
     */
    var statusShown = false
    /**
     * Bus subscription created in onViewCreated; onDestroy disposes and clears it.
     */
    var subscription: Disposable3? = null
    /**
     * Read once at construction; its sign decides whether the default status comes from
     * defaultStatusLazy or from the statusModel cache.
     */
    val mode: Int = FeatureFlags52.VALUE
    val statusViewLazy = lazy(AwS539S0100000_36_I1(this, 326))

    // A negative mode builds the default status through its own lazy value instead of caching it in statusModel
    val defaultStatusLazy = if (mode < 0) lazy(AwS539S0100000_36_I1(this, 323)) else null
    val listViewLazy = lazy(AwS539S0100000_36_I1(this, 324))
    val vmLazy: AssemVMLazy

    /**
     * The view model is keyed by this assem and the view-model class, and is created only on first
     * access to viewModel.
     */
    init {
        val kClass = LiveNotificationListViewModel::class
        vmLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.buildKey(this, kClass),
            DslBuilderHolder.INSTANCE,
            VmDefaultFactory.DEFAULT,
            KClassFactoryLambda(kClass, 28),
            NoopComponentMarker.INSTANCE,
            null,
            true
        )
    }

    /**
     * Returns null when no context is attached, and showDefaultStatus then does nothing; otherwise
     * it returns a new style-2 status with a title, an icon, button text and an action callback.
     */
    fun buildDefaultStatus(): StatusModel? {
        val ctx = context
        if (ctx != null) {
            val status = StatusModel()
            status.title = ctx.getString(R.string.lxb)
            val builder = DrawableBuilder()
            builder.resId = R.drawable.na
            val drawable = builder.build(ctx)
            status.style = 2
            status.icon = drawable
            status.buttonText = ctx.getString(2131858990)
            status.actionCallback = AwS401S0200000_36_I1(ctx, this, 15)
            return status
        }
        return null
    }

    override val viewModel: LiveNotificationListViewModel
        get() = vmLazy.value as LiveNotificationListViewModel

    /**
     * For example, with mode -1 the status comes from defaultStatusLazy, while with mode 0 it is
     * built once and cached. A null status skips the rest, and after the first show later calls do
     * nothing.
     */
    fun showDefaultStatus() {
        val status: StatusModel?
        if (mode < 0) {
            // The !! holds because defaultStatusLazy is non-null exactly when mode < 0, and mode
            // cannot change.
            status = defaultStatusLazy!!.value as StatusModel?
        } else {
            var cached = statusModel
            // A null build leaves the cache empty, so the next call tries again.
            if (cached == null) {
                cached = buildDefaultStatus()
                statusModel = cached
            }
            status = cached
        }
        if (status == null) return
        if (!statusShown) {
            statusShown = true
            (statusViewLazy.value as StatusView).setStatus(status)
            ClickTracker13.track("show")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    override fun onResume() {
        super.onResume()
    }

    override val recyclerView: PowerListView
        get() = listViewLazy.value as PowerListView

    /**
     * Builds a new config on every access, with enabled set to false and count set to 0.
     */
    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.enabled = false
            config.count = 0
            return config
        }

    /**
     * Showing leaves statusShown unchanged. Hiding clears it, so the next showDefaultStatus sets
     * the status and tracks "show" again.
     */
    fun setStatusVisible(visible: Boolean) {
        if (visible) {
            ViewVisibility2.show(statusViewLazy.value as View)
            return
        }
        statusShown = false
        ViewVisibility2.hide(statusViewLazy.value as View)
    }

    fun onEvent(event: FollowEvent?) {
        if (event != null) {
            val followPair = event.followPair
            if (followPair != null) {
                // The first pass covers only child views currently attached to the list, not every
                // item in the adapter.
                val childCount = recyclerView.childCount
                for (i in 0 until childCount) {
                    var user: NoticeUserStruct? = null
                    val listView: RecyclerView = recyclerView
                    val childAt = recyclerView.getChildAt(i)
                    if (childAt != null) {
                        val viewHolder = listView.getChildViewHolder(childAt)
                        if (viewHolder is LiveNotificationItem) {
                            val v = viewHolder.notificationView
                            val uiInfo = v.uiInfo
                            // Only rows with uiType 1 whose button has buttonType 1 change their
                            // button: it is hidden on follow and shown with new text on unfollow.
                            if (uiInfo != null && uiInfo.uiType == 1) {
                                val noticeButton = uiInfo.button
                                if (noticeButton != null && noticeButton.buttonType == 1) {
                                    if (followPair.isAttend) {
                                        v.actionButton?.let { ViewVisibility2.hide(it) }
                                    } else {
                                        v.actionButton?.text = v.context.getString(R.string.kas)
                                        v.actionButton?.let { ViewVisibility2.show(it) }
                                    }
                                }
                            }
                            // Every LiveNotificationItem row reports, even when its button was not
                            // changed, and passes its first from-user or null when the list is
                            // empty.
                            val currentUiInfo = v.uiInfo
                            if (currentUiInfo != null) {
                                val fromUserList = currentUiInfo.fromUserList
                                if (fromUserList != null && !fromUserList.isEmpty()) {
                                    user = ListProtector.get(fromUserList, 0)
                                }
                            }
                            ReportHelper5.reportFollow(user, followPair.isAttend)
                        }
                    }
                }

                // The second pass matches cached models by the first from-user's id, and it is
                // skipped when toUserId is zero or negative.
                val toUserId = followPair.toUserId
                if (toUserId <= 0L) return

                // A null result from listGetAll skips the pass.
                val cache = viewModel.listGetAll()
                if (cache != null) {
                    for (model in cache) {
                        val showUiInfo = model.noticeItem.showUiInfo
                        if (showUiInfo != null) {
                            val fromUserList = showUiInfo.fromUserList
                            if (fromUserList != null && !fromUserList.isEmpty()) {
                                val user = ListProtector.get(fromUserList, 0)
                                if (user != null && user.userId == toUserId) {
                                    ReportHelper5.reportFollow(user, followPair.isAttend)
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Subscribes to state and async events before reading the current state, then starts
        // listening for follow events.
        SubscribeHelper.selectSubscribe(this, viewModel, VmStateSubscriber.INSTANCE, null, AwS601S0100000_36_I1(this, 8), 6)
        viewModel.asyncSubscribe(
            VmEventSubscriber.INSTANCE,
            this,
            onError = AwS570S0100000_36_I1(this, 171),
            onLoading = AwS539S0100000_36_I1(this, 325),
            onSuccess = AwS570S0100000_36_I1(this, 172)
        )
        val model = viewModel
        model.withState(AwS570S0100000_36_I1(model, 1051))
        UserService.getInstance().user()
        // Follow events go to the ActionConsumer9 handler, and stream errors go to ErrorConsumer7.
        // The subscription is stored so that onDestroy can dispose it.
        subscription = EventBus7.getInstance()
            .observe(FollowEvent::class.java)
            .subscribe(ActionConsumer9(this, 32), ErrorConsumer7.INSTANCE) as Disposable3
    }
}
