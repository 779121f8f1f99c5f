package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    private fun open(reductionId: String): RepaymentPrepareFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RepaymentPrepareFragment().apply { arguments = Bundle().apply { putString("reduction_id", reductionId); putString("previous_page_id", "bnpl_bill_home") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RepaymentPrepareFragment.submitAndWait(): String {
        val page = requireView() as ViewGroup
        shadowOf(Looper.getMainLooper()).idle()
        page.getChildAt(1).performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (getSubmitViewModel().state.loading != false && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        return (page.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun submittingAsksTheServerWithTheChosenReductionAndShowsWhatIsDue() {
        BnplServer.bill = JsonParser.parseString("""{"can_repay": true, "currency": "IDR", "due_amount": "100.00"}""").asJsonObject
        BnplServer.REDUCTIONS["r1"] = BigDecimal("10.00")
        val fragment = open("r1")
        assertEquals("Due: IDR 90.00", fragment.submitAndWait())
        assertEquals(true, fragment.getSubmitViewModel().state.info!!.canRepay)

        ((fragment.requireView() as ViewGroup).getChildAt(2)).performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun aReductionTheServerRefusesShowsItsMessageAndTheRetryAsksAgain() {
        BnplServer.bill = JsonParser.parseString("""{"can_repay": true, "currency": "IDR", "due_amount": "100.00"}""").asJsonObject
        val fragment = open("gone")
        assertEquals("reduction not available", fragment.submitAndWait())
        BnplServer.REDUCTIONS["gone"] = BigDecimal("100.00")
        assertEquals("Due: IDR 0.00", fragment.submitAndWait())
    }
}
