/*
 * Shows a sign-in panel whose layout depends on how much of the screen the host gives it. onCreate
 * opens a LoginPanelSession and records when the panel appeared. onViewCreated picks panelType
 * from the height fraction held by the activity-scoped SignupViewModel, then sets up the header
 * buttons, illustration, gradient overlay, icon and title, background, consent text, avatar and
 * padding, and finally calls layoutPanelSections. That method waits for a layout pass if needed
 * and then splits the height between the two sections. Style settings come from mergedPanelConfig,
 * which lays a PanelOverride from SignupViewModel over the base panelConfig; lazyInitMode chooses
 * whether shared objects come from Kotlin lazy delegates or from fields cached on first use.
 */
package com.ss.android.ugc.aweme.account.login.auth.ui.login

import X.ActivityBinder
import X.ActivityHost
import X.AdEventReporter
import X.AvatarRingView
import X.CompliancePage
import X.ConsentDialogHelper
import X.ConstraintSetBuilder
import X.DarkModeChecker
import X.EventParams4
import X.EventTracker2
import X.FeatureFlags52
import X.FeatureGate9
import X.GradientBackground
import X.IconAlign
import X.IconType
import X.ImageHeightMode
import X.LoginMethodClassifier
import X.LoginMethodStore
import X.LoginPanelSession
import X.MergedPanelConfig
import X.MovementMethodFactory
import X.NoBackground
import X.OutlineProviderCorner
import X.OutlineProviderRound
import X.PanelFractionListener
import X.PanelLayoutListener
import X.PanelOverride
import X.PanelOverrideParser
import X.PanelSize
import X.PanelStateData
import X.PanelStateDefaults
import X.PolicyPageConfig
import X.QuestionClickAction
import X.RoundOutlineProvider
import X.SignupCallback
import X.SolidBackground
import X.SotlFragmentMarker
import X.StartupJobA
import X.StartupJobB
import X.StyleConfig
import X.UnifiedLoginPanelConfig
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IUnifiedAccountSdkConfigService
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.InlineLink
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import u4.AppConfig

/**
 * Login panel for the SOTL flow. Sizes its sections according to the panel height
 * requested by the host and configures illustration, icon, title and consent text.
 */
class SOTLFragment : Fragment() {

    // --- State Variables ---
    @JvmField
    var cachedPanelConfig: UnifiedLoginPanelConfig? = null

    /**
     * Filled on the first signupViewModel() call, and only when lazyInitMode is zero or more; in
     * lazy mode it stays null.
     */
    @JvmField
    var cachedSignupViewModel: SignupViewModel? = null

    @JvmField
    var initialized = false

    @JvmField
    var panelShown = false

    // A negative value selects lazy initialization of the shared dependencies.
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    // --- Lazy Injected Dependencies ---
    @JvmField
    val panelConfigLazy: Lazy<UnifiedLoginPanelConfig>? = if (lazyInitMode < 0) lazy {
        // Runs on the first read of panelConfigLazy.value, so the fragment must be attached by
        // then or requireContext() throws. A missing service or a null result falls back to a
        // default UnifiedLoginPanelConfig.
        pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
            ?.getUnifiedLoginPanelConfig(requireContext()) ?: UnifiedLoginPanelConfig()
    } else null

    /**
     * Scoped to the activity, so this fragment gets the same SignupViewModel instance as other
     * callers using that activity. It is null outside lazy mode, and signupViewModel() only
     * dereferences it in the negative branch.
     */
    @JvmField
    val signupViewModelLazy: Lazy<SignupViewModel>? = if (lazyInitMode < 0) lazy {
        ViewModelProvider(requireActivity()).get(SignupViewModel::class.java)
    } else null

    /**
     * Scoped to this fragment; created on the first read of value.
     */
    @JvmField
    val sotlViewModelLazy: Lazy<SOTLViewModel> = viewModels<SOTLViewModel>()

    /**
     * Stays FULL_SCREEN until onViewCreated sets it. getIconSizePx, panelFraction,
     * isIllustrationShown and the layout code all branch on it, so calls made earlier get
     * full-screen results.
     */
    @JvmField
    var panelType: PanelSize = PanelSize.FULL_SCREEN

    /**
     * Replaced in onCreate with the changeEvent value current at that moment; later changes are
     * not copied here.
     */
    @JvmField
    var panelState: PanelStateData = PanelStateDefaults

    /** Returns the illustration style of the merged panel configuration. */
    fun styleConfig(): StyleConfig = mergedPanelConfig().styleConfig

