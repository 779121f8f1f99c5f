/*
 * Footer row whose only content is a loading view. bindData does nothing. Attach starts loading on
 * the lazily obtained view and detach stops it, and both steps are skipped when the value is null.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS531S0100000_28_I1

class CoHostHistoryLoadMoreViewHolder(view: View) : BaseViewHolder6<HistoryItemType>(view) {
    val loadingView: LazyValue = LazyFactory2.create(AwS531S0100000_28_I1(view, 1190))

    override fun bindData(payloads: List<Any>?, viewType: Int, data: Any?) = Unit

    override fun getName(): String = "CoHostHistoryLoadMoreViewHolder"

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        (loadingView.value as View?)?.let { ViewUtils.startLoading(it) }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        (loadingView.value as View?)?.let { ViewUtils.stopLoading(it) }
    }
}
