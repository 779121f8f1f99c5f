/*
 * Abstract base for an album entry card. Subclasses supply the title, description, optional
 * subtitle, cover URL and icon, and onViewCreated binds them into a fixed layout. It wires two
 * click paths: an icon button that calls requestInvoke on whichever known parent fragment type
 * hosts the card, and a rounded container that logs the click and calls requestInvoke on its own
 * fragment. Album detail from MusicDetailViewModel goes to bindDetail on each emission.
 * prepareData and refresh are left to subclasses and are not called here.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.ui.AlbumDetailMapper
import app.ui.AlbumDetailPropertyRef
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.ImageInfoCallback
import app.ui.ImageLoader
import app.ui.NoopComponentMarker
import app.ui.RoundedOutlineProvider
import app.ui.ScaleType
import app.ui.ViewUtils
import app.ui.dp
import app.ui.findHostFragment
import app.ui.hide
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import online.lihon.tiktok.R

abstract class OpenAlbumAssem : DynamicAssem() {
    /**
     * Null until onViewCreated assigns it; both click handlers read it only when a click happens.
     */
    var fragment: Fragment? = null

    override fun getLayoutRes() = R.layout.dwr

    val musicDetailVM: MusicDetailViewModel by run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DslBuilderHolder,
            NoopComponentMarker,
            { viewModelClass.java.name },
            AlbumDetailMapper,
            null,
            true
        )
    }

    abstract fun getTitle(): String

    abstract fun getDescription(): String

    abstract fun getSubtitle(): String?

    abstract fun getCoverUrl(): String?

    abstract fun getIconRes(): Int

    abstract fun prepareData()

    abstract fun refresh()

    /**
     * No-op by default; it runs once for each AlbumDetailPropertyRef emission.
     */
    open fun bindDetail(musicDetail: MusicDetail) {}

    /**
     * The argument returns the milliseconds elapsed since cover loading began; returning null
     * leaves the request without a postprocessor.
     */
    open fun createPostprocessor(now: () -> Long): ImageInfoCallback? = null

    override fun onViewCreated(rootView: View) {
        prepareView()
        fragment = findHostFragment()
        // The icon view is looked up as nullable, so layouts without it skip the background, icon
        // and click setup.
        rootView.findViewById<TuxIconView?>(R.id.m4_)?.run {
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.color = R.attr.a04
            backgroundBuilder.cornerRadius = 22.dp
            rootView.context?.let { context ->
                background = backgroundBuilder.build(context)
                setIconRes(this@OpenAlbumAssem.getIconRes())
                ViewUtils.setOnClick({
                    fragment?.run {
                        // Inside a LandingPageActivity, touch is turned off on the
                        // MultiTouchFrameLayout found at the fragment view's grandparent, or else
                        // at its parent.
                        if (activity is LandingPageActivity) {
                            (view?.parent?.parent as? MultiTouchFrameLayout ?: view?.parent as? MultiTouchFrameLayout)?.disableTouch =
                                true
                        }
                        (parentFragment as? MusicCenterContainerFragment)?.requestInvoke(this)
                        (parentFragment as? FullMusicSquareFragment)?.requestInvoke(this)
                        (parentFragment as? MusicChartSquareFragment)?.requestInvoke(this)
                    }
                }, this)
            }
        }
        rootView.findViewById<TextView>(R.id.yyd).text = getTitle()
        rootView.findViewById<TextView>(R.id.yy1).text = getDescription()
        rootView.findViewById<TextView>(R.id.dr0).run {
            getSubtitle()?.let {
                text = it
            } ?: hide()
        }
        rootView.findViewById<SmartImageView>(R.id.feu)?.let {
            it.actualImageScaleType = ScaleType.CENTER_CROP
            // This is captured before the request is built, so the postprocessor's elapsed time
            // covers the whole load.
            val startTime = System.currentTimeMillis()
            getCoverUrl()?.let { url ->
                val request = ImageLoader.load(url)
                request.into(it)
                request.autoPlay = true
                createPostprocessor { System.currentTimeMillis() - startTime }?.let { processor ->
                    request.postprocessor = processor
                }
                ViewUtils.loadImage(request)
            }
        }
        val rootContainer = rootView.findViewById<View>(R.id.hm6)
        // Clipping to a 12dp rounded outline rounds the corners of everything inside the
        // container.
        rootContainer.clipToOutline = true
        rootContainer.outlineProvider = RoundedOutlineProvider(12.dp)
        ViewUtils.setOnClick({
            MusicChartLogger.logAlbumClick(fragment, getTitle())
            // This path uses the fragment found from the container view itself, not the
            // parentFragment casts of the icon handler.
            rootContainer.findFragment<Fragment>().run {
                requestInvoke(this)
            }
        }, rootContainer)
        musicDetailVM.asyncSubscribe(AlbumDetailPropertyRef) {
            bindDetail(musicDetail = it)
        }
    }
}
