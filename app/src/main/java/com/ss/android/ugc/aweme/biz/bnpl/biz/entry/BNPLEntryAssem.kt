package com.ss.android.ugc.aweme.biz.bnpl.biz.entry

import X._04QC
import X._074B
import X._074W
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.BnplEntryVerifyHandler
import app.ui.BnplSettings
import app.ui.TrackingEvents
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.retrofit2.RetrofitFactory
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeResponse
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeViewModel
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BNPLEntryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import serialization.SerializedKey

class BNPLEntryRequest(@field:SerializedKey("enter_from") val enterFrom: String)

interface BNPLEntryApi {
    @_074B("/bnpl/entry")
    fun entry(@_074W request: BNPLEntryRequest): _04QC<BillHomeResponse<BNPLEntryData>>
}

class BNPLEntryViewModel : ViewModel() {
    private val api by lazy { RetrofitFactory.create("localhost", BNPLEntryApi::class.java) }

    /** Asks the server for the entry's data and hands it (null on failure) to [handler] on the main thread, with when it was asked. */
    fun load(enterFrom: String, handler: (BNPLEntryData?, Long) -> Unit) {
        val timestamp = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val data = runCatching { BillHomeViewModel.unwrap(api.entry(BNPLEntryRequest(enterFrom)).execute().LIZIZ) }.getOrNull()
            withContext(Dispatchers.Main) { handler(data, timestamp) }
        }
    }
}

/** The way into pay-later (route //bnpl/entry, parameter "enter_from"): a loading page until the entry is ready. */
class BNPLEntryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { addView(ProgressBar(inflater.context)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BNPLEntryAssem().attach(this, null, view)
    }
}

/** Loads the user's pay-later entry, has it verified where the server asks, then shows the bill home. */
class BNPLEntryAssem : UIContentAssem() {
    var homePageDisplayed = false

    /** Whether the entry is at the account-takeover check step. */
    fun isAtoStep(data: BNPLEntryData) = data.step == "ato"

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val enterFrom = hostFragment?.arguments?.getString("enter_from").orEmpty()
        TrackingEvents.params["enter_from"] = enterFrom
        val handler = BnplEntryVerifyHandler(this)
        ViewModelProvider(this).get(BNPLEntryViewModel::class.java).load(enterFrom) { data, timestamp ->
            if (data != null) BnplSettings.latestData = data
            handler(this, data, timestamp)
        }
    }

    /** Shows the bill home once for the entry, and logs how long the entry took since [timestamp]. */
    fun onEntryDataReady(data: BNPLEntryData, timestamp: Long?) {
        if (homePageDisplayed) return
        homePageDisplayed = true
        BnplSettings.entryData = data
        val duration = timestamp?.let { System.currentTimeMillis() - it } ?: 0L
        TrackingEvents.instance.track("bnpl_entry_ready", "bnpl_entry_page", null, mapOf("duration" to duration.toString()))
        SmartRouter.buildRoute(context, "//bnpl/bill/homepage?previous_page_id=bnpl_entry_page").open()
    }
}
