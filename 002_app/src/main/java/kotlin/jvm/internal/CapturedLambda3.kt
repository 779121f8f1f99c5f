/*
 * Packs many small callbacks into one callable object: the case number fixed at construction
 * selects which branch invoke runs, and the two captured slots, primary and secondary, hold that
 * branch's inputs, cast to whatever type the branch expects. Some branches return a modified copy
 * of the state passed in, taking each override from a slot and keeping the state's own field when
 * the slot is null. Others run side effects, such as writing log maps, toggling views, showing
 * toasts or dialogs and filling tracking parameters, then return Unit. Both slots must hold the
 * right types before invoke runs, since every branch casts them directly. Case 125 builds a fresh
 * instance running case 124, so those two cases work as a pair.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.ActionButton2
import app.ui.ActivityUnwrapper
import app.ui.AdapterContext
import app.ui.AddressInputHelper
import app.ui.AddressStyleChecker
import app.ui.AgeGateLogger
import app.ui.AlertBuilder2
import app.ui.AppEventTracker
import app.ui.ArticleLayoutState
import app.ui.ArticleModelState
import app.ui.BindingParams
import app.ui.CellParams
import app.ui.ConsentTracker
import app.ui.DialogBuilder4
import app.ui.DialogUtils3
import app.ui.EmptyItemList
import app.ui.FieldChangeCallback
import app.ui.HostActivity
import app.ui.InputItemState
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.LanguageSetter
import app.ui.ListStateB
import app.ui.LoadingDialog3
import app.ui.SettingItemData
import app.ui.ShortcutItemConfig
import app.ui.SwitchAccessory
import app.ui.ThemeColors
import app.ui.ToastBuilder
import app.ui.ToggleAccessory
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAutoLoginService
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.app.services.IWebViewService
import com.ss.android.ugc.aweme.autofill.settings.AdBrowserSettingsActivity
import com.ss.android.ugc.aweme.compliance.agegate.view.AgeGateCelebrationSettingFragment
import com.ss.android.ugc.aweme.compliance.agegate.view.AgeGateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ClientConfig
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerState
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.USAddressEditStrategyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.experiment.AutofillPrefillConfigExp
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import address.TextInputHelper

// Generated lambda class. Each case reads the captured primary and secondary values and
// applies address, age-gate, login, ad-browser and consent updates.
open class CapturedLambda3
    /**
     * caseId fixes the branch for the life of the object; an id not handled in invoke makes every
     * call throw IllegalStateException.
     */
    constructor(
        @JvmField val caseId: Int,
    ) : LambdaBase(1), Function1<Any?, Any?> {
        // First captured value; public and mutable so a caller using the one-argument constructor
        // can assign it before invoke runs.
        @JvmField
        var primary: Any? = null

        // Second captured value, assigned the same way; several branches accept null here and fall
        // back to the state's own field or skip a step.
        @JvmField
        var secondary: Any? = null

        // Sets both slots in one step, which is how case 125 creates its case-124 link action.
        constructor(
            primary: Any?,
            secondary: Any?,
            caseId: Int,
        ) : this(caseId) {
            this.primary = primary
            this.secondary = secondary
        }

        // Dispatches on caseId and casts arg per branch, so the caller must pass what the chosen
        // case expects: a Number, a state object, a Boolean, a View, a builder or LaneParams. A
        // mismatched type raises ClassCastException.
        override fun invoke(arg: Any?): Any? =
            when (caseId) {
                // Cases 0, 1, 11 and 12 ask the US strategy whether the adapter item at position
                // arg has the type code given here; case 10 does the same through the PUDO
                // strategy with code 3. arg is read as a Number, so any boxed integer works.
                0 -> (primary as USAddressEditStrategyService).isItemOfType((arg as Number).toInt(), -100, secondary as AdapterContext)
                1 -> (primary as USAddressEditStrategyService).isItemOfType((arg as Number).toInt(), -101, secondary as AdapterContext)
                10 -> (primary as PUDOAddressEditStrategyService).isItemOfType((arg as Number).toInt(), 3, secondary as AdapterContext)
                11 -> (primary as USAddressEditStrategyService).isItemOfType((arg as Number).toInt(), -102, secondary as AdapterContext)
                12 -> (primary as USAddressEditStrategyService).isItemOfType((arg as Number).toInt(), -103, secondary as AdapterContext)
                // A null slot keeps the current field; for example primary = true and secondary =
                // null yields a copy with isLoading true and isEnabled unchanged. The remaining
                // false and null arguments go to copyWith together with the mask 32767.
                100 -> {
                    val obj = arg as ListStateB
                    val l1: Any? = primary
                    var bool: Boolean? = l1 as Boolean?
                    val isLoading: Boolean = bool ?: obj.isLoading
                    val l2: Any? = secondary
                    bool = l2 as Boolean?
                    ListStateB.copyWith(obj, false, null, null, isLoading, bool ?: obj.isEnabled, 32767)
                }
                101 -> {
                    // Takes titles and districts from the DistrictData in secondary and keeps the
                    // current selectedDistrict. A null districts list becomes an empty list before
                    // mapping, and null titles become empty strings, so the copy never receives
                    // null for these fields.
                    val obj2 = arg as DistrictPickerState
                    val districtData: DistrictData = secondary as DistrictData
                    val mapDistricts: List<*> = districtData.districts ?: EmptyItemList.INSTANCE
                    val mappedDistricts = DistrictPickerViewModel.mapDistricts(mapDistricts)
                    val str2: String = districtData.title ?: ""
                    val str1: String = districtData.titleEn ?: ""
                    obj2.copy(str2, str1, mappedDistricts, obj2.selectedDistrict, -1)
                }
                102 -> {
                    // Compares the stored Address in primary with this input; nothing happens when
                    // the address has no items, no item with this key, or an item with a null
                    // value.
                    val obj3 = arg as InputItemState
                    val addressItems: List<AddressItem>? = (primary as Address)
                        .items

                    if (addressItems != null) {
                        // firstOrNull takes the first match, so if keys repeat, later items with
                        // the same key are ignored.
                        val item: AddressItem? = addressItems.firstOrNull { it.key == obj3.dto.key }
                        val itemValue: String? = item?.value
                        if (itemValue != null) {
                            val rawValue: Any? = obj3.rawValue
                            // For phone and alternate_phone the raw value is expected to be a
                            // Pair; anything else for those keys is compared as null.
                            val key = obj3.dto.key
                            // Phone fields carry a Pair; only its second part is compared
                            val obj4: Any? =
                                if (key != "phone" && key != "alternate_phone") {
                                    rawValue
                                } else if (rawValue is Pair<*, *>) {
                                    rawValue.second
                                } else {
                                    null
                                }
                            // A non-null callback receives the key, the stored value and the
                            // compared value and takes over the decision; only without one does
                            // the code mark the key confirmed itself.
                            val callback: FieldChangeCallback? = secondary as FieldChangeCallback?
                            if (callback != null) {
                                callback.invoke(
                                    obj3.dto.key,
                                    itemValue,
                                    obj4
                                )
                            } else if (itemValue.length > 0 && itemValue != obj4) {
                                // Reached only when the stored value is non-empty and differs from
                                // the current one; stored "12345" against current "12346" adds the
                                // key, while an empty stored value or an equal one adds nothing.
                                AddressInputHelper.addConfirmedKey(AddressInputHelper.INSTANCE, obj3.dto.key)
                            }
                        }
                    }
                    Unit
                }
                103 -> {
                    // Writes is_confirm "0" into the shared map in primary; the map stays mutated,
                    // so later users of the same map also see this entry.
                    val map = (primary as MutableMap<String, String>)
                    map.put("is_confirm", "0")
                    val str = (secondary as AgeGateCelebrationSettingFragment)
                        .getLogParams()

                    // The same map object is passed after the put, so the logged parameters
                    // include is_confirm.
                    AgeGateLogger.logEvent("age_edit_confirm_popup_result", primary as Map<String, String?>, str)
                    Unit
                }
                104 -> {
                    // Writes user_type, type and result into the shared map, overwriting any
                    // earlier values under those keys, before logging the popup response.
                    val map2 = (primary as MutableMap<String, String>)
                    map2.put("user_type", "edit")
                    val map3 = (primary as MutableMap<String, String>)
                    map3.put("type", "-1007")
                    val map4 = (primary as MutableMap<String, String>)
                    map4.put("result", "1")
                    val logParams = (secondary as AgeGateCelebrationSettingFragment)
                        .getLogParams()

                    AgeGateLogger.logEvent("age_gate_popup_response", primary as Map<String, String?>, logParams)
                    // Runs after logEvent, so the result report follows the logged response.
                    AgeGateLogger.reportResult("1")
                    Unit
                }
                // Same steps as case 103, with log parameters taken from an AgeGateFragment
                // instead of the celebration setting fragment.
                105 -> {
                    val map5 = (primary as MutableMap<String, String>)
                    map5.put("is_confirm", "0")
                    val str2 = (secondary as AgeGateFragment)
                        .getLogParams()

                    AgeGateLogger.logEvent("age_edit_confirm_popup_result", primary as Map<String, String?>, str2)
                    Unit
                }
                106 -> {
                    // Same steps as case 104, with an AgeGateFragment as the source of log
                    // parameters.
                    val map6 = (primary as MutableMap<String, String>)
                    map6.put("user_type", "edit")
                    val map7 = (primary as MutableMap<String, String>)
                    map7.put("type", "-1007")
                    val map8 = (primary as MutableMap<String, String>)
                    map8.put("result", "1")
                    val logParams2 = (secondary as AgeGateFragment)
                        .getLogParams()

                    AgeGateLogger.logEvent("age_gate_popup_response", primary as Map<String, String?>, logParams2)
                    AgeGateLogger.reportResult("1")
                    Unit
                }
                // Adds a button to the builder passed as arg, labelled with a string resource
                // resolved through the Activity in primary. The Function0 in secondary is wrapped,
                // together with 416, in an AddressEditLambda that becomes the button's action.
                107 -> {
                    (arg as DialogBuilder4).addButton(0, (primary as Activity).getString(2131846217), AddressEditLambda((secondary as Function0<*>), 416))
                    Unit
                }
                // Same null-fallback pattern as case 100: primary overrides isVisible and
                // secondary overrides isSelected.
                108 -> {
                    val obj = arg as ShortcutItemConfig
                    val isVisible: Boolean = primary as Boolean? ?: obj.isVisible
                    ShortcutItemConfig.copyWith(obj, null, 0, false, isVisible, secondary as Boolean? ?: obj.isSelected, false, 26623)
                }
                // Ignores arg and starts from the current language state, passing the listener in
                // secondary in two argument positions; a null listener goes into both as null.
                109 -> {
                    val state = (primary as LanguageSetter)
                        .currentLanguage()
                    val listener = secondary as View.OnClickListener?
                    BindingParams.copyWith(state, null, listener, false, null, null, false, null, false, false, listener, false, false, 16744443)
                }
                // primary overrides isSelected and secondary overrides isHidden; primary = null
                // with secondary = true keeps isSelected and sets isHidden to true.
                110 -> {
                    val obj = arg as BindingParams
                    val isSelected: Boolean = primary as Boolean? ?: obj.isSelected
                    BindingParams.copyWith(obj, null, null, false, null, null, false, null, false, false, null, isSelected, secondary as Boolean? ?: obj.isHidden, 15204351)
                }
                // primary overrides isHighlighted and secondary overrides isChecked, each keeping
                // the current value when null.
                111 -> {
                    val obj = arg as CellParams
                    val isHighlighted: Boolean = primary as Boolean? ?: obj.isHighlighted
                    CellParams.copyWith(obj, null, false, secondary as Boolean? ?: obj.isChecked, isHighlighted, 65487)
                }
                // primary overrides isHidden and secondary overrides isRequired, each keeping the
                // current value when null.
                112 -> {
                    val obj = arg as SettingItemData
                    val isHidden: Boolean = primary as Boolean? ?: obj.isHidden
                    SettingItemData.copyWith(obj, false, false, null, null, null, isHidden, secondary as Boolean? ?: obj.isRequired, 13631487)
                }
                // primary overrides isLoading and secondary overrides isEnabled, each keeping the
                // current value when null.
                113 -> {
                    val obj = arg as ArticleLayoutState
                    val isLoading: Boolean = primary as Boolean? ?: obj.isLoading
                    ArticleLayoutState.copyWith(obj, null, isLoading, secondary as Boolean? ?: obj.isEnabled, 32767)
                }
                // primary overrides isSelected and secondary overrides isEnabled, each keeping the
                // current value when null.
                114 -> {
                    val obj = arg as ArticleModelState
                    val isSelected: Boolean = primary as Boolean? ?: obj.isSelected
                    ArticleModelState.copyWith(obj, false, null, null, false, null, false, false, isSelected, secondary as Boolean? ?: obj.isEnabled, null, false, 106495)
                }
                // The loading indicator is stopped before branching, so it stops whether arg is
                // true or false.
                115 -> {
                    val booleanValue = arg as Boolean
                    (primary as AdBrowserSettingsActivity)
                        .loadingView
                        .setLoading(false)

                    if (booleanValue) {
                        val switchAccessory: ToggleAccessory = (secondary as SwitchAccessory)
                        // The switch is flipped only on the true path; with false it keeps its
                        // previous state.
                        switchAccessory.setChecked(!switchAccessory.isChecked())
                        val view: View? = (primary as AdBrowserSettingsActivity)
                            .footerView
                        val z = true
                        // 0 and 8 equal View.VISIBLE and View.GONE, so the footer is shown exactly
                        // when the switch ends up checked.
                        val i = if ((secondary as SwitchAccessory).isChecked()) {
                            0
                        } else {
                            8
                        }
                        ViewUtils.setVisibility(view, i)
                        // The switch is read again after the flip: unchecked gives
                        // updateState(true, true) and checked gives updateState(true, false).
                        if (!(secondary as SwitchAccessory).isChecked()) {
                            (primary as AdBrowserSettingsActivity)
                                .loadingView
                                .updateState(z, z)
                        } else {
                            (primary as AdBrowserSettingsActivity)
                                .loadingView
                                .updateState(z, false)
                        }
                        // Called last, after visibility and loading state have been set.
                        AdBrowserSettingsActivity.refreshLayout(primary as AdBrowserSettingsActivity, 0, 0, 3)
                    } else {
                        // On the false path only a toast from a string resource is shown; the
                        // switch, footer and loading state are left as they were.
                        val toastBuilder2 = ToastBuilder((primary as AdBrowserSettingsActivity))
                        toastBuilder2.setMessageRes(2131850206)
                        toastBuilder2.show()
                    }
                    Unit
                }
                // Same flow as case 115, applied to the second loading view and footer.
                116 -> {
                    val booleanValue = arg as Boolean
                    (primary as AdBrowserSettingsActivity)
                        .secondLoadingView
                        .setLoading(false)

                    if (booleanValue) {
                        val switchAccessory2: ToggleAccessory = (secondary as SwitchAccessory)
                        switchAccessory2.setChecked(!switchAccessory2.isChecked())
                        ViewUtils.setVisibility((primary as AdBrowserSettingsActivity)
                            .secondFooterView, if ((secondary as SwitchAccessory).isChecked()) {
                            0
                        } else {
                            8
                        })
                        // The prefill view is shown only when the switch ends checked and
                        // AutofillPrefillConfigExp is enabled; checked with the experiment off
                        // still hides it.
                        ViewUtils.setVisibility((primary as AdBrowserSettingsActivity)
                            .prefillView, if ((secondary as SwitchAccessory).isChecked() && AutofillPrefillConfigExp.isEnabled()) {
                            0
                        } else {
                            8
                        })
                        val z2 = true
                        // As in case 115, the flipped switch decides the second argument of
                        // updateState.
                        if (!(secondary as SwitchAccessory).isChecked()) {
                            (primary as AdBrowserSettingsActivity)
                                .secondLoadingView
                                .updateState(z2, z2)
                        } else {
                            (primary as AdBrowserSettingsActivity)
                                .secondLoadingView
                                .updateState(z2, false)
                        }
                        AdBrowserSettingsActivity.refreshLayout(primary as AdBrowserSettingsActivity, 0, 0, 3)
                    } else {
                        // False path: only the toast, with no view changes.
                        val toastBuilder3 = ToastBuilder((primary as AdBrowserSettingsActivity))
                        toastBuilder3.setMessageRes(2131850206)
                        toastBuilder3.show()
                    }
                    Unit
                }
                // Fills the shared tracking fields through fillLaneParams first, then adds
                // button_name, input_box_name and input_method on top.
                117 -> {
                    val laneParams = arg as LaneParams
                    val inputHelper = primary as TextInputHelper
                    val itemState = secondary as InputItemState
                    inputHelper.fillLaneParams(laneParams, itemState, TrackParamsLambda(laneParams, itemState, 77))
                    laneParams
                        .plusAssign(
                            "button_name",
                            "delete",
                        )
                    val value5 = (secondary as InputItemState).dto.key
                    // A null field key is sent as an empty string.
                    laneParams.plusAssign("input_box_name", value5 ?: "")
                    laneParams
                        .plusAssign(
                            "input_method",
                            (primary as TextInputHelper)
                                .candHelper
                                .tag,
                        )
                    Unit
                }
                // Copies page context from the view model in primary into the tracking parameters.
                // Entries read from extras are null when extras or the key is absent, and
                // isFullScreen is sent twice: as 1 or 0, and as full_screen or seven_screen.
                118 -> {
                    val laneParams2: LaneParams = (arg as LaneParams)
                    val viewModel = (primary as TextInputHelper)
                        .viewModel
                    laneParams2.plusAssign("previous_page", viewModel.extras?.get("previous_page"))
                    laneParams2.plusAssign("is_fullscreen", if (viewModel.isFullScreen) 1 else 0)
                    laneParams2
                        .plusAssign(
                            "fill_type",
                            viewModel.fillType.type(),
                        )
                    laneParams2
                        .plusAssign(
                            "page_name",
                            viewModel.getPageName(),
                        )
                    laneParams2
                        .plusAssign(
                            "entrance_info",
                            viewModel.extras?.get("entrance_info"),
                        )
                    val value2 = (secondary as InputItemState).dto.key
                    laneParams2.plusAssign("input_box_name", value2 ?: "")
                    laneParams2.plusAssign(
                        "page_show_type",
                        if (viewModel.isFullScreen) {
                            "full_screen"
                        } else {
                            "seven_screen"
                        },
                    )
                    // source_previous_page comes from the entry parameters' trackParams parsed by
                    // JsonUtils3; with no enterParams or no trackParams it is null.
                    val enterParams: AddressPageStarter.AddressEditEnterParams? = viewModel.enterParams
                    val trackParams = enterParams?.trackParams
                    val sourcePreviousPage: Any? =
                        if (trackParams != null) {
                            JsonUtils3.parseTrackParams(trackParams)?.get("previous_page")
                        } else {
                            null
                        }
                    laneParams2.plusAssign("source_previous_page", sourcePreviousPage)
                    laneParams2
                        .plusAssign(
                            "trigger_event",
                            viewModel.enterParams?.triggerEvent,
                        )
                    val clientConfig: ClientConfig? = viewModel.clientConfig
                    // input_method is "normal" unless the client UI style matches and the field
                    // key is address, in which case it is empty; a field keyed "city" therefore
                    // always yields "normal".
                    laneParams2
                        .plusAssign(
                            "input_method",
                            if (!AddressStyleChecker.matchesStyle(clientConfig?.uiStyle) || (secondary as InputItemState).dto.key != "address") {
                                "normal"
                            } else {
                                ""
                            },
                        )
                    // Here fillLaneParams runs after the explicit entries, the reverse of the
                    // order in case 117.
                    val inputHelper2 = primary as TextInputHelper
                    val itemState2 = secondary as InputItemState
                    inputHelper2.fillLaneParams(laneParams2, itemState2, TrackParamsLambda(laneParams2, itemState2, 78))
                    Unit
                }
                119 -> {
                    // Ignores arg, shows the string resource unlink_failed from the fragment with
                    // the HostActivity as the toast's context, then turns off the fragment's
                    // loading state.
                    val toastBuilder = ToastBuilder((primary as HostActivity))

                    val string = (secondary as ProfileEditFragment)
                        .getString(online.lihon.tiktok.R.string.unlink_failed)
                    toastBuilder.setMessage(string)
                    toastBuilder.show()
                    (secondary as ProfileEditFragment)
                        .setLoading(false)
                    Unit
                }
                // On true, the loading dialog is created on first use and stored on the fragment
                // so later calls reuse it; with no attached context none is created and nothing is
                // shown.
                120 -> {
                    val booleanValue = arg as Boolean
                    if (booleanValue) {
                        val fragment = primary as LoginMethodListFragment
                        if (fragment.loadingDialog == null) {
                            val context = fragment.context
                            fragment.loadingDialog = if (context != null) LoadingDialog3(context) else null
                        }
                        val dialog = fragment.loadingDialog
                        if (dialog != null) {
                            DialogUtils3.show(dialog)
                        }
                    } else {
                        // On false, the dialog is dismissed if it exists, and the fragment's
                        // observers are removed from the auto-login state, so it receives no
                        // further state updates.
                        val dialog = (primary as LoginMethodListFragment).loadingDialog
                        if (dialog != null) {
                            DialogUtils3.dismiss(dialog)
                        }
                        (secondary as IAutoLoginService)
                            .autoLoginState
                            .removeObservers((primary as LoginMethodListFragment))
                    }
                    Unit
                }
                // Paints the View passed in with a theme colour chosen by the fragment's
                // dark-theme flag and resolved against the button's context; with a null context
                // the background stays unchanged. The foreground is cleared whenever the
                // unification experiment is on, whatever the context.
                121 -> {
                    val view = arg as View
                    val context = (primary as ActionButton2).context
                    if (context != null) {
                        if ((secondary as LoginMethodListFragment).isDarkTheme()) {
                            view.setBackgroundColor(ThemeColors.resolveColor(online.lihon.tiktok.R.attr.a04, context))
                        } else {
                            view.setBackgroundColor(ThemeColors.resolveColor(online.lihon.tiktok.R.attr.a1z, context))
                        }
                    }
                    if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                        (primary as ActionButton2).setForeground(null)
                    }
                    Unit
                }
                // Same steps as case 121.
                122 -> {
                    val view = arg as View
                    val context = (primary as ActionButton2).context
                    if (context != null) {
                        if ((secondary as LoginMethodListFragment).isDarkTheme()) {
                            view.setBackgroundColor(ThemeColors.resolveColor(online.lihon.tiktok.R.attr.a04, context))
                        } else {
                            view.setBackgroundColor(ThemeColors.resolveColor(online.lihon.tiktok.R.attr.a1z, context))
                        }
                    }
                    if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                        (primary as ActionButton2).setForeground(null)
                    }
                    Unit
                }
                // Tracks the go-back click and reports an analytics event, then finishes the
                // Activity found from the Context in secondary; if none is found, nothing is
                // closed.
                123 -> {
                    (primary as ConsentTracker).trackEvent("fbv_consent_popup_click_goback")
                    AppEventTracker.INSTANCE.getService().report("332", "effects_creation_FBVnotice_btn2", false)
                    val activity: Activity? = ActivityUnwrapper.findActivity(secondary as Context)
                    activity?.finish()
                    Unit
                }
                // Tracks the learn-more click, then opens a URL read from settings, with a
                // built-in default, through the web-view service. When the service is unavailable,
                // only the click is tracked.
                124 -> {
                    (primary as ConsentTracker).trackEvent("fbv_consent_popup_click_learnmore")
                    val service: IWebViewService? = pluggableSpi(IWebViewService::class.java)
                    if (service != null) {
                        val context = secondary as Context
                        SettingsManager.getInstance()
                        service.openUrl(
                            context,
                            SettingsManager.getStringValue(
                                "fbv_learn_more_url",
                                "https://support.tiktok.com/en/account-and-privacy/personalized-ads-and-data/information-about-faces-and-voices-on-tiktok",
                            ),
                            false,
                        )
                    }
                    Unit
                }
                125 -> {
                    val builder = arg as AlertBuilder2
                    // Links the builder to a new instance running case 124 with the same tracker
                    // and context, so tapping the link tracks the click and opens the page.
                    builder.setLinkAction(CapturedLambda3(primary as ConsentTracker, secondary as Context, 124))
                    builder.setLinkEnabled(true)
                    Unit
                }
                // Tracks that the popup was shown, then runs the optional Function0 in secondary;
                // a null callback is skipped.
                126 -> {
                    (primary as ConsentTracker).trackEvent("fbv_consent_popup_show")
                    (secondary as Function0<*>?)?.invoke()
                    Unit
                }
                else -> throw IllegalStateException()
            }

        // Holds extrasOf, which returns an Intent's extras, or null when the Intent is null or
        // reading the extras throws, so callers get null instead of an exception.
        companion object {
            @JvmStatic
            fun Intent?.extrasOf(): Bundle? =
                try {
                    this?.extras
                } catch (e: Exception) {
                    null
                }
        }
    }
