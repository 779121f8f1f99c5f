package com.ss.android.ugc.aweme.journey.step.slogan

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProviders
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAutoLoginService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.NewUserJourneyContainerActivity
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.compliance.consent.deviceconsent.DeviceConsentDisclaimerServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.NewUserJourneyActivity
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment
import com.ss.android.ugc.aweme.services.IMainService
import app.ui.ActionButton2
import app.ui.AttrResolver
import app.ui.AutoLoginState
import app.ui.BootStateChecker
import app.ui.ColdBootState
import app.ui.ConsentController
import app.ui.ConsentEventLogger
import app.ui.ConsentTracker
import app.ui.ConsentView
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.CredentialCallback
import app.ui.CredentialModeHolder
import app.ui.CredentialRequest
import app.ui.CredentialType
import app.ui.DelayedColdBootJob
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EventPoster
import app.ui.EventTracker2
import app.ui.ExtraFilterFlag
import app.ui.InterpolatorFactory
import app.ui.JourneyStep
import app.ui.LoadingView
import app.ui.LogConfig
import app.ui.Logger16
import app.ui.LoginRequest2
import app.ui.LoginRequestBuilder
import app.ui.LottieView
import app.ui.ModelLoginCoroutine
import app.ui.NewUserJourneySettings
import app.ui.OneClickLoginMode
import app.ui.OneTapConfig
import app.ui.OneTapConfigHolder
import app.ui.PageRecordConfig
import app.ui.ParamBuilder
import app.ui.RtlUtils
import app.ui.ServiceHub
import app.ui.ServiceLocator30
import app.ui.SettingsManager2
import app.ui.SingleActivityChecker
import app.ui.SloganAnimator
import app.ui.SloganConsentTimer
import app.ui.SloganStartTimer
import app.ui.SloganState
import app.ui.SloganStateHolder
import app.ui.SloganTiming
import app.ui.StringBuilderUtils
import app.ui.SwipeUpTracker
import app.ui.TabletLayoutChecker
import app.ui.TermsConsentView
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility
import Y.ACListenerS157S0100000_30_I1
import Y.ACListenerS415S0100000_30_I1
import Y.ALAdapterS17S0100000_30_I1
import Y.AObserverS218S0100000_30_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS126S0100000_30_I1
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R
import java.lang.ref.WeakReference

class SloganAndConsentFragment : SloganFragment(), ConsentView {
    @JvmField
    var sloganRootCache: ConstraintLayout? = null
    @JvmField
    var consentButtonCache: ActionButton2? = null
    @JvmField
    var consentLayoutCache: ConstraintLayout? = null
    @JvmField
    var consentTopBoxCache: LinearLayout? = null
    @JvmField
    var consentHeadlineCache: TuxTextView? = null
    @JvmField
    var consentLearnMoreCache: TuxTextView? = null
    @JvmField
    var consentLinkCache: TuxTextView? = null
    @JvmField
    var dualBallCache: LoadingView? = null
    @JvmField
    var lottieViewCache: LottieView? = null
    @JvmField
    var sloganLayoutCache: ConstraintLayout? = null
    @JvmField
    var sloganTitleCache: TuxTextView? = null
    @JvmField
    var frameContainerCache: FrameLayout? = null
    @JvmField
    var sloganRoot: ConstraintLayout? = null
    @JvmField
    var consentButton: ActionButton2? = null
    @JvmField
    var consentLayout: ConstraintLayout? = null
    @JvmField
    var consentTopBox: LinearLayout? = null
    @JvmField
    var consentHeadline: TuxTextView? = null
    @JvmField
    var consentLearnMore: TuxTextView? = null
    @JvmField
    var consentLink: TuxTextView? = null
    @JvmField
    var dualBall: LoadingView? = null
    @JvmField
    var lottieView: LottieView? = null
    @JvmField
    var sloganLayout: ConstraintLayout? = null
    @JvmField
    var sloganTitle: TuxTextView? = null
    @JvmField
    var frameContainer: FrameLayout? = null
    @JvmField
    var termsConsentView: TermsConsentView? = null
    @JvmField
    var journeySheet: TuxSheet? = null
    @JvmField
    var consentShown = false
    @JvmField
    var preLoginModel: QuickLoginViewModel? = null
    @JvmField
    var sloganSkipped = false
    @JvmField
    var animJob: CoroutineJob? = null
    @JvmField
    var animEnded = false
    @JvmField
    var dualBallDismissed = false
    @JvmField
    var resumeAnimPending: Boolean
    @JvmField
    val settings: NewUserJourneySettings
    @JvmField
    val animationTag: String

