/*
 * Turns each checkout route event collected from a flow into one action on the owning
 * OnestepCheckoutFragment. Depending on the event, it attaches or launches the cashier route,
 * checks readiness before building a payment token, starts fallback checkout through IEcpService,
 * hands off to the thank-you page, or opens the shipping address sheet. The branches share the
 * fragment's addressPicker, checkoutViewModel and sheetHelper. Outcomes flow back through
 * checkoutViewModel callbacks, and those calls are skipped when the view model is null. Each
 * branch returns once its work is done, and an event type not listed below throws
 * NoWhenBranchError.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.IEcpService
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ecp.experiment.UcpForceFallbackToEcpExperiment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS15S1101000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS610S0100000_15_I1
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one fragment for its whole life and does all of its work in emit, so every event acts on
 * that same fragment instance.
 */
class OnestepCheckoutEmitter<T>(private val onestepFragment: OnestepCheckoutFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a BaseState2 fails this cast with an exception before any branch
        // runs.
        val event = value as BaseState2
        val fragment = this.onestepFragment
        when (event) {
            AvailableState.INSTANCE -> {
                // The activity comes from ActivityProvider2 rather than from the fragment, so this
                // branch can go ahead even when the fragment itself has no activity.
                val activity = ActivityProvider2.current()?.activity
                if (activity != null) {
                    // attachTo reports one of three statuses: OpenStatus marks the bridge
                    // prepared, ClosedStatus does nothing, and PaymentFailedState passes its
                    // reason on as a failure. Any other status throws.
                    val status = fragment.addressPicker.attachTo(activity, fragment)
                    when (status) {
                        OpenStatus.INSTANCE -> fragment.checkoutViewModel?.onBridgePrepared()
                        ClosedStatus.INSTANCE -> { }
                        is PaymentFailedState -> fragment.checkoutViewModel?.onBridgePrepareFailed(status.reason)
                        else -> throw NoWhenBranchError()
                    }
                } else {
                    // Without an activity, the bridge is never attached, and the same fixed
                    // message is reported as the failure reason.
                    fragment.checkoutViewModel?.onBridgePrepareFailed("Cashier context is unavailable.")
                }
                return
            }

            is PaymentRouteAction -> {
                val payload = event.request
                // The snapshot is a pair that is read once here. If the view model or snapshot is
                // null, the values fall back to ("unknown", 0).
                val timingSnapshot = fragment.checkoutViewModel?.flushTimingSnapshot()
                val fallbackId = timingSnapshot?.first ?: "unknown"
                val hasBcp = timingSnapshot?.second ?: 0
                val activity = ActivityProvider2.current()?.activity
                if (activity != null) {
                    // The AwS15S1101000_15_I1 callback captures the fragment together with the
                    // fallbackId and hasBcp read above, so the snapshot values travel with the
                    // route.
                    fragment.addressPicker.launchRoute(
                        activity,
                        fragment,
                        payload,
                        AwS15S1101000_15_I1(fragment, fallbackId, hasBcp, 1)
                    )
                } else {
                    // With no activity, the timing is closed first, using the same snapshot
                    // values, and only then is the refresh reported as failed.
                    fragment.checkoutViewModel?.reportTimingEnd(hasBcp, fallbackId, null, false)
                    fragment.checkoutViewModel?.onCashierRefreshResult("Cashier context is unavailable.", "", false)
                }
                return
            }

            is BuildCashierToken -> {
                val acpScene = event.isAcpScene
                // The picker's current message decides the branch. PaymentReadyState continues,
                // PaymentProcessingState and ErrorPaymentState report their reason, and anything
                // else throws.
                val status = fragment.addressPicker.currentMessage()
                if (status is PaymentReadyState) {
                    // Every readiness outcome acts only while the fragment is added; a detached
                    // fragment drops the event without any report.
                    if (fragment.isAdded) {
                        // The trace message is built but not written anywhere.
                        val builder = StringBuilderUtils.newBuilder().append("route.checkReadyForPay.ready paymentMethod=")
                        StringBuilderUtils.toText(builder.append(status.paymentMethod))
                        // onCompleteContinue runs before the choice below, so the payment method
                        // is recorded whether the token is refreshed or interrupted.
                        fragment.checkoutViewModel?.onCompleteContinue(status.paymentMethod)
                        val flowState = fragment.checkoutViewModel
                        // The cashier is refreshed unless all three conditions hold: the defer
                        // flag is on, a view model exists, and pageFlowState is ReadyStatusE. For
                        // example, with the flag on and state ReadyStatusE the token build is
                        // interrupted; with the flag off, or a null view model, the cashier is
                        // refreshed.
                        if (!CheckoutFlags.isDirectEcpDeferEnabled() || flowState == null || flowState.pageFlowState != ReadyStatusE.INSTANCE) {
                            fragment.addressPicker.refreshCashier(
                                acpScene,
                                AwS610S0100000_15_I1(fragment, 23),
                                AwS549S0100000_15_I1(fragment, 846)
                            )
                        } else {
                            fragment.checkoutViewModel?.interruptBuildToken()
                        }
                    }
                } else if (status is PaymentProcessingState) {
                    if (fragment.isAdded) {
                        fragment.checkoutViewModel?.onReadyForPayFailed(status.reason)
                    }
                } else {
                    // This line is reached only after the Ready and Processing checks fail, so
                    // ErrorPaymentState is the only accepted status left.
                    if (status !is ErrorPaymentState) throw NoWhenBranchError()
                    if (fragment.isAdded) {
                        fragment.checkoutViewModel?.onReadyForPayFailed(status.reason)
                    }
                }
                return
            }

            is FallbackCheckoutRoute -> {
                val itemId = event.url
                val fallbackId = event.fallbackId
                val context = fragment.context
                // A missing context is reported with the "context_null" code before the service
                // lookup, so nothing is opened.
                if (context == null) {
                    fragment.checkoutViewModel?.onFallbackLaunchResult("Fallback checkout context is unavailable.", "context_null", false)
                    return
                }
                // If no IEcpService is registered, the branch returns without any view model
                // report.
                val service = pluggableSpi(IEcpService::class.java)
                    ?: return
                // openFallbackCheckout runs only once both the context and the service exist, and
                // before the params are built.
                fragment.checkoutViewModel?.openFallbackCheckout(fallbackId)
                val builder = TrackingParamsBuilder(context)
                builder.url = itemId
                builder.sessionId = SessionIdProvider4.currentSessionId()
                builder.adData = fragment.getAdData()
                // The picker's existing bridge is passed on for reuse, and it may be null.
                val bridge = fragment.addressPicker.bridge
                builder.bridge = bridge
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append("cashier: get bridge for fallback reuse, hit=").append(bridge != null)
                )
                // View model values that are missing become empty strings, so the built params
                // never carry null for these fields.
                builder.statusText = fragment.checkoutViewModel?.statusText ?: ""
                builder.scene = "native_checkout"
                builder.fallbackId = fallbackId
                builder.mode = 1
                builder.passThrough = fragment.checkoutViewModel?.passThroughValue ?: ""
                // The experiment value is read at launch time, not cached.
                builder.experimentValue = UcpForceFallbackToEcpExperiment.configValue.value
                builder.checkoutId = fragment.checkoutViewModel?.checkoutId ?: ""
                builder.elapsedText = fragment.checkoutViewModel?.getElapsedMillisText() ?: ""
                builder.extraParams(fragment.adTracker?.baseParams)
                // FallbackCallback receives the same fallbackId that was given to
                // openFallbackCheckout above.
                service.launchCheckout(builder.build(), FallbackCallback(fragment, fallbackId))
                return
            }
            is CheckoutRoute -> {
                var intent = event.intent
                val settings = event.settings
                val source = event.entrySource
                // Unlike the earlier branches, this one uses the fragment's own activity, and it
                // returns silently when the fragment is detached.
                val activity = fragment.activity ?: return
                if (DeviceFeatureGate.isEnabled()) {
                    // Carry the attribution keys of the tracking params over into the intent's pass-through map.
                    val metadata = fragment.adTracker?.baseParams
                        ?: (intent.passThrough ?: MapUtils2.empty())
                    // The copy lets page_name be set without changing the source map. page_name
                    // survives only if AttributionKeys lists it. For example, with {a=1,
                    // page_name=x, z=2} and keys {a, page_name}, the filter gives {a=1,
                    // page_name=one_step_checkout}.
                    val mutableMetadata = LinkedHashMap(metadata)
                    mutableMetadata["page_name"] = "one_step_checkout"
                    val attributionKeys = AttributionKeys.keys
                    val entries = mutableMetadata.entries
                    val filteredAttribution = LinkedHashMap<String, String?>()
                    for (entry in entries) {
                        if (attributionKeys.contains(entry.key)) {
                            filteredAttribution[entry.key] = entry.value
                        }
                    }
                    // The filtered keys are merged into a copy of the intent's own pass-through
                    // map, so the original intent map is left unchanged.
                    val rawPayload = intent.passThrough ?: MapUtils2.empty()
                    val mergedPayload = LinkedHashMap(rawPayload)
                    MapMerger.merge(mergedPayload, filteredAttribution)
                    // Only passThrough changes; the other intent fields are passed through as they
                    // were.
                    intent = intent.copy(
                        items = intent.items,
                        source = intent.source,
                        sellerProfileId = intent.sellerProfileId,
                        passThrough = mergedPayload,
                        protocolType = intent.protocolType
                    )
                }
                // The thank-you page receives a copy of the settings rather than the event's
                // instance.
                val copiedSettings = settings.copy()
                val arguments = fragment.arguments
                // The session id is null if the arguments, the nested bundle or the key is
                // missing.
                val sessionId = arguments?.getBundle("arg_entry_args")?.getString("extra_ucp_playback_session_id")
                // The thank-you page is opened before this activity finishes, so the handoff
                // starts from a live activity.
                ThankYouCompanion.open(activity, intent, copiedSettings, sessionId, source)
                activity.finish()
                return
            }

            UnavailableState.INSTANCE -> {
                val context = fragment.context ?: return
                // The retry attempt is reported before the sheet is opened, whatever the outcome.
                fragment.checkoutViewModel?.reportRetryAttempt()
                val builder = StringBuilderUtils.newBuilder()
                    .append("onestep.route.openShippingAddressPicker.start currentSelectedAddressId=")
                StringBuilderUtils.toText(builder.append(fragment.selectedAddressId ?: ""))
                val callback = OnestepAddressListener(fragment)
                val addressId = fragment.selectedAddressId
                // A null or blank address id opens a new-address sheet; any other id opens the
                // sheet on that address. For example, "" goes to openNew and "a1" goes to
                // openWithAddress. Both calls return success, which is negated into failed.
                val failed = if (addressId != null && !addressId.isBlank()) {
                    !fragment.sheetHelper.openWithAddress(
                        context,
                        fragment.selectedAddressId,
                        callback
                    )
                } else {
                    !fragment.sheetHelper.openNew(context, callback)
                }
                if (failed) {
                    val builder = StringBuilderUtils.newBuilder()
                        .append("onestep.route.openShippingAddressPicker.failure currentSelectedAddressId=")
                    val text = StringBuilderUtils.toText(builder.append(fragment.selectedAddressId ?: ""))
                    // On failure, the error is logged first, and then the address is refreshed
                    // with the reason "openAddressManagerFailed".
                    CheckoutLogger.logError("CheckoutFragment", text, null)
                    OnestepCheckoutFragment.refreshAddress(fragment, true, "openAddressManagerFailed", 4)
                } else {
                    val builder = StringBuilderUtils.newBuilder()
                        .append("onestep.route.openShippingAddressPicker.success currentSelectedAddressId=")
                    StringBuilderUtils.toText(builder.append(fragment.selectedAddressId ?: ""))
                }
                return
            }

            else -> throw NoWhenBranchError()
        }
    }
}
