package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop

import app.ActionButton
import app.AttrColorResolver
import app.ui.CircleOptions
import app.CollectionUtils
import app.ColorUtils
import app.ui.ContactRouter
import app.ui.ContactSourceType
import app.ui.ContextUtils
import app.CoroutineLauncher
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.FloatParser
import app.FollowButtonEvent
import app.ui.FollowButtonView
import app.FollowClickInterceptor
import app.ui.FollowRequestParams
import app.FontSpan
import app.ui.FriendFeatureSwitch
import app.ui.HapticHelper
import app.ui.ImageDisplayOptions
import app.ImageLoader
import app.ui.ImageTarget
import app.IoDispatcher
import app.JsonUtils
import app.LazyFactory
import app.LazyValue
import app.ListUtils
import app.MapUtils
import app.MathUtils
import app.ModuleShowEvent
import app.ui.PdpResourcePreloader
import app.PdpStyleMode
import app.ui.PdpTracker
import app.ui.RichText
import app.ui.SchemeRouter
import app.SellerNameEvent
import app.ui.ServiceLoadReporter
import app.ServiceLoadSwitch
import app.ServiceRegistry
import app.ShopBackgroundLoader
import app.ui.ShopBackgroundType
import app.ShopCardSource
import app.ShopIdentityType
import app.ui.ShopPerformanceParams
import app.ui.ShopRelationType
import app.ui.ShopStyleConfig
import app.StarShopType
import app.StringBuilderUtils
import app.ViewBinder
import app.ViewHelper
import app.ViewUtils
import app.ui.ViewVisibility

import callbacks.RelationObserver
import callbacks.WidthAnimatorListener

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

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
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.friend.IFriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

import java.util.LinkedList

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AwS110S1200000_16_I1
import kotlin.jvm.internal.AwS262S0300000_40_I1
import kotlin.jvm.internal.AwS405S0200000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.text.b0

import ecommerce.clicklisteners.BooleanClickListener
import ecommerce.clicklisteners.PdpClickListener
import ecommerce.clicklisteners.ShopSellerClickListener

import online.lihon.tiktok.R

/**
 * USSESSellerModuleVO 的 ViewHolder
 *
 * 用于显示商品详情页的店铺信息，包括卖家名称、评分、关注、IM 联系等功能。
 * 支持两种显示模式：旧版和新版店铺入口。
 *
 * @param receiver 父容器，未传入视图时用于创建视图
 * @param hostFragment 宿主 Fragment
 * @param preInflatedView 预先创建的视图（可选）
 */
