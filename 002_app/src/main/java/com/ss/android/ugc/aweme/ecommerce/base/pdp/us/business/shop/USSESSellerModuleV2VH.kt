/*
 * Binds a seller (shop) module on a product detail page from a USSESSellerModuleVO: avatar or live
 * avatar, name, badges, rating, identity label, performance metrics, seller stats, follow and
 * contact buttons, and an optional shop background. onBind is the single entry point that reads
 * the model and fills the views. Its click listeners lead to openShop and contactSeller, and its
 * trackers call buildShopTrackParams; all of these re-read the current item through getBoundItem.
 * Child views are looked up lazily and cached in nullable fields. On each bind, metric, stat and
 * divider views are pulled out of their sections into LinkedList pools and reused. A PdpViewModel
 * scoped to the host fragment supplies product ids, enter params, routing helpers and the
 * coroutine scope for background loading.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop

import shared.AttrResolver
import shared.ButtonView
import shared.CircleDecoration
import app.ui.CircleOptions
import shared.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import shared.ContactType
import shared.CoroutineContexts
import app.ui.DarkModeChecker
import shared.DialogLauncher
import shared.DimensionUtils
import shared.ElementTracker
import shared.EventParamsMap
import shared.FeatureToggle
import shared.FollowButtonTrackEvent
import shared.FollowScene
import shared.FollowWidget
import app.ui.FriendFeatureSwitch
import app.ui.HapticHelper
import shared.JsonUtils
import shared.LinkClickableSpan
import shared.LiveEventTracker
import shared.LiveJumpAction
import shared.LoginGate
import app.ui.MetricRateType
import shared.RelationParam
import shared.RemoteImageView
import shared.SellerModuleSettings
import app.ui.ServiceLoadReporter
import shared.ServiceRegistry
import app.ui.ShopBackgroundLoader
import app.ui.ShopBackgroundType
import shared.ShopCardSource
import shared.ShopElementTrackEvent
import shared.ShopIdentityType
import shared.ShopImageLoader
import shared.ShopNameTrackEvent
import app.ui.ShopPerfMetricView
import shared.ShopPerformanceMapper
import app.ui.ShopStyleConfig
import shared.SpannableText
import shared.StarShopType
import shared.StringChecks
import shared.ThemeResolver3
import shared.UrlRouter
import app.ui.ViewHider
import shared.ViewLayoutInflater
import shared.ViewModelLauncher
import shared.ViewUtils
import app.ui.ViewVisibility

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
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
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

import java.util.LinkedList

import kotlin.math.roundToInt

import online.lihon.tiktok.R

/**
 * A supplied view becomes the item view as is; only when it is null is R.layout.auo inflated with
 * the parent's context. The fragment is kept as hostFragment for view model scoping, lifecycle
 * observation and tracking.
 */
