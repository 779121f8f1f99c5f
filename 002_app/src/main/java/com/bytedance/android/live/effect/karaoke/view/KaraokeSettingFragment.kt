/*
 * Builds a karaoke settings sheet. onCreateView inflates the layout and attaches lifecycle,
 * ViewModelStore and saved-state owners to its root view. onViewCreated then finds every control
 * and wires click, toggle, slider, tone and echo listeners. It also seeds the two volume sliders
 * and their labels from the view model's volume mode and device mode. State is shared through the
 * data channel and the view model taken from it. Three coroutines on the lifecycle scope run
 * initialisation, state collection and effect collection, and the data-channel observers are
 * removed in onDestroyView.
 */
package com.bytedance.android.live.effect.karaoke.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AccompanimentLevelListener
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.BeautyKey
import common.CheckedChangeDispatcher
import common.ClickDebouncer
import common.CoroutineLauncher
import app.ui.DataChannelProvider
import app.ui.KaraokePresenter
import app.ui.KaraokeUtils
import app.ui.LayoutInflaterHelper
import common.LevelSlider
import common.ServiceLocator
import common.SettingEffectCollector
import app.ui.SettingInitViewModelSuspend
import common.SettingStateCollector
import common.SheetHost
import app.ui.SheetTheme
import common.SpacingItemDecoration
import common.TonePicker
import common.ToggleView
import common.ViewUtils
import common.VocalLevelListener
import common.isOneValue
import Y.ACListenerS155S0100000_28_I1
import Y.ACListenerS74S0300000_28_I1
import com.bytedance.android.live.EchoModeChannel
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

