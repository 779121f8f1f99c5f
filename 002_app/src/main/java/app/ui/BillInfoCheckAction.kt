/*
 * Works as a no-argument callback that reports under rd_page_params_check and asks the owner to
 * check page params for the bill info path.
 */
package app.ui

import java.util.HashMap

class BillInfoCheckAction(
    private val owner: CheckoutContext2,
    private val code: Int,
    private val enableLogging: Boolean,
    private val params: HashMap<String, Any>
) : Function0<Unit> {

    private val billInfoPath = "/api/v1/shop/bill_info/get"

    override fun invoke() {
        EventTracker4.report("rd_page_params_check") {
            owner.checkPageParams(code, billInfoPath, enableLogging, params)
        }
    }
}
