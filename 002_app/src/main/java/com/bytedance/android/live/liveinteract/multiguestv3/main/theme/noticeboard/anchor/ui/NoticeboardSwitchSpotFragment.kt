/*
 * Shows a sheet that lists guest spot numbers in ascending order, and choosing any entry or
 * tapping the close icon dismisses it. The spot list comes from one of two sources, picked by
 * SpotSourceSelector. One source is the numeric position identities of online guests, with
 * pendingSpotId added. The other is the positions of occupied layout windows. pendingSpotId must
 * be set before the view is created, because onViewCreated reads it once to build the list and
 * mark the selected entry.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.anchor.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ColorUtils3
import app.ui.LinkMicManager
import app.ui.LinkMicServiceLocator
import app.ui.ResourceUtils
import app.ui.RoomIdProvider
import app.ui.ShowdownSessionHolder
import app.ui.SpotAdapter
import app.ui.SpotSourceSelector
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class NoticeboardSwitchSpotFragment : LiveSheetFragment() {
    /**
     * Stays -1 unless the caller sets it; values of zero or below are never added to the list but
     * are still passed to the adapter as the selection.
     */
    var pendingSpotId: Int = -1

    override fun getSheetBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveThemeAttr(R.attr.c89, context)
    }

    /**
     * A sheet with 12dp corners that cannot be dragged and that closes on a touch outside it.
     */
    override fun getSheetOptions(context: Context): SheetOptions {
        val opts = SheetOptions()
        opts.cornerRadius = ResourceUtils.dpToPx(12f).toInt()
        opts.setHasStatusBarScrim(0, null)
        opts.canceledOnTouchOutside = true
        opts.draggable = false
        return opts
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.v0h)
        recyclerView.setLayoutManager(LinearLayoutManager(
            getContext()
        ))
        // The callback drops the spot it receives and only dismisses the sheet.
        val adapter: SpotAdapter = SpotAdapter { _: Int -> dismiss() }

        val spots: List<Int>? =
            if (SpotSourceSelector.usePositionIdentity(RoomIdProvider.isSpotPanelEnabled())) {
                // Spot ids come from the position identities of the linked guests
                val ids = ArrayList(
                    LinkMicManager.getInstance().dataSource.getOnlineGuests()
                        .filter { it.posIdentity?.type == 0 }
                        .mapNotNull { it.posIdentity?.value?.toIntOrNull() }
                )
                // Keeps the pending spot listed even when no online guest holds it, and does not
                // add it twice; for example, guest ids [3, 1] with pendingSpotId 5 become [3, 1,
                // 5].
                if (pendingSpotId > 0 && !ids.contains(pendingSpotId)) {
                    ids.add(pendingSpotId)
                }
                ids
            } else {
                // Positions of the occupied layout windows; with the showdown tech switch on,
                // the window of the current session's user is left out
                LinkMicServiceLocator.getService().getLinkSession()?.getLayoutController()
                    ?.getLayoutManager()?.allLayoutWindows
                    ?.filter { window ->
                        window.hasGuest() && !(MultiGuestGuestShowdownConfigSetting.isTechSwitchOn() &&
                            window.getUserId() != null &&
                            window.getUserId() == ShowdownSessionHolder.getSession()?.getUserId())
                    }
                    ?.map { it.getPosition() }
            }
        // Only the layout-window branch can give null, when any link in the session chain is
        // missing; the adapter then keeps its own defaults and no selection is set.
        if (spots != null) {
            // Numeric ascending order, so [3, 1, 5] is shown as 1, 3, 5.
            val sortedSpots = spots.sortedWith(compareBy { it })
            adapter.spots = sortedSpots
            adapter.selectedSpot = pendingSpotId
        }
        recyclerView.setAdapter(adapter)

        val closeIcon = view.findViewById<TuxIconView>(R.id.m04)
        // findViewById returns null if the inflated layout has no such id, so the listener is
        // bound only when the icon exists.
        if (closeIcon != null) {
            ViewUtils.bindListener(closeIcon, View.OnClickListener { dismiss() })
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.hmh, container, false)
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOSs7LSgpZyE8PCwvLC08KTcoZy49Ky0jO2EmIWsCJjs6KyAuJi4hLBY7IDswIBY8JjsVOiQrJCo9PA=="
    }
}
