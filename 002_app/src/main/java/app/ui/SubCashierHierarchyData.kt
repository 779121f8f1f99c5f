/*
 * Value wrapper around sub-cashier enter params. Two instances are equal when their params are
 * equal, with two nulls counting as equal, and the hash follows the params, giving 0 for null.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierEnterParams

class SubCashierHierarchyData(
    @JvmField
    val enterParams: SubCashierEnterParams? = null
) : ChannelHolderInterface {

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubCashierHierarchyData) {
            return false
        }
        if (this.enterParams != other.enterParams) {
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        return enterParams?.hashCode() ?: 0
    }

    final override fun toString(): String {
        return "SubCashierHierarchyData(enterParams=$enterParams)"
    }
}
