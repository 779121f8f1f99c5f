/*
 * Shows two text input fields side by side, each one driven by a TextInputHelper. A helper is
 * created the first time its item is bound and is rebound on every later bind. getActiveView and
 * isCandShowing read the helpers to decide which field still needs input. onDestroy unsubscribes
 * the holder and, for each helper, dismisses its popup and removes its pending messages.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import address.TextInputHelper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AutoOpenAddressEditConfig
import app.ui.AutoOpenAddressEditUkConfig
import app.ui.EditItemHolder
import app.ui.ErrorCode
import app.ui.ErrorReporter11
import app.ui.EventCenterSubscriber
import app.ui.FormFieldView
import app.ui.InputItemState
import app.ui.LazyFactory
import app.ui.ListUtils3
import app.ui.Reflection
import app.ui.StringBuilderUtils
import app.ui.ViewInflater4
import app.ui.toDp
import app.ui.toPxI
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R
import Y.ARunnableS111S0100000_15_I1

class DoubleTextItemViewHolder(viewGroup: ViewGroup, val fragment: AddressEditFragment) :
    ECJediViewHolder(ViewInflater4.inflate(viewGroup.context, R.layout.aiu, viewGroup)), EditItemHolder {

    val viewModelLazy = Reflection.kotlinClass(AddressEditViewModel::class.java).let { viewModelClass ->
        LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 14))
    }

    /**
     * Each helper stays null until its item is first bound, so the queries below treat a missing
     * helper as having no field.
     */
    var firstPresenter: TextInputHelper? = null
    var secondPresenter: TextInputHelper? = null

    /**
     * Returns the first empty field, checking the first before the second. If neither is empty it
     * returns the first field, and it returns null if the first helper was never created.
     */
    override fun getActiveView(): View? {
        if (firstPresenter?.isValueEmpty() == true) {
            return firstPresenter?.getInputField()
        }

        if (secondPresenter?.isValueEmpty() == true) {
            return secondPresenter?.getInputField()
        }

        return firstPresenter?.getInputField()
    }

    /**
     * True when the first field is empty, or when it is filled and a second helper exists with an
     * empty value. If the first helper is null it returns false, whatever the second holds.
     */
    override fun isCandShowing(): Boolean {
        val first = firstPresenter
        if (first != null) {
            if (first.isValueEmpty()) {
                return true
            }
            val second = secondPresenter
            if (second != null) {
                return second.isValueEmpty()
            }
        }
        return false
    }

    /**
     * The bound value must be a list, with index 0 for the first field and index 1 for the second;
     * any other value binds nothing.
     */
    override fun onBind(data: Any) {
        val value = (data as InputItemState).value
        if (value is List<*>) {
            val firstView = itemView.findViewById<FormFieldView>(R.id.n_i)
            val secondView = itemView.findViewById<FormFieldView>(R.id.upn)
            (ListUtils3.getOrNull(0, value) as InputItemState?)?.let {
                if (firstPresenter == null) {
                    firstView?.run {
                        // 16dp on both sides suits a lone field; once a second item arrives, the
                        // padding is narrowed to leave a 16dp gap between the two fields.
                        setPadding(16.toDp().toPxI(), 0, 16.toDp().toPxI(), 0)
                        firstPresenter = TextInputHelper(this, fragment, viewModelLazy.value as AddressEditViewModel, true)
                    }

                    // This runs only when the first helper is created, and only if one of the two
                    // configs is on, the item is visible and its value is not a non-empty string.
                    if ((AutoOpenAddressEditConfig.isOpen() || AutoOpenAddressEditUkConfig.isOpen()) && it.visible) {
                        val itemValue = it.value
                        if (itemValue !is String || itemValue.isEmpty()) {
                            val inputField = firstPresenter?.getInputField()
                            if (inputField != null) {
                                try {
                                    // The runnable is posted to the input field with a 200 ms
                                    // delay; if posting throws, the exception is reported under
                                    // ERR40 and the bind carries on.
                                    HandlerHook.viewPostDelay(
                                        inputField,
                                        ARunnableS111S0100000_15_I1(inputField as Any, 155),
                                        200L
                                    )
                                } catch (e: Exception) {
                                    ErrorReporter11.report(
                                        ErrorCode.ERR40,
                                        RuntimeException(
                                            StringBuilderUtils.release(
                                                StringBuilderUtils.obtain()
                                                    .append("GECC EditText.focus(), ").append(e)
                                            )
                                        ),
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
                // The helper is rebound on every bind, so a recycled holder shows the current item
                // state.
                firstPresenter?.bind(it)
            }
            (ListUtils3.getOrNull(1, value) as InputItemState?)?.let {
                // If the second view is missing, no helper is created and the second item is never
                // bound.
                if (secondPresenter == null && secondView != null) {
                    firstView?.setPadding(16.toDp().toPxI(), 0, 8.toDp().toPxI(), 0)
                    secondView.setPadding(8.toDp().toPxI(), 0, 16.toDp().toPxI(), 0)
                    secondPresenter = TextInputHelper(secondView, fragment, viewModelLazy.value as AddressEditViewModel, true)
                }
                secondPresenter?.bind(it)
            }
        }
    }

    override fun onDestroy() {
        // Each helper's popup is dismissed and message 1 is removed from its handler, so nothing
        // queued runs after the holder is destroyed.
        EventCenterSubscriber.unsubscribe(this)
        firstPresenter?.run {
            candHelper.run {
                popupWindow.dismiss()
                mHandler.removeMessages(1)
            }
        }
        secondPresenter?.run {
            candHelper.run {
                popupWindow.dismiss()
                mHandler.removeMessages(1)
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
