/*
 * Turns each emitted message event into view model updates. A NEW event may vibrate the device and
 * notify the model's listeners once per message, and then it is stored as preload. A FULL event is
 * stored as preload, UPDATE as updated and DELETE as deleted. FAILED and any other type change
 * nothing.
 */
package app.ui

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Collects message events and updates the view model state accordingly. */
class MessageEventCollector<T>(
	val viewModel: MessageViewModel,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// The cast throws ClassCastException for any value that is not a MessageEvent, so this
		// collector only works on flows of MessageEvent.
		value as MessageEvent
		ChatLogger.trace(false) { "observeMessageList = $value" }
		when (value.type) {
			MessageEventType.NEW -> {
				// setState with preload runs after the loop finishes, even when every message in
				// the event was skipped.
				viewModel.also { model ->
					value.messages.forEach {
						// Only messages of operation 1 or 16 are dispatched
						if (value.meta.payload?.op != 1 && value.meta.payload?.op != 16) {
							// The check reads the event's payload, not the message's, so it keeps
							// or skips all messages of one event alike; return@forEach moves on to
							// the next message and does not leave emit.
							return@forEach
						}
						val isSend = it.sender?.isSelf == true
						val config = InteractionConfigHolder.get()
						val enabled = config.hapticEnabled
						val duration = config.hapticDuration
						// Vibration needs haptics enabled and a positive duration; runCatching
						// swallows any failure from the service lookup or the vibrate call.
						if (enabled && duration > 0) {
							runCatching {
								val vibrator = AppContextProvider.instance.getSystemService("vibrator")
								if (vibrator is Vibrator) {
									vibrator.also {
										// On API 26 and later, own messages vibrate at amplitude
										// 80 and others at 50; older devices use the plain
										// duration call.
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
											vibrator.vibrate(
												VibrationEffect.createOneShot(
													duration,
													if (isSend) 80 else 50,
												),
											)
										} else {
											vibrator.vibrate(duration)
										}
									}
								}
							}
						}
						if (isSend) {
							// remove hands over the pending scroll key, or null if none was
							// stored, and clears it, so a repeated self message gets null.
							val scrollKey2 = model.pendingMessages.remove(it.uuid)
							model.listeners.forEach { listener ->
								listener.onSelfMessage(it, scrollKey2)
							}
						} else {
							model.listeners.forEach { listener ->
								listener.onMessage(it)
							}
						}
					}
				}.apply { setState { this.copy(preload = value) } }
			}

			MessageEventType.FULL -> {
				viewModel.also { model ->
					model.setState { this.copy(preload = value) }
				}
			}

			MessageEventType.UPDATE -> {
				viewModel.setState { (this as MessageState).copy(updated = value) }
			}

			MessageEventType.DELETE -> {
				viewModel.setState { this.copy(deleted = value) }
			}

			MessageEventType.FAILED -> {
			}

			else -> {
			}
		}
	}
}
