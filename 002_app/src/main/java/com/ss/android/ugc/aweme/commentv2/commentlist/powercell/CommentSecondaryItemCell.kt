/*
 * Renders one reply row in a comment list: the reply text, an optional video cover for comments
 * that carry an aliasAweme, user badges, a divider and a folded or buried state. bindComment is
 * the main entry point: it toggles the filter and cover, rebuilds the reply-to-reply constraints,
 * binds the badge, applies the buried state, places the divider and registers the cell on the
 * default EventBus. Partial updates come through the payload overloads of onBindItemView and
 * bindChange, which refresh only the badge, the action state or the divider. unBind and onDestroy
 * must run to undo the EventBus registration and release the Tako loading stub that bindComment
 * set up.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AttrResolver
import app.ui.BadgeListProvider
import app.ui.BadgeLoadListener
import app.ui.BaseCommentItem
import app.ui.BuildConfigHolder
import app.ui.BuriedClickListener
import app.ui.CellItem
import app.ui.CellPayload
import app.ui.CollectionUtils2
import app.ui.CommentActionType
import app.ui.CommentCellBadgeDedupFlag
import app.ui.CommentCidHolder
import app.ui.CommentDebugFlag
import app.ui.CommentDebugTask
import app.ui.CommentEventSubscriber
import app.ui.CommentExperiment
import app.ui.CommentItem
import app.ui.CommentLayoutFlag
import app.ui.CommentMarginFlag
import app.ui.CommentPermissionChecker
import app.ui.CommentReplyAvatarAlignFlag
import app.ui.CommentReplyFlag
import app.ui.CommentTakoFlag
import app.ui.CommentTracker
import app.ui.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.CornerRounding
import app.ui.CoverControllerListener
import app.ui.CoverHierarchy
import app.ui.CoverImageView
import app.ui.CoverLoader
import app.ui.CurrentUserProvider
import app.ui.DimensionUtils
import app.ui.EventSubscribe
import app.ui.ImageLoader
import app.ui.LayoutInflaterUtils
import app.ui.LazyFlag
import app.ui.MarginUtils
import app.ui.ReplyLayoutFlag
import app.ui.ResetReplyRunnable
import app.ui.ScopeChecker
import app.ui.SettingFlag
import app.ui.SmallAvatarFlag
import app.ui.StringUtils4
import app.ui.TakoServiceProvider
import app.ui.TaskRunner
import app.ui.TextStyleApplier
import app.ui.TextStyleType
import app.ui.UserProfileClickListener
import app.ui.ViewAnimationOptions
import app.ui.ViewFinder4
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility3
import app.ui.VisibilityAnimator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.commentv2.CommentPageScope
import com.ss.android.ugc.aweme.tako.commentloading.TakoCommentLoadingBindParam
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

/**
 * Reply-level cell that is always interactive and never selectable, and reports itself as a reply
 * cell to the shared BaseCommentCell logic.
 */
open class CommentSecondaryItemCell<T> : BaseCommentCell(), CommentEventSubscriber {
    var coverViewStub: ViewStub? = null
    /**
     * Null until bindVideoCover inflates coverViewStub for the first comment with an aliasAweme;
     * later binds only change its visibility.
     */
    var coverView: CoverImageView? = null
    /**
     * Built once with a 2dp radius on each corner and reused by every later cover bind.
     */
    var coverRoundingParams: CornerRounding? = null
    /**
     * Created on the first cover load and shared by all later loads in this cell.
     */
    var coverControllerListener: CoverControllerListener? = null
    /**
     * Set when a comment with an aliasAweme is bound; onVisibilityChanged reads it to skip
     * showFilter for cover rows.
     */
    var hasVideoCover = false
    var replyToReplyText: TextView? = null
    var usernameView: View? = null
    var foldView: View? = null
    var dividerView: View? = null
    /**
     * Id of the contentView for which bindReplyToReplyText last rebuilt constraints; null forces
     * the next bind to rebuild them.
     */
    var lastReplyViewId: Int? = null
    /**
     * Tracks the EventBus registration while badge dedup is off; with dedup on, isSelected serves
     * this purpose instead.
     */
    var eventBusRegistered: Boolean = false

    override fun checkParentScope() {
        ScopeChecker.check(this, *arrayOf<Class<*>>(CommentPageScope::class.java))
    }

    final override fun isInteractive(): Boolean {
        return true
    }

