/*
 * Handles the makeup panel's cancel button: it reports a cancel event, stops the view model's
 * running task, re-applies its category check to each listed item and clears the selected prefab
 * in a coroutine. Repeat taps are blocked through the shared BehaviourRegistry.clickStates flag
 * for this view until a runnable posted 800 ms later runs.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import kotlinx.coroutines.launch
import kotlin.Pair

class MakeupCancelClickListener(
    val view: View,
    val fragment: MakeupPanelFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val k = this.view.hashCode()
        // Ignore repeated clicks until the delayed runnable releases this view again
        if (BehaviourRegistry.clickStates[k] == null || BehaviourRegistry.clickStates[k] == false) {
            BehaviourRegistry.clickStates[k] = true
            ViewUtils.postDelayed(
                800L,
                this.view.handler,
                RemoveKeyRunnableA(k)
            )
            // Every step below works on this one view model, so report, cancellation and reset all
            // see the same current effect and selection.
            val viewModel = fragment.getViewModel()
            // With no current effect the feature id is sent as an empty string and the feature
            // type is derived from category 0.
            AnalyticsRegistry.get()?.track(
                "general_effect_cancel",
                MapUtils2.ofPairs(
                    Pair(
                        "feature_id",
                        viewModel.currentEffect?.getString("cke_effect_identity") ?: ""
                    ),
                    Pair(
                        "feature_type",
                        ChangeStyleReporter.stickerType(
                            viewModel.currentEffect?.let {
                                FeatureUtils.categoryOf(
                                    it
                                )
                            } ?: 0
                        )
                    )
                )
            )
            // The running task is cancelled before the items are re-checked and the prefab is
            // cleared, so its work does not run alongside the reset.
            viewModel.activeTaskJob?.cancel()
            // If the event holds no item list, this step is skipped.
            viewModel.gifsUiEvent.value.items()?.forEach { item ->
                viewModel.onCategoryChecked(item)
            }
            // Clearing the prefab is launched in the view model's scope and is not awaited, so
            // onClick returns before it finishes.
            viewModel.viewModelScope.launch(
                block = MakeupViewModelClearSelectedPrefabCoroutine(viewModel, null)
            )
        }
    }
}
