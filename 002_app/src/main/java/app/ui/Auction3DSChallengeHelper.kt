/*
 * Opens a web challenge page in a container for one order and follows that container's fragment
 * through lifecycle callbacks. It then decides whether to finish the payment, call the caller's
 * cancel hook, or stay silent. All session state lives in this singleton's fields, so only one
 * challenge is tracked at a time. openChallenge must run first to set the params, the tracker, the
 * fragment callbacks and the event registration; resetState clears them. Close requests come in
 * through onEvent and run later on the main thread as ChallengeCloseAction, which shows a
 * retention dialog before anything is dismissed.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.text.Charsets
import org.json.JSONObject

internal object Auction3DSChallengeHelper : BonusCellContract {
    private const val TAG = "Auction3DSChallengeHelper"
    private const val EC_NEED_CLOSE_PAYMENT_THREE_DS = "ec_need_close_payment_three_ds"

    // Fragment tag of the pipo container that hosts the challenge page
    private const val PIPO_CONTAINER_TAG = "pipo_container"

    /**
     * Main-looper handler: close requests and the delayed load check run on the main thread.
     * removeCallbacksAndMessages(null) in openChallenge and resetState drops any of these that are
     * still pending.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())
    private val sessionState = ChallengeSessionState()
    /**
     * Kept together with fragmentManagerRef so detachFragmentCallbacks can unregister from the
     * same manager it registered on.
     */
    private var fragmentCallbacks: ChallengeSheetCallbacks? = null
    private var fragmentManagerRef: WeakReference<FragmentManager>? = null
    /**
     * Set only when the tagged container resumes. Identity checks against it stop a fragment with
     * the same tag from another session being treated as ours.
     */
    private var containerFragmentRef: WeakReference<Fragment>? = null
    private var currentParams: ChallengeParams? = null
    private var tracker: ChallengeTracker? = null
    /**
     * Set just before our own dismiss. onFragmentDestroyed then skips the cancel hook, and
     * ChallengeCloseAction ignores repeat close requests while it is true.
     */
    private var dismissing = false
    /**
     * Becomes true only when the container is still live 15 s after resuming. It chooses between
     * the full retention dialog and the pre-retention dialog.
     */
    private var challengeLoaded = false

    override fun onEvent(msg: String?, jsonObject: String?) {
        if (msg != EC_NEED_CLOSE_PAYMENT_THREE_DS) {
            return
        }

        // A missing, unparsable or blank order id gives null, and the request is then accepted for
        // whatever session is current.
        val eventOrderId = runCatching {
            JSONObject(jsonObject.orEmpty()).optString("combine_trade_order_id")
                .takeIf { it.isNotBlank() }
        }.getOrNull()
        val currentOrderId = currentParams?.orderId
        // Only a known mismatch is rejected. For example, event "A" with current "B" is ignored,
        // while event "A" with no current params still posts a close.
        if (eventOrderId != null && currentOrderId != null && eventOrderId != currentOrderId) {
            ChallengeLogger.log(
                Log.INFO,
                "close request ignored: requested=$eventOrderId current=$currentOrderId",
                TAG,
            )
            return
        }

        ChallengeLogger.log(Log.INFO, "close request from live, orderId=$currentOrderId", TAG)
        // Posting moves the work to the main thread and lets a later openChallenge or resetState
        // cancel it before it runs.
        handler.post(ChallengeCloseAction)
    }

    fun openChallenge(hostActivity: HostActivity, params: ChallengeParams) {
        if (params.url.isBlank()) {
            ChallengeLogger.log(Log.INFO, "openChallenge skipped: blank url", TAG)
            return
        }

        // Both values are replaced before anything can fail, so an early return below still leaves
        // them set for this order.
        currentParams = params
        tracker = ChallengeTracker(params)

        var targetUrl = params.url
        var postData: ByteArray? = null

        // The body JSON becomes a query string. POST sends it as UTF-8 post data and GET appends
        // it to the URL; any other or null method uses neither. For example, "p?a=1" with query
        // "b=2" becomes "p?a=1&b=2". On a parse failure the original URL is used with no post
        // data.
        runCatching {
            val body = params.body
            val bodyJson = if (body.isNullOrBlank()) {
                null
            } else {
                JSONObject(body)
            }

            when (params.method?.uppercase()) {
                "POST" -> postData = QueryBuilder.buildQuery(bodyJson).toByteArray(Charsets.UTF_8)
                "GET" -> {
                    val query = QueryBuilder.buildQuery(bodyJson)
                    if (query.isNotEmpty()) {
                        val separator = if (targetUrl.contains("?")) "&" else "?"
                        targetUrl = "$targetUrl$separator$query"
                    }
                }
            }
        }.onFailure { throwable ->
            ChallengeLogger.log(Log.INFO, "openChallenge parse body failed: ${throwable.message}", TAG)
        }

        val routeUrl = SchemeRouter.buildRoute(
            "aweme://echybrid",
            HashMap<String, Any>().apply {
                putAll(params.containerParams)
                put("url", targetUrl)
                put("pipo_biz_tag", "bidding_3ds")
            },
        ).toString()

        ChallengeLogger.log(
            Log.INFO,
            "openChallenge method=${params.method} hasPostData=${postData != null} containerParams=${params.containerParams.keys}",
            TAG,
        )

        // Clears the previous session's callbacks, pending posts, container ref and load flag.
        // Without this, old callbacks would also react to the new container.
        detachFragmentCallbacks()
        handler.removeCallbacksAndMessages(null)
        containerFragmentRef = null
        challengeLoaded = false
        val fragmentManager = hostActivity.supportFragmentManager
        // Registered recursively, so the container is seen even when it is nested inside another
        // fragment.
        fragmentCallbacks = ChallengeSheetCallbacks(hostActivity).also { callbacks ->
            fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
        }
        fragmentManagerRef = WeakReference(fragmentManager)
        // Registered on every open and removed only in resetState.
        pluggableSpi(IEventCenter::class.java)?.register(EC_NEED_CLOSE_PAYMENT_THREE_DS, this@Auction3DSChallengeHelper)

        val pipoService = pluggableSpi(IPipoContainerService::class.java)
        if (pipoService == null) {
            ChallengeLogger.log(Log.INFO, "openChallenge failed: IPipoContainerService unavailable", TAG)
            return
        }

        pipoService.openContainer(
            context = hostActivity,
            url = routeUrl,
            bizName = "tts_payin_3ds",
            loadingAfterAttach = false,
            spiType = 70,
            data = postData,
            extraParams = null,
            mocker = null,
        )
    }

    /**
     * Unregisters only if the manager is still reachable, but clears both fields either way.
     */
    private fun detachFragmentCallbacks() {
        fragmentCallbacks?.let { callbacks ->
            fragmentManagerRef?.get()?.unregisterFragmentLifecycleCallbacks(callbacks)
        }
        fragmentCallbacks = null
        fragmentManagerRef = null
    }

    /**
     * Returns the helper to idle. Every exit path of onFragmentDestroyed ends here, as do the
     * close action's no-host and no-container cases.
     */
    private fun resetState() {
        detachFragmentCallbacks()
        pluggableSpi(IEventCenter::class.java)?.unregister(EC_NEED_CLOSE_PAYMENT_THREE_DS, this@Auction3DSChallengeHelper)
        handler.removeCallbacksAndMessages(null)
        containerFragmentRef = null
        currentParams = null
        tracker = null
        dismissing = false
        challengeLoaded = false
    }

    /**
     * The context must be a HostActivity; any other context makes this a no-op.
     */
    private fun closeChallengeContainer(context: Context) {
        val fragmentManager = (context as? HostActivity)?.supportFragmentManager
        if (fragmentManager == null) {
            ChallengeLogger.log(Log.INFO, "closeChallengeContainer skipped: not a FragmentActivity", TAG)
            return
        }
        val taggedFragment = fragmentManager.findFragmentByTag(PIPO_CONTAINER_TAG)
        // Dismisses only when the tagged fragment is the exact instance recorded on resume and is
        // a DialogFragment.
        val myFragment = taggedFragment?.takeIf {
            it === containerFragmentRef?.get()
        } as? DialogFragment

        if (myFragment == null) {
            ChallengeLogger.log(
                Log.INFO,
                "closeChallengeContainer skipped: hasFragment=${taggedFragment != null} isOurs=${myFragment != null}",
                TAG,
            )
            return
        }

        ChallengeLogger.log(Log.INFO, "closeChallengeContainer dismiss", TAG)
        // Must be set before dismissing, because the dismiss leads to onFragmentDestroyed, which
        // reads this flag to skip the cancel hook.
        dismissing = true
        myFragment.dismissAllowingStateLoss()
    }

    /**
     * The dialog cannot be cancelled, so the user must pick continue (report only) or exit (report
     * and close our container).
     */
    private fun showRetentionDialog(hostActivity: HostActivity) {
        val combineTradeOrderId = currentParams?.orderId
        ChallengeLogger.log(Log.INFO, "show retention, orderId=$combineTradeOrderId", TAG)
        val onContinue: () -> Unit = { tracker?.report("continue") }
        val onExit: () -> Unit = {
            tracker?.report("exit")
            closeChallengeContainer(hostActivity)
        }
        val builder = AlertDialogBuilder(hostActivity)
        builder.setTitle(hostActivity.getString(2131841271))
        builder.setMessage(hostActivity.getString(2131841268))
        DialogActions.setActions(builder) { scope ->
            scope.positive(hostActivity, onContinue)
            scope.negative(hostActivity, onExit)
        }
        builder.cancelable = false
        DialogShower(builder).show()
        // The popup-show event is tracked only when a tracker exists.
        tracker?.let { currentTracker ->
            ChallengeTracker.trackEvent(
                "tiktokec_popup_show",
                currentTracker.buildParams().apply {
                    put("popup_name", "bidding_first_payment_3ds_retention")
                },
            )
        }
    }

    /**
     * Order matters: the container is closed while containerFragmentRef is still set, the ids are
     * read before resetState clears currentParams, and the reset comes last.
     */
    private fun onChallengeCompleted(hostActivity: HostActivity) {
        val eventPaymentId = currentParams?.mainOrderId
        val combineTradeOrderId = currentParams?.orderId
        ChallengeLogger.log(
            Log.INFO,
            "onChallengeCompleted mainOrderId=$eventPaymentId orderId=$combineTradeOrderId",
            TAG,
        )
        tracker?.report("continue")
        closeChallengeContainer(hostActivity)
        notifyProcessingPayment(list = eventPaymentId, value = combineTradeOrderId)
        resetState()
    }

    /**
     * Posts nothing when list is blank. Otherwise, list "M1" with value null posts
     * {"main_order_id":"M1"}, and value is added only when it is non-blank.
     */
    private fun notifyProcessingPayment(
        list: String?,
        value: String?,
    ) {
        if (list.isNullOrBlank()) {
            ChallengeLogger.log(Log.INFO, "notifyProcessingPayment skipped: blank mainOrderId", TAG)
            return
        }

        val json = JSONObject()
        json.put("main_order_id", list)
        if (!value.isNullOrBlank()) {
            json.put("combine_trade_order_id", value)
        }
        val jsonText = json.toString()

        ChallengeLogger.log(Log.INFO, "notifyProcessingPayment mainOrderId=$list", TAG)
        pluggableSpi(IEventCenter::class.java)?.let { eventCenter ->
            eventCenter.post("ec_need_show_processing_payment", jsonText)
        }
    }

    /**
     * Bound to one host activity; events from fragments of other hosts, or with other tags, are
     * ignored.
     */
    private class ChallengeSheetCallbacks(
        private val hostActivity: HostActivity,
    ) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            if (fragment.findAncestorWithinHost<HostActivity>() !== hostActivity) {
                return
            }

            if (fragment.tag != PIPO_CONTAINER_TAG) {
                return
            }

            ChallengeLogger.log(Log.INFO, "container onResume", TAG)
            // Each resume reports an impression and schedules another 15 s check, so several
            // resumes give several of each.
            containerFragmentRef = WeakReference(fragment)
            tracker?.report("impression")
            handler.postDelayed(Runnable {
                // The check passes only if the same container instance is still attached under the
                // tag, so a replaced or dismissed container never sets challengeLoaded.
                val hasLiveContainer = hostActivity.supportFragmentManager.findFragmentByTag(PIPO_CONTAINER_TAG)?.let { liveFragment ->
                    liveFragment === containerFragmentRef?.get()
                } == true
                if (!hasLiveContainer) {
                    return@Runnable
                }

                challengeLoaded = true
                runCatching { Auction3DSChallengeTtsHelper.prefetch(hostActivity) }
                    .onFailure { throwable ->
                        ChallengeLogger.log(Log.INFO, "prefetch failed: ${throwable.message}", TAG)
                    }
            }, 15_000L)
            // Also calls prefetch at once with the tracker, when there is one.
            tracker?.let(Auction3DSChallengeTtsHelper::prefetch)
        }

        /**
         * Checks run in a fixed order: already paid completes the payment; our own dismiss or an
         * earlier report just resets; otherwise the payment status is rechecked, and the method
         * then either completes or calls the caller's onCancel.
         */
        override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
            if (!fragment.isAliveContext) {
                return
            }

            if (fragment.findAncestorWithinHost<HostActivity>() !== hostActivity || fragment.tag != PIPO_CONTAINER_TAG) {
                return
            }

            // Captured before the tracker calls so that onCancel and the log use the params
            // present when the container went away.
            val currentParamsSnapshot = currentParams
            ChallengeLogger.log(
                Log.INFO,
                "onFragmentDestroyed: dismissing=$dismissing isPaid=${tracker?.isPaid()} isReported=${tracker?.isReported()}",
                TAG,
            )

            if (tracker?.isPaid() == true) {
                tracker?.onPaid()
                onChallengeCompleted(hostActivity)
                return
            }

            // Runs on every path that is not already paid, including our own dismiss.
            tracker?.closeChallenge()

            if (dismissing) {
                ChallengeLogger.log(Log.INFO, "skip callback: dismissing=true", TAG)
                dismissing = false
                resetState()
                return
            }

            if (tracker?.isReported() == true) {
                ChallengeLogger.log(Log.INFO, "skip callback: already reported", TAG)
                resetState()
                return
            }

            // The status is rechecked here because the earlier isPaid may have been false only
            // because it had not been refreshed yet.
            tracker?.apply {
                checkPaymentStatus()
                report(if (isPaid()) "continue" else "exit")
            }

            if (tracker?.isPaid() == true) {
                onChallengeCompleted(hostActivity)
                return
            }

            ChallengeLogger.log(Log.INFO, "call onCancel: mainOrderId=${currentParamsSnapshot?.mainOrderId}", TAG)
            currentParamsSnapshot?.onCancel?.invoke()
            resetState()
        }
    }

    /**
     * Steps run in order: find a host, ignore the request while dismissing (without resetting),
     * reset if our container is gone, and otherwise show a retention dialog. The host comes from
     * the container's context first and falls back to the host saved in the params.
     */
    private object ChallengeCloseAction : Runnable {
        override fun run() {
            val hostActivity = (containerFragmentRef?.get()
                ?.context
                ?.findAncestorWithinHost(HostActivity::class.java)
                ?: currentParams?.hostActivityRef?.get())

            if (hostActivity == null) {
                ChallengeLogger.log(Log.INFO, "close request ignored: no host activity", TAG)
                resetState()
                return
            }

            // Captured now so the later onShowRetention callback can tell whether the session
            // changed while the pre-retention dialog was open.
            val combineTradeOrderId = currentParams?.orderId
            if (dismissing) {
                ChallengeLogger.log(Log.INFO, "close request ignored: dismissing=true", TAG)
                return
            }

            val hasLiveContainer = hostActivity.supportFragmentManager
                .findFragmentByTag(PIPO_CONTAINER_TAG)
                ?.let { fragment ->
                    fragment === containerFragmentRef?.get()
                } == true

            if (!hasLiveContainer) {
                ChallengeLogger.log(Log.INFO, "close request ignored: no live containerFragment", TAG)
                resetState()
                return
            }

            // Below API 21 the full retention dialog is always shown, even if the page has not
            // been marked as loaded.
            if (challengeLoaded || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                showRetentionDialog(hostActivity)
            } else {
                ChallengeLogger.log(Log.INFO, "show pre retention", TAG)
                RetentionDialogFactory.showPreRetentionDialog(
                    hostActivity = hostActivity,
                    combineTradeOrderId = combineTradeOrderId,
                    onCancel = { tracker?.report("exit") },
                    onContinue = {
                        tracker?.report("continue")
                        Auction3DSChallengeTtsHelper.play(hostActivity)
                    },
                    onShowRetention = {
                        if (currentParams?.orderId == combineTradeOrderId) {
                            showRetentionDialog(hostActivity)
                        }
                    },
                    onAlertDialog = { alertDialog ->
                        runCatching { DialogShower(alertDialog).show() }
                            .onSuccess {
                                // The popup-show event is tracked only when the dialog's show()
                                // does not throw.
                                tracker?.let { tracker ->
                                    ChallengeTracker.trackEvent(
                                        "tiktokec_popup_show",
                                        tracker.buildParams().apply {
                                            put("popup_name", "bidding_first_payment_3ds_pre_retention")
                                        },
                                    )
                                }
                            }
                            .onFailure { throwable ->
                                ChallengeLogger.log(Log.INFO, "show pre retention failed: ${throwable.message}", TAG)
                            }
                    },
                )
            }
        }
    }
}
