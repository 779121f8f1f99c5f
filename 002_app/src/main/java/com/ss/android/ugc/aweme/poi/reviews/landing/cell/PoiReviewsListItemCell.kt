/*
 * Renders one POI review as a row in a PowerCell list and sends the user's actions on that row to
 * the shared PoiReviewsListViewModel. onItemViewCreated runs once per inflated view: it looks up
 * every child view, sizes the three thumbnails, applies the new-style layout and registers
 * exposure observers. onBindItemView runs on each bind: it resets the recycled views, fills the
 * author, brand, level badge, rating, time, likes, text, images and translate controls, and then
 * calls applyFoldedLayout, which reads the visibility set earlier in the bind. Taps, long presses
 * and exposure lead to menus, dialogs, routes and ReviewTracker events. Those events are built
 * from item, currentModel and vm, plus a page finder cached according to featureFlag.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.cell

import app.ui.AbTestSettings
import app.ui.Ability
import app.ui.AbilityHosts
import app.ui.AbilityLocator
import app.ui.AbilityResult
import app.ui.AccountServices
import app.ui.ActivityVMScope
import app.ui.AvatarView
import app.ui.BtmTokens
import app.ui.ConstraintGuideline
import app.ui.ConstraintLayoutParams
import app.ui.ContextUtils
import app.ui.CornerSpec
import app.ui.DateField
import app.ui.DateFormatWidth
import app.ui.DateFormatter
import app.ui.DefaultArgsProvider
import app.ui.DialogBuilder
import app.ui.DialogButtons
import app.ui.DialogController
import app.ui.ExpandableTextView
import app.ui.FallbackDrawableConfig
import app.ui.FallbackSize
import app.ui.FloatUtils
import app.ui.FoldPayload
import app.ui.FragmentVMScope
import app.ui.HighlightState
import app.ui.ImageBizLoader
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.ItemClickSetting
import app.ui.JsonUtils
import app.ui.LayoutInflaterUtils
import app.ui.LikeStyleSetting
import app.ui.LineSpacingSetting
import app.ui.ListingLayoutFlag
import app.ui.LocaleUtils
import app.ui.MathUtils
import app.ui.MenuItem
import app.ui.MenuItemBase
import app.ui.MenuPanelBuilder
import app.ui.NicknameBadgeView
import app.ui.NumberFormatter
import app.ui.PageFinderCacheSetting
import app.ui.ParentVMScope
import app.ui.PartialBindSetting
import app.ui.PoiBannerView
import app.ui.PoiEventTracker
import app.ui.PoiReviewFeatureGate
import app.ui.PoiTrackParams
import app.ui.PoiViewUtils
import app.ui.RatingColorView
import app.ui.RatingDotsView
import app.ui.RatingStarsView
import app.ui.ReviewCenterEventHandler
import app.ui.ReviewCenterViewCallback
import app.ui.ReviewDefaultsButton
import app.ui.ReviewImageSetting
import app.ui.ReviewMenuSetting
import app.ui.ReviewPanelConfig
import app.ui.ReviewScene
import app.ui.ReviewSource
import app.ui.ReviewTracker
import app.ui.ReviewUtils
import app.ui.RoundedDrawableBuilder
import app.ui.RoundingMode
import app.ui.RoundingParams
import app.ui.RoundingTransformation
import app.ui.RtlUtils
import app.ui.ScreenUtils
import app.ui.SelfVMScope
import app.ui.SparkLauncher
import app.ui.StringUtils
import app.ui.ThemeUtils
import app.ui.TouchAreaUtils
import app.ui.TranslateSetting
import app.ui.TuxIconParams
import app.ui.TuxTextUtils
import app.ui.UnitUtils
import app.ui.UrlModelConverter
import app.ui.UrlStructConverter
import app.ui.VerifiedTagBinder
import app.ui.ViewExposureUtil
import app.ui.ViewOutlineUtils
import app.ui.ViewVisibility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData

import java.util.Locale

import online.lihon.tiktok.R

/**
 * Every view field is nullable and stays null until onItemViewCreated fills it. Code reaches the
 * views only through ?. calls, so a layout without one of the ids skips that step instead of
 * failing.
 */
class PoiReviewsListItemCell : PowerCell<PoiReviewsApi.PoiReviewModel>() {
    /**
     * Holds the page finder that getPageFinder builds on first use when featureFlag is zero or
     * more. It is never reset, so the first fragment lookup stays in use for the life of the cell.
     */
    var cachedPageFinder: PageFinder? = null
    /**
     * onItemViewCreated replaces this with a fresh AbilityResult, or with the config from
     * PoiReviewCellVAbility when the fragment provides one. Its enabled flag adds the edit item to
     * the own-review menu and controls whether footerView is shown.
     */
    var cellConfig: AbilityResult? = null
    var avatarView: AvatarView? = null
    var authorNameView: NicknameBadgeView? = null
    var nicknameText: TuxTextView? = null
    var headerContainer: View? = null
    var ratingView: RatingStarsView? = null
    var ratingBar: RatingDotsView? = null
    var expandableText: ExpandableTextView? = null
    var translateLabel: TuxTextView? = null
    var translateIcon: TuxIconView? = null
    var translateContainer: View? = null
    var imageContainer: ViewGroup? = null
    var photoGroup: ViewGroup? = null
    var firstImage: SmartImageView? = null
    var secondImage: SmartImageView? = null
    var thirdImage: SmartImageView? = null
    var moreImagesOverlay: View? = null
    var moreImagesText: TuxTextView? = null
    var likeIcon: TuxIconView? = null
    var likeCountText: TuxTextView? = null
    var foldedContainer: View? = null
    var footerView: View? = null
    var createTimeText: TuxTextView? = null
    var timeHintText: TuxTextView? = null
    var secondaryTimeText: TuxTextView? = null
    var verifiedLabel: TuxTextView? = null
    var verifiedValue: TuxTextView? = null
    var brandView: PoiBannerView? = null
    var rootLayout: ConstraintLayout? = null
    var badgeView: SmartImageView? = null
    /**
     * Side length in pixels that onItemViewCreated computes once from the screen width. All three
     * thumbnails are given this width and height.
     */
    var imageSize: Int = 0
    /**
     * Set at the start of every bind, including payload-only binds. The tracking methods read fold
     * status and verified display from here, while most of their other fields come from item.
     */
    var currentModel: PoiReviewsApi.PoiReviewModel? = null
    var levelBadgeContainer: View? = null
    var levelText: TextView? = null
    var levelIcon: SmartImageView? = null
    var guideline: ConstraintGuideline? = null
    var foldedButton: ReviewDefaultsButton? = null
    var footerSpacer: View? = null
    var footerIcon: TuxIconView? = null
    /**
     * Set to true whenever this cell requests a translate toggle; nothing in the cell sets it back
     * to false.
     */
    var translating = false
    /**
     * Read once when the cell is constructed. A negative value makes pageFinderLazy non-null, and
     * getPageFinder depends on that pairing.
     */
    val featureFlag: Int = PageFinderCacheSetting.mode

