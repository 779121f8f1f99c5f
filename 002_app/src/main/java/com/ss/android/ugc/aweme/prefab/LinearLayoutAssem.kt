/*
 * Supplies a full-size vertical LinearLayout as the assem's content, with its id taken from
 * containerId() and its orientation optionally replaced by the config prop orientation once the
 * view exists.
 */
package com.ss.android.ugc.aweme.prefab

import app.ui.AssemLoader
import app.ui.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.assem.arch.dynamic.DynamicAssem

import kotlin.jvm.internal.AwS558S0100000_24_I1

import online.lihon.tiktok.R

/**
 * Assem đơn giản cho thành phần LinearLayout
 *
 * Hướng có thể đặt qua thuộc tính tùy chọn "orientation":
 *
 * @see [android.widget.LinearLayout.setOrientation]
 */
open class LinearLayoutAssem : DynamicAssem() {
    /**
     * Subclasses may override to give the container another id; the default is layoutId.
     */
    open fun containerId(): Int {
        return layoutId
    }

    final override fun getViewType(): Int {
        return 0
    }

    override fun onCreateContentView() {
        val context: Context = hostContext ?: return
        val layout = LinearLayout(context)
        ViewUtils.setLinearLayoutParams(
            layout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        layout.orientation = LinearLayout.VERTICAL
        // containerId() is called here, after construction, so layoutId is already initialized.
        layout.id = containerId()
        addView(layout)
        super.onCreateContentView()
    }

    /**
     * Only an Int prop on a LinearLayout view changes the orientation, and it is applied before
     * beforeViewCreated runs.
     */
    override fun onViewCreated(view: View) {
        (config.props["orientation"] as? Int)
            ?.let { orientation ->
                (view as? LinearLayout)
                    ?.apply { this.orientation = orientation }
            }
        beforeViewCreated()
    }

    override fun onInit() {
        AssemLoader.load(this, AwS558S0100000_24_I1(this, 321))
    }

    val layoutId = R.id.linear_layout_container
}
