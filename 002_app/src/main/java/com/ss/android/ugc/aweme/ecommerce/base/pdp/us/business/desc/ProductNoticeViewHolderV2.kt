/*
 * Binds the product notice brick. Each bind hands ProductNoticeState to the ProductNoticeView in
 * the layout, with this holder as its PopUpSheetCallback. Basic pop-ups go to the activity-scoped
 * PdpViewModel's pop-up handler, and sheets are shown through the fragment's child fragment
 * manager. dismiss, setShown, onDismissed and showImage do nothing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc

import app.ui.CellViewFactory
import app.ui.ImageItem3
import app.ui.ImageLogger
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Logger25
import app.ui.PopUpSheetCallback
import app.ui.ProductNoticeState
import app.ui.ProductNoticeView
import app.ui.TuxDialogUtils
import app.ui.ViewBindingHelper2

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

import online.lihon.tiktok.R

class ProductNoticeViewHolderV2(
    group: ViewGroup,
    fragment: ECBaseFragment,
    view: View?,
) : AbsBrickFullSpanVH<ProductNoticeState>(
    view ?: inflateView(
        group,
    ),
),
    PopUpSheetCallback {

    /**
     * Looked up again on every bind. If the layout lacks the view it is null and the bind call is
     * skipped.
     */
    var noticeView: ProductNoticeView? = null

    val fragment: Fragment = fragment

    /**
     * Scoped to the fragment's activity, so pop-ups go through the same PdpViewModel as the rest
     * of the page.
     */
    val viewModelLazy: LazyValue<PdpViewModel> = LazyFactory.create {
        ViewModelProvider(this.fragment.requireActivity()).get(PdpViewModel::class.java)
    }

    override fun dismiss() {
    }

    /**
     * Forwards the pop-up and its id to the view model's handler unchanged.
     */
    override fun showBasicPopUp(up: BasicPopUp, id: String) {
        viewModelLazy.value.popUpHandler.showPopUp(up, id, null)
    }

    override fun setShown(shown: Boolean) {
    }

    override fun onDismissed() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun showImage(item: ImageItem3, view: SmartImageView, logger: ImageLogger) {
    }

    override fun onBind(data: ProductNoticeState) {
        super.onBind(data)
        Logger25.info("ProductNoticeViewHolderV2", "onBind", null)
        // Creates the view model before the notice view is bound
        viewModelLazy.value
        noticeView = ViewBindingHelper2.findView(this, R.id.fzv) as ProductNoticeView?
        noticeView?.bind(data, this)
    }

    /**
     * Using childFragmentManager attaches the sheet to this fragment rather than to the activity.
     */
    override fun showSheet(sheet: TuxSheet) {
        TuxDialogUtils.show(
            sheet,
            fragment.childFragmentManager,
            null,
            null,
            12,
        )
    }

    companion object {
        private fun inflateView(
            group: ViewGroup,
        ): View {
            // Inflated without attaching to the parent, and used only when the constructor
            // receives no view.
            return CellViewFactory.inflate(group.context, R.layout.ava, group, false)
        }
    }
}