    /**
     * scope is fixed to SelfVMScope, and the view model is keyed by its class name. The when
     * compares the scope with the Activity and Fragment scopes, type-checks for ParentVMScope, and
     * otherwise accepts only SelfVMScope. Any other scope object throws IllegalArgumentException
     * when the delegate is built.
     */
    val vm: PoiReviewsListViewModel by run {
        val scope: Any = SelfVMScope
        val viewModelClass = PoiReviewsListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { _: Any? -> }
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state: Any? -> state },
                { this@PoiReviewsListItemCell },
                { this@PoiReviewsListItemCell },
                { this@PoiReviewsListItemCell },
                argumentsAcceptor,
                { this@PoiReviewsListItemCell },
                null,
                { this@PoiReviewsListItemCell }
            )
            // A parent scope finds its owner through findOwner only when the lazy is first read,
            // and every provider shares that single lookup.
            scope is ParentVMScope -> {
                val ownerProvider = { this@PoiReviewsListItemCell }
                val factoryProducer = { this@PoiReviewsListItemCell }
                val parentOwner = lazy { scope.findOwner(ownerProvider()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    DefaultArgsProvider(),
                    { parentOwner.value },
                    { parentOwner.value },
                    factoryProducer,
                    argumentsAcceptor,
                    { parentOwner.value },
                    { parentOwner.value },
                    { parentOwner.value }
                )
            }
            scope == FragmentVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state: Any? -> state },
                { this@PoiReviewsListItemCell },
                { this@PoiReviewsListItemCell },
                { this@PoiReviewsListItemCell },
                argumentsAcceptor,
                { this@PoiReviewsListItemCell },
                null,
                { this@PoiReviewsListItemCell }
            )
            else -> {
                if (scope != SelfVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { state: Any? -> state },
                    { this@PoiReviewsListItemCell },
                    { this@PoiReviewsListItemCell },
                    { this@PoiReviewsListItemCell },
                    argumentsAcceptor,
                    null,
                    null,
                    { this@PoiReviewsListItemCell }
                )
            }
        }
    }

    /**
     * Read once per cell instance, so a change to the setting reaches only cells created
     * afterwards. It picks the thumbs-up or heart icons and how the like text and fonts are set.
     */
    val thumbsUpStyle: Boolean = LikeStyleSetting.useThumbsUp()
    var creationTime: Long = System.currentTimeMillis()

    // A negative cache mode resolves the page finder lazily once; otherwise it is cached on first use
    val pageFinderLazy: Lazy<PageFinder>? =
        if (featureFlag < 0) lazy { PageFinder.via(PoiViewUtils.getFragment(this)) } else null

    /**
     * One listener shared by the three thumbnails; a thumbnail tap only logs the review-detail
     * event.
     */
    val imageClickListener = View.OnClickListener { reportReviewDetail() }

    /**
     * Logs a review impression. The exposure observers in onItemViewCreated pass false for the
     * whole row and true for the folded-reviews button. It first logs the secondary-page module
     * click. Missing ids fall back to empty strings, a missing rating becomes zero, hasText is 1
     * or 0, and the source falls back to the default ReviewSource value.
     */
    fun reportReviewShow(flag: Boolean) {
        reportSecondaryPageClick()
        vm
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = vm.collectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils.isNotEmpty(item?.content?.text)) 1 else 0
        val rank = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val logId = vm.logId
        val textLang = item?.content?.textLang
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val fromGroupId = vm.fromGroupId()
        vm
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
        val current = currentModel
        // ownerReview is 1 only when the row is first in the list (adapter position 0, so index 1)
        // and currentModel belongs to the signed-in user. A user's own review at position 2
        // reports 0.
        val ownerReview = if (getReviewIndex() == 1 && current != null && isOwnReview(current)) {
            1
        } else {
            vm
            0
        }
        val foldStatus = currentModel?.status?.status
        val verifiedDisplay = currentModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker.logReviewShow(
            rating, hasText, rank, likeCount, imageCount, textLength, source, anonymous, finder, host,
            ownerReview, foldStatus, "poi_reviews", reviewId, userId, poiId, collectInfo, reviewUserSource,
            logId, textLang, fromGroupId, null, verifiedDisplay, flag
        )
    }

    /**
     * Paints the root layout with the a10 theme color. When the context is null or the attribute
     * does not resolve, the background is left as it was, so a recycled row keeps its previous
     * color.
     */
    fun highlightBackground(item: PoiReviewsApi.PoiReviewModel) {
        val context = context
        if (context != null) {
            val color = ThemeUtils.resolveColor(R.attr.a10, context)
            if (color != null) {
                "stage_reviews_cell: bgcolor highlight pos: $bindingAdapterPosition review_id: ${item.reviewId} viewId: ${itemView.hashCode()} "
                rootLayout?.setBackgroundColor(color)
            }
        }
    }

    /**
     * Maps a user level to a theme color attribute: levels 1–2, 3–4 and 5–6 each share one
     * attribute. Level 0, negative levels and levels above 6 return -1.
     */
    fun levelBadgeColor(level: Int): Int {
        return when (level) {
            1, 2 -> R.attr.oa
            3, 4 -> R.attr.a1w
            5, 6 -> R.attr.a0i
            else -> -1
        }
    }

    /**
     * The confirm action reads item when it runs, not when the dialog opens, so it deletes
     * whatever model the cell holds at that moment. The dialog is built on the item view's
     * context.
     */
    fun showConfirmDialog() {
        val builder = DialogBuilder(itemView.context)
        builder.setMessage(itemView.context.resources.getString(R.string.m0s))
        DialogButtons.addActions(builder) { vm.deleteReview(item) }
        DialogController(builder).show()
    }

    /**
     * True for third-party reviews that are not linked to an account and were not added locally.
     * Callers use it to show the name badge instead of the avatar, to show the brand, and to skip
     * loading the avatar.
     */
    fun shouldShowOwnReview(): Boolean {
        return ReviewUtils.isThirdPartyReview(item) &&
            !ReviewUtils.isLinkedToAccount(item) &&
            item?.isLocalAdded != true
    }

    /**
     * Does nothing when item is null. The click listener, icon and label are set whether or not
     * the translate setting is on, and the icon and label always match the current wantTranslate
     * value.
     */
    fun bindTranslateAction() {
        val item = item ?: return
        // With the setting on and translated content present, the container is shown and each such
        // bind also asks the view model to flip wantTranslate. With no translated content the
        // container is hidden. With the setting off, its visibility is left as the bind reset it.
        if (TranslateSetting.isEnabled()) {
            if (StringUtils.isNotEmpty(item.content?.translatedContent)) {
                ViewVisibility.show(translateContainer)
                vm.toggleTranslate(item, !item.wantTranslate)
                translating = true
            } else {
                ViewVisibility.hide(translateContainer)
            }
        }
        translateContainer?.setOnClickListener {
            vm.toggleTranslate(item, !item.wantTranslate)
            translating = true
        }
        translateIcon?.setTuxIcon(TuxIconParams().apply {
            iconRes = if (item.wantTranslate) R.raw.icon_languages_tick else R.raw.icon_languages
            tintColorRes = R.attr.a2c
        })
        translateLabel?.text =
            if (item.wantTranslate) context?.getText(R.string.m0q) else context?.getText(R.string.m0p)
    }

    /**
     * Builds the long-press menu. Own reviews get translate and delete, plus edit when cellConfig
     * is enabled. Other reviews get translate, plus report or appeal according to source and
     * settings. The fragment manager is looked up first. When item is null nothing is built, and
     * without an activity fragment manager the panel is built but not shown.
     */
    fun showMoreMenu() {
        val fragmentManager = ContextUtils.getActivity(itemView.context)?.supportFragmentManager
        val item = item ?: return
        val panel = MenuPanelBuilder()
        if (isOwnReview(item)) {
            val translateItem = MenuItem()
            // The translate title switches between two strings according to wantTranslate. Both
            // actions flip the flag through the view model, so one entry serves for both
            // directions.
            if (!item.wantTranslate) {
                translateItem.setTitle(R.string.m0u)
                translateItem.setAction { vm.toggleTranslate(item, !item.wantTranslate) }
            } else {
                translateItem.setTitle(R.string.tze)
                translateItem.setAction { vm.toggleTranslate(item, !item.wantTranslate) }
            }
            val deleteItem = MenuItem()
            deleteItem.setTitle(R.string.c1w)
            deleteItem.setAction { showConfirmDialog() }
            val items = mutableListOf<MenuItemBase>(translateItem, deleteItem)
            val config = cellConfig
            if (config != null && config.enabled) {
                val editItem: MenuItemBase = MenuItem()
                editItem.setTitle(R.string.h02)
                editItem.type = 1
                editItem.setAction { vm.editReview(item) }
                items.add(editItem)
            }
            panel.setItemList(items)
        } else {
            val translateItem = MenuItem()
            if (!item.wantTranslate) {
                translateItem.setTitle(R.string.m0u)
                translateItem.setAction { vm.toggleTranslate(item, !item.wantTranslate) }
            } else {
                translateItem.setTitle(R.string.tze)
                translateItem.setAction { vm.toggleTranslate(item, !item.wantTranslate) }
            }
            val reportItem = MenuItem()
            reportItem.setTitle(R.string.c1a)
            reportItem.setAction { vm.reportReview(item) }
            val appealItem = MenuItem()
            appealItem.setTitle(R.string.c1a)
            appealItem.setAction { vm.appealReview(item) }
            // Kotlin gives && higher precedence than ||, so this reads (third-party and not
            // dot-rated and not external) or report disabled. With reporting disabled this branch
            // is always taken, and the appeal item needs reporting enabled, so only translate is
            // shown. A first-party review with reporting enabled goes to the else branch and gets
            // translate and report.
            if (ReviewUtils.isThirdPartyReview(item) &&
                !ReviewUtils.usesDotRating(item) &&
                !ReviewUtils.isExternalSource(item) || !AbTestSettings.instance.isReportEnabled()
            ) {
                if (ReviewUtils.isLinkedToAccount(item) && AbTestSettings.instance.isReportEnabled() &&
                    ReviewMenuSetting.isEnabled()
                ) {
                    panel.setItems(translateItem, appealItem)
                } else {
                    panel.setItems(translateItem)
                }
            } else {
                panel.setItems(translateItem, reportItem)
            }
        }
        // The panel title is set after the items, on both paths, right before showing.
        panel.setTitle(R.string.f_t)
        if (fragmentManager != null) {
            panel.build().show(fragmentManager, "PoiReviewMenuPanel")
        }
    }

    /**
     * Moves the nickname and header so they start after either the third-party name view (z0n) or
     * the avatar (blf), whichever is visible. It also places the review text below that same view.
     * Both anchors refer to views looked up in onItemViewCreated.
     */
    fun updateLayoutAnchors(isThirdPartyLayout: Boolean) {
        val targetId = if (isThirdPartyLayout) {
            R.id.z0n
        } else {
            R.id.blf
        }
        nicknameText?.apply {
            (layoutParams as? ConstraintLayoutParams)?.also {
                it.startToEnd = targetId
                layoutParams = it
            }
        }
        headerContainer?.apply {
            (layoutParams as? ConstraintLayoutParams)?.also {
                it.startToEnd = targetId
                layoutParams = it
            }
        }
        expandableText?.apply {
            (layoutParams as? ConstraintLayoutParams)?.also {
                it.topToBottom = targetId
                layoutParams = it
            }
        }
    }

    /**
     * Returns a 1-based rank from the adapter position: position 0 gives 1. A view not bound to an
     * adapter position yields whatever bindingAdapterPosition + 1 produces.
     */
    fun getReviewIndex(): Int {
        return vm.let {
            bindingAdapterPosition + 1
        }
    }

    /**
     * Runs only for the new style and as the last step of a full bind. The first adapter row gets
     * 8dp top padding and other rows 12dp; sides are 16dp and the bottom 12dp.
     */
    fun applyFoldedLayout(item: PoiReviewsApi.PoiReviewModel) {
        if (!PoiReviewFeatureGate.isNewStyle()) return
        val isLandingPage = bindingAdapterPosition == 0
        itemView.setPadding(
            MathUtils.round(UnitUtils.dpToPx(16)),
            MathUtils.round(
                if (isLandingPage) UnitUtils.dpToPx(8)
                else UnitUtils.dpToPx(12)
            ),
            MathUtils.round(UnitUtils.dpToPx(16)),
            MathUtils.round(UnitUtils.dpToPx(12))
        )

        // With folded reviews, the folded container moves below the image container (kzx), and the
        // footer sits between the spacer (ukm) and the folded container (nbx) with 16dp start and
        // 20dp end margins.
        val isFolded = item.hasFoldedReviews
        if (isFolded) {
            foldedContainer?.apply {
                (layoutParams as? ConstraintLayoutParams)?.also {
                    it.topToTop = -1
                    it.topToBottom = R.id.kzx
                    it.endToEnd = 0
                    it.topMargin = MathUtils.round(UnitUtils.dpToPx(8))
                    layoutParams = it
                }
            }
            footerView?.apply {
                PoiViewUtils.setMargins(
                    this,
                    MathUtils.round(UnitUtils.dpToPx(16)),
                    0,
                    MathUtils.round(UnitUtils.dpToPx(20)),
                    0
                )
                (layoutParams as? ConstraintLayoutParams)?.also {
                    it.startToStart = -1
                    it.startToEnd = R.id.ukm
                    it.endToStart = R.id.nbx
                    layoutParams = it
                }
            }
            val footer = footerView
            // When the footer is missing or not visible, the spacer takes the 20dp end margin
            // instead and the method returns. This reads the footer visibility that onBindItemView
            // set before calling here.
            if (footer == null || footer.visibility != View.VISIBLE) {
                footerSpacer?.let {
                    PoiViewUtils.setMargins(it, 0, 0, MathUtils.round(UnitUtils.dpToPx(20)), 0)
                    return
                }
            }
        } else {
            // A review without images, with the translate setting on and translated content
            // present, anchors the folded container to the top of the translate container. The
            // footer is then anchored only by its end, and the method returns before the default
            // anchoring below.
            val content = item.content
            if ((content == null || content.images == null || item.content!!.images!!.isEmpty()) &&
                TranslateSetting.isEnabled()
            ) {
                // 如果有翻译内容，确保翻译区域正确定位
                if (StringUtils.isNotEmpty(item.content?.translatedContent)) {
                    foldedContainer?.apply {
                        (layoutParams as? ConstraintLayoutParams)?.also {
                            it.topToTop = R.id.vn6 // 锚定到翻译区域
                            it.topToBottom = -1
                            it.endToEnd = 0
                            it.topMargin = 0
                            layoutParams = it
                        }
                    }

                    footerView?.apply {
                        PoiViewUtils.setMargins(
                            this,
                            0,
                            0,
                            MathUtils.round(UnitUtils.dpToPx(20)),
                            0
                        )
                        (layoutParams as? ConstraintLayoutParams)?.also {
                            it.startToStart = -1
                            it.startToEnd = -1
                            it.endToStart = R.id.nbx
                            layoutParams = it
                        }
                    }
                    return
                }
            }
            // Default for reviews without folded ones: the folded container sits 8dp below the
            // images, and the footer drops its margins and aligns its start with the nickname
            // (pqp). -1 is written to the anchors the other branches set.
            foldedContainer?.apply {
                (layoutParams as? ConstraintLayoutParams)?.also {
                    it.topToTop = -1
                    it.topToBottom = R.id.kzx
                    it.endToEnd = 0
                    it.topMargin = MathUtils.round(UnitUtils.dpToPx(8))
                    layoutParams = it
                }
            }
            footerView?.apply {
                PoiViewUtils.setMargins(
                    this,
                    0,
                    0,
                    0,
                    0
                )
                (layoutParams as? ConstraintLayoutParams)?.also {
                    it.startToStart = R.id.pqp
                    it.startToEnd = -1
                    it.endToStart = -1
                    layoutParams = it
                }
            }
        }
    }

    /**
     * True when the author id equals the signed-in user's id and the review is either first-party
     * or a third-party review linked to the account. An unlinked third-party review by the same
     * user id returns false.
     */
    fun isOwnReview(item: PoiReviewsApi.PoiReviewModel): Boolean {
        return item.author?.userId == AccountServices.userService().curUserId &&
            (!ReviewUtils.isThirdPartyReview(item) || ReviewUtils.isLinkedToAccount(item))
    }

    /**
     * Collects the size and screen position of each visible thumbnail, in order. One location
     * array is reused, but its two values are copied into each anchor before the next
     * getLocationOnScreen call. If a thumbnail reference reads null while its width or height is
     * taken, the anchors gathered so far are returned.
     */
    fun getGalleryAnchors(): ArrayList<PoiGalleryAnchorData> {
        val anchors = ArrayList<PoiGalleryAnchorData>()
        val location = IntArray(2)
        if (firstImage != null && firstImage?.visibility == View.VISIBLE) {
            firstImage?.getLocationOnScreen(location)
            anchors.add(
                PoiGalleryAnchorData(
                    firstImage?.width ?: return anchors,
                    firstImage?.height ?: return anchors,
                    location[0],
                    location[1],
                    240
                )
            )
        }
        if (secondImage != null && secondImage?.visibility == View.VISIBLE) {
            secondImage?.getLocationOnScreen(location)
            anchors.add(
                PoiGalleryAnchorData(
                    secondImage?.width ?: return anchors,
                    secondImage?.height ?: return anchors,
                    location[0],
                    location[1],
                    240
                )
            )
        }
        if (thirdImage != null && thirdImage?.visibility == View.VISIBLE) {
            thirdImage?.getLocationOnScreen(location)
            val width = thirdImage?.width
            if (width != null) {
                val height = thirdImage?.height
                if (height != null) {
                    anchors.add(PoiGalleryAnchorData(width, height, location[0], location[1], 240))
                }
            }
        }

        return anchors
    }

    /**
     * pageFinderLazy is non-null exactly when featureFlag is negative, since both are fixed at
     * construction, so the !! holds. Otherwise the first call looks up the finder from the
     * fragment and stores it in cachedPageFinder for later calls.
     */
    fun getPageFinder(): PageFinder {
        if (featureFlag < 0) {
            return pageFinderLazy!!.value
        }
        var finder = cachedPageFinder
        if (finder == null) {
            finder = PageFinder.via(PoiViewUtils.getFragment(this))
            cachedPageFinder = finder
        }
        return finder
    }

    /**
     * A null or empty userId does nothing, with no route and no log. Otherwise it opens the
     * profile route with the uid and a token made from the item view's page finder, then logs the
     * profile click. enterMethod tells a head tap from a name tap.
     */
    fun openUserProfile(context: Context, enterMethod: String?, userId: String?, reviewId: String?) {
        if (userId != null && userId.length != 0) {
            val route = SmartRouter.buildRoute(context, "aweme://user/profile")
            route.withParam("uid", userId)
            val finder = PageFinder.via(itemView)
            route.withParam("source_btm_token", BtmTokens.create("c68202.d81238", finder, null))
            route.open()
            vm
            val logId = vm.logId
            val source = item?.source
            val collectInfo = vm.collectInfo() ?: ""
            val poiId = item?.poiId ?: ""
            val fromGroupId = vm.fromGroupId()
            vm
            val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
            val verifiedDisplay = currentModel?.verifiedDisplay
            val cellFinder = PageFinder.via(this)
            ReviewTracker.logProfileClick(
                "poi_reviews", enterMethod, userId, reviewId, logId, source, collectInfo, fromGroupId, poiId,
                null, host, verifiedDisplay, cellFinder
            )
        }
    }

    /**
     * Applies the model's highlight state on every bind, including payload-only binds. DEFAULT
     * clears the background to 0, which lets a recycled row drop an old highlight.
     */
    fun applyHighlightState(item: PoiReviewsApi.PoiReviewModel) {
        "stage_reviews_cell: bgcolor highlight state: ${item.highlightState} pos: $bindingAdapterPosition review_id: ${item.reviewId} viewId: ${itemView.hashCode()} "
        when (item.highlightState) {
            HighlightState.DEFAULT -> {
                "stage_reviews_cell: bgcolor default pos: $bindingAdapterPosition review_id: ${item.reviewId} viewId: ${itemView.hashCode()} "
                rootLayout?.setBackgroundColor(0)
            }
            // Paints the highlight and asks the view model to schedule its dismissal for this
            // item.
            HighlightState.HIGHLIGHT_WITH_DISSAPPEAR_ON_TIME -> {
                highlightBackground(item)
                vm.scheduleHighlightDismiss(item)
            }
            HighlightState.HIGHLIGHT_ONLY -> highlightBackground(item)
            HighlightState.HIGHLIGHT_DISSAPPEAR -> {
                val context = context
                if (context != null) {
                    val color = ThemeUtils.resolveColor(R.attr.a15, context)
                    if (color != null) {
                        // ofArgb blends each ARGB channel from the a15 color to 0 (fully
                        // transparent) over 300 ms at a constant rate. Each frame writes the
                        // blended value to the root layout.
                        val animator = ValueAnimator.ofArgb(color, 0)
                        animator.duration = 300L
                        animator.interpolator = LinearInterpolator()
                        animator.addUpdateListener {
                            rootLayout?.setBackgroundColor(it.animatedValue as Int)
                        }
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Android calls onAnimationEnd after a cancel as well, so the
                                // background ends at 0 even when the animation is cut short.
                                rootLayout?.setBackgroundColor(0)
                            }
                        })
                        "stage_reviews_cell: bgcolor highlight disappear start pos: $bindingAdapterPosition review_id: ${item.reviewId} viewId: ${itemView.hashCode()} "
                        animator.start()
                    }
                }
            }
        }
    }

    /**
     * The highlight and currentModel are updated before the payload check, so a fold-payload
     * update still refreshes the highlight and the model that tracking reads. Only a full bind
     * runs the reset and the binding that follows.
     */
    override fun onBindItemView(model: PoiReviewsApi.PoiReviewModel, payloads: List<Any>) {
        "stage_reviews_cell:  onBindItemView pos: $bindingAdapterPosition review_id: ${model.reviewId} viewId: ${itemView.hashCode()} "
        applyHighlightState(model)
        this.currentModel = model
        // A payload-only update rebinds just the translate state
        if (PartialBindSetting.isEnabled() && payloads.firstOrNull() is FoldPayload) {
            bindTranslateAction()
            return
        }
        // 全量绑定初始化
        badgeView?.visibility = View.GONE
        // Recycled cells keep the previous review's state, so every optional view is hidden and
        // every listener and text is cleared first. The steps after this show only what the
        // current model needs.
        ViewVisibility.hide(translateContainer)
        timeHintText?.visibility = View.GONE
        brandView?.visibility = View.GONE
        foldedContainer?.visibility = View.GONE
        footerView?.visibility = View.GONE
        avatarView?.setOnClickListener(null)
        authorNameView?.setOnClickListener(null)
        nicknameText?.setOnClickListener(null)
        expandableText?.visibility = View.GONE
        expandableText?.text = ""
        nicknameText?.text = ""
        translateLabel?.text = ""
        expandableText?.setOnClickListener(null)
        foldedContainer?.setOnClickListener(null)
        footerView?.setOnClickListener(null)
        levelBadgeContainer?.visibility = View.GONE
        foldedButton?.visibility = View.GONE
        // Unlinked third-party reviews show the name badge (bound with the nickname and the
        // model's background color) instead of the avatar. The layout anchors then follow
        // whichever of the two is visible.
        if (shouldShowOwnReview()) {
            authorNameView?.let { ViewVisibility.show(it) }
            avatarView?.let { ViewVisibility.hide(it) }
            ReviewUtils.isThirdPartyLayout(model)
            authorNameView?.bind(model.author?.nickname ?: "", model.avatarThirdPartyBgColor)
            updateLayoutAnchors(isThirdPartyLayout = true)
        } else {
            authorNameView?.let { ViewVisibility.hide(it) }
            avatarView?.let { ViewVisibility.show(it) }
            updateLayoutAnchors(isThirdPartyLayout = false)
        }
        // The brand and time hint appear only for unlinked third-party reviews that ReviewUtils
        // says show a brand. The font id depends on the style. The brand icon struct is converted
        // to a UrlModel, or passed as null when there is none.
        if (shouldShowOwnReview() && ReviewUtils.showsBrand(model)) {
            timeHintText?.let { ViewVisibility.show(it) }
            brandView?.let { ViewVisibility.show(it) }
            if (PoiReviewFeatureGate.isNewStyle()) {
                brandView?.setFont(71)
            } else {
                brandView?.setFont(61)
            }
            brandView?.let {
                val struct = ReviewUtils.getBrandIcon(model, itemView.context)
                it.bind(struct?.let { s -> UrlStructConverter.toUrlModel(s) }, model.brandName)
            }
        } else {
            timeHintText?.let { ViewVisibility.hide(it) }
            brandView?.let { ViewVisibility.hide(it) }
        }
        bindVerifiedLabel()
        // With folded reviews, the button is shown and its tap logs a reviews-button click. In the
        // old style this also reassigns the footerView field to footerIcon, so later footer code
        // in this bind and in later binds of this cell acts on footerIcon.
        if (model.hasFoldedReviews) {
            foldedButton?.visibility = View.VISIBLE
            if (!PoiReviewFeatureGate.isNewStyle()) {
                footerView = footerIcon
            }
            foldedButton?.setText(R.string.m0j)
            foldedButton?.setOnClickListener {
                reportReviewsButtonClick()
            }
        }
        // Logs a like click, passing true when currentModel is not marked liked and false when it
        // is.
        foldedContainer?.setOnClickListener {
            reportLikeClick(currentModel?.userStatus?.liked != true)
        }
        if (ListingLayoutFlag.hideActions()) {
            foldedContainer?.visibility = View.GONE
            footerView?.visibility = View.GONE
        }
        // The compact layout shows the folded container on every review. On the landing page it
        // also tightens the root padding to 16/8dp, with 12dp above the text and 8dp above the
        // images.
        if (ListingLayoutFlag.compactLayout()) {
            if (model.scene == ReviewScene.REVIEW_LANDING_PAGE) {
                rootLayout?.setPadding(
                    MathUtils.round(UnitUtils.dpToPx(16)),
                    MathUtils.round(UnitUtils.dpToPx(8)),
                    MathUtils.round(UnitUtils.dpToPx(16)),
                    MathUtils.round(UnitUtils.dpToPx(8))
                )
                expandableText?.let {
                    PoiViewUtils.setMargins(it, 0, MathUtils.round(UnitUtils.dpToPx(12)), 0, 0)
                }
                imageContainer?.let {
                    PoiViewUtils.setMargins(it, 0, MathUtils.round(UnitUtils.dpToPx(8)), 0, 0)
                }
            }
            foldedContainer?.visibility = View.VISIBLE
        }
        bindTranslateAction()
        itemView.setOnLongClickListener {
            showMoreMenu()
            true
        }
        // Same test as shouldShowOwnReview, on item rather than the bound model. These rows hide
        // the folded container, drop profile clicks and bind the external-URL click instead.
        // Dot-rated ones swap the star rating for a five-dot bar; toInt drops the fraction, so a
        // 4.7 rating fills 4 dots.
        if (ReviewUtils.isThirdPartyReview(item) && !ReviewUtils.isLinkedToAccount(item) &&
            item?.isLocalAdded != true
        ) {
            foldedContainer?.visibility = View.GONE
            authorNameView?.setOnClickListener(null)
            avatarView?.setOnClickListener(null)
            nicknameText?.setOnClickListener(null)
            bindExternalUrlClick()
            if (ReviewUtils.usesDotRating(item)) {
                ratingView?.visibility = View.GONE
                ratingBar?.visibility = View.VISIBLE
                ratingBar?.let {
                    it.dotCount = 5
                    it.rating = model.content?.let { content -> ReviewUtils.getRating(content).toInt() } ?: 0
                }
            }
        } else {
            // Every other review opens the author's profile from the avatar or the nickname. It
            // hides the brand and time hint and shows the folded container, undoing anything the
            // brand step above turned on.
            avatarView?.setOnClickListener {
                openUserProfile(it.context, "click_head", model.author?.userId, model.reviewId)
            }
            nicknameText?.let { TuxTextUtils.setEndDrawable(it, null) }
            nicknameText?.setOnClickListener {
                openUserProfile(it.context, "click_name", model.author?.userId, model.reviewId)
            }
            brandView?.visibility = View.GONE
            timeHintText?.visibility = View.GONE
            foldedContainer?.visibility = View.VISIBLE
        }
        // The avatar tries the thumb, then the medium, then the larger URL list, taking the first
        // non-null one. A missing author passes a null list to ImageUrlList.
        if (!shouldShowOwnReview()) {
            avatarView?.let {
                val author = model.author
                val urlList = if (author != null) {
                    author.avatarThumb?.urlList ?: author.avatarMedium?.urlList ?: author.avatarLarger?.urlList
                } else {
                    null
                }
                it.bindAvatar(ImageUrlList(urlList))
            }
        }
        // The badge shows only when the author's profile frame has a badge URL. Clipping is turned
        // off on the root so the badge can sit 6dp outside the avatar: up, and toward the start
        // edge, with the sign flipped for right-to-left layouts.
        badgeView?.let { view ->
            model.author?.userReviewProfileFrame?.badgeUrl?.let { badgeUrl ->
                itemView.findViewById<ViewGroup>(R.id.muw).clipToPadding = false
                val ctx = context
                if (ctx != null && RtlUtils.isRtl(ctx)) {
                    view.translationX = MathUtils.round(UnitUtils.dpToPx(6)).toFloat()
                } else {
                    view.translationX = -MathUtils.round(UnitUtils.dpToPx(6)).toFloat()
                }
                view.translationY = -MathUtils.round(UnitUtils.dpToPx(6)).toFloat()
                view.visibility = View.VISIBLE
                val request = ImageLoader.load(UrlModelConverter.convert(badgeUrl))
                request.into(view)
                request.display()
                // The view model records which review ids have shown a badge, so the badge
                // impression is logged once per review id even when the row is bound again.
                if (!vm.isBadgeShown(model.reviewId)) {
                    vm.markBadgeShown(model.reviewId)
                    vm
                    val poiId = model.poiId
                    val reviewId = model.reviewId
                    val userId = model.author!!.userId
                    val badgeLevel = model.author!!.userReviewProfileFrame!!.badgeLevel
                    val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
                    val finder = getPageFinder()
                    ReviewTracker.logBadgeShow(finder, host, badgeLevel, "poi_reviews", poiId, reviewId, userId)
                }
            }
        }
        val author = model.author
        var likeVisibility = View.INVISIBLE
        // The labelled run lets return@levelBlock leave the whole level section: when there is no
        // level info, and also when context is null, which skips the layout changes and the click
        // listener too.
        run levelBlock@{
            val level = author?.userLevelInfo?.level ?: return@levelBlock
            if (level > 0) {
                levelIcon?.visibility = View.GONE
                levelBadgeContainer?.visibility = View.VISIBLE
                // The level number is put into the level string with String.format, so the
                // resource must hold one format slot; level 3 fills it with "3".
                levelText?.text = itemView.context.getString(R.string.dx1).format(level.toString())
                levelText?.let { textView ->
                    val builder = RoundedDrawableBuilder()
                    builder.colorAttr = levelBadgeColor(level)
                    builder.cornerRadius = UnitUtils.dpToPx(4)
                    val ctx = context ?: return@levelBlock
                    textView.background = builder.build(ctx)
                }
                // Levels above 2 anchor the label to the guideline (jxb) with 10dp start padding
                // and load the small level icon, falling back to the regular icon. Levels 1 and 2
                // anchor to the parent, use 4dp padding and no icon.
                if (level > 2) {
                    val params = levelText?.layoutParams as? ConstraintLayoutParams
                    params?.startToStart = R.id.jxb
                    levelText?.layoutParams = params
                    levelText?.requestLayout()
                    levelText?.setPaddingRelative(
                        MathUtils.round(UnitUtils.dpToPx(10)), MathUtils.round(UnitUtils.dpToPx(0)),
                        MathUtils.round(UnitUtils.dpToPx(4)), MathUtils.round(UnitUtils.dpToPx(0))
                    )
                    levelIcon?.visibility = View.VISIBLE
                    val iconView = levelIcon
                    val smallLevelIcon = model.author!!.userLevelInfo!!.smallLevelIcon
                    val request = ImageLoader.load(
                        UrlModelConverter.convert(smallLevelIcon ?: model.author!!.userLevelInfo!!.levelIcon)
                    )
                    request.into(iconView)
                    request.display()
                } else {
                    val params = levelText?.layoutParams as? ConstraintLayoutParams
                    params?.startToStart = 0
                    levelText?.layoutParams = params
                    levelText?.requestLayout()
                    // Drawable alpha runs from 0 to 255, so 51 makes the badge background about
                    // 20% opaque for levels 1 and 2.
                    levelText?.background?.alpha = 51
                    levelText?.setPaddingRelative(
                        MathUtils.round(UnitUtils.dpToPx(4)), MathUtils.round(UnitUtils.dpToPx(0)),
                        MathUtils.round(UnitUtils.dpToPx(4)), MathUtils.round(UnitUtils.dpToPx(0))
                    )
                }
                levelBadgeContainer?.setOnClickListener {
                    openPoiReviewCenter("click_level", it.context, model.reviewId, model.poiId, model.author?.userId, it)
                }
            } else {
                levelBadgeContainer?.visibility = View.GONE
            }
        }
        // Text direction follows the locale, not the nickname's own characters, so mixed-script
        // names are laid out in the reader's direction.
        nicknameText?.text = model.author?.nickname
        nicknameText?.let {
            it.textDirection =
                if (LocaleUtils.isRtlLocale(it.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }
        ratingView?.setValue(model.content?.let { ReviewUtils.getRating(it) } ?: 0f)

        // Both time views are shown only when the model carries a create time. The formatter below
        // still runs with 0 when it is missing, but its view is hidden.
        if (model.basicInfo?.createTime != null) {
            createTimeText?.visibility = View.VISIBLE
            secondaryTimeText?.visibility = View.VISIBLE
        } else {
            createTimeText?.visibility = View.GONE
            secondaryTimeText?.visibility = View.GONE
        }
        createTimeText?.let {
            // createTime is scaled by 1000 before formatting; the formatter receives year and date
            // fields at medium width in the default locale.
            val timeStamp = model.basicInfo?.createTime ?: 0L
            it.text = DateFormatter.format(
                timeStamp * 1000, Locale.getDefault(), listOf(DateField.Year, DateField.Date),
                DateFormatWidth.Mid, null, true, false, false, false
            )
        }
        // The footer shows only for the user's own review when cellConfig is enabled. Its tap
        // opens the delete confirmation, and its touch area is enlarged by 10 on every side.
        footerView?.visibility =
            if (isOwnReview(model) && cellConfig?.enabled == true) View.VISIBLE else View.GONE
        TouchAreaUtils.expand(footerView, 10, 10, 10, 10)
        footerView?.setOnClickListener {
            showConfirmDialog()
        }
        // Images are bound only when the image setting is on; bindImages itself hides all image
        // views before showing the ones it needs.
        if (ReviewImageSetting.isEnabled()) {
            bindImages(model)
        }
        // With the heart style, the count shows only when above zero. Otherwise the text is
        // INVISIBLE rather than GONE, so it keeps its space and the row does not shift.
        if (!thumbsUpStyle) {
            likeCountText?.let {
                val likeCount = model.statistics?.likeCount
                if (likeCount != null && likeCount > 0L) {
                    likeVisibility = View.VISIBLE
                }
                it.visibility = likeVisibility
            }
            likeCountText?.let {
                it.text = NumberFormatter.format(model.statistics?.likeCount ?: 0L)
            }
        } else {
            likeCountText?.visibility = View.VISIBLE
            // With the thumbs-up style the like text is always visible. A positive count shows
            // "label count", or just the count in the compact layout; a zero or missing count
            // shows the label alone.
            if (model.statistics?.likeCount != null && model.statistics!!.likeCount!! > 0L) {
                val countText = NumberFormatter.format(model.statistics!!.likeCount!!)
                val likeText = itemView.context.getString(R.string.lkp)
                if (ListingLayoutFlag.compactLayout()) {
                    likeCountText?.text = countText
                } else {
                    likeCountText?.text = "%s %s".format(likeText, countText)
                }
            } else {
                likeCountText?.text = itemView.context.getString(R.string.lkp)
            }
        }
        // A liked review uses the filled icon and the a0r color for both icon and count. Otherwise
        // the outline icon uses the new-style or old-style neutral color. The thumbs-up style also
        // switches the text font.
        if (model.userStatus?.liked == true) {
            likeCountText?.setTextColorRes(R.attr.a0r)
            likeIcon?.setTuxIcon(TuxIconParams().apply {
                iconRes = if (thumbsUpStyle) R.raw.icon_thumbs_up_fill else R.raw.icon_heart_fill
                tintColorRes = R.attr.a0r
            })
            if (thumbsUpStyle) {
                likeCountText?.setTuxFont(62)
            }
        } else {
            if (PoiReviewFeatureGate.isNewStyle()) {
                likeCountText?.setTextColorRes(R.attr.a2c)
            } else {
                likeCountText?.setTextColorRes(R.attr.a2d)
            }
            likeIcon?.setTuxIcon(TuxIconParams().apply {
                iconRes = if (thumbsUpStyle) R.raw.icon_thumbs_up else R.raw.icon_heart
                tintColorRes = if (PoiReviewFeatureGate.isNewStyle()) R.attr.a2c else R.attr.a2d
            })
            if (thumbsUpStyle) {
                likeCountText?.setTuxFont(61)
            }
        }
        // Visibility depends on the original text alone, so a review with only a translation stays
        // hidden. The translation replaces the text only when wantTranslate is set and
        // model.translatedContent is non-empty.
        expandableText?.apply {
            visibility =
                if (model.content?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            setOriginalText(
                if (model.wantTranslate && StringUtils.isNotEmpty(model.translatedContent)) {
                    model.translatedContent ?: ""
                } else model.content?.text ?: ""
            )
            // The expanded state comes from the model, so a recycled row shows the expansion that
            // belongs to this review.
            expanded = model.expanded
            setOnClickListener {
                reportReviewDetail()
            }
            setOnLongClickListener {
                showMoreMenu()
                true
            }
        }
        // On the POI detail page, when the item-click setting is on, a plain tap on the row
        // performs a long click, which opens the same menu.
        if (ItemClickSetting.isEnabled() && model.scene == ReviewScene.POI_DETAIL_PAGE) {
            val itemView = itemView
            itemView.setOnClickListener { itemView.performLongClick() }
        }
        // Must stay last: in the folded case it reads footerView's visibility, which the footer
        // step above sets.
        applyFoldedLayout(model)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflate(parent.context, R.layout.e8g, parent)
    }

    /**
     * Runs once per inflated view, before any bind. View lookups, thumbnail sizing, the style
     * layout changes and the exposure observers live here so binds do not repeat them.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.blf)
        authorNameView = itemView.findViewById(R.id.z0n)
        nicknameText = itemView.findViewById(R.id.pqp)
        headerContainer = itemView.findViewById(R.id.trq)
        ratingView = itemView.findViewById(R.id.trp)
        ratingBar = itemView.findViewById(R.id.zt5)
        expandableText = itemView.findViewById(R.id.text)
        translateLabel = itemView.findViewById(R.id.zqu)
        translateContainer = itemView.findViewById(R.id.vn6)
        translateIcon = itemView.findViewById(R.id.kne)
        imageContainer = itemView.findViewById(R.id.kzx)
        photoGroup = itemView.findViewById(R.id.ujj)
        createTimeText = itemView.findViewById(R.id.frs)
        badgeView = itemView.findViewById(R.id.bv2)
        foldedContainer = itemView.findViewById(R.id.nbx)
        likeIcon = itemView.findViewById(R.id.nce)
        likeCountText = itemView.findViewById(R.id.nc1)
        footerView = itemView.findViewById(R.id.cw4)
        timeHintText = itemView.findViewById(R.id.gex)
        secondaryTimeText = itemView.findViewById(R.id.gez)
        verifiedLabel = itemView.findViewById(R.id.gf0)
        verifiedValue = itemView.findViewById(R.id.verified_display)
        brandView = itemView.findViewById(R.id.cor)
        levelBadgeContainer = itemView.findViewById(R.id.uk_)
        levelText = itemView.findViewById(R.id.nat)
        levelIcon = itemView.findViewById(R.id.nar)
        guideline = itemView.findViewById(R.id.jxb)
        rootLayout = itemView.findViewById(R.id.muw)
        foldedButton = itemView.findViewById(R.id.ukl)
        footerSpacer = itemView.findViewById(R.id.ukm)
        footerIcon = itemView.findViewById(R.id.cw5)
        // A fresh default config is set first and is replaced only when the fragment host provides
        // PoiReviewCellVAbility. Without a fragment or the ability, the default stays in place.
        cellConfig = AbilityResult()
        val fragment = PoiViewUtils.getFragment(this)
        if (fragment != null) {
            val ability = AbilityLocator.find(
                AbilityHosts.of(fragment, null),
                PoiReviewCellVAbility::class.java,
                null
            )
            if (ability != null) {
                cellConfig = ability.getCellConfig()
            }
        }
        // The width of three thumbnails across the screen, less 16dp side margins, 8dp gaps and,
        // in the new style, 40dp more. If dpToPx gives 48, 24 and 120 on a 1080 px screen, the new
        // style yields (1080-96-48-120)/3 = 272 px and the old style (1080-96-48)/3 = 312 px.
        imageSize =
            if (PoiReviewFeatureGate.isNewStyle()) {
                MathUtils.round(
                    (ScreenUtils.getScreenWidth(context) -
                        MathUtils.round(UnitUtils.dpToPx(16)) * 2 -
                        MathUtils.round(UnitUtils.dpToPx(8)) * 2 -
                        MathUtils.round(UnitUtils.dpToPx(40))) / 3.0f
                )
            } else {
                MathUtils.round(
                    (ScreenUtils.getScreenWidth(context) -
                        MathUtils.round(UnitUtils.dpToPx(16)) * 2 -
                        MathUtils.round(UnitUtils.dpToPx(8)) * 2) / 3.0f
                )
            }
        // Each thumbnail gets new square LinearLayout params of imageSize, replacing whatever the
        // layout declared.
        firstImage = imageContainer?.findViewById<SmartImageView>(R.id.ujg)?.also {
            it.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        }
        secondImage = imageContainer?.findViewById<SmartImageView>(R.id.ujh)?.also {
            it.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        }
        thirdImage = imageContainer?.findViewById<SmartImageView>(R.id.uji)?.also {
            it.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        }
        // Thumbnail taps only log review detail, and long presses open the menu, matching the text
        // view's behaviour.
        firstImage?.setOnClickListener(imageClickListener)
        secondImage?.setOnClickListener(imageClickListener)
        thirdImage?.setOnClickListener(imageClickListener)
        firstImage?.setOnLongClickListener {
            showMoreMenu()
            true
        }
        secondImage?.setOnLongClickListener {
            showMoreMenu()
            true
        }
        thirdImage?.setOnLongClickListener {
            showMoreMenu()
            true
        }
        moreImagesOverlay = itemView.findViewById(R.id.pbn)
        moreImagesText = itemView.findViewById(R.id.pbm)
        moreImagesOverlay?.setOnClickListener {
            reportReviewDetail()
        }
        // The label starts with the same string bindTranslateAction uses when wantTranslate is
        // true; each bind then sets it from the model.
        translateLabel?.setText(R.string.m0q)
        // New-style adjustments: 32dp avatar and name badge, a new nickname font and color, and
        // the text, translate and image rows aligned with the nickname start (pqp). The guideline
        // is set to 7dp, thumbnails get 8dp round corners, and the footer, folded container and
        // spacer are re-anchored.
        if (PoiReviewFeatureGate.isNewStyle()) {
            avatarView?.layoutParams?.let { params ->
                params.width = MathUtils.round(UnitUtils.dpToPx(32))
                params.height = MathUtils.round(UnitUtils.dpToPx(32))
            }
            authorNameView?.layoutParams?.let { params ->
                params.width = MathUtils.round(UnitUtils.dpToPx(32))
                params.height = MathUtils.round(UnitUtils.dpToPx(32))
            }
            nicknameText?.setTuxFont(72)
            nicknameText?.setTextColorRes(R.attr.a2c)
            levelBadgeContainer?.let {
                PoiViewUtils.setMargins(it, MathUtils.round(UnitUtils.dpToPx(6)), 0, 0, 0)
            }
            levelIcon?.let { view ->
                (view.layoutParams as? ConstraintLayoutParams)?.let {
                    it.width = MathUtils.round(UnitUtils.dpToPx(14))
                    it.height = MathUtils.round(UnitUtils.dpToPx(14))
                    it.topToTop = R.id.nat
                    it.bottomToBottom = R.id.nat
                    view.layoutParams = it
                }
            }
            guideline?.setGuidelineBegin(MathUtils.round(UnitUtils.dpToPx(7)))
            levelText?.textSize = 10f
            headerContainer?.let {
                PoiViewUtils.setMargins(
                    it,
                    MathUtils.round(UnitUtils.dpToPx(8)),
                    MathUtils.round(UnitUtils.dpToPx(2)),
                    0,
                    0
                )
            }
            ratingBar?.let {
                PoiViewUtils.setMargins(it, 0, MathUtils.round(UnitUtils.dpToPx(2)), 0, 0)
            }
            expandableText?.apply {
                val textColor = ThemeUtils.resolveColor(R.attr.a2c, itemView.context)
                if (textColor != null) {
                    setExpandActionColor(textColor)
                    setCollapseActionColor(textColor)
                    setExpandActionSize(41)
                    setCollapseActionSize(41)
                }
                (layoutParams as? ConstraintLayoutParams)?.let {
                    it.width = 0
                    it.startToStart = R.id.pqp
                    it.topMargin = MathUtils.round(UnitUtils.dpToPx(8))
                    layoutParams = it
                }
            }
            translateContainer?.apply {
                (layoutParams as? ConstraintLayoutParams)?.let {
                    it.topMargin = MathUtils.round(UnitUtils.dpToPx(8))
                    it.startToStart = R.id.pqp
                    layoutParams = it
                }
            }
            imageContainer?.apply {
                (layoutParams as? ConstraintLayoutParams)?.let {
                    it.width = 0
                    it.topMargin = MathUtils.round(UnitUtils.dpToPx(8))
                    it.startToStart = R.id.pqp
                    it.endToEnd = 0
                    layoutParams = it
                }
            }
            photoGroup?.setPadding(0, 0, 0, 0)
            firstImage?.let { ViewOutlineUtils.setRoundCorners(it, UnitUtils.dpToPx(8), null, null, null, null) }
            secondImage?.let { ViewOutlineUtils.setRoundCorners(it, UnitUtils.dpToPx(8), null, null, null, null) }
            thirdImage?.let { ViewOutlineUtils.setRoundCorners(it, UnitUtils.dpToPx(8), null, null, null, null) }
            // The overlay's params are changed only when they are ConstraintLayoutParams, and they
            // are edited through the MarginLayoutParams view to set the end and bottom margins.
            moreImagesOverlay?.apply {
                val params = layoutParams
                if (params is ConstraintLayoutParams) {
                    val marginParams = params as ViewGroup.MarginLayoutParams
                    marginParams.marginEnd = MathUtils.round(UnitUtils.dpToPx(8))
                    marginParams.bottomMargin = MathUtils.round(UnitUtils.dpToPx(6))
                    layoutParams = marginParams
                }
            }
            moreImagesText?.apply {
                setTextColorRes(R.attr.a00)
                setTuxFont(82)
            }
            // Only an icon footer gets a tint. Its start is aligned with the nickname either way,
            // which applyFoldedLayout may change later in a bind.
            footerView?.let {
                if (it is TuxIconView) {
                    it.setTintColorRes(R.attr.a2c)
                }
                (it.layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.startToStart = R.id.pqp
                    it.layoutParams = params
                }
            }
            foldedContainer?.let {
                PoiViewUtils.setMargins(
                    it,
                    MathUtils.round(UnitUtils.dpToPx(20)),
                    MathUtils.round(UnitUtils.dpToPx(8)),
                    0,
                    0
                )
            }
            likeIcon?.setTintColorRes(R.attr.a2c)
            // The spacer spans from the nickname start to the footer (cw4), which
            // applyFoldedLayout relies on in the folded case.
            footerSpacer?.apply {
                PoiViewUtils.setMargins(this, 0, 0, 0, 0)
                (layoutParams as? ConstraintLayoutParams)?.let {
                    it.startToStart = R.id.pqp
                    it.endToStart = R.id.cw4
                    layoutParams = it
                }
            }
        }
        // The extra spacing is added with a 1.0 multiplier, so each line gets 4dp more and nothing
        // else scales.
        val textView = expandableText
        if (textView != null && LineSpacingSetting.isEnabled()) {
            textView.setLineSpacing(UnitUtils.dpToPx(4), 1.0f)
        }
        // Exposure of the whole row logs a review show with false and exposure of the folded
        // button logs one with true. The observers are set once here and fire for whichever review
        // is bound at the time.
        ViewExposureUtil.observe(itemView) { reportReviewShow(false) }
        foldedButton?.let {
            ViewExposureUtil.observe(it) { reportReviewShow(true) }
        }
    }

    /**
     * When the cell resumes, the view model's pending action is cleared; a pause leaves it as is.
     */
    override fun onResume(resumed: Boolean) {
        super.onResume(resumed)
        if (resumed) {
            vm.pendingAction = null
        }
    }

    /**
     * Runs only for unlinked third-party rows, and acts only for external-source reviews. It sets
     * the rating's active color from a fixed hex string, and when the author has an external URL,
     * tapping the name badge opens it.
     */
    fun bindExternalUrlClick() {
        if (ReviewUtils.isExternalSource(item)) {
            val colorView: RatingColorView? = ratingView
            colorView?.setActiveColorInt(ColorProtector.parseColor("#ED742E"))
            val item = item
            if (item != null && ReviewUtils.isExternalSource(item)) {
                if (StringUtils.isNotEmpty(item.author?.externalUrl)) {
                    authorNameView?.setOnClickListener {
                        SmartRouter.buildRoute(itemView.context, item.author?.externalUrl).open()
                    }
                }
            }
        }
    }

    /**
     * The label and its value are both driven by the item's verified display; a null item passes
     * null.
     */
    fun bindVerifiedLabel() {
        VerifiedTagBinder.bind(verifiedLabel, verifiedValue, item?.verifiedDisplay)
    }

    /**
     * Opens the review-center page through a SparkContext whose schema comes from the settings key
     * "poi_review_center", plus string parameters for tracking and context. to_user_id is added
     * only when the target user is not the signed-in user. poi_id is written twice: first from the
     * argument, then from currentModel.
     */
    fun openPoiReviewCenter(
        enterMethod: String,
        context: Context,
        subModuleId: String?,
        poiId: String?,
        toUserId: String?,
        view: View
    ) {
        val sparkContext = SparkContext()
        val schema = TiktokPoiLynxSettings.getSchema("poi_review_center")
        sparkContext.LJJLIIJ(schema ?: "")
        sparkContext.LJJJZ("enter_method", enterMethod)
        sparkContext.LJJJZ("enter_from", "poi_reviews")
        sparkContext.LJJJZ("poi_id", poiId ?: "")
        sparkContext.LJJJZ("from_group_id", vm.fromGroupId() ?: "")
        if (ServiceManager.get().getService(IAccountUserService::class.java).curUserId != toUserId) {
            sparkContext.LJJJZ("to_user_id", toUserId ?: "")
        }
        sparkContext.LJJJZ("extra_info", vm.extraInfo() ?: "")
        sparkContext.LJJJZ("collect_info", vm.collectInfo().toString())
        sparkContext.LJJJZ("poi_id", currentModel?.poiId ?: "")
        sparkContext.LJJJZ("review_id", currentModel?.reviewId ?: "")
        val verifiedDisplay = currentModel?.verifiedDisplay
        // review_tags is added only when the verified display is non-empty.
        if (StringUtils.isNotEmpty(verifiedDisplay) && verifiedDisplay != null) {
            sparkContext.LJJJZ("review_tags", verifiedDisplay)
        }
        currentModel?.source?.let {
            sparkContext.LJJJZ("review_source", it.toString())
        }
        // Any exception while gathering the general POI tracking params is caught by runCatching.
        // The launch then goes on without them, and empty params are also left out.
        runCatching {
            val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
            val params = PoiTrackParams.getGeneralParams(host)
            if (params.isNotEmpty()) {
                sparkContext.LJJJZ("poi_general_track_params", JsonUtils.toJson(params))
                sparkContext
            } else {
                null
            }
        }
        val landingParams = vm.landingParams(null, null)
        if (landingParams != null) {
            sparkContext.LJJJZ("poi_review_landing_params", landingParams.toString())
        }
        // The event handler and the view callback (anchored to the tapped view) are attached
        // before the page is launched.
        sparkContext.LJJJLIIL(ReviewCenterEventHandler(context))
        sparkContext.LJJJJZI(ReviewCenterViewCallback(view, 3))
        SparkLauncher(context, sparkContext).open()
    }

    /**
     * Logs the module click for the secondary reviews page, using the view model's enter_from and
     * a page finder made fresh from the fragment rather than the cached one.
     */
    fun reportSecondaryPageClick() {
        val enterFrom = vm.enterFrom()
        val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
        PoiEventTracker.logModuleClick(
            enterFrom, "click", host, "poi_secondary_reviews_page", "poi_review",
            PageFinder.via(PoiViewUtils.getFragment(this))
        )
    }

    /**
     * Hides the container, all three thumbnails and the overlay first, then shows only what this
     * model needs. Null entries are skipped before the first three are taken, so a list of null,
     * a, b, c fills the slots with a, b and c.
     */
    fun bindImages(model: PoiReviewsApi.PoiReviewModel) {
        imageContainer?.visibility = View.GONE
        firstImage?.visibility = View.GONE
        secondImage?.visibility = View.GONE
        thirdImage?.visibility = View.GONE
        moreImagesOverlay?.visibility = View.GONE
        val images = model.content?.images
        if (images != null && !images.isEmpty()) {
            imageContainer?.visibility = View.VISIBLE
            images.filterNotNull().take(3).forEachIndexed { index, image ->
                val view = when (index) {
                    0 -> firstImage
                    1 -> secondImage
                    2 -> thirdImage
                    else -> return@forEachIndexed
                }
                if (view != null) {
                    val request = ImageBizLoader(
                        "poi_reviews", "poi_reviews_image",
                        FallbackDrawableConfig(
                            itemView.context, FallbackSize.FALLBACK_26_PX,
                            CornerSpec(UnitUtils.dpToPx(12)), null
                        )
                    ).load(UrlModelConverter.convert(image.cropImage))
                    // The placeholder is the c7 theme color, or -1 when the attribute does not
                    // resolve. Rounding is applied to the bitmap only, with a 12dp radius.
                    val placeholder = ColorDrawable(ThemeUtils.resolveColor(R.attr.c7, itemView.context) ?: -1)
                    request.options.placeholder = placeholder
                    val roundingParams = RoundingParams()
                    roundingParams.cornerRadius = UnitUtils.dpToPx(12)
                    roundingParams.roundingMode = RoundingMode.BITMAP_ONLY
                    request.options.transformation = RoundingTransformation(roundingParams)
                    request.into(view)
                    request.display()
                    view.visibility = View.VISIBLE
                }
            }
        }
        val allImages = model.content?.images
        if (allImages != null && !allImages.isEmpty()) {
            // The count excludes null entries: five non-null images show three thumbnails and
            // "+2". Three or fewer leave the overlay hidden.
            val extraCount = allImages.count { it != null } - 3
            if (extraCount > 0) {
                moreImagesText?.text = "+$extraCount"
                moreImagesOverlay?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logs a tap on the folded-reviews button. ownerReview starts at 1 and drops to 0 unless this
     * is the first row and the user's own review. The secondary-page click is logged after the
     * event, where reportReviewShow logs it before.
     */
    fun reportReviewsButtonClick() {
        vm
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = vm.collectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils.isNotEmpty(item?.content?.text)) 1 else 0
        val rank = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = vm.logId
        val textLang = item?.content?.textLang
        val wantTranslate = item?.wantTranslate ?: false
        val fromGroupId = vm.fromGroupId()
        vm
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
        val current = currentModel
        var ownerReview = 1
        if (getReviewIndex() != 1 || current == null || !isOwnReview(current)) {
            vm
            ownerReview = 0
        }
        val foldStatus = currentModel?.status?.status
        val verifiedDisplay = currentModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker.logReviewsButtonClick(
            "poi_reviews", "review", reviewId, userId, poiId, collectInfo, rating, hasText, rank, likeCount,
            imageCount, textLength, reviewUserSource, source, logId, textLang, wantTranslate, fromGroupId, null,
            "reviews_button", anonymous, host, ownerReview, foldStatus, verifiedDisplay, finder
        )
        reportSecondaryPageClick()
    }

    /**
     * Logs opening the review detail from text, thumbnail or overlay taps. Unlike the other events
     * it carries no owner or fold status, and it reads the verified display from item instead of
     * currentModel.
     */
    fun reportReviewDetail() {
        vm
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = vm.collectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils.isNotEmpty(item?.content?.text)) 1 else 0
        val rank = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = vm.logId
        val textLang = item?.content?.textLang
        val wantTranslate = item?.wantTranslate ?: false
        val fromGroupId = vm.fromGroupId()
        vm
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
        val verifiedDisplay = item?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker.logReviewDetail(
            "poi_reviews", reviewId, userId, poiId, collectInfo, rating, hasText, rank, likeCount, imageCount,
            textLength, reviewUserSource, source, logId, textLang, wantTranslate, fromGroupId, null, anonymous,
            host, verifiedDisplay, finder
        )
    }

    /**
     * liked comes from the folded-container tap: true when currentModel was not marked liked. The
     * fields match reportReviewShow, and the secondary-page click is logged last.
     */
    fun reportLikeClick(liked: Boolean) {
        vm
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = vm.collectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils.isNotEmpty(item?.content?.text)) 1 else 0
        val rank = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val logId = vm.logId
        val textLang = item?.content?.textLang
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val fromGroupId = vm.fromGroupId()
        vm
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val host = PoiViewUtils.getFragment(this)?.let { AbilityHosts.of(it, null) }
        val current = currentModel
        val ownerReview = if (getReviewIndex() == 1 && current != null && isOwnReview(current)) {
            1
        } else {
            vm
            0
        }
        val foldStatus = currentModel?.status?.status
        val verifiedDisplay = currentModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker.logLikeClick(
            rating, hasText, rank, likeCount, imageCount, textLength, source, anonymous, finder, host,
            ownerReview, foldStatus, "poi_reviews", reviewId, userId, poiId, collectInfo, reviewUserSource,
            logId, textLang, fromGroupId, null, verifiedDisplay, liked
        )
        reportSecondaryPageClick()
    }

    /**
     * An ability looked up from the fragment host in onItemViewCreated. Of its methods this cell
     * calls only getCellConfig, whose result replaces the default cellConfig.
     */
    interface PoiReviewCellVAbility : Ability {
        fun getCellConfig(): AbilityResult?

        fun getPanelConfig(): ReviewPanelConfig?

        fun getDisclaimer(): PoiReviewsApi.PoiReviewDisclaimer?

        fun getIconUrl(): UrlModel?
    }
}
