/*
 * Handles a scanned QR code string: it checks the content against path rules and the scan page,
 * and then does one of four things. It shows a notice dialog or a login toast when the scan can't
 * proceed, opens plain schemas through the router, or builds a pairing verification request from
 * the URI's query parameters and subscribes to it. Shared state lives in the object's fields: the
 * current request's disposable, a flag that blocks a second confirm dialog, a flag marking a scan
 * as handled, and a weak reference to the resolving activity. Dialog and routing failures fall
 * back to runDismissCallback or the notice dialog.
 */
package app.ui

import Y.KeyedConsumer
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

object ActivityTracker {

    /**
     * Subscription of the latest pairing request; handleScanResult disposes the old one before
     * storing a new one, so a newer scan replaces an older request.
     */
    @JvmField
    @Volatile
    var disposable: Disposable? = null

    /**
     * Set by compareAndSet in showConfirmDialog so a second dialog is skipped while one is up;
     * within this file it is cleared only when showing throws.
     */
    @JvmField
    val dialogShowing = AtomicBoolean(false)

    /**
     * Set to true once a scan is taken over, either on the notice dialog path or right before a
     * pairing request starts; this file never resets it.
     */
    @JvmField
    val scanHandled = AtomicBoolean(false)

    /**
     * Weak so the tracker does not keep a finished activity alive; replaced on every scan that
     * resolves an activity.
     */
    @JvmField
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    /**
     * Returns true when the scan was consumed (dialog, toast, schema open or request) and false
     * when the caller should handle the content itself; empty content or no resolvable activity
     * returns false.
     */
    fun handleScanResult(content: String?): Boolean {
        if (content.isNullOrEmpty()) return false
        val holder = ActivityHolderProvider.currentHolder() ?: return false
        val act = holder.getActivity() ?: return false
        val resolved = ContextUtils.resolveActivity(act) ?: return false
        currentActivity = WeakReference(resolved)

        val pageFrom = getPageFrom(resolved.intent)
        ScanResultLog(content, pageFrom)

        if (ScanPageChecker.check(getPageFrom(resolved.intent))) {
            if (!matchesRule(content)) {
                if (!content.startsWith("aweme://", ignoreCase = true)) {
                    if (!content.startsWith("sslocal://", ignoreCase = true)) {
                        scanHandled.set(true)
                        showNoticeDialog(resolved)
                        return true
                    }
                }
                return false
            }
        } else if (!matchesRule(content)) {
            return false
        }

        // A logged-out user gets a login event and a toast, and the scan still counts as consumed;
        // the cast requires the account service to implement UserService.
        val accountService = ServiceLocator.getAccountService()
        if (!(accountService as UserService).isLogin()) {
            EventSender.sendLoginEvent(resolved, "qr_code_detail", "auto", null, null)
            val toast = ToastBuilder(resolved)
            toast.setTextRes(2131837859)
            toast.show()
            return true
        }

        scanHandled.set(true)
        val uri = UriProtector.parse(content)
        // The rule lookup needs a parsed URI; a parse failure leaves both null and skips the
        // redirect handling below.
        val matchingRule = if (uri == null) null else FpQrScanPathRules.findMatchingRule(uri.path)

        val targetUri: Uri?
        val linkId: String

        if (uri != null && matchingRule != null) {
            val paramName = matchingRule.param
            // If the rule names a param, its value is parsed as the real target, e.g. a?next=b
            // with param next gives b; an empty value or a parse failure keeps the scanned URI.
            targetUri = if (paramName != null) {
                val extracted = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramName)
                if (extracted != null && extracted.isNotEmpty()) {
                    runCatching { UriProtector.parse(extracted) }.getOrNull() ?: uri
                } else uri
            } else uri
            // A missing link_id becomes an empty string, so the emptiness check below treats it
            // like an absent one.
            linkId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(targetUri, "link_id") ?: ""
        } else {
            targetUri = null
            linkId = ""
        }

        // object_id wins over qr_code, and both are read from the target URI, not the scanned one.
        val qrCode: String? = if (targetUri != null) {
            val direct = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(targetUri, "object_id")
            if (direct != null) direct else {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(targetUri, "qr_code")
            }
        } else null

        val page = getPageFrom(resolved.intent)
        // Page 9 maps to parent and 10 to teen; any other page leaves childType empty, which the
        // flow choice treats as not teen.
        val childType = if (page == 9) "parent" else if (page == 10) "teen" else ""

        val hasRule = FpQrScanPathRules.findMatchingRule(uri.path) != null
        // targetUri !== uri compares identity, so it is true when a redirect param produced a
        // different URI or when no target was found.
        ScanLog(page, childType, uri, hasRule, targetUri !== uri, linkId, qrCode)

        // With neither a link id nor a QR code there is nothing to verify, so the content is
        // opened as a schema instead.
        if (linkId.isEmpty() && (qrCode == null || qrCode.isEmpty())) {
            openSchema(resolved, content)
            return true
        }

