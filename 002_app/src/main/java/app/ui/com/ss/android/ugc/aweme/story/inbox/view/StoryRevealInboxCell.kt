package com.ss.android.ugc.aweme.story.inbox.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AccessibilityHelper2
import app.ui.ActiveStatus
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.AvatarPart
import app.ui.CellState
import app.ui.ChatSourceProvider
import app.ui.ExperimentGate3
import app.ui.ExperimentManager
import app.ui.ImpressionManager
import app.ui.ImpressionParams
import app.ui.InboxSkylightTracker
import app.ui.ItemPayload
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ListUtils2
import app.ui.LongClickAction
import app.ui.RevealPriorityItem
import app.ui.StoryViewIdResolver
import app.ui.ViewUtils
import app.ui.loadRawImage
import Y.ACListenerS159S0100000_32_I1
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.story.inbox.StoryRevealInboxItem
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AwS248S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import online.lihon.tiktok.R

class StoryRevealInboxCell : PowerCell<ListItem2>() {
    @JvmField
    val avatarView = LazyFactory.create(AwS535S0100000_32_I1(this, 673))
    @JvmField
    val nameLazy = LazyFactory.create(AwS535S0100000_32_I1(this, 674))
    @JvmField
    var eventTracker: CellState? = null

    fun getAvatarView(): AvatarComponentView {
        return avatarView.getValue() as AvatarComponentView
    }

    fun getBadgeView(): View {
        return getAvatarView().findViewById(
            StoryViewIdResolver.resolveId(ActiveStatus.STORY, AvatarPart.BADGE, "icon")
        )
    }

    fun getRingView(): View {
        return getAvatarView().findViewById<View>(
            StoryViewIdResolver.resolveId(ActiveStatus.STORY, AvatarPart.RING, null)
        )
    }

    override fun onBindItemView(item: ListItem2, payloads: List<Any?>) {
        val item2 = item as StoryRevealInboxItem
        super.onBindItemView(item2, payloads)
        val payload = ListUtils2.lastOrNull(payloads)
        if (payload is ItemPayload && !payload.fullBind) {
            return
        }
        getAvatarView().getAvatar().loadRawImage(R.raw.icon_bitmap_story_reveal)
        getAvatarView().bindStory(this, item2.storyCollection, item2.storyCollection.getAuthorUid(), null, false, true)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return ExperimentManager.instance.getInflater().inflate(
            context, null, R.layout.fio, parent, false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ImpressionManager.bind(
            ChatSourceProvider.INBOX_TOP_LIST,
            ImpressionParams(itemView, getAvatarView(), null, nameLazy.getValue() as View),
            ExperimentGate3.current()
        )
        val avatarConfigItem = AvatarConfigItem(
            source = ChatSourceProvider.REVEAL_ENTRANCE,
            params = AvatarConfigParams(
                previewProvider = AwS591S0100000_26_I1(this, 195),
                bubbleResolver = AFwS157S0000000_32_I1.`get$arr$`(372),
                longPressHandler = AwS566S0100000_32_I1(this, 489)
            )
        )
        val wrapper = AvatarConfigWrapper(avatarConfigItem)
        val view = getAvatarView()
        val config = view.getConfig()
        AwS566S0100000_32_I1(this, 488).invoke(config.style)
        config.addComponent(wrapper)
        config.addComponent(RevealPriorityItem(0))
        view.applyConfig(view.getConfig())
        ViewUtils.setClickListener(
            ACListenerS159S0100000_32_I1(this, 92),
            itemView
        )
        val longClickAction = AwS535S0100000_32_I1(this, 1153)
        getAvatarView().setLongPressListener(3, ACListenerS159S0100000_32_I1(longClickAction, 93))
        itemView.setOnLongClickListener(LongClickAction(longClickAction))
        (nameLazy.getValue() as TextView).setText("Story Reveal")
        AccessibilityHelper2.setAccessibilityInfo(itemView, AwS248S0000000_32_I1(1))
        InboxSkylightTracker.bindCell(this)
    }
}
