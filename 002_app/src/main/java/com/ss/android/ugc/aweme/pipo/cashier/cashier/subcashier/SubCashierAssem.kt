/*
 * Builds the sub payment option screen inside its container view and drives it through the shared
 * view model's state. On view creation it copies the host's enter parameters into the view model,
 * preselects one sub option and decides whether the search bar shows. It then wires the search
 * field, clear icon, continue button, keyboard strip and option list. Text edits and continue
 * clicks are written into view model state, and subscriptions react to updateBack by redrawing
 * every row and to clearSearchFocus by dropping search focus. The view getters read
 * getContainerView, so they must only be used once the container exists.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionButton
import app.ui.AssemStateProvider
import app.ui.AssemSubscriptions
import app.ui.CashierTracker
import app.ui.EditTextView
import app.ui.FragmentFinder
import app.ui.LazyValue
import app.ui.PayMethodType
import app.ui.PayRequestFormatter
import app.ui.SubCashierAdapter
import app.ui.SubCashierHierarchyData
import app.ui.TokoButtonStyle
import app.ui.TokoDrawable
import app.ui.ViewHelpers
import app.ui.ViewVisibility
import app.ui.assemViewModel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import online.lihon.tiktok.R

class SubCashierAssem : UIContentAssem() {
    val viewModel: SubCashierViewModel by assemViewModel()

    // Host state holding the parameters the sub cashier was opened with
    val originData = LazyValue<SubCashierHierarchyData>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, SubCashierHierarchyData::class.java, null)
    )

    /**
     * Each cached view starts null and is filled by the first read of its matching getter, so
     * later reads skip the lookup.
     */
    var cachedEditText: EditTextView? = null
    var cachedSearchIcon: TuxIconView? = null
    var cachedActionButton: ActionButton? = null
    var cachedKeyboardLine: LinearLayout? = null
    var cachedKeyboardLineTextView: AppCompatImageView? = null
    var cachedRecyclerView: RecyclerView? = null

    /**
     * Set only in onViewCreated, when enter params exist and the hosting fragment is a
     * SubCashierFragment; otherwise it stays null and the list gets no adapter.
     */
    var adapter: SubCashierAdapter? = null

    var elapsedTime: Long = 0L

    /**
     * The cast throws if the lookup returns null, which happens when there is no container view or
     * the id is missing; the other view getters below follow the same rule.
     */
    val editText: EditTextView
        get() {
            var view = cachedEditText
            if (view == null) {
                view = getContainerView()?.findViewById(R.id.hs8)
                cachedEditText = view
            }
            return view as EditTextView
        }

    val searchIcon: TuxIconView
        get() {
            var view = cachedSearchIcon
            if (view == null) {
                view = getContainerView()?.findViewById(R.id.kg4)
                cachedSearchIcon = view
            }
            return view as TuxIconView
        }

    val actionButton: ActionButton
        get() {
            var view = cachedActionButton
            if (view == null) {
                view = getContainerView()?.findViewById(R.id.cgp)
                cachedActionButton = view
            }
            return view as ActionButton
        }

    private val keyboardLine: LinearLayout
        get() {
            var view = cachedKeyboardLine
            if (view == null) {
                view = getContainerView()?.findViewById(R.id.zc3)
                cachedKeyboardLine = view
            }
            return view as LinearLayout
        }

    private val keyboardLineTextView: AppCompatImageView
        get() {
            var view = cachedKeyboardLineTextView
            if (view == null) {
                view = getContainerView()?.findViewById(R.id.zc5)
                cachedKeyboardLineTextView = view
            }
            return view as AppCompatImageView
        }

    private val recyclerView: RecyclerView
        get() {
            var view = cachedRecyclerView
            if (view == null) {
                view = getContainerView()?.findViewById(R.id.rdb)
                cachedRecyclerView = view
            }
            return view as RecyclerView
        }

    override fun onViewCreated(rootView: View) {
        // This block runs only when a parent option exists. Without one, viewModel.enterParams
        // stays unset, so the tracking option names later in this method fall back to empty
        // strings.
        originData.value.enterParams?.parentPaymentOption?.let { parentPaymentOption ->

            viewModel.apply {
                enterParams = originData.value.enterParams
                fragment = FragmentFinder.find(this@SubCashierAssem) as? SubCashierFragment
                enterParams?.paymentData?.registerObserver(this)
            }
            val list = parentPaymentOption.list

            // Preselect the configured sub option, else the last one when it is available
            val checkedItem = list?.firstOrNull {
                it.key == originData.value.enterParams?.defaultCheckedSubPaymentOptionKey
            } ?: list?.lastOrNull()?.takeIf {
                it.statusAttr?.available == true
            }

            // The comparison is strict: with showSearchBar set, 9 options show the bar and 8 do
            // not.
            val hasSearchBar = originData.value.enterParams?.uiConfig?.showSearchBar == true &&
                list != null && list.size > LAST_SEARCH_SIZE

            viewModel.setStateImmediate { copy(showSearchBar = hasSearchBar) }

            checkedItem?.let { item ->
                viewModel.enterParams?.paymentData?.switchPaymentOption(item.key, false, false)
                // Raising updateBack drives the subscription below, which redraws every row so the
                // new check mark appears.
                viewModel.setStateImmediate { copy(updateBack = Unit) }
            }
        }

        AssemSubscriptions.subscribe(this, viewModel, SubCashierState::updateBack) {
            // The range covers all rows; with a null adapter the count is 0 and the safe call does
            // nothing.
            adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        }

        AssemSubscriptions.subscribe(this, viewModel, SubCashierState::switchCheckPaymentOptionKey) {
        }

        AssemSubscriptions.subscribe(this, viewModel, SubCashierState::keyBoardOption) {
        }

        AssemSubscriptions.subscribe(this, viewModel, SubCashierState::clearSearchFocus) {
            editText.clearFocus()
        }

        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after focus is cleared.
        ViewHelpers.setOnEditorActionListener(editText, TextView.OnEditorActionListener { _, _, _ ->
            editText.clearFocus()
            false
        })

        val processesId = originData.value.enterParams?.payRequestId
        // The search click is tracked only when the field gains focus, not when it loses focus.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            if (focus) {
                CashierTracker.trackParent(processesId)
                    .onSearchClick(viewModel.enterParams?.parentPaymentOption?.trackInfo?.optionName ?: "")
            }
        }

        // Every edit pushes the whole current text as the filter; searchIconClickable is copied
        // through unchanged.
        editText.addTextChangedListener {
            viewModel.setState {
                copy(
                    paymentOptionFilterText = editText.text.toString(),
                    searchIconClickable = searchIconClickable
                )
            }
        }
        // The clear icon starts hidden, and clicking it empties the field, which through the text
        // listener resets the filter to an empty string.
        ViewVisibility.gone(searchIcon)
        ViewHelpers.setOnClick({
            editText.setText("")
        }, searchIcon)

        val enterParams = originData.value.enterParams
        // The button stays hidden, but it is still styled and labelled below.
        ViewVisibility.gone(actionButton)
        enterParams?.paymentData?.channelInfo?.tradeNowBps?.let { payMethodType ->
            when (payMethodType) {
                PayMethodType.TOKO -> {
                    // The TOKO style is applied only when a context is available; every other pay
                    // method gets variant 0.
                    context?.let { context -> actionButton.applyStyle { TokoButtonStyle(context) } }
                }
                else -> {
                    actionButton.setButtonVariant(0)
                }
            }
        }
        // With no context the label becomes null.
        actionButton.text = context?.getString(R.string.pipoX_continue_btn)

        ViewHelpers.setOnClick({
            // A click asks for a quote check only while the button is clickable.
            if (it.isClickable) {
                viewModel.setState {
                    copy(quoteEventType = QuoteEventType.QUOTE_FOR_CHECK)
                }
            }
        }, actionButton)

        // The keyboard strip and its drawable are shown only for the TOKO pay method.
        when (enterParams?.paymentData?.channelInfo?.tradeNowBps) {
            PayMethodType.TOKO -> {
                ViewVisibility.visible(keyboardLine)
                keyboardLineTextView.setImageDrawable(TokoDrawable())
            }
            else -> {
                ViewVisibility.gone(keyboardLine)
            }
        }

        enterParams?.let {
            (FragmentFinder.find(this) as? SubCashierFragment)?.let { it1 -> adapter = SubCashierAdapter(it, it1, viewModel) }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Removing the animator keeps the whole-range refresh on updateBack from animating every
        // row.
        recyclerView.itemAnimator = null

        // combinePay is null when the host is not a PipoCashierBaseFragment, and enter_from
        // becomes empty when enterFrom is missing.
        with(CashierTracker.trackParent(processesId)) {
            onEnterPage(
                parentOptionName = viewModel.enterParams?.parentPaymentOption?.trackInfo?.optionName ?: "",
                buttonName = "continue",
                combinePay = (FragmentFinder.find(this@SubCashierAssem) as? PipoCashierBaseFragment)?.isCombinePay(),
                extraParams = linkedMapOf(
                    "enter_from" to originData.value.enterParams?.enterFrom?.let { PayRequestFormatter.getOriginValue(it) }.orEmpty()
                )
            )
        }
    }

    companion object {
        /**
         * The list must hold more than this many options before the search bar can show.
         */
        const val LAST_SEARCH_SIZE = 8
    }

}
