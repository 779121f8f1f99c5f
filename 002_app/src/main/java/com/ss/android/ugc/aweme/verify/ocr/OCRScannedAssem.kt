/*
 * Displays the captured front and back document bitmaps held in OCRVerifyViewModel's static
 * verifyState and turns the user's choices into tracking events. onViewCreated finds a
 * VerifyTracker through the enclosing fragment, seeds the view model with the page content and a
 * BioVerifyFlow, then binds the nav bar, both buttons and three state subscriptions. Each button
 * and event subscription ends in sendEvent, which looks the tracker up again on every call. The
 * image layout is rebuilt from the shared static state whenever imageState changes, and onDestroy
 * clears that state, so it must be filled again before another instance can show images.
 */
package com.ss.android.ugc.aweme.verify.ocr

import app.ui.ActionButton2
import app.ui.BioVerifyFlow
import helpers.EventBridge
import app.ui.FeatureFlags52
import helpers.FlowOptions
import helpers.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.OcrFragmentLocator
import app.ui.OcrVerifyFlags
import helpers.RoundOutlineProvider
import app.ui.SubscribeHelper
import app.ui.VerifyTracker
import helpers.ViewUtils

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.verify.BaseVerifyUIContentAssem

import online.lihon.tiktok.R

class OCRScannedAssem : BaseVerifyUIContentAssem() {

    val featureFlag = FeatureFlags52.flag
    var cachedTracker: VerifyTracker? = null

    val vm by assemViewModel<OCRVerifyViewModel> { this }
    val navBar by lazy { containerView.findViewById<TuxNavBar>(R.id.gfm) }
    val leftImage by lazy { containerView.findViewById<ImageView>(R.id.fjm) }
    val rightImage by lazy { containerView.findViewById<ImageView>(R.id.gnd) }
    val singleImage by lazy { containerView.findViewById<ImageView>(R.id.bm8) }
    val guideView by lazy { containerView.findViewById<View>(R.id.fjy) }
    val cancelButton by lazy { containerView.findViewById<ActionButton2>(R.id.b55) }
    val submitButton by lazy { containerView.findViewById<ActionButton2>(R.id.dyo) }
    val placeholderView by lazy { containerView.findViewById<View>(R.id.eiy) }
    val emptyView by lazy { containerView.findViewById<View>(R.id.eq7) }
    val imagesContainer by lazy { containerView.findViewById<View>(R.id.frz) }

    // A negative flag resolves the tracker lazily; otherwise it is cached in cachedTracker.
    val lazyTracker: Lazy<VerifyTracker?>? =
        if (featureFlag < 0) lazy { OcrFragmentLocator.findFragment(this)?.tracker } else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val model = vm
        val content = contentModel
        // The tracker is stored on the view model either way. With a non-negative flag a null
        // lookup result is also cached, but because the cache is only trusted when non-null, the
        // lookup is retried on the next call.
        val tracker: VerifyTracker?
        if (featureFlag < 0) {
            tracker = lazyTracker!!.value
        } else {
            var cached = cachedTracker
            if (cached == null) {
                cached = OcrFragmentLocator.findFragment(this)?.tracker
                cachedTracker = cached
            }
            tracker = cached
        }
        // Page state and flow are only replaced when contentModel is present; a null content model
        // leaves whatever the view model already held.
        if (content != null) {
            model.pageState = content
            model.flow = BioVerifyFlow(
                content,
                tracker,
                null,
                FlowOptions(null)
            )
        }
        model.tracker = tracker

        // ── TopBar ──
        navBar.setNavActions(
            NavActionsBuilder().apply {
                showBack = false
                addStartActions(
                    arrayOf<NavAction>(
                        NavIconAction().apply {
                            applyDefaultStyle()
                            iconRes = R.raw.icon_chevron_left_ltr
                            // The chevron does not navigate by itself; it only sets guideClosed
                            // and emits the close event through EventBridge.
                            setOnClick {
                                markGuideClosed()
                            }
                        }
                    )
                )
            }
        )

        // ── Show images ──
        updateImages()

        // ── Cancel ──
        ViewUtils.setOnClick(cancelButton, View.OnClickListener {
            sendEvent("cancel")
        })

        // ── Edit ──
        ViewUtils.setOnClick(submitButton, View.OnClickListener {
            sendEvent("edit")
        })

