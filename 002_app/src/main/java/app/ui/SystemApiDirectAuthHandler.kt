/*
 * Redirects a direct-authorization request from a configured sensor or recording SDK to a fixed
 * Android framework method, chosen from its sdkName and methodName.
 */
package app.ui

import com.ss.android.ugc.aweme.legoImp.task.pumbaa.TTPSystemAPIInit

class SystemApiDirectAuthHandler(
    val init: TTPSystemAPIInit
) : SystemApiHandler {
    override fun handleDirectAuth(s: SystemApiRequest) {
        if (s.type != SystemApiType.DIRECT_AUTH.type) return
        // Branches are tested in order, and an sdkName matching no configured SDK does nothing.
        when (s.param("sdkName")) {
            init.sensorSdk -> {
                ApiRedirect.redirect(
                    s,
                    "android/hardware/SensorManager",
                    "registerListener(Landroid/hardware/SensorListener;I)Z",
                    null
                )
            }

            init.recordSdk, init.recordSdkAlt -> {
                val m = s.param("methodName")
                when {
                    m in init.startRecordMethod -> {
                        ApiRedirect.redirect(s, "android/media/AudioRecord", "startRecording()V", null)
                    }

                    m in init.stopRecordMethod -> {
                        ApiRedirect.redirect(s, "android/media/AudioRecord", "stop()V", null)
                    }

                    else -> {
                        ApiRedirect.redirect(s, "android/media/AudioRecord", "stop()V", null)
                        val type = s.cert?.let { CertTypeResolver.resolve(it) }
                        init.report(
                            "sandbox_system_api_unknown_sdk_method",
                            UnknownMethodEvent(type, null, null, null, s)
                        )
                    }
                }
            }
        }
    }
}
