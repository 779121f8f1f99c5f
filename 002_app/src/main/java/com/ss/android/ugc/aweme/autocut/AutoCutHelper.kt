/*
 * Collects the helpers behind the auto-cut flow, along with a small amount of shared listener
 * state. Server theme lists are merged with a source theme and given reuse-music alignment fields,
 * and sortReuseMusicThemes later reorders them using those same fields. Media lists become MetaExt
 * lists and parameter maps that are sent through the SmartMovie session as music-list, NLE-model
 * or restore jobs; each returned exec id is stored against the callback's id so cancelTask can
 * cancel both. Music timing helpers work out clip start and end values from AVMusic fields, and
 * clipTemplateMusic multiplies them by 1000 before writing them into the model. Template-list and
 * process-pending updates are parked in volatile fields while no listener exists, and
 * registerProcessListener replays them on the main thread.
 */
package com.ss.android.ugc.aweme.autocut

import X._02w6
import X._03Sq
import X._1DO8
import X._1H8J

import app.ui.AigtResponseEvent
import app.ui.AutoCutCacheData
import app.ui.AutoCutEntrance
import app.ui.AutoCutExperimentHelper
import app.ui.AutoCutExtraBuilder
import app.ui.AutoCutItemFactory
import app.ui.AutoCutListHelper
import app.ui.AutoCutListener
import app.ui.AutoCutLogger
import app.ui.AutoCutPreloadSwitch
import app.ui.AutoCutReuseFlags
import app.ui.AutoCutSource
import app.ui.AutoCutStrategy
import app.ui.AutoCutTemplateType
import app.ui.AutoCutTemplateTypeMapper
import app.ui.AutoCutTemplateUtils
import app.ui.BitmapLoader
import app.ui.CancelableCaption
import app.ui.ColorVec
import app.ui.ComprehensionNleState
import app.ui.CompressCallback
import app.ui.DavinciHttpClientFactory
import app.ui.DraftBizType
import app.ui.DraftFixConfig
import app.ui.EditModelUtils
import app.ui.EditPreviewApi2
import app.ui.EffectService2
import app.ui.ExperimentGate
import app.ui.FastImportChecker
import app.ui.FastImportConfig
import app.ui.FeatureBits
import app.ui.FeatureBitsHelper
import app.ui.FeatureCodeHelper
import app.ui.FeatureCodes
import app.ui.FeatureFlags58
import app.ui.FeatureRegistry
import app.ui.FileExistsChecker
import app.ui.FileNameResolver
import app.ui.GeckoChannelNames
import app.ui.GsonProvider
import app.ui.IdleInitHandler
import app.ui.ListUtils
import app.ui.LocalFile
import app.ui.LogTags
import app.ui.Logger
import app.ui.Md5Utils
import app.ui.MediaPathResolver
import app.ui.MetaConverter
import app.ui.MetaPreprocessor
import app.ui.MusicBuzCloner
import app.ui.MusicEntryScene
import app.ui.MusicListSwitch
import app.ui.MusicLoadJob
import app.ui.MusicPathHelper
import app.ui.MusicRequestCallbackWrapper
import app.ui.MusicTitleHelper
import app.ui.NetworkUtils
import app.ui.NleCompatChecker
import app.ui.NleEditorFactory
import app.ui.NleEditorStats
import app.ui.NleModelFixer
import app.ui.NleModelRequestBlock
import app.ui.NleModelSerializer
import app.ui.PathServiceExt
import app.ui.ProcessErrorEvent
import app.ui.ProcessEvent
import app.ui.ProcessResponseEvent
import app.ui.ProcessSuccessEvent
import app.ui.ResourceFetcherProvider
import app.ui.RestoreCallback
import app.ui.ReuseGate
import app.ui.ReusePreloadSwitch
import app.ui.ServiceLocator
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.SlotContentInfo
import app.ui.SlotDeduper
import app.ui.SmartMovieApiExt
import app.ui.SmartMovieConfig
import app.ui.SmartMovieManager
import app.ui.StringUtils4
import app.ui.SummaryParser
import app.ui.TaskCanceller
import app.ui.TemplateListFallbackBlock
import app.ui.TemplateListFetchBlock
import app.ui.TemplateListLogBlock
import app.ui.TemplateListRequest
import app.ui.TemplateListSwitch
import app.ui.TemplateLoadTracker
import app.ui.TemplateModelChecker
import app.ui.TemplatePrepareCallback
import app.ui.TemplateSourceType
import app.ui.ThemeIndexHelper
import app.ui.TimeConverter
import app.ui.TraceLogger
import app.ui.TrackUtils
import app.ui.UploadZipConfig

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.cutsame.cut_android.TemplateExtra
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceDownloadCallback
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.ies.smartmovie.jni.MusicRequestCallback
import com.bytedance.ies.smartmovie.jni.MusicRequestParams
import com.bytedance.ies.smartmovie.jni.NLEModelRequestParams
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.bytedance.ies.smartmovie.jni.VecStr
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.ttnet.TTNetInit
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.TemplateDynamicSlotModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.cutsame.AuthorInfo
import com.ss.android.ugc.aweme.cutsame.CutSameVideo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.cutsame.SimpleImage
import com.ss.android.ugc.aweme.cutsame.TemplateList
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateInsertMediaService
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicList
import com.ss.android.ugc.aweme.shortvideo.model.SummaryData
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CoverInfo
import com.ss.android.ugc.effectmanager.effect.model.FileInf
import com.ss.android.ugc.effectmanager.effect.model.Icon
import com.ss.android.ugc.effectmanager.effect.model.PreviewVideoInfo
import com.ss.android.ugc.effectmanager.effect.model.toAssetType
import com.ss.android.vesdk.VEUtils
import com.ss.ugc.android.davinciresource.DavinciResource

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

/**
 * 智能成片辅助工具类。
 *
 * 提供 NLE 构建、主题管理、空闲初始化以及 SmartMovie 请求等工具方法。
 */
object AutoCutHelper {

    /**
     * Disposed and reset to null by cancelIdleInit together with idleHandler; nothing in this
     * object assigns it.
     */
    @JvmField
    var pendingDisposable: _02w6? = null

    /**
     * Non-null while initAutoCutIfNeeded has IdleInitHandler registered. cancelIdleInit uses it
     * both as the handler to remove and as the sign that a registration exists.
     */
    @JvmField
    var idleHandler: IdleInitHandler? = null

    /**
     * Read by initAutoCutIfNeeded for the is_auto_cut_inited flag. When it is null that check is
     * skipped and the idle handler is registered without condition.
     */
    @Volatile
    @JvmField
    var kevaStore: Keva? = null

    /**
     * Set by registerProcessListener and cleared when the owner's lifecycle is destroyed. While it
     * is null, notifyTemplateList and setProcessPending store their values in the pending fields
     * instead of delivering them.
     */
    @Volatile
    @JvmField
    var processListener: AutoCutListener? = null

    /**
     * Keeps only the latest list: each notifyTemplateList call made without a listener overwrites
     * it, and registerProcessListener takes it and clears it.
     */
    @Volatile
    @JvmField
    var pendingThemeList: List<AutoCutThemeData>? = null

    /**
     * Null means no flag is waiting; otherwise it holds the last value passed to setProcessPending
     * while no listener was registered.
     */
    @Volatile
    @JvmField
    var pendingProcessFlag: Boolean? = null

    /**
     * Immutable one-element list holding the same single_song value that shouldSkipMusicCheck
     * compares against.
     */
    @JvmField
    val SINGLE_SONG_TAGS: List<String> = Collections.singletonList("single_song")

    /**
     * Fixed scene labels kept as immutable lists, split into two groups.
     */
    @JvmField
    val RECOMMEND_SCENES_A: List<String> = listOf(
        "sync_page_recommend",
        "slideshow_rec",
        "video_capsule_recommend"
    )

    @JvmField
    val RECOMMEND_SCENES_B: List<String> = listOf(
        "shoot_page_recommend",
        "edit_page_recommend"
    )

    /**
     * Weights for calcTagSimilarity when isChooseA is true; dotProduct multiplies each input by
     * the weight held in the same ColorVec component.
     */
    @JvmField
    val WEIGHT_A = ColorVec(0.0F, 0.1F, 0.1F, 0.8F)

    /**
     * Built from two components only; the other components take whatever ColorVec's two-argument
     * constructor gives them.
     */
    @JvmField
    val WEIGHT_B = ColorVec(0.5F, 0.5F)

    /**
     * Created on first access and bound to the main looper; runOnMainThread posts through it only
     * when called from another thread.
     */
    @JvmField
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Marks the first theme, plus up to aheadThemeCount - 1 later themes with serverMusicMatched,
     * as reuse-music positions with branch 2, a display index counted from 1, a cover path and a
     * shared title. Marked themes are copies; all others are returned as the same objects.
     * Example: aheadThemeCount 3 with matched flags [any, false, true, true, true] gives display
     * indexes 1, none, 2, 3, none.
     */
    @JvmStatic
    fun applyReuseMusicToThemes(
        themes: List<AutoCutThemeData>,
        reuseMusicTheme: AutoCutThemeData,
        aheadThemeCount: Int,
        reuseMusicTitle: String?,
    ): List<AutoCutThemeData> {
        // Holds the caller's title, or the fallback computed below when the caller passes null.
        var title = reuseMusicTitle
        // Looked up once and shared by every pickCoverPath call in the mapping; this lookup runs
        // before the count check below.
        val coverPaths = getGeckoChannelFilePaths(GeckoChannelNames.reuseMusicCover())
        // A count of zero or less returns the list unchanged, so not even the first theme is
        // marked.
        if (aheadThemeCount <= 0) {
            return themes
        }
        // Index 0 always takes the first display position, so at most aheadThemeCount - 1 further
        // themes can be aligned.
        val alignLimit = (aheadThemeCount - 1).coerceAtLeast(0)
        if (reuseMusicTitle == null) {
            // Title order: the music inside musicBuzModel, then the music in the override buz (or
            // in musicBuzModel again when there is no override), then the reuse theme's name.
            title = reuseMusicTheme.musicBuzModel?.let { extractAVMusic(it) }?.let { MusicTitleHelper.getTitle(it) }
                ?: extractAVMusic(reuseMusicTheme.reuseMusicOverrideBuz ?: reuseMusicTheme.musicBuzModel)
                    ?.let { MusicTitleHelper.getTitle(it) }
                ?: reuseMusicTheme.name
        }
        // Counter changed inside the lambda; it depends on mapIndexed visiting items in index
        // order, so display indexes rise with list position.
        var alignedCount = 0
        return themes.mapIndexed { index, theme ->
            if (index == 0) {
                // Cover priority: the reuse theme's local cover, then the first theme's own cover,
                // then a pick from the channel paths, which is null when the channel has no files.
                val coverPath = reuseMusicTheme.reuseMusicLocalCoverPath.takeUnless { it.isNullOrEmpty() }
                    ?: theme.reuseMusicLocalCoverPath.takeUnless { it.isNullOrEmpty() }
                    ?: pickCoverPath(theme.templateId, theme.musicId, coverPaths)
                theme.copy(
                    reuseMusicAlignDisplayIndex = 1,
                    reuseMusicAlignBranch = 2,
                    reuseMusicLocalCoverPath = coverPath,
                    reuseMusicTitle = title
                )
            } else if (theme.serverMusicMatched && alignedCount < alignLimit) {
                // Incremented before use, so the first aligned later theme gets display index 2,
                // right after the first theme.
                alignedCount++
                val coverPath = theme.reuseMusicLocalCoverPath.takeUnless { it.isNullOrEmpty() }
                    ?: pickCoverPath(theme.templateId, theme.musicId, coverPaths)
                theme.copy(
                    reuseMusicAlignDisplayIndex = alignedCount + 1,
                    reuseMusicAlignBranch = 2,
                    reuseMusicLocalCoverPath = coverPath,
                    reuseMusicTitle = title
                )
            } else {
                theme
            }
        }
    }

