/*
 * Shows the full-status layout and attaches an empty click listener to its tes view, so a click
 * there runs no action of its own.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import android.view.View
import app.ui.ButtonStyleHolder
import app.ui.HostDataResolver
import app.ui.SupervisedLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

class GroupCreationFullStatusAssem : UISlotAssem() {
    val statusHolder by SupervisedLazy(
        checkSupervisorPrepared(),
        HostDataResolver(this, ButtonStyleHolder::class.java, null)
    )
    val statusView by lazy {
        getContentView().findViewById<View>(R.id.tes)
    }

    override fun ur(): Int = R.layout.cml

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.setClickListener({ }, statusView)
    }
}
