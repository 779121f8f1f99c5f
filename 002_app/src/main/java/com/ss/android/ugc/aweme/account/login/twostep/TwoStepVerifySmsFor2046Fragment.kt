/*
 * Runs the SMS step of two-step login verification. It selects the argument entry whose verify_way
 * is "mobile_sms_verify" and shows its mobile number in the page header. When the fragment is
 * created it logs the page view and sends a code, unless VerificationSender reports an active
 * pending send for that number and bindPageSource. The submit button is enabled when six
 * characters have been entered into the inherited pin field. The argument-derived values (way,
 * number, other ways, platform, ticket, extra params) are computed once, held in lazy holders when
 * lazyMode is negative and in cached fields otherwise. View lookups are cached until
 * clearFromXmlViewCache runs in onDestroyView.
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
import common.CheckBoxStyleSms
import common.CheckBoxView
import common.ColorHelper
import app.ui.ContextUtils
import common.FeatureCheck
import common.LazyFactory
import common.LazyInitSwitch
import common.PageConfig
import app.ui.RequestCallback2
import common.StringBuilderUtils
import app.ui.StringFormatHelper
import common.TextChecks
import app.ui.VerificationSender
import app.ui.VerifyPageModel
import common.ViewUtils
import kotlin.jvm.internal.AwS533S0100000_30_I1
import lambdas.ClickListenerLambda
import online.lihon.tiktok.R

class TwoStepVerifySmsFor2046Fragment : InputCodeFragmentV2() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiHELIOSPTg8OzEpOWEHPyofPSojHiA+ICkqGyg/DyAhenV4fwkhKSIhLCEn"
    }

    /**
     * The cached fields are filled by the first call to the matching getter in non-lazy mode. A
     * getter that produces null leaves its field null, so it recomputes on the next call.
     */
    @JvmField
    var cachedVerifyWay: TwoStepVerifyWays? = null

    @JvmField
    var cachedMobile: String? = null

    @JvmField
    var cachedOtherVerifyWays: List<TwoStepVerifyWays?>? = null

    @JvmField
    var cachedVerifyTicket: String? = null

    @JvmField
    var cachedPlatform: String? = null

    @JvmField
    var cachedExtraParams: HashMap<String, String>? = null

    /**
     * The view references are found by id on first use and reset by clearFromXmlViewCache.
     */
    @JvmField
    var checkBoxView: CheckBoxView? = null

    @JvmField
    var submitButtonView: ButtonView? = null

    @JvmField
    var containerLayout: ConstraintLayout? = null

    /**
     * Holds the code last passed to onCodeComplete.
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
    val mobileLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 201)) else null

    @JvmField
    val otherVerifyWaysLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 200)) else null

    @JvmField
    val verifyWayLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 199)) else null

    @JvmField
    val platformLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 202)) else null

    @JvmField
    val verifyTicketLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 204)) else null

    @JvmField
    val extraParamsLazy = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 203)) else null

    /**
     * Hides the keyboard, then builds and immediately runs a send task tagged "resend".
     */
    override fun onResendClick() {
        KeyboardUtils.hideKeyboard(inputView())
        sendCode("resend").execute()
    }

    /**
     * With no view yet this returns null without caching, so the next call searches again.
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
        AccountEventTracker.logBack(enterFrom, enterMethod, getPlatform(), "sms")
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

    /**
     * Describes a non-editable mobile verification page for the number from getMobile, with the
     * account switch hidden.
     */
    override fun getPageConfig(): PageConfig {
        val config = PageConfig()
        config.account = getMobile()
        config.isMobile = true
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
     * title, subTitle and isBind are assigned more than once below, and the last assignment of
     * each is what the returned model carries. The main title formats a string with the number,
     * then highlights the number inside it using a theme attribute.
     */
    override fun getPageModel(): VerifyPageModel {
        val model = VerifyPageModel(
            null, null, false, null, null, false, null, false, null, false, null, false, null, null,
            null, null, 67108863
        )
        model.subTitle = StringBuilderUtils.release(
            StringBuilderUtils.acquire().append(getString(2131848791)).append('\n').append(getString(2131829712))
        )
        model.mainTitle = StringFormatHelper.highlight(
            StringFormatHelper.formatHtml(getString(2131829711, getMobile()), arrayOf(getMobile()), 52),
            context,
            R.attr.a2c,
            getMobile()
        )
        model.title = " "
        model.isBind = false
        model.title = getString(2131859763)
        model.subTitle = getString(2131859766)
        model.isBind = false
        model.enterFrom = enterFrom
        return model
    }

    /**
     * Clearing the cached views after the layout is destroyed keeps the getters from returning
     * stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * Returns the task unexecuted, so callers must run execute. It passes bindPageSource,
     * nextPageType, the trigger tag and the extra params to sendSms, and the result goes to
     * RequestCallback2.
     */
    fun sendCode(triggeredBy: String): AccountRequestTask {
        return AccountRequestBuilder.sendSms(
            this,
            this,
            "",
            bindPageSource(),
            nextPageType(),
            "",
            triggeredBy,
            getExtraParams()
        ).withCallback(RequestCallback2(this, 19))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs the show event before super.onCreate, unlike the email step, which logs it in
        // onViewCreated.
        AccountEventTracker.logShow(enterFrom, enterMethod, getPlatform(), "sms")
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            ViewUtils.putString("page", "twosv_login", args)
        }
        // If a send for this number and source is still active, the method returns without
        // sending, so a running send is not duplicated. Otherwise a code is sent tagged
        // "auto_system".
        val result = VerificationSender.findPending(activity, getMobile(), bindPageSource())
        if (result != null) {
            val state = result.state
            if (state != null && state.isActive()) {
                return
            }
        }
        sendCode("auto_system").execute()
    }

    override fun onCodeChanged(sequence: CharSequence?) {
        // Enabled only when exactly six characters are present; null or any other length disables
        // it.
        getSubmitButton()!!.isEnabled = sequence != null && sequence.length == 6
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StringFormatHelper.styleCheckBox(getCheckBox(), context)
        // Must run after the view is inflated, because getCheckBox()!! throws otherwise.
        getCheckBox()!!.isChecked = TwoStepAuthApi.isCheckedByDefault()
        ViewUtils.setCheckListener(getCheckBox(), CheckBoxStyleSms.INSTANCE)
        val list = getOtherVerifyWays()
        // A null list, which arises when arguments are missing, is treated like an empty one and
        // hides the alternate-way link.
        if (list != null && !list.isEmpty()) {
            val textView = smsLoginTv()
            if (textView != null) {
                textView.setText(2131823166)
                ViewUtils.setVisibility(textView, 0)
                ViewUtils.setTextClickListener(textView, ClickListenerLambda(this, 69))
            }
        } else {
            ViewUtils.setVisibility(smsLoginTv(), 8)
        }
        getSubmitButton()!!.isEnabled = true
        ViewUtils.setButtonClickListener(getSubmitButton(), ClickListenerLambda(this, 70))
        ViewUtils.setViewClickListener(ClickListenerLambda(view, 71), view)
        codeInput().pinField.setDimOnComplete(false)
        val button = getSubmitButton()
        if (button != null) {
            // After this line the button stays disabled until onCodeChanged sees six characters.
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
                // The title belongs to the host activity, so it is found through the activity
                // rather than this fragment's view.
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
        ViewUtils.setLayoutClickListener(layout as ConstraintLayout?, ClickListenerLambda(this, 72))
    }

    /**
     * Only stores the code and hides the keyboard; this method does not send a request.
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
                .first { it?.verify_way == "mobile_sms_verify" }
            cachedVerifyWay = way
        }
        return way
    }

    @Suppress("UNCHECKED_CAST")
    fun getOtherVerifyWays(): List<TwoStepVerifyWays?>? {
        if (lazyMode < 0) {
            return otherVerifyWaysLazy!!.value as List<TwoStepVerifyWays?>?
        }
        var list = cachedOtherVerifyWays
        if (list == null) {
            val args = arguments
            if (args != null) {
                val ways = args.getSerializable("verify_ways") as List<TwoStepVerifyWays?>
                val filtered = ArrayList<TwoStepVerifyWays?>()
                for (way in ways) {
                    if (way?.verify_way != getVerifyWay()?.verify_way) {
                        filtered.add(way)
                    }
                }
                list = filtered
            }
            cachedOtherVerifyWays = list
        }
        return list
    }

    /**
     * A missing SMS way or number yields an empty string.
     */
    fun getMobile(): String {
        if (lazyMode < 0) {
            return mobileLazy!!.value as String
        }
        var s = cachedMobile
        if (s == null) {
            s = getVerifyWay()?.mobile ?: ""
            cachedMobile = s
        }
        return s
    }

    /**
     * A missing platform argument becomes an empty string and is cached.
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

    @Suppress("UNCHECKED_CAST")
    fun getExtraParams(): HashMap<String, String> {
        if (lazyMode < 0) {
            return extraParamsLazy!!.value as HashMap<String, String>
        }
        var map = cachedExtraParams
        if (map == null) {
            map = HashMap()
            if (TextChecks.isNotEmpty(getVerifyTicket())) {
                map["verify_ticket"] = getVerifyTicket()!!
            }
            cachedExtraParams = map
        }
        return map
    }

    /**
     * The ticket comes from ArgsStore rather than the arguments. A null result is not held by the
     * cache, so ArgsStore is asked again on the next call.
     */
    fun getVerifyTicket(): String? {
        if (lazyMode < 0) {
            return verifyTicketLazy!!.value as String?
        }
        var s = cachedVerifyTicket
        if (s == null) {
            s = ArgsStore.getVerifyTicket(this)
            cachedVerifyTicket = s
        }
        return s
    }

    /**
     * 48 is Gravity.TOP.
     */
    override fun getTitleGravity(): Int = 48

    override fun getLayoutId(): Int = R.layout.xs
}