    /**
     * Builds a new one-element list on every read, so callers may change it without affecting
     * later reads.
     */
    override val parentScopes: MutableList<Class<*>>
        get() {
            val scopes = mutableListOf<Class<*>>()
            scopes.add(CommentPageScope::class.java)
            return scopes
        }

    final override fun isSelectable(): Boolean {
        return false
    }

    final override fun isReplyCell(): Boolean {
        return true
    }

    /**
     * Inflates with attachToRoot false, so the list that owns the parent attaches the row itself.
     */
    final override fun createItemView(group: ViewGroup): View {
        return LayoutInflaterUtils.inflate(group.context, R.layout.a2z, group, false)
    }

    /**
     * Rewires the reply constraints for a plain reply: z5j starts after topId with a 0.0
     * horizontal bias and ends at tv_relation_label, while tv_reply_to_reply ends at jxj. It runs
     * only when CommentLayoutFlag is on and contentView is a ConstraintLayout; otherwise only the
     * height reset at the end applies.
     */
    fun bindReplyToReplyText() {
        CommentPermissionChecker.clearRestriction(replyToReplyText)
        if (CommentLayoutFlag.isEnabled()) {
            val currentContentView = contentView ?: return
            if (currentContentView !is ConstraintLayout) {
                return
            }
            val constraintLayout: ConstraintLayout = currentContentView
            ConstraintSetBuilder().apply {
                clone(constraintLayout)
                clear(R.id.z5j, 6)
                clear(R.id.z5j, 7)
                clear(R.id.tv_reply_to_reply, 7)

                var topId: Int
                // Anchors z5j to title only when CommentReplyFlag is on and the layout has no ehw
                // view; in every other case it anchors to ehw.
                if (CommentReplyFlag.isEnabled() && constraintLayout.findViewById<View>(R.id.ehw) == null) {
                    topId = R.id.title
                } else topId = R.id.ehw

                connect(R.id.z5j, 6, topId, 7)
                setHorizontalBias(0.0f, R.id.z5j)
                connect(R.id.z5j, 7, R.id.tv_relation_label, 6)
                connect(R.id.tv_reply_to_reply, 7, R.id.jxj, 6)
                applyTo(constraintLayout)
            }
        }
        // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the reply text measures to its own
        // content after any restriction has been cleared.
        val view = replyToReplyText ?: return
        val layoutParams = view.layoutParams
        layoutParams.height = -2
        ViewUtils.setLayoutParamsSafe(view, layoutParams)
    }

    /**
     * Layout for a reply to another reply: hides the hint, then places z5j between
     * tv_reply_to_reply and jxj. The final work is posted, so it runs after the current layout
     * pass.
     */
    fun resetReplyLayout() {
        hintText?.let {
            ViewUtils.setTextVisibility(8, it)
        }
        CommentPermissionChecker.clearRestriction(replyToReplyText)
        if (CommentLayoutFlag.isEnabled()) {
            val currentComment = comment
            val currentContentView = contentView

            if (currentContentView is ConstraintLayout && currentComment != null && CommentLayoutFlag.isEnabled()) {
                ConstraintSetBuilder().apply {
                    clone(currentContentView)
                    clear(R.id.z5j, 6)
                    clear(R.id.z5j, 7)
                    connect(R.id.z5j, 6, R.id.tv_reply_to_reply, 7)
                    connect(R.id.z5j, 7, R.id.jxj, 6)
                    applyTo(currentContentView)
                }
            }
        }
        itemView?.let {
            // ResetReplyRunnable is queued on the item view rather than run inline, so it sees the
            // constraints applied above.
            HandlerHook.viewPost(it, ResetReplyRunnable(this))
        }
        // Clearing the cached id makes the next ReplyLayoutFlag bind call bindReplyToReplyText
        // again, which undoes this reply-to-reply layout.
        lastReplyViewId = null
    }

