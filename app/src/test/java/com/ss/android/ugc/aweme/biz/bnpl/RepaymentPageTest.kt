/*
 * Tests the repayment amount page opened by RepaymentNavigator with a RepaymentArg. arg fills
 * every constructor slot and varies only the reduction, currency format, suggested amount and
 * institution. The popup text it passes becomes the "Adjust" and "Continue" buttons of the sheet
 * shown when the amount falls short. Typing into the amount field and clicking repay both idle the
 * main looper, so the page's reaction is in place before the asserts. The next route is read from
 * the application's started activities.
 */
package com.ss.android.ugc.aweme.biz.bnpl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.ui.RepaymentNavigator
import com.bytedance.router.FragmentHostActivity
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.CurrencyFormat
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.ReductionInfo
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.TuxCommonPopup
import com.ss.android.ugc.aweme.biz.bnpl.network.model.Institution
import online.lihon.tiktok.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RepaymentPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * As the asserts show, this format writes "." for thousands and "," before two decimal places:
     * 1234.5 becomes "Rp1.234,50".
     */
    private val rupiah = CurrencyFormat("IDR", "Rp", ",", ".", 2)

    /**
     * Parameters are passed by position, so changing the RepaymentArg constructor means recounting
     * this list.
     */
    private fun arg(reduction: ReductionInfo?, format: CurrencyFormat? = rupiah, suggest: Amount = Amount(), institution: Institution? = null) = RepaymentArg(
        false, "", "bnpl_statement_details", Amount(), Amount(), false, suggest, Amount(), "IDR", null, false, "", "",
        institution, format, null, reduction, null, TuxCommonPopup("Almost", "Pay more to save", "Adjust", "Continue"), null, null, null,
    )

    /**
     * Gives 10 IDR off. In the tests, an amount of 150 qualifies for it and 50 does not, while
     * "Late fee waived" shows as the fee tip.
     */
    private val reduction = ReductionInfo("r1", Amount("10", "IDR", "Rp10,00"), Amount("100", "IDR", "Rp100,00"), mapOf("reduction_fee_text" to "Late fee waived"))

    private fun open(arg: RepaymentArg): FragmentHostActivity {
        RepaymentNavigator.openRepayment(app, arg)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun FragmentHostActivity.type(amount: String) {
        findViewById<EditText>(R.id.text_amount)!!.setText(amount)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FragmentHostActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun FragmentHostActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Idling after the click lets the sheet or the next route appear before the test looks for it.
     */
    private fun FragmentHostActivity.repay() {
        findViewById<View>(R.id.btn_repay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reaches into the latest dialog's content view: child 0 is the "Adjust" button and child 1 is
     * "Continue".
     */
    private fun sheetButton(index: Int) =
        (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(index) as TextView

    @Test
    fun anAmountThatMeetsTheReductionShowsItAndRepaysWithIt() {
        val page = open(arg(reduction, suggest = Amount("150", "IDR", "Rp150,00"), institution = Institution("Bank Lihon")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("150", page.text(R.id.text_amount))
        assertEquals("Rp", page.text(R.id.tv_currency))
        assertEquals("Bank Lihon", page.text(R.id.tv_enter))
        assertTrue(page.shown(R.id.tv_enter) && page.shown(R.id.ll_reduction_container))
        assertEquals("- Rp10,00", page.text(R.id.tv_reduction_input))
        assertEquals("Late fee waived", page.text(R.id.tv_reduction_fee_tips))
        assertEquals("Rp10,00", page.text(R.id.tv_amount_label))
        assertEquals("Rp150,00", page.text(R.id.tv_footer_original))
        // The outstanding amount subtracts the reduction from the suggested amount: 150 minus 10
        // is "Rp140,00".
        assertEquals("Rp140,00", page.text(R.id.tv_footer_outstanding))
        assertEquals("You save 10", page.text(R.id.tv_reduction_value))

        page.repay()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareFragment", next.getStringExtra("router_fragment_class"))
        // Paying an amount that qualifies passes the reduction's id, r1, on to the preparation
        // page.
        assertEquals("r1", next.getStringExtra("reduction_id"))
    }

    @Test
    fun anAmountShortOfTheReductionAsksFirstToAdjustOrContinueWithoutIt() {
        val page = open(arg(reduction))
        page.type("50")
        assertTrue(page.shown(R.id.ll_footer))
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_reduction_container)!!.visibility)

        page.repay()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Adjust", sheetButton(0).text)
        sheetButton(0).performClick()
        // "Adjust" closes the sheet and moves focus back to the amount field so it can be raised.
        assertTrue(!sheet.isShowing && page.findViewById<View>(R.id.text_amount)!!.hasFocus())

        page.repay()
        assertEquals("Continue", sheetButton(1).text)
        sheetButton(1).performClick()
        // "Continue" goes on without the reduction, so the id it sends is empty.
        assertEquals("", shadowOf(app).nextStartedActivity.getStringExtra("reduction_id"))
    }

    @Test
    fun clearingTheAmountOrAReductionWithoutNumbersHidesTheReduction() {
        val page = open(arg(reduction))
        page.type("150")
        page.type("")
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_footer)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.reduction_container)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_reduction_value)!!.visibility)

        // A reduction amount that is not a number keeps the footer visible but never shows the
        // reduction.
        val broken = open(arg(ReductionInfo("r2", Amount("ten"), Amount("100"), null)))
        broken.type("150")
        assertTrue(broken.shown(R.id.ll_footer))
        assertEquals(View.GONE, broken.findViewById<View>(R.id.ll_reduction_container)!!.visibility)
    }

    @Test
    fun amountsAreWrittenInTheCurrencysFormatOrWithItsOwnDecimalPlaces() {
        val page = open(arg(reduction))
        page.type("1234.5")
        assertEquals("Rp1.234,50", page.text(R.id.tv_footer_original))

        // Null separators and decimals fall back to the currency's own style, which for yen is ","
        // grouping and no decimals, so 1234.5 rounds to ¥1,235.
        val yen = open(arg(reduction, CurrencyFormat("JPY", "¥", null, null, null)))
        yen.type("1234.5")
        assertEquals("¥1,235", yen.text(R.id.tv_footer_original))
    }

    @Test
    fun backLeavesThePage() {
        val page = open(arg(null))
        page.findViewById<View>(R.id.btn_back)!!.performClick()
        assertTrue(page.isFinishing)
    }
}
