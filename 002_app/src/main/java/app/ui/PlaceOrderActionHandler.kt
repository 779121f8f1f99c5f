/*
 * Routes a place-order click by the click action carried on the bill info's place-order button,
 * and tells the caller which flow took over. Address actions open the edit or create address page.
 * The SKU action finds the first unselected sale property and scrolls the one-step page to it. The
 * CPF action repeats the identity checks of IdentityActionHandler, using the fragment's CPF
 * layout. Most intercepting paths also track the click through EcTrackUtils and return ADDRESS,
 * SKU or IDENTITY, while NORMAL and any unmatched action return null. Every branch reads bill info
 * or identity data from the shared OrderSubmitAssemViewModel at click time.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VerificationMode
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

/**
 * 下单按钮点击处理：根据 clickAction 分发处理
 */
class PlaceOrderActionHandler(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val fragment: ECBaseFragment?,
    val addressViewModel: OspAddressViewModel,
    val bottomViewModel: OspBottomViewModel
) : ExceptionUxListener {

    /**
     * 处理下单按钮点击
     *
     * @return 处理结果，如果不需要拦截则返回 null
     */
    override fun handleClick(eventName: String?, pageName: String?): ActionResult.PlaceOrderResult? {
        // A missing bill info, button or click action defaults to NORMAL, which matches no branch
        // and so yields null.
        val clickAction = orderSubmitViewModel.billInfoData?.ospPlaceOrderButton?.clickAction
            ?: ClickAction.NORMAL.value

        when (clickAction) {
            ClickAction.CHANGE_ADDRESS.value -> {
                // A null schema is passed to editAddress as null; only a present schema gets query
                // parameters.
                var schema = orderSubmitViewModel.billInfoData?.schemaInfo?.addressListSchema
                if (schema != null) {
                    // Appends is_half_screen, sea_one_step_type and force_vertical, each set to 1;
                    // a parse or build failure is reported and the unchanged schema is used
                    // instead.
                    schema = try {
                        UriProtector.parse(schema)
                            .buildUpon()
                            .appendQueryParameter("is_half_screen", "1")
                            .appendQueryParameter("sea_one_step_type", "1")
                            .appendQueryParameter("force_vertical", "1")
                            .build()
                            .toString()
                    } catch (e: Exception) {
                        ErrorReporter.report(ErrorCode.ERR_OSP_ADDRESS_SCHEMA_ERROR, e, null)
                        schema
                    }
                }
                // With no fragment, both the context and the page name are passed as null.
                addressViewModel.editAddress(
                    fragment?.context,
                    fragment?.let { EcPageUtils.getPageName(it) },
                    schema,
                    null,
                    orderSubmitViewModel,
                    0.7f,
                    true
                )
                EcTrackUtils.trackPlaceOrderClick(eventName, orderSubmitViewModel, pageName, bottomViewModel, null, false)
                return ActionResult.PlaceOrderResult.ADDRESS
            }

            ClickAction.FILL_ADDRESS.value -> {
                addressViewModel.startAddressPage(
                    fragment?.view,
                    clickEvent = AddressClickEvent.PLACE_ORDER.value,
                    createForm = true,
                    viewModel = orderSubmitViewModel
                )
                EcTrackUtils.trackPlaceOrderClick(eventName, orderSubmitViewModel, pageName, bottomViewModel, null, false)
                return ActionResult.PlaceOrderResult.ADDRESS
            }

            // Without a one-step fragment nothing scrolls, but the click is still tracked and SKU
            // returned.
            ClickAction.SELECT_SKU.value -> {
                (fragment as? SeaOneStepOrderSubmitFragment)?.let { oneStepFragment ->
                    val skuViewModel = oneStepFragment.skuSpecViewModel()
                    // selectedSkuIds is indexed by the property's position in salePropList, as
                    // getOrNull(i) below shows.
                    val skuId = skuViewModel.state.selectedSkuIds
                    val saleProps = skuViewModel.salePropList
                    // targetPosition stays -1 when every property with values is selected or
                    // salePropList is null, and then no scroll happens; it only gates the scroll,
                    // which uses the item index found later.
                    var targetPosition = -1
                    var emptyPropName: String? = null
                    var emptyPropId: String? = null
                    if (skuId.isNotEmpty()) {
                        if (saleProps != null) {
                            // 找出第一个未选择的销售属性，位置按有可选值的属性计数
                            var selectedCount = 0
                            // Example: props A[a1,a2], B[] and C[c1] with selected ids [a1, x, y].
                            // A matches at index 0, so selectedCount is 1; B has no values and is
                            // skipped; C lacks y at index 2, so C is the target with
                            // targetPosition 1.
                            for ((i, prop) in saleProps.withIndex()) {
                                val propValueList = prop.salePropValueList
                                if (propValueList == null || propValueList.size < 1) {
                                    continue
                                }
                                val valueIds = prop.salePropValueList?.map { item ->
                                    item.propValueId
                                }
                                // A missing id at index i, from a list shorter than salePropList,
                                // counts as unselected.
                                if (valueIds?.contains(skuId.getOrNull(i)) == true) {
                                    selectedCount++
                                    continue
                                }
                                emptyPropName = prop.propName
                                emptyPropId = prop.propId
                                targetPosition = selectedCount
                                break
                            }
                        }
                    } else {
                        // With nothing selected, the first property is the target even if it has
                        // no values; a null or empty list leaves name and id null but still sets
                        // targetPosition to 0.
                        val firstProp = saleProps?.firstOrNull()
                        emptyPropName = firstProp?.propName
                        emptyPropId = firstProp?.propId
                        targetPosition = 0
                    }
                    if (targetPosition >= 0) {
                        val postTarget = oneStepFragment.postTarget
                        if (postTarget != null) {
                            // index is the position in the page's skuItems of the text or image
                            // item for the target property; it stays -1 if none matches, and that
                            // value is still handed to SkuScrollRunnable.
                            var index = -1
                            for ((i, item) in oneStepFragment.pageViewModel().state.skuItems.withIndex()) {
                                if (item is SkuPropTextItem && item.saleProp.propId == emptyPropId) {
                                    index = i
                                    break
                                }
                                if (item is SkuPropImageItem && item.saleProp.propId == emptyPropId) {
                                    index = i
                                    break
                                }
                            }
                            // postTarget is read again here, while the runnable keeps the value
                            // checked above; the runnable is handed to HandlerHook.viewPost with
                            // the target view.
                            oneStepFragment.postTarget?.let { target ->
                                HandlerHook.viewPost(
                                    target,
                                    SkuScrollRunnable(
                                        position = index,
                                        fragment = oneStepFragment,
                                        propName = emptyPropName,
                                        postTarget = postTarget
                                    )
                                )
                            }
                        }
                    }
                }
                EcTrackUtils.trackPlaceOrderClick(eventName, orderSubmitViewModel, pageName, bottomViewModel, null, false)
                return ActionResult.PlaceOrderResult.SKU
            }

            ClickAction.CPF.value -> {
                val paymentState = orderSubmitViewModel.state
                // cpfLayout is null when the fragment is not a one-step fragment or has no CPF
                // layout; the else-branch field checks then run even if identity is needed now.
                val cpfLayout = (fragment as? SeaOneStepOrderSubmitFragment)?.cpfLayout
                if (orderSubmitViewModel.needIdentityAtTime() && cpfLayout != null) {
                    orderSubmitViewModel.identityInfo?.let { identityInfo ->
                        when (IdentityFormHelper.docTypeOf(identityInfo)) {
                            // Unlike IdentityActionHandler, the form receives a JSON string of
                            // payment parameters built from the bill info, or null when there is
                            // no bill info.
                            IdentityDocType.BR_CPF -> {
                                IdentityFormHelper.fillCpf(
                                    addressViewModel,
                                    identityInfo,
                                    cpfLayout,
                                    cpfLayout,
                                    orderSubmitViewModel,
                                    AddressClickEvent.PLACE_ORDER.value,
                                    orderSubmitViewModel.billInfoData?.let { data ->
                                        GsonProvider.toJson(
                                            OrderPaymentUtils.buildPaymentParams(
                                                data, orderSubmitViewModel, false
                                            )
                                        )
                                    }
                                )
                            }

                            IdentityDocType.MX_RFC_CURP -> {
                                IdentityFormHelper.fillMxRfcCurp(
                                    addressViewModel,
                                    identityInfo,
                                    cpfLayout,
                                    cpfLayout,
                                    orderSubmitViewModel,
                                    AddressClickEvent.PLACE_ORDER.value,
                                    orderSubmitViewModel.billInfoData?.let { data ->
                                        GsonProvider.toJson(
                                            OrderPaymentUtils.buildPaymentParams(
                                                data, orderSubmitViewModel, false
                                            )
                                        )
                                    }
                                )
                            }

                            else -> {}
                        }
                    }
                    EcTrackUtils.trackPlaceOrderClick(eventName, orderSubmitViewModel, pageName, bottomViewModel, null, false)
                    return ActionResult.PlaceOrderResult.IDENTITY
                } else {
                    val isStyle1Strict = orderSubmitViewModel.identityInfo
                        ?.recipientIdentityInfo
                        ?.identityInfoVerificationMode == VerificationMode.STRICT
                    val identityInfoHashId = orderSubmitViewModel.identityInfo
                        ?.recipientIdentityInfo
                        ?.identityInfoHashId

                    // Same strict STYLE1 check as in IdentityActionHandler: it blocks when the
                    // recipient identity or its hash id is absent or blank, and it does not track
                    // the click.
                    if (orderSubmitViewModel.identityInfo?.identityInfoCollectionStyle == IdentityInfoCollectionStyle.STYLE1
                        && isStyle1Strict
                        && (orderSubmitViewModel.identityInfo == null || orderSubmitViewModel.identityInfo
                            ?.recipientIdentityInfo == null || identityInfoHashId == null || identityInfoHashId.isBlank())
                    ) {
                        addressViewModel.withState { state ->
                            if (state.addressData == null) {
                                addressViewModel.awemeId = 0
                            }
                        }
                        orderSubmitViewModel.setFieldError("shipping_address", true)
                        return ActionResult.PlaceOrderResult.IDENTITY
                    }

                    // Otherwise a missing CPF element marks the cpf field and sends tracking, with
                    // the click event delayed by 1000 ms.
                    if (paymentState.hasCpfInfo && paymentState.cpfElem == null) {
                        orderSubmitViewModel.markFieldStatus("cpf")
                        orderSubmitViewModel.setState { copy(hasNoPlaceOrderKl = true) }
                        EcTrackUtils.sendTrackEvent(orderSubmitViewModel.buildTrackParams(false))
                        MainThreadUtils.postDelayed(1000L, Runnable {
                            EcTrackUtils.trackPlaceOrderClick(eventName, orderSubmitViewModel, pageName, bottomViewModel, null, false)
                        })
                        return ActionResult.PlaceOrderResult.IDENTITY
                    }
                }
            }
        }
        // Reached by NORMAL, by unknown actions and by a CPF action that needs no identity step,
        // meaning the click is not intercepted.
        return null
    }
}
