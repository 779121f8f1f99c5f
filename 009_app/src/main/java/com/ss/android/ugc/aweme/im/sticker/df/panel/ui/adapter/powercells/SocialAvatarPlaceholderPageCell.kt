/*
 * Fills a social avatar placeholder page in the sticker panel with an image, a text and an action
 * banner. All three are bound through one avatar binder built on the AI moji avatar service. The
 * views come from a layout resource and are fetched lazily. A bottom padding view model is reached
 * through a delegate chosen by view model scope. When the view is created, the cell binds the
 * views and, depending on a feature check, loads the image either through a coroutine on the IO
 * dispatcher or straight from the avatar settings URL. It then starts a block that updates the
 * bottom padding.
 */
package com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells

import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell
import app.ui.ActionButton2
import app.ui.ActivityScope
import app.ui.AiMojiFeature
import app.ui.AvatarBinder
import app.ui.AvatarDataLoadBlock
import app.ui.BannerInit
import app.ui.BottomPaddingUpdateBlock
import app.ui.ButtonBinder
import app.ui.CoroutineLauncher
import app.ui.DefaultScope
import app.ui.Dispatchers2
import app.ui.EmptyLazyProvider
import app.ui.FeatureFlagChecker
import app.ui.FragmentScope
import app.ui.HostScope
import app.ui.ImageBinder
import app.ui.ImageLoader
import app.ui.ImageViewInit
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PanelConfig
import app.ui.PlaceholderActivityArgumentsProducer
import app.ui.PlaceholderActivityFactoryProducer
import app.ui.PlaceholderActivityKeyProducer
import app.ui.PlaceholderActivityLifecycleProducer
import app.ui.PlaceholderActivityOwnerProducer
import app.ui.PlaceholderActivityStoreProducer
import app.ui.PlaceholderActivityVmClassProducer
import app.ui.PlaceholderDefaultArgumentsProducer
import app.ui.PlaceholderDefaultFactoryProducer
import app.ui.PlaceholderDefaultKeyProducer
import app.ui.PlaceholderDefaultLifecycleProducer
import app.ui.PlaceholderDefaultOwnerProducer
import app.ui.PlaceholderDefaultStoreProducer
import app.ui.PlaceholderDefaultVmClassProducer
import app.ui.PlaceholderFragmentArgumentsProducer
import app.ui.PlaceholderFragmentExtrasProducer
import app.ui.PlaceholderFragmentFactoryProducer
import app.ui.PlaceholderFragmentLifecycleProducer
import app.ui.PlaceholderFragmentOwnerInitializer
import app.ui.PlaceholderFragmentOwnerProducer
import app.ui.PlaceholderFragmentProducer
import app.ui.PlaceholderFragmentStoreProducer
import app.ui.PlaceholderFragmentVmClassProducer
import app.ui.PlaceholderHostFactoryProducer
import app.ui.PlaceholderHostKeyProducer
import app.ui.PlaceholderHostLifecycleProducer
import app.ui.PlaceholderHostOwnerProducer
import app.ui.PlaceholderHostStoreProducer
import app.ui.PlaceholderHostVmClassProducer
import app.ui.PlaceholderItem
import app.ui.PlaceholderVmArgumentsAcceptor
import app.ui.PlaceholderVmInitializer
import app.ui.TextBinder
import app.ui.TextViewInit
import app.ui.ViewUtils

class SocialAvatarPlaceholderPageCell : BaseStickerPanelCell<PlaceholderItem>() {

    /**
     * Same sticker type id as SocialAvatarProgressPageCell; getPanelConfig passes it on with no
     * other settings.
     */
    override val stickerTypeId: Int = 10

    override fun getPanelConfig(): PanelConfig = PanelConfig(stickerTypeId, null)

    /**
     * The image view is created on its first read through getImageView, which both the image
     * binding and the direct image load use.
     */
    @JvmField
    val imageViewLazy: LazyValue<SmartImageView> = LazyFactory.create(ImageViewInit(this))
    fun getImageView(): SmartImageView = imageViewLazy.value

    @JvmField
    val textViewLazy: LazyValue<TuxTextView> = LazyFactory.create(TextViewInit(this))
    @JvmField
    val bannerLazy: LazyValue<ActionButton2> = LazyFactory.create(BannerInit(this))

    override fun getLayoutId(): Int = 2080702582

