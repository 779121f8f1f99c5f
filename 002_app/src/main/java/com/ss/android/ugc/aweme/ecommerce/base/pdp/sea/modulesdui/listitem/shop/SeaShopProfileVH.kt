/*
 * Binds a shop-profile card on the product detail page from a ReviewSummaryVO. It loads the shop
 * image and shows either the shop name or a rating row. It also adds a selling-tag line and, when
 * a mall benefit applies, a row of benefit icons and texts, then sets up click handling, tracking
 * and a coroutine. Child views are looked up lazily through nullable fields and cached, so later
 * binds reuse what was found. The SeaPdpViewModel comes from a lazy value built in init and backs
 * both rating-view creation and openShopPage navigation.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop

import app.ui.helpers.BenefitTagView
import app.ui.helpers.BenefitType
import app.ui.helpers.ButtonView
import app.ui.helpers.ClassResolver
import app.ui.helpers.ClickEventTagB
import app.ui.ConstraintSetBuilder
import app.ui.helpers.CoroutineLauncher2
import app.ui.helpers.DarkModeDetector
import app.ui.helpers.DensityUtils
import app.ui.helpers.DimensionUtils
import app.ui.helpers.DrawableUtils
import app.ui.helpers.FeatureFlags12
import app.ui.helpers.FeatureGate
import app.ui.helpers.FloatParser
import app.ui.helpers.GsonProvider3
import app.ui.helpers.ImageLoader4
import app.ui.helpers.ItemEvent2
import app.ui.helpers.LabelPosition
import app.ui.helpers.LazyFactory
import app.ui.helpers.LazyValue
import app.ui.helpers.ListUtils
import app.ui.helpers.MapUtils2
import app.ui.RatingVO
import app.ui.ReviewSummaryVO
import app.ui.helpers.SettingsManager2
import app.ui.helpers.ShopProfileCoroutine
import app.ui.helpers.ShowcaseJumpTracker
import app.ui.helpers.StringBuilderUtils
import app.ui.helpers.StringUtils2
import app.ui.helpers.ThemeResolver3
import app.ui.helpers.UrlRouter
import app.ui.ViewBinder6
import app.ui.ViewBooleanBinder
import app.ui.helpers.ViewInflater
import app.ui.helpers.ViewUtils

import Y.ARunnableS109S0100000_13_I1
import Y.ARunnableS31S0300000_14_I1
import Y.ARunnableS67S0200000_16_I1

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.LinkedList

import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS638S0100000_16_I1

/**
 * The layout is inflated once, in the constructor. item must hold a ReviewSummaryVO, because
 * onBind, benefitBarSource, isItemEnabled and openShopPage all cast it without checking.
 */
class SeaShopProfileVH(parent: ViewGroup) : AbsFullSpanVH(ViewInflater.inflate(R.layout.ay1, parent.context, parent, false, true)) {
    /**
     * Cached child views. Each stays null until a getter or onBind first finds it, and is then
     * kept for the holder's life, so a recycled holder rebinds into the same view objects.
     */
    var isRefine: SmartImageView? = null
    var aimeRepository: LinearLayout? = null
    var adData: ButtonView? = null
    var benefitTag: BenefitTagView? = null
    var officialBadge: SmartImageView? = null
    var promptText: SmartImageView? = null
    var ratingContainer: FrameLayout? = null
    var feedView: LinearLayout? = null
    var ratingText: TuxTextView? = null
    var shopNameView: TuxTextView? = null
    var ratingSeparator: TuxIconView? = null
    var ratingRow: LinearLayout? = null
    var sellingTagContainer: LinearLayout? = null
    var ratingValueText: TuxTextView? = null
    var ratingStar: TuxIconView? = null
    /**
     * Passed as-is to SeaPdpViewModel.openShowcase. Nothing in this class assigns it, so it holds
     * whatever a caller set, or null.
     */
    var sellerDetails: List<SellerDetailInfo>? = null
    /**
     * Lazy holder whose value the viewModel getter casts to SeaPdpViewModel, so the factory must
     * produce that type.
     */
    val cardState: LazyValue

