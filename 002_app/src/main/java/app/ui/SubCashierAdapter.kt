/*
 * RecyclerView adapter for the sub-cashier list. It keeps the payment option holders, creates
 * every row as a ContextHolder inside ItemViewHolder5, and binds each row to its option with
 * callbacks that reach the sub-cashier view model. While a row is created it is also tagged with
 * its parent, and it is detached from any parent it already has.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierFragment
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierViewModel
import online.lihon.tiktok.R

    class SubCashierAdapter(
        val enterParams: SubCashierEnterParams,
        val fragment: SubCashierFragment,
        val viewModel: SubCashierViewModel
    ) : BaseListAdapter() {

        /**
         * Read directly by getItemCount and onBindViewHolder, so callers must notify the adapter
         * after changing it.
         */
        val items = ArrayList<PaymentOptionHolder>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every view type gets the same holder class; viewType only shows up in the log
            // message.
            val holder: RecyclerView.ViewHolder = ItemViewHolder5(ContextHolder(parent.context))
            try {
                val itemView: View? = holder.itemView
                if (itemView != null) {
                    itemView.setTag(R.id.ex3, ViewTagHelper.parentTag(parent))
                }
            } catch (e: Throwable) {
                // tagging is best effort
            }
            // The parent's hashCode is stored on the row under this tag id.
            holder.itemView.setTag(R.id.zp5, parent.hashCode())
            try {
                // A new row that already has a parent would throw when RecyclerView attaches it.
                // When the setting allows this, the event is logged and the row is removed from
                // its old parent. The setting defaults to true, including when settings cannot be
                // read.
                if (holder.itemView.parent != null) {
                    var shouldCatch = true
                    try {
                        SettingsManager.getInstance()
                        shouldCatch = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                        // keep the default when settings are unavailable
                    }
                    if (shouldCatch) {
                        HookLogger.log(
                            StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                .append(ItemViewHolder5::class.java.name).append(" parent ").append(parent.javaClass.name)
                                .append(" viewType ").append(viewType).toString()
                        )
                        // detach the item view from a stale parent before it is attached again
                        val itemParent = holder.itemView.parent as ViewGroup?
                        if (itemParent != null) {
                            ViewUtils.removeChildView(holder.itemView, itemParent)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors in this check are reported and handled rather than rethrown, so the
                // holder is still returned.
                CrashReporter.report(e)
                ExceptionHandler.handle(e)
            }
            ViewHolderTracker.lastHolderClassName = ItemViewHolder5::class.java.name
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items.get(position)
            (holder.itemView as? ContextHolder)?.apply {
                bind(
                    enterParams.cashierParams,
                    fragment,
                    CallbackSet2(
                        onSetDefaultSuccess = {
                            viewModel.refreshList()
                        },
                        viewModelCallback = SubCashierViewModelCallback(viewModel)
                    ),
                    injector = null,
                    tracker = viewModel.tracker,
                    paymentOption = data.option,
                    position = position,
                    needReturnSelf = true,
                    popult = CashierDisplayMode.NORMAL
                )
            }
        }
    }
