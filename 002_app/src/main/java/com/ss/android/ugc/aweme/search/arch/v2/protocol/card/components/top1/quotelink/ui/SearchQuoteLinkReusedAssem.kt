/*
 * Reusable-slot version of the quote-link component. It inflates the same layout as
 * SearchQuoteLinkAssem and registers itself as QuoteLinkAbility in SearchUIComponentScope when its
 * parent is set. Its onViewCreated is empty, so the view gets no binding of its own here.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.quotelink.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core.SearchUIComponentScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchUIComponentService.QuoteLinkAbility
import common.AbilityLocator
import common.ContextResolver
import common.FeatureFlags
import common.LazyFactory
import common.LazyValue
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class SearchQuoteLinkReusedAssem : ReusedUISlotAssem<SearchQuoteLinkReusedAssem>(),
    QuoteLinkAbility {

    val lazyView: LazyValue<*>? =
        if (FeatureFlags.cascadePreset < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 242)) else null

    override fun provideLayoutId(): Int {
        return R.layout.f9d
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * When ContextResolver.useNewContext() is true, the host view's context replaces the supplied
     * one, so the layout is inflated against the host's context.
     */
    override fun wrapContext(context: Context): Context {
        return if (ContextResolver.useNewContext()) getHostView().context else context
    }

    override fun onParentSet() {
        super.onParentSet()
        // 注册Ability到父组件
        AbilityLocator.register(this, SearchUIComponentScope::class.java, this, QuoteLinkAbility::class.java, null, null)
    }

    override fun onViewCreated(view: View) {
    }
}
