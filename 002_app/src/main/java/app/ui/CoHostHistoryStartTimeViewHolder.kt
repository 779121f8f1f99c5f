/*
 * Binds a divider row that shows a formatted start time, optionally followed by " | " and a count
 * string built from one of two string resources.
 */
package app.ui

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.AwS531S0100000_28_I1

class CoHostHistoryStartTimeViewHolder(view: View) : BaseViewHolder6<HistoryDividerItem>(view) {
    val timeView: LazyValue = LazyFactory2.create(AwS531S0100000_28_I1(view, 1191))

    override fun bindData(payloads: List<Any>?, viewType: Int, data: Any?) {
        val item = data as HistoryDividerItem
        (timeView.value as TextView?)?.text =  if (item.firstCount > 0) {
            TimeFormatter2.format(item.startTime) + " | " +
                        CommonExtensions.formatString(ResourceHelper.getString(2131853491), item.firstCount)
        } else if (item.secondCount > 0) {
            TimeFormatter2.format(item.startTime) + " | " +
                        CommonExtensions.formatString(ResourceHelper.getString(2131853498), item.secondCount)
        } else {
            TimeFormatter2.format(item.startTime)
        }
    }

    override fun getName(): String = "CoHostHistoryStartTimeViewHolder"
}
