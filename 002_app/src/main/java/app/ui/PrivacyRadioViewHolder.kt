package app.ui

import android.widget.LinearLayout
import kotlin.jvm.internal.AwS539S0100000_36_I1

/**
 * ViewHolder for the privacy radio group: [container] holds the option rows, [holders]
 * maps an option key to its row holder, and [pendingUpdate] is re-run when the holder
 * is attached.
 */
class PrivacyRadioViewHolder(val container: LinearLayout) : OptionViewHolder(container), BindableHolder {
    /**
     * Insertion order of this map does not set row order. The updater positions rows by list
     * index.
     */
    val holders: LinkedHashMap<Any, ItemViewHolder> = LinkedHashMap()
    var pendingUpdate: AwS539S0100000_36_I1? = null
}
