/*
 * Stateless helpers that classify mix-editing material items and turn them into selection records.
 * Some of them read the asset's extra as JSON and take the prop id from it when both tt_prop and
 * tt_prop_id are present, falling back to the asset's own id otherwise. toSelectedItem snapshots
 * an item with the current time and any bound music ids. assignSelectMethod resets every listed
 * item before it marks the given one.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import org.json.JSONObject

object MixEditingMaterials {
    /**
     * True for the ten listed template-like types and false for any other type.
     */
    fun isTemplateType(item: MaterialItem): Boolean {
        return item.type == MixEditingMaterialType.EFFECT_TYPE ||
            item.type == MixEditingMaterialType.SOUND_SYNC ||
            item.type == MixEditingMaterialType.CC_TEMPLATE ||
            item.type == MixEditingMaterialType.PUGC_TEMPLATE ||
            item.type == MixEditingMaterialType.UGC_TEMPLATE ||
            item.type == MixEditingMaterialType.AI_TEMPLATE ||
            item.type == MixEditingMaterialType.AIGT ||
            item.type == MixEditingMaterialType.SGT ||
            item.type == MixEditingMaterialType.AUTO_PICK_TEMPLATE ||
            item.type == MixEditingMaterialType.LYRICS_RULE_TEMPLATE
    }

    /**
     * Returns an empty string when the item has no asset, and orEmpty also covers a null id, so
     * callers never get null.
     */
    fun resolveMaterialId(item: MaterialItem): String {
        val extra = item.asset?.let {
            val extraRaw = it.extra
            if (hasTtProp(extraRaw)) {
                ExtraUtil.getPropId(extraRaw)
            } else {
                it.getAsset_id()
            }
        }
        return extra.orEmpty()
    }

    fun isEditable(item: MaterialItem): Boolean {
        // An item with no asset counts as editable. With a tt_prop extra, the result depends on
        // the prop id check; otherwise it depends on whether the item is selected.
        val asset = item.asset ?: return true
        return if (hasTtProp(asset.extra)) {
            TextEmptyChecker.check(ExtraUtil.getPropId(asset.extra))
        } else {
            item.isSelected
        }
    }

    fun hasTtProp(raw: String): Boolean {
        if (raw.isEmpty()) {
            return false
        }
        // Malformed JSON is swallowed and reported as false, so raw text such as abc returns false
        // instead of throwing.
        return try {
            val json = JSONObject(raw)
            json.has("tt_prop") && json.has("tt_prop_id")
        } catch (ignored: Exception) {
            false
        }
    }

    fun toSelectedItem(item: MaterialItem, orderIndex: Int): SelectedMaterialItem {
        val id = item.asset?.getAsset_id().orEmpty()
        val selectedItem = SelectedMaterialItem(
            id,
            null,
            null,
            orderIndex,
            item.type,
            false,
            System.currentTimeMillis(),
            item.isSelected,
            item.selectMethod.getDescription()
        )
        // Items without a source keep the bind music fields set by the constructor. Otherwise both
        // fields are overwritten, with empty strings for any missing music.
        val payload = item.source ?: return selectedItem
        var bindMusicId = ""
        var bindManualMusicId = ""
        when (payload) {
            is EffectMaterialPayload -> {
                bindMusicId = payload.bindMusic?.getMusicId().orEmpty()
                bindManualMusicId = payload.manualMusic?.getMusicId().orEmpty()
            }
            is AVMusicWrapper -> {
                bindMusicId = payload.music.getMusicId()
            }
            is TemplateMaterialSource -> {
                if (payload.manualMusic != null || payload.bindMusic != null) {
                    bindMusicId = payload.bindMusic?.getMusicId().orEmpty()
                    bindManualMusicId = payload.manualMusic?.getMusicId().orEmpty()
                }
            }
            is LyricsMaterialPayload -> {
                bindMusicId = payload.music.getMusicId()
            }
        }
        selectedItem.bindMusicId = bindMusicId
        selectedItem.bindManualMusicId = bindManualMusicId
        return selectedItem
    }

    fun assignSelectMethod(item: MaterialItem, itemList: ArrayList<MaterialItem>, selectMethod: SelectMethodType?) {
        val previous = itemList.firstOrNull { it.key() == item.key() }?.selectMethod
        // If a matching item already in the list has a method other than UNSELECT, that method
        // wins, so reselecting keeps how the item was first chosen.
        if (previous != null && previous != SelectMethodType.UNSELECT) {
            item.selectMethod = previous
            return
        }
        if (selectMethod != null) {
            itemList.forEach {
                it.selectMethod = SelectMethodType.UNSELECT
            }
            item.selectMethod = selectMethod
            return
        }
        // With no method given, the selection defaults to MANUAL.
        itemList.forEach {
            it.selectMethod = SelectMethodType.UNSELECT
        }
        item.selectMethod = SelectMethodType.MANUAL
    }
}
