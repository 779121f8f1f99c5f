package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment

/**
 * Forwards the comment tray switch change to the fragment's setting view model, if there is one.
 */
suspend fun switchCommentTrayCoroutine(
    fragment: LiveCommentSettingFragment,
    isChecked: Boolean
) {
    TraceLogger.begin("LiveCommentSettingFragment@ca1d.switchCommentTray\$1")
    // Unlike the other switches, this listener comes from the fragment, not from the caller.
    fragment.settingViewModel?.switchCommentTray(isChecked, fragment.commentTrayListener)
    TraceLogger.end("LiveCommentSettingFragment@ca1d.switchCommentTray\$1")
}
