/*
 * Success state holding the selected resource id, URL prefix and effect list, with value equality
 * over all three fields.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectListSuccess(
    val selectedResourceId: String,
    val urlPrefix: String,
    val effects: List<Effect>
) : UiState5() {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is EffectListSuccess) return false
        if (selectedResourceId != other.selectedResourceId) return false
        if (urlPrefix != other.urlPrefix) return false
        // List equality compares elements in order using each Effect's equals, so a reordered list
        // is unequal.
        if (effects != other.effects) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = selectedResourceId.hashCode()
        result = 31 * result + urlPrefix.hashCode()
        result = 31 * result + effects.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        // The text starts with "Success" rather than the class name.
        return "Success(selectedResourceId=$selectedResourceId, urlPrefix=$urlPrefix, effects=$effects)"
    }
}
