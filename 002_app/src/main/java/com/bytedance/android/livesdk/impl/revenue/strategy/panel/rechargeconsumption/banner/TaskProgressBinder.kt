/*
 * Binds one row of the reward-list banner, inflated from R.layout.ga3: a TaskProgressItem's title
 * and subtitle, a status icon, a completion marker and a connector image. The cell also acts as a
 * ScopedCell. It exposes a fragment scope context and a ViewModelStoreOwner that lazily creates
 * one ViewModelStore per cell instance.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner

import common.CellConfig
import common.InflaterWrapper
import app.ui.LayoutInflaterHelper
import common.LazyFactory
import common.LazyValue
import common.ResourceImageLoader
import common.ScopeContext
import app.ui.ScopedCell
import app.ui.TaskProgressItem
import common.TaskStatus
import common.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.ies.powerlist.PowerCell
import scopes.FragmentScopes
import online.lihon.tiktok.R

class TaskProgressBinder : PowerCell<TaskProgressItem>(), ScopedCell {
    /**
     * Created on the first getViewModelStore call and returned for every later call on this cell.
     */
    @JvmField
    var cellViewModelStore: ViewModelStore? = null

    /**
     * Read once per cell at construction; fallbackStore is created only when this value is
     * negative.
     */
    @JvmField
    val cellMode: Int = CellConfig.MODE

    @JvmField
    val fallbackStore: LazyValue? = if (cellMode < 0) LazyFactory.create { ViewModelStore() } else null

    @JvmField
    val storeOwnerLazy: LazyValue = LazyFactory.create {
        // storeOwnerLazy creates this owner object once, so getViewModelStoreOwner returns the
        // same instance every time.
        object : ViewModelStoreOwner {
            override fun getViewModelStore(): ViewModelStore =
                cellViewModelStore ?: ViewModelStore().also { cellViewModelStore = it }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterHelper.inflate(
            InflaterWrapper.wrap(LayoutInflaterHelper.from(parent.context)),
            R.layout.ga3,
            parent,
            false
        )
    }

    /**
     * Each view is looked up with a safe call, so a layout missing one of these ids just skips
     * that part of the binding.
     */
    override fun onBindItemView(item: TaskProgressItem) {
        itemView.findViewById<TextView>(R.id.ylz)?.apply {
            text = item.title
        }
        itemView.findViewById<TextView>(R.id.ylx)?.apply {
            text = item.subtitle
        }
        itemView.findViewById<ImageView>(R.id.yly)?.apply {
            setImageDrawable(
                context.getDrawable(
                    when (item.status) {
                        TaskStatus.COMPLETED, TaskStatus.CURRENT -> R.drawable.fdj
                        TaskStatus.UPCOMING -> R.drawable.fdk
                    }
                )
            )
        }
        itemView.findViewById<View>(R.id.exv)?.apply {
            // The marker is shown only for COMPLETED, not for CURRENT.
            if (item.status ==
                TaskStatus.COMPLETED
            ) {
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }

        }
        itemView.findViewById<View>(R.id.t8n)?.apply {
            // Visibility follows item.isCompleted and the image colour follows item.isHighlighted,
            // independently of status. The image is loaded even when the view is hidden.
            if (item.isCompleted) {
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }
            ResourceImageLoader.loadImageScaled(
                this,
                "tiktok_live_revenue_demand_5",
                if (item.isHighlighted) "live_first_recharge_progress_yellow.png" else "live_first_recharge_progress_grey.png",
                ImageView.ScaleType.FIT_XY
            )
        }
    }

    override fun getScopeContext(): ScopeContext =
        FragmentScopes.scopeOf(this)

    /**
     * LazyValue.value is cast to the owner type here.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner =
        storeOwnerLazy.value as ViewModelStoreOwner
}
