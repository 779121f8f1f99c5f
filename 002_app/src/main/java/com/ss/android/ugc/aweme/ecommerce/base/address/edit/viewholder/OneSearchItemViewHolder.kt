/*
 * A list row that pairs a type-ahead address search field with an optional inline region selector.
 * onBind looks at the bound item: a list value is scanned for a "region" child, which is bound to
 * an AddressEditFragment2 on addressView, and a "one_box_search" child, which drives the search
 * field. Any other value hides the selector and divider and uses the item itself as the search
 * field. showSearchPopup builds a OneSearchHelper with its popup, list and adapter, hands it to
 * searchView, and stores the item in inputItem, which the later callbacks read and write. Query,
 * focus, clear and candidate callbacks from searchView feed the shared AddressEditViewModel and
 * report tracking events, using the timing fields kept on the holder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import address.AddressEditFragment2
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AddressItemVO
import app.ui.AnalyticsTracker
import app.ui.AttrResolver
import app.ui.ButtonClickEvent
import app.ui.CandidateCallback
import app.ui.CandidateItem
import app.ui.CandidateSelectEvent
import app.ui.ClearEvent
import app.ui.ColorResolver
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableLoader
import app.ui.EncodedText
import app.ui.EventCenterSubscriber
import app.ui.FocusCoroutine
import app.ui.FormFieldView
import app.ui.InputBlurEvent
import app.ui.InputFocusEvent
import app.ui.ItemClickEvent
import app.ui.ItemShowEvent
import app.ui.LifecycleLauncher
import app.ui.OneSearchHelper
import app.ui.OneSearchItemTracker
import app.ui.OneSearchView
import app.ui.PaddingUtils
import app.ui.PopupContentClickListener
import app.ui.PopupDismissListener
import app.ui.ReflectInvoker
import app.ui.SearchDurationEvent
import app.ui.SearchEventListener
import app.ui.SearchEventListener2
import app.ui.SearchResultShowEvent
import app.ui.SpacingDecoration
import app.ui.TrackNodes
import app.ui.TrackerHelper
import app.ui.UiExecutor
import app.ui.UnitConverter
import app.ui.ViewInflater
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.search.OneSearchResultAdapter
import online.lihon.tiktok.R

/**
 * Each holder is tied to one AddressEditFragment, whose ViewModel it shares, and to the
 * FragmentManager that the region selector is built with.
 */
