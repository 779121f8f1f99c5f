/*
 * Binds one member row in a group chat detail list: nickname, role badge, avatar, follow and
 * remove buttons, and active status. onItemViewCreated sets up avatar decorations and
 * subscriptions once per view. A full bind then runs activity status, role badge and avatar in
 * that order, and a payload bind reruns only the flagged parts. Views and helpers are fetched
 * lazily from itemView. The presenter, enterFrom and message list type are computed once per cell,
 * through lazy delegates when avatarView is negative and through nullable cache fields otherwise.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell

import X.ActivityAttachedChecker
import X.ActiveStatusBinder
import X.ActiveStatusExperiment
import X.ActiveStatusRequest
import X.ActualReceiver
import X.AnalyticsConfig
import X.AvatarConfigItem
import X.AvatarConfigParams
import X.AvatarConfigWrapper
import X.AvatarDisplayConfig
import X.AvatarDisplayParams
import X.AvatarLoadOptions
import X.CellState
import X.ChatSourceProvider
import X.ComponentMarker
import X.CurrentUserProvider
import X.DefaultVMScope
import X.DefaultViewModelFactory
import X.DpConverter
import X.FeedScene
import X.GradientDrawableBuilder
import X.GroupDetailState
import X.ImUserLookup
import X.LazyFactory4
import X.LazyInitConfig
import X.LifecycleOwnerHolder
import X.MemberItem
import X.MemberItemPayload
import X.MemberRole
import X.MemberUserFetchCallback
import X.MessageListPresenter
import X.MessageListType
import X.NoopComponentMarker
import X.NoopComponentMarkerB
import X.ReceiverHolder
import X.RelationEffectExperiment
import X.ReportHelper
import X.ViewAlphaUtils
import X.ViewModelHost
import X.ViewUtils

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.analytics.IIMRecUserAnalytics
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.FriendsFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailFragment
import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import kotlin.math.roundToInt

import online.lihon.tiktok.R

/**
 * The cell is its own lifecycle owner and view model receiver, so the ViewModelHost overrides
 * below return either this or null.
 */
class GroupDetailMemberCell : PowerCell<MemberItem>(), ViewModelHost {

    // Negative values switch the cached values below to plain lazy delegates.
    private val avatarView = LazyInitConfig.mode

    /**
     * Holds enterFrom when avatarView is zero or positive; null means it has not been computed
     * yet.
     */
    private var enterFromCache: String? = null

    /**
     * Cache of the list type that activeStatusPresenter passes to createPresenter on the non-lazy
     * path.
     */
    private var messageListType: MessageListType? = null

    /**
     * Presenter cache for the non-lazy path. It also stays null while activity status is disabled,
     * so each later call checks the flag again.
     */
    private var presenterCache: MessageListPresenter? = null

