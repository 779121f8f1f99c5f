package com.ss.android.ugc.aweme.series.promote.powercell

import android.view.View
import android.view.ViewGroup
import app.ui.AppContextHolder2
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CheckableView2
import app.ui.CollectionItem2
import app.ui.FeatureFlags52
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerProvider
import app.ui.ListUtils3
import app.ui.SeriesListState
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R
import Y.ACListenerS105S0200000_24_I1

class SeriesPromoteCollectionItemCell : PowerCell<CollectionItem2>() {

    @JvmField
    var label: String? = null

    lateinit var nameText: TuxTextView
    lateinit var statusText: TuxTextView
    lateinit var salesText: TuxTextView

    @JvmField
    val flagValue: Int = FeatureFlags52.value

    // Only created when the flag value is negative
    @JvmField
    val conditionalLazy: LazyValue<*>? =
        if (flagValue < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 825)) else null

    @JvmField
    val vm = ViewModelLazy2(
        SeriesListAssemViewModel::class,
        AwS527S0100000_24_I1(this, 826),
        AssemVMFactory(),
        ViewModelOwnerProvider.storeOwner(this),
        LifecycleOwnerProvider.lifecycleOwner(this),
        AFwS192S0000000_24_I1.`get$arr$`(285),
        null, null, null
    )

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        this.nameText = itemView.findViewById<View>(R.id.t9u) as TuxTextView
        this.statusText = itemView.findViewById<View>(R.id.t9y) as TuxTextView
        this.salesText = itemView.findViewById<View>(R.id.t9x) as TuxTextView
    }

    fun bindSelection(model: CollectionDetailModel) {
        val checkView = itemView.findViewById<CheckableView2>(R.id.t9l)
        ViewUtils.setViewVisibility(checkView, 0)
        checkView.setClickable(false)
        val viewModel = (vm as LazyValue<*>).value as AssemViewModel<*>
        val collectionId = model.collectionId
        checkView.setChecked((viewModel.getState_2() as SeriesListState).selectedCollections.containsKey(collectionId))
    }

    override fun onBindItemView(collectionItem2: CollectionItem2) {
        val model = collectionItem2.model
        bindSelection(model)
        val coverView = itemView.findViewById<SmartImageView>(R.id.t9w)
        val collectionCover = model.collectionCover
        val coverUrl: String = collectionCover?.urlList?.let { ListUtils3.getOrNull(0, it) as String? } ?: ""
        val request = ImageLoader.load(coverUrl)
        request.into(coverView)
        ViewUtils.bindImage(request)
        val nameView = nameText
        nameView.setText(model.collectionName)
        val statusView = statusText
        statusView.setText(statusView.resources.getString(2131849002))
        val itemContext = itemView.context
        val colorAttr = R.attr.oo
        statusView.setTextColor(AttrResolver.resolveAttr(colorAttr, itemContext) ?: 0)
        statusView.setBackground(itemView.context.getDrawable(R.drawable.bh1))
        statusView.setTuxFont(62)
        val salesView = salesText
        salesView.setText(AppContextHolder2.get().getString(2131849000, model.collectionSalesNum.toInt()))
        val clickListener = ACListenerS105S0200000_24_I1(
            this, collectionItem2, 74
        )
        ViewUtils.bindClickListener(clickListener, itemView)
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.from(viewGroup.context), R.layout.biy, viewGroup, false)
    }

    override fun onBindItemView(collectionItem2: CollectionItem2, list: List<Any?>?) {
        bindSelection(collectionItem2.model)
        super.onBindItemView(collectionItem2, list)
    }
}