    /**
     * Shows a thumbnail of the aliased video. The stub is inflated at most once. Rounding,
     * background and listener are set up only when the cover has a non-empty urlList, and the load
     * is forced even if the view already holds an image.
     */
    fun bindVideoCover() {
        if (comment?.aliasAweme != null) {
            if (coverView == null) {
                val stub = coverViewStub
                val inflated = if (stub != null) ViewUtils.inflateStub(stub) else null
                coverView = inflated as? CoverImageView
            }
            coverView?.let {
                ViewUtils.setVisibility(it, 0)
            }
            val video = comment?.aliasAweme?.video
            video?.cover?.let { coverModel ->
                if (coverModel.urlList.isNullOrEmpty().not()) {
                    coverView?.apply {
                        // Rounding is applied only when the view exposes a CoverHierarchy;
                        // otherwise the cover stays square.
                        val coverHierarchy = hierarchy as CoverHierarchy?
                        if (coverHierarchy != null) {
                            if (coverRoundingParams == null) {
                                val cornerRadius = DimensionUtils.dpToPxFloat(itemView, 2)
                                coverRoundingParams = CornerRounding.ofRadii(
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius
                                )
                            }
                            coverHierarchy.setRoundingParams(coverRoundingParams)
                        }
                    }
                    // Falls back to color 0 when the theme attribute c7 does not resolve.
                    coverView?.setBackgroundColor(
                        AttrResolver.resolveColor(
                            R.attr.c7,
                            itemView.context
                        ) ?: 0
                    )
                    if (coverControllerListener == null) {
                        coverControllerListener = CoverControllerListener(this)
                    }
                    val model = video.cover
                    if (!CollectionUtils2.isEmpty(model.urlList) || !TextUtils.isEmpty(model.uri)) {
                        val coverLoader = CoverLoader(coverView, model, coverControllerListener)
                        coverLoader.forceLoad = true
                        coverLoader.load()
                    }
                }
            }
        } else {
            // Text-only comments hide an already inflated cover; a stub that was never inflated
            // stays untouched.
            coverView?.apply {
                ViewUtils.setVisibility(this, 8)
            }
        }
    }

    /**
     * Both teardown paths unregister, and the flag checks in unregisterEventBus make a second call
     * a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    final override fun unBind() {
        super.unBind()
        unregisterEventBus()
    }

    /**
     * Caches child views once per inflated row so that binds avoid repeated lookups; flag-gated
     * views stay null when their flag is off.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverViewStub = itemView.findViewById(R.id.video_cover_viewstub)
        replyToReplyText = itemView.findViewById<TextView>(R.id.tv_reply_to_reply).apply {
            TextStyleApplier.apply(this, TextStyleType.USERNAME)
        }
        usernameView = itemView.findViewById(R.id.u_7)
        replyToReplyText?.let {
            // Tapping the reply-to-reply name goes to a listener built from this cell.
            ViewUtils.bindClickListener(
                UserProfileClickListener(this),
                it
            )
        }
        itemView.findViewById<View>(R.id.byb)
        // Resizes the avatar tracker to a square whose side is R.dimen.ki, with a 24 ring stroke;
        // a view without layout params throws here.
        eventTracker?.setRingStrokeWidthByAvatarSize(24)
        val costomView = eventTracker
        costomView?.apply {
            val layoutParams = costomView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.height =
                itemView.context.resources.getDimension(R.dimen.ki).toInt()
            layoutParams.width = layoutParams.height
            ViewUtils.updateLayoutParams(this, layoutParams)
        }
        // With aligned avatars, the bottom container's start margin is taken from MarginUtils so
        // it lines up with the item start.
        if (CommentReplyAvatarAlignFlag.isAvatarAligned()) {
            val layoutParams = bottomContainer?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val marginParams = layoutParams
                marginParams.apply {
                    this.marginStart = MarginUtils.startMargin(itemView)
                    val container = bottomContainer
                    if (container != null) {
                        ViewUtils.setMarginParams(container, this)
                    }
                }
            }
        }
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            badgeImage = itemView.findViewById(R.id.m0p)
        }
        // Adds a 4dp top margin to the action view, but only when its params are constraint layout
        // params.
        if (CommentMarginFlag.isEnabled()) {
            actionView?.apply {
                val layoutParams = layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.topMargin = DimensionUtils.dpToPx(this, 4)
                        ViewUtils2.invalidateLayout(this)
                        this.layoutParams = it
                    }
                }
            }
        }
        if (SettingFlag.isEnabled()) {
            foldView = ViewFinder4.findView(R.id.n6z, R.id.o3k, itemView)
        }
        dividerView = itemView.findViewById(R.id.u9y)
    }

    /**
     * Ignores the click when the base guard refuses it, when the experiment hides buried comments,
     * or when the row is folded and highlighted. Video comments open the video detail page; text
     * comments are only tracked.
     */
    final override fun onCommentClick() {
        if (!canHandleClick(false)) {
            return
        }
        if (CommentExperiment.isEnabled()) {
            if (comment?.isUserBuried == true) {
                return
            }
        }
        if (SettingFlag.isEnabled() && isFoldedAndHighlighted()) {
            return
        }
        // A video comment with an empty aid does nothing but still returns, so it is never tracked
        // as click_text.
        if (comment?.aliasAweme != null) {
            val currentContext = context
            currentContext?.let {
                if (!TextUtils.isEmpty(comment?.aliasAweme?.aid)) {
                    val animOptions = coverView?.let {
                        ViewAnimationOptions.makeScaleUp(
                            it,
                            it.width,
                            it.height
                        )
                    }
                    // The scale-up animation starts from the cover bounds; with no inflated cover,
                    // animOptions is null and the route opens without a bundle animation.
                    val smartRoute = SmartRouter.buildRoute(currentContext, "aweme://aweme/detail/").apply {
                        withBundleAnimation(animOptions?.toBundle())
                        withParam("activity_has_activity_options", true)
                        withParam("id", comment?.aliasAweme?.aid)
                        withParam("refer", "comment")
                        withParam("last_group_id", awemeId)
                    }
                    smartRoute.open()

                    // Logs click_video_comment with the comment cid and the aliased video aid
                    // against the current awemeId.
                    CommentTracker.sendTrack(
                        CommentTracker.buildParams(
                            enterFrom(contextSource),
                            awemeId
                        ).apply {
                            putEncoded("comment_id", comment?.cid)
                            putEncoded("to_group_id", comment?.aliasAweme?.aid)
                        },
                        "click_video_comment",
                    )
                }
            }
            return
        }
        trackCommentClick(comment, "click_text")
        // Debug hook for local test builds only
        if (BuildConfigHolder.channel == "local_test") {
            val currentComment = comment
            if (CommentDebugFlag.isEnabled() && currentComment != null) {
                TaskRunner.run(CommentDebugTask(currentComment))
            }
        }
    }

