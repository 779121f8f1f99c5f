/*
 * Receives the result of a fine-location request made for a PermissionPromoter and ends it in one
 * finish call on that promoter, except in one case where it shows a settings dialog instead.
 * onRequest stores the active PromoteRequest and the start time in shared Ref holders, and
 * onResult reads both back. If current holds no request, every finish branch does nothing.
 * onResult compares the rationale and permanent-denial flags passed in at construction with fresh
 * readings, to tell a real denial from one that changed nothing.
 */
package app.ui

import android.Manifest

/**
 * current and startTime are Ref holders, so whatever else holds the same refs sees the stored
 * request and time. rationaleAtRequest and fineDeniedForeverAtRequest are compared in onResult
 * with readings taken after the result arrives.
 */
internal class PromoteRequestListener(
    private val current: kotlin.jvm.internal.Ref.ObjectRef<PromoteRequest?>,
    private val promoter: PermissionPromoter,
    private val startTime: kotlin.jvm.internal.Ref.LongRef,
    private val rationaleAtRequest: Boolean,
    private val fineDeniedForeverAtRequest: Boolean,
) : PromoteRequestCallback {
    override fun onRequest(element: PromoteRequest) {
        Logger7.debug("LocationController", "promote: onRequest $element")
        current.element = element
        startTime.element = System.currentTimeMillis()
    }

    override fun onResult(vararg pairs: Pair<String, PermissionResult2>) {
        // Only the fine-location entry decides the branch. If that entry is missing, results is
        // null and control falls to the last branch.
        val results = pairs.firstOrNull {
            it.first == Manifest.permission.ACCESS_FINE_LOCATION
        }
        Logger7.info("LocationController", "promote: onResult results=${results?.second}")
        if (results?.second == PermissionResult2.Granted) {
            current.element?.let { request ->
                promoter.finish(
                    request,
                    PromoteResult(PermissionResult2.Granted, request.source),
                    finishedByUser = true,
                )
            }
        } else if (results?.second == PermissionResult2.Denied) {
            val pairs2 = pairs.asList()
            val shouldShowRationale2 = PermissionUtil.shouldShowRationale(
                promoter.activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            val fineDeniedForEver2 = promoter.checker.isPermanentlyDenied(
                promoter.activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            val elapsedTime = System.currentTimeMillis() - startTime.element
            Logger7.info(
                "LocationController",
                "promote: denied shouldShowRationale2=$shouldShowRationale2 fineDeniedForEver2=$fineDeniedForEver2 elapsed=$elapsedTime",
            )
            // A denial counts as unchanged only when all of these hold: a start time was recorded,
            // more than unchangedWindowMillis has passed, and neither the rationale flag nor the
            // permanent-denial flag has moved. Example: with a 500 ms window, a denial 800 ms
            // after onRequest with both flags as before finishes as Cancel carrying the raw pairs,
            // not as Denied. A start time of 0 always skips this case.
            if (startTime.element > 0 &&
                elapsedTime > promoter.unchangedWindowMillis &&
                rationaleAtRequest == shouldShowRationale2 &&
                fineDeniedForeverAtRequest == fineDeniedForEver2
            ) {
                Logger7.info("LocationController", "promote: denied with unchanged permission state, returning Cancel")
                current.element?.let { request ->
                    promoter.finish(
                        request,
                        PromoteResult(PermissionResult2.Cancel, request.source, emptyList(), pairs2),
                        finishedByUser = false,
                    )
                }
            } else {
                // In every other case the denial finishes as Denied, with finishedByUser false and
                // no pairs attached.
                current.element?.let { request ->
                    promoter.finish(
                        request,
                        PromoteResult(PermissionResult2.Denied, request.source),
                        finishedByUser = false,
                    )
                }
            }
        } else {
            // Reached for any fine-location result other than Granted or Denied, and also when the
            // result has no fine-location entry.
            val pairs2 = pairs.asList()
            val shouldShowRationale2 = PermissionUtil.shouldShowRationale(
                promoter.activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            val fineDeniedForEver2 = promoter.checker.isPermanentlyDenied(
                promoter.activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            val elapsedTime = System.currentTimeMillis() - startTime.element
            Logger7.info(
                "LocationController",
                "promote: shouldShowRationale2=$shouldShowRationale2 fineDeniedForEver2=$fineDeniedForEver2 elapsed=$elapsedTime",
            )
            when {
                // Only a current permanent denial leads anywhere other than a plain Denied finish.
                fineDeniedForEver2 -> {
                    // Permanently denied both when the request was made and now. Instead of
                    // finishing here, this shows a dialog built from promoter.spec, and its
                    // SettingsDialogAction buttons make the later finish call.
                    if (fineDeniedForeverAtRequest) {
                        Logger7.info("LocationController", "promote: already permanently denied, showing promote dialog")
                        val spec = promoter.spec
                        val dialogRequest = PromoteDialogRequest(promoter, spec)
                        Logger7.info("LocationController", "promote: showSystemPromoteDialog")
                        val primary = spec.primary
                        val dispatcher = promoter.dispatcher
                        val cert = promoter.cert
                        val activity = promoter.activity
                        // Buttons of type NONE are not shown.
                        val primaryCallback = if (primary.action == ButtonAction2.NONE) null
                        else SettingsDialogAction(dialogRequest, dispatcher, cert, primary, activity)
                        val secondary = spec.secondary
                        val secondaryCallback = secondary?.let {
                            if (it.action == ButtonAction2.NONE) null
                            else SettingsDialogAction(dialogRequest, dispatcher, cert, it, activity)
                        }
                        // The completion lambda only reports through promoter.reportOutcome, and
                        // nothing in it finishes the request.
                        dispatcher.show(
                            title = spec.title,
                            message = spec.message,
                            primaryCallback = primaryCallback,
                            secondaryCallback = secondaryCallback,
                            tag = spec.tag,
                            flags = spec.flags,
                            scene = promoter.showParams,
                        ) { isByUser, action ->
                            promoter.reportOutcome(isByUser, action)
                        }
                    } else {
                        // A permanent denial that appeared with this request finishes as
                        // DeniedPermanently with the raw pairs. finishedByUser is whatever
                        // PermissionPromoter.sourceOf returns for the fine-location entry.
                        Logger7.info("LocationController", "promote: permanently denied (first time)")
                        current.element?.let { request ->
                            promoter.finish(
                                request,
                                PromoteResult(PermissionResult2.DeniedPermanently, request.source, emptyList(), pairs2),
                                finishedByUser = PermissionPromoter.sourceOf(results),
                            )
                        }
                    }
                }
                else -> {
                    Logger7.info("LocationController", "promote: other case, returning denied (non-permanent)")
                    // Not permanently denied now, so the request finishes as Denied with the raw
                    // pairs, using the same finishedByUser rule.
                    current.element?.let { request ->
                        promoter.finish(
                            request,
                            PromoteResult(PermissionResult2.Denied, request.source, emptyList(), pairs2),
                            finishedByUser = PermissionPromoter.sourceOf(results),
                        )
                    }
                }
            }
        }
    }
}
