/*
 * Binds one entry of a video's viewer list into a row: avatar with an online dot, display name, a
 * label or related-user count, a badge and a relation button that may carry a nudge entrance, and
 * every tap on the row or avatar opens the viewer's profile. onCreateItemView inflates the row,
 * onItemViewCreated wires the click delegate and the relation-event subscription, onBindItemView
 * fills the views and ends with bindNudgeState, and attach/detach add and remove a list-visibility
 * observer. While the list is visible, that observer and onViewAttachedToWindow run the show
 * logging. The viewer-list view model holds list visibility and the uid sets that keep show events
 * from repeating across cells. onBindItemView stores the viewer in viewerListVmUser, and the
 * button and nudge methods read that field, so they assume a bind has already run.
 */
package com.ss.android.ugc.aweme.comment.viewerlist.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.comment.util.ActivityStatusLifecycleOwnerVM
import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewerListVM
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import online.lihon.tiktok.R
import org.json.JSONObject
import shared.AccessibilityRoleType
import shared.ActiveStatusDisplay
import shared.ActiveStatusDotView
import shared.ActiveStatusEvent
import shared.ActiveStatusLogSetting
import shared.ActiveStatusLogger
import shared.ActiveStatusRequests
import shared.ActiveStatusScene
import shared.ActiveStatusServices
import shared.ActiveStatusUtils
import shared.ActivityFinder
import shared.ActivityVMScope
import shared.AvatarImageRequests
import shared.AwemeEventHelper
import shared.AwemeTypes
import shared.BaseMobEvent
import shared.CellAccessibility
import shared.CellViewHelper
import shared.ContainerVMScope
import shared.CurrentPageTracker
import shared.CustomVMScope
import shared.EventMapBuilder
import shared.ExperimentValues
import shared.FollowStatus
import shared.FriendActionType
import shared.FriendsEvent
import shared.ImServices
import shared.ItemViewDelegates
import shared.LightInteractionServices
import shared.MobEventFiller
import shared.MobParamsHelper
import shared.MutualLabelExperiment
import shared.NudgeEntranceType
import shared.NudgeInfo
import shared.NudgeScene
import shared.OwnerFragments
import shared.PageParamsFactory
import shared.ParentVMScope
import shared.ProfileEnterEvent
import shared.RecommendHelper
import shared.RelationButtonAction
import shared.RelationButtonConfigBuilder
import shared.RelationButtonSetting
import shared.RelationButtonTracker
import shared.RelationLabelScene
import shared.RingAvatarView
import shared.SearchContext
import shared.SocialEventLogger
import shared.SocialInfoHelper
import shared.StateArgsProvider
import shared.ThemeColors
import app.ui.UrlModelConverter
import shared.UserNames
import shared.UserSession
import shared.VideoViewerItem
import shared.VideoViewerListVMProvider
import shared.ViewScene
import shared.ViewVisibility
import shared.ViewerBadgeView
import shared.ViewerListVmSetting
import shared.VisitorLabelHelper

/**
 * Cell of the video viewer list; binds one [VideoViewerItem].
 */
class VideoViewerCell : PowerCell<VideoViewerItem>() {

    /**
     * Read once per cell. It decides whether viewerListVm comes from viewerListVmLazy (negative)
     * or from the cached backing field (zero or more).
     */
    private val viewerListVmMode = ViewerListVmSetting.value

    // With a negative mode all cells share one lazily resolved view model.
    private val viewerListVmLazy = if (viewerListVmMode < 0) {
        // The lookup runs only on first access, so itemView is already set by then. A null result
        // from the provider is kept for the rest of this cell's life.
        lazy {
            VideoViewerListVMProvider.get(
                pluggableSpi(IDetailFeedSafService::class.java)?.getFragment(itemView),
                ActivityFinder.fromContext(itemView.context)
            )
        }
    } else null

