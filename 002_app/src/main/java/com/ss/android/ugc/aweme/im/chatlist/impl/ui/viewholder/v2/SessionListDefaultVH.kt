/*
 * Default chat-list row holder: it reports the type name "default_vh", ignores lifecycle events
 * and never shows the unread indicator. It hands out one ChatItemViewHolder built on itemView.
 * When lazyInitFlag is negative that wrapper comes from a LazyFactory; otherwise getContentWrapper
 * builds it on first call and keeps it in cachedWrapper.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ChatItem3
import app.ui.ChatItemViewHolder
import app.ui.FeatureFlags52
import app.ui.ItemRendererHolder
import helpers.LazyFactory

class SessionListDefaultVH(view: View) :
    SessionListIMBaseVH<ChatItem3, ItemRendererHolder>(view) {

    private var cachedWrapper: ChatItemViewHolder<ChatItem3>? = null

    private val expFlag = FeatureFlags52.lazyInitFlag

    // A negative flag selects lazy creation of the content wrapper
    private val lazyWrapper = if (expFlag < 0) LazyFactory.create {
        ChatItemViewHolder<ChatItem3>(itemView)
    } else null

    override fun getViewTypeName(): String {
        return "default_vh"
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    override fun getContentWrapper(): ChatItemViewHolder<ChatItem3> {
        return if (expFlag < 0) {
            // lazyWrapper is non-null exactly when expFlag < 0, and expFlag is read once at
            // construction, so this branch always finds it set.
            lazyWrapper!!.value as ChatItemViewHolder<ChatItem3>
        } else {
            cachedWrapper ?: ChatItemViewHolder<ChatItem3>(itemView).also {
                cachedWrapper = it
            }
        }
    }

    override fun isUnreadVisible(item: ChatItem3): Boolean {
        return false
    }
}