    /**
     * Acts only while isCellSelected. For text comments, managed true selects the row and adds it
     * to selectedComments keyed by cid, and false removes it; each change refreshes the view
     * model. Video comments instead open the detail page, as onCommentClick does.
     */
    final override fun setManaged(managed: Boolean) {
        if (isCellSelected) {
            if (comment?.aliasAweme == null) {
                if (managed) {
                    showSelected()
                    comment?.let {
                        commentManagementVM.apply {
                            selectedComments[it.cid] = it
                        }.refresh()
                    }
                } else {
                    resetSelection()
                    comment?.let {
                        commentManagementVM.apply {
                            selectedComments.remove(it.cid)
                        }.refresh()
                    }
                }
            } else {
                val currentContext = context
                currentContext?.let {
                    if (!TextUtils.isEmpty(comment?.aliasAweme?.aid)) {
                        val animOptions = coverView?.let {
                            ViewAnimationOptions.makeScaleUp(
                                it,
                                it.width,
                                it.height
                            )
                        }
                        val smartRoute = SmartRouter.buildRoute(currentContext, "aweme://aweme/detail/").apply {
                            withBundleAnimation(animOptions?.toBundle())
                            withParam("activity_has_activity_options", true)
                            withParam("id", comment?.aliasAweme?.aid)
                            withParam("refer", "comment")
                            withParam("last_group_id", awemeId)
                        }
                        smartRoute.open()

                        CommentTracker.sendTrack(
                            CommentTracker.buildParams(
                                enterFrom(contextSource),
                                awemeId
                            ).apply {
                                putEncoded("comment_id", comment?.cid)
                                putEncoded("to_group_id", comment?.aliasAweme?.aid)
                            },
                            "click_video_comment",
                        )
                    }
                }
            }
        }
    }

