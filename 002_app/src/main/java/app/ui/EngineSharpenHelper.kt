/*
 * Decides, once per video before playback, whether to sharpen it and how strongly, then passes the
 * settings to the player. onPrepareBeforePlay reads a parameter map and picks the ad or normal
 * config from FeatureFlags2. It then filters through global and scene switches, first-video and
 * HDR checks, resolution, bitrate and duration bounds, mutex flags and a penetration check. If all
 * of these pass and inputPrepared is true, sharpness and suppression are interpolated from the
 * resolution and sent to playerContext.player. Fields carry state between calls, so thresholds and
 * last values come from the most recent prepare.
 */
package app.ui

import com.ss.android.ugc.playerkit.model.TTRSharpenADConfig
import com.ss.android.ugc.playerkit.model.TTRSharpenConfig

class EngineSharpenHelper(playerContext2: PlayerContext2) : PlayerComponent(playerContext2) {
    /**
     * These hold the last values read from the prepare map. Each keeps its previous value, 0 at
     * first, when the map entry is missing or not an Int.
     */
    var bitrate = 0
    var duration = 0
    /**
     * Never set in this class. While it is false, onPrepareBeforePlay runs every check but
     * computes and sends no parameters.
     */
    var inputPrepared = false
    /**
     * Chooses between adSharpenConfig and sharpenConfig for every threshold getter below, so it
     * must be set before they are read.
     */
    var isAdVideo = false

    var isSharpenEnabled = false
    var resolution = 0

    // 超分判断互斥
    var checkDeviceMutex = true
    /**
     * With checkDeviceMutex false, neither mutex branch of the decision runs; checkVideoMutex only
     * matters when checkDeviceMutex is true.
     */
    var checkVideoMutex = true
    var sharpenConfig = TTRSharpenConfig()
    var adSharpenConfig = TTRSharpenADConfig()
    /**
     * These are the defaults, and they are restored when the resolution or sharpness range is not
     * positive; otherwise they hold the last computed values.
     */
    var sharpness = 0.2f
    var suppression = 1.0f

    /**
     * Each of these getters reads the ad config when isAdVideo is true and the normal config
     * otherwise.
     */
    val resolutionMax
        get() = if (isAdVideo) adSharpenConfig.getResolutionMaxThreshold() else sharpenConfig.getResolutionMaxThreshold()

    val resolutionMin
        get() = if (isAdVideo) adSharpenConfig.getResolutionMinThreshold() else sharpenConfig.getResolutionMinThreshold()

    val sharpnessMax
        get() = if (isAdVideo) adSharpenConfig.getSharpnessMax() else sharpenConfig.getSharpnessMax()

    val sharpnessMin
        get() = if (isAdVideo) adSharpenConfig.getSharpnessMin() else sharpenConfig.getSharpnessMin()

    val suppressionMax
        get() = if (isAdVideo) adSharpenConfig.getSuppressionMax() else sharpenConfig.getSuppressionMax()

    val suppressionMin
        get() = if (isAdVideo) adSharpenConfig.getSuppressionMin() else sharpenConfig.getSuppressionMin()

    /**
     * Runs the whole decision for one video in a fixed order: pick the config by ad tag and global
     * switch, apply the scene, first-video and HDR checks, and read bitrate, duration and
     * resolution. Then come the range, mutex and penetration checks, and finally the parameters
     * are computed and sent. Each early return skips every later step, including the player calls.
     */
    override fun onPrepareBeforePlay(map: Map<String, Any?>) {
        if (DebugFlags.logEnabled) {
            DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] onPrepareBeforePlay Enabling init")
        }

