package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import android.view.View
import app.ui.ActivityViewModels
import app.ui.AssemEventBinder
import app.ui.AssemHostFinder
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.CellState
import app.ui.ChatSessionType
import app.ui.ChatSourceProvider
import app.ui.GroupStatusBinder
import app.ui.GroupStoryPreloader
import app.ui.LazyFactory
import app.ui.LazyFactory2
import app.ui.LifecycleTag
import app.ui.StoryEventKey
import app.ui.StoryInitConfig
import app.ui.SubscribeOptions
import Y.ACListenerS148S0100000_21_I1
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.groupchat.GroupChatStoryFeature
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS605S0100000_40_I1
import online.lihon.tiktok.R

class GroupDetailAvatarWithStoryAssem : GroupDetailAvatarAssem() {

    // A negative mode resolves the story handle and preloader through lazies instead of the cached fields
    @JvmField
    val avatarMode: Int = StoryInitConfig.mode

    @JvmField
    val avatarViewLazy = LazyFactory2.create(AwS543S0100000_40_I1(this, 185))

    @JvmField
    val storyHandleLazy = if (avatarMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 186)) else null

    @JvmField
    val storySourceLazy = if (avatarMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 187)) else null

    @JvmField
    var storyHandle: GroupStatusBinder? = null

    @JvmField
    var storyCallback: CellState? = null

    @JvmField
    var storyPreloader: GroupStoryPreloader? = null

    val avatarView: AvatarComponentView
        get() = avatarViewLazy.value as AvatarComponentView

    override fun getAvatarRootView(): View = avatarView

    override fun findAvatarView(): LifecycleTag = avatarView.avatar

    override fun initAvatarView() {
        super.initAvatarView()
        val view = avatarView
        val config = view.config
        AwS574S0100000_40_I1(this, 43).invoke(config.baseConfig)
        config.setAvatarParams(
            AvatarConfigWrapper(
                AvatarConfigParams(
                    ChatSourceProvider.GROUP_CHAT,
                    AvatarConfigItem(
                        null, AwS605S0100000_40_I1(this, 20), AwS574S0100000_40_I1(this, 44), null,
                        AwS543S0100000_40_I1(this, 188), null, AwS574S0100000_40_I1(this, 45), null, null, 425
                    ),
                    4
                )
            )
        )
        config.setLabelProvider(AFwS220S0000000_40_I1.`get$arr$`(72))
        view.updateConfig(view.config)
        avatarView.clickListener.register(1, ACListenerS148S0100000_21_I1(this, 7))
    }

    override fun bindAvatarState() {
        super.bindAvatarState()
        val hostActivity = AssemHostFinder.findActivity(this)
        if (hostActivity != null) {
            val statusViewModel = ActivityViewModels.get(
                hostActivity,
                InboxGroupChatSocialStatusViewModelImpl::class.java
            ) as InboxGroupChatSocialStatusViewModelImpl?
            if (statusViewModel != null) {
                statusViewModel.groupStoryPreloader = getStorySource()
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventBinder.selectSubscribe(
            this, vm, StoryEventKey, SubscribeOptions.distinct(), AwS605S0100000_40_I1(this, 19), 4
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.crx
    }

    fun updateAvatarSize(large: Boolean) {
        if (large) {
            avatarView.setSize(80, 96)
        } else {
            avatarView.setSize(96, 96)
        }
    }

    fun getStoryHandle(): GroupStatusBinder? {
        if (avatarMode < 0) return storyHandleLazy!!.value as GroupStatusBinder?
        var handle = storyHandle
        if (handle == null) {
            val feature = GroupChatStoryFeature.getFeature()
            if (feature != null) {
                val hostActivity = AssemHostFinder.findActivity(this)
                ownLifecycleOwner
                handle = feature.createStoryHandle(
                    hostActivity, this, ChatSessionType.STORY, ChatSourceProvider.DM, "detail_sub_scene"
                )
            } else {
                handle = null
            }
            storyHandle = handle
        }
        return handle
    }

    fun getStorySource(): GroupStoryPreloader? {
        if (avatarMode < 0) return storySourceLazy!!.value as GroupStoryPreloader?
        var preloader = storyPreloader
        if (preloader == null) {
            ownLifecycleOwner
            val feature = GroupChatStoryFeature.getFeature()
            val created = if (feature != null) feature.createPreloader(this) else null
            preloader = if (created is GroupStoryPreloader) created else null
            storyPreloader = preloader
        }
        return preloader
    }

    override fun onDestroy() {
        super.onDestroy()
        getStoryHandle()?.release()
    }
}
