/*
 * Sets up the status area of the mention panel. With statusStyle 3 it finds a StatusView and a
 * RecyclerView inside the container and fills that list with eight horizontal skeleton
 * placeholders. With any other style the container itself is taken as the StatusView. It then
 * watches statusState on the shared MentionContainerViewModel, and mentionParams must be set
 * before onViewCreated.
 */
package com.ss.android.ugc.aweme.base.ui.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helpers.BulletinRecyclerView
import app.ui.helpers.ListParams
import app.ui.helpers.SkeletonItem
import app.ui.helpers.StatusView
import app.ui.helpers.assemViewModel
import app.ui.helpers.selectSubscribe
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.base.ui.cell.SkeletonCell
import com.ss.android.ugc.aweme.base.vm.MentionContainerState
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel
import online.lihon.tiktok.R

class MentionStatusViewAssem : UIContentAssem() {
    var statusView: StatusView? = null
    var recyclerView: BulletinRecyclerView? = null
    val containerViewModelLazy = assemViewModel(MentionContainerViewModel::class) { this }
    /**
     * Both lazies cache their first result, so reading one before statusView is set keeps null for
     * good.
     */
    val secondaryLazy = lazy { statusView?.getSecondaryStatusView() }
    val tertiaryLazy = lazy { statusView?.getTertiaryStatusView() }
    var mentionParams: ListParams? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (mentionParams?.statusStyle == 3) {
            statusView = getContainerView().findViewById(R.id.oxx)
            recyclerView = getContainerView().findViewById(R.id.oxw)
        } else {
            // as? yields null instead of throwing when the container is not a StatusView.
            statusView = getContainerView() as? StatusView
        }
        if (mentionParams?.statusStyle == 3) {
            recyclerView?.apply {
                isNestedScrollingEnabled = false
                (layoutManager as? LinearLayoutManager)?.orientation = LinearLayoutManager.HORIZONTAL
                val decoration = mentionParams?.skeletonCell ?: SkeletonCell::class.java
                // A custom skeleton cell drops the left padding to 0 and keeps top and bottom; the
                // right side is set to paddingEnd.
                if (mentionParams?.skeletonCell != null) {
                    setPadding(0, paddingTop, paddingEnd, paddingBottom)
                }
                registerCells(decoration)
                // Eight placeholder items; a configured item height replaces the default placeholder.
                val itemHeight = mentionParams?.skeletonItemHeight?.takeIf { it != 0 }
                // With skeletonItemHeight 48, each item is SkeletonItem(48, 1); null or 0 gives
                // SkeletonItem(0, 3).
                state.setItems(List(8) { if (itemHeight != null) SkeletonItem(itemHeight, 1) else SkeletonItem(0, 3) }, null)
            }
        }
        selectSubscribe(containerViewModelLazy.value, MentionContainerState::statusState) {
        }
    }
}
