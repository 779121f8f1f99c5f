package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.ActivityResolver
import app.ui.AnimationCallback
import app.ui.AvatarLoadCallback
import app.ui.BackgroundBuilder
import app.ui.BannerLogoListener
import app.ui.BannerLogoScaleType
import app.ui.BannerScaleType
import app.ui.BrandCountItem
import app.ui.BrandLogoItem
import app.ui.ButtonShowEvent
import app.ui.ButtonView
import app.ui.CellViewFactory
import app.ui.ColorScheme
import app.ui.ColorSchemeBackground
import app.ui.ColorSchemeDefault
import app.ui.ColorSchemeOfficial
import app.ui.ColorSchemePlain
import app.ui.ConstraintLayoutParams
import app.ui.ContactRouter
import app.ui.CoroutineContexts
import app.ui.CoroutineLauncher
import app.ui.DarkModeDetector
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ErrorLogger
import app.ui.EventParamsMap
import app.ui.ExposureEvent
import app.ui.FollowCallback
import app.ui.FollowInterceptor
import app.ui.FollowScene
import app.ui.FollowWidget
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.JsonUtils
import app.ui.LiveEventTracker
import app.ui.LiveJumpAction
import app.ui.LogoLoadCallback
import app.ui.MarginUtils
import app.ui.OfficialLabelType
import app.ui.PdpResourcePreloader
import app.ui.PerformanceMetricView
import app.ui.PlatformRateType
import app.ui.PluginServiceSwitch
import app.ui.PreloadScene
import app.ui.RedDotType
import app.ui.RelationParam
import app.ui.RoundingOptions
import app.ui.RoundingOptionsBuilder
import app.ui.RtlUtils
import app.ui.ScaleTypes
import app.ui.SchemeRouter
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator
import app.ui.ShopBackgroundLoader
import app.ui.ShopBrandAdapter
import app.ui.ShopCardExperiment
import app.ui.ShopCardSource
import app.ui.ShopIdentityType
import app.ui.ShopPerformanceMapper
import app.ui.SpacingDecoration
import app.ui.SpannableText
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.TextExposureEvent
import app.ui.TextStyleSpan
import app.ui.ThemeResolver
import app.ui.ViewHelper
import app.ui.ViewHolderExtension
import app.ui.ViewTracker
import app.ui.ViewUtils
import app.ui.ViewVisibility

import callbacks.AuthorizedRunnable
import callbacks.RelationObserver

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.friend.FriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.friend.IFriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

import java.util.LinkedList

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AwS110S1200000_16_I1
import kotlin.jvm.internal.AwS136S1100000_40_I1
import kotlin.jvm.internal.AwS262S0300000_40_I1
import kotlin.jvm.internal.AwS405S0200000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS80S0100100_40_I1

import online.lihon.tiktok.R

import org.json.JSONArray
import org.json.JSONObject

import ecommerce.clicklisteners.BooleanClickListener
import ecommerce.clicklisteners.BrandSchemaClickListener
import ecommerce.clicklisteners.LiveAvatarClickListener
import ecommerce.clicklisteners.PdpClickListener
import ecommerce.clicklisteners.ShopSellerClickListener

