/*
 * Shows or hides the comment input views according to whether commenting is restricted. On attach
 * it makes the root visible, binds content with a null group and gets the input views that the
 * subclass builds once through createInputViews. It then asks the compliance service about
 * restrictions and swaps the no-comment text against the input controls when that state changes.
 */
package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import X._02qW
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.BottomInputViews
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.StringBuilderUtils
import app.ui.ViewUtils

import android.view.ViewGroup

import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

public abstract class AbstractBottomInputPriorityComponent() : AbstractBottomPriorityComponent() {

    @JvmField
    public val useLazyInputViews: Int = FeatureFlags9.lazyMode

    init {
        // Resolves the shared comment sync view model for this component.
        _02qW.LIZ(CommentSyncSharedVM::class.java)
        AssemContextProvider.provide(this)
        AssemViewModelFactory.create(this)
    }

    @JvmField
    public val inputViewsLazy: LazyValue<BottomInputViews?>? = if (useLazyInputViews < 0) {
        LazyFactory.create { createInputViews() }
    } else {
        null
    }

    @JvmField
    public var inputViews: BottomInputViews? = null

    @JvmField
    public var commentBanned: Boolean = false

    public final override fun attachToGroup(group: ViewGroup?): Unit {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onAttach: ").append(javaClass.simpleName))
        val d = LJJIZ()
        ViewUtils.setVisibility(0, d)
        bindContent(null)
        val current = if (useLazyInputViews < 0) {
            inputViewsLazy!!.getValue()
        } else {
            val existing = inputViews
            if (existing != null) {
                existing
            } else {
                val created = createInputViews()
                inputViews = created
                created
            }
        }
        if (current == null) {
            return
        }
        var z: Boolean
        // Either compliance check alone is enough to mark commenting as banned.
        if (ComplianceServiceProvider.getService().isFeatureRestricted(3)) {
            z = true
        } else {
            if (ComplianceServiceProvider.getService().isRestricted()) {
                z = true
            } else {
                z = false
            }
        }
        // Views change only when the state changes, so the ban event is logged once for each
        // switch into the banned state.
        if (commentBanned == z) {
            return
        }
        commentBanned = z
        val localVariable = if (useLazyInputViews < 0) {
            inputViewsLazy!!.getValue()
        } else {
            val localVariable2 = inputViews
            if (localVariable2 != null) {
                localVariable2
            } else {
                val createInputViews = createInputViews()
                inputViews = createInputViews
                createInputViews
            }
        }
        if (localVariable == null) {
            return
        }
        val tvNoComment = localVariable.noCommentText
        if (tvNoComment != null) {
            // This view gets 0 when banned and 8 otherwise, the reverse of the three views below.
            ViewUtils.setVisibility(if (commentBanned) 0 else 8, tvNoComment)
        }
        val etInput = localVariable.inputEdit
        if (etInput != null) {
            ViewUtils.setVisibility(if (commentBanned) 8 else 0, etInput)
        }
        val layoutEmojiLl = localVariable.emojiLayout
        if (layoutEmojiLl != null) {
            ViewUtils.setVisibility(if (commentBanned) 8 else 0, layoutEmojiLl)
        }
        val rightBtn = localVariable.rightButton
        if (rightBtn != null) {
            ViewUtils.setVisibility(if (commentBanned) 8 else 0, rightBtn)
        }
        if (commentBanned) {
            EventLogger2.logEvent("tns_ags_float_comment_ban", EventParams3().params)
        }
    }

    public final override fun onDetachGroup(group: ViewGroup?): Unit {}

    abstract fun createInputViews(): BottomInputViews?

}
