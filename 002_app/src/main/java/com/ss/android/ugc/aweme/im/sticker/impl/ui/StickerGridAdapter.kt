/*
 * Lays out sticker-panel rows in a RecyclerView grid: title rows, sticker cells, and take-picture
 * and highlight cells built through AiPanelBridgeFactory. A GridSpec computed from the screen
 * width and a 16dp side margin supplies the span count, the spacing and the item size. setup
 * applies that spec to a custom grid layout manager and a single GridItemDecoration, and binding
 * sizes each sticker cell from it. onConfigurationChanged can rebuild the spec, push the new span
 * count and rebind every row. After each layout pass, the layout manager hands the resulting state
 * to layoutCallback.
 */
package com.ss.android.ugc.aweme.im.sticker.impl.ui

import app.ui.AdapterConfigCheck
import app.ui.AiPanelBridgeFactory
import app.ui.AppContextHolder
import app.ui.BaseStickerGridAdapter
import app.ui.DpConverter
import app.ui.GridItemDecoration
import app.ui.GridSpec
import app.ui.GridSpecFactory
import app.ui.LayoutSettings
import app.ui.ListUtils
import app.ui.NumberUtils
import app.ui.RecyclerState
import app.ui.ScreenUtils
import app.ui.StickerGridItem
import app.ui.StickerSpanSizeLookup
import app.ui.StickerViewHolder
import app.ui.StickerViewHolderBase
import app.ui.TitleItem
import app.ui.TitleViewHolder
import app.ui.ViewUtils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager

import online.lihon.tiktok.R

class StickerGridAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val adapterContext: Context,
    private val style: Int,
    private val decorationSize: Int?,
    private val bridgeSceneId: Int?,
    private val layoutCallback: (RecyclerState) -> Unit,
) : BaseStickerGridAdapter<StickerGridItem>(adapterContext, lifecycleOwner) {

    /**
     * Side margin of 16dp rounded to whole pixels. It is applied to both sides of the RecyclerView
     * and also passed to GridSpecFactory; if toPx gives 44.0, the margin is 44 px.
     */
    private val horizontalMargin = NumberUtils.roundToInt(DpConverter.toPx(16f))

    /**
     * Initial spec from the current screen width. LayoutSettings is loaded first, which is the
     * same order onConfigurationChanged uses when it rebuilds the spec.
     */
    private var gridSpec: GridSpec = run {
        val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.context)
        LayoutSettings.getInstance().load()
        GridSpecFactory.create(screenWidth, horizontalMargin)
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.c5n
    }

    override fun setup(recyclerView: RecyclerView) {
        super.setup(recyclerView)
        // The RecyclerView's layout params must support margins, or this cast throws.
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            horizontalMargin,
            0,
            horizontalMargin,
            0
        )

        // Grid manager built with the spec's span count; each completed layout pass is reported to
        // layoutCallback after the superclass has finished.
        val lm = object : WrapGridLayoutManager(
            gridSpec.spanCount,
            1,
            hostContext,
            false,
        ) {
            override fun onLayoutCompleted(state: RecyclerState) {
                super.onLayoutCompleted(state)
                layoutCallback(state)
            }
        }
        recyclerView.layoutManager = lm

        val decorCount = recyclerView.itemDecorationCount

        // Existing decorations are removed from the last index down, so each removal leaves the
        // remaining indices valid and a repeated setup does not stack a second spacing decoration.
        if (decorCount > 0) {
            for (i in decorCount - 1 downTo 0) {
                recyclerView.removeItemDecorationAt(i)
            }
        }

        // Uses the same spacing in both directions; the last flag is true for every style except
        // 10.
        recyclerView.addItemDecoration(
            GridItemDecoration(
                decorationSize,
                gridSpec.spacing,
                gridSpec.spacing,
                style != 10
            )
        )
        recyclerView.adapter = this
    }

    override fun getItemSpacing(): Int {
        return gridSpec.spacing
    }

    /**
     * Position 0 and below, a null list and a missing item all map to 0, a TitleItem maps to 1002
     * and any other item to 1001. This method itself never returns 1003 or 1004.
     */
    override fun getBasicItemViewType(position: Int): Int {
        return when {
            position < 0 -> {
                0
            }

            else -> {
                val item = data?.let { ListProtector.get(it, position) }
                when (item) {
                    null -> {
                        0
                    }
                    // title row
                    is TitleItem -> {
                        1002
                    }
                    // sticker cell
                    else -> {
                        1001
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager receives the StickerSpanSizeLookup, passed through LJIJI; any
        // other manager is left unchanged.
        val manager = recyclerView.layoutManager as? GridLayoutManager
        manager?.LJIJI(StickerSpanSizeLookup(this, manager))
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Binding stops quietly when the list, the item at this position or the holder is missing.
        val adapter = data ?: return
        val item = ListUtils.getOrNull(position, adapter) ?: return
        if (holder == null) {
            return
        }
        // A title holder whose item is not a TitleItem stays unbound; otherwise the title goes
        // into child 0, the TuxTextView that onCreateBasicViewHolder adds.
        if (holder is TitleViewHolder) {
            val titleItem = item
                .takeIf { it is TitleItem } as TitleItem?
                ?: return
            val textView =
                holder.layout.getChildAt(0) as TextView
            textView.text = titleItem.title
        } else if (holder.itemViewType == 1003) {
            // no-op
        } else if (getItemViewType(position) == 1004) {
            // Highlight cells are bound by the bridge with bridgeSceneId, or 0 when it is null,
            // while take-picture holders (1003) are skipped above without binding.
            val highLightBridge = AiPanelBridgeFactory.provide()
            highLightBridge.bind(bridgeSceneId ?: 0, holder)
        } else {
            // Holders that are not StickerViewHolder are not bound. Sticker cells take itemSize
            // from their holder's adapter's spec and are made square, so an itemSize of 180 gives
            // a 180 x 180 cell, and rebinding after a spec change applies the new size.
            val stickerHolder = holder as? StickerViewHolderBase
            if (stickerHolder is StickerViewHolder) {
                val itemView = stickerHolder.itemView
                val gridAdapter = stickerHolder.adapter
                val layoutParams = itemView.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = gridAdapter.gridSpec.itemSize
                layoutParams.height = layoutParams.width
                ViewUtils.setLayoutParams(itemView, layoutParams)
                val bindAction = { stickerHolder.bind(stickerHolder.adapter, position) }
                bindAction()
            }
        }
    }

    override fun onConfigurationChanged(
        activity: Activity,
        configuration: Configuration
    ) {
        // The spec is rebuilt only when AdapterConfigCheck allows it, but the superclass handler
        // runs in every case, after the rebuild.
        if (AdapterConfigCheck.provide()) {
            val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.context)
            val margin = horizontalMargin
            LayoutSettings.getInstance().load()
            // The new span count is given to the grid manager through LJIJ, and then every row is
            // rebound so sticker cells pick up the new itemSize.
            gridSpec = GridSpecFactory.create(screenWidth, margin)
            val recyclerView = recyclerView
            (recyclerView?.layoutManager as GridLayoutManager).LJIJ(gridSpec.spanCount)
            notifyDataSetChanged()
        }
        super.onConfigurationChanged(activity, configuration)
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // title row
            1002 -> {
                // A title row is a LinearLayout whose only child, at index 0, is the TuxTextView
                // that binding fills with the title.
                val titleView = LinearLayout(hostContext).apply {
                    TuxTextView(
                        hostContext
                    ).apply {
                        setTuxFont(
                            51
                        )
                        setTextColorRes(R.attr.a2d)
                        addView(this)
                    }
                    gravity = Gravity.START
                }
                TitleViewHolder(titleView)
            }
            // Take-picture and highlight holders are created by the AiPanelBridgeFactory bridge
            // from their inflated layouts and the adapter's panelType.
            1003 -> {
                val layout = ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(hostContext),
                    R.layout.c5l,
                    parent,
                    false
                )

                AiPanelBridgeFactory.provide().let {
                    val panelType = panelType
                    it.createTakePictureVH(layout, panelType)
                }
            }
            1004 -> {
                val inflate = ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(hostContext),
                    R.layout.c5m,
                    parent,
                    false
                )
                val createHighlightVH = AiPanelBridgeFactory.provide()
                val panelType = panelType
                createHighlightVH.createHighlightVH(inflate, panelType)
            }
            else -> {
                // Every other view type, including 0 and 1001, gets a sticker cell inflated from
                // the same layout that getItemLayoutRes returns.
                val view = ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(hostContext),
                    R.layout.c5n,
                    parent,
                    false
                )
                StickerViewHolder(this, view)
            }
        }
    }
}
