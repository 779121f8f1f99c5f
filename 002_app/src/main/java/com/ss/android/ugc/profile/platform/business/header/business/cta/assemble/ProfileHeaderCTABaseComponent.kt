package com.ss.android.ugc.profile.platform.business.header.business.cta.assemble

import app.ui.AbilityLocator
import app.ui.ActivityResolver
import app.ui.ActivityTracker3
import app.ui.AppContext
import app.ui.AssemLogConfig
import app.ui.AttrResolver
import app.ui.BadgeView
import app.ui.BioLinkType
import app.ui.CellLifecycleCallback
import app.ui.ClassNameAccessibilityDelegate
import app.ui.CollectionUtils
import app.ui.CompactFlags
import app.ui.ComponentArgs
import app.ui.ConfigBinder
import app.ui.CtaComponentView
import app.ui.CtaContentType
import app.ui.CtaDisplayType
import app.ui.CtaRadiusSettings
import app.ui.CtaStyle
import app.ui.DensityUtils
import app.ui.DimenConverter
import app.ui.DimensionUtils
import app.ui.FeatureFlags25
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.IconDrawableBuilder
import app.ui.IconDrawableSpan
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.LoadingOptHolder
import app.ui.LoadingOptOutHelper
import app.ui.Logger3
import app.ui.NicknameTracker
import app.ui.RoleDescriptionAccessibilityDelegate
import app.ui.ScreenUtils2
import app.ui.SheetConfig
import app.ui.SheetItem3
import app.ui.SortUtils
import app.ui.StatusBarUtils2
import app.ui.UserUtils
import app.ui.ViewUtils

import lambdas.CtaClickListener
import lambdas.CtaComparator
import lambdas.CtaLayoutChangeListener

import compat.AccessibilityHelper

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.ui.ability.ProfileBaseAbility
import com.ss.android.ugc.profile.business.profile.loading.IUserPageLoadingAbility
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent
import com.ss.android.ugc.profile.platform.business.header.business.cta.base.IHeaderCTAAbility
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAbility

import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS96S0101000_11_I1

import online.lihon.tiktok.R

