/*
 * Routes a click to one of several page actions chosen by the integer type given at construction,
 * with target as the object that action needs: a callback, a music or mix-studio assem, a power
 * cell, a voice-clone fragment or a lyric effect host. Each branch casts target to the class its
 * action expects, so type and target must match or the cast throws. Some branches update
 * view-model state, some launch coroutines on the target's own scope, and some log tracking events
 * or show toasts. Any type without a branch falls back to the superclass onClick.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.DebouncedClickListener2
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ImagineStudioParams
import app.ui.ImagineStudioTracker
import app.ui.LanguageFormatter
import app.ui.ListUtils3
import app.ui.LyricEffectHost
import app.ui.PageAction
import app.ui.ParamBuilder
import app.ui.ResultsMode
import app.ui.ToastBuilder4
import app.ui.VoiceCloneEventReporter
import app.ui.VoiceCloneInitializer
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.elements.HomePageElementRowPowerCell
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneAgreementFragment
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneFinishFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several pages; [type] selects the action performed on [target].
 */
open class MultiPageClickListener(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : DebouncedClickListener2() {

    final override fun onClick(v: View) {
        when (type) {
            // The nullable cast and safe call turn a null target into a no-op instead of a crash.
            0 -> (target as (() -> Unit)?)?.invoke()
            // The voice-clone page opens with source "MDP" only while the assem still has a
            // context; otherwise the click does nothing.
            1 -> (target as MusicDetailNavBarAssem).context?.let {
                VoiceCloneInitializer.openPage(it, "MDP")
            }
            2 -> (target as HomePageElementRowPowerCell).powerCellModel?.onPowerClicked()
            3 -> (target as MixStudioHomePageAssem).let { assem ->
                val badgeView = assem.leftBadgeView
                // Type 3 acts only when the left badge exists and is visible, so a hidden or
                // missing badge makes the click do nothing; type 4 skips this check.
                if (badgeView != null && badgeView.visibility == View.VISIBLE) {
                    val noPendingTask = assem.pendingTask == null
                    // The picker is shown only when no task is pending; with a pending task the
                    // click sets showElementPicker to false.
                    assem.homeViewModel.setState { copy(showElementPicker = noPendingTask) }
                }
            }
            4 -> (target as MixStudioHomePageAssem).let { assem ->
                val noPendingTask = assem.pendingTask == null
                assem.homeViewModel.setState { copy(showElementPicker = noPendingTask) }
            }
            5 -> (target as MixStudioResultsBaseAssem).let {
                // Save mode is set and the view model is marked as saving in the same click.
                it.setMode(ResultsMode.SAVE)
                it.baseVM.setState { copy(isSaving = true) }
            }
            6 -> (target as MixStudioResultsBaseAssem).let { assem ->
                assem.lifecycleScope.launch {
                    assem.retry()
                }
            }
            7 -> (target as InstantCloneAgreementFragment).cloneHost?.let {
                it.assemHost.openPage("agreement_detail_page")
            }
            8 -> (target as InstantCloneFinishFragment).cloneHost?.let {
                // The host is read once before launching, and the work runs on the IO dispatcher
                // inside the host's own coroutine scope.
                val host = it.assemHost
                it.assemHost.coroutineScope.launch(Dispatchers.IO) {
                    host.useClonedVoice()
                }
            }
            9 -> (target as InstantCloneFinishFragment).cloneHost?.let {
                // The start-over event is reported before the restart is queued, so it is logged
                // even if the restart later fails.
                VoiceCloneEventReporter.reportVoiceStartOver("voice recording")
                val host = it.assemHost
                it.assemHost.coroutineScope.launch(Dispatchers.IO) {
                    host.restartRecording()
                }
            }
            10 -> (target as InstantCloneFinishFragment).let {
                val languages = it.languages
                if (!languages.isNullOrEmpty()) {
                    // Switch to the language after the current one, wrapping around
                    val idx = languages.indexOfFirst { lang -> lang == it.currentLanguage }
                    val next = ListUtils3.getOrNull((idx + 1) % languages.size, languages)
                    // A null lookup result falls back to "en".
                    it.currentLanguage = next ?: "en"
                    // Both views are refreshed from the new currentLanguage before the event is
                    // logged and the page closes.
                    it.languageNameView.text = it.languageName(it.currentLanguage)
                    it.summaryView.text = LanguageFormatter.format(it.currentLanguage)
                    EventTracker2.logEvent(
                        "shift_language_vop",
                        EventParams3().apply {
                            putString("enter_from", VoiceCloneEventReporter.enterFrom)
                            // The reporter's first-enter flag is sent as 1 or 0.
                            putInt(if (VoiceCloneEventReporter.isFirstEnter) 1 else 0, "is_first_enter")
                            putString("shift_to", it.currentLanguage)
                        }.params
                    )
                    // The page closes only on this path, so a null or empty language list leaves
                    // the page open and logs nothing.
                    it.closePage()
                }
            }
            11 -> {
                (target as InstantCloneFinishFragment).closePage()
                // Types 11 and 12 act the same way: close the page, then report the exit with
                // true.
                VoiceCloneEventReporter.reportExit(true)
            }
            12 -> {
                (target as InstantCloneFinishFragment).closePage()
                VoiceCloneEventReporter.reportExit(true)
            }
            13 -> (target as MixStudioHomePageAssem).let { assem ->
                assem.trackSelectionChange(PageAction.GENERATE, null)
                val enterFrom = assem.baseVM.currentEnterFrom()
                ImagineStudioTracker.reportGenerateClick(enterFrom)
                val toast = ToastBuilder4(assem.contentView)
                // The toast is anchored to the assem's content view and shows a fixed string
                // resource.
                toast.setMessageRes(2131836778)
                toast.show()
            }
            14 -> (target as MixStudioHomePageAssem).let { assem ->
                assem.trackSelectionChange(PageAction.GENERATE, null)
                val enterFrom = assem.baseVM.currentEnterFrom()
                val paramBuilder = ParamBuilder()
                // Common parameters, including the entry source, are appended before the toast
                // event is logged.
                ImagineStudioParams.appendCommon(paramBuilder, enterFrom)
                EventTracker2.logEvent(
                    "imagine_studio_show_select_element_toast",
                    paramBuilder.values
                )
                val toast = ToastBuilder4(assem.contentView)
                toast.setMessageRes(2131836760)
                toast.show()
            }
            15 -> (target as LyricEffectHost).let { host ->
                host.effectAction.onTrimClicked()
            }
            16 -> (target as LyricEffectHost).let { host ->
                host.effectAction.onDismissed()
            }
            // Unlike type 0, this cast is non-null, so a null target throws instead of being
            // ignored.
            17 -> (target as () -> Unit).invoke()
            18 -> (target as () -> Unit).invoke()
            else -> super.onClick(v)
        }
    }
}
