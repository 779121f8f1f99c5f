/*
 * Builds the social avatar progress page in the sticker panel: a ProgressPageView whose content is
 * driven by a status coroutine tied to the view's own lifecycle. When a hosting fragment can be
 * found, the cell also builds a bottom padding view model delegate for that fragment. It then
 * starts a padding request in the fragment's lifecycle scope. Exposure of the page view is
 * observed whether or not a fragment was found.
 */
package com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityScope
import app.ui.AssemKeyProducer
import app.ui.AssemVMFactory
import app.ui.BooleanRef
import app.ui.CoroutineLauncher
import app.ui.DefaultScope
import app.ui.ExposureListener
import app.ui.FragmentArgumentsProducer
import app.ui.FragmentExtrasProducer
import app.ui.FragmentFactoryProducer
import app.ui.FragmentOwnerProducer
import app.ui.FragmentResolver
import app.ui.FragmentScope
import app.ui.FragmentStoreProducer
import app.ui.LifecycleHolder
import app.ui.PaddingRequestBlock
import app.ui.PanelConfig
import app.ui.ProgressActivityLifecycleProducer
import app.ui.ProgressDefaultLifecycleProducer
import app.ui.ProgressFragmentLifecycleProducer
import app.ui.ProgressHolder
import app.ui.ProgressItem
import app.ui.ProgressPageView
import app.ui.ProgressStatusBlock
import app.ui.ProgressVmArgumentsAcceptor
import app.ui.ProgressVmInitializer
import app.ui.StringResources2
import app.ui.ViewExposureUtil
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell

class SocialAvatarProgressPageCell : BaseStickerPanelCell<ProgressItem>() {

    /**
     * Same sticker type id as SocialAvatarPlaceholderPageCell; getPanelConfig passes it on with no
     * other settings.
     */
    override val stickerTypeId: Int = 10

    override fun getPanelConfig(): PanelConfig = PanelConfig(stickerTypeId, null)

    override fun onPanelPaused() {}

    override fun onBindItemView(item: ProgressItem) {
        super.onBindItemView(item)

        // The entrance source is always null here, so this branch never runs.
        if (null == "story_immersive") {
            itemView.setBackgroundColor(StringResources2.getColor(2131100571))
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {

        // State handed to the status block below. It is created for each view, so each page view
        // has its own.
        val mixStudioStatusHolder = ProgressHolder()

        val progressPageView = ProgressPageView(parent.context).apply {
            // setup runs before the view is handed to the coroutine and returned.
            setup()
        }

        // A mutable flag also handed to the status block, created fresh for each view.
        val createYoursClickHandler = BooleanRef()

        // Launched in the page view's lifecycle scope, so this work is tied to the view rather
        // than to the fragment.
        CoroutineLauncher.launch(
            progressPageView.lifecycleScope,
            null,
            null,
            ProgressStatusBlock(progressPageView, mixStudioStatusHolder, null, createYoursClickHandler),
            3
        )

        // Without a fragment, no padding view model is built and no padding request is made. The
        // page still gets its status block and exposure tracking.
        FragmentResolver.resolve(parent)?.let { fragment ->

            val lifecycleHolder = LifecycleHolder(fragment)

            // The view model lazy is built for the scope the fragment is hosted in.
            val scope: Any = DefaultScope
            val vmClass = EmojiPanelBottomPaddingVM::class
            val argumentsAcceptor = ProgressVmArgumentsAcceptor(vmClass)
            val initializer = ProgressVmInitializer
            // With the scope fixed to DefaultScope, the DefaultScope branch matches. The activity
            // branch passes true to the fragment producers and the default branch passes false. An
            // unknown scope throws while the view is being created.
            val paddingVmLazy = when {
                scope == ActivityScope -> AssemVMLazy(
                    AssemVMFactory.vmClassProducer(fragment, vmClass),
                    argumentsAcceptor,
                    AssemKeyProducer(),
                    FragmentOwnerProducer(fragment, true),
                    FragmentStoreProducer(fragment, true),
                    ProgressActivityLifecycleProducer(fragment),
                    initializer,
                    FragmentArgumentsProducer(fragment, true),
                    FragmentExtrasProducer(fragment, true),
                    FragmentFactoryProducer(fragment, true)
                )
                // The fragment branch hands the whole delegate construction to
                // ViewModelLazyFactory, with its last three arguments null.
                scope is FragmentScope -> {
                    val lifecycleProducer = ProgressFragmentLifecycleProducer(fragment)
                    ViewModelLazyFactory.create(
                        fragment,
                        scope,
                        AssemVMFactory.vmClassProducer(fragment, vmClass),
                        argumentsAcceptor,
                        lifecycleProducer,
                        initializer,
                        null,
                        null,
                        null
                    )
                }
                scope == DefaultScope -> AssemVMLazy(
                    AssemVMFactory.vmClassProducer(fragment, vmClass),
                    argumentsAcceptor,
                    AssemKeyProducer(),
                    AssemVMFactory.ownerProducer(fragment),
                    AssemVMFactory.storeProducer(fragment),
                    ProgressDefaultLifecycleProducer(fragment),
                    initializer,
                    FragmentArgumentsProducer(fragment, false),
                    FragmentExtrasProducer(fragment, false),
                    FragmentFactoryProducer(fragment, false)
                )
                else -> throw IllegalArgumentException("Do not support this scope here.")
            }

            // Runs in the fragment's lifecycle scope, obtained through LifecycleHolder, and is
            // given the padding delegate and the page view.
            CoroutineLauncher.launch(
                lifecycleHolder.lifecycleScope,
                null,
                null,
                PaddingRequestBlock(paddingVmLazy, progressPageView, null),
                3
            )
        }

        // Registered after both coroutines are started, on the same view that is returned.
        ViewExposureUtil.observeExposure(progressPageView, ExposureListener())

        return progressPageView
    }
}