        val rawLinkType = if (targetUri != null) UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(targetUri, "link_type") else null
        // A non-empty link_type goes through mapLinkType; without one, a QR code implies type 1
        // and a missing parameter type 2. E.g. link_type=username gives 3, and no link_type with
        // qr_code=abc gives 1.
        val linkType = if (rawLinkType != null && rawLinkType.isNotEmpty()) {
            mapLinkType(rawLinkType)
        } else if (qrCode != null && qrCode.isNotEmpty()) 1
        else if (rawLinkType == null) 2
        else mapLinkType(rawLinkType)

        // initiator_type is read first with identity_from as fallback; if neither is present the
        // empty string leaves the choice to the page role.
        val rawIdentity = if (targetUri != null) {
            var ident = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(targetUri, "initiator_type")
            if (ident == null) {
                ident = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(targetUri, "identity_from")
            }
            ident ?: ""
        } else ""

        // The initiator type decides the flow; without a known one, the scan page's role does.
        var isParentFlow = when (rawIdentity.lowercase(Locale.ROOT)) {
            "parent", "adult" -> false
            "teen", "child" -> true
            else -> childType.lowercase(Locale.ROOT) !in arrayOf("teen", "child")
        }

        // The first branch sends a single identifier, the link id or, if that is empty, the QR
        // code; the other branch passes link id and QR code separately.
        val request = if (isParentFlow) {
            VerifyParentRequestLog(linkId, linkType, qrCode)
            PairingRequests.verifyChildWhileParent(
                if (linkId.isEmpty()) (qrCode ?: "") else linkId,
                linkType
            )
        } else {
            VerifyTeenRequestLog(linkId, linkType)
            PairingRequests.verifyChild(linkId, linkType, qrCode)
        }