        // ── State subscriptions ──
        SubscribeHelper.subscribe(this, vm, OCRVerifyState::imageState, null, { _ ->
            updateImages()
        }, 6)
        SubscribeHelper.subscribe(this, vm, OCRVerifyState::usePhotosEvent, null, { _ ->
            sendEvent("use_photos")
        }, 6)
        SubscribeHelper.subscribe(this, vm, OCRVerifyState::confirmEvent, null, { _ ->
            sendEvent("confirm")
        }, 6)

        // ── Page show tracking ──
        OcrFragmentLocator.findFragment(this)?.tracker?.sendEvent("rd_pipo_veri_center_page_show", null)
        // firstShowDone is read and then set before the check, so only the first view creation
        // after the flag was last false records startTime and sends the first-show event with a
        // zero cost.
        val wasFirstShow = OCRVerifyViewModel.firstShowDone
        OCRVerifyViewModel.firstShowDone = true
        if (!wasFirstShow) {
            val helper2 = OcrFragmentLocator.findFragment(this)?.tracker
            helper2?.apply {
                startTime = System.currentTimeMillis()
                sendEvent(
                    "rd_pipo_veri_center_page_first_show",
                    mapOf("interface_return_cost" to "0")
                )
            }
        }
    }

    /**
     * Every event name is reported through trackEvent when the fragment and tracker are found.
     * Without a tracker nothing is sent, including the dispatched use_photos event.
     */
    fun sendEvent(eventName: String) {
        OcrFragmentLocator.findFragment(this)?.tracker?.let {
            VerifyTracker.trackEvent(it, eventName)
        }
        // use_photos is also dispatched unless its flag is already set
        if (eventName == "use_photos" && !OcrVerifyFlags.consumeFlag("use_photos")) {
            OcrFragmentLocator.findFragment(this)?.tracker?.let { tracker ->
                OcrFragmentLocator.dispatch {
                    tracker.sendEvent("use_photos", null)
                }
            }
        }
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. For example, a valid front with a recycled
     * back skips the two-image branch and shows only the front. Two invalid bitmaps show the
     * placeholder and hide the empty view and the container.
     */
    fun updateImages() {
        val state = OCRVerifyViewModel.verifyState
        val frontBmp = state?.frontBitmap
        val backBmp = state?.backBitmap

        if (isBitmapValid(frontBmp) && isBitmapValid(backBmp)) {
            ViewUtils.setVisibility(8, placeholderView)
            ViewUtils.setVisibility(0, imagesContainer)
            leftImage.setImageBitmap(frontBmp)
            clipToRoundOutline(leftImage)
            rightImage.setImageBitmap(backBmp)
            clipToRoundOutline(rightImage)
        } else if (isBitmapValid(frontBmp)) {
            showSingleImage(frontBmp)
        } else if (isBitmapValid(backBmp)) {
            showSingleImage(backBmp)
        } else {
            ViewUtils.setVisibility(0, placeholderView)
            ViewUtils.setVisibility(8, emptyView)
            ViewUtils.setVisibility(8, imagesContainer)
        }
    }

    /**
     * In single-image mode the placeholder and emptyView are shown and the two-image container is
     * hidden. The caller has already checked the bitmap.
     */
    fun showSingleImage(bmp: Bitmap?) {
        ViewUtils.setVisibility(0, placeholderView)
        ViewUtils.setVisibility(0, emptyView)
        ViewUtils.setVisibility(8, imagesContainer)
        singleImage.setImageBitmap(bmp)
        clipToRoundOutline(singleImage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this runs, any later updateImages call finds no bitmaps and falls to the
        // placeholder branch.
        OCRVerifyViewModel.verifyState = null
    }

    companion object {
        @JvmStatic
        fun isBitmapValid(bmp: Bitmap?): Boolean {
            // Recycled bitmaps and bitmaps with a zero width or height count as missing, so they
            // are never handed to an ImageView.
            return bmp != null && !bmp.isRecycled && bmp.width > 0 && bmp.height > 0
        }

        @JvmStatic
        fun markGuideClosed() {
            OCRVerifyViewModel.guideClosed = true
            EventBridge().sendEvent("close_ocr_verify_guide", "{}")
        }

        @JvmStatic
        fun clipToRoundOutline(view: View) {
            // A view without a context is left unclipped.
            if (view.context == null) return
            view.outlineProvider = RoundOutlineProvider()
            view.clipToOutline = true
        }
    }
}
