/*
 * Renders one point-of-interest review as a list cell and wires up its menu, profile,
 * review-center and analytics actions. onCreateItemView inflates the layout. onItemViewCreated
 * then fetches presenter and helper from the fragment's PoiReviewCellVAbility, caches the child
 * views, switches between the old and new layout sections, and sizes the three image slots.
 * onBindItemView reapplies all per-review state on every bind, because recycled views keep what
 * the previous review set. The action and tracking methods read the bound item or reviewModel and
 * the optional presenter, and every presenter access is a safe call because the ability may be
 * absent.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.cell

import adapters.ClickListenerA
import adapters.ClickListenerB
import adapters.ClickListenerC
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AbilityLocator
import app.ui.AccountProxy
import app.ui.AlertDialogBuilder
import app.ui.AttrResolver
import app.ui.AutoTranslateExperiment
import app.ui.AvatarView3
import app.ui.CellUtils
import app.ui.ClaimedReviewExperiment
import app.ui.ConstraintGuideline
import app.ui.ConstraintLayoutParams
import app.ui.CornerRadius
import app.ui.DarkModeChecker
import app.ui.DateField
import app.ui.DateFormatWidth
import app.ui.DateFormatter
import app.ui.DialogActions
import app.ui.DialogShower
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExpFlags
import app.ui.ExpandableTextView2
import app.ui.FeatureFlags52
import app.ui.FloatUtils
import app.ui.FragmentResolver
import app.ui.GradientDrawableBuilder
import app.ui.GsonFactory
import app.ui.ImageLoader
import app.ui.ImageRoundingMode
import app.ui.ImageUrlList
import app.ui.ListingLayoutFlag
import app.ui.LongClickDispatcher
import app.ui.LynxEventHandler
import app.ui.MenuItemBase
import app.ui.MenuPanelBuilder
import app.ui.NewLayoutFlag
import app.ui.NumberFormatter
import app.ui.PanelMenuItem
import app.ui.PlaceholderConfig
import app.ui.PlaceholderSize
import app.ui.PoiClickTracker
import app.ui.PoiCommonParamsProvider
import app.ui.PoiTracker
import app.ui.RatingDotsView
import app.ui.RatingView2
import app.ui.ReviewActions
import app.ui.ReviewCellHelper
import app.ui.ReviewEditSettings
import app.ui.ReviewImageLoader
import app.ui.ReviewImagesExperiment
import app.ui.ReviewScene
import app.ui.ReviewSource
import app.ui.ReviewTracker2
import app.ui.ReviewUtils
import app.ui.RoundingDecoration
import app.ui.RoundingParams
import app.ui.RtlUtils
import app.ui.RtlUtils2
import app.ui.ScreenUtils4
import app.ui.ServiceLocator29
import app.ui.SlideAnimProviderB
import app.ui.SparkLauncher
import app.ui.StringUtils4
import app.ui.TouchAreaExpander
import app.ui.TrackContextProvider
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.UserLevelFlag
import app.ui.ViewInflater5
import app.ui.ViewListenerUtils
import app.ui.ViewToggles
import app.ui.ViewTouchAreaUtils
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.WholeCardClickExperiment
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewCellVAbility
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData
import java.util.Locale
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

/**
 * Each field below is a nullable view reference filled once in onItemViewCreated and reused across
 * binds. The bind, menu and tracking methods all tolerate any of them being null, because a layout
 * variant may lack a given id.
 */
class PoiDetailReviewListItemCellV0 : PowerCell<PoiReviewsApi.PoiReviewModel>() {
    /**
     * Filled by the first getPageFinder call when pageFinderMode is zero or positive, then
     * returned as-is by later calls.
     */
    @JvmField var cachedPageFinder: PageFinder? = null
    /**
     * Set only in onItemViewCreated, and only when a fragment and its PoiReviewCellVAbility are
     * found. It stays null otherwise, which turns names, ids and refreshes into null or ""
     * defaults throughout.
     */
    @JvmField var presenter: ReviewActions? = null
    /**
     * Comes from the same ability as presenter. A non-null value both adds the edit entry to the
     * own-review menu and lets the more button appear for the user's own review.
     */
    @JvmField var helper: ReviewCellHelper? = null
    @JvmField var avatarView: AvatarView3? = null
    @JvmField var nameView: TuxTextView? = null
    @JvmField var ratingView: RatingView2? = null
    @JvmField var ratingDotsView: RatingDotsView? = null
    @JvmField var contentView: ExpandableTextView2? = null
    @JvmField var translateTextView: TuxTextView? = null
    @JvmField var translateIconView: TuxIconView? = null
    @JvmField var translateButton: View? = null
    @JvmField var imageContainer: ViewGroup? = null
    @JvmField var firstImage: SmartImageView? = null
    @JvmField var secondImage: SmartImageView? = null
    @JvmField var thirdImage: SmartImageView? = null
    @JvmField var moreImagesContainer: View? = null
    @JvmField var moreImagesTextView: TuxTextView? = null
    @JvmField var timeView: TuxTextView? = null
    @JvmField var likeIconView: TuxIconView? = null
    @JvmField var dislikeIconView: TuxIconView? = null
    @JvmField var likeArea: View? = null
    @JvmField var dislikeButton: View? = null
    @JvmField var newTimeView: TuxTextView? = null
    @JvmField var moreButton: View? = null
    @JvmField var likeCountView: TuxTextView? = null
    @JvmField var newLikeIconView: TuxIconView? = null
    @JvmField var newDislikeIconView: TuxIconView? = null
    @JvmField var newLikeButton: View? = null
    @JvmField var newDislikeButton: View? = null
    @JvmField var listingLikeIconView: TuxIconView? = null
    @JvmField var listingLikeCountView: TuxTextView? = null
    @JvmField var listingLikeButton: View? = null
    @JvmField var listingMoreButton: View? = null
    @JvmField var cardLayout: ConstraintLayout? = null
    @JvmField var badgeImageView: SmartImageView? = null
    /**
     * Edge length of each square image slot, computed once in onItemViewCreated. It is screen
     * width minus 16dp padding on both sides and two 8dp gaps, divided by 3. Example at density 1
     * with a 360px screen: (360 - 32 - 16) / 3 = 104.
     */
    @JvmField var imageSize: Int = 0
    /**
     * Assigned at the start of every onBindItemView. openReviewCenter, the badge tracking and the
     * first-own-review checks read this field, while other methods read item. Both hold the bound
     * model once a bind has run.
     */
    @JvmField var reviewModel: PoiReviewsApi.PoiReviewModel? = null
    @JvmField var levelContainer: View? = null
    @JvmField var levelTextView: TextView? = null
    @JvmField var levelIconView: SmartImageView? = null
    @JvmField var levelBadgeView: ConstraintGuideline? = null
    /**
     * Set to true when a bind finds translated content under the auto-translate experiment.
     * Nothing here resets it to false.
     */
    @JvmField var hasAutoTranslated: Boolean = false
    /**
     * Read once per cell instance. A negative value sends getPageFinder down the lazy path; any
     * other value uses cachedPageFinder.
     */
    @JvmField val pageFinderMode: Int = FeatureFlags52.value
    /**
     * Captured once at construction and used by onItemViewCreated and onBindItemView.
     * getActionView and getTimeView query NewLayoutFlag on each call instead, so both must agree
     * for the visible views to match the ones being updated.
     */
    @JvmField val newLayoutEnabled: Boolean = NewLayoutFlag.isEnabled()
    @JvmField var creationTime: Long = System.currentTimeMillis()

