/*
 * Applies a music pick or removal to the shared ShortVideoContext and works out the new recording
 * duration limit. On removal it resets music and duration, then posts the model's max duration. On
 * a pick the limit starts at the maximum shooting duration and is narrowed in turn by the jump-cap
 * rule or MusicRecordLimiter, then by stitch parameters or by the real music length and the
 * background video's max duration. The result is stored on the context and posted as a
 * DurationChangedEvent. The music component is reached through a lazy holder or a cached field,
 * depending on FeatureFlags52.lazyMode read at construction.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.MutableHolder
import kotlin.math.min

/**
 * Applies a picked or removed music to the recording context and updates the recording duration limit.
 */
class MusicRecordHandler(
    val activity: HostActivity,
    recordControl: MutableHolder,
    val recordController: AudioSession2,
    val shortVideoContext: ShortVideoContext,
    val viewModelLocator: DiContainer,
) {
    /**
     * Read once when the class is first loaded; applyMusic declares its own local of the same name
     * from the per-call resolver, which shadows this one.
     */
    companion object {
        @JvmField
        val maxShootingDuration = ServiceLocator.getInstance().getRecordConfig().getMaxDurationResolver().getMaxShootingDuration()
    }

    var musicController: ComponentFactoryAlt? = null
    val featureFlag = FeatureFlags52.lazyMode
    val recordControlApi: RecordControlApi = recordControl
    /**
     * Built only when the flag is negative; in that case applyMusic reads the controller from here
     * and never touches musicController.
     */
    val lazyController: Lazy<ComponentFactoryAlt?>? = if (featureFlag < 0) {
        lazy { viewModelLocator.find(null, ComponentFactoryAlt::class.java) as ComponentFactoryAlt? }
    } else {
        null
    }

    fun applyMusic(params: EffectParams2) {
        if (params.removeMusic) {
            // Removal is ignored once the activity is finishing, so nothing is reset or posted.
            if (activity.isFinishing) return
            AddYoursUtils.resetMusic(shortVideoContext)
            AddYoursUtils.resetDuration(shortVideoContext)
            recordControlApi.postEvent(DurationChangedEvent(shortVideoContext.cameraComponentModel.mMaxDuration))
            recordController.onMusicRemoved()
            return
        }
        val musicPath = params.musicPath
        // A pick with an empty path returns before any state changes.
        if (TextUtils.isEmpty(musicPath)) return
        if (activity.isFinishing) return
        val music = params.music
        val sourceTag = params.sourceTag
        val localTime = !shortVideoContext.cameraComponentModel.mCurrentDurationMode
        val maxDurationResolver = ServiceLocator.getInstance().getRecordConfig().getMaxDurationResolver()
        val maxShootingDuration = maxDurationResolver.getMaxShootingDuration(localTime, shortVideoContext)
        var durationLimit = maxShootingDuration
        val jumpCapStrategy = MusicFeatureGate.isJumpCapEnabled()
        val shootMode = shortVideoContext.shootMode
        // Only shoot modes 16 and 29 can take the jump-cap path.
        val jumpMode = shootMode == 16 || shootMode == 29
        if (jumpCapStrategy && jumpMode) {
            val jumpMusicDuration = if (music != null) {
                val start = music.musicStartFromCut
                val end = music.musicEndFromCut
                // A cut range is used only when it is non-empty and starts at zero or later. For
                // example, start 2000 and end 17000 give 15000, which against a maximum of 60000
                // becomes a limit of 15000.
                if (end > start && start >= 0) {
                    (end - start).toLong()
                } else {
                    MusicLengthResolver.resolveDuration(music, music.duration)
                }
            } else {
                // With no music object, the resolver gets the maximum shooting duration as its
                // fallback length.
                MusicLengthResolver.resolveDuration(music, maxShootingDuration.toInt())
            }
            durationLimit = min(jumpMusicDuration, maxShootingDuration)
        } else if (MusicFeatureGate.isMusicDurationLimited(shortVideoContext.creativeModel.musicBuzModel)) {
            durationLimit = MusicRecordLimiter.resolveLimit(shortVideoContext, maxShootingDuration.toInt(), music)
        }

        val musicDuration: Long
        if (AddYoursUtils.isStitchEnabled(shortVideoContext.stitchContext.stitchParams)) {
            // With stitching on, the resolver's values replace both the music duration and any
            // limit computed above; the third component is discarded.
            val (actualMusicDuration, recordDurationLimit, _) = StitchDurationResolver.resolve(
                shortVideoContext.stitchContext.stitchParams,
                musicPath,
                music,
                maxShootingDuration,
            )
            musicDuration = actualMusicDuration
            durationLimit = recordDurationLimit
        } else {
            musicDuration = if (music != null && !TextUtils.isEmpty(musicPath)) {
                val realDuration = MusicDurationUtils.getMusicDuration(music, musicPath)
                // When the music model is duration-limited, the limit already came from
                // MusicRecordLimiter, so the real length does not cap it again.
                if (!MusicFeatureGate.isMusicDurationLimited(shortVideoContext.creativeModel.musicBuzModel)) {
                    durationLimit = min(realDuration, durationLimit)
                }
                realDuration
            } else {
                0L
            }
            val bgVideo = shortVideoContext.cameraComponentModel.curBackgroundVideo
            if (bgVideo == null || !bgVideo.isDefaultBgVideo) {
                val curBackgroundVideo = shortVideoContext.cameraComponentModel.curBackgroundVideo
                if (curBackgroundVideo != null) {
                    val maxDuration = curBackgroundVideo.maxDuration
                    // Background videos with a non-positive max duration and multi-video
                    // backgrounds leave the limit unchanged.
                    if (maxDuration > 0 &&
                        shortVideoContext.cameraComponentModel.curBackgroundVideo != null &&
                        !shortVideoContext.cameraComponentModel.curBackgroundVideo.isMultiBgVideo
                    ) {
                        durationLimit = min(durationLimit, maxDuration)
                    }
                }
            }
            // The music origin is recorded only on the non-stitch path.
            shortVideoContext.setMusicOrigin(sourceTag)
        }

        shortVideoContext.cameraComponentModel.mMusicPath = musicPath
        if (!shortVideoContext.isMaxDurationLocked()) {
            shortVideoContext.setMaxDuration(durationLimit)
        }
        val effectRecordModel = shortVideoContext.creativeModel.recordEffectModel
        // Once a game effect has removed the music constraint, the limit returns to the full
        // maximum shooting duration before it is applied.
        if (effectRecordModel.musicConstrictionOnRecordDurationRemovedByGameEffect) {
            durationLimit = maxShootingDuration
        }
        shortVideoContext.setMaxDuration(durationLimit)
        if (!MusicWaveSwitch.isMusicWaveEnabled()) {
            MusicWaveCache.load(shortVideoContext.cameraComponentModel.mMusicPath, MusicPathCallback(this))
        }
        var checkerId = music?.musicId
        val performanceMonitor = MusicPerformanceTracker.getMonitor(checkerId)
        if (performanceMonitor != null) {
            PerfTracer.tracker.logStep(performanceMonitor.type, "back to record scene", performanceMonitor, 5)
        }
        recordController.onMusicChanged(music, musicPath)
        if (music != null) {
            // The controller is found through the lazy holder, the cached field, or a fresh lookup
            // that fills the field for later calls; a null lookup skips the update.
            if (featureFlag < 0) {
                lazyController!!.value?.updateMusic(maxShootingDuration, music)
            } else if (musicController != null) {
                musicController!!.updateMusic(maxShootingDuration, music)
            } else {
                musicController = viewModelLocator.find(null, ComponentFactoryAlt::class.java) as ComponentFactoryAlt?
                musicController?.updateMusic(maxShootingDuration, music)
            }
        }
        // The scene is resolved from the duration limit when the context uses a record duration
        // limit, otherwise from the music length. The duration tip appears only for a MUSIC scene
        // with needsJump set.
        val scene = if (shortVideoContext.useRecordDurationLimit()) {
            DurationSceneResolver.resolveSource(
                DurationSceneResolver(),
                maxShootingDuration,
                durationLimit,
            )
        } else {
            DurationSceneResolver.resolveSource(
                DurationSceneResolver(),
                maxShootingDuration,
                musicDuration,
            )
        }
        if (scene == MaterialType.MUSIC && params.needsJump) {
            recordController.showDurationTip(1)
        }
        recordControlApi.postEvent(DurationChangedEvent(durationLimit))
    }
}
