/*
 * Collects the view model's draft status flow, skipping nulls, and runs one updater per emitted
 * context; execute suspends for as long as collection continues.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * 同步草稿状态
 */
internal class RestoredDraftStatusSync(
    private val label: AIGESessionViewModel
) {
    suspend fun execute() {
        label.draftStatusFlow.filterNotNull().collect { context ->
            RestoredDraftStatusUpdater(label, context).execute()
        }
    }
}
