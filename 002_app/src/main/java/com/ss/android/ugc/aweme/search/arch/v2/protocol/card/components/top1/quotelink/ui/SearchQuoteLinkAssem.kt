/*
 * Slot component that supplies the quote-link layout. Once attached to a parent, it registers
 * itself as the QuoteLinkAbility in SearchUIComponentScope so that other components in that scope
 * can look it up. It creates a lazy view holder only when FeatureFlags.cascadePreset is negative.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.quotelink.ui

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core.SearchUIComponentScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchUIComponentService.QuoteLinkAbility
import common.AbilityLocator
import common.FeatureFlags
import common.LazyFactory
import common.LazyValue
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class SearchQuoteLinkAssem : UISlotAssem(), QuoteLinkAbility {
    /**
     * This holder is null whenever cascadePreset is zero or positive, so code that reads it must
     * allow for null.
     */
    val lazyView: LazyValue<*>? =
        if (FeatureFlags.cascadePreset < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 241)) else null

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onParentSet() {
        super.onParentSet()

        // 注册Ability到父组件
        AbilityLocator.register(this, SearchUIComponentScope::class.java, this, QuoteLinkAbility::class.java, null, null)
    }

    override fun slotLayoutId(): Int {
        return R.layout.f9d
    }
}