    /**
     * Returns the panel configuration with the override from [SignupViewModel] merged in,
     * or the base configuration when there is no override.
     */
    fun mergedPanelConfig(): MergedPanelConfig {
        // Whether to use the lazy delegate or the cache depends on the ViewModel's own
        // lazyInitMode, not this fragment's.
        val model = signupViewModel()
        val override: PanelOverride?
        if (model.lazyInitMode < 0) {
            override = model.panelOverrideLazy.value
        } else {
            var cached = model.cachedPanelOverride
            if (cached == null) {
                // The parsed override is stored on the ViewModel so later calls skip parsing. A
                // null result is not cached, so parsing runs again on each call until it returns
                // an override.
                cached = PanelOverrideParser.parse(model.panelOverrideSource())
                model.cachedPanelOverride = cached
            }
            override = cached
        }
        // The merge is redone on every call; onViewCreated calls this many times, each time with
        // the same inputs.
        return override?.mergeInto(panelConfig().panelStyle) ?: panelConfig().panelStyle
    }

    /** Convenience accessor: the [SOTLViewModel] scoped to this fragment. */
    fun sotlViewModel(): SOTLViewModel = sotlViewModelLazy.value

    /**
     * Returns the fraction of the available height given to the top section, clamped to [0, 1].
     */
    fun panelFraction(): Float {
        // FULL_SCREEN returns 0 because the full-screen branch of layoutPanelSections sizes by
        // imageHeightPx instead. Worked example: for NINE_SCREEN with nineScreen = 1.3, the clamp
        // gives 1.0, so the top section takes all the available height.
        val fractions = mergedPanelConfig().panelFractions
        val raw = when (panelType) {
            PanelSize.FULL_SCREEN -> 0f
            PanelSize.NINE_SCREEN -> fractions.nineScreen
            PanelSize.SEVEN_SCREEN -> fractions.sevenScreen
            PanelSize.FIVE_SCREEN -> fractions.fiveScreen
        }
        return raw.coerceIn(0f, 1f)
    }

    /** Returns the icon pixel size appropriate for the current [panelType]. */
    fun getIconSizePx(): Int {
        // A missing dimension resource gives 0 through getDimenSafe instead of throwing.
        return when (panelType) {
            PanelSize.FULL_SCREEN, PanelSize.NINE_SCREEN ->
                getDimenSafe(this, R.dimen.jz)
            PanelSize.SEVEN_SCREEN, PanelSize.FIVE_SCREEN ->
                getDimenSafe(this, R.dimen.jx)
        }
    }

    /** @return `true` if the illustration should be displayed for the current [panelType]. */
    fun isIllustrationShown(): Boolean = when (panelType) {
        // Full screen always shows the illustration; the other sizes read a flag per panel size
        // from styleConfig.
        PanelSize.FULL_SCREEN -> true
        PanelSize.NINE_SCREEN -> styleConfig().showIllustrationNineScreen
        PanelSize.SEVEN_SCREEN -> styleConfig().showIllustrationSevenScreen
        PanelSize.FIVE_SCREEN -> styleConfig().showIllustrationFiveScreen
    }

