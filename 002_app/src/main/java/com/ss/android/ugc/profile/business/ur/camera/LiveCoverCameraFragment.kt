package com.ss.android.ugc.profile.business.ur.camera

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.CameraProxy
import app.ui.CameraWidget
import app.ui.CampusSource
import app.ui.CertException
import app.ui.ContextLogger
import app.ui.EncodedText
import app.ui.FeatureFlags9
import app.ui.FlashMode
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.ImmersionBarFactory
import app.ui.PictureCallback
import app.ui.SensorListenerRegistry
import app.ui.SwitchAnimationListener
import app.ui.Utils
import app.ui.ViewUtils
import app.ui.click.ClickListener75
import listeners.AnimatorAdapter25
import listeners.ClickListener141
import listeners.ClickListener165
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.profile.business.ur.camera.datachannel.DataChannel
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.math.sqrt
import online.lihon.tiktok.R

class LiveCoverCameraFragment : BaseFragment(), SensorEventListener {
    @JvmField
    var changeAvatarApi: HashMap<*, *>? = null
    @JvmField
    var rotateAnimation: RotateAnimation? = null
    @JvmField
    var cachedLogger: ContextLogger? = null
    @JvmField
    var apiComponent: AnimatorSet? = null
    @JvmField
    var shutterViewAnimation: ScaleAnimation? = null
    @JvmField
    var imgCallback: Uri? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var cameraProxy: CameraProxy? = null
    @JvmField
    var darkCardColors: Boolean = false
    @JvmField
    var isRefine: SensorManager? = null
    @JvmField
    var aimeRepository: Sensor? = null
    @JvmField
    var adData = 0.0
    @JvmField
    var filteredShake = 0.0

