/*
 * Wraps a karaoke queue list message as a carrier message.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.KaraokeQueueListMessage

data class KaraokeQueueListMessageAction(val message: KaraokeQueueListMessage) : CarrierMessage()
