/*
 * Calls the view model's fetchTemplates with the given context and refresh flag, bracketed by a
 * named trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.TemplateSelectionViewModelImpl

class TemplateEffectsListLoader(
    private val viewModel: TemplateSelectionViewModelImpl,
    private val context: Context,
    private val refresh: Boolean
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("TemplateSelectionViewModelImpl@88ea.getEffectsListFlow$1")
        // The refresh value passes through unchanged, and this class does nothing beyond tracing
        // the call.
        viewModel.fetchTemplates(context, refresh)
        TraceLogger.endSection("TemplateSelectionViewModelImpl@88ea.getEffectsListFlow$1")
    }
}
