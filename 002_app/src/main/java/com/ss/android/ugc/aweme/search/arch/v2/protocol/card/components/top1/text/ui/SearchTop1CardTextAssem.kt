package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core.SearchUIComponentScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Top1CardText.Top1CardTextAbility
import common.AbilityLocator
import common.AssemBindable
import common.AssemLazyValue
import common.CardViewState
import app.ui.ConnectivityChecker
import common.ContextResolver
import common.DimensionUtils
import common.FeatureFlags
import common.LazyFactory
import common.LazyValue
import common.LoadingAnimationView
import common.PowerItemHolder
import common.TruncateDrawable
import common.TruncateTextView
import app.ui.TruncateType
import app.ui.ViewAlphaUtils
import app.ui.ViewModelFactory
import common.ViewUtils
import app.ui.click.AbS70S0100000_33_I1
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class SearchTop1CardTextAssem : ReusedUISlotAssem<SearchTop1CardTextAssem>(),
    AssemBindable,
    Top1CardTextAbility {

    // 背景Drawable缓存
    var cachedDrawable: TruncateDrawable? = null
    val presetMode: Int = FeatureFlags.cascadePreset
    val presetLazyValue: LazyValue<*>? =
        if (presetMode < 0) LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(178)) else null
    val cardViewModel: AssemLazyValue<*> =
        AssemLazyValue(checkSupervisorPrepared(), ViewModelFactory(this, CardViewState::class.java, null))
    val lazyTruncateView: LazyValue<*> = LazyFactory.create(AwS536S0100000_33_I1(this, 252))
    val lazyBackground: LazyValue<*>? =
        if (presetMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 250)) else null
    val lazyExtra: LazyValue<*> = LazyFactory.create(AwS536S0100000_33_I1(this, 253))
    val lazyLoadingView: LazyValue<*> = LazyFactory.create(AwS536S0100000_33_I1(this, 249))
    val lazyHintView: LazyValue<*> = LazyFactory.create(AwS536S0100000_33_I1(this, 251))
    val emptyText: String
    val placeholderText: String

    init {
        DimensionUtils.dp(20)
        DimensionUtils.dp(4)
        emptyText = ""
        placeholderText = ""
    }

    fun cardState(): CardViewState? {
        return cardViewModel.value as CardViewState?
    }

    override fun showPlaceholder() {
    }

    override fun hidePlaceHolder(data: Any?) {
    }

    override fun isLoading(data: Any?): Boolean {
        return true
    }

    override fun onBindPayloads(holder: PowerItemHolder, payloads: List<*>) {
    }

    override fun provideLayoutId(): Int {
        return R.layout.f28
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun wrapContext(context: Context): Context {
        return if (ContextResolver.useNewContext()) getHostView().context else context
    }

    override fun onBind(data: Any?) {

    }

    override fun onParentSet() {
        super.onParentSet()

        // 注册Ability到父组件
        AbilityLocator.register(
            this, SearchUIComponentScope::class.java, this, Top1CardTextAbility::class.java, null, null
        )
    }

    override fun onViewCreated(view: View) {
        cardState()?.lineLimit?.lines

        val truncateView = lazyTruncateView.value as TruncateTextView
        cardState()?.lineLimit?.let {
            truncateView.setShowMaxLines(it.lines)
        }
        truncateView.setLineSpacing(0f, 1.3f)
        val type = cardState()?.truncateType
        if (type != null) {
            truncateView.setTruncateType(type)
            if (type == TruncateType.CUSTOM) {
                cardState()?.customText?.let { text ->
                    truncateView.setCustomTruncateText(text)
                }
                cardState()?.let { state ->
                    truncateView.setCustomShowTruncateIcon(state.customShowIcon)
                }
            }
        }

        // 复用缓存的Drawable
        val drawable: Drawable?
        if (presetMode < 0) {
            drawable = lazyBackground!!.value as Drawable?
        } else {
            var cached: Drawable? = cachedDrawable
            if (cached == null) {
                val created = TruncateDrawable(lazyTruncateView.value as TruncateTextView)
                cached = created
                created.radius = DimensionUtils.dp(3)
                cachedDrawable = created
            }
            drawable = cached
        }
        truncateView.background = drawable

        val loadingView = lazyLoadingView.value as LoadingAnimationView
        if (ConnectivityChecker.isDark(loadingView.context)) {
            loadingView.setAnimation("search_tako_dots_loading_darkmode_tux_lottie.json")
        } else {
            loadingView.setAnimation("search_tako_dots_loading_lightmode_tux_lottie.json")
        }
        loadingView.repeatCount = ValueAnimator.INFINITE
        loadingView.repeatMode = ValueAnimator.RESTART

        ViewUtils.setOnClick(AbS70S0100000_33_I1(this, 5, 42, 42), contentView)

        ViewAlphaUtils.apply(contentView, 0f)
        val hintView = lazyHintView.value as TextView
        hintView.text = context?.getText(2131836994)
    }

    override fun unBind() {

    }

}