class OneSearchItemViewHolder(
    group: ViewGroup,
    val fragment: AddressEditFragment,
    val fragmentManager: FragmentManager,
) : BaseViewHolder(
    ViewInflater.inflate(group.context, R.layout.ajr, group),
), SearchEventListener, CandidateCallback<CandInputData>, SearchEventListener2 {

    /**
     * Built in onCreate or onBind, whichever runs first; both check for null, so a holder creates
     * at most one selector.
     */
    var addressSelector: AddressEditFragment2? = null

    /**
     * The item currently driving the search field, set by showSearchPopup. onQueryChanged and
     * onCandidateSelected read its dto key, and setInputText and onClearSearch overwrite its
     * value.
     */
    var inputItem: AddressItemVO? = null

    /**
     * Elapsed-realtime stamp taken on focus gain; a field focused at 10,000 ms and blurred at
     * 12,500 ms reports a blur duration of 2,500.
     */
    var focusStartTime = 0L
    var isSearching = false
    /**
     * Zero means no query is being timed; onSearchEnd reports a duration only when this is
     * non-zero, then resets it so a repeated end event reports nothing.
     */
    var queryStartTime = 0L

    /**
     * Keyed by the class name and scoped to the fragment, so every row built for the same fragment
     * gets the same ViewModel instance.
     */
    val viewModel: AddressEditViewModel by lazy {
        val viewModelClass = AddressEditViewModel::class
        ViewModelProvider(fragment).get(viewModelClass.java.name, viewModelClass.java)
    }

    /**
     * Passed unchanged to updateAddress when a candidate is chosen.
     */
    var searchText = ""
    /**
     * Ensures ItemShowEvent is reported on the first bind of this holder only, not on rebinds.
     */
    var isFirstLoad = true

    val searchView: OneSearchView<CandInputData> = itemView.findViewById(R.id.qd1)
    val addressView: FormFieldView = itemView.findViewById(R.id.qd6)
    val divider: View = itemView.findViewById(R.id.qd5)

    init {
        // Attaches tracking data for this holder to itemView, which every TrackerHelper.report
        // call below passes.
        TrackNodes.bind(itemView, OneSearchItemTracker(this))
    }

    // Only an editable field can be empty; a disabled one never counts as empty.
    override fun isEditableAndEmpty(): Boolean {
        // The enabled check runs first, so a disabled item returns false without touching the edit
        // view.
        val item = inputItem
        if (item != null && !item.isEnabled) {
            return false
        }
        val searchEdit = searchView.getSearchEditFromXml()
        // Otherwise the field counts as empty only when the edit view exists and the reflective
        // call on it gives a string of length zero.
        return searchEdit != null && ReflectInvoker.invoke(
            searchEdit,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6P7QKR8crTAunbvPf4U3fljSi/ffd6L1OdjzyfvJWuB69BIJnSt5njC9EI6vbteUE=",
                null,
            ),
        ).toString().length == 0
    }

    override fun onCreate() {
        // The guarded add keeps searchView from holding this listener twice when onCreate runs
        // again for a reused holder.
        if (!searchView.searchEventListeners.contains(this)) {
            searchView.searchEventListeners.add(this)
        }
        if (addressSelector == null) {
            addressSelector = AddressEditFragment2(addressView, fragmentManager, viewModel, true)
        }
        // Registered under the same key that onDestroy uses to unregister it.
        addressSelector?.let {
            AnalyticsTracker.getInstance().register("ec_district_select", it)
        }
    }

    override fun onDestroy() {
        // Undoes onCreate: drops the event subscription and the listener entry, and unregisters
        // the selector if one was made.
        EventCenterSubscriber.unsubscribe(this)
        searchView.searchEventListeners.remove(this)
        addressSelector?.let {
            AnalyticsTracker.getInstance().unregister("ec_district_select", it)
        }
    }

    override fun getVisibilityView(): View? {
        return searchView.getSearchEditFromXml()
    }

    override fun onClearSearch(length: Int) {
        val model = viewModel
        // Clearing drops the ViewModel's candidate list and blanks the stored value before focus
        // moves on.
        model.setState { copy(candidates = null) }
        searchView.setClearVisible(true)
        inputItem?.value = ""
        // Move the focus to the next row in the list that offers a focusable view.
        var nextHolder = this.findNextViewHolder()
        // The walk stops at the first later holder that is a SearchEventListener2 with a non-null
        // view, or when findNextViewHolder returns null.
        while (nextHolder != null) {
            val targetView = (nextHolder as? SearchEventListener2)?.getVisibilityView()
            if (targetView != null) {
                // Focus is requested after a 200 ms delay on the main executor, and only on the
                // first match.
                ViewUtils.runDelayed(200L, UiExecutor.main, Runnable { targetView.requestFocus() })
                break
            }
            nextHolder = nextHolder.findNextViewHolder()
        }
        TrackerHelper.report(itemView, ClearEvent()) { it.position = length }
    }

    override fun onSearchEnd(length: Int) {
        // isSearching is cleared on every end event, even when no duration is reported.
        isSearching = false
        if (queryStartTime != 0L) {
            val duration = SystemClock.elapsedRealtime() - queryStartTime
            TrackerHelper.report(itemView, SearchDurationEvent()) {
                it.position = length
                it.duration = duration
            }
            queryStartTime = 0L
        }
    }

    override fun setInputText(text: CharSequence?) {
        // A null text stores null in the item's value.
        inputItem?.value = text?.toString()
    }

    override fun showSearchResults(candidates: List<OneSearchResultAdapter.SearchResultItemVO>) {
        TrackerHelper.report(itemView, SearchResultShowEvent()) { it.results = candidates }
    }

    override fun onResultClick(length: Int) {
        TrackerHelper.report(itemView, ButtonClickEvent()) { it.position = length }
    }

    override fun onBind(item: AddressItemVO) {
        super.onBind(item)
        when (val value = item.value) {
            is List<*> -> {
                // Each child must be an AddressItemVO or the cast throws; children with keys other
                // than the two checked are ignored.
                value.forEach { v ->
                    val itemVO = v as AddressItemVO
                    if (itemVO.dto.key == "region") {
                        // Covers a bind that arrives before onCreate has built the selector.
                        if (addressSelector == null) {
                            addressSelector = AddressEditFragment2(addressView, fragmentManager, viewModel, true)
                        }
                        addressSelector?.bindItem(itemVO, false)
                        // Padding is removed and the title hidden so the selector fits inline in
                        // the row.
                        PaddingUtils.setPaddingStart(0, addressView)
                        PaddingUtils.setPaddingEnd(0, addressView)
                        ViewUtils.setVisibility(8, addressView.findViewById(R.id.title))
                        val valueText = addressView.findViewById<AppCompatTextView>(R.id.yrs)
                        valueText.maxLines = 1
                        valueText.setSingleLine(true)
                        valueText.ellipsize = TextUtils.TruncateAt.END
                        val text = valueText.text.toString()
                        // The value text is limited to one ellipsized line, and its width is fixed
                        // to the measured width of the text present at bind time; e.g. text
                        // measuring 120.7 px gives a width of 120.
                        valueText.width = valueText.paint.measureText(text).toInt()
                    }
                    if (itemVO.dto.key == "one_box_search") {
                        // Passes false, so searchView keeps its own background; the whole row gets
                        // the rounded background below.
                        showSearchPopup(itemVO, false)
                    }
                }
                addressView.findViewById<View?>(R.id.z77)?.let { ViewUtils.setVisibility(8, it) }
                // Rounded 8 dp rectangle; when the theme attribute does not resolve, no fill color
                // is set.
                itemView.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DensityUtils.dp(8)
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    AttrResolver.resolveColor(R.attr.a0q, itemView.context)?.let { setColor(it) }
                }
            }
            else -> {
                // A plain item has no region part, so the selector and divider are hidden and the
                // item itself is the search field.
                ViewUtils.setVisibility(8, addressView)
                ViewUtils.setVisibility(8, divider)
                showSearchPopup(item, true)
            }
        }
        if (isFirstLoad) {
            TrackerHelper.report(itemView, ItemShowEvent()) { }
            isFirstLoad = false
        }
    }

    /**
     * Declared as an extension on any ViewHolder so onClearSearch can chain it. It returns null
     * without a RecyclerView parent or adapter position; otherwise it returns the holder at the
     * next position if that row is laid out (a row at 3 yields the one at 4).
     */
    fun RecyclerView.ViewHolder.findNextViewHolder(): RecyclerView.ViewHolder? {
        val parent = itemView.parent
        if (parent !is RecyclerView) {
            return null
        }
        val index = parent.getChildAdapterPosition(itemView).takeIf { it != -1 } ?: return null
        return parent.findViewHolderForAdapterPosition(index + 1)
    }

    override fun onQueryChanged(query: String?) {
        // Text that differs from the stored value marks the ViewModel for refresh. The search runs
        // on every call, and candidates are shown with the query that started it.
        if (query != inputItem?.value) {
            viewModel.needsRefresh = true
        }
        viewModel.searchAddress(
            inputItem?.dto?.key,
            callback = { candidates -> searchView.showCandidates(query, candidates) },
        )
    }

    fun updateClearButton(visible: Boolean) {
        // The view op3 is shown only when the ViewModel state is 1 and no addressId is set; every
        // other combination hides it.
        ViewUtils.setVisibility(
            if (viewModel.state != 1 || viewModel.addressId != null) 8 else 0,
            itemView.findViewById(R.id.op3),
        )
    }

    fun showSearchPopup(item: AddressItemVO, isSearchField: Boolean) {
        // A new helper is built on every call, so each bind replaces searchView.searchHelper and
        // its popup.
        inputItem = item
        val context: Context = searchView.context
        val helper = OneSearchHelper<CandInputData>(context, itemView, searchView)
        val listView: RecyclerView? = helper.contentView.findViewById(R.id.ugc)
        helper.listView = listView
        listView?.scrollBarSize = DimensionUtils.round(DensityUtils.dp(2))
        helper.listView?.isVerticalScrollBarEnabled = false
        helper.listView?.addItemDecoration(
            SpacingDecoration(
                ColorResolver.getColor(R.attr.nt, context),
                0,
                UnitConverter.dpToPx(16.0f, context),
                2,
            ),
        )
        // The popup is created non-focusable and the input mode is set on it at once, before any
        // other popup setting below.
        helper.popupWindow = PopupWindow(helper.contentView, -2, -2, false).apply { inputMethodMode = 1 }
        helper.popupWindow?.softInputMode = 16
        val adapter = OneSearchResultAdapter()
        helper.adapter = adapter
        helper.listView?.adapter = adapter
        helper.listView?.let {
            val manager = LinearLayoutManager(context)
            manager.orientation = 1
            it.layoutManager = manager
        }
        helper.popupWindow?.setBackgroundDrawable(DrawableLoader.getDrawable(R.drawable.b2v, context))
        helper.popupWindow?.elevation = DensityUtils.dp(8)
        // Compared with true because the flag is nullable; null leaves outside touches at the
        // popup's default.
        if (helper.dismissOnOutsideTouch == true) {
            helper.popupWindow?.isOutsideTouchable = true
        }
        helper.contentView.findViewById<View?>(R.id.vho)?.let {
            ViewUtils.setOnClickListener(PopupContentClickListener(), it)
        }
        // The helper listens to its own adapter, and the dismiss listener wraps it, so both click
        // and dismiss events return to the helper.
        helper.adapter?.listener = helper
        helper.popupWindow?.setOnDismissListener(PopupDismissListener(helper))
        searchView.searchHelper = helper
        val hint = item.dto.hint
        // The hint is replaced only when the dto has one, and the text only when the value is a
        // String, so a list value leaves any text in place.
        if (hint != null) {
            searchView.getSearchEditFromXml().hint = hint
        }
        (item.value as? String)?.let { value ->
            searchView.getSearchEditFromXml().setText(value)
        }
        if (isSearchField) {
            searchView.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DensityUtils.dp(8)
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                AttrResolver.resolveColor(R.attr.a0q, searchView.context)?.let { setColor(it) }
            }
        }
        updateClearButton(true)
        if (!item.isEnabled) {
            // A disabled field keeps its text but cannot be typed into.
            val disabledView = itemView.findViewById<View>(R.id.oje)
            // Both the outer container and the inner qd3 view show the uneditable tip on click.
            // qd3 also loses focusability and its cursor, so taps there do not start editing.
            ViewUtils.setOnClickListener({ fragment.showUneditableTip() }, disabledView)
            itemView.findViewById<View>(R.id.oje).findViewById<View>(R.id.qd3).isFocusable = false
            (itemView.findViewById<View>(R.id.oje).findViewById<View>(R.id.qd3) as TextView).isCursorVisible = false
            itemView.findViewById<View>(R.id.oje).findViewById<View>(R.id.qd3).isFocusableInTouchMode = false
            (itemView.findViewById<View>(R.id.oje).findViewById<View>(R.id.qd3) as TextView)
                .setHintTextColor(ColorResolver.getColor(R.attr.a2i, itemView.context))
            val editView = itemView.findViewById<View>(R.id.oje).findViewById<View>(R.id.qd3)
            ViewUtils.setOnClickListener({ fragment.showUneditableTip() }, editView)
        }
        (boundItem as AddressItemVO).imeHint?.let { imeHint ->
            searchView.getSearchEditFromXml()?.imeOptions = imeHint
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean, query: String?) {
        // Focus gain marks the ViewModel for refresh, starts the timer, launches FocusCoroutine on
        // the fragment, and reports focus and click. The early return means the blur event fires
        // only on focus loss.
        if (hasFocus) {
            viewModel.needsRefresh = true
            focusStartTime = SystemClock.elapsedRealtime()
            updateClearButton(true)
            LifecycleLauncher.launch(fragment, FocusCoroutine(this, null))
            TrackerHelper.report(itemView, InputFocusEvent()) { }
            TrackerHelper.report(itemView, ItemClickEvent()) { }
            return
        }
        val duration = SystemClock.elapsedRealtime() - focusStartTime
        TrackerHelper.report(itemView, InputBlurEvent()) { it.duration = duration }
    }

    override fun onCandidateSelected(`object`: CandidateItem<CandInputData>, length: Int, type: Int) {
        // The candidate's address, id and place type go to the ViewModel, and the popup is
        // dismissed only from its callback. pendingCandidate is cleared right after the call,
        // without waiting for that callback.
        val address: Address? = `object`.value?.address
        viewModel.updateAddress(
            address,
            searchText,
            `object`.value?.autocompleteAddressId,
            `object`.value?.placeType,
            inputItem?.dto?.key,
            callback = { searchView.dismissPopup() },
        )
        viewModel.pendingCandidate = null
        TrackerHelper.report(itemView, CandidateSelectEvent()) {
            it.position = length
            it.type = type
        }
    }

    override fun onEmptyResult() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