    /**
     * Switches the row between the management layout (isVisible true) and the normal layout, then
     * recomputes divider margins and constraints for the chosen mode.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        val aweme = comment?.aliasAweme
        val hasAweme = aweme != null

        if (isVisible) {
            initActionView()
            moreText?.let {
                ViewUtils.setTouchListener(it, null)
            }
            moreText?.isClickable = false
        }

        // Checkbox visibility, e.g.: hidden mode gives 8; visible without aweme gives 0; visible
        // with aweme gives 4, so video rows keep the space without a box.
        checkBox?.apply {
            ViewUtils.setCheckVisibility(this, when {
                !isVisible -> 8
                !hasAweme -> 0
                else -> 4
            })
        }

        if (isVisible) {
            with(actionView) {
                this?.run {
                    // Reads the old visibility before forcing GONE so the animator can run from
                    // the old state to 8.
                    val previousVisibilityRaw: Int = visibility
                    visibility = 8
                    VisibilityAnimator.animate(
                        previousVisibilityRaw,
                        8, this)
                }
            }

            countView?.apply {
                ViewUtils.setVisibleFlag(this, 8)
            }
        } else {
            // Leaving management mode, a tag type of 2 restores the filter, except for cover rows,
            // and shows the count only for unselected cells.
            val statusInfo = (item as CommentItem?)?.statusInfo

            val isFilterCommentType =
                statusInfo?.tagInfo?.type == 2
            if (isFilterCommentType) {

                if (!hasVideoCover) showFilter()

                if (isCellSelected.not()) {
                    countView?.apply {
                        ViewUtils.setVisibleFlag(this, 0)
                    }
                }
            }

            // Leaving management mode clears any selection and restores the more-text touch
            // handling that entering the mode removed.
            resetSelection()
            moreText?.let {
                ViewUtils.setTouchListener(it, BuriedClickListener(this))
            }
        }


        updateCoverMargins(isVisible)
        adjustConstraints()
    }

    /**
     * For status type 2 under CommentLayoutFlag, a reply that names a target user and has a
     * replyToReplyCommentId other than "0" switches to the reply-to-reply layout.
     */
    final override fun bindStatusViews(statusType: Int, badgeReady: Boolean) {
        super.bindStatusViews(statusType, badgeReady)
        
        if (comment != null && CommentLayoutFlag.isEnabled() && statusType == 2) {
            val shouldResetReply = StringUtils4.isNotEmpty(comment?.replyToUserName) &&
                                   !TextUtils.equals("0", comment?.replyToReplyCommentId)
            
            if (shouldResetReply) {
                resetReplyLayout()
            }
        }
    }

    /**
     * Both overrides cast to CommentItem; any other item type throws ClassCastException.
     */
    final override fun bindComment(item: BaseCommentItem) {
        bindComment(item as CommentItem)
    }

    final override fun onBindItemView(item: CellItem) {
        bindComment(item as CommentItem)
    }

    /**
     * Runs the base bind, then picks the filter and cover state. The two branches of the lazy flag
     * differ only in how the Tako path treats the filter. The rest then sets reply layout, badge,
     * buried state, divider, EventBus registration and the Tako loading stub, in that order.
     */
    fun bindComment(commentItem: CommentItem) {
        super.bindComment(commentItem)

        if (LazyFlag.lazyValue.value as Boolean) {
            val shouldHideFilter = commentItem.statusInfo.tagInfo.type == 2

            // With the Tako flag on, the cover is bound for every comment, and bindVideoCover
            // hides it when there is no aliasAweme.
            if (CommentTakoFlag.isEnabled()) {
                if (shouldHideFilter) {
                    if (isFilterVisible()) {
                        hideFilter()
                    } else {
                        showFilter()
                    }
                }

                bindVideoCover()
            } else if (comment?.aliasAweme != null) {
                hideFilter()
                hasVideoCover = true
                statusText?.let {
                    ViewUtils.setVisibleFlag(it, 8)
                }
                avatarContainer?.let {
                    ViewUtils.setFrameVisibility(8, it)
                }
                bindVideoCover()
            } else {
                if (shouldHideFilter) {
                    val shouldShow = !isFilterVisible()

                    if (shouldShow) showFilter() else hideFilter()
                }

                coverView?.apply {
                    ViewUtils.setVisibility(this, 8)
                }
            }

            val comment = this.comment


            // The Tako badge shows only for comments marked isTakoGenerated and is hidden for all
            // others.
            if (comment?.isTakoGenerated == true) {
                if (this.comment?.isTakoGenerated == true) {
                    takoBadgeContainer?.apply {
                        ViewUtils.setLinearVisibility(View.VISIBLE, this)
                    }
                }
            } else takoBadgeContainer?.apply {
                ViewUtils.setLinearVisibility(View.GONE, this)
            }
        } else {
            if (CommentTakoFlag.isEnabled()) {
                val shouldHideFilter = commentItem.statusInfo.tagInfo.type == 2
                if (shouldHideFilter) {
                    val shouldShow = !isFilterVisible()
                    if (shouldShow) showFilter() else hideFilter()
                }

                bindVideoCover()
            } else if (comment?.aliasAweme != null) {
                hideFilter()
                hasVideoCover = true
                statusText?.let {
                    ViewUtils.setVisibleFlag(it, 8)
                }
                avatarContainer?.let {
                    ViewUtils.setFrameVisibility(8, it)
                }
                bindVideoCover()
            } else {
                val shouldHide = commentItem.statusInfo.tagInfo.type == 2
                if (shouldHide) {
                    val shouldShow = !isFilterVisible()
                    if (shouldShow) showFilter() else hideFilter()
                }

                coverView?.apply {
                    ViewUtils.setVisibility(this, 8)
                }
            }

            if (comment?.isTakoGenerated == true) {
                if (comment?.isTakoGenerated == true) {
                    takoBadgeContainer?.apply {
                        ViewUtils.setLinearVisibility(View.VISIBLE, this)
                    }
                }
            } else takoBadgeContainer?.apply {
                ViewUtils.setLinearVisibility(View.GONE, this)
            }
        }

        // Reply-to-reply rows always get resetReplyLayout; plain replies rebuild constraints
        // either always or, under ReplyLayoutFlag, only when the content view changed.
        if (StringUtils4.isNotEmpty(comment?.replyToUserName) && comment?.replyToReplyCommentId != "0") {
            resetReplyLayout()
        } else if (ReplyLayoutFlag.isEnabled()) {
            val currentViewId = contentView?.id

            // E.g. first bind with content id X: null differs from X, so the constraints are
            // rebuilt and X is cached; a later bind with X only resets the text height.
            if (lastReplyViewId != currentViewId) {
                lastReplyViewId = currentViewId
                bindReplyToReplyText()
            } else {
                CommentPermissionChecker.clearRestriction(replyToReplyText)
                replyToReplyText?.apply {
                    layoutParams.let { params ->
                        params.height = -2
                        ViewUtils.setLayoutParamsSafe(this, params)
                    }
                }
            }
        } else {
            bindReplyToReplyText()
        }

        adjustConstraints()
        // Badge dedup uses the shared bindBadge(2); otherwise bindUserBadge picks the URL here.
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            bindBadge(2)
        } else {
            bindUserBadge()
        }
        onBuriedChanged()