    init {
        val step = JourneyStep.JOURNEY_SLOGAN_AND_CONSENT_PAGE
        SwipeUpTracker.begin(SwipeUpTracker.getTrace(step)?.pageSpan)
        resumeAnimPending = true
        settings = ServiceLocator30.get(NewUserJourneySettings::class.java)
        animationTag = "multilanguage_animation"
    }

    override fun resetSloganState() {
        sloganSkipped = false
        Logger16.info(
            "SloganAndConsentFrag",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("thread: ").append(ViewUtils.currentThread()))
        )
        if (getSloganState() != SloganState.DEFAULT) {
            val job = animJob
            if (job != null) {
                job.cancel(null)
            }

            animJob = null
            resumeAnimPending = false
        }
    }

    override fun getUiType(): String {
        return animationTag
    }

    fun startQuickLogin() {
        if (getSloganState() != SloganState.DEFAULT) {
            tryDismissSlogan()
            return
        }
        val model = preLoginModel
        if (model != null) {
            val hostActivity = activity
            val onLoginFinished = AwS533S0100000_30_I1(this, 570)
            model.loginAttempted = true
            if (hostActivity != null && model.isQuickLoginEnabled()) {
                val userService = pluggableSpi(IAccountService::class.java)?.userService()
                if (userService == null || !userService.isLogin()) {
                    val autoLoginState = pluggableSpi(IAutoLoginService::class.java)?.autoLoginState?.value
                    if (autoLoginState != AutoLoginState.IN_PROGRESS) {
                        model.onLoginFinished = onLoginFinished
                        model.loginInFlight = true
                        CoroutineLauncher.launch(
                            model.viewModelScope,
                            Dispatchers2.mainDispatcher,
                            null,
                            ModelLoginCoroutine(model, null),
                            2
                        )
                        val oneTapEnabled: Boolean
                        if (model.experimentGroup < 0) {
                            oneTapEnabled = model.defaultOneTapEnabled.value as Boolean
                        } else {
                            var cached = model.oneTapEnabled
                            if (cached == null) {
                                val raw = (OneTapConfigHolder.config.value as OneTapConfig).enabled
                                cached = raw != null && raw.toBoolean()
                                model.oneTapEnabled = cached
                            }
                            oneTapEnabled = cached
                        }
                        if (oneTapEnabled) {
                            val platform = pluggableSpi(IPrevLoginPlatformService::class.java)?.platform?.value
                            if (platform == "google" || platform == "google_onetap") {
                                val credentialService = pluggableSpi(ICredentialManagerService::class.java) ?: return
                                val type = CredentialType.GOOGLE_ONETAP
                                val extras = Bundle()
                                extras.putBoolean("autoselect_supported", true)
                                extras.putBoolean("is_from_new_user_journey", true)
                                credentialService.startCredentialLogin(
                                    hostActivity, type,
                                    CredentialRequest("nuj_quick_login", "nuj_quick_login_autologin", "", "", "", extras),
                                    CredentialCallback(model), true, true
                                )
                                return
                            }
                        }
                        val oneClickService = pluggableSpi(IOneClickLoginService::class.java)
                        if (oneClickService != null && !oneClickService.isModeEnabled(OneClickLoginMode.THE_ONE)) {
                            val credentialService = pluggableSpi(ICredentialManagerService::class.java)
                            if (credentialService != null) {
                                val type = if ((CredentialModeHolder.mode.value as Number).toInt() == 1) CredentialType.PASSKEY
                                else CredentialType.PASSKEY_AND_GOOGLE_ONETAP
                                val extras = Bundle()
                                extras.putBoolean("is_from_new_user_journey", true)
                                credentialService.startCredentialLogin(
                                    hostActivity, type,
                                    CredentialRequest("nuj_quick_login", "nuj_quick_login_credman", "", "", "", extras),
                                    CredentialCallback(model), true, true
                                )
                            }
                        } else {
                            val loginService = pluggableSpi(IAccountService::class.java)?.loginService()
                            if (loginService != null) {
                                val builder = LoginRequestBuilder()
                                builder.activity = hostActivity
                                builder.enterFrom = "nuj_quick_login"
                                builder.enterMethod = "nuj_quick_login_theone"
                                val extras = Bundle()
                                extras.putBoolean("skip_login_popups", true)
                                extras.putBoolean("is_from_new_user_journey", true)
                                extras.putBoolean("do_not_style_buttons_nuj", true)
                                extras.putBoolean("is_fullscreen_dialog", false)
                                extras.putBoolean("is_skippable_dialog", true)
                                builder.extras = extras
                                loginService.showLoginAndRegisterView(LoginRequest2(builder))
                                return
                            }
                        }
                        return
                    }
                }
            }
        }
        tryDismissSlogan()
    }

    fun bindConsentText() {
        val disclaimerService = DeviceConsentDisclaimerServiceImpl.getInstance()
        val link = consentLink
        if (link != null) {
            val firstColor = activity?.let { AttrResolver.resolveColor(R.attr.a2c, it) }
            val secondColor = activity?.let { AttrResolver.resolveColor(R.attr.a2b, it) }
            link.setText(disclaimerService.buildDisclaimer(firstColor, secondColor, false))
        }

        val button = consentButton
        if (button != null) {
            button.setText(disclaimerService.getButtonText())
        }
    }

    fun dismissDualBallLoading() {
        Logger16.info("SloganAndConsentFrag", "dismissDualBallLoading")
        dualBallDismissed = true
        val ball = dualBall
        if (ball != null) {
            ViewUtils.setVisibility(ball, 8)
            ball.stop()
        }
    }

    fun dismissSlogan() {
        if (settings.getSloganStyle() == "revamp") {
            if (!SingleActivityChecker.isHit()) {
                Logger16.info("SloganAndConsentFrag", "dismiss Slogan with Animation")
                if (sloganTitle != null) {
                    SloganAnimator.crossFade(
                        sloganLayout, consentLayout,
                        false, AFwS155S0000000_30_I1.`get$arr$`(370), 16
                    )
                    return
                }
                Logger16.warn("SloganAndConsentFrag", "skip animation due to detached")
                return
            }
        }

        Logger16.info("SloganAndConsentFrag", "dismiss Slogan immediately")
        ConsentController.dismissNow()
    }

    fun findLottieView(): LottieView? {
        if (lottieViewCache == null) {
            lottieViewCache = getView()?.findViewById(R.id.w1v)
        }

        return lottieViewCache
    }

    fun buildDualBallAnimator(): AnimatorSet? {
        val ball = dualBall ?: return null
        ViewUtils.setVisibility(ball, if (dualBallDismissed) 8 else 0)
        ball.start()
        ViewUtils2.beforeTransform(ball)
        ball.scaleX = 0.0f
        ViewUtils2.beforeTransform(ball)
        ball.scaleY = 0.0f

        val ballForScaleX = dualBall
        val scaleX: ObjectAnimator?
        if (ballForScaleX != null) {
            scaleX = ObjectAnimator.ofFloat(ballForScaleX, "scaleX", 0.0f, 1.0f)
            scaleX.duration = 300L
            scaleX.interpolator = InterpolatorFactory.defaultInterpolator()
        } else {
            scaleX = null
        }

        val ballForScaleY = dualBall
        var scaleY: ObjectAnimator? = null
        if (ballForScaleY != null) {
            scaleY = ObjectAnimator.ofFloat(ballForScaleY, "scaleY", 0.0f, 1.0f)
            scaleY.duration = 300L
            scaleY.interpolator = InterpolatorFactory.defaultInterpolator()
        }

        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        return set
    }

    fun canDismissSlogan(): Boolean {
        if (!sloganSkipped && BootStateChecker.isInProgress()) {
            return false
        }
        val model = preLoginModel
        return model != null && (!model.isQuickLoginEnabled() || model.loginAttempted)
    }

    fun tryDismissSlogan() {
        if (canDismissSlogan()) {
            dismissSlogan()
        } else {
            if (!ConsentController.isFinishing()) {
                CoroutineLauncher.launch(
                    lifecycleScope,
                    Dispatchers2.mainDispatcher,
                    null,
                    SloganConsentTimer(this, null),
                    2
                )
            }
        }
    }

    fun startAnimation() {
        Logger16.info("SloganAndConsentFrag", "enter startAnimation")
        if (isAdded && isVisible && sloganRoot != null) {
            Logger16.info("SloganAndConsentFrag", "startAnimation proceeded")
            if (settings.getSloganStyle() == "revamp_skip") {
                ConsentController.revampSkipEvent.observe(this, AObserverS218S0100000_30_I1(this, 41))
                return
            }
            Logger16.info("SloganAndConsentFrag", "enter showSloganPageWithAnimation")
            val root = sloganRoot
            if (root != null) {
                ViewUtils.setAlpha(root, 1.0f)
            }

            val title = sloganTitle
            val translate: ObjectAnimator?
            if (title != null) {
                translate = ObjectAnimator.ofFloat(title, "translationY", 0.0f, DpConverter.dp(-50))
                translate.duration = 800L
                translate.interpolator = AccelerateInterpolator(3.0f)
            } else {
                translate = null
            }

            val dualBallAnimator = buildDualBallAnimator()
            if (translate != null && dualBallAnimator != null) {
                Logger16.info("SloganAndConsentFrag", "proceed showSloganPageWithAnimation")
                val set = AnimatorSet()
                set.addListener(ALAdapterS17S0100000_30_I1(this, 10))
                set.playTogether(translate, dualBallAnimator)
                set.start()
                return
            }
            Logger16.warn("SloganAndConsentFrag", "skip start animation part 1")
            return
        }
        Logger16.warn("SloganAndConsentFrag", "startAnimation skipped")
    }

    override fun onDestroyView() {
        val fragment = fragmentManager?.findFragmentByTag("journey_kr_consent_sheet")
        val sheet: DialogFragment? = if (fragment is TuxSheet) fragment else journeySheet
        if (sheet != null) {
            sheet.dismissAllowingStateLoss()
        }

        journeySheet = null
        termsConsentView = null
        frameContainer = null
        findLottieView()?.cancelAnimation()
        lottieViewCache = null
        super.onDestroyView()
        Logger16.info(
            "SloganAndConsentFrag",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onDestroyView: ").append(this))
        )
        sloganRootCache = null
        consentButtonCache = null
        consentLayoutCache = null
        consentTopBoxCache = null
        consentHeadlineCache = null
        consentLearnMoreCache = null
        consentLinkCache = null
        dualBallCache = null
        lottieViewCache = null
        sloganLayoutCache = null
        sloganTitleCache = null
        frameContainerCache = null
    }

    override fun onPause() {
        Logger16.info("SloganAndConsentFrag", "onPause()")
        super.onPause()
        val model = preLoginModel
        if (model != null && model.loginInFlight) {
            model.pausedDuringLogin = true
        }

        if (SingleActivityChecker.isHit()) {
            val job = animJob
            if (job != null) {
                job.cancel(null)
            }

            animJob = null
        }
    }

    override fun onResume() {
        if (PageRecordConfig.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            LogConfig.setCurrentPage(SloganAndConsentFragment::class.java.name)
        }

        Logger16.info("SloganAndConsentFrag", "onResume()")
        val step = JourneyStep.JOURNEY_SLOGAN_AND_CONSENT_PAGE
        SwipeUpTracker.begin(SwipeUpTracker.getTrace(step)?.resumeSpan)
        super.onResume()
        SwipeUpTracker.end(SwipeUpTracker.getTrace(step)?.resumeSpan)
        SwipeUpTracker.end(SwipeUpTracker.getTrace(step)?.pageSpan)
        SwipeUpTracker.complete(step)
        val model = preLoginModel
        if (model != null && model.loginInFlight) {
            model.loginInFlight = false
            model.pausedDuringLogin = false
            ViewUtils.post(BPEAHandler(Looper.getMainLooper()), ARunnableS110S0100000_14_I1(model, 228))
        }

        if (SingleActivityChecker.isHit() && resumeAnimPending) {
            val job = animJob
            if (job != null) {
                job.cancel(null)
            }

            animJob = null
            animJob = CoroutineLauncher.launch(
                lifecycleScope,
                Dispatchers2.mainDispatcher,
                null,
                SloganStartTimer(this, null),
                2
            )
        }
    }

    override fun skipSloganAndConsentPage() {
        Logger16.info("SloganAndConsentFrag", "skipSloganAndConsentPage")
        sloganSkipped = true
        if (animEnded) {
            val model = preLoginModel
            if (model != null && (!model.isQuickLoginEnabled() || model.loginAttempted)) {
                Logger16.info("SloganAndConsentFrag", "dismiss by animationEnded")
                dismissSlogan()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ViewUtils.inflate(inflater, R.layout.d44, container, false)
    }

    override fun showConsentBox(view: View?, terms: TermsConsentView?) {
        if (consentShown) {
            return
        }
        consentShown = true
        if (terms != null && !terms.termsShown) {
            terms.termsShown = true
            val params = ParamBuilder()
            params.putEncoded("enter_from", "homepage_hot")
            EventTracker2.logEvent("register_terms_show", params.values)
            TermsConsentView.logTermsShow("terms-of-service")
            TermsConsentView.logTermsShow("terms-and-conditions-kr")
            TermsConsentView.logTermsShow("consent-to-collect-and-user-of-your-personal-information-for-marketing-purpose")
        }

        if (view != null) {
            EventPoster.bindPage(view, "page_slogan_consent", null)
        }

        val logger = ConsentEventLogger.instance
        val params = ParamBuilder()
        params.putEncoded("ui_type", animationTag)
        logger.log(params, "show_consent_box")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val step = JourneyStep.JOURNEY_SLOGAN_AND_CONSENT_PAGE
        SwipeUpTracker.begin(SwipeUpTracker.getTrace(step)?.viewCreatedSpan)
        super.onViewCreated(view, savedInstanceState)
        consentShown = false
        preLoginModel = ViewModelProviders.of(this).get(QuickLoginViewModel::class.java)
        ConsentController.fragmentRef = WeakReference(this)

        if (sloganRootCache == null) {
            sloganRootCache = getView()?.findViewById(R.id.uu5)
        }
        sloganRoot = sloganRootCache

        if (consentButtonCache == null) {
            consentButtonCache = getView()?.findViewById(R.id.ezl)
        }
        consentButton = consentButtonCache

        if (consentLayoutCache == null) {
            consentLayoutCache = getView()?.findViewById(R.id.ezn)
        }
        consentLayout = consentLayoutCache

        if (consentTopBoxCache == null) {
            consentTopBoxCache = getView()?.findViewById(R.id.ezt)
        }
        consentTopBox = consentTopBoxCache

        if (consentHeadlineCache == null) {
            consentHeadlineCache = getView()?.findViewById(R.id.ezs)
        }
        consentHeadline = consentHeadlineCache

        if (consentLearnMoreCache == null) {
            consentLearnMoreCache = getView()?.findViewById(R.id.ezq)
        }
        consentLearnMore = consentLearnMoreCache

        if (consentLinkCache == null) {
            consentLinkCache = getView()?.findViewById(R.id.ezu)
        }
        consentLink = consentLinkCache

        if (dualBallCache == null) {
            dualBallCache = getView()?.findViewById(R.id.oar)
        }
        dualBall = dualBallCache

        lottieView = findLottieView()

        if (sloganLayoutCache == null) {
            sloganLayoutCache = getView()?.findViewById(R.id.wpd)
        }
        sloganLayout = sloganLayoutCache

        if (sloganTitleCache == null) {
            sloganTitleCache = getView()?.findViewById(R.id.wpg)
        }
        sloganTitle = sloganTitleCache

        if (frameContainerCache == null) {
            frameContainerCache = getView()?.findViewById(R.id.mri)
        }
        frameContainer = frameContainerCache

        if (TabletLayoutChecker.isTabletLayout(context)) {
            val title = sloganTitle
            if (title != null) {
                RtlUtils.setMargins(
                    title,
                    ViewVisibility.dp2px(32.0f, title.context).toInt(), 0,
                    ViewVisibility.dp2px(32.0f, title.context).toInt(), 0, false, 16
                )
                title.setTuxFont(13)
            }

            val button = consentButton
            if (button != null) {
                RtlUtils.setPaddings(
                    button,
                    ViewVisibility.dp2px(20.0f, button.context).toInt(),
                    ViewVisibility.dp2px(8.0f, button.context).toInt(),
                    ViewVisibility.dp2px(20.0f, button.context).toInt(),
                    ViewVisibility.dp2px(8.0f, button.context).toInt(), 16
                )
                RtlUtils.setMargins(
                    button, 0, ViewVisibility.dp2px(8.0f, button.context).toInt(), 0,
                    ViewVisibility.dp2px(8.0f, button.context).toInt(), false, 16
                )
            }
        }

        val title = sloganTitle
        if (title != null) {
            val accountService = pluggableSpi(IAccountService::class.java)
            title.setText(
                if (accountService?.storeRegionUpperCase == "US")
                    getString(2131839164) else getString(2131839585)
            )
        }

        bindConsentText()
        val link = consentLink
        if (link != null) {
            link.movementMethod = LinkMovementMethod.getInstance()
            link.highlightColor = 0
        }

        val button = consentButton
        if (button != null) {
            ViewUtils.setOnClickListener(button, ACListenerS157S0100000_30_I1(this, 410))
        }

        val linkForHelper = consentLink
        if (linkForHelper != null) {
            ServiceHub.instance.viewService().helper().attach(linkForHelper)
        }

        val buttonForHelper = consentButton
        if (buttonForHelper != null) {
            ServiceHub.instance.viewService().helper().attach(buttonForHelper)
        }

        if (TabletLayoutChecker.isTabletLayout(context)) {
            val lottie = lottieView
            if (lottie != null) {
                RtlUtils.setMargins(lottie, null, DimenUtils.roundToInt(DpConverter.dp(12)), null, null, false, 29)
            }

            val tabletButton = consentButton
            if (tabletButton != null) {
                RtlUtils.setPaddings(
                    tabletButton,
                    ViewVisibility.dp2px(14.0f, tabletButton.context).toInt(),
                    ViewVisibility.dp2px(8.0f, tabletButton.context).toInt(),
                    ViewVisibility.dp2px(14.0f, tabletButton.context).toInt(),
                    ViewVisibility.dp2px(8.0f, tabletButton.context).toInt(), 16
                )
                RtlUtils.setMargins(
                    tabletButton, 0, ViewVisibility.dp2px(8.0f, tabletButton.context).toInt(), 0, 0, false, 16
                )
            }

            val tabletLink = consentLink
            if (tabletLink != null) {
                RtlUtils.setPaddings(
                    tabletLink, 0, ViewVisibility.dp2px(8.0f, tabletLink.context).toInt(), 0,
                    ViewVisibility.dp2px(8.0f, tabletLink.context).toInt(), 16
                )
                RtlUtils.setMargins(tabletLink, 0, 0, 0, 0, false, 16)
            }

            val headline = consentHeadline
            if (headline != null) {
                headline.setTuxFont(13)
            }

            val learnMore = consentLearnMore
            if (learnMore != null) {
                learnMore.setTuxFont(51)
                RtlUtils.setMargins(
                    learnMore, null, ViewVisibility.dp2px(8.0f, learnMore.context).toInt(), null, null, false, 29
                )
            }
        }

        ConsentTracker.attach(lottieView)
        if (SettingsManager2.getInstance().getBoolean(31744, 1, "nuj_consent_fold_adapt", true, true)) {
            val root = sloganRoot
            if (root != null) {
                root.addOnLayoutChangeListener(ACListenerS415S0100000_30_I1(this, 7))
            }
        }

        if (settings.getSloganStyle() == "revamp_skip") {
            val dualBallAnimator = buildDualBallAnimator()
            val ball = dualBall
            val fadeIn: ObjectAnimator?
            if (ball != null) {
                fadeIn = ObjectAnimator.ofFloat(ball, "alpha", 0.0f, 1.0f)
                fadeIn.startDelay = 500L
                fadeIn.duration = 200L
                fadeIn.interpolator = LinearInterpolator()
            } else {
                fadeIn = null
            }

            val set = AnimatorSet()
            set.startDelay = 500L
            set.playTogether(fadeIn, dualBallAnimator)
            set.start()
        }

        val intent = activity?.intent
        val fromDeeplink = intent != null && intent.getBooleanExtra("redirected_from_deeplink", false)
        var delay = 1000L
        val defaultDelay = if (!fromDeeplink) 5000L else 1000L
        SloganTiming.config = NUJComponentFragment.currentComponent()?.ability?.getConfig()?.sloganAnim
        if (!SloganTiming.useShortDelay()) {
            delay = defaultDelay
        }
        if (!ExtraFilterFlag.isEnabled()) {
            delay = 0L
        }

        val hostActivity = activity
        val singleActivityHit = hostActivity != null &&
            hostActivity !is NewUserJourneyActivity &&
            hostActivity !is NewUserJourneyContainerActivity &&
            pluggableSpi(IMainService::class.java)?.isNUJSingleActivityExpHit(hostActivity) == true
        if (singleActivityHit) {
            Logger16.info("SloganAndConsentFrag", "single-activity NUJ: bypass MainActivity onStop wait")
            val root = sloganRoot
            if (root != null) {
                HandlerHook.viewPost(root, ARunnableS126S0100000_30_I1(this, 72))
            }
        } else {
            val onReady = AwS533S0100000_30_I1(this, 571)
            val pendingDelay: Long? = delay
            if (ColdBootState.mainActivityStopped) {
                onReady.invoke()
            } else {
                // Start once the main activity has stopped, or after the delay at the latest
                ColdBootState.pendingStart = onReady
                if (pendingDelay != null) {
                    val delayMillis = pendingDelay
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(Dispatchers2.mainDispatcher), null, null,
                        DelayedColdBootJob(delayMillis, pendingDelay, null), 3
                    )
                }
            }
        }

        setPageReady(true)
        setPendingAction(null)
        SloganFragment.markShown()
        SwipeUpTracker.end(SwipeUpTracker.getTrace(step)?.viewCreatedSpan)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi8jPD09LTxiOjHELIOSs2OGs/JSA0KStiGiM8LyQiCCE3CyoiOio9PAM+KCg+LSs4"

        @JvmStatic
        fun getSloganState(): SloganState = SloganStateHolder.state.value as SloganState
    }
}
