/*
 * Keeps state for a feed's tagged-user list: it starts from an empty FeedTaggedListState, reads
 * TaggedUserState through a lazily resolved channel value, and logs taggedd-user clicks.
 */
package com.ss.android.ugc.aweme.tag.viewmodel

import app.ui.AssemLazyValue
import app.ui.AssemState
import app.ui.ChannelValueProvider
import app.ui.EventLogger
import app.ui.FeedTaggedListState
import app.ui.TaggedUserState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AwS34S2100000_32_I1

class FeedTaggedListViewModel : AssemViewModel() {

    var hasLoaded = false

    val taggedUserStateDelegate = AssemLazyValue(true, ChannelValueProvider(this, TaggedUserState::class.java, null))
    val pendingTags = mutableSetOf<String>()

    override fun defaultState(): AssemState {
        return FeedTaggedListState(null, null)
    }

    /**
     * The cast assumes the channel provider yields a TaggedUserState and throws otherwise.
     */
    fun getTaggedUserState(): TaggedUserState {
        return taggedUserStateDelegate.value as TaggedUserState
    }

    fun clickTaggedUser(userId: String, secUid: String) {
        // runCatching drops any exception from logging, so a failed event never reaches the
        // click's caller.
        runCatching {
            EventLogger.logEvent("click_tagged_user", AwS34S2100000_32_I1(userId, this, secUid, 2))
        }
    }
}
