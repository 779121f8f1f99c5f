/*
 * Sets up and runs the controls of a camera record screen. These are a flash mask overlay, capture
 * and camera-switch buttons, a gallery entrance with a media thumbnail, a zoom label, a flash
 * toggle, a tip view and a bottom sheet that starts hidden. TakoRecordUIAssem gets three view
 * models through AssemVMFactory and wires every view to its listener in onViewCreated. Gallery
 * visibility follows media permission: onViewCreated sets it first, and refreshGalleryEntrance
 * sets it again when an activity lifecycle observer sees a resume with resumeRefreshPending set.
 * Screen brightness and the overlay animator are shared state, and hideOverlay and onDestroy put
 * both back.
 */
package com.ss.android.ugc.aweme.tako.camera.record.pageui

import shared.AssemActivityHelper
import shared.AssemExtensions
import shared.AssemSubscriptions
import app.ui.AssemVMFactory
import shared.AssemViewModelFactory
import shared.AttrColorResolver
import shared.ClickGuardConfig
import shared.FlashMaskView
import shared.GalleryEntranceExperiment
import shared.GalleryPermissionUtils
import shared.GalleryThumbnailView
import shared.LoadHandle
import shared.MediaModelFilter
import shared.MediaQueryHelper
import shared.MediaQueryParams
import shared.MediaThumbnailLoader
import shared.ParentVMScope
import shared.PhotoChooseStateFactory
import shared.PixelUtils
import shared.RecordCoreStateFactory
import shared.RecordFragmentStateFactory
import shared.RecordFragmentStateSelector
import shared.RecordSheetCallback
import shared.RoundRectDrawableBuilder
import app.ui.ScopeChecker
import shared.SelfVMScope
import shared.SizeUtils
import shared.SupervisorAbilityProvider
import shared.SupervisorAware
import shared.SupervisorLazy
import shared.TakoFlashMode
import shared.TakoRecordAbility
import shared.ThemedContexts
import shared.VMStoreProviders
import shared.ViewAnimations
import shared.ViewHooks
import shared.ViewInjectConfig
import shared.ViewListenerInjector

import Y.ACListenerS103S0200000_22_I1
import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS78S0300000_33_I1
import Y.ALAdapterS9S0100000_22_I1
import Y.AObjectS49S0000000_22_I1
import Y.AObjectS87S0100000_22_I1
import Y.ARunnableS118S0100000_22_I1
import Y.AUListenerS247S0100000_14_I1

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tako.camera.record.TakoRecordCoreViewModel
import com.ss.android.ugc.aweme.tako.camera.record.TakoSurfaceScope
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel

import clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1

import online.lihon.tiktok.R

/**
 * Needs TakoSurfaceScope as its parent scope: parentScopes declares it and checkParentScope checks
 * it.
 */
class TakoRecordUIAssem : UISlotAssem(), SupervisorAware {
    /**
     * Read once when the assem is built. A negative value sends the gallery-entrance hide decision
     * to hideGalleryEntranceLazy; any other value sends it to the cached fragment argument.
     */
    val galleryEntranceExperiment: Int = GalleryEntranceExperiment.value

