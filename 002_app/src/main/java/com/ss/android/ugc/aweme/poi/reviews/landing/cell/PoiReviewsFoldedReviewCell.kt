/*
 * Binds one place review into a recycled list row and handles the taps and impressions that row
 * produces. onItemViewCreated runs once per view: it finds the child views, gets the presenter and
 * menu state from the host fragment's ability, sizes the thumbnails and attaches listeners.
 * onBindItemView runs for each model: it resets what earlier rows left behind, fills the row, then
 * calls applyFoldedLayout to settle the footer constraints. The menu, navigation and tracking
 * methods read the bound item through getItem() and the reviewModel field, and they treat every
 * presenter value as optional.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.cell

import shared.ConstraintLayoutParams
import app.ui.ConstraintGuideline
import shared.ViewUtils
import app.ui.ViewListenerUtils
import shared.StringBuilderUtils
import shared.LazyFactory
import app.ui.ListUtils
import app.ui.ArrayUtils
import app.ui.AbTestSettings
import app.ui.StringUtils4
import app.ui.ListUtils3
import app.ui.ServiceLocator3
import shared.Ability2
import app.ui.ContextUtils
import app.ui.DialogShower
import app.ui.DpConverter
import app.ui.SparkLauncher
import app.ui.TuxIconParams
import app.ui.RtlUtils
import shared.AttrResolver
import shared.FragmentUtils2
import shared.AbilityLocator
import app.ui.DimenUtils
import app.ui.ScreenUtils4
import app.ui.RtlUtils2
import app.ui.ListItem2
import app.ui.FragmentUtils4
import app.ui.ViewVisibility2
import app.ui.ViewAlphaUtils
import app.ui.ImageUrlList
import app.ui.GradientDrawableBuilder
import shared.ImageLoader
import app.ui.UrlModelConverter
import app.ui.GsonFactory
import app.ui.ImageRequestBuilder2
import app.ui.FloatUtils
import app.ui.BtmTokenBuilder
import app.ui.ActivityContextProvider
import shared.NumberFormatter
import app.ui.CircleOptions
import app.ui.AvatarView3
import app.ui.DateFormatter
import app.ui.ImageDisplayOptions
import app.ui.OverlayMode
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.PoiTracker
import app.ui.DateField
import app.ui.DateFormatWidth
import app.ui.FeatureFlags52
import app.ui.OptionalTextBinder
import app.ui.ReviewPayload
import app.ui.FeatureToggle9
import app.ui.MenuItem
import app.ui.MenuItemBase
import app.ui.MenuPanelBuilder
import app.ui.PoiCommonParamsProvider
import app.ui.ImageRoundingConfig
import app.ui.ImageConfig4
import app.ui.ImageFallback
import app.ui.ViewInflater5
import app.ui.PoiBannerView
import app.ui.ExpandPayload
import app.ui.ReviewScene
import app.ui.ReviewSource
import app.ui.ReviewUtils
import app.ui.TranslationState
import app.ui.ReviewTracker2
import app.ui.ExperimentGate23
import app.ui.ListingLayoutFlag
import app.ui.NewLayoutFlag
import shared.ReviewOpenCallback
import app.ui.ReviewActions
import app.ui.PoiReviewFeatureFlagA
import app.ui.ViewTouchAreaUtils
import app.ui.PoiReviewFeatureGate
import app.ui.ExpandableTextView2
import app.ui.RatingDotsView
import app.ui.RatingView2
import app.ui.PoiReviewEntranceText
import app.ui.LynxEventHandler
import app.ui.LongClickDispatcher
import app.ui.ViewOutlineUtils

import adapters.ClickLambda

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

import listeners.SheetRunnable
import app.listeners.ViewLambda

import online.lihon.tiktok.R

/**
 * Views are looked up once and kept in nullable fields. Each bind has to reset the visibility and
 * text it may change, because a recycled view keeps whatever the previous model left there.
 */
class PoiReviewsFoldedReviewCell : PowerCell<ListItem2>() {

    /**
     * Set on the first call to getPageFinder when lazyFinder is null. After that the same finder
     * is reused for the life of the cell.
     */
    var cachedPageFinder: PageFinder? = null

    /**
     * Comes from the host fragment's PoiReviewCellVAbility in onItemViewCreated. It stays null
     * when there is no fragment or no ability. Every call on it is then skipped, and tracking
     * fields fall back to null or to their "" defaults.
     */
    var presenter: ReviewActions? = null

    /**
     * Starts as TranslationState(true) in onItemViewCreated and is replaced by the ability's state
     * when one is found. Its enabled flag decides whether own reviews get the extra menu item and
     * whether the action button is shown.
     */
    var menuState: TranslationState? = null

    var avatarView: AvatarView3? = null

    var nicknameView: TuxTextView? = null

    var headerRow: View? = null

    var scoreView: RatingView2? = null

    var starRating: RatingDotsView? = null

    var contentText: ExpandableTextView2? = null

    var translateLabel: TuxTextView? = null

    var translateIcon: TuxIconView? = null

    var translateRow: View? = null

    var imageContainer: ViewGroup? = null

    var contentContainer: ViewGroup? = null

    var firstImage: SmartImageView? = null

    var secondImage: SmartImageView? = null

    var thirdImage: SmartImageView? = null

    var moreImagesOverlay: View? = null

    var moreImagesText: TuxTextView? = null

    var likeIcon: TuxIconView? = null

    var likeCountView: TuxTextView? = null

    var reviewFooter: View? = null

    /**
     * Starts as the view found in onItemViewCreated. A bind of a folded model with the feature
     * gate off points this field at foldedIcon, and it stays that way for every later bind of the
     * same cell.
     */
    var actionButton: View? = null

    var dateView: TuxTextView? = null

    var statusView: TuxTextView? = null

    var dateTimeView: TuxTextView? = null

    var verifiedLabel: TuxTextView? = null

    var verifiedDisplayView: TuxTextView? = null

    var bannerView: PoiBannerView? = null

    var rootLayout: ConstraintLayout? = null

    var badgeImage: SmartImageView? = null

    /**
     * Width and height in pixels for each of the three thumbnails. It is computed once in
     * onItemViewCreated from the screen width.
     */
    var imageSize: Int = 0

    /**
     * The model from the latest full or payload bind. Some tracking values read this field and
     * others read getItem(), so the two should point to the same review.
     */
    var reviewModel: PoiReviewsApi.PoiReviewModel? = null

    var levelContainer: View? = null

    var levelText: TextView? = null

    var levelIcon: SmartImageView? = null

    var levelGuideline: ConstraintGuideline? = null

    /**
     * Made visible only for models with hasFoldedReviews. It gets its own click listener and its
     * own view callback in onItemViewCreated.
     */
    var foldedLabel: ActivityContextProvider? = null

    var footerAnchor: View? = null

    var foldedIcon: TuxIconView? = null

    /**
     * Set to true whenever a bind asks the presenter to translate. Nothing in this cell sets it
     * back to false.
     */
    var translationRequested: Boolean = false

    /**
     * Read once when the cell is created. A negative value switches getPageFinder to the lazy
     * path.
     */
    val featureFlag: Int = FeatureFlags52.value

    /**
     * Read once when the cell is created. It picks thumbs-up icons over heart icons and the
     * labelled like-count format in bindLikeState.
     */
    val newLayout: Boolean = NewLayoutFlag.isEnabled()

    var startTime: Long = System.currentTimeMillis()