class USSESSellerModuleVH(
    receiver: ViewGroup,
    hostFragment: ECBaseFragment,
    preInflatedView: View? = null
) : AbsFullSpanVH(preInflatedView ?: PdpResourcePreloader.inflate(receiver.context, R.layout.aun, receiver, false)) {

    val mode = PdpStyleMode.value
    val hostFragment = hostFragment
    val pdpViewModelLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1153))
    val styleConfigLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1151))
    val optionalLazy: LazyValue<*>? = if (mode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1152)) else null
    val reusableTextViews = LinkedList<TuxTextView>()
    val reusableViews = LinkedList<View>()

    var followWidget: FollowButtonView? = null
    private var imButton: ActionButton? = null
    var followTextButton: ActionButton? = null
    var primaryActionView: ActionButton? = null
    var secondaryActionView: ActionButton? = null
    var shopHelper: HapticHelper? = null
    var linkReported = false

    val primaryActionButton: ActionButton?
        get() {
            var view = primaryActionView
            if (view == null) {
                view = containerView()?.findViewById(R.id.d3p)
                primaryActionView = view
            }
            return view
        }

    val secondaryActionButton: ActionButton?
        get() {
            var view = secondaryActionView
            if (view == null) {
                view = containerView()?.findViewById(R.id.d3q)
                secondaryActionView = view
            }
            return view
        }

    val styleConfig: ShopStyleConfig
        get() = styleConfigLazy.value as ShopStyleConfig

    val pdpViewModel: PdpViewModel
        get() = pdpViewModelLazy.value as PdpViewModel

    fun animateCardWidth() {
        val width1 = getImButton()?.width ?: 0
        primaryActionButton?.let { ViewVisibility.setVisibility(4, it) }
        val width2 = itemView.findViewById<View>(R.id.o_1).width
        secondaryActionButton?.let { ViewVisibility.setVisibility(0, it) }
        val animator = ValueAnimator.ofInt(width1, width2)
        animator.setDuration(300L)
        animator.addUpdateListener(WidthAnimatorListener(width1, width2, this, 2))
        animator.start()
    }

    fun buildBadgeParams(): Map<String, Any?> {
        val vo = currentItem() as USSESSellerModuleVO
        val storeLabel = vo.storeLabel
        val identityType = storeLabel?.storeIdentityLabel?.storeIdentityLabel
        return mutableMapOf<String, Any?>().apply {
            put(
                "badge_type",
                when (identityType) {
                    ShopIdentityType.TOP_BRAND.value -> "top_brand"
                    ShopIdentityType.OFFICIAL_SHOP.value -> "official"
                    ShopIdentityType.AUTHORIZED_SHOP.value -> "authorized"
                    ShopIdentityType.GOLDEN_SHOP.value -> "gold"
                    ShopIdentityType.SILVER_SHOP.value -> "silver"
                    else -> ""
                }
            )
            put("product_id", pdpViewModel.productId)
            put("shop_id", vo.sellerId ?: "")
        }
    }

    fun getFollowButton(): FollowButtonView? {
        var view = followWidget
        if (view == null) {
            view = containerView()?.findViewById(R.id.cx7)
            followWidget = view
        }
        return view
    }

    fun getImButton(): ActionButton? {
        var view = imButton
        if (view == null) {
            view = containerView()?.findViewById(R.id.cyv)
            imButton = view
        }
        return view
    }

    fun getStarShopLabelText(labels: List<StoreLabel>?): String? {
        return labels?.firstOrNull {
            it.officialLabel?.labelType == StarShopType.STAR_SHOP.value
        }?.officialLabel?.labelTypeStr
    }

    // 绑定关注按钮状态，根据关注状态切换文本按钮显示
    fun bindFollowState(vo: USSESSellerModuleVO) {
        val followWidget = getFollowButton() ?: return
        if (vo.user?.followStatus == 0) {
            ViewVisibility.setVisibility(0, followWidget)
            primaryActionButton?.let { ViewVisibility.setVisibility(0, it) }
            secondaryActionButton?.let { ViewHelper.hide(it) }
            ViewBinder.bind(
                followWidget,
                FollowButtonEvent(),
                AFwS166S0000000_40_I1.`get$arr$`(245),
                AwS405S0200000_40_I1(this, vo, 20)
            )
        } else {
            ViewHelper.hide(followWidget)
            primaryActionButton?.let { ViewVisibility.setVisibility(4, it) }
            secondaryActionButton?.let {
                ViewVisibility.setVisibility(0, it)
                ViewUtils.setActionButtonLayoutParams(it, LinearLayout.LayoutParams(-1, -1))
            }
        }
    }

    // 跳转到店铺页面，根据店铺链接或内部路由执行不同的跳转逻辑
    fun jumpToShop(sellerId: String?, btnText: String?) {
        val vo = currentItem() as USSESSellerModuleVO
        val trackParams = mutableMapOf<String, Any?>().apply {
            pdpViewModel.delegatedProperties?.trackParams?.let { putAll(it) }
            remove("page_name")
            put("previous_page", "product_detail")
            put("show_window_source", pdpViewModel.delegatedProperties?.trackParams?.get("source_page_type") ?: "unknown")
        }
        val shopLink = vo.shopLink
        if (shopLink != null && !b0.LJJJJIZL(shopLink)) {
            pdpViewModel.shopLogicAssem?.openShop(
                itemView.context,
                shopLink,
                vo.sellerName,
                vo.rating?.let { FloatParser.toFloatOrNull(it) },
                "showcase_detail",
                null,
                pdpViewModel.isSold(),
                null,
                null,
                "showcase_detail",
                vo.shopDetailInfos,
                sellerId,
                getStarShopLabelText(vo.brandLabels),
                null,
                vo.shopPerformance,
                ShopCardSource.SHOP_CARD,
                btnText,
                null,
                null,
                null
            )
        }
        val currentShopLink = vo.shopLink
        if (currentShopLink != null && b0.LJJJJIZL(currentShopLink)) {
            val link = vo.link
            if (link != null && !b0.LJJJJIZL(link)) {
                val destination = pdpViewModel.resolveEnterFrom()
                val url = SchemeRouter.appendParams(
                    link,
                    MapUtils.mapOf("enter_from" to destination, "trackParams" to JsonUtils.toJson(trackParams))
                ).build().toString()
                pdpViewModel.currentTag?.pendingJump = true
                SmartRouter.buildRoute(itemView.context, url).open()
                pdpViewModel.currentTag?.let {
                    PdpTracker.logEnterShop(it, "showcase_detail", null, null, 6)
                }
            }
        }
    }

    fun openContactSeller(context: Context, sendMessage: Boolean) {
        val model = pdpViewModel
        val productId = pdpViewModel.FLAG_BITS.resolve("c2857.d5326", null)
        val activity = ContextUtils.findActivity(context)
        ContactRouter.open(AwS110S1200000_16_I1(model, context, productId, 5), activity, null)
        pdpViewModel.currentTag?.let {
            PdpTracker.logButtonClick(
                it,
                "contact_seller",
                null,
                null,
                (if (sendMessage) ContactSourceType.NORMAL else ContactSourceType.NONE).value,
                0,
                6
            )
        }
    }

    fun fillLaneParams(params: LaneParams) {
        val vo = currentItem() as USSESSellerModuleVO
        val entranceType = "showcase_detail"
        params.plusAssign("entrance_type", entranceType)
        val sellingPoint = getStarShopLabelText(vo.brandLabels)
        if (sellingPoint != null) {
            params.plusAssign("entrance_selling_point", sellingPoint)
        }
        params.plusAssign("shop_rating", vo.rating)
        vo.shopDetailInfos?.forEach { info ->
            when (info.key) {
                "followers_num" -> params.plusAssign("follower_cnt", info.count)
                "items_num" -> params.plusAssign("items_num", info.count)
                "sales_num" -> params.plusAssign("sales_num", info.count)
                "review_num" -> params.plusAssign("review_cnt", info.count)
            }
        }
        val performance = vo.shopPerformance
        if (performance != null) {
            params.putAll(ShopPerformanceParams.toParams(performance))
        }
        pdpViewModel.promptText?.let { prompt ->
            params.putAll(prompt.toTrackParams())
        }
    }

    override fun onBind(data: Any) {
        val vo = data as USSESSellerModuleVO
        val avatar = itemView.findViewById<SmartImageView>(R.id.w_7)
        val avatarSize = MathUtils.roundToInt(DimenUtils.dpToPx(if (vo.shopIdentityExperimentPdpStyle == 1) 72 else 56))
        avatar.layoutParams.width = avatarSize
        avatar.layoutParams.height = avatarSize
        ImageLoader.load(vo.avatar).apply {
            setCallerTag("USSESSellerModuleVH")
            circleOptions = CircleOptions(
                ImageDisplayOptions().apply {
                    borderColor = AttrColorResolver.getColor(R.attr.nq, itemView.context)
                    borderWidth = MathUtils.roundToInt(DimenUtils.dpToPx(1)).toFloat()
                    cornerRadius = MathUtils.roundToInt(DimenUtils.dpToPx(48))
                }
            )
            into(avatar)
            display()
        }
        ViewUtils.setClickListener(PdpClickListener(this, 20), avatar)
        val sellerName = itemView.findViewById<TuxTextView>(R.id.wad)
        sellerName.text = vo.sellerName
        sellerName.ellipsize = TextUtils.TruncateAt.END
        sellerName.maxLines = 1
        sellerName.setTuxFont(33)
        sellerName.setTextColorRes(styleConfig.primaryTextColor())
        ViewUtils.setClickListener(ShopSellerClickListener(vo, sellerName, this, 7), sellerName)
        vo.storeLabel?.officialLabel?.resolveIcon(itemView.context)?.let { image ->
            ViewHelper.loadImage(itemView.findViewById<ImageTarget>(R.id.wah), image)
            ViewUtils.setVisibility(0, itemView.findViewById<View>(R.id.wah))
        }
        vo.rating?.let { rating ->
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.wb0))
            itemView.findViewById<TuxTextView>(R.id.wav).apply {
                ViewVisibility.setVisibility(0, this)
                text = rating
                setTextColorRes(styleConfig.primaryTextColor())
                ViewUtils.setClickListener(PdpClickListener(this@USSESSellerModuleVH, 17), this)
            }
            itemView.findViewById<TuxIconView>(R.id.wax).apply {
                ViewVisibility.setVisibility(0, this)
                setTintColorRes(styleConfig.ratingIconColor())
            }
        }
        ViewUtils.setClickListener(PdpClickListener(this, 15), itemView.findViewById<View>(R.id.wbb))
        vo.shopDetailInfos?.firstOrNull { it.key == "review_num" }?.let { info ->
            info.countShowContent?.let { count ->
                itemView.findViewById<TuxTextView>(R.id.waz).apply {
                    ViewVisibility.setVisibility(0, this)
                    setTextColorRes(styleConfig.secondaryTextColor())
                    text = "($count ${info.content})"
                    ViewUtils.setClickListener(PdpClickListener(this@USSESSellerModuleVH, 19), this)
                }
            }
        }
        ViewBinder.bind(
            itemView.findViewById<View>(R.id.wad),
            SellerNameEvent(),
            AFwS166S0000000_40_I1.`get$arr$`(671),
            AwS574S0100000_40_I1(this, 269)
        )
        vo.storeLabel?.storeIdentityLabel?.identityLabelData?.let { identityLabel ->
            val identityBlock = itemView.findViewById<View>(R.id.wa0)
            ViewVisibility.setVisibility(0, identityBlock)
            ViewUtils.setClickListener(ShopSellerClickListener(identityLabel, this, 8), identityBlock)
            val shopBackground = vo.shopBackground
            val isDarkMode = if (shopBackground?.image != null && vo.enableNewShopEntrance == true) {
                true
            } else {
                DarkModeChecker.isDarkMode(itemView.context, null)
            }
            runCatching {
                val textColorValue = if (isDarkMode) identityLabel.identityLabelTextColorDark else identityLabel.identityLabelTextColor
                val textColor = textColorValue?.let { ColorUtils.parseColor(it) }
                    ?: ColorUtils.resolveColor(R.attr.uq, itemView.context)
                itemView.findViewById<TuxTextView>(R.id.wa3).setTextColor(textColor)
                itemView.findViewById<TuxIconView>(R.id.wa1).setTintColor(textColor)
                identityBlock.background = GradientDrawable().apply {
                    setShape(0)
                    setCornerRadius(DimenUtils.dpToPx(4))
                    val bgColor = if (isDarkMode) identityLabel.identityLabelBgColorDark else identityLabel.identityLabelBgColor
                    setColor(bgColor?.let { ColorUtils.parseColor(it) } ?: ColorUtils.resolveColor(R.attr.a0q, itemView.context))
                }
            }
            itemView.findViewById<TextView>(R.id.wa3).text = identityLabel.identityLabelText
            ImageLoader.load(if (isDarkMode) identityLabel.identityLogoDark else identityLabel.identityLogo).apply {
                setCallerTag("USSESSellerModuleVH")
                into(itemView.findViewById<ImageTarget>(R.id.wa2))
                ViewUtils.submitRequest(this)
            }
            ViewBinder.bind(
                identityBlock,
                ModuleShowEvent(),
                AFwS166S0000000_40_I1.`get$arr$`(672),
                AwS574S0100000_40_I1(this, 270)
            )
        }
        val unreadMsgCount = vo.unreadMsgCount
        val hasUnread = unreadMsgCount != null && unreadMsgCount > 0
        if (vo.enableFollow == true) {
            ViewUtils.setVisibility(if (hasUnread) 0 else 8, itemView.findViewById<View>(R.id.u2y))
        } else {
            ViewUtils.setVisibility(if (hasUnread) 0 else 8, itemView.findViewById<View>(R.id.u2x))
        }
        if (vo.enableFollow == true) {
            getImButton()?.let { ViewVisibility.setVisibility(4, it) }
            var followText = followTextButton
            if (followText == null) {
                followText = containerView()?.findViewById(R.id.cyw)
                followTextButton = followText
            }
            followText?.apply {
                ViewVisibility.setVisibility(0, this)
                ViewUtils.setClickListener(BooleanClickListener(this@USSESSellerModuleVH, hasUnread, 4), this)
                setIconTintColorRes(styleConfig.primaryTextColor())
            }
            bindFollowState(vo)
            getFollowButton()?.let { followButton ->
                vo.user?.let { user ->
                    val relationType = if (vo.shopBackground != null) {
                        ShopRelationType.CUSTOM_PDP_BRAND_SHOP_RELATION
                    } else {
                        ShopRelationType.CUSTOM_PDP_NORMAL_SHOP_RELATION
                    }
                    val fragment = if (FriendFeatureSwitch.isEnabled()) hostFragment else null
                    followButton.bind(FollowRequestParams(user, relationType, fragment))
                    followButton.applyConfig(AwS405S0200000_40_I1(this, vo, 75))
                    followButton.setTracker(AwS262S0300000_40_I1(user, this, vo, 8))
                    followButton.setFollowClickInterceptor(FollowClickInterceptor(followButton, vo, this, user, null))
                    if (FriendFeatureSwitch.isEnabled()) {
                        // 通过插件或服务注册表获取好友依赖服务
                        val service: IECommerceHostService?
                        if (ServiceLoadSwitch.useMonsterPlugin()) {
                            ServiceRegistry.instance.ensureInit()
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
                            ServiceRegistry.instance.ensureInit()
                            service = ServiceRegistry.services.getService(IFriendDependencyService::class.java)
                        }
                        (service as IFriendDependencyService).relationObservable
                            .observe(hostFragment, RelationObserver(vo, user, this, 2))
                    } else if (itemView.context is LifecycleOwner) {
                        val service: IECommerceHostService?
                        if (ServiceLoadSwitch.useMonsterPlugin()) {
                            ServiceRegistry.instance.ensureInit()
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
                            ServiceRegistry.instance.ensureInit()
                            service = ServiceRegistry.services.getService(IFriendDependencyService::class.java)
                        }
                        (service as IFriendDependencyService).relationObservable
                            .observe(itemView.context as LifecycleOwner, RelationObserver(vo, user, this, 3))
                    }
                }
            }
        }
        getImButton()?.apply {
            text = vo.imButtonText
                ?: itemView.context.getString(if (hasUnread) 2131833749 else 2131833748)
            setTextColorRes(styleConfig.primaryTextColor())
            ViewUtils.setClickListener(BooleanClickListener(this@USSESSellerModuleVH, hasUnread, 5), this)
        }
        primaryActionButton?.apply {
            setTextColorRes(styleConfig.primaryTextColor())
            ViewUtils.setClickListener(PdpClickListener(this@USSESSellerModuleVH, 25), this)
        }
        secondaryActionButton?.apply {
            setTextColorRes(styleConfig.primaryTextColor())
            ViewUtils.setClickListener(PdpClickListener(this@USSESSellerModuleVH, 27), this)
        }
        if (vo.enableNewShopEntrance == true && vo.shopBackground != null) {
            val cardBg = GradientDrawable().apply {
                val bgColor = R.attr.a01
                setColor(ColorUtils.resolveColor(bgColor, itemView.context))
                setCornerRadius(MathUtils.roundToInt(DimenUtils.dpToPx(5)).toFloat())
            }
            itemView.findViewById<ActionButton>(R.id.cyv).configureBackground(AwS560S0100000_26_I1(cardBg, 559))
            itemView.findViewById<ActionButton>(R.id.d3p).configureBackground(AwS560S0100000_26_I1(cardBg, 560))
            var followText = followTextButton
            if (followText == null) {
                followText = containerView()?.findViewById(R.id.cyw)
                followTextButton = followText
            }
            followText?.configureBackground(AwS560S0100000_26_I1(cardBg, 561))
            secondaryActionButton?.configureBackground(AwS560S0100000_26_I1(cardBg, 562))
            getFollowButton()?.apply {
                applyConfig(AwS560S0100000_26_I1(cardBg, 563))
            }
        }
        if (vo.enableNewShopEntrance == true) {
            val detailInfos = vo.shopDetailInfos
            val container = itemView.findViewById<ViewGroup>(R.id.wbc)
            if (container.childCount > 0) {
                val textPool = reusableTextViews
                while (container.childCount > 0) {
                    val child = container.getChildAt(0)
                    ViewUtils.removeView(child, container)
                    if (child is TuxTextView) {
                        textPool.add(child)
                    }
                }
                val viewPool = reusableViews
                while (container.childCount > 0) {
                    val child: View? = container.getChildAt(0)
                    ViewUtils.removeView(child, container)
                    if (child is View) {
                        viewPool.add(child)
                    }
                }
            }
            val filteredInfos = ArrayList<SellerDetailInfo>()
            for (key in SELLER_STAT_KEYS) {
                detailInfos?.firstOrNull { it.key == key }?.let { info ->
                    filteredInfos.add(info)
                }
            }
            if (filteredInfos.size > 0) {
                ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.wbc))
            }
            repeat(filteredInfos.size) { index ->
                val textView: TextView = CollectionUtils.removeFirstOrNull(reusableTextViews) ?: TuxTextView(itemView.context).apply {
                    val params = LinearLayout.LayoutParams(-2, -2)
                    params.gravity = 16
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    ViewUtils.setTextViewLayoutParams(this, params)
                }
                val info = ListProtector.get(filteredInfos, index) as SellerDetailInfo
                val content = StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append(info.countShowContent).append(' ').append(info.content)
                )
                val richText = RichText(content)
                richText.applyFont(51)
                val countLength = info.countShowContent?.length ?: 0
                // span 范围无效时忽略
                try {
                    richText.setSpan(FontSpan(52, true), 0, countLength, 33)
                } catch (e: Throwable) {
                }
                try {
                    richText.setSpan(
                        ForegroundColorSpan(ColorUtils.resolveColor(styleConfig.statValueColor(), itemView.context)),
                        0,
                        countLength,
                        33
                    )
                } catch (e: Throwable) {
                }
                try {
                    richText.setSpan(
                        ForegroundColorSpan(ColorUtils.resolveColor(styleConfig.statLabelColor(), itemView.context)),
                        countLength + 1,
                        richText.length,
                        33
                    )
                } catch (e: Throwable) {
                }
                textView.text = richText
                container.addView(textView)
                if (index < filteredInfos.size - 1) {
                    val divider = CollectionUtils.removeFirstOrNull(reusableViews) ?: View(itemView.context).apply {
                        setBackgroundColor(ColorUtils.resolveColor(styleConfig.dividerColor(), itemView.context))
                        val params = LinearLayout.LayoutParams(
                            MathUtils.roundToInt(DimenUtils.dpToPx(1)),
                            MathUtils.roundToInt(DimenUtils.dpToPx(8))
                        )
                        params.setMarginStart(MathUtils.roundToInt(DimenUtils.dpToPx(8)))
                        params.setMarginEnd(MathUtils.roundToInt(DimenUtils.dpToPx(8)))
                        params.gravity = 16
                        ViewUtils.setViewLayoutParams(this, params)
                    }
                    container.addView(divider)
                }
            }
            val shopBackground = vo.shopBackground
            if (shopBackground == null) {
                ViewUtils.setConstraintLayoutVisibility(8, itemView.findViewById<ConstraintLayout>(R.id.wb8))
                itemView.findViewById<View>(R.id.wbf).setPaddingRelative(
                    MathUtils.roundToInt(DimenUtils.dpToPx(0)),
                    MathUtils.roundToInt(DimenUtils.dpToPx(0)),
                    MathUtils.roundToInt(DimenUtils.dpToPx(0)),
                    MathUtils.roundToInt(DimenUtils.dpToPx(0))
                )
            } else {
                itemView.findViewById<View>(R.id.wbf).setPaddingRelative(
                    MathUtils.roundToInt(DimenUtils.dpToPx(16)),
                    MathUtils.roundToInt(DimenUtils.dpToPx(16)),
                    MathUtils.roundToInt(DimenUtils.dpToPx(16)),
                    MathUtils.roundToInt(DimenUtils.dpToPx(16))
                )
                ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.wb8))
                val isOldType = shopBackground.shopBackgroundType == ShopBackgroundType.OLD.value
                shopBackground.image?.let { image ->
                    CoroutineLauncher.launch(
                        pdpViewModel,
                        IoDispatcher.dispatcher,
                        ShopBackgroundLoader(image, isOldType, this, shopBackground, null)
                    )
                }
            }
        } else {
            itemView.findViewById<View>(R.id.wbf).setPaddingRelative(
                MathUtils.roundToInt(DimenUtils.dpToPx(0)),
                MathUtils.roundToInt(DimenUtils.dpToPx(0)),
                MathUtils.roundToInt(DimenUtils.dpToPx(0)),
                MathUtils.roundToInt(DimenUtils.dpToPx(0))
            )
            ViewUtils.setConstraintLayoutVisibility(8, itemView.findViewById<ConstraintLayout>(R.id.wb8))
            ViewUtils.setLinearLayoutVisibility(8, itemView.findViewById<LinearLayout>(R.id.wbc))
        }
        ViewBinder.bind(
            itemView,
            ModuleShowEvent(),
            AFwS166S0000000_40_I1.`get$arr$`(674),
            AwS574S0100000_40_I1(this, 272)
        )
        if (itemView.visibility == 0 && !linkReported) {
            linkReported = true
            (vo.shopLink ?: vo.link)?.let { link ->
                pdpViewModel.shopLinkPreloader.preload(vo.sellerId, link)
            }
        }
    }

    companion object {
        val SELLER_STAT_KEYS: List<String> = ListUtils.listOf("followers_num", "items_num", "sales_num")
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
