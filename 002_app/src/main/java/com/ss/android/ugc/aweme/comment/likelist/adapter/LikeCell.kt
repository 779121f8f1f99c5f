/*
 * Renders one user row in a video's like list: avatar, active status dot, display name, a
 * mutual-friend count or matched-friend label, and a relation button. onBindItemView fills these
 * views, queries the user's active status and then calls bindRelationButton. bindRelationButton
 * runs a chain of checks to choose a follow button, a nudge button or a post-nudge message button.
 * Between attach and detach the cell observes the list view model's visibility LiveData and sends
 * show events while the list is visible; onResume repeats the active status show report. The list
 * view model and nudge record cache come either from lazies or from fields cached on first call,
 * depending on CellInitConfig.mode.
 */
package com.ss.android.ugc.aweme.comment.likelist.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.comment.likelist.viewmodel.LikeListVM
import com.ss.android.ugc.aweme.comment.util.ActivityStatusLifecycleOwnerVM
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import online.lihon.tiktok.R
import org.json.JSONObject
import shared.AccessibilityCompat
import shared.AccessibilityRole
import shared.AccessibilityUtils
import shared.ActiveStatusDotView
import shared.ActiveStatusQueries
import shared.ActiveStatusReportConfig
import shared.ActiveStatusReporter
import app.ui.ActiveStatusRequest
import shared.ActiveStatusResults
import shared.ActiveStatusScene
import shared.ActiveStatusServiceHolder
import shared.ActiveStatusText
import shared.ActivityScope
import shared.AppServices
import shared.AssemVMHost
import app.ui.AvatarFrameLayout
import shared.AwemeEventDecorator
import shared.CardActionType
import shared.CardEventBuilder
import app.ui.CardStyleSwitch
import shared.CellInitConfig
import shared.CommonExtensions
import shared.ContextActivityUtils
import shared.EmptyArgumentsAcceptor
import shared.EnterProfileEvent
import shared.EventParamsFiller
import shared.FollowStatus
import shared.FragmentScope
import shared.IMServiceHolder
import shared.IconBuilder
import shared.ImageLoader
import shared.InteractionType
import shared.LifecycleOwnerUtils
import shared.LightInteractionPlatformServices
import shared.LikeCellAccessibilityDelegate
import shared.LikeCellActiveStatusListener
import shared.LikeListTrackParams
import shared.LikeListTracker
import shared.LikeListVMProvider
import shared.LikeUserItem
import shared.MutualCountExperiment
import shared.NudgeButtonConfig
import shared.NudgeButtonType
import shared.NudgeRecordCache
import shared.NudgeScene
import shared.NudgeType
import shared.ParentScope
import shared.RelationButtonConfigBuilder
import shared.RelationButtonSettings
import shared.RelationButtonStyle
import shared.RelationLabelStyles
import shared.SelfScope
import shared.SocialAvatarEntry
import shared.SocialInfoHelper
import shared.ThemeColorUtils
import app.ui.UrlModelConverter
import shared.UserNameUtils
import shared.ViewActivityUtils
import shared.ViewHostFinder

