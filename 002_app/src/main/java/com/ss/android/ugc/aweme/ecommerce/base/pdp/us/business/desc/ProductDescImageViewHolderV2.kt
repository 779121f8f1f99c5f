/*
 * Shows a product description image cell and serves as the pop-up callback for its cell view. A
 * lazily created PdpViewModel holds the shared state. onStart registers darkCardColors with its
 * observers along with the click callback, delegate and resolved state, onStop unregisters it, and
 * onBind attaches it before binding. onBind resolves one PriceFormatter per holder and passes the
 * model, formatter, this callback and the click handler to DescImageCellView. It then reports the
 * image to the video controller. showImage loads images, while dismiss, showBasicPopUp and
 * showSheet do nothing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R
import pricing.PriceFormatter
import shared.CellViewFactory
import app.ui.DescImageCellItemFunction
import shared.DescImageCellView
import app.ui.DialogServiceApi
import shared.ImageBindingHelper
import app.ui.ImageItem3
import app.ui.ImageLoadListenerAlt
import shared.ImageLoadTracer
import shared.ImageLoader4
import shared.ImageScaleType
import shared.LazyFactory
import shared.LazyValue
import app.ui.Logger25
import shared.PdpVideoController
import app.ui.PdpViewModelLocator
import app.ui.PopUpSheetCallback
import shared.ViewFinder

class ProductDescImageViewHolderV2(
    parent: ViewGroup,
    inflatedView: View?,
    clickHandler: DescImageCellItemFunction
) : AbsBrickFullSpanVH<ImageItem3>(
    inflatedView ?: CellViewFactory.inflate(parent.context, R.layout.av_, parent, false)
), PopUpSheetCallback {

    var imageBinder: DescImageCellView? = null
    /**
     * Cached across binds. The first non-null formatter is kept even if later models carry a
     * different one.
     */
    var priceFormatter: PriceFormatter? = null
    /**
     * The constructor's handler viewed as (Int) -> Any?. The same instance goes to the observer
     * registration and to the cell view.
     */
    val clickCallback: (Int) -> Any? = clickHandler as (Int) -> Any?

    override fun setShown(shown: Boolean) {
        // Writes the flag into the shared view model, not into this holder.
        getViewModel().shown = shown
    }

    override fun onDismissed() {
        val vm = getViewModel()
        // The discount flag is set before the state update is pushed.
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
        val request = ImageLoader4.newRequest(item.image)
        // The image is center-cropped, while the placeholder drawable stays centered unscaled.
        request.scaleType = ImageScaleType.CENTER_CROP
        val placeholderScale = ImageScaleType.CENTER
        request.placeholderRes = R.drawable.b7_
        request.placeholderScaleType = placeholderScale
        request.setTag("CommerceHeadVH")
        request.into(view)
        // Bound with the holder's lifecycleScope, so the binding follows this holder's lifecycle.
        ImageBindingHelper.bind(request, item.image, lifecycleScope)
        request.addListener(ImageLoadListenerAlt(tracer))
    }

    /**
     * The view model is created on the first getViewModel call, not at construction.
     */
    val viewModelLazy: LazyValue<PdpViewModel> = LazyFactory.create(AwS519S0100000_16_I1(this, 7))

    fun getViewModel(): PdpViewModel = viewModelLazy.value

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }

    override fun onStart() {
        super.onStart()
        // The state passed here is resolved at start time, from whatever currentState returns
        // then.
        getViewModel().observers().register(
            darkCardColors,
            clickCallback,
            getViewModel().baseDelegate,
            getViewModel().resolveState(getViewModel().currentState())
        )
    }

    override fun onStop() {
        super.onStop()
        getViewModel().observers().unregister(darkCardColors)
    }

    override fun onBind(model: ImageItem3) {
        super.onBind(model)
        Logger25.debug("ProductDescImageViewHolderV2", "onBind", null)
        imageBinder = ViewFinder.find(this, R.id.fzf) as DescImageCellView?
        getViewModel().observers().attach(darkCardColors)

        // The model's own formatter wins. Only without one is the dialog service located through
        // the view model to create a formatter.
        if (priceFormatter == null) {
            priceFormatter = model.priceFormatter
                ?: PdpViewModelLocator.locate(
                    getViewModel(),
                    DialogServiceApi::class.java
                ).createFormatter()
        }

        // Without a formatter both the cell binding and the video report below are skipped.
        val binder = priceFormatter ?: return
        imageBinder?.bind(
            model,
            darkCardColors,
            binder,
            this,
            clickCallback,
            AwS412S0200000_16_I1(model, this, 46)
        )

        // Video controller notification
        val source = if (model.isFirst) "1" else "0"
        // The source is "1" for the first image and "0" otherwise. Nothing is reported while
        // currentTag is null.
        val vm = getViewModel()
        vm.currentTag?.let { tag ->
            PdpVideoController.report(tag, model.image.uri, source, false)
        }
    }
}
