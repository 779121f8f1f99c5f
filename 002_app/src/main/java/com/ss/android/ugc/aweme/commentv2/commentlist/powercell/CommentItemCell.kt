/*
 * Binds one top-level comment row: its avatar, pin state, badge image, collapsed "buried" state
 * and an optional comment panel under the text. A full bind goes through bindComment, which calls
 * bindCommentPanel to decide whether the panel is visible, request a text-to-image result for the
 * comment's cid and schedule a delayed show runnable. Partial updates arrive as CellPayload
 * entries in onBindItemView(model, payloads). During bind the cell registers with EventBus so
 * onDiggUpdate can copy digg and bury changes for the same cid. releaseBindState, reached from
 * unBind, onDestroy and dispatchDestroy, undoes that registration, unbinds the loading stub and
 * clears the panel and boundCid.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityResolver2
import app.ui.AvatarBinder
import app.ui.AvatarDataProvider
import app.ui.BadgeImageCallback
import app.ui.BadgeListProvider
import app.ui.CellPayload
import app.ui.CidLoadCallback
import app.ui.CommentActionType
import app.ui.CommentCellBadgeDedupFlag
import app.ui.CommentCellModel
import app.ui.CommentCidHolder
import app.ui.CommentClickListener
import app.ui.CommentExperiment
import app.ui.CommentItem2
import app.ui.CommentPanelCallback
import app.ui.CommentPanelHelper
import app.ui.CommentPanelShowRunnable
import app.ui.CommentPanelView
import app.ui.CommentTracker
import app.ui.CurrentUserProvider
import app.ui.DimensionUtils
import app.ui.ExperimentConfig2
import app.ui.FeatureSwitches3
import app.ui.FragmentUtils2
import common.ImageLoader
import common.LayoutInflaterUtils
import app.ui.ListUtils3
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SelfVisibilityListener
import app.ui.StringUtils4
import common.Subscribe
import app.ui.TakoServiceProvider
import app.ui.TextToImageCallback
import app.ui.ViewFinder4
import common.ViewUtils
import common.ViewUtils2
import app.ui.ViewVisibility3
import app.ui.VisibilityAnimator
import com.bytedance.als.extensions.runDelayed
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.showCommentPostCid
import com.ss.android.ugc.aweme.commentv2.CommentPageScope
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.commentloading.TakoCommentLoadingBindParam
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import startup.ServiceInitializer

/**
 * Cell for a non-reply comment row that declares CommentPageScope as its only parent scope;
 * hasAvatar and isSelectable are fixed to true and isReplyCell to false.
 */
open class CommentItemCell<T> : BaseCommentCell<CommentCellModel>(), ScopeProvider {
    /**
     * Found in onItemViewCreated and handed to the AvatarBinder only when the avatar style is not
     * 1.
     */
    @JvmField
    var iconView5: TuxIconView? = null

    /**
     * Looked up lazily in bindComment, and only when the panel variant is 2; while it is null,
     * every panel step in this cell is skipped.
     */
    @JvmField
    var commentPanelView: CommentPanelView? = null

    // Adds the first-comment tag margin on the next animated panel show
    @JvmField
    var needsFirstTagSpacing = false

    // cid of the comment last bound to this cell
    @JvmField
    var boundCid: String? = null

    /**
     * Registration flag used only while badge dedup is off; when dedup is on, isSelected plays
     * this role, so register and unregister must see the same flag value.
     */
    @JvmField
    var eventBusRegistered = false

    override fun getParentScopes(): MutableList<Class<*>> {
        return arrayListOf(CommentPageScope::class.java)
    }

