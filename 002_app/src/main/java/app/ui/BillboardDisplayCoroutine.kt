/*
 * Wraps one billboard display step as a suspend function value: invoking it either hands the
 * billboards to the slot's view or reports them to the presenter as a fetch result, depending on
 * type.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard

class BillboardDisplayCoroutine(
    val type: Number,
    val presenter: EcBillboardSlotPresenter,
    val billboards: List<ECBillboard>,
    val params: Map<String, Any>,
    val listener: app.ui.BillboardListener2
) : suspend (Any?) -> Unit {

    /**
     * The scope argument is never read, and the work runs straight through without suspending.
     */
    override suspend fun invoke(scope: Any?) {
        displayBillboard()
    }

    fun displayBillboard() {
        MethodTrace.begin("BaseECBillboardWidget@a7b6.displayBillboard\$1")
        // Only an Int zero counts; other zero-valued numbers go to the fetch result path
        if (type == 0) {
            val showTime = presenter.slot.showTime
            val slot = presenter.slot

            val callback = listener
            val list = billboards
            // The request carries the slot's current showTime with the presenter, listener and
            // list; if slot.view is null, nothing is shown and the request is dropped.
            val request = app.ui.BillboardRequest(showTime, presenter, callback, list, params)

            val map = params
            val view = slot.view
            view?.showBillboards(list, request, map)
        } else {
            presenter.onFetchResult(billboards, type, listener)
        }
        MethodTrace.end("BaseECBillboardWidget@a7b6.displayBillboard\$1")
    }
}
