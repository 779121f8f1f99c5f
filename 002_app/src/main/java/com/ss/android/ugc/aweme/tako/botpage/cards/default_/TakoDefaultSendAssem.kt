/*
 * Declares the default send card: TakoSendBaseAssem bound to SendCardModel, supplied with its
 * layout id and with the avatar header and footer views found in the inflated view.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.default_

import app.ui.AvatarView3
import app.ui.CheckableView2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.SendCardModel
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import online.lihon.tiktok.R

class TakoDefaultSendAssem : TakoSendBaseAssem<SendCardModel>() {
    val lazyMode4 = if (FeatureFlags52.lazyMode < 0) LazyFactory.create { } else null

    override fun getLayoutId(): Int = R.layout.fty

    override fun getHeaderView(): AvatarView3? = view.findViewById(R.id.blf)

    override fun getFooterView(): CheckableView2? = view.findViewById(R.id.vqp)
}
