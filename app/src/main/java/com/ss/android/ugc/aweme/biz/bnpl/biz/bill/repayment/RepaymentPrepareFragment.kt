/*
 * Builds the pre-repayment page in code as a status line, a submit button and a back button. It
 * copies the reduction_id and previous_page_id arguments into LiveData fields. It then collects
 * RepaymentPrepareViewModel's state on the main thread. While loading, the status is empty; with
 * info, it shows the due amount and currency; otherwise it shows the error message. The submit
 * button is rebound on each state, and the collection is cancelled when the view is destroyed.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.BackButtonHandler
import app.ui.SubmitRepaymentHandler
import app.ui.SubmitRepaymentRetryHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * The page before a repayment: with the fee reduction and the page it came from (its arguments
 * "reduction_id" and "previous_page_id"), it asks the server for the bill's repayment details.
 */
class RepaymentPrepareFragment : Fragment() {
    @JvmField
    val reductionIdData = MutableLiveData<String>()

    @JvmField
    val previousPageIdData = MutableLiveData<String>()

    private var render: Job? = null

    /**
     * ViewModelProvider returns the same instance for this fragment on each call, so every call
     * shares one view model and its state.
     */
    fun getSubmitViewModel(): RepaymentPrepareViewModel = ViewModelProvider(this).get(RepaymentPrepareViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument leaves the LiveData without a value instead of setting null.
        arguments?.getString("reduction_id")?.let { reductionIdData.value = it }
        arguments?.getString("previous_page_id")?.let { previousPageIdData.value = it }
        val context = inflater.context
        val status = TextView(context)
        val submit = Button(context).apply { setText(R.string.bnpl_repayment_submit) }
        val back = Button(context).apply { setText(R.string.bnpl_repayment_back) }
        back.setOnClickListener { BackButtonHandler(this).invoke() }
        // The job runs in the view model's scope, which outlives this view, so it is kept and
        // cancelled in onDestroyView to stop updates to a destroyed layout.
        render = getSubmitViewModel().assemVMScope.launch(Dispatchers.Main) {
            getSubmitViewModel().stateFlow.collect { state ->
                val info = state.info
                status.text = when {
                    // loading is compared with true, so a null loading falls through to info or
                    // the error.
                    state.loading == true -> ""
                    info != null -> getString(R.string.bnpl_repayment_due, info.currency.orEmpty(), info.dueAmount.orEmpty())
                    else -> state.errorMessage.orEmpty()
                }
                // After an error the same button retries.
                submit.setOnClickListener {
                    // The listener captures this state, so a click uses the error flag of the most
                    // recently collected state.
                    if (state.errorMessage != null) SubmitRepaymentRetryHandler(this@RepaymentPrepareFragment).invoke()
                    else SubmitRepaymentHandler(this@RepaymentPrepareFragment).invoke()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(submit)
            addView(back)
        }
    }

    override fun onDestroyView() {
        // Cancelled before super, so no further state reaches views that are being torn down.
        render?.cancel()
        super.onDestroyView()
    }
}
