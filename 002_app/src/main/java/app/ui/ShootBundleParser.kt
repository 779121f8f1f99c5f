/*
 * Copies shooting-screen launch extras from a Bundle onto a ShortVideoContext, and maps the
 * context's shoot way to a cert scene. applyBundleToContext works in one fixed sequence: share
 * model, effects and stickers, draft, AR session, tabs, timing, commerce, music and wave data.
 * Some keys always overwrite their field, so an absent key can set null or a default. Others only
 * write when present and non-empty. Sticker ids live in a local list that is refined from
 * sticker_id and then from the sticker service before the preset step reads it. Listeners on
 * ShootContextListenerHub are notified last, after every field is set.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commerce.tools.challenge.ICommerceToolsChallengeService
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.creative.model.ShareKitPanel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.opensdk.contants.OPSDK
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import services.GsonHolder2
import java.util.ArrayList

object ShootBundleParser {

    /**
     * Any shoot way other than the two literal strings, including null, falls back to SHOOT.
     */
    fun resolveShootType(context: ShortVideoContext): CertScene2 {
        return when (context.shootWay) {
            "stitch" -> CertScene2.STITCH
            "duet" -> CertScene2.DUET
            else -> CertScene2.SHOOT
        }
    }

    /**
     * 将 Bundle 中的拍摄参数解析并填充到 ShortVideoContext 中，
     * 同时触发广播。
     */
    fun applyBundleToContext(
        context: ShortVideoContext,
        bundle: Bundle,
        activity: ActivityHost,
    ) {
        // 1. Share Model
        val shareModel = bundle.getSerializable("share_model") as? ShareModel2
        // A missing value, or one that is not a ShareModel2, leaves the existing shareContext
        // untouched, because as? yields null.
        if (shareModel != null) {
            context.shareContext = shareModel
        }
        EditModelHelper2.prepare(context)

        // 2. MV Theme
        if (bundle.getBoolean("reuse_mvtheme_enter", false)) {
            // The effect is read only when the reuse flag is set; otherwise enterMvThemeEffect
            // keeps its earlier value.
            val effect = bundle.getParcelable<Effect>("extra_mv_effect")
            context.enterMvThemeEffect = effect
        }

        // 3. Unpublished Effect / Draft
        context.mUnpublishedEffectId = bundle.getString("unpublished_sticker_id")
        // The draft id, like the unpublished sticker id above, is written even when absent, so a
        // missing key sets it to null.
        val draftId = bundle.getString("saved_draft_id")
        context.mSavedDraftId = draftId

        var draftLandPage = bundle.getString("draft_land_page")
        // An empty or missing draft_land_page keeps the model's current value.
        if (draftLandPage?.isNotEmpty() == true) {
            context.creativeModel.draftInfoModel.draftLandPage = draftLandPage
        }

        // 4. AI Self Scan Face
        context.creativeModel.aiSelfScanFaceModel.aiSelfScanFaceEntry =
            bundle.getBoolean("scan_face_entry_white_t_shirt", false)
        context.creativeModel.aiSelfScanFaceModel.hideCameraUIOnStartRecord =
            bundle.getBoolean("hide_camera_ui_on_start_record", false)

        // 5. Sticker From
        val stickerFrom = bundle.getString("extra_sticker_from")
        // stickerFrom is written before the ranking-page check below, which reads it back from the
        // model.
        context.creativeModel.recordEffectModel.stickerFrom = stickerFrom

        // 6. Sticker IDs reuse / single
        var stickerIds = bundle.getStringArrayList("reuse_sticker_ids")
        var stickerId = bundle.getString("sticker_id")
        // A single sticker_id is used only when reuse_sticker_ids is null or empty. For example,
        // reuse ids [a, b] plus sticker_id c stay [a, b], while no reuse ids plus c give the new
        // list [c].
        if (!TextUtils.isEmpty(stickerId)) {
            var isStickerIdListEmpty = false
            if (stickerIds == null || stickerIds.isEmpty()) {
                isStickerIdListEmpty = true
            }
            if (isStickerIdListEmpty) {
                stickerIds = ArrayList()
                stickerIds.add(stickerId!!)
            }
        }

        // 7. First Sticker
        val firstSticker = bundle.getParcelable<Effect>("first_sticker")
        // Whether first_sticker is present decides auto-apply here, and it is checked again in the
        // AR session and preset steps below.
        context.creativeModel.recordEffectModel.hasAutoApplyEffect = firstSticker != null

        // For the ranking page, the prop id prefers the first sticker's effectId, then the list
        // entry from ListUtils3.firstOrNull, then an empty string. It sees the list as it stands
        // after step 6, before the sticker service can add an id.
        if ("prop_ranking_page" == context.creativeModel.recordEffectModel.stickerFrom) {
            context.creativeModel.recordEffectModel.rankingShootPropId =
                firstSticker?.effectId
                    ?: (if (stickerIds != null) ListUtils3.firstOrNull(stickerIds) as String? else null)
                    ?: ""
        }

        // 8. Draft Again Type
        val draftAgainType = bundle.getString("extra_draft_again_type")
        if (!TextUtils.isEmpty(draftAgainType)) {
            // An empty or missing draft_again_type keeps the earlier type.
            context.creativeModel.draftBoxModel.draftAgainType = draftAgainType
        }

        // 9. Shared AR Session
        val sessionId = bundle.getString("session")
        val hostUID = bundle.getString("host_uid")
        val hostName = bundle.getString("host_name")
        // Shared AR mode needs both a session id and a first sticker; the host name and id are
        // passed on as read, and either may be null.
        if (sessionId != null && firstSticker != null) {
            context.setSharedARMode(true)
            // If sharedARModel is null, the mode flag is still set but no session details are
            // stored.
            context.sharedARModel?.apply {
                setSharedARSessionId(sessionId)
                setSharedARMultiPlayerUserName(hostName)
                setSharedARMultiPlayerUserId(hostUID)
            }
        }

        // 10. Special Plus
        if (bundle.getBoolean("from_special_plus", false)) {
            // Either 0 or 1 is written on every call, so a reused context is reset when the flag
            // is absent.
            context.isSpecialPlusIcon = 1
        } else {
            context.isSpecialPlusIcon = 0
        }

        // 11. Tabs
        context.tabs = bundle.getInt("tabs", 0)

        // 12. Sticker Panel
        context.creativeModel.recordEffectModel.autoApplyEffect = firstSticker
        context.creativeModel.recordEffectModel.autoShowStickerPanel =
            bundle.getBoolean("sticker_pannel_show", false)

        // 13. Grade Key
        val gradeKey = bundle.getString("grade_key")
        if (gradeKey != null) {
            // grade_key is appended to the existing collection rather than replacing it.
            context.creativeModel.recordEffectModel.gradeKey.add(gradeKey)
        }

        // 14. Music Legal
        context.creativeModel.loadMusicAndEffectModel.isDraftMusicLegal =
            bundle.getBoolean("draft_music_legal", true)

        // 15. Record Extra
        context.creativeModel.recordData.isEditorProToRecord =
            bundle.getBoolean("extra_editor_pro_to_record", false)
        context.creativeModel.recordData.isEditorProToRecordRetake =
            bundle.getBoolean("extra_editor_pro_to_record_retake", false)
        context.creativeModel.recordMobModel.startRecordTime =
            bundle.getLong("extra_start_record_time", 0L)

        ShootLinkMobTracker.fillFromBundle(
            context.creativeModel.shootLinkPerfMobModel,
            bundle,
        )

        context.creativeModel.recordMobModel.duetStitchClickTime =
            bundle.getLong("extra_duet_stitch_click_time", 0L)
        context.creativeModel.recordMobModel.downloadResourceTime =
            bundle.getLong("extra_start_record_download_res_time", 0L)

        // Performance Monitoring
        context.creativeModel.recordMobModel.sdkLoadVESoStatus =
            bundle.getInt("sdk_load_ve_so_status", -1)
        // These and the following timing fields fall back to negative defaults when absent, -1 or
        // -10086 for decompression time, rather than 0.
        context.creativeModel.recordMobModel.preloadVESoCostTime =
            bundle.getLong("preload_ve_so_cost_time", -1L)
        context.creativeModel.recordMobModel.preloadVESoStatus =
            bundle.getInt("preload_ve_so_task_status", -1)
        context.creativeModel.recordMobModel.decompressVESoCostTime =
            bundle.getLong("extra_decompress_time", -10086L)
        context.creativeModel.recordMobModel.effectDownloadTime =
            bundle.getLong("effect_download_duration", -1L)
        context.creativeModel.recordMobModel.musicDownloadTime =
            bundle.getLong("music_download_duration", -1L)
        context.creativeModel.recordMobModel.videoDownloadTime =
            bundle.getLong("video_download_duration", -1L)
        context.creativeModel.recordMobModel.waitVESoLoadDuration =
            bundle.getLong("extra_wait_ve_load_duration", -1L)
        // recordFromTab falls back to the default record tab's value, not to a negative number.
        context.creativeModel.recordMobModel.recordFromTab =
            bundle.getInt("extra_record_from_tab", RecordTab.DEFAULT.getTab())

        // Sticker Update
        var stickerIdsAfterIm = stickerIds
        val imConfig = ImConfigCenter.instance
        // The sticker service is asked only for direct_shoot with the IM setting on, and only when
        // first_sticker, reuse_sticker_ids and sticker_id gave nothing. A non-empty id then
        // becomes a one-item list.
        if (imConfig.settings.getStickerUpdateApp() &&
            "direct_shoot" == context.shootWay &&
            firstSticker == null &&
            (stickerIdsAfterIm == null || stickerIdsAfterIm.isEmpty())
        ) {
            var protocol = GsonHolder2.stickerService.getStickerId(activity)
            if (!TextUtils.isEmpty(protocol)) {
                stickerIdsAfterIm = ArrayList()
                stickerIdsAfterIm.add(protocol!!)
            }
        }
        // From here on, stickerIds includes any id from the sticker service, and the preset step
        // below reads it.
        stickerIds = stickerIdsAfterIm

        // TCM
        if (!TextUtils.isEmpty(bundle.getString("star_atlas_object"))) {
            context.creativeModel.commerceModel.tcmModel.outerTcmOrder =
                bundle.getString("star_atlas_object")
            // tcmPreventSelfSee is 2 with an outer order and 1 without one. The TCM service, when
            // pluggableSpi finds it, receives the model after both fields are set.
            context.creativeModel.commerceModel.tcmModel.tcmPreventSelfSee = 2
            pluggableSpi(ICommerceToolsTcmService::class.java)?.applyTcmModel(
                context.creativeModel.commerceModel.tcmModel
            )
        } else {
            context.creativeModel.commerceModel.tcmModel.tcmPreventSelfSee = 1
        }

        // TCM Params
        val tcmParams = bundle.getString("tcm_params")
        // Missing or empty tcm_params keeps any earlier value, while ads_only is overwritten on
        // every call.
        if (tcmParams != null && tcmParams.isNotEmpty()) {
            context.creativeModel.commerceModel.tcmModel.tcmParams = tcmParams
        }

        context.creativeModel.commerceModel.tcmModel.adsOnlySwitch =
            bundle.getBoolean("ads_only", false)

        // 16. Presets
        when {
            // Branch order matters: any sticker wins over recordPresetResource. The reuse ids are
            // copied into a new list, so later edits to the local list do not reach the model.
            firstSticker != null || CollectionEmptyChecker.isNotEmpty(stickerIds) -> {
                context.cameraComponentModel.enterRecordWithSticker = true
                context.creativeModel.recordEffectModel.effectReuseFlowStickerIds =
                    if (stickerIds != null) ArrayList(stickerIds) else null
            }
            // With no sticker, the preset resource decides both flags. This overrides
            // hasAutoApplyEffect, which is false here because firstSticker is null.
            context.recordPresetResource != null -> {
                context.cameraComponentModel.enterRecordWithSticker =
                    context.recordPresetResource.preSetEffect()
                context.creativeModel.recordEffectModel.hasAutoApplyEffect =
                    context.recordPresetResource.preSetEffect()
            }
            else -> {
                context.cameraComponentModel.enterRecordWithSticker = false
            }
        }

        // 17. Music Origin
        val musicOrigin = bundle.getString("music_origin")
        // An absent music_origin becomes "original".
        context.setMusicOrigin(musicOrigin ?: "original")

        val avMusic = extractAVMusic(context.creativeModel.musicBuzModel)
        // For contexts tagged with AutoCutHelper.TAG, the current music's id is kept as the entry
        // music id when a music can be extracted.
        if (ListUtils3.contains(
                context.getTagList(),
                AutoCutHelper.TAG,
            ) && avMusic != null
        ) {
            context.creativeModel.musicBuzModel.keepOriginEnterMusicId =
                avMusic.musicId
        }

        // 18. Challenge Service
        pluggableSpi(ICommerceToolsChallengeService::class.java)?.handleBundle(bundle, context)

        // 19. Share ID & Client ID
        context.mShareId = bundle.getString("share_id")
        // Both ids are assigned even when absent, so they may become null.
        context.clientId = bundle.getString("channel")

        // 20. Green Screen Config
        if (bundle.containsKey("green_screen_kit_config")) {
            // containsKey only checks presence; a value of another type still sets null through
            // as?.
            context.greenScreenKitConfig =
                bundle.getSerializable("green_screen_kit_config") as? OPSDK.GreenScreenKitConfig
        }

        // 21. Share Kit Panel
        if (bundle.containsKey("share_kit_panel")) {
            // Same presence check as the green screen config; the result of as? is passed on even
            // when it is null.
            context.creativeFlowData.setShareKitPanel(
                bundle.getSerializable("share_kit_panel") as? ShareKitPanel
            )
        }

        // 22. Music Duration
        val durationMusic = extractAVMusic(context.creativeModel.musicBuzModel)
        // Only a positive music duration is copied; zero, or no extractable music, leaves the
        // context duration unchanged.
        if (durationMusic != null && durationMusic.duration > 0) {
            context.setMusicDuration(durationMusic.duration.toLong())
        }

        // 23. Wave Data
        val avWave = GsonHolder2.musicWaveService.parseMusicWave(
            bundle.getSerializable("music_wave_data")
        )
        // Wave data falls back in order: the bundle wave, then the wave extracted from the current
        // music, then extraction from mMusicPath. For example, an invalid bundle wave with a valid
        // music wave sets musicWaveBean from the music.
        if (avWave == null || !MusicWaveUtils.isValid(avWave.musicWavePointArray)) {
            val waveMusic = extractAVMusic(context.creativeModel.musicBuzModel)
            var bestWave = if (waveMusic != null &&
                MusicWaveUtils.isValid(waveMusic.musicWaveData)
            ) {
                MusicWaveCache.extractWave(waveMusic)
            } else null

            if (bestWave != null &&
                MusicWaveUtils.isValid(bestWave.musicWavePointArray)
            ) {
                context.musicWaveBean = MusicWaveCache.wrap(bestWave)
            } else if (context.cameraComponentModel.mMusicPath != null &&
                !MusicWaveSwitch.isMusicWaveEnabled
            ) {
                // Path-based extraction runs only when the music wave switch reads false and a
                // path exists. If no source yields a valid wave, musicWaveBean is not set here.
                MusicWaveCache.extractFromPath(
                    context.cameraComponentModel.mMusicPath,
                    WaveExtractCallback(context),
                )
            }
        } else {
            // A valid bundle wave is used directly and skips both fallbacks.
            context.musicWaveBean = MusicWaveCache.wrap(avWave)
        }

        // 最终广播
        ShootContextListenerHub.get().onShootContextUpdated(context)
    }
}
