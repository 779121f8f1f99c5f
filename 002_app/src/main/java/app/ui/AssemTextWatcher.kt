/*
 * Pushes each text change into the sub-cashier view model as the search keyword, then shows the
 * clear view only while the text is non-empty; null text changes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierViewModel

class AssemTextWatcher(val assem: SubCashierAssem) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }
        val model: SubCashierViewModel = assem.getViewModel()
        val text = s.toString()
        // The keyword update runs inside withState, so it receives the model's current state.
        model.withState {
            model.updateSearchKeyword(text, it)
        }
        if (s.isEmpty()) {
            ViewVisibility.hide(assem.getClearView())
        } else {
            ViewVisibility.show(assem.getClearView())
        }
    }
}
