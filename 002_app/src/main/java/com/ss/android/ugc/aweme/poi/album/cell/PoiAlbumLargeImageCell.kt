/*
 * Binds a large POI album item to a list cell by showing or hiding its title and loading its cover
 * URL into the image view. The image loads one of two ways, depending on ImageFeatureFlag. When
 * the flag is on, the request carries an ImageConfig. When it is off, a drawn icon placeholder and
 * a callback are used instead. In either case the super-resolution experiment can switch the
 * request to scale type TYPE_1_5 with ARGB_8888 bitmaps. Taps on the image view and on the whole
 * item view both go to PoiAlbumViewModel.onGalleryClicked. The item view is marked full span when
 * it is created.
 */
package com.ss.android.ugc.aweme.poi.album.cell

import X.DefaultViewModelFactory
import X.DimenUtils
import X.DpConverter
import X.FullSpanLayoutParams
import X.GlobalVMScope
import X.GradientDrawableBuilder
import X.HostVMScope
import X.ImageCallbackLarge
import X.ImageConfig
import X.ImageFallback
import X.ImageFeatureFlag
import X.ImageRequestBuilder
import X.ImageRoundingConfig
import X.ImageScaleType
import X.KeyedVMScope
import X.LazyFactory
import X.PoiAlbumLargeImageCellLayoutBinding
import X.PoiAlbumLargeImageItem
import X.ScaleTypeSpec
import X.SelfVMScope
import X.TuxIconParams
import X.ViewBindingDelegate
import X.bindClickListener
import X.bindListener
import X.convert
import X.createLayer
import X.gone
import X.hasText
import X.visible
import android.graphics.Bitmap
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryOptExp
import online.lihon.tiktok.R

class PoiAlbumLargeImageCell : PowerCell<PoiAlbumLargeImageItem>() {

    /**
     * The binding is built from itemView, so it is only usable once the cell's item view exists.
     */
    val binding: PoiAlbumLargeImageCellLayoutBinding by ViewBindingDelegate {
        PoiAlbumLargeImageCellLayoutBinding.bind(itemView)
    }

    // The view model is looked up according to the scope the cell runs in.
    val vm: PoiAlbumViewModel by run {
        // Because scope is a fixed value rather than an input, the when below always resolves to
        // the same branch for this cell.
        val scope: Any = SelfVMScope
        val vmClass = PoiAlbumViewModel::class
        // The lookup key is the fully qualified Java name of PoiAlbumViewModel.
        val keyFactory = { vmClass.java.name }
        val stateFactory = { }
        when {
            scope == HostVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { },
                { this@PoiAlbumLargeImageCell }, { this@PoiAlbumLargeImageCell },
                { this@PoiAlbumLargeImageCell }, stateFactory, { this@PoiAlbumLargeImageCell }, null,
                { this@PoiAlbumLargeImageCell }
            )
            scope is KeyedVMScope -> {
                val ownerProducer = { this@PoiAlbumLargeImageCell }
                val cellOwner = { this@PoiAlbumLargeImageCell }
                // The keyed scope resolves the owner lazily from the cell, once. Every owner
                // lambda in this branch then reuses that one value.
                val owner = LazyFactory.create { scope.resolve(ownerProducer()) }
                AssemVMLazy(
                    { vmClass }, keyFactory, DefaultViewModelFactory(),
                    { owner.value }, { owner.value }, cellOwner, stateFactory,
                    { owner.value }, { owner.value }, { owner.value }
                )
            }
            // In this branch the cell supplies every owner lambda. It differs from the global
            // branch only in passing the cell as the eighth argument instead of null.
            scope == SelfVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { },
                { this@PoiAlbumLargeImageCell }, { this@PoiAlbumLargeImageCell },
                { this@PoiAlbumLargeImageCell }, stateFactory, { this@PoiAlbumLargeImageCell }, null,
                { this@PoiAlbumLargeImageCell }
            )
            else -> {
                // Any scope other than the four handled ones throws IllegalArgumentException when
                // the delegate is created.
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { vmClass }, keyFactory, { },
                    { this@PoiAlbumLargeImageCell }, { this@PoiAlbumLargeImageCell },
                    { this@PoiAlbumLargeImageCell }, stateFactory, null, null,
                    { this@PoiAlbumLargeImageCell }
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.e46

    override fun onBindItemView(item: PoiAlbumLargeImageItem) {
        super.onBindItemView(item)
        // The else branch hides the title, so a recycled cell does not keep showing the title of
        // an item it showed earlier.
        if (item.title.hasText()) {
            binding.titleView.visible()
            binding.titleView.text = item.title
        } else {
            binding.titleView.gone()
        }
        // When the flag is on, the request gets a 32 px fallback and a rounding radius of 0. When
        // it is off, the request has no config and relies on a placeholder background and a
        // callback.
        if (ImageFeatureFlag.isEnabled()) {
            // If itemView has no context, no image is requested, but the click listener below is
            // still bound.
            itemView.context?.let { ctx ->
                val request = ImageRequestBuilder(
                    "poi_album",
                    "poi_album_image",
                    ImageConfig(ctx, ImageFallback.FALLBACK_32_PX, ImageRoundingConfig(0.0f), null)
                ).load(item.coverUrl.convert())

                // Under the experiment, the request asks for scale type TYPE_1_5 and a 32-bit
                // ARGB_8888 bitmap. These are set before into() is called on the request.
                if (PoiGalleryOptExp.isSrEnabled()){
                    request.request.setScaleTypeSpec(ScaleTypeSpec(ImageScaleType.TYPE_1_5))
                    request.request.bitmapConfig = Bitmap.Config.ARGB_8888
                }
                request.into(binding.imageView)
                request.request.applyRounding()

            }
        } else {
            // A 56 dp icon is layered with a mask and set as the image view's background. The same
            // layered drawable is handed to ImageCallbackLarge together with the cell.
            itemView.context?.let { ctx ->
                val icon = TuxIconParams().apply {
                    iconRes = R.raw.icon_image_stack_fill
                    tintAttr = R.attr.a0q
                    // The 56 dp value is converted to pixels and rounded. For example, at a
                    // density of 3 it becomes 168 px for both width and height.
                    width = DimenUtils.round(DpConverter.toPx(56))
                    height = DimenUtils.round(DpConverter.toPx(56))
                }.build(ctx)
                val mask = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.a0_
                }.build(ctx)
                // The icon is passed first and the mask second.
                val combined = createLayer(icon, mask)
                binding.imageView.background = combined

                val request = ImageRequestBuilder("poi_album", "poi_album_image", null)
                    .load(item.coverUrl.convert())
                if (PoiGalleryOptExp.isSrEnabled()){
                    request.request.setScaleTypeSpec(ScaleTypeSpec(ImageScaleType.TYPE_1_5))
                    request.request.bitmapConfig = Bitmap.Config.ARGB_8888
                }
                request.into(binding.imageView)
                // This callback is attached to the request only after into() has been called.
                request.request.setCallback(
                    ImageCallbackLarge(
                        this@PoiAlbumLargeImageCell,
                        combined
                    )
                )
            }
        }
        val view = binding.imageView
        // A tap on the image reports the item bound in this call, so it is rebound on every bind.
        bindClickListener({
            vm.onGalleryClicked(item)
        }, view)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        (itemView.layoutParams as? FullSpanLayoutParams)?.isFullSpan = true
        // A tap anywhere on the item view reports observeCellParams() to the same handler. This
        // listener is set once per created view, not once per bind.
        itemView.bindListener {
            vm.onGalleryClicked(observeCellParams())
        }
    }

}
