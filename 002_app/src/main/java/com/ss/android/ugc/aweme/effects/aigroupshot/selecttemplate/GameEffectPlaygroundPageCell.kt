package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.AppDispatchers
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags
import app.ui.ImServiceHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.PlaygroundBindCoroutine
import app.ui.PlaygroundViewFactory
import app.ui.TemplateItem
import app.ui.ViewUtils
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import online.lihon.tiktok.R

class GameEffectPlaygroundPageCell : PlaygroundPageCell() {
    @JvmField
    val lazyInitMode: Int = FeatureFlags.lazyInitMode

    // A negative mode takes the view factory from a lazy holder instead of the plain cache field
    @JvmField
    val lazyViewFactory: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(69)) else null

    override fun getLayoutId(): Int {
        return R.layout.cta
    }

    @JvmField
    var viewFactory: PlaygroundViewFactory? = null

    override fun onBindItemView(u: ListItem) {
        val data = u as TemplateItem
        getViewFactory()
            ?.createView(itemView.context, data.sourceInfo)
            ?.also {
                ViewUtils.applyLayoutParams(it, FrameLayout.LayoutParams(-1, -2))
                itemView.findViewById<ViewGroup>(R.id.hb7).addView(it)
            }
        getViewFactory()
            ?.createLayout(itemView.context, data.sourceInfo.sourceId)
            ?.also {
                ViewUtils.applyLayoutParamsTop(it, FrameLayout.LayoutParams(-1, -2))
                itemView.findViewById<ViewGroup>(R.id.h9p).addView(it, 0)
            }
        CoroutineLauncher.launch(
            lifecycleScope,
            AppDispatchers.IO,
            null,
            PlaygroundBindCoroutine(
                itemView.context,
                data.sourceInfo,
                this,
                null
            ),
            2
        )
    }

    fun getViewFactory(): PlaygroundViewFactory? {
        if (lazyInitMode < 0) {
            return lazyViewFactory!!.value as PlaygroundViewFactory?
        } else {
            if (viewFactory == null){
                viewFactory = ImServiceHolder.instance.playgroundService().createViewFactory()
            }
            return viewFactory
        }
    }
}
