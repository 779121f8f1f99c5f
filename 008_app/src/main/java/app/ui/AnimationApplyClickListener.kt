/*
 * Handles the apply tap on the animation panel. When a search key and index pick an asset that has
 * no matching dark card entry with sub-items, and the panel is in interaction mode, it starts a
 * search on the view model's scope and stops there. Otherwise it reports the apply with the card
 * ids and names, or tells the fragment there are no animations.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlinx.coroutines.launch

class AnimationApplyClickListener(
    private val fragment: AnimationPanelFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        val searchState = viewModel.searchState.value
        // An empty key or a negative index means no search result is selected, so the search
        // branch is skipped.
        if (searchState.key.isNotEmpty() && searchState.index >= 0) {
            val match = (viewModel.assetsFlow.value as? AssetsMapWrapper)
                ?.assets
                ?.get(searchState.key)
                ?.let { ListProtector.get(it, searchState.index) as AssetsLibData.AssetsItemData? }
            if (match != null) {
                val data = viewModel.darkCardColors
                // Matches a card whose detail key equals the asset's action key; a null extra
                // gives a null key to compare against.
                val find = data?.itemList?.find { it.detail.key == AnimationViewModel.extraOf(match)?.actionKey }
                // The search runs only if no card matched or the match has no sub-items; the
                // return keeps the apply tracking below from running.
                if (viewModel.interactionMode == InteractionMode.INTERACTION && (find == null || find.subItems.isNullOrEmpty())) {
                    viewModel.viewModelScope.launch(block = SearchExecutor(viewModel))
                    return
                }
            }
        }
        val data = fragment.viewModel.darkCardColors
        // A null or unusable card list skips tracking and goes straight to onNoAnimations.
        if (data != null && ResourceListUtils.isUsable(data)) {
            val availableIds = when (val data = fragment.viewModel.darkCardColors) {
                null -> emptyList()
                else -> ResourceListUtils.getIds(data)
            }
            val names = when (val data = fragment.viewModel.darkCardColors) {
                null -> emptyList()
                else -> ResourceListUtils.getNames(data)
            }
            AnimationTracker.trackApply(
                fragment.viewModel.buildFlag,
                fragment.viewModel.requestTag,
                fragment.viewModel.requestId,
                availableIds,
                names
            )
            // Tracking is still sent when the fragment cannot show, and onNoAnimations follows it.
            if (!fragment.canShow()) {
                fragment.onNoAnimations()
            }
        } else {
            fragment.onNoAnimations()
        }

    }
}