class LikeCell : PowerCell<LikeUserItem>() {
    // A negative mode resolves the view model and the nudge record cache through lazies.
    private val initMode = CellInitConfig.mode
    /**
     * Filled on first call to getLikeListVM when initMode is not negative; stays null on the lazy
     * path.
     */
    private var likeListVM: LikeListVM? = null
    /**
     * Filled by obtainNudgeRecordCache when initMode is not negative; stays null on the lazy path.
     */
    private var nudgeRecordCache: NudgeRecordCache? = null
    /**
     * Set in onBindItemView before bindRelationButton runs; the button binding methods read the
     * user from here rather than from the item.
     */
    private var mUser: User? = null
    /**
     * True when the active status query for the bound user reported active. It drives the status
     * dot and is sent as shouldReport in both show and click reports.
     */
    private var hasCurrentImActiveStatus = false
    /**
     * Built only when initMode is negative, matching the check in getLikeListVM. The fragment is
     * null when the service is not available. requireNotNull throws if the item view's context
     * does not resolve to an activity.
     */
    private val likeListVMLazy: Lazy<LikeListVM>? = if (initMode < 0) lazy {
        val service: IDetailFeedSafService? = pluggableSpi(IDetailFeedSafService::class.java)
        val fragment = service?.getCurrentFragment(ViewActivityUtils.getActivity(itemView))
        val activity = requireNotNull(ContextActivityUtils.getActivity(itemView.context))
        LikeListVMProvider.get(fragment, activity)
    } else null
    /**
     * Every view lookup below resolves on first access, so it needs the inflated item view from
     * onCreateItemView.
     */
    private val avatarView by lazy { itemView.findViewById<SmartAvatarImageView>(R.id.avatar) }
    private val avatarFrameLayout by lazy { itemView.findViewById<AvatarFrameLayout>(R.id.a5) }
    private val activeStatusDot by lazy { itemView.findViewById<ActiveStatusDotView>(R.id.bck) }
    private val nameView by lazy { itemView.findViewById<TextView>(R.id.name) }
    private val relationLabel by lazy { itemView.findViewById<RelationLabelTextView>(R.id.dyi) }
    private val relationButton by lazy { itemView.findViewById<RelationButton>(R.id.dyg) }
    private val mutualCountView by lazy { itemView.findViewById<TuxTextView>(R.id.dyh) }
    /**
     * run executes at construction and returns an AssemVMLazy; the view model itself is created on
     * first read of the property. The when picks the store owner, factory, host and lifecycle
     * owner for the scope. Any other scope throws IllegalArgumentException while the cell is being
     * constructed.
     */
    private val _activityStatusLifecycleOwnerVM: ActivityStatusLifecycleOwnerVM by run {
        val scope: Any = ParentScope
        val viewModelClass = ActivityStatusLifecycleOwnerVM::class
        val viewModelClassProducer = { viewModelClass.java }
        val stateFactory = { state: Any? -> state }
        val host: AssemVMHost = this
        when {
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { args: Any? -> args },
                { host.hostActivity() },
                { host.hostActivity().viewModelStore },
                { host.viewModelFactory() },
                stateFactory,
                { host.hostActivity() },
                null,
                { host.hostLifecycleOwner() },
            )
            // The owner fragment is resolved once, on first use, and the same instance then
            // supplies the store, host, parent fragment and view lifecycle owner.
            scope is FragmentScope -> {
                val fragmentProducer = { host.hostFragment() }
                val factoryProducer = { host.viewModelFactory() }
                val ownerFragment = lazy { scope.resolveOwner(fragmentProducer()) }
                AssemVMLazy(
                    { viewModelClass.java.name },
                    viewModelClassProducer,
                    EmptyArgumentsAcceptor(),
                    { ownerFragment.value },
                    { ownerFragment.value.viewModelStore },
                    factoryProducer,
                    stateFactory,
                    { ownerFragment.value },
                    { ownerFragment.value.parentFragment },
                    { ownerFragment.value.viewLifecycleOwner },
                )
            }
            // Uses the parent view model store owner and parent host, so cells under the same
            // parent share this view model.
            scope == ParentScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { args: Any? -> args },
                { host.parentViewModelStoreOwner() },
                { host.parentViewModelStoreOwner().viewModelStore },
                { host.viewModelFactory() },
                stateFactory,
                { host.parentHost() },
                null,
                { host.hostLifecycleOwner() },
            )
            // Keeps the view model in the cell's own store, with no host and no parent.
            scope == SelfScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { args: Any? -> args },
                { host.viewModelStoreOwner() },
                { host.viewModelStoreOwner().viewModelStore },
                { host.viewModelFactory() },
                stateFactory,
                null,
                null,
                { host.hostLifecycleOwner() },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
    /**
     * Records the bound item's enter_from value on every bind.
     */
    private var mEnterFrom = ""
    /**
     * Replaced on every bind with the text derived from the active status result.
     */
    private var mStatus = ActiveStatusText.DEFAULT
    private val socialAvatarEntry by lazy { itemView.findViewById<SocialAvatarEntry?>(R.id.bcj) }
    /**
     * One scene string is used for nudge type lookups, hasNudged, setupNudgeButton and the nudge
     * show event id.
     */
    private val likeListScene = "video_like_list"
    /**
     * The lazy's value can itself be null when the light interaction service is not available.
     */
    private val nudgeRecordCacheLazy: Lazy<NudgeRecordCache?>? =
        if (initMode < 0) lazy { getLightInteractionPlatformService()?.getNudgeRecordCache() } else null
    /**
     * Only a true value triggers the events; false and null are ignored. The same instance is
     * passed to observe and removeObserver, so detaching removes exactly this observer.
     */
    private val visibleObserver = Observer<Boolean> { visible ->
        if (visible == true) {
            logMatchedCardShow()
            reportActiveStatusShow()
        }
    }

