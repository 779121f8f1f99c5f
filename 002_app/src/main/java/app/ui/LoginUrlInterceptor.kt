/*
 * Tracks one login attempt at a time inside an ad web page and logs how it ends. A session starts
 * either from a script request or when checkUrl sees a URL that matches the configured third-party
 * host rules or the first-party pattern. startLogin stores a random id, source and target, logs a
 * start event and rebinds a LoginWebViewClient. Later callbacks and URL checks set callbackSent
 * and loginFinished, and every path that ends a session goes through reportAction, which logs a
 * numeric action code and clears the session so a new one can begin.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.LoginModel
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.web.experiment.IABLoginConfigExp
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.regex.Pattern

class LoginUrlInterceptor(private val sparkContext: SparkContext?) : WebLoginListener {
    /**
     * Non-null while a session is active; startLogin refuses to open a second session until
     * reportAction clears this field.
     */
    private var loginId: String? = null
    private var loginSource: String? = null
    private var loginTarget: String? = null
    /**
     * Holds the last code chosen by computeAction or checkUrl; reportAction receives it, and the
     * field keeps its value after the session is cleared.
     */
    private var action = 0
    /**
     * Holds the last checked URL that was not a third-party match, so during a third-party flow it
     * still points at the page the flow started from.
     */
    private var lastUrl: String? = null
    /**
     * True when a third-party login began on the same host as lastUrl; in that case checkUrl also
     * needs an equal path before it counts a return.
     */
    private var sameHost = false
    private var callbackSent = false
    private var loginFinished = false
    /**
     * Maps host substrings to JSON-array strings of host-plus-path substrings; a missing or
     * malformed config throws here and leaves the field null, so no third-party rules apply.
     */
    private val thirdRegularsJson: JSONObject? =
        try {
            JSONObject(IABLoginConfigExp.configLazy.value.thirdRegulars ?: "")
        } catch (e: Exception) {
            null
        }
    /**
     * The object's keys, which checkUrl scans in order; under org.json this is null when the
     * object is null or empty.
     */
    private val thirdRegularHosts: JSONArray? = thirdRegularsJson?.names()
    private val firstPartyPattern: Pattern? =
        IABLoginConfigExp.configLazy.value.firstRegulars?.let { PatternProtector.compile(it) }
    private val firstPartyCancelPattern: Pattern? =
        IABLoginConfigExp.configLazy.value.firstPartyCancel?.let { PatternProtector.compile(it) }
    private val loginContext: AdContext? = sparkContext?.getDependency(AdContext::class.java)
    /**
     * Reflects only the latest checkUrl call and is reset at the start of each call.
     */
    private var urlMatched: Boolean? = null
    private var matchType: String? = null
    private var matchName: String? = null

    /**
     * Script-driven entry point; it is ignored while a session is already active.
     */
    override fun onLoginRequest(
        source: String,
        target: String,
    ) {
        startLogin(source, target, "js_callback")
    }

    override fun onLoginCallback(url: String) {
        // Acts only during a session that is not third-party, and at most once per session.
        loginId ?: return
        val source = loginSource ?: return
        if (source == "third_party") return
        if (callbackSent) return
        // This flag is set before the context check, so a callback with no context still counts
        // toward the later action codes.
        callbackSent = true
        val ctx = loginContext ?: return
        AdWebEventLogger(ctx).logAd(
            LoginLogKey,
            ctx.awemeRawAd,
            LoginCallbackLambda(this, url)
        )
    }

    /**
     * A finished session maps to code 0 when computeAction runs for a back action.
     */
    override fun onLoginFinished() {
        loginId ?: return
        loginSource ?: return
        loginFinished = true
    }

    override fun onLoginBack() {
        loginId ?: return
        loginSource ?: return
        // For example, a first-party session with the callback sent but not finished reports code
        // 3 here.
        computeAction(true)
        reportAction(action)
    }

    private fun reportAction(action: Int) {
        val ctx = loginContext ?: return
        AdWebEventLogger(ctx)
            .logAd(
                ActionLogKey,
                ctx.awemeRawAd,
                ActionReportLambda(this, action)
            )
        // Clearing the session after logging lets the next startLogin proceed; updateLoginState
        // then publishes an empty LoginModel.
        loginId = null
        loginSource = null
        loginTarget = null
        callbackSent = false
        loginFinished = false
        updateLoginState()
    }

    private fun startLogin(
        source: String?,
        target: String?,
        from: String
    ) {
        val ctx = loginContext ?: return
        // Only one session runs at a time: a second request, whether from script or from a URL, is
        // dropped until reportAction runs.
        if (loginId != null) return
        val id = UUID.randomUUID().toString()
        loginId = id
        loginSource = source
        loginTarget = target
        ctx.loginModel = LoginModel(id, source, target)
        AdWebEventLogger(ctx).logAd(
            LoginStartLogKey,
            ctx.awemeRawAd,
            StartLoginLambda(
                this, source, target, from
            )
        )
        updateLoginState()
    }

    private fun updateLoginState() {
        loginContext?.loginModel = LoginModel(loginId, loginSource, loginTarget)
        // The client is rebound only when the container's view is a WebView.
        val view = sparkContext?.getViewContainer()?.getView()
        if (view is WebView) {
            view.bindWebViewClient(LoginWebViewClient(this))
        }
    }

    /**
     * Picks the code for a session that ends without a new match; backReport selects the back
     * table. For example, a first-party session with no callback and not going back gives 2, and a
     * third-party session going back but unfinished gives 3.
     */
    private fun computeAction(backReport: Boolean) {
        action =
            if (backReport) {
                when {
                    loginSource == "third_party" -> {
                        if (loginFinished) 0 else 3
                    }
                    loginFinished -> 0
                    callbackSent -> 3
                    else -> 2
                }
            } else {
                when {
                    callbackSent -> 1
                    loginSource == "third_party" -> 1
                    else -> 2
                }
            }
    }

    override fun checkUrl(url: String) {
        // detect third party or first party address by regulars
        urlMatched = null
        matchType = null
        matchName = null
        if (!url.isBlank()) {
            val path: String = UriProtector.parse(url).path ?: ""
            val host: String = UriProtector.parse(url).host ?: ""
            val target = loginTarget
            // An active third-party session matches any host that contains its target, and the
            // match keeps the session's own source and name.
            if (loginSource == "third_party" && target != null && host.contains(target)) {
                urlMatched = true
                matchType = loginSource
                matchName = loginTarget
            } else {
                thirdRegularHosts?.let {
                    hosts@ for (i in 0 until it.length()) {
                        // Each key is a host substring; its value is parsed as an array of
                        // substrings and tested against host plus path, and the first hit ends
                        // both loops.
                        if (host.contains(JSONArrayProtectorUtils.getString(it, i))) {
                            val regulars =
                                try {
                                    JSONArray(
                                        thirdRegularsJson?.let { json ->
                                            JSONObjectProtectorUtils.getString(json, JSONArrayProtectorUtils.getString(it, i))
                                        } ?: ""
                                    )
                                } catch (e: Exception) {
                                    // A value that is not a JSON array skips only that host key.
                                    continue
                                }
                            for (j in 0 until regulars.length()) {
                                if ("$host$path".contains(JSONArrayProtectorUtils.getString(regulars, j))) {
                                    urlMatched = true
                                    matchType = "third_party"
                                    matchName = JSONArrayProtectorUtils.getString(it, i)
                                    break@hosts
                                }
                            }
                        }
                    }
                }
                // The first-party regex is tried on the full URL only when no third-party rule
                // matched.
                if (urlMatched != true) {
                    firstPartyPattern?.let { pattern ->
                        if (pattern.matcher(url).find()) {
                            urlMatched = true
                            matchType = "first_party"
                            matchName = "first_party"
                        }
                    }
                }
            }
        }
        // Third-party matches do not move lastUrl, so it keeps the page seen before the
        // third-party flow began.
        if (urlMatched != true || matchType != "third_party") {
            lastUrl = url
            sameHost = false
        }
        if (loginId == null || loginSource == null) {
            if (urlMatched == true) {
                // start login with from url_change
                if (matchType == "third_party") {
                    // Compares the host of the previous non-third-party page with the current
                    // host, because lastUrl was not updated for this URL.
                    sameHost = (lastUrl?.let { UriProtector.parse(it)?.host } ?: "") == (UriProtector.parse(url)?.host ?: "")
                }
                startLogin(matchType, matchName, "url_change")
            }
        } else {
            if (urlMatched == true) {
                if (loginTarget == matchName) {
                    // A repeated match on the same target matters only for a third-party session
                    // whose context isBack() is not 1.
                    if ((loginContext?.isBack() == 1) || loginSource != "third_party") return
                    val path: String = UriProtector.parse(url)?.path ?: ""
                    val host: String = UriProtector.parse(url)?.host ?: ""
                    val oldPath: String = lastUrl?.let { UriProtector.parse(it)?.path } ?: ""
                    val oldHost: String = lastUrl?.let { UriProtector.parse(it)?.host } ?: ""
                    // When the login pages share the origin host, only the exact host and path of
                    // lastUrl count as a return; otherwise an equal host alone does, and code 1 is
                    // reported.
                    if (sameHost) {
                        if (path == oldPath && host == oldHost) {
                            action = 1
                            reportAction(action)
                            return
                        }
                    } else {
                        if (host == oldHost) {
                            action = 1
                            reportAction(action)
                            return
                        }
                    }
                } else {
                    // A different target ends the current session and starts a new one. For
                    // example, a first-party session with the callback sent but not finished gives
                    // 3, and a third-party session with isBack() not 1 gives 1.
                    action =
                        when {
                            loginContext?.isBack() == 1 || loginSource != "third_party" -> if (loginFinished) 0 else if (callbackSent) 3 else 4
                            else -> 1
                        }
                    reportAction(action)
                    // start login with from url_change
                    startLogin(matchType, matchName, "url_change")
                }
            } else {
                // A URL that matches nothing during a session ends it, using the code from
                // computeAction.
                if (loginContext?.isBack() == 1) {
                    computeAction(true)
                } else {
                    computeAction(false)
                    // For a first-party session, a URL that matches the cancel pattern overrides
                    // the code with 3.
                    if (loginSource == "first_party") {
                        firstPartyCancelPattern?.let {
                            if (it.matcher(url).find()) {
                                action = 3
                            }
                        }
                    }
                }
                reportAction(action)
            }
        }
    }
}
