/*
 * Builds a post-payment guide screen in code and hands its page-specific behaviour to a handler
 * chosen by action type. onCreate reads the serialized session from the arguments and attaches the
 * handler for the upper-cased action type. onCreateView then asks that handler for the material
 * (texts, body items, button labels, layout spec) and stacks a header image, a scrolling text
 * column, a skip nav bar and a bottom-pinned primary button in one FrameLayout. The handler calls
 * back through the view interface to read the session, toggle loading, show status toasts and
 * finish. Finishing reaches the parent callback at most once, guarded by an atomic flag.
 */
package com.ss.android.ugc.aweme.pipo.postpayment.impl

import common.ActionButton
import app.ui.ActivityBinder
import common.ActivityHost
import common.AttrResolver
import common.BasePostPaymentGuideView
import common.BasePostPaymentHandler
import common.ButtonStyle
import app.ui.DrawableBuilder
import common.GuideInsetsListener
import common.HostMaterialContent
import common.ImageLoader
import common.ImageScaleType
import common.InsetsAttachListener
import common.InsetsDispatcher
import common.MarginHelper
import app.ui.MarkdownParseConfig
import app.ui.MarkdownTag
import common.ModuleLogger
import common.NavAction
import app.ui.NavActionsBuilder
import common.PaymentActionCallback
import app.ui.PostPaymentHandlerFactory
import app.ui.PostPaymentSession
import common.SpanHelper
import common.TextNavAction
import common.ToastBuilder
import app.ui.TuxIconParams
import app.ui.ViewInsetsHelper
import common.ViewUtils

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import online.lihon.tiktok.R

/**
 * Container Fragment for post-payment guide pages.
 *
 * Hosts a common frame (top image + title + subtitle + body items + primary button + skip nav action),
 * delegating page-specific behavior to a [BasePostPaymentHandler].
 *
 * Reads actionType and content from [arguments].
 */
class PipoPostPaymentGuideFragment : Fragment(), BasePostPaymentGuideView {

    /**
     * Filled from the arguments in onCreate and returned by getState. It is null when the argument
     * is missing or is not a PostPaymentSession.
     */
    @JvmField
    var postPaymentContext: PostPaymentSession? = null

    /**
     * Assigned in onCreateView, so setLoading and disableActionButton do nothing until the view
     * has been built.
     */
    @JvmField
    var actionButton: ActionButton? = null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9OCo/PT8yMSHELIOSgpJzt9ISg8JWEDITUjGSAgPBUtMCI2JjELPCY3LQM+KCg+LSs4"

        /**
         * Fallback colours used when the theme attributes a2a, a2c or a2d don't resolve or no
         * context is available.
         */
        const val DEFAULT_PRIMARY_COLOR = 0xFF161823.toInt()
        const val DEFAULT_SECONDARY_COLOR = 0xFF8F959E.toInt()