    // A negative flag value resolves the page finder lazily instead of through the fragment.
    val lazyFinder = if (featureFlag < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 1066)) else null

    /**
     * One listener instance is shared by all three thumbnails.
     */
    val listener = ClickLambda(this, 76)

    /**
     * Builds and shows the overflow panel for the bound review. Own reviews get a translate
     * toggle, a second item and, when menuState is enabled, an extra item. Other reviews get the
     * translate toggle plus a choice made from the review's status flags. The translate item's
     * title and action both depend on wantTranslate, so the entry flips each time the translation
     * state changes.
     */
    fun showMoreMenu() {
        val activity = ContextUtils.findActivity(itemView.context)
        val supportFragmentManager: FragmentManager? = activity?.supportFragmentManager
        // Returns before any panel is built when the cell holds no item.
        val item = getItem() as PoiReviewsApi.PoiReviewModel? ?: return
        val panelBuilder = MenuPanelBuilder()
        if (isOwnReview(item)) {
            val translateItem = MenuItem()
            if (!item.wantTranslate) {
                translateItem.setTitleRes(2131852431)
                translateItem.setAction(AwS390S0200000_25_I1(item, this, 87))
            } else {
                translateItem.setTitleRes(R.string.tze)
                translateItem.setAction(AwS390S0200000_25_I1(item, this, 88))
            }
            val deleteItem = MenuItem()
            deleteItem.setTitleRes(2131829911)
            deleteItem.setAction(AwS390S0200000_25_I1(item, this, 89))
            val menuItems: MutableList<MenuItemBase> = ListUtils.toMutableList(translateItem, deleteItem)
            val state = menuState
            // The extra item is added only when a menu state exists and is enabled, so the
            // ability's state controls it.
            if (state != null && state.enabled) {
                val extraItem: MenuItemBase = MenuItem()
                extraItem.setTitleRes(R.string.h02)
                extraItem.displayFlag = 1
                extraItem.setAction(AwS559S0100000_25_I1(this, 384))
                menuItems.add(extraItem)
            }
            panelBuilder.setItems(menuItems)
        } else {
            val translateItem = MenuItem()
            if (!item.wantTranslate) {
                translateItem.setTitleRes(2131852431)
                translateItem.setAction(AwS390S0200000_25_I1(item, this, 92))
            } else {
                translateItem.setTitleRes(R.string.tze)
                translateItem.setAction(AwS390S0200000_25_I1(item, this, 93))
            }
            val hideItem = MenuItem()
            hideItem.setTitleRes(2131837383)
            hideItem.setAction(AwS390S0200000_25_I1(item, this, 91))
            val reportItem = MenuItem()
            reportItem.setTitleRes(2131837383)
            reportItem.setAction(AwS390S0200000_25_I1(item, this, 90))
            // && binds tighter than ||, so the first branch runs when the review is pending, not a
            // draft and not hidden, or when the AB setting is off. Worked example: with the AB
            // setting off the first branch runs, but the inner test also needs the setting on, so
            // only the translate item is shown. In the first branch, a public review with both
            // switches on also gets reportItem. Every other case shows translate plus hideItem.
            if (ReviewUtils.isPending(item) && !ReviewUtils.isDraft(item) && !ReviewUtils.isHidden(item) || !AbTestSettings.instance.isEnabled()) {
                if (ReviewUtils.isPublic(item) && AbTestSettings.instance.isEnabled() && ExperimentGate23.isEnabled()) {
                    panelBuilder.addItems(translateItem, reportItem)
                } else {
                    panelBuilder.addItems(translateItem)
                }
            } else {
                panelBuilder.addItems(translateItem, hideItem)
            }
        }
        panelBuilder.setTitle(R.string.f_t)
        // Without an activity fragment manager the panel is never built or shown, so the tap does
        // nothing visible.
        if (supportFragmentManager != null) {
            panelBuilder.build().show(supportFragmentManager, "PoiReviewMenuPanel")
        }
    }

    /**
     * Returns the 1-based row index: adapter position 0 gives 1. It also asks the presenter to
     * dismiss translation on every call, and the tracking methods call it for their index value.
     * reportReviewsButtonClick, reportReviewStatus and reportReviewExpose call it twice, so the
     * dismiss runs twice for each of those calls.
     */
    fun getDisplayPosition(): Int {
        presenter?.dismissTranslate()
        return bindingAdapterPosition + 1
    }

    /**
     * Re-anchors the footer and the action button for one of three row layouts. It does nothing
     * unless the feature gate is on. The first row gets 8dp top padding and later rows get 12dp,
     * so the list has a tighter top edge. In the constraint fields below, -1 clears a constraint
     * and 0 ties it to the parent.
     */
    fun applyFoldedLayout(model: PoiReviewsApi.PoiReviewModel) {
        if (!PoiReviewFeatureGate.isFeatureEnabled()) {
            return
        }
        itemView.setPadding(
            DimenUtils.px(DpConverter.px(16)),
            DimenUtils.px(DpConverter.px(if (bindingAdapterPosition == 0) 8 else 12)),
            DimenUtils.px(DpConverter.px(16)),
            DimenUtils.px(DpConverter.px(12))
        )
        val footer = reviewFooter
        val button = actionButton
        // A folded row puts the footer under the image container with an 8dp gap. The button then
        // sits between the footer anchor and the footer, with 16dp and 20dp side margins.
        if (model.hasFoldedReviews) {
            footer?.let {
                val lp = it.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.topToTop = -1
                    lp.topToBottom = R.id.kzx
                    lp.endToEnd = 0
                    lp.topMargin = DimenUtils.px(DpConverter.px(8))
                    ViewUtils.setLayoutParams(it, lp)
                }
            }
            button?.let {
                FragmentUtils4.setMargins(it, DimenUtils.px(DpConverter.px(16)), 0, DimenUtils.px(DpConverter.px(20)), 0)
                val lp = it.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.startToStart = -1
                    lp.startToEnd = R.id.ukm
                    lp.endToStart = R.id.nbx
                    ViewUtils.setLayoutParams(it, lp)
                }
            }
        } else if ((model.content?.images.isNullOrEmpty()) && PoiReviewEntranceText.isEnabled() && StringUtils4.isNotEmpty(model.content?.translatedContent)) {
            // A text-only review with translated content lines the footer up with the top of the
            // translate row. The button is tied only to the footer's start edge, with a 20dp gap.
            footer?.let {
                val lp = it.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.topToTop = R.id.vn6
                    lp.topToBottom = -1
                    lp.endToEnd = 0
                    lp.topMargin = 0
                    ViewUtils.setLayoutParams(it, lp)
                }
            }
            button?.let {
                FragmentUtils4.setMargins(it, 0, 0, DimenUtils.px(DpConverter.px(20)), 0)
                val lp = it.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.startToStart = -1
                    lp.startToEnd = -1
                    lp.endToStart = R.id.nbx
                    ViewUtils.setLayoutParams(it, lp)
                }
            }
        } else {
            // The default layout puts the footer under the image container and lines the button's
            // start edge up with the nickname, with its margins cleared.
            footer?.let {
                val lp = it.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.topToTop = -1
                    lp.topToBottom = R.id.kzx
                    lp.endToEnd = 0
                    lp.topMargin = DimenUtils.px(DpConverter.px(8))
                    ViewUtils.setLayoutParams(it, lp)
                }
            }
            button?.let {
                FragmentUtils4.setMargins(it, 0, 0, 0, 0)
                val lp = it.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.startToStart = R.id.pqp
                    lp.startToEnd = -1
                    lp.endToStart = -1
                    ViewUtils.setLayoutParams(it, lp)
                }
            }
        }
    }

    /**
     * True only when the author id equals the signed-in user's id and the review is either not
     * pending or public. Example: a pending, non-public review by the current user returns false,
     * so that user sees the other-user menu and no action button.
     */
    fun isOwnReview(model: PoiReviewsApi.PoiReviewModel): Boolean {
        val userId = model.author?.userId
        val currentUserId = ServiceLocator3.getAccountUserService().curUserId
        return userId == currentUserId && (!ReviewUtils.isPending(model) || ReviewUtils.isPublic(model))
    }

    /**
     * Collects the screen bounds of the visible thumbnails, in the order first, second, third, so
     * anchor i lines up with image i. One location array is reused, and each anchor copies its two
     * values before the next lookup overwrites them. Hidden thumbnails are skipped, so three
     * images with the third hidden give two anchors.
     */
    fun getGalleryAnchors(): ArrayList<PoiGalleryAnchorData> {
        val anchors = ArrayList<PoiGalleryAnchorData>()
        val location = IntArray(2)
        if (firstImage?.visibility == View.VISIBLE) {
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
        if (secondImage?.visibility == View.VISIBLE) {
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
        if (thirdImage?.visibility == View.VISIBLE) {
            thirdImage?.getLocationOnScreen(location)
            anchors.add(
                PoiGalleryAnchorData(
                    thirdImage?.width ?: return anchors,
                    thirdImage?.height ?: return anchors,
                    location[0],
                    location[1],
                    240
                )
            )
        }
        return anchors
    }

    /**
     * The flagged path returns the lazily built finder every time. Otherwise the finder is built
     * from this cell's fragment on the first call and cached in cachedPageFinder.
     */
    fun getPageFinder(): PageFinder {
        if (lazyFinder != null) {
            return lazyFinder.value as PageFinder
        }
        var pageFinder = this.cachedPageFinder
        if (pageFinder == null) {
            pageFinder = PageFinder.via(FragmentUtils4.findFragment(this))
            this.cachedPageFinder = pageFinder
        }
        return pageFinder
    }

    /**
     * Does nothing for a null or empty user id. Otherwise it opens the profile route with the user
     * id and a token built from the row view's page finder, and only after that logs the click.
     * The log collects presenter values, the item's source and poi id ("" when absent), the
     * fragment's ability host and the verified label.
     */
    fun openUserProfile(target: Context, appPageName: String?, userId: String?, previousPage: String?) {
        if (userId.isNullOrEmpty()) return
        val route: SmartRoute = SmartRouter.buildRoute(target, "aweme://user/profile")
        route.withParam("uid", userId)
        val finder = PageFinder.via(itemView)
        route.withParam("source_btm_token", BtmTokenBuilder.createToken("c68202.d81238", finder, null))
        route.open()
        val pageName = presenter?.getPageName()
        val logId = presenter?.getLogId()
        val source = (getItem() as PoiReviewsApi.PoiReviewModel?)?.source
        val collectInfo = presenter?.getSource() ?: ""
        val poiId = (getItem() as PoiReviewsApi.PoiReviewModel?)?.poiId ?: ""
        val reviewId2 = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val fragment = FragmentUtils4.findFragment(this)
        val abilityHost = fragment?.let { FragmentUtils2.getAbilityHost(it, null) }
        val verifiedDisplay = reviewModel?.verifiedDisplay
        ReviewTracker2.logProfileClick(
            pageName,
            appPageName,
            userId,
            previousPage,
            logId,
            source,
            collectInfo,
            reviewId2,
            poiId,
            translateText,
            abilityHost,
            verifiedDisplay,
            PageFinder.via(this)
        )
    }

    /**
     * Builds the parameters for the review-center page and launches it. The schema comes from the
     * settings, with "" when none is configured. The caller must pass an AvatarView3 as imageView,
     * because the cast at the end throws for any other view type. Values from the presenter or the
     * model fall back to "" when absent, except collect_info: toString on a null source gives the
     * text "null".
     */
    fun openReviewCenter(scene: String, target: Context, enterFrom: String?, poiId: String?, reviewId: String?, imageView: View) {
        val sparkContext = SparkContext()
        sparkContext.LJJLIIJ(TiktokPoiLynxSettings.getSchema("poi_review_center") ?: "")
        sparkContext.LJJJZ("enter_method", scene)
        sparkContext.LJJJZ("enter_from", enterFrom ?: "")
        sparkContext.LJJJZ("poi_id", poiId ?: "")
        sparkContext.LJJJZ("from_group_id", presenter?.getReviewId2() ?: "")
        // The target user id is added only when the current account's id differs from the id
        // passed in.
        if (ServiceManager.get().getService(IAccountUserService::class.java).curUserId != reviewId) {
            sparkContext.LJJJZ("to_user_id", reviewId ?: "")
        }
        sparkContext.LJJJZ("extra_info", presenter?.getTargetLanguage() ?: "")
        sparkContext.LJJJZ("collect_info", (presenter?.getSource()).toString())
        // This writes the same key as the earlier poi id, using the bound model's poi id.
        sparkContext.LJJJZ("poi_id", reviewModel?.poiId ?: "")
        sparkContext.LJJJZ("review_id", reviewModel?.reviewId ?: "")
        val verifiedDisplay = reviewModel?.verifiedDisplay
        // Review tags are added only for a non-empty verified label.
        if (StringUtils4.isNotEmpty(verifiedDisplay) && verifiedDisplay != null) {
            sparkContext.LJJJZ("review_tags", verifiedDisplay)
        }
        reviewModel?.source?.let { source ->
            sparkContext.LJJJZ("review_source", source.toString())
        }
        // Failures while reading the fragment's track parameters are caught and dropped, so a
        // missing host never stops the launch. The block's result is discarded. Its only effect is
        // the put into sparkContext when the parameters are not empty.
        runCatching {
            val fragment = FragmentUtils4.findFragment(this@PoiReviewsFoldedReviewCell)
            val params = PoiCommonParamsProvider.getTrackParams(fragment?.let { FragmentUtils2.getAbilityHost(it, null) })
            if (!params.isEmpty()) {
                sparkContext.LJJJZ("poi_general_track_params", GsonFactory.toJson(params))
                sparkContext
            } else {
                null
            }
        }
        // Landing parameters are added only when the presenter returns some.
        presenter?.buildTranslateParams(null, null)?.let { translateParams ->
            sparkContext.LJJJZ("poi_review_landing_params", ViewUtils.jsonToString(translateParams))
        }
        sparkContext.LJJJLIIL(ReviewOpenCallback(target))
        sparkContext.LJJJJZI(LynxEventHandler(imageView as AvatarView3, 2))
        SparkLauncher(target, sparkContext).launch()
    }

    /**
     * Logs a click event for the secondary reviews page. It uses the presenter's source language,
     * the fragment's ability host and a page finder built from the fragment. The other report
     * methods call it too, so each of them also sends this event.
     */
    fun reportReviewsClick() {
        val sourceLanguage = presenter?.getSourceLanguage()
        val fragment = FragmentUtils4.findFragment(this)
        PoiTracker.trackEvent(
            PoiTracker.instance,
            sourceLanguage,
            "click",
            fragment?.let { FragmentUtils2.getAbilityHost(it, null) },
            "poi_secondary_reviews_page",
            "poi_review",
            PageFinder.via(FragmentUtils4.findFragment(this))
        )
    }

    /**
     * Gathers the bound review's metrics and logs the reviews-button click, then sends the generic
     * click event. Missing ids become "" and a missing rating becomes 0. Boolean facts are sent as
     * 1 or 0, and the source defaults to the TikTok review source.
     */
    fun reportReviewsButtonClick() {
        val presenter = presenter
        val poiReviewsApi = getItem() as PoiReviewsApi.PoiReviewModel?
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = poiReviewsApi?.reviewId ?: ""
        val userId = poiReviewsApi?.author?.userId ?: ""
        val poiId = poiReviewsApi?.poiId ?: ""
        val collectInfo = presenter?.getSource() ?: ""
        val rating = poiReviewsApi?.content?.let { ReviewUtils.getRating(it) }
        val reviewRate = FloatUtils.orZero(rating)
        val hasText = if (StringUtils4.isNotEmpty(poiReviewsApi?.content?.text)) 1 else 0
        val reviewIndex = getDisplayPosition()
        val reviewLikeCount = poiReviewsApi?.statistics?.likeCount?.toInt() ?: 0
        val reviewImagesCount = poiReviewsApi?.content?.images?.size ?: 0
        val reviewTextLength = poiReviewsApi?.content?.text?.length ?: 0
        val reviewUserSource = poiReviewsApi?.author?.reviewUserSource
        val source = poiReviewsApi?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = poiReviewsApi?.content?.textLang
        val isTranslated = poiReviewsApi?.wantTranslate ?: false
        val reviewId2 = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val isAnonymous = if (poiReviewsApi?.isAnonymous == true) 1 else 0
        val abilityHost = FragmentUtils4.findFragment(this)?.let { FragmentUtils2.getAbilityHost(it, null) }
        val model = reviewModel
        // && binds tighter than ||. The value is 1 when the review is the user's own and sits in
        // the first row, or whenever the presenter reports a login. Example: the second row of
        // someone else's review with a logged-in presenter still gives 1.
        val isOwn = if (getDisplayPosition() == 1 && model != null && isOwnReview(model) || presenter?.isLoggedIn() == true) 1 else 0
        val status = reviewModel?.status?.status
        val verifiedDisplay = reviewModel?.verifiedDisplay
        ReviewTracker2.logReviewsButtonClick(
            pageName,
            "review",
            reviewId,
            userId,
            poiId,
            collectInfo,
            reviewRate,
            hasText,
            reviewIndex,
            reviewLikeCount,
            reviewImagesCount,
            reviewTextLength,
            reviewUserSource,
            source,
            logId,
            textLang,
            isTranslated,
            reviewId2,
            translateText,
            "reviews_button",
            isAnonymous,
            abilityHost,
            isOwn,
            status,
            verifiedDisplay,
            getPageFinder()
        )
        reportReviewsClick()
    }

    override fun onBindItemView(item: ListItem2, payloads: MutableList<Any?>) {
        // The item must be a review model, or the cast throws. reviewModel is updated before the
        // payload checks, so payload-only rebinds also refresh it.
        val model = item as PoiReviewsApi.PoiReviewModel
        this.reviewModel = model
        // Payload-only rebinds refresh just the like state or the expanded text.
        val payload = ListUtils3.firstOrNull(payloads)
        if (payload is ExpandPayload) {
            bindLikeState(model)
            return
        }
        if (payload is ReviewPayload) {
            contentText?.setExpanded(model.expanded)
            return
        }
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("stage_reviews_cell: ")
                .append(" onBindItemView pos: ")
                .append(bindingAdapterPosition)
                .append(" review_id: ")
                .append(model.reviewId)
                .append(" viewId: ")
                .append(itemView.hashCode())
                .append(' ')
        )
        // Resets everything an earlier model may have shown, because this view is recycled.
        // Visibility 8 is GONE and 0 is VISIBLE in these calls.
        badgeImage?.let { ViewUtils.setImageVisibility(8, it) }
        ViewVisibility2.hide(translateRow)
        statusView?.let { ViewUtils.setTextVisibility(it, 8) }
        bannerView?.let { ViewUtils.hideBannerView(it) }
        reviewFooter?.let { ViewUtils.setViewVisibility(8, it) }
        actionButton?.let { ViewUtils.setViewVisibility(8, it) }
        avatarView?.let { ViewUtils.setClickListener(null, it) }
        contentText?.let { ViewUtils.setExpandableTextVisibility(it, 8) }
        contentText?.text = ""
        nicknameView?.text = ""
        translateLabel?.text = ""
        levelContainer?.let { ViewUtils.setViewVisibility(8, it) }
        foldedLabel?.let { ViewUtils.setFoldedLabelVisibility(it, 8) }
        // Folded rows show the folded label with its text. With the gate off they also make
        // foldedIcon the action button that later steps show, hide and wire up.
        if (model.hasFoldedReviews) {
            foldedLabel?.let { ViewUtils.setFoldedLabelVisibility(it, 0) }
            if (!PoiReviewFeatureGate.isFeatureEnabled()) {
                actionButton = foldedIcon
            }
            foldedLabel?.setText(2131848124)
        }
        // This footer and compact-layout step is repeated at the start of bindLikeState, so
        // payload binds apply the same rules.
        if (ListingLayoutFlag.isFooterHidden()) {
            reviewFooter?.let { ViewUtils.setViewVisibility(8, it) }
            actionButton?.let { ViewUtils.setViewVisibility(8, it) }
        }
        // Compact layout makes the footer visible, and on the landing page it also tightens
        // padding and margins. A later branch of this bind can hide the footer again, for example
        // for pending, non-public reviews.
        if (ListingLayoutFlag.isCompactLayout()) {
            if (model.scene == ReviewScene.REVIEW_LANDING_PAGE) {
                rootLayout?.setPadding(
                    DimenUtils.px(DpConverter.px(16)),
                    DimenUtils.px(DpConverter.px(8)),
                    DimenUtils.px(DpConverter.px(16)),
                    DimenUtils.px(DpConverter.px(8))
                )
                contentText?.let { FragmentUtils4.setMargins(it, 0, DimenUtils.px(DpConverter.px(12)), 0, 0) }
                imageContainer?.let { FragmentUtils4.setMargins(it, 0, DimenUtils.px(DpConverter.px(8)), 0, 0) }
            }
            reviewFooter?.let { ViewUtils.setViewVisibility(0, it) }
        }
        // When the entrance text is enabled and a translation exists, the translate row is shown.
        // The presenter is then asked to translate with the flag opposite to the model's current
        // wantTranslate, and translationRequested is set.
        if (PoiReviewEntranceText.isEnabled()) {
            if (StringUtils4.isNotEmpty(model.content?.translatedContent)) {
                ViewVisibility2.show(translateRow)
                presenter?.translateReview(model, !model.wantTranslate)
                translationRequested = true
            } else {
                ViewVisibility2.hide(translateRow)
            }
        }
        // The tick variant of the languages icon marks a review that is currently shown
        // translated.
        translateIcon?.let {
            val iconParams = TuxIconParams()
            iconParams.iconRes = if (model.wantTranslate) R.raw.icon_languages_tick else R.raw.icon_languages
            iconParams.tintColorRes = R.attr.a2c
            it.setTuxIcon(iconParams)
        }
        translateLabel?.text = if (model.wantTranslate) context?.getText(2131848183) else context?.getText(2131848184)
        // Pending reviews that are not public and not added locally show a reduced header.
        if (ReviewUtils.isPending(getItem() as PoiReviewsApi.PoiReviewModel?) &&
            !ReviewUtils.isPublic(getItem() as PoiReviewsApi.PoiReviewModel?) &&
            (getItem() as PoiReviewsApi.PoiReviewModel?)?.isLocalAdded != true
        ) {
            // The reduced header hides the footer, squares the avatar corners and removes the
            // avatar and nickname taps. Drafts also swap the numeric score for five dots filled to
            // the whole-number rating.
            reviewFooter?.let { ViewUtils.setViewVisibility(8, it) }
            avatarView?.let { ViewAlphaUtils.setCornerRadius(it, 0.0f) }
            avatarView?.let { ViewUtils.setClickListener(null, it) }
            nicknameView?.let { ViewUtils.setClickListener(null, it) }
            if (ReviewUtils.isDraft(getItem() as PoiReviewsApi.PoiReviewModel?)) {
                scoreView?.let { ViewUtils.setRatingVisibility(it, 8) }
                starRating?.let { ViewUtils.setDotsVisibility(it, 0) }
                starRating?.let {
                    it.setDotCount(5)
                    // toInt truncates, so a 3.5 rating fills 3 dots, and a review with no content
                    // fills none.
                    it.setRating(model.content?.let { content -> ReviewUtils.getRating(content).toInt() } ?: 0)
                }
            }
        } else {
            // Full header: a 40dp avatar corner radius, profile taps on the avatar and the
            // nickname, the footer shown again and the banner and status hidden.
            avatarView?.let { ViewAlphaUtils.setCornerRadius(it, DimenUtils.px(DpConverter.px(40)).toFloat()) }
            avatarView?.let { ViewUtils.setAvatarClickListener(it, ClickLambda(this, 129)) }
            nicknameView?.let { ViewAlphaUtils.setForegroundDrawable(it, null) }
            nicknameView?.let { ViewUtils.setTextClickListener(it, ClickLambda(this, 130)) }
            bannerView?.let { ViewUtils.hideBannerView(it) }
            statusView?.let { ViewUtils.setTextVisibility(it, 8) }
            reviewFooter?.let { ViewUtils.setViewVisibility(0, it) }
        }
        // Uses the first avatar size that has a URL list: thumb, then medium, then larger. With no
        // author, a null list is passed to the loader.
        avatarView?.let {
            val avatarAuthor = model.author
            val urlList = if (avatarAuthor != null) {
                avatarAuthor.avatarThumb?.urlList
                    ?: avatarAuthor.avatarMedium?.urlList
                    ?: avatarAuthor.avatarLarger?.urlList
            } else {
                null
            }
            it.loadAvatar(ImageUrlList(urlList))
        }
        // The badge is shown only when the author's profile frame has a badge URL. Otherwise it
        // stays hidden from the reset.
        badgeImage?.let { imageView ->
            val badgeAuthor = model.author
            val frame = badgeAuthor?.userReviewProfileFrame
            val badgeUrl = frame?.badgeUrl
            if (badgeUrl != null) {
                // The root stops clipping to its padding so that the badge, moved 6dp up and
                // outward, can draw outside the avatar area.
                itemView.findViewById<ViewGroup>(R.id.muw).clipToPadding = false
                val cellContext = context
                // The horizontal offset is mirrored so that the badge moves toward the avatar's
                // leading edge in both text directions.
                if (cellContext != null && RtlUtils.isRtl(cellContext)) {
                    ViewUtils.setTranslationX(imageView, DimenUtils.px(DpConverter.px(6)).toFloat())
                } else {
                    ViewUtils.setTranslationX(imageView, -DimenUtils.px(DpConverter.px(6)).toFloat())
                }
                ViewUtils.setTranslationY(imageView, -DimenUtils.px(DpConverter.px(6)).toFloat())
                ViewUtils.setImageVisibility(0, imageView)
                val request = ImageLoader.load(UrlModelConverter.convert(badgeUrl))
                request.into(imageView)
                ViewUtils.submitImageRequest(request)
                // The badge-show event is sent only when the presenter does not return true from
                // isSameLanguage for this review id. The id is passed to setSource before logging.
                if (presenter?.isSameLanguage(model.reviewId) != true) {
                    presenter?.setSource(model.reviewId)
                    val pageName = presenter?.getPageName()
                    val poiId = model.poiId
                    val reviewId = model.reviewId
                    val userId = badgeAuthor.userId
                    val badgeLevel = frame.badgeLevel
                    val finder = getPageFinder()
                    ReviewTracker2.logBadgeShow(finder, null, badgeLevel, pageName, poiId, reviewId, userId)
                }
            }
        }
        val author = model.author
        // Skips the level block for missing level data and hides the level container for levels of
        // 0 or less. Levels 1–2, 3–4 and 5–6 get their own background colour, and higher levels
        // get -1.
        run levelBlock@{
            val userLevelInfo = author?.userLevelInfo ?: return@levelBlock
            val level = userLevelInfo.level ?: return@levelBlock
            if (level > 0) {
                levelIcon?.let { ViewUtils.setImageVisibility(8, it) }
                levelContainer?.let { ViewUtils.setViewVisibility(0, it) }
                levelText?.text = ViewUtils.formatString(itemView.context.getString(2131837806), arrayOf<Any?>(level.toString()))
                val levelBackgroundView = levelText
                if (levelBackgroundView != null) {
                    val drawableBuilder = GradientDrawableBuilder()
                    drawableBuilder.colorAttr = when (level) {
                        1, 2 -> R.attr.oa
                        3, 4 -> R.attr.a1w
                        5, 6 -> R.attr.a0i
                        else -> -1
                    }
                    drawableBuilder.cornerRadius = DpConverter.px(4)
                    // Without a context the block ends here, so the level-dependent layout and
                    // padding below are skipped for that bind.
                    val cellContext = context ?: return@levelBlock
                    levelBackgroundView.background = drawableBuilder.build(cellContext)
                }
                // Levels above 2 start the text at the guideline, make room for the icon with 10dp
                // start padding, and load the small level icon, or the regular one when none
                // exists.
                if (level > 2) {
                    val params = levelText?.layoutParams as? ConstraintLayoutParams
                    params?.startToStart = R.id.jxb
                    levelText?.let { ViewUtils.setTextLayoutParams(it, params) }
                    levelText?.requestLayout()
                    levelText?.setPaddingRelative(
                        DimenUtils.px(DpConverter.px(10)),
                        DimenUtils.px(DpConverter.px(0)),
                        DimenUtils.px(DpConverter.px(4)),
                        DimenUtils.px(DpConverter.px(0))
                    )
                    levelIcon?.let { ViewUtils.setImageVisibility(0, it) }
                    val iconTarget = levelIcon
                    val smallLevelIcon = userLevelInfo.smallLevelIcon
                    val request = ImageLoader.load(UrlModelConverter.convert(smallLevelIcon ?: userLevelInfo.levelIcon))
                    request.into(iconTarget)
                    ViewUtils.submitImageRequest(request)
                } else {
                    // Levels 1 and 2 tie the text to the parent start and hide the icon. Their
                    // background alpha is set to 51 out of 255, about 20% opacity.
                    val params = levelText?.layoutParams as? ConstraintLayoutParams
                    params?.startToStart = 0
                    levelText?.let { ViewUtils.setTextLayoutParams(it, params) }
                    levelText?.requestLayout()
                    levelText?.background?.alpha = 51
                    levelText?.setPaddingRelative(
                        DimenUtils.px(DpConverter.px(4)),
                        DimenUtils.px(DpConverter.px(0)),
                        DimenUtils.px(DpConverter.px(4)),
                        DimenUtils.px(DpConverter.px(0))
                    )
                }
            } else {
                levelContainer?.let { ViewUtils.setViewVisibility(8, it) }
            }
        }
        nicknameView?.text = model.author?.nickname
        // Forces left-to-right text direction for the nickname under a left-to-right locale and
        // right-to-left under an RTL one. This keeps names in either script from flipping the row.
        nicknameView?.let { it.textDirection = if (!RtlUtils2.isRtl(it.context)) 3 else 4 }
        // A review with no content shows a 0 score.
        scoreView?.setValue(model.content?.let { content -> ReviewUtils.getRating(content) } ?: 0.0f)
        OptionalTextBinder.bind(verifiedLabel, verifiedDisplayView, (getItem() as PoiReviewsApi.PoiReviewModel?)?.verifiedDisplay)
        // The date views are hidden when there is no creation time. The formatting below still
        // runs and formats time 0 into the hidden view.
        if (model.basicInfo?.createTime != null) {
            dateView?.let { ViewUtils.setTextVisibility(it, 0) }
            dateTimeView?.let { ViewUtils.setTextVisibility(it, 0) }
        } else {
            dateView?.let { ViewUtils.setTextVisibility(it, 8) }
            dateTimeView?.let { ViewUtils.setTextVisibility(it, 8) }
        }
        // The creation time is in seconds, so it is multiplied by 1000 to get milliseconds before
        // formatting with year and date fields.
        dateView?.text = DateFormatter.format(
            (model.basicInfo?.createTime ?: 0L) * 1000,
            Locale.getDefault(),
            ArrayUtils.toSet(DateField.Year, DateField.Date),
            DateFormatWidth.Mid,
            null,
            true,
            false,
            false,
            false
        )
        // The action button is visible only for the user's own review while the menu state is
        // enabled. This overrides the footer-hidden and folded steps above.
        actionButton?.let {
            val state = menuState
            ViewUtils.setViewVisibility(if (isOwnReview(model) && state != null && state.enabled) 0 else 8, it)
        }
        // The button's touch area is enlarged on all four sides without changing its drawn size.
        ViewTouchAreaUtils.expandTouchArea(actionButton, 10, 10, 10, 10)
        actionButton?.let { ViewUtils.setClickListener(ClickLambda(this, 131), it) }
        // When the thumbnail flag is on, all thumbnail slots are hidden first, then up to three
        // non-null images are shown. Each image is loaded with 12dp rounded corners and a
        // theme-colour placeholder, or -1 when the colour cannot be resolved.
        if (PoiReviewFeatureFlagA.isEnabled()) {
            imageContainer?.let { ViewUtils.setGroupVisibility(8, it) }
            firstImage?.let { ViewUtils.setImageVisibility(8, it) }
            secondImage?.let { ViewUtils.setImageVisibility(8, it) }
            thirdImage?.let { ViewUtils.setImageVisibility(8, it) }
            val images = model.content?.images
            if (!images.isNullOrEmpty()) {
                imageContainer?.let { ViewUtils.setGroupVisibility(0, it) }
                // Null entries are dropped before the first three are taken, so a list like [null,
                // a, b, c] fills the slots with a, b and c.
                val shownImages = ListUtils3.take(images.filterNotNull(), 3)
                shownImages?.forEachIndexed { index, image ->
                    val targetView = when (index) {
                        0 -> firstImage
                        1 -> secondImage
                        2 -> thirdImage
                        else -> null
                    }
                    if (targetView != null) {
                        val request = ImageRequestBuilder2(
                            "poi_reviews",
                            "poi_reviews_image",
                            ImageConfig4(itemView.context, ImageFallback.FALLBACK_26_PX, ImageRoundingConfig(DpConverter.px(12)), null)
                        ).load(UrlModelConverter.convert(image?.cropImage))
                        val placeholderColor = AttrResolver.resolveColor(R.attr.c7, itemView.context)
                        request.config.placeholder = ColorDrawable(placeholderColor ?: -1)
                        val displayOptions = ImageDisplayOptions()
                        displayOptions.cornerRadius = DpConverter.px(12)
                        displayOptions.overlayMode = OverlayMode.BITMAP_ONLY
                        request.config.displayOptions = CircleOptions(displayOptions)
                        request.into(targetView)
                        request.submit()
                        ViewUtils.setImageVisibility(0, targetView)
                    }
                }
            }
            val imagesSize = model.content?.images?.size
            // The overflow count uses the full list size, nulls included. Example: 5 images show
            // three thumbnails and "+2". Exactly 3 hide the overlay.
            if (imagesSize != null && (imagesSize - 3) > 0) {
                val moreCount = imagesSize - 3
                moreImagesText?.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('+').append(moreCount))
                moreImagesOverlay?.let { ViewUtils.setViewVisibility(0, it) }
            } else {
                moreImagesOverlay?.let { ViewUtils.setViewVisibility(8, it) }
            }
        }
        bindLikeState(model)
        // The text view is hidden when the original text is empty. The translated content is shown
        // only while wantTranslate is set and a translation exists; otherwise the original text is
        // shown, or "" when the model has no content.
        contentText?.let {
            val text = model.content?.text
            ViewUtils.setExpandableTextVisibility(it, if (text.isNullOrEmpty()) View.GONE else View.VISIBLE)
            it.setOriginalText(if (model.wantTranslate && StringUtils4.isNotEmpty(model.translatedContent)) model.translatedContent else model.content?.text ?: "")
            it.setExpanded(model.expanded)
        }
        // Runs last so that the folded-layout constraints override any layout changes made earlier
        // in this bind.
        applyFoldedLayout(model)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewInflater5.inflate(parent.context, R.layout.e8g, parent)
    }

    /**
     * Runs once per inflated view, before any bind. Every view field and the presenter lookup
     * happen here, and binds only read what this method sets up.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.blf)
        nicknameView = itemView.findViewById(R.id.pqp)
        headerRow = itemView.findViewById(R.id.trq)
        scoreView = itemView.findViewById(R.id.trp)
        starRating = itemView.findViewById(R.id.zt5)
        contentText = itemView.findViewById(R.id.text)
        translateLabel = itemView.findViewById(R.id.zqu)
        translateRow = itemView.findViewById(R.id.vn6)
        translateIcon = itemView.findViewById(R.id.kne)
        imageContainer = itemView.findViewById(R.id.kzx)
        contentContainer = itemView.findViewById(R.id.ujj)
        dateView = itemView.findViewById(R.id.frs)
        badgeImage = itemView.findViewById(R.id.bv2)
        reviewFooter = itemView.findViewById(R.id.nbx)
        likeIcon = itemView.findViewById(R.id.nce)
        likeCountView = itemView.findViewById(R.id.nc1)
        actionButton = itemView.findViewById(R.id.cw4)
        statusView = itemView.findViewById(R.id.gex)
        dateTimeView = itemView.findViewById(R.id.gez)
        verifiedLabel = itemView.findViewById(R.id.gf0)
        verifiedDisplayView = itemView.findViewById(R.id.verified_display)
        bannerView = itemView.findViewById(R.id.cor)
        levelContainer = itemView.findViewById(R.id.uk_)
        levelText = itemView.findViewById(R.id.nat)
        levelIcon = itemView.findViewById(R.id.nar)
        levelGuideline = itemView.findViewById(R.id.jxb)
        rootLayout = itemView.findViewById(R.id.muw)
        foldedLabel = itemView.findViewById(R.id.ukl)
        footerAnchor = itemView.findViewById(R.id.ukm)
        foldedIcon = itemView.findViewById(R.id.cw5)
        ViewAlphaUtils.setCornerRadius(itemView, 0.0f)
        menuState = TranslationState(true)
        // Without a fragment or a registered ability, presenter stays null and menuState keeps the
        // default state created just above.
        val fragment = FragmentUtils4.findFragment(this)
        if (fragment != null) {
            val ability = AbilityLocator.find(FragmentUtils2.getAbilityHost(fragment, null), PoiReviewCellVAbility::class.java, null)
            if (ability != null) {
                presenter = ability.getPresenter()
                menuState = ability.getMenuState()
            }
        }
        // Three thumbnails share the row width left after paddings and spacing.
        imageSize = if (PoiReviewFeatureGate.isFeatureEnabled()) {
            // Example, assuming 16dp is 48px, 8dp is 24px and 40dp is 120px on a 1080px-wide
            // screen: with the gate, (1080 − 96 − 48 − 120) / 3 = 272px. Without it, (1080 − 96 −
            // 48) / 3 = 312px.
            DimenUtils.px((ScreenUtils4.getScreenWidth(context) - DimenUtils.px(DpConverter.px(16)) * 2 - DimenUtils.px(DpConverter.px(8)) * 2 - DimenUtils.px(DpConverter.px(40))) / 3.0f)
        } else {
            DimenUtils.px((ScreenUtils4.getScreenWidth(context) - DimenUtils.px(DpConverter.px(16)) * 2 - DimenUtils.px(DpConverter.px(8)) * 2) / 3.0f)
        }
        // The three thumbnails are found inside the image container and given square LinearLayout
        // sizes. If the container is missing, they stay null and every later thumbnail step is
        // skipped.
        firstImage = imageContainer?.findViewById<SmartImageView>(R.id.ujg)?.also { imageView ->
            ViewUtils.setImageLayoutParams(imageView, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        secondImage = imageContainer?.findViewById<SmartImageView>(R.id.ujh)?.also { imageView ->
            ViewUtils.setImageLayoutParams(imageView, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        thirdImage = imageContainer?.findViewById<SmartImageView>(R.id.uji)?.also { imageView ->
            ViewUtils.setImageLayoutParams(imageView, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        firstImage?.let { ViewUtils.setImageClickListener(it, listener) }
        secondImage?.let { ViewUtils.setImageClickListener(it, listener) }
        thirdImage?.let { ViewUtils.setImageClickListener(it, listener) }
        firstImage?.setOnLongClickListener(LongClickDispatcher(this, 8))
        secondImage?.setOnLongClickListener(LongClickDispatcher(this, 9))
        thirdImage?.setOnLongClickListener(LongClickDispatcher(this, 10))
        moreImagesOverlay = itemView.findViewById(R.id.pbn)
        moreImagesText = itemView.findViewById(R.id.pbm)
        moreImagesOverlay?.let { ViewUtils.setClickListener(ClickLambda(this, 77), it) }
        translateLabel?.setText(2131848183)
        // With the gate on, the row is restyled once here. The avatar becomes 32dp, the level icon
        // 14dp and vertically centred on the level text, and the level text 10sp. Content, the
        // translate row and images hang from the nickname's start edge, and tints use the
        // secondary theme colour.
        if (PoiReviewFeatureGate.isFeatureEnabled()) {
            avatarView?.layoutParams?.let {
                it.width = DimenUtils.px(DpConverter.px(32))
                it.height = DimenUtils.px(DpConverter.px(32))
            }
            nicknameView?.setTuxFont(72)
            nicknameView?.setTextColorRes(R.attr.a2c)
            levelContainer?.let { FragmentUtils4.setMargins(it, DimenUtils.px(DpConverter.px(6)), 0, 0, 0) }
            levelIcon?.let { icon ->
                (icon.layoutParams as? ConstraintLayoutParams)?.let {
                    it.width = DimenUtils.px(DpConverter.px(14))
                    it.height = DimenUtils.px(DpConverter.px(14))
                    it.topToTop = R.id.nat
                    it.bottomToBottom = R.id.nat
                    ViewUtils.setImageLayoutParams(icon, it)
                }
            }
            levelGuideline?.setGuidelineBegin(DimenUtils.px(DpConverter.px(7)))
            levelText?.textSize = 10.0f
            headerRow?.let { FragmentUtils4.setMargins(it, DimenUtils.px(DpConverter.px(8)), DimenUtils.px(DpConverter.px(2)), 0, 0) }
            contentText?.let { expandableTextView ->
                val grayColor = AttrResolver.resolveColor(R.attr.a2c, itemView.context)
                if (grayColor != null) {
                    expandableTextView.setExpandActionColor(grayColor)
                    expandableTextView.setCollapseActionColor(grayColor)
                    expandableTextView.setExpandActionSize(41)
                    expandableTextView.setCollapseActionSize(41)
                }
                (expandableTextView.layoutParams as? ConstraintLayoutParams)?.let {
                    it.width = 0
                    it.startToStart = R.id.pqp
                    it.topMargin = DimenUtils.px(DpConverter.px(8))
                    ViewUtils.setExpandableTextLayoutParams(expandableTextView, it)
                }
            }
            translateRow?.let { row ->
                (row.layoutParams as? ConstraintLayoutParams)?.let {
                    it.topMargin = DimenUtils.px(DpConverter.px(8))
                    it.startToStart = R.id.pqp
                    ViewUtils.setLayoutParams(row, it)
                }
            }
            imageContainer?.let { container ->
                (container.layoutParams as? ConstraintLayoutParams)?.let {
                    it.width = 0
                    it.topMargin = DimenUtils.px(DpConverter.px(8))
                    it.startToStart = R.id.pqp
                    it.endToEnd = 0
                    ViewUtils.setGroupLayoutParams(it, container)
                }
            }
            contentContainer?.setPadding(0, 0, 0, 0)
            firstImage?.let { ViewOutlineUtils.setRoundCorner(it, DpConverter.px(8), null, null, null, null) }
            secondImage?.let { ViewOutlineUtils.setRoundCorner(it, DpConverter.px(8), null, null, null, null) }
            thirdImage?.let { ViewOutlineUtils.setRoundCorner(it, DpConverter.px(8), null, null, null, null) }
            // The overlay is inset 8dp from the end and 6dp from the bottom, so the "+N" marker
            // sits inside the rounded third thumbnail.
            moreImagesOverlay?.let { overlay ->
                val lp = overlay.layoutParams
                if (lp is ConstraintLayoutParams) {
                    val params = lp as ViewGroup.MarginLayoutParams
                    params.marginEnd = DimenUtils.px(DpConverter.px(8))
                    params.bottomMargin = DimenUtils.px(DpConverter.px(6))
                    ViewUtils.setLayoutParams(overlay, params)
                }
            }
            moreImagesText?.let {
                it.setTextColorRes(R.attr.a00)
                it.setTuxFont(82)
            }
            // Only a TuxIconView button gets the tint. Any other view keeps its own colours and
            // only gets the new start constraint.
            actionButton?.let { button ->
                if (button is TuxIconView) {
                    button.setTintColorRes(R.attr.a2c)
                }
                (button.layoutParams as? ConstraintLayoutParams)?.let {
                    it.startToStart = R.id.pqp
                    ViewUtils.setLayoutParams(button, it)
                }
            }
            reviewFooter?.let { FragmentUtils4.setMargins(it, DimenUtils.px(DpConverter.px(20)), DimenUtils.px(DpConverter.px(8)), 0, 0) }
            likeIcon?.setTintColorRes(R.attr.a2c)
            // The anchor spans from the nickname's start to the action button's start. The folded
            // layout in applyFoldedLayout places the button after this anchor.
            footerAnchor?.let { anchor ->
                FragmentUtils4.setMargins(anchor, 0, 0, 0, 0)
                (anchor.layoutParams as? ConstraintLayoutParams)?.let {
                    it.startToStart = R.id.pqp
                    it.endToStart = R.id.cw4
                    ViewUtils.setLayoutParams(anchor, it)
                }
            }
        }
        // The row, the content text, the footer, the translate row, the level badge and the folded
        // label each get their own click handler. The row and the content text also get long-press
        // handlers.
        val itemView = this.itemView
        itemView.setOnLongClickListener(LongClickDispatcher(this, 23))
        ViewUtils.setClickListener(SheetRunnable(this, itemView, 17), itemView)
        foldedLabel?.let { ViewUtils.setClickListener(ViewLambda(this, 59), it) }
        reviewFooter?.let { ViewUtils.setClickListener(ViewLambda(this, 60), it) }
        translateRow?.let { ViewUtils.setClickListener(ViewLambda(this, 62), it) }
        levelContainer?.let { ViewUtils.setClickListener(ViewLambda(this, 61), it) }
        contentText?.let {
            ViewUtils.setClickListener(SheetRunnable(this, it, 18), it)
            it.setOnLongClickListener(LongClickDispatcher(this, 24))
        }
        contentText?.let {
            // Extra 4dp line spacing is added only when the toggle is on. The 1.0 multiplier keeps
            // the base spacing unchanged.
            if (FeatureToggle9.isEnabled()) {
                it.setLineSpacing(DpConverter.px(4), 1.0f)
            }
        }
        ViewListenerUtils.registerCallback(itemView, AwS559S0100000_25_I1(this, 383))
        foldedLabel?.let { ViewListenerUtils.registerCallback(it, AwS559S0100000_25_I1(this, 382)) }
    }

    /**
     * Each time the hosting page resumes and this cell is displayed, the presenter's
     * onTranslateFailed is called with null.
     */
    override fun onResume(isDisplay: Boolean) {
        super.onResume(isDisplay)
        if (isDisplay) {
            presenter?.onTranslateFailed(null)
        }
    }

    /**
     * Logs an impression of the bound review with the same metrics as the click events, including
     * the translated flag. It sends no ownership or status value and does not send the generic
     * click event.
     */
    fun reportReviewShow() {
        val presenter = presenter
        val poiReviewsApi = getItem() as PoiReviewsApi.PoiReviewModel?
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = poiReviewsApi?.reviewId ?: ""
        val userId = poiReviewsApi?.author?.userId ?: ""
        val poiId = poiReviewsApi?.poiId ?: ""
        val collectInfo = presenter?.getSource() ?: ""
        val rating = poiReviewsApi?.content?.let { ReviewUtils.getRating(it) }
        val reviewRate = FloatUtils.orZero(rating)
        val hasText = if (StringUtils4.isNotEmpty(poiReviewsApi?.content?.text)) 1 else 0
        val reviewIndex = getDisplayPosition()
        val reviewLikeCount = poiReviewsApi?.statistics?.likeCount?.toInt() ?: 0
        val reviewImagesCount = poiReviewsApi?.content?.images?.size ?: 0
        val reviewTextLength = poiReviewsApi?.content?.text?.length ?: 0
        val reviewUserSource = poiReviewsApi?.author?.reviewUserSource
        val source = poiReviewsApi?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = poiReviewsApi?.content?.textLang
        val isTranslated = poiReviewsApi?.wantTranslate ?: false
        val reviewId2 = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val isAnonymous = if (poiReviewsApi?.isAnonymous == true) 1 else 0
        val abilityHost = FragmentUtils4.findFragment(this)?.let { FragmentUtils2.getAbilityHost(it, null) }
        val verifiedDisplay = poiReviewsApi?.verifiedDisplay
        ReviewTracker2.logReviewShow(
            pageName,
            reviewId,
            userId,
            poiId,
            collectInfo,
            reviewRate,
            hasText,
            reviewIndex,
            reviewLikeCount,
            reviewImagesCount,
            reviewTextLength,
            reviewUserSource,
            source,
            logId,
            textLang,
            isTranslated,
            reviewId2,
            translateText,
            isAnonymous,
            abilityHost,
            verifiedDisplay,
            getPageFinder()
        )
    }

    /**
     * Logs the status event with isCommented passed through, and then sends the generic click
     * event. The ownership value follows the same rule as in reportReviewsButtonClick. No
     * translated flag is sent.
     */
    fun reportReviewStatus(isCommented: Boolean) {
        val presenter = presenter
        val poiReviewsApi = getItem() as PoiReviewsApi.PoiReviewModel?
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = poiReviewsApi?.reviewId ?: ""
        val userId = poiReviewsApi?.author?.userId ?: ""
        val poiId = poiReviewsApi?.poiId ?: ""
        val collectInfo = presenter?.getSource() ?: ""
        val rating = poiReviewsApi?.content?.let { ReviewUtils.getRating(it) }
        val reviewRate = FloatUtils.orZero(rating)
        val hasText = if (StringUtils4.isNotEmpty(poiReviewsApi?.content?.text)) 1 else 0
        val reviewIndex = getDisplayPosition()
        val reviewLikeCount = poiReviewsApi?.statistics?.likeCount?.toInt() ?: 0
        val reviewImagesCount = poiReviewsApi?.content?.images?.size ?: 0
        val reviewTextLength = poiReviewsApi?.content?.text?.length ?: 0
        val reviewUserSource = poiReviewsApi?.author?.reviewUserSource
        val source = poiReviewsApi?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = poiReviewsApi?.content?.textLang
        val reviewId2 = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val isAnonymous = if (poiReviewsApi?.isAnonymous == true) 1 else 0
        val abilityHost = FragmentUtils4.findFragment(this)?.let { FragmentUtils2.getAbilityHost(it, null) }
        val model = reviewModel
        val isOwn = if (getDisplayPosition() == 1 && model != null && isOwnReview(model) || presenter?.isLoggedIn() == true) 1 else 0
        val status = reviewModel?.status?.status
        val verifiedDisplay = reviewModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.logReviewStatus(
            reviewRate,
            hasText,
            reviewIndex,
            reviewLikeCount,
            reviewImagesCount,
            reviewTextLength,
            source,
            isAnonymous,
            finder,
            abilityHost,
            isOwn,
            status,
            pageName,
            reviewId,
            userId,
            poiId,
            collectInfo,
            reviewUserSource,
            logId,
            textLang,
            reviewId2,
            translateText,
            verifiedDisplay,
            isCommented
        )
        reportReviewsClick()
    }

    /**
     * Unlike reportReviewStatus, this sends the generic click event before the expose event. The
     * other parameters are built the same way.
     */
    fun reportReviewExpose(isCommented: Boolean) {
        reportReviewsClick()
        val presenter = presenter
        val poiReviewsApi = getItem() as PoiReviewsApi.PoiReviewModel?
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = poiReviewsApi?.reviewId ?: ""
        val userId = poiReviewsApi?.author?.userId ?: ""
        val poiId = poiReviewsApi?.poiId ?: ""
        val collectInfo = presenter?.getSource() ?: ""
        val rating = poiReviewsApi?.content?.let { ReviewUtils.getRating(it) }
        val reviewRate = FloatUtils.orZero(rating)
        val hasText = if (StringUtils4.isNotEmpty(poiReviewsApi?.content?.text)) 1 else 0
        val reviewIndex = getDisplayPosition()
        val reviewLikeCount = poiReviewsApi?.statistics?.likeCount?.toInt() ?: 0
        val reviewImagesCount = poiReviewsApi?.content?.images?.size ?: 0
        val reviewTextLength = poiReviewsApi?.content?.text?.length ?: 0
        val reviewUserSource = poiReviewsApi?.author?.reviewUserSource
        val logId = presenter?.getLogId()
        val textLang = poiReviewsApi?.content?.textLang
        val source = poiReviewsApi?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val reviewId2 = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val isAnonymous = if (poiReviewsApi?.isAnonymous == true) 1 else 0
        val abilityHost = FragmentUtils4.findFragment(this)?.let { FragmentUtils2.getAbilityHost(it, null) }
        val model = reviewModel
        val isOwn = if (getDisplayPosition() == 1 && model != null && isOwnReview(model) || presenter?.isLoggedIn() == true) 1 else 0
        val status = reviewModel?.status?.status
        val verifiedDisplay = reviewModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.logReviewExpose(
            reviewRate,
            hasText,
            reviewIndex,
            reviewLikeCount,
            reviewImagesCount,
            reviewTextLength,
            source,
            isAnonymous,
            finder,
            abilityHost,
            isOwn,
            status,
            pageName,
            reviewId,
            userId,
            poiId,
            collectInfo,
            reviewUserSource,
            logId,
            textLang,
            reviewId2,
            translateText,
            verifiedDisplay,
            isCommented
        )
    }

    /**
     * Shows a titled dialog whose positive action runs the callback registered here. Nothing runs
     * when the dialog is dismissed another way.
     */
    fun showConfirmDialog() {
        val dialogBuilder = DialogBuilder3(itemView.context)
        val resources = itemView.context.resources
        val deleteDialog = resources.getString(2131846194)
        dialogBuilder.setTitle(deleteDialog)
        DialogHelper3.setPositiveAction(dialogBuilder, AwS559S0100000_25_I1(this, 690))
        DialogShower(dialogBuilder).show()
    }

    /**
     * Also called on its own for ExpandPayload rebinds, so it repeats the footer and
     * compact-layout steps that a full bind applies.
     */
    fun bindLikeState(model: PoiReviewsApi.PoiReviewModel) {
        if (ListingLayoutFlag.isFooterHidden()) {
            reviewFooter?.let { ViewUtils.setViewVisibility(8, it) }
            actionButton?.let { ViewUtils.setViewVisibility(8, it) }
        }
        if (ListingLayoutFlag.isCompactLayout()) {
            if (model.scene == ReviewScene.REVIEW_LANDING_PAGE) {
                rootLayout?.setPadding(
                    DimenUtils.px(DpConverter.px(16)),
                    DimenUtils.px(DpConverter.px(8)),
                    DimenUtils.px(DpConverter.px(16)),
                    DimenUtils.px(DpConverter.px(8))
                )
                contentText?.let { FragmentUtils4.setMargins(it, 0, DimenUtils.px(DpConverter.px(12)), 0, 0) }
                imageContainer?.let { FragmentUtils4.setMargins(it, 0, DimenUtils.px(DpConverter.px(8)), 0, 0) }
            }
            reviewFooter?.let { ViewUtils.setViewVisibility(0, it) }
        }
        val newLayoutEnabled = newLayout
        // In the old layout a zero or missing count keeps the view INVISIBLE (4), which holds its
        // space, while the text is still set to the formatted count. Example: a count of 0 shows
        // nothing but the row does not shift.
        if (!newLayoutEnabled) {
            likeCountView?.let {
                val likeCount = model.statistics?.likeCount
                ViewUtils.setTextVisibility(it, if (likeCount != null && likeCount > 0L) 0 else 4)
            }
            likeCountView?.text = NumberFormatter.format(model.statistics?.likeCount ?: 0L)
        } else {
            likeCountView?.let { ViewUtils.setTextVisibility(it, 0) }
            val likeCount = model.statistics?.likeCount
            if (likeCount != null && likeCount > 0L) {
                val formattedCount = NumberFormatter.format(likeCount)
                val label = itemView.context.getString(2131836373)
                if (ListingLayoutFlag.isCompactLayout()) {
                    likeCountView?.text = formattedCount
                } else {
                    likeCountView?.text = ViewUtils.formatString("%s %s", arrayOf<Any?>(label, formattedCount))
                }
            } else {
                likeCountView?.text = itemView.context.getString(2131836373)
            }
        }
        // A liked review switches both the count text and the icon to the accent tint and uses the
        // filled icon variant. The new layout also changes the count's font in both the liked and
        // unliked states.
        if (model.userStatus?.liked == true) {
            likeCountView?.setTextColorRes(R.attr.a0r)
            likeIcon?.let {
                val iconParams = TuxIconParams()
                iconParams.iconRes = if (newLayoutEnabled) R.raw.icon_thumbs_up_fill else R.raw.icon_heart_fill
                iconParams.tintColorRes = R.attr.a0r
                it.setTuxIcon(iconParams)
            }
            if (newLayoutEnabled) {
                likeCountView?.setTuxFont(62)
            }
        } else {
            // Unliked colours follow the feature gate for both the text and the icon, so they
            // match the tint set in onItemViewCreated.
            if (PoiReviewFeatureGate.isFeatureEnabled()) {
                likeCountView?.setTextColorRes(R.attr.a2c)
            } else {
                likeCountView?.setTextColorRes(R.attr.a2d)
            }
            likeIcon?.let {
                val iconParams = TuxIconParams()
                iconParams.iconRes = if (newLayoutEnabled) R.raw.icon_thumbs_up else R.raw.icon_heart
                iconParams.tintColorRes = if (PoiReviewFeatureGate.isFeatureEnabled()) R.attr.a2c else R.attr.a2d
                it.setTuxIcon(iconParams)
            }
            if (newLayoutEnabled) {
                likeCountView?.setTuxFont(61)
            }
        }
    }

    /**
     * Found through the host fragment's ability host in onItemViewCreated. The state and presenter
     * it returns are shared by all cells on that page.
     */
    interface PoiReviewCellVAbility : Ability2 {
        fun getMenuState(): TranslationState

        fun getPresenter(): ReviewActions
    }
}
