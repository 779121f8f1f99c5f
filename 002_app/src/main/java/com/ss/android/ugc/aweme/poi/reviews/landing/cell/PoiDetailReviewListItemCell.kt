/*
 * Shows one point-of-interest review as a row in a PowerCell list and turns taps on that row into
 * review actions and tracking events. onCreateItemView inflates the row. onItemViewCreated then
 * gets the presenter and extraAbility from the fragment's PoiReviewCellVAbility, caches the child
 * views, attaches listeners and applies layout overrides that depend on feature flags. The
 * onBindItemView overloads fill the cached views from a PoiReviewModel; a FoldPayload bind only
 * refreshes the translation and text. Most view fields are nullable and used through safe calls,
 * so a view missing from the inflated layout is skipped, not dereferenced. Paired getters choose
 * between the old and new variants of the like, dislike, like-count and translate rows, depending
 * on the live flag values.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.cell

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.AbTestSettings
import app.ui.AbilityLocator
import app.ui.AccountServiceHolder
import app.ui.AnimationHelper
import app.ui.AppContextHolder
import app.ui.AttrResolver
import app.ui.AvatarUrlMapper
import app.ui.AvatarView3
import app.ui.BackgroundBuilder
import app.ui.BrandView
import app.ui.ColorResolver
import app.ui.ConstraintGuideline
import app.ui.ConstraintLayoutParams
import app.ui.DateField
import app.ui.DateFormatWidth
import app.ui.DateFormatter
import app.ui.DialogBuilder2
import app.ui.DialogHelper
import app.ui.DialogPresenter
import app.ui.DimensionUtils
import app.ui.EventKeyBuilder
import app.ui.ExpandableTextView2
import app.ui.ExposureFlag
import app.ui.FeatureFlags9
import app.ui.FeatureToggle9
import app.ui.FoldPayload
import app.ui.FragmentResolver
import app.ui.FragmentUtils
import app.ui.FragmentUtils2
import app.ui.ImageConfig4
import app.ui.ImageDisplayConfig
import app.ui.ImageFallback
import app.ui.ImageGalleryFlag
import app.ui.ImageLoader
import app.ui.ImageOptions
import app.ui.ImageRequestBuilder
import app.ui.ImageRoundingConfig
import app.ui.ImageUrlModel2
import app.ui.ItemClickFlag
import app.ui.LandingActionAbility
import app.ui.ListingLayoutFlag
import app.ui.LongClickDispatcher
import app.ui.MapJson
import app.ui.MenuItem
import app.ui.MenuItemBase
import app.ui.MenuPanelBuilder
import app.ui.NetworkStateChecker
import app.ui.NewLayoutFlag
import app.ui.NicknameBadgeView
import app.ui.NumberFormatter
import app.ui.NumberUtils
import app.ui.OptionalTextBinder
import app.ui.PoiClickTracker
import app.ui.PoiCommonParamsProvider
import app.ui.PoiReviewFeatureGate
import app.ui.PoiReviewSource
import app.ui.RatingColorView
import app.ui.RatingDotsView
import app.ui.RatingView2
import app.ui.ReviewActions
import app.ui.ReviewTracker2
import app.ui.ReviewUtils
import app.ui.RoundingTarget
import app.ui.RtlUtils
import app.ui.RtlUtils2
import app.ui.ScreenUtils4
import app.ui.SearchLogger3
import app.ui.ServiceLocator29
import app.ui.SlideAnimProviderA
import app.ui.SparkLauncher
import app.ui.StringChecks
import app.ui.TouchUtil
import app.ui.TranslationFlag
import app.ui.TuxIconParams
import app.ui.UrlStructConverter
import app.ui.UserLevelFlag
import app.ui.ViewCallbacks
import app.ui.ViewInflater5
import app.ui.ViewOutlineUtils
import app.ui.ViewTouchAreaUtils
import app.ui.VisibilityAnimator
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi.PoiReviewModel
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewCellVAbility
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * The inherited item is the model currently bound. The review field keeps the same model once
 * onBindItemView runs, and the report and review-center methods read from either one.
 */
class PoiDetailReviewListItemCell : PowerCell<PoiReviewModel>() {

    /**
     * Holds the PageFinder that getPageFinder creates on its first call when newLayoutFlag is zero
     * or more. After that, every later call returns this same object.
     */
    @JvmField
    var pageFinder: PageFinder? = null
    /**
     * Set in onItemViewCreated from the ability's reviewsState. It stays null when the cell has no
     * fragment or no PoiReviewCellVAbility is found. Every call on it is then skipped, and
     * tracking strings fall back to empty values.
     */
    var presenter: ReviewActions? = null
    /**
     * Comes from the ability's reviewCell. When it is present, the menu for the user's own review
     * gets an edit entry and the translate row is shown for that review.
     */
    var extraAbility: LandingActionAbility? = null

    /**
     * The avatar and nicknameBadgeView take turns: onBindItemView shows the badge for reviews
     * where isNotCollapsible holds and shows the avatar otherwise. alignContentToAvatar then
     * attaches the nickname and content to whichever one is shown.
     */
    var avatarView: AvatarView3? = null
    var nicknameBadgeView: NicknameBadgeView? = null
    var nicknameText: TuxTextView? = null
    var userInfoRow: View? = null
    var ratingView: RatingView2? = null
    var ratingDotsView: RatingDotsView? = null
    var contentText: ExpandableTextView2? = null
    var translateLabel: TuxTextView? = null
    var translateIcon: TuxIconView? = null
    var translateView: View? = null
    /**
     * imageGroup wraps the three thumbnails. Each thumbnail gets a square imageSize by imageSize
     * layout in onItemViewCreated and is filled by bindImageGallery.
     */
    var imageGroup: ViewGroup? = null
    var imageContainer: ViewGroup? = null
    var imageView1: SmartImageView? = null
    var imageView2: SmartImageView? = null
    var imageView3: SmartImageView? = null

    /**
     * Shown by bindImageGallery with a "+N" label when a review has more than three images.
     * Tapping it opens the gallery, like tapping a thumbnail does.
     */
    var moreImagesRow: View? = null
    var moreImagesText: TuxTextView? = null

    /**
     * The layout holds old and new variants of the date, like and dislike controls side by side.
     * onItemViewCreated hides one set according to newLayoutEnabled, and the getters at the end of
     * the class choose which variant each flag selects.
     */
    var dateText: TuxTextView? = null
    var replyIcon: TuxIconView? = null
    var dislikeIcon: TuxIconView? = null
    var likeRow: View? = null
    var dislikeRow: View? = null
    var translateRow: View? = null
    var dateTextNew: TuxTextView? = null
    var likeCountText: TuxTextView? = null
    var likeIcon: TuxIconView? = null
    var dislikeIconNew: TuxIconView? = null
    var likeRowNarrow: View? = null
    var dislikeRowNarrow: View? = null
    var likeIconNew: TuxIconView? = null
    var likeCountTextNew: TuxTextView? = null
    var replyRow: View? = null
    var verifiedRowNew: View? = null
    var brandText: TuxTextView? = null
    var verifiedTextNew: TuxTextView? = null
    var verifiedTagView: TuxTextView? = null
    var brandView: BrandView? = null

    /**
     * Despite its name, onBindItemView uses this view as the profile-frame badge drawn over the
     * avatar corner. It is hidden at the start of every bind and shown only when the author has a
     * badge URL.
     */
    var imageClickView: SmartImageView? = null
    /**
     * Edge length in pixels of each square thumbnail. It is computed once in onItemViewCreated
     * from the screen width and does not change afterwards.
     */
    var imageSize: Int = 0

    /**
     * Assigned at the very start of onBindItemView, so anything reading it before the first bind
     * sees null.
     */
    var review: PoiReviewModel? = null

    var likeContainerNew: View? = null
    var levelText: TextView? = null
    var levelIcon: SmartImageView? = null
    var guideline: ConstraintGuideline? = null

    var expandedFlag = false

    /**
     * Read once when the cell is constructed. A negative value sends getPageFinder through
     * pageFinderLazy instead of the cached pageFinder field.
     */
    val newLayoutFlag: Int = FeatureFlags9.value
    /**
     * Snapshot taken at construction. It decides which old or new row set onItemViewCreated hides
     * and which like icons and fonts onBindItemView uses. Several other places call
     * NewLayoutFlag.isEnabled() directly instead.
     */
    val newLayoutEnabled = NewLayoutFlag.isEnabled()
    /**
     * Starts at construction time. It is reset on each view callback only when ExposureFlag.mode
     * is 1.
     */
    var startTime: Long = System.currentTimeMillis()

