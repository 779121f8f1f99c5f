/*
 * Lays the picker out as a three-column grid. After each completed layout that has items, it posts
 * an assem task onto the list view, so the task runs after the layout pass.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import X.PowerListView
import Y.PostRunnableLambda
import com.bytedance.bpea.transmit.hook.HandlerHook

class BotSharePostPickerGridLayoutManager(
    val powerList: PowerListView,
    val assem: BotSharePostPickerAssem,
    context: Context
) : GridLayoutManager(context, 3) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (state != null && state.itemCount > 0) {
            HandlerHook.viewPost(powerList, PostRunnableLambda(assem, 37))
        }
    }
}
