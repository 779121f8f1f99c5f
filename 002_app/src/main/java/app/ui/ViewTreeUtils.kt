package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS279S0300000_27_I1

/**
 * View树工具类
 */
object ViewTreeUtils {
    @JvmField
    val lazyLayoutConfig: LazyValue = LazyFactory.create(AFwS164S0000000_38_I1.`get$arr$`(228))

    @JvmStatic
    fun drawLayerTree(q: LayerCollector, sdui: SDUIBaseUI, tx: Int, ty: Int, l: Int, t: Int, r: Int, b: Int) {
        if (sdui !is ViewBackedUI) return
        val view: View = sdui.bottomBarView
        if (view.visibility != View.VISIBLE || view.getAlpha() < 0.05 || (view.scaleX < 0.01) ||
            (view.scaleY < 0.01)
        ) return
        if (sdui.children.size > 0) {
            val drawable = sdui.style.background
            val hasShadow = if (drawable == null) false else ShadowState().let { info ->
                val checker = ShadowChecker(drawable)
                synchronized(info) {
                    checker.check(info)
                    val hasShadow = info.hasShadow
                    info.hasShadow = false
                    hasShadow
                }
            }
            q.addLayer(l, t, r, b, hasShadow)
            val count = sdui.children.size
            if (count > 0) {
                var index = 0
                do {
                    val i = index
                    index++
                    val child = sdui.getChildAt(i)
                    child?.also { child ->
                        var left = child.left
                        var top = child.top
                        if ((lazyLayoutConfig.value as LayoutConfig).isEnabled()) {
                            left = child.layoutLeft
                            top = child.layoutTop
                        }
                        val originX = tx + left
                        val originY = ty + top
                        left = originX + child.translationX.toInt()
                        top = originY + child.translationY.toInt()
                        val right = originX + child.width + child.translationX
                            .toInt()
                        val bottom = originY + child.height + child.translationY
                            .toInt()
                        if ((left < r) &&
                            (top < b) &&
                            (right > l) &&
                            (bottom > t) &&
                            (left < right) &&
                            (top < bottom)
                        ) drawLayerTree(
                            q, child,
                            left, top,
                            maxOf(l, left),
                            maxOf(t, top),
                            minOf(r, right),
                            minOf(b, bottom)
                        )
                    }
                } while (index < count)
            }
        } else q.addLayer(l, t, r, b, sdui.hasShadow())
    }

    /**
     * 递归遍历View树，对与区域相交的可见View执行操作
     * @param i 操作
     */
    @JvmStatic
    fun visitVisible(
        view: View,
        expose: Rect,
        holder: MutableSet<View>,
        i: AwS279S0300000_27_I1
    ) {
        if (view.visibility != View.VISIBLE || view in holder) return
        holder.add(view)
        if (view is ExposableView) {
            val childRect = globalRect(view)
            if (Rect.intersects(expose, childRect) || expose.contains(childRect)) i.invoke(view, childRect)
        }
        if (view is ViewGroup) {
            repeat(view.childCount) { child ->
                visitVisible(
                    view.getChildAt(child),
                    expose,
                    holder,
                    i
                )
            }
        }
        val parent = view.parent
        if (parent is ViewGroup) visitVisible(parent, expose, holder, i)
    }

    /**
     * View在窗口中的位置
     */
    @JvmStatic
    fun globalRect(v: View): Rect {
        val location = IntArray(2)
        v.getLocationInWindow(location)
        return Rect(location[0], location[1], location[0] + v.width, location[1] + v.height)
    }
}
