/*
 * Shows the share button on a story and picks its icon: an arrow when sharing is allowed,
 * otherwise an ellipsis. onBind chooses the icon from the aweme's ban, review and privacy state,
 * the current user and whether this is the highlights page. onViewCreated shrinks the view under
 * the compact-layout switch, wires clicks to a lazily created ShareDispatcher2 and computes the
 * feed param on a background thread. The icon view and feed param are kept either in lazies or in
 * fields, depending on LazyInitConfig.MODE.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import android.view.ViewGroup
import app.ui.AsyncLayoutLoader
import app.ui.AwemeUtils
import app.ui.BackgroundExecutor
import app.ui.CurrentUserProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedParam
import app.ui.LazyHolderFactory
import app.ui.LazyInitConfig
import app.ui.PrivateShareSwitch
import app.ui.ShareDispatcher2
import app.ui.ShareVideoOwner
import app.ui.StoryFeedUtils
import app.ui.SwipeFeatureSwitch
import app.ui.VideoReviewGuard
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryShareComponent : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * Cache for getShareIconView, used only when lazyMode is not negative.
     */
    var shareIconView: TuxIconView? = null

    var shareDispatcher: ShareDispatcher2? = null

    /**
     * Cache for getFeedParam, used only when lazyMode is not negative.
     */
    var cachedFeedParam: FeedParam? = null

    // A negative mode reads values through lazies instead of caching them in fields
    val lazyMode = LazyInitConfig.MODE

    private val videoViewModel: VideoViewModel by ViewModelLazyFactory.viewModelLazy(
        this, VideoViewModel::class, ShareVideoOwner.INSTANCE
    )

    /**
     * Present only for a negative lazyMode; getShareIconView and getFeedParam dereference these
     * with !! in that case.
     */
    private val shareIconViewLazy: Lazy<TuxIconView?>? =
        if (lazyMode < 0) lazy { contentView as? TuxIconView } else null

    private val feedParamLazy: Lazy<FeedParam?>? =
        if (lazyMode < 0) lazy { cellContext().pageParams?.param } else null

    private val shareTask = LazyHolderFactory.create { isHighlightsEntrance() }

    private val shareFlagLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy { PrivateShareSwitch.isEnabled() } else null

    /**
     * Under the compact-layout switch, and outside the highlights entrance, the answer is
     * ShareVisibility.DEFAULT_VISIBLE; otherwise the button is always shown.
     */
    override fun shouldShow(item: VideoItemParams): Boolean {
        if (SwipeFeatureSwitch.isCompactLayoutEnabled() && !isHighlightsEntrance()) {
            return ShareVisibility.DEFAULT_VISIBLE
        }
        return true
    }

    override fun initLayout() {
        AsyncLayoutLoader.load(this, "story_layout_share", true) {
            super.initLayout()
        }
    }

    override fun unbindContent() {
    }

    override fun bindContent() {
    }

    /**
     * Returns null when contentView is not a TuxIconView; in field mode a null result is not
     * stored, so the cast is repeated on the next call.
     */
    fun getShareIconView(): TuxIconView? {
        if (lazyMode < 0) {
            return shareIconViewLazy!!.value
        }
        var view = shareIconView
        if (view == null) {
            view = contentView as? TuxIconView
            shareIconView = view
        }
        return view
    }

    /**
     * Both the from param and the page holder must agree, so a highlights entrance on a
     * non-highlights page gives false.
     */
    fun isHighlightsEntrance(): Boolean {
        val from = cellContext().getPageState()?.param?.from
        if (from == "STORY_ENTRANCE_HIGHLIGHTS") {
            if (StoryFeedUtils.isHighlightsPage(cellContext().pageHolder)) {
                return true
            }
        }
        return false
    }

    override fun layoutResId(): Int {
        return R.layout.fk0
    }

    /**
     * The arrow appears only when the item is not banned, is either not reviewing or is private,
     * is not under review, shows no review status, is not on the highlights page, is not the
     * viewer's own private post, and is not someone else's private post unless PrivateShareSwitch
     * is on. For example, another user's unbanned private post with the switch off gets the
     * ellipsis.
     */
    override fun onBind(item: VideoItemParams) {
        val isPrivate = AwemeUtils.isPrivate(item.aweme)
        val author = item.aweme.author
        val isSelf = author?.uid == CurrentUserProvider.getCurrentUid()
        val selfPrivate = isPrivate && isSelf
        val othersPrivate = isPrivate && !isSelf
        val icon: Int
        if (!AwemeUtils.isBanned(item.aweme) && (!AwemeUtils.isReviewing(item.aweme) || isPrivate)) {
            if (!VideoReviewGuard.isUnderReview(item) && !AwemeExtKt.shouldShowReviewStatus(item.aweme)) {
                icon = if (!StoryFeedUtils.isHighlightsPage(cellContext().pageHolder) && !selfPrivate &&
                    (!othersPrivate || PrivateShareSwitch.isEnabled())
                ) {
                    R.raw.icon_arrow_turn_up_right
                } else {
                    R.raw.icon_ellipsis_horizontal
                }
            } else {
                icon = R.raw.icon_ellipsis_horizontal
            }
        } else {
            icon = R.raw.icon_ellipsis_horizontal
        }
        getShareIconView()?.setIconRes(icon)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Sets a 24dp box holding a 22dp icon, with a 16dp start margin and an 8dp end margin; the
        // cast assumes margin layout params.
        if (SwipeFeatureSwitch.isCompactLayoutEnabled() && !isHighlightsEntrance()) {
            val viewSize = DimenUtils.roundPx(DpConverter.dp(24))
            val iconSize = DimenUtils.roundPx(DpConverter.dp(22))
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.width = viewSize
            params.height = viewSize
            params.marginStart = DimenUtils.roundPx(DpConverter.dp(16))
            params.marginEnd = DimenUtils.roundPx(DpConverter.dp(8))
            ViewUtils.setLayoutParams(view, params)
            if (view is TuxIconView) {
                view.setIconWidth(iconSize)
                view.setIconHeight(iconSize)
            }
        }
        // The dispatcher is created on the first click and reused after that.
        ViewUtils.setOnClickListener(View.OnClickListener {
            (shareDispatcher ?: ShareDispatcher2(this).also { shareDispatcher = it }).invoke()
        }, view)
        // Computes the feed param off the main thread so that later calls can reuse the cached
        // value.
        BackgroundExecutor.get().execute(Runnable { getFeedParam() })
    }

    /**
     * A null param is not stored, so it is looked up again on the next call.
     */
    fun getFeedParam(): FeedParam? {
        if (lazyMode < 0) {
            return feedParamLazy!!.value
        }
        var param = cachedFeedParam
        if (param == null) {
            param = cellContext().pageParams?.param
            cachedFeedParam = param
        }
        return param
    }
}
