/*
 * A fragment for choosing the start and end of a video preview range, driven by
 * PreviewRangeSelectorViewModel. onCreateView inflates the layout and attaches the view-tree
 * owners. onViewCreated seeds the model state from any preview range already saved, subscribes
 * observers to the model's LiveData, and attaches click listeners to the handles, seek bars and
 * icon. Every state change posts an updated copy of the current state to stateLiveData.
 * showPreviewSetting opens the picker state, logs an event and starts a periodic timer whose
 * subscription is kept in disposables for release in onDestroyView.
 */
package com.ss.android.ugc.aweme.subscription.preview

import X._02um
import X._03OW
import X._03Q5
import X._04Fx
import Y.ACListenerS163S0100000_36_I1
import Y.AObserverS214S0100000_26_I1
import Y.AObserverS224S0100000_36_I1
import Y.AfS193S0100000_36_I1
import Y.AkS470S0100000_36_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.icon.TuxIconView
import common.ActionButton
import app.ui.ActivityBinder
import common.ActivityHost
import common.AwemeSource
import common.ClickEventObserver
import common.DraggingState
import common.DurationObserver
import common.EditModelSource
import common.EndProgressObserver
import common.EventParamsBuilder
import common.EventTracker
import common.PickerShowingState
import common.PreviewCallback
import common.PreviewEditParams
import common.PreviewTimeUtils
import app.ui.RtlUtils
import common.StartProgressObserver
import common.SuccessToastObserver
import common.TimePickedListener
import common.TimeWheelPickerBuilder
import common.ToastEventObserver
import common.ViewHooks
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import online.lihon.tiktok.R

