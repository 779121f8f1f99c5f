/*
 * Shows an effect-plan heading above the plan body in a full-width column. The heading comes from
 * the plan map and falls back to a string resource. The body is produced by createEffectPlan from
 * the plan id and is cached per id.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.R

private class EffectPlanComposable(
    private val modifier: Modifier,
    private val planMap: Map<String, String>?,
    private val planId: String?
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Column(modifier = modifier.fillMaxWidth()) {
            // A null map or a missing entry under this key both fall back to the bundled heading
            // string.
            Text(
                text = planMap?.get("ame_agame_effect_plan") ?: stringResource(R.string.generation_effect_plan),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // Keying remember on planId recomputes the text only when the id changes, not on every
            // recomposition. A null id is passed straight to createEffectPlan.
            val plan = remember(planId) { createEffectPlan(planId) }
            Text(
                plan,
                modifier = Modifier.padding(top = 10.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.paragraph.copy(lineHeight = 1.3.em),
            )
        }
    }
}