    /**
     * Alignment variant, chosen when FeatureFlags58 is on. It fills up to aheadThemeCount - 1
     * positions after the first theme, skipping lyrics-rule themes whose music differs from the
     * reuse music and numbering those after the aligned block. Aligned themes with different music
     * get their own clone of the reuse buz and shouldApplyReuseMusicOnSelect, so the reuse music
     * can be applied when one is picked. Branch is 1 here, not 2 as in applyReuseMusicToThemes.
     */
    @JvmStatic
    fun applyReuseMusicWithAlignment(
        themes: List<AutoCutThemeData>,
        reuseMusicTheme: AutoCutThemeData,
        aheadThemeCount: Int,
        reuseMusicTitle: String?,
    ): List<AutoCutThemeData> {
        var title = reuseMusicTitle
        val coverPaths = getGeckoChannelFilePaths(GeckoChannelNames.reuseMusicCover())
        if (aheadThemeCount <= 0) {
            return themes
        }
        val alignLimit = (aheadThemeCount - 1).coerceAtLeast(0)
        // With aheadThemeCount of 1 only the first theme could be marked, and this variant returns
        // the list unchanged instead.
        if (alignLimit == 0) {
            return themes
        }
        // Uses the id of the music inside the buz, then the theme's own musicId; without an id no
        // theme can be matched, so the list is returned as is.
        val reuseMusicId = extractAVMusic(reuseMusicTheme.musicBuzModel)?.musicId ?: reuseMusicTheme.musicId
        if (reuseMusicId.isNullOrEmpty()) {
            return themes
        }
        // A buz is needed because every aligned theme with a different music gets a clone of it.
        val musicBuzModel = reuseMusicTheme.musicBuzModel ?: return themes
        // 对齐位（前 alignLimit 个非歌词模板）、同音乐位、歌词规则模板位
        val alignedIndexes = ArrayList<Int>(alignLimit)
        // Three index groups are collected: aligned positions, the subset whose music equals the
        // reuse music, and lyrics-rule positions that are pushed behind the aligned block.
        val sameMusicIndexes = HashSet<Int>()
        val lyricsRuleIndexes = ArrayList<Int>()
        // Starts at 1 because index 0 is handled separately, and stops once alignLimit positions
        // are filled. Lyrics-rule themes after that point are never collected and keep their
        // original fields.
        for (index in 1 until themes.size) {
            if (alignedIndexes.size >= alignLimit) {
                break
            }
            val theme = ListProtector.get(themes, index)
            // A lyrics-rule theme that already uses the reuse music is not pushed back; it falls
            // into the else branch and counts as aligned and same-music.
            if (theme.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value && theme.musicId != reuseMusicId) {
                lyricsRuleIndexes.add(index)
            } else {
                if (theme.musicId == reuseMusicId) {
                    sameMusicIndexes.add(index)
                }
                alignedIndexes.add(index)
            }
        }
        // If only lyrics-rule themes were seen, nothing is aligned and even the first theme is
        // returned untouched.
        if (alignedIndexes.isEmpty()) {
            return themes
        }
        // Fixed before mapping; lyrics-rule display indexes start right after this many aligned
        // positions.
        val alignedCount = alignedIndexes.size
        if (reuseMusicTitle == null) {
            title = reuseMusicTheme.musicBuzModel?.let { extractAVMusic(it) }?.let { MusicTitleHelper.getTitle(it) }
                ?: extractAVMusic(reuseMusicTheme.reuseMusicOverrideBuz ?: reuseMusicTheme.musicBuzModel)
                    ?.let { MusicTitleHelper.getTitle(it) }
                ?: reuseMusicTheme.name
        }
        // Index 0 always gets display index 1 and branch 1, even when its own music differs from
        // the reuse music.
        return themes.mapIndexed { index, theme ->
            if (index == 0) {
                val coverPath = reuseMusicTheme.reuseMusicLocalCoverPath.takeUnless { it.isNullOrEmpty() }
                    ?: theme.reuseMusicLocalCoverPath.takeUnless { it.isNullOrEmpty() }
                    ?: pickCoverPath(theme.templateId, theme.musicId, coverPaths)
                theme.copy(
                    reuseMusicAlignDisplayIndex = 1,
                    reuseMusicAlignBranch = 1,
                    reuseMusicLocalCoverPath = coverPath,
                    reuseMusicTitle = title
                )
            } else if (alignedIndexes.contains(index)) {
                // Position in alignedIndexes plus 2, because display index 1 belongs to index 0.
                // Example: alignedIndexes [2, 3] gives index 2 display 2 and index 3 display 3.
                val displayIndex = alignedIndexes.indexOf(index) + 2
                val coverPath = if (theme.reuseMusicLocalCoverPath.isNullOrEmpty()) {
                    pickCoverPath(theme.templateId, theme.musicId, coverPaths)
                } else {
                    theme.reuseMusicLocalCoverPath
                }
                // Same-music themes only get display fields, because they already play the reuse
                // music and need no override buz.
                if (sameMusicIndexes.contains(index)) {
                    theme.copy(
                        reuseMusicAlignDisplayIndex = displayIndex,
                        reuseMusicAlignBranch = 1,
                        reuseMusicLocalCoverPath = coverPath,
                        reuseMusicTitle = title
                    )
                } else {
                    // Each theme gets its own clone so later edits to one override buz cannot
                    // reach another theme or the source buz. A failed clone is logged, and that
                    // theme is then left completely unmarked.
                    val overrideBuz = runCatching {
                        MusicBuzCloner.clone(musicBuzModel)
                    }.onFailure {
                        Logger.e(LogTags.AUTO_CUT, "AutoCutHelper", "cloneMusicBuzForReuseOverride failed: ${it.message}")
                    }.getOrNull()
                    if (overrideBuz != null) {
                        theme.copy(
                            shouldApplyReuseMusicOnSelect = true,
                            reuseMusicOverrideBuz = overrideBuz,
                            reuseMusicAlignDisplayIndex = displayIndex,
                            reuseMusicAlignBranch = 1,
                            reuseMusicLocalCoverPath = coverPath,
                            reuseMusicTitle = title
                        )
                    } else {
                        theme
                    }
                }
            } else if (lyricsRuleIndexes.contains(index)) {
                // Lyrics-rule themes follow the aligned block. Example: limit 2 and themes [first,
                // LR with other music, normal, normal] give aligned [2, 3] and lyrics [1], so
                // index 1 gets display 2 + 1 + 0 + 1 = 4.
                theme.copy(reuseMusicAlignDisplayIndex = alignedCount + 1 + lyricsRuleIndexes.indexOf(index) + 1)
            } else {
                theme
            }
        }
    }

    /**
     * Entry point that returns the input list unchanged unless one of the two feature switches is
     * on, the music-source check passes and a reuse theme exists. When both switches are on,
     * FeatureFlags58 picks the alignment variant.
     */
    @JvmStatic
    fun applyReuseMusicIfEligible(
        autoCutThemeData: List<AutoCutThemeData>,
        reuseMusicTheme: AutoCutThemeData?,
        reuseMusicTitle: String?,
        musicSource: String?,
        enableReuseCurMusic: Boolean,
    ): List<AutoCutThemeData> {
        if (!FeatureFlags58.isEnabled() && !FeatureBits.isEnabled()) {
            return autoCutThemeData
        }
        if (!shouldSkipMusicCheck(musicSource, enableReuseCurMusic)) {
            return autoCutThemeData
        }
        if (reuseMusicTheme == null) {
            return autoCutThemeData
        }
        // The same front count feeds both variants, and the music request paths also read it to
        // build same_music_front_cap.
        val aheadThemeCount = AutoCutReuseFlags.frontCount()
        return if (FeatureFlags58.isEnabled()) {
            applyReuseMusicWithAlignment(autoCutThemeData, reuseMusicTheme, aheadThemeCount, reuseMusicTitle)
        } else {
            applyReuseMusicToThemes(autoCutThemeData, reuseMusicTheme, aheadThemeCount, reuseMusicTitle)
        }
    }

    /**
     * Adds music_start_time to a JSON object string, starting from an empty object when the string
     * is null or empty. The input comes back unchanged when the reuse gate is off, the time is
     * null or negative, or the text cannot be parsed as a JSON object. Example: 1500 and a string
     * holding a key a give an object with a and music_start_time 1500.
     */
    @JvmStatic
    fun withMusicStartTime(musicStartTime: Int?, existingJson: String?): String? {
        if (!ReuseGate.isEnabled()) {
            return existingJson
        }
        if (musicStartTime == null || musicStartTime < 0) {
            return existingJson
        }
        return runCatching {
            val jsonObject = if (existingJson.isNullOrEmpty()) JSONObject() else JSONObject(existingJson)
            jsonObject.put("music_start_time", musicStartTime)
            jsonObject.toString()
        }.getOrDefault(existingJson)
    }

    /**
     * True only in auto-cut mode, with original-sound volume above zero and at least one video on
     * the main track. The volume test comes first, so muted drafts skip the NLE restore in
     * extractMediaModels.
     */
    @JvmStatic
    fun isAutoCutWithVideo(publishModel: VideoPublishEditModel): Boolean {
        if (!publishModel.isCurrentAutoCutMode) {
            return false
        }
        // 原音音量大于 0 且包含视频素材
        if (publishModel.voiceVolume > 0f) {
            val mediaList = extractMediaModels(publishModel)
            return mediaList.any { it.isVideoType }
        }
        return false
    }

    /**
     * 根据媒体文件列表构建只有主轨的 NLEModel。
     */
    @JvmStatic
    fun buildNLEModelFromMedia(mediaModelList: List<MetaExt>): NLEModel {
        // A fresh editor per call. The model is taken before tracks are added, and it stays usable
        // after commit and done because the same reference is returned.
        val editor = NleEditorFactory.create()
        val model = editor.getModel()
        val trackItem = NLETrack().also {
            it.setMainTrack(true)
        }
        // Slots are placed back to back: each starts where the previous one ended. Example:
        // durations 2000 and 3000 give starts 0 and 2,000,000 and a track end of 5,000,000.
        var startTimestamp = 0L
        for (media in mediaModelList) {
            // Media durations are multiplied by 1000 to reach the model's time unit;
            // getClipDurationsSeconds divides clip spans by 1,000,000 to get seconds, so a 3000
            // duration becomes 3,000,000 here and 3.0 there.
            val duration = media.duration * 1000L
            val slotItem = NLETrackSlot().apply {
                setStartTime(startTimestamp)
            }
            val videoMeta = NLESegmentVideo()
            val fileMeta = NLEResourceAV()
            fileMeta.setResourceFile(media.path)
            // The whole file is used: the clip runs from 0 to the full duration at normal speed.
            videoMeta.setTimeClipStart(0L)
            videoMeta.setTimeClipEnd(duration)
            fileMeta.setDuration(duration)
            videoMeta.setSpeed(1.0f)
            fileMeta.setHasAudio(media.hasAudio)
            // Images are also stored in an NLESegmentVideo; only the resource type tells them
            // apart, and audio is enabled only when the media reports it.
            fileMeta.setResourceType(if (media.isVideo()) NLEResType.VIDEO else NLEResType.IMAGE)
            videoMeta.setAVFile(fileMeta)
            videoMeta.setEnableAudio(media.hasAudio)
            slotItem.setMainSegment(videoMeta)
            startTimestamp += duration
            trackItem.addSlot(slotItem)
        }
        // With an empty media list no slot exists, so the track keeps its default end time and the
        // model duration is taken from that.
        if (trackItem.getSlots().isNotEmpty()) {
            trackItem.setEndTime((trackItem.getSlots().last() as NLETimeSpaceNode).endTime)
            trackItem.setDuration((trackItem.getSlots().last() as NLETimeSpaceNode).endTime)
        }
        model.addTrack(trackItem)
        model.setDuration(trackItem.endTime)
        // Commit records the added track in the editor before done releases it.
        editor.commit()
        editor.done()
        return model
    }

    @JvmStatic
    fun describeTheme(theme: AutoCutThemeData?): String {
        if (theme == null) {
            return "theme is null"
        }

        // The id from the buz's music takes priority over the theme's own musicId, so the two
        // values in the text can differ.
        val (avMusic, musicId) = getMusicAndId(theme)

        return "musicId: ${musicId}, music's id ${avMusic?.musicId}" +
            ", templateId = ${theme.templateId}" +
            ", templateType - ${theme.templateType}"
    }

    /**
     * Builds a vector from the three scores and a 0 first component, takes its weighted dot
     * product with WEIGHT_A or WEIGHT_B (scaled by 100 in dotProduct), and truncates toward zero,
     * so 79.9 becomes 79.
     */
    @JvmStatic
    fun calcTagSimilarity(
        playlet: Float,
        movie: Float,
        tv: Float,
        isChooseA: Boolean,
    ): Int {
        val weight = if (isChooseA) WEIGHT_A else WEIGHT_B
        return dotProduct(ColorVec(0.0F, movie, playlet, tv), weight).toInt()
    }

    @JvmStatic
    fun dotProduct(x: ColorVec, y: ColorVec): Float {
        // Components are paired by name, so the result is symmetric in x and y; the factor of 100
        // turns weight fractions into percentage-like numbers.
        return (x.r * y.r + x.b * y.b + x.g * y.g + x.a * y.a) * 100
    }

    /**
     * 取消空闲回调注册。
     */
    @JvmStatic
    fun cancelIdleInit() {
        // Looper.myQueue is the calling thread's queue, so the removal only works when called on
        // the thread whose queue the handler was added to.
        val queue = Looper.myQueue()
        // With no registered handler it returns before disposing, so a pendingDisposable without a
        // handler is left as it is.
        val currentIdleHandler = idleHandler ?: return
        queue.removeIdleHandler(currentIdleHandler)
        pendingDisposable?.dispose()
        idleHandler = null
        pendingDisposable = null
    }

