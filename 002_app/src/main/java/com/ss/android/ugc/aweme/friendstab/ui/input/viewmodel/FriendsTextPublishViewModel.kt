/*
 * Builds a view model whose default state is TextPublishState(0) and hands out one
 * TextPublishStore. When lazyInitMode is negative, the store comes from lazyFirstState. Otherwise
 * it is cached in textPublishState on the first request. Background work uses a scope on the IO
 * dispatcher.
 */
package com.ss.android.ugc.aweme.friendstab.ui.input.viewmodel

import app.ui.CharCase
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.TextPublishStore
import app.ui.TextPublishState
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

class FriendsTextPublishViewModel : AssemViewModel<ViewState>() {

    @JvmField
    var textPublishState: TextPublishStore? = null 

    var creativeInfo: CreativeInfo? = null

    // A negative mode resolves the store through the lazy holders.
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    val lazyFirstState: LazyValue<TextPublishStore>? = 
        if (lazyInitMode < 0) {
            LazyFactory.create { TextPublishStore.instance }
        } else null

    val lazySecondState: LazyValue<TextPublishStore>? = 
        if (lazyInitMode < 0) {
            LazyFactory.create { TextPublishStore.instance }
        } else null


    val viewModelScope: CoroutineScope2 = CoroutineScopeFactory.create(Dispatchers2.IO)

    companion object {

        @JvmStatic
        fun isNotBlankText(input: String?): Boolean =
            input?.run {
                // Characters CharCase.isWhitespace flags are dropped first, then the regex removes
                // any remaining \s matches. For example, " a\n" leaves "a" and gives true, "  "
                // leaves "" and gives false, and null gives false.
                buildString { for (ch in this@run) if (!CharCase.isWhitespace(ch)) append(ch) }.replace("\\s".toRegex(), "").isNotEmpty()
            } ?: false
    }

    override fun defaultState(): ViewState = TextPublishState(0)

    fun getTextPublishState(): TextPublishStore =
        if (lazyInitMode < 0) {
            lazyFirstState!!.value
        } else {
            // The first call stores the shared instance in the field, so later calls return it. A
            // value assigned to the field beforehand wins over the shared instance.
            textPublishState ?: TextPublishStore.instance.also { textPublishState = it }
        }
}
