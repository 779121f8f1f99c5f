/*
 * Renders a disclaimer card in one of two modes, chosen by the bound info's disclaimer type. One
 * mode shows a markdown body in the feed view. The other shows a title, an optional image and a
 * list of paragraphs whose inline [label](url) links become bold, clickable spans. onViewCreated
 * has to run first, because it finds the child views that onBind later shows, hides and fills;
 * every view field is nullable, so a view the layout lacks just skips its step. In text-image mode
 * the background colors come from a settings object and are picked by dark mode, with hardcoded
 * palettes when that config can't be turned into colors.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.imagedisclaimer

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import common.AbilityLocator
import common.AssemBindable
import common.ClickGuardConfig
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import common.DisclaimerBindData
import common.DisclaimerColors
import app.ui.DpConverter
import app.ui.ExperimentUtils4
import app.ui.FeatureFlags52
import common.FeedView
import common.ImageRequestFactory
import common.LazyFactory
import common.LazyValue
import app.ui.LinkMovementHelper
import common.LinkSpan
import common.MarginUtils
import app.ui.MarkdownClickListener2
import app.ui.MarkdownConfigFactory
import app.ui.MarkdownEventListener
import app.ui.MarkdownLongClickListener
import app.ui.MarkdownTapListener
import app.ui.MarkdownTextListener
import common.OfflineModeChecker
import common.SettingsManager2
import app.ui.TakoMarkdownFactory
import app.ui.TextStyleSpan
import app.ui.ViewGroupChildren
import app.ui.ViewHolder2
import common.ViewInjector
import common.ViewUtils
import common.hide
import common.show
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.DisclaimerType
import com.ss.android.ugc.aweme.tako.common.ui.TakoDisclaimerUIConfigExperiment
import online.lihon.tiktok.R

class TakoImageDisclaimerContentAssem : ReusedUISlotAssem<TakoImageDisclaimerContentAssem>(),
    AssemBindable {

    companion object {
        /**
         * Group 1 is the bracketed label and group 2 the parenthesized target. Both groups are
         * lazy, so "[a](x) and [b](y)" yields two separate matches instead of one span from the
         * first bracket to the last parenthesis.
         */
        @JvmField
        val LINK_REGEX = "\\[(.+?)\\]\\((.+?)\\)".toRegex()
    }

    /**
     * View references are set in onViewCreated. They stay null before then, or when the layout
     * lacks the id, and every use goes through a safe call.
     */
    var feedView: FeedView? = null
    var contentLayout: LinearLayout? = null
    var experimentLayout: LinearLayout? = null
    var editModel: ConstraintLayout? = null
    var imageView: SmartImageView? = null
    var titleView: TuxTextView? = null
    /**
     * Cache used only when the threshold is not negative; resolveAbility fills it on lookup.
     */
    var cardAbility: TakoCardAbility? = null

    /**
     * Read once per instance. A negative value sends ability lookup through abilityLazy; any other
     * value sends it through the cardAbility field.
     */
    val threshold: Int = FeatureFlags52.threshold

    /**
     * Non-null exactly when the threshold is negative, the same condition resolveAbility tests.
     * The lookup inside runs only on the first getValue call.
     */
    val abilityLazy: LazyValue? =
        if (threshold < 0) {
            LazyFactory.create {
                AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
            }
        } else {
            null
        }

    /**
     * Claims every item; the choice of layout happens inside onBind from the disclaimer type.
     */
    override fun canBind(data: Any?): Boolean = true

    override fun onBind(data: Any?) {
        // Returns before touching any view when there is no disclaimer info, so the views keep
        // whatever state the previous bind left.
        val disclaimerInfo = (data as DisclaimerBindData).disclaimerInfo() ?: return

        when (disclaimerInfo.disclaimerType) {
            // Default mode hides the title, image and paragraph list and renders the content as
            // markdown. The experiment layout is hidden only when that experiment is enabled;
            // otherwise its visibility is left as it was.
            DisclaimerType.DISCLAIMER_TYPE_DEFAULT -> {
                if (ExperimentUtils4.isEnabled()) {
                    experimentLayout?.hide()
                }
                titleView?.hide()
                imageView?.hide()
                contentLayout?.hide()
                val content = disclaimerInfo.content
                // Rendering is skipped for null or empty content.
                if (content != null && content.length > 0) {
                    feedView?.let {
                        // Every factory and listener is built from the same ability scope of this
                        // assem.
                        MarkdownConfigFactory.instance.render(
                            markdownHost = it,
                            content = content,
                            factories = TakoMarkdownFactory.buildFromAbilities(
                                it,
                                AbilityLocator.scopeOf(this)
                            ),
                            exposureConfig = TakoMarkdownFactory.createExposure(
                                AbilityLocator.scopeOf(this)
                            ),
                            eventListener = MarkdownEventListener(
                                AbilityLocator.scopeOf(this)
                            ),
                            longClickListener = MarkdownLongClickListener(
                                AbilityLocator.scopeOf(this)
                            ),
                            clickListener = MarkdownClickListener2(
                                AbilityLocator.scopeOf(this)
                            ),
                            tapListener = MarkdownTapListener(
                                AbilityLocator.scopeOf(this)
                            ),
                            textListener = MarkdownTextListener(
                                AbilityLocator.scopeOf(this)
                            )
                        )
                    }
                }
                // Clears any background the text-image branch set on this view during an earlier
                // bind, since the view can be reused.
                editModel?.background = null
            }
            // Text-image mode shows the title and paragraph list and hides the markdown view. The
            // image is shown only when the info carries one.
            DisclaimerType.DISCLAIMER_TYPE_TEXT_IMAGE -> {
                titleView?.show()
                feedView?.hide()
                contentLayout?.show()

                // With an image, the title is start-aligned with no top margin and the list gets
                // 4dp. Without one, the title is centered with 8dp and the list gets 12dp. Both
                // branches set every margin, so a reused view does not keep the other layout's
                // values.
                val imageUrlEntity = disclaimerInfo.image
                if (imageUrlEntity != null) {
                    imageView?.show()
                    // The request gets its context and target view before it is handed to
                    // ViewUtils.submit.
                    val request = ImageRequestFactory.create(imageUrlEntity)
                    request.context(assemContext)
                    request.into(imageView)
                    ViewUtils.submit(request)

                    titleView?.apply {
                        gravity = Gravity.START
                        MarginUtils.setTopMargin(0, this)
                    }
                    contentLayout?.let {
                        // 4dp is converted to pixels first, then scaled by DimenUtils.
                        MarginUtils.setTopMargin(DimenUtils.scale(DpConverter.toPx(4)), it)
                    }
                } else {
                    imageView?.hide()
                    titleView?.apply {
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        MarginUtils.setTopMargin(DimenUtils.scale(DpConverter.toPx(8)), this)
                    }
                    contentLayout?.let {
                        MarginUtils.setTopMargin(DimenUtils.scale(DpConverter.toPx(12)), it)
                    }
                }

                titleView?.text = disclaimerInfo.title
                val contentList = disclaimerInfo.newContentList
                // A null or empty list leaves the existing child views untouched, including text
                // from a previous bind.
                if (!contentList.isNullOrEmpty()) {
                    val contentSize = contentList.size
                    contentLayout?.let { itOut ->
                        if (contentSize != itOut.childCount) {
                            while (contentSize > itOut.childCount) {
                                // Checked before the view is added, so only a view added to an
                                // empty layout goes without a top margin.
                                val isFirst = itOut.childCount == 0
                                TuxTextView(itOut.context).apply {
                                    setTuxFont(81)
                                    setTextColorRes(R.attr.a2d)
                                    movementMethod = LinkMovementHelper.instance
                                    includeFontPadding = false
                                    itOut.addView(
                                        this,
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            if (!isFirst) {
                                                topMargin = DimenUtils.scale(DpConverter.toPx(8))
                                            }
                                        }
                                    )
                                }
                            }
                            // Removes from the end, so the remaining children keep indices that
                            // line up with contentList.
                            while (contentSize < itOut.childCount) {
                                ViewUtils.removeViewAt(itOut.childCount - 1, itOut)
                            }
                        }
                        // Children that are not TuxTextView are skipped, and an index beyond the
                        // list gives empty text.
                        for ((index, view) in ViewGroupChildren(itOut).withIndex()) {
                            if (view is TuxTextView) {
                                with(view) {
                                    isLinksClickable = true
                                    movementMethod = LinkMovementHelper.instance
                                    val text = contentList.getOrNull(index) ?: ""

                                    val sb = SpannableStringBuilder(text)
                                    // Walk the links from the end so earlier ranges stay valid after replacing.
                                    LINK_REGEX.findAll(text).toList().reversed()
                                        .forEach { matched ->
                                            val tittle = matched.groups[1]?.value ?: return@forEach
                                            val url = matched.groups[2]?.value ?: return@forEach
                                            val range = matched.range
                                            // The range is from the original text. It still fits
                                            // sb because only later matches have been replaced so
                                            // far. Example: "see [Terms](u)" matches 4..13;
                                            // replacing 4 until 14 with "Terms" leaves "see
                                            // Terms", and the spans cover 4 until 9.
                                            sb.replace(
                                                range.first,
                                                range.last + 1,
                                                tittle
                                            )

                                            // Every link gets three spans over the same label
                                            // range: a LinkSpan carrying label and url, a
                                            // TextStyleSpan built with 82, and bold.
                                            val urlSpan =
                                                LinkSpan(this@TakoImageDisclaimerContentAssem, tittle, url)
                                            val styleSpan =
                                                TextStyleSpan(82, false)
                                            val boldSpan =
                                                StyleSpan(Typeface.BOLD)
                                            // Each setSpan has its own catch, so a failure on one
                                            // span still lets the other spans and the remaining
                                            // links be applied.
                                            try {
                                                sb.setSpan(
                                                    styleSpan,
                                                    range.first,
                                                    range.first + tittle.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            } catch (e: Throwable) {
                                            }
                                            try {
                                                sb.setSpan(
                                                    boldSpan,
                                                    range.first,
                                                    range.first + tittle.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            } catch (e: Throwable) {
                                            }
                                            try {
                                                sb.setSpan(
                                                    urlSpan,
                                                    range.first,
                                                    range.first + tittle.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            } catch (e: Throwable) {
                                            }
                                        }
                                    // Set only after every replacement, so the view shows labels
                                    // in place of the raw link syntax.
                                    this.text = sb
                                }
                            }
                        }
                    }
                }
                val context = assemContext

                // Light mode is assumed when there is no assem context.
                val isDarkMode = if (context != null) DarkModeChecker.isDarkMode(context) else false

                // Reads the UI config stored under this key. If the settings call gives null, or
                // its android part is null, the default config's android part is used instead.
                editModel?.background = (
                    SettingsManager2.getInstance().getObject(
                        TakoDisclaimerUIConfigExperiment.TakoDisclaimerUIConfig::class.java,
                        TakoDisclaimerUIConfigExperiment.defaultConfig,
                        "tako_client_disclaimer_ui_config",
                        true
                    )?.android ?: TakoDisclaimerUIConfigExperiment.defaultConfig.android
                    ).let {
                        // Each list is chosen for the current mode and parsed in order. What each
                        // index means is set by the DisclaimerColors arguments below.
                        val horizontalColors =
                            if (isDarkMode) it.horizontalDarkColor else it.horizontalLightColor
                        val disclaimerHorizontalColors =
                            horizontalColors.map { colorStr -> ColorProtector.parseColor(colorStr) }

                        val verticalColors =
                            if (isDarkMode) it.verticalDarkColor else it.verticalLightColor
                        val disclaimerVerticalColors =
                            verticalColors.map { colorStr -> ColorProtector.parseColor(colorStr) }

                        val borderColors =
                            if (isDarkMode) it.borderDarkColor else it.borderLightColor
                        val disclaimerBorderColors =
                            borderColors.map { colorStr -> ColorProtector.parseColor(colorStr) }
                        // Any failure while building the colors falls back to the hardcoded
                        // palette for the current mode. That includes a list shorter than the
                        // indices read: two horizontal, three vertical, two border. Parsing
                        // happens earlier, outside this block.
                        kotlin.runCatching {
                            DisclaimerColors(
                                mainColor = disclaimerHorizontalColors[0],
                                startColor = disclaimerHorizontalColors[1],
                                centerColor = disclaimerVerticalColors[0],
                                endColor = disclaimerVerticalColors[1],
                                angle = disclaimerVerticalColors[2],
                                titleColor = disclaimerBorderColors[0],
                                contentColor = disclaimerBorderColors[1]
                            )
                        }.getOrElse {
                            // The two fallback palettes differ only in the main, start, title and
                            // content colors; the center and end colors and the zero angle are the
                            // same.
                            if (isDarkMode) {
                                DisclaimerColors(
                                    mainColor = ColorProtector.parseColor("#1F1540"),
                                    startColor = ColorProtector.parseColor("#151142"),
                                    centerColor = ColorProtector.parseColor("#A6FFFFFF"),
                                    endColor = ColorProtector.parseColor("#00FFFFFF"),
                                    angle = 0,
                                    titleColor = ColorProtector.parseColor("#261D45"),
                                    contentColor = ColorProtector.parseColor("#222222")
                                )
                            } else {
                                DisclaimerColors(
                                    mainColor = ColorProtector.parseColor("#F7F1FF"),
                                    startColor = ColorProtector.parseColor("#EEEBFF"),
                                    centerColor = ColorProtector.parseColor("#A6FFFFFF"),
                                    endColor = ColorProtector.parseColor("#00FFFFFF"),
                                    angle = 0,
                                    titleColor = ColorProtector.parseColor("#1E9655FF"),
                                    contentColor = ColorProtector.parseColor("#1E666666")
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * With a negative threshold, the lazy value performs the lookup once; the !! holds because
     * abilityLazy is non-null under that same condition. Otherwise the cached field is used. A
     * null lookup result is stored too, so the lookup runs again on later calls until it finds an
     * ability.
     */
    fun resolveAbility(): TakoCardAbility? =
        if (threshold < 0) {
            abilityLazy!!.getValue() as TakoCardAbility?
        } else {
            cardAbility ?: AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                TakoCardAbility::class.java,
                null
            ).also { cardAbility = it }
        }

    /**
     * Finds every child view by id and applies a color attribute to the markdown view. It then
     * hands that view to the card ability, if one is found.
     */
    override fun onViewCreated(view: View) {
        feedView = view.findViewById(R.id.ygg)
        editModel = view.findViewById(R.id.yaz)
        contentLayout = view.findViewById(R.id.yb1)
        experimentLayout = view.findViewById(R.id.yb3)
        titleView = view.findViewById(R.id.yb2)
        imageView = view.findViewById(R.id.yb0)
        feedView?.let {
            MarkdownConfigFactory.instance.applyColorAttr(it.context, it, 111, R.attr.a2a)
        }
        resolveAbility()?.bindListener(feedView)
        // The listener is wrapped in a click guard only when that config is enabled, then in a
        // tracking listener. In offline mode the view also goes to the view injector before the
        // listener is set.
        feedView?.let { clickView ->
            val listener = View.OnClickListener { }
            val guardedListener: View.OnClickListener =
                if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            if (OfflineModeChecker.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(clickView)
            }
            clickView.setOnClickListener(trackedListener)
        }
    }

    /**
     * The attach, unbind and data-change hooks do nothing, so views keep their content until the
     * next onBind.
     */
    override fun onAttach() {
    }

    override fun unBind() {
    }

    override fun onDataChanged(data: Any?) {
    }

    /**
     * Payloads are ignored, and onBind receives the holder itself as its data.
     */
    override fun onPartialBind(holder: ViewHolder2, payloads: MutableList<Any>) {
        onBind(holder)
    }

    override fun getLayoutId(): Int = R.layout.frg
}
