/*
 * Drives one address-form row that pairs a text field with a candidate list. It sends typed text
 * to the view model's address search, and a picked candidate either resets the search state or
 * submits the address. The holder registers itself as a listener on the embedded
 * SearchableListView in onCreate and removes itself in onDestroy, so callbacks arrive only between
 * those calls. Focus gain records a start time and the starting text length, and blur uses them to
 * report how long focus lasted and whether text grew or shrank. The clear button's visibility is
 * recomputed from the view model's search state, its pending request and focus.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BuiltinLaneTracker
import app.ui.ButtonClickEvent
import app.ui.CandidateClickEvent
import app.ui.CandidateDurationEvent
import app.ui.CandidateEntry
import app.ui.EditItemHolder
import app.ui.EncodedInvoker
import app.ui.EncodedText
import app.ui.EventCenterSubscriber
import app.ui.InputBlurEvent
import app.ui.InputFocusEvent
import app.ui.InputItemState
import app.ui.SearchCallback
import app.ui.SearchInputCallbacks
import app.ui.SearchableListView
import app.ui.TagLogger
import app.ui.ViewDecorator
import app.ui.ViewInflater
import app.ui.applyMargins
import app.ui.attachLane
import app.ui.dp
import app.ui.fireTagged
import app.ui.launchInLifecycle
import app.ui.px
import app.ui.resolveColor
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import online.lihon.tiktok.R

open class SearchInputItemViewHolder(
    parent: ViewGroup,
    val fragment: AddressEditFragment
) :
    BaseViewHolder(ViewInflater.inflate(parent.context, R.layout.ajw, parent)), SearchInputCallbacks, SearchCallback<CandInputData>,
    EditItemHolder {

    /**
     * Set on focus gain and read on blur to measure how long the field kept focus, in
     * elapsed-realtime milliseconds.
     */
    var focusStartTime = 0L
    /**
     * Text length captured at focus gain; the blur handler subtracts it from the final length to
     * classify the edit.
     */
    var initialLength = 0

    var candidateSelecting = false

    var candidatesShowing = false

    /**
     * Start of a candidate timing window; onSelectionChanged reports a duration only while this is
     * non-zero and then zeroes it, so each non-zero value is reported at most once.
     */
    var focusTime = 0L

    val viewModel: AddressEditViewModel by lazy { findViewModel(AddressEditViewModel::class) }

    /**
     * Last query sent to the view model's search, or the address of a picked candidate; it is
     * reported with the blur event and passed as the typed text when a candidate is submitted.
     */
    var searchKey = ""

    /**
     * Built in code rather than inflated and inserted at index 0 of the oje container in init, so
     * it sits before that container's other children; width matches the parent (-1) and height
     * wraps content (-2).
     */
    val searchListView: SearchableListView<CandInputData>? =
        SearchableListView<CandInputData>(itemView.context).apply {
            applyMargins(
                6.dp().px(),
                9.dp().px(),
                12.dp().px(),
                9.dp().px()
            )
            setBackground(context.getDrawable(R.drawable.b5o))
            val params = LinearLayout.LayoutParams(-1, -2)
            ViewDecorator.decorate(this)
            layoutParams = params
        }

    init {
        itemView.findViewById<ViewGroup>(R.id.oje).addView(searchListView, 0)

        itemView.attachLane(BuiltinLaneTracker())
    }

    override val searchView: View?
        get() = searchListView?.getSearchEditFromXml()

    /**
     * Closes a candidate timing window by reporting the elapsed time with the new selection index,
     * e.g. focusTime 1000 and a current time of 4500 give 3500 ms.
     */
    override fun onSelectionChanged(newSelected: Int) {
        candidatesShowing = false
        if (focusTime != 0L) {
            val keepFocusTime = SystemClock.elapsedRealtime() - focusTime
            itemView.fireTagged(CandidateDurationEvent()) {
                fireIndexDuration(newSelected, keepFocusTime)
            }
            focusTime = 0L
        }
    }

    override fun onBind(newState: InputItemState) {
        super.onBind(newState)

        // A null hint keeps whatever hint the list view already shows.
        newState.config.hint?.let { searchListView?.setHint(it) }
        // Binding evaluates the clear button as if the field were focused, so it shows whenever
        // the view model is in result mode with no pending request.
        updateClearButton(true)

        // For an item that is not visible, the field and its container cannot take focus and any
        // tap only hides the keyboard, leaving the row read-only.
        if (!newState.visible) {
            itemView.findViewById<View>(R.id.oje).setOnClickListener { hideKeyboard() }
            itemView.findViewById<View>(R.id.oje).findViewById<TextView>(R.id.v8t).apply {
                isFocusable = false
                isCursorVisible = false
                isFocusableInTouchMode = false
                setHintTextColor(resolveColor(R.attr.a2i, itemView.context))
                setOnClickListener { hideKeyboard() }
            }
        }

        // Applies the item's input type as the edit field's IME options; a null value leaves the
        // current options unchanged.
        item.inputType?.let {
            searchListView?.getSearchEditFromXml()?.imeOptions = it
        }
    }

    // The clear button only shows while focused, in result mode and with no pending request
    fun updateClearButton(focused: Boolean) {
        // Example: searchState 1, no pending request and focused shows the button; searchState 0
        // or any pending request hides it whatever the focus.
        val visible = viewModel.searchState == 1 && viewModel.pendingRequest == null && focused
        itemView.findViewById<View>(R.id.op3).isVisible = visible
    }

    override fun clearState() {
        viewModel.setState { copy() }
    }

    override fun isInputEmpty(): Boolean {
        // A row that is not visible reports non-empty, so it never counts as missing input.
        val editEnabled = item.visible
        if (!editEnabled) return false
        val searchEdit = searchListView?.getSearchEditFromXml()
        // True only when the edit view exists and the text returned through EncodedInvoker is
        // empty; a missing edit view also gives false.
        return searchEdit != null &&
            EncodedInvoker.invoke(
                searchEdit,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6P7QKR8crTAunbvOvzV1bjhBOyZct6A0quiw8coRXBYbBE9KLNqsL4y4uFXiLnnwEMzQ==",
                    null
                )
            ).toString().isEmpty()
    }

    override fun resetState() {
        // Fires a click event, hides the clear button and the keyboard, then returns the view
        // model to search state 0, the same state a candidate click sets when searchState is
        // non-zero.
        itemView.fireTagged(ButtonClickEvent()) { clickEvent { } }
        updateClearButton(false)
        hideKeyboard()
        viewModel.setSearchState(0, false, false)
    }

    fun hideKeyboard() {
        // The nullable cast means a missing input method service skips hiding instead of throwing.
        val imm = itemView.context.getSystemService("input_method") as? InputMethodManager
        imm?.hideSoftInputFromWindow(itemView.windowToken, 0)
    }

    override fun onCreate() {
        TagLogger("SearchInputItemViewHolder").setEnabled(false)
        // This registration routes text, focus and candidate callbacks to this holder; onDestroy
        // removes the same instance.
        searchListView?.addListener(this)
        // The clear button only empties the field text and does not touch the view model directly.
        itemView.findViewById<View>(R.id.op3).setOnClickListener {
            searchListView?.getSearchEditFromXml()?.text = ""
        }
    }

    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        // Removes this holder by identity from the list view's listener list, cast to ArrayList so
        // the element can be removed.
        searchListView?.let { (it.listeners as ArrayList<Any?>).remove(this) }
    }

    override fun onTextChanged(trailing: String?) {
        // Marks the form dirty only when the text differs from the stored value, so re-delivering
        // the same text does not.
        if (trailing != item.value) {
            viewModel.dirty = true
        }
        item.value = trailing
        // The search runs under the item's config key; searchKey is updated inside the callback,
        // with null text stored as an empty string.
        viewModel.searchAddress(item.config.key) {
            searchKey = trailing ?: ""
        }
    }

    override fun onCandidateClick(
        candidate: CandidateEntry<CandInputData>,
        index: Int,
        dataSetId: Int
    ) {
        // Stays set until the next blur, which clears it.
        candidateSelecting = true
        // Outside search state 0, a click only returns to state 0 and adopts the candidate's
        // address as searchKey; in state 0 the candidate is submitted with the text typed so far,
        // and the keyboard hides once submission calls back.
        if (viewModel.searchState != 0) {
            viewModel.setSearchState(0, false, false, {
                searchKey = candidate.data.address.orEmpty()
            })
        } else {
            val data = candidate.data
            viewModel.submitAddress(
                data.address,
                searchKey,
                data.autocompleteAddressId,
                data.placeType
            ) {
                hideKeyboard()
            }
        }
        // Both branches clear the queued search.
        viewModel.pendingSearch = null
        itemView.fireTagged(CandidateClickEvent()) {
            fillParams(index, dataSetId)
        }
    }

    override fun onFocusChanged(searchEdit: View?, focused: Boolean, query: String?) {
        // On focus gain the progress item is moved to the row's bottom once the fragment's
        // lifecycle allows; the early return keeps the blur reporting below from running.
        if (focused) {
            viewModel.dirty = true
            initialLength = query?.length ?: 0
            focusStartTime = SystemClock.elapsedRealtime()
            itemView.fireTagged(InputFocusEvent(), null)
            updateClearButton(true)
            launchInLifecycle(fragment) {
                fragment.updateProgressItem(itemView.bottom)
            }
            return
        }
        // On blur the progress item offset drops to zero.
        fragment.updateProgressItem(0.dp().px())
        val delta = SystemClock.elapsedRealtime() - focusStartTime
        // Change in text length since the field gained focus
        val current = (query?.length ?: 0) - initialLength
        // Example: focus at length 4 and blur at length 7 give 3 and type add; blur at length 2
        // gives -2 and del; equal lengths give an empty type.
        var type = when {
            current > 0 -> "add"
            current < 0 -> "del"
            else -> ""
        }
        itemView.fireTagged(InputBlurEvent()) {
            keepFocusTime = delta
            // strokeNumber is the final text length, not a count of keystrokes.
            strokeNumber = query?.length?.toLong() ?: 0L
            searchKey = this@SearchInputItemViewHolder.searchKey
            this.type = type
        }
        candidateSelecting = false
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
