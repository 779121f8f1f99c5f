/*
 * Checks the bill home page against the bill held in BnplServer. openAndWait opens the homepage
 * route, builds the FragmentHostActivity it starts, and polls the main looper until the chosen
 * view has text. Tests then read the summary views and, where a repay action exists, the route it
 * starts.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import com.google.gson.JsonParser
import online.lihon.tiktok.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BnplServer

@RunWith(RobolectricTestRunner::class)
class BillHomeTest {
    /**
     * BnplServer.bill is a shared static, so clear empties it to keep one test's bill out of the
     * next.
     */
    @After
    fun clear() {
        BnplServer.bill = null
    }

    private fun FragmentHostActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Opens the bill home by its route and waits until [view]'s text is set. */
    private fun openAndWait(view: Int): FragmentHostActivity {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//bnpl/bill/homepage?previous_page_id=wallet").open()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Sleeps 10 ms, then idles the main looper, for up to 5 seconds while the view is empty.
        // It returns the page even on timeout.
        val deadline = System.currentTimeMillis() + 5000
        while (page.text(view).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return page
    }

    @Test
    fun showsTheBillFromTheServerAndItsRepayActionOpensTheRepaymentPreparation() {
        BnplServer.bill = JsonParser.parseString("""{"can_repay": true, "currency": "IDR", "due_amount": "100.00", "due_date": 1767182400}""").asJsonObject
        val page = openAndWait(R.id.bill_home_summary_amount)
        // The summary puts the currency before the due amount as the server sent it.
        assertEquals("IDR 100.00", page.text(R.id.bill_home_summary_amount))
        assertEquals("Due Dec 31, 2025", page.text(R.id.bill_home_summary_desc))

        page.findViewById<View>(R.id.bill_home_action_button)!!.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareFragment", next.getStringExtra("router_fragment_class"))
        // The action tags the next page with bnpl_account_home as the page it came from.
        assertEquals("bnpl_account_home", next.getStringExtra("previous_page_id"))
    }

    @Test
    fun withoutABillTheServersMessageShowsAndNoRepayAction() {
        val page = openAndWait(R.id.bill_home_summary_desc)
        // With no bill, the server's message fills the description and the repay button is hidden.
        assertEquals("no bill", page.text(R.id.bill_home_summary_desc))
        assertEquals(View.GONE, page.findViewById<View>(R.id.bill_home_action_button)!!.visibility)
    }
}
