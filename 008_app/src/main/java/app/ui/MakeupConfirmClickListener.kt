/*
 * Handles the makeup panel's confirm button: it reports the confirm, reports a save for the
 * selected prefab and leaves the panel once the view model accepts the selection. Repeat taps are
 * blocked through BehaviourRegistry.clickStates for this view until a runnable posted 800 ms later
 * runs.
 */
package app.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import kotlin.Pair

class MakeupConfirmClickListener(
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
                RemoveKeyRunnableB(k)
            )
            val viewModel = fragment.getViewModel()
            // Null when there is no current effect or the effect has no identity string; in that
            // case no confirm event is sent.
            val featureId = viewModel.currentEffect?.let {
                it.getString("cke_effect_identity")
            }
            if (featureId != null) {
                AnalyticsRegistry.get()?.track(
                    "general_effect_confirm",
                    MapUtils.singletonMap(
                        Pair(
                            "feature_id",
                            featureId
                        )
                    )
                )
            }
            // Reported only when a prefab is selected; the effect is looked up in the current
            // editor state and may be null if there is no state or no match.
            viewModel.selectedPrefabId?.let {
                ChangeStyleReporter.report(
                    "save",
                    effect = CKEffectEditorContext.currentEditorState()?.findEffect(it)
                )
            }
            // Navigation depends on finishSelection returning true; when it returns false the user
            // stays on the panel.
            if (viewModel.finishSelection(true)) {
                // Pops back to the makeup edit destination and keeps that destination on the
                // stack, because inclusive is false.
                NavHostFragment.findNavController(fragment).popBackStack(
                    R.id.action_makeupPanel_to_makeupEditFragment,
                    false
                )
            }
        }
    }
}
