package app.ui

import android.widget.CompoundButton
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment

/**
 * Forwards the enigma switch change to the fragment's setting view model, if there is one.
 */
suspend fun switchEnigmaCoroutine(
    fragment: LiveCommentSettingFragment,
    isChecked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener?
) {
    TraceLogger.begin("LiveCommentSettingFragment@ca1d.switchEnigma\$1")
    // With no view model, the change is dropped, but the trace still begins and ends.
    fragment.settingViewModel?.switchEnigma(isChecked, listener)
    TraceLogger.end("LiveCommentSettingFragment@ca1d.switchEnigma\$1")
}