class USSESSellerModuleV2VH(parent: ViewGroup, fragment: ECBaseFragment, view: View?) :
    AbsFullSpanVH(view ?: ViewLayoutInflater.inflate(parent.context, R.layout.auo, parent, false)) {

    @JvmField
    var shopLayoutHelper: HapticHelper? = null

    /** 根布局（ConstraintLayout），承载 shopBackground 背景 */
    @JvmField
    var shopRootLayout: ConstraintLayout? = null

    /** 关注按钮（未关注时显示，已关注时隐藏） */
    @JvmField
    var followButton: FollowWidget? = null

    /** 已关注时显示的整行按钮 */
    @JvmField
    var followerCountView: ButtonView? = null

    /**
     * Cached result of the R.id.cyv lookup; stays null until getContactButton finds the view.
     */
    @JvmField
    var contactButton: ButtonView? = null

    /** 开启关注功能时使用的联系卖家按钮 */
    @JvmField
    var followModeContactButton: ButtonView? = null

    /** 未关注时与关注按钮并排显示的按钮 */
    @JvmField
    var secondaryActionView: ButtonView? = null

    /**
     * Cached R.id.iii lookup; in the live state the live avatar and circle views are added to it
     * as children.
     */
    @JvmField
    var liveContainer: FrameLayout? = null

    /**
     * Created by the live service only while this is null, so a successful creation happens once
     * per holder and later live binds reuse it.
     */
    @JvmField
    var liveAvatarView: View? = null

    /**
     * Same once-per-holder creation as the avatar; the livesdk_live_show event is sent only in the
     * bind that creates it.
     */
    @JvmField
    var liveCircleView: View? = null

    /**
     * Set by the first bind that finds itemView visible; every later bind skips the shop preload.
     */
    @JvmField
    var hasReportedExposure = false

    /**
     * Read once when the holder is constructed; here it only decides whether containerViewLazy
     * exists.
     */
    @JvmField
    val layoutVariant: Int = SellerModuleSettings.layoutVariant

    /**
     * Owner for the PdpViewModel scope, for live tracking page lookup, and for relation
     * observation when FriendFeatureSwitch is on.
     */
    @JvmField
    val hostFragment: Fragment = fragment

    /**
     * ViewModelProvider keyed on the fragment returns the same PdpViewModel instance as other code
     * using this fragment, so state such as productId and actionRequest is shared with them.
     */
    @JvmField
    val pdpViewModelLazy: Lazy<PdpViewModel> = lazy {
        ViewModelProvider(hostFragment).get(PdpViewModel::class.java)
    }

    /**
     * Computed once on first use: hasShopBackground is fixed to true, and hasShowcase reflects
     * showcaseId at that moment, so later showcaseId changes do not reach it.
     */
    @JvmField
    val styleConfigLazy: Lazy<ShopStyleConfig> = lazy {
        ShopStyleConfig(
            hasShopBackground = true,
            hasShowcase = getPdpViewModel().showcaseId.isNotBlank()
        )
    }

    /**
     * Exists only when layoutVariant is negative; for zero or positive values it is null.
     */
    @JvmField
    val containerViewLazy: Lazy<View?>? = if (layoutVariant < 0) lazy { containerView } else null

    /** 店铺详情文字的复用池 */
    @JvmField
    val recycledTextViews = LinkedList<TuxTextView>()

    /** 店铺详情分隔线的复用池 */
    @JvmField
    val recycledDividerViews = LinkedList<View>()

    /** 绩效指标视图的复用池 */
    @JvmField
    val recycledMetricViews = LinkedList<ShopPerfMetricView>()

    /** 绩效指标分隔线的复用池 */
    @JvmField
    val recycledDividers = LinkedList<View>()

    /**
     * Looks up R.id.cyv only while the cache is null; if containerView is null, the result stays
     * null and the lookup is tried again on the next call.
     */
    fun getContactButton(): ButtonView? {
        if (contactButton == null) {
            contactButton = containerView?.findViewById(R.id.cyv)
        }
        return contactButton
    }

    /**
     * Same lazy lookup and caching as getContactButton, for R.id.d3p.
     */
    fun getSecondaryActionView(): ButtonView? {
        if (secondaryActionView == null) {
            secondaryActionView = containerView?.findViewById(R.id.d3p)
        }
        return secondaryActionView
    }

    /**
     * Same lazy lookup and caching, for R.id.d3q.
     */
    fun getFollowerCountView(): ButtonView? {
        if (followerCountView == null) {
            followerCountView = containerView?.findViewById(R.id.d3q)
        }
        return followerCountView
    }

    /**
     * Same lazy lookup and caching, for R.id.iii.
     */
    fun getLiveContainer(): FrameLayout? {
        if (liveContainer == null) {
            liveContainer = containerView?.findViewById(R.id.iii)
        }
        return liveContainer
    }

    /**
     * Same lazy lookup and caching, for R.id.wbe; onBind requires it to be present.
     */
    fun getShopRootLayout(): ConstraintLayout? {
        if (shopRootLayout == null) {
            shopRootLayout = containerView?.findViewById(R.id.wbe)
        }
        return shopRootLayout
    }

    /**
     * Same lazy lookup and caching, for R.id.cx7.
     */
    fun getFollowButton(): FollowWidget? {
        if (followButton == null) {
            followButton = containerView?.findViewById(R.id.cx7)
        }
        return followButton
    }

    /**
     * Same lazy lookup and caching, for R.id.cyw, which is used only when follow is enabled.
     */
    private fun getFollowModeContactButton(): ButtonView? {
        if (followModeContactButton == null) {
            followModeContactButton = containerView?.findViewById(R.id.cyw)
        }
        return followModeContactButton
    }

    /**
     * The first call also resolves the PdpViewModel, because hasShowcase reads showcaseId from it.
     */
    fun getStyleConfig(): ShopStyleConfig {
        return styleConfigLazy.value
    }

    fun getPdpViewModel(): PdpViewModel {
        return pdpViewModelLazy.value
    }

    /**
     * 动画：按钮容器宽度过渡，从联系按钮宽度过渡到已关注状态的宽度
     */
    fun animateContainerWidth() {
        // The animation starts at the contact button's current width, or 0 if that view is not
        // found.
        val buttonWidth = getContactButton()?.width ?: 0
        // INVISIBLE keeps the secondary action's space in the layout, unlike a gone view.
        getSecondaryActionView()?.let { ViewVisibility.set(View.INVISIBLE, it) }

        // The target width is the current laid-out width of R.id.o_1, read before the count view
        // is made visible.
        val followedWidth = itemView.findViewById<View>(R.id.o_1).width

        getFollowerCountView()?.let { ViewVisibility.set(View.VISIBLE, it) }

        // Animates from buttonWidth to followedWidth over 300 ms; for example, 120 px to 340 px.
        val animator = ValueAnimator.ofInt(buttonWidth, followedWidth)
        animator.duration = 300
        // On each update, the count view's LinearLayout width is set to MATCH_PARENT (-1) and
        // layout is requested; if its params are not LinearLayout.LayoutParams, the as? cast gives
        // null and only the relayout runs.
        animator.addUpdateListener {
            val params = getFollowerCountView()?.layoutParams as? LinearLayout.LayoutParams
            params?.width = -1
            getFollowerCountView()?.requestLayout()
        }
        animator.start()
    }

    /**
     * 获取店铺埋点公共参数（badge_type, product_id, shop_id）
     */
    fun buildShopTrackParams(): MutableMap<String, Any?> {
        // Reads the currently bound item, and trackers call this through a lambda, so the map is
        // built from whatever item is bound when the lambda runs.
        val model = getBoundItem() as USSESSellerModuleVO

        val storeIdentityLabel = model.storeLabel?.storeIdentityLabel?.storeIdentityLabel
        // Maps the identity constant to a badge name; for example, GOLDEN_SHOP gives "gold", while
        // null or any unlisted value gives an empty string.
        val badgeType = when (storeIdentityLabel) {
            ShopIdentityType.TOP_BRAND.value -> "top_brand"
            ShopIdentityType.OFFICIAL_SHOP.value -> "official"
            ShopIdentityType.AUTHORIZED_SHOP.value -> "authorized"
            ShopIdentityType.GOLDEN_SHOP.value -> "gold"
            ShopIdentityType.SILVER_SHOP.value -> "silver"
            else -> ""
        }

        // shop_id falls back to an empty string when sellerId is null; product_id comes from the
        // shared view model.
        return mutableMapOf(
            "badge_type" to badgeType,
            "product_id" to getPdpViewModel().productId,
            "shop_id" to (model.sellerId.orEmpty())
        )
    }

    /**
     * Returns labelTypeStr of the first label whose official label type equals STAR_SHOP, and null
     * for a null list or no match; both fillLaneParams and openShop use it.
     */
    fun findStarShopLabelType(labels: List<StoreLabel>?): String? {
        if (labels == null) {
            return null
        }
        val label = labels.firstOrNull { it.officialLabel?.labelType == StarShopType.STAR_SHOP.value }
        return label?.officialLabel?.labelTypeStr
    }

    /**
     * 根据关注状态切换关注按钮与其它按钮的显示
     */
    fun bindFollowState(model: USSESSellerModuleVO) {
        // Nothing changes when the follow widget is not in the layout.
        val followButton = getFollowButton() ?: return
        val user = model.user
        // Only a present user with followStatus 0 counts as not followed; a null user or any other
        // status takes the followed branch.
        if (user != null && user.followStatus == 0) {
            ViewVisibility.set(View.VISIBLE, followButton)
            getSecondaryActionView()?.let { ViewVisibility.set(View.VISIBLE, it) }
            getFollowerCountView()?.let { ViewHider.hide(it) }
            // The follow tracker is bound only in the not-followed branch.
            ElementTracker.bind(followButton, FollowButtonTrackEvent(), { }, { buildShopTrackParams() })
        } else {
            ViewHider.hide(followButton)
            // INVISIBLE rather than hidden, so the secondary action keeps its slot while the count
            // view fills the row.
            getSecondaryActionView()?.let { ViewVisibility.set(View.INVISIBLE, it) }
            val countView = getFollowerCountView()
            if (countView != null) {
                ViewVisibility.set(View.VISIBLE, countView)
                // The count view takes MATCH_PARENT width and height (-1, -1) within its
                // LinearLayout parent.
                ViewUtils.applyLinearLayoutParams(countView, LinearLayout.LayoutParams(-1, -1))
                return
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onBind(data: Any?) {
        // A null item or one of another type fails this cast and throws; the helpers cast
        // getBoundItem the same way.
        val model = data as USSESSellerModuleVO

        // The R.id.z_t view opens the shop with no showcase id and no trigger location.
        ViewUtils.setClickListener(View.OnClickListener { openShop(null, null) }, itemView.findViewById<View>(R.id.z_t))

        val avatarView = itemView.findViewById<SmartImageView>(R.id.w_7)
        // 直播状态
        if (model.liveInfo != null) {
            // The static avatar goes INVISIBLE, so it keeps its layout space while the live
            // container is shown.
            ViewVisibility.set(View.INVISIBLE, avatarView)
            val currentLiveInfo = model.liveInfo
            // Re-read through getBoundItem; this object and model.liveInfo are both passed to
            // enterLiveRoom.
            val liveCurrentInfo = getBoundItem() as USSESSellerModuleVO

            val liveInterface = getLiveDependencyService()

            // 头像容器点击
            val container = getLiveContainer()
            if (container != null) {
                ViewVisibility.set(View.VISIBLE, container)
                // The listener is set again on every bind with this bind's live info, and it looks
                // up the live service again at click time.
                ViewUtils.setClickListener(View.OnClickListener {
                    getLiveDependencyService()?.enterLiveRoom(itemView.context, currentLiveInfo, liveCurrentInfo)
                }, container)
            }

            // 直播头像
            if (liveAvatarView == null) {
                val context = itemView.context
                // Uses the first URL of avatar.urls, or null when the list is missing or empty.
                val avatarUrl = liveCurrentInfo.avatar?.urls?.getOrNull(0)
                var avatar = liveInterface!!.createAvatarImageWithLive(context, avatarUrl)
                if (avatar != null) {
                    // 5 dp padding inside a MATCH_PARENT frame; the avatar is added to the
                    // container before its animation starts.
                    val padding = dpInt(5)
                    avatar.setPadding(padding, padding, padding, padding)
                    ViewUtils.applyLayoutParams(avatar, FrameLayout.LayoutParams(-1, -1))
                    getLiveContainer()?.addView(avatar)
                } else {
                    avatar = null
                }
                // Stored even when creation returned null, so the next live bind tries to create
                // it again.
                liveAvatarView = avatar
                liveInterface.avatarImageStartAnimation(avatar, true)
            }

            // 直播光圈
            if (liveCircleView == null) {
                // The circle is created with a 2 dp argument, padded by 3 dp and centred; it is
                // added after the avatar, so it draws above it in the FrameLayout.
                var circle = liveInterface!!.createLiveCircleView(itemView.context, dpInt(2))
                if (circle != null) {
                    val padding = dpInt(3)
                    circle.setPadding(padding, padding, padding, padding)
                    val lp = FrameLayout.LayoutParams(-1, -1)
                    lp.gravity = Gravity.CENTER
                    ViewUtils.applyLayoutParams(circle, lp)
                    getLiveContainer()?.addView(circle)
                } else {
                    circle = null
                }
                liveCircleView = circle
                val avatar = liveAvatarView
                liveInterface.liveCircleViewStartAnimation(true, avatar, avatar, circle)

                // 直播曝光埋点，仅在可跳转直播间时上报
                val params = EventParamsMap<String, String>()
                // The same four fixed params are sent with every live show event.
                params.put("is_ecom", "1")
                params.put("enter_from_merge", "product_detail")
                params.put("enter_method", "shop_module")
                params.put("action_type", "click")
                val jumpAction = liveCurrentInfo.liveInfo?.jumpAction
                // The event is sent only when the jump action is LIVEROOM or PREVIOUS, and only in
                // the bind that creates the circle view.
                if (jumpAction == LiveJumpAction.LIVEROOM.value || jumpAction == LiveJumpAction.PREVIOUS.value) {
                    LiveEventTracker.track(PageFinder.via(hostFragment), "livesdk_live_show", "c2857.d21872", params)
                }
            }
        } else {
            // 头像加载
            val request = ShopImageLoader.load(model.avatar)
            request.setBizTag("USSESSellerModuleVH")
            val circleOptions = CircleOptions()
            // The avatar is circle-cropped with a 1 dp border in the R.attr.nq color at a 48 dp
            // target size; the request is loaded into avatarView and then submitted.
            val borderColor = AttrResolver.resolveColor(R.attr.nq, itemView.context)
            val borderWidth = dpInt(1).toFloat()
            circleOptions.borderColor = borderColor
            circleOptions.borderWidth = borderWidth
            circleOptions.targetSize = dpInt(48)
            request.circleDecoration = CircleDecoration(circleOptions)
            request.into(avatarView)
            ViewUtils.submit(request)
            // Tapping the avatar opens the shop the same way as the header row.
            ViewUtils.setClickListener(View.OnClickListener { openShop(null, null) }, avatarView)
        }

        // 店铺名称
        val nameTextView = itemView.findViewById<TuxTextView>(R.id.wad)
        nameTextView.text = model.sellerName
        // The name stays on one line and is truncated at the end.
        nameTextView.ellipsize = TextUtils.TruncateAt.END
        nameTextView.maxLines = 1
        nameTextView.setTuxFont(33)
        nameTextView.setTextColorRes(getStyleConfig().titleColorRes())
        // Tapping the name opens the shop with trigger location "name".
        ViewUtils.setClickListener(View.OnClickListener { openShop(null, "name") }, nameTextView)

        // 官方店铺徽章
        model.storeLabel?.officialLabel?.let { officialLabel ->
            val image = officialLabel.resolveImage(itemView.context)
            // The official badge is shown only when resolveImage returns an image for this
            // context.
            if (image != null) {
                ViewHider.bindImage(itemView.findViewById<RemoteImageView>(R.id.wah), image)
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.wah))
            }
        }

        // 评分
        if (model.shopIdentityExperiment == 1 && StringChecks.isNotNullOrEmpty(model.rating)) {
            val ratingView = itemView.findViewById<TuxTextView>(R.id.wav)
            ViewVisibility.set(View.VISIBLE, ratingView)
            ratingView.text = model.rating
            ratingView.setTextColorRes(getStyleConfig().titleColorRes())
            ViewUtils.setClickListener(View.OnClickListener { openShop(null, "rating") }, ratingView)
            val ratingIcon = itemView.findViewById<TuxIconView>(R.id.wax)
            ViewVisibility.set(View.VISIBLE, ratingIcon)
            ratingIcon.setTintColorRes(getStyleConfig().ratingIconColorRes())
        } else {
            ViewHider.hide(itemView.findViewById<View>(R.id.wav))
            ViewHider.hide(itemView.findViewById<View>(R.id.wax))
        }

        // The R.id.wbb view opens the shop with trigger location "icon".
        ViewUtils.setClickListener(View.OnClickListener { openShop(null, "icon") }, itemView.findViewById<View>(R.id.wbb))

        // 埋点
        ElementTracker.bind(itemView.findViewById<View>(R.id.wad), ShopNameTrackEvent(), { }, { buildShopTrackParams() })

        // 店铺身份标签
        model.storeLabel?.storeIdentityLabel?.identityLabelData?.let { identityData ->
            val labelView = itemView.findViewById<View>(R.id.wa0)
            ViewVisibility.set(View.VISIBLE, labelView)
            ViewUtils.setClickListener(View.OnClickListener { openShop(null, "identity_label") }, labelView)
            // 有店铺背景图且启用新入口时强制使用深色字段
            val backgroundImage = model.shopBackground
            // Dark colors are forced when a background image exists and the new shop entrance is
            // enabled, whatever the system mode; otherwise DarkModeChecker decides.
            val isDark = if (backgroundImage?.image != null && model.enableNewShopEntrance == true) {
                true
            } else {
                DarkModeChecker.isDarkMode(itemView.context, null)
            }

            // Color.parseColor throws IllegalArgumentException for unrecognised strings;
            // runCatching then skips the rest of the color block, leaving text, tint and
            // background as they were, while the label text and logo below are still set.
            runCatching {
                val color = Color.parseColor(
                    if (isDark) identityData.identityLabelTextColorDark else identityData.identityLabelTextColor
                )
                itemView.findViewById<TuxTextView>(R.id.wa3).setTextColor(color)
                itemView.findViewById<TuxIconView>(R.id.wa1).setTintColor(color)

                // A rectangle with 4 dp rounded corners, filled with the label background color
                // for the chosen mode.
                val bgDrawable = GradientDrawable()
                bgDrawable.shape = GradientDrawable.RECTANGLE
                bgDrawable.cornerRadius = DimensionUtils.dp(4)
                bgDrawable.setColor(
                    Color.parseColor(if (isDark) identityData.identityLabelBgColorDark else identityData.identityLabelBgColor)
                )
                labelView.background = bgDrawable
            }
            itemView.findViewById<TextView>(R.id.wa3).text = identityData.identityLabelText
            // 根据 isDark 取 identityLogo / identityLogoDark
            val badgeLogo = if (isDark) identityData.identityLogoDark else identityData.identityLogo
            val request = ShopImageLoader.load(badgeLogo)
            request.setBizTag("USSESSellerModuleVH")
            request.into(itemView.findViewById<RemoteImageView>(R.id.wa2))
            ViewUtils.submit(request)
            ElementTracker.bind(labelView, ShopElementTrackEvent(), { }, { buildShopTrackParams() })
        }

        // 店铺绩效指标
        val performanceInfo = model.shopPerformanceInfo
        // Re-read through getBoundItem; only its shopBackground is used, to pick the icon tint
        // inside the loop.
        val currentModel = getBoundItem() as USSESSellerModuleVO
        val metrics = performanceInfo?.performanceMetrics
        // The section is touched only when both the performance info and its metric list are
        // present.
        if (performanceInfo != null && metrics != null) {
            val performanceSection = itemView.findViewById<ViewGroup>(R.id.wbc)
            // 回收已有子视图到复用池
            if (performanceSection.childCount > 0) {
                while (performanceSection.childCount > 0) {
                    val child = performanceSection.getChildAt(0)
                    ViewUtils.removeFromParent(child, performanceSection)
                    if (child is ShopPerfMetricView) {
                        recycledMetricViews.add(child)
                    }
                }
                while (performanceSection.childCount > 0) {
                    val child = performanceSection.getChildAt(0)
                    ViewUtils.removeFromParent(child, performanceSection)
                    recycledDividers.add(child)
                }
            }
            ViewVisibility.set(View.VISIBLE, performanceSection)
            // Tapping anywhere on the section opens the shop with trigger location "more_info".
            ViewUtils.setClickListener(View.OnClickListener { openShop(null, "more_info") }, performanceSection)
            ElementTracker.bind(performanceSection, ShopElementTrackEvent(), { }, { buildShopTrackParams() })

            val size = metrics.size
            for (index in 0 until size) {
                // Takes the most recently pooled view, or builds a new one when the pool is empty.
                var metricView = recycledMetricViews.removeLastOrNull()
                if (metricView == null) {
                    metricView = ShopPerfMetricView(itemView.context)
                }
                // Every metric gets a fresh id each bind, because the ConstraintSet below refers
                // to children only by id.
                metricView.id = View.generateViewId()
                val metric = ListProtector.get(metrics, index)
                val style = getStyleConfig()
                val hasShopBackground = currentModel.shopBackground?.image != null

                val nameView = metricView.shopPerfMetricsNameFromXml
                nameView.text = metric.description
                nameView.setTextColorRes(style.titleColorRes())
                val numView = metricView.shopPerfMetricsNumFromXml
                numView.text = metric.value
                numView.setTextColorRes(style.titleColorRes())
                val iconView = metricView.shopPerfMetricsIconFromXml
                // The icon is shown only for the GOOD rate type and is GONE otherwise.
                ViewUtils.setViewVisibility(
                    iconView,
                    if (metric.platformRateType == MetricRateType.GOOD.value) View.VISIBLE else View.GONE
                )
                // The tint attr depends on whether the bound item has a background image.
                iconView.setTintColorRes(if (hasShopBackground) R.attr.a00 else R.attr.a1k)
                performanceSection.addView(metricView)

                // 指标之间插入分隔线
                if (index < metrics.size - 1) {
                    // A divider follows every metric except the last, so n metrics give n-1
                    // dividers; for example, 3 metrics give M D M D M, 5 children.
                    var divider = recycledDividers.removeLastOrNull()
                    if (divider == null) {
                        val context = itemView.context
                        divider = View(context)
                        // New dividers are 1×24 dp in the performance divider color; pooled ones
                        // keep the color and params they were created with.
                        divider.setBackgroundColor(ThemeResolver3.resolveColor(getStyleConfig().perfDividerColorAttr(), context))
                        ViewUtils.applyLayoutParams(divider, ConstraintLayoutParams(dpInt(1), dpInt(24)))
                    }
                    divider.id = View.generateViewId()
                    performanceSection.addView(divider)
                }
            }

            // 通过 ConstraintSet 将同级指标视图链接成横向链
            val dynamicLayoutBuilder = ConstraintSetBuilder()
            // Clones the current constraints of R.id.wbc, the same view as performanceSection, and
            // writes the result back with applyTo below.
            dynamicLayoutBuilder.clone(itemView.findViewById<ConstraintLayout>(R.id.wbc))
            val childCount = performanceSection.childCount
            for (i in 0 until childCount) {
                val child = performanceSection.getChildAt(i)
                // getChildAt returns null outside the child range, so a missing neighbour falls
                // back to 0, which equals ConstraintSet.PARENT_ID; this attaches the first child's
                // start and the last child's end to the parent.
                val prevId = performanceSection.getChildAt(i - 1)?.id ?: 0
                val nextId = performanceSection.getChildAt(i + 1)?.id ?: 0
                // With 5 children: child 0 has start to parent start, end to child 1's start, and
                // chain style SPREAD_INSIDE; children 1 to 3 sit between their neighbours; child 4
                // has start to child 3's end and end to parent end. SPREAD_INSIDE pins the chain
                // ends to the edges and spaces the rest.
                if (i == 0) {
                    dynamicLayoutBuilder.connect(child.id, ConstraintSet.START, prevId, ConstraintSet.START)
                    dynamicLayoutBuilder.connect(child.id, ConstraintSet.END, nextId, ConstraintSet.START)
                    dynamicLayoutBuilder.setHorizontalChainStyle(child.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                } else if (i == performanceSection.childCount - 1) {
                    dynamicLayoutBuilder.connect(child.id, ConstraintSet.START, prevId, ConstraintSet.END)
                    dynamicLayoutBuilder.connect(child.id, ConstraintSet.END, nextId, ConstraintSet.END)
                } else {
                    dynamicLayoutBuilder.connect(child.id, ConstraintSet.START, prevId, ConstraintSet.END)
                    dynamicLayoutBuilder.connect(child.id, ConstraintSet.END, nextId, ConstraintSet.START)
                }
                // Every child is constrained to the parent's top and bottom, which centres it
                // vertically.
                dynamicLayoutBuilder.connect(child.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                dynamicLayoutBuilder.connect(child.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            dynamicLayoutBuilder.applyTo(itemView.findViewById<ConstraintLayout>(R.id.wbc))
        }

        // 未读消息红点
        val hasUnread = (model.unreadMsgCount ?: 0) > 0
        // Picks the dot view by mode: R.id.u2y when follow is enabled, R.id.u2x otherwise; only
        // one of them is updated per bind.
        if (model.enableFollow == true) {
            ViewUtils.setVisibility(if (hasUnread) View.VISIBLE else View.GONE, itemView.findViewById<View>(R.id.u2y))
        } else {
            ViewUtils.setVisibility(if (hasUnread) View.VISIBLE else View.GONE, itemView.findViewById<View>(R.id.u2x))
        }

        // IM 按钮文案
        getContactButton()?.apply {
            // Server-provided text wins; otherwise the fallback string depends on whether there
            // are unread messages.
            text = model.imButtonText
                ?: itemView.context.getString(if (hasUnread) R.string.hs7 else R.string.hs5)
        }

        // 关注功能
        if (model.enableFollow == true) {
            // In follow mode the plain contact button goes INVISIBLE, and the R.id.cyw button is
            // shown and wired to contactSeller instead.
            getContactButton()?.let { ViewVisibility.set(View.INVISIBLE, it) }
            val followContactButton = getFollowModeContactButton()
            if (followContactButton != null) {
                ViewVisibility.set(View.VISIBLE, followContactButton)
                ViewUtils.setClickListener(View.OnClickListener { contactSeller(itemView.context, hasUnread) }, followContactButton)
                followContactButton.setIconTintColorRes(getStyleConfig().titleColorRes())
            }
            // Visibility of the follow, secondary and count views is applied before the follow
            // widget is bound.
            bindFollowState(model)

            val follow = getFollowButton()
            if (follow != null) {
                val user = model.user
                if (user != null) {
                    // Uses the brand relation scene whenever a shopBackground object exists, even
                    // when it has no image.
                    val scene = if (model.shopBackground != null) {
                        FollowScene.CUSTOM_PDP_BRAND_SHOP_RELATION
                    } else {
                        FollowScene.CUSTOM_PDP_NORMAL_SHOP_RELATION
                    }
                    // The host fragment is passed only when FriendFeatureSwitch is enabled;
                    // otherwise null.
                    val relationFragment = if (FriendFeatureSwitch.isEnable()) hostFragment else null

                    follow.bind(RelationParam(user, scene, relationFragment))
                    follow.updateStyle { style -> style.textColorRes = getStyleConfig().titleColorRes() }
                    // The widget's own tracking params get the shop params merged in.
                    follow.setTracker { params -> params.putAll(buildShopTrackParams()) }
                    follow.setFollowClickInterceptor { false }

                    // 关注关系变化时刷新关注态
                    if (FriendFeatureSwitch.isEnable()) {
                        // The observer's owner is hostFragment when the switch is on, otherwise
                        // the context if it is a LifecycleOwner; with neither, no observer is
                        // added and follow state is set only at bind. Each bind registers a new
                        // observer that captures that bind's model.
                        getFriendDependencyService().relationObservable.observe(hostFragment) {
                            bindFollowState(model)
                        }
                    } else if (itemView.context is LifecycleOwner) {
                        getFriendDependencyService().relationObservable.observe(itemView.context as LifecycleOwner) {
                            bindFollowState(model)
                        }
                    }
                }
            }
        }

        // IM 联系按钮
        val imButton = itemView.findViewById<TuxTextView>(R.id.cyv)
        // R.id.cyv is fetched again as a TuxTextView; its color and contact click are set here in
        // both modes.
        imButton.setTextColorRes(getStyleConfig().titleColorRes())
        ViewUtils.setClickListener(View.OnClickListener { contactSeller(itemView.context, hasUnread) }, imButton)

        getSecondaryActionView()?.let { actionView ->
            actionView.setTextColorRes(getStyleConfig().titleColorRes())
            // The secondary action opens the shop with no trigger location.
            ViewUtils.setClickListener(View.OnClickListener { openShop(null, null) }, actionView)
        }

        getFollowerCountView()?.let { countView ->
            countView.setTextColorRes(getStyleConfig().titleColorRes())
            // The follower count view opens the shop with no trigger location.
            ViewUtils.setClickListener(View.OnClickListener { openShop(null, null) }, countView)
        }

        // 新店铺入口且有 shopBackground 时，各按钮使用统一圆角背景
        if (model.enableNewShopEntrance == true && model.shopBackground != null) {
            // One GradientDrawable with 5 dp corners in the R.attr.a01 color is built and given to
            // all five buttons.
            val background = GradientDrawable()
            background.setColor(ThemeResolver3.resolveColor(R.attr.a01, itemView.context))
            background.cornerRadius = dpInt(5).toFloat()
            itemView.findViewById<ButtonView>(R.id.cyv).updateStyle { it.background = background }
            getFollowModeContactButton()?.updateStyle { it.background = background }
            itemView.findViewById<ButtonView>(R.id.d3p).updateStyle { it.background = background }
            getFollowerCountView()?.updateStyle { it.background = background }
            getFollowButton()?.updateStyle { it.background = background }
        }

        // 根据店铺身份设置根布局背景
        val rootLayout = getShopRootLayout()!!
        // Only experiment value 2 uses identity backgrounds: gold and silver get their drawables,
        // and any other identity gets color 0 (transparent); every other experiment value is
        // transparent too.
        if (model.shopIdentityExperiment == 2) {
            when (model.storeLabel?.storeIdentityLabel?.storeIdentityLabel) {
                ShopIdentityType.GOLDEN_SHOP.value -> rootLayout.setBackgroundResource(R.drawable.b_g)
                ShopIdentityType.SILVER_SHOP.value -> rootLayout.setBackgroundResource(R.drawable.b_h)
                else -> rootLayout.setBackgroundColor(0)
            }
        } else {
            rootLayout.setBackgroundColor(0)
        }

        // Only the new shop entrance renders the stats row and the background; the else branch
        // resets wbf padding to 0 and hides wb8.
        if (model.enableNewShopEntrance == true) {
            val sellerDetailInfos = model.shopDetailInfos
            val detailModel = getBoundItem() as USSESSellerModuleVO
            val container = itemView.findViewById<ViewGroup>(R.id.wb2)
            // 回收已有子视图到复用池
            if (container.childCount > 0) {
                // Same draining as the metric section, pooling only the TuxTextView children.
                while (container.childCount > 0) {
                    val child = container.getChildAt(0)
                    ViewUtils.removeFromParent(child, container)
                    if (child is TuxTextView) {
                        recycledTextViews.add(child)
                    }
                }
                while (container.childCount > 0) {
                    val child = container.getChildAt(0)
                    ViewUtils.removeFromParent(child, container)
                    recycledDividerViews.add(child)
                }
            }
            // 按 SELLER_STAT_KEYS 的顺序只展示有数据的项
            val orderedDetails = ArrayList<SellerDetailInfo>()
            // Keeps SELLER_STAT_KEYS order and drops other keys; for example, details keyed
            // [followers_num, items_num, sales_num] render as sales_num then followers_num. find
            // takes the first entry for each key.
            for (key in SELLER_STAT_KEYS) {
                val detail = sellerDetailInfos?.find { it.key == key } ?: continue
                orderedDetails.add(detail)
            }
            if (orderedDetails.size > 0) {
                ViewVisibility.set(View.VISIBLE, itemView.findViewById<View>(R.id.wb2))
            }
            // Experiment value 1 puts a divider before the first stat.
            if (detailModel.shopIdentityExperiment == 1) {
                val existingDivider = recycledDividerViews.removeLastOrNull()
                container.addView(existingDivider ?: createDivider(itemView.context))
            }
            for (index in 0 until orderedDetails.size) {
                // Between stats there is one divider each, taken from the pool or created.
                if (index > 0) {
                    var divider = recycledDividerViews.removeLastOrNull()
                    if (divider == null) {
                        divider = createDivider(itemView.context)
                    }
                    container.addView(divider)
                }
                // A pooled text view is reused with its existing params; a new one gets
                // WRAP_CONTENT (-2) in both directions, vertical centring, one line and end
                // truncation.
                var tv: TextView? = recycledTextViews.removeLastOrNull()
                if (tv == null) {
                    val newTextView = TuxTextView(itemView.context)
                    tv = newTextView
                    val params = LinearLayout.LayoutParams(-2, -2)
                    params.gravity = Gravity.CENTER_VERTICAL
                    tv.maxLines = 1
                    tv.ellipsize = TextUtils.TruncateAt.END
                    ViewUtils.applyTextLayoutParams(newTextView, params)
                }
                val profileDetail = ListProtector.get(orderedDetails, index)

                // 数值部分与说明部分使用不同的字重和颜色
                val spannableText = SpannableText("${profileDetail.countShowContent} ${profileDetail.content}")
                spannableText.beGroup(71)

                val numberSpan = LinkClickableSpan(62, true)
                val numberLength = profileDetail.countShowContent?.length ?: 0
                // Each setSpan is wrapped so that a failing range leaves the text without that
                // span instead of aborting the bind.
                try {
                    spannableText.setSpan(numberSpan, 0, numberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (ignored: Throwable) {
                }

                val numberColor = ThemeResolver3.resolveColor(getStyleConfig().statNumColorAttr(), itemView.context)
                val numberColorSpan = ForegroundColorSpan(numberColor)
                val numberColorLength = profileDetail.countShowContent?.length ?: 0
                try {
                    spannableText.setSpan(numberColorSpan, 0, numberColorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (ignored: Throwable) {
                }

                val labelColor = ThemeResolver3.resolveColor(getStyleConfig().statLabelColorAttr(), itemView.context)
                val labelColorSpan = ForegroundColorSpan(labelColor)
                // The label starts one past the number, skipping the separating space.
                val labelStart = (profileDetail.countShowContent?.length ?: 0) + 1
                val labelEnd = spannableText.length
                try {
                    spannableText.setSpan(labelColorSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (ignored: Throwable) {
                }

                tv.text = spannableText
                container.addView(tv)
            }

            // 根据有无背景图切换信息行的置顶/置底对齐
            val shopBackground = model.shopBackground
            val updatedConstraintBuilder = ConstraintSetBuilder()
            // Clones the root layout's constraints; applyTo writes them back to the same root.
            updatedConstraintBuilder.clone(getShopRootLayout())
            // With an image, R.id.wbf loses its top constraint and is pinned to the parent's
            // bottom; without one, it loses its bottom constraint and sits below R.id.z_t.
            if (shopBackground?.image != null) {
                updatedConstraintBuilder.clear(itemView.findViewById<View>(R.id.wbf).id, ConstraintSet.TOP)
                updatedConstraintBuilder.connect(
                    itemView.findViewById<View>(R.id.wbf).id, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                )
            } else {
                updatedConstraintBuilder.clear(itemView.findViewById<View>(R.id.wbf).id, ConstraintSet.BOTTOM)
                updatedConstraintBuilder.connect(
                    itemView.findViewById<View>(R.id.wbf).id, ConstraintSet.TOP,
                    itemView.findViewById<View>(R.id.z_t).id, ConstraintSet.BOTTOM
                )
            }
            updatedConstraintBuilder.applyTo(getShopRootLayout())

            // 背景图加载与内边距调整
            if (shopBackground?.image != null) {
                // 12 dp padding on all sides when there is an image, and 0 in every other path.
                itemView.findViewById<View>(R.id.wbf).setPaddingRelative(
                    dpInt(12),
                    dpInt(12),
                    dpInt(12),
                    dpInt(12)
                )
                ViewVisibility.set(View.VISIBLE, itemView.findViewById<View>(R.id.wb8))
                // isOld is true only when the background type equals OLD.
                val isOld = shopBackground.shopBackgroundType == ShopBackgroundType.OLD.value
                val backgroundImage = shopBackground.image
                // The load is launched through ViewModelLauncher on the PdpViewModel with
                // CoroutineContexts.DEFAULT, so it is tied to the view model rather than to this
                // holder; it receives the wb8 layout, the image, the OLD flag and the background
                // object.
                ViewModelLauncher.launch(getPdpViewModel(), CoroutineContexts.DEFAULT) {
                    ShopBackgroundLoader.load(
                        itemView.findViewById<ConstraintLayout>(R.id.wb8),
                        backgroundImage,
                        isOld,
                        shopBackground
                    )
                }
            } else {
                // Without an image, wb8 is GONE and wbf has no padding, the same as the
                // non-new-entrance branch.
                ViewUtils.setLayoutVisibility(View.GONE, itemView.findViewById<ConstraintLayout>(R.id.wb8))
                itemView.findViewById<View>(R.id.wbf).setPaddingRelative(dpInt(0), dpInt(0), dpInt(0), dpInt(0))
            }
        } else {
            itemView.findViewById<View>(R.id.wbf).setPaddingRelative(dpInt(0), dpInt(0), dpInt(0), dpInt(0))
            ViewUtils.setLayoutVisibility(View.GONE, itemView.findViewById<ConstraintLayout>(R.id.wb8))
        }

        // The whole item view is tracked with the same shop params.
        ElementTracker.bind(itemView, ShopElementTrackEvent(), { }, { buildShopTrackParams() })

        // 首次可见时预加载店铺数据
        if (itemView.visibility == View.VISIBLE && !hasReportedExposure) {
            // The flag is set before the link check, so a preload is attempted at most once per
            // holder; shopLink is preferred over link, and when both are null nothing is
            // preloaded.
            hasReportedExposure = true
            val shopLink = model.shopLink ?: model.link ?: return
            getPdpViewModel().preloadCase.donShopPreloadData(model.sellerId, shopLink)
        }
    }

    /**
     * 聚合店铺模块的 Lane 参数：标准参数 + shopDetails + shopPerformance + pdpTopTag
     */
    fun fillLaneParams(laneParams: LaneParams) {
        val model = getBoundItem() as USSESSellerModuleVO
        // entrance_type is always "showcase_detail".
        laneParams.plusAssign("entrance_type", "showcase_detail")

        // entrance_selling_point is added only when a star shop label is found.
        findStarShopLabelType(model.brandLabels)?.let {
            laneParams.plusAssign("entrance_selling_point", it)
        }

        // shop_rating is added as is, including when it is null.
        laneParams.plusAssign("shop_rating", model.rating)

        // Renames two keys (review_num to review_cnt, followers_num to follower_cnt), keeps
        // items_num and sales_num, and skips every other key.
        model.shopDetailInfos?.forEach { info ->
            when (info.key) {
                "items_num" -> laneParams.plusAssign("items_num", info.count)
                "review_num" -> laneParams.plusAssign("review_cnt", info.count)
                "sales_num" -> laneParams.plusAssign("sales_num", info.count)
                "followers_num" -> laneParams.plusAssign("follower_cnt", info.count)
            }
        }

        // Performance data is converted by ShopPerformanceMapper, and the view model's top tag
        // adds its own params after it.
        model.shopPerformance?.let {
            laneParams.putAll(ShopPerformanceMapper.toLaneParams(it))
        }

        getPdpViewModel().pdpTopTag?.let {
            laneParams.putAll(it.toLaneParams())
        }
    }

    /**
     * 创建店铺详情之间的分隔竖线：1×8 dp
     */
    fun createDivider(context: Context): View {
        val view = View(context)
        view.setBackgroundColor(ThemeResolver3.resolveColor(getStyleConfig().detailDividerColorAttr(), context))
        val params = LinearLayout.LayoutParams(dpInt(1), dpInt(8))
        params.marginStart = dpInt(6)
        params.marginEnd = dpInt(6)
        params.gravity = Gravity.CENTER_VERTICAL
        ViewUtils.applyLayoutParams(view, params)
        return view
    }

    /**
     * 打开店铺：有 shopLink 时走店铺落地页，否则使用 link 路由
     */
    fun openShop(showcaseId: String?, triggerLocation: String?) {
        val model = getBoundItem() as USSESSellerModuleVO

        // Copies the entry track params, drops page_name, adds previous_page, and sets
        // show_window_source from source_page_type or "unknown"; only the link route uses it.
        val enterParam = buildMap<String, Any?> {
            getPdpViewModel().ledEnterParam?.trackParams?.let { putAll(it) }
            remove("page_name")
            put("previous_page", "product_detail")
            put("show_window_source", getPdpViewModel().ledEnterParam?.trackParams?.get("source_page_type") ?: "unknown")
        }

        val shopLink = model.shopLink
        // A blank shopLink is treated like a missing one. The landing page receives the name, the
        // rating parsed to Float (null when not numeric), shop details, showcase id, star label,
        // performance and trigger location.
        if (shopLink != null && !shopLink.isBlank()) {
            getPdpViewModel().shopLogicAssem?.openUsShopLandingPage(
                itemView.context,
                shopLink,
                model.sellerName,
                model.rating?.toFloatOrNull(),
                "showcase_detail",
                null,
                getPdpViewModel().getCurrentVariantWithSku(),
                null,
                null,
                "showcase_detail",
                model.shopDetailInfos,
                showcaseId,
                findStarShopLabelType(model.brandLabels),
                null,
                model.shopPerformance,
                ShopCardSource.SHOP_CARD,
                triggerLocation,
                null,
                null,
                null
            )
        }
        // The two conditions exclude each other, so at most one route runs per tap; when both
        // shopLink and link are blank, a tap does nothing.
        if (model.shopLink.isNullOrBlank()) {
            val link = model.link
            if (!link.isNullOrBlank()) {
                // enter_from and the JSON-encoded enterParam are added to the link through
                // UrlRouter before routing.
                val appendMap = mapOf(
                    Pair("enter_from", getPdpViewModel().safeEnterFrom()),
                    Pair("trackParams", JsonUtils.toJson(enterParam))
                )
                val route = UrlRouter.newUrl(link, appendMap).build().toString()
                // isOpeningShop is set before the route opens, and onShopEnter is reported after
                // open is called.
                getPdpViewModel().actionRequest?.isOpeningShop = true
                SmartRouter.buildRoute(itemView.context, route).open()
                getPdpViewModel().actionRequest?.onShopEnter("showcase_detail")
            }
        }
    }

    /**
     * 联系卖家：登录后打开 IM，并上报联系卖家事件
     */
    fun contactSeller(context: Context, hasUnread: Boolean) {
        val viewModel = getPdpViewModel()
        // A new trace id is created on every tap, before the login step.
        val traceId = getPdpViewModel().traceIdCreator.didCreateUniqueTraceId("c2857.d5326", null)
        val activity: Activity? = DialogLauncher.withActivity(context)
        // The IM opening is passed to LoginGate.runAfterLogin with the activity from
        // DialogLauncher.withActivity(context).
        LoginGate.runAfterLogin({ viewModel.openIMForShopping(context, traceId) }, activity, null)

        // This call sits outside the login lambda, so it is reported on every tap; imType is
        // NORMAL with unread messages and NONE otherwise.
        getPdpViewModel().actionRequest?.onIMFire(
            "contact_seller",
            imType = (if (hasUnread) ContactType.NORMAL else ContactType.NONE).value,
            entryFlag = 0
        )
    }

    /**
     * With FeatureToggle on, the plugin factory is timed from elapsedRealtime and reported with
     * the interface name, the implementing class name or null, and a found flag; otherwise the
     * registry locator is used. The registry init runs on both paths on every call, and a missing
     * service comes back as null.
     */
    private fun getLiveDependencyService(): ILiveDependencyService? {
        val service: IECommerceHostService?
        if (FeatureToggle.isEnabled()) {
            ServiceRegistry.DEFAULT.init()
            val startTime = SystemClock.elapsedRealtime()
            service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
            val found = service != null
            ServiceLoadReporter.report(startTime, 1, ILiveDependencyService::class.java.name, service?.javaClass?.name, found)
        } else {
            ServiceRegistry.DEFAULT.init()
            service = ServiceRegistry.LOCATOR.getService(ILiveDependencyService::class.java)
        }
        return service as ILiveDependencyService?
    }

    /**
     * Same lookup as the live service, but the cast is to a non-null type, so a null service
     * throws at the cast.
     */
    private fun getFriendDependencyService(): IFriendDependencyService {
        val service: IECommerceHostService?
        if (FeatureToggle.isEnabled()) {
            ServiceRegistry.DEFAULT.init()
            val startTime = SystemClock.elapsedRealtime()
            service = FriendDependencyService.createIFriendDependencyServicebyMonsterPlugin(false)
            val found = service != null
            ServiceLoadReporter.report(startTime, 1, IFriendDependencyService::class.java.name, service?.javaClass?.name, found)
        } else {
            ServiceRegistry.DEFAULT.init()
            service = ServiceRegistry.LOCATOR.getService(IFriendDependencyService::class.java)
        }
        return service as IFriendDependencyService
    }

    /** dp 转为取整后的像素值 */
    private fun dpInt(value: Number): Int = DimensionUtils.dp(value).roundToInt()

    /**
     * SELLER_STAT_KEYS sets both which stats appear in the stats row and their order;
     * fillLaneParams reads shopDetailInfos directly and does not use this list.
     */
    companion object {
        /**
         * 店铺详情展示项及其顺序
         */
        @JvmField
        val SELLER_STAT_KEYS = listOf("sales_num", "followers_num")
    }
}
