/*
 * Builds the centre title bar slot of a group chat with a story-aware avatar on top of
 * GroupTitleBarCenterAssem. It supplies the avatar view, the avatar loader and the layout. It
 * creates the story status binder and preloader from GroupChatStoryFeature on demand and caches
 * them in fields. configureAvatar hands the avatar providers for both and a callback that stores
 * conversationListener. onItemsUpdated later binds member uids through the binder with that
 * listener, and onDestroy releases the binder.
 */
package com.ss.android.ugc.aweme.titlebar

import app.ui.ActiveStatus
import app.ui.ActiveStatusState
import app.ui.ActivityStatusViewData
import app.ui.AvatarActiveChecker
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigParams2
import app.ui.AvatarConfigWrapper
import app.ui.AvatarDisplayConfig
import app.ui.BindCallback
import app.ui.CellState
import app.ui.ChatSessionType
import app.ui.ChatSourceProvider
import app.ui.ContactItem
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureFlags
import app.ui.FeedScene
import app.ui.FragmentFinder
import app.ui.GroupStatusBinder
import app.ui.GroupStoryPreloader
import app.ui.GroupTypeHelper
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.TitleBarState
import app.ui.ViewConstants2
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.groupchat.GroupChatStoryFeature

import online.lihon.tiktok.R

open class GroupWithStoryTitleBarCenterAssem : GroupTitleBarCenterAssem() {

    /**
     * When this flag is negative, the story binder and preloader come from lazies that yield null,
     * so story features stay off.
     */
    private val storyComponentFlag = FeatureFlags.DEFAULT_STORY_COMPONENT_FLAG
    /**
     * The getter below casts on each read, so the avatar must exist in the inflated layout before
     * first use.
     */
    private val avatarViewLazy: LazyValue = LazyFactory4.create {
        containerView.findViewById<AvatarComponentView>(R.id.aha)
    }

    val avatarView2: AvatarComponentView
        get() = avatarViewLazy.value as AvatarComponentView

    final override fun getAvatarRoot(): View? {
        return avatarView2
    }

    /**
     * Returns null when the avatar's inner view is not an ImageView.
     */
    final override fun getAvatarImageView(): ImageView? {
        val avatar = avatarView2.avatar
        return avatar as? ImageView
    }

    /**
     * The avatar's own active view is disabled, and its story hooks are providers, so the binder
     * and preloader are created only when the avatar asks for them. The callback stores the
     * listener that onItemsUpdated needs.
     */
    fun configureAvatar() {
        val view = avatarView2
        val config = view.config
        config.baseConfig.let { it.showActiveView = false }
        config.setAvatarItems(
            AvatarConfigWrapper(
                AvatarConfigItem(
                    ChatSourceProvider.GROUP_CHAT,
                    AvatarConfigParams(
                        storyPreloaderProvider = { getStoryPreloaderFeature() },
                        storyBinderProvider = { getStoryFeature() },
                        listenerCallback = { listener -> conversationListener = listener }
                    )
                )
            ),
            AvatarDisplayConfig(
                AvatarConfigParams2(
                    scene = FeedScene.DM,
                    parseMsgContentLinkEnabled = true,
                    useDefaultOnClickAction = true
                )
            )
        )
        config.setDefaultLayerHolder(*emptyArray())
        // Applies the mutated config back to the view so the changes take effect.
        view.applyConfig(view.config)
        // Clicks are forwarded to the story binder; if none can be created, the click does
        // nothing.
        avatarView2.clickListener.setOnClickListener(1) { v ->
            getStoryFeature()?.onAvatarClick(v)
        }
    }

    private val avatarLoaderLazy: LazyValue = LazyFactory.create {
        defaultIDMAvatarLoader()
    }
    /**
     * Both lazies exist only when the flag is negative, and the getters dereference them only in
     * that branch, so the non-null assertions there never see null.
     */
    private val storyFeatureLazy: LazyValue? = if (storyComponentFlag < 0) {
        LazyFactory.create { null }
    } else null
    private val storyComponentLazy: LazyValue? = if (storyComponentFlag < 0) {
        LazyFactory.create { null }
    } else null

    /**
     * Caches the binder in groupStatusBinder. If GroupChatStoryFeature has no instance, null is
     * returned and nothing is cached, so the lookup repeats on the next call.
     */
    fun getStoryFeature(): GroupStatusBinder? {
        if (storyComponentFlag < 0) {
            return storyFeatureLazy!!.value as GroupStatusBinder?
        }
        var binder = groupStatusBinder
        if (binder == null) {
            val feature = GroupChatStoryFeature.getInstance()
            binder = if (feature != null) {
                val host = FragmentFinder.findHost(this)
                getOwnLifecycleOwner()
                feature.createStatusBinder(host, this, ChatSessionType.STORY, ChatSourceProvider.DM, "dm_top_bar_scene")
            } else {
                null
            }
            groupStatusBinder = binder
        }
        return binder
    }

