/*
 * Adapts a wrapped container object to the nimble container ability as a no-op. Typing and binding
 * do nothing, the UI VM and card state are always null, and only getContainerRef returns
 * something: the constructor's object.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.bridge

import com.ss.android.ugc.aweme.nimblecard.NimbleCardUIVM
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import app.ui.CardResolver
import common.CardState

class Top1AIGCContainerAbility(@JvmField val wrappedContainer: Any) : INimbleContainerAbility {
    override fun onSearchTyped(keyword: String) = Unit

    override fun bindItems(items: List<Any?>, callback: () -> Unit) = Unit

    override fun getCardUiVm(): NimbleCardUIVM? = null

    override fun resolveCardState(resolver: CardResolver): CardState? = null

    override fun getContainerRef(): Any = wrappedContainer
}