    // --- Fragment Lifecycle Overrides ---

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared classifier result so it does not outlive this fragment. While it is
        // null, reportButtonClick takes has_sotl_token from AdEventReporter.hasSotlToken().
        LoginMethodClassifier.lastResult = null
    }

    /** Converts [dp] density-independent pixels to physical pixels. */
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. Worked
        // example: 210dp at density 2.75 gives 577.5 + 0.5 = 578.0, so 578 px.
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /** Reports a click on one of the panel's buttons. */
    fun reportButtonClick(buttonType: String) {
        // Runs before lastResult is read below, when has_sotl_token is built.
        LoginMethodClassifier.classifyAndStore(null, null, null)
        val params = EventParams4()
        // "SOTL_in_app" is sent only when the fragment-scoped changeEvent currently holds a
        // SotlFragmentMarker; every other value, including the defaults, sends "SOTL".
        val panelTypeVal = if (sotlViewModel().changeEvent.value is SotlFragmentMarker) "SOTL_in_app" else "SOTL"
        params.put("login_panel_type", panelTypeVal)
        params.put("button_type", buttonType)
        params.put("enter_from", signupViewModel().enterFrom)
        params.put("enter_method", signupViewModel().enterMethod)
        // append takes the value first and the key second, the reverse of put.
        params.append(AdEventReporter.isDualWield(context), "is_dual_wield")
        params.append(LoginMethodClassifier.lastResult?.hasToken ?: AdEventReporter.hasSotlToken(), "has_sotl_token")
        EventTracker2.onEvent("sotl_panel_click", params.builder)
    }

    /** Opens the compliance policy page through [ComplianceServiceProvider]. */
    fun startSignupWithPolicy(flexAlignItems: String) {
        // Returns silently if the fragment is detached. It also does nothing when no policy
        // service is available.
        val activity = activity ?: return
        val service = ComplianceServiceProvider.policyService()
        if (service != null) {
            val sceneId = CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value
            // The stored region is upper-cased; it stays null when the region service is missing.
            val userRegion = pluggableSpi(IPNSChangeRegionService::class.java)?.storeRegion?.uppercase()
            val isDarkMode = DarkModeChecker.isDarkMode(activity)
            // The click handler on wv2 passes sotlViewModel().method in as flexAlignItems; the
            // other arguments are fixed values.
            service.showPolicyPage(PolicyPageConfig(false, sceneId, true, flexAlignItems, true, isDarkMode, userRegion, 4), SignupCallback())
        }
    }

    /**
     * Returns the header image height in pixels: the configured dp value in fixed mode,
     * or the clamped ratio of [containerHeight] in relative mode; 210dp when not configured.
     */
    fun imageHeightPx(containerHeight: Int): Int {
        // The configured value means dp in FIXED mode and a fraction of containerHeight in
        // RELATIVE mode. Worked examples: FIXED 180 gives dpToPx(180); RELATIVE 0.4 with
        // containerHeight 1500 gives 600; RELATIVE 1.5 is clamped to 1 and gives 1500.
        val rawRatio = mergedPanelConfig().imageHeight
        if (rawRatio != null) {
            val `val` = rawRatio.toFloat()
            return when (mergedPanelConfig().imageHeightMode) {
                ImageHeightMode.FIXED -> dpToPx(`val`)
                ImageHeightMode.RELATIVE -> {
                    val ratio = `val`.coerceIn(0f, 1f)
                    (containerHeight * ratio).toInt()
                }
            }
        }
        // With no configured height the default is 210dp, whatever the mode.
        return dpToPx(210f)
    }

    /**
     * Returns the configured text height in pixels, or [iconHeight] when none is set.
     */
    fun textHeightPx(iconHeight: Int): Int {
        // textHeight is in dp and gets converted, while the fallback iconHeight is already in
        // pixels. Worked example: textHeight 40 at density 3 gives 120 px; with no textHeight and
        // iconHeight 96, the result is 96.
        val rawTextHeight = mergedPanelConfig().textHeight
        return if (rawTextHeight != null) dpToPx(rawTextHeight) else iconHeight
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Returns if the fragment has no view.
        val contentView = view ?: return
        // Posted, not run at once, so the re-layout happens after the current message.
        // layoutPanelSections defers again if the view still needs a layout pass.
        contentView.post { layoutPanelSections(contentView) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = requireActivity()
        // Runs while the fragment is attached, so the requireContext() call inside panelConfig()
        // succeeds here.
        val sdkConfig = panelConfig().sdkConfig
        val sdkSession = LoginPanelSession(
            hostActivity,
            sdkConfig.appId,
            sdkConfig.appKey,
            sdkConfig.sdkType
        )
        // Kept on the fragment-scoped ViewModel so later code can reach the session through
        // sotlViewModel().
        sotlViewModel().loginPanelSession = sdkSession

        // uptimeMillis is a monotonic clock, so changes to the wall clock do not affect this show
        // time.
        LoginMethodStore.panelShowTime = SystemClock.uptimeMillis()

        // Takes a snapshot of the change event as it is when the fragment is created.
        panelState = sotlViewModel().changeEvent.value

        LoginMethodStore.prepare(requireContext(), true)
    }

    /**
     * Splits the height between the top and bottom sections. Full screen gives the image
     * section its configured height; smaller panels size the top section by [panelFraction].
     * Waits for a layout pass when the view has not been laid out yet.
     */
    fun layoutPanelSections(view: View) {
        // Both views must have LinearLayout.LayoutParams, because setFixedHeight and expandView
        // cast to that type.
        val topContainer = view.findViewById<View>(R.id.wv7)
        val tailBlock = view.findViewById<View>(R.id.wun)

        if (panelType == PanelSize.FULL_SCREEN) {
            // Before the first layout, or while a layout is pending, the heights read below would
            // be stale or 0. The work is handed to a layout-change listener and this call returns.
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(PanelLayoutListener(view, this, topContainer, tailBlock))
                return
            }

            val header = view.findViewById<View>(R.id.wv6)
            val footer = view.findViewById<View>(R.id.wum)
            // Any header that is not VISIBLE counts as 0 height, whether it is GONE or INVISIBLE.
            val headerHeight = if (header.visibility == View.VISIBLE) header.height else 0
            val footerHeight = footer.height
            val availableHeight = view.height - headerHeight - footerHeight
            // A negative remainder, when header and footer together are taller than the root, is
            // clamped to 0 before RELATIVE mode multiplies it.
            val imageHeight = imageHeightPx(if (availableHeight >= 0) availableHeight else 0)

            // Without a configured image height, TOP alignment is forced and the 210dp default
            // goes to the top container. Worked example: BOTTOM with an image height of 600 makes
            // the top container fill the rest and gives tailBlock a fixed 600.
            when (if (mergedPanelConfig().imageHeight == null) IconAlign.TOP else mergedPanelConfig().iconAlign) {
                IconAlign.TOP -> {
                    setFixedHeight(imageHeight, topContainer)
                    expandView(tailBlock)
                }
                IconAlign.BOTTOM -> {
                    expandView(topContainer)
                    setFixedHeight(imageHeight, tailBlock)
                }
            }
        } else {
            // Expanded before the layout check, so the tail block already fills the leftover space
            // when this call defers.
            expandView(tailBlock)
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(PanelFractionListener(view, this, topContainer))
                return
            }

            val header = view.findViewById<View>(R.id.wv6)
            val footer = view.findViewById<View>(R.id.wum)
            val headerHeight = if (header.visibility == View.VISIBLE) header.height else 0
            val footerHeight = footer.height
            val availableHeight = view.height - headerHeight - footerHeight
            // The top container's height includes the header height. Worked example: root 2000, a
            // visible header of 150, footer 350 gives available height 1500; with fraction 0.6 the
            // top container gets 150 + 900 = 1050, and the expanded tail takes what remains.
            val heightPx = headerHeight + (availableHeight * panelFraction()).toInt()
            setFixedHeight(heightPx, topContainer)
        }
    }

    /**
     * Applies the title font and, when configured, the text size to [view].
     */
    fun applyTitleStyle(view: TuxTextView) {
        // Every branch does the same thing: set the font, and set the size only when textSize is
        // configured.
        when (panelType) {
            PanelSize.FULL_SCREEN, PanelSize.NINE_SCREEN, PanelSize.SEVEN_SCREEN, PanelSize.FIVE_SCREEN -> {
                view.setTuxFont(123)

                val fontSize = mergedPanelConfig().textSize
                if (fontSize != null) {
                    view.setTuxTextSize(fontSize)
                }
            }
        }
    }

    /**
     * Combines the alpha from [alpha] (0..1) with the RGB of [color] into an ARGB int.
     */
    fun withAlpha(alpha: Float, color: Int): Int {
        // Alpha is rounded and clamped to 0..255, then replaces the top byte of color; `and` and
        // `or` evaluate left to right. Worked example: alpha 0.85 gives 216.75 + 0.5, which
        // truncates to 217 (0xD9), so 0xFF336699 becomes 0xD9336699.
        val alphaInt = (alpha * 255f + 0.5f).toInt().coerceIn(0, 255)
        return color and 0x00FFFFFF or (alphaInt shl 24)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the entry point from the shared ViewModel; method is later passed to
        // startSignupWithPolicy when wv2 is clicked.
        sotlViewModel().pageId = signupViewModel().enterFrom
        sotlViewModel().method = signupViewModel().enterMethod

        // Branches are tested in order. Worked examples: an unknown panel type gives FULL_SCREEN;
        // fraction 0.9, or exactly 0.0, gives NINE_SCREEN; 0.7 gives SEVEN_SCREEN; 0.5 gives
        // FIVE_SCREEN.
        panelType = when {
            !signupViewModel().panelTypeKnown() -> PanelSize.FULL_SCREEN
            signupViewModel().panelFraction().let { it >= 0.85 || it == 0.0 } -> PanelSize.NINE_SCREEN
            signupViewModel().panelFraction() >= 0.6 -> PanelSize.SEVEN_SCREEN
            else -> PanelSize.FIVE_SCREEN
        }
        "panelType=$panelType"

        // Only partial-height panels get rounded corners clipped onto the root view.
        if (panelType != PanelSize.FULL_SCREEN) {
            val cornerRadius = getDimenSafe(this, R.dimen.k_).toFloat()
            view.outlineProvider = OutlineProviderRound(cornerRadius)
            view.clipToOutline = true
        }

        val header = view.findViewById<RelativeLayout>(R.id.wv6)
        // The header is hidden exactly when the panel is full screen, so layoutPanelSections then
        // counts its height as 0.
        if (!signupViewModel().panelTypeKnown()) {
            header.visibility = View.GONE
        } else {
            header.visibility = View.VISIBLE

            val closeBtn = view.findViewById<TuxIconView>(R.id.wup)
            closeBtn.setIconRes(R.raw.icon_x_mark)
            closeBtn.setTintColorRes(R.attr.a2a)
            // The close button dismisses the panel with reason "close"; a tap on the content
            // background uses "outside".
            closeBtn.setOnClickListener { signupViewModel().dismissPanel("close") }
            closeBtn.visibility = View.VISIBLE
            closeBtn.contentDescription = getString(2131824599)

            val helpBtn = view.findViewById<TuxIconView>(R.id.wuu)
            // Help is set up only while an activity is attached; an empty helpUrl hides the
            // button. With no activity, the button keeps whatever visibility the layout gave it.
            activity?.let { hostActivity ->
                val helpUrl = panelConfig().panelInfo.helpUrl
                if (helpUrl.isEmpty()) {
                    helpBtn.visibility = View.GONE
                } else {
                    helpBtn.setOnClickListener(QuestionClickAction(hostActivity, helpUrl))
                    helpBtn.setIconRes(R.raw.icon_question_mark_circle_ltr)
                    helpBtn.setTintColorRes(R.attr.a2a)
                    helpBtn.visibility = View.VISIBLE
                    helpBtn.contentDescription = getString(2131823493)
                }
            }
        }

        // An assetId of 0 leaves the drawable from the layout in place.
        if (isIllustrationShown()) {
            val illustration = view.findViewById<ImageView>(R.id.wuk)
            val assetResId = styleConfig().assetId
            if (assetResId != 0) {
                illustration.setImageResource(assetResId)
            }
        }

        if (isIllustrationShown()) {
            val overlay = view.findViewById<View>(R.id.wuo)
            // The flag for the current panel size decides the overlay: false hides it, true shows
            // a gradient built from a theme color.
            val shouldHideOverlay = when (panelType) {
                PanelSize.FULL_SCREEN -> styleConfig().showGradientMaskFullScreen
                PanelSize.NINE_SCREEN -> styleConfig().showGradientMaskNineScreen
                PanelSize.SEVEN_SCREEN -> styleConfig().showGradientMaskSevenScreen
                PanelSize.FIVE_SCREEN -> styleConfig().showGradientMaskFiveScreen
            }
            if (!shouldHideOverlay) {
                overlay.visibility = View.GONE
            } else {
                val temp = TypedValue()
                // Full screen resolves a different theme attribute for the base color than the
                // smaller panels.
                val attrRes = if (panelType == PanelSize.FULL_SCREEN) R.attr.a04 else R.attr.a1z
                requireContext().theme.resolveAttribute(attrRes, temp, true)
                val colorInt = temp.data

                // The alpha goes 1 → 0.85 → 0.6 → 1 from top to bottom, so the middle is the most
                // see-through and both ends are opaque.
                val colors = intArrayOf(
                    withAlpha(1f, colorInt),
                    withAlpha(0.85f, colorInt),
                    withAlpha(0.6f, colorInt),
                    withAlpha(1f, colorInt)
                )
                val positions = floatArrayOf(0f, 0.15f, 0.85f, 1f)
                val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                // GradientDrawable.setColors with stop positions exists only from API 29. On older
                // releases the four colors are spread evenly, at 0, 1/3, 2/3 and 1, instead of at
                // 0.15 and 0.85.
                if (Build.VERSION.SDK_INT >= 29) {
                    drawable.setColors(colors, positions)
                }
                overlay.background = drawable
                overlay.visibility = View.VISIBLE
            }
        }

        val iconImage = view.findViewById<ImageView>(R.id.wue)
        val iconResId = mergedPanelConfig().assetId
        // Null or 0 clears the icon; any other id is shown with corners clipped to the jv radius.
        if (iconResId == null || iconResId == 0) {
            iconImage.setImageDrawable(null)
        } else {
            iconImage.setImageResource(iconResId)
            val iconRadius = getDimenSafe(this, R.dimen.jv).toFloat()
            iconImage.clipToOutline = true
            iconImage.outlineProvider = OutlineProviderCorner(iconRadius)
        }

        val title = view.findViewById<TuxTextView>(R.id.wuf)
        title.setMinTextSize(mergedPanelConfig().titleMinTextSize)
        // An empty tncPrefix keeps the title text from the layout.
        if (mergedPanelConfig().tncPrefix.isNotEmpty()) {
            title.text = mergedPanelConfig().tncPrefix
        }

        val contentBg = view.findViewById<FrameLayout>(R.id.wuz)

        // wuh is also resized further down as the avatar border.
        view.findViewById<View>(R.id.wuh).apply {
            outlineProvider = RoundOutlineProvider
            clipToOutline = true
        }

        view.findViewById<View>(R.id.wv4).apply {
            outlineProvider = RoundOutlineProvider
            clipToOutline = true
        }

        val bgStyle = mergedPanelConfig().background
        val bg = contentBg.background
        // Only an existing GradientDrawable background is changed, and NoBackground leaves it as
        // it is. A gradient sets both end colors and the orientation.
        if (bg is GradientDrawable && bgStyle !is NoBackground) {
            when (bgStyle) {
                is SolidBackground -> bg.setColor(bgStyle.color)
                is GradientBackground -> {
                    bg.setColors(intArrayOf(bgStyle.startColor, bgStyle.endColor))
                    bg.orientation = bgStyle.orientation
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        contentBg.setOnClickListener { signupViewModel().dismissPanel("outside") }

        // wv2 opens the compliance policy page.
        view.findViewById<TuxTextView>(R.id.wv2).setOnClickListener {
            startSignupWithPolicy(sotlViewModel().method)
        }

        val consentTextView = view.findViewById<TextView>(R.id.wv3)
        AppConfig.setup(consentTextView)
        consentTextView.movementMethod = MovementMethodFactory.getInstance()

        // Records whether compliance-provided consent text was set; if not, the fallback binding
        // below runs.
        var consentApplied = false
        if (FeatureGate9.isEnabled()) {
            val consentService = ComplianceServiceProvider.consentConfigService()
            val consentText: CharSequence? = consentService?.let { service ->
                val region = pluggableSpi(IPNSChangeRegionService::class.java)
                // In change-region mode, a null changeRegionConsentText makes the whole block
                // null, so the fallback is used. A non-empty support text becomes an extra link
                // placed before the existing links.
                if (region != null && region.isChangeRegionEnabled()) {
                    val textWithLinks = service.changeRegionConsentText() ?: return@let null
                    val support = region.changeRegionText() ?: ""
                    if (support.isEmpty()) {
                        service.buildConsentText(requireContext(), textWithLinks, CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value, DarkModeChecker.resolveColor(R.attr.a2g, requireContext()), 0)
                    } else {
                        val newLink = InlineLink(support, "aweme://change_region")
                        val mergedLinks = listOf(newLink) + (textWithLinks.links ?: emptyList())
                        service.buildConsentText(requireContext(), textWithLinks.copy(textWithLinks.text, mergedLinks), CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value, DarkModeChecker.resolveColor(R.attr.a2g, requireContext()), 0)
                    }
                } else {
                    // Without change-region mode, the default consent text is used; if it is null,
                    // consentText is null as well.
                    service.defaultConsentText()?.let { service.buildConsentText(requireContext(), it, CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value, DarkModeChecker.resolveColor(R.attr.a2g, requireContext()), 0) }
                }
            }
            // The consent service is told whether the label was shown or fell back.
            if (consentText != null) {
                consentService?.onConsentShown("consent_label")
                consentTextView.text = consentText
                consentTextView.movementMethod = LinkMovementMethod.getInstance()
                consentApplied = true
            } else {
                consentService?.onConsentFallback("consent_label")
            }
        }
        if (!consentApplied) {
            val consentOverride = panelConfig().panelInfo
            // The consent text resource is chosen in this order: panelInfo.consentTextRes when
            // non-zero, then the alternate text when useAlternateText() is true, then the default
            // resource.
            val forceSpaceRes = if (consentOverride.consentTextRes != 0) consentOverride.consentTextRes else if (ConsentDialogHelper.useAlternateText()) 2131859719 else ConsentDialogHelper.defaultTextRes()
            // The three listeners report "agree", "dialog_agree" and "disagree" to
            // acceptAgreement.
            ConsentDialogHelper.bindConsentText(
                requireContext(),
                consentTextView,
                View.OnClickListener { sotlViewModel().acceptAgreement("agree") },
                View.OnClickListener { sotlViewModel().acceptAgreement("dialog_agree") },
                View.OnClickListener { sotlViewModel().acceptAgreement("disagree") },
                forceSpaceRes,
                CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value,
                false,
                consentOverride.scopesEntranceStyle,
                false
            )
        }

        val topLayout = view.findViewById<ConstraintLayout>(R.id.wul)
        // The whole top layout is hidden when there is no illustration. Otherwise the current
        // constraints are cloned, the illustration's dimension is changed, and the set is applied
        // back; cloning first keeps every other constraint.
        if (!isIllustrationShown()) {
            topLayout.visibility = View.GONE
        } else {
            val shape = view.findViewById<View>(R.id.wuk)
            val cs = ConstraintSetBuilder()
            cs.cloneFrom(topLayout)
            cs.setDimensionValue(shape.id, styleConfig().illustrationSize)
            cs.applyTo(topLayout)
        }

        val tIconView = view.findViewById<ImageView>(R.id.wue)
        val tBodyView = view.findViewById<TuxTextView>(R.id.wuf)
        val iconType = mergedPanelConfig().imageType
        val hasIcon = mergedPanelConfig().assetId != 0
        val hasText = mergedPanelConfig().tncPrefix.isNotEmpty()

        // Four cases: no icon and no text hides both (INVISIBLE keeps their space); icon only;
        // text only; both. -1 in the branches below is MATCH_PARENT, used when the icon is a text
        // image.
        if (hasIcon == hasText && !hasIcon) {
            tIconView.visibility = View.INVISIBLE
            tBodyView.visibility = View.INVISIBLE
        } else if (hasIcon && !hasText) {
            tIconView.visibility = View.VISIBLE
            tBodyView.visibility = View.INVISIBLE
            val iconPx = getIconSizePx()
            tIconView.layoutParams.also {
                it.width = iconPx
                it.height = iconPx
                tIconView.layoutParams = it
            }
            if (iconType == IconType.TEXT) {
                tIconView.layoutParams.also {
                    it.width = -1
                    // A TEXT icon spans the full width, and its height is the configured text
                    // height, falling back to the square icon size.
                    it.height = textHeightPx(iconPx)
                    tIconView.layoutParams = it
                }
            }
            (tIconView.layoutParams as LinearLayout.LayoutParams).also {
                it.bottomMargin = 0
                tIconView.layoutParams = it
            }
        } else if (!hasIcon && hasText) {
            tIconView.visibility = View.INVISIBLE
            tBodyView.visibility = View.VISIBLE
            applyTitleStyle(tBodyView)
        } else {
            // When both are present, FIVE_SCREEN shows only one of the two, chosen by icon type,
            // with no gap below the icon. The larger sizes keep both and add spacing below the
            // icon.
            when (panelType) {
                PanelSize.FIVE_SCREEN -> {
                    when (iconType) {
                        IconType.SQUARE -> {
                            tIconView.visibility = View.INVISIBLE
                            tBodyView.visibility = View.VISIBLE
                        }
                        IconType.TEXT -> {
                            if (mergedPanelConfig().assetId != 0) {
                                tIconView.visibility = View.VISIBLE
                                tBodyView.visibility = View.INVISIBLE
                                tIconView.layoutParams.also {
                                    it.width = -1
                                    it.height = textHeightPx(getIconSizePx())
                                    tIconView.layoutParams = it
                                }
                                (tIconView.layoutParams as LinearLayout.LayoutParams).also {
                                    it.bottomMargin = 0
                                    tIconView.layoutParams = it
                                }
                            } else {
                                tIconView.visibility = View.INVISIBLE
                                tBodyView.visibility = View.VISIBLE
                            }
                        }
                    }
                    applyTitleStyle(tBodyView)
                    (tIconView.layoutParams as LinearLayout.LayoutParams).also {
                        it.bottomMargin = 0
                        tIconView.layoutParams = it
                    }
                }
                else -> {
                    val iconPx = getIconSizePx()
                    tIconView.layoutParams.also {
                        it.width = iconPx
                        it.height = iconPx
                        tIconView.layoutParams = it
                    }
                    if (iconType == IconType.TEXT) {
                        tIconView.layoutParams.also {
                            it.width = -1
                            it.height = textHeightPx(iconPx)
                            tIconView.layoutParams = it
                        }
                    }
                    // The spacing order is a configured titleVisualSpacing in dp, then the k9
                    // dimension for TEXT icons, then a dimension for each panel size.
                    val spacingPx = mergedPanelConfig().titleVisualSpacing?.let { dpToPx(it) } ?: when {
                        iconType == IconType.TEXT -> getDimenSafe(this, R.dimen.k9)
                        else -> when (panelType) {
                            PanelSize.FULL_SCREEN -> getDimenSafe(this, R.dimen.k0)
                            PanelSize.NINE_SCREEN -> getDimenSafe(this, R.dimen.k3)
                            PanelSize.SEVEN_SCREEN -> getDimenSafe(this, R.dimen.k7)
                            PanelSize.FIVE_SCREEN -> 0
                        }
                    }
                    (tIconView.layoutParams as LinearLayout.LayoutParams).also {
                        it.bottomMargin = spacingPx
                        tIconView.layoutParams = it
                    }
                    applyTitleStyle(tBodyView)
                }
            }
        }

        view.findViewById<View>(R.id.wuz)
        val avatar = view.findViewById<AvatarRingView>(R.id.wuj)
        val ring = view.findViewById<View>(R.id.wv5)
        val border = view.findViewById<View>(R.id.wuh)
        val mask = view.findViewById<View>(R.id.wuy)

        val isFiveScreen = panelType == PanelSize.FIVE_SCREEN
        // FIVE_SCREEN uses its own set of avatar, border, offset and padding dimensions; every
        // other size shares the second set.
        val avatarPx = if (isFiveScreen) getDimenSafe(this, R.dimen.j9) else getDimenSafe(this, R.dimen.j_)
        avatar.layoutParams.also {
            it.width = avatarPx
            it.height = avatarPx
            avatar.layoutParams = it
        }
        ring.layoutParams.also {
            it.width = avatarPx
            it.height = avatarPx
            ring.layoutParams = it
        }

        val borderPx = if (isFiveScreen) getDimenSafe(this, R.dimen.jc) else getDimenSafe(this, R.dimen.jd)
        border.layoutParams.also {
            it.width = borderPx
            it.height = borderPx
            border.layoutParams = it
        }

        val borderExtra = if (isFiveScreen) getDimenSafe(this, R.dimen.ja) else getDimenSafe(this, R.dimen.jb)
        val halfBorder = borderPx / 2f
        // Worked example: avatar 96 px, border 8 px and extra 2 px give halfBorder 4, borderOffset
        // 6 and a corner radius of 92.
        val borderOffset = borderExtra + halfBorder
        val maskCornerRadius = avatarPx - halfBorder
        avatar.maskRadius = maskCornerRadius
        avatar.cornerRadius = maskCornerRadius
        avatar.borderOffset = borderOffset
        // Forces a redraw so the new radii and offset take effect.
        avatar.invalidate()

        val maskTopPaddingExtra = if (isFiveScreen) getDimenSafe(this, R.dimen.ka) else getDimenSafe(this, R.dimen.kb)
        // Replaces only the top padding, keeping the other three sides.
        mask.setPadding(mask.paddingLeft, maskTopPaddingExtra, mask.paddingRight, mask.paddingBottom)

        val tncContainer = view.findViewById<View>(R.id.wum)
        val contentSpacing = when (panelType) {
            PanelSize.FULL_SCREEN -> getDimenSafe(this, R.dimen.jh)
            PanelSize.NINE_SCREEN -> getDimenSafe(this, R.dimen.jl)
            PanelSize.SEVEN_SCREEN -> getDimenSafe(this, R.dimen.jo)
            PanelSize.FIVE_SCREEN -> getDimenSafe(this, R.dimen.je)
        }
        // Sets the footer's bottom padding. The footer height feeds availableHeight in
        // layoutPanelSections, so this must come before the call below.
        tncContainer.setPadding(tncContainer.paddingLeft, tncContainer.paddingTop, tncContainer.paddingRight, contentSpacing)

        // Runs last, because header visibility, footer padding and icon sizes set above all change
        // the heights it reads.
        layoutPanelSections(view)

        // Both jobs run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = StartupJobA(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = StartupJobB(this, null))
    }

    /**
     * Inflates the panel layout and attaches the view-tree owners to its root.
     *
     * @return inflated root [View], or null.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false; the fragment manager adds the view to its container.
        val view: View? = inflater.inflate(R.layout.zs, group, false)
        // Any exception while setting up the view-tree owners is swallowed, and the inflated view
        // is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Sets the saved-state registry owner tag directly, so lookups through the view
                // tree find this fragment.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                // The safe cast passes null when there is no activity or it is not an
                // ActivityHost.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /** Returns the [SignupViewModel] shared with the host activity. */
    fun signupViewModel(): SignupViewModel {
        // Both paths return the activity-scoped instance. The first call must happen while
        // attached, because requireActivity() throws otherwise.
        if (lazyInitMode < 0) {
            return signupViewModelLazy!!.value
        }
        var model = cachedSignupViewModel
        if (model == null) {
            model = ViewModelProvider(requireActivity()).get(SignupViewModel::class.java)
            cachedSignupViewModel = model
        }
        return model
    }

    /** Returns the unified login panel configuration, falling back to the defaults. */
    fun panelConfig(): UnifiedLoginPanelConfig {
        // Outside lazy mode the result is cached on the first call, including the default object
        // when no service is available.
        if (lazyInitMode < 0) {
            return panelConfigLazy!!.value
        }
        var config = cachedPanelConfig
        if (config == null) {
            config = pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
                ?.getUnifiedLoginPanelConfig(requireContext()) ?: UnifiedLoginPanelConfig()
            cachedPanelConfig = config
        }
        return config
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiHELIOSJSA0IStiKDonIGs5IGE/JyIlJ2EABxEADz0yLygpJzs="

        /**
         * Lets [view] take the remaining height of its [LinearLayout] parent (height 0, weight 1).
         */
        @JvmStatic
        fun expandView(view: View) {
            // Height 0 with weight 1 makes the view take the LinearLayout space left after its
            // fixed-height siblings. A parent of any other type makes the cast throw.
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.height = 0
            params.weight = 1f
            view.layoutParams = params
        }

        /** Returns the dimension in pixels, or 0 when the resource is missing. */
        @JvmStatic
        fun getDimenSafe(fragment: SOTLFragment, resId: Int): Int {
            // A missing resource yields 0 so sizing code continues instead of crashing.
            return try {
                fragment.resources.getDimensionPixelSize(resId)
            } catch (e: Resources.NotFoundException) {
                0
            }
        }

        /**
         * Gives [view] a fixed height of [heightPx] and resets its weight to 0.
         */
        @JvmStatic
        fun setFixedHeight(heightPx: Int, view: View) {
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = heightPx
            // The weight is reset to 0 because a view previously expanded, for example when an
            // alignment change swaps the sections, would otherwise still stretch.
            layoutParams.weight = 0f
            view.layoutParams = layoutParams
        }
    }
}
