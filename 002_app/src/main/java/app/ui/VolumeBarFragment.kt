package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS36S0001000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class VolumeBarFragment(diContainer: DiContainer) : BaseSceneFragment<TextStyleState2, TouchListener5>(diContainer) {
    var useAltLayout: Boolean? = null
    val flagValue: Int = FeatureFlags52.layoutFlag
    // Only created for a negative flag; otherwise the layout choice is computed on first use.
    val altLayoutLazy: LazyValue<*>? = if (flagValue < 0) {
        LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(279))
    } else {
        null
    }
    var layout: LinearLayout? = null
    @JvmField
    var progressView: ScrubSeekBar? = null
    var isActive = false
    var progressIndex = -1
    var snapEnabled = true

    fun getProgressView(): ScrubSeekBar? {
        val view = requireView()
        if (progressView == null) {
            progressView = view.findViewById(R.id.vn7)
        }
        return progressView
    }

    fun updateProgressState() {
        val valid = isActive && progressIndex > 0 && snapEnabled
        val index = if (isActive) progressIndex else -1
        getProgressView()?.setBottomDotProgress(if (valid) progressIndex else -1)
        getProgressView()?.setProgressSnapper(if (index > 0) AwS36S0001000_36_I1(index, 36) else null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (getProgressView() as? ScrubSeekBar)?.setInterceTouchEventCallBack(AwS570S0100000_36_I1(this, 654))
        val bar: SeekBar? = getProgressView()
        if (bar != null) {
            val listener: SeekBar.OnSeekBarChangeListener = SeekBarDispatcher(this, 6)
            bar.setOnSeekBarChangeListener(if (SeekBarHookConfig.enabled) SeekBarListenerProxy(listener) else listener)
        }
        observeFlow(requireStateFlow(), VolumeBarActiveSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 655))
        observeFlow(requireStateFlow(), VolumeBarIndexSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 656))
        observeFlow(requireStateFlow(), VolumeBarSnapSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 657))
        observeFlow(requireStateFlow(), VolumeBarProgressSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 650))
        observeFlow(requireStateFlow(), VolumeBarMaxSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 651))
        observeFlow(requireStateFlow(), VolumeBarEnabledSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 652))
        observeFlow(requireStateFlow(), VolumeBarVisibilitySelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 653))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        val resId = if (flagValue >= 0) {
            useAltLayout ?: FeatureChecker.isEnabled().also {
                useAltLayout = it
            }
        } else {
            altLayoutLazy!!.value as Boolean
        }
        return ViewUtils.inflate(
            layoutInflater,
            if (resId) R.layout.c55 else R.layout.c54,
            viewGroup,
            false
        ) as ViewGroup
    }
}
