/*
 * Builds the music detail header as a horizontally scrolling row. setupContent wraps a
 * HeaderButtonLayout (id g23, with 16dp side margins and 8dp top and bottom margins) in a
 * HorizontalScrollView. applySlotIndexes points every dynamic child config at that id so the child
 * assems land in the row, and applyChildSpacing sizes and spaces those children. setupContent must
 * run before onViewCreated, because the hierarchy listener is attached only when
 * headerButtonLayout is already set.
 */
package com.ss.android.ugc.aweme.music.v2.assem.button

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.ui.ComponentBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HeaderButtonLayout
import app.ui.HierarchyChangeListener
import app.ui.LifecycleBinder
import app.ui.RtlUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.assem.arch.dynamic.DynamicAssem
import kotlin.jvm.internal.AwS389S0200000_24_I1
import online.lihon.tiktok.R

open class MusicDetailHeaderBtnsAssem : DynamicAssem() {

    var headerButtonLayout: HeaderButtonLayout? = null
    
    /**
     * Computed once at construction and shared by setupContent and applyChildSpacing, so both
     * places use the same outer margins.
     */
    val horizontalMargin: Int = (DimenUtils.toPixelSize(DpConverter.dp(16)))
    val verticalMargin: Int = (DimenUtils.toPixelSize(DpConverter.dp(8)))

    final override fun getLayoutId(): Int {
        // No layout resource is used; the view tree is created in code by setupContent.
        return 0
    }

    final override fun onViewCreated(view: View) {
        prepareView()
        headerButtonLayout?.setOnHierarchyChangeListener(
            HierarchyChangeListener(this)
        )
    }

    final override fun setupContent() {
        val context = getHostContext() ?: return
        
        val scrollView = HorizontalScrollView(context)
        ViewUtils.setLayoutParams(scrollView, ViewGroup.LayoutParams(-1, -2))
        // Stretches the row to at least the viewport width, so the weighted children of the
        // two-or-fewer case fill the screen instead of collapsing.
        scrollView.isFillViewport = true
        scrollView.setScrollBarSize(0)

        val layout = HeaderButtonLayout(context, null).apply {
            id = R.id.g23
            val marginLp = ViewGroup.MarginLayoutParams(-1, -2)
            val h = horizontalMargin
            val v = verticalMargin
            marginLp.setMargins(h, v, h, v)
            ViewUtils2.resetPadding(this)
            layoutParams = marginLp
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        headerButtonLayout = layout

        scrollView.addView(layout)
        attachContent(scrollView)
        super.setupContent()
    }

    final override fun applySlotIndexes() {
        val configs = ArrayList<ComponentBuilder>()
        getDynamicConfig().creationVmLazy.values.forEach {
            // Each config gets the row's id as its container, so every child assem is attached
            // inside the scrolling row.
            it.containerId = R.id.g23
            configs.add(it)
        }
        LifecycleBinder.bind(this, AwS389S0200000_24_I1(this, configs, 69))
    }

    /**
     * Gives every child a 4dp start and end margin except at the outer edges. Three children end
     * up as 0|4, 4|4 and 4|0, leaving 8dp gaps between neighbours. With at most two children, each
     * gets width 0 and weight 1 and they split the row equally. Otherwise each keeps its measured
     * natural width and the row scrolls.
     */
    fun applyChildSpacing(container: LinearLayout) {
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val lp = child.layoutParams as? LinearLayout.LayoutParams
            if (lp != null) {
                lp.marginStart = if (i == 0) 0
                else DimenUtils.toPixelSize(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4.0f,
                        Resources.getSystem().displayMetrics
                    )
                )

                lp.marginEnd = if (i == container.childCount - 1) 0
                else DimenUtils.toPixelSize(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4.0f,
                        Resources.getSystem().displayMetrics
                    )
                )

                if (container.childCount <= 2) {
                    lp.width = 0
                    lp.weight = 1.0f
                } else {
                    // Both measure specs of 0 mean UNSPECIFIED, so the child reports its
                    // unconstrained natural width.
                    child.measure(0, 0)
                    lp.width = child.measuredWidth
                    lp.weight = 0.0f
                }
            }
            
            ViewUtils.updateLayoutParams(child, lp)
        }
        
        // Outer margins are reapplied only when the row holds at least one child.
        if (container.childCount != 0) {
            RtlUtils.setMargins(
                container,
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin,
                false,
                16
            )
        }
    }
}
