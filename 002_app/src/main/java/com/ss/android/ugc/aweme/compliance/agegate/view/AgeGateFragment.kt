/*
 * Renders a server-driven age gate page from a PNSPageModel and hands the date input to a child
 * lower fragment. bindPage fills in the title, the linked content text, the navigation bar, the
 * header image and the lower fragment's settings. The loading, date and dismiss LiveData that
 * AgeGateView asks for all come from that lower fragment. showAgeDialog turns a PNSFeedbackModel
 * into an optional dialog, some analytics events and an error shown at one of three levels. View
 * references are looked up on demand, cached in fields and cleared in onDestroyView, so bindPage
 * needs a live view because its lookups are force-unwrapped.
 */
package com.ss.android.ugc.aweme.compliance.agegate.view

import X.ActivityHostBinder
import X.AgeDialogNegativeHelper
import X.AgeGateConfig
import X.AgeGateErrorState
import X.AgeGateLinkSpan
import X.AgeGateLogger
import X.AgeGateView
import X.AttrResolver
import X.ColorResolver
import X.DateHelper
import X.DialogBuilder
import X.DialogHelper
import X.DialogHolder
import X.DialogPresenter
import X.DialogShowHelper
import X.EditTextHolder
import X.EditTextUtils
import X.EmptyNavAction
import X.EncodedText
import X.HostActivity
import X.ImageLoader
import X.LinkClickableSpan
import X.NavAction
import X.NavActions
import X.NavBarItemModel
import X.NavIconAction
import X.PNSContinueType
import X.PNSDialogActionType
import X.PNSErrorLevel
import X.PNSErrorLevelMapper
import X.PNSIndicatorType
import X.PNSNavButtonType
import X.PNSNavPosition
import X.PNSPageModel
import X.StringValidator
import X.ToastBuilder
import X.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.compliance.agegate.api.IAgeGateLogParamsProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSHyperlink
import com.ss.android.ugc.aweme.pns.agegate.data.PNSNavButton
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import java.util.Date
import java.util.Locale
import online.lihon.tiktok.R

/**
 * Age gate page; the date input part is shown by a child lower fragment.
 */
open class AgeGateFragment(@Suppress("UNUSED_PARAMETER") flags: Int) : Fragment(), AgeGateView {

    /**
     * The framework re-creates fragments through a no-argument constructor, and this one delegates
     * to the primary constructor with 0.
     */
    constructor() : this(0)

    var containerLayout: LinearLayout? = null
    var defaultLowerFragment: AgeGateDefaultLowerFragment? = null
    var cachedLogParams: Map<String, String>? = null

    val initMode = AgeGateConfig.initMode
    val editAge = -1
    val initialText = ""
    val initialAge = -1
    val showDefaultDate = true
    /**
     * When initMode is negative, the lower fragment is built through a Kotlin lazy delegate.
     * Otherwise this stays null and the lowerFragment getter uses the manual cache in
     * defaultLowerFragment. Either way one instance is created on first access, with empty initial
     * text, showDefaultDate true and initial age -1.
     */
    val lowerFragmentLazy: Lazy<AgeGateBaseLowerFragment>? = if (initMode < 0) lazy { AgeGateDefaultLowerFragment(initialText, showDefaultDate, initialAge) } else null
    /**
     * Every method that delegates to the lower fragment reads this getter, so the first such call,
     * whichever it is, creates the fragment. The !! holds because lowerFragmentLazy is non-null
     * exactly when initMode is below zero.
     */
    open val lowerFragment: AgeGateBaseLowerFragment
        get() {
            if (initMode < 0) {
                return lowerFragmentLazy!!.value
            }
            return defaultLowerFragment ?: AgeGateDefaultLowerFragment(initialText, showDefaultDate, initialAge).also { defaultLowerFragment = it }
        }
    /**
     * Log params come from the pluggable IAgeGateLogParamsProvider. If no provider is found or it
     * returns null, an empty map is used, so event logging always gets a map. It uses the same
     * lazy-or-cached split on initMode as the lower fragment.
     */
    val logParamsLazy: Lazy<Map<String, String>>? = if (initMode < 0) lazy { pluggableSpi(IAgeGateLogParamsProvider::class.java)?.provideLogParams() ?: emptyMap() } else null
    val logParams: Map<String, String>
        get() {
            if (initMode < 0) {
                return logParamsLazy!!.value
            }
            return cachedLogParams ?: (pluggableSpi(IAgeGateLogParamsProvider::class.java)?.provideLogParams() ?: emptyMap()).also { cachedLogParams = it }
        }
    var tuxFontView: EditTextHolder? = null
    var titleView: TuxTextView? = null
    var contentView: TuxTextView? = null
    var imageView: SmartImageView? = null
    var navBar: TuxNavBar? = null

