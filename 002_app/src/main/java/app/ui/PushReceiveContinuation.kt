/*
 * Finishes push initialization first, then hands the quick-action intent to the receiver.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.im.sdk.notification.PushQuickActionReceiver

// Coroutine body launched from PushQuickActionReceiver.onReceive.
suspend fun handlePushReceive(receiver: PushQuickActionReceiver, intent: Intent) {
    PushInitializer.ensureInitialized()
    receiver.handleQuickAction(intent)
}
