/*
 * Handles a page communication action that registers or unregisters the real-time surprise voucher
 * event listener for the current page, keyed by the page id. The result code reports a missing
 * delegate, bad input or success.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class SurpriseVoucherAction(val host: AbilityHost) : PdpCommunicationAction {
    override suspend fun execute(
        params: Map<String, Any?>?,
        trackParams: Map<String, Any?>?,
        resultCallback: ResultCallback11?,
    ): ActionResult {
        // If the delegate or its cache is not found, a general failure is returned before any
        // registration is touched.
        val ability =
            AbilityBinder2.findScope(host, SeaPdpFragmentScope::class.java)?.getAbility(PdpViewModelDelegate::class.java) as? PdpViewModelDelegate

        val vm =
            ability?.let { it.featureEnabledCache } ?: return ActionResult(ActionResultCode.GENERAL_FAILURE)

        // "is_register": 0 removes the voucher event registration, 1 registers a listener for it
        when (ParamParser.parseInt(params?.get("is_register"))) {
            0 -> {
                pluggableSpi(IEcUgPitayaService::class.java)?.unregisterEvent(
                    "real_time_surprise_voucher_action",
                    vm.pageId
                )
            }

            1 -> {
                // The promotion trigger popup is read at registration time and handed to the
                // listener together with the view model.
                val popup = vm.popupRepo.getPopup(TriggerTarget.PROMOTION_TRIGGER_POPUP)
                pluggableSpi(IEcUgPitayaService::class.java)?.registerEvent(
                    "real_time_surprise_voucher_action",
                    SurpriseVoucherListener(popup, vm),
                    vm.pageId
                )
            }

            else -> return ActionResult(ActionResultCode.INVALID_INPUT_PARAMS)
        }
        // Success is returned even when the pluggable service is absent, because the null-safe
        // calls are then skipped.
        return ActionResult(ActionResultCode.SUCCESS)
    }
}