    /**
     * Each accessor returns the cached view if one is set; otherwise it looks the view up in the
     * current view and stores the result. Before onCreateView or after onDestroyView, view is
     * null, so these return null.
     */
    val contentTextView: TuxTextView? get() = contentView ?: view?.findViewById<TuxTextView>(R.id.alv).also { contentView = it }
    val titleTextView: TuxTextView? get() = titleView ?: view?.findViewById<TuxTextView>(R.id.alw).also { titleView = it }
    val headerImageView: SmartImageView? get() = imageView ?: view?.findViewById<SmartImageView>(R.id.am1).also { imageView = it }
    /**
     * From API 24 this uses the first entry of the locale list, read through ViewUtils.contextOf
     * on the activity; older releases read the single deprecated locale field. requireActivity
     * throws if the fragment is not attached.
     */
    val currentLocale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ViewUtils.contextOf(requireActivity()).resources.configuration.locales[0]
        } else {
            requireActivity().resources.configuration.locale
        }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe cast gives null instead of throwing if inflation returns something else, and
        // that null is returned as the view.
        val view = ViewUtils.inflate(inflater, R.layout.e33, container, false) as? View
        // Registers this fragment's view lifecycle, ViewModel store and saved-state owner on the
        // view tree so that views inside the layout can find them. runCatching swallows any
        // failure here, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    final override fun bindPage(page: PNSPageModel?) {
        // A null page leaves the whole UI as it was.
        page ?: return
        if (page.title.isNullOrBlank()) {
            ViewUtils.setVisibility(titleTextView, View.GONE)
        } else {
            titleTextView!!.text = page.title
            ViewUtils.setVisibility(titleTextView, View.VISIBLE)
        }

        if (!page.contentDesc.isNullOrBlank()) {
            // set content
            val hyperlinkList = page.hyperLinks
            contentTextView!!.text = page.contentDesc
            ViewUtils.setVisibility(contentTextView, View.VISIBLE)
            contentTextView!!.setTextColor(AttrResolver.resolveColor(R.attr.a2c, requireContext()) ?: 0)
            contentTextView!!.setHighlightColor(AttrResolver.resolveColor(R.attr.bm, requireContext()) ?: 0)
            // The plain description is set first. When links exist, that same text is rebuilt into
            // anchors and spans by buildLinkedText. LinkMovementMethod is installed because
            // clickable spans in a TextView only get taps when a movement method is set.
            if (!hyperlinkList.isNullOrEmpty()) {
                contentTextView!!.text = buildLinkedText(contentTextView!!.text.toString(), hyperlinkList)
                contentTextView!!.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            ViewUtils.setVisibility(contentTextView, View.GONE)
        }

        // set header & navigation
        val navBtnList = page.navButtons
        val header = page.header
        var leftBtn: PNSNavButton? = null
        var rightBtn: PNSNavButton? = null
        // If several buttons share a position, the last one in the list wins, and buttons with any
        // other position are ignored. A side with no button becomes an EmptyNavAction through
        // buildNavAction.
        navBtnList?.forEach {
            when (it.position) {
                PNSNavPosition.LEFT -> {
                    leftBtn = it
                }
                PNSNavPosition.RIGHT -> {
                    rightBtn = it
                }
                else -> {
                }
            }
        }

        // The nav bar uses the same cache-then-lookup pattern as the other views; the !! below
        // throws if the view hierarchy is gone.
        val navBar = this.navBar ?: view?.findViewById<TuxNavBar>(R.id.am7).also { this.navBar = it }
        ViewUtils.setNavBarVisibility(navBar, View.VISIBLE)
        val action = NavActions().apply {
            setStartAction(buildNavAction(leftBtn))
            titleItem = NavBarItemModel().apply {
                title = header ?: ""
            }
            setEndAction(buildNavAction(rightBtn))
            showDivider = false
        }
        navBar!!.setNavActions(action)

        // set image
        val imageUrl = page.imageUrl
        // There are three image cases. A null URL loads a bundled drawable chosen by whether the
        // context uses a dark theme, and it does not change visibility. A blank URL hides the
        // image. Any other URL is parsed through UriProtector, loaded and shown.
        if (imageUrl == null) {
            val context = context
            val request = ImageLoader.fromResource(
                if (context != null && ColorResolver.isDarkTheme(context)) {
                    R.drawable.bfb
                } else {
                    R.drawable.bfa
                }
            )
            request.into(headerImageView)
            ViewUtils.submit(request)
        } else if (imageUrl.isBlank()) {
            ViewUtils.applyVisibility(View.GONE, headerImageView)
        } else {
            val request = ImageLoader.fromUri(UriProtector.parse(imageUrl))
            request.into(headerImageView)
            ViewUtils.submit(request)
            ViewUtils.applyVisibility(View.VISIBLE, headerImageView)
        }

        // set date picker
        var nextStr = page.nextBtnText
        lowerFragment.setNextButtonText(nextStr)
        val inputPlaceholder = page.inputPlaceHolder
        lowerFragment.setInputPlaceholder(inputPlaceholder)
        // A missing default date or upper bound falls back to the current time at the moment
        // bindPage runs.
        val defaultDate = page.defaultDate ?: Date()
        lowerFragment.setDefaultDate(defaultDate)
        val upperDate = page.upperBound ?: Date()
        lowerFragment.setUpperBound(upperDate)
        // The indicator is visible only for PNSIndicatorType.DISPLAY; any other or null type hides
        // it.
        val isValueDisplay = page.indicatorType == PNSIndicatorType.DISPLAY
        lowerFragment.setIndicatorVisible(isValueDisplay)

        if (editAge != -1 && showDefaultDate) {
            val edit = tuxFontView ?: view?.findViewById<EditTextHolder>(R.id.am4).also { tuxFontView = it }
            edit!!.setTuxFont(41)
            val str = activity?.let { ViewUtils.contextOf(it) }?.resources?.getQuantityString(R.plurals.w, DateHelper.calculateAge(page.defaultDate), DateHelper.calculateAge(page.defaultDate)) ?: ""
            setHintText(str)
        }
    }

    /**
     * This page returns null for both the error and toast streams, and it shows errors through
     * showAgeDialog.
     */
    final override val errorState: LiveData<AgeGateErrorState>?
        get() = null

    /**
     * The loading, date and dismiss streams all belong to the lower fragment, so observers see the
     * state its date input produces.
     */
    final override fun getLoadingState(): LiveData<Boolean> {
        return lowerFragment.loadingLiveData()
    }

    final override fun getDateState(): LiveData<Date> {
        return lowerFragment.dateLiveData()
    }

    final override val toastState: MutableLiveData<Int>?
        get() = null

    final override fun getDismissEvent(): MutableLiveData<Unit> {
        return lowerFragment.dismissLiveData()
    }

    final override fun refreshPage() {
        // nothing to refresh on this page
    }

    final override fun setNextEnabled(enable: Boolean) {
        lowerFragment.enableNext(enable)
    }

    final override fun setSubtitle(subtitleStr: String?) {
        lowerFragment.showSubtitle(subtitleStr)
    }

    /**
     * verification_required is "0" when errorMsg passes StringValidator.isValid and "1" otherwise.
     * verification_reason is added only for a non-null errorType, as its decimal text. For
     * example, errorType 3 with a valid message logs {verification_required=0,
     * verification_reason=3}.
     */
    fun reportEditConfirm(errorType: Int?, errorMsg: String?) {
        AgeGateLogger.logEvent(
            "age_edit_confirm_click",
            mutableMapOf<String, String>().apply {
                put("verification_required", if (StringValidator.isValid(errorMsg)) "0" else "1")
                errorType?.let {
                    put("verification_reason", "$errorType")
                }
            },
            this.logParams
        )
    }

    fun buildLinkedText(inputText: String?, hyperlinkList: List<PNSHyperlink>?): SpannableStringBuilder {
        // Newlines become <br> because the text is parsed as HTML below, where a bare newline
        // would collapse into a space.
        val formatText = inputText?.replace("\n", "<br>")
        val displayText = hyperlinkList?.fold<PNSHyperlink, String?>(formatText) { input, hyperLink ->
            input?.let {
                Regex(hyperLink.ageGateHyperlinkText ?: "").replace(
                    it,
                    buildString {
                        append("<a")
                        append(" href=\"${hyperLink.ageGateHyperlinkAction}\">")
                        append(hyperLink.ageGateHyperlinkText)
                        append("</a>")
                    }
                )
            }
        } ?: formatText

        // On API 24 and above the text is parsed in compact mode; older releases use the legacy
        // single-argument parser.
        val spanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                displayText,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(
                displayText
            )
        }
        val spannableStringBuilder = SpannableStringBuilder.valueOf(spanned)
        // The anchors come out as URLSpans. Each one gets three more spans over the same range: an
        // AgeGateLinkSpan wrapping the URLSpan together with this fragment, a LinkClickableSpan,
        // and a colour from a theme attribute, which is 0 if it cannot be resolved. The original
        // URLSpan stays in place.
        val urlSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)

        for (urlSpan in urlSpans) {
            val linkSpan = AgeGateLinkSpan(this, urlSpan)
            val linkStart = spannableStringBuilder.getSpanStart(urlSpan)
            val linkEnd = spannableStringBuilder.getSpanEnd(urlSpan)
            // Each setSpan is guarded on its own, so one failure does not stop the other spans or
            // the remaining links.
            try {
                spannableStringBuilder.setSpan(linkSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
                // a span that cannot be set is skipped
            }
            val styleSpan = LinkClickableSpan(42, false)
            val styleStart = spannableStringBuilder.getSpanStart(urlSpan)
            val styleEnd = spannableStringBuilder.getSpanEnd(urlSpan)
            try {
                // With an inclusive end, text inserted right after the link range also takes this
                // style.
                spannableStringBuilder.setSpan(styleSpan, styleStart, styleEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // a span that cannot be set is skipped
            }
            val colorSpan = ForegroundColorSpan(AttrResolver.resolveColor(R.attr.a2a, requireContext()) ?: 0)
            val colorStart = spannableStringBuilder.getSpanStart(urlSpan)
            val colorEnd = spannableStringBuilder.getSpanEnd(urlSpan)
            try {
                spannableStringBuilder.setSpan(colorSpan, colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // a span that cannot be set is skipped
            }
        }
        return spannableStringBuilder
    }

    /**
     * The callback always receives CONTINUE: at once when there is no dialog model, otherwise from
     * whichever button helper the dialog style selects. The error handling in step two runs
     * whether or not a dialog was shown.
     */
    final override fun showAgeDialog(feedbackModel: PNSFeedbackModel?, callback: (type: Int) -> Unit) {
        // 1. show pop up
        val dialogModel = feedbackModel?.dialogModel
        val caseType = feedbackModel?.case
        val fromCalculateAPI = feedbackModel?.fromCalculateAPI == true
        if (dialogModel == null) {
            callback.invoke(PNSContinueType.CONTINUE.type)
        } else {
            var popupTitle = dialogModel.title ?: ""
            // For a title such as "Are you 25 years old?", the number is replaced by the first run
            // of digits read from the age input. If the input reads "17", the title becomes "Are
            // you 17 years old?". If the input has no digits, the title is kept as it was.
            if (popupTitle.matches(Regex("Are you \\d+ years old\\?"))) {
                val replaceTxt = Regex("\\d+")
                val edit = tuxFontView ?: view?.findViewById<EditTextHolder>(R.id.am4).also { tuxFontView = it }
                val age = replaceTxt.find(
                    EditTextUtils.readValue(
                        edit,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/C1TNahjga4DU2SSr/PBAhJPPX00vKQyv1DUBQeJPug5CFrPJZhjmgTvQh1KZfsoq61j/YP83m1Ml3QjDBAnCZSNiQkK8prQwa7g6dVYbqJ8UpwOpuUakzhlxQDfggDxV6EvigB8BMDuwyV/sRj6dNM2y5iZRaE33Ln3QX3K0QBkH3KErZXLX74sBt8Vq9JUzdeMPHD48pnWGMCvljXBzPQnEX0O8wBgkUX/wLWaz/BJJ8BJ0N954b876X", null)
                    ).toString()
                )?.value
                popupTitle = age?.let { it1 -> replaceTxt.replace(popupTitle, it1) } ?: popupTitle
            }

            val dialogBuilder = DialogBuilder(requireContext())
            dialogBuilder.setTitle(popupTitle)
            // The message goes through buildLinkedText only when the dialog model carries
            // hyperlinks; otherwise the raw message is used.
            dialogBuilder.setMessage(dialogModel.hyperLinks?.let { buildLinkedText(dialogModel.message, it) } ?: dialogModel.message)
            dialogBuilder.cancelable = dialogModel.cancellable
            if (dialogModel.style == PNSDialogActionType.ACTION.value) {
                DialogHelper.configure(dialogBuilder) {
                    callback.invoke(PNSContinueType.CONTINUE.type)
                }
            } else {
                AgeDialogNegativeHelper.configure(dialogBuilder) {
                    callback.invoke(PNSContinueType.CONTINUE.type)
                }
            }
            dialogBuilder.cancelable = dialogModel.cancellable
            // The popup event logs the case as text, so a null case is logged as "null".
            AgeGateLogger.logEvent(
                "age_gate_popup_show",
                mutableMapOf<String, String>().apply {
                    this.put("type", "${caseType.toString()}")
                },
                logParams
            )
            val dialogHolder: DialogHolder<DialogBuilder> = DialogPresenter(dialogBuilder)
            // The dialog is tagged "add_birthday_dialog" before it is shown.
            DialogShowHelper.withTag(dialogHolder, "add_birthday_dialog")
            dialogHolder.show()
        }

        // 2. report errorModel
        feedbackModel?.errorModel?.also {
            // Whenever an error model is present, the response-error event is logged. Its type
            // field is added only when errorType is non-null.
            AgeGateLogger.logEvent("age_gate_response_error_show", mutableMapOf<String, String>().apply {
                it.errorType?.let { _ ->
                    put("type", "${feedbackModel.case.toString()}")
                }
            }, logParams)
            if (editAge != -1) {
                AgeGateLogger.logEvent(
                    "age_gate_error",
                    mutableMapOf<String, String>().apply {
                        this.put("user_type", "edit")
                    },
                    emptyMap()
                )
            }

            // MAJOR and MEDIUM errors go to the lower fragment's error display, differing only in
            // the boolean flag. MINOR errors show a toast only when the message is non-null, and
            // an empty message falls back to the Edit_U_age_error string. A null errorType shows
            // nothing.
            it.errorType?.also { errorType ->
                when (PNSErrorLevelMapper.fromType(errorType)) {
                    PNSErrorLevel.MAJOR -> {
                        lowerFragment.showError(it.errorMessage, true)
                    }
                    PNSErrorLevel.MEDIUM -> {
                        lowerFragment.showError(it.errorMessage, false)
                    }
                    PNSErrorLevel.MINOR -> {
                        it.errorMessage?.also { msg ->
                            val toast = ToastBuilder(this)
                            toast.setText(msg.takeIf { text -> text.isNotEmpty() } ?: getString(R.string.Edit_U_age_error))
                            toast.show()
                        }
                    }
                }
            }

            // For calculate-API feedback whose error model has a valid appeal URL, an edit-confirm
            // event is logged with the error code. The URL has already passed isValid here, so
            // verification_required is logged as "0".
            if (feedbackModel.fromCalculateAPI) {
                feedbackModel.errorModel?.let { errorModel ->
                    val appealUrl = errorModel.appealUrl
                    if (appealUrl != null && StringValidator.isValid(appealUrl)) {
                        reportEditConfirm(errorModel.errorCode, appealUrl)
                    }
                }
            }
        }
    }

    final override fun setInputVisible(visible: Boolean) {
        lowerFragment.showInput(visible)
    }

    final override fun setHintText(hintStr: String?) {
        lowerFragment.showHint(hintStr)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = containerLayout ?: this.view?.findViewById<LinearLayout>(R.id.am8).also { containerLayout = it }
        // The container mirrors the locale: it is RTL only when the locale is right-to-left, and
        // LTR for every other value.
        layout!!.layoutDirection = when (TextUtils.getLayoutDirectionFromLocale(currentLocale)) {
            View.LAYOUT_DIRECTION_RTL -> View.LAYOUT_DIRECTION_RTL
            else -> View.LAYOUT_DIRECTION_LTR
        }
        childFragmentManager.beginTransaction().let {
            it.LIZIZ(R.id.ohs, lowerFragment)
            it.LJIIJ()
        }
    }

    /**
     * Leaving the page restores adjust-resize: only the adjust bits are cleared and resize is set,
     * while state bits are kept. For example, ADJUST_PAN (0x20) with state bits 0x05 gives 0x25,
     * which masked with ~0xF0 becomes 0x05, and xor with 0x10 gives 0x15.
     */
    final override fun onStop() {
        super.onStop()
        val activity = activity
        if (activity != null) {
            val window = activity.window
            val softInputMode = window.attributes.softInputMode
            // restore the adjust-resize soft input mode
            if ((softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                window.setSoftInputMode((softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv()) xor WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    /**
     * Clearing the cached views makes the accessors look up the next view hierarchy fresh, instead
     * of returning views from the one that was destroyed.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        tuxFontView = null
        contentView = null
        titleView = null
        imageView = null
        containerLayout = null
        navBar = null
    }

    /**
     * The icon depends on both the button type and layout direction. In right-to-left locales, the
     * back chevron and the arrow point right so that they face the start of the reading direction.
     * A null or NONE type gets icon 0.
     */
    fun buildNavAction(navButton: PNSNavButton?): NavAction {
        val navBtnType = navButton?.type
        val isRtl: Boolean = android.text.TextUtils.getLayoutDirectionFromLocale(currentLocale) == android.view.View.LAYOUT_DIRECTION_RTL

        val navIcon = when (navBtnType) {
            PNSNavButtonType.CLOSE -> R.raw.icon_x_mark
            PNSNavButtonType.BACK -> if (isRtl) R.raw.icon_chevron_right_thin_ltr else R.raw.icon_chevron_left_thin_ltr
            PNSNavButtonType.TEXT, PNSNavButtonType.ICON, PNSNavButtonType.INFO -> if (isRtl) R.raw.icon_arrow_right_ltr else R.raw.icon_arrow_left_ltr
            else -> 0
        }
        // CLOSE and BACK both finish the host activity. INFO, ICON and TEXT open the button's
        // action through openSchema. NONE, null and any other type give an EmptyNavAction.
        return when (navButton?.type) {
            PNSNavButtonType.CLOSE -> {
                createNavButton(navIcon) {
                    activity?.finish()
                }
            }
            PNSNavButtonType.BACK -> {
                createNavButton(navIcon) {
                    activity?.finish()
                }
            }
            PNSNavButtonType.INFO -> createNavButton(navIcon) {
                openSchema(navButton?.action)
            }

            PNSNavButtonType.ICON -> createNavButton(navIcon) {
                openSchema(navButton?.action)
            }

            PNSNavButtonType.TEXT -> createNavButton(navIcon) {
                openSchema(navButton?.action)
            }
            PNSNavButtonType.NONE -> EmptyNavAction()

            else -> EmptyNavAction()
        }
    }

    /**
     * The returned action is always enabled, shows the given raw icon and runs the lambda on every
     * click.
     */
    fun createNavButton(@RawRes rawId: Int, action: () -> Unit): NavIconAction {
        val navIconAction = NavIconAction()
        navIconAction.prepare()
        navIconAction.iconRes = rawId
        navIconAction.enabled = true
        navIconAction.setOnClick {
            action.invoke()
        }
        return navIconAction
    }

    fun openSchema(schema: String?) {
        // A null or empty schema does nothing; otherwise the route is built from the fragment's
        // current context and opened.
        if (!schema.isNullOrEmpty()) {
            SmartRouter.buildRoute(context, schema).open()
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiHELIOSKip9KSIpLi4nLWs6ICokZgQrLAgyPCAKOy40JSAiPQ=="
    }
}
