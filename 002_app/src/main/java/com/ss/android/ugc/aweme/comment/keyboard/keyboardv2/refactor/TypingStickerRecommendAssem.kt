/*
 * Shows a row of recommended stickers while the user types a comment, and reports how that row is
 * used. onViewCreated hides the row and wires sticker clicks and scroll tracking. It attaches the
 * text watcher once the view is attached, and subscribes to two keyboard-state fields that drive
 * setPanelVisible. setPanelVisible fades the row in or out, using the view's isAnimating flag as
 * its shown state, while isStickerShown follows the fades. onDestroy removes the watcher and
 * cancels any job. collectStickerKeys builds the id and type lists sent with the slide event.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AwemeUtils
import app.ui.CommentEditText
import app.ui.CommentTracker
import app.ui.ContextSourceDelegate
import app.ui.CoroutineJob
import app.ui.FadeHelper
import app.ui.FollowStatusHelper
import app.ui.ParamBuilder
import app.ui.ProfileBinder
import app.ui.StickerInfoParser
import app.ui.StickerKeys
import app.ui.StickerTextWatcher
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.subscribe
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import java.util.LinkedHashSet
import online.lihon.tiktok.R

/**
 * 输入框内正在输入表情推荐View
 */
class TypingStickerRecommendAssem : UISlotAssem() {

    val viewModel by viewModel<KeyboardVMV2>()
    val contextSource by ContextSourceDelegate()
    /**
     * The value is computed on first access and then kept, so a null context source at that moment
     * caches null.
     */
    private val keyboardLazy = lazy { contextSource?.keyboardModel }

    var job: CoroutineJob? = null
    /**
     * While this is true, a request to show the panel falls through to the hide branch instead.
     */
    var pendingFlag: Boolean = false
    /**
     * Becomes true when the fade-in starts and false only when the fade-out ends.
     */
    var isStickerShown = false

    var recommendView: ProfileBinder? = null

    // 评论输入框
    var inputEditText: CommentEditText? = null
    /**
     * The same instance is added to the input after attach and removed in onDestroy, so that the
     * removal matches the listener that was added.
     */
    private val textWatcher: StickerTextWatcher = StickerTextWatcher(this, 2)

    /**
     * Cancels with no cause and clears the reference, so a second call does nothing.
     */
    fun cancelJob() {
        job?.cancel(null)
        job = null
    }

    override fun onDestroy() {
        super.onDestroy()
        inputEditText?.removeTextChangedListener(textWatcher)
        cancelJob()
    }