        // A video counts as an ad only when vod_scene_tag is a map with an "ads" key; any other
        // type or a missing tag gives false.
        isAdVideo = (map["vod_scene_tag"] as? Map<*, *>)?.containsKey("ads") == true
        if (isAdVideo) {
            // When the global switch for this kind of video is off, the method returns before the
            // config field is replaced, so it keeps the previous config.
            if (!FeatureFlags2.adSharpenEnabled.value) {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled Global AD switch disabled")
                }
                return
            }
            adSharpenConfig = FeatureFlags2.adSharpenConfig.value
            // The config's ignore count is passed to PenetrationUtils on every prepare, before the
            // penetration check further down.
            PenetrationUtils.updateIgnoreCount(adSharpenConfig.getIgnoreCount(), true)
        } else {
            if (!FeatureFlags2.sharpenEnabled.value) {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled Global switch disabled")
                }
                return
            }
            sharpenConfig = FeatureFlags2.sharpenConfig.value
            PenetrationUtils.updateIgnoreCount(sharpenConfig.getIgnoreCount(), false)
        }

        isSharpenEnabled = when {
            // The scene header disables sharpening only when it is exactly false; a missing header
            // or a non-Boolean value falls through.
            map["header_enable_ttr_sharpen"] == false -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled Scene switch disabled")
                }
                false
            }

            PlaybackState.isFirstVideo -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled isFirstVideo skip")
                }
                false
            }

            // Likewise, HDR causes a skip only for an exact true.
            map["hdr"] == true -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled isHdr skip")
                }
                false
            }

            else -> true
        }

        if (!isSharpenEnabled) {
            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] onPrepareBeforePlay preCheckSharpenEnabled disabled")
            }
            return
        }

        // The is Int test fails for a Long or Double, so such a value is logged and ignored rather
        // than converted.
        if (map["bitrate"] is Int) {
            bitrate = map["bitrate"] as Int
        } else {
            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled bitrate is not Int")
            }
        }

        if (map["duration"] is Int) {
            duration = map["duration"] as Int
        } else {
            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled duration is not Int")
            }
        }

        if (map["header_resolution"] is Int) {
            resolution = map["header_resolution"] as Int
        } else {
            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] checkSharpenEnabled resolution is not Int")
            }
        }

        // The first matching branch wins, so only the earliest failing check is logged. Bounds are
        // inclusive: with limits 360 and 1080, a resolution of 1080 passes and 1081 fails.
        isSharpenEnabled = when {
            resolution < (if (isAdVideo) adSharpenConfig.getResolutionLimitationMin() else sharpenConfig.getResolutionLimitationMin()) ||
                resolution > (if (isAdVideo) adSharpenConfig.getResolutionLimitationMax() else sharpenConfig.getResolutionLimitationMax()) -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled ${buildString { 
                            append("Resolution out of range: $resolution")
                            append(", resolutionLimitationMin=${if (isAdVideo) adSharpenConfig.getResolutionLimitationMin() else sharpenConfig.getResolutionLimitationMin()}")
                            append(", resolutionLimitationMax=${if (isAdVideo) adSharpenConfig.getResolutionLimitationMax() else sharpenConfig.getResolutionLimitationMax()}")
                        }}")
                }
                false
            }

            // Bitrate and duration use the same inclusive bounds, taken from the chosen config.
            bitrate < (if (isAdVideo) adSharpenConfig.getBitrateMinThreshold() else sharpenConfig.getBitrateMinThreshold()) ||
                bitrate > (if (isAdVideo) adSharpenConfig.getBitrateMaxThreshold() else sharpenConfig.getBitrateMaxThreshold()) -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled ${buildString { 
                            append("Bitrate out of range: $bitrate")
                            append(", bitrateMinThreshold=${if (isAdVideo) adSharpenConfig.getBitrateMinThreshold() else sharpenConfig.getBitrateMinThreshold()}")
                            append(", bitrateMaxThreshold=${if (isAdVideo) adSharpenConfig.getBitrateMaxThreshold() else sharpenConfig.getBitrateMaxThreshold()}")
                        }}")
                }
                false
            }

            duration < (if (isAdVideo) adSharpenConfig.getDurationMinThreshold() else sharpenConfig.getDurationMinThreshold()) ||
                duration > (if (isAdVideo) adSharpenConfig.getDurationMaxThreshold() else sharpenConfig.getDurationMaxThreshold()) -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled ${buildString { 
                            append("Duration out of range: $duration")
                            append(", durationMinThreshold=${if (isAdVideo) adSharpenConfig.getDurationMinThreshold() else sharpenConfig.getDurationMinThreshold()}")
                            append(", durationMaxThreshold=${if (isAdVideo) adSharpenConfig.getDurationMaxThreshold() else sharpenConfig.getDurationMaxThreshold()}")
                        }}")
                }
                false
            }

            // Disables sharpening when mutex checking is on and the chosen config's
            // getEnableVideoSuperResolutionMutex() returns false.
            checkDeviceMutex &&
                (if (isAdVideo) {
                    !adSharpenConfig.getEnableVideoSuperResolutionMutex()
                } else {
                    !sharpenConfig.getEnableVideoSuperResolutionMutex()
                }) -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled [device mutex] Super resolution is enabled in this device, disable sharpening")
                }
                false
            }

            checkDeviceMutex && checkVideoMutex -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled [video mutex] Super resolution is enabled in this video, disable sharpening")
                }
                false
            }

            (if (isAdVideo) {
                // A false result from PenetrationUtils.isHit disables sharpening. The ad path
                // passes getAdPenetrationRate() and true; the normal path passes
                // getPenetrationRate() and false.
                !PenetrationUtils.isHit(adSharpenConfig.getAdPenetrationRate(), true)
            } else {
                !PenetrationUtils.isHit(sharpenConfig.getPenetrationRate(), false)
            }) -> {
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled Penetration check failed")
                }
                false
            }

            else -> {
                val penetrationRate = if (isAdVideo) adSharpenConfig.getAdPenetrationRate() else sharpenConfig.getPenetrationRate()
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] checkSharpenEnabled ${buildString { 
                            append("Sharpen check passed, params")
                            append(" resolution=$resolution")
                            append(", bitrate=$bitrate")
                            append(", duration=$duration")
                            append(", penetrationRate=$penetrationRate")
                        }}")
                }
                true
            }
        }

        if (DebugFlags.logEnabled) {
            DebugFlags.log("EngineSharpenHelper", 
                "[ttr_sharpen] onPrepareBeforePlay ${buildString { 
                    append("isSharpenEnabled=$isSharpenEnabled")
                    append(", isAdVideo=$isAdVideo")
                    append(", resolutionMinThreshold=${resolutionMin}")
                    append(", resolutionMaxThreshold=${resolutionMax}")
                    append(", sharpnessMin=${sharpnessMin}")
                    append(", sharpnessMax=${sharpnessMax}")
                    append(", suppressionMin=${suppressionMin}")
                    append(", suppressionMax=${suppressionMax}")
                    append(", resolution=${map["header_resolution"]}")
                }}")
        }

        // A second check is needed because the decision above can turn the earlier true back to
        // false.
        if (!isSharpenEnabled) {
            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] onPrepareBeforePlay checkSharpenEnabled disabled")
            }
            return
        }

        if (inputPrepared) {
            // Sharpness is interpolated linearly over the resolution range, and suppression
            // follows sharpness linearly over its own range. Example: with resolution 540..1080,
            // sharpness 0.1..0.5, suppression 0.5..1.0 and a resolution of 720, sharpness = 0.1 +
            // 180/540*0.4 ≈ 0.2333 and suppression = 0.5 + 0.1333/0.4*0.5 ≈ 0.6667.
            val resolutionRange = (resolutionMax - resolutionMin).toFloat()
            val sharpnessRange = sharpnessMax - sharpnessMin
            val suppressionRange = suppressionMax - suppressionMin

            // Only the resolution and sharpness ranges are tested, which keeps both divisions
            // nonzero. coerceIn below throws IllegalArgumentException if a min exceeds its max, so
            // suppressionMin must not exceed suppressionMax.
            if (resolutionRange > 0 && sharpnessRange > 0) {
                sharpness = sharpnessMin + (resolution - resolutionMin) / resolutionRange * sharpnessRange
                suppression = suppressionMin + (sharpness - sharpnessMin) / sharpnessRange * suppressionRange

                // Clamping handles resolutions outside the min/max thresholds: in the example
                // above, a resolution of 1200 gives about 0.589, which is clamped to 0.5.
                sharpness = sharpness.coerceIn(sharpnessMin, sharpnessMax)
                suppression = suppression.coerceIn(suppressionMin, suppressionMax)
            } else {
                sharpness = 0.2f
                suppression = 1.0f
            }

            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", 
                    "[ttr_sharpen] calculateSharpenParams ${buildString { 
                        append("resolution=$resolution")
                        append(", resolutionMinThreshold=${resolutionMin}")
                        append(", resolutionMaxThreshold=${resolutionMax}")
                        append(", sharpnessMin=${sharpnessMin}")
                        append(", sharpnessMax=${sharpnessMax}")
                        append(", suppressionMin=${suppressionMin}")
                        append(", suppressionMax=${suppressionMax}")
                        append(", sharpness=$sharpness")
                        append(", suppression=$suppression")
                    }}")
            }

            // With no player attached, the computed values stay in the fields but nothing is sent.
            playerContext.player?.let { player ->
                if (DebugFlags.logEnabled) {
                    DebugFlags.log("EngineSharpenHelper", 
                        "[ttr_sharpen] applySharpenSettings ${buildString { 
                            append("Enabling sharpen: $isSharpenEnabled")
                            append("sharpness:$sharpness")
                            append(", suppression:$suppression")
                        }}")
                }

                // Values are sent as thousandths truncated toward zero, so 0.2333 becomes 233 and
                // 0.6667 becomes 666.
                val sharpnessInt = (sharpness * 1000.0).toInt()
                val suppressionInt = (suppression * 1000.0).toInt()

                // Each call passes a fixed integer key with a value from sharpness, suppression or
                // the chosen config. Booleans are sent as 1 or 0, and the gradient is scaled by
                // 1000 like sharpness.
                with(player) {
                    LJIIIIZZ(43250, 1)
                    LJIIIIZZ(5, 8)
                    LJIIIIZZ(43251, sharpnessInt)
                    LJIIIIZZ(43252, suppressionInt)
                    LJIIIIZZ(43254, if (if (isAdVideo) adSharpenConfig.getEnableSkipFirstFrame() else sharpenConfig.getEnableSkipFirstFrame()) 1 else 0)
                    LJIIIIZZ(43255, if (if (isAdVideo) adSharpenConfig.getEnableGradient() else sharpenConfig.getEnableGradient()) 1 else 0)
                    LJIIIIZZ(43256, ((if (isAdVideo) adSharpenConfig.getGradient() else sharpenConfig.getGradient()) * 1000.0).toInt())
                    LJIIIIZZ(43266, if (isAdVideo) adSharpenConfig.getShaderVersion() else sharpenConfig.getShaderVersion())
                    LJIIIIZZ(43294, if (isAdVideo) adSharpenConfig.getFilterVersion() else sharpenConfig.getFilterVersion())
                    LJIIIIZZ(43295, if (isAdVideo) adSharpenConfig.getImageWidthFactorPermil() else sharpenConfig.getImageWidthFactorPermil())
                    LJIIIIZZ(43296, if (isAdVideo) adSharpenConfig.getImageHeightFactorPermil() else sharpenConfig.getImageHeightFactorPermil())
                }
            }
        } else {
            if (DebugFlags.logEnabled) {
                DebugFlags.log("EngineSharpenHelper", "[ttr_sharpen] onPrepareBeforePlay other input not prepared")
            }
        }
    }
}
