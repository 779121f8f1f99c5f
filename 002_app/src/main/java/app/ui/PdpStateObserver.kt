/*
 * Maps each PDP page state to side effects on the fragment. Loading shows the skeleton. Success
 * hides it, binds the product, wires render tracking, may log the entry event and may open the SKU
 * sheet. Error shows the error and marks the tracker failed, and idle only hides the skeleton. The
 * fragment's supplementReported flag is shared by the loading and success branches, so the
 * detail-enter event is logged at most once per fragment, by whichever state first reaches it with
 * the flag still false.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.sku.SkuBottomSheetFragment

/** Routes top-level PDP page states to their corresponding inline handlers. */
internal class PdpStateObserver(private val fragment: PdpFragment) {
  fun invoke(state: PageEvent2) {
    when (state) {
      is PdpLoadingState -> {
        fragment.setSkeletonVisible(true)
        // Loading logs only when supplement data is already present. The presence of variants and
        // of discounts maps to 1 or 0; for example, two variants and no discounts give source 1
        // and status 0.
        if (!fragment.supplementReported) {
          val sd = state.supplementData
          if (sd != null) {
            // The flag is set before logging, so if analytics is null the event is skipped here
            // and also never logged by the success branch.
            fragment.supplementReported = true
            SystemClock.elapsedRealtime()
            // The raw ad data falls back to resolveRawAdData when the view model or its protocol
            // data is missing.
            fragment.analytics?.logProductDetailEnter(
              raw = fragment.viewModel?.protocolData?.rawAdData ?: fragment.resolveRawAdData(),
              benefitTabSource = if (sd.variants.isNullOrEmpty()) 0L else 1L,
              benefitTabStatus  = if (sd.discounts.isNullOrEmpty()) 0L else 1L,
              variantId = null,
            )
          }
        }
      }

      is PdpLoadSuccess -> {
        fragment.setSkeletonVisible(false)
        fragment.updateCartBadges()
        val pageData = state.pageData
        fragment.buyBarController?.bindProduct(pageData)

        // No product images: the first image can never render, so settle it right away
        if (pageData.productMedia?.imageUrls.isNullOrEmpty()) {
          fragment.trackerHolder?.let { holder ->
            val tracker = holder.pageState
            val status = InteractionStatus.NOT_APPLICABLE
            // Only a tracker that is running, unfinished and still has an unsettled first-image
            // status is changed. Otherwise the existing status stays and tryComplete is not
            // called.
            if (tracker.isTracking && !tracker.isFinished && !tracker.firstImageStatus.isSettled()) {
              tracker.firstImageStatus = status
              tracker.tryComplete()
            }
          }
        }

        val concatAdapter = fragment.binding?.adapter
        val batchId       = fragment.trackerHolder?.pageState?.batchId

        fragment.trackerHolder?.let { holder ->
          val hasTitle = !pageData.titleRating?.title.isNullOrBlank()
          val onTitleRendered = { fragment.onTitleRendered() }
          // The title callback is scheduled only when the title is non-blank and markRendered
          // accepts slot 1 for the current batch id. Both title and price settle against adapter
          // position 0.
          if (hasTitle && holder.pageState.markRendered(1, batchId)) {
            holder.settleWhenReady(concatAdapter, 0, onTitleRendered)
          }
        }

        fragment.trackerHolder?.let { holder ->
          val hasPrice = !pageData.priceInfo?.price.isNullOrEmpty()
          val onPriceRendered = { fragment.onPriceRendered() }
          // Price uses slot 2, and it counts as present when the string is non-empty rather than
          // non-blank.
          if (hasPrice && holder.pageState.markRendered(2, batchId)) {
            holder.settleWhenReady(concatAdapter, 0, onPriceRendered)
          }
        }

        if (concatAdapter != null) {
          fragment.trackerHolder?.let { holder ->
            val onRenderComplete = { fragment.onRenderComplete() }
            val probeBatchId = holder.pageState.batchId
            // The probe needs both an adapter and a batch id. The id captured at registration is
            // the one later passed to onTtiProbe.
            if (probeBatchId != null) {
              TtiProbe.register(concatAdapter) { holder.onTtiProbe(probeBatchId, onRenderComplete) }
            }
          }
        }

        if (fragment.viewModel?.protocolData?.protocolType == 10001) {
          ViewUtils.setMinHeight(8, fragment.requireBinding().cartBar.text)
        }

        // Update SKU state
        fragment.viewModel?.refreshSkuState(state.pageData, 1)
        fragment.viewModel?.cartFeedback?.feedbackState?.value
          ?.let { fragment.updateBuyNowBar(state.pageData, it) }

        // The branches of benefitTabSource are checked in order, and the first true one gives 1L.
        // For example, with no supplement variants, no variants and one sku option holding three
        // options, the result is 1L. variantId prefers the selected variant over the
        // "shopify_variant_id" pass-through value.
        if (!fragment.supplementReported) {
          fragment.supplementReported = true
          SystemClock.elapsedRealtime()
          fragment.analytics?.logProductDetailEnter(
            raw = fragment.viewModel?.protocolData?.rawAdData ?: fragment.resolveRawAdData(),
            benefitTabSource = run {
              when {
                !fragment.viewModel?.supplementData?.variants.isNullOrEmpty()          -> 1L
                pageData.skuSelection?.variants?.isNotEmpty() == true                  -> 1L
                pageData.skuSelection?.skuOptions?.any { it.options.size > 1 } == true -> 1L
                pageData.skuSelection?.defaultSkuOptions?.isNotEmpty() == true         -> 1L
                else                                                                   -> 0L
              }
            },
            benefitTabStatus = if (pageData.dealsInfo?.deals?.isNotEmpty() == true) 1L else 0L,
            variantId = pageData.skuSelection?.selectedVariantId
              ?: fragment.viewModel?.passThrough?.get("shopify_variant_id"),
          )
        }

        val sku = state.pageData.skuSelection
        if (sku != null && sku.showSkuDialog) {
          // The show flag is cleared in the view model before the sheet is created and shown.
          fragment.viewModel?.updateSkuSelection(false)
          val actionConfig = SkuPanelActionConfig.pdpDefault
          val skuSheet = SkuBottomSheetFragment()
          val args = Bundle()
          ViewUtils.putParcelable(args, "arg_action_config", actionConfig)
          skuSheet.arguments = args
          // The sheet goes into the parent fragment manager under the tag
          // "SkuBottomSheetFragment", carrying the pdpDefault action config under
          // "arg_action_config".
          skuSheet.show(fragment.parentFragmentManager, "SkuBottomSheetFragment")
        }
      }

      is PdpErrorState -> {
        fragment.setSkeletonVisible(false)
        fragment.showLoadError(state.errorType)
        // The failure is recorded with reason "error" only when a tracker holder exists.
        fragment.trackerHolder?.pageState?.markFailed("error", null)
      }

      is PdpIdleState -> {
        fragment.setSkeletonVisible(false)
      }
    }
  }
}