    // Builds the view model lazy for the scope the cell resolves it in.
    private val vm: GroupDetailViewModel by run {
        // scope is ComponentMarker here, so the when below takes that branch, whose owner
        // producers all return this cell.
        val scope: Any = ComponentMarker
        val viewModelClass = GroupDetailViewModel::class
        // The store key is the view model class's fully qualified name.
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { arguments: Any? -> arguments }
        when (scope) {
            NoopComponentMarker -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
            is NoopComponentMarkerB -> {
                val ownerProducer = { this }
                // In this branch the host is resolved from the cell once, on first use, and then
                // shared by several producers, with DefaultViewModelFactory as the factory.
                val host = lazy { scope.resolve(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { host.value },
                    { host.value },
                    { this },
                    argumentsAcceptor,
                    { host.value },
                    { host.value },
                    { host.value }
                )
            }
            ComponentMarker -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
            else -> {
                // Any other scope must be DefaultVMScope. If it is not, the throw happens while
                // the cell is being constructed, because the delegate is built eagerly by run.
                if (scope != DefaultVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { state: Any? -> state },
                    { this },
                    { this },
                    { this },
                    argumentsAcceptor,
                    null,
                    null,
                    { this }
                )
            }
        }
    }

    /**
     * A plain lazy delegate, unlike the LazyFactory4 views below; it is null when the layout has
     * no such view.
     */
    private val changeAvatarApi: AvatarComponentView? by lazy {
        itemView.findViewById<AvatarComponentView>(R.id.avatarView)
    }

    /**
     * The nickname view: it shows the display name, or a placeholder string while the user is
     * still being fetched.
     */
    private val buildFlag: TextView by LazyFactory4.create { itemView.findViewById<TextView>(R.id.nickName) }

    private val debugMatchByView: TextView by LazyFactory4.create { itemView.findViewById<TextView>(R.id.timw) }

    private val debugMatcherView: RelationButton by LazyFactory4.create {
        itemView.findViewById<RelationButton>(R.id.tvToFollow)
    }

    private val darkTextColors: View by LazyFactory4.create { itemView.findViewById<View>(R.id.imgClose) }

    private val debugScoreView: ConstraintLayout by LazyFactory4.create {
        itemView.findViewById<ConstraintLayout>(R.id.itemRoot)
    }

    /**
     * The binder that bindActivityStatus attaches to the viewer's uid; any call on it is skipped
     * when it is null.
     */
    private val darkCardColors: ActiveStatusBinder? by LazyFactory4.create {
        IMActiveStatusApi.get().createBinder(itemView)
    }

    /**
     * One request object is reused per cell, and bindActivityStatus overwrites both uid fields
     * before each send.
     */
    private val editExitApi: ActiveStatusRequest by LazyFactory4.create { ActiveStatusRequest() }

    private val featureEnabledCache: IDMAvatarLoader? by LazyFactory4.create {
        IDMAvatarLoader.create(itemView)
    }

    private val isRefine: CellState? by LazyFactory4.create { itemView.findViewById<CellState>(R.id.viewStatusChip) }

    /**
     * Null when the parent is not a ChatDetailFragment or has no activity; the status request and
     * status view binding are then skipped.
     */
    private val emptyCallbacks: InboxSocPubStatusViewModel? by LazyFactory4.create {
        (parent as? ChatDetailFragment)?.activity?.let { InboxSocPubStatusViewModel.get(it) }
    }

    /**
     * Built only for negative avatarView. vm.isActivityStatusEnabled is read once, on first
     * access, and the result, even null, is kept for the cell's life.
     */
    private val presenterLazy: Lazy<MessageListPresenter?>? = if (avatarView < 0) {
        lazy {
            if (vm.isActivityStatusEnabled) {
                // messageListTypeLazy is created under the same avatarView < 0 condition, so it is
                // non-null on this path.
                IMActiveStatusApi.get().createPresenter(messageListTypeLazy!!.value, false) as MessageListPresenter?
            } else {
                null
            }
        }
    } else {
        null
    }

    /**
     * Yields "group_setting" when the parent is a ChatDetailFragment and an empty string
     * otherwise, fixed after first read.
     */
    private val enterFromLazy: Lazy<String>? = if (avatarView < 0) {
        lazy { if (parent is ChatDetailFragment) "group_setting" else "" }
    } else {
        null
    }

    private val messageListTypeLazy: Lazy<MessageListType>? = if (avatarView < 0) {
        lazy { MessageListType.GROUP_SETTING }
    } else {
        null
    }

    /**
     * Does nothing without a presenter, which means activity status is disabled. Otherwise it
     * binds the status view and sends a request that pairs the member's uid with currentUid.
     */
    private fun bindActivityStatus(item: MemberItem) {
        if (activeStatusPresenter() == null) {
            return
        }
        darkCardColors?.bind(item.currentUid)
        val request = editExitApi
        request.uid = item.member.uid
        request.currentUid = item.currentUid
        ReportHelper.send(editExitApi)
    }

    /**
     * Fills the row from a resolved IMUser: avatar, display name, remove and follow buttons, the
     * profile click, and status through one of two paths.
     */
    private fun bindRelation(item: MemberItem, user: IMUser) {
        val profileUser = IMUser.toUser(user)
        featureEnabledCache?.loadAvatar(
            user.uid ?: "",
            user.displayAvatar,
            AvatarLoadOptions()
        )
        buildFlag.text =
            FriendsFeature.feature?.getDisplayName(user.uid, user.displayName)
        // Both buttons are hidden for the current user and for users with isBlocked set. The
        // follow button also needs isBlock to be false.
        if (!CurrentUserProvider.isCurrentUser(user.uid) && !user.isBlocked) {
            val closeView = darkTextColors
            ViewUtils.setVisibility(View.VISIBLE, closeView)
            // The remove click asks the view model to remove this user and passes
            // trackRemoveMember, which logs the result status it is given.
            ViewUtils.setClickListener(
                View.OnClickListener { vm.removeMember(user, ::trackRemoveMember) },
                closeView
            )
            if (!user.isBlock) {
                val followButton = debugMatcherView
                // The layout request on the follow button is handed to HandlerHook.viewPost with
                // the item view, instead of being made directly during the bind.
                HandlerHook.viewPost(itemView, Runnable { followButton.requestLayout() })
                ViewUtils.setVisibility(View.VISIBLE, followButton)
                FriendsFeature.feature?.getButtonConfig(
                    profileUser
                )?.let { config ->
                    followButton.bindParams(config)
                }
                FriendsFeature.feature?.getRelationTracker(
                    mapOf(
                        "light_interaction_enter_method" to "group_member_list"
                    )
                )?.let { tracker ->
                    followButton.setTracker { tracker }
                }
                // Follow clicks and the shown event below both report profileUser with the same
                // enterFrom.
                followButton.setFollowClickListener { _, _ ->
                    IIMRecUserAnalytics.get()?.onRecUserFollowed(profileUser, enterFrom)
                }
                // The shown event fires on every bind that makes the button visible, including
                // rebinds triggered by the relation effect observer.
                IIMRecUserAnalytics.get()?.onRecUserShown(profileUser, enterFrom)
            } else {
                ViewUtils.setVisibility(View.GONE, debugMatcherView)
            }
        } else {
            ViewUtils.setVisibility(View.GONE, debugMatcherView)
            ViewUtils.setVisibility(View.GONE, darkTextColors)
        }
        // A click on the whole row root opens the member's profile, whichever buttons are visible.
        ViewUtils.setOnClickListener(debugScoreView, View.OnClickListener { view ->
            FriendsFeature.feature?.openProfile(view.context, profileUser, user, enterFrom)
        })
        // The same flag chooses the layout in getLayoutId. When it is on, the avatar component
        // shows status and story; when it is off, status is requested and drawn into the isRefine
        // chip.
        if (ActiveStatusExperiment.supportIMActiveStatus()) {
            val uid = profileUser.uid
            if (uid != null) {
                val storyFeature = StoryFeature.feature
                storyFeature?.viewProfileStory(profileUser)
                changeAvatarApi?.bindDmUser(
                    this, profileUser, uid, null, false, true
                )
            }
        } else {
            // A null uid is sent as an empty string, not skipped.
            emptyCallbacks?.requestStatusInfo(
                user.uid ?: "",
                true
            )
            emptyCallbacks?.bindStatusView(isRefine, profileUser)
        }
    }

    private fun bindMessage(
        item: MemberItem
    ) {
        // The badge background is a rounded rectangle with 4dp corners, colored from a theme
        // attribute.
        debugMatchByView.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.bs
            cornerRadius = DpConverter.dp(4)
        }.build(debugMatchByView.context)
        val roleView = debugMatchByView
        roleView.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.bs
            cornerRadius = DpConverter.dp(4)
        }.build(roleView.context)
        val role = item.role
        roleView.run {
            // role is compared with the raw values of MemberRole. OWNER and ADMIN each show their
            // own text; every other value hides the badge.
            when (role) {
                MemberRole.OWNER.value -> {
                    text = context.getString(2131828828)
                    ActivityAttachedChecker.show(this)
                }

                MemberRole.ADMIN.value -> {
                    text = context.getString(2131830647)
                    ActivityAttachedChecker.show(this)
                }

                else -> {
                    ActivityAttachedChecker.hide(this)
                }
            }
        }
    }

    /**
     * A local lookup by member id is tried first, and a hit goes straight to bindRelation. On a
     * miss the row shows placeholder text and a remote fetch starts, whose callback is handed the
     * cell and item.
     */
    private fun bindAvatar(
        item: MemberItem
    ) {
        val user = ImUserLookup.lookupByNormalId(item.member)
        if (user != null) {
            bindRelation(item, user)
        } else {
            buildFlag.text = context?.getString(2131831771)
            IMContactApi.get()?.userRepository?.fetchUser(
                MemberUserFetchCallback(this, item),
                item.member.uid,
                item.member.secUid,
                "im_chat_group",
                false
            )
        }
    }

    /**
     * Returns the presenter for the row, from presenterLazy on the negative path or from
     * presenterCache otherwise.
     */
    private fun activeStatusPresenter(): MessageListPresenter? {
        if (avatarView < 0) {
            return presenterLazy!!.value
        }
        var presenter = presenterCache
        if (presenter == null) {
            // A presenter is created only while activity status is enabled. Otherwise null is
            // stored, and the next call checks again.
            presenter = if (vm.isActivityStatusEnabled) {
                val api = IMActiveStatusApi.get()
                val type: MessageListType
                if (avatarView < 0) {
                    type = messageListTypeLazy!!.value
                } else {
                    var cached = messageListType
                    if (cached == null) {
                        parent
                        cached = MessageListType.GROUP_SETTING
                        messageListType = cached
                    }
                    type = cached
                }
                api.createPresenter(type, false) as MessageListPresenter?
            } else {
                null
            }
            presenterCache = presenter
        }
        return presenter
    }

    /**
     * This override and the other owner and receiver getters below return the cell itself.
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

    /**
     * For example, with a ChatDetailFragment parent the value is "group_setting", and it is
     * computed once per cell on either path.
     */
    val enterFrom: String
        get() {
            if (avatarView < 0) {
                return enterFromLazy!!.value
            }
            var value = enterFromCache
            if (value == null) {
                value = if (parent is ChatDetailFragment) "group_setting" else ""
                enterFromCache = value
            }
            return value
        }

    /**
     * The cell offers no host lifecycle owner, and getReceiverForHostVM likewise returns null.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    /**
     * The choice must stay in step with the branch in bindRelation, because both read
     * supportIMActiveStatus.
     */
    override fun getLayoutId(): Int {
        return if (ActiveStatusExperiment.supportIMActiveStatus())
            R.layout.cqf else R.layout.cqc
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    /**
     * Logs a remove event. The group role comes from the current view model state, and
     * member_remove_cnt is always "1" because each click removes one user.
     */
    private fun trackRemoveMember(status: String) {
        IMGroupChatDetailAnalytics.logEvent(
            "click_remove_pop",
            arrayOf(
                "enter_from" to enterFrom,
                "enter_method" to "group_chat_member",
                "group_role" to vm.getState_2().role.toString(),
                "member_remove_cnt" to "1",
                "result" to status
            ),
            AnalyticsConfig.getDefault()
        )
    }

    /**
     * Resets translationY to 0 so a reused view starts at rest, then binds status, badge and
     * avatar; the avatar step may start a network fetch.
     */
    override fun onBindItemView(item: MemberItem) {
        super.onBindItemView(item)
        ViewAlphaUtils.setTranslationY(itemView, 0f)
        bindActivityStatus(item)
        bindMessage(item)
        bindAvatar(item)
    }

    override fun onBindItemView(
        item: MemberItem,
        list: List<Any?>
    ) {
        super.onBindItemView(item, list)
        // Only the first payload is examined. Other payload types cause no rebinding here, beyond
        // what super does.
        val payload = list.getOrNull(0)
        if (payload is MemberItemPayload) {
            if (payload.activeStatusChanged) {
                bindActivityStatus(item)
            }
            if (payload.roleChanged) {
                bindMessage(item)
            }
        }
    }

    override fun onItemViewCreated() {
        // Each change to memberStatus rebinds activity status for the cell's current item, and
        // nothing happens while item is null.
        selectSubscribe(vm, GroupDetailState::memberStatus) {
            item?.let { bindActivityStatus(it) }
        }
        // Sets the avatar style owner to this cell and adds a DM decoration that reads live view
        // model state. A display decoration carrying the presenter is added only when activity
        // status is enabled, and the click interceptor returns false.
        changeAvatarApi?.let { api ->
            val config = api.config
            config.style.apply {
                owner = this@GroupDetailMemberCell
            }
            config.addDecoration(
                AvatarConfigWrapper(
                    AvatarConfigItem(
                        ChatSourceProvider.DM,
                        AvatarConfigParams(onGetLiveState = { vm.getState_2() })
                    )
                )
            )
            if (vm.isActivityStatusEnabled) {
                config.addDecoration(
                    AvatarDisplayConfig(
                        AvatarDisplayParams(FeedScene.DM, presenter = activeStatusPresenter())
                    )
                )
            }
            config.setClickInterceptor { false }
            api.applyConfig(api.config)
        }
        changeAvatarApi?.let { api ->
            val lp = api.layoutParams as ConstraintLayout.LayoutParams
            lp.width = DpConverter.dp(60).roundToInt()
            lp.height = DpConverter.dp(60).roundToInt()
            lp.marginEnd = DpConverter.dp(4).roundToInt()
            ViewUtils.setLayoutParams(api, lp)
        }
        // While the experiment is on, every emission of the relation effect data rebinds the
        // avatar and relation views, observed with the cell as lifecycle owner.
        if (RelationEffectExperiment.enable()) {
            RelationFeature.feature?.getRelationEffectLiveData()?.observe(this) {
                item?.let { bindAvatar(it) }
            }
        }
    }

    /**
     * Releases the avatar loader whenever the cell is unbound.
     */
    override fun unBind() {
        super.unBind()
        featureEnabledCache?.release()
    }
}
