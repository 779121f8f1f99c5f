package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.viewmodel

import android.text.Editable
import app.ui.AbilityHost
import app.ui.DataSources
import app.ui.EditorStateHolder
import app.ui.EmptyItemList
import app.ui.FlowViews
import app.ui.MentionListener
import app.ui.MentionSource
import app.ui.MentionSpan
import app.ui.MentionTextWatcher
import app.ui.MentionViewState
import app.ui.PendingEvents
import app.ui.StateFlows
import app.ui.UiState
import com.bytedance.android.livesdk.chatroom.api.AtWithIndex
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AFwS189S0000000_22_I1

class SubSpaceEditorVM : AssemViewModel() {

    @JvmField
    var editorListener: MentionListener? = null
    @JvmField
    var abilityHost: AbilityHost? = null
    @JvmField
    var mentionSource: MentionSource? = null
    @JvmField
    var stateHolder: EditorStateHolder? = null

    @JvmField
    var currentIndex = -1

    @JvmField
    val pendingEvents = PendingEvents()

    init {
        FlowViews.readOnly(StateFlows.create(EmptyItemList.INSTANCE))
    }

    @JvmField
    val sourceFlow = StateFlows.create(EmptyItemList.INSTANCE)
    @JvmField
    val sharedStateFlow = FlowViews.readOnly(sourceFlow)

    init {
        FlowViews.readOnly(StateFlows.create(false))
    }

    @JvmField
    val textWatcher = MentionTextWatcher(this)

    override fun defaultState(): UiState {
        return MentionViewState(0)
    }

    fun resetAllStates() {
        setState(AFwS189S0000000_22_I1.`get$arr$`(112))
        setState(AFwS189S0000000_22_I1.`get$arr$`(113))
        setState(AFwS189S0000000_22_I1.`get$arr$`(114))
    }

    fun getMentionSource(): MentionSource? {
        if (mentionSource == null) {
            val entry = DataSources.find(abilityHost, "source_default_key", MentionSource::class.java, null)
            mentionSource = entry?.source as MentionSource?
        }
        return mentionSource
    }

    fun syncMentionSpans(editable: Editable?) {
        val spans = editable?.getSpans(0, editable.length, MentionSpan::class.java)
        getMentionSource()?.text = editable?.toString()
        (getMentionSource()?.mentionList as ArrayList<AtWithIndex>?)?.clear()
        if (editable != null) {
            spans?.forEach { span ->
                val atUser = AtWithIndex()
                atUser.userId = span.user.id
                atUser.startIndex = editable.getSpanStart(span)
                atUser.endIndex = editable.getSpanEnd(span)
                (getMentionSource()?.mentionList as ArrayList<AtWithIndex>?)?.add(atUser)
            }
        }

        val mentionList = getMentionSource()?.mentionList
        editorListener?.onMentionsChanged(editable, mentionList)
    }
}