        // Disposing first drops the previous request's result. The request runs on the computation
        // scheduler and is observed on the io one, with PairingErrorHandler receiving errors.
        disposable?.dispose()
        val handler = PairingErrorHandler.instance
        disposable = request
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.io())
            .subscribe(KeyedConsumer(content, 3), handler) as Disposable
        return true
    }

    /**
     * A dead or missing activity only runs the dismiss callback. Otherwise an http(s) URL is
     * wrapped as a webview schema and routed, with SchemaOpenCallback handling the result; any
     * exception while building or opening leads to showDialogWithRule with no title, which ends in
     * the notice dialog.
     */
    fun openSchema(activity: Activity?, schema: String) {
        if (!isAlive(activity)) {
            runDismissCallback()
            return
        }
        val schemeResult = runCatching {
            val url = toWebViewSchema(schema)
            val route = SmartRouter.buildRoute(activity, url)
            val callback = SchemaOpenCallback(activity, this)
            route.withCallback(callback)
            route.open()
        }
        if (schemeResult.isFailure) {
            AwS515S0100000_12_I1(schemeResult, 120)
            showDialogWithRule(activity, null, null, null)
        }
    }

    /**
     * Blank titles and bodies are normalised to empty or null; only when both have text is a
     * confirm dialog built with actions from the rule for mode, otherwise the notice dialog is
     * shown.
     */
    @JvmStatic
    fun showDialogWithRule(activity: Activity?, title: String?, body: String?, mode: Int?) {
        val rule = FpQrScanRules.findRule(mode)
        var safeTitle = title ?: ""
        if (safeTitle.isBlank()) safeTitle = ""
        var safeBody: String? = body
        if (safeBody.isNullOrBlank()) safeBody = null

        if (safeTitle.isNotEmpty() && safeBody != null && safeBody.isNotEmpty()) {
            val action1 = AwS426S0200000_30_I1(activity, rule, 71)
            val action2 = AwS426S0200000_30_I1(activity, rule, 72)
            showConfirmDialog(activity, safeTitle, safeBody, action1, action2)
        } else {
            showNoticeDialog(activity)
        }
    }

    /**
     * Shows only for a live activity and only if no other dialog from this object is up: a missing
     * or dead activity runs the dismiss callback, while a busy flag just returns. The dialog is
     * not cancelable, so back press or outside touch won't close it. If anything throws, the flag
     * is cleared so later dialogs can show.
     */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity?,
        title: String?,
        body: String?,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        if (activity == null || !isAlive(activity)) {
            runDismissCallback()
            return
        }
        if (!dialogShowing.compareAndSet(false, true)) return

        try {
            val builder = DialogBuilder(activity)
            builder.setTitle(title)
            if (body != null) {
                builder.setMessage(body)
            }
            val confirmListener = AwS395S0200000_30_I1(activity, onDismiss, 107)
            DialogHelper.bind(builder, confirmListener)
            builder.cancelable = false
            val anchorMatch = AwS546S0100000_12_I1(activity, 157)
            builder.setOnDismiss(anchorMatch)
            DialogShower(builder).show()
            onConfirm()
        } catch (e: Exception) {
            dialogShowing.set(false)
            runDismissCallback()
        }
    }

    /**
     * Page 9 selects a different message string than every other page; with a null activity the
     * texts are empty and showConfirmDialog just runs the dismiss callback.
     */
    @JvmStatic
    fun showNoticeDialog(activity: Activity?) {
        val messageRes = if (getPageFrom(activity?.intent) == 9) 2131835717 else 2131835716
        val rule = FpQrScanRules.findRule(0)
        val title = activity?.getString(2131837248) ?: ""
        val message = activity?.getString(messageRes) ?: ""
        showConfirmDialog(
            activity,
            title,
            message,
            AwS426S0200000_30_I1(activity, rule, 73),
            AwS426S0200000_30_I1(activity, rule, 74)
        )
    }

    /**
     * Empty text becomes "empty"; text longer than 8 chars is cut to 8 with one character
     * appended, so 10 chars give 9; 1 to 8 chars come back unchanged.
     */
    @JvmStatic
    fun abbreviateTitle(text: String): String {
        var result = text
        if (text.length == 0) {
            result = "empty"
        } else if (text.length > 8) {
            val sb = StringBuilderUtils.obtain()
            val prefix = StringUtils.prefix(8, text)
            sb.append(prefix)
            sb.append(8230.toChar())
            result = StringBuilderUtils.release(sb)
        }
        return result
    }

    /**
     * Unparsable strings count as no match instead of throwing.
     */
    @JvmStatic
    fun matchesRule(url: String): Boolean {
        val parsed = runCatching {
            UriProtector.parse(url)
        }.getOrNull() ?: return false
        val rule = FpQrScanPathRules.findMatchingRule(parsed.path)
        return rule != null
    }

    // Page id from the extras ("page_from", then "scan_page_from"), else from the data URI's query; -1 if absent.
    @JvmStatic
    fun getPageFrom(intent: Intent?): Int {
        if (intent == null) return -1

        // Reading extras can throw, so failures are swallowed and treated as missing keys.
        var extras: BaseBundle? = null
        try {
            extras = intent.extras
        } catch (e: Exception) {
        }

        var value: Any? = null
        val key: String? = if (extras != null && extras.containsKey("page_from")) {
            "page_from"
        } else {
            val scanExtras = try {
                intent.extras
            } catch (e: Exception) {
                null
            }
            if (scanExtras != null && scanExtras.containsKey("scan_page_from")) "scan_page_from" else null
        }
        if (key != null) {
            try {
                // OutOfMemoryError is caught too, so a failing read leaves value null and falls
                // through to the URI lookup.
                value = intent.extras?.get(key)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

        // Numbers are truncated by toInt, and string extras that don't parse give -1 with no URI
        // fallback. Only an absent or other-typed extra reaches the data URI: a parsable page_from
        // returns at once, else scan_page_from is tried, e.g. page_from=x&scan_page_from=10 gives
        // 10.
        var int: Int?
        if (value is Number) {
            int = value.toInt()
        } else if (value is String) {
            int = LongParser.parseIntOrNull(value)
        } else {
            val uri = intent.data
            if (uri != null) {
                val pf = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "page_from")
                if (pf != null) {
                    val parsedPf = LongParser.parseIntOrNull(pf)
                    if (parsedPf != null) return parsedPf
                }
            }
            val dataUri = intent.data ?: return -1
            val spf = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(dataUri, "scan_page_from")
                ?: return -1
            int = LongParser.parseIntOrNull(spf)
        }
        return int ?: -1
    }

    /**
     * Numeric and named forms are both accepted, case-insensitively; anything else, including "2",
     * maps to 2.
     */
    private fun mapLinkType(raw: String): Int {
        return when (raw.lowercase(Locale.ROOT)) {
            "1", "qr_code" -> 1
            "3", "username" -> 3
            else -> 2
        }
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun toWebViewSchema(url: String): String {
        val isAwesmeOrSslocal = url.startsWith("aweme://", ignoreCase = true) || url.startsWith("sslocal://", ignoreCase = true)
        val isHttpOrHttps = url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
        if (isAwesmeOrSslocal || !isHttpOrHttps) return url
        val sb = StringBuilderUtils.obtain()
        sb.append("aweme://webview?url=")
        sb.append(URLEncoder.encode(url, "UTF-8"))
        sb.append("&use_spark=1")
        return StringBuilderUtils.release(sb)
    }

    /**
     * Null, finishing and destroyed activities all count as not alive.
     */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean {
        if (activity == null) return false
        if (activity.isFinishing) return false
        if (activity.isDestroyed) return false
        return true
    }

    /**
     * Invokes the callback held in DismissCallbackHolder if one is set; otherwise nothing happens.
     */
    @JvmStatic
    fun runDismissCallback() {
        val lambda = DismissCallbackHolder.callback
        lambda?.invoke()
    }

    /**
     * Reports exit at most once while exitReported stays true, and only for pages ScanPageChecker
     * accepts; check and flag update happen under the reporter's lock, so two threads cannot both
     * report.
     */
    @JvmStatic
    fun reportExit(pageFrom: Int) {
        val reporter = ScanReporter.INSTANCE
        synchronized(reporter) {
            if (!ScanPageChecker.check(pageFrom) || ScanReporter.exitReported) return
            ScanReporter.exitReported = true
            reporter.report(pageFrom, "exit")
        }
    }
}
