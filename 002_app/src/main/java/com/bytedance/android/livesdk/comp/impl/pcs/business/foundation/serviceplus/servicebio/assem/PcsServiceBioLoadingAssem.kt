/*
 * Sizes the loading container of the bio page to 36% of the physical screen height and connects
 * the loading view to the PcsServiceBioVM loading state. onViewCreated first resizes the
 * container, then looks up the loading view, and only then subscribes to the VM. This order means
 * both fields are already set before any state arrives. The VM is created lazily, so its first
 * access is the subscribe call. wrapContext gets its context through the host fragment's holder
 * when either flag is on, and falls back to the given context at any missing step.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActivityUnwrapper
import app.ui.AssemConfig
import app.ui.AssemLazyConfigHolder
import app.ui.AssemViewModelFactory
import app.ui.DebugFlags15
import app.ui.DisplayApiProxy
import app.ui.EncodedText
import app.ui.FragmentFinder
import app.ui.FragmentUtil
import app.ui.LoadingEventFilter
import app.ui.LoadingStateCallback
import app.ui.LoadingView
import app.ui.LoadingVmKeyProvider
import app.ui.LoadingVmParamsProvider
import app.ui.ReleaseFlags
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

/**
 * Bio 页加载态切片：加载容器高度按屏幕真实高度的 36% 设置，并订阅 PcsServiceBioVM 的加载状态。
 */
class PcsServiceBioLoadingAssem : UISlotAssem() {

    @JvmField
    var loadingContainer: ConstraintLayout? = null

    @JvmField
    var loadingView: LoadingView? = null

    /**
     * Created on first access, which is the subscribe call in onViewCreated, and keyed through
     * LoadingVmKeyProvider.
     */
    private val vm: PcsServiceBioVM by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.resolveStoreOwner(this, PcsServiceBioVM::class),
        AssemConfig.DEFAULT,
        AssemLazyConfigHolder.DEFAULT,
        LoadingVmKeyProvider(PcsServiceBioVM::class),
        LoadingVmParamsProvider.INSTANCE,
        null,
        true
    )

    override fun getLayoutId(): Int = R.layout.g7_

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        loadingContainer = view.findViewById(R.id.vxa)
        val container = loadingContainer
        // If the layout has no such container, resizing is skipped, but the loading view is still
        // bound and the subscription still starts.
        if (container != null) {
            val layoutParams = container.layoutParams as ViewGroup.LayoutParams
            val activity = ActivityUnwrapper.resolve(context)
            val metrics = DisplayMetrics()
            // getRealMetrics reports the full display size, including system bars, so the height
            // does not shrink with them. For example, a real height of 2400 px gives a container
            // height of 864 px.
            DisplayApiProxy.getDefaultDisplay(
                activity.windowManager,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/j5U8mU9xUG0I/xwf+EP1Tbgb/u55HLhmlFtpqbemWuEvAj+ZhC2mrUkfqx8uP8y/YbgL1l1SO+UqmwH2an9K4RNGwlmTmV+lpMOfnbQpUjHv0B/Igs/mR3i8oCR",
                    null
                )
            ).getRealMetrics(metrics)
            // 容器高度取屏幕真实高度的 36%
            layoutParams.height = (metrics.heightPixels * 0.36f).toInt()
            // Applies the modified params again so the new height takes effect.
            ViewUtils.updateLayoutParams(container, layoutParams)
        }
        loadingView = view.findViewById(R.id.vx9)

        // VM events pass through LoadingEventFilter before reaching LoadingStateCallback, which
        // receives this assem. The call comes after both view lookups, so the callback never sees
        // unset fields.
        SubscribeHelper.subscribe(this, vm, LoadingEventFilter.INSTANCE, null, LoadingStateCallback(this))
    }

    override fun wrapContext(context: Context): Context {
        // When either flag is set, the context comes from the host fragment's holder. A null host,
        // holder or resolved context returns the original context unchanged.
        if (DebugFlags15.ENABLED || ReleaseFlags.isEnabled()) {
            val host = FragmentFinder.find(this) ?: return context
            val holder = FragmentUtil.findHolder(host) ?: return context
            return holder.resolveContext() ?: context
        }
        super.wrapContext(context)
        return context
    }
}