    /**
     * Returns null unless the current lifecycle owner maps to a fragment that is added. Callers
     * use this check to reach the delegate only while a fragment exists, and they pass a null
     * lifecycle owner when the result is null.
     */
    fun obtainActivityStatusVM(): ActivityStatusLifecycleOwnerVM? {
        val owner = currentLifecycleOwner
        var vm: ActivityStatusLifecycleOwnerVM? = null
        if (owner != null) {
            val fragment = LifecycleOwnerUtils.findFragment(owner)
            if (fragment != null && fragment.isAdded) {
                vm = _activityStatusLifecycleOwnerVM
            }
        }
        return vm
    }

    fun getLightInteractionPlatformService(): ILightInteractionPlatformService? {
        return LightInteractionPlatformServices.get()
    }

    /**
     * Runs when the item view is created, not on each bind. The accessibility delegate and the
     * active status listener are therefore registered once per view.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        AccessibilityCompat.setDelegate(itemView, LikeCellAccessibilityDelegate(this))
        val activeStatusObserver = getLikeListVM().getActiveStatusObserver()
        activeStatusObserver?.register(true, LikeCellActiveStatusListener(this))
        // Sizes the avatar ring stroke for an avatar size of 48.
        avatarFrameLayout.setRingStrokeWidthByAvatarSize(48)
    }

    override fun onViewAttachedToWindow() {
        // exit is called only when enter returned true, which keeps the trace calls paired.
        val traced = MethodIDManager.enter(202321)
        super.onViewAttachedToWindow()
        // Observation is skipped when no host or lifecycle owner is found; the direct check below
        // still runs.
        val host = ViewHostFinder.find(itemView)
        if (host != null) {
            val lifecycleOwner = host.getLifecycleOwner()
            if (lifecycleOwner != null) {
                getLikeListVM().getVisibleLiveData().observe(lifecycleOwner, visibleObserver)
            }
        }
        // Covers a list that is already visible when this cell attaches, so the show events fire
        // for this row at once.
        if (getLikeListVM().getVisibleLiveData().value == true) {
            logMatchedCardShow()
            reportActiveStatusShow()
        }
        if (traced) {
            MethodIDManager.exit()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Stops a detached or recycled cell from reacting to visibility changes meant for the rows
        // on screen.
        getLikeListVM().getVisibleLiveData().removeObserver(visibleObserver)
    }

    /**
     * Logs a matched-card show at most once per uid per list view model. The uid is added only
     * when logMatchedCardEvent returns true. A user without matched friend info is never recorded,
     * so the check runs again on each later visibility change.
     */
    fun logMatchedCardShow() {
        val likeItem = item
        if (likeItem != null) {
            val user = likeItem.user
            if (user != null && !getLikeListVM().getShownUserIds().contains(user.uid) &&
                logMatchedCardEvent(CardActionType.SHOW)
            ) {
                getLikeListVM().getShownUserIds().add(user.uid)
            }
        }
    }

    /**
     * Sends nothing when the report config is off. uidList stays null when no item or user is
     * bound.
     */
    fun reportActiveStatusShow() {
        if (!ActiveStatusReportConfig.isEnabled()) {
            return
        }
        var uid: String? = null
        // The lifecycle owner is null when obtainActivityStatusVM finds no added fragment.
        val activeStatusRequest = ActiveStatusRequest(obtainActivityStatusVM()?.lifecycleOwner)
        activeStatusRequest.setScene(ActiveStatusScene.LIKE_LIST)
        activeStatusRequest.shouldReport = hasCurrentImActiveStatus
        val likeItem = item
        if (likeItem != null) {
            val user = likeItem.user
            if (user != null) {
                uid = user.uid
            }
        }
        activeStatusRequest.uidList = uid
        ActiveStatusReporter.reportShow(activeStatusRequest)
    }