    init {
        // The resolved class goes to the lazy factory, so the view model is only looked up when
        // viewModel is first read.
        val viewModelClass = ClassResolver.resolve(SeaPdpViewModel::class.java)
        cardState = LazyFactory.create(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 74))
    }

    /**
     * Queue of TuxTextViews taken out of the benefit row on rebind. The benefit loop polls it
     * before building a new text view.
     */
    val livePlayer: LinkedList<TuxTextView> = LinkedList()
    /**
     * Queue of benefit icon views. The benefit loop polls it first and calls createBenefitIcon
     * only when it is empty.
     */
    val avatarView: LinkedList<SmartImageView> = LinkedList()

    /**
     * Returns the cached view, or on first access finds it under containerView and stores it. If
     * containerView is null or the id is missing, it returns null and searches again on the next
     * call. The getters below work the same way.
     */
    val sellingTagContainerView: LinearLayout?
        get() = this.sellingTagContainer ?: containerView?.findViewById<LinearLayout>(R.id.o80).also { sellingTagContainer = it }

    val ratingTextView: TuxTextView?
        get() = this.ratingText ?: containerView?.findViewById<TuxTextView>(R.id.syf).also { ratingText = it }

    val aimeRepositoryView: LinearLayout?
        get() = this.aimeRepository ?: containerView?.findViewById<LinearLayout>(R.id.vsp).also { aimeRepository = it }

    val feedViewView: LinearLayout?
        get() = this.feedView ?: containerView?.findViewById<LinearLayout>(R.id.wau).also { feedView = it }

    val shopNameTextView: TuxTextView?
        get() = this.shopNameView ?: containerView?.findViewById<TuxTextView>(R.id.yxr).also { shopNameView = it }

    val ratingContainerView: FrameLayout?
        get() = this.ratingContainer ?: containerView?.findViewById<FrameLayout>(R.id.trs).also { ratingContainer = it }

    val isRefineView: SmartImageView?
        get() = this.isRefine ?: containerView?.findViewById<SmartImageView>(R.id.wa4).also { isRefine = it }

    val promptTextView: SmartImageView?
        get() = this.promptText ?: containerView?.findViewById<SmartImageView>(R.id.wfq).also { promptText = it }

    val adDataView: ButtonView?
        get() = this.adData ?: containerView?.findViewById<ButtonView>(R.id.visit).also { adData = it }

    /**
     * Reading this forces the lazy value. The as-cast throws ClassCastException if the value is
     * not a SeaPdpViewModel.
     */
    val viewModel: SeaPdpViewModel
        get() = this.cardState.getValue() as SeaPdpViewModel

    /**
     * Maps benefitDetail.benefitType to a source tag. Both mall types give
     * pdp_shop_benefit_bar_mall and STAR_SHOP gives the star tag. Any other type, a null type or a
     * null benefitDetail falls back to showcase_detail; for example, MALL_STRONG returns the mall
     * tag.
     */
    fun benefitBarSource(): String {
        return (item as ReviewSummaryVO).benefitDetail?.benefitType?.let { benefitType ->
            when (benefitType) {
                BenefitType.MALL_GENTLE.value -> "pdp_shop_benefit_bar_mall"
                BenefitType.MALL_STRONG.value -> "pdp_shop_benefit_bar_mall"
                BenefitType.STAR_SHOP.value -> "pdp_shop_benefit_bar_star"
                else -> "showcase_detail"
            }
        } ?: "showcase_detail"
    }

    // 1 when a mall benefit bar is shown, otherwise 0
    private fun benefitFlag(data: ReviewSummaryVO): Int {
        // When FeatureGate is on, this returns 0 whatever the type, which turns off both the
        // smaller bottom padding and the benefit row in onBind.
        return if (FeatureGate.isEnabled()) {
            0
        } else if (data.benefitDetail?.benefitType == BenefitType.MALL_GENTLE.value || data.benefitDetail?.benefitType == BenefitType.MALL_STRONG.value) {
            1
        } else {
            0
        }
    }

    /**
     * Steps run in a fixed order: padding, image, benefit tag text, official labels, name or
     * rating row, selling tag, benefit row, then posted work and tracking. The separator and
     * rating-row checks read visibilities set earlier in the same branch, so they must stay after
     * those steps.
     */
    override fun onBind(data: Any) {
        val summary = data as ReviewSummaryVO
        val benefitFlagV3 = benefitFlag(summary)
        val configContainer = itemView.findViewById<View>(R.id.waa)
        // With a mall benefit row, the bottom padding drops from 16dp to 8dp while the top stays
        // 16dp. Padding is set on every bind, so a recycled holder never keeps the previous item's
        // value.
        if (benefitFlagV3 != 0) {
            configContainer.setPadding(0, DensityUtils.roundToInt(DimensionUtils.dpToPx(16)), 0, DensityUtils.roundToInt(DimensionUtils.dpToPx(8)))
        } else {
            configContainer.setPadding(0, DensityUtils.roundToInt(DimensionUtils.dpToPx(16)), 0, DensityUtils.roundToInt(DimensionUtils.dpToPx(16)))
        }
        // The shop image loads into isRefineView. Options are assigned before display(), so the
        // request starts with them set.
        val request = ImageLoader4.load(summary.imageUrl)
        request.callerId("ShopProfileVH")
        request.into(this.isRefineView)
        request.options = ImageLoader4.defaultOptions
        request.display()
        // When this flag is on, the benefit tag gets font 102 before its text is set. Otherwise it
        // keeps the font it was inflated with.
        if (FeatureFlags12.getInstance().isEnabled()) {
            if (this.benefitTag == null) {
                this.benefitTag = containerView?.findViewById(R.id.wad)
            }
            this.benefitTag?.setTuxFont(102)
        }
        // This second lookup covers the flag-off path. The !! below throws if R.id.wad is not in
        // the layout.
        if (this.benefitTag == null) {
            this.benefitTag = containerView?.findViewById(R.id.wad)
        }
        this.benefitTag!!.text = summary.benefitTag
        ViewUtils.setClickListener(AjS638S0100000_16_I1(this, 106), this.isRefineView)
        val officialLabel = summary.superShopTabInfo
        // Official labels are bound only when superShopTabInfo resolves an icon for this context.
        // The same info fills the badge beside the name (RIGHT) and the one below (BELOW), and
        // both calls are skipped when the showcase service is not available.
        if (officialLabel != null && officialLabel.resolveIcon(itemView.context) != null) {
            if (this.officialBadge == null) {
                this.officialBadge = itemView.findViewById(R.id.q_8)
            }
            pluggableSpi(IECommerceShowcaseService::class.java)?.bindOfficialLabel(this.officialBadge, summary.superShopTabInfo, LabelPosition.RIGHT)
            pluggableSpi(IECommerceShowcaseService::class.java)?.bindOfficialLabel(this.promptTextView, summary.superShopTabInfo, LabelPosition.BELOW)
        }
        // A non-blank shop name shows the name alone and hides the rating views (visibility 8 is
        // GONE, 0 is VISIBLE). The separator and ratingRow updates run only in the else branch.
        if (StringUtils2.hasText(summary.shopName)) {
            ViewUtils.setVisibility(8, this.promptTextView)
            ViewUtils.setVisibility(8, this.ratingContainerView)
            ViewUtils.setVisibility(8, this.feedViewView)
            ViewUtils.setVisibility(8, this.ratingTextView)
            ViewUtils.setVisibility(0, this.shopNameTextView)
            this.shopNameTextView!!.text = summary.shopName
        } else {
            ViewUtils.setVisibility(8, this.ratingContainerView)
            ViewUtils.setVisibility(8, this.feedViewView)
            ViewUtils.setVisibility(8, this.shopNameTextView)
            // With no name, a view from the rating factory comes first. It is built from
            // shopRatingType, rawRating, favoriteLevel and feedRating, and replaces any earlier
            // child of ratingContainer.
            val ratingView = this.viewModel.viewFactories().ratingFactory()
                    .create(this.ratingContainerView!!.context, RatingVO(summary.shopRatingType, summary.rawRating, summary.favoriteLevel, summary.feedRating))
            if (ratingView != null) {
                ViewUtils.setVisibility(0, this.ratingContainerView)
                ViewUtils.removeAllViews(this.ratingContainerView)
                this.ratingContainerView!!.addView(ratingView)
            } else {
                // If the factory returns null, feedRating is parsed as a float. For example, "4.7"
                // shows 4.7 with a filled star and no background, while null or unparsable text
                // leaves feedView hidden.
                val feedRating = FloatParser.parseOrNull(summary.feedRating)
                if (feedRating != null) {
                    ViewUtils.setVisibility(0, this.feedViewView)
                    this.feedViewView!!.background = null
                    if (this.ratingValueText == null) {
                        this.ratingValueText = itemView.findViewById(R.id.wav)
                    }
                    this.ratingValueText!!.text = feedRating.toString()
                    if (this.ratingStar == null) {
                        this.ratingStar = itemView.findViewById(R.id.wax)
                    }
                    val star = this.ratingStar!!
                    star.setIconRes(R.raw.icon_star_fill)
                    star.setTintColorRes(R.attr.oa)
                }
            }
            // The count text has three sources, tried in order: feedInfos with a non-blank
            // countShowContent, then feedInfoList, then feedCount. Right-to-left layouts put
            // content first; for example, count "120" and content "reviews" give "120 reviews" in
            // LTR and "reviews 120" in RTL.
            val ratingTag = summary.feedInfos
            val countShowContent = ratingTag?.countShowContent
            val content = ratingTag?.content
            if (StringUtils2.hasText(countShowContent)) {
                ViewUtils.setVisibility(0, this.ratingTextView)
                this.ratingTextView!!.text = if (DrawableUtils.isRtl(itemView.context)) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append(content).append(' ').append(countShowContent))
                } else {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append(countShowContent).append(' ').append(content))
                }
            } else if (!summary.feedInfoList.isNullOrEmpty()) {
                // A feedInfoList with more than one entry hides the text rather than picking one.
                // A single entry is shown using the same ordering rule as above.
                if (summary.feedInfoList!!.size > 1) {
                    ViewUtils.setVisibility(8, this.ratingTextView)
                } else {
                    ViewUtils.setVisibility(0, this.ratingTextView)
                    this.ratingTextView!!.text = if (DrawableUtils.isRtl(itemView.context)) {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(ListProtector.get(summary.feedInfoList, 0).content).append(' ')
                                .append(ListProtector.get(summary.feedInfoList, 0).countShowContent))
                    } else {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(ListProtector.get(summary.feedInfoList, 0).countShowContent)
                                .append(' ').append(ListProtector.get(summary.feedInfoList, 0).content))
                    }
                }
            } else {
                // A null feedCount counts as 0, which hides the text. Counts above 1 use the first
                // string resource and 0 or 1 use the second, each formatted with the count.
                val feedCount = summary.feedCount ?: 0L
                val show: String
                if (feedCount > 1L) {
                    show = itemView.context.resources.getString(2131833370, feedCount)
                } else {
                    show = itemView.context.resources.getString(2131833349, feedCount)
                }
                this.ratingTextView!!.text = show
                ViewUtils.updateVisibility(this.ratingTextView, if (feedCount == 0L) 8 else 0)
            }
            // The separator shows only when the feed rating and the count text are both visible,
            // for example 4.7 next to "120 reviews". If either is gone, the separator is hidden.
            if (this.ratingSeparator == null) {
                this.ratingSeparator = itemView.findViewById(R.id.waw)
            }
            ViewUtils.setVisibility(if (this.feedViewView!!.visibility == 0 && this.ratingTextView!!.visibility == 0) 0 else 8, this.ratingSeparator)
            if (this.ratingRow == null) {
                this.ratingRow = itemView.findViewById(R.id.o86)
            }
            // The rating row is hidden when none of its four child views is visible, so an empty
            // row takes no space.
            ViewUtils.setVisibility(if (this.promptTextView!!.visibility == 0 || this.ratingContainerView!!.visibility == 0 || this.ratingTextView!!.visibility == 0 || this.feedViewView!!.visibility == 0) 0 else 8, this.ratingRow)
        }
        // A selling tag replaces any earlier tag view: the container is cleared, then one
        // single-line rich-text view is added that ends with an ellipsis when too long.
        // FeatureGate picks the colour attribute and font passed to the rich-text builder, and the
        // !! throws if R.id.o80 is missing.
        summary.sellerSellingPoint?.let { sellerSellingPoint ->
            sellerSellingPoint.sellingTag?.let { label ->
                if (this.sellingTagContainerView!!.childCount > 0) {
                    ViewUtils.clearViews(this.sellingTagContainerView)
                }
                this.sellingTagContainerView!!.addView(TuxTextView(itemView.context).apply {
                    setTuxFont(71)
                    setTextColorRes(R.attr.a2c)
                    this.text = RichTextUtil.buildRichText(RichTextUtil.INSTANCE, itemView.context, label, null,
                            if (FeatureGate.isEnabled()) R.attr.a2a else R.attr.a2c, false,
                            if (FeatureGate.isEnabled()) 72 else 71, null, null, null, false, false, null, null, null, 16340)
                    this.maxLines = 1
                    this.ellipsize = TextUtils.TruncateAt.END
                })
            }
        }
        // The benefit row uses the same benefitFlag as the padding above, so the two always agree
        // for a given item.
        val benefitTagView = this.itemView.findViewById<ConstraintLayout>(R.id.vsc)
        if (benefitFlag(summary) == 0) {
            ViewUtils.setVisibility(8, benefitTagView)
        } else {
            val normalBenefitDetails = summary.benefitDetail?.normalBenefitDetails
            val layoutContainer = this.itemView.findViewById<LinearLayout>(R.id.vse)
            // The constraint set is cloned from the current profile layout, changed, and applied
            // back. Only the listed connections differ from the inflated layout.
            val constraintSet = ConstraintSetBuilder()
            val profileLayout = this.itemView.findViewById<ConstraintLayout>(R.id.waa)
            constraintSet.cloneFrom(profileLayout)
            val benefitTextColor: Int
            // Reading the side numbers as ConstraintSet's TOP=3, BOTTOM=4, START=6, END=7, with 0
            // as the parent: setting value 1 puts the row 8dp below the image, fixed to the
            // parent's bottom, with 16dp side margins. Any other value, including the default 0,
            // pins the row to the parent's top with the image 12dp beneath it. Each branch also
            // picks the background and text colour.
            if (SettingsManager2.getInstance().getIntValue(31744, 0, "ec_pdp_sea_profile_benefit", true) == 1) {
                benefitTagView.setBackgroundResource(R.drawable.b_9)
                constraintSet.connectWithMargin(
                    benefitTagView.id,
                    3,
                    this.isRefineView!!.id,
                    4,
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(8))
                )
                constraintSet.connect(benefitTagView.id, 4, 0, 4)
                constraintSet.connectWithMargin(
                    benefitTagView.id,
                    6,
                    0,
                    6,
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(16))
                )
                constraintSet.connectWithMargin(
                    benefitTagView.id,
                    7,
                    0,
                    7,
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(16))
                )
                constraintSet.connect(this.isRefineView!!.id, 4, benefitTagView.id, 3)
                constraintSet.setConstraintMode(benefitTagView.id, 1)
                benefitTextColor = R.attr.a2a
            } else {
                constraintSet.connect(benefitTagView.id, 3, 0, 3)
                constraintSet.connectWithMargin(
                    this.isRefineView!!.id,
                    3,
                    benefitTagView.id,
                    4,
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(12))
                )
                benefitTagView.setBackgroundResource(R.drawable.b__)
                benefitTextColor = R.attr.a1b
            }
            constraintSet.applyTo(profileLayout)
            // Old benefit children are removed before refilling, and removed text views are queued
            // in livePlayer so the loop below can reuse them.
            if (layoutContainer.childCount > 0) {
                while (layoutContainer.childCount > 0) {
                    val child = layoutContainer.getChildAt(0)
                    ViewUtils.removeChild(child, layoutContainer)
                    if (child is TuxTextView) {
                        livePlayer.add(child)
                    }
                }
                while (layoutContainer.childCount > 0) {
                    val child = layoutContainer.getChildAt(0)
                    ViewUtils.removeChild(child, layoutContainer)
                    if (child is SmartImageView) {
                        avatarView.add(child)
                    }
                }
            }
            // The row is made visible first and hidden again only when there are no normal benefit
            // details. For example, a mall benefit with an empty list shows nothing.
            ViewUtils.setVisibility(0, benefitTagView)
            if (normalBenefitDetails.isNullOrEmpty()) {
                ViewUtils.setVisibility(8, benefitTagView)
            } else {
                // Each detail adds an icon and then its text, so the container alternates icon,
                // text, icon, text. The icon image is the dark or light URL depending on the
                // current dark mode.
                for (i in normalBenefitDetails.indices) {
                    var benefitIcon = ListUtils.pollFirstOrNull(avatarView)
                    if (benefitIcon == null) {
                        benefitIcon = createBenefitIcon(itemView.context)
                    }
                    val iconRequest = ImageLoader4.load(if (DarkModeDetector.isDarkMode(itemView.context, null)) normalBenefitDetails[i].imageDark else normalBenefitDetails[i].imageLight)
                    iconRequest.into(benefitIcon)
                    ViewUtils.submitImageRequest(iconRequest)
                    layoutContainer.addView(benefitIcon)
                    var benefitText: TextView? = ListUtils.pollFirstOrNull(livePlayer)
                    if (benefitText == null) {
                        // New text views wrap their content, sit 4dp after their icon and 12dp
                        // before the next one, and are centred vertically. They use the colour
                        // from the setting branch above; reused views keep the colour and font
                        // they were created with, and only their text changes.
                        benefitText = TuxTextView(itemView.context).apply {
                            val params = LinearLayout.LayoutParams(-2, -2).apply {
                                marginStart = DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
                                marginEnd = DensityUtils.roundToInt(DimensionUtils.dpToPx(12))
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            maxLines = 1
                            setTextColor(ThemeResolver3.resolveColor(benefitTextColor, itemView.context))
                            setTuxFont(91)
                            ViewUtils.setTextLayoutParams(this, params)
                        }
                    }
                    benefitText.text = normalBenefitDetails[i].content
                    layoutContainer.addView(benefitText)
                }
            }
            // One listener on the container handles taps on every benefit icon and text.
            ViewUtils.setClickListener(AjS638S0100000_16_I1(this, 104), layoutContainer)
            // This work on the container, the benefit row and the holder is queued with viewPost,
            // so it runs after this bind rather than during it.
            HandlerHook.viewPost(layoutContainer, ARunnableS31S0300000_14_I1(layoutContainer, benefitTagView, this, 33))
        }
        // Touches the lazy view model
        viewModel
        // The item-specific runnable captures this summary and is posted through itemView, so it
        // runs after the bind has finished.
        val bindRunnable = ARunnableS67S0200000_16_I1(this, summary, 43)
        HandlerHook.viewPost(this.itemView, ARunnableS109S0100000_13_I1(bindRunnable, 62))
        // A coroutine tied to itemView is started on every bind, not only the first.
        CoroutineLauncher2.launch(this.itemView, null, ShopProfileCoroutine(this, null), 3)
        // Enabled state comes from summary.isEnable, the same flag isItemEnabled returns.
        ViewBooleanBinder.bind(this.itemView, summary.isEnable)
        // Click tracking under c2857.d0 is attached only when benefitDetail exists. openShopPage
        // uses the same id when opening the shop.
        if (summary.benefitDetail != null) {
            ViewBinder6.bindTracking(this.itemView, ClickEventTagB(), AwS519S0100000_16_I1(this, 2000), "c2857.d0",
                    PageFinder.via(this.itemView), AwS550S0100000_16_I1(this, 951))
        }
    }

    /**
     * Each resume posts an ItemEvent2 carrying the current item.
     */
    override fun onResume() {
        postEvent(ItemEvent2(item))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Casts item the same way onBind does, so item must hold a ReviewSummaryVO.
     */
    override fun isItemEnabled(): Boolean {
        return (item as ReviewSummaryVO).isEnable
    }

    /**
     * Opens the shop in one of two ways. A non-blank sellerId goes to SeaPdpViewModel.openShowcase
     * and returns; otherwise a non-blank shopUrl is routed with tracking data. With neither,
     * nothing happens.
     */
    fun openShopPage(shopId: String?, rank: String?) {
        // Tracking params copy the entry params in insertion order, drop page_name, set
        // previous_page to product_detail, and take show_window_source from source_page_type or
        // "unknown". Only the URL branch uses them.
        val trackParams: MutableMap<String, Any?> = LinkedHashMap()
        this.viewModel.enterParam?.trackParams?.let { params ->
            trackParams.putAll(params)
        }
        trackParams.remove("page_name")
        trackParams["previous_page"] = "product_detail"
        trackParams["show_window_source"] = this.viewModel.enterParam?.trackParams?.get("source_page_type") ?: "unknown"
        val summary = item as ReviewSummaryVO
        val sellerId = summary.sellerId
        if (!sellerId.isNullOrBlank()) {
            // feedRating is passed parsed, so unparsable text arrives as null. The entry source is
            // pdp_shop_view_more and the id is c2857.d0.
            SeaPdpViewModel.openShowcase(this.viewModel, this.itemView.context, sellerId, summary.sellerName,
                    FloatParser.parseOrNull(summary.feedRating), rank, summary.superShopTabInfo?.labelTypeStr,
                    this.viewModel.sourceType(), null, null, "pdp_shop_view_more", this.sellerDetails, shopId,
                    summary.sellerSellingPoint?.sellingPoints, null, null, "c2857.d0", null, 975232)
            return
        }
        val shopUrl = summary.shopUrl
        if (!shopUrl.isNullOrBlank()) {
            // The URL gets enter_from and trackParams as query parameters, with the map serialized
            // to JSON, for example
            // {"previous_page":"product_detail","show_window_source":"unknown"}.
            val url = UrlRouter.appendQueryParams(
                shopUrl,
                MapUtils2.mapOfPairs("enter_from" to this.viewModel.enterFrom(), "trackParams" to GsonProvider3.toJson(trackParams))
            ).build().toString()
            // jumped is set before the route opens and the enter log is written after it. Both
            // steps are skipped when showcaseTracker is null.
            this.viewModel.showcaseTracker?.jumped = true
            SmartRouter.buildRoute(
                this.itemView.context,
                this.viewModel.routeDecorator.decorate("c2857.d0", url, null)
            ).open()
            this.viewModel.showcaseTracker?.let { tracker ->
                ShowcaseJumpTracker.logEnter(tracker, "showcase_detail", null, null, null, null, null, null, null, null, 510)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun createBenefitIcon(context: Context): SmartImageView {
            val view = SmartImageView(context)
            val size = 14
            ViewUtils.setImageLayoutParams(view,
                LinearLayout.LayoutParams(
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(size)),
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(size))
                ))
            return view
        }
    }
}
