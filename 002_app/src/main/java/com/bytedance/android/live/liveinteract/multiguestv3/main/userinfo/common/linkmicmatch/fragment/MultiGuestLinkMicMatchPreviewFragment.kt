/*
 * Hosts a preview fragment inside a dialog and, when that dialog is dismissed with needReturn set,
 * opens one of two match dialogs picked by the AB result. initView embeds previewFragment into the
 * R.id.ils container and closes the dialog whenever a DialogPageChannel event arrives on
 * dataChannel. onDismiss then calls showMatchFragmentIfNeeded. That method reads the fragment
 * manager from dataChannel, hands guestPresenter and applyPresenter to the new dialog, and records
 * it in LinkMicMatchManager. Nothing is shown unless another caller sets needReturn to true before
 * the dismissal.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment

import app.ui.DialogFragmentHelper
import app.ui.FragmentManagerKey
import app.ui.LinkMicMatchLogger
import app.ui.LinkMicMatchManager
import app.ui.LiveModeChecker

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.DialogPageChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getCurrentLiveMode
import com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestRecommendRoomAb

import online.lihon.tiktok.R

class MultiGuestLinkMicMatchPreviewFragment : BaseMultiGuestLinkMicMatchFragment() {

    /**
     * Lazy, so this fragment holds one preview instance, created the first time initView uses it.
     */
    val previewFragment: MultiGuestPreviewFragment by lazy {
        MultiGuestPreviewFragment()
    }
    /**
     * Only read and cleared here. It is cleared only when a fragment manager was found, so if none
     * is found the flag stays true and the next dismissal tries again.
     */
    var needReturn = false

    // Shows the match dialog variant selected by the AB group once this preview is dismissed.
    fun showMatchFragmentIfNeeded() {
        if (needReturn) {
            val fragmentManager = dataChannel?.getData(FragmentManagerKey::class.java)
            if (fragmentManager != null) {
                if (!MultiGuestRecommendRoomAb.isEnable()) {
                    LinkMicMatchLogger.log("not in ab group!")
                } else {
                    LinkMicMatchLogger.log("showMatchDialog")
                    // This is set before the AB result is checked. It stays true even when
                    // getAbResult returns something other than 1 or 2 and no dialog opens.
                    LinkMicMatchManager.isMatchDialogShown = true
                    if (MultiGuestRecommendRoomAb.getAbResult() == 1) {
                        val fragment: BaseMultiGuestLinkMicMatchFragment = MultiGuestLinkMicMatchFragmentA()
                        fragment.guestPresenter = guestPresenter
                        fragment.applyPresenter = applyPresenter
                        LinkMicMatchManager.matchFragment = fragment
                        DialogFragmentHelper.showDialog(fragmentManager, LinkMicMatchManager.matchFragment)
                    } else if (MultiGuestRecommendRoomAb.getAbResult() == 2) {
                        val fragment: BaseMultiGuestLinkMicMatchFragment = MultiGuestLinkMicMatchFragmentB()
                        fragment.guestPresenter = guestPresenter
                        fragment.applyPresenter = applyPresenter
                        LinkMicMatchManager.matchFragment = fragment
                        DialogFragmentHelper.showDialog(fragmentManager, LinkMicMatchManager.matchFragment)
                    }
                }
                // Cleared after any attempt that had a fragment manager, including the branch
                // where the user is not in the AB group.
                needReturn = false
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ggu
    }

    override fun onDataLoaded() {
    }

    override fun initView(view: View?) {
        dataChannel?.observeEvent(
            this,
            DialogPageChannel::class.java,
            {
                // dismissAllowingStateLoss still closes the dialog after state has been saved. The
                // dismissal runs onDismiss, which may open the match dialog. The lambda returns
                // the event unchanged.
                dismissAllowingStateLoss()
                it
            }
        )
        try {
            childFragmentManager.LJIIJ().apply {
                LIZIZ(R.id.ils, previewFragment)
                LJIIJ()
            }
        } catch (e: Exception) {
        }
    }

    override fun getCustomLayoutParams(): FrameLayout.LayoutParams {
        // Full width with wrapped height when the sheet setting is enabled for the current live
        // mode; otherwise the base class layout is used.
        return if (LiveSheetMigrationMultiWatchLinkedMicSetting.enable(LiveModeChecker.resolve(getCurrentLiveMode()))) {
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            super.getCustomLayoutParams()
        }
    }

    override fun onDismiss(di: DialogInterface) {
        // The base dismissal runs first, and only then is the follow-up match dialog considered.
        super.onDismiss(di)
        showMatchFragmentIfNeeded()
    }
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzogLTclJyk8ZiHELIOSYjJCI8JmsgICE4JSwvJC4nKy1iLz0yLygpJzt9BTAgPSYUPSA/PQM6Ji4BICweKTEvIR8hLTMlLDgVOiQrJCo9PA=="
    }
}
