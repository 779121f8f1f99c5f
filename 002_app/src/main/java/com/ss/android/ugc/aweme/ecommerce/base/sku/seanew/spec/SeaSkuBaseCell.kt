/*
 * A list cell base for one SKU sale property. Views are looked up once in onItemViewCreated, and
 * each bind then uses them. Binding fills a one-line title, shows or hides a size-guide button,
 * passes the property to the subclass and logs a module-show event. Subclasses supply the
 * SaleProp, an optional SizeGuide and the property-specific binding, and the spec view model is
 * shared through assemViewModel.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec

import app.ui.AnimationConfig6
import app.ui.AnimationEffectTypeA
import app.ui.AttrResolver
import app.ui.BaseItem
import app.ui.CellHelper
import app.ui.ClickHelper
import app.ui.ClickLogType
import app.ui.ImageUrlBuilder2
import app.ui.ListItem2
import app.ui.PowerListView
import app.ui.SkuCellDelegate
import app.ui.SkuPropImageItem
import app.ui.SkuPropTextItem
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel

import online.lihon.tiktok.R

/**
 * T is the subclass's item type, and onBindItemView casts to it after checking only for
 * SkuPropTextItem or SkuPropImageItem.
 */
abstract class SeaSkuBaseCell<T : BaseItem> : ECPowerCell() {

    var container: ViewGroup? = null
    var anchorView: View? = null
    var titleView: TuxTextView? = null
    var sizeGuideButton: TuxTextView? = null
    var recyclerView: PowerListView? = null
    var cellHelper: CellHelper? = null
    var saleProp: SaleProp? = null


    val delegate: SkuCellDelegate = SkuCellDelegate(this)

    val skuSpecViewModel: SeaSkuSpecViewModel by assemViewModel()

    final override fun getLayoutId(): Int =
        R.layout.awk


    override fun onItemViewCreated() {
        itemView.findViewById<View>(R.id.v8o)
        titleView = itemView.findViewById(R.id.v8n)
        sizeGuideButton = itemView.findViewById(R.id.v8m)
        recyclerView = itemView.findViewById(R.id.v8j)
        container = itemView.findViewById(R.id.v8l)
        anchorView = itemView.findViewById(R.id.v8k)

        recyclerView?.itemAnimator = null
        recyclerView?.isNestedScrollingEnabled = false
        // During down and move, parents are asked not to intercept, so the inner list keeps the
        // gesture. Up and cancel release that request again.
        recyclerView?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    recyclerView?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    recyclerView?.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Let the list handle the event itself
            false
        }
    }

    final override fun onBindItemView(item: ListItem2) {
        val baseItem = item as BaseItem
        // Any other item type returns before anything is bound, so the views keep whatever an
        // earlier bind set.
        if (baseItem !is SkuPropTextItem && baseItem !is SkuPropImageItem) {
            return
        }
        super.onBindItemView(baseItem)
        val prop = getSaleProp(baseItem as T)
        // The title is capped at half the screen width, so a 1080 px screen gives 540. The
        // positive check skips the cap when the width comes back as zero.
        val maxWidth = (ImageUrlBuilder2.getScreenWidth() * 0.5f).toInt()
        if (maxWidth > 0) {
            titleView?.maxWidth = maxWidth
        }
        titleView?.ellipsize = TextUtils.TruncateAt.END
        titleView?.setLines(1)
        // The text color is set only when the attribute resolves to a non-null color.
        AttrResolver.getColor(R.attr.a2a, itemView.context)?.let {
            titleView?.setTextColor(it)
        }
        val saleValSize = prop.salePropValueList?.size ?: 0
        val text = prop.propName ?: ""
        // A count is added only for image properties that have values. For example, name "Color"
        // with 3 values shows "Color (3)", while a null name shows as empty text.
        titleView?.text = if (saleValSize > 0 && prop.hasImage == true) "$text ($saleValSize)" else text

        // The base getSizeGuide returns null, so the button stays hidden unless a subclass
        // overrides it.
        val sizeGuide = getSizeGuide(baseItem as T)
        if (sizeGuide == null) {
            sizeGuideButton?.let { ViewHider.hide(it) }
            sizeGuideButton?.let {
                ClickHelper.setOnClick({
                }, it)
            }
        } else {
            // The button label falls back to the guide title. If both are null or empty, the
            // button is hidden just as when there is no guide.
            val text = sizeGuide.skuSizeGuideButtonText ?: sizeGuide.skuSizeGuideTitle
            if (text.isNullOrEmpty()) {
                sizeGuideButton?.let { ViewHider.hide(it) }
                sizeGuideButton?.let { ClickHelper.setOnClick({ }, it) }
            } else {
                // Passing 0 makes the view visible, since 0 is View.VISIBLE.
                sizeGuideButton?.let { ViewVisibility.setVisibility(0, it) }
                sizeGuideButton?.text = text
                sizeGuideButton?.let { ViewUtils.bindTouchEffect(it, AnimationEffectTypeA(), { }, { }) }
                sizeGuideButton?.let {
                    ClickHelper.setOnClick({
                    }, it)
                }
            }
        }

        // Subclass binding runs after the title and button are already set.
        bindSaleProp(baseItem as T, prop)

        // Report the module show event once the cell is visible
        skuSpecViewModel.selectionHolder
            ?.logModuleShow(
                "tiktokec_module_show",
                AnimationConfig6(),
                this::onPositionChanged,
                ClickLogType.LOG_WHEN_SHOW,
                itemView,
                "sku_module_show_${prop.propId}"
            )

    }

    /**
     * By default this does nothing, and subclasses may override it to react to positions reported
     * through the show logging.
     */
    open fun onPositionChanged(position: Int) {
    }


    /**
     * This must return the property to display for the item, and it is called once per bind before
     * anything is shown.
     */
    abstract fun getSaleProp(item: T): SaleProp

    open fun getSizeGuide(item: T): SizeGuide? = null

    abstract fun bindSaleProp(item: T, prop: SaleProp)




}
