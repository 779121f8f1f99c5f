package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell

import Y.ACListenerS151S0100000_24_I1
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AssemVMFactory
import app.ui.BannerItem
import app.ui.FeatureFlags52
import app.ui.IconName
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.Reflection
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class SeriesPanelBannerCell : PowerCell<ListItem2>() {
    @JvmField
    var sessionId: String? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var closeView: View? = null

    @JvmField
    val lazyMode: Int = FeatureFlags52.cellLazyMode

    // A negative mode resolves the value through a lazy instead of the cached field.
    @JvmField
    val sessionIdLazy = if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 210)) else null

    @JvmField
    val viewModelLazy = run {
        val keyFactory = AwS527S0100000_24_I1(this, 211)
        val viewModelClass = Reflection.classOf(SeriesPanelSquareViewModel::class.java)
        val defaultArgs = AFwS192S0000000_24_I1.`get$arr$`(85)
        ViewModelLazy2(viewModelClass, keyFactory, AssemVMFactory(), ViewModelOwnerProvider.ownerOf(this), ViewModelStoreProvider.storeOf(this), defaultArgs, null, null, null)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        titleView = itemView.findViewById<TuxTextView>(R.id.vvn)
        val seriesIcon = itemView.findViewById<TuxIconView>(R.id.vvm)
        seriesIcon?.setIconRes(IconName.ICON_SERIES_FILL.id())
        val closeIcon = itemView.findViewById<TuxIconView>(R.id.vvk)
        closeIcon?.setIconRes(R.raw.icon_x_mark)
        val closeButton = itemView.findViewById<View>(R.id.vvl)
        closeView = closeButton
        if (closeButton != null) {
            ViewUtils.bindClickListener(ACListenerS151S0100000_24_I1(this, 38), closeButton)
        }
    }

    override fun onBindItemView(item: ListItem2) {
        val bannerItem = item as BannerItem
        val view: TextView? = titleView
        view?.setText(bannerItem.title)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(group.context), R.layout.bd6, group, false)
    }

    override fun onBindItemView(item: ListItem2, payloads: List<Any?>) {
        val bannerItem = item as BannerItem
        val view: TextView? = titleView
        view?.setText(bannerItem.title)
    }
}
