/*
 * Controls the bottom bar under another user's story. The bar has a default state that shows the
 * leading view and the content, and a followed state that shows only the trailing view. onBind
 * picks the starting state from FollowRelationCache and sets the bar visible or INVISIBLE.
 * onViewCreated subscribes to the view model's follow and bar-visible properties, so later changes
 * update the same views on the main dispatcher. The group-chat answer is computed from the page
 * params on first use and then reused; for group-chat stories the side views are removed and the
 * content is narrowed and centered.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.AssemUtils
import app.ui.AsyncLayoutLoader
import app.ui.BarVisibleProperty
import app.ui.BottomBarStateFactory
import app.ui.BottomBarVisibility
import app.ui.ComponentCoroutines
import app.ui.DefaultArguments
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FollowRelationCache
import app.ui.FollowStateProperty
import app.ui.LazyInitConfig
import app.ui.SubscribeHelper
import app.ui.ViewGoneUtils
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.follow.StoryImmersiveBottomBarVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryOtherUnfollowBottomBarComponent : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * Cached group-chat answer, used only when lazyMode is not negative; null means it has not
     * been computed yet.
     */
    var fromGroupChatCache: Boolean? = null

    // A negative mode reads values through lazies instead of caching them in fields
    val lazyMode = LazyInitConfig.MODE

    /**
     * Built by ViewModelLazyFactory.assemViewModel with an owner looked up for this class and the
     * class name as key; it provides the follow and bar-visible properties subscribed to in
     * onViewCreated.
     */
    private val vm: StoryImmersiveBottomBarVM by run {
        val kClass = StoryImmersiveBottomBarVM::class
        ViewModelLazyFactory.assemViewModel(
            this,
            AssemUtils.ownerOf(this, kClass),
            ViewModelScope.INSTANCE,
            DefaultArguments.EMPTY,
            { kClass.java.name },
            null,
            BottomBarStateFactory.INSTANCE
        )
    }

    /**
     * These views are looked up on first access, so they must not be read before contentView is
     * inflated.
     */
    private val leadingView: View? by lazy { contentView.findViewById<View>(R.id.dsr) }
    val contentLayout: View? by lazy { contentView.findViewById<View>(R.id.dt6) }
    private val trailingView: View? by lazy { contentView.findViewById<View>(R.id.e8w) }

    /**
     * Created only when lazyMode is negative, and isFromGroupChat dereferences it with !! in
     * exactly that case.
     */
    private val fromGroupChatLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy { readFromGroupChat() } else null

    override fun shouldShow(item: VideoItemParams): Boolean = true

    /**
     * The named layout loads asynchronously, and the base initLayout runs from the callback.
     */
    override fun initLayout() {
        AsyncLayoutLoader.load(this, "story_layout_unfollow_other_bottom_bar", true) {
            super.initLayout()
        }
    }

    /**
     * The bar starts hidden; onBind or the bar-visible subscription reveals it later.
     */
    override fun bindContent() {
        ViewVisibility.hide(contentView)
    }

    /**
     * The first call computes the answer and later calls reuse it; for example, with lazyMode 1
     * the first call stores false in fromGroupChatCache and later calls return that without
     * reading the page params again.
     */
    fun isFromGroupChat(): Boolean {
        if (lazyMode < 0) {
            return fromGroupChatLazy!!.value
        }
        var fromGroupChat = fromGroupChatCache
        if (fromGroupChat == null) {
            fromGroupChat = readFromGroupChat()
            fromGroupChatCache = fromGroupChat
        }
        return fromGroupChat
    }

    private fun readFromGroupChat(): Boolean {
        // Either signal counts: a from value equal to the group-chat inbox entrance, or the
        // nav-args single-avatar flag; missing params give false.
        if (cellContext().pageParams?.param?.from == "STORY_ENTRANCE_INBOX_GROUP_CHAT") {
            return true
        }
        return cellContext().pageParams?.param?.navArgModel?.storyIsFromGroupChatSingleAvatar == true
    }

    fun showDefaultState() {
        // In group chat the side views were already set gone in onViewCreated, so only the content
        // needs showing.
        if (isFromGroupChat()) {
            ViewVisibility.show(contentLayout)
            return
        }
        ViewVisibility.show(leadingView)
        ViewVisibility.show(contentLayout)
        ViewVisibility.hide(trailingView)
    }

    override fun layoutResId(): Int = R.layout.fk6

    fun showFollowedState(animate: Boolean) {
        // Group-chat bars never switch to the followed state, so their content stays visible.
        if (isFromGroupChat()) {
            return
        }
        ViewVisibility.hide(leadingView)
        ViewVisibility.hide(contentLayout)
        if (animate) {
            val trailing = trailingView
            if (trailing != null) {
                // Worked example: at translationY 0 the view is moved to 20, then animates back to
                // 20 minus 20 = 0 over 150 ms.
                val translationY = trailing.translationY
                val offset = 20f
                // Start slightly lower and slide up into place
                ViewUtils.setTranslationY(trailing, translationY + offset)
                ViewVisibility.show(trailing)
                trailing.animate().translationY(trailing.translationY - offset).setDuration(150L).start()
            }
            return
        }
        ViewVisibility.show(trailingView)
    }

    override fun onBind(item: VideoItemParams) {
        // Follow state is set before visibility, so the bar shows the right views when it appears;
        // a bar that should not show gets View.INVISIBLE, which keeps its layout space.
        if (FollowRelationCache.INSTANCE.isFollowing(AwemeExtKt.getAuthorUid(item.aweme))) {
            showFollowedState(false)
        } else {
            showDefaultState()
        }
        if (BottomBarVisibility.shouldShow(item, cellContext())) {
            ViewVisibility.show(contentView)
            return
        }
        ViewUtils.setVisibility(View.INVISIBLE, contentView)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Width is fixed at 210dp rounded to pixels, and weight 0 stops LinearLayout from
        // stretching it; this applies only when the params are LinearLayout.LayoutParams.
        if (isFromGroupChat()) {
            ViewGoneUtils.setGone(leadingView)
            ViewGoneUtils.setGone(trailingView)
            val layoutParams = contentLayout?.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.width = DimenUtils.roundPx(DpConverter.dp(210))
                layoutParams.weight = 0f
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                val layout = contentLayout
                if (layout != null) {
                    ViewUtils.setLayoutParams(layout, layoutParams)
                }
            }
        }
        ComponentCoroutines.launch(this, null) {
            contentView.clipToOutline = true
        }
        // Following later animates into the followed state, and unfollowing returns to the default
        // state.
        SubscribeHelper.selectSubscribe(
            this, vm, FollowStateProperty.INSTANCE, DispatcherProvider.main(),
            { component: StoryOtherUnfollowBottomBarComponent, followed: Boolean ->
                if (followed) {
                    component.showFollowedState(true)
                } else {
                    component.showDefaultState()
                }
            },
            4
        )
        // Visibility pushed by the view model overrides whatever onBind chose.
        SubscribeHelper.selectSubscribe(
            this, vm, BarVisibleProperty.INSTANCE, DispatcherProvider.main(),
            { component: StoryOtherUnfollowBottomBarComponent, visible: Boolean ->
                if (visible) {
                    ViewVisibility.show(component.contentView)
                } else {
                    ViewVisibility.hide(component.contentView)
                }
            },
            4
        )
    }
}
