/*
 * Provides a small sheet for editing a title. It prefills an input with initialTitle. On a
 * debounced click of the confirm button, it passes the trimmed text to onConfirm and then
 * dismisses itself.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.ActionButton
import app.ui.CommonExtensions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import online.lihon.tiktok.R

class TitleEditDialog(
    val initialTitle: String,
    val onConfirm: (String) -> Unit,
) : BasePlaybookSheetFragment() {

    /**
     * Both fields stay null until onViewCreated assigns them.
     */
    var titleInput: EditText? = null
    var confirmButton: ActionButton? = null

    override fun getLayoutId(): Int = R.layout.hpv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleInput = view.findViewById(R.id.z8w)
        confirmButton = view.findViewById(R.id.z8v)
        titleInput?.setText(initialTitle)
        // The handler runs under a 500 ms debounce. The callback fires before dismiss. A null
        // input yields "", and an empty title is passed through rather than rejected.
        confirmButton?.let { button ->
            CommonExtensions.debounceClick(500L, button) {
                val newTitle = titleInput?.text?.toString()?.trim().orEmpty()
                onConfirm(newTitle)
                dismiss()
            }
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emHELIOSE+KSwiZz8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms8Lix9HCw4JSoWLCw4DSYyJCor"
    }
}