    /**
     * These views are looked up on first access and then reused across rebinds of the recycled
     * row. They must only be read after onCreateItemView has produced itemView.
     */
    private val avatarImageView by lazy {
        itemView.findViewById<SmartAvatarImageView>(R.id.z5)
    }
    private val activeStatusView by lazy {
        itemView.findViewById<ActiveStatusDotView>(R.id.z6)
    }
    private val nameView by lazy {
        itemView.findViewById<TextView>(R.id.n_)
    }
    private val relationLabelView by lazy {
        itemView.findViewById<RelationLabelTextView>(R.id.nc)
    }
    private val followButton by lazy {
        itemView.findViewById<RelationButton>(R.id.fq)
    }
    private val countView by lazy {
        itemView.findViewById<TuxTextView>(R.id.dss)
    }
    private val avatarView by lazy {
        itemView.findViewById<RingAvatarView>(R.id.z4)
    }

    private var enterFrom: String = ""
    private var cellState = ActiveStatusDisplay.DEFAULT

    /**
     * A lazy handle to the activity-status view model. findActivityStatusVm reads it, and only
     * after it has checked that an attached fragment owns the cell.
     */
    private val activityStatusVmLazy: AssemVMLazy<ActivityStatusLifecycleOwnerVM>

    /**
     * The scope value is fixed here, so the same branch builds the lazy for every instance. The
     * branches differ only in which owner and host providers they pass to AssemVMLazy.
     */
    init {
        val activityScope: Any = ActivityVMScope
        val vmClass = ActivityStatusLifecycleOwnerVM::class
        val storeGetter = { vmClass.java.name }
        val argumentsAcceptor = { _: Any? -> }
        activityStatusVmLazy = when (activityScope) {
            ContainerVMScope -> AssemVMLazy(
                { vmClass.java }, storeGetter, { state: Any? -> state },
                { this }, { this },
                { this },
                argumentsAcceptor,
                { this }, null,
                { this },
            )
            is CustomVMScope -> {
                val ownerProvider = { this }
                val hostProvider = { this }
                // In this branch every owner-style provider reads one shared lazy, so the owner is
                // resolved once rather than on each call.
                val ownerLazy = lazy { ownerProvider() }
                AssemVMLazy(
                    { vmClass.java }, storeGetter, StateArgsProvider(),
                    { ownerLazy.value }, { ownerLazy.value },
                    hostProvider,
                    argumentsAcceptor,
                    { ownerLazy.value }, { ownerLazy.value },
                    { ownerLazy.value },
                )
            }
            ActivityVMScope -> AssemVMLazy(
                { vmClass.java }, storeGetter, { state: Any? -> state },
                { this }, { this },
                { this },
                argumentsAcceptor,
                { this }, null,
                { this },
            )
            ParentVMScope -> AssemVMLazy(
                { vmClass.java }, storeGetter, { state: Any? -> state },
                { this }, { this },
                { this },
                argumentsAcceptor,
                null, null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $activityScope there")
        }
    }

    /**
     * Typed as nullable because findViewById returns null when the layout lacks this id. bind is
     * reached only through a safe call.
     */
    private val badgeView by lazy<ViewerBadgeView?> {
        itemView.findViewById(R.id.pvz)
    }

    /**
     * The same scene key goes to every light-interaction call and to the relation tracker.
     * hasInteracted, bindEntrance and reportShow therefore all look at one scene.
     */
    private val viewListScene = "video_view_list"

    /**
     * LiveData calls this on each visibility change. Only an explicit true runs the show logging,
     * so false and null do nothing.
     */
    private val viewerListObserver = Observer<Boolean> { shown ->
        if (shown == true) {
            recordViewerShown()
            showNudgeIfEligible()
            reportViewerImpression()
            reportViewListShow()
        }
    }

    /**
     * When the mode is zero or more, the first non-null view model from the provider is cached in
     * the backing field. A null result is not cached, so the next access tries again, for example
     * once the fragment can be found.
     */
    private var viewerListVm: VideoViewerListVM? = null
        get() {
            if (viewerListVmMode < 0) {
                return viewerListVmLazy?.value
            }
            var vm = field
            if (vm == null) {
                val fragment = pluggableSpi(IDetailFeedSafService::class.java)?.getFragment(itemView)
                val activity = ActivityFinder.fromContext(itemView.context)
                vm = VideoViewerListVMProvider.get(fragment, activity)
                field = vm
            }
            return vm
        }

    /**
     * This is the viewer from the last bind. Label, badge, nudge and button code read it instead
     * of getItem().user, so a new bind is needed before they see a different viewer.
     */
    private var viewerListVmUser: User? = null
    /**
     * Set on each bind from the active-status query. It is copied into the impression and enter
     * events as the online flag.
     */
    private var isOnline = false

    /**
     * Returns null unless the current lifecycle owner maps to a fragment that is attached. This
     * keeps the activity-scoped view model from being resolved while the cell is detached or its
     * fragment is not added.
     */
    fun findActivityStatusVm(): ActivityStatusLifecycleOwnerVM? {
        val owner = currentLifecycleOwner ?: return null
        val fragment = OwnerFragments.find(owner) ?: return null
        if (!fragment.isAdded) return null
        return activityStatusVmLazy.value
    }

    /**
     * Null when the platform service or its tag is missing. Callers that need a string use "" in
     * its place.
     */
    fun getLightInteractionTag(): String? = getLightInteractionService()?.getSceneTag(viewListScene)

    fun getLightInteractionService(): ILightInteractionPlatformService? = LightInteractionServices.get()

    fun getLabelView(): RelationLabelTextView = relationLabelView

    fun getCountTextView(): TuxTextView = countView

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The click delegate on itemView opens the profile, the same action as the avatar and row
        // click listeners set in onBindItemView.
        ItemViewDelegates.install(itemView) { openUserProfile() }
        // When the view model reports a relation change, the nudge and button state is rebuilt for
        // the item now bound. If no view model exists when the view is created, nothing
        // subscribes.
        viewerListVm?.getRelationEvent()?.subscribe(true) {
            getItem()?.let { bindNudgeState(it) }
        }
    }

