/*
 * Shows a product description text cell, wired the same way as the image cell holder: a lazy
 * PdpViewModel, observer registration in onStart and onStop, and a PriceFormatter resolved once
 * and handed to DescTextCellView. onBind first forces the view model to be created and stops with
 * an error report if that throws. onResume sets or clears an item event depending on the section
 * type. Apart from onDismissed, the pop-up callbacks are no-ops here, including setShown and
 * showImage.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R
import pricing.PriceFormatter
import shared.CellViewFactory
import app.ui.DescTextCellItemFunction
import shared.DescTextCellView
import shared.DescTextItem
import app.ui.DialogServiceApi
import shared.ErrorCode
import shared.ErrorReporter3
import app.ui.ImageItem3
import shared.ImageLoadTracer
import shared.ItemEvent2
import shared.LazyFactory
import shared.LazyValue
import app.ui.Logger25
import app.ui.PdpViewModelLocator
import app.ui.PopUpSheetCallback
import shared.ViewFinder

class ProductDescTextViewHolderV2(
    parent: ViewGroup,
    val inflatedView: View?,
    clickHandler: DescTextCellItemFunction
) : AbsBrickFullSpanVH<DescTextItem>(
    inflatedView ?: CellViewFactory.inflate(parent.context, R.layout.avb, parent, false)
), PopUpSheetCallback {

    var textBinder: DescTextCellView? = null
    /**
     * Kept across binds. Once set, later models' formatters are ignored.
     */
    var priceFormatter: PriceFormatter? = null
    val clickCallback: (Int) -> Any? = clickHandler as (Int) -> Any?

    override fun setShown(shown: Boolean) {}

    /**
     * Sets the same discount flag and state update as the image holder.
     */
    override fun onDismissed() {
        val vm = getViewModel()
        vm.discount = true
        vm.setState(AwS550S0100000_16_I1(vm, 556))
    }

    override fun dismiss() {}

    override fun showBasicPopUp(
        priceTag: BasicPopUp,
        uri: String
    ) {
    }

    override fun showSheet(sheet: TuxSheet) {}

    override fun showImage(
        item: ImageItem3,
        view: SmartImageView,
        tracer: ImageLoadTracer
    ) {
    }

    /**
     * Created on first access, so the try in onBind is where a creation failure first shows up.
     */
    val viewModelLazy: LazyValue<PdpViewModel> = LazyFactory.create(AwS519S0100000_16_I1(this, 9))

    fun getViewModel(): PdpViewModel = viewModelLazy.value

    /**
     * boundItem is cast to DescTextItem. The match is exact, so "Title" or a null sectionType
     * clears the event.
     */
    override fun onResume() {
        // Title sections report an item event, all others clear it
        if ((boundItem as DescTextItem).sectionType == "title") {
            // Returning here keeps the null assignment below from overwriting the event.
            setItemEvent(ItemEvent2(boundItem))
            return
        }
        setItemEvent(null)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }

    override fun onStart() {
        super.onStart()
        // Registration happens at start, and the state resolved at that moment is passed on.
        getViewModel().observers().register(darkCardColors, clickCallback, getViewModel().baseDelegate, getViewModel().resolveState(getViewModel().currentState()))
    }

    override fun onStop() {
        super.onStop()
        getViewModel().observers().unregister(darkCardColors)
    }

    override fun onBind(model: DescTextItem) {
        super.onBind(model)
        Logger25.debug("ProductDescTextViewHolderV2", "onBind", null)
        // If creation throws, the holder stays unbound: no view lookup, no observer attach, no
        // text binding.
        try {
            getViewModel()
        } catch (ex: Exception) {
            ErrorReporter3.report(ErrorCode.ERR10013, ex, null)
            return
        }

        textBinder = ViewFinder.find(this, R.id.g05) as DescTextCellView?
        getViewModel().observers().attach(darkCardColors)

        if (priceFormatter == null) {
            // The model's formatter is preferred. Otherwise one is created from the located dialog
            // service.
            priceFormatter = model.priceFormatter ?: PdpViewModelLocator.locate(getViewModel(), DialogServiceApi::class.java).createFormatter()
        }

        // Without a formatter the text cell is left unbound.
        val binder = priceFormatter ?: return
        // Unlike the image holder, no extra argument is passed and no video report follows.
        textBinder?.bind(model, darkCardColors, binder, this, clickCallback)
    }
}
