/*
 * Handles the loading state of a bulletin board creation request. It subscribes to the edit view
 * model's request status. On pause, it hides and dismisses any loadingController that has been
 * set.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.create

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel
import common.BulletinLoadingSettings
import app.ui.BulletinRequestStatusProperty
import common.ToastBuilder
import common.assemViewModel
import online.lihon.tiktok.R

class BulletinBoardCreateLoadingAssem : UIContentAssem() {
    private val editViewModel: BulletinBoardEditViewModel by assemViewModel()
    private val loadingView by lazy { containerView!!.findViewById<View>(R.id.bbn) }
    var loadingController: ToastBuilder? = null
    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // init is called before enabled is read, and the container post happens only when that
        // flag is true.
        BulletinLoadingSettings.init()
        if (BulletinLoadingSettings.enabled) {
            HandlerHook.viewPost(containerView, Runnable { })
        }
        editViewModel.asyncSubscribe(BulletinRequestStatusProperty, this, onFail = { }, onLoading = { }, onSuccess = { })
    }

    override fun onPause() {
        super.onPause()
        loadingController?.let {
            // The dialog config's showing flag is cleared before dismiss; when loadingController
            // is null, nothing is done.
            it.dialog.config.showing = false
            it.dismiss()
        }
    }
}
