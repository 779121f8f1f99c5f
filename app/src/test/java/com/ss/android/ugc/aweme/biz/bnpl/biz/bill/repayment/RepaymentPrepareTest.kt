/*
 * Tests the repayment preparation page reached with a reduction id. open routes to the page and
 * returns its single RepaymentPrepareFragment. submitAndWait clicks the page's second child, waits
 * for the submit view model to stop loading, and reads the first child's text. The bill and known
 * reductions sit in BnplServer and are cleared after each test.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BnplServer
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class RepaymentPrepareTest {
    @After
    fun clear() {
        BnplServer.bill = null
        BnplServer.REDUCTIONS.clear()
    }

    /**
     * The reduction id is added as a route parameter, so it reaches the fragment's arguments along
     * with previous_page_id.
     */
    private fun open(reductionId: String): RepaymentPrepareFragment {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//bnpl/bill/repayment_prepare?previous_page_id=bnpl_bill_home").withParam("reduction_id", reductionId).open()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return page.supportFragmentManager.fragments.single() as RepaymentPrepareFragment
    }

    /**
     * The page's children are used by position: 0 is the text that shows the result, 1 submits and
     * 2 leaves.
     */
    private fun RepaymentPrepareFragment.submitAndWait(): String {
        val page = requireView() as ViewGroup
        shadowOf(Looper.getMainLooper()).idle()
        page.getChildAt(1).performClick()
        val deadline = System.currentTimeMillis() + 5000
        // loading != false keeps waiting while it is null or true, for up to 5 seconds, so a state
        // that never loaded is not taken as done.
        while (getSubmitViewModel().state.loading != false && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        return (page.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun submittingAsksTheServerWithTheChosenReductionAndShowsWhatIsDue() {
        BnplServer.bill = JsonParser.parseString("""{"can_repay": true, "currency": "IDR", "due_amount": "100.00"}""").asJsonObject
        BnplServer.REDUCTIONS["r1"] = BigDecimal("10.00")
        val fragment = open("r1")
        // The due amount is reduced by r1: 100.00 minus 10.00 shows as "IDR 90.00".
        assertEquals("Due: IDR 90.00", fragment.submitAndWait())
        assertEquals(true, fragment.getSubmitViewModel().state.info!!.canRepay)

        ((fragment.requireView() as ViewGroup).getChildAt(2)).performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun aReductionTheServerRefusesShowsItsMessageAndTheRetryAsksAgain() {
        BnplServer.bill = JsonParser.parseString("""{"can_repay": true, "currency": "IDR", "due_amount": "100.00"}""").asJsonObject
        val fragment = open("gone")
        // An id the server does not know yields its error text instead of a due amount.
        assertEquals("reduction not available", fragment.submitAndWait())
        BnplServer.REDUCTIONS["gone"] = BigDecimal("100.00")
        // Retrying after the reduction exists asks the server again: 100.00 minus 100.00 gives
        // 0.00.
        assertEquals("Due: IDR 0.00", fragment.submitAndWait())
    }
}
