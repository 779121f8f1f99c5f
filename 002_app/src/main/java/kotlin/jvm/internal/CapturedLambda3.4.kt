/*
 * Turns one callback instance into many small handlers for address editing, login dialogs,
 * two-step verification, music selection, URL opening and address input building. Each
 * CapturedLambda3 holds two values in primary and secondary. A static function for each case casts
 * those values and the single call argument to the types it needs, then delegates to a service,
 * view model, dialog or view. State-reducer cases take a state object and return a copy built with
 * new fields. Dialog cases nest fresh CapturedLambda3 or other lambda instances as button actions,
 * so one callback's captures feed the next.
 */
package kotlin.jvm.internal

import app.ui.AccountError
import app.ui.AccountServiceHolder
import app.ui.ActivityAttacher
import app.ui.AddressItemVO
import app.ui.AssemComponent
import app.ui.Async
import app.ui.BooleanRef
import app.ui.ButtonView
import app.ui.DialogBuilder3
import app.ui.DispatchConfig
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.HostActivity
import app.ui.IndexedItemSource
import app.ui.ItemPosition
import app.ui.LambdaBase
import app.ui.ListenerRegistry3
import app.ui.LoadStatus4
import app.ui.LoginSheetHost
import app.ui.LoginStatusReporter
import app.ui.ObjectRef
import app.ui.RegionInputCache
import app.ui.StrategyCallback
import app.ui.SwitchAccountCallback
import app.ui.TwoStepEventUtils
import app.ui.TwoStepKind
import app.ui.VerificationResult
import app.ui.VerificationStateRefresh
import app.ui.ViewBinder2
import app.ui.ViewUtils
import listeners.FragmentClickListener
import ecommerce.clicklisteners.AssociateItemClickListener
import ecommerce.clicklisteners.KevaStore
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ILoginService
import com.ss.android.ugc.aweme.account.login.auth.ui.login.UnifiedInputViewModel
import com.ss.android.ugc.aweme.account.login.twostep.AddVerificationResponse
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SignUpTermsConsentFragment
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmApprovalNotificationData
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageFragment
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment
import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v1.CommerceMusicSubstituteMusicVideoFragment
import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListFragment
import com.ss.android.ugc.aweme.commercialize.preview.ui.AdsPreviewFragment
import com.ss.android.ugc.aweme.compliance.business.utils.OpenUrlWithTokenRouteAction
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateState
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.RegionPickerWrapper
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperState
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.USAddressEditStrategyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.user.SignificantUserInfo

import kotlin.text.b0