    /**
     * Created only when newLayoutFlag is negative. Because newLayoutFlag is a val and
     * getPageFinder checks the same condition before using !!, the lazy is never null when it is
     * read. The fragment lookup runs on the first access.
     */
    val pageFinderLazy: Lazy<PageFinder>? = if (newLayoutFlag < 0) lazy {
        PageFinder.via(FragmentUtils2.findFragment(this))
    } else null

    /**
     * One listener shared by all three thumbnails. It collects the anchors at tap time, so the
     * gallery receives the on-screen positions and sizes the thumbnails have at that moment.
     */
    val imageClickListener = View.OnClickListener {
        presenter?.openGallery(item, collectGalleryAnchors())
    }

    /**
     * Builds the exposure event from the bound item and the presenter. Missing strings become "",
     * missing counts become 0 and a missing rating becomes 0 through NumberUtils.orZero.
     * onItemViewCreated registers it through ViewCallbacks.observe, so it runs whenever that
     * callback fires for this row.
     */
    fun reportItemShow() {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val source = presenter?.getSource() ?: ""
        val rating = NumberUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        // hasText is 1 only when the review has non-empty text; both null and "" give 0.
        val hasText = if (StringChecks.isNotNullOrEmpty(item?.content?.text)) 1 else 0
        val index = getReviewIndex()
        // Long.toInt keeps the low 32 bits, so a like count above Int.MAX_VALUE would wrap to a
        // negative number in the event.
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        // When the item has no source, the event uses the PoiReviewSource default constant.
        val reviewSource = item?.source ?: PoiReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val wantTranslate = item?.wantTranslate ?: false
        val groupId = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val verifiedDisplay = item?.verifiedDisplay
        // The scope is null when the cell cannot find its fragment, and the tracker receives that
        // null.
        val fragment = FragmentUtils2.findFragment(this)
        val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
        val finder = getPageFinder()
        ReviewTracker2.logReviewShow(
            pageName, reviewId, userId, poiId, source, rating, hasText, index, likeCount, imageCount,
            textLength, reviewUserSource, reviewSource, logId, textLang, wantTranslate, groupId,
            translateText, anonymous, scope, verifiedDisplay, finder
        )
    }

