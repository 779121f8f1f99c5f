/*
 * Runs audio-focus messages on the given looper and changes state owned by SimAudioFocusManager.
 * Message 1 makes the sender's key the only entry in focusRequests, moving older entries into
 * deferredRequests, and then asks for focus. Message 2 removes a key from focusRequests,
 * deferredRequests and ownerSet, and gives up focus once all three are empty. Message 3 applies a
 * boolean focus state. Messages 4 and 5 add or remove pending tokens, ignoring the focus listener
 * itself. Every path opens and closes the same trace label.
 */
package com.ss.android.ugc.aweme.player.sdk.audio

import X.FocusEntry
import X.FocusMessage
import X.SimAudioFocusManager
import X.TraceManager
import X.ViewUtils
import android.os.Looper
import android.os.Message
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.lang.ref.WeakReference

class CheckStartHandler(val manager: SimAudioFocusManager, looper: Looper) : BPEAHandler(looper) {
    override fun handleMessage(message: Message) {
        // Each early return below calls exitTrace with this same label first, so the trace is
        // closed on every path.
        TraceManager.enterTrace("SimAudioFocusManager@c23a.checkStart\$1")

        when (message.what) {
            1 -> {
                // 添加焦点请求
                if (HandlerHook.getMessageObj(message.obj) is FocusMessage) {
                    val focusMessage = HandlerHook.getMessageObj(message.obj) as FocusMessage

                    // The audio manager is refreshed before it is read, and a null manager drops
                    // the message.
                    manager.refreshAudioManager()
                    val audioManager = manager.audioManager
                    if (audioManager == null) {
                        TraceManager.exitTrace("SimAudioFocusManager@c23a.checkStart\$1")
                        return
                    }

                    manager.ensureInitialized()

                    // If the key is already present, its old entry is simply overwritten.
                    // Otherwise every current request moves to deferredRequests. For example, with
                    // focusRequests {A} and a message for B, deferredRequests gains A and
                    // focusRequests becomes {B}.
                    if (!manager.focusRequests.containsKey(focusMessage.key)) {
                        manager.deferredRequests.putAll(manager.focusRequests)
                    }
                    manager.focusRequests.clear()
                    // The key, listener and handler are kept only through WeakReferences, and a
                    // null listener or handler stays null.
                    val newEntry = FocusEntry(
                        focusMessage.type,
                        WeakReference(focusMessage.key),
                        focusMessage.listener?.let { WeakReference(it) },
                        focusMessage.handler?.let { WeakReference(it) }
                    )
                    manager.focusRequests[focusMessage.key] = newEntry

                    val originMsg = HandlerHook.getMessageObj(message.obj)
                    val scene = if (originMsg is FocusMessage) originMsg.key else null
                    // A request is made only when focus is not held, except that the
                    // "bg_audio_play" key always asks again.
                    if (!manager.hasFocus || "bg_audio_play" == scene) {
                        manager.hasFocus = try {
                            // Results 1 to 4 count as holding focus. Any other value, or a thrown
                            // error, sets hasFocus to false.
                            val `result`: Int = ViewUtils.getEditStickerScene(audioManager, manager.focusListener, 3, 1)
                            if (`result` == 1 || `result` == 2 || `result` == 3 || `result` == 4) {
                                true
                            } else {
                                false
                            }
                        } catch (t: Throwable) {
                            false
                        }
                    }
                    // applyFocus runs even when no new request was made, using the current flag.
                    manager.applyFocus(manager.hasFocus)
                }
            }
            2 -> {
                if (HandlerHook.getMessageObj(message.obj) is FocusMessage) {
                    val focusMessage = HandlerHook.getMessageObj(message.obj) as FocusMessage

                    manager.refreshAudioManager()
                    val audioManager = manager.audioManager
                    if (audioManager == null) {
                        TraceManager.exitTrace("SimAudioFocusManager@c23a.checkStart\$1")
                        return
                    }
                    manager.ensureInitialized()

                    // A key found in none of the three collections leaves all state untouched.
                    if (manager.focusRequests.containsKey(focusMessage.key)
                        || manager.deferredRequests.containsKey(focusMessage.key)
                        || SimAudioFocusManager.containsOwner(manager.ownerSet, focusMessage.key)
                    ) {
                        manager.focusRequests.remove(focusMessage.key)
                        manager.deferredRequests.remove(focusMessage.key)
                        SimAudioFocusManager.removeOwner(manager.ownerSet, focusMessage.key)
                        // Focus is given up only after the last key has left all three
                        // collections.
                        val restEmpty = manager.focusRequests.isEmpty() && manager.deferredRequests.isEmpty() && manager.ownerSet.isEmpty()
                        if (restEmpty) {
                            try {
                                // An error from abandonAudioFocus is swallowed, and the state
                                // below is still reset.
                                audioManager.abandonAudioFocus(manager.focusListener)
                            } catch (t: Throwable) {
                            }
                            manager.hasFocus = false
                            manager.activeRequest = null
                        }
                    }
                }
            }
            3 -> {
                // The payload must be a Boolean or null for this cast.
                manager.applyFocus(HandlerHook.getMessageObj(message.obj) as Boolean?)
            }
            4 -> {
                // A token equal to the focus listener is ignored.
                if (HandlerHook.getMessageObj(message.obj) == manager.focusListener) {
                    TraceManager.exitTrace("SimAudioFocusManager@c23a.checkStart\$1")
                    return
                }

                // The token is stored with value 1, and activeRequest is set to the same object
                // wrapped as an owner.
                manager.pendingTokens.put(HandlerHook.getMessageObj(message.obj), 1)
                val messageObj = HandlerHook.getMessageObj(message.obj)
                manager.activeRequest = SimAudioFocusManager.wrapOwner(messageObj)
            }
            5 -> {
                if (HandlerHook.getMessageObj(message.obj) == manager.focusListener) {
                    TraceManager.exitTrace("SimAudioFocusManager@c23a.checkStart\$1")
                    return
                }

                // Removing a token does not reset activeRequest.
                manager.pendingTokens.remove(HandlerHook.getMessageObj(message.obj))
            }
        }
        TraceManager.exitTrace("SimAudioFocusManager@c23a.checkStart\$1")
    }
}
