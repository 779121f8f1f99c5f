/*
 * Fills a full-span size guide card from a UsPdpSizeGuideVo. When the vo has a model card, the
 * holder shows the size guide rows and sets the title, size information and the first model's wear
 * size. It then adds one weighted cell per ModelFigure of the first ModelInfo, with 1×41 dp
 * dividers between cells. Child views are found by id on first use and cached in nullable fields,
 * so later binds reuse them. Every bind ends by running ViewBinder6.bind and setting an empty
 * click handler on the size guide text, even when there is no model card.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.modelcard

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.ui.AttrResolver
import app.ui.BindParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.PdpResourcePreloader
import app.ui.ScreenUtils8
import app.ui.SpacingConfig
import app.ui.UsPdpSizeGuideVo
import app.ui.ViewBinder6
import app.ui.ViewUtils

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ModelFigure
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ModelInfo
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

import online.lihon.tiktok.R

/**
 * When no view is passed in, the item view is inflated through PdpResourcePreloader against parent
 * without attaching to it.
 */
class USPdpSizeGuideViewHolder(
    parent: ViewGroup,
    @JvmField val fragment: ECBaseFragment,
    view: View?
) : AbsFullSpanVH(view ?: PdpResourcePreloader.inflate(parent.context, R.layout.b47, parent, false)) {

    /**
     * This field and the next five stay null until their first lookup by id; after that, binds
     * reuse the cached view.
     */
    @JvmField
    var figureContainer: LinearLayout? = null

    @JvmField
    var sizeGuideRow: ConstraintLayout? = null

    @JvmField
    var sizeGuideRowFrame: ConstraintLayout? = null

    @JvmField
    var sizeGuideText: TuxTextView? = null

    @JvmField
    var sizeInformationText: TuxTextView? = null

    @JvmField
    var wearSizeText: TuxTextView? = null

    @JvmField
    val deferredState = LazyFactory.create { fragment }

    override fun onBind(item: Any) {
        // The cast throws ClassCastException for any item that is not a UsPdpSizeGuideVo.
        val vo = item as UsPdpSizeGuideVo
        // Clearing before refilling stops a rebind from adding new figure cells after those of the
        // previous item.
        ViewUtils.clearChildren(figureContainerView())
        if (vo.modelCard != null) {
            var rowView: View? = sizeGuideRow
            if (rowView == null) {
                rowView = containerView?.findViewById<View>(R.id.qz9)
                sizeGuideRow = rowView as ConstraintLayout?
            }
            ViewUtils.setVisibility(0, rowView)
            var rowFrameView: View? = sizeGuideRowFrame
            if (rowFrameView == null) {
                rowFrameView = itemView.findViewById<View>(R.id.qz8)
                sizeGuideRowFrame = rowFrameView as ConstraintLayout?
            }
            ViewUtils.setVisibility(0, rowFrameView)
            sizeGuideTextView().setText(vo.sizeGuideTitle)
            sizeGuideTextView().setTuxFont(52)
            var informationView: View? = sizeInformationText
            if (informationView == null) {
                informationView = itemView.findViewById<View>(R.id.ttv_size_information)
                sizeInformationText = informationView as TuxTextView?
            }
            (informationView as TextView).setText(vo.modelCard!!.sizeInformationTitle)
            var wearView: View? = wearSizeText
            if (wearView == null) {
                wearView = itemView.findViewById<View>(R.id.ttv_wear_size)
                wearSizeText = wearView as TuxTextView?
            }
            val wearSizeView = wearView as TextView
            val modelInfos: List<ModelInfo>? = vo.modelCard!!.modelInfos
            // Only the first ModelInfo supplies the wear size; a null or empty list sets null
            // text.
            val firstModelInfo: ModelInfo? = if (modelInfos != null) ListUtils.firstOrNull(modelInfos) else null
            wearSizeView.setText(firstModelInfo?.wearsSize)
            // With neither a size guide image nor an original one, the row gets the default
            // spacing; otherwise its spacing is left unchanged.
            if (vo.sizeGuideImage == null && vo.originSizeGuideImage == null) {
                var marginRow: View? = sizeGuideRow
                if (marginRow == null) {
                    marginRow = containerView?.findViewById<View>(R.id.qz9)
                    sizeGuideRow = marginRow as ConstraintLayout?
                }
                ScreenUtils8.applySpacing(SpacingConfig.DEFAULT, marginRow)
            }
            val figureInfos: List<ModelInfo>? = vo.modelCard!!.modelInfos
            if (figureInfos != null) {
                val firstInfo: ModelInfo? = ListUtils.firstOrNull(figureInfos)
                if (firstInfo != null) {
                    val modelFigures: List<ModelFigure>? = firstInfo.modelFigures
                    // Padding depends on position: the first cell gets 4 dp on the right only, the
                    // last 4 dp on the left only, and others 4 dp on both sides. With three
                    // figures, index 0 is right-padded, 1 is padded on both sides, 2 is
                    // left-padded. A single figure takes the index 0 branch.
                    modelFigures?.forEachIndexed { index, figure ->
                        val figureView = PdpResourcePreloader.inflate(
                            itemView.context, R.layout.aua, figureContainerView(), false
                        )
                        if (index == 0) {
                            figureView.setPadding(0, 0, DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0)
                        } else {
                            // Whether this is the last index is decided by re-reading the figure
                            // list of the first ModelInfo. If no info is found, the cell is padded
                            // like a middle one.
                            val currentInfo: ModelInfo? = ListUtils.firstOrNull(figureInfos)
                            if (currentInfo != null) {
                                val currentFigures: List<ModelFigure>? = currentInfo.modelFigures
                                if (currentFigures != null && index == currentFigures.size - 1) {
                                    figureView.setPadding(DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0, 0, 0)
                                } else {
                                    figureView.setPadding(
                                        DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0,
                                        DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0
                                    )
                                }
                            } else {
                                figureView.setPadding(
                                    DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0,
                                    DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0
                                )
                            }
                        }
                        (figureView.findViewById<View>(R.id.ttv_model_figure_name) as TextView).setText(figure.name)
                        (figureView.findViewById<View>(R.id.ttv_model_figure_value) as TextView).setText(figure.value)
                        // Both sizes are -2 (WRAP_CONTENT), and weight 1 makes the cells share the
                        // container's leftover width equally.
                        val params = LinearLayout.LayoutParams(-2, -2)
                        params.weight = 1.0f
                        figureContainerView().addView(figureView, params)
                        // Divider between figures, except after the last one.
                        val lastFigures: List<ModelFigure>? = ListUtils.firstOrNull<ModelInfo>(figureInfos)?.modelFigures
                        // If the figure list can't be read again, a divider is still added after
                        // every cell.
                        if (lastFigures == null || index != lastFigures.size - 1) {
                            val container: ViewGroup = figureContainerView()
                            val divider = View(itemView.context)
                            ViewUtils.applyLayoutParams(
                                divider,
                                LinearLayout.LayoutParams(
                                    DimenUtils.roundToInt(DpConverter.dpToPx(1)),
                                    DimenUtils.roundToInt(DpConverter.dpToPx(41))
                                )
                            )
                            // The divider's drawable is resolved from a theme attribute using the
                            // divider's own context.
                            divider.background = AttrResolver.getDrawable(R.attr.nt, divider.context)
                            container.addView(divider)
                        }
                    }
                }
            }
        }
        // Runs on every bind, including items without a model card.
        ViewBinder6.bind(itemView, BindParams(), { }, { })
        val sizeGuideView = sizeGuideTextView()
        ViewUtils.setOnClick({ }, sizeGuideView)
    }

    /**
     * Only forwards to the base class.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Finds the container under containerView once and caches it. The non-null cast throws if the
     * lookup returns null.
     */
    fun figureContainerView(): LinearLayout {
        var view: View? = figureContainer
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.o5k)
            figureContainer = view as LinearLayout?
        }
        return view as LinearLayout
    }

    /**
     * Finds the size guide text under containerView once and caches it. The non-null cast throws
     * if the view is not there.
     */
    fun sizeGuideTextView(): TuxTextView {
        var view: View? = sizeGuideText
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.ttv_size_guide_text)
            sizeGuideText = view as TuxTextView?
        }
        return view as TuxTextView
    }
}
