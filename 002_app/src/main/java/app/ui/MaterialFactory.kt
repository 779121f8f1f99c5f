/*
 * Builds MaterialItem objects for the mix-editing panel from auto-cut template themes and from
 * music business models, and rewrites a collection-id JSON string. Each builder assembles a cover
 * UrlModel, a panel type, an Asset describing the resource and a bound extra. Several fields
 * depend on settings flags and on ExperimentGate, which decides whether the Asset list fields hold
 * one-element lists or null. AILiveScene calls createFromMusicBuz to create the SOUND_SYNC item it
 * inserts.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.AssetParentType
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.Author
import com.ss.android.ugc.effectmanager.effect.model.BusinessExtra
import com.ss.android.ugc.effectmanager.effect.model.CoverInfo
import com.ss.android.ugc.effectmanager.effect.model.FileInf
import com.ss.android.ugc.effectmanager.effect.model.Icon
import org.json.JSONException
import org.json.JSONObject

/**
 * 混剪素材工厂 —— 专门负责把各种外部数据模型翻译为统一的 [MaterialItem]。
 */
object MaterialFactory {

    // ─────────────────────────────────────────────────────────────
    // 自动剪映素材
    // ─────────────────────────────────────────────────────────────

    @JvmStatic
    fun createFromAutoCutTheme(
        theme: AutoCutThemeData,
        nleModel: NLEModel,
        music: AVMusic,
    ): MaterialItem {
        // The theme name, or an empty string, is replaced by a formatted title built from
        // reuseMusicAlignDisplayIndex only when the rename setting is on and reuseMusicAlignBranch
        // is nonzero.
        var name = theme.name ?: ""
        if (SettingsManager2.instance()
                .getBoolean(31744, "studio_autocut_reuse_music_rename_templates", true, false) &&
            theme.reuseMusicAlignBranch != 0
        ) {
            name = format(getString(R.string.pug_createpost_multi_templates_theme_title), theme.reuseMusicAlignDisplayIndex)
        }
        // The cover uri and its single url both come from coverUrl; a null coverUrl gives a list
        // holding one empty string.
        val coverInfo = UrlModel()
        coverInfo.setUri(theme.coverUrl)
        coverInfo.setWidth(coverInfo.getWidth())
        coverInfo.setHeight(coverInfo.getHeight())
        coverInfo.setUrlList(mutableListOf(theme.coverUrl ?: ""))
        // Maps templateType to a panel type and an asset type. Algorithm and designer-fixed
        // templates share AI_TEMPLATE, and any unmatched value yields UNKNOWN_TYPE with asset type
        // -1.
        val (type, assetType) = when {
            theme.templateType == TemplateType.CUT_SAME.value -> MixEditingMaterialType.CC_TEMPLATE to AssetType.CAPCUT_TEMPLATE.value
            theme.templateType == TemplateType.PUGC_TEMPLATE.value -> MixEditingMaterialType.PUGC_TEMPLATE to AssetType.PUGC_TEMPLATE.value
            theme.templateType == TemplateType.AIGT.value -> MixEditingMaterialType.AIGT to AssetType.AIGT.value
            theme.templateType == TemplateType.SGT.value -> MixEditingMaterialType.SGT to AssetType.SGT.value
            theme.templateType == TemplateType.ALGORITHM_TEMPLATE.value ||
                    theme.templateType == TemplateType.DESIGNER_FIXED_TEMPLATE.value ->
                MixEditingMaterialType.AI_TEMPLATE to AssetType.AUTOCUT_AI_TEMPLATE_V2.value
            theme.templateType == TemplateType.AI_ALIVE_TEMPLATE.value ->
                MixEditingMaterialType.AI_ALIVE_TEMPLATE to AssetType.AI_ALIVE_TEMPLATE.value
            theme.templateType == TemplateType.AUTO_PICK_TEMPLATE.value ->
                MixEditingMaterialType.AUTO_PICK_TEMPLATE to AssetType.AUTO_PICK_TEMPLATE.value
            theme.templateType == TemplateType.UGC_TEMPLATE.value ->
                MixEditingMaterialType.UGC_TEMPLATE to AssetType.UGC_TEMPLATE.value
            else -> MixEditingMaterialType.UNKNOWN_TYPE to -1
        }
        // When isNotEmpty rejects templateId, the theme's musicId is used, then an empty string;
        // for example, an empty templateId with musicId "m1" gives "m1".
        val templateId = if (isNotEmpty(theme.templateId)) theme.templateId else theme.musicId ?: ""
        val useArrayFields = ExperimentGate.isEnabled()
        // The template URL becomes the file's only url, and the cover uri and urls form the icon;
        // both objects fill the single fields and, under the experiment, the list fields.
        val templateFile = FileInf(null, null, null, listOf(theme.templateUrl), null)
        val templateIcon = Icon(coverInfo.getUri(), "", "", coverInfo.getUrlList())
        val emptyAsset = Asset()
        // Starts from a blank Asset and puts templateId in the slot after asset_type. The lists
        // beside file and icon are filled only under ExperimentGate, and the id, types, file,
        // title and icon are then set directly.
        val fileInfo = emptyAsset.copy(
            emptyAsset.asset_id,
            emptyAsset.asset_parent_type,
            emptyAsset.asset_consumer_type,
            emptyAsset.asset_type,
            templateId,
            emptyAsset.title,
            emptyAsset.desc,
            emptyAsset.author,
            emptyAsset.file,
            if (useArrayFields) listOf(templateFile) else null,
            emptyAsset.cover,
            emptyAsset.cover_list,
            emptyAsset.icon,
            if (useArrayFields) listOf(templateIcon) else null,
            emptyAsset.business_extra,
            emptyAsset.tags,
            emptyAsset.extra,
            emptyAsset.version,
            emptyAsset.creatorSearchInfo,
            emptyAsset.from_source,
        )
        fileInfo.asset_id = templateId
        fileInfo.asset_parent_type = AssetParentType.TEMPLATE.value
        fileInfo.asset_type = assetType
        fileInfo.asset_consumer_type = AssetConsumerType.AUTOCUT_INSERT_TEMPLATE.value
        fileInfo.file = templateFile
        fileInfo.title = name
        fileInfo.icon = templateIcon
        // music_id is written for every type except AI_ALIVE_TEMPLATE, which gets it only under
        // the legacy setting; the music url and backup url are always set from musicUrl.
        if (SettingsManager2.instance()
                .getBoolean(31744, "mix_editing_ai_alive_template_use_legacy_music_id", true, false) ||
            type != MixEditingMaterialType.AI_ALIVE_TEMPLATE
        ) {
            fileInfo.business_extra.music_id = theme.musicId
        }
        fileInfo.business_extra.music_url = theme.musicUrl
        fileInfo.business_extra.template_backup_music_url = theme.musicUrl
        // A null musicPostUnavailable is stored as false.
        fileInfo.business_extra.music_post_unavailable = theme.musicPostUnavailable ?: false
        // scene_type stays null whenever SceneTypeGate is off.
        fileInfo.business_extra.scene_type = if (SceneTypeGate.isEnabled()) theme.sceneType else null
        // The bound extra pairs the given music with a deep clone of nleModel cast back to
        // NLEModel, not with the caller's instance.
        val boundExtra = MusicBoundExtra(NLEModel.dynamicCast(nleModel.deepClone()), music)
        return MaterialItem(
            type,
            name,
            coverInfo,
            fileInfo,
            boundExtra,
            false,
            iconType = theme.iconType,
            reuseMusicAlignBranch = theme.reuseMusicAlignBranch,
            reuseMusicLocalCoverPath = theme.reuseMusicLocalCoverPath,
            shouldApplyReuseMusicOnSelect = theme.shouldApplyReuseMusicOnSelect,
            reuseMusicName = theme.reuseMusicName,
        )
    }

