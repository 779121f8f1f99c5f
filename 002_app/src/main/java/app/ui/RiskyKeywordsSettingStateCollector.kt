/*
 * Collects settingViewModel state and switches the footer between the save button in normal mode
 * and a batch-delete button during batch delete, whose label shows the selected count.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.RiskyKeywordsSettingFragment

internal suspend fun RiskyKeywordsSettingFragment.collectSettingState(){
    TraceLogger.beginSection("RiskyKeywordsSettingFragment@1f08.onStart$2")
    settingViewModel.state.collect { state ->
        when (state) {
            is NormalModeState -> {
                binding.dmRiskyKeywordSettingBatchDeleteButton.visibility = View.GONE
                binding.dmRiskyKeywordSettingSaveConfigButton.visibility = View.VISIBLE
            }

            is BatchDeleteState -> {
                binding.dmRiskyKeywordSettingBatchDeleteButton.visibility = View.VISIBLE
                binding.dmRiskyKeywordSettingBatchDeleteButton.text =
                    DmRiskyStringUtils.formatBatchDeleteText(state.selectedCount)
                // GONE frees the save button's space so only the delete button shows.
                binding.dmRiskyKeywordSettingSaveConfigButton.visibility = View.GONE
            }

            is BatchDeleteLimitExceededState -> {
                // The button is disabled only while showToast is true; the label becomes the
                // max-delete string in either case.
                binding.dmRiskyKeywordSettingBatchDeleteButton.isEnabled = !state.showToast
                binding.dmRiskyKeywordSettingBatchDeleteButton.text =
                    getString(R.string.dm_risky_keywords_max_delete)
            }
        }
    }
    TraceLogger.endSection("RiskyKeywordsSettingFragment@1f08.onStart$2")
}
