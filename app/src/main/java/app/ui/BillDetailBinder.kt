/*
 * Binds a loaded bill-detail state onto views held by a DetailsAssem, and does nothing unless the
 * load status is SUCCESS. The bill status and the repayment status decide how the amount view is
 * styled and filled, and which of the paid, repaid and action views show. Later steps rebuild the
 * amount rows, the status tag, the hint area, the action button and the total line. Views are
 * found by id from the assem's root view the first time they are needed, then cached on the
 * assem's fields so later binds reuse them. The amount-container step runs after the status
 * branches, so it sets the final visibility of the action area.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.detail.DetailsAssem
import online.lihon.tiktok.R

/**
 * Acts as a two-argument function so it can be passed where a (UIAssem, BillDetailState) callback
 * is expected; the assem argument is never read, and every view comes from detailsAssem.
 */
class BillDetailBinder(
    val detailsAssem: DetailsAssem
) : Function2<UIAssem, BillDetailState, Unit> {
    override fun invoke(assem: UIAssem, state: BillDetailState) {
        // Any other load status leaves every view as the previous bind left it.
        if (state.status == LoadStatus.SUCCESS) {
            when (state.billStatus) {
                BillStatus.BILLED -> {
                    when (state.repaymentStatus) {
                        // Overdue bills show the amount at size 32, hide the paid view and show
                        // the repaid view. The overdue day count goes into the overdue text view,
                        // for example overdueDays 5 is passed to the format string as the string
                        // "5".
                        RepaymentStatus.OVERDUE -> {
                            detailsAssem.amountView().apply {
                                this.setTuxFont(13)
                                this.setTuxFontSize(32f)
                                (this as TextView).text = state.amount.format()
                                ViewUtils.setVisibility(View.GONE, detailsAssem.paidView())
                                ViewUtils.setVisibility(View.VISIBLE, detailsAssem.repaidView())
                                ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.VISIBLE)
                                // This is the lookup-and-cache pattern used throughout: the cached
                                // field wins, otherwise the view is found by id and stored on the
                                // assem even when the lookup yields null.
                                val finalView = detailsAssem.overdueView ?: detailsAssem.rootView()?.findViewById<TuxTextView>(R.id.tv_bill_statement_tax_overdue).also { detailsAssem.overdueView = it }
                                (finalView as TextView).text = detailsAssem.rootView().context.getString(
                                    R.string.ecom_paylater_deposit_payable_days,
                                    state.overdueDays.toString()
                                )
                            }
                        }

                        // Unpaid billed bills show the formatted amount and the payment text, with
                        // the repaid view hidden.
                        RepaymentStatus.UNREPAID -> {
                            detailsAssem.amountView().apply {
                                this.setTuxFont(13)
                                this.setTuxFontSize(32f)
                                this.setTuxFont(13)
                                (this as TextView).text = state.amount.format()
                                ViewUtils.setVisibility(View.VISIBLE, detailsAssem.paidView())
                                (detailsAssem.paymentView() as TextView).text = state.paymentText
                                ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.VISIBLE)
                                ViewUtils.setVisibility(View.GONE, detailsAssem.repaidView())
                            }
                        }

                        // For REPAID and NO_NEED_TO_PAY the amount view shows a fixed label string
                        // instead of the amount, and the action area is hidden here, though the
                        // amount-container step below can show it again.
                        RepaymentStatus.REPAID -> {

                            ViewUtils.setVisibility(View.VISIBLE, detailsAssem.paidView())
                            detailsAssem.amountView().apply {
                                this.setTuxFont(13)
                                (this as TextView).text = detailsAssem.rootView().context.getString(R.string.ecom_paylater_paid)
                                ViewUtils.setVisibility(View.VISIBLE, detailsAssem.paidView())
                                (detailsAssem.paymentView() as TextView).text = state.paymentText
                                ViewUtils.setVisibility(View.GONE, detailsAssem.repaidView())
                                ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.GONE)
                            }
                        }

                        RepaymentStatus.NO_NEED_TO_PAY -> {

                            ViewUtils.setVisibility(View.VISIBLE, detailsAssem.paidView())
                            detailsAssem.amountView().apply {
                                this.setTuxFont(13)
                                (this as TextView).text = detailsAssem.rootView().context.getString(R.string.ecom_paylater_nopay_repay)
                                ViewUtils.setVisibility(View.VISIBLE, detailsAssem.paidView())
                                (detailsAssem.paymentView() as TextView).text = state.paymentText
                                ViewUtils.setVisibility(View.GONE, detailsAssem.repaidView())
                                ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.GONE)
                            }
                        }
                    }
                }

                // The inner when handles only three repayment statuses, but the paid view, the
                // payment text and the hidden repaid view after it apply to every unbilled bill,
                // including statuses that fall to the empty else.
                BillStatus.UNBILLED -> {
                    when (state.repaymentStatus) {
                        RepaymentStatus.UNREPAID -> {

                            detailsAssem.amountView()
                                .setTuxFontSize(32f)
                            (detailsAssem.amountView() as TextView).text = state.amount.format()
                            ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.VISIBLE)
                        }

                        RepaymentStatus.REPAID -> {
                            detailsAssem.amountView().setTuxFontSize(32f)
                            (detailsAssem.amountView() as TextView).text = state.amount.format()
                            ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.VISIBLE)
                        }

                        // Here the amount view gets font style 12, not the 13 used in the billed
                        // branches.
                        RepaymentStatus.NO_NEED_TO_PAY -> {

                            detailsAssem.amountView().apply {
                                this.setTuxFont(12)
                                (this as TextView).text = detailsAssem.rootView().context.getString(R.string.ecom_paylater_nopay_repay)
                            }
                            ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.GONE)
                        }

                        else -> {}
                    }
                    ViewUtils.setVisibility(View.VISIBLE, detailsAssem.paidView())
                    (detailsAssem.paymentView() as TextView).text = state.paymentText
                    ViewUtils.setVisibility(View.GONE, detailsAssem.repaidView())
                }
            }

            // process amount container
            if (state.repaymentStatus == RepaymentStatus.NO_NEED_TO_PAY && !state.amountList.isNullOrEmpty()) {
                // Only a NO_NEED_TO_PAY bill with at least one amount entry hides the action area.
                // Every other case, including a null or empty amountList, shows it and rebuilds
                // the rows. For example, a billed REPAID bill with a null list, hidden above, is
                // shown again here.
                ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.GONE)
            } else {
                ViewUtils.setVisibilityOf(detailsAssem.actionArea(), View.VISIBLE)
                val finalView = detailsAssem.amountContainer ?: detailsAssem.rootView()?.findViewById<LinearLayout>(R.id.ll_bill_amount_container).also { detailsAssem.amountContainer = it }
                // The container is emptied before it is refilled, so repeated binds do not stack
                // rows; if the context below is null it stays empty.
                ViewUtils.clearViews(finalView)
                val ctx = detailsAssem.context
                if (ctx != null) {
                    // Adds one BillAmountItemView per amountList entry, in list order; a null list
                    // adds nothing.
                    state.amountList?.forEach { data ->
                        val itemView = BillAmountItemView(ctx).apply {
                            setAmountData(data)
                        }
                        // The container is looked up again for each row, but after the first
                        // lookup it comes from the cached amountContainer field.
                        val container = detailsAssem.amountContainer ?: detailsAssem.rootView()?.findViewById<LinearLayout>(R.id.ll_bill_amount_container).also { detailsAssem.amountContainer = it }
                        (container as ViewGroup).addView(itemView)
                    }
                }
            }

            // The minimum text size is set after all branches, so it applies whatever status was
            // bound.
            detailsAssem.amountView().setMinTextSize(13f)

            // process Tag
            val ctx = detailsAssem.rootView().context
            // The tag shows for unbilled bills and for overdue ones. Overdue is tested on the
            // repayment status, so it decides the text and colors even when the bill is unbilled.
            if (state.billStatus == BillStatus.UNBILLED || state.repaymentStatus == RepaymentStatus.OVERDUE) {
                val isOverdue = state.repaymentStatus == RepaymentStatus.OVERDUE
                ViewUtils.setTagVisibility(detailsAssem.tagView(), View.VISIBLE)
                val tagText: Int
                val tagTextColor: Int
                val tagBgColor: Int
                // The overdue case uses named red color resources, while the unbilled case passes
                // raw resource ids.
                if (isOverdue) {
                    tagText = R.string.ecom_anti_lower_tag_bill_overdue
                    tagTextColor = R.color.XcolorRed6
                    tagBgColor = R.color.XcolorRed2
                } else {
                    tagText = R.string.ecom_anti_lower_tag_bill_unbilled
                    tagTextColor = 2131100655
                    tagBgColor = 2131099671
                }
                // Colors are resolved against the root view's context; when resolveColor returns
                // null, the tag keeps its previous color.
                if (ctx != null) {
                    AttrResolver.resolveColor(
                        tagBgColor,
                        ctx
                    )?.also {
                        detailsAssem.tagView().setTagBackgroundColor(
                            it
                        )
                    }
                }
                (detailsAssem.tagView() as TextView).text =
                    detailsAssem.rootView().context.getString(tagText)
                if (ctx != null) {
                    AttrResolver.resolveColor(
                        tagTextColor,
                        ctx
                    )?.also {
                        detailsAssem.tagView().setTagTextColor(
                            it
                        )
                    }
                }
            } else {
                ViewUtils.setTagVisibility(detailsAssem.tagView(), View.GONE)
            }

            (detailsAssem.hintLayout
                ?: detailsAssem.rootView()?.findViewById<LinearLayout>(R.id.assem_hint_layout).also {
                    detailsAssem.hintLayout = it
                }).let {
                // showHint is nullable, so null hides the hint layout just as false does.
                ViewUtils.setVisibility(
                    if (state.showHint == true) View.VISIBLE else View.GONE, it
                )
            }

            if (state.showHint == true) {
                detailsAssem.hintRow().apply {
                    (this.layoutParams as RelativeLayout.LayoutParams).apply {
                        // The cast requires the hint row's parent to be a RelativeLayout. The
                        // margin is only set here and is not reset in this method when showHint
                        // later turns false.
                        bottomMargin = DimenUtils.toPx(DpConverter.toDp(86))
                    }
                }
            }

            // The click listener is set again on every successful bind, using the same
            // cached-button lookup as the loading call below.
            ViewUtils.setClickListener(detailsAssem.actionButton ?: detailsAssem.rootView()?.findViewById<LoadingButton>(R.id.assem_detail_action_button).also {
                detailsAssem.actionButton = it
            }, DetailsClickListener(detailsAssem) )

            ((detailsAssem.actionButton ?: detailsAssem.rootView()?.findViewById<LoadingButton>(R.id.assem_detail_action_button).also {
                detailsAssem.actionButton = it
            }) as LoadingButton).setLoading(
                state.loading
            )
            // While loading, the hint view is INVISIBLE and keeps its layout space; otherwise it
            // is GONE.
            ViewUtils.updateVisibility(
                if (state.loading) View.INVISIBLE else View.GONE,
                detailsAssem.hintView ?: detailsAssem.rootView()?.findViewById<View>(R.id.assem_hint).also { detailsAssem.hintView = it }
            )

            // The total line is the localized label, a colon and a space, then totalText. For
            // example, a label "Total" and a totalText of "$10" give "Total: $10". The builder
            // comes from StringBuilderPool, and the value that release returns becomes the text.
            val totalStr = detailsAssem.rootView().context.getString(R.string.ecom_paylater_total)
            ((detailsAssem.totalView ?: detailsAssem.rootView()?.findViewById<TuxTextView>(R.id.tv_detail_total_amount).also { detailsAssem.totalView = it }) as TextView).text =
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append(totalStr)
                        .append(": ")
                        .append(state.totalText)
                )
        }
    }
}
