/*
 * Shows a notice message item as a list cell in the SKU panel. On bind, it finds the notice view
 * and binds the item to it, with this cell as the pop-up callback. showSheet is the only callback
 * that does work: it shows the given sheet on the child fragment manager of the fragment found for
 * the cell's current lifecycle owner. The image, pop-up, visibility and dismissal callbacks all do
 * nothing here. The view model is resolved through the same scope selection used by the image
 * cell.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import fragments.FragmentLocator
import online.lihon.tiktok.R
import ui.ActivityScope
import ui.CellViewFactory
import ui.DefaultScope
import ui.EmptyLazyProvider
import ui.FragmentScope
import app.ui.ImageItem3
import app.ui.ImageLogger
import ui.NoticeMsgCellVH
import ui.NoticeMsgItem
import ui.OwnerScope
import app.ui.PopUpSheetCallback
import app.ui.TuxDialogUtils

class SkuProductNoticeMsgCell : PowerCell<NoticeMsgItem>(), PopUpSheetCallback {

    /**
     * Replaced on every bind; null when the inflated layout has no matching view of this type.
     */
    var noticeMsgView: NoticeMsgCellVH? = null

    // Picks the view model lazy that matches the configured VM scope
    private val vm: SkuPanelAssemVM by run {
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
                { this@SkuProductNoticeMsgCell },
                { this@SkuProductNoticeMsgCell },
                { this@SkuProductNoticeMsgCell },
                argumentsFactory,
                { this@SkuProductNoticeMsgCell },
                null,
                { this@SkuProductNoticeMsgCell }
            )
            scope is OwnerScope -> {
                val hostFactory = { this@SkuProductNoticeMsgCell }
                val ownerFactory = { this@SkuProductNoticeMsgCell }
                // Pairs the scope with the host once, so each owner lambda returns the same pair.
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
                { this@SkuProductNoticeMsgCell },
                { this@SkuProductNoticeMsgCell },
                { this@SkuProductNoticeMsgCell },
                argumentsFactory,
                { this@SkuProductNoticeMsgCell },
                null,
                { this@SkuProductNoticeMsgCell }
            )
            // The activity branch passes null where the fragment and default branches pass the
            // cell.
            scope == ActivityScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this@SkuProductNoticeMsgCell },
                { this@SkuProductNoticeMsgCell },
                { this@SkuProductNoticeMsgCell },
                argumentsFactory,
                null,
                null,
                { this@SkuProductNoticeMsgCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onBindItemView(item: NoticeMsgItem) {
        super.onBindItemView(item)
        // The cast is nullable, so if the view is missing the bind call below is skipped.
        noticeMsgView = itemView.findViewById<View>(R.id.fzv) as NoticeMsgCellVH?

        noticeMsgView?.bind(item, this)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The view is created here before onBindItemView looks up the notice view inside it.
        return CellViewFactory.inflate(parent.context, R.layout.ava, parent, false)
    }

    override fun showBasicPopUp(basicPopUp: BasicPopUp, url: String) = Unit

    /**
     * This cell loads no images.
     */
    override fun showImage(
        item: ImageItem3,
        imageView: SmartImageView,
        imageLogger: ImageLogger?
    ) = Unit

    override fun setShown(shown: Boolean) = Unit

    /**
     * Needs a current lifecycle owner that FragmentLocator can map to a fragment, because the
     * sheet goes on that fragment's child fragment manager.
     */
    override fun showSheet(tuxSheet: TuxSheet) {
        TuxDialogUtils.show(
            tuxSheet,
            FragmentLocator.find(currentLifecycleOwner).childFragmentManager
        )
    }

    override fun onDismissed() = Unit
    override fun dismiss() = Unit
}
