/*
 * Renders a photo entry on the bulletin board and keeps two optional helpers: an animation helper
 * over the animation stub and a comment stub helper, each chosen by feature toggles. Both helpers
 * are created once, by whichever of initLazyWidgets or updateAbilityViews runs first, and the cell
 * then registers itself as the comment ability in its container scope. Full binds pass the item to
 * both helpers, partial binds act on the flags of a DiffPayload, and updates from the comment-list
 * view model rebind the stub helper. Window attach and detach start and cancel the helper's
 * animator, and a click opens the photo detail route and logs the click.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import shared.AbilityLookup
import shared.AnimationHelper
import shared.BulletinLogger
import shared.CellRoundingHolder
import shared.CollectionUtils
import shared.CommentListVmHolder
import app.ui.CommentPolicy
import app.ui.ContainerUtils
import shared.DiffPayload
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import shared.FeatureToggles
import shared.LayoutParamsUtils
import shared.LegacyAnimationHelper
import shared.NewAnimationHelper
import shared.StubHelper
import shared.ViewHooks
import shared.InlineStubHelper
import shared.LazyStubHelper
import android.view.View
import android.view.ViewStub
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import format.CountFormatter
import online.lihon.tiktok.R

class BulletinPhotoCell : BulletinBaseCell<BulletinPhotoItem>() {

    private var animationHelper: AnimationHelper? = null
    private var stubHelper: StubHelper? = null
    /**
     * Set to true before the stub helper is created, so creation and ability binding happen only
     * once even when createStubHelper returns null.
     */
    private var stubInflated = false

    override fun initLazyWidgets() {
        super.initLazyWidgets()
        // The null check sets up the animation helper and its gesture callback only once across
        // this method and updateAbilityViews.
        if (animationHelper == null) {
            animationHelper = createAnimationHelper()
            bindGestureCallback()
        }
        if (!stubInflated) {
            stubInflated = true
            stubHelper = createStubHelper()
            // Touch dispatch is redirected to the comment stub only when a stub helper exists.
            stubHelper?.let {
                setDispatchTouchView(itemView.findViewById(R.id.commentStub))
            }
            // Registers this cell as BulletinCommentAbility in the cell's container scope.
            AbilityLookup.bindAbility(ContainerUtils.scopeOf(this), this, BulletinCommentAbility::class.java, null, null)
        }
    }

    override fun subscribeViewModels() {
        super.subscribeViewModels()
        // Each comment-list state change, delivered on the main dispatcher, rebinds the stub
        // helper with the current item; nothing happens when no item is bound or no helper exists.
        commentListViewModel.asyncSubscribe(CommentListVmHolder.commentListVm, this, DispatcherProvider.main()) {
            item?.let { photoItem -> stubHelper?.bind(photoItem) }
        }
    }

    override fun updateAbilityViews() {
        super.updateAbilityViews()
        // Performs the same one-time setup as initLazyWidgets; whichever method runs first creates
        // the helpers, and the other finds them already in place.
        if (animationHelper == null) {
            animationHelper = createAnimationHelper()
            bindGestureCallback()
        }
        if (!stubInflated) {
            stubInflated = true
            stubHelper = createStubHelper()
            stubHelper?.let {
                setDispatchTouchView(itemView.findViewById(R.id.commentStub))
            }
            AbilityLookup.bindAbility(ContainerUtils.scopeOf(this), this, BulletinCommentAbility::class.java, null, null)
        }
    }

    override fun onBindItemView(item: BulletinPhotoItem) {
        super.onBindItemView(item)
        animationHelper?.bind(item)
        stubHelper?.bind(item)
    }

    override fun onBindItemView(item: BulletinPhotoItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        // Only the first payload is inspected; an empty list yields null, and the method stops
        // after the base bind.
        val payload = CollectionUtils.getOrNull(0, payloads)
        if (payload !is DiffPayload) return
        BulletinLogger.log("payloads bind diff:$payload")
        // For example, a payload with only coverChanged set calls bindContent and then bindStatus,
        // while titleChanged alone calls only bindContent.
        if (payload.coverChanged || payload.titleChanged) {
            animationHelper?.bindContent(item)
        }
        if (payload.coverChanged) {
            animationHelper?.bindStatus(item)
        }
        // Changed comments rebind the stub helper, refresh the status and then redraw the whole
        // item view.
        if (payload.commentsChanged) {
            stubHelper?.bind(item)
            animationHelper?.bindStatus(item)
            refreshItemView(item)
        }
    }

    override fun unBind() {
        super.unBind()
        // The helper is released both here and in onDestroy, so release runs on unbinding as well
        // as on teardown.
        stubHelper?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        stubHelper?.release()
    }

    override fun bindLayout(rect: CellRoundingHolder, item: BulletinPhotoItem) {
        val ctx = getContentView()
        // All view styling is skipped when there is no content view, but the stub helper still
        // receives its layout bind at the end.
        if (ctx != null) {
            rect.rounding?.let { params ->
                ctx.setRoundingParams(params)
            }
            val hasComments = item.overview?.comments?.isNotEmpty() == true
            // The background colour is applied only when comments are enabled or already present;
            // otherwise the background is cleared.
            if (item.overview?.enableComment == true || hasComments) {
                rect.background?.let { background ->
                    ctx.setBackgroundColor(background.color)
                }
            } else {
                ctx.background = null
            }
            animationHelper?.applyRounding(rect.rounding)
            val params = LayoutParamsUtils.marginParams(ctx)
            // Creator cells get a 4 dp end margin and all other cells a 4 dp start margin, with
            // the dp value rounded to whole pixels.
            if (this.isIdentityCreator()) {
                params?.marginEnd = DimenUtils.round(DpConverter.dpToPx(4))
            } else {
                params?.marginStart = DimenUtils.round(DpConverter.dpToPx(4))
            }
            ViewHooks.setLayoutParams(ctx, params)
        }
        stubHelper?.bindLayout(item)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The animator is started on attach and cancelled on detach, so it runs only from attach
        // until detach.
        animationHelper?.animator()?.let {
            ViewHooks.startAnimator(it)
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        animationHelper?.animator()?.cancel()
    }

    private fun createAnimationHelper(): AnimationHelper {
        val stub = itemView.findViewById<ViewStub>(R.id.animationStub)
        // The toggle chooses between the new and the legacy helper; both wrap the same animation
        // stub.
        return if (FeatureToggles.isNewAnimationEnabled()) NewAnimationHelper(stub)
        else LegacyAnimationHelper(stub)
    }

    override fun handleInteractionClick(view: View): Boolean {
        // Returns true to mark the click as consumed in three cases: when the base class handles
        // it, when the item blocks, or after the detail route opens.
        if (super.handleInteractionClick(view)) return true

        if (item?.shouldBlock(null) == true) return true

        // The view count is formatted before routing and is null when no item is bound.
        val viewCount = item?.let { CountFormatter.formatCount(it.viewCount) }
        SmartRouter.buildRoute(itemView.context, "aweme://inbox/bulletin_board/photo/detail")
            .apply {
                withParam("is_creator", isIdentityCreator())
                withParam("is_local", item?.isLocal)
                withParam("view_count", viewCount)
                // Local photos pass their file path; remote photos pass the origin URL of the
                // first entry in images.
                if (item?.isLocal == true) {
                    withParam("image_path", item?.imageInfo?.path)
                } else {
                    val imageUrl = item?.images?.let { CollectionUtils.firstOrNull(it) }?.originUrl
                    withParam("image_url", imageUrl)
                }
            }.open()

        // The click is logged after the route opens, with the local id passed as a string.
        listViewModel.logItemClick(item?.localId?.toString(), "photo", item, item?.user)

        return true
    }

    private fun createStubHelper(): StubHelper? {
        // Trace of the condition: inline on with comments disabled by policy gives null; inline on
        // with comments not disabled gives InlineStubHelper; inline off gives LazyStubHelper
        // regardless of the policy.
        if (!FeatureToggles.isInlineCommentEnabled() || !CommentPolicy.isDisabled()) {
            val stub = itemView.findViewById<ViewStub>(R.id.commentStub)
            return if (FeatureToggles.isInlineCommentEnabled()) {
                InlineStubHelper(stub, this, commonAbility, listViewModel, isIdentityCreator()) { item }
            } else {
                LazyStubHelper(stub, this, listViewModel, commonAbility, ContainerUtils.scopeOf(this))
            }
        }
        return null
    }
}
