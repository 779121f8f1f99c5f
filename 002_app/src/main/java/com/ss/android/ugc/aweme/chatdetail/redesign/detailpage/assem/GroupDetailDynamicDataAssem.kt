/*
 * Sets up the list view of a content component: when its view is created it applies insets,
 * padding, no background, no item animations and a spacing decoration, and on destroy it can
 * detach the layout manager.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.InsetsHelper
import app.ui.InsetsListener
import app.ui.ItemSpacingDecor
import app.ui.LazyFactory2
import app.ui.PaddingUtils
import app.ui.PowerListView
import app.ui.RecyclerCleanupSetting
import com.bytedance.assem.arch.view.UIContentAssem
import kotlin.jvm.internal.AwS524S0100000_21_I1

class GroupDetailDynamicDataAssem : UIContentAssem() {

    /**
     * Resolved once and cast below to View, RecyclerView and PowerListView, so the object it
     * yields must be all three.
     */
    @JvmField
    val recyclerViewLazy = LazyFactory2.create(AwS524S0100000_21_I1(this, 69))

    override fun onDestroy() {
        super.onDestroy()
        if (RecyclerCleanupSetting.isEnabled()) {
            (recyclerViewLazy.value as RecyclerView).layoutManager = null
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        InsetsHelper.applyInsets(recyclerViewLazy.value as View, InsetsListener)
        val recyclerView = recyclerViewLazy.value as RecyclerView
        PaddingUtils.setPadding(recyclerView, 0, 0, 0, null, false, 24)
        recyclerView.background = null
        recyclerView.itemAnimator = null
        (recyclerViewLazy.value as PowerListView).attach(ItemSpacingDecor())
    }
}
