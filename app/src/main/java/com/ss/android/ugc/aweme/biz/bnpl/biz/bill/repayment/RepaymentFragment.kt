package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import online.lihon.tiktok.R

/** The repayment page (route //bnpl/bill/repayment, a RepaymentArg under "repayment_arg"): its page is the repayment assem's. */
class RepaymentFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bnpl_repayment_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RepaymentAssem().attach(this, null, view)
    }
}
