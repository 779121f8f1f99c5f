/*
 * Reusable-slot component for the top-1 card's markdown text. onViewCreated applies the line limit
 * and truncation settings from CardViewState to the lazily obtained MarkdownTextView. It then sets
 * up a looping loading animation chosen by dark mode, wires a click on the text, applies
 * ViewAlphaUtils to the content view and sets the hint text. When its parent is set, it registers
 * itself as Top1CardTextAbility in SearchUIComponentScope. Its placeholder and binding hooks do
 * nothing, and isLoading always returns true.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core.SearchUIComponentScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Top1CardText.Top1CardTextAbility
import common.AbilityLocator
import common.AssemBindable
import common.AssemLazyValue
import common.CardViewState
import common.ContextResolver
import app.ui.DarkModeChecker
import common.FeatureFlags
import common.LazyFactory
import common.LazyValue
import common.LoadingAnimationView
import common.MarkdownTextView
import common.PowerItemHolder
import app.ui.TruncateType
import app.ui.ViewAlphaUtils
import app.ui.ViewModelFactory
import common.ViewUtils
import app.ui.click.AbS70S0100000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class SearchTop1CardMarkdownAssem :
    ReusedUISlotAssem<SearchTop1CardMarkdownAssem>(),
    AssemBindable,
    Top1CardTextAbility {
    val cardViewModel: AssemLazyValue<*>
    val lazyMarkdownView: LazyValue<*>
    val lazyLoadingView: LazyValue<*>
    val lazyHintView: LazyValue<*>
    val placeholderText: String
    val cascadeLazyValue: LazyValue<*>?

    init {
        val preset = FeatureFlags.cascadePreset
        // cardState() reads this lazy holder and may return null, so each use of the state below
        // is null-safe.
        cardViewModel = AssemLazyValue(checkSupervisorPrepared(), ViewModelFactory(this, CardViewState::class.java, null))
        lazyMarkdownView = LazyFactory.create(AwS536S0100000_33_I1(this, 248))
        lazyLoadingView = LazyFactory.create(AwS536S0100000_33_I1(this, 246))
        lazyHintView = LazyFactory.create(AwS536S0100000_33_I1(this, 247))
        placeholderText = ""
        // This holder is created only when cascadePreset is negative; otherwise it is null.
        cascadeLazyValue = if (preset < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 245)) else null
    }

    fun cardState(): CardViewState? {
        return cardViewModel.value as CardViewState?
    }

    fun markdownView(): MarkdownTextView {
        return lazyMarkdownView.value as MarkdownTextView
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
        return R.layout.f26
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

        val textView = markdownView()
        // If the state or its lineLimit is null, nothing is set, and the view keeps its own
        // maximum line count.
        val lineLimit = cardState()?.lineLimit
        if (lineLimit != null) {
            markdownView().setShowMaxLines(lineLimit.lines)
            cardState()?.lineLimit = lineLimit
        }
        // Custom truncation text and icon are applied only when the type is CUSTOM. A missing
        // customText leaves the view's existing truncate text unchanged.
        val type = cardState()?.truncateType
        if (type != null) {
            textView.setTruncateType(type)
            if (type == TruncateType.CUSTOM) {
                cardState()?.customText?.let { text ->
                    textView.setCustomTruncateText(text)
                }
                cardState()?.let { state ->
                    textView.setCustomShowTruncateIcon(state.customShowIcon)
                }
            }
        }
        textView.setEnableToggleAction(true)

        val loadingView = lazyLoadingView.value as LoadingAnimationView
        val loadingContext = loadingView.context
        // If the loading view has no context, the light-mode animation file is used.
        if (loadingContext != null && DarkModeChecker.isDarkMode(loadingContext)) {
            loadingView.setAnimation("search_tako_dots_loading_darkmode_tux_lottie.json")
        } else {
            loadingView.setAnimation("search_tako_dots_loading_lightmode_tux_lottie.json")
        }
        // INFINITE with RESTART replays the dots from the first frame on every loop instead of
        // reversing.
        loadingView.repeatCount = ValueAnimator.INFINITE
        loadingView.repeatMode = ValueAnimator.RESTART

        ViewUtils.setOnClick(AbS70S0100000_33_I1(this, 4, 42, 42), markdownView())

        ViewAlphaUtils.apply(contentView, 0f)
        val hintView = lazyHintView.value as TextView
        // The hint comes from a string resource of the component's context. If that context is
        // null, the hint keeps the text it already had from the layout.
        hintView.text = context?.getText(2131836994)
    }

    override fun unBind() {

    }
}
