/*
 * Builds one language row. It finds the icon, title and subtitle views, may give the icon a tick
 * drawable for the selected state, applies a lazily made background, and sets a click listener
 * that holds both this holder and its adapter. The adapter fills item and the texts on each bind
 * and uses getItemIndex for margins.
 */
package app.ui

import Y.ACListenerS111S0200000_30_I1
import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import kotlin.jvm.internal.AwS426S0200000_30_I1
import online.lihon.tiktok.R

class LanguageViewHolder(
    val adapter: LanguageAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Set by the adapter on each bind; null before the first bind.
     */
    var item: LanguageItem? = null

    val shadowStyle = ShadowSpec(
        ScreenUtils2.dpToPx(8f, view.context),
        BlurMaskFilter.Blur.NORMAL,
        ScreenUtils2.dpToPx(2f, view.context),
        ColorProtector.parseColor("#1f000000"),
        ScreenUtils2.dpToPx(8f, view.context)
    )
    val backgroundLazy = LazyFactory.create(AwS426S0200000_30_I1(view, this, 70))
    val iconView = itemView.findViewById<ImageView>(R.id.dyk)
    val titleView = itemView.findViewById<TuxTextView>(R.id.hj5)
    val subtitleView = itemView.findViewById<TuxTextView>(R.id.od9)

    init {
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            val drawable = StateListDrawable()
            drawable.addState(
                intArrayOf(android.R.attr.state_selected),
                TuxIconDrawable(itemView.context, R.raw.icon_tick_circle_fill)
            )
            // The empty state set matches every state, so it must come after the selected entry or
            // it would always win.
            drawable.addState(IntArray(0), DrawableLoader.load(R.drawable.c32, itemView.context))
            iconView.background = drawable
        }
        if (backgroundLazy.value != null) {
            view.background = backgroundLazy.value as Drawable
        }
        ViewProxies.setOnClickListener(ACListenerS111S0200000_30_I1(this, adapter, 51), view)
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    // Position in the item list, excluding the header row
    fun getItemIndex(): Int {
        // Adapter position 1, the first language row, gives 0; a holder with no position, at -1,
        // gives -2.
        return adapterPosition - 1
    }

}
