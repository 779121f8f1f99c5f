package app.ui

import android.widget.CompoundButton
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment

/**
 * Forwards the comment switch change to the fragment's setting view model, if there is one.
 */
suspend fun switchCommentCoroutine(
    fragment: LiveCommentSettingFragment,
    isChecked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener?
) {
    TraceLogger.begin("LiveCommentSettingFragment@ca1d.switchComment\$1")
    // The fragment's commentSwitchAction is passed along with the caller's listener. Nothing runs
    // when the view model is null.
    fragment.settingViewModel?.switchComment(isChecked, fragment.commentSwitchAction, listener)
    TraceLogger.end("LiveCommentSettingFragment@ca1d.switchComment\$1")
}
