/*
 * Renders a post-payment guide screen from the GuideState that guideStateHolder resolves. The
 * screen has a nav bar with a close icon or a text skip button, a header icon and title, a footer
 * button, and one row for each '#'-separated instruction segment. Most steps branch on whether the
 * scene equals "VISA_PAYMENT_SIGNAL". That scene logs pipo_button_show and pipo_button_click
 * events built by the view model's buildTrackParams, turns inline links into bold clickable spans
 * and re-anchors the scroll container. Other scenes log through BackupPaymentTracker instead. Both
 * the nav action and the footer button call handleSkip, which either reports a skip through the
 * view model and dismisses from its callback, or, for auto-payment guides, posts an exit event and
 * removes the fragment directly.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment

import app.ui.ConstraintLayoutParams
import app.ui.ViewUtils
import app.ui.ScrollContainer
import app.ui.DpConverter
import app.ui.TuxIconParams
import app.ui.LazyValue3
import app.ui.ViewModelFactory
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.FragmentUtils3
import app.ui.NavActionsBuilder
import app.ui.DrawableBuilder
import app.ui.NavAction
import app.ui.NavIconAction
import app.ui.FlagNode
import app.ui.EcJsonConverter
import app.ui.BackupPaymentTracker
import app.ui.GuideState
import app.ui.ParamProvider
import app.ui.InstructionTextUtils
import app.ui.LinkClickableSpan
import app.ui.assemViewModel

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import online.lihon.tiktok.R

import org.json.JSONObject

class GeneralPostPaymentAssem : UIContentAssem() {

    private val navBar by contentView<TuxNavBar>(R.id.nav_bar)
    private val scrollContainer by contentView<ScrollContainer>(R.id.prr)
    private val imgIcon by contentView<ImageView>(R.id.hup)
    private val tvTitle by contentView<TuxTextView>(R.id.user_name_layout)
    private val contentContainer by contentView<ViewGroup>(R.id.disabled_text_view)
    private val tvEnable by contentView<TextView>(R.id.duration_background)

    val viewModel: GeneralPostPaymentAssemViewModel by assemViewModel(GeneralPostPaymentAssemViewModel::class)
    /**
     * Resolved lazily through a ViewModelFactory built for GuideState. guideState reads this
     * holder on each access and may return null, which is why every use below goes through a safe
     * call or an early return.
     */
    private val guideStateHolder = LazyValue3<GuideState>(
        checkSupervisorPrepared(),
        ViewModelFactory(this, GuideState::class.java, null)
    )

    val guideState: GuideState?
        get() = guideStateHolder.value

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val state = guideState
        // The scene check is an exact string match. A null state or a null scene takes the
        // non-VISA branch in every step below.
        val isVisaScene = state?.scene == "VISA_PAYMENT_SIGNAL"
        val isAutoPayment = guideState?.isAutoPayment == true

        // Initialize NavBar
        val closeButton = if (isAutoPayment) {
            // Auto-payment guides get an icon-only close action and all other guides get a text
            // button. Both variants send clicks to handleSkip.
            NavIconAction().apply {
                applyDefaultStyle()
                drawableRes = R.raw.icon_x_mark_small
                onClick { handleSkip() }
            }
        } else {
            FlagNode().apply {
                // Falls back to the literal "Skip" when guideState, guideModel or skipBtn is null.
                buttonText = guideState?.guideModel?.skipBtn ?: "Skip"
                onClick { handleSkip() }
            }
        }
        // The action array holds only the single control chosen above.
        navBar.setNavActions(NavActionsBuilder().apply {
            start(0)
            toggleActions(arrayOf<NavAction>(closeButton))
        })

        // Non-VISA scenes log the close control's exposure here, with page params taken from the
        // hosting fragment through trackParams. VISA scenes log their exposures in the footer
        // block instead.
        if (!isVisaScene) {
            BackupPaymentTracker.logShow(
                "close",
                viewModel.featureEnabledCache,
                trackParams("c69763.d23398")
            )
        }

        // Initialize Footer Button (Enable/Continue)
        ViewUtils.onClick({ handleSkip() }, tvEnable)
        // The footer text comes straight from the model. A null model sets null text, which a
        // TextView shows as empty.
        val enableButtonText = guideState?.guideModel?.enableBtn
        tvEnable.text = enableButtonText
        if (!isVisaScene) {
            BackupPaymentTracker.logShow(
                "turn_on",
                viewModel.featureEnabledCache,
                trackParams("c69763.d95680")
            )
        } else {
            // page_id defaults to "authorize_payment_signal" when the key is absent or is not a
            // String. The previous id tries previous_page_id, then previous_page, then "".
            val rawPageId =
                viewModel.featureEnabledCache["page_id"] as? String ?: "authorize_payment_signal"
            val rawPreviousId =
                viewModel.featureEnabledCache["previous_page_id"] as? String ?: viewModel.featureEnabledCache["previous_page"] as? String
                ?: ""
            // Two show events fire, one for each button_id. Each gets a fresh map from
            // buildTrackParams, so the put on one never reaches the other.
            EcJsonConverter.logEvent(
                "pipo_button_show",
                viewModel.buildTrackParams(rawPageId, rawPreviousId)
                    .apply { put("button_id", "Skip") },
                true
            )
            EcJsonConverter.logEvent(
                "pipo_button_show",
                viewModel.buildTrackParams(rawPageId, rawPreviousId)
                    .apply { put("button_id", "Continue") },
                true
            )
        }

        // Initialize Header (Icon and Title)
        tvTitle.text = guideState?.guideModel?.title
        tvTitle.setTextColorRes(R.attr.a2a)

        context?.let {
            imgIcon.setImageDrawable(
                DrawableBuilder().apply {
                    // The header drawable depends on the scene. It is built only while the assem
                    // has a context.
                    drawableRes = if (isVisaScene) {
                        R.drawable.p9
                    } else {
                        R.drawable.ny
                    }
                }.build(it)
            )
        }

        // Generate Instruction List
        guideState?.let {
            it.guideModel?.instruction?.let { instruction ->
                val context = contentContainer.context
                // Each '#'-separated segment becomes one row. "A#B" gives two rows, an empty
                // instruction still gives one empty row, and a trailing '#' adds an empty row.
                instruction.split('#').forEach { item ->
                    val container = LinearLayout(context).also { root ->
                        root.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, DimenUtils.toIntPx(DpConverter.dpToPx(16)), 0, 0)
                        }

                        root.orientation = LinearLayout.HORIZONTAL

                        // The bullet is a 4dp ellipsis glyph centred in a 20dp square view.
                        root.addView(TuxIconView(context).apply {
                            this.setTuxIcon(TuxIconParams().apply {
                                width = DimenUtils.toIntPx(DpConverter.dpToPx(4))
                                height = DimenUtils.toIntPx(DpConverter.dpToPx(4))
                                raw = R.raw.icon_ellipsis_single
                                tintColorRes = R.attr.a2c
                            })

                            layoutParams = LinearLayout.LayoutParams(
                                DimenUtils.toIntPx(DpConverter.dpToPx(20)),
                                DimenUtils.toIntPx(DpConverter.dpToPx(20))
                            )
                        })

                        // The text view is added second, at child index 1, and the weight pass for
                        // VISA scenes finds it there.
                        root.addView(TuxTextView(context).apply {
                            id = View.generateViewId()
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The scene is read again here. A VISA segment becomes a spannable
                            // with links, and any other segment is set as plain text.
                            val currentScene = guideState?.scene
                            text = if (currentScene == "VISA_PAYMENT_SIGNAL") {
                                val linkColor = AttrResolver.resolveColor(R.attr.a2a, context)
                                val fullText = InstructionTextUtils.parse(item)
                                val spannable = android.text.SpannableStringBuilder(fullText)
                                val matches = android.text.SpannableStringBuilder(spannable.toString())
                                    .let {
                                        // The link pattern runs over the parsed text. Each match's
                                        // range is recorded together with groups 1 and 2 as a
                                        // (label, url) pair, and a missing group becomes "".
                                        val m = InstructionTextUtils.linkPattern.matcher(it.toString())
                                        val list = mutableListOf<Triple<Int, Int, kotlin.Pair<String, String>>>()
                                        while (m.find()) {
                                            list.add(
                                                Triple(
                                                    m.start(),
                                                    m.end(),
                                                    (m.group(1).orEmpty() to m.group(2).orEmpty())
                                                )
                                            )
                                        }
                                        list
                                    }

                                // Replace from the last match so earlier offsets stay valid
                                for (i in matches.indices.reversed()) {
                                    val (start, end, content) = matches[i]
                                    val (text, url) = content

                                    // The whole matched markup is replaced by its label. A match
                                    // at 0..20 with the label "Terms" leaves "Terms" at 0..5, and
                                    // the spans below cover only that shortened range.
                                    spannable.replace(start, end, text)
                                    val newEnd = start + text.length

                                    // The color span is added only when the attribute resolves.
                                    // Each setSpan sits in runCatching, so a span that throws is
                                    // skipped and the row still binds.
                                    linkColor?.let { c ->
                                        runCatching {
                                            spannable.setSpan(ForegroundColorSpan(c), start, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                    }
                                    runCatching {
                                        spannable.setSpan(StyleSpan(Typeface.BOLD), start, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                    // Only a non-blank URL gets a click span. A tap opens the link
                                    // with an ACTION_VIEW intent started from the row's context.
                                    if (url.isNotBlank()) {
                                        runCatching {
                                            spannable.setSpan(LinkClickableSpan(linkColor, url) { link: String ->
                                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                                            }, start, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                    }
                                }
                                spannable
                            } else {
                                if (isVisaScene) InstructionTextUtils.parse(item) else item
                            }
                            setTextColorRes(R.attr.a2a)
                            setTuxFont(41)

                            if (currentScene == "VISA_PAYMENT_SIGNAL") {
                                isClickable = true
                                // LinkMovementMethod is what makes the ClickableSpans respond to
                                // taps. The transparent highlight color hides the tap highlight on
                                // the link text.
                                movementMethod = android.text.method.LinkMovementMethod.getInstance()
                                highlightColor = android.graphics.Color.TRANSPARENT
                            }
                        })
                    }

                    contentContainer.addView(container)
                }
            }
        }

        // Adjust Scroll Container Layout
        if (isVisaScene) {
            (scrollContainer.layoutParams as? ConstraintLayoutParams)?.let { params ->
                params.height = 0
                // Height 0, set just above, hands vertical sizing to these constraints.
                params.topToTop = -1
                params.topToBottom = R.id.prr
                params.bottomToTop = R.id.cwm
                params.startToStart = 0
                params.endToEnd = 0
                // Reassigning the params object applies the changed constraints.
                scrollContainer.layoutParams = params

                // Adjust TextViews weights
                for (index in 0 until contentContainer.childCount) {
                    val child = contentContainer.getChildAt(index)
                    // Rows are found by their shape, a LinearLayout whose index-1 child is a
                    // TuxTextView. Every instruction row built above has that shape. Width 0 with
                    // weight 1 lets the text fill the space left beside the 20dp bullet.
                    if (child is LinearLayout && child.getChildAt(1) is TuxTextView) {
                        (child.getChildAt(1) as TuxTextView).apply {
                            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                            isFocusable = false
                            isFocusableInTouchMode = false
                        }
                    }
                }
                // Posted so that it runs after layout, when scrollContainer.width is known. The
                // container is then measured at that exact width with an unbounded height.
                HandlerHook.viewPost(scrollContainer) {
                    scrollContainer.measure(
                        View.MeasureSpec.makeMeasureSpec(scrollContainer.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.UNSPECIFIED
                    )
                }
            }
        }
    }

    /**
     * Returns null when no fragment is found for this assem or when the fragment is not a
     * ParamProvider. The pageId is passed through to the provider unchanged.
     */
    fun trackParams(pageId: String): Map<String, Any>? {
        return FragmentUtils3.getFragment(this)?.let {
            (it as? ParamProvider)?.getTrackParams(pageId)
        }
    }

    fun handleSkip() {
        // When guideState is null nothing happens, and no tracking is logged either.
        val state = guideState ?: return
        if (state.scene != "VISA_PAYMENT_SIGNAL") {
            viewModel.exitType = "return"
            BackupPaymentTracker.logClick(
                "close",
                viewModel.featureEnabledCache,
                trackParams("c69763.d23398")
            )
        }
        val isAutoPayment = state.isAutoPayment
        // With a null guideModel only the close tracking above runs, and the screen stays open.
        state.guideModel?.let { model ->
            if (state.scene == "VISA_PAYMENT_SIGNAL") {
                val rawPageId =
                    viewModel.featureEnabledCache["page_id"] as? String ?: "authorize_payment_signal"
                val rawPreviousId =
                    viewModel.featureEnabledCache["previous_page_id"] as? String ?: viewModel.featureEnabledCache["previous_page"] as? String
                    ?: ""
                EcJsonConverter.logEvent(
                    "pipo_button_click",
                    viewModel.buildTrackParams(rawPageId, rawPreviousId).apply {
                        put("button_id", "Skip")
                    },
                    true
                )
            }
            // Non-auto guides leave dismissal to reportUserAction's callback. If host or token is
            // missing, the callback never runs and the screen stays open.
            if (!isAutoPayment) {
                viewModel.reportUserAction(model, "skip", state.scene) { dismissFragment() }
                return
            } else {
                // Posts ec_checkout_guide_exit with result false when the event center service is
                // available. It then runs the same fragment-manager call chain as dismissFragment,
                // but without that method's isAdded check.
                pluggableSpi(IEventCenter::class.java)?.postEvent("ec_checkout_guide_exit", ViewUtils.toEventData(JSONObject().apply {
                    put("from", "backup_payment")
                    put("action", "skip")
                    put("result", false)
                }))
                FragmentUtils3.getFragment(this)?.let { fragment ->
                    fragment.parentFragmentManager.LJIIJ().apply {
                        LJIJ(fragment)
                    }.LJIIJJI()
                }
            }
        }
    }

    fun dismissFragment() {
        // Returns quietly when no fragment is found or the fragment is no longer added.
        // parentFragmentManager throws for a fragment that is not attached to a manager.
        val fragment = FragmentUtils3.getFragment(this) ?: return

        if (!fragment.isAdded) return

        fragment.parentFragmentManager.LJIIJ().apply {
            LJIJ(fragment)
        }.LJIIJJI()
    }
}
