package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.DataChannelProvider
import app.ui.EffectWrapperHolder
import app.ui.RtcVideoClient
import app.ui.ServiceLocator
import app.ui.StickerDefaults
import app.ui.StickerListConfig
import app.ui.ViewUtils

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.MultiGuestClickMoreStickerEvent
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

/**
 * 新嘉宾道具面板
 */
class MultiGuestNewPropsPageFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZyI2LCwtZygmLTY4Zyo1LiAvPWEePSk4IAgmLTY4ByokGDcjOTwDKSIpDz0yLygpJzs="
    }

    @JvmField
    var viewModel: AbsMultiGuestEffectViewModel? = null

    @JvmField
    var stickerLayout: FrameLayout? = null

    @JvmField
    var stickerType: Int = 0

    @JvmField
    var selectedEffect: LiveEffect? = null

    @JvmField
    var effectWrapper: RtcVideoClient? = null

    @JvmField
    var stickerEnabled: Boolean = false

    @JvmField
    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.cac, container, false)
        viewModel?.let {
            val stickerView = ServiceLocator.get(IEffectService::class.java).getMultiGuestStickerListView(
                this,
                stickerLayout,
                stickerType,
                it.rtcVideoClient?.liveStream?.recorderEngine,
                it.stickerState,
                StickerListConfig(
                    stickerEnabled,
                    EffectWrapperHolder(effectWrapper?.effectWrapperProxy),
                    selectedEffect,
                    StickerDefaults.itemProvider ?: AFwS138S0000000_17_I1.`get$arr$`(35),
                    AwS520S0100000_17_I1(this, 84)
                )
            )
            stickerView?.let { stickerListView ->
                (view as? ViewGroup)?.addView(
                    stickerListView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER_VERTICAL
                    }
                )
            }
        }
        // 为视图树绑定 Lifecycle、ViewModelStore 与 SavedStateRegistry 的 owner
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataChannelProvider.get(this)?.observeEvent(this, MultiGuestClickMoreStickerEvent::class.java, AwS551S0100000_17_I1(this, 140))
    }
}