    /**
     * Verifies that this cell sits inside a CommentPageScope, the same class getParentScopes
     * reports.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, CommentPageScope::class.java)
    }


    /**
     * Runs once per inflated item view. If the avatar style is 1, bindingHelper is not created
     * here, and every later bindingHelper?. call is then a no-op.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        iconView5 = itemView.findViewById(R.id.l54)
        if (FeatureSwitches3.getAvatarStyle() != 1) {
            bindingHelper = AvatarBinder()
            iconView5?.let { bindingHelper?.iconView = it }
        }
        eventTracker?.setRingStrokeWidthByAvatarSize(36)
        eventTracker?.apply {
            // The cast assumes the view already has layout params; a view without a parent's
            // params would throw here before the 46dp size is applied.
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = DimensionUtils.dpToPx(itemView, 46)
            params.height = DimensionUtils.dpToPx(itemView, 46)
            ViewUtils.applyLayoutParams(this, params)
        }
        badgeImage = itemView.findViewById(R.id.m0p)
        badgeImage?.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = DimensionUtils.dpToPx(itemView, 46)
            params.height = DimensionUtils.dpToPx(itemView, 46)
            ViewUtils.applyLayoutParams(this, params)
        }
    }

    override fun onBindItemView(model: CommentCellModel) {
        bindComment(model)
    }

    /**
     * Order matters: the base bind runs first so that comment, containerView and commentInfo hold
     * the new model before the avatar, panel, badge and buried state read them.
     */
    override fun bindComment(model: CommentCellModel) {
        super.bindComment(model)

        val comment = comment
        val container = containerView
        val info = commentInfo?.infoHolder

        // The avatar binder receives new data only when the comment, container and info holder are
        // all present; otherwise it keeps whatever the previous bind gave it.
        if (comment != null && container != null && info != null) {
            bindingHelper?.apply {
                itemView.context
                this.comment = comment
                this.commentInfo = info
                dataProvider = AvatarDataProvider()
            }
        }
        // 作者置顶标识
        if (comment != null && comment.commentType == 1 && (comment?.isAuthorPin == true)) {
            // The pin is cleared explicitly in every other case, so a recycled cell never keeps
            // the pin of an earlier comment.
            bindingHelper?.setPinned(true)
        } else {
            bindingHelper?.setPinned(false)
        }

        // Reset the panel when bound to a different comment
        val newCid = comment?.cid
        // A null or empty cid never counts as the same comment. Example: boundCid "a" and a new
        // cid "a" keep the panel, while a new cid "b" resets it and hides it.
        val isSameComment = newCid != null && newCid.isNotEmpty() && newCid == boundCid
        boundCid = newCid

        if (!isSameComment) {
            commentPanelView?.reset()
            commentPanelView?.setPending(false)
            commentPanelView?.let { ViewUtils.setPanelVisibility(it, View.GONE) }
            commentPanelView?.setReportedAddAsPostShow(false)
        }

        // The spacing flag is cleared before each full bind, so only a payload-driven show with
        // needsShowAnim true can add the first-tag margin.
        needsFirstTagSpacing = false
        // ServiceInitializer.init() runs before the panel view is looked up. Both branches call
        // bindCommentPanel(false), so a full bind never fades the panel in.
        if (ExperimentConfig2.getPanelVariant() == 2 && commentPanelView == null) {
            ServiceInitializer.init()
            commentPanelView = ViewFinder4.findView(R.id.n6q, R.id.aeu, itemView) as CommentPanelView?
            val panel = commentPanelView
            if (panel != null) {
                panel.setOnSelfVisibilityChanged(SelfVisibilityListener(this))
                val callback = CommentPanelCallback(this)
                panel.sceneName = "comment_panel"
                panel.panelCallback = callback
            }
            bindCommentPanel(needsShowAnim = false)
        } else {
            bindCommentPanel(needsShowAnim = false)
        }

        // With dedup on, the badge goes through bindBadge(1); otherwise loadBadgeImage picks the
        // URL itself. The same switch is repeated for payload badge updates.
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            bindBadge(1)
        } else {
            loadBadgeImage()
        }

        // The resolved list ability receives model.comment on every bind, including repeated binds
        // of the same comment.
        val host = FragmentUtils2.findAbilityHost(itemView, null)
        val ability: ICommentListAssemAbility? = AbilityResolver2.resolve(fragment, host)
        ability?.insertComment(model.comment)

