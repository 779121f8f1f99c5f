/*
 * Binds a medium POI album item to a list cell by loading its cover URL into the image view, with
 * no title handling. ImageFeatureFlag picks the load path. When the flag is on, the request
 * carries an ImageConfig and rounding is applied. When it is off, a 40 dp icon placeholder is
 * drawn as the background and attached through ImageCallbackMedium. Either path can be switched by
 * the super-resolution experiment to scale type TYPE_1_5 with ARGB_8888 bitmaps. Only taps on the
 * image view reach PoiAlbumViewModel.onGalleryClicked, because item-view creation adds nothing
 * beyond the superclass.
 */
package com.ss.android.ugc.aweme.poi.album.cell

import X.DefaultViewModelFactory
import X.DimenUtils
import X.DpConverter
import X.GlobalVMScope
import X.GradientDrawableBuilder
import X.HostVMScope
import X.ImageCallbackMedium
import X.ImageConfig
import X.ImageFallback
import X.ImageFeatureFlag
import X.ImageRequestBuilder
import X.ImageRoundingConfig
import X.ImageScaleType
import X.KeyedVMScope
import X.LazyFactory
import X.PoiAlbumMediumImageCellLayoutBinding
import X.PoiAlbumMediumImageItem
import X.ScaleTypeSpec
import X.SelfVMScope
import X.TuxIconParams
import X.ViewBindingDelegate
import X.bindClickListener
import X.convert
import X.createLayer
import android.graphics.Bitmap
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryOptExp
import online.lihon.tiktok.R

class PoiAlbumMediumImageCell : PowerCell<PoiAlbumMediumImageItem>() {

    /**
     * The binding wraps itemView, so it must not be read before the item view exists.
     */
    val binding: PoiAlbumMediumImageCellLayoutBinding by ViewBindingDelegate {
        PoiAlbumMediumImageCellLayoutBinding.bind(itemView)
    }

    // The view model is looked up according to the scope the cell runs in.
    val vm: PoiAlbumViewModel by run {
        // The scope is hard-coded, so the branch chosen below does not vary between cells.
        val scope: Any = SelfVMScope
        val vmClass = PoiAlbumViewModel::class
        // Lookups are keyed by the fully qualified class name of PoiAlbumViewModel.
        val keyFactory = { vmClass.java.name }
        val stateFactory = { }
        when {
            scope == HostVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { },
                { this@PoiAlbumMediumImageCell }, { this@PoiAlbumMediumImageCell },
                { this@PoiAlbumMediumImageCell }, stateFactory, { this@PoiAlbumMediumImageCell }, null,
                { this@PoiAlbumMediumImageCell }
            )
            scope is KeyedVMScope -> {
                val ownerProducer = { this@PoiAlbumMediumImageCell }
                val cellOwner = { this@PoiAlbumMediumImageCell }
                // The owner is resolved once through the keyed scope on first use. All the owner
                // producers in this branch share that value.
                val owner = LazyFactory.create { scope.resolve(ownerProducer()) }
                AssemVMLazy(
                    { vmClass }, keyFactory, DefaultViewModelFactory(),
                    { owner.value }, { owner.value }, cellOwner, stateFactory,
                    { owner.value }, { owner.value }, { owner.value }
                )
            }
            // Every owner argument here is the cell itself, including the eighth one, which the
            // global branch passes as null.
            scope == SelfVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { },
                { this@PoiAlbumMediumImageCell }, { this@PoiAlbumMediumImageCell },
                { this@PoiAlbumMediumImageCell }, stateFactory, { this@PoiAlbumMediumImageCell }, null,
                { this@PoiAlbumMediumImageCell }
            )
            else -> {
                // A scope that none of the branches recognise fails with IllegalArgumentException
                // as soon as the delegate is built.
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { vmClass }, keyFactory, { },
                    { this@PoiAlbumMediumImageCell }, { this@PoiAlbumMediumImageCell },
                    { this@PoiAlbumMediumImageCell }, stateFactory, null, null,
                    { this@PoiAlbumMediumImageCell }
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.e48

    override fun onBindItemView(item: PoiAlbumMediumImageItem) {
        super.onBindItemView(item)
        // The flag decides the load path. When it is on, the request uses a 32 px fallback and a 0
        // corner radius, with applyRounding called after into(). When it is off, a placeholder and
        // a callback are used instead.
        if (ImageFeatureFlag.isEnabled()) {
            // If the context is null, the image is skipped entirely, though the click handler is
            // still bound afterwards.
            itemView.context?.let { ctx ->
                val builder = ImageRequestBuilder(
                    "poi_album",
                    "poi_album_image",
                    ImageConfig(ctx, ImageFallback.FALLBACK_32_PX, ImageRoundingConfig(0.0f), null)
                ).load(item.coverUrl.convert())
                // The experiment requests scale type TYPE_1_5 and ARGB_8888 bitmaps, and both are
                // set before into() is called on the builder.
                if (PoiGalleryOptExp.isSrEnabled()){
                    builder.request.setScaleTypeSpec(ScaleTypeSpec(ImageScaleType.TYPE_1_5))
                    builder.request.bitmapConfig = Bitmap.Config.ARGB_8888
                }
                builder.into(binding.imageView)
                builder.request.applyRounding()
            }
        } else {
            itemView.context?.let { ctx ->
                val icon = TuxIconParams().apply {
                    iconRes = R.raw.icon_image_stack_fill
                    tintAttr = R.attr.a0q
                    // The 40 dp value is converted to pixels and rounded. For example, at a
                    // density of 3 it becomes 120 px.
                    width = DimenUtils.round(DpConverter.toPx(40))
                    height = DimenUtils.round(DpConverter.toPx(40))
                }.build(ctx)
                val mask = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.a0_
                }.build(ctx)
                // The layered icon and mask serve both as the background and as the drawable given
                // to ImageCallbackMedium.
                val combined = createLayer(icon, mask)
                binding.imageView.background = combined
                val builder = ImageRequestBuilder("poi_album", "poi_album_image", null)
                    .load(item.coverUrl.convert())
                if (PoiGalleryOptExp.isSrEnabled()){
                    builder.request.setScaleTypeSpec(ScaleTypeSpec(ImageScaleType.TYPE_1_5))
                    builder.request.bitmapConfig = Bitmap.Config.ARGB_8888
                }
                builder.into(binding.imageView)
                // The callback is set on the request after into() has been called.
                builder.request.setCallback(
                    ImageCallbackMedium(
                        this@PoiAlbumMediumImageCell,
                        combined
                    )
                )
            }
        }
        val view = binding.imageView
        // The click reports the item from the current bind, so recycled cells report their newest
        // item.
        bindClickListener({
            vm.onGalleryClicked(item)
        }, view)
    }

    /**
     * Unlike the large cell, this one neither sets full span nor adds a whole-item click listener.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
    }

}
