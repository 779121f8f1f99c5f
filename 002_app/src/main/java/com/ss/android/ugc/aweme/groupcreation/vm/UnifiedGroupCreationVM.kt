/*
 * Builds the first group-creation state from the share context carried in the group-creation
 * params. When lazyMode is negative the context comes from a lazy value; otherwise it is read from
 * the params and kept in shareContext. The context's group type, or a private group when there is
 * none, seeds the state.
 */
package com.ss.android.ugc.aweme.groupcreation.vm

import app.ui.ChatType
import app.ui.FeatureFlags52
import app.ui.GroupCreationParams
import app.ui.GroupCreationState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.ShareContext
import app.ui.StateFactory2
import com.bytedance.assem.arch.viewModel.AssemViewModel

class UnifiedGroupCreationVM : AssemViewModel<GroupCreationState>() {
    var shareContext: ShareContext? = null

    val lazyMode: Int = FeatureFlags52.lazyMode

    val groupCreationParams =
        LazyValue3<GroupCreationParams?>(true, StateFactory2(this, GroupCreationParams::class.java, null))

    val shareContextLazy: LazyValue<ShareContext?>? =
        if (lazyMode < 0) LazyFactory.create { groupCreationParams.value?.config?.shareContext } else null

    // Falls back to a private group when no group type is known.
    override fun defaultState(): GroupCreationState {
        val context: ShareContext? =
            if (lazyMode < 0) {
                shareContextLazy!!.value
            } else {
                // A stored context is reused; a null read stores null, so the params are read
                // again on the next call.
                shareContext ?: groupCreationParams.value?.config?.shareContext.also { shareContext = it }
            }
        return GroupCreationState(context?.groupType ?: ChatType.PRIVATE_GROUP, false)
    }
}