    /**
     * Posts the enter-profile event, logs the matched-card click and the active status click, then
     * routes to the user's profile page. The route carries sec_user_id and event_keys. Returns
     * quietly when no item is bound.
     */
    fun openUserProfile() {
        val likeItem = item ?: return
        val user = likeItem.user
        val event = EnterProfileEvent()
        event.setAweme(likeItem.params.aweme)
        val params = likeItem.params
        event.enterFrom = params.enterFrom
        event.enterMethod = "click_head"
        event.previousPage = "like_list"
        event.position = "like_list"
        event.groupId = params.itemId
        val followStatus = user.followStatus
        val followerStatus = user.followerStatus
        // 2: mutual, 1: following only, 3: followed by only, 0: no relation
        event.relationTag = when {
            followStatus == 2 -> 2
            // Example: followStatus 1 with followerStatus 1 gives tag 2, the same as followStatus
            // 2.
            followStatus == 1 -> if (followerStatus != 1) 1 else 2
            else -> if (followerStatus == 1) 3 else 0
        }
        // The filled event is decorated before the mutual fields are set. The mutual fields are
        // set last and then the event is posted.
        val filledEvent = EventParamsFiller.fill(likeItem.params.aweme, event)
        AwemeEventDecorator.decorate(likeItem.params.aweme, filledEvent)
        // Sends 0 when the item carries no mutual friend list.
        filledEvent.mutualCount = likeItem.mutualFriends?.size ?: 0
        // Reads the visibility that onBindItemView chose, so it reports whether the count was on
        // screen at click time.
        filledEvent.mutualLabelShown = if (mutualCountView.visibility == View.VISIBLE) 1 else 0
        filledEvent.post()
        logMatchedCardEvent(CardActionType.ENTER_PROFILE)
        reportActiveStatusClick("profile")
        // event_keys is built only for users with matched friend info; otherwise the route gets an
        // empty string.
        val isNeedTransfer = hasMatchedFriendInfo(user)
        var eventKeys = ""
        if (isNeedTransfer) {
            // Any exception while building the JSON is swallowed, and eventKeys then stays empty.
            runCatching {
                val matchedFriendStruct = user.matchedFriendStruct
                val json = JSONObject()
                json.put("scene_type", CardStyleSwitch.getSceneType())
                json.put("position", "like_list")
                json.put("rec_type", user.recType ?: "")
                json.put("relation_type", matchedFriendStruct.relationType ?: "")
                json.put("to_user_id", user.uid)
                json.put("req_id", user.requestId ?: "")
                SocialInfoHelper.appendSocialInfo(user.socialInfo, json)
                eventKeys = CommonExtensions.jsonToString(json)
            }
        }
        // The profile path embeds the uid, and the sec uid travels as a separate route parameter.
        val smartRoute = SmartRouter.buildRoute(
            itemView.context,
            "aweme://user/profile/${user.uid}"
        )
        smartRoute.withParam("sec_user_id", user.secUid)
        smartRoute.withParam("event_keys", eventKeys)
        smartRoute.open()
    }

    /**
     * Binds the message-after-nudge style when a user is bound. The nudge tracker is set even when
     * mUser is null, so clicks are still tracked.
     */
    fun bindAfterNudgeButton(likeItem: LikeUserItem) {
        val button = relationButton
        val user = mUser
        if (user != null) {
            val buttonConfigBuilder = RelationButtonConfigBuilder(user)
            buttonConfigBuilder.activity = ViewActivityUtils.getActivity(itemView)
            buttonConfigBuilder.buttonStyle = RelationButtonStyle.MESSAGE_AFTER_NUDGE
            buttonConfigBuilder.hasMatchedFriend = hasMatchedFriendInfo(mUser)
            button.bind(buttonConfigBuilder.build())
        }
        button.setTracker { LikeListTracker.createNudgeTracker(this, likeItem) }
    }

