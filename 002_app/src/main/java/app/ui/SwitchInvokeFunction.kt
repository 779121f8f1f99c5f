/*
 * Provides several four-argument callbacks in one class, with the body picked by caseIndex. Cases
 * 0, 2 and 3 log a privacy-checkup DM permission change for a fixed permission name, taking p3 as
 * the new value, then refresh PrivacyFeatureGate. Case 1 only refreshes the gate, and case 4
 * filters a list of voice effects to decide whether the voice effect feature is available. Every
 * known case returns Unit, and other indexes return null. getInstance shares one instance per
 * index through an atomic array.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.privacy.checkup.privacy.CheckupPrivacyInteractionFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.startup.task.delay.CheckVoiceEffectResTask
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.Unit

class SwitchInvokeFunction : LambdaBase, FourArgFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when(caseIndex){
            0 -> {

                return logPermissionUpdated(
                    "potential_connections", p3
                )

            }
            1 -> {
                (p3 as Number).toInt()
                PrivacyFeatureGate.refresh()
                return Unit
            }
            2 -> {

                return logPermissionUpdated(
                    "others_on_tiktok", p3
                )

            }
            3 -> {

                return logPermissionUpdated(
                    "friends", p3
                )

            }
            4 -> {
                val tt = p1 as List<Effect>?
                p2 as Boolean
                val list = ArrayList<Effect>()
                // A null list is treated as empty, so it also clears the availability flag.
                if (tt != null) {
                    for (next in tt) {
                        if (VoiceCloneCodec.isUsable(next)) {
                            list.add(next)
                        }
                    }
                }

                // No usable voice effect left: mark the feature unavailable
                if (list.isEmpty()) {
                    CheckVoiceEffectResTask.voiceEffectAvailable = false
                }
                // This logs the flag as it stands after this call. A non-empty list leaves it
                // unchanged, so whatever value was already stored is logged.
                Logger6.info(
                    LogTag2.DEFAULT,
                    "CheckVoiceEffectResTask",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("available: ")
                            .append(CheckVoiceEffectResTask.voiceEffectAvailable)
                    )
                )
                return Unit
            }
        }
        return  null

    };
    constructor(
        caseIndex: Int,
    ) : super(4) {
        this.caseIndex = caseIndex
    }

    val caseIndex: Int
    companion object {
        /**
         * There are ten slots, so getInstance accepts indexes 0..9. Other indexes throw
         * IndexOutOfBoundsException.
         */
        val arr = AtomicReferenceArray<SwitchInvokeFunction>(
            10
            )
        fun getInstance(i: Int): SwitchInvokeFunction {
            var fn = arr[i]
            if (fn == null) {
                // compareAndSet installs the new instance only if the slot is still null. When two
                // threads race, both re-read the slot and return the winner's instance.
                arr.compareAndSet(
                    i,
                    null,
                    SwitchInvokeFunction(
                        i
                    )
                )
                fn = arr[i]
            }

            return fn!!
        }
    }

    // Reports a DM permission change made from the privacy checkup
    fun logPermissionUpdated(
        updatedPermission: String,
        p3: Any?
        ): Any {
        // p3 must be a Number, and a fraction is truncated. For example, 2.7 becomes 2 and is
        // logged as "2".
        val intValue:Int = (p3 as Number).toInt()
        val pairs = arrayOfNulls<Pair<String, String?>>(5)
        pairs[0] = Pair<String, String?>("enter_from", "privacy_checkup")
        pairs[1] = Pair<String, String?>("updated_permission", updatedPermission)
        pairs[2] = Pair<String, String?>("updated_result", intValue.toString())
        // Only an explicit true gives "1", while false or null give "0".
        pairs[3] = Pair<String, String?>("permission_type", if (CheckupPrivacyInteractionFragment.permissionTypeEnabled == true ) "1" else "0")
        val service = pluggableSpi(
            IPrivacySettingsDepService::class.java
        ) as IPrivacySettingsDepService?
        pairs[4] = Pair<String, String?>("user_account_type", service?.getAccountType())
        EventLogger2.logEvent("dm_permission_settings_updated", MapUtils2.toMap(
            *pairs
        ))
        // The gate is refreshed after logging, as in case 1.
        PrivacyFeatureGate.refresh()
        return Unit
    }
}
