/*
 * Hosts one biometric verification step. The fragment resolves a session from its "key" argument,
 * and onCreate checks system support and the view model's fallback condition. onCreateView
 * inflates a themed loading layout, and onViewCreated starts background loading and state
 * collection. When biometrics cannot be used, checkBioAndProceed first tries to hand off to a
 * rebuilt candidate session, and otherwise shows the view model's fallback once or cancels. The
 * activity is only finished through finishWithResult, which also reports a VerifyResult to the
 * session's result callback. buildFlag decides whether the session and tracker are cached in plain
 * fields or in lazy delegates.
 */
package com.ss.android.ugc.aweme.verify.bio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppDispatchers
import app.ui.AppScope
import app.ui.BackKeyListener
import app.ui.BioEventLogger
import app.ui.BioSystemCheck
import app.ui.BioVerifyBinding
import app.ui.BioVerifyCollector
import app.ui.BioVerifyFlow
import app.ui.BioVerifyJob
import app.ui.BioVerifyLoader
import app.ui.BioVerifyPayload
import app.ui.BioVerifyState
import app.ui.BioVerifyTask
import app.ui.BiometryConfig
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DialogBuilder
import app.ui.DialogButtons
import app.ui.DialogShower
import app.ui.FallbackSourceExperiment
import app.ui.LazyInitConfig
import app.ui.LoadingView
import app.ui.PageLifecycleAware
import app.ui.RiskTracker
import app.ui.SystemApiProxy
import app.ui.ThemedContextFactory
import app.ui.VerifyAuthCallback
import app.ui.VerifyContext
import app.ui.VerifyContextHelper
import app.ui.VerifyRequest
import app.ui.VerifyRequestExtra
import app.ui.VerifyResult
import app.ui.VerifyRuntime
import app.ui.VerifyTracker
import app.ui.VerifyTypeState
import app.ui.ViewFinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.pipo.common.ab.PipoBiometryConfigSettings
import online.lihon.tiktok.R

/**
 * Implements PageLifecycleAware so that page enter, next, return and close events are logged
 * through the tracker.
 */
class BioVerifyFragment : BaseFragment(), PageLifecycleAware {
    /**
     * Cache filled by getKado when buildFlag is not negative; in lazy mode it stays null.
     */
    @JvmField
    var verifySession: VerifyContext? = null
    /**
     * Cache filled by getTracker when buildFlag is not negative.
     */
    @JvmField
    var tracker: VerifyTracker? = null
    /**
     * Set in onCreateView from the inflated root and its required LoadingView.
     */
    @JvmField
    var binding: BioVerifyBinding? = null
    /**
     * Set by finishWithResult; onResume checks it so that auth is not started again after a result
     * has been delivered.
     */
    @JvmField
    var authDone = false
    /**
     * Built in onAttach from the session's theme key; getContext and onCreateView prefer it over
     * the host context.
     */
    @JvmField
    var themedContext: Context? = null
    // A negative mode resolves the session and the tracker through lazy delegates.
    @JvmField
    val buildFlag: Int = LazyInitConfig.MODE
    /**
     * Fragment-scoped view model, read only through getViewModel.
     */
    @JvmField
    val viewModelLazy: Lazy<BioVerifyViewModel> = viewModels()
    /**
     * Exists only when buildFlag is negative, and getKado dereferences it with !! in exactly that
     * case, so the two conditions must stay in step.
     */
    @JvmField
    val sessionLazy: Lazy<VerifyContext?>? =
        if (buildFlag < 0) lazy { VerifyRuntime.findSession(arguments?.getString("key") ?: "") } else null
    /**
     * Same pattern as sessionLazy, building the tracker with the "vc_bio" tag from the current
     * session.
     */
    @JvmField
    val trackerLazy: Lazy<VerifyTracker>? =
        if (buildFlag < 0) lazy { VerifyTracker(getKado(), "vc_bio") } else null

    companion object {
        /**
         * Page identifier held as a constant shared by all instances.
         */
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjMpHELIOSOyY1MWsuICB9CiwjHyohISM1Dz0yLygpJzs="
    }

