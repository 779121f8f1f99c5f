/*
 * Routes checkbox and switch toggles from many screens to per-screen handlers, chosen by the
 * `index` given at construction, each casting the untyped `target` to the type its branch needs.
 * Several branches share one consent pattern: an agree-all box pushes its value onto item boxes,
 * and item boxes recompute agree-all from their own states. Flags such as `agreeAllFromUser` and
 * `settingAll` carry state between these re-entrant calls so that a cascade does not undo itself
 * or log twice. Other branches push the new state into view models, live data or debounced
 * subjects and report it. A mismatched index and target throws on the cast, and indices outside 0
 * to 19 are ignored.
 */
package app.ui

import android.widget.CompoundButton
import Y.AccountStepConsumer
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI
import com.ss.android.ugc.aweme.lemon.profile.Lemon8PopupForContentSyncFragmentV2
import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity
import com.ss.android.ugc.profile.business.live.notificationlive.adapter.PushSettingFollowListAdapter
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsAdapter
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS104S0110000_30_I1
import kotlin.jvm.internal.AwS113S0101000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1

/**
 * `target` can be reassigned after construction, so the branch depends on `index` but the object
 * changed is whatever `target` holds when the toggle fires.
 */
class CheckedChangeListener2(@JvmField var target: Any?, @JvmField val index: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (index) {
            0 -> {
                val level = LogConfig.level
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("Click smsCheckbox(").append(isChecked).append(')')
                )
                val it = (target as com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment).getArguments()
                // Arguments are re-applied only when the fragment has them, so a fragment created
                // without arguments ignores the checkbox change.
                if (it != null) {
                    (target as com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment).applyArguments(it)
                }
            }
            1 -> {
                // Sub-items follow "agree all" when it is checked or when the user toggled it directly.
                if (isChecked || (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllFromUser) {

                    (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsOfServiceCheckBox()?.setChecked(
                        isChecked
                    )
                    (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsAndConditionsCheckBox()?.setChecked(
                        isChecked
                    )
                    (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).marketingCheckBox()?.setChecked(
                        isChecked
                    )
                }
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllFromUser =
                    true
                // The flag is set back to true after the cascade, so the next direct tap on
                // agree-all cascades again. Indices 2 to 4 leave the flag false. If index 1 is
                // then entered with `isChecked` false, the item boxes keep their states; for
                // example, unticking only marketing must not untick service and conditions.
                com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI.logConsentClick(
                    "agree_all",
                    isChecked
                )
            }
            // The flag is cleared before agree-all changes, so an unchecked agree-all reaching
            // index 1 does not push false back onto the items. Agree-all becomes the AND of the
            // three item boxes, where elvis binds tighter than `&&` and a missing box counts as
            // unchecked. For example, service true, conditions true and marketing null gives
            // false.
            2 -> {
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsOfServiceCheckBox()?.setChecked(
                    isChecked
                )
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllFromUser =
                    false
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllCheckBox()?.setChecked(
                    (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsOfServiceCheckBox()
                        ?.isChecked()
                        ?: false && (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsAndConditionsCheckBox()
                        ?.isChecked()
                    ?: false && (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).marketingCheckBox()
                        ?.isChecked() ?: false
                )
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).refreshConsentState()
                // Logs the terms-of-service box with the new value.
                com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI.logConsentClick(
                    "terms-of-service",
                    isChecked
                )
            }
            // Follows the same steps as index 2, applied to the terms-and-conditions box, with the
            // same AND recomputation of agree-all.
            3 -> {
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsAndConditionsCheckBox()?.setChecked(
                    isChecked
                )
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllFromUser =
                    false
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllCheckBox()?.setChecked(
                    (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsOfServiceCheckBox()?.isChecked()
                        ?: false && (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsAndConditionsCheckBox()?.isChecked()
                    ?: false && (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).marketingCheckBox()?.isChecked() ?: false
                )
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).refreshConsentState()
                com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI.logConsentClick(
                    "terms-and-conditions-kr",
                    isChecked
                )
            }
            // Follows the same steps as index 2 for the marketing box, except that
            // `refreshConsentState` is not called in this branch.
            4 -> {
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).marketingCheckBox()?.setChecked(
                    isChecked
                )
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllFromUser =
                    false
                (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllCheckBox()?.setChecked(
                    (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsOfServiceCheckBox()?.isChecked()
                        ?: false && (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).termsAndConditionsCheckBox()?.isChecked()
                    ?: false && (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).marketingCheckBox()?.isChecked() ?: false
                )
                com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI.logConsentClick(
                    "consent-to-collect-and-user-of-your-personal-information-for-marketing-purpose",
                    isChecked
                )
            }
            // The subject is created on the first toggle and stored on the holder, so later
            // toggles reuse one subscription. Emissions are debounced by 400 ms and observed on
            // the IO scheduler. Several toggles within 400 ms therefore reach the consumer as one
            // emission of the switch view.
            5 -> {
                if ((target as PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder).switchRef == null) {
                    val switch = EventSubject<SubSpaceSwitchItem>()
                    (target as PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder).switchRef = switch
                    switch.debounce(400, TimeUnit.MILLISECONDS).observeOn(
                        IoScheduler.get()).subscribe(
                        AccountStepConsumer(
                            target,
                            109
                        )
                    )
                }
                (target as PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder).switchRef?.onNext((target as PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder).switchView)
                // The report runs on every toggle, immediately and outside the debounce, sending 1
                // for on and 0 for off.
                StoreHelper.instance.reportSwitchChange(if (isChecked) 1 else 0, "live_sub_space_push")
            }
            // The static `friendOnlyChecked` is written before the view-model updates. Any
            // `Exception` from those updates is swallowed, so the switch item is still pushed to
            // the holder's subject and the change is still reported even when the state update
            // fails.
            6 -> {
                (target as PostNotificationSettingsAdapter.FriendOnlySwitchHolder).let { des ->
                    try {
                        PostNotificationSettingsAdapter.friendOnlyChecked = isChecked

                        val model = des.settingsViewModel()
                        model.setState(AwS104S0110000_30_I1(model, isChecked, 22))

                        // The mode passed into the state read is 3 when
                        // `AddOptionForGuidanceExp.enabled` is true, otherwise 2.
                        val mode = if (AddOptionForGuidanceExp.enabled) 3 else 2
                        des.withState(
                            des.settingsViewModel(),
                            AwS113S0101000_30_I1(des, mode, 6)
                        )
                    } catch (ignore: java.lang.Exception) {
                    }
                    (des.switchSubjectLazy.value as EventSubject<Any?>).onNext(des.switchItem)
                }
                StoreHelper.instance.reportSwitchChange(if (isChecked) 1 else 0, "follow_new_video_push_select")
            }
            7 -> {
                (target as LiveSwitchState).checkedLiveData.setValue(isChecked)
            }
            8 -> {
                val aweme = (this.target as ShareVideoHolder).aweme
                // Checking passes 0 to the indicator's visibility and selects this holder's aweme
                // with a callback built from the tapped button. Unchecking passes 8 and clears the
                // selection by passing null for both arguments.
                if (isChecked) {
                    (target as ShareVideoHolder).selectedIndicator?.let {
                        ViewUtils.changeVisibility(
                            it,
                            0
                        )
                    }
                    (target as ShareVideoHolder).panelViewModel()?.selectAweme(aweme, AwS533S0100000_30_I1(buttonView, 837))
                } else {
                    (target as ShareVideoHolder).selectedIndicator?.let {
                        ViewUtils.changeVisibility(
                            it,
                            8
                        )
                    }
                    (target as ShareVideoHolder).panelViewModel()?.selectAweme(null, null)
                }
            }
            9 -> {
                // Undo the toggle; the new state is applied by AddressAuthState.
                (target as CheckableView).setChecked(!isChecked)
                // `syncCheckState` receives the view after its state was reverted, so it reads the
                // state from before the tap.
                AddressAuthState.syncCheckState(target as CheckableView)
            }
            10 -> {
                // A locked agree-all returns before anything else, so the toggle neither updates
                // items nor logs.
                if ((target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).agreeAllLocked) {
                    return
                }
                val adapter = (target as com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI).consentAdapter
                if (adapter != null) {
                    val states = adapter.checkedStates
                    // Every stored item state is overwritten with the agree-all value. The list
                    // then redraws, and the callback receives whether all items are checked plus
                    // the checked items. An empty state list skips the redraw and the callback,
                    // but the click is still logged.
                    if (states.size != 0) {
                        for (i in states.indices) {
                            adapter.checkedStates[i] = isChecked
                        }
                        adapter.notifyDataSetChanged()
                        adapter.onCheckedStatesChanged.invoke(adapter.allChecked(), adapter.checkedItems())
                    }
                }
                com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI.logConsentClick(
                    "agree_all",
                    isChecked
                )
            }
            // Checking picks the pro-creator inbox for pro creator accounts and the personal inbox
            // otherwise. The logged event is then derived from the mode just set:
            // `PRO_CREATOR_INBOX` gives `click_option_creator_pro`, and anything else gives
            // `click_option_personal`. Unchecking only refreshes the options.
            11 -> {
                if (isChecked) {
                    (target as InboxSettingsViewModel).inboxMode = if (AppComponents.isProCreatorAccount(AppComponents.instance)) {
                        InboxMode.PRO_CREATOR_INBOX
                    } else {
                        InboxMode.PERSONAL_INBOX
                    }
                    val evId = when((target as InboxSettingsViewModel).inboxMode) {
                        InboxMode.PRO_CREATOR_INBOX -> "click_option_creator_pro"
                        else -> "click_option_personal"
                    }
                    (target as InboxSettingsViewModel).logEvent(evId)
                }
                (target as InboxSettingsViewModel).refreshOptions()
            }
            // Checking selects the business inbox and logs it. Options are refreshed on either
            // state, so this option and the one handled by index 11 stay consistent.
            12 -> {
                if (isChecked) {
                    (target as InboxSettingsViewModel).inboxMode = InboxMode.BUSINESS_INBOX
                    (target as InboxSettingsViewModel).logEvent("click_option_business")
                }
                (target as InboxSettingsViewModel).refreshOptions()
            }
            // Follows the same rules as index 10, applied to `TermsConsentView` and its terms
            // adapter: locked toggles return early, an empty list skips the update, and the click
            // is logged.
            13 -> {
                if ((target as TermsConsentView).togglesLocked) {
                    return
                }
                val adapter = (target as TermsConsentView).termsAdapter
                if (adapter != null) {
                    val states = adapter.itemChecked
                    if (states.size != 0) {
                        for (i in states.indices) {
                            adapter.itemChecked[i] = isChecked
                        }
                        adapter.notifyDataSetChanged()
                        adapter.onItemsChanged.invoke(adapter.allItemsChecked(), adapter.checkedItemList())
                    }
                }
                TermsConsentView.logConsent(
                    "agree_all",
                    isChecked
                )
            }
            // `settingAll` is raised around the three `setChecked` calls. If the item listeners at
            // indices 15 to 17 fire during the cascade, they skip their own logs, leaving one
            // `agree_all` event. `updateAgreeState` runs once, after the flag is lowered.
            14 -> {
                if ((target as TermsConsentView).togglesLocked) {
                    return
                }
                (target as TermsConsentView).settingAll = true
                (target as TermsConsentView).serviceCheckBox.setChecked(isChecked)
                (target as TermsConsentView).conditionsCheckBox.setChecked(isChecked)
                (target as TermsConsentView).marketingConsentCheckBox.setChecked(isChecked)
                (target as TermsConsentView).settingAll = false
                (target as TermsConsentView).updateAgreeState()
                TermsConsentView.logConsent(
                    "agree_all",
                    isChecked
                )
            }
            15 -> {
                (target as TermsConsentView).onItemCheckedChanged()
                // Each item toggle refreshes the view through `onItemCheckedChanged`. The per-item
                // log is written only for individual taps, not while an agree-all cascade is
                // running.
                if (!(target as TermsConsentView).settingAll) {
                    TermsConsentView.logConsent("terms-of-service", isChecked)
                }
            }
            16 -> {
                (target as TermsConsentView).onItemCheckedChanged()
                // Follows the same rule as index 15 for the terms-and-conditions item.
                if (!(target as TermsConsentView).settingAll) {
                    TermsConsentView.logConsent(
                        "terms-and-conditions-kr",
                        isChecked
                    )
                }
            }
            17 -> {
                (target as TermsConsentView).onItemCheckedChanged()
                // Follows the same rule as index 15 for the marketing item.
                if (!(target as TermsConsentView).settingAll) {
                    TermsConsentView.logConsent("consent-to-collect-and-user-of-your-personal-information-for-marketing-purpose", isChecked)
                }
            }
            // The personalized-ads switch is disabled while this box is checked and re-enabled
            // when it is unchecked.
            18 -> {
                (target as AdSettingsActivity).personalizedAdsSwitch().setEnabled(!isChecked)
                if (isChecked) {
                    ViewUtils.setVisibilityTo(0, (target as AdSettingsActivity).adDetailView())
                    // The category branch needs a non-null, non-empty `selectedCategory`. For
                    // example, null or an empty string takes the else branch, which passes 0 to
                    // the empty state and 8 to the category view. Unchecking passes 8 to all three
                    // views.
                    if (((target as AdSettingsActivity).selectedCategory != null && (target as AdSettingsActivity).selectedCategory?.length != 0)) {
                        ViewUtils.updateVisibility((target as AdSettingsActivity).emptyStateView(), 8)
                        ViewUtils.setVisibilityTo(0, (target as AdSettingsActivity).categoryView())
                    } else {
                        ViewUtils.updateVisibility((target as AdSettingsActivity).emptyStateView(), 0)
                        ViewUtils.setVisibilityTo(8, (target as AdSettingsActivity).categoryView())
                    }
                } else {
                    ViewUtils.setVisibilityTo(8, (target as AdSettingsActivity).adDetailView())
                    ViewUtils.updateVisibility((target as AdSettingsActivity).emptyStateView(), 8)
                    ViewUtils.setVisibilityTo(8, (target as AdSettingsActivity).categoryView())
                }
                (target as AdSettingsActivity).onPersonalizedAdsChanged(isChecked)
            }
            // Only stores the checked state on the fragment and does nothing else.
            19 -> {
                (target as Lemon8PopupForContentSyncFragmentV2).syncToLemon8Checked = isChecked
            }
            else -> {
            }
        }
    }
}
