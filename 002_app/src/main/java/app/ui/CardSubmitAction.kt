/*
 * Runs once a card form is submitted and pushes the result into the payment flow. The branch
 * depends on FeatureToggle and the view model's entryMode. Each branch writes the payment info to
 * FlagStore in the SaaS flow or to PaymentCacheHelper otherwise, then posts a refresh event on
 * PaymentEventBus: PaymentRefreshEvent in the SaaS flow, or PaymentRefreshEventWithSource with
 * paySource otherwise. It then changes the view model state, usually by clearing cvvElement. Two
 * modes write no cache: EDIT_ADDRESS under the toggle, and ADD_NEW_CCI_US, which also posts no
 * event. Within a branch the order is fixed: elements and extraInfo are written onto paymentInfo
 * first, then it is saved, then the event is posted, so the saved object and the event carry the
 * same data.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * needsConfirm feeds into clearAll on the order-submit events and decides whether a BR card opens
 * the address form.
 */
class CardSubmitAction(
    val viewModel: CCDCAddCardViewModel,
    val paymentInfo: PaymentInfo,
    val elementDtos: List<ElementDTO>?,
    val paymentElements: List<PaymentElement>,
    val needsConfirm: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        // With the toggle on, every mode first runs updatePaymentElements with either the
        // shipping-derived elements or the submitted ones.
        if (FeatureToggle.isEnabled()) {
            when (viewModel.entryMode) {
                "EDIT_ADDRESS" -> {
                    // The cast assumes the state is an AddCardState. When sameAsShipping is true,
                    // the elements are rebuilt from the shipping address and elementDtos; false or
                    // null uses paymentElements as submitted.
                    val updatedElements =
                        if ((viewModel.getState() as AddCardState).sameAsShipping == true) {
                            BillingAddressMapper.buildElements(
                                viewModel.enterParams?.shippingAddress,
                                elementDtos
                            )
                        } else paymentElements
                    viewModel.updatePaymentElements(paymentInfo, updatedElements)
                    // EDIT_ADDRESS saves nothing to either cache and only announces the change,
                    // using the current entryMode as the event mode.
                    if (viewModel.enterParams?.isSaasFlow == true) {
                        PaymentEventBus.post(
                            PaymentRefreshEvent(
                                paymentInfo,
                                viewModel.entryMode,
                                viewModel.bizScene
                            )
                        )
                    } else {
                        PaymentEventBus.post(
                            PaymentRefreshEventWithSource(
                                paymentInfo,
                                viewModel.entryMode,
                                viewModel.bizScene,
                                paySource = viewModel.enterParams?.paySource
                            )
                        )
                    }

                    // After an address edit, the CVV element and the mandatory-element prompt are
                    // both cleared.
                    viewModel.setState {
                        copy(
                            cvvElement = null,
                            askMandatoryElements = false
                        )
                    }
                }

                "ADD_NEW_CARD",
                "ADD_NEW_CCI_US",
                -> {
                    val updatedElements =
                        if ((viewModel.getState() as AddCardState).sameAsShipping == true) {
                            BillingAddressMapper.buildElements(
                                viewModel.enterParams?.shippingAddress,
                                elementDtos
                            )
                        } else paymentElements
                    viewModel.updatePaymentElements(paymentInfo, updatedElements)
                    // ADD_NEW_CCI_US stops after the element update, so it neither saves nor posts
                    // an event and goes straight to the state change below.
                    if (viewModel.entryMode != "ADD_NEW_CCI_US") {
                        if (viewModel.enterParams?.isSaasFlow == true) {
                            FlagStore.setScene(viewModel.bizScene)
                            FlagStore.savePaymentInfo(paymentInfo)
                        } else {
                            PaymentCacheHelper.setScene(viewModel.bizScene)
                            PaymentCacheHelper.savePaymentInfo(paymentInfo)
                        }
                        if (viewModel.enterParams?.isSaasFlow == true) {
                            // The event mode is always "ADD_NEW_CARD" here, whatever entryMode is;
                            // clearAll is true only when autoSelect is true.
                            PaymentEventBus.post(
                                PaymentRefreshEvent(
                                    paymentInfo,
                                    "ADD_NEW_CARD",
                                    viewModel.bizScene,
                                    clearAll = viewModel.enterParams?.autoSelect == true
                                )
                            )
                        } else {
                            PaymentEventBus.post(
                                PaymentRefreshEventWithSource(
                                    paymentInfo,
                                    "ADD_NEW_CARD",
                                    viewModel.bizScene,
                                    clearAll = viewModel.enterParams?.autoSelect == true,
                                    paySource = viewModel.enterParams?.paySource
                                )
                            )
                        }
                    }
                    // Adding a card records addedCardInfo and clears the CVV element, but leaves
                    // askMandatoryElements as it was.
                    viewModel.setState {
                        copy(
                            cvvElement = null,
                            addedCardInfo = paymentInfo
                        )
                    }
                }

                else -> {
                    // Every other mode with the toggle on updates elements, saves, posts an event
                    // with the current entryMode and clears both CVV and mandatory prompts.
                    val updatedElements =
                        if ((viewModel.getState() as AddCardState).sameAsShipping == true) {
                            BillingAddressMapper.buildElements(
                                viewModel.enterParams?.shippingAddress,
                                elementDtos
                            )
                        } else paymentElements
                    viewModel.updatePaymentElements(paymentInfo, updatedElements)
                    if (viewModel.enterParams?.isSaasFlow == true) {
                        FlagStore.setScene(viewModel.bizScene)
                        FlagStore.savePaymentInfo(paymentInfo)
                    } else {
                        PaymentCacheHelper.setScene(viewModel.bizScene)
                        PaymentCacheHelper.savePaymentInfo(paymentInfo)
                    }

                    if (viewModel.enterParams?.isSaasFlow == true) {
                        PaymentEventBus.post(
                            PaymentRefreshEvent(
                                paymentInfo,
                                viewModel.entryMode,
                                viewModel.bizScene
                            )
                        )
                    } else {
                        PaymentEventBus.post(
                            PaymentRefreshEventWithSource(
                                paymentInfo,
                                viewModel.entryMode,
                                viewModel.bizScene,
                                paySource = viewModel.enterParams?.paySource
                            )
                        )
                    }

                    viewModel.setState {
                        copy(
                            cvvElement = null,
                            askMandatoryElements = false
                        )
                    }
                }
            }
        } else {
            // With the toggle off, elements are not passed through updatePaymentElements; only the
            // order-submit path below rebuilds billing elements.
            when (viewModel.entryMode) {
                "ADD_NEW_CARD",
                "ADD_NEW_CCI_SEA",
                "ADD_NEW_CCI_BR",
                -> {
                    // When the card is added during order submit, billing elements are taken from
                    // the shipping address.
                    if (viewModel.enterParams?.paySource == "ordersubmit") {
                        viewModel.enterParams?.apply {
                            val address = shippingAddress
                            // This needs both a shipping address and at least one element DTO;
                            // otherwise the payment info elements are left as they were.
                            if (address != null && !elementDtos.isNullOrEmpty()) {
                                val billingAddress =
                                    BillingAddressMapper.toElementMap(address)

                                val bodyMap = arrayListOf<PaymentElement>()
                                // Each DTO becomes a PaymentElement whose value is looked up by
                                // the DTO id in the address map. For example, a DTO whose id is
                                // not in the map, or a null map, gives a null paramValue.
                                for (item in elementDtos) {
                                    val formItem = item.toPaymentElement()
                                    formItem.paramValue = billingAddress?.get(item.id)
                                    bodyMap.add(formItem)
                                }
                                // The merged list is written back only if paymentMethodInfo
                                // exists; a null paymentMethodInfo skips the assignment.
                                paymentInfo.paymentMethodInfo?.paymentElements = InstallmentPlanResolver.merge(
                                    paymentInfo.paymentMethodInfo?.paymentElements,
                                    bodyMap
                                )
                                // Outside the SaaS flow, the rebuilt elements are also cached
                                // under the method key.
                                if (viewModel.enterParams?.isSaasFlow != true) {
                                    PaymentCacheHelper.saveElements(
                                        paymentInfo.paymentMethod?.getMethodKey(),
                                        bodyMap
                                    )
                                }
                            }
                        }
                        if (viewModel.enterParams?.isSaasFlow == true) {
                            FlagStore.setScene(viewModel.bizScene)
                            FlagStore.savePaymentInfo(paymentInfo)
                        } else {
                            PaymentCacheHelper.setScene(viewModel.bizScene)
                            // extraInfo is built before the save so the cached copy contains it;
                            // the SaaS branch does not set it.
                            paymentInfo.extraInfo = viewModel.buildExtraInfo(paymentInfo)
                            PaymentCacheHelper.savePaymentInfo(paymentInfo)
                        }
                        if (viewModel.enterParams?.isSaasFlow == true) {
                            // clearAll needs autoSelect and no pending confirmation; for example,
                            // autoSelect true with needsConfirm true gives false.
                            PaymentEventBus.post(
                                PaymentRefreshEvent(
                                    paymentInfo,
                                    "ADD_NEW_CARD",
                                    viewModel.bizScene,
                                    ux = viewModel.exceptionUx,
                                    clearAll = (viewModel.enterParams?.autoSelect == true) && !needsConfirm
                                )
                            )
                        } else {
                            PaymentEventBus.post(
                                PaymentRefreshEventWithSource(
                                    paymentInfo,
                                    "ADD_NEW_CARD",
                                    viewModel.bizScene,
                                    ux = viewModel.exceptionUx,
                                    clearAll = (viewModel.enterParams?.autoSelect == true) && !needsConfirm,
                                    paySource = viewModel.enterParams?.paySource
                                )
                            )
                        }

                        // exceptionUx is cleared only after both events are built, so it rides on
                        // this one refresh and is gone for later ones.
                        viewModel.exceptionUx = null

                        if (viewModel.entryMode == "ADD_NEW_CCI_SEA") {
                            viewModel.setState {
                                copy(
                                    cvvElement = null,
                                    askMandatoryElements = false
                                )
                            }
                        } else if (viewModel.entryMode == "ADD_NEW_CCI_BR") {
                            // A BR card that still needs confirmation and has no filled address
                            // opens the address form with this payment info and keeps the CVV
                            // state.
                            if (needsConfirm && !viewModel.isAddressFilled()) {
                                viewModel.setState {
                                    copy(brAddressForm = paymentInfo)
                                }
                            } else {
                                viewModel.setState {
                                    copy(
                                        cvvElement = null,
                                        askMandatoryElements = false
                                    )
                                }
                            }
                        } else {
                            viewModel.setState {
                                copy(
                                    cvvElement = null,
                                    askMandatoryElements = false
                                )
                            }
                        }
                    } else {
                        // Without order submit there is no billing mapping, and the event carries
                        // no ux or clearAll value.
                        if (viewModel.enterParams?.isSaasFlow == true) {
                            FlagStore.setScene(viewModel.bizScene)
                            FlagStore.savePaymentInfo(paymentInfo)
                        } else {
                            PaymentCacheHelper.setScene(viewModel.bizScene)
                            paymentInfo.extraInfo = viewModel.buildExtraInfo(paymentInfo)
                            PaymentCacheHelper.savePaymentInfo(paymentInfo)
                        }

                        if (viewModel.enterParams?.isSaasFlow == true) {
                            PaymentEventBus.post(
                                PaymentRefreshEvent(
                                    paymentInfo,
                                    viewModel.entryMode,
                                    viewModel.bizScene
                                )
                            )
                        } else {
                            PaymentEventBus.post(
                                PaymentRefreshEventWithSource(
                                    paymentInfo,
                                    viewModel.entryMode,
                                    viewModel.bizScene,
                                    paySource = viewModel.enterParams?.paySource
                                )
                            )
                        }

                        // On this path only SEA clears askMandatoryElements; BR and plain new-card
                        // modes clear just cvvElement.
                        if (viewModel.entryMode == "ADD_NEW_CCI_SEA") {
                            viewModel.setState {
                                copy(
                                    cvvElement = null,
                                    askMandatoryElements = false
                                )
                            }
                        } else if (viewModel.entryMode == "ADD_NEW_CCI_BR") {
                            if (needsConfirm && !viewModel.isAddressFilled()) {
                                viewModel.setState {
                                    copy(brAddressForm = paymentInfo)
                                }
                            } else {
                                viewModel.setState { copy(cvvElement = null) }
                            }
                        } else {
                            viewModel.setState { copy(cvvElement = null) }
                        }
                    }
                }

                else -> {
                    // The method key is read before saving; the elements are cached under it only
                    // outside the SaaS flow.
                    val methodKey = paymentInfo.paymentMethod?.getMethodKey()
                    if (viewModel.enterParams?.isSaasFlow == true) {
                        FlagStore.setScene(viewModel.bizScene)
                        FlagStore.savePaymentInfo(paymentInfo)
                    } else {
                        PaymentCacheHelper.setScene(viewModel.bizScene)
                        PaymentCacheHelper.savePaymentInfo(paymentInfo)
                        PaymentCacheHelper.saveElements(
                            methodKey,
                            paymentInfo.paymentMethodInfo?.paymentElements
                        )
                    }
                    if (viewModel.enterParams?.isSaasFlow == true) {
                        PaymentEventBus.post(
                            PaymentRefreshEvent(
                                paymentInfo,
                                viewModel.entryMode,
                                viewModel.bizScene
                            )
                        )
                    } else {
                        PaymentEventBus.post(
                            PaymentRefreshEventWithSource(
                                paymentInfo,
                                viewModel.entryMode,
                                viewModel.bizScene,
                                paySource = viewModel.enterParams?.paySource
                            )
                        )
                    }
                    // For these other modes, the CVV element and the mandatory-element prompt are
                    // both cleared after the event is posted.
                    viewModel.setState {
                        copy(
                            cvvElement = null,
                            askMandatoryElements = false
                        )
                    }
                }
            }
        }
    }
}