    /**
     * Same caching as getStoryFeature; a missing feature or a result that is not a
     * GroupStoryPreloader yields null and is retried next time.
     */
    fun getStoryPreloaderFeature(): GroupStoryPreloader? {
        if (storyComponentFlag < 0) {
            return storyComponentLazy!!.value as GroupStoryPreloader?
        }
        var preloader = storyPreloader
        if (preloader == null) {
            getOwnLifecycleOwner()
            val feature = GroupChatStoryFeature.getInstance()
            val created = feature?.createStoryPreloader(this)
            preloader = created as? GroupStoryPreloader
            storyPreloader = preloader
        }
        return preloader
    }

    var groupStatusBinder: GroupStatusBinder? = null

    var storyPreloader: GroupStoryPreloader? = null

    /**
     * Set by the avatar config's listener callback; binding happens only if it is a BindCallback.
     */
    var conversationListener: CellState? = null

    /**
     * Adds a 6dp start margin to the right button and the title container, skipping a view that is
     * missing or lacks margin parameters.
     */
    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 调整两侧视图的起始边距
        view.findViewById<View>(R.id.ig3)?.also { rightButton ->
            val lp = rightButton.layoutParams as ViewGroup.LayoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.marginStart = DensityUtils.round(DimensionUtils.dpToPx(6))
            ViewUtils.setLayoutParams(rightButton, lp)
        }
        view.findViewById<View>(R.id.vkf)?.also { titleContainer ->
            val lp = titleContainer.layoutParams as ViewGroup.LayoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.marginStart = DensityUtils.round(DimensionUtils.dpToPx(6))
            ViewUtils.setLayoutParams(titleContainer, lp)
        }
    }

    /**
     * Binds only non-empty lists for non-public groups with a conversation id. Blank uids are
     * dropped, so uids "a", "", null, "b" become ["a", "b"].
     */
    final override fun onItemsUpdated(items: List<ContactItem>) {
        if (ListUtils.isNotEmpty(items)) {
            conversationInfo?.let {
                val conversationId = it.conversationId
                if (conversationId != null && GroupTypeHelper.isNotPublicGroupById(conversationId)) {
                    val uids = items.mapNotNull { contactItem ->
                        if (contactItem.uid.isNullOrEmpty()) null else contactItem.uid
                    }
                    val listener = conversationListener
                    if (listener is BindCallback) {
                        getStoryFeature()?.bind(conversationId, ArrayList(uids), listener)
                    }
                }
            }
        }
    }

    /**
     * Maps isActive to ON or OFF on the avatar, then reports the status text together with the
     * flag.
     */
    final override fun onStateChanged(state: ActiveStatusState) {
        val statusText = state.statusText
        val activeStatus = if (state.isActive) ActivityStatusViewData.ON else ActivityStatusViewData.OFF
        avatarView2.setActiveStatus(activeStatus, ActiveStatus.ACTIVE)
        reportClick(statusText, state.isActive)
    }

    /**
     * Replaces the base init sequence, configuring the avatar before view models are observed.
     */
    override fun init() {
        setupTouchListeners()
        configureAvatar()
        setupDefaultSlots()
        setupTitleBar()
        observeViewModels()
        refreshChatPage()
    }

    open fun preloadStoryConfig() {
        // 仅读取配置，不做其他处理
        val config = ViewConstants2.STORY_CONFIG
    }

    override fun initStatusConfig() {
        // 仅读取配置，不做其他处理
        val config = ViewConstants2.STORY_CONFIG
    }

    /**
     * The loader is created once, on first access.
     */
    final override fun getAvatarLoader(): IDMAvatarLoader {
        return avatarLoaderLazy.value as IDMAvatarLoader
    }

    final override fun getLayoutId(): Int {
        return R.layout.cuf
    }

    /**
     * Calling getStoryFeature here may create a binder just to release it when none was made
     * earlier.
     */
    final override fun onDestroy() {
        super.onDestroy()
        getStoryFeature()?.release()
    }

    /**
     * Reads the current title bar state synchronously and applies the same ON/OFF mapping as
     * onStateChanged, without reporting.
     */
    final override fun checkActivityStatus() {
        val state = getTitleBarVM().getCurrentState() as TitleBarState
        val activeStatus = if (state.activeState.isActive) ActivityStatusViewData.ON else ActivityStatusViewData.OFF
        avatarView2.setActiveStatus(activeStatus, ActiveStatus.ACTIVE)
    }

    final override fun getEraseEnabled(): Boolean? {
        return AvatarActiveChecker.check(avatarView2)
    }

    /**
     * Only ViewGroup children get the extra layout, inflated into their inner container; any other
     * view is ignored.
     */
    final override fun inflateChildLayout(child: View) {
        when (child) {
            is ViewGroup -> {
                val inflater = ViewUtils.getLayoutInflater(child.context)
                val contentParent = child.findViewById<ViewGroup>(R.id.bmj)
                ViewUtils.inflate(R.layout.cuh, inflater, contentParent)
            }
            else -> return
        }
    }
}
