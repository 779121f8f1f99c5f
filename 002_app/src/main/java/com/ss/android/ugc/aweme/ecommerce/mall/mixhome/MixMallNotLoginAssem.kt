/*
 * Lays out the mixed mall home for a signed-out user, keeping optional nav bar and status view
 * references and reaching ShopMallMixFragment lazily through FragmentLazy. After the view is
 * created, it observes the login state and the fragment's state observable, both with empty
 * handlers.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.mixhome

import android.view.View
import app.ui.AccountUtils
import app.ui.FragmentLazy
import app.ui.StatusView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment

/**
 * 混合首页未登录布局
 */
class MixMallNotLoginAssem : UIContentAssem() {
    var navBar: TuxNavBar? = null

    var stateHolder: StatusView? = null

    val fragmentLazy = FragmentLazy(this, ShopMallMixFragment::class)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AccountUtils.observeLoginState({ }, { })

        // Reading shopMallFragment here resolves fragmentLazy, after the super call has run.
        shopMallFragment.getStateObservable().observe(this) { }
    }

    val shopMallFragment: ShopMallMixFragment
        get() = fragmentLazy.value

    companion object {
        const val modeNone = 0
    }
}
