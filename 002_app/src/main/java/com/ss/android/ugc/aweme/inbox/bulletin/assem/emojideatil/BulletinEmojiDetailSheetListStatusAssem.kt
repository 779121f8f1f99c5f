/*
 * Subscribes to the emoji detail list view model's list status when the view is created, and gives
 * cached access to the status view inside the container.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel
import common.ListStatusSubscription
import common.StatusView
import common.assemViewModel
import common.subscribe
import online.lihon.tiktok.R

class BulletinEmojiDetailSheetListStatusAssem : UIContentAssem() {
    var cachedStatusView: StatusView? = null
    private val vm: BulletinEmojiDetailListViewModel by assemViewModel()
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        subscribe(vm, ListStatusSubscription, action = { })
    }

    // 首次访问时查找并缓存
    fun getStatusView(): StatusView? {
        // Returns null when containerView is null or has no view with this id. A null result is
        // not cached, so the next call searches again. A view of another type makes the cast
        // throw.
        var view: View? = cachedStatusView
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.d7s)
            cachedStatusView = view as StatusView?
        }
        return view as StatusView?
    }

}
