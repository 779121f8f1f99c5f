/*
 * Keeps ExposedCommentState starting from a state built with null, and creates an AwemeCommentVM
 * bound to itself with an empty callback.
 */
package com.ss.android.ugc.aweme.comment.exposedcmt

import app.ui.AwemeCommentVM
import app.ui.ExposedCommentState
import com.bytedance.assem.arch.viewModel.AssemViewModel

class FypExposedCommentVM : AssemViewModel<ExposedCommentState>() {
    val stateBinding: AwemeCommentVM = AwemeCommentVM(this) { }

    override fun defaultState(): ExposedCommentState = ExposedCommentState(null)
}
