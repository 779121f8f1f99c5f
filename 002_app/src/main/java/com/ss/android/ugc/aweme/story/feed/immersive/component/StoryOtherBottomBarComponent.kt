/*
 * Slot component that shows or hides the bottom bar on other users' stories. The view model is
 * created with a key made from its class name. bindContent first clears the visibility, then
 * onBind decides it from the entry source, feature gates and the author. Hidden states use
 * INVISIBLE, so the bar keeps its space. When the swipe switch is on, view creation also changes
 * one child's gravity and margins.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import X.AssemViewModelDelegates
import X.AuthorUtils
import X.BottomBarStateProperty
import X.BottomBarVmFactory
import X.CellStateObservers
import X.DimenUtils
import X.DmGuard
import X.DpConverter
import X.KeywordList
import X.LayoutPreloader
import X.StoryBottomBarSetting
import X.StoryInteractionGate
import X.SubscriptionConfigs
import X.SwipeFeatureSwitch
import X.ViewModelHostScope
import X.ViewModelOwners
import X.ViewModelStrategies
import X.ViewVisibility
import X.selectSubscribe
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.follow.StoryImmersiveBottomBarVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryOtherBottomBarComponent : BaseCellSlotComponent() {
    /**
     * The class name is the key, so requests from the same owner and scope get the same instance.
     */
    private val vm: StoryImmersiveBottomBarVM by run {
        val vmClass = StoryImmersiveBottomBarVM::class
        AssemViewModelDelegates.create(
            this,
            ViewModelOwners.of(this, vmClass),
            ViewModelHostScope,
            ViewModelStrategies.DEFAULT,
            { vmClass.java.name },
            null,
            BottomBarVmFactory
        )
    }

    /**
     * Accepts every VideoItemParams, so the slot is never filtered out by its params.
     */
    override fun supportsParams(params: VideoItemParams): Boolean = true

    override fun initLayout() {
        LayoutPreloader.preload(this, "story_layout_other_bottom_bar", true) {
            super.initLayout()
        }
    }

    override fun bindContent() {
        // Clears visibility before onBind sets it, so no state from an earlier item carries over.
        ViewVisibility.reset(contentView)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fjt
    }

    override fun onBind(data: Any?) {
        // Unchecked cast: data must be VideoItemParams, or this throws ClassCastException.
        val videoItemParams = data as VideoItemParams
        val hierarchyData = getHierarchyData()
        // 群聊入口或群聊头像进入
        val fromGroupChat =
            videoItemParams.baseFeedPageParams?.param?.from == "STORY_ENTRANCE_INBOX_GROUP_CHAT" ||
                videoItemParams.baseFeedPageParams?.param?.navArgModel?.storyIsFromGroupChatSingleAvatar == true
        if (!fromGroupChat) {
            // Outside group chat, the bar is hidden only when both gates are on, the entry source
            // is in the keyword list, and the author is allowed. If any check fails, the bar is
            // shown. A null source is only hidden if the list contains null.
            if (StoryInteractionGate.isEnabled() && StoryBottomBarSetting.isEnabled() &&
                videoItemParams.baseFeedPageParams?.param?.from in KeywordList.keywords &&
                AuthorUtils.isAuthorAllowed(videoItemParams.aweme.author)
            ) {
                contentView.visibility = View.INVISIBLE
                return
            }
            ViewVisibility.show(contentView)
            return
        }
        // Inside group chat, DmGuard decides: the bar is shown unless it asks to hide.
        if (!DmGuard.shouldHide(videoItemParams, hierarchyData)) {
            ViewVisibility.show(contentView)
            return
        }
        contentView.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CellStateObservers.observe(this, null) { }
        if (SwipeFeatureSwitch.isEnabled()) {
            // If the child is missing, this is skipped. Its params must be
            // LinearLayout.LayoutParams.
            view.findViewById<View>(R.id.ino)?.updateLayoutParams<LinearLayout.LayoutParams> {
                gravity = Gravity.CENTER_VERTICAL
                marginStart =
                    DimenUtils.toPx(DpConverter.toDp(6))
                marginEnd =
                    DimenUtils.toPx(DpConverter.toDp(18))
            }
        }
        selectSubscribe(vm, BottomBarStateProperty, SubscriptionConfigs.distinct()) { }
    }
}
