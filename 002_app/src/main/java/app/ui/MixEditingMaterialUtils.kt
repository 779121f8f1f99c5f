/*
 * Maps fetched assets to mix-editing material types and works from those types. getMaterialType
 * decides each asset's type, and the fetch callback discards assets it marks UNKNOWN_TYPE.
 * getMusicId picks the field holding a music id according to that type. applyMusic attaches music
 * only when that id is non-empty. findFirstTrackSlot separately looks up a slot in the editor's
 * model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.AssetType

object MixEditingMaterialUtils {
    //查找时间轴上第一条入轨
    @JvmStatic
    fun findFirstTrackSlot(nleEditor: NLEEditor): NLETrackSlot? {
        // Returns null when the editor has no model. Only NORMAL and TIME tracks count, and their
        // sorted slots are joined in track order. The result is therefore the first slot of the
        // first qualifying track that has any slots; slots are not compared across tracks.
        val tracks = nleEditor.model?.tracks ?: return null
        val segments = tracks.filter {
            it.trackType() == "NORMAL" || it.trackType() == "TIME"
        }.flatMap { it.sortedSlots }
        return segments.firstOrNull()
    }

    @JvmStatic
    fun getMusicId(material: MixMaterialInfo?): String? {
        if (material == null) return null
        // The id field depends on the type. SOUND_SYNC reads resource_id and AI_TEMPLATE reads
        // asset_id. Effect, UGC, PUGC, SGT, lyrics and CC templates read business_extra.music_id.
        // Any other type, such as AIGT or AI_ALIVE_TEMPLATE, yields null.
        return when (material.type) {
            MixEditingMaterialType.EFFECT_TYPE,
            MixEditingMaterialType.UGC_TEMPLATE,
            MixEditingMaterialType.PUGC_TEMPLATE,
            MixEditingMaterialType.SGT -> material.asset?.business_extra?.music_id
            MixEditingMaterialType.SOUND_SYNC -> material.asset?.resource_id
            MixEditingMaterialType.LYRICS_RULE_TEMPLATE -> {
                material.asset?.business_extra?.music_id
            }
            MixEditingMaterialType.AI_TEMPLATE -> material.asset?.asset_id
            MixEditingMaterialType.CC_TEMPLATE -> {
                material.asset?.business_extra?.music_id
            }
            else -> null
        }
    }

    @JvmStatic
    fun getMaterialType(asset: Asset): MixEditingMaterialType {
        val consumerType = asset.getAsset_consumer_type()
        // The consumer type is checked first. For CC_TEMPLATE and AUTOCUT_INSERT_TEMPLATE
        // consumers, asset_type refines the result, defaulting to CC_TEMPLATE. For example, an
        // AUTOCUT_INSERT_TEMPLATE consumer with asset_type AUTOCUT_AI_TEMPLATE_V2 becomes
        // AI_TEMPLATE. An unmatched consumer type gives UNKNOWN_TYPE.
        return when {
            consumerType == AssetConsumerType.FILTER.getValue() || consumerType == AssetConsumerType.EDIT_EFFECT.getValue() -> {
                MixEditingMaterialType.EFFECT_TYPE
            }
            consumerType == AssetConsumerType.CC_TEMPLATE.getValue() -> {
                when {
                    asset.asset_type == AssetType.PUGC_TEMPLATE.getValue() -> MixEditingMaterialType.PUGC_TEMPLATE
                    asset.asset_type == AssetType.AIGT.getValue() -> MixEditingMaterialType.AIGT
                    asset.asset_type == AssetType.SGT.getValue() -> MixEditingMaterialType.SGT
                    asset.asset_type == AssetType.UGC_TEMPLATE.getValue() -> MixEditingMaterialType.UGC_TEMPLATE
                    asset.asset_type == AssetType.LYRICS_RULE_TEMPLATE.getValue() -> MixEditingMaterialType.LYRICS_RULE_TEMPLATE
                    else -> MixEditingMaterialType.CC_TEMPLATE
                }
            }
            consumerType == AssetConsumerType.AI_TEMPLATE.getValue() -> MixEditingMaterialType.AI_TEMPLATE
            consumerType == AssetConsumerType.SOUND_SYNC.getValue() -> MixEditingMaterialType.SOUND_SYNC
            consumerType == AssetConsumerType.AUTOCUT_INSERT_TEMPLATE.getValue() -> {
                when {
                    asset.asset_type == AssetType.PUGC_TEMPLATE.getValue() -> MixEditingMaterialType.PUGC_TEMPLATE
                    asset.asset_type == AssetType.UGC_TEMPLATE.getValue() -> MixEditingMaterialType.UGC_TEMPLATE
                    asset.asset_type == AssetType.CAPCUT_TEMPLATE.getValue() -> MixEditingMaterialType.CC_TEMPLATE
                    asset.asset_type == AssetType.AIGT.getValue() -> MixEditingMaterialType.AIGT
                    asset.asset_type == AssetType.SGT.getValue() -> MixEditingMaterialType.SGT
                    asset.asset_type == AssetType.AUTOCUT_AI_TEMPLATE_V2.getValue() -> MixEditingMaterialType.AI_TEMPLATE
                    asset.asset_type == AssetType.AI_ALIVE_TEMPLATE.getValue() -> MixEditingMaterialType.AI_ALIVE_TEMPLATE
                    asset.asset_type == AssetType.AUTO_PICK_TEMPLATE.getValue() -> MixEditingMaterialType.AUTO_PICK_TEMPLATE
                    else -> MixEditingMaterialType.CC_TEMPLATE
                }
            }
            consumerType == AssetConsumerType.AI_ALIVE_TEMPLATE.getValue() -> MixEditingMaterialType.AI_ALIVE_TEMPLATE
            // This consumer maps straight to PUGC_TEMPLATE without looking at asset_type.
            consumerType == AssetConsumerType.EOY_INSERT_TEMPLATE.getValue() -> MixEditingMaterialType.PUGC_TEMPLATE
            consumerType == AssetConsumerType.AUTOPICK_INSERT_TEMPLATE.getValue() -> MixEditingMaterialType.AUTO_PICK_TEMPLATE
            else -> MixEditingMaterialType.UNKNOWN_TYPE
        }
    }

    @JvmStatic
    fun applyMusic(material: MixMaterialInfo?, music: AVMusic?, selectFrom: String?) {
        // Nothing changes unless getMusicId returns a non-empty id, so any type that maps to null
        // there never gets music applied.
        if (material == null) return
        val musicId = getMusicId(material)
        if (musicId.isNullOrEmpty()) return
        val payload = material.task()?.source
        // Only effect and template payloads take music; any other source is left unchanged.
        when (payload) {
            is EffectMaterialPayload -> {
                // The selection origin is set on the music object itself before it is attached.
                music?.setMusicSelectedFrom(selectFrom)
                payload.music = music
                // Music may be null, which clears payload.music, yet hasMusic stays true while
                // currentMusic is set.
                payload.hasMusic = payload.currentMusic != null || music != null
            }

            is TemplateMaterialSource -> {
                music?.setMusicSelectedFrom(selectFrom)
                payload.music = music
                payload.hasMusic = payload.currentMusic != null || music != null
            }

            else -> {}
        }
    }
}