        // A buried comment collapses: views for HATE are hidden, the container is gone and
        // textView shows at alpha 1. Otherwise the hidden views are restored, textView is hidden
        // at alpha 0 and the container height returns to wrap_content. Only the way the comment is
        // read differs between the dedup and non-dedup branches.
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            if (CommentExperiment.isEnabled()) {
                val item = item as? CommentItem2
                val comment = item?.getComment()

                if (comment != null && comment.isUserBuried) {
                    initViews()
                    hiddenViews.clear()

                    hideViewsByIds(itemView, CommentActionType.HATE)
                    containerView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                    textView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                    textView?.let { ViewUtils.setAlphaValue(it, 1F) }

                } else {
                    // hiddenViews is emptied after the restore so that unBind, which restores only
                    // when the list is non-empty, does not restore again.
                    restoreViews(itemView)
                    hiddenViews.clear()

                    // The container is made visible only when the comment has text; an empty text
                    // leaves its current visibility as it was.
                    if (StringUtils4.isNotEmpty((item as? CommentItem2)?.getComment()?.text)) {
                        containerView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
                    }
                    // apply changes the height on the container's own params object, which is then
                    // pushed back; with no container, layoutParams is null.
                    val layoutParams: ViewGroup.LayoutParams? = containerView?.layoutParams.apply {
                        this?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    containerView?.let { ViewUtils.updateLayoutParams(it, layoutParams) }
                    textView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                    textView?.let { ViewUtils.setAlphaValue(it, 0F) }
                }
            }
        } else {
            if (CommentExperiment.isEnabled()) {
                val comment = (item as? CommentCellModel)?.comment

                if (comment != null && comment.isUserBuried) {
                    initViews()
                    hiddenViews.clear()

                    hideViewsByIds(itemView, CommentActionType.HATE)
                    containerView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                    textView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                    textView?.let { ViewUtils.setAlphaValue(it, 1F) }

                } else {
                    restoreViews(itemView)
                    hiddenViews.clear()

                    if (StringUtils4.isNotEmpty((item as? CommentCellModel)?.comment?.text)) {
                        containerView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
                    }
                    val layoutParams: ViewGroup.LayoutParams? = containerView?.layoutParams.apply {
                        this?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    containerView?.let { ViewUtils.updateLayoutParams(it, layoutParams) }
                    textView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                    textView?.let { ViewUtils.setAlphaValue(it, 0F) }
                }
            }
        }
        // 监听点赞/踩
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
            // The flag keeps registration to once per bind cycle, because EventBus throws when the
            // same subscriber registers twice; releaseBindState resets the flag.
            if (!isSelected) {
                EventBus.getDefault().register(this)
                isSelected = true
            }
        } else {
            if (eventBusRegistered.not()) {
                EventBus.getDefault().register(this)
                eventBusRegistered = true
            }
        }

