/*
 * Holds a listener and three nullable callback slots, but bindListener writes only one of them.
 */
package app.ui

import kotlin.jvm.internal.AwS519S0100000_16_I1

class PaymentCallbackHolder {
    var listener: BillInfoState? = null
    var callback: AwS519S0100000_16_I1? = null
    var boundCallback: AwS519S0100000_16_I1? = null
    var pendingCallback: AwS519S0100000_16_I1? = null

    /**
     * Sets boundCallback only when lst is non-null and is the same instance as listener. Otherwise
     * boundCallback keeps its previous value.
     */
    fun bindListener(lst: BillInfoState?) {
        if (lst != null) {
            val l = listener
            if (l === lst) {
                boundCallback = AwS519S0100000_16_I1(lst, 2064)
            }
        }
    }
}
