/*
 * Accumulates recognized words across ASR events, keyed by start time, and forwards each event on
 * the task's channel with the recent text that fits the window added. A flush event clears the
 * history first, and onComplete clears it and closes the channel.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.tars.task.ASRResponse
import com.ss.android.ugc.aweme.ml.tars.task.Word
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap

class AsrWindowTask(override val config: TarsConfig.TaskConfig) : VoiceInputTask {
    // A negative capacity selects the lazily created channel instead of a per-task one
    private val channelCapacity = ChannelSettings.capacity
    private var ownChannel: Channel<VoiceInputEvent>? = null

    override val name: String = config.task
    /**
     * Window length in ms is the first parsable value of the two keys, else 20000.
     */
    private val featureFlag = config.config["text_window_range_ms"]?.toIntOrNull()
        ?: config.config["gift_detect_range_ms"]?.toIntOrNull()
        ?: 20_000

    private val windowRangeMs = featureFlag
    private val words = ConcurrentHashMap<Int, Word>()

    private val sharedChannel: Lazy<Channel<VoiceInputEvent>>? =
        if (channelCapacity < 0) lazy { Channel<VoiceInputEvent>(Channel.UNLIMITED) } else null

    override val channel: Channel<VoiceInputEvent>
        get() = if (channelCapacity < 0) {
            sharedChannel!!.value
        } else {
            // Created on first read and reused afterwards.
            ownChannel ?: Channel<VoiceInputEvent>(Channel.UNLIMITED).also { ownChannel = it }
        }

    override fun onComplete() {
        words.clear()
        closeChannel(channel)
    }

    override suspend fun onAsrData(event: VoiceInputEvent) {
        // Matches both a Boolean true and the string "true".
        val isFlush = event.data["flush_history"]?.toString() == "true"
        if (isFlush) {
            words.clear()
        }

        (event.data["asr_data"] as? ASRResponse)?.let { asrResponse ->
            asrResponse.result?.flatMap {
                it.utterances ?: emptyList()
            }?.flatMap {
                it.words ?: emptyList()
            }?.forEach { word ->
                if (!words.containsKey(word.start_time)) {
                    words[word.start_time] = word
                }
            }

            // Keeps the most recent words that fit in the window, in spoken order
            val textInWindows = words.values.sortedByDescending { it.start_time }
                .let {
                    var duration = 0
                    // Durations add up newest-first, and the word that reaches the limit is left
                    // out. With a 20000 window and durations 8000, 9000, 5000, the sum hits 22000
                    // on the third word, so two words remain.
                    it.takeWhile { duration += (it.end_time - it.start_time); duration < windowRangeMs }
                }.map { it.text }.reversed().joinToString(separator = "")

            channel.trySend(
                event.copy(
                    data = event.data + mapOf(
                        "text" to textInWindows,
                        "asr_len" to textInWindows.length
                    )
                )
            )
            return
        }

        // Events without ASR data pass through unchanged, except flush-only events.
        if (!isFlush) {
            channel.trySend(event)
        }
    }
}
