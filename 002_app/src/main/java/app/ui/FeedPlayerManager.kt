/*
 * Drives one PlayerManager2 for a feed. tryPlay and playOrResume turn an Aweme into a PlayInfo
 * through buildPlayInfo, remember it in currentPlayInfo and hand it to the player. tryPause saves
 * the player's position into PlayPositionCache before stopping, and buildPlayInfo reads that
 * cache, so a later play of the same aid can continue from there. playOrResume compares the aid
 * with currentPlayInfo and the player's current model to choose between resume and a fresh play.
 * applyPlayConfig copies a freshly built PlayInfo into an AudioSource for the player.
 */
package app.ui

import android.os.SystemClock
import android.util.LruCache
import android.view.Surface
import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider
import com.ss.android.ugc.aweme.feed.model.Audio
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.feed.model.getCacheSourceType
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.simkit.model.LoudnessStrategyConfig
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo
import java.util.concurrent.Future

/**
 * The provider's event type is used as the config subTag, as PlayInfo's eventType and in the
 * offline-mode check.
 */
class FeedPlayerManager(
    @JvmField val provider: IFeedMobParamsProvider
) : PlayerController9 {
    @JvmField
    val featureFlag = FeatureFlags52.initMode
    /**
     * Exactly one reporter is created per manager and attached to whichever player instance
     * getPlayer creates.
     */
    @JvmField
    val reporterLazy = LazyFactory.create<ReporterListener> {
        PlayerReporter()
    }
    /**
     * This is null unless featureFlag is negative, and getPlayer reads it only in that case.
     */
    @JvmField
    val fallbackPlayerLazy = if (featureFlag < 0) {
        LazyFactory.create<PlayerManager2> {
            PlayerManager2().also {
                it.setReporter(reporterLazy.getValue())
            }
        }
    } else {
        null
    }
    @JvmField
    var player: PlayerManager2? = null
    /**
     * Holds the last PlayInfo sent to play. It may be null when the Aweme had no video, and
     * playOrResume reads it to recognise the current item.
     */
    @JvmField
    var currentPlayInfo: PlayInfo? = null

    /**
     * The first call creates the player and attaches the reporter; later calls return the same
     * instance.
     */
    fun getPlayer(): PlayerManager2 {
        if (featureFlag < 0) {
            return fallbackPlayerLazy!!.getValue() as PlayerManager2
        }
        val playerRef = player
        return if (playerRef != null) {
            playerRef
        } else {
            PlayerManager2().also {
                it.setReporter(reporterLazy.getValue())
                player = it
            }
        }
    }

    override fun setAid(aid: String) {
        getPlayer().currentAwemeId = aid
    }

    /**
     * With a null cell the aid is null, so nothing is recorded, but playback is still stopped.
     */
    override fun tryPause(cell: PlayCell?) {
        FriendsLogger.log("playerManager", StringBuilderUtils.toText(StringBuilderUtils.builder().append("tryPause, aid=").append(cell?.getAweme()?.aid)))
        recordPlayData(cell?.getAweme()?.aid)
        getPlayer().stopPlayback(false)
    }

    override fun setPlayListener(listener: OnUIPlayListener) {
        getPlayer().playListener = listener
    }

    override fun setSurface(surface: Surface?) {
        getPlayer().setSurface(surface)
    }

    /**
     * A null aid returns before currentPlayInfo changes. A missing video still calls play, passing
     * the null PlayInfo.
     */
    override fun tryPlay(aweme: Aweme, options: PlayOptions?) {
        val aid = aweme.aid
        if (aid == null) {
            return
        }
        FriendsLogger.log("playerManager", StringBuilderUtils.toText(StringBuilderUtils.builder().append("tryPlay, awemeId=").append(aweme.aid)))
        val playInfo = buildPlayInfo(aweme, options)
        currentPlayInfo = playInfo
        getPlayer().play(playInfo)
    }

    /**
     * Returns null only when the Aweme has no video. Otherwise it stamps the video with the aid as
     * its source id before building the config.
     */
    fun buildPlayInfo(aweme: Aweme, options: PlayOptions?): PlayInfo? {
        val video: Video? = aweme.video
        if (video == null) {
            return null
        }
        val video2 = aweme.video
        if (video2 != null) {
            video2.setSourceId(aweme.aid)
        }
        val create = PlayConfigFactory.create()
        if (DebugFlags.isEnabled()) {
            val desc = aweme.desc
            var _desc = ""
            if (desc != null && desc.length > 0) {
                _desc = desc.substring(0, Math.min(6, aweme.getDesc().length))
            }
        }
        create.superResolution = true
        create.subTag = provider.getEventType()
        create.tag = "social_friends_tab_v3"
        create.loop = true
        StringBuilderUtils.toText(StringBuilderUtils.builder().append("tryPlay, useSuperResolution：").append(true).append(" ,awemeid：").append(aweme.aid))
        val level: Int
        val flagC: Boolean
        // Support present and policy inactive selects level 36 with flagC false; any other case
        // selects 31 with flagC true.
        if (SuperResolutionSupport.isSupported() && !PlayPolicy.isActive()) {
            level = 36
            flagC = false
        } else {
            level = 31
            flagC = true
        }
        create.flagC = flagC
        create.level = level
        create.score = PlayPolicy.computeScore(aweme)
        // Example: a duration of 12000 counts as short; 20000 counts as short only for a story.
        val isShortVideo = aweme.video.duration <= 15000 || AwemeUtils.isStory(aweme)
        var isOfflineMode = false
        // Offline mode can be true only while the feature is enabled. Then either the offline page
        // event type or a matching cache source ordinal sets it.
        if (DefaultTagHelper.instance.isOfflineModeEnabled()) {
            isOfflineMode = provider.getEventType() == "offline_mode_page" ||
                aweme.getCacheSourceType() == ResultRequest.OFFLINE_MODE.ordinal
        }
        val aid = aweme.aid
        // Resume from the recorded position only if enough of the video is left
        val startPosition = if (aid != null) {
            val value = PlayPositionCache.cacheLazy.getValue() as LruCache<String, PlayPosition>
            val playPosition = value.get(aid)
            if (playPosition != null) {
                val position = playPosition.position
                val duration = playPosition.duration
                // Example: position 5000 of 30000 starts at 5000; position 300 starts at 0;
                // position 8000 of 9500 leaves 1500, so it starts at 0. The Long position is
                // narrowed with toInt.
                val position_duration_keep_2s = position >= 500L && (duration - position) >= 2000L
                (if (position_duration_keep_2s) position.toInt() else 0)
            } else {
                0
            }
        } else {
            0
        }
        val videoModel = aweme.video
        val audioModel = aweme.audio
        val definition = VideoDefinition.SuperHigh
        val resource = PlayerModelHelper.createResource(aweme, LifecycleState2.INITIALIZED.id)
        val modelInfo = PlayerModelHelper.createModelInfo(aweme)
        val isMatched = AwemeChecker.matches(aweme) || AwemeUtils.isFlagged(aweme)
        val countFlag = AwemeCountUtils.check(aweme)
        val isTikTokStory = aweme.isTikTokStory
        val flagged = AwemeUtils.isFlagged(aweme)
        val musicBeginTime = aweme.musicBeginTime
        val flag = options?.flag ?: false
        val awemeType = aweme.awemeType
        val eventType = provider.getEventType()
        val ad = aweme.isAd
        // The arguments are positional and must follow PlayInfo's constructor order; the literal
        // false sits between flag and awemeType.
        val playInfo = PlayInfo(
            videoModel, audioModel, definition, startPosition, create, resource, modelInfo, isShortVideo, isMatched, countFlag,
            isTikTokStory, flagged, musicBeginTime, isOfflineMode, flag, false, awemeType, eventType, ad
        )
        // Ad parameters go in first, then PlayExtras, then the pr_* flags. A later put overwrites
        // an earlier one under the same key, so the pr_* values win.
        val extras = HashMap<String, Any>()
        if (aweme.isAdTraffic()) {
            AdTrackHolder.instance.prepare()
            val map = ResultRequestHelper.buildParams(aweme)
            if (map != null) {
                extras.putAll(map)
            }
        }
        extras.putAll(PlayExtras.build())
        val local_enabled = PlayFlags.prEnable()
        val pr_scroll = PlayFlags.prScroll()
        val pr_bp = PlayFlags.prBp()
        val pr_cd = PlayFlags.prCd()
        val pr_frc = PlayFlags.prFrc()
        val pr_ccs = PlayFlags.prCcs()
        val pr_sd = PlayFlags.prSd()
        val pr_sf = PlayFlags.prSfLazy.getValue() as Boolean
        extras["pr_enable"] = local_enabled
        extras["pr_scroll"] = pr_scroll
        extras["pr_bp"] = pr_bp
        extras["pr_cd"] = pr_cd
        extras["pr_frc"] = pr_frc
        extras["pr_ccs"] = pr_ccs
        extras["pr_sd"] = pr_sd
        extras["pr_sf"] = pr_sf
        // These fields are set after construction, so every PlayInfo from here has speed 0 and
        // flagIL and flagJ false.
        playInfo.extras = extras
        playInfo.flagIL = false
        playInfo.speed = 0.0f
        playInfo.flagJ = false
        return playInfo
    }

    /**
     * A null aid or a null cell returns without pausing, resuming or playing.
     */
    override fun playOrResume(aweme: Aweme, options: PlayOptions?, cell: PlayCell?) {
        var awemeId: String?
        val aid = aweme.aid
        if (aid == null) {
            return
        }
        if (cell == null) {
            return
        }
        val isStory = AwemeUtils.isStory(aweme)
        var isPlaying = false
        if (isStory) {
            val aid2 = aweme.aid
            if (aid2 != null) {
                val video = currentPlayInfo?.video
                if (video != null) {
                    awemeId = video.aid
                } else {
                    awemeId = null
                }
                // Example for a story: currentPlayInfo's video aid "A", the same aid, and a player
                // model with no source id still count as a match, so playback resumes.
                val isSameAid = aid2 == awemeId
                val currentModel: VideoUrlModel? = getPlayer().getCurrentModel()
                val modelAid: String?
                modelAid = if (currentModel != null) {
                    currentModel.sourceId
                } else {
                    null
                }
                val isSameModel = modelAid == null || modelAid == aid2
                // A story resumes only when both the play info and the player model still match it
                isPlaying = isSameAid && isSameModel
            }
        }
        else {
            val aid3 = aweme.aid
            if (aid3 != null) {
                val video2 = currentPlayInfo?.video
                var id2: String? = null
                if (video2 != null) {
                    id2 = video2.getAid()
                }
                // For other items a match on either the play info aid or the model's source id is
                // enough to resume; the empty branch falls through to a fresh play.
                if (id2 != aid3 && getPlayer().getCurrentModel()?.sourceId != aid3) {
                } else {
                    isPlaying = true
                }
            }
        }
        if (isPlaying) {
            FriendsLogger.log("playerManager", StringBuilderUtils.toText(StringBuilderUtils.builder().append("playOrResume, resumePlay, awemeId=").append(aweme.aid).append(", isStory=").append(isStory)))
            getPlayer().resume()
        } else {
            FriendsLogger.log("playerManager", StringBuilderUtils.toText(StringBuilderUtils.builder().append("playOrResume, tryPlay, awemeId=").append(aweme.aid).append(", isStory=").append(isStory)))
            // Resumable cells are told before a fresh play starts; a plain resume does not notify
            // them.
            if (cell is ResumablePlayCell) {
                cell.onPrePlay()
            }
            // Removing the story's saved position before buildPlayInfo reads the cache makes a
            // replayed story start at 0.
            if (isStory) {
                val storyAid = aweme.aid
                if (storyAid != null) {
                    val cache = PlayPositionCache.cacheLazy.getValue() as LruCache<String, PlayPosition>
                    cache.remove(storyAid)
                }
            }
            val playInfo = buildPlayInfo(aweme, options)
            currentPlayInfo = playInfo
            getPlayer().play(playInfo)
        }
    }

    /**
     * An entry is saved only when aid, position and duration are all non-null, and it replaces any
     * earlier entry for that aid.
     */
    private fun recordPlayData(aid: String?) {
        val position = getPlayer().getCurrentPosition()
        val duration = getPlayer().getDuration()
        var text = StringBuilderUtils.toText(StringBuilderUtils.builder().append("recordPlayData, aid: ").append(aid).append(", position: ").append(position).append(", duration: ").append(duration))
        if (aid != null && position != null) {
            if (duration != null) {
                val cache = PlayPositionCache.cacheLazy.getValue() as LruCache<String, PlayPosition>
                cache.put(aid, PlayPosition(position, duration))
            }
        }
    }

    /**
     * Builds its own PlayInfo without touching currentPlayInfo. A missing aid or video sets a null
     * audio source on the player.
     */
    fun applyPlayConfig(aweme: Aweme, options: PlayOptions?, forceOffline: Boolean) {
        val targetPlayer = getPlayer()
        val audioSource: AudioSource?
        if (aweme.aid != null && aweme.video != null) {
            val playInfo = buildPlayInfo(aweme, options)
            val startPosition = playInfo?.startPosition
            val flagA = playInfo?.config?.flagA
            val flagB = playInfo?.config?.flagB
            val resolution = playInfo?.definition?.resolution
            val scene = PlayScene.Normal
            val loop = playInfo?.config?.loop
            val flagC = playInfo?.config?.flagC
            val level = playInfo?.config?.level
            val tag = playInfo?.config?.tag
            val subTag = playInfo?.config?.subTag
            // Nullable Booleans are compared with == true, so a missing PlayInfo or config turns
            // them into false; missing numbers fall back to 0.
            scene.loop = (loop == true)
            scene.tag = tag
            scene.subTag = subTag
            val startTime = SystemClock.elapsedRealtime()
            val builder = AudioSourceBuilder()
            val simVideo: SimVideo = SimVideoConverter.toSimVideo(aweme.video)
            builder.source.video = simVideo
            builder.source.startPosition = startPosition ?: 0
            builder.source.flagB = (flagB == true)
            builder.source.bitrate = resolution
            builder.source.noCache = false
            builder.source.scene = scene
            builder.source.loop = (loop == true)
            builder.withSubTag(subTag)
            builder.source.headers = playInfo?.config?.headers
            builder.source.needSetCookie = aweme.getVideo().isNeedSetCookie()
            builder.source.flagC = (flagC == true)
            builder.source.level = level ?: 0
            builder.source.flagA = (flagA == true)
            val audios = Audio.convertToSimAudio(aweme.video, aweme.audio, "tryPlay", PlayIdUtils.playId(aweme.video))
            builder.source.audios = audios
            builder.source.modelInfo = playInfo?.modelInfo
            builder.source.shortVideo = (playInfo?.shortVideo == true)
            // Only a reversed value of true gives "DOWN"; false or null gives "UP".
            builder.source.direction = if (playInfo?.reversed == true) "DOWN" else "UP"
            builder.source.startTimeMillis = startTime
            builder.source.extras = playInfo?.extras
            builder.source.score = playInfo?.config?.score ?: 0
            builder.source.speed = playInfo?.speed ?: 0.0f
            builder.source.flagJ = (playInfo?.flagJ == true)
            builder.source.isAd = aweme.isAd
            val loudnessConfig: LoudnessStrategyConfig = LoudnessConfigHolder.config
            // The loudness Future is handed to the source as is; this method does not wait for it.
            val loudness: Future<Float> = LoudnessFetcher.instance.fetch(PlayIdUtils.playId(aweme.video))
            builder.source.loudness = loudness
            builder.source.offline = forceOffline
            val resource = playInfo?.resource
            // Codec, size and pb2 fields are copied only when a resource exists, but storeResource
            // is called under the play id either way, even with null.
            if (resource != null) {
                builder.source.codec = resource.codecType
                builder.source.format = resource.format
                builder.source.size = resource.size
                builder.source.width = resource.bitrate
                builder.source.bufferSize = resource.bufferSize
                val pb2Info = SimVideoConverter.toPb2Info(resource.pb2Source, aweme.getVideo().getPb2AwemeMillis())
                builder.source.pb2Info = pb2Info
            }
            PlayerModelHelper.storeResource(PlayIdUtils.playId(aweme.video), resource)
            audioSource = builder.build()
        } else {
            audioSource = null
        }

        targetPlayer.setAudioSource(audioSource)
    }
}
