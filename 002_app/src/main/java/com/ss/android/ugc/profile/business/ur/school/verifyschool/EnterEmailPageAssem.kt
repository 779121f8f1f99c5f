/*
 * Builds and runs the school-verification page where the user types an email address. buildContent
 * assembles the whole view tree in code and keeps references to the hint, input, error message and
 * button so later callbacks can update them. Typing hides the error and enables the button only
 * for text that passes emailRegex. onViewCreated subscribes to both view models: one fills the
 * hint, the other shows errors and toggles the button while its request runs. Every size comes
 * from a getter that reads a lazy when dimenMode is below zero and otherwise fills a nullable
 * cache field on first call.
 */
package com.ss.android.ugc.profile.business.ur.school.verifyschool

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusPageAssem
import app.ui.ActionButton2
import common.AppUtils
import common.AssemVMLazies
import common.AssemVMScope
import common.AssemVMStoreProviders
import common.AttrResolver
import app.ui.BottomMarginConfig
import common.CampusVMArguments
import common.CampusVMSubscribeKey
import common.CampusViewHolder
import app.ui.CourseTextWatcherBase
import common.DimenCacheConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import common.EnterEventType
import common.EventTracker
import app.ui.FormMessageView
import app.ui.InputView
import common.LinkSpan
import app.ui.MessageStyle
import common.PolicyPages
import common.ProfileMessageIcon
import app.ui.StatusBarHeightProvider
import common.VerifyAsyncKey
import common.VerifySchoolVMArguments
import common.VerifyVMSubscribeKey
import common.selectSubscribe
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 输入邮箱页
 *
 * 布局:顶部 TuxNavBar,中部为图标、标题、说明、邮箱输入框和错误提示,
 * 底部固定为协议说明和主按钮。
 */
class EnterEmailPageAssem : CampusPageAssem(CampusViewHolder.ENTER_EMAIL) {

    // dimenMode < 0 时尺寸走 lazy,否则走手动缓存
    private val dimenMode = DimenCacheConfig.mode