    // 视图已经创建
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 获取  输入框内正在输入表情推荐View
        recommendView = view.findViewById(R.id.typing_sticker_recommend_view)
        // 获取推荐的View 如果不为空
        recommendView?.let {
            // 默认隐藏
            val oldVisibility = it.visibility
            // Captures the old visibility first, so the animator receives the change from it to
            // GONE.
            it.setVisibility(View.GONE)
            VisibilityAnimator.animateVisibility(oldVisibility, View.GONE, it)

            // 点击表情后收起推荐面板
            it.setOnStickerClickListener { setPanelVisible(false) }

            // 记录滑动距离, 停止滑动时上报方向
            var scrolledDistance = 0
            // dx is summed over the gesture and reported only when scrolling goes idle. For
            // example, moves of +30 and +25 give 55 and report "left", and a net of 0 reports
            // nothing. The sum resets after each report.
            it.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrolledDistance += dx
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDistance != 0) {
                        reportPanelSlide(if (scrolledDistance > 0) "left" else "right")
                        scrolledDistance = 0
                    }
                }
            })
        }
        // post事件  等待这个View布局OK了再执行
        HandlerHook.viewPost(view, Runnable {
            // The runnable runs later on the view's queue. It adds the watcher only if the view is
            // still attached by then, so a view detached first never hooks the input.
            if (view.isAttachedToWindow) {
                inputEditText?.addTextChangedListener(textWatcher)
            }
        })
        // 订阅关键事件  输入框表情推荐
        subscribe(viewModel, KeyboardStateV2::typingStickerVisible) { visible ->
            setPanelVisible(visible)
        }
        // 订阅关键事件  表情面板展开时收起推荐
        subscribe(viewModel, KeyboardStateV2::stickerPanelShown) { shown ->
            if (shown) {
                // Showing the full sticker panel always hides the recommendation row, and a false
                // value leaves the row as it is.
                setPanelVisible(false)
            }
        }
    }

    // 埋点上报 推荐面板滑动事件
    fun reportPanelSlide(direction: String) {
        // Nothing is reported when the view, its data or the list is missing or empty.
        recommendView?.data?.let { data ->
            if (data.isEmpty()) {
                return
            }

            // Ids and types lose duplicates, keep their first-seen order and are sent
            // comma-joined. For example, ids 7, 7, 9 give "7,9".
            val (stickerIds, stickerTypes) = collectStickerKeys(data)
            val aweme = contextSource?.aweme()
            val enterFrom = contextSource?.enterFrom()
            val enterMethod = contextSource?.enterMethod()
            val stickerTypeText = stickerTypes.joinToString(",")
            val stickerIdText = stickerIds.joinToString(",")
            // 埋点上报
            CommentTracker.trackEvent(
                ParamBuilder().apply {
                    putString("event_module", "sticker")
                    putString("event_page", enterFrom)
                    putString("enter_from", enterFrom)
                    putString("enter_method", enterMethod)
                    putString("group_id", aweme?.aid)
                    putString("author_id", aweme?.getAuthorUid())
                    putValue(FollowStatusHelper.followStatus(aweme?.author), "follow_status")
                    putString("story_type", if (AwemeUtils.isStory(aweme)) "story" else "post")
                    // The value is "0" when the comment count is above zero and "1" otherwise. A
                    // missing aweme or statistics also gives "1".
                    putString("is_zero_comment", if ((aweme?.statistics?.commentCount ?: 0L) > 0L) "0" else "1")
                    putString("sticker_type", stickerTypeText)
                    putString("sticker_id", stickerIdText)
                    putString("direction", direction)
                },
                "ttinter_comment_input_rec_panel_slide"
            )
        }
    }

    // 输入框内正在输入表情推荐View 显示或隐藏
    fun setPanelVisible(isVisible: Boolean) {
        // The row is shown only when visible is requested and pendingFlag is clear. Every other
        // call takes the hide branch.
        if (isVisible && !pendingFlag) {
            // 显示根视图
            val rootView = LJJIZ()
            if (rootView != null) {
                ViewUtils.setVisibility(0, rootView)
            }

            // 表情的渐显动画
            recommendView?.let {
                val onShown = { isStickerShown = true }
                // isAnimating doubles as the shown flag: true means the row is shown or fading in,
                // so a repeated show request does nothing.
                if (!it.isAnimating) {
                    it.isAnimating = true
                    it.animate().cancel()

                    val oldVisibility = it.visibility
                    it.visibility = View.VISIBLE
                    VisibilityAnimator.animateVisibility(oldVisibility, View.VISIBLE, it)
                    FadeHelper.prepareForFade(it)
                    // Alpha is reset to 0 before the 200 ms fade to 1, so the fade always starts
                    // from fully transparent.
                    it.alpha = 0f
                    it.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .withStartAction { onShown() }
                        .start()
                }
            }
        } else {
            // 表情的渐隐动画
            recommendView?.let {
                val onHidden = { isStickerShown = false }
                // If the row is not marked shown, hiding skips the animation, only clears the
                // recycler view's state value and returns.
                if (!it.isAnimating) {
                    it.recyclerView.getState().updateValue(null)
                    return
                }
                // isAnimating is cleared before the fade-out, so a show request that arrives
                // during it can start a new fade-in.
                it.isAnimating = false
                it.animate().cancel()
                it.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction {
                        // GONE is set only when the fade ends normally. A show request that
                        // cancels the fade keeps this block from running.
                        it.visibility = View.GONE
                        onHidden()
                    }
                    .start()
            }
        }
    }

    override fun ur(): Int {
        return R.layout.a5a
    }

    companion object {
        // 收集表情的id和类型
        @JvmStatic
        fun collectStickerKeys(stickers: List<StickerItem>): StickerKeys {
            // LinkedHashSet drops duplicates while keeping insertion order, so the joined strings
            // follow the order of the list.
            val ids = LinkedHashSet<String>()
            val types = LinkedHashSet<String>()
            for (item in stickers) {
                // Each item's third-party id is used before its numeric id turned into text. An
                // item with neither id, or with no stickerBase, adds no id.
                val base = item.stickerBase
                // 优先使用第三方表情id
                (base?.thirdPartyStickerId ?: base?.id?.toString())?.let { ids.add(it) }
                val typeName = StickerInfoParser.typeName(base?.stickerType)
                // Empty type names are skipped, so the type list can be shorter than the id list,
                // and the two do not line up by position.
                if (typeName.isNotEmpty()) {
                    types.add(typeName)
                }
            }
            return StickerKeys(ids, types)
        }
    }
}
