/*
 * Manages QR-code scanning on a camera search screen. It injects its own views into the host
 * ConstraintLayout returned by LJJIZ(), switches between TAKE_PHOTO and QR_SCAN modes with
 * animated transitions, and starts or stops recognition on a session taken from the IVESDKAbility
 * recorder. Results reach onCaptureRequest: in QR_SCAN they open a middle page through
 * MiddlePageLoader and log an event, while in TAKE_PHOTO a code known to ScanRecordStore becomes a
 * tappable dot that updateOverlay places inside a computed safe area. Album pictures go through
 * VEUtils.scanPicture in onPictureChosen. The paths share mode, the scan flags, captureState and
 * captureRect, and onViewCreated must build the views before mode changes show anything.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.record.qrcode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.CameraFeatureCheck
import app.ui.CameraPermissionCheck
import app.ui.ColorHelper
import app.ui.ConstraintLayoutParams
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DotPosition
import app.ui.DotSide
import app.ui.EnigmaAlgorithmConfigBuilder
import app.ui.EnigmaAlgorithmParam
import app.ui.EventLogger2
import app.ui.FeedItemAware
import app.ui.InterpolatorFactory
import app.ui.MiddlePageLoader
import app.ui.PermissionChecker4
import app.ui.PhotoScanInfo
import app.ui.PhotoScanState
import app.ui.QRCodeOpenResult
import app.ui.QrScanCallback
import app.ui.RtlUtils
import app.ui.ScanCodeMode
import app.ui.ScanLineView
import app.ui.ScanMode2
import app.ui.ScanOverlayView
import app.ui.ScanRecordStore
import app.ui.ScanSource
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.TakePhotoExperiment
import app.ui.UriPathResolver
import app.ui.ViewTreeOwners
import app.ui.ViewUtils
import app.ui.VisualSearchQRCodeEntryState
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoScope
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.product.api.IEcProductCardAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.search.debug.IVisualSearchDebugService
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.vesdk.VEUtils
import com.ss.android.vesdk.algorithm.VEBachQRCodeResult
import j0q.b
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONObject
import java.security.MessageDigest

/**
 * Bound under IEcQRCodeScanAbility in the EcTakePhotoScope found from the host, so other
 * components reach it through that scope and not through a direct reference.
 */
