/*
 * Shows a request-media status area in an album screen, styling its container and action button
 * when the view is created unless a config flag hides it. It subscribes to three props of the
 * album view model and picks one of three view states from them: hidden, hint text or icon. Taps
 * on the action button or the album icon make the views visible again and send a report built from
 * view-model values. Every view access goes through viewBinding, which either uses a lazy or
 * caches the binding on first call.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import online.lihon.tiktok.R
import shared.AlbumReporter
import app.ui.AssemVMFactory
import shared.AttrResolver
import app.ui.DefaultVMScope
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import shared.HasMediaProp
import shared.LimitedAccessProp
import shared.MediaSourceProp
import shared.PoiRequestLayoutBinding
import shared.RequestMediaConfig
import shared.SubscribeConfigs
import app.ui.TuxIconParams
import shared.VMOwnerProviders
import shared.ViewBindingMode
import shared.ViewUtils
import shared.ViewVisibility

class LocalServiceRequestMediaAssem : UIContentAssem() {
    /**
     * Filled only on the non-lazy path by viewBinding's getter, so it stays null when bindingMode
     * is negative.
     */
    var cachedBinding: PoiRequestLayoutBinding? = null

    // A negative mode binds the layout through a lazy; otherwise the binding is cached on first access.
    val bindingMode: Int = ViewBindingMode.value
    /**
     * Created only when bindingMode is negative, so it is non-null exactly when viewBinding
     * dereferences it with !!.
     */
    val lazyBinding: Lazy<PoiRequestLayoutBinding>? =
            if (bindingMode < 0) lazy { PoiRequestLayoutBinding.bind(LJJIZ()) } else null

    val vm: LocalServiceAlbumVM by run {
        val viewModelClass = LocalServiceAlbumVM::class
        AssemVMFactory.create(
                this,
                AssemVMFactory.resolveClass(this, viewModelClass),
                DefaultVMScope,
                VMOwnerProviders.DEFAULT,
                { viewModelClass.java.name },
                { it },
                null,
                true
        )
    }

    val viewBinding: PoiRequestLayoutBinding
        get() {
            // bindingMode is a val read at construction, so the same branch is taken on every
            // call.
            if (bindingMode < 0) {
                return lazyBinding!!.value
            }
            // Binds on the first call and returns that same binding on every later call.
            var binding = cachedBinding
            if (binding == null) {
                binding = PoiRequestLayoutBinding.bind(LJJIZ())
                cachedBinding = binding
            }
            return binding
        }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // With the flag set, the container is hidden and left unstyled, but the subscription below
        // still runs and can call hideStatusViews again.
        if (RequestMediaConfig.hideRequest) {
            hideStatusViews()
        } else {
            val statusContainer = viewBinding.statusContainer
            val containerContext = statusContainer.context
            // With no context, the container keeps its layout background.
            if (containerContext != null) {
                val builder = GradientDrawableBuilder()
                builder.colorAttr = R.attr.a0q
                builder.cornerRadius = DpConverter.dp(10)
                statusContainer.background = builder.build(containerContext)
            }
            val actionButton = viewBinding.actionButton
            actionButton.text = actionButton.context?.getString(2131848133).orEmpty()
        }
        // limitedAccess false hides the views whatever hasMedia is; limitedAccess true with
        // hasMedia true shows hint text, and with hasMedia false shows the icon. For example,
        // hasMedia=true and limitedAccess=false leads to hideStatusViews. The media-source value
        // is ignored here.
        selectSubscribe(vm, HasMediaProp, LimitedAccessProp, MediaSourceProp, SubscribeConfigs.defaultConfig(), null) { hasMedia: Boolean, limitedAccess: Boolean, _: Any? ->
            if (!limitedAccess) {
                hideStatusViews()
            } else if (hasMedia) {
                showHintText()
            } else {
                setupTuxIcon()
            }
        }
        // Both targets run the same handler, so tapping either has the same effect.
        ViewUtils.setClickListener({
            jumpToAlbum()
        }, viewBinding.actionButton)
        ViewUtils.setClickListener({
            jumpToAlbum()
        }, viewBinding.albumIcon)
    }

    fun hideStatusViews() {
        ViewVisibility.gone(LJJIZ())
        ViewVisibility.gone(viewBinding.statusContainer)
    }

    fun showHintText() {
        viewBinding.hintText.text = context?.getString(2131848131).orEmpty()
    }

    fun setupTuxIcon() {
        val iconView = viewBinding.tuxIcon
        val params = TuxIconParams()
        params.iconRes = R.raw.icon_image_alt_1
        val iconContext = iconView.context
        params.tintColor = if (iconContext != null) AttrResolver.resolveColor(R.attr.a2a, iconContext) else null
        params.tintAttr = R.attr.a2a
        iconView.setTuxIcon(params)
    }

    fun jumpToAlbum() {
        // Undoes hideStatusViews on both views before reporting; a null trackState passes null as
        // the last report argument.
        ViewVisibility.visible(LJJIZ())
        ViewVisibility.visible(viewBinding.statusContainer)
        AlbumReporter.report(
                vm.buildPromptInput(),
                vm.fetchRecommendStyles(),
                vm.sourceTag(),
                PageFinder.via(LJJIZ()),
                vm.trackState?.params?.generalMobParams
        )
    }
}
