/*
 * A guest landing grid cell shows a collection's rounded cover, its watch count and a play icon.
 * Tapping the cell asks the shared guest landing view model to start a login with this
 * collection's id. The cover size is measured after the first layout and kept in fields, so later
 * binds on the same cell load the image at the known size right away.
 */
package com.ss.android.ugc.aweme.minidrama.tab.v2.guest

import app.ui.CornerRounding
import app.ui.DpConverter
import app.ui.HierarchyBuilder
import app.ui.IconType
import app.ui.ImageLoader
import app.ui.LandingItem
import app.ui.NumberFormatter
import app.ui.RemoteImageView
import app.ui.ScaleTypes
import app.ui.ScopeProvider
import app.ui.ScopedViewModelLazy
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class DramaGuestLandingItemCell : PowerCell<LandingItem>() {

    /**
     * This uses the same class-name key as the landing container, so clicks reach the view model
     * that holds the login callback.
     */
    val viewModelDelegate = ScopedViewModelLazy(
        DramaGuestLandingViewModel::class,
        { DramaGuestLandingViewModel::class.java.name },
        ViewModelFactory(),
        ViewModelOwnerProvider.of(this),
        ScopeProvider.of(this),
        { state -> state },
        null,
        null,
        null
    )

    /**
     * The view is looked up once at creation and reused on every bind.
     */
    var watchCountView: TuxTextView? = null
    /**
     * Zero means the size has not been measured yet; both fields are set together after layout.
     */
    var coverWidth = 0
    var coverHeight = 0


    override fun onItemViewCreated() {
        super.onItemViewCreated()
        watchCountView = itemView.findViewById<TuxTextView>(R.id.gko)
    }

    override fun onBindItemView(landingItem: LandingItem) {
        val overview = landingItem.overview
        val coverImageView = itemView.findViewById<RemoteImageView>(R.id.gkp)
        val resources = coverImageView.context.resources
        val hierarchyBuilder = HierarchyBuilder(resources)
        // The hierarchy is rebuilt on every bind with an 8 dp corner radius.
        hierarchyBuilder.roundingParams = CornerRounding.fromRadius(DpConverter.dpToPx(8))
        // The placeholder and the failure image use the same drawable, so a failed load looks the
        // same as a pending one.
        hierarchyBuilder.placeholderImage = resources.getDrawable(R.drawable.at5)
        hierarchyBuilder.placeholderScaleType = ScaleTypes.PLACEHOLDER_SCALE
        hierarchyBuilder.failureImage = resources.getDrawable(R.drawable.at5)
        hierarchyBuilder.failureScaleType = ScaleTypes.FAILURE_SCALE
        coverImageView.setHierarchy(hierarchyBuilder.build())
        // Only the first cover URL is used; with no URL, only the placeholder hierarchy is shown.
        overview.cover?.urlList?.getOrNull(0)?.let {
            val width = coverWidth
            val height = coverHeight
            // If either dimension is still zero, the load waits until the view has been measured.
            if (width != 0 && height != 0) {
                ImageLoader.load(coverImageView, it, width, height)
            } else {
                // Size is unknown until layout, so load after the view is measured
                HandlerHook.viewPost(coverImageView) {
                    // The measured size is stored so that later binds skip the deferred path.
                    coverWidth = coverImageView.width
                    coverHeight = coverImageView.height
                    ImageLoader.load(coverImageView, it, coverWidth, coverHeight)
                }
            }
        }
        // A missing watch count is shown as the formatted value of 0.
        watchCountView?.text = NumberFormatter.format(overview.numWatched ?: 0L)
        itemView.findViewById<TuxIconView>(R.id.rgd)?.setIconRes(IconType.ICON_PLAY_FILL.id())

        // The listener is replaced on each bind, so the click uses the item that is currently
        // bound; a null collection id is passed on as null.
        ViewUtils.setClickListener(View.OnClickListener {
            viewModelDelegate.value.requestLogin(itemView.context, landingItem.overview.collectionId?.toString())
        }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val layoutIdRes = R.layout.bpk
        // The view is inflated without attaching it to the parent, so the list attaches it while
        // the parent still provides its layout params.
        return ViewUtils.inflate(ViewUtils.layoutInflater(context), layoutIdRes, parent, false)
    }
}
