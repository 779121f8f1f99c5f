/*
 * Builds the welcome page's agreement row and next button inside the view it is given, opens a
 * verification session on the server, and on success routes to the capture step with that
 * session's id. requestSession sets started, arms a timeout on the main handler and runs the call
 * on the IO dispatcher. When the answer returns, the timeout is removed and both flags are
 * cleared. A successful answer is stored in sessionConfig before onCompleteClicked runs. route
 * must be set before onViewCreated or requestSession, because both read route.routeArg.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.CheckBoxView
import app.ui.CoinBubbleState
import app.ui.IdvWelcomeRoute
import app.ui.LinkSpan5
import app.ui.VeritasTracker
import app.ui.WelcomeNextClickListener
import app.ui.WelcomeSessionTimeoutRunnable
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.veritas.veritas.api.KYCSessionRequest
import com.ss.android.ugc.aweme.veritas.veritas.api.KYCSessionResponse
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * The welcome step of ID verification: the user agrees to the privacy policy, the verification
 * session is opened on the server, and the capture step follows.
 */
class VeritasIDVWelcomeAssem : UIAssem() {
    /**
     * Set by the hosting fragment before attach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var route: IdvWelcomeRoute

    /** True from a click on next until that click is handled. */
    @JvmField
    var resumed = false

    /** True while the session request is in flight. */
    @JvmField
    var started = false

    /** True until the session is opened. */
    @JvmField
    var sessionPending = true

    /**
     * Stored only from a successful session answer; while it is null, onCompleteClicked passes an
     * empty session id.
     */
    @JvmField
    var sessionConfig: KYCSessionResponse? = null

    @JvmField
    var agreementCheckBox: CheckBoxView? = null

    @JvmField
    var popup: CoinBubbleState? = null

    private var privacyLayout: View? = null
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val sessionTimeout = WelcomeSessionTimeoutRunnable(this)
    /**
     * SupervisorJob keeps one failed child from cancelling the others; Main makes the code after
     * withContext run on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onViewCreated(view: View) {
        // The show event is sent only when route.restored is false.
        if (!route.restored) VeritasTracker.report("fp_sdk_inhouse_kyc_welcome_show", emptyMap())
        val context = view.context
        val checkBox = CheckBoxView(context).apply { id = AGREEMENT_CHECK_BOX_ID }
        val policy = context.getString(R.string.veritas_privacy_policy)
        val text = TextView(context).apply {
            val agreement = context.getString(R.string.veritas_agreement, policy)
            val url = route.routeArg.privacyUrl
            setText(SpannableString(agreement).apply {
                // The span covers exactly the policy words inside the formatted agreement; for
                // example, the policy found at index 20 with length 14 gives the range 20 until
                // 34.
                val start = agreement.indexOf(policy)
                // Without a privacy URL, no span is set and the agreement stays plain text.
                if (url != null) setSpan(LinkSpan5(this@VeritasIDVWelcomeAssem, url, Color.BLUE), start, start + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            // Lets spans in the text receive taps; without a movement method, a clickable span
            // draws but does not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
        privacyLayout = LinearLayout(context).apply {
            addView(checkBox)
            addView(text)
        }
        val next = Button(context).apply {
            setText(R.string.veritas_welcome_next)
            setOnClickListener(WelcomeNextClickListener(this@VeritasIDVWelcomeAssem))
        }
        (view as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(privacyLayout)
            addView(next)
        })
    }

    fun getPrivacyLayout(): View? = privacyLayout

    fun trackClick(objId: String) = VeritasTracker.report("fp_sdk_inhouse_kyc_welcome_click", mapOf("obj_id" to objId))

    fun trackResult(result: String, success: Boolean) =
        VeritasTracker.report("fp_sdk_inhouse_kyc_welcome_result", mapOf("result" to result, "success" to if (success) "1" else "0"))

    /** Opens the verification session on the server, then goes on to the capture step; a slow answer shows the timeout dialog. */
    fun requestSession() {
        started = true
        // If no answer comes within 15 s, sessionTimeout runs; it is removed as soon as the
        // request returns, whatever the outcome.
        handler.postDelayed(sessionTimeout, SESSION_TIMEOUT_MS)
        val arg = route.routeArg
        scope.launch {
            val response = withContext(Dispatchers.IO) {
                // runCatching turns any exception from the call into null, so a failed call takes
                // the same path as an unsuccessful answer.
                runCatching { PhotoUploadApi.DEFAULT.api.createSession(arg.token, KYCSessionRequest(arg.sessionId, "welcome", "agreed")).execute().LIZIZ }.getOrNull()
            }
            handler.removeCallbacks(sessionTimeout)
            // Both flags are cleared on success and failure alike.
            started = false
            resumed = false
            if (response != null && response.isSuccessful()) {
                sessionConfig = response
                sessionPending = false
                // Only a successful session moves the page on; a failure is reported and the page
                // stays.
                onCompleteClicked()
            } else {
                trackResult("session_failed", false)
            }
        }
    }

    /** Goes on to the capture step with the opened session. */
    fun onCompleteClicked() {
        trackResult("next", true)
        // The session id passed on comes from the server's answer, not from the route arguments.
        SmartRouter.buildRoute(context, "//pipo/veritas/client/idv")
            .withParam("token", route.routeArg.token)
            .withParam("session_id", sessionConfig?.sessionId.orEmpty())
            .withParam("return_url", route.routeArg.returnUrl)
            .open()
    }

    override fun onDestroy() {
        // Removes a pending timeout so it cannot fire after the assem is gone; cancelling the
        // scope drops the continuation of a request still in flight.
        handler.removeCallbacks(sessionTimeout)
        scope.cancel()
    }

    companion object {
        const val AGREEMENT_CHECK_BOX_ID = 1325728049
        /**
         * 15 000 ms, the same wait as the capture step's session update.
         */
        const val SESSION_TIMEOUT_MS = 15_000L
    }
}
