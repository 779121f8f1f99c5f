/*
 * Shows or hides the emoji panel entrance guide for every panel state emitted, suspending while it
 * collects.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem

suspend fun ChatroomEmojiPanelAssem.ChatroomEmojiPanelViewCreatedJob() {
    panelViewModel().panelStateFlow.collect {
        showOrHideEmojiPanelEntranceGuide(it)
    }
}