// Merged lambda whose cases run as the static functions below; the captured values are kept in
// primary and secondary.
class CapturedLambda3 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Each case function casts this to the type it expects, so a value of another type fails with
     * a ClassCastException when the callback runs.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Every case takes the owning instance and the one call argument. It returns Unit, the
     * delegate's own result, or a new state copy.
     */
    companion object {
        @JvmStatic
        fun handleUsCityResponseType1(lambda: CapturedLambda3, value: Any?): Any? {
            // The argument is narrowed through Number, so any boxed numeric type works. The three
            // city-response cases differ only in the service type and the constant second argument
            // they pass.
            val statusCode = (value as Number).toInt()
            return (lambda.primary as USAddressEditStrategyService).handleCityResponse(statusCode, 1, lambda.secondary as StrategyCallback)
        }

        @JvmStatic
        fun handlePudoCityResponse(lambda: CapturedLambda3, value: Any?): Any? {
            val statusCode = (value as Number).toInt()
            return (lambda.primary as PUDOAddressEditStrategyService).handleCityResponse(statusCode, -103, lambda.secondary as StrategyCallback)
        }

        @JvmStatic
        fun handleUsCityResponseType3(lambda: CapturedLambda3, value: Any?): Any? {
            val statusCode = (value as Number).toInt()
            return (lambda.primary as USAddressEditStrategyService).handleCityResponse(statusCode, 3, lambda.secondary as StrategyCallback)
        }

        @JvmStatic
        fun confirmDistrictPicker(lambda: CapturedLambda3, value: Any?): Any? {
            // The confirm callback fires only while the picker state is not yet done and at least
            // one region is selected. For example, done=false with an empty list does nothing.
            if (!(value as DistrictPickerWrapperState).done && !(lambda.primary as List<*>).isEmpty()) {
                ((lambda.secondary as RegionPickerWrapper).onConfirm as Function1<Any?, Any?>).invoke(lambda.primary as List<*>)
            }
            return Unit
        }

        @JvmStatic
        fun invokeWithItem(lambda: CapturedLambda3, value: Any?): Any? {
            // The argument is the adapter position. It is used both as the first callback argument
            // and to look up the item, with false as the lookup flag.
            val adapterPosition = (value as Number).toInt()
            return (lambda.primary as Function2<Int, Any?, Any?>).invoke(adapterPosition, (lambda.secondary as IndexedItemSource).getItem(adapterPosition, false))
        }

        @JvmStatic
        fun invokeIfNotSet(lambda: CapturedLambda3, value: Any?): Any? {
            // Nothing here sets the flag, so secondary runs on every call until some other code
            // sets element to true.
            if (!(lambda.primary as BooleanRef).element) {
                (lambda.secondary as Function0<*>).invoke()
            }
            return Unit
        }

        @JvmStatic
        fun invokeWithAsync(lambda: CapturedLambda3, value: Any?): Any? {
            // The call argument comes first and the captured Async second, in that order.
            return (lambda.primary as Function2<Any?, Any?, Any?>).invoke(value, lambda.secondary as Async)
        }

        @JvmStatic
        fun showErrorOrDefault(lambda: CapturedLambda3, value: Any?): Any? {
            val error = value as AccountError
            val errorMsg = error.errorMsg
            // A null or zero-length message falls back to the string resource from the captured
            // Context. For example, errorMsg "" shows the resource text, while "Bad code" shows as
            // is.
            val message = if (errorMsg != null && errorMsg.length != 0) errorMsg
                else (lambda.primary as Context).getString(2131835924)
            (lambda.secondary as UnifiedInputViewModel).showError(message)
            return Unit
        }

        @JvmStatic
        fun showErrorOrFallback(lambda: CapturedLambda3, value: Any?): Any? {
            // Same steps as showErrorOrDefault: a non-empty errorMsg wins, and otherwise the
            // Context resource string is shown through the view model.
            val error = value as AccountError
            val errorMsg = error.errorMsg
            val message = if (errorMsg != null && errorMsg.length != 0) errorMsg
                else (lambda.primary as Context).getString(2131835924)
            (lambda.secondary as UnifiedInputViewModel).showError(message)
            return Unit
        }

        @JvmStatic
        fun addLoginMethodButtons(lambda: CapturedLambda3, value: Any?): Any? {
            val dialog = value as DialogBuilder3
            val host = lambda.primary as LoginSheetHost
            val text = host.context.getString(2131860326)
            val method = lambda.secondary as BaseLoginMethod
            // The first button gets a new CapturedLambda3 that carries the same host and login
            // method, so its action can reach both when clicked.
            dialog.addButton(2, text, CapturedLambda3(host, method, 31))
            // The second button's action captures nothing and only gets the button text from the
            // host context.
            dialog.addButton(1, host.context.getString(2131860325), NoCaptureLambda.get(30))
            return Unit
        }

        @JvmStatic
        fun removeOneClickLoginInfo(lambda: CapturedLambda3, value: Any?): Any? {
            // The service lookup can yield null. In that case the stored login info is left alone,
            // but the sheet below is still dismissed.
            val service: IOneClickLoginService? = pluggableSpi(IOneClickLoginService::class.java)
            if (service != null) {
                // The stored info is removed by the method's uid before the host is dismissed.
                service.removeLoginInfo((lambda.primary as BaseLoginMethod).uid)
            }
            (lambda.secondary as LoginSheetHost).dismiss()
            return Unit
        }

        @JvmStatic
        fun applyAddVerificationWithItems(lambda: CapturedLambda3, value: Any?): Any? {
            (lambda.primary as TwoStepVerificationActivityViewModel)
                .setState(SingleCaptureLambda(lambda.secondary as AddVerificationResponse, 89))
            val viewModel = lambda.primary as TwoStepVerificationActivityViewModel
            // The view model's current verify items are passed back into its own list setter.
            viewModel.listSetItems(viewModel.getVerifyItems())
            val refreshed = lambda.primary as TwoStepVerificationActivityViewModel
            refreshed.setState(VerificationStateRefresh(refreshed))
            return Unit
        }

        @JvmStatic
        fun applyAddVerification(lambda: CapturedLambda3, value: Any?): Any? {
            (lambda.primary as TwoStepVerificationActivityViewModel)
                .setState(SingleCaptureLambda(lambda.secondary as AddVerificationResponse, 90))
            val viewModel = lambda.primary as TwoStepVerificationActivityViewModel
            viewModel.setState(VerificationStateRefresh(viewModel))
            return Unit
        }

        @JvmStatic
        fun handleVerificationResult(lambda: CapturedLambda3, value: Any?): Any? {
            val result = value as VerificationResult
            val viewModel = lambda.primary as TwoStepVerificationActivityViewModel
            val kind = lambda.secondary as TwoStepKind
            // The raw result type is mapped through resolveType before it reaches the view model,
            // together with the captured kind.
            viewModel.onVerifyResult(kind, TwoStepEventUtils.resolveType(result.type))
            return Unit
        }

        @JvmStatic
        fun registerConsentAssems(lambda: CapturedLambda3, value: Any?): Any? {
            val assembler = value as Assembler
            val fragment = lambda.primary as SignUpTermsConsentFragment
            // Non-UI assems are registered before the UI assems. Both are tied to the same consent
            // fragment.
            assembler.registerAssems(fragment, SingleCaptureLambda(fragment, 120))
            // The UI assem lambda captures the AssemComponent from secondary rather than the
            // fragment.
            assembler.registerUiAssems(lambda.primary as SignUpTermsConsentFragment, SingleCaptureAction(lambda.secondary as AssemComponent, 34))
            return Unit
        }

        @JvmStatic
        fun attachContext(lambda: CapturedLambda3, value: Any?): Any? {
            (lambda.primary as ActivityAttacher).attach(lambda.secondary as Context)
            return Unit
        }

        @JvmStatic
        fun confirmSwitchAccount(lambda: CapturedLambda3, value: Any?): Any? {
            val fragment = lambda.primary as ConfirmLoginPageFragment
            val responseParams = EventParams3()
            responseParams.appendParam("enter_from", "login_device_approval")
            responseParams.appendParam("action", "confirm")
            // The popup response event is logged before the submit event. Both carry enter_from
            // login_device_approval, and only the first also carries action=confirm.
            EventLogger2.onEvent("switch_account_popup_response", responseParams.params)
            val data = lambda.secondary as ConfirmApprovalNotificationData.Data
            val submitParams = EventParams3()
            submitParams.appendParam("enter_from", "login_device_approval")
            EventLogger2.onEvent("switch_account_submit", submitParams.params)
            // The login status is reported for the fragment's current activity before the account
            // switch starts.
            LoginStatusReporter.report(fragment.currentActivity())
            val bundle = Bundle()
            // This flag goes to switchAccount with the user info.
            bundle.putBoolean("need_skip_restart", true)
            val loginService: ILoginService = AccountServiceHolder.getLoginService()
            // Only the uid field is filled from the fragment; a null switchUid becomes an empty
            // string. The remaining string fields are empty and the last two are null.
            val info = SignificantUserInfo(fragment.switchUid ?: "", "", "", "", "", "", "", "", "", null, null)
            // The callback captures the fragment and the approval data, so the outcome can be
            // handled against both.
            loginService.switchAccount(info, bundle, SwitchAccountCallback(fragment, data))
            return Unit
        }

        @JvmStatic
        fun addConfirmLoginButtons(lambda: CapturedLambda3, value: Any?): Any? {
            val dialog = value as DialogBuilder3
            dialog.addButton(0, (lambda.primary as ConfirmLoginPageFragment).getString(2131831139),
                CapturedLambda3(lambda.primary as ConfirmLoginPageFragment, lambda.secondary as ConfirmApprovalNotificationData.Data, 37))
            dialog.addButton(1, (lambda.primary as ConfirmLoginPageFragment).getString(2131831138),
                SingleCaptureLambda(lambda.primary as ConfirmLoginPageFragment, 662))
            return Unit
        }

        @JvmStatic
        fun addHostActivityButton(lambda: CapturedLambda3, value: Any?): Any? {
            (value as DialogBuilder3).addButton(0, (lambda.primary as HostActivity).getString(2131822117), SingleCaptureLambda(lambda.secondary as Function0<*>, 134))
            return Unit
        }

        @JvmStatic
        fun addUpdatePasswordButtons(lambda: CapturedLambda3, value: Any?): Any? {
            val dialog = value as DialogBuilder3
            dialog.addButton(0, (lambda.primary as Context).getString(2131824776),
                SingleCaptureLambda(lambda.secondary as BaseUpdatePasswordFragment, 137))
            dialog.addButton(1, (lambda.primary as Context).getString(2131824754),
                SingleCaptureLambda(lambda.secondary as BaseUpdatePasswordFragment, 138))
            return Unit
        }

        @JvmStatic
        fun onVideoMusicSelected(lambda: CapturedLambda3, value: Any?): Any? {
            val holder = (lambda.primary as CommerceMusicSubstituteMusicVideoFragment).selectionHolder
            (holder.onSelected as Function1<Any?, Any?>).invoke(value)
            val pageId = TuxSheet._pnsPageId
            ViewBinder2.bind(lambda.secondary as RecyclerView, DispatchConfig.INSTANCE)
            return Unit
        }

        @JvmStatic
        fun onListMusicSelected(lambda: CapturedLambda3, value: Any?): Any? {
            val holder = (lambda.primary as CommerceMusicSubstituteMusicListFragment).selectionHolder
            (holder.onSelected as Function1<Any?, Any?>).invoke(value)
            val pageId = TuxSheet._pnsPageId
            ViewBinder2.bind(lambda.secondary as RecyclerView, DispatchConfig.INSTANCE)
            return Unit
        }

        @JvmStatic
        fun setupPreviewButton(lambda: CapturedLambda3, value: Any?): Any? {
            val button = value as ButtonView
            // The click listener wraps the preview fragment from secondary, while the label text
            // comes from the Context in primary.
            ViewUtils.setOnClickListener(button, FragmentClickListener(lambda.secondary as AdsPreviewFragment, 143))
            button.setText((lambda.primary as Context).resources.getString(2131825420))
            button.setButtonSize(3)
            button.setButtonVariant(0)
            return Unit
        }

        @JvmStatic
        fun openInternalBrowser(lambda: CapturedLambda3, value: Any?): Any? {
            val url = value as String
            (lambda.primary as OpenUrlWithTokenRouteAction).openInternalBrowser(url, lambda.secondary as Context)
            return Unit
        }

        @JvmStatic
        fun openExternalBrowser(lambda: CapturedLambda3, value: Any?): Any? {
            val url = value as String
            (lambda.primary as OpenUrlWithTokenRouteAction).openExternalBrowser(url, lambda.secondary as Context)
            return Unit
        }

        @JvmStatic
        fun updateKevaFlag(lambda: CapturedLambda3, value: Any?): Any? {
            val isChecked = value as Boolean
            ((lambda.primary as ObjectRef).element as ListenerRegistry3).update(ObjectFlagLambda(lambda.secondary as Keva, isChecked, 3))
            return Unit
        }

        @JvmStatic
        fun applyFragmentArguments(lambda: CapturedLambda3, value: Any?): Any? {
            // Fragment.arguments is read when the callback runs and may be null; it is passed
            // through as is.
            return (lambda.primary as Function2<Any?, Any?, Any?>).invoke(value, (lambda.secondary as Fragment).arguments)
        }

        @JvmStatic
        fun forwardFragmentArguments(lambda: CapturedLambda3, value: Any?): Any? {
            return (lambda.primary as Function2<Any?, Any?, Any?>).invoke(value, (lambda.secondary as Fragment).arguments)
        }

        @JvmStatic
        fun setupAssociateButton(lambda: CapturedLambda3, value: Any?): Any? {
            val button = value as ButtonView
            button.setText((lambda.primary as Context).getString(2131848593))
            button.setButtonVariant(1)
            val layoutParams = button.layoutParams
            // -2 is the platform's WRAP_CONTENT value, so the button width fits its text. The
            // changed params are then applied through ViewUtils.
            layoutParams.width = -2
            ViewUtils.setLayoutParams(button, layoutParams)
            val fragment = lambda.secondary as AddressAssociateFragment
            // The click listener captures the address associate fragment from secondary.
            ViewUtils.bindClickListener(AssociateItemClickListener(fragment, 5), button)
            return Unit
        }

        @JvmStatic
        fun applyCandidateOptions(lambda: CapturedLambda3, value: Any?): Any? {
            val state = value as AddressAssociateState
            val current = lambda.primary as CandInputDataOptions?
            val options = if (current != null) {
                val items = lambda.secondary as List<Nothing>?
                val candHeader = current.candHeader
                val sessionKey = current.sessionKey
                val report = current.report
                val viewStyle = current.viewStyle
                val manualGuide = current.manualGuide
                CandInputDataOptions(items, candHeader, sessionKey, report, viewStyle, manualGuide)
            } else null
            val loadStatus = LoadStatus4.SUCCESS
            // The address is kept, and the load status is always set to SUCCESS, even when options
            // are null.
            return state.copy(state.address, options, loadStatus)
        }

        @JvmStatic
        fun invokeWithFragmentArguments(lambda: CapturedLambda3, value: Any?): Any? {
            // Same shape as applyFragmentArguments: the call argument first, then the fragment's
            // arguments read at call time.
            return (lambda.primary as Function2<Any?, Any?, Any?>).invoke(value, (lambda.secondary as Fragment).arguments)
        }

        @JvmStatic
        fun buildAddressInputItems(lambda: CapturedLambda3, value: Any?): Any? {
            val state = value as AddressEditDetailState
            val viewModel = lambda.primary as AddressEditDetailViewModel
            val inputItemData = lambda.secondary as InputItemData
            val items = ArrayList<AddressItemVO>()
            val inputItems = inputItemData.inputItems
            if (inputItems != null) {
                val addressInputs = ArrayList<InputItemDTO>()
                for (dto in inputItems) {
                    // Only the address, address_detail and unit_floor inputs are kept, in their
                    // original order. All other keys are skipped.
                    if (dto.key != "address" && dto.key != "address_detail" && dto.key != "unit_floor") {
                        continue
                    }
                    addressInputs.add(dto)
                }
                var index = -1
                for (dto in addressInputs) {
                    val rules = dto.rules
                    var hasPlainError = false
                    if (rules != null) {
                        for (rule in rules) {
                            // A rule counts as a plain error when it has an error but no regex.
                            // One such rule marks the whole input.
                            if (rule.error != null && rule.regex == null) {
                                hasPlainError = true
                            }
                        }
                    }
                    // The index advances for every kept input, including those skipped just below.
                    // Neighbour checks therefore look at all kept inputs, not only the items that
                    // end up in the output.
                    index++
                    val key = dto.key
                    // Inputs with a null key, or whose key makes this check return true, produce
                    // no item.
                    if (key != null && !b0.LJJJJIZL(key)) {
                        dto.initialize()
                        // The cell's position depends on whether a neighbouring entry has type 6
                        val position = if (index > 0 && (ListProtector.get(addressInputs, index - 1) as InputItemDTO).type == 6) {
                            ItemPosition.Top
                        } else if ((index < addressInputs.size - 1 && (ListProtector.get(addressInputs, index + 1) as InputItemDTO).type == 6)
                            || index == addressInputs.size - 1) {
                            ItemPosition.Bottom
                        } else {
                            ItemPosition.Middle
                        }
                        var itemValue: String? = null
                        // The trailing numeric arguments here and in copyOf are passed through
                        // unchanged.
                        var itemVO = AddressItemVO(dto, null, position, false, hasPlainError, null, null, 16302)
                        val address = viewModel.address
                        if (address != null) {
                            val fieldKey = dto.key
                            if (fieldKey == "address_detail" || fieldKey == "address" || fieldKey == "unit_floor") {
                                val addressItems = address.items
                                if (addressItems != null) {
                                    // The saved value comes from the first address item whose key
                                    // matches. If none matches, itemValue stays null, and the copy
                                    // still replaces the item's value with null.
                                    val item = addressItems.firstOrNull { it.key == dto.key }
                                    if (item != null) {
                                        itemValue = item.value
                                    }
                                }
                                itemVO = AddressItemVO.copyOf(itemVO, itemValue, null, false, null, null, null, 16381)
                            }
                        }
                        items.add(itemVO)
                    }
                }
            }
            val config = (lambda.primary as AddressEditDetailViewModel).clientConfig
            if (config != null) {
                val enableDistrictTab = config.enableDistrictTab
                if (enableDistrictTab != null) {
                    // The flag is stored only when both the client config and its
                    // enableDistrictTab value are present. Otherwise the stored value is left
                    // unchanged.
                    KevaStore.keva.storeBoolean("enable_district_tab", enableDistrictTab)
                }
            }
            val data = lambda.secondary as InputItemData
            val regionInfo = data.regionInfo
            if (regionInfo != null) {
                val geoNameId = regionInfo.geoNameId
                if (geoNameId != null) {
                    val model = lambda.primary as AddressEditDetailViewModel
                    // The cache entry is keyed by geoNameId and only written when region info and
                    // its id exist. It holds the same items list given to the new state, plus the
                    // data's policy, location, rights, delivery and region selections.
                    model.regionCache.put(geoNameId,
                        RegionInputCache(items, model.clientConfig, data.privacyPolicyStatement, data.addressLocation, data.addressRight,
                            data.deliveryInstruction, null, data.regionSelections))
                }
            }
            // Only the input item list is replaced. Loading status, init data, the required-filled
            // flag and candidate options are copied from the incoming state.
            return state.copy(state.inputItemFirstTimeLoadingStatus, items, state.initData, state.isAllRequiredItemFilled,
                state.candInputDataOptions)
        }
    }
}