        // TAKO 加载绑定
        stubView?.let { stub ->
            val params = TakoCommentLoadingBindParam(stub, this.comment, this)
            // The stub is bound to this comment and cell here and unbound in releaseBindState.
            val takoScene =
                TakoServiceProvider.getLoadingService()
            takoScene?.bind(params)
        }
    }

    /**
     * Kept final and empty, so subclasses cannot add work to this hook.
     */
    final override fun onBindHook() {

    }

    /**
     * Only the bottom container is handed back for recycling; the panel and EventBus state are
     * released in unBind.
     */
    final override fun onCellRecycled() {
        bottomContainer?.let {
            ViewVisibility3.recycle(it)
        }
    }

    /**
     * Decides the panel state for the current comment. A hidden context hides the panel. A comment
     * that qualifies fills and refreshes the panel, shows it with an optional fade, requests the
     * text-to-image result and schedules the show runnable. Any other comment shows the panel only
     * when the post cid should be shown.
     */
    fun bindCommentPanel(needsShowAnim: Boolean) {
        if (needsShowAnim) {
            needsFirstTagSpacing = true
        }
        val panel = commentPanelView
        if (panel != null) {
            if (CommentPanelHelper.isPanelHidden(itemView.context, contextSource)) {
                ViewUtils.setPanelVisibility(panel, View.GONE)
                // This early return also skips updatePaddingBottom, so the bottom padding keeps
                // its previous value.
                return
            }

            if (CommentPanelHelper.shouldShowPanel(comment, contextSource?.aweme())) {
                val comment = comment
                if (comment != null) {
                    panel.comment = comment
                    val aweme = aweme
                    panel.aweme = aweme
                    panel.refresh()
                }

                // The fade runs only when the panel was GONE and the caller asked for animation.
                // The show is tracked at most once per panel through isPostShowReported, and the
                // alpha goes from 0 to 1 over 250ms.
                if (panel.visibility == View.GONE && needsShowAnim) {
                    if (!panel.isPostShowReported) {
                        CommentTracker.trackShow(
                            comment, aweme,
                            contextSource?.enterFrom()
                        )
                    }
                    commentPanelView?.setReportedAddAsPostShow(true)
                    ViewUtils.setPanelVisibility(panel, View.VISIBLE)
                    ViewUtils2.prepareForFade(panel)
                    panel.alpha = 0f
                    panel.animate()?.alpha(1f)?.setDuration(250L)?.start()
                } else {
                    ViewUtils.setPanelVisibility(panel, View.VISIBLE)
                }

                // Request the text-to-image result for the panel's comment
                val textPanel = commentPanelView
                if (textPanel != null) {
                    val from = contextSource?.enterFrom()
                    val cidCallback = CidLoadCallback(this)
                    val panelComment = textPanel.comment
                    if (panelComment != null) {
                        val cid = panelComment.cid
                        if (cid != null && cid.length > 0) {
                            val service = pluggableSpi(ITextToImageService::class.java)
                            if (service != null) {
                                // A comment whose post status is not 0 only resets the panel and
                                // clears its pending state, with no request. A new request is made
                                // only when the cid differs from the last requested cid or no
                                // callback is stored. Example: a rebind with the same cid "a" and
                                // a stored callback does nothing.
                                if (panelComment.commentPostStatus != 0) {
                                    textPanel.reset()
                                    textPanel.setPending(false)
                                } else if (textPanel.textToImageCid != cid || textPanel.textToImageCallback == null) {
                                    textPanel.reset()
                                    val callback = TextToImageCallback(textPanel, from, cidCallback)
                                    textPanel.textToImageCallback = callback
                                    textPanel.textToImageCid = cid
                                    service.requestTextToImage(cid, callback)
                                }
                            }
                        }
                    }
                }

                val i2iService = pluggableSpi(ITextToImageService::class.java)
                // When a text image is already shown, the method returns without scheduling the
                // runnable, clearing the spacing flag or updating the bottom padding.
                if (i2iService?.isTextImageShown() == true) return

                // Example: an animated show for a comment with the first-comment tag uses a 20dp
                // top margin, and every other case uses 0. The flag is then reset so it applies
                // only once.
                val firstCommentTagMarginTop = if (needsFirstTagSpacing && comment != null && comment.hasFirstCommentTag) {
                    DimensionUtils.dpToPx(itemView, 20)
                } else {
                    0
                }
                needsFirstTagSpacing = false
                // The 250ms delay matches the fade duration above.
                runDelayed(this, 250L, CommentPanelShowRunnable(this, panel, firstCommentTagMarginTop))
            } else {
                // This path handles comments that do not qualify for the full panel: the panel is
                // visible and refreshed only when the post cid check passes, and hidden otherwise.
                val needShowPostIcon = showCommentPostCid(contextSource)
                val shouldShowPostCid = CommentPanelHelper.shouldShowPostCid(
                    comment, contextSource?.aweme(), needShowPostIcon
                )
                if (shouldShowPostCid) {
                    ViewUtils.setPanelVisibility(panel, View.VISIBLE)
                    comment?.let { panel.comment = it; panel.aweme = aweme; panel.refresh() }
                } else {
                    ViewUtils.setPanelVisibility(panel, View.GONE)
                }
            }
        }
        updatePaddingBottom()
    }

    /**
     * This routes to the override below, which calls the base bindChange, so the two methods do
     * not recurse.
     */
    final override fun bindChange(model: CommentCellModel, payloads: List<Any?>) {
        onBindItemView(model, payloads)
    }

    final override fun onBindItemView(model: CommentCellModel, payloads: List<Any?>) {
        super.bindChange(model, payloads)
        // Only the first payload decides the panel work: fullRebind re-runs the panel bind with a
        // fade, while commentChanged only refreshes the panel's comment and aweme. If the first
        // entry is not a CellPayload, the method returns before any badge update.
        val panelFlag = ListUtils3.getOrNull(0, payloads) as? CellPayload ?: return
        if (panelFlag.fullRebind) {
            bindCommentPanel(needsShowAnim = true)
        } else if (panelFlag.commentChanged) {
            commentPanelView?.let { panel ->
                comment?.let { panel.comment = it; panel.aweme = aweme; panel.refresh() }
            }
        }
        // Each CellPayload whose badgeChanged is set reloads the badge through the same dedup
        // switch as bindComment.
        payloads.forEach { payload ->
            if (payload !is CellPayload) return
            if (payload.badgeChanged) {
                if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) {
                    bindBadge(1)
                } else {
                    loadBadgeImage()
                }
            }
        }
    }

    @Subscribe
    fun onDiggUpdate(event: CommentCidHolder) {
        // Does nothing while badge dedup is on; that mode tracks registration through isSelected
        // but handles no events here.
        if (CommentCellBadgeDedupFlag.isBadgeDedupEnabled()) return

        val comment = (item as? CommentCellModel)?.comment ?: return
        // Events match by cid, and an empty cid is never applied.
        if (event.cid != comment.cid || event.cid.isEmpty()) return

        val inter = item as? CommentCellModel ?: return
        val state = inter.statusInfo ?: return

        // State changes only when the event differs from the status info. Example: isDigged is
        // false and diggStatus is 1, so the comment gets digged, its count and author digg are
        // copied, and the action target is told true.
        if (state.isDigged != (event.diggStatus == 1)) {
            comment.setUserDigged(event.diggStatus)
            comment.setDiggCount(event.diggCount)
            comment.isAuthorDigged = event.authorDigged
            actionTarget?.onDiggChanged(
                event.diggStatus == 1,
                event.authorDigged,
                event.diggCount,
                true,
                true
            )
        }
        if (state.isBuried != (event.buryStatus == 1)) {
            comment.setUserBuried(event.buryStatus)
            actionTarget?.onBuryChanged(
                event.buryStatus == 1
            )
        }
        // The avatar state is rebound for every matching event, even when neither status changed.
        bindAvatarState()
    }

    /**
     * Both destroy paths release the bind state; the registration flags keep a second call from
     * unregistering twice.
     */
    final override fun dispatchDestroy() {
        super.dispatchDestroy()
        releaseBindState()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseBindState()
    }

    /**
     * Hidden views are restored only if the buried collapse hid something, and then the list is
     * cleared.
     */
    final override fun unBind() {
        super.unBind()
        if (hiddenViews.isNotEmpty()) {
            restoreViews(itemView)
            hiddenViews.clear()
        }
        releaseBindState()
    }

    /**
     * Chooses the badge source in order. If the comment carries no embedded badge and was posted
     * by the current user, the first level-1 entry of the badge list is used. Otherwise the
     * embedded badge URL is used. If neither gives a URL, the image is cleared.
     */
    fun loadBadgeImage() {
        val badge = badgeImage ?: itemView.findViewById<SmartImageView>(R.id.m0p)
        val badgeList = BadgeListProvider.getBadgeList()

        val item = item as? CommentCellModel
        val comment = item?.comment

        // Fall back to badge list only when comment has no embedded badge info
        val hasEmbeddedBadge = item != null && comment != null && comment.cmtUserBadgeInfoStruct != null

        if (!hasEmbeddedBadge && badgeList != null) {
            val uid = (item as? CommentCellModel)?.comment?.user?.uid
            if (uid == CurrentUserProvider.getCurrentUid()) {
                val bage = badgeList.firstOrNull { it?.level == 1 }
                val url = bage?.url
                if (url != null && StringUtils4.isNotEmpty(url)) {
                    badge?.let {
                        val request = ImageLoader.load(url)
                        request.into(it)
                        request.setCallback(BadgeImageCallback(this))
                    }
                    // The method returns after a URL is found even when no badge view exists, so
                    // nothing is cleared in that case.
                    return
                }
            }
        }

        val info = comment?.cmtUserBadgeInfoStruct
        if (info != null && StringUtils4.isNotEmpty(info.url)) {
            val infoUrl = info.url
            if (infoUrl != null) {
                badge?.let {
                    val request = ImageLoader.load(infoUrl)
                    request.into(it)
                    request.setCallback(BadgeImageCallback(this))
                }
                return
            }
        }
        badge?.setImageDrawable(null)
    }

    /**
     * The view is inflated without attaching to the parent; the list adds it itself.
     */
    final override fun createItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflateView(
            parent.context,
            R.layout.a2y,
            parent,
            false
        )
    }

    /**
     * On resume, a qualifying panel's show is tracked once; a panel that has already reported
     * returns early, and a null panel still tracks but its flag cannot be set.
     */
    final override fun onResumed() {
        if (CommentPanelHelper.isPanelHidden(itemView.context, contextSource)) return
        if (CommentPanelHelper.shouldShowPanel(comment, aweme)) {
            val panel = commentPanelView
            if (panel != null && panel.isPostShowReported) return
            CommentTracker.trackShow(comment, aweme, eventType)
            commentPanelView?.setReportedAddAsPostShow(true)
        }
    }

    /**
     * The bottom padding is 4dp when the panel is visible and 8dp otherwise, including when there
     * is no panel. It is written only when it changes, which avoids extra layout passes.
     */
    fun updatePaddingBottom() {
        val target = contentView ?: return
        val panel = commentPanelView
        val newHeight = if (panel?.visibility == View.VISIBLE) {
            DimensionUtils.dpToPx(itemView, 4)
        } else {
            DimensionUtils.dpToPx(itemView, 8)
        }
        if (target.paddingBottom != newHeight) {
            target.setPaddingRelative(
                target.paddingStart,
                target.paddingTop,
                target.paddingEnd,
                newHeight
            )
        }
    }


    final override fun hasAvatar(): Boolean {
        return true
    }

    final override fun isSelectable(): Boolean {
        return true
    }

    final override fun isReplyCell(): Boolean {
        return false
    }

    /**
     * When true, the bottom container is indented 12dp, the checkable view is shown, the action
     * target animates to GONE, the count is hidden and the action text loses its click listener.
     * When false, all of this is reversed, and the count comes back only for tag type 2 when the
     * tag label is not hidden. Constraints are adjusted in both cases.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            initActionView()
            val params = bottomContainer?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = DimensionUtils.dpToMarginPx(itemView, 12)
            bottomContainer?.let { ViewUtils.applyLayoutParams(it, params) }
            checkableView?.let { ViewUtils.setCheckVisibility(it, View.VISIBLE) }
            actionTarget?.run {
                // The old visibility is captured before the change so the animator receives both
                // states.
                val before = this.visibility
                this.visibility = View.GONE
                VisibilityAnimator.animate(before, View.GONE, this)
            }
            countView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            actionText?.let { ViewUtils.setClickListener(it, null) }
            actionText?.isClickable = false
        } else {
            val params = bottomContainer?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = 0
            bottomContainer?.let { ViewUtils.applyLayoutParams(it, params) }
            checkableView?.let { ViewUtils.setCheckVisibility(it, View.GONE) }

            if ((item as? CommentCellModel)?.statusInfo?.tagInfo?.type == 2) {
                prepareTagLabel()
                if (!isTagLabelHidden()) {
                    countView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                }
            }
            resetSelection()
            actionText?.let { ViewUtils.setClickListener(it, CommentClickListener(this)) }
        }
        adjustConstraints()
    }

    /**
     * Shared teardown for unBind and both destroy paths. It unbinds the loading stub, unregisters
     * from EventBus under whichever flag the dedup switch selects, resets the panel and clears
     * boundCid, so the next bind always resets the panel.
     */
    private fun releaseBindState() {
        stubView?.let {
            val takoScene =
                TakoServiceProvider.getLoadingService()
            takoScene?.unbind(it)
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
        commentPanelView?.reset()
        commentPanelView?.setPending(false)
        boundCid = null
    }
}
