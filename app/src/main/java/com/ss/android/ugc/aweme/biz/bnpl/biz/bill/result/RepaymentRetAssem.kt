/*
 * Builds the result page's views by hand, then attaches a RepaymentRetAssem to them with the
 * fragment as host, so the assem reads "repayment_id" and "previous_page_id" from that fragment's
 * arguments. On view creation the assem makes a RepaymentResultRenderer over the root view and
 * subscribes it to the view model's state, and only after that starts the load. The three action
 * classes each call back into the assem: one reloads with the same id, one opens the bill home,
 * and one finishes the hosting activity.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ActionButton
import app.ui.NoticeLayout
import app.ui.RepaymentResultRenderer
import app.ui.RepaymentResultViewModel
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.router.SmartRouter
import online.lihon.tiktok.R

/** The repayment result page (route //bnpl/bill/result, parameters "repayment_id" and "previous_page_id"). */
class RepaymentRetFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The views carry the ids that the result's renderer looks up.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { id = 1325727827 })
            addView(TextView(context).apply { id = 1325727845 })
            addView(TextView(context).apply { id = 1325727844 })
            // The notice, the banner and the first two buttons start hidden; the image, both texts
            // and the last button start shown.
            addView(NoticeLayout(context).apply { id = 1325727789; visibility = View.GONE })
            addView(ImageView(context).apply { id = R.id.bnpl_result_banner; visibility = View.GONE })
            addView(ActionButton(context).apply { id = 1325727824; visibility = View.GONE; setText(R.string.bnpl_result_view_bill) })
            addView(ActionButton(context).apply { id = 1325727825; visibility = View.GONE; setText(R.string.bnpl_result_close) })
            addView(ActionButton(context).apply { id = 1325727826 })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing this fragment as host is what gives pageParams and load their arguments; with no
        // arguments they fall back to null and an empty id.
        RepaymentRetAssem().attach(this, null, view)
    }
}

class PageParams(val pageId: String?)

/** Shows how a repayment went, as the pay-later server tells it, with what the user can do next. */
class RepaymentRetAssem : UIContentAssem() {
    /**
     * Created on first use, which is the subscribe call in onViewCreated.
     */
    val vm: RepaymentResultViewModel by lazy { ViewModelProvider(this).get(RepaymentResultViewModel::class.java) }

    /** The page that opened this one. */
    fun pageParams() = PageParams(hostFragment?.arguments?.getString("previous_page_id"))

    /**
     * Throws if the banner id is not found, so call it only after the view tree exists.
     */
    fun bannerView(): ImageView = LJJIZ().findViewById<ImageView>(R.id.bnpl_result_banner)!!

    /**
     * A missing "repayment_id" reaches the view model as an empty string, not null.
     */
    fun load() = vm.load(hostFragment?.arguments?.getString("repayment_id").orEmpty())

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val renderer = RepaymentResultRenderer(view, this)
        subscribe(vm, null, null) { renderer(this, it) }
        load()
    }
}

/** The main action: asks the server again how the repayment went. */
class RetryAction(val assem: UIAssem, val repaymentAssem: RepaymentRetAssem) : () -> Unit {
    /**
     * Reloads with the id read again from the host's arguments, so it repeats the first request.
     */
    override fun invoke() = repaymentAssem.load()
}

/** Opens the bill home. */
class PrimaryAction(val assem: UIAssem, val repaymentAssem: RepaymentRetAssem) : () -> Unit {
    override fun invoke() {
        SmartRouter.buildRoute(repaymentAssem.context, "//bnpl/bill/homepage?previous_page_id=bnpl_repayment_result").open()
    }
}

/** Closes the page. */
class SecondaryAction(val assem: UIAssem, val repaymentAssem: RepaymentRetAssem) : () -> Unit {
    /**
     * Does nothing when the context is not an Activity.
     */
    override fun invoke() {
        (repaymentAssem.context as? Activity)?.finish()
    }
}
