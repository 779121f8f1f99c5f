/*
 * Draws the disclaimer card with a title, a learn-more section and a terms-and-policy section, all
 * taken from the shared TakoDisclaimerNoTosConfigs config rather than from the bound item.
 * onViewCreated finds the views and styles them once according to the UI optimization experiment.
 * With the experiment on, it applies styled fonts, section backgrounds and a stroked, rounded
 * bubble; with it off, only a fill that depends on dark mode. onBind then fills the text, hides
 * any section whose text is null or empty, and formats the rest with placeholders and the icon
 * typeface. The experiment flag and the config are read once per instance, so styling and binding
 * agree.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.disclaimer

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.BubbleView
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DisclaimerStyle
import app.ui.DisclaimerTextFormatter
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.IconTypeface
import app.ui.LazyFactory
import app.ui.TakoDisclaimerNoTosConfigs
import app.ui.TakoDisclaimerUiOptimizationExperiment
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.TakoDisclaimerWithTosConfigModel
import online.lihon.tiktok.R

class TakoDisclaimerV2Assem : ReusedUISlotAssem<TakoDisclaimerV2Assem>(), AssemBindable {
    var titleView: TuxTextView? = null
    var contentLearnMoreView: TuxTextView? = null
    var tosAndPolicyView: TuxTextView? = null
    var learnMoreContainer: LinearLayout? = null
    var tosContainer: LinearLayout? = null
    var cardView: BubbleView? = null

    val lazyMode: Int = FeatureFlags52.lazyMode
    val configLazy = if (lazyMode < 0) LazyFactory.create { TakoDisclaimerNoTosConfigs.configLazy.value } else null
    /**
     * Built eagerly at construction; its typeface is handed to the formatter for both text
     * sections.
     */
    val typefaceHolder = IconTypeface().also { it.applyFont(82) }
    val experimentLazy = if (lazyMode < 0) LazyFactory.create { TakoDisclaimerUiOptimizationExperiment.isEnabled() } else null

    /**
     * Null until first read when lazyMode is zero or positive; after that, the experiment state is
     * fixed for this instance.
     */
    var cachedExperimentEnabled: Boolean? = null
    val isExperimentEnabled: Boolean
        get() = if (lazyMode < 0) {
            experimentLazy?.value as Boolean
        } else {
            cachedExperimentEnabled ?: (
                TakoDisclaimerUiOptimizationExperiment.isEnabled().also {
                    cachedExperimentEnabled = it
                }
            )
        }
    var cachedConfigModel: TakoDisclaimerWithTosConfigModel? = null
    /**
     * Follows the same caching rule as the experiment flag. The cast throws if the config holds
     * another model type.
     */
    val configModel: TakoDisclaimerWithTosConfigModel
        get() = if (lazyMode < 0) {
            configLazy?.value as TakoDisclaimerWithTosConfigModel
        } else {
            cachedConfigModel ?: (
                (TakoDisclaimerNoTosConfigs.configLazy.value as TakoDisclaimerWithTosConfigModel).also {
                    cachedConfigModel = it
                }
            )
        }

    override fun onPreBind() {}

    override fun onItemChanged(item: Any?) {}

    override fun isBindable(item: Any?): Boolean = true

    /**
     * Payloads are ignored and the whole card is rebound. onBind does not read its argument, so
     * the holder's value has no effect.
     */
    override fun onBindPayloads(holder: ViewHolder2, payloads: List<*>) {
        onBind(holder)
    }

    override fun getLayoutId(): Int = R.layout.fud

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.g8l)
        contentLearnMoreView = view.findViewById(R.id.g7z)
        tosAndPolicyView = view.findViewById(R.id.g80)
        learnMoreContainer = view.findViewById(R.id.g83)
        tosContainer = view.findViewById(R.id.g84)
        cardView = view.findViewById(R.id.f4a)
        if (isExperimentEnabled) {
            titleView?.let {
                it.setTuxFont(styleConfig.titleFont)
                it.setTextColorRes(R.attr.a2a)
            }
            // Both body views share the content font and color; null views are skipped.
            listOf(
                contentLearnMoreView,
                tosAndPolicyView
            ).forEach {
                it?.let { textView ->
                    textView.setTuxFont(styleConfig.contentFont)
                    textView.setTextColorRes(styleConfig.contentColorAttr)
                }
            }
            // Each section container gets styleConfig.backgroundRes on its first child.
            applyCardBackground(learnMoreContainer)
            applyCardBackground(tosContainer)
        }
        // The fill color is skipped when the context is null or the attribute resolves to null.
        if (!isExperimentEnabled) {
            context?.let {
                AttrResolver.resolveColor(if (DarkModeChecker.isDarkMode(it)) R.attr.a0b else R.attr.c7, it)?.let { color ->
                    cardView?.setBackgroundDrawColor(color)
                }
            }
        } else {
            // Vertical padding is fixed at 16dp and horizontal padding comes from styleConfig;
            // each dp value is rounded to whole pixels.
            cardView?.setPadding(
                DimenUtils.round(DpConverter.dp(styleConfig.paddingStartDp)),
                DimenUtils.round(DpConverter.dp(16)),
                DimenUtils.round(DpConverter.dp(styleConfig.paddingEndDp)),
                DimenUtils.round(DpConverter.dp(16))
            )
            cardView?.setDrawType(1)
            cardView?.setCornerRadius(DpConverter.dp(styleConfig.cornerRadiusDp))
            context?.let {
                AttrResolver.resolveColor(styleConfig.strokeColorAttr, it)?.let { color ->
                    cardView?.setStrokeDrawColor(color)
                }
            }
            cardView?.setStrokeWidthDp(styleConfig.strokeWidthDp)
        }
    }

    /**
     * Reads configModel on every call, so rebinding repeats the same text.
     */
    override fun onBind(o: Any?) {
        titleView?.text = configModel.title
        val hasContentLearnMore = !configModel.contentLearnMore.isNullOrEmpty()
        // A null or empty string hides the section. For example, contentLearnMore set to null
        // leaves learnMoreContainer GONE, and contentLearnMoreView keeps whatever text it had.
        if (!hasContentLearnMore) {
            learnMoreContainer?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
        } else {
            learnMoreContainer?.let { ViewUtils.setVisibilityOf(View.VISIBLE, it) }
            contentLearnMoreView?.let {
                val contentLearnMoreText = configModel.contentLearnMore
                // Link text uses the styleConfig content color under the experiment and R.attr.a2c
                // otherwise.
                val tosTextColor = if (isExperimentEnabled) styleConfig.contentColorAttr else R.attr.a2c
                // Falls back to the view's own context when the assem's context is null.
                it.text = DisclaimerTextFormatter.format(
                    DisclaimerTextFormatter.INSTANCE,
                    context ?: it.context,
                    contentLearnMoreText,
                    configModel.placeholders,
                    typefaceHolder.typeface,
                    tosTextColor
                )
                // Without LinkMovementMethod, the formatted link spans would not respond to taps.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.lineHeight = DimenUtils.round(DpConverter.dpOf(16))
            }
        }

        // Same visibility rule as the learn-more section, applied to the terms-and-policy text.
        val hasTos = !configModel.contentTosAndPolicy.isNullOrEmpty()
        if (!hasTos) {
            tosContainer?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
        } else {
            tosContainer?.let { ViewUtils.setVisibilityOf(View.VISIBLE, it) }
            tosAndPolicyView?.let {
                val contentTosAndPolicyText = configModel.contentTosAndPolicy
                val tosTextColor = if (isExperimentEnabled) styleConfig.contentColorAttr else R.attr.a2c
                it.text = DisclaimerTextFormatter.format(
                    DisclaimerTextFormatter.INSTANCE,
                    context ?: it.context,
                    contentTosAndPolicyText,
                    configModel.placeholders,
                    typefaceHolder.typeface,
                    tosTextColor
                )
                it.movementMethod = LinkMovementMethod.getInstance()
                it.lineHeight = DimenUtils.round(DpConverter.dpOf(16))
            }
        }
    }

    override fun unBind() {}

    /**
     * Does nothing when the experiment is off, the layout is null or it has no child at index 0.
     * The drawable is null when the context is null.
     */
    fun applyCardBackground(layout: LinearLayout?) {
        if (!isExperimentEnabled) {
            return
        }
        layout?.getChildAt(0)?.let {
            it.background = context?.getDrawable(styleConfig.backgroundRes)
        }
    }

    companion object {
        /**
         * Shared by every instance through the companion object, so all disclaimer cards use the
         * same style values.
         */
        val styleConfig = DisclaimerStyle(16)
    }
}
