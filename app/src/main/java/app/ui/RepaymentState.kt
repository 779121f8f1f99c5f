package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.CurrencyFormat

/** What the amount entered on the repayment page reaches of the fee reduction offered. */
enum class ReductionType {
    MEET_REQUIREMENT,
    LESS_MIN_AMOUNT_LIMIT,
    REDUCTION_INFO_ERROR,
    NO_REDUCTION,
}

/**
 * The repayment page's state: the currency, the reduction's texts and tag, the amount entered
 * ([repayAmount]), the reduction it reaches, and the amounts before ([originalAmount]) and after
 * ([outstandingAmount]) the reduction.
 */
data class RepaymentState(
    @JvmField val currencyFormat: CurrencyFormat? = null,
    @JvmField val adData: Map<String, String>? = null,
    @JvmField val tagVisible: Boolean = false,
    @JvmField val reductionValue: Long = 0L,
    @JvmField val reductionType: ReductionType? = null,
    @JvmField val repayAmount: Amount? = null,
    @JvmField val reductionAmount: Amount = Amount(),
    @JvmField val requiredAmount: Amount? = null,
    @JvmField val reductionFeeAmount: Amount = Amount(),
    @JvmField val outstandingAmount: Amount? = null,
    @JvmField val originalAmount: Amount? = null,
) {
    companion object {
        /**
         * The state with each value whose bit in [mask] is clear taken from the arguments, by
         * position: bit i + 1 for the i-th value (bit 0 is that of a value ahead of them, which the
         * callers don't pass). They pass values in 29 positions; those that this page doesn't keep
         * (unnamed here) are passed over.
         */
        @JvmStatic
        fun copy(
            state: RepaymentState,
            currencyFormat: CurrencyFormat?, adData: Map<String, String>?, p2: Any?, tagVisible: Boolean,
            p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, reductionValue: Long,
            p10: Boolean, p11: Any?, p12: Any?, p13: Any?, p14: Boolean, p15: Any?, p16: Any?, p17: Any?, p18: Any?,
            reductionType: ReductionType?, repayAmount: Amount?, reductionAmount: Amount?, requiredAmount: Amount?,
            reductionFeeAmount: Amount?, outstandingAmount: Amount?, originalAmount: Amount?, p26: Any?, p27: Any?, p28: Any?,
            mask: Int,
        ): RepaymentState {
            fun given(position: Int) = mask and (1 shl (position + 1)) == 0
            return RepaymentState(
                if (given(0)) currencyFormat else state.currencyFormat,
                if (given(1)) adData else state.adData,
                if (given(3)) tagVisible else state.tagVisible,
                if (given(9)) reductionValue else state.reductionValue,
                if (given(19)) reductionType else state.reductionType,
                if (given(20)) repayAmount else state.repayAmount,
                if (given(21)) reductionAmount!! else state.reductionAmount,
                if (given(22)) requiredAmount else state.requiredAmount,
                if (given(23)) reductionFeeAmount!! else state.reductionFeeAmount,
                if (given(24)) outstandingAmount else state.outstandingAmount,
                if (given(25)) originalAmount else state.originalAmount,
            )
        }
    }
}