class VisualSearchQRCodeScanAssem : UIContentAssem(), IEcQRCodeScanAbility, FeedItemAware,
    ScopeProvider {

    /**
     * Looks up IEcPreviewViewAbility from the owner of the host view on every call and returns
     * null when no owner or ability is found. Every caller therefore treats log params and the
     * product model as optional.
     */
    fun getEnterParams(): PhotoSearchEnterParams? =
        AbilityLocator.findAbility(
            ViewTreeOwners.findOwner(LJJIZ(), null),
            IEcPreviewViewAbility::class.java,
            null
        )?.getEnterParams()

    /**
     * Entry button shown only in TAKE_PHOTO mode. Tapping it switches to QR_SCAN only while
     * entryState.visualSearchEnabled is true.
     */
    private var entryLayout: LinearLayout? = null
    /**
     * Full-screen FrameLayout tagged ANCHOR_TAG whose only child is the ScanOverlayView. It is
     * kept non-clickable, so only the overlay's own anchor listener reacts to taps.
     */
    private var anchorLayout: FrameLayout? = null
    /**
     * Overlay that draws the scan dot and the debug rectangles. It stays null until onViewCreated
     * finds or creates an anchor, and updateOverlay does nothing without it.
     */
    private var scanView: ScanOverlayView? = null
    /**
     * Full-height container whose bottom margin follows modeBottomMargin. It holds the scan frame
     * and is visible only while the QR_SCAN transition is shown.
     */
    private var modeContainer: FrameLayout? = null
    /**
     * Pill-shaped button that is vertically centred on the root layout and switches back to
     * TAKE_PHOTO. It is clickable only in QR_SCAN.
     */
    private var backLayout: LinearLayout? = null
    private var guideText: TuxTextView? = null
    /**
     * Gradient view kept just below the bottom bar in drawing order. Its bottom margin is
     * bottomInset minus 14dp, floored at zero.
     */
    private var bottomGradient: View? = null
    /**
     * Never negative, because setBottomInset clamps it to zero or more.
     */
    private var bottomInset = 0
    /**
     * Used as is for the mode container's bottom margin, with no 14dp offset.
     */
    private var modeBottomMargin = 0
    /**
     * Square frame of 271dp centred in modeContainer, holding scanFrameView. It starts hidden at
     * alpha 0 and is faded in by the QR_SCAN transition.
     */
    private var scanFrame: FrameLayout? = null
    private var scanFrameView: ScanLineView? = null
    /**
     * Cache for getRootLayout. Only a successful lookup is stored.
     */
    private var rootLayout: ConstraintLayout? = null
    /**
     * Ensures the R.id.cry view's bottom margin is moved onto the root layout at most once per
     * view lifetime. onDestroy resets it, so a recreated view runs the move again.
     */
    private var marginsAdjusted = false
    /**
     * Holds the fade-and-scale animation of entryLayout, despite its name. Any running one is
     * cancelled before a new one starts or the entry is hidden.
     */
    private var backAnimator: Animator? = null
    /**
     * Current mode-transition AnimatorSet. It is cancelled before a new transition starts and
     * cleared in each transition's end listener.
     */
    private var modeAnimator: Animator? = null
    private var mode: ScanMode2 = ScanMode2.TAKE_PHOTO
    /**
     * Mode for which updateEntryVisibility last ran the transition. A repeat call with the same
     * mode skips the animation and the product-card notification, and null forces the next call to
     * run both.
     */
    private var lastScanMode: ScanMode2? = null
    /**
     * True once the session's LIZ accepted the current algorithmParam. resetScan and a session
     * change set it back to false.
     */
    private var scanActive = false
    /**
     * Holds the continuous flag of the last successful startScan. TAKE_PHOTO captures are handled
     * only when it is true, that is, only for continuous scans.
     */
    private var scanOnce = false
    /**
     * Set while a code found in QR_SCAN is being opened, so further onCaptureRequest calls are
     * ignored until startScan clears it again.
     */
    private var scanPending = false
    /**
     * Last code that opened successfully. A repeated detection of the same code restarts scanning
     * instead of opening it again.
     */
    private var lastScanResult: String? = null
    /**
     * Seeded from the permission check in onViewCreated and replaced by onEnabledChanged. It gates
     * scanning, the guide text and the entry state.
     */
    private var visualSearchEnabled = false
    /**
     * Rebuilt whenever visualSearchEnabled changes. The initial value always has
     * visualSearchEnabled false, until onViewCreated or onEnabledChanged replaces it.
     */
    private var entryState = VisualSearchQRCodeEntryState(
        showEntry = CameraFeatureCheck.isEnabled(),
        visualSearchEnabled = false
    )
    /**
     * A default PhotoScanState means no capture. done together with non-null info marks a capture
     * to show as a dot in TAKE_PHOTO.
     */
    private var captureState = PhotoScanState()
    /**
     * Copy of the rect given to the latest accepted capture, so later changes to the caller's Rect
     * cannot move the dot. It is null whenever no capture is shown.
     */
    private var captureRect: Rect? = null
    /**
     * Delayed overlay refresh posted on the host view. It is removed from the queue before being
     * replaced and on every reset, so at most one is pending.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Session that scanCallback is attached to. startScan compares it by identity to detect a new
     * recorder session.
     */
    private var qrScanSession: b? = null
    /**
     * Param last accepted by the session, passed to LIZIZ when scanning stops. resetScan and
     * startScan clear it together with scanActive.
     */
    private var algorithmParam: EnigmaAlgorithmParam? = null
    /**
     * Makes the entry icon exposure event fire at most once per instance.
     */
    private var qrIconShown = false
    /**
     * Construction time. It serves as the impr id of the icon event and as the prefix of every
     * capture impr id.
     */
    private val startTime: Long = System.currentTimeMillis()
    private val selfRef: VisualSearchQRCodeScanAssem = this

    /**
     * Binds this instance under IEcQRCodeScanAbility in the EcTakePhotoScope found from the host.
     * unbindScopeAbility must use the same scope class and ability class to undo it.
     */
    override fun bindScopeAbility(ti: AbilityHost) {
        ScopeChecker.findScope(ti, arrayOf<Class<*>>(EcTakePhotoScope::class.java)).bindAbility(
            selfRef,
            IEcQRCodeScanAbility::class.java
        )
    }

    override fun unbindScopeAbility(ti: AbilityHost) {
        ScopeChecker.findScope(ti, arrayOf<Class<*>>(EcTakePhotoScope::class.java)).unbindAbility(
            selfRef,
            IEcQRCodeScanAbility::class.java
        )
    }

    init {
        checkSupervisorPrepared()
    }

    /**
     * Finds tagged views or creates them, so a recreated view tree gets no duplicates, then brings
     * the state in line. The order is margins, bottom gradient, guide text, entry and back
     * buttons, overlay anchor, and last the mode-dependent visibility. The final three calls read
     * views built earlier in this method, so they must stay at the end.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Moves a nonzero bottom margin from the R.id.cry view onto the root layout and zeroes the
        // original. For example, a margin of 48 adds 48 to the root layout's margin and leaves 0
        // on the cry view. If either layout params has an unexpected type, the flag stays false
        // and the next call tries again.
        if (!marginsAdjusted) {
            val cl = getRootLayout()
            if (cl != null) {
                val container = LJJIZ().findViewById<View>(R.id.cry)
                if (container != null) {
                    val containerMarginParam =
                        container.layoutParams as? ConstraintLayoutParams
                    val clMarginParam = cl.layoutParams as? ViewGroup.MarginLayoutParams
                    if (containerMarginParam != null && clMarginParam != null) {
                        if (containerMarginParam.bottomMargin != 0) {
                            clMarginParam.bottomMargin += containerMarginParam.bottomMargin
                            cl.layoutParams = clMarginParam
                            containerMarginParam.bottomMargin = 0
                            container.layoutParams = containerMarginParam
                            marginsAdjusted = true
                        } else {
                            marginsAdjusted = true
                        }
                    }
                }
            }
        }
        // Reuses the known gradient, else one found by tag in the host, else builds a new one. In
        // every case arrangeLayers then keeps it under the bottom bar and raises the guide, the
        // back button and the root layout above it.
        bottomGradient?.let {
            applyBottomMargin(it)
            (LJJIZ() as? ConstraintLayout)?.let { layout ->
                layout.arrangeLayers(
                    it,
                    getRootLayout()
                )
            }
        }
            ?: (LJJIZ() as? ConstraintLayout)?.let { layout ->
                val cl = getRootLayout() ?: return@let
                layout.findViewWithTag<View>(BOTTOM_GRADIENT_TAG)?.let { existing ->
                    applyBottomMargin(existing)
                    layout.arrangeLayers(existing, cl)
                    bottomGradient = existing
                } ?: run {
                    // Vertical gradient from transparent at the top to a dark colour at the
                    // bottom. createBottomParams sets its height to 220dp.
                    val gradientView = View(LJJIZ().context).apply {
                        tag = BOTTOM_GRADIENT_TAG
                        background = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(Color.TRANSPARENT, 0x4D000000)
                        )
                    }
                    // Uses the same margin rule as applyBottomMargin. At 3x density, 14dp rounds
                    // to 42, so bottomInset 100 gives a margin of 58, and any inset below 42 gives
                    // 0.
                    gradientView.layoutParams = createBottomParams(
                        (bottomInset - DimenUtils.round(DensityUtils.dp(14))).coerceAtLeast(
                            0
                        )
                    )
                    // Adding at the bottom bar's index draws the gradient just beneath the bar.
                    // Without the bar it is added on top of all children.
                    val bottomIndex = layout.findViewById<View>(R.id.tzg)?.let { layout.indexOfChild(it) }
                    if (bottomIndex != null && bottomIndex >= 0) {
                        layout.addView(gradientView, bottomIndex)
                    } else {
                        layout.addView(gradientView)
                    }
                    layout.arrangeLayers(gradientView, cl)
                    bottomGradient = gradientView
                }
            }
        // The permission result seeds visualSearchEnabled. The r7d and r7e views are hidden and
        // the guide is built only when permission is granted and one of the camera checks is
        // enabled.
        val permissionGranted = PermissionChecker4.hasPermission(LJJIZ().context)
        visualSearchEnabled = permissionGranted
        if (permissionGranted && (CameraFeatureCheck.isEnabled() || CameraPermissionCheck.isEnabled())) {
            LJJIZ().findViewById<View>(R.id.r7d)?.visibility = View.GONE
            LJJIZ().findViewById<View>(R.id.r7e)?.visibility = View.GONE
            guideText = ensureGuideText()
        }
        // The entry, mode container, back button and scan frame exist only when CameraFeatureCheck
        // is enabled. Otherwise those fields stay null and later calls on them do nothing through
        // safe calls.
        if (CameraFeatureCheck.isEnabled()) {
            entryLayout = ensureEntryLayout()
            modeContainer = ensureModeContainer()
            backLayout = ensureBackLayout()
            ensureScanFrame()
            // The flag is read at click time, so a later onEnabledChanged takes effect without new
            // listeners.
            entryLayout?.setOnClickListener {
                if (entryState.visualSearchEnabled) {
                    setMode(ScanMode2.QR_SCAN)
                }
            }
            // Does nothing unless the current mode is QR_SCAN.
            backLayout?.setOnClickListener {
                if (mode == ScanMode2.QR_SCAN) {
                    setMode(ScanMode2.TAKE_PHOTO)
                }
            }
        }
        // Rebuilt after visualSearchEnabled is settled, so updateEntryVisibility at the end of
        // this method sees the current value.
        entryState = VisualSearchQRCodeEntryState(
            showEntry = CameraFeatureCheck.isEnabled(),
            visualSearchEnabled = visualSearchEnabled
        )
        // In TAKE_PHOTO this may start continuous scanning, or reset scanning when visual search
        // is disabled.
        updateScanState()
        // Reuses a FrameLayout tagged ANCHOR_TAG, forcing match-parent params pinned to all four
        // parent edges if its params differ, or creates one. This happens only when the host is a
        // ConstraintLayout.
        var anchor = anchorLayout
        if (anchor == null) {
            val rootLayout = LJJIZ() as? ConstraintLayout
            if (rootLayout != null) {
                anchor = rootLayout.findViewWithTag<FrameLayout>(ANCHOR_TAG)
                if (anchor != null) {
                    val anchorLayoutParams = anchor.layoutParams as? ConstraintLayoutParams
                    if (anchorLayoutParams == null ||
                        anchorLayoutParams.width != ConstraintLayout.LayoutParams.MATCH_PARENT ||
                        anchorLayoutParams.height != ConstraintLayout.LayoutParams.MATCH_PARENT ||
                        anchorLayoutParams.startToStart != ConstraintLayout.LayoutParams.PARENT_ID ||
                        anchorLayoutParams.endToEnd != ConstraintLayout.LayoutParams.PARENT_ID ||
                        anchorLayoutParams.topToTop != ConstraintLayout.LayoutParams.PARENT_ID ||
                        anchorLayoutParams.bottomToBottom != ConstraintLayout.LayoutParams.PARENT_ID
                    ) {
                        anchor.layoutParams = ConstraintLayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        anchor.requestLayout()
                    }
                    anchorLayout = anchor
                } else {
                    anchor = FrameLayout(LJJIZ().context).apply {
                        tag = ANCHOR_TAG
                        visibility = View.VISIBLE
                        layoutParams = ConstraintLayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        rootLayout.addView(this)
                    }
                    anchorLayout = anchor
                }
            }
        }
        if (anchor != null) {
            anchorLayout = anchor
            // The overlay is expected as the anchor's first child. If something else is there, the
            // anchor is emptied before a new overlay is added, so the overlay remains the only
            // child.
            val overlay = (anchor.getChildAt(0) as? ScanOverlayView) ?: ScanOverlayView(anchor.context).also {
                anchor.removeAllViews()
                anchor.addView(it)
            }
            val overlayParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            ViewUtils.show(overlay)
            overlay.layoutParams = overlayParams
            scanView = overlay
            // Clears any dot left from an earlier view lifetime before updateOverlay positions it
            // again.
            overlay.reset()
            overlay.setOnAnchorClickListener { handleAnchorClick() }
            updateOverlay()
            anchor.visibility = View.VISIBLE
            // Leaves the anchor non-clickable so touches are not taken by it. Taps on the dot
            // still reach handleAnchorClick through the overlay's own listener.
            anchor.isClickable = false
        }
        // The same three updates run at the end of setMode and onEnabledChanged, and they bring
        // the guide, the entry and the dot in line with the mode.
        val currentMode = mode
        updateGuideText(currentMode)
        updateEntryVisibility(currentMode)
        applyCaptureState(currentMode)
    }

    /**
     * Negative insets become 0. The new value updates both the gradient margin (inset minus 14dp)
     * and the mode container margin (the inset itself), but only for views that already exist.
     */
    override fun setBottomInset(bottomInset: Int) {
        var normalizedInset = bottomInset
        if (bottomInset < 0) {
            normalizedInset = 0
        }
        this.bottomInset = normalizedInset
        modeBottomMargin = normalizedInset
        bottomGradient?.let { applyBottomMargin(it) }
        modeContainer?.let { applyContainerLayout(it) }
    }

    /**
     * When called off the main looper, reposts itself to the host view and returns. With visual
     * search off it only resets. QR_SCAN restarts a single-shot scan, while TAKE_PHOTO leaves the
     * choice to updateScanState.
     */
    override fun onStopScan() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LJJIZ().post { onStopScan() }
            return
        }
        if (!visualSearchEnabled) {
            resetScan()
            return
        }
        when (mode) {
            ScanMode2.QR_SCAN -> startScan(false)
            ScanMode2.TAKE_PHOTO -> updateScanState()
        }
    }

    /**
     * Rebuilds entryState first. With Wq() && LLJJI true, disabling while in QR_SCAN goes through
     * setMode for the full animated return; otherwise the three UI updates run. In the other
     * branch the mode is only assigned, and just the guide visibility and scan state are
     * refreshed, with no entry or overlay update.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        visualSearchEnabled = enabled
        entryState = VisualSearchQRCodeEntryState(
            showEntry = CameraFeatureCheck.isEnabled(),
            visualSearchEnabled = enabled
        )
        if (Wq() && LLJJI) {
            if (!enabled && mode == ScanMode2.QR_SCAN) {
                setMode(ScanMode2.TAKE_PHOTO)
            } else {
                updateScanState()
                val currentMode = mode
                updateGuideText(currentMode)
                updateEntryVisibility(currentMode)
                applyCaptureState(currentMode)
            }
        } else {
            if (!enabled && mode == ScanMode2.QR_SCAN) {
                mode = ScanMode2.TAKE_PHOTO
            }
            guideText?.apply {
                visibility =
                    if (shouldShowGuide(mode)) View.VISIBLE else View.GONE
            }
            updateScanState()
        }
    }

    /**
     * Returns false outside QR_SCAN, for a blank or unresolvable path, when there is no scan
     * result, for a nonzero retCode, or for blank text. It returns true for any non-blank code
     * found in the picture, even one equal to lastScanResult that is not opened again. runCatching
     * turns exceptions from path resolution into false.
     */
    override fun onPictureChosen(
        path: String?,
        typeDetail: String?
    ): Boolean {
        if (mode != ScanMode2.QR_SCAN) return false
        if (path.isNullOrBlank()) return false
        val authorityPath = runCatching {
            UriPathResolver.getPath(LJJIZ().context, Uri.parse(path))
        }.getOrNull()
        if (authorityPath.isNullOrBlank()) return false
        // Asks for a 1280 by 720 decode of the resolved file, with PICTURE as the scan source.
        val param = EnigmaAlgorithmConfigBuilder().apply {
            params.picturePath = authorityPath
            params.scanSource = ScanSource.PICTURE.ordinal
            params.setEnableStyleID = true
            params.reqWidth = 1280
            params.reqHeight = 720
        }.buildAlgorithmParam()
        val result =
            VEUtils.scanPicture(param) ?: return false
        // typeDetail falls back to the enter params. Only "choose_album_extend_panel" maps to
        // "choose_album_exposed"; null with no enter params, for example, yields "choose_album".
        val baseTypeDetail =
            typeDetail ?: getEnterParams()?.logParams?.photoSearchTypeDetail
        val alternativeImage =
            if (baseTypeDetail == "choose_album_extend_panel") "choose_album_exposed" else "choose_album"
        if (result.retCode == 0) {
            val resultText = result.result.orEmpty()
            if (resultText.isBlank()) return false
            // A code equal to the last successful one is neither opened nor logged. resetScan
            // clears lastScanResult here, and onScanResult sets it again only after a successful
            // open.
            if (lastScanResult != resultText) {
                val codeType = result.type
                resetScan()
                // Opens, logs, then hands the result to onScanResult, strictly in that order
                // inside the coroutine. The open suspends until MiddlePageLoader returns.
                lifecycleScope.launch {
                    val openResult = fetchMiddlePage(codeType, resultText, alternativeImage)
                    logQrScanEvent(resultText, alternativeImage, null)
                    onScanResult(resultText, openResult)
                }
            }
            return true
        }
        return false
    }

    /**
     * Only acts in QR_SCAN. The single-shot scan restarts 200 ms after being posted on the host
     * view.
     */
    override fun onResumeScan() {
        if (mode != ScanMode2.QR_SCAN) return
        LJJIZ().postDelayed({ startScan(false) }, 200L)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(this, arrayOf<Class<*>>(EcTakePhotoScope::class.java))
    }

    /**
     * resetScan runs first, while qrScanSession is still set, so the active param reaches LIZIZ.
     * LIZJ(null) then detaches the callback, and only after that are animators and view references
     * released. marginsAdjusted is reset so a new view moves the margin again.
     */
    override fun onDestroy() {
        resetScan()
        qrScanSession?.LIZJ(null)
        backAnimator?.cancel()
        backAnimator = null
        scanView?.reset()
        modeAnimator?.cancel()
        modeAnimator = null
        scanFrameView?.stop()
        pendingRunnable = null
        lastScanMode = null
        qrScanSession = null
        entryLayout = null
        anchorLayout = null
        modeContainer = null
        backLayout = null
        guideText = null
        bottomGradient = null
        scanFrame = null
        scanFrameView = null
        scanView = null
        rootLayout = null
        marginsAdjusted = false
        super.onDestroy()
    }

    /**
     * QR_SCAN drops any TAKE_PHOTO capture, hiding its dot, before starting a single-shot scan.
     * TAKE_PHOTO leaves the decision to updateScanState. Both branches end with the guide, entry
     * and capture updates, so the UI follows the new mode.
     */
    fun setMode(newMode: ScanMode2) {
        mode = newMode
        when (newMode) {
            ScanMode2.QR_SCAN -> {
                captureRect = null
                captureState = PhotoScanState()
                applyCaptureState(mode)
                startScan(false)
                updateGuideText(newMode)
                updateEntryVisibility(newMode)
                applyCaptureState(newMode)
            }

            ScanMode2.TAKE_PHOTO -> {
                updateScanState()
                updateGuideText(newMode)
                updateEntryVisibility(newMode)
                applyCaptureState(newMode)
            }
        }
    }

    /**
     * The entry shows only in TAKE_PHOTO with showEntry set. When disabled it shows at alpha 0.34
     * and is not clickable. The fade-and-scale-in runs only when the entry was not already
     * visible. The second half runs the mode transition, and only when the mode differs from
     * lastScanMode.
     */
    private fun updateEntryVisibility(currentMode: ScanMode2) {
        val shouldShow =
            entryState.showEntry && currentMode == ScanMode2.TAKE_PHOTO
        val wasVisible = entryLayout?.visibility == View.VISIBLE
        entryLayout?.isClickable = shouldShow && entryState.visualSearchEnabled
        if (shouldShow) {
            entryLayout?.visibility = View.VISIBLE
            entryLayout?.alpha = if (entryState.visualSearchEnabled) 1f else 0.34f
            // Animates alpha from 0 to the target, 1 or 0.34, and scale from 0.9 to 1 over 200 ms.
            // Any earlier entry animation is cancelled first, so the two never run together.
            if (!wasVisible) {
                val targetAlpha =
                    if (entryState.visualSearchEnabled) 1f else 0.34f
                entryLayout?.let { layout ->
                    backAnimator?.cancel()
                    backAnimator = null
                    layout.alpha = 0f
                    layout.scaleX = 0.9f
                    layout.scaleY = 0.9f
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(layout, View.ALPHA, 0f, targetAlpha),
                        ObjectAnimator.ofFloat(layout, View.SCALE_X, 0.9f, 1f),
                        ObjectAnimator.ofFloat(layout, View.SCALE_Y, 0.9f, 1f)
                    )
                    set.duration = 200L
                    set.interpolator = InterpolatorFactory.defaultInterpolator()
                    backAnimator = set
                    set.start()
                }
                // The icon exposure is reported once per assem
                if (!qrIconShown) {
                    qrIconShown = true
                    logVisualSearchEvent(
                        "search_visual_qr_code_icon",
                        "show",
                        startTime.toString()
                    )
                }
            }
        } else {
            backAnimator?.cancel()
            backAnimator = null
            entryLayout?.visibility = View.GONE
        }
        // Same mode as last time: only back-button clickability is refreshed, and no animation or
        // notification runs.
        if (lastScanMode == currentMode) {
            backLayout?.isClickable = currentMode == ScanMode2.QR_SCAN
            return
        }
        lastScanMode = currentMode
        val hide = currentMode == ScanMode2.QR_SCAN
        // The product card is told once per mode change whether QR mode is active.
        AbilityLocator.findAbility(
            ViewTreeOwners.findOwner(LJJIZ(), null),
            IEcProductCardAbility::class.java,
            null
        )?.onQrScanModeChanged(hide)
        // Entering QR_SCAN fades the root layout out in 50 ms and hides it at the end. The frame
        // fades in over 150 ms, and the back button fades in over 200 ms after a 150 ms delay. If
        // a required view is missing the block exits silently, with lastScanMode already updated.
        if (hide) run {
            val cl = getRootLayout() ?: return@run
            val container = ensureModeContainer() ?: return@run
            val back = ensureBackLayout() ?: return@run
            ensureGuideText()
            ensureScanFrame()
            val frame = scanFrame ?: return@run
            modeAnimator?.cancel()
            modeAnimator = null
            scanFrameView?.stop()
            container.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            frame.visibility = View.VISIBLE
            frame.scaleX = 1f
            frame.scaleY = 1f
            back.alpha = 0f
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(cl, View.ALPHA, cl.alpha, 0f)
                        .apply {
                            duration = 50L
                            interpolator = LinearInterpolator()
                        },
                    ObjectAnimator.ofFloat(frame, View.ALPHA, frame.alpha, 1f)
                        .apply {
                            duration = 150L
                            interpolator = LinearInterpolator()
                        },
                    ObjectAnimator.ofFloat(back, View.ALPHA, 0f, 1f)
                        .apply {
                            startDelay = 150L
                            duration = 200L
                            interpolator = InterpolatorFactory.fadeInInterpolator()
                        }
                )
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Android calls onAnimationEnd after a cancel as well, so a cancelled
                            // transition still hides the root layout and clears modeAnimator.
                            cl.visibility = View.GONE
                            modeAnimator = null
                        }
                    }
                )
                modeAnimator = this
                start()
            }
        } else run {
            // Returning to TAKE_PHOTO animates only when the container is visible or the root
            // layout is not fully shown. At startup, with the container GONE and the root visible
            // at alpha 1, nothing animates. The mode container is not created here.
            val cl = getRootLayout() ?: return@run
            val container = modeContainer ?: return@run
            val back = backLayout
            val frame = scanFrame
            modeAnimator?.cancel()
            modeAnimator = null
            scanFrameView?.stop()
            if (container.visibility == View.VISIBLE ||
                cl.visibility != View.VISIBLE || cl.alpha != 1f
            ) {
                cl.visibility = View.VISIBLE
                val animators = ArrayList<Animator>()
                back?.let {
                    animators.add(
                        ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 0f).apply {
                            duration = 50L
                            interpolator = LinearInterpolator()
                        }
                    )
                }
                frame?.let {
                    animators.add(
                        ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 0f).apply {
                            duration = 50L
                            interpolator = LinearInterpolator()
                        }
                    )
                }
                // The root layout fades back to alpha 1 over 250 ms, while the back button and
                // frame fade out in 50 ms.
                animators.add(
                    ObjectAnimator.ofFloat(cl, View.ALPHA, cl.alpha, 1f)
                        .apply {
                            duration = 250L
                            interpolator = InterpolatorFactory.defaultInterpolator()
                        }
                )
                AnimatorSet().apply {
                    playTogether(animators)
                    addListener(
                        object : AnimatorListenerAdapter() {
                            // Hides the frame, back button and container only once the set ends or
                            // is cancelled, so they stay visible while they fade.
                            override fun onAnimationEnd(animation: Animator) {
                                cl.visibility = View.VISIBLE
                                frame?.visibility = View.GONE
                                back?.visibility = View.GONE
                                container.visibility = View.GONE
                                modeAnimator = null
                            }
                        }
                    )
                    modeAnimator = this
                    start()
                }
            }
        }
        // Back is clickable exactly in QR_SCAN, matching its click handler.
        backLayout?.isClickable = hide
    }

    /**
     * Hides the guide when shouldShowGuide is false. Otherwise it creates the guide if needed and
     * sets the string resource for the mode.
     */
    private fun updateGuideText(currentMode: ScanMode2) {
        if (!shouldShowGuide(currentMode)) {
            guideText?.visibility = View.GONE
            return
        }
        val guide = guideText ?: ensureGuideText()
        if (guide == null) return
        guide.visibility = View.VISIBLE
        guide.text = when (currentMode) {
            ScanMode2.QR_SCAN -> guide.context.getString(2131848665)
            ScanMode2.TAKE_PHOTO -> guide.context.getString(2131848668)
        }
    }

    /**
     * In TAKE_PHOTO with the experiment on, the guide is hidden when the enter params carry any
     * displayable product. In every other case it needs visualSearchEnabled plus one of the two
     * camera checks.
     */
    private fun shouldShowGuide(currentMode: ScanMode2): Boolean {
        if (currentMode == ScanMode2.TAKE_PHOTO &&
            TakePhotoExperiment.enabled.value as Boolean
        ) {
            val ecomProductModel = getEnterParams()?.ecomProductModel
            val hasProduct =
                !ecomProductModel?.displayableProducts.isNullOrEmpty()
            if (hasProduct) return false
        }
        return visualSearchEnabled && (CameraFeatureCheck.isEnabled() || CameraPermissionCheck.isEnabled())
    }

    /**
     * Replaces the layout params only when a field differs from the wanted values, which avoids a
     * layout pass on every call. The margin is bottomInset minus 14dp, floored at 0.
     */
    private fun applyBottomMargin(view: View) {
        val margin = (bottomInset - DimenUtils.round(DensityUtils.dp(14))).coerceAtLeast(0)
        val layoutParams = view.layoutParams as? ConstraintLayoutParams
        val needsUpdate = layoutParams == null ||
                layoutParams.width !=
                ConstraintLayout.LayoutParams.MATCH_PARENT ||
                layoutParams.height != DimenUtils.round(DensityUtils.dp(220)) ||
                layoutParams.startToStart !=
                ConstraintLayout.LayoutParams.PARENT_ID ||
                layoutParams.endToEnd != ConstraintLayout.LayoutParams.PARENT_ID ||
                layoutParams.bottomToBottom != ConstraintLayout.LayoutParams.PARENT_ID ||
                layoutParams.bottomMargin != margin
        if (needsUpdate) {
            view.layoutParams = createBottomParams(margin)
            view.requestLayout()
        }
    }

    /**
     * Full width, 220dp tall and pinned to the parent's bottom with the given margin. The top is
     * left unconstrained, so the view grows upward from the bottom.
     */
    private fun createBottomParams(
        bottomMargin: Int
    ): ConstraintLayoutParams = ConstraintLayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        DimenUtils.round(DensityUtils.dp(220))
    ).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom =
            ConstraintLayout.LayoutParams.PARENT_ID
        this.bottomMargin = bottomMargin
    }

    /**
     * Acts only in TAKE_PHOTO. Under Wq() && LLJJI it starts continuous scanning when enabled and
     * CameraPermissionCheck is on, and resets otherwise. In the other branch it can only reset,
     * when disabled, and never starts a scan.
     */
    private fun updateScanState() {
        if (mode != ScanMode2.TAKE_PHOTO) return
        if (Wq() && LLJJI) {
            if (visualSearchEnabled && CameraPermissionCheck.isEnabled()) {
                startScan(true)
            } else {
                resetScan()
            }
        } else if (!visualSearchEnabled) {
            resetScan()
        }
    }

    /**
     * Cancels the pending overlay refresh, drops the capture, clears the overlay and passes the
     * active param to the session's LIZIZ. It then clears every scan flag, including
     * lastScanResult, so callers that need to keep that value must set it again afterwards, as
     * onCaptureRequest does.
     */
    override fun resetScan() {
        pendingRunnable?.let { LJJIZ().removeCallbacks(it) }
        pendingRunnable = null
        captureState = PhotoScanState()
        captureRect = null
        scanView?.reset()
        val param = algorithmParam
        val session = qrScanSession
        if (param != null && session != null) {
            session.LIZIZ(param)
        }
        algorithmParam = null
        scanActive = false
        scanOnce = false
        lastScanResult = null
    }

    /**
     * On success the code is remembered and scanPending cleared, and scanning restarts at once if
     * still in QR_SCAN. On failure lastScanResult is cleared and a retry is posted after
     * SCAN_FAILURE_DELAY_MS. scanPending stays set until that retry's startScan clears it, so
     * detections are ignored in between.
     */
    private fun onScanResult(
        code: String,
        result: QRCodeOpenResult
    ) {
        if (result.success) {
            lastScanResult = code
            scanPending = false
            if (mode == ScanMode2.QR_SCAN) {
                startScan(false)
            }
        } else {
            lastScanResult = null
            LJJIZ().postDelayed(
                {
                    if (mode == ScanMode2.QR_SCAN) {
                        startScan(false)
                    }
                },
                SCAN_FAILURE_DELAY_MS
            )
        }
    }

    /**
     * Needs IVESDKAbility, its recorder and recorder.LIZIZ.LJJIJLIJ, and returns silently when any
     * of them is null. On a new session, the old one gets LIZIZ with the active param and
     * LIZJ(null), and the new one gets scanCallback. An active scan is then stopped through LIZIZ
     * before a fresh param is built. The flags change only when LIZ returns true, so a refused
     * start leaves scanActive false.
     */
    private fun startScan(continuous: Boolean) {
        val ability = AbilityLocator.findAbility(
            ViewTreeOwners.findOwner(LJJIZ(), null),
            IVESDKAbility::class.java,
            null
        ) ?: return
        val recorder = ability.getRecorder() ?: return
        val session = recorder.LIZIZ.LJJIJLIJ ?: return
        if (qrScanSession !== session) {
            val param = algorithmParam
            val previousSession = qrScanSession
            if (param != null && previousSession != null) {
                previousSession.LIZIZ(param)
            }
            algorithmParam = null
            scanActive = false
            scanOnce = false
            scanPending = false
            qrScanSession?.LIZJ(null)
            qrScanSession = session
            session.LIZJ(scanCallback)
        }
        val currentSession = qrScanSession
        val currentParam = algorithmParam
        if (!scanActive) {
            scanPending = false
        } else if (currentParam != null && currentSession != null) {
            currentSession.LIZIZ(currentParam)
            algorithmParam = null
            scanActive = false
            scanOnce = false
            scanPending = false
            lastScanResult = null
        }
        // Camera source at 60 for imuFps. continuous true selects ETEScanCodeContinue, used by
        // TAKE_PHOTO through updateScanState, and false selects ETEScanCodeOnce, used by every
        // QR_SCAN path.
        val param = EnigmaAlgorithmConfigBuilder().apply {
            params.scanSource = ScanSource.CAMERA.ordinal
            params.imuFps = 60
            params.enableModuleDine = true
            params.scanCodeMode = if (continuous) {
                ScanCodeMode.ETEScanCodeContinue
            } else {
                ScanCodeMode.ETEScanCodeOnce
            }
        }.buildAlgorithmParam()
        if (currentSession != null && currentSession.LIZ(param)) {
            algorithmParam = param
            scanActive = true
            scanOnce = continuous
        }
    }

    /**
     * Needs the mode container. It reuses a frame tagged SCAN_FRAME_TAG or adds a hidden one at
     * alpha 0, forces FrameLayout params if the params are another type, and makes sure a
     * ScanLineView is the frame's first and only child.
     */
    private fun ensureScanFrame() {
        val container = ensureModeContainer() ?: return
        var frame = scanFrame
        if (frame == null) {
            frame = container.findViewWithTag<FrameLayout>(SCAN_FRAME_TAG)
            if (frame != null) {
                scanFrame = frame
            } else {
                frame = FrameLayout(LJJIZ().context).apply {
                    tag = SCAN_FRAME_TAG
                    visibility = View.GONE
                    alpha = 0f
                    layoutParams = createFrameParams()
                    container.addView(this)
                }
                scanFrame = frame
            }
        }
        if (frame.layoutParams !is FrameLayout.LayoutParams) {
            frame.layoutParams = createFrameParams()
        }
        val existing = frame.getChildAt(0) as? ScanLineView
        if (existing != null) {
            scanFrameView = existing
        } else {
            val lineView = ScanLineView(LJJIZ().context)
            scanFrameView = lineView
            frame.removeAllViews()
            frame.addView(lineView)
        }
    }

    /**
     * Square of 271dp centred in the mode container.
     */
    private fun createFrameParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        DimenUtils.round(DensityUtils.dp(271)),
        DimenUtils.round(DensityUtils.dp(271)),
        Gravity.CENTER
    )

    /**
     * Created once per instance and attached through LIZJ whenever startScan sees a new session.
     */
    private val scanCallback = QrScanCallback(this)

    /**
     * Acts only on a finished capture that has info, which is the state that updateOverlay shows
     * as a dot. It passes info.imprId as the third argument, ignores the open result and logs no
     * event.
     */
    private fun handleAnchorClick() {
        val state = captureState
        val info = state.info
        if (!state.done || info == null) return
        lifecycleScope.launch {
            fetchMiddlePage(
                info.type,
                info.code,
                info.imprId
            )
        }
    }

    /**
     * Suspends on MiddlePageLoader.openQrCode with the code and type, always passing
     * "search_middle_page" and -1.
     */
    private suspend fun fetchMiddlePage(
        type: Int,
        code: String,
        scanSource: String
    ): QRCodeOpenResult =
        MiddlePageLoader.openQrCode(LJJIZ().context, code, type, "search_middle_page", -1)

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(EcTakePhotoScope::class.java)

    /**
     * Location points are normalised values, clamped to 0..1, whose bounding box is scaled by the
     * host view's size. Points (0.25, 0.5) and (0.75, 0.6) on a 1080 by 1920 view give Rect(270,
     * 960, 810, 1152). It returns null for no points or a zero-sized view, and entries with fewer
     * than two values are skipped.
     */
    fun getQrCodeRect(result: VEBachQRCodeResult): Rect? {
        val location = result.location ?: return null
        if (location.isEmpty()) return null
        val width = LJJIZ().width
        val height = LJJIZ().height
        if (width <= 0 || height <= 0) return null
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxX = Float.MIN_VALUE
        var maxY = Float.MIN_VALUE
        for (point in location) {
            if (point.size >= 2) {
                minX = Math.min(minX, point[0].coerceIn(0f, 1f))
                minY = Math.min(minY, point[1].coerceIn(0f, 1f))
                maxX = Math.max(maxX, point[0].coerceIn(0f, 1f))
                maxY = Math.max(maxY, point[1].coerceIn(0f, 1f))
            }
        }
        if (minX == Float.MAX_VALUE || minY == Float.MAX_VALUE ||
            maxX == Float.MIN_VALUE || maxY == Float.MIN_VALUE
        ) {
            return null
        }
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        return Rect(
            (minX * viewWidth).toInt(),
            (minY * viewHeight).toInt(),
            (maxX * viewWidth).toInt(),
            (maxY * viewHeight).toInt()
        )
    }

    /**
     * Converts the view's screen position into the host view's coordinates. With the host at (0,
     * 100) and a 200 by 80 view at (40, 300), the result is Rect(40, 200, 240, 280).
     */
    fun getRectInRoot(view: View): Rect {
        val rootLocation = IntArray(2)
        val viewLocation = IntArray(2)
        LJJIZ().getLocationOnScreen(rootLocation)
        view.getLocationOnScreen(viewLocation)
        val left = viewLocation[0] - rootLocation[0]
        val top = viewLocation[1] - rootLocation[1]
        return Rect(left, top, view.width + left, view.height + top)
    }

    /**
     * Reposts itself when called off the main looper. QR_SCAN ignores results unless a scan is
     * active and no open is pending. A repeat of the last successful code just restarts
     * single-shot scanning, while a new code sets scanPending, resets, then opens and logs it in a
     * coroutine. TAKE_PHOTO handles results only during an active continuous scan with
     * CameraPermissionCheck on.
     */
    fun onCaptureRequest(
        result: String,
        rect: Rect?,
        type: Int
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LJJIZ().post { onCaptureRequest(result, rect, type) }
            return
        }
        when (mode) {
            ScanMode2.QR_SCAN -> {
                if (!scanActive || scanPending) {
                    return
                }
                // resetScan clears lastScanResult, so it is set again before restarting. Otherwise
                // the next detection of the same code would open it again.
                if (lastScanResult == result) {
                    resetScan()
                    lastScanResult = result
                    startScan(false)
                } else {
                    scanPending = true
                    resetScan()
                    lifecycleScope.launch {
                        val openResult = fetchMiddlePage(type, result, "visual_search_camera")
                        logQrScanEvent(result, "visual_search_camera", null)
                        onScanResult(result, openResult)
                    }
                }
            }

            ScanMode2.TAKE_PHOTO -> {
                if (scanActive && scanOnce &&
                    CameraPermissionCheck.isEnabled()
                ) {
                    // Only codes found in ScanRecordStore with a non-empty rect become a capture.
                    // Any other result clears the capture and hides the dot.
                    if (ScanRecordStore.find(result) != null &&
                        rect != null &&
                        !rect.isEmpty
                    ) {
                        // Ties the capture to this instance and code. With startTime 5000 it is
                        // "5000_" followed by the code's 32-character hex digest.
                        val imprId =
                            "${startTime}_${md5Hex(result)}"
                        captureRect = Rect(rect)
                        captureState = PhotoScanState(
                            done = true,
                            info = PhotoScanInfo(
                                type,
                                result,
                                imprId
                            )
                        )
                        applyCaptureState(mode)
                        // updateOverlay runs once now through applyCaptureState and again 300 ms
                        // later. The runnable clears pendingRunnable itself, and any earlier
                        // pending refresh is removed, so only the latest one runs.
                        val runnable = Runnable {
                            pendingRunnable = null
                            updateOverlay()
                        }
                        pendingRunnable?.let { LJJIZ().removeCallbacks(it) }
                        pendingRunnable = runnable
                        LJJIZ().removeCallbacks(runnable)
                        LJJIZ().postDelayed(runnable, 300L)
                        // Logged for every accepted capture, including repeats of the same code.
                        logVisualSearchEvent(
                            "search_visual_scan_it_tag",
                            "show",
                            imprId
                        )
                    } else {
                        captureState = PhotoScanState()
                        applyCaptureState(mode)
                    }
                }
            }
        }
    }

    /**
     * Outside a capture that can be shown, it removes the pending refresh and the rect but keeps
     * captureState. Back in TAKE_PHOTO the dot then stays hidden, because captureRect is null,
     * until a new capture arrives.
     */
    private fun applyCaptureState(currentMode: ScanMode2) {
        val shouldCapture = currentMode == ScanMode2.TAKE_PHOTO &&
                captureState.done && captureState.info != null
        anchorLayout?.isClickable = false
        if (!shouldCapture) {
            pendingRunnable?.let { LJJIZ().removeCallbacks(it) }
            pendingRunnable = null
            captureRect = null
        }
        updateOverlay()
    }

    /**
     * The dot shows only in TAKE_PHOTO with a finished capture that has info, a non-empty rect and
     * a computed safe area. When the debug service is open, a red outline marks the code's rect
     * and a tinted box marks the safe area; both are inserted at index 0, below the dot.
     */
    private fun updateOverlay() {
        val overlay = scanView ?: return
        val shouldOverlay = mode == ScanMode2.TAKE_PHOTO &&
                captureState.done && captureState.info != null
        val rect = if (shouldOverlay) captureRect else null
        val info = if (shouldOverlay) captureState.info else null
        val topBar = LJJIZ().findViewById<View>(R.id.isk)
        val guide = guideText?.takeIf { it.visibility == View.VISIBLE }
        val modeCard = getRootLayout()
        val debugEnabled =
            pluggableSpi(IVisualSearchDebugService::class.java)?.isOpen() == true
        if (debugEnabled && rect != null && !rect.isEmpty) {
            val focusRectView = overlay.focusRectView ?: View(overlay.context).apply {
                visibility = View.GONE
                background = GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setStroke(DimenUtils.round(DensityUtils.dp(2)), Color.RED)
                }
                overlay.addView(this, 0)
                overlay.focusRectView = this
            }
            ScanOverlayView.layoutChild(focusRectView, rect.left, rect.top, rect.width(), rect.height())
        } else {
            overlay.focusRectView?.visibility = View.GONE
        }
        // Area in which the scan tag may be placed, between the top bar and the guide or mode card
        var safeArea: RectF? = null
        // The safe area is inset 20dp at each side. Its top is 12dp below the top bar, or 12dp
        // from the top without one. Its bottom is 12dp above the visible guide, else above the
        // root layout, else above the overlay's bottom. At 3x density, a 1080-wide overlay, a top
        // bar ending at 200 and a guide at 1500 give RectF(60, 236, 1020, 1464).
        if (overlay.width > 0 && overlay.height > 0) {
            val left = DimenUtils.round(DensityUtils.dp(20)).toFloat()
            val right = (overlay.width - DimenUtils.round(DensityUtils.dp(20))).toFloat()
            if (right > left) {
                val topBarRect =
                    topBar?.let { overlay.getRelativeRect(it) }
                val bottomEdge = when {
                    guide != null && guide.visibility == View.VISIBLE -> overlay.getRelativeRect(guide).top
                    modeCard == null -> overlay.height
                    else -> overlay.getRelativeRect(modeCard).top
                }
                val top = ((topBarRect?.bottom ?: 0) + DimenUtils.round(DensityUtils.dp(12))).toFloat()
                val bottom = (bottomEdge - DimenUtils.round(DensityUtils.dp(12))).toFloat()
                if (bottom > top) {
                    safeArea = RectF(left, top, right, bottom)
                }
            }
        }
        if (debugEnabled && safeArea != null && !safeArea.isEmpty) {
            val safeRectView = overlay.rootRectView ?: run {
                val color = AttrResolver.resolveColor(R.attr.a16, overlay.context)
                    ?: Color.GREEN
                val view = View(overlay.context).apply {
                    visibility = View.GONE
                    background = GradientDrawable().apply {
                        setColor(ColorHelper.withAlpha(color, 26))
                        setStroke(DimenUtils.round(DensityUtils.dp(1)), color)
                    }
                }
                overlay.addView(view, 0)
                overlay.rootRectView = view
                view
            }
            val left = safeArea.left
            val top = safeArea.top
            ScanOverlayView.layoutChild(
                safeRectView,
                left.toInt(),
                top.toInt(),
                (safeArea.right - left).toInt(),
                (safeArea.bottom - top).toInt()
            )
        } else {
            overlay.rootRectView?.visibility = View.GONE
        }
        if (rect == null || rect.isEmpty || info == null || safeArea == null) {
            overlay.hideDot()
            return
        }
        overlay.scanDotView.textView.text = info.code
        // Tries the dot on the right first and then on the left, reversed for RTL layouts. The
        // first side whose measured dot fits wholly inside the safe area wins.
        val dotSides =
            if (RtlUtils.isRtl(overlay.context)) listOf(DotSide.LEFT, DotSide.RIGHT) else listOf(
                DotSide.RIGHT,
                DotSide.LEFT
            )
        for (side in dotSides) {
            if (overlay.scanDotView.side != side) {
                overlay.scanDotView.applySide(side)
            }
            overlay.scanDotView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val width =
                overlay.scanDotView.measuredWidth.takeIf { it > 0 } ?: overlay.scanDotView.width
            val height =
                overlay.scanDotView.measuredHeight.takeIf { it > 0 } ?: overlay.scanDotView.height
            // A view that cannot be measured yet skips that side, so with no usable size on either
            // side the dot is hidden.
            if (width <= 0 || height <= 0) continue
            val offset = overlay.scanDotView.getDotCenterOffset()
            // Places the dot's own centre on the code's centre. A rect centred at (540, 900) with
            // offset (20, 30) and a 300 by 60 dot gives RectF(520, 870, 820, 930).
            val left = rect.exactCenterX() - offset.x
            val top = rect.exactCenterY() - offset.y
            val dotRect = RectF(left, top, width + left, height + top)
            if (!safeArea.contains(dotRect)) continue
            val position = DotPosition(side, left, top)
            val dot = overlay.scanDotView
            if (dot.side != position.side) {
                dot.applySide(position.side)
            }
            ScanOverlayView.layoutChild(
                dot,
                position.left.toInt(),
                position.top.toInt(),
                dot.measuredWidth.takeIf { it > 0 } ?: overlay.scanDotView.width,
                overlay.scanDotView.measuredHeight.takeIf { it > 0 } ?: overlay.scanDotView.height
            )
            dot.hideAnimator?.cancel()
            dot.hideAnimator = null
            // An already visible dot snaps to its final state, restarting the loop only if it
            // stopped, and plays no entry animation again.
            if (dot.visibility == View.VISIBLE) {
                ViewUtils.show(dot)
                dot.alpha = 1f
                dot.bubbleView.scaleX = 1f
                dot.bubbleView.scaleY = 1f
                dot.dotView.scaleX = 1f
                dot.dotView.scaleY = 1f
                if (dot.loopAnimator == null) {
                    dot.startLoopAnimation()
                }
                return
            }
            // A newly shown dot is reset, fades in over 200 ms while the bubble scales from 0.9,
            // and starts its loop animation when that ends.
            dot.showAnimator?.cancel()
            dot.showAnimator = null
            dot.stopLoopAnimation()
            dot.resetViews()
            dot.visibility = View.VISIBLE
            ViewUtils.show(dot)
            dot.alpha = 0f
            val bubble = dot.bubbleView
            // The bubble grows out of the side that holds the dot
            bubble.pivotX = if (dot.side != DotSide.RIGHT) bubble.width.toFloat() else 0f
            bubble.pivotY = bubble.height / 2f
            bubble.scaleX = 0.9f
            bubble.scaleY = 0.9f
            dot.dotView.scaleX = 1f
            dot.dotView.scaleY = 1f
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(dot, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(bubble, View.SCALE_X, 0.9f, 1f),
                ObjectAnimator.ofFloat(bubble, View.SCALE_Y, 0.9f, 1f)
            )
            set.duration = 200L
            set.interpolator = InterpolatorFactory.defaultInterpolator()
            set.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dot.showAnimator = null
                        if (dot.loopAnimator == null) {
                            dot.startLoopAnimation()
                        }
                    }
                }
            )
            dot.showAnimator = set
            set.start()
            return
        }
        // Neither side fits, so the dot is hidden.
        overlay.hideDot()
    }

    /**
     * Returns the cached guide, one found by tag, or a new one. A new guide is 210 by 34dp,
     * centred horizontally and placed 29dp above the root layout. It needs both the host
     * ConstraintLayout and the root layout, and returns null without them.
     */
    private fun ensureGuideText(): TuxTextView? {
        val existing = guideText
        if (existing != null) return existing
        val cl = LJJIZ() as? ConstraintLayout ?: return null
        val container = getRootLayout() ?: return null
        val cached =
            cl.findViewWithTag<TuxTextView>(GUIDE_TEXT_TAG)
        if (cached != null) {
            guideText = cached
            return cached
        }
        return TuxTextView(LJJIZ().context).apply {
            tag = GUIDE_TEXT_TAG
            visibility = View.VISIBLE
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            layoutParams = ConstraintLayoutParams(
                DimenUtils.round(DensityUtils.dp(210)),
                DimenUtils.round(DensityUtils.dp(34))
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = container.id
                bottomMargin = DimenUtils.round(DensityUtils.dp(29))
            }
            setTuxFont(62)
            setTextColorRes(R.attr.er)
            setShadowLayer(
                DensityUtils.dp(1),
                DensityUtils.dp(0),
                DensityUtils.dp(1),
                0x1F000000
            )
        }
            .also {
                cl.addView(it)
                guideText = it
            }
    }

    /**
     * Added to the root layout, not the host. It is constrained to the start of R.id.cry and to
     * the bottom of R.id.o4a. A reused view without an id gets a generated one, and a new one
     * starts GONE with an icon above a label.
     */
    private fun ensureEntryLayout(): LinearLayout? {
        val existing = entryLayout
        if (existing != null) return existing
        val cl = getRootLayout() ?: return null
        val existingEntry = cl.findViewWithTag<LinearLayout>(
            ENTRY_TAG
        )
        if (existingEntry != null) {
            if (existingEntry.id == View.NO_ID) {
                existingEntry.id = View.generateViewId()
            }
            entryLayout = existingEntry
            return existingEntry
        }
        return LinearLayout(LJJIZ().context).apply {
            id = View.generateViewId()
            tag = ENTRY_TAG
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            visibility = View.GONE
            layoutParams = ConstraintLayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = R.id.cry
                bottomToBottom = R.id.o4a
            }
            val iconSize = DimenUtils.round(DensityUtils.dp(32))
            val iconView = TuxIconView(LJJIZ().context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    iconSize,
                    iconSize
                ).apply {
                    bottomMargin = DimenUtils.round(DensityUtils.dp(4))
                }
                setIconRes(R.raw.icon_scan)
                setIconWidth(iconSize)
                setIconHeight(iconSize)
                setTintColorRes(R.attr.er)
            }
            addView(iconView)
            val textView = TuxTextView(LJJIZ().context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                text = context.getString(2131848666)
                setTuxFont(92)
                setTextColorRes(R.attr.er)
                setShadowLayer(
                    DensityUtils.dp(1),
                    DensityUtils.dp(0),
                    DensityUtils.dp(1),
                    0x1F000000
                )
            }
            addView(textView)
            cl.addView(this)
            entryLayout = this
        }
    }

    /**
     * A reused container has its layout corrected by applyContainerLayout. A new one is hidden,
     * spans the full height through 0 and the parent constraints, and takes modeBottomMargin as
     * its bottom margin.
     */
    private fun ensureModeContainer(): FrameLayout? {
        val existing = modeContainer
        if (existing != null) return existing
        val cl = LJJIZ() as? ConstraintLayout ?: return null
        val cached =
            cl.findViewWithTag<FrameLayout>(CONTAINER_TAG)
        if (cached != null) {
            modeContainer = cached
            applyContainerLayout(cached)
            return cached
        }
        return FrameLayout(LJJIZ().context).apply {
            tag = CONTAINER_TAG
            visibility = View.GONE
            layoutParams = ConstraintLayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin = modeBottomMargin
            }
            cl.addView(this)
            modeContainer = this
        }
    }

    /**
     * Returns early when every checked field already matches. Otherwise it rewrites them all and
     * also clears bottomToTop, which the early check does not look at.
     */
    private fun applyContainerLayout(layout: FrameLayout) {
        var params = layout.layoutParams as? ConstraintLayoutParams
        if (params != null &&
            params.width == ConstraintLayout.LayoutParams.MATCH_PARENT &&
            params.height == 0 &&
            params.startToStart == ConstraintLayout.LayoutParams.PARENT_ID &&
            params.endToEnd == ConstraintLayout.LayoutParams.PARENT_ID &&
            params.topToTop == ConstraintLayout.LayoutParams.PARENT_ID &&
            params.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID &&
            params.bottomMargin == modeBottomMargin
        ) {
            return
        }
        if (params == null) {
            params = ConstraintLayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin = modeBottomMargin
            }
        }
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = 0
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomMargin = modeBottomMargin
        layout.layoutParams = params
        layout.requestLayout()
    }

    /**
     * A tagged view that is reused gets its size, orientation, padding, background and children
     * rebuilt, but keeps its constraints and visibility. A new one starts GONE at alpha 0,
     * vertically centred on the root layout and horizontally on the host.
     */
    private fun ensureBackLayout(): LinearLayout? {
        val existing = backLayout
        if (existing != null) return existing
        val cl = LJJIZ() as? ConstraintLayout ?: return null
        val container = getRootLayout() ?: return null
        val cached = cl.findViewWithTag<LinearLayout>(BACK_TAG)
        if (cached != null) {
            (cached.layoutParams as? ConstraintLayoutParams)?.let {
                it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.height = DimenUtils.round(DensityUtils.dp(32))
                cached.layoutParams = it
            }
            cached.orientation = LinearLayout.HORIZONTAL
            cached.gravity = Gravity.CENTER_VERTICAL
            cached.setPadding(DimenUtils.round(DensityUtils.dp(12)), 0, DimenUtils.round(DensityUtils.dp(12)), 0)
            cached.background = createBackgroundDrawable()
            populateBackLayout(cached)
            backLayout = cached
            return cached
        }
        return LinearLayout(LJJIZ().context).apply {
            id = View.generateViewId()
            tag = BACK_TAG
            visibility = View.GONE
            alpha = 0f
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = ConstraintLayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                DimenUtils.round(DensityUtils.dp(32))
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = container.id
                bottomToBottom = container.id
            }
            setPadding(DimenUtils.round(DensityUtils.dp(12)), 0, DimenUtils.round(DensityUtils.dp(12)), 0)
            background = createBackgroundDrawable()
            populateBackLayout(this)
            cl.addView(this)
            backLayout = this
        }
    }

    /**
     * A 200dp radius is more than half the 32dp height, so the drawable shows fully rounded ends.
     */
    private fun createBackgroundDrawable(): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = DimenUtils.round(DensityUtils.dp(200)).toFloat()
        setColor(0x66000000)
    }

    /**
     * Removes existing children first, so calling it again on a reused view does not duplicate
     * them. The chevron is hidden from accessibility, leaving the label as the spoken text.
     */
    private fun populateBackLayout(layout: LinearLayout) {
        layout.removeAllViews()
        val iconSize = DimenUtils.round(DensityUtils.dp(16))
        layout.addView(
            TuxIconView(LJJIZ().context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    iconSize,
                    iconSize
                ).apply {
                    marginEnd = DimenUtils.round(DensityUtils.dp(4))
                }
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                setIconRes(R.raw.icon_chevron_left_ltr)
                setIconWidth(DimenUtils.round(DensityUtils.dp(16)))
                setIconHeight(DimenUtils.round(DensityUtils.dp(16)))
                setTintColorRes(R.attr.er)
            }
        )
        layout.addView(
            TuxTextView(LJJIZ().context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTuxFont(52)
                setTextColorRes(R.attr.er)
                text = context.getString(2131848663)
            }
        )
    }

    /**
     * If the gradient is above the bottom bar, it is moved to the bar's index, which places it
     * just below. The guide, the back button and then currentLayout are brought to the front in
     * that order, so the root layout ends on top.
     */
    fun ConstraintLayout.arrangeLayers(
        gradientView: View,
        currentLayout: ConstraintLayout?
    ) {
        val bottomIndex = findViewById<View>(R.id.tzg)?.let { indexOfChild(it) } ?: -1
        val gradientIndex = indexOfChild(gradientView)
        // Keep the gradient below the bottom bar
        if (bottomIndex >= 0 && gradientIndex > bottomIndex) {
            removeView(gradientView)
            addView(gradientView, bottomIndex)
        }
        findViewWithTag<View>(GUIDE_TEXT_TAG)?.let { bringChildToFront(it) }
        findViewWithTag<View>(BACK_TAG)?.let { bringChildToFront(it) }
        currentLayout?.let { bringChildToFront(it) }
    }

    /**
     * Caches only non-null results, so the R.id.r7g lookup is tried again until it succeeds.
     */
    private fun getRootLayout(): ConstraintLayout? {
        rootLayout?.let { return it }
        val layout = LJJIZ().findViewById<ConstraintLayout>(
            R.id.r7g
        )
        if (layout != null) rootLayout = layout
        return layout
    }

    /**
     * Without enter params, enter_from is put as null, which org.json treats as removing the key.
     * impr_id and blankpage_id are added only when not blank.
     */
    private fun logVisualSearchEvent(
        eventName: String,
        action: String,
        imprId: String?
    ) {
        val params = getEnterParams()
        EventLogger2.logEvent(
            eventName,
            JSONObject().apply {
                put("enter_from", params?.logParams?.searchEntrance)
                put("action_type", action)
                put("current_page", "search_blankpage")
                if (!imprId.isNullOrBlank()) {
                    put("impr_id", imprId)
                }
                params?.logParams?.middlePageId?.takeIf { it.isNotBlank() }?.let {
                    put("blankpage_id", it)
                }
            }
        )
    }

    /**
     * Logs the found code as url with its source name. The same null and blank rules as
     * logVisualSearchEvent apply.
     */
    private fun logQrScanEvent(
        url: String?,
        source: String,
        imprId: String?
    ) {
        val params = getEnterParams()
        EventLogger2.logEvent(
            "search_visual_qr_code_scan",
            JSONObject().apply {
                put("scan_source", source)
                put("url", url)
                if (!imprId.isNullOrBlank()) {
                    put("impr_id", imprId)
                }
                params?.logParams?.middlePageId?.takeIf { it.isNotBlank() }?.let {
                    put("blankpage_id", it)
                }
                put("current_page", "search_blankpage")
                put("enter_from", params?.logParams?.searchEntrance)
            }
        )
    }

    /**
     * Lowercase hex of the digest of the string's UTF-8 bytes, 32 characters long. On any
     * exception it falls back to the decimal hashCode.
     */
    private fun md5Hex(value: String): String = try {
        MessageDigest.getInstance("MD5")
            .digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        value.hashCode().toString()
    }

    /**
     * The tags let onViewCreated and the ensure methods find and reuse views already injected into
     * the host. SCAN_FAILURE_DELAY_MS is the wait before retrying after a failed open.
     */
    companion object {
        const val INITIAL_INDEX = 0
        private const val CONTAINER_TAG =
            "visual_search_qrcode_scan_mode_container"
        private const val BACK_TAG =
            "visual_search_qrcode_scan_mode_back"
        private const val GUIDE_TEXT_TAG =
            "visual_search_qrcode_scan_mode_guide"
        private const val SCAN_FRAME_TAG =
            "visual_search_qrcode_scan_frame"
        private const val ENTRY_TAG =
            "visual_search_qrcode_entry"
        private const val ANCHOR_TAG =
            "visual_search_qrcode_anchor"
        private const val BOTTOM_GRADIENT_TAG =
            "visual_search_qrcode_bottom_gradient"
        private const val SCAN_FAILURE_DELAY_MS = 200L
    }
}