    /**
     * Called when biometric auth cannot go ahead; the flag only controls whether the no-bio event
     * is logged. With a session and a resolvable verify type, it builds a candidate context whose
     * request copies the biometry config and merges extras. If the session accepts the candidate,
     * or a host activity exists to pause it on, the page finishes with USE_CANDIDATE. Otherwise it
     * moves on to the fallback or CANCEL branch.
     */
    fun checkBioAndProceed(boolean: Boolean) {
        val kado = getKado()
        if (kado != null) {
            val lambda: (BiometryConfig) -> BiometryConfig = { config -> config }
            val callback: (VerifyAuthCallback) -> VerifyAuthCallback = { authCallback -> authCallback }
            var effectiveSource: String? = null
            // A source tag is only recorded when the experiment is on: user_switch_method if the
            // user switched methods, else bio_fallback; otherwise null is passed.
            if (FallbackSourceExperiment.isEnabled()) {
                if (getViewModel().userSwitchedMethod) {
                    effectiveSource = "user_switch_method"
                } else {
                    effectiveSource = "bio_fallback"
                }
            }
            val typeState = kado.state
            // Without a verify type no candidate can be built, so only a null type is recorded.
            val vts = typeState.typeOrNull()
            if (vts != null) {
                val stateForVT = VerifyTypeState(typeState.source, vts)
                val request = kado.request
                val extras = VerifyRequestExtra.merge(request.extraInfo, kado.requestExtras())
                val requestWithVT = VerifyRequest.copyOf(request, null,
                    lambda.invoke(BiometryConfig.copyOf(kado.request.biometryConfig, null, null, false, 127)), extras, 25)
                val candidate = VerifyContext(requestWithVT, stateForVT, kado.callback, callback.invoke(kado.authCallback))
                // Carries the session's extra data, params and tag over, so the candidate differs
                // from the original only in its request and auth callback.
                candidate.extraData = kado.extraData
                candidate.extraParams = kado.extraParams
                candidate.extraTag = kado.extraTag
                // If canUseCandidate accepts the candidate, the page ends at once, before any risk
                // tracker is attached.
                if (kado.canUseCandidate(candidate)) {
                    kado.recordVerifyType(candidate.verifyInfo().verifyType, effectiveSource, true)
                    finishWithResult("USE_CANDIDATE", null)
                    return
                }
                val hostActivity = VerifyContext.hostActivity()
                if (hostActivity != null) {
                    kado.recordVerifyType(candidate.verifyInfo().verifyType, effectiveSource, true)
                    // The new risk tracker reuses the old tracker's process id, or 0 when there is
                    // none. It is started and linked to the candidate before the session attaches
                    // and pauses the candidate on the host activity.
                    val oldRiskLogger = kado.riskTracker()
                    val processId = oldRiskLogger?.processId ?: 0
                    val newRiskLogger = RiskTracker(processId)
                    newRiskLogger.begin()
                    newRiskLogger.session = candidate
                    candidate.attachTracker(newRiskLogger, "PIPO_VERIFICATION_TECH_TRACKER")
                    kado.attachCandidate(candidate)
                    candidate.pause(hostActivity)
                    finishWithResult("USE_CANDIDATE", null)
                    return
                }
                // Reached when neither hand-off applied; the type is recorded with false rather
                // than true.
                kado.recordVerifyType(candidate.verifyInfo().verifyType, effectiveSource, false)
            } else {
                kado.recordVerifyType(null, effectiveSource, false)
            }
        }
        if (boolean) {
            BioEventLogger.log("bio_vf_no_bio_no_candidate", getKado()?.verifyInfo()?.verifyId, getKado()?.verifyDetail()?.bizType, getKado()?.verifyDetail()?.scene, null, 16)
        }
        val model = getViewModel()
        // The fallback is offered at most once per view model, since fallbackShown blocks a second
        // entry; without an available fallback the page cancels.
        if (model.isFallbackAvailable() && !model.fallbackShown) {
            // Atomically flag the fallback in the UI state.
            val stateFlow = model.uiState
            // Retries with a fresh read whenever another writer replaced the value between the
            // read and compareAndSet.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, BioVerifyState.copyOf(value, null, null, null, null, true, null, 47))) {
                    break
                }
            }
            model.fallbackShown = true
            val session = model.session
            if (session != null) {
                VerifyContextHelper.onFallback(session)
            }
            // The follow-up task runs on the view model's scope, not on the fragment's view
            // lifecycle.
            CoroutineLauncher.launch(model.viewModelScope, null, null, BioVerifyTask(model, null), 3)
        } else {
            finishWithResult("CANCEL", null)
        }
    }

    /**
     * In negative mode it returns the lazy delegate's tracker. Otherwise it creates the tracker
     * once from the current session and caches it; a null session still yields a tracker.
     */
    fun getTracker(): VerifyTracker {
        if (buildFlag < 0) {
            return trackerLazy!!.value
        }
        var tracker = tracker
        if (tracker == null) {
            tracker = VerifyTracker(getKado(), "vc_bio")
            this.tracker = tracker
        }
        return tracker
    }

    fun getViewModel(): BioVerifyViewModel {
        return viewModelLazy.value
    }

    /**
     * Stamps the enter time in wall-clock milliseconds before logging the enter event.
     */
    override fun onEnterPage() {
        val tracker = getTracker()
        tracker.enterTime = System.currentTimeMillis()
        tracker.log("fp_sdk_bnpl_enter_page", null)
    }

    /**
     * Sets authDone first and then finishes the activity. It starts a background loader on
     * AppScope rather than a fragment scope, and finally reports the result with the tracker's
     * session tag. Callers here pass USE_CANDIDATE or CANCEL as the first argument.
     */
    fun finishWithResult(verifyTransactionId: String?, scene: String?) {
        authDone = true
        activity?.finish()
        val viewModel = getViewModel()
        CoroutineLauncher.launch(AppScope.INSTANCE, AppDispatchers.BACKGROUND, null, BioVerifyLoader(viewModel, verifyTransactionId, null), 2)
        val session = getKado()
        session?.resultCallback?.onResult(VerifyResult(this, verifyTransactionId, getTracker().sessionTag, scene, null, null, null, 232))
    }

    /**
     * Once onAttach has built the themed context, every context lookup, including dialogs and
     * inflation, picks up the session theme.
     */
    override fun getContext(): Context? {
        val context = themedContext
        return context ?: super.getContext()
    }

    /**
     * Theming is done here, before onCreate and onCreateView, so the themed context is ready when
     * they call getContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val kado = getKado()
        themedContext = ThemedContextFactory.create(context, kado?.request?.biometryConfig?.themeKey)
    }

    /**
     * Checks context, host activity and session. If the system check fails, it goes to
     * checkBioAndProceed without logging. Otherwise it fills the view model with payload, session,
     * flow and tracker, and if shouldFallback is true it goes to checkBioAndProceed with logging;
     * else it leaves auth to onResume. A missing context, activity or session reports and cancels.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val kado = getKado()
        val applicationContext = context
        val view = applicationContext?.let { ContextUtils.findActivity(it) }
        BioEventLogger.log("bio_vf_page_create", null, null, null, null, 30)
        // Stays true only when there is no context; a context without an activity or session sets
        // it false before the report.
        var contextMissing = true
        if (applicationContext != null) {
            if (view != null && kado != null) {
                if (!BioSystemCheck.isSupported()) {
                    BioEventLogger.log("bio_vf_system_check_2", "0", null, null, null, 28)
                    checkBioAndProceed(false)
                    return
                }
                BioEventLogger.log("bio_vf_system_check_2", "1", null, null, null, 28)
                val model = getViewModel()
                val tracker = getTracker()
                // Missing verify detail fields become empty strings in the payload.
                val lambda2 = BioVerifyPayload(kado.verifyDetail()?.walletUserId ?: "", kado.verifyDetail()?.challenge ?: "", kado.verifyDetail()?.biometricDataTag ?: "")
                model.payload = lambda2
                model.session = kado
                val job = BioVerifyJob(null)
                model.flow = BioVerifyFlow(kado, tracker, null, job)
                model.tracker = tracker
                // A true result takes the no-bio path with the event logging enabled.
                if (getViewModel().shouldFallback(applicationContext)) {
                    ALog.d("BioVerifyFragment", "viewModel isBioAuthNotSatisfied false")
                    checkBioAndProceed(true)
                    return
                }
                BioEventLogger.log("bio_vf_param_chk", "1", null, null, null, 28)
                return
            }
            contextMissing = false
        }
        BioEventLogger.report("bio_verify_context_null", contextMissing.toString(), null, 12)
        finishWithResult("CANCEL", null)
    }

    /**
     * Inflates with the themed inflater. A missing loading view throws with the resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeInflater = inflater.cloneInContext(themedContext)
        val view = SystemApiProxy.inflate(themeInflater, R.layout.igz, container, false)
        val loadingView = ViewFinder.findChildById(R.id.od2, view) as LoadingView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.od2)}")
        val frameLayout = view as FrameLayout
        binding = BioVerifyBinding(frameLayout, loadingView)
        // A null allowUserBack is treated like false, so the back key listener is installed.
        if (PipoBiometryConfigSettings.getConfig().allowUserBack != true) {
            frameLayout.setOnKeyListener(BackKeyListener.INSTANCE)
        }
        // Failures while wiring the view tree owners must not break view creation.
        runCatching {
            // Registers the lifecycle, view model store and saved state owners on the root, so
            // lookups from the view tree resolve to this fragment.
            ViewTreeLifecycleOwner.set(frameLayout, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(frameLayout, this)
            frameLayout.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val activity = activity
            // An activity that is not an ActivityHost makes the binder receive null.
            val listener = if (activity is ActivityHost) activity else null
            ActivityBinder.bind(listener)
        }
        return frameLayout
    }

    override fun onResume() {
        super.onResume()
        ALog.i("BioVerifyFragment", "[onResume]")
        SettingsManager.LIZLLL()
        // With the remote switch on (default true), auth starts only if no result was delivered
        // and no fallback is available; with it off, only authDone is checked.
        if (SettingsManager.LIZ("pipo_vc_bio_verify_onresume_check_satisfied", true)) {
            if (!authDone) {
                val viewModel = getViewModel()
                if (!viewModel.isFallbackAvailable()) {
                    BioEventLogger.log("bio_vf_on_resume_auth", null, null, null, null, 30)
                    viewModel.startAuth()
                    return
                }
                return
            }
            return
        }
        if (!authDone) {
            BioEventLogger.log("bio_vf_on_resume_auth", null, null, null, null, 30)
            getViewModel().startAuth()
        }
    }

    /**
     * Cancels when no activity backs the context. Otherwise it collects view model output on the
     * view lifecycle scope, logs the show event with a zero cost, and launches the loader with no
     * result id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val applicationContext = context
        val localActivity = if (applicationContext != null) ContextUtils.findActivity(applicationContext) else null
        if (applicationContext == null || localActivity == null) {
            finishWithResult("CANCEL", null)
            return
        }
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, BioVerifyCollector(this, applicationContext, null), 3)
        val tracker = getTracker()
        tracker.log("fp_sdk_bnpl_bio_show", mapOf(Pair("interface_return_cost", "0")))
        val model = getViewModel()
        CoroutineLauncher.launch(AppScope.INSTANCE, AppDispatchers.BACKGROUND, null, BioVerifyLoader(model, null, null), 2)
    }

    override fun onNext() {
        getTracker().logAction("next")
    }

    override fun onReturn() {
        getTracker().logAction("return")
    }

    override fun onClose() {
        getTracker().logAction("close")
    }

    /**
     * Same caching scheme as getTracker. A null lookup is stored as null, so later calls look the
     * session up again.
     */
    fun getKado(): VerifyContext? {
        if (buildFlag < 0) {
            return sessionLazy!!.value
        }
        var session = verifySession
        if (session == null) {
            session = VerifyRuntime.findSession(arguments?.getString("key") ?: "")
            verifySession = session
        }
        return session
    }

    /**
     * Uses string resources for a missing body or title. The positive button restarts auth and
     * cancelling finishes with CANCEL; with no context nothing is shown.
     */
    fun showDialog(body: String?, title: String?) {
        context?.let { ctx ->
            val builder = DialogBuilder(ctx)
            builder.setMessage(body ?: getString(2131841332))
            builder.setTitle(title ?: getString(2131841331))
            DialogButtons.setPositive(builder) { _ -> getViewModel().startAuth() }
            builder.setOnCancel { _ -> finishWithResult("CANCEL", null) }
            DialogShower(builder).show()
        }
    }

}