    /**
     * Cancels the SmartMovie job by exec id, then, if a request stored a callback id under that
     * exec id, cancels the callback as well. The map entry itself is not removed here.
     */
    @JvmStatic
    fun cancelTask(execId: String) {
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "AutoCutHelper cancelTask: execId: $execId")
        val session = SmartMovieManager.get()
        session.smartMovie.cancel(execId)
        val callbackId = session.callbackIds()[execId]
        if (callbackId != null) {
            // A negative cancelMode uses the session's lazily created canceller; otherwise a
            // TaskCanceller is created on first need and stored on the session for later calls.
            val canceller = if (session.cancelMode < 0) {
                session.lazyCanceller.value
            } else {
                session.canceller ?: TaskCanceller().also { session.canceller = it }
            }
            canceller.cancel(callbackId)
        }
    }

    /**
     * Changes the model in place, and only when the draft-fix config is on and the compatibility
     * checker reports a need; a null model is ignored.
     */
    @JvmStatic
    fun fixNleModelIfNeeded(model: NLEModel?) {
        if (model == null) {
            return
        }
        if (DraftFixConfig.isEnabled()) {
            if (NleCompatChecker.needsFix()) {
                NleModelFixer.fix(model)
            }
        }
    }

    @JvmStatic
    fun shouldPreloadAutoCut(anchorFlag: Boolean): Boolean {
        // Either preload switch is enough, but both need entrance support; the user must also be
        // logged in, not in child mode, and not arriving from an auto-cut anchor.
        return ((AutoCutPreloadSwitch.enabled.value && AutoCutEntrance.isSupported()) ||
            (ReusePreloadSwitch.enabled.value && AutoCutEntrance.isSupported())) &&
            (!ServiceLocator.get().accountService.isChildMode() &&
                ServiceLocator.get().accountService.isLogin && !anchorFlag)
    }

    /**
     * Needs a music with an id and no anchor. Under ExperimentGate the id must also parse as a
     * Long greater than zero, so ids such as abc or 0 are rejected. The other inputs and the
     * keep-origin check only feed the debug log.
     */
    @JvmStatic
    fun shouldEnableReuseMusic(
        music: AVMusic?,
        anchorFlag: Boolean,
        shootWay: String?,
        musicSelectedFrom: String?,
        isSelectByAuto: Boolean,
        buz: MusicBuzModel,
    ): Boolean {
        val isKeepOriginEnterMusic = music != null && StringUtils4.isNotEmpty(buz.keepOriginEnterMusicId) &&
            music.musicId == buz.keepOriginEnterMusicId
        Logger.d(
            LogTags.AUTO_CUT,
            "enableReuseCurMusic: shootWay = $shootWay, musicSelectedFrom: = $musicSelectedFrom, isKeepOriginEnterMusic = $isKeepOriginEnterMusic, isSelectByAuto = $isSelectByAuto\n" +
                "musicId = ${music?.musicId}, isFromAutoCutAnchor = $anchorFlag"
        )
        if (ExperimentGate.isEnabled()) {
            if (music == null) {
                return false
            }
            val musicId = music.musicId ?: return false
            val musicIdLong = musicId.toLongOrNull()
            if (musicIdLong == null || musicIdLong <= 0L) {
                return false
            }
        }
        return music != null && music.musicId != null && !anchorFlag
    }

    /**
     * Returns -1 when no positive value is known. A track that is not a full song and has a
     * positive shootDuration uses that value; otherwise duration comes first, then shootDuration.
     * Example: not full song, shootDuration 15000 and duration 180000 give 15000; a full song with
     * duration 0 and shootDuration 15000 gives 15000.
     */
    @JvmStatic
    fun getMusicDurationForCut(avMusic: AVMusic?): Int {
        var duration = -1
        if (avMusic == null) {
            return -1
        }
        if (!avMusic.isFullSong && avMusic.shootDuration > 0) {
            duration = avMusic.shootDuration
        } else {
            if (avMusic.duration > 0) {
                return avMusic.duration
            }
            if (avMusic.shootDuration > 0) {
                return avMusic.shootDuration
            }
        }
        return duration
    }

    /**
     * Builds the displayed theme list: an optional copy of the source theme first, then server
     * items in the first item's category minus duplicates of the source, then items from other
     * categories. Numbering through nextIndex starts at 1 when the source copy is an auto-cut
     * theme holding index 0, otherwise at 0.
     */
    @JvmStatic
    fun mergeCutsameThemes(
        cutsameThemes: List<CutsameDataItem>,
        sourceTheme: AutoCutThemeData?,
        anchorFlag: Boolean
    ): List<AutoCutThemeData> {
        val themeList = ArrayList<AutoCutThemeData>()
        // Only the first item's category counts; the AutoCutCategory built from it is attached to
        // the source copy and used for filtering.
        val category = cutsameThemes.getOrNull(0)?.cutSameCategory
        val categoryObj = category?.let {
            AutoCutCategory(
                it.categoryKey,
                it.categoryName,
                it.isDefault,
                it.extra,
                it.urlPrefix
            )
        }
        var sourceCopy: AutoCutThemeData? = null
        var nextIndex = 0
        if (sourceTheme != null) {
            // Copied so that setting indexFromSource and category does not touch the caller's
            // instance.
            val theme = sourceTheme.copy()
            if (theme.getThemeSource() == AutoCutSource.AUTO_CUT) {
                theme.indexFromSource = 0
                nextIndex = 1
            }
            theme.category = categoryObj
            themeList.add(theme)
            sourceCopy = theme
        }
        val filteredCutsameThemes = if (category != null) {
            cutsameThemes.filter { it.cutSameCategory == category }
        } else {
            cutsameThemes
        }
        // List minus set removes every element equal to a kept one, so the tail holds exactly the
        // items outside the first item's category.
        val categoryFilteredTemplates = cutsameThemes - filteredCutsameThemes.toSet()
        // Duplicate rule: for template-style source types, items with the source templateId are
        // dropped. Otherwise, unless coming from an anchor, items whose music id text equals the
        // source musicId are dropped; a missing music gives the text null. With no source, nothing
        // is dropped.
        val dedupedCutsameThemes = filteredCutsameThemes.filterNot { item ->
            if (sourceCopy == null) {
                false
            } else if (listOf(
                    AutoCutTemplateType.CUT_SAME.value,
                    AutoCutTemplateType.PUGC_TEMPLATE.value,
                    AutoCutTemplateType.AIGT.value,
                    AutoCutTemplateType.SGT.value
                ).contains(sourceCopy.templateType)
            ) {
                item.templateId == sourceCopy.templateId
            } else if (!anchorFlag) {
                (item.music?.id).toString() == sourceCopy.musicId
            } else {
                false
            }
        }
        // nextIndex++ runs per created theme across both lists. Example: an auto-cut source plus
        // three same-category and two other items gives 0, then 1 to 3, then 4 and 5.
        themeList.addAll(
            dedupedCutsameThemes.map {
                AutoCutItemFactory.createTheme(
                    it,
                    AutoCutSource.AUTO_CUT,
                    nextIndex++,
                    getMusicDetailCallConfig(false),
                    false
                )
            }
        )
        // Items from other categories are added without the duplicate check applied above.
        themeList.addAll(
            categoryFilteredTemplates.map {
                AutoCutItemFactory.createTheme(
                    it,
                    AutoCutSource.AUTO_CUT,
                    nextIndex++,
                    getMusicDetailCallConfig(false),
                    false
                )
            }
        )
        // The flag is read from the first item's category; when set, every theme's category is
        // cleared, including the source copy.
        val shouldClearCategory = cutsameThemes.getOrNull(0)?.cutSameCategory?.clearAfterMerge == true
        if (shouldClearCategory) {
            themeList.forEach { it.category = null }
        }
        return themeList
    }

    /**
     * Relabels existing video and image resources by inspecting the file: image files become IMAGE
     * and all others of those two types become VIDEO. Other types, empty paths and missing files
     * are left alone.
     */
    @JvmStatic
    fun fixResourceTypes(model: NLEModel?) {
        model ?: return
        for (node in model.allResources) {
            val path = node.resourceFile
            if (path.isNullOrEmpty()) {
                continue
            }
            val videoType = NLEResType.VIDEO
            val imageType = NLEResType.IMAGE
            if (listOf(videoType, imageType).contains(node.resourceType) && FileExistsChecker.exists(node.resourceFile)) {
                if (MediaPathResolver.isImageFile(node.resourceFile, true, null)) {
                    node.setResourceType(imageType)
                    continue
                }
                node.setResourceType(videoType)
            }
        }
    }

    /**
     * Returns the smart-movie draft directory for this creation, creating it when absent.
     * buildImportFilePath appends a file name directly after this string without adding a
     * separator.
     */
    @JvmStatic
    fun getAutoCutCacheDir(info: CreativeInfo): String {
        val cacheDir = PathServiceExt.getDraftDir(
            ServiceLocator.get().getCreativeService().pathService,
            info,
            DraftBizType.SMART_MOVIE
        )
        if (!LocalFile(cacheDir).exists()) {
            LocalFile(cacheDir).mkdirs()
        }
        return cacheDir
    }

    @JvmStatic
    fun getThemeName(
        curIndex: Int,
        model: AutoCutModel,
        mediaModelList: AutoCutSource?
    ): String? {
        val theme = getThemeAt(curIndex, model, mediaModelList)
        return theme?.name
    }

    /**
     * Decides where imported media should live. With fast import on, an existing file that needs
     * no transcode is used in place, and a path already under the cache directory is returned as
     * is. Otherwise a cache path is built from the file's base name and time, or from an md5 name,
     * plus .mp4 or .png.
     */
    @JvmStatic
    fun buildImportFilePath(
        path: String?,
        time: Long,
        isVideo: Boolean,
        info: CreativeInfo,
        width: Int,
        height: Int
    ): String {
        if (FastImportConfig.isEnabled() && path != null && FileExistsChecker.exists(path) &&
            !needsTranscode(path, width, height, time, isVideo)
        ) {
            return path
        }
        val cacheDir = getAutoCutCacheDir(info)
        if (path != null && path.startsWith(cacheDir)) {
            return path
        }
        val sourcePath = path ?: ""
        val file = MediaPathResolver.toFile(sourcePath)
        var fileName = if (file != null && file.exists()) {
            // Removes everything up to and including the first semicolon of the base name.
            // Example: base name a;b with time 5 gives b_5.
            Regex("^[^;]*;").replace("${FileNameResolver.getBaseName(file)}_$time", "")
        } else {
            buildFileName(time, sourcePath)
        }
        // A blank result falls back to the md5 name built from the original path, or from an empty
        // string when the path is null.
        if (fileName.isBlank()) {
            fileName = buildFileName(time, path ?: "")
        }
        if (!FileExistsChecker.exists(cacheDir)) {
            LocalFile(cacheDir).mkdirs()
        }
        // The extension comes from isVideo alone, whatever the source file's own extension is.
        return "$cacheDir$fileName${if (isVideo) ".mp4" else ".png"}"
    }

    /**
     * The model is read only when the editor session is a CancelableCaption; other sessions or a
     * null editor give 0.
     */
    @JvmStatic
    fun getModelDurationFromTask(autoCutEditor: EditPreviewApi2?): Long {
        val session = autoCutEditor?.getEditContext()?.getSession()
        var model: NLEModel? = null
        if (session is CancelableCaption) {
            model = session.getNleModel()
        }
        return getModelEndTimeSeconds(model)
    }

    @JvmStatic
    fun getCurrentThemeIndex(model: AutoCutModel, themes: List<AutoCutThemeData>?): Int {
        // With a theme list, the index is looked up by source and index-from-source in that list;
        // without one, the model's own current index is used.
        if (themes != null) {
            return ThemeIndexHelper.findIndex(themes, model.curIndexFromSource, AutoCutListHelper.toSource(model.curSource))
        }
        return AutoCutListHelper.getCurrentIndex(model)
    }

    /**
     * Returns one value per video or image clip on the main track, in slot order; other segment
     * types are skipped and a missing main track gives an empty list.
     */
    @JvmStatic
    fun getClipDurationsSeconds(model: NLEModel): List<Float> {
        val result = ArrayList<Float>()
        val segments = model.mainTrack?.slots?.map { it.mainSegment } ?: return result
        for (segment in segments) {
            if (segment.resource.resourceType != NLEResType.VIDEO && segment.resource.resourceType != NLEResType.IMAGE) {
                continue
            }
            val video: NLESegmentAudio = NLESegmentVideo.dynamicCast(segment)
            // Example: a clip from 500,000 to 3,500,000 gives 3.0 seconds; speed is not applied.
            result.add((video.timeClipEnd - video.timeClipStart) / 1_000_000f)
        }
        return result
    }

    /**
     * The name is the md5 of the path plus two metadata values, with the time appended as decimal
     * text. Missing metadata adds the text null, and the same inputs always give the same name.
     */
    @JvmStatic
    fun buildFileName(time: Long, path: String): String {
        val meta = MediaPathResolver.getFileMeta(path)
        return "${Md5Utils.md5("$path${meta?.first}${meta?.second}")}$time"
    }

    /**
     * 获取 Gecko 通道下全部文件的磁盘路径，service 未找到或查询失败时返回空列表。
     */
    @JvmStatic
    fun getGeckoChannelFilePaths(channel: String): List<String> {
        val service = pluggableSpi(IAutoCutGeckoChannelService::class.java)
        if (service == null) {
            Logger.i(
                LogTags.AUTO_CUT,
                "AutoCutHelper",
                "getGeckoChannelFilePaths($channel): IAutoCutGeckoChannelService not found"
            )
            return emptyList()
        }
        // Service errors are logged and become an empty list, so pickCoverPath callers receive no
        // cover instead of an exception.
        val paths = runCatching {
            service.getFilePaths(channel)
        }.onFailure {
            Logger.e(LogTags.AUTO_CUT, "AutoCutHelper", "getGeckoChannelFilePaths($channel) failed: ${it.message}")
        }.getOrDefault(emptyList())
        Logger.i(LogTags.AUTO_CUT, "AutoCutHelper", "getGeckoChannelFilePaths($channel): result size=${paths.size}")
        return paths
    }

    /**
     * Returns one range from 0 to videoDuration, capped at 10000 when clipEnabled and 100000
     * otherwise. Example: duration 25000 gives 10000 with clipping and 25000 without.
     */
    @JvmStatic
    fun buildSampleRanges(
        videoDuration: Int,
        clipEnabled: Boolean
    ): Pair<IntArray, IntArray> {
        val startArray = intArrayOf(0)
        val endArray = if (clipEnabled) {
            intArrayOf(Math.min(10000, videoDuration))
        } else {
            intArrayOf(Math.min(100000, videoDuration))
        }
        return Pair(startArray, endArray)
    }

    /**
     * Returns a lambda that always answers true when the autocut_ignore_music_detail_call setting
     * is on or forceIgnore is set, otherwise null. mergeCutsameThemes passes this to every theme
     * it creates.
     */
    @JvmStatic
    fun getMusicDetailCallConfig(forceIgnore: Boolean): (() -> Boolean)? {
        if (!SettingsManager2.getInstance().getBoolean(31744, "autocut_ignore_music_detail_call", true, false) && !forceIgnore) {
            return null
        }
        return { true }
    }

    /**
     * Integer division of measuredEndTime by 1000; 0 when the model or its main track is missing.
     * isTemplateValid uses a non-positive result to reject templates.
     */
    @JvmStatic
    fun getModelEndTimeSeconds(model: NLEModel?): Long {
        if (model != null && model.mainTrack != null) {
            return model.measuredEndTime / 1000
        }
        return 0L
    }

    /**
     * Uses the first positive value among maxEnd, measuredEndTime and endTime, divided by 1000.
     * Example: maxEnd 0 and measured end 12,345,678 give 12,345; with no positive value the result
     * is 0.
     */
    @JvmStatic
    fun getMainTrackEndMs(model: NLEModel?): Long {
        var end = 0L
        if (model != null) {
            val mainTrack = model.mainTrack
            if (mainTrack != null) {
                val maxEnd = mainTrack.maxEnd
                if (maxEnd > 0L) {
                    end = maxEnd
                } else {
                    val measuredEnd = mainTrack.measuredEndTime
                    if (measuredEnd > 0L) {
                        end = measuredEnd
                    } else {
                        val endTime = mainTrack.endTime
                        if (endTime > 0L) {
                            end = endTime
                        }
                    }
                }
                end /= 1000L
            }
        }
        return end
    }

    /**
     * 根据 PublishEditModel 的 NLE 数据提取主轨上的视频/图片素材。
     */
    @JvmStatic
    fun extractMediaModels(publishModel: VideoPublishEditModel): List<AutoCutMediaModel> {
        // Records a stats mark before an editor is created; isTemplateValid and
        // storeModelAsTemplate set the same mark.
        NleEditorStats.mark(2)
        val editor = NleEditorFactory.create()
        // Restores the draft's NLE data into a separate editor; commit and done run before the
        // model is read, so the publish model itself is not changed.
        editor.restore(publishModel.nleData)
        editor.commit()
        editor.done()
        val model = editor.model
        val result = ArrayList<AutoCutMediaModel>()
        // A draft without a main track gives an empty list, which makes isAutoCutWithVideo return
        // false.
        val segments = model.mainTrack?.slots?.map { it.mainSegment } ?: return result
        for (segment in segments) {
            val videoType = NLEResType.VIDEO
            if (segment.resource.resourceType != videoType && segment.resource.resourceType != NLEResType.IMAGE) {
                continue
            }
            val video = NLESegmentVideo.dynamicCast(segment)
            // Clip start and span are divided by 1000, the reverse of the factor used in
            // buildNLEModelFromMedia. Example: a clip from 1,000,000 to 4,000,000 gives start 1000
            // and duration 3000. Width and height are left at 0.
            val mediaModel = AutoCutMediaModel(
                video.resource.resourceFile,
                null,
                "",
                0,
                0,
                video.resource.resourceType == videoType,
                0L,
                video.timeClipStart / 1000,
                (video.timeClipEnd - video.timeClipStart) / 1000,
                1.0F,
                false,
                "",
                null
            )
            // Speed is copied only for videos; images keep 1.0.
            if (segment.resource.resourceType == videoType) {
                mediaModel.speed = video.speed
            }
            result.add(mediaModel)
        }
        return result
    }

    /**
     * Reorders only when some theme has a display index and a branch other than 1, that is, themes
     * marked by applyReuseMusicToThemes. Themes from other sources stay in order at the front;
     * auto-cut and placeholder themes follow, sorted.
     */
    @JvmStatic
    fun sortReuseMusicThemes(model: AutoCutModel): List<AutoCutThemeData> {
        val allThemes = AutoCutListHelper.getThemes(model)
        val hasReusableTheme =
            allThemes.any { it.reuseMusicAlignDisplayIndex > 0 && it.reuseMusicAlignBranch != 1 }
        if (!hasReusableTheme) {
            return allThemes
        }
        val autoCutThemes = ArrayList<AutoCutThemeData>()
        val otherThemes = ArrayList<AutoCutThemeData>()
        allThemes.forEach { theme ->
            if (theme.getThemeSource() != AutoCutSource.AUTO_CUT && theme.getThemeSource() != AutoCutSource.PLACE_HOLDER) {
                otherThemes.add(theme)
            } else {
                autoCutThemes.add(theme)
            }
        }
        // 对齐位模板按展示序号排在前面
        val comparator = compareBy<AutoCutThemeData> { it.reuseMusicAlignDisplayIndex <= 0 }
            .thenBy { it.reuseMusicAlignDisplayIndex }
            .thenBy { it.indexFromSource }
        // Sorting rule: aligned themes first, since false sorts before true, then by display
        // index, then by indexFromSource. Example: display indexes 0 (index 5), 2, 1, 0 (index 3)
        // become 1, 2, index 3, index 5.
        return otherThemes + autoCutThemes.sortedWith(comparator)
    }

    @JvmStatic
    fun buildOutputFileName(): String {
        // Locale.US keeps ASCII digits; two calls in the same millisecond give the same name.
        val formatter = SimpleDateFormat("yyyy-MM-dd-HHmmssSSS", Locale.US)
        val date = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).time
        return "${formatter.format(date)}.mp4"
    }

    @JvmStatic
    fun getThemeAt(i: Int, model: AutoCutModel, source: AutoCutSource?): AutoCutThemeData? {
        if (source == null) {
            return null
        }
        return AutoCutListHelper.getTheme(i, model, source)
    }

    /**
     * Returns model.reuseMusicType only for the first auto-cut theme; the given index and source
     * override the model's current ones, and every other case, including a null model, gives
     * other.
     */
    @JvmStatic
    fun getReuseMusicType(model: AutoCutModel?, source: AutoCutSource?, index: Int?): String? {
        if (model == null) {
            return "other"
        }
        val curSource = source ?: AutoCutListHelper.toSource(model.curSource)
        if ((index ?: model.curIndexFromSource) == 0 && curSource == AutoCutSource.AUTO_CUT) {
            return model.reuseMusicType
        }
        return "other"
    }

    /**
     * Classifies the current music as pgc or ugc only when the current theme is the first auto-cut
     * one and shouldEnableReuseMusic agrees; otherwise other.
     */
    @JvmStatic
    fun getMusicSourceType(
        music: AVMusic?,
        anchorFlag: Boolean,
        mediaModel: AutoCutModel?,
        shootWay: String?,
        musicSelectedFrom: String?,
        isSelectByAuto: Boolean,
        buz: MusicBuzModel,
    ): String {
        if (music == null) {
            return "other"
        }
        if (mediaModel != null && mediaModel.curIndexFromSource <= 0 &&
            AutoCutListHelper.toSource(mediaModel.curSource) == AutoCutSource.AUTO_CUT
        ) {
            if (shouldEnableReuseMusic(music, anchorFlag, shootWay, musicSelectedFrom, isSelectByAuto, buz)) {
                if (music.isPgc) {
                    return "pgc"
                }
                return "ugc"
            }
        }
        return "other"
    }

    /**
     * The value must be a String or absent, because of the cast; empty strings are turned into
     * null.
     */
    @JvmStatic
    fun getTemplateGroupId(map: Map<*, *>?): String? {
        val groupId = map?.get("autocut_template_group_id") as String?
        if (!TextUtils.isEmpty(groupId)) {
            return groupId
        }
        return null
    }

    @JvmStatic
    fun getTemplateTag(map: Map<*, *>?): String? {
        val tag = map?.get("autocut_template_tag") as String?
        if (!TextUtils.isEmpty(tag)) {
            return tag
        }
        return null
    }

    /**
     * A null map or absent key gives null; parsing the present text is left to
     * CastIntegerProtector.
     */
    @JvmStatic
    fun getTemplateType(map: Map<*, *>?): Int? {
        if (map != null) {
            val templateTypeString = map.get("template_type") as String?
            if (templateTypeString != null) {
                return CastIntegerProtector.parseInt(templateTypeString)
            }
        }
        return null
    }

    /**
     * Summarises a template's slots into a TemplateDynamicSlotModel: slot count, a comma list of
     * flags (0 replaceable, 1 fixed), a comma list of durations, whether user material repeats,
     * and a reuse count. Before that it may sync replaceable slots to the user's clip ranges.
     * Returns null when there is no template or no mutable asset items.
     */
    @JvmStatic
    fun buildDynamicSlotModel(
        businessType: Int?,
        templateModel: NLETemplateModel?,
        clipRanges: List<Triple<String, Long, Long>>,
        templateId: String?,
        skipClipSync: Boolean
    ): TemplateDynamicSlotModel? {
        if (templateModel == null) {
            return null
        }
        val mutableAssetItems = templateModel.mutableAssetItems
        if (mutableAssetItems == null || mutableAssetItems.isEmpty()) {
            return null
        }
        val slotInfos = ArrayList<SlotContentInfo>()
        val infoByUuid = LinkedHashMap<String, SlotContentInfo>()
        // These uuids, in mutableAssetItems order, decide which info fills each replaceable
        // position below.
        val mutableUuids = mutableAssetItems.map { (it as NLENode).uuid }
        // Every slot's info goes into slotInfos in visiting order; infos of mutable slots are also
        // kept by uuid so their durations can be refreshed after the clip sync.
        AutoCutItemFactory.forEachSlotInfo(templateModel) { slot, info ->
            slotInfos.add(info)
            if (mutableUuids.contains(slot.uuid)) {
                infoByUuid[slot.uuid] = info
            }
        }
        // Puts the mutable infos into mutableAssetItems order; uuids without a visited slot are
        // skipped.
        val mutableInfos = ArrayList<SlotContentInfo>()
        for (uuid in mutableUuids) {
            val info = infoByUuid[uuid]
            if (info != null) {
                mutableInfos.add(info)
            }
        }
        // 可替换槽位按顺序用可变素材填充
        slotInfos.forEachIndexed { index, info ->
            if (info.isMutable) {
                // Each mutable position takes the next info in mutableAssetItems order, and keeps
                // its own entry once the queue is empty. Example: positions [M(a), F, M(b)] with
                // mutable order [b, a] become [b, F, a].
                val replacement = mutableInfos.removeFirstOrNull()
                if (replacement != null) {
                    ListProtector.set(slotInfos, index, replacement)
                }
            }
        }
        // Clip sync is skipped when the caller asks for it or the template is locked; durations
        // are still refreshed afterwards.
        if (!skipClipSync && !TemplateModelChecker.isLocked(templateModel)) {
            for (slot in templateModel.mutableAssetItems) {
                val segment: NLESegmentAudio? = NLESegmentVideo.dynamicCast(slot.mainSegment)
                if (segment != null) {
                    // Ranges are matched by slot uuid and the first match wins; the second and
                    // third values are the start and end passed through TimeConverter.toMicros.
                    val range = clipRanges.firstOrNull { it.first == slot.uuid }
                    if (range != null) {
                        val start = TimeConverter.toMicros(range.second.toLong())
                        val end = TimeConverter.toMicros(range.third.toLong())
                        ServiceManager.get().getService(ITemplateInsertMediaService::class.java)
                            ?.updateSlotClip(businessType, templateModel, start, end, slot)
                        // The matting clip is read from the segment after updateSlotClip, so it
                        // reflects whatever that call wrote to the segment.
                        if (slot.aiMatting != null) {
                            val matting = NLESegmentAIMatting.dynamicCast(slot.aiMatting?.segment)
                            if (matting != null) {
                                matting.setAiMattingCilpStart(segment.timeClipStart)
                                matting.setAiMattingCilpEnd(segment.timeClipEnd)
                            }
                        }
                    }
                }
            }
        }
        // The infos stored by uuid are the same objects placed in slotInfos, so the refreshed
        // durations appear in the duration string built below.
        AutoCutItemFactory.forEachSlotInfo(templateModel) { slot, info ->
            infoByUuid[slot.uuid]?.duration = info.duration
        }
        // Only templateId comes from the constructor here; the other summary fields are set below.
        val slotModel = TemplateDynamicSlotModel(templateId, 0, 0, "", "", 0)
        slotModel.contentCount = slotInfos.size
        val lastIndex = slotInfos.size - 1
        val locBuilder = StringBuilder()
        val durationBuilder = StringBuilder()
        var fixedCount = 0
        // Example: slots [mutable 2000, fixed 1500, mutable 3000] give flags 0,1,0, durations
        // 2000,1500,3000 and fixedCount 1; no separator follows the last entry.
        slotInfos.forEachIndexed { index, info ->
            val separator = if (lastIndex == index) "" else ","
            val flag = if (info.isMutable) {
                "0"
            } else {
                fixedCount++
                "1"
            }
            locBuilder.append(flag)
            locBuilder.append(separator)
            durationBuilder.append(info.duration)
            durationBuilder.append(separator)
        }
        slotModel.nonReplaceableContentLoc = locBuilder.toString()
        slotModel.contentDuration = durationBuilder.toString()
        // Only real user material counts: replaceable slots that are not placeholders and have a
        // non-empty path.
        val materialPaths = slotInfos
            .filter { it.isMutable && !it.isPlaceholder }
            .map { it.materialPath }
            .filter { it.length > 0 }
        val distinctCount = materialPaths.toSet().size
        // Example: paths [a, b, a] give 2 distinct paths, so isUseSameContent is 1 and
        // reuseContentCount is 2 plus the fixed slot count.
        slotModel.isUseSameContent = if (materialPaths.size > distinctCount) 1 else 0
        slotModel.reuseContentCount = distinctCount + fixedCount
        return slotModel
    }

    /**
     * True only when the optimisation setting is on and the device currently reports no network.
     */
    @JvmStatic
    fun isNoNetworkInteractOptimize(): Boolean {
        return SettingsManager2.getInstance().getBoolean(31744, "autocut_no_network_interact_optimize", true, false) &&
            !NetworkUtils.isNetworkAvailable(ServiceLocator.application)
    }

    /**
     * Gate for getMusicClipStart and getMusicClipEnd: both the reuse gate and the playback-fix
     * setting, which defaults to true, must be on.
     */
    @JvmStatic
    fun isReuseMusicPlaybackFixEnabled(): Boolean {
        if (ReuseGate.isEnabled()) {
            if (SettingsManager.getInstance().getBooleanValue("autocut_reuse_music_playback_file_coord_fix", true)) {
                return true
            }
        }
        return false
    }

    /**
     * Restores the JSON in a throwaway editor and accepts it only with a main track and a positive
     * end value. Any exception, including one from restore, gives false; done runs in finally, and
     * its own failure is swallowed so it cannot change the result.
     */
    @JvmStatic
    fun isTemplateValid(templateData: String?): Boolean {
        if (templateData.isNullOrEmpty()) {
            return false
        }
        return runCatching {
            NleEditorStats.mark(2)
            val editor = NleEditorFactory.create()
            var valid = true
            try {
                editor.restore(templateData)
                editor.commit()
                val model = editor.model
                if (model.mainTrack == null || getModelEndTimeSeconds(model) <= 0L) {
                    valid = false
                }
            } finally {
                runCatching { editor.done() }
            }
            valid
        }.getOrDefault(false)
    }

    @JvmStatic
    fun isAssetAutoCut(asset: Asset?): Boolean {
        if (asset == null) {
            return false
        }
        // True only when the asset's type text maps to an AssetType and that type maps to a
        // template type.
        val assetType = toAssetType(asset.asset_type) ?: return false
        val templateType = AutoCutTemplateTypeMapper.fromAssetType(assetType) ?: return false
        templateType.value
        return true
    }

    /**
     * Merges params into a JSON object string, skipping empty string values; a null value passed
     * to JSONObject.put removes that key. If baseJson is not a JSON object, the original string is
     * returned untouched. Example: base with a, params b empty and c 2 give an object with a and
     * c.
     */
    @JvmStatic
    fun mergeExtra(baseJson: String, params: Map<String, Any?>?): String {
        if (params == null || params.isEmpty()) {
            return baseJson
        }
        var result = baseJson
        try {
            val json = if (baseJson.isEmpty()) JSONObject() else JSONObject(baseJson)
            for ((key, value) in params) {
                if (value is String && value.isEmpty()) {
                    continue
                }
                json.put(key, value)
            }
            result = json.toString()
        } catch (e: Exception) {
            // 解析失败时保留原始 extra
        }
        return result
    }

    /**
     * Unlike mergeExtra, an unparseable base is replaced by an empty object, so its content is
     * dropped, and null values are skipped rather than removing keys.
     */
    @JvmStatic
    fun mergeJsonParams(baseJson: String?, params: Map<String, Any?>): String {
        val json = try {
            if (baseJson == null || baseJson.isBlank()) JSONObject() else JSONObject(baseJson)
        } catch (e: Throwable) {
            JSONObject()
        }
        for ((key, value) in params) {
            if (value != null) {
                json.put(key, value)
            }
        }
        return json.toString()
    }

    /**
     * Wraps a single Music as a designer-fixed template item with every other field empty or
     * default; parseTemplateList uses it for plain music-list responses.
     */
    @JvmStatic
    fun createMusicCutsameItem(music: Music): CutsameDataItem {
        val templateType = AutoCutTemplateType.DESIGNER_FIXED_TEMPLATE.value
        return CutsameDataItem(
            "", templateType, "", "", "", null, null, 0, 0L, "", "", "", "", null, null, null, false, 0,
            "", "", null, music, null, false, 0, null, null, ArrayList<String>(), null, -1.0F, null,
            null, null, null, false, null, null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Videos follow FastImportChecker. For images the autocut_image_support_fast_import setting
     * decides: 1 means no transcode, 2 means transcode only when a side exceeds 1920, and any
     * other value means always transcode. Example: value 2 and a 4000x3000 image give true.
     */
    @JvmStatic
    fun needsTranscode(path: String, width: Int, height: Int, duration: Long, isVideo: Boolean): Boolean {
        if (isVideo) {
            return !FastImportChecker.canImport(VideoSegment(width, height, duration.toInt(), path, path))
        }
        return SettingsManager2.getInstance().getInt(31744, 0, "autocut_image_support_fast_import", true) != 1 &&
            (SettingsManager2.getInstance().getInt(31744, 0, "autocut_image_support_fast_import", true) != 2 ||
                width > 1920 || height > 1920)
    }

    /**
     * Returns task_id from a JSON object text with every double quote removed from the element's
     * JSON form, so a quoted 123 becomes 123. Invalid JSON gives null without logging; a root that
     * is not an object throws IllegalStateException, which is logged and also gives null.
     */
    @JvmStatic
    fun parseTaskId(respJson: String): String? {
        try {
            val element = GsonProtectorUtils.parse(JsonParser(), respJson)
            if (element.asJsonObject.has("task_id")) {
                return element.asJsonObject.get("task_id").toString().replace("\"", "", false)
            }
            return null
        } catch (e: JsonParseException) {
            // 响应不是合法 JSON，视为没有 task_id
        } catch (e: IllegalStateException) {
            Logger.logException(LogTags.AUTO_CUT, "parseTaskId", e)
        }
        return null
    }

    /**
     * True when the id equals the single_song tag or when isFirstTemplate is false.
     */
    @JvmStatic
    fun shouldSkipMusicCheck(musicId: String?, isFirstTemplate: Boolean): Boolean =
        musicId == "single_song" || !isFirstTemplate

    /**
     * 按复用音乐的起止时间裁切模板的音乐轨，返回实际裁切的 (起点, 终点)，单位毫秒。
     */
    @JvmStatic
    fun clipTemplateMusic(
        model: NLEModel?,
        requestType: AutoCutStrategy?,
        musicStartTime: Int?,
        musicEndTime: Int?,
        reuseStartTime: Int?,
        reuseEndTime: Int?
    ): Pair<Int, Int>? {
        // Acts only for template-music requests with the reuse gate on; otherwise the model is
        // untouched and null is returned.
        if (!ReuseGate.isEnabled()) {
            return null
        }
        if (requestType != AutoCutStrategy.TEMPLATE_MUSIC) {
            return null
        }
        // The setting chooses the time pair: reuse times when on, music times when off. A null or
        // negative start in the chosen pair returns null.
        val fixEnabled = SettingsManager.getInstance().getBooleanValue("autocut_reuse_music_playback_file_coord_fix", true)
        var clipStart: Int
        if (fixEnabled) {
            if (reuseStartTime == null || reuseStartTime < 0) {
                return null
            }
            clipStart = reuseStartTime
        } else {
            if (musicStartTime == null || musicStartTime < 0) {
                return null
            }
            clipStart = musicStartTime
        }
        val endTime = if (fixEnabled) reuseEndTime else musicEndTime
        // The model's main-track end in the same unit as the times; a non-positive value means
        // there is no length to fit the music to.
        val modelDuration = getMainTrackEndMs(model).toInt()
        if (modelDuration <= 0 || model == null) {
            return null
        }
        // Prefers the first track that TrackUtils reports as music, then the first AUDIO track;
        // only that track's first slot is clipped.
        val track = model.tracks?.firstOrNull { TrackUtils.isMusicTrack(it) }
            ?: (model.tracks ?: return null).firstOrNull { it.trackType == NLETrackType.AUDIO }
            ?: return null
        val slot = track.slots?.firstOrNull() ?: return null
        val audio = NLESegmentAudio.dynamicCast(slot.mainSegment) ?: return null
        if (fixEnabled) {
            // The length read from the audio file bounds the clip: the start is clamped into 0 to
            // length minus 1 when the length is known.
            val fileDuration = getMusicDurationFromPath(null, audio.avFile?.resourceFile)
            if (fileDuration > 0) {
                clipStart = clipStart.coerceIn(0, (fileDuration - 1).coerceAtLeast(0))
            }
            // Span order: the requested end minus start, then the rest of the file, then the full
            // model length.
            val span = if (endTime != null && endTime > clipStart && endTime - clipStart > 0) {
                endTime - clipStart
            } else if (fileDuration > clipStart) {
                fileDuration - clipStart
            } else {
                modelDuration
            }
            // Example: start 10000, no end, file 60000 and model 15000 give span 50000, end
            // min(15000, 50000) + 10000 = 25000, then min with 60000, so 25000.
            var clipEnd = Math.min(modelDuration, span) + clipStart
            if (fileDuration > 0) {
                clipEnd = Math.min(clipEnd, fileDuration)
            }
            if (clipEnd <= clipStart) {
                return null
            }
            // Values are multiplied by 1000 for the model, and the slot end is moved so its length
            // matches the clip; the slot start is kept.
            audio.setTimeClipStart(clipStart * 1000L)
            audio.setTimeClipEnd(clipEnd * 1000L)
            slot.setEndTime(slot.startTime + (clipEnd - clipStart) * 1000L)
            return Pair(clipStart, clipEnd)
        }
        // Without the setting the file length is not consulted. Example: start 5000, end 8000 and
        // model 20000 give span 3000 and clip end 8000.
        val span = if (endTime != null && endTime > clipStart && endTime - clipStart > 0) {
            endTime - clipStart
        } else {
            modelDuration
        }
        val clipEnd = Math.min(modelDuration, span) + clipStart
        if (clipEnd <= clipStart) {
            return null
        }
        audio.setTimeClipStart(clipStart * 1000L)
        audio.setTimeClipEnd(clipEnd * 1000L)
        slot.setEndTime(slot.startTime + (clipEnd - clipStart) * 1000L)
        return Pair(clipStart, clipEnd)
    }

    /**
     * 在主线程空闲时初始化智能成片；未初始化且网络较差时跳过。
     */
    @JvmStatic
    fun initAutoCutIfNeeded() {
        // Any earlier registration is cancelled first, so at most one idle handler is registered
        // through this object.
        if (idleHandler != null) {
            cancelIdleInit()
        }
        // With a store present, registration is skipped when the inited flag is unset and the
        // effective connection type is below 6; without a store this check does not run.
        if (kevaStore != null) {
            val keva = kevaStore
            if ((keva == null || !keva.getBoolean("is_auto_cut_inited", false)) &&
                TTNetInit.getEffectiveConnectionType() < 6
            ) {
                return
            }
        }
        // The shared IdleInitHandler object is recorded and added to the calling thread's queue,
        // so cancelIdleInit must run on that same thread to remove it.
        idleHandler = IdleInitHandler
        Looper.myQueue().addIdleHandler(IdleInitHandler)
    }

    @JvmStatic
    fun prefetchResources(resourceIds: Set<String>?, templateData: String?, templateType: Int?) {
        // Only the four template-style types are prefetched; a null type fails the membership
        // test.
        if (!listOf<Int?>(
                AutoCutTemplateType.CUT_SAME.value,
                AutoCutTemplateType.PUGC_TEMPLATE.value,
                AutoCutTemplateType.AIGT.value,
                AutoCutTemplateType.SGT.value
            ).contains(templateType)
        ) {
            return
        }
        // Returns when templateData holds text, so prefetch runs only for null or empty template
        // data.
        if (StringUtils4.isNotEmpty(templateData)) {
            return
        }
        if (resourceIds != null && resourceIds.isNotEmpty()) {
            val idList = VecString()
            // At most three ids are taken, in the set's iteration order, and fetched through the
            // editor for this template type.
            idList.addAll(resourceIds.take(3))
            if (templateType != null) {
                ResourceFetcherProvider.getEditor(templateType).fetchResourceList(idList, 3, null)
            }
        }
    }

    /**
     * Sets lyricCoverUrl on every lyrics-rule item from its extra and the list's urlPrefix.
     * Without a prefix nothing is set, and an error is traced only when lyrics-rule items exist.
     */
    @JvmStatic
    fun fillLyricCoverUrls(list: TemplateList?) {
        if (list == null) {
            return
        }
        val templates = list.templateList ?: return
        val hasLyricsRule = templates.any { it.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value }
        val urlPrefix = list.urlPrefix
        if (urlPrefix == null || urlPrefix.isEmpty()) {
            if (hasLyricsRule) {
                val lyricsRuleCount = templates.count { it.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value }
                TraceLogger.error(
                    LogTags.AUTO_CUT,
                    "Parse.AutoCut",
                    "FAIL urlPrefix missing, all LR lyricCoverUrl will be null lrCount=$lyricsRuleCount"
                )
            }
            return
        }
        for (item in templates) {
            if (item.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value) {
                item.lyricCoverUrl = AutoCutItemFactory.buildLyricCoverUrl(item.extra, urlPrefix)
                TraceLogger.info(
                    LogTags.AUTO_CUT,
                    "Parse.AutoCut",
                    "templateId=${item.templateId} \u2192 lyricCoverUrl=${item.lyricCoverUrl}"
                )
            }
        }
    }

    /**
     * Prefers the duration read from the audio file; when the path is empty, the read fails or the
     * result is not positive, it falls back to getMusicDurationForCut, which can return -1.
     */
    @JvmStatic
    fun getMusicDurationFromPath(avMusic: AVMusic?, effectiveAudioTrackPath: String?): Int {
        if (!effectiveAudioTrackPath.isNullOrEmpty()) {
            val cachedDuration = runCatching {
                MusicPathHelper.getDuration(-1, effectiveAudioTrackPath)
            }.getOrDefault(-1)
            if (cachedDuration > 0) {
                return cachedDuration
            }
        }
        return getMusicDurationForCut(avMusic)
    }

    @JvmStatic
    fun buildNleModelFlow(
        taskId: String?,
        musicId: String?,
        templateId: String,
        templateUrl: String,
        templateData: String?,
        requestType: AutoCutStrategy,
        mediaModelList: List<AutoCutMediaModel>,
        commerceMusicIDSet: Set<String>?,
        creativeInfo: CreativeInfo,
        ignoreCompress: Boolean,
        enableAsyncRender: Boolean,
        templateType: Int,
        source: String?,
        musicLogId: String?,
        templateGroupId: String?,
        reuseStartTime: Int?,
        effectService: EffectService2,
        musicLoadJob: MusicLoadJob,
        isFirstTemplateFromMdp: Boolean,
        enableRequestPreload: Boolean,
        enablePreloadWithOpt: Boolean,
        useAigt: Boolean,
        lifecycleOwner: LifecycleOwner
    ): Flow<ProcessEvent> {
        val block = NleModelRequestBlock(
            taskId, musicId, templateId, mediaModelList, requestType, templateType, templateData, templateUrl,
            creativeInfo, source, commerceMusicIDSet, enableAsyncRender, effectService, enablePreloadWithOpt,
            musicLoadJob, lifecycleOwner, reuseStartTime, ignoreCompress, musicLogId, templateGroupId,
            isFirstTemplateFromMdp, enableRequestPreload, useAigt
        )
        // A cold flow: NleModelRequestBlock runs only when the flow is collected, and again on
        // each new collection.
        return flow(block)
    }

    /**
     * Starts an asynchronous music-list request on the shared SmartMovie session and returns its
     * exec id immediately; results reach callback through MusicRequestCallbackWrapper. The exec id
     * is mapped to the wrapper's callback id so cancelTask can reach both.
     */
    @JvmStatic
    fun requestRecommendedMusicList(
        mediaModelList: List<AutoCutMediaModel>,
        musicId: String?,
        musicCount: Int,
        creativeInfo: CreativeInfo,
        ignoreCompress: Boolean,
        useCommerceMusic: Boolean,
        source: String?,
        enablePreload: Boolean,
        entrancePage: MusicEntryScene,
        enableRequestPreload: Boolean,
        callback: MusicRequestCallback,
        shootWay: String?,
        sceneLabel: String?,
        isFirstComparisonTemplateList: Boolean,
        requestExtra: Map<String, Any?>?,
        contentType: String?,
        contentSource: String?,
        liveCount: Int?,
        reuseStartTime: Int?
    ): String {
        val mediaLog = "AutoCutHelper requestRecommendedMusicList: mediaModelList = ${mediaModelList.map { it.filePath }}" +
            "musicCount = $musicCount, creativeInfo: $creativeInfo, ignoreCompress=$ignoreCompress, " +
            "useCommerceMusic = $useCommerceMusic"
        AutoCutLogger.log(LogLevel.LEVEL_INFO, mediaLog)
        val metaList = AutoCutItemFactory.toMetaList(mediaModelList)
        // The creativeInfo serialised with Gson is the base extra; a null result becomes an empty
        // string, which mergeExtra treats as a new object.
        val creativeInfoJson = GsonProtectorUtils.toJson(GsonProvider.get().gson, creativeInfo)
        val baseExtra = creativeInfoJson ?: ""
        // One less than the front count, matching alignLimit in the alignment helpers. Example:
        // front count 4 gives a cap of 3; values of 0 or less add nothing.
        val frontReuseCount = AutoCutReuseFlags.frontCount() - 1
        var extra = mergeExtra(baseExtra, requestExtra)
        // shouldSkipMusicCheck receives the scene label and the first-list flag here, in the same
        // way as in applyReuseMusicIfEligible.
        if (FeatureBits.isEnabled() && shouldSkipMusicCheck(sceneLabel, isFirstComparisonTemplateList) && frontReuseCount > 0) {
            extra = mergeJsonParams(extra, mapOf("same_music_front_cap" to frontReuseCount))
        }
        TraceLogger.info(
            LogTags.AUTO_CUT,
            "Request.AutoCut.NativeSDK",
            "extra=$extra source=$source entrancePage=${entrancePage.value} musicId=$musicId"
        )
        val params = MusicRequestParams()
        params.setCursor(0)
        params.setCount(musicCount)
        params.setCreationId(creativeInfo.creationId)
        params.setLabScene("")
        params.setScene(1)
        params.setMediaList(MetaConverter.toVecMeta(metaList))
        params.setExtra(extra)
        params.setUploadZipBinary(UploadZipConfig.isEnabled())
        params.setUseResourceId(true)
        params.setReturnNLEConfig(true)
        params.setReturnMovieConfig(false)
        params.setIgnoreCompress(ignoreCompress)
        // Account type is 1 when commerce music is requested or the publish bridge service reports
        // its option on, otherwise 0.
        val accountType = if (!useCommerceMusic &&
            !ServiceManager.get().getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt()
        ) 0 else 1
        params.setAccountType(accountType)
        val extraParams = UnorderedMapStrStr()
        // music_id defaults to 0, and preload_urs is either the literal preload_urs or an empty
        // string.
        extraParams["source"] = source
        extraParams["preload_urs"] = if (enablePreload) "preload_urs" else ""
        extraParams["entrance_page"] = entrancePage.value.toString()
        extraParams["music_id"] = musicId ?: "0"
        extraParams["enable_preloading"] = enableRequestPreload.toString()
        extraParams["shoot_way"] = shootWay ?: ""
        extraParams["content_type"] = contentType ?: ""
        extraParams["content_source"] = contentSource ?: ""
        extraParams["live_count"] = (liveCount ?: 0).toString()
        // The reuse start time is sent only with the gate on and a value of zero or more.
        if (ReuseGate.isEnabled() && reuseStartTime != null && reuseStartTime >= 0) {
            extraParams["reuse_music_start_time"] = reuseStartTime.toString()
        }
        params.setExtraParams(extraParams)
        params.setIgnoreExtractFeature(!SmartMovieConfig.isExtractFeatureEnabled())
        val session = SmartMovieManager.get()
        val requestCallback = MusicRequestCallbackWrapper(callback, params)
        val execId = session.smartMovie.getMusicListResponse(params, requestCallback)
        // Stored after the call returns its id; cancelTask looks up this entry to cancel the
        // wrapper's callback.
        session.callbackIds()[execId] = requestCallback.callbackId
        return execId
    }

    /**
     * Routes an NLE model request one of three ways, returning an exec id only for the SmartMovie
     * path and an empty string otherwise. Lyrics-rule templates build a local model and report
     * success at once; non-template strategies go to SmartMovie; template strategies load the
     * template from templateUrl through prepareTemplateSource.
     */
    @JvmStatic
    fun requestRecommendedNLEModel(
        taskId: String?,
        musicId: String?,
        templateId: String,
        templateUrl: String,
        templateData: String?,
        requestType: AutoCutStrategy,
        mediaModelList: List<AutoCutMediaModel>,
        commerceMusicIDSet: Set<String>?,
        creativeInfo: CreativeInfo,
        ignoreCompress: Boolean,
        enableAsyncRender: Boolean,
        templateType: Int,
        source: String?,
        musicLogId: String?,
        templateGroupId: String?,
        reuseStartTime: Int?,
        effectService: EffectService2,
        musicLoadJob: MusicLoadJob,
        isFirstTemplateFromMdp: Boolean,
        enableRequestPreload: Boolean,
        enablePreloadWithOpt: Boolean,
        useAigt: Boolean,
        lifecycleOwner: LifecycleOwner,
        compressCallback: CompressCallback
    ): String {
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            "AutoCutHelper requestRecommendedNLEModel: taskId = $taskId, musicId: $musicId, templateId: " +
                "${templateId}mediaModelList: ${mediaModelList.map { it.filePath }}"
        )
        // The HTTP client is set again on every request, before any other work.
        DavinciResource.setHttpClient(DavinciHttpClientFactory.create())
        val metaList = ArrayList<MetaExt>()
        metaList.addAll(mediaModelList.map { mediaModel ->
            MetaExt().apply {
                // Uses filePath when it exists, else fileUriPath; the existence check further down
                // tests whichever path was chosen.
                path = if (FileExistsChecker.exists(mediaModel.filePath)) {
                    mediaModel.filePath
                } else {
                    mediaModel.fileUriPath ?: ""
                }
                width = mediaModel.width
                height = mediaModel.height
                isVideo = mediaModel.isVideoType
                duration = mediaModel.duration
                createTime = mediaModel.date ?: 0L
            }
        })
        // The first missing file stops the whole request: compressCallback gets code 1010 with
        // that file's message, and an empty exec id is returned.
        val missingMeta = metaList.firstOrNull { !FileExistsChecker.exists(it.path) }
        if (missingMeta != null) {
            compressCallback.onFailure("", 1010, AutoCutLogger.fileNotExistMessage(missingMeta), UnorderedMapStrStr())
            return ""
        }
        // Preprocessing runs only after every path has been confirmed to exist, and before the
        // list is used by any path.
        MetaPreprocessor.process(metaList)
        var templateJson = templateData
        // Algorithm-template data that does not restore to a valid model is sent as an empty
        // template JSON instead.
        if (templateType == AutoCutTemplateType.ALGORITHM_TEMPLATE.value && !templateData.isNullOrEmpty()) {
            if (!isTemplateValid(templateData)) {
                templateJson = ""
            }
        }
        Logger.i(
            LogTags.AUTO_CUT,
            "AutoCutHelper",
            "JSON_COMPRESS,requestType=$requestType, templateId=$templateId, is cmp = ${templateData?.contains("CMP")}" +
                ", templateData empty=${templateData.isNullOrEmpty()}, templateUrl=$templateUrl"
        )
        val extra = AutoCutExtraBuilder.buildExtra(creativeInfo) ?: ""
        if (templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value) {
            // 歌词规则模板不请求服务端 NLE，直接用素材构建
            TraceLogger.info(
                LogTags.AUTO_CUT,
                "AutoCutHelper.LR.SkipServerNLE",
                "requestRecommendedNLEModel short-circuit templateId=" + templateId.take(8) + " musicId=" + musicId +
                    " source=" + source + " mediaCount=" + metaList.size
            )
            // onSuccess is called synchronously, so the caller gets the success callback before
            // this method returns.
            val model = buildNLEModelFromMedia(metaList)
            val resultExtra = UnorderedMapStrStr()
            resultExtra["autocut_template_type"] = templateType.toString()
            compressCallback.onSuccess(model, resultExtra)
            return ""
        }
        // Any strategy outside the five template strategies uses the SmartMovie NLE request.
        if (requestType != AutoCutStrategy.TEMPLATE_CC &&
            requestType != AutoCutStrategy.TEMPLATE_PUGC &&
            requestType != AutoCutStrategy.TEMPLATE_AIGT &&
            requestType != AutoCutStrategy.TEMPLATE_SGT &&
            requestType != AutoCutStrategy.TEMPLATE_UGC
        ) {
            val features = FeatureBitsHelper.getFeatures(TemplateScene.AUTO_CUT)
            // Set before the request so a returned model goes through prepareNleResources with the
            // same metas, services and lifecycle owner.
            compressCallback.successHandler = { nleModel: NLEModel ->
                AutoCutTemplateUtils.prepareNleResources(
                    nleModel,
                    metaList,
                    creativeInfo,
                    effectService,
                    musicLoadJob,
                    compressCallback,
                    lifecycleOwner
                )
            }
            // A non-null taskId picks the overload that carries it.
            val params = if (taskId != null) {
                NLEModelRequestParams(taskId, musicId, MetaConverter.toVecMeta(metaList), VecStr(), extra)
            } else {
                NLEModelRequestParams(musicId, MetaConverter.toVecMeta(metaList), VecStr(), extra)
            }
            params.setUseResourceId(true)
            params.setTemplateJSON(templateJson ?: "")
            params.setIgnoreCompress(ignoreCompress)
            params.setEnableAsyncRender(enableAsyncRender)
            params.setEnableBatchFetch(false)
            val extraParams = UnorderedMapStrStr()
            extraParams["source"] = source
            extraParams["autocut_template_type"] = templateType.toString()
            // Empty or null log ids are sent as not_set rather than omitted.
            extraParams["autocut_music_log_id"] = if (musicLogId.isNullOrEmpty()) "not_set" else musicLogId
            extraParams["autocut_log_template_url"] = if (templateUrl.isEmpty()) "not_set" else templateUrl
            extraParams["autocut_log_template_url"] = if (templateId.isNotEmpty()) templateId else "not_set"
            extraParams["autocut_template_group_id"] = templateGroupId
            extraParams["is_first_template_from_mdp"] = if (isFirstTemplateFromMdp) "1" else "0"
            extraParams["enable_preloading"] = enableRequestPreload.toString()
            extraParams["feature_list"] = features.first
            extraParams["feature_codes"] = features.second
            @Suppress("UNUSED_VARIABLE")
            val registeredFeatures = FeatureRegistry.features
            extraParams["protocol_version"] = "2"
            extraParams["use_aigt"] = useAigt.toString()
            if (ReuseGate.isEnabled() && reuseStartTime != null && reuseStartTime >= 0) {
                extraParams["reuse_music_start_time"] = reuseStartTime.toString()
            }
            params.setExtraParams(extraParams)
            return SmartMovieManager.requestNleModel(params, compressCallback)
        }
        // An empty template data string is passed so prefetchResources' data check passes; whether
        // anything is prefetched still depends on templateType.
        prefetchResources(commerceMusicIDSet, "", templateType)
        prepareTemplateSource(
            templateId,
            templateUrl,
            templateType,
            metaList,
            extra,
            enableAsyncRender,
            effectService,
            musicLoadJob,
            enablePreloadWithOpt,
            compressCallback,
            lifecycleOwner
        )
        return ""
    }

    /**
     * Flow counterpart of requestRecommendedMusicList that uses SmartMovieApiExt's template-list
     * API instead of the session callback. If the extension is not initialised, a single
     * ProcessErrorEvent with code -1 is emitted.
     */
    @JvmStatic
    fun requestMusicListAsFlow(
        mediaModelList: List<AutoCutMediaModel>,
        musicId: String?,
        musicCount: Int,
        creativeInfo: CreativeInfo,
        ignoreCompress: Boolean,
        useCommerceMusic: Boolean,
        source: String?,
        enablePreload: Boolean,
        entrancePage: MusicEntryScene,
        enableRequestPreload: Boolean,
        shootWay: String?,
        sceneLabel: String?,
        isFirstComparisonTemplateList: Boolean,
        requestExtra: Map<String, Any?>?,
        contentType: String?,
        contentSource: String?,
        liveCount: Int?,
        reuseStartTime: Int?
    ): Flow<ProcessEvent> {
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            "AutoCutHelper requestRecommendedMusicList: mediaModelList = ${mediaModelList.map { it.filePath }}" +
                "musicCount = $musicCount, creativeInfo: $creativeInfo, ignoreCompress=$ignoreCompress, " +
                "useCommerceMusic = $useCommerceMusic"
        )
        // Unlike the callback variant, fileUriPath is copied, createTime is not set, and there is
        // no check that files exist.
        val metaList = ArrayList<MetaExt>()
        metaList.addAll(mediaModelList.map { mediaModel ->
            MetaExt().apply {
                path = if (FileExistsChecker.exists(mediaModel.filePath)) {
                    mediaModel.filePath
                } else {
                    mediaModel.fileUriPath ?: ""
                }
                width = mediaModel.width
                height = mediaModel.height
                isVideo = mediaModel.isVideoType
                duration = mediaModel.duration
                fileUriPath = mediaModel.fileUriPath ?: ""
            }
        })
        MetaPreprocessor.process(metaList)
        // Here the base extra comes from AutoCutExtraBuilder, not from Gson serialisation of
        // creativeInfo.
        val baseExtra = AutoCutExtraBuilder.buildExtra(creativeInfo)
        var extra = mergeExtra(baseExtra ?: "", requestExtra)
        val frontReuseCount = AutoCutReuseFlags.frontCount() - 1
        if (FeatureBits.isEnabled() && shouldSkipMusicCheck(sceneLabel, isFirstComparisonTemplateList) && frontReuseCount > 0) {
            extra = mergeJsonParams(extra, mapOf("same_music_front_cap" to frontReuseCount))
        }
        // A missing bridge service counts as option off, giving 0.
        val accountType = if (!useCommerceMusic) {
            val service = pluggableSpi(IMusicPublishBridgeService::class.java)
            if (service == null || !service.enableBAUserMusicExperienceOpt()) 0 else 1
        } else {
            1
        }
        TraceLogger.info(
            LogTags.AUTO_CUT,
            "Request.AutoCut.FlowEntry",
            "extra=$extra source=$source entrancePage=${entrancePage.value} musicId=$musicId"
        )
        // Content type, content source, live count and reuse start time go into
        // TemplateListRequest fields instead of this map.
        val extraParams = HashMap<String, String?>()
        extraParams["source"] = source
        extraParams["preload_urs"] = if (enablePreload) "preload_urs" else ""
        extraParams["entrance_page"] = entrancePage.value.toString()
        extraParams["music_id"] = musicId ?: "0"
        extraParams["enable_preloading"] = enableRequestPreload.toString()
        extraParams["shoot_way"] = shootWay ?: ""
        val request = TemplateListRequest(
            musicCount,
            creativeInfo.creationId,
            extra,
            metaList,
            true,
            true,
            ignoreCompress,
            accountType,
            extraParams,
            liveCount ?: 0,
            contentType,
            contentSource,
            reuseStartTime
        )
        Logger.i(LogTags.AUTO_CUT, "SmartMovieApiExt", "getTemplateListResponseAsFlow")
        val apiExt = SmartMovieApiExt.ext
        if (apiExt == null) {
            Logger.e(LogTags.AUTO_CUT, "SmartMovieApiExt", "getTemplateListResponseAsFlow failed: not initialized")
            return flowOf(ProcessErrorEvent(-1, "SmartMovieApiExt not initialized", emptyMap()))
        }
        Logger.i(LogTags.AUTO_CUT, "SmartMovieExt", "getTemplateListResponseAsFlow")
        val templateListApi = apiExt.templateListApi
        // The fetch flow and TemplateListFallbackBlock are passed to _1H8J, the result is moved
        // with flowOn(_03Sq.LIZJ), and _1DO8 adds TemplateListLogBlock; nothing runs until
        // collection.
        val upstream = flow(TemplateListFetchBlock(request, templateListApi))
        val fetched = _1H8J(upstream, TemplateListFallbackBlock(request, templateListApi)).flowOn(_03Sq.LIZJ)
        return _1DO8(fetched, TemplateListLogBlock(request))
    }

    /**
     * Registers metaList under a URL CutSource in AutoCutTemplateUtils.sourceMediaMap, then starts
     * template preparation with a TemplatePrepareCallback and a load tracker. Results go only to
     * callback.
     */
    @JvmStatic
    fun prepareTemplateSource(
        templateId: String,
        templateUrl: String,
        templateType: Int,
        metaList: List<MetaExt>,
        extra: String,
        enableAsyncRender: Boolean,
        effectService: EffectService2,
        musicLoadJob: MusicLoadJob,
        enablePreloadWithOpt: Boolean,
        callback: CompressCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        val application = ServiceLocator.application
        val source = CutSource(templateUrl, CutSourceType.URL)
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            "AutoCutTemplateUtils ----------- prepareTemplateSource: start, templateId = $templateId, templateUrl=$templateUrl"
        )
        // Created empty and passed to the prepare callback as shared holders.
        val templateModelRef = Ref.ObjectRef<NLETemplateModel>()
        val metaListRef = Ref.ObjectRef<List<MetaExt>>()
        // Written before preparation starts, and stored under the same CutSource that is passed to
        // the prepare call.
        AutoCutTemplateUtils.sourceMediaMap[source] = metaList
        val prepareCallback = TemplatePrepareCallback(
            templateId,
            templateUrl,
            source,
            templateType,
            callback,
            musicLoadJob,
            metaList,
            extra,
            effectService,
            metaListRef,
            templateModelRef,
            application,
            enablePreloadWithOpt
        )
        // The tracker is tagged with this template type and the auto-cut list source type before
        // loading starts.
        val tracker = TemplateLoadTracker("autocut_capcut", templateId)
        tracker.updateTemplateInfo(templateType, TemplateSourceType.AUTOCUT_LIST.value)
        AutoCutTemplateUtils.prepareTemplateSource(
            source,
            application,
            "",
            enableAsyncRender,
            templateType,
            enablePreloadWithOpt,
            prepareCallback,
            tracker,
            lifecycleOwner
        )
    }

    /**
     * Start: previewStartTime times 1000, replaced by a positive musicStart for full songs or
     * offset by musicStart otherwise; the caller's musicStartTime is used only when that result is
     * not positive and musicStartTime is positive. No AVMusic, or id 0, gives (0, 0).
     */
    @JvmStatic
    fun getMusicStartEnd(musicBuzModel: MusicBuzModel?, musicStartTime: Int): Pair<Int, Int> {
        val avMusic = extractAVMusic(musicBuzModel)
            ?.takeIf { it.id != 0L }
            ?: return Pair(0, 0)

        var musicStart = (avMusic.previewStartTime * 1000).toInt()
        if (avMusic.isFullSong) {
            if (avMusic.musicStart > 0) {
                musicStart = avMusic.musicStart
            }
        } else {
            musicStart += avMusic.musicStart
        }

        // Example: not full song, preview 1.5 and musicStart 500 give 2000; a negative value with
        // musicStartTime 0 becomes 0.
        val start = if (musicStart > 0 || musicStartTime <= 0) {
            if (musicStart < 0) 0 else musicStart
        } else {
            musicStartTime
        }
        // End is the first of duration, musicEndTime and musicEndFromCut greater than start, else
        // 0. Example: start 2000 and duration 30000 give 30000.
        val musicEnd = listOf(
            avMusic.duration,
            avMusic.musicEndTime,
            avMusic.musicEndFromCut
        ).firstOrNull { it > start } ?: 0

        return Pair(start, musicEnd)
    }

    @JvmStatic
    fun getMusicAndId(reuseMusicTheme: AutoCutThemeData?): Pair<AVMusic?, String?> {
        val avMusic = extractAVMusic(reuseMusicTheme?.musicBuzModel)
        // The id from the buz's music takes priority over the theme's own musicId.
        val musicId = avMusic?.musicId ?: reuseMusicTheme?.musicId
        return Pair(avMusic, musicId)
    }

    /**
     * Parses the response as a MusicList when both switches are off, turning each music into a
     * designer-fixed item, or else as a TemplateList with lyric covers filled. Returns list,
     * taskId and logId; any exception, including a null or empty response, gives three nulls.
     */
    @JvmStatic
    fun parseTemplateList(response: String?): Triple<TemplateList?, String?, String?> {
        val useTemplateList = TemplateListSwitch.isEnabled()
        var taskId = "not_used"
        var logId = ""
        if (!useTemplateList && !MusicListSwitch.isEnabled()) {
            try {
                val templateList = TemplateList()
                val items = ArrayList<CutsameDataItem>()
                val musicList = GsonProvider.get().gson.fromJson(response ?: "", MusicList::class.java)
                musicList.musicList?.forEach { music ->
                    items.add(createMusicCutsameItem(music))
                }
                templateList.templateList = items
                // With taskIdMode 2, taskId stays not_used; otherwise a missing respJson or
                // task_id gives an empty string.
                if (SmartMovieConfig.taskIdMode() != 2) {
                    val respJson = musicList.respJson
                    taskId = if (respJson != null) parseTaskId(respJson) ?: "" else ""
                }
                musicList.extra?.logid?.let { logId = it }
                return Triple(templateList, taskId, logId)
            } catch (e: Exception) {
                return Triple(null, null, null)
            }
        }
        try {
            val templateList = GsonProvider.get().gson.fromJson(response ?: "", TemplateList::class.java)
            fillLyricCoverUrls(templateList)
            if (SmartMovieConfig.taskIdMode() != 2) {
                val respJson = templateList.respJson
                taskId = if (respJson != null) parseTaskId(respJson) ?: "" else ""
            }
            templateList.extra?.logid?.let { logId = it }
            return Triple(templateList, taskId, logId)
        } catch (e: Exception) {
            return Triple(null, null, null)
        }
    }

    /**
     * Returns the first of duration, musicEndTime, musicStartTime and musicEndFromCut greater than
     * durationMs, or null when none is or the gate is off. Example: duration 0, musicEndTime 20000
     * and durationMs 15000 give 20000.
     */
    @JvmStatic
    fun findFirstLongerThan(
        avMusic: AVMusic?,
        musicStartTime: Int,
        durationMs: Int
    ): Int? {
        if (!ReuseGate.isEnabled()) {
            return null
        }
        return listOf(
            avMusic?.duration,
            avMusic?.musicEndTime,
            musicStartTime,
            avMusic?.musicEndFromCut
        ).firstOrNull { (it ?: 0) > durationMs }
    }

    /**
     * Candidate length: a positive hint; getMusicDurationForCut when the hint is zero or negative;
     * the file-based duration when there is no hint. It is returned if past clipStart, then
     * musicEndTime is tried, else null. Example: no hint, file 45000 and clipStart 10000 give
     * 45000.
     */
    @JvmStatic
    fun getMusicClipEnd(
        avMusic: AVMusic?,
        musicEndTime: Int,
        clipStart: Int,
        effectiveAudioTrackPath: String?,
        musicDurationHint: Int?
    ): Int? {
        if (!isReuseMusicPlaybackFixEnabled()) {
            return null
        }
        val musicDuration = if (musicDurationHint != null) {
            if (musicDurationHint > 0) musicDurationHint else getMusicDurationForCut(avMusic)
        } else {
            getMusicDurationFromPath(avMusic, effectiveAudioTrackPath)
        }
        if (musicDuration > clipStart) {
            return musicDuration
        }
        if (musicEndTime > clipStart) {
            return musicEndTime
        }
        return null
    }

    /**
     * Full songs use a positive musicStart, then a positive musicStartFromCut, then
     * previewStartTime times 1000. Other tracks pass musicStart, or musicStartFromCut when
     * musicStart is negative, through clampClipStart. If that is not positive, a positive
     * musicStartTime is clamped instead; the final value is never below 0.
     */
    @JvmStatic
    fun getMusicClipStart(
        avMusic: AVMusic?,
        musicStartTime: Int,
        effectiveAudioTrackPath: String?,
        musicDurationHint: Int?
    ): Int? {
        if (!isReuseMusicPlaybackFixEnabled()) {
            return null
        }
        // Without an AVMusic only the caller's time is available, and a negative one gives null.
        if (avMusic == null) {
            return musicStartTime.takeIf { it >= 0 }
        }
        // previewStartTime is multiplied by 1000 and floored at 0 so it can act as a base offset
        // in clampClipStart.
        var baseStart = (avMusic.previewStartTime * 1000).toInt()
        if (baseStart < 0) {
            baseStart = 0
        }
        var musicStart = avMusic.musicStart
        val musicStartFromCut = avMusic.musicStartFromCut
        val isFullSong = avMusic.isFullSong
        val musicDuration = if (musicDurationHint != null) {
            if (musicDurationHint > 0) musicDurationHint else getMusicDurationForCut(avMusic)
        } else {
            getMusicDurationFromPath(avMusic, effectiveAudioTrackPath)
        }
        var checkPositive = true
        // For full songs, previewStartTime is used only after both explicit starts turn out not to
        // be positive.
        if (isFullSong) {
            if (musicStart > 0) {
                return musicStart
            }
            if (musicStartFromCut > 0) {
                return musicStartFromCut
            }
            musicStart = baseStart
        } else if (musicStart >= 0) {
            musicStart = clampClipStart(musicDuration, baseStart, musicStart, isFullSong)
        } else if (musicStartFromCut < 0) {
            // With no usable start field the result begins at 0, and checkPositive is cleared so
            // musicStartTime gets a chance below.
            musicStart = 0
            checkPositive = false
        } else {
            musicStart = clampClipStart(musicDuration, baseStart, musicStartFromCut, isFullSong)
        }
        if (checkPositive && musicStart > 0) {
            return musicStart
        }
        // Full songs also reach here when the base offset is 0; clampClipStart then returns
        // musicStartTime unchanged.
        if (musicStartTime > 0) {
            musicStart = clampClipStart(musicDuration, baseStart, musicStartTime, isFullSong)
        }
        return if (musicStart >= 0) musicStart else 0
    }

    /**
     * A negative candidate gives 0; full songs and starts inside a known duration are returned
     * unchanged. A start past the end and at or above baseStart is treated as offset by baseStart
     * and clamped into 0 to duration minus 1. Example: duration 30000, base 5000 and candidate
     * 32000 give 27000; candidate 40000 gives 29999.
     */
    @JvmStatic
    fun clampClipStart(duration: Int, baseStart: Int, candidate: Int, isFullSong: Boolean): Int {
        if (candidate < 0) {
            return 0
        }
        if (isFullSong) {
            return candidate
        }
        if (duration > 0) {
            if (candidate < duration) {
                return candidate
            }
            if (candidate >= duration && baseStart > 0 && candidate >= baseStart) {
                return (candidate - baseStart).coerceIn(0, (duration - 1).coerceAtLeast(0))
            }
        }
        return candidate
    }

    /**
     * Same start formula as getMusicStartEnd, but gated by the reuse flag and returning null, not
     * 0, for a negative result.
     */
    @JvmStatic
    fun getPreviewStart(avMusic: AVMusic?, musicStartTime: Int): Int? {
        if (!ReuseGate.isEnabled()) {
            return null
        }
        if (avMusic == null) {
            return musicStartTime.takeIf { it >= 0 }
        }
        var previewStartTime = (avMusic.previewStartTime * 1000).toInt()
        if (avMusic.isFullSong) {
            if (avMusic.musicStart > 0) {
                previewStartTime = avMusic.musicStart
            }
        } else {
            previewStartTime += avMusic.musicStart
        }
        val start = if (previewStartTime > 0 || musicStartTime <= 0) previewStartTime else musicStartTime
        return start.takeIf { it >= 0 }
    }

    /**
     * Serialises the model and starts a restore job on the session; as with the request paths, the
     * exec id is mapped to the RestoreCallback's callback id for cancelTask.
     */
    @JvmStatic
    fun restoreResources(model: NLEModel, callback: NLEResourceDownloadCallback) {
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "AutoCutHelper restoreResource")
        val session = SmartMovieManager.get()
        val restoreCallback = RestoreCallback(callback, model)
        val execId = session.smartMovie.restore(NleModelSerializer.serialize(model), restoreCallback)
        session.callbackIds()[execId] = restoreCallback.callbackId
    }

    @JvmStatic
    fun runOnMainThread(function: () -> Unit) {
        // On the main thread the function runs synchronously before this returns; from other
        // threads it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function.invoke()
            return
        }
        mainHandler.value.post { function.invoke() }
    }

    /**
     * True only for a theme marked by applyReuseMusicWithAlignment, with the flag and override buz
     * set, whose reuse music id differs from the cached context's music id. A missing id anywhere,
     * or no cache, gives false.
     */
    @JvmStatic
    fun needsReuseMusicUpdate(
        dataActuallySelected: AutoCutThemeData,
        cachedContext: AutoCutCacheData?
    ): Boolean {
        if (!dataActuallySelected.shouldApplyReuseMusicOnSelect) {
            return false
        }
        val buz = dataActuallySelected.reuseMusicOverrideBuz ?: return false
        val musicIdFromBuz = extractAVMusic(buz)?.musicId ?: dataActuallySelected.musicId ?: return false
        if (cachedContext == null) {
            return false
        }
        // The cached music object's id comes first, then musicIDCache.
        val cachedMusicId = cachedContext.music?.musicId ?: cachedContext.musicIDCache ?: return false
        return cachedMusicId != musicIdFromBuz
    }

    /**
     * Needs the entrance on, auto-cut mode, no anchor reuse, and none of the duet, stitch,
     * green-screen or photo modes.
     */
    @JvmStatic
    fun isAutoCutEditable(model: VideoPublishEditModel): Boolean {
        return AutoCutEntrance.isEnabled() && model.isCurrentAutoCutMode && !model.shouldReuseAutoCutAnchor() &&
            !EditModelUtils.isDuetMode(model) && !EditModelUtils.isStitchMode(model) &&
            !EditModelUtils.isGreenScreenMode(model) && !EditModelUtils.isPhotoMode(model)
    }

    /**
     * Deterministic: the same template id, or music id, gets the same cover while the list order
     * is unchanged. With neither id the first path is used; an empty list gives null.
     */
    @JvmStatic
    fun pickCoverPath(templateId: String?, musicId: String?, list: List<String>): String? {
        if (list.isEmpty()) {
            return null
        }
        val seed: String = if (templateId.isNullOrEmpty()) {
            if (musicId.isNullOrEmpty()) {
                return ListProtector.get(list, 0)
            }
            musicId
        } else {
            templateId
        }
        // Clearing the sign bit keeps the index non-negative. Example: list size 4 and hashCode -7
        // give 2147483641 mod 4 = 1.
        return ListProtector.get(list, (seed.hashCode() and Int.MAX_VALUE) % list.size)
    }

    @JvmStatic
    fun storeModelAsTemplate(model: NLEModel?, templateType: Int): String? {
        model ?: return null
        NleEditorStats.mark(2)
        // Designer-fixed and algorithm templates are stored as a plain model through an editor;
        // every other type goes through NLETemplateModel.createFromDraft and gives null if that
        // does.
        if (templateType != AutoCutTemplateType.DESIGNER_FIXED_TEMPLATE.value &&
            templateType != AutoCutTemplateType.ALGORITHM_TEMPLATE.value
        ) {
            return NLETemplateModel.createFromDraft(model)?.store()
        }
        val editor = NleEditorFactory.create()
        editor.setModel(model)
        editor.commit()
        editor.done()
        return editor.store()
    }

    /**
     * 将 assets 协议的资产转换为 cutsame_list 数据项。
     */
    @JvmStatic
    fun assetToCutsameItem(asset: Asset?): CutsameDataItem? {
        if (!isAssetAutoCut(asset) || asset == null) {
            return null
        }
        // With the experiment on and the AI template V2 type, business_extra.template_type
        // decides: the designer-fixed value keeps it, and anything else or an absent value gives
        // algorithm. Otherwise the mapper decides, and an unmapped type gives null.
        val assetType = toAssetType(asset.asset_type) ?: return null
        val templateType = if (AutoCutExperimentHelper.isEnabled() && assetType == AssetType.AUTOCUT_AI_TEMPLATE_V2) {
            val rawTemplateType = asset.business_extra.template_type
            if (rawTemplateType != null) {
                if (rawTemplateType.toIntOrNull() == AutoCutTemplateType.DESIGNER_FIXED_TEMPLATE.value) {
                    AutoCutTemplateType.DESIGNER_FIXED_TEMPLATE.value
                } else {
                    AutoCutTemplateType.ALGORITHM_TEMPLATE.value
                }
            } else {
                AutoCutTemplateType.ALGORITHM_TEMPLATE.value
            }
        } else {
            (AutoCutTemplateTypeMapper.fromAssetType(assetType) ?: return null).value
        }

        // With the experiment on, nle_info fields come first with the older fields as fallback;
        // both absent give an empty string.
        val nleSummary = if (AutoCutExperimentHelper.isEnabled()) {
            asset.business_extra.nle_info?.nle_summary ?: asset.business_extra.nle_summary ?: ""
        } else {
            asset.business_extra.nle_summary ?: ""
        }
        val nleExtra = if (AutoCutExperimentHelper.isEnabled()) {
            asset.business_extra.nle_info?.nle_extra ?: asset.business_extra.templateBizData ?: ""
        } else {
            asset.business_extra.templateBizData ?: ""
        }

        // 解析失败时，失败点之后的字段保持默认值
        var summaryData: SummaryData? = null
        // These stay at their defaults if parsing fails before reaching them.
        var slotCount = 0
        var sourceId: Int? = null
        var complexityScore: Float? = null
        var useUgcMaterial = false
        var aiTemplateFuncList = ""
        val parseResult = runCatching {
            // PUGC templates count slots from the parsed summary, optionally filtered by feature
            // codes and deduplicated; other types count the entries ListUtils.parseSlots finds.
            if (templateType != AutoCutTemplateType.PUGC_TEMPLATE.value) {
                slotCount = ListUtils.parseSlots(nleSummary).size
            } else {
                val parsed = SummaryParser.parse(nleSummary)
                summaryData = parsed
                var slots: List<TemplateSlot> = parsed.slots ?: emptyList()
                val filtered = FeatureCodeHelper.filterSlots(slots)
                if (filtered.first) {
                    slots = filtered.second
                }
                slotCount = if (ServiceLocator3.isEnabled(true)) SlotDeduper.dedupe(slots).size else slots.size
            }
            sourceId = GsonProvider.get().gson.fromJson(nleSummary, TemplateExtra::class.java).sourceId
            if (StringUtils4.isNotEmpty(asset.extra)) {
                // optDouble gives NaN for a missing or non-numeric key, which is turned into -1.
                val score = JSONObject(asset.extra).optDouble("template_complexity_score").toFloat()
                complexityScore = score
                if (score.isNaN()) {
                    complexityScore = -1.0F
                }
            }
            // summaryData is set only on the PUGC path, so other types always get false here.
            useUgcMaterial = summaryData?.featureCodes?.any {
                it == FeatureCodes.UGC_NEW_AI_CREATE.value || it == FeatureCodes.UGC_NEW_AI_CREATE_I2I.value
            } == true
            // ai_template_func_list must be a string in nleExtra; a missing key throws, is caught
            // above, and leaves an empty string.
            aiTemplateFuncList = JsonParser().parse(nleExtra).asJsonObject.get("ai_template_func_list").asString
        }
        if (parseResult.exceptionOrNull() != null) {
            Logger.w(LogTags.AUTO_CUT, "cutsame extra illegal ${asset.asset_id}")
        }

        val useAssetLists = AutoCutExperimentHelper.isEnabled()
        val packageFile: FileInf?
        val cover: CoverInfo?
        val categoryIcon: Icon?
        val previewVideo: PreviewVideoInfo?
        val musicModel: String?
        if (useAssetLists) {
            // List fields win with the single field as fallback, for package, cover, icon and
            // preview video alike.
            packageFile = asset.package_list?.firstOrNull() ?: asset.file
            cover = asset.cover_list?.firstOrNull() ?: asset.cover
            categoryIcon = asset.icon_list?.firstOrNull() ?: asset.icon
            previewVideo = asset.business_extra.preview_video_list?.firstOrNull()
                ?: asset.business_extra.preview_video
            // Takes the first non-blank trimmed entry of the comma list. Example: a value of
            // space, comma, 12, comma, space 34 gives 12.
            musicModel = asset.business_extra.clip_id_list
                ?.split(",")
                ?.firstOrNull { it.trim().isNotEmpty() }
                ?.trim()
                ?: asset.business_extra.music_model
        } else {
            packageFile = asset.file
            cover = asset.cover
            categoryIcon = asset.icon
            previewVideo = asset.business_extra.preview_video
            musicModel = asset.business_extra.music_model
        }

        // 歌词规则模板优先使用 distribution_extra / extra，并以 resource_id 作为 id
        val isLyricsRule = templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value
        val itemExtra: String
        val itemId: String
        // Lyrics-rule items use distribution_extra, then the asset extra, as extra; other types
        // use the NLE summary.
        if (isLyricsRule) {
            val distributionExtra = asset.business_extra.distribution_extra
            itemExtra = if (distributionExtra != null && distributionExtra.isNotEmpty()) {
                distributionExtra
            } else if (asset.extra.isNotEmpty()) {
                asset.extra
            } else {
                ""
            }
            // resource_id is used unless it is empty.
            itemId = asset.resource_id.ifEmpty { asset.asset_id }
        } else {
            itemExtra = nleSummary
            itemId = asset.asset_id
        }
        val groupId = asset.business_extra.template_group_id
        val coverUrl = packageFile?.url_list?.firstOrNull() ?: ""
        val video = CutSameVideo(
            previewVideo?.uri ?: "",
            previewVideo?.url_list?.firstOrNull() ?: "",
            cover?.uri ?: "",
            cover?.url_list?.firstOrNull() ?: ""
        )
        // Unparseable counts become 0; with the experiment on, nle_info's count wins.
        val fragmentCount = if (useAssetLists) {
            asset.business_extra.nle_info?.fragment_count?.toIntOrNull()
                ?: asset.business_extra.fragment_count?.toIntOrNull()
                ?: 0
        } else {
            asset.business_extra.fragment_count?.toIntOrNull() ?: 0
        }
        val followCount = (asset.business_extra.follow_count ?: 0).toLong()
        val fileUri = packageFile?.uri ?: ""
        val iconUrl = categoryIcon?.url_list?.firstOrNull() ?: ""
        val musics = ArrayList<String>()
        if (musicModel != null) {
            musics.add(musicModel)
        }
        val backupMusicUrl: String?
        val musicPostUnavailable: Boolean
        if (useAssetLists) {
            backupMusicUrl = asset.business_extra.template_music_info?.backup_music_url
                ?: asset.business_extra.template_backup_music_url
                ?: asset.business_extra.music_url
            // With the experiment on, the template-music fields come first, then the older ones.
            musicPostUnavailable = asset.business_extra.music_unavailable_in_post
                ?: asset.business_extra.music_post_unavailable
        } else {
            backupMusicUrl = asset.business_extra.music_url
            musicPostUnavailable = asset.business_extra.music_post_unavailable
        }
        val aspectRatio = asset.business_extra.aspect_ratio ?: ""
        val authorInfo = AuthorInfo()
        authorInfo.nickname = asset.author?.name ?: ""
        val avatarImage = SimpleImage()
        avatarImage.urlList = asset.author?.avatar?.url_list
        authorInfo.avatar = avatarImage
        authorInfo.uid = asset.author?.uid ?: ""
        val anchorName = asset.business_extra.anchor_name
        // With the experiment on, biz_tags replace tags when present; the result is a comma-joined
        // string.
        val tags = if (useAssetLists) {
            (asset.business_extra.biz_tags ?: asset.tags).joinToString(",")
        } else {
            asset.tags.joinToString(",")
        }
        // icon_type from loki_extra: a missing key gives 0, an empty or absent extra gives null,
        // and invalid JSON also gives null.
        val iconType = runCatching {
            val lokiExtra = asset.business_extra.loki_extra
            if (lokiExtra != null && lokiExtra.isNotEmpty()) JSONObject(lokiExtra).optInt("icon_type") else null
        }.getOrNull()

        var featureBits: ArrayList<Long>? = null
        val infoFeatureBits = if (AutoCutExperimentHelper.isEnabled()) asset.business_extra.nle_info?.feature_bits else null
        // Feature bits are accepted only when exactly three values are present; nle_info wins over
        // the summary.
        if (infoFeatureBits != null && infoFeatureBits.size == 3) {
            featureBits = ArrayList(infoFeatureBits)
        } else {
            val summaryFeatureBits = summaryData?.featureBits
            if (summaryFeatureBits != null && summaryFeatureBits.size == 3) {
                featureBits = ArrayList(summaryFeatureBits)
            }
        }
        val infoFeatureCodes = if (AutoCutExperimentHelper.isEnabled()) asset.business_extra.nle_info?.feature_codes else null
        // Feature codes come from nle_info, else from the summary converted to Long; empty lists
        // give null.
        val featureCodes: ArrayList<Long>? = if (infoFeatureCodes != null && infoFeatureCodes.isNotEmpty()) {
            ArrayList(infoFeatureCodes)
        } else {
            val summaryFeatureCodes = summaryData?.featureCodes
            if (summaryFeatureCodes != null && summaryFeatureCodes.isNotEmpty()) {
                ArrayList(summaryFeatureCodes.map { it.toLong() })
            } else {
                null
            }
        }

        // Positional constructor: argument order must match CutsameDataItem's parameter order
        // exactly.
        val item = CutsameDataItem(
            itemId, templateType, asset.title, asset.desc, coverUrl, nleSummary, video, fragmentCount, followCount,
            itemExtra, "not_set", fileUri, iconUrl, sourceId, musics, ArrayList<String>(), false, slotCount, "",
            aspectRatio, authorInfo, null, backupMusicUrl, musicPostUnavailable, 0, groupId, tags,
            ArrayList<String>(), null, complexityScore ?: -1.0F, anchorName, null, asset.business_extra.is_pin,
            asset.business_extra.asset_from, useUgcMaterial, null, aiTemplateFuncList, iconType, featureBits,
            featureCodes, asset.business_extra.distribution_extra, null, asset.business_extra.loki_extra,
            asset.business_extra.scene_type, null, null
        )
        Logger.w(LogTags.AUTO_CUT, "templateComplexityScore ${item.templateComplexityScore}")
        return item
    }

    /**
     * Runs only when one of the two feature switches is on; a missing service or a failing update
     * is logged at info level and not rethrown.
     */
    @JvmStatic
    fun triggerGeckoChannelUpdate(channel: String) {
        if (!FeatureBits.isEnabled() && !FeatureFlags58.isEnabled()) {
            return
        }
        val service = pluggableSpi(IAutoCutGeckoChannelService::class.java)
        if (service == null) {
            Logger.i(
                LogTags.AUTO_CUT,
                "AutoCutHelper",
                "triggerGeckoChannelUpdate($channel): IAutoCutGeckoChannelService not found"
            )
            return
        }
        runCatching {
            service.update(channel)
        }.onFailure {
            Logger.i(
                LogTags.AUTO_CUT,
                "AutoCutHelper",
                "triggerGeckoChannelUpdate($channel) failed: ${it.message}"
            )
        }
    }

    @JvmStatic
    fun fillMediaSize(mediaModel: AutoCutMediaModel) {
        // Videos are probed only when a side is 0, while images are always re-read; results that
        // are not positive leave the model unchanged.
        if (mediaModel.isVideoType) {
            if (mediaModel.width == 0 || mediaModel.height == 0) {
                val videoFileInfo = VEUtils.getVideoFileInfo(mediaModel.filePath)
                if (videoFileInfo != null && videoFileInfo.width > 0 && videoFileInfo.height > 0) {
                    mediaModel.width = videoFileInfo.width
                    mediaModel.height = videoFileInfo.height
                }
            }
        } else {
            val imageSize = BitmapLoader.getImageSize(mediaModel.filePath)
            if (imageSize.first > 0 && imageSize.second > 0) {
                mediaModel.width = imageSize.first
                mediaModel.height = imageSize.second
            }
        }
    }

    /**
     * The value is reset to null first, so a missing, empty or non-numeric extra clears an earlier
     * value.
     */
    @JvmStatic
    fun applySpeedVariationType(model: AutoCutModel?, nleModel: NLEModel?) {
        if (model != null) {
            model.speedVariationType = null
        }
        if (nleModel != null) {
            val extra = nleModel.getExtra("autocut_speed_variation_type")
            if (extra != null && extra.isNotEmpty() && model != null) {
                model.speedVariationType = extra.toIntOrNull()
            }
        }
    }

    /**
     * 去掉模板原音轨后交给 SmartMovie 处理，处理成功时返回 true。
     */
    suspend fun removeAudioTrack(templateData: String): Boolean {
        val editor = NleEditorFactory.create()
        editor.restore(templateData)
        val model = editor.model
        // Only the first AUDIO track is removed; the model is then processed without it.
        val audioTrack = model.tracks.firstOrNull { it.trackType == NLETrackType.AUDIO }
        if (audioTrack != null) {
            model.removeTrack(audioTrack)
        }
        // Suspends until the first success or error event; a flow that completes without either
        // gives null and so false.
        val result = SmartMovieApiExt.processModelAsFlow(model)
            .firstOrNull { it is ProcessSuccessEvent || it is ProcessErrorEvent }
        return result is ProcessSuccessEvent
    }

    /**
     * The listener check and the parking store happen under the lock that registerProcessListener
     * also holds. Delivery to a listener is done on the main thread.
     */
    @Synchronized
    fun setProcessPending(needProcess: Boolean) {
        val listener = processListener
        if (listener != null) {
            runOnMainThread { listener.setProcessPending(needProcess) }
        } else {
            pendingProcessFlag = needProcess
        }
    }

    /**
     * With no listener, only the latest list is kept; each new call overwrites an earlier
     * undelivered one.
     */
    @Synchronized
    fun notifyTemplateList(templateList: List<AutoCutThemeData>) {
        Logger.d(
            LogTags.AUTO_CUT,
            "AutoCutHelper#templateList_update: notifyTemplateList " +
                "size=${templateList.size}, firstId=${templateList.firstOrNull()?.templateId ?: "<empty>"}"
        )
        val listener = processListener
        if (listener != null) {
            runOnMainThread { listener.onTemplateListUpdated(templateList) }
        } else {
            pendingThemeList = templateList
        }
    }

    /**
     * A non-empty aigt_response becomes an AigtResponseEvent and stops processing. Otherwise the
     * event is forwarded, and a non-empty comprehension_nle is processed without its audio track;
     * after that, a success parked by onComprehensionSuccess is emitted.
     */
    suspend fun onComprehensionResponse(
        collector: FlowCollector<ProcessEvent>,
        event: ProcessResponseEvent,
        state: ComprehensionNleState
    ) {
        Logger.i(
            LogTags.AUTO_CUT,
            "AutoCutHelper",
            "COMPREHENSION_NLE: onResponse hasComprehensionNLE=${StringUtils4.isNotEmpty(event.extraInfo?.get("comprehension_nle"))}"
        )
        val extraInfo = event.extraInfo
        val directAigtResponse = extraInfo?.get("aigt_response")
        if (directAigtResponse != null && directAigtResponse.length > 0) {
            val status = extraInfo["aigt_resp_status"] ?: ""
            collector.emit(AigtResponseEvent(directAigtResponse, status))
            return
        }
        collector.emit(event)
        val responseExtra = event.extraInfo ?: return
        val comprehensionNle = responseExtra["comprehension_nle"]
        if (comprehensionNle == null || comprehensionNle.length <= 0) {
            return
        }
        // Set before the suspending call, so a success that arrives meanwhile is parked instead of
        // emitted early.
        state.hasComprehensionNle = true
        removeAudioTrack(comprehensionNle)
        // Marked done only after removeAudioTrack returns, whatever its result, so parked
        // successes are released either way.
        state.comprehensionDone = true
        val pendingModel = state.pendingModel
        if (pendingModel != null) {
            collector.emit(ProcessSuccessEvent(pendingModel, state.pendingExtra))
        }
    }

    suspend fun onComprehensionSuccess(
        collector: FlowCollector<ProcessEvent>,
        state: ComprehensionNleState,
        event: ProcessSuccessEvent
    ) {
        // Without comprehension_nle, successes pass straight through; with it, they wait until the
        // response path marks processing done.
        if (state.hasComprehensionNle) {
            if (!state.comprehensionDone) {
                // comprehension_nle 尚未处理完，先缓存结果
                Logger.i(
                    LogTags.AUTO_CUT,
                    "AutoCutHelper",
                    "COMPREHENSION_NLE: Success event received, waiting for async callback"
                )
                // Only the latest model and extra are kept; onComprehensionResponse emits them
                // once processing finishes.
                state.pendingModel = event.model
                state.pendingExtra = event.extra
            } else {
                collector.emit(event)
                Logger.i(LogTags.AUTO_CUT, "AutoCutHelper", "COMPREHENSION_NLE: onSuccess")
            }
            return
        }
        collector.emit(event)
    }

    /**
     * Replaces any earlier listener and clears it, with both pending values, when the owner is
     * destroyed. The values parked so far are taken and cleared under the lock, then replayed on
     * the main thread, theme list first.
     */
    @Synchronized
    fun registerProcessListener(owner: LifecycleOwner, listener: AutoCutListener) {
        processListener = listener
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                processListener = null
                pendingProcessFlag = null
                pendingThemeList = null
            }
        })
        val pendingThemes = pendingThemeList
        pendingThemeList = null
        val pendingFlag = pendingProcessFlag
        pendingProcessFlag = null
        if (pendingThemes != null) {
            runOnMainThread { listener.onTemplateListUpdated(pendingThemes) }
        }
        if (pendingFlag != null) {
            runOnMainThread { listener.setProcessPending(pendingFlag) }
        }
    }
}