    /**
     * Checks run in this order and stop at the first match. First, when the relation button
     * setting is off, the button is hidden. Next, a prior nudge (platform record, IM scene record,
     * nudged user, or nudge cool down) gives the after-nudge button. When light interaction is off
     * for the user, the follow button is bound. Otherwise a nudge button is bound, through the
     * platform when it has a nudge type and the legacy path when it does not. Mutual-follow users
     * then get a nudge show report.
     */
    fun bindRelationButton(likeItem: LikeUserItem) {
        if (!RelationButtonSettings.isEnabled()) {
            CommonExtensions.setButtonVisibility(relationButton, View.GONE)
            return
        }
        val platformService = getLightInteractionPlatformService()
        var nudgeType = ""
        if (platformService != null) {
            val itemId = likeItem.params.itemId
            val type = getLightInteractionPlatformService()?.getNudgeType(likeListScene) ?: ""
            val scene = likeListScene
            val toUserId = likeItem.user.uid ?: ""
            val curUserId = AppServices.account().curUserId
            // Missing ids are passed as empty strings rather than null.
            if (platformService.hasNudged(itemId, type, scene, toUserId, curUserId ?: "")) {
                bindAfterNudgeButton(likeItem)
                return
            }
        }
        val imNudgeAndStreakService = IMServiceHolder.get().imNudgeAndStreakService
        val fromUserId = mUser?.uid ?: ""
        val aid = likeItem.params.aweme?.aid ?: ""
        // Checks the IM-side nudge record for this video's like list, keyed by the bound user's
        // uid and the aweme id.
        if (imNudgeAndStreakService.hasNudgedInScene(NudgeScene.VIDEO_LIKE_LIST, fromUserId, aid)) {
            bindAfterNudgeButton(likeItem)
            return
        }
        val likeUser = likeItem.user
        val userCheckService = getLightInteractionPlatformService()
        if (userCheckService != null && userCheckService.hasNudgedUser(likeUser)) {
            bindAfterNudgeButton(likeItem)
            return
        }
        val lightInteractService = IMServiceHolder.get().lightInteractService
        if (lightInteractService.isEnabled(mUser?.uid)) {
            if (getLightInteractionPlatformService()?.isNudgeEnabled() == true) {
                val uid = mUser?.uid
                if (uid != null) {
                    val awemeId = likeItem.params.aweme?.aid
                    // inCoolDown is null when the aweme has no id, which counts as not in cool
                    // down. A missing service gives an empty record key, and a missing cache gives
                    // false.
                    val inCoolDown: Boolean? = if (awemeId != null) {
                        val recordKey =
                            getLightInteractionPlatformService()?.getNudgeRecordKey(awemeId, uid) ?: ""
                        val cache = obtainNudgeRecordCache()
                        // Cool down is measured against server time in milliseconds, not the
                        // device clock.
                        cache != null && cache.isInCoolDown(AppServices.serverTime().serverTimeMills, recordKey)
                    } else {
                        null
                    }
                    if (inCoolDown == true) {
                        bindAfterNudgeButton(likeItem)
                        return
                    }
                }
            }
        }
        // When light interaction is off for this user, only a plain follow button with the follow
        // tracker is bound, and the nudge show report below is skipped.
        if (!IMServiceHolder.get().lightInteractService.isEnabled(mUser?.uid)) {
            val button = relationButton
            val user = mUser
            if (user != null) {
                val buttonConfigBuilder = RelationButtonConfigBuilder(user)
                buttonConfigBuilder.hasMatchedFriend = hasMatchedFriendInfo(mUser)
                button.bind(buttonConfigBuilder.build())
            }
            button.setTracker { LikeListTracker.createFollowTracker(likeItem) }
            return
        }
        val button = relationButton
        // The tracker is set before the platform branch because trackParams below is read from it.
        button.setTracker { LikeListTracker.createNudgeTracker(this, likeItem) }
        if (getLightInteractionPlatformService()?.isNudgeEnabled() == true) {
            val typeService = getLightInteractionPlatformService()
            if (typeService != null) {
                val type = typeService.getNudgeType(likeListScene)
                if (type != null) {
                    // If the tracker returns some other type, trackParams is null and each event
                    // param value becomes null.
                    val trackParams = button.tracker?.invoke() as? LikeListTrackParams
                    val bindService = getLightInteractionPlatformService()
                    val result: Boolean? = if (bindService != null) {
                        val itemId = likeItem.params.itemId
                        val lifecycleOwner = currentLifecycleOwner
                        val eventParams = mapOf(
                            "position" to trackParams?.position,
                            "enter_from" to trackParams?.enterFrom,
                            "enter_method" to trackParams?.enterMethod
                        )
                        val scene = likeListScene
                        val toUser = likeItem.user
                        val hasMatchedFriend = hasMatchedFriendInfo(toUser)
                        val component = getLightInteractionPlatformService()
                            ?.getAttachmentComponent(likeItem.params.aweme, mUser, InteractionType.LIKE)
                        val interactionOrdinal = InteractionType.LIKE.ordinal
                        val referenceVideo =
                            getLightInteractionPlatformService()?.getReferenceVideo(likeItem.params.aweme)
                        val curUserId = AppServices.account().curUserId
                        // The trailing callback switches the cell to the after-nudge button after
                        // a nudge happens.
                        bindService.setupNudgeButton(
                            itemId, button, type, eventParams, scene, toUser, curUserId ?: "",
                            hasMatchedFriend, component, interactionOrdinal, referenceVideo, lifecycleOwner
                        ) { bindAfterNudgeButton(likeItem) }
                    } else {
                        null
                    }
                    // Both false and a missing service (null) fall back to the after-nudge button.
                    if (result != true) {
                        bindAfterNudgeButton(likeItem)
                    }
                } else {
                    bindNudgeButton(likeItem, button)
                }
            } else {
                bindNudgeButton(likeItem, button)
            }
        } else {
            bindNudgeButton(likeItem, button)
        }
        // Reports a nudge show only for mutual followers. nudgeType keeps its empty default when
        // no type is found.
        if (likeItem.user.followStatus == FollowStatus.FOLLOW_MUTUAL.value) {
            val currentItem = item
            if (currentItem != null) {
                val button1 = relationButton
                val typeService = getLightInteractionPlatformService()
                if (typeService != null) {
                    val type = typeService.getNudgeType(likeListScene)
                    if (type != null) {
                        nudgeType = type
                    }
                }
                val scene = likeListScene
                val toUserId = currentItem.user.uid
                val currentUserID = ServiceManager.get().getService(IUserService::class.java).currentUserID
                var eventScene = getLightInteractionPlatformService()?.getNudgeEventScene(nudgeType)
                // A null or empty event scene falls back to "nudge".
                if (eventScene == null || eventScene.isEmpty()) {
                    eventScene = "nudge"
                }
                val trackParams = button1.tracker?.invoke() as? LikeListTrackParams
                val reporter = getLightInteractionPlatformService()?.getNudgeReporter("tag_like_list")
                if (reporter != null) {
                    reporter.reportNudgeShow(
                        "$toUserId$currentUserID$scene$nudgeType",
                        trackParams?.enterFrom,
                        trackParams?.enterMethod,
                        null,
                        null,
                        null,
                        eventScene
                    )
                    // Ends the method after the show report; the method also ends here when no
                    // reporter is found.
                    return
                }
            }
        }
    }

