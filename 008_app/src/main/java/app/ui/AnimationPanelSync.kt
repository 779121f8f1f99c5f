/*
 * Re-syncs the animation panel's selection when invoked; it reads neither the key nor the bundle.
 * It takes the view model's current effect and looks it up again in the effect repository. From
 * that effect it reads the trigger key of the first condition and the action key of the first
 * resource's animation setting. It then searches every category's prefab items for one whose
 * parsed extra carries both keys. A match sets the selected tab and index. No match resets the
 * resource, selection, tab and index, and an effect missing from the repository clears the
 * selection.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import kotlinx.coroutines.launch

class AnimationPanelSync(private val fragment: AnimationPanelFragment) : Function2<String,Bundle,Unit>{

    override fun invoke(key: String, bundle: Bundle) {
        val viewModel = fragment.animationViewModel
        viewModel.currentEffect?.let {effectItem ->
            val resId =
                effectItem.getEffectId()
            val newEffectItem =
                AnimationEffectRepository.instance.findEffect(
                    resId
                )

            newEffectItem?.let {effItem ->
                val xCondition =
                    effItem.getConditions().firstOrNull() as ConditionItemHandler?
                val triggerKey = xCondition?.getTriggerKey()
                val xFeature = effItem.getResources().firstOrNull() as ResourceItem?
                val xAnimSetting = xFeature?.getAnimSetting()
                val actionKey = xAnimSetting?.getActionKey()
                // These defaults stand when no prefab matches: an empty tab id and index -1.
                var lastTabSelect = ""
                var lastPosition = -1
                var selectItem: AssetsLibData.AssetsItemData? = null
                for (category in viewModel.categories) {
                    for ((index, effect) in category.items.withIndex()) {
                        val animationControl = AnimationViewModel.parsePrefabExtra(effect)
                        // Either key may be null. The safe calls then compare null with null, so
                        // an item with no parsed control matches an effect that has neither key.
                        if (
                            animationControl?.triggerKey == triggerKey
                            && animationControl?.actionKey == actionKey
                        ) {
                            lastTabSelect = category.id
                            lastPosition = index
                            selectItem = effect
                            break
                        }
                    }
                }
                if(selectItem != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.selectedTab = lastTabSelect
                        viewModel.selectedIndex = lastPosition
                    }
                } else {
                    // With no match, the resource item, selected item, tab and index are all
                    // cleared, so the panel shows no selection.
                    viewModel.viewModelScope.launch {
                        viewModel.resourceItem = null
                        viewModel.setSelected(null)
                        viewModel.selectedTab = ""
                        viewModel.selectedIndex = -1
                    }
                }
            } ?: run {
                // Reached when the repository has no effect with the current effect's id.
                viewModel.clearSelection()
            }
        }
    }
}
