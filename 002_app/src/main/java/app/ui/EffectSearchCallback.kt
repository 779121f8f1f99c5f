/*
 * Passes selection, apply and search events from a search list to the panel presenter, each queued
 * through dispatch to the effect manager, and every handler returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel

class EffectSearchCallback(private val panel: VideoEffectPanelPresenter) : EffectSearchListener {
    override fun onEffectSelected(model: EffectModel): Boolean {
        panel.dispatch { getEffectManager().selectEffect(model) }
        return true
    }

    override fun onEffectApplied(model: EffectModel, position: Int, selected: Boolean): Boolean {
        panel.dispatch { getEffectManager().onEffectApplied(model) }
        return true
    }

    override fun onEffectSearched(
        model: EffectModel,
        position: Int,
        query: String,
        isSuggested: Boolean,
        searchId: String,
        requestId: String
    ): Boolean {
        // The mode string depends on the panel state's config, and the cast requires getState() to
        // return a PanelStateHolder or it throws.
        val mode =
            if ((panel.getState() as PanelStateHolder).config.isEditorPro) {
                "editor_pro_panel"
            } else {
                "edit_page_panel"
            }
        // Builds a search record tied to the effect's resource id, with the list position turned
        // into a string, and then stores it against the model through putSearchModel.
        val effectModel = EffectSearchModel(
            mode,
            "editing_effect",
            searchId,
            requestId,
            model.resourceId,
            position.toString(),
            query,
            isSuggested,
            true,
            false,
            null
        )

        panel.dispatch { getEffectManager().putSearchModel(model, effectModel) }
        return true
    }
}