    /**
     * Built through AssemVMLazies.create. The key lambda returns the fully qualified class name.
     * It differs from verifySchoolVM only in class and arguments object.
     */
    val campusVM: CampusFlowViewModel by run {
        val vmClass = CampusFlowViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.ownerOf(this, vmClass),
            AssemVMScope.INSTANCE,
            AssemVMStoreProviders.DEFAULT,
            { vmClass.java.name },
            CampusVMArguments.INSTANCE,
            null,
            true,
        )
    }

    private val verifySchoolVM: VerifySchoolViewModel by run {
        val vmClass = VerifySchoolViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.ownerOf(this, vmClass),
            AssemVMScope.INSTANCE,
            AssemVMStoreProviders.DEFAULT,
            { vmClass.java.name },
            VerifySchoolVMArguments.INSTANCE,
            null,
            true,
        )
    }

    /**
     * These stay null until buildContent runs with a non-null context, so every later access goes
     * through ?. and quietly does nothing before then.
     */
    private var navBar: TuxNavBar? = null
    private var messageView: FormMessageView? = null
    private var hintView: TuxTextView? = null
    private var inputView: InputView? = null
    private var submitButton: ActionButton2? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * Watcher 在首次使用时 lazily 创建
     */
    private val inputWatcher: CourseTextWatcherBase by lazy {
        object : CourseTextWatcherBase() {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                messageView?.let { AppUtils.setVisibility(View.GONE, it) }
                submitButton?.isEnabled = emailRegex.matches(text)
            }
        }
    }

    override fun buildContent() {
        // With no context, the page falls back to the base build and none of the view fields are
        // set.
        val ctx = supervisor.context ?: return super.buildContent()
        // The lambda passed here calls campusVM.goBack(). The returned bar is added to
        // contentFrame below, ahead of centerCol.
        val nav = StatusBarHeightProvider.attach(ctx) { campusVM.goBack() }
        navBar = nav

        // ── centerCol ────────────────────────────────────────
        val centerCol = android.widget.LinearLayout(ctx).apply {
            orientation = android.widget.LinearLayout.VERTICAL
        }

        // 品牌大图标,居中
        val iconView = android.widget.ImageView(ctx).apply {
            setImageDrawable(
                DrawableBuilder().apply {
                    resId = R.drawable.pj
                }.build(ctx),
            )
        }
        // Height is fixed by getIconSizePx (70dp in compact mode, 80dp otherwise). Width wraps the
        // drawable.
        centerCol.addView(
            iconView,
            android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                getIconSizePx(),
            ).apply { gravity = Gravity.CENTER_HORIZONTAL },
        )

        val titleView = TuxTextView(ctx).apply {
            setText(R.string.profile_ui_ultra_garda_req_college)
            setTuxFont(123)
            setTuxFontSize(28f)
            setTextColorRes(R.attr.a2b)
            gravity = Gravity.CENTER
        }
        centerCol.addView(
            titleView,
            android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = getTitleTopMargin()
            },
        )

        // Created with no text. The campusVM subscription in onViewCreated writes into it through
        // hintView.
        val hint = TuxTextView(ctx).apply {
            setTuxFont(41)
            setTextColorRes(R.attr.a2a)
            gravity = Gravity.CENTER
        }
        centerCol.addView(
            hint,
            StatusBarHeightProvider.marginParams(
                width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                top = getHintTopMargin(),
            ),
        )
        hintView = hint

        // Input is capped by setMaxLength(32, false). inputWatcher is created here on first
        // access, so the lazy runs during buildContent.
        val input = InputView(ctx).apply {
            setSizeVariant(1)
            setClearable(true)
            setPlaceholderText(ctx.getText(R.string.profile_ui_ultra_garda_email_placeholder))
            setMaxLength(32, false)
            addTextWatcher(inputWatcher)
        }
        centerCol.addView(
            input,
            StatusBarHeightProvider.marginParams(
                width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                top = getInputTopMargin(),
            ),
        )
        inputView = input

        // Starts hidden. setErrorMessage makes it visible, and the next edit in inputWatcher hides
        // it again.
        val message = FormMessageView(ctx).apply {
            setMessageStyle(MessageStyle.ERROR)
            setMessage(ctx.getText(2131848499))
            setMessageIcon(ProfileMessageIcon())
            AppUtils.setVisibility(View.GONE, this)
        }
        centerCol.addView(
            message,
            android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = getTopMargin() },
        )
        messageView = message

        // centerCol 从 56dp 开始下沉
        val contentFrame = android.widget.FrameLayout(ctx).apply {
            addView(nav)
            // The top margin pushes centerCol below the nav bar. The bottom margin keeps the form
            // off the bottom area before any IME shift.
            addView(
                centerCol,
                StatusBarHeightProvider.marginParams(
                    width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                    height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    top = getLayoutTopMargin(),
                    bottom = getFormBottomMargin(),
                ),
            )
        }

        // 底部栏:协议说明 + 主按钮
        val bottomColumn = android.widget.LinearLayout(ctx).apply {
            orientation = android.widget.LinearLayout.VERTICAL
        }
        val tipView = TuxTextView(ctx)
        val termsText = tipView.context.getString(2131848519)
        val privacyText = tipView.context.getString(2131848518)
        val learnMoreText = tipView.context.getString(2131846358)
        // The terms and privacy strings are format arguments, and the learn-more string is
        // appended after a space. The later indexOf searches therefore expect each piece to appear
        // verbatim in the result.
        val policyText = tipView.context.getString(2131848525, termsText, privacyText) + " " + learnMoreText
        val builder = SpannableStringBuilder(policyText)
        // Falls back to black when the attribute resolves to null. The learn-more link uses a
        // separate attribute at 243.
        val linkColor = AttrResolver.resolveColor(R.attr.a2d, tipView.context) ?: Color.BLACK
        val termsSpan = LinkSpan(linkColor) { PolicyPages.openTerms(tipView.context) }
        val privacySpan = LinkSpan(linkColor) { PolicyPages.openPrivacyPolicy(tipView.context) }
        // indexOf returns the first match or -1. A piece missing from the formatted text gets no
        // link, and a piece that also appears earlier links that earlier occurrence.
        val text = builder.toString()
        val termsStart = text.indexOf(termsText)
        val privacyStart = text.indexOf(privacyText)
        if (termsStart >= 0) {
            // The end offset is exclusive. For example, a 5-character terms string found at 10
            // yields the span [10, 15).
            val termsEnd = termsText.length + termsStart
            try {
                // Any exception from setSpan is swallowed, so one bad range drops only that link
                // and the other spans are still tried.
                builder.setSpan(termsSpan, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // 范围无效时不加链接
            }
        }
        if (privacyStart >= 0) {
            val privacyEnd = privacyText.length + privacyStart
            try {
                builder.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // 范围无效时不加链接
            }
        }
        val learnMoreColor = AttrResolver.resolveColor(R.attr.a2g, tipView.context) ?: Color.BLACK
        val learnMoreSpan = LinkSpan(learnMoreColor) { PolicyPages.openLearnMore(tipView.context) }
        val learnMoreStart = text.indexOf(learnMoreText)
        if (learnMoreStart >= 0) {
            val learnMoreEnd = learnMoreText.length + learnMoreStart
            try {
                builder.setSpan(learnMoreSpan, learnMoreStart, learnMoreEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // 范围无效时不加链接
            }
        }
        // A transparent highlight stops the tapped link from being painted with the default
        // selection color.
        tipView.highlightColor = 0
        tipView.text = builder
        // Without LinkMovementMethod, the LinkSpan click handlers would not receive touches.
        tipView.movementMethod = LinkMovementMethod.getInstance()
        tipView.setTuxFont(81)
        tipView.setTextColorRes(R.attr.a2d)
        tipView.gravity = Gravity.CENTER
        bottomColumn.addView(
            tipView,
            android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = DimenUtils.toPx(DpConverter.dp(16)) },
        )

        // ── 底部固定主按钮 ──
        val button = ActionButton2(ctx).apply {
            setText(R.string.profile_ui_ultra_garda_campus_verify_this_code)
            setButtonSize(3)
            setButtonVariant(0)
            // The button starts enabled. It is only re-evaluated by inputWatcher on the first
            // edit, by setErrorMessage, or by the async state callbacks.
            isEnabled = true
        }
        bottomColumn.addView(button)
        submitButton = button

        // 底部 bar,水平边距 32dp
        contentFrame.addView(
            bottomColumn,
            android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM,
            ).apply {
                // 32dp on each side from getHorizontalMargin and 20dp from the bottom, anchored by
                // Gravity.BOTTOM.
                marginStart = getHorizontalMargin()
                marginEnd = getHorizontalMargin()
                bottomMargin = getBottomMargin()
            },
        )

        // ── IME 适配 ─────────────────────────────────────────
        // OnLayoutChangeListener 监听 content 高度变化;键盘弹起时避免底部栏与表单重叠
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val overlap = centerCol.bottom - bottomColumn.top
            centerCol.translationY = if (overlap > 0) -overlap.toFloat() else 0f
        }
        contentFrame.addOnLayoutChangeListener(listener)
        // Kept so onDestroy can detach the same instance.
        layoutChangeListener = listener

        setPageContent(contentFrame)
        super.buildContent()
    }

    override fun getPageMode(): Int = 0

    /**
     * The show event uses campusVM.enterFrom. Focus and keyboard requests run in a coroutine on
     * lifecycleScope. If inputView is still null or the InputMethodManager cannot be obtained, no
     * keyboard is shown.
     */
    override fun onPageEnter() {
        EventTracker.track(campusVM.enterFrom, EnterEventType.SHOW)
        lifecycleScope.launch {
            inputView?.let { input ->
                input.requestFocus()
                val imm = supervisor.context?.let { AppUtils.getSystemService(it, "input_method") }
                    as? android.view.inputmethod.InputMethodManager
                imm?.showSoftInput(input, 0)
            }
        }
    }

    /**
     * 在输入框下方显示错误信息,并禁用主按钮。
     */
    fun setErrorMessage(message: String?) {
        // The message may be null and is passed through unchanged. The view is made visible
        // regardless.
        messageView?.apply {
            AppUtils.setVisibility(View.VISIBLE, this)
            setMessage(message)
        }
        // 按钮保持灰(disabled)
        submitButton?.isEnabled = false
    }

    // 水平边距 32dp
    fun getHorizontalMargin(): Int {
        // Lazy path when dimenMode < 0. Otherwise the first call converts 32dp and stores it in
        // cachedSpareSize, and later calls return the stored value without converting.
        lazySpareA?.let { return it.value }
        return cachedSpareSize ?: DimenUtils.toPx(DpConverter.dp(32)).also { cachedSpareSize = it }
    }

    private fun getTitleTopMargin(): Int {
        lazySpareB?.let { return it.value }
        return cachedSpareMargin ?: DimenUtils.toPx(DpConverter.dp(16)).also { cachedSpareMargin = it }
    }

    private fun getHintTopMargin(): Int {
        lazySpareC?.let { return it.value }
        return cachedMarginStart ?: DimenUtils.toPx(DpConverter.dp(12)).also { cachedMarginStart = it }
    }

    private fun getInputTopMargin(): Int {
        lazySpareD?.let { return it.value }
        return cachedSpareA ?: DimenUtils.toPx(DpConverter.dp(24)).also { cachedSpareA = it }
    }

    fun getTopMargin(): Int {
        lazySpareE?.let { return it.value }
        return cachedMarginEnd ?: DimenUtils.toPx(DpConverter.dp(12)).also { cachedMarginEnd = it }
    }

    private fun getLayoutTopMargin(): Int {
        lazySpareF?.let { return it.value }
        return cachedSpareC ?: DimenUtils.toPx(DpConverter.dp(56)).also { cachedSpareC = it }
    }

    fun getBottomMargin(): Int {
        lazySpareG?.let { return it.value }
        return cachedSpareB ?: DimenUtils.toPx(DpConverter.dp(20)).also { cachedSpareB = it }
    }

    private fun getFormBottomMargin(): Int {
        lazySpareH?.let { return it.value }
        return cachedSpareD ?: DimenUtils.toPx(DpConverter.dp(32)).also { cachedSpareD = it }
    }

    private fun getIconSizePx(): Int {
        lazySpareI?.let { return it.value }
        // The compact flag is read only on first evaluation. Whichever path is used, the result is
        // kept even if the flag changes later.
        return cachedSpareE ?: DimenUtils.toPx(DpConverter.dp(if (BottomMarginConfig.isCompact) 70 else 80))
            .also { cachedSpareE = it }
    }

    /**
     * null means not yet computed. These fields are only written when the matching lazySpare field
     * is null.
     */
    private var cachedSpareSize: Int? = null          // horizontal margin
    private var cachedMarginStart: Int? = null        // hint top
    private var cachedMarginEnd: Int? = null          // message top
    private var cachedSpareA: Int? = null            // input top
    private var cachedSpareB: Int? = null            // bottom
    private var cachedSpareC: Int? = null            // layoutTopMargin
    private var cachedSpareD: Int? = null            // formBottomMargin
    private var cachedSpareE: Int? = null            // iconSize
    private var cachedSpareMargin: Int? = null        // title top

    override fun onPagePause() {
        // 离开页面时收起键盘
        val imm = supervisor.context?.let { AppUtils.getSystemService(it, "input_method") }
            as? android.view.inputmethod.InputMethodManager
        // The keyboard is hidden before resetState, and both are skipped when the input was never
        // built. imm may be null here, and it is passed as is.
        inputView?.apply {
            hideKeyboard(imm, 2)
            resetState()
        }
        // Called after the input is reset, so the pause is reported last.
        notifyPagePaused()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed from contentView after the base teardown has run.
        layoutChangeListener?.let { contentView.removeOnLayoutChangeListener(it) }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A null value clears the hint, because value?.toString() yields null for the text.
        selectSubscribe(campusVM, CampusVMSubscribeKey.INSTANCE) { value ->
            hintView?.text = value?.toString()
        }
        // Null values are ignored, so a previously shown error stays visible until the user edits
        // the field.
        selectSubscribe(verifySchoolVM, VerifyVMSubscribeKey.INSTANCE) { value ->
            if (value != null) {
                setErrorMessage(value.toString())
            }
        }
        // While the request runs, the button is disabled. Success re-enables it. On failure, the
        // page view drops focus before the error message (possibly null) is shown.
        verifySchoolVM.asyncSubscribe(
            VerifyAsyncKey.INSTANCE,
            this,
            onError = { error ->
                view.clearFocus()
                setErrorMessage(error.message)
            },
            onLoading = { submitButton?.isEnabled = false },
            onSuccess = { submitButton?.isEnabled = true },
        )
    }

    companion object {
        /**
         * Anchored match: local part of letters, digits and . _ % + -, then @, a domain of
         * letters, digits, dots or hyphens, then a final dot with 2 to 64 letters. Compiled once
         * on first use by inputWatcher.
         */
        private val emailRegex by lazy { Regex("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,64}\$") }
    }

    // ─── 尺寸 lazy(仅 dimenMode < 0 时创建) ──────────────────────────
    private val lazySpareA: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(32)) } else null
    /**
     * Each lazySpare field mirrors the dp value of one getter. All are null when dimenMode >= 0.
     * These initializers run after dimenMode, which is declared first, so they read its assigned
     * value.
     */
    private val lazySpareB: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(16)) } else null
    private val lazySpareC: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(12)) } else null
    private val lazySpareD: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(24)) } else null
    private val lazySpareE: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(12)) } else null
    private val lazySpareF: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(56)) } else null
    private val lazySpareG: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(20)) } else null
    private val lazySpareH: Lazy<Int>? =
        if (dimenMode < 0) lazy { DimenUtils.toPx(DpConverter.dp(32)) } else null
    private val lazySpareI: Lazy<Int>? =
        if (dimenMode < 0) lazy {
            // Same compact choice as getIconSizePx, evaluated once on the first getter call.
            DimenUtils.toPx(DpConverter.dp(if (BottomMarginConfig.isCompact) 70 else 80))
        } else null
}
