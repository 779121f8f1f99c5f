/*
 * Applies a CompoundButton check change to a target chosen by caseId. Depending on the case, it
 * shows or hides views on interaction dialogs, stores the flag on fragments or holders, forwards
 * it to callbacks, or updates karaoke lyrics and vocal settings and reports the switch. Each case
 * casts the target, so a mismatched target throws. The disconnect dialog caches its spacer view
 * between calls.
 */
package app.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.Space
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment
import com.bytedance.android.live.liveinteract.cohost.ui.dialog.InteractDisconnectDialog
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.AbsTeamPairInviteeFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.TeamPairInviteeCohostRoomFragment

/**
 * Shared checked-change listener; [caseId] selects how the change is applied to [target].
 */
class CheckedChangeDispatcher3(var target: Any?, val caseId: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * buttonView is never used. An unknown caseId does nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseId) {
            0 -> {
                val dialog = target as InteractDisconnectDialog
                // The checked state is stored as the integer 1 when checked and 0 when unchecked.
                dialog.checkedState = if (isChecked) 1 else 0
                if (isChecked) {
                    // Checking hides both the tip view and the spacer; unchecking shows both
                    // again.
                    ViewUtils.setViewVisibility(dialog.tipView(), View.GONE)
                    // Spacer view is looked up once and cached on the dialog
                    val placeholder = dialog.bottomSpace ?: (dialog.view?.findViewById<Space>(2131393258)).also { dialog.bottomSpace = it }
                    ViewUtils.setSpaceVisibility(placeholder, View.GONE)
                } else {
                    ViewUtils.setViewVisibility(dialog.tipView(), View.VISIBLE)
                    val placeholder = dialog.bottomSpace ?: (dialog.view?.findViewById<Space>(2131393258)).also { dialog.bottomSpace = it }
                    ViewUtils.setSpaceVisibility(placeholder, View.VISIBLE)
                }
            }
            1 -> {
                val fragment = target as IndividualMatchQuitRequestFragment
                if (isChecked) {
                    // With no quit hint view, the change leaves the UI untouched in either
                    // direction.
                    fragment.quitHintView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                } else {
                    fragment.quitHintView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
                }
            }
            2 -> {
                (target as AbsTeamPairInviteeFragment).checkboxChecked = isChecked
            }
            3 -> {
                val fragment = target as TeamPairInviteeCohostRoomFragment
                fragment.checkboxChecked = isChecked
                // The invite option mirrors the checkbox only when invite data exists. The
                // fragment flag is set either way.
                fragment.inviteData?.let { it.optionChecked = isChecked }
            }
            4 -> {
                val presenter = target as CheckboxController
                // While suppressCallback is true, the change is swallowed and onCheckedChange is
                // not called.
                if (!presenter.suppressCallback) {
                    presenter.onCheckedChange?.invoke(isChecked)
                }
            }
            5 -> {
                (target as SwitchCallbackHolder).callback.invoke(isChecked)
            }
            6 -> {
                (target as BooleanHolder).element = isChecked
            }
            7 -> {
                (target as ToggleCallbackHolder).callback.invoke(isChecked)
            }
            8 -> {
                (target as CheckboxCallbackHolder).callback.invoke(isChecked)
            }
            9 -> {
                val fragment = target as KaraokeSettingFragment
                // LyricsToggleTask is built with the fragment and the new state and launched in
                // the fragment's lifecycleScope through CoroutineLauncher.
                CoroutineLauncher.launch(fragment.lifecycleScope, null, null, LyricsToggleTask(fragment, isChecked, null), 3)
                val context = AnalyticsReporter8.INSTANCE
                val frag = target as KaraokeSettingFragment
                // The session flag is false when the view model is null, so the report is still
                // sent.
                context.reportSwitch(frag.dataChannel, "lyrics", isChecked, frag.viewModel?.isInSession() ?: false)
            }
            10 -> {
                val fragment = target as KaraokeSettingFragment
                fragment.viewModel?.let {
                    // The vocal setting is written first to the config mapped from the current
                    // dialog type, then to the player below. Both steps are skipped when there is
                    // no view model.
                    DialogTypeMapper.fromDialogType(it.sessionConfig.currentDialogType()).setVocalEnabled(isChecked)
                }
                (target as KaraokeSettingFragment).viewModel?.let {
                    // If vocalController returns null or has no player, only the config and the
                    // report change.
                    val vm = it.vocalController()
                    (vm)?.player?.enableVocal(isChecked)
                }
                val context = AnalyticsReporter8.INSTANCE
                val frag = target as KaraokeSettingFragment
                // The report matches case 9's except for the "vocal" key.
                context.reportSwitch(frag.dataChannel, "vocal", isChecked, frag.viewModel?.isInSession() ?: false)
            }
        }
    }
}
