/*
 * Loads templates for the fragment and passes them to TemplateFlowCollector together with
 * templateId while the fragment lifecycle is at least CREATED. launch suspends inside
 * repeatOnLifecycle, which restarts the block on each return to CREATED and returns only once the
 * lifecycle is destroyed.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionVM

/**
 * 在 Fragment 至少处于 CREATED 状态时拉取预选模板，并交给 [TemplateFlowCollector] 处理。
 */
public class PreselectedTemplateLauncher(
    private val fragment: Fragment,
    private val viewModel: AIGroupShotTemplateSelectionVM,
    private val templateHost: GameChallengeSearchHost,
    private val templateId: String
) {

    public suspend fun launch() {
        TraceLogger.begin("GameChallengeTemplate@dc6e.fetchPreselectedTemplate$1$1$1$1")
        val state = fragment.lifecycle
        // The block is cancelled when the lifecycle falls below CREATED and run again when it
        // returns to CREATED.
        state.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TraceLogger.begin("GameChallengeTemplate@dc6e.fetchPreselectedTemplate$1$1$1$1$1")
            val context = fragment.context
            // A detached fragment has no context, so that run is skipped without loading
            // templates.
            if (context == null) {
                TraceLogger.end("GameChallengeTemplate@dc6e.fetchPreselectedTemplate$1$1$1$1$1")
                return@repeatOnLifecycle
            } else {
                viewModel.loadTemplates(context, templateHost.config.templateSource.getTemplateParams())
                    .collect(TemplateFlowCollector(templateHost, templateId))
            }
        }
        // Reached only after repeatOnLifecycle returns, which happens when the lifecycle is
        // destroyed.
        TraceLogger.end("GameChallengeTemplate@dc6e.fetchPreselectedTemplate$1$1$1$1")
    }
}