        /**
         * Only bold markup is parsed. If SpanHelper returns null, the raw text is shown unchanged.
         */
        @JvmStatic
        fun buildMarkdownText(text: String): CharSequence {
            return SpanHelper.buildSpannable(
                text = text,
                config = MarkdownParseConfig(
                    setOf(MarkdownTag.BOLD),
                ),
            ) ?: text
        }
    }

    /**
     * Set by the first complete call. compareAndSet lets only one caller through, even with
     * repeated or concurrent calls.
     */
    @JvmField
    val actionCompleted = AtomicBoolean(false)

    /**
     * Starts as the handler for a null action type, so the field is never unset before onCreate
     * replaces it.
     */
    @JvmField
    var presenter: BasePostPaymentHandler = PostPaymentHandlerFactory.handlerFor(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION")
        postPaymentContext =
            arguments?.getSerializable("arg_post_payment_context") as? PostPaymentSession

        // This must run before onCreateView, which calls buildMaterial on the attached handler.
        presenter = PostPaymentHandlerFactory.handlerFor(actionType)
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The material argument may be null; the handler receives it as is and decides the
        // content.
        val materialContent: HostMaterialContent = presenter.buildMaterial(
            actionType,
            arguments?.getString("arg_material_content"),
        )
        // A missing action type is logged as an empty string.
        logEvent("guide opened: ${actionType ?: ""}")
        val container = ScrollView(requireContext())
        // With fillViewport off, the column keeps its wrapped height instead of stretching to fill
        // the scroll view.
        container.fillViewport = false

        val root = LinearLayout(container.context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL

        val rootLp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        ViewUtils.setLinearLayoutParams(root, rootLp)

        // Title
        val renderedTitle = materialContent.title
        val tuxTextView1 = TuxTextView(requireContext())
        tuxTextView1.setText(buildMarkdownText(renderedTitle))
        tuxTextView1.setTuxFont(13)
        tuxTextView1.setTextColor(
            AttrResolver.resolveColor(R.attr.a2a, tuxTextView1.context) ?: DEFAULT_PRIMARY_COLOR
        )
        tuxTextView1.gravity = Gravity.CENTER
        val lp2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // dpToPx truncates, so at density 2.75 a 32dp margin becomes 88px.
        lp2.leftMargin = dpToPx(32)
        lp2.rightMargin = dpToPx(32)
        lp2.topMargin = dpToPx(16)
        ViewUtils.setTextViewParams(tuxTextView1, lp2)
        root.addView(tuxTextView1)

        // Subtitle
        val renderedSubtitle = materialContent.subtitle
        val tuxTextView2 = TuxTextView(requireContext())
        tuxTextView2.setText(buildMarkdownText(renderedSubtitle))
        tuxTextView2.setTuxFont(41)
        tuxTextView2.setTextColor(
            AttrResolver.resolveColor(R.attr.a2c, tuxTextView2.context) ?: DEFAULT_SECONDARY_COLOR
        )
        tuxTextView2.gravity = Gravity.CENTER
        val lp3 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        lp3.leftMargin = dpToPx(32)
        lp3.rightMargin = dpToPx(32)
        lp3.topMargin = dpToPx(8)
        ViewUtils.setTextViewParams(tuxTextView2, lp3)
        root.addView(tuxTextView2)

        // Body items
        val bodyContainer = LinearLayout(requireContext())
        bodyContainer.orientation = LinearLayout.VERTICAL
        val lp4 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        lp4.leftMargin = dpToPx(32)
        lp4.rightMargin = dpToPx(32)
        // The gap above the body comes from the layout spec, so each handler can set its own
        // spacing.
        lp4.topMargin = dpToPx(materialContent.layout.contentTopMarginDp)
        lp4.bottomMargin = dpToPx(16)
        ViewUtils.setLinearLayoutParams(bodyContainer, lp4)
        for (item in materialContent.items) {
            val layoutSpec = materialContent.layout
            val itemRoot = LinearLayout(requireContext())
            itemRoot.orientation = LinearLayout.HORIZONTAL
            itemRoot.gravity = Gravity.TOP
            val itemLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = dpToPx(layoutSpec.itemTopMarginDp)
                bottomMargin = dpToPx(layoutSpec.itemBottomMarginDp)
            }
            ViewUtils.setLinearLayoutParams(itemRoot, itemLp)

            val iconSizePx = dpToPx(layoutSpec.bodyIconSizeDp)
            val iconMarginEndPx = dpToPx(layoutSpec.bodyIconRightMarginDp)

            // Prefer the dark-mode icon in night mode, falling back to the other one.
            val icon = item.icon
            // In night mode the dark URL wins, for example {dark=null, light=L} gives L. In day
            // mode the light URL wins. When the item has no icon, the URL is null.
            val iconUrl: String? = if (icon != null) {
                if ((requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                ) {
                    icon.darkUrl ?: icon.lightUrl
                } else {
                    icon.lightUrl ?: icon.darkUrl
                }
            } else {
                null
            }
            // A null or blank URL falls back to a tinted 4dp ellipsis glyph. It sits in a box of
            // the same icon size, so the body text lines up with items that have loaded images.
            val iconView: ImageView = if (!iconUrl.isNullOrBlank()) {
                SmartImageView(requireContext()).also {
                    ViewUtils.setImageViewParams(
                        it,
                        LinearLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                            rightMargin = iconMarginEndPx
                        },
                    )
                    it.scaleType = ImageView.ScaleType.FIT_CENTER
                    val imageRequest = ImageLoader.load(iconUrl)
                    imageRequest.scaleType = ImageScaleType.FIT_CENTER
                    imageRequest.into(it)
                    // The image loads asynchronously into the SmartImageView that was just laid
                    // out with the icon size and end margin.
                    ViewUtils.displayImage(imageRequest)
                }
            } else {
                TuxIconView(requireContext()).also {
                    it.setTuxIcon(
                        TuxIconParams().apply {
                            width = dpToPx(4)
                            height = dpToPx(4)
                            iconRes = R.raw.icon_ellipsis_single
                        },
                    )
                    it.setTintColor(resolveButtonColor(layoutSpec.bodyIconTintTone))
                    ViewUtils.setIconViewParams(
                        it,
                        LinearLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                            rightMargin = iconMarginEndPx
                        },
                    )
                }
            }
            itemRoot.addView(iconView)

            val rawText = item.text
            val linkColor = resolveButtonColor(layoutSpec.bodyTextTone)
            // Links take the body text tone, so they match the surrounding text. If SpanHelper
            // returns null, the plain text is used.
            val renderedText: CharSequence = SpanHelper.buildSpannable(
                text = rawText,
                linkStyle = { it.color = linkColor },
            ) ?: rawText

            val tuxTextView3 = TuxTextView(itemRoot.context)
            tuxTextView3.setText(renderedText)
            tuxTextView3.setTuxFont(41)
            tuxTextView3.setTextColor(resolveButtonColor(layoutSpec.bodyTextTone))

            // Enable clickable links.
            if (renderedText is Spanned && renderedText.getSpans(0, renderedText.length, ClickableSpan::class.java).isNotEmpty()) {
                tuxTextView3.isClickable = true
                tuxTextView3.movementMethod = LinkMovementMethod.getInstance()
                tuxTextView3.setHighlightColor(Color.TRANSPARENT)
            }

            // Zero width with weight 1 gives the text all the width left after the icon, so long
            // text wraps beside it.
            val textLp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            ViewUtils.setTextViewParams(tuxTextView3, textLp)
            itemRoot.addView(tuxTextView3)
            bodyContainer.addView(itemRoot)
        }
        root.addView(bodyContainer)

        container.addView(root)

        // Bottom button
        val context = requireContext()
        val primaryButton = ActionButton(requireContext())
        actionButton = primaryButton
        primaryButton.setText(materialContent.primaryButton)
        primaryButton.setButtonSize(3)
        primaryButton.setButtonVariant(0)
        primaryButton.setTuxFont(42)
        // When onPrimaryClick returns true, the button is disabled to block further taps.
        // Otherwise it stays enabled so the user can try again.
        ViewUtils.setClickListener(primaryButton) {
            logEvent("primary click: ${materialContent.actionType}")
            if (presenter.onPrimaryClick(materialContent)) {
                disableActionButton()
            }
        }

        // The padding is converted to pixels inline from density: 32dp on the sides, 16dp on top
        // and 34dp at the bottom. The button inside is 52dp tall and spans the full width.
        val buttonContent = let {
            val r = context.resources
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.drawable.cwb)
                setPadding(
                    (32 * r.displayMetrics.density).toInt(),
                    (16 * r.displayMetrics.density).toInt(),
                    (32 * r.displayMetrics.density).toInt(),
                    max(0, (34 * r.displayMetrics.density).toInt()),
                )
                addView(
                    primaryButton,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (52 * r.displayMetrics.density).toInt(),
                    ),
                )
            }
        }

        // Top image
        val topImageRoot = FrameLayout(requireContext()).also {
            it.setBackgroundResource(R.drawable.cwc)
        }
        ViewUtils.setFrameLayoutParams(
            topImageRoot,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        val imageContext = requireContext()
        val topImage = ImageView(imageContext).apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Local drawables for known action types.
        val localRes: Int? = when (materialContent.actionType) {
            "VISA_PAYMENT_SIGNAL" -> R.drawable.p9
            "AFTER_PAYMENT_BIND_RETAIN" -> R.drawable.ny
            else -> null
        }
        // Only the two action types matched above get a local header drawable. For any other type
        // the ImageView stays empty but still takes the header height.
        if (localRes != null) {
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.drawableRes = localRes
            topImage.setImageDrawable(drawableBuilder.build(imageContext))
        }

        // The header image is headerHeightDp tall, inset 32dp on each side and 10dp from the top.
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            dpToPx(materialContent.layout.headerHeightDp),
        ).also {
            it.leftMargin = dpToPx(32)
            it.rightMargin = dpToPx(32)
            it.topMargin = dpToPx(10)
        }.let { topImageRoot.addView(topImage, it) }

        topImageRoot.addView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ).also {
            // The scroll area starts below the header. For example, a 120dp header at density 2
            // gives 20 + 240 = 260px. The bottom margin keeps it clear of the system navigation
            // bar.
            it.topMargin = dpToPx(10) + dpToPx(materialContent.layout.headerHeightDp)
            it.bottomMargin = MarginHelper.navBarHeight(topImageRoot.resources, 0)
        })

        // The nav bar is added after the scroll area, so FrameLayout draws it on top. A skip tap
        // is logged only when onSkipClick returns true.
        run {
            val navBar = TuxNavBar(requireContext())
            val navActions = NavActionsBuilder()
            navActions.setStyle(0)
            val skipAction = TextNavAction()
            skipAction.text = materialContent.skipButton
            skipAction.setOnClick {
                val status = presenter.onSkipClick(materialContent)
                if (status) logEvent("skip click: ${materialContent.actionType}")
            }
            navActions.setStartActions(arrayOf<NavAction>(skipAction))
            navBar.setNavActions(navActions)
            topImageRoot.addView(navBar)
        }

        // The button panel is added last and anchored to the bottom, so it overlays the end of the
        // scrolling content.
        topImageRoot.addView(
            buttonContent,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM,
            ),
        )

        // Apply window insets to the bottom button area and the scrolling content.
        ViewInsetsHelper.setInsetsListener(topImageRoot, GuideInsetsListener(topImageRoot, buttonContent, container))
        // The root was created just above and is not yet attached, so normally the attach listener
        // requests insets later. The direct request covers the attached case.
        if (topImageRoot.isAttachedToWindow) {
            InsetsDispatcher.requestInsets(topImageRoot)
        } else {
            topImageRoot.addOnAttachStateChangeListener(InsetsAttachListener())
        }

        // Register view tree owners; failures are ignored.
        runCatching {
            // Registering these owners lets view-tree lookups inside this hierarchy find the
            // lifecycle, ViewModel store and saved-state owner. Any exception, including one from
            // ActivityBinder, is swallowed and the view is still returned.
            ViewTreeLifecycleOwner.set(topImageRoot, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(topImageRoot, this)
            topImageRoot.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val hostActivity = activity
            ActivityBinder.bind(hostActivity as? ActivityHost)
        }
        return topImageRoot
    }

    /**
     * The value is upper-cased with Locale.ROOT, so "visa_payment_signal" matches
     * "VISA_PAYMENT_SIGNAL" whatever the device locale is. It is re-read from the arguments on
     * every access, and is null when the argument is absent.
     */
    val actionType: String?
        get() = arguments?.getString("arg_action_type")?.uppercase(Locale.ROOT)

    override fun getState(): PostPaymentSession? = postPaymentContext

    override fun setLoading(loading: Boolean) {
        actionButton?.setLoading(loading)
    }

    override fun setStatus(text: String, isSuccess: Boolean) {
        // Blank messages are dropped, so no empty toast appears.
        if (text.isBlank()) return
        // The styled toast is tried first, with a tick icon on success. If it throws, a plain
        // short platform Toast shows the same text.
        runCatching {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(text)
            if (isSuccess) toastBuilder.setIcon(R.raw.icon_tick)
            toastBuilder.show()
        }.getOrElse {
            ViewUtils.showToast(Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT))
        }
    }

    fun disableActionButton() {
        actionButton?.isEnabled = false
    }

    /**
     * Returns true while the fragment is added and still has a view.
     */
    override fun isFinished(): Boolean {
        return isAdded && view != null
    }

    /**
     * Only the first call logs and reaches a parent PaymentActionCallback. Later calls return
     * false, and so does a first call when the parent doesn't implement that callback.
     */
    override fun complete(nextAction: String?, isSuccess: Boolean): Boolean {
        if (actionCompleted.compareAndSet(false, true)) {
            logEvent("action complete: $nextAction")
            return (parentFragment as? PaymentActionCallback)?.onActionComplete(nextAction, isSuccess) ?: false
        }
        return false
    }

    /**
     * Reports actionCompleted, which becomes true once complete has claimed the flag.
     */
    override fun isEnabled(): Boolean {
        return actionCompleted.get()
    }

    fun logEvent(marker: String) {
        // Every entry is written at level 4 to the "Cashier" module logger, prefixed with a fixed
        // guide tag.
        ModuleLogger.get("Cashier").log(4, "TTLSPostPaymentGuide, $marker")
    }

    override fun log(marker: String) {
        logEvent(marker)
    }

    /**
     * Uses the fragment's resources and truncates the result, so 1dp at density 1.5 becomes 1px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * With no context, or when an attribute doesn't resolve, the defaults apply. TERTIARY falls
     * back to the secondary default colour.
     */
    fun resolveButtonColor(tone: ButtonStyle): Int {
        return when (tone) {
            ButtonStyle.PRIMARY ->
                context?.let { AttrResolver.resolveColor(R.attr.a2a, it) } ?: DEFAULT_PRIMARY_COLOR
            ButtonStyle.SECONDARY ->
                context?.let { AttrResolver.resolveColor(R.attr.a2c, it) } ?: DEFAULT_SECONDARY_COLOR
            ButtonStyle.TERTIARY ->
                context?.let { AttrResolver.resolveColor(R.attr.a2d, it) } ?: DEFAULT_SECONDARY_COLOR
        }
    }

}
