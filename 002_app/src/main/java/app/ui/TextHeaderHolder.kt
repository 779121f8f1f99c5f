/*
 * Binds the text header row: a title, a show-all link, a vertical template list 80 dp tall and an
 * unavailable message. The first bind creates a TextHeaderPresenter from the item's context
 * provider and sets up the list. Every bind then switches the views by the current creation page's
 * availability and, when it is available, asks the presenter to refresh.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class TextHeaderHolder(
    view: View
) : BaseViewHolder8<TextHeaderItem>(view) {
    private var presenter: TextHeaderPresenter? = null

    private val titleView = view.findViewById<TextView>(R.id.tv_title)
    private val showAllView = view.findViewById<TextView>(R.id.tv_show_all)
    private val templateRecycler = view.findViewById<RecyclerView>(R.id.uz2)
    private val unavailableView = view.findViewById<View>(R.id.tv_unavailable)


    private fun updateVisibility(isAvailable: Boolean) {
        if (!isAvailable) {
            showAllView?.ViewUtils4(false)
            templateRecycler?.ViewUtils4(false)
            unavailableView?.ViewUtils4(true)
        } else {
            showAllView?.ViewUtils4(true)
            templateRecycler?.ViewUtils4(true)
            unavailableView?.ViewUtils4(false)
            presenter?.refreshHeader()
        }
    }

    private var isAllShown = false

    /**
     * Lazy, so it receives whatever presenter is set at first access; bindTextHeader reads it only
     * after creating the presenter.
     */
    private val adapter = lazy {
        HeaderTemplateAdapter(presenter)
    }

    override fun bind(position: Int, item: TextHeaderItem) {
        bindTextHeader(item)
    }

    private fun bindTextHeader(item: TextHeaderItem) {
        // The presenter and list setup run once per holder; later binds reuse them even if the
        // item carries a different context provider.
        if (presenter == null) {
            presenter = TextHeaderPresenter(
                contextProvider = item.contextProvider,
                listener = TextHeaderListener(this),
                onHeaderItemClick = TextHeaderClickAction(this),
            )
            templateRecycler?.let { updateHeight(DimenUtils.toIntPx(DpConverter.dpToPx(80)), it) }
            templateRecycler?.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            templateRecycler?.overScrollMode = View.OVER_SCROLL_NEVER
            templateRecycler?.adapter = adapter.value as RecyclerAdapter
        }
        // Availability comes from CreationPageProvider's current page and is false when there is
        // none.
        val isAvailable = if (presenter != null) {
            CreationPageProvider.current()?.isAvailable() ?: false
        } else {
            null
        }
        updateVisibility(isAvailable.orFalse())

        titleView?.text = ResourceUtils.getString(2131856325)
        showAllView?.let {
            onThrottleClick(500L, it) {
                presenter?.openAllPage()
            }
        }
    }
}
