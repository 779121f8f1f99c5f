/*
 * Collects the fragment's keyword state and rebuilds the keyword area on every KeywordsState: an
 * add button sized to the current count, a section listing the keywords, both bound into the
 * settings content view. The button's four callbacks open the add-keyword sheet, leave selection
 * mode, enter selection mode and scroll down, and forward select-all. Selection changes in the
 * section reach the view model as ToggleKeywordSelectionIntent. SaveModifiedKeywordsState only
 * reveals the save button.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.DmFilterAddKeywordsBottomSheet
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.RiskyKeywordsSettingFragment

internal suspend fun RiskyKeywordsSettingFragment.collectViewModelState(){
    TraceLogger.beginSection("RiskyKeywordsSettingFragment@1f08.onStart$1")
    viewModel.state.collect { state ->
        when (state) {
            is KeywordsState -> {
                // A state arriving while the fragment has no context is skipped; this return ends
                // only the current emission, and collection continues.
                val ctx = context ?: return@collect

                // A new button and section are created on each emission; nothing from an earlier
                // emission is reused here.
                val addButton =
                    RiskyKeywordsAddButtonView(ctx, state.keywords.size, CONTAINER_MAX_KEYWORDS)
                addButton.setCallbacks(object : Function0<Unit> {
                    override fun invoke() {
                        val fragmentManager = parentFragmentManager

                        @Suppress("UNCHECKED_CAST")
                        val bottomSheetClazz = DmFilterAddKeywordsBottomSheet::class.java as Class<DmFilterAddKeywordsBottomSheet>
                        // The sheet is created reflectively through its no-argument constructor,
                        // which must exist or newInstance throws.
                        val bottomSheet = bottomSheetClazz.getDeclaredConstructor().newInstance()

                        val args = Bundle()
                        // The edit-mode flag is false, so the sheet opens for adding a keyword.
                        args.putBoolean(DmRiskyConstants.PARAM_IS_EDIT_MODE, false)
                        bottomSheet.arguments = args

                        bottomSheet.show(fragmentManager, null)
                    }

                }, object : Function0<Unit> {
                    override fun invoke() {
                        binding.dmRiskyKeywordSettingContent.exitSelectionMode()
                    }

                }, object : Function0<Unit> {
                    override fun invoke() {
                        binding.dmRiskyKeywordSettingContent.enterSelectionMode()
                        // Posting defers the scroll until after layout; child 0's height is the
                        // whole content height, so this scrolls to the bottom.
                        binding.dmRiskySettingScrollView.post {
                            binding.dmRiskySettingScrollView.smoothScrollTo(
                                0,
                                binding.dmRiskySettingScrollView.getChildAt(0).height
                            )
                        }
                        // The view model is told selection mode is on after the view has switched.
                        viewModel.processIntent(
                            ToggleSelectionModeIntent(true)
                        )
                    }

                }, object : Function1<Boolean, Unit> {
                    override fun invoke(hasSelection: Boolean) {
                        viewModel.processIntent(
                            ToggleSelectAllKeywordsIntent(hasSelection)
                        )
                    }
                })

                val section = RiskyKeywordsSection(
                    state.keywords,
                    { keywords -> addButton.updateCapacity(keywords.size) },
                    CONTAINER_MAX_KEYWORDS
                ) { displayState, registerScrollLambda, allowViewRecycle ->
                    viewModel.processIntent(
                        ToggleKeywordSelectionIntent(
                            displayState,
                            registerScrollLambda,
                            allowViewRecycle
                        )
                    )
                }

                binding.dmRiskyKeywordSettingContent.bindKeywords(
                    state.keywords,
                    section,
                    addButton,
                    this,
                    UnreadConfigUtil.enableImFilterEditKeywords,
                    { requestNewsFlowDmCache() },
                    { ids: List<String?>? -> requestRipple(ids) },
                    { requestCssCursor() })
            }


            is SaveModifiedKeywordsState -> {
                binding.dmRiskyKeywordSettingSaveConfigButton.visibility = View.VISIBLE
            }
        }
    }
    TraceLogger.endSection("RiskyKeywordsSettingFragment@1f08.onStart$1")
}
