/*
 * Hosts the bill home page. It inflates the layout and attaches BillHomeAssem, first making sure
 * the arguments hold a BillHomeArg under bill_detail_arg_key, built from previous_page_id.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.foundation.utils.BillHomeArg
import online.lihon.tiktok.R

/** The pay-later bill home (route //bnpl/bill/homepage, parameter "previous_page_id"): its page is the bill home assem's. */
class BillHomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bill_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // An argument that is already there is kept, so a caller's own BillHomeArg is not
        // overwritten; requireArguments throws when the fragment has no arguments.
        if (!args.containsKey("bill_detail_arg_key")) {
            args.putSerializable("bill_detail_arg_key", BillHomeArg(args.getString("previous_page_id")))
        }
        BillHomeAssem().attach(this, null, view)
    }
}