    // A negative flag keeps the animations and the logger in lazy holders instead of the cached fields
    @JvmField
    val featureFlag: Int = FeatureFlags9.mode
    @JvmField
    val flashModeIconsLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS541S0100000_38_I1(this, 347)) else null
    @JvmField
    val bounceAnimatorLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS541S0100000_38_I1(this, 350)) else null
    @JvmField
    val scaleAnimationLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS541S0100000_38_I1(this, 352)) else null
    @JvmField
    val rotateAnimationLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS541S0100000_38_I1(this, 348)) else null
    @JvmField
    val loggerLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AFwS164S0000000_38_I1.`get$arr$`(136)) else null
    @JvmField
    val switchView: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 353))
    @JvmField
    val frameView: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 346))
    @JvmField
    val shutterView: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 354))
    @JvmField
    val feedView: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 349))
    @JvmField
    val promptText: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 344))
    @JvmField
    val flashLabel: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 345))
    @JvmField
    val editModel: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 342))
    @JvmField
    val zoomView: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 343))
    @JvmField
    val cameraWidget: Lazy<Any?> = lazy(AwS541S0100000_38_I1(this, 351))

    fun createRotateAnimation(): RotateAnimation {
        val animation = RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f)
        animation.setAnimationListener(SwitchAnimationListener(this, 6))
        animation.duration = 200L
        return animation
    }

    fun createBounceAnimatorSet(): AnimatorSet {
        val animSet = AnimatorSet()
        val iv = feedView.value as ImageView? ?: return animSet
        val scaleXAnimator = ObjectAnimator.ofFloat(iv, View.SCALE_X, 1.0f, 1.1f, 0.95f)
        val scaleYAnimator = ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1.0f, 1.1f, 0.95f)
        scaleXAnimator.interpolator = BounceInterpolator()
        scaleYAnimator.interpolator = BounceInterpolator()
        animSet.addListener(AnimatorAdapter25(iv, 21))
        animSet.playTogether(scaleXAnimator, scaleYAnimator)
        animSet.duration = 1500L
        return animSet
    }

    fun getFlashModeIcons(): HashMap<FlashMode, Int> {
        return hashMapOf(
            FlashMode.OFF to R.raw.icon_flash_slash_fill,
            FlashMode.TORCH to R.raw.icon_flash_fill,
            FlashMode.AUTO to R.raw.icon_flash_auto_fill
        )
    }

    fun bounceAnimatorSet(): AnimatorSet {
        if (featureFlag < 0) {
            return bounceAnimatorLazy!!.value as AnimatorSet
        }
        return apiComponent
            ?: createBounceAnimatorSet().also { set ->
                apiComponent = set
            }
    }

    fun logger(): ContextLogger {
        if (featureFlag < 0) {
            return loggerLazy!!.value as ContextLogger
        }
        var logger = cachedLogger
        if (logger == null) {
            logger = ContextLogger.create(CampusSource.EDIT_PROFILE)
            cachedLogger = logger
        }
        return logger
    }

    fun takePicture() {
        val shutter = shutterView.value as View?
        if (shutter != null) {
            val animation: Animation
            if (featureFlag < 0) {
                animation = scaleAnimationLazy!!.value as Animation
            } else {
                var scale = shutterViewAnimation
                if (scale == null) {
                    scale = ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f)
                    scale.duration = 50L
                    shutterViewAnimation = scale
                }
                animation = scale
            }
            shutter.startAnimation(animation)
        }
        val callback = PictureCallback(this)
        val proxy = cameraProxy
        if (proxy != null && proxy.isReady) {
            try {
                proxy.camera?.takePicture(null, null, callback)
            } catch (e: RuntimeException) {
                logger().logError("LiveCoverCameraFragment", e)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.ej4, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (switchView.value as View?)?.clearAnimation()
        (shutterView.value as View?)?.clearAnimation()
        (feedView.value as View?)?.clearAnimation()
        (promptText.value as View?)?.clearAnimation()
        bounceAnimatorSet().removeAllListeners()
        val scaleAnimation: Animation
        if (featureFlag < 0) {
            scaleAnimation = scaleAnimationLazy!!.value as Animation
        } else {
            var scale = shutterViewAnimation
            if (scale == null) {
                scale = ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f)
                scale.duration = 50L
                shutterViewAnimation = scale
            }
            scaleAnimation = scale
        }
        scaleAnimation.cancel()
        val switchAnimation: Animation
        if (featureFlag < 0) {
            switchAnimation = rotateAnimationLazy!!.value as Animation
        } else {
            var rotate = rotateAnimation
            if (rotate == null) {
                rotate = createRotateAnimation()
                rotateAnimation = rotate
            }
            switchAnimation = rotate
        }
        switchAnimation.cancel()
        val proxy = cameraProxy
        if (proxy != null) {
            proxy.getHandler().removeCallbacksAndMessages(null)
        }
    }

    override fun onStart() {
        super.onStart()
        val bar = ImmersionBarFactory.create(this)
        bar.setStatusBarFlags(false, false)
        bar.config.resetBarStyle()
        bar.setBarColor(-16777216)
        bar.config.setAutoAdjust(false)
        bar.commit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // A registered hook may swallow the call or replace its argument
        val hookResult = HookCallBuilder().intercept(
            10501, "com/ss/android/ugc/profile/business/ur/camera/LiveCoverCameraFragment",
            "onHiddenChanged", this, arrayOf<Any?>(hidden), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDnewuxPUCCZWJ1srJeuBS9Wv+ZJRcu6NkKycVGrXtTWoO6LEZS/ABbNZ6swa/FpMGz3Us",
                    null
                )
            )
        )
        if (hookResult.intercepted) {
            return
        }
        var isHidden = hidden
        val args = hookResult.args
        if (args != null) {
            val first = args[0]
            if (first != null) {
                isHidden = first as Boolean
            }
        }
        if (isHidden) {
            // invoke when hide this fragment
            val widget = cameraWidget.value as CameraWidget?
            if (widget != null) {
                widget.surfaceDestroyed(widget.holder)
            }
            try {
                val manager = isRefine
                if (manager != null) {
                    SensorListenerRegistry.unregisterListener(manager, this, findCert("bpea-live_anchor_cover_focus", 1476415490))
                }
            } catch (e: CertException) {
            }
        } else {
            val widget = cameraWidget.value as CameraWidget?
            if (widget != null) {
                widget.surfaceChanged(widget.holder, 1, 0, 0)
            }
            try {
                val manager = isRefine
                if (manager != null) {
                    SensorListenerRegistry.registerListener(
                        manager, this, aimeRepository, 3,
                        findCert("bpea-live_anchor_cover_focus", 1476415490)
                    )
                }
            } catch (e: CertException) {
            }
            // invoke when show this fragment
            darkCardColors = false
        }
        super.onHiddenChanged(isHidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgCallback = activity?.intent?.getParcelableExtra<Uri>("photoUri")
        val channel = ViewModelProviders.of(this).get(DataChannel::class.java)
        channel.owner = this
        dataChannel = channel

        context?.let { ctx ->
            dataChannel?.let { ch ->
                cameraProxy = CameraProxy(ctx, ch)
                val widget = cameraWidget.value as CameraWidget?
                if (widget != null) {
                    val proxy = cameraProxy
                    if (proxy != null) {
                        val widgetChannel = dataChannel
                        if (widgetChannel != null) {
                            widget.dataChannel = widgetChannel
                            widgetChannel.observe(this, LiveCoverCameraTypeChannel::class.java, AwS572S0100000_38_I1(widget, 470))
                            widgetChannel.observe(this, LiveCoverCameraRetryEvent::class.java, AwS572S0100000_38_I1(widget, 471))
                            widget.setCameraProxy(proxy)
                            widget.holder?.addCallback(widget)
                            widget.setCheckFragVisibleCallback(AwS541S0100000_38_I1(this, 603))
                        }
                    }
                }
                dataChannel?.let { events ->
                    events.observe(this, LiveCoverFlashModeChannel::class.java, AwS572S0100000_38_I1(this, 402))
                    events.observe(this, LiveCoverIsFlashSupportedChannel::class.java, AwS572S0100000_38_I1(this, 403))
                    events.observe(this, LiveCoverManualFocusEvent::class.java, AwS548S0100000_14_I1(this, 583))
                }
                (frameView.value as FrameLayout?)?.let {
                    ViewUtils.setFrameLayoutListener(it, ClickListener165(this, 169))
                }
                (switchView.value as View?)?.let {
                    ViewUtils.setClickListener(ClickListener141(this, 166), it)
                }
                (flashLabel.value as View?)?.let {
                    ViewUtils.setClickListener(ClickListener75(this, 4, 42), it)
                }
                (zoomView.value as LinearLayout?)?.let {
                    ViewUtils.setLinearLayoutListener(it, ClickListener165(this, 170))
                }
                val hostActivity = activity
                isRefine = (if (hostActivity != null) ViewUtils.getSystemService(hostActivity, "sensor") else null) as SensorManager?
                aimeRepository = Utils.getDefaultSensor(
                    isRefine,
                    1,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDnewuxPUCCZWJ1srJeuBS9Wv+ZJRcu6NkKycVGrXtTWwOyawuSvscQMwnW13o",
                        null
                    )
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            val manager = isRefine
            if (manager != null) {
                SensorListenerRegistry.unregisterListener(manager, this, findCert("bpea-live_anchor_cover_focus", 1476415490))
            }
        } catch (e: CertException) {
        }
        bounceAnimatorSet().end()
    }

    override fun onResume() {
        try {
            val manager = isRefine
            if (manager != null) {
                SensorListenerRegistry.registerListener(
                    manager, this, aimeRepository, 3,
                    findCert("bpea-live_anchor_cover_focus", 1476415490)
                )
            }
        } catch (e: CertException) {
        }
        super.onResume()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        var params: Camera.Parameters? = null
        synchronized(cameraProxy?.cameraId.toString()) {
            val proxy = cameraProxy
            if (proxy != null && proxy.isReady && event != null) {
                val sensor = event.sensor
                if (sensor != null && Utils.getSensorType(
                        sensor,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDnewuxPUCCZWJ1srJeuBS9Wv+ZJRcu6NkKycVGrXtTWoO870TXPodbNbwaqaaXZaiZHIk2Ds8N4aTNr6PE7cVZhFl3OFdoheGFcXDVoAA7fk=",
                            null
                        )
                    ) == 1
                ) {
                    val focusMode = cameraProxy?.getParameters()?.focusMode
                    if (focusMode == Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) return
                    val values = event.values
                    val x = (values[0].toInt() / 9.80665f).toDouble()
                    val y = (values[1].toInt() / 9.80665f).toDouble()
                    val z = (values[2].toInt() / 9.80665f).toDouble()
                    /** acceleration approx  */
                    val magnitude = sqrt(x * x + y * y + z * z)

                    val previousMagnitude = adData

                    adData = magnitude
                    filteredShake = filteredShake * 0.9f + (magnitude - previousMagnitude)

                    // Refocus once the smoothed change in acceleration shows the device moved
                    if (filteredShake > 0.03) {
                        val parametersSource = cameraProxy
                        if (parametersSource != null) {
                            params = parametersSource.getParameters()
                            params?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                        }
                        cameraProxy?.applyParameters(params)
                    }
                }
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjHELIOSx9PTdiKi4+LTctZwM6PiAPJjk2OgYtJCohKQM+KCg+LSs4"
    }
}
