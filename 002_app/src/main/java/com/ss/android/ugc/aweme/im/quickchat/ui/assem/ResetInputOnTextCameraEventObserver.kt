/*
 * Handles media-publish events for one chat session on the main thread. A matching event may clear
 * the text field, then asks the chat fragment to send the media message and closes the sticker
 * panel. The observer unregisters from LiveCardRecycler when its lifecycle is destroyed.
 */
package com.ss.android.ugc.aweme.im.quickchat.ui.assem

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ChatAction
import app.ui.ChatFragment
import app.ui.LiveCardRecycler
import app.ui.findFragment
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * =======================处理文本区域 事件处理: begin=================================
 */

class ResetInputOnTextCameraEventObserver(
    private val sessionId: String,
    private val editText: EditText,
    private val assem: IMQuickMessageInputAssem,
) : LifecycleEventObserver {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsgFromRecordPage(event: IMMediaPublishEvent<*>) {
        // Example: an event with an empty session id is dropped, and so is one for "b" when this
        // observer holds "a".
        if(event.sessionId.isEmpty() || sessionId != event.sessionId) return

        // Text is cleared only for record-page events started from the text or effect icon; other
        // matching events still send and close the panel.
        if (event is IMMediaPublishEvent.DMRecordMediaPublishEvent && (event.isFromDMTextIcon || event.isFromDMEffectIcon)) {
            editText.setText("")
        }

        // Skipped when no fragment is found or it is not a ChatFragment.
        val fragment: Fragment? = assem.findFragment()
        (fragment as? ChatFragment)?.handleAction(ChatAction.ACTION_SEND_MEDIA_MESSAGE)

        val stickerPanel = assem.stickerPanelLazy.value
        // The controller is read before launching, and closing is dispatched to the main thread to
        // run after this handler returns.
        GlobalScope.launch(Dispatchers.Main) {
            stickerPanel?.closePanel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LiveCardRecycler.unregister(this)
        }
    }
}

/**
 * ==========================处理文本区域 事件处理: end==============================
 */
