/*
 * Connects the friends feed panel to share, delete, mute and mix actions, and turns feed events
 * into analytics logging and forced feed refreshes. onParentSet wires everything: seven event view
 * model subscriptions, a comment tracker, a personalization listener, the ShareActionAbility
 * registration and the dialog controller. onDestroy undoes the tracker, registration and listener.
 * Every subscribed event goes through dispatchWhenResumed, so events that arrive while the
 * component is not resumed wait in pendingEvents until onResume. handleAssemEvent routes video
 * events by numeric type, and showActionDialog shows the share dialog through the same cached
 * controller.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityLocator
import app.ui.ActionCancelKey
import app.ui.ActionDismissKey
import app.ui.ActualReceiver
import app.ui.AnalyticsService
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AwemeCallbackHolder
import app.ui.AwemeFeedItem
import app.ui.AwemeIdEvent
import app.ui.AwemeProvider
import app.ui.BlockUserEvent
import app.ui.CommentEventTracker
import app.ui.DeleteAwemeEvent
import app.ui.DislikeKey
import app.ui.EventVMArgumentsAcceptor
import app.ui.FeedHost
import app.ui.FeedListVMArgumentsAcceptor
import app.ui.FeedPersonalizationManager
import app.ui.FeedRefreshKey
import app.ui.LifecycleOwnerHolder
import app.ui.ListLoadStateKey
import app.ui.MixFeedCallback
import app.ui.MixPanelParams
import app.ui.MuteActionDispatcher
import app.ui.MuteTheirAll
import app.ui.MuteTheirPost
import app.ui.MuteTheirStory
import app.ui.PanelContexts
import app.ui.PrivateModeChange
import app.ui.ReceiverHolder
import app.ui.ReportAwemeEvent
import app.ui.ReportKey
import app.ui.RepostConfig
import app.ui.ShareParams
import app.ui.ShareStateKey
import app.ui.Subscription
import app.ui.VMScope
import app.ui.VMStoreModes
import app.ui.VideoEvent
import app.ui.ViewModelHost
import app.ui.activityOf
import app.ui.filterNotNullList
import app.ui.fragmentOf
import app.ui.ownerOf
import com.ss.android.ugc.aweme.feed.BaseDialogController
import com.ss.android.ugc.aweme.feed.DialogController
import com.ss.android.ugc.aweme.feed.api.FeedActionApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.service.IFeedComponentService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.ShareActionAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3EventDispatchViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl

open class FriendsV3ShareActionBridgeAssem : AssemHost(), AwemeProvider, FeedHost, ShareActionAbility, ViewModelHost {
    /**
     * Source of the keyed events that onParentSet subscribes to, with six asyncSubscribe calls and
     * one selectSubscribe.
     */
    val eventVM: FriendsV3EventDispatchViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, FriendsV3EventDispatchViewModel::class),
        VMScope.DEFAULT,
        VMStoreModes.DEFAULT,
        { FriendsV3EventDispatchViewModel::class.java.name },
        EventVMArgumentsAcceptor,
        null,
        true
    )
    /**
     * Open so subclasses can supply another list model; here it is read only by the type 70 branch
     * of handleAssemEvent to find an already loaded post.
     */
    open val feedViewModel: FriendsV3FeedListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, FriendsV3FeedListViewModel::class),
        VMScope.DEFAULT,
        VMStoreModes.DEFAULT,
        { FriendsV3FeedListViewModel::class.java.name },
        FeedListVMArgumentsAcceptor,
        null,
        true
    )

    // Events received while not resumed; dispatched in onResume.
    val pendingEvents = mutableSetOf<AwemeIdEvent>()
    /**
     * Stays null when no activity was available in onParentSet, in which case onDestroy has
     * nothing to dispose.
     */
    private var subscription: Subscription? = null
    /**
     * Cache for getDialogController, so the dialog and onAttach use one controller instance.
     */
    private var dialogController: BaseDialogController? = null
    /**
     * Kept so onDestroy removes the same dispatcher instance that onParentSet added.
     */
    private var listener: MuteActionDispatcher? = null

    override fun getReceiverForHostVM(): ActualReceiver? = null

    /**
     * Same page name that getDialogController and the type 1 share pass on, whatever isMix is.
     */
    override fun getPageName(isMix: Boolean): String = "homepage_friends"

    /**
     * Returns the cached controller, or asks the plugin service for one and caches it; if the
     * service is missing or returns null, nothing is cached and the next call tries again.
     */
    fun getDialogController(): BaseDialogController? {
        return dialogController ?: pluggableSpi(IFeedComponentService::class.java)?.createController(
            "homepage_friends",
            0,
            this,
            this
        ).also { dialogController = it }
    }

    override fun onParentSet() {
        super.onParentSet()

        eventVM.asyncSubscribe(ListLoadStateKey, this) {
            dispatchWhenResumed(it)
        }

        eventVM.asyncSubscribe(FeedRefreshKey, this) {
            dispatchWhenResumed(it)
        }

        eventVM.asyncSubscribe(ActionDismissKey, this) {
            dispatchWhenResumed(it)
        }

        eventVM.asyncSubscribe(ActionCancelKey, this) {
            dispatchWhenResumed(it)
        }

        eventVM.asyncSubscribe(DislikeKey, this) {
            dispatchWhenResumed(it)
        }

        eventVM.asyncSubscribe(ReportKey, this) {
            dispatchWhenResumed(it)
        }

        // The tracker is attached only when an activity exists at this point.
        activityOf()?.let {
            subscription =
                CommentEventTracker.attach(
                    it,
                    RepostConfig()
                )
        }

        selectSubscribe(eventVM, ShareStateKey) {
            dispatchWhenResumed(it)
        }

        val dispatcher = MuteActionDispatcher(this)
        listener = dispatcher
        FeedPersonalizationManager.addListener(dispatcher)

        // Registered under the fragment's lifecycle owner; onDestroy unregisters under the same
        // owner, so both calls must resolve the same fragment.
        fragmentOf()?.let {
            val lifecycleOwner = it.ownerOf(null)

            AbilityLocator.register(lifecycleOwner, this, ShareActionAbility::class.java, null, null)
        }

        // Either argument may be null if the assem has no activity or fragment yet.
        getDialogController()?.onAttach(
            activityOf(),
            fragmentOf()
        )
    }

    override fun onResume() {
        super.onResume()

        // Clearing happens after the loop, not inside it, because removing from the set while
        // forEach iterates it would fail.
        pendingEvents.forEach(::dispatchEvent)
        pendingEvents.clear()
    }

    /**
     * The tracker is disposed before super.onDestroy; the ability and listener are removed after
     * it.
     */
    override fun onDestroy() {
        subscription?.dispose()
        subscription = null

        super.onDestroy()

        fragmentOf()?.let {
            val lifecycleOwner = it.ownerOf(null)

            AbilityLocator.unregister(lifecycleOwner, ShareActionAbility::class.java, null)
        }

        FeedPersonalizationManager.removeListener(listener)
        listener = null
    }

    /**
     * For example, a DislikeKey event arriving while the state is STARTED is queued and handled in
     * onResume; one arriving while RESUMED is dispatched at once.
     */
    fun dispatchWhenResumed(event: AwemeIdEvent) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dispatchEvent(event)
        } else {
            pendingEvents.add(event)
        }
    }

    /**
     * Delete and private mode changes log the action and force a feed refresh, while a report only
     * logs; a null aid ends these three cases with no logging. Mute and block events pass aid
     * through unchecked, and any other event type is ignored.
     */
    open fun dispatchEvent(event: AwemeIdEvent) {
        when (event) {
            is DeleteAwemeEvent -> {
                val aid = event.aid ?: return
                AnalyticsService.logAwemeAction(aid)

                FriendsV3FeedListViewModel.refreshForce()
            }

            is ReportAwemeEvent -> AnalyticsService.logAwemeAction(event.aid ?: return)

            is PrivateModeChange -> {
                val aid = event.aid ?: return
                AnalyticsService.logAwemeAction(aid)

                FriendsV3FeedListViewModel.refreshForce()
            }

            is MuteTheirPost -> AnalyticsService.logMuteAction(event.aid, event.muteType)
            is MuteTheirStory -> AnalyticsService.logMuteAction(event.aid, event.muteType)
            is MuteTheirAll -> AnalyticsService.logMuteAction(event.aid, event.muteType)
            is BlockUserEvent -> AnalyticsService.logBlockUser(event.aid)
        }
    }

    /**
     * These overrides make the assem its own lifecycle owner and receiver; it reports no host
     * lifecycle owner.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    /**
     * Returns early without a context or event. Type 1 shares, 2 deletes, 55 loads mix info, 56
     * opens the mix panel and 70 copies an edit permission; other types do nothing.
     */
    override fun handleAssemEvent(event: Any?) {
        val videoEvent = event as VideoEvent?

        val context = getContext() ?: return
        if (videoEvent == null) return

        when (videoEvent.type) {
            1 -> (videoEvent.payload as? Aweme)?.let { aweme ->
                ShareDependServiceImpl.instance().share(
                    aweme,
                    "homepage_friends",
                    context,
                    "",
                    "",
                    "",
                    "",
                    0,
                    null,
                    null
                )
            }

            2 -> {
                // Falls back to an empty string when the payload is not an Aweme or has no aid,
                // which makes the check below skip the whole delete.
                val aid = (videoEvent.payload as? Aweme)?.aid ?: ""

                if (!TextUtils.isEmpty(aid)) {
                    // runCatching swallows a failing remote delete, so the post is still removed
                    // locally and the delete event still fires.
                    runCatching { FeedActionApi.deleteAweme(aid) }

                    FriendsV3FeedRepository.instance().removeAweme(aid)

                    // The aid is read again from the payload; it gives the same non-empty value as
                    // aid here.
                    dispatchWhenResumed(
                        DeleteAwemeEvent(
                            (videoEvent.payload as? Aweme)?.aid
                                ?: ""
                        )
                    )
                }
            }

            55 -> (videoEvent.payload as? Aweme)?.let { aweme ->
                val eventType = videoEvent.extra

                // These returns leave handleAssemEvent entirely, not only the let block.
                val activity = activityOf() ?: return
                val service = pluggableSpi(IMixFeedService::class.java) ?: return
                val callback = MixFeedCallback(
                    service,
                    activity,
                    aweme,
                    this,
                    eventType
                )

                service.loadMixInfo(callback)
            }

            56 -> (videoEvent.payload as? Aweme)?.let { aweme ->
                val eventType = videoEvent.extra
                val activity = activityOf() ?: return
                val service = pluggableSpi(IMixFeedService::class.java) ?: return
                val callbackHolder = AwemeCallbackHolder(aweme)
                // Null when there is no fragment; MixPanelParams.from receives that null as is.
                val panelContext = fragmentOf()?.let { PanelContexts.of(it) }

                service.openMixFeedPanel(activity, aweme, callbackHolder, MixPanelParams.from(panelContext), eventType)
            }

            // Finds the loaded post with the same aid and copies the new editPostPermission onto
            // it; a null list counts as empty, and if no loaded post matches, nothing changes.
            70 -> (videoEvent.payload as? Aweme)?.let { aweme ->
                val awemes = feedViewModel.listGetAll()
                        ?: emptyList()

                val existAweme = awemes.filterIsInstance<AwemeFeedItem>()
                        .mapNotNull { it.aweme }
                        .filterNotNullList()
                        .find { item ->
                            item.aid == aweme.aid
                        }

                existAweme?.editPostPermission = aweme.editPostPermission
            }
        }
    }

    /**
     * Does nothing when no controller can be created; otherwise it treats the controller as a
     * DialogController to show the dialog for this post.
     */
    override fun showActionDialog(aweme: Aweme, params: ShareParams) {
        val controller = getDialogController() ?: return
        (controller as DialogController).showDialog(activityOf(), aweme, params)
    }
}