abstract class ProfileHeaderCTABaseComponent : HeaderBaseContainerComponent(), IHeaderCTAAbility,
    CellLifecycleCallback {

    @JvmField
    var userAwemePagerAbility: UserAwemePagerAbility? = null

    @JvmField
    var cachedTopMargin: Int? = null

    @JvmField
    var cachedHorizontalPadding: Int? = null

    @JvmField
    var profileAbility: UserProfileAbility? = null

    @JvmField
    var loadingAbility: IUserPageLoadingAbility? = null

    @JvmField
    var cardState: User? = null

    @JvmField
    var isMoreShown: Boolean = false

    lateinit var context: Context

    @JvmField
    var availableWidth: Float = 0f

    @JvmField
    var isLoadingAllowed: Boolean = false

    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    @JvmField
    val livePlayer: MutableMap<String, CtaDisplayType> = LinkedHashMap()

    @JvmField
    val ctaConfigs: MutableMap<String, SheetConfig> = LinkedHashMap()

    @JvmField
    val isFirstShow: MutableList<String> = ArrayList()

    @JvmField
    val currentTag: MutableList<String> = ArrayList()

    @JvmField
    val orderedTags: MutableList<String> = ArrayList()

    @JvmField
    val viewPager: MutableList<String> = ArrayList()

    @JvmField
    var currentLines = 15

    @JvmField
    val sheetItems: MutableList<SheetItem3> = ArrayList()

    @JvmField
    val rotationAnimator: LazyValue<*> = LazyFactory.create(AwS514S0100000_11_I1(this, 87))

    @JvmField
    val loadingAbilityLazy: LazyValue<IUserPageLoadingAbility?>? =
        if (lazyMode < 0) LazyFactory.create(AwS514S0100000_11_I1(this, 91)) else null

    @JvmField
    val actionBarView: LazyValue<UserProfileAbility?>? =
        if (lazyMode < 0) LazyFactory.create(AwS514S0100000_11_I1(this, 92)) else null

    @JvmField
    val userAwemeLazy: LazyValue<UserAwemePagerAbility?>? =
        if (lazyMode < 0) LazyFactory.create(AwS514S0100000_11_I1(this, 90)) else null

    @JvmField
    val canScroll: LazyValue<User?>? =
        if (lazyMode < 0) LazyFactory.create(AwS514S0100000_11_I1(this, 89)) else null

    @JvmField
    val isPaused: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(78)) else null

    @JvmField
    val actionBarScene: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create(AwS514S0100000_11_I1(this, 88)) else null

    @JvmField
    val layoutChangeListener = CtaLayoutChangeListener(this, 0)

    @JvmField
    val anchorsScene: LazyValue<TextView> = LazyFactory.create(AwS514S0100000_11_I1(this, 86))

    /**
     * Rebuilds the items of the "more" sheet from the CTAs that did not fit into the header.
     */
    fun sortCtaItems() {
        sheetItems.clear()
        if (orderedTags.size > 1) {
            SortUtils.sortWith(orderedTags, CtaComparator(this, 5))
        }
        for (value in orderedTags) {
            if (value == ITEMS) {
                ctaConfigs[value]?.items?.let {
                    sheetItems.addAll(it)
                }
                continue
            }
            val config = ctaConfigs[value] ?: continue
            val iconRes = config.iconRes
            var name = config.text
            val onClick = config.onClick
            val item = SheetItem3()
            item.setIconRes(iconRes ?: 0)
            if (name == null) {
                name = ""
            }
            item.title = name
            item.setOnClickAction(AwS545S0100000_11_I1(onClick, 112))
            sheetItems.add(item)
        }
    }

    final override fun onViewAttached() {
        super.onViewAttached()
        val parent = containerView?.parent
        if (parent is View) {
            parent.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = getContext_2() ?: return
        val service = AppContext.instance.services().layoutService()
        availableWidth =
            service.getContentWidth(
                ScreenUtils2.getScreenWidth(context),
                context.resources.configuration.orientation
            ) - DimensionUtils.dpToPx(16) * 2
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.register(
                FragmentUtils.abilityScope(it, null),
                this,
                IHeaderCTAAbility::class.java,
                null,
                null
            )
        }
        if (AppContext.instance.services().layoutService().isConfigChangeAware()) {
            getContext_2()?.let { ctx ->
                ActivityResolver.findActivity(ctx)?.let {
                    ActivityTracker3.register(it.hashCode(), this)
                }
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.unregister(FragmentUtils.abilityScope(it, null), IHeaderCTAAbility::class.java, null)
        }
        if (AppContext.instance.services().layoutService().isConfigChangeAware()) {
            ActivityTracker3.unregister(this)
        }
        containerView?.removeOnLayoutChangeListener(layoutChangeListener)
        if (FeatureFlags25.isFullWidthStyle()) {
            containerView?.let {
                ViewUtils.setViewGroupVisibility(8, it)
            }
        }
    }

    final override fun getCtaText(componentId: String): String {
        val config = ctaConfigs[componentId] ?: return ""
        return config.listener?.textView?.text.toString()
    }

    fun trackMoreOption(isShow: Boolean) {
        val hasOpt = AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            ProfileBaseAbility::class.java,
            null
        )?.isSelf() ?: false
        NicknameTracker.logComponentShow(
            hasOpt,
            BioLinkType.CTA,
            "HAS_MORE_OPTION".lowercase(),
            isShow,
            null
        )
    }

    /**
     * Lays out all shown CTAs again; [reserveMore] keeps room for the "more" button.
     */
    fun relayoutCtas(reserveMore: Boolean) {
        if (isMoreShown && reserveMore) {
            val service = AppContext.instance.services().layoutService()
            availableWidth =
                service.getContentWidth(
                    ScreenUtils2.getScreenWidth(context),
                    context.resources.configuration.orientation
                ) - DimensionUtils.dpToPx(16) * 2 -
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(44)) -
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
        }
        viewPager.clear()
        currentTag.clear()
        orderedTags.clear()
        if (isFirstShow.size > 1) {
            SortUtils.sortWith(isFirstShow, CtaComparator(this, 4))
        }
        val firstShow = isFirstShow.listIterator()
        var i = 0
        while (firstShow.hasNext()) {
            val key = firstShow.next()
            ctaConfigs[key]?.listener?.let { ViewUtils.setVisibility(it, 8) }
            placeCta(key, i == CollectionUtils.lastIndex(isFirstShow), firstShow, true)
            i++
        }
    }

    fun syncLoadingPosition(view: ViewGroup) {
        val ability = findLoadingAbility() ?: return
        val userProfile = if (lazyMode < 0) {
            actionBarView!!.value
        } else {
            profileAbility ?: AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                UserProfileAbility::class.java,
                null
            ).also { profileAbility = it }
        }
        if (userProfile != null && !userProfile.isProfileLoaded()) return
        val pagerAbility = if (lazyMode < 0) {
            userAwemeLazy!!.value
        } else {
            userAwemePagerAbility ?: AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                UserAwemePagerAbility::class.java,
                null
            ).also { userAwemePagerAbility = it }
        }
        if (pagerAbility != null && pagerAbility.isShowingEmpty()) return
        val user = if (lazyMode < 0) {
            canScroll!!.value
        } else {
            cardState ?: (AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                UserProfileAbility::class.java,
                null
            )?.user).also { cardState = it }
        }
        if (user != null && UserUtils.isRestricted(user)) return

        if (isLoadingAllowed && ability.isLoadingEnabled()) {
            val fragment = FragmentFinder.findFragment(this)
            if (fragment != null && fragment.context != null) {
                val showGuide = try {
                    LoadingOptOutHelper.instance.isEnabled()
                } catch (e: Exception) {
                    false
                }
                if (showGuide) {
                    val show = ability.isLoading()
                    val loadingViewLoc = IntArray(2)
                    view.getLocationOnScreen(loadingViewLoc)
                    if (!show) {
                        ability.showLoading(loadingViewLoc[1].toFloat() + view.height)
                    } else {
                        ability.updateLoadingY(loadingViewLoc[1].toFloat() + view.height)
                    }
                }
            }
        }
    }

    final override fun getCtaView(componentId: String): CtaComponentView? {
        return ctaConfigs[componentId]?.listener
    }

    final override fun showCta(componentId: String) {
        val model = platformViewModel()
        if (model != null && !model.adaptiveCtaLayout) {
            ctaConfigs[componentId]?.listener?.let { ViewUtils.setVisibility(it, 0) }
            return
        }
        if (isFirstShow.contains(componentId)) return
        placeCta(componentId, false, null, false)
    }

    final override fun onComponentsUpdated(components: ProfileComponents) {
        bindChildComponents(components.components)
    }

    final override fun getCtaContentType(componentId: String): CtaContentType? {
        return ctaConfigs[componentId]?.contentType
    }

    final override fun createContainerView(config: ProfileComponentUIConfig) {
        val ctx = getContext_2()
        if (ctx != null) {
            val layout = LinearLayout(ctx)
            val lp = if (FeatureFlags25.isFullWidthStyle()) {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight()).apply {
                    gravity = Gravity.LEFT
                    marginStart = horizontalMargin()
                    marginEnd = horizontalMargin()
                }
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, containerHeight()).apply {
                    gravity = Gravity.CENTER
                    marginStart = DensityUtils.roundToInt(DimensionUtils.dpToPx(14))
                    marginEnd = DensityUtils.roundToInt(DimensionUtils.dpToPx(14))
                }
            }
            rotationAnimator.value
            val topMar = if (FeatureFlags25.isCompactStyle()) {
                DensityUtils.roundToInt(DimensionUtils.dpToPx(16)) - ComponentArgs.topOffset()
            } else if (FeatureFlags25.isFullWidthStyle()) {
                DensityUtils.roundToInt(DimensionUtils.dpToPx(18))
            } else if (CompactFlags.isEnabled()) {
                DensityUtils.roundToInt(DimensionUtils.dpToPx(10))
            } else {
                DensityUtils.roundToInt(DimensionUtils.dpToPx(12))
            }
            lp.topMargin = DimenConverter.scale(if (topMar < 0) 0 else topMar)
            ViewUtils.setLayoutParams(layout, lp)
            layout.orientation = LinearLayout.HORIZONTAL
            containerView = layout
            ConfigBinder.bindUiConfig(layout, config)
            AppContext.instance.services().layoutService()
                .applyContainerLayout(containerView, null, null)
        }
        if (LoadingOptHolder.isEnabled() && !isReused) {
            platformViewModel()?.postWhenReady(AwS545S0100000_11_I1(this, 113))
        }
    }

    final override fun createCtaView(componentId: String): CtaComponentView {
        var sheetConfig = ctaConfigs[componentId]
        if (sheetConfig == null) sheetConfig = SheetConfig()

        val view = CtaComponentView(context)
        view.tag = componentId
        ViewUtils.setVisibility(view, 8)
        view.setup(ctaConfigs[componentId]?.contentType, null, AFwS131S0000000_11_I1.`get$arr$`(121))
        if (AssemLogConfig.debugEnabled) {
            try {
                AssemLogConfig.logger?.log(componentId, "set view for $componentId")
            } catch (e: Throwable) {
            }
        }
        sheetConfig.listener = view
        return view
    }

    final override fun hideCtaBadge(componentId: String) {
        val config = ctaConfigs[componentId]
        if (config != null && !config.enabled) return
        ctaConfigs[componentId]?.let { sheetConfig ->
            sheetConfig.listener?.let {
                when (it.currentContentType) {
                    CtaContentType.TEXT -> {
                        ViewUtils.setBadgeVisibility(it.findViewById<BadgeView>(R.id.fm_), 8)
                    }
                    CtaContentType.ICON -> {
                        it.findViewById<BadgeView>(R.id.fm6)?.let { badge -> ViewUtils.setBadgeVisibility(badge, 8) }
                        it.findViewById<BadgeView>(R.id.fm7)?.let { badge -> ViewUtils.setBadgeVisibility(badge, 8) }
                    }
                    else -> {
                    }
                }
            }
            sheetConfig.enabled = false
        }
        if (ctaConfigs[componentId]?.contentType == CtaContentType.TEXT &&
            (isMoreShown && availableWidth >= DensityUtils.roundToInt(DimensionUtils.dpToPx(79)) || currentLines < 15)
        ) {
            val service = AppContext.instance.services().layoutService()
            availableWidth =
                service.getContentWidth(
                    ScreenUtils2.getScreenWidth(context),
                    context.resources.configuration.orientation
                ) - DimensionUtils.dpToPx(16) * 2
            currentLines = 15
            relayoutCtas(false)
        }
    }

    final override fun registerComponent(componentId: String) {
        registerCta(componentId)
    }

    final override fun hideCta(componentId: String) {
        val model = platformViewModel()
        if (model != null && !model.adaptiveCtaLayout) {
            ctaConfigs[componentId]?.listener?.let { ViewUtils.setVisibility(it, 8) }
        } else {
            if (!isFirstShow.contains(componentId)) return
            isFirstShow.remove(componentId)
            viewPager.remove(componentId)
            if (currentTag.contains(componentId)) {
                currentTag.remove(componentId)
            }
            if (orderedTags.contains(componentId)) {
                orderedTags.remove(componentId)
            }
            ctaConfigs[componentId]?.listener?.let { ViewUtils.setVisibility(it, 8) }
            if (currentLines == 15 && orderedTags.isEmpty()) return
            if (orderedTags.contains(componentId)) {
                when {
                    orderedTags.size > 2 -> {
                        orderedTags.remove(componentId)
                        sortCtaItems()
                    }
                    orderedTags.size == 2 -> {
                        relayoutCtas(false)
                    }
                    else -> {
                        relayoutCtas(false)
                    }
                }
                return
            }
            if (currentTag.contains(componentId)) {
                val service = AppContext.instance.services().layoutService()
                availableWidth =
                    service.getContentWidth(
                        ScreenUtils2.getScreenWidth(context),
                        context.resources.configuration.orientation
                    ) - DimensionUtils.dpToPx(16) * 2
                currentLines = 15
                relayoutCtas(false)
                return
            }
        }
    }

    fun registerCta(componentId: String) {
        var config = ctaConfigs[componentId]
        if (config == null) config = SheetConfig()
        val displayType = livePlayer[componentId]
        config.displayType = displayType
        var position = -1
        when (displayType) {
            CtaDisplayType.ICON -> config.contentType = CtaContentType.ICON
            CtaDisplayType.TEXT -> config.contentType = CtaContentType.TEXT
            else -> {
            }
        }
        headerConfig()?.profileComponents?.components?.let { buttonList ->
            var index = 0
            for (button in buttonList) {
                if (button.componentId == componentId) {
                    position = index
                    break
                }
                index++
            }
        }
        config.priority = position
        ctaConfigs[componentId] = config
        if (AssemLogConfig.debugEnabled) {
            try {
                AssemLogConfig.logger?.log("BaseContainerComponent", "put value to map: key: ${getKey()}, $config")
            } catch (e: Throwable) {
            }
        }
        componentIdMap[componentId] = componentId
    }

    final override fun applyToCtaIcon(componentId: String, action: AwS96S0101000_11_I1) {
        ctaConfigs[componentId]?.listener?.findViewById<View>(R.id.fm5)?.let { action.invoke(it) }
    }

    final override fun addCtaView(index: Int, componentId: String) {
        val config = ctaConfigs[componentId]
        if (config == null || config.listener == null) {
            registerCta(componentId)
        }
        ctaConfigs[componentId]?.listener?.let { view ->
            addComponentView(componentId, index, view)
            if (FeatureFlags25.isCompactStyle()) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(8))
            } else if (FeatureFlags25.isFullWidthStyle()) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
            }
        }
    }

    final override fun refreshCtaForPad(orientation: Int?, componentId: String) {
        val services = AppContext.instance.services()
        if (services.deviceService().isPad() != 1) return
        val config = ctaConfigs[componentId] ?: return
        val view = config.listener ?: return

        when (config.displayType) {
            CtaDisplayType.ICON -> config.contentType = CtaContentType.ICON
            CtaDisplayType.TEXT -> config.contentType = CtaContentType.TEXT
            else -> {
            }
        }

        config.contentType?.let {
            view.setContentType(it)
        }

        val service = services.layoutService()
        availableWidth =
            service.getContentWidth(
                ScreenUtils2.getScreenWidth(context),
                orientation ?: context.resources.configuration.orientation
            ) - DimensionUtils.dpToPx(16) * 2
        relayoutCtas(false)
    }

    final override fun moveCtaToFront(first: String, second: String) {
        val firstView = ctaConfigs[first]?.listener
        val secondView = ctaConfigs[second]?.listener
        if (AssemLogConfig.debugEnabled) {
            try {
                AssemLogConfig.logger?.log(
                    "BaseContainerComponent",
                    "map value of first: ${ctaConfigs[first]}, second: ${ctaConfigs[second]}"
                )
            } catch (e: Throwable) {
            }
        }
        if (firstView != secondView) {
            val group = containerView
            if (group == null || group.indexOfChild(firstView) != 0) {
                containerView?.let { ViewUtils.removeFromParent(firstView, it) }
                containerView?.addView(firstView!!, 0)
            }
        }
    }

    final override fun setCtaStyle(componentId: String, style: CtaStyle) {
        when (style) {
            CtaStyle.PRIMARY -> {
                ctaConfigs[componentId]?.listener?.let {
                    val bg = if (it.hasIconBackground()) {
                        it.findViewById<View>(R.id.fm4)
                    } else {
                        it.findViewById<View>(R.id.fm3)
                    }
                    bg.background =
                        if (CtaRadiusSettings.isEnabled()) {
                            it.getAttrDrawable(R.attr.a0r)
                        } else if (FeatureFlags25.isCompactStyle()) {
                            it.getAttrDrawable(R.attr.a0r)
                        } else {
                            it.context.resources.getDrawable(
                                if (FeatureFlags25.isFullWidthStyle()) R.drawable.d42 else R.drawable.d41,
                                it.context.theme
                            )
                        }
                    it.findViewById<TuxTextView>(R.id.fm9).setTextColorRes(R.attr.er)
                }
            }

            CtaStyle.SECONDARY -> {
                ctaConfigs[componentId]?.listener?.let {
                    val bg = if (it.hasIconBackground()) {
                        it.findViewById<View>(R.id.fm4)
                    } else {
                        it.findViewById<View>(R.id.fm3)
                    }
                    bg.background =
                        if (CtaRadiusSettings.isEnabled()) {
                            it.getAttrDrawable(R.attr.br)
                        } else if (FeatureFlags25.isCompactStyle()) {
                            it.getAttrDrawable(R.attr.br)
                        } else {
                            it.context.resources.getDrawable(
                                if (FeatureFlags25.isFullWidthStyle()) R.drawable.d40 else R.drawable.d3z,
                                it.context.theme
                            )
                        }
                    it.findViewById<TuxTextView>(R.id.fm9).setTextColorRes(R.attr.a2a)
                }
            }

            CtaStyle.UNABLE -> {
                ctaConfigs[componentId]?.listener?.let {
                    if (!FeatureFlags25.isFullWidthStyle()) {
                        val bg = if (it.hasIconBackground()) {
                            it.findViewById<View>(R.id.fm4)
                        } else {
                            it.findViewById<View>(R.id.fm3)
                        }
                        bg.background =
                            if (CtaRadiusSettings.isEnabled()) {
                                it.getAttrDrawable(R.attr.br)
                            } else {
                                it.context.resources.getDrawable(R.drawable.d3z, it.context.theme)
                            }
                        it.findViewById<TuxTextView>(R.id.fm9).setTextColorRes(R.attr.er)
                    } else {
                        val bgDrawable =
                            if (CtaRadiusSettings.isEnabled()) {
                                it.getAttrDrawable(R.attr.a0r)
                            } else if (FeatureFlags25.isCompactStyle()) {
                                it.getAttrDrawable(R.attr.a0r)
                            } else {
                                it.context.resources.getDrawable(R.drawable.d3y, it.context.theme)
                            }
                        bgDrawable.alpha = 66
                        val bg = if (it.hasIconBackground()) {
                            it.findViewById<View>(R.id.fm4)
                        } else {
                            it.findViewById<View>(R.id.fm3)
                        }
                        bg.background = bgDrawable
                        it.findViewById<TuxTextView>(R.id.fm9).setTextColorRes(R.attr.er)
                    }
                }
            }
        }
    }

    final override fun setCtaText(componentId: String, text: String?) {
        val currentText = ctaConfigs[componentId]?.listener?.textView?.text
        if (TextUtils.equals(text, currentText)) return
        val oldText = ctaConfigs[componentId]?.text
        val oldWidth = measureTextWidth(currentLines, oldText)
        val newWidth = measureTextWidth(currentLines, text)
        ctaConfigs[componentId]?.let { config ->
            val view: View? = config.listener
            if (view != null && text != null) {
                view.findViewById<TextView>(R.id.fm9).text = text
            }
            config.alphaMap?.clear()
            if (text != null) {
                config.text = text
            }
        }
        if (oldWidth < newWidth) {
            if (newWidth - oldWidth > availableWidth) {
                val service = AppContext.instance.services().layoutService()
                availableWidth =
                    service.getContentWidth(
                        ScreenUtils2.getScreenWidth(context),
                        context.resources.configuration.orientation
                    ) - DimensionUtils.dpToPx(16) * 2
                currentLines = 15
                relayoutCtas(true)
            }
        } else if (oldWidth > newWidth &&
            (isMoreShown && availableWidth + (oldWidth - newWidth) >= DensityUtils.roundToInt(DimensionUtils.dpToPx(96)) ||
                currentLines < 15)
        ) {
            val service = AppContext.instance.services().layoutService()
            availableWidth =
                service.getContentWidth(
                    ScreenUtils2.getScreenWidth(context),
                    context.resources.configuration.orientation
                ) - DimensionUtils.dpToPx(16) * 2
            currentLines = 15
            relayoutCtas(false)
        }
    }

    final override fun setCtaAccessibilityClassName(text: CharSequence, componentId: String) {
        ctaConfigs[componentId]?.listener?.let {
            AccessibilityHelper.setDelegate(
                it,
                ClassNameAccessibilityDelegate(text, ctaConfigs[componentId]?.text)
            )
        }
    }

    final override fun setCtaIconClickListener(componentId: String, action: AwS514S0100000_11_I1) {
        ctaConfigs[componentId]?.listener?.setIconDebounceOnClickListener(
            AwS514S0100000_11_I1(action, 115)
        )
    }

    final override fun setCtaClickListener(componentId: String, action: () -> Unit) {
        ctaConfigs[componentId]?.apply {
            listener?.let { ViewUtils.setDebounceClickListener(it, CtaClickListener(action, 26)) }
            onClick = action
        }
    }

    final override fun setCtaRoleDescription(text: CharSequence, componentId: String) {
        ctaConfigs[componentId]?.listener?.let {
            AccessibilityHelper.setDelegate(
                it,
                RoleDescriptionAccessibilityDelegate(text, ctaConfigs[componentId]?.text)
            )
        }
    }

    final override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        AppContext.instance.services().layoutService()
            .applyContainerLayout(containerView, newConfig.screenWidthDp, newConfig.orientation)
    }

    final override fun setCtaIcon(iconRes: Int?, componentId: String) {
        ctaConfigs[componentId]?.let { sheetConfig ->
            val view: View? = sheetConfig.listener
            if (view != null && iconRes != null) {
                view.findViewById<TuxIconView>(R.id.fm5).setIconRes(iconRes)
                ctaConfigs[componentId]?.iconRes = iconRes
            }
        }
    }

    fun measureTextWidth(fontSize: Int, text: String?): Float {
        if (text == null) {
            return 0f
        }
        anchorsScene.value.textSize = fontSize.toFloat()
        return anchorsScene.value.paint.measureText(text) + DimensionUtils.dpToPx(20) * 2
    }

    final override fun setCtaContentType(componentId: String, displayType: CtaContentType) {
        ctaConfigs[componentId]?.listener?.setContentType(displayType)
    }

    final override fun setCtaWidth(width: Int, componentId: String, resetMarginEnd: Boolean) {
        if (resetMarginEnd) {
            ctaConfigs[componentId]?.listener?.layoutParams?.let {
                (it as ViewGroup.MarginLayoutParams).marginEnd = DensityUtils.roundToInt(DimensionUtils.dpToPx(0))
            }
        }
        ctaConfigs[componentId]?.listener?.setComponentWidth(width)
    }

    final override fun showCtaBadge(variant: Int, count: Int, componentId: String) {
        val wasShown = ctaConfigs[componentId]?.enabled ?: false
        ctaConfigs[componentId]?.let { sheetConfig ->
            sheetConfig.listener?.let {
                when (it.currentContentType) {
                    CtaContentType.TEXT -> {
                        val badge = it.findViewById<BadgeView>(R.id.fm_)
                        badge.setVariant(variant)
                        badge.setCount(count)
                        ViewUtils.setBadgeVisibility(badge, 0)
                    }
                    CtaContentType.ICON -> {
                        when (variant) {
                            0 -> {
                                it.findViewById<BadgeView>(R.id.fm7)?.let { badge ->
                                    badge.setVariant(0)
                                    ViewUtils.setBadgeVisibility(badge, 0)
                                }
                                it.findViewById<BadgeView>(R.id.fm6)?.let { badge ->
                                    ViewUtils.setBadgeVisibility(badge, 8)
                                }
                            }
                            1 -> {
                                it.findViewById<BadgeView>(R.id.fm6)?.let { badge ->
                                    badge.setVariant(1)
                                    badge.setCount(count)
                                    ViewUtils.setBadgeVisibility(badge, 0)
                                }
                                it.findViewById<BadgeView>(R.id.fm7)?.let { badge ->
                                    ViewUtils.setBadgeVisibility(badge, 8)
                                }
                            }
                            else -> {
                                it.findViewById<BadgeView>(R.id.fm6)?.let { badge ->
                                    ViewUtils.setBadgeVisibility(badge, 8)
                                }
                                it.findViewById<BadgeView>(R.id.fm7)?.let { badge ->
                                    ViewUtils.setBadgeVisibility(badge, 8)
                                }
                                Logger3.error(
                                    "CTASingleComponentView",
                                    "Error displaying CTA ICON alert badge! alertType $variant"
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            sheetConfig.enabled = true
        }
        if (!wasShown && availableWidth < DensityUtils.roundToInt(DimensionUtils.dpToPx(17))) {
            if (ctaConfigs[componentId]?.contentType == CtaContentType.TEXT) {
                val service = AppContext.instance.services().layoutService()
                availableWidth =
                    service.getContentWidth(
                        ScreenUtils2.getScreenWidth(context),
                        context.resources.configuration.orientation
                    ) - DimensionUtils.dpToPx(16) * 2
                currentLines = 15
                relayoutCtas(true)
            }
        }
    }

    /**
     * Places a CTA in the header, shrinking the font size (down to 12) or switching it to an icon
     * when space runs out; otherwise it goes into the "more" sheet.
     */
    fun placeCta(
        componentId: String,
        isLast: Boolean,
        firstShow: MutableListIterator<String>?,
        isFromIterator: Boolean
    ) {
        val config = ctaConfigs[componentId] ?: return
        val view = config.listener ?: return
        for (value in orderedTags) {
            if ((ctaConfigs[value]?.priority ?: -1) < (ctaConfigs[componentId]?.priority ?: -1)) {
                orderedTags.add(componentId)
                sortCtaItems()
                return
            }
        }
        var i = currentLines
        var isResize = false
        while (i >= 12) {
            i--
            val contentType = config.contentType ?: break
            val width: Float = when (contentType) {
                CtaContentType.TEXT, CtaContentType.ICON_TEXT -> {
                    val cache = config.alphaMap
                    if (cache == null || cache[i + 1] == null) {
                        var wd = measureTextWidth(i + 1, config.text) +
                            DensityUtils.roundToInt(DimensionUtils.dpToPx(12)) * 2
                        if (config.enabled) {
                            wd += DensityUtils.roundToInt(DimensionUtils.dpToPx(17)).toFloat()
                        }
                        config.alphaMap?.put(i + 1, wd)
                    }
                    config.alphaMap?.get(i + 1) ?: 0f
                }
                CtaContentType.ICON -> DensityUtils.roundToInt(DimensionUtils.dpToPx(44)).toFloat()
                else -> break
            }
            val lastWidth = width + 0f + DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
            if (availableWidth > lastWidth) {
                availableWidth -= lastWidth
                isResize = true
                break
            }
            // Shrinking every shown text CTA by one font size frees this much width.
            for (value in currentTag) {
                if (ctaConfigs[value]?.contentType == CtaContentType.TEXT) {
                    if (ctaConfigs[value]?.alphaMap?.get(i + 1) == null) {
                        val res = measureTextWidth(i + 1, ctaConfigs[value]?.text)
                        ctaConfigs[value]?.alphaMap?.put(i + 1, res)
                    }
                    val prevResultLength = ctaConfigs[value]?.alphaMap?.get(i + 1) ?: 0f
                    if (ctaConfigs[value]?.alphaMap?.get(i) == null) {
                        val res = measureTextWidth(i, ctaConfigs[value]?.text)
                        ctaConfigs[value]?.alphaMap?.put(i, res)
                    }
                    val currentResultLength = ctaConfigs[value]?.alphaMap?.get(i) ?: 0f
                    availableWidth += prevResultLength - currentResultLength
                }
            }
            if (i >= 12) {
                continue
            }
            if (config.contentType == CtaContentType.ICON) {
                break
            }
            // Last resort: show a text CTA as an icon.
            if (config.contentType != CtaContentType.TEXT ||
                !(availableWidth >= DensityUtils.roundToInt(DimensionUtils.dpToPx(48)))
            ) {
                continue
            }
            availableWidth -= DensityUtils.roundToInt(DimensionUtils.dpToPx(48)).toFloat()
            config.contentType = CtaContentType.ICON
            config.listener?.setContentType(CtaContentType.ICON)
            isResize = true
            break
        }
        if (isResize) {
            ViewUtils.setVisibility(view, 0)
            if (!isFirstShow.contains(componentId)) {
                if (isFromIterator) {
                    firstShow?.add(componentId)
                } else {
                    isFirstShow.add(componentId)
                }
            }
            if (!currentTag.contains(componentId)) {
                currentTag.add(componentId)
            }
            viewPager.add(componentId)
            if (currentLines != ++i) {
                for (value in currentTag) {
                    if (ctaConfigs[value]?.contentType == CtaContentType.TEXT) {
                        ctaConfigs[value]?.listener?.let {
                            it.findViewById<TuxTextView>(R.id.fm9).applyFontSize(i)
                        }
                    }
                }
                currentLines = i
            }
            if (orderedTags.isEmpty() && isLast) {
                isMoreShown = false
                ctaConfigs["cta_more"]?.listener?.let { ViewUtils.setVisibility(it, 8) }
                trackMoreOption(false)
                return
            }
        } else {
            var hasLowerPriority = false
            for (value in viewPager) {
                if ((ctaConfigs[value]?.priority ?: -1) > (ctaConfigs[componentId]?.priority ?: -1)) {
                    hasLowerPriority = true
                }
            }
            if (hasLowerPriority) {
                val service = AppContext.instance.services().layoutService()
                availableWidth =
                    service.getContentWidth(
                        ScreenUtils2.getScreenWidth(context),
                        context.resources.configuration.orientation
                    ) - DimensionUtils.dpToPx(16) * 2
                currentLines = 15
                if (!isFirstShow.contains(componentId)) {
                    if (isFromIterator) {
                        firstShow?.add(componentId)
                    } else {
                        isFirstShow.add(componentId)
                    }
                }
                relayoutCtas(true)
                return
            }
            if (!isMoreShown) {
                isMoreShown = true
                val service = AppContext.instance.services().layoutService()
                availableWidth =
                    service.getContentWidth(
                        ScreenUtils2.getScreenWidth(context),
                        context.resources.configuration.orientation
                    ) - DimensionUtils.dpToPx(16) * 2 -
                        DensityUtils.roundToInt(DimensionUtils.dpToPx(44)) -
                        DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
                currentLines = 15
                if (!isFirstShow.contains(componentId)) {
                    if (isFromIterator) {
                        firstShow?.add(componentId)
                    } else {
                        isFirstShow.add(componentId)
                    }
                }
                if (ctaConfigs["cta_more"] == null) {
                    val moreConfig = SheetConfig()
                    val moreView = CtaComponentView(context)
                    moreView.tag = "cta_more"
                    ViewUtils.setVisibility(moreView, 8)
                    moreView.setup(
                        CtaContentType.ICON,
                        R.raw.icon_ellipsis_horizontal,
                        AwS514S0100000_11_I1(this, 114)
                    )
                    ViewUtils.setVisibility(moreView, 0)
                    containerView?.let {
                        it.addView(moreView, it.childCount)
                    }
                    moreConfig.listener = moreView
                    if (AssemLogConfig.debugEnabled) {
                        try {
                            AssemLogConfig.logger?.log(
                                "BaseContainerComponent",
                                "set view for COMPONENT_ID_HEADER_CTA_MORE"
                            )
                        } catch (e: Throwable) {
                        }
                    }
                    ctaConfigs["cta_more"] = moreConfig
                    trackMoreOption(true)
                }
                relayoutCtas(true)
                return
            }
            if (!isFirstShow.contains(componentId)) {
                if (isFromIterator) {
                    firstShow?.add(componentId)
                } else {
                    isFirstShow.add(componentId)
                }
            }
            if (!orderedTags.contains(componentId)) {
                orderedTags.add(componentId)
            }
            sortCtaItems()
        }
    }

    final override fun setCtaTextWithIcon(
        componentId: String,
        text: String?,
        iconResId: Int?,
        isIconAtEnd: Boolean,
        iconWidth: Int,
        iconHeight: Int
    ) {
        if (text == null) return
        if (iconResId != null) {
            val view: View? = ctaConfigs[componentId]?.listener
            val spannable: SpannableStringBuilder?
            if (view != null) {
                val textView = view.findViewById<TextView>(R.id.fm9)
                val color = textView.currentTextColor
                val builder = IconDrawableBuilder()
                builder.iconRes = iconResId
                builder.tintColor =
                    if (color == -1) AttrResolver.resolveColor(R.attr.a2a, view.context) else color
                builder.width = iconWidth
                builder.height = iconHeight
                val icon = builder.build(view.context)
                icon.setBounds(0, 0, icon.iconWidth, icon.iconHeight)
                val span = IconDrawableSpan(icon)
                if (isIconAtEnd) {
                    spannable = SpannableStringBuilder("$text ")
                    try {
                        spannable.setSpan(
                            span,
                            spannable.length - 1,
                            spannable.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (_: Throwable) {
                    }
                } else {
                    spannable = SpannableStringBuilder(" $text")
                    try {
                        spannable.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (_: Throwable) {
                    }
                }
                textView.text = spannable
            } else {
                spannable = null
            }
            ctaConfigs[componentId]?.text = spannable.toString()
        }
    }

    override fun onHeaderStateChanged(state: Int) {
    }

    final override fun onContainerReady() {
    }

    fun containerHeight(): Int {
        if (lazyMode < 0) {
            return isPaused!!.value
        }
        cachedTopMargin?.let { return it }
        return DimenConverter.scale(
            DensityUtils.roundToInt(
                DimensionUtils.dpToPx(
                    when {
                        FeatureFlags25.isCompactStyle() -> 40
                        FeatureFlags25.isFullWidthStyle() -> 36
                        else -> 44
                    }
                )
            )
        ).also {
            cachedTopMargin = it
        }
    }

    fun horizontalMargin(): Int {
        if (lazyMode < 0) {
            return actionBarScene!!.value
        }
        cachedHorizontalPadding?.let { return it }
        return DensityUtils.roundToInt(
            DimensionUtils.dpToPx(
                if (FeatureFlags25.isCompactStyle() && StatusBarUtils2.isNarrow(getContext_2())) 12 else 16
            )
        ).also {
            cachedHorizontalPadding = it
        }
    }

    fun findLoadingAbility(): IUserPageLoadingAbility? {
        if (lazyMode < 0) {
            return loadingAbilityLazy!!.value
        }
        return loadingAbility ?: AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            IUserPageLoadingAbility::class.java,
            null
        ).also { loadingAbility = it }
    }

    private companion object {
        const val ITEMS = "cta_social_entrance"
    }
}