        if (commentItem.statusInfo.isDividerVisible) {
            dividerView?.let {
                ViewVisibility3.show(it)
            }
        } else {
            dividerView?.let {
                ViewVisibility3.hide(it)
            }
        }

        // Divider margins follow the current selection state, which matches the isVisible argument
        // of onVisibilityChanged.
        updateCoverMargins(isCellSelected)


        // The guard flags keep repeated binds from registering the same subscriber twice; with
        // dedup on, isSelected tracks the registration.
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            if (!isSelected) {
                EventBus.getDefault().register(this)
                isSelected = true
            }
        } else {
            if (!eventBusRegistered) {
                EventBus.getDefault().register(this)
                eventBusRegistered = true
            }
        }

        // Each bind hands the stub, comment and cell to the Tako service, if one is available;
        // unregisterEventBus releases it.
        stubView?.let { stubView ->
            val bindParam = TakoCommentLoadingBindParam(stubView, comment, this)
            TakoServiceProvider.get()?.bind(bindParam)
        }
    }

    /**
     * Positions the divider below the avatar and past its left edge; the selection offset kn + km
     * is added only when isVisible is true. A hidden divider or one without margin params is left
     * as is.
     */
    fun updateCoverMargins(isVisible: Boolean) {
        val div = dividerView?: return

        if (div.visibility == View.VISIBLE) {
            val layoutParams: ViewGroup.LayoutParams? = div.layoutParams
            //Divider layoutParams
            val marginLayoutParams = layoutParams
            if (marginLayoutParams is ViewGroup.MarginLayoutParams) {
                val marginLp: ViewGroup.MarginLayoutParams? = marginLayoutParams
                val resources: Resources = div.context.resources
                marginLp?.apply {
                    // Values are truncated to int before summing. E.g. with ks=10, ki=25, kl=16,
                    // kp=4: the normal top margin is 10 + (25+16)/2 + 4 = 10 + 20 + 4 = 34.
                    this.topMargin = if (SmallAvatarFlag.isEnabled()) {
                        resources.getDimension(R.dimen.ks).toInt() + resources.getDimension(R.dimen.kl).toInt() + resources.getDimension(R.dimen.kq).toInt()
                    } else {
                        resources.getDimension(R.dimen.ks).toInt() + (resources.getDimension(R.dimen.ki).toInt() + resources.getDimension(R.dimen.kl).toInt()) / 2 + resources.getDimension(R.dimen.kp).toInt()
                    }

                    // Start margin is half the avatar size in use (kl with small avatars, ki
                    // otherwise) plus kr plus the view's start margin.
                    val baseMargin = (if (SmallAvatarFlag.isEnabled()) {
                        resources.getDimension(R.dimen.kl).toInt() / 2
                    } else {
                        resources.getDimension(R.dimen.ki).toInt() / 2
                    }) + resources.getDimension(R.dimen.kr).toInt() + MarginUtils.startMargin(div)

                    this.marginStart = if (isVisible) {
                        baseMargin + (resources.getDimension(R.dimen.kn).toInt() + resources.getDimension(R.dimen.km).toInt())
                    } else {
                        baseMargin
                    }
                    ViewUtils.updateLayoutParams(div, this)
                }
            }
        }
    }

    /**
     * Releases the Tako stub and unregisters only if the matching flag shows a registration, then
     * clears that flag so the next bind registers again.
     */
    private fun unregisterEventBus() {
        stubView?.let { stubView ->
            TakoServiceProvider.get()?.release(stubView)
        }

        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            if (isSelected) {
                EventBus.getDefault().unregister(this)
                isSelected = false
            }
        } else {
            if (eventBusRegistered) {
                EventBus.getDefault().unregister(this)
                eventBusRegistered = false
            }
        }
    }

    /**
     * Badge priority: for the current user's own comment with no badge struct, the first provider
     * badge at level 2; otherwise the comment's own badge URL; otherwise the image is cleared.
     */
    private fun bindUserBadge() {
        val badgeImg = this.badgeImage ?: itemView.findViewById<SmartImageView>(R.id.m0p)
        val badgeListProvider = BadgeListProvider.get()

        // Applies only when the comment carries no badge struct, a provider list exists and the
        // comment's uid equals the current user's.
        if ((item as CommentItem?)?.comment?.cmtUserBadgeInfoStruct == null && badgeListProvider != null &&
            (item as CommentItem?)?.comment?.user?.uid == CurrentUserProvider.getUid()) {
            val targetBadgeInfo = badgeListProvider.firstOrNull { it?.level == 2 }
            val targetUrl = targetBadgeInfo?.url

            if (targetUrl != null && StringUtils4.isNotEmpty(targetUrl)) {
                if (badgeImg != null) {
                    val req = ImageLoader.load(targetUrl)
                    req.into(badgeImg)
                    req.display(BadgeLoadListener(this))
                }
                // Returns after a URL match even when no badge view exists, so the image is never
                // cleared in that case.
                return
            }
        }

        val badgeInfo = (item as CommentItem?)?.comment?.cmtUserBadgeInfoStruct
        if (badgeInfo != null && StringUtils4.isNotEmpty(badgeInfo.url)) {
            val url = badgeInfo.url
            if (url != null) {
                if (badgeImg != null) {
                    val req = ImageLoader.load(url)
                    req.into(badgeImg)
                    req.display(BadgeLoadListener(this))
                }
                return
            }
        }

        // Clearing stops a recycled row from keeping the previous comment's badge.
        badgeImg?.setImageDrawable(null)
    }

    /**
     * Syncs digg and bury state from a change made elsewhere; it applies only when the event cid
     * is non-empty and equals the bound comment's cid.
     */
    @EventSubscribe
    fun onDiggUpdate(event: CommentCidHolder) {
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) return

        val currentComment = (item as CommentItem?)?.comment ?: return
        if (event.cid != currentComment.cid || event.cid.isEmpty()) return

        val statusInfo = (item as CommentItem?)?.statusInfo
        if (statusInfo == null) return

        val isCurrentlyDigged = statusInfo.isDigged
        val shouldBeDigged = event.diggType == 1
        // A diggType of 1 means digged; the model and action view change only when the state
        // differs, so a repeat event does not replay the animation.
        if (isCurrentlyDigged != shouldBeDigged) {
            currentComment.run {
                setUserDigged(event.diggType)
                setDiggCount(event.diggCount)
                isAuthorDigged = event.isAuthorDigged
                actionView?.onDiggChanged(event.diggType == 1, event.isAuthorDigged, event.diggCount, true, true)
            }
        }

        val isCurrentlyBuried = statusInfo.isBuried
        val shouldBeBuried = event.buryType == 1
        // Bury state is compared the same way, with buryType 1 meaning buried.
        if (isCurrentlyBuried != shouldBeBuried) {
            currentComment.run {
                setUserBuried(event.buryType)
                actionView?.onBuryChanged(event.buryType == 1)
            }

        }
        // Runs for every matching cid, even when neither state changed.
        onDiggStateChanged()
    }

    /**
     * Applies the buried or folded look. Under the experiment, a comment the user buried collapses
     * its container and shows textView at full alpha; otherwise the container wraps its content
     * and textView is hidden. Folding takes precedence and uses the FOLD action instead of HATE.
     */
    final override fun onBuriedChanged() {
        val commentItem = item as CommentItem?
        val shouldHideView =
            if (CommentExperiment.isEnabled()) {
                val currentComment = commentItem?.comment
                if (commentItem != null && currentComment != null && currentComment.isUserBuried) {
                    initViews()
                    containerView?.apply {
                        ViewUtils.setContainerVisibility(this, View.GONE)
                    }
                    textView?.apply {
                        ViewUtils.setVisibleFlag(this, 0)
                    }
                    textView?.apply {
                        ViewUtils.setAlpha(this, 1.0f)
                    }
                    true
                } else {
                    // The container reappears only when the comment has text, but its height is
                    // reset to wrap content in every case.
                    val commentText = commentItem?.comment?.text
                    if (StringUtils4.isNotEmpty(commentText)) {
                        containerView?.apply {
                            ViewUtils.setContainerVisibility(this, View.VISIBLE)
                        }
                    }
                    var layoutParams = containerView?.layoutParams

                    layoutParams?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    containerView?.apply {
                        ViewUtils.setLayoutParams(this, layoutParams)
                    }

                    textView?.apply {
                        ViewUtils.setVisibleFlag(this, 8)
                    }

                    textView?.apply {
                        ViewUtils.setAlpha(this, 0.0f)
                    }

                    false
                }
            } else false


        var buryAction = CommentActionType.HATE


        // With no foldView (SettingFlag off), the fold check is skipped entirely.
        foldView?.apply {
            ViewUtils.applyVisibility(View.GONE, this)
            // Folded and highlighted rows show the fold view, hide the container and return early
            // with the FOLD action.
            if (isFoldedAndHighlighted()) {
                foldView?.apply {
                    ViewUtils.applyVisibility(View.VISIBLE, this)
                }
                containerView?.apply {
                    ViewUtils.setContainerVisibility(
                        this,
                        View.GONE
                    )
                }
                buryAction = CommentActionType.FOLD
                resetBindings(itemView)
                payloadCache.clear()
                hideViewsByIds(itemView, buryAction)
                return
            }
        }

        // Both branches reset bindings and clear the payload cache; only buried rows then hide
        // views with the HATE action.
        if (shouldHideView.not()) {
            resetBindings(itemView)
            payloadCache.clear()
        } else {
            resetBindings(itemView)
            payloadCache.clear()
            hideViewsByIds(itemView, buryAction)
        }
    }


    /**
     * Makes the avatar tracker visible again for reuse.
     */
    final override fun onCellRecycled() {
        ViewVisibility3.show(eventTracker)
    }

    /**
     * Partial rebind: runs the base change handling, then applies each CellPayload flag in list
     * order, so one payload can refresh the badge, the action state and the divider together.
     */
    open fun onBindItemView(item: CommentItem, payloads: List<Any?>) {
        super.bindChange(item, payloads)
        for (payload in payloads) {
            // The first payload that is not a CellPayload ends processing, so any payloads after
            // it are ignored.
            if (payload !is CellPayload) {
                return
            }

            if (payload.refreshBadge) {
                if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
                    bindBadge(2)
                } else {
                    bindUserBadge()
                }
            }

            if (payload.refreshAction) {
                onBuriedChanged()
            }

            // The divider margins are recomputed after the divider toggle, because
            // updateCoverMargins skips a divider that is not visible.
            if (payload.refreshDivider) {
                if (item.statusInfo.isDividerVisible) {
                    dividerView?.let {
                        ViewVisibility3.show(it)
                    }
                } else {
                    dividerView?.let {
                        ViewVisibility3.hide(it)
                    }
                }

                updateCoverMargins(isCellSelected)
            }
        }
    }

    /**
     * Both partial-update entry points cast to CommentItem and share the overload above.
     */
    override fun onBindItemView(item: CellItem, payloads: List<Any?>) {
        onBindItemView(item as CommentItem, payloads)
    }

    override fun bindChange(item: BaseCommentItem, payloads: List<Any?>) {
        onBindItemView(item as CommentItem, payloads)
    }
}
