/*
 * Pulls playback metrics for the current item from the f_play feature producer. The event's data
 * is wrapped under an "aweme" key and passed as context to each lookup in the feed_carry category.
 * AwemeDataEvents supply block count and block duration. PlayerEvents supply start time, first
 * frame, bitrate, resolution and the h265 flag. Each metric sits behind its own
 * PlaybackFeatureFlags switch. A null result leaves the matching item field as it was.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureServiceManager
import org.json.JSONObject

/**
 * Handles playback-related feature extraction: block, start timestamp,
 * first frame, bitrate, resolution, h265.
 */
class PlaybackFeatureHandler : FeatureHandler<EventContext> {

    override fun process(z: EventContext) {
        val event = z.event
        val itemBasic = z.item
        // Each call builds a fresh context holding only the event data under "aweme". The same
        // object is reused for every lookup in that call.
        val jSONObject = JSONObject()
        val feedCarryCategory = "feed_carry"

        if (event is AwemeDataEvent) {
            jSONObject.put("aweme", event.data)

            if (PlaybackFeatureFlags.blockCountEnabled) {
                val numFeature = numericFeature("block_count", jSONObject)
                if (numFeature != null) {
                    if (numFeature == -1) {
                        itemBasic.blockCount = numFeature.toInt()
                    } else {
                        itemBasic.blockCount = numFeature.toInt()
                    }
                }
            }
            if (PlaybackFeatureFlags.blockDurationEnabled) {
                val numFeature = numericFeature("block_duration", jSONObject)
                if (numFeature != null) {
                    // The -1 default that numericFeature returns when the producer has no value is
                    // stored as a block duration of zero.
                    if (numFeature == -1) {
                        itemBasic.blockDuration = 0
                    } else {
                        itemBasic.blockDuration = numFeature.toLong()
                    }
                }
            }
        } else if (event is PlayerEvent) {
            jSONObject.put("aweme", event.data)

            if (PlaybackFeatureFlags.startTimestampEnabled) {
                val numFeature = numericFeature("start_playing_timestamp", jSONObject)
                if (numFeature != null) {
                    // This replaces any earlier videoStartTimestamp, such as the clock time
                    // PlayEventHandler stamps on an AwemePlayEvent.
                    itemBasic.videoStartTimestamp = numFeature.toLong()
                }
            }
            if (PlaybackFeatureFlags.firstFrameEnabled) {
                val numFeature = numericFeature("first_frame_duration", jSONObject)
                if (numFeature != null) {
                    itemBasic.firstFrameDuration = numFeature.toLong()
                }
            }
            if (PlaybackFeatureFlags.bitrateEnabled) {
                val numFeature = numericFeature("video_bitrate", jSONObject)
                if (numFeature != null) {
                    itemBasic.videoBitrate = numFeature.toLong()
                }
            }
            if (PlaybackFeatureFlags.resolutionEnabled) {
                // String and boolean features call the producer directly instead of going through
                // numericFeature. The producer is looked up again for each enabled flag.
                val playProducer = FeatureServiceManager.getProducer(ClientAiContextProvider.get(), "f_play")
                val str = if (playProducer != null) {
                    playProducer.getStringFeature("video_resolution", jSONObject, feedCarryCategory)
                } else null
                if (str != null) {
                    itemBasic.videoResolution = str
                }
            }
            if (PlaybackFeatureFlags.h265Enabled) {
                val playProducer = FeatureServiceManager.getProducer(ClientAiContextProvider.get(), "f_play")
                val boolFeature = if (playProducer != null) {
                    playProducer.getBooleanFeature("is_h265", jSONObject, feedCarryCategory)
                } else null
                if (boolFeature != null) {
                    // The is_h265 feature is stored in isBytevc1.
                    itemBasic.isBytevc1 = boolFeature
                }
            }
        }
    }

    companion object {
        // Reads a numeric feature of the "f_play" producer, -1 when the producer has no value.
        @JvmStatic
        fun numericFeature(name: String, ctx: JSONObject): Number? {
            // Null comes back only when no f_play producer is found for the context, and callers
            // then skip the field.
            val playProducer = FeatureServiceManager.getProducer(ClientAiContextProvider.get(), "f_play")
            return if (playProducer != null) {
                playProducer.getNumericFeature(name, -1, ctx, "feed_carry")
            } else null
        }
    }
}
