package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * Hint frame shown around a sticker, holding a rectangle view and a text label.
 */
class StickerHintView(context: Context, val host: EditService2) : FrameLayout(context, null, 0) {

    @JvmField
    var textView: TuxTextView? = null

    @JvmField
    var rectView: View? = null

    // --- State source (shared sticker layout state) ---
    lateinit var stateSource: ModelHolder2<StickerLayoutState>

    // --- Lifecycle owner for the state observers ---
    lateinit var owner: LifecycleOwner

    // Negative values build the child views through lazy holders instead of on first access.
    val lazyFlag: Int = FeatureFlags52.lazyInitMode

    /**
     * The lazy holders are non-null only when lazyFlag is negative, which the getters below depend
     * on when they use !!.
     */
    val lazyRectView: Slot4<View>? =
        if (lazyFlag < 0) LazyFactory.create { View(context) } else null

    val lazyTextView: Slot4<TuxTextView>? =
        if (lazyFlag < 0) LazyFactory.create { createTextView() } else null

    fun getRectView(): View {
        if (lazyFlag < 0) return lazyRectView!!.value
        // On the eager path, the view is added once as a WRAP_CONTENT child and then cached.
        return rectView ?: View(getContext()).also {
            addView(it, LayoutParams(-2, -2))
            rectView = it
        }
    }

    fun getTextView(): TuxTextView {
        if (lazyFlag < 0) return lazyTextView!!.value
        // createTextView adds a child on every call, so this cached getter keeps it to one.
        return textView ?: createTextView().also { textView = it }
    }

    // --- Text view builder ---
    fun createTextView(): TuxTextView {
        val tv = TuxTextView(getContext(), null, 6, 0)
        // Falls back to 0, a fully transparent color, when the attribute does not resolve.
        val textColor = AttrResolver.resolveColor(R.attr.a03, getContext()) ?: 0
        tv.setTextColor(textColor)
        tv.setTuxFont(51)
        tv.setTuxTextSize(14.0f)
        addView(tv, LayoutParams(-2, -2))
        return tv
    }
}
