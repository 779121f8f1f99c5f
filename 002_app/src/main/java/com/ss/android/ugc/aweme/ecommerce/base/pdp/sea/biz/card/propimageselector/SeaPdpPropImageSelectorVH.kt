/*
 * Shows a horizontal row of property images in a product page card and keeps the chosen one in
 * sync with a PropImageSelectorPresenter. bind builds the row (product item first, then the data's
 * items) and sends item clicks to the presenter. It also registers updateSelection as the
 * presenter's selection callback and loads the saved choice from page state. updateSelection flags
 * the matching item, resubmits the row and queues a scroll to it. onUnbind drops the callback and
 * saves the choice under "selected_prop" for the next bind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.PdpViewInflater
import common.PropEdgeEffectFactory
import app.ui.PropImageHolder
import app.ui.PropImageSelectorPresenter
import common.ScrollToPositionRunnable
import app.ui.SeaPdpModuleBase
import common.SpacingItemDecoration
import common.ViewScrollUtils
import common.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH
import online.lihon.tiktok.R

class SeaPdpPropImageSelectorVH(parent: ViewGroup) : AbsCardVH(
    PdpViewInflater.inflate(
        R.layout.axt,
        parent.context,
        parent,
        false,
        false,
    )
) {
    /**
     * Set to false once the user drags or the list settles, so a queued programmatic scroll yields
     * to the gesture.
     */
    var scrollPending = false

    companion object {
        /**
         * Pixel sizes converted once from dp: 8 between items, 16 at the list edges and 13 for the
         * decoration spacing.
         */
        val itemSpacing = DimenUtils.roundToPx(DpConverter.dp(8))
        val edgeSpacing = DimenUtils.roundToPx(DpConverter.dp(16))
        val decorationSpacing = DimenUtils.roundToPx(DpConverter.dp(13))
    }

    /**
     * Both lookups are nullable; the setup code below reaches them through safe calls.
     */
    val recyclerView: RecyclerView? = itemView.findViewById(R.id.tde)
    val bottomView: View? = itemView.findViewById(R.id.tdd)

    val adapter = PropImageHolder()
    /**
     * Items for the row without selection flags; updateSelection never writes its copies back, so
     * it recomputes them from this list on each call.
     */
    var items: List<SeaPdpPropImageSelectorItemVO> = emptyList()

    init {
        //初始化recyclerView
        recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = this@SeaPdpPropImageSelectorVH.adapter
            // 禁用 ItemAnimator
            itemAnimator = null
            isNestedScrollingEnabled = false
            // 替换边缘效果为自定义样式
            edgeEffectFactory = PropEdgeEffectFactory(this@SeaPdpPropImageSelectorVH)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    // 用户手势触发（DRAGGING/SETTLING）：取消待处理的程序化滚动，避免抢占
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING
                    ) {
                        scrollPending = false
                    }
                }
            })
            // 添加间距分割线
            if (this.itemDecorationCount == 0) {
                this.addItemDecoration(
                    SpacingItemDecoration(
                        spacing = itemSpacing,
                        edgeSpacing = edgeSpacing,
                        decorationSpacing = decorationSpacing,
                        adapter = this@SeaPdpPropImageSelectorVH.adapter
                    )
                )
            }
        }

        bottomView?.run {
            ViewUtils.bindClickListener({
                onModuleClick()
            }, this)
        }
    }

    override fun onModuleClick() {
        // With no bound presenter the nullable cast yields null and nothing is sent; extraParams
        // is set first so the moduleClick event carries the current prop params.
        val presenter = currentPresenter as PropImageSelectorPresenter?
        if (presenter != null) {
            presenter.eventContext.extraParams = presenter.propParams
            presenter.sendEvent("moduleClick", null)
        }
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(lifecycleOwner, event)
    }

    override fun onUnbind() {
        val presenter = currentPresenter as PropImageSelectorPresenter?
        if (presenter != null) {
            presenter.selectionListener = null
            // 解绑时保存当前选中的 prop
            val selectedPropId = presenter.selectedPropId
            if (selectedPropId != null) {
                val pageState: PageStateContext? = presenter.lazyHelper.value
                pageState?.saveState("selected_prop", selectedPropId)
            }
            presenter.selectedPropId = null
        }
        super.onUnbind()
    }

    override fun bind(presenter: SeaPdpModuleBase) {
        val propPresenter = presenter as PropImageSelectorPresenter
        // 构建列表：第一项是 productItem（带分割线），后面是 items
        val allItems = mutableListOf<SeaPdpPropImageSelectorItemVO>()
        val productItem = propPresenter.data.productItem
        // The product item is listed only when it has an image, e.g. a product item with an image
        // plus 3 items gives 4 entries, and without the image gives 3.
        if (productItem != null && productItem.image != null) {
            allItems.add(productItem.copy(showDivider = true))
        }
        allItems.addAll(propPresenter.data.items ?: emptyList())
        items = allItems

        // 设置点击监听
        adapter.itemClickListener = { propValueId ->
            presenter.onItemClick(propValueId)
        }

        presenter.selectionListener = { propValueId ->
            updateSelection(propValueId)
        }
        // Falls back to defaultPropId when no "selected_prop" value is saved; with no page state
        // the result is null.
        presenter.selectedPropId = presenter.lazyHelper.value?.loadState(
            "selected_prop",
            presenter.defaultPropId,
        )

        // A saved "selected_prop" value is handed to restoreSelection before the first
        // updateSelection below.
        presenter.lazyHelper.value?.getState("selected_prop")?.let(presenter::restoreSelection)

        //初始化选中
        updateSelection(presenter.selectedValueId)

        val params = presenter.propParams
        //如果params里面没有can_slide字段，表示由组件决定是否可以滑动
        if (params.getValue("is_can_slide") == null) {
            ViewScrollUtils.bindScrollSettle(recyclerView) {
                params["is_can_slide"] = it
            }
        }
    }

    /**
     * 更新选中状态并滚动到对应位置
     * @param propValueId 选中项的 propValueId，为空串时不滚动
     */
    fun updateSelection(propValueId: String) {
        // Copies only items whose flag changes and keeps the rest as the same instances, e.g. with
        // ids A, B, C and "B", only B is copied with isSelected true. A null id counts as an empty
        // string.
        val updatedItems = items.map { item ->
            val shouldSelect = (item.propValueId ?: "") == propValueId
            if (item.isSelected != shouldSelect) {
                item.copy(isSelected = shouldSelect)
            } else {
                item
            }
        }
        adapter.submitItems(updatedItems)

        // 自动滚动到选中项
        if (propValueId.isNotEmpty()) {
            // Uses the same order as the list just submitted; -1 means no match and no scroll.
            val targetIndex = items.indexOfFirst { (it.propValueId ?: "") == propValueId }
            if (targetIndex >= 0) {
                recyclerView?.let { rv ->
                    val lm = rv.layoutManager as? LinearLayoutManager ?: return@let
                    // The scroll is queued on the list rather than run inline, and it receives
                    // this holder along with the target index.
                    HandlerHook.viewPost(
                        rv,
                        ScrollToPositionRunnable(
                            this,
                            rv,
                            lm,
                            targetIndex,
                        )
                    )
                }
            }
        }
    }
}
