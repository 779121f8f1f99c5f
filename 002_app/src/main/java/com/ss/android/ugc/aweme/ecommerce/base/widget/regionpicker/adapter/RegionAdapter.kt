/*
 * Builds a region-picker list with two kinds of rows. String items show as plain text rows, and
 * District items show as selectable rows. buildModels registers a type predicate and a holder
 * factory for each kind. getBasicItemViewType returns the type recorded in viewTypes for a
 * position. District rows share one DistrictPickerViewModel scoped to the hosting activity. They
 * read and subscribe to its selected district to set their selected state, pass clicks to
 * selectDistrict, and use its hasNextLevel to choose between a check indicator and a forward
 * arrow.
 */
package com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.adapter

import app.ui.ActionType
import app.ui.AddressDataSource
import app.ui.AddressListParams
import app.ui.helpers.AddressStateKeys
import app.ui.ButtonBinder
import app.ui.ButtonConfigBuilder
import app.ui.helpers.DividerHelper
import app.ui.JediSubscribeHelper
import app.ui.ViewAlphaUtils
import app.ui.helpers.ViewUtils
import app.ui.VisibilityAnimator

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

import online.lihon.tiktok.R

class RegionAdapter(val lifecycleOwner: LifecycleOwner) : AddressDataSource<Any>(lifecycleOwner, null, 6) {
    override fun buildModels(pc: AddressListParams) {
        // Each item is tested against these predicates, so a String gets the text row, a District
        // gets the selectable row, and an item of any other type matches neither.
        pc.register({ it is String }, { IndicatorViewHolder(it) }, null)
        pc.register({ it is District }, { DistrictViewHolder(it) }, null)
    }

    override fun getBasicItemViewType(position: Int): Int =
        viewTypes.getViewType(position)


    /**
     * onBind casts the inflated root to TextView, so the layout's root view must be a TextView.
     */
    @Suppress("UNCHECKED_CAST")
    inner class IndicatorViewHolder(parent: ViewGroup) :
        ECJediViewHolder(ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.an1, parent, false)) {
        override fun onCreate() {
            DividerHelper.setDividerVisible(itemView, false)
        }

        // A non-String item throws ClassCastException here.
        override fun onBind(data: Any?) {
            (itemView as TextView).setText(data as String)
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    inner class DistrictViewHolder(parent: ViewGroup) :
        ECJediViewHolder(
            ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.an2, parent, false)
        ) {
        /**
         * The lookup is lazy because it needs itemView.context, and it runs on first use. It is
         * keyed by the class name, so every row in the same activity gets the same instance.
         */
        val viewModel: Lazy<DistrictPickerViewModel>

        init {
            val viewModelClass = DistrictPickerViewModel::class
            viewModel = lazy {
                // Throws ClassCastException if the row's context is not a FragmentActivity.
                ViewModelProvider(itemView.context as FragmentActivity)
                    .get(viewModelClass.java.name, viewModelClass.java)
            }
        }

        override fun onCreate() {
            ViewAlphaUtils.setAlpha(itemView, 0f)
        }

        override fun onBind(data: Any?) {
            val district = data as District

            // the last row has no divider
            DividerHelper.setDividerVisible(
                itemView,
                itemPosition != this@RegionAdapter.itemCount - 1
            )

            // Selection is matched by geoNameId, not object identity, so any District with the
            // selected district's geoNameId shows as selected.
            withState(viewModel.value) { state ->
                itemView.isSelected = state.selectedDistrict?.geoNameId == district.geoNameId
            }

            //selected indicator
            val indicator = itemView.findViewById<View>(R.id.tov)
            // The indicator and the arrow are opposites: at the last level (no next level) the
            // check indicator shows, otherwise the arrow shows.
            val toVisibility = if (viewModel.value.hasNextLevel()) View.GONE else View.VISIBLE
            // The old visibility is read before assigning the new one so the animator gets both,
            // for example VISIBLE then GONE once a next level exists.
            val preVisibility = indicator.visibility
            indicator.visibility = toVisibility
            VisibilityAnimator.onVisibilityChanged(preVisibility, toVisibility, indicator)

            // right arrow
            ViewUtils.setVisibility(
                itemView.findViewById<TuxIconView>(R.id.izj),
                if (!viewModel.value.hasNextLevel()) View.GONE else View.VISIBLE
            )

            itemView.findViewById<TextView>(R.id.ms9).setText(district.name)

            // A click only updates the view model; the row's selected state changes through the
            // subscription below.
            ViewUtils.setOnClickListener(View.OnClickListener {
                viewModel.value.selectDistrict(district)
            }, itemView)

            // Sets the selected state again whenever the view model's selectedDistrict changes,
            // using the same geoNameId comparison as the one-time read above.
            JediSubscribeHelper.selectSubscribe(
                this,
                viewModel.value,
                AddressStateKeys.selectedDistrict
            ) { selected: District? ->
                itemView.isSelected = selected?.geoNameId == district.geoNameId
            }

            // accessibility: the row is announced as a check box
            val accessibilityConfig = ButtonConfigBuilder()
            // A lambda, so the checked state is read when accessibility asks for it, not fixed at
            // bind time.
            accessibilityConfig.isChecked = { itemView.isSelected }
            accessibilityConfig.text = district.name.toString()
            accessibilityConfig.type = ActionType.CHECK_BOX
            accessibilityConfig.hint = null
            ButtonBinder.bind(itemView, accessibilityConfig.build())
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }
    }
}
