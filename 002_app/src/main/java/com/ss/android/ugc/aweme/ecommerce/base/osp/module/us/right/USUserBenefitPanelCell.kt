/*
 * Binds a UserRightItem into this cell: it picks the background colour from the panel style,
 * rebuilds the panel container with a panel view chosen by that style, and switches between a
 * skeleton placeholder and the real content according to item.visible. The panel container is
 * reset on every bind before a new panel view is added. Both panel views are built with the same
 * viewModel.panelConfig and get the view model as pageRoot. The skeleton and content views are
 * looked up lazily on first use, after onCreateItemView has produced itemView.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.right

import app.ui.AttrResolver
import app.ui.BenefitPanelView
import app.ui.ContentPanelView
import app.ui.ListItem
import app.ui.PreloadHelper
import app.ui.UserRightItem
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class USUserBenefitPanelCell : ECPowerCell() {

    /**
     * Supplies panelConfig and acts as pageRoot for whichever panel view is built.
     */
    val viewModel: OrderSubmitAssemViewModel by assemViewModel()

    /**
     * Lazy so the lookup runs once, after itemView exists, and is reused on later binds.
     */
    private val skeletonView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.us_osp_user_benefit_skeleton_view) }
    private val contentView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.us_osp_user_benefit_content_view) }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBindItemView(item: ListItem) {
        // A smart cast: a ListItem that is not a UserRightItem throws here.
        item as UserRightItem
        val context = itemView.context
        // Style 10 selects one theme attribute; every other style, and a null panel, selects the
        // other.
        AttrResolver.resolveColor(
            if (item.panel?.style == 10) R.attr.a0b else R.attr.a0_,
            context
        )?.let {
            itemView.setBackgroundColor(it)
        }
        itemView.run {
            val panelStyle = item.panel?.style
            if (panelStyle != null) {
                // With a non-null style that is none of 10, 6, 7 or 8, the container is still
                // reset here, but nothing is added and its visibility is left as it was.
                ViewUtils.resetContainer(findViewById<FrameLayout>(R.id.us_osp_user_benefit_panel_container))
                when (panelStyle) {
                    10, 6, 7 ->
                        BenefitPanelView(
                            panel = item.panel,
                            propInfo = item.panelInfo,
                            trackInfo = item.trackInfo,
                            isVBPD = (panelStyle == 10),
                            panelConfig = viewModel.panelConfig,
                            context = itemView.context,
                            pageRoot = viewModel
                        ).let {
                            findViewById<ViewGroup>(R.id.us_osp_user_benefit_panel_container).addView(
                                it
                            )
                            ViewVisibility.setVisibility(
                                View.VISIBLE,
                                findViewById<View>(R.id.us_osp_user_benefit_panel_container)
                            )
                        }
                    8 -> {
                        ContentPanelView(
                            panel = item.panel,
                            propInfo = item.panelInfo,
                            trackInfo = item.trackInfo,
                            panelConfig = viewModel.panelConfig,
                            context = itemView.context,
                            pageRoot = viewModel
                        ).let {
                            findViewById<ViewGroup>(R.id.us_osp_user_benefit_panel_container).addView(
                                it
                            )
                            ViewVisibility.setVisibility(
                                View.VISIBLE,
                                findViewById<View>(R.id.us_osp_user_benefit_panel_container)
                            )
                        }
                    }
                }
            } else {
                ViewHider.hide(findViewById<View>(R.id.us_osp_user_benefit_panel_container))
            }
            // A null visible counts as false, so the skeleton is shown until the item is
            // explicitly marked visible.
            if (item.visible == true) {
                ViewHider.hide(skeletonView.value)
                ViewVisibility.setVisibility(View.VISIBLE, contentView.value)
            } else {
                ViewVisibility.setVisibility(View.VISIBLE, skeletonView.value)
                ViewHider.hide(contentView.value)
            }
        }
    }

    override fun onCreateItemView(container: ViewGroup): View {
        return PreloadHelper.inflate(
            context = container.context,
            layoutId = R.layout.anq,
            attachParent = container,
            attachToParent = false
        ).apply {
            // Tags the inflated root so the view can be found by this string.
            this.tag = "user_trust_item_view"
        }
    }
}
