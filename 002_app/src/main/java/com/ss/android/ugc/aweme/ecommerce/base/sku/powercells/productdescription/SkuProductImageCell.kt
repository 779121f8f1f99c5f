/*
 * Shows one product image as a list cell in the SKU panel. On bind, it finds the image view and
 * tells the view model's cached helper the adapter position. It then gets a page state and hands
 * the view the item, position, page state, itself as the pop-up callback and a view model
 * provider. Attach and detach pass the same adapter position to that helper. The only callback
 * that does work is showImage, which loads the item's image into the view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import online.lihon.tiktok.R
import skustate.PageState
import ui.ActivityScope
import ui.CellViewFactory
import ui.CommerceImageLoader
import ui.DefaultScope
import ui.EmptyLazyProvider
import ui.FragmentScope
import app.ui.ImageItem3
import ui.ImageLoadCallback
import app.ui.ImageLogger
import ui.ImageRequestHelper
import ui.ImageScaleType
import ui.OwnerScope
import app.ui.PopUpSheetCallback
import ui.SceneType
import ui.SkuImageCellSettings
import ui.SkuProductImageView

class SkuProductImageCell : PowerCell<ImageItem3>(), PopUpSheetCallback {

    /**
     * Only used when cacheMode is zero or more: it is set on the first bind and reused by every
     * later bind of this cell instance.
     */
    var cachedPageState: PageState? = null

    var productImageView: SkuProductImageView? = null

    // A negative mode resolves the page state lazily instead of caching it on first bind
    val cacheMode: Int = SkuImageCellSettings.cacheMode

    // Picks the view model lazy that matches the configured VM scope
    val viewModel: SkuPanelAssemVM by run {
        // The scope is fixed to DefaultScope, so the when picks the DefaultScope branch.
        val scope: Any = DefaultScope
        val vmClass = SkuPanelAssemVM::class
        // The store key is the view model class's fully qualified name.
        val keyFactory = { vmClass.java.name }
        val argumentsFactory = { }
        when {
            scope == FragmentScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this@SkuProductImageCell },
                { this@SkuProductImageCell },
                { this@SkuProductImageCell },
                argumentsFactory,
                { this@SkuProductImageCell },
                null,
                { this@SkuProductImageCell }
            )
            scope is OwnerScope -> {
                val hostFactory = { this@SkuProductImageCell }
                val ownerFactory = { this@SkuProductImageCell }
                // Pairs the scope with the host once, so every owner lambda below returns the same
                // pair.
                val owner = lazy { scope to hostFactory() }
                AssemVMLazy(
                    { vmClass },
                    keyFactory,
                    EmptyLazyProvider(),
                    { owner.value },
                    { owner.value },
                    ownerFactory,
                    argumentsFactory,
                    { owner.value },
                    { owner.value },
                    { owner.value }
                )
            }
            scope == DefaultScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this@SkuProductImageCell },
                { this@SkuProductImageCell },
                { this@SkuProductImageCell },
                argumentsFactory,
                { this@SkuProductImageCell },
                null,
                { this@SkuProductImageCell }
            )
            scope == ActivityScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this@SkuProductImageCell },
                { this@SkuProductImageCell },
                { this@SkuProductImageCell },
                argumentsFactory,
                null,
                null,
                { this@SkuProductImageCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Non-null exactly when cacheMode is negative, which is the same test that guards the !! in
     * onBindItemView.
     */
    val lazyPageState: Lazy<PageState>? =
        if (cacheMode < 0) lazy { viewModel.createRenderer() } else null

    override fun onBindItemView(item: ImageItem3) {
        super.onBindItemView(item)

        // The cast is nullable, so a missing view skips the view binding, but the helper bind
        // above still runs.
        productImageView = itemView.findViewById<View>(R.id.fzf) as SkuProductImageView?

        viewModel.getCachedHelper()?.bind(absoluteAdapterPosition)

        val viewModelProvider = { viewModel }

        productImageView?.let { imageView ->
            val position = absoluteAdapterPosition
            // With cacheMode -1, the first bind runs createRenderer through the lazy and later
            // binds reuse it. With cacheMode 0, the first bind calls createRenderer and stores the
            // result in cachedPageState for reuse.
            val pageState = if (cacheMode < 0) {
                lazyPageState!!.value
            } else {
                cachedPageState ?: viewModel.createRenderer().also { cachedPageState = it }
            }
            // Passing this as the callback is how the view reaches showImage below.
            imageView.bind(item, position, pageState, this, viewModelProvider, { })
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return CellViewFactory.inflate(parent.context, R.layout.av_, parent, false)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        // needCallSkuHasEffect is read inside a lambda, so the helper sees its value when it calls
        // the lambda rather than at attach time.
        viewModel.getCachedHelper()?.attach(
            absoluteAdapterPosition,
            {
                viewModel.needCallSkuHasEffect
            },
            viewModel.viewModelScope,
            SceneType.fromCode(viewModel.getCartParams().getSceneCode())
        )
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Detach sends the helper the position as it is at detach time.
        viewModel.getCachedHelper()?.detach(absoluteAdapterPosition)
    }

    /**
     * The pop-up, visibility, sheet and dismissal callbacks do nothing for this cell.
     */
    override fun showBasicPopUp(basicPopUp: BasicPopUp, url: String) = Unit

    override fun showImage(
        item: ImageItem3,
        imageView: SmartImageView,
        imageLogger: ImageLogger?
    ) {
        // Crops the image to fill the view and shows a centered placeholder while it loads.
        val request = CommerceImageLoader.load(item.image)
        request.scaleType = ImageScaleType.CENTER_CROP
        request.placeholderRes = R.drawable.b7_
        request.placeholderScaleType = ImageScaleType.CENTER
        request.tag("CommerceHeadVH")
        request.into(imageView)
        // Ties the request to this cell's lifecycleScope.
        ImageRequestHelper.attach(request, item.image, lifecycleScope)
        request.listener(ImageLoadCallback(imageLogger))
    }

    override fun setShown(shown: Boolean) = Unit
    override fun showSheet(tuxSheet: TuxSheet) = Unit

    override fun onDismissed() = Unit
    override fun dismiss() = Unit
}
