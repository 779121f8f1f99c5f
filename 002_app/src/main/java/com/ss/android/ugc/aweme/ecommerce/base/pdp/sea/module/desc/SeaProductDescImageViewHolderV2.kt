/*
 * Shows one product description image in a full-span product detail list, sized either to the
 * image's aspect ratio or to a collapsed height under a view-more overlay. onBind gets the
 * inflated layout and prepares the view model's adapter helper for this position. It then binds
 * image, theme colors, height and clicks through the private InflatedLayout.bind extension, which
 * loads the picture via bindHeadImage. Each click handler passes the current
 * absoluteAdapterPosition to clickListener. Attach and detach pair the adapter helper's bind and
 * unbind for the same position, and the sheet callbacks write shown and dismissed flags into the
 * shared SeaPdpViewModel.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AnimationConfig6
import app.ui.AttrResolver
import app.ui.BrickImageVo
import app.ui.CoroutineLauncher2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLifecycleBinder
import app.ui.ImageLoadListener4
import app.ui.ImageLoader18
import app.ui.ImageLogger
import app.ui.InflatedLayout
import app.ui.PdpTracker
import app.ui.PdpViewInflater
import app.ui.RtlUtils
import app.ui.ScaleType2
import app.ui.ScreenUtils8
import app.ui.SheetStateCallback
import app.ui.ThemeAttrs
import app.ui.ViewBinder6
import app.ui.ViewBindingHelper2
import app.ui.ViewHider3
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R

class SeaProductDescImageViewHolderV2(parent: ViewGroup, val clickListener: (Int) -> Unit) :
    AbsBrickFullSpanVH<BrickImageVo>(
        PdpViewInflater.inflate(
            R.layout.ay6,
            parent.context,
            parent,
            false,
            true
        )
    ),
    SheetStateCallback {

    var binding: InflatedLayout? = null

    var themeAttrs: ThemeAttrs? = null

    /**
     * The host view model is looked up only on first access, then reused for this holder's
     * lifetime.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> = SeaPdpViewModel::class.let { viewModelClass ->
        lazy { hostViewModel(viewModelClass) }
    }

    val viewModel: SeaPdpViewModel
        get() = viewModelLazy.value


    override fun onBind(item: BrickImageVo) {
        super.onBind(item)
        binding = ViewBindingHelper2.getBinding(this, R.id.fzf) as InflatedLayout?
        viewModel.adapterHelper().prepare(absoluteAdapterPosition)
        // One ThemeAttrs is created on the first bind and reused by later binds of this holder.
        val themeAttrs = this.themeAttrs ?: ThemeAttrs().also { this.themeAttrs = it }
        binding?.bind(
            position = absoluteAdapterPosition,
            item = item,
            themeAttrs = themeAttrs,
        )
        // highlighted is converted to "1" or "0" for tracking; null counts as "0".
        val highlighted = item.highlighted.boolean01()
        val tracker = viewModel.viewPager
        // Impressions are tracked only when the view model exposes a viewPager.
        if (tracker != null) {
            PdpTracker.trackImpression(tracker, item.image.uri, highlighted, false)
        }
    }

    fun bindHeadImage(
        item: BrickImageVo,
        view: SmartImageView,
        imageLogger: ImageLogger
    ) {
        // Crops to fill the view, shows a theme-resolved placeholder while loading, and ties the
        // request to this holder's lifecycleScope.
        val request =
            ImageLoader18.newRequest(item.image)
        request.scaleType = ScaleType2.CENTER_CROP
        request.setPlaceholderRes(AttrResolver.resolve(R.attr.a0q, view.context))
        request.setTag("CommerceHeadVH")
        request.into(view)
        ImageLifecycleBinder.bind(request, item.image, this.lifecycleScope)
        request.setLoadListener(ImageLoadListener4(imageLogger))
    }

    private fun InflatedLayout.bind(
        position: Int,
        item: BrickImageVo,
        themeAttrs: ThemeAttrs,
    ) {
        val binding = this
        val view = binding.root.findViewById<SmartImageView>(R.id.eq7)

        // The logger records the source, position and image, and is handed to the load listener in
        // bindHeadImage.
        val imageLogger = ImageLogger().apply {
            source = "pdp_detail"
            setPosition(position)
            setImage(item.image)
        }
        // Sets 16dp start and end padding, which match the two 16dp margins subtracted from the
        // screen width in the height formula below.
        RtlUtils.updatePaddingRelative(
            binding.root,
            start = DpConverter.toPx(DimenUtils.dp(16)),
            end = DpConverter.toPx(DimenUtils.dp(16)),
            bottom = 0,
        )
        item.image.uri.let {
            bindHeadImage(item, view, imageLogger)
        }

        val expandViewMoreView = binding.root.findViewById<TextView>(
            R.id.view_more_text
        )
        expandViewMoreView.setText(
            root.context.getString(themeAttrs.textRes)
        )
        binding.root.findViewById<TuxTextView>(R.id.view_more_text).setTextColorRes(
            themeAttrs.textColorRes
        )
        binding.root.findViewById<TuxIconView>(R.id.view_more_icon).setTintColorRes(
            themeAttrs.iconTintRes
        )

        val viewMoreHeight = item.viewMoreHeight
        val viewHeight: Int
        if (item.showViewMore && viewMoreHeight != null) {
            // The collapsed image is never shorter than 120dp.
            viewHeight = if (viewMoreHeight.toInt() < DpConverter.toPx(DimenUtils.dp(120))) {
                DpConverter.toPx(DimenUtils.dp(120))
            } else {
                viewMoreHeight.toInt()
            }
            ViewHider3.show(binding.root.findViewById<View>(R.id.view_more))
            ViewHider3.show(binding.root.findViewById<View>(R.id.view_more_background))
            // The animation is bound only while viewMoreAnimated is false, so rebinds do not
            // restart it.
            if (!viewMoreAnimated) {
                viewMoreAnimated = true
                ViewBinder6.bindAnimation(
                    binding.root.findViewById<View>(R.id.view_more),
                    AnimationConfig6(),
                    {},
                    {},
                )
            }
            // The overlay's click reports the position read at click time, not at bind time.
            CoroutineLauncher2.launchOnClick(binding.root.findViewById<View>(R.id.view_more)) {
                clickListener.invoke(absoluteAdapterPosition)
            }
        } else {
            ViewHider3.hide(binding.root.findViewById<View>(R.id.view_more))
            ViewHider3.hide(binding.root.findViewById<View>(R.id.view_more_background))
            // Missing or zero image sizes fall back to 100.
            val image = item.image
            val width = image.width
            var imageHeight = 100
            val imageWidth: Int = if (width != null && width == 0 || image.width == null) {
                100
            } else {
                image.width ?: return
            }
            val height = image.height
            // A non-null, non-zero height replaces the default 100.
            if ((height == null || height != 0) && image.height != null) {
                imageHeight = image.height ?: return
            }
            // Width spans the screen minus two 16dp margins, and height keeps the image's ratio;
            // multiplying before the integer division keeps precision. Example: if the screen is
            // 1080px and 16dp is 44px, an 800x600 image gives (1080 - 88) * 600 / 800 = 744.
            viewHeight = (ScreenUtils8.screenWidth() - DpConverter.toPx(DimenUtils.dp(16)) * 2) * imageHeight / imageWidth
        }
        if (view.layoutParams == null) {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
        } else {
            // The existing params are reused and reapplied, so the view resizes to viewHeight at
            // full width.
            val layoutParams = view.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = viewHeight
            ViewUtils.setLayoutParams(view, layoutParams)
        }
        // The whole row also reports its current position on click, not just the view-more
        // overlay.
        ViewUtils.setOnClickListener(View.OnClickListener {
            clickListener.invoke(absoluteAdapterPosition)
        }, binding.root)
    }

    private fun Boolean?.boolean01(): String = if (this == true) {
        "1"
    } else {
        "0"
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Hands the adapter helper the click callback, the view model's images and the state
        // computed for its current index.
        viewModel.adapterHelper().bind(
            absoluteAdapterPosition,
            clickListener,
            viewModel.images,
            viewModel.computeState(viewModel.currentIndex)
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Unbinds the same position that onViewAttached bound.
        viewModel.adapterHelper().unbind(absoluteAdapterPosition)
    }

    override fun setShown(shown: Boolean) {
        viewModel.shown = shown
    }

    override fun onDismissed() {
        viewModel.dismissed = true
        // Copies the current state unchanged after dismissed is set.
        viewModel.setState {
            copy()
        }
    }
}
