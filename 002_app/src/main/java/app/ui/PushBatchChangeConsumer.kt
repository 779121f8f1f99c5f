/*
 * Applies the server's reply to a batch push switch change for one PushItem. It reads the new
 * values for the item's own id and its selectField from the response, writes them to
 * PushOptionStore, puts them into the PushSettingsLoginVM state and logs the change, all between a
 * matching TraceLogger begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

// Callback class for requestPushSettingBatchChange
internal class PushBatchChangeConsumer<T>(
    private val item: PushItem,
    private val outer3: PushSettingsLoginVM,
    private val fragment: Boolean
) : Consumer2<T> {

    override fun accept(t: T) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushSettingBatchChange\$2")
        // Each emitted value is cast to BatchUpdatePushSwitchesResp. A null or empty switch map
        // leaves the store and the state untouched.
        val updatedSwitches = (t as BatchUpdatePushSwitchesResp).updatedSwitches

        if (updatedSwitches != null && !updatedSwitches.isEmpty()) {
            val newMainValue = updatedSwitches.get(item.itemId)
            val newSubValue = updatedSwitches.get(item.selectField)
            // Nothing is stored, set or logged unless the item's own id came back. A returned sub
            // value alone is ignored.
            if (newMainValue != null) {
                PushOptionStore.INSTANCE.saveOption(newMainValue, item.itemId)
                val selectField = item.selectField
                if (selectField != null && newSubValue != null) {
                    PushOptionStore.INSTANCE.saveOption(newSubValue, selectField)
                }
                // newSubValue is passed on even when null, so the state can hold a main value
                // without a sub value.
                outer3.setState(AwS209S0300000_18_I1(item, newMainValue, newSubValue, 58))
                // Only outside the fragment, and only for the im_push item, are the other switches
                // in the response also applied to the view model.
                if (!fragment && item.itemId == "im_push") {
                    PushSettingsLoginVM.updateStateWithDefaults(
                        outer3,
                        false,
                        AwS383S0200000_18_I1(updatedSwitches, outer3, 120),
                        AwS567S0100000_33_I1(updatedSwitches, 519),
                        1
                    )
                }

                PushSettingsLogger.logSwitchChange(newMainValue, newSubValue, item.itemId)
            }
        }
        TraceLogger.end("PushSettingsLoginVM@db7f.requestPushSettingBatchChange\$2")
    }
}
