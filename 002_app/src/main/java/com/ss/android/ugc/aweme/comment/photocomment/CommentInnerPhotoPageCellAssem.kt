/*
 * Defines a reusable slot in cell mode whose only setup runs when its view is created; every bind,
 * rebind and recycle hook is empty.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import common.AssemBindable
import app.ui.AssemUtils
import common.ComponentMode
import common.ListItem
import kotlin.jvm.internal.AwS402S0200000_37_I1
import online.lihon.tiktok.R

class CommentInnerPhotoPageCellAssem : ReusedUISlotAssem<CommentInnerPhotoPageCellAssem>(), AssemBindable {
    init {
        // Set in init so the mode is in place before any lifecycle callback runs.
        this.setComponentMode(ComponentMode.CELL)
    }

    override fun onRecycled() {}

    override fun onPreBind(item: Any) {}

    override fun shouldBind(item: Any): Boolean = true

    /**
     * Payload updates are dropped, not forwarded to onBind.
     */
    override fun onBindPayloads(item: ListItem, payloads: List<Any?>) {}

    override fun onViewCreated(view: View) {
        // Runs once per created view, with this assem and the view, and is the only setup step.
        AssemUtils.withState(this, null, AwS402S0200000_37_I1(this, view, 27))
    }

    override fun getLayoutId(): Int = R.layout.a2s
    override fun unBind() {

    }

    override fun onBind(data: Any) {

    }
}
