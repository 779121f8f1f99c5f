/*
 * Adds a banner area to the series center page. After the base setup it finds the title, subtitle,
 * divider and banner image views, then shows or hides all four together from the banner field of
 * the view model state.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import android.view.View
import app.ui.AvatarImageView2
import app.ui.CardState4
import app.ui.DispatcherProvider
import app.ui.SubscribeHelper
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * 短剧中心主页 Assem（带 Banner）
 *
 * 职责：
 * - 继承基础版的所有功能
 * - 额外管理 Banner 区域
 */
class SeriesCenterMainPageAssemWithBanner : SeriesCenterMainPageAssem() {

    // Banner 相关视图
    private var titleView: TuxTextView? = null
    private var subtitleView: TuxTextView? = null
    private var dividerView: View? = null
    private var bannerView: AvatarImageView2? = null
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        titleView = contentView.findViewById(R.id.vus)
        subtitleView = contentView.findViewById(R.id.vuq)
        dividerView = contentView.findViewById(R.id.vur)
        bannerView = contentView.findViewById(R.id.vup)

        // A null banner gives GONE and any other value gives VISIBLE, applied to all four views at
        // once.
        SubscribeHelper.subscribe(this, assemViewModel, CardState4::banner, DispatcherProvider.main()) { banner ->
            val visibility = if (banner == null) View.GONE else View.VISIBLE
            titleView?.visibility = visibility
            subtitleView?.visibility = visibility
            dividerView?.visibility = visibility
            bannerView?.visibility = visibility
        }
    }


}