    // Only created when the page finder is resolved lazily (negative mode)
    @JvmField val lazyPageFinder: Lazy<Any?>? = if (pageFinderMode < 0) lazy(AwS528S0100000_25_I1(this, 1065)) else null
    /**
     * One listener instance shared by all three image slots; onItemViewCreated attaches it.
     */
    @JvmField val imageClickListener = ClickListenerB(this, 72)

    /**
     * Shows the bottom menu panel for the bound review. It silently does nothing when the item
     * view has no fragment, the fragment has no fragment manager, or no item is bound. Menu
     * contents depend on isOwnReview, on the current translation state, on whether helper exists,
     * and on the review-edit settings and experiments.
     */
    fun showMoreMenu() {
        val fragment = FragmentResolver.fromView(itemView)
        if (fragment != null) {
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null) {
                val review = item ?: return
                val panelBuilder = MenuPanelBuilder()
                // Own review: a translation toggle, a second fixed entry, and an edit entry only
                // when helper exists.
                if (isOwnReview(review)) {
                    val translateItem: PanelMenuItem
                    // The toggle's title and action follow wantTranslate. When not translating, it
                    // uses one title with argument 80; when translating, the other title with
                    // argument 81. Each tap therefore offers the opposite of the current state.
                    if (!review.wantTranslate) {
                        translateItem = PanelMenuItem()
                        translateItem.setTitleRes(2131852431)
                        translateItem.setAction(AwS390S0200000_25_I1(review, this, 80))
                    } else {
                        translateItem = PanelMenuItem()
                        translateItem.setTitleRes(R.string.tze)
                        translateItem.setAction(AwS390S0200000_25_I1(review, this, 81))
                    }
                    val secondItem = PanelMenuItem()
                    secondItem.setTitleRes(2131829911)
                    secondItem.setAction(AwS390S0200000_25_I1(review, this, 82))
                    val items = mutableListOf<MenuItemBase>(translateItem, secondItem)
                    // The edit entry is added only when helper exists, which matches the
                    // own-review more-button rule in onBindItemView. style = 1 sets it apart from
                    // the other entries.
                    if (helper != null) {
                        val editItem: MenuItemBase = PanelMenuItem()
                        editItem.setTitleRes(R.string.h02)
                        editItem.style = 1
                        editItem.setAction(AwS559S0100000_25_I1(this, 381))
                        items.add(editItem)
                    }
                    panelBuilder.setItems(items)
                } else {
                    // Someone else's review: the same translation toggle built with arguments 85
                    // and 86, followed by at most one report entry.
                    val translateItem: PanelMenuItem
                    if (!review.wantTranslate) {
                        translateItem = PanelMenuItem()
                        translateItem.setTitleRes(2131852431)
                        translateItem.setAction(AwS390S0200000_25_I1(review, this, 85))
                    } else {
                        translateItem = PanelMenuItem()
                        translateItem.setTitleRes(R.string.tze)
                        translateItem.setAction(AwS390S0200000_25_I1(review, this, 86))
                    }
                    val reportItem = PanelMenuItem()
                    reportItem.setTitleRes(2131837383)
                    reportItem.setAction(AwS390S0200000_25_I1(review, this, 84))
                    // Both report entries share a title but carry different action arguments (84
                    // and 83). The branch below adds at most one of them.
                    val claimedReportItem = PanelMenuItem()
                    claimedReportItem.setTitleRes(2131837383)
                    claimedReportItem.setAction(AwS390S0200000_25_I1(review, this, 83))
                    // && binds tighter than ||, so this reads (external and not dot-rated) or edit
                    // setting off. An external dot-rated review with the setting on is false and
                    // gets translate plus the ordinary report entry. An external star-rated review
                    // is true; it gets the claimed report entry only if it is claimed and both the
                    // setting and ClaimedReviewExperiment are on, otherwise translate alone.
                    if (ReviewUtils.isExternalReview(review) && !ReviewUtils.isDotRating(review) || !ReviewEditSettings.instance.isEnabled()) {
                        if (ReviewUtils.isClaimed(review) && ReviewEditSettings.instance.isEnabled() && ClaimedReviewExperiment.isEnabled()) {
                            panelBuilder.addItems(translateItem, claimedReportItem)
                        } else {
                            panelBuilder.addItems(translateItem)
                        }
                    } else {
                        panelBuilder.addItems(translateItem, reportItem)
                    }
                }
                panelBuilder.setCancelText(R.string.f_t)
                // The panel is shown through the fragment's manager under a fixed tag.
                panelBuilder.build().show(fragmentManager, "PoiReviewMenuPanel")
                return
            }
        }
    }

    /**
     * Returns a 1-based position: the first review reports 1. It asks the presenter to sync its
     * position first on every call, so each tracker that calls this twice triggers two syncs. If
     * the adapter reports NO_POSITION (-1), the result is 0.
     */
    fun getReviewPosition(): Int {
        presenter?.syncPosition()
        return bindingAdapterPosition + 1
    }

    /**
     * True only when the author's id equals the signed-in user's id, and the review is either
     * native or external-but-claimed. Example: an external, unclaimed review written by the
     * current user returns false, so it gets the non-owner menu and no more button.
     */
    fun isOwnReview(model: PoiReviewsApi.PoiReviewModel): Boolean {
        val author = model.author
        return author?.userId == AccountProxy.getUserService().curUserId &&
            (!ReviewUtils.isExternalReview(model) || ReviewUtils.isClaimed(model))
    }

    /**
     * Builds one anchor per image slot that is currently VISIBLE (visibility 0), in slot order
     * first to third, with its size and on-screen position. The shared location array is
     * overwritten by each getLocationOnScreen, but its values are copied into each entry before
     * the next slot is read. Hidden slots are skipped, so two visible images give two entries.
     */
    fun collectGalleryAnchors(): ArrayList<PoiGalleryAnchorData> {
        val list = ArrayList<PoiGalleryAnchorData>()
        val location = IntArray(2)
        val first: View? = firstImage
        if (first != null && first.visibility == 0) {
            firstImage?.getLocationOnScreen(location)
            list.add(PoiGalleryAnchorData(firstImage?.width ?: 0, firstImage?.height ?: 0, location[0], location[1], 240))
        }
        val second: View? = secondImage
        if (second != null && second.visibility == 0) {
            secondImage?.getLocationOnScreen(location)
            list.add(PoiGalleryAnchorData(secondImage?.width ?: 0, secondImage?.height ?: 0, location[0], location[1], 240))
        }
        val third: View? = thirdImage
        if (third != null && third.visibility == 0) {
            thirdImage?.getLocationOnScreen(location)
            list.add(PoiGalleryAnchorData(thirdImage?.width ?: 0, thirdImage?.height ?: 0, location[0], location[1], 240))
        }
        return list
    }

    /**
     * With a negative pageFinderMode, returns the lazily created value, casting it to PageFinder.
     * Otherwise it resolves a finder from this cell's fragment on first use and caches it in
     * cachedPageFinder for later calls.
     */
    fun getPageFinder(): PageFinder {
        if (pageFinderMode < 0) {
            return lazyPageFinder!!.value as PageFinder
        }
        var finder = cachedPageFinder
        if (finder == null) {
            finder = PageFinder.via(CellUtils.findFragment(this))
            cachedPageFinder = finder
        }
        return finder
    }

    /**
     * Opens the user profile route and then records the profile click. It does nothing at all,
     * including tracking, when userId is null or empty. The route carries the uid and a token
     * built from the item view's PageFinder.
     */
    fun openUserProfile(context: Context?, enterMethod: String?, userId: String?, entrance: String?) {
        if (userId != null && userId.length != 0) {
            val route = SmartRouter.buildRoute(context, "aweme://user/profile")
            route.withParam("uid", userId)
            val finder = PageFinder.via(itemView)
            route.withParam("source_btm_token", BtmTokenBuilder.build("c68202.d81238", finder, null))
            route.open()
            // The tracking fields are gathered after the route opens. A missing presenter yields
            // null names and ids, collectInfo falls back to "", and poiId falls back to "" when no
            // item is bound or the item has no poiId.
            val pageName = presenter?.getPageName()
            val logId = presenter?.getLogId()
            val source = item?.source
            var collectInfo = presenter?.getCollectInfo()
            var poiId = ""
            if (collectInfo == null) {
                collectInfo = ""
            }
            val currentItem = item
            if (currentItem != null) {
                val itemPoiId = currentItem.poiId
                if (itemPoiId != null) {
                    poiId = itemPoiId
                }
            }
            val groupId = presenter?.getGroupId()
            val fragment = CellUtils.findFragment(this)
            val trackContext = if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null
            val trackExtra = presenter?.getTrackExtra()
            val verifiedDisplay = reviewModel?.verifiedDisplay
            val cellFinder = PageFinder.via(this)
            ReviewTracker2.trackProfileClick(pageName, enterMethod, userId, entrance, logId, source, collectInfo, groupId,
                poiId, trackExtra, trackContext, verifiedDisplay, cellFinder)
            return
        }
    }

    /**
     * Launches the review-center page through Spark with query parameters describing this review,
     * then opens it. It returns without effect when context is null. The schema comes from
     * TiktokPoiLynxSettings and falls back to "" when unset.
     */
    fun openReviewCenter(enterMethod: String?, context: Context?, enterFrom: String?, poiId: String?, userId: String?, view: View?) {
        if (context == null) {
            return
        }
        val sparkContext = SparkContext()
        val schema = TiktokPoiLynxSettings.getSchema("poi_review_center")
        var reviewId = ""
        sparkContext.setScheme(schema ?: "")
        sparkContext.putQueryParam("enter_method", enterMethod)
        sparkContext.putQueryParam("enter_from", enterFrom ?: "")
        sparkContext.putQueryParam("poi_id", poiId ?: "")
        sparkContext.putQueryParam("from_group_id", presenter?.getGroupId() ?: "")
        // to_user_id is added only when userId differs from the signed-in user, so opening one's
        // own review center omits it.
        if (ServiceManager.get().getService(IAccountUserService::class.java).curUserId != userId) {
            sparkContext.putQueryParam("to_user_id", userId ?: "")
        }
        sparkContext.putQueryParam("extra_info", presenter?.getExtraInfo() ?: "")
        // toString() runs on the nullable result, so a missing presenter or collect info becomes
        // the text "null" rather than "".
        sparkContext.putQueryParam("collect_info", presenter?.getCollectInfo().toString())
        sparkContext.putQueryParam("poi_id", reviewModel?.poiId ?: "")
        val currentModel = reviewModel
        if (currentModel != null) {
            val modelReviewId = currentModel.reviewId
            if (modelReviewId != null) {
                reviewId = modelReviewId
            }
        }
        sparkContext.putQueryParam("review_id", reviewId)
        val verifiedDisplay = reviewModel?.verifiedDisplay
        // review_tags is added only for a non-empty verifiedDisplay; review_source only when the
        // model has a source.
        if (StringUtils4.isNotEmpty(verifiedDisplay) && verifiedDisplay != null) {
            sparkContext.putQueryParam("review_tags", verifiedDisplay)
        }
        val source = reviewModel?.source
        if (source != null) {
            sparkContext.putQueryParam("review_source", source.toString())
        }
        // Any exception while collecting the general track params is swallowed, and the launch
        // continues without that parameter. An empty param map also adds nothing.
        runCatching {
            val fragment = CellUtils.findFragment(this)
            val params = PoiCommonParamsProvider.getTrackParams(if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null)
            if (!params.isEmpty()) {
                sparkContext.putQueryParam("poi_general_track_params", GsonFactory.toJson(params))
                sparkContext
            } else {
                null
            }
        }
        // The click tracker is looked up as an optional service. A null result passes null enter
        // params to buildLandingParams, and a null landing result leaves poi_review_landing_params
        // out.
        val clickTracker = ServiceLocator29.findService(this, PoiClickTracker::class) as PoiClickTracker?
        val enterParams = clickTracker?.getEnterParams()
        val actions = presenter
        if (actions != null) {
            val fragment = CellUtils.findFragment(this)
            val landingParams = actions.buildLandingParams(enterParams, if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null)
            if (landingParams != null) {
                sparkContext.putQueryParam("poi_review_landing_params", ViewUtils.jsonToString(landingParams))
            }
        }
        sparkContext.setAnimationProvider(SlideAnimProviderB(context))
        // view must be an AvatarView3 or null, because the `as` cast throws ClassCastException for
        // any other view type.
        sparkContext.setEventHandler(LynxEventHandler(view as AvatarView3?, 1))
        SparkLauncher(context, sparkContext).open()
    }

    /**
     * Fires the review click event only when a presenter exists and reports a secondary page.
     */
    fun trackSecondaryReviewsClick() {
        val actions = presenter
        if (actions != null && actions.isSecondaryPage()) {
            val trackSource = presenter?.getTrackSource()
            val fragment = CellUtils.findFragment(this)
            PoiTracker.trackReviewEvent(PoiTracker.instance, trackSource, "click",
                if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null,
                "poi_secondary_reviews_page", "poi_review", PageFinder.via(CellUtils.findFragment(this)))
        }
    }

    /**
     * Returns the dislike button of whichever layout NewLayoutFlag currently selects. The listing
     * layout hides it on bind, yet it still receives a click listener in onItemViewCreated.
     */
    fun getActionView(): View? {
        if (!NewLayoutFlag.isEnabled()) {
            return dislikeButton
        }
        return newDislikeButton
    }

    /**
     * Returns the like-count text view for the listing layout when ListingLayoutFlag is on,
     * otherwise the default one.
     */
    fun getLikeCountView(): TuxTextView? {
        if (ListingLayoutFlag.isEnabled()) {
            return listingLikeCountView
        }
        return likeCountView
    }

    /**
     * Re-applies every piece of per-review state, since recycled cells keep what the previous
     * review set. The order of blocks matters: later flag blocks override visibility chosen by
     * earlier ones.
     */
    override fun onBindItemView(model: PoiReviewsApi.PoiReviewModel, payloads: List<Any>) {
        "stage_reviews_cell:  onBindItemView pos: $bindingAdapterPosition review_id: ${model.reviewId} viewId: ${itemView.hashCode()} "
        reviewModel = model
        // Badge and level start hidden (GONE, 8) and are shown again only when this model has the
        // data.
        badgeImageView?.let { ViewUtils.setImageVisibility(8, it) }
        levelContainer?.let { ViewUtils.setViewVisibility(8, it) }
        // Compact detail layout. On the detail page, only the first review gets its card padding
        // changed: 6dp top when the author has a badge (room for the badge nudged 6dp upward
        // below), and 0 top otherwise, with 16dp sides and 12dp bottom in both cases.
        if (ListingLayoutFlag.isCompactDetailEnabled()) {
            if (model.scene == ReviewScene.POI_DETAIL_PAGE) {
                if (getReviewPosition() == 1) {
                    if (model.author?.userReviewProfileFrame?.badgeUrl != null) {
                        cardLayout?.setPadding(DimenUtils.round(DpConverter.dp(16)), DimenUtils.round(DpConverter.dp(6)),
                            DimenUtils.round(DpConverter.dp(16)), DimenUtils.round(DpConverter.dp(12)))
                    } else {
                        cardLayout?.setPadding(DimenUtils.round(DpConverter.dp(16)), 0,
                            DimenUtils.round(DpConverter.dp(16)), DimenUtils.round(DpConverter.dp(12)))
                    }
                }
                contentView?.let { CellUtils.setMargins(it, 0, DimenUtils.round(DpConverter.dp(12)), 0, 0) }
                imageContainer?.let { CellUtils.setMargins(it, 0, DimenUtils.round(DpConverter.dp(8)), 0, 0) }
            }
            // Compact mode hides the listing like and more buttons. The listing block below shows
            // the like button again when ListingLayoutFlag is also on.
            listingLikeButton?.let { ViewUtils.setViewVisibility(8, it) }
            listingMoreButton?.let { ViewUtils.setViewVisibility(8, it) }
        }
        // Listing layout: the landing page gets 16dp by 8dp card padding. The default and new
        // like, dislike and more buttons are hidden in favour of the listing like button.
        if (ListingLayoutFlag.isEnabled()) {
            if (model.scene == ReviewScene.REVIEW_LANDING_PAGE) {
                cardLayout?.setPadding(DimenUtils.round(DpConverter.dp(16)), DimenUtils.round(DpConverter.dp(8)),
                    DimenUtils.round(DpConverter.dp(16)), DimenUtils.round(DpConverter.dp(8)))
                contentView?.let { CellUtils.setMargins(it, 0, DimenUtils.round(DpConverter.dp(12)), 0, 0) }
                imageContainer?.let { CellUtils.setMargins(it, 0, DimenUtils.round(DpConverter.dp(8)), 0, 0) }
            }
            getActionView()?.let { ViewUtils.setViewVisibility(8, it) }
            newLikeButton?.let { ViewUtils.setViewVisibility(8, it) }
            newDislikeButton?.let { ViewUtils.setViewVisibility(8, it) }
            moreButton?.let { ViewUtils.setViewVisibility(8, it) }
            listingLikeButton?.let { ViewUtils.setViewVisibility(0, it) }
        }
        // Under the auto-translate experiment, a review with translated content shows the
        // translate button. The presenter is asked to set translation to the opposite of the
        // model's current wantTranslate, and this happens on every bind that finds a translation.
        if (AutoTranslateExperiment.isEnabled()) {
            val content = model.content
            if (StringUtils4.isNotEmpty(content?.translatedContent)) {
                ViewToggles.show(translateButton)
                presenter?.toggleTranslation(model, !model.wantTranslate)
                hasAutoTranslated = true
            } else {
                ViewToggles.hide(translateButton)
            }
        }
        translateButton?.let { ViewUtils.setClickListener(ClickListenerA(model, this, 32), it) }
        translateIconView?.let {
            val iconParams = TuxIconParams()
            // The icon shows the tick variant while translated text is displayed, and the label
            // below switches text to match.
            iconParams.iconRes = if (model.wantTranslate) R.raw.icon_languages_tick else R.raw.icon_languages
            iconParams.tintColorAttr = R.attr.a2c
            it.setTuxIcon(iconParams)
        }
        translateTextView?.let {
            val text: CharSequence? = if (model.wantTranslate) {
                context?.getText(2131848183)
            } else {
                context?.getText(2131848184)
            }
            it.text = text
        }
        // Long press on the whole card is routed through the dispatcher with argument 26; the
        // content text gets its own dispatcher with argument 25 further down.
        itemView.setOnLongClickListener(LongClickDispatcher(this, 26))
        // External, unclaimed reviews hide the like and action buttons. They also get a zero
        // avatar touch size and no click listeners on avatar or name, which clears any listener
        // left by a previous bind.
        val external = ReviewUtils.isExternalReview(item)
        if (external && !ReviewUtils.isClaimed(item)) {
            val likeButton = if (ListingLayoutFlag.isEnabled()) listingLikeButton else newLikeButton
            likeButton?.let { ViewUtils.setViewVisibility(8, it) }
            getActionView()?.let { ViewUtils.setViewVisibility(8, it) }
            avatarView?.let { ViewTouchAreaUtils.setTouchSize(it, 0.0f) }
            avatarView?.let { ViewUtils.setClickListener(null, it) }
            nameView?.let { ViewUtils.setClickListener(null, it) }
            // Dot-rated external reviews replace the star rating with 5 dots. The float rating is
            // truncated by toInt, so 4.7 lights 4 dots; missing content lights 0. The dot color is
            // picked by dark mode.
            if (ReviewUtils.isDotRating(item)) {
                ratingView?.let { ViewUtils.setRatingVisibility(it, 8) }
                ratingDotsView?.let { ViewUtils.setDotsVisibility(it, 0) }
                ratingDotsView?.let { dots ->
                    dots.setDotCount(5)
                    val content = model.content
                    dots.setRating(if (content != null) ReviewUtils.getRating(content).toInt() else 0)
                    dots.setDotsColor(ColorProtector.parseColor(if (DarkModeChecker.isDarkMode(dots.context)) "#00EB5B" else "#00B747"))
                }
            }
        } else {
            // All other reviews get a 40dp avatar touch size and avatar and name click listeners,
            // and show the like and action buttons. The listing layout then hides the action
            // button again.
            avatarView?.let { ViewTouchAreaUtils.setTouchSize(it, DimenUtils.round(DpConverter.dp(40)).toFloat()) }
            avatarView?.let { ViewUtils.setAvatarClickListener(it, ClickListenerA(model, this, 33)) }
            nameView?.let { ViewTouchAreaUtils.setTouchListener(it, null) }
            nameView?.let { ViewUtils.setTextClickListener(it, ClickListenerA(model, this, 34)) }
            val likeButton = if (ListingLayoutFlag.isEnabled()) listingLikeButton else newLikeButton
            likeButton?.let { ViewUtils.setViewVisibility(0, it) }
            getActionView()?.let { ViewUtils.setViewVisibility(0, it) }
            if (ListingLayoutFlag.isEnabled()) {
                getActionView()?.let { ViewUtils.setViewVisibility(8, it) }
            }
        }
        avatarView?.let {
            val author = model.author
            // Prefer the smallest available avatar size
            val urlList: List<String>? = if (author != null) {
                // Missing sizes fall through in order thumb, medium, larger; a null author or
                // all-null sizes bind a null URL list.
                author.avatarThumb?.urlList ?: author.avatarMedium?.urlList ?: author.avatarLarger?.urlList
            } else {
                null
            }
            AvatarView3.bindAvatar(it, ImageUrlList(urlList), false, null, null, false, false, null, null, false, null, 1022)
        }
        // The badge is drawn only when badge view, author, profile frame and badge URL are all
        // present. Otherwise it stays hidden from the reset at the top of the bind.
        val badge = badgeImageView
        if (badge != null) {
            val author = model.author
            if (author != null) {
                val profileFrame = author.userReviewProfileFrame
                if (profileFrame != null) {
                    val badgeUrl = profileFrame.badgeUrl
                    if (badgeUrl != null) {
                        (itemView.findViewById<View>(R.id.muw) as ViewGroup).clipToPadding = false
                        val badgeContext = context
                        // The horizontal shift mirrors for right-to-left layouts (+6dp versus
                        // -6dp), while the vertical shift is always -6dp.
                        if (badgeContext != null && RtlUtils.isRtlLayout(badgeContext)) {
                            ViewUtils.setTranslationX(badge, DimenUtils.round(DpConverter.dp(6)).toFloat())
                        } else {
                            ViewUtils.setTranslationX(badge, -DimenUtils.round(DpConverter.dp(6)).toFloat())
                        }
                        ViewUtils.setTranslationY(badge, -DimenUtils.round(DpConverter.dp(6)).toFloat())
                        ViewUtils.setImageVisibility(0, badge)
                        val request = ImageLoader.load(UrlModelConverter.convert(badgeUrl))
                        request.into(badge)
                        ViewUtils.display(request)
                        val actions = presenter
                        // Report the badge exposure once per review
                        if (actions == null || !actions.isBadgeReported(model.reviewId)) {
                            presenter?.markBadgeReported(model.reviewId)
                            val pageName = presenter?.getPageName()
                            val poiId = model.poiId
                            val reviewId = model.reviewId
                            val userId = author.userId
                            val badgeLevel = profileFrame.badgeLevel
                            val finder = getPageFinder()
                            ReviewTracker2.trackBadgeShow(finder, null, badgeLevel, pageName, poiId, reviewId, userId)
                        }
                    }
                }
            }
        }
        // Level display is on when UserLevelFlag is enabled or when its mode equals 2.
        val showLevel = UserLevelFlag.isEnabled() || UserLevelFlag.mode == 2
        // The label lets a missing context leave the whole level block through return@level. That
        // skips the layout tweaks and the container click listener while the rest of the bind
        // still runs.
        run level@{
            if (showLevel) {
                val author = model.author
                if (author != null) {
                    val levelInfo = author.userLevelInfo
                    if (levelInfo != null) {
                        val level = levelInfo.level
                        if (level != null) {
                            // Only a positive level shows the container. Level 0 or less hides it
                            // explicitly, and a missing author, level info or level leaves it
                            // hidden from the earlier reset.
                            if (level > 0) {
                                levelIconView?.let { ViewUtils.setImageVisibility(8, it) }
                                levelContainer?.let { ViewUtils.setViewVisibility(0, it) }
                                levelTextView?.text = String.format(itemView.context.getString(2131837806), level.toString())
                                val levelText: View? = levelTextView
                                if (levelText != null) {
                                    val backgroundBuilder = GradientDrawableBuilder()
                                    // Level 7 or above maps to -1 in getLevelColorAttr, so the
                                    // background builder receives -1 as its color attribute.
                                    backgroundBuilder.colorAttr = getLevelColorAttr(level)
                                    backgroundBuilder.cornerRadius = DpConverter.dp(4)
                                    val levelContext = context ?: return@level
                                    levelText.background = backgroundBuilder.build(levelContext)
                                }
                                // Levels above 2 anchor the text's start to levelBadgeView, widen
                                // the start padding to 10dp, and show both the badge view and the
                                // level icon. The icon loads the small variant when present,
                                // otherwise the full levelIcon.
                                if (level > 2) {
                                    val layoutParams = levelTextView?.layoutParams
                                    val constraintParams: ConstraintLayoutParams?
                                    if (layoutParams is ConstraintLayoutParams) {
                                        constraintParams = layoutParams
                                        constraintParams.startToStart = R.id.jxb
                                    } else {
                                        constraintParams = null
                                    }
                                    levelTextView?.let { ViewUtils.setTextLayoutParams(it, constraintParams) }
                                    levelTextView?.requestLayout()
                                    levelTextView?.setPaddingRelative(DimenUtils.round(DpConverter.dp(10)),
                                        DimenUtils.round(DpConverter.dp(0)), DimenUtils.round(DpConverter.dp(4)),
                                        DimenUtils.round(DpConverter.dp(0)))
                                    val badgeView = levelBadgeView
                                    if (badgeView != null) {
                                        val visibility = badgeView.visibility
                                        badgeView.visibility = 0
                                        // The animator receives the old and new visibility so it
                                        // can react to the change from hidden to VISIBLE.
                                        VisibilityAnimator.onVisibilityChanged(visibility, 0, badgeView)
                                    }
                                    levelIconView?.let { ViewUtils.setImageVisibility(0, it) }
                                    val iconView = levelIconView
                                    val smallLevelIcon = levelInfo.smallLevelIcon
                                    val request = ImageLoader.load(UrlModelConverter.convert(smallLevelIcon ?: levelInfo.levelIcon))
                                    request.into(iconView)
                                    ViewUtils.display(request)
                                } else {
                                    val layoutParams = levelTextView?.layoutParams
                                    val constraintParams: ConstraintLayoutParams?
                                    if (layoutParams is ConstraintLayoutParams) {
                                        constraintParams = layoutParams
                                        constraintParams.startToStart = 0
                                    } else {
                                        constraintParams = null
                                    }
                                    levelTextView?.let { ViewUtils.setTextLayoutParams(it, constraintParams) }
                                    levelTextView?.requestLayout()
                                    levelTextView?.background?.setAlpha(51)
                                    levelTextView?.setPaddingRelative(DimenUtils.round(DpConverter.dp(4)),
                                        DimenUtils.round(DpConverter.dp(0)), DimenUtils.round(DpConverter.dp(4)),
                                        DimenUtils.round(DpConverter.dp(0)))
                                }
                                levelContainer?.let { ViewUtils.setClickListener(ClickListenerA(model, this, 35), it) }
                            } else {
                                levelContainer?.let { ViewUtils.setViewVisibility(8, it) }
                            }
                        }
                    }
                }
            }
        }
        nameView?.text = model.author?.nickname
        // Text direction 4 is RTL and 3 is LTR, so the nickname follows the layout direction
        // rather than its own characters.
        nameView?.textDirection = if (RtlUtils2.isRtl(context)) 4 else 3
        ratingView?.let {
            val content = model.content
            it.setValue(if (content != null) ReviewUtils.getRating(content) else 0.0f)
        }
        getTimeView()?.let {
            // createTime is in seconds and the formatter takes milliseconds, so it is multiplied
            // by 1000: 1 second becomes 1000 ms. A missing basic info or time formats 0, the start
            // of the epoch.
            val createdAt = model.basicInfo?.createTime ?: 0L
            it.text = DateFormatter.formatDate(createdAt * 1000, Locale.getDefault(),
                setOf(DateField.Year, DateField.Date), DateFormatWidth.Mid, null, true, false, false, false, 1552)
        }
        // The more button appears only for the user's own review when helper exists, matching the
        // edit entry in showMoreMenu. Its touch area is enlarged by 10 on each side.
        val ownMoreButton = if (ListingLayoutFlag.isEnabled()) listingMoreButton else moreButton
        ownMoreButton?.let { ViewUtils.setViewVisibility(if (isOwnReview(model) && helper != null) 0 else 8, it) }
        TouchAreaExpander.expand(if (ListingLayoutFlag.isEnabled()) listingMoreButton else moreButton, 10, 10, 10, 10)
        val moreClickView = if (ListingLayoutFlag.isEnabled()) listingMoreButton else moreButton
        moreClickView?.let { ViewUtils.setClickListener(ClickListenerB(this, 126), it) }
        // bindImages runs only under the images experiment. When the experiment is off, the image
        // views keep whatever state they already had.
        if (ReviewImagesExperiment.isEnabled()) {
            bindImages(model)
        }
        // Old layout: the count is INVISIBLE (4) at zero likes, so it keeps its space, and the
        // formatted number is always written. New layout: the view is always visible.
        if (!newLayoutEnabled) {
            getLikeCountView()?.let {
                var visibility = 4
                val likeCount = model.statistics?.likeCount
                if (likeCount != null && likeCount > 0L) {
                    visibility = 0
                }
                ViewUtils.setTextVisibility(it, visibility)
            }
            getLikeCountView()?.let { it.text = NumberFormatter.formatCount(model.statistics?.likeCount ?: 0L) }
        } else {
            getLikeCountView()?.let { ViewUtils.setTextVisibility(it, 0) }
            val likeCount = model.statistics?.likeCount
            // In the new layout with likes, the listing variant shows the number alone and the
            // other variant shows "label number". Zero or missing likes show the label alone.
            if (likeCount != null && likeCount > 0L) {
                val formattedCount = NumberFormatter.formatCount(likeCount)
                val label = itemView.context.getString(2131836373)
                if (ListingLayoutFlag.isEnabled()) {
                    getLikeCountView()?.text = formattedCount
                } else {
                    getLikeCountView()?.text = String.format("%s %s", label, formattedCount)
                }
            } else {
                getLikeCountView()?.text = itemView.context.getString(2131836373)
            }
        }
        // A liked review tints the count and like icon with the highlight attribute. The new
        // layout uses filled thumbs-up where the old one uses a filled heart and also switches the
        // count's font; the else branch restores the neutral versions.
        if (model.userStatus?.liked == true) {
            getLikeCountView()?.setTextColorRes(R.attr.a0r)
            val likeIcon = if (ListingLayoutFlag.isEnabled()) listingLikeIconView else newLikeIconView
            likeIcon?.let {
                val iconParams = TuxIconParams()
                iconParams.iconRes = if (newLayoutEnabled) R.raw.icon_thumbs_up_fill else R.raw.icon_heart_fill
                iconParams.tintColorAttr = R.attr.a0r
                it.setTuxIcon(iconParams)
            }
            if (newLayoutEnabled) {
                getLikeCountView()?.setTuxFont(62)
            }
        } else {
            getLikeCountView()?.setTextColorRes(R.attr.a2d)
            val likeIcon = if (ListingLayoutFlag.isEnabled()) listingLikeIconView else newLikeIconView
            likeIcon?.let {
                val iconParams = TuxIconParams()
                iconParams.iconRes = if (newLayoutEnabled) R.raw.icon_thumbs_up else R.raw.icon_heart
                iconParams.tintColorAttr = R.attr.a2d
                it.setTuxIcon(iconParams)
            }
            if (newLayoutEnabled) {
                getLikeCountView()?.setTuxFont(61)
            }
        }
        // The dislike icon is filled and tinted when disliked, outlined and neutral otherwise. The
        // view is picked by the live NewLayoutFlag, like getActionView.
        if (model.userStatus?.disliked == true) {
            val dislikeIcon = if (!NewLayoutFlag.isEnabled()) dislikeIconView else newDislikeIconView
            dislikeIcon?.let {
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_thumbs_down_fill
                iconParams.tintColorAttr = R.attr.a2a
                it.setTuxIcon(iconParams)
            }
        } else {
            val dislikeIcon = if (!NewLayoutFlag.isEnabled()) dislikeIconView else newDislikeIconView
            dislikeIcon?.let {
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_thumbs_down
                iconParams.tintColorAttr = R.attr.a2d
                it.setTuxIcon(iconParams)
            }
        }
        // Visibility depends only on the original text, so a review with an empty original but a
        // translation stays hidden. The translation replaces the text only when wantTranslate is
        // set and it is non-empty.
        contentView?.let { textView ->
            val text = model.content?.text
            val visibility = if (text != null && text.length != 0) 0 else 8
            ViewUtils.setContentVisibility(textView, visibility)
            val displayText: String?
            if (model.wantTranslate && StringUtils4.isNotEmpty(model.translatedContent)) {
                displayText = model.translatedContent
            } else {
                displayText = model.content?.text ?: ""
            }
            textView.setOriginalText(displayText)
            // Expanded state comes from the model, so a recycled view does not carry over another
            // review's expansion.
            textView.setExpanded(model.expanded)
            ViewUtils.setContentClickListener(textView, ClickListenerC(textView, model, this, 2))
            textView.setOnLongClickListener(LongClickDispatcher(this, 25))
        }
        // Whole-card clicks are wired only on the detail page under the experiment. Other scenes
        // do not clear a listener set by an earlier bind.
        if (WholeCardClickExperiment.isEnabled() && model.scene == ReviewScene.POI_DETAIL_PAGE) {
            val cardView = itemView
            ViewUtils.setClickListener(ClickListenerA(cardView, model, 31), cardView)
        }
    }

    /**
     * Uses the preloaded inflater when the UI preload experiment covers "poi_review"; both paths
     * inflate the same layout.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        if (SlashComponentUIPreloadExp.isEnabled("poi_review")) {
            return ViewInflater5.inflatePreloaded(group.context, R.layout.e8c, group)
        }
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(group.context), R.layout.e8c, group, false)
    }

    /**
     * Runs once per created view, before binding. It resolves presenter and helper, fixes
     * old-versus-new layout visibility from newLayoutEnabled, caches views, and attaches listeners
     * that do not depend on the model.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val fragment = CellUtils.findFragment(this)
        if (fragment != null) {
            val ability = AbilityLocator.find(TrackContextProvider.fromFragment(fragment, null), PoiReviewCellVAbility::class.java, null)
            if (ability != null) {
                presenter = ability.getActions()
                helper = ability.getHelper()
            }
        }
        // New layout: new-style views VISIBLE (0) and old-style views GONE (8); the reverse
        // otherwise. This happens once here, so bind does not redo it.
        val newVisibility: Int
        val oldVisibility: Int
        if (newLayoutEnabled) {
            newVisibility = 0
            oldVisibility = 8
        } else {
            newVisibility = 8
            oldVisibility = 0
        }
        ViewUtils.setViewVisibility(oldVisibility, itemView.findViewById<View>(R.id.cw4))
        ViewUtils.setViewVisibility(oldVisibility, itemView.findViewById<View>(R.id.frp))
        ViewUtils.setViewVisibility(oldVisibility, itemView.findViewById<View>(R.id.nbx))
        ViewUtils.setViewVisibility(oldVisibility, itemView.findViewById<View>(R.id.g9z))
        ViewUtils.setViewVisibility(newVisibility, itemView.findViewById<View>(R.id.cw5))
        ViewUtils.setViewVisibility(newVisibility, itemView.findViewById<View>(R.id.frs))
        ViewUtils.setViewVisibility(newVisibility, itemView.findViewById<View>(R.id.nbz))
        ViewUtils.setViewVisibility(newVisibility, itemView.findViewById<View>(R.id.g_0))
        ViewUtils.setViewVisibility(newVisibility, itemView.findViewById<View>(R.id.gez))
        avatarView = itemView.findViewById(R.id.blf)
        nameView = itemView.findViewById(R.id.pqp)
        ratingView = itemView.findViewById(R.id.trp)
        ratingDotsView = itemView.findViewById(R.id.zt5)
        contentView = itemView.findViewById(R.id.text)
        translateTextView = itemView.findViewById(R.id.zqu)
        translateButton = itemView.findViewById(R.id.vn6)
        translateIconView = itemView.findViewById(R.id.kne)
        imageContainer = itemView.findViewById(R.id.kzx)
        timeView = itemView.findViewById(R.id.frp)
        newTimeView = itemView.findViewById(R.id.frs)
        itemView.findViewById<View>(R.id.nc1)
        likeCountView = itemView.findViewById(R.id.nc2)
        likeIconView = itemView.findViewById(R.id.nce)
        newLikeIconView = itemView.findViewById(R.id.ncg)
        dislikeIconView = itemView.findViewById(R.id.g9y)
        newDislikeIconView = itemView.findViewById(R.id.g_1)
        likeArea = itemView.findViewById(R.id.nbx)
        dislikeButton = itemView.findViewById(R.id.g9z)
        newLikeButton = itemView.findViewById(R.id.nbz)
        newDislikeButton = itemView.findViewById(R.id.g_0)
        itemView.findViewById<View>(R.id.cw4)
        moreButton = itemView.findViewById(R.id.cw5)
        badgeImageView = itemView.findViewById(R.id.bv2)
        listingLikeButton = itemView.findViewById(R.id.nc0)
        listingLikeIconView = itemView.findViewById(R.id.nch)
        listingLikeCountView = itemView.findViewById(R.id.nc3)
        listingMoreButton = itemView.findViewById(R.id.cw6)
        levelContainer = itemView.findViewById(R.id.uk_)
        levelTextView = itemView.findViewById(R.id.nat)
        levelIconView = itemView.findViewById(R.id.nar)
        levelBadgeView = itemView.findViewById(R.id.jxb)
        itemView.findViewById<View>(R.id.gex)
        itemView.findViewById<View>(R.id.gez)
        itemView.findViewById<View>(R.id.cor)
        cardLayout = itemView.findViewById(R.id.muw)
        ViewTouchAreaUtils.setTouchSize(itemView, 0.0f)
        // Which like button gets the listener is decided here from ListingLayoutFlag at creation
        // time. A flag change later would not move the listener.
        val likeButton = if (ListingLayoutFlag.isEnabled()) listingLikeButton else newLikeButton
        likeButton?.let { ViewUtils.setClickListener(ClickListenerB(this, 74), it) }
        getActionView()?.let { ViewUtils.setClickListener(ClickListenerB(this, 75), it) }
        // Three images per row between the horizontal paddings and gaps
        imageSize = DimenUtils.round((ScreenUtils4.getScreenWidth(context) - DimenUtils.round(DpConverter.dp(16)) * 2
            - DimenUtils.round(DpConverter.dp(8)) * 2) / 3.0f)
        val container: View? = imageContainer
        val first: SmartImageView? = container?.findViewById(R.id.ujg)
        if (first != null) {
            ViewUtils.setImageLayoutParams(first, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        firstImage = first
        val second: SmartImageView? = imageContainer?.findViewById(R.id.ujh)
        if (second != null) {
            ViewUtils.setImageLayoutParams(second, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        secondImage = second
        val third: SmartImageView? = imageContainer?.findViewById(R.id.uji)
        if (third != null) {
            ViewUtils.setImageLayoutParams(third, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        thirdImage = third
        // All three image slots share one click listener but get long-press dispatchers with
        // different arguments (5, 6, 7).
        firstImage?.let { ViewUtils.setImageClickListener(it, imageClickListener) }
        secondImage?.let { ViewUtils.setImageClickListener(it, imageClickListener) }
        thirdImage?.let { ViewUtils.setImageClickListener(it, imageClickListener) }
        firstImage?.setOnLongClickListener(LongClickDispatcher(this, 5))
        secondImage?.setOnLongClickListener(LongClickDispatcher(this, 6))
        thirdImage?.setOnLongClickListener(LongClickDispatcher(this, 7))
        moreImagesContainer = itemView.findViewById(R.id.pbn)
        moreImagesTextView = itemView.findViewById(R.id.pbm)
        moreImagesContainer?.let { ViewUtils.setClickListener(ClickListenerB(this, 73), it) }
        // The translate label starts with the untranslated-state text until a bind sets it from
        // wantTranslate.
        translateTextView?.setText(2131848183)
        // A second listener is registered on the item view only when ExpFlags.mode is 1.
        ViewListenerUtils.register(itemView, AwS559S0100000_25_I1(this, 379))
        if (ExpFlags.mode == 1) {
            ViewListenerUtils.register(itemView, AwS559S0100000_25_I1(this, 380))
        }
    }

    /**
     * Only the first resume asks the presenter to refresh; later resumes do nothing extra.
     */
    override fun onResume(isFirst: Boolean) {
        super.onResume(isFirst)
        if (isFirst) {
            presenter?.refresh(null)
        }
    }

    /**
     * Returns the time view of the layout NewLayoutFlag currently selects.
     */
    fun getTimeView(): TuxTextView? {
        if (!NewLayoutFlag.isEnabled()) {
            return timeView
        }
        return newTimeView
    }

    /**
     * Hides the container and all slots first, then shows up to three non-null images in order.
     * Each image gets a 12dp-rounded request with a color placeholder; when the attribute cannot
     * be resolved, the fallback -1 is opaque white as an ARGB int. The "+N" counter uses the full
     * list size, including null entries. Example: 5 images show slots one to three plus "+2"; 2
     * images show two slots and no counter.
     */
    fun bindImages(model: PoiReviewsApi.PoiReviewModel) {
        imageContainer?.let { ViewUtils.setGroupVisibility(8, it) }
        firstImage?.let { ViewUtils.setImageVisibility(8, it) }
        secondImage?.let { ViewUtils.setImageVisibility(8, it) }
        thirdImage?.let { ViewUtils.setImageVisibility(8, it) }
        val content = model.content
        if (content != null) {
            val images = content.images
            if (images != null && !images.isEmpty()) {
                imageContainer?.let { ViewUtils.setGroupVisibility(0, it) }
                images.filter { it != null }.take(3).forEachIndexed { index, image ->
                    val imageView: SmartImageView? = when (index) {
                        0 -> firstImage
                        1 -> secondImage
                        2 -> thirdImage
                        else -> null
                    }
                    if (imageView != null) {
                        val request = ReviewImageLoader("poi_detail_reviews", "poi_reviews_image",
                            PlaceholderConfig(itemView.context, PlaceholderSize.FALLBACK_26_PX,
                                CornerRadius(DpConverter.dp(12)), null))
                            .load(UrlModelConverter.convert(image?.cropImage))
                        // The placeholder replaces whatever placeholder the loader's config set,
                        // so the slot shows a flat color while loading.
                        val placeholder = ColorDrawable(AttrResolver.resolveColor(R.attr.c7, itemView.context) ?: -1)
                        request.options.placeholder = placeholder
                        val roundingParams = RoundingParams()
                        roundingParams.cornerRadius = DpConverter.dp(12)
                        roundingParams.roundingMode = ImageRoundingMode.BITMAP_ONLY
                        request.options.decoration = RoundingDecoration(roundingParams)
                        request.into(imageView)
                        request.display()
                        ViewUtils.setImageVisibility(0, imageView)
                    }
                }
            }
        }
        val allImages = model.content?.images
        if (allImages != null) {
            val hiddenCount = allImages.size - 3
            if (hiddenCount > 0) {
                moreImagesTextView?.text = "+$hiddenCount"
                moreImagesContainer?.let { ViewUtils.setViewVisibility(0, it) }
                return
            }
        }
        moreImagesContainer?.let {
            ViewUtils.setViewVisibility(8, it)
            return
        }
    }

    /**
     * Sends the reviews-button action event. Missing fields become "" or 0, and the source falls
     * back to the default source enum value. firstOwnReview is 1 only when the review sits at
     * position 1 and is the user's own.
     */
    fun trackReviewsButtonClick() {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = presenter?.getCollectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils4.isNotEmpty(item?.content?.text)) 1 else 0
        val position: Int? = getReviewPosition()
        // toInt() on the Long like count wraps for values above Int.MAX_VALUE.
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val wantTranslate = item?.wantTranslate ?: false
        val groupId = presenter?.getGroupId()
        val trackExtra = presenter?.getTrackExtra()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val fragment = CellUtils.findFragment(this)
        val trackContext = if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null
        val reviewPosition = getReviewPosition()
        var firstOwnReview = 1
        val currentModel = reviewModel
        if (reviewPosition != 1 || currentModel == null || !isOwnReview(currentModel)) {
            firstOwnReview = 0
        }
        val status = reviewModel?.status?.status
        val verifiedDisplay = reviewModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.trackReviewAction(pageName, "review", reviewId, userId, poiId, collectInfo, rating, hasText,
            position, likeCount, imageCount, textLength, reviewUserSource, source, logId, textLang, wantTranslate,
            groupId, trackExtra, "reviews_button", anonymous, trackContext, firstOwnReview, status, verifiedDisplay, finder)
    }

    /**
     * Sends the review click event with the same review fields as the reviews-button event, minus
     * firstOwnReview and status. It reads verifiedDisplay from item rather than reviewModel.
     */
    fun trackReviewClick() {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = presenter?.getCollectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils4.isNotEmpty(item?.content?.text)) 1 else 0
        val position = getReviewPosition()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val wantTranslate = item?.wantTranslate ?: false
        val groupId = presenter?.getGroupId()
        val trackExtra = presenter?.getTrackExtra()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val verifiedDisplay = item?.verifiedDisplay
        val fragment = CellUtils.findFragment(this)
        val trackContext = if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null
        val finder = getPageFinder()
        ReviewTracker2.trackReviewClick(pageName, reviewId, userId, poiId, collectInfo, rating, hasText, position,
            likeCount, imageCount, textLength, reviewUserSource, source, logId, textLang, wantTranslate, groupId,
            trackExtra, anonymous, trackContext, verifiedDisplay, finder)
    }

    /**
     * Sends the like click event with the same review fields and firstOwnReview rule, passing
     * liked through unchanged as the last argument.
     */
    fun trackLikeClick(liked: Boolean) {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = presenter?.getCollectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils4.isNotEmpty(item?.content?.text)) 1 else 0
        val position = getReviewPosition()
        var firstOwnReview = 0
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val groupId = presenter?.getGroupId()
        val trackExtra = presenter?.getTrackExtra()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val fragment = CellUtils.findFragment(this)
        val trackContext = if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null
        if (getReviewPosition() == 1) {
            val currentModel = reviewModel
            if (currentModel != null && isOwnReview(currentModel)) {
                firstOwnReview = 1
            }
        }
        val status = reviewModel?.status?.status
        val verifiedDisplay = reviewModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.trackLikeClick(rating, hasText, position, likeCount, imageCount, textLength, source, anonymous,
            finder, trackContext, firstOwnReview, status, pageName, reviewId, userId, poiId, collectInfo,
            reviewUserSource, logId, textLang, groupId, trackExtra, verifiedDisplay, liked)
    }

    /**
     * Mirrors trackLikeClick for dislikes, passing disliked through unchanged.
     */
    fun trackDislikeClick(disliked: Boolean) {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val collectInfo = presenter?.getCollectInfo() ?: ""
        val rating = FloatUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringUtils4.isNotEmpty(item?.content?.text)) 1 else 0
        val position = getReviewPosition()
        var firstOwnReview = 0
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val source = item?.source ?: ReviewSource.PoiReviewSource_TikTok.value
        val groupId = presenter?.getGroupId()
        val trackExtra = presenter?.getTrackExtra()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val fragment = CellUtils.findFragment(this)
        val trackContext = if (fragment != null) TrackContextProvider.fromFragment(fragment, null) else null
        if (getReviewPosition() == 1) {
            val currentModel = reviewModel
            if (currentModel != null && isOwnReview(currentModel)) {
                firstOwnReview = 1
            }
        }
        val status = reviewModel?.status?.status
        val verifiedDisplay = reviewModel?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.trackDislikeClick(rating, hasText, position, likeCount, imageCount, textLength, source, anonymous,
            finder, trackContext, firstOwnReview, status, pageName, reviewId, userId, poiId, collectInfo,
            reviewUserSource, logId, textLang, groupId, trackExtra, verifiedDisplay, disliked)
    }

    /**
     * Maps level pairs to color attributes: 1 and 2, 3 and 4, 5 and 6 each share one. Any other
     * level, such as 0 or 7, returns -1.
     */
    fun getLevelColorAttr(level: Int): Int {
        return when (level) {
            1, 2 -> R.attr.oa
            3, 4 -> R.attr.a1w
            5, 6 -> R.attr.a0i
            else -> -1
        }
    }

    /**
     * Builds an alert dialog with a fixed message, lets DialogActions add its buttons with the
     * action built from this cell and argument 693, and shows it.
     */
    fun showConfirmDialog() {
        val dialogBuilder = AlertDialogBuilder(itemView.context)
        dialogBuilder.setMessage(itemView.context.resources.getString(2131846194))
        DialogActions.addActions(dialogBuilder, AwS559S0100000_25_I1(this, 693))
        DialogShower(dialogBuilder).show()
    }
}