class PreviewRangeSelectorFragment : Fragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8JmHELIOSs8OyolISA7Zx8hLTMlLDgBKSsrLBw2JCAvPSAhDjctLiI2JjE="
    }

    /**
     * Read only once, in onViewCreated, and copied into the model state there. Setting it after
     * that point has no effect on the state.
     */
    @JvmField
    var editParams: PreviewEditParams? = null
    /**
     * Notified in onDestroy. While it is null, onPause leaves a dragging state untouched.
     */
    @JvmField
    var callback: PreviewCallback? = null
    /**
     * Created directly as a field, so its state lasts as long as this fragment instance and no
     * longer.
     */
    @JvmField
    val viewModel = PreviewRangeSelectorViewModel(0)
    @JvmField
    val disposables = _03Q5()

    @JvmField
    val firstView = lazy(AwS539S0100000_36_I1(this, 675))
    @JvmField
    val secondView = lazy(AwS539S0100000_36_I1(this, 681))
    @JvmField
    val titleView = lazy(AwS539S0100000_36_I1(this, 683))
    @JvmField
    val subtitleView = lazy(AwS539S0100000_36_I1(this, 679))
    @JvmField
    val footerView = lazy(AwS539S0100000_36_I1(this, 676))
    @JvmField
    val startSeekBar = lazy(AwS539S0100000_36_I1(this, 678))
    @JvmField
    val endSeekBar = lazy(AwS539S0100000_36_I1(this, 682))
    @JvmField
    val startHandleLayout = lazy(AwS539S0100000_36_I1(this, 680))
    @JvmField
    val endHandleLayout = lazy(AwS539S0100000_36_I1(this, 677))
    @JvmField
    val iconView = lazy(AwS539S0100000_36_I1(this, 674))

    /**
     * The callback is notified before the framework's own destroy handling runs.
     */
    override fun onDestroy() {
        callback?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.LJ()
        super.onDestroyView()
    }

    /**
     * If the fragment pauses during a drag, the state is replaced by its committed() copy. This
     * keeps the range from being left mid-drag. postValue applies it on a later main-thread pass.
     */
    override fun onPause() {
        super.onPause()
        if (callback != null) {
            val model = viewModel
            if (model.getCurrentState().state == DraggingState) {
                val state = model.getCurrentState().committed()
                model.stateLiveData.postValue(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val params = editParams
        val context = context
        val isRtl = context != null && RtlUtils.isRtl(context)
        var state = model.getCurrentState()
        // Start from the preview range already saved on the draft or the posted video
        val previewSource = params?.previewSource
        // For a draft, a range is used only when previewDurationTimeInMs is greater than 0. For
        // example, with a start of 2000 and a duration of 5000, endProgress is toProgress(2000)
        // plus toProgress(5000), and previewInfo is stored as well.
        if (previewSource is EditModelSource) {
            val cmPreviewInfo = previewSource.editModel?.creativeModel?.privacySettingModel?.cmPreviewInfo
            if (cmPreviewInfo != null && cmPreviewInfo.previewDurationTimeInMs > 0L) {
                val start = PreviewTimeUtils.toProgress(cmPreviewInfo.previewStartTimeInMs)
                state = state.copy(
                    startProgress = start,
                    endProgress = start + PreviewTimeUtils.toProgress(cmPreviewInfo.previewDurationTimeInMs),
                    previewInfo = cmPreviewInfo,
                )
            }
        } else if (previewSource is AwemeSource) {
            // For a posted video, both the start and the duration must be non-null and the
            // duration greater than 0. Otherwise the default progress values stay, and previewInfo
            // is not set in this branch.
            val cmPreviewInfo = previewSource.aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo
            if (cmPreviewInfo != null) {
                val previewSettingsDuration = cmPreviewInfo.previewSettingsDuration
                val previewSettingsStartTime = cmPreviewInfo.previewSettingsStartTime
                if (previewSettingsStartTime != null && previewSettingsDuration != null && previewSettingsDuration > 0L) {
                    val start = PreviewTimeUtils.toProgress(previewSettingsStartTime)
                    state = state.copy(
                        startProgress = start,
                        endProgress = start + PreviewTimeUtils.toProgress(previewSettingsDuration),
                    )
                }
            }
        }
        // isRtl is false when there is no context. Because the value is posted, the observers
        // registered below still receive it, since LiveData hands its latest value to a new active
        // observer.
        model.stateLiveData.postValue(state.copy(editParams = params, isRtl = isRtl))

        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again for each new view.
        viewModel.subtitleText.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 94))
        viewModel.footerText.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 95))
        viewModel.startProgress.observe(viewLifecycleOwner, StartProgressObserver(this))
        viewModel.endProgress.observe(viewLifecycleOwner, EndProgressObserver(this))
        viewModel.clickEventView.observe(viewLifecycleOwner, ClickEventObserver(this))
        viewModel.toastEventView.observe(viewLifecycleOwner, ToastEventObserver(this))
        viewModel.successToastEvent.observe(viewLifecycleOwner, SuccessToastObserver(this))
        viewModel.duration.observe(viewLifecycleOwner, DurationObserver(this))
        viewModel.trimPosition.observe(viewLifecycleOwner, AObserverS224S0100000_36_I1(this, 85))
        viewModel.trimRange.observe(viewLifecycleOwner, AObserverS224S0100000_36_I1(this, 86))
        viewModel.errorInfo.observe(viewLifecycleOwner, AObserverS224S0100000_36_I1(this, 235))

        // Each lazy view is first read here and cast to its widget type. A layout that does not
        // match makes the cast throw ClassCastException.
        ViewHooks.setLayoutClickListener(startHandleLayout.value as ConstraintLayout, ACListenerS163S0100000_36_I1(this, 251))
        ViewHooks.setLayoutClickListener(endHandleLayout.value as ConstraintLayout, ACListenerS163S0100000_36_I1(this, 252))
        ViewHooks.setButtonClickListener(startSeekBar.value as ActionButton, ACListenerS163S0100000_36_I1(this, 253))
        ViewHooks.setButtonClickListener(endSeekBar.value as ActionButton, ACListenerS163S0100000_36_I1(this, 254))
        ViewHooks.setIconClickListener(iconView.value as TuxIconView, ACListenerS163S0100000_36_I1(this, 255))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context
        val view = if (context != null) {
            ViewHooks.inflate(ViewHooks.layoutInflaterFrom(context), R.layout.fli, container, false) as? View
        } else {
            null
        }
        // Failures while attaching the owners are swallowed, and the view is still returned. With
        // no context, the view is null.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /**
     * setValue applies the state synchronously, so this must run on the main thread. The event
     * below reads the state after this update.
     */
    fun showPreviewSetting(callback: PreviewCallback?, seekbarPosition: Float, timeProgress: Float) {
        val model = viewModel
        val state = model.getCurrentState()
            .copy(seekbarPosition = seekbarPosition)
            .copy(state = PickerShowingState)
        model.stateLiveData.value = state

        val enterFrom = model.getCurrentState().editParams?.enterFrom
        val duration = model.getCurrentState().duration.toString()
        val eventParams = EventParamsBuilder()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("preview_duration", duration)
        EventTracker.onEvent("preview_setting_pop_up_show", eventParams.map)

        // Ticks every 500 ms until the disposables are cleared
        val disposable = _02um.LJJJJL(500L, 500L, TimeUnit.MILLISECONDS)
            .LJJJLIIL(AkS470S0100000_36_I1(callback, 11))
            .LJLI(_03OW.LIZ())
            .LJJJZ(_04Fx.LIZIZ())
            .LJJLL(AfS193S0100000_36_I1(this, 45))
        disposables.LIZJ(disposable)
        // The field callback receives the progress. The parameter callback, which shadows the
        // field, feeds the timer and is started.
        this.callback?.updateProgress(timeProgress)
        callback?.start()
    }

    /**
     * The initial selection converts progress back to a time with fromProgress, and range.first to
     * range.second bounds the choices. The subtitle is empty when there is no context. Showing on
     * parentFragmentManager requires the fragment to be attached.
     */
    fun showTimeWheelPicker(description: String, progress: Float, range: Pair<Long, Long>, listener: TimePickedListener) {
        val builder = TimeWheelPickerBuilder()
        builder.title = description
        builder.setType(6)
        builder.setRange(range.first, range.second)
        builder.setSelected(PreviewTimeUtils.fromProgress(progress))
        builder.subtitle = context?.getString(2131830833) ?: ""
        builder.onConfirm = AwS401S0200000_36_I1(this, listener, 70)
        builder.build().dialog.show(parentFragmentManager, "preview_time_wheel_picker")
    }
}
