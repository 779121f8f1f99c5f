/*
 * Builds AssetItem3 rows for the animation page from asset library entries, marking at most one
 * row as selected from an EmptyPrefabState and deciding for each row whether it can be applied.
 * For each entry, map calls resolveAvailability, which reads the fragment's view model, the shared
 * editor in CKEffectEditorContext and the AnimationEffectRepository singleton. The checks run in a
 * fixed order: editor, then prefab keys, then lock, then feature type, and the first one that
 * fails sets the row's reason.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationPrefabExtra
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

class AnimationItemMapper(private val fragment: AnimationPageFragment) {

    suspend fun map(
        list: List<AssetsLibData.AssetsItemData>?,
        state: EmptyPrefabState
    ): List<AssetItem3>? {
        if (list == null) return null
        return list.mapIndexed { index, data ->
            val selected = state.key == fragment.selectedKey && state.position == index
            val availability = resolveAvailability(data)
            // Only the selected row carries the state's value, flag and extra, while every other
            // row gets 0, false and 0; the availability result is passed negated, together with
            // its reason.
            AssetItem3(
                data.resourceId,
                data.effectId,
                data.iconUrl,
                data.name,
                selected,
                if (selected) state.value else 0,
                selected && state.flag,
                if (selected) state.extra else 0,
                false,
                true,
                data.unique,
                data.itemType,
                !availability.first,
                availability.second,
                data.effectModel
            )
        }
    }

    // Whether the prefab can be applied to the current editor, and if not, why
    private fun resolveAvailability(data: AssetsLibData.AssetsItemData): Pair<Boolean, AssetDisableReason?> {
        val vm = fragment.getViewModel()
        val editor = CKEffectEditorContext.editor ?: return Pair(false, InvalidPrefabReason)
        val realExtra = data.realExtra
        if (realExtra == null || realExtra.length == 0) {
            Logger41.warn("AnimationViewModel", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("realExtra is null or empty, prefab: ").append(data)
            ))
            return Pair(false, InvalidPrefabReason)
        }

        // Both keys parsed from the realExtra JSON must be non-empty before the lock or type
        // checks run.
        val prefabExtra = JsonParser2.fromJson(realExtra, AnimationPrefabExtra::class.java)
        val actionKey = prefabExtra.actionKey
        val triggerKey = prefabExtra.triggerKey
        if (actionKey == null || actionKey.length == 0 || triggerKey == null || triggerKey.length == 0) {
            Logger41.warn("AnimationViewModel", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("actionKey or triggerKey is null or empty, prefab: ").append(data)
            ))
            return Pair(false, InvalidPrefabReason)
        }

        Logger41.debug("AnimationViewModel", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("actionKey: ").append(prefabExtra.actionKey)
                .append(", triggerKey: ").append(prefabExtra.triggerKey)
        ))

        val locked = AnimationEffectRepository.Companion.getInstance().isActionLocked(actionKey)
        val editFeatureCount = editor.featureInterface?.getFeatures()?.size ?: 0
        // A locked action is refused when an adjust is selected or the editor holds at most one
        // feature, and a missing feature interface counts as zero features; a locked action with
        // no adjust and three features passes this check and goes on to the type scan.
        if (locked && (vm.selectedAdjust != null || editFeatureCount <= 1)) {
            return Pair(false, LockedReason)
        }

        val allowed = AnimationEffectRepository.Companion.getInstance().allowedFeatureTypes(actionKey)
        val selectedAdjust = vm.selectedAdjust
        if (selectedAdjust != null) {
            // A selected adjust is judged on its own: its feature type ordinal must be among the
            // action's allowed types.
            return if (!allowed.contains(FeatureUtils.getFeatureType(selectedAdjust).ordinal)) {
                Pair(false, MissingFeatureReason)
            } else {
                Pair(true, null)
            }
        }

        // Without a selected adjust, any feature of an allowed type in the editor is enough
        for (elementId in editor.featureInterface.getFeatures()) {
            // An effect that cannot be resolved gives a null type ordinal, and the first feature
            // of an allowed type ends the scan.
            val effect = AdjustEffectResolver.resolve(editor, elementId)
            val effectType = if (effect != null) FeatureUtils.getFeatureType(effect) else null
            val typeOrdinal = effectType?.ordinal
            if (ListUtils3.contains(typeOrdinal, allowed)) {
                return Pair(true, null)
            }
        }
        return Pair(false, MissingFeatureReason)
    }
}
