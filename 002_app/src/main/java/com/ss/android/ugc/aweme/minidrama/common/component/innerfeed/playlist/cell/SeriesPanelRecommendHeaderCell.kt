package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ElementTracker
import app.ui.FeatureFlags52
import app.ui.HeaderItem
import app.ui.LanguageUtils
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.PageParams3
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.ies.powerlist.PowerCell
import app.ui.click.AbS63S0100000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class SeriesPanelRecommendHeaderCell : PowerCell<ListItem2>() {
    @JvmField
    var source: PageParams3? = null

    @JvmField
    var moreView: View? = null

    @JvmField
    var attachAction: AwS525S0100000_22_I1? = null

    @JvmField
    val lazyMode: Int = FeatureFlags52.cellLazyMode

    // A negative mode resolves the value through a lazy instead of the cached field.
    @JvmField
    val sourceLazy = if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 212)) else null

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        titleView?.setText(if (LanguageUtils.isPrimaryTitleVariant()) 2131849120 else if (LanguageUtils.isSecondaryTitleVariant()) 2131821901 else 2131848995)
        val moreButton = itemView.findViewById<View>(R.id.o_0)
        if (moreButton != null) {
            ViewUtils.bindClickListener(AbS63S0100000_24_I1(moreButton, 4, 42, 42), moreButton)
            ElementTracker.track(moreButton, "drama_hot_drama_more_btn_elem", AFwS192S0000000_24_I1.`get$arr$`(86))
        }
        moreView = moreButton
        attachAction = AwS525S0100000_22_I1(this, 306)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val action = attachAction
        action?.invoke()
    }

    override fun onBindItemView(item: ListItem2) {
        val headerItem = item as HeaderItem
        val view = moreView
        if (view != null) {
            if (!headerItem.visible) {
                ViewVisibility.hide(view)
                return
            }
            ViewVisibility.show(view)
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(group.context), R.layout.bd9, group, false)
    }

    override fun onBindItemView(item: ListItem2, payloads: List<Any?>) {
        val headerItem = item as HeaderItem
        val view = moreView
        if (view != null) {
            if (!headerItem.visible) {
                ViewVisibility.hide(view)
                return
            }
            ViewVisibility.show(view)
        }
    }
}
