/*
 * Covers the pay-later bill pages end to end: bill details, repayment result, and the entry that
 * leads to the bill home. Each test fills BnplServer's static fields with JSON, opens a route
 * through SmartRouter and builds the started FragmentHostActivity. Because loading finishes off
 * the test's call path, it then polls until a view's text or a setting shows the data has arrived.
 * Later pages are seen as the next started activity's intent. BnplServer, BnplSettings and one
 * settings switch are shared statics, so clear resets them after every test.
 */
package com.ss.android.ugc.aweme.biz.bnpl

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.BillAmountItem
import app.ui.BillDetailState
import app.ui.BillDetailViewModel
import app.ui.BillStatus
import app.ui.BnplSettings
import app.ui.ButtonView
import app.ui.LoadStatus
import app.ui.RepaymentStatus
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg
import online.lihon.tiktok.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.BnplServer

@RunWith(RobolectricTestRunner::class)
class BnplDetailsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resets every static that the tests write, so no bill, result, entry or verify switch carries
     * over into the next test.
     */
    @After
    fun clear() {
        BnplServer.bill = null
        BnplServer.entry = null
        BnplServer.BILL_DETAILS.clear()
        BnplServer.RESULTS.clear()
        BnplSettings.latestData = null
        BnplSettings.entryData = null
        SettingsManager.getInstance().update("pipo_bnpl_entry_verify_enabled", null)
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * Idles the main looper and checks the condition, sleeping 10 ms between tries for up to 5
     * seconds. On timeout it returns quietly, so the assertion that follows reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }

    /**
     * Opening the route only records the started activity on the application's shadow. Building
     * FragmentHostActivity from that intent and calling setup runs it through create, start and
     * resume so its fragment shows.
     */
    private fun open(url: String): FragmentHostActivity {
        SmartRouter.buildRoute(app, url).open()
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Takes the next started activity off the shadow's list and keeps it, because reading the list
     * consumes it. Returns null if none starts within the wait.
     */
    private fun nextRoute(): Intent? {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun FragmentHostActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * single throws unless the host holds exactly one fragment.
     */
    private fun FragmentHostActivity.fragment(): Fragment = supportFragmentManager.fragments.single()

    /**
     * The detail is stored under b1, the bill_id given in the route, and a null bill leaves the
     * server without one. A filled total amount is taken as the sign that loading finished.
     */
    private fun openDetails(detail: String, bill: String?): FragmentHostActivity {
        BnplServer.BILL_DETAILS["b1"] = json(detail)
        BnplServer.bill = bill?.let { json(it) }
        val page = open("//bnpl/bill/detail?bill_id=b1&navigation_param=%2F%2Fbnpl%2Fbill%2Fhomepage")
        waitUntil { page.text(R.id.tv_detail_total_amount).isNotEmpty() }
        return page
    }

    @Test
    fun theBillDetailsShowTheBillAndTheRepayActionOpensTheRepaymentWithItsTerms() {
        val page = openDetails(
            """{"bill_status": "BILLED", "repayment_status": "OVERDUE", "overdue_days": 3, "total_text": "IDR 120.00",
               "amount": {"value": "120.00", "currency": "IDR", "show_amount_str": "Rp120.00"},
               "amount_list": [{"label": "Principal", "amount": {"value": "100.00", "currency": "IDR"}}, {"label": "Fee"}]}""",
            """{"can_repay": true, "currency": "IDR", "user_status": 1, "due_amount_object": {"value": "120.00", "currency": "IDR"}}""",
        )
        assertEquals("Rp120.00", page.text(R.id.tv_detail_amount))
        assertEquals("Overdue by 3 days", page.text(R.id.tv_bill_statement_tax_overdue))
        assertEquals("Overdue", page.text(R.id.tag_detail_status))
        assertEquals("Total: IDR 120.00", page.text(R.id.tv_detail_total_amount))
        // Both amount_list entries become rows, including "Fee", which has no amount.
        assertEquals(2, page.findViewById<LinearLayout>(R.id.ll_bill_amount_container)!!.childCount)

        // This click is handled with the bill's due amount and overdue state, and it opens the
        // repayment route with a RepaymentArg extra.
        page.findViewById<View>(R.id.assem_detail_action_button)!!.performClick()
        val next = nextRoute()!!
        assertEquals("//bnpl/bill/repayment", next.data.toString())
        val arg = next.getSerializableExtra("repayment_arg") as RepaymentArg
        assertEquals("bnpl_statement_details", arg.previousPageId)
        assertEquals(true, arg.isOverdue)
        assertEquals("120.00", arg.dueAmount.value)
        // The bill carries no minimum amount, so minAmount stays an Amount made of empty strings.
        assertEquals(Amount("", "", "", "", "", null), arg.minAmount)
    }

    @Test
    fun theRepayActionSendsOutABillThatCantBeRepaidAndToastsTheServersError() {
        val detail = """{"bill_status": "BILLED", "repayment_status": "UNREPAID", "total_text": "1"}"""
        // When can_repay is false, the repay action routes to the bill home fragment rather than
        // the repayment page.
        var page = openDetails(detail, """{"can_repay": false}""")
        page.findViewById<View>(R.id.assem_detail_action_button)!!.performClick()
        assertEquals("com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeFragment", nextRoute()!!.getStringExtra("router_fragment_class"))

        // With no bill at all, the click shows the server's "no bill" message as a toast and
        // starts nothing.
        page = openDetails(detail, null)
        page.findViewById<View>(R.id.assem_detail_action_button)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("no bill", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theDetailsShowEachStatusItsOwnWay() {
        val page = openDetails("""{"bill_status": "BILLED", "repayment_status": "UNREPAID", "total_text": "1"}""", null)
        // Gets the page's own BillDetailViewModel and pushes states straight into it, bypassing
        // the server.
        val vm = ViewModelProvider(page.fragment()).get(BillDetailViewModel::class.java)
        val action = page.findViewById<View>(R.id.ll_detail_action_area)!!
        fun show(state: BillDetailState) {
            // Forcing SUCCESS and idling the main looper makes the page render each state as
            // loaded.
            vm.setState { state.copy(status = LoadStatus.SUCCESS) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        show(BillDetailState(repaymentStatus = RepaymentStatus.REPAID, paymentText = "Paid on 1 May"))
        assertEquals("Paid", page.text(R.id.tv_detail_amount))
        assertEquals("Paid on 1 May", page.text(R.id.tv_detail_payment))
        assertEquals(View.GONE, page.findViewById<View>(R.id.tag_detail_status)!!.visibility)

        // A bill that is UNBILLED and NO_NEED_TO_PAY hides the whole action area and also shows an
        // "Unbilled" tag.
        show(BillDetailState(billStatus = BillStatus.UNBILLED, repaymentStatus = RepaymentStatus.NO_NEED_TO_PAY, amountList = listOf(BillAmountItem("Fee"))))
        assertEquals("No payment needed", page.text(R.id.tv_detail_amount))
        assertEquals("Unbilled", page.text(R.id.tag_detail_status))
        assertEquals(View.GONE, action.visibility)

        // Setting loading to true keeps the repay button visible but disabled, and showHint makes
        // the hint layout appear.
        show(BillDetailState(repaymentStatus = RepaymentStatus.UNREPAID, amount = Amount("5", "IDR"), showHint = true, loading = true))
        assertEquals("IDR 5", page.text(R.id.tv_detail_amount))
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.assem_hint_layout)!!.visibility)
        assertEquals(false, page.findViewById<View>(R.id.assem_detail_action_button)!!.isEnabled)
    }

    /**
     * The result is stored under p1, matching repayment_id in the route. The page counts as loaded
     * once the view with the polled numeric id has text.
     */
    private fun openResult(result: String): FragmentHostActivity {
        BnplServer.RESULTS["p1"] = json(result)
        val page = open("//bnpl/bill/result?repayment_id=p1&previous_page_id=bnpl_start_repayment")
        waitUntil { page.text(1325727845).isNotEmpty() }
        return page
    }

    @Test
    fun theResultPageShowsHowTheRepaymentWentAndItsActions() {
        val page = openResult("""{"type": "ALL", "title": "Repaid", "subtitle": "All of it", "notice": "Thanks", "primary_visible": true}""")
        assertEquals("Repaid", page.text(1325727845))
        assertNotNull(page.findViewById<ImageView>(1325727827)!!.drawable)
        assertEquals("All of it", page.text(1325727844))
        assertEquals("Check again", page.text(1325727826))
        assertEquals(View.VISIBLE, page.findViewById<View>(1325727789)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(1325727825)!!.visibility)
        // primary_visible set to true gives the button variant 1, while the LATER result in the
        // next test gets 0.
        assertEquals(1, page.findViewById<ButtonView>(1325727826)!!.variant)

        page.findViewById<View>(1325727824)!!.performClick()
        assertEquals("com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeFragment", nextRoute()!!.getStringExtra("router_fragment_class"))
    }

    @Test
    fun aResultToPayLaterWithoutNoticeOrActionsAndABannerWiderThanTheScreen() {
        val banner = """{"banner_image": {"light": {"image_url": "https://cdn/x.png"}, "width": 640, "height": 320}}"""
        // The banner JSON is turned into text and wrapped as a JsonPrimitive, so material_content
        // reaches the page as an escaped JSON string, not a nested object.
        val page = openResult(
            """{"type": "LATER", "title": "Later", "banner_material": {"material_type": "PromotionBanner", "material_content": ${JsonParser.parseString(banner).toString().let { com.google.gson.JsonPrimitive(it) }}}}""",
        )
        assertEquals("Refresh status", page.text(1325727826))
        assertEquals(View.GONE, page.findViewById<View>(1325727789)!!.visibility)
        assertEquals(0, page.findViewById<ButtonView>(1325727826)!!.variant)
        val bannerView = page.findViewById<View>(R.id.bnpl_result_banner)!!
        val screen = app.resources.displayMetrics.widthPixels
        assertEquals(View.VISIBLE, bannerView.visibility)
        // A 640 by 320 banner wider than the screen is scaled to the full screen width and keeps
        // its 2:1 ratio. For example, on a 480-pixel screen the height would be 240.
        assertEquals(screen, bannerView.layoutParams.width)
        assertEquals(screen / 2, bannerView.layoutParams.height)
    }

    @Test
    fun theEntryShowsTheBillHomeOnceItsDataIsReady() {
        // need_pa_process set to false lets the entry go straight on, and it stores the entry data
        // with its session id in BnplSettings.
        BnplServer.entry = json("""{"session_id": "s1", "need_pa_process": false}""")
        open("//bnpl/entry?enter_from=wallet")
        assertEquals("com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeFragment", nextRoute()!!.getStringExtra("router_fragment_class"))
        assertEquals("s1", BnplSettings.entryData!!.sessionId)
    }

    @Test
    fun withVerifyingOnTheEntryGoesOnOnlyAfterAnAccountCheckThatAlreadyRan() {
        SettingsManager.getInstance().update("pipo_bnpl_entry_verify_enabled", "true")
        // With verifying switched on, an "ato" step still proceeds when extra_info marks the step
        // as already run after execution.
        BnplServer.entry = json("""{"session_id": "s1", "step": "ato", "verify_info": "v", "extra_info": {"ato_step_post_execution": "true"}}""")
        open("//bnpl/entry")
        assertEquals("com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeFragment", nextRoute()!!.getStringExtra("router_fragment_class"))

        // Verification is asked for, but the app has no verification center: nothing goes on.
        BnplSettings.entryData = null
        BnplServer.entry = json("""{"session_id": "s2", "step": "ato", "verify_info": "v"}""")
        open("//bnpl/entry")
        // latestData gets the new session even though the flow stops, so waiting on it shows that
        // the response was handled.
        waitUntil { BnplSettings.latestData?.sessionId == "s2" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(BnplSettings.entryData)
    }
}
