/*
 * Intercepts taps on a collection photo item and turns taps in the side zones into moves to the
 * next or previous photo of a PhotoViewModelV2. Zone thresholds are the tap area view's width
 * scaled by ratios from SingleTapSwitchSubVHAbility, and the right threshold also depends on photo
 * mode and layout direction. When the parent is set, the component registers itself as
 * IPhotoModeSwitchAbility in a resolved owner's scope, and it removes that registration in
 * unregisterAbilities.
 */
package com.ss.android.ugc.aweme.ui.feed.collection

import app.ui.AbilityLocator
import app.ui.AbilityOwnerResolver
import app.ui.AbilityScopes
import app.ui.FeatureFlags52
import app.ui.FragmentUtils5
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.PhotoViewModelProvider
import app.ui.Reflection
import app.ui.RtlUtils
import app.ui.TapNone
import app.ui.TapResponse
import app.ui.TapResult
import app.ui.ViewModelLazyFactory
import com.ss.android.ugc.aweme.ability.IPhotoModeSwitchAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.SingleTapSwitchSubVHAbility
import com.ss.android.ugc.aweme.feed.collection.sub.component.BaseSubVHTapTouchInterceptComponent
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2

class PhotoTapInterceptComponent : BaseSubVHTapTouchInterceptComponent<PhotoTapInterceptComponent>(),
    IPhotoModeSwitchAbility {

    // A negative mode reads the photo mode flag through a lazily created delegate instead of a cached field
    private val lazyInitMode = FeatureFlags52.lazyInitMode

    private val photoViewModelLazy = ViewModelLazyFactory.lazyViewModel(
        this,
        Reflection.of(PhotoViewModelV2::class.java),
        PhotoViewModelProvider
    )
    val photoViewModel: PhotoViewModelV2 get() = photoViewModelLazy.value

    private val photoModeLazy =
        if (lazyInitMode < 0) LazyFactory.lazy { FragmentUtils5.photoModeOn(getHostContext().getSceneParams()) } else null

    private val singleTapAbility by LazyFactory3.lazy {
        AbilityLocator.get(AbilityLocator.hostOf(this), SingleTapSwitchSubVHAbility::class.java, null)
    }
    private val scopedOwnerLazy by LazyFactory3.lazy { AbilityOwnerResolver.resolve(this) }

    private val _delegate2 by LazyFactory3.lazy {}

    // Taps in the side zones switch to the next or previous photo; RTL layouts mirror the zones
    override fun interceptTap(affectedItem: Float, alpha: Float, relParentItem: Int, position: Long): TapResponse {
        // This is null when no context is attached. In that case both direction checks below pass,
        // so "next" wins whenever the photo count and index allow it.
        val isRtl = context?.let { RtlUtils.isRtl(it) }

        // In LTR the tap must be at or beyond the right threshold; in RTL it must be at or before
        // the left threshold. For example, in LTR photo mode with width 1000 and rightTapAreaRatio
        // 0.7, the threshold is 300, so a tap at 400 moves on unless the current photo is the
        // last.
        val switchToNext = !(isRtl == true && affectedItem > getLeftZoneWidth()) &&
            (isRtl != false || !(affectedItem < getRightZoneWidth())) &&
            photoViewModel.getPhotoCount() >= 2 &&
            photoViewModel.state.currentIndex != photoViewModel.getPhotoCount() - 1
        if (switchToNext) {
            photoViewModel.onTapSwitchStart()
            photoViewModel.switchToNext(true)
            photoViewModel.onTapHandled()
            // The arguments differ from the previous-photo result only in the third value: 1 here,
            // 2 there.
            return TapResult(false, false, 1, 3)
        }

        // This is the mirror of the next-photo test: in LTR the tap must be at or before the left
        // threshold, and in RTL at or beyond the right threshold.
        if ((isRtl != false || !(affectedItem > getLeftZoneWidth())) &&
            (isRtl != true || !(affectedItem < getRightZoneWidth())) &&
            photoViewModel.getPhotoCount() >= 2 &&
            photoViewModel.state.currentIndex != 0
        ) {
            photoViewModel.onTapSwitchStart()
            val previous = photoViewModel.state.currentIndex - 1
            // The clamp keeps the target at 0 or above, although currentIndex is already non-zero
            // here.
            photoViewModel.switchTo(if (previous < 0) 0 else previous)
            photoViewModel.onTapHandled()
            return TapResult(false, false, 2, 3)
        }

        // Between the two thresholds the tap is only marked handled; both branches return
        // TapNone.DEFAULT.
        if (!(affectedItem < getLeftZoneWidth()) && !(affectedItem > getRightZoneWidth())) {
            photoViewModel.onTapHandled()
            return TapNone.DEFAULT
        }
        return TapNone.DEFAULT
    }

    private var cachedPhotoMode: Boolean? = null

    fun getRightZoneWidth(): Float {
        // The elvis binds only to the else branch, so the cache path reads and stores the flag
        // once, while the delegate path never touches cachedPhotoMode.
        val isPhoto = if (lazyInitMode < 0) photoModeLazy!!.value else cachedPhotoMode
            ?: FragmentUtils5.photoModeOn(getHostContext().getSceneParams()).also { cachedPhotoMode = it }
        // Outside photo mode, and in RTL photo mode, the result is width times rightTapAreaRatio.
        // In LTR photo mode, or with no context, it is width times one minus that ratio. A missing
        // ability makes the ratio 1, which gives the full width or 0.
        if (!isPhoto) {
            return getTapAreaView().width * (singleTapAbility?.rightTapAreaRatio() ?: 1f)
        }
        return context?.let { RtlUtils.isRtl(it) }.let {
            if (it == true) {
                getTapAreaView().width * (singleTapAbility?.rightTapAreaRatio() ?: 1f)
            } else {
                getTapAreaView().width * (1.0f - (singleTapAbility?.rightTapAreaRatio() ?: 1f))
            }
        }
    }

    fun getLeftZoneWidth(): Float {
        // A missing ability gives a ratio of 0, which makes the left threshold 0.
        return getTapAreaView().width * (singleTapAbility?.leftTapAreaRatio() ?: 0f)
    }
    override fun onParentSet() {
        super.onParentSet()
        // Registration runs only when the owner resolves to non-null; unregisterAbilities reuses
        // the same lazily resolved owner, so both act on the same scope.
        scopedOwnerLazy?.let {
            AbilityLocator.register(AbilityScopes.of(it), this, IPhotoModeSwitchAbility::class.java, null, null)
        }
    }

    override fun unregisterAbilities() {
        super.unregisterAbilities()
        scopedOwnerLazy?.let {
            AbilityLocator.unregister(AbilityScopes.of(it), IPhotoModeSwitchAbility::class.java, null)
        }
    }
}
