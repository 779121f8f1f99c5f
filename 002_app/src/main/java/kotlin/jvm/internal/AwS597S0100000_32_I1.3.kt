/*
 * Holds a set of two-argument callbacks as static functions that each cast the shared owner field
 * to one UI component and act on the value passed in p2. owner must be set before any function
 * runs, and its runtime type must match that function's cast or a ClassCastException is thrown.
 * Covered here: an inbox cell's thought-bubble impression report, PIN verification results, dialog
 * visibility and progress, title-bar size and thought text, message-request refresh, the archive
 * page's multi-select title, and chat-list submission. Every function returns Unit to fit the Any?
 * result of Function2.
 */
package kotlin.jvm.internal

import app.tasks.ListCommitRunnable
import app.ui.AnalyticsHub
import app.ui.ArchivePageState
import kotlin.jvm.internal.BiometryChecker
import kotlin.jvm.internal.ChatListAdapter
import app.ui.EventBus5
import app.ui.FeatureFlags133
import app.ui.ImEventTracker
import app.ui.LambdaBase
import app.ui.ListItem
import app.ui.ListMode
import app.ui.ListUtils3
import app.ui.MapUtils
import app.ui.NavTitle
import app.ui.OcrFragmentLocator
import app.ui.PinInputView
import kotlin.jvm.internal.SelectionState
import app.ui.ThoughtEventTracker
import kotlin.jvm.internal.TitleBarSize
import app.ui.TitleViewState
import kotlin.jvm.internal.TooManyAttemptsDialog
import kotlin.jvm.internal.TrackEvent
import kotlin.jvm.internal.VerifyResult
import kotlin.jvm.internal.VerifyResultType
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.ArchivePageViewModel
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchivePageChatListAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchivePageTitleBarAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.MessageRequestFragmentV2
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.inbox.ThoughtInboxCell
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Carries the owner that every companion function reads through its i parameter.
 */