    // ─────────────────────────────────────────────────────────────
    // 音乐素材
    // ─────────────────────────────────────────────────────────────

    @JvmStatic
    fun createFromMusicBuz(
        musicBuzModel: MusicBuzModel,
        context: Context?,
        effectMusicId: String?,
    ): MaterialItem {
        // Local music uses localThumbPath for the uri and its single url. Other music asks
        // SoundSourceDecider: on USE_PGC it takes the first matched PGC cover URL, otherwise the
        // music's coverThumb, which may be null.
        val coverInfo: UrlModel?
        if (isLocalMusic(musicBuzModel)) {
            coverInfo = UrlModel()
            coverInfo.setUri(musicBuzModel.localThumbPath)
            coverInfo.setWidth(coverInfo.getWidth())
            coverInfo.setHeight(coverInfo.getHeight())
            coverInfo.setUrlList(mutableListOf(musicBuzModel.localThumbPath ?: ""))
        } else {
            // PGC music passes false for both flags, the NLE flag also needs matchedPGCSoundInfo,
            // and supportNleMusic is always false here.
            coverInfo = if (SoundSourceDecider.decide(
                    canUseAmeSource = !musicBuzModel.isPGC && !isLocalMusic(musicBuzModel),
                    canUseNle = !musicBuzModel.isPGC && !isLocalMusic(musicBuzModel) && musicBuzModel.matchedPGCSoundInfo != null,
                    supportNleMusic = false,
                ) == SoundSource.USE_PGC
            ) {
                InteractStickerFactory.createUrlModel(
                    musicBuzModel.matchedPGCSoundInfo?.coverMedium?.urlList?.getOrNull(0)
                )
            } else {
                musicBuzModel.music?.coverThumb
            }
        }
        // A missing AVMusic is replaced by a blank one, so the wrapper below is never built on
        // null.
        val music = extractAVMusic(musicBuzModel) ?: AVMusic()
        // musicPath overrides the extracted path only when the opt setting is on, the path has
        // content and the file exists on disk.
        if (SettingsManager.getInstance()
                .isOptEnable("studio_mix_material_anr_fix_opt", true) &&
            hasContent(musicBuzModel.musicPath) &&
            LocalFile(musicBuzModel.musicPath).exists()
        ) {
            music.path = musicBuzModel.musicPath
        }
        val type = MixEditingMaterialType.SOUND_SYNC
        // The title is a fixed string resource, or an empty string when no context is given.
        val title = context?.getString(R.string.coinxx_use_text) ?: ""
        // effect stays null when musicBuzModel has no music object, so the item then carries no
        // Asset.
        val effect = musicBuzModel.music?.let { musicObject ->
            val useArrayFields = ExperimentGate.isEnabled()
            val file = FileInf(null, null, null, null, null)
            val cover = CoverInfo(
                musicObject.coverThumb?.urlList?.firstOrNull(),
                null,
                null,
                musicObject.coverThumb?.urlList,
                null,
            )
            val icon = Icon(
                musicObject.coverThumb?.urlList?.firstOrNull(),
                null,
                null,
                musicObject.coverThumb?.urlList,
            )
            val musicName = musicObject.musicName ?: ""
            val extra = BusinessExtra(
                null, null, null, null, null, "", "", null, null, null, null, null,
                null, "", "", "", null, null, null, null, "", null, null, null, "", "", "", null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, "", "", false, null, null, null,
                null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null,
                "", null, null, null, null, null, null, null,
            )
            // The music id fills both the id slot and the slot after asset type, and the music
            // name fills both title and description; the list fields hold one-element lists only
            // under ExperimentGate.
            Asset(
                musicObject.getMusicId(),
                AssetParentType.SOUNDSYNC.value,
                AssetConsumerType.SOUND_SYNC.value,
                AssetType.SOUND_SYNC.value,
                musicObject.getMusicId(),
                musicName,
                musicName,
                Author("", null, null, null),
                file,
                if (useArrayFields) listOf(file) else null,
                cover,
                if (useArrayFields) listOf(cover) else null,
                icon,
                if (useArrayFields) listOf(icon) else null,
                extra,
                emptyList(),
                "",
                "",
                null,
                -1,
            )
        }
        val avMusicWrapper = AVMusicWrapper(music)
        // For example, effectMusicId "a" with music.musicId "b" sets fallbackMusic, while a null
        // effectMusicId or a matching id leaves it unset.
        if (effectMusicId != null && effectMusicId != music.musicId) {
            avMusicWrapper.fallbackMusic = music
        }
        return MaterialItem(type, title, coverInfo, effect, avMusicWrapper, false)
    }

    // ─────────────────────────────────────────────────────────────
    // collectionId 辅助
    // ─────────────────────────────────────────────────────────────

    @JvmStatic
    fun addTtPropToJson(collectionId: String?, origin: String?, musicId: String?): String? {
        // Any origin other than "default", null included, returns collectionId untouched.
        if (origin != "default") return collectionId
        // Adds tt_prop and tt_prop_id to a fresh object for a null or empty id, or else to the
        // parsed object, keeping its other keys. A null musicId leaves tt_prop_id out, because
        // JSONObject.put removes the key when the value is null.
        return if (collectionId.isNullOrEmpty()) {
            JSONObject().apply {
                put("tt_prop", true)
                put("tt_prop_id", musicId)
            }.toJsonString()
        } else {
            try {
                JSONObject(collectionId).apply {
                    put("tt_prop", true)
                    put("tt_prop_id", musicId)
                }.toJsonString()
            } catch (e: JSONException) {
                // collectionId text that cannot be parsed is dropped, and only the two tt_prop
                // keys remain.
                JSONObject().apply {
                    put("tt_prop", true)
                    put("tt_prop_id", musicId)
                }.toJsonString()
            }
        }
    }
}
