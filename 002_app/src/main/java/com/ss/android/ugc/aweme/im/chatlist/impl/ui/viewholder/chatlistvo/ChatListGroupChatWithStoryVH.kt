/*
 * A group-chat row in the chat list that adds a story ring and an active-status footer to its
 * avatar component. Four helpers are reached through getters: a status binder, an active-status
 * panel, a story preloader and a social-status view model. Each getter reads a LazyFactory
 * delegate when experimentFlag is negative; otherwise it creates the helper on first use and
 * caches it in a nullable field. Both onAttach and bindAvatar lead to bindGroupChat, which
 * configures the avatar once per holder. For non-public groups it then binds the story binder and
 * loads the session into the view model. onDetach undoes this by releasing the binder, removing
 * the session and resetting the cell state that the avatar's state listener captured.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActiveStatus
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusScene
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigParams2
import app.ui.AvatarConfigWrapper
import app.ui.AvatarDisplayConfig
import app.ui.BindCallback
import app.ui.CellState
import app.ui.ChatListSession
import app.ui.ChatSessionManager
import app.ui.ChatSessionType
import app.ui.FeatureFlags52
import app.ui.FeedScene
import app.ui.GroupStoryPreloader
import app.ui.GroupStatusBinder
import app.ui.GroupTypeUtils
import app.ui.LazyFactory
import app.ui.SkylightScene
import app.ui.SocPubStatusRepoProxy
import app.ui.StringBuilderUtils
import app.ui.TextStyleConfig2
import app.ui.ViewModelProvider3
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.groupchat.GroupChatStoryFeature
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import online.lihon.tiktok.R

class ChatListGroupChatWithStoryVH(view: View) : ChatListGroupChatVH(view) {

    // A negative flag resolves the dependencies through lazy delegates instead of cached fields
    private val experimentFlag: Int = FeatureFlags52.value

    /**
     * Cache used only when experimentFlag is not negative; the negative path uses subSceneLazy
     * instead.
     */
    private var storySubScene: GroupStatusBinder? = null
    private var messagePresenter: ActiveStatusPanel? = null
    /**
     * Each lazy here is null unless the flag is negative, so the `!!` in the getters holds only
     * because experimentFlag is a val read once per holder.
     */
    private val messagePresenterLazy = if (experimentFlag < 0) LazyFactory.create {
        ActiveStatusManager.getInstance().createPanel(ActiveStatusScene.INBOX_CHAT_CELL, false)
    } else null
    private val subSceneLazy = if (experimentFlag < 0) LazyFactory.create {
        SocPubStatusRepoProxy.delegate(
            context = activity,
            lifecycleOwner = itemView.findSAFExpLifecycleOwner(activity),
            sessionType = ChatSessionType.STORY,
            conversationSrc = SkylightScene.DM,
            conversationSrcTag = "dm_list_sub_scene",
        )
    } else null

    private var storyFeature: GroupStoryPreloader? = null
    private val storyFeatureLazy = if (experimentFlag < 0) LazyFactory.create {
        // Yields null when no lifecycle owner is found, no feature instance exists, or the created
        // component is not a GroupStoryPreloader.
        itemView.findSAFExpLifecycleOwner(activity)?.let {
            GroupChatStoryFeature.getInstance()?.createStoryComponent(it)
        } as? GroupStoryPreloader
    } else null

    private var socialStatusViewModel: InboxGroupChatSocialStatusViewModelImpl? = null
    private val socialStatusLazy = if (experimentFlag < 0) LazyFactory.create {
        activity?.let {
            ViewModelProvider3.getViewModel(
                activity = it,
                modelClass = InboxGroupChatSocialStatusViewModelImpl::class.java,
            )
        }
    } else null
    /**
     * Read by the sessionIdProvider lambda, so the one-time avatar config keeps reporting
     * whichever session was bound last.
     */
    private var sessionId: String? = null

    /**
     * Assigned only by the avatar config's stateListener; bindGroupChat binds the story binder
     * only once this is a BindCallback.
     */
    private var listState: CellState? = null
    /**
     * Guards the avatar setup so it runs once per holder; the lambdas read fields rather than
     * copying them, so they follow later rebinds.
     */
    private var initialized = false

    private val avatarViewLazy = LazyFactory.create {
        itemView.findViewById<AvatarComponentView>(R.id.frn)
    }

    fun getAvatarComponentView(): AvatarComponentView =
        avatarViewLazy.value as AvatarComponentView

    override fun getAvatarView() = getAvatarComponentView().avatar

    override fun onAttach() {
        super.onAttach()
        val session = currentItem
        if (session != null) {
            StringBuilderUtils.log(
                StringBuilderUtils.obtain()
                    .append("onAttach: group = ").apply {
                        append(currentItem?.extra?.sessionId)
                    }
            )
            bindGroupChat(session)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Runs for every session type, and creates the binder first if it was never requested.
        getStorySubScene().release()
        val session = currentItem
        if (session != null) {
            session.extra?.sessionId?.let {
                // Uses the same test as bindGroupChat, so only sessions that were loaded into the
                // view model are removed.
                if (GroupTypeUtils.isNotPublicGroupById(it)) {
                    getSocialStatusViewModel()?.removeSession(it)
                }
            }
        }
        // Without this reset, the state captured for the old session would carry into the next
        // bind of this recycled holder.
        listState?.reset()
    }

    override fun inflateContent(view: View) {
        ViewUtils.inflate(
            R.layout.cqw,
            ViewUtils.layoutInflater(view.context),
            itemView.findViewById<ViewGroup>(R.id.vy6)
        )
    }

    fun bindGroupChat(session: ChatListSession) {
        // Stored before the config lambdas can run, so sessionIdProvider never returns the
        // previous row's id.
        sessionId = session.extra.sessionId
        val avatar = getAvatarComponentView()
        if (!initialized) {
            initialized = true
            val config = avatar.config
            config.headerConfig.apply {
                storyRingEnabled = true
            }
            val statusItem = AvatarConfigWrapper(
                AvatarConfigItem(
                    SkylightScene.GROUP_CHAT,
                    AvatarConfigParams(
                        binderProvider = { getStorySubScene() },
                        stateListener = { state -> listState = state },
                        sessionIdProvider = { sessionId },
                        enabledProvider = { true },
                        onStatusClick = { itemView.performClick() },
                    ),
                ),
            )
            // The panel is resolved through the same flag switch as the getters, and is created
            // only once per holder on either path.
            val activeStatusPanel = if (experimentFlag < 0) {
                messagePresenterLazy!!.value as ActiveStatusPanel
            } else {
                messagePresenter
                    ?: (ActiveStatusManager.getInstance()
                        .createPanel(ActiveStatusScene.INBOX_CHAT_CELL, false) as ActiveStatusPanel)
                        .also {
                            messagePresenter = it
                        }
            }
            val displayItem = AvatarDisplayConfig(
                AvatarConfigParams2(
                    FeedScene.DM,
                    getActiveStatusRequest(),
                    true,
                    true,
                    activeStatusPanel,
                ),
            )
            config.setItems(statusItem, displayItem)
            config.footerConfig.apply {
                activeStatusEnabled = true
            }
            avatar.applyConfig(avatar.config)
            // Both registered avatar click listeners forward to the row's own click, so tapping
            // the avatar acts like tapping the cell.
            avatar.clickListener.addListener(1) {
                itemView.performClick()
            }
            avatar.clickListener.addListener(3) {
                itemView.performClick()
            }
        }
        // Public groups get a fixed status value and skip the story and social-status binding
        // entirely.
        if (!GroupTypeUtils.isNotPublicGroupById(session.extra.sessionId)) {
            getAvatarComponentView().setStatus(56, null)
            return
        }
        val sessionId = session.extra.sessionId
        // A null member list becomes an empty list before it reaches bind.
        val members = session.extra.memberIdList.orEmpty()
        val state = listState
        // If the avatar has not yet delivered a BindCallback state, the story bind is skipped for
        // this pass.
        if (state is BindCallback) {
            getStorySubScene().bind(
                sessionId,
                members,
                state,
            )
        }
        getSocialStatusViewModel()?.loadSession(session.extra.sessionId)
    }

    override fun bindActiveStatus(session: ChatListSession) {
        getAvatarComponentView().setActiveStatus(session.activityStatusViewData, ActiveStatus.ACTIVE)
    }

    override fun bindAvatar(session: ChatListSession) {
        // The group setup runs before the base avatar binding.
        bindGroupChat(session)
        super.bindAvatar(session)
    }

    fun getStorySubScene(): GroupStatusBinder = if (experimentFlag < 0) {
        subSceneLazy!!.value as GroupStatusBinder
    } else {
        // On this path a new delegate is created and cached the first time it is requested, and
        // the cached one is returned afterwards.
        storySubScene
            ?: SocPubStatusRepoProxy.delegate(
                context = activity,
                lifecycleOwner = itemView.findSAFExpLifecycleOwner(activity),
                sessionType = ChatSessionType.STORY,
                conversationSrc = SkylightScene.DM,
                conversationSrcTag = "dm_list_sub_scene",
            ).also {
                storySubScene = it
            }
    }

    fun getStoryFeature(): GroupStoryPreloader? = if (experimentFlag < 0) {
        storyFeatureLazy!!.value as GroupStoryPreloader?
    } else {
        // A null result is written back to the cache, which leaves it empty, so the next call
        // tries to create the component again.
        storyFeature
            ?: itemView.findSAFExpLifecycleOwner(activity)?.let { lifecycleOwner ->
                GroupChatStoryFeature.getInstance()?.createStoryComponent(lifecycleOwner)
            }
                .let {
                    (it as? GroupStoryPreloader)
                        .also { storyFeature = it }
                }
    }

    fun getSocialStatusViewModel(): ChatSessionManager? = if (experimentFlag < 0) {
        socialStatusLazy!!.value as ChatSessionManager?
    } else {
        // Returns null while activity is null; a non-null view model is cached for later calls.
        socialStatusViewModel
            ?: activity?.let {
                ViewModelProvider3.getViewModel(
                    activity = it,
                    modelClass = InboxGroupChatSocialStatusViewModelImpl::class.java,
                ) as InboxGroupChatSocialStatusViewModelImpl
            }
                .also { socialStatusViewModel = it }
    }

    override fun getViewHolderName() = "ChatListGroupChatWithStoryVH"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun getTrackingKey(): String {
        return "group_chat_vh_with_story"
    }

    /**
     * The avatar size is fixed at 52 whatever style is passed.
     */
    override fun getAvatarSize(style: TextStyleConfig2): Int = 52

}