    /**
     * Sends a like event with the same fields as the exposure event, plus isOwnFirst, the review
     * status and isCancel. The like-row click handler passes the liked flag as read right after
     * presenter.likeReview returns.
     */
    fun reportLikeEvent(isCancel: Boolean) {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val source = presenter?.getSource() ?: ""
        val rating = NumberUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringChecks.isNotNullOrEmpty(item?.content?.text)) 1 else 0
        val index = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val reviewSource = item?.source ?: PoiReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val groupId = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val fragment = FragmentUtils2.findFragment(this)
        val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
        // isOwnFirst is 1 only for the top row when it belongs to the current user. For example,
        // bindingAdapterPosition 0 gives index 1, and if isOwnReview holds for review the field
        // becomes 1; any other row gives 0.
        var isOwnFirst = 0
        if (getReviewIndex() == 1) {
            val current = review
            if (current != null && isOwnReview(current)) {
                isOwnFirst = 1
            }
        }
        // The status and verified display come from review, not item. Both point to the model from
        // the latest full bind.
        val status = review?.status?.status
        val verifiedDisplay = review?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.logReviewLike(
            rating, hasText, index, likeCount, imageCount, textLength, reviewSource, anonymous, finder,
            scope, isOwnFirst, status, pageName, reviewId, userId, poiId, source, reviewUserSource, logId,
            textLang, groupId, translateText, verifiedDisplay, isCancel
        )
    }

    /**
     * Same field collection as reportLikeEvent, sent through logReviewDislike. The dislike-row
     * handler passes the disliked flag as read after presenter.dislikeReview.
     */
    fun reportDislikeEvent(isCancel: Boolean) {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val source = presenter?.getSource() ?: ""
        val rating = NumberUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringChecks.isNotNullOrEmpty(item?.content?.text)) 1 else 0
        val index = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val reviewSource = item?.source ?: PoiReviewSource.PoiReviewSource_TikTok.value
        val groupId = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val fragment = FragmentUtils2.findFragment(this)
        val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
        var isOwnFirst = 0
        if (getReviewIndex() == 1) {
            val current = review
            if (current != null && isOwnReview(current)) {
                isOwnFirst = 1
            }
        }
        val status = review?.status?.status
        val verifiedDisplay = review?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.logReviewDislike(
            rating, hasText, index, likeCount, imageCount, textLength, reviewSource, anonymous, finder,
            scope, isOwnFirst, status, pageName, reviewId, userId, poiId, source, reviewUserSource, logId,
            textLang, groupId, translateText, verifiedDisplay, isCancel
        )
    }

    /**
     * Asks for confirmation before deleting. presenter.deleteReview runs only from the dialog's
     * confirm action, with the item bound when the user confirms.
     */
    fun showConfirmDialog() {
        val dialog = DialogBuilder2(itemView.context)
        dialog.setMessage(itemView.context.resources.getString(2131846194))
        DialogHelper.setConfirmAction(dialog) { presenter?.deleteReview(item) }
        DialogPresenter(dialog).show()
    }

    fun isNotCollapsible() = !isCollapsible()

    /**
     * Shows the original or translated text of a review and updates the translate toggle. When
     * TranslationFlag is on and translated content exists, the translate view is shown and
     * presenter.translateReview is called with the inverted wantTranslate. The click listener is
     * replaced on every call and captures this model. It is called from the full bind, from a
     * FoldPayload bind and from the menu's translate entry.
     */
    fun bindTranslation(model: PoiReviewModel) {
        if (TranslationFlag.isEnabled()) {
            if (StringChecks.isNotNullOrEmpty(model.content?.translatedContent)) {
                AnimationHelper.show(translateView)
                presenter?.translateReview(model, !model.wantTranslate)
                expandedFlag = true
            } else {
                AnimationHelper.hide(translateView)
            }
        }
        translateView?.setOnClickListener {
            presenter?.translateReview(model, !model.wantTranslate)
        }
        translateIcon?.let {
            it.setTuxIcon(TuxIconParams().also { params ->
                params.iconRes = if (model.wantTranslate) R.raw.icon_languages_tick else R.raw.icon_languages
                params.tintColorRes = R.attr.a2c
            })
        }
        translateLabel?.let {
            it.text = if (model.wantTranslate) context?.getText(2131848183) else context?.getText(2131848184)
        }
        contentText?.let {
            val content = model.content
            // The text view is GONE when the review has no content or its text is null or empty,
            // even if translated content exists.
            val textVisibility = if (content != null) {
                if (content.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
            it.visibility = textVisibility
            // Translated text is used only when wantTranslate is set and translatedContent is
            // non-empty. For example, wantTranslate true with an empty translation falls back to
            // content.text, and a null text becomes "".
            val bindText = if (model.wantTranslate && StringChecks.isNotNullOrEmpty(model.translatedContent)) {
                model.translatedContent
            } else {
                model.content?.text ?: ""
            }
            it.setOriginalText(bindText)
            // Restores the expanded state stored on the model, so a reused row does not keep the
            // expansion of the review it showed before.
            it.expanded = model.expanded
        }
    }

    /**
     * Opens the long-press action panel. It returns without showing anything when there is no
     * fragment, no fragment manager or no bound item. The user's own review gets translate, delete
     * and, when extraAbility exists, edit. Other reviews get translate plus at most one report
     * entry, as chosen below.
     */
    fun showMoreMenu() {
        val fragment = FragmentResolver.findFragment(itemView) ?: return
        val fragmentManager = fragment.fragmentManager ?: return
        val model = item ?: return

        val panel = MenuPanelBuilder()
        if (isOwnReview(model)) {
            val translate: MenuItem
            // The entry's title depends on the current wantTranslate. Tapping it flips the flag on
            // the model and rebinds only the translation, not the whole row.
            if (!model.wantTranslate) {
                translate = MenuItem()
                translate.setTitle(2131852431)
                translate.setOnClick {
                    model.wantTranslate = !model.wantTranslate
                    bindTranslation(model)
                }
            } else {
                translate = MenuItem()
                translate.setTitle(R.string.tze)
                translate.setOnClick {
                    model.wantTranslate = !model.wantTranslate
                    bindTranslation(model)
                }
            }
            val delete = MenuItem()
            delete.setTitle(2131829911)
            delete.setOnClick { showConfirmDialog() }
            // Menu order for the user's own review: translate, delete, then edit when extraAbility
            // exists.
            val items = mutableListOf<MenuItemBase>(translate, delete)
            if (extraAbility != null) {
                val edit: MenuItemBase = MenuItem()
                edit.setTitle(R.string.h02)
                edit.type = 1
                edit.setOnClick { extraAbility?.editReview(model) }
                items.add(edit)
            }
            panel.setItems(items)
        } else {
            val translate: MenuItem
            if (!model.wantTranslate) {
                translate = MenuItem()
                translate.setTitle(2131852431)
                translate.setOnClick {
                    model.wantTranslate = !model.wantTranslate
                    bindTranslation(model)
                }
            } else {
                translate = MenuItem()
                translate.setTitle(R.string.tze)
                translate.setOnClick {
                    model.wantTranslate = !model.wantTranslate
                    bindTranslation(model)
                }
            }
            val wrong = MenuItem()
            wrong.setTitle(2131837383)
            wrong.setOnClick { presenter?.reportReview(model) }
            val inappropriate = MenuItem()
            inappropriate.setTitle(2131837383)
            inappropriate.setOnClick { presenter?.reportInappropriate(model) }

            // Let A be a third-party review without dot rating or custom rating color, and B the
            // A/B setting being disabled. If A or B holds, translate is always offered, and
            // inappropriate is added only when the review is linked third-party, the setting is
            // enabled and NetworkStateChecker allows it. When B holds, that inner check is false,
            // so only translate appears. Otherwise the panel shows translate and the reportReview
            // entry.
            if (ReviewUtils.isThirdPartySource(model) && !ReviewUtils.usesDotRating(model) && !ReviewUtils.hasCustomRatingColor(model) ||
                !AbTestSettings.instance.isEnabled()
            ) {
                if (ReviewUtils.isLinkedThirdParty(model) && AbTestSettings.instance.isEnabled() && NetworkStateChecker.isEnabled()) {
                    panel.addItems(translate, inappropriate)
                } else {
                    panel.addItems(translate)
                }
            } else {
                panel.addItems(translate, wrong)
            }
        }
        panel.setCancelText(R.string.f_t)
        // The panel is always given the same fragment tag, "PoiReviewMenuPanel".
        panel.build().show(fragmentManager, "PoiReviewMenuPanel")
    }

    /**
     * toBadge picks either the badge or the avatar as the constraint anchor. The nickname and
     * user-info row start after that anchor, and the content text sits below it. Each view's
     * params are written back so the change applies. Views whose params aren't
     * ConstraintLayoutParams are left as they are.
     */
    fun alignContentToAvatar(toBadge: Boolean) {
        val target = if (toBadge) R.id.z0n else R.id.blf
        nicknameText?.let { text ->
            val layoutParams = text.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                layoutParams.startToEnd = target
                text.layoutParams = layoutParams
            }
        }
        userInfoRow?.let { row ->
            val layoutParams = row.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                layoutParams.startToEnd = target
                row.layoutParams = layoutParams
            }
        }
        contentText?.let { text ->
            val layoutParams = text.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                layoutParams.topToBottom = target
                text.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns a 1-based row index. For example, bindingAdapterPosition 2 gives 3.
     */
    fun getReviewIndex(): Int {
        presenter?.getListOffset()
        return bindingAdapterPosition + 1
    }

    /**
     * True when the author id equals the current user id and the review is either not third-party
     * or linked third-party. If the author id and the current user id are both null, the first
     * comparison still holds.
     */
    fun isOwnReview(model: PoiReviewModel): Boolean =
        model.author?.userId == AccountServiceHolder.get().curUserId &&
            (!ReviewUtils.isThirdPartySource(model) || ReviewUtils.isLinkedThirdParty(model))

    /**
     * Collects anchors for each thumbnail that is currently VISIBLE, in thumbnail order, so two
     * visible images give two anchors. One location array is reused: each getLocationOnScreen
     * overwrites it before its values are copied into the new anchor.
     */
    fun collectGalleryAnchors(): ArrayList<PoiGalleryAnchorData> {
        val anchors = ArrayList<PoiGalleryAnchorData>()
        val loc = IntArray(2)
        if (imageView1 != null && imageView1?.visibility == View.VISIBLE) {
            imageView1?.getLocationOnScreen(loc)
            anchors.add(PoiGalleryAnchorData(imageView1?.width ?: 0, imageView1?.height ?: 0, loc[0], loc[1], 240))
        }
        if (imageView2 != null && imageView2?.visibility == View.VISIBLE) {
            imageView2?.getLocationOnScreen(loc)
            anchors.add(PoiGalleryAnchorData(imageView2?.width ?: 0, imageView2?.height ?: 0, loc[0], loc[1], 240))
        }
        if (imageView3 != null && imageView3?.visibility == View.VISIBLE) {
            imageView3?.getLocationOnScreen(loc)
            anchors.add(PoiGalleryAnchorData(imageView3?.width ?: 0, imageView3?.height ?: 0, loc[0], loc[1], 240))
        }
        return anchors
    }

    /**
     * Chooses the lazy path when newLayoutFlag is negative. Otherwise it looks up the fragment's
     * PageFinder on the first call and caches it in pageFinder, so later calls skip the lookup
     * even if the cell is attached elsewhere.
     */
    fun getPageFinder(): PageFinder {
        if (newLayoutFlag < 0) {
            return pageFinderLazy!!.value
        }
        return pageFinder ?: PageFinder.via(FragmentUtils2.findFragment(this)).also { pageFinder = it }
    }

    /**
     * Does nothing, not even logging, when uid is null or empty. Otherwise it opens the profile
     * route with the uid and a btm token built from itemView, then logs a head click using the
     * presenter's page data and the current item's source and POI id.
     */
    fun openUserProfile(
        context: Context?,
        enterMethod: String?,
        uid: String?,
        reviewId: String?,
    ) {
        if (uid.isNullOrEmpty()) return
        val route = SmartRouter.buildRoute(context, "aweme://user/profile")
        route.withParam("uid", uid)
        route.withParam(
            "source_btm_token",
            EventKeyBuilder.buildToken("c68202.d81238", PageFinder.via(itemView), null)
        )
        route.open()
        val pageName = presenter?.getPageName()
        val logId = presenter?.getLogId()
        val source = item?.source
        val collectInfo = presenter?.getSource() ?: ""
        val poiId = item?.poiId ?: ""
        val groupId = presenter?.getReviewId2()
        val fragment = FragmentUtils2.findFragment(this)
        val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
        val translateText = presenter?.getTranslateText()
        val verifiedDisplay = review?.verifiedDisplay
        ReviewTracker2.logHeadClick(
            pageName, enterMethod, uid, reviewId, logId, source, collectInfo, groupId, poiId,
            translateText, scope, verifiedDisplay, PageFinder.via(this)
        )
    }

    /**
     * True for reviews that are not third-party and for linked third-party reviews. The head-click
     * handler, the like and dislike rows and the choice between badge and avatar all depend on it.
     */
    fun isCollapsible() = !ReviewUtils.isThirdPartySource(item) || ReviewUtils.isLinkedThirdParty(item)

    /**
     * Opens the review center page through a SparkContext. It returns right away when context is
     * null. The schema comes from TiktokPoiLynxSettings and becomes "" when missing; every other
     * value is passed to sparkContext as a string key and value, with nulls replaced by "".
     */
    fun openReviewCenter(
        enterMethod: String,
        context: Context?,
        enterFrom: String?,
        poiId: String?,
        toUserId: String?,
        anchorView: View?,
    ) {
        if (context == null) return
        val sparkContext = SparkContext()
        val schema = TiktokPoiLynxSettings.getSchema("poi_review_center")
        sparkContext.LJJLIIJ(schema ?: "")
        sparkContext.LJJJZ("enter_method", enterMethod)
        sparkContext.LJJJZ("enter_from", enterFrom ?: "")
        sparkContext.LJJJZ("poi_id", poiId ?: "")
        sparkContext.LJJJZ("from_group_id", presenter?.getReviewId2() ?: "")
        // to_user_id is added only when the target user differs from the logged-in user, so
        // opening your own center leaves it out.
        if (ServiceManager.get().getService(IAccountUserService::class.java).curUserId != toUserId) {
            sparkContext.LJJJZ("to_user_id", toUserId ?: "")
        }
        sparkContext.LJJJZ("extra_info", presenter?.getTargetLanguage() ?: "")
        // Kotlin's nullable toString turns a missing presenter or source into the text "null", not
        // "".
        sparkContext.LJJJZ("collect_info", (presenter?.getSource()).toString())
        sparkContext.LJJJZ("poi_id", review?.poiId ?: "")
        sparkContext.LJJJZ("review_id", review?.reviewId ?: "")
        val verifiedDisplay = review?.verifiedDisplay
        if (StringChecks.isNotNullOrEmpty(verifiedDisplay) && verifiedDisplay != null) {
            sparkContext.LJJJZ("review_tags", verifiedDisplay)
        }
        review?.source?.let {
            sparkContext.LJJJZ("review_source", it.toString())
        }
        // Any exception thrown while collecting the common params or converting them to JSON is
        // caught and dropped here. The general track params are passed only when the map is
        // non-empty.
        runCatching {
            val fragment = FragmentUtils2.findFragment(this)
            val map = PoiCommonParamsProvider.getParams(if (fragment != null) FragmentUtils.getScope(fragment, null) else null)
            if (map.isNotEmpty()) {
                sparkContext.LJJJZ("poi_general_track_params", MapJson.toJsonString(map))
                sparkContext
            } else {
                null
            }
        }
        // Landing params are passed only when a presenter exists and buildLandingParams returns
        // non-null. A missing click tracker just gives it null click info.
        val tracker = ServiceLocator29.find(this, PoiClickTracker::class) as PoiClickTracker?
        val clickInfo = tracker?.getClickInfo()
        presenter?.let { actions ->
            val fragment = FragmentUtils2.findFragment(this)
            val params = actions.buildLandingParams(clickInfo, if (fragment != null) FragmentUtils.getScope(fragment, null) else null)
            if (params != null) {
                sparkContext.LJJJZ("poi_review_landing_params", params.toString())
            }
        }
        sparkContext.LJJJLIIL(SlideAnimProviderA(context))
        sparkContext.LJJJJZI(LongClickDispatcher(anchorView, 0))
        // All configuration, including the slide animation and LongClickDispatcher around the
        // anchor view, must be set before launch.
        SparkLauncher(context, sparkContext).launch()
    }

    /**
     * Only logs a click event, and only when the presenter reports that translation is enabled;
     * with no presenter nothing runs.
     */
    fun openSecondaryReviews() {
        if (presenter?.isTranslateEnabled() == true) {
            val sourceLanguage = presenter?.getSourceLanguage()
            val fragment = FragmentUtils2.findFragment(this)
            SearchLogger3.logEvent(
                SearchLogger3.instance,
                sourceLanguage,
                "click",
                if (fragment != null) FragmentUtils.getScope(fragment, null) else null,
                "poi_secondary_reviews_page",
                "poi_review",
                PageFinder.via(FragmentUtils2.findFragment(this))
            )
        }
    }

    /**
     * With an empty payload list it does a full bind. A FoldPayload in first position refreshes
     * only the translation and text, so avatar, images and counters are left as they are. Any
     * other payload falls back to a full bind.
     */
    override fun onBindItemView(item: PoiReviewModel, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindItemView(item)
            return
        }
        if (ListProtector.get(payloads, 0) is FoldPayload) {
            bindTranslation(item)
            return
        }
        onBindItemView(item)
    }

    /**
     * Uses a preloaded view when the preload experiment is on for "poi_review". Otherwise it
     * inflates the same layout without attaching it, since the list attaches the view itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        if (SlashComponentUIPreloadExp.isEnabled("poi_review")) {
            return ViewInflater5.getPreloadedView(parent.context, R.layout.e8c, parent)
        }
        return LayoutInflater.from(parent.context).inflate(R.layout.e8c, parent, false)
    }

    /**
     * Runs once per created view, before any bind. Presenter and extraAbility are resolved first.
     * Old and new row sets are toggled, views are cached, listeners attached, thumbnail size
     * computed, and the flag-gated style overrides applied. The listeners read presenter and item
     * when they fire, not when they are attached.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val fragment = FragmentUtils2.findFragment(this)
        if (fragment != null) {
            val ability = AbilityLocator.find(FragmentUtils.getScope(fragment, null), PoiReviewCellVAbility::class.java, null)
            if (ability != null) {
                presenter = ability.reviewsState
                extraAbility = ability.reviewCell
            }
        }

        // For example, with newLayoutEnabled true the old rows cw4, frp, nbx and g9z become GONE
        // and the new rows cw5, frs, nbz, g_0 and gez become VISIBLE. With the flag off it is the
        // other way round.
        val newShown: Int
        val oldShown: Int
        if (newLayoutEnabled) {
            newShown = View.VISIBLE
            oldShown = View.GONE
        } else {
            newShown = View.GONE
            oldShown = View.VISIBLE
        }

        itemView.findViewById<View>(R.id.cw4).visibility = oldShown
        itemView.findViewById<View>(R.id.frp).visibility = oldShown
        itemView.findViewById<View>(R.id.nbx).visibility = oldShown
        itemView.findViewById<View>(R.id.g9z).visibility = oldShown
        itemView.findViewById<View>(R.id.cw5).visibility = newShown
        itemView.findViewById<View>(R.id.frs).visibility = newShown
        itemView.findViewById<View>(R.id.nbz).visibility = newShown
        itemView.findViewById<View>(R.id.g_0).visibility = newShown
        itemView.findViewById<View>(R.id.gez).visibility = newShown

        avatarView = itemView.findViewById(R.id.blf)
        nicknameBadgeView = itemView.findViewById(R.id.z0n)
        nicknameText = itemView.findViewById(R.id.pqp)
        userInfoRow = itemView.findViewById(R.id.trq)
        ratingView = itemView.findViewById(R.id.trp)
        ratingDotsView = itemView.findViewById(R.id.zt5)
        contentText = itemView.findViewById(R.id.text)
        translateLabel = itemView.findViewById(R.id.zqu)
        translateView = itemView.findViewById(R.id.vn6)
        translateIcon = itemView.findViewById(R.id.kne)
        imageGroup = itemView.findViewById(R.id.kzx)
        imageContainer = itemView.findViewById(R.id.ujj)
        dateText = itemView.findViewById(R.id.frp)
        dateTextNew = itemView.findViewById(R.id.frs)
        itemView.findViewById<View>(R.id.nc1)
        likeCountText = itemView.findViewById(R.id.nc2)
        replyIcon = itemView.findViewById(R.id.nce)
        likeIcon = itemView.findViewById(R.id.ncg)
        dislikeIcon = itemView.findViewById(R.id.g9y)
        dislikeIconNew = itemView.findViewById(R.id.g_1)
        likeRow = itemView.findViewById(R.id.nbx)
        dislikeRow = itemView.findViewById(R.id.g9z)
        likeRowNarrow = itemView.findViewById(R.id.nbz)
        dislikeRowNarrow = itemView.findViewById(R.id.g_0)
        itemView.findViewById<View>(R.id.cw4)
        translateRow = itemView.findViewById(R.id.cw5)
        imageClickView = itemView.findViewById(R.id.bv2)
        replyRow = itemView.findViewById(R.id.nc0)
        likeIconNew = itemView.findViewById(R.id.nch)
        likeCountTextNew = itemView.findViewById(R.id.nc3)
        verifiedRowNew = itemView.findViewById(R.id.cw6)
        likeContainerNew = itemView.findViewById(R.id.uk_)
        levelText = itemView.findViewById(R.id.nat)
        levelIcon = itemView.findViewById(R.id.nar)
        guideline = itemView.findViewById(R.id.jxb)
        brandText = itemView.findViewById(R.id.gex)
        itemView.findViewById<View>(R.id.gez)
        verifiedTextNew = itemView.findViewById(R.id.gf0)
        verifiedTagView = itemView.findViewById(R.id.verified_display)
        brandView = itemView.findViewById(R.id.cor)

        // Gives the padding container 16dp on both start and end sides, which RtlUtils maps to
        // left and right according to layout direction.
        val paddingView = itemView.findViewById<View>(R.id.muw)
        if (paddingView != null) {
            RtlUtils.setPaddingRelative(
                paddingView,
                DimensionUtils.dpToPx(16).roundToInt(),
                DimensionUtils.dpToPx(0).roundToInt(),
                DimensionUtils.dpToPx(16).roundToInt(),
                DimensionUtils.dpToPx(0).roundToInt()
            )
        }
        TouchUtil.expandTouchArea(itemView, 0f)

        // The like and dislike listeners attach to whichever row the flags select at creation
        // time. Each reads the model's state right after calling the presenter, so the event
        // reports the state after the tap.
        getLikeRow()?.setOnClickListener {
            presenter?.likeReview(item)
            reportLikeEvent(item?.userStatus?.liked == true)
        }
        getDislikeRow()?.setOnClickListener {
            presenter?.dislikeReview(item)
            reportDislikeEvent(item?.userStatus?.disliked == true)
        }
        // A long press anywhere on the row, on the content text or on any thumbnail opens the same
        // action panel.
        itemView.setOnLongClickListener {
            showMoreMenu()
            true
        }

        // Avatar, badge and nickname all go to onHeadClick with the item bound at tap time.
        // onBindItemView clears these listeners for reviews where isCollapsible is false.
        nicknameBadgeView?.setOnClickListener { view -> onHeadClick(view, item) }
        avatarView?.setOnClickListener { view -> onHeadClick(view, item) }
        nicknameText?.setOnClickListener { view -> onHeadClick(view, item) }

        contentText?.let {
            if (FeatureToggle9.isEnabled()) {
                it.setLineSpacing(DimensionUtils.dpToPx(4), 1f)
            }
            it.setOnClickListener { openSecondaryReviews() }
            it.setOnLongClickListener {
                showMoreMenu()
                true
            }
        }

        // Three thumbnails per row, with less width when the new review style is on.
        imageSize = if (PoiReviewFeatureGate.isEnabled()) {
            ((ScreenUtils4.getScreenWidth(context) - DimensionUtils.dpToPx(16).roundToInt() * 2 -
                DimensionUtils.dpToPx(8).roundToInt() * 2 - DimensionUtils.dpToPx(40).roundToInt()) / 3f).roundToInt()
        } else {
            ((ScreenUtils4.getScreenWidth(context) - DimensionUtils.dpToPx(16).roundToInt() * 2 -
                DimensionUtils.dpToPx(8).roundToInt() * 2) / 3f).roundToInt()
        }

        // Example for the width formula above, assuming dpToPx gives 3 px per dp on a 1080 px
        // screen: padding is 96, gaps are 48, so each side is (1080 − 144) / 3 = 312 px. With the
        // gate on, another 120 px is removed, giving 816 / 3 = 272 px.
        imageView1 = imageGroup?.findViewById<SmartImageView>(R.id.ujg)?.also {
            it.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        }
        imageView2 = imageGroup?.findViewById<SmartImageView>(R.id.ujh)?.also {
            it.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        }
        imageView3 = imageGroup?.findViewById<SmartImageView>(R.id.uji)?.also {
            it.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        }
        imageView1?.setOnClickListener(imageClickListener)
        imageView2?.setOnClickListener(imageClickListener)
        imageView3?.setOnClickListener(imageClickListener)

        imageView1?.setOnLongClickListener {
            showMoreMenu()
            true
        }
        imageView2?.setOnLongClickListener {
            showMoreMenu()
            true
        }
        imageView3?.setOnLongClickListener {
            showMoreMenu()
            true
        }

        // The more-images row opens the same gallery as the thumbnails, with anchors for whichever
        // thumbnails are currently visible.
        moreImagesRow = itemView.findViewById(R.id.pbn)
        moreImagesText = itemView.findViewById(R.id.pbm)
        moreImagesRow?.setOnClickListener {
            presenter?.openGallery(item, collectGalleryAnchors())
        }
        // Starting label only. bindTranslation replaces it on every bind according to
        // wantTranslate.
        translateLabel?.setText(2131848183)

        // Style overrides for the new review style: 32dp avatar and badge, a fixed nickname font
        // and color, smaller level chip and icon, tighter margins, content, translate and image
        // areas aligned to the nickname's start, and thumbnails with 8dp rounded corners. They run
        // once per view, so turning the gate on or off later doesn't restyle existing cells.
        if (PoiReviewFeatureGate.isEnabled()) {
            avatarView?.layoutParams?.let {
                it.width = DimensionUtils.dpToPx(32).roundToInt()
                it.height = DimensionUtils.dpToPx(32).roundToInt()
            }
            nicknameBadgeView?.layoutParams?.let {
                it.width = DimensionUtils.dpToPx(32).roundToInt()
                it.height = DimensionUtils.dpToPx(32).roundToInt()
            }
            nicknameText?.setTuxFont(72)
            nicknameText?.setTextColorRes(R.attr.a2c)
            likeContainerNew?.let {
                FragmentUtils2.updateMargins(it, DimensionUtils.dpToPx(6).roundToInt(), 0, 0, 0)
            }
            levelIcon?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.width = DimensionUtils.dpToPx(14).roundToInt()
                    layoutParams.height = DimensionUtils.dpToPx(14).roundToInt()
                    layoutParams.topToTop = R.id.nat
                    layoutParams.bottomToBottom = R.id.nat
                    it.layoutParams = layoutParams
                }
            }
            guideline?.setGuidelineBegin(DimensionUtils.dpToPx(7).roundToInt())
            levelText?.textSize = 10f
            userInfoRow?.let {
                FragmentUtils2.updateMargins(
                    it, DimensionUtils.dpToPx(8).roundToInt(), DimensionUtils.dpToPx(2).roundToInt(), 0, 0
                )
            }
            ratingDotsView?.let {
                FragmentUtils2.updateMargins(it, 0, DimensionUtils.dpToPx(2).roundToInt(), 0, 0)
            }

            contentText?.let {
                // The expand and collapse action colors and sizes are set only when the theme
                // attribute resolves to a color. If it doesn't, the view keeps its defaults.
                val color = AttrResolver.resolveColor(R.attr.a2c, itemView.context)
                if (color != null) {
                    it.setExpandActionColor(color)
                    it.setCollapseActionColor(color)
                    it.setExpandActionSize(41)
                    it.setCollapseActionSize(41)
                }
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.width = 0
                    layoutParams.startToStart = R.id.pqp
                    layoutParams.topMargin = DimensionUtils.dpToPx(8).roundToInt()
                    it.layoutParams = layoutParams
                }
            }
            translateView?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.topMargin = DimensionUtils.dpToPx(8).roundToInt()
                    layoutParams.startToStart = R.id.pqp
                    it.layoutParams = layoutParams
                }
            }
            imageGroup?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.width = 0
                    layoutParams.topMargin = DimensionUtils.dpToPx(8).roundToInt()
                    layoutParams.startToStart = R.id.pqp
                    layoutParams.endToEnd = 0
                    it.layoutParams = layoutParams
                }
            }
            imageContainer?.setPadding(0, 0, 0, 0)

            imageView1?.let { ViewOutlineUtils.setRoundedCorners(it, DimensionUtils.dpToPx(8), null, null, null, null) }
            imageView2?.let { ViewOutlineUtils.setRoundedCorners(it, DimensionUtils.dpToPx(8), null, null, null, null) }
            imageView3?.let { ViewOutlineUtils.setRoundedCorners(it, DimensionUtils.dpToPx(8), null, null, null, null) }

            moreImagesRow?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    // The params are checked as ConstraintLayoutParams and then changed through
                    // MarginLayoutParams to set the end and bottom margins.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = DimensionUtils.dpToPx(8).roundToInt()
                    params.bottomMargin = DimensionUtils.dpToPx(6).roundToInt()
                    it.layoutParams = params
                }
            }

            moreImagesText?.let {
                it.setTextColorRes(R.attr.a00)
                it.setTuxFont(82)
            }

            // Tint applies only if the chosen translate row is itself a TuxIconView; both variants
            // get aligned to the nickname's start.
            getTranslateRow()?.let {
                if (it is TuxIconView) {
                    it.setTintColorRes(R.attr.a2c)
                }
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.startToStart = R.id.pqp
                    it.layoutParams = layoutParams
                }
            }

            // Tints whichever like icon ListingLayoutFlag selects. onBindItemView later sets the
            // icon again, with a tint that depends on the liked state.
            val tintedLikeIcon = if (ListingLayoutFlag.isEnabled()) likeIconNew else likeIcon
            tintedLikeIcon?.setTintColorRes(R.attr.a2c)
        }

        // reportItemShow runs on every callback ViewCallbacks delivers for this view. A second
        // observer that resets startTime is added only in exposure mode 1.
        ViewCallbacks.observe(itemView) { reportItemShow() }
        if (ExposureFlag.mode == 1) {
            ViewCallbacks.observe(itemView) { startTime = System.currentTimeMillis() }
        }
    }

    /**
     * The presenter is told only on the first resume, with a null argument.
     */
    override fun onResume(firstTime: Boolean) {
        super.onResume(firstTime)
        if (firstTime) {
            presenter?.onCellResume(null)
        }
    }

    /**
     * Handles taps on the avatar, badge, nickname or level chip, in order. It returns for reviews
     * where isCollapsible is false and for a null model. If the author's frame has a badge URL, a
     * badge click is logged. Anonymous reviews go to presenter.onAnonymousClick. Authors flagged
     * to redirect open the review center. All others open the profile.
     */
    fun onHeadClick(view: View?, model: PoiReviewModel?) {
        if (!isCollapsible()) {
            return
        }
        if (model == null) return
        val author = model.author
        if (author != null) {
            val frame = author.userReviewProfileFrame
            if (frame != null && frame.badgeUrl != null) {
                val pageName = presenter?.getPageName()
                val fragment = FragmentUtils2.findFragment(this)
                val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
                ReviewTracker2.logBadgeClick(
                    getPageFinder(),
                    scope,
                    frame.badgeLevel,
                    pageName,
                    model.poiId,
                    model.reviewId,
                    author.userId
                )
            }
        }
        if (model.isAnonymous) {
            presenter?.onAnonymousClick()
            return
        }
        val redirectAuthor = model.author
        // This line is reached only when isCollapsible holds for the current item, so
        // isNotCollapsible is false and the anchor passed below is always avatarView. The
        // application context is passed, not the view's context.
        if (redirectAuthor != null && redirectAuthor.redirectReviewCenter == true) {
            openReviewCenter(
                "click_head",
                AppContextHolder.getApplication(),
                presenter?.getPageName(),
                model.poiId,
                redirectAuthor.userId,
                if (isNotCollapsible()) nicknameBadgeView else avatarView
            )
            return
        }
        openUserProfile(view?.context, "click_review_head", model.author?.userId, model.reviewId)
    }

    /**
     * Fully rebinds a reused row. It first resets visibilities the previous review may have
     * changed, then binds translation, author display, brand, verified tag, like and dislike rows,
     * avatar, badge, level chip, nickname, rating, date, gallery, counters and icons. Under the
     * feature gate it ends by moving the translate and like rows.
     */
    override fun onBindItemView(model: PoiReviewModel) {
        StringBuilder().append("stage_reviews_cell: ")
            .append(" onBindItemView pos: ").append(bindingAdapterPosition).append(" review_id: ")
            .append(model.reviewId).append(" viewId: ").append(itemView.hashCode()).append(' ')
            .toString()
        this.review = model
        // These resets matter because rows are recycled. For example, a badge or level chip shown
        // for one review would otherwise stay on screen for the next review without one.
        imageClickView?.visibility = View.GONE
        likeContainerNew?.visibility = View.GONE
        verifiedRowNew?.visibility = View.GONE
        getDislikeRow()?.visibility = View.GONE
        likeRowNarrow?.visibility = View.GONE
        dislikeRowNarrow?.visibility = View.GONE
        translateRow?.visibility = View.GONE
        replyRow?.visibility = View.VISIBLE
        bindTranslation(model)
        // For reviews where isNotCollapsible holds, the nickname badge replaces the avatar and the
        // content is attached to the badge. Otherwise the avatar is shown and used as the anchor.
        if (isNotCollapsible()) {
            nicknameBadgeView?.let { AnimationHelper.show(it) }
            avatarView?.let { AnimationHelper.hide(it) }
            ReviewUtils.checkThirdParty(model)
            nicknameBadgeView?.setNickname(model.author?.nickname ?: "", model.avatarThirdPartyBgColor)
            alignContentToAvatar(true)
        } else {
            nicknameBadgeView?.let { AnimationHelper.hide(it) }
            avatarView?.let { AnimationHelper.show(it) }
            alignContentToAvatar(false)
        }
        // Brand text and logo show only for reviews where isNotCollapsible holds and that have
        // brand info. The style value depends on the feature gate, and a missing logo struct is
        // bound as null with the brand name.
        if (isNotCollapsible() && ReviewUtils.hasBrandInfo(model)) {
            brandText?.let { AnimationHelper.show(it) }
            brandView?.let { AnimationHelper.show(it) }
            if (PoiReviewFeatureGate.isEnabled()) {
                brandView?.setStyle(71)
            } else {
                brandView?.setStyle(61)
            }
            brandView?.let {
                val struct = ReviewUtils.getBrandLogo(model, itemView.context)
                it.bind(if (struct != null) UrlStructConverter.toUrlModel(struct) else null, model.brandName)
            }
        } else {
            brandText?.let { AnimationHelper.hide(it) }
            brandView?.let { AnimationHelper.hide(it) }
        }

        OptionalTextBinder.bind(verifiedTextNew, verifiedTagView, item?.verifiedDisplay)

        // For reviews where isCollapsible holds, the avatar's touch area grows by 32dp under the
        // gate and 40dp otherwise. Both rows are shown, and then the dislike row is hidden again
        // when ListingLayoutFlag is on.
        if (isCollapsible()) {
            if (PoiReviewFeatureGate.isEnabled()) {
                avatarView?.let { TouchUtil.expandTouchArea(it, DimensionUtils.dpToPx(32).roundToInt().toFloat()) }
            } else {
                avatarView?.let { TouchUtil.expandTouchArea(it, DimensionUtils.dpToPx(40).roundToInt().toFloat()) }
            }
            nicknameText?.let { TouchUtil.setTouchAreaParams(it, null) }
            getLikeRow()?.visibility = View.VISIBLE
            getDislikeRow()?.visibility = View.VISIBLE
            if (ListingLayoutFlag.isEnabled()) {
                getDislikeRow()?.visibility = View.GONE
            }
        } else {
            getLikeRow()?.visibility = View.GONE
            getDislikeRow()?.visibility = View.GONE
            nicknameBadgeView?.setOnClickListener(null)
            avatarView?.let { TouchUtil.expandTouchArea(it, 0f) }
            avatarView?.setOnClickListener(null)
            nicknameText?.setOnClickListener(null)
            if (ReviewUtils.hasCustomRatingColor(item)) {
                val colorView: RatingColorView? = ratingView
                colorView?.setActiveColorInt(ColorProtector.parseColor("#ED742E"))
            }
            if (ReviewUtils.usesDotRating(item)) {
                ratingView?.visibility = View.GONE
                ratingDotsView?.visibility = View.VISIBLE
                ratingDotsView?.let { dots ->
                    dots.setDotCount(5)
                    val content = model.content
                    // Float.toInt truncates toward zero, so a 4.7 rating fills 4 dots; missing
                    // content fills none. The dot color depends on dark mode.
                    dots.setRating(if (content != null) ReviewUtils.getRating(content).toInt() else 0)
                    dots.setDotsColor(
                        ColorProtector.parseColor(if (ColorResolver.isDarkMode(dots.context)) "#00EB5B" else "#00B747")
                    )
                }
            }
        }
        // The avatar loads from the first non-null list among the thumb, medium and larger sizes.
        // With no author or no lists it loads from a null list.
        if (!isNotCollapsible()) {
            avatarView?.let { avatar ->
                val author = model.author
                val urlList = if (author != null) {
                    author.avatarThumb?.urlList ?: author.avatarMedium?.urlList ?: author.avatarLarger?.urlList
                } else {
                    null
                }
                avatar.loadImage(ImageUrlModel2(urlList))
            }
        }
        // With a badge URL, the badge is drawn 6dp outside the avatar corner: up, and toward the
        // start side (mirrored in RTL). clipToPadding is turned off on the padding container so
        // the offset badge isn't cut off.
        imageClickView?.let { badgeView ->
            val author = model.author
            if (author != null) {
                val frame = author.userReviewProfileFrame
                if (frame != null) {
                    val badgeUrl = frame.badgeUrl
                    if (badgeUrl != null) {
                        itemView.findViewById<ViewGroup>(R.id.muw).clipToPadding = false
                        val ctx = context
                        if (ctx != null && RtlUtils.isRtl(ctx)) {
                            badgeView.translationX = DimensionUtils.dpToPx(6).roundToInt().toFloat()
                        } else {
                            badgeView.translationX = -DimensionUtils.dpToPx(6).roundToInt().toFloat()
                        }
                        badgeView.translationY = -DimensionUtils.dpToPx(6).roundToInt().toFloat()
                        badgeView.visibility = View.VISIBLE
                        val request = ImageLoader.load(AvatarUrlMapper.toImageUrl(badgeUrl))
                        request.into(badgeView)
                        request.display()
                        // The badge-show event and the setSource call happen only when
                        // isSameLanguage for this review id is not true. A null presenter skips
                        // both.
                        if (presenter?.isSameLanguage(model.reviewId) != true) {
                            presenter?.setSource(model.reviewId)
                            val pageName = presenter?.getPageName()
                            val fragment = FragmentUtils2.findFragment(this)
                            val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
                            ReviewTracker2.logBadgeShow(
                                getPageFinder(),
                                scope,
                                frame.badgeLevel,
                                pageName,
                                model.poiId,
                                model.reviewId,
                                author.userId
                            )
                        }
                    }
                }
            }
        }
        // The level chip is shown when UserLevelFlag is enabled or its mode is 2. Each early exit
        // leaves likeContainerNew GONE, as set at the start of the bind. A missing author, level
        // info or level skips the whole block.
        val showLevel = UserLevelFlag.isEnabled() || UserLevelFlag.mode == 2
        run levelBlock@{
            if (showLevel) {
                val author = model.author ?: return@levelBlock
                val levelInfo = author.userLevelInfo ?: return@levelBlock
                val level = levelInfo.level ?: return@levelBlock
                if (level > 0) {
                    levelIcon?.visibility = View.GONE
                    likeContainerNew?.visibility = View.VISIBLE
                    levelText?.text = String.format(itemView.context.getString(2131837806), level.toString())
                    levelText?.let { textView ->
                        val builder = BackgroundBuilder()
                        // Levels 1–2, 3–4 and 5–6 each map to their own color attribute. Any other
                        // positive level gets -1.
                        builder.colorAttr = when (level) {
                            1, 2 -> R.attr.oa
                            3, 4 -> R.attr.a1w
                            5, 6 -> R.attr.a0i
                            else -> -1
                        }
                        builder.cornerRadius = DimensionUtils.dpToPx(4)
                        // Without a context the block exits here. The chip then has text but no
                        // new background, layout or click listener.
                        val ctx = context ?: return@levelBlock
                        textView.background = builder.build(ctx)
                    }
                    // Levels above 2 anchor the chip to the guideline, add extra start padding and
                    // load the small level icon, or the regular one when it is missing. Levels 1
                    // and 2 anchor at start 0 and set the background alpha to 51 out of 255.
                    if (level > 2) {
                        val layoutParams = levelText?.layoutParams
                        val params: ConstraintLayoutParams?
                        if (layoutParams is ConstraintLayoutParams) {
                            params = layoutParams
                            params.startToStart = R.id.jxb
                        } else {
                            params = null
                        }
                        levelText?.layoutParams = params
                        levelText?.requestLayout()
                        levelText?.setPaddingRelative(
                            DimensionUtils.dpToPx(10).roundToInt(),
                            DimensionUtils.dpToPx(0).roundToInt(),
                            DimensionUtils.dpToPx(4).roundToInt(),
                            DimensionUtils.dpToPx(0).roundToInt()
                        )
                        guideline?.let { guidelineView ->
                            val previous = guidelineView.visibility
                            guidelineView.visibility = View.VISIBLE
                            VisibilityAnimator.onVisibilityChanged(previous, View.VISIBLE, guidelineView)
                        }
                        levelIcon?.visibility = View.VISIBLE
                        val smallLevelIcon = levelInfo.smallLevelIcon
                        val request = ImageLoader.load(
                            AvatarUrlMapper.toImageUrl(smallLevelIcon ?: levelInfo.levelIcon)
                        )
                        request.into(levelIcon)
                        request.display()
                    } else {
                        val layoutParams = levelText?.layoutParams
                        val params: ConstraintLayoutParams?
                        if (layoutParams is ConstraintLayoutParams) {
                            params = layoutParams
                            params.startToStart = 0
                        } else {
                            params = null
                        }
                        levelText?.layoutParams = params
                        levelText?.requestLayout()
                        levelText?.background?.alpha = 51
                        levelText?.setPaddingRelative(
                            DimensionUtils.dpToPx(4).roundToInt(),
                            DimensionUtils.dpToPx(0).roundToInt(),
                            DimensionUtils.dpToPx(4).roundToInt(),
                            DimensionUtils.dpToPx(0).roundToInt()
                        )
                    }
                    // Tapping the level chip acts like tapping the author's head, for the model
                    // bound here.
                    likeContainerNew?.setOnClickListener { view -> onHeadClick(view, model) }
                } else {
                    likeContainerNew?.visibility = View.GONE
                }
            }
        }

        nicknameText?.text = model.author?.nickname
        // The text direction follows the RTL state of the context, not the nickname's characters.
        nicknameText?.textDirection =
            if (RtlUtils2.isRtl(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        ratingView?.let {
            val content = model.content
            it.setValue(if (content != null) ReviewUtils.getRating(content) else 0f)
        }
        // The date view depends on the live NewLayoutFlag. createTime is in seconds and is
        // multiplied by 1000 to get milliseconds; for example, 1,700,000,000 becomes
        // 1,700,000,000,000. A missing time formats as 0.
        val dateView: TextView? = if (!NewLayoutFlag.isEnabled()) dateText else dateTextNew
        if (dateView != null) {
            val createTime = model.basicInfo?.createTime ?: 0L
            dateView.text = DateFormatter.format(
                createTime * 1000,
                Locale.getDefault(),
                setOf(DateField.Year, DateField.Date),
                DateFormatWidth.Mid,
                null,
                true,
                false,
                false,
                false
            )
        }
        // The translate row shows only for the user's own review when extraAbility exists. Its
        // touch area is widened and tapping it opens the action panel.
        getTranslateRow()?.visibility = if (isOwnReview(model) && extraAbility != null) View.VISIBLE else View.GONE
        ViewTouchAreaUtils.expand(getTranslateRow(), 10, 10, 10, 10)
        getTranslateRow()?.setOnClickListener { showMoreMenu() }
        if (ImageGalleryFlag.isEnabled()) {
            bindImageGallery(model)
        }
        // In the old layout a zero or missing count makes the counter INVISIBLE, which keeps its
        // space, and it still gets the formatted text. In the new layout the counter is always
        // visible: a count of 3 shows "label 3", only "3" under ListingLayoutFlag, and the label
        // alone when the count is zero.
        if (!newLayoutEnabled) {
            getLikeCountView()?.let {
                var likeCountVisibility = View.INVISIBLE
                val likeCount = model.statistics?.likeCount
                if (likeCount != null && likeCount > 0L) {
                    likeCountVisibility = View.VISIBLE
                }
                it.visibility = likeCountVisibility
            }
            getLikeCountView()?.let {
                it.text = NumberFormatter.formatCount(model.statistics?.likeCount ?: 0L)
            }
        } else {
            getLikeCountView()?.visibility = View.VISIBLE
            val likeCount = model.statistics?.likeCount
            if (likeCount != null && likeCount > 0L) {
                val countText = NumberFormatter.formatCount(likeCount)
                val label = itemView.context.getString(2131836373)
                if (ListingLayoutFlag.isEnabled()) {
                    getLikeCountView()?.text = countText
                } else {
                    getLikeCountView()?.text = String.format("%s %s", label, countText)
                }
            } else {
                getLikeCountView()?.text = itemView.context.getString(2131836373)
            }
        }
        // Liked reviews get the filled icon (thumbs in the new layout, heart in the old) and an
        // accent color. Otherwise the outline icon uses a tint that depends on the gate. The
        // counter font changes only in the new layout.
        if (model.userStatus?.liked == true) {
            getLikeCountView()?.setTextColorRes(R.attr.a0r)
            val likeIconView = if (ListingLayoutFlag.isEnabled()) likeIconNew else likeIcon
            likeIconView?.setTuxIcon(TuxIconParams().also {
                it.iconRes = if (newLayoutEnabled) R.raw.icon_thumbs_up_fill else R.raw.icon_heart_fill
                it.tintColorRes = R.attr.a0r
            })
            if (newLayoutEnabled) {
                getLikeCountView()?.setTuxFont(62)
            }
        } else {
            if (PoiReviewFeatureGate.isEnabled()) {
                getLikeCountView()?.setTextColorRes(R.attr.a2c)
            } else {
                getLikeCountView()?.setTextColorRes(R.attr.a2d)
            }
            val likeIconView = if (ListingLayoutFlag.isEnabled()) likeIconNew else likeIcon
            likeIconView?.setTuxIcon(TuxIconParams().also {
                it.iconRes = if (newLayoutEnabled) R.raw.icon_thumbs_up else R.raw.icon_heart
                it.tintColorRes = if (PoiReviewFeatureGate.isEnabled()) R.attr.a2c else R.attr.a2d
            })
            if (newLayoutEnabled) {
                getLikeCountView()?.setTuxFont(61)
            }
        }
        // Which dislike icon is used depends on the live NewLayoutFlag. The filled or outline
        // version follows the disliked state.
        val dislikeIconView = if (!NewLayoutFlag.isEnabled()) dislikeIcon else dislikeIconNew
        if (model.userStatus?.disliked == true) {
            dislikeIconView?.setTuxIcon(TuxIconParams().also {
                it.iconRes = R.raw.icon_thumbs_down_fill
                it.tintColorRes = R.attr.a2a
            })
        } else {
            dislikeIconView?.setTuxIcon(TuxIconParams().also {
                it.iconRes = R.raw.icon_thumbs_down
                it.tintColorRes = R.attr.a2d
            })
        }
        if (ItemClickFlag.isEnabled()) {
            val cellView = itemView
            // A plain tap then triggers the row's long-click listener, which opens the same action
            // panel.
            cellView.setOnClickListener { cellView.performLongClick() }
        }
        // Under the gate, a review with no images but with translated content places the translate
        // row before the reply row and aligns the like row's top with the translate view. The
        // method returns here. Every other review restores the row positions below the image
        // group.
        if (PoiReviewFeatureGate.isEnabled()) {
            val images = model.content?.images
            if ((images == null || images.isEmpty()) && TranslationFlag.isEnabled()) {
                if (StringChecks.isNotNullOrEmpty(model.content?.translatedContent)) {
                    getTranslateRow()?.let {
                        val layoutParams = it.layoutParams
                        if (layoutParams is ConstraintLayoutParams) {
                            layoutParams.startToStart = -1
                            layoutParams.endToStart = R.id.nc0
                            layoutParams.marginEnd = DimensionUtils.dpToPx(20).roundToInt()
                            it.layoutParams = layoutParams
                        }
                    }
                    getLikeRow()?.let {
                        val layoutParams = it.layoutParams
                        if (layoutParams is ConstraintLayoutParams) {
                            layoutParams.topToTop = R.id.vn6
                            layoutParams.topToBottom = -1
                            layoutParams.endToEnd = 0
                            layoutParams.topMargin = 0
                            it.layoutParams = layoutParams
                        }
                    }
                    return
                }
            }
            getTranslateRow()?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.startToStart = R.id.pqp
                    layoutParams.endToStart = -1
                    layoutParams.marginEnd = 0
                    it.layoutParams = layoutParams
                }
            }
            getLikeRow()?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.topToTop = -1
                    layoutParams.topToBottom = R.id.kzx
                    layoutParams.endToEnd = 0
                    layoutParams.topMargin = DimensionUtils.dpToPx(8).roundToInt()
                    it.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * The old layout uses dislikeRow and the new layout the narrow variant, chosen by the live
     * NewLayoutFlag.
     */
    fun getDislikeRow(): View? {
        return if (!NewLayoutFlag.isEnabled()) dislikeRow else dislikeRowNarrow
    }

    /**
     * Under ListingLayoutFlag, the row called replyRow acts as the like row. Like-row listeners,
     * visibility and layout moves all go through this getter.
     */
    fun getLikeRow(): View? {
        return if (ListingLayoutFlag.isEnabled()) replyRow else likeRowNarrow
    }

    fun getLikeCountView(): TuxTextView? {
        return if (ListingLayoutFlag.isEnabled()) likeCountTextNew else likeCountText
    }

    fun getTranslateRow(): View? {
        return if (ListingLayoutFlag.isEnabled()) verifiedRowNew else translateRow
    }

    /**
     * Hides the group and all thumbnails, then fills up to three slots. Null entries are dropped
     * before take(3), so a null never takes a slot. The "+N" count uses the full list size, nulls
     * included; for example, four entries with one null show three thumbnails and "+1".
     */
    fun bindImageGallery(model: PoiReviewModel) {
        imageGroup?.visibility = View.GONE
        imageView1?.visibility = View.GONE
        imageView2?.visibility = View.GONE
        imageView3?.visibility = View.GONE
        val content = model.content
        if (content != null) {
            val images = content.images
            if (images != null && images.isNotEmpty()) {
                imageGroup?.visibility = View.VISIBLE
                images.filterNotNull().take(3).forEachIndexed { index, image ->
                    val view = when (index) {
                        0 -> imageView1
                        1 -> imageView2
                        2 -> imageView3
                        else -> null
                    }
                    if (view != null) {
                        val request = ImageRequestBuilder(
                            "poi_detail_reviews", "poi_reviews_image",
                            ImageConfig4(
                                itemView.context,
                                ImageFallback.FALLBACK_26_PX,
                                ImageRoundingConfig(DimensionUtils.dpToPx(12)),
                                null
                            )
                        ).load(AvatarUrlMapper.toImageUrl(image.cropImage))
                        // The placeholder uses a theme color and falls back to white when the
                        // attribute doesn't resolve. A 12dp rounding is applied to the bitmap
                        // only.
                        val placeholder = ColorDrawable(AttrResolver.resolveColor(R.attr.c7, itemView.context) ?: Color.WHITE)
                        request.options.placeholder = placeholder
                        val options = ImageOptions()
                        options.radius = DimensionUtils.dpToPx(12)
                        options.roundingTarget = RoundingTarget.BITMAP_ONLY
                        request.options.displayConfig = ImageDisplayConfig(options)
                        request.into(view)
                        request.submit()
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }
        val images = model.content?.images
        if (images != null) {
            // For example, five images give more = 2 and the label "+2". Three or fewer images, or
            // a null list, hide the row.
            val more = images.size - 3
            if (more > 0) {
                moreImagesText?.text = "+$more"
                moreImagesRow?.visibility = View.VISIBLE
                return
            }
        }
        moreImagesRow?.visibility = View.GONE
    }

    /**
     * Sends a review click event with the same fields as the exposure event. It also adds
     * isOwnFirst and the status, with fixed "review" and "reviews_button" labels.
     */
    fun reportSendEvent() {
        val pageName = presenter?.getPageName() ?: ""
        val reviewId = item?.reviewId ?: ""
        val userId = item?.author?.userId ?: ""
        val poiId = item?.poiId ?: ""
        val source = presenter?.getSource() ?: ""
        val rating = NumberUtils.orZero(item?.content?.let { ReviewUtils.getRating(it) })
        val hasText = if (StringChecks.isNotNullOrEmpty(item?.content?.text)) 1 else 0
        val index: Int? = getReviewIndex()
        val likeCount = item?.statistics?.likeCount?.toInt() ?: 0
        val imageCount = item?.content?.images?.size ?: 0
        val textLength = item?.content?.text?.length ?: 0
        val reviewUserSource = item?.author?.reviewUserSource
        val reviewSource = item?.source ?: PoiReviewSource.PoiReviewSource_TikTok.value
        val logId = presenter?.getLogId()
        val textLang = item?.content?.textLang
        val wantTranslate = item?.wantTranslate ?: false
        val groupId = presenter?.getReviewId2()
        val translateText = presenter?.getTranslateText()
        val anonymous = if (item?.isAnonymous == true) 1 else 0
        val fragment = FragmentUtils2.findFragment(this)
        val scope = if (fragment != null) FragmentUtils.getScope(fragment, null) else null
        var isOwnFirst = 0
        if (getReviewIndex() == 1) {
            val current = review
            if (current != null && isOwnReview(current)) {
                isOwnFirst = 1
            }
        }
        val status = review?.status?.status
        val verifiedDisplay = review?.verifiedDisplay
        val finder = getPageFinder()
        ReviewTracker2.logReviewClick(
            pageName, "review", reviewId, userId, poiId, source, rating, hasText, index, likeCount,
            imageCount, textLength, reviewUserSource, reviewSource, logId, textLang, wantTranslate, groupId,
            translateText, "reviews_button", anonymous, scope, isOwnFirst, status, verifiedDisplay, finder
        )
    }
}
