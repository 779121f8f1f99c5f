/*
 * Runs the email step of two-step login verification. It reads the list of verification ways from
 * the fragment arguments and picks the entry whose verify_way is "email_verify". It shows that
 * address in the header built by getPageModel and getPageConfig. On creation it sends a code
 * unless VerificationSender reports an active pending send for the same address and
 * bindPageSource. The six-character code typed into the inherited pin field enables the submit
 * button, and submitCode sends it together with the ticket parameters. Each value derived from the
 * arguments is computed once, kept either in a lazy holder or a cached field depending on
 * lazyMode, and view lookups are cached until the view is destroyed.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.model.TwoStepVerifyWays
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import app.ui.AccountEventTracker
import app.ui.AccountRequestBuilder
import common.AccountRequestTask
import app.ui.ArgsStore
import common.ButtonView
import common.CheckBoxStyleEmail
import common.CheckBoxView
import common.ColorHelper
import app.ui.ContextUtils
import common.FeatureCheck
import common.LazyFactory
import common.LazyInitSwitch
import common.PageConfig
import app.ui.RequestCallback2
import app.ui.StringFormatHelper
import common.TextChecks
import app.ui.VerificationSender
import app.ui.VerifyPageModel
import common.ViewUtils
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import Y.AccountStepConsumer
import lambdas.ClickListenerLambda
import online.lihon.tiktok.R

class TwoStepVerifyEmailFor2046Fragment : InputCodeFragmentV2() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiPTHELIOSg8OzEpOWEHPyofPSojHiA+ICkqDSgtICMVJzd+eXtlDjctLiI2JjE="
    }

    /**
     * The cached fields are filled by the first call to the matching getter when lazyMode is not
     * negative. In lazy mode the getters never read them.
     */
    @JvmField
    var cachedVerifyWay: TwoStepVerifyWays? = null

    @JvmField
    var cachedExtraParams: Map<String, String>? = null

    @JvmField
    var cachedOtherVerifyWays: List<TwoStepVerifyWays?>? = null

    @JvmField
    var cachedPlatform: String? = null

    @JvmField
    var cachedEmail: String? = null

    /**
     * The view references are found by id on first request and reset to null by
     * clearFromXmlViewCache, so a recreated view is looked up again.
     */
    @JvmField
    var checkBoxView: CheckBoxView? = null

    @JvmField
    var submitButtonView: ButtonView? = null

    @JvmField
    var containerLayout: ConstraintLayout? = null

    /**
     * Holds the last code given to onCodeComplete or submitCode; submitCode sends null as an empty
     * string.
     */
    @JvmField
    var verifyCode: String? = null

    // A negative mode reads values from the lazy holders; otherwise they are cached in plain fields.
    @JvmField
    val lazyMode: Int = LazyInitSwitch.value

    /**
     * Each holder exists only when lazyMode is negative, which is the only case where the getters
     * dereference it with !!.
     */
    @JvmField
    val emailLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 195)) else null

    @JvmField
    val platformLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 197)) else null

    @JvmField
    val otherVerifyWaysLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 196)) else null

    @JvmField
    val verifyWayLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 194)) else null

    @JvmField
    val extraParamsLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 198)) else null

    /**
     * Hides the keyboard, then builds a new send task tagged "resend" and runs it at once.
     */
    override fun onResendClick() {
        KeyboardUtils.hideKeyboard(inputView())
        sendCode("resend").execute()
    }

    /**
     * When the fragment has no view yet this returns null and caches nothing, so the next call
     * searches again.
     */
    fun getCheckBox(): CheckBoxView? {
        var found: View? = checkBoxView
        if (found == null) {
            found = view?.findViewById(R.id.dyb)
            checkBoxView = found as CheckBoxView?
        }
        return found as CheckBoxView?
    }

    override fun onBackClick() {
        AccountEventTracker.logBack(enterFrom, enterMethod, getPlatform(), "email")
        super.onBackClick()
    }

    fun getSubmitButton(): ButtonView? {
        var found: View? = submitButtonView
        if (found == null) {
            found = view?.findViewById(R.id.pyz)
            submitButtonView = found as ButtonView?
        }
        return found as ButtonView?
    }

    @Suppress("UNCHECKED_CAST")
    fun getExtraParams(): Map<String, String> {
        if (lazyMode < 0) {
            return extraParamsLazy!!.value as Map<String, String>
        }
        var map = cachedExtraParams
        if (map == null) {
            val verifyTicket = ArgsStore.getVerifyTicket(this)
            val notLoginTicket = arguments!!.getString("not_login_ticket", "")
            val params = LinkedHashMap<String, String>()
            map = params
            if (TextChecks.isNotEmpty(verifyTicket)) {
                params["verify_ticket"] = verifyTicket
            }
            if (TextChecks.isNotEmpty(notLoginTicket)) {
                params["not_login_ticket"] = notLoginTicket
            }
            cachedExtraParams = map
        }
        return map
    }

    /**
     * Describes a non-editable, non-mobile verification page for the address from getEmail, with
     * the account switch hidden.
     */
    override fun getPageConfig(): PageConfig {
        val config = PageConfig()
        config.account = getEmail()
        config.isMobile = false
        config.editable = false
        config.showSwitch = false
        config.isVerify = true
        return config
    }

    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        checkBoxView = null
        submitButtonView = null
        containerLayout = null
    }

    /**
     * The model starts from null and false constructor values, and only the fields below are set.
     * The main title formats a string with the email, then highlights the email inside it using a
     * theme attribute.
     */
    override fun getPageModel(): VerifyPageModel {
        val model = VerifyPageModel(
            null, null, false, null, null, false, null, false, null, false, null, false, null, null,
            null, null, 67108863
        )
        model.isBind = true
        model.title = getString(2131859763)
        model.subTitle = getString(2131823187)
        model.mainTitle = StringFormatHelper.highlight(
            StringFormatHelper.formatHtml(getString(2131834654, getEmail()), arrayOf(getEmail()), 52),
            context,
            R.attr.a2c,
            getEmail()
        )
        model.enterFrom = enterFrom
        return model
    }

    /**
     * Dropping the cached views after the layout is gone stops the getters from returning views of
     * a destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * Returns the task without running it, so each caller must call execute. The address, the
     * trigger tag and the extra params go to sendSmsForEdit, and the outcome is handled by
     * RequestCallback2.
     */
    fun sendCode(triggeredBy: String): AccountRequestTask {
        return AccountRequestBuilder.sendSmsForEdit(
            AccountRequestBuilder.INSTANCE, this, this, getEmail(), 6, triggeredBy, getExtraParams(),
            null, null, null, null, 960
        ).withCallback(RequestCallback2(this, 18))
    }

    /**
     * The page argument is written before the pending check. If a send for this email and source
     * is still active, no new code is sent, so a running send is not duplicated. Otherwise a code
     * is sent tagged "auto_system".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            ViewUtils.putString("page", "twosv_login", args)
        }
        val result = VerificationSender.findPending(activity, getEmail(), bindPageSource())
        if (result != null) {
            val state = result.state
            if (state != null && state.isActive()) {
                return
            }
        }
        sendCode("auto_system").execute()
    }

    override fun onCodeChanged(sequence: CharSequence?) {
        // True only at exactly six characters; null or lengths such as 5 or 7 disable the button.
        // This throws if the button is not found.
        getSubmitButton()!!.isEnabled = sequence != null && sequence.length == 6
    }

    /**
     * The button is disabled and shows loading before the request, so it cannot be pressed again
     * while the request is in flight. The submit event is logged with the checkbox state.
     */
    fun submitCode(code: String?, verifyTicket: String?) {
        verifyCode = code
        getSubmitButton()!!.isEnabled = false
        getSubmitButton()!!.setLoading(true)
        AccountEventTracker.logSubmit(
            enterFrom,
            enterMethod,
            getPlatform(),
            "email",
            getCheckBox()!!.isChecked
        )
        // Passes an empty first account field, the stored code, the extra params, the given ticket
        // and requestScene. Failures go to AccountStepConsumer and results go to RequestCallback2.
        AccountRequestBuilder.mobileVerifyForResetPassword(
            enterFrom,
            this,
            this,
            "",
            verifyCode ?: "",
            6,
            getExtraParams(),
            verifyTicket,
            requestScene(),
            AwS564S0100000_30_I1(this, 82)
        )
            .withErrorHandler(AccountStepConsumer(this, 22))
            .withCallback(RequestCallback2(this, 1))
            .execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountEventTracker.logShow(enterFrom, enterMethod, getPlatform(), "email")
        StringFormatHelper.styleCheckBox(getCheckBox(), context)
        // Must run after the view is inflated, because getCheckBox()!! throws otherwise.
        getCheckBox()!!.isChecked = TwoStepAuthApi.isCheckedByDefault()
        ViewUtils.setCheckListener(getCheckBox(), CheckBoxStyleEmail.INSTANCE)
        // The alternate-way link is shown only when the arguments list at least one way besides
        // email; visibility 0 is View.VISIBLE and 8 is View.GONE.
        if (!getOtherVerifyWays().isEmpty()) {
            val textView = smsLoginTv()
            if (textView != null) {
                textView.setText(2131823166)
                ViewUtils.setVisibility(textView, 0)
                ViewUtils.setTextClickListener(textView, ClickListenerLambda(this, 65))
            }
        } else {
            ViewUtils.setVisibility(smsLoginTv(), 8)
        }
        ViewUtils.setButtonClickListener(getSubmitButton(), ClickListenerLambda(this, 66))
        ViewUtils.setViewClickListener(ClickListenerLambda(view, 67), view)
        codeInput().pinField.setDimOnComplete(false)
        val button = getSubmitButton()
        if (button != null) {
            // Submit starts disabled until onCodeChanged sees six characters.
            button.isEnabled = false
            button.setText(getString(R.string.eyz))
            if (FeatureCheck.isEnabled()) {
                StringFormatHelper.tintButton(button, button.context, R.attr.a0n, R.attr.a1b)
            }
        }
        val currentContext = context
        if (currentContext != null) {
            val activity = ContextUtils.getActivity(currentContext)
            if (activity != null) {
                // The title view belongs to the host activity rather than this fragment's layout,
                // so it is looked up through the activity.
                val titleView = activity.findViewById<TextView>(R.id.lch)
                titleView?.setTextColor(ColorHelper.getTitleColor(context))
            }
        }
        // Uses the same look-up-once caching as the other view getters, done inline.
        var layout: View? = containerLayout
        if (layout == null) {
            layout = this.view?.findViewById(R.id.dy5)
            containerLayout = layout as ConstraintLayout?
        }
        ViewUtils.setLayoutClickListener(layout as ConstraintLayout?, ClickListenerLambda(this, 68))
    }

    /**
     * Only stores the completed code and hides the keyboard; this method does not submit it.
     */
    override fun onCodeComplete(code: String?, resp: String?) {
        KeyboardUtils.hideKeyboard(inputView())
        verifyCode = code
    }

    @Suppress("UNCHECKED_CAST")
    fun getVerifyWay(): TwoStepVerifyWays? {
        if (lazyMode < 0) {
            return verifyWayLazy!!.value as TwoStepVerifyWays?
        }
        var way = cachedVerifyWay
        if (way == null) {
            way = (arguments!!.getSerializable("verify_ways") as List<TwoStepVerifyWays?>)
                .first { it?.verify_way == "email_verify" }
            cachedVerifyWay = way
        }
        return way
    }

    @Suppress("UNCHECKED_CAST")
    fun getOtherVerifyWays(): List<TwoStepVerifyWays?> {
        if (lazyMode < 0) {
            return otherVerifyWaysLazy!!.value as List<TwoStepVerifyWays?>
        }
        var list = cachedOtherVerifyWays
        if (list == null) {
            val ways = arguments!!.getSerializable("verify_ways") as List<TwoStepVerifyWays?>
            val filtered = ArrayList<TwoStepVerifyWays?>()
            list = filtered
            for (way in ways) {
                if (way?.verify_way != getVerifyWay()?.verify_way) {
                    filtered.add(way)
                }
            }
            cachedOtherVerifyWays = list
        }
        return list
    }

    /**
     * A missing platform argument becomes an empty string, which is cached so the arguments are
     * read only once.
     */
    fun getPlatform(): String {
        if (lazyMode < 0) {
            return platformLazy!!.value as String
        }
        var s = cachedPlatform
        if (s == null) {
            s = arguments!!.getString("platform", "")
            cachedPlatform = s
        }
        return s
    }

    /**
     * A missing email way or address yields an empty string, so the header and the requests never
     * receive null.
     */
    fun getEmail(): String {
        if (lazyMode < 0) {
            return emailLazy!!.value as String
        }
        var s = cachedEmail
        if (s == null) {
            s = getVerifyWay()?.email ?: ""
            cachedEmail = s
        }
        return s
    }

    /**
     * 48 is Gravity.TOP.
     */
    override fun getTitleGravity(): Int = 48

    override fun getLayoutId(): Int = R.layout.xs
}