class KaraokeSettingFragment : BaseFragment(), SheetHost {
    // Backing fields
    lateinit var debounceClickView: View
    lateinit var firstToggle: ToggleView
    lateinit var startButton: View
    lateinit var secondToggle: ToggleView
    lateinit var echoToggle: ToggleView
    lateinit var echoHintView: View
    lateinit var vocalVolumeValue: TextView
    lateinit var vocalVolumeSlider: LevelSlider
    lateinit var accompanimentVolumeValue: TextView
    lateinit var accompanimentVolumeSlider: LevelSlider
    lateinit var toneSlider: TonePicker
    lateinit var resetButton: View
    lateinit var saveButton: View
    lateinit var toneLabel: TextView
    lateinit var presetList: RecyclerView
    lateinit var presetAdapter: KaraokePresenter
    /**
     * Stays null until onViewCreated; while it is null, both volume labels are set from a null
     * value and so show the text "null".
     */
    @JvmField var viewModel: KaraokeViewModel? = null
    @JvmField var dataChannel: DataChannel? = null
    @JvmField var savedVocalVolume: Int = 0
    @JvmField var savedAccompanimentVolume: Int = 0

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4ZyHELIOSQyOiQjIip9PiwpPmEYKTctJiQ2GyA4PSY9LwM+KCg+LSs4"
    }

    /**
     * Ignores the context and always returns the overlay that SheetTheme supplies.
     */
    public override fun getThemeOverlay(context: Context?): Int {
        return SheetTheme.getOverlay()
    }

    public override fun isLight(context: Context?): Boolean {
        throw NullPointerException()
    }

    /**
     * The layout is inflated with attachToRoot false. runCatching swallows any exception from the
     * owner setup, so the view is still returned. Setting the owners on the root lets descendants
     * resolve lifecycle, ViewModelStore and saved-state owners through the view tree. The activity
     * is passed as null when it is not an ActivityHost.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = ViewUtils.inflateView(inflater, R.layout.h4y, container, false)
        runCatching {
            if (v != null) {
                ViewTreeLifecycleOwner.set(v, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(v, this)
                v.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return v
    }

    /**
     * Drops every observer registered on the channel with this fragment as owner, including both
     * EchoModeChannel observers.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        dataChannel?.removeObservers(this)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned first because the echo observers and the preset adapter below read this field.
        dataChannel = DataChannelProvider.of(this)
        debounceClickView = view.findViewById(R.id.bs7)
        firstToggle = view.findViewById(R.id.okf)
        startButton = view.findViewById(R.id.okg)
        secondToggle = view.findViewById(R.id.ql4)
        echoToggle = view.findViewById(R.id.tu4)
        echoHintView = view.findViewById(R.id.ttv)
        vocalVolumeSlider = view.findViewById(R.id.vocal_volume_progress)
        vocalVolumeValue = view.findViewById(R.id.vocal_volume_value)
        accompanimentVolumeSlider = view.findViewById(R.id.a2_)
        accompanimentVolumeValue = view.findViewById(R.id.a2b)
        toneSlider = view.findViewById(R.id.zc9)
        resetButton = view.findViewById(R.id.zc7)
        saveButton = view.findViewById(R.id.zc8)
        toneLabel = view.findViewById(R.id.zc_)
        presetList = view.findViewById(R.id.wvf)

        // --- Click / listeners ---
        ClickDebouncer.setOnDebouncedClick(500.toLong(), debounceClickView, AwS562S0100000_28_I1(this, 753))

        val switch = echoToggle
        // The echo toggle is wired only when the broadcast service returns a non-null echo helper;
        // otherwise it keeps its default behaviour.
        val helper = ServiceLocator.getService(IBroadcastService::class.java).echoHelper

        if (helper != null) {
            // This observer is given the switch itself, not the fragment, so channel updates reach
            // the toggle directly.
            dataChannel?.observe(this, EchoModeChannel::class.java, AwS562S0100000_28_I1(switch, 752))
            switch.setToggleEnabled(false)
            switch.setDebounceClickEnabled(true)
            switch.setDelayInterval(500L)
            // The toggle is disabled but keeps a disabled alpha of 1.0, so it still draws at full
            // opacity. Clicks go to the listener that holds the helper, and those are debounced at
            // 500 ms.
            switch.setEnabled(false)
            switch.setDisabledAlpha(1.0F)
            LayoutInflaterHelper.applyToggleStyle(switch, true)
            ViewUtils.setClickListener(switch, ACListenerS74S0300000_28_I1(helper, this, switch, 21))
        }

        // With saving disabled, Android does not restore these toggles' checked state after
        // recreation, so state restoration cannot overwrite the values set in this method.
        echoToggle.setSaveEnabled(false)
        firstToggle.setSaveEnabled(false)
        secondToggle.setSaveEnabled(false)

        ViewUtils.bindClickListener(ACListenerS155S0100000_28_I1(this, 240), startButton)
        ViewUtils.setCheckedChangeListener(firstToggle, CheckedChangeDispatcher(this, 9))
        ViewUtils.setCheckedChangeListener(secondToggle, CheckedChangeDispatcher(this, 10))

        // The view model is fetched through a second DataChannelProvider lookup, not through the
        // dataChannel field.
        viewModel = KaraokeUtils.getViewModel( DataChannelProvider.of(this))
        val vm = viewModel
        // When echo is unsupported, both the toggle and its hint are set to 8 (View.GONE), so they
        // take no layout space.
        if (vm != null && !vm.isEchoSupported()) {
            ViewUtils.setVisibility(echoToggle, 8)
            ViewUtils.setVisibilityOf(8, echoHintView)
        }

        this.lifecycleScope.let { scope: androidx.lifecycle.LifecycleCoroutineScope ->
            CoroutineLauncher.launch(scope, null, null, SettingInitViewModelSuspend(this, null), 3)
        }

        // Both sliders span 0 to 0x64, which is 100.
        vocalVolumeSlider.setRange(0x64, 0, 0, true)
        accompanimentVolumeSlider.setRange(0x64, 0, 0, true)
        // The vocal slider's starting percent comes from the view model's volume mode, passed as
        // null when there is no view model.
        vocalVolumeSlider.setPercent(KaraokeUtils.getVocalUiMode(viewModel?.getVolumeMode()))

        run {
            val tv = vocalVolumeValue
            val vm = viewModel
            // Displayed value depends on the current device mode
            val text = vm?.let {
                // If isOneValue(mode) is true, the alternate vocal key is read; otherwise the
                // regular key is read. The result is converted with toInt().
                val mode = it.audioConfig.getDeviceMode()
                (if (isOneValue(mode)) BeautyKey.VOCAL_VOLUME_ALT else BeautyKey.VOCAL_VOLUME).getValue().toInt()
            }
            tv.setText(text.toString())
        }

        // Mirrors the vocal setup, using the accompaniment percent and the accompaniment keys.
        accompanimentVolumeSlider.setPercent(KaraokeUtils.getAccompanimentPercent(viewModel?.getVolumeMode()))

        run {
            val tv = accompanimentVolumeValue
            val vm = viewModel
            // Displayed value depends on the current device mode
            val text = vm?.let {
                val mode = it.audioConfig.getDeviceMode()
                (if (isOneValue(mode)) BeautyKey.ACCOMPANIMENT_VOLUME_ALT else BeautyKey.ACCOMPANIMENT_VOLUME).getValue().toInt()
            }
            tv.setText(text.toString())
        }

        // The listeners are attached only after the initial percents are set.
        vocalVolumeSlider.setOnLevelChangeListener(VocalLevelListener(this))
        accompanimentVolumeSlider.setOnLevelChangeListener(AccompanimentLevelListener(this))
        ViewUtils.bindClickListener(ACListenerS155S0100000_28_I1(this, 241), resetButton)
        ViewUtils.bindClickListener(ACListenerS155S0100000_28_I1(this, 242), saveButton)
        toneSlider.setOnToneChangeListener(AwS562S0100000_28_I1(this, 754))

        // The adapter receives the channel, the fragment and the view model, and the first and
        // last of these may be null.
        presetAdapter = KaraokePresenter( dataChannel, this, viewModel)
        presetList.let { rv ->
            rv.setLayoutManager(LinearLayoutManager(rv.getContext(), 0, false))
            rv.addItemDecoration(SpacingItemDecoration(18.0F, 18.0F, 12.0F))
            rv.setAdapter(presetAdapter)
            rv.setHasFixedSize(true)
            // A null item animator turns off the default item change animations.
            rv.setItemAnimator(null)
        }

        // A second EchoModeChannel observer, this time bound to the fragment; both observers are
        // removed in onDestroyView.
        dataChannel?.observe(this, EchoModeChannel::class.java, AwS562S0100000_28_I1(this, 104))
        // These coroutines run on the fragment's lifecycleScope, not the view lifecycle's, so they
        // are cancelled only when the fragment itself is destroyed.
        this.lifecycleScope.let { scope: androidx.lifecycle.LifecycleCoroutineScope ->
            CoroutineLauncher.launch(scope, null, null, SettingStateCollector(this, null), 3)
        }
        this.lifecycleScope.let { scope: androidx.lifecycle.LifecycleCoroutineScope ->
            CoroutineLauncher.launch(scope, null, null, SettingEffectCollector(this, null), 3)
        }
    }
}
