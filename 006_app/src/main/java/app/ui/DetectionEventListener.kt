/*
 * Turns effect engine messages into detection results for the current session, acting only on
 * message type 41 with JSON data. A voice volume event counts only when the session expects voice.
 * A stop event must name the session's own detection type. Stop results go to resumeCatching
 * together with the shared completed flag, and all other results are offered to the emitter.
 * Malformed or unmatched messages are dropped silently.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.google.gson.JsonParser
import java.util.concurrent.atomic.AtomicBoolean

class DetectionEventListener(
	private val owner: DetectionController,
	private val session: DetectionSession,
	private val emitter: ResultChannel<DetectionResult>,
	private val completed: AtomicBoolean,
) : MessageCenter.Listener {
	override fun onMessageReceived(type: Int, arg1: Int, arg2: Int, data: String?) {
		// Other message types and null data produce no result.
		if (type != 41 || data == null) return
		val expectedType = session.type
		// Data that is not a JSON object, or that lacks a string "interface" field, is dropped
		// rather than thrown.
		val payload = runCatching { JsonParser.parseString(data).asJsonObject }.getOrNull() ?: return
		val interfaceName = payload["interface"]?.let { runCatching { it.asString }.getOrNull() } ?: return
		val result: DetectionResult = when {
			interfaceName == "ON_VOICE_DETECTION" && expectedType == DetectionType.VOICE -> {
				// A missing or non-numeric volume reads as 0F; for example, "volume": 0.5 yields
				// 0.5F.
				VolumeDetectionResult(volume = payload["volume"]?.let { runCatching { it.asDouble.toFloat() }.getOrNull() } ?: 0F)
			}
			interfaceName.startsWith("STOP_") -> {
				// An unknown STOP_ name ends handling here without a result.
				val eventType = when (interfaceName) {
					"STOP_FACE_TURN_LEFT_DETECTION" -> DetectionType.FACE_TURN_LEFT
					"STOP_FACE_TURN_RIGHT_DETECTION" -> DetectionType.FACE_TURN_RIGHT
					"STOP_FACE_POSITION_VALIDATION" -> DetectionType.FACE_POSITION
					"STOP_VOICE_DETECTION" -> DetectionType.VOICE
					else -> return
				}
				// A stop for a different detection than the session's is ignored, so it cannot
				// complete this session.
				if (eventType != expectedType) return
				// A missing or malformed result defaults to false and status_code to 0; the status
				// code is also copied into customValue.
				val ok = payload["result"]?.let { runCatching { it.asBoolean }.getOrNull() } ?: false
				val statusCode = payload["status_code"]?.let { runCatching { it.asInt }.getOrNull() } ?: 0
				StopDetectionResult(
					DetectionStopData(
						type = eventType,
						result = ok,
						statusCode = statusCode,
						customValue = mapOf(
							"effect_status_code" to statusCode,
						),
					)
				)
			}
			else -> return
		}
		// Stop results complete the detection once; other results are forwarded as they come.
		if (result is StopDetectionResult) {
			// The shared completed flag is passed along with the emitter, and the return keeps a
			// stop result from also being offered.
			resumeCatching(completed, emitter, result)
			return
		}
		// Volume results reach this line and are offered once for each matching message.
		emitter.offer(result)
	}
}
