/*
 * Shows a product text item as a cell in a SKU panel: it inflates a layout, finds a
 * ProductDescView and binds the item to it together with the adapter position, a price-formatting
 * host and this cell as popup callback. A lazily created SkuPanelAssemVM supplies the host
 * factory, an optional cached helper and cart params. Attach, bind and detach each pass the
 * current adapter position to that helper. The popup callback methods have empty bodies.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription

import app.ui.ComponentOwner
import app.ui.CustomVMScope
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.GlobalVMScope
import app.ui.ImageItem
import app.ui.ImageLogger
import app.ui.PopUpSheetCallback
import app.ui.PreloadParams
import app.ui.ProductDescView
import app.ui.ProductTextItem
import app.ui.SharedVMScope
import app.ui.SkuPanelCellImpl
import app.ui.ViewHolderInflater
import itemhost.PriceFormatter
import itemhost.Renderer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import online.lihon.tiktok.R

class SkuProductTextCell :
    PowerCell<ProductTextItem>()
  , PopUpSheetCallback
{
    // The sign of this mode decides how getItemHost gets its host: negative uses hostLazy,
    // anything else uses cachedItemHost.
    private val hostMode: Int = SkuPanelCellImpl.ENABLED_DIFFERENT_HOST

    // Builds the view model lazily according to the cell's VM scope.
    val vm: SkuPanelAssemVM by run {
        // With scope fixed to DefaultVMScope, the when below resolves to the DefaultVMScope
        // branch, which hands this cell's owner to each owner provider.
        val scope: Any = DefaultVMScope
        val vmClass = SkuPanelAssemVM::class
        // The view model is keyed by the full Java name of SkuPanelAssemVM.
        val keyFactory = { vmClass.java.name }
        val stateFactory = { null }
        // Kotlin's cast throws ClassCastException if this cell is not a ComponentOwner.
        val owner = this as ComponentOwner
        when (scope) {
            SharedVMScope -> AssemVMLazy<SkuPanelAssemVM>(
                { vmClass.java }, keyFactory, { args: Any? -> args },
                { owner }, { owner },
                { this }, stateFactory, { owner }, null,
                { owner }
            )
            is CustomVMScope -> {
                val ownerProvider = { owner }
                val cellProvider = { this }
                val vmClassProvider = { vmClass.java }
                // The scope owner is resolved once, on first use, and then shared by all five
                // providers below.
                val scopeOwner = lazy { scope.resolveOwner(ownerProvider()) }
                AssemVMLazy<SkuPanelAssemVM>(
                    vmClassProvider, keyFactory, DefaultArgumentsAcceptor(),
                    { scopeOwner.value }, { scopeOwner.value },
                    cellProvider, stateFactory, { scopeOwner.value }, { scopeOwner.value },
                    { scopeOwner.value }
                )
            }
            DefaultVMScope -> AssemVMLazy<SkuPanelAssemVM>(
                { vmClass.java }, keyFactory, { args: Any? -> args },
                { owner }, { owner },
                { this }, stateFactory, { owner }, null,
                { owner }
            )
            else -> {
                if (scope != GlobalVMScope) {
                    // A scope that matches none of the handled cases and is not GlobalVMScope
                    // fails with IllegalArgumentException.
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<SkuPanelAssemVM>(
                    { vmClass.java }, keyFactory, { args: Any? -> args },
                    { owner }, { owner },
                    { owner }, stateFactory, null, null,
                    { owner }
                )
            }
        }
    }
    // Set only for a negative hostMode, which is why getItemHost can use !! on it in that mode.
    private val hostLazy: kotlin.Lazy<PriceFormatter>? =
        if (hostMode < 0) lazy { vm.createItemHost() } else null

    // Filled on the first getItemHost call when hostMode is not negative, then reused on later
    // binds.
    private var cachedItemHost: Renderer? = null
    private var productDescView: ProductDescView? = null

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Attachment is repeated each time the view comes back onto the window.
        attachToCachedHelper()
    }

    private fun attachToCachedHelper() {
        vm.cachedHelper?.attach(
            getAbsoluteAdapterPosition()
      , { absoluteAdapterPosition }
      , vm.viewModelScope
      , PreloadParams.toParams(vm.cartParams.index)
        )
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Detaches the same adapter position that onViewAttachedToWindow attached.
        vm.cachedHelper?.detach(getAbsoluteAdapterPosition())
    }

    override fun onBindItemView(item: ProductTextItem) {
        super.onBindItemView(item)
        productDescView = itemView.findViewById(R.id.g05)
        // The position goes to the helper before the view is bound.
        vm.cachedHelper?.bindPosition(getAbsoluteAdapterPosition())
        productDescView?.bind(
            item
    , getAbsoluteAdapterPosition()
    , getItemHost()
    , this
    , { absoluteAdapterPosition }
        )
    }

    private fun getItemHost(): PriceFormatter? {
        // For a negative mode, vm.createItemHost runs only once, on the first call.
        if (hostMode < 0) return hostLazy!!.value

        // The first call creates the host and caches it; later calls return the cached one.
        return cachedItemHost ?: vm.createItemHost().also { cachedItemHost = it as Renderer? }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Passing false inflates without adding the view to parent.
        return ViewHolderInflater.inflate(parent.getContext(), R.layout.avb, parent, false)
    }

    // These PopUpSheetCallback methods do nothing, so image, popup and sheet requests from the
    // bound view have no effect.
    override fun showImage(
        item: ImageItem
  , view: SmartImageView
  , logger: ImageLogger
    ) {
    }

    override fun onDismissed() {
    }

    override fun showBasicPopUp(basicPopUp: BasicPopUp, maskType: String) {
    }

    override fun showSheet(sheet: TuxSheet) {
    }

    override fun setShown(shown: Boolean) {
    }

    override fun dismiss() {
    }
}
