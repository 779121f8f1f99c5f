/*
 * Base list cell for choosing a text-to-image style: it inflates one of two layouts depending on
 * FeatureGate, forwards clicks to the view model's selectItem and reports exposure through
 * trackShow. The view model is found from the cell's lifecycle owner when that owner is a Scene,
 * either through a lazy delegate or cached in a field, depending on
 * FeatureFlags.UPDATE_VALUE_PARAMETER. With the gate on, selection is drawn as a separate
 * selectionView background; with it off, selection is a thicker border in the cover image options,
 * so payload binds do nothing. Subclasses reuse coverImage, getViewModel and
 * updateSelectionBackground.
 */
package com.ss.android.ugc.aweme.texttoimage.choose

import android.view.View
import android.view.ViewGroup
import app.ui.AttrResolver
import app.ui.CircleOptions
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FeatureGate
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.MediaPathResolver
import app.ui.SelectedBorderDrawable
import app.ui.Text2ImageItem
import app.ui.Text2ImageTextItem
import app.ui.ViewModelProviderHelper
import app.ui.ViewUtils
import app.ui.applyCornerRadii
import app.ui.observeExposure
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import online.lihon.tiktok.R

open class Text2ImageBaseChooseCell<ITEM : Text2ImageItem> : PowerCell<ITEM>() {
    /**
     * Read once per cell; a negative value makes getViewModel use the lazy delegate, otherwise
     * viewModelDelegate stays null and the field is used.
     */
    val lazyMode = FeatureFlags.UPDATE_VALUE_PARAMETER
    val viewModelDelegate = if (lazyMode < 0) LazyFactory.create { resolveViewModel() } else null

    @JvmField
    var viewModel: Text2ImageChooseListViewModel? = null
    var selectionView: View? = null
    var coverImage: SmartImageView? = null

    /**
     * Exposure is reported only for a Text2ImageTextItem with a non-null coverUrl, which becomes
     * the key trackShow uses to avoid repeats.
     */
    open fun initClickListener() {
        itemView.observeExposure { _ ->
            val current = item
            if (current is Text2ImageTextItem) {
                current.coverUrl?.let { key -> getViewModel()?.trackShow(current, adapterPosition, key) }
            }
            true
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // A click anywhere on the item view passes the current item to selectItem; nothing happens
        // while the item or view model is null.
        ViewUtils.bindClickListener(View.OnClickListener {
            item?.let { current -> getViewModel()?.selectItem(current) }
        }, itemView)
        initClickListener()
        coverImage = itemView.findViewById(R.id.lp6)
        // selectionView is looked up only with the gate on, matching layout aek from
        // onCreateItemView; otherwise it stays null and updateSelectionBackground leaves it
        // untouched.
        if (FeatureGate.isEnabled()) {
            selectionView = itemView.findViewById(R.id.cec)
            coverImage?.applyCornerRadii(DimenUtils.toPx(DpConverter.dp(3)), DimenUtils.toPx(DpConverter.dp(3)), DimenUtils.toPx(DpConverter.dp(3)), DimenUtils.toPx(DpConverter.dp(3)))
        }
    }

    override fun onBindItemView(item: ITEM) {
        val holder: CircleOptions
        // Only with the gate off does a selected item get a 2.5 dp border in a2k's color; every
        // other case gets 1 dp in a0q's color. Both use an 8 dp radius, and a missing context
        // gives color 0.
        if (item.isSelected && !FeatureGate.isEnabled()) {
            val displayOptions = ImageDisplayOptions()
            displayOptions.cornerRadius = DpConverter.dp(8)
            displayOptions.borderWidth = DpConverter.dp(2.5)
            displayOptions.borderColor = itemView.context?.let { context -> AttrResolver.resolveColorAttr(R.attr.a2k, context) } ?: 0
            holder = CircleOptions(displayOptions)
        } else {
            val displayOptions = ImageDisplayOptions()
            displayOptions.cornerRadius = DpConverter.dp(8)
            displayOptions.borderWidth = DpConverter.dp(1)
            displayOptions.borderColor = itemView.context?.let { context -> AttrResolver.resolveColorAttr(R.attr.a0q, context) } ?: 0
            holder = CircleOptions(displayOptions)
        }
        // The cover path is resolved through MediaPathResolver and loaded into coverImage with the
        // options chosen above on every full bind.
        val request = ImageLoader.loadUri(MediaPathResolver.resolve(item.getCoverPath()))
        request.setContext(itemView.context)
        request.setTarget(coverImage)
        request.options = holder
        ViewUtils.submit(request)
        if (FeatureGate.isEnabled()) {
            updateSelectionBackground(item)
        }
    }

    override fun onBindItemView(item: ITEM, payloads: List<Any>) {
        updateSelectionBackground(item)
    }

    /**
     * A selected item gets a SelectedBorderDrawable built from 2 dp, 10 dp and three theme colors,
     * each 0 when unresolved; an unselected item has the background cleared so a recycled cell
     * does not keep an earlier border.
     */
    fun updateSelectionBackground(item: ITEM) {
        if (!FeatureGate.isEnabled()) {
            return
        }
        if (item.isSelected) {
            selectionView?.let { container ->
                val context = itemView.context
                container.background = SelectedBorderDrawable(
                    DpConverter.dp(2),
                    DpConverter.dp(10),
                    AttrResolver.resolveColorAttr(R.attr.d7, context) ?: 0,
                    AttrResolver.resolveColorAttr(R.attr.d4, context) ?: 0,
                    AttrResolver.resolveColorAttr(R.attr.ci, context) ?: 0
                )
            }
        } else {
            selectionView?.background = null
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        var layoutId = R.layout.aei
        if (FeatureGate.isEnabled()) {
            layoutId = R.layout.aek
        }
        return inflateItemView(parent, layoutId)
    }

    // A negative mode reads the view model through the lazy delegate, otherwise it is cached in the field.
    fun getViewModel(): Text2ImageChooseListViewModel? {
        if (lazyMode < 0) {
            return viewModelDelegate!!.getValue() as Text2ImageChooseListViewModel?
        }
        // A null result is not cached, so the next call tries resolveViewModel again.
        var model = viewModel
        if (model == null) {
            model = resolveViewModel()
            viewModel = model
        }
        return model
    }

    /**
     * Returns null unless the lifecycle owner is a Scene; otherwise the view model is requested
     * from that scene by class.
     */
    fun resolveViewModel(): Text2ImageChooseListViewModel? {
        val owner = currentLifecycleOwner
        val parentScene = owner as? Scene
        return parentScene?.let { scene -> ViewModelProviderHelper.of(scene).get(Text2ImageChooseListViewModel::class.java) }
    }
}