class USSESSellerModuleV3VH(
    group: ViewGroup,
    fragment: ECBaseFragment,
    view: View?
) : AbsFullSpanVH(
    view ?: CellViewFactory.inflate(group.context, R.layout.aup, group, false)
) {

    @JvmField
    var moduleExtension: ViewHolderExtension? = null

    // Bumped on every avatar bind so stale image callbacks can be ignored.
    @JvmField
    var avatarRequestCounter: Long = 0L

    // Bumped on every logo bind so stale image callbacks can be ignored.
    @JvmField
    var logoRequestCounter: Long = 0L

    @JvmField
    var followWidget: FollowWidget? = null
    @JvmField
    var secondaryButton: ButtonView? = null
    @JvmField
    var imButton: ButtonView? = null
    @JvmField
    var imIconButton: ButtonView? = null
    @JvmField
    var tertiaryButton: ButtonView? = null
    @JvmField
    var shopAvatarView: SmartImageView? = null
    @JvmField
    var liveAvatarFrame: FrameLayout? = null
    @JvmField
    var liveLayoutFrame: FrameLayout? = null
    @JvmField
    var brandTitleView: TuxTextView? = null
    @JvmField
    var brandText: TuxTextView? = null
    @JvmField
    var brandRecycler: RecyclerView? = null
    @JvmField
    var topRatedTextView: TuxTextView? = null
    @JvmField
    var performanceContainer: LinearLayout? = null
    @JvmField
    var performanceRow: LinearLayout? = null
    @JvmField
    var shopNameView: TuxTextView? = null
    @JvmField
    var officialLabelView: SmartImageView? = null
    @JvmField
    var officialBadgeView: SmartImageView? = null
    @JvmField
    var ratingLabelView: TuxTextView? = null
    @JvmField
    var ratingIconView: TuxIconView? = null
    @JvmField
    var shopHeaderLayout: LinearLayout? = null
    @JvmField
    var identityLabelLayout: ConstraintLayout? = null
    @JvmField
    var identityLabelText: TuxTextView? = null
    @JvmField
    var identityLabelIcon: TuxIconView? = null
    @JvmField
    var identityLogoView: SmartImageView? = null
    @JvmField
    var identityAvatarView: SmartImageView? = null
    @JvmField
    var dividerView: View? = null
    @JvmField
    var spareDividerView: View? = null
    @JvmField
    var rightContainer: View? = null
    @JvmField
    var rightBorderView: View? = null
    @JvmField
    var bannerLogoView: SmartImageView? = null
    @JvmField
    var equityTextView: TuxTextView? = null
    @JvmField
    var chevronIconView: TuxIconView? = null
    @JvmField
    var bannerBgView: SmartImageView? = null
    @JvmField
    var leftContainer: View? = null
    @JvmField
    var bannerDividerView: View? = null
    @JvmField
    var paddingContainer: View? = null
    @JvmField
    var sellerPaddingLayout: ConstraintLayout? = null
    @JvmField
    var backgroundImageView: SmartImageView? = null
    @JvmField
    var identityBackgroundView: SmartImageView? = null
    @JvmField
    var leftFrame: FrameLayout? = null
    @JvmField
    var rightFrame: FrameLayout? = null
    @JvmField
    var infoLayout: ConstraintLayout? = null
    @JvmField
    var logoImageView: SmartImageView? = null
    @JvmField
    var headerShopNameView: TuxTextView? = null
    @JvmField
    var headerDetailRow: LinearLayout? = null
    @JvmField
    var headerTopRatedView: TuxTextView? = null
    @JvmField
    var headerRatingView: TuxTextView? = null
    @JvmField
    var headerRatingIcon: TuxIconView? = null
    @JvmField
    var contentContainer: ConstraintLayout? = null
    @JvmField
    var metricsRow: LinearLayout? = null
    @JvmField
    var liveAvatarView: View? = null
    @JvmField
    var liveCircleView: View? = null
    @JvmField
    var shopPreloaded: Boolean = false

    @JvmField
    val colorStyle: Int = ShopCardExperiment.VALUE
    @JvmField
    val fragment: Fragment = fragment
    @JvmField
    val viewModelLazy: Lazy<Any?> = lazy(AwS543S0100000_40_I1(this, 2447))
    @JvmField
    val fallbackLazy: Lazy<Any?>? = if (colorStyle < 0) lazy(AwS543S0100000_40_I1(this, 2446)) else null

    // Detached children go back to these pools for reuse on the next bind.
    @JvmField
    val textViewPool: LinkedList<TuxTextView> = LinkedList()
    @JvmField
    val dividerPool: LinkedList<View> = LinkedList()
    @JvmField
    val metricViewPool: LinkedList<PerformanceMetricView> = LinkedList()
    @JvmField
    val viewPool: LinkedList<View> = LinkedList()

    fun getPaddingContainer(): View? {
        var view = paddingContainer
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.wa6)
            paddingContainer = view
        }
        return view
    }

    fun getLeftContainer(): View? {
        var view = leftContainer
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.wa7)
            leftContainer = view
        }
        return view
    }

    fun getRightContainer(): View? {
        var view = rightContainer
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.wa8)
            rightContainer = view
        }
        return view
    }

    fun getMetricsRow(): LinearLayout? {
        var layout = metricsRow
        if (layout == null) {
            layout = getContainerView()?.findViewById<View>(R.id.wb0) as LinearLayout?
            metricsRow = layout
        }
        return layout
    }

    fun getShopHeaderLayout(): LinearLayout? {
        var layout = shopHeaderLayout
        if (layout == null) {
            layout = getContainerView()?.findViewById<View>(R.id.wbb) as LinearLayout?
            shopHeaderLayout = layout
        }
        return layout
    }

    fun getLeftFrame(): FrameLayout? {
        var frame = leftFrame
        if (frame == null) {
            frame = getContainerView()?.findViewById<View>(R.id.xi8) as FrameLayout?
            leftFrame = frame
        }
        return frame
    }

    fun buildTrackParams(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val param = getViewModel().enterParam
        if (param != null) {
            val trackParams = param.trackParams
            if (trackParams != null) {
                map.putAll(trackParams)
            }
        }
        map.remove("page_name")
        map["previous_page"] = "product_detail"
        map["show_window_source"] = getViewModel().enterParam?.trackParams?.get("source_page_type") ?: "unknown"
        return map
    }

    fun getRightFrame(): FrameLayout? {
        var frame = rightFrame
        if (frame == null) {
            frame = getContainerView()?.findViewById<View>(R.id.xi9) as FrameLayout?
            rightFrame = frame
        }
        return frame
    }

    fun getInfoLayoutConstraint(): ConstraintLayout? {
        var layout = infoLayout
        if (layout == null) {
            layout = getContainerView()?.findViewById<View>(R.id.xi_) as ConstraintLayout?
            infoLayout = layout
        }
        return layout
    }

    fun getOfficialBadgeView(): SmartImageView? {
        var view = officialBadgeView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.xid) as SmartImageView?
            officialBadgeView = view
        }
        return view
    }

    fun getBrandTitleView(): TuxTextView? {
        var view = brandTitleView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.z_t) as TuxTextView?
            brandTitleView = view
        }
        return view
    }

    fun getViewModel(): PdpViewModel = viewModelLazy.value as PdpViewModel

    fun buildBadgeParams(): MutableMap<String, Any?> {
        val vo = getItem() as USSESSellerModuleVO
        val topRatedInfo = vo.topRatedInfo
        val onlyTopRated = if (topRatedInfo != null) topRatedInfo.onlyTopRated == true else false
        val badgeType = if (onlyTopRated) {
            "top_rated"
        } else {
            vo.storeLabel?.storeIdentityLabel?.shopIdentityKey ?: ""
        }
        val map = LinkedHashMap<String, Any?>()
        map["badge_type"] = badgeType
        map["product_id"] = getViewModel().productId
        map["shop_id"] = vo.sellerId ?: ""
        return map
    }

    fun getDividerView(): View? {
        var view = bannerDividerView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.cpk)
            bannerDividerView = view
        }
        return view
    }

    fun getBannerImageView(): SmartImageView? {
        var view = bannerBgView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.cp6) as SmartImageView?
            bannerBgView = view
        }
        return view
    }

    fun getRightBorderView(): View? {
        var view = rightBorderView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.cpf)
            rightBorderView = view
        }
        return view
    }

    fun getEquityTextView(): TuxTextView? {
        var view = equityTextView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.cpg) as TuxTextView?
            equityTextView = view
        }
        return view
    }

    fun getBannerLogoView(): SmartImageView? {
        var view = bannerLogoView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.cpi) as SmartImageView?
            bannerLogoView = view
        }
        return view
    }

    fun getChevronIconView(): TuxIconView? {
        var view = chevronIconView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.cph) as TuxIconView?
            chevronIconView = view
        }
        return view
    }

    fun getFollowWidget(): FollowWidget? {
        var widget = followWidget
        if (widget == null) {
            widget = getContainerView()?.findViewById<View>(R.id.cx7) as FollowWidget?
            followWidget = widget
        }
        return widget
    }

    fun getImButton(): ButtonView? {
        var button = imButton
        if (button == null) {
            button = getContainerView()?.findViewById<View>(R.id.cyv) as ButtonView?
            imButton = button
        }
        return button
    }

    fun getTertiaryButton(): ButtonView? {
        var button = tertiaryButton
        if (button == null) {
            button = getContainerView()?.findViewById<View>(R.id.d3p) as ButtonView?
            tertiaryButton = button
        }
        return button
    }

    fun getSecondaryButton(): ButtonView? {
        var button = secondaryButton
        if (button == null) {
            button = getContainerView()?.findViewById<View>(R.id.d3q) as ButtonView?
            secondaryButton = button
        }
        return button
    }

    fun getLiveAvatarFrame(): FrameLayout? {
        var frame = liveAvatarFrame
        if (frame == null) {
            frame = getContainerView()?.findViewById<View>(R.id.iii) as FrameLayout?
            liveAvatarFrame = frame
        }
        return frame
    }

    fun getLiveLayoutFrame(): FrameLayout? {
        var frame = liveLayoutFrame
        if (frame == null) {
            frame = getContainerView()?.findViewById<View>(R.id.iij) as FrameLayout?
            liveLayoutFrame = frame
        }
        return frame
    }

    fun getShopAvatarView(): SmartImageView? {
        var view = shopAvatarView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.w_7) as SmartImageView?
            shopAvatarView = view
        }
        return view
    }

    fun bindDtcBanner(vo: USSESSellerModuleVO) {
        val storeIdentityLabel = vo.storeLabel?.storeIdentityLabel ?: return
        if (storeIdentityLabel.storeIdentityLabel != ShopIdentityType.DTC_SHOP.value) {
            return
        }
        val storeDtcData = storeIdentityLabel.storeDtcData ?: return
        val directFromText = storeDtcData.directFromText
        if (directFromText == null || directFromText.isBlank()) {
            return
        }
        val image = storeDtcData.bgImage?.getImage(itemView.context) ?: return
        val bannerTextColor = runCatching {
            storeDtcData.bannerTextColor?.getColor(itemView.context)?.let { Color.parseColor(it) }
        }.getOrNull()
        val textColor = bannerTextColor ?: ThemeResolver.getColor(R.attr.a2a, itemView.context)
        val bannerView = getBannerImageView()
        if (bannerView != null) {
            ViewVisibility.set(0, bannerView)
            var radius = DimensionUtils.dpToPx(10)
            if (isNewStyleShop(vo)) {
                val layoutParams = bannerView.layoutParams as ConstraintLayoutParams
                layoutParams.height = DensityUtils.roundPx(DimensionUtils.dpToPx(40))
                layoutParams.bottomToBottom = -1
                ViewUtils.setViewLayoutParams(bannerView, layoutParams)
                bannerView.hierarchy?.setActualImageScaleType(ScaleTypes.NEW_STYLE_BANNER)
                radius = 0.0f
            } else {
                bannerView.hierarchy?.setActualImageScaleType(BannerScaleType.INSTANCE)
            }
            val request = ImageLoader.load(image)
            val options = RoundingOptionsBuilder()
            options.cornerRadius = radius
            request.roundingOptions = RoundingOptions(options)
            request.bizTag("USSESSellerModuleVH")
            request.into(bannerView)
            request.display()
        }
        getBannerLogoView()?.let { ViewHelper.hide(it) }
        val recycler = brandRecycler
            ?: (getContainerView()?.findViewById<View>(R.id.bgd) as RecyclerView?).also { brandRecycler = it }
        recycler?.let { ViewHelper.hide(it) }
        val directFromView = brandText
            ?: (getContainerView()?.findViewById<View>(R.id.bgc) as TuxTextView?).also { brandText = it }
        if (directFromView != null) {
            ViewVisibility.set(0, directFromView)
            directFromView.text = directFromText
            directFromView.setTextColor(textColor)
            directFromView.setTuxFont(73)
        }
        val equityView = getEquityTextView()
        if (equityView != null) {
            val equityText = storeDtcData.equityText
            if (equityText != null && !equityText.isBlank()) {
                ViewVisibility.set(0, equityView)
                equityView.setTuxFont(72)
                equityView.text = equityText
                equityView.setTextColor(textColor)
            } else {
                ViewHelper.hide(equityView)
            }
        }
        val chevron = getChevronIconView()
        if (chevron != null) {
            ViewVisibility.set(0, chevron)
            chevron.setIconRes(R.raw.icon_chevron_right_slim_ltr)
            chevron.setTintColor(textColor)
        }
        val banner = getRightBorderView()
        if (banner != null) {
            ViewVisibility.set(0, banner)
            bindBtm(banner, "c2857.d3673")
            ViewUtils.bindClickListener(ShopSellerClickListener(storeDtcData, this, 3), banner)
        }
    }

    fun createTextView(context: Context): TuxTextView {
        val view = TuxTextView(context)
        val params = LinearLayout.LayoutParams(-2, -2)
        params.gravity = 16
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        ViewUtils.setTextLayoutParams(view, params)
        return view
    }

    fun bindFollowState(vo: USSESSellerModuleVO) {
        val widget = getFollowWidget() ?: return
        val user = vo.user
        if (user != null && user.followStatus == 0) {
            ViewVisibility.set(0, widget)
            getTertiaryButton()?.let { ViewVisibility.set(0, it) }
            getSecondaryButton()?.let { ViewHelper.hide(it) }
            ViewTracker.bind(
                widget,
                ButtonShowEvent(),
                AFwS166S0000000_40_I1.`get$arr$`(243),
                AwS405S0200000_40_I1(this, vo, 19)
            )
        } else {
            ViewHelper.hide(widget)
            getTertiaryButton()?.let { ViewVisibility.set(4, it) }
            val button = getSecondaryButton()
            if (button != null) {
                ViewVisibility.set(0, button)
                ViewUtils.setButtonLayoutParams(button, LinearLayout.LayoutParams(-1, -1))
            }
        }
    }

    fun isTopRatedStyle(vo: USSESSellerModuleVO): Boolean {
        val identityType = vo.storeLabel?.storeIdentityLabel?.storeIdentityLabel
        val shopCardNewStyle = (getItem() as USSESSellerModuleVO).shopCardNewStyle
        if (shopCardNewStyle != null && shopCardNewStyle == 3) {
            if (identityType != ShopIdentityType.DTC_SHOP.value) {
                if (identityType != ShopIdentityType.BRAND_AUTHORIZED_SHOP.value) {
                    val topRatedInfo = vo.topRatedInfo
                    if (topRatedInfo == null || topRatedInfo.onlyTopRated != true) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    override fun onBind(item: Any?) {
        val vo = item as USSESSellerModuleVO
        val scheme: ColorScheme
        if (hasBannerStyle(vo)) {
            val shopBackground = vo.shopBackground
            if (shopBackground != null && shopBackground.image != null) {
                getRightBorderView()?.let { ViewVisibility.set(0, it) }
                getBannerImageView()?.let { ViewVisibility.set(0, it) }
                val shopCardNewStyle = (getItem() as USSESSellerModuleVO).shopCardNewStyle
                if (shopCardNewStyle != null && shopCardNewStyle == 3) {
                    getLeftContainer()?.setBackgroundResource(R.drawable.b3e)
                } else {
                    getLeftContainer()?.setPadding(
                        DensityUtils.roundPx(DimensionUtils.dpToPx(4)),
                        0,
                        DensityUtils.roundPx(DimensionUtils.dpToPx(4)),
                        DensityUtils.roundPx(DimensionUtils.dpToPx(4))
                    )
                }
                val container = getPaddingContainer()
                if (container != null) {
                    val padding = DensityUtils.roundPx(DimensionUtils.dpToPx(12))
                    container.setPadding(padding, padding, padding, padding)
                }
                getPaddingContainer()?.setBackgroundColor(0)
                scheme = ColorSchemeBackground()
            } else {
                getRightBorderView()?.let { ViewVisibility.set(0, it) }
                getBannerImageView()?.let { ViewVisibility.set(0, it) }
                getDividerView()?.let { ViewHelper.hide(it) }
                getLeftContainer()?.setPadding(
                    DensityUtils.roundPx(DimensionUtils.dpToPx(4)),
                    0,
                    DensityUtils.roundPx(DimensionUtils.dpToPx(4)),
                    DensityUtils.roundPx(DimensionUtils.dpToPx(4))
                )
                val container = getPaddingContainer()
                if (container != null) {
                    val padding = DensityUtils.roundPx(DimensionUtils.dpToPx(12))
                    container.setPadding(padding, padding, padding, padding)
                }
                getPaddingContainer()?.setBackgroundResource(R.drawable.b_n)
                scheme = ColorSchemeDefault()
            }
        } else {
            if (!isTopRatedStyle(vo) && !isNewStyleShop(vo)) {
                getRightContainer()?.setBackgroundColor(0)
                getRightBorderView()?.let { ViewHelper.hide(it) }
                getBannerImageView()?.let { ViewHelper.hide(it) }
                getDividerView()?.let { ViewHelper.hide(it) }
                getPaddingContainer()?.setPadding(0, 0, 0, 0)
                getPaddingContainer()?.setBackgroundColor(0)
                val container = performanceContainer
                    ?: (getContainerView()?.findViewById<View>(R.id.wbc) as LinearLayout?).also { performanceContainer = it }
                container?.let { MarginUtils.setMarginTop(DensityUtils.roundPx(DimensionUtils.dpToPx(16)), it) }
            } else {
                getRightBorderView()?.let { ViewHelper.hide(it) }
                getRightContainer()?.setBackgroundColor(0)
                getBannerImageView()?.let { ViewHelper.hide(it) }
                getDividerView()?.let { ViewHelper.hide(it) }
                val left = getLeftContainer()
                if (left != null) {
                    left.setBackgroundResource(R.drawable.b_o)
                    left.setPadding(
                        0,
                        DensityUtils.roundPx(DimensionUtils.dpToPx(12)),
                        0,
                        DensityUtils.roundPx(DimensionUtils.dpToPx(12))
                    )
                }
                getShopAvatarView()?.let { MarginUtils.setMarginStart(DensityUtils.roundPx(DimensionUtils.dpToPx(12)), it) }
                getShopHeaderLayout()?.let { ViewHelper.setMarginStart(DensityUtils.roundPx(DimensionUtils.dpToPx(12)), it) }
                getPaddingContainer()?.setPadding(0, 0, 0, 0)
                getPaddingContainer()?.setBackgroundColor(0)
            }
            scheme = ColorSchemeDefault()
        }
        val newStyle = isNewStyleShop(vo)
        if (!isNewStyleShop(vo)) {
            getBrandTitleView()?.let { ViewVisibility.set(0, it) }
            getShopAvatarView()?.let { ViewVisibility.set(0, it) }
            val paddingLayout = sellerPaddingLayout
                ?: (getContainerView()?.findViewById<View>(R.id.wbe) as ConstraintLayout?).also { sellerPaddingLayout = it }
            paddingLayout?.setPadding(
                DensityUtils.roundPx(DimensionUtils.dpToPx(16)),
                0,
                DensityUtils.roundPx(DimensionUtils.dpToPx(16)),
                DensityUtils.roundPx(DimensionUtils.dpToPx(16))
            )
            getLeftFrame()?.let { ViewHelper.hide(it) }
            getRightFrame()?.let { ViewHelper.hide(it) }
        } else {
            getBrandTitleView()?.let { ViewHelper.hide(it) }
            getRightContainer()?.setBackgroundColor(0)
            getBannerImageView()?.let { ViewHelper.hide(it) }
            getDividerView()?.let { ViewHelper.hide(it) }
            getLeftContainer()?.setBackgroundColor(0)
            getLeftContainer()?.setPadding(0, 0, 0, 0)
            val paddingLayout = sellerPaddingLayout
                ?: (getContainerView()?.findViewById<View>(R.id.wbe) as ConstraintLayout?).also { sellerPaddingLayout = it }
            paddingLayout?.setPadding(0, 0, 0, 0)
            val content = contentContainer
                ?: (itemView.findViewById<View>(R.id.ddn) as ConstraintLayout?).also { contentContainer = it }
            content?.setPadding(
                DensityUtils.roundPx(DimensionUtils.dpToPx(16)),
                0,
                DensityUtils.roundPx(DimensionUtils.dpToPx(16)),
                DensityUtils.roundPx(DimensionUtils.dpToPx(24))
            )
            val identityBackground = identityBackgroundView
                ?: (itemView.findViewById<View>(R.id.xi6) as SmartImageView?).also { identityBackgroundView = it }
            if (identityBackground != null) {
                val bannerImage = vo.storeLabel?.storeIdentityLabel?.bannerStyle?.bgImage?.getImage(itemView.context)
                if (bannerImage != null) {
                    ViewVisibility.set(0, identityBackground)
                    val request = ImageLoader.load(bannerImage)
                    request.actualScaleType = ImageScaleType.CENTER_CROP
                    request.bizTag("USSESSellerModuleVH")
                    request.into(identityBackground)
                    ViewUtils.submitImage(request)
                } else {
                    ViewHelper.hide(identityBackground)
                    getLeftFrame()?.let { ViewHelper.hide(it) }
                    getRightFrame()?.let { ViewHelper.hide(it) }
                }
                val background = backgroundImageView
                    ?: (getContainerView()?.findViewById<View>(R.id.xi7) as SmartImageView?).also { backgroundImageView = it }
                background?.let { ViewVisibility.set(0, it) }
                val backgroundUrl = vo.shopBackground?.image?.toThumbFirstImageUrlModel()?.urls?.firstOrNull() ?: ""
                PdpResourcePreloader.preload(
                    backgroundUrl,
                    PreloadScene.PDP_SHOP_CARD_BACKGROUND,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null
                )
                val request = ImageLoader.loadUrl(backgroundUrl)
                request.actualScaleType = ImageScaleType.CENTER_CROP
                request.bizTag("USSESSellerModuleVH")
                val backgroundTarget = backgroundImageView
                    ?: (getContainerView()?.findViewById<View>(R.id.xi7) as SmartImageView?).also { backgroundImageView = it }
                request.into(backgroundTarget)
                ViewUtils.submitImage(request)
                val identityType = vo.storeLabel?.storeIdentityLabel?.storeIdentityLabel
                val badgeBackground = if (identityType == ShopIdentityType.BRAND_AUTHORIZED_SHOP.value) {
                    R.drawable.b8z
                } else if (identityType == ShopIdentityType.DTC_SHOP.value) {
                    R.drawable.b90
                } else {
                    R.drawable.b8y
                }
                val badgeFrame: View? = if (isOfficialShop(vo)) getRightFrame() else getLeftFrame()
                if (badgeFrame != null) {
                    ViewVisibility.set(0, badgeFrame)
                    badgeFrame.setBackgroundResource(badgeBackground)
                }
            }
        }
        if (hasBannerStyle(vo)) {
            getBannerLogoView()?.hierarchy?.setActualImageScaleType(BannerLogoScaleType.INSTANCE)
            val leftImage = vo.storeLabel?.storeIdentityLabel?.bannerStyle?.leftImage?.getImage(itemView.context)
            if (leftImage != null) {
                val request = ImageLoader.load(leftImage)
                request.bizTag("USSESSellerModuleVH")
                request.into(getBannerLogoView())
                request.displayWithListener(BannerLogoListener())
            }
            val textColorString = vo.storeLabel?.storeIdentityLabel?.bannerStyle?.textColor?.getColor(itemView.context)
            val textColor = if (textColorString != null) ColorProtector.parseColor(textColorString) else -4642
            val equityText = vo.storeLabel?.storeIdentityLabel?.bannerStyle?.equityText
            if (equityText != null) {
                val equityView = getEquityTextView()
                if (equityView != null) {
                    equityView.text = equityText
                    equityView.setTextColor(textColor)
                    bindBtm(equityView, "c2857.d98326")
                    val params = LinearLayout.LayoutParams(0, -2)
                    params.weight = 1.0f
                    ViewUtils.setTextLayoutParams(equityView, params)
                }
            }
            getChevronIconView()?.setIconRes(R.raw.icon_chevron_right_slim_ltr)
            getChevronIconView()?.setTintColor(textColor)
            val schema = vo.storeLabel?.storeIdentityLabel?.bannerStyle?.schema
            if (schema != null) {
                getEquityTextView()?.let { ViewUtils.bindClickListener(BrandSchemaClickListener(this, schema, 0), it) }
                getChevronIconView()?.let { ViewUtils.bindClickListener(BrandSchemaClickListener(this, schema, 1), it) }
            }
            val cornerRadius: Float = try {
                val context: Context? = itemView.context
                val resources = context?.resources
                if (resources != null) {
                    resources.getDimension(R.dimen.b5)
                } else {
                    DensityUtils.roundPx(DimensionUtils.dpToPx(8)).toFloat()
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                DensityUtils.roundPx(DimensionUtils.dpToPx(8)).toFloat()
            }
            val placeholder = GradientDrawable()
            placeholder.shape = GradientDrawable.RECTANGLE
            placeholder.setColor(-16777216)
            placeholder.cornerRadius = cornerRadius
            getBannerImageView()?.hierarchy?.setActualImageScaleType(BannerScaleType.INSTANCE)
            val bannerImage = vo.storeLabel?.storeIdentityLabel?.bannerStyle?.bgImage?.getImage(itemView.context)
            if (bannerImage != null) {
                val request = ImageLoader.load(bannerImage)
                val options = RoundingOptionsBuilder()
                options.cornerRadius = cornerRadius
                request.roundingOptions = options.build()
                request.placeholder(placeholder)
                request.bizTag("USSESSellerModuleVH")
                request.into(getBannerImageView())
                ViewUtils.submitImage(request)
            }
        }
        val authorizedData = vo.storeLabel?.storeIdentityLabel?.authorizedData
        if (authorizedData != null) {
            val banner = getRightBorderView()
            if (banner != null) {
                ViewVisibility.set(0, banner)
                bindBtm(banner, "c2857.d98326")
                ViewUtils.bindClickListener(ShopSellerClickListener(authorizedData, this, 9), banner)
            }
            getBannerLogoView()?.let { ViewHelper.hide(it) }
            val textColorString = authorizedData.textColor?.getColor(itemView.context)
            val textColor = if (textColorString != null) ColorProtector.parseColor(textColorString) else -16777216
            val authorizedTextView: TextView? = brandText
                ?: (getContainerView()?.findViewById<View>(R.id.bgc) as TuxTextView?).also { brandText = it }
            if (authorizedTextView != null) {
                ViewVisibility.set(0, authorizedTextView)
                authorizedTextView.text = authorizedData.brandAuthorizedText
                authorizedTextView.setTextColor(textColor)
                HandlerHook.viewPost(authorizedTextView, AuthorizedRunnable(authorizedData, authorizedTextView, 60))
            }
            val chevron = getChevronIconView()
            if (chevron != null) {
                chevron.setIconRes(R.raw.icon_chevron_right_slim_ltr)
                chevron.setTintColor(textColor)
            }
            val brandSize = authorizedData.storeBrandSize ?: 0
            val storeBrandInfo = authorizedData.storeBrandInfo
            if (storeBrandInfo != null && !storeBrandInfo.isEmpty()) {
                getEquityTextView()?.let { ViewHelper.hide(it) }
                val recycler = brandRecycler
                    ?: (getContainerView()?.findViewById<View>(R.id.bgd) as RecyclerView?).also { brandRecycler = it }
                if (recycler != null) {
                    ViewVisibility.set(0, recycler)
                    if (recycler.adapter == null) {
                        val items = ArrayList<Any>()
                        val brandInfos = authorizedData.storeBrandInfo
                        if (brandInfos != null) {
                            for (info in brandInfos) {
                                if (items.size < 3) {
                                    val logo = info.brandLogo?.getImage(itemView.context)
                                    if (logo != null) {
                                        items.add(
                                            BrandLogoItem(logo, ThemeResolver.getColor(R.attr.a1j, itemView.context))
                                        )
                                    }
                                }
                            }
                        }
                        val extraCount = Math.min(brandSize - items.size, 9)
                        if (extraCount > 0) {
                            items.add(
                                BrandCountItem(
                                    StringBuilderUtils.toStringAndRecycle(
                                        StringBuilderUtils.obtain().append('+').append(extraCount)
                                    ),
                                    ThemeResolver.getColor(R.attr.a0q, itemView.context)
                                )
                            )
                        }
                        val adapter = ShopBrandAdapter(items)
                        adapter.onItemClick = AwS405S0200000_40_I1(authorizedData, this, 78)
                        recycler.adapter = adapter
                        recycler.addItemDecoration(SpacingDecoration(33))
                        recycler.layoutManager = LinearLayoutManager(itemView.context, 0, false)
                    }
                }
            } else {
                val equityView: TextView? = getEquityTextView()
                if (equityView != null) {
                    ViewVisibility.set(0, equityView)
                    equityView.setTextColor(textColor)
                    equityView.text = authorizedData.equityText
                }
            }
            val bannerImage = authorizedData.bgImage?.getImage(itemView.context)
            if (bannerImage != null) {
                val bannerView = getBannerImageView()
                if (bannerView != null) {
                    var radius = DimensionUtils.dpToPx(10)
                    if (isNewStyleShop(vo)) {
                        val layoutParams = bannerView.layoutParams as ConstraintLayoutParams
                        layoutParams.height = DensityUtils.roundPx(DimensionUtils.dpToPx(40))
                        layoutParams.bottomToBottom = -1
                        ViewUtils.setViewLayoutParams(bannerView, layoutParams)
                        bannerView.hierarchy?.setActualImageScaleType(ScaleTypes.NEW_STYLE_BANNER)
                        radius = 0.0f
                    } else {
                        bannerView.hierarchy?.setActualImageScaleType(BannerScaleType.INSTANCE)
                    }
                    ViewVisibility.set(0, bannerView)
                    val request = ImageLoader.load(bannerImage)
                    val options = RoundingOptionsBuilder()
                    options.cornerRadius = radius
                    request.roundingOptions = options.build()
                    request.bizTag("USSESSellerModuleVH")
                    request.into(bannerView)
                    ViewUtils.submitImage(request)
                }
            }
        }
        bindSellerInfo(vo, scheme)
        if (isNewStyleShop(vo)) {
            getPaddingContainer()?.setPadding(0, 0, 0, 0)
            getInfoLayoutConstraint()?.let { ViewVisibility.set(0, it) }
            getMetricsRow()?.let { MarginUtils.setMarginTop(DensityUtils.roundPx(DimensionUtils.dpToPx(8)), it) }
            getShopAvatarView()?.let { ViewHelper.hide(it) }
            getLiveAvatarFrame()?.let { ViewHelper.hide(it) }
            getShopHeaderLayout()?.let { ViewHelper.hide(it) }
            val labelLayout = identityLabelLayout
                ?: (getContainerView()?.findViewById<View>(R.id.wa0) as ConstraintLayout?).also { identityLabelLayout = it }
            labelLayout?.let { ViewHelper.hide(it) }
            val official = isOfficialShop(vo)
            val headerName = headerShopNameView
                ?: (getContainerView()?.findViewById<View>(R.id.xib) as TuxTextView?).also { headerShopNameView = it }
            if (headerName != null) {
                headerName.text = vo.sellerName
                headerName.setTextColorRes(if (official) R.attr.a00 else R.attr.a2a)
                ViewUtils.bindClickListener(PdpClickListener(this, 11), headerName)
            }
            getInfoLayoutConstraint()?.let { ViewUtils.bindClickListener(PdpClickListener(this, 26), it) }
            val logoView = logoImageView
                ?: (getContainerView()?.findViewById<View>(R.id.xia) as SmartImageView?).also { logoImageView = it }
            if (logoView != null) {
                val hasTextLogo: Boolean
                if (isOfficialShop(vo) && vo.shopBackground?.textLogo != null) {
                    hasTextLogo = true
                } else {
                    hasTextLogo = false
                    val officialImage = vo.storeLabel?.officialLabel?.getImage(itemView.context)
                    if (officialImage != null) {
                        getOfficialBadgeView()?.let { ViewHelper.loadImage(it, officialImage) }
                        getOfficialBadgeView()?.let { ViewVisibility.set(0, it) }
                    }
                }
                ViewUtils.bindClickListener(PdpClickListener(this, 13), logoView)
                val showLive = vo.liveInfo != null && vo.shopBackground?.textLogo == null
                if (showLive) {
                    logoRequestCounter += 1L
                    getInfoLayoutConstraint()?.let {
                        MarginUtils.setMarginTop(DensityUtils.roundPx(DimensionUtils.dpToPx(16)), it)
                    }
                    ViewVisibility.set(4, logoView)
                } else {
                    logoRequestCounter += 1L
                    val generation = logoRequestCounter
                    getLiveLayoutFrame()?.let { ViewVisibility.set(0, it) }
                    ViewVisibility.set(0, logoView)
                    if (!hasTextLogo) {
                        getInfoLayoutConstraint()?.let {
                            MarginUtils.setMarginTop(DensityUtils.roundPx(DimensionUtils.dpToPx(16)), it)
                        }
                        bindLogoAvatar(generation, logoView, this, vo)
                        val officialImage = vo.storeLabel?.officialLabel?.getImage(itemView.context)
                        if (officialImage != null) {
                            getOfficialBadgeView()?.let { ViewHelper.loadImage(it, officialImage) }
                            getOfficialBadgeView()?.let { ViewVisibility.set(0, it) }
                        }
                    } else {
                        getInfoLayoutConstraint()?.let {
                            MarginUtils.setMarginTop(DensityUtils.roundPx(DimensionUtils.dpToPx(30)), it)
                        }
                        getMetricsRow()?.let {
                            MarginUtils.setMarginTop(DensityUtils.roundPx(DimensionUtils.dpToPx(16)), it)
                        }
                        loadAvatarImage(logoView, vo, this, false, LogoLoadCallback(generation, logoView, this, vo))
                        val nameView = headerShopNameView
                            ?: (getContainerView()?.findViewById<View>(R.id.xib) as TuxTextView?).also { headerShopNameView = it }
                        nameView?.let { ViewHelper.hide(it) }
                    }
                }
            }
            val officialHeader = isOfficialShop(vo)
            val headerScheme: ColorScheme = if (officialHeader) ColorSchemeOfficial() else ColorSchemePlain()
            val detailRow: ViewGroup? = headerDetailRow
                ?: (getContainerView()?.findViewById<View>(R.id.xig) as LinearLayout?).also { headerDetailRow = it }
            if (detailRow != null) {
                if (detailRow.childCount > 0) {
                    val textPool = textViewPool
                    while (detailRow.childCount > 0) {
                        val childAt = detailRow.getChildAt(0)
                        ViewUtils.removeFromParent(childAt, detailRow)
                        if (childAt is TuxTextView) {
                            textPool.add(childAt)
                        }
                    }
                    val dividers = dividerPool
                    while (detailRow.childCount > 0) {
                        val childAt = detailRow.getChildAt(0)
                        ViewUtils.removeFromParent(childAt, detailRow)
                        if (childAt is View) {
                            dividers.add(childAt)
                        }
                    }
                }
                val topRatedInfo = vo.topRatedInfo
                if (topRatedInfo != null) {
                    val topRatedView = headerTopRatedView
                        ?: (getContainerView()?.findViewById<View>(R.id.xih) as TuxTextView?).also { headerTopRatedView = it }
                    if (topRatedView != null) {
                        ViewVisibility.set(0, topRatedView)
                        topRatedView.text = topRatedInfo.text
                        if (officialHeader) {
                            val background = BackgroundBuilder()
                            background.cornerRadius = DimensionUtils.dpToPx(4)
                            background.color = ThemeResolver.getColor(R.attr.a02, itemView.context)
                            topRatedView.background = background.build(itemView.context)
                            topRatedView.setTextColorRes(R.attr.a00)
                        } else {
                            val background = BackgroundBuilder()
                            background.cornerRadius = DimensionUtils.dpToPx(4)
                            val bgColorString = topRatedInfo.backgroundColor?.getColor(itemView.context)
                            background.color = if (bgColorString != null) ColorProtector.parseColor(bgColorString) else null
                            topRatedView.background = background.build(itemView.context)
                            val textColorString = topRatedInfo.textColor?.getColor(itemView.context)
                            val textColor = if (textColorString != null) {
                                ColorProtector.parseColor(textColorString)
                            } else {
                                -16777216
                            }
                            topRatedView.setTextColor(textColor)
                        }
                        ViewUtils.bindClickListener(ShopSellerClickListener(topRatedInfo, this, 4), topRatedView)
                    }
                    val divider = dividerPool.removeFirstOrNull()
                    detailRow.addView(divider ?: createDivider(itemView.context, headerScheme))
                } else {
                    val topRatedView = headerTopRatedView
                        ?: (getContainerView()?.findViewById<View>(R.id.xih) as TuxTextView?).also { headerTopRatedView = it }
                    topRatedView?.let { ViewHelper.hide(it) }
                }
                if (StringUtils.isNotEmpty(vo.rating) && topRatedInfo == null) {
                    val ratingView = headerRatingView
                        ?: (getContainerView()?.findViewById<View>(R.id.xie) as TuxTextView?).also { headerRatingView = it }
                    val defaultColorAttr = R.attr.a2c
                    if (ratingView != null) {
                        ViewVisibility.set(0, ratingView)
                        ratingView.text = vo.rating
                        ratingView.setTextColorRes(if (officialHeader) headerScheme.textColorAttr() else R.attr.a2c)
                        ViewUtils.bindClickListener(PdpClickListener(this, 12), ratingView)
                    }
                    val ratingIcon = headerRatingIcon
                        ?: (getContainerView()?.findViewById<View>(R.id.xif) as TuxIconView?).also { headerRatingIcon = it }
                    if (ratingIcon != null) {
                        ViewVisibility.set(0, ratingIcon)
                        ratingIcon.setTintColorRes(if (officialHeader) headerScheme.iconTintColorAttr() else defaultColorAttr)
                    }
                    val divider = dividerPool.removeFirstOrNull()
                    detailRow.addView(divider ?: createDivider(itemView.context, headerScheme))
                } else {
                    val ratingView = headerRatingView
                        ?: (getContainerView()?.findViewById<View>(R.id.xie) as TuxTextView?).also { headerRatingView = it }
                    ratingView?.let { ViewHelper.hide(it) }
                    val ratingIcon = headerRatingIcon
                        ?: (getContainerView()?.findViewById<View>(R.id.xif) as TuxIconView?).also { headerRatingIcon = it }
                    ratingIcon?.let { ViewHelper.hide(it) }
                }
                val keys = if (topRatedInfo != null) {
                    listOf("followers_num")
                } else {
                    listOf("sales_num", "followers_num")
                }
                val infos = keys.mapNotNull { key -> vo.shopDetailInfos?.firstOrNull { it.key == key } }
                if (!infos.isEmpty()) {
                    getMetricsRow()?.let { ViewVisibility.set(0, it) }
                    val size = infos.size
                    for (index in 0 until size) {
                        if (index > 0) {
                            val divider = dividerPool.removeFirstOrNull()
                                ?: createDivider(itemView.context, headerScheme)
                            detailRow.addView(divider)
                        }
                        val textView: TextView = textViewPool.removeFirstOrNull()
                            ?: createTextView(itemView.context)
                        textView.text = buildDetailText(ListProtector.get(infos, index), headerScheme)
                        detailRow.addView(textView)
                    }
                } else {
                    getMetricsRow()?.let { ViewHelper.hide(it) }
                }
            }
        }
        bindPerformanceMetrics(vo, scheme)
        bindFollowAndIm(vo, scheme)
        if (!newStyle) {
            val shopBackground = vo.shopBackground
            if (shopBackground != null && shopBackground.image != null) {
                val image = shopBackground.image
                val model = getViewModel()
                CoroutineLauncher.launch(model, CoroutineContexts.BACKGROUND, ShopBackgroundLoader(image, this, null))
            }
        }
        bindDtcBanner(vo)
        ViewTracker.bind(
            itemView,
            ExposureEvent(),
            AFwS166S0000000_40_I1.`get$arr$`(673),
            AwS574S0100000_40_I1(this, 271)
        )
        if (itemView.visibility == 0 && !shopPreloaded) {
            shopPreloaded = true
            val shopLink = vo.shopLink ?: vo.link ?: return
            getViewModel().shopPreloader.preload(vo.sellerId, shopLink)
        }
    }

    fun fillLaneParams(params: LaneParams) {
        val vo = getItem() as USSESSellerModuleVO
        params.plusAssign("entrance_type", "showcase_detail")
        val starShopType = getStarShopLabelType(vo.brandLabels)
        if (starShopType != null) {
            params.plusAssign("entrance_selling_point", starShopType)
        }
        params.plusAssign("shop_rating", vo.rating)
        val shopDetailInfos = vo.shopDetailInfos
        if (shopDetailInfos != null) {
            for (info in shopDetailInfos) {
                val key = info.key
                if (key != null) {
                    when (key) {
                        "items_num" -> params.plusAssign("items_num", info.count)
                        "review_num" -> params.plusAssign("review_cnt", info.count)
                        "sales_num" -> params.plusAssign("sales_num", info.count)
                        "followers_num" -> params.plusAssign("follower_cnt", info.count)
                    }
                }
            }
        }
        val shopPerformance = vo.shopPerformance
        if (shopPerformance != null) {
            params.putAll(ShopPerformanceMapper.toParams(shopPerformance))
        }
        val productPack = getViewModel().productPack
        if (productPack != null) {
            params.putAll(productPack.toTrackParams())
        }
    }

    fun getStarShopLabelType(list: List<StoreLabel>?): String? {
        if (list == null) {
            return null
        }
        val label = list.firstOrNull {
            val officialLabel = it.officialLabel
            officialLabel != null && officialLabel.labelType == OfficialLabelType.STAR_SHOP.value
        }
        return label?.officialLabel?.labelTypeStr
    }

    fun buildDetailText(info: SellerDetailInfo, scheme: ColorScheme): SpannableText {
        val vo = getItem() as USSESSellerModuleVO
        val text = StringBuilderUtils.toStringAndRecycle(
            StringBuilderUtils.obtain().append(info.countShowContent).append(' ').append(info.content)
        )
        val spannable = SpannableText(text)
        spannable.applyFont(71)
        val hasTopRated = vo.topRatedInfo != null
        val countColorAttr: Int
        if (!hasTopRated) {
            val boldSpan = TextStyleSpan(72, true)
            val countLength = info.countShowContent?.length ?: 0
            try {
                spannable.setSpan(boldSpan, 0, countLength, 33)
            } catch (e: Throwable) {
            }
            countColorAttr = scheme.countColorAttr()
        } else {
            countColorAttr = scheme.contentColorAttr()
        }
        val countSpan = ForegroundColorSpan(ThemeResolver.getColor(countColorAttr, itemView.context))
        val countLength = info.countShowContent?.length ?: 0
        try {
            spannable.setSpan(countSpan, 0, countLength, 33)
        } catch (e: Throwable) {
        }
        val context = itemView.context
        val contentSpan = ForegroundColorSpan(ThemeResolver.getColor(scheme.contentColorAttr(), context))
        val contentStart = (info.countShowContent?.length ?: 0) + 1
        val length = spannable.length
        try {
            spannable.setSpan(contentSpan, contentStart, length, 33)
        } catch (e: Throwable) {
        }
        return spannable
    }

    fun openBrandExplanation(schema: String, btmPosition: String) {
        val vo = getItem() as USSESSellerModuleVO
        val trackParams = buildTrackParams()
        val params = buildBadgeParams()
        for (entry in getViewModel().btmHelper.getBtmParams(btmPosition).entries) {
            params[entry.key] = entry.value.toString()
        }
        params["rights_content_new"] = buildRightsContent(vo)
        getViewModel().tracker?.reportClick("shop_card_brand_explanation", params = params)
        val context = itemView.context
        val routeParams = LinkedHashMap<String, Any?>()
        val btmToken = getViewModel().btmHelper.getBtmToken(btmPosition, null)
        if (btmToken != null) {
            routeParams["source_btm_token"] = btmToken
        }
        routeParams["trackParams"] = JsonUtils.toJson(trackParams)
        routeParams["enter_from"] = getViewModel().getEnterFrom()
        SchemeRouter.buildRoute(context, schema, routeParams, false).open()
    }

    fun bindBtm(view: View, btmPosition: String) {
        ViewTracker.bind(
            view,
            ExposureEvent(),
            AFwS166S0000000_40_I1.`get$arr$`(244),
            AwS136S1100000_40_I1(this, btmPosition, 5)
        )
    }

    fun openShop(enterMethod: String, btmPosition: String) {
        val vo = getItem() as USSESSellerModuleVO
        val trackParams = buildTrackParams()
        val shopLink = vo.shopLink
        if (shopLink != null && !shopLink.isBlank()) {
            val assem = getViewModel().shopLogicAssem
            if (assem != null) {
                assem.openShop(
                    itemView.context,
                    shopLink,
                    vo.sellerId,
                    vo.rating?.toFloatOrNull(),
                    "showcase_detail",
                    null,
                    getViewModel().getTrackSource(),
                    null,
                    null,
                    "showcase_detail",
                    vo.shopDetailInfos,
                    enterMethod,
                    getStarShopLabelType(vo.brandLabels),
                    null,
                    vo.shopPerformance,
                    ShopCardSource.SHOP_CARD,
                    btmPosition,
                    null,
                    null,
                    null
                )
            }
        }
        val currentShopLink = vo.shopLink
        if (currentShopLink != null && currentShopLink.isBlank()) {
            val link = vo.link
            if (link != null && !link.isBlank()) {
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("enter_from", getViewModel().getEnterFrom()),
                    Pair("trackParams", JsonUtils.toJson(trackParams))
                )
                val url = SchemeRouter.appendParams(link, mapOf(*pairs)).build().toString()
                getViewModel().tracker?.isJumping = true
                SmartRouter.buildRoute(itemView.context, url).open()
                getViewModel().tracker?.reportClick("showcase_detail")
            }
        }
    }

    fun contactSeller(context: Context, hasUnread: Boolean) {
        val model = getViewModel()
        val btmToken = getViewModel().btmHelper.getBtmToken("c2857.d5326", null)
        val activity: Activity? = ActivityResolver.getActivity(context)
        ContactRouter.launch(AwS110S1200000_16_I1(model, context, btmToken, 5), activity, null)
        getViewModel().tracker?.reportButtonClick(
            "contact_seller",
            redDotType = (if (hasUnread) RedDotType.NORMAL else RedDotType.NONE).value,
            position = 0
        )
    }

    fun bindFollowAndIm(vo: USSESSellerModuleVO, scheme: ColorScheme) {
        val unreadMsgCount = vo.unreadMsgCount
        val hasUnread = unreadMsgCount != null && unreadMsgCount > 0
        val shopCardNewStyle = vo.shopCardNewStyle
        val compactButtons: Boolean
        val buttonColorAttr: Int
        if (shopCardNewStyle != null && shopCardNewStyle == 4 && isOfficialShop(vo)) {
            compactButtons = true
            buttonColorAttr = R.attr.a00
        } else {
            compactButtons = false
            buttonColorAttr = scheme.buttonColorAttr()
        }
        val followEnabled = vo.enableFollow == true
        val hiddenVisibility = 8
        if (followEnabled) {
            ViewUtils.applyVisibility(if (hasUnread) 0 else hiddenVisibility, itemView.findViewById<View>(R.id.u2y))
        } else {
            ViewUtils.applyVisibility(if (hasUnread) 0 else hiddenVisibility, itemView.findViewById<View>(R.id.u2x))
        }
        val imTextView: TextView? = getImButton()
        if (imTextView != null) {
            imTextView.text = vo.imButtonText
                ?: itemView.context.getString(if (hasUnread) 2131833749 else 2131833748)
        }
        if (vo.enableFollow == true) {
            getImButton()?.let { ViewVisibility.set(4, it) }
            val iconButton = imIconButton
                ?: (itemView.findViewById<View>(R.id.cyw) as ButtonView?).also { imIconButton = it }
            if (iconButton != null) {
                ViewVisibility.set(0, iconButton)
                if (compactButtons) {
                    iconButton.setButtonSize(2)
                    iconButton.setButtonVariant(2)
                }
                ViewUtils.bindClickListener(BooleanClickListener(this, hasUnread, 0), iconButton)
                iconButton.setIconTintColorRes(buttonColorAttr)
            }
            bindFollowState(vo)
            val widget = getFollowWidget()
            if (widget != null) {
                val user = vo.user
                if (user != null) {
                    widget.bind(RelationParam(user, FollowScene.CUSTOM_PDP_SHOP_RELATION_NEW, fragment))
                    if (compactButtons) {
                        widget.setFollowCallback(null)
                        val followView = widget.view
                        if (followView is ButtonView) {
                            followView.setButtonSize(2)
                            followView.setButtonVariant(2)
                        }
                    }
                    widget.setFollowCallback(FollowCallback(compactButtons, scheme, this, vo))
                    widget.setTracker(AwS262S0300000_40_I1(user, this, vo, 10))
                    widget.setFollowClickInterceptor(FollowInterceptor(widget, vo, this, user, null))
                    val service: IECommerceHostService?
                    if (PluginServiceSwitch.isEnabled()) {
                        ServiceLocator.INSTANCE.ensureInitialized()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = FriendDependencyService.createIFriendDependencyServicebyMonsterPlugin(false)
                        val found = service != null
                        ServiceLoadReporter.report(
                            elapsedRealtime,
                            1,
                            IFriendDependencyService::class.java.name,
                            service?.javaClass?.name,
                            found
                        )
                    } else {
                        ServiceLocator.INSTANCE.ensureInitialized()
                        service = ServiceLocator.registry.getService(IFriendDependencyService::class.java)
                    }
                    (service as IFriendDependencyService).relationObservable
                        .observe(fragment, RelationObserver(vo, user, this, 6))
                }
            }
        }
        val imButtonView = itemView.findViewById<View>(R.id.cyv) as ButtonView
        if (compactButtons) {
            imButtonView.setButtonSize(2)
            imButtonView.setButtonVariant(2)
        }
        imButtonView.setTextColorRes(buttonColorAttr)
        ViewUtils.bindClickListener(BooleanClickListener(this, hasUnread, 1), imButtonView)
        val tertiary = getTertiaryButton()
        if (tertiary != null) {
            if (compactButtons) {
                tertiary.setButtonSize(2)
                tertiary.setButtonVariant(2)
            }
            tertiary.setTextColorRes(buttonColorAttr)
            ViewUtils.bindClickListener(PdpClickListener(this, 0), tertiary)
        }
        val secondary = getSecondaryButton()
        if (secondary != null) {
            if (compactButtons) {
                secondary.setButtonSize(2)
                secondary.setButtonVariant(2)
            }
            secondary.setTextColorRes(buttonColorAttr)
            ViewUtils.bindClickListener(PdpClickListener(this, 1), secondary)
        }
    }

    fun bindPerformanceMetrics(vo: USSESSellerModuleVO, scheme: ColorScheme) {
        val shopPerformanceInfo = vo.shopPerformanceInfo
        if (shopPerformanceInfo == null || shopPerformanceInfo.performanceMetrics == null) {
            return
        }
        val officialNewStyle = isNewStyleShop(vo) && isOfficialShop(vo)
        val topRatedStyle = isTopRatedStyle(vo)
        val group: ViewGroup? = if (!topRatedStyle && !isNewStyleShop(vo)) {
            performanceContainer
                ?: (getContainerView()?.findViewById<View>(R.id.wbc) as LinearLayout?).also { performanceContainer = it }
        } else {
            performanceRow
                ?: (getContainerView()?.findViewById<View>(R.id.wbd) as LinearLayout?).also { performanceRow = it }
        }
        if (group == null) {
            return
        }
        val row = performanceRow
            ?: (getContainerView()?.findViewById<View>(R.id.wbd) as LinearLayout?).also { performanceRow = it }
        if (group == row) {
            if (officialNewStyle) {
                group.setPadding(
                    DensityUtils.roundPx(DimensionUtils.dpToPx(8)),
                    DensityUtils.roundPx(DimensionUtils.dpToPx(6)),
                    DensityUtils.roundPx(DimensionUtils.dpToPx(8)),
                    DensityUtils.roundPx(DimensionUtils.dpToPx(6))
                )
            } else {
                group.setPadding(
                    DensityUtils.roundPx(DimensionUtils.dpToPx(8)),
                    0,
                    DensityUtils.roundPx(DimensionUtils.dpToPx(8)),
                    0
                )
            }
        }
        val performanceMetrics = shopPerformanceInfo.performanceMetrics
        if (group.childCount > 0) {
            val metricPool = metricViewPool
            while (group.childCount > 0) {
                val childAt = group.getChildAt(0)
                ViewUtils.removeFromParent(childAt, group)
                if (childAt is PerformanceMetricView) {
                    metricPool.add(childAt)
                }
            }
            val dividers = viewPool
            while (group.childCount > 0) {
                val childAt = group.getChildAt(0)
                ViewUtils.removeFromParent(childAt, group)
                if (childAt is View) {
                    dividers.add(childAt)
                }
            }
        }
        ViewVisibility.set(0, group)
        ViewUtils.bindClickListener(ShopSellerClickListener(shopPerformanceInfo, this, 0), group)
        ViewTracker.bind(
            group,
            ExposureEvent(),
            AFwS166S0000000_40_I1.`get$arr$`(240),
            AwS574S0100000_40_I1(this, 61)
        )
        val size = performanceMetrics.size
        for (index in 0 until size) {
            val metricView = metricViewPool.removeFirstOrNull() ?: PerformanceMetricView(itemView.context)
            val params = LinearLayout.LayoutParams(0, -2)
            params.weight = 1.0f
            metricView.id = View.generateViewId()
            val metric = ListProtector.get(performanceMetrics, index)
            val nameColorAttr: Int
            val valueColorAttr: Int
            if (officialNewStyle) {
                nameColorAttr = R.attr.a03
                valueColorAttr = R.attr.a00
            } else {
                nameColorAttr = R.attr.a2c
                valueColorAttr = R.attr.a2a
            }
            val nameView = metricView.shopPerfMetricsNameFromXml
            nameView.text = metric.description
            nameView.setTextColorRes(nameColorAttr)
            val valueView = metricView.shopPerfMetricsNumFromXml
            valueView.text = metric.value
            valueView.setTextColorRes(valueColorAttr)
            val iconView = metricView.shopPerfMetricsIconFromXml
            val platformRateType = metric.platformRateType
            ViewUtils.changeVisibility(
                iconView,
                if (platformRateType == PlatformRateType.GOOD.value) 0 else 8
            )
            iconView.setTintColorRes(R.attr.a1k)
            group.addView(metricView, params)
            if (index < performanceMetrics.size - 1) {
                var divider = viewPool.removeFirstOrNull()
                var dividerColorAttr = R.attr.a01
                if (divider == null) {
                    val context = itemView.context
                    val initialColorAttr = if (officialNewStyle) R.attr.a01 else scheme.metricDividerColorAttr()
                    divider = View(context)
                    divider.setBackgroundColor(ThemeResolver.getColor(initialColorAttr, context))
                    val dividerParams = LinearLayout.LayoutParams(DensityUtils.roundPx(DimensionUtils.dpToPx(1)), -1)
                    val topMargin = DensityUtils.roundPx(DimensionUtils.dpToPx(8))
                    RtlUtils.setMargins(
                        dividerParams,
                        context,
                        topMargin,
                        0,
                        DensityUtils.roundPx(DimensionUtils.dpToPx(8)),
                        0,
                        false
                    )
                    ViewUtils.updateLayoutParams(divider, dividerParams)
                }
                val context = itemView.context
                if (!officialNewStyle) {
                    dividerColorAttr = scheme.metricDividerColorAttr()
                }
                divider.setBackgroundColor(ThemeResolver.getColor(dividerColorAttr, context))
                divider.id = View.generateViewId()
                group.addView(divider)
            }
        }
    }

    fun bindSellerInfo(vo: USSESSellerModuleVO, scheme: ColorScheme) {
        getBrandTitleView()?.let { ViewUtils.bindClickListener(PdpClickListener(this, 2), it) }
        getRightContainer()?.let { ViewUtils.bindClickListener(PdpClickListener(this, 3), it) }
        val showLive = vo.liveInfo != null && vo.shopBackground?.textLogo == null
        if (showLive) {
            avatarRequestCounter += 1L
            getShopAvatarView()?.let { ViewVisibility.set(4, it) }
            val logoView = logoImageView
                ?: (getContainerView()?.findViewById<View>(R.id.xia) as SmartImageView?).also { logoImageView = it }
            logoView?.let { ViewVisibility.set(4, it) }
            val liveInfo = vo.liveInfo
            if (liveInfo != null) {
                val item = getItem() as USSESSellerModuleVO
                val service: IECommerceHostService?
                if (PluginServiceSwitch.isEnabled()) {
                    ServiceLocator.INSTANCE.ensureInitialized()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                    val found = service != null
                    ServiceLoadReporter.report(
                        elapsedRealtime,
                        1,
                        ILiveDependencyService::class.java.name,
                        service?.javaClass?.name,
                        found
                    )
                } else {
                    ServiceLocator.INSTANCE.ensureInitialized()
                    service = ServiceLocator.registry.getService(ILiveDependencyService::class.java)
                }
                val liveService = service as ILiveDependencyService
                val liveFrame: ViewGroup? = if (isNewStyleShop(item)) getLiveLayoutFrame() else getLiveAvatarFrame()
                if (liveFrame != null) {
                    ViewVisibility.set(0, liveFrame)
                    ViewUtils.bindClickListener(LiveAvatarClickListener(liveInfo, this, item, 1), liveFrame)
                }
                if (liveAvatarView == null) {
                    val context = itemView.context
                    val avatarUrl = item.avatar?.urls?.getOrNull(0)
                    val avatarView = liveService.createAvatarImageWithLive(context, avatarUrl)
                    if (avatarView != null) {
                        val padding = DensityUtils.roundPx(DimensionUtils.dpToPx(5))
                        avatarView.setPadding(padding, padding, padding, padding)
                        ViewUtils.updateLayoutParams(avatarView, FrameLayout.LayoutParams(-1, -1))
                        liveFrame?.addView(avatarView)
                    }
                    liveAvatarView = avatarView
                    liveService.avatarImageStartAnimation(avatarView, true)
                }
                if (liveCircleView == null) {
                    val circleView = liveService.createLiveCircleView(
                        itemView.context,
                        DensityUtils.roundPx(DimensionUtils.dpToPx(2))
                    )
                    if (circleView != null) {
                        val padding = DensityUtils.roundPx(DimensionUtils.dpToPx(3))
                        circleView.setPadding(padding, padding, padding, padding)
                        val params = FrameLayout.LayoutParams(-1, -1)
                        params.gravity = 17
                        ViewUtils.updateLayoutParams(circleView, params)
                        liveFrame?.addView(circleView)
                    }
                    liveCircleView = circleView
                    val avatarView = liveAvatarView
                    liveService.liveCircleViewStartAnimation(true, avatarView, avatarView, circleView)
                    val eventParams = EventParamsMap<String, String>()
                    eventParams.put("is_ecom", "1")
                    eventParams.put("enter_from_merge", "product_detail")
                    eventParams.put("enter_method", "shop_module")
                    eventParams.put("action_type", "click")
                    val jumpAction = item.liveInfo?.jumpAction
                    if (jumpAction == LiveJumpAction.LIVEROOM.value || jumpAction == LiveJumpAction.PREVIOUS.value) {
                        val finder = PageFinder.via(fragment)
                        LiveEventTracker.report(finder, "livesdk_live_show", "c2857.d21872", eventParams)
                    }
                }
            }
        } else {
            val avatarView = getShopAvatarView()
            val avatarFrame = getLiveAvatarFrame()
            if (vo.avatar != null && avatarView != null) {
                avatarRequestCounter += 1L
                val generation = avatarRequestCounter
                avatarFrame?.let { ViewVisibility.set(0, it) }
                ViewVisibility.set(0, avatarView)
                val request = ImageLoader.load(vo.avatar)
                request.bizTag("USSESSellerModuleVH")
                val options = RoundingOptionsBuilder()
                val borderColor = ThemeResolver.getColor(R.attr.a0o, itemView.context)
                val borderWidth = DimensionUtils.dpToPx(0.5)
                options.borderColor = borderColor
                options.borderWidth = borderWidth
                options.cornerRadius = DensityUtils.roundPx(DimensionUtils.dpToPx(48)).toFloat()
                request.roundingOptions = RoundingOptions(options)
                request.into(avatarView)
                val onLoaded = AwS80S0100100_40_I1(generation, this, 0)
                request.displayWithListener(AnimationCallback(avatarFrame, avatarView, onLoaded))
                ViewUtils.bindClickListener(PdpClickListener(this, 4), avatarView)
            } else {
                avatarRequestCounter += 1L
                avatarFrame?.let { ViewHelper.hide(it) }
                avatarView?.let { ViewHelper.hide(it) }
            }
        }
        val nameView = shopNameView
            ?: (getContainerView()?.findViewById<View>(R.id.wad) as TuxTextView?).also { shopNameView = it }
        if (nameView != null) {
            nameView.text = vo.sellerName
            nameView.ellipsize = TextUtils.TruncateAt.END
            nameView.maxLines = 1
            nameView.setTextColorRes(scheme.textColorAttr())
            ViewUtils.bindClickListener(ShopSellerClickListener(vo, nameView, this, 1), nameView)
        }
        val officialImage = vo.storeLabel?.officialLabel?.getImage(itemView.context)
        if (officialImage != null) {
            val labelView = officialLabelView
                ?: (getContainerView()?.findViewById<View>(R.id.wah) as SmartImageView?).also { officialLabelView = it }
            labelView?.let { ViewHelper.loadImage(it, officialImage) }
            val labelTarget = officialLabelView
                ?: (getContainerView()?.findViewById<View>(R.id.wah) as SmartImageView?).also { officialLabelView = it }
            if (labelTarget != null) {
                ViewUtils.applyVisibility(0, labelTarget)
            }
        }
        val shopDetailInfos = vo.shopDetailInfos
        val item = getItem() as USSESSellerModuleVO
        if (!isNewStyleShop(item)) {
            val detailGroup = itemView.findViewById<View>(R.id.wb2) as ViewGroup
            if (detailGroup.childCount > 0) {
                val textPool = textViewPool
                while (detailGroup.childCount > 0) {
                    val childAt = detailGroup.getChildAt(0)
                    ViewUtils.removeFromParent(childAt, detailGroup)
                    if (childAt is TuxTextView) {
                        textPool.add(childAt)
                    }
                }
                val dividers = dividerPool
                while (detailGroup.childCount > 0) {
                    val childAt = detailGroup.getChildAt(0)
                    ViewUtils.removeFromParent(childAt, detailGroup)
                    if (childAt is View) {
                        dividers.add(childAt)
                    }
                }
            }
            val topRatedInfo = item.topRatedInfo
            if (topRatedInfo != null) {
                val topRatedView: TextView? = topRatedTextView
                    ?: (itemView.findViewById<View>(R.id.wbq) as TuxTextView?).also { topRatedTextView = it }
                if (topRatedView != null) {
                    ViewVisibility.set(0, topRatedView)
                    topRatedView.text = topRatedInfo.text
                    val background = BackgroundBuilder()
                    background.cornerRadius = DimensionUtils.dpToPx(4)
                    val shopBackground = item.shopBackground
                    val bgColor: Int? = if (shopBackground != null && shopBackground.image != null) {
                        ThemeResolver.getColor(R.attr.a03, itemView.context)
                    } else {
                        val bgColorString = topRatedInfo.backgroundColor?.getColor(itemView.context)
                        if (bgColorString != null) ColorProtector.parseColor(bgColorString) else null
                    }
                    background.color = bgColor
                    topRatedView.background = background.build(itemView.context)
                    val currentBackground = item.shopBackground
                    if (currentBackground == null || currentBackground.image == null) {
                        val textColorString = topRatedInfo.textColor?.getColor(itemView.context)
                        val textColor = if (textColorString != null) {
                            ColorProtector.parseColor(textColorString)
                        } else {
                            -16777216
                        }
                        topRatedView.setTextColor(textColor)
                    }
                    ViewUtils.bindClickListener(ShopSellerClickListener(topRatedInfo, this, 11), topRatedView)
                    if (item.topRatedInfo?.onlyTopRated == true) {
                        bindBtm(topRatedView, "c2857.d24710")
                    }
                }
                val divider = dividerPool.removeFirstOrNull()
                detailGroup.addView(divider ?: createDivider(itemView.context, scheme))
            }
            if (StringUtils.isNotEmpty(item.rating) && topRatedInfo == null) {
                val ratingView = ratingLabelView
                    ?: (getContainerView()?.findViewById<View>(R.id.wav) as TuxTextView?).also { ratingLabelView = it }
                if (ratingView != null) {
                    ViewVisibility.set(0, ratingView)
                    ratingView.text = item.rating
                    ratingView.setTextColorRes(scheme.textColorAttr())
                    ViewUtils.bindClickListener(PdpClickListener(this, 24), ratingView)
                }
                val ratingIcon = ratingIconView
                    ?: (getContainerView()?.findViewById<View>(R.id.wax) as TuxIconView?).also { ratingIconView = it }
                if (ratingIcon != null) {
                    ViewVisibility.set(0, ratingIcon)
                    ratingIcon.setTintColorRes(scheme.iconTintColorAttr())
                }
                val divider = dividerPool.removeFirstOrNull()
                detailGroup.addView(divider ?: createDivider(itemView.context, scheme))
            } else {
                val ratingView = ratingLabelView
                    ?: (getContainerView()?.findViewById<View>(R.id.wav) as TuxTextView?).also { ratingLabelView = it }
                ratingView?.let { ViewHelper.hide(it) }
                val ratingIcon = ratingIconView
                    ?: (getContainerView()?.findViewById<View>(R.id.wax) as TuxIconView?).also { ratingIconView = it }
                ratingIcon?.let { ViewHelper.hide(it) }
            }
            val keys = if (topRatedInfo != null) {
                listOf("followers_num")
            } else {
                listOf("sales_num", "followers_num")
            }
            val infos = keys.mapNotNull { key -> shopDetailInfos?.firstOrNull { it.key == key } }
            if (!infos.isEmpty()) {
                ViewVisibility.set(0, detailGroup)
                val size = infos.size
                for (index in 0 until size) {
                    if (index > 0) {
                        val divider = dividerPool.removeFirstOrNull()
                            ?: createDivider(itemView.context, scheme)
                        detailGroup.addView(divider)
                    }
                    val textView: TextView = textViewPool.removeFirstOrNull()
                        ?: createTextView(itemView.context)
                    textView.text = buildDetailText(ListProtector.get(infos, index), scheme)
                    detailGroup.addView(textView)
                }
            } else {
                ViewHelper.hide(detailGroup)
            }
        }
        getShopHeaderLayout()?.let { ViewUtils.bindClickListener(PdpClickListener(this, 5), it) }
        val trackedNameView = shopNameView
            ?: (getContainerView()?.findViewById<View>(R.id.wad) as TuxTextView?).also { shopNameView = it }
        if (trackedNameView != null) {
            ViewTracker.bind(
                trackedNameView,
                TextExposureEvent(),
                AFwS166S0000000_40_I1.`get$arr$`(242),
                AwS405S0200000_40_I1(this, vo, 18)
            )
        }
        if (!hasBannerStyle(vo) && vo.topRatedInfo == null) {
            val identityLabelData = vo.storeLabel?.storeIdentityLabel?.identityLabelData
            if (identityLabelData != null) {
                val labelLayout = identityLabelLayout
                    ?: (getContainerView()?.findViewById<View>(R.id.wa0) as ConstraintLayout?).also { identityLabelLayout = it }
                if (labelLayout != null) {
                    ViewVisibility.set(0, labelLayout)
                    ViewUtils.bindClickListener(ShopSellerClickListener(identityLabelData, this, 2), labelLayout)
                    val isDark = DarkModeDetector.isDarkMode(itemView.context, null)
                    runCatching {
                        val textColorString = if (isDark) {
                            identityLabelData.identityLabelTextColorDark
                        } else {
                            identityLabelData.identityLabelTextColor
                        }
                        if (textColorString != null) {
                            val textColor = Color.parseColor(textColorString)
                            val labelText: TextView? = identityLabelText
                                ?: (getContainerView()?.findViewById<View>(R.id.wa3) as TuxTextView?).also { identityLabelText = it }
                            labelText?.setTextColor(textColor)
                            val labelIcon = identityLabelIcon
                                ?: (itemView.findViewById<View>(R.id.wa1) as TuxIconView?).also { identityLabelIcon = it }
                            labelIcon?.setTintColor(textColor)
                        }
                        val bgColorString = if (isDark) {
                            identityLabelData.identityLabelBgColorDark
                        } else {
                            identityLabelData.identityLabelBgColor
                        }
                        if (bgColorString != null) {
                            val bgColor = Color.parseColor(bgColorString)
                            val drawable = GradientDrawable()
                            drawable.shape = GradientDrawable.RECTANGLE
                            drawable.cornerRadius = DimensionUtils.dpToPx(4)
                            drawable.setColor(bgColor)
                            labelLayout.background = drawable
                        }
                    }
                    val labelText: TextView? = identityLabelText
                        ?: (getContainerView()?.findViewById<View>(R.id.wa3) as TuxTextView?).also { identityLabelText = it }
                    labelText?.text = identityLabelData.identityLabelText
                    val logo = if (isDark) identityLabelData.identityLogoDark else identityLabelData.identityLogo
                    val request = ImageLoader.load(logo)
                    request.bizTag("USSESSellerModuleVH")
                    val logoView = identityLogoView
                        ?: (itemView.findViewById<View>(R.id.wa2) as SmartImageView?).also { identityLogoView = it }
                    request.into(logoView)
                    ViewUtils.submitImage(request)
                    ViewTracker.bind(
                        labelLayout,
                        ExposureEvent(),
                        AFwS166S0000000_40_I1.`get$arr$`(241),
                        AwS574S0100000_40_I1(this, 62)
                    )
                }
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        @JvmField
        val DEFAULT_STATE: Int = 0

        @JvmStatic
        fun buildRightsContent(vo: USSESSellerModuleVO): String {
            val storeIdentityLabel = vo.storeLabel?.storeIdentityLabel ?: return ""
            val identityType = storeIdentityLabel.storeIdentityLabel
            val rightIdList = if (identityType == ShopIdentityType.BRAND_AUTHORIZED_SHOP.value) {
                storeIdentityLabel.authorizedData?.rightIdList
            } else if (identityType == ShopIdentityType.DTC_SHOP.value) {
                storeIdentityLabel.storeDtcData?.rightIdList
            } else {
                storeIdentityLabel.bannerStyle?.rightIdList
            }
            val array = JSONArray()
            if (rightIdList != null) {
                for (rightId in rightIdList) {
                    val json = JSONObject()
                    json.put("right_id", rightId)
                    json.put("scene", "pdp")
                    json.put("module", "shop_card_brand_explanation")
                    array.put(json)
                }
            }
            return array.toString()
        }

        @JvmStatic
        fun hasBannerStyle(vo: USSESSellerModuleVO): Boolean {
            return vo.storeLabel?.storeIdentityLabel?.bannerStyle != null
        }

        @JvmStatic
        fun isOfficialShop(vo: USSESSellerModuleVO): Boolean {
            val identityType = vo.storeLabel?.storeIdentityLabel?.storeIdentityLabel ?: return false
            return identityType == ShopIdentityType.OFFICIAL_SHOP.value && vo.shopBackground != null
        }

        @JvmStatic
        fun isNewStyleShop(vo: USSESSellerModuleVO): Boolean {
            val shopCardNewStyle = vo.shopCardNewStyle
            if (shopCardNewStyle != null && shopCardNewStyle == 4) {
                val identityType = vo.storeLabel?.storeIdentityLabel?.storeIdentityLabel
                if (identityType != ShopIdentityType.OFFICIAL_SHOP.value || vo.shopBackground == null) {
                    if (identityType != ShopIdentityType.BRAND_AUTHORIZED_SHOP.value) {
                        if (identityType != ShopIdentityType.DTC_SHOP.value) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun createDivider(context: Context, scheme: ColorScheme): View {
            val view = View(context)
            view.setBackgroundColor(ThemeResolver.getColor(scheme.dividerColorAttr(), context))
            val params = LinearLayout.LayoutParams(
                DensityUtils.roundPx(DimensionUtils.dpToPx(1)),
                DensityUtils.roundPx(DimensionUtils.dpToPx(8))
            )
            params.marginStart = DensityUtils.roundPx(DimensionUtils.dpToPx(6))
            params.marginEnd = DensityUtils.roundPx(DimensionUtils.dpToPx(6))
            params.gravity = 16
            ViewUtils.updateLayoutParams(view, params)
            return view
        }

        @JvmStatic
        fun bindLogoAvatar(
            generation: Long,
            view: SmartImageView,
            vh: USSESSellerModuleV3VH,
            vo: USSESSellerModuleVO
        ) {
            val current = vh.logoRequestCounter
            if (generation == current) {
                if (vo.avatar == null) {
                    if (generation == current) {
                        ViewHelper.hide(view)
                        vh.getLiveLayoutFrame()?.let { ViewHelper.hide(it) }
                    }
                    return
                }
                vh.getLiveLayoutFrame()?.let { ViewVisibility.set(0, it) }
                ViewVisibility.set(0, view)
                val liveFrame = vh.getLiveLayoutFrame()
                val onLoaded = AvatarLoadCallback(generation, vh)
                loadAvatarImage(view, vo, vh, true, AnimationCallback(liveFrame, view, onLoaded))
            }
        }

        @JvmStatic
        fun loadAvatarImage(
            view: SmartImageView,
            vo: USSESSellerModuleVO,
            vh: USSESSellerModuleV3VH,
            isAvatar: Boolean,
            listener: ImageLoadListener
        ) {
            val image: Image?
            if (isAvatar) {
                val layoutParams = view.layoutParams
                layoutParams.width = DensityUtils.roundPx(DimensionUtils.dpToPx(56))
                layoutParams.height = DensityUtils.roundPx(DimensionUtils.dpToPx(56))
                ViewUtils.setViewLayoutParams(view, layoutParams)
                view.requestLayout()
                image = vo.avatar
            } else {
                image = vo.shopBackground?.textLogo
            }
            val request = ImageLoader.load(image)
            request.bizTag("USSESSellerModuleVH")
            if (isAvatar) {
                val options = RoundingOptionsBuilder()
                val borderColor = ThemeResolver.getColor(R.attr.a0o, vh.itemView.context)
                val borderWidth = DimensionUtils.dpToPx(0.5)
                options.borderColor = borderColor
                options.borderWidth = borderWidth
                options.cornerRadius = DensityUtils.roundPx(DimensionUtils.dpToPx(48)).toFloat()
                request.roundingOptions = RoundingOptions(options)
            }
            request.into(view)
            request.displayWithListener(listener)
        }
    }
}
