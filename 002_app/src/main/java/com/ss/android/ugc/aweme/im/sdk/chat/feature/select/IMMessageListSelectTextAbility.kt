/*
 * Manages one text-selection popup over the chat message list and reports selection changes as
 * events. The popup is held only through a weak reference, together with the uuid of the message
 * it was opened for. The query methods treat a collected popup, or one whose selector range is
 * empty, as having no selection, and they clear that state as they go. Most entry points return at
 * once when SelectFeatureGate is off. showSelectPopup tears down any earlier popup before building
 * a new one, and dismissPopup is the shared teardown path.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.select

import app.ui.StringBuilderUtils
import app.ui.AssemHost
import app.ui.EventFlows
import app.ui.EventChannel
import app.ui.ChatMessage
import app.ui.SelectMenuParams
import app.ui.TextSelectedEvent
import app.ui.SelectionDismissedEvent
import app.ui.InvisibleReason
import app.ui.SelectFeatureGate
import app.ui.MenuStateHolder
import app.ui.MenuStateUpdate
import app.ui.SelectMenuItem
import app.ui.SelectTextPopup

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility

import java.lang.ref.WeakReference
import java.util.Collections

import kotlin.jvm.internal.AwS436S0200000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS64S0500000_29_I1

class IMMessageListSelectTextAbility : AssemHost(), IMSelectTextAbility {

    /**
     * Weak, so this ability does not keep the popup alive; once it is collected, currentPopup
     * returns null.
     */
    var popupRef: WeakReference<SelectTextPopup>? = null
    var selectedMessageUuid: String? = null

    val eventChannel: EventChannel = EventFlows.create(0, 1, null, 5)
    val events: EventChannel = eventChannel

    /**
     * A selection counts only while a uuid is stored, the popup is still reachable and start
     * differs from end. With start 4 and end 4 the range is collapsed, so the popup is dismissed
     * and false is returned; a collected popup only clears the uuid.
     */
    override fun hasSelection(): Boolean {
        if (selectedMessageUuid != null) {
            val popup = currentPopup()
            if (popup == null) {
                selectedMessageUuid = null
            } else {
                val textSelector = popup.host.textSelector
                if (textSelector != null && textSelector.selectionStart() != textSelector.selectionEnd()) {
                    return true
                }
                dismissPopup()
            }
        }
        return false
    }

    override fun hideSelectPopup() {
        if (!SelectFeatureGate.isEnabled()) {
            return
        }
        dismissPopup()
    }

    /**
     * The window is dismissed and the menu state posted before the references are cleared. A
     * second call finds popupRef null and does nothing further.
     */
    fun dismissPopup() {
        val popup = currentPopup()
        if (popup != null) {
            popup.popupWindow.dismiss()
            val menuState = popup.menuState
            MenuStateHolder.post(MenuStateUpdate(menuState))
        }
        popupRef = null
        selectedMessageUuid = null
        // The dismissed flag makes the observer removal, the listener detach and the selector
        // release run at most once for a given popup.
        if (popup != null && !popup.dismissed) {
            popup.dismissed = true
            popup.owner.lifecycle.removeObserver(popup.lifecycleObserver)
            val listener = popup.attachListener
            if (listener != null) {
                popup.host.attachView().removeOnAttachStateChangeListener(listener)
            }
            popup.attachListener = null
            popup.host.clear()
            popup.host.textSelector?.setListener(null)
            popup.popupWindow.dismiss()
            val menuState = popup.menuState
            // This second post carries released set to true, unlike the post made above.
            menuState.released = true
            MenuStateHolder.post(MenuStateUpdate(menuState))
            popup.host.textSelector?.release()
        }
    }

    fun currentPopup(): SelectTextPopup? = popupRef?.get()

    /**
     * Same checks as hasSelection, but it returns the stored uuid. An empty range tears the popup
     * down and yields null.
     */
    override fun currentSelectionUuid(): String? {
        val stored = selectedMessageUuid
        if (stored != null) {
            val popup = currentPopup()
            if (popup != null) {
                val textSelector = popup.host.textSelector
                if (textSelector != null && textSelector.selectionStart() != textSelector.selectionEnd()) {
                    return stored
                }
                dismissPopup()
                return null
            }
            selectedMessageUuid = null
        }
        return null
    }

    override fun selectTextEvents(): EventChannel = events

    override fun refreshPopup() {
        if (!SelectFeatureGate.isEnabled()) {
            return
        }
        currentPopup()?.refresh()
    }

    override fun onScrollStateChanged(newState: Int) {
        if (!SelectFeatureGate.isEnabled()) {
            return
        }
        val popup = currentPopup()
        if (popup != null) {
            val textSelector = popup.host.textSelector
            if (textSelector != null) {
                StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("scroll stateChanged: newState=")
                    .append(newState).append(" idle=").append(newState == 0)
                    .append(" menuShowing=").append(popup.popupWindow.menuShowing))
                textSelector.onScrollStateChanged(newState)
                // The popup is refreshed only when the new state is 0, which the log line above
                // labels idle, not on every scroll change.
                if (newState == 0) {
                    popup.refresh()
                }
            }
        }
    }

    override fun onTextSelected(uuid: String) {
        if (!SelectFeatureGate.isEnabled()) {
            return
        }
        eventChannel.tryEmit(TextSelectedEvent(uuid))
    }

    override fun dismissSelection(reason: InvisibleReason) {
        if (!SelectFeatureGate.isEnabled()) {
            return
        }
        // hasSelection may already have dismissed a popup with an empty range; in that case no
        // SelectionDismissedEvent is emitted.
        if (!hasSelection()) {
            return
        }
        dismissPopup()
        eventChannel.tryEmit(SelectionDismissedEvent(reason))
    }

    override fun showSelectPopup(
        message: ChatMessage,
        params: SelectMenuParams,
        label: String,
        getText: () -> CharSequence?,
        lifecycleOwner: LifecycleOwner,
        iconRes: Int?,
        getMessageView: () -> View?,
        isScrolling: Boolean,
        isEnabled: Boolean,
        onTextCopied: ((String) -> Unit)?,
        onMenuClicked: (() -> Unit)?
    ) {
        if (!SelectFeatureGate.isEnabled()) {
            return
        }
        // Only one popup exists at a time, so any previous one is fully torn down before the new
        // one is built.
        dismissPopup()
        val menuItems = Collections.singletonList(
            SelectMenuItem(label, iconRes,
                AwS64S0500000_29_I1(message, params, getText, onTextCopied, onMenuClicked, 1)))
        val newPopup = SelectTextPopup(params, menuItems, AwS436S0200000_40_I1(params, getMessageView, 16),
            isScrolling, isEnabled, lifecycleOwner,
            AwS574S0100000_40_I1(this, 87), AwS543S0100000_40_I1(this, 1490))
        popupRef = WeakReference(newPopup)
        // The uuid stored here is what hasSelection and currentSelectionUuid return until the
        // popup is dismissed.
        selectedMessageUuid = message.uuid
        newPopup.refresh()
    }
}