    override fun onViewAttachedToWindow() {
        // end is called only when begin returned true, so tracing sections stay paired.
        val traced = MethodIDManager.begin(202526)
        super.onViewAttachedToWindow()
        // The fragment is preferred as lifecycle owner and the activity is the fallback, so the
        // observer is dropped when that owner is destroyed.
        val lifecycleOwner = pluggableSpi(IDetailFeedSafService::class.java)?.getFragment(itemView)
            ?: ActivityFinder.fromContext(itemView.context)
        // The same observer instance is added here and removed on detach. A recycled cell
        // therefore does not build up observers.
        viewerListVm?.getListVisible()?.observe(lifecycleOwner, viewerListObserver)
        val vm = viewerListVm
        // Handles a list that is already visible at attach time. The uid sets make the
        // viewer-shown and list-show events log at most once per uid, while the impression event
        // has no such guard.
        if (vm?.getListVisible()?.value == true) {
            recordViewerShown()
            showNudgeIfEligible()
            reportViewerImpression()
            reportViewListShow()
        }
        if (traced) {
            MethodIDManager.end()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Stops show logging for cells that have scrolled off. They register again on the next
        // attach.
        viewerListVm?.getListVisible()?.removeObserver(viewerListObserver)
    }

    /**
     * The uid goes into the view model's shown set only when logFriendActionEvent actually posted,
     * which needs mutual friends. Viewers without mutual friends are checked again on each call
     * and still log nothing.
     */
    fun recordViewerShown() {
        val item = getItem() ?: return
        val user = item.user ?: return
        val vm = viewerListVm
        // With no view model this check is not true, so the event may post on every call because
        // nothing records it.
        if (vm?.getShownFriendUids()?.contains(user.uid) == true) return
        val logged = logFriendActionEvent(FriendActionType.SHOW)
        if (logged) {
            viewerListVm?.getShownFriendUids()?.add(user.uid)
        }
    }

    fun reportViewerImpression() {
        // Gated by the log setting. Unlike the other show events it is not deduplicated, so each
        // attach or resume while the list is visible logs again.
        if (!ActiveStatusLogSetting.isEnabled()) return
        val activityVm = findActivityStatusVm()
        val event = ActiveStatusEvent(activityVm?.lifecycleOwner)
        event.setScene(ActiveStatusScene.VIEW_LIST)
        event.online = isOnline
        event.toUserId = getItem()?.user?.uid
        ActiveStatusLogger.logShow(event)
    }

    /**
     * This path only runs for mutual followers with light interaction enabled for their uid. It
     * reports the nudge entrance show, then skips when the uid is already in the nudge set or an
     * interaction has already happened.
     */
    fun showNudgeIfEligible() {
        val item = getItem() ?: return

        val user = item.user
        if (!ImServices.get().lightInteractService.isInteractionEnabled(user.uid)) {
            return
        }

        // Matches only FOLLOW_MUTUAL. Other follow states skip the show report and the nudge
        // bookkeeping below.
        val isMutual = item.user?.followStatus == FollowStatus.FOLLOW_MUTUAL.value
        if (isMutual) {
            val button = followButton
            val ixTag = getLightInteractionTag() ?: ""
            val scene = viewListScene
            val mutualId = user.uid
            val userId = ServiceManager.get().getService(IUserService::class.java).currentUserID
            val service = getLightInteractionService()
            // Falls back to "nudge" when the service is missing or returns null or an empty type.
            val entranceType = (service?.getEntranceType(ixTag).takeIf { !it.isNullOrEmpty() } ?: "nudge")
            val tracker = button.tracker?.invoke()
            val ixa = tracker as? RelationButtonTracker
            val platformService = getLightInteractionService()
            // The show key joins the viewer uid, the current user id, the scene and the tag in
            // that order. For example, viewer "12", current user "34" and tag "t" give
            // "1234video_view_listt".
            platformService?.getShowTracker("tag_video_viewer_list")?.reportShow(
                "$mutualId$userId$scene$ixTag",
                ixa?.enterFrom,
                ixa?.enterMethod,
                null,
                null,
                null,
                entranceType
            )
            val vm = viewerListVm
            // The show report above has already been sent at this point, so these early returns
            // only skip the bookkeeping that follows.
            if (vm?.getNudgeShownUids()?.contains(user.uid) == true) return

            val alreadyShown = getLightInteractionService()?.hasInteracted(
                item.info.id, getLightInteractionTag() ?: "", viewListScene,
                item.user.uid ?: "", UserSession.get().curUserId ?: ""
            ) ?: false
            if (alreadyShown) return

            // The uid is added to the view model's nudge set only when the nudge service says no
            // nudge was sent for this viewer and video.
            val nudgeShown = ImServices.get().imNudgeAndStreakService.hasNudged(
                NudgeScene.VIDEO_VIEW_LIST, user.uid ?: "",
                item.info.aweme?.aid ?: ""
            )
            if (!nudgeShown) {
                viewerListVm?.getNudgeShownUids()?.add(item.user.uid)
            }
        }
    }

    fun reportViewListShow() {
        val item = getItem() ?: return
        // A null or empty uid returns before anything is recorded, so those rows never log a
        // list-show event.
        val uid = item.user.uid ?: return
        if (uid.isEmpty()) return
        val vm = viewerListVm ?: return
        val reportedUids: MutableSet<String>
        // A negative store mode reads the set from a lazy on the view model and gives up if it is
        // null. Otherwise the first caller creates a LinkedHashSet and stores it on the view model
        // for all cells to share.
        if (vm.storeMode < 0) {
            reportedUids = vm.reportedUidsLazy.value ?: return
        } else {
            var created = vm.reportedUids
            if (created == null) {
                created = LinkedHashSet()
                vm.reportedUids = created
            }
            reportedUids = created
        }
        // add returns false for a uid already logged, which makes the event fire at most once per
        // uid per set.
        if (!reportedUids.add(uid)) return
        val params = EventMapBuilder()
        params.appendParam("to_user_id", uid)
        val visitorLabel = VisitorLabelHelper.getLabelName(item.visitorLabelType)
        // The visitor_label param is sent only when the helper gives a non-empty name for the
        // item's label type.
        if (visitorLabel.length > 0) {
            params.appendStringParam("visitor_label", visitorLabel)
        }
        SocialEventLogger.onEvent("ttsocial_video_views_list_show", params.map)
    }

    /**
     * Posts the profile-enter event first, then the friend-action and active-status click events,
     * and finally opens the profile route. The analytics run even if the route cannot open.
     */
    fun openUserProfile() {
        val item = getItem() ?: return
        val user = item.user
        val conversationMob = MobParamsHelper
        val authorMob = AwemeEventHelper
        val dynamicParams = MobEventFiller
        val followStatus = user.followStatus
        val followerStatus = user.followerStatus
        val cachedParams = ProfileEnterEvent().apply {
            setAweme(item.info.aweme)
            enterFrom = item.info.enterFrom
            enterMethod = "click_head"
            previousPage = "views_list"
            enterPosition = "views_list"
            groupId = item.info.id
            // Relation code derived from both follow directions.
            followRelation = when {
                // Worked values: followStatus 2 gives 2 whatever followerStatus is; 1 with
                // followerStatus 1 gives 2 and with anything else 1; any other followStatus gives
                // 3 when followerStatus is 1 and 0 otherwise.
                followStatus == 2 -> 2
                followStatus == 1 -> if (followerStatus == 1) 2 else 1
                else -> if (followerStatus == 1) 3 else 0
            }
        }
        // The filled event is enriched with aweme params and then with the current page's params.
        // The cast to ProfileEnterEvent relies on build returning that same event type.
        val params = dynamicParams.fill(item.info.aweme, cachedParams)
        authorMob.appendAwemeParams(item.info.aweme, params)

        val socialMob = CurrentPageTracker.getCurrentPage()
        val configs = PageParamsFactory.of(socialMob?.getPageName())
        val socialParams = conversationMob.build(
            conversationMob.appendPageParams(params, configs)
        ) as ProfileEnterEvent
        // The number of related uids, or 0 when the list is null.
        socialParams.relatedUserCount = item.relatedUids?.size ?: 0
        // Shows whether the related-user count was visible at click time. That visibility is set
        // in onBindItemView, so it reflects the last bind.
        socialParams.countShown = if (getCountTextView().visibility == View.VISIBLE) 1 else 0
        if (SearchContext.isSearchEnterFrom(item.info.enterFrom)) {
            socialParams.searchParams = SearchContext.getSearchParams()
        }
        socialParams.appendParam(if (item.info.aweme?.isCommentPostVideo == true) 1 else 0, "is_comment_post_video")
        socialParams.post()

        logFriendActionEvent(FriendActionType.ENTER_PROFILE)
        reportEnterEvent("profile")

        // event_keys stays "" unless the viewer has mutual friends or a recommend reason. It also
        // stays "" when building the JSON throws, because runCatching swallows the failure.
        var event = ""
        if (hasMutualFriends(user)) {
            runCatching {
                val matchedFriend = user.matchedFriendStruct
                val json = JSONObject()
                json.put("scene_type", RecommendHelper.getSceneType())
                json.put("position", "video_views")
                json.put("rec_type", user.recType ?: "")
                json.put("relation_type", matchedFriend.relationType ?: "")
                json.put("to_user_id", user.uid)
                json.put("req_id", user.requestId ?: "")
                SocialInfoHelper.appendTo(user.socialInfo, json)
                event = CellViewHelper.toJsonString(json)
            }
        }

        // The profile is addressed by uid in the path, and sec_user_id is added as a separate
        // param.
        val route = SmartRouter.buildRoute(itemView.context, "aweme://user/profile/" + user.uid)
        route.withParam("sec_user_id", user.secUid)
        route.withParam("event_keys", event)
        route.open()
    }

    override fun onBindItemView(item: VideoViewerItem) {
        super.onBindItemView(item)
        // Cached first because the avatar, badge, name, label and later nudge binding all read
        // this field.
        viewerListVmUser = item.user
        enterFrom = item.info.enterFrom
        avatarView.setRingStrokeWidthByAvatarSize(48)
        CellViewHelper.display(AvatarImageRequests.load(UrlModelConverter.convert(viewerListVmUser?.avatarThumb)).apply {
            setCallerId("VideoViewerCell")
            into(avatarImageView)
            isAvatar = true
        })
        CellViewHelper.setAvatarClickListener(avatarImageView, View.OnClickListener {
            openUserProfile()
        })
        // The request reads the user from the item through the lambda. Its result decides the
        // online dot and isOnline, and offline viewers get their dot hidden.
        val request = ActiveStatusRequests.create({ viewer: VideoViewerItem -> viewer.user }, item)
        val status = ActiveStatusServices.get().query(request)
        isOnline = ActiveStatusUtils.isOnline(status)
        cellState = ActiveStatusUtils.getDisplay(status, itemView.context, 2)
        if (isOnline) {
            ViewVisibility.show(activeStatusView)
            activeStatusView.setActive(true)
        } else {
            ViewVisibility.hide(activeStatusView)
        }
        badgeView?.bind(viewerListVmUser)
        CellViewHelper.setClickListener(View.OnClickListener { openUserProfile() }, itemView)
        CellAccessibility.setRole(itemView, AccessibilityRoleType.CELL)
        // A display name resolved here is written back onto the user, so later binds of the same
        // user object skip the lookup.
        var displayName = viewerListVmUser?.userDisplayName
        if (displayName.isNullOrEmpty()) {
            displayName = UserNames.getDisplayName(viewerListVmUser, item.info.enterFrom, true, true)
            viewerListVmUser?.userDisplayName = displayName
        }
        nameView.text = displayName
        val matchedFriend = viewerListVmUser?.matchedFriendStruct
        // viewerType 1 and 2 map to two string resources, and any other value or a null user gives
        // "". That empty text is what lets the mutual-count fallback run.
        val labelText = viewerListVmUser?.let { user ->
            when (user.viewerType) {
                1 -> itemView.context.resources.getString(R.string.gbj)
                2 -> itemView.context.resources.getString(R.string.gbk)
                else -> ""
            }
        } ?: ""
        // Both label and count are reset to the same visibility first, so a recycled row does not
        // keep the previous viewer's label.
        CellViewHelper.setLabelVisibility(getLabelView(), 8)
        CellViewHelper.setTextVisibility(getCountTextView(), 8)
        val visitorLabelType = item.visitorLabelType
        // A visitor label wins when its type is in 2..9 and bindLabel succeeds. For example, type
        // 5 with a successful bind skips the rest, while type 1, 10 or null falls through to the
        // matched-friend, viewer-type and count checks.
        if (visitorLabelType == null || visitorLabelType < 2 || visitorLabelType > 9 ||
            !VisitorLabelHelper.bindLabel(getLabelView(), visitorLabelType)
        ) {
            val currentUser = viewerListVmUser
            if (currentUser != null && currentUser.isVideoViewIsAuth && matchedFriend != null) {
                CellViewHelper.setLabelVisibility(getLabelView(), 0)
                RelationLabelTextView.bindMatchedFriend(getLabelView(), matchedFriend, RelationLabelScene.VIEW_LIST)
            } else if (labelText.isEmpty()) {
                // The count is allowed for a mutual follower when the experiment is enabled, or
                // for a followed user when the experiment mode is 1.
                val shouldBind =
                    (MutualLabelExperiment.isEnabled() && viewerListVmUser?.followStatus == FollowStatus.FOLLOW_MUTUAL.value) ||
                        (MutualLabelExperiment.getMode() == 1 && viewerListVmUser?.followStatus == FollowStatus.FOLLOWED.value)
                val repliedUsers = item.relatedUids
                if (shouldBind && !repliedUsers.isNullOrEmpty()) {
                    // Sizes above 10 are shown as "10+" while the plural form still uses the real
                    // size. For example, 12 uids give "10+" and 3 give "3".
                    getCountTextView().text = itemView.context.resources.getQuantityString(
                        R.plurals.aom, repliedUsers.size,
                        if (repliedUsers.size > 10) "10+" else repliedUsers.size.toString()
                    )
                    CellViewHelper.setTextVisibility(getCountTextView(), 0)
                } else {
                    CellViewHelper.setLabelVisibility(getLabelView(), 8)
                    CellViewHelper.setTextVisibility(getCountTextView(), 8)
                }
            } else {
                getLabelView().text = labelText
                CellViewHelper.setLabelVisibility(getLabelView(), 0)
                getLabelView().setEllipsize(TextUtils.TruncateAt.END)
            }
        }
        getLabelView().setTextColor(ThemeColors.resolve(R.attr.a2d, R.color.di, itemView.context))

        // Throws IllegalArgumentException if no item is bound at this point.
        val currentItem = requireNotNull(getItem())
        bindNudgeState(currentItem)

        // Items marked for auto-click simulate a row tap 150 ms after binding, which opens the
        // profile through the click listener.
        if (currentItem.autoClick) {
            HandlerHook.viewPostDelay(itemView, Runnable {
                itemView.performClick()
            }, 150L)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return CellViewHelper.inflate(CellViewHelper.getInflater(parent.context), R.layout.a37, parent, false)
    }

    /**
     * Each resume while the list is visible logs a new impression. Tracing is paired the same way
     * as in onViewAttachedToWindow.
     */
    override fun onResume(resumed: Boolean) {
        val traced = MethodIDManager.begin(202325)
        super.onResume(resumed)
        val vm = viewerListVm
        if (vm?.getListVisible()?.value == true) {
            reportViewerImpression()
        }
        if (traced) {
            MethodIDManager.end()
        }
    }

    /**
     * Returns true when the matched-friend struct has a non-empty mutual list, or an empty list
     * but a non-empty recommend reason. A null struct, or an empty list with no reason, returns
     * false.
     */
    fun hasMutualFriends(user: User): Boolean {
        val matched = user.matchedFriendStruct ?: return false
        val mutualFriends = matched.mMutualStruct?.userList
        if (mutualFriends.isNullOrEmpty()) {
            val recommendReason = matched.recommendReason
            if (recommendReason.isNullOrEmpty()) return false
        }
        return true
    }

    /**
     * Picks how the relation button looks. It is hidden when the setting is off, and it is a plain
     * follow button once an interaction exists, a nudge was already sent, the experiment value is
     * 1 or the service hides this user. Otherwise it becomes a light-interaction entrance or a
     * mutual-follow nudge button.
     */
    fun bindNudgeState(viewerItem: VideoViewerItem) {
        if (!RelationButtonSetting.isEnabled()) {
            CellViewHelper.setButtonVisibility(followButton, 8)
            return
        }
        // An interaction already recorded for this video, tag, scene and user pair means no
        // entrance is offered again.
        val ixVisible = getLightInteractionService()?.hasInteracted(
            viewerItem.info.id, getLightInteractionTag() ?: "", viewListScene,
            viewerItem.user.uid ?: "", UserSession.get().curUserId ?: ""
        ) ?: false
        if (ixVisible) {
            bindFollowButton(viewerItem)
            return
        }
        val nudgeShown = ImServices.get().imNudgeAndStreakService.hasNudged(
            NudgeScene.VIDEO_VIEW_LIST, viewerListVmUser?.uid ?: "",
            viewerItem.info.aweme?.aid ?: ""
        )
        if (nudgeShown) {
            bindFollowButton(viewerItem)
            return
        }
        // An experiment value of 1 turns the entrance off for this list. The default passed in is
        // 0.
        val settingsValue = ExperimentValues.getInstance().getIntValue(
            31744, 0, "im_light_interaction_view_list_disappear", false
        )
        if (settingsValue == 1) {
            bindFollowButton(viewerItem)
            return
        }
        // let is inline, so this return leaves bindNudgeState and not just the lambda.
        viewerListVmUser?.let { user ->
            if (getLightInteractionService()?.shouldHide(user) == true) {
                bindFollowButton(viewerItem)
                return
            }
        }
        // When interaction is disabled, the button gets only the recommend info and a tracker
        // without the scene. No nudge or entrance config is applied.
        val interactionEnabled = ImServices.get().lightInteractService.isInteractionEnabled(viewerListVmUser?.uid)
        if (!interactionEnabled) {
            val button = followButton
            viewerListVmUser?.let { user ->
                button.bindConfig(
                    RelationButtonConfigBuilder(user).apply {
                        recommendInfo = RecommendHelper.getRecommendInfo(user)
                    }.build()
                )
            }
            button.setTracker {
                RelationButtonTracker(viewerItem.info.enterFrom)
            }
            return
        }
        // From here on the tracker carries the scene. bindEntrance reads its position and enter
        // fields when it builds the entrance params.
        val button = followButton
        button.setTracker {
            RelationButtonTracker(viewerItem.info.enterFrom, viewListScene)
        }
        // A disabled entrance or a missing tag falls back to the mutual-follow nudge config
        // instead of the entrance.
        if (getLightInteractionService()?.isEntranceEnabled() != true) {
            reportBindMutualFollowNudge(button)
            return
        }
        val ixTag = getLightInteractionTag()
        if (ixTag == null) {
            reportBindMutualFollowNudge(button)
            return
        }
        val tracker = button.tracker?.invoke() as? RelationButtonTracker
        var showed: Any? = null
        val service = getLightInteractionService()
        if (service != null) {
            // The trailing callback rebinds the plain follow button when the service invokes it.
            // That lets the entrance give way to the normal button later.
            showed = service.bindEntrance(
                viewerItem.info.id, button, ixTag,
                mapOf(
                    "position" to tracker?.position,
                    "enter_from" to tracker?.enterFrom,
                    "enter_method" to tracker?.enterMethod
                ),
                viewListScene, viewerItem.user, UserSession.get().curUserId ?: "", true, null, null, null, null
            ) { _ -> bindFollowButton(viewerItem) }
        }
        // Anything other than a literal true, including a missing service, leaves the plain follow
        // button bound.
        if (showed != true) {
            bindFollowButton(viewerItem)
        }
    }

    /**
     * Binds the button for the message-after-nudge action with the row's scene and recommend info.
     * With no cached user, only the tracker is updated.
     */
    fun bindFollowButton(viewerItem: VideoViewerItem) {
        val button = followButton
        viewerListVmUser?.let { user ->
            val uiConfig = RelationButtonConfigBuilder(user).apply {
                scene = ViewScene.of(itemView)
                action = RelationButtonAction.MESSAGE_AFTER_NUDGE
                recommendInfo = RecommendHelper.getRecommendInfo(user)
            }
            button.bindConfig(uiConfig.build())
        }
        button.setTracker {
            RelationButtonTracker(viewerItem.info.enterFrom, viewListScene)
        }
    }

    /**
     * Binds the mutual-follow state to the nudge service's text and an icon. It also attaches
     * nudge info for the relation-button entrance in this list, keyed by the cached viewer's uid
     * or "".
     */
    fun reportBindMutualFollowNudge(button: RelationButton) {
        val nudgeService = ImServices.get().imNudgeAndStreakService
        viewerListVmUser?.let { user ->
            button.bindConfig(
                RelationButtonConfigBuilder(user).apply {
                    action = RelationButtonAction.MESSAGE_NUDGE
                    setTextResMap(mapOf(FollowStatus.FOLLOW_MUTUAL to nudgeService.getNudgeTextRes()))
                    showIconMap.putAll(mapOf(FollowStatus.FOLLOW_MUTUAL to true))
                    recommendInfo = RecommendHelper.getRecommendInfo(user)
                    nudgeInfo = NudgeInfo(
                        NudgeEntranceType.RELATION_BUTTON_COMBINE, NudgeScene.VIDEO_VIEW_LIST,
                        uid = viewerListVmUser?.uid ?: ""
                    )
                }.build()
            )
        }
    }

    /**
     * Returns false, posting nothing, when there is no item or the viewer fails hasMutualFriends.
     * recordViewerShown relies on this result to decide whether to mark the uid as shown.
     */
    fun logFriendActionEvent(type: FriendActionType): Boolean {
        val item = getItem() ?: return false
        if (!hasMutualFriends(item.user)) return false
        item.user.matchedFriendStruct
        // Story items are sent as "story" and everything else as "post". storyToNormal is 1 only
        // when the aweme flag is true.
        val awemeType = if (AwemeTypes.isStory(item.info.aweme)) "story" else "post"
        val awemeCategory = AwemeEventHelper.getAwemeCategory(item.info.aweme)
        val event = FriendsEvent(0).apply {
            setEnterFrom(item.info.enterFrom)
            actionType = type
            groupId = item.info.id ?: ""
            contentType = awemeType
            this.awemeCategory = awemeCategory
            storyToNormal = if (item.info.aweme?.isStoryToNormal == true) 1 else 0
            setUser(item.user)
            sceneType = RecommendHelper.getSceneType()
            appendRelationInfo()
            setPosition("video_views")
        }
        val params = MobEventFiller.fill(item.info.aweme, event)
        AwemeEventHelper.appendAwemeParams(item.info.aweme, params)
        (params as BaseMobEvent).post()
        return true
    }

    /**
     * Gated by the log setting. The entrance string becomes the click action, "profile" when
     * called from openUserProfile, and a missing item gives empty enter and user ids.
     */
    fun reportEnterEvent(entrance: String) {
        if (!ActiveStatusLogSetting.isEnabled()) return
        val activityVm = findActivityStatusVm()
        val event = ActiveStatusEvent(activityVm?.lifecycleOwner).apply {
            enterFrom = getItem()?.info?.enterFrom ?: ""
            online = isOnline
            setScene(ActiveStatusScene.VIEW_LIST)
            action = entrance
            toUserId = getItem()?.user?.uid ?: ""
        }
        ActiveStatusLogger.logClick(event)
    }
}
