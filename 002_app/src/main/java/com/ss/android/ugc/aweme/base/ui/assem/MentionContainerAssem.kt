/*
 * Builds the container slot of the mention panel from layout dr9. It picks the context the layout
 * is inflated with, and once the view exists it copies any mentionParams into the shared
 * MentionContainerViewModel. Set mentionParams before inflation and before onViewCreated, because
 * both steps read it.
 */
package com.ss.android.ugc.aweme.base.ui.assem

import android.content.Context
import android.view.View
import app.ui.helpers.CommentMentionSettings
import app.ui.helpers.CommentPanelSettings
import app.ui.helpers.ListParams
import app.ui.helpers.assemViewModel
import app.ui.helpers.observeViewLifecycle
import app.ui.helpers.selectSubscribe
import app.ui.helpers.uniqueOnly
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.base.vm.MentionContainerState
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel
import online.lihon.tiktok.R

class MentionContainerAssem : UISlotAssem() {
    val viewModelLazy = assemViewModel(MentionContainerViewModel::class) { this }
    var mentionParams: ListParams? = null

    override fun getLayoutId(): Int {
        return R.layout.dr9
    }

    // In the comment scene the layout is inflated with the host view's context when both settings allow it.
    override fun getInflateContext(context: Context): Context {
        // All three checks must hold. With null params the scene comparison is false, so the
        // context passed in is used.
        if (mentionParams?.scene == "comment" && CommentMentionSettings.enabled && CommentPanelSettings.enabled) {
            return getContainerView().context
        }
        super.getInflateContext(context)
        return context
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Null params leave the view model's own mentionParams untouched.
        mentionParams?.let {
            viewModelLazy.value.mentionParams = it
        }
        observeViewLifecycle {
        }
        // uniqueOnly limits the callback to contentState values that differ from the last one.
        selectSubscribe(viewModelLazy.value, MentionContainerState::contentState, uniqueOnly()) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