    // The view model lazy is built for the scope the cell is hosted in.
    val emojiPanelBottomPaddingVM: EmojiPanelBottomPaddingVM by run {
        // The scope is fixed to DefaultScope, which the DefaultScope branch below matches. The
        // other branches serve the Activity, Fragment and Host scopes.
        val scope: Any = DefaultScope
        val vmClass = EmojiPanelBottomPaddingVM::class
        // One arguments acceptor and one initializer are shared by every branch.
        val argumentsAcceptor = PlaceholderVmArgumentsAcceptor(vmClass)
        val initializer = PlaceholderVmInitializer()
        // This run block executes once, while the cell is constructed, and yields the delegate. An
        // unsupported scope therefore throws IllegalArgumentException during construction, not on
        // first read of the property.
        when {
            scope == ActivityScope -> AssemVMLazy(
                PlaceholderActivityVmClassProducer(vmClass),
                argumentsAcceptor,
                PlaceholderActivityKeyProducer(),
                PlaceholderActivityOwnerProducer(this),
                PlaceholderActivityStoreProducer(this),
                PlaceholderActivityLifecycleProducer(this),
                initializer,
                PlaceholderActivityArgumentsProducer(this),
                null,
                PlaceholderActivityFactoryProducer(this)
            )
            // Here the owner is resolved lazily from the scope and the fragment producer. The
            // owner, store, arguments, extras and factory producers all share that one holder, so
            // they refer to the same owner. The key slot gets an empty provider.
            scope is FragmentScope -> {
                val fragmentProducer = PlaceholderFragmentProducer(this)
                val lifecycleProducer = PlaceholderFragmentLifecycleProducer(this)
                val vmClassProducer = PlaceholderFragmentVmClassProducer(vmClass)
                val owner = LazyFactory.create(PlaceholderFragmentOwnerInitializer(scope, fragmentProducer))
                val ownerProducer = PlaceholderFragmentOwnerProducer(owner)
                val storeProducer = PlaceholderFragmentStoreProducer(owner)
                val argumentsProducer = PlaceholderFragmentArgumentsProducer(owner)
                val extrasProducer = PlaceholderFragmentExtrasProducer(owner)
                val factoryProducer = PlaceholderFragmentFactoryProducer(owner)
                AssemVMLazy(
                    vmClassProducer,
                    argumentsAcceptor,
                    EmptyLazyProvider(),
                    ownerProducer,
                    storeProducer,
                    lifecycleProducer,
                    initializer,
                    argumentsProducer,
                    extrasProducer,
                    factoryProducer
                )
            }
            // Same shape as the activity branch but with the default producers; the extras slot is
            // null.
            scope == DefaultScope -> AssemVMLazy(
                PlaceholderDefaultVmClassProducer(vmClass),
                argumentsAcceptor,
                PlaceholderDefaultKeyProducer(),
                PlaceholderDefaultOwnerProducer(this),
                PlaceholderDefaultStoreProducer(this),
                PlaceholderDefaultLifecycleProducer(this),
                initializer,
                PlaceholderDefaultArgumentsProducer(this),
                null,
                PlaceholderDefaultFactoryProducer(this)
            )
            // The host branch passes null for both the arguments and the extras producers.
            scope == HostScope -> AssemVMLazy(
                PlaceholderHostVmClassProducer(vmClass),
                argumentsAcceptor,
                PlaceholderHostKeyProducer(),
                PlaceholderHostOwnerProducer(this),
                PlaceholderHostStoreProducer(this),
                PlaceholderHostLifecycleProducer(this),
                initializer,
                null,
                null,
                PlaceholderHostFactoryProducer(this)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Pausing the panel needs no work in this cell.
     */
    override fun onPanelPaused() {}

    override fun onItemViewCreated() {

        // One AvatarBinder over this service feeds the banner, image and text binders, so all
        // three read the same avatar source.
        val service = AiMojiFeature.getAvatarService()

        val avatar = AvatarBinder(this, service)

        ViewUtils.bindButton(
            bannerLazy.value,
            ButtonBinder(
                avatar
            )
        )

        ViewUtils.bindImage(getImageView(), ImageBinder(avatar))

        ViewUtils.bindText(
            textViewLazy.value,
            TextBinder(
                avatar
            )
        )

        // With the check on, AvatarDataLoadBlock loads avatar data on the IO dispatcher. With it
        // off, the image URL from the avatar settings is shown directly.
        if (FeatureFlagChecker.isEnabled()) {
            CoroutineLauncher.launch(lifecycleScope, Dispatchers2.io, null, AvatarDataLoadBlock(this, null), 2)
        } else {
            // The request is pointed at the image view before it is submitted, so the loaded image
            // goes there.
            val request = ImageLoader.load(service.getAvatarSettings().createYoursOnStoryImageUrl)
            request.into(getImageView())
            ViewUtils.submitImageRequest(request)
        }

        // Started in both cases, after the image path has been chosen.
        CoroutineLauncher.launch(lifecycleScope, null, null, BottomPaddingUpdateBlock(this, null), 3)
    }
}