    /**
     * Resolved from the parent scope, not from this assem's own scope. onViewCreated stores the
     * bottom sheet behaviour on it.
     */
    val recordFragmentVM: TakoRecordFragmentViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, TakoRecordFragmentViewModel::class),
        ParentVMScope.instance,
        VMStoreProviders.defaultProvider,
        AObjectS87S0100000_22_I1(TakoRecordFragmentViewModel::class, 165),
        RecordFragmentStateFactory.instance,
        null,
        true
    )
    /**
     * The only view model taken from this assem's own scope. Its flashMode drives the flash icon,
     * and onDestroy calls into its cameraCapture when one exists.
     */
    val coreVM: TakoRecordCoreViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, TakoRecordCoreViewModel::class),
        SelfVMScope.instance,
        VMStoreProviders.defaultProvider,
        AObjectS87S0100000_22_I1(TakoRecordCoreViewModel::class, 166),
        RecordCoreStateFactory.instance,
        null,
        true
    )
    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, TakoPhotoChooseViewModel::class),
        ParentVMScope.instance,
        VMStoreProviders.defaultProvider,
        AObjectS87S0100000_22_I1(TakoPhotoChooseViewModel::class, 167),
        PhotoChooseStateFactory.instance,
        null,
        true
    )

    /**
     * Non-null exactly when galleryEntranceExperiment is negative. The `!!` in onViewCreated
     * depends on both places using the same condition; if they differ it throws a
     * NullPointerException.
     */
    val hideGalleryEntranceLazy: Lazy<*>? =
        if (galleryEntranceExperiment < 0) lazy(AwS525S0100000_22_I1(this, 431)) else null
    /**
     * Caches the hideGalleryEntrance fragment argument; null means the argument has not been read
     * yet.
     */
    var galleryEntranceHidden: Boolean? = null

    var flashIcon: TuxIconView? = null
    var tipView: View? = null
    var refreshRunnable: Runnable? = null
    var zoomText: TuxTextView? = null
    var alphaAnimator: ValueAnimator? = null
    var overlayView: FlashMaskView? = null

    /**
     * Guards the brightness pair so originalBrightness is saved only once per boost and restored
     * only after a boost.
     */
    var brightnessBoosted = false
    /**
     * Starts at BRIGHTNESS_OVERRIDE_NONE, so a restore before any real save puts the window back
     * to the system brightness.
     */
    var originalBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    var rootView: View? = null
    /**
     * The resume observer refreshes the gallery only while this is true. It is cleared after a
     * successful refresh and in onDestroy.
     */
    var resumeRefreshPending = false
    var lifecycleObserver: DefaultLifecycleObserver? = null
    var thumbnailDisposable: LoadHandle? = null
    /**
     * Filled on first use of defaultViewModelProviderFactory so every later call returns the same
     * factory.
     */
    var cachedFactory: AssemViewModelFactory? = null

    /**
     * Resolves the TakoRecordAbility lazily through the supervisor; recordAbility casts the value
     * on each access.
     */
    val recordAbilityLazy = SupervisorLazy(
        checkSupervisorPrepared(),
        SupervisorAbilityProvider(this, TakoRecordAbility::class.java, null)
    )

    override val parentScopes: List<Class<*>>
        get() = ArrayList<Class<*>>().apply {
            add(TakoSurfaceScope::class.java)
        }

    val recordAbility: TakoRecordAbility
        get() = recordAbilityLazy.value as TakoRecordAbility

    override fun checkParentScope() {
        ScopeChecker.check(this, *arrayOf<Class<*>>(TakoSurfaceScope::class.java))
    }

    /**
     * Uses double-checked locking. The first check skips the lock once the cache is filled, and
     * the second, inside synchronized, makes sure two first callers build only one factory. The
     * super factory is still fetched on every call, even when the cached one is returned.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            cachedFactory?.let { return it }
            synchronized(this) {
                cachedFactory?.let { return it }
                // Pairs TakoRecordCoreViewModel with a creator object, so that view model class is
                // built through this factory and the rest fall back to defaultFactory.
                val factoryArgs = arrayOf<Any>(TakoRecordCoreViewModel::class.java, AObjectS49S0000000_22_I1(this, 5))
                return AssemViewModelFactory(factoryArgs, defaultFactory).also { cachedFactory = it }
            }
        }

    override fun ur(): Int = R.layout.fyt

    override fun onViewCreated(view: View) {
        // Order matters below: views are found and reset first, updateFlashIcon runs only after
        // flashIcon is assigned, and the sheet behaviour is stored before the fragment state
        // subscription starts.
        super.onViewCreated(view)

        AssemExtensions.invokeOnHost(this, AwS556S0100000_22_I1(this, 309))

        rootView = view
        // The overlay starts fully transparent and GONE with zero radii. Its mask colour comes
        // from a theme attribute, and -1 (opaque white as an ARGB int) is used when the attribute
        // does not resolve.
        overlayView = view.findViewById<FlashMaskView>(R.id.j4b)?.apply {
            val bgColor = AttrColorResolver.resolve(R.attr.a03, ThemedContexts.themed(context, true)) ?: -1
            innerRadius = 0f
            outerRadius = 0f
            maskColor = bgColor
            invalidate()
            ViewAnimations.clear(this)
            alpha = 0f
            ViewHooks.setMaskVisibility(this, View.GONE)
        }

        view.findViewById<View>(R.id.yi9)?.let { captureButton ->
            val clickListener: View.OnClickListener = ACListenerS149S0100000_22_I1(this, 203)
            // The click guard wraps the listener only when ClickGuardConfig is enabled, and the
            // result is always wrapped again by TrackedClickListener.
            val guardedListener: View.OnClickListener =
                if (ClickGuardConfig.enabled) ClickGuardWrapper(clickListener) else clickListener
            val trackedListener = TrackedClickListener(guardedListener)
            // Listener injection runs before setOnClickListener, so it sees the button before its
            // listener is installed.
            if (ViewInjectConfig.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(captureButton)
            }
            captureButton.setOnClickListener(trackedListener)
        }

        view.findViewById<TuxIconView>(R.id.turn_camera)?.let { turnCamera ->
            val builder = RoundRectDrawableBuilder()
            builder.cornerRadius = SizeUtils.dp(12)
            builder.color = AttrColorResolver.resolve(R.attr.a0p, ThemedContexts.themed(turnCamera.context, true))
            turnCamera.background = builder.build(turnCamera.context)
            ViewHooks.setIconClickListener(turnCamera, ACListenerS149S0100000_22_I1(this, 204))
        }

        // Either full or partial media permission counts, so the thumbnail shows in both cases.
        val galleryEnabled = GalleryPermissionUtils.hasMediaPermission()
        val mixEnabled = GalleryPermissionUtils.hasPartialMediaPermission()
        val showGallery = galleryEnabled || mixEnabled

        view.findViewById<FrameLayout>(R.id.qey)?.let { galleryEntrance ->
            val hide = if (galleryEntranceExperiment < 0) {
                hideGalleryEntranceLazy!!.value as Boolean
            } else {
                // The fragment argument is read once and cached.
                galleryEntranceHidden ?: run {
                    val hideArgument = AssemExtensions.getArgument(this, "hideGalleryEntrance")
                    // True only when the argument is exactly Boolean true; a missing argument or
                    // any other value gives false, and the result is cached.
                    val hidden = runCatching { hideArgument == true }.getOrNull() == true
                    galleryEntranceHidden = hidden
                    hidden
                }
            }
            ViewHooks.setFrameVisibility(if (hide) View.GONE else View.VISIBLE, galleryEntrance)
            ViewHooks.setFrameClickListener(galleryEntrance, ACListenerS78S0300000_33_I1(this, view, galleryEntrance, 12))
        }

        // The plain gallery icon and the thumbnail show in opposite cases: the icon shows, with a
        // 12dp rounded themed background, only when there is no media permission.
        view.findViewById<TuxIconView>(R.id.qf0)?.let { galleryIcon ->
            if (showGallery) {
                ViewHooks.setIconVisibility(galleryIcon, View.GONE)
            } else {
                ViewHooks.setIconVisibility(galleryIcon, View.VISIBLE)
                val builder = RoundRectDrawableBuilder()
                builder.cornerRadius = SizeUtils.dp(12)
                builder.color = AttrColorResolver.resolve(R.attr.a0p, ThemedContexts.themed(galleryIcon.context, true))
                galleryIcon.background = builder.build(galleryIcon.context)
            }
        }

        view.findViewById<FrameLayout>(R.id.qez)?.let { thumbnailFrame ->
            ViewHooks.setFrameVisibility(if (showGallery) View.VISIBLE else View.GONE, thumbnailFrame)
        }

        view.findViewById<GalleryThumbnailView>(R.id.qex)?.let { thumbnailView ->
            if (showGallery) {
                ViewHooks.setThumbnailVisibility(thumbnailView, View.VISIBLE)
                // Loads a 48dp square thumbnail of the first media found. The handle is kept so
                // refreshGalleryEntrance can dispose it; when no media is found, nothing is loaded
                // and no handle is stored.
                val mediaModel = queryLatestMedia(thumbnailView.context)
                if (mediaModel != null) {
                    thumbnailDisposable = MediaThumbnailLoader.load(
                        thumbnailView,
                        mediaModel,
                        Size(PixelUtils.dpToPx(48), PixelUtils.dpToPx(48)),
                        AwS556S0100000_22_I1(this, 431)
                    )
                }
            } else {
                ViewHooks.setThumbnailVisibility(thumbnailView, View.GONE)
            }
        }

        zoomText = view.findViewById(R.id.qov)
        // The zoom label always starts at 1x, whatever the camera's zoom was before.
        zoomText?.text = "1x"
        zoomText?.let { textView ->
            val builder = RoundRectDrawableBuilder()
            builder.cornerRadius = SizeUtils.dp(18)
            builder.color = AttrColorResolver.resolve(R.attr.a1j, ThemedContexts.themed(textView.context, true))
            textView.background = builder.build(textView.context)
            ViewHooks.setTextClickListener(textView, ACListenerS103S0200000_22_I1(this, textView, 42))
        }

        view.findViewById<TuxIconView>(R.id.e_k)?.let { foldIcon ->
            ViewHooks.setIconClickListener(foldIcon, ACListenerS149S0100000_22_I1(this, 197))
        }

        flashIcon = view.findViewById(R.id.isj)
        flashIcon?.let { ViewHooks.setIconVisibility(it, View.VISIBLE) }
        updateFlashIcon()

        // Passing false posts the refresh for the next loop pass with no delay.
        scheduleRefresh(requestAuthorization = false)

        // Also restores brightness in case a boost is still in effect.
        hideOverlay()
        flashIcon?.let { ViewHooks.setIconClickListener(it, ACListenerS149S0100000_22_I1(this, 199)) }

        tipView = view.findViewById(R.id.r7c)
        // The tip view starts GONE; its click listener is attached anyway so it works once the
        // view is shown.
        tipView?.let { ViewHooks.setViewVisibility(View.GONE, it) }
        tipView?.let { ViewHooks.setViewClickListener(ACListenerS149S0100000_22_I1(this, 202), it) }

        val sheetView = view.findViewById<View>(R.id.r7b)
        // The sheet starts INVISIBLE and in STATE_HIDDEN but stays draggable; RecordSheetCallback
        // receives the root view and this assem to react to its state changes.
        ViewHooks.setViewVisibility(View.INVISIBLE, sheetView)
        recordFragmentVM.bottomSheetBehavior = BottomSheetBehavior.from(sheetView)
        recordFragmentVM.bottomSheetBehavior?.apply {
            this.state = BottomSheetBehavior.STATE_HIDDEN
            isDraggable = true
            addBottomSheetCallback(RecordSheetCallback(view, this@TakoRecordUIAssem))
        }

        AssemSubscriptions.selectSubscribe(
            this,
            recordFragmentVM,
            RecordFragmentStateSelector.instance,
            null,
            AwS587S0100000_22_I1(this, 65),
            6
        )

        // The null check stops a second observer from being added if the view is created again.
        // The observer sits on the activity lifecycle, not on the assem's, so onDestroy has to
        // remove it.
        if (lifecycleObserver == null) {
            AssemActivityHelper.findActivity(this)?.let { activity ->
                // Refreshes the gallery entrance once media permission is granted while paused.
                val observer = object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        if (!resumeRefreshPending) return
                        // When permission is still missing, the flag stays set, so a later resume
                        // tries again.
                        if (!GalleryPermissionUtils.hasMediaPermission() && !GalleryPermissionUtils.hasPartialMediaPermission()) return
                        resumeRefreshPending = false
                        rootView?.let { refreshGalleryEntrance(it) }
                    }
                }
                activity.lifecycle.addObserver(observer)
                lifecycleObserver = observer
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending refresh so it cannot run against a destroyed view.
        refreshRunnable?.let { HandlerHook.viewRemoveCallbacks(contentView, it) }
        refreshRunnable = null
        coreVM.cameraCapture?.LJJIIZI(false)
        cancelAlphaAnimation()
        // Without this, the window could stay at full brightness after the screen is gone.
        restoreBrightness()
        lifecycleObserver?.let { observer ->
            AssemActivityHelper.findActivity(this)?.lifecycle?.removeObserver(observer)
        }
        lifecycleObserver = null
        rootView = null
        resumeRefreshPending = false
    }

    fun updateFlashIcon() {
        // AUTO is turned into OFF before the when, so AUTO shows the slashed icon just as OFF
        // does.
        val mode = if (coreVM.flashMode == TakoFlashMode.AUTO) TakoFlashMode.OFF else coreVM.flashMode
        val iconRes = when (mode) {
            TakoFlashMode.OFF, TakoFlashMode.AUTO -> R.raw.icon_flash_slash_fill
            TakoFlashMode.ON -> R.raw.icon_flash_fill
        }
        flashIcon?.setIconRes(iconRes)
    }

    /**
     * Any refresh still pending is removed first, so at most one is queued. With
     * requestAuthorization true it runs after 120 ms; with false it is posted at once.
     */
    fun scheduleRefresh(requestAuthorization: Boolean) {
        refreshRunnable?.let { HandlerHook.viewRemoveCallbacks(contentView, it) }
        val runnable = ARunnableS118S0100000_22_I1(this, 94)
        refreshRunnable = runnable
        if (requestAuthorization) {
            HandlerHook.viewPostDelay(contentView, runnable, 120L)
            return
        }
        HandlerHook.viewPost(contentView, runnable)
    }

    /**
     * Returns at once when the overlay view was not found; brightness is then put back only by
     * onDestroy or another restoreBrightness call.
     */
    fun hideOverlay() {
        val view = overlayView ?: return
        cancelAlphaAnimation()
        ViewAnimations.clear(view)
        view.alpha = 0f
        ViewHooks.setMaskVisibility(view, View.GONE)
        restoreBrightness()
    }

    /**
     * Starts from the view's current alpha, not from 0, so a new animation that interrupts one at
     * alpha 0.4 goes on from 0.4 towards targetValue. Any earlier animator is cancelled first, so
     * only one runs at a time.
     */
    fun animateAlpha(view: FlashMaskView, targetValue: Float, duration: Long, onEnd: () -> Unit) {
        cancelAlphaAnimation()
        alphaAnimator = ValueAnimator.ofFloat(view.alpha, targetValue).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(AUListenerS247S0100000_14_I1(view, 92))
            addListener(ALAdapterS9S0100000_22_I1(onEnd, 35))
            start()
        }
    }

    /**
     * Clearing the field lets animateAlpha and hideOverlay call this whether or not an animation
     * is running.
     */
    fun cancelAlphaAnimation() {
        alphaAnimator?.cancel()
        alphaAnimator = null
    }

    /**
     * The guard keeps a second call from overwriting the saved brightness with the full value.
     * When no activity or window is found, the flag stays false and nothing is saved.
     */
    fun enableMaxBrightness() {
        if (brightnessBoosted) return
        AssemActivityHelper.findActivity(this)?.window?.let { window ->
            val attrs = window.attributes
            originalBrightness = attrs.screenBrightness
            // BRIGHTNESS_OVERRIDE_FULL is 1.0f, the window's maximum brightness.
            attrs.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = attrs
            brightnessBoosted = true
        }
    }

    /**
     * Writes back the value saved by enableMaxBrightness. The flag is cleared even when no window
     * is found, so the saved value is not written later.
     */
    fun restoreBrightness() {
        if (!brightnessBoosted) return
        AssemActivityHelper.findActivity(this)?.window?.let { window ->
            val attrs = window.attributes
            attrs.screenBrightness = originalBrightness
            window.attributes = attrs
        }
        brightnessBoosted = false
    }

    /**
     * Repeats the permission-dependent part of onViewCreated for the gallery icon, thumbnail frame
     * and thumbnail. Unlike onViewCreated, it also disposes any earlier thumbnail load.
     */
    fun refreshGalleryEntrance(view: View) {
        val showGallery = GalleryPermissionUtils.hasMediaPermission() || GalleryPermissionUtils.hasPartialMediaPermission()

        view.findViewById<TuxIconView>(R.id.qf0)?.let { galleryIcon ->
            if (showGallery) {
                ViewHooks.setIconVisibility(galleryIcon, View.GONE)
            } else {
                ViewHooks.setIconVisibility(galleryIcon, View.VISIBLE)
                val builder = RoundRectDrawableBuilder()
                builder.cornerRadius = SizeUtils.dp(12)
                builder.color = AttrColorResolver.resolve(R.attr.a0p, ThemedContexts.themed(galleryIcon.context, true))
                galleryIcon.background = builder.build(galleryIcon.context)
            }
        }

        view.findViewById<FrameLayout>(R.id.qez)?.let { thumbnailFrame ->
            ViewHooks.setFrameVisibility(if (showGallery) View.VISIBLE else View.GONE, thumbnailFrame)
        }

        view.findViewById<GalleryThumbnailView>(R.id.qex)?.let { thumbnailView ->
            if (!showGallery) {
                ViewHooks.setThumbnailVisibility(thumbnailView, View.GONE)
                thumbnailDisposable?.let {
                    if (!it.isDisposed) it.dispose()
                }
                thumbnailDisposable = null
                return
            }
            ViewHooks.setThumbnailVisibility(thumbnailView, View.VISIBLE)
            val mediaModel = queryLatestMedia(thumbnailView.context)
            // When no media is found, the old handle and thumbnail are kept as they are; they are
            // replaced only when a new model exists.
            if (mediaModel != null) {
                thumbnailDisposable?.let {
                    if (!it.isDisposed) it.dispose()
                }
                thumbnailDisposable = MediaThumbnailLoader.load(
                    thumbnailView,
                    mediaModel,
                    Size(PixelUtils.dpToPx(48), PixelUtils.dpToPx(48)),
                    AwS556S0100000_22_I1(this, 310)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun queryLatestMedia(context: Context): MediaModel? {
            return runCatching {
                val sdkInt = Build.VERSION.SDK_INT
                val mediaModels = MediaQueryHelper.queryMedia(
                    context,
                    false,
                    -1,
                    -1,
                    if (sdkInt >= Build.VERSION_CODES.R) {
                        MediaQueryParams(whereClause = "is_trashed = ?", whereArgs = arrayOf("0"))
                    } else {
                        null
                    },
                    true,
                    true,
                    false,
                    -1
                )
                // Below Android 10 (API 29, Q) the first result is returned as is. From Q on, the
                // first result that MediaModelFilter accepts is returned, so a list whose items
                // are all rejected gives null.
                if (sdkInt < Build.VERSION_CODES.Q) {
                    mediaModels.firstOrNull()
                } else if (mediaModels.isNotEmpty()) {
                    val filter = MediaModelFilter()
                    mediaModels.firstOrNull { model -> filter.accept(model) }
                } else {
                    null
                }
            }.getOrNull()
        }
    }
}
