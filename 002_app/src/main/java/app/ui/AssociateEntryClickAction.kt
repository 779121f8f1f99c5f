/*
 * Handles a tap on the address candidate row on the edit page. Over several steps it closes the
 * keyboard, clears input focus and shows the page controls again. It then pushes an
 * AddressAssociateFragment onto the back stack and routes its result to the edit fragment's
 * onAssociateResult. Last, it sets hasPendingInput to true and finished to false and sends two
 * page reports. Those flags are what BackStackLogListener checks when the edit fragment is back on
 * top.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressToCandidateItemViewHolder
import com.ss.android.ugc.tools.utils.KeyboardUtils
import online.lihon.tiktok.R

/**
 * Built with 700L, which is passed to the debounced base listener.
 */
class AssociateEntryClickAction(
    private val holder: AddressToCandidateItemViewHolder,
    private val host: FormFieldView,
    private val item: InputItemState
) : DebouncedClickListener3(700L) {
    override fun onDebouncedClick(view: View?) {
        if (view != null) {
            KeyboardUtils.hideKeyboard(this.holder.fragment.getAddressList(), host.context)
            val itemViewHolder = this.holder
            val addressFragment = itemViewHolder.fragment
            itemViewHolder.viewModel.setState {
                copy(inputFocused = false)
            }
            val tuxButton = addressFragment.getConfirmButton()
            if (tuxButton != null) {
                ViewUtils.updateVisibility(tuxButton, 0)
            }
            val tuxTextView: TuxTextView? = addressFragment.getTitleText()
            if (tuxTextView != null) {
                ViewUtils.updateTextVisibility(tuxTextView, 0)
            }
            // The divider view is looked up once by id and stored on the fragment, so later taps
            // reuse the stored view. If the lookup finds nothing, nothing is made visible.
            var divider: View? = addressFragment.divider
            if (divider == null) {
                divider = addressFragment.view?.findViewById(R.id.v2i)
                addressFragment.divider = divider
                if (divider != null) {
                    ViewUtils.setVisibility(0, divider)
                }
            } else {
                ViewUtils.setVisibility(0, divider)
            }
            val addressList = this.holder.fragment.getAddressList()
            if (addressList != null) {
                addressList.clearFocus()
            }
            val viewModel = this.holder.viewModel
            host.context
            LaneParamsReader.read(this.holder.itemView)
            val editFragment = this.holder.fragment
            viewModel.canScroll = System.currentTimeMillis()
            // Without a container id, no associate page is opened, but the flags and reports below
            // still run.
            val containerId = editFragment.getId()
            if (containerId != null) {
                val s2 = "shipping_address"
                // The page is described by the same "shipping_address" string in two places.
                // isNewAddress is mapped to 1 or 0.
                val enterParams = AddressPageStarter.AddressAssociateEnterParams(
                    viewModel.checkReviewing(viewModel.getInputItems(), true),
                    viewModel.entranceInfo?.let { JsonUtils3.toJsonString(it) },
                    s2,
                    s2,
                    containerId,
                    if (viewModel.isNewAddress) 1 else 0,
                    viewModel.pageParams,
                    viewModel.pageId
                )
                val candidateFragment = AddressAssociateFragment()
                candidateFragment.enterParams = enterParams
                // Forwards whatever the associate page returns to the edit fragment.
                candidateFragment.resultCallback = { result ->
                    editFragment.onAssociateResult(result)
                }
                val childFragmentManager = editFragment.parentManager
                if (childFragmentManager != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    if (transaction != null) {
                        // Added with a back stack entry under the same tag, so leaving the
                        // associate page pops the stack. That pop fires
                        // BackStackLogListener.onBackStackChanged.
                        transaction.add(containerId, candidateFragment, "address_associate_fragment")
                        transaction.addToBackStack("address_associate_fragment")
                        transaction.commit()
                    }
                }
            }
            this.holder.viewModel.canScroll = SystemClock.elapsedRealtime()
            // These flags mark an input in progress that is not finished. BackStackLogListener
            // reports once on them and then resets them.
            this.holder.viewModel.hasPendingInput = true
            this.holder.viewModel.finished = false
            val addressEditFragment = AddressEditFragment.currentFragment
            if (addressEditFragment != null) {
                AddressUpdateLauncher().report(addressEditFragment) { laneParams ->
                    laneParams.plusAssign("page_name", holder.viewModel.getPageName())
                }
            }
            val addressEditFragment2 = AddressEditFragment.currentFragment
            if (addressEditFragment2 != null) {
                AddressClickLauncher().report(addressEditFragment2) { laneParams ->
                    laneParams.plusAssign("page_name", holder.viewModel.getPageName())
                    // If the item key is null, input_box_name is sent as "".
                    laneParams.plusAssign("input_box_name", item.dto.key ?: "")
                }
            }
        }
    }
}
