package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.AssemLoader
import app.ui.ChatDetailApiHolder
import app.ui.ConversationRequest
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.ImRuntimeBridge
import app.ui.LazyFactory2
import app.ui.PageAnnotation
import app.ui.PowerHostDispatcher
import app.ui.StringResolver3
import app.ui.ViewBindHelper
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailFragment
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data.IChatDetailApi
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS3S1300100_21_I1
import online.lihon.tiktok.R

@PageAnnotation
class GroupDetailFragment : ChatDetailFragment() {
    @JvmField
    val primaryLazy = LazyFactory2.create(AFwS142S0000000_21_I1.`get$arr$`(64))

    @JvmField
    val secondaryLazy = LazyFactory2.create(AFwS142S0000000_21_I1.`get$arr$`(63))

    @JvmField
    val tertiaryLazy = LazyFactory2.create(AFwS142S0000000_21_I1.`get$arr$`(65))

    override fun handleActivityResult(i: Int, i2: Int, intent: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, i, i2, intent)
        onActivityResult(i, i2, intent)
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i == 3333) {
            if (i2 == 2097) {
                val hostActivity = activity
                if (hostActivity != null) {
                    EditTextUtils.launch(
                        hostActivity, 2097,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqqqQyXibIdNQBMtb08fuG2blLY82V4q24yeZLbVnKZRb54UTKh3zsIwJqrvilHTF6BvsO0oYmoIBD4lgIfDEQEU2fYyY4QQFZZBJ5IBM=", null)
                    )
                    hostActivity.finish()
                }
            } else if (i2 == 7777) {
                val activity2 = activity
                if (activity2 != null) {
                    activity2.finish()
                }
            }
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        rootView.setBackgroundColor(StringResolver3.resolveColor(R.attr.a04))
        val arguments = getArguments()
        if (arguments != null) {
            val conversationId = arguments.getString("key_conversation_id")
            if (conversationId != null) {
                val chatSessionHandler = ImRuntimeBridge.findHandler(conversationId)
                if (chatSessionHandler != null) {
                    val conversation = chatSessionHandler.getCurrentConversation()
                    val conversationShortId = if (conversation != null) conversation.conversationShortId else 0L
                    val chatDetailApi: IChatDetailApi? = ChatDetailApiHolder.lazyApi.value
                    val apiClass = if (chatDetailApi != null) chatDetailApi.getApiClass() else null
                    val conversationRequest = ConversationRequest(conversationId)
                    AssemLoader.launch(
                        this, false, null,
                        AwS3S1300100_21_I1(this, conversationRequest, conversationId, conversationShortId, apiClass, 1), 3
                    )
                }
            }
        }
        ViewBindHelper.bind(rootView, "chat_settings", null)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYkKDs3LTEtICN9OiHELIOSAoLDw6LytiLSonKSwgOS40LWsLOyAmOAEpPS46JAM+KCg+LSs4"
    }
}
