package com.ss.android.ugc.aweme.favorites.business.collection.assem

import android.app.Activity
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ViewModelKeyLambda
import app.ui.ActivityTracker3
import app.ui.AppContext
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemLogger
import app.ui.AssemScrollState
import app.ui.AssemViewModelFactory
import app.ui.CellLifecycleCallback
import app.ui.CollectionCursorInfo
import app.ui.CollectionErrorProp
import app.ui.CollectionEventProp
import app.ui.CollectionLoadMore
import app.ui.CollectionLoadedProp
import app.ui.CollectionVmInit
import app.ui.ExtensionPair
import app.ui.FeatureFlags9
import app.ui.FragmentFinder
import app.ui.IconDrawableBuilder
import app.ui.ServiceProvider
import app.ui.SpanSizeLookupFactory
import app.ui.StateProviderFactory
import app.ui.TabletCheck
import app.ui.TextIconSpan
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mapapi.IPoiMapService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS100S0110000_26_I1
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import online.lihon.tiktok.R

class CollectionContentAssem : UIContentAssem(), CellLifecycleCallback {
    var changeAvatarApi: AssemLogger? = null
    var scrollState: AssemScrollState? = null
    var hasRefreshed = false
    var debugMatchByView: GridLayoutManager? = null
    var lastSpanCount = 0
    val apiComponent = FeatureFlags9.abilityMode
    val buildFlag = AssemLazyValue<CollectionDetail>(checkSupervisorPrepared(), StateProviderFactory(this, CollectionDetail::class.java, null))
    val creationVmLazy = AssemLazyValue<CollectionCursorInfo>(checkSupervisorPrepared(), ExtensionPair(this, CollectionCursorInfo::class.java, null))
    val contentVM: VideoCollectionContentViewModel by AssemViewModelFactory.create(this, AssemViewModelFactory.defaultOwner(this, VideoCollectionContentViewModel::class), AssemConfig.INSTANCE, AssemLazyConfig.DEFAULT, ViewModelKeyLambda(VideoCollectionContentViewModel::class, 49), CollectionVmInit.INSTANCE, AwS529S0100000_26_I1(this, 234), true)
    val darkTextColors = if (apiComponent < 0) lazy(AwS529S0100000_26_I1(this, 235)) else null
    val sharedLazy = if (apiComponent < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(200)) else null
    val darkCardColors: Boolean

    init {
        // map features need the POI setting and an available map service
        val service = pluggableSpi(IPoiService::class.java)
        var enabled = false
        if (service != null) {
            val config = service.getPoiConfig()
            if (config != null && config.mapEnabled == true) {
                val mapService = pluggableSpi(IPoiMapService::class.java)
                if (mapService != null && mapService.isMapAvailable()) {
                    enabled = true
                }
            }
        }
        darkCardColors = enabled
    }

    val editStickerScene: AssemLogger?
        get() {
            if (apiComponent < 0) {
                return darkTextColors!!.value as AssemLogger?
            }
            var logger = changeAvatarApi
            if (logger == null) {
                logger = ServiceProvider.find(this, AssemLogger::class, null) as AssemLogger?
                changeAvatarApi = logger
            }
            return logger
        }

    val collectionDetail: CollectionDetail?
        get() = buildFlag.value

    fun refreshContent(pullToRefresh: Boolean) {
        val type = cursorInfo?.contentType ?: return
        if (type == 1) {
            val model = contentVM
            model.withState(AwS100S0110000_26_I1(model, pullToRefresh, 10))
        } else if (type == 0) {
            contentVM.loadContent(pullToRefresh)
        } else if (type == 2) {
            val model = contentVM
            model.withState(AwS100S0110000_26_I1(model, pullToRefresh, 8))
        }
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        val manager = debugMatchByView ?: return
        manager.setSpanCount(AppContext.INSTANCE.getComponent().getGridConfig().getSpanCount(3, 0))
    }

    override fun onViewCreated(view: View) {
        val rv = view as RecyclerView
        val fragment = FragmentFinder.find(this) ?: return
        val adapter = CollectionLoadMore(fragment, (this), cursorInfo?.contentType != 0)
        adapter.setLoadMoreListener((AwS422S0200000_26_I1(adapter, (this), 7)))
        adapter.spanSizeLookup = SpanSizeLookupFactory(adapter, this)
        val spanCount = AppContext.INSTANCE.getComponent().getGridConfig().getSpanCount(3, 0)
        val manager = if (TabletCheck.isTablet()) object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically(): Boolean {
                if (this@CollectionContentAssem.cursorInfo?.contentType == 0) {
                    val data = adapter.data
                    if (data == null || data.size <= 1) return false
                }
                return super.canScrollVertically()
            }
        } else GridLayoutManager(context, spanCount)
        debugMatchByView = manager
        rv.layoutManager = manager
        rv.adapter = adapter
        contentVM.asyncSubscribe((CollectionLoadedProp.INSTANCE), (null), AwS560S0100000_26_I1(rv, 65), (null), (AwS391S0200000_26_I1(this, rv, 25)))
        contentVM.asyncSubscribe((CollectionErrorProp.INSTANCE), (null), AwS560S0100000_26_I1(rv, 66), AwS422S0200000_26_I1(rv, adapter, 6), AwS217S0300000_26_I1(this, rv, adapter, 5))
        AssemEventBinder.bind(this, contentVM, CollectionEventProp.INSTANCE, null, AwS591S0100000_26_I1(this, 26), 6)
        refreshContent(pullToRefresh = true)
        ActivityTracker3.register(fragment.hashCode(), this)
    }

    fun applyLockIcon(target: TextView?, dataIndex: Int, height: Int) {
        val builder = IconDrawableBuilder()
        builder.iconRes = R.raw.icon_lock_small
        builder.tintColor = dataIndex
        val drawable = builder.build(requireNotNull(context))
        drawable.setBounds(0, 0, height, height)
        val span = TextIconSpan(drawable, 2)
        val text = SpannableStringBuilder(" a")
        // the icon replaces the placeholder character; failures are ignored
        try {
            text.setSpan(span, 1, 2, 18)
        } catch (e: Throwable) {
        }
        if (TabletCheck.isTablet()) {
            target?.breakStrategy = 0
            (target as? TuxTextView)?.setMinTextSize(12.0f)
        }
        target?.append(text)
    }

    val cursorInfo: CollectionCursorInfo?
        get() = creationVmLazy.value
}
