/*
 * Controller that builds its view from viewFactory once and returns the same cached holder from
 * every later createViewHolder call; its bindViewHolder does nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionContext
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController

class LazyViewItemBinder(
    val viewFactory: () -> View
) : OptionController<Nothing?, Nothing?, Nothing?>() {

    var cachedHolder: CellHolder2? = null

    override fun createViewHolder(
        context: Context,
        group: ViewGroup
    ): OptionViewHolder {
        // Because the cached holder is reused, viewFactory runs at most once per binder instance.
        val holder = cachedHolder
        if (holder != null) {
            return holder
        }

        // If the factory's view already has a parent, it is passed to ViewUtils.attachView with
        // that parent before being wrapped.
        val itemView = viewFactory()
        (itemView.parent as? ViewGroup)?.let {
            ViewUtils.attachView(itemView, it)
        }

        return CellHolder2(itemView).also {
            cachedHolder = it
        }
    }

    override fun bindViewHolder(
        holder: OptionViewHolder,
        optionContext: OptionContext,
        store: ModelHolder2,
        state: Nothing?
    ) = Unit
}
