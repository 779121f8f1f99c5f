/*
 * Lays out a game description as a heading followed by four titled sections, spaced 12dp apart in
 * a full-width column. Each section takes its title from the description's resolved-title getter
 * and its body from the matching field.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription

private class GameDescriptionComposable(
    private val modifier: Modifier,
    private val description: AIGEGameDescription
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                stringResource(R.string.generation_effect_plan),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // The sections always appear in this order: visual setup, core gameplay, rules, then
            // controls and feedback. Reordering these calls reorders them on screen.
            Section(description.getResolvedVisualSetupTitle(), description.visualSetup, composer)
            Section(description.getResolvedCoreGameplayTitle(), description.coreGameplay, composer)
            Section(description.getResolvedRulesTitle(), description.rules, composer)
            Section(description.getResolvedControlsFeedbackTitle(), description.controlsFeedback, composer)
        }
    }
}
