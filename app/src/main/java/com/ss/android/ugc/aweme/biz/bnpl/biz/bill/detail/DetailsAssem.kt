/*
 * Shows one pay-later bill. DetailsFragment inflates the layout and attaches DetailsAssem to it.
 * The assem reads the bill id from the fragment's arguments and asks BillDetailViewModel to load
 * it. It hands each state it receives to BillDetailBinder to render. The view accessors look each
 * view up by id in the assem's root on every call, and they throw when the id is absent.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.BillDetailBinder
import app.ui.BillDetailViewModel
import app.ui.LoadingButton
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import online.lihon.tiktok.R
import java.io.Serializable

/** The bill details page's arguments: the bill, and the page to send the user to when it can't be repaid. */
class BillDetailArg(val billId: String?, val navigationParam: String?) : Serializable

/** The bill details page (route //bnpl/bill/detail, parameters "bill_id" and "navigation_param"). */
class DetailsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bnpl_bill_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The assem is attached only after the layout has been inflated, so its view lookups find
        // the inflated ids.
        DetailsAssem().attach(this, null, view)
    }
}

/** Shows one bill: its amount by status, its parts and total, and the repay action. */
class DetailsAssem : UIContentAssem() {
    var overdueView: TuxTextView? = null
    var amountContainer: LinearLayout? = null
    var hintLayout: LinearLayout? = null
    var actionButton: LoadingButton? = null
    var hintView: View? = null
    var totalView: TuxTextView? = null

    /**
     * The arguments are read on the first .value, which must come after the assem has a host
     * fragment; with no arguments, both fields are null.
     */
    val args = lazy {
        val bundle = hostFragment?.arguments
        BillDetailArg(bundle?.getString("bill_id"), bundle?.getString("navigation_param"))
    }

    val vm: BillDetailViewModel by lazy { ViewModelProvider(this).get(BillDetailViewModel::class.java) }

    fun rootView(): View = LJJIZ()

    /**
     * The !! turns a missing id into a NullPointerException instead of a null view; nothing is
     * cached, so each call searches the tree again.
     */
    fun amountView(): TuxTextView = rootView().findViewById<TuxTextView>(R.id.tv_detail_amount)!!

    fun paidView(): View = rootView().findViewById<View>(R.id.ll_detail_paid)!!

    fun repaidView(): View = rootView().findViewById<View>(R.id.ll_detail_repaid)!!

    fun paymentView(): TuxTextView = rootView().findViewById<TuxTextView>(R.id.tv_detail_payment)!!

    fun actionArea(): View = rootView().findViewById<View>(R.id.ll_detail_action_area)!!

    fun tagView(): TuxTag = rootView().findViewById<TuxTag>(R.id.tag_detail_status)!!

    fun hintRow(): View = rootView().findViewById<View>(R.id.ll_detail_hint_row)!!

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val binder = BillDetailBinder(this)
        subscribe(vm, null, null) { binder(this, it) }
        // A missing bill id is sent as an empty string rather than null.
        vm.load(args.value.billId.orEmpty())
    }
}