public open class AwS597S0100000_32_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Untyped receiver: each companion function casts it to its own expected type, so one instance
     * only works with the functions whose cast matches.
     */
    @JvmField
    public var owner: Any? = null

    /**
     * Each function takes the instance explicitly as i. Only invoke61 reads p1.
     */
    public companion object {
        /**
         * Reports a thought-bubble impression for an inbox cell. It returns early with nothing
         * reported when the cell has no bound item.
         */
        @JvmStatic
        public fun invoke60(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = (i.owner as ThoughtInboxCell)
            val interceptedSpi = r.item ?: return Unit
            // The impression is only reported while the cell's content view is visible.
            if (r.contentView?.visibility == View.VISIBLE) {
                // A null uid becomes an empty string so the data-center lookup still runs. When
                // the service or the lookup yields null, the item's own thoughtInfo is used.
                val uid = interceptedSpi.thoughtUser.uid ?: ""
                val centerService = r.getDataCenterService()
                val thoughtInfo = centerService?.getThought(uid) ?: interceptedSpi.thoughtInfo
                val serv3 = pluggableSpi(SocialThoughtService::class.java)
                // The whole report is skipped when the service or its dataCenter is unavailable.
                if (serv3?.dataCenter != null) {
                    val uid1 = interceptedSpi.thoughtUser.uid
                    val nge = r.contentView
                    nge?.hasMentionType()
                    val serv4 = pluggableSpi(SocialThoughtService::class.java)
                    // followStatus falls back to "0" both when the service is missing and when
                    // resolveFollowStatus returns null.
                    val followStatus =
                        if (serv4?.dataCenter != null) {
                            val user = interceptedSpi.thoughtUser
                            val uid2 = interceptedSpi.thoughtUser.uid
                            ThoughtEventTracker.resolveFollowStatus(user, uid2) ?: "0"
                        } else {
                            "0"
                        }
                    // 1-based position of the cell, null while it is not bound
                    val rank = r.bindingAdapterPosition.takeIf { it >= 0 }?.let { it + 1 }
                    // For example, bindingAdapterPosition 2 is reported as rank 3, while any
                    // negative position is reported as a null rank.
                    ThoughtEventTracker.reportBubbleShow(
                        uid1,
                        thoughtInfo,
                        "notification_page",
                        "top_cell_bubble",
                        false,
                        "none",
                        followStatus,
                        rank,
                        interceptedSpi.thoughtUser.requestId,
                    )
                }
            }
            return Unit
        }

        /**
         * Handles a PIN verification result. p1 is the assem whose root view holds the PIN input,
         * and p2 is the result, which may be null.
         */
        @JvmStatic
        public fun invoke61(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as PinVerifyViewAssem
            val t1 = p1 as UIAssem
            val x5 = p2 as VerifyResult?
            val target = r.getPageVM().verifyContext
            // A set too-many-attempts flag on the verify context takes precedence: the result is
            // ignored and an AwS535S0100000_32_I1 action runs with the host context. A null result
            // with no flag does nothing.
            if (target != null && target.getFlags().isTooMany.get()) {
                OcrFragmentLocator.runWithContext(r.hostContext, AwS535S0100000_32_I1(r, 978))
            } else if (x5 != null) {
                // Every non-null result first records a manual submit. pin_length is the constant
                // "6", not read from the input.
                r.getCallback()?.trackSubmit("manual", MapUtils.mapOf(Pair("pin_length", "6")))
                when (x5.type) {
                    VerifyResultType.REJECT -> {
                        // reportResult gets the current time and the time elapsed since
                        // startTimeMillis. These come from two separate clock reads, so they can
                        // differ slightly.
                        r.reportResult(System.currentTimeMillis(), System.currentTimeMillis() - r.startTimeMillis, "REJECT", "REJECT")
                        val l = x5.alertMsg
                        val a = x5.code.toString()
                        (OcrFragmentLocator.findVerifyFragment(r))?.getVerifyCallback()?.onReject(a)
                        r.getCallback()?.trackFailReason("too_many_failed_attempts")
                        // The current dialog is hidden before the too-many-attempts dialog, built
                        // with the alert message and an AwS128S1100000_32_I1 holding the owner,
                        // the code and 26, is shown.
                        r.getDialogController().hide()
                        val dialog = TooManyAttemptsDialog(
                            r.hostContext,
                            l,
                            r.getPageVM().verifyContext,
                            null,
                            null,
                            AwS128S1100000_32_I1(
                                r,
                                a,
                                26,
                            ),
                        )
                        OcrFragmentLocator.showDialog(dialog)
                    }
                    VerifyResultType.PASS -> {
                        // PASS is reported with null status fields.
                        r.reportResult(System.currentTimeMillis(), System.currentTimeMillis() - r.startTimeMillis, null, null)
                        val schema = x5.schema
                        // markBioEnroll receives true only when enrollment is pending and
                        // biometrics are enabled.
                        if (FeatureFlags133.isEnabled()) {
                            r.getAnalysisSession()?.markBioEnroll(
                                r.bioEnrollPending &&
                                    r.isBioEnabled,
                            )
                        }
                        val verifyContext = r.getPageVM().verifyContext
                        // Every PASS path that does not open the enrollment route ends at
                        // finishWithError(schema) below: no verify context, biometrics disabled,
                        // or canEnroll returning false.
                        if (verifyContext != null) {
                            if (r.isBioEnabled) {
                                val registered = BiometryChecker.canEnroll(verifyContext, r.getContext())
                                if (registered) {
                                    // A missing detail or enrollment schema becomes an empty
                                    // string.
                                    val biometrySchema = r.getPageVM().verifyContext?.getDetail()?.bioEnrollSchema ?: ""
                                    // When b0.LJJJJIZL returns true for the enrollment schema, the
                                    // flow finishes with the verify schema instead of routing.
                                    if (b0.LJJJJIZL(biometrySchema)) {
                                        r.finishWithError(schema)
                                        return Unit
                                    } else {
                                        var finalSchema = biometrySchema
                                        if (!b0.LJJJJIZL(biometrySchema)) {
                                            // drop any existing skip_final_toast and append skip_final_toast=1
                                            runCatching {
                                                // For example, a query of x=1&skip_final_toast=0
                                                // becomes x=1&skip_final_toast=1. A non-hierarchical
                                                // URI or a parse exception leaves the schema
                                                // unchanged.
                                                val uri = UriProtector.parse(biometrySchema)
                                                if (!uri.isHierarchical) {
                                                    biometrySchema
                                                } else {
                                                    // The query is cleared and rebuilt so every other
                                                    // key keeps all its values in their original order,
                                                    // and skip_final_toast is added once, at the end.
                                                    val builder = uri.buildUpon().clearQuery()
                                                    UriProtector.getQueryParameterNames(uri).filter { it != "skip_final_toast" }
                                                        .forEach { key -> UriProtector.getQueryParameters(uri, key).forEach { value -> builder.appendQueryParameter(key, value) } }
                                                    builder.appendQueryParameter("skip_final_toast", "1")
                                                        .build().toString()
                                                }
                                            }.getOrElse { biometrySchema }.let { finalSchema = it }
                                        }
                                        val ctx = r.getContext()
                                        // Without a context no route can be built, so the flow
                                        // finishes with the verify schema.
                                        if (ctx == null) {
                                            r.finishWithError(schema)
                                            return Unit
                                        } else {
                                            // The verify schema and the registered flag are saved
                                            // on the owner, and it subscribes to the flow-ended
                                            // event before the route opens. Both are therefore
                                            // already set whenever that event arrives.
                                            r.dismissLoading()
                                            r.resultSchema = schema
                                            r.biometryRegistered = true
                                            EventBus5.register("pipo.BiometryRegistrationFlowEnded", r)
                                            if (FeatureFlags133.isEnabled()) {
                                                // The analytics block is wrapped in runCatching, so
                                                // an exception in timing or tracking cannot stop the
                                                // route from opening below.
                                                runCatching {
                                                    val session = r.getAnalysisSession()
                                                    if (session != null) {
                                                        val currentTimeMillis = System.currentTimeMillis()
                                                        val timing = session.timing
                                                        // restart the session timing for the enrollment flow
                                                        synchronized(timing) {
                                                            // Changes happen under the timing object's lock, so
                                                            // other code that synchronizes on it never sees a
                                                            // half-reset state.
                                                            timing.running = true
                                                            timing.startTime = currentTimeMillis
                                                            timing.endTime = null
                                                            timing.endReason = null
                                                        }
                                                    }
                                                    val trackContext = r.getPageVM().verifyContext
                                                    if (trackContext != null) {
                                                        val tracker = trackContext.getTracker()
                                                        if (tracker != null) {
                                                            val attemptCount = r.getAnalysisSession()?.let { it.attemptCount.get() }
                                                            if (FeatureFlags133.isEnabled()) {
                                                                // The start event carries the session's attempt
                                                                // count, or null when there is no session.
                                                                AnalyticsHub.report(TrackEvent(tracker, "start", null, null, null, attemptCount))
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // On success the function returns without calling
                                            // finishWithError. A routing exception reports
                                            // open_fail, dismisses loading and finishes with the
                                            // verify schema.
                                            runCatching {
                                                SmartRouter.buildRoute(ctx, finalSchema).open()
                                            }.onFailure {
                                                r.reportFailure("open_fail", "router_exception")
                                                r.dismissLoading()
                                                r.finishWithError(schema)
                                            }
                                            return Unit
                                        }
                                    }
                                }
                            }
                        }
                        r.finishWithError(schema)
                    }
                    VerifyResultType.PENDING -> {
                        // PENDING shows the status reason, or an empty string, as the error text,
                        // then clears the input and shakes it for 500 ms. Each of the three
                        // lookups throws if the root view or the PIN view is absent.
                        r.reportResult(System.currentTimeMillis(), System.currentTimeMillis() - r.startTimeMillis, "PENDING", "PENDING")
                        t1.getRootView()?.findViewById<PinInputView>(R.id.r_n)!!.setErrorText(
                            x5.statusReason?.reasonMsg ?: "",
                        )
                        t1.getRootView()?.findViewById<PinInputView>(R.id.r_n)!!.clearInput()
                        t1.getRootView()?.findViewById<PinInputView>(R.id.r_n)!!.shake(500L, true)
                    }
                    VerifyResultType.ERROR -> {
                        // ERROR clears the input and shakes it with a 0 ms argument, without
                        // setting error text.
                        r.reportResult(System.currentTimeMillis(), System.currentTimeMillis() - r.startTimeMillis, "UNKNOWN ERROR", "UNKNOWN ERROR")
                        t1.getRootView()?.findViewById<PinInputView>(R.id.r_n)!!.clearInput()
                        t1.getRootView()?.findViewById<PinInputView>(R.id.r_n)!!.shake(0L, true)
                    }
                }
            }
            return Unit
        }

        /**
         * Only true shows the dialog. False leaves it as it is rather than hiding it.
         */
        @JvmStatic
        public fun invoke62(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as PinVerifyViewAssem
            val it = p2 as Boolean
            if (it) {
                r.getDialogController().show()
            }
            return Unit
        }

        /**
         * Any Number is truncated to Int before use, so 42.9 becomes progress 42.
         */
        @JvmStatic
        public fun invoke63(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as PinVerifyViewAssem
            val it = p2 as Number
            val value = it.toInt()
            r.setProgress(value)
            return Unit
        }

        /**
         * Non-empty text is shown directly. Empty text instead animates the thought view with the
         * state's thoughtInfo, but only when that view is already inflated.
         */
        @JvmStatic
        public fun invoke64(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as SingleTitleBarCenterAssem
            val r1 = p2 as String
            if (r1.length > 0) {
                r.showThoughtText(r1, false)
            } else {
                if (r.getThoughtView().isInflated()) {
                    r.getThoughtView().getView()?.let {
                        r.getAnimController()?.showThought(
                            it,
                            (r.getViewModel().state as TitleViewState).thoughtInfo,
                        )
                    }
                }
            }
            return Unit
        }

        /**
         * Reacts to a new title-bar size, in three stages: impression reporting, thought content
         * refresh, and size application.
         */
        @JvmStatic
        public fun invoke65(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as SingleTitleBarCenterAssem
            val it = p2 as TitleBarSize

            // Show is reported only when the size is LARGE and the owner is not already in large
            // mode. Any other size clears large mode and reports dismiss.
            if (it == TitleBarSize.LARGE) {
                if (!r.isLargeMode) {
                    r.reportThoughtShow()
                }
            } else {
                r.isLargeMode = false
                r.reportThoughtDismiss()
            }

            // NONE skips refreshing the thought content. Other sizes show the state's thought text
            // when it is non-empty.
            if (it != TitleBarSize.NONE) {
                val r2 = (r.getViewModel().state as TitleViewState).thoughtText
                if (r2.length > 0) {
                    r.showThoughtText(r2, false)
                } else {
                    r.getThoughtBubbleView()
                }
            }
            val r1 = r.titleBarLazy.value
            val x5 = r1
            // The first update, if it is SMALL, is applied by setting fields directly with no
            // animation. A first update of another size leaves isFirstUpdate true. Later, a size
            // arriving mid-animation replaces any earlier pendingSize; otherwise it is applied at
            // once.
            if (x5.isFirstUpdate && it == TitleBarSize.SMALL) {
                x5.isFirstUpdate = false
                x5.currentSize = it
                x5.pendingSize = null
                x5.isAnimating = false
            } else {
                if (x5.isAnimating) {
                    x5.pendingSize = it
                } else {
                    x5.applySize(it)
                }
            }
            // handleSmallState runs for every size, including NONE.
            r.handleSmallState(it)

            return Unit
        }

        /**
         * Refreshes the message-request list on emissions after the first.
         */
        @JvmStatic
        public fun invoke66(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as MessageRequestFragmentV2
            val iterator = p2
            // A null emission is ignored and does not count as the first.
            if (iterator != null) {
                // the first emission only marks the fragment, later ones refresh it
                if (!r.hasReceivedFirst) {
                    r.hasReceivedFirst = true
                } else {
                    // Pending tags are cleared and needRefresh is set before refreshList runs.
                    ImEventTracker.pendingTags.clear()
                    r.needRefresh = true
                    r.refreshList()
                }
            }
            return Unit
        }

        /**
         * Rewrites the archive page title, but only in multi-select mode.
         */
        @JvmStatic
        public fun invoke67(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val r = i.owner as InboxArchivePageTitleBarAssem
            // With a selection, d46 is formatted with the count as a string (3 selected passes
            // "3"). With none, d45 is used unformatted.
            if ((r.getArchivePageVM4().state as ArchivePageState).mode == ListMode.MULTI_SELECT) {
                val size = ArchivePageViewModel.getSelectedConversationIds(r.getArchivePageVM4()).size
                val text =
                    if (size > 0) {
                        r.getSafeContext().getString(R.string.d46, size.toString())
                    } else {
                        r.getSafeContext().getString(R.string.d45)
                    }
                (r.titleBarLazy.value as TuxNavBar?)?.let {
                    it.setNavTitle(
                        NavTitle().apply {
                            title = text
                        },
                    )
                }
            }
            return Unit
        }

        /**
         * Submits a new list to the archive chat list and computes a flag that goes with the
         * commit.
         */
        @JvmStatic
        public fun invoke68(i: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val items = p2 as List<*>?
            val r = i.owner as InboxArchivePageChatListAssem

            // noNetwork becomes true only when the first visible position is 0 and the old list's
            // first item is not the same item as the new list's first. A missing layout manager,
            // adapter or first item leaves it false.
            var noNetwork: Boolean = false
            if ((r.getRecyclerView()?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ==
                0
            ) {
                (r.getRecyclerView()?.adapter as? ChatListAdapter)?.let { it.differ.currentList }?.let { currentList ->
                    (ListUtils3.firstOrNull(currentList) as ListItem?)?.let { oldBottom ->
                        items?.let {
                            (ListUtils3.firstOrNull(it) as ListItem?)?.let {
                                noNetwork = !oldBottom.areItemTheSame(it)
                            }
                        }
                    }
                }
            }
            val cl = r.getRecyclerView()?.adapter as? ChatListAdapter
            val cl1 = cl
            // The items, the owner and the flag go to the commit runnable. Without a
            // ChatListAdapter, nothing is submitted.
            cl1?.submitList(items, ListCommitRunnable(items, r, noNetwork, 0))
            // In multi-select mode the header is told whether the new list is null or empty, which
            // counts as true.
            if ((r.getVerifyState().state as ArchivePageState).mode == ListMode.MULTI_SELECT) {
                (r.headerLazy.value as SelectionState?)?.update(false, items.isNullOrEmpty())
            }
            return Unit
        }
    }
}
