/*
 * Shows a use-sound control on a story item and, when it is tapped, starts recording with the
 * item's music and reports analytics for it. onViewCreated finds the sound layout, and onBind
 * reads the previous_page fragment argument and attaches a click listener built from this
 * component and the bound params. startRecordingSound copies the video length and any valid music
 * trim window into the record request and starts recording through MusicRecordService. It then
 * builds a parameter set for the creation report and, when commerce music is on, logs a use-music
 * perf event. getHandler returns either a lazily created handler or one cached in safeHandler,
 * depending on the sign of featureFlag.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.sound

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.ui.ConfirmDialog
import app.ui.ContextUtils
import app.ui.CreationMusicInfo
import app.ui.CreationParams
import app.ui.FloatParser
import app.ui.FragmentUtils
import app.ui.HandlerInitSetting
import app.ui.IntParser
import app.ui.LayoutPreloader
import app.ui.ListUtils
import app.ui.MusicDurationFeature
import app.ui.MusicFeatureChecker
import app.ui.NumberStringUtils
import app.ui.ParamBuilder
import app.ui.PerfEventId
import app.ui.PerfLogger
import app.ui.PropResourceUtils
import app.ui.SearchParamUtils
import app.ui.SearchServiceProxy
import app.ui.SyncLazy
import app.ui.SyncLazyFactory
import app.ui.TopicFlags
import app.ui.UseSoundRecordCallback
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.commercialize.media.api.logging.ICommerceMusicLogger
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetailCommonModel
import com.ss.android.ugc.aweme.music.service.MusicRecordService
import com.ss.android.ugc.aweme.shortvideo.FromGroupPropService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R
import app.listeners.AxS507S0200000_30_I1

class StoryUseSoundComponent : BaseCellSlotComponent<VideoItemParams>() {

    companion object {

        /**
         * Passed to startRecord as an index argument, and also used to pick the first piece when
         * the giphy id string is split.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Filled by getHandler only when featureFlag is zero or more; otherwise it stays null.
     */
    @JvmField
    var safeHandler: SafeHandler? = null

    @JvmField
    var soundLayout: LinearLayout? = null
    @JvmField
    var confirmDialog: ConfirmDialog? = null
    @JvmField
    var selectedMusic: MusicModel? = null
    @JvmField
    var hasBound = false
    /**
     * Read once when the component is built; a negative value makes getHandler use the lazy holder
     * instead of safeHandler.
     */
    @JvmField
    val featureFlag = HandlerInitSetting.mode
    /**
     * Created only for a negative featureFlag, so handlerLazy is non-null for exactly the cases
     * where getHandler reads it.
     */
    @JvmField
    val handlerLazy: SyncLazy? =
        if (featureFlag < 0) SyncLazyFactory.create(AwS533S0100000_30_I1(this, 754)) else null

    override fun initLayout() {
        LayoutPreloader.inflate(this, "story_layout_use_sound_component", true) { super.initLayout() }
    }

    override fun isEnabled(params: VideoItemParams): Boolean {
        return slotConfig.enabled
    }

    /**
     * Stays empty until onBind finds a previous_page argument; it is passed to startRecord and
     * used in the search parameter lookup.
     */
    @JvmField
    var previousPage = ""
    /**
     * Declared nullable but set to true, so the check useSystemMusic != false always passes true
     * to startRecord.
     */
    @JvmField
    val useSystemMusic: Boolean? = true

    override fun onBind(params: VideoItemParams) {
        // If there is no fragment, no arguments bundle or no key, previousPage keeps its last
        // value, which may come from an earlier bind.
        FragmentUtils.findFragment(this)?.arguments?.getString("previous_page")?.let {
            previousPage = it
        }
        soundLayout?.let {
            // The listener is rebuilt on each bind, so it captures the params of the current item.
            ViewUtils.setOnClick(AxS507S0200000_30_I1(this, params, 1), it)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the layout lacks this id, soundLayout stays null and onBind attaches no click
        // listener.
        soundLayout = view.findViewById(R.id.xex)
    }

    override fun onPrepare() = Unit

    override fun bindContent() = Unit

    @Suppress("LongParameterList")
    fun startRecordingSound(
        params: VideoItemParams,
        aweme: Aweme,
        music: Music,
        enterFrom: String?,
        musicSource: String?,
        creationId: String?,
        useAddedSound: Boolean,
        needCallback: Boolean
    ) {
        val stickerId = aweme.stickerIDs
        // Stays 0 when the item has no video.
        var duration = 0
        if (aweme.video != null) {
            duration = aweme.video.videoLength
        }
        // The trim window is copied only when it is non-empty and starts at 0 or later; for
        // example, begin 2000 and end 1000 is ignored, and the music keeps its own times.
        if (aweme.musicBeginTime < aweme.musicEndTime && aweme.musicBeginTime >= 0) {
            music.musicBeginTime = aweme.musicBeginTime
            music.musicEndTime = aweme.musicEndTime
        }

        val service = MusicRecordService()

        val propResourceId = PropResourceUtils.getPropResourceId(aweme)
        // When the feature is on, an existing musicSelectedFrom is kept, and only a null or empty
        // one is replaced by musicSource.
        if (MusicDurationFeature.isEnabled()) {
            val musicSelectedFrom = music.musicSelectedFrom
            if (musicSelectedFrom.isNullOrEmpty()) {
                music.musicSelectedFrom = musicSource
            }
        }
        val fragment = FragmentUtils.findFragment(this)
        val context = getHostContext()
        // Without a host context, startRecord receives a null activity.
        val activity = if (context != null) ContextUtils.findActivity(context) else null

        // The literal single_song and story_btn values passed here are the same ones reported
        // later in the creation params and in enter_method.
        service.startRecord(
            fragment,
            activity,
            music.convertToMusicModel(),
            null,
            stickerId,
            "",
            UseSoundRecordCallback(this, needCallback),
            duration,
            useAddedSound,
            previousPage,
            DEFAULT_INDEX,
            enterFrom,
            musicSource,
            creationId,
            false,
            "single_song",
            true,
            false,
            "story_btn",
            null,
            null,
            useSystemMusic != false,
            true,
            null,
            MusicFeatureChecker.check(),
            propResourceId,
            null,
            null
        )
        // Only a collectStatus of exactly 1 counts as collected.
        TopicFlags.setCollected(music.collectStatus == 1)

        val paramsBuilder = ParamBuilder()
            .apply {
                appendParam("enter_method", "story_btn")
                // TextUtils.isEmpty on the empty literal is true, so giphy_id is always added as
                // an empty string.
                val empty = TextUtils.isEmpty("")
                appendParam("giphy_id", if (!empty) "".split(",").toTypedArray()[DEFAULT_INDEX] else "")
                addIntParam(TopicFlags.getFavoriteScene(), "favorite_scene")

                val originVolume = aweme.originVolume
                // Volumes arrive as strings; a null, non-numeric or unparsable value counts as no
                // volume.
                val originBtnLabelFloat = if (originVolume != null && NumberStringUtils.isNumber(originVolume)) {
                    FloatParser.parseOrNull(originVolume)
                } else {
                    null
                }
                // A sound counts as present only when its parsed value is above 0; for example,
                // "0.5" counts, while "0" and "abc" do not.
                val originBtnLabel = originBtnLabelFloat != null && originBtnLabelFloat > 0.0f
                val musicVolume = aweme.musicVolume
                val randomMusicBtnFloat = if (musicVolume != null && NumberStringUtils.isNumber(musicVolume)) {
                    FloatParser.parseOrNull(musicVolume)
                } else {
                    null
                }
                val randomMusicBtn = randomMusicBtnFloat != null && randomMusicBtnFloat > 0.0f
                // Reported as 1 only when both the original and the added sound volumes are
                // positive.
                addParam("is_original_and_added_sound", if (originBtnLabel && randomMusicBtn) "1" else "0")
                addParam("original_sound_volume", if (originBtnLabel) "1" else "0")
                addParam("added_sound_volume", if (randomMusicBtn) "1" else "0")

                addIntParam(1, "after_consumption ")

                addParam("is_following_tag ", if (music.isFollowerTagVisible) "1" else "0")
                addParam("is_friend_tag", if (!music.isFriendTagVisible) "0" else "1")

                val searchService = SearchServiceProxy.instance
                // Search context for the music_detail page and previousPage is appended, and any
                // merged extra params are added after it.
                val searchParams = searchService.fetchSearchParams("music_detail", previousPage)
                SearchParamUtils.appendSearchParams(this, searchParams)
                val mergedParams = searchService.mergeSearchParams(searchParams)
                if (mergedParams != null) {
                    addAll(mergedParams)
                }

                addIntParam(aweme.aigcInfo.getAIGCLabelType(), "from_aigc_theme_status")
                // A missing page param, or a value that does not parse as an int, gives null,
                // which addNullableIntParam receives as is.
                val sameMusicSupplyDetailPage = params.baseFeedPageParams?.param?.isSameMusicSupplyDetailPage()
                val isSupplyInfoDetail = if (sameMusicSupplyDetailPage != null) {
                    IntParser.parseOrNull(sameMusicSupplyDetailPage)
                } else {
                    null
                }
                addNullableIntParam(isSupplyInfoDetail, "is_same_music_supply_detail_page")

                // Sticker ids are split on commas, and ListUtils.last chooses which piece is
                // reported as prop_id.
                val stickerIdString = if (stickerId != null) {
                    ListUtils.last(stickerId.split(",")) as String?
                } else {
                    null
                }
                addParam("prop_id", stickerIdString)
                addParam("prop_resource_id", propResourceId)
                // These two params are added only when the plugin service can be resolved.
                pluggableSpi(FromGroupPropService::class.java)?.also {
                    addParam("from_group_id_prop_resource_list", it.getPropResourceList())
                    addParam("from_group_id_prop_list", it.getPropList())
                }
                val currentActivity = FragmentUtils.findActivity(this@StoryUseSoundComponent)
                addIntParam(
                    MusicDetailCommonModel.isFromFollowupSquareOriginalVideoInnerFeed(
                        aweme,
                        currentActivity?.intent,
                        true
                    ),
                    "is_from_followup_square_original_video"
                )
            }

        // The creation report is skipped when the record mob service is unavailable; a null aweme
        // id is sent as an empty string.
        pluggableSpi(IRecordMobService::class.java)?.run {
            val creationParams = CreationParams(
                creationId,
                enterFrom,
                "single_song",
                aweme.aid ?: "",
                null,
                CreationMusicInfo(music.id.toString(), musicSource ?: "")
            )
            // paramsBuilder.values holds every param added in the block above.
            reportCreation(creationParams, paramsBuilder.values)
        }
        // Logging runs only when the commerce media service exists and reports commerce music
        // enabled, and then only if the logger also resolves.
        pluggableSpi(ICommerceMediaService::class.java)?.takeIf {
            it.isCommerceMusicEnabled()
        }?.run {
            (pluggableSpi(ICommerceMusicLogger::class.java) as PerfLogger?)?.let { perfLogger ->
                perfLogger.withContext(null as Any?)
                perfLogger.log(PerfEventId.USE_MUSIC, AwS564S0100000_30_I1(this@StoryUseSoundComponent, 306))
            }
        }
    }

    /**
     * With a negative featureFlag, the lazy holder supplies the handler; otherwise one SafeHandler
     * is created on the first call and reused after that.
     */
    fun getHandler(): SafeHandler {
        if (featureFlag < 0) {
            // The !! depends on handlerLazy being set for exactly the negative flag values checked
            // just above.
            return handlerLazy!!.value as SafeHandler
        }
        var handler = safeHandler
        if (handler == null) {
            handler = SafeHandler(this)
            safeHandler = handler
        }
        return handler
    }

    override fun layoutResId(): Int = R.layout.fk7
}