    /**
     * True when the user has a matched friend struct and either a non-empty mutual user list or a
     * non-empty recommend reason. An empty list with reason "x" gives true; an empty list with an
     * empty reason gives false.
     */
    fun hasMatchedFriendInfo(user: User?): Boolean {
        val matchedFriendStruct = user?.matchedFriendStruct ?: return false
        val list = matchedFriendStruct.mMutualStruct?.userList
        if (list == null || list.isEmpty()) {
            val recommendReason = matchedFriendStruct.recommendReason
            if (recommendReason == null || recommendReason.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Rebinds every view for a recycled cell. Mutable state is set first because the later steps
     * read mUser, the status flags and item.
     */
    override fun onBindItemView(t: LikeUserItem) {
        super.onBindItemView(t)
        val user = t.user
        mUser = user
        mEnterFrom = t.params.enterFrom
        // The avatar thumb is null when the user is null, and the default avatar icon is then used
        // as both placeholder and error image.
        val imageRequest = ImageLoader.load(UrlModelConverter.convert(user?.avatarThumb))
        val placeholderIcon = IconBuilder()
        placeholderIcon.iconRes = R.raw.icon_color_default_avatar
        imageRequest.placeholder(placeholderIcon.build(itemView.context))
        val errorIcon = IconBuilder()
        errorIcon.iconRes = R.raw.icon_color_default_avatar
        imageRequest.error(errorIcon.build(itemView.context))
        imageRequest.callerId("LikeCell")
        imageRequest.into(avatarView as SmartImageView)
        imageRequest.isAvatar = true
        CommonExtensions.display(imageRequest)
        CommonExtensions.setOnAvatarClick(avatarView, View.OnClickListener { openUserProfile() })
        // The query extracts the user from the item through the lambda. The active flag and status
        // text both come from the single result.
        val query = ActiveStatusQueries.fromItem({ likeItem: LikeUserItem -> likeItem.user }, t)
        val statusResult = ActiveStatusServiceHolder.get().queryStatus(query)
        hasCurrentImActiveStatus = ActiveStatusResults.isActive(statusResult)
        mStatus = ActiveStatusResults.toStatusText(statusResult, itemView.context, 2)
        updateActiveStatusDot(hasCurrentImActiveStatus)
        val entry = socialAvatarEntry
        if (entry != null) {
            entry.bind(mUser)
        }
        CommonExtensions.setOnCellClick(View.OnClickListener { openUserProfile() }, itemView)
        AccessibilityUtils.setRole(itemView, AccessibilityRole.CELL)
        // A computed name is written back to the user object, so later binds of the same user skip
        // UserNameUtils.
        var displayName: String? = mUser?.userDisplayName
        if (displayName == null || displayName.isEmpty()) {
            displayName = UserNameUtils.getDisplayName(mUser, t.params.enterFrom, true, true)
            mUser?.userDisplayName = displayName
        }
        nameView.text = displayName
        // Both views are hidden first so a recycled cell never shows the previous row's label or
        // count.
        CommonExtensions.setLabelVisibility(relationLabel, View.GONE)
        CommonExtensions.setTextVisibility(mutualCountView, View.GONE)

        // The count shows for mutual followers when that experiment is on, or for followed users
        // when followedMode is 1.
        val showMutualCount =
            (MutualCountExperiment.showForMutual() && mUser != null &&
                mUser!!.followStatus == FollowStatus.FOLLOW_MUTUAL.value) ||
                (MutualCountExperiment.followedMode() == 1 && mUser != null &&
                    mUser!!.followStatus == FollowStatus.FOLLOWED.value)
        val mutualFriends = t.mutualFriends
        if (showMutualCount && mutualFriends != null && mutualFriends.isNotEmpty()) {
            // Caps the text but not the plural choice. For example, 12 friends give "10+" with the
            // quantity form for 12, and 3 friends give "3".
            val countText = if (mutualFriends.size > 10) "10+" else mutualFriends.size.toString()
            mutualCountView.text = itemView.context.resources.getQuantityString(
                R.plurals.a1h,
                mutualFriends.size,
                countText
            )
            CommonExtensions.setTextVisibility(mutualCountView, View.VISIBLE)
        } else {
            // Without a shown count, the matched-friend label appears only when the user has a
            // matched friend struct.
            val matchedFriendStruct = mUser?.matchedFriendStruct
            if (matchedFriendStruct != null) {
                CommonExtensions.setLabelVisibility(relationLabel, View.VISIBLE)
                RelationLabelTextView.bindMatchedFriend(
                    relationLabel,
                    matchedFriendStruct,
                    RelationLabelStyles.LIKE_LIST
                )
            } else {
                CommonExtensions.setLabelVisibility(relationLabel, View.GONE)
            }
        }
        // Sets the label color from the theme on every bind, whether or not the label is visible.
        relationLabel.setTextColor(
            ThemeColorUtils.getColor(
                R.attr.a2d,
                R.color.di,
                itemView.context
            )
        )
        // Throws if the base bind left no current item; the button is bound from that item rather
        // than from the parameter.
        val currentItem = requireNotNull(item)
        bindRelationButton(currentItem)
        if (currentItem.needHighlight) {
            // Shows the pressed highlight 150 ms after bind.
            HandlerHook.viewPostDelay(itemView, Runnable { itemView.isPressed = true }, 150L)
        }
    }

    /**
     * Inflates with attach set to false, so the parent list attaches the view.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return CommonExtensions.inflate(
            CommonExtensions.layoutInflater(parent.context),
            R.layout.a37,
            parent,
            false
        )
    }

    /**
     * On resume only the active status show is reported again; the matched-card show is not
     * repeated.
     */
    override fun onResume(arg: Boolean) {
        super.onResume(arg)
        if (getLikeListVM().getVisibleLiveData().value == true) {
            reportActiveStatusShow()
        }
    }

    /**
     * Returns true only when an event was posted, which requires a bound item whose user has
     * matched friend info. logMatchedCardShow relies on this result to record shown uids.
     */
    fun logMatchedCardEvent(cardActionType: CardActionType): Boolean {
        val likeItem = item ?: return false
        if (!hasMatchedFriendInfo(likeItem.user)) {
            return false
        }
        val cardEventBuilder = CardEventBuilder(0)
        cardEventBuilder.setEnterFrom(likeItem.params.enterFrom)
        cardEventBuilder.actionType = cardActionType
        cardEventBuilder.groupId = likeItem.params.itemId ?: ""
        cardEventBuilder.setUser(likeItem.user)
        cardEventBuilder.sceneType = CardStyleSwitch.getSceneType()
        cardEventBuilder.applyDefaults()
        cardEventBuilder.setPosition("like_list")
        val filledEvent = EventParamsFiller.fill(likeItem.params.aweme, cardEventBuilder)
        AwemeEventDecorator.decorate(likeItem.params.aweme, filledEvent)
        filledEvent.post()
        return true
    }

    /**
     * An active user makes the dot active and visible; any other value hides it.
     */
    fun updateActiveStatusDot(status: Boolean) {
        if (status) {
            activeStatusDot.setActive(true)
            CommonExtensions.setStatusVisibility(activeStatusDot, View.VISIBLE)
            return
        }
        CommonExtensions.setStatusVisibility(activeStatusDot, View.GONE)
    }

    /**
     * str becomes entranceInfo, for example "profile" from openUserProfile. A missing uid is sent
     * as an empty string, not null. Nothing is sent when the report config is off.
     */
    fun reportActiveStatusClick(str: String?) {
        if (!ActiveStatusReportConfig.isEnabled()) {
            return
        }
        val request = ActiveStatusRequest(obtainActivityStatusVM()?.lifecycleOwner)
        val likeItem = item
        request.pdpEnterfrom = likeItem?.params?.enterFrom ?: ""
        request.shouldReport = hasCurrentImActiveStatus
        request.setScene(ActiveStatusScene.LIKE_LIST)
        request.entranceInfo = str
        val likeItem1 = item
        var uid = ""
        if (likeItem1 != null) {
            val user = likeItem1.user
            if (user != null) {
                val userId = user.uid
                if (userId != null) {
                    uid = userId
                }
            }
        }
        request.uidList = uid
        ActiveStatusReporter.reportClick(request)
    }

    /**
     * Binds the combined relation and nudge style. Nudge text and enabling are set only for the
     * mutual-follow status. Nothing is bound when mUser is null.
     */
    fun bindNudgeButton(likeItem: LikeUserItem, nudgeButton: RelationButton) {
        val nudgeService = IMServiceHolder.get().imNudgeAndStreakService
        val nudgeType = NudgeType.LIKE
        val user = mUser
        if (user != null) {
            val buttonConfigBuilder = RelationButtonConfigBuilder(user)
            buttonConfigBuilder.buttonStyle = RelationButtonStyle.MESSAGE_NUDGE
            buttonConfigBuilder.setNudgeTextRes(
                mapOf(FollowStatus.FOLLOW_MUTUAL to nudgeService.getNudgeButtonTextRes())
            )
            buttonConfigBuilder.enableMap.putAll(mapOf(FollowStatus.FOLLOW_MUTUAL to true))
            buttonConfigBuilder.hasMatchedFriend = hasMatchedFriendInfo(mUser)

            val videoInfo = nudgeService.getNudgeVideoInfo(likeItem.params.aweme)
            val component = nudgeService.getAttachmentComponent(likeItem.params.aweme, mUser, nudgeType)
            val toUserId: String = mUser?.uid ?: ""

            buttonConfigBuilder.nudgeConfig = NudgeButtonConfig(
                NudgeButtonType.RELATION_BUTTON_COMBINE,
                NudgeScene.VIDEO_LIKE_LIST,
                true,
                nudgeType,
                videoInfo,
                toUserId,
                component
            )

            nudgeButton.bind(buttonConfigBuilder.build())
        }
    }

    /**
     * On the lazy path the lazy exists under the same initMode check. On the other path only a
     * non-null cache is kept, so a missing service is asked again on the next call.
     */
    fun obtainNudgeRecordCache(): NudgeRecordCache? {
        if (initMode < 0) {
            return nudgeRecordCacheLazy!!.value
        }
        var cache = nudgeRecordCache
        if (cache == null) {
            cache = getLightInteractionPlatformService()?.getNudgeRecordCache()
            nudgeRecordCache = cache
        }
        return cache
    }

    /**
     * Both paths resolve the view model the same way, through the current fragment and activity.
     * The field path keeps the result for later calls on this cell.
     */
    fun getLikeListVM(): LikeListVM {
        if (initMode < 0) {
            return likeListVMLazy!!.value
        }
        var likeListViewModel = likeListVM
        if (likeListViewModel == null) {
            val detailFeedSafService: IDetailFeedSafService? =
                pluggableSpi(IDetailFeedSafService::class.java)
            val fragment = detailFeedSafService?.getCurrentFragment(ViewActivityUtils.getActivity(itemView))
            val activity = requireNotNull(ContextActivityUtils.getActivity(itemView.context))
            likeListViewModel = LikeListVMProvider.get(fragment, activity)
            likeListVM = likeListViewModel
        }
        return likeListViewModel
    }
}
