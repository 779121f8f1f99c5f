/*
 * Wires a drag-to-dismiss gesture onto the panel's root DragLayout. A drag start clips the current
 * media views to their bounds, a drag end restores their background outlines, and an exit finishes
 * the host activity. The media is found through the panel's page info: photo-slide posts use the
 * image view from the photo slides ability, and other posts use the card model's video view and
 * its container. Most collaborators sit in lazy holders and are resolved on first access.
 */
package com.ss.android.ugc.aweme.detail.ui.friends

import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import app.AbilityLocator
import app.ui.AbilityResolver5
import app.ui.AwemeChecker
import app.ui.CardModel
import app.DragLayout
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.LazyFactory
import app.ui.LazyFactory3
import app.LazyValue
import app.ui.LazyValue4
import app.ui.PageInfo2
import app.ui.SlidesImageView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility

class FriendsDetailDraggableAssem : BasePanelUIComponent() {

    val dragLayoutLazy: LazyValue<DragLayout> =
        LazyFactory.create {
            // The root view must be a DragLayout, or this cast throws on the first call to
            // getDragLayout.
            getRootView() as DragLayout
        }

    val outlineProviderLazy: LazyValue<ViewOutlineProvider> =
        LazyFactory.create {
            ViewOutlineProvider.BOUNDS
        }

    val photoSlidesAbilityLazy: LazyValue4<IPhotoSlidesAbility?> =
        LazyFactory3.create {
            AbilityLocator.locate(AbilityLocator.getHost(this), IPhotoSlidesAbility::class.java, null)
        }

    val currentPageLazy: LazyValue4<PageInfo2?> =
        LazyFactory3.create {
            getPanelAbility()
        }

    val cardModelLazy: LazyValue4<CardModel?> =
        LazyFactory3.create {
            this.getPanelAbility()?.getCardModel()
        }

    val slidesImageViewLazy: LazyValue4<SlidesImageView?> =
        LazyFactory3.create {
            photoSlidesAbilityLazy.value?.getSlidesImageView()
        }

    /**
     * Read once at construction, this value decides whether the clean ability comes from a lazy
     * holder or from the manual cache in getCleanAbility.
     */
    val abilityMode: Int = FeatureFlags52.ABILITY_MODE

    @JvmField
    var cleanAbility: IFeedCleanAbility? = null

    // Only created when the clean ability is resolved lazily (negative mode).
    val cleanAbilityLazy: LazyValue<IFeedCleanAbility?>? =
        if (abilityMode < 0) {
            LazyFactory.create { AbilityLocator.locate(AbilityLocator.getHost(this), IFeedCleanAbility::class.java, null) }
        } else null

    val previewContainerLazy: LazyValue4<ViewGroup?> =
        LazyFactory3.create {
            this.getPanelAbility()?.getCardModel()?.getVideoContainer()
        }

    override fun onViewCreated(view: View) {
        // The start and end callbacks form a pair, so clipping is on only while a drag is in
        // progress.
        getDragLayout().setOnDragStart { applyClipToMedia(true) }
        getDragLayout().setOnDragEnd { applyClipToMedia(false) }
        getDragLayout().setOnSwipeUp { }
        // If the component has no fragment or activity, the exit does nothing.
        getDragLayout().setOnExit { FragmentUtils3.getFragment(this)?.activity?.finish() }
        getDragLayout().setEnableDragRight { true }
        getDragLayout().setEnableDragDown { true }
        getDragLayout().setEnableSwipeUp { true }
    }

    fun getDragLayout(): DragLayout {
        return dragLayoutLazy.value
    }

    /**
     * This is looked up again on every call, with no caching, and it yields null when the fragment
     * or its view pager ability is missing.
     */
    fun getPanelAbility(): PageInfo2? {
        return FragmentUtils3.getFragment(this)?.let { fragment ->
            AbilityResolver5.getViewPagerAbility(fragment)?.getPageInfo()
        }
    }

    // Negative mode uses the lazy holder; otherwise the ability is looked up once and cached.
    fun getCleanAbility(): IFeedCleanAbility? {
        return if (abilityMode < 0) {
            // The !! holds because cleanAbilityLazy is non-null exactly when abilityMode is
            // negative, which is the condition of this branch.
            cleanAbilityLazy!!.value
        } else {
            // A null lookup result is not cached, so the locate call repeats until it finds an
            // ability.
            if (cleanAbility == null) {
                cleanAbility = AbilityLocator.locate(AbilityLocator.getHost(this), IFeedCleanAbility::class.java, null)
            }
            cleanAbility
        }
    }

    // Clips the current photo or video views to the outline provider, or restores the background outline.
    fun applyClipToMedia(enable: Boolean) {
        // Because of the == true check, a missing page info or aweme takes the video branch, just
        // as a non-photo post does.
        if (this.getPanelAbility()?.getAweme()?.let { aweme -> AwemeChecker.isPhotoSlides(aweme) } == true) {
            photoSlidesAbilityLazy.value?.getSlidesImageView()?.getImageView()?.let { photoView ->
                applyOutlineClip(photoView, enable)
            }
        } else {
            this.getPanelAbility()?.getCardModel()?.getVideoView()?.let { videoView ->
                applyOutlineClip(videoView, enable)
            }
            // The video view and its container are each clipped on their own, and only when
            // present.
            this.getPanelAbility()?.getCardModel()?.getVideoContainer()?.let { container ->
                applyOutlineClip(container, enable)
            }
        }
    }

    fun applyOutlineClip(target: View, enable: Boolean) {
        // Enabling sets the BOUNDS provider and turns clipping on, while disabling sets BACKGROUND
        // and turns clipping off.
        target.setOutlineProvider(
            if (enable) (outlineProviderLazy.value) else (ViewOutlineProvider.BACKGROUND),
        )
        target.setClipToOutline(enable)
    }
}
