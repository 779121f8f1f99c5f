/*
 * Runs one bottom-sheet step of an account-binding flow: it shows a verification-code page,
 * resends codes and submits the entered code, for either a phone number or an email address.
 * isPhone and getAccount read the target from the fragment arguments, through lazy holders or
 * through nullable caches depending on lazyInitMode. Every request, the description text and the
 * bind parameters branch on those two values. View lookups are kept in nullable fields that are
 * filled on first access and cleared when the view is destroyed. Request outcomes come back
 * through RequestCallback instances or success method references.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AccountLoginHelper
import app.ui.AccountRequestBuilder
import app.AccountSession
import app.ui.ArgsStore
import app.BindParams
import app.ClickSpan
import app.CodeFormView
import app.DebugFlags
import app.DensityUtils
import app.ui.DimenUtils
import app.FilterLimit
import app.HeaderConfig
import app.LazyFactory
import app.LazyValue
import app.LogConfig
import app.MarginUtils
import app.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.PageTrackConfig
import app.RequestCallback
import app.ResendType
import app.SettingsHolder
import app.StringBuilderUtils
import app.TextIconSpan
import app.ui.TextStyleSpan
import app.TopBarBinder
import app.ui.TuxIconParams
import app.UserStatus
import app.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

class InputCodeSheetFragment : InputCodeFragmentV2(), NavBarProvider {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiHELIOSP319PSxiLz0yLygpJzsgZgwiOTonCyooLBw7LSA4Dz0yLygpJzs="
    }

    /**
     * Filled by the first getAccount call when lazyInitMode is not negative; null means not yet
     * resolved.
     */
    @JvmField
    var cachedAccount: String? = null

    /**
     * Nullable so that "not yet read" differs from a resolved false.
     */
    @JvmField
    var cachedIsPhone: Boolean? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var descriptionView: TuxTextView? = null

    @JvmField
    var resendView: TuxTextView? = null

    @JvmField
    var editView: TuxTextView? = null

    @JvmField
    var ctaView: TuxTextView? = null

    /**
     * Set by onCodeSent so that its body runs at most once per fragment instance.
     */
    @JvmField
    var filtersApplied = false

    /**
     * Captured in onViewCreated, before onCodeSent replaces the input filters.
     */
    @JvmField
    var originalFilters: Array<InputFilter>? = null

    @JvmField
    var formView: CodeFormView? = null

    // A negative mode resolves the arguments through lazy holders instead of the caches.
    @JvmField
    val lazyInitMode: Int = SettingsHolder.lazyInitMode

    /**
     * Non-null only when lazyInitMode is negative. Null arguments give true, but arguments without
     * the key give getBoolean's default of false.
     */
    @JvmField
    val isPhoneLazy: LazyValue<Boolean>? =
        if (lazyInitMode < 0) LazyFactory.create { arguments?.getBoolean("is_phone") ?: true } else null

    /**
     * Reads isPhone on first access, so the phone or email choice is fixed from then on.
     */
    @JvmField
    val accountLazy: LazyValue<String?>? =
        if (lazyInitMode < 0) LazyFactory.create {
            if (isPhone()) ArgsStore.getAccountFromPhone(this) else ArgsStore.getAccountFromArguments(arguments)
        } else null

    /**
     * Used both as the enter_from value and as the page name passed to the top bar.
     */
    @JvmField
    val pageName: String = "phone"

    /**
     * The status view is looked up on demand and started before the request; the !! requires the
     * layout to contain that id. Resend errors go to RequestCallback with 6, while submitCode uses
     * 4 for phone and 5 for email, so one callback class serves all three requests with distinct
     * codes.
     */
    override fun resendCode() {
        if (resendStatusView == null) {
            resendStatusView = view?.findViewById(R.id.lce)
        }
        resendStatusView!!.start()
        val request = if (isPhone()) {
            AccountRequestBuilder.sendPhoneCode(
                this,
                this,
                getAccount(),
                getPageSource(),
                getFlowState(),
                null,
                null,
                "resend",
                "phone",
                getSource(),
                null,
                AccountLoginHelper.buildLoginExtras(this)
            )
        } else {
            AccountRequestBuilder.sendEmailCode(
                this,
                this,
                getAccount(),
                8,
                "resend",
                null,
                null,
                null,
                ResendType.CODE,
                null
            )
        }
        request.onError(RequestCallback(this, 6)).execute()
    }

    /**
     * Does nothing once the view is invalid; otherwise it removes the form footer and resets the
     * footer view.
     */
    override fun clearFooter() {
        if (!isViewValid()) {
            return
        }
        val form = getCodeForm()
        form.formViewFromXml.setFooter(null)
        form.footerView.reset()
    }

    /**
     * Returns null while no view exists or the id is absent, and in that case it looks the view up
     * again on the next call.
     */
    fun getResendView(): TuxTextView? {
        if (resendView == null) {
            resendView = view?.findViewById<TuxTextView>(R.id.lck)
        }
        return resendView
    }

    fun getDescriptionView(): TuxTextView? {
        if (descriptionView == null) {
            descriptionView = view?.findViewById<TuxTextView>(R.id.lcj)
        }
        return descriptionView
    }

    fun getCtaView(): TuxTextView? {
        if (ctaView == null) {
            ctaView = view?.findViewById<TuxTextView>(R.id.lcl)
        }
        return ctaView
    }

    fun getEditView(): TuxTextView? {
        if (editView == null) {
            editView = view?.findViewById<TuxTextView>(R.id.lcm)
        }
        return editView
    }

    /**
     * In lazy mode this defers to accountLazy. Otherwise it resolves once from the phone or email
     * arguments and caches the result, so a null result is looked up again on every call.
     */
    fun getAccount(): String? {
        if (lazyInitMode < 0) {
            return accountLazy!!.value
        }
        var account = cachedAccount
        if (account == null) {
            account = if (isPhone()) {
                ArgsStore.getAccountFromPhone(this)
            } else {
                ArgsStore.getAccountFromArguments(arguments)
            }
            cachedAccount = account
        }
        return account
    }

    /**
     * The parameters are always marked as neither skippable nor locked.
     */
    override fun createBindParams(): BindParams {
        val params = BindParams()
        params.account = getAccount()
        params.isPhone = isPhone()
        params.bindType = ArgsStore.getBindType(this)
        params.isSkippable = false
        params.isLocked = false
        return params
    }

    /**
     * Dropping the cached views makes the getters look them up in the next view instead of keeping
     * references to a destroyed one.
     */
    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        titleView = null
        descriptionView = null
        resendView = null
        editView = null
        ctaView = null
    }

    override fun getEnterFromValue(): String {
        return pageName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * Clears the shared window token that onResume sets from the pin field, so it is only held
     * while this sheet is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        PhoneBindSheetFragment.windowToken = null
    }

    /**
     * The page-enter log runs before super and only when tracking is enabled and the host activity
     * is not the main page.
     */
    override fun onResume() {
        if (PageTrackConfig.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            LogConfig.logPageEnter(InputCodeSheetFragment::class.java.name)
        }
        super.onResume()

        AccountLoginHelper.getParams().put("enter_from", getEnterFrom())
        AccountLoginHelper.getParams().put("enter_method", getEnterMethod())
        AccountLoginHelper.getParams().put("exit_page", "verification_page")
        AccountLoginHelper.getParams()
            .put("current_page", if (isPhone()) "PHONE_BIND_SHEET" else "EMAIL_BIND_SHEET")

        val form = formView
        if (form != null) {
            val pinField: View = form.pinField
            // Focus is requested now and again 500 ms later, in case the first request is lost
            // while the sheet is still settling; the top bar is relaid out after 100 ms.
            pinField.requestFocus()
            HandlerHook.viewPostDelay(pinField, Runnable { pinField.requestFocus() }, 500L)
            PhoneBindSheetFragment.windowToken = form.pinField.windowToken
        }

        val topBar = topBarView
        if (topBar != null) {
            HandlerHook.viewPostDelay(topBar, Runnable { topBarView?.requestLayout() }, 100L)
        }
    }

    /**
     * Without the close-icon argument the bar has no start actions; with it, tapping the icon
     * calls onClientBack.
     */
    override fun createTopBar(): NavActionsBuilder {
        val actions = NavActionsBuilder()
        if (ArgsStore.hasCloseIcon(this)) {
            val closeAction = NavIconAction()
            closeAction.applyDefaultStyle()
            closeAction.iconRes = R.raw.icon_x_mark_small
            closeAction.setOnClick { onClientBack() }
            actions.setStartActions(arrayOf<NavAction>(closeAction))
        }
        return actions
    }

    fun buildDescription(title: Int?): CharSequence {
        val defaultDesc = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(getAccount()).append(' ').append(" ").append(' ')
        )

        val ssb = if (title != null) {
            SpannableStringBuilder(getString(title, defaultDesc))
        } else {
            SpannableStringBuilder(defaultDesc)
        }

        // Requires a non-null account. If the account is not found, editIdx is -1 and the setSpan
        // calls below throw; those errors are caught.
        val editIdx = ssb.indexOf(getAccount()!!)
        val editIconIdx = getAccount()!!.length + editIdx + 1
        if (title != null) {
            val styleSpan = TextStyleSpan(42, false)
            val editEnd = getAccount()!!.length + editIdx
            try {
                ssb.setSpan(styleSpan, editIdx, editEnd, 34)
            } catch (e: Throwable) {
                // an out-of-range span is skipped
            }
        }
        val ctx = context
        if (ctx != null) {
            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_pen
            iconParams.width = DimenUtils.roundToInt(DensityUtils.dpToPx(16))
            iconParams.height = DimenUtils.roundToInt(DensityUtils.dpToPx(16))
            iconParams.tintAttr = R.attr.a2d
            val drawable: TuxIconDrawable = iconParams.build(ctx)
            drawable.setBounds(0, 0, drawable.iconWidth, drawable.iconHeight)
            // The icon span replaces the middle of the three spaces, leaving one space on each
            // side of the pen.
            val iconSpan = TextIconSpan(drawable, 2)
            val iconEnd = editIconIdx + 1
            try {
                ssb.setSpan(iconSpan, editIconIdx, iconEnd, 34)
            } catch (e: Throwable) {
                // an out-of-range span is skipped
            }
            val clickSpan = ClickSpan(this, ctx)
            // The click span covers the account and its trailing spaces, so a tap on the pen icon
            // also triggers it.
            val clickEnd = defaultDesc.length + editIdx
            try {
                ssb.setSpan(clickSpan, editIdx, clickEnd, 34)
            } catch (e: Throwable) {
                // an out-of-range span is skipped
            }
        }
        return ssb
    }

    /**
     * Later calls return before super, so super.onCodeSent also runs only for the first call.
     */
    override fun onCodeSent(errMsg: String?, extra: String?) {
        // the input filter is replaced only on the first call
        if (filtersApplied) {
            return
        }
        filtersApplied = true
        // Replaces the whole filter array, so the filters saved in originalFilters are no longer
        // attached to the input.
        getEditInput().filters = arrayOf<InputFilter>(FilterLimit.DEFAULT)
        super.onCodeSent(errMsg, extra)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The description needs the account, so it is built before any views are styled.
        val description = buildDescription(if (isPhone()) R.string.flk else R.string.flj)

        // title
        if (titleView == null) {
            titleView = getView()?.findViewById<TuxTextView>(R.id.lco)
        }
        (titleView as TextView).text = getString(2131839942)
        if (titleView == null) {
            titleView = getView()?.findViewById<TuxTextView>(R.id.lco)
        }
        titleView!!.setTuxTextSize(28f)
        getDescriptionView()!!.text = description
        // LinkMovementMethod is what lets the ClickSpan in the description receive taps.
        getDescriptionView()!!.movementMethod = LinkMovementMethod.getInstance()
        getSubtitleView().setTuxFont(42)

        originalFilters = getEditInput().filters
        val topBarContainer = view.findViewById<View>(R.id.q97)
        if (topBarContainer != null) {
            // The top bar is bound only when its container exists in this layout.
            topBarView = TopBarBinder.bind(topBarContainer, true, !DebugFlags.isDebug, "", pageName, {}, false)
        }
        val form = view.findViewById<CodeFormView>(R.id.r_s)
        formView = form
        if (form != null) {
            form.pinField?.setDimOnComplete(false)
        }
        val marginForm = formView
        if (marginForm != null) {
            MarginUtils.updateMargins(
                marginForm,
                null,
                DimenUtils.roundToInt(DensityUtils.dpToPx(20)),
                null,
                null,
                false
            )
        }
        // When no user info is present, an action view is shown whose click calls onServerError.
        AccountSession.instance.refresh()
        if (!UserStatus.hasUserInfo()) {
            val actionView = view.findViewById<TuxTextView>(R.id.dw2)
            if (actionView != null) {
                ViewUtils.setVisibility(actionView, 0)
                actionView.text = getString(R.string.x3q)
                bindClick(View.OnClickListener { onServerError() }, actionView)
            }
        }
        // The description is set again after the view is attached, and the layout then gets an
        // explicit relayout pass.
        HandlerHook.viewPost(getDescriptionView(), Runnable { getDescriptionView()?.text = description })
        val layout = view.findViewById<LinearLayout>(R.id.lcn)
        if (layout != null) {
            HandlerHook.viewPost(layout, Runnable { layout.requestLayout() })
        }
    }

    /**
     * The phone branch returns early. Email verification passes the verify ticket and the caller's
     * type instead of the page source and flow state.
     */
    override fun submitCode(code: String?, type: String?) {
        if (isPhone()) {
            AccountRequestBuilder.verifyPhoneCode(
                this,
                this,
                getAccount(),
                getPageSource(),
                getFlowState(),
                code,
                false,
                "phone",
                getSource(),
                null
            ).onSuccess(::onSubmitSuccess)
                .onError(RequestCallback(this, 4))
                .execute()
            return
        }
        val account = getAccount()
        getEnterFrom()
        getEnterMethod()
        getSource()
        val verifyTicket = getVerifyTicket()
        AccountRequestBuilder.verifyEmailCode(this, this, account, code, false, type, verifyTicket, null)
            .onSuccess(::onEmailSubmitSuccess)
            .onError(RequestCallback(this, 5))
            .execute()
    }

    /**
     * Resolves the same way as getAccount, caching the value in cachedIsPhone when lazyInitMode is
     * not negative.
     */
    fun isPhone(): Boolean {
        if (lazyInitMode < 0) {
            return isPhoneLazy!!.value
        }
        var phone = cachedIsPhone
        if (phone == null) {
            phone = arguments?.getBoolean("is_phone") ?: true
            cachedIsPhone = phone
        }
        return phone
    }

    /**
     * Returning null leaves this sheet without a header.
     */
    override fun getHeaderView(): HeaderConfig? {
        return null
    }

    override fun getLayoutRes(): Int = R.layout.a0_
}
