/*
 * Watches list layout passes to start a performance duration session once, on the first completed
 * layout that has items. Outside the SET_PROFILE state it also requires the panel's selected tab
 * to be the sticker sets tab. The session tags depend on whether the content is in the ALL or
 * SET_PROFILE state.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AssemExtensions
import app.ui.FragmentState
import common.PanelTab
import common.PerfTrackParams
import common.PerfTracker
import common.StickerPanelLocator
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon

class StickerSetLayoutManager(val assem: StickerSetContentListAssem, context: Context) :
    LinearLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // The flag is cleared before the tab check, so if that check fails no session starts on
        // later layouts either.
        if ((state?.itemCount ?: 0) > 0 && assem.isOnResumeEmpty) {
            assem.isOnResumeEmpty = false
            val config = assem.config
            if (config == null || config.state != FragmentState.SET_PROFILE.type) {
                // When no panel is found, the UNKNOWN index is used, which fails the sticker sets
                // check and returns early.
                val selectedIndex = StickerPanelLocator.find(AssemExtensions.getFragment(assem))
                    ?.getSelectedIndex() ?: PanelTab.UNKNOWN.index
                if (selectedIndex != PanelTab.STICKER_SETS.index) {
                    return
                }
            }
            // States other than ALL and SET_PROFILE, including a null config, start no session.
            when (assem.config?.state) {
                FragmentState.ALL.type -> DurationPerfMon.doStartSession(
                    PerfTracker(), PerfTrackParams("input_panel", null, "sticker_set")
                )

                FragmentState.SET_PROFILE.type -> DurationPerfMon.doStartSession(
                    PerfTracker(), PerfTrackParams("profile_tab", assem.config?.collectionId, "sticker_set")
                )
            }
        }
    }
}
