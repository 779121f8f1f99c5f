/*
 * Renders a push setting's SMS consent switch after launching SmsConsentEffect. Nothing is drawn
 * unless item.showDialog is set. A remembered isShowing state is passed to SmsConsentAction and
 * read again on recomposition, where it can trigger sending consent.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import kotlin.jvm.internal.AwS595S0100000_30_I1

@Composable
fun SmsConsentGate(
    context: Context,
    item: PushSettingItem,
    model: PushSettingsLoginVM,
    showAgreementBeforeConsent: Boolean = false,
    activity: Activity? = null
) {
    val isPhoneBinded = (AccountServiceHolder.getService() as UserInfoProvider)
        .curUser.isPhoneBinded
    ComposeEffects.launchedEffect(Unit, SmsConsentEffect(item, showAgreementBeforeConsent, null))

    if (!item.showDialog) return

    val isShowing = remember { MutableStates.mutableStateOf(false) }

    // This applies only to items that need a phone check while the model's editPreviewApi is
    // CHECK_PHONE. If isShowing is set and the phone is bound, consent 1 is sent on the io
    // scheduler. isShowing is then cleared, and the model gets ConsentEvent.DEFAULT.
    if (item.requiresPhoneCheck &&
        ComposeStateFactory.collectState(model, null).value.editPreviewApi == PhoneOption.CHECK_PHONE
    ) {
        if (isShowing.value) {
            if (isPhoneBinded) {
                ApiClientHolder.setSmsConsent(1)
                    .subscribeOn(SchedulerProvider.io())
                    .doFinally(
                        SmsConsentTask(item, context)
                    )
                    .subscribe(SmsConsentSuccess.featureEnabledCache, SmsConsentFailure.featureEnabledCache)
            }
            isShowing.value = false
        }
        model.onEvent(ConsentEvent.DEFAULT)
    }

    SettingsSwitchItem.render(
        title = item.title,
        subtitle = item.description ?: "",
        checked = item.checked,
        onToggle = SmsConsentAction(item, context, isPhoneBinded, activity, showAgreementBeforeConsent, isShowing),
        checkable = AwS595S0100000_30_I1(item, 98)
    )
}
