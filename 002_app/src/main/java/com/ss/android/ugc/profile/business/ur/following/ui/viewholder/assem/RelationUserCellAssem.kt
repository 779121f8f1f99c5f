/*
 * Renders one user row of the follow relation lists as a reusable cell and acts as the
 * RelationCellHost that shared relation helpers query for views, tags and state. Per-list values
 * such as relation type, tags, sec uid, cell config and the enabled flag come from
 * FollowRelationInfoViewModel, either through lazy holders or through cached fields, as chosen
 * once by LazyInitConfig.mode. onViewCreated moves the relation panel and wires the subscriptions;
 * each onBind then stores the RelationUserItem and pushes its user into UserAssemViewModel. Every
 * subscription, story ring callback and relation event ends in updateIconVisible, which recomputes
 * the camera button.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem

import app.ui.AssemBindable
import app.ui.AssemPositions
import app.ui.AssemVMFactory
import app.ui.AuthorEvent
import app.ui.AvatarFrameLayout
import app.ui.AvatarFrameMode
import app.ui.CellAttachStateListener
import app.ui.CellState
import app.ui.ContextUtils
import app.ui.DispatcherProvider
import app.ui.FollowRelationInfoArgs
import app.ui.FollowerListArgs
import app.ui.FollowingListArgs
import app.ui.HierarchyScope
import app.ui.HostActivity
import app.ui.LazyInitConfig
import app.ui.ListItem
import app.ui.LiveNotificationBinder
import app.ui.LiveRoomChangedSelector
import app.ui.LiveRoomSelector
import app.ui.NotificationLiveArgs
import app.ui.RelationCellConfig
import app.ui.RelationCellHost
import app.ui.RelationCellUtils
import app.ui.RelationEventCenter
import app.ui.RelationLabelHolder
import app.ui.RelationStatus
import app.ui.RelationStatusUtils
import app.ui.RelationUserItem
import app.ui.ReuseMode
import app.ui.ReusedScope
import app.ui.SlotContainer
import app.ui.StoryRingConfig
import app.ui.StoryRingManager
import app.ui.StoryRingScene
import app.ui.StoryRingType
import app.ui.StringBuilderUtils
import app.ui.UserArgs
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelPolicies
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAddRecentFollowExp
import com.ss.android.ugc.aweme.live.notification.NotificationLiveAssemViewModel
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.user.repository.UserAssemViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationInfoViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowerListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import online.lihon.tiktok.R

class RelationUserCellAssem : ReusedUISlotAssem<RelationUserCellAssem>(), AssemBindable, RelationCellHost {

    // A negative mode reads the values below through their lazy holders; otherwise they are
    // read once from the relation state and cached in the matching fields.
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * Runs at construction, before any lifecycle callback, so the reuse mode is already set when
     * the framework first handles this cell.
     */
    init {
        setReuseMode(ReuseMode.REUSED)
    }

    /**
     * The same object as this, kept as a typed field so it can serve as the LifecycleOwner in
     * getLifecycleOwner and as the owner in the story ring config.
     */
    private val cellOwner: RelationUserCellAssem = this

    /**
     * These view lookups run on first read against contentView, so they must not be read before
     * the content view exists; onViewCreated is the first place that reads them.
     */
    val containerView: SlotContainer by lazy { contentView.findViewById<SlotContainer>(R.id.s3t) }

    private val statusView: RelationStatus by lazy { contentView.findViewById<RelationStatus>(R.id.ez2) }

    private val nameTextView: TextView by lazy { contentView.findViewById<TextView>(R.id.ahm) }

    val countView: TextView by lazy { contentView.findViewById<TextView>(R.id.bv8) }

    private val anchorView: View? by lazy { contentView.findViewById<View>(R.id.bfe) }

    private val pagerView: View? by lazy { contentView.findViewById<View>(R.id.mup) }

    private val primaryIcon: TuxIconView by lazy { contentView.findViewById<TuxIconView>(R.id.bbb) }

    val secondIconView: TuxIconView by lazy { contentView.findViewById<TuxIconView>(R.id.w3b) }

    private val relationPanel: View? by lazy { contentView.findViewById<View>(R.id.e5e) }

    val cameraView: View? by lazy { contentView.findViewById<View>(R.id.e62) }

    private val headerView: View? by lazy { contentView.findViewById<View>(R.id.mip) }

    private val avatarView: AvatarFrameLayout by lazy { contentView.findViewById<AvatarFrameLayout>(R.id.ef3) }

    private val parentView: View? by lazy { contentView.parent as? View }

    /**
     * The relation info and both list view models are looked up with HierarchyScope, while the
     * user and live notification models below use ReusedScope.
     */
    val followRelationInfoViewModel: FollowRelationInfoViewModel by AssemVMFactory.create(
        this,
        ViewModelLazyFactory.storeOwnerOf(this, FollowRelationInfoViewModel::class),
        HierarchyScope.INSTANCE,
        ViewModelPolicies.DEFAULT,
        { FollowRelationInfoViewModel::class.java.name },
        null,
        FollowRelationInfoArgs.INSTANCE,
    )

    private val followerRelationViewModel: FollowerListViewModel by AssemVMFactory.create(
        this,
        ViewModelLazyFactory.storeOwnerOf(this, FollowerListViewModel::class),
        HierarchyScope.INSTANCE,
        ViewModelPolicies.DEFAULT,
        { FollowerListViewModel::class.java.name },
        null,
        FollowerListArgs.INSTANCE,
    )

    private val followingListViewModel: FollowingListViewModel by AssemVMFactory.create(
        this,
        ViewModelLazyFactory.storeOwnerOf(this, FollowingListViewModel::class),
        HierarchyScope.INSTANCE,
        ViewModelPolicies.DEFAULT,
        { FollowingListViewModel::class.java.name },
        null,
        FollowingListArgs.INSTANCE,
    )

    val userViewModel: UserAssemViewModel by AssemVMFactory.create(
        this,
        ViewModelLazyFactory.storeOwnerOf(this, UserAssemViewModel::class),
        ReusedScope.INSTANCE,
        ViewModelPolicies.DEFAULT,
        { UserAssemViewModel::class.java.name },
        null,
        UserArgs.INSTANCE,
    )

    private val notificationLiveViewModel: NotificationLiveAssemViewModel by AssemVMFactory.create(
        this,
        ViewModelLazyFactory.storeOwnerOf(this, NotificationLiveAssemViewModel::class),
        ReusedScope.INSTANCE,
        ViewModelPolicies.DEFAULT,
        { NotificationLiveAssemViewModel::class.java.name },
        null,
        NotificationLiveArgs.INSTANCE,
    )

    /**
     * A holder exists only when lazyMode is negative. Each getter dereferences it with !! only in
     * that branch, so a null holder is never read.
     */
    private val relationEnabledLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy { followRelationInfoViewModel.state.isRelationEnabled } else null

    private val relationTypeLazy: Lazy<String?>? =
        if (lazyMode < 0) lazy { followRelationInfoViewModel.state.relationType } else null

    private val secUidLazy: Lazy<String?>? =
        if (lazyMode < 0) lazy { followRelationInfoViewModel.state.secUid } else null

    private val listTagLazy: Lazy<String?>? =
        if (lazyMode < 0) lazy { followRelationInfoViewModel.state.listTag } else null

    private val hostTagLazy: Lazy<String?>? =
        if (lazyMode < 0) lazy { followRelationInfoViewModel.state.hostTag } else null

    private val cellConfigLazy: Lazy<RelationCellConfig?>? =
        if (lazyMode < 0) lazy { followRelationInfoViewModel.state.cellConfig } else null

    private val descriptionLazy: Lazy<String>? =
        if (lazyMode < 0) lazy { describe() } else null

    private val cellStateLazy: Lazy<CellState?>? =
        if (lazyMode < 0) lazy { createCellState() } else null

    private val relationEventObserverLazy: Lazy<Observer<AuthorEvent>>? =
        if (lazyMode < 0) lazy { Observer<AuthorEvent> { updateIconVisible() } } else null

    /**
     * Caches for the non-negative mode. A null cache means the value has not been read yet, so a
     * state value that is itself null is read again from the view model on every call.
     */
    private var cachedRelationType: String? = null

    private var cachedHostTag: String? = null

    private var cachedListTag: String? = null

    private var cachedCellState: CellState? = null

    private var cachedRelationEventObserver: Observer<AuthorEvent>? = null

    private var cachedCellConfig: RelationCellConfig? = null

    private var cachedSecUid: String? = null

    private var cachedRelationEnabled: Boolean? = null

    private var boundItem: RelationUserItem? = null

    var attachStateListenerInitialized = false

    private var labelView: RelationLabelTextView? = null

    private var labelHolder: RelationLabelHolder? = null

    private var liveRoom: SlimRoom? = null

    override fun getCellRootView(): View {
        return contentView
    }

    /**
     * With lazyMode 0 and a state relationType of "following_relation", the first call stores that
     * value in cachedRelationType and later calls return the cache without touching the view
     * model.
     */
    override fun getRelationType(): String? {
        if (lazyMode < 0) {
            return relationTypeLazy!!.value
        }
        var relationType = cachedRelationType
        if (relationType == null) {
            relationType = followRelationInfoViewModel.state.relationType
            cachedRelationType = relationType
        }
        return relationType
    }

    /**
     * Returns a single observer instance per cell in either mode, so repeated registrations pass
     * the same object, and any relation event simply re-runs updateIconVisible.
     */
    fun getRelationEventObserver(): Observer<AuthorEvent> {
        if (lazyMode < 0) {
            return relationEventObserverLazy!!.value
        }
        var observer = cachedRelationEventObserver
        if (observer == null) {
            observer = Observer<AuthorEvent> { updateIconVisible() }
            cachedRelationEventObserver = observer
        }
        return observer
    }

    fun getCellConfig(): RelationCellConfig? {
        if (lazyMode < 0) {
            return cellConfigLazy!!.value
        }
        var config = cachedCellConfig
        if (config == null) {
            config = followRelationInfoViewModel.state.cellConfig
            cachedCellConfig = config
        }
        return config
    }

    override fun getRelationLabelView(): RelationLabelTextView? {
        return labelView
    }

    override fun isRelationEnabled(): Boolean {
        if (lazyMode < 0) {
            return relationEnabledLazy!!.value
        }
        var enabled = cachedRelationEnabled
        if (enabled == null) {
            enabled = followRelationInfoViewModel.state.isRelationEnabled
            cachedRelationEnabled = enabled
        }
        return enabled
    }

    override fun getHostTag(): String? {
        if (lazyMode < 0) {
            return hostTagLazy!!.value
        }
        var hostTag = cachedHostTag
        if (hostTag == null) {
            hostTag = followRelationInfoViewModel.state.hostTag
            cachedHostTag = hostTag
        }
        return hostTag
    }

    /**
     * Returns null when RelationCellUtils says to skip the story ring for this cell. In lazy mode
     * that null is stored once; in the cached mode getCellState calls this again each time because
     * a null cache is not kept.
     */
    fun createCellState(): CellState? {
        if (RelationCellUtils.shouldSkipStoryRing(this)) {
            return null
        }
        val manager = StoryRingManager.INSTANCE
        val config = StoryRingConfig(StoryRingType.STORY, avatarView, cellOwner, StoryRingScene.FOLLOW_LIST)
        // The providers run later, when the ring manager calls them, so they read whatever item
        // and relation type are current at that moment rather than values captured here.
        config.userProvider = { getRelationUserItem()?.user }
        config.onAvatarClick = { updateIconVisible() }
        config.relationTypeProvider = { getRelationType() }
        config.logParams = RelationCellUtils.getLogParams(this)
        config.enterMethod = "head"
        // Avatar clicks and ring state changes both re-run updateIconVisible, because the avatar
        // frame mode feeds into the camera visibility check.
        config.onRingStateChanged = { updateIconVisible() }
        return manager.bind(config)
    }

    override fun getRelationStatus(): RelationStatus {
        return statusView
    }

    override fun getSecUid(): String? {
        if (lazyMode < 0) {
            return secUidLazy!!.value
        }
        var secUid = cachedSecUid
        if (secUid == null) {
            secUid = followRelationInfoViewModel.state.secUid
            cachedSecUid = secUid
        }
        return secUid
    }

    override fun getNameView(): TextView {
        return nameTextView
    }

    override fun getRelationUserItem(): RelationUserItem? {
        return boundItem
    }

    /**
     * Does nothing when the layout has no camera view. The camera is shown only when a user is
     * bound, enter-from is "homepage_follow", the experiment group is active, the first value of
     * hasUploadPrivileges is true, no relation status is active, and the avatar frame mode is
     * NONE.
     */
    override fun updateIconVisible() {
        val view = cameraView
        if (view != null) {
            val user = boundItem?.user
            val isRecentFollowExperiment =
                RelationCellUtils.getEnterFrom(this) == "homepage_follow" &&
                    FollowingSkylightAddRecentFollowExp.isShowCameraBtnExperimentGroup()
            val showCamera =
                user != null && isRecentFollowExperiment && RelationCellUtils.hasUploadPrivileges(user, this).first
            val hasStatusOrRing =
                RelationStatusUtils.hasActiveStatus(getRelationStatus()) || avatarView.mode != AvatarFrameMode.NONE
            // For example, with every condition met but the avatar showing a story ring (mode not
            // NONE), hasStatusOrRing is true and the camera becomes GONE.
            ViewUtils.setVisibility(if (!showCamera || hasStatusOrRing) View.GONE else View.VISIBLE, view)
        }
    }

    override fun getSlimRoom(): SlimRoom? {
        return liveRoom
    }

    /**
     * Builds a string from the identity hash codes of this cell and its content view, for example
     * "assem=123,view=456", using a builder from StringBuilderUtils that is handed back by
     * release.
     */
    fun describe(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("assem=").append(System.identityHashCode(this)).append(",view=")
                .append(System.identityHashCode(contentView))
        )
    }

    override fun getIconView(): TuxIconView {
        return primaryIcon
    }

    override fun obtainUserViewModel(): UserAssemViewModel {
        return userViewModel
    }

    override fun getFragmentActivity(): HostActivity {
        // Throws IllegalArgumentException when no host activity can be found from the content
        // view's context.
        return requireNotNull(ContextUtils.findHostActivity(contentView.context))
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return cellOwner
    }

    override fun getCellPosition(): Int {
        return AssemPositions.positionOf(this)
    }

    override fun getListTag(): String? {
        if (lazyMode < 0) {
            return listTagLazy!!.value
        }
        var listTag = cachedListTag
        if (listTag == null) {
            listTag = followRelationInfoViewModel.state.listTag
            cachedListTag = listTag
        }
        return listTag
    }

    override fun getRelationLabelHolder(): RelationLabelHolder? {
        return labelHolder
    }

    override fun setRelationLabelHolder(holder: RelationLabelHolder?) {
        labelHolder = holder
    }

    override fun setRelationLabelView(view: RelationLabelTextView?) {
        labelView = view
    }

    override fun setSlimRoom(room: SlimRoom?) {
        liveRoom = room
    }

    override fun onPrepareBind(item: Any?) {
    }

    override fun isBindable(item: Any?): Boolean {
        return true
    }

    /**
     * Replaces the bound item and writes its user into the user view model right away. The
     * subscription set up in onViewCreated then re-runs updateIconVisible for the new user.
     */
    override fun onBind(item: Any) {
        val relationItem = item as RelationUserItem
        boundItem?.user?.uid
        boundItem = relationItem
        val user = relationItem.user
        userViewModel.setStateImmediate {
            this.copy(user = user)
        }
    }

    override fun onViewCreated(view: View) {
        // Move the relation panel into the cell container.
        val panel = relationPanel
        // The panel's current parent is read first so that it can be detached before insertion. A
        // view that still has a parent cannot be added to another ViewGroup.
        val panelParent = panel?.parent as ViewGroup?
        ViewUtils.removeFromParent(relationPanel, panelParent)
        // Index 1 places the panel after the container's first child.
        containerView.addView(relationPanel, 1)

        // The ring stroke width is sized for a 56 avatar so that the story ring drawn by
        // createCellState matches the avatar frame.
        avatarView.setRingStrokeWidthByAvatarSize(56)
        val userModel = userViewModel
        // Dispatches on the scene reported by usedInReusedScene, so the callback runs on the
        // dispatcher suited to reused cells.
        subscribe(userModel, DispatcherProvider.forScene(userModel.usedInReusedScene), null) {
            updateIconVisible()
        }

        LiveNotificationBinder.bindViewModel(
            notificationLiveViewModel,
            boundItem?.user?.secUid,
        )

        val liveModel = notificationLiveViewModel
        // Reacts only when the selectors report a change to the live room, and then recomputes the
        // camera visibility.
        selectSubscribe(
            liveModel,
            LiveRoomSelector.INSTANCE,
            LiveRoomChangedSelector.INSTANCE,
            DispatcherProvider.forScene(liveModel.usedInReusedScene),
            null,
        ) { _, _ ->
            updateIconVisible()
        }

        // Observes with this cell as the lifecycle owner, so the subscription follows the cell's
        // lifecycle instead of living on forever.
        RelationEventCenter.INSTANCE.getBus().getEventLiveData().observe(this, getRelationEventObserver())
        // Only following-type lists watch canScroll. When it becomes true, a layout pass is
        // requested on the next frame through post rather than in the middle of the current
        // callback.
        if (getRelationType() == "following_relation") {
            followingListViewModel.canScroll.observe(this, Observer { canScroll ->
                contentView.post { if (canScroll == true) contentView.requestLayout() }
            })
        }

        // The flag makes sure the attach listener is added once per cell, even if onViewCreated
        // runs again on the same content view.
        if (!attachStateListenerInitialized) {
            attachStateListenerInitialized = true
            contentView.addOnAttachStateChangeListener(CellAttachStateListener(this, 4))
        }
    }

    /**
     * Payloads are ignored, so every partial update performs a full rebind of the item.
     */
    override fun onBindPayloads(item: ListItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onRecycled() {
    }

    /**
     * Lazy mode creates the story ring state once. Cached mode creates it on first use, and
     * creates it again whenever the earlier result was null.
     */
    override fun getCellState(): CellState? {
        if (lazyMode < 0) {
            return cellStateLazy!!.value
        }
        var state = cachedCellState
        if (state == null) {
            state = createCellState()
            cachedCellState = state
        }
        return state
    }

    /**
     * The layout must contain the ids looked up above; the non-nullable lookups fail on first read
     * if an id is missing.
     */
    override fun getLayoutId(): Int {
        return R.layout.ek6
    }

    override fun unBind() {
    }
}
